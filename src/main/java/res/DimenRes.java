package res;

import com.mobile.oway.myapplication.R;

/**
 * Dimensions.
 */
public final class DimenRes {
    public static int body_text_size = R.dimen.body_text_size;
    public static int buttonTextSize = R.dimen.buttonTextSize;
    public static int button_text_size = R.dimen.button_text_size;
    public static int caption_text_size = R.dimen.caption_text_size;
    public static int primaryTextSize = R.dimen.primaryTextSize;
    public static int secondaryTextSize = R.dimen.secondaryTextSize;
    public static int serviceTextSize = R.dimen.serviceTextSize;
    public static int subtitle_text_size = R.dimen.subtitle_text_size;
    public static int textSizeButton = R.dimen.textSizeButton;
    public static int textSizeLarge = R.dimen.textSizeLarge;
    public static int textSizeMedium = R.dimen.textSizeMedium;
    public static int textSizeNormal = R.dimen.textSizeNormal;
    public static int textSizeSmall = R.dimen.textSizeSmall;
    public static int textSizeXLarge = R.dimen.textSizeXLarge;
    public static int titleTextSize = R.dimen.titleTextSize;
    public static int title_text_size = R.dimen.title_text_size;
}
