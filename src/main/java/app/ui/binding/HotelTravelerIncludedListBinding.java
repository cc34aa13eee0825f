/*
 * Wraps an already-inflated LinearLayout section and exposes its required total TextView as a
 * typed final field. bind looks up R.id.totalText under the given view and either returns a
 * complete binding or throws a NullPointerException that names the missing id. No other code path
 * creates an instance.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.mobile.oway.myapplication.R;

/**
 * Holds the views of the HotelTraveler.includedList section, each found once at bind time
 * under the bound view. There is no inflate: the section is part of its parent's layout.
 */
public final class HotelTravelerIncludedListBinding {
    private final LinearLayout rootView;
    public final TextView totalText;

    private HotelTravelerIncludedListBinding(LinearLayout rootView,
                                             TextView totalText) {
        this.rootView = rootView;
        this.totalText = totalText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static HotelTravelerIncludedListBinding bind(View rootView) {
        // id holds the last id looked up, so a failed lookup names the missing view.
        int id;
        missingId: {
            id = R.id.totalText;
            // The explicit cast throws ClassCastException if the view carrying this id is not a
            // TextView.
            TextView totalText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }
            // The root cast comes after the lookup, so a missing totalText is reported before a
            // non-LinearLayout root fails the cast.
            return new HotelTravelerIncludedListBinding((LinearLayout) rootView,
                totalText);
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
