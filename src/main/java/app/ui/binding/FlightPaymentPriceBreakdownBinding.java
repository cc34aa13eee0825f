/*
 * Binds a LinearLayout and twenty-two required views below it: sixteen TextViews and six
 * LinearLayouts. bind is the only way to build an instance. It looks up each id in one fixed
 * sequence and leaves the labeled block at the first id not found, throwing an exception that
 * names that id. Otherwise it passes all twenty-two views positionally to the private constructor.
 * The result is a set of final public fields that callers read or update directly; the class
 * itself sets no text, visibility or listeners.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.mobile.oway.myapplication.R;

/**
 * Holds the views of the FlightPayment.priceBreakdown section, each found once at bind time
 * under the bound view. There is no inflate: the section is part of its parent's layout.
 */
public final class FlightPaymentPriceBreakdownBinding {
    /**
     * The root is private and returned by getRoot; it is the very view passed to bind, so the
     * binding adds no wrapper around it.
     */
    private final LinearLayout rootView;
    /**
     * Every public field below is final and is non-null in any instance bind returns, since each
     * lookup is checked before the constructor runs.
     */
    public final TextView adultCountText;
    public final TextView childCountText;
    public final TextView infantCountText;
    public final LinearLayout insuranceLayout;
    public final TextView insuranceLabelText;
    public final TextView insuranceAmountText;
    public final TextView adultAmountText;
    public final TextView childAmountText;
    public final TextView infantAmountText;
    /**
     * The three row fields are LinearLayouts found independently of the count and amount
     * TextViews; bind does not check that those TextViews sit inside these rows.
     */
    public final LinearLayout adultRow;
    public final LinearLayout childRow;
    public final LinearLayout infantRow;
    public final TextView subTotalText;
    public final TextView taxAndFeesText;
    public final TextView airlineTaxText;
    public final TextView processingFeeText;
    public final TextView promoCodeText;
    public final TextView discountText;
    public final TextView promotionAmountText;
    public final LinearLayout feesLayout;
    public final LinearLayout promotionLayout;
    public final TextView totalText;

    /**
     * Private, so only bind calls it. It copies each argument into the field of the same position
     * without checks, relying on bind's null tests.
     */
    private FlightPaymentPriceBreakdownBinding(LinearLayout rootView,
                                               TextView adultCountText,
                                               TextView childCountText,
                                               TextView infantCountText,
                                               LinearLayout insuranceLayout,
                                               TextView insuranceLabelText,
                                               TextView insuranceAmountText,
                                               TextView adultAmountText,
                                               TextView childAmountText,
                                               TextView infantAmountText,
                                               LinearLayout adultRow,
                                               LinearLayout childRow,
                                               LinearLayout infantRow,
                                               TextView subTotalText,
                                               TextView taxAndFeesText,
                                               TextView airlineTaxText,
                                               TextView processingFeeText,
                                               TextView promoCodeText,
                                               TextView discountText,
                                               TextView promotionAmountText,
                                               LinearLayout feesLayout,
                                               LinearLayout promotionLayout,
                                               TextView totalText) {
        this.rootView = rootView;
        this.adultCountText = adultCountText;
        this.childCountText = childCountText;
        this.infantCountText = infantCountText;
        this.insuranceLayout = insuranceLayout;
        this.insuranceLabelText = insuranceLabelText;
        this.insuranceAmountText = insuranceAmountText;
        this.adultAmountText = adultAmountText;
        this.childAmountText = childAmountText;
        this.infantAmountText = infantAmountText;
        this.adultRow = adultRow;
        this.childRow = childRow;
        this.infantRow = infantRow;
        this.subTotalText = subTotalText;
        this.taxAndFeesText = taxAndFeesText;
        this.airlineTaxText = airlineTaxText;
        this.processingFeeText = processingFeeText;
        this.promoCodeText = promoCodeText;
        this.discountText = discountText;
        this.promotionAmountText = promotionAmountText;
        this.feesLayout = feesLayout;
        this.promotionLayout = promotionLayout;
        this.totalText = totalText;
    }

