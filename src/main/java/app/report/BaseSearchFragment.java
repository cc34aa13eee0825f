/*
 * Cannot be instantiated and only holds a nested interface that reads a file into a string,
 * possibly throwing IOException.
 */
package app.report;

import java.io.File;
import java.io.IOException;

/**
 * Holds the file-reading contract that FileContentReader implements.
 */
public final class BaseSearchFragment {

    private BaseSearchFragment() {
    }

    public interface FileReader {
        String read(File file) throws IOException;
    }
}
