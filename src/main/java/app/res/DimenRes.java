package app.res;

import com.mobile.oway.myapplication.R;

/**
 * Dimensions.
 */
public final class DimenRes {
    public static int button_text_size = R.dimen.button_text_size;
}
