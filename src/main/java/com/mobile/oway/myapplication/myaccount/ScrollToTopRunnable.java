/*
 * Posted after a failed profile validation, so the scroll view returns to the top once layout
 * finishes.
 */
package com.mobile.oway.myapplication.myaccount;

import android.view.View;

class ScrollToTopRunnable implements Runnable {
    final PersonalInfoActivity activity;

    ScrollToTopRunnable(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scrollView.fullScroll(View.FOCUS_UP);
    }
}
