/*
 * Binds five child views of a layout by resource ID to public fields and exposes its
 * CoordinatorLayout root through getRoot. inflate builds the tree from R.layout.web_layout,
 * optionally adds it to a parent and calls bind, which stops at the first absent ID and throws a
 * NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for a layout with an image, a title, a container, a divider and a web view.
 */
public final class WebLayoutBinding {
    private final CoordinatorLayout rootView;

    public final ImageView image;
    public final TextView title;
    public final RelativeLayout container;
    public final View divider;
    public final WebView webView;

    private WebLayoutBinding(CoordinatorLayout rootView, ImageView image, TextView title, RelativeLayout container, View divider, WebView webView) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
        this.container = container;
        this.divider = divider;
        this.webView = webView;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Bind views from an already inflated view
     */
    public static WebLayoutBinding bind(View view) {
        int id;

        // The image field comes from ID icon, and container and divider below come from
        // webContainer and webDivider, so field names and IDs differ here.
        id = R.id.icon;
        ImageView image = (ImageView) ViewBindings.findChildViewById(view, id);

        if (image != null) {
            // R.id.title is one app-wide constant, also used by MainLayoutBinding for labelSix;
            // each binding searches only its own view tree.
            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(view, id);

            if (title != null) {
                id = R.id.webContainer;
                RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(view, id);

                if (container != null) {
                    id = R.id.webDivider;
                    View divider = ViewBindings.findChildViewById(view, id);

                    if (divider != null) {
                        id = R.id.webView;
                        WebView webView = (WebView) ViewBindings.findChildViewById(view, id);

                        // Casting the root to CoordinatorLayout is the last step, so a root of
                        // another type fails only after all five lookups succeed.
                        if (webView != null)
                            return new WebLayoutBinding((CoordinatorLayout)view, image, title, container, divider, webView);
                    }
                }
            }
        }

        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflate the web layout
     */
    public static WebLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate the web layout and attach to parent
     */
    public static WebLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the parent must be non-null, since addView is then called on
        // it.
        View root = inflater.inflate(R.layout.web_layout, parent, false);

        if (attachToParent)
            parent.addView(root);

        return bind(root);
    }
}
