/*
 * Keeps a flag saying whether an edited field holds a plausible phone number, refreshed after
 * every change.
 */
package app.config2;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.regex.Pattern;

public class PhoneInputWatcher implements TextWatcher {

    /**
     * The 7 to 16 bound counts separators as well as digits: "+1 (555) 0100" is 13 characters and
     * passes.
     */
    public static final Pattern PHONE_PATTERN = Pattern.compile("^[0-9 \\-\\+\\(\\)]{7,16}$");
    public boolean valid = false;

    public static boolean matchesPattern(CharSequence phone) {
        return phone != null && PHONE_PATTERN.matcher(phone).matches();
    }

    public boolean isValid() {
        return valid;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        valid = matchesPattern(s);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
