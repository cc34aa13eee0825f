/*
 * Shows the checkout choices for a flight: log in, register, or continue as a guest. onCreate sets
 * fullscreen, snapshots the shared search request and sets the layout, while views are bound and
 * click handlers set in initLayout, called from onResume so it runs again each time the screen
 * returns. Login and register open their screens with an extra marking a flight checkout and
 * finish this screen; the guest choice opens FlightBookingActivity and keeps this screen in the
 * back stack.
 */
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

import com.mobile.oway.myapplication.R;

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
     * Only sets the back animation; callers finish first, the back button by calling finish and
     * onBackPressed through its super call.
     */
    private void finishWithTransition() {
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    /**
     * Opens the menu with OPEN_DRAWER set to true and the menu animation; this screen stays open.
     */
    private void openMenu() {
        Intent intent = new Intent(this, MenuActivity.class);
        intent.putExtra(OwayTravelActivity.OPEN_DRAWER, true);
        startActivity(intent);
        overridePendingTransition(R.anim.menu_enter, R.anim.menu_exit);
    }

    private void initLayout() {
        // The app typeface goes to the option texts and the title typeface to the toolbar title.
        boldTypeface = OwayTravelApp.getInstance().getAppTypeface();
        regularTypeface = OwayTravelApp.getInstance().getTitleTypeface();
        titleTextView = findViewById(R.id.toolbarTitle);
        titleTextView.setTypeface(regularTypeface);
        backButton = findViewById(R.id.backButton);
        menuButton = findViewById(R.id.menuButton);
        backButton.setOnClickListener(view -> {
            finish();
            finishWithTransition();
        });

        menuButton.setOnClickListener(view -> openMenu());
        titleTextView.setText(R.string.checkoutTitle);
        loadingLayout = findViewById(R.id.checkoutContent);
        loadingLayout.setVisibility(View.GONE);
        progressBar = findViewById(R.id.progressBar);
        option2TextView = findViewById(R.id.loginTitle);
        option2TextView.setTypeface(boldTypeface);
        option2TextView.setText(R.string.checkoutLoginTitle);
        option3TextView = findViewById(R.id.loginSubtitle);
        option3TextView.setTypeface(boldTypeface);
        option3TextView.setText(R.string.checkoutLoginSubtitle);
        guestTextView = findViewById(R.id.guestTitle);
        guestTextView.setTypeface(boldTypeface);
        guestTextView.setText(R.string.checkoutGuestTitle);
        loginTextView = findViewById(R.id.guestSubtitle);
        loginTextView.setTypeface(boldTypeface);
        loginTextView.setText(R.string.checkoutGuestSubtitle);
        registerTextView = findViewById(R.id.registerTitle);
        registerTextView.setTypeface(boldTypeface);
        registerTextView.setText(R.string.checkoutRegisterTitle);
        TextView info = findViewById(R.id.registerSubtitle);
        info.setTypeface(boldTypeface);
        info.setText(R.string.checkoutRegisterSubtitle);
        loginLayout = findViewById(R.id.loginOption);
        loginLayout.setOnClickListener(this);
        registerLayout = findViewById(R.id.registerOption);
        registerLayout.setOnClickListener(this);
        guestLayout = findViewById(R.id.guestOption);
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
        // Options are told apart by view id, and each one records a Checkout analytics event
        // first.
        if (v.getId() == R.id.loginOption) {
            OwayTravelApp.getInstance().trackEvent("Checkout", "Login");
            Intent intent = new Intent(this, LoginActivity.class);
            // The extra tells LoginActivity the login comes from flight checkout; this screen is
            // finished so back from login does not return here.
            intent.putExtra(LoginActivity.flightCheckoutLoginExtra, true);
            startActivity(intent);
            finish();


        } else if (v.getId() == R.id.registerOption) {
            OwayTravelApp.getInstance().trackEvent("Checkout", "Register");
            Intent intent = new Intent(this, SignUpActivity.class);
            // Same pattern for sign-up, with its own extra key.
            intent.putExtra(SignUpActivity.FLIGHT_CHECKOUT_REGISTER_EXTRA, true);
            startActivity(intent);
            finish();


        } else if (v.getId() == R.id.guestOption) {
            OwayTravelApp.getInstance().trackEvent("Checkout", "Checkout As Guest");
            Intent intent = new Intent(this, FlightBookingActivity.class);
            // This screen's checkoutResponse, when set, goes into shared state before booking starts.
            if (checkoutResponse != null) {
                FlightSearchState2.checkoutResponse = checkoutResponse;
            }
            // Not finished, so back from booking returns to these choices.
            startActivity(intent);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Snapshot of the shared request taken on create; it is not refreshed on resume.
        searchRequest = FlightSearchState2.searchRequest;
        setContentView(R.layout.activity_flight_checkout_method);


    }

    @Override
    public void onResume() {
        super.onResume();
        OwayTravelApp.getInstance().setCurrentActivity(this);
        userResponse = OwayTravelApp.getInstance().getUser(this);
        // Views are bound here rather than in onCreate, so listeners and texts are set again on
        // every resume.
        initLayout();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reports the screen name on each start.
        OwayTravelApp.getInstance().trackScreen("Flight Checkout Method");
    }
}
