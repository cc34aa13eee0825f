/*
 * Turns an announcement layout into a holder of eleven typed child views plus a nested binding for
 * one subtree. inflate inflates without attaching, optionally adds the root to parent, and then
 * hands the root to bind. bind alone checks that each required view exists and builds the object.
 * Any missing view ends in a NullPointerException that names the ID, and no partial binding is
 * ever returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;
import com.mobile.oway.myapplication.R;

/**
 * Holds the views of R.layout.hotel_room_announcement, built only through bind. Every field of a
 * built object is non-null. There is no single-argument inflate, so callers always pass parent and
 * attachToParent.
 */
public final class HotelRoomAnnouncementBinding {

    /**
     * Exposed only through getRoot, as the RelativeLayout cast of the view that bind received.
     */
    private final RelativeLayout rootView;

    public final TextView titleText;

    public final AppCompatButton actionButton;

    public final LinearLayout containerLayout;

    /**
     * Filled from the view with ID detailCardView, not from an ID named cardView.
     */
    public final CardView cardView;

    /**
     * Built from the view with ID innerLayout, the same ID that FlightTravelerBinding stores as a
     * RelativeLayout.
     */
    public final ImageTextItemBinding3 contentBinding;

    public final ScrollView scrollView;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView valueOne;

    public final TextView valueTwo;

    public final TextView valueThree;

    /**
     * Looked up with no cast, so a view of any type with this ID fits.
     */
    public final View dividerView;

    /**
     * Private, and bind is its only caller, so each argument has already passed its null check
     * when it arrives here.
     */
    private HotelRoomAnnouncementBinding(RelativeLayout rootView,
            TextView titleText,
            AppCompatButton actionButton,
            LinearLayout containerLayout,
            CardView cardView,
            ImageTextItemBinding3 contentBinding,
            ScrollView scrollView,
            TextView labelOne,
            TextView labelTwo,
            TextView valueOne,
            TextView valueTwo,
            TextView valueThree,
            View dividerView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.containerLayout = containerLayout;
        this.cardView = cardView;
        this.contentBinding = contentBinding;
        this.scrollView = scrollView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.dividerView = dividerView;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static HotelRoomAnnouncementBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout's own root rather than parent, and
        // that root is what bind needs. When parent is non-null, it still supplies the layout
        // params for the root.
        View root = inflater.inflate(R.layout.hotel_room_announcement, parent, false);
        // When attachToParent is true, parent must be non-null. The view is attached before bind,
        // so it stays in parent if bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order, and the first missing ID stops the chain and is the one
     * reported. The root is cast only at construction. A root that is not a RelativeLayout
     * therefore throws ClassCastException only after all twelve lookups succeed.
     */
    public static HotelRoomAnnouncementBinding bind(View rootView) {

        // Declared outside the labeled block so that the throw after the block can still read it.
        int id;
        missingId: {
            id = R.id.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.actionButton;
            // A view with this ID that is not an AppCompatButton throws ClassCastException here
            // instead of the missing-view exception. The same holds for every cast lookup below.
            AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.containerLayout;
            LinearLayout containerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = R.id.detailCardView;
            CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.innerLayout;
            // The nested binding is built only after the null check, so a missing view is reported
            // with this layout's ID.
            View contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }
            // If ImageTextItemBinding3.bind throws, that exception propagates unchanged, and none
            // of the lookups after this one run.
            ImageTextItemBinding3 contentBinding = ImageTextItemBinding3.bind(contentView);

            // scrollView is checked only after contentBinding is built, so a broken inner subtree
            // is reported ahead of a missing scrollView.
            id = R.id.scrollView;
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.labelOne;
            TextView labelOne = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.labelTwo;
            TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.valueOne;
            TextView valueOne = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueOne == null) {
                break missingId;
            }

            id = R.id.valueTwo;
            TextView valueTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueTwo == null) {
                break missingId;
            }

            id = R.id.valueThree;
            TextView valueThree = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueThree == null) {
                break missingId;
            }

            id = R.id.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null. The arguments must follow the
            // constructor's parameter order, because several are TextViews and a swapped pair
            // would still compile.
            return new HotelRoomAnnouncementBinding( (RelativeLayout) rootView,
                    titleText,
                    actionButton,
                    containerLayout,
                    cardView,
                    contentBinding,
                    scrollView,
                    labelOne,
                    labelTwo,
                    valueOne,
                    valueTwo,
                    valueThree,
                    dividerView);
        }
        // id still holds the ID of the lookup that yielded null.
        String missingIdName = rootView.getResources().getResourceName(id);
        // For example, if the first eleven lookups succeed and dividerView is missing, id is
        // R.id.dividerView, and the message ends with that ID's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }

}
