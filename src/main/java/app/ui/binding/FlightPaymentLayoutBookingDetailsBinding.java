/*
 * Binds a LinearLayout and fifteen required TextViews found below it. bind is the only way to
 * build an instance. It looks up each id in a fixed order and stops at the first one that is not
 * found. It then either hands all fifteen views to the private constructor or throws an exception
 * naming that id. Callers read or write the public fields directly; nothing here sets text or
 * keeps any other state.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.mobile.oway.myapplication.R;

/**
 * Holds the views of the FlightPayment.layoutBookingDetails section, each found once at bind time
 * under the bound view. There is no inflate: the section is part of its parent's layout.
 */
public final class FlightPaymentLayoutBookingDetailsBinding {
    /**
     * Kept private and exposed only through getRoot; it is the same object that was passed to
     * bind, cast to LinearLayout.
     */
    private final LinearLayout rootView;
    /**
     * Every public field is final and is never null in an instance that bind returned, because
     * bind checks each lookup before constructing.
     */
    public final TextView txtSubTotal;
    public final TextView txtTax;
    public final TextView txtServiceFee;
    public final TextView txtSubTotalLabel;
    public final TextView txtServiceFeeLabel;
    public final TextView txtTaxLabel;
    public final TextView txtProcessingFeeLabel;
    public final TextView txtDiscountLabel;
    public final TextView txtGrandTotalLabel;
    public final TextView txtPromoLabel;
    public final TextView txtProcessingFee;
    public final TextView txtDiscount;
    public final TextView txtBookingDetailsTitle;
    public final TextView txtConvertedAmount;
    public final TextView txtInventoryTotal;

    /**
     * Private, so bind is the only caller; it stores its arguments in order without checks and
     * relies on bind having already rejected nulls.
     */
    private FlightPaymentLayoutBookingDetailsBinding(LinearLayout rootView,
                                                     TextView txtSubTotal,
                                                     TextView txtTax,
                                                     TextView txtServiceFee,
                                                     TextView txtSubTotalLabel,
                                                     TextView txtServiceFeeLabel,
                                                     TextView txtTaxLabel,
                                                     TextView txtProcessingFeeLabel,
                                                     TextView txtDiscountLabel,
                                                     TextView txtGrandTotalLabel,
                                                     TextView txtPromoLabel,
                                                     TextView txtProcessingFee,
                                                     TextView txtDiscount,
                                                     TextView txtBookingDetailsTitle,
                                                     TextView txtConvertedAmount,
                                                     TextView txtInventoryTotal) {
        this.rootView = rootView;
        this.txtSubTotal = txtSubTotal;
        this.txtTax = txtTax;
        this.txtServiceFee = txtServiceFee;
        this.txtSubTotalLabel = txtSubTotalLabel;
        this.txtServiceFeeLabel = txtServiceFeeLabel;
        this.txtTaxLabel = txtTaxLabel;
        this.txtProcessingFeeLabel = txtProcessingFeeLabel;
        this.txtDiscountLabel = txtDiscountLabel;
        this.txtGrandTotalLabel = txtGrandTotalLabel;
        this.txtPromoLabel = txtPromoLabel;
        this.txtProcessingFee = txtProcessingFee;
        this.txtDiscount = txtDiscount;
        this.txtBookingDetailsTitle = txtBookingDetailsTitle;
        this.txtConvertedAmount = txtConvertedAmount;
        this.txtInventoryTotal = txtInventoryTotal;
    }

    /**
     * Returns the LinearLayout given to bind, which the binding never replaces.
     */
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Performs fifteen lookups, each followed by a null check. The first null jumps out of the
     * labeled block, so only one missing id is ever reported, even when several views are absent.
     */
    public static FlightPaymentLayoutBookingDetailsBinding bind(View rootView) {
        // id holds the last id looked up, so a failed lookup names the missing view.
        int id;
        missingId: {
            // Lookup order decides which id the error names. If txtTax and txtDiscount are both
            // missing, txtSubTotal is found, txtTax fails second, and the message names txtTax;
            // txtDiscount is never searched.
            id = R.id.txtSubTotal;
            // When a view with this id exists but is not a TextView, the cast throws
            // ClassCastException instead of the missing-view exception.
            TextView txtSubTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtSubTotal == null) {
                break missingId;
            }
            id = R.id.txtTax;
            TextView txtTax = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtTax == null) {
                break missingId;
            }
            id = R.id.txtServiceFee;
            TextView txtServiceFee = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtServiceFee == null) {
                break missingId;
            }
            id = R.id.txtSubTotalLabel;
            TextView txtSubTotalLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtSubTotalLabel == null) {
                break missingId;
            }
            id = R.id.txtServiceFeeLabel;
            TextView txtServiceFeeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtServiceFeeLabel == null) {
                break missingId;
            }
            id = R.id.txtTaxLabel;
            TextView txtTaxLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtTaxLabel == null) {
                break missingId;
            }
            id = R.id.txtProcessingFeeLabel;
            TextView txtProcessingFeeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtProcessingFeeLabel == null) {
                break missingId;
            }
            id = R.id.txtDiscountLabel;
            TextView txtDiscountLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtDiscountLabel == null) {
                break missingId;
            }
            id = R.id.txtGrandTotalLabel;
            TextView txtGrandTotalLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtGrandTotalLabel == null) {
                break missingId;
            }
            id = R.id.txtPromoLabel;
            TextView txtPromoLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtPromoLabel == null) {
                break missingId;
            }
            id = R.id.txtProcessingFee;
            TextView txtProcessingFee = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtProcessingFee == null) {
                break missingId;
            }
            id = R.id.txtDiscount;
            TextView txtDiscount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtDiscount == null) {
                break missingId;
            }
            id = R.id.txtBookingDetailsTitle;
            TextView txtBookingDetailsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtBookingDetailsTitle == null) {
                break missingId;
            }
            id = R.id.txtConvertedAmount;
            TextView txtConvertedAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtConvertedAmount == null) {
                break missingId;
            }
            // Only when this fifteenth lookup succeeds does control fall through to the return
            // below.
            id = R.id.txtInventoryTotal;
            TextView txtInventoryTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtInventoryTotal == null) {
                break missingId;
            }
            // Arguments are positional, and all of them except the root share the TextView type.
            // Swapping two of them here or in the constructor still compiles, but wires each field
            // to the other's view.
            return new FlightPaymentLayoutBookingDetailsBinding((LinearLayout) rootView,
                txtSubTotal,
                txtTax,
                txtServiceFee,
                txtSubTotalLabel,
                txtServiceFeeLabel,
                txtTaxLabel,
                txtProcessingFeeLabel,
                txtDiscountLabel,
                txtGrandTotalLabel,
                txtPromoLabel,
                txtProcessingFee,
                txtDiscount,
                txtBookingDetailsTitle,
                txtConvertedAmount,
                txtInventoryTotal);
        }
        // Reached only by a break out of the block above; the throw ends bind, so a partly filled
        // binding is never returned.
        String name = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException even though no null is dereferenced; the
        // message carries the resource name of the missing view.
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
