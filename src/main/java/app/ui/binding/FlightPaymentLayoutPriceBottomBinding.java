/*
 * Binds a LinearLayout and four required views of mixed types below it: a TextView, a
 * LinearLayout, a plain View and a CardView. bind looks them up in order and throws an exception
 * naming the first missing id. Otherwise it returns an instance whose final fields hold the found
 * views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.mobile.oway.myapplication.R;

/**
 * Holds the views of the FlightPayment.layoutPriceBottom section, each found once at bind time
 * under the bound view. There is no inflate: the section is part of its parent's layout.
 */
public final class FlightPaymentLayoutPriceBottomBinding {
    private final LinearLayout rootView;
    public final TextView tvNotiMessage;
    public final LinearLayout layoutNotiMessage;
    /**
     * Declared as View, so no cast is made for it and any view class with this id is accepted.
     */
    public final View priceOverlay;
    public final CardView priceDetailCard;

    private FlightPaymentLayoutPriceBottomBinding(LinearLayout rootView,
                                                  TextView tvNotiMessage,
                                                  LinearLayout layoutNotiMessage,
                                                  View priceOverlay,
                                                  CardView priceDetailCard) {
        this.rootView = rootView;
        this.tvNotiMessage = tvNotiMessage;
        this.layoutNotiMessage = layoutNotiMessage;
        this.priceOverlay = priceOverlay;
        this.priceDetailCard = priceDetailCard;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FlightPaymentLayoutPriceBottomBinding bind(View rootView) {
        // id holds the last id looked up, so a failed lookup names the missing view.
        int id;
        missingId: {
            id = R.id.tvNotiMessage;
            TextView tvNotiMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNotiMessage == null) {
                break missingId;
            }
            id = R.id.layoutNotiMessage;
            // Each cast is to the declared field type. A view found under the id but of another
            // class throws ClassCastException here rather than the missing-view exception.
            LinearLayout layoutNotiMessage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutNotiMessage == null) {
                break missingId;
            }
            id = R.id.priceOverlay;
            View priceOverlay = ViewBindings.findChildViewById(rootView, id);
            if (priceOverlay == null) {
                break missingId;
            }
            id = R.id.priceDetailCard;
            // CardView comes from androidx.cardview, so the view with this id must be that class
            // or a subclass for the cast to pass.
            CardView priceDetailCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (priceDetailCard == null) {
                break missingId;
            }
            return new FlightPaymentLayoutPriceBottomBinding((LinearLayout) rootView,
                tvNotiMessage,
                layoutNotiMessage,
                priceOverlay,
                priceDetailCard);
        }
        // Reached only through a break; the message names the first of the four ids, in lookup
        // order, that had no match.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
