/*
 * Gives typed access to the check box, title text, subtitle text and divider of one checkable_item
 * layout, whose root is a RelativeLayout. inflate and inflateWithParent build the tree and hand it
 * to bind. bind looks up the four children in order and either returns an instance with all of
 * them set or throws, naming the first id that was not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

public final class CheckableItemBinding {
    public final CheckBox checkBox;

    public final TextView titleText;

    public final TextView subtitleText;

    public final View divider;

    /**
     * The RelativeLayout passed to bind; getRoot returns it.
     */
    private final RelativeLayout rootLayout;

    private CheckableItemBinding(final RelativeLayout rootLayout, final CheckBox checkBox,
            final TextView titleText, final TextView subtitleText, final View divider) {
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

    public @NonNull RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is not attached
     * anywhere.
     */
    public static @NonNull CheckableItemBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    public static @NonNull CheckableItemBinding inflateWithParent(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // false keeps the returned view the item's own root; any attaching happens next, and it
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.checkable_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull CheckableItemBinding bind(@NonNull final View rootView) {
        // Looks up each required child view; a missing one breaks out with its id.
        int id;
        missingId: {
            id = R.id.checkable_check_box;
            final CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.checkable_title_text;
            final TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.checkable_subtitle_text;
            final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.checkable_divider;
            final View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // Cast after all four lookups, so a root other than a RelativeLayout throws
            // ClassCastException here and not the missing-view error.
            return new CheckableItemBinding((RelativeLayout) rootView, checkBox, titleText,
                subtitleText, divider);
        }
        // Reached only through a break; id then holds the single lookup that returned null, for
        // example checkable_divider if only the divider is absent.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
