/*
 * Shows one hotel room with one of its rates, lets the user choose how many rooms and extra beds
 * to take, keeps a running total and passes the choice to confirmSelectedRooms for booking.
 * onCreate calls initLayout, which binds views and reads the room, rate index, counts and earlier
 * selections from the intent extras. It then fills each section, wires listeners and restores any
 * preselected count. Every count change rebuilds the inherited selectedRooms list and runs
 * calculateTotalPrices, which writes totalPrice and the summary texts. Many branches depend on
 * whether HotelUtils.detailResponse names HotelUtils.providerName as its source, which changes
 * capacity, price labels and which count controls appear.
 */
package com.mobile.oway.myapplication.hotel.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.hotel.request.detailRequest.DetailRequest;
import com.mobile.oway.myapplication.hotel.response.Amenity;
import com.mobile.oway.myapplication.hotel.response.Room;
import com.mobile.oway.myapplication.hotel.response.detailResponse.DetailResponse;
import com.mobile.oway.myapplication.hotel.response.listResponse.Image;
import com.mobile.oway.myapplication.hotel.response.listResponse.Rate;
import com.mobile.oway.myapplication.model.common.RoomBedType;
import com.mobile.oway.myapplication.model.common.SelectedRoom;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import app.adapter2.AmenitySectionAdapter;
import app.adapter2.BedTypeAdapter;
import app.adapter2.RoomSelectionAdapter;
import app.adapter2.StringListAdapter;
import app.config2.TravelHelper;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import app.currency.PriceDisplay;
import com.mobile.oway.myapplication.R;
import app.api.HotelUtils;

/**
 * Relies on members of HotelRoomActivity: the selectedRooms list shared with RoomSelectionAdapter,
 * adultCount and childCount for the capacity check, and showAnimation and hideAnimation, used
 * after initShowAnimation and initHideAnimation have run in onCreate. It also uses
 * confirmSelectedRooms, showToast and the detailRequest and detailResponse fields filled from
 * extras.
 */
public class HotelRoomDetailActivity extends HotelRoomActivity {

    /**
     * Room read from extras in initLayout; its availables, rates, images, amenities and
     * announcements feed every section, so it must be present for initLayout to get past its first
     * dereference.
     */
    Room selectedRoom;
    /**
     * Rate at rateIndex in selectedRoom's rates, set once in initLayout; prices, services,
     * cancellation policy, category and promotions all come from it.
     */
    Rate selectedRate;
    Long enquiryId;
    /**
     * Index into selectedRoom.getRates(); it is 0 when the extra is absent.
     */
    int rateIndex;

    LinearLayout detailLinearLayout;
    RecyclerView amenitiesRecycler;
    TextView discountText;
    TextView promoTextOne;
    TextView promoTextTwo;
    CarouselView imageCarousel;
    ImageView promoIcon;
    /**
     * Same list as selectedRoom.getImages(), read by imageListener by carousel position; when the
     * room has no images it is null and the carousel is given no page count.
     */
    List<Image> roomImages;
    ImageButton backButton5;
    TextView roomCountDisplay;
    Button secondButton;
    FrameLayout discountFrame;
    Button extraBedButton;
    Button roomCountButton;
    Spinner roomCountSpinner;
    Spinner extraBedSpinner;
    Spinner enquiredRoomsSpinner;
    TextView categoryText;
    RecyclerView servicesRecycler;
    RecyclerView promoRecycler;
    TextView secondaryText;
    TextView nightsText;
    TextView occupancyText;
    TextView priceLabelText;
    TextView roomSummaryText;
    RecyclerView roomRecycler;
    TextView maxGuestsText;
    TextView guestInfoText;
    RoomSelectionAdapter roomAdapter;
    FrameLayout roomPickerFrame;
    ImageView priceArrowIcon;
    RelativeLayout amenitiesToggleLayout;
    RelativeLayout alarmToggleLayout;
    RelativeLayout cancellationToggleLayout;
    StringListAdapter serviceAdapter;
    TextView strikeThroughPriceText;
    TextView priceNightText;
    RelativeLayout priceLayout;
    RelativeLayout totalBarLayout;
    LinearLayout priceBreakdownLayout;
    /**
     * Bound to the bed-type recycler view; setupRoomDetails fills it with bedTypes in a two-row
     * horizontal grid.
     */
    RecyclerView amenityRecycler;
    TextView facilityText;
    FrameLayout amenityFrame;
    TextView policyText;
    TextView cancellationText;
    TextView announcementTitle;
    TextView announcementDate;
    TextView announcementDescription;
    LinearLayout facilitiesLayout;
    Button selectRoomButton;
    Button selectedRoomsButton;
    RelativeLayout bottomPriceLayout;
    RelativeLayout priceToggleLayout;
    TextView bookButtonText;
    ImageView closeIcon;
    TextView contentText;
    TextView totalPriceText;
    RelativeLayout roomSelectionLayout;
    LinearLayout extraBedLayout;
    /**
     * Spinner values 0..totalRooms built by populateRoomOptions; because they start at 0, an
     * item's index equals its value, which lets code pass a count straight to setSelection.
     */
    ArrayList<Integer> roomCountOptions;
    /**
     * Values 0..ceiling for extraBedSpinner, cleared and refilled in place by
     * populateExtraBedOptions before each new adapter is built on it.
     */
    ArrayList<Integer> extraBedOptions = new ArrayList<>();
    ArrayList<Integer> countOptions = new ArrayList<>();
    LinearLayout bedContainer;
    LinearLayout bedTypeContainer;
    View amenitiesArrow;
    View cancellationArrow;
    View facilitiesArrow;
    TextView roomNameText;
    TextView roomTypeText;
    TextView roomTitleText;
    TextView promoTitleText;
    /**
     * Sum written by calculateTotalPrices and shown wherever totalPriceText is refreshed; it is
     * reset to 0.0 only when selectedRooms is non-empty, so an empty selection leaves the last
     * total in place.
     */
    double totalPrice;
    NestedScrollView detailScrollView;
    LinearLayout roomCountLayout;
    LinearLayout extraBedInfoLayout;
    String currencyCode;
    Typeface regularFont;
    Typeface boldFont;
    int selectedRoomCount = 0; //current selected room count
    /**
     * Extra beds for the current selection; several paths first set it to the ceiling from
     * HotelUtils.multiply, and extraBedSpinner's listener replaces it with the chosen value.
     */
    int selectedExtraBedCount = 0;
    /**
     * Adult capacity per room; setupRoomDetails raises it by one for each "Extra Bed" service on
     * provider-sourced rates, and every SelectedRoom built here carries it.
     */
    int maxAdults;
    int maxChildren;
    /**
     * Rooms chosen earlier for other rates, from the "selectedRooms" extra; for OWAYDB regions
     * calculateTotalPrices prunes them and appends them to selectedRooms. Reading the extra
     * replaces this initial list, so it is null when the extra is missing.
     */
    ArrayList<SelectedRoom> previousSelectedRooms = new ArrayList<>();
    /**
     * Rows for the bed-type grid, produced by buildBedTypes; setupRoomDetails appends to it rather
     * than replacing it.
     */
    ArrayList<RoomBedType> bedTypes = new ArrayList<>();

