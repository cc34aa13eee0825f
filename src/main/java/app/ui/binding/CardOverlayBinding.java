/*
 * Wraps the views of the card_overlay layout in one holder object whose final fields give direct
 * access to its header, icon, caption and divider views. inflate builds the view tree and passes
 * it to bind, which finds each child by id. bind either returns a filled holder or throws an
 * exception that names the first id it could not find. getRoot returns the outer RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mobile.oway.myapplication.utils.CustomTextView;

import com.mobile.oway.myapplication.R;

import androidx.viewbinding.ViewBindings;

public final class CardOverlayBinding {
    /**
     * The view given to bind, cast to RelativeLayout; the four public fields are descendants of it
     * found by id.
     */
    private final RelativeLayout root;

    public final RelativeLayout headerLayout;

    public final ImageView iconImage;

    public final CustomTextView captionText;

    public final View dividerView;

    private CardOverlayBinding(RelativeLayout root,
            RelativeLayout headerLayout, ImageView iconImage,
            CustomTextView captionText, View dividerView) {
        this.root = root;
        this.headerLayout = headerLayout;
        this.iconImage = iconImage;
        this.captionText = captionText;
        this.dividerView = dividerView;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    public static CardOverlayBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Passing false stops the inflater from attaching the new view, though a non-null parent
        // still supplies its layout params; attaching is left to addView below, so attachToRoot
        // true needs a non-null root.
        View root2 = inflater.inflate(R.layout.card_overlay, root, false);
        if (attachToRoot) {
            root.addView(root2);
        }
        return bind(root2);
    }

    public static CardOverlayBinding bind(View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // Each failed lookup leaves this labeled block with id still holding the id just tried;
        // the block ends normally only through the return.
        missingId: {
            id = R.id.item_header;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.left_icon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.row2;
            CustomTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.view3;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
            return new CardOverlayBinding((RelativeLayout) rootView, headerLayout, iconImage,
                    captionText, dividerView);
        }
        // Example: if item_header and left_icon are found but row2 is absent, id holds R.id.row2,
        // so its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
