/*
 * Wraps the views of the rating_item layout in one holder object: an image, a rating bar, four
 * text views and several LinearLayouts. inflate creates the view tree and passes it to bind. bind
 * finds each child by id in a fixed order and stops at the first one it cannot find. It then
 * throws an exception naming that id; otherwise it builds the holder. rowA and getRoot() refer to
 * the same LinearLayout, because bind passes the root view for both constructor arguments.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.rishabhharit.roundedimageview.RoundedImageView;

import com.mobile.oway.myapplication.R;

import androidx.viewbinding.ViewBindings;

public final class RatingItemBinding {
    private final LinearLayout root;

    public final RoundedImageView avatarImage;

    /**
     * No id lookup sets this field; bind fills it with the root view itself, so it matches
     * getRoot().
     */
    public final LinearLayout rowA;

    public final LinearLayout rowB;

    public final RatingBar ratingBar;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView priceText;

    public final TextView dateText;

    public final LinearLayout itemLayout;

    private RatingItemBinding(LinearLayout root, RoundedImageView avatarImage,
            LinearLayout rowA, LinearLayout rowB,
            RatingBar ratingBar, TextView titleText,
            TextView subtitleText, TextView priceText,
            TextView dateText,
            LinearLayout itemLayout) {
        this.root = root;
        this.avatarImage = avatarImage;
        this.rowA = rowA;
        this.rowB = rowB;
        this.ratingBar = ratingBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.dateText = dateText;
        this.itemLayout = itemLayout;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static RatingItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // The inflater is told not to attach, and the parent only supplies layout params; addView
        // attaches when asked, so attachToRoot true needs a non-null root.
        View root2 = inflater.inflate(R.layout.rating_item, root, false);
        if (attachToRoot) {
            root.addView(root2);
        }
        return bind(root2);
    }

    public static RatingItemBinding bind(View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // id always holds the last id tried, so breaking out of this block lets the code below
        // name the view that was absent.
        missingId: {
            id = R.id.ivResturant;
            RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            // The cast comes after only the image lookup, so a root that is not a LinearLayout
            // throws ClassCastException before the remaining ids are checked.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.turn_to_owe;
            LinearLayout rowB = ViewBindings.findChildViewById(rootView, id);
            if (rowB == null) {
                break missingId;
            }

            id = R.id.ratingBar;
            RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tvLocation;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.turn_date_to_owe;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.itemLayout;
            LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }
            // root appears twice in the argument list because it fills both the root field and
            // rowA.
            return new RatingItemBinding(root, avatarImage, root, rowB, ratingBar, titleText, subtitleText, priceText, dateText, itemLayout);
        }
        // Example: if ivResturant, turn_to_owe and ratingBar are found but tvTitle is absent, id
        // holds R.id.tvTitle, and its full resource name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