    /**
     * Carousel callback that loads the image at the page position from roomImages with Glide,
     * showing the placeholder while loading and on error, a half-size thumbnail first, a
     * cross-fade, and caching on disk with DiskCacheStrategy.ALL. The application context ties the
     * request to the app's lifecycle rather than this activity's.
     */
    private ImageListener imageListener = new ImageListener() {
        @Override
        public void setImageForPosition(int position, ImageView imageView) {

            Glide.with(getApplicationContext()).load(roomImages.get(position).getUrl())
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder)
                    .thumbnail(0.5f)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    };

    /**
     * The layout is set before initCommonViews and the animation setup, and initLayout runs last
     * because it looks up views by id and its price toggles use the prepared animations.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_room_detail);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initCommonViews();
        initShowAnimation();
        initHideAnimation();
        initLayout();
    }

    /**
     * Binds every view, applies the app's regular and bold typefaces, reads extras, fills the
     * sections and wires listeners. Order matters: selectedRate must be set before any setup call,
     * and setupRoomList must create roomAdapter before anything that calls updateSelectedRooms, or
     * calculateTotalPrices with rooms selected, because both call
     * roomAdapter.notifyDataSetChanged.
     */
    public void initLayout()
    {
        regularFont = OwayTravelApp.getInstance().getPrimaryTypeface();
        boldFont = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        priceLayout = (RelativeLayout) findViewById(R.id.price_layout);
        totalBarLayout = (RelativeLayout) findViewById(R.id.total_bar_layout);
        totalBarLayout.setVisibility(View.GONE);
        priceBreakdownLayout = (LinearLayout) findViewById(R.id.price_breakdown_layout);
        amenityRecycler = (RecyclerView) findViewById(R.id.bed_type_recycler);
        priceArrowIcon = (ImageView) findViewById(R.id.price_arrow_icon);
        imageCarousel = (CarouselView) findViewById(R.id.image_carousel);
        discountText = (TextView) findViewById(R.id.discount_text);
        promoTextOne = (TextView) findViewById(R.id.promo_text_one);
        promoTextTwo = (TextView) findViewById(R.id.promo_text_two);
        promoIcon = (ImageView) findViewById(R.id.promo_icon);
        backButton5 = (ImageButton) findViewById(R.id.back_button);
        amenitiesArrow = findViewById(R.id.amenities_arrow);
        cancellationArrow = findViewById(R.id.cancellation_arrow);
        facilitiesArrow = findViewById(R.id.facilities_arrow);
        backButton5.setOnClickListener(this);
        bedContainer = (LinearLayout) findViewById(R.id.amenity_icon_container);
        bedTypeContainer = (LinearLayout) findViewById(R.id.bed_type_container);
        detailScrollView = (NestedScrollView) findViewById(R.id.detail_scroll_view);
        roomCountSpinner = (Spinner) findViewById(R.id.room_count_spinner);
        extraBedSpinner = (Spinner) findViewById(R.id.extra_bed_spinner);
        enquiredRoomsSpinner = (Spinner) findViewById(R.id.enquired_rooms_spinner);
        amenitiesToggleLayout = (RelativeLayout) findViewById(R.id.amenities_toggle_layout);
        cancellationToggleLayout = (RelativeLayout) findViewById(R.id.cancellation_toggle_layout);
        facilitiesLayout = (LinearLayout) findViewById(R.id.facilities_layout);
        announcementTitle = (TextView) findViewById(R.id.announcement_title);
        announcementDate = (TextView) findViewById(R.id.announcement_date);
        announcementDescription = (TextView) findViewById(R.id.announcement_description);
        bookButtonText = (TextView) findViewById(R.id.book_button_text);
        bookButtonText.setTypeface(boldFont);
        alarmToggleLayout = (RelativeLayout) findViewById(R.id.announcement_toggle_layout);
        roomTypeText = (TextView) findViewById(R.id.room_type_text);
        secondaryText = (TextView) findViewById(R.id.secondary_text);
        roomNameText = (TextView) findViewById(R.id.room_name_text);
        roomTypeText.setTypeface(boldFont);
        secondaryText.setTypeface(boldFont);
        roomNameText.setTypeface(boldFont);
        announcementTitle.setTypeface(boldFont);
        announcementDate.setTypeface(boldFont);
        announcementDescription.setTypeface(regularFont);
        strikeThroughPriceText = (TextView) findViewById(R.id.original_price_text);
        strikeThroughPriceText.setTypeface(regularFont);
        priceNightText = (TextView) findViewById(R.id.price_night_text);
        priceNightText.setTypeface(regularFont);
        priceLabelText = (TextView) findViewById(R.id.price_label_text);
        priceLabelText.setTypeface(regularFont);
        maxGuestsText = (TextView) findViewById(R.id.max_guests_text);
        maxGuestsText.setTypeface(regularFont);
        selectRoomButton = (Button) findViewById(R.id.select_room_button);
        selectRoomButton.setTypeface(regularFont);
        bottomPriceLayout = (RelativeLayout) findViewById(R.id.bottom_price_layout);
        nightsText = (TextView) findViewById(R.id.nights_text);
        nightsText.setTypeface(regularFont);
        contentText = (TextView) findViewById(R.id.content_text);
        contentText.setTypeface(regularFont);
        facilityText = (TextView) findViewById(R.id.facility_text);
        facilityText.setTypeface(boldFont);
        discountFrame = (FrameLayout) findViewById(R.id.discount_frame);
        promoRecycler = (RecyclerView) findViewById(R.id.promo_recycler);
        roomPickerFrame = (FrameLayout) findViewById(R.id.room_picker_frame);
        amenityFrame = (FrameLayout) findViewById(R.id.amenity_frame);
        promoTitleText = (TextView) findViewById(R.id.promo_title_text);
        promoTitleText.setTypeface(regularFont);
        roomTitleText = (TextView) findViewById(R.id.room_title_text);
        roomTitleText.setTypeface(regularFont);
        amenitiesRecycler = (RecyclerView) findViewById(R.id.amenities_recycler);
        occupancyText = (TextView) findViewById(R.id.occupancy_text);
        occupancyText.setTypeface(regularFont);
        categoryText = (TextView) findViewById(R.id.category_text);
        categoryText.setTypeface(regularFont);
        servicesRecycler = (RecyclerView) findViewById(R.id.services_recycler);
        policyText = (TextView) findViewById(R.id.policy_text);
        policyText.setTypeface(regularFont);
        cancellationText = (TextView) findViewById(R.id.cancellation_text);
        cancellationText.setTypeface(boldFont);
        totalPriceText = (TextView) findViewById(R.id.total_price_text);
        totalPriceText.setTypeface(boldFont);
        roomSummaryText = (TextView) findViewById(R.id.room_summary_text);
        roomSummaryText.setTypeface(boldFont);
        roomCountDisplay = (TextView) findViewById(R.id.room_count_display);
        roomCountDisplay.setTypeface(regularFont);
        roomCountButton = (Button) findViewById(R.id.room_count_button);
        secondButton = (Button) findViewById(R.id.second_button);
        extraBedButton = (Button) findViewById(R.id.extra_bed_button);
        extraBedLayout = (LinearLayout) findViewById(R.id.extra_bed_layout);
        roomSelectionLayout = (RelativeLayout) findViewById(R.id.room_selection_layout);
        priceToggleLayout = (RelativeLayout) findViewById(R.id.price_toggle_layout);
        detailLinearLayout = (LinearLayout) findViewById(R.id.price_detail_layout);
        roomRecycler = (RecyclerView) findViewById(R.id.room_recycler);
        closeIcon = (ImageView) findViewById(R.id.close_icon);
        roomRecycler.setHasFixedSize(true);
        extraBedInfoLayout = (LinearLayout) findViewById(R.id.extra_bed_info_layout);
        roomCountLayout = (LinearLayout) findViewById(R.id.room_count_layout);
        selectedRoomsButton = (Button) findViewById(R.id.selected_rooms_button);
        guestInfoText = (TextView) findViewById(R.id.guest_info_text);

        // Extras are read only when present, but the code after this block dereferences
        // selectedRoom regardless, so the room extra and the two count strings are required.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            selectedRoom = (Room) bundle.getSerializable(HotelUtils.roomDetailsByRateKey);
            rateIndex = bundle.getInt(HotelUtils.selectedRoomIndexKey, 0);
            previousSelectedRooms = (ArrayList<SelectedRoom>) bundle.getSerializable("selectedRooms");
            enquiryId = bundle.getLong(HotelUtils.rangeDayKey);
            detailRequest = (DetailRequest) bundle.getSerializable("REQUEST");
            detailResponse = (DetailResponse) bundle.getSerializable("RESPONSE");
            // Counts arrive as strings; Integer.parseInt throws NumberFormatException if either is
            // missing or not a whole number, and a room count of "0" means nothing was
            // preselected.
            selectedRoomCount = Integer.parseInt(bundle.getString(HotelUtils.roomCountKey));
            selectedExtraBedCount = Integer.parseInt(bundle.getString(HotelUtils.extraBedCountKey));
        }
        currencyCode = OwayTravelApp.getInstance().getCurrency(this).getCurrencyName();
        selectedRate = selectedRoom.getRates().get(rateIndex);
        setupRoomDetails();
        updatePriceDisplay();
        updateExtraBedSection();
        setupEnquiredRoomsSpinner();
        setupRoomCountButton();
        setupAmenities();
        showAnnouncement();
        setupCategoryAndServices();
        setupCancellationPolicy();
        setCarouselView();
        setupPriceToggle();
        // Must come before the listener and restore code below, since those paths reach
        // roomAdapter.notifyDataSetChanged.
        setupRoomList();
        setupBookClick();

