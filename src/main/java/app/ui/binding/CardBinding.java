/*
 * Holds typed references to the card layout's button, two text views and thumbnail image, so each
 * is found only once. inflate builds the layout and passes it to bind, which looks up each child
 * by id in a fixed order and stops at the first one it cannot find. The constructor is private, so
 * inflate and bind are the only ways to get an instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

public final class CardBinding {

    public final Button actionButton;
    public final TextView titleText;
    public final TextView subtitleText;

    public final ImageView thumbnailImage;
    /**
     * This field is private and is read through getRoot. bind casts the view it is given to
     * RelativeLayout, so a root of any other type throws ClassCastException.
     */
    private final RelativeLayout root;


    private CardBinding(
            RelativeLayout root,
            Button actionButton,
            TextView titleText,
            TextView subtitleText,
            ImageView thumbnailImage
    ) {
        this.root = root;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.thumbnailImage = thumbnailImage;
    }

    public static CardBinding bind(View view) {
        // This variable is set before each lookup, so after a break it names the view that was not
        // found. For example, if the title lookup fails, id holds R.id.cardTitleText and the
        // message names that resource.
        int id;

        // Leaves the block on the first missing view; id then holds its resource id.
        lookup:
        {
            id = R.id.actionButton;
            Button actionButton = (Button) ViewBindings.findChildViewById(view, id);
            if (actionButton == null) break lookup;
            id = R.id.cardTitleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText == null) break lookup;
            id = R.id.cardSubtitleText;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) break lookup;
            id = R.id.thumbnailImage;
            ImageView thumbnailImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (thumbnailImage == null) break lookup;
            return new CardBinding(
                    (RelativeLayout) view,
                    actionButton,
                    titleText,
                    subtitleText,
                    thumbnailImage
            );
        }

        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }

    public static CardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Passing parent with attachToRoot false lets the inflater build layout params that fit
        // parent without adding the view to it. The view is then added on the next line only when
        // the caller asks. If attachToRoot is true and parent is null, addView throws.
        View root = inflater.inflate(R.layout.card, parent, false);
        if (attachToRoot) parent.addView(root);
        return bind(root);
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