    /**
     * Returns the root LinearLayout, which stays the same for the life of the binding.
     */
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Makes twenty-two lookups, one per field, each followed by a null test. In the worst case,
     * with only totalText missing, all twenty-one earlier lookups run before the throw.
     */
    public static FlightPaymentPriceBreakdownBinding bind(View rootView) {
        // id holds the last id looked up, so a failed lookup names the missing view.
        int id;
        missingId: {
            // Lookup order sets which id the error reports. With childRow and totalText both
            // absent, the eleventh lookup fails first and the message names childRow; totalText is
            // never searched.
            id = R.id.adultCountText;
            // A view found under this id that is not a TextView makes the cast throw
            // ClassCastException, which escapes bind in place of the missing-view exception.
            TextView adultCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (adultCountText == null) {
                break missingId;
            }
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
            id = R.id.insuranceLayout;
            // The cast target follows each field's declared type, here LinearLayout. Changing a
            // field's type means changing this cast and the constructor parameter together.
            LinearLayout insuranceLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (insuranceLayout == null) {
                break missingId;
            }
            id = R.id.insuranceLabelText;
            TextView insuranceLabelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (insuranceLabelText == null) {
                break missingId;
            }
            id = R.id.insuranceAmountText;
            TextView insuranceAmountText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (insuranceAmountText == null) {
                break missingId;
            }
            id = R.id.adultAmountText;
            TextView adultAmountText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (adultAmountText == null) {
                break missingId;
            }
            id = R.id.childAmountText;
            TextView childAmountText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (childAmountText == null) {
                break missingId;
            }
            id = R.id.infantAmountText;
            TextView infantAmountText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (infantAmountText == null) {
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
            id = R.id.subTotalText;
            TextView subTotalText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subTotalText == null) {
                break missingId;
            }
            id = R.id.taxAndFeesText;
            TextView taxAndFeesText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (taxAndFeesText == null) {
                break missingId;
            }
            id = R.id.airlineTaxText;
            TextView airlineTaxText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (airlineTaxText == null) {
                break missingId;
            }
            id = R.id.processingFeeText;
            TextView processingFeeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (processingFeeText == null) {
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
            id = R.id.promotionAmountText;
            TextView promotionAmountText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (promotionAmountText == null) {
                break missingId;
            }
            id = R.id.feesLayout;
            LinearLayout feesLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (feesLayout == null) {
                break missingId;
            }
            id = R.id.promotionLayout;
            LinearLayout promotionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (promotionLayout == null) {
                break missingId;
            }
            id = R.id.totalText;
            // Last lookup; only when it returns a view does control reach the return below.
            TextView totalText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }
            // The root cast happens only after all lookups succeed, so a root that is not a
            // LinearLayout fails here with ClassCastException. The twenty-two arguments are
            // positional and many share a type, so reordering them here or in the constructor
            // compiles yet binds fields to the wrong views.
            return new FlightPaymentPriceBreakdownBinding((LinearLayout) rootView,
                adultCountText,
                childCountText,
                infantCountText,
                insuranceLayout,
                insuranceLabelText,
                insuranceAmountText,
                adultAmountText,
                childAmountText,
                infantAmountText,
                adultRow,
                childRow,
                infantRow,
                subTotalText,
                taxAndFeesText,
                airlineTaxText,
                processingFeeText,
                promoCodeText,
                discountText,
                promotionAmountText,
                feesLayout,
                promotionLayout,
                totalText);
        }
        // Reached only through a break out of the labeled block. getResourceName turns the id into
        // a full resource name, and it throws Resources.NotFoundException instead if the id is not
        // a known resource.
        String name = rootView.getResources().getResourceName(id);
        // The thrown type is NullPointerException even though nothing null is dereferenced.
        // Because it is thrown before any instance exists, a partly bound object never escapes.
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
