/*
 * Lists the rooms of a checkout deal as price lines for a summary, one row per room. Every call
 * walks the checkout response from rates to deal to rooms, so the response must carry that whole
 * chain before the list is shown. getItemViewType splits rooms with at least one extra bed from
 * the rest, and onCreateViewHolder inflates a two-line or a single-line layout for each type.
 * onBindViewHolder checks the type again and casts the holder to match. Each price is shown as the
 * deal's currency code, a space, then the amount formatted by TravelHelper for that code.
 */
package app.adapter2;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.hotel.request.checkout.Room;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.FlightCheckoutResponse;

import app.config2.TravelHelper;
import com.mobile.oway.myapplication.R;

public class CheckoutRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    private FlightCheckoutResponse checkoutResponse;
    Typeface typeface;
    /**
     * The type codes are compared, never used as indexes, so their values only need to differ.
     * onCreateViewHolder treats any code other than TYPE_ROOM_WITH_EXTRA_BED as a plain room.
     */
    final int TYPE_ROOM = 0x0001;
    final int TYPE_ROOM_WITH_EXTRA_BED = 0x0002;
    final int[] viewTypes = new int[]{TYPE_ROOM, TYPE_ROOM_WITH_EXTRA_BED};

    class CheckoutRoomViewHolder extends RecyclerView.ViewHolder {
        TextView roomLabelView, priceView;
        public CheckoutRoomViewHolder(View itemView) {
            super(itemView);
            roomLabelView = itemView.findViewById(R.id.tv_title);
            priceView = itemView.findViewById(R.id.tv_value);
        }
    }

    class CheckoutExtraBedViewHolder extends RecyclerView.ViewHolder {
        TextView roomLabelView, priceView, extraBedLabelView, extraBedPriceView;
        public CheckoutExtraBedViewHolder(View itemView) {
            super(itemView);
            roomLabelView = itemView.findViewById(R.id.tv_room_label);
            priceView = itemView.findViewById(R.id.tv_room_price);
            extraBedLabelView = itemView.findViewById(R.id.tv_extra_bed_label);
            extraBedPriceView = itemView.findViewById(R.id.tv_extra_bed_price);
        }
    }

    public CheckoutRoomAdapter(Context context, FlightCheckoutResponse checkoutResponse, Typeface typeface) {
        this.context = context;
        this.checkoutResponse = checkoutResponse;
        this.typeface = typeface;
    }

    @Override
    public int getItemCount() {
        // There is one row per room in the deal, and the count is read fresh on each call from the
        // response as it stands.
        return checkoutResponse.getRates().getDeal().getRooms().size();
    }

    @Override
    public int getItemViewType(int position) {
        // A room with an extra-bed count of 0 or less uses the plain layout; for example, a count
        // of 1 selects the extra-bed layout.
        if (checkoutResponse.getRates().getDeal().getRooms().get(position).getNumberOfExtrabed()>0) {
            return TYPE_ROOM_WITH_EXTRA_BED;
        } else {
            return TYPE_ROOM;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast below holds because onCreateViewHolder builds a CheckoutRoomViewHolder for
        // TYPE_ROOM, and RecyclerView hands back a holder made for the same type.
        if (getItemViewType(position) == TYPE_ROOM) {
            CheckoutRoomViewHolder viewHolder = (CheckoutRoomViewHolder)holder;
            viewHolder.roomLabelView.setTypeface(typeface);
            viewHolder.priceView.setTypeface(typeface);

            String roomName = checkoutResponse.getRates().getDeal().getRooms().get(position).getType();
            int qty = checkoutResponse.getRates().getDeal().getRooms().get(position).getNumberOfRooms();
            // The label reads quantity, " x ", then room type; for example, 2 rooms of "Deluxe"
            // give "2 x Deluxe".
            viewHolder.roomLabelView.setText(Integer.toString(qty).concat(" x ").concat(roomName));

            String currency = checkoutResponse.getRates().getDeal().getCurrencyCode();

            Double basePrice;
            // The room's base price is shown as read, without scaling by the room count. With
            // currency "USD" and a base of 120.0, the text is "USD " followed by TravelHelper's
            // formatting of 120.0.
            double basePriceUSD = checkoutResponse.getRates().getDeal().getRooms().get(position).getPrices().getBase();
            basePrice = basePriceUSD;
            viewHolder.priceView.setText(currency.concat(" ").concat(TravelHelper.formatPriceForCurrencyCode(basePrice, currency)));
        } else {
            CheckoutExtraBedViewHolder viewHolder = (CheckoutExtraBedViewHolder)holder;
            viewHolder.roomLabelView.setTypeface(typeface);
            viewHolder.priceView.setTypeface(typeface);
            viewHolder.extraBedLabelView.setTypeface(typeface);
            viewHolder.extraBedPriceView.setTypeface(typeface);

            String roomName = checkoutResponse.getRates().getDeal().getRooms().get(position).getType();
            int qty = checkoutResponse.getRates().getDeal().getRooms().get(position).getNumberOfRooms();
            int extraBedQty = checkoutResponse.getRates().getDeal().getRooms().get(position).getNumberOfExtrabed();
            viewHolder.roomLabelView.setText(Integer.toString(qty).concat(" x ").concat(roomName));
            // The extra-bed label follows the same pattern with the fixed words "Extra Bed", for
            // example "1 x Extra Bed".
            viewHolder.extraBedLabelView.setText(Integer.toString(extraBedQty).concat(" x ").concat("Extra Bed"));

            String currency = checkoutResponse.getRates().getDeal().getCurrencyCode();
            Double basePrice, extraBedPrice;
            double basePriceUSD = checkoutResponse.getRates().getDeal().getRooms().get(position).getPrices().getBase();
            double baseWithoutDiscountUSD = basePriceUSD;
            basePrice = baseWithoutDiscountUSD;

            // The extra-bed amount is the room's extrabed price as read, formatted in the deal's
            // currency in the same way as the room price.
            double extraBedPriceUSD = checkoutResponse.getRates().getDeal().getRooms().get(position).getPrices().getExtrabed();
            extraBedPrice = extraBedPriceUSD;

            viewHolder.priceView.setText(currency.concat(" ").concat(TravelHelper.formatPriceForCurrencyCode(basePrice, currency)));
            viewHolder.extraBedPriceView.setText(currency.concat(" ").concat(TravelHelper.formatPriceForCurrencyCode(extraBedPrice, currency)));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType != TYPE_ROOM_WITH_EXTRA_BED) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room_price, parent, false);
            holder = new CheckoutRoomViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room_extra_bed_price, parent, false);
            holder = new CheckoutExtraBedViewHolder(view);
        }
        return holder;
    }
}
