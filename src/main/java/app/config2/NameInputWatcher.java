/*
 * Tracks whether an edited field holds a valid name, recomputing the flag after each text change
 * against NAME_PATTERN, and also carries an int tag for the form row it serves.
 */
package app.config2;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.regex.Pattern;

public class NameInputWatcher implements TextWatcher {
    private int inputLength;
    /**
     * Accepts 3 to 20 characters drawn from letters, digits, '(', ')' and '/', with no spaces:
     * "AB/12" passes, while "Al" and "Ann Lee" do not.
     */
    public static final Pattern NAME_PATTERN = Pattern.compile("^[A-Za-z0-9()\\/]{3,20}$");

    /**
     * Stays false until afterTextChanged first runs, so a field that has never changed reports
     * invalid.
     */
    public boolean valid = false;

    public static boolean matchesPattern(CharSequence name) {
        return name != null && NAME_PATTERN.matcher(name).matches();
    }

    public int getInputLength() {
        return inputLength;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        valid = matchesPattern(s);
    }

    public boolean isValid() {
        return valid;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Shares inputLength with setPosition, so calling either setter changes what both getters
     * return.
     */
    public void setInputLength(int inputLength) {
        this.inputLength = inputLength;
    }

    /** The position of the form row this watcher checks, kept in inputLength. */
    public int getPosition() {
        return inputLength;
    }

    public void setPosition(int position) {
        this.inputLength = position;
    }
}
