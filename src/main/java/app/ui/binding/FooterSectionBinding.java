/*
 * Binds a LinearLayout footer that holds a converted-amount text, a price toggle Button and two
 * further views under pay-now IDs. bind looks up the four children in order, stops at the first
 * absent one and throws a NullPointerException naming its resource. Otherwise it passes them to
 * the private constructor, which only stores them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.mobile.oway.myapplication.R;

/**
 * Holds the views of the FooterSectionBinding section, each found once at bind time under the
 * bound view. There is no inflate: the section is part of its parent's layout.
 */
public final class FooterSectionBinding {
    private final LinearLayout rootView;
    public final TextView convertedAmountText;
    public final Button priceToggleButton;
    /**
     * The two pay-now views are held as plain View, so bind accepts any view type under those IDs.
     */
    public final View payNowButton1;
    public final View payNowButton2;

    private FooterSectionBinding(LinearLayout rootView,
                                 TextView convertedAmountText,
                                 Button priceToggleButton,
                                 View payNowButton1,
                                 View payNowButton2) {
        this.rootView = rootView;
        this.convertedAmountText = convertedAmountText;
        this.priceToggleButton = priceToggleButton;
        this.payNowButton1 = payNowButton1;
        this.payNowButton2 = payNowButton2;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be a LinearLayout that contains all four IDs. A view under convertedAmountText
     * or priceToggleButton that is not a TextView or Button raises ClassCastException from the
     * explicit cast.
     */
    public static FooterSectionBinding bind(View rootView) {
        // id holds the last id looked up, so a failed lookup names the missing view.
        int id;
        missingId: {
            id = R.id.convertedAmountText;
            TextView convertedAmountText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (convertedAmountText == null) {
                break missingId;
            }
            id = R.id.priceToggleButton;
            Button priceToggleButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (priceToggleButton == null) {
                break missingId;
            }
            id = R.id.payNowButton1;
            View payNowButton1 = ViewBindings.findChildViewById(rootView, id);
            if (payNowButton1 == null) {
                break missingId;
            }
            id = R.id.payNowButton2;
            View payNowButton2 = ViewBindings.findChildViewById(rootView, id);
            if (payNowButton2 == null) {
                break missingId;
            }
            // The root cast runs only after all four lookups succeed, so a missing child is
            // reported first.
            return new FooterSectionBinding((LinearLayout) rootView,
                convertedAmountText,
                priceToggleButton,
                payNowButton1,
                payNowButton2);
        }
        // Reached only through a break, when id still holds the ID whose lookup returned null.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
