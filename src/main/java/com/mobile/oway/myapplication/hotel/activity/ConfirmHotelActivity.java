/*
 * Shows the hotel booking confirmation screen and prepares the booking and order payloads from
 * state that earlier screens leave in HotelUtils static fields and the UserSelected singleton.
 * onCreate sets the layout and click listeners, then setHotelPrimaryImg picks the hotel image,
 * then populateViews binds the summary, hotel details, rating, amenities, guests and dates.
 * populateViews ends with setUpDataForCreateBookingAndOrderInsert, which walks every selected room
 * and rate to build three lists, stores them back in HotelUtils, and finally calls
 * bindRoomsAndPrices. bindRoomsAndPrices shows the price figures, calling the currency converter
 * API when the inventory currency differs from the app's other currency. Pressing back clears the
 * shared selection and the confirm request and response.
 */
package com.mobile.oway.myapplication.hotel.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.hotel.request.confirm.Room;
import com.mobile.oway.myapplication.hotel.request.confirm.UserSelected;
import com.mobile.oway.myapplication.hotel.request.createBooking.InventoryRate;
import com.mobile.oway.myapplication.hotel.request.createBooking.Item;
import com.mobile.oway.myapplication.hotel.request.orderInsert.AmenityInfo;
import com.mobile.oway.myapplication.hotel.request.orderInsert.CancellationPolicy;
import com.mobile.oway.myapplication.hotel.request.orderInsert.Deal_;
import com.mobile.oway.myapplication.hotel.request.orderInsert.HotelInfo;
import com.mobile.oway.myapplication.hotel.request.orderInsert.Inventory_;
import com.mobile.oway.myapplication.hotel.request.orderInsert.OrderService;
import com.mobile.oway.myapplication.hotel.request.orderInsert.Promotion;
import com.mobile.oway.myapplication.hotel.request.orderInsert.RoomAnnouncement;
import com.mobile.oway.myapplication.hotel.response.Amenity;
import com.mobile.oway.myapplication.hotel.response.confirm.ConfirmHotelResponse;
import com.mobile.oway.myapplication.hotel.response.listResponse.Image;
import com.mobile.oway.myapplication.hotel.response.listResponse.Announcement;
import com.mobile.oway.myapplication.hotel.response.listResponse.Promotions;
import com.mobile.oway.myapplication.hotel.response.listResponse.Rate;
import com.mobile.oway.myapplication.hotel.response.listResponse.Surcharge;
import com.mobile.oway.myapplication.model.request.currencyConverter.ConverterRequest;
import com.mobile.oway.myapplication.model.response.currencyConverter.ConverterResponse;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.ConfirmRoomAdapter;
import api.ApiClient;
import app.currency.ApiCallback;
import app.api.HotelUtils;
import com.mobile.oway.myapplication.R;
import app.config2.AppConfig;
import app.config2.TravelHelper;

/**
 * Extends HotelDetailActivity, and every view and field used here without a declaration
 * (hotelCode, searchKeyword, defaultImageName, the text views and buttons) is inherited from it.
 * Every method here reads HotelUtils.detailRequest, detailResponse and currentListRequest without
 * null checks, so those must be set before this activity is created.
 */
