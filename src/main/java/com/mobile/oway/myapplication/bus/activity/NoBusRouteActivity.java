/*
 * Screen shown when a bus search finds no route, echoing the searched origin, destination, date,
 * traveler count and trip type from BusSession. It relies on BaseBusActivity.onCreate having
 * loaded boldTypeface before setContentView and initLayout run. initLayout binds the views, sets
 * the listeners and fills the search summary, in that order. Retry, back and menu each lead away
 * from the screen, the first two by finishing with a slide-out.
 */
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
import com.mobile.oway.myapplication.R;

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
        // These are this class's own handlers, so back here only finishes, without the BusSession
        // clearing that the base backClickListener does.
        retryButton.setOnClickListener(this::onRetryClicked);
        backIcon.setOnClickListener(this::onBackClicked);
        menuButton.setOnClickListener(this::onMenuClicked);
    }

    /**
     * Retry only finishes with the slide-out, returning to the screen below this one.
     */
    private void onRetryClicked(View view) {
        finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_out);
    }

    private void onBackClicked(View view) {
        finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_out);
    }

    private void onMenuClicked(View view) {
        openMenu(NoBusRouteActivity.this);
    }

    @SuppressLint("SetTextI18n")
    private void bindSearchInfo() {
        // Trip type 1 shows the one-way icon; every other value shows the round-trip icon.
        if (BusSession.busListRequest.getTripType() == 1) {
            editButton.setBackgroundResource(R.drawable.one_way_icon);
        } else {
            editButton.setBackgroundResource(R.drawable.round_trip_icon);
        }
        originView.setText(BusSession.busUserInput.getOriginTitle());
        destinationView.setText(BusSession.busUserInput.getDestinationTitle());
        dateView.setText(BusSession.busUserInput.getDateTitle());
        // Because + is evaluated left to right, two numeric counts are added before the label is
        // appended: 2 adults and 1 child give "3 Traveler(s)".
        travelersView.setText(BusSession.busListRequest.getAdults() + BusSession.busListRequest.getChildren() + " Traveler(s)");
    }

    private void initLayout() {
        backIcon = (ImageView) findViewById(R.id.backButton);
        retryButton = (Button) findViewById(R.id.retryButton);
        editButton = (ImageButton) findViewById(R.id.editButton);
        menuButton = (ImageButton) findViewById(R.id.menuButton);

        originView = (TextView) findViewById(R.id.originText);
        destinationView = (TextView) findViewById(R.id.destinationText);
        dateView = (TextView) findViewById(R.id.dateText);
        travelersView = (TextView) findViewById(R.id.travelersText);

        originView.setTypeface(boldTypeface);
        destinationView.setTypeface(boldTypeface);
        dateView.setTypeface(boldTypeface);
        travelersView.setTypeface(boldTypeface);

        // Listeners and search info are bound only after every findViewById above, since both use
        // these fields.
        setListeners();

        bindSearchInfo();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.no_bus_route);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        appContext = NoBusRouteActivity.this;
        activity = NoBusRouteActivity.this;

        initLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Locale and fonts are reapplied on resume, but views already bound keep their text,
        // because initLayout runs only from onCreate.
        OwayTravelApp.getInstance().applyLocaleAndFonts(this);
    }
}
