/*
 * Wraps a row layout holding one image and two text views so callers get typed fields instead of
 * repeated id lookups. Both inflate overloads build the tree from R.layout.image_text_item and
 * pass its root to bind, the only place an instance is created. bind resolves the image, title and
 * subtitle in that order and throws on the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

/** View binding for a row with an image and two texts. */
public final class ImageTextItemBinding {

    private final RelativeLayout rootView;
    public final ImageView image;
    public final TextView title;
    public final TextView subtitle;

    private ImageTextItemBinding(RelativeLayout rootView, ImageView image, TextView title, TextView subtitle) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * The root itself must be a RelativeLayout, but the cast runs only after all three children
     * are found, so a wrong root type surfaces as a ClassCastException rather than the
     * missing-view error.
     */
    public static ImageTextItemBinding bind(View rootView) {
        int id;
        // id keeps the last looked-up id so a missing view can be reported below
        missing: {
            id = R.id.itemImage;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) break missing;
            id = R.id.itemTitle;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) break missing;
            id = R.id.itemSubtitle;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) break missing;
            return new ImageTextItemBinding((RelativeLayout) rootView, image, title, subtitle);
        }
        // Only the first absent child is reported: if itemTitle is missing, id still holds
        // R.id.itemTitle, the subtitle is never searched, and the message names the title's
        // resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ImageTextItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImageTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflation from attaching while parent can still supply layout
        // parameters, so a null parent with attachToParent true fails later in addView.
        View root = inflater.inflate(R.layout.image_text_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
