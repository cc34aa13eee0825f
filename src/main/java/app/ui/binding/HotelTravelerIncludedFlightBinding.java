/*
 * Wraps an already-inflated LinearLayout section and exposes its one required child, the price
 * TextView, as a typed final field. bind is the only way to get an instance: it looks up
 * R.id.priceText under the given view and returns the binding. If that child is absent, it throws
 * a NullPointerException naming the resource instead.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.mobile.oway.myapplication.R;

/**
 * Holds the views of the HotelTraveler.includedFlight section, each found once at bind time
 * under the bound view. There is no inflate: the section is part of its parent's layout.
 */
public final class HotelTravelerIncludedFlightBinding {
    /**
     * The same object that was passed to bind, cast to LinearLayout; getRoot hands it back
     * unchanged.
     */
    private final LinearLayout rootView;
    public final TextView priceText;

    private HotelTravelerIncludedFlightBinding(LinearLayout rootView,
                                               TextView priceText) {
        this.rootView = rootView;
        this.priceText = priceText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static HotelTravelerIncludedFlightBinding bind(View rootView) {
        // id holds the last id looked up, so a failed lookup names the missing view.
        int id;
        missingId: {
            id = R.id.priceText;
            TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }
            // The LinearLayout cast runs only after priceText is found, so a missing child is
            // reported before a wrong root type would raise ClassCastException.
            return new HotelTravelerIncludedFlightBinding((LinearLayout) rootView,
                priceText);
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
