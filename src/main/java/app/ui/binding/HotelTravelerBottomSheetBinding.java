/*
 * Wraps a LinearLayout that must hold twenty-five children: a close Button, two plain Views, five
 * CardViews, fourteen TextViews, two LinearLayouts and a RecyclerView. The static bind method is
 * the only way to get an instance. It looks up each child by id, then passes the children and the
 * root, cast to LinearLayout, to the private constructor, which stores them in public final
 * fields. The first missing id aborts bind with a NullPointerException naming that id, so a
 * returned binding has no null fields. Nothing here sets text, listeners or adapters; callers fill
 * the views after binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.mobile.oway.myapplication.R;

/**
 * Holds the views of the HotelTraveler.bottomSheet section, each found once at bind time
 * under the bound view. There is no inflate: the section is part of its parent's layout.
 */
public final class HotelTravelerBottomSheetBinding {
    /**
     * This is the view given to bind, cast to LinearLayout, and getRoot returns it unchanged.
     */
    private final LinearLayout rootView;
    public final Button closeButton;
    /**
     * claim and opView are typed as plain View, so bind accepts a view of any class under these
     * ids and never casts them.
     */
    public final View claim;
    public final View opView;
    public final CardView surchargeCard;
    public final TextView surchargeTv;
    public final CardView insuranceCard;
    public final TextView insuranceTv;
    public final CardView priceDetailCard;
    public final CardView parCard;
    public final CardView serCard;
    /**
     * The amount TextViews (subTotal and the Count fields) are declared and looked up before all
     * of the Label TextViews, so a missing label is reported only once every amount view is
     * present.
     */
    public final TextView subTotal;
    public final TextView taxFeeCount;
    public final TextView parCount;
    public final TextView promoCount;
    public final TextView grandTotalCount;
    public final TextView cashBackCount;
    public final LinearLayout shadowLayout;
    /**
     * This is a LinearLayout, the root type that HotelTravelerBottomLayoutBinding.bind requires.
     * This class does not bind its children, so they stay unresolved here.
     */
    public final LinearLayout bottomLayout;
    public final TextView subTotalLabel;
    public final TextView taxFeeLabel;
    public final TextView parLabel;
    public final TextView promoLabel;
    public final TextView grandTotalLabel;
    public final TextView cashBackLabel;
    /**
     * The RecyclerView is only found here; no adapter or layout manager is set, so it shows no
     * rows until the caller attaches them.
     */
    public final RecyclerView rvPriceDetail;

