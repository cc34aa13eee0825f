/*
 * A Robolectric shadow whose two static hooks replace the GIF view helper's methods. Both always
 * return false and never touch the view, the resource or the Uri.
 */
package com.mobile.oway.myapplication;

import android.net.Uri;
import android.widget.ImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The GIF library decodes in a native library that exists only for Android devices. Under Robolectric its
 * views report "not a GIF", so they show the resource as a plain ImageView does (robolectric.properties).
 */
@Implements(className = "pl.droidsonroids.gif.GifViewUtils", isInAndroidSdk = false)
public class ShadowGifViewUtils {

    @Implementation
    protected static boolean setResource(ImageView view, boolean isSrc, int resId) {
        return false;
    }

    @Implementation
    protected static boolean setGifImageUri(ImageView imageView, Uri uri) {
        return false;
    }
}
