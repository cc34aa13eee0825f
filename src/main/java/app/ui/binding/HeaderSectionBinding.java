/*
 * Binds a LinearLayout header section. bind finds a card, a title text, an inner LinearLayout and
 * a caption text by resource ID, in that order. The first absent view ends the search with a
 * NullPointerException naming it. When all four exist, they go to the private constructor, which
 * stores them unchanged.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.mobile.oway.myapplication.R;

/**
 * Holds the views of the HeaderSectionBinding section, each found once at bind time under the
 * bound view. There is no inflate: the section is part of its parent's layout.
 */
public final class HeaderSectionBinding {
    private final LinearLayout rootView;
    public final CardView headerCard;
    public final TextView titleText;
    /**
     * headerLayout is a separate LinearLayout found under its own ID inside the root; getRoot
     * returns the bound view instead.
     */
    public final LinearLayout headerLayout;
    public final TextView captionText;

    private HeaderSectionBinding(LinearLayout rootView,
                                 CardView headerCard,
                                 TextView titleText,
                                 LinearLayout headerLayout,
                                 TextView captionText) {
        this.rootView = rootView;
        this.headerCard = headerCard;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.captionText = captionText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be a LinearLayout. Each explicit cast throws ClassCastException if the view
     * under that ID is not of the expected type, and that surfaces before any missing ID that
     * comes later in the order.
     */
    public static HeaderSectionBinding bind(View rootView) {
        // id holds the last id looked up, so a failed lookup names the missing view.
        int id;
        missingId: {
            id = R.id.headerCard;
            CardView headerCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (headerCard == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.headerLayout;
            LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            id = R.id.captionText;
            TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }
            // The root cast sits here, after the four lookups, so an absent child is named before
            // a wrong root type is found.
            return new HeaderSectionBinding((LinearLayout) rootView,
                headerCard,
                titleText,
                headerLayout,
                captionText);
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
