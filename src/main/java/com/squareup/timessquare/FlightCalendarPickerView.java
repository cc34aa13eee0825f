/*
 * Adds no behaviour of its own: the single XML constructor passes straight to
 * RangeCalendarPickerView, whose range handling it inherits.
 */
package com.squareup.timessquare;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The flight range calendar (FlightDayRangePickerActivity and InsuranceDayRangePickerActivity).
 */
public class FlightCalendarPickerView extends RangeCalendarPickerView {
    public FlightCalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
