package app.res;

import com.mobile.oway.myapplication.R;

/**
 * Identifiers of views.
 */
public final class SnackbarIds {
    public static int bottomSheet = R.id.bottomSheet;
    public static int bottomSheetFrame = R.id.bottomSheetFrame;
    public static int designBottomSheet = R.id.designBottomSheet;
    public static int snackbarText = R.id.snackbarText;
    public static int snackbarTextId = R.id.snackbarTextId;
    public static int snackbar_text = R.id.snackbar_text;
}
