/*
 * Binds the header section's twenty-five views for code that already holds the section's root
 * view. bind walks a fixed list of ids beneath that root, each with its expected class. The first
 * id that is not found ends the walk with a NullPointerException naming that id. Otherwise bind
 * passes all the views, in the same order, to the private constructor. Because bind is the only
 * factory, every public final field of a returned binding refers to a view that was present at
 * bind time. Nothing here changes the views; callers read or update them through the fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.mobile.oway.myapplication.R;

/**
 * Holds the views of the HotelPayment.headerSection section, each found once at bind time under the
 * bound view. There is no inflate: the section is part of its parent's layout.
 */
public final class HotelPaymentHeaderSectionBinding {
    /**
     * This is the view given to bind, cast to LinearLayout only after every child lookup has
     * succeeded. A root of another class therefore throws ClassCastException once all twenty-five
     * ids are present.
     */
    private final LinearLayout rootView;
    public final TextView nameText;
    /**
     * bind casts this view to TextView, so whatever view carries this id in the layout must be a
     * TextView or a subclass of it.
     */
    public final TextView infoCard;
    /**
     * This field is also bound through a TextView cast, so callers get only TextView methods on
     * it.
     */
    public final TextView headerLayout;
    public final ImageView iconThree;
    public final TextView labelThree;
    public final LinearLayout surchargeLayout;
    public final TextView surchargeText;
    public final LinearLayout contentLayout;
    public final LinearLayout notiMessageLayout;
    public final Button closeButton;
    public final LinearLayout closeLayout;
    /**
     * This is the only field of plain View type. bind does no cast for it, so any view class with
     * this id is accepted.
     */
    public final View dimView;
    public final TextView headerTitle;
    public final TextView headerSubtitle;
    public final TextView headerLabelOne;
    public final TextView headerLabelTwo;
    public final TextView headerLabelThree;
    public final TextView headerLabelFour;
    public final TextView headerLabelFive;
    public final TextView headerPriceText;
    public final TextView headerTotalText;
    public final LinearLayout headerDetailLayout;
    /**
     * This is the androidx CardView. A view with this id of any other class makes bind throw
     * ClassCastException.
     */
    public final CardView headerDetailCard;
    /**
     * This is bound as a TextView. An EditText extends TextView, so an editable view with this id
     * also passes the cast.
     */
    public final TextView searchInput;
    public final ImageView iconOne;

