/*
 * Lets the user pick a trip destination and hands the chosen CityInfo back to the caller as the
 * "city" extra with RESULT_OK. The user can type into a search field or tap a row in a
 * pinned-header list. Typing filters TourSession.destinations into a RecyclerView adapter whose
 * taps come back through onDestinationSelected. The pinned list is built once in onCreate from
 * SearchLookups.filterItems (recent picks), TourSession.myanmarDestinations and
 * TourSession.asiaDestinations. Both paths store the choice in the static selectedDestination and
 * end in returnWithSelection, which also appends the choice to the recent list so the next opening
 * shows it in the first section.
 */
package com.mobile.oway.myapplication.destinationV2.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.activity.common.MenuActivity;
import com.mobile.oway.myapplication.activity.main.OwayTravelActivity;

import booking.passenger.DestinationListAdapter;

import app.booking2.CityInfo;
import app.booking2.SearchLookups;
import app.booking2.TourSession;

import com.mobile.oway.myapplication.R;

import de.halfbit.pinnedsection.PinnedSectionListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered in onCreate as the DestinationListAdapter's selection listener, so taps on search
 * results arrive in onDestinationSelected.
 */
public class DestinationToActivity extends AppCompatActivity implements
        DestinationListAdapter.DestinationSelectListener {
    private Typeface titleFont;
    private Typeface bodyFont;
    public TextInputLayout searchInput;
    /**
     * Only read by applyListPadding; while false the list gets zero padding.
     */
    private boolean paddingEnabled;
    /**
     * Chooses in populateList between the fast-scroll SectionedDestinationAdapter and the plain
     * DestinationAdapter; it defaults to false, which picks the plain one.
     */
    private boolean fastScroll;
    private boolean showEmptyState = true;
    private String connectionErrorMessage = "Check your connection and pull to refresh.";
    private TextView hintText;

    ImageButton menuButton;
    RelativeLayout hintLayout;
    RelativeLayout resultsLayout;
    RecyclerView recyclerView;
    DestinationListAdapter destinationAdapter;
    /**
     * Static, so every instance of this activity shares it and it keeps its value after finish();
     * returnWithSelection reads it directly.
     */
    public static CityInfo selectedDestination;
    PinnedSectionListView listView;
    public TextView titleText;
    private ImageButton backButton;

    /**
     * Ends the screen with the current selection. With a non-null selection it records the city in
     * the shared recent list, skipping it if contains() already finds it so repeated picks add no
     * duplicate rows, and sets RESULT_OK with the city under the "city" key. With null it finishes
     * without setting a result, so the caller gets the default canceled result.
     */
    private void returnWithSelection() {
        if (selectedDestination != null) {
            if (!SearchLookups.filterItems.contains(selectedDestination)) {
                SearchLookups.filterItems.add(selectedDestination);
            }

            Intent resultIntent = new Intent();
            resultIntent.putExtra("city", selectedDestination);
            setResult(RESULT_OK, resultIntent);
        }

        finish();
        // Must follow finish() to replace the default exit animation with the close pair.
        overridePendingTransition(R.anim.close_enter, R.anim.close_exit);
    }

    /**
     * Rebuilds the search results as a case-insensitive substring match on city names, e.g. query
     * "YAN" lowercases to "yan" and keeps "Yangon". When TourSession.destinations is null the
     * adapter keeps its previous items. The TextWatcher only calls this with non-empty text.
     */
    private void filterDestinations(String query) {
        List<CityInfo> results = new ArrayList<>();

        if (TourSession.destinations != null) {
            for (CityInfo item : TourSession.destinations) {
                if (item.getCityName().toLowerCase().contains(query.toLowerCase())) {
                    results.add(item);
                }
            }
            destinationAdapter.setItems(results);
        }
    }

    /**
     * Converts a 16 dp inset to pixels using the screen density, e.g. density 2.0 gives 32 px on
     * every side; with paddingEnabled false all four sides are set to 0.
     */
    private void applyListPadding() {
        float density = getResources().getDisplayMetrics().density;
        int padding = paddingEnabled ? (int) (16 * density) : 0;
        listView.setPadding(padding, padding, padding, padding);
    }

    /**
     * Key listener on the search EditText. Only key-down is handled, so one Enter press triggers
     * returnWithSelection once instead of again on key-up; returning false for every other key
     * lets the EditText process it normally.
     */
    private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) return false;
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            returnWithSelection();
            return true;
        }
        return false;
    }

    /**
     * Handles taps on the pinned list. Header rows are DestinationItems whose placeholder CityInfo
     * carries the header label as its city name, so they are recognised by comparing that name
     * with the three header strings.
     */
    private void onDestinationClick(AdapterView<?> parent, View view, int position, long id) {
        DestinationItem item = (DestinationItem) listView.getAdapter()
                        .getItem(position);

        // Section headers are not selectable destinations
        if (item != null && !item.getDestination().
                getCityName().equals(getString(R.string.recentHeader)) &&
                !item.getDestination().getCityName().equals(getString(R.string.myanmarHeader)) &&
                !item.getDestination().getCityName().equals(getString(R.string.internationalHeader))) {
            // A city row becomes the selection and closes the screen at once.
            selectedDestination = item.getDestination();
            returnWithSelection();
        }
    }

    /**
     * Single entry point for building the pinned list, called once from onCreate.
     */
    private void setupList() {
        populateList();
    }

    @SuppressLint("ObsoleteSdkInt")
    private void populateList() {
        listView.setVisibility(View.VISIBLE);

        listView.setFastScrollEnabled(fastScroll);

        // Fast scroll uses the subclass that implements SectionIndexer; both adapters fill
        // themselves from the shared lookup lists in their constructors.
        if (fastScroll) {
            listView.setFastScrollAlwaysVisible(true);
            listView.setAdapter(new SectionedDestinationAdapter(
                    this,
                    R.layout.destination_list_item,
                    R.id.itemTitle
            ));
        } else {
            listView.setAdapter(new DestinationAdapter(
                    this,
                    R.layout.destination_list_item,
                    R.id.itemTitle
            ));
        }
    }


    /**
     * Opens the menu screen with OPEN_DRAWER set to true; this activity stays underneath on the
     * back stack.
     */
    private void openMenu() {
        Intent i = new Intent(DestinationToActivity.this,
                MenuActivity.class);
        i.putExtra(OwayTravelActivity.OPEN_DRAWER, true);
        startActivity(i);
        overridePendingTransition(R.anim.menu_enter, R.anim.menu_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OwayTravelApp.getInstance().applyLocaleAndFonts(this);
        // Both typefaces are fetched once here and applied to the text views below, and again to
        // every pinned-list row in DestinationAdapter.getView.
        titleFont = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        bodyFont = OwayTravelApp.getInstance().getPrimaryTypeface();
        setContentView(R.layout.activity_destination_to);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        Toolbar toolbar =
                findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        backButton = findViewById(R.id.backButton);

        menuButton = findViewById(R.id.menuButton);

        menuButton.setOnClickListener(v -> openMenu());

        titleText = findViewById(R.id.titleText);
        titleText.setTypeface(titleFont);
        titleText.setText(getString(R.string.destinationToTitle));

        searchInput = findViewById(R.id.searchInput);
        searchInput.setTypeface(bodyFont);
        searchInput.getEditText().setTypeface(bodyFont);
        searchInput.getEditText().setTextColor(ContextCompat.getColor(this, R.color.inputText));

        hintText = findViewById(R.id.hintText);
        hintText.setTypeface(bodyFont);
        hintText.setTextColor(ContextCompat.getColor(this, R.color.inputText));

        hintLayout = findViewById(R.id.hintLayout);
        resultsLayout = findViewById(R.id.resultsLayout);

        recyclerView = findViewById(R.id.resultsList);
        // The search adapter starts empty; filterDestinations fills it once the user types.
        List<CityInfo> placeArrayList = new ArrayList<>();
        destinationAdapter = new DestinationListAdapter(this,
                placeArrayList,
                DestinationToActivity.this
        );

        LinearLayoutManager layoutManager
                = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(destinationAdapter);

        // Only afterTextChanged does work; the other two callbacks are required by the interface.
        searchInput.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Non-empty text filters first and then shows both the results and hint layouts;
                // clearing the field hides both and leaves the adapter's last results in place.
                if (editable.length() > 0) {
                    filterDestinations(editable.toString());
                    resultsLayout.setVisibility(View.VISIBLE);
                    hintLayout.setVisibility(View.VISIBLE);
                } else {
                    resultsLayout.setVisibility(View.GONE);
                    hintLayout.setVisibility(View.GONE);
                }
            }
        });

        searchInput.getEditText().setOnKeyListener(this::onSearchKey);

        backButton.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.close_enter, R.anim.close_exit);
        });

        // listView must be looked up before setupList and applyListPadding, since both dereference
        // it.
        listView = findViewById(R.id.destinationList);
        setupList();
        applyListPadding();

        // onDestinationClick reads rows back through listView.getAdapter(), so it relies on the
        // adapter set by setupList.
        listView.setOnItemClickListener(this::onDestinationClick);
    }

    /**
     * The home (up) item finishes without a result or the close animation; every item is still
     * passed on to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Reports the screen view each time the activity becomes visible, including when returning
     * from the menu.
     */
    @Override
    protected void onStart() {
        super.onStart();
        OwayTravelApp.getInstance().trackScreen("Destination To");
    }

    /**
     * Callback from DestinationListAdapter when a search result is tapped. Setting the field text
     * fires the TextWatcher, which filters again on the full city name, before returnWithSelection
     * finishes the activity.
     */
    @Override
    public void onDestinationSelected(CityInfo cityInfo) {
        selectedDestination = cityInfo;
        searchInput.getEditText().setText(selectedDestination.getCityName());
        returnWithSelection();
    }


    /**
     * Adapter for the pinned list, holding header rows (viewType 1) and city rows (viewType 0) in
     * one flat sequence. As a non-static inner class it reads the activity's fonts and listView
     * directly.
     */
    class DestinationAdapter extends ArrayAdapter<DestinationItem>
            implements PinnedSectionListView.PinnedSectionListAdapter {

        Context context;
        private final int[] sectionColors = {R.color.sectionPrimary,
                R.color.sectionPrimary,
                R.color.sectionSecondary, R.color.sectionTertiary};

        /**
         * The rows are filled in the constructor; populate(false) skips clear() because a new
         * ArrayAdapter starts empty.
         */
        public DestinationAdapter(Context context, int layoutResourceId, int textViewResourceId) {
            super(context, layoutResourceId, textViewResourceId);
            this.context = context;
            populate(false);
        }

        /**
         * Empties the shared recent list and installs a fresh DestinationAdapter, whose
         * constructor rebuilds the rows. With no recents populate takes its second branch, so the
         * Recent section disappears. The plain adapter is installed even when fast scroll had
         * chosen the sectioned one.
         */
        private void resetRecent(View v) {
            SearchLookups.filterItems.clear();
            listView.setAdapter(new DestinationAdapter(
                    DestinationToActivity.this,
                    R.layout.destination_list_item,
                    R.id.itemTitle
            ));
        }

        /**
         * Builds the rows in order: an optional Recent section, then Myanmar, then International.
         * section numbers the sections from 0, and sectionPosition is a running count of city rows
         * added so far, with headers not counted. Example with two recents: Recent header 0,
         * recent rows 0 and 1, Myanmar header 2, Myanmar rows 2, 3 and so on.
         */
        public void populate(boolean sectioned) {
            // The flag only controls clearing; the constructor passes false.
            if (sectioned) {
                clear();
            }

            // The Recent section exists only when the shared recent list is non-empty, which
            // shifts Myanmar and International to sections 1 and 2.
            if (SearchLookups.filterItems.size() > 0) {

                DestinationItem frequent = new DestinationItem(1,
                        new CityInfo("", getString(R.string.recentHeader), "", ""));
                frequent.section = 0;
                frequent.sectionPosition = 0;
                // Only this header shows the clear button in getView.
                frequent.setShowClear(true);

                onSectionAdded(frequent, 0);
                add(frequent);
                // A one-element array so the loops can advance the counter; it carries on from
                // section to section.
                final int[] sectionPositions = {0};
                if (SearchLookups.filterItems != null) {

                    int i = 0;
                    for (CityInfo currentDestination : SearchLookups.filterItems) {
                        DestinationItem item = new DestinationItem(0, currentDestination);
                        item.section = 0;
                        item.sectionPosition = i;
                        add(item);
                        i++;
                        sectionPositions[0] = i;
                    }
                }

                DestinationItem myanmar = new DestinationItem(1,
                        new CityInfo("", getString(R.string.myanmarHeader), "", ""));
                myanmar.section = 1;
                myanmar.sectionPosition = sectionPositions[0];

                onSectionAdded(myanmar, 1);
                add(myanmar);

                if (TourSession.myanmarDestinations != null) {
                    int j = 0;
                    for (CityInfo currentDestination : TourSession.myanmarDestinations) {

                        // Only entries whose country is exactly "Myanmar" are listed, capped at 14
                        // by j; further matches are skipped while the loop keeps scanning.
                        if (currentDestination.getCountryName().equals("Myanmar") && j < 14) {
                            DestinationItem item = new DestinationItem(0, currentDestination);
                            item.section = 1;
                            item.sectionPosition = sectionPositions[0];

                            add(item);
                            j++;
                            sectionPositions[0]++;
                        }
                    }
                }

                DestinationItem asian = new DestinationItem(1,
                        new CityInfo("", getString(R.string.internationalHeader), "", ""));
                asian.section = 2;
                asian.sectionPosition = sectionPositions[0];

                onSectionAdded(asian, 2);
                add(asian);

                if (TourSession.asiaDestinations != null) {
                    for (CityInfo currentDestination : TourSession.asiaDestinations) {
                        // Myanmar entries are excluded here so those cities appear only in the
                        // Myanmar section; this section has no cap.
                        if (!currentDestination.getCountryName().equals("Myanmar")) {
                            DestinationItem item = new DestinationItem(0, currentDestination);
                            item.section = 2;
                            item.sectionPosition = sectionPositions[0];

                            add(item);
                            sectionPositions[0]++;
                        }
                    }
                }

            } else {
                // Without recents the same two sections are built, numbered 0 and 1, with the
                // counter starting at 0.
                DestinationItem myanmar = new DestinationItem(1,
                        new CityInfo("", getString(R.string.myanmarHeader), "", ""));
                myanmar.section = 0;
                myanmar.sectionPosition = 0;

                onSectionAdded(myanmar, 0);
                add(myanmar);

                final int[] sectionPositions = {0};
                if (TourSession.myanmarDestinations != null) {
                    int j = 0;
                    for (CityInfo currentDestination : TourSession.myanmarDestinations) {
                        if (currentDestination.getCountryName().equals("Myanmar") && j < 14) {
                            DestinationItem item = new DestinationItem(0, currentDestination);
                            item.section = 0;
                            item.sectionPosition = sectionPositions[0];

                            add(item);
                            j++;
                            sectionPositions[0]++;
                        }
                    }
                }

                DestinationItem asian = new DestinationItem(1,
                        new CityInfo("", getString(R.string.internationalHeader), "", ""));
                asian.section = 1;
                asian.sectionPosition = sectionPositions[0];

                onSectionAdded(asian, 1);
                add(asian);

                if (TourSession.asiaDestinations != null) {
                    for (CityInfo currentDestination : TourSession.asiaDestinations) {
                        if (!currentDestination.getCountryName().equals("Myanmar")) {
                            DestinationItem item = new DestinationItem(0, currentDestination);
                            item.section = 1;
                            item.sectionPosition = sectionPositions[0];

                            add(item);
                            sectionPositions[0]++;
                        }
                    }
                }
            }
        }

        /**
         * Hook called with each header and its section index just before the header is added; it
         * does nothing here, and SectionedDestinationAdapter overrides it to record headers.
         */
        protected void onSectionAdded(DestinationItem section, int sectionPosition) {
        }

        /**
         * Header rows (viewType 1) stick to the top of the PinnedSectionListView while their
         * section scrolls.
         */
        @Override
        public boolean isItemViewTypePinned(int viewType) {
            return viewType == 1;
        }

        /**
         * Two view types, 0 and 1, so the list recycles header and city rows separately; every
         * item's viewType must stay in that range.
         */
        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return getItem(position).viewType;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // ArrayAdapter inflates or reuses the row and sets itemTitle to the item's toString();
            // the code below then overwrites the visible fields.
            View view = super.getView(position, convertView, parent);

            TextView title = view.findViewById(R.id.itemTitle);
            title.setTypeface(bodyFont);

            TextView subtitle = view.findViewById(R.id.itemSubtitle);
            subtitle.setTypeface(bodyFont);

            TextView sectionTitle = view.findViewById(R.id.sectionTitle);
            sectionTitle.setTypeface(bodyFont);

            RelativeLayout rowContainer = view.findViewById(R.id.rowContainer);

            view.setTag(String.valueOf(position));
            DestinationItem item = getItem(position);
            // Header rows hide the city row container and divider and show the section title,
            // built from the header text plus the placeholder's state name.
            if (item.viewType == 1) {
                final View divider = view.findViewById(R.id.itemDivider);
                divider.setVisibility(View.GONE);
                sectionTitle.setVisibility(View.VISIBLE);
                sectionTitle.setText(item.getDestination().getCityName() + " " +
                        item.getDestination().getStateName());
                sectionTitle.setTextSize(12);
                sectionTitle.setTextColor(ContextCompat.getColor(context, R.color.itemText));

                rowContainer.setVisibility(View.GONE);
                view.setBackgroundColor(ContextCompat.getColor(context, R.color.headerBackground));

                TextView reset = view.findViewById(R.id.resetButton);
                reset.setTypeface(bodyFont);
                view.setBackgroundColor(ContextCompat.getColor(context, R.color.headerBackground));

                // Both branches set the reset button's visibility, so a reused header row does not
                // keep the clear button from the Recent header.
                if (item.getShowClear()) {
                    reset.setVisibility(View.VISIBLE);
                    reset.setText(getResources().getString(R.string.clearRecent));
                    sectionTitle.setTextSize(12);

                    reset.setOnClickListener(v -> resetRecent(v));
                } else
                    reset.setVisibility(View.GONE);
            } else {
                // City rows show city plus state name as the title and the country as the
                // subtitle, and hide the header-only section title again.
                final View divider = view.findViewById(R.id.itemDivider);
                title.setTypeface(bodyFont);
                title.setTextSize(12);
                title.setText(item.getDestination().getCityName() + " "
                        + item.getDestination().getStateName());
                title.setTextColor(ContextCompat.getColor(context, R.color.itemText));

                subtitle.setText(item.getDestination().getCountryName());
                subtitle.setTextSize(10);
                subtitle.setTextColor(ContextCompat.getColor(context, R.color.subtitleText));
                divider.setVisibility(View.VISIBLE);
                sectionTitle.setVisibility(View.GONE);
                rowContainer.setVisibility(View.VISIBLE);
                final View indicator = view.findViewById(R.id.itemIndicator);
                indicator.setVisibility(View.VISIBLE);
            }

            return view;
        }
    }

    /**
     * One row of the pinned list: viewType 1 marks a header and 0 a city. populate fills section
     * and sectionPosition for the SectionIndexer methods.
     */
    static class DestinationItem {
        public final int viewType;
        public final CityInfo destination;
        public boolean showClear = false;
        public int section;
        public int sectionPosition;

        public DestinationItem(final int viewType, final CityInfo destination) {
            this.viewType = viewType;
            this.destination = destination;
        }

        public CityInfo getDestination() {
            return destination;
        }

        public boolean getShowClear() {
            return showClear;
        }

        public void setShowClear(boolean showClear) {
            this.showClear = showClear;
        }
    }

    /**
     * Fast-scroll variant used when fastScroll is true; adds SectionIndexer lookups over the
     * headers that populate reports through onSectionAdded.
     */
    class SectionedDestinationAdapter extends DestinationAdapter
            implements SectionIndexer {
        private DestinationItem[] sections;

        public SectionedDestinationAdapter(Context context, int layoutResourceId,
                                           int textViewResourceId) {
            super(context, layoutResourceId, textViewResourceId);
        }

        /**
         * Stores each header at its section index; it is reached from the superclass constructor
         * while populate runs.
         */
        @Override
        protected void onSectionAdded(DestinationItem section, int sectionPosition) {
            sections[sectionPosition] = section;
        }

        @Override
        public DestinationItem[] getSections() {
            return sections;
        }

        /**
         * Clamps a section past the end to the last one, e.g. section 5 with three headers reads
         * index 2, then returns that header's sectionPosition.
         */
        @Override
        public int getPositionForSection(int section) {
            if (section >= sections.length) {
                section = sections.length - 1;
            }
            return sections[section].sectionPosition;
        }

        /**
         * Clamps a position past the end to the last row and returns that row's section number, so
         * a header and its city rows map to the same section.
         */
        @Override
        public int getSectionForPosition(int position) {
            if (position >= getCount()) {
                position = getCount() - 1;
            }
            return getItem(position).section;
        }
    }
}
