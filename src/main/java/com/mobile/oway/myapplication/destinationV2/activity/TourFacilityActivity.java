/*
 * Shows which inclusions the current tour offers, as a list of icon-and-label rows. initData reads
 * the feature flags from TourSession.detailResponse and builds two parallel lists. initView then
 * hands both lists and the response to DetailIconAdapter, so initData must run first and
 * TourSession.detailResponse must be non-null when the screen opens. The back and menu buttons
 * share one onClick handler.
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
import com.mobile.oway.myapplication.destinationV2.response.detail.DetailResponse;

import booking.passenger.DetailIconAdapter;

import app.booking2.TourSession;

import com.mobile.oway.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class TourFacilityActivity extends AppCompatActivity implements View.OnClickListener {
    DetailResponse detailResponse;
    private Typeface titleFont;
    private Typeface bodyFont;
    private ImageButton backButton;
    private TextView titleText;
    private ImageButton menuButton;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    DetailIconAdapter facilityAdapter;
    int hotelIcon = R.drawable.hotel;
    int entranceFeeIcon = R.drawable.entrance_fee;
    int flightIcon = R.drawable.flight;
    int mealIcon = R.drawable.meal;
    int tourGuideIcon = R.drawable.tour_guide;
    int transportIcon = R.drawable.transportation;

    /**
     * Parallel lists: the icon at an index belongs to the label at the same index, and initData
     * always appends to both together.
     */
    List<Integer> iconIds = new ArrayList<>();
    List<String> labels = new ArrayList<>();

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
        Intent i = new Intent(TourFacilityActivity.this,
                MenuActivity.class);
        startActivity(i);
        overridePendingTransition(R.anim.menu_enter, R.anim.menu_exit);
    }

    /**
     * Checks six feature flags in a fixed order (hotel, entrance fees, flight, tour guide, meal,
     * transportation) and adds an icon and a label for each true one, so rows appear in that
     * order. For example, with only flight and meal true there are two rows, Flight then Meal. It
     * runs once per onCreate on freshly created lists, so entries are not duplicated.
     */
    private void initData() {
        this.detailResponse = TourSession.detailResponse;
        if (detailResponse.getData().getFeatures().getAccommodation()) {
            iconIds.add(hotelIcon);
            labels.add("Hotel");
        }

        if (detailResponse.getData().getFeatures().getEntranceFee()) {
            iconIds.add(entranceFeeIcon);
            labels.add("Entrance Fees");
        }

        if (detailResponse.getData().getFeatures().getFlight()) {
            iconIds.add(flightIcon);
            labels.add("Flight");
        }

        if (detailResponse.getData().getFeatures().getTourGuide()) {
            iconIds.add(tourGuideIcon);
            labels.add("Tour Guide");
        }

        if (detailResponse.getData().getFeatures().getMeal()) {
            iconIds.add(mealIcon);
            labels.add("Meal");
        }

        if (detailResponse.getData().getFeatures().getTransportation()) {
            iconIds.add(transportIcon);
            labels.add("Transportation");
        }
    }

    private void initView() {

        titleText = findViewById(R.id.titleText);
        titleText.setTypeface(titleFont);
        titleText.setText("More Tour Inclusions");

        backButton = findViewById(R.id.backButton);
        menuButton = findViewById(R.id.menuButton);

        backButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);

        recyclerView = findViewById(R.id.contentList);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Receives the lists that initData has already filled.
        facilityAdapter = new DetailIconAdapter(this, detailResponse, iconIds, labels);
        recyclerView.setAdapter(facilityAdapter);
    }

    /**
     * Any view other than the menu button closes the screen; only the back and menu buttons
     * register this listener.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.menuButton) {
            openMenu();
        } else {
            closeScreen();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_tour_facility);

        // The body field gets the secondary bold face and the title field the primary face; both
        // must be set before initView applies titleFont.
        bodyFont = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        titleFont = OwayTravelApp.getInstance().getPrimaryTypeface();

        initData();
        initView();
    }
}
