/*
 * Shows the details of one chosen bus (photos, route, ratings, amenities, policy) and starts
 * booking from its Select button. onCreate takes the details, fare and route from intent extras
 * and the search state from static BusSession fields. initLayout then finds the views and calls
 * populateViews, and bindClickListeners wires the taps. Select either fetches the return-trip list
 * or runs confirmBus, whose successful reply is passed to checkoutBus. Each network step writes
 * its request or response back into BusSession, where later screens and a later visit to this
 * screen read it.
 */
package com.mobile.oway.myapplication.bus.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.bus.request.BusCheckoutRequest;
import com.mobile.oway.myapplication.bus.request.BusConfirmRequest;
import com.mobile.oway.myapplication.bus.request.BusListRequest;
import com.mobile.oway.myapplication.bus.request.BusReturnTripRequest;
import com.mobile.oway.myapplication.bus.request.BusUserInput;
import com.mobile.oway.myapplication.bus.request.ReturnBusRoute;
import com.mobile.oway.myapplication.bus.response.BusCheckoutResponse;
import com.mobile.oway.myapplication.bus.response.BusConfirmResponse;
import com.mobile.oway.myapplication.bus.response.BusDetailsResponse;
import com.mobile.oway.myapplication.bus.response.BusFarePrice;
import com.mobile.oway.myapplication.bus.response.BusListResponse;
import com.mobile.oway.myapplication.bus.response.BusRates;
import com.mobile.oway.myapplication.bus.response.BusRoute;
import com.mobile.oway.myapplication.bus.response.Image;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;

import java.util.ArrayList;

