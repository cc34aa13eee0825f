/*
 * Binds the amenity_row layout to typed fields. inflate builds the view tree, attaches it to the
 * parent only when asked, then hands the root to bind. bind looks up each required child by id and
 * either returns a binding holding them all or throws, naming the first id it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.mobile.oway.myapplication.R;

/**
 * Holds the views of the amenity_row layout, each found once at bind time. Every field is
 * non-null, because bind returns only after every lookup succeeds.
 */
public final class AmenityRowBinding {
    private final LinearLayout rootView;
    public final TextView title;
    public final ImageView icon;

    private AmenityRowBinding(LinearLayout rootView,
                              TextView title,
                              ImageView icon) {
        this.rootView = rootView;
        this.title = title;
        this.icon = icon;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static AmenityRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AmenityRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false still lets the inflater derive layout params from it,
        // while addView below leaves the caller to decide on attaching; attachToParent true with a
        // null parent throws at addView.
        View root = inflater.inflate(R.layout.amenity_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AmenityRowBinding bind(View rootView) {
        // id holds the last id looked up, so a failed lookup names the missing view.
        int id;
        // Each failed lookup breaks out of this labeled block to the shared error path below;
        // success returns inside it, so code after the block runs only after a break.
        missingId: {
            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so the layout's top element must be one, or this
            // throws ClassCastException.
            return new AmenityRowBinding((LinearLayout) rootView,
                title,
                icon);
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
