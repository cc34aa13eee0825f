package material;

import com.mobile.oway.myapplication.R;

/**
 * Identifiers of views.
 */
public final class MaterialIds {
    public static int bottomSheet = R.id.bottomSheet;
    public static int snackbarText = R.id.snackbarText;
}
