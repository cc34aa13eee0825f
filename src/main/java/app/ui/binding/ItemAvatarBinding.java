/*
 * Binds the item_avatar layout, whose root is a LinearLayout, to typed fields for its icon, title,
 * subtitle and footer views. inflate builds the view tree and then calls bind, which resolves each
 * id in turn and throws a NullPointerException naming the first one that is absent. The
 * one-argument inflate delegates with no parent and no attachment.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

public final class ItemAvatarBinding {
    private final LinearLayout root;
    public final ImageView iconView;
    public final LinearLayout containerLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final RelativeLayout footerLayout;
    private ItemAvatarBinding(LinearLayout root, ImageView iconView, LinearLayout containerLayout, TextView titleView, TextView subtitleView, RelativeLayout footerLayout) {
        this.root = root;
        this.iconView = iconView;
        this.containerLayout = containerLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerLayout = footerLayout;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Each lookup searches beneath rootView, so the root view's own id is never matched by these
     * calls.
     */
    public static ItemAvatarBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.icon;
            ImageView iconView = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (iconView != null) {
                // containerLayout is the root itself, not a child, so it and root refer to the
                // same object; the cast runs only after icon is found.
                LinearLayout containerLayout = (LinearLayout)rootView;
                id = R.id.avatar_title;
                TextView titleView = (TextView)ViewBindings.findChildViewById(rootView, id);
                if (titleView != null) {
                    id = R.id.avatar_subtitle;
                    TextView subtitleView = (TextView)ViewBindings.findChildViewById(rootView, id);
                    if (subtitleView != null) {
                        id = R.id.avatar_footer;
                        RelativeLayout footerLayout = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                        if (footerLayout != null) {
                            return new ItemAvatarBinding((LinearLayout)rootView, iconView, containerLayout, titleView, subtitleView, footerLayout);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ItemAvatarBinding inflate(LayoutInflater inflater) {
        return ItemAvatarBinding.inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater with attachment off, which lets it supply layout
     * parameters, and the root is added by hand afterwards. Passing attachToParent true with a
     * null parent fails at addView.
     */
    public static ItemAvatarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_avatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ItemAvatarBinding.bind(root);
    }
}
