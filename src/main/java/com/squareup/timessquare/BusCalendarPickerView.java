/*
 * Adds no behaviour of its own: the single XML constructor passes straight to
 * RangeCalendarPickerView.
 */
package com.squareup.timessquare;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The bus range calendar (BusDayRangePickerActivity).
 */
public class BusCalendarPickerView extends RangeCalendarPickerView {
    public BusCalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