import app.bus.adapter.AmenityAdapter;
import app.bus.api.BusApiClient;
import app.booking.BusSession;
import app.currency.ApiCallback;
import app.config2.AppConfig;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mobile.oway.myapplication.R;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class BusDetailsActivity extends BaseBusActivity {
    /**
     * Tag for the debug logs written from the network callbacks below.
     */
    private static String TAG = "BusDetailsActivity";

    ImageButton backButton;
    TextView headerText;
    TextView subtitleText;
    ImageButton menuButton;
    TextView journeyText;
    TextView dateText;
    TextView passengersText;
    ImageButton moreButton;
    TextView changeText;
    CarouselView imageCarousel;
    TextView busNameText;
    TextView originText;
    TextView destinationText;
    TextView busNameLabel;
    TextView busNumberText;
    TextView totalSeatsText;
    TextView boardingPointText;
    TextView droppingPointText;
    TextView policyText;
    Button selectButton;
    LinearLayout starRatingLayout;
    LinearLayout punctualityLayout;
    LinearLayout staffBehaviorLayout;
    RelativeLayout amenitiesLayout;
    TextView amenitiesTitleText;
    TextView amenitiesHintText;
    TextView amenitiesEmptyText;
    RecyclerView amenitiesList;
    TextView remarkText;
    TextView totalText;
    TextView fareTotalText;
    TextView priceText;
    TextView amountText;
    TextView fareLabelText;
    TextView taxLabelText;
    TextView feeLabelText;
    TextView discountLabelText;
    TextView payableLabelText;

    /**
     * Rebuilt by populateViews from the bus images. The carousel indexes it by page position, and
     * the page count is set to its size.
     */
    ArrayList<String> imagePaths;

    /**
     * Taken from the intent extras in onCreate, so it must be present before initLayout runs.
     */
    BusDetailsResponse busDetails;
    BusFarePrice farePrice;
    BusRoute outwardRoute;
    ReturnBusRoute returnRoute;

    /**
     * The return-trip list when BusSession already holds one, otherwise the outward list. It
     * supplies the origin and destination cities shown here and the cache key sent with the
     * return-list request.
     */
    BusListResponse busList;
    BusUserInput userInput;
    BusListRequest searchRequest;

    /**
     * Set to this in onCreate. Inside the anonymous callbacks, a bare this would refer to the
     * callback object and not to the activity.
     */
    Context appContext;

    Activity hostActivity;

    /**
     * One listener shared by the Change text and the Select button, which switches on the id of
     * the tapped view.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_change:
                    OwayTravelApp.getInstance().trackEvent("Bus Detail", "Change");
                    Intent intent = new Intent(BusDetailsActivity.this, BusActivity.class);
                // CLEAR_TOP finishes any activities above an existing BusActivity in the back
                // stack, this screen included, and brings that BusActivity forward.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("change", true);
                // Dropping the stored return list means the next search starts again from the
                // outward leg. onCreate will then read the outward list, and Select on a round
                // trip will fetch a return list again.
                BusSession.returnBusListResponse = null;
                BusDetailsActivity.this.startActivity(intent);
                break;
                case R.id.btn_select:
                    OwayTravelApp.getInstance().trackEvent("Bus Detail", "Select");
                    showLoadingDialog(hostActivity);
                    // Trip type 1 always confirms directly. Trip type 2 confirms only once a
                    // return list is already stored, meaning the return leg is being picked.
                    // Example: tripType 2 with returnBusListResponse null goes to loadReturnList.
                    // Any other trip type value also goes there.
                    if ((BusSession.busListRequest.getTripType() == 2 && BusSession.returnBusListResponse != null)
                            || BusSession.busListRequest.getTripType() == 1) {
                        confirmBus();
                    } else {
                        loadReturnList();
                    }
                    break;
            }
        }
    };

    /**
     * Called by the carousel for each page. The non-empty check keeps Glide idle when the bus has
     * no images. Positions stay within imagePaths because the page count was set from its size.
     */
    private ImageListener imageListener = new ImageListener() {
        @Override
        public void setImageForPosition(int position, ImageView imageView) {
            if (busDetails.getBusImages() != null && busDetails.getBusImages().size() > 0) {
                Glide.with(getApplicationContext()).load(imagePaths.get(position)).thumbnail(0.5f).transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
            }
        }
    };

    /**
     * Appends five star images to the layout, filled for positions up to the rating and empty
     * after it. Example: rating 3 gives three filled and two empty stars; a rating of 0 or less
     * gives five empty, and 5 or more gives five filled. Existing children are not removed, so a
     * second call adds five more.
     */
    private void fillRatingStars(LinearLayout layout, int rating) {
        for (int i = 1; i <= 5; i++) {
            ImageView imageView = new ImageView(this);
            if (i <= rating) {
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_filled));
            } else {
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_empty));
            }
            // LayoutParams sizes are raw pixels, so each star is 50 by 50 pixels whatever the
            // screen density.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(50, 50);
            imageView.setPadding(5, 0, 5, 0);
            imageView.setLayoutParams(params);
            imageView.setAdjustViewBounds(true);

            layout.addView(imageView);
        }
    }

    /**
     * Last network step of booking. It gathers the outward rates and, if the confirm reply has a
     * return leg, the return rates. It builds the checkout request from the search and tier data
     * and posts it. On code 200 it stores the reply and opens BusConfirmActivity with the fare
     * extra. Otherwise it shows the server message.
     */
    private void checkoutBus(BusConfirmResponse response) {
        // The order is fixed: outward rates always come first, and return rates are appended
        // second only when the return data exists.
        ArrayList<BusRates> busRates = new ArrayList<>();
        busRates.add(response.getOutwardData().getRates());
        if (response.getReturnData() != null) {
            busRates.add(response.getReturnData().getRates());
        }

        BusCheckoutRequest checkoutRequest = new BusCheckoutRequest();
        checkoutRequest.setChannelType(3);
        checkoutRequest.setSubChannelType(4);
        checkoutRequest.setProductId(9);
        checkoutRequest.setSource("OWAYDB");
        checkoutRequest.setFareType(BusSession.describe());
        checkoutRequest.setAdult(searchRequest.getAdults());
        checkoutRequest.setChild(searchRequest.getChildren());
        checkoutRequest.setBusRates(busRates);
        // BusSession.tierResponse must already be set, or this line throws before any request is
        // sent.
        checkoutRequest.setTier(BusSession.tierResponse.getData());
        checkoutRequest.setApiKey(AppConfig.cryptoKeyOne);

        // The request is stored in BusSession before it is sent, so it is there for later screens
        // whatever the call returns.
        BusSession.busCheckoutRequest = checkoutRequest;

        String json = new Gson().toJson(checkoutRequest);
        if(OwayTravelApp.isTrackingDisabled())
            Log.e("Bus Checkout Request", ">>>" + json);

        BusApiClient.checkout(checkoutRequest, new ApiCallback<BusCheckoutResponse>() {
            @Override
            public void success(int code, String message, BusCheckoutResponse response) {
                if(OwayTravelApp.isTrackingDisabled())
                    Log.d(TAG, ">>>" + response.toString());
                hideLoadingDialog(hostActivity);
                // The checkout response compares its code as an int. The confirm and list
                // responses compare it as the string "200".
                if (response.getCode() == 200) {
                    BusSession.busCheckoutResponse = response;

                    Intent intent= new Intent(appContext, BusConfirmActivity.class);
                    intent.putExtra(BusSession.busFairPriceKey, farePrice);
                    startActivity(intent);
                    overridePendingTransition(R.anim.page_enter,R.anim.page_exit);
                    Log.d("Checkout Result ", ">>>" + response.getRates().getDeal().getBus().getAdultBase());
                } else {
                    showToast(response.getMessage(), appContext);
                }
            }

            @Override
            public void fail(String message) {
                showToast(message,getApplicationContext());
                hideLoadingDialog(hostActivity);
            }
        });
    }

    /**
     * Builds the confirm request from BusSession.outboundRoute and the stored search request, not
     * from the outwardRoute extra. A "200" reply is stored and passed straight to checkoutBus with
     * the loading dialog still showing, so one dialog covers both calls. Any other code hides the
     * dialog and shows the message.
     */
    private void confirmBus() {
        BusConfirmRequest confirmRequest = new BusConfirmRequest();
        confirmRequest.setTripType(BusSession.busListRequest.getTripType());
        confirmRequest.setBusRouteRateId(BusSession.outboundRoute.getBusRouteRateId());
        confirmRequest.setDepartureDate(searchRequest.getDepartureDate());
        confirmRequest.setSeatType(BusSession.outboundRoute.getSeatType());
        confirmRequest.setAdults(searchRequest.getAdults());
        confirmRequest.setChildren(searchRequest.getChildren());
        confirmRequest.setFareType(BusSession.describe());
        confirmRequest.setCurrencyCode(OwayTravelApp.getInstance().getCurrency(this).getCurrencyName());
        confirmRequest.setApiKey(AppConfig.cryptoKeyTwo);
        confirmRequest.setEndUserIp("203.0.113.10");
        confirmRequest.setEndUserBrowser("android");
        confirmRequest.setEndUserOrigin(userInput.getOriginTitle());
        // A return route is attached only when BusSession holds one, so a one-way confirm sends
        // none.
        if (BusSession.returnBusRoute != null) {
            confirmRequest.setReturnBusRoute(BusSession.returnBusRoute);
        }

        String json = new Gson().toJson(confirmRequest);
        if(OwayTravelApp.isTrackingDisabled())
            Log.e("Confirm Req", ">>>" + json);
        BusApiClient.confirm(confirmRequest, new ApiCallback<BusConfirmResponse>() {
            @Override
            public void success(int code, String message, BusConfirmResponse response) {
                Log.d(TAG, response.toString());

                if (response.getCode().equals("200")) {
                    BusSession.busConfirmResponse = response;

                    checkoutBus(response);
                } else {
                    hideLoadingDialog(hostActivity);
                    showToast(response.getMessage(),getApplicationContext());
                }
            }

            @Override
            public void fail(String message) {
                showToast(message,getApplicationContext());
                hideProgressDialog();
            }
        });
    }

    /**
     * Asks for return buses matching the chosen outward route, using the ids from the outwardRoute
     * extra and the cache key of the current list. The loading dialog is hidden on every reply.
     * Only a "200" reply is stored in BusSession and opens BusReturnSearchResultActivity.
     */
    private void loadReturnList() {
        BusReturnTripRequest busReturnTripRequest = new BusReturnTripRequest();
        busReturnTripRequest.setBusRouteId(outwardRoute.getBusRouteId());
        busReturnTripRequest.setBusRouteRateId(outwardRoute.getBusRouteRateId());
        busReturnTripRequest.setBusTripTypeId(outwardRoute.getBusTripTypeId());
        busReturnTripRequest.setCacheKey(busList.getCacheKey());
        busReturnTripRequest.setApiKey(AppConfig.cryptoKeyTwo);
        busReturnTripRequest.setEndUserIp("203.0.113.10");
        busReturnTripRequest.setEndUserBrowser("Android");
        busReturnTripRequest.setEndUserOrigin(busList.getOriginCity());

        // Stored so that screens later in the flow can read the request that produced the return
        // list.
        BusSession.busReturnTripRequest = busReturnTripRequest;

        String json = new Gson().toJson(busReturnTripRequest);
        if(OwayTravelApp.isTrackingDisabled())
            Log.e("Bus Return List Request", ">>>" + json);
        BusApiClient.returnTripList(busReturnTripRequest, new ApiCallback<BusListResponse>() {
            @Override
            public void success(int code, String message, BusListResponse response) {
                hideLoadingDialog(hostActivity);
                if (response.getCode().equals("200")) {
                    BusSession.returnBusListResponse = response;

                    Intent intent = new Intent(hostActivity, BusReturnSearchResultActivity.class);
                    startActivity(intent);
                    hostActivity.overridePendingTransition(R.anim.page_enter,R.anim.page_exit);
                }
            }

            @Override
            public void fail(String message) {
                hideLoadingDialog(hostActivity);
            }
        });
    }

    /**
     * The back and menu listeners are inherited and are not declared in this class. The views must
     * already be found, so this runs after initLayout.
     */
    private void bindClickListeners() {
        changeText.setOnClickListener(clickListener);
        selectButton.setOnClickListener(clickListener);
        backButton.setOnClickListener(backClickListener);
        moreButton.setOnClickListener(menuClickListener);
    }

    /**
     * Fills the views from busDetails, busList and userInput, all of which must be set first. The
     * date shown is the return date when a return list is stored, otherwise the outward date.
     */
    @SuppressLint("SetTextI18n")
    private void populateViews() {
        selectButton.setText(getString(R.string.select));

        if (BusSession.returnBusListResponse != null) {
            dateText.setText(userInput.getReturnDateTitle());
        } else {
            dateText.setText(userInput.getDateTitle());
        }
        passengersText.setText(userInput.getNoOfPassengers() + " Traveler(s)");

        headerText.setText(getResources().getString(R.string.bus_details_title));

        // The carousel is configured only when the image list is non-null. With null images it
        // keeps whatever page setup it had.
        imagePaths = new ArrayList<>();
        if (busDetails.getBusImages() != null) {
            for (Image image : busDetails.getBusImages()) {
                imagePaths.add(image.getImagePath());
            }

            imageCarousel.setPageCount(imagePaths.size());
            imageCarousel.setImageListener(imageListener);
        }

        busNameText.setText(busDetails.getBusName());

        originText.setText(busList.getOriginCity());
        destinationText.setText(busList.getDestinationCity());

        busNameLabel.setText(busDetails.getBusName());
        // Shows N/A when the bus number is null or empty.
        busNumberText.setText((busDetails.getBusNumber() != null && !busDetails.getBusNumber().equals("")) ? busDetails.getBusNumber() : "N/A");
        totalSeatsText.setText(String.valueOf(busDetails.getTotalSeats()));

        boardingPointText.setText(busDetails.getBoardingPoint());
        droppingPointText.setText(busDetails.getDroppingPoint());

        // Renders the policy text as HTML, so its tags become styled text and do not appear
        // literally.
        policyText.setText(Html.fromHtml(busDetails.getBusPolicy()));

        remarkText.setText(busDetails.getRemark());

        fillRatingStars(starRatingLayout, busDetails.getStarRating());
        fillRatingStars(punctualityLayout, busDetails.getPunctualityRating());
        fillRatingStars(staffBehaviorLayout, busDetails.getStaffBehaviorRating());

        // Amenities scroll sideways in a single row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        amenitiesList.setLayoutManager(layoutManager);

        // A null amenity list hides the whole section. An empty, non-null list still shows the
        // section, with an adapter that has nothing to show.
        if (busDetails.getAmenities() != null) {
            amenitiesLayout.setVisibility(View.VISIBLE);
            AmenityAdapter amenityAdapter = new AmenityAdapter(this, busDetails.getAmenities());
            amenitiesList.setAdapter(amenityAdapter);
        } else {
            amenitiesLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up every view, applies the bold or regular typeface from the base activity, and then
     * fills the views with data.
     */
    private void initLayout() {
        backButton = findViewById(R.id.btn_back);
        moreButton = findViewById(R.id.btn_more);
        headerText = findViewById(R.id.tv_header);
        headerText.setTypeface(boldTypeface);

        subtitleText = findViewById(R.id.tv_subtitle);
        subtitleText.setTypeface(boldTypeface);
        menuButton = findViewById(R.id.btn_menu);
        journeyText = findViewById(R.id.tv_journey);
        journeyText.setTypeface(boldTypeface);

        dateText = findViewById(R.id.tv_date);
        dateText.setTypeface(boldTypeface);

        passengersText = findViewById(R.id.tv_passengers);
        passengersText.setTypeface(boldTypeface);
        imageCarousel = findViewById(R.id.carousel_bus_images);
        busNameText = findViewById(R.id.tv_bus_name);
        busNameText.setTypeface(boldTypeface);
        changeText = findViewById(R.id.tv_change);
        changeText.setTypeface(boldTypeface);

        originText = findViewById(R.id.tv_origin);
        originText.setTypeface(boldTypeface);
        destinationText = findViewById(R.id.tv_destination);
        destinationText.setTypeface(boldTypeface);

        busNameLabel = findViewById(R.id.tv_bus_name_detail);
        busNameLabel.setTypeface(boldTypeface);
        busNumberText = findViewById(R.id.tv_bus_number);
        busNumberText.setTypeface(boldTypeface);
        totalSeatsText = findViewById(R.id.tv_total_seats);
        totalSeatsText.setTypeface(boldTypeface);

        boardingPointText = findViewById(R.id.tv_boarding_point);
        boardingPointText.setTypeface(boldTypeface);
        droppingPointText = findViewById(R.id.tv_dropping_point);
        droppingPointText.setTypeface(boldTypeface);
        policyText = findViewById(R.id.tv_bus_policy);
        policyText.setTypeface(boldTypeface);

        selectButton = findViewById(R.id.btn_select);
        remarkText = findViewById(R.id.tv_remark);
        selectButton.setTypeface(regularTypeface);
        remarkText.setTypeface(boldTypeface);

        //Ratings
        starRatingLayout = findViewById(R.id.layout_star_rating);
        punctualityLayout = findViewById(R.id.layout_punctuality_rating);
        staffBehaviorLayout = findViewById(R.id.layout_staff_behavior_rating);

        //Amenities
        amenitiesLayout = findViewById(R.id.layout_amenities);
        amenitiesTitleText = findViewById(R.id.tv_amenities_title);
        amenitiesTitleText.setTypeface(boldTypeface);
        amenitiesHintText = findViewById(R.id.tv_amenities_hint);
        amenitiesHintText.setTypeface(boldTypeface);
        amenitiesEmptyText = findViewById(R.id.tv_amenities_empty);
        amenitiesEmptyText.setTypeface(boldTypeface);
        amenitiesList = findViewById(R.id.rv_amenities);

        headerText.setVisibility(View.VISIBLE);
        totalText = findViewById(R.id.tv_total);
        totalText.setTypeface(regularTypeface);

        fareTotalText = findViewById(R.id.tv_fare_total);
        fareTotalText.setTypeface(regularTypeface);

        priceText = findViewById(R.id.tv_price);
        priceText.setTypeface(regularTypeface);
        amountText = findViewById(R.id.tv_amount);
        amountText.setTypeface(regularTypeface);

        fareLabelText = findViewById(R.id.tv_fare_label);
        fareLabelText.setTypeface(boldTypeface);

        taxLabelText = findViewById(R.id.tv_tax_label);
        taxLabelText.setTypeface(boldTypeface);

        feeLabelText = findViewById(R.id.tv_fee_label);
        feeLabelText.setTypeface(boldTypeface);

        discountLabelText = findViewById(R.id.tv_discount_label);
        discountLabelText.setTypeface(boldTypeface);

        payableLabelText = findViewById(R.id.tv_payable_label);
        payableLabelText.setTypeface(boldTypeface);

        // Has to come after every findViewById above, because populateViews writes into these
        // views.
        populateViews();
    }

    /**
     * The order matters. The layout is set before views are looked up, and the data fields are
     * filled before initLayout because populateViews reads them. getExtras() must not be null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_details);
        // Hides the status bar while this screen is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        appContext = this;

        hostActivity = this;

        busDetails = (BusDetailsResponse) getIntent().getExtras().get(BusSession.busDetailsKey);
        farePrice = (BusFarePrice) getIntent().getExtras().get(BusSession.busFairPriceKey);

        outwardRoute = (BusRoute) getIntent().getExtras().get(BusSession.busRouteKey);
        returnRoute = (ReturnBusRoute) getIntent().getExtras().get(BusSession.busReturnRouteKey);

        // Prefers the return list so that the route and cache key match the leg being viewed.
        busList = BusSession.returnBusListResponse != null ? BusSession.returnBusListResponse : BusSession.busListResponse;
        userInput = BusSession.busUserInput;
        searchRequest = BusSession.busListRequest;

        // Stores the details shown here so that later booking screens can read them from
        // BusSession.
        BusSession.busDetailsResponse = busDetails;

        initLayout();
        // Listeners are bound only after initLayout has found the views.
        bindClickListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the locale and fonts each time the screen comes back to the foreground, not
        // only on creation.
        OwayTravelApp.getInstance().applyLocaleAndFonts(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Records a screen view on every start, including each return from another activity.
        OwayTravelApp.getInstance().trackScreen("Bus Details");
    }
}
