/*
 * Builds the room price breakdown shown at checkout from a FlightCheckoutResponse, one row per
 * room in its rate deal. Like the selection popup, it switches between a plain room row and a
 * room-with-extra-beds row by extra bed count. Unlike that popup, it takes prices straight from
 * each room's price fields rather than working them out. Every call walks
 * getRates().getDeal().getRooms() again, so those parts of the response must stay present for as
 * long as the adapter is used.
 */
package com.mobile.oway.myapplication.hotelV2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.hotel.request.checkout.Room;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.FlightCheckoutResponse;

import app.config2.TravelHelper;

import com.mobile.oway.myapplication.R;

public class PricePopupCheckoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final int VIEWTYPE_ROOM = 1;
    final int VIEWTYPE_ROOM_EXTRABED = 2;
    final int[] VIEWTYPES = {VIEWTYPE_ROOM, VIEWTYPE_ROOM_EXTRABED};
    Context context;
    /**
     * Source of every row; nothing is copied, so changes to its room list show on the next count
     * or bind.
     */
    private FlightCheckoutResponse flightCheckoutResponse;

    public PricePopupCheckoutAdapter(Context context, FlightCheckoutResponse flightCheckoutResponse) {
        this.context = context;
        this.flightCheckoutResponse = flightCheckoutResponse;
    }

    @Override
    public int getItemCount() {
        return flightCheckoutResponse.getRates().getDeal().getRooms().size();
    }

    @Override
    public int getItemViewType(int position) {
        // The layout choice comes from each room's number of extra beds, and a positive number
        // selects the extra-bed row.
        if (flightCheckoutResponse.getRates().getDeal().getRooms().get(position).getNumberOfExtrabed() > 0)
            return VIEWTYPE_ROOM_EXTRABED;
        else
            return VIEWTYPE_ROOM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == VIEWTYPE_ROOM) {
            RoomViewHolder viewHolder = (RoomViewHolder) holder;
            String roomType = flightCheckoutResponse.getRates().getDeal().getRooms().get(position).getType();
            int roomCount = flightCheckoutResponse.getRates().getDeal().getRooms().get(position).getNumberOfRooms();
            viewHolder.label.setText(Integer.toString(roomCount).concat(" x ").concat(roomType));
            String currencyCode = flightCheckoutResponse.getRates().getDeal().getCurrencyCode();
            // The base price is shown as given, with no multiplication by room count and no
            // discount or tax step.
            double roomPrice = flightCheckoutResponse.getRates().getDeal().getRooms().get(position).getPrices().getBase();
            viewHolder.value.setText(currencyCode.concat(" ").concat(TravelHelper.formatPriceForCurrencyCode(roomPrice, currencyCode)));

        } else {
            RoomExtraBedViewHolder viewHolder = (RoomExtraBedViewHolder) holder;
            String roomType = flightCheckoutResponse.getRates().getDeal().getRooms().get(position).getType();
            int roomCount = flightCheckoutResponse.getRates().getDeal().getRooms().get(position).getNumberOfRooms();
            int extraBedCount = flightCheckoutResponse.getRates().getDeal().getRooms().get(position).getNumberOfExtrabed();
            viewHolder.roomNameText.setText(Integer.toString(roomCount).concat(" x ").concat(roomType));
            viewHolder.extraBadNameText.setText(Integer.toString(extraBedCount).concat(" x ").concat("Extra Bed"));
            String currencyCode = flightCheckoutResponse.getRates().getDeal().getCurrencyCode();
            double roomPrice = flightCheckoutResponse.getRates().getDeal().getRooms().get(position).getPrices().getBase();
            // The extra bed price is also shown as given, not multiplied by the extra bed count.
            double extraBedPrice = flightCheckoutResponse.getRates().getDeal().getRooms().get(position).getPrices().getExtrabed();
            viewHolder.roomPriceText.setText(currencyCode.concat(" ").concat(TravelHelper.formatPriceForCurrencyCode(roomPrice, currencyCode)));
            viewHolder.extraBedPriceText.setText(currencyCode.concat(" ").concat(TravelHelper.formatPriceForCurrencyCode(extraBedPrice, currencyCode)));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same row layouts and view ids as the selection popup, so both adapters fill
        // identical rows.
        if (viewType == VIEWTYPE_ROOM_EXTRABED) {
            View view = LayoutInflater
                    .from(parent
                            .getContext())
                    .inflate(R.layout.room_extra_bed_price_row, parent, false);
            return new RoomExtraBedViewHolder(view);
        } else {
            View view = LayoutInflater
                    .from(parent
                            .getContext())
                    .inflate(R.layout.room_price_row, parent, false);
            return new RoomViewHolder(view);
        }
    }

    /**
     * Holder for the one-line row: the label shows count and room type, and the value shows the
     * price.
     */
    class RoomViewHolder extends RecyclerView.ViewHolder {
        TextView label, value;

        public RoomViewHolder(@NonNull View itemView) {
            super(itemView);
            this.label = itemView.findViewById(R.id.label);
            this.value = itemView.findViewById(R.id.value);
        }
    }

    /**
     * Holder for the two-line row; the field named extraBadNameText holds the view with id
     * extraBedNameText.
     */
    class RoomExtraBedViewHolder extends RecyclerView.ViewHolder {
        TextView roomNameText, roomPriceText, extraBadNameText, extraBedPriceText;

        public RoomExtraBedViewHolder(@NonNull View itemView) {
            super(itemView);
            this.roomNameText = itemView.findViewById(R.id.roomNameText);
            this.roomPriceText = itemView.findViewById(R.id.roomPriceText);
            this.extraBadNameText = itemView.findViewById(R.id.extraBedNameText);
            this.extraBedPriceText = itemView.findViewById(R.id.extraBedPriceText);
        }
    }
}