        // The close icon and the breakdown panel itself both collapse the price details; only
        // priceToggleLayout expands them, through setupPriceToggle.
        closeIcon.setOnClickListener(v -> hidePriceLayout(priceLayout));

        // Toggles the amenity list; the arrow's selected state mirrors whether the list is
        // visible, the same pattern as the cancellation and announcement toggles.
        amenitiesToggleLayout.setOnClickListener(v -> {
            if (amenitiesRecycler.getVisibility() == View.VISIBLE) {
                amenitiesRecycler.setVisibility(View.GONE);
                amenitiesArrow.setSelected(false);
            } else {
                amenitiesRecycler.setVisibility(View.VISIBLE);
                amenitiesArrow.setSelected(true);
            }
        });

        cancellationToggleLayout.setOnClickListener(v -> onCancellationToggleClick(v));

        alarmToggleLayout.setOnClickListener(v -> onFacilitiesToggleClick(v));

        priceBreakdownLayout.setOnClickListener(v -> hidePriceLayout(priceLayout));

        // Room count picker, filled by populateRoomOptions so each item equals its position.
        roomCountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parentView, final View selectedItemView, final int position, final long id) {
                selectedRoomCount = (int) parentView.getItemAtPosition(position);
                // Position 0 means no rooms: the picker is hidden and the select button returns.
                // calculateTotalPrices with a zero count lets removeDefaultRoomSelection drop this
                // rate's entry for OWAYDB regions.
                if (position == 0) {
                    roomSelectionLayout.setVisibility(View.INVISIBLE);
                    selectRoomButton.setVisibility(View.VISIBLE);
                    calculateTotalPrices();
                } else {
                    // For a positive count, the extra-bed ceiling is recomputed from the new
                    // count, and extraBedSpinner gets a fresh 0..ceiling adapter only when that
                    // ceiling is nonzero. Until extraBedSpinner reports a choice,
                    // selectedExtraBedCount holds the ceiling, so updateSelectedRooms prices that
                    // many extra beds.
                    selectedExtraBedCount = HotelUtils.multiply(selectedRoomCount, getExtraBedLimit());
                    if(selectedExtraBedCount!=0) {
                        populateExtraBedOptions(selectedExtraBedCount);
                        ArrayAdapter<Integer> dataAdapter2 = new ArrayAdapter<Integer>(HotelRoomDetailActivity.this, android.R.layout.simple_spinner_item, extraBedOptions);
                        dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        extraBedSpinner.setAdapter(dataAdapter2);
                    }
                    updateSelectedRooms();
                    totalPriceText.setText(currencyCode.concat(" ").concat(TravelHelper.formatPriceForCurrencyCode(totalPrice, currencyCode)));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        // Extra-bed picker: the chosen value becomes selectedExtraBedCount, and the single
        // selectedRooms entry is rebuilt around it before the totals and the list are refreshed.
        extraBedSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parentView, final View selectedItemView, final int position, final long id) {
                selectedExtraBedCount = (int) parentView.getItemAtPosition(position);
                selectedRooms.clear();
                // Unlike updateSelectedRooms, this entry keeps every room image instead of only
                // HotelUtils.primaryImageOnly's result, and it uses the current selectedRoomCount
                // unchanged.
                selectedRooms.add(new SelectedRoom(selectedRoom.getType(), selectedRoom.getId(), maxAdults, maxChildren, selectedRate, selectedRoomCount, selectedExtraBedCount, selectedRoom.getAvailables().getTotalRooms(), selectedRoom.getAmenities(), selectedRoom.getImages(),
                        selectedRoom.getAnnouncements()));
                calculateTotalPrices();
                totalPriceText.setText(currencyCode.concat(" ").concat(TravelHelper.formatPriceForCurrencyCode(totalPrice, currencyCode)));
                roomAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        // Provider-path room picker with just two items: 0 and the enquired room count from
        // setupEnquiredRoomsSpinner.
        enquiredRoomsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parentView, final View selectedItemView, final int position, final long id) {
                selectedRoomCount = (int) parentView.getItemAtPosition(position);
                // Choosing 0 clears the selection outright: with selectedRooms empty and the count
                // at 0, calculateTotalPrices merges no earlier rooms and hides totalBarLayout.
                if(position==0) {
                    roomSelectionLayout.setVisibility(View.INVISIBLE);
                    selectRoomButton.setVisibility(View.VISIBLE);
                    selectedRoomCount = 0;
                    selectedRooms.clear();
                    calculateTotalPrices();
                }
                else {
                    updateSelectedRooms();
                    totalPriceText.setText(currencyCode.concat(" ").concat(TravelHelper.formatPriceForCurrencyCode(totalPrice, currencyCode)));
                }
                // Runs in both branches, so the list reflects the cleared or rebuilt
                // selectedRooms.
                roomAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        // A zero count from the extras leaves the screen in its unselected state; otherwise the
        // pickers are rebuilt and set to the passed counts, restoring an earlier selection.
        if(selectedRoomCount==0) {
            selectRoomButton.setVisibility(View.VISIBLE);
            roomSummaryText.setVisibility(View.GONE);
        } else {
            selectRoomButton.setVisibility(View.INVISIBLE);
            roomSelectionLayout.setVisibility(View.VISIBLE);
            populateRoomOptions(selectedRoom.getAvailables().getTotalRooms());
            ArrayAdapter<Integer> dataAdapter = new ArrayAdapter<Integer>(this,android.R.layout.simple_spinner_item,roomCountOptions);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            roomCountSpinner.setAdapter(dataAdapter);
            // Recomputes the extra-bed ceiling from the passed room count, overwriting the
            // extra-bed count read from the extras.
            selectedExtraBedCount = HotelUtils.multiply(selectedRoomCount, getExtraBedLimit());
            if(selectedExtraBedCount!=0) {
                populateExtraBedOptions(selectedExtraBedCount);
                ArrayAdapter<Integer> dataAdapter2 = new ArrayAdapter<Integer>(this, android.R.layout.simple_spinner_item, extraBedOptions);
                dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                extraBedSpinner.setAdapter(dataAdapter2);
                // Options run 0..ceiling, so selecting index selectedExtraBedCount picks the last
                // option: a ceiling of 2 gives [0, 1, 2], and index 2 selects the value 2.
                extraBedSpinner.setSelection(selectedExtraBedCount);
            }
            // The index equals the count because roomCountOptions starts at 0: a count of 2
            // against [0, 1, 2, 3] selects the value 2. The count has to be within the room's
            // total rooms for the index to exist.
            roomCountSpinner.setSelection(selectedRoomCount);
            totalPriceText.setVisibility(View.VISIBLE);
            roomSummaryText.setVisibility(View.VISIBLE);
            // Provider-sourced hotels use enquiredRoomsSpinner inside extraBedInfoLayout and show
            // the count on selectedRoomsButton; others use roomCountLayout with roomCountSpinner.
            if(HotelUtils.detailResponse.getData().getSource()!=null && HotelUtils.detailResponse.getData().getSource().equalsIgnoreCase(HotelUtils.providerName)) {
                roomCountLayout.setVisibility(View.GONE);
                extraBedInfoLayout.setVisibility(View.VISIBLE);
                selectedRoomsButton.setText(String.valueOf(selectedRoomCount));
            } else {
                extraBedInfoLayout.setVisibility(View.GONE);
                roomCountLayout.setVisibility(View.VISIBLE);
            }
            updateSelectedRooms();
            totalPriceText.setText(currencyCode.concat(" ").concat(TravelHelper.formatPriceForCurrencyCode(totalPrice, currencyCode)));
            roomAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows or hides the cancellation text and keeps the arrow's selected state in step with it.
     */
    private void onCancellationToggleClick(View view) {
        if (cancellationText.getVisibility() == View.VISIBLE) {
            cancellationText.setVisibility(View.GONE);
            cancellationArrow.setSelected(false);
        } else {
            cancellationText.setVisibility(View.VISIBLE);
            cancellationArrow.setSelected(true);
        }
    }

    /**
     * Same toggle pattern for the announcement section, wired to alarmToggleLayout.
     */
    private void onFacilitiesToggleClick(View view) {
        if (facilitiesLayout.getVisibility() == View.VISIBLE) {
            facilitiesLayout.setVisibility(View.GONE);
            facilitiesArrow.setSelected(false);
        } else {
            facilitiesLayout.setVisibility(View.VISIBLE);
            facilitiesArrow.setSelected(true);
        }
    }

    /**
     * Books only when the capacity from sumTotalAvailableTravellerCount passes
     * HotelUtils.hasEnoughRooms against the inherited adult and child counts; otherwise a capacity
     * message is shown and nothing is confirmed.
     */
    private void onBookClick(View view) {
        if(HotelUtils.hasEnoughRooms(sumTotalAvailableTravellerCount(), adultCount, childCount)) {
            confirmSelectedRooms(selectedRooms);
        } else {
            showToast(getResources().getString(R.string.room_capacity_message));
        }
    }

    /**
     * Expands the price panel on tap; a second tap goes through showPriceLayout and collapses it.
     */
    public void setupPriceToggle(){
        priceToggleLayout.setOnClickListener(v -> onPriceToggleClick(v));
    }

    private void onPriceToggleClick(View view){
        showPriceLayout(priceLayout);
    }

    /**
     * Builds roomAdapter over the inherited selectedRooms list itself, so the room list updates by
     * rebuilding that list and calling notifyDataSetChanged. The summary and total texts start
     * hidden until a count is chosen.
     */
    public void setupRoomList(){
        roomAdapter = new RoomSelectionAdapter(selectedRooms, this, regularFont);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        roomRecycler.setLayoutManager(linearLayoutManager);
        roomRecycler.setAdapter(roomAdapter);
        roomSummaryText.setVisibility(View.GONE);
        totalPriceText.setVisibility(View.GONE);
    }

    private void setupBookClick() {
        bookButtonText.setOnClickListener(v -> onBookClick(v));
    }

    /**
     * Handles the select-room button by starting a selection at one room. The room options must
     * exist before setSelection(1), and selectedRoomCount must be 1 before updateExtraBedSection,
     * so that the extra-bed ceiling is computed for one room.
     */
    private void onSelectRoomClick(View view){
        populateRoomOptions(selectedRoom.getAvailables().getTotalRooms());
        ArrayAdapter<Integer> dataAdapter = new ArrayAdapter<Integer>(this,android.R.layout.simple_spinner_item,roomCountOptions);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        roomCountSpinner.setAdapter(dataAdapter);
        roomCountSpinner.setSelection(1);
        selectedRoomCount = 1;
        roomSelectionLayout.setVisibility(View.VISIBLE);
        updateExtraBedSection();
        // On the provider path, enquiredRoomsSpinner also moves to index 1, the enquired room
        // count.
        if(HotelUtils.detailResponse.getData().getSource()!=null && HotelUtils.detailResponse.getData().getSource().equalsIgnoreCase(HotelUtils.providerName)) {
            roomCountLayout.setVisibility(View.GONE);
            extraBedInfoLayout.setVisibility(View.VISIBLE);
            enquiredRoomsSpinner.setSelection(1);
        } else {
            extraBedInfoLayout.setVisibility(View.GONE);
            roomCountLayout.setVisibility(View.VISIBLE);
        }
        selectRoomButton.setVisibility(View.INVISIBLE);
        totalPriceText.setVisibility(View.VISIBLE);
        roomSummaryText.setVisibility(View.VISIBLE);
        updateSelectedRooms();
        totalPriceText.setText(currencyCode.concat(" ").concat(TravelHelper.formatPriceForCurrencyCode(totalPrice, currencyCode)));
        roomAdapter.notifyDataSetChanged();
    }

    // type codes: 0 size, 1 bed, 2 adults, 3 children
    private ArrayList<RoomBedType> buildBedTypes(Room room){
        // Builds the grid rows in a fixed order: size, one row per bed option, then adult and
        // child capacity. Adult capacity is raised for each "Extra Bed" service on provider rates,
        // as setupRoomDetails does for maxAdults, but it is counted in a local so maxAdults is
        // untouched.
        ArrayList<RoomBedType> types = new ArrayList<>();
        types.add(new RoomBedType(0, room.getSize()));
        // split treats "or" as a pattern matching those two letters, so "1 King or 2 Twin" gives
        // "1 King " and " 2 Twin", trimmed into two rows.
        for (String item : room.getBed().split("or")) {
            types.add(new RoomBedType(1, item.trim()));
        }
        int providerAdult = room.getAvailables().getMaxAdults();
        int providerChild = room.getAvailables().getMaxChildren();
        if(HotelUtils.detailResponse.getData().getSource()!=null && HotelUtils.detailResponse.getData().getSource().equalsIgnoreCase(HotelUtils.providerName)
                && selectedRate.getServices() != null) {
            for (int i = 0; i < selectedRate.getServices().size(); i++) {
                if(selectedRate.getServices().get(i).equalsIgnoreCase("Extra Bed")){
                    providerAdult++;
                }
            }
        }
        HotelUtils.regionDbName(HotelUtils.currentListRequest.getCriteria().getRegion());
        // Labels read, for example, "3 x Adult(s)" for a base of 2 plus one extra-bed service.
        types.add(new RoomBedType(2, providerAdult + " x Adult(s)"));
        types.add(new RoomBedType(3, providerChild + " x Child"));
        return types;
    }

    /**
     * Expands when the inner detail layout is GONE. Any other state, including VISIBLE while a
     * hide animation is still running, collapses instead. The local views shadow the fields of the
     * same name and are found inside the passed layout.
     */
    @Override
    public void showPriceLayout(final View layout) {
        final LinearLayout detailRelativeLayout = (LinearLayout) layout.findViewById(R.id.price_detail_panel);
        final LinearLayout detailLinearLayout = (LinearLayout) layout.findViewById(R.id.price_detail_layout);
        if (detailLinearLayout.getVisibility() == View.GONE) {
            detailLinearLayout.setVisibility(View.VISIBLE);
            detailRelativeLayout.setVisibility(View.VISIBLE);
            detailRelativeLayout.startAnimation(showAnimation);
            priceArrowIcon.setImageResource(R.drawable.ic_arrow_expanded);
        } else {
            hidePriceLayout(layout);
        }
    }

    /**
     * Collapses in two stages: the panel becomes INVISIBLE at once while the hide animation plays,
     * and the inner layout becomes GONE only when the animation ends. GONE is the state
     * showPriceLayout tests before expanding again.
     */
    @Override
    public void hidePriceLayout(final View layout) {
        priceArrowIcon.setImageResource(R.drawable.ic_arrow_collapsed);
        final LinearLayout detailRelativeLayout = (LinearLayout) layout.findViewById(R.id.price_detail_panel);
        final LinearLayout detailLinearLayout = (LinearLayout) layout.findViewById(R.id.price_detail_layout);
        detailRelativeLayout.setVisibility(View.INVISIBLE);
        detailRelativeLayout.startAnimation(hideAnimation);
        // Each call sets a new listener on the shared hideAnimation, replacing the previous one
        // and capturing this call's layout.
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                detailLinearLayout.setVisibility(View.GONE);

            }
        });

    }

    /**
     * Fills the headline and struck-through prices. Provider rates show base minus discount
     * against base, labelled as a total. Others show per-night figures: a total price of 330,
     * taxes of 30 and 3 nights give (330 - 30) / 3 = 100 per night, and the original price is base
     * divided by the same night count.
     */
    @SuppressLint("SetTextI18n")
    public void updatePriceDisplay(){
        String code = OwayTravelApp.getInstance().getCurrency(HotelRoomDetailActivity.this).getCurrencyName();

        double promoPrice = 0.0;
        double originPrice = 0.0;
        if(HotelUtils.detailResponse.getData().getSource()!=null && HotelUtils.detailResponse.getData().getSource().equalsIgnoreCase(HotelUtils.providerName)) {
            priceLabelText.setText(HotelUtils.priceDisplayLabel(PriceDisplay.TOTAL.getPriceDisplayName()));
            promoPrice = selectedRate.getDeal().getPrices().getBase() - selectedRate.getDeal().getDiscount();
            originPrice = selectedRate.getDeal().getPrices().getBase();
        } else {
            priceLabelText.setText("per night/room");
            promoPrice = (selectedRate.getDeal().getTotalPrice() - selectedRate.getDeal().getTaxes().getBase()) / HotelUtils.nightsCount;
            originPrice = selectedRate.getDeal().getPrices().getBase()/ HotelUtils.nightsCount;
        }
        priceNightText.setText(code + " " + TravelHelper.formatPriceForCurrencyCode(promoPrice, code));
        strikeThroughPriceText.setText(code + " " + TravelHelper.formatPriceForCurrencyCode(originPrice, code));
        // The original price is shown, struck through, only when the deal has a positive discount.
        if (selectedRate.getDeal().getDiscount() > 0.0) {
            strikeThroughPriceText.setVisibility(View.VISIBLE);
            strikeThroughPriceText.setPaintFlags(strikeThroughPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            strikeThroughPriceText.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the header, the bed rows and the bed-type grid, and sets maxAdults and maxChildren for
     * every SelectedRoom built later. It is meant to run once, because bed rows and bedTypes are
     * appended, not replaced.
     */
    @SuppressLint("SetTextI18n")
    public void setupRoomDetails () {
        roomNameText.setText(HotelUtils.detailResponse.getData().getName());
        roomTypeText.setText(selectedRoom.getType());
        maxAdults = selectedRoom.getAvailables().getMaxAdults();
        maxChildren = selectedRoom.getAvailables().getMaxChildren();
        // Each "Extra Bed" service on a provider rate, matched ignoring case, adds one adult: a
        // room for 2 with services ["Breakfast", "Extra Bed"] gets maxAdults 3.
        if(HotelUtils.detailResponse.getData().getSource()!=null && HotelUtils.detailResponse.getData().getSource().equalsIgnoreCase(HotelUtils.providerName)
                && selectedRate.getServices() != null) {
            for (int i = 0; i < selectedRate.getServices().size(); i++) {
                if(selectedRate.getServices().get(i).equalsIgnoreCase("Extra Bed")){
                    maxAdults++;
                }
            }
        }
        // Icons go into bedContainer, which is bound to the amenity icon container; the 5 is
        // passed as-is to HotelUtils.showAmenityIcons.
        HotelUtils.showAmenityIcons(this, bedContainer,  5, selectedRoom.getAmenities());
        // One inflated row per bed option, split on "or" as in buildBedTypes, showing the text
        // only with the icon hidden.
        for (String item : selectedRoom.getBed().split("or")) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_bed_type, null);
            bedTypeContainer.addView(view);
            TextView text = (TextView) view.findViewById(R.id.bed_text);
            ImageView img = (ImageView) view.findViewById(R.id.bed_icon);
            img.setVisibility(View.GONE);
            text.setVisibility(View.VISIBLE);
            text.setTypeface(boldFont);
            text.setText(item.trim());
        }
        bedTypes.addAll(buildBedTypes(selectedRoom));
        // A horizontal GridLayoutManager with span 2 lays items out in two rows that scroll
        // sideways.
        GridLayoutManager grid = new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false);
        amenityRecycler.setHasFixedSize(true);
        amenityRecycler.setLayoutManager(grid);
        BedTypeAdapter adaper = new BedTypeAdapter(bedTypes, this);
        amenityRecycler.setAdapter(adaper);
    }

    /**
     * Fills enquiredRoomsSpinner with two choices, 0 and the enquired room count, and preselects
     * the second.
     */
    public void setupEnquiredRoomsSpinner () {
        // Index 1 holds the enquired count, so its listener sets selectedRoomCount to that count
        // when it is picked.
        List<Integer> extraService = new ArrayList<>();
        extraService.add(0);
        extraService.add(HotelUtils.currentListRequest.getEnquiredRooms());
        ArrayAdapter<Integer> dataAdapter = new ArrayAdapter<Integer>(this,android.R.layout.simple_spinner_item,extraService);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        enquiredRoomsSpinner.setAdapter(dataAdapter);
        enquiredRoomsSpinner.setSelection(1);
    }

    /**
     * Replaces selectedRooms with one entry for this room and rate at the current counts, keeping
     * only the primary image, then recomputes totals. For OWAYDB regions, calculateTotalPrices may
     * then append earlier selections after this entry.
     */
    private void updateSelectedRooms(){
        selectedRooms.clear();
        selectedRooms.add(new SelectedRoom(selectedRoom.getType(), selectedRoom.getId(), maxAdults, maxChildren, selectedRate, selectedRoomCount, selectedExtraBedCount, selectedRoom.getAvailables().getTotalRooms(), selectedRoom.getAmenities(), HotelUtils.primaryImageOnly(selectedRoom.getImages()),
                selectedRoom.getAnnouncements()));
        calculateTotalPrices();
        roomAdapter.notifyDataSetChanged();
    }

    /**
     * Extra-bed value from the room's availables, combined with a room count through
     * HotelUtils.multiply to give extra-bed ceilings.
     */
    private int getExtraBedLimit(){
        Log.d("RoomCount","Room Count"+selectedRoom.getAvailables().getExtrabed());
        return selectedRoom.getAvailables().getExtrabed();
    }

    /**
     * Total guest capacity of the selection, checked by onBookClick. Provider rooms count adults
     * and children per room, others count adults only, and each extra bed adds one: 2 rooms for 2
     * adults and 1 child with 1 extra bed give 2 x 3 + 1 = 7 on the provider path and 2 x 2 + 1 =
     * 5 otherwise.
     */
    private int sumTotalAvailableTravellerCount(){
        int sum=0;
        for(SelectedRoom room:selectedRooms){
            if(HotelUtils.detailResponse.getData().getSource()!=null && HotelUtils.detailResponse.getData().getSource().equalsIgnoreCase(HotelUtils.providerName)) {
                sum = sum+(room.getRoomCount()*(room.getMaxAdult()+room.getMaxChild()))+room.getExtraBedCount();
            } else {
                sum = sum+(room.getRoomCount()*(room.getMaxAdult()))+room.getExtraBedCount();
            }
        }
        return sum;
    }

    /**
     * Sets selectedExtraBedCount to the ceiling for the current room count and decides whether the
     * extra-bed picker shows. It also binds the select-room button, so that button does nothing
     * until this method has run.
     */
    public void updateExtraBedSection() {
        selectedExtraBedCount = HotelUtils.multiply(selectedRoomCount, getExtraBedLimit());
        if(HotelUtils.detailResponse.getData().getSource()!=null && HotelUtils.detailResponse.getData().getSource().equalsIgnoreCase(HotelUtils.providerName)) {
            // Provider hotels keep the picker INVISIBLE, so it still holds its space.
            extraBedLayout.setVisibility(View.INVISIBLE);
        } else {
            if (selectedExtraBedCount == 0) {
                extraBedLayout.setVisibility(View.GONE);
                // With no extra beds, the picker is removed and the room picker is stretched. One
                // LayoutParams object is shared by all three views, so the weight of 1 set after
                // the first call also reaches roomCountLayout.
                LinearLayout.LayoutParams paramsRoom = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                roomCountLayout.setLayoutParams(paramsRoom);
                paramsRoom.weight = 1;
                roomCountSpinner.setLayoutParams(paramsRoom);
                extraBedSpinner.setLayoutParams(paramsRoom);
            } else {
                extraBedLayout.setVisibility(View.VISIBLE);
            }
        }
        selectRoomButton.setOnClickListener(v -> onSelectRoomClick(v));
    }

    /**
     * Writes the cancellation text. Policy ids 0, 1 and 33 use the policy title with its tags
     * removed; any other id needs at least three refund entries, read at indexes 0 to 2, whose
     * amounts end in " %".
     */
    public void setupCancellationPolicy(){
        if(isFreeCancellationType(selectedRate.getCancellationPolicy().getId())){
            // The non-greedy pattern removes each tag on its own: "<b>Free</b> until check-in"
            // becomes "Free until check-in".
            String content = selectedRate.getCancellationPolicy().getTitle().replaceAll("\\<.*?\\>", "");
            String convertedContent = "If cancel or modify-\n" + content + "\n *** Bank processing fees and taxes & fees are non-refundable. ";
            cancellationText.setText(convertedContent);
        } else {
            String dayOne = selectedRate.getCancellationPolicy().getRefund().get(0).getDaysBeforeCheckin().toString();
            String dayTwo = selectedRate.getCancellationPolicy().getRefund().get(1).getDaysBeforeCheckin().toString();
            String dayThree = selectedRate.getCancellationPolicy().getRefund().get(2).getDaysBeforeCheckin().toString();
            String amountOne = selectedRate.getCancellationPolicy().getRefund().get(0).getAmount();
            String amountTwo = selectedRate.getCancellationPolicy().getRefund().get(1).getAmount();
            String amountThree = selectedRate.getCancellationPolicy().getRefund().get(2).getAmount();
            // Refund percentages become fees: "75 %" yields 100 - 75 = "25 %", and "100 %" yields
            // "0 %", which the text shows as "no fee". An amount that is not a whole number before
            // " %" makes parseInt throw.
            String feeOne = (100 - Integer.parseInt(amountOne.replace(" %", "")))+" %";
            String feeTwo = (100 - Integer.parseInt(amountTwo.replace(" %", "")))+" %";
            String feeThree = (100 - Integer.parseInt(amountThree.replace(" %", "")))+" %";
            // Built as HTML because it is rendered through stripHtml: the \n characters collapse
            // to spaces, line breaks come from the <br /> tags, bullets from &bull;, and the
            // highlighted day and fee values from the font colour.
            String cancelfree = "<p>If cancel or modify-\n  <br />&bull; up to <font size=\"2\" color=\"#f4a460\">" + dayOne + "</font>  day(s) before arrival, "+"<font size=\"2\" color=\"#f4a460\">"
                    + (feeOne.equals("0 %")?"no fee":feeOne)+"</font> will be charged." + "\n  <br />&bull; within <font size=\"2\" color=\"#f4a460\">" + dayTwo + "</font> day(s) before arrival, "+"<font size=\"2\" color=\"#f4a460\">"
                    + (feeTwo.equals("0 %")?"no fee":feeTwo)+"</font> of total reservation price will be charged."+ "\n  <br />&bull; within <font size=\"2\" color=\"#f4a460\">"+ dayThree + "</font> day(s) before arrival or no show, "+"<font size=\"2\" color=\"#f4a460\">"
                    + (feeThree.equals("0 %")?"no fee":feeThree)+"</font> of total reservation price will be charged." + "\n  <br /> *** Bank processing fees and taxes & fees are non-refundable. </p>";
            cancellationText.setText(stripHtml(cancelfree));
        }
    }

    /**
     * Parses the markup into styled text rather than removing it, using the mode argument from API
     * 24 (N) and the single-argument call below that.
     */
    @Override
    public Spanned stripHtml(String htmlBox) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(htmlBox, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(htmlBox);
        }
    }

    /**
     * True for policy ids 0, 1 and 33, which setupCancellationPolicy handles with the title-only
     * text.
     */
    private boolean isFreeCancellationType(int id){
        return (id==0||id==1||id==33)?true:false;
    }

    /**
     * Binds roomCountButton to showRoomCountDialog.
     */
    @SuppressLint("InflateParams")
    public void setupRoomCountButton(){
        roomCountButton.setOnClickListener(v -> showRoomCountDialog(v));
    }

    /**
     * Applies a choice from the count sheet: the row's tag gives the picked number, which is also
     * shown on roomCountButton. Following the constructor order used in updateSelectedRooms, the
     * new entry takes the number in roomCountDisplay as its room count and the picked number as
     * its extra-bed count.
     */
    private void onRoomCountSelected(BottomSheetDialog dialog, TextView textView, View v){
        int roomCount = (int) v.getTag();
        dialog.dismiss();
        roomCountButton.setText(textView.getText());
        int currentSeletedTraveller = Integer.parseInt(roomCountDisplay.getText().toString());
        selectedRooms.clear();
        selectedRooms.add(new SelectedRoom(selectedRoom.getType(), selectedRoom.getId(), maxAdults, maxChildren, selectedRate, currentSeletedTraveller, roomCount, selectedRoom.getAvailables().getTotalRooms(),
                selectedRoom.getAmenities(), selectedRoom.getImages(), selectedRoom.getAnnouncements()));
        calculateTotalPrices();
        totalPriceText.setText(currencyCode.concat(" ").concat(TravelHelper.formatPriceForCurrencyCode(totalPrice, currencyCode)));
        roomAdapter.notifyDataSetChanged();
    }

    /**
     * Lists 0..limit in a bottom sheet, where the limit comes from HotelUtils.multiply of the
     * number in roomCountDisplay and the room's extra-bed value; nothing opens when the limit is 0
     * or less. roomCountDisplay and roomCountButton must both hold whole numbers, or parseInt
     * throws.
     */
    private void showRoomCountDialog(View view){
        int multiplier = Integer.parseInt(roomCountDisplay.getText().toString());
        int room = 0;
        room = HotelUtils.multiply(multiplier, getExtraBedLimit());
        if(room>0) {
            final BottomSheetDialog dialog = new BottomSheetDialog(this);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.bottom_sheet_count_list);
            LinearLayout container = (LinearLayout) dialog.findViewById(R.id.count_list_container);
            if (container != null) {
                container.removeAllViews();
            }
            Log.d("RoomCount","Room Count"+room);
            // The bound is inclusive, so a limit of 2 gives rows 0, 1 and 2, each tagged with its
            // own value for onRoomCountSelected.
            for (int i = 0; i <= room; i++) {
                LayoutInflater inf = LayoutInflater.from(getApplicationContext());
                View child = inf.inflate(R.layout.item_count_option, null);

                TextView countText = (TextView) child.findViewById(R.id.count_text);
                View relativeLayout = child.findViewById(R.id.count_row);
                ImageView checkText = (ImageView) child.findViewById(R.id.check_icon);
                countText.setText(String.valueOf(i));
                relativeLayout.setTag(i);
                // The row equal to the number already on roomCountButton gets the check icon and
                // the highlight colour.
                if(Integer.parseInt(roomCountButton.getText().toString())==i){
                    checkText.setVisibility(View.VISIBLE);
                    countText.setTextColor(getApplicationContext().getResources().getColor(R.color.selected_text_color));
                }

                relativeLayout.setOnClickListener(v -> onRoomCountSelected(dialog, countText, v));
                container.addView(child);
            }

            dialog.show();
        }
    }

    /**
     * Shows the rate's category name and a vertical list of its service strings.
     */
    public void setupCategoryAndServices() {

        categoryText.setText(selectedRate.getCategory().getName());
        serviceAdapter = new StringListAdapter(selectedRate.getServices(), this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        servicesRecycler.setLayoutManager(linearLayoutManager);
        servicesRecycler.setAdapter(serviceAdapter);
    }

    /**
     * Shows only the first announcement, and hides the section when the list is null or empty. The
     * start and end dates must be non-null strings.
     */
    private void showAnnouncement(){

        if(selectedRoom.getAnnouncements()!=null ) {
            if (selectedRoom.getAnnouncements().size() > 0) {
                alarmToggleLayout.setVisibility(View.VISIBLE);
                announcementTitle.setText(selectedRoom.getAnnouncements().get(0).getName());
                // Dates are joined with no separator, giving "Start Date:AEnd Date:B" when both
                // are set, or just one part when the other is empty.
                String date="";
                if(!selectedRoom.getAnnouncements().get(0).getStartDate().isEmpty()) {
                    date = date.concat("Start Date:").concat(selectedRoom.getAnnouncements().get(0).getStartDate());
                }
                if(!selectedRoom.getAnnouncements().get(0).getEndDate().isEmpty()) {
                    date = date.concat("End Date:").concat(selectedRoom.getAnnouncements().get(0).getEndDate());
                }
                announcementDate.setText(date);
                // The description is rendered as HTML only when present; otherwise the view keeps
                // its layout text.
                if(selectedRoom.getAnnouncements().get(0).getDescription() != null && !selectedRoom.getAnnouncements().get(0).getDescription().isEmpty()) {
                    announcementDescription.setText(stripHtml(selectedRoom.getAnnouncements().get(0).getDescription()));
                }
            } else {
                alarmToggleLayout.setVisibility(View.GONE);
            }
        } else {
            alarmToggleLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the carousel, the discount badge and the first promotion. getPromotions must not be
     * null, since its size is read directly.
     */
    private void setCarouselView() {
        roomImages = new ArrayList<>();
        roomImages = selectedRoom.getImages();
        if (selectedRoom.getImages()!=null) {
            Log.d("Image Count","Image Count"+selectedRoom.getImages().size());
            // The page count bounds the positions for which imageListener is asked to load an
            // image.
            imageCarousel.setPageCount(selectedRoom.getImages().size());
            imageCarousel.setImageListener(imageListener);
        }
        // The badge text comes from the deal's display when the discount is nonzero;
        // HotelUtils.showDealDiscount is then applied to the same view and may change it again.
        if (selectedRate.getDeal().getDiscount()!=0) {
            discountText.setText(selectedRate.getDeal().getDisplay().getDiscount());
            discountText.setVisibility(View.VISIBLE);
        } else {
            discountText.setVisibility(View.GONE);
        }
        HotelUtils.showDealDiscount(discountText, selectedRate, this, false);
        if (selectedRate.getPromotions().size()>0) {
            HotelUtils.bindPromotion(selectedRate.getPromotions().get(0), promoTextOne, promoTextTwo, promoIcon);
        } else {
            promoTextOne.setVisibility(View.GONE);
            promoTextTwo.setVisibility(View.GONE);
        }

    }

    /**
     * Groups amenities by category name for AmenitySectionAdapter. The TreeMap sorts the sections
     * by name, and each list holds new Amenity objects carrying only description and icon: [Wifi
     * in Internet, TV in Media, Cable in Internet] gives {Internet: [Wifi, Cable], Media: [TV]}.
     */
    public void setupAmenities() {
        List<Amenity> amenities = new ArrayList<>();
        amenities = selectedRoom.getAmenities();
        List<Amenity> bAmenities = new ArrayList<>();
        TreeMap<String, List<Amenity>> amenitiesList = new TreeMap<String, List<Amenity>>();
        for(int i =0; i<amenities.size(); i++ ) {
            Amenity amenity =  new Amenity();
            amenity.setDescription(amenities.get(i).getDescription());
            amenity.setIcon(amenities.get(i).getIcon());
            bAmenities.add(amenity);
            String name = amenities.get(i).getCategory().getName();
            List<Amenity> list = new ArrayList<>();
            // Rebuilds the whole group for every amenity, so a category met again puts an equal
            // list under the same key.
            for(int j =0; j<amenities.size(); j++ ) {
                if (name.equalsIgnoreCase(amenities.get(j).getCategory().getName())) {
                    Amenity amenity2 =  new Amenity();
                    amenity2.setDescription(amenities.get(j).getDescription());
                    amenity2.setIcon(amenities.get(j).getIcon());
                    list.add(amenity2);
                }
            }
            amenitiesList.put(name, list);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        amenitiesRecycler.setLayoutManager(linearLayoutManager);
        AmenitySectionAdapter amenitySectionAdapter = new AmenitySectionAdapter(amenitiesList, this);
        amenitiesRecycler.setAdapter(amenitySectionAdapter);
    }

    /**
     * Recomputes totalPrice and the summary from selectedRooms. For OWAYDB regions, it first drops
     * this rate's default entry when the count is 0, or merges in earlier selections of other
     * rates when the count is positive. Each entry adds roomCount x (base - discount) plus
     * extraBeds x extrabed rate: base 100, discount 20, extrabed 15, 2 rooms and 1 extra bed give
     * 15 + 2 x 80 = 175.
     */
    private void calculateTotalPrices(){
        if(HotelUtils.regionDbName(HotelUtils.currentListRequest.getCriteria().getRegion()).equalsIgnoreCase("OWAYDB")) {
            removeDefaultRoomSelection();
            if (selectedRoomCount!=0) {
                for (int i = 0; i < previousSelectedRooms.size(); i++) {
                    // removeIfExit drops earlier entries whose rate already appears in
                    // selectedRooms, so that rate is not counted twice once the earlier entries
                    // are appended.
                    removeIfExit(previousSelectedRooms.get(i));
                }
                selectedRooms.addAll(previousSelectedRooms);
            }
        }
        // An empty selection hides the total bar and leaves totalPrice and its texts as they were.
        if (selectedRooms.size()==0) {
            totalBarLayout.setVisibility(View.GONE);
        } else {
            totalBarLayout.setVisibility(View.VISIBLE);
            roomAdapter.notifyDataSetChanged();
            int tRoom;
            double rPrice;
            totalPrice = 0.0;
            int totalRoom = 0;
            int totalExtraBed = 0;
            int extraBedCount = 0;
            double EBRate = 0.0;
            double discount = 0.0;
            if (selectedRooms != null && selectedRooms.size() > 0) {
                for (int i = 0; i < selectedRooms.size(); i++) {
                    discount = selectedRooms.get(i).getRate().getDeal().getDiscount();
                    rPrice = selectedRooms.get(i).getRate().getDeal().getPrices().getBase() - discount;
                    EBRate = selectedRooms.get(i).getRate().getDeal().getPrices().getExtrabed();
                    if (selectedRooms.get(i).getExtraBedCount() > 0) {
                        extraBedCount = selectedRooms.get(i).getExtraBedCount();
                        totalExtraBed = (totalExtraBed + extraBedCount);
                        totalPrice = totalPrice + (extraBedCount * EBRate);
                    }
                    tRoom = selectedRooms.get(i).getRoomCount();
                    totalRoom = totalRoom + tRoom;
                    totalPrice = (totalPrice + (tRoom * rPrice));
                }
            }
            // extraBedCount keeps the last positive value seen, so after the loop it is positive
            // exactly when some entry had extra beds. That picks the longer form, such as "2
            // Room(s) x 3 Night(s),1 Extra Bed(s)".
            if (extraBedCount > 0) {
                roomSummaryText.setText(totalRoom + " Room(s) x " + HotelUtils.nightsCount + " Night(s)," + totalExtraBed + " Extra Bed(s)");
            } else {
                roomSummaryText.setText(totalRoom + " Room(s) x " + HotelUtils.nightsCount + " Night(s)");

            }

            // The total bar texts are looked up on each call and show the same formatted amount as
            // totalPriceText.
            TextView displayTotalText = (TextView) findViewById(R.id.total_label_text);
            displayTotalText.setTypeface(regularFont);
            displayTotalText.setText(getString(R.string.total_label));
            TextView displayTotalPriceText = (TextView) findViewById(R.id.total_price_value);
            displayTotalPriceText.setTypeface(regularFont);

            displayTotalPriceText.setText(currencyCode.concat(" ").concat(TravelHelper.formatPriceForCurrencyCode(totalPrice, currencyCode)));
            totalPriceText.setText(currencyCode.concat(" ").concat(TravelHelper.formatPriceForCurrencyCode(totalPrice, currencyCode)));
        }
    }

    // only the first selected entry is compared with the current rate
    private void removeDefaultRoomSelection() {
        // Needs a zero count and a non-empty list; the entry is removed when its rate id equals
        // selectedRate's id.
        if (selectedRoomCount == 0 && selectedRooms.size() > 0) {
            Iterator<SelectedRoom> iterator = selectedRooms.iterator();
            if (iterator.hasNext()) {
                SelectedRoom room = iterator.next();
                if (room.getRate().getId() == selectedRate.getId()) {
                    selectedRooms.remove(room);
                }
            }
        }
    }

    /**
     * Removes room from previousSelectedRooms when selectedRooms already has an entry with the
     * same rate id. It changes previousSelectedRooms, not selectedRooms, and stops at the first
     * match.
     */
    public void removeIfExit(SelectedRoom room){
        Log.d("Remove Selected Room",">>>"+ selectedRooms);
        if(selectedRooms.size()>0) {
            for (SelectedRoom selectedRoom : selectedRooms) {
                if (selectedRoom.getRate().getId() == room.getRate().getId()) {
                    previousSelectedRooms.remove(room);
                    break;
                }
            }
        }
    }

    /**
     * Fills roomCountOptions with 0..roomCount inclusive, so 3 gives [0, 1, 2, 3]. Each call makes
     * a new list, so adapters must be rebuilt on it afterwards.
     */
    private void populateRoomOptions(int roomCount) {
        roomCountOptions = new ArrayList<Integer>();
        for (int i = 0; i < roomCount + 1; i++) {
            roomCountOptions.add(i);
        }
    }

    /**
     * Same 0..n range for extraBedOptions, but it reuses the existing list object.
     */
    private void populateExtraBedOptions(int roomCount) {
        extraBedOptions.clear();
        for (int i = 0; i < roomCount + 1; i++) {
            extraBedOptions.add(i);
        }
    }

    /**
     * Reports RESULT_OK to the caller, finishes, and plays the back transition.
     */
    private void finishWithResult() {
        setResult(Activity.RESULT_OK);
        finish();
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    /**
     * Sets the result before the default back handling, so the caller also sees RESULT_OK after a
     * back press.
     */
    @Override
    public void onBackPressed() {
        finishWithResult();
        super.onBackPressed();
    }

    /**
     * Keeps HotelUtils.travellerType across recreation. It must be non-null here, and an empty
     * value is not saved.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (!HotelUtils.travellerType.isEmpty()) {
            outState.putString("DestinationFareType", HotelUtils.travellerType);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads back the saved value; when none was saved, travellerType becomes null.
        HotelUtils.travellerType = (String) savedInstanceState.getSerializable("DestinationFareType");
    }

    /**
     * Only the back button, registered in initLayout, is routed here.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back_button) {
            finishWithResult();
        }
    }

    /**
     * Reports this screen to the app's tracker each time the activity starts.
     */
    @Override
    protected void onStart() {
        super.onStart();
        OwayTravelApp.getInstance().trackScreen("Hotel Room Detail Screen");
    }

}
