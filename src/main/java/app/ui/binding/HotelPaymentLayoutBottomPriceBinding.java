/*
 * Binds the bottom price section, which has one view. bind looks up tvGrandTotal beneath the given
 * root and either wraps it with the root in a new instance or throws an exception naming the
 * missing id. The private constructor leaves bind as the only factory, so tvGrandTotal is never
 * null on a returned binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.mobile.oway.myapplication.R;

/**
 * Holds the views of the HotelPayment.layoutBottomPrice section, each found once at bind time
 * under the bound view. There is no inflate: the section is part of its parent's layout.
 */
public final class HotelPaymentLayoutBottomPriceBinding {
    private final LinearLayout rootView;
    public final TextView tvGrandTotal;

    private HotelPaymentLayoutBottomPriceBinding(LinearLayout rootView,
                                                 TextView tvGrandTotal) {
        this.rootView = rootView;
        this.tvGrandTotal = tvGrandTotal;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static HotelPaymentLayoutBottomPriceBinding bind(View rootView) {
        // id holds the last id looked up, so a failed lookup names the missing view.
        int id;
        missingId: {
            // With only one lookup, id can hold nothing but R.id.tvGrandTotal when the throw is
            // reached.
            id = R.id.tvGrandTotal;
            TextView tvGrandTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGrandTotal == null) {
                break missingId;
            }
            // The root is cast to LinearLayout only after the lookup has succeeded.
            return new HotelPaymentLayoutBottomPriceBinding((LinearLayout) rootView,
                tvGrandTotal);
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
