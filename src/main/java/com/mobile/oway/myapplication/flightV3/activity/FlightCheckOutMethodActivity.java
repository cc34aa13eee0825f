package com.mobile.oway.myapplication.flightV3.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.activity.authentication.LoginActivity;
import com.mobile.oway.myapplication.activity.authentication.SignUpActivity;
import com.mobile.oway.myapplication.activity.common.MenuActivity;
import com.mobile.oway.myapplication.activity.main.OwayTravelActivity;
import com.mobile.oway.myapplication.flightV3.request.SearchFlightRequest;
import com.mobile.oway.myapplication.model.response.authentication.GetUserResponse;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.FlightAllChekcoutSourceResponse;

import api.FlightSearchState2;

import res.Anims;
import res.Ids;
import res.Layouts;
import res.Strings;

/**
 * Lets the user choose login, register or guest checkout before booking.
 */
public class FlightCheckOutMethodActivity extends AppCompatActivity implements View.OnClickListener {

    TextView titleTextView, registerTextView, loginTextView, guestTextView;
    SearchFlightRequest searchRequest;
    ImageButton backButton, menuButton;
    Typeface regularTypeface, boldTypeface;
    private RelativeLayout loginLayout, registerLayout, guestLayout;
    RelativeLayout loadingLayout;
    ProgressBar progressBar;
    TextView option2TextView, option3TextView;
    FlightAllChekcoutSourceResponse checkoutResponse;
    private GetUserResponse userResponse;


    /**
     * Only sets the transition. The back button calls finish itself, and back press relies on
     * super.onBackPressed to finish.
     */
    private void finishWithTransition() {
        overridePendingTransition(Anims.backEnter, Anims.backExit);
    }

    private void openMenu() {
        Intent intent = new Intent(this, MenuActivity.class);
        intent.putExtra(OwayTravelActivity.OPEN_DRAWER, true);
        startActivity(intent);
        overridePendingTransition(Anims.menuEnter, Anims.menuExit);
    }

    /**
     * Called from every onResume, so views and listeners are bound again each time.
     */
    private void initLayout() {
        boldTypeface = OwayTravelApp.getInstance().getAppTypeface();
        regularTypeface = OwayTravelApp.getInstance().getTitleTypeface();
        titleTextView = findViewById(Ids.toolbarTitle);
        titleTextView.setTypeface(regularTypeface);
        backButton = findViewById(Ids.backButton);
        menuButton = findViewById(Ids.menuButton);
        backButton.setOnClickListener(view -> {
            finish();
            finishWithTransition();
        });

        menuButton.setOnClickListener(view -> openMenu());
        titleTextView.setText(Strings.checkoutTitle);
        loadingLayout = findViewById(Ids.checkoutContent);
        loadingLayout.setVisibility(View.GONE);
        progressBar = findViewById(Ids.progressBar);
        option2TextView = findViewById(Ids.loginTitle);
        option2TextView.setTypeface(boldTypeface);
        option2TextView.setText(Strings.checkoutLoginTitle);
        option3TextView = findViewById(Ids.loginSubtitle);
        option3TextView.setTypeface(boldTypeface);
        option3TextView.setText(Strings.checkoutLoginSubtitle);
        guestTextView = findViewById(Ids.guestTitle);
        guestTextView.setTypeface(boldTypeface);
        guestTextView.setText(Strings.checkoutGuestTitle);
        loginTextView = findViewById(Ids.guestSubtitle);
        loginTextView.setTypeface(boldTypeface);
        loginTextView.setText(Strings.checkoutGuestSubtitle);
        registerTextView = findViewById(Ids.registerTitle);
        registerTextView.setTypeface(boldTypeface);
        registerTextView.setText(Strings.checkoutRegisterTitle);
        TextView info = findViewById(Ids.registerSubtitle);
        info.setTypeface(boldTypeface);
        info.setText(Strings.checkoutRegisterSubtitle);
        loginLayout = findViewById(Ids.loginOption);
        loginLayout.setOnClickListener(this);
        registerLayout = findViewById(Ids.registerOption);
        registerLayout.setOnClickListener(this);
        guestLayout = findViewById(Ids.guestOption);
        guestLayout.setOnClickListener(this);
        loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishWithTransition();
    }

    @Override
    public void onClick(View v) {
        // Login and register pass a flag marking the checkout origin and finish this screen. Guest
        // checkout keeps it on the stack.
        if (v.getId() == Ids.loginOption) {
            OwayTravelApp.getInstance().trackEvent("Checkout", "Login");
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra(LoginActivity.flightCheckoutLoginExtra, true);
            startActivity(intent);
            finish();


        } else if (v.getId() == Ids.registerOption) {
            OwayTravelApp.getInstance().trackEvent("Checkout", "Register");
            Intent intent = new Intent(this, SignUpActivity.class);
            intent.putExtra(SignUpActivity.FLIGHT_CHECKOUT_REGISTER_EXTRA, true);
            startActivity(intent);
            finish();


        } else if (v.getId() == Ids.guestOption) {
            OwayTravelApp.getInstance().trackEvent("Checkout", "Checkout As Guest");
            Intent intent = new Intent(this, FlightBookingActivity.class);
            // This screen's checkoutResponse, when set, goes into shared state before booking starts.
            if (checkoutResponse != null) {
                FlightSearchState2.checkoutResponse = checkoutResponse;
            }
            startActivity(intent);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // searchRequest is read once, at creation.
        searchRequest = FlightSearchState2.searchRequest;
        setContentView(Layouts.activityFlightCheckoutMethod);


    }

    @Override
    public void onResume() {
        super.onResume();
        OwayTravelApp.getInstance().setCurrentActivity(this);
        userResponse = OwayTravelApp.getInstance().getUser(this);
        initLayout();

    }

    @Override
    protected void onStart() {
        super.onStart();
        OwayTravelApp.getInstance().trackScreen("Flight Checkout Method");
    }
}
