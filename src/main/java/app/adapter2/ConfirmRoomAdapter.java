/*
 * Shows one RecyclerView row per checkout room and picks one of two row layouts by whether the
 * room's extra-bed price is positive. getItemViewType makes that choice, onCreateViewHolder
 * inflates the matching layout and wraps it in its holder, and onBindViewHolder makes the same
 * choice again, casts the holder and fills its texts. Each price line is the current currency code
 * from OwayTravelApp followed by the price as TravelHelper formats it. The room list and typeface
 * are shared with the caller as handed in, and every bind reads them afresh.
 */
package app.adapter2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.hotel.request.checkout.Room;

import java.util.List;

import app.config2.TravelHelper;
import com.mobile.oway.myapplication.R;

/**
 * Lists checkout rooms. A room with a positive extra-bed price uses the extra-bed layout, which
 * shows the room line and the extra-bed line with their prices.
 */
public class ConfirmRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list is kept by reference rather than copied, so edits to it reach the screen
     * only after the matching notify call.
     */
    List<Room> rooms;
    Context context;
    /**
     * These values must match the case labels in onCreateViewHolder.
     */
    final int typeRoom = 1, typeExtraBed = 2;
    final int[] viewTypes = {typeRoom, typeExtraBed};
    /**
     * Applied to every TextView on each bind rather than once per holder, so a recycled row always
     * carries it.
     */
    Typeface typeface;

    public ConfirmRoomAdapter(List<Room> rooms, Context context, Typeface typeface) {
        this.rooms = rooms;
        this.context = context;
        this.typeface = typeface;
    }

    @Override
    public int getItemCount() {
        // One row per room, including rooms that use the extra-bed layout; an empty list shows no
        // rows.
        return rooms.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A zero or negative extra-bed price falls back to the plain room row.
        double extraBed = 0;
        // For example, an extra-bed price of 15.0 gives typeExtraBed (2), while 0 or -3 leaves
        // extraBed at 0 and gives typeRoom (1).
        if (rooms.get(position).getPrices().getExtrabed() > 0)
            extraBed = rooms.get(position).getPrices().getExtrabed();
        if (extraBed > 0) {
            return typeExtraBed;
        } else {
            return typeRoom;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // context must be an Activity for this cast.
        String currencyCode = OwayTravelApp.getInstance().getCurrency((Activity) context).getCurrencyName();
        // The type is worked out again here, so it must match the one used when the holder was
        // created or the cast below fails. Room data must not change between the two without a
        // notify.
        if (getItemViewType(position) == typeRoom) {
            RoomTypeHolder holder = (RoomTypeHolder) viewHolder;
            holder.roomTypeText.setTypeface(typeface);
            holder.roomPriceText.setTypeface(typeface);
            String roomType = rooms.get(position).getType();
            int roomCount = rooms.get(position).getNumberOfRooms();
            // Reads as, for example, "2 x Deluxe".
            holder.roomTypeText.setText(Integer.toString(roomCount).concat(" x ").concat(roomType));
            Double basePrice = rooms.get(position).getPrices().getBase();
            // Joins the code, a space and the formatted price, for example "USD " followed by
            // TravelHelper's text for the base price.
            holder.roomPriceText.setText(currencyCode.concat(" ").concat(TravelHelper.formatPriceForCurrencyCode(basePrice, currencyCode)));
        } else {
            ExtraBedTypeHolder holder = (ExtraBedTypeHolder) viewHolder;
            holder.roomTypeText.setTypeface(typeface);
            holder.basePriceText.setTypeface(typeface);
            holder.extraBedCountText.setTypeface(typeface);
            holder.extraBedPriceText.setTypeface(typeface);
            String roomType = rooms.get(position).getType();
            int roomCount = rooms.get(position).getNumberOfRooms();
            int extraBedCount = rooms.get(position).getNumberOfExtrabed();
            holder.roomTypeText.setText(Integer.toString(roomCount).concat(" x ").concat(roomType));
            // Reads as, for example, "1 x Extra Bed".
            holder.extraBedCountText.setText(Integer.toString(extraBedCount).concat(" x ").concat("Extra Bed"));
            Double basePrice = rooms.get(position).getPrices().getBase();
            // Always positive here, because this branch only runs for rows whose type came out as
            // typeExtraBed.
            Double extraBedPrice = rooms.get(position).getPrices().getExtrabed();
            holder.basePriceText.setText(currencyCode.concat(" ").concat(TravelHelper.formatPriceForCurrencyCode(basePrice, currencyCode)));
            holder.extraBedPriceText.setText(currencyCode.concat(" ").concat(TravelHelper.formatPriceForCurrencyCode(extraBedPrice, currencyCode)));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The literals 1 and 2 stand for typeRoom and typeExtraBed, so changing either field needs
        // the matching case changed too.
        switch (viewType) {
            case 1:
                // attachToRoot is false because RecyclerView attaches the row itself; passing the
                // parent still lets the layout's own size parameters apply.
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_checkout_room, viewGroup, false);
                return new RoomTypeHolder(view);
            case 2:
                View viewTwo = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_checkout_room_extra_bed, viewGroup, false);
                return new ExtraBedTypeHolder(viewTwo);
            default:
                break;
        }
        // Any other view type gets the plain room layout.
        return new RoomTypeHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_checkout_room, viewGroup, false));
    }

    /**
     * Keeps the two TextViews of item_checkout_room so that binding does not search the view tree
     * again for each row.
     */
    class RoomTypeHolder extends RecyclerView.ViewHolder {

        TextView roomTypeText;
        TextView roomPriceText;


        public RoomTypeHolder(View view) {
            super(view);
            // The ids must exist in item_checkout_room; if one is missing findViewById returns
            // null and the bind that sets its text throws.
            roomTypeText = view.findViewById(R.id.checkoutRoomTypeText);
            roomPriceText = view.findViewById(R.id.checkoutRoomPriceText);
        }

    }

    /**
     * Keeps the four TextViews of item_checkout_room_extra_bed: the room line, its price, the
     * extra-bed count and the extra-bed price.
     */
    class ExtraBedTypeHolder extends RecyclerView.ViewHolder {

        public TextView roomTypeText;
        public TextView basePriceText;
        public TextView extraBedCountText;
        public TextView extraBedPriceText;


        public ExtraBedTypeHolder(View view) {
            super(view);
            roomTypeText = view.findViewById(R.id.extraBedRoomTypeText);
            basePriceText = view.findViewById(R.id.extraBedRoomPriceText);
            extraBedCountText = view.findViewById(R.id.extraBedCountText);
            extraBedPriceText = view.findViewById(R.id.extraBedPriceText);
        }

    }
}
