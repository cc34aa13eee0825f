package app.res2;

import com.mobile.oway.myapplication.R;

/**
 * Images.
 */
public final class DrawableIds {
    public static int notificationIcon = R.drawable.notification_icon;
}
