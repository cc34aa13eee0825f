/*
 * Looks up twenty-one child views of a price section by id and keeps them in final fields, so
 * callers reach each view without searching again. bind is the only way to build one. It checks
 * each id in a fixed order, stops at the first absent view and throws a NullPointerException
 * naming that view, so a returned binding never holds a null view. The passed view itself becomes
 * the root and must be a LinearLayout, since bind casts it. Nothing changes after construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.mobile.oway.myapplication.R;

/**
 * Holds the views of the CardDetail.priceLayout section, each found once at bind time under the
 * bound view. There is no inflate: the section is part of its parent's layout.
 */
public final class CardDetailPriceLayoutBinding {
    /**
     * The view passed to bind, kept private and reached through getRoot.
     */
    private final LinearLayout rootView;
    /**
     * This and every public field below are set once in the constructor and are never null after
     * bind returns, because bind checks each one first.
     */
    public final Button closeButton;
    public final Button closeButtonAlt;
    public final TextView priceHeaderText;
    public final TextView travelerCountText;
    public final TextView subTotalValue;
    public final TextView subTotalLabel;
    public final TextView subTotalAmount;
    public final TextView tierLabel;
    public final TextView tierValue;
    public final TextView processingLabel;
    public final TextView processingValue;
    public final TextView discountLabel;
    public final TextView discountValue;
    public final TextView totalLabel;
    public final TextView totalValue;
    public final TextView promoLabel;
    public final TextView promoValue;
    public final LinearLayout priceSection;
    public final CardView priceCard;
    public final TextView notiText;
    public final LinearLayout notiContainer;

