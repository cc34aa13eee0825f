/*
 * Collects the views of the EditForm price breakdown section. bind takes an existing LinearLayout,
 * looks up nineteen views by id in a fixed order, and stops at the first one that is missing. On
 * success, the views and the root go positionally into the private constructor and are exposed as
 * public final fields plus getRoot. On failure, a NullPointerException names the missing id's
 * resource. There is no shared or changing state after construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.mobile.oway.myapplication.R;

/**
 * Holds the views of the EditForm.priceBreakdown section, each found once at bind time under the
 * bound view. There is no inflate: the section is part of its parent's layout.
 */
public final class EditFormPriceBreakdownBinding {
    /**
     * Reached only through getRoot. It holds the bound view itself, cast to LinearLayout once all
     * lookups have passed.
     */
    private final LinearLayout rootView;
    /**
     * closeButton and dismissButton are both required Button views and are the first two lookups
     * in bind. A section with only one of them fails to bind.
     */
    public final Button closeButton;
    public final Button dismissButton;
    /**
     * overlayView and panelView are typed as plain View, and bind does not cast them. Any view
     * class with these ids is accepted, and only a missing one fails.
     */
    public final View overlayView;
    public final View panelView;
    public final TextView priceTitleText;
    public final TextView travelersCountText;
    public final TextView subtotalText;
    /**
     * The breakdown rows come as label and value pairs, for example taxLabel with taxText. bind
     * looks up each label before its value, so a missing label is reported even if its value is
     * also missing.
     */
    public final TextView baseFareLabel;
    public final TextView baseFareText;
    public final TextView tierLabel;
    public final TextView tierText;
    public final TextView taxLabel;
    public final TextView taxText;
    public final TextView discountLabel;
    public final TextView discountText;
    /**
     * grandTotalLabel and grandTotalText also occur in other bindings. Each binding searches only
     * under its own root, so they resolve to different views when the sections are separate trees.
     */
    public final TextView grandTotalLabel;
    public final TextView grandTotalText;
    public final TextView footnoteLabel;
    public final TextView footnoteText;

    /**
     * The only constructor, reached only from bind after every null check. The nineteen views are
     * positional and mostly TextView, so the argument order in bind must match this list exactly
     * or values land in the wrong fields without a compile error.
     */
    private EditFormPriceBreakdownBinding(LinearLayout rootView,
                                          Button closeButton,
                                          Button dismissButton,
                                          View overlayView,
                                          View panelView,
                                          TextView priceTitleText,
                                          TextView travelersCountText,
                                          TextView subtotalText,
                                          TextView baseFareLabel,
                                          TextView baseFareText,
                                          TextView tierLabel,
                                          TextView tierText,
                                          TextView taxLabel,
                                          TextView taxText,
                                          TextView discountLabel,
                                          TextView discountText,
                                          TextView grandTotalLabel,
                                          TextView grandTotalText,
                                          TextView footnoteLabel,
                                          TextView footnoteText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.dismissButton = dismissButton;
        this.overlayView = overlayView;
        this.panelView = panelView;
        this.priceTitleText = priceTitleText;
        this.travelersCountText = travelersCountText;
        this.subtotalText = subtotalText;
        this.baseFareLabel = baseFareLabel;
        this.baseFareText = baseFareText;
        this.tierLabel = tierLabel;
        this.tierText = tierText;
        this.taxLabel = taxLabel;
        this.taxText = taxText;
        this.discountLabel = discountLabel;
        this.discountText = discountText;
        this.grandTotalLabel = grandTotalLabel;
        this.grandTotalText = grandTotalText;
        this.footnoteLabel = footnoteLabel;
        this.footnoteText = footnoteText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Precondition: rootView is a LinearLayout holding all nineteen ids. Breaking out of the
     * labeled block skips the return and reaches the throw, with id set to the lookup that failed.
     */
    public static EditFormPriceBreakdownBinding bind(View rootView) {
        // id holds the last id looked up, so a failed lookup names the missing view.
        int id;
        missingId: {
            // If closeButton is missing, the exception names closeButton and no other lookup runs.
            id = R.id.closeButton;
            Button closeButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.dismissButton;
            Button dismissButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (dismissButton == null) {
                break missingId;
            }
            id = R.id.overlayView;
            // Without a cast, a view of any type with this id passes. The only failure here is a
            // null result.
            View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }
            id = R.id.panelView;
            View panelView = ViewBindings.findChildViewById(rootView, id);
            if (panelView == null) {
                break missingId;
            }
            id = R.id.priceTitleText;
            TextView priceTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceTitleText == null) {
                break missingId;
            }
            id = R.id.travelersCountText;
            TextView travelersCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (travelersCountText == null) {
                break missingId;
            }
            id = R.id.subtotalText;
            TextView subtotalText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtotalText == null) {
                break missingId;
            }
            // This is the first of five label and value pairs looked up back to back, from base
            // fare to grand total.
            id = R.id.baseFareLabel;
            TextView baseFareLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (baseFareLabel == null) {
                break missingId;
            }
            id = R.id.baseFareText;
            TextView baseFareText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (baseFareText == null) {
                break missingId;
            }
            id = R.id.tierLabel;
            TextView tierLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tierLabel == null) {
                break missingId;
            }
            id = R.id.tierText;
            TextView tierText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tierText == null) {
                break missingId;
            }
            id = R.id.taxLabel;
            TextView taxLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (taxLabel == null) {
                break missingId;
            }
            id = R.id.taxText;
            TextView taxText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (taxText == null) {
                break missingId;
            }
            id = R.id.discountLabel;
            TextView discountLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (discountLabel == null) {
                break missingId;
            }
            id = R.id.discountText;
            TextView discountText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (discountText == null) {
                break missingId;
            }
            id = R.id.grandTotalLabel;
            TextView grandTotalLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (grandTotalLabel == null) {
                break missingId;
            }
            id = R.id.grandTotalText;
            TextView grandTotalText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (grandTotalText == null) {
                break missingId;
            }
            id = R.id.footnoteLabel;
            TextView footnoteLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footnoteLabel == null) {
                break missingId;
            }
            // This is the final check. If it passes, every argument given to the constructor below
            // is non-null.
            id = R.id.footnoteText;
            TextView footnoteText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footnoteText == null) {
                break missingId;
            }
            // rootView is cast only after all nineteen lookups. A root that is not a LinearLayout
            // therefore fails with ClassCastException here, and only when no child is missing.
            return new EditFormPriceBreakdownBinding((LinearLayout) rootView,
                closeButton,
                dismissButton,
                overlayView,
                panelView,
                priceTitleText,
                travelersCountText,
                subtotalText,
                baseFareLabel,
                baseFareText,
                tierLabel,
                tierText,
                taxLabel,
                taxText,
                discountLabel,
                discountText,
                grandTotalLabel,
                grandTotalText,
                footnoteLabel,
                footnoteText);
        }
        // getResourceName converts the failed id into its full resource name for the message. It
        // throws Resources.NotFoundException if the id has no name.
        String name = rootView.getResources().getResourceName(id);
        // A NullPointerException, not a null return, so no caller can receive a binding with a
        // missing view.
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
