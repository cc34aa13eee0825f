package app.res;

import com.mobile.oway.myapplication.R;

/**
 * Images.
 */
public final class DrawableResources {
    public static int notificationIcon = R.drawable.notification_icon;
}
