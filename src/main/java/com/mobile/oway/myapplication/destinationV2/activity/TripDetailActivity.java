/*
 * Lists the itineraries of the tour held in TourSession.detailResponse. initData takes the
 * itinerary list from that shared response, and initView passes it to ItineraryAdapter. So
 * TourSession.detailResponse must be non-null before this screen opens, and initData must run
 * before initView. The back and menu buttons share one onClick handler, and both the system back
 * key and the back button leave with the back animation.
 */
package com.mobile.oway.myapplication.destinationV2.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.activity.common.MenuActivity;
import com.mobile.oway.myapplication.destinationV2.response.list.Itinerary;

import booking.passenger.ItineraryAdapter;

import app.booking2.TourSession;

import com.mobile.oway.myapplication.R;

import java.util.List;

public class TripDetailActivity extends AppCompatActivity implements View.OnClickListener {
    private Typeface titleFont;
    private Typeface bodyFont;
    private ImageButton backButton;
    private TextView titleText;
    private ImageButton menuButton;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    ItineraryAdapter itineraryAdapter;

    List<Itinerary> itineraries;

    /**
     * Finishes with the back animation pair instead of the default exit animation.
     */
    private void closeScreen() {
        finish();
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    /**
     * Opens the menu screen on top of this one, without extras.
     */
    private void openMenu() {
        Intent i = new Intent(TripDetailActivity.this,
                MenuActivity.class);
        startActivity(i);
        overridePendingTransition(R.anim.menu_enter, R.anim.menu_exit);
    }

    /**
     * Leaves on system back with the same back animation as the toolbar back button.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    /**
     * Takes the list reference straight from the shared response; a null response throws a
     * NullPointerException here.
     */
    private void initData() {
        itineraries = TourSession.detailResponse.getData().getItineraries();
    }

    private void initView() {
        titleText = findViewById(R.id.titleText);
        titleText.setTypeface(titleFont);
        titleText.setText(getResources().getString(R.string.tripDetailTitle));

        backButton = findViewById(R.id.backButton);
        menuButton = findViewById(R.id.menuButton);

        backButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);

        recyclerView = findViewById(R.id.contentList);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter receives the list that initData read from the shared response.
        itineraryAdapter = new ItineraryAdapter(this, itineraries);
        recyclerView.setAdapter(itineraryAdapter);
    }


    /**
     * Only the menu and back buttons are handled; a click from any other view does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.menuButton) {
            openMenu();
        }else if(v.getId() == R.id.backButton){
            closeScreen();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_trip_detail);

        // The body field gets the secondary bold face and the title field the primary face; both
        // must be fetched before initView applies titleFont.
        bodyFont = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        titleFont = OwayTravelApp.getInstance().getPrimaryTypeface();

        initData();
        initView();
    }

    /**
     * Reports the screen view each time the activity starts, including when returning from the
     * menu.
     */
    @Override
    protected void onStart() {
        super.onStart();
        OwayTravelApp.getInstance().trackScreen("Trip Details");
    }
}
