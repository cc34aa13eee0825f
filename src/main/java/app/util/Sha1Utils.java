/*
 * Computes the SHA-1 digest of a string and renders it as lowercase hex; a blank key or an
 * unavailable algorithm gives an empty string.
 */
package app.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class Sha1Utils {
    private static byte[] digest(String algorithm, String key) {
        if (!TripTypeUtils.hasText(algorithm) || !TripTypeUtils.hasText(key)) {
            return new byte[0];
        }
        try {
            MessageDigest md;
            md = MessageDigest.getInstance(algorithm);
            // getBytes uses the platform default charset, so non-ASCII keys may hash differently
            // on other platforms.
            md.update(key.getBytes());
            return md.digest();
        } catch (NoSuchAlgorithmException e) {
            return new byte[0];
        }
    }

    private static String toHex(byte[] bytes) {
        int paddingLength = (bytes.length * 2);

        StringBuilder sb = new StringBuilder(paddingLength);
        for (byte aByte : bytes) {
            // Masking with 0xff avoids sign extension: byte -1 becomes 255 and prints as "ff".
            sb.append(String.format(Locale.US, "%02x", aByte & 0xff));
        }

        return sb.toString();
    }

    public static String sha1Hex(String key) {
        if (TripTypeUtils.hasText(key)) {
            return toHex(digest("SHA-1", key));
        } else {
            return "";
        }
    }
}
