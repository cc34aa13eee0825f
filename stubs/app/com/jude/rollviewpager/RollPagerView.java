/*
 * A posted Runnable advances the page, wrapping to 0 after the last, and reposts itself every 3000
 * ms only while playing with more than one page. setAdapter, resume and detaching each clear
 * pending callbacks first, so at most one loop runs. The page listener and showHint keep the hint
 * view's count and current page in step.
 */
package com.jude.rollviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui.SelectionListener;

/**
 * Stand-in for rollviewpager's RollPagerView (com.jude:rollviewpager, which no registry serves): a
 * ViewPager that turns to the next page every few seconds while it plays (pause() and resume()), with
 * a hint view (the page dots) at the bottom that follows the current page.
 */
public class RollPagerView extends RelativeLayout {
    private static final long ROLL_DELAY_MS = 3000;
    private final ViewPager viewPager;
    private SelectionListener hintView;
    private boolean playing = true;
    private final Runnable roll = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (playing && adapter != null && adapter.getCount() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount());
                postDelayed(this, ROLL_DELAY_MS);
            }
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (hintView != null) {
                    hintView.setCurrent(position);
                }
            }
        });
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        showHint();
        removeCallbacks(roll);
        if (playing) {
            postDelayed(roll, ROLL_DELAY_MS);
        }
    }

    /** Stops turning the pages; the user can still swipe. */
    public void pause() {
        playing = false;
        removeCallbacks(roll);
    }

    /** Starts turning the pages again after pause(). */
    public void resume() {
        playing = true;
        removeCallbacks(roll);
        postDelayed(roll, ROLL_DELAY_MS);
    }

    public boolean isPlaying() {
        return playing;
    }

    /** The hint must be a View; it is placed at the bottom centre, over the pages. */
    public void setHintView(SelectionListener hint) {
        if (hintView instanceof View) {
            removeView((View) hintView);
        }
        hintView = hint;
        if (hint instanceof View) {
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(ALIGN_PARENT_BOTTOM);
            lp.addRule(CENTER_HORIZONTAL);
            addView((View) hint, lp);
        }
        showHint();
    }

    public void setHintPadding(int left, int top, int right, int bottom) {
        if (hintView instanceof View) {
            ((View) hintView).setPadding(left, top, right, bottom);
        }
    }

    private void showHint() {
        PagerAdapter adapter = viewPager.getAdapter();
        if (hintView != null && adapter != null) {
            // 1 = centred dots
            hintView.onSelectionChanged(adapter.getCount(), 1);
            hintView.setCurrent(viewPager.getCurrentItem());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(roll);
        super.onDetachedFromWindow();
    }
}
