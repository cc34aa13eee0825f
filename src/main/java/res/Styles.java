package res;

import com.mobile.oway.myapplication.R;

/**
 * Styles and themes.
 */
public final class Styles {
    public static int BottomSheetDialogTheme = R.style.BottomSheetDialogTheme;
    public static int CustomAlertDialog = R.style.CustomAlertDialog;
    public static int alertDialogTheme = R.style.alertDialogTheme;
    public static int alert_dialog = R.style.alert_dialog;
    public static int alert_dialog_theme = R.style.alert_dialog_theme;
    public static int bottomSheetDialogTheme = R.style.bottomSheetDialogTheme;
    public static int dialogTheme = R.style.dialogTheme;
    public static int flightAlertDialogTheme = R.style.flightAlertDialogTheme;
    public static int progressDialogTheme = R.style.progressDialogTheme;
}
