/*
 * Shows the outward flights of a one-way search. onCreate binds this screen's views into the
 * fields that FlightSearchActivity works with and fills the header from the stored user input. It
 * then loads the saved search response. If that response has no outward routings, it shows only
 * the empty message and stops. Otherwise the inherited steps build the outward list, the filter
 * data and the price order before the adapter is attached. The filter sheet reports back through
 * onApply, which filters again only once an adapter exists.
 */
package com.mobile.oway.myapplication.flightV3.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.flightV3.request.UserInputField;
import com.mobile.oway.myapplication.flightV3.response.search.FlightSearchResponse;

import api.FlightSearchState2;
import app.adapter.OutwardListAdapter;

/**
 * Outward results of a V3 flight search. The search forms save the response (OwayTravelApp) and
 * fill FlightSearchState2 before starting it; the list, filters and price order come from
 * FlightSearchActivity. Choosing a flight goes on through FlightListAdapter.
 */
public class FlightSearchResultsActivity extends FlightSearchActivity implements FlightFilterDialog.OnApplyListener {

    /** A filter screen that can be asked to clear its choices. */
    public interface FilterResetListener {
        void resetFilters();
    }

    /** The list callback that a sort option may carry (FlightFilterState.getSortOption). */
    public interface ScrollCallback {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flight_search_results);
        // The inherited fields hostActivity and hostContext point at this activity before any
        // inherited helper below runs.
        hostActivity = this;
        hostContext = this;
        primaryFont = OwayTravelApp.getInstance().getRegularTypeface(this);
        secondaryFont = primaryFont;

        // Each view is bound into an inherited field, so the inherited list and filter code works
        // on this screen's layout.
        mainLayout = findViewById(R.id.flightResultsMain);
        backButton = findViewById(R.id.flightResultsBack);
        filterButton = findViewById(R.id.flightResultsFilter);
        headerText = findViewById(R.id.flightResultsTitle);
        messageText = findViewById(R.id.flightResultsSubtitle);
        flightCountText = findViewById(R.id.flightResultsCount);
        coordinatorLayout = findViewById(R.id.flightResultsContent);
        flightRecyclerView = findViewById(R.id.flightResultsList);
        noFlightsIcon = findViewById(R.id.flightResultsEmptyIcon);
        // The count line doubles as the no-flights text: it shows while there are flights.
        noFlightsText = flightCountText;

        backButton.setOnClickListener(v -> closeSearch());
        filterButton.setOnClickListener(v -> openFilters());

        // The user input is null when no search has stored one; the header then keeps the layout's
        // own text.
        UserInputField userInput = FlightSearchState2.userInput;
        if (userInput != null) {
            headerText.setText(userInput.getOriginCode() + " - " + userInput.getDestinationCode());
            setHeaderText(userInput.getDateTitle());
        }

        FlightSearchResponse response = OwayTravelApp.getInstance().getFlightSearchResponse(this);
        // A null response, a null routing block, a null outward list and an empty list all lead to
        // the same empty state.
        if (response == null || response.getRoutings() == null || response.getRoutings().getOutward() == null
                || response.getRoutings().getOutward().isEmpty()) {
            setNoFlightsVisible(true);
            flightCountText.setVisibility(View.VISIBLE);
            flightCountText.setText(R.string.flight_results_empty);
            // Returning here leaves the list with no adapter; onApply checks outwardAdapter for
            // exactly this case.
            return;
        }
        // setOutwardData runs first because the sort, the adapter and the count below all take
        // outwards.
        setOutwardData();
        setFilterData();
        setSortByLowestPriceFirstOrder(outwards);
        flightLayoutManager = new LinearLayoutManager(this);
        flightRecyclerView.setLayoutManager(flightLayoutManager);
        // The adapter is built on the list after sorting, and the count below is taken from that
        // same list.
        outwardAdapter = new OutwardListAdapter(this, outwards);
        flightRecyclerView.setAdapter(outwardAdapter);
        updateFlightCount(outwards);
    }

    /** The outward filter sheet; applying it filters the list again. */
    private void openFilters() {
        FlightFilterDialog filterDialog = FlightFilterDialog.newInstance(1);
        // This activity is the sheet's listener, so applying the sheet comes back to onApply.
        filterDialog.setListener(this);
        filterDialog.show(getSupportFragmentManager(), "FilterDialog");
    }

    @Override
    public void onApply() {
        // With no adapter, as on the empty-result path of onCreate, there is nothing to filter and
        // the apply is ignored.
        if (outwardAdapter != null) {
            applyFilters();
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key runs the same closeSearch as the on-screen back button, in place of
        // the default finish.
        closeSearch();
    }
}
