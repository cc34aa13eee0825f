package res;

import com.mobile.oway.myapplication.R;

/**
 * Texts.
 */
public final class ResourceStrings {
    public static int listLabelFirst = R.string.listLabelFirst;
    public static int listLabelSecond = R.string.listLabelSecond;
    public static int listLabelThird = R.string.listLabelThird;
    public static int segmentLabel = R.string.segmentLabel;
}
