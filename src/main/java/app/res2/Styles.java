package app.res2;

import com.mobile.oway.myapplication.R;

/**
 * Styles and themes.
 */
public final class Styles {
    public static int loading_dialog = R.style.loading_dialog;
    public static int progressDialogTheme = R.style.progressDialogTheme;
}
