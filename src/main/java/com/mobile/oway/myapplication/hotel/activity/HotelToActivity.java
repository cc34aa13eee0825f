/*
 * Lets the user pick a hotel destination and hands the choice back to the calling activity as a
 * result. On start it fills three 3-column grids from bundled asset JSON files and a recent grid
 * backed by the shared HotelUtils.autocompleteData list. Typing more than two characters while
 * online calls HotelApiClient.autocomplete; replies that still match the box text are grouped by
 * country, ordered with a fixed list of countries first, and shown in an expandable list. Tapping
 * a grid item or a result child builds a RESULT_OK intent with name, kind, slug, country and the
 * item as JSON, then finishes.
 */
package com.mobile.oway.myapplication.hotel.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.activity.common.MenuActivity;
import com.mobile.oway.myapplication.hotel.request.autocompletRequest.AutocompletRequest;
import com.mobile.oway.myapplication.hotel.response.autocompletResponse.AutocompleteResponse;
import com.mobile.oway.myapplication.hotel.response.autocompletResponse.Data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.adapter2.AutocompleteAdapter;
import app.adapter2.AutocompleteExpandableAdapter;
import app.api.HotelApiClient;
import app.api.HotelUtils;
import app.config2.AppConfig;
import app.config2.TravelHelper;
import app.currency.ApiCallback;

/*
    this screen allow to search and select destination city
 */
public class HotelToActivity extends AppCompatActivity implements AutocompleteAdapter.ItemClickListener {

    private static final String TAG = HotelToActivity.class.getSimpleName();
    Toolbar toolbar;
    ImageButton backButton;
    ProgressBar progressBar;
    TextView titleText;
    TextView popularLabel;
    TextView internationalLabel;
    TextView myanmarLabel;
    EditText searchInput;
    LinearLayout emptyStateLayout;

    RelativeLayout rootLayout;
    RelativeLayout containerLayout;
    ExpandableListView resultsList;
    AutocompleteExpandableAdapter expandableAdapter;
    List<Object> objectList = new ArrayList<>();
    ImageButton menuButton;
    /**
     * Holds the last autocomplete response accepted with code 200.
     */
    AutocompleteResponse autocompleteResponse;
    ArrayList<String> groupNames;

    RelativeLayout recentSection;

    RecyclerView recentRecycler;

    RecyclerView popularRecycler;
    RecyclerView internationalRecycler;
    RecyclerView myanmarRecycler;
    AutocompleteAdapter popularAdapter;
    AutocompleteAdapter internationalAdapter;
    AutocompleteAdapter myanmarAdapter;
    AutocompleteAdapter recentAdapter;

    TextView recentLabel;
    TextView clearButton;
    ArrayList<String> nameList = new ArrayList<>();

    private Typeface primaryTypeface;
    private Typeface secondaryTypeface;
    CardView recentCard;

