package resources;

import com.mobile.oway.myapplication.R;

/**
 * Texts.
 */
public final class StringRes {
    public static int continueButtonText = R.string.continueButtonText;
    public static int waitListMessage = R.string.waitListMessage;
    public static int waitListTitle = R.string.waitListTitle;
}
