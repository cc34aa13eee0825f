/*
 * Binds seven child views under an existing LinearLayout root into public final fields, so callers
 * reach them without repeated lookups. bind runs the lookups in a fixed order inside a labeled
 * block, and only a complete set reaches the private constructor. The first missing view breaks
 * out of the block to a NullPointerException that names its resource ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.mobile.oway.myapplication.R;

/**
 * Holds the views of the HotelPayment.panelSection section, each found once at bind time under the
 * bound view. There is no inflate: the section is part of its parent's layout.
 */
public final class HotelPaymentPanelSectionBinding {
    /**
     * Returned by getRoot. It is the same object passed to bind, cast to LinearLayout.
     */
    private final LinearLayout rootView;
    public final CardView cardView;
    public final TextView stateText;
    /**
     * Looked up without a cast, so a view of any type with this ID is accepted. The TextView and
     * CardView fields instead throw ClassCastException when the view has a different type.
     */
    public final View stateBackground;
    public final TextView stateValueText;
    public final TextView stateTitle;
    public final TextView stateLabel;
    public final TextView stateValue;

    /**
     * Private, so bind is the only way to build one, and bind passes only views that passed their
     * null checks.
     */
    private HotelPaymentPanelSectionBinding(LinearLayout rootView,
                                            CardView cardView,
                                            TextView stateText,
                                            View stateBackground,
                                            TextView stateValueText,
                                            TextView stateTitle,
                                            TextView stateLabel,
                                            TextView stateValue) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.stateText = stateText;
        this.stateBackground = stateBackground;
        this.stateValueText = stateValueText;
        this.stateTitle = stateTitle;
        this.stateLabel = stateLabel;
        this.stateValue = stateValue;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static HotelPaymentPanelSectionBinding bind(View rootView) {
        // id holds the last id looked up, so a failed lookup names the missing view.
        int id;
        // On success the return leaves the method, so control never runs off the end of this block
        // normally. Every break lands on the throw below.
        missingId: {
            id = R.id.cardView;
            CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }
            id = R.id.stateText;
            TextView stateText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (stateText == null) {
                break missingId;
            }
            id = R.id.stateBackground;
            View stateBackground = ViewBindings.findChildViewById(rootView, id);
            if (stateBackground == null) {
                break missingId;
            }
            id = R.id.stateValueText;
            TextView stateValueText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (stateValueText == null) {
                break missingId;
            }
            id = R.id.stateTitle;
            TextView stateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (stateTitle == null) {
                break missingId;
            }
            id = R.id.stateLabel;
            TextView stateLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (stateLabel == null) {
                break missingId;
            }
            id = R.id.stateValue;
            TextView stateValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (stateValue == null) {
                break missingId;
            }
            // The root is cast only here, after all seven lookups. A root that is not a
            // LinearLayout therefore throws ClassCastException rather than the missing-view
            // exception.
            return new HotelPaymentPanelSectionBinding((LinearLayout) rootView,
                cardView,
                stateText,
                stateBackground,
                stateValueText,
                stateTitle,
                stateLabel,
                stateValue);
        }
        // For example, if cardView and stateText are found but stateBackground is not, id still
        // holds R.id.stateBackground, and its full resource name goes into the message.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
