package app.res2;

import com.mobile.oway.myapplication.R;

/**
 * Styles and themes.
 */
public final class ResourceIdsO {
    public static int alertDialogTheme = R.style.alertDialogTheme;
    public static int bottomSheetDialogTheme = R.style.bottomSheetDialogTheme;
    public static int bottomSheetTheme = R.style.bottomSheetTheme;
    public static int deleteDialogTheme = R.style.deleteDialogTheme;
    public static int dialogTheme = R.style.dialogTheme;
    public static int errorDialogTheme = R.style.errorDialogTheme;
    public static int errorLabelStyle = R.style.errorLabelStyle;
    public static int labelStyle = R.style.labelStyle;
    public static int loadingDialogTheme = R.style.loadingDialogTheme;
    public static int progressDialogTheme = R.style.progressDialogTheme;
    public static int regular_dropdown_hint = R.style.regular_dropdown_hint;
    public static int styledictionary = R.style.styledictionary;
}
