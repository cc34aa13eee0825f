/*
 * setSteps rebuilds the row. Every step but the first gets a stretchable 2dp line before it, then
 * each step gets a 14dp dot with an optional label. Example: done 2 and count 3 give two filled
 * dots, a filled line between them and a grey last line. Call setFont first, because labels take
 * the typeface when they are built.
 */
package mm.kso.stepviewlib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the absent stepviewlib module (mm.kso.stepviewlib): draws a row of steps as views, one
 * dot per step joined by lines, the first `done` dots filled, each with its label below.
 */
public class HorizontalStepView extends LinearLayout {
    private static final int DONE_COLOR = Color.rgb(0, 120, 215);
    private static final int TODO_COLOR = Color.rgb(189, 189, 189);
    private Typeface typeface;

    public HorizontalStepView(Context context) {
        this(context, null);
    }

    public HorizontalStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /** Labels use the font at this asset path; a path that is no font leaves the default. */
    public void setFont(Context context, String fontPath) {
        try {
            typeface = Typeface.createFromAsset(context.getAssets(), fontPath);
        } catch (RuntimeException notAFont) {
            typeface = null;
        }
    }

    /** Shows `count` steps of which the first `done` are complete; labels may be null. */
    public void setSteps(int done, int count, String[] labels) {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                View line = new View(getContext());
                line.setBackgroundColor(i < done ? DONE_COLOR : TODO_COLOR);
                addView(line, new LayoutParams(0, (int) (2 * density), 1f));
            }
            addView(stepView(i < done, labels != null && i < labels.length ? labels[i] : null, density));
        }
    }

    private View stepView(boolean complete, String label, float density) {
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        View dot = new View(getContext());
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(complete ? DONE_COLOR : Color.WHITE);
        shape.setStroke((int) (2 * density), complete ? DONE_COLOR : TODO_COLOR);
        dot.setBackground(shape);
        int size = (int) (14 * density);
        item.addView(dot, new LayoutParams(size, size));
        if (label != null) {
            TextView text = new TextView(getContext());
            text.setText(label);
            text.setTextSize(11);
            text.setTextColor(complete ? DONE_COLOR : Color.DKGRAY);
            if (typeface != null) {
                text.setTypeface(typeface);
            }
            item.addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        return item;
    }
}