    /**
     * The constructor only assigns fields. Most parameters share the TextView, LinearLayout or
     * ImageView type, so two swapped arguments still compile and bind the wrong views without any
     * error. Keep this order matched to the call at the end of bind.
     */
    private HotelPaymentHeaderSectionBinding(LinearLayout rootView,
                                             TextView nameText,
                                             TextView infoCard,
                                             TextView headerLayout,
                                             ImageView iconThree,
                                             TextView labelThree,
                                             LinearLayout surchargeLayout,
                                             TextView surchargeText,
                                             LinearLayout contentLayout,
                                             LinearLayout notiMessageLayout,
                                             Button closeButton,
                                             LinearLayout closeLayout,
                                             View dimView,
                                             TextView headerTitle,
                                             TextView headerSubtitle,
                                             TextView headerLabelOne,
                                             TextView headerLabelTwo,
                                             TextView headerLabelThree,
                                             TextView headerLabelFour,
                                             TextView headerLabelFive,
                                             TextView headerPriceText,
                                             TextView headerTotalText,
                                             LinearLayout headerDetailLayout,
                                             CardView headerDetailCard,
                                             TextView searchInput,
                                             ImageView iconOne) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.infoCard = infoCard;
        this.headerLayout = headerLayout;
        this.iconThree = iconThree;
        this.labelThree = labelThree;
        this.surchargeLayout = surchargeLayout;
        this.surchargeText = surchargeText;
        this.contentLayout = contentLayout;
        this.notiMessageLayout = notiMessageLayout;
        this.closeButton = closeButton;
        this.closeLayout = closeLayout;
        this.dimView = dimView;
        this.headerTitle = headerTitle;
        this.headerSubtitle = headerSubtitle;
        this.headerLabelOne = headerLabelOne;
        this.headerLabelTwo = headerLabelTwo;
        this.headerLabelThree = headerLabelThree;
        this.headerLabelFour = headerLabelFour;
        this.headerLabelFive = headerLabelFive;
        this.headerPriceText = headerPriceText;
        this.headerTotalText = headerTotalText;
        this.headerDetailLayout = headerDetailLayout;
        this.headerDetailCard = headerDetailCard;
        this.searchInput = searchInput;
        this.iconOne = iconOne;
    }

    /**
     * Returns the exact view given to bind, with no new lookup.
     */
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up the ids in declaration order and stops at the first one missing, so a layout
     * lacking several views reports only the earliest. For example, if nameText is found but
     * infoCard is not, id is left at R.id.infoCard and the message names it. headerLayout and the
     * ids after it are never searched. No instance exists until every lookup has succeeded.
     */
    public static HotelPaymentHeaderSectionBinding bind(View rootView) {
        // id holds the last id looked up, so a failed lookup names the missing view.
        int id;
        // Each failed check breaks out of this labeled block. The return at the block's end is its
        // only normal exit, so the statements after it run only for a missing view.
        missingId: {
            id = R.id.nameText;
            // findChildViewById searches the views below rootView, not rootView itself. If a view
            // has the id but a different class, the cast throws ClassCastException instead of
            // reaching the missing-view message.
            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.infoCard;
            TextView infoCard = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (infoCard == null) {
                break missingId;
            }
            id = R.id.headerLayout;
            TextView headerLayout = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            id = R.id.iconThree;
            ImageView iconThree = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconThree == null) {
                break missingId;
            }
            id = R.id.labelThree;
            TextView labelThree = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }
            id = R.id.surchargeLayout;
            LinearLayout surchargeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (surchargeLayout == null) {
                break missingId;
            }
            id = R.id.surchargeText;
            TextView surchargeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (surchargeText == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.notiMessageLayout;
            LinearLayout notiMessageLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (notiMessageLayout == null) {
                break missingId;
            }
            id = R.id.closeButton;
            Button closeButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.closeLayout;
            LinearLayout closeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (closeLayout == null) {
                break missingId;
            }
            id = R.id.dimView;
            // There is no cast here because the field is typed View. The null check still requires
            // a view with this id to exist.
            View dimView = ViewBindings.findChildViewById(rootView, id);
            if (dimView == null) {
                break missingId;
            }
            id = R.id.headerTitle;
            TextView headerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }
            id = R.id.headerSubtitle;
            TextView headerSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerSubtitle == null) {
                break missingId;
            }
            id = R.id.headerLabelOne;
            TextView headerLabelOne = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerLabelOne == null) {
                break missingId;
            }
            id = R.id.headerLabelTwo;
            TextView headerLabelTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerLabelTwo == null) {
                break missingId;
            }
            id = R.id.headerLabelThree;
            TextView headerLabelThree = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerLabelThree == null) {
                break missingId;
            }
            id = R.id.headerLabelFour;
            TextView headerLabelFour = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerLabelFour == null) {
                break missingId;
            }
            id = R.id.headerLabelFive;
            TextView headerLabelFive = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerLabelFive == null) {
                break missingId;
            }
            id = R.id.headerPriceText;
            TextView headerPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerPriceText == null) {
                break missingId;
            }
            id = R.id.headerTotalText;
            TextView headerTotalText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerTotalText == null) {
                break missingId;
            }
            id = R.id.headerDetailLayout;
            LinearLayout headerDetailLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerDetailLayout == null) {
                break missingId;
            }
            id = R.id.headerDetailCard;
            // The cast needs the androidx CardView class or a subclass of it.
            CardView headerDetailCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (headerDetailCard == null) {
                break missingId;
            }
            id = R.id.searchInput;
            // The cast needs a TextView or one of its subclasses.
            TextView searchInput = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }
            id = R.id.iconOne;
            ImageView iconOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconOne == null) {
                break missingId;
            }
            // This point is reached only when all twenty-five lookups returned non-null. The root
            // is cast to LinearLayout here, after the children are known to be present.
            return new HotelPaymentHeaderSectionBinding((LinearLayout) rootView,
                nameText,
                infoCard,
                headerLayout,
                iconThree,
                labelThree,
                surchargeLayout,
                surchargeText,
                contentLayout,
                notiMessageLayout,
                closeButton,
                closeLayout,
                dimView,
                headerTitle,
                headerSubtitle,
                headerLabelOne,
                headerLabelTwo,
                headerLabelThree,
                headerLabelFour,
                headerLabelFive,
                headerPriceText,
                headerTotalText,
                headerDetailLayout,
                headerDetailCard,
                searchInput,
                iconOne);
        }
        // id is the id of the lookup that just failed. getResourceName expands it into the full
        // resource name used in the message.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
