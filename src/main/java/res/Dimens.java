package res;

import com.mobile.oway.myapplication.R;

/**
 * Dimensions.
 */
public final class Dimens {
    public static int bodyTextSize = R.dimen.bodyTextSize;
    public static int buttonTextSize = R.dimen.buttonTextSize;
    public static int headingTextSize = R.dimen.headingTextSize;
    public static int text_size_body = R.dimen.text_size_body;
    public static int text_size_large = R.dimen.text_size_large;
    public static int text_size_medium = R.dimen.text_size_medium;
    public static int text_size_normal = R.dimen.text_size_normal;
    public static int text_size_small = R.dimen.text_size_small;
    public static int text_size_subtitle = R.dimen.text_size_subtitle;
    public static int text_size_title = R.dimen.text_size_title;
    public static int titleTextSize = R.dimen.titleTextSize;
}
