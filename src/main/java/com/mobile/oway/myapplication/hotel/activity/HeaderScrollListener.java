/*
 * Hides the floating button layout and the filter panel once the hotel list has moved forward past
 * the scroll threshold, and shows the buttons again on moving back.
 */
package com.mobile.oway.myapplication.hotel.activity;

import android.view.View;

class HeaderScrollListener extends HotelListActivity.ScrollListener {

    /* Outer Instance */
    final HotelListActivity activity;
    /* Outer Instance */

    HeaderScrollListener(HotelListActivity activity1) {
        // The qualified super call binds the inner ScrollListener to this activity, whose paging
        // fields and adapter it reads.
        activity1.super();
        this.activity = activity1;
    }

    @Override
    public void onScrolledUp() {
        activity.fabLayout.setVisibility(View.GONE);
        activity.filterPanel.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onScrolledDown() {
        activity.fabLayout.setVisibility(View.VISIBLE);
    }

}
