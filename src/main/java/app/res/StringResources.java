package app.res;

import com.mobile.oway.myapplication.R;

/**
 * Texts.
 */
public final class StringResources {
    public static int notificationChannelId = R.string.notificationChannelId;
    public static int notificationTitle = R.string.notificationTitle;
}
