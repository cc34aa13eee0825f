/*
 * Binds the price detail section's thirteen views for code that already holds the section's root
 * view. bind looks up each id beneath that root in a fixed order and casts the result to the
 * field's type. The first missing id ends the lookups with a NullPointerException naming it.
 * Otherwise bind hands the views, in order, to the private constructor. As bind is the only
 * factory, every field of a returned binding is non-null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.mobile.oway.myapplication.R;

/**
 * Holds the views of the HotelPayment.layoutPriceDetail section, each found once at bind time
 * under the bound view. There is no inflate: the section is part of its parent's layout.
 */
public final class HotelPaymentLayoutPriceDetailBinding {
    /**
     * This is the view given to bind. It is cast to LinearLayout only after all thirteen lookups
     * succeed.
     */
    private final LinearLayout rootView;
    /**
     * This field is typed plain View, and bind does no cast for it, so any view class with this id
     * is accepted. layoutInsurance works the same way.
     */
    public final View layoutPromo;
    /**
     * This is the androidx RecyclerView. bind only finds it; nothing here sets its adapter or
     * layout manager.
     */
    public final RecyclerView rvPriceBreakdown;
    public final TextView tvSubTotal;
    public final TextView tvTaxAmount;
    public final TextView tvProcessingAmount;
    public final TextView tvDiscountAmount;
    public final TextView tvTotal;
    public final TextView tvPromoCode;
    public final TextView tvPromoAmount;
    public final View layoutInsurance;
    /**
     * This view is bound with a TextView cast, so the view with this id must be a TextView or a
     * subclass of it.
     */
    public final TextView layoutPriceRows;
    public final TextView tvInsuranceLabel;
    public final TextView tvInsuranceAmount;

    /**
     * The constructor only assigns fields. Eleven of the parameters are TextView or View, so
     * swapped arguments still compile and bind the wrong views. Keep this order matched to the
     * call at the end of bind.
     */
    private HotelPaymentLayoutPriceDetailBinding(LinearLayout rootView,
                                                 View layoutPromo,
                                                 RecyclerView rvPriceBreakdown,
                                                 TextView tvSubTotal,
                                                 TextView tvTaxAmount,
                                                 TextView tvProcessingAmount,
                                                 TextView tvDiscountAmount,
                                                 TextView tvTotal,
                                                 TextView tvPromoCode,
                                                 TextView tvPromoAmount,
                                                 View layoutInsurance,
                                                 TextView layoutPriceRows,
                                                 TextView tvInsuranceLabel,
                                                 TextView tvInsuranceAmount) {
        this.rootView = rootView;
        this.layoutPromo = layoutPromo;
        this.rvPriceBreakdown = rvPriceBreakdown;
        this.tvSubTotal = tvSubTotal;
        this.tvTaxAmount = tvTaxAmount;
        this.tvProcessingAmount = tvProcessingAmount;
        this.tvDiscountAmount = tvDiscountAmount;
        this.tvTotal = tvTotal;
        this.tvPromoCode = tvPromoCode;
        this.tvPromoAmount = tvPromoAmount;
        this.layoutInsurance = layoutInsurance;
        this.layoutPriceRows = layoutPriceRows;
        this.tvInsuranceLabel = tvInsuranceLabel;
        this.tvInsuranceAmount = tvInsuranceAmount;
    }

    /**
     * Returns the exact view given to bind, with no new lookup.
     */
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Fails at the first missing id, in declaration order. For example, if layoutPromo and
     * rvPriceBreakdown are found but tvSubTotal is not, id is left at R.id.tvSubTotal and the
     * message names it; the ten later ids are never searched. A layout missing several of these
     * views therefore reports only the earliest one.
     */
    public static HotelPaymentLayoutPriceDetailBinding bind(View rootView) {
        // id holds the last id looked up, so a failed lookup names the missing view.
        int id;
        // Each failed check breaks out of this labeled block. The block's only normal exit is its
        // final return, so the code after it runs only when a view is missing.
        missingId: {
            id = R.id.layoutPromo;
            // findChildViewById searches the views below rootView, not rootView itself. There is
            // no cast here, so only absence can fail this step.
            View layoutPromo = ViewBindings.findChildViewById(rootView, id);
            if (layoutPromo == null) {
                break missingId;
            }
            id = R.id.rvPriceBreakdown;
            // A view with this id that is not a RecyclerView makes the cast throw
            // ClassCastException rather than the missing-view message.
            RecyclerView rvPriceBreakdown = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvPriceBreakdown == null) {
                break missingId;
            }
            id = R.id.tvSubTotal;
            TextView tvSubTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubTotal == null) {
                break missingId;
            }
            id = R.id.tvTaxAmount;
            TextView tvTaxAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTaxAmount == null) {
                break missingId;
            }
            id = R.id.tvProcessingAmount;
            TextView tvProcessingAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvProcessingAmount == null) {
                break missingId;
            }
            id = R.id.tvDiscountAmount;
            TextView tvDiscountAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountAmount == null) {
                break missingId;
            }
            id = R.id.tvTotal;
            TextView tvTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }
            id = R.id.tvPromoCode;
            TextView tvPromoCode = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPromoCode == null) {
                break missingId;
            }
            id = R.id.tvPromoAmount;
            TextView tvPromoAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPromoAmount == null) {
                break missingId;
            }
            id = R.id.layoutInsurance;
            View layoutInsurance = ViewBindings.findChildViewById(rootView, id);
            if (layoutInsurance == null) {
                break missingId;
            }
            id = R.id.layoutPriceRows;
            // The cast needs a TextView or one of its subclasses.
            TextView layoutPriceRows = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (layoutPriceRows == null) {
                break missingId;
            }
            id = R.id.tvInsuranceLabel;
            TextView tvInsuranceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInsuranceLabel == null) {
                break missingId;
            }
            id = R.id.tvInsuranceAmount;
            TextView tvInsuranceAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInsuranceAmount == null) {
                break missingId;
            }
            // This point is reached only after all thirteen lookups returned non-null, so callers
            // need no null checks on the fields.
            return new HotelPaymentLayoutPriceDetailBinding((LinearLayout) rootView,
                layoutPromo,
                rvPriceBreakdown,
                tvSubTotal,
                tvTaxAmount,
                tvProcessingAmount,
                tvDiscountAmount,
                tvTotal,
                tvPromoCode,
                tvPromoAmount,
                layoutInsurance,
                layoutPriceRows,
                tvInsuranceLabel,
                tvInsuranceAmount);
        }
        // id holds the id of the lookup that just failed. getResourceName expands it into the full
        // resource name shown in the message.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
