/*
 * Lets the user pick a departure city in one of two ways: by tapping one of the preset suggestion
 * grids (recent, Myanmar, Asia, Europe, others), or by typing at least three characters to fetch
 * autocomplete results grouped by country in an expandable list. onCreate reads the trip type from
 * the intent, then initLayout binds the views, wires the listeners and loads the grids from asset
 * JSON files. Both ways of choosing store the city in the static selectedCity and end in
 * finishWithResult. That method also pushes the city to the front of the shared
 * TravelHelper.destinationAirports list, which feeds the recent grid on the next launch. Typing
 * swaps the preset grids for the suggestion list, and clearing the text swaps them back.
 */
package com.mobile.oway.myapplication.flightV3.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.activity.common.MenuActivity;
import com.mobile.oway.myapplication.model.input.autocomplete.AutoCompleteDataObj;
import com.mobile.oway.myapplication.model.input.autocomplete.CityResponse;
import com.mobile.oway.myapplication.model.input.autocomplete.Data;

import app.flight.FlightSearchActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.adapter.AirportExpandableAdapter;
import app.adapter.CitySuggestionAdapter;

import api.ApiClient;

import app.config2.TravelHelper;

import app.currency.ApiCallback;

import com.mobile.oway.myapplication.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class FromActivity extends FlightSearchActivity
        implements CitySuggestionAdapter.OnCitySelectedListener {
    /**
     * Static, so the last chosen city outlives this activity instance. selectCity always replaces
     * it with a new object instead of overwriting its fields.
     */
    public static Data selectedCity;

    private String connectionMessage = "Check your connection and pull to refresh.";

    // ── View references ────────────────────────────────────────────────────────
    Toolbar toolbar;
    RelativeLayout loadingLayout;
    RelativeLayout suggestionLayout;
    RelativeLayout focusLayout;
    LinearLayout   defaultLayout;
    LinearLayout   searchBoxLayout;
    CoordinatorLayout coordinatorLayout;
    ExpandableListView cityListView;   // autocomplete results

    // ── Views ──────────────────────────────────────────────────────────────────
    private ImageButton backButton;
    private ImageButton menuButton;
    TextView titleText;
    EditText searchEditText;

    /**
     * Filled once from airportList.json in setupCityLists. The same list object is also published
     * as TravelHelper.recentAirports.
     */
    ArrayList<Data> airportList = new ArrayList<>();
    ArrayList<AutoCompleteDataObj.Datum> autoCompleteData = new ArrayList<>();
    /**
     * Autocomplete results keyed by country name, in the order each country first appears in the
     * response. Every adapter built in searchAirports shares this map, so it is cleared and
     * refilled in place rather than replaced.
     */
    LinkedHashMap<String, ArrayList<AutoCompleteDataObj.Datum>> groupedCities = new LinkedHashMap<>();
    /**
     * Scratch map used only inside the autocomplete callback. It collects each country's results
     * before they are moved into groupedCities, and it is left empty between responses.
     */
    LinkedHashMap<String, ArrayList<AutoCompleteDataObj.Datum>> tempGroupedCities = new LinkedHashMap<>();

    // ── Adapters ───────────────────────────────────────────────────────────────
    AirportExpandableAdapter countryAdapter;
    /**
     * Group keys for countryAdapter. searchAirports replaces this list and the adapter on every
     * call, and the response callback fills whichever list is current when it runs.
     */
    ArrayList<String> countryKeys;

    CardView recentCard;
    RecyclerView recentRecycler;
    CitySuggestionAdapter myanmarAdapter;
    CitySuggestionAdapter asiaAdapter;
    CitySuggestionAdapter europeAdapter;
    CitySuggestionAdapter othersAdapter;

    RecyclerView myanmarRecycler;
    RecyclerView asiaRecycler;
    RecyclerView europeRecycler;
    RecyclerView othersRecycler;

    TextView footerText;
    ImageButton clearButton;

    /**
     * A copy of TravelHelper.destinationAirports taken in setupRecentList. Clearing the shared
     * list later does not change this copy.
     */
    ArrayList<Data> recentCities  = new ArrayList<>();
    ArrayList<Data> myanmarCities = new ArrayList<>();
    ArrayList<Data> asiaCities    = new ArrayList<>();
    ArrayList<Data> europeCities  = new ArrayList<>();
    ArrayList<Data> othersCities  = new ArrayList<>();

    /**
     * Height of the search box as laid out before any typing, captured in setupCityLists. The text
     * watcher uses it as the base for both the shrunken and the restored height.
     */
    int collapsedHeight;

    private Typeface regularTypeface, boldTypeface;
    /**
     * Static, so a launch whose intent has no extras keeps the values from the previous launch.
     * getInt yields 0 for a missing key, and finishWithResult sets a result only for tripType 1 or
     * 2.
     */
    public static int tripType = 0, subTripType = 0;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so that views inflated by this activity pass
        // through its inflation interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    // ── City selection callback (from CitySuggestionAdapter) ───────────────────
    @Override
    public void onCitySelected(Data city) {
        // Called by every CitySuggestionAdapter, both the preset grids and the recent grid. Their
        // entries are already Data objects, so they are returned unchanged with isAutoComplete set
        // to false.
        selectedCity = city;
        finishWithResult(false);
    }

    public void selectCity(AutoCompleteDataObj.Datum data) {
        // Builds the Data from the first airport of the autocomplete entry, so each entry must
        // carry at least one airport. The country name comes from the entry itself.
        selectedCity = new Data(
                data.getId(),
                data.getAirportCitiesArrayList().get(0).getAirportName(),
                data.getAirportCitiesArrayList().get(0).getAirportCity(),
                data.getAirportCitiesArrayList().get(0).getAirportCode(),
                data.getCountryName(),
                true
        );
        finishWithResult(true);
    }

    // ── Pass the selected city back to the caller ─────────────────────────────
    private void finishWithResult(boolean isAutoComplete) {
        // With no selected city the activity still closes below, but without setting a result.
        if (selectedCity != null) {
            // A new city goes to the front of the shared recent list, and limitToThreeItems then
            // trims the list. A city that containsCity already finds there keeps its current
            // position.
            if (!containsCity(selectedCity, TravelHelper.destinationAirports)){
                TravelHelper.destinationAirports.add(0, selectedCity);
                limitToThreeItems(TravelHelper.destinationAirports);
            }
            // Trip types 1 and 2 return the same extras: the Data under "city" and the path flag
            // under "isAutoComplete". Any other tripType, including the default 0, finishes with
            // no result set.
            if (tripType==1){
                System.out.println("trip type 1  tpye"+subTripType);
                Intent returnIntent = new Intent();
                returnIntent.putExtra("isAutoComplete", isAutoComplete);
                returnIntent.putExtra("city", selectedCity);
                setResult(Activity.RESULT_OK, returnIntent);
            } else if (tripType==2){
                System.out.println("trip type 2  tpye"+subTripType);
                Intent returnIntent = new Intent();
                returnIntent.putExtra("isAutoComplete", isAutoComplete);
                returnIntent.putExtra("city", selectedCity);
                setResult(Activity.RESULT_OK, returnIntent);
            }
        }
        finish();
        overridePendingTransition(R.anim.close_enter, R.anim.close_exit);
    }

    // ── Lifecycle ──────────────────────────────────────────────────────────────
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OwayTravelApp.getInstance().applyLocaleAndFonts(this);
        regularTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();
        boldTypeface    = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        setContentView(R.layout.activity_from);
        // Extras are read only when present. Otherwise the static trip types keep their earlier
        // values.
        if (getIntent().getExtras() != null) {
            tripType = getIntent().getExtras().getInt(TravelHelper.tripTypeKey);
            subTripType = getIntent().getExtras().getInt(TravelHelper.typeKey);
        }


        initLayout();
    }
    private void initLayout() {
        loadingLayout     = (RelativeLayout) findViewById(R.id.loading_layout);
        toolbar           = (Toolbar)        findViewById(R.id.toolbar);
        backButton      = findViewById(R.id.back_button);
        menuButton      = findViewById(R.id.menu_button);
        titleText       = findViewById(R.id.title_text);
        searchBoxLayout   = (LinearLayout)   findViewById(R.id.search_box_layout);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator_layout);
        focusLayout       = (RelativeLayout) findViewById(R.id.focus_layout);
        searchEditText    = (EditText)       findViewById(R.id.search_edit_text);
        suggestionLayout  = (RelativeLayout) findViewById(R.id.suggestion_layout);
        cityListView      = (ExpandableListView) findViewById(R.id.city_list_view);
        defaultLayout     = (LinearLayout)   findViewById(R.id.default_layout);
        clearButton       = (ImageButton)    findViewById(R.id.clear_button);
        recentCard        = (CardView)      findViewById(R.id.recent_card);
        recentRecycler        = findViewById(R.id.recent_recycler);
        myanmarRecycler   = (RecyclerView)   findViewById(R.id.myanmar_recycler);
        asiaRecycler      = (RecyclerView)   findViewById(R.id.asia_recycler);
        europeRecycler    = (RecyclerView)   findViewById(R.id.europe_recycler);
        othersRecycler    = (RecyclerView)   findViewById(R.id.others_recycler);
        footerText        = (TextView) findViewById(R.id.footer_text);

        titleText.setTypeface(boldTypeface);
        searchEditText.setTypeface(regularTypeface);
        footerText.setTypeface(regularTypeface);

        // Focus management
        searchEditText.clearFocus();
        // Clearing focus from the field and moving it to the plain focusLayout keeps the search
        // field from starting out focused.
        focusLayout.requestFocus();

        setSupportActionBar(toolbar);
        titleText.setText(getString(R.string.from_title));


        loadingLayout.setVisibility(View.GONE);

        setupListeners();
        // setupCityLists also records collapsedHeight, which the text watcher needs from the first
        // keystroke on.
        setupCityLists();
    }

    // ── Listeners ─────────────────────────────────────────────────────────────
    @SuppressLint("ClickableViewAccessibility")
    private void setupListeners() {
        // Live filter
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            // Sees the whole current text after each edit and decides which panel shows: any text
            // shows the autocomplete panel, and empty text restores the preset grids.
            @Override public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    // Only queries of three or more characters reach the server. With one or two
                    // characters the suggestion panel is shown but keeps whatever the last search
                    // left in it.
                    if (s.length()>2) searchAirports(s.toString());

                    // User is typing: show the clear (×) icon on the right drawable
                    searchEditText.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.search_icon, 0,
                            R.drawable.clear_icon, 0);
                    ViewGroup.LayoutParams params = searchBoxLayout.getLayoutParams();
                    // Sets the search box height to five-sixths of its original value. For
                    // example, 120 px becomes 120 * 2.5 / 3 = 100 px, and the int cast drops any
                    // fraction.
                    params.height = (int) (collapsedHeight * 2.5 / 3);
                    suggestionLayout.setVisibility(View.VISIBLE);
                    defaultLayout.setVisibility(View.GONE);
                } else {
                    // Field is empty: remove compound drawable (clear icon)
                    searchEditText.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.search_icon, 0,
                            0, 0);
                    ViewGroup.LayoutParams params = searchBoxLayout.getLayoutParams();
                    // Restores the height recorded before typing started.
                    params.height = collapsedHeight;
                    suggestionLayout.setVisibility(View.GONE);
                    defaultLayout.setVisibility(View.VISIBLE);
                    coordinatorLayout.setBackgroundColor(getResources().getColor(R.color.search_background));
                }
            }
        });

        backButton.setOnClickListener(this::onBackClicked);
        menuButton.setOnClickListener(this::onMenuClicked);
        searchEditText.setOnTouchListener(this::onSearchTouch);
        clearButton.setOnClickListener(this::onClearClicked);
    }

    private void onBackClicked(View v) {
        finish();
        overridePendingTransition(R.anim.close_enter, R.anim.close_exit);
    }

    private void onMenuClicked(View v) {
        Intent intent = new Intent(this, MenuActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.menu_enter, R.anim.menu_exit);
    }

    /**
     * Treats a finger lift over the right-hand compound drawable as a tap on the clear icon. For
     * example, with a 600 px field and a 48 px icon, any ACTION_UP at x ≥ 552 clears the text. The
     * text-length check matters because the watcher sets the right drawable only while the field
     * has text, so index 2 is empty otherwise. Returning true consumes the event. Clearing the
     * text fires the watcher, which brings back the preset grids.
     */
    private boolean onSearchTouch(View v, MotionEvent event) {
        // Check if the touch event is within the bounds of the clear (×) button
        if (searchEditText.getText().length() >= 1 &&
                event.getAction() == MotionEvent.ACTION_UP &&
                event.getX() >= (searchEditText.getWidth() - searchEditText.getCompoundDrawables()[2].getBounds().width())) {
            searchEditText.setText("");
            return true;
        }
        return false;
    }

    /**
     * Hides the recent card through hideCard and empties the shared destinationAirports list, so
     * the next launch starts with no recent cities. The grid's own copy in recentCities is left as
     * it is.
     */
    private void onClearClicked(View v) {
        hideCard(recentCard, 0);
        TravelHelper.destinationAirports.clear();
    }

    // ── City lists ─────────────────────────────────────────────────────────────
    private void searchAirports(String query) {
        // The request is asynchronous. The lines after this call run first and install a fresh key
        // list and adapter, and the callback reads those fields only when the response arrives.
        ApiClient.fetchAutoComplete(query, new ApiCallback<AutoCompleteDataObj>() {
            @Override
            public void success(int status, String message, AutoCompleteDataObj response) {
                // A response for text that is no longer in the search field is ignored.
                if (!query.equals(searchEditText.getText().toString())) return;
                // A null or empty data list leaves the previous results on screen.
                if (response.getData() != null && response.getData().size() > 0) {
                    tempGroupedCities.clear();
                    groupedCities.clear();
                    countryKeys.clear();
                    ArrayList<AutoCompleteDataObj.Datum> autoCompleteData = new ArrayList<>();
                    for (AutoCompleteDataObj.Datum dataObj : response.getData()) {
                        autoCompleteData.add(dataObj);
                    }
                    List<String> sortedCountries = new ArrayList<>();
                    for (int i = 0; i < autoCompleteData.size(); i++) {
                        sortedCountries.add(autoCompleteData.get(i).getCountryName());
                    }
                    // Collects results per country. Each pass copies the country's current list,
                    // appends the entry and puts the copy back. For countries [A, B, A] this gives
                    // A -> [1st, 3rd] and B -> [2nd].
                    for (AutoCompleteDataObj.Datum dataObj : autoCompleteData) {
                        ArrayList<AutoCompleteDataObj.Datum> cityData1 = new ArrayList<>();
                        if (tempGroupedCities.size() > 0) {
                            if (tempGroupedCities.containsKey(dataObj.getCountryName())) {
                                // Ensure cityData1 retains existing values
                                cityData1.addAll(tempGroupedCities.get(dataObj.getCountryName()));
                            }
                        }
                        cityData1.add(dataObj);
                        tempGroupedCities.put(dataObj.getCountryName(), cityData1);
                    }
                    // Populate groupedCities in the order countries appear in the response
                    for (String country : sortedCountries) {
                        // Each country is removed after it is copied, so a country that appears
                        // again later in sortedCountries is skipped. With [A, B, A] the groups
                        // come out as A, then B.
                        if (tempGroupedCities.containsKey(country)) {
                            groupedCities.put(country, tempGroupedCities.get(country));
                            tempGroupedCities.remove(country);
                        }
                    }
                    // Add remaining items to groupedCities
                    groupedCities.putAll(tempGroupedCities);
                    countryKeys.addAll(groupedCities.keySet());

                    // Leaves the scratch map empty for the next response.
                    tempGroupedCities.clear();
                    // Update adapter
                    countryAdapter.updateData(countryKeys, groupedCities);
                }

            }

            @Override
            public void fail(String error) {

            }
        });
        // Replaces the key list and adapter on every search, so the callback above clears and
        // fills this newest list. groupedCities is the one map shared by every adapter instance.
        countryKeys = new ArrayList<>(); // List for country names

        countryAdapter = new AirportExpandableAdapter(FromActivity.this, groupedCities, countryKeys);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        cityListView.setAdapter(countryAdapter);
        countryAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the Data list parsed with Gson from the named asset file, or an empty list when
     * reading the asset or parsing yields null. The asset is read once for the null check and
     * again for parsing.
     */
    private List<Data> loadCities(String prefix, String assetFile) {
        CityResponse cityResponse = null;
        if (TravelHelper.readAssetJson(this, assetFile) != null) {
            cityResponse = new Gson().fromJson(TravelHelper.readAssetJson(this, assetFile), CityResponse.class);
        }
        return cityResponse != null ? cityResponse.getData() : new ArrayList<>();
    }

    private void setupCityLists() {
        setupRecentList();
        // Read from the layout params before anything is typed, so it holds the search box's
        // original height.
        collapsedHeight = searchBoxLayout.getLayoutParams().height;

        airportList.addAll(loadCities("", "airportList.json"));

        // Shares the same list object, so later changes to airportList also show in
        // TravelHelper.recentAirports.
        TravelHelper.recentAirports = airportList;

        cityListView.setOnGroupClickListener((parent, v, groupPosition, id) -> onGroupClick(parent, v, groupPosition, id));

        cityListView.setOnChildClickListener((parent, view, groupPosition, childPosition, id) -> onChildClick(parent, view, groupPosition, childPosition, id));

        // Load all static lists from asset flight-cities JSON files and seed each CitySuggestionAdapter
        myanmarCities.addAll(loadCities("", "myanmar_flight_cities.json"));
        asiaCities.addAll(loadCities("", "asia_flight_cities.json"));
        europeCities.addAll(loadCities("", "europe_flight_cities.json"));
        othersCities.addAll(loadCities("", "others_flight_cities.json"));

        myanmarAdapter = new CitySuggestionAdapter(myanmarCities, this, this);
        asiaAdapter    = new CitySuggestionAdapter(asiaCities,    this, this);
        europeAdapter  = new CitySuggestionAdapter(europeCities,  this, this);
        othersAdapter  = new CitySuggestionAdapter(othersCities,  this, this);

        // Each RecyclerView gets its own three-column GridLayoutManager, because a layout manager
        // can be attached to only one RecyclerView at a time.
        RecyclerView.LayoutManager lm = new GridLayoutManager(getApplicationContext(), 3);
        lm.scrollToPosition(5);
        myanmarRecycler.setLayoutManager(lm);
        lm = new GridLayoutManager(getApplicationContext(), 3);
        lm.scrollToPosition(5);
        asiaRecycler.setLayoutManager(lm);
        lm = new GridLayoutManager(getApplicationContext(), 3);
        lm.scrollToPosition(5);
        europeRecycler.setLayoutManager(lm);
        lm = new GridLayoutManager(getApplicationContext(), 3);
        lm.scrollToPosition(5);
        othersRecycler.setLayoutManager(lm);

        myanmarRecycler.setAdapter(myanmarAdapter);
        asiaRecycler.setAdapter(asiaAdapter);
        europeRecycler.setAdapter(europeAdapter);
        othersRecycler.setAdapter(othersAdapter);
    }

    private void setupRecentList() {
        recentCities.clear();
        // The recent card is shown only when the shared list has entries. The recent grid is
        // rebuilt from a fresh copy on each call.
        if (TravelHelper.destinationAirports.size() > 0) {
            if (TravelHelper.destinationAirports != null) {
                recentCities.addAll(TravelHelper.destinationAirports);
            }
            recentCard.setVisibility(View.VISIBLE);
        } else {
            recentCard.setVisibility(View.GONE);
        }
        RecyclerView.LayoutManager lm = new GridLayoutManager(getApplicationContext(), 3);
        lm.scrollToPosition(5);
        recentRecycler.setLayoutManager(lm);
        recentRecycler.setAdapter(new CitySuggestionAdapter(recentCities, this, this));
    }

    /**
     * Returning true marks group clicks as handled, so tapping a country header does not expand or
     * collapse it.
     */
    private static boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }

    /**
     * Child positions index countryAdapter's current data. The tapped entry goes through
     * selectCity, which finishes the activity.
     */
    private boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        selectCity(countryAdapter.getChild(groupPosition, childPosition));
        return false;
    }

    // ── Toolbar back ───────────────────────────────────────────────────────────
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity without setting a result, and the call still falls through to
        // the superclass.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