public class ConfirmHotelActivity extends HotelDetailActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_hotel);
        initLayout();
        setClickListeners();
        // Must run before populateViews, because bindHotelInfo loads HotelUtils.lastSearchText
        // into the image view and setUpDataForCreateBookingAndOrderInsert copies hotelCode into
        // every HotelInfo, and this method sets both.
        setHotelPrimaryImg();
        populateViews();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // The shared selection and confirm data are dropped after the back navigation, so whatever
        // screen comes next does not reuse this room selection or confirm response.
        super.onBackPressed();
        UserSelected.getInstance().clear();
        HotelUtils.confirmRequest = null;
        HotelUtils.confirmHotelResponse = null;
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id. An id that matches none of the three branches is
        // ignored.
        int id = view.getId();

        if (id == R.id.closeButtonId) {
            clearSelectionAndClose();

        } else if (id == R.id.continueButtonId) {
            continueAfterLoginCheck();

        } else if (id == R.id.menuButtonId) {
            openMenuScreen();
        }
    }
    /**
     * Registers this activity as the listener for three buttons, so their clicks reach onClick.
     */
    private void setClickListeners() {
        backButton2.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }
    @SuppressLint("SetTextI18n")
    private void bindSearchSummary() {
        // Fills the summary header from the detail request: the stay dates from formatStayDates,
        // and a guest line that is sumAsString of adults and children followed by " Guests".
        hotelNameView.setText(getResources().getString(R.string.searchSummaryTitle));
        hotelAddressView.setText(formatStayDates());
        hotelPhoneView.setText(sumAsString(HotelUtils.detailRequest.getAdults(), HotelUtils.detailRequest.getChildren()) + " Guests");
    }

    /**
     * Passes the amenity list from the detail response, the target layout and the count 5 to
     * HotelUtils.showAmenityIcons, which builds the icons.
     */
    private void showAmenities() {
        HotelUtils.showAmenityIcons(
                this,
                amenitiesLayout,
                5,
                HotelUtils.detailResponse.getData().getAmenities()
        );
    }
    /**
     * The order matters only for the last call: setUpDataForCreateBookingAndOrderInsert ends by
     * calling bindRoomsAndPrices, so the price section is filled only after the payload lists
     * exist.
     */
    private void populateViews() {
        bindSearchSummary();
        bindHotelInfo();
        bindStarRating();
        showAmenities();
        bindGuestCount();
        bindStayDates();
        setUpDataForCreateBookingAndOrderInsert();
    }
    /**
     * Returns everything after the last '/'. For example, "x/y/h1.jpg" gives "h1.jpg". A string
     * with no '/' comes back whole, because lastIndexOf returns -1 and the substring starts at 0.
     */
    private String extractImageNameFromUrl(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }

    @SuppressLint("SetTextI18n")
    private void bindStayDates() {
        // The check-in date goes to checkinValue and the check-out date goes to nightsLabel, both
        // formatted by HotelUtils.formatDayMonthYear.
        checkinValue.setText(HotelUtils.formatDayMonthYear(HotelUtils.detailRequest.getCheckin()));
        nightsLabel.setText(HotelUtils.formatDayMonthYear(HotelUtils.detailRequest.getCheckout()));
        Log.d("TAG", "confirm check in==" + HotelUtils.detailResponse.getData().getReservationHours().getCheckin().getFrom());
        String source = HotelUtils.regionDbName(HotelUtils.currentListRequest.getCriteria().getRegion());
        Log.d("TAG", "confirm source==" + source);
        // For the AGODA source, the reservation times are shown as received, only lowercased, so
        // "2:00 PM" becomes "(after 2:00 pm)". Every other source passes them through
        // HotelUtils.formatTime12 first.
        if (source.equalsIgnoreCase("AGODA")) {
            checkoutLabel.setText("(after " + HotelUtils.detailResponse.getData().getReservationHours().getCheckin().getFrom().toLowerCase() + ")");
            nightsValue.setText("(before " + HotelUtils.detailResponse.getData().getReservationHours().getCheckout().getTo().toLowerCase() + ")");
        } else {
            checkoutLabel.setText("(after " + HotelUtils.formatTime12(HotelUtils.detailResponse.getData().getReservationHours().getCheckin().getFrom()) + ")");
            nightsValue.setText("(before " + HotelUtils.formatTime12(HotelUtils.detailResponse.getData().getReservationHours().getCheckout().getTo()) + ")");
        }
        // Shows the static night count with a suffix. For example, 3 becomes "3 Night(s)".
        guestsValue.setText(Long.toString(HotelUtils.nightsCount).concat(" Night(s)"));
    }

    private void bindGuestCount() {
        int adults = HotelUtils.detailRequest.getAdults();
        int children = HotelUtils.detailRequest.getChildren();

        // The child part appears only when children is above 0. For example, 2 adults and 1 child
        // give "2 Adult(s), 1 Child(s)", while 2 adults and 0 children give "2 Adult(s)".
        String guestText = children > 0
                ? String.valueOf(adults)
                .concat(" Adult(s), ")
                .concat(String.valueOf(children).concat(" Child(s)"))
                : String.valueOf(adults).concat(" Adult(s)");
        roomsValue.setText(guestText);
    }
    private void bindHotelInfo() {

        // Prefers the township name and falls back to the street address only when the township is
        // an empty string. A township T and a city C give "T, C". The Glide call just below loads
        // HotelUtils.lastSearchText, which setHotelPrimaryImg set, and shows the placeholder
        // drawable when loading fails.
        String locationText = HotelUtils.detailResponse.getData().getLocation().getTownshipName().isEmpty()
                ? HotelUtils.detailResponse.getData().getLocation().getAddress()
                : HotelUtils.detailResponse.getData().getLocation().getTownshipName();
        ((com.bumptech.glide.RequestBuilder) Glide.with(this).load(HotelUtils.lastSearchText).error(R.drawable.hotel_placeholder)).into(hotelImageView);
        hotelCityView.setText(HotelUtils.detailResponse.getData().getName());
        hotelCategoryView.setText(locationText.concat(", ").concat(HotelUtils.detailResponse.getData().getLocation().getCityName()));

    }

    @SuppressLint("SetTextI18n")
    private void bindRoomsAndPrices(ConfirmHotelResponse response) {

        priceSummaryView.setText(getResources().getString(R.string.priceSummaryTitle));

        // The room list shows the rooms of the confirm response's deal hotel, one adapter row
        // source per room entry.
        ConfirmRoomAdapter roomAdapter =
                new ConfirmRoomAdapter(
                        response.getRates().getDeal().getHotel().getRooms(),
                        this,
                        regularTypeface
                );

        LinearLayoutManager layoutManager =
                new LinearLayoutManager(this);

        roomsRecyclerView.setLayoutManager(layoutManager);
        roomsRecyclerView.setAdapter(roomAdapter);

        // This currency name prefixes the tax, discount and subtotal lines. The grand total uses
        // the USD and MMK labels in showPriceInCurrency and showConvertedPrice instead.
        String currency = OwayTravelApp.getInstance().getCurrency(this).getCurrencyName();

        policyTitleView.setText(getResources().getString(R.string.taxLabel));
        double taxAmount = 0;
        // Employee bookings are shown without tax
        if (OwayTravelApp.getInstance().getUserCode(this) != null && OwayTravelApp.getInstance().getUserCode(this).getUserCode().equals("EMP"))
        {
             taxAmount = 0;
        }
        else {
            taxAmount = response.getRates().getDeal().getHotel().getTaxAmount();
        }
        // The tax line reads "+ ", then the currency, then the formatted amount. For example, with
        // currency USD and tax 5, it is "+ USD " followed by the formatted 5.
        policyBodyView.setText("+ ".concat(currency).concat(" ").concat(TravelHelper.formatPriceForCurrencyCode(taxAmount, currency)));

        cancellationView.setText(getResources().getString(R.string.discountLabel));
        double discountAmount = response.getRates().getDeal().getHotel().getDiscountAmount();
        // The discount uses the same layout with a "- " prefix and is shown for every user,
        // including employees.
        paymentView.setText("- ".concat(currency).concat(" ").concat(TravelHelper.formatPriceForCurrencyCode(discountAmount,currency)));
        double total = 0;
        // The same employee check sets the total to be converted. An employee with a deal total of
        // 110 and tax 10 gets 100, and everyone else gets 110.
        if (OwayTravelApp.getInstance().getUserCode(this) != null && OwayTravelApp.getInstance().getUserCode(this).getUserCode().equals("EMP"))
        {
            total = response.getRates().getDeal().getHotel().getTotal()-response.getRates().getDeal().getHotel().getTaxAmount();

        }
        else {
            total = response.getRates().getDeal().getHotel().getTotal();
        }
        taxView.setText(getResources().getString(R.string.subTotalLabel));
        // The subtotal is read from HotelUtils.confirmHotelResponse rather than from the
        // parameter. The only caller passes that same object, so both give the same value.
        totalView.setText(currency.concat(" ").concat(TravelHelper.formatPriceForCurrencyCode(HotelUtils.confirmHotelResponse.getRates().getDeal().getHotel().getSubTotal(),currency)));


        notesView.setText(getResources().getString(R.string.grandTotalLabel));
        // The inventory total is used only when no conversion is needed. In that case it is shown
        // as the second figure next to total.
        double amount = response.getRates().getInventory().getHotel().getTotal();

        // If the inventory currency already matches getOtherCurrencyName, both figures are shown
        // directly. Otherwise the total goes through the converter API first.
        if (response.getRates().getInventory().getCurrencyCode().equalsIgnoreCase(OwayTravelApp.getInstance().getOtherCurrencyName(this))) {
            showPriceInCurrency(total,amount);
        } else {
            // The converter receives only total and puts its own converted figure where the
            // inventory total would otherwise go.
            showConvertedPrice(total);
        }
        // The surcharge section applies only when the region's database name equals
        // HotelUtils.providerName. It reads the first entry of HotelUtils.selectedRoomList, so
        // that list must be non-empty for this source.
        if(HotelUtils.regionDbName(HotelUtils.currentListRequest.getCriteria().getRegion()).equalsIgnoreCase(HotelUtils.providerName))
        {
            if(HotelUtils.selectedRoomList.get(0).getRate().getSurcharges().size() > 0){
                bottomBar.setVisibility(View.VISIBLE);
                boolean excluded = false;
                boolean mandatory = false;
                String excludedSurcharges = "";
                String mandatorySurcharges = "";
                // Each surcharge is matched case-insensitively on its charge kind. "Excluded"
                // entries are joined into sectionHeaderPolicy and "Mandatory" entries into
                // sectionHeaderRoom, each as name, " $" and the inclusive value, separated by ",
                // ". Any other kind is skipped. The label is rewritten on every match, so it ends
                // up holding the full joined list.
                for(Surcharge surcharge: HotelUtils.selectedRoomList.get(0).getRate().getSurcharges()){
                    if(surcharge.getCharge().equalsIgnoreCase("Excluded")) {
                        if(sectionHeaderContact.getVisibility()!=View.VISIBLE){
                            sectionHeaderContact.setVisibility(View.VISIBLE);
                        }
                        if(excludedSurcharges.isEmpty()) {
                            excludedSurcharges = surcharge.getName() + " $" + surcharge.getInclusive();
                        } else {
                            excludedSurcharges = excludedSurcharges.concat(", "+surcharge.getName() + " $" + surcharge.getInclusive());
                        }
                        sectionHeaderPolicy.setText(excludedSurcharges);
                        excluded = true;
                    }
                    if(surcharge.getCharge().equalsIgnoreCase("Mandatory")) {
                        if(sectionHeaderNotes.getVisibility()!=View.VISIBLE){
                            sectionHeaderNotes.setVisibility(View.VISIBLE);
                        }
                        if(mandatorySurcharges.isEmpty()){
                            mandatorySurcharges = surcharge.getName() + " $" + surcharge.getInclusive();
                        } else {
                            mandatorySurcharges = mandatorySurcharges.concat(", "+surcharge.getName() + " $" + surcharge.getInclusive());
                        }
                        sectionHeaderRoom.setText(mandatorySurcharges);
                        mandatory = true;
                    }
                    // Checked inside the loop, so sectionHeaderPrice becomes visible as soon as
                    // one surcharge of each kind has been seen, in either order.
                    if(excluded == true && mandatory == true){
                        sectionHeaderPrice.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    private void bindStarRating() {
        // The star value is turned into a string and parsed as a float. For example, stars 4 gives
        // "4" and then 4.0. A value that does not parse throws NumberFormatException. The bar is
        // capped at 5.
        float rating =
                Float.parseFloat(
                        String.valueOf(
                                HotelUtils.detailResponse.getData().getRatings().getStars()
                        )
                );
        ratingBar.setMax(5);
        ratingBar.setRating(rating);
    }

    @SuppressLint("SetTextI18n")
    private void showPriceInCurrency(Double total,double amount) {

        if (OwayTravelApp.getInstance().getOtherCurrencyName(this).equals("MMK")) {
            contactView.setText(
                    "USD".concat(" ").concat(
                            TravelHelper.formatPriceForCurrencyCode(
                                    total,
                                    "USD"
                            )
                    )
            );

            confirmationView.setText(
                    getResources().getString(R.string.totalInMmkLabel) + " " +
                            TravelHelper.formatPriceForCurrencyCode(
                                    amount,
                                    "MMK"
                            )
            );

        } else {

            contactView.setText(
                    "MMK".concat(" ").concat(
                            TravelHelper.formatPriceForCurrencyCode(
                                    total,
                                    "MMK"
                            )
                    )
            );

            confirmationView.setText(
                    getResources().getString(R.string.totalInUsdLabel) + " " +
                            TravelHelper.formatPriceForCurrencyCode(
                                    amount,
                                    "USD"
                            )
            );
        }
    }
    /**
     * Converts amount from getCurrency's name to getOtherCurrencyName. The labels are filled only when
     * the call returns code 200, so on any other code or a failure they keep their previous text
     * and a toast appears instead.
     */
    private void showConvertedPrice(double amount) {

        // Declared final because the anonymous callback reads it after this method returns.
        final String currency2 = OwayTravelApp.getInstance().getOtherCurrencyName(this);
        String currency = OwayTravelApp.getInstance().getCurrency(this).getCurrencyName();

        final ConverterRequest converterRequest = new ConverterRequest();
        // The request converts from the app's current currency to the other currency, using the
        // tertiary auth key from AppConfig and channel type 2.
        converterRequest.setApiKey(AppConfig.authKeyTertiary);
        converterRequest.setConvertCurrency(currency2);
        converterRequest.setOriginCurrency(currency);
        converterRequest.setAmount(amount);
        converterRequest.setChannelType(2);

        Log.e("converterRequest ", new Gson().toJson(converterRequest));

        ApiClient.convertCurrency(converterRequest, new ApiCallback<ConverterResponse>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void success(int code, String message, ConverterResponse response) {
                if (code == 200) {

                    // Uses the same two labelings as showPriceInCurrency, except that the second
                    // figure is the converter's convertAmount and not the inventory total.
                    if (currency2.equals("MMK")) {
                        contactView.setText("USD".concat(" ").concat(TravelHelper.formatPriceForCurrencyCode(amount, "USD")));
                        confirmationView.setText(getResources().getString(R.string.totalInMmkLabel) + " " + TravelHelper.formatPriceForCurrencyCode(response.getConvertAmount(), "MMK"));
                    } else {
                        contactView.setText("MMK".concat(" ").concat(TravelHelper.formatPriceForCurrencyCode(amount, "MMK")));
                        confirmationView.setText(getResources().getString(R.string.totalInUsdLabel) + " " + TravelHelper.formatPriceForCurrencyCode(response.getConvertAmount(), "USD"));
                    }
                } else {
                    // A non-200 code shows the server's message as the toast text.
                    Toast.makeText(ConfirmHotelActivity.this, message, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void fail(String message) {
                // A failed call shows its message after a fixed prefix and leaves both price
                // labels unchanged.
                Toast.makeText(ConfirmHotelActivity.this, "converter api fail " + message, Toast.LENGTH_LONG).show();
            }
        });
    }
    private void setHotelPrimaryImg() {
        // Does nothing when the detail data is null, so hotelCode and HotelUtils.lastSearchText
        // keep their earlier values.
        if (HotelUtils.detailResponse.getData() != null) {
            List<Image> images = HotelUtils.detailResponse.getData().getImages();
            if (images.size() > 0) {
                // Uses the first image flagged primary. Its URL becomes lastSearchText, and
                // hotelCode becomes the URL's last segment for sources other than providerName, or
                // the full URL for providerName.
                for (Image image : images) {
                    if (image.getPrimary()) {
                        HotelUtils.lastSearchText = image.getUrl();
                        if (OwayTravelApp.isTrackingDisabled()){
                            Log.e("HotelPrimaryImg", hotelCode);
                        }
                        if (!HotelUtils.regionDbName(HotelUtils.currentListRequest.getCriteria().getRegion()).equalsIgnoreCase(HotelUtils.providerName)) {
                            hotelCode = extractImageNameFromUrl(HotelUtils.lastSearchText);
                        } else {
                            hotelCode = HotelUtils.lastSearchText;
                        }

                        // Returns at the first primary image, so any later image flagged primary
                        // is ignored.
                        return;
                    }
                }
                if (OwayTravelApp.isTrackingDisabled()) {
                    Log.e("HotelImagePrimary", "HotelImagePrimaryTrueNotFound");
                }

                // When no image is flagged primary, the first image takes its place under the same
                // rule for each source. For example, "x/y/h1.jpg" gives hotelCode "h1.jpg" for a
                // source other than providerName.
                if (!HotelUtils.regionDbName(HotelUtils.currentListRequest.getCriteria().getRegion()).equalsIgnoreCase(HotelUtils.providerName)) {
                    hotelCode = extractImageNameFromUrl(images.get(0).getUrl());
                } else {
                    hotelCode = images.get(0).getUrl();
                }
                HotelUtils.lastSearchText = images.get(0).getUrl();

            } else {
                // An empty image list falls back to defaultImageName and leaves lastSearchText
                // unchanged.
                hotelCode = defaultImageName;
            }
        }
    }
    /**
     * Sets searchKeyword from the room's first primary image, using the same last-segment or
     * full-URL rule as the hotel image. If no image is flagged primary, searchKeyword keeps its
     * value from an earlier call, which may be the previous room's image.
     */
    private void setRoomPrimaryImg(List<com.mobile.oway.myapplication.hotel.response.listResponse.Image> images) {
        if (images != null && images.size() > 0) {
            for (com.mobile.oway.myapplication.hotel.response.listResponse.Image image : images) {
                if (image.getPrimary()) {
                    if (!HotelUtils.regionDbName(HotelUtils.currentListRequest.getCriteria().getRegion()).equalsIgnoreCase(HotelUtils.providerName)) {
                        searchKeyword = extractImageNameFromUrl(image.getUrl());
                    }else{
                        searchKeyword = image.getUrl();
                    }
                    if (OwayTravelApp.isTrackingDisabled()){
                        Log.e("HotelPrimaryImg", hotelCode);
                    }
                    return;
                }
            }

        } else {
            hotelCode = defaultImageName;
        }
    }
    /**
     * For each selected room, and for each rate within it, appends exactly one Item, one
     * InventoryRate and one HotelInfo, so the three lists stay index-aligned. Two rooms with two
     * rates each give four entries in every list.
     */
    private void setUpDataForCreateBookingAndOrderInsert() {
        List<Item> items = new ArrayList<>();
        List<InventoryRate> inventoryRates = new ArrayList<>();
        List<HotelInfo> hotelInfos = new ArrayList<>();
        for (Room room : UserSelected.getInstance().getRoomList()) {
            // Runs first for each room, so searchKeyword holds this room's image when it is copied
            // into the Item and the HotelInfo below.
            setRoomPrimaryImg(room.getImages());
            //Preparing amenityInfoList
            List<AmenityInfo> amenityInfos = new ArrayList<>();
            // Built once per room and shared by reference with the HotelInfo of each rate in that
            // room. A null or empty amenity list leaves the list empty.
            List<Amenity> amenities = room.getAmenity();
            if (amenities != null && amenities.size() > 0) {
                for (Amenity amenity : amenities) {
                    AmenityInfo amenityInfo = new AmenityInfo();
                    amenityInfo.setAmenityName(amenity.getName());
                    amenityInfo.setAmenityIcon(amenity.getIcon());
                    amenityInfos.add(amenityInfo);
                }
            }
            //Preparing roomAnnouncementList
            List<RoomAnnouncement> roomAnnouncements = new ArrayList<>();
            if (room.getAnnouncements() != null && room.getAnnouncements().size() > 0) {
                for (Announcement announcement : room.getAnnouncements()) {
                    RoomAnnouncement roomAnnouncement = new RoomAnnouncement();
                    roomAnnouncement.setAnnouncementDescription(announcement.getDescription());
                    roomAnnouncement.setAnnouncementName(announcement.getName());
                    roomAnnouncement.setEndDate(announcement.getEndDate());
                    roomAnnouncement.setStartDate(announcement.getStartDate());
                    roomAnnouncements.add(roomAnnouncement);
                }
            }
            for (Rate rate : room.getRates()) {
                Item item = new Item();
                // Guest counts come from currentListRequest, not detailRequest, and infants are
                // always sent as 0.
                item.setAdults(HotelUtils.currentListRequest.getAdults());
                item.setInfants(0);
                item.setChildren(HotelUtils.currentListRequest.getChildren());
                // Child ages are sent only for the providerName source and only when there is at
                // least one child.
                if(HotelUtils.regionDbName(HotelUtils.currentListRequest.getCriteria().getRegion()).equalsIgnoreCase(HotelUtils.providerName)){
                    if(HotelUtils.currentListRequest.getChildren()>0){
                        item.setChildAge(HotelUtils.currentListRequest.getChildAge());
                    }
                }
                item.setNoOfRooms(rate.getBooked().getNumberOfRooms());
                item.setExtraBed(rate.getBooked().getNumberOfExtrabed());
                item.setAccommodationId(HotelUtils.detailResponse.getData().getId());
                item.setAmount(rate.getDeal().getPrices().getBase());
                item.setExtrabedAmount(rate.getDeal().getPrices().getExtrabed());
                item.setDiscount(rate.getDeal().getDiscount());
                item.setDiscount_as(rate.getDeal().getDisplay().getDiscount());
                // Takes the id of the first promotion, or 0 when the promotions list is null or
                // empty.
                int accommpPromotionId = rate.getPromotions() != null && rate.getPromotions().size() > 0 ? rate.getPromotions().get(0).getId() : 0;
                item.setAccomPromotionId(accommpPromotionId);
                item.setRateCategoryId(rate.getCategory().getId());
                item.setRoomRateId(rate.getId());
                item.setRoomTypeId(room.getRoomTypeId());
                item.setRoomTypeName(room.getType());
                item.setRoomPrimaryImage(searchKeyword);
                // Defaults to policy setting 1 when the rate has no cancellation policy or the
                // policy has a null id.
                int policyId = rate.getCancellationPolicy() != null && rate.getCancellationPolicy().getId() != null ? rate.getCancellationPolicy().getId() : 1;
                item.setCancellationPolicySettingId(policyId);
                items.add(item);

                InventoryRate inventoryRate = new InventoryRate();
                // Mirrors the Item, but takes its amounts, taxes and discount from the rate's
                // inventory prices instead of its deal prices, plus the inventory currency code.
                inventoryRate.setCurrencyCode(rate.getInventory().getCurrencyCode());
                inventoryRate.setNoOfRooms(rate.getBooked().getNumberOfRooms());
                inventoryRate.setExtraBed(rate.getBooked().getNumberOfExtrabed());
                inventoryRate.setAmount(rate.getInventory().getPrices().getBase());
                inventoryRate.setExtrabedAmount(rate.getInventory().getPrices().getExtrabed());
                inventoryRate.setTaxAmount(rate.getInventory().getTaxes().getBase());
                inventoryRate.setExtrabedTaxAmount(rate.getInventory().getTaxes().getExtrabed());
                inventoryRate.setDiscount(rate.getInventory().getDiscount());
                inventoryRate.setRoomRateId(rate.getId());
                inventoryRate.setRoomTypeId(room.getRoomTypeId());
                inventoryRates.add(inventoryRate);

                HotelInfo hotelInfo = new HotelInfo();
                // The HotelInfo carries the order-insert copy of the stay. Its guest count is the
                // adults only.
                hotelInfo.setCheckIn(HotelUtils.currentListRequest.getCheckin());
                hotelInfo.setCheckInTime(HotelUtils.detailResponse.getData().getReservationHours().getCheckin().getFrom());
                hotelInfo.setCheckOut(HotelUtils.currentListRequest.getCheckout());
                hotelInfo.setCheckOutTime(HotelUtils.detailResponse.getData().getReservationHours().getCheckout().getTo());
                hotelInfo.setAccommodationName(HotelUtils.detailResponse.getData().getName());
                hotelInfo.setNoOfGuest(HotelUtils.currentListRequest.getAdults());
                hotelInfo.setNoOfBookedRoom(rate.getBooked().getNumberOfRooms());
                hotelInfo.setRoomTypeName(room.getType());
                hotelInfo.setExtraBed(rate.getBooked().getNumberOfExtrabed());
                hotelInfo.setHotelPrimaryImage(hotelCode);
                hotelInfo.setRoomPrimaryImage(searchKeyword);
                hotelInfo.setHotelAddress(HotelUtils.detailResponse.getData().getLocation().getAddress());
                hotelInfo.setSource(HotelUtils.regionDbName(HotelUtils.currentListRequest.getCriteria().getRegion()));
                // A null agreement status is sent as "0". Otherwise the integer is sent in decimal
                // text.
                if (HotelUtils.detailResponse.getData().getOwayExclusives().getAggrementStatus() == null)
                    hotelInfo.setAggrementStatus("0");
                else
                    hotelInfo.setAggrementStatus(Integer.toString(HotelUtils.detailResponse.getData().getOwayExclusives().getAggrementStatus()));
                hotelInfo.setStarRating(String.valueOf(HotelUtils.detailResponse.getData().getRatings().getStars()));
                hotelInfo.setHotelCityName(HotelUtils.detailResponse.getData().getLocation().getCityName());
                hotelInfo.setCategory(rate.getCategory().getName());
                // With promotions, the markup discount is 0 and each promotion is copied. Without
                // promotions, the deal discount becomes the markup discount.
                if (rate.getPromotions() != null && !rate.getPromotions().isEmpty()) {
                    hotelInfo.setMarkupDiscount(0D);
                    List<Promotions> promotions = rate.getPromotions();
                    List<Promotion> promotionsList = new ArrayList<>();
                    for (Promotions promorion : promotions) {
                        Promotion promotion = new Promotion();
                        promotion.setPromotionTitle(promorion.getTitle());
                        // Only the first subtitle's key is checked. When it equals
                        // "type_of_promo", the promotion title fills this field, and otherwise the
                        // field is an empty string. promoNature below follows the same rule for
                        // "promo_nature".
                        String typeOfPromo = promorion.getSubtitles() != null && promorion.getSubtitles().size() > 0 && promorion.getSubtitles().get(0).getKey().equals("type_of_promo") ? promorion.getTitle() : "";
                        promotion.setTypePromo(typeOfPromo);
                        String promoNature = promorion.getSubtitles() != null && promorion.getSubtitles().size() > 0 && promorion.getSubtitles().get(0).getKey().equals("promo_nature") ? promorion.getTitle() : "";
                        promotion.setTypeNature(promoNature);
                        promotion.setDiscountAs(rate.getDeal().getDisplay().getDiscount());
                        promotion.setPromotionType(promorion.getCategory().getName());
                        // Per night maps to 1 and per booking maps to 2, with per night taking
                        // precedence if both are set. Neither maps to 0.
                        int discountType = promorion.getCalculation().getMethod().isPerNight() ? 1 : promorion.getCalculation().getMethod().isPerBooking() ? 2 : 0;
                        promotion.setDiscountType(discountType);
                        // Every promotion of a rate receives the rate's deal discount, not a
                        // per-promotion figure.
                        double dicount = rate.getDeal().getDiscount() != 0 ? rate.getDeal().getDiscount() : 0.0d;
                        promotion.setDiscount(dicount);
                        // Percent maps to 1 and fixed amount maps to 2, with percent checked
                        // first. Neither maps to 0.
                        int discountCalType = promorion.getCalculation().getAmount().isPercent() ? 1 : promorion.getCalculation().getAmount().isFix() ? 2 : 0;
                        promotion.setDiscountCalcType(discountCalType);
                        promotionsList.add(promotion);
                    }
                    hotelInfo.setHotelPromotion(promotionsList);
                } else {
                    hotelInfo.setMarkupDiscount(rate.getDeal().getDiscount());
                }
                // Snapshots the inventory side of the rate. Percent fields and tier amount are
                // fixed at 0, and the Deal_ below does the same for the deal side.
                Inventory_ inventory = new Inventory_();
                inventory.setAmount(rate.getInventory().getPrices().getBase());
                inventory.setDiscountAmount(rate.getInventory().getDiscount());
                inventory.setDiscountPercent(0.0d);
                inventory.setTaxAmount(rate.getInventory().getTaxes().getBase());
                inventory.setTaxPercent(0.0d);
                inventory.setExtraBedAmount(rate.getInventory().getPrices().getExtrabed());
                inventory.setExtraBedTaxAmount(rate.getInventory().getTaxes().getExtrabed());
                inventory.setTierAmount(0.0d);
                hotelInfo.setInventory(inventory);
                Deal_ deal = new Deal_();
                deal.setAmount(rate.getDeal().getPrices().getBase());
                deal.setDiscountAmount(rate.getDeal().getDiscount());
                deal.setDiscountPercent(0.0d);
                deal.setTaxAmount(rate.getDeal().getTaxes().getBase());
                deal.setTaxPercent(0.0d);
                deal.setExtraBedAmount(rate.getDeal().getPrices().getExtrabed());
                deal.setExtraBedTaxAmount(rate.getDeal().getTaxes().getExtrabed());
                deal.setTierAmount(0.0d);
                hotelInfo.setDeal(deal);
                // An empty amenity list is sent as null rather than as an empty list, and room
                // announcements below follow the same rule.
                if (amenityInfos.size() > 0) {
                    hotelInfo.setAmenityInfo(amenityInfos);
                } else {
                    hotelInfo.setAmenityInfo(null);
                }
                List<OrderService> orderServices =
                        new ArrayList<>();
                // Each service string becomes one OrderService. An empty services list sends an
                // empty list, not null.
                for (String service : rate.getServices()) {
                    com.mobile.oway.myapplication.hotel.request.orderInsert.OrderService orderService =
                            new OrderService();
                    orderService.setServiceName(service);
                    orderServices.add(orderService);
                }
                hotelInfo.setOrderService(orderServices);
                if (roomAnnouncements.size() > 0) {
                    hotelInfo.setRoomAnnouncement(roomAnnouncements);
                } else {
                    hotelInfo.setRoomAnnouncement(null);
                }
                List<CancellationPolicy> cancellationPolicies = new ArrayList<>();
                com.mobile.oway.myapplication.hotel.response.listResponse.CancellationPolicy policy = rate.getCancellationPolicy();
                CancellationPolicy cancellationPolicy = new CancellationPolicy();
                // For the providerName source, the surcharges are copied from the first entry of
                // HotelUtils.selectedRoomList, not from this rate, so every HotelInfo here gets
                // the same set. The id and the inclusive value are stored as strings.
                if(HotelUtils.regionDbName(HotelUtils.currentListRequest.getCriteria().getRegion()).equalsIgnoreCase(HotelUtils.providerName)){
                    if(HotelUtils.selectedRoomList.get(0).getRate().getSurcharges().size() > 0){
                        List<Surcharge> surcharges = new ArrayList<>();
                        for(Surcharge surcharge: HotelUtils.selectedRoomList.get(0).getRate().getSurcharges()){
                            Surcharge surchargeObj = new Surcharge();
                            surchargeObj.setSurchargeId(String.valueOf(surcharge.getId()));
                            surchargeObj.setMethod(surcharge.getMethod());
                            surchargeObj.setCharge(surcharge.getCharge());
                            surchargeObj.setMargin(surcharge.getMargin());
                            surchargeObj.setName(surcharge.getName());
                            surchargeObj.setRate(String.valueOf(surcharge.getInclusive()));
                            surcharges.add(surchargeObj);
                        }
                        hotelInfo.setSurcharges(surcharges);
                    }
                    Log.e("TAG", "before cancellationPolicy=" + policy.getTitle());
                    // Removes anything between '<' and the nearest following '>', for example
                    // "<b>Free</b> cancel" becomes "Free cancel".
                    String removeHTML = policy.getTitle().replaceAll("\\<.*?\\>", "");
                    cancellationPolicy.setPolicyTitle(removeHTML);

                    Log.e("TAG", "after cancellationPolicy=" + cancellationPolicy.getPolicyTitle() +"---details" + removeHTML);
                    // In this branch every fee tier is 0 whether or not refund entries exist, so
                    // the stripped title is the only cancellation detail sent.
                    if (policy.getRefund().size() > 0) {
                        cancellationPolicy.setNoFeeDays(0);
                        cancellationPolicy.setChargeFeeDays(0);
                        cancellationPolicy.setChargeFeePercentage(0);
                        cancellationPolicy.setChargeNowDays(0);
                        cancellationPolicy.setChargeNowPercentage(0);
                        cancellationPolicies.add(cancellationPolicy);
                        hotelInfo.setCancellationPolicy(cancellationPolicies);
                    }else {
                        cancellationPolicy.setNoFeeDays(0);
                        cancellationPolicy.setChargeFeeDays(0);
                        cancellationPolicy.setChargeFeePercentage(0);
                        cancellationPolicy.setChargeNowDays(0);
                        cancellationPolicy.setChargeNowPercentage(0);
                        cancellationPolicies.add(cancellationPolicy);
                        hotelInfo.setCancellationPolicy(cancellationPolicies);
                    }
                    hotelInfos.add(hotelInfo);

                }else {
                    // Other sources keep the title unchanged, and the first refund entry's days
                    // before check-in become the no-fee window.
                    cancellationPolicy.setPolicyTitle(policy.getTitle());
                    if (policy.getRefund().size() > 0) {
                        cancellationPolicy.setNoFeeDays(policy.getRefund().get(0).getDaysBeforeCheckin());
                        cancellationPolicy.setChargeFeeDays(policy.getRefund().size() > 1 ? policy.getRefund().get(1).getDaysBeforeCheckin() : 0);
                        // Builds the fee tiers from refund entries 0, 1 and 2, and a tier whose
                        // entry is missing is left at 0. Each amount string loses
                        // its last character before it is parsed, and the fee is 100 minus the
                        // refund. Example: "75%" gives a refund of 75 and a charge of 25 percent.
                        cancellationPolicy.setChargeFeePercentage(policy.getRefund().size() > 1 ? 100 - Integer.parseInt(policy.getRefund().get(1).getAmount().substring(0, policy.getRefund().get(1).getAmount().length() - 1).trim()) : 0);
                        cancellationPolicy.setChargeNowDays(policy.getRefund().size() > 2 ? policy.getRefund().get(2).getDaysBeforeCheckin() : 0);
                        cancellationPolicy.setChargeNowPercentage(policy.getRefund().size() > 2 ? 100 - Integer.parseInt(policy.getRefund().get(2).getAmount().substring(0, policy.getRefund().get(2).getAmount().length() - 1).trim()) : 0);
                        cancellationPolicies.add(cancellationPolicy);
                        hotelInfo.setCancellationPolicy(cancellationPolicies);
                    }else {
                        // No refund entries give a policy with every tier at 0 and only the title
                        // set.
                        cancellationPolicy.setNoFeeDays(0);
                        cancellationPolicy.setChargeFeeDays(0);
                        cancellationPolicy.setChargeFeePercentage(0);
                        cancellationPolicy.setChargeNowDays(0);
                        cancellationPolicy.setChargeNowPercentage(0);
                        cancellationPolicies.add(cancellationPolicy);
                        hotelInfo.setCancellationPolicy(cancellationPolicies);
                    }
                    hotelInfos.add(hotelInfo);
                }
            }
        }

        Gson gson = new Gson();
        // Publishes the lists through HotelUtils static fields, replacing any lists from an
        // earlier visit.
        HotelUtils.selectedItems = items;
        HotelUtils.inventoryRates = inventoryRates;
        HotelUtils.hotelInfos = hotelInfos;
        // The JSON dumps are written only when OwayTravelApp.isTrackingDisabled returns true.
        if (OwayTravelApp.isTrackingDisabled()) {
            Log.e("items", gson.toJson(items));
            Log.e("inventoryRates", gson.toJson(inventoryRates));
            Log.e("TAG", "hotelInfos==" + gson.toJson(hotelInfos));
        }

        // Needs HotelUtils.confirmHotelResponse to be set before this screen opens. onBackPressed
        // sets it back to null.
        bindRoomsAndPrices(HotelUtils.confirmHotelResponse);

    }


}
