package com.mobile.oway.myapplication.bus.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.mobile.oway.myapplication.OwayTravelApp;

import app.booking.BusSession;
import app.res2.AttrIds;
import app.res2.DrawableRes;
import app.res2.ResourceIds;
import app.res2.ResourceIdsK;

/**
 * Restates the bus search held in BusSession and offers retry, back and menu actions. editButton
 * gets no listener and only shows the trip-type icon.
 */
public class NoBusRouteActivity extends BaseBusActivity {

    Button retryButton;
    ImageView backIcon;
    ImageButton editButton;
    ImageButton menuButton;

    TextView originView;
    TextView destinationView;
    TextView dateView;
    TextView travelersView;

    Context appContext;
    Activity activity;

    private void setListeners() {
        retryButton.setOnClickListener(this::onRetryClicked);
        backIcon.setOnClickListener(this::onBackClicked4);
        menuButton.setOnClickListener(this::onMenuClicked4);
    }

    /**
     * Retry closes this screen with the same slide-out as back, returning to the previous screen.
     */
    private void onRetryClicked(View view) {
        finish();
        overridePendingTransition(AttrIds.stay, AttrIds.slideOut);
    }

    private void onBackClicked4(View view) {
        finish();
        overridePendingTransition(AttrIds.stay, AttrIds.slideOut);
    }

    private void onMenuClicked4(View view) {
        openMenu(NoBusRouteActivity.this);
    }

    /**
     * busListRequest and busUserInput in BusSession must be set before this runs.
     */
    @SuppressLint("SetTextI18n")
    private void bindSearchInfo() {
        // Trip type 1 shows the one-way icon; any other value shows the round-trip icon.
        if (BusSession.busListRequest.getTripType() == 1) {
            editButton.setBackgroundResource(DrawableRes.oneWayIcon);
        } else {
            editButton.setBackgroundResource(DrawableRes.roundTripIcon);
        }
        originView.setText(BusSession.busUserInput.getOriginTitle());
        destinationView.setText(BusSession.busUserInput.getDestinationTitle());
        dateView.setText(BusSession.busUserInput.getDateTitle());
        // The two ints are added before the string is joined, so 2 adults and 1 child give "3
        // Traveler(s)".
        travelersView.setText(BusSession.busListRequest.getAdults() + BusSession.busListRequest.getChildren() + " Traveler(s)");
    }

    private void initLayout() {
        backIcon = (ImageView) findViewById(ResourceIds.backButton);
        retryButton = (Button) findViewById(ResourceIds.retryButton);
        editButton = (ImageButton) findViewById(ResourceIds.editButton);
        menuButton = (ImageButton) findViewById(ResourceIds.menuButton);

        originView = (TextView) findViewById(ResourceIds.originText);
        destinationView = (TextView) findViewById(ResourceIds.destinationText);
        dateView = (TextView) findViewById(ResourceIds.dateText);
        travelersView = (TextView) findViewById(ResourceIds.travelersText);

        // boldTypeface was set by BaseBusActivity.onCreate, which super.onCreate ran before
        // initLayout.
        originView.setTypeface(boldTypeface);
        destinationView.setTypeface(boldTypeface);
        dateView.setTypeface(boldTypeface);
        travelersView.setTypeface(boldTypeface);

        setListeners();

        bindSearchInfo();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIdsK.noBusRoute);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        appContext = NoBusRouteActivity.this;
        activity = NoBusRouteActivity.this;

        initLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Locale and fonts are applied only here, after onCreate has already inflated and filled
        // the layout.
        OwayTravelApp.getInstance().applyLocaleAndFonts(this);
    }
}
