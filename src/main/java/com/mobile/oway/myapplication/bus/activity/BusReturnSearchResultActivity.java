/*
 * Shows return-trip bus search results, with views and state from BusReturnSearchBase. Taps go
 * either to clearFilterSelection, which makes this activity the filter adapter's listener and
 * fires onSelectionChanged, or to toggleResultsList, which shows or hides the filter panel.
 * onSelectionChanged saves the current selections into the shared BusSearchState and opens the
 * filter screen. On destroy, the shared search-result listener is asked to refresh.
 */
package com.mobile.oway.myapplication.bus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.mobile.oway.myapplication.OwayTravelApp;

import com.mobile.oway.myapplication.R;

import app.bus.adapter.SingleChoiceAdapter;

import app.bus.api.BusResultReceiver;
import app.bus.api.BusSearchState;

public class BusReturnSearchResultActivity extends BusReturnSearchBase implements View.OnClickListener, BusResultReceiver.ResultListener, SingleChoiceAdapter.SelectionListener {



    @Override
    public void onResult(int resultCode, Bundle resultData) {}


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    public void onClick(View v) {
        // Price, arrow and filter label all go to the filter screen; time, swap and filter toggle
        // all toggle the panel.
        int viewId = v.getId();

        if (viewId == R.id.price_layout) {
            clearFilterSelection();
        } else if (viewId == R.id.time_layout) {
            toggleResultsList();
        } else if (viewId == R.id.arrow_icon) {
            clearFilterSelection();
        } else if (viewId == R.id.swap_icon) {
            toggleResultsList();
        } else if (viewId == R.id.filter_label) {
            clearFilterSelection();
        } else if (viewId == R.id.filter_toggle) {
            toggleResultsList();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OwayTravelApp.getInstance().applyLocaleAndFonts(this);
        setContentView(R.layout.activity_bus_return_search_result);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The base-class context and activity fields are set before initViews runs, and again in
        // onResume.
        context = this;
        activity = this;
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the screen that registered the listener refresh its results after filters may have
        // changed here.
        if (BusSearchState.getInstance().getSearchResultListener() != null) {
            BusSearchState.getInstance().getSearchResultListener().refresh();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        OwayTravelApp.getInstance().applyLocaleAndFonts(this);
        context = this;
        activity = this;
        // fontRegular gets the secondary bold face and fontBold the primary face, the reverse of
        // what the names suggest.
        fontRegular = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        fontBold = OwayTravelApp.getInstance().getPrimaryTypeface();
        bindHeader();
    }

    private void clearFilterSelection() {
        filterAdapter.setListener(this);
        filterAdapter.getListener().onSelectionChanged();
    }

    private void toggleResultsList() {
        // A hidden panel is shown; otherwise updateFilterState(false) handles closing it.
        if (filterPanel.getVisibility() == View.GONE) {
            showFilterPanel();
        } else {
            updateFilterState(false);
        }
    }

    @Override
    public void onSelectionChanged() {
        // Amenities are stored as the selected operators and bus type names as the selected
        // returns, so BusFilterActivity reads them under those slots.
        BusSearchState.getInstance().setSelectedOperators(amenities);
        BusSearchState.getInstance().setSelectedReturns(busTypeNames);
        BusSearchState.getInstance().setSelectedDepartures(departureTimes);
        startActivity(new Intent(this, BusFilterActivity.class));
        overridePendingTransition(R.anim.slide_in, R.anim.stay);

    }
}
