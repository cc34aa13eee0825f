/*
 * Gives typed access to the eight child views of the price summary section inside an already
 * inflated layout. bind searches under the given view for each id in order, casts each match, and
 * passes all of them with the root to the private constructor. The first id with no match becomes
 * a NullPointerException that names that resource. viewOutside stays an untyped View, so only its
 * presence is checked. getRoot returns the bound view cast to LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.mobile.oway.myapplication.R;

/**
 * Holds the views of the HotelRoomDetail.priceSummary section, each found once at bind time
 * under the bound view. There is no inflate: the section is part of its parent's layout.
 */
public final class HotelRoomDetailPriceSummaryBinding {
    /**
     * Only cast, never looked up, so the bound view must be a LinearLayout. layoutSummaryContent
     * is a separate LinearLayout found below it.
     */
    private final LinearLayout rootView;
    public final TextView tvTotalLabel;
    /**
     * The bottom bar binding also looks up R.id.tvTotalPrice. Each binding finds the view under
     * the root it is given, so which view this field holds depends only on the root passed to
     * bind.
     */
    public final TextView tvTotalPrice;
    public final RecyclerView rvSelectedRooms;
    public final TextView tvSummaryTitle;
    public final Button btnCloseSummary;
    /**
     * Declared as View, so a view of any widget type under R.id.viewOutside is accepted.
     */
    public final View viewOutside;
    public final TextView layoutSummary;
    public final LinearLayout layoutSummaryContent;

    private HotelRoomDetailPriceSummaryBinding(LinearLayout rootView,
                                               TextView tvTotalLabel,
                                               TextView tvTotalPrice,
                                               RecyclerView rvSelectedRooms,
                                               TextView tvSummaryTitle,
                                               Button btnCloseSummary,
                                               View viewOutside,
                                               TextView layoutSummary,
                                               LinearLayout layoutSummaryContent) {
        this.rootView = rootView;
        this.tvTotalLabel = tvTotalLabel;
        this.tvTotalPrice = tvTotalPrice;
        this.rvSelectedRooms = rvSelectedRooms;
        this.tvSummaryTitle = tvSummaryTitle;
        this.btnCloseSummary = btnCloseSummary;
        this.viewOutside = viewOutside;
        this.layoutSummary = layoutSummary;
        this.layoutSummaryContent = layoutSummaryContent;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Precondition: all eight ids exist below rootView, and rootView is a LinearLayout. On any
     * failure nothing is returned, so no partly filled binding exists.
     */
    public static HotelRoomDetailPriceSummaryBinding bind(View rootView) {
        // id holds the last id looked up, so a failed lookup names the missing view.
        int id;
        missingId: {
            id = R.id.tvTotalLabel;
            TextView tvTotalLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTotalLabel == null) {
                break missingId;
            }
            id = R.id.tvTotalPrice;
            TextView tvTotalPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPrice == null) {
                break missingId;
            }
            id = R.id.rvSelectedRooms;
            // A view of another class under this id fails the cast with ClassCastException, not
            // with the missing-view error.
            RecyclerView rvSelectedRooms = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvSelectedRooms == null) {
                break missingId;
            }
            id = R.id.tvSummaryTitle;
            TextView tvSummaryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSummaryTitle == null) {
                break missingId;
            }
            id = R.id.btnCloseSummary;
            Button btnCloseSummary = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnCloseSummary == null) {
                break missingId;
            }
            id = R.id.viewOutside;
            // No cast here, so this is the one lookup that cannot fail on the view's type, only on
            // its absence.
            View viewOutside = ViewBindings.findChildViewById(rootView, id);
            if (viewOutside == null) {
                break missingId;
            }
            id = R.id.layoutSummary;
            TextView layoutSummary = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (layoutSummary == null) {
                break missingId;
            }
            id = R.id.layoutSummaryContent;
            LinearLayout layoutSummaryContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutSummaryContent == null) {
                break missingId;
            }
            // Reached only when none of the eight checks broke out. The root cast here is the last
            // check that can fail.
            return new HotelRoomDetailPriceSummaryBinding((LinearLayout) rootView,
                tvTotalLabel,
                tvTotalPrice,
                rvSelectedRooms,
                tvSummaryTitle,
                btnCloseSummary,
                viewOutside,
                layoutSummary,
                layoutSummaryContent);
        }
        // Example: with btnCloseSummary absent, tvTotalLabel through tvSummaryTitle are found
        // first and id is left at R.id.btnCloseSummary, so the message carries that name.
        // viewOutside, layoutSummary and layoutSummaryContent are never searched.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
