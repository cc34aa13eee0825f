/*
 * Wraps an already inflated bottom bar section so callers reach its seven child views through
 * final fields instead of repeated id lookups. bind searches below the given view for each id in a
 * fixed order, casts each match to its declared widget type, and passes them all with the root to
 * the private constructor. The first id that finds nothing ends the search, and its resource name
 * goes into a NullPointerException. getRoot returns the view passed to bind, cast to LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.mobile.oway.myapplication.R;

/**
 * Holds the views of the HotelRoomDetail.bottomBar section, each found once at bind time
 * under the bound view. There is no inflate: the section is part of its parent's layout.
 */
public final class HotelRoomDetailBottomBarBinding {
    /**
     * The view given to bind is never looked up by id, only cast, so it must itself be a
     * LinearLayout.
     */
    private final LinearLayout rootView;
    /**
     * A child found under the root, separate from rootView even though both are LinearLayouts.
     */
    public final LinearLayout layoutBottomBar;
    public final TextView layoutHint;
    public final TextView layoutPriceInfo;
    public final TextView tvRoomNightSummary;
    public final TextView tvTotalPrice;
    public final Button btnNext;
    public final TextView layoutViewPrice;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so no argument is ever
     * null.
     */
    private HotelRoomDetailBottomBarBinding(LinearLayout rootView,
                                            LinearLayout layoutBottomBar,
                                            TextView layoutHint,
                                            TextView layoutPriceInfo,
                                            TextView tvRoomNightSummary,
                                            TextView tvTotalPrice,
                                            Button btnNext,
                                            TextView layoutViewPrice) {
        this.rootView = rootView;
        this.layoutBottomBar = layoutBottomBar;
        this.layoutHint = layoutHint;
        this.layoutPriceInfo = layoutPriceInfo;
        this.tvRoomNightSummary = tvRoomNightSummary;
        this.tvTotalPrice = tvTotalPrice;
        this.btnNext = btnNext;
        this.layoutViewPrice = layoutViewPrice;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Precondition: rootView is a LinearLayout with all seven ids below it. Otherwise a
     * NullPointerException names the first missing id, or a ClassCastException reports a view of
     * the wrong widget type.
     */
    public static HotelRoomDetailBottomBarBinding bind(View rootView) {
        // id holds the last id looked up, so a failed lookup names the missing view.
        int id;
        // The labelled block lets each failed check jump straight to the error path with id still
        // set. The block can only end by a break, because its last statement returns.
        missingId: {
            id = R.id.layoutBottomBar;
            LinearLayout layoutBottomBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomBar == null) {
                break missingId;
            }
            id = R.id.layoutHint;
            TextView layoutHint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (layoutHint == null) {
                break missingId;
            }
            id = R.id.layoutPriceInfo;
            TextView layoutPriceInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (layoutPriceInfo == null) {
                break missingId;
            }
            id = R.id.tvRoomNightSummary;
            TextView tvRoomNightSummary = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRoomNightSummary == null) {
                break missingId;
            }
            id = R.id.tvTotalPrice;
            TextView tvTotalPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPrice == null) {
                break missingId;
            }
            id = R.id.btnNext;
            Button btnNext = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }
            id = R.id.layoutViewPrice;
            TextView layoutViewPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (layoutViewPrice == null) {
                break missingId;
            }
            // The root is cast only here, so a root that is not a LinearLayout is found only after
            // all seven child lookups pass.
            return new HotelRoomDetailBottomBarBinding((LinearLayout) rootView,
                layoutBottomBar,
                layoutHint,
                layoutPriceInfo,
                tvRoomNightSummary,
                tvTotalPrice,
                btnNext,
                layoutViewPrice);
        }
        // Example: if tvTotalPrice is absent, id equals R.id.tvTotalPrice at the break, and the
        // message carries that id's full resource name. btnNext and layoutViewPrice are never
        // searched.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
