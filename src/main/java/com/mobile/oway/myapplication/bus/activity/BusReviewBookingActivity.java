/*
 * Review step of the bus booking: it shows the selected routes and passengers held in BusSession
 * and, on Continue, requests the checkout options before opening the payment screen. initLayout
 * binds every view from BusSession and runs in both onCreate and onResume, so the lists follow
 * whatever the session holds when the screen returns. A Continue click shows the base loading
 * dialog, callAllCheckoutApi builds a request from the session and stores it and a successful
 * response in BusSession, and goToPayment hides the dialog and starts BusPaymentActivity.
 * BusSession.busUserInput, busListRequest and busCheckoutResponse must be filled before Continue
 * is pressed, since the request reads them without null checks.
 */
package com.mobile.oway.myapplication.bus.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.bus.request.BusListRequest;
import com.mobile.oway.myapplication.flightV3.response.confirm.Rates;
import com.mobile.oway.myapplication.model.response.authentication.GetUserResponse;
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.AllCheckOutRequest;
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.PaymentMethodDetailInfo;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.AllCheckOutResponse;

import java.util.ArrayList;
import java.util.List;

import app.bus.adapter.PassengerListAdapter;
import app.bus.adapter.RouteAdapter;
import app.bus.api.BusApiClient;
import app.booking.BusSession;
import app.config2.AppConfig;
import app.currency.ApiCallback;
import app.currency.Currency;
import com.mobile.oway.myapplication.R;

import mm.kso.stepviewlib.HorizontalStepView;

