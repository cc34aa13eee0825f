/*
 * Wraps an inflated day cell view in typed references. bind looks up three children by id, in the
 * order day text, round background and continuous background. It returns a binding holding them
 * and the root only when all three are found, and getRoot hands back that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.mobile.oway.myapplication.R;

/**
 * Holds the views of the day_cell layout, each found once at bind time. Every field is
 * non-null, because bind returns only after every lookup succeeds.
 */
public final class DayCellBinding {
    private final FrameLayout rootView;
    public final TextView exFourDayText;
    public final View exFourRoundBackgroundView;
    public final View exFourContinuousBackgroundView;

    private DayCellBinding(FrameLayout rootView,
                           TextView exFourDayText,
                           View exFourRoundBackgroundView,
                           View exFourContinuousBackgroundView) {
        this.rootView = rootView;
        this.exFourDayText = exFourDayText;
        this.exFourRoundBackgroundView = exFourRoundBackgroundView;
        this.exFourContinuousBackgroundView = exFourContinuousBackgroundView;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static DayCellBinding bind(View rootView) {
        // id holds the last id looked up, so a failed lookup names the missing view.
        int id;
        // Each null lookup breaks out of this labelled block and skips the return, so control
        // reaches the throw only when a view is missing.
        missingId: {
            id = R.id.exFourDayText;
            TextView exFourDayText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (exFourDayText == null) {
                break missingId;
            }
            id = R.id.exFourRoundBackgroundView;
            View exFourRoundBackgroundView = ViewBindings.findChildViewById(rootView, id);
            if (exFourRoundBackgroundView == null) {
                break missingId;
            }
            id = R.id.exFourContinuousBackgroundView;
            View exFourContinuousBackgroundView = ViewBindings.findChildViewById(rootView, id);
            if (exFourContinuousBackgroundView == null) {
                break missingId;
            }
            // The root is cast only after all three children are found, so a root that is not a
            // FrameLayout raises ClassCastException rather than the missing-view exception.
            return new DayCellBinding((FrameLayout) rootView,
                exFourDayText,
                exFourRoundBackgroundView,
                exFourContinuousBackgroundView);
        }
        // For example, if exFourRoundBackgroundView is missing, id still holds its id here and the
        // message names it, while exFourContinuousBackgroundView is never searched.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
