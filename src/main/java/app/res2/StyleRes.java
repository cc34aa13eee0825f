package app.res2;

import com.mobile.oway.myapplication.R;

/**
 * Styles and themes.
 */
public final class StyleRes {
    public static int AlertDialogCustome = R.style.AlertDialogCustome;
    public static int MaterialDialogSheet = R.style.MaterialDialogSheet;
    public static int alertDialogTheme = R.style.alertDialogTheme;
    public static int bottomSheetDialogTheme = R.style.bottomSheetDialogTheme;
    public static int calendarTheme = R.style.calendarTheme;
    public static int labelErrorAppearance = R.style.labelErrorAppearance;
    public static int labelNormalAppearance = R.style.labelNormalAppearance;
    public static int loaderTheme = R.style.loaderTheme;
}
