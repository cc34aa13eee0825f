/*
 * Binds the footer section's views for code that already holds the section's root view. bind looks
 * up nine views by id beneath that root, in a fixed order. It stops at the first id it cannot find
 * and throws an exception that names it; otherwise it builds an instance whose public final fields
 * expose each view. The constructor is private, so bind is the only way to get an instance, and
 * every field of a returned binding is non-null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.mobile.oway.myapplication.R;

/**
 * Holds the views of the HotelPayment.footerSection section, each found once at bind time under the
 * bound view. There is no inflate: the section is part of its parent's layout.
 */
public final class HotelPaymentFooterSectionBinding {
    /**
     * This is the view passed to bind, cast to LinearLayout. The cast runs only after all nine
     * lookups succeed, so a root of another class fails with ClassCastException rather than with
     * the missing-view message.
     */
    private final LinearLayout rootView;
    public final TextView dateText;
    public final Button priceDetailButton;
    public final Button payNowButton;
    public final LinearLayout payNowLayout;
    public final LinearLayout continueLayout;
    public final TextView continueText;
    public final TextView footerLabel;
    public final TextView footerValue;
    public final TextView totalPriceText;

    /**
     * The constructor only stores its arguments. Most of them are TextView or Button, so swapping
     * two arguments still compiles and silently binds the wrong view. Keep this order matched to
     * the call at the end of bind.
     */
    private HotelPaymentFooterSectionBinding(LinearLayout rootView,
                                             TextView dateText,
                                             Button priceDetailButton,
                                             Button payNowButton,
                                             LinearLayout payNowLayout,
                                             LinearLayout continueLayout,
                                             TextView continueText,
                                             TextView footerLabel,
                                             TextView footerValue,
                                             TextView totalPriceText) {
        this.rootView = rootView;
        this.dateText = dateText;
        this.priceDetailButton = priceDetailButton;
        this.payNowButton = payNowButton;
        this.payNowLayout = payNowLayout;
        this.continueLayout = continueLayout;
        this.continueText = continueText;
        this.footerLabel = footerLabel;
        this.footerValue = footerValue;
        this.totalPriceText = totalPriceText;
    }

    /**
     * Returns the exact view given to bind, with no new lookup.
     */
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Fails fast: any missing id throws before an instance exists, so bind never returns a partial
     * binding. For example, if dateText and priceDetailButton are found but payNowButton is not,
     * id is left at R.id.payNowButton and the message names that resource. The later ids are never
     * looked up.
     */
    public static HotelPaymentFooterSectionBinding bind(View rootView) {
        // id holds the last id looked up, so a failed lookup names the missing view.
        int id;
        // Every lookup failure breaks out of this labeled block. The block's only normal exit is
        // the return at its end, so the code after the block runs only when a view is missing.
        missingId: {
            id = R.id.dateText;
            // findChildViewById searches the views below rootView, not rootView itself. If a view
            // has this id but a different class, the cast throws ClassCastException, not the
            // missing-view message.
            TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }
            id = R.id.priceDetailButton;
            Button priceDetailButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (priceDetailButton == null) {
                break missingId;
            }
            id = R.id.payNowButton;
            Button payNowButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (payNowButton == null) {
                break missingId;
            }
            id = R.id.payNowLayout;
            LinearLayout payNowLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (payNowLayout == null) {
                break missingId;
            }
            id = R.id.continueLayout;
            LinearLayout continueLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (continueLayout == null) {
                break missingId;
            }
            id = R.id.continueText;
            TextView continueText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (continueText == null) {
                break missingId;
            }
            id = R.id.footerLabel;
            TextView footerLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerLabel == null) {
                break missingId;
            }
            id = R.id.footerValue;
            TextView footerValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerValue == null) {
                break missingId;
            }
            id = R.id.totalPriceText;
            TextView totalPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (totalPriceText == null) {
                break missingId;
            }
            // This point is reached only when all nine lookups returned non-null, so callers need
            // no null checks on the fields.
            return new HotelPaymentFooterSectionBinding((LinearLayout) rootView,
                dateText,
                priceDetailButton,
                payNowButton,
                payNowLayout,
                continueLayout,
                continueText,
                footerLabel,
                footerValue,
                totalPriceText);
        }
        // id holds the id whose lookup just failed. getResourceName turns it into the full
        // resource name shown in the message.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
