/*
 * Hides the activity's bottom filter and sort bar once the list has scrolled down far enough, and
 * shows it again after the list has scrolled back up far enough.
 */
package com.mobile.oway.myapplication.destinationV2.activity;

import android.view.View;

class BottomBarScrollListener extends DestinationActivityListener.ScrollVisibilityListener {

    final DestinationActivityListener activity;

    BottomBarScrollListener(DestinationActivityListener main) {
        main.super();
        activity = main;
    }

    @Override
    public void onHideBar() {
        activity.bottomBar.setVisibility(View.GONE);
    }

    @Override
    public void onShowBar() {
        activity.bottomBar.setVisibility(View.VISIBLE);
    }
}
