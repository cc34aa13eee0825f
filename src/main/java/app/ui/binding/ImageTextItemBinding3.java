/*
 * Wraps an already-inflated RelativeLayout item and resolves eight of its descendant views into
 * public final fields in one step. The constructor is private, so the static bind method is the
 * only way to build an instance. bind looks up each id in a fixed order beneath the given root,
 * stops at the first id that yields null, and throws a NullPointerException naming that id's
 * resource. The root is cast to RelativeLayout and the binding is constructed only after every
 * lookup succeeds, so callers get either a fully populated object or an exception.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mobile.oway.myapplication.utils.CustomTextView;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;
import android.widget.Button;
import android.widget.TextView;

public final class ImageTextItemBinding3 {
    private final RelativeLayout root;
    public final ImageView imageView;
    public final CustomTextView textView;
    public final View dividerView;
    public final Button closeButton;
    public final TextView titleText;
    public final Button actionButton;
    public final TextView contentBlock;
    public final TextView headerText;
    private ImageTextItemBinding3(RelativeLayout root, ImageView imageView, CustomTextView textView, View dividerView, Button closeButton, TextView titleText, Button actionButton, TextView contentBlock, TextView headerText) {
        this.root = root;
        this.imageView = imageView;
        this.textView = textView;
        this.dividerView = dividerView;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.contentBlock = contentBlock;
        this.headerText = headerText;
    }

    /**
     * The id variable is reassigned before each lookup, so when control falls out of the labelled
     * block it still holds the id that came back null. For example, if item_text is absent, the
     * message names item_text and the later ids are never searched.
     */
    public static ImageTextItemBinding3 bind(View rootView) {
        int id;
        missingId: {
            id = R.id.item_image;
            ImageView imageView = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.item_text;
                CustomTextView textView = (CustomTextView)ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    id = R.id.item_divider;
                    View dividerView = ViewBindings.findChildViewById(rootView, id);
                    if (dividerView != null) {
                        id = R.id.closeButton;
                        // Lookups without an explicit cast still check the type through the
                        // generic return value. A view of the wrong class at this id therefore
                        // fails with ClassCastException rather than with the missing-view message.
                        Button closeButton = ViewBindings.findChildViewById(rootView, id);
                        if (closeButton != null) {
                            id = R.id.titleText;
                            TextView titleText = ViewBindings.findChildViewById(rootView, id);
                            if (titleText != null) {
                                id = R.id.actionButton;
                                Button actionButton = ViewBindings.findChildViewById(rootView, id);
                                if (actionButton != null) {
                                    id = R.id.contentBlock;
                                    TextView contentBlock = ViewBindings.findChildViewById(rootView, id);
                                    if (contentBlock != null) {
                                        id = R.id.headerText;
                                        TextView headerText = ViewBindings.findChildViewById(rootView, id);
                                        if (headerText != null) {
                                            return new ImageTextItemBinding3((RelativeLayout)rootView, imageView, textView, dividerView, closeButton, titleText, actionButton, contentBlock, headerText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
