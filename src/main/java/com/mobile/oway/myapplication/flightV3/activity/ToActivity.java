/*
 * Lets the user pick a destination city for a flight search and hands it back to the calling
 * activity as a result. onCreate reads the trip type from the intent extras, then initLayout binds
 * the views, attaches the listeners and fills grids of recent and regional cities from JSON
 * assets. Typing three or more characters requests autocomplete results, which are grouped by
 * country into an expandable list. A tap on a grid city (onCitySelected) or a list entry
 * (selectDatum) stores it in the static selectedCity and goes through finishWithResult, which
 * records it in TravelHelper.popularAirports, sets the result and closes the screen.
 */
package com.mobile.oway.myapplication.flightV3.activity;

import android.annotation.SuppressLint;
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

import com.mobile.oway.myapplication.R;

import app.currency.ApiCallback;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class ToActivity extends FlightSearchActivity implements CitySuggestionAdapter.OnCitySelectedListener{


    /**
     * Static, read from the launching intent in onCreate; finishWithResult only sets a result when
     * it is 1 or 2. Because it is static, a launch without extras keeps the previous launch's
     * value.
     */
    public static int  tripType;
    /**
     * Also read from the intent; in the shown code it is only printed in finishWithResult.
     */
    public static int  tripSubType;
    /**
     * Static and kept across launches. selectDatum always replaces it with a new object instead of
     * overwriting its fields.
     */
    public static Data selectedCity;
    private String connectionErrorMessage =  "Check your connection and pull to refresh.";

    RelativeLayout progressLayout;
    Toolbar toolbar;
    RelativeLayout autoCompleteContainer;
    CoordinatorLayout rootLayout;
    ArrayList<Data> airportList = new ArrayList<>();
    ArrayList<AutoCompleteDataObj.Datum> autoCompleteResults = new ArrayList<>();
    LinearLayout searchBoxLayout,defaultContainer;
    EditText searchEditText;
    /**
     * Country name to its autocomplete entries, in the order each country first appears in the
     * response; this map is shared with every AirportExpandableAdapter built in fetchAutoComplete.
     */
    LinkedHashMap<String, ArrayList<AutoCompleteDataObj.Datum>> groupedCountries = new LinkedHashMap<>();
    /**
     * Scratch map used only while grouping a response; it is cleared before and after each
     * grouping pass.
     */
    LinkedHashMap<String, ArrayList<AutoCompleteDataObj.Datum>> tempGroupedCountries = new LinkedHashMap<>();

    AirportExpandableAdapter countryAdapter;

    CardView recentCard;
    ImageButton clearRecentButton;
    RecyclerView recentRecycler,myanmarRecycler,asiaRecycler,europeRecycler,othersRecycler;
    TextView headerText,titleText;


    ArrayList<String> countryNames;
    ExpandableListView countryListView;
    ImageButton backButton, menuButton;

    private Typeface regularTypeface;
    private Typeface boldTypeface;

    ArrayList<Data> recentCities = new ArrayList<>();

    ArrayList<Data> myanmarCities = new ArrayList<>();
    ArrayList<Data> asiaCities = new ArrayList<>();
    ArrayList<Data> europeCities = new ArrayList<>();
    ArrayList<Data> othersCities = new ArrayList<>();

    CitySuggestionAdapter myanmarAdapter, asiaAdapter, europeAdapter,othersAdapter;
    /**
     * Original height of the search box, captured in setupCityLists so the text watcher can
     * restore it when the box is emptied.
     */
    int searchBoxHeight;


    /**
     * isAutoComplete travels in the result intent so the caller can tell a list pick (true) from a
     * grid pick (false).
     */
    private void finishWithResult(boolean isAutoComplete) {
        if (selectedCity != null) {
            // A city not already reported by containsCity goes to the front of the shared recent
            // list, which is then handed to limitToThreeItems; a city already present leaves the
            // list untouched.
            if(!containsCity(selectedCity, TravelHelper.popularAirports)){
                TravelHelper.popularAirports.add(0, selectedCity);
                limitToThreeItems(TravelHelper.popularAirports);
            }

            // Both cases put the same extras; any other tripType sets no result, yet the activity
            // still finishes.
            switch (tripType) {
                case 1:
                    System.out.println("trip type 1  tpye" + tripSubType);
                    Intent output1 = new Intent();
                    output1.putExtra("isAutoComplete", isAutoComplete);
                    output1.putExtra("city", selectedCity);
                    setResult(RESULT_OK, output1);
                    break;
                case 2:
                    System.out.println("trip type 2  tpye" + tripSubType);
                    Intent output2 = new Intent();
                    output2.putExtra("isAutoComplete", isAutoComplete);
                    output2.putExtra("city", selectedCity);
                    setResult(RESULT_OK, output2);
                    break;
            }
        }
        // Runs even when selectedCity is null, so the screen always closes.
        finish();
        overridePendingTransition(R.anim.animate_hold, R.anim.animate_out_bottom);
    }

    private void fetchAutoComplete(String search) {
        ApiClient.fetchAutoComplete(search, new ApiCallback<AutoCompleteDataObj>() {
            @Override
            public void success(int responseCode, String message,AutoCompleteDataObj response) {
                // Drops a response whose query no longer matches the box text, so a slow reply for
                // an earlier query cannot replace newer results.
                if (!search.equals(searchEditText.getText().toString())) return;
                if (response.getData() != null && response.getData().size() > 0){

                    // All three collections are cleared only when the response has data; an empty
                    // or failed response leaves the previous results showing.
                    tempGroupedCountries.clear();
                    groupedCountries.clear();
                    countryNames.clear();

                    List<AutoCompleteDataObj.Datum> items = new ArrayList<>();
                    for (AutoCompleteDataObj.Datum item : response.getData()) {
                        items.add(item);
                    }
                    List<String> nameList = new ArrayList<>();
                    for(int i = 0; i < items.size(); i++){
                        nameList.add(items.get(i).getCountryName());
                    }

                    // Group results by country
                    for (AutoCompleteDataObj.Datum item : items) {
                        ArrayList<AutoCompleteDataObj.Datum> itemList = new ArrayList<>();
                        if (tempGroupedCountries.size() > 0 && tempGroupedCountries.containsKey(item.getCountryName())){
                            itemList.addAll(tempGroupedCountries.get(item.getCountryName()));
                        }
                        itemList.add(item);
                        tempGroupedCountries.put(item.getCountryName(), itemList);
                    }

                    // Keep the countries in the order the results came in
                    for(String name : nameList){
                        if(tempGroupedCountries.containsKey(name)){
                            groupedCountries.put(name,tempGroupedCountries.get(name));
                            tempGroupedCountries.remove(name);
                        }
                    }
                    // Appends any groups the ordered pass did not move.
                    groupedCountries.putAll(tempGroupedCountries);
                    countryNames.addAll(groupedCountries.keySet());

                    tempGroupedCountries.clear();

                    countryAdapter.updateData(countryNames, groupedCountries);
                }
            }

            @Override
            public void fail(String message) {

            }
        });

        // Each call replaces countryNames and the list adapter. The success callback refers to the
        // field, so it fills whichever countryNames list is current when the response arrives.
        countryNames = new ArrayList<>();
        countryAdapter = new AirportExpandableAdapter(this, groupedCountries, countryNames);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        countryListView.setAdapter(countryAdapter);
        countryAdapter.notifyDataSetChanged();
    }

    /**
     * Returns an empty list when the asset cannot be read or parses to null, so callers can addAll
     * without a null check.
     */
    private List<Data> loadCitiesFromAsset(String flag, String assetName) {
        CityResponse response = null;
        if (TravelHelper.readAssetJson(this, assetName) != null) {
            Gson gson = new Gson();
            response = gson.fromJson(TravelHelper.readAssetJson(this, assetName), CityResponse.class);
        }
        return response != null ? response.getData() : new ArrayList<>();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setListeners(){
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable editable) {
                // Any text shows the clear icon and the results panel; a request is sent only from
                // three characters on.
                if (editable.length() > 0){
                    if(editable.length() > 2){
                        fetchAutoComplete(editable.toString());
                    }
                    searchEditText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search, 0,  R.drawable.ic_clear, 0);

                    ViewGroup.LayoutParams params = searchBoxLayout.getLayoutParams();
                    // Shrinks the box to five sixths of its original height, e.g. 120 px becomes
                    // 100 px; the empty branch restores searchBoxHeight.
                    params.height = (int) (searchBoxHeight * 2.5/3);
                    autoCompleteContainer.setVisibility(View.VISIBLE);
                    defaultContainer.setVisibility(View.GONE);
                }else{
                    searchEditText.setCompoundDrawablesWithIntrinsicBounds( R.drawable.ic_search, 0, 0, 0);

                    ViewGroup.LayoutParams params = searchBoxLayout.getLayoutParams();
                    params.height = searchBoxHeight;
                    autoCompleteContainer.setVisibility(View.GONE);
                    defaultContainer.setVisibility(View.VISIBLE);
                    rootLayout.setBackgroundColor(getResources().getColor( R.color.default_background));

                }
            }
        });

        backButton.setOnClickListener(this::onBackClicked);
        menuButton.setOnClickListener(this::onMenuClicked);

        searchEditText.setOnTouchListener(this::onSearchTouched);
        clearRecentButton.setOnClickListener(this::onClearRecentClicked);
    }


    private void onBackClicked(View view) {
        finish();
        overridePendingTransition(R.anim.animate_hold, R.anim.animate_out_bottom);
    }

    private void onMenuClicked(View view) {
        Intent intent = new Intent(this, MenuActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.animate_in_bottom, R.anim.animate_out);
    }

    /**
     * Returning true consumes the touch; false lets the EditText handle it normally, such as
     * moving the cursor.
     */
    private boolean onSearchTouched(View view, MotionEvent event) {
        // Index into getCompoundDrawables(), which returns left, top, right and bottom in that
        // order.
        final int DRAWABLE_RIGHT = 2;
        // Clears the text when the right-hand drawable is tapped
        if (searchEditText.getText().length() >= 1) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Counts as a hit when the finger lifts within the icon's width from the right
                // edge, e.g. width 600 and icon 48 means x of 552 or more.
                if (event.getX() >= (searchEditText.getWidth() - searchEditText.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                    searchEditText.setText("");
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Clearing the static shared list means later launches also start with the recent card hidden.
     */
    private void onClearRecentClicked(View view) {
        hideCard(recentCard, 0);
        TravelHelper.popularAirports.clear();
    }

    private static boolean onGroupClicked(ExpandableListView parent, View v, int groupPosition, long id) {
        // Consume the click so the group does not expand or collapse
        return true;
    }

    /**
     * Returning false leaves the click to the list's default handling; selectDatum has already
     * finished the activity.
     */
    private boolean onChildClicked(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        AutoCompleteDataObj.Datum selectedChild = countryAdapter.getChild(groupPosition, childPosition);
        selectDatum(selectedChild);
        return false;
    }


    private void setupCityLists() {

        // Runs first because it needs the recentCard and recentRecycler views bound in initLayout.
        setupRecentCities();

        // Read before any text is typed, while the box still has its original height.
        searchBoxHeight = searchBoxLayout.getLayoutParams().height;

        airportList.addAll(loadCitiesFromAsset("", "airportList.json"));
        // Publishes the same list object, not a copy, so later changes to airportList are seen
        // through TravelHelper.recentAirports.
        TravelHelper.recentAirports = airportList;

        countryListView.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            return onGroupClicked(parent, v, groupPosition, id);
        });


        countryListView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> onChildClicked(parent, v, groupPosition, childPosition, id));

        myanmarCities.addAll(loadCitiesFromAsset("", "myanmar_flight_cities.json"));
        asiaCities.addAll(loadCitiesFromAsset("", "asia_flight_cities.json"));
        europeCities.addAll(loadCitiesFromAsset("", "europe_flight_cities.json"));
        othersCities.addAll(loadCitiesFromAsset("", "others_flight_cities.json"));


        // Passing this as listener routes grid taps to onCitySelected.
        myanmarAdapter = new CitySuggestionAdapter(myanmarCities, this, this);
        asiaAdapter = new CitySuggestionAdapter(asiaCities, this, this);
        europeAdapter = new CitySuggestionAdapter(europeCities, this, this);
        othersAdapter = new CitySuggestionAdapter(othersCities, this, this);

        // Each region uses a three-column grid; the four region blocks differ only in their list
        // and RecyclerView.
        RecyclerView.LayoutManager myanmarLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        myanmarLayoutManager.scrollToPosition(5);
        myanmarRecycler.setLayoutManager(myanmarLayoutManager);

        RecyclerView.LayoutManager asiaLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        asiaLayoutManager.scrollToPosition(5);
        asiaRecycler.setLayoutManager(asiaLayoutManager);

        RecyclerView.LayoutManager europeLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        europeLayoutManager.scrollToPosition(5);
        europeRecycler.setLayoutManager(europeLayoutManager);

        RecyclerView.LayoutManager othersLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        othersLayoutManager.scrollToPosition(5);
        othersRecycler.setLayoutManager(othersLayoutManager);

        myanmarRecycler.setAdapter(myanmarAdapter);
        asiaRecycler.setAdapter(asiaAdapter);
        europeRecycler.setAdapter(europeAdapter);
        othersRecycler.setAdapter(othersAdapter);
    }

    /**
     * The recent card is shown only when the shared list has entries; the grid is rebuilt on each
     * call from a fresh copy in recentCities.
     */
    private void setupRecentCities(){
        recentCities.clear();
        if(TravelHelper.popularAirports.size() > 0){
            if(TravelHelper.popularAirports != null){
                recentCities.addAll(TravelHelper.popularAirports);
            }
            recentCard.setVisibility(View.VISIBLE);
        }else{
            recentCard.setVisibility(View.GONE);
        }

        RecyclerView.LayoutManager recentLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        recentLayoutManager.scrollToPosition(5);
        recentRecycler.setLayoutManager(recentLayoutManager);
        recentRecycler.setAdapter(new CitySuggestionAdapter(recentCities, this, this));
    }

    /**
     * Must run after onCreate has loaded the typefaces and set the content view, since it binds
     * views and applies those fonts.
     */
    private void initLayout(){
        this.progressLayout      = (RelativeLayout) findViewById(R.id.progress_layout);
        this.toolbar             = (Toolbar) findViewById(R.id.toolbar);
        this.backButton          = (ImageButton) findViewById(R.id.back_button);
        this.menuButton          = (ImageButton) findViewById(R.id.menu_button);
        this.titleText           = (TextView) findViewById(R.id.title);
        this.searchBoxLayout     = (LinearLayout) findViewById(R.id.search_box);
        this.rootLayout          = (CoordinatorLayout) findViewById(R.id.root_layout);
        this.searchEditText      = (EditText) findViewById(R.id.search_edit_text);
        this.autoCompleteContainer      = (RelativeLayout) findViewById(R.id.auto_complete_container);
        this.countryListView = (ExpandableListView) findViewById(R.id.countryListView);
        this.defaultContainer      = (LinearLayout) findViewById(R.id.default_container);
        this.clearRecentButton   = (ImageButton) findViewById(R.id.clear_recent_button);
        this.recentCard          = (CardView) findViewById(R.id.recent_card);
        this.recentRecycler      = (RecyclerView) findViewById(R.id.recent_card_rv);
        this.myanmarRecycler      = (RecyclerView) findViewById(R.id.top_country_rv);
        this.asiaRecycler      = (RecyclerView) findViewById(R.id.top_asia_rv);
        this.europeRecycler      = (RecyclerView) findViewById(R.id.top_europe_rv);
        this.othersRecycler      = (RecyclerView) findViewById(R.id.top_others_rv);
        this.headerText      = (TextView) findViewById(R.id.header_textview);


        searchEditText.setTypeface(regularTypeface);
        titleText.setTypeface(boldTypeface);
        headerText.setTypeface(regularTypeface);
        titleText.setText(getString( R.string.to_title));


        setSupportActionBar(this.toolbar);
        progressLayout.setVisibility(View.GONE);
        // Listeners are attached before the city lists are filled; the text watcher only fires on
        // a text change, by which time searchBoxHeight is set.
        setListeners();
        setupCityLists();
    }



    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Builds a new Data from the entry's first airport (id, name, city, code, country, true), so
     * the entry must hold at least one airport.
     */
    public void selectDatum(AutoCompleteDataObj.Datum item){
        selectedCity = new Data(item.getId(),item.getAirportCitiesArrayList().get(0).getAirportName(),item.getAirportCitiesArrayList().get(0).getAirportCity(),item.getAirportCitiesArrayList().get(0).getAirportCode(),item.getCountryName(), true);

        // true marks the result as coming from the autocomplete list.
        finishWithResult(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locale and fonts are applied and the typefaces loaded before setContentView and
        // initLayout, which use them.
        OwayTravelApp.getInstance().applyLocaleAndFonts(this);
        regularTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();
        boldTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        setContentView(R.layout.activity_to);

        // Without extras the static trip values from an earlier launch are kept.
        if (getIntent().getExtras() != null) {
            tripType = getIntent().getExtras().getInt(TravelHelper.tripTypeKey);
            tripSubType = getIntent().getExtras().getInt(TravelHelper.typeKey);
        }
        initLayout();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home button finishes without setting a result and without the custom
            // exit animation used elsewhere.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCitySelected(Data city) {
        selectedCity = city;
        finishWithResult(false);
    }
}
