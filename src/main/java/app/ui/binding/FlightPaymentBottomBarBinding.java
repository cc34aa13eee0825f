/*
 * Wraps a LinearLayout that has one required TextView below it: bind looks the TextView up by id,
 * then either returns a binding holding both views or, when the lookup finds nothing, throws an
 * exception that names the id's resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.mobile.oway.myapplication.R;

/**
 * Holds the views of the FlightPayment.bottomBar section, each found once at bind time
 * under the bound view. There is no inflate: the section is part of its parent's layout.
 */
public final class FlightPaymentBottomBarBinding {
    private final LinearLayout rootView;
    public final TextView totalPriceText;

    private FlightPaymentBottomBarBinding(LinearLayout rootView,
                                          TextView totalPriceText) {
        this.rootView = rootView;
        this.totalPriceText = totalPriceText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FlightPaymentBottomBarBinding bind(View rootView) {
        // id holds the last id looked up, so a failed lookup names the missing view.
        int id;
        missingId: {
            id = R.id.totalPriceText;
            TextView totalPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (totalPriceText == null) {
                break missingId;
            }
            // The root is cast only after the lookup succeeds, so a root that is not a
            // LinearLayout fails here with ClassCastException rather than with the missing-view
            // message.
            return new FlightPaymentBottomBarBinding((LinearLayout) rootView,
                totalPriceText);
        }
        // Reached only through the break above.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
