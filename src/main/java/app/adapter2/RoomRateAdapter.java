/*
 * Binds each rate of one hotel room to a card in a RecyclerView, showing its title, amenities, bed
 * types, prices and controls for choosing counts. Layout, price math and which spinners appear
 * depend on whether the hotel detail's source matches HotelUtils.providerName. Choices leave the
 * adapter three ways: calls on the RoomSelectionListener, AddedRoom events posted on RxBus, and
 * static maps in HotelUtils (roomAvailabilityMap, namesByIndex) that later binds read back.
 * Outside the provider case the count spinners get their items only when the select button runs
 * setupSpinners, so their listeners act only after that press. The chosen counts sit in adapter
 * fields shared by every row, so the last row touched sets them.
 */
package app.adapter2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.hotel.response.Room;
import com.mobile.oway.myapplication.hotel.response.listResponse.Rate;
import com.mobile.oway.myapplication.hotel.rxbus.RxBus;
import com.mobile.oway.myapplication.model.common.AddedRoom;
import com.mobile.oway.myapplication.model.common.SelectedRoom;

import java.util.ArrayList;
import java.util.HashMap;

import app.api.HotelUtils;
import app.config2.TravelHelper;
import app.currency.PriceDisplay;
import app.listener.RoomSelectionListener;
import com.mobile.oway.myapplication.R;

/**
 * One adapter serves the rates of a single Room; its rows share the room's availability figures.
 */
public class RoomRateAdapter extends RecyclerView.Adapter<RoomRateAdapter.RateViewHolder> {

    ArrayList<Rate> rates;
    Context context;
    RoomSelectionListener listener;
    Room room;
    /**
     * Shared by all rows rather than kept per holder; maxAdults and maxChildren are reloaded from
     * the room at the start of each bind, while the selected counts keep their last written value.
     */
    int maxAdults, maxChildren, selectedAdults = 0, selectedChildren = 0, extraBedCount = 0, selectedExtraBeds = 0;
    private Typeface headerTypeface;
    private Typeface priceTypeface;
    /**
     * countOptions is rebuilt on each setupSpinners call, while extraBedOptions is one list that
     * is cleared and refilled, so any spinner adapter built on it sees the new contents.
     */
    ArrayList<Integer> countOptions, extraBedOptions = new ArrayList<>(), spareOptions = new ArrayList<>();
    String[] bedTypes;
    /**
     * The enclosing room row's holder; it must be non-null because the constructor reads its
     * bedRecycler, and refresh() is called on it after a provider-source selection.
     */
    AvailableRoomAdapter.RoomViewHolder callback;
    RecyclerView recyclerView;

    /**
     * Typefaces are fetched once from the application singleton and reused on every bind.
     */
    public RoomRateAdapter(ArrayList<Rate> rates, Context context, RoomSelectionListener listener, Room room, AvailableRoomAdapter.RoomViewHolder callback) {
        this.rates = rates;
        this.context = context;
        this.listener = listener;
        this.room = room;
        this.headerTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        this.priceTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();
        this.callback = callback;
        recyclerView = callback.bedRecycler;
    }

    /**
     * Reads the extra-bed figure from the room's availability data; setupSpinners and the adults
     * listener pass it to HotelUtils.multiply.
     */
    private int getAvailableExtraBedCount() {
        return room.getAvailables().getExtrabed();
    }

    /**
     * Caches every child view lookup once per inflated row so binding does not search the
     * hierarchy again.
     */
    class RateViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView strikePrice;
        LinearLayout amenitiesContainer;
        public LinearLayout bedContainer;
        public TextView priceView;
        TextView priceCaption;
        Button selectButton;
        public RelativeLayout selectedBadge;
        public LinearLayout extraBedSection;
        public TextView bedLabel;
        public Spinner extraBedCountSpinner;
        public RelativeLayout infoLayout;
        public Spinner adultsSpinner;
        public Spinner childrenSpinner;
        public Spinner extraBedsSpinner;
        LinearLayout adultsRow;
        LinearLayout childrenRow;
        LinearLayout extraBedCountRow;
        TextView headerLabel;
        TextView subtitleLabel;

        RateViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.roomOptionTitle);
            strikePrice = view.findViewById(R.id.strikePriceText);
            amenitiesContainer = view.findViewById(R.id.amenitiesLayout);
            bedContainer = view.findViewById(R.id.bedLayout);
            priceView = view.findViewById(R.id.priceText);
            priceCaption = view.findViewById(R.id.priceCaptionText);
            selectButton = view.findViewById(R.id.selectButton);
            selectedBadge = view.findViewById(R.id.selectedLayout);
            extraBedSection = view.findViewById(R.id.extraBedSectionLayout);
            bedLabel = view.findViewById(R.id.bedLabelText);
            extraBedCountSpinner = view.findViewById(R.id.extraBedCountSpinner);
            infoLayout = view.findViewById(R.id.infoLayout);
            adultsSpinner = view.findViewById(R.id.adultsSpinner);
            childrenSpinner = view.findViewById(R.id.childrenSpinner);
            extraBedsSpinner = view.findViewById(R.id.extraBedsSpinner);
            adultsRow = view.findViewById(R.id.adultsRowLayout);
            childrenRow = view.findViewById(R.id.childrenRowLayout);
            extraBedCountRow = view.findViewById(R.id.extraBedCountRowLayout);
            headerLabel = view.findViewById(R.id.headerLabelText);
            subtitleLabel = view.findViewById(R.id.subtitleLabelText);
        }
    }

    /**
     * Reports the current row's counts when the info area is tapped. adults is "0" while the
     * select button is still visible, meaning nothing is selected yet. For the provider source the
     * third argument carries selectedExtraBeds; otherwise it carries the adults string. Example:
     * button hidden, selectedAdults 2, other source, so listener receives "2" and the current
     * selectedChildren.
     */
    private void onSelectRoom(final RateViewHolder holder, int position, View view) {
        String adults, children, extraBeds;
        children = String.valueOf(selectedChildren);

        if (holder.selectButton.getVisibility() == View.VISIBLE) {
            adults = "0";
        } else {
            adults = String.valueOf(selectedAdults);
        }
        if (HotelUtils.detailResponse.getData().getSource() != null && HotelUtils.detailResponse.getData().getSource().equalsIgnoreCase(HotelUtils.providerName)) {
            extraBeds = String.valueOf(selectedExtraBeds);

        } else {
            extraBeds = adults;
        }
        listener.onRoomDetailsChanged(room, position, extraBeds, children);
    }

    /**
     * Builds the options 0..totalNightCount inclusive (the caller passes the room's total rooms; 3
     * gives [0,1,2,3]) and then picks which rows and spinners are visible. The provider source
     * shows only extraBedsSpinner. Otherwise a zero extra-bed figure shows the single count
     * spinner, and a non-zero one shows the adults and children spinners.
     */
    private void setupSpinners(int totalNightCount, RateViewHolder holder, Rate rate) {

        countOptions = new ArrayList<>();
        for (int i = 0; i < totalNightCount + 1; i++) {
            countOptions.add(i);
        }
        // Evaluated with a count of 1 so the branch below can tell whether the room offers extra
        // beds at all.
        extraBedCount = HotelUtils.multiply(1, getAvailableExtraBedCount());

        if (HotelUtils.detailResponse.getData().getSource() != null && HotelUtils.detailResponse.getData().getSource().equalsIgnoreCase(HotelUtils.providerName)) {
            holder.adultsRow.setVisibility(View.INVISIBLE);
            holder.childrenRow.setVisibility(View.GONE);
            holder.extraBedCountRow.setVisibility(View.VISIBLE);
            holder.extraBedSection.setVisibility(View.GONE);
            holder.extraBedCountSpinner.setVisibility(View.GONE);
            holder.extraBedsSpinner.setVisibility(View.VISIBLE);
            holder.childrenSpinner.setVisibility(View.GONE);
            holder.adultsSpinner.setVisibility(View.GONE);
        } else {
            holder.extraBedsSpinner.setVisibility(View.GONE);
            if (extraBedCount == 0) {
                holder.adultsRow.setVisibility(View.GONE);
                holder.childrenRow.setVisibility(View.GONE);
                holder.extraBedCountRow.setVisibility(View.GONE);
                holder.extraBedSection.setVisibility(View.VISIBLE);
                holder.extraBedCountSpinner.setVisibility(View.VISIBLE);
                holder.adultsSpinner.setVisibility(View.GONE);
                holder.childrenSpinner.setVisibility(View.GONE);
                ArrayAdapter<Integer> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, countOptions);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                holder.extraBedCountSpinner.setAdapter(adapter);
                // Index 1 holds the value 1, so the row starts at one room; the change lets the
                // item-selected listener set in onBindViewHolder run for that value.
                holder.extraBedCountSpinner.setSelection(1);
            } else {
                holder.extraBedSection.setVisibility(View.GONE);
                holder.extraBedCountSpinner.setVisibility(View.GONE);
                holder.extraBedCountRow.setVisibility(View.GONE);

                holder.extraBedSection.setVisibility(View.GONE);
                holder.extraBedCountSpinner.setVisibility(View.GONE);
                holder.extraBedsSpinner.setVisibility(View.GONE);
                holder.adultsRow.setVisibility(View.VISIBLE);
                holder.childrenRow.setVisibility(View.VISIBLE);
                holder.adultsSpinner.setVisibility(View.VISIBLE);
                holder.childrenSpinner.setVisibility(View.VISIBLE);
                ArrayAdapter<Integer> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, countOptions);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                holder.adultsSpinner.setAdapter(adapter);
                // Index 1 preselects one unit on the adults spinner, which lets its listener
                // reserve the count and fill the children spinner.
                holder.adultsSpinner.setSelection(1);
            }
        }
    }

    private void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public RateViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View rowView1 = LayoutInflater.from(context).inflate(R.layout.item_room_rate, viewGroup, false);
        return new RateViewHolder(rowView1);
    }

    /**
     * Fills the shared list with 0..count inclusive, clearing first so earlier calls do not leave
     * extra entries; count 2 gives [0,1,2].
     */
    private void setExtraBedCountList(int count) {
        extraBedOptions.clear();
        for (int i = 0; i < count + 1; i++) {
            extraBedOptions.add(i);
        }
    }

    @Override
    public int getItemCount() {
        return rates.size();
    }

    /**
     * Each bind recomputes the shared maxima, redraws the card, reapplies selection state from
     * HotelUtils, and replaces every listener, because recycled holders keep the listeners of
     * their previous rate.
     */
    @SuppressLint({"SetTextI18n", "InflateParams"})
    @Override
    public void onBindViewHolder(RateViewHolder holder, int position) {
        Log.e("TAG", "current pos:==" + position + " previous pos:==" + holder.getOldPosition());
        final Rate rate = rates.get(position);
        // Reloaded from the room on every bind so that the "Extra Bed" increments below start from
        // the room's base value instead of piling up across binds.
        maxAdults = room.getAvailables().getMaxAdults();
        maxChildren = room.getAvailables().getMaxChildren();

        holder.selectButton.setTypeface(priceTypeface);
        if (rate.getCategory() != null) {
            new StringBuilder().append(rate.getCategory().getName()).append("\n");
        }

        // Numbered titles appear only when the room has several rates; position 0 shows "Room
        // Option 1".
        if (this.rates.size() > 1) {
            holder.title.setText("Room Option " + (position + 1));
        } else {
            holder.title.setText("Room Detail");
        }
        holder.title.setTypeface(headerTypeface);

        Log.e("TAG", "rate image==" + (rate.getCategory() != null ? rate.getCategory().getIcon() : null));

        HotelUtils.showAmenityIcons(context, holder.amenitiesContainer, 5, room.getAmenities());
        // String.split takes a regex, so the bed text is cut at every "or"; "Double or Twin" gives
        // "Double " and " Twin", trimmed before display.
        bedTypes = room.getBed().split("or");
        // Cleared first because the holder may be recycled and would otherwise keep the previous
        // rate's bed rows.
        holder.bedContainer.removeAllViews();
        for (String bedType : bedTypes) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_bed_type, null);
            holder.bedContainer.addView(view);
            TextView textView = view.findViewById(R.id.bedTypeText);
            ImageView ivtick = view.findViewById(R.id.tickImage);
            ivtick.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
            textView.setTypeface(headerTypeface);
            textView.setText(bedType.trim());
        }

        double price, base;

        // The provider source shows a total, which is base minus discount. Other sources show a
        // nightly figure: total price minus tax base, divided by HotelUtils.nightsCount. For
        // example, total 300, taxes 30 and 3 nights give 90.
        if (HotelUtils.detailResponse.getData().getSource() != null && HotelUtils.detailResponse.getData().getSource().equalsIgnoreCase(HotelUtils.providerName)) {
            holder.priceCaption.setText(HotelUtils.priceDisplayLabel(PriceDisplay.TOTAL.getPriceDisplayName()));
            price = rate.getDeal().getPrices().getBase() - rate.getDeal().getDiscount();
            base = rate.getDeal().getPrices().getBase();
        } else {
            holder.priceCaption.setText("per night/room");
            price = (rate.getDeal().getTotalPrice() - rate.getDeal().getTaxes().getBase()) / HotelUtils.nightsCount;
            base = rate.getDeal().getPrices().getBase() / HotelUtils.nightsCount;
        }
        String currencyCode = OwayTravelApp.getInstance().getCurrency((Activity) context).getCurrencyName();
        holder.priceView.setText(HotelUtils.currentListRequest.getCurrency() + " " + TravelHelper.formatPriceForCurrency(rate.getDeal().getPrices().getBase(), (Activity) context));
        holder.priceView.setTypeface(priceTypeface);
        holder.priceCaption.setTypeface(priceTypeface);
        // This overwrites the text set two lines above; the shown price is the value computed in
        // the branch, formatted for the app's currency.
        holder.priceView.setText(currencyCode + " " + TravelHelper.formatPriceForCurrencyCode(price, currencyCode));
        holder.strikePrice.setText(currencyCode + " " + TravelHelper.formatPriceForCurrencyCode(base, currencyCode));
        holder.strikePrice.setTypeface(priceTypeface);
        // The strike-through flag is only ever added; rates without a discount hide the view
        // instead of clearing the flag.
        if (rate.getDeal().getDiscount() > 0) {
            holder.strikePrice.setVisibility(View.VISIBLE);
            holder.strikePrice.setPaintFlags(holder.strikePrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.strikePrice.setVisibility(View.GONE);
        }

        for (String service : rate.getServices()) {
        }

        // When the room type is in roomCountsByName, the button and badge visibility are left as
        // they are here.
        if (!HotelUtils.roomCountsByName.containsKey(room.getType())) {
            holder.selectButton.setVisibility(View.VISIBLE);
            holder.selectedBadge.setVisibility(View.GONE);
        }

        // For the provider source, a rate whose block id is already in roomAvailabilityMap is
        // drawn as selected, which is how the state set by the select button survives
        // notifyDataSetChanged.
        if (HotelUtils.detailResponse.getData().getSource() != null && HotelUtils.detailResponse.getData().getSource().equalsIgnoreCase(HotelUtils.providerName)) {
            if (HotelUtils.roomAvailabilityMap != null && HotelUtils.roomAvailabilityMap.size() > 0) {
                if (HotelUtils.roomAvailabilityMap.containsKey(rate.getBlockId())) {
                    holder.selectedBadge.setVisibility(View.VISIBLE);
                    holder.selectButton.setVisibility(View.INVISIBLE);
                    listener.onRoomCountClick(View.INVISIBLE);
                }
            }
        }

        // For the provider source, every bind posts an "Add" event carrying the current
        // selectedExtraBeds and selectedChildren and records the room's type under its id.
        if (HotelUtils.detailResponse.getData().getSource() != null && HotelUtils.detailResponse.getData().getSource().equalsIgnoreCase(HotelUtils.providerName)) {
            RxBus.instanceOf().sendData(new AddedRoom("Add", 1, new SelectedRoom(room.getType(), room.getId(), maxAdults, maxChildren, rate, selectedExtraBeds, selectedChildren, room.getAvailables().getTotalRooms(), room.getAmenities(), HotelUtils.primaryImageOnly(room.getImages()), room.getAnnouncements())));
            HotelUtils.namesByIndex.put(room.getId(), room.getType());
        }

        if (HotelUtils.detailResponse.getData().getSource() != null && HotelUtils.detailResponse.getData().getSource().equalsIgnoreCase(HotelUtils.providerName)) {
            // each "Extra Bed" service raises the adult capacity by one
            for (int i = 0; i < rate.getServices().size(); i++) {
                if (rate.getServices().get(i).equalsIgnoreCase("Extra Bed")) {
                    int totalAdultCount = maxAdults;
                    totalAdultCount++;
                    maxAdults = totalAdultCount;
                }
            }
            // The extra-beds choices are only 0 and the enquired room count; preselecting index 1
            // starts the row at the enquired count.
            ArrayList<Integer> extraBedCountList = new ArrayList<Integer>();
            extraBedCountList.add(0);
            extraBedCountList.add(HotelUtils.currentListRequest.getEnquiredRooms());
            ArrayAdapter<Integer> extraBedCountListAdapter = new ArrayAdapter<Integer>(context, android.R.layout.simple_spinner_item, extraBedCountList);
            extraBedCountListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            holder.extraBedsSpinner.setAdapter(extraBedCountListAdapter);
            holder.extraBedsSpinner.setSelection(1);

        }

        // Captured as a final local because the anonymous listeners need a fixed value, and the
        // maxAdults field is overwritten by the next bind.
        final int rateMaxAdults = maxAdults;
        holder.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Spinners are set up before the reservation check, so their rows appear even when
                // the reservation below is refused.
                setupSpinners(room.getAvailables().getTotalRooms(), holder, rate);
                // Tries to reserve one room of this type; on refusal only a toast with the
                // rooms-left message is shown.
                if (HotelUtils.reserveRoomCount(1, room.getType(), room, HotelUtils.detailResponse.getData().getSource())) {
                    holder.selectedBadge.setVisibility(View.VISIBLE);
                    holder.selectButton.setVisibility(View.INVISIBLE);
                    listener.onRoomCountClick(View.INVISIBLE);
                    // The selection event carries a count of 1 and 0 children, matching the single
                    // room just reserved.
                    RxBus.instanceOf().sendData(new AddedRoom("Add", 1, new SelectedRoom(room.getType(), room.getId(), rateMaxAdults, maxChildren, rate, 1, 0, room.getAvailables().getTotalRooms(), room.getAmenities(), HotelUtils.primaryImageOnly(room.getImages()), room.getAnnouncements())));
                    HotelUtils.namesByIndex.put(room.getId(), room.getType());
                    // A new map replaces the old one, so only this rate's block id is marked as
                    // chosen afterwards.
                    HotelUtils.roomAvailabilityMap = new HashMap<>();
                    HotelUtils.roomAvailabilityMap.put(rate.getBlockId(), 1);
                    if (HotelUtils.detailResponse.getData().getSource() != null && HotelUtils.detailResponse.getData().getSource().equalsIgnoreCase(HotelUtils.providerName)) {
                        callback.refresh();
                    }
                    // Rebinds every row so the badge and button state of all rates reflects the
                    // new roomAvailabilityMap.
                    notifyDataSetChanged();
                } else {
                    showToast(context, HotelUtils.roomsLeftMessage(room));
                }
            }
        });

        // The position is the one captured at bind time and is passed on as-is in onSelectRoom.
        holder.infoLayout.setOnClickListener(view -> onSelectRoom(holder, position, view));

        holder.adultsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectedAdults = (int) adapterView.getItemAtPosition(i);
                // The chosen value is stored before the reservation check, so selectedAdults holds
                // it even when the toast path runs.
                if (HotelUtils.reserveRoomCount(selectedAdults, room.getType(), room, HotelUtils.detailResponse.getData().getSource())) {
                    // The children spinner's options grow with the chosen count: 0..extraBedCount,
                    // built from the selected count and the room's extra-bed figure.
                    extraBedCount = HotelUtils.multiply(selectedAdults, getAvailableExtraBedCount());
                    setExtraBedCountList(extraBedCount);
                    ArrayAdapter<Integer> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, extraBedOptions);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    holder.childrenSpinner.setAdapter(adapter);
                    int selectedCount = (int) adapterView.getItemAtPosition(i);
                    // Index 0 holds the value 0, which undoes the selection: the button returns
                    // and the listener is told the count control is visible again.
                    if (i == 0) {
                        holder.selectedBadge.setVisibility(View.INVISIBLE);
                        holder.selectButton.setVisibility(View.VISIBLE);
                        listener.onRoomCountClick(View.VISIBLE);
                        selectedCount = 0;
                    }

                    RxBus.instanceOf().sendData(new AddedRoom("Add", 1, new SelectedRoom(room.getType(), room.getId(), rateMaxAdults, maxChildren, rate, selectedCount, selectedChildren, room.getAvailables().getTotalRooms(), room.getAmenities(), HotelUtils.primaryImageOnly(room.getImages()), room.getAnnouncements())));
                    HotelUtils.namesByIndex.put(room.getId(), room.getType());
                    listener.onRoomSelectionChanged(selectedCount);
                } else {
                    showToast(context, HotelUtils.roomsLeftMessage(room));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Posts the new child count together with the current adult count without a reservation
        // check.
        holder.childrenSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectedChildren = (int) adapterView.getItemAtPosition(i);
                RxBus.instanceOf().sendData(new AddedRoom("Add", 1, new SelectedRoom(room.getType(), room.getId(), rateMaxAdults, maxChildren, rate, selectedAdults, selectedChildren, room.getAvailables().getTotalRooms(), room.getAmenities(), HotelUtils.primaryImageOnly(room.getImages()), room.getAnnouncements())));
                HotelUtils.namesByIndex.put(room.getId(), room.getType());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Values come from the 0/enquired-rooms list built in onBindViewHolder; picking 0 returns
        // the row to its unselected look.
        holder.extraBedsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectedExtraBeds = (int) adapterView.getItemAtPosition(i);
                if (i == 0) {
                    holder.selectedBadge.setVisibility(View.INVISIBLE);
                    holder.selectButton.setVisibility(View.VISIBLE);
                    selectedExtraBeds = 0;
                    listener.onRoomCountClick(View.VISIBLE);
                }
                // Posted for every pick, including 0, so subscribers also learn of a deselection.
                RxBus.instanceOf().sendData(new AddedRoom("Add", 1, new SelectedRoom(room.getType(), room.getId(), rateMaxAdults, maxChildren, rate, selectedExtraBeds, selectedChildren, room.getAvailables().getTotalRooms(), room.getAmenities(), HotelUtils.primaryImageOnly(room.getImages()), room.getAnnouncements())));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Used when the room has no extra-bed figure; the picked number of rooms is also stored as
        // selectedAdults, which onSelectRoom later reports.
        holder.extraBedCountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                int selectedCount = (int) adapterView.getItemAtPosition(i);
                selectedAdults = selectedCount;
                // The reservation is checked for the full picked count; a refusal shows the
                // rooms-left toast and posts nothing.
                if (HotelUtils.reserveRoomCount(selectedCount, room.getType(), room, HotelUtils.detailResponse.getData().getSource())) {
                    if (i == 0) {
                        holder.selectedBadge.setVisibility(View.INVISIBLE);
                        holder.selectButton.setVisibility(View.VISIBLE);
                        selectedCount = 0;
                        listener.onRoomCountClick(View.VISIBLE);
                    }
                    // Children are always sent as 0 here, since this layout has no children
                    // spinner.
                    RxBus.instanceOf().sendData(new AddedRoom("Add", 1, new SelectedRoom(room.getType(), room.getId(), rateMaxAdults, maxChildren, rate, selectedCount, 0, room.getAvailables().getTotalRooms(), room.getAmenities(), HotelUtils.primaryImageOnly(room.getImages()), room.getAnnouncements())));
                    HotelUtils.namesByIndex.put(room.getId(), room.getType());
                    listener.onRoomSelectionChanged(selectedCount);
                } else {
                    showToast(context, HotelUtils.roomsLeftMessage(room));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }
}
