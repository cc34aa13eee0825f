/*
 * Sets valid on each edit to whether the whole text is letters and whitespace only. One int serves
 * both as maxLength and as a row position.
 */
package app.config2;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.regex.Pattern;

public class AlphabeticTextWatcher implements TextWatcher {

    /**
     * "Ann Lee" matches, while "Ann-Lee", digits and the empty string do not, since at least one
     * character is needed.
     */
    public static final Pattern alphaPattern = Pattern.compile("^[A-Za-z\\s]+$");
    public boolean valid = false;
    private int maxLength;

    public static boolean isAlphabetic(CharSequence text) {
        return text != null && alphaPattern.matcher(text).matches();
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
        valid = isAlphabetic(s);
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
        // Writes the same field as setMaxLength, so whichever is called last wins.
        this.maxLength = position;
    }
}
