/*
 * Callbacks RangeSeekBar fires on range changes and drags.
 */
package com.jaygoo.widget;

/**
 * Stand-in for RangeSeekBar's listener (Jay-Goo RangeSeekBar, which no registry serves): told of each
 * change of the chosen range and of the start and end of a drag.
 */
public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
