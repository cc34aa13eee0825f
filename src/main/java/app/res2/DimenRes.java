package app.res2;

import com.mobile.oway.myapplication.R;

/**
 * Dimensions.
 */
public final class DimenRes {
    public static int buttonTextSize = R.dimen.buttonTextSize;
    public static int labelTextSize = R.dimen.labelTextSize;
    public static int textSizeMedium = R.dimen.textSizeMedium;
    public static int textSizeRegular = R.dimen.textSizeRegular;
    public static int textSizeSmall = R.dimen.textSizeSmall;
    public static int twelve_sp = R.dimen.twelve_sp;
}
