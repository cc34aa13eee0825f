/*
 * Sets valid on each edit to whether the whole text fits the NRC pattern; the digits-only check is
 * separate and never runs here.
 */
package app.config2;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.regex.Pattern;

public class IdNumberTextWatcher implements TextWatcher {

    /**
     * Needs a number 1 to 15, a slash, 2 to 8 word characters, 1 to 5 letters in parentheses, then
     * 6 to 8 digits. "12/ABCDEF(N)123456" matches, while text starting "16/" or "0/" fails on the
     * first part.
     */
    public static final Pattern nrcPattern =
            Pattern.compile("^([1-9]|1[0-5])\\/([\\w]{2,8})([\\(][a-zA-Z]{1,5}+\\))([\\d]{6,8})$");
    public static final Pattern digitsPattern = Pattern.compile("^([\\d]{6,8})$");
    public boolean valid = false;
    private int maxLength;

    public static boolean isNrcFormat(CharSequence text) {
        return text != null && nrcPattern.matcher(text).matches();
    }

    public static boolean isDigitsOnly(CharSequence text) {
        return text != null && digitsPattern.matcher(text).matches();
    }

    public int getMaxLength() {
        return maxLength;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        valid = isNrcFormat(s);
    }

    public boolean isValid() {
        return valid;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    /** The position of the form row this watcher checks, kept in maxLength. */
    public int getPosition() {
        return maxLength;
    }

    public void setPosition(int position) {
        // Shares maxLength with setMaxLength, so the last call wins.
        this.maxLength = position;
    }
}
