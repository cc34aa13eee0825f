package app.res2;

import com.mobile.oway.myapplication.R;

/**
 * Styles and themes.
 */
public final class ResourceStyles {
    public static int alertDialogTheme = R.style.alertDialogTheme;
    public static int dialog_theme = R.style.dialog_theme;
    public static int hintTextAppearance = R.style.hintTextAppearance;
}
