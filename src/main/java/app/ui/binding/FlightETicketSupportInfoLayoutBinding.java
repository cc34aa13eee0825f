/*
 * Looks up four required TextViews under a given view by resource id. When all four exist, it
 * wraps them together with that view, cast to LinearLayout. The first missing one stops binding
 * and throws an exception that names its id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.mobile.oway.myapplication.R;

/**
 * Holds the views of the FlightETicket.supportInfoLayout section, each found once at bind time
 * under the bound view. There is no inflate: the section is part of its parent's layout.
 */
public final class FlightETicketSupportInfoLayoutBinding {
    /**
     * This is the view passed to bind. The four TextViews below are found among its descendants
     * and are never the root itself.
     */
    private final LinearLayout rootView;
    public final TextView headingText;
    public final TextView hintText;
    public final TextView labelText;
    public final TextView valueText;

    private FlightETicketSupportInfoLayoutBinding(LinearLayout rootView,
                                                  TextView headingText,
                                                  TextView hintText,
                                                  TextView labelText,
                                                  TextView valueText) {
        this.rootView = rootView;
        this.headingText = headingText;
        this.hintText = hintText;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in the order heading, hint, label, value. If hintText and valueText are both
     * missing, the error names hintText's id, because the labeled block is left at the first null.
     * A found view of another class makes the TextView cast throw ClassCastException.
     */
    public static FlightETicketSupportInfoLayoutBinding bind(View rootView) {
        // id holds the last id looked up, so a failed lookup names the missing view.
        int id;
        missingId: {
            id = R.id.headingText;
            TextView headingText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headingText == null) {
                break missingId;
            }
            id = R.id.hintText;
            TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }
            id = R.id.labelText;
            TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            id = R.id.valueText;
            TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }
            // The root cast runs only after all four lookups succeed. A root that is not a
            // LinearLayout therefore throws ClassCastException here instead of the missing-view
            // error.
            return new FlightETicketSupportInfoLayoutBinding((LinearLayout) rootView,
                headingText,
                hintText,
                labelText,
                valueText);
        }
        // Reached only through a break. getResourceName turns the int id into its full resource
        // name for the message.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
