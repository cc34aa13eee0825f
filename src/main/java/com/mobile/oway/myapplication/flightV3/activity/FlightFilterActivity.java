/*
 * Shows a modal filter screen for flight search results, with sections for a price ceiling, flight
 * times, stops, class types and airlines. It serves either a one-way search (trip type 1, which is
 * also the default of the "ARG" extra) or a round-trip search (any other value). onCreate reads
 * the trip type and the top fare from FlightDataManager, then initViews builds each section. The
 * airline, stop and class lists come from FlightDataManager, while the user's choices live in the
 * FlightFilterState instance for the trip type. The price is written to that state as the seek bar
 * moves, so Done finishes with RESULT_OK and no extras, and Cancel finishes with RESULT_CANCELED.
 */
package com.mobile.oway.myapplication.flightV3.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.flight.adapter.AirlineFilterAdapter;
import com.mobile.oway.myapplication.flight.adapter.ClassTypeFilterAdapter;
import com.mobile.oway.myapplication.flight.adapter.FlightTimeFilterAdapter;
import com.mobile.oway.myapplication.flight.adapter.StopsFilterAdapter;
import com.mobile.oway.myapplication.flightV3.helper.CurrencyConfig;
import com.mobile.oway.myapplication.flightV3.helper.FlightDataManager;
import com.mobile.oway.myapplication.flightV3.helper.FlightFilterState;
import app.config2.TravelHelper;

public class FlightFilterActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener, View.OnClickListener, FlightSearchResultsActivity.FilterResetListener {

    /**
     * Last price ceiling chosen on this screen. It is shared by every instance and outlives the
     * activity. -1 means no choice yet, so setupPrice starts the bar at the full maximum. Clearing
     * sets it to maxPrice rather than back to -1.
     */
    public static int selectedPrice = -1;

    TextView startUnitText;
    TextView endUnitText;
    SeekBar priceSeekBar;
    TextView endPriceText;
    Button doneButton;
    TextView priceHeader;
    TextView flightTimesHeader;
    TextView stopsHeader;
    TextView classTypeHeader;
    TextView airlineHeader;
    TextView toolbarTitle;
    ImageButton cancelButton;
    TextView clearAllButton;
    RecyclerView stopsRecycler;
    RecyclerView classTypeRecycler;
    RecyclerView airlinesRecycler;
    RecyclerView flightTimeRecycler;
    RelativeLayout cancelLayout;


    ClassTypeFilterAdapter classTypeAdapter;
    StopsFilterAdapter stopsAdapter;
    FlightTimeFilterAdapter flightTimeAdapter;
    AirlineFilterAdapter airlinesAdapter;
    /**
     * Highest fare in the current results for the trip type, read in onCreate. It must be set
     * before initViews, because setupPrice unboxes and rounds it into maxPrice.
     */
    Double maxPriceValue;

    private Typeface titleTypeface, unitTypeface;
    /**
     * 1 means one-way and any other value means round trip. It chooses both the data lists and
     * which FlightFilterState instance and setter are used.
     */
    int tripType;
    /**
     * Seek bar ceiling in whole units: maxPriceValue rounded up by setupPrice. It stays 0 until
     * then.
     */
    int maxPrice = 0;

