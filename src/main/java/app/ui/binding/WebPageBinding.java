/*
 * Wraps the views of the web_page layout in one holder object whose final fields give direct
 * access to its icon, title, content container and WebView. The two inflate methods create the
 * view tree and pass it to bind. bind finds each child by id and either builds the holder or
 * throws an exception naming the first missing id. getRoot returns the outer RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.oway.myapplication.R;

import androidx.viewbinding.ViewBindings;

public final class WebPageBinding {
    private final RelativeLayout root;

    public final ImageView iconImage;

    public final TextView titleText;

    public final RelativeLayout contentLayout;

    public final WebView webView;

    private WebPageBinding(RelativeLayout root, ImageView iconImage,
            TextView titleText, RelativeLayout contentLayout,
            WebView webView) {
        this.root = root;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.webView = webView;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the inflater cannot turn the root element's layout attributes into
     * LayoutParams; the caller must set them when adding the view.
     */
    public static WebPageBinding inflate(LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    public static WebPageBinding inflateInto(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // False keeps the inflater from attaching; addView below does that on request, so
        // attachToRoot true needs a non-null root.
        View root2 = inflater.inflate(R.layout.web_page, root, false);
        if (attachToRoot) {
            root.addView(root2);
        }
        return bind(root2);
    }

    public static WebPageBinding bind(View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // Any failed lookup breaks out with id still set to the id just tried; only the return
        // leaves the block normally.
        missingId: {
            id = R.id.left_icon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.row2;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.layout001;
            RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a RelativeLayout; all four
            // children have been found by this point.
            return new WebPageBinding((RelativeLayout) rootView, iconImage, titleText, contentLayout, webView);
        }
        // Example: with left_icon and row2 present but layout001 absent, id holds R.id.layout001,
        // and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
