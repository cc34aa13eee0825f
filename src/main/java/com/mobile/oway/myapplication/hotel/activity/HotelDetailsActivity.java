/*
 * Shows one hotel's details and lets the user choose rooms from it. onCreate reads the hotel slug
 * and id from the intent, binds the views, and resetSelection builds a DetailRequest from the
 * shared HotelUtils.currentListRequest and fetches the hotel detail. On success the response is
 * stored both in the activity and in HotelUtils, and setHotelInfo fills the header, carousel,
 * amenities, helpful info, rooms, policies and landmarks. Room choices arrive as AddedRoom events
 * on the RxBus; these update the shared selectedRooms list and the price total, and the confirm
 * button checks capacity before handing that list on. A search dialog, a date picker and a
 * traveller picker report back through onSearch and onActivityResult.
 */
package com.mobile.oway.myapplication.hotel.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.hotel.request.detailRequest.DetailRequest;
import com.mobile.oway.myapplication.hotel.request.listRequest.ListRequest;
import com.mobile.oway.myapplication.hotel.response.Amenity;
import com.mobile.oway.myapplication.hotel.response.Room;
import com.mobile.oway.myapplication.hotel.response.detailResponse.DetailResponse;
import com.mobile.oway.myapplication.hotel.response.listResponse.Image;
import com.mobile.oway.myapplication.hotel.response.detailResponse.Landmark;
import com.mobile.oway.myapplication.hotel.response.detailResponse.Options;
import com.mobile.oway.myapplication.hotel.response.detailResponse.ReservationHours;
import com.mobile.oway.myapplication.hotel.response.listResponse.ListResponse;
import com.mobile.oway.myapplication.hotel.rxbus.RxBus;
import com.mobile.oway.myapplication.model.common.AddedRoom;
import com.mobile.oway.myapplication.model.common.SelectedRoom;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

import app.api.HotelApiClient;
import app.api.HotelUtils;
import app.adapter2.AmenityListAdapter;
import app.adapter2.AmenitySectionAdapter;
import app.adapter2.ImageCardAdapter;
import app.adapter2.LandmarkAdapter;
import app.adapter2.AvailableRoomAdapter;
import app.adapter2.RoomSelectionAdapter;
import app.config2.NavigationDrawerActivity;
import app.config2.TravelHelper;
import app.currency.ApiCallback;
import app.currency.Currency;
import app.hotel.search.HotelSearchDialogFragment;
import com.mobile.oway.myapplication.R;

import app.listener.RoomSelectionListener;

import kso.mm.dayrangepicker.HotelDayRangePickerActivity;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Detail screen built on HotelRoomActivity, which provides the fields used here but not declared
 * here: detailResponse, detailRequest, selectedRooms, hotelId, pendingMessage, the traveller
 * counts, the typefaces, the animations and the loading and toast helpers. It is its own click
 * listener: setupClickListeners registers this on most views, and onClick routes each tap by view
 * id.
 */
public class HotelDetailsActivity extends HotelRoomActivity implements RoomSelectionListener, HotelSearchDialogFragment.OnSearchListener {
    TextView nightsText;
    TextView adultsText;
    TextView checkInText;
    TextView checkOutText;
    TextView totalPriceText;
    TextView enquiredRoomsText;
    TextView hotelNameText;
    TextView hotelTitleText;
    TextView addressText;
    RatingBar ratingBar;
    CarouselView carousel;
    LinearLayout priceContainer, contentLayout;
    NestedScrollView scrollView;
    RelativeLayout priceBar, descriptionToggle, amenitiesToggle, landmarksToggle, helpfulInfoToggle;
    RelativeLayout amenitiesShowAllLayout, totalBarLayout, priceRootLayout;
    TextView roomCountText, childrenCountText, descriptionText, helpfulInfoTitle;
    TextView amenitiesTitleText, policyNotesText, policyNotesTitle, childrenPolicyText, mapText, childPolicyText, policyTitleText, adultAgeText, reviewsText, reviewsLabelText, headingText;
    ImageView amenityPrevIcon, amenityNextIcon, headerIcon;
    View policyArrow, descriptionArrow, amenitiesArrow, landmarksArrow, helpfulInfoArrow;
    Button searchButton;
    RecyclerView roomsRecycler, amenityRecycler, amenitySectionRecycler, landmarksList, helpfulInfoList;
    LinearLayout policiesLayout, childPolicyLayout, generalPolicyLayout, policyDetailsLayout;
    LinearLayout mapLayout, checkInLayout, checkOutLayout, travellerLayout1, travellerLayout2, travellerLayout3;
    TextView roomNightsText, confirmButton, policyText, aboutTitleText, facilitiesTitleText, landmarksTitleText, cancellationTitleText;
    ImageView priceArrowIcon, carouselPrevIcon, carouselNextIcon;
    /**
     * checkinDate and checkoutDate hold yyyy-MM-dd strings copied from the shared list request by
     * setupDates and parsed again by openDayRangePicker. They stay empty until the first detail
     * response has been shown.
     */
    String pageTitle, checkinDate = "", checkoutDate = "";
    /**
     * Set by setCarouselView from the detail response and read by imageListener for each carousel
     * page; null or empty means the carousel shows a single placeholder page.
     */
    List<Image> images;
    /**
     * Backing list of roomAdapter. requestHotelDetail clears and refills this same instance, so
     * the adapter sees new rooms after notifyDataSetChanged without being rebuilt.
     */
    ArrayList<Room> rooms = new ArrayList<>();
    /**
     * Second copy of the room list, cleared and refilled together with rooms on each detail
     * response.
     */
    ArrayList<Room> roomsBackup = new ArrayList<>();
    /**
     * Holds the RxBus subscription made in getRxEvent; onDestroy disposes it so no bus events
     * reach this activity after it is destroyed.
     */
    private final io.reactivex.disposables.CompositeDisposable subscriptions = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Created in setupAmenities. The amenity arrow handlers read the visible positions from it, so
     * they depend on setupAmenities having run first.
     */
    private LinearLayoutManager amenityLayoutManager;
    /**
     * Both adapters are created anew in setupRooms on every detail response. roomAdapter lists the
     * rooms on offer; selectedRoomAdapter lists the inherited selectedRooms and is refreshed after
     * each bus event.
     */
    AvailableRoomAdapter roomAdapter;
    RoomSelectionAdapter selectedRoomAdapter;
    LinearLayout priceSlideLayout;
    RecyclerView selectedRoomsRecycler;
    ImageButton closePriceButton;

    /**
     * CarouselView calls this once per page. When images exist, setCarouselView sets the page
     * count to images.size(), so position is always a valid index into images. With no images
     * there is one page, which gets the placeholder drawable. Glide first shows a thumbnail at
     * half size, cross-fades to the full image, and caches both the source and the transformed
     * result on disk.
     */
    private ImageListener imageListener = new ImageListener() {
        @Override
        public void setImageForPosition(final int position, final ImageView imageView) {
            if (images != null && images.size() > 0) {
                com.bumptech.glide.Glide.with(getApplicationContext())
                        .load(images.get(position).getUrl())
                        .thumbnail(0.5f)
                        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                        .into(imageView);
            } else {
                com.bumptech.glide.Glide.with(getApplicationContext())
                        .load(R.drawable.placeholder_image)
                        .thumbnail(0.5f)
                        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                        .into(imageView);
            }
        }
    };

    /**
     * Prefills the shared list request so that the search dialog searches for this hotel by name
     * with scope "hotel". The term is detailRequest's hotel id when the response source equals
     * HotelUtils.providerName, ignoring case; for any other source, or a null source, it is the
     * hotelId slug from the intent. It reads detailResponse, so it relies on a detail response
     * having already arrived.
     */
    private void onSearchClick(View view) {
        HotelListActivity.destinationName = detailResponse.getData().getName();
        HotelUtils.currentListRequest.getCriteria().setRaw(HotelListActivity.destinationName);
        HotelUtils.currentListRequest.getCriteria().setScope("hotel");

        if (detailResponse.getData().getSource() != null) {
            if (detailResponse.getData().getSource().equalsIgnoreCase(HotelUtils.providerName)) {
                HotelUtils.currentListRequest.getCriteria().setTerm(detailRequest.getHotelId());
            } else {
                HotelUtils.currentListRequest.getCriteria().setTerm(hotelId);
            }
        } else {
            HotelUtils.currentListRequest.getCriteria().setTerm(hotelId);
        }

        toggleSearchDialog();
    }