    /**
     * Private, so only bind creates instances; it stores its arguments without checking them and
     * relies on bind's null checks.
     */
    private CardDetailPriceLayoutBinding(LinearLayout rootView,
                                         Button closeButton,
                                         Button closeButtonAlt,
                                         TextView priceHeaderText,
                                         TextView travelerCountText,
                                         TextView subTotalValue,
                                         TextView subTotalLabel,
                                         TextView subTotalAmount,
                                         TextView tierLabel,
                                         TextView tierValue,
                                         TextView processingLabel,
                                         TextView processingValue,
                                         TextView discountLabel,
                                         TextView discountValue,
                                         TextView totalLabel,
                                         TextView totalValue,
                                         TextView promoLabel,
                                         TextView promoValue,
                                         LinearLayout priceSection,
                                         CardView priceCard,
                                         TextView notiText,
                                         LinearLayout notiContainer) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.closeButtonAlt = closeButtonAlt;
        this.priceHeaderText = priceHeaderText;
        this.travelerCountText = travelerCountText;
        this.subTotalValue = subTotalValue;
        this.subTotalLabel = subTotalLabel;
        this.subTotalAmount = subTotalAmount;
        this.tierLabel = tierLabel;
        this.tierValue = tierValue;
        this.processingLabel = processingLabel;
        this.processingValue = processingValue;
        this.discountLabel = discountLabel;
        this.discountValue = discountValue;
        this.totalLabel = totalLabel;
        this.totalValue = totalValue;
        this.promoLabel = promoLabel;
        this.promoValue = promoValue;
        this.priceSection = priceSection;
        this.priceCard = priceCard;
        this.notiText = notiText;
        this.notiContainer = notiContainer;
    }

    /**
     * Returns the same LinearLayout that was passed to bind, not a newly inflated view.
     */
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Searches only the root's descendants through ViewBindings.findChildViewById. It throws
     * NullPointerException if any view is missing and ClassCastException if a found view, or the
     * root, has a different type.
     */
    public static CardDetailPriceLayoutBinding bind(View rootView) {
        // id holds the last id looked up, so a failed lookup names the missing view.
        int id;
        // The labeled block lets each failed lookup jump to the error code below with break,
        // skipping the constructor call; normal flow leaves it only by return.
        missingId: {
            // The lookup order decides only which missing view is reported: with both closeButton
            // and tierLabel absent, id still holds R.id.closeButton at the break, so its name
            // appears in the message.
            id = R.id.closeButton;
            // The cast runs before the null check, so a null result passes the cast, while a view
            // of the wrong type throws ClassCastException here instead of a missing-view error.
            Button closeButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.closeButtonAlt;
            Button closeButtonAlt = (Button) ViewBindings.findChildViewById(rootView, id);
            if (closeButtonAlt == null) {
                break missingId;
            }
            id = R.id.priceHeaderText;
            TextView priceHeaderText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceHeaderText == null) {
                break missingId;
            }
            id = R.id.travelerCountText;
            TextView travelerCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (travelerCountText == null) {
                break missingId;
            }
            // subTotalValue is looked up before subTotalLabel, unlike the other label and value
            // pairs; this affects only which id is reported when both are absent.
            id = R.id.subTotalValue;
            TextView subTotalValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subTotalValue == null) {
                break missingId;
            }
            id = R.id.subTotalLabel;
            TextView subTotalLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subTotalLabel == null) {
                break missingId;
            }
            id = R.id.subTotalAmount;
            TextView subTotalAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subTotalAmount == null) {
                break missingId;
            }
            id = R.id.tierLabel;
            TextView tierLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tierLabel == null) {
                break missingId;
            }
            id = R.id.tierValue;
            TextView tierValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tierValue == null) {
                break missingId;
            }
            id = R.id.processingLabel;
            TextView processingLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (processingLabel == null) {
                break missingId;
            }
            id = R.id.processingValue;
            TextView processingValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (processingValue == null) {
                break missingId;
            }
            id = R.id.discountLabel;
            TextView discountLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (discountLabel == null) {
                break missingId;
            }
            id = R.id.discountValue;
            TextView discountValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (discountValue == null) {
                break missingId;
            }
            id = R.id.totalLabel;
            TextView totalLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (totalLabel == null) {
                break missingId;
            }
            id = R.id.totalValue;
            TextView totalValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (totalValue == null) {
                break missingId;
            }
            id = R.id.promoLabel;
            TextView promoLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (promoLabel == null) {
                break missingId;
            }
            id = R.id.promoValue;
            TextView promoValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (promoValue == null) {
                break missingId;
            }
            id = R.id.priceSection;
            // The container views are checked the same way as the text views; a view with this id
            // that is not a LinearLayout fails at the cast.
            LinearLayout priceSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (priceSection == null) {
                break missingId;
            }
            id = R.id.priceCard;
            CardView priceCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (priceCard == null) {
                break missingId;
            }
            // notiText and notiContainer come last, so either is reported missing only when all
            // nineteen earlier views were found.
            id = R.id.notiText;
            TextView notiText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (notiText == null) {
                break missingId;
            }
            id = R.id.notiContainer;
            LinearLayout notiContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (notiContainer == null) {
                break missingId;
            }
            // The root cast assumes the section's top view is a LinearLayout; any other type
            // throws ClassCastException even when every child was found.
            return new CardDetailPriceLayoutBinding((LinearLayout) rootView,
                closeButton,
                closeButtonAlt,
                priceHeaderText,
                travelerCountText,
                subTotalValue,
                subTotalLabel,
                subTotalAmount,
                tierLabel,
                tierValue,
                processingLabel,
                processingValue,
                discountLabel,
                discountValue,
                totalLabel,
                totalValue,
                promoLabel,
                promoValue,
                priceSection,
                priceCard,
                notiText,
                notiContainer);
        }
        // Reached only after a break; getResourceName turns the failed id into its
        // package:type/entry form and throws Resources.NotFoundException if the id is unknown to
        // these resources.
        String name = rootView.getResources().getResourceName(id);
        // Throwing here, rather than returning null, means callers never receive a binding with
        // null fields.
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
