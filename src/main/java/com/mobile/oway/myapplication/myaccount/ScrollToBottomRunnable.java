/*
 * Posted to the scroll view after the password section opens, so it scrolls to the bottom once
 * layout finishes.
 */
package com.mobile.oway.myapplication.myaccount;

import android.view.View;

class ScrollToBottomRunnable implements Runnable {
    final PersonalInfoActivity activity;

    ScrollToBottomRunnable(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scrollView.fullScroll(View.FOCUS_DOWN);
    }
}