    /**
     * Sets the text each time the section opens rather than once, so the description always
     * reflects the latest detailResponse, for example after a currency switch fetches the hotel
     * again. The arrow's selected state mirrors whether the section is expanded.
     */
    private void toggleDescription(View view) {
        if (descriptionText.getVisibility() == View.VISIBLE) {
            descriptionText.setVisibility(View.GONE);
            descriptionArrow.setSelected(false);
        } else {
            descriptionText.setVisibility(View.VISIBLE);
            descriptionArrow.setSelected(true);
            descriptionText.setText(stripHtml(detailResponse.getData().getDescription()));
        }
    }

    /**
     * Tapping "show all" only ever opens the amenity sections, never closes them, and then scrolls
     * the page to the bottom so the opened list comes into view.
     */
    private void showAmenities(View view) {
        amenitySectionRecycler.setVisibility(View.VISIBLE);
        amenitiesArrow.setSelected(true);

        scrollView.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * Same toggle pattern as the other sections: visibility flips between VISIBLE and GONE, and
     * the arrow's selected state is kept in step so it shows the expanded or collapsed look.
     */
    private void toggleAmenities(View w) {
        if (amenitySectionRecycler.getVisibility() == View.VISIBLE) {
            amenitySectionRecycler.setVisibility(View.GONE);
            amenitiesArrow.setSelected(false);
        } else {
            amenitySectionRecycler.setVisibility(View.VISIBLE);
            amenitiesArrow.setSelected(true);
        }
    }

    /**
     * Toggles the policy details. setupPolicies attaches this to policiesLayout even when that
     * layout is hidden.
     */
    private void togglePolicies(View w) {
        if (policyDetailsLayout.getVisibility() == View.VISIBLE) {
            policyDetailsLayout.setVisibility(View.GONE);
            policyArrow.setSelected(false);
        } else {
            policyDetailsLayout.setVisibility(View.VISIBLE);
            policyArrow.setSelected(true);
        }
    }

    /**
     * Toggles the grouped landmark list that setNearestEssential fills.
     */
    private void toggleLandmarks(View w) {
        if (landmarksList.getVisibility() == View.VISIBLE) {
            landmarksList.setVisibility(View.GONE);
            landmarksArrow.setSelected(false);
        } else {
            landmarksList.setVisibility(View.VISIBLE);
            landmarksArrow.setSelected(true);
        }
    }

    /**
     * Toggles the helpful-info list that showHelpfulInfo fills.
     */
    private void toggleHelpfulInfo(View w) {
        if (helpfulInfoList.getVisibility() == View.VISIBLE) {
            helpfulInfoList.setVisibility(View.GONE);
            helpfulInfoArrow.setSelected(false);
        } else {
            helpfulInfoList.setVisibility(View.VISIBLE);
            helpfulInfoArrow.setSelected(true);
        }
    }

    /**
     * Fills two views from the same amenity list: a horizontal strip of every amenity, scrolled by
     * the arrow buttons, and a vertical list with one section per category that starts hidden and
     * opens through amenitiesToggle or the show-all row.
     */
    private void setupAmenities() {
        amenitiesTitleText.setText(getResources().getString(R.string.amenitiesTitle));

        List<Amenity> amenities = detailResponse.getData().getAmenities();

        AmenityListAdapter amenityAdapter = new AmenityListAdapter(amenities, this, true);
        amenityRecycler.setAdapter(amenityAdapter);

        amenityLayoutManager = new LinearLayoutManager(this);
        amenityLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        amenityRecycler.setLayoutManager(amenityLayoutManager);

        List<Amenity> all = new ArrayList<>();

        // A TreeMap sorts the section keys by natural String order, so categories appear
        // alphabetically, with case mattering in that order.
        TreeMap<String, List<Amenity>> categoryWise = new TreeMap<>();

        // For each amenity the whole list is scanned again, collecting every amenity whose
        // category name matches ignoring case, and put then overwrites any earlier entry under the
        // same key. A category that occurs n times is therefore rebuilt n times with identical
        // content. Example: Pool(A), Food(B), Pool(C) gives Food=[B] and Pool=[A, C]. Keys keep
        // each amenity's own spelling, so "Pool" and "pool" would become two keys holding the same
        // two items.
        for (int i = 0; i < amenities.size(); i++) {
            Amenity one = new Amenity();
            one.setDescription(amenities.get(i).getDescription());
            one.setIcon(amenities.get(i).getIcon());

            all.add(one);

            // Every amenity must carry a category, since its name is read here and again inside
            // the inner loop.
            String category = amenities.get(i).getCategory().getName();
            List<Amenity> amenityList = new ArrayList<>();

            for (int j = 0; j < amenities.size(); j++) {
                if (category.equalsIgnoreCase(amenities.get(j).getCategory().getName())) {
                    Amenity another = new Amenity();
                    another.setDescription(amenities.get(j).getDescription());
                    another.setIcon(amenities.get(j).getIcon());

                    amenityList.add(another);
                }
            }

            categoryWise.put(category, amenityList);
        }

        LinearLayoutManager sectionLayoutManager = new LinearLayoutManager(this);
        amenitySectionRecycler.setLayoutManager(sectionLayoutManager);

        AmenitySectionAdapter amenitySectionAdapter = new AmenitySectionAdapter(categoryWise, this);
        amenitySectionRecycler.setAdapter(amenitySectionAdapter);

        amenitiesToggle.setOnClickListener(v -> toggleAmenities(v));
    }
    
    /**
     * Copies the stay dates from the shared list request into the fields and shows them in
     * day-month form. The night count comes from HotelUtils.nightsCount, which onCreate sets from
     * getStayNights before any of this runs.
     */
    @SuppressLint("SetTextI18n")
    private void setupDates() {
        checkinDate = HotelUtils.currentListRequest.getCheckin();
        checkoutDate = HotelUtils.currentListRequest.getCheckout();
        checkInText.setText(HotelUtils.formatDayMonth(checkinDate));
        checkOutText.setText(HotelUtils.formatDayMonth(checkoutDate));
        nightsText.setText(Long.toString(HotelUtils.nightsCount).concat(" night(s)"));
    }

    /**
     * Packs the inherited counts in the order rooms, adults, children into travellerIndexes, then
     * shows each count in its own text view.
     */
    private void setupGuests() {
        travellerIndexes = new int[]{
                enquiredRooms,
                adultCount,
                childCount
        };
        adultsText.setText(String.valueOf(adultCount));
        childrenCountText.setText(String.valueOf(childCount));
        enquiredRoomsText.setText(String.valueOf(enquiredRooms));
    }

    /**
     * Only the first entry of the policy list is ever shown. When the source equals
     * HotelUtils.providerName, ignoring case, the child-policy layout shows the child age range,
     * the extra-bed message, the adult age and policy notes. For any other source, or a null
     * source, the general layout shows the description and child description joined. With no
     * policies the whole section is hidden.
     */
    private void setupPolicies() {
        if (detailResponse.getData().getPolicies() != null && detailResponse.getData().getPolicies().size() > 0) {
            policiesLayout.setVisibility(View.VISIBLE);

            String source = detailResponse.getData().getSource();

            if (source != null) {
                if (detailResponse.getData().getSource().equalsIgnoreCase(HotelUtils.providerName)) {
                    childPolicyLayout.setVisibility(View.VISIBLE);
                    generalPolicyLayout.setVisibility(View.GONE);
                    String childrenFrom = detailResponse.getData().getPolicies().get(0).getChildAndExtraBedPolicies().getChildrenAgeFrom();
                    String childrenTo = detailResponse.getData().getPolicies().get(0).getChildAndExtraBedPolicies().getChildrenAgeTo();

                    // Empty age bounds become "0". Example: from "" and to "11" gives "Children 0-
                    // 11 year(s)", and the adult line below reads "Guest 12 years and older are
                    // considered as adults".
                    if (childrenFrom.isEmpty()) childrenFrom = "0";

                    if (childrenTo.isEmpty()) childrenTo = "0";

                    childrenPolicyText.setText("Children " + childrenFrom + "- " + childrenTo + " year(s)");


                    String message = "";

                    // childrenStayFree is compared with "false" and "true" ignoring case; any
                    // other value leaves the message empty and so clears childPolicyText.
                    if (detailResponse.getData().getPolicies().get(0).getChildAndExtraBedPolicies().getChildrenStayFree().equalsIgnoreCase("false")) {
                        message = "Must use an extra bed\n" +
                                "If you need an extra bed, it will  include an additional charge.";
                    }

                    if (detailResponse.getData().getPolicies().get(0).getChildAndExtraBedPolicies().getChildrenStayFree().equalsIgnoreCase("true")) {
                        message = "Stay for free (not included in all inclusive benefit) if using existing bedding \n" +
                                "If you need an extra bed, it will  include an additional charge.";
                    }

                    childPolicyText.setText(message);

                    // parseInt needs childrenTo to be a whole number; a value such as "11.5" or
                    // "eleven" throws NumberFormatException here.
                    int childTo = Integer.parseInt(childrenTo);

                    adultAgeText.setText("Guest " + Integer.toString(childTo + 1) + " years and older are considered as adults");

                    if (!detailResponse.getData().getPolicies().get(0).getDescription().isEmpty()) {
                        // The non-greedy pattern removes every run from one < to the next >, so
                        // tags are gone before stripHtml runs and only entities remain to decode.
                        // Example: "<b>Quiet</b> &amp; calm" becomes "Quiet &amp; calm" and is
                        // shown as "Quiet & calm". An empty description hides both the notes title
                        // and the notes text.
                        String html = detailResponse.getData().getPolicies().get(0).getDescription().replaceAll("\\<.*?\\>", "");
                        policyNotesText.setText(stripHtml(html));
                    } else {
                        policyNotesTitle.setVisibility(View.GONE);
                        policyNotesText.setVisibility(View.GONE);
                    }

                } else {
                    childPolicyLayout.setVisibility(View.GONE);
                    generalPolicyLayout.setVisibility(View.VISIBLE);

                    String message = "";

                    // Each part is added only when non-null. With a null description and a child
                    // description present, the message starts with the "\n" separator.
                    if (detailResponse.getData().getPolicies().get(0).getDescription() != null) {
                        message = detailResponse.getData().getPolicies().get(0).getDescription().toString();
                    }

                    if (detailResponse.getData().getPolicies().get(0).getChildDescription() != null) {
                        message = message.concat("\n").concat(detailResponse.getData().getPolicies().get(0).getChildDescription());
                    }

                    policyText.setText(stripHtml(message));
                }
            } else {
                childPolicyLayout.setVisibility(View.GONE);
                generalPolicyLayout.setVisibility(View.VISIBLE);

                String message = "";

                if (detailResponse.getData().getPolicies().get(0).getDescription() != null) {
                    message = detailResponse.getData().getPolicies().get(0).getDescription().toString();
                }

                if (detailResponse.getData().getPolicies().get(0).getChildDescription() != null) {
                    message = message.concat("\n").concat(detailResponse.getData().getPolicies().get(0).getChildDescription());
                }

                policyText.setText(stripHtml(message));
            }
        } else {
            policiesLayout.setVisibility(View.GONE);
        }
        // Registered in every case, including when the layout has just been hidden.
        policiesLayout.setOnClickListener(v -> togglePolicies(v));
    }
    
    private void setupHeader() {
        hotelNameText.setText(detailResponse.getData().getName());
        hotelTitleText.setText(detailResponse.getData().getName());
        addressText.setText(detailResponse.getData().getLocation().getAddress());
    }
    
    /**
     * The star value is converted through its String form, so a value whose text parseFloat
     * accepts, such as 4 or 4.5, works. The bar always shows five stars, filled to that rating.
     */
    private void setupRating() {
        float ratings = Float.parseFloat(String.valueOf(detailResponse.getData().getRatings().getStars()));

        ratingBar.setNumStars(5);
        ratingBar.setRating(ratings);
    }

    /**
     * Hides the total bar when nothing is selected. Otherwise each selected entry adds roomCount
     * times its per-room amount plus extraBedCount times the per-bed price. Example: deal total
     * 120, tax base 20, 2 rooms, 1 extra bed at 15 gives 2 × 100 + 15 = 215. No factor for nights
     * is applied in this sum. The total is shown in totalPriceText and in the totalAmount view,
     * both formatted for the current currency.
     */
    @SuppressLint("SetTextI18n")
    private void calculateTotalPrices() {
        if (selectedRooms.size() == 0) {
            totalBarLayout.setVisibility(View.GONE);
        } else {
            totalBarLayout.setVisibility(View.VISIBLE);

            String currency = OwayTravelApp.getInstance().getCurrency(this).getCurrencyName();

            double total = 0;
            int totalRoomCount = 0;
            int totalExtraBedCount = 0;

            for (int i = 0; i < selectedRooms.size(); i++) {
                // Despite the variable name, this holds the per-room amount: the deal's total
                // price minus its tax base.
                double extraBedPrice = selectedRooms.get(i).getRate().getDeal().getTotalPrice() - selectedRooms.get(i).getRate().getDeal().getTaxes().getBase();
                double extraBedOne = selectedRooms.get(i).getRate().getDeal().getPrices().getExtrabed();
                // A count of zero or below contributes nothing for extra beds.
                double totalExtraBedPrice = selectedRooms.get(i).getExtraBedCount() > 0 ? selectedRooms.get(i).getExtraBedCount() * extraBedOne : 0.0;
                int roomCount = selectedRooms.get(i).getRoomCount();
                double totalRoomPrice = roomCount * extraBedPrice;

                totalRoomCount = totalRoomCount + roomCount;
                totalExtraBedCount = totalExtraBedCount + selectedRooms.get(i).getExtraBedCount();
                total = total + (totalExtraBedPrice + totalRoomPrice);
            }

            // Publishes the total room count, as a String, to the shared HotelUtils state for
            // other screens.
            HotelUtils.bookingReference = String.valueOf(totalRoomCount);

            // The extra-bed part of the summary appears only when at least one extra bed is
            // selected, e.g. "3 Room(s) x 2 Night(s),1 Extra Bed(s)".
            if (totalExtraBedCount > 0) {
                roomNightsText.setText(totalRoomCount + " Room(s) x " + HotelUtils.nightsCount + " Night(s)," + totalExtraBedCount + " Extra Bed(s)");
            } else {
                roomNightsText.setText(totalRoomCount + " Room(s) x " + HotelUtils.nightsCount + " Night(s)");
            }

            totalPriceText.setText(currency + " " + TravelHelper.formatPriceForCurrencyCode(total, currency));
            TextView tvTotalPriceLabel = findViewById(R.id.totalLabel);
            tvTotalPriceLabel.setTypeface(regularTypeface);
            tvTotalPriceLabel.setText("Total");

            TextView tvTotalPrice = findViewById(R.id.totalAmount);
            tvTotalPrice.setTypeface(regularTypeface);
            tvTotalPrice.setText(currency.concat(" ").concat(TravelHelper.formatPriceForCurrencyCode(total, currency)));
        }
    }

    /**
     * Starts a fresh selection: it empties the selected rooms and the per-name room counts, then
     * rebuilds the request and fetches the hotel again. onCreate and the currency switch both use
     * it.
     */
    private void resetSelection() {
        selectedRooms.clear();
        HotelUtils.roomCountsByName.clear();
        buildDetailRequest();
    }

    /**
     * Needs the views from initLayout and the inherited bold typeface, so it runs at the end of
     * initLayout. Views wired with this go through onClick; the carousel, amenity arrows, search
     * button, description toggle and show-all row get their own lambdas.
     */
    private void setupClickListeners() {
        confirmButton.setTypeface(boldTypeface);
        confirmButton.setText(getString(R.string.confirmLabel));

        mapText.setOnClickListener(this);
        mapLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);

        checkInLayout.setOnClickListener(this);
        checkOutLayout.setOnClickListener(this);
        travellerLayout1.setOnClickListener(this);
        travellerLayout2.setOnClickListener(this);
        travellerLayout3.setOnClickListener(this);
        priceBar.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        closePriceButton.setOnClickListener(this);
        priceContainer.setOnClickListener(this);

        // The guest total adds adults and children from the shared request. Example: 2 adults, 1
        // child and 1 room give a label ending "-  | 3 Guest(s) | 1 Room", after both dates
        // formatted by NavigationDrawerActivity.formatDate and joined by " - ".
        int adult = HotelUtils.currentListRequest.getAdults();
        int children = HotelUtils.currentListRequest.getChildren();
        int totalGuest = (adult + children);


        searchButton.setText(NavigationDrawerActivity.formatDate(HotelUtils.currentListRequest.getCheckin())
                .concat(" - ").concat(NavigationDrawerActivity.formatDate(HotelUtils.currentListRequest.getCheckout()))
                .concat(" - ").concat(" | ").concat(String.valueOf(totalGuest)).concat(" Guest(s) | ").concat(HotelUtils.currentListRequest.getEnquiredRooms().toString()).concat(" Room"));


        carouselNextIcon.setOnClickListener(v -> onCarouselNext(v));
        carouselPrevIcon.setOnClickListener(v -> onCarouselPrev(v));

        amenityPrevIcon.setOnClickListener(v -> onAmenityPrev(v));
        amenityNextIcon.setOnClickListener(v -> onAmenityNext(v));

        searchButton.setOnClickListener(v -> onSearchClick(v));
        descriptionToggle.setOnClickListener(v -> toggleDescription(v));
        amenitiesShowAllLayout.setOnClickListener(v -> showAmenities(v));
    }

