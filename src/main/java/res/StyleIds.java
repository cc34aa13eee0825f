package res;

import com.mobile.oway.myapplication.R;

/**
 * Styles and themes.
 */
public final class StyleIds {
    public static int DialogTheme = R.style.DialogTheme;
    public static int LoadingDialogTheme = R.style.LoadingDialogTheme;
    public static int RefreshDialogTheme = R.style.RefreshDialogTheme;
    public static int alertDialogTheme = R.style.alertDialogTheme;
    public static int childAgeSheetTheme = R.style.childAgeSheetTheme;
    public static int dialogStyle = R.style.dialogStyle;
    public static int dialogTheme = R.style.dialogTheme;
    public static int hint_text_default = R.style.hint_text_default;
    public static int hint_text_english = R.style.hint_text_english;
    public static int imageSourceDialogTheme = R.style.imageSourceDialogTheme;
    public static int roomSheetTheme = R.style.roomSheetTheme;
    public static int salutationDialogTheme = R.style.salutationDialogTheme;
}
