/*
 * Scales dp by the display density of the context's resources and rounds to whole pixels; for
 * example, 8 dp at density 2.5 gives 20 px.
 */
package app.ui;

import android.content.Context;
import android.util.TypedValue;

/**
 * Converts density-independent pixels to pixels for the page indicators.
 */
public final class DimensionUtil {

    private DimensionUtil() {
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
