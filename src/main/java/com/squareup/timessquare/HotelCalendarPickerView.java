/*
 * Adds no behaviour of its own; its XML constructor simply calls RangeCalendarPickerView.
 */
package com.squareup.timessquare;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The hotel range calendar (HotelDayRangePickerActivity).
 */
public class HotelCalendarPickerView extends RangeCalendarPickerView {
    public HotelCalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
