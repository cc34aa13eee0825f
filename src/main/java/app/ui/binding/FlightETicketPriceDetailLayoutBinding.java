/*
 * Binds an already-inflated section of views to typed fields. bind searches under the given root
 * for each required id in a fixed order, casts each hit to its expected widget type, and passes
 * all of them, with the root, to the private constructor. Lookup stops at the first id that finds
 * nothing, and the method then throws with that id's resource name, so an instance exists only
 * when all forty lookups succeeded. After that the fields never change; callers read them directly
 * or get the root through getRoot. The class keeps no other state and does no work on the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.mobile.oway.myapplication.R;

/**
 * Holds the views of the FlightETicket.priceDetailLayout section, each found once at bind time
 * under the bound view. There is no inflate: the section is part of its parent's layout.
 */
public final class FlightETicketPriceDetailLayoutBinding {
    /**
     * The bound view itself, cast to LinearLayout only after all child lookups succeed; it is
     * private, so callers reach it only through getRoot.
     */
    private final LinearLayout rootView;
    /**
     * Every public field below is final and non-null for the life of the binding, because only
     * bind calls the constructor and does so only after each lookup returned a view; callers need
     * no null checks, but they also cannot point a field at a replacement view.
     */
    public final TextView adultCountText;
    public final TextView childCountText;
    public final TextView infantCountText;
    /**
     * insuranceLayout and its two texts are three separate ids; bind does not require the texts to
     * sit inside this layout, since every search starts from rootView.
     */
    public final LinearLayout insuranceLayout;
    public final TextView insuranceLabel;
    public final TextView insuranceAmountText;
    public final TextView adultPriceText;
    public final TextView childPriceText;
    public final TextView infantPriceText;
    public final LinearLayout adultRow;
    public final LinearLayout childRow;
    public final LinearLayout infantRow;
    public final TextView subtotalText;
    public final TextView taxAndFeesText;
    public final TextView taxText;
    public final TextView processingFeesText;
    public final TextView promoCodeText;
    public final TextView discountText;
    public final TextView promotionText;
    public final LinearLayout priceBreakdownLayout;
    public final LinearLayout promotionLayout;
    public final LinearLayout exchangeTotalLayout;
    public final TextView grandTotalText;
    public final TextView exchangeTotalText;
    public final TextView totalText;
    /**
     * The label fields follow their value fields; the constructor parameters and the lookups in
     * bind use this same order, which keeps each argument lined up with its field.
     */
    public final TextView subtotalLabel;
    public final TextView taxLabel;
    public final TextView taxAndFeesLabel;
    public final TextView processingFeesLabel;
    public final TextView discountLabel;
    public final TextView totalLabel;
    public final TextView promotionLabel;
    public final TextView grandTotalLabel;
    /**
     * closeButton is the only Button and closeIcon the only ImageView; if their ids match a view
     * of another type, the casts in bind throw ClassCastException rather than the missing-view
     * exception.
     */
    public final Button closeButton;
    public final TextView noteText;
    public final LinearLayout notiMessageLayout;
    public final ImageView closeIcon;
    public final LinearLayout outsideArea;
    /**
     * Typed as plain View, so bind accepts any widget under this id without a cast.
     */
    public final View priceOverlay;
    public final LinearLayout priceSheet;

