/*
 * Wraps a LinearLayout that must hold six children: one LinearLayout, one Button and four
 * TextViews. The static bind method is the only way to get an instance. It looks each child up by
 * id in a fixed order, then hands all of them, with the root, to the private constructor. If any
 * child is missing, bind throws a NullPointerException that names its id, so a returned binding
 * never holds a null view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.mobile.oway.myapplication.R;

/**
 * Holds the views of the HotelTraveler.bottomLayout section, each found once at bind time
 * under the bound view. There is no inflate: the section is part of its parent's layout.
 */
public final class HotelTravelerBottomLayoutBinding {
    /**
     * This is the same object that was passed to bind, cast to LinearLayout, and getRoot returns
     * it unchanged.
     */
    private final LinearLayout rootView;
    public final LinearLayout priceLay;
    public final Button btnContinue;
    public final TextView tvPrice;
    public final TextView convertFromToTv;
    public final TextView totalLabel;
    public final TextView tvContinue;

    /**
     * The constructor is private, so every instance comes through bind, and bind has already
     * checked each argument for null.
     */
    private HotelTravelerBottomLayoutBinding(LinearLayout rootView,
                                             LinearLayout priceLay,
                                             Button btnContinue,
                                             TextView tvPrice,
                                             TextView convertFromToTv,
                                             TextView totalLabel,
                                             TextView tvContinue) {
        this.rootView = rootView;
        this.priceLay = priceLay;
        this.btnContinue = btnContinue;
        this.tvPrice = tvPrice;
        this.convertFromToTv = convertFromToTv;
        this.totalLabel = totalLabel;
        this.tvContinue = tvContinue;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in field order and stop at the first miss. For example, if tvPrice is absent,
     * priceLay and btnContinue are found, id is left at R.id.tvPrice, and the last three ids are
     * never looked up. Each cast throws ClassCastException if the view with that id is of another
     * class.
     */
    public static HotelTravelerBottomLayoutBinding bind(View rootView) {
        // id holds the last id looked up, so a failed lookup names the missing view.
        int id;
        missingId: {
            id = R.id.priceLay;
            LinearLayout priceLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (priceLay == null) {
                break missingId;
            }
            id = R.id.btnContinue;
            Button btnContinue = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }
            id = R.id.tvPrice;
            TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }
            id = R.id.convertFromToTv;
            TextView convertFromToTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (convertFromToTv == null) {
                break missingId;
            }
            id = R.id.totalLabel;
            TextView totalLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (totalLabel == null) {
                break missingId;
            }
            id = R.id.tvContinue;
            TextView tvContinue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContinue == null) {
                break missingId;
            }
            // This runs only after all six lookups succeed, so the root cast to LinearLayout is
            // checked last and throws ClassCastException if rootView is some other kind of view.
            return new HotelTravelerBottomLayoutBinding((LinearLayout) rootView,
                priceLay,
                btnContinue,
                tvPrice,
                convertFromToTv,
                totalLabel,
                tvContinue);
        }
        // This is reached only through a break, because the block's last statement returns.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
