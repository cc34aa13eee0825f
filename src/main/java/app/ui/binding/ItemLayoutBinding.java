/*
 * Looks up a fixed set of child views inside an already inflated RelativeLayout item by resource
 * ID and keeps them in public final fields, so callers reach them without repeating findViewById.
 * Instances come only from the static bind, since the constructor is private. bind checks each ID
 * in a nested chain, stops at the first one it cannot find and throws a NullPointerException
 * naming it; otherwise it hands every found view to the constructor. No inflate method is
 * provided, so the caller inflates the layout before calling bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * View binding for a list item layout.
 */
public final class ItemLayoutBinding {
    /**
     * Receives the view passed to bind after its cast to RelativeLayout; bind stores the same
     * reference in thirdLayout as well.
     */
    private final RelativeLayout rootView;

    public final ImageView icon;
    public final TextView titleText;
    public final RelativeLayout contentLayout;
    public final TextView firstText;
    public final TextView secondText;
    public final RelativeLayout firstLayout;
    public final RelativeLayout secondLayout;
    public final RelativeLayout thirdLayout;     // The root view itself
    public final TextView thirdText;
    public final TextView fourthText;
    public final View separator;
    public final Button priceDetailsButton;
    public final LinearLayout continueButtonLayout;
    public final TextView continueButtonText;
    public final TextView totalPriceText;
    public final TextView convertedPriceText;
    public final TextView priceTitleText;

    /**
     * Only assigns; bind has already null-checked and cast every argument, so each field is
     * non-null once an instance exists.
     */
    private ItemLayoutBinding(RelativeLayout rootView, ImageView icon, TextView titleText, RelativeLayout contentLayout, TextView firstText, TextView secondText, RelativeLayout firstLayout, RelativeLayout secondLayout, RelativeLayout thirdLayout, TextView thirdText, TextView fourthText, View separator, Button priceDetailsButton, LinearLayout continueButtonLayout, TextView continueButtonText, TextView totalPriceText, TextView convertedPriceText, TextView priceTitleText) {
        this.rootView = rootView;
        this.icon = icon;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.separator = separator;
        this.priceDetailsButton = priceDetailsButton;
        this.continueButtonLayout = continueButtonLayout;
        this.continueButtonText = continueButtonText;
        this.totalPriceText = totalPriceText;
        this.convertedPriceText = convertedPriceText;
        this.priceTitleText = priceTitleText;
    }

    /**
     * Bind views from an already inflated view
     */
    public static ItemLayoutBinding bind(View view) {
        // Holds the ID of the latest lookup; when a lookup returns null, control falls out of the
        // nested ifs with id still set to that ID, and the error message after the nesting reports
        // it.
        int id;

        id = R.id.itemIcon;
        // findChildViewById searches the descendants of view and returns null when none has the
        // ID; a null passes the cast and reaches the check, while a view of the wrong type makes
        // the cast throw ClassCastException instead of the missing-view error.
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);

        // Each found view opens the next check, so lookups run in a fixed order and the first
        // absent ID ends the search; IDs after it are never tried, so one failure reports one ID
        // even when several are absent.
        if (icon != null) {
            id = R.id.itemTitle;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);

            if (titleText != null) {
                id = R.id.contentLayout;
                RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);

                if (contentLayout != null) {
                    id = R.id.firstText;
                    TextView firstText = (TextView) ViewBindings.findChildViewById(view, id);

                    if (firstText != null) {
                        id = R.id.secondText;
                        TextView secondText = (TextView) ViewBindings.findChildViewById(view, id);

                        if (secondText != null) {
                            id = R.id.firstLayout;
                            RelativeLayout firstLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);

                            if (firstLayout != null) {
                                id = R.id.secondLayout;
                                RelativeLayout secondLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);

                                if (secondLayout != null) {
                                    // This cast follows the first seven lookups, so a root that is
                                    // not a RelativeLayout fails here only once those seven views
                                    // have all been found.
                                    RelativeLayout root = (RelativeLayout) view;
                                    id = R.id.thirdText;
                                    TextView thirdText = (TextView) ViewBindings.findChildViewById(view, id);

                                    if (thirdText != null) {
                                        id = R.id.fourthText;
                                        TextView fourthText = (TextView) ViewBindings.findChildViewById(view, id);

                                        if (fourthText != null) {
                                            id = R.id.separator;
                                            View separator = ViewBindings.findChildViewById(view, id);

                                            if (separator != null) {
                                                id = R.id.priceDetailsButton;
                                                // Lookups from here drop the explicit cast; the
                                                // generic return type of findChildViewById still
                                                // casts on assignment, giving the same
                                                // ClassCastException for a mismatched type.
                                                Button priceDetailsButton = ViewBindings.findChildViewById(view, id);
                                                if (priceDetailsButton != null) {
                                                    id = R.id.continueButtonLayout;
                                                    LinearLayout continueButtonLayout = ViewBindings.findChildViewById(view, id);
                                                    if (continueButtonLayout != null) {
                                                        id = R.id.continueButtonText;
                                                        TextView continueButtonText = ViewBindings.findChildViewById(view, id);
                                                        if (continueButtonText != null) {
                                                            id = R.id.totalPriceText;
                                                            TextView totalPriceText = ViewBindings.findChildViewById(view, id);
                                                            if (totalPriceText != null) {
                                                                id = R.id.convertedPriceText;
                                                                TextView convertedPriceText = ViewBindings.findChildViewById(view, id);
                                                                if (convertedPriceText != null) {
                                                                    id = R.id.priceTitleText;
                                                                    TextView priceTitleText = ViewBindings.findChildViewById(view, id);
                                                                    if (priceTitleText != null) {
                                                                        // Arguments must follow the constructor's order
                                                                        // exactly: root goes first for rootView and again
                                                                        // ninth for thirdLayout, and because many arguments
                                                                        // share a type, swapping two of them would still
                                                                        // compile.
                                                                        return new ItemLayoutBinding(
                                                                                root, icon, titleText, contentLayout, firstText, secondText,
                                                                                firstLayout, secondLayout, root, thirdText, fourthText, separator,
                                                                                priceDetailsButton,
                                                                                continueButtonLayout,
                                                                                continueButtonText,
                                                                                totalPriceText,
                                                                                convertedPriceText,
                                                                                priceTitleText);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only after some lookup returned null. getResourceName yields the full name in
        // package:type/entry form, so if contentLayout were the first absent view the message
        // would end in id/contentLayout.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
