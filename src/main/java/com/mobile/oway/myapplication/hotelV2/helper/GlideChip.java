/*
 * A Material Chip that fetches its icon from a URL with Glide. setIconUrl starts a request with
 * submit() instead of loading into a view target, and a listener passes either the loaded drawable
 * or the given error drawable to setChipIcon. The method returns the chip itself, so calls can be
 * chained after construction.
 */
package com.mobile.oway.myapplication.hotelV2.helper;

import com.bumptech.glide.request.target.Target;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.google.android.material.chip.Chip;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

/*
 * Chip whose icon is loaded with Glide
 *
 * */
public class GlideChip extends Chip {

    public GlideChip(Context context) {
        super(context);
    }

    public GlideChip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GlideChip setIconUrl(String url, Drawable errDrawable) {
        Glide.with(this)
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // errDrawable replaces the icon on any failed load. submit() calls back on
                        // a loader thread, so the icon is set on the main thread.
                        new Handler(Looper.getMainLooper()).post(() -> setChipIcon(errDrawable));
                        // Returning false lets Glide go on with its own failure handling after the
                        // listener has queued the error icon.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        new Handler(Looper.getMainLooper()).post(() -> setChipIcon(resource));
                        return false;
                    }
                })
                .submit();

        return this;
    }
}
