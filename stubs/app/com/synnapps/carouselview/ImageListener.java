/*
 * Called once for each newly created CarouselView page.
 */
package com.synnapps.carouselview;

import android.widget.ImageView;

/**
 * Stand-in for carouselview's ImageListener (com.synnapps:carouselview, which no registry serves):
 * fills the image of one page.
 */
public interface ImageListener {
    void setImageForPosition(int position, ImageView imageView);
}
