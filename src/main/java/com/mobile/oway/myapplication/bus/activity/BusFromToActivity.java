/*
 * Lets the user pick a bus city, or a city and one of its stations, for either end of a trip, and
 * returns the pick to the calling screen. onCreate reads the trip and selection type from the
 * intent, loads the remembered recent cities for that end and builds the views. setupListeners
 * then parses the stored city JSON and fills a pinned list of recent, popular and other cities,
 * with an optional fast-scroll index. Typing in the search field filters the parsed cities by name
 * prefix into an expandable list, where groups are cities and children are their stations. Each
 * tap path writes the static selectedCity and selectedStation and ends in finishWithSelection,
 * which saves the city as recent, sets the result and closes the screen.
 */
package com.mobile.oway.myapplication.bus.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.activity.common.MenuActivity;
import com.mobile.oway.myapplication.bus.model.BusCity;
import com.mobile.oway.myapplication.bus.model.BusStation;
import com.mobile.oway.myapplication.bus.response.BusCityResponse;

import de.halfbit.pinnedsection.PinnedSectionListView;

import java.util.ArrayList;
import java.util.List;

import app.booking.BusSession;
import app.bus.adapter.CityExpandableAdapter;
import app.config2.TravelHelper;
import com.mobile.oway.myapplication.R;

public class BusFromToActivity extends AppCompatActivity {

    /**
     * These are static, so the pick outlives this instance and is shared by every opening;
     * onCreate replaces both with empty objects so an earlier pick is not returned again.
     */
    public static BusCity selectedCity;
    public static BusStation selectedStation;
    /**
     * Also static: when an intent carries no extras, onCreate leaves these as the previous opening
     * set them. finishWithSelection sets a result only when tripType is 1 or 2; selectionType
     * picks the title and which TravelHelper recent list is used.
     */
    public static int tripType;
    public static int selectionType;
    private RelativeLayout searchOverlayLayout;
    private RelativeLayout searchResultsLayout;
    public TextInputLayout searchInput;
    PinnedSectionListView cityListView;

    ExpandableListView cityExpandableList;
    /**
     * Starts out backed by the empty cities list; filterCities later hands it the matching cities,
     * and the group and child click handlers index into its getCities list.
     */
    CityExpandableAdapter cityAdapter;
    ArrayList<BusCity> cities;
    public TextView titleView;
    private ImageButton backButton;
    private ImageButton menuButton;
    private TextView labelView;
    private Typeface inputTypeface;
    private Typeface headingTypeface;

    /**
     * Each CityListAdapter.reloadItems refills allCities from the stored JSON. recentCities is
     * this instance's copy of the TravelHelper recent list and is checked before a city is saved.
     */
    List<BusCity> allCities = new ArrayList<>();
    List<BusCity> recentCities = new ArrayList<>();
    /**
     * fastScrollEnabled decides in setupAdapter whether the list gets the section index, and
     * paddingEnabled decides whether updateListPadding adds 16dp.
     */
    private boolean paddingEnabled;
    private boolean fastScrollEnabled;
    private String connectionErrorMessage = "Check your connection and pull to refresh.";

    /**
     * selectionType 0 is the From picker, as titled in initLayout, and 1 the To picker; each keeps
     * its own list. onCreate copies the matching TravelHelper list back into recentCities on the
     * next opening.
     */
    private void saveRecentCity(BusCity city) {
        if (selectionType == 1)
            TravelHelper.busOrigins.add(city);
        else
            TravelHelper.busCities.add(city);
    }

    /**
     * Clears the same TravelHelper list that saveRecentCity writes for the current selectionType;
     * the instance's recentCities has to be cleared separately, as onClearRecentClick does.
     */
    private void clearRecentCities() {
        if (selectionType == 1)
            TravelHelper.busOrigins.clear();
        else
            TravelHelper.busCities.clear();
    }


