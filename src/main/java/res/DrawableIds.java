package res;

import com.mobile.oway.myapplication.R;

/**
 * Images.
 */
public final class DrawableIds {
    public static int defaultProfileImage = R.drawable.default_profile_image;
    public static int notificationIcon = R.drawable.notification_icon;
}
