/*
 * Lists the rooms a user has picked, each as a priced line, with a second line for extra beds when
 * the room has any. getItemViewType chooses the layout from the extra-bed count,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder repeats the check and
 * casts the holder to match. Room prices depend on shared state: the static
 * HotelUtils.detailResponse must hold data before any row binds, because its source decides how
 * the per-room price is derived. Each amount is the per-room price times the room count, shown as
 * the currency code, a space and TravelHelper's formatting.
 */
package app.adapter2;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.model.common.SelectedRoom;

import java.util.List;

import app.api.HotelUtils;
import app.config2.TravelHelper;
import com.mobile.oway.myapplication.R;

public class RoomSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * The list is kept by reference and read on each call, never copied.
     */
    List<SelectedRoom> rooms;
    Context context;
    Typeface typeface;
    final int TYPE_ROOM = 0x0001;
    final int TYPE_ROOM_WITH_EXTRA_BED = 0x0002;
    final int[] viewTypes = new int[]{TYPE_ROOM,TYPE_ROOM_WITH_EXTRA_BED};
    boolean expanded;

    class RoomSelectionRoomViewHolder extends RecyclerView.ViewHolder {
        TextView roomLabelView, priceView;
        public RoomSelectionRoomViewHolder(View itemView) {
            super(itemView);
            roomLabelView = itemView.findViewById(R.id.tv_title);
            priceView = itemView.findViewById(R.id.tv_value);
        }
    }

    class RoomSelectionExtraBedViewHolder extends RecyclerView.ViewHolder {
        TextView roomLabelView, priceView, extraBedLabelView, extraBedPriceView;
        public RoomSelectionExtraBedViewHolder(View itemView) {
            super(itemView);
            roomLabelView = itemView.findViewById(R.id.tv_room_label);
            priceView = itemView.findViewById(R.id.tv_room_price);
            extraBedLabelView = itemView.findViewById(R.id.tv_extra_bed_label);
            extraBedPriceView = itemView.findViewById(R.id.tv_extra_bed_price);
        }
    }

    public RoomSelectionAdapter(List<SelectedRoom> rooms, Context context, Typeface typeface) {
        this.rooms = rooms;
        this.context = context;
        this.typeface = typeface;

        this.expanded = false;
    }

    @Override
    public int getItemCount() {
            return rooms.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any positive extra-bed count gives the two-line layout, and zero or a negative count
        // gives the plain one.
        if (rooms.get(position).getExtraBedCount()>0) {
            return TYPE_ROOM_WITH_EXTRA_BED;
        } else {
            return TYPE_ROOM;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ROOM) {
            // This cast depends on onCreateViewHolder creating a RoomSelectionRoomViewHolder for
            // every type other than TYPE_ROOM_WITH_EXTRA_BED.
            RoomSelectionRoomViewHolder viewHolder = (RoomSelectionRoomViewHolder)holder;
            viewHolder.roomLabelView.setTypeface(typeface);
            viewHolder.priceView.setTypeface(typeface);

            String roomName = rooms.get(position).getRoomType();
            int qty = rooms.get(position).getRoomCount();
            viewHolder.roomLabelView.setText(Integer.toString(qty).concat(" x ").concat(roomName));

            String currency = rooms.get(position).getRate().getDeal().getCurrencyCode();
            Double basePrice;

            double discountUSD = rooms.get(position).getRate().getDeal().getDiscount();
            double basePriceUSD = rooms.get(position).getRate().getDeal().getPrices().getBase();

            // When the hotel's source matches HotelUtils.providerName, ignoring case, the price is
            // the deal's base less its discount; for example, a base of 100 and a discount of 10
            // give 90. A null source takes the other branch.
            if (HotelUtils.detailResponse.getData().getSource()!=null &&
                    HotelUtils.detailResponse.getData().getSource().equalsIgnoreCase(HotelUtils.providerName)) {
                // cut price to base price and then apply discount
                basePriceUSD -= discountUSD;
            } else {
                // Otherwise the price is the deal total minus the base tax, for example a total of
                // 250 and a tax of 30 give 220. The deal's base and discount are then not used.
                double sellingPriceUSD = rooms.get(position).getRate().getDeal().getTotalPrice();
                double sellingPriceWithoutTaxUSD = sellingPriceUSD
                        - rooms.get(position).getRate().getDeal().getTaxes().getBase();
                basePriceUSD = sellingPriceWithoutTaxUSD;
            }

            // The price is scaled by the room count: with 90 per room and 2 rooms, the row shows
            // the deal currency and the formatted 180.
            basePrice = qty * basePriceUSD;
            viewHolder.priceView.setText(currency.concat(" ").concat(TravelHelper.formatPriceForCurrencyCode(basePrice, currency)));



        } else {
            RoomSelectionExtraBedViewHolder viewHolder = (RoomSelectionExtraBedViewHolder)holder;
            viewHolder.roomLabelView.setTypeface(typeface);
            viewHolder.priceView.setTypeface(typeface);
            viewHolder.extraBedLabelView.setTypeface(typeface);
            viewHolder.extraBedPriceView.setTypeface(typeface);

            String roomName = rooms.get(position).getRoomType();
            int qty = rooms.get(position).getRoomCount();
            int extraBedQty = rooms.get(position).getExtraBedCount();
            viewHolder.roomLabelView.setText(Integer.toString(qty).concat(" x ").concat(roomName));
            // The extra-bed label reads, for example, "1 x Extra Bed".
            viewHolder.extraBedLabelView.setText(Integer.toString(extraBedQty).concat(" x ").concat("Extra Bed"));

            String currency = rooms.get(position).getRate().getDeal().getCurrencyCode();
            Double basePrice, extraBedPrice;

            double discountUSD = rooms.get(position).getRate().getDeal().getDiscount();
            double basePriceUSD = rooms.get(position).getRate().getDeal().getPrices().getBase();

            // This is the same price rule as the plain row, so a change to one branch needs the
            // same change here to keep both layouts in agreement.
            if (HotelUtils.detailResponse.getData().getSource()!=null && HotelUtils.detailResponse.getData().getSource().equalsIgnoreCase(HotelUtils.providerName)) {
                basePriceUSD -= discountUSD;
            } else {
                double sellingPriceUSD = rooms.get(position).getRate().getDeal().getTotalPrice();
                double sellingPriceWithoutTaxUSD = sellingPriceUSD
                        - rooms.get(position).getRate().getDeal().getTaxes().getBase();
                basePriceUSD = sellingPriceWithoutTaxUSD;
            }
            basePrice = qty * basePriceUSD;
            double extraBedPriceUSD = Double.valueOf(rooms.get(position).getRate().getDeal().getPrices().getExtrabed());
            // Extra beds are priced per bed from the deal's extrabed price, independent of the
            // room count; for example, 2 beds at 25 give 50.
            extraBedPrice = extraBedQty*extraBedPriceUSD;
            // Room and extra-bed amounts are shown separately in the same currency and are never
            // summed here.
            viewHolder.priceView.setText(currency.concat(" ").concat(TravelHelper.formatPriceForCurrencyCode(basePrice, currency)));
            viewHolder.extraBedPriceView.setText(currency.concat(" ").concat(TravelHelper.formatPriceForCurrencyCode(extraBedPrice, currency)));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType != TYPE_ROOM_WITH_EXTRA_BED) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room_price, parent, false);
            holder = new RoomSelectionRoomViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room_extra_bed_price, parent, false);
            holder = new RoomSelectionExtraBedViewHolder(view);
        }
        return holder;
    }
}
