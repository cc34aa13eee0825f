/*
 * Represents a crash report stored as a single file with optional string metadata under the Report
 * interface; remove deletes that file.
 */
package crashreport;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.google.firebase.crashlytics.internal.Logger;

public class JavaReport implements Report {
	private final File file;
	private final File[] files;
	private final Map<String,String> metadata;

	public JavaReport(File file) {
		this(file, Collections.<String,String>emptyMap());
	}

	public JavaReport(File file, Map<String,String> metadata) {
		this.file = file;
		this.files = new File[] { file };
		// Copies the map so later changes by the caller don't reach the report; a null map throws
		// NullPointerException.
		this.metadata = new HashMap<String, String>(metadata);
	}

	@Override
	public Map<String,String> getMetadata() {
		return Collections.unmodifiableMap(metadata);
	}

	@Override
	public ReportType getType() {
		return ReportType.JAVA;
	}

	@Override
	public File getFile() {
		return file;
	}

	@Override
	public File[] getFiles() {
		return files;
	}

	@Override
	public String getFileName() {
		return getFile().getName();
	}

	@Override
	public String getIdentifier() {
		final String fileName = getFileName();
		// Drops the last extension, e.g. a.b.json gives a.b; a name with no dot makes lastIndexOf
		// return -1 and substring throw.
		return fileName.substring(0, fileName.lastIndexOf('.'));
	}

	@Override
	public void remove() {
		Logger.getLogger().d("Removing report at " + file.getPath());
		this.file.delete();
	}
}
