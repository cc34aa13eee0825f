/*
 * Shows the review step of a flight booking: an itinerary summary, the passenger list and a step
 * indicator, followed by a move on to payment. Booking data comes from static fields on
 * FlightSearchState2 rather than from the Intent. Continue fetches every promo code, shares them
 * through FlightSearchState2.selectedNames and opens FlightPaymentActivity. A non-200 result or a
 * failed call keeps the user here with a message. initLayout rebuilds every view, adapter and
 * listener, and runs from both onCreate and onResume.
 */
package com.mobile.oway.myapplication.flightV3.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.activity.common.MenuActivity;
import com.mobile.oway.myapplication.flightV3.request.SearchFlightRequest;
import com.mobile.oway.myapplication.flightV3.request.promocode.AllPromocodeRequest;
import com.mobile.oway.myapplication.flightV3.response.promocode.AllPromocodeResponse;
import com.mobile.oway.myapplication.flightV3.response.promocode.Promocode;
import com.mobile.oway.myapplication.model.response.authentication.GetUserResponse;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ItineraryAdapter;
import app.adapter.PassengerListAdapter;

import api.ApiClient;
import api.FlightSearchState2;

import app.config2.AppConfig;

import mm.kso.stepviewlib.HorizontalStepView;

import com.mobile.oway.myapplication.R;

import app.currency.ApiCallback;
import app.currency.Currency;

public class FlightReviewBookingActivity extends AppCompatActivity implements View.OnClickListener {
    Typeface regularTypeface;
    Typeface boldTypeface;
    TextView titleView;
    ImageButton backButton;
    ImageButton menuButton;
    RelativeLayout rootLayout;
    private TextView headerView;
    RelativeLayout contentLayout;
    RecyclerView summaryRecycler;
    LinearLayoutManager summaryLayoutManager;
    private TextView sectionTitleView;
    private TextView cancelView;
    private RecyclerView passengerRecycler;
    private LinearLayoutManager passengerLayoutManager;
    private PassengerListAdapter passengerAdapter;
    private Button continueButton;
    private HorizontalStepView stepView;
    private String[] stepLabels = {"Book","Review","Payment","E-Ticket"};
    private int[] highlightedSteps = {1,2};
    SearchFlightRequest searchRequest;
    ProgressDialog progressDialog;
    private GetUserResponse userResponse;
    Currency appSessionHelper;
    /**
     * Filled by fetchPromocodes through appending. The same list object is handed to
     * FlightSearchState2.selectedNames, so the static field and this field share contents.
     */
    List<String> promoCodes = new ArrayList<>();
    String promoCodeHint = " ";

    private void closeScreen() {
        finish();
    }

    /**
     * Asks for all promo codes with the "all" code. On a 200 result it copies each code into
     * promoCodes and opens the payment screen, whether or not the list is empty. Example: three
     * codes returned leaves three entries added and the payment screen started.
     */
    private void fetchPromocodes() {
        progressDialog.show();
        AllPromocodeRequest allPromoCodeRequest= new AllPromocodeRequest();
        allPromoCodeRequest.setApiKey(AppConfig.authKeySecondary);
        allPromoCodeRequest.setPromoCode("all");
        allPromoCodeRequest.setChannelType(2);
        ApiClient.fetchPromocodes(allPromoCodeRequest, new ApiCallback<AllPromocodeResponse>() {
            @Override
            public void success(int resultCode, String resultMessage, AllPromocodeResponse result) {
                AllPromocodeResponse allPromoCodeResponse = result;
                // The result code is checked even on the success callback, so a reply the API
                // marks as non-200 shows its message and stays on this screen.
                if (resultCode == 200){
                   if (allPromoCodeResponse.getPromocode().size() > 0){
                       for (Promocode promocode : allPromoCodeResponse.getPromocode()){
                           promoCodes.add(promocode.getPromoCode());
                       }
                       // The payment activity is started before the dialog is dismissed.
                       gotoFlightPaymentActivity();
                       progressDialog.dismiss();
                   }else {
                       gotoFlightPaymentActivity();
                       progressDialog.dismiss();
                   }
                }else {
                    progressDialog.dismiss();
                    Toast.makeText(FlightReviewBookingActivity.this, resultMessage, Toast.LENGTH_LONG).show();
                }

            }
            @Override
            public void fail(String errorMessage) {
                progressDialog.dismiss();
                Toast.makeText(FlightReviewBookingActivity.this, errorMessage, Toast.LENGTH_LONG).show();

            }
        });
    }

