/*
 * Opens only downward with a fixed 300 ms animation, and always starts closed whatever its XML
 * says. The library's layout reads its expanded state, duration and orientation from its
 * attributes.
 */
package com.github.aakira.expandablelayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for expandable-layout's ExpandableLinearLayout (com.github.aakira:expandable-layout, which
 * no registry serves): a LinearLayout that starts closed and, on toggle, grows to the height of its
 * content or shrinks to nothing, animated with the given interpolator, then tells its listener.
 */
public class ExpandableLinearLayout extends LinearLayout implements ExpandableLayout {
    private static final long DURATION_MS = 300;
    private boolean expanded;
    private boolean inRecyclerView;
    private TimeInterpolator interpolator;
    private ExpandableLayoutListener listener;
    private ValueAnimator animator;
    private int shownHeight = -1;

    public ExpandableLinearLayout(Context context) {
        this(context, null);
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setListener(ExpandableLayoutListener listener) {
        this.listener = listener;
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    /** Inside a RecyclerView the recycled row must not keep a height from its earlier item. */
    public void setInRecyclerView(boolean inRecyclerView) {
        this.inRecyclerView = inRecyclerView;
    }

    /** Opens or closes at once, without animation or callbacks. */
    public void setExpanded(boolean expanded) {
        if (animator != null) {
            animator.cancel();
        }
        this.expanded = expanded;
        shownHeight = -1;
        requestLayout();
    }

    @Override
    public void toggle() {
        animateTo(!expanded);
    }

    private void animateTo(final boolean open) {
        if (animator != null) {
            animator.cancel();
        }
        int from = getHeight();
        int to = open ? contentHeight() : 0;
        expanded = open;
        animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(DURATION_MS);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        animator.addUpdateListener(a -> {
            shownHeight = (int) a.getAnimatedValue();
            requestLayout();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                shownHeight = -1;
                requestLayout();
                if (!cancelled && listener != null) {
                    if (open) {
                        listener.onOpened();
                    } else {
                        listener.onClosed();
                    }
                }
            }
        });
        animator.start();
    }

    private int contentHeight() {
        int widthSpec = MeasureSpec.makeMeasureSpec(getWidth(), getWidth() > 0 ? MeasureSpec.EXACTLY : MeasureSpec.UNSPECIFIED);
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (inRecyclerView && (animator == null || !animator.isRunning())) {
            shownHeight = -1;
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = shownHeight >= 0 ? shownHeight : (expanded ? getMeasuredHeight() : 0);
        setMeasuredDimension(getMeasuredWidth(), height);
    }
}