    /**
     * Returns a result only when a city with a non-null id was picked and tripType is 1 or 2;
     * otherwise the screen still closes but no result is set, so the caller gets Android's default
     * canceled result. Both branches put the city under "city" and the station under
     * BusSession.busStationKey.
     */
    private void finishWithSelection() {

        if (selectedCity != null && selectedCity.getCityId() != null) {
            if (OwayTravelApp.isTrackingDisabled())
                Log.d("Selected Data ", "Not Null : " + selectedCity.getCityName());

            // Both lists are updated so the in-memory copy and the TravelHelper list read by the
            // next opening stay in step; contains relies on BusCity equality.
            if (!recentCities.contains(selectedCity)) { //Remember the city if it is not a recent city yet
                recentCities.add(selectedCity);
                saveRecentCity(selectedCity);
            }
            if (tripType == 1) {
                System.out.println("trip type 1  tpye" + selectionType);
                Intent returnIntent = new Intent();
                returnIntent.putExtra("city", selectedCity);
                returnIntent.putExtra(BusSession.busStationKey, selectedStation);
                setResult(AppCompatActivity.RESULT_OK, returnIntent);
            } else if (tripType == 2) {
                System.out.println("trip type 2  tpye" + selectionType);
                Intent returnIntent = new Intent();
                returnIntent.putExtra("city", selectedCity);
                returnIntent.putExtra(BusSession.busStationKey, selectedStation);
                setResult(AppCompatActivity.RESULT_OK, returnIntent);
            }
        }

        // Runs even with no valid selection, so pressing Enter with nothing chosen simply closes
        // the picker.
        finish();
        overridePendingTransition(R.anim.no_change, R.anim.slide_in_down);
    }

    //    Method used to filter city offline
    private void filterCities(String searchString) {
        // Case-insensitive prefix match on the city name that keeps the order of busCityResults;
        // for example "ab" matches "Abuja" but not "Kabala". If busCityResults is null, the
        // expandable list keeps whatever it showed before.
        List<BusCity> citiesHeader = new ArrayList<>();
        if (TravelHelper.busCityResults != null) {
            for (BusCity city : TravelHelper.busCityResults) {
                if (city.getCityName().toLowerCase().startsWith(searchString.toLowerCase())) {
                    citiesHeader.add(city);
                    Log.i("Data: city ", city.getCityName());
                }
            }
            // The contains check stops a city that the first loop already took from appearing
            // twice.
            for (BusCity allCity : TravelHelper.busCityResults) {
                if (allCity.getCityName().toLowerCase().startsWith(searchString.toLowerCase())) {
                    if (!citiesHeader.contains(allCity)) citiesHeader.add(allCity);
                    Log.i("Data: city ", allCity.getCityName());
                }
            }
            cityAdapter.setCities(citiesHeader);
        }
    }

    /**
     * Parses the stored bus city JSON into TravelHelper.busCityResults, the list that filterCities
     * searches. When the JSON is missing or parses to null, the earlier busCityResults stays in
     * place.
     */
    private void loadCities(String searchText) {
        BusCityResponse selectedCities = null;

        if (TravelHelper.readBusCityJson(this) != null) {
            selectedCities = new Gson().fromJson(TravelHelper.readBusCityJson(this), BusCityResponse.class);
        } else {
            Log.e("cannot read json", "true");
        }

        if (selectedCities != null) {
            TravelHelper.busCityResults = selectedCities.getBusCities();
        } else {
            Log.e("cannot serialize", "true");
        }
    }

