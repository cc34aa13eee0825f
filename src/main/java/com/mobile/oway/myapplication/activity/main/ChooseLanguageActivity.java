/*
 * Preselects the radio button for the saved locale, then on continue saves the chosen locale code
 * and applies it with the matching fonts. It also writes false under FIRST_TIME_ONBOARD in the
 * default shared preferences and replaces the whole task with the flight search screen.
 */
package com.mobile.oway.myapplication.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.RadioGroup;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.flightV4.activity.FlightSearchActivityV4;

/**
 * Last step of the first-run onboarding: the user picks the app language (English, Myanmar Unicode or
 * Zawgyi). The choice is saved, onboarding is marked done (SplashActivity then goes straight home) and
 * the home screen opens.
 */
public class ChooseLanguageActivity extends BaseActivity {

    public static final String FIRST_TIME_ONBOARD = "FirstTimeOnboard";

    private RadioGroup languageGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.core_choose_language);
        languageGroup = findViewById(R.id.coreLanguageGroup);
        String locale = OwayTravelApp.getInstance().getPreferenceLocale();
        // "my" selects Unicode, "mn" selects Zawgyi, and any other saved value, including null,
        // selects English.
        languageGroup.check("my".equals(locale) ? R.id.coreLanguageUnicode
                : "mn".equals(locale) ? R.id.coreLanguageZawgyi : R.id.coreLanguageEnglish);
        Button continueButton = findViewById(R.id.coreLanguageContinue);
        continueButton.setOnClickListener(v -> confirm());
    }

    /**
     * The reverse of the mapping in onCreate; with no button checked the id is -1, which falls
     * through to "en".
     */
    private String selectedLocale() {
        int checked = languageGroup.getCheckedRadioButtonId();
        if (checked == R.id.coreLanguageUnicode) {
            return "my";
        } else if (checked == R.id.coreLanguageZawgyi) {
            return "mn";
        }
        return "en";
    }

    private void confirm() {
        // The locale is saved before it is applied, so applyLocaleAndFonts works from the new
        // choice.
        OwayTravelApp.getInstance().saveLocale(selectedLocale());
        OwayTravelApp.getInstance().applyLocaleAndFonts(this);
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(FIRST_TIME_ONBOARD, false).apply();
        Intent intent = new Intent(this, FlightSearchActivityV4.class);
        // CLEAR_TASK with NEW_TASK empties the back stack, so Back from the home screen cannot
        // return to onboarding.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
