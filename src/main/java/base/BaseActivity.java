/*
 * Adds public typeface and locale fields to the app's base activity; the sign-in and sign-up
 * screens fill and read them.
 */
package base;

import android.graphics.Typeface;

/**
 * Base of the sign-in and sign-up screens: the app's base activity (loading dialog, snack bar, fonts)
 * plus the typefaces and locale those screens keep for their texts.
 */
public class BaseActivity extends com.mobile.oway.myapplication.activity.main.BaseActivity {

    public Typeface primaryTypeface;
    public Typeface secondaryBoldTypeface;
    public String preferenceLocale;
}
