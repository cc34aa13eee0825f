/*
 * Shows the hotel booking summary screen, filling it from booking data held in static HotelUtils
 * fields rather than from intent extras. onCreate copies the detail request, detail response and
 * confirm response into fields, finds the views, wires the three buttons, then binds header,
 * rating, amenities, guests, dates and passengers in turn. The book button requests all promo
 * codes from DestinationApi behind a progress dialog. On an HTTP 200 reply the codes are appended
 * to promoCodes, the list is published through HotelUtils.selectedTokens and HotelPaymentActivity
 * is started. Any other status or a failure only dismisses the dialog and shows a toast.
 */
package com.mobile.oway.myapplication.hotel.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.destinationV2.request.promocode.DestinationAllPromocodeRequest;
import com.mobile.oway.myapplication.destinationV2.response.promocode.DestinationAllPromocodeResponse;
import com.mobile.oway.myapplication.destinationV2.response.promocode.Promocode;
import com.mobile.oway.myapplication.hotel.request.detailRequest.DetailRequest;
import com.mobile.oway.myapplication.hotel.response.confirm.ConfirmHotelResponse;
import com.mobile.oway.myapplication.hotel.response.detailResponse.DetailResponse;

import app.booking2.DestinationApi;
import app.api.HotelUtils;
import app.config2.AppConfig;
import app.currency.ApiCallback;
import app.currency.Currency;
import app.adapter2.PassengerAdapter;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import mm.kso.stepviewlib.HorizontalStepView;

/*
    this screen display booking summary
 */
public class HotelReviewBookingActivity extends BaseHotelActivity {

    /**
     * References copied from HotelUtils in onCreate; a later reassignment of the static fields is
     * not seen here, though bindDates reads HotelUtils.detailResponse directly instead of this
     * copy.
     */
    DetailRequest detailRequest = null;
    DetailResponse detailResponse = null;
    ConfirmHotelResponse confirmResponse = null;

    TextView checkinView;
    TextView checkinLabel;
    TextView checkinHoursView;
    TextView checkoutView;
    TextView checkoutHoursView;
    TextView checkoutLabel;
    TextView nightsLabel;
    TextView nightsView;
    TextView guestsView;
    TextView guestLabel;

    TextView hotelNameView;
    TextView hotelAddressView;

    LinearLayout amenitiesContainer;
    ImageView hotelImageView;
    RatingBar ratingBar;
    ImageButton backButton;
    ImageButton menuButton;
    Button searchButton;
    Toolbar toolbar;
    TextView titleText;
    ProgressDialog progressDialog;
    private HorizontalStepView stepView;

    Typeface primaryTypeface, boldTypeface;
    RecyclerView promoRecycler;