    /**
     * Private, so bind is the only way in. Many adjacent parameters share the TextView type, so a
     * new view must go in at the same position here, in the assignments and in the call at the end
     * of bind; otherwise the compiler accepts a call that stores one view in another's field.
     */
    private FlightETicketPriceDetailLayoutBinding(LinearLayout rootView,
                                                  TextView adultCountText,
                                                  TextView childCountText,
                                                  TextView infantCountText,
                                                  LinearLayout insuranceLayout,
                                                  TextView insuranceLabel,
                                                  TextView insuranceAmountText,
                                                  TextView adultPriceText,
                                                  TextView childPriceText,
                                                  TextView infantPriceText,
                                                  LinearLayout adultRow,
                                                  LinearLayout childRow,
                                                  LinearLayout infantRow,
                                                  TextView subtotalText,
                                                  TextView taxAndFeesText,
                                                  TextView taxText,
                                                  TextView processingFeesText,
                                                  TextView promoCodeText,
                                                  TextView discountText,
                                                  TextView promotionText,
                                                  LinearLayout priceBreakdownLayout,
                                                  LinearLayout promotionLayout,
                                                  LinearLayout exchangeTotalLayout,
                                                  TextView grandTotalText,
                                                  TextView exchangeTotalText,
                                                  TextView totalText,
                                                  TextView subtotalLabel,
                                                  TextView taxLabel,
                                                  TextView taxAndFeesLabel,
                                                  TextView processingFeesLabel,
                                                  TextView discountLabel,
                                                  TextView totalLabel,
                                                  TextView promotionLabel,
                                                  TextView grandTotalLabel,
                                                  Button closeButton,
                                                  TextView noteText,
                                                  LinearLayout notiMessageLayout,
                                                  ImageView closeIcon,
                                                  LinearLayout outsideArea,
                                                  View priceOverlay,
                                                  LinearLayout priceSheet) {
        // Plain stores with no checks, because bind has already rejected every null before
        // calling.
        this.rootView = rootView;
        this.adultCountText = adultCountText;
        this.childCountText = childCountText;
        this.infantCountText = infantCountText;
        this.insuranceLayout = insuranceLayout;
        this.insuranceLabel = insuranceLabel;
        this.insuranceAmountText = insuranceAmountText;
        this.adultPriceText = adultPriceText;
        this.childPriceText = childPriceText;
        this.infantPriceText = infantPriceText;
        this.adultRow = adultRow;
        this.childRow = childRow;
        this.infantRow = infantRow;
        this.subtotalText = subtotalText;
        this.taxAndFeesText = taxAndFeesText;
        this.taxText = taxText;
        this.processingFeesText = processingFeesText;
        this.promoCodeText = promoCodeText;
        this.discountText = discountText;
        this.promotionText = promotionText;
        this.priceBreakdownLayout = priceBreakdownLayout;
        this.promotionLayout = promotionLayout;
        this.exchangeTotalLayout = exchangeTotalLayout;
        this.grandTotalText = grandTotalText;
        this.exchangeTotalText = exchangeTotalText;
        this.totalText = totalText;
        this.subtotalLabel = subtotalLabel;
        this.taxLabel = taxLabel;
        this.taxAndFeesLabel = taxAndFeesLabel;
        this.processingFeesLabel = processingFeesLabel;
        this.discountLabel = discountLabel;
        this.totalLabel = totalLabel;
        this.promotionLabel = promotionLabel;
        this.grandTotalLabel = grandTotalLabel;
        this.closeButton = closeButton;
        this.noteText = noteText;
        this.notiMessageLayout = notiMessageLayout;
        this.closeIcon = closeIcon;
        this.outsideArea = outsideArea;
        this.priceOverlay = priceOverlay;
        this.priceSheet = priceSheet;
    }

