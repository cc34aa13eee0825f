/*
 * Shows a change-search screen with two tabs, single trip and round trip, each backed by a
 * fragment in a ViewPager. onCreate inflates the layout, pads its bottom by the navigation bar
 * height, registers the activity with the app, then initViews builds the toolbar, pager and tabs
 * in that order. Which tab starts selected is read from the shared static search request in
 * FlightSearchState2. Leaving through the toolbar back button or system back finishes with a
 * slide-down animation.
 */
package com.mobile.oway.myapplication.flightV3.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.flightV3.fragment.RoundTripChangeSearchFragment;
import com.mobile.oway.myapplication.flightV3.fragment.OneWayChangeSearchFragment;
import com.mobile.oway.myapplication.flightV3.request.SearchFlightRequest;

import app.flight.FlightSearchActivity;

import app.adapter.FlightTabsAdapter;

import api.FlightSearchState2;

public class ChangeSearchActivity extends FlightSearchActivity {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public CoordinatorLayout coordinatorLayout;
    Typeface tabTypeface, titleTypeface;
    FlightTabsAdapter pagerAdapter;
    String oneWayExtra;

    @SuppressLint("InflateParams")
    private void setupTabs() {
        // Custom views replace the default tab labels; tabs 0 and 1 only exist once
        // setupWithViewPager has linked the adapter's two pages, so this must run after it.
        TextView singleTxt = (TextView) LayoutInflater.from(this).inflate(R.layout.f_custom_tab_layout, null);
        singleTxt.setTypeface(tabTypeface);
        singleTxt.setText(getResources().getString(R.string.f_single_trip));

        TextView multipleTxt = (TextView) LayoutInflater.from(this).inflate(R.layout.f_custom_tab_layout, null);
        multipleTxt.setTypeface(tabTypeface);
        multipleTxt.setText(getResources().getString(R.string.f_roundtrip));
        tabLayout.getTabAt(0).setCustomView(singleTxt);
        tabLayout.getTabAt(1).setCustomView(multipleTxt);

        // Trip type 1 selects the first (single trip) tab and any other value selects the second;
        // with no stored request the first tab is selected.
        SearchFlightRequest searchFlightRequest = FlightSearchState2.searchRequest;
        if (searchFlightRequest != null) {
            if (searchFlightRequest.getTripType() == 1) {
                if (tabLayout.getTabAt(0) != null) {
                    tabLayout.getTabAt(0).select();
                }
            } else {
                if (tabLayout.getTabAt(1) != null) {
                    tabLayout.getTabAt(1).select();
                }
            }
        } else {
            if (tabLayout.getTabAt(0) != null) {
                tabLayout.getTabAt(0).select();
            }
        }
    }

    private void setupViewPager(ViewPager viewPager) {
        // Insertion order fixes the tab positions, index 0 one-way and index 1 round trip, which
        // setupTabs relies on when selecting by trip type.
        pagerAdapter = new FlightTabsAdapter(getSupportFragmentManager(), this);
        pagerAdapter.addFragment(new OneWayChangeSearchFragment(), getResources().getString(R.string.f_single_trip));
        pagerAdapter.addFragment(new RoundTripChangeSearchFragment(), getResources().getString(R.string.f_roundtrip));
        viewPager.setAdapter(pagerAdapter);
    }

    private void exitWithTransition() {
        finish();
        // Called after finish so the slide-down pair replaces the default exit animation.
        overridePendingTransition(R.anim.f_slide_down_short, R.anim.f_slide_out_down_short);
    }

    // Difference between the real display height and the usable height (the navigation bar).
    public static int getNavigationBarHeight(Activity context) {
        DisplayMetrics metrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;

        context.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;

        // Example: a real height of 2340 px and a usable height of 2214 px give 126 px; equal
        // heights, as with no bar, give 0.
        if (realHeight > usableHeight)
            return realHeight - usableHeight;
        else
            return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_change_search_new, null);
        // The window is later flagged FLAG_LAYOUT_NO_LIMITS and so extends under the system bars;
        // this bottom padding keeps the content above the navigation bar.
        view.setPadding(0, 0, 0, getNavigationBarHeight(this));
        setContentView(view);
        // Set here and again in onResume so the app's current activity points back to this screen
        // after returning from another one.
        OwayTravelApp.getInstance().setCurrentActivity(this);
        oneWayExtra = getIntent().getStringExtra("ONE WAY");
        Log.d("one_round", "One" + oneWayExtra);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        OwayTravelApp.getInstance().setCurrentActivity(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        OwayTravelApp.trackScreen("Flight Change Search");
    }

    private void initViews() {
        tabTypeface = OwayTravelApp.getInstance().getTextTypeface();
        titleTypeface = OwayTravelApp.getInstance().getTitleTypeface();
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator);
        setupToolbar();
        ImageButton btnBack = (ImageButton) findViewById(R.id.btn_back);
        TextView toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.f_change_search));
        toolbar_title.setTypeface(titleTypeface);
        // The adapter must be set before setupWithViewPager so tabs are created from its pages,
        // and setupTabs runs last to dress and select those tabs.
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabsPager);
        tabLayout.setupWithViewPager(viewPager);
        setupTabs();
        btnBack.setOnClickListener(v -> onBackClicked(v));
    }

    private void onBackClicked(View view) {
        exitWithTransition();
    }

    private void setupToolbar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("Change Search");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // Lets the window draw under the status and navigation bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @Override
    public void onItemSelected(int type, int position) {
        // After the parent handles the selection, the pager adapter is told its data changed so
        // the pages can refresh.
        super.onItemSelected(type, position);
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // System back also gets the same slide-down animation as the toolbar back button.
        super.onBackPressed();
        exitWithTransition();
    }
}