    /**
     * Returns the height of the navigation bar, or 0 if the display shows none
     */
    public static int getNavigationBarHeight(Activity activity) {
        // Stays 0 below API 17, where getRealMetrics does not exist.
        int result = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            DisplayMetrics usableMetrics = new DisplayMetrics();
            // getMetrics reports the height apps can use, which leaves out the navigation bar,
            // while getRealMetrics reports the full panel. The gap is the bar: a 1920 px panel
            // with 1794 usable pixels gives 126.
            activity.getWindowManager().getDefaultDisplay().getMetrics(usableMetrics);
            int usableHeight = usableMetrics.heightPixels;
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(usableMetrics);
            int realHeight = usableMetrics.heightPixels;
            if (realHeight > usableHeight)
                return realHeight - usableHeight;
            else
                return 0;
        }
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity with the app singleton before the currency and typeface lookups
        // below.
        OwayTravelApp.getInstance().attachContext((Context) this);
        // Inflated with no parent so the root can be padded at the bottom by the navigation bar
        // height before it becomes the content view. This padding goes with the no-limits window
        // flag set in initViews.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_flight_filter, null);
        view.setPadding(0, 0, 0, getNavigationBarHeight(this));
        setContentView(view);
        OwayTravelApp.getInstance().getCurrency(this);
        titleTypeface = OwayTravelApp.getInstance().getTitleTypeface();
        unitTypeface = OwayTravelApp.getInstance().getUnitTypeface();
        // A missing extra defaults to 1, the one-way case.
        tripType = getIntent().getIntExtra("ARG", 1);
        // Must run before initViews, because setupPrice unboxes maxPriceValue.
        if (tripType == 1)
            maxPriceValue = FlightDataManager.getInstance().getOneWayMaxPrice();
        else
            maxPriceValue = FlightDataManager.getInstance().getRoundTripMaxPrice();
        initViews();
    }

    /**
     * Update views after user changes the price seek bar value
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for drags and for setProgress calls from code alike, since fromUser is not checked,
        // so clearFilters moving the bar also lands here. Each change goes straight into the
        // filter state, which is why Done needs no result data.
        selectedPrice = progress;
        endPriceText.setText(TravelHelper.formatPriceForCurrencyCode(progress, CurrencyConfig.selectedCurrency.getCurrencyCode()));
        // Reapplies the ceiling computed in setupPrice on every change.
        seekBar.setMax(maxPrice);
        // One-way and round-trip keep separate price fields. For example, dragging to 180 on a
        // round trip sets selectedPrice to 180 and calls setRoundTripMaxPrice(180).
        if (tripType == 1) {
            FlightFilterState.getInstance(tripType).setMaxPrice(progress);
        } else {
            FlightFilterState.getInstance(tripType).setRoundTripMaxPrice(progress);
        }
    }

    /**
     * Slide down the activity without applying filters
     */
    private void finishCancelled() {
        // Finishes with an empty RESULT_CANCELED intent. Choices already written to
        // FlightFilterState while the screen was open are not rolled back here.
        setResult(RESULT_CANCELED, new Intent());
        finish();
        // Must follow finish(): the screen below stays put while this one slides down.
        overridePendingTransition(R.anim.stay, R.anim.activity_slide_down);
    }

    /**
     * Clear all the user selected filter values
     */
    private void clearFilters() {
        //Log Flight Filter Cleared Event
        OwayTravelApp.getInstance();
        OwayTravelApp.logEvent("Flight Filter", "Clear Filters");

        // Reset filter Options
        FlightFilterActivity.selectedPrice = maxPrice;
        // When the value changes, moving the bar here also runs onProgressChanged, which repeats
        // the state update for the current trip type.
        priceSeekBar.setProgress(maxPrice);
        endPriceText.setText(TravelHelper.formatPriceForCurrencyCode(maxPrice, CurrencyConfig.selectedCurrency.getCurrencyCode()));

        FlightFilterState.getInstance(tripType).setMaxPrice(maxPrice);

        // Each selection collection is emptied in place and its adapter notified, so the rows
        // redraw unticked without the adapters being rebuilt.
        FlightFilterState.getInstance(tripType).getSelectedFlightTimes().clear();
        flightTimeAdapter.notifyDataSetChanged();

        FlightFilterState.getInstance(tripType).getSelectedStops().clear();
        stopsAdapter.notifyDataSetChanged();

        FlightFilterState.getInstance(tripType).getSelectedClassTypes().clear();
        classTypeAdapter.notifyDataSetChanged();

        FlightFilterState.getInstance(tripType).getSelectedAirlines().clear();
        airlinesAdapter.notifyDataSetChanged();
    }

    /**
     * Filters applied to the params after done button selection
     */
    private void applyFilters() {
        //Log Flight Filter Done Event
        OwayTravelApp.getInstance();
        OwayTravelApp.logEvent("Flight Filter", "Done");

        // No extras are sent, because the price has already been stored in FlightFilterState by
        // onProgressChanged.
        setResult(RESULT_OK, new Intent());
        finish();
        overridePendingTransition(R.anim.stay, R.anim.activity_slide_down);
    }

    /**
     * Initialise the toolbar and all filter sections
     */
    private void initViews() {
        applyWindowFlags();
        AnimationUtils.loadAnimation(this, R.anim.slide_down);
        AnimationUtils.loadAnimation(this, R.anim.slide_up);

        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        toolbarTitle.setTypeface(titleTypeface);
        toolbarTitle.setText(R.string.filter);

        cancelButton = (ImageButton) findViewById(R.id.cancel);
        cancelLayout = (RelativeLayout) findViewById(R.id.cancelLayout);
        // The icon and its larger surrounding layout both cancel, so either touch area works.
        cancelButton.setOnClickListener(this);
        cancelLayout.setOnClickListener(this);

        doneButton = (Button) findViewById(R.id.text_toolbar_fillter_done);
        doneButton.setTypeface(titleTypeface);
        doneButton.setOnClickListener(this);

        clearAllButton = (TextView) findViewById(R.id.clear_all);
        clearAllButton.setTypeface(titleTypeface);
        clearAllButton.setText(getString(R.string.clear_all));
        clearAllButton.setOnClickListener(this);

        // setupPrice runs first because it sets maxPrice, which clearFilters and onProgressChanged
        // both rely on.
        setupPrice();
        setupFlightTimes();
        setupStops();
        setupClassTypes();
        setupAirlines();

        // Registered last, once every adapter exists, because a reset from FlightDataManager runs
        // clearFilters, which notifies all four adapters.
        FlightDataManager.getInstance().setFilterResetListener(this);

    }

    private void applyWindowFlags() {
        // From API 19 the window may extend past the screen decorations. The bottom padding added
        // in onCreate keeps the content above the navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * Setup Airlines Filter Section
     */
    private void setupAirlines() {
        airlineHeader = (TextView) findViewById(R.id.airlineHeader);
        airlineHeader.setTypeface(titleTypeface);
        airlineHeader.setText(R.string.airlines);
        LinearLayout airlinelayout = (LinearLayout) findViewById(R.id.airlinesExpandable);
        airlinesRecycler = (RecyclerView) findViewById(R.id.airlinesRecyclerView);
        // Vertical list. The trip type is passed on so the adapter is tied to the same one-way or
        // round-trip case.
        LinearLayoutManager stopsLayoutManager = new LinearLayoutManager(this);
        airlinesRecycler.setLayoutManager(stopsLayoutManager);
        // Airline options come from the result set that matches the trip type.
        if (tripType == 1) {
            airlinesAdapter = new AirlineFilterAdapter(this, FlightDataManager.getInstance().getOneWayAirlines(), tripType);
        } else {
            airlinesAdapter = new AirlineFilterAdapter(this, FlightDataManager.getInstance().getRoundTripAirlines(), tripType);
        }

        airlinesRecycler.setAdapter(airlinesAdapter);

    }

    /**
     * Setup Class Types Filter Section
     */
    private void setupClassTypes() {
        classTypeHeader = (TextView) findViewById(R.id.classTypeHeader);
        classTypeHeader.setTypeface(titleTypeface);
        classTypeHeader.setText(R.string.class_types);
        LinearLayout classTypelayout = (LinearLayout) findViewById(R.id.classTypeExpandable);
        classTypeRecycler = (RecyclerView) findViewById(R.id.classTypeRecyclerView);
        LinearLayoutManager stopsLayoutManager = new LinearLayoutManager(this);
        classTypeRecycler.setLayoutManager(stopsLayoutManager);
        if (tripType == 1) {
            classTypeAdapter = new ClassTypeFilterAdapter(this, FlightDataManager.getInstance().getOneWayClassTypes(), tripType);
        } else {
            classTypeAdapter = new ClassTypeFilterAdapter(this, FlightDataManager.getInstance().getRoundTripClassTypes(), tripType);
        }

        classTypeRecycler.setAdapter(classTypeAdapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        OwayTravelApp.getInstance();
        // The screen view is logged on every start, including returns from the background.
        OwayTravelApp.logScreen("Flight Filter");
    }

    /**
     * Setup flight times filter section
     */
    private void setupFlightTimes() {
        flightTimesHeader = (TextView) findViewById(R.id.flightTimesHeader);
        flightTimesHeader.setTypeface(titleTypeface);
        flightTimesHeader.setText(R.string.flight_times);
        LinearLayout flightTimelayout = (LinearLayout) findViewById(R.id.flightTimesExpandable);
        flightTimeRecycler = (RecyclerView) findViewById(R.id.flightTimeRecyclerView);
        // Two-column grid for the flight time options.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        flightTimeRecycler.setLayoutManager(gridLayoutManager);
        // Unlike the other sections, this adapter gets the current selections from
        // FlightFilterState rather than a list from FlightDataManager.
        flightTimeAdapter = new FlightTimeFilterAdapter(this, FlightFilterState.getInstance(tripType).getSelectedFlightTimes(), tripType);
        Log.d("Flight time input", ">>send input" + FlightFilterState.getInstance(tripType).getSelectedFlightTimes().size());
        flightTimeRecycler.setAdapter(flightTimeAdapter);
    }

    /**
     * Setup price filter section
     */
    @SuppressLint("SetTextI18n")
    private void setupPrice() {

        endPriceText = findViewById(R.id.txt_pric_endprice);
        startUnitText = findViewById(R.id.unitStart);
        endUnitText = findViewById(R.id.unitEnd);

        // The unit labels get titleTypeface here and then unitTypeface below; the later call is
        // the one that stays.
        endPriceText.setTypeface(titleTypeface);
        startUnitText.setTypeface(titleTypeface);
        endUnitText.setTypeface(titleTypeface);

        startUnitText.setTypeface(unitTypeface);
        // Both labels show the currency code followed by a space.
        startUnitText.setText(CurrencyConfig.selectedCurrency.getCurrencyCode() + " ");
        endUnitText.setTypeface(unitTypeface);
        endUnitText.setText(CurrencyConfig.selectedCurrency.getCurrencyCode() + " ");

        priceSeekBar = (SeekBar) findViewById(R.id.seekBar);
        flightTimeRecycler = (RecyclerView) findViewById(R.id.flightTimeRecyclerView);

        // Rounded up so the top fare stays reachable: 249.30 gives a ceiling of 250.
        maxPrice = (int) Math.ceil(maxPriceValue);
        priceSeekBar.setMax(maxPrice);
        // -1 means no earlier choice, so the bar starts at the ceiling and the state gets the full
        // maximum, which is no price limit.
        if (selectedPrice == -1) {
            priceSeekBar.setProgress(maxPrice);
            endPriceText.setText(TravelHelper.formatPriceForCurrencyCode(maxPrice, CurrencyConfig.selectedCurrency.getCurrencyCode()));
            // Any trip type other than 1 maps to FlightFilterState instance 2 here.
            if (tripType != 1)
                FlightFilterState.getInstance(2).setRoundTripMaxPrice(maxPrice);
            else
                FlightFilterState.getInstance(1).setMaxPrice(maxPrice);

        } else {
            // Restores the price picked on an earlier opening, say 180. It is written to the state
            // here because the listener is not attached yet.
            priceSeekBar.setProgress(selectedPrice);
            endPriceText.setText(TravelHelper.formatPriceForCurrencyCode(selectedPrice, CurrencyConfig.selectedCurrency.getCurrencyCode()));
            if (tripType != 1)
                FlightFilterState.getInstance(2).setRoundTripMaxPrice(selectedPrice);
            else
                FlightFilterState.getInstance(1).setMaxPrice(selectedPrice);
        }

        // Attached only after the initial setProgress, so the setup above does not run
        // onProgressChanged.
        priceSeekBar.setOnSeekBarChangeListener(this);
        priceHeader = findViewById(R.id.priceHeader);
        priceHeader.setTypeface(titleTypeface);
        priceHeader.setText(R.string.price);
        LinearLayout pricelayout = (LinearLayout) findViewById(R.id.priceExpandable);

    }

    /**
     * Setup flight stops filter section
     */
    private void setupStops() {
        stopsHeader = (TextView) findViewById(R.id.flightStopsHeader);
        stopsHeader.setTypeface(titleTypeface);
        stopsHeader.setText(R.string.flight_stops);
        RelativeLayout stopslayout = (RelativeLayout) findViewById(R.id.flightStopsExpandable);
        stopsRecycler = (RecyclerView) findViewById(R.id.stopsRecyclerView);
        LinearLayoutManager stopsLayoutManager = new LinearLayoutManager(this);
        stopsRecycler.setLayoutManager(stopsLayoutManager);
        if (tripType == 1) {
            stopsAdapter = new StopsFilterAdapter(this, FlightDataManager.getInstance().getOneWayStops(), tripType);
        } else {
            stopsAdapter = new StopsFilterAdapter(this, FlightDataManager.getInstance().getRoundTripStops(), tripType);
        }

        stopsRecycler.setAdapter(stopsAdapter);
    }

    /**
     * Clear all user selected inputs & filters
     */
    @Override
    public void resetFilters() {
        // FlightDataManager calls this through FilterResetListener, after initViews registers the
        // activity. It behaves like the Clear All button, including its analytics event.
        clearFilters();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onClick(View v) {

        // Dispatch by view id. Done and Clear All work on the current state, while Cancel logs its
        // event before finishing.
        if (v.getId() == R.id.text_toolbar_fillter_done) {
            applyFilters();
        } else if (v.getId() == R.id.clear_all) {
            clearFilters();
        } else if (v.getId() == R.id.cancel || v.getId() == R.id.cancelLayout) {
            //Log Flight Filter Cancel Event
            OwayTravelApp.getInstance();
            OwayTravelApp.logEvent("Flight Filter", "Cancel");
            finishCancelled();
        }
    }
}
