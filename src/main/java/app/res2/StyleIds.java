package app.res2;

import com.mobile.oway.myapplication.R;

/**
 * Styles and themes.
 */
public final class StyleIds {
    public static int alertDialogTheme = R.style.alertDialogTheme;
    public static int bottomSheetDialogTheme = R.style.bottomSheetDialogTheme;
    public static int dialog_theme = R.style.dialog_theme;
    public static int englishHintAppearance = R.style.englishHintAppearance;
    public static int englishHintText = R.style.englishHintText;
    public static int loaderDialogStyle = R.style.loaderDialogStyle;
    public static int localHintAppearance = R.style.localHintAppearance;
    public static int localHintText = R.style.localHintText;
}
