/*
 * Binds the linear_item layout, a LinearLayout root holding an icon, a footer layout, a divider
 * and a label, to typed fields. inflate creates the tree and passes it to bind, which checks each
 * required child in order and throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

public final class LinearItemBinding {
    private final LinearLayout root;
    public final LinearLayout contentLayout;
    public final ImageView iconView;
    public final LinearLayout footerLayout;
    public final View dividerView;
    public final TextView labelView;
    private LinearItemBinding(LinearLayout root, LinearLayout contentLayout, ImageView iconView, LinearLayout footerLayout, View dividerView, TextView labelView) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.footerLayout = footerLayout;
        this.dividerView = dividerView;
        this.labelView = labelView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static LinearItemBinding bind(View rootView) {
        int id;
        missingId: {
            // The root is cast before any lookup, so a root of another class fails with
            // ClassCastException before any id is checked. The same object then serves as both
            // root and contentLayout.
            LinearLayout contentLayout = (LinearLayout)rootView;
            id = R.id.icon;
            ImageView iconView = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (iconView != null) {
                id = R.id.linear_footer;
                LinearLayout footerLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                if (footerLayout != null) {
                    id = R.id.linear_divider;
                    // dividerView is kept as a plain View with no cast, so any view class at
                    // linear_divider is accepted.
                    View dividerView = ViewBindings.findChildViewById(rootView, id);
                    if (dividerView != null) {
                        id = R.id.linear_label;
                        TextView labelView = (TextView)ViewBindings.findChildViewById(rootView, id);
                        if (labelView != null) {
                            return new LinearItemBinding(contentLayout, contentLayout, iconView, footerLayout, dividerView, labelView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Only the three-argument form exists here. When attachToParent is true the parent must be
     * non-null, because addView is called on it directly.
     */
    public static LinearItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.linear_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return LinearItemBinding.bind(root);
    }
}
