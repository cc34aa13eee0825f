/*
 * Two stateless static helpers for preparing a password: reverse flips the character order and
 * encode turns UTF-8 bytes into single-line Base64.
 */
package app.config2;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The light encoding the account calls put on a password before sending it: the text is reversed, then
 * Base64-encoded (UTF-8, no line breaks).
 */
public final class PasswordCrypto {

    private PasswordCrypto() {
    }

    /**
     * For example "abc" gives "cba"; the StringBuilder constructor throws on null text.
     */
    public static String reverse(String text) {
        return new StringBuilder(text).reverse().toString();
    }

    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
