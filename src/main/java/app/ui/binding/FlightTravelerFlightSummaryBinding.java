/*
 * Binds a LinearLayout section that shows two parallel sets of views, an outward set and a return
 * set, each made of a card, a label, a value, a divider and a title. bind looks up the ten
 * children by resource ID in a fixed order inside a labeled block. It breaks out at the first one
 * that is absent and throws a NullPointerException naming it. Once every lookup succeeds, bind
 * passes the views to the private constructor, which only stores them, and getRoot hands back the
 * view that was bound.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.mobile.oway.myapplication.R;

/**
 * Holds the views of the FlightTraveler.flightSummaryBinding section, each found once at bind time
 * under the bound view. There is no inflate: the section is part of its parent's layout.
 */
public final class FlightTravelerFlightSummaryBinding {
    /**
     * The view handed to bind, stored after its cast to LinearLayout; getRoot is its only reader.
     */
    private final LinearLayout rootView;
    /**
     * Each public field below is a descendant of rootView found under its own ID, and bind never
     * builds an instance while any of them is null.
     */
    public final CardView outwardCardView;
    public final CardView returnCardView;
    public final TextView outwardLabelText;
    public final TextView returnLabelText;
    public final TextView outwardValueText;
    public final TextView returnValueText;
    public final View outwardDivider;
    public final View returnDivider;
    public final TextView outwardTitleText;
    public final TextView returnTitleText;

    /**
     * Private so that bind is the only caller. Several parameters share the type TextView or
     * CardView, so the argument order in bind must match this list position by position.
     */
    private FlightTravelerFlightSummaryBinding(LinearLayout rootView,
                                               CardView outwardCardView,
                                               CardView returnCardView,
                                               TextView outwardLabelText,
                                               TextView returnLabelText,
                                               TextView outwardValueText,
                                               TextView returnValueText,
                                               View outwardDivider,
                                               View returnDivider,
                                               TextView outwardTitleText,
                                               TextView returnTitleText) {
        this.rootView = rootView;
        this.outwardCardView = outwardCardView;
        this.returnCardView = returnCardView;
        this.outwardLabelText = outwardLabelText;
        this.returnLabelText = returnLabelText;
        this.outwardValueText = outwardValueText;
        this.returnValueText = returnValueText;
        this.outwardDivider = outwardDivider;
        this.returnDivider = returnDivider;
        this.outwardTitleText = outwardTitleText;
        this.returnTitleText = returnTitleText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be a LinearLayout and must contain every ID below. Each explicit cast throws
     * ClassCastException if the view found under that ID has another type, and that happens before
     * any later ID in the order is checked.
     */
    public static FlightTravelerFlightSummaryBinding bind(View rootView) {
        // id holds the last id looked up, so a failed lookup names the missing view.
        int id;
        // Every failed check breaks out of this block and skips the return, so the code after the
        // block runs only for a missing view.
        missingId: {
            id = R.id.outwardCardView;
            CardView outwardCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (outwardCardView == null) {
                break missingId;
            }
            id = R.id.returnCardView;
            CardView returnCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (returnCardView == null) {
                break missingId;
            }
            id = R.id.outwardLabelText;
            TextView outwardLabelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (outwardLabelText == null) {
                break missingId;
            }
            id = R.id.returnLabelText;
            TextView returnLabelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (returnLabelText == null) {
                break missingId;
            }
            id = R.id.outwardValueText;
            TextView outwardValueText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (outwardValueText == null) {
                break missingId;
            }
            id = R.id.returnValueText;
            TextView returnValueText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (returnValueText == null) {
                break missingId;
            }
            id = R.id.outwardDivider;
            // The dividers are kept as plain View with no cast, so any view type under these IDs
            // is accepted and only absence fails.
            View outwardDivider = ViewBindings.findChildViewById(rootView, id);
            if (outwardDivider == null) {
                break missingId;
            }
            id = R.id.returnDivider;
            View returnDivider = ViewBindings.findChildViewById(rootView, id);
            if (returnDivider == null) {
                break missingId;
            }
            id = R.id.outwardTitleText;
            TextView outwardTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (outwardTitleText == null) {
                break missingId;
            }
            id = R.id.returnTitleText;
            TextView returnTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (returnTitleText == null) {
                break missingId;
            }
            // rootView is cast only here, after all ten lookups, so a missing child is reported
            // before a wrong root type can raise ClassCastException.
            return new FlightTravelerFlightSummaryBinding((LinearLayout) rootView,
                outwardCardView,
                returnCardView,
                outwardLabelText,
                returnLabelText,
                outwardValueText,
                returnValueText,
                outwardDivider,
                returnDivider,
                outwardTitleText,
                returnTitleText);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so the message
        // names the layout entry rather than a raw number.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
