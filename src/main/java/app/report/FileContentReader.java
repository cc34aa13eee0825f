/*
 * Reads a whole file into a String for the report code, using Crashlytics' CommonUtils to convert
 * the stream. The FileReader method passes the file's path to the static helper, and the helper
 * closes the stream in a finally block.
 */
package app.report;

import com.google.firebase.crashlytics.internal.common.CommonUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

class FileContentReader implements BaseSearchFragment.FileReader {

    private static String readFile(String filePath) throws IOException {
        BufferedInputStream bufferedInputStream = null;
        try {
            bufferedInputStream = new BufferedInputStream(new FileInputStream(filePath));
            return CommonUtils.streamToString(bufferedInputStream);
        } finally {
            // Closing in finally releases the file handle whether streamToString returns normally
            // or throws. The IOException still reaches the caller.
            CommonUtils.closeQuietly(bufferedInputStream);
        }
    }

    @Override
    public String read(File file) throws IOException {
        return readFile(file.getPath());
    }
}
