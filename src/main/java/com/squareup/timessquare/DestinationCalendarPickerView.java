/*
 * Adds no behaviour of its own; its one XML constructor passes straight to
 * RangeCalendarPickerView.
 */
package com.squareup.timessquare;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The destination range calendar (DestinationDayRangePickerActivity).
 */
public class DestinationCalendarPickerView extends RangeCalendarPickerView {
    public DestinationCalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
