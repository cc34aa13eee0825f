/*
 * Wraps a screen layout whose children include a title, a container, an icon, a logo, a toolbar, a
 * panel and a WebView, exposing each as a typed field. The inflate overloads build the tree from
 * R.layout.web_screen and route it through bind, which looks up all seven children in a fixed
 * order and throws on the first one absent. As a result, a binding that is returned has every
 * field non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

/** View binding for a screen with a toolbar and a WebView. */
public final class WebScreenBinding {

    private final RelativeLayout rootView;
    public final TextView title;
    public final RelativeLayout container;
    public final ImageView icon;
    public final ImageView logo;
    public final Toolbar toolbar;
    public final LinearLayout panel;
    public final WebView webView;

    private WebScreenBinding(RelativeLayout rootView, TextView title, RelativeLayout container, ImageView icon, ImageView logo, Toolbar toolbar, LinearLayout panel, WebView webView) {
        this.rootView = rootView;
        this.title = title;
        this.container = container;
        this.icon = icon;
        this.logo = logo;
        this.toolbar = toolbar;
        this.panel = panel;
        this.webView = webView;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run title, container, icon, logo, toolbar, panel, then webView. Making another child
     * required means adding a lookup here, a constructor parameter and a field.
     */
    public static WebScreenBinding bind(View rootView) {
        int id;
        // id keeps the last looked-up id so a missing view can be reported below
        missing: {
            id = R.id.webTitle;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) break missing;
            id = R.id.webContainer;
            RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) break missing;
            id = R.id.webIcon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) break missing;
            id = R.id.webLogo;
            ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (logo == null) break missing;
            id = R.id.webToolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missing;
            id = R.id.webPanel;
            LinearLayout panel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (panel == null) break missing;
            id = R.id.webView;
            WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (webView == null) break missing;
            // The root is cast to RelativeLayout only after all seven lookups succeed, so a layout
            // whose root has another type fails here with ClassCastException.
            return new WebScreenBinding((RelativeLayout) rootView, title, container, icon, logo, toolbar, panel, webView);
        }
        // If webLogo is absent, the labeled block is left with id equal to R.id.webLogo. The
        // toolbar, panel and webView are never searched, and the message carries the logo's
        // resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static WebScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WebScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout parameters during inflation. The root is
        // added afterwards by addView, which needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.web_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
