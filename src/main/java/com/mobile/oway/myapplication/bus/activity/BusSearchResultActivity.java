/*
 * Bus search results screen built on BusSearchBase, from which its views, adapters, fonts and
 * filter panel come. Clicking the price area copies the current selections into the shared
 * BusSearchState singleton and opens BusFilterActivity, while clicking the time area toggles the
 * filter panel. When the screen is destroyed, it calls refresh on whatever BusRefreshListener is
 * registered in BusSearchState.
 */
package com.mobile.oway.myapplication.bus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.mobile.oway.myapplication.OwayTravelApp;

import app.bus.adapter.SingleChoiceAdapter;
import app.bus.api.BusResultReceiver;
import app.bus.api.BusSearchState;
import com.mobile.oway.myapplication.R;

public class BusSearchResultActivity extends BusSearchBase implements View.OnClickListener,
        BusResultReceiver.ResultListener, SingleChoiceAdapter.SelectionListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        OwayTravelApp.getInstance().applyLocaleAndFonts(this);

        setContentView(R.layout.bus_search_result);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // context and activity are inherited fields, set here and again in onResume to point at
        // this instance.
        context = this;
        activity = this;

        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Trigger refresh only if listener exists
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

        fontRegular = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        fontBold = OwayTravelApp.getInstance().getPrimaryTypeface();

        bindHeader();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.price_layout || id == R.id.arrow_icon || id == R.id.filter_label) {
            openFilter();
        } else if (id == R.id.time_layout || id == R.id.swap_icon || id == R.id.filter_toggle) {
            openSort();
        }
    }

    /**
     * Registers this screen as the adapter's listener and fires it at once, so onSelectionChanged
     * runs straight away and opens the filter screen.
     */
    private void openFilter() {
        OwayTravelApp.getInstance().trackEvent("Bus List", "Filter");
        filterAdapter.setListener(this);
        filterAdapter.getListener().onSelectionChanged();
    }

    private void openSort() {
        OwayTravelApp.getInstance().trackEvent("Bus List", "Sort");
        // Works as a toggle: a GONE panel is shown, and any other state calls
        // updateFilterState(false).
        if (filterPanel.getVisibility() == View.GONE) {
            showFilterPanel();
        } else {
            updateFilterState(false);
        }
    }

    @Override
    public void onResult(int resultCode, Bundle resultData) {

    }

    @Override
    public void onSelectionChanged() {

        // Copies busTypeNames, amenities and departureTimes into the singleton BusSearchState
        // through the setters shown, before the filter screen starts.
        BusSearchState.getInstance().setSelectedReturns(busTypeNames);
        BusSearchState.getInstance().setSelectedOperators(amenities);
        BusSearchState.getInstance().setSelectedDepartures(departureTimes);

        Intent intent = new Intent(this, BusFilterActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in, R.anim.stay);
    }

    /**
     * Implemented by whatever object registers in BusSearchState; onDestroy calls refresh on it.
     */
    public interface BusRefreshListener {
        void refresh();
    }
}
