/*
 * Renders hotel rooms as cards. Each bind fills a card's title, photo carousel, bed-detail grid
 * and rate list, and shows either a discount and promotion or a no-rooms container.
 * onBindViewHolder rebuilds the adapter's fields room, bedTypes and imageUrls for the position
 * being bound, so they always reflect the last bind. Those values are handed to a new
 * BedTypeAdapter and, for available rooms, a new RoomRateAdapter. Each inner RoomRateAdapter gets
 * the holder, whose refresh rebinds this outer list. It also gets the listener passed to the
 * constructor, not this adapter. The latest RoomRateAdapter is also published through
 * HotelUtils.searchState.
 */
package app.adapter2;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.hotel.response.Room;
import com.mobile.oway.myapplication.hotel.response.listResponse.Image;
import com.mobile.oway.myapplication.model.common.RoomBedType;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;

import java.util.ArrayList;

import com.mobile.oway.myapplication.R;

import app.api.HotelUtils;

import app.listener.RoomSelectionListener;

/**
 * Binds one card per room, with a nested grid of bed details and a nested list of rates.
 */
public class AvailableRoomAdapter extends RecyclerView.Adapter<AvailableRoomAdapter.RoomViewHolder> implements RoomSelectionListener {

    /**
     * Replaced with a new list on each bind, so this field only refers to the list of the last
     * bound card.
     */
    ArrayList<RoomBedType> bedTypes = new ArrayList<>();

    ArrayList<Room> rooms;
    Context context;

    /**
     * Overwritten on every bind; each card keeps its own BedTypeAdapter through its RecyclerView,
     * not through this field.
     */
    BedTypeAdapter bedAdapter;

    RoomRateAdapter rateAdapter;

    RoomSelectionListener listener;

    /**
     * Set to the room of the last bound position; it is not tied to any one holder.
     */
    Room room;

    private Typeface typeface;

    ArrayList<String> imageUrls;

    /**
     * The listener is passed on to each RoomRateAdapter. This adapter's own RoomSelectionListener
     * methods are separate from it.
     */
    public AvailableRoomAdapter(ArrayList<Room> rooms, Context context, RoomSelectionListener listener) {
        this.rooms = rooms;

        this.context = context;

        this.listener = listener;

        typeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
    }

