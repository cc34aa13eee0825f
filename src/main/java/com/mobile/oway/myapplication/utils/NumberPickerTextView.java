/*
 * Holds an int count and shows it as its text. setValue is the only path that changes the count,
 * and it clamps before updating the text, so text and count stay in step. maxValue starts at
 * Integer.MAX_VALUE, which means no upper bound until one is set.
 */
package com.mobile.oway.myapplication.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows the count of a plus/minus traveller picker. The value stays between 0 and the maximum.
 */
public class NumberPickerTextView extends AppCompatTextView {

    private int value;
    private int maxValue = Integer.MAX_VALUE;

    public NumberPickerTextView(Context context) {
        super(context);
    }

    public NumberPickerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberPickerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getVaule() {
        return value;
    }

    public void setValue(int value) {
        // Clamps to the range 0 to maxValue: with maxValue 4, setValue(6) stores and shows 4, and
        // setValue(-1) shows 0.
        this.value = Math.max(0, Math.min(value, maxValue));
        setText(String.valueOf(this.value));
    }

    /** Sets the count a picker starts from. */
    public void setInitVale(int value) {
        setValue(value);
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        // Lowering the maximum below the current count pulls the count down to it; raising the
        // maximum leaves the count as is.
        if (value > maxValue) {
            setValue(maxValue);
        }
    }
}
