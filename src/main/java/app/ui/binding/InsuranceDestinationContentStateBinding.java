/*
 * Wraps the already-inflated contentState section of the insurance destination screen, a
 * LinearLayout holding a title TextView and a back Button. bind finds both children in order and
 * returns the binding, or throws a NullPointerException naming the first one that is missing.
 * InsuranceDestinationBinding.bind calls this with the view it found under R.id.contentState, so
 * any failure here surfaces from that call.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.mobile.oway.myapplication.R;

/**
 * Holds the views of the InsuranceDestination.contentState section, each found once at bind time
 * under the bound view. There is no inflate: the section is part of its parent's layout.
 */
public final class InsuranceDestinationContentStateBinding {
    private final LinearLayout rootView;
    public final TextView titleText;
    public final Button backButton;

    private InsuranceDestinationContentStateBinding(LinearLayout rootView,
                                                    TextView titleText,
                                                    Button backButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.backButton = backButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static InsuranceDestinationContentStateBinding bind(View rootView) {
        // id holds the last id looked up, so a failed lookup names the missing view.
        int id;
        missingId: {
            id = R.id.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            // titleText is checked first, so if both children are missing the message names
            // titleText.
            id = R.id.backButton;
            Button backButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            // The LinearLayout cast runs only after both children are found, so a missing child is
            // reported ahead of a wrong root type.
            return new InsuranceDestinationContentStateBinding((LinearLayout) rootView,
                titleText,
                backButton);
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
