package app.resources;

import com.mobile.oway.myapplication.R;

/**
 * Texts.
 */
public final class PermissionStrings {
    public static int channelName = R.string.channelName;
}