    RecyclerView passengersRecycler;
    /**
     * Promo code strings from successful loads; entries are only ever appended in this class, so a
     * second successful tap on the book button adds the codes again.
     */
    List<String> promoCodes = new ArrayList<>();
    Currency currency;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_booking);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Writes the shared booking info, serialized to JSON by Gson, to the error log.
        Log.e("bookingInfo", new Gson().toJson(HotelUtils.bookingInfo));

        detailRequest = HotelUtils.detailRequest;
        detailResponse = HotelUtils.detailResponse;
        confirmResponse = HotelUtils.confirmHotelResponse;

        // The step view is looked up here, before initLayout, because initLayout calls setFont and
        // setSteps on it and would hit a null field otherwise.
        stepView = (HorizontalStepView) findViewById(R.id.step_view);
        initLayout();
        // Must follow initLayout, which assigns the back, menu and book buttons that get this
        // activity as their click listener.
        setClickListeners();
        // Binding comes last because every bind step writes into views found by initLayout and
        // reads the detail fields set above.
        setupViews();
    }


    private void setupViews() {
        noOp();
        bindHotelHeader();
        setupRating();
        setupAmenities();
        bindGuests();
        bindDates();
        setupPassengers();
    }

    private void setupPassengers() {
        // Passengers come from the shared HotelUtils.bookingInfo, not from the detail request, and
        // are listed vertically.
        PassengerAdapter passengerAdapter = new PassengerAdapter(this, HotelUtils.bookingInfo.getPassengerInfoArrayList());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        passengersRecycler.setLayoutManager(linearLayoutManager);
        passengersRecycler.setAdapter(passengerAdapter);
    }

    @SuppressLint("SetTextI18n")
    private void bindDates() {
        checkinView.setText(HotelUtils.formatDayMonthYear(detailRequest.getCheckin()));
        checkoutView.setText(HotelUtils.formatDayMonthYear(detailRequest.getCheckout()));

        String hotelSource = "";
        // The source is derived from the region in HotelUtils.currentListRequest; its value picks
        // how the reservation hours below are formatted.
        hotelSource = HotelUtils.regionDbName(HotelUtils.currentListRequest.getCriteria().getRegion());
        Log.d("TAG", "confirm source==" + hotelSource);


        // For a case-insensitive "AGODA" source the hours are shown as received, only lowercased;
        // any other source passes them through HotelUtils.formatTime12. Check-in shows the start
        // of its window and check-out the end of its window.
        if (hotelSource.equalsIgnoreCase("AGODA")) {
            String checkInTime = HotelUtils.detailResponse.getData().getReservationHours().getCheckin().getFrom();
            checkinHoursView.setText("(after " + checkInTime.toLowerCase() + ")");
            String checkOutTime = HotelUtils.detailResponse.getData().getReservationHours().getCheckout().getTo();
            checkoutHoursView.setText("(before " + checkOutTime.toLowerCase() + ")");
        } else {
            String checkInTime = HotelUtils.formatTime12(HotelUtils.detailResponse.getData().getReservationHours().getCheckin().getFrom());
            checkinHoursView.setText("(after " + checkInTime + ")");
            String checkOutTime = HotelUtils.formatTime12(HotelUtils.detailResponse.getData().getReservationHours().getCheckout().getTo());
            checkoutHoursView.setText("(before " + checkOutTime + ")");
        }

        // For a nightsCount of 3 the text is "3 Night(s)".
        nightsView.setText(Long.toString(HotelUtils.nightsCount).concat(" Night(s)"));
    }

    /**
     * Builds the guest line from the detail request counts: 2 adults and 1 child give "2 Adult(s),
     * 1 Child(s)", while 0 children, or any count below 1, leave only "2 Adult(s)".
     */
    private void bindGuests() {
        int adult = detailRequest.getAdults();
        int child = detailRequest.getChildren();

        String guestCount = "";
        if (child > 0) {
            guestCount = String.valueOf(adult).concat(
                    " Adult(s), "
            ).concat(String.valueOf(child).concat(" Child(s)"));
        } else {
            guestCount = String.valueOf(adult).concat(
                    " Adult(s)"
            );
        }

        guestsView.setText(guestCount);
    }

    private void bindHotelHeader() {

        // The image source is HotelUtils.lastSearchText; if Glide cannot load it, the
        // ic_default_place drawable is shown instead.
        Glide.with(this)
                .load(HotelUtils.lastSearchText)
                .error(R.drawable.ic_default_place)
                .into(hotelImageView);

        hotelNameView.setText(detailResponse.getData().getName());
        hotelAddressView.setText(
                detailResponse.getData().getLocation().getAddress()
        );

    }

    private void setupRating() {
        // The star value goes through String.valueOf and Float.parseFloat, so 4 becomes 4.0f, and
        // text that is not a number throws NumberFormatException.
        float rating = Float.parseFloat(
                String.valueOf(detailResponse.getData().getRatings().getStars())
        );
        ratingBar.setMax(5);
        ratingBar.setRating(rating);
    }

    private void setupAmenities() {
        HotelUtils.showAmenityIcons(this, amenitiesContainer, 5, detailResponse.getData().getAmenities());
    }

    /**
     * Has an empty body, so the call from setupViews has no effect.
     */
    private void noOp() {

    }

    private void setClickListeners() {
        backButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
    }


    public void initLayout() {

        currency = OwayTravelApp.getInstance().getCurrency(this);

        boldTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        primaryTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        titleText = findViewById(R.id.toolbar_text);
        titleText.setText(getResources().getString(R.string.reviewing_booking));
        titleText.setTypeface(primaryTypeface);

        backButton = findViewById(R.id.back_btn);
        menuButton = findViewById(R.id.menu_btn);
        searchButton = findViewById(R.id.btn_book);

        stepView.setFont(this, OwayTravelApp.getInstance().getDefaultFontPath());
        stepView.setSteps(2, 4, getResources().getStringArray(R.array.hotel_booking_steps));

        hotelImageView = findViewById(R.id.hotelImage);
        hotelNameView = findViewById(R.id.hotelName);
        hotelAddressView = findViewById(R.id.hotelAddress);
        ratingBar = findViewById(R.id.hotelRating);
        amenitiesContainer = findViewById(R.id.amenities);

        nightsLabel = findViewById(R.id.nightsLabel);
        nightsView = findViewById(R.id.nightsContent);

        checkinView = findViewById(R.id.checkinContent);
        checkinHoursView = findViewById(R.id.checkinHours);
        checkoutHoursView = findViewById(R.id.checkoutHours);
        checkoutView = findViewById(R.id.checkoutContent);
        checkoutLabel = findViewById(R.id.checkoutLabel);
        checkinLabel = findViewById(R.id.checkinLabel);

        guestLabel = findViewById(R.id.guestLabel);
        guestsView = findViewById(R.id.guestContent);

        promoRecycler = findViewById(R.id.promo_recycler);
        passengersRecycler = findViewById(R.id.passengers_recycler);

    }

    @Override
    public void onClick(View view) {

        // Clicks are routed by view id; the book button does not open payment itself but goes
        // through loadPromocodes, which opens it only after a 200 reply.
        if (view.getId() == R.id.back_btn) {
            finish();
        } else if (view.getId() == R.id.menu_btn) {
            openMenuScreen();
        } else if (view.getId() == R.id.btn_book) {
            loadPromocodes();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Shows a progress dialog, asks for every promo code, and moves on to payment when the list
     * comes back, even an empty one.
     */
    private void loadPromocodes() {

        // A new dialog is created on every call.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait..");
        progressDialog.show();

        DestinationAllPromocodeRequest destinatonPromocodeRequest = new DestinationAllPromocodeRequest();
        destinatonPromocodeRequest.setApiKey(AppConfig.authKeySecondary);
        destinatonPromocodeRequest.setPromoCode("all");
        destinatonPromocodeRequest.setChannelType(2);

        Gson gson = new Gson();
        String json = gson.toJson(destinatonPromocodeRequest);

        // The callback runs when DestinationApi answers; it reads the progressDialog field, so it
        // dismisses whichever dialog the latest call created.
        DestinationApi.getPromocodes(destinatonPromocodeRequest, new ApiCallback<DestinationAllPromocodeResponse>() {
            @Override
            public void success(int code, String message, DestinationAllPromocodeResponse response) {

                if (code == HttpURLConnection.HTTP_OK) {

                    Gson gson = new Gson();

                    // Codes are appended in response order to whatever promoCodes already holds
                    // from earlier loads.
                    for (Promocode promoCode : response.getPromocode()) {
                        promoCodes.add(promoCode.getPromoCode());
                    }

                    // Payment is started before the dialog is dismissed.
                    openPaymentScreen();
                    progressDialog.dismiss();

                } else {
                    // Any non-200 status closes the dialog and shows the callback message.
                    progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void fail(String message) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void openPaymentScreen() {
        // Open Payment view
        Intent intent = new Intent(getApplicationContext(), HotelPaymentActivity.class);
        // The field list itself is assigned, not a copy, so HotelUtils.selectedTokens and
        // promoCodes are the same object and later appends show through both.
        HotelUtils.selectedTokens = promoCodes;
        startActivity(intent);
    }
}
