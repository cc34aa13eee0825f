/*
 * Binds a LinearLayout and five required views below it: one untyped View and four TextViews. bind
 * looks them up in a fixed order and leaves the labeled block at the first id that is not found,
 * throwing an exception that names it. Otherwise it passes all five views to the private
 * constructor. The fields are then read directly and never change.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.mobile.oway.myapplication.R;

/**
 * Holds the views of the FlightPayment.layoutBottomBar section, each found once at bind time
 * under the bound view. There is no inflate: the section is part of its parent's layout.
 */
public final class FlightPaymentLayoutBottomBarBinding {
    private final LinearLayout rootView;
    /**
     * Typed as plain View, so bind does no cast for it and accepts whatever view class carries
     * this id.
     */
    public final View layoutSubmit;
    public final TextView txtSubmit;
    public final TextView txtBottomLabel;
    public final TextView txtBottomNote;
    public final TextView txtBottomAmount;

    private FlightPaymentLayoutBottomBarBinding(LinearLayout rootView,
                                                View layoutSubmit,
                                                TextView txtSubmit,
                                                TextView txtBottomLabel,
                                                TextView txtBottomNote,
                                                TextView txtBottomAmount) {
        this.rootView = rootView;
        this.layoutSubmit = layoutSubmit;
        this.txtSubmit = txtSubmit;
        this.txtBottomLabel = txtBottomLabel;
        this.txtBottomNote = txtBottomNote;
        this.txtBottomAmount = txtBottomAmount;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FlightPaymentLayoutBottomBarBinding bind(View rootView) {
        // id holds the last id looked up, so a failed lookup names the missing view.
        int id;
        missingId: {
            id = R.id.layoutSubmit;
            // There is no cast here, so the only way this step fails is a null result.
            View layoutSubmit = ViewBindings.findChildViewById(rootView, id);
            if (layoutSubmit == null) {
                break missingId;
            }
            id = R.id.txtSubmit;
            // From here on, a view with the right id but a type other than TextView makes bind
            // throw ClassCastException instead of the missing-view exception.
            TextView txtSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtSubmit == null) {
                break missingId;
            }
            id = R.id.txtBottomLabel;
            TextView txtBottomLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtBottomLabel == null) {
                break missingId;
            }
            id = R.id.txtBottomNote;
            TextView txtBottomNote = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtBottomNote == null) {
                break missingId;
            }
            id = R.id.txtBottomAmount;
            TextView txtBottomAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtBottomAmount == null) {
                break missingId;
            }
            // The root is cast only after all five lookups succeed; a root that is not a
            // LinearLayout fails here with ClassCastException.
            return new FlightPaymentLayoutBottomBarBinding((LinearLayout) rootView,
                layoutSubmit,
                txtSubmit,
                txtBottomLabel,
                txtBottomNote,
                txtBottomAmount);
        }
        // Reached only through a break, so the exception names the first of the five ids, in
        // lookup order, that was not found.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
