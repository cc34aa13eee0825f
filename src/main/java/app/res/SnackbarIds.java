package app.res;

import com.mobile.oway.myapplication.R;

/**
 * Identifiers of views.
 */
public final class SnackbarIds {
    public static int bottomSheet = R.id.design_bottom_sheet;
    public static int bottomSheetFrame = R.id.design_bottom_sheet;
    public static int designBottomSheet = R.id.design_bottom_sheet;
    public static int snackbarText = R.id.snackbar_text;
    public static int snackbarTextId = R.id.snackbar_text;
    public static int snackbar_text = R.id.snackbar_text;
}