    private void applyExitTransition(){
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    /**
     * The promo codes are passed through the static FlightSearchState2 field, not an Intent extra,
     * and are assigned before the activity starts.
     */
    private void gotoFlightPaymentActivity() {
        Intent intent = new Intent(FlightReviewBookingActivity.this, FlightPaymentActivity.class);
        FlightSearchState2.selectedNames = promoCodes;
        startActivity(intent);
    }


    /**
     * Called from both onCreate and onResume, so each resume creates a new ProgressDialog, new
     * adapters and new click listeners over the same views.
     */
    private void initLayout() {
        regularTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        boldTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading_message));
        rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
        titleView = (TextView) findViewById(R.id.tv_title);
        backButton = (ImageButton) findViewById(R.id.btn_back);
        // finish() comes before the transition override, so the back animation applies to this
        // activity's exit.
        backButton.setOnClickListener(view -> {
            finish();
            applyExitTransition();

        });

        titleView.setTypeface(boldTypeface);
        titleView.setText(R.string.review_booking_title);
        menuButton = (ImageButton) findViewById(R.id.btn_menu);
        menuButton.setOnClickListener(view -> {
            startActivity(new Intent(FlightReviewBookingActivity.this, MenuActivity.class));
            overridePendingTransition(R.anim.left_to_right, R.anim.hold);

        });
        headerView = (TextView) findViewById(R.id.tv_header);
        headerView.setTypeface(boldTypeface);
        headerView.setText(R.string.review_booking_header);
        contentLayout = (RelativeLayout) findViewById(R.id.content_layout);
        stepView = (HorizontalStepView) findViewById(R.id.step_view);
        stepView.setFont(this, OwayTravelApp.getInstance().getDefaultFontPath());
        // The step labels come from the booking_steps array resource.
        stepView.setSteps(2,4,this.getResources().getStringArray(R.array.booking_steps));
        summaryLayoutManager = new LinearLayoutManager(this);
        summaryRecycler = (RecyclerView) findViewById(R.id.rv_summary);
        summaryRecycler.setLayoutManager(summaryLayoutManager);
        ItineraryAdapter itineraryAdapter = new ItineraryAdapter(this);
        summaryRecycler.setAdapter(itineraryAdapter);
        sectionTitleView = findViewById(R.id.tv_section_title);
        sectionTitleView.setTypeface(regularTypeface);
        sectionTitleView.setText(R.string.passenger_info_title);
        cancelView = findViewById(R.id.tv_cancel);
        cancelView.setTypeface(regularTypeface);
        cancelView.setText(R.string.cancel);
        // The cancel text is hidden, though its click listener is still attached below.
        cancelView.setVisibility(View.GONE);
        passengerRecycler = (RecyclerView) findViewById(R.id.rv_passengers);
        passengerLayoutManager = new LinearLayoutManager(this);
        passengerRecycler.setLayoutManager(passengerLayoutManager);
        // The passenger adapter is attached only when booking info exists; otherwise the list has
        // no adapter.
        if (FlightSearchState2.bookingInfo != null){
            passengerAdapter = new PassengerListAdapter(this, FlightSearchState2.bookingInfo.getPassengerInfoArrayList());
            passengerRecycler.setAdapter(passengerAdapter);

        }
        continueButton = (Button) findViewById(R.id.btn_continue);
        continueButton.setTypeface(regularTypeface);
        continueButton.setText(R.string.continue_to_payment);
        continueButton.setOnClickListener(this);
        cancelView.setOnClickListener(this);

    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        applyExitTransition();
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.btn_continue){
            OwayTravelApp.getInstance().trackEvent("Flight Review Booking","Continue To Payment");
            fetchPromocodes();
        }else if (view.getId() == R.id.tv_cancel){
            closeScreen();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Locale and fonts are applied and the shared search request is read before the layout is
        // inflated and initLayout runs.
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        searchRequest = FlightSearchState2.searchRequest;
        OwayTravelApp.getInstance().applyLocaleAndFonts(this);
        userResponse = OwayTravelApp.getInstance().getSignedInUser(this);
        appSessionHelper = OwayTravelApp.getInstance().getCurrency(this);
        setContentView(R.layout.flight_review_booking_layout);
        initLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        OwayTravelApp.getInstance().applyLocaleAndFonts(this);
        userResponse = OwayTravelApp.getInstance().getSignedInUser(this);
        searchRequest = FlightSearchState2.searchRequest;
        appSessionHelper = OwayTravelApp.getInstance().getCurrency(this);
        initLayout();

    }

    @Override
    protected void onStart() {
        super.onStart();
        OwayTravelApp.getInstance().trackScreen("Flight Review Booking");
    }

}
