/*
 * Turns a byte count into a short readable size in decimal (1000) or binary (1024) units; a null
 * or negative count gives an empty string.
 */
package app.util;

import java.util.Locale;

public class ByteCountFormatter {

    public static String formatBytes(Long bytes) {
        return formatBytesIn(bytes, true);
    }

    public static String formatBytesIn(Long bytes, boolean si) {
        if (bytes == null || bytes < 0) {
            return "";
        }

        int unit = si ? 1000 : 1024;
        if (bytes < unit) {
            return bytes + " B";
        }

        // Example: 1500 in decimal gives exp 1, prefix k and "1.5 kB"; 2048 in binary gives "2.0
        // KiB".
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
        return String.format(Locale.US, "%.1f %sB", (double) bytes / Math.pow(unit, exp), pre);
    }
}
