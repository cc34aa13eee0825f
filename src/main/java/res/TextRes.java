package res;

import com.mobile.oway.myapplication.R;

/**
 * Texts.
 */
public final class TextRes {
    public static int allPrices = R.string.allPrices;
    public static int clearAll = R.string.clearAll;
    public static int filterTitle = R.string.filterTitle;
    public static int roomDetailsTitle = R.string.roomDetailsTitle;
    public static int selectAll = R.string.selectAll;
}
