/*
 * Wraps a toolbar view tree that has already been inflated: bind looks up three image buttons, a
 * title text and a container layout under the given root. It then stores them together with the
 * root cast to RelativeLayout. If any child is missing, bind throws instead, naming the first id
 * it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

public final class ToolbarBinding {
    public final ImageButton firstButton;

    public final ImageButton secondButton;

    public final TextView titleText;

    public final ImageButton thirdButton;

    /**
     * A child RelativeLayout found by id, separate from the root that bind casts and stores in
     * rootLayout.
     */
    public final RelativeLayout containerLayout;

    private final RelativeLayout rootLayout;

    private ToolbarBinding(final RelativeLayout rootLayout, final ImageButton firstButton,
            final ImageButton secondButton, final TextView titleText,
            final ImageButton thirdButton, final RelativeLayout containerLayout) {
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.titleText = titleText;
        this.thirdButton = thirdButton;
        this.containerLayout = containerLayout;
    }

    /**
     * Returns only when all five children are present; the first lookup that returns null skips to
     * the throw below with id still set to that lookup.
     */
    public static @NonNull ToolbarBinding bind(@NonNull final View rootView) {
        // Looks up each required child view; a missing one breaks out with its id.
        int id;
        missingId: {
            id = R.id.toolbar_first_button;
            // A view of another class under this id fails at this assignment with
            // ClassCastException, because the generic result is cast to ImageButton.
            final ImageButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.toolbar_second_button;
            final ImageButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.toolbar_title_text;
            final TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.toolbar_third_button;
            final ImageButton thirdButton = ViewBindings.findChildViewById(rootView, id);
            if (thirdButton == null) {
                break missingId;
            }

            id = R.id.toolbar_container_layout;
            final RelativeLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            // The root is cast last, so a root that is not a RelativeLayout surfaces as
            // ClassCastException only once every child has been found.
            return new ToolbarBinding((RelativeLayout) rootView, firstButton, secondButton,
                titleText, thirdButton, containerLayout);
        }
        // getResourceName turns the failed id into package:type/entry form, for example a name
        // ending in id/toolbar_title_text when the title is absent.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
