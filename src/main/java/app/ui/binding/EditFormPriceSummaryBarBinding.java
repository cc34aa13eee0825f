/*
 * Collects the price summary bar's seven views under an existing LinearLayout. bind looks them up
 * in a fixed order and passes them to the private constructor only when all are present. Otherwise
 * it throws a NullPointerException that names the first missing id.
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
 * Holds the views of the EditForm.priceSummaryBar section, each found once at bind time under the
 * bound view. There is no inflate: the section is part of its parent's layout.
 */
public final class EditFormPriceSummaryBarBinding {
    private final LinearLayout rootView;
    /**
     * This is a LinearLayout nested inside the root, separate from the root that getRoot returns.
     */
    public final LinearLayout priceSummaryRow;
    /**
     * payButton and continueButton are both required. bind fails if either id is absent, even
     * though the layout could show only one at a time.
     */
    public final Button payButton;
    public final Button continueButton;
    /**
     * Typed ImageView, so a different view class under this id makes bind throw ClassCastException
     * rather than the missing-view exception.
     */
    public final ImageView priceArrowIcon;
    public final TextView priceTotalLabel;
    public final TextView priceTotalText;
    public final TextView priceConvertedText;

    /**
     * Positional parameters with several TextView and Button pairs. Swapping payButton and
     * continueButton in bind would compile and bind each button to the other's field.
     */
    private EditFormPriceSummaryBarBinding(LinearLayout rootView,
                                           LinearLayout priceSummaryRow,
                                           Button payButton,
                                           Button continueButton,
                                           ImageView priceArrowIcon,
                                           TextView priceTotalLabel,
                                           TextView priceTotalText,
                                           TextView priceConvertedText) {
        this.rootView = rootView;
        this.priceSummaryRow = priceSummaryRow;
        this.payButton = payButton;
        this.continueButton = continueButton;
        this.priceArrowIcon = priceArrowIcon;
        this.priceTotalLabel = priceTotalLabel;
        this.priceTotalText = priceTotalText;
        this.priceConvertedText = priceConvertedText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Seven lookups, each searching the subtree under rootView. The first null ends the labeled
     * block with id pointing at that view's resource.
     */
    public static EditFormPriceSummaryBarBinding bind(View rootView) {
        // id holds the last id looked up, so a failed lookup names the missing view.
        int id;
        missingId: {
            // This check runs first, so a missing priceSummaryRow is reported ahead of any other
            // missing view.
            id = R.id.priceSummaryRow;
            LinearLayout priceSummaryRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (priceSummaryRow == null) {
                break missingId;
            }
            id = R.id.payButton;
            Button payButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (payButton == null) {
                break missingId;
            }
            id = R.id.continueButton;
            Button continueButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }
            id = R.id.priceArrowIcon;
            ImageView priceArrowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (priceArrowIcon == null) {
                break missingId;
            }
            id = R.id.priceTotalLabel;
            TextView priceTotalLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceTotalLabel == null) {
                break missingId;
            }
            id = R.id.priceTotalText;
            TextView priceTotalText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceTotalText == null) {
                break missingId;
            }
            id = R.id.priceConvertedText;
            TextView priceConvertedText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceConvertedText == null) {
                break missingId;
            }
            // rootView is cast to LinearLayout only after every lookup has succeeded.
            return new EditFormPriceSummaryBarBinding((LinearLayout) rootView,
                priceSummaryRow,
                payButton,
                continueButton,
                priceArrowIcon,
                priceTotalLabel,
                priceTotalText,
                priceConvertedText);
        }
        // Resolves the failed id to its resource name for the message. Resources.NotFoundException
        // is thrown if the id has no name.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
