/*
 * Records in valid whether an edited field's full text looks like an address; valid stays false
 * until the first edit.
 */
package app.config2;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.regex.Pattern;

public class AddressTextWatcher implements TextWatcher {
    /**
     * matches() needs the whole text to fit: "12 Main St." passes, while "ab" is too short and
     * "Main St;" fails on the semicolon.
     */
    static final Pattern pattern = Pattern.compile("[A-Za-z0-9\\s(\\-),.#@\\n\\t&/]{3,}"); // 3 or more chars
    public boolean valid = false;

    public static boolean isValidAddress(String text) {
        return text != null && pattern.matcher(text).matches();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        valid = isValidAddress(s.toString());
    }
}
