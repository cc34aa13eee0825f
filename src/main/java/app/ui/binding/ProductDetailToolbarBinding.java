/*
 * Gives typed access to a toolbar section that is already part of an inflated layout. bind looks
 * up a title TextView and two Buttons by id beneath the given view. Only if all three are found
 * does it build a holder whose getRoot returns that same view cast to LinearLayout. The first
 * missing id stops the lookups and is reported by its resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.mobile.oway.myapplication.R;

/**
 * Holds the views of the ProductDetail.toolbar section, each found once at bind time under the
 * bound view. There is no inflate: the section is part of its parent's layout.
 */
public final class ProductDetailToolbarBinding {
    /**
     * The same object as the view passed to bind, kept private so callers reach it only through
     * getRoot.
     */
    private final LinearLayout rootView;
    public final TextView toolbarTitle;
    public final Button backButton;
    public final Button callButton;

    private ProductDetailToolbarBinding(LinearLayout rootView,
                                        TextView toolbarTitle,
                                        Button backButton,
                                        Button callButton) {
        this.rootView = rootView;
        this.toolbarTitle = toolbarTitle;
        this.backButton = backButton;
        this.callButton = callButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ProductDetailToolbarBinding bind(View rootView) {
        // id holds the last id looked up, so a failed lookup names the missing view.
        int id;
        // A break out of this labelled block is the only failure path, and reaching the return
        // inside it means all three views were found. Lookups stop at the first null, so with both
        // buttons missing only backButton is named.
        missingId: {
            id = R.id.toolbarTitle;
            TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }
            id = R.id.backButton;
            Button backButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.callButton;
            Button callButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (callButton == null) {
                break missingId;
            }
            return new ProductDetailToolbarBinding((LinearLayout) rootView,
                toolbarTitle,
                backButton,
                callButton);
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
