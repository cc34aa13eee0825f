package com.mobile.oway.myapplication.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose height follows the page on show: after a page change the caller asks it to
 * re-measure that page.
 */
public class CustomDynamicPager extends ViewPager {

    private View currentView;

    public CustomDynamicPager(Context context) {
        super(context);
    }

    public CustomDynamicPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (currentView == null && getChildCount() > 0) {
            currentView = getChildAt(0);
        }
        if (currentView != null) {
            currentView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = currentView.getMeasuredHeight();
            if (height > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Measures the pager again to the height of the page at position. The pager keeps its pages in
     * no set order, so the page is the child of the object the adapter holds for position (a
     * fragment adapter hands back the page it already has).
     */
    public void reMeasureCurrentPage(int position) {
        View page = null;
        if (getAdapter() != null) {
            Object item = getAdapter().instantiateItem(this, position);
            getAdapter().finishUpdate(this);
            for (int i = 0; i < getChildCount() && page == null; i++) {
                if (getAdapter().isViewFromObject(getChildAt(i), item)) page = getChildAt(i);
            }
        }
        if (page != null) {
            currentView = page;
            requestLayout();
        }
    }
}
