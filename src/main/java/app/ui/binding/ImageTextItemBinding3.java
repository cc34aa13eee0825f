package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mobile.oway.myapplication.utils.CustomTextView;

import app.res2.ResourceIds;
import views.ViewFinder;

/**
 * Typed references for a view that already exists. There is no inflate here, so callers inflate
 * the layout themselves and pass its root to bind.
 */
public final class ImageTextItemBinding3 {
    private final RelativeLayout root;
    public final ImageView imageView;
    public final CustomTextView textView;
    public final View dividerView;
    private ImageTextItemBinding3(RelativeLayout root, ImageView imageView, CustomTextView textView, View dividerView) {
        this.root = root;
        this.imageView = imageView;
        this.textView = textView;
        this.dividerView = dividerView;
    }

    /**
     * Checks the image, text and divider in that order and stops at the first missing one. The
     * root cast to RelativeLayout comes last, so it runs only once all three exist.
     */
    public static ImageTextItemBinding3 bind(View rootView) {
        int id;
        missingId: {
            id = ResourceIds.item_image;
            ImageView imageView = (ImageView)ViewFinder.findChildViewById(rootView, id);
            if (imageView != null) {
                id = ResourceIds.item_text;
                CustomTextView textView = (CustomTextView)ViewFinder.findChildViewById(rootView, id);
                if (textView != null) {
                    id = ResourceIds.item_divider;
                    View dividerView = ViewFinder.findChildViewById(rootView, id);
                    if (dividerView != null) {
                        return new ImageTextItemBinding3((RelativeLayout)rootView, imageView, textView, dividerView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
