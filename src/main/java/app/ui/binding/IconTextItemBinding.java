/*
 * Wraps an inflated icon-and-text row, holding its root LinearLayout plus the image and text
 * children so callers skip repeated lookups. Callers either hand an existing view to bind or use
 * the inflate methods, which inflate the row layout and then route through bind. bind fails fast
 * with a NullPointerException naming the first required ID it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.mobile.oway.myapplication.R;

public final class IconTextItemBinding {

    private final LinearLayout rootView;

    public final ImageView iconView;

    public final TextView labelView;

    private IconTextItemBinding(final LinearLayout rootView,
            final ImageView iconView,
            final TextView labelView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.labelView = labelView;
    }

    /**
     * The root must be a LinearLayout, but the cast runs only after both children are found. A
     * missing child is therefore reported before a wrong root type would throw ClassCastException.
     */
    public static IconTextItemBinding bind(final View rootView) {
        final ImageView iconView = ViewBindings.findChildViewById(rootView, R.id.itemIcon);
        if (iconView == null) {
            throw missingViewId(rootView, R.id.itemIcon);
        }

        final TextView labelView = ViewBindings.findChildViewById(rootView, R.id.itemText);
        if (labelView == null) {
            throw missingViewId(rootView, R.id.itemText);
        }

        return new IconTextItemBinding((LinearLayout) rootView, iconView, labelView);
    }

    public static IconTextItemBinding inflate(final LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    public static IconTextItemBinding inflateAndAttach(final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent) {
        // The parent is passed with attach false, so it only supplies layout params for the root;
        // the explicit addView below does any attaching, so attachToParent true needs a non-null
        // parent.
        final View rootView = inflater.inflate(R.layout.icon_text_item, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    private static NullPointerException missingViewId(final View rootView, final int id) {
        final String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