    /**
     * Reads the list it is given, so each card's pages come from its own room's images.
     */
    private ImageListener imageListener(final ArrayList<String> imageUrls) {
        return new ImageListener() {
            @Override
            public void setImageForPosition(int position, ImageView imageView) {
                Glide.with(context)
                        .load(imageUrls.get(position))
                        .thumbnail(0.5f)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .placeholder(R.drawable.hotelg1)
                        .error(R.drawable.hotelg1)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView);
            }
        };
    }

    @Override
    public int getItemCount() {
        return rooms.size();
    }

    @Override
    public void onBindViewHolder(final RoomViewHolder holder, int position) {

        // A fresh list per bind lets each BedTypeAdapter keep its own entries, instead of sharing
        // one list that the next bind would overwrite.
        bedTypes = new ArrayList<RoomBedType>();

        room = rooms.get(position);

        holder.roomTypeView.setText(room.getType());

        holder.roomTypeView.setTypeface(typeface);

        // New for each bind, because the ImageListener built below captures this exact list.
        // Reusing one list would make earlier cards show later rooms' photos.
        imageUrls = new ArrayList<>();

        // A null or empty image list leaves imageUrls empty, so the carousel gets zero pages.
        if (room.getImages() != null && room.getImages().size() > 0) {
            for (Image image : room.getImages()) {
                imageUrls.add(image.getUrl());
            }
        }

        // The page count is set from the same list the listener reads, so positions never exceed
        // its bounds.
        holder.carousel.setPageCount(imageUrls.size());

        holder.carousel.setImageListener(imageListener(imageUrls));

        holder.priceView.setTypeface(OwayTravelApp.getInstance().getSecondaryBoldTypeface());

        bedTypes.clear();
        // Must be filled before setupBedGrid, which hands this same list to BedTypeAdapter.
        bedTypes.addAll(buildBedTypes(room, position));

        // The bed grid goes into rateRecycler and the rate list into bedRecycler.
        setupBedGrid(holder);

        setupRateList(holder, room);

        // With no rooms left only the unavailable container is shown; setupRateList applies the
        // same test and skips the rate list.
        if (room.getAvailables().getTotalRooms() == 0) {
            holder.promoContainer.setVisibility(View.VISIBLE);
        } else {
            holder.promoContainer.setVisibility(View.GONE);
            // Only the first rate is read here, so an available room needs at least one rate.
            if (room.getRates().get(0).getDeal().getDisplay().getDiscount() != null) {
                Log.d("TAG", "discount price==" + room.getRates().get(0).getDeal().getDisplay().getDiscount());
                // The discount text appears only when the display value is non-null and the deal
                // discount is above zero.
                if (room.getRates().get(0).getDeal().getDiscount() > 0) {
                    holder.discountView.setText(room.getRates().get(0).getDeal().getDisplay().getDiscount() + " OFF");
                    holder.discountView.setVisibility(View.VISIBLE);
                } else {
                    holder.discountView.setVisibility(View.GONE);
                }
            } else {
                holder.discountView.setVisibility(View.GONE);
            }

            // Only the first promotion of the first rate is shown; with none, all three promotion
            // views are hidden.
            if (room.getRates().get(0).getPromotions().size() > 0) {
                HotelUtils.bindPromotion(room.getRates().get(0).getPromotions().get(0), holder.promoTitleView, holder.promoDescriptionView, holder.promoImage);

            } else {
                holder.promoTitleView.setVisibility(View.GONE);
                holder.promoDescriptionView.setVisibility(View.GONE);
                holder.promoImage.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Entries are coded 0 size, 1 each bed option, 2 adults, 3 children. A bed text of "King or
     * Twin" yields two code-1 entries, "King" and "Twin".
     */
    private ArrayList<RoomBedType> buildBedTypes(Room room, int position) {
        ArrayList<RoomBedType> tempBedTypes = new ArrayList<>();

        tempBedTypes.add(new RoomBedType(0, room.getSize()));

        // split takes a regex, so every occurrence of the letters "or" separates entries. Each
        // piece is trimmed before it becomes a code-1 entry.
        String[] types = room.getBed().split("or");

        for (String type : types) {
            tempBedTypes.add(new RoomBedType(1, type.trim()));
        }

        Log.d("TAG","position details=="+position);

        // Both counts start from the room's maxima; only the adult count can be raised by the loop
        // below.
        int adultCount = room.getAvailables().getMaxAdults();

        int childCount = room.getAvailables().getMaxChildren();

        // for this source every "Extra Bed" service of the first rate adds one adult
        if (HotelUtils.detailResponse.getData().getSource()!=null && HotelUtils.detailResponse.getData().getSource().equalsIgnoreCase(HotelUtils.providerName)) {
            // The match ignores case. Example: max adults 2 with two "Extra Bed" services gives "4
            // x Adult(s)".
            if (room.getRates().get(0).getServices() != null) {
                // Only services of the first rate are counted, whatever rate the user later picks.
                for (int i = 0; i < room.getRates().get(0).getServices().size(); i++) {
                    String inclusion = room.getRates().get(0).getServices().get(i);

                    if (inclusion.equalsIgnoreCase("Extra Bed")) {
                        adultCount++;
                    }
                }
            }
        }

        // The return value is not kept, so only effects inside HotelUtils matter here.
        HotelUtils.regionDbName(HotelUtils.currentListRequest.getCriteria().getRegion());

        tempBedTypes.add(new RoomBedType(2, adultCount + " x Adult(s)"));

        tempBedTypes.add(new RoomBedType(3, childCount + " x Child(s)"));

        return tempBedTypes;
    }

    private void setupBedGrid(RoomViewHolder holder) {

        // Horizontal with span 2, so items fill two rows and scroll sideways. The bed grid is
        // placed in rateRecycler.
        GridLayoutManager mLayoutManager = new GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false);

        // Fixed size tells the RecyclerView that content changes do not resize it, letting it skip
        // relayout passes.
        holder.rateRecycler.setHasFixedSize(true);

        holder.rateRecycler.setLayoutManager(mLayoutManager);

        bedAdapter = new BedTypeAdapter(bedTypes, context);

        holder.rateRecycler.setAdapter(bedAdapter);
    }

    private void setupRateList(RoomViewHolder holder, Room room) {
        if (room.getAvailables().getTotalRooms() > 0) {
            // The holder is passed so the rate adapter can call RoomViewHolder.refresh, which
            // rebinds the whole outer list.
            rateAdapter = new RoomRateAdapter(room.getRates(), context, listener, room, holder);

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);

            holder.bedRecycler.setHasFixedSize(true);

            holder.bedRecycler.setLayoutManager(mLayoutManager);

            holder.bedRecycler.setAdapter(rateAdapter);

            // A freshly set adapter already lays out its data; this call just requests one more
            // full rebind.
            rateAdapter.notifyDataSetChanged();

            // Holds the adapter of the most recently bound available room, replacing any earlier
            // one.
            HotelUtils.searchState = rateAdapter;
        } else {
            // Clearing the adapter stops a recycled holder from still showing rates of the room it
            // showed before.
            holder.bedRecycler.setAdapter(null);
        }
    }

    @Override
    public void onRoomDetailsChanged(Room room, int index, String type, String value) {

    }

    @Override
    public void onRoomCountClick(int index) {
        // Only logs the index; no selection state changes here.
        Log.d("Room Count Click", " >>" + index);
    }

    @Override
    public void onRoomSelectionChanged(int index) {

    }

    @Override
    public RoomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with the parent but not attached, so the item's root layout params are computed
        // against the RecyclerView.
        View view = LayoutInflater.from(context).
                inflate(R.layout.layout_room2, viewGroup, false);
        return new RoomViewHolder(view);
    }

    public class RoomViewHolder extends RecyclerView.ViewHolder {

        CardView cardView;

        TextView roomTypeView;

        CarouselView carousel;

        RecyclerView bedRecycler;

        RecyclerView rateRecycler;

        TextView priceView;

        TextView discountView;

        TextView promoTitleView;

        TextView promoDescriptionView;

        ImageView promoImage;

        LinearLayout promoContainer;


        public RoomViewHolder(View view) {
            super(view);

            cardView = view.findViewById(R.id.room_cardview);

            carousel = view.findViewById(R.id.hlroomImageCarosel);

            roomTypeView = view.findViewById(R.id.li_roomname);

            bedRecycler = view.findViewById(R.id.li_roombedrecycler);

            rateRecycler = view.findViewById(R.id.li_roombednoRecycler);

            discountView = view.findViewById(R.id.li_discount);

            promoTitleView = view.findViewById(R.id.li_promotion);

            promoDescriptionView = view.findViewById(R.id.li_promotiontext);

            promoImage = view.findViewById(R.id.hl_promtionimage);

            promoContainer = view.findViewById(R.id.noroom_container);

            priceView = view.findViewById(R.id.hl_price);
        }

        /**
         * Calls the enclosing AvailableRoomAdapter's notifyDataSetChanged, so the whole room list
         * rebinds, not just this card.
         */
        public void refresh() {
            // Valid only while the enclosing adapter instance is the one attached to the list.
            notifyDataSetChanged();
        }
    }
}
