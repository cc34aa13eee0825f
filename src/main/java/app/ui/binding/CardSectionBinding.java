/*
 * Finds the title text and close button under a section root and keeps them with the root in final
 * fields. bind checks titleText first and closeButton second, and throws a NullPointerException
 * naming the first one missing, so a returned binding has no null views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.mobile.oway.myapplication.R;

/**
 * Holds the views of the CardSectionBinding section, each found once at bind time under the
 * bound view. There is no inflate: the section is part of its parent's layout.
 */
public final class CardSectionBinding {
    private final LinearLayout rootView;
    public final TextView titleText;
    public final Button closeButton;

    private CardSectionBinding(LinearLayout rootView,
                               TextView titleText,
                               Button closeButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.closeButton = closeButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root must be a LinearLayout; any other type throws ClassCastException at the final cast,
     * after both lookups succeed.
     */
    public static CardSectionBinding bind(View rootView) {
        // id holds the last id looked up, so a failed lookup names the missing view.
        int id;
        missingId: {
            id = R.id.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.closeButton;
            Button closeButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            return new CardSectionBinding((LinearLayout) rootView,
                titleText,
                closeButton);
        }
        // If both views are missing, the break happens at the first lookup, so the message names
        // titleText; getResourceName throws if the id is unknown.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
