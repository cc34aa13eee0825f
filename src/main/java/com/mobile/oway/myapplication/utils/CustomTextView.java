/*
 * All three constructors call init, which swaps in the typeface held by OwayTravelApp and keeps
 * the style, such as bold or italic, that the XML or default typeface gave.
 */
package com.mobile.oway.myapplication.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.mobile.oway.myapplication.OwayTravelApp;

/**
 * A TextView in the app's primary typeface (the one OwayTravelApp picked for the chosen language).
 */
public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        super(context);
        init();
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        OwayTravelApp app = OwayTravelApp.getInstance();
        // Skipped when the app instance or its typeface is not available yet, and in the layout
        // editor's edit mode, so the view still renders there with the default font.
        if (app != null && app.getPrimaryTypeface() != null && !isInEditMode()) {
            setTypeface(app.getPrimaryTypeface(), getTypeface() != null ? getTypeface().getStyle() : 0);
        }
    }
}
