package res;

import com.mobile.oway.myapplication.R;

/**
 * Launcher-density images.
 */
public final class MipmapRes {
    public static int notificationLargeIcon = R.mipmap.notification_large_icon;
}
