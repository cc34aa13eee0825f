/*
 * Looks up seven child views of a summary section by id and keeps them in final fields. bind
 * checks each id in order, stops at the first absent view and throws a NullPointerException with
 * that view's resource name, so a returned binding never holds a null view. The passed view
 * becomes the root and must be a LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.mobile.oway.myapplication.R;

/**
 * Holds the views of the CardDetail.summaryLayout section, each found once at bind time under the
 * bound view. There is no inflate: the section is part of its parent's layout.
 */
public final class CardDetailSummaryLayoutBinding {
    /**
     * The bound view itself, returned unchanged by getRoot.
     */
    private final LinearLayout rootView;
    public final TextView summaryHeader;
    public final TextView viewDetailsText;
    public final LinearLayout payLayout;
    public final TextView totalPriceLabel;
    public final TextView dealTotalText;
    public final TextView inventoryTotalText;
    public final ImageView summaryArrow;

    /**
     * Private, so instances come only from bind, after every view was found.
     */
    private CardDetailSummaryLayoutBinding(LinearLayout rootView,
                                           TextView summaryHeader,
                                           TextView viewDetailsText,
                                           LinearLayout payLayout,
                                           TextView totalPriceLabel,
                                           TextView dealTotalText,
                                           TextView inventoryTotalText,
                                           ImageView summaryArrow) {
        this.rootView = rootView;
        this.summaryHeader = summaryHeader;
        this.viewDetailsText = viewDetailsText;
        this.payLayout = payLayout;
        this.totalPriceLabel = totalPriceLabel;
        this.dealTotalText = dealTotalText;
        this.inventoryTotalText = inventoryTotalText;
        this.summaryArrow = summaryArrow;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Searches the root's descendants; a found view of the wrong class throws ClassCastException
     * at its cast, before its null check runs.
     */
    public static CardDetailSummaryLayoutBinding bind(View rootView) {
        // id holds the last id looked up, so a failed lookup names the missing view.
        int id;
        // A break out of this block skips the constructor call and lands at the error code below,
        // with id still set to the failed lookup.
        missingId: {
            id = R.id.summaryHeader;
            TextView summaryHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (summaryHeader == null) {
                break missingId;
            }
            id = R.id.viewDetailsText;
            TextView viewDetailsText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (viewDetailsText == null) {
                break missingId;
            }
            // Only the payLayout container is kept, not its children; callers reach those through
            // it.
            id = R.id.payLayout;
            LinearLayout payLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (payLayout == null) {
                break missingId;
            }
            id = R.id.totalPriceLabel;
            TextView totalPriceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (totalPriceLabel == null) {
                break missingId;
            }
            id = R.id.dealTotalText;
            TextView dealTotalText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dealTotalText == null) {
                break missingId;
            }
            id = R.id.inventoryTotalText;
            TextView inventoryTotalText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (inventoryTotalText == null) {
                break missingId;
            }
            // summaryArrow is checked last, so it is reported missing only when all six earlier
            // views exist.
            id = R.id.summaryArrow;
            ImageView summaryArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (summaryArrow == null) {
                break missingId;
            }
            // The root cast throws ClassCastException if the section's top view is not a
            // LinearLayout, even when all seven children were found.
            return new CardDetailSummaryLayoutBinding((LinearLayout) rootView,
                summaryHeader,
                viewDetailsText,
                payLayout,
                totalPriceLabel,
                dealTotalText,
                inventoryTotalText,
                summaryArrow);
        }
        // If summaryHeader and payLayout are both absent, the break happens at the first lookup,
        // so the message carries the summaryHeader name.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