public class BusReviewBookingActivity extends BaseBusActivity
        implements View.OnClickListener {

    private GetUserResponse userResponse;
    private HorizontalStepView stepView;
    BusListRequest busRequest;

    RelativeLayout progressLayout;
    RelativeLayout summaryLayout;

    private TextView headerView;
    private TextView travelerView;
    private TextView emptyView;
    ProgressDialog progressDialog3;
    Currency session;
    private Button continueButton;

    private String[] steps = {"Book", "Review", "Payment", "E-Ticket"};
    private int[] stepIcons = {1, 2};

    RecyclerView roomList;
    LinearLayoutManager roomLayoutManager;

    private RecyclerView passengerList;
    private PassengerListAdapter passengerAdapter;
    private LinearLayoutManager passengerLayoutManager;

    Typeface primaryTypeface, secondaryBoldTypeface;

    String separator = " ";

    TextView titleView;
    List<String> itemNames = new ArrayList();
    ImageButton backButton;
    ImageButton menuButton;

    /**
     * Only applies the slide-out transition and does not finish by itself; callers finish or go
     * back first, as the back button and onBackPressed do.
     */
    private void closeActivity() {
        overridePendingTransition(R.anim.stay, R.anim.slide_out);
    }

    /**
     * Hides the loading dialog shown in onClick before starting the payment screen.
     */
    private void goToPayment() {
        hideLoadingDialog(this);
        Intent intent = new Intent(this, BusPaymentActivity.class);
        startActivity(intent);
    }

    private void closeScreen() {
        finish();
    }

    /**
     * Builds the checkout request from the session: fare type from the traveler's nationality,
     * adult and child counts from busListRequest, zero infants, and the deal and inventory rates
     * copied from the earlier checkout response.
     */
    private void callAllCheckoutApi() {
        AllCheckOutRequest allCheckOutRequest = new AllCheckOutRequest();
        allCheckOutRequest.setProductId(9);
        allCheckOutRequest.setSource("OWAYDB");
        allCheckOutRequest.setFareType(BusSession.busUserInput.getNationality());
        allCheckOutRequest.setChannelType(2);
        allCheckOutRequest.setSubChannelType(4);
        // Role id 4 is the default; a signed-in user whose code is "EMP" gets 15 instead, and with
        // no signed-in user it stays 4.
        allCheckOutRequest.setUserRoleId(4);
        if (OwayTravelApp.getInstance().getSignedInUser(this) != null) {
            if (OwayTravelApp.getInstance().getSignedInUser(this).getUserCode().equals("EMP")) {
                allCheckOutRequest.setUserRoleId(15);
            }
        }
        allCheckOutRequest.setAdult(BusSession.busListRequest.getAdults());
        allCheckOutRequest.setChild(BusSession.busListRequest.getChildren());
        allCheckOutRequest.setInfant(0);
        allCheckOutRequest.setPaymentMethodDetailInfo(new PaymentMethodDetailInfo(5, 19));
        allCheckOutRequest.setPromoInfo(null);
        allCheckOutRequest.setRates(new Rates());
        allCheckOutRequest.getRates().setDeal(BusSession.busCheckoutResponse.getRates().getDeal());
        allCheckOutRequest.getRates().setInventory(BusSession.busCheckoutResponse.getRates().getInventory());
        allCheckOutRequest.setApiKey(AppConfig.cryptoKeyOne);

        // Stored in BusSession before the call is sent, whether or not the call later succeeds.
        BusSession.allCheckOutRequest = allCheckOutRequest;

        Gson gson = new Gson();
        // Request and response are logged only when isTrackingDisabled returns true.
        if (OwayTravelApp.isTrackingDisabled()) {
            Log.e("All Checkout Request", ">>>" + gson.toJson(allCheckOutRequest));
        }
        BusApiClient.allCheckouts(allCheckOutRequest, new ApiCallback<AllCheckOutResponse>() {
            @Override
            public void success(int responseCode, String message, AllCheckOutResponse response) {
                // Only a non-null response is handled; with code 200 it is saved in BusSession and
                // the payment screen opens, otherwise the dialog is hidden and the server's
                // message is shown as a toast.
                if (response != null) {
                    Gson gson = new Gson();
                    String ratesJson = gson.toJson(response.getRates());
                    if (OwayTravelApp.isTrackingDisabled()) {
                        Log.e("Rates Response>>", ratesJson);
                    }
                    if (OwayTravelApp.isTrackingDisabled()) {
                        Log.e("All Checkout Resp >>", gson.toJson(response));
                    }
                    if (response.getCode().intValue() == 200) {
                        BusSession.allCheckOutResponse = response;
                        goToPayment();
                    } else {
                        hideLoadingDialog(BusReviewBookingActivity.this);
                        showToast(response.getMessage(), getApplicationContext());
                    }
                }
            }

            @Override
            public void fail(String message) {
                // On failure the loading dialog is hidden and the failure message is shown as a
                // toast.
                progressDialog3.dismiss();
                hideLoadingDialog(BusReviewBookingActivity.this);
                showToast(message, BusReviewBookingActivity.this);
            }

        });
    }

    /**
     * Runs from both onCreate and onResume, so views, adapters and listeners are set up again each
     * time the screen returns.
     */
    private void initLayout() {
        secondaryBoldTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        primaryTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();

        // A new ProgressDialog is made on every run, replacing the previous instance held in
        // progressDialog3.
        progressDialog3 = new ProgressDialog(this);
        progressDialog3.setMessage(getResources().getString(R.string.loadingMessage));

        progressLayout = (RelativeLayout) findViewById(R.id.progressLayout);

        titleView = findViewById(R.id.titleText);
        backButton = findViewById(R.id.backButton);
        // finish runs first, and closeActivity then applies the slide-out transition to that exit.
        backButton.setOnClickListener(view -> {
            finish();
            closeActivity();
        });

        titleView.setTypeface(primaryTypeface);
        titleView.setText(R.string.reviewBookingTitle);

        menuButton = findViewById(R.id.menuButton);
        menuButton.setOnClickListener(view -> {
            openMenu(BusReviewBookingActivity.this);
        });

        headerView = (TextView) findViewById(R.id.headerText);
        headerView.setTypeface(primaryTypeface);
        headerView.setText(R.string.reviewHeader);

        summaryLayout = (RelativeLayout) findViewById(R.id.summaryLayout);

        stepView = (HorizontalStepView) findViewById(R.id.stepView);
        stepView.setFont(this, OwayTravelApp.getInstance().getDefaultFontPath());
        stepView.setSteps(2, 4, getResources().getStringArray(R.array.bookingSteps));

        roomLayoutManager = new LinearLayoutManager(this);

        roomList = (RecyclerView) findViewById(R.id.routeList);
        roomList.setLayoutManager(roomLayoutManager);

        // Route cards come straight from BusSession.busRoutes, so they show the session as it is
        // when initLayout runs.
        RouteAdapter routeAdapter = new RouteAdapter(this, BusSession.busRoutes, false);
        roomList.setAdapter(routeAdapter);

        travelerView = (TextView) findViewById(R.id.travelerTitle);
        travelerView.setTypeface(secondaryBoldTypeface);
        travelerView.setText(R.string.travelerTitle);

        emptyView = (TextView) findViewById(R.id.emptyText);
        emptyView.setTypeface(secondaryBoldTypeface);
        emptyView.setText(R.string.emptyMessage);
        // Starts hidden; it still gets the click listener below, where a click finishes the
        // screen.
        emptyView.setVisibility(View.GONE);

        passengerList = (RecyclerView) findViewById(R.id.passengerList);
        passengerLayoutManager = new LinearLayoutManager(this);
        passengerList.setLayoutManager(passengerLayoutManager);
        // Without booking info the passenger list gets no adapter and shows nothing.
        if (BusSession.bookingInfo != null) {
            passengerAdapter = new PassengerListAdapter(this, BusSession.bookingInfo.getPassengerInfoArrayList());
            passengerList.setAdapter(passengerAdapter);
        }

        continueButton = (Button) findViewById(R.id.continueButton);
        continueButton.setTypeface(secondaryBoldTypeface);
        continueButton.setText(R.string.continueLabel);

        // Both clicks go to this activity's onClick, which tells them apart by view id.
        continueButton.setOnClickListener(this);
        emptyView.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Back goes through the default handling first, then closeActivity sets the slide-out
        // transition.
        super.onBackPressed();
        closeActivity();
    }

    @Override
    public void onClick(View view) {
        // Continue shows the loading dialog before the API call; the callback then either hides it
        // or leaves for payment.
        if (view.getId() == R.id.continueButton) {
            OwayTravelApp.getInstance().trackEvent("Bus Review Booking", "Continue to Payment");
            showLoadingDialog(this);
            callAllCheckoutApi();
        } else if (view.getId() == R.id.emptyText) {
            closeScreen();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen flags and applyLocaleAndFonts are applied before setContentView, so they are
        // in place when the layout is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        busRequest = BusSession.busListRequest;
        OwayTravelApp.getInstance().applyLocaleAndFonts(this);
        userResponse = OwayTravelApp.getInstance().getSignedInUser(this);
        session = OwayTravelApp.getInstance().getCurrency(this);
        setContentView(R.layout.bus_review_booking);
        // On first launch onResume follows onCreate, so initLayout runs twice before the screen is
        // shown.
        initLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads locale, user, search request and currency each time the screen comes back, then
        // rebuilds the views from the current session.
        OwayTravelApp.getInstance().applyLocaleAndFonts(this);
        userResponse = OwayTravelApp.getInstance().getSignedInUser(this);
        busRequest = BusSession.busListRequest;
        session = OwayTravelApp.getInstance().getCurrency(this);
        initLayout();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reports the screen to tracking on every start, including returns from other screens.
        OwayTravelApp.getInstance().trackScreen("Bus Review Booking");
    }
}