    /**
     * Parameters are positional, and fourteen of them share the type TextView. Swapping two of
     * them in the call from bind would still compile and would silently cross those fields, so the
     * order must match the declarations.
     */
    private HotelTravelerBottomSheetBinding(LinearLayout rootView,
                                            Button closeButton,
                                            View claim,
                                            View opView,
                                            CardView surchargeCard,
                                            TextView surchargeTv,
                                            CardView insuranceCard,
                                            TextView insuranceTv,
                                            CardView priceDetailCard,
                                            CardView parCard,
                                            CardView serCard,
                                            TextView subTotal,
                                            TextView taxFeeCount,
                                            TextView parCount,
                                            TextView promoCount,
                                            TextView grandTotalCount,
                                            TextView cashBackCount,
                                            LinearLayout shadowLayout,
                                            LinearLayout bottomLayout,
                                            TextView subTotalLabel,
                                            TextView taxFeeLabel,
                                            TextView parLabel,
                                            TextView promoLabel,
                                            TextView grandTotalLabel,
                                            TextView cashBackLabel,
                                            RecyclerView rvPriceDetail) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.claim = claim;
        this.opView = opView;
        this.surchargeCard = surchargeCard;
        this.surchargeTv = surchargeTv;
        this.insuranceCard = insuranceCard;
        this.insuranceTv = insuranceTv;
        this.priceDetailCard = priceDetailCard;
        this.parCard = parCard;
        this.serCard = serCard;
        this.subTotal = subTotal;
        this.taxFeeCount = taxFeeCount;
        this.parCount = parCount;
        this.promoCount = promoCount;
        this.grandTotalCount = grandTotalCount;
        this.cashBackCount = cashBackCount;
        this.shadowLayout = shadowLayout;
        this.bottomLayout = bottomLayout;
        this.subTotalLabel = subTotalLabel;
        this.taxFeeLabel = taxFeeLabel;
        this.parLabel = parLabel;
        this.promoLabel = promoLabel;
        this.grandTotalLabel = grandTotalLabel;
        this.cashBackLabel = cashBackLabel;
        this.rvPriceDetail = rvPriceDetail;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups follow field order and stop at the first miss. For example, if surchargeTv and
     * rvPriceDetail are both absent, the search ends at surchargeTv, the fifth lookup. The message
     * then names surchargeTv, and rvPriceDetail is reported only on a later run once surchargeTv
     * exists. Views found before the miss are simply dropped.
     */
    public static HotelTravelerBottomSheetBinding bind(View rootView) {
        // id holds the last id looked up, so a failed lookup names the missing view.
        int id;
        missingId: {
            id = R.id.closeButton;
            Button closeButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.claim;
            // No cast is made here, unlike the typed lookups around it, so only the absence of the
            // id can fail this step.
            View claim = ViewBindings.findChildViewById(rootView, id);
            if (claim == null) {
                break missingId;
            }
            id = R.id.opView;
            View opView = ViewBindings.findChildViewById(rootView, id);
            if (opView == null) {
                break missingId;
            }
            id = R.id.surchargeCard;
            // This cast, like the other typed ones, throws ClassCastException rather than
            // NullPointerException if the id belongs to a view of another class.
            CardView surchargeCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (surchargeCard == null) {
                break missingId;
            }
            id = R.id.surchargeTv;
            TextView surchargeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (surchargeTv == null) {
                break missingId;
            }
            id = R.id.insuranceCard;
            CardView insuranceCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (insuranceCard == null) {
                break missingId;
            }
            id = R.id.insuranceTv;
            TextView insuranceTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (insuranceTv == null) {
                break missingId;
            }
            id = R.id.priceDetailCard;
            CardView priceDetailCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (priceDetailCard == null) {
                break missingId;
            }
            id = R.id.parCard;
            CardView parCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (parCard == null) {
                break missingId;
            }
            id = R.id.serCard;
            CardView serCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (serCard == null) {
                break missingId;
            }
            id = R.id.subTotal;
            TextView subTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subTotal == null) {
                break missingId;
            }
            id = R.id.taxFeeCount;
            TextView taxFeeCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (taxFeeCount == null) {
                break missingId;
            }
            id = R.id.parCount;
            TextView parCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (parCount == null) {
                break missingId;
            }
            id = R.id.promoCount;
            TextView promoCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (promoCount == null) {
                break missingId;
            }
            id = R.id.grandTotalCount;
            TextView grandTotalCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (grandTotalCount == null) {
                break missingId;
            }
            id = R.id.cashBackCount;
            TextView cashBackCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cashBackCount == null) {
                break missingId;
            }
            id = R.id.shadowLayout;
            LinearLayout shadowLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (shadowLayout == null) {
                break missingId;
            }
            id = R.id.bottomLayout;
            LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }
            id = R.id.subTotalLabel;
            TextView subTotalLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subTotalLabel == null) {
                break missingId;
            }
            id = R.id.taxFeeLabel;
            TextView taxFeeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (taxFeeLabel == null) {
                break missingId;
            }
            id = R.id.parLabel;
            TextView parLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (parLabel == null) {
                break missingId;
            }
            id = R.id.promoLabel;
            TextView promoLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (promoLabel == null) {
                break missingId;
            }
            id = R.id.grandTotalLabel;
            TextView grandTotalLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (grandTotalLabel == null) {
                break missingId;
            }
            id = R.id.cashBackLabel;
            TextView cashBackLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cashBackLabel == null) {
                break missingId;
            }
            id = R.id.rvPriceDetail;
            RecyclerView rvPriceDetail = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvPriceDetail == null) {
                break missingId;
            }
            // This is reached only when all twenty-five lookups succeed. The root cast comes last
            // and throws ClassCastException if rootView is not a LinearLayout, even though every
            // child was found.
            return new HotelTravelerBottomSheetBinding((LinearLayout) rootView,
                closeButton,
                claim,
                opView,
                surchargeCard,
                surchargeTv,
                insuranceCard,
                insuranceTv,
                priceDetailCard,
                parCard,
                serCard,
                subTotal,
                taxFeeCount,
                parCount,
                promoCount,
                grandTotalCount,
                cashBackCount,
                shadowLayout,
                bottomLayout,
                subTotalLabel,
                taxFeeLabel,
                parLabel,
                promoLabel,
                grandTotalLabel,
                cashBackLabel,
                rvPriceDetail);
        }
        // getResourceName returns the full name in package:type/entry form, so the message shows
        // which id was missing. It is reached only through a break, since the block otherwise
        // returns.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
