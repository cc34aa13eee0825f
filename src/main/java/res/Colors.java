package res;

import com.mobile.oway.myapplication.R;

/**
 * Colours.
 */
public final class Colors {
    public static int colorLb = R.color.colorLb;
    public static int dialogBackground = R.color.dialogBackground;
    public static int headerBackground = R.color.headerBackground;
    public static int inputText = R.color.inputText;
    public static int itemColor = R.color.itemColor;
    public static int itemColorDark = R.color.itemColorDark;
    public static int itemText = R.color.itemText;
    public static int payment_category = R.color.payment_category;
    public static int promo_applied = R.color.promo_applied;
    public static int sectionPrimary = R.color.sectionPrimary;
    public static int sectionSecondary = R.color.sectionSecondary;
    public static int sectionTertiary = R.color.sectionTertiary;
    public static int subtitleText = R.color.subtitleText;
}