    //For Grouping Autocomplete Response
    LinkedHashMap<String, ArrayList<Data>> cityMap = new LinkedHashMap<>();
    /**
     * Scratch map built per reply, keyed by country in first-seen order; it is emptied once its
     * groups move into groupedCities.
     */
    LinkedHashMap<String, ArrayList<Data>> countryGroups = new LinkedHashMap<>();
    /**
     * Ordered country groups shown by the expandable list; the same map is passed to each new
     * adapter and refilled on each accepted reply.
     */
    LinkedHashMap<String, ArrayList<Data>> groupedCities = new LinkedHashMap<>();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        closeScreen();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_picker);

        TravelHelper.setTransparentStatusBar(this, getApplicationContext());

        OwayTravelApp.getInstance().applyLocaleAndFonts(this);

        primaryTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();
        secondaryTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        initLayout();
        // The recent card, section and grid are shown only when the shared recent list has
        // entries; the text watcher repeats this check when the search box is emptied.
        if (HotelUtils.autocompleteData.size() == 0) {
            recentCard.setVisibility(View.GONE);
            recentSection.setVisibility(View.GONE);
            recentRecycler.setVisibility(View.GONE);
        } else {
            recentCard.setVisibility(View.VISIBLE);
            recentRecycler.setVisibility(View.VISIBLE);
            recentSection.setVisibility(View.VISIBLE);
        }

        // Each fixed grid is parsed from an asset JSON file by loadCities and laid out three items
        // per row.
        popularAdapter = new AutocompleteAdapter(loadCities("popular_city.json"), this, this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        gridLayoutManager.scrollToPosition(5);
        popularRecycler.setLayoutManager(gridLayoutManager);
        popularRecycler.setAdapter(popularAdapter);

        internationalAdapter = new AutocompleteAdapter(loadCities("international_city.json"), this, this);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getApplicationContext(), 3);
        gridLayoutManager2.scrollToPosition(5);
        internationalRecycler.setLayoutManager(gridLayoutManager2);
        internationalRecycler.setAdapter(internationalAdapter);

        myanmarAdapter = new AutocompleteAdapter(loadCities("myanmar_city.json"), this, this);
        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(getApplicationContext(), 3);
        gridLayoutManager3.scrollToPosition(5);
        myanmarRecycler.setLayoutManager(gridLayoutManager3);
        myanmarRecycler.setAdapter(myanmarAdapter);

        // The recent adapter is given the HotelUtils.autocompleteData list itself, so clearRecent
        // can empty it in place and only notify the adapter.
        recentAdapter = new AutocompleteAdapter(HotelUtils.autocompleteData, this, this);
        recentRecycler.setAdapter(recentAdapter);
        GridLayoutManager gridLayoutManager4 = new GridLayoutManager(getApplicationContext(), 3);
        gridLayoutManager4.scrollToPosition(5);
        recentRecycler.setLayoutManager(gridLayoutManager4);
        recentAdapter.notifyDataSetChanged();

    }

    public void initLayout() {

        backButton = findViewById(R.id.back_btn);
        menuButton = findViewById(R.id.menu_btn);
        titleText = findViewById(R.id.toolbar_text);
        progressBar = findViewById(R.id.progressBar);
        popularLabel = findViewById(R.id.popularLabel);
        internationalLabel = findViewById(R.id.internationalLabel);
        myanmarLabel = findViewById(R.id.myanmarLabel);
        emptyStateLayout = findViewById(R.id.empty_state_container);
        myanmarRecycler = findViewById(R.id.myanmar_recycler);
        internationalRecycler = findViewById(R.id.international_rcycler);
        popularRecycler = findViewById(R.id.popular_recycler);
        searchInput = findViewById(R.id.departEditText);
        containerLayout = findViewById(R.id.containerLayout);
        rootLayout = findViewById(R.id.root_layout);
        resultsList = findViewById(R.id.expandableListView);
        recentRecycler = findViewById(R.id.recent_recycler);
        recentSection = findViewById(R.id.recent_seciton_layout);
        recentCard = findViewById(R.id.recent_card);
        recentLabel = findViewById(R.id.recent_label);
        clearButton = findViewById(R.id.clear);

        titleText.setTypeface(secondaryTypeface);
        titleText.setText(getString(R.string.toCity));
        popularLabel.setTypeface(secondaryTypeface);
        internationalLabel.setTypeface(secondaryTypeface);
        myanmarLabel.setTypeface(secondaryTypeface);
        searchInput.setTypeface(primaryTypeface);
        searchInput.setTypeface(primaryTypeface);
        recentLabel.setTypeface(secondaryTypeface);
        recentLabel.setText(getString(R.string.recent_searches));
        clearButton.setTypeface(secondaryTypeface);

        backButton.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.close_enter, R.anim.close_exit);
        });

        menuButton.setOnClickListener(view -> {
            Intent menuIntent = new Intent(HotelToActivity.this, MenuActivity.class);
            startActivity(menuIntent);
            overridePendingTransition(R.anim.menu_enter, R.anim.menu_exit);
        });


        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                Log.e(TAG, "After Text >>>" + editable.toString());
                // Any non-empty text switches to the results list and hides the empty state and
                // recent views, but only text longer than two characters starts a lookup: "ab"
                // shows the list with no request, while "abc" sends one if the network is
                // connected, or else hides the keyboard and shows a connection snackbar.
                if (editable.length() > 0) {

                    if (editable.length() > 2) {
                        progressBar.setVisibility(View.VISIBLE);
                        boolean result = OwayTravelApp.getInstance().isNetworkConnected();
                        if (result) {
                            fetchAutocomplete(editable.toString());
                        } else {
                            hideKeyboard(HotelToActivity.this);
                            showSnackBar(searchInput, getResources().getString(R.string.connection_toast_message));
                        }
                    }
                    // The clear icon is set as the right-hand drawable only while there is text,
                    // which onSearchTouch relies on when it reads that drawable's bounds.
                    searchInput.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search, 0, R.drawable.ic_clear, 0);
                    resultsList.setVisibility(View.VISIBLE);
                    emptyStateLayout.setVisibility(View.GONE);
                    recentSection.setVisibility(View.GONE);
                    recentRecycler.setVisibility(View.GONE);
                    recentCard.setVisibility(View.GONE);
                } else {
                    // Emptied text restores the empty state, brings back the recent views only if
                    // the shared list has entries, and hides the results list.
                    searchInput.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search, 0, 0, 0);
                    emptyStateLayout.setVisibility(View.VISIBLE);
                    if (HotelUtils.autocompleteData.size() != 0) {
                        recentSection.setVisibility(View.VISIBLE);
                        recentRecycler.setVisibility(View.VISIBLE);
                        recentCard.setVisibility(View.VISIBLE);
                    } else {
                        recentCard.setVisibility(View.GONE);
                        recentSection.setVisibility(View.GONE);
                        recentRecycler.setVisibility(View.GONE);
                    }
                    resultsList.setVisibility(View.GONE);
                }
            }
        });
        // Returning true from onSearchTouch consumes the touch, so a tap on the clear icon does
        // not also reach the text field.
        searchInput.setOnTouchListener((view, motionEvent) -> onSearchTouch(view, motionEvent));

        clearButton.setOnClickListener(view -> clearRecent(view));

        resultsList.setOnGroupClickListener((expandableListView, view, i, l) -> onGroupClick(expandableListView, view, i, l));
        resultsList.setOnChildClickListener((expandableListView, view, i, i1, l) -> onChildClick(expandableListView, view, i, i1, l));
    }
    @Override
    protected void onResume() {
        super.onResume();
        OwayTravelApp.getInstance().applyLocaleAndFonts(this);
    }

    private void closeScreen() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(Data data) {
        returnResult(data);
    }

    /**
     * Reads an asset file through TravelHelper and parses it with Gson as an AutocompleteResponse,
     * returning only its data list.
     */
    private ArrayList<Data> loadCities(String filePath) {
        String json = TravelHelper.readAssetJson(this, filePath);
        Gson gson = new Gson();
        AutocompleteResponse autocompleteResponse = gson.fromJson(json, AutocompleteResponse.class);
        return autocompleteResponse.getData();
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // With nothing focused, a new unattached View is used so there is a view to ask for a
        // window token.
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Chooses the slug from the item kind: a "hotel" in Myanmar uses its hotel slug and a hotel
     * elsewhere its id, a kind equal to the R.string.region text uses the township slug, and every
     * other kind the city slug; kind and country compare case-insensitively.
     */
    private String slugFor(Data data) {

        String gaSlug = "";

        if (data.getKind().equalsIgnoreCase("hotel")) {
            if (data.getCountry().equalsIgnoreCase("myanmar")) {
                gaSlug = data.getHotelSlug();
            } else {
                gaSlug = data.getId();
            }
        } else if (data.getKind().equalsIgnoreCase(getResources().getString(R.string.region))) {
            gaSlug = data.getTownshipSlug();
        } else {
            gaSlug = data.getCitySlug();
        }

        return gaSlug;
    }

    private boolean onSearchTouch(View view, MotionEvent event) {
        final int DRAWABLE_RIGHT = 2;

        // a tap on the right-hand drawable clears the search text
        if (searchInput.getText().length() >= 1) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Index 2 of getCompoundDrawables is the right drawable; the tap counts when its x
                // lies within that drawable's width of the right edge, e.g. width 600 and icon
                // width 48 clear on x >= 552. The length check above keeps this from running while
                // the box is empty and no right drawable is set.
                if (event.getX() >= (searchInput.getWidth() - searchInput.getCompoundDrawables()[DRAWABLE_RIGHT]
                        .getBounds().width())) {
                    searchInput.setText("");
                    return true;
                }
            }
        }

        return false;

    }

    private void clearRecent(View view) {
        // Clearing the shared list in place empties the recent grid through its adapter.
        HotelUtils.autocompleteData.clear();
        recentAdapter.notifyDataSetChanged();
        recentSection.setVisibility(View.GONE);
        recentCard.setVisibility(View.GONE);
    }

    private static boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
        // Returning true marks the group click as handled, so tapping a country header does not
        // expand or collapse it.
        return true;
    }

    private boolean onChildClick(ExpandableListView groupView, View childView, int groupIndex, int childIndex, long l) {
        // The child is read from the adapter currently held in expandableAdapter, which
        // fetchAutocomplete replaces on each lookup.
        Data selectedItem = expandableAdapter.getChild(groupIndex, childIndex);
        selectCity(selectedItem);
        return false;
    }

    private void selectCity(Data selectedItem) {
        // Setting the text fires the text watcher, so a name longer than two characters starts
        // another autocomplete request before returnResult finishes the screen.
        searchInput.setText(selectedItem.getName());

        returnResult(selectedItem);
    }

    private void returnResult(Data selectedItem) {
        Intent result = new Intent();
        // Name and country are joined with a comma, e.g. Yangon and Myanmar give "Yangon,
        // Myanmar"; the caller must read the extras with these exact keys, including "ResutlData"
        // as spelled.
        result.putExtra("SELECT_CITY", selectedItem.getName().concat(
                ", ").concat(selectedItem.getCountry())
        );

        result.putExtra("HOTEL_SCOPE", selectedItem.getKind());
        result.putExtra("HOTEL_SLUG", slugFor(selectedItem));
        result.putExtra("HOTEL_COUNTRY", selectedItem.getCountry());
        result.putExtra("ResutlData", new Gson().toJson(selectedItem));

        setResult(Activity.RESULT_OK, result);
        finish();

        overridePendingTransition(R.anim.close_enter, R.anim.close_exit);
    }

    private void showSnackBar(View view, String message) {

        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);

        View snackbarView = snackbar.getView();
        // The text view is looked up by R.id.snackbar_text, so the message can use the
        // secondary typeface.
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);

        textView.setTypeface(secondaryTypeface);
        textView.setText(message);

        snackbar.show();
    }

    public void fetchAutocomplete(String filter) {

        // Countries listed here come first in the results, in this order; unlisted countries
        // follow in the order they first appear in the reply.
        final String[] countryOrder = new String[]{"Myanmar", "Thailand", "Australia", "Indonesia", "India", "Cambodia", "Singapore"};

        AutocompletRequest autocompletRequest = new AutocompletRequest();
        autocompletRequest.setTerm(filter);
        autocompletRequest.setApiKey(AppConfig.cryptoKeyTwo);

        // Only the filter string is sent; the callback may arrive after newer keystrokes have
        // started other requests.
        HotelApiClient.autocomplete(filter,
                new ApiCallback<AutocompleteResponse>() {
                    @Override
                    public void success(int code, String message, AutocompleteResponse response) {

                        // A reply for a term that no longer matches the box text is dropped
                        // entirely, leaving the progress bar and shown results as they are, so
                        // only the latest term's results appear.
                        if (!filter.equals(searchInput.getText().toString())) {
                            return;
                        }
                        progressBar.setVisibility(View.GONE);
                        objectList.clear();
                        countryGroups.clear();

                        // A null response or data list, or any code other than 200, shows the
                        // location-not-found snackbar.
                        if (response != null && response.getData() != null) {
                            if (code == 200) {

                                autocompleteResponse = response;
                                List<Data> dataList = response.getData();

                                // Each item gets a new list: the country's existing group is
                                // copied, the item added and the list put back, and the
                                // LinkedHashMap key keeps its first-seen position. For A in
                                // Thailand, B in Myanmar, C in Thailand the map becomes Thailand
                                // [A, C], Myanmar [B].
                                for (Data data : dataList) {
                                    ArrayList<Data> tempDataes = new ArrayList<>();

                                    if (countryGroups.size() > 0) {
                                        if (countryGroups.containsKey(data.getCountry())) {
                                            tempDataes.addAll(countryGroups.get(data.getCountry()));
                                        }
                                    }

                                    tempDataes.add(data);
                                    countryGroups.put(data.getCountry(), tempDataes);
                                }

                                //Ordering
                                groupedCities.clear();

                                // Listed countries move out of countryGroups into groupedCities in
                                // countryOrder, then putAll appends what remains; the example
                                // above ends as Myanmar [B], Thailand [A, C].
                                for (final String country : countryOrder) {
                                    if (countryGroups.containsKey(country)) {
                                        groupedCities.put(country, countryGroups.get(country));
                                        countryGroups.remove(country);
                                    }
                                }
                                groupedCities.putAll(countryGroups);

                                // Group names replace the contents of whichever groupNames list
                                // the field holds when this runs.
                                groupNames.clear();
                                // Group names follow groupedCities key order, so the adapter's
                                // group positions match the ordered map.
                                groupNames.addAll(groupedCities.keySet());
                                countryGroups.clear();

                                expandableAdapter.updateData(groupNames, groupedCities);
                            } else {
                                showSnackBar(rootLayout, getResources().getString(R.string.locationNotFound));
                            }
                        } else {
                            showSnackBar(rootLayout, getResources().getString(R.string.locationNotFound));
                        }
                        expandableAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void fail(String message) {
                        // A transport failure hides the progress bar without the term check and
                        // leaves the shown results unchanged.
                        progressBar.setVisibility(View.GONE);
                        showSnackBar(rootLayout, getResources().getString(R.string.connectionError));
                    }
                }
        );

        // After the request starts, a new group name list and a new adapter over it and
        // groupedCities are installed; the callback reads the groupNames and expandableAdapter
        // fields, so it fills whichever pair was installed last.
        groupNames = new ArrayList<>();

        expandableAdapter = new AutocompleteExpandableAdapter(this, groupNames, groupedCities);
        resultsList.setAdapter(expandableAdapter);

        expandableAdapter.notifyDataSetChanged();
    }
}
