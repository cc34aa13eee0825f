/*
 * Adds only constructors to HorizontalStepView.
 */
package mm.kso.stepviewlib;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the absent stepviewlib module (mm.kso.stepviewlib): a route drawn as steps, one dot per
 * stop (the labels are the stops' codes), as HorizontalStepView draws them.
 */
public class HorizontalRouteView extends HorizontalStepView {

    public HorizontalRouteView(Context context) {
        super(context);
    }

    public HorizontalRouteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