    /**
     * Returns the same object that was passed to bind, now typed as LinearLayout.
     */
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must already contain the section, since nothing is inflated. A missing id throws
     * NullPointerException naming that id. A found view of the wrong class throws
     * ClassCastException from the cast on its own line. A root that is not a LinearLayout passes
     * every lookup and then throws ClassCastException at construction.
     */
    public static FlightETicketPriceDetailLayoutBinding bind(View rootView) {
        // id holds the last id looked up, so a failed lookup names the missing view.
        int id;
        // Each lookup sets id and then leaves this labeled block on a null result. That break is
        // the only way out that does not return, so id is definitely assigned, and holds the
        // failing id, when the code after the block runs.
        missingId: {
            // First of forty lookups; ViewBindings.findChildViewById searches the views under
            // rootView and returns null when none has this id.
            id = R.id.adultCountText;
            TextView adultCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (adultCountText == null) {
                break missingId;
            }
            // Each lookup runs only if all earlier ones succeeded. Example: with adultCountText
            // present and childCountText absent, id is R.id.childCountText at the break, the
            // remaining thirty-eight ids are never searched, and the exception names
            // childCountText.
            id = R.id.childCountText;
            TextView childCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (childCountText == null) {
                break missingId;
            }
            id = R.id.infantCountText;
            TextView infantCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (infantCountText == null) {
                break missingId;
            }
            // Cast to LinearLayout; a view with this id of any other class throws
            // ClassCastException here, before the null check is reached.
            id = R.id.insuranceLayout;
            LinearLayout insuranceLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (insuranceLayout == null) {
                break missingId;
            }
            id = R.id.insuranceLabel;
            TextView insuranceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (insuranceLabel == null) {
                break missingId;
            }
            id = R.id.insuranceAmountText;
            TextView insuranceAmountText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (insuranceAmountText == null) {
                break missingId;
            }
            id = R.id.adultPriceText;
            TextView adultPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (adultPriceText == null) {
                break missingId;
            }
            id = R.id.childPriceText;
            TextView childPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (childPriceText == null) {
                break missingId;
            }
            id = R.id.infantPriceText;
            TextView infantPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (infantPriceText == null) {
                break missingId;
            }
            id = R.id.adultRow;
            LinearLayout adultRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (adultRow == null) {
                break missingId;
            }
            id = R.id.childRow;
            LinearLayout childRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (childRow == null) {
                break missingId;
            }
            id = R.id.infantRow;
            LinearLayout infantRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (infantRow == null) {
                break missingId;
            }
            id = R.id.subtotalText;
            TextView subtotalText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtotalText == null) {
                break missingId;
            }
            id = R.id.taxAndFeesText;
            TextView taxAndFeesText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (taxAndFeesText == null) {
                break missingId;
            }
            id = R.id.taxText;
            TextView taxText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (taxText == null) {
                break missingId;
            }
            id = R.id.processingFeesText;
            TextView processingFeesText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (processingFeesText == null) {
                break missingId;
            }
            id = R.id.promoCodeText;
            TextView promoCodeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (promoCodeText == null) {
                break missingId;
            }
            id = R.id.discountText;
            TextView discountText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (discountText == null) {
                break missingId;
            }
            id = R.id.promotionText;
            TextView promotionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (promotionText == null) {
                break missingId;
            }
            id = R.id.priceBreakdownLayout;
            LinearLayout priceBreakdownLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (priceBreakdownLayout == null) {
                break missingId;
            }
            id = R.id.promotionLayout;
            LinearLayout promotionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (promotionLayout == null) {
                break missingId;
            }
            id = R.id.exchangeTotalLayout;
            LinearLayout exchangeTotalLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (exchangeTotalLayout == null) {
                break missingId;
            }
            id = R.id.grandTotalText;
            TextView grandTotalText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (grandTotalText == null) {
                break missingId;
            }
            id = R.id.exchangeTotalText;
            TextView exchangeTotalText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (exchangeTotalText == null) {
                break missingId;
            }
            id = R.id.totalText;
            TextView totalText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }
            id = R.id.subtotalLabel;
            TextView subtotalLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtotalLabel == null) {
                break missingId;
            }
            id = R.id.taxLabel;
            TextView taxLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (taxLabel == null) {
                break missingId;
            }
            id = R.id.taxAndFeesLabel;
            TextView taxAndFeesLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (taxAndFeesLabel == null) {
                break missingId;
            }
            id = R.id.processingFeesLabel;
            TextView processingFeesLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (processingFeesLabel == null) {
                break missingId;
            }
            id = R.id.discountLabel;
            TextView discountLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (discountLabel == null) {
                break missingId;
            }
            id = R.id.totalLabel;
            TextView totalLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (totalLabel == null) {
                break missingId;
            }
            id = R.id.promotionLabel;
            TextView promotionLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (promotionLabel == null) {
                break missingId;
            }
            id = R.id.grandTotalLabel;
            TextView grandTotalLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (grandTotalLabel == null) {
                break missingId;
            }
            // Unlike the TextView lookups above it, this id must resolve to a Button.
            id = R.id.closeButton;
            Button closeButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.noteText;
            TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }
            id = R.id.notiMessageLayout;
            LinearLayout notiMessageLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (notiMessageLayout == null) {
                break missingId;
            }
            id = R.id.closeIcon;
            ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }
            id = R.id.outsideArea;
            LinearLayout outsideArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (outsideArea == null) {
                break missingId;
            }
            // No cast, so the only requirement on this id is that some view under rootView carries
            // it.
            id = R.id.priceOverlay;
            View priceOverlay = ViewBindings.findChildViewById(rootView, id);
            if (priceOverlay == null) {
                break missingId;
            }
            // Last lookup; reaching the return below means all forty views were found and cast.
            id = R.id.priceSheet;
            LinearLayout priceSheet = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (priceSheet == null) {
                break missingId;
            }
            // rootView is cast here and not at the start, so a root of the wrong type is reported
            // only after every child lookup has passed; the argument order must match the
            // constructor parameters one for one.
            return new FlightETicketPriceDetailLayoutBinding((LinearLayout) rootView,
                adultCountText,
                childCountText,
                infantCountText,
                insuranceLayout,
                insuranceLabel,
                insuranceAmountText,
                adultPriceText,
                childPriceText,
                infantPriceText,
                adultRow,
                childRow,
                infantRow,
                subtotalText,
                taxAndFeesText,
                taxText,
                processingFeesText,
                promoCodeText,
                discountText,
                promotionText,
                priceBreakdownLayout,
                promotionLayout,
                exchangeTotalLayout,
                grandTotalText,
                exchangeTotalText,
                totalText,
                subtotalLabel,
                taxLabel,
                taxAndFeesLabel,
                processingFeesLabel,
                discountLabel,
                totalLabel,
                promotionLabel,
                grandTotalLabel,
                closeButton,
                noteText,
                notiMessageLayout,
                closeIcon,
                outsideArea,
                priceOverlay,
                priceSheet);
        }
        // Turns the numeric id into its full resource name for the message; the id always comes
        // from R.id, so it names an existing resource.
        String name = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException, so a caller that must handle a
        // layout lacking one of these views has to catch that type.
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
