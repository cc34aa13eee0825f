package res;

import com.mobile.oway.myapplication.R;

/**
 * Texts.
 */
public final class ResIds2 {
    public static int destinationLabel = R.string.destinationLabel;
    public static int resultsLabel = R.string.resultsLabel;
}
