/*
 * Binds the insurance_coverage_list layout, two texts, a recycler list and two images, to typed
 * fields. Callers either inflate, which builds the tree and then calls bind, or pass an
 * already-inflated root straight to bind. bind checks the five required children in a fixed order
 * and builds the binding only when all are present; otherwise it throws with the resource name of
 * the first absent one. The fields are final and public, so the binding holds no other state to
 * keep in step.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.mobile.oway.myapplication.R;

/**
 * Holds the views of the insurance_coverage_list layout, each found once at bind time. Every field is
 * non-null, because bind returns only after every lookup succeeds.
 */
public final class InsuranceCoverageListBinding {
    private final LinearLayout rootView;
    public final TextView subtitleText;
    public final TextView titleText;
    public final RecyclerView itemList;
    public final ImageView avatarImage;
    public final ImageView badgeImage;

    private InsuranceCoverageListBinding(LinearLayout rootView,
                                         TextView subtitleText,
                                         TextView titleText,
                                         RecyclerView itemList,
                                         ImageView avatarImage,
                                         ImageView badgeImage) {
        this.rootView = rootView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.itemList = itemList;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the root's layout_ attributes get no container to produce params from, so
     * they have no effect until the view is added somewhere.
     */
    public static InsuranceCoverageListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InsuranceCoverageListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for its layout params; attaching happens just
        // below, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.insurance_coverage_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InsuranceCoverageListBinding bind(View rootView) {
        // id holds the last id looked up, so a failed lookup names the missing view.
        int id;
        missingId: {
            // Because the lookups run in this order, when several views are absent only the first
            // in this order is reported; subtitleText is checked before titleText.
            id = R.id.subtitleText;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.itemList;
            // findChildViewById searches the root's descendants for the id; the cast throws
            // ClassCastException if a view with that id exists but is another type.
            RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }
            id = R.id.avatarImage;
            ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }
            id = R.id.badgeImage;
            ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }
            // The cast requires the layout's top element to be a LinearLayout.
            return new InsuranceCoverageListBinding((LinearLayout) rootView,
                subtitleText,
                titleText,
                itemList,
                avatarImage,
                badgeImage);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message,
        // and throws Resources.NotFoundException if the id has no name.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
