package res;

import com.mobile.oway.myapplication.R;

/**
 * Styles and themes.
 */
public final class StyleRes {
    public static int AppTheme = R.style.AppTheme;
    public static int bottomSheetDialogTheme = R.style.bottomSheetDialogTheme;
    public static int bottomSheetTheme = R.style.bottomSheetTheme;
    public static int bottom_sheet_dialog = R.style.bottom_sheet_dialog;
    public static int chipTextAppearance = R.style.chipTextAppearance;
    public static int dialog_theme = R.style.dialog_theme;
    public static int errorLabel = R.style.errorLabel;
    public static int flightAlertDialogStyle = R.style.flightAlertDialogStyle;
    public static int listDialogTheme = R.style.listDialogTheme;
    public static int listing_dialog_theme = R.style.listing_dialog_theme;
    public static int loadingDialog = R.style.loadingDialog;
    public static int normalLabel = R.style.normalLabel;
    public static int progressDialogStyle = R.style.progressDialogStyle;
}
