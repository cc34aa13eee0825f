/*
 * Checks whether text has the form of an e-mail address. The static isValid trims the text and
 * matches it against one pattern. As a TextWatcher, afterTextChanged runs that check on each edit
 * and keeps the result, and the instance isValid reports that result unless validation has been
 * switched off.
 */
package app.config2;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.regex.Pattern;

/**
 * Checks the form of an e-mail address: statically for a given text, or as a watcher on an e-mail field
 * that keeps a flag for the text after each edit (like PhoneInputWatcher).
 */
public class EmailValidator implements TextWatcher {

    private static final Pattern EMAIL = Pattern.compile(
            "^[A-Za-z0-9._%+-]+@[A-Za-z0-9](?:[A-Za-z0-9-]*[A-Za-z0-9])?(?:\\.[A-Za-z0-9](?:[A-Za-z0-9-]*[A-Za-z0-9])?)*\\.[A-Za-z]{2,}$");

    /**
     * Starts false, so while validation is on the field counts as invalid until its first edit
     * produces a matching text.
     */
    private boolean valid = false;
    private boolean validationEnabled = true;

    public static boolean isValid(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    /** The field's last text is a valid address (always true while validation is switched off). */
    public boolean isValid() {
        return !validationEnabled || valid;
    }

    public void setValidationEnabled(boolean validationEnabled) {
        this.validationEnabled = validationEnabled;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every change; a null or empty text yields false.
        valid = s != null && isValid(s.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