    /**
     * The listener is set before the page count, so each page is bound through imageListener as
     * soon as it exists. Without images one placeholder page is shown and both arrows are hidden,
     * since there is nothing to step through.
     */
    private void setCarouselView() {
        images = detailResponse.getData().getImages();
        carousel.setImageListener(imageListener);

        if (images != null && images.size() > 0) {
            if (OwayTravelApp.isDebugMode()) Log.e("imgList", images.toString());
            carousel.setPageCount(images.size());

            carouselPrevIcon.setVisibility(View.VISIBLE);
            carouselNextIcon.setVisibility(View.VISIBLE);
        } else {
            carousel.setPageCount(1);
            carouselPrevIcon.setVisibility(View.GONE);
            carouselNextIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Typefaces, guests and dates need only views and shared request state, so they run even
     * without data. Every other step reads detailResponse.getData() and runs only when it is
     * non-null. setupRooms creates roomAdapter, and requestHotelDetail calls notifyDataSetChanged
     * on it right after this method returns.
     */
    private void setHotelInfo() {
        setTypeface();
        setupGuests();
        setupDates();

        if (detailResponse.getData() != null) {
            setupHeader();
            setupRating();
            setCarouselView();
            setupAmenities();
            showHelpfulInfo();
            setupRooms();
            setupPolicies();
            setNearestEssential();
        }
    }

    /**
     * Groups the landmarks by type name, keeping first-seen order through the LinkedHashMap, and
     * hands the grouped map to LandmarkAdapter. Without landmarks the section toggle is hidden and
     * no adapter is set.
     */
    private void setNearestEssential() {
        Map<String, ArrayList<Landmark>> nearestEssentialsList = new LinkedHashMap<>();
        LinkedHashMap<String, ArrayList<Landmark>> totalList = new LinkedHashMap<>();
        if (detailResponse.getData().getLandmarks() != null && detailResponse.getData().getLandmarks().size() > 0) {
            landmarksToggle.setVisibility(View.VISIBLE);

            ArrayList<Landmark> totalLandMarksList = detailResponse.getData().getLandmarks();
            ArrayList<String> landMarkName = new ArrayList<>();

            // group landmarks by their type name
            for (int i = 0; i < totalLandMarksList.size(); i++) {
                if (!landMarkName.contains(totalLandMarksList.get(i).getType().getName())) {
                    landMarkName.add(totalLandMarksList.get(i).getType().getName());
                }
                // The first landmark of a type starts that type's list and later ones append to
                // it. Example: Airport(1), Mall(2), Airport(3) gives {Airport=[1, 3], Mall=[2]}.
                if (!totalList.containsKey(totalLandMarksList.get(i).getType().getName())) {

                    ArrayList<Landmark> dummy = new ArrayList<>();
                    dummy.add(totalLandMarksList.get(i));
                    totalList.put(totalLandMarksList.get(i).getType().getName(), dummy);
                } else {
                    totalList.get(totalLandMarksList.get(i).getType().getName()).add(totalLandMarksList.get(i));
                }
            }

            Map<String, ArrayList<Landmark>> firstEightLandmarks = new LinkedHashMap<>();
            Iterator<Map.Entry<String, ArrayList<Landmark>>> iterator = totalList.entrySet().iterator();
            Map.Entry<String, ArrayList<Landmark>> firstEntry = iterator.next();
            for (int i = 0; i < totalList.size(); i++) {
                firstEightLandmarks.put(firstEntry.getKey(), firstEntry.getValue());
                if (i == 3) {
                    break;
                }
            }

            String[] namesArray = totalList.keySet().toArray(new String[totalList.size()]);
            int i = 1;
            for (Map.Entry<String, ArrayList<Landmark>> entry : totalList.entrySet()) {
                firstEightLandmarks.put(entry.getKey(), entry.getValue());
                if (i > 3) {
                    break;
                }
                i++;
            }
            Log.e("TAG", "land markname==" + new Gson().toJson(landMarkName) + "\nname==" + new Gson().toJson(totalList));
            // A grid with a span count of 1 lays the groups out as a single vertical column.
            GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
            landmarksList.setLayoutManager(layoutManager);
            // The adapter receives the full grouped map.
            LandmarkAdapter essentialAdapter = new LandmarkAdapter(totalList, HotelDetailsActivity.this);
            landmarksList.setAdapter(essentialAdapter);
            landmarksToggle.setOnClickListener(v -> toggleLandmarks(v));
        } else {
            landmarksToggle.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the inherited bold and regular typefaces. Where a view is given both, the later call
     * wins, so headingText and helpfulInfoTitle end up bold.
     */
    private void setTypeface() {
        hotelNameText.setTypeface(boldTypeface);
        hotelTitleText.setTypeface(boldTypeface);
        addressText.setTypeface(regularTypeface);

        nightsText.setTypeface(regularTypeface);
        headingText.setTypeface(regularTypeface);
        headingText.setTypeface(boldTypeface);
        descriptionText.setTypeface(regularTypeface);
        mapText.setTypeface(regularTypeface);
        checkInText.setTypeface(regularTypeface);
        checkOutText.setTypeface(regularTypeface);

        adultsText.setTypeface(regularTypeface);
        childrenCountText.setTypeface(regularTypeface);
        enquiredRoomsText.setTypeface(regularTypeface);

        policyText.setTypeface(boldTypeface);
        aboutTitleText.setTypeface(boldTypeface);
        facilitiesTitleText.setTypeface(boldTypeface);
        cancellationTitleText.setTypeface(boldTypeface);
        landmarksTitleText.setTypeface(boldTypeface);

        amenitiesTitleText.setTypeface(boldTypeface);

        childrenPolicyText.setTypeface(boldTypeface);
        childPolicyText.setTypeface(regularTypeface);
        adultAgeText.setTypeface(boldTypeface);

        policyTitleText.setTypeface(regularTypeface);

        reviewsText.setTypeface(boldTypeface);
        reviewsLabelText.setTypeface(regularTypeface);
        helpfulInfoTitle.setTypeface(regularTypeface);
        helpfulInfoTitle.setTypeface(boldTypeface);

        policyNotesTitle.setTypeface(boldTypeface);
        policyNotesText.setTypeface(regularTypeface);
        searchButton.setTypeface(boldTypeface);
        roomNightsText.setTypeface(boldTypeface);
        totalPriceText.setTypeface(boldTypeface);
    }

    /**
     * Builds two insertion-ordered maps with the same keys, one from label to text and one from
     * label to icon, which ImageCardAdapter pairs row by row. The keys must match exactly between
     * the two maps. Check-in, check-out, spoken languages and pets always appear; parking appears
     * only when its availability text is non-empty.
     */
    private void showHelpfulInfo() {
        LinkedHashMap<String, String> normalList = new LinkedHashMap<>();
        LinkedHashMap<String, Integer> normalIcons = new LinkedHashMap<>();

        ReservationHours reservationHours = detailResponse.getData().getReservationHours();

        // Each entry shows the from and to hours on two lines, e.g. "From : 14:00" and then "To
        // :12:00".
        normalList.put("Check In", "From : " + reservationHours.getCheckin().getFrom() + "\nTo :" + reservationHours.getCheckin().getTo());
        normalList.put("Check Out", "From : " + reservationHours.getCheckout().getFrom() + "\nTo: " + reservationHours.getCheckout().getTo());

        normalIcons.put("Check In", R.drawable.clock_icon);
        normalIcons.put("Check Out", R.drawable.clock_icon);

        Options options = detailResponse.getData().getOptions();

        if (!options.getParking().getAvailable().isEmpty()) {
            String avail_info;
            // Only "NotNeeded", ignoring case, gives the not-needed text; any other value,
            // including an empty one, reads "Reservation Needed".
            if (options.getParking().getReservationNeeded().equalsIgnoreCase("NotNeeded")) {
                avail_info = options.getParking().getAvailable() + "\n" + "Reservation Not needed";
            } else {
                avail_info = options.getParking().getAvailable() + "\n" + "Reservation Needed";
            }
            normalList.put("Parking Available", avail_info);
            normalIcons.put("Parking Available", R.drawable.parking_icon);
        }

        normalList.put("Spoken Languages", options.getSpokenLanguages());
        normalIcons.put("Spoken Languages", R.drawable.language_icon);

        // Pets show as "Allowed" when isPetAllow is true and "Not Allowed" otherwise.
        normalList.put("Pets", options.isPetAllow() ? "Allowed" : "Not Allowed");
        normalIcons.put("Pets", R.drawable.pet_icon);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        helpfulInfoList.setLayoutManager(layoutManager);
        ImageCardAdapter normalInfoAdapter = new ImageCardAdapter(normalList, HotelDetailsActivity.this, normalIcons);
        helpfulInfoList.setAdapter(normalInfoAdapter);

        helpfulInfoTitle.setText(getResources().getString(R.string.helpfulInfoTitle));
        helpfulInfoToggle.setOnClickListener(v -> toggleHelpfulInfo(v));
    }

    /**
     * Sums the guest capacity of the current selection for the confirm check: rooms times per-room
     * capacity, plus one per extra bed. Example: 2 rooms with maxAdult 2, maxChild 1 and one extra
     * bed give 2 × 3 + 1 = 7 for the provider's hotels and 2 × 2 + 1 = 5 otherwise.
     */
    private int sumTotalAvailableTravellerCount() {
        int totalTravellerCount = 0;
        for (SelectedRoom selectedRoom : selectedRooms) {
            // children only count toward room capacity for the provider's hotels
            if (detailResponse.getData().getSource() != null) {
                if (detailResponse.getData().getSource().equalsIgnoreCase(HotelUtils.providerName)) {
                    totalTravellerCount = totalTravellerCount + ((selectedRoom.getRoomCount() * (selectedRoom.getMaxAdult() + selectedRoom.getMaxChild())) + selectedRoom.getExtraBedCount());
                } else {
                    totalTravellerCount = totalTravellerCount + ((selectedRoom.getRoomCount() * (selectedRoom.getMaxAdult())) + selectedRoom.getExtraBedCount());
                }
            } else {
                totalTravellerCount = totalTravellerCount + ((selectedRoom.getRoomCount() * (selectedRoom.getMaxAdult())) + selectedRoom.getExtraBedCount());
            }
        }
        return totalTravellerCount;
    }

    /**
     * Reuses an existing request, so fields not set here keep their earlier values, such as the
     * hotel id and region when the region is not foreign. Every other field is copied from the
     * shared list request. The app language "mm" is sent as "my" and any other language as "en".
     * When the criteria region is "foreign", the hotel id becomes pendingMessage, which is the
     * intent's "hotel_id" extra.
     */
    private void buildDetailRequest() {
        if (detailRequest == null) {
            detailRequest = new DetailRequest();
        }

        detailRequest.setAdults(HotelUtils.currentListRequest.getAdults());
        detailRequest.setChildren(HotelUtils.currentListRequest.getChildren());
        detailRequest.setChildAge(HotelUtils.currentListRequest.getChildAge());
        detailRequest.setApiKey(HotelUtils.currentListRequest.getApiKey());
        detailRequest.setCheckin(HotelUtils.currentListRequest.getCheckin());
        detailRequest.setCurrency(HotelUtils.currentListRequest.getCurrency());
        detailRequest.setCheckout(HotelUtils.currentListRequest.getCheckout());
        detailRequest.setEnquiredRooms(HotelUtils.currentListRequest.getEnquiredRooms());
        detailRequest.setNationality(HotelUtils.currentListRequest.getNationality());
        detailRequest.setLang(OwayTravelApp.getInstance().getLanguage().equals("mm") ? "my" : "en");
        if (HotelUtils.currentListRequest.getCriteria().getRegion().equals("foreign")) {
            detailRequest.setRegion("foreign");
            detailRequest.setHotelId(pendingMessage);
        }
        // User type is "A" when the user code is "AGT" or "SGT" and "C" for any other code or when
        // no user is signed in.
        if (OwayTravelApp.getInstance().getUser(this) != null) {
            if (OwayTravelApp.getInstance().getUser(this).getUserCode().equals("AGT") || OwayTravelApp.getInstance().getUser(this).getUserCode().equals("SGT")) {
                detailRequest.setUserType("A");
            } else {
                detailRequest.setUserType("C");
            }
        } else {
            detailRequest.setUserType("C");
        }
        // An "SGT" user sends the main agent id and other users their own id. With no user the
        // user id is not touched, so it keeps any value from an earlier call.
        if (OwayTravelApp.getInstance().getUser(this) != null) {
            if (OwayTravelApp.getInstance().getUser(this).getUserCode().equals("SGT")) {
                detailRequest.setUserId(OwayTravelApp.getInstance().getUser(this).getDecryptedMainAgentId());
            } else {
                detailRequest.setUserId(OwayTravelApp.getInstance().getUser(this).getDecryptedId());
            }
        }
        // Publishes the request to HotelUtils before fetching, so other screens see the same
        // request. The detail is fetched by the hotelId slug.
        HotelUtils.detailRequest = detailRequest;

        requestHotelDetail(detailRequest, hotelId, HotelDetailsActivity.this);
    }

    /**
     * Declared to throw Exception so that it fits the RxJava callback signatures used in
     * getRxEvent.
     */
    private static void logRxError(final Throwable e) throws Exception {
        Log.e("RX Throwable Exception", e.getMessage());
    }

    /**
     * Only AddedRoom events are handled; other bus events are ignored. Bed type 1 is a room-count
     * change: any entry with the same rate id is removed and the new entry is added back only if
     * its count is above zero, so a count of 0 removes the room. Any other bed type updates the
     * extra-bed count of the entry already present. Both paths then recompute the totals and
     * refresh the selected-rooms list.
     */
    private void onRxEvent(final Object event) throws Exception {

        if (event instanceof AddedRoom) {
            AddedRoom addedRoom = (AddedRoom) event;

            SelectedRoom selectedRoom = addedRoom.getSelectedRoom();
            Log.d("Selected Room", ">>>" + selectedRoom.getRoomCount());
            if (addedRoom.getRoomBedType() == 1) {
                removeIfExit(selectedRoom);
                if (selectedRoom.getRoomCount() > 0) {
                    selectedRooms.add(selectedRoom);
                }
            } else {
                if (isExit(selectedRoom)) {
                    int loc = selectedRooms.indexOf(selectedRoom);
                    selectedRooms.get(loc).setExtraBedCount(selectedRoom.getExtraBedCount());
                }
            }
            calculateTotalPrices();
            selectedRoomAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Steps the carousel one page forward; the previous-page handler below steps one page back.
     */
    private void onCarouselNext(View view) {
        carousel.setCurrentItem(carousel.getCurrentItem() + 1);
    }

    private void onCarouselPrev(View view) {
        carousel.setCurrentItem(carousel.getCurrentItem() - 1);
    }

    /**
     * Scrolls to one item before the first visible amenity, or to the start. Example: with items 4
     * to 7 visible it scrolls to 3; with item 0 visible it stays at 0.
     */
    private void onAmenityPrev(View view) {
        if (amenityLayoutManager.findFirstVisibleItemPosition() > 0) {
            amenityRecycler.smoothScrollToPosition(amenityLayoutManager.findFirstVisibleItemPosition() - 1);
        } else {
            amenityRecycler.smoothScrollToPosition(0);
        }
    }

    /**
     * Scrolls to the item just past the last visible one. Example: with items 4 to 7 visible it
     * scrolls to 8.
     */
    private void onAmenityNext(View view) {
        int nextPosition = amenityLayoutManager.findLastVisibleItemPosition() + 1;
        amenityRecycler.smoothScrollToPosition(nextPosition);
    }

    /**
     * Called by the search dialog; hands the request and destination name to searchHotels.
     */
    @Override
    public void onSearch(ListRequest listRequest, String destination) {
        searchHotels(listRequest, destination);
    }

    /**
     * Stores the request as the shared list request before the call, so this screen and later ones
     * use it whatever the outcome. The loading dialog is hidden first on both success and fail.
     */
    public void searchHotels(ListRequest listRequest, String destination) {
        showLoadingDialog(this);

        // Save current list request
        HotelUtils.currentListRequest = listRequest;

        HotelApiClient.searchHotels(listRequest, new ApiCallback<ListResponse>() {
            @Override
            public void success(int code, String message, ListResponse response) {
                hideLoadingDialog(HotelDetailsActivity.this);

                // A result with data and no code opens the hotel list with the response, the
                // request, the night count and the destination, then finishes this screen. A code
                // with errors shows the first error, and any other coded result shows a generic
                // message.
                if (response != null && response.getData() != null) {
                    if (response.getCode() == null) {
                        Log.e("Search Response", ">>>" + new Gson().toJson(response.getData()));

                        Intent intent = new Intent(getApplicationContext(), HotelListActivity.class);
                        intent.putExtra(HotelUtils.searchResponseKey, response);
                        intent.putExtra(HotelUtils.searchRequestKey, listRequest);
                        intent.putExtra(HotelUtils.rangeDayKey, HotelUtils.nightsCount);
                        intent.putExtra(HotelUtils.cityKey, destination);
                        startActivity(intent);
                        finish();
                        overridePendingTransition(R.anim.search_enter_anim, R.anim.exit_anim);
                    } else if (response.getErrors() != null) {
                        HotelDetailsActivity.this.showToast(response.getErrors()[0]);
                    } else {
                        HotelDetailsActivity.this.showToast("Search Hotel:Something was wrong!");
                    }
                } else {
                    // Without data, a "Not Found" message, ignoring case, opens the not-found
                    // screen while this one stays open; any other message is shown as a toast.
                    if (message.equalsIgnoreCase("Not Found")) {
                        Intent intent = new Intent(getApplicationContext(), HotelNotFoundActivity.class);
                        intent.putExtra(HotelUtils.searchRequestKey, listRequest);
                        startActivity(intent);
                    } else {
                        HotelDetailsActivity.this.showToast("Search Hotels : " + message);
                    }
                }
            }

            @Override
            public void fail(String message) {
                hideLoadingDialog(HotelDetailsActivity.this);
                HotelDetailsActivity.this.showToast("Search Hotels : Something was wrong!");
            }
        });
    }

    /**
     * Binds roomAdapter to the rooms field and selectedRoomAdapter to the inherited selectedRooms,
     * both as the same list instances, so later changes only need notifyDataSetChanged. The header
     * count comes from the response's room list plus a suffix string.
     */
    @SuppressLint("SetTextI18n")
    public void setupRooms() {
        roomAdapter = new AvailableRoomAdapter(rooms, this, this);
        selectedRoomAdapter = new RoomSelectionAdapter(selectedRooms, this, regularTypeface);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        roomsRecycler.setLayoutManager(layoutManager);
        roomsRecycler.setAdapter(roomAdapter);


        // Gives the selected-rooms list a white background.
        selectedRoomsRecycler.setBackgroundColor(Color.parseColor("#ffffff"));

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        selectedRoomsRecycler.setLayoutManager(layoutManager1);
        selectedRoomsRecycler.setAdapter(selectedRoomAdapter);

        roomCountText.setText(detailResponse.getData().getRooms().size() + getResources().getString(R.string.roomsFoundSuffix));

    }

    /**
     * Subscribes to the app-wide RxBus and delivers events on the main thread, so onRxEvent can
     * update views and adapters. An error is logged and, as in RxJava, ends this subscription. The
     * subscription is kept in subscriptions and disposed in onDestroy.
     */
    public void getRxEvent() {
        subscriptions.add(RxBus.instanceOf().toObservable().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(e -> logRxError(e))
                .subscribe(event -> onRxEvent(event), e -> logRxError(e))
        );
    }

    /**
     * Looks up the price views under the given root; the local names shadow the fields. The slide
     * layout is made invisible at once and the hide animation plays, and the container becomes
     * GONE only when the animation ends. Each call sets a new listener on the shared
     * hideAnimation.
     */
    @Override
    public void hidePriceLayout(View v) {
        priceArrowIcon.setImageResource(R.drawable.price_arrow_collapsed);

        LinearLayout priceSlideLayout = v.findViewById(R.id.priceSlideLayout);
        LinearLayout priceContainer = v.findViewById(R.id.priceContainer);

        priceSlideLayout.setVisibility(View.INVISIBLE);
        priceSlideLayout.startAnimation(hideAnimation);
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                priceContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Applies the saved locale before binding any views. The total bar starts hidden and appears
     * once calculateTotalPrices finds a selection. setHasFixedSize tells both lists their own size
     * does not change with their content. setupClickListeners runs last because it uses the views
     * bound here.
     */
    public void initLayout() {
        OwayTravelApp.getInstance().applyLocale(this);
        priceRootLayout = findViewById(R.id.priceRootLayout);

        contentLayout = findViewById(R.id.contentLayout);
        scrollView = findViewById(R.id.scrollView);

        backButton = findViewById(R.id.backButton);
        carousel = findViewById(R.id.carousel);
        priceArrowIcon = findViewById(R.id.priceArrowIcon);
        roomNightsText = findViewById(R.id.roomNightsText);

        carouselPrevIcon = findViewById(R.id.carouselPrevIcon);
        carouselNextIcon = findViewById(R.id.carouselNextIcon);
        amenityPrevIcon = findViewById(R.id.amenityPrevIcon);
        amenityNextIcon = findViewById(R.id.amenityNextIcon);
        hotelNameText = findViewById(R.id.hotelNameText);
        hotelTitleText = findViewById(R.id.hotelTitleText);
        ratingBar = findViewById(R.id.ratingBar);
        amenityRecycler = findViewById(R.id.amenityRecycler);
        headerIcon = findViewById(R.id.headerIcon);
        mapText = findViewById(R.id.mapText);
        aboutTitleText = findViewById(R.id.aboutTitleText);
        facilitiesTitleText = findViewById(R.id.facilitiesTitleText);
        cancellationTitleText = findViewById(R.id.cancellationTitleText);
        landmarksTitleText = findViewById(R.id.landmarksTitleText);
        mapLayout = findViewById(R.id.mapLayout);
        checkInText = findViewById(R.id.checkInText);
        checkOutText = findViewById(R.id.checkOutText);
        checkInLayout = findViewById(R.id.checkInLayout);
        checkOutLayout = findViewById(R.id.checkOutLayout);
        addressText = findViewById(R.id.addressText);
        nightsText = findViewById(R.id.nightsText);
        searchButton = findViewById(R.id.searchButton);
        enquiredRoomsText = findViewById(R.id.enquiredRoomsText);
        adultsText = findViewById(R.id.adultsText);
        childrenCountText = findViewById(R.id.childrenCountText);
        travellerLayout3 = findViewById(R.id.travellerLayout3);
        travellerLayout1 = findViewById(R.id.travellerLayout1);
        travellerLayout2 = findViewById(R.id.travellerLayout2);
        roomCountText = findViewById(R.id.roomCountText);
        roomsRecycler = findViewById(R.id.roomsRecycler);
        headingText = findViewById(R.id.headingText);
        descriptionText = findViewById(R.id.descriptionText);
        amenitiesTitleText = findViewById(R.id.amenitiesTitleText);
        amenitySectionRecycler = findViewById(R.id.amenitySectionRecycler);
        helpfulInfoTitle = findViewById(R.id.helpfulInfoTitle);
        helpfulInfoList = findViewById(R.id.helpfulInfoList);
        landmarksList = findViewById(R.id.landmarksList);
        totalPriceText = findViewById(R.id.totalPriceText);
        descriptionToggle = findViewById(R.id.descriptionToggle);
        helpfulInfoArrow = findViewById(R.id.helpfulInfoArrow);
        landmarksArrow = findViewById(R.id.landmarksArrow);
        descriptionArrow = findViewById(R.id.descriptionArrow);
        amenitiesArrow = findViewById(R.id.amenitiesArrow);
        helpfulInfoToggle = findViewById(R.id.helpfulInfoToggle);
        landmarksToggle = findViewById(R.id.landmarksToggle);
        amenitiesShowAllLayout = findViewById(R.id.amenitiesShowAllLayout);
        amenitiesToggle = findViewById(R.id.amenitiesToggle);
        confirmButton = findViewById(R.id.confirmButton);
        priceBar = findViewById(R.id.priceBar);

        totalBarLayout = findViewById(R.id.totalBarLayout);
        totalBarLayout.setVisibility(View.GONE);

        priceContainer = findViewById(R.id.priceContainer);

        priceSlideLayout = findViewById(R.id.priceSlideLayout);
        selectedRoomsRecycler = findViewById(R.id.selectedRoomsRecycler);
        closePriceButton = findViewById(R.id.closePriceButton);
        childrenPolicyText = findViewById(R.id.childrenPolicyText);
        childPolicyText = findViewById(R.id.childPolicyText);
        adultAgeText = findViewById(R.id.adultAgeText);
        policyTitleText = findViewById(R.id.policyTitleText);
        reviewsText = findViewById(R.id.reviewsText);
        reviewsLabelText = findViewById(R.id.reviewsLabelText);
        policyNotesText = findViewById(R.id.policyNotesText);
        policyNotesTitle = findViewById(R.id.policyNotesTitle);
        policiesLayout = findViewById(R.id.policiesLayout);
        childPolicyLayout = findViewById(R.id.childPolicyLayout);
        generalPolicyLayout = findViewById(R.id.generalPolicyLayout);
        policyText = findViewById(R.id.policyText);
        policyDetailsLayout = findViewById(R.id.policyDetailsLayout);
        policyArrow = findViewById(R.id.policyArrow);

        roomsRecycler.setHasFixedSize(true);
        selectedRoomsRecycler.setHasFixedSize(true);
        setupClickListeners();
    }

    /**
     * Reports whether any selected entry has the same rate id as the given room, comparing the ids
     * with ==.
     */
    public boolean isExit(SelectedRoom selectedRoom) {
        boolean isExit = false;
        for (SelectedRoom selectedRoom1 : selectedRooms) {
            if (selectedRoom1.getRate().getId() == selectedRoom.getRate().getId()) {
                isExit = true;
                break;
            }
        }
        return isExit;
    }

    /**
     * The search dialog is looked up by its tag before any case, and cases 11, 2 and 3 write
     * straight into it, so they expect the dialog to be attached. Case 11 is the destination
     * picker, case 2 the date range, case 3 the traveller picker, and case 4 clears the room
     * selection.
     */
    @Override
    @SuppressLint("SetTextI18n")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        HotelSearchDialogFragment fragment = (HotelSearchDialogFragment) getSupportFragmentManager().findFragmentByTag("SEARCHDIALOG");
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("TAG", "calendar request code==" + requestCode);
        switch (requestCode) {
            case 11:
                if (resultCode == RESULT_OK) {
                    // Copies the picked city, scope, slug and country into the dialog, and shows a
                    // snackbar if the city text is still empty.
                    fragment.destinationName = data.getStringExtra("SELECT_CITY");
                    fragment.destinationLayout.getEditText().setText(fragment.destinationName);
                    fragment.scope = data.getStringExtra("HOTEL_SCOPE");

                    fragment.term = data.getStringExtra("HOTEL_SLUG");
                    fragment.region = data.getStringExtra("HOTEL_COUNTRY");

                    Log.d("Hotel Scope", "Hotel Scope1" + fragment.scope);

                    if (TextUtils.isEmpty(fragment.destinationLayout.getEditText().getText().toString())) {
                        fragment.showSnackBar(fragment.destinationLayout, "Please Choose Hotel Location");
                    }
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    // The picker returns the range as epoch milliseconds, which become yyyy-MM-dd
                    // strings for the request and Date objects for display and night counting. A
                    // missing extra reads as 0.
                    long startTimeInMillis = data.getLongExtra("startTimeInMillis", 0L);
                    long endTimeInMillis = data.getLongExtra("endTimeInMillis", 0L);
                    DateTime startDateTime = new DateTime(startTimeInMillis);
                    DateTime endDateTime = new DateTime(endTimeInMillis);

                    DateTimeFormatter dtf = DateTimeFormat.forPattern("yyyy-MM-dd");
                    fragment.checkinDate = dtf.print(startDateTime);
                    fragment.checkoutDate = dtf.print(endDateTime);

                    DateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
                    fragment.startDate = startDateTime.toDate();
                    fragment.endDate = endDateTime.toDate();

                    // same-day range: push check-out one day later
                    if (fragment.checkinDate.compareTo(fragment.checkoutDate) == 0) {
                        Calendar checkOutDate = Calendar.getInstance();
                        checkOutDate.setTime(fragment.endDate);
                        checkOutDate.add(Calendar.DATE, 1);
                        fragment.endDate = checkOutDate.getTime();

                        SimpleDateFormat simp = new SimpleDateFormat("yyyy-MM-dd");
                        Calendar c = Calendar.getInstance();

                        try {
                            c.setTime(simp.parse(fragment.checkoutDate));
                            c.add(Calendar.DATE, 1);
                            fragment.checkoutDate = simp.format(c.getTime());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                    // The display text uses "dd MMM yyyy" in English, whatever the app language.
                    fragment.checkinDisplay = dateFormat.format(fragment.startDate);
                    fragment.checkoutDisplay = dateFormat.format(fragment.endDate);


                    if (!fragment.checkinDate.equals("")) {
                        fragment.checkinLayout.getEditText().setText("" + fragment.checkinDisplay);
                    }
                    if (!fragment.checkoutDate.equals("")) {
                        fragment.checkoutLayout.getEditText().setText("" + fragment.checkoutDisplay);
                    }


                    // The snackbar appears only when both date fields are still empty.
                    if (TextUtils.isEmpty(fragment.checkinLayout.getEditText().getText().toString()) && TextUtils.isEmpty(fragment.checkoutLayout.getEditText().getText().toString())) {
                        fragment.showSnackBar(fragment.checkinLayout, "Please Select Depar and Return Date");
                    }

                    fragment.nightCount = HotelUtils.daysBetween(fragment.startDate, fragment.endDate);
                    fragment.nightsText.setText(Long.toString(fragment.nightCount));
                }
                // Restored whenever the picker returns, with or without a date result.
                if (fragment.localeChanged) {
                    OwayTravelApp.getInstance().setLanguage("mn");
                    OwayTravelApp.getInstance().applyLocale(fragment.getActivity());
                    fragment.localeChanged = false;
                }
                break;
            case 3:
                if (resultCode == RESULT_OK) {
                    // Copies the room and adult counts into the dialog, each defaulting to 0, and
                    // replaces the shared HotelUtils.selectedRoomIndexes with the list sent under
                    // childAgeListKey.
                    fragment.roomCount = data.getIntExtra("ROM", 0);
                    fragment.adultCount = data.getIntExtra("ADT", 0);
                    HotelUtils.selectedRoomIndexes.clear();
                    HotelUtils.selectedRoomIndexes.addAll(data.getIntegerArrayListExtra(HotelUtils.childAgeListKey));
                }
                break;
            case 4:
                if (resultCode == RESULT_OK) {
                    // Clears the selection and per-name room counts, recomputes the totals, which
                    // hides the total bar, and redraws the room list.
                    selectedRooms.clear();
                    HotelUtils.roomCountsByName.clear();
                    calculateTotalPrices();
                    roomAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Routes taps by view id. Confirm passes the current selection on only when
     * HotelUtils.hasEnoughRooms accepts the capacity from sumTotalAvailableTravellerCount and the
     * adult and child counts; otherwise a message is shown. Any id not matched here, such as the
     * map text or map layout, opens the hotel map.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backButton) {
            closeScreen();
        } else if (id == R.id.checkInLayout) {
            openDayRangePicker(true);
        } else if (id == R.id.checkOutLayout) {
            openDayRangePicker(false);
        } else if (id == R.id.travellerLayout1 || id == R.id.travellerLayout2 || id == R.id.travellerLayout3) {
            openAddTraveller();
        } else if (id == R.id.collapseButton) {
            collapseBottomSheet();
        } else if (id == R.id.priceBar) {
            showPriceLayout(priceRootLayout);
        } else if (id == R.id.confirmButton) {
            if (HotelUtils.hasEnoughRooms(sumTotalAvailableTravellerCount(), adultCount, childCount)) {
                confirmSelectedRooms(selectedRooms);
            } else {
                HotelDetailsActivity.this.showToast(getResources().getString(R.string.notEnoughRoomsMessage));
            }
        } else if (id == R.id.closePriceButton) {
            hidePriceLayout(priceRootLayout);
        } else if (id == R.id.priceContainer) {
            // A tap on the open container hides it at once, starting the hide animation without a
            // listener, and leaves the container INVISIBLE rather than GONE.
            if (priceContainer.getVisibility() == View.VISIBLE) {
                priceSlideLayout.setVisibility(View.INVISIBLE);
                priceSlideLayout.startAnimation(hideAnimation);
                priceContainer.setVisibility(View.INVISIBLE);
            }
        } else {
            openHotelMap(this);
        }
    }

    /**
     * The intent extras "SLUG" and "hotel_id" become hotelId and pendingMessage and are also
     * recorded in HotelUtils. The night count is computed before any view is filled so setupDates
     * can show it. The order matters: animations are loaded before use, initViews, setupDrawer and
     * loadUserAndFonts run before initLayout, whose click setup needs the typefaces, and
     * resetSelection then fires the first detail request before getRxEvent subscribes to room
     * events.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TravelHelper.setTransparentStatusBar(this, getApplicationContext());
        pageTitle = "Hotel Details";
        setContentView(R.layout.activity_hotel_details);

        Bundle bundle = getIntent().getExtras();

        hotelId = bundle.getString("SLUG");
        pendingMessage = bundle.getString("hotel_id");

        HotelUtils.lastCheckoutId = hotelId;
        HotelUtils.lastCheckoutStatus = pendingMessage;
        HotelUtils.nightsCount = HotelUtils.getStayNights();
        HotelUtils.searchInProgress = false;
        showAnimation = AnimationUtils.loadAnimation(this, R.anim.price_show_anim);
        hideAnimation = AnimationUtils.loadAnimation(this, R.anim.price_hide_anim);
        initViews();
        setupDrawer();
        loadUserAndFonts();
        initLayout();
        resetSelection();
        getRxEvent();
    }

    @Override
    @SuppressLint("CheckResult")
    protected void onDestroy() {
        // Disposing the composite ends the bus subscription made in getRxEvent, so no further room
        // events reach this screen.
        super.onDestroy();
        RxBus.instanceOf().toObservable().unsubscribeOn(io.reactivex.schedulers.Schedulers.io());
        subscriptions.dispose();
    }

    /**
     * Switches the currency between USD and MMK; any currency other than USD switches to USD. The
     * new currency goes into the shared list request, and resetSelection clears the selection and
     * fetches prices again. calculateTotalPrices then sees the emptied selection and hides the
     * total bar.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.currencyMenuItem) {
            String currency = OwayTravelApp.getInstance().getCurrency(this).getCurrencyName();
            if (currency.equalsIgnoreCase(Currency.USD.getCurrencyName())) {
                OwayTravelApp.getInstance().setCurrency(Currency.MMK, this);
            } else {
                OwayTravelApp.getInstance().setCurrency(Currency.USD, this);
            }
            HotelUtils.currentListRequest.setCurrency(OwayTravelApp.getInstance().getCurrency(this).getCurrencyName());
            resetSelection();
            calculateTotalPrices();
            HotelUtils.searchInProgress = true;
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides an open price panel without animation, so it is closed when the user comes back.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (priceContainer.getVisibility() == View.VISIBLE) {
            priceContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Shows the loading dialog on the given activity and hides it on every outcome. A response
     * with data and no code is the success path. Any other response shows its message, and a
     * missing response or missing data shows the callback message.
     */
    public void requestHotelDetail(DetailRequest request, String id, Activity activity) {
        showLoadingDialog(activity);

        HotelApiClient.getHotelDetail(id, request, new ApiCallback<DetailResponse>() {
            @Override
            public void success(int code, String message, DetailResponse response) {
                hideLoadingDialog(activity);

                if (response != null && response.getData() != null) {
                    if ((response.getCode() == null)) {
                        Log.e("Message", message);

                        Log.e("detailResponse", new Gson().toJson(response));

                        // The currency icon follows the app currency at the time the response
                        // arrives: the USD icon for USD and the MMK icon for anything else.
                        String currency = OwayTravelApp.getInstance().getCurrency(HotelDetailsActivity.this).getCurrencyName();
                        if (currency.equalsIgnoreCase(Currency.USD.getCurrencyName())) {
                            currencyIcon.setImageResource(R.drawable.currency_usd_icon);
                        } else {
                            currencyIcon.setImageResource(R.drawable.currency_mmk_icon);
                        }
                        // Stored in the activity and in HotelUtils before setHotelInfo, which
                        // reads detailResponse throughout.
                        detailResponse = response;
                        HotelUtils.detailResponse = detailResponse;

                        setHotelInfo();

                        // Runs after setHotelInfo because setupRooms creates roomAdapter. The
                        // rooms field is refilled in place so that adapter sees the new list, and
                        // roomsBackup gets the same items.
                        if (detailResponse.getData() != null) {
                            rooms.clear();
                            roomsBackup.clear();

                            rooms.addAll(response.getData().getRooms());
                            roomsBackup.addAll(rooms);
                            roomAdapter.notifyDataSetChanged();
                        }
                    } else {
                        HotelDetailsActivity.this.showToast(response.getMessage());
                    }
                } else {
                    HotelDetailsActivity.this.showToast(message);
                }
            }

            @Override
            public void fail(String message) {
                hideLoadingDialog(activity);
                HotelDetailsActivity.this.showToast(message);
            }
        });
    }

    /**
     * When both date texts are filled, the picker opens on the stored yyyy-MM-dd dates. Otherwise
     * it proposes a one-night stay: from 18:00 on, the hour is above 17 and the stay starts two
     * days ahead, and earlier it starts tomorrow. The flag is true for the check-in row and false
     * for the check-out row.
     */
    public void openDayRangePicker(boolean isTutorialMode) {
        if (!checkInText.getText().toString().isEmpty() && !checkOutText.getText().toString().isEmpty()) {

            DateTimeFormatter dtf = DateTimeFormat.forPattern("yyyy-MM-dd");

            DateTime checkInDate = dtf.parseDateTime(checkinDate);
            DateTime checkOutDate = dtf.parseDateTime(checkoutDate);
            startActivityForResult(
                    HotelDayRangePickerActivity.Companion.newIntent(this, TimeZone.getDefault(), checkInDate.getMillis(), checkOutDate.getMillis(), isTutorialMode),
                    roomRequestCode
            );
        } else {
            int hourOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            Log.d("Current Date", "Current" + hourOfDay);
            if (hourOfDay > 17) {
                startActivityForResult(
                        HotelDayRangePickerActivity.Companion.newIntent(this, TimeZone.getDefault(), DateTime.now().plusDays(2).getMillis(), DateTime.now().plusDays(3).getMillis(), isTutorialMode),
                        roomRequestCode
                );
            } else {
                startActivityForResult(
                        HotelDayRangePickerActivity.Companion.newIntent(this, TimeZone.getDefault(), DateTime.now().plusDays(1).getMillis(), DateTime.now().plusDays(2).getMillis(), isTutorialMode),
                        roomRequestCode
                );
            }
        }

        overridePendingTransition(R.anim.picker_enter_anim, R.anim.exit_anim);
    }

    /**
     * Removes the first selected entry with the same rate id. The loop breaks right after remove,
     * because continuing a for-each loop over a list that has just been changed would throw
     * ConcurrentModificationException.
     */
    public void removeIfExit(SelectedRoom selectedRoom) {
        Log.d("Remove Selected Room", ">>>" + selectedRooms);
        if (selectedRooms.size() > 0) {
            for (SelectedRoom addedRoom : selectedRooms) {
                if (addedRoom.getRate().getId() == selectedRoom.getRate().getId()) {
                    selectedRooms.remove(addedRoom);
                    break;
                }
            }
        }
    }

    /**
     * Acts as a toggle. It opens only when the container is GONE, showing it and animating the
     * slide layout in with the expanded arrow; in any other state it closes through
     * hidePriceLayout.
     */
    @Override
    public void showPriceLayout(View v) {
        LinearLayout priceSlideLayout = v.findViewById(R.id.priceSlideLayout);
        LinearLayout priceContainer = v.findViewById(R.id.priceContainer);

        if (priceContainer.getVisibility() == View.GONE) {
            priceContainer.setVisibility(View.VISIBLE);
            priceSlideLayout.setVisibility(View.VISIBLE);
            priceSlideLayout.startAnimation(showAnimation);
            priceArrowIcon.setImageResource(R.drawable.price_arrow_expanded);
        } else {
            hidePriceLayout(v);
        }
    }
    
    /**
     * Converts the text to styled Spanned using Html.fromHtml, with compact mode on API 24 and
     * later and the single-argument form on older versions.
     */
    @Override
    public Spanned stripHtml(String html) {
        Spanned spannedHtml = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spannedHtml = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT);
        } else {
            spannedHtml = Html.fromHtml(html);
        }
        return spannedHtml;
    }
    
    @Override
    public void onRoomCountClick(int add_remove_or_hide_tag) {
        
    }
    
    @Override
    public void onRoomSelectionChanged(int roomIndex) {
        Log.d("Add Room CLick", "Click" + roomIndex + " " + selectedRooms.size());

    }
    
    /**
     * Opens the room detail screen with the room, its booking reference index, the night count,
     * the current detail request, the selected rooms and the room and bed names. It starts for a
     * result under HotelUtils.sortDeals.
     */
    @Override
    public void onRoomDetailsChanged(Room room, int roomBookingReference, String roomName, String bedName) {
        Intent intent = new Intent(this, HotelRoomDetailActivity.class);
        Bundle bundle = new Bundle();

        bundle.putSerializable(HotelUtils.roomDetailsByRateKey, room);
        bundle.putInt(HotelUtils.selectedRoomIndexKey, roomBookingReference);
        bundle.putLong(HotelUtils.rangeDayKey, HotelUtils.nightsCount);
        bundle.putSerializable("REQUEST", detailRequest);
        bundle.putSerializable("selectedRooms", selectedRooms);
        bundle.putString(HotelUtils.roomCountKey, roomName);
        bundle.putString(HotelUtils.extraBedCountKey, bedName);

        intent.putExtras(bundle);
        startActivityForResult(intent, HotelUtils.sortDeals);
        overridePendingTransition(R.anim.picker_enter_anim, R.anim.exit_anim);
    }
}
