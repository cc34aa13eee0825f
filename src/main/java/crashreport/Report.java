/*
 * Describes a crash report's type, files, metadata and identifier, with remove deleting it; JAVA
 * and NATIVE are the two types.
 */
package crashreport;

import java.io.File;
import java.util.Map;

public interface Report {
	public Map<String,String> getMetadata();
	public ReportType getType();
	public File getFile();
	public File[] getFiles();
	public String getFileName();
	public String getIdentifier();
	public void remove();
	
	public static enum ReportType {
		JAVA, NATIVE
	}
}