    private void setupListeners() {
        searchInput.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text refilters and shows the results and the overlay; emptying the
                // field hides both and leaves the pinned list visible. Text set by onGroupClick or
                // onChildClick also arrives here.
                if (s.length() > 0) {
                    Log.e("string length ", Integer.toString(s.length()));
                    filterCities(s.toString());
                    Log.e("String ", s.toString());
                    searchResultsLayout.setVisibility(View.VISIBLE);
                    searchOverlayLayout.setVisibility(View.VISIBLE);
                } else {
                    searchResultsLayout.setVisibility(View.GONE);
                    searchOverlayLayout.setVisibility(View.GONE);
                }
            }
        });
        searchInput.getEditText().setOnKeyListener(this::onSearchKey);
        backButton.setOnClickListener(this::onBackClick);
        menuButton.setOnClickListener(this::onMenuClick);

        // cityListView must be found before setupAdapter and updateListPadding, which both use it,
        // and loadCities fills busCityResults before any search text is typed.
        cityListView = findViewById(R.id.city_list);
        loadCities("");
        setupAdapter();
        updateListPadding();

        cityListView.setOnItemClickListener(this::onCityItemClick);
        cityExpandableList.setOnGroupClickListener(this::onGroupClick);

        cityExpandableList.setOnChildClickListener(this::onChildClick);
    }

    private void updateListPadding() {
        float px = 0;
        px = getResources().getDisplayMetrics().density;
        // Converts 16dp to pixels with the screen density, so a density of 2.0 gives 32px on each
        // side; with paddingEnabled false there is no padding.
        int padding = paddingEnabled ? (int) (16 * px) : 0;
        cityListView.setPadding(padding, padding, padding, padding);
    }

    private boolean onSearchKey(View view, int i, KeyEvent keyEvent) {
        // Only key-down is acted on, so one Enter press is handled once and not again on key-up.
        // Returning true for Enter consumes it, while other keys fall through to the text field.
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) return false;
        if (i == KeyEvent.KEYCODE_ENTER) {
            finishWithSelection();
            return true;
        }
        return false;
    }

    /**
     * Closes without setting a result, using the same slide-down exit as finishWithSelection.
     */
    private void onBackClick(View view) {
        finish();
        overridePendingTransition(R.anim.no_change, R.anim.slide_in_down);
    }

    private void onMenuClick(View view) {
        // Opens the menu on top of this picker, which stays open underneath.
        Intent intent = new Intent(this, MenuActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.stay_in_position);
    }

    //Handles a tap on the pinned city list; section headers are ignored
    private void onCityItemClick(AdapterView adapter, View view, int position, long id) {
        // Headers are told apart from cities only by comparing the name with the three header
        // strings, so a city whose name equals one of those labels cannot be picked here.
        CityListItem item = (CityListItem) cityListView.getAdapter().getItem(position);
        if (item != null) {
            if (!item.getCity().getCityName().equals(getString(R.string.recent_cities))
                    && !item.getCity().getCityName().equals(getString(R.string.cities))
                    && !item.getCity().getCityName().equals(getString(R.string.other_cities))) {
                selectedCity = item.getCity();
                finishWithSelection();
            }
        }
    }

    /**
     * Picks the tapped group's city. Setting the text fires the TextWatcher, which refilters
     * before finishWithSelection closes the screen. selectedStation is left unchanged, so the
     * result carries the empty station set in onCreate. Returning false lets the list run its
     * default group handling.
     */
    private boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        String text = cityAdapter.getCities().get(groupPosition).getCityName();
        selectedCity = cityAdapter.getCities().get(groupPosition);
        searchInput.getEditText().setText(text);
        finishWithSelection();
        return false;
    }

    /**
     * Picks both the city and the tapped station under it, so the result carries a real station.
     * Both positions index cityAdapter.getCities, which holds the last filtered list.
     */
    private boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        String text = cityAdapter.getCities().get(groupPosition).getBusStations().get(childPosition).getBusStationName();
        selectedCity = cityAdapter.getCities().get(groupPosition);
        selectedStation = cityAdapter.getCities().get(groupPosition).getBusStations().get(childPosition);
        searchInput.getEditText().setText(text);
        finishWithSelection();
        return false;
    }

    private void setupAdapter() {
        // With fast scrolling on, the sectioned adapter also supplies the section index the
        // scroller needs; both adapters build the same rows.
        cityListView.setVisibility(View.VISIBLE);
        cityListView.setFastScrollEnabled(fastScrollEnabled);
        if (fastScrollEnabled) {
            cityListView.setFastScrollAlwaysVisible(true);
            cityListView.setAdapter(new SectionedCityAdapter(this, R.layout.listitem, R.id.city_name));
        } else {
            cityListView.setAdapter(new CityListAdapter(this, R.layout.listitem, R.id.city_name));
        }
    }
    private void initLayout() {
        // Views must be looked up and cityAdapter created before setupListeners, which attaches
        // handlers to them and builds the pinned list. The title depends on selectionType, so
        // onCreate reads the extras first.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        backButton = findViewById(R.id.back_button);
        menuButton = findViewById(R.id.menu_button);
        titleView = findViewById(R.id.title);
        titleView.setTypeface(headingTypeface);
        if (selectionType == 0) {
            titleView.setText(getString(R.string.from));
        } else {
            titleView.setText(getString(R.string.to));
        }
        searchInput = findViewById(R.id.search_input);
        searchInput.setTypeface(inputTypeface);
        searchInput.getEditText().setTypeface(inputTypeface);

        labelView = findViewById(R.id.label);
        labelView.setTypeface(headingTypeface);
        searchOverlayLayout = findViewById(R.id.search_overlay);
        searchResultsLayout = findViewById(R.id.search_results);
        cityExpandableList = findViewById(R.id.city_expandable_list);
        cityExpandableList.setGroupIndicator(null);
        // The expandable list starts empty and is filled only by filterCities.
        cities = new ArrayList<>();
        cityAdapter = new CityExpandableAdapter(this, cities);
        cityExpandableList.setAdapter(cityAdapter);
        setupListeners();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen mode and the app's locale and fonts are applied before setContentView, and
        // the typefaces are read before initLayout uses them.
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        OwayTravelApp.getInstance().applyLocaleAndFonts(this);
        inputTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();
        headingTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        setContentView(R.layout.oneway_search);

        // Without extras, the static tripType and selectionType keep their earlier values.
        if (getIntent().getExtras() != null) {
            tripType = getIntent().getExtras().getInt(TravelHelper.tripTypeKey);
            selectionType = getIntent().getExtras().getInt(TravelHelper.typeKey);
        }
        // recentCities must be filled before initLayout, because building the pinned adapter reads
        // it to decide whether a recent section appears.
        if (selectionType == 1)
            recentCities.addAll(TravelHelper.busOrigins);
        else
            recentCities.addAll(TravelHelper.busCities);

        selectedStation = new BusStation();
        selectedCity = new BusCity();
        initLayout();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home button closes without the slide-down animation used on the other exit paths.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * One row of the pinned list: viewType 1 is a section header and 0 is a city. section and
     * position feed the sectioned adapter's index, and showClear shows the header's clear button.
     */
    static class CityListItem {
        public final int viewType;
        public final BusCity city;
        public boolean showClear = false;
        public int section;
        public int position;

        public CityListItem(int viewType, BusCity city) {
            this.viewType = viewType;
            this.city = city;
        }

        public BusCity getCity() {
            return city;
        }

        public boolean isShowClear() {
            return showClear;
        }

        public void setShowClear(boolean showClear) {
            this.showClear = showClear;
        }
    }

    /**
     * Rows are added in order: the recent header and recent cities if there are any, then a header
     * and the popular cities, then the other-cities header and the remaining cities. Each header
     * row carries a BusCity that holds its label text.
     */
    class CityListAdapter extends ArrayAdapter<CityListItem> implements PinnedSectionListView.PinnedSectionListAdapter {
        private Context context;

        public CityListAdapter(Context context, int resource, int textViewResourceId) {
            super(context, resource, textViewResourceId);
            this.context = context;
            // The reload runs from the constructor, so SectionedCityAdapter's overridden hooks are
            // called before its own constructor body runs.
            reloadItems(false);
        }

        private void buildItems() {
            // The popular section is numbered 1 when a recent section comes before it and 0
            // otherwise. Its rows get positions counting up from that number, so with recents
            // present they run 1, 2, 3 and so on.
            int section = recentCities != null && recentCities.size() > 0 ? 1 : 0;
            allocateSections(section);
            CityListItem header = new CityListItem(1, new BusCity(2, getString(R.string.cities), true));
            header.section = section;
            header.position = section;
            setSectionItem(header, section);
            add(header);
            if (allCities != null) {
                int i = section;
                for (BusCity city : allCities) {
                    CityListItem item = new CityListItem(0, city);
                    if (city.getPopularCity()) {
                        item.section = section;
                        item.position = i++;
                        add(item);
                    }
                }
            }

            // Reallocates the section array one larger before the other-cities header. That header
            // and the non-popular cities get section 0, with positions counting from 0.
            allocateSections(section + 1);
            CityListItem otherHeader = new CityListItem(1, new BusCity(2, getString(R.string.other_cities), false));
            otherHeader.section = 0;
            otherHeader.position = 0;
            setSectionItem(otherHeader, 0);
            add(otherHeader);

            if (allCities != null) {
                int i = 0;
                for (BusCity city : allCities) {
                    if (!city.getPopularCity()) {
                        CityListItem item = new CityListItem(0, city);
                        item.section = 0;
                        item.position = i++;
                        add(item);
                    }
                }
            }
        }

        /**
         * Empties both the in-memory and the stored recent lists, then swaps in a new plain
         * CityListAdapter, which rebuilds the rows without a recent section.
         */
        private void onClearRecentClick(View view) {
            recentCities.clear();
            clearRecentCities();
            cityListView.setAdapter(new CityListAdapter(BusFromToActivity.this, R.layout.listitem, R.id.city_name));
        }

        public void reloadItems(boolean showRefresh) {
            // showRefresh clears existing rows first; the constructor passes false because the
            // adapter is still empty then.
            if (showRefresh) clear();

            Gson gson = new Gson();
            BusCityResponse response = gson.fromJson(TravelHelper.readBusCityJson(BusFromToActivity.this), BusCityResponse.class);
            // allCities is refilled from the stored JSON on each reload and left empty when the
            // JSON parses to null.
            allCities.clear();
            if (response != null) allCities.addAll(response.busCities);

            if (recentCities.size() > 0) {
                allocateSections(1);
                // Only this header gets showClear, so only the recent section shows a clear
                // button.
                CityListItem header = new CityListItem(1, new BusCity(0, getString(R.string.recent_cities), false));
                header.section = 0;
                header.position = 0;
                header.setShowClear(true);
                setSectionItem(header, 0);
                add(header);
                int i = 0;
                if (recentCities != null) {
                    for (BusCity city : recentCities) {
                        CityListItem item = new CityListItem(0, city);
                        item.section = 0;
                        item.position = i++;
                        add(item);
                    }
                }
            }
            buildItems();
        }

        @Override
        public boolean isItemViewTypePinned(int position) {
            // The pinned-section library passes a view type here, not a row position, so this pins
            // the header rows (view type 1).
            return position == 1;
        }

        /**
         * Both hooks do nothing in this class; SectionedCityAdapter overrides them to record
         * section headers for its index.
         */
        protected void setSectionItem(CityListItem item, int position) { }

        protected void allocateSections(int sectionCount) { }

        @Override
        @SuppressLint("SetTextI18n")
        public View getView(final int position, View convertView, ViewGroup parent) {
            // super.getView inflates or reuses listitem and fills city_name. Each branch below
            // sets the visibilities it relies on, so a reused row shows the right parts.
            View v = super.getView(position, convertView, parent);
            ImageView img = v.findViewById(R.id.city_icon);

            img.setImageResource(R.drawable.ic_city);
            TextView t = v.findViewById(R.id.city_name);
            t.setTypeface(inputTypeface);

            TextView headerLabel = v.findViewById(R.id.header_label);
            headerLabel.setTypeface(inputTypeface);

            RelativeLayout headeLayOut = v.findViewById(R.id.city_row_layout);

            v.setTag("" + position);

            final CityListItem item = getItem(position);
            // Headers hide the city row and show the label. The second background call is the one
            // that takes effect, so headers show section_background. The clear listener is
            // attached only when showClear is set.
            if (item.viewType == 1) {
                v.findViewById(R.id.city_icon).setVisibility(View.GONE);
                headerLabel.setVisibility(View.VISIBLE);
                headerLabel.setText(item.getCity().getCityName());
                headeLayOut.setVisibility(View.GONE);
                headerLabel.setTextColor(ContextCompat.getColor(context, R.color.list_text));
                v.setBackgroundColor(ContextCompat.getColor(context, R.color.header_background));
                TextView clear = v.findViewById(R.id.clear_button);
                clear.setTypeface(inputTypeface);
                v.setBackgroundColor(ContextCompat.getColor(context, R.color.section_background));
                if (item.isShowClear()) {
                    clear.setVisibility(View.VISIBLE);
                    clear.setText(getResources().getString(R.string.clear));
                    headerLabel.setTextSize(12);
                    clear.setOnClickListener(this::onClearRecentClick);
                } else
                    clear.setVisibility(View.GONE);
            } else {
                t.setTypeface(inputTypeface);
                t.setText(item.getCity().getCityName() + " ");
                t.setTextColor(ContextCompat.getColor(context, R.color.list_text));
                v.findViewById(R.id.city_icon).setVisibility(View.VISIBLE);
                headerLabel.setVisibility(View.GONE);
                headeLayOut.setVisibility(View.VISIBLE);
                v.findViewById(R.id.city_row_marker).setVisibility(View.VISIBLE);
            }
            return (v);
        }
    @Override
        public int getItemViewType(int position) {
            return getItem(position).viewType;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }
}
    /**
     * Adds a fast-scroll index to CityListAdapter by recording header rows through the two hooks
     * while the rows are built.
     */
    class SectionedCityAdapter extends  CityListAdapter implements SectionIndexer {
        /**
         * This field has no initializer, which matters: it is assigned through allocateSections
         * while the superclass constructor is still running, and an initializer would reset it to
         * null afterwards.
         */
        private CityListItem[] sections;

        public SectionedCityAdapter(Context context, int resource, int textViewResourceId) {
            super(context, resource, textViewResourceId);
        }

        @Override
        protected void setSectionItem(CityListItem item, int position) {
            sections[position] = item;
        }

        @Override
        protected void allocateSections(int sectionCount) {
            sections = new CityListItem[sectionCount];
        }

        @Override
        public int getPositionForSection(int sectionIndex) {
            // Indexes past the end are clamped to the last section; with two sections, index 5
            // returns the position stored on sections[1].
            return sections[sectionIndex >= sections.length ? sections.length - 1 : sectionIndex].position;
        }

        @Override
        public int getSectionForPosition(int position) {
            // Positions past the end map to the last row's section; with 10 rows, position 12
            // reads row 9.
            return getItem(position >= getCount() ? getCount() - 1 : position).section;
        }

        @Override
        public CityListItem[] getSections() {
            return sections;
        }
    }

}
