/*
 * Lists the selected rooms in a price breakdown popup, one row per SelectedRoom. A room with extra
 * beds gets a two-line row, and any other room gets a one-line row. getItemViewType picks the
 * layout from the extra bed count, onCreateViewHolder inflates the matching row, and
 * onBindViewHolder casts the holder back to that type. Room prices depend on the hotel source in
 * the shared HotelUtilV2.detailResponse, which must be loaded before any row is bound.
 */
package com.mobile.oway.myapplication.hotelV2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2;
import com.mobile.oway.myapplication.model.common.SelectedRoom;

import java.util.List;

import app.config2.TravelHelper;

import com.mobile.oway.myapplication.R;

public class PricePopupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // region declaration
    List<SelectedRoom> selectedRooms;
    Context context;
    // endregion

    // region constant int
    final int VIEWTYPE_ROOM = 1;
    /**
     * View type ids; getItemViewType and onCreateViewHolder must agree on them for the casts in
     * onBindViewHolder to hold.
     */
    final int VIEWTYPE_ROOM_EXTRABED = 2;
    // endregion

    // region constructor
    public PricePopupAdapter(List<SelectedRoom> selectedRooms, Context context) {
        this.selectedRooms = selectedRooms;
        this.context = context;
    }
    // endregion

    // region override method
    @Override
    public int getItemCount() {
        return selectedRooms.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any positive extra bed count selects the extra-bed layout; zero or a negative count uses
        // the plain room row.
        if (selectedRooms.get(position).getExtraBedCount() > 0)
            return VIEWTYPE_ROOM_EXTRABED;
        else
            return VIEWTYPE_ROOM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Calling getItemViewType again keeps this branch in step with the holder type created for
        // the same position.
        if (getItemViewType(position) == VIEWTYPE_ROOM) {
            RoomViewHolder viewHolder = (RoomViewHolder) holder;
            String roomType = selectedRooms.get(position).getRoomType();
            int roomCount = selectedRooms.get(position).getRoomCount();
            viewHolder.label.setText(Integer.toString(roomCount).concat(" x ").concat(roomType));
            String currencyCode = selectedRooms.get(position).getRate().getDeal().getCurrencyCode();
            // Per-room amount times room count. When the source matches HotelUtilV2's source
            // constant, the amount is base price minus discount; otherwise it is total price minus
            // base taxes. For example, base 100, discount 10 and 2 rooms gives 180.
            Double roomPrice = roomCount * (HotelUtilV2.detailResponse.getData().getSource() != null && HotelUtilV2.detailResponse.getData().getSource().equalsIgnoreCase(HotelUtilV2.agodaSource) ?
                    selectedRooms.get(position).getRate().getDeal().getPrices().getBase() - selectedRooms.get(position).getRate().getDeal().getDiscount() :
                    selectedRooms.get(position).getRate().getDeal().getTotalPrice() - selectedRooms.get(position).getRate().getDeal().getTaxes().getBase());
            // The currency code is printed before the amount, which TravelHelper formats for that
            // currency.
            viewHolder.value.setText(currencyCode.concat(" ").concat(TravelHelper.formatPriceForCurrencyCode(roomPrice, currencyCode)));
        } else {
            RoomExtraBedViewHolder viewHolder = (RoomExtraBedViewHolder) holder;
            String roomType = selectedRooms.get(position).getRoomType();
            int roomCount = selectedRooms.get(position).getRoomCount();
            int extraBedCount = selectedRooms.get(position).getExtraBedCount();
            viewHolder.roomNameText.setText(Integer.toString(roomCount).concat(" x ").concat(roomType));
            viewHolder.extraBadNameText.setText(Integer.toString(extraBedCount).concat(" x ").concat("Extra Bed"));
            String currencyCode = selectedRooms.get(position).getRate().getDeal().getCurrencyCode();
            // Uses the same room price rule as the plain row, so both layouts show the same figure
            // for the same room.
            Double roomPrice = roomCount * (HotelUtilV2.detailResponse.getData().getSource() != null && HotelUtilV2.detailResponse.getData().getSource().equalsIgnoreCase(HotelUtilV2.agodaSource) ?
                    selectedRooms.get(position).getRate().getDeal().getPrices().getBase() - selectedRooms.get(position).getRate().getDeal().getDiscount() :
                    selectedRooms.get(position).getRate().getDeal().getTotalPrice() - selectedRooms.get(position).getRate().getDeal().getTaxes().getBase());
            // The extra bed price is the per-bed rate times the bed count, so 2 beds at 15 gives
            // 30; it is shown apart from the room price and not added to it.
            Double extraBedPrice = extraBedCount * Double.valueOf(selectedRooms.get(position).getRate().getDeal().getPrices().getExtrabed());
            viewHolder.roomPriceText.setText(currencyCode.concat(" ").concat(TravelHelper.formatPriceForCurrencyCode(roomPrice, currencyCode)));
            viewHolder.extraBedPriceText.setText(currencyCode.concat(" ").concat(TravelHelper.formatPriceForCurrencyCode(extraBedPrice, currencyCode)));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEWTYPE_ROOM_EXTRABED) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_extra_bed_price_row, parent, false);
            return new RoomExtraBedViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_price_row, parent, false);
            return new RoomViewHolder(view);
        }
    }
    // endregion

    // region class
    class RoomViewHolder extends RecyclerView.ViewHolder {

        // region declaration
        TextView label;
        TextView value;
        // endregion

        public RoomViewHolder(@NonNull View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.label);
            value = itemView.findViewById(R.id.value);
        }
    }

    class RoomExtraBedViewHolder extends RecyclerView.ViewHolder {

        // region declaration
        TextView roomNameText;
        TextView roomPriceText;
        TextView extraBadNameText;
        TextView extraBedPriceText;
        // endregion

        public RoomExtraBedViewHolder(@NonNull View itemView) {
            super(itemView);
            roomNameText = itemView.findViewById(R.id.roomNameText);
            roomPriceText = itemView.findViewById(R.id.roomPriceText);
            // The field named extraBadNameText holds the view with id extraBedNameText.
            extraBadNameText = itemView.findViewById(R.id.extraBedNameText);
            extraBedPriceText = itemView.findViewById(R.id.extraBedPriceText);
        }
    }
    // endregion
}
