/*
 * Represents a crash report kept as a directory of files; metadata, getFile and getFileName return
 * null, and remove deletes the directory's files and then the directory.
 */
package crashreport;

import java.io.File;
import java.util.Map;

import com.google.firebase.crashlytics.internal.Logger;

public class NativeReport implements Report {
	private final File directory;

	public NativeReport(File directory) {
		this.directory = directory;
	}

	@Override
	public Map<String,String> getMetadata() {
		return null;
	}

	@Override
	public ReportType getType() {
		return ReportType.NATIVE;
	}

	@Override
	public File getFile() {
		return null;
	}

	@Override
	public File[] getFiles() {
		return directory.listFiles();
	}

	@Override
	public String getFileName() {
		return null;
	}

	@Override
	public String getIdentifier() {
		return directory.getName();
	}

	@Override
	public void remove() {
		// Files are deleted first because File.delete cannot remove a non-empty directory; a null
		// from listFiles would make this loop throw.
		for (File file : getFiles()) {
			Logger.getLogger().d("Removing native report file at " + file.getPath());
			file.delete();
		}

		Logger.getLogger().d("Removing native report directory at " + directory);
		directory.delete();
	}
}
