/*
 * Shows the tour destination list held in TourSession, with a header for place, dates and traveler
 * count, a bottom filter and sort bar that hides while scrolling down, and a slide-in sort panel.
 * onCreate reads the traveler counts and the highest adult base price from TourSession, then
 * initViews builds the header, the sort controls and the list, in that order. A successful
 * fetchList stores the new response in TourSession and runs initViews again. Tapping an item
 * fetches its detail and, on success, puts the item, request and response into TourSession before
 * opening the detail screen. A result from the filter screen re-filters the adapter using the
 * current sort index. Static location fields and sort views are shared with static helpers and
 * outlive the instance until exitScreen clears the location and the filter rate.
 */
package com.mobile.oway.myapplication.destinationV2.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.activity.common.MenuActivity;
import com.mobile.oway.myapplication.activity.main.OwayTravelActivity;
import com.mobile.oway.myapplication.destinationV2.request.detail.DetailRequest;
import com.mobile.oway.myapplication.destinationV2.request.list.RequestDate;
import com.mobile.oway.myapplication.destinationV2.response.detail.DetailResponse;
import com.mobile.oway.myapplication.destinationV2.response.list.Datum;
import com.mobile.oway.myapplication.destinationV2.response.list.ListResponse;

import booking.passenger.DestinationAdapter;
import booking.passenger.FilterTabAdapter;

import app.booking2.CategoryCache;
import app.booking2.DestinationApi;
import app.booking2.TourSession;

import app.config2.AppConfig;

import app.currency.ApiCallback;
import app.currency.Currency;

import com.mobile.oway.myapplication.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DestinationActivityListener extends AppCompatActivity implements
        DestinationAdapter.DestinationItemListener,
        DestinationAdapter.EmptyStateListener,
        FilterTabAdapter.FilterItemListener,
        View.OnClickListener {

    // ── Constants ─────────────────────────────────────────────────────────
    public int          filterRequestCode = 100;
    public static String filterPriceKey   = "FILTER_PRICE";

    // ── Traveler counts ───────────────────────────────────────────────────
    int adultCount;
    int childCount;
    int infantCount;
    /**
     * Sum of the adult, child and infant counts, shown in the header as for example 2 + 1 + 0
     * giving "3 Traveler(s)".
     */
    int travelerCount;

    // ── Price limits ──────────────────────────────────────────────────────
    private Double maxPrice;

    // ── Lists / adapters ──────────────────────────────────────────────────
    public  RecyclerView    destinationList;
    /**
     * Rebuilt from TourSession.listResponse on every initViews call, so sorting and filtering act
     * on whichever response was loaded last.
     */
    public  DestinationAdapter destinationAdapter;
    /**
     * Lists the sort options; its selected index is what onActivityResult reuses so a new filter
     * keeps the chosen sort.
     */
    private FilterTabAdapter   sortAdapter;
    private RecyclerView       sortList;

    // ── Currency & typeface ───────────────────────────────────────────────
    private Currency  currency;
    private Typeface  typeface;
    private Typeface  headerTypeface;

    // ── Sort / filter bottom bar ──────────────────────────────────────────
    RelativeLayout        bottomBar;
    private RelativeLayout filterLayout;
    private RelativeLayout sortLayout;
    private ImageView     filterIcon;
    private ImageView     sortIcon;
    /**
     * Static so that the static hideSortPanel and toggleSortSelection can reach them; they are set
     * in setupSortViews and must be assigned before either helper runs.
     */
    public  static TextView  filterLabel;
    public  static TextView  sortLabel;
    public  static LinearLayout   sortPanel;
    /**
     * Loaded once per setupSortViews and reused by the static hideSortPanel.
     */
    private static Animation hideAnimation;

    // ── Header ────────────────────────────────────────────────────────────
    Toolbar   toolbar;
    ImageView backButton;
    TextView  locationText;
    ImageView loadingIcon;
    TextView  dateText;
    TextView  travelersText;

    // ── Toolbar ───────────────────────────────────────────────────────────
    private ImageButton menuButton;

    // ── UI state ──────────────────────────────────────────────────────────
    ProgressDialog progressDialog;

    // ── Filter / country state ────────────────────────────────────────────
    public  static String country;
    /**
     * Filled only while country is null, so a later instance keeps the previous location until
     * resetFilters clears both.
     */
    public  static String city;

    // ── Language flags ────────────────────────────────────────────────────
    private boolean mnLanguageActive = false;
    /**
     * Remember which saved language setupHeader switched away from, so restoreLanguage can bring
     * back the same one and then clear the flag.
     */
    private boolean myLanguageActive = false;

    // ── Sort pending flags ────────────────────────────────────────────────
    private boolean sortPriceAscPending   = false;
    /**
     * The pending sort flags are one-shot: onItemClick sets at most one of them and clears it in
     * the same call after sorting.
     */
    private boolean dataChanged           = false;
    private boolean sortRatingPending     = false;
    private boolean sortDurationPending   = false;
    private boolean sortDefaultPending    = false;

    // ── Navigation state ──────────────────────────────────────────────────
    boolean returnedFromFilter = false;

    // ═════════════════════════════════════════════════════════════════════
    // SCROLL VISIBILITY LISTENER
    // ═════════════════════════════════════════════════════════════════════

    public abstract class ScrollVisibilityListener extends RecyclerView.OnScrollListener {

        /**
         * Sum of dy in the direction that would change the bar state; movement the other way is
         * not added, so the sum only grows until a toggle resets it.
         */
        private int     scrolledDistance     = 0;
        private boolean scrollVisible        = true;
        /**
         * Threshold in pixels that the running distance must exceed before the bar state flips.
         */
        private static final int MIN_SCROLL_DISTANCE = 20;

        public abstract void onHideBar();
        public abstract void onShowBar();

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // The check runs before this call's dy is added, so a toggle happens on the call after
            // the threshold is crossed. With the bar visible and dy 8 on each call, the sum goes
            // 0, 8, 16, 24, and the fourth call sees 24 > 20, hides the bar and resets to 0.
            if (scrolledDistance > MIN_SCROLL_DISTANCE && scrollVisible) {
                onHideBar();
                scrollVisible        = false;
                scrolledDistance     = 0;
            } else if (scrolledDistance < -MIN_SCROLL_DISTANCE && !scrollVisible) {
                onShowBar();
                scrollVisible        = true;
                scrolledDistance     = 0;
            }

            // Only scrolling down while shown or up while hidden counts toward the next toggle.
            if ((scrollVisible && dy > 0) || (!scrollVisible && dy < 0)) {
                scrolledDistance += dy;
            }
        }
    }

    // ═════════════════════════════════════════════════════════════════════
    // LIFECYCLE
    // ═════════════════════════════════════════════════════════════════════

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_destination_list);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setSupportActionBar(toolbar);

        // The counts must be read before initViews, because setupHeader writes travelerCount into
        // the header.
        adultCount    = TourSession.tourProduct.getAdultCount();
        childCount    = TourSession.tourProduct.getChildCount();
        infantCount   = TourSession.tourProduct.getInfantCount();
        travelerCount = adultCount + childCount + infantCount;
        // Requires TourSession.listResponse to already hold at least one item, since
        // Collections.max throws on an empty list.
        maxPrice      = findMaxBasePrice();

        initViews(TourSession.listRequest.getRequestDate());
    }

    @Override
    protected void onStart() {
        super.onStart();
        OwayTravelApp.getInstance();
        OwayTravelApp.trackScreen("Destination List");
    }

    @Override
    public void onResume() {
        super.onResume();
        OwayTravelApp.getInstance().applyLanguage(this);
        currency  = OwayTravelApp.getInstance().getCurrency(this);
        typeface  = OwayTravelApp.getInstance().getTypeface();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Reloads the list whenever the activity comes back into view, except once
        // onActivityResult has set returnedFromFilter.
        if (!returnedFromFilter) {
            fetchList();
        }
    }

    @Override
    public void onBackPressed() {
        // exitScreen runs after the default back handling so the slide-out transition and the
        // reset of static filter state still happen.
        super.onBackPressed();
        exitScreen();
    }

    // ═════════════════════════════════════════════════════════════════════
    // BUSINESS LOGIC
    // ═════════════════════════════════════════════════════════════════════

    private Double findMaxBasePrice() {
        // Compares the adult base price of each item's first rate. An item with no rates ranks
        // below every item that has one. The item returned must have
        // at least one rate. An empty list makes Collections.max throw. For bases 40, 75.5 and 60
        // the result is 75.5.
        Datum maxDatum = Collections.max(
                TourSession.listResponse.getData(),
                new Comparator<Datum>() {
                    @Override
                    public int compare(Datum d1, Datum d2) {
                        // Compares only the first rate's adult base price of each item; later
                        // rates are not looked at.
                        if (d1.getRates().size() > 0 && d2.getRates().size() > 0) {
                            return d1.getRates().get(0).getDeal().getAdult().getBase()
                                    .compareTo(d2.getRates().get(0).getDeal().getAdult().getBase());
                        }
                        // When at least one side has no rates, only the presence of rates is
                        // compared: two rate-less items compare equal, and a rate-less item ranks
                        // below one with rates.
                        return Integer.compare(d1.getRates().size() > 0 ? 1 : 0, d2.getRates().size() > 0 ? 1 : 0);
                    }
                });
        return maxDatum.getRates().get(0).getDeal().getAdult().getBase();
    }

    /**
     * Users whose code is "EMP" get the base price back before any tier data is read; for other
     * users TourSession.tierResponse must hold data, and a tier amount that is not a number makes
     * parseDouble throw.
     */
    private Double applyTierDiscount(Double base) {
        if (OwayTravelApp.getInstance().getUser(this) != null
                && "EMP".equals(OwayTravelApp.getInstance().getUser(this).getUserCode())) {
            return base;
        }
        // The tier amount is read but not applied to the returned price.
        String tierType = TourSession.tierResponse.getData().getTierPriceType();
        // "%" is compared to the tier price type; equals throws if the type is null.
        if (tierType.equals("%")) {
            Double tierAmount = Double.parseDouble(TourSession.tierResponse.getData().getTierAmount());
            base.doubleValue();
            tierAmount.doubleValue();
        } else {
            Double.parseDouble(TourSession.tierResponse.getData().getTierAmount());
        }
        return base;
    }

    // ═════════════════════════════════════════════════════════════════════
    // API
    // ═════════════════════════════════════════════════════════════════════

    public void fetchList() {
        // Each call creates a new dialog stored in progressDialog, and both callbacks hide
        // whichever dialog is stored at that time.
        showProgress();
        // The request is sent in the app's current language, so a language change since the last
        // load changes the returned texts.
        TourSession.listRequest.setLanguage(OwayTravelApp.getInstance().getLanguage());
        Gson  gson             = new Gson();
        final String requestBody = gson.toJson(TourSession.listRequest);

        // On HTTP 200 the response replaces TourSession.listResponse and the whole screen is
        // rebuilt; any other code or a failure only shows the error message in a toast.
        DestinationApi.getList(TourSession.listRequest, new ApiCallback<ListResponse>() {
            @Override
            public void success(int httpCode, String errorMsg, final ListResponse response) {
                Gson    g    = new Gson();
                String respBody = g.toJson(response);

                progressDialog.hide();
                // Language, currency and typeface are refreshed before initViews so the rebuilt
                // views use the current settings.
                if (httpCode == 200) {
                    TourSession.listResponse = response;
                    OwayTravelApp.getInstance().applyLanguage(DestinationActivityListener.this);
                    currency     = OwayTravelApp.getInstance().getCurrency(DestinationActivityListener.this);
                    typeface     = OwayTravelApp.getInstance().getTypeface();
                    initViews(TourSession.listRequest.getRequestDate());
                } else {
                    Toast.makeText(getApplication(), errorMsg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void fail(String errorMsg) {
                progressDialog.hide();
                Toast.makeText(getApplication(), errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Needs currency to be set, which initViews does before any item can be tapped.
     */
    private void openDetail(final Datum datum) {
        showProgress();

        // The detail request reuses the list request's dates and traveler data, so the detail
        // matches the search that produced this list.
        final DetailRequest request = new DetailRequest();
        request.setApiKey(AppConfig.cryptoKeyTwo);
        request.setClient(null);
        request.setCode(datum.getCode());
        request.setCurrencyCode(currency.getCurrencyName());
        request.setFareType(TourSession.travellerType);
        request.setLanguage(OwayTravelApp.getInstance().getLanguage());
        request.setRequestDate(TourSession.listRequest.getRequestDate());
        request.setTraveler(TourSession.listRequest.getTraveler());

        DestinationApi.getDetail(request, new ApiCallback<DetailResponse>() {
            @Override
            public void success(int httpCode, String errorMsg, DetailResponse response) {
                progressDialog.hide();
                // A null body with a 200 code is handled like an error code, so the detail screen
                // only opens with a response.
                if (httpCode != 200 || response == null) {
                    Toast.makeText(getApplication(), errorMsg, Toast.LENGTH_SHORT).show();
                    return;
                }
                Log.i("detail response", response.toString());
                Intent intent          = new Intent(DestinationActivityListener.this, DestinationDetailActivity.class);
                // The detail screen is handed its data through TourSession instead of the intent,
                // so these three fields must be set before startActivity.
                TourSession.datum         = datum;
                TourSession.detailResponse = response;
                TourSession.detailRequest  = request;
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in, R.anim.stay);
            }

            @Override
            public void fail(String errorMsg) {
                // A failed detail call only closes the progress dialog; no message is shown and
                // the list stays as it is.
                progressDialog.hide();
            }
        });
    }

    // ═════════════════════════════════════════════════════════════════════
    // UI SETUP
    // ═════════════════════════════════════════════════════════════════════

    private void initViews(RequestDate req) {
        // Reads currency and typefaces fresh so that a rebuild after fetchList picks up setting
        // changes.
        currency     = OwayTravelApp.getInstance().getCurrency(this);
        typeface     = OwayTravelApp.getInstance().getTypeface();
        headerTypeface = OwayTravelApp.getInstance().getHeaderTypeface();

        menuButton = findViewById(R.id.menuButtonId);
        menuButton.setOnClickListener(this);

        // Hidden at first; onEmptyStateChanged later shows it while the adapter reports an empty
        // list.
        loadingIcon = (ImageView) findViewById(R.id.loadingIconId);
        loadingIcon.setVisibility(View.GONE);

        // The header comes first because setupHeader may change and then restore typeface, and
        // setupSortViews applies that typeface to the bar labels.
        setupHeader(req);
        setupSortViews();
        setupList();
    }

    /**
     * Each call creates a new adapter and adds another scroll listener to the list.
     */
    private void setupList() {
        destinationList    = (RecyclerView) findViewById(R.id.destinationListId);
        // The adapter reads the item list from the response held in TourSession at this moment.
        destinationAdapter = new DestinationAdapter(TourSession.listResponse, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        destinationList.setLayoutManager(layoutManager);
        destinationList.setAdapter(destinationAdapter);
        destinationAdapter.bindListeners(this);
        // Ties scrolling of the destination list to the bottom bar's visibility.
        destinationList.addOnScrollListener(new com.mobile.oway.myapplication.destinationV2.activity.BottomBarScrollListener(this));
    }

    /**
     * The sort option positions from the string array match the positions handled in onItemClick:
     * 0 to 3.
     */
    private void setupSortViews() {
        hideAnimation = AnimationUtils.loadAnimation(this, R.anim.panel_hide);

        bottomBar     = (RelativeLayout) findViewById(R.id.bottomBarId);
        filterLayout  = (RelativeLayout) findViewById(R.id.filterLayoutId);
        sortLayout    = (RelativeLayout) findViewById(R.id.sortLayoutId);
        filterIcon    = (ImageView)      findViewById(R.id.filterIconId);
        sortIcon      = (ImageView)      findViewById(R.id.sortIconId);
        // Assigning the static label and panel views here is what makes the static sort panel
        // helpers usable.
        filterLabel   = (TextView)       findViewById(R.id.filterLabelId);
        sortLabel     = (TextView)       findViewById(R.id.sortLabelId);
        sortPanel     = (LinearLayout)   findViewById(R.id.sortPanelId);

        filterLabel.setTypeface(typeface);
        sortLabel.setTypeface(typeface);
        filterLabel.setText(R.string.filter);
        sortLabel.setText(R.string.sort);

        // Icon, layout and label of each control all route to onClick, so a tap on any of the
        // three does the same thing.
        filterIcon.setOnClickListener(this);
        sortIcon.setOnClickListener(this);
        filterLayout.setOnClickListener(this);
        sortLayout.setOnClickListener(this);
        filterLabel.setOnClickListener(this);
        sortLabel.setOnClickListener(this);

        // The array order defines the sort meaning of each position, so reordering the resource
        // changes which sort each row triggers.
        String[] sortOptions = getResources().getStringArray(R.array.sortOptions);
        sortAdapter = new FilterTabAdapter(this, new ArrayList<String>(Arrays.asList(sortOptions)));
        sortList    = (RecyclerView) findViewById(R.id.sortListId);
        LinearLayoutManager sortLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        sortList.setLayoutManager(sortLayoutManager);
        sortList.setAdapter(sortAdapter);
        sortAdapter.setOnItemClickListener(this);
    }

    /**
     * Runs between switchLanguageToEnglish and restoreLanguage so the header is built with English
     * resources even when the saved language is "mn" or "my".
     */
    private void setupHeader(RequestDate req) {
        switchLanguageToEnglish();

        locationText = (TextView) findViewById(R.id.locationTextId);
        locationText.setTypeface(headerTypeface);

        backButton = (ImageView) findViewById(R.id.backButtonId);

        // Both dates go from the request's "yyyy-MM-dd" form to a day, English short month and
        // year form; three y letters still print the year in full.
        String dateFrom = formatDate(req.getFrom());
        String dateTo   = formatDate(req.getTo());

        dateText = (TextView) findViewById(R.id.dateTextId);
        dateText.setTypeface(headerTypeface);
        dateText.setTypeface(headerTypeface);
        dateText.setText(dateFrom + " - " + dateTo);

        travelersText = (TextView) findViewById(R.id.travelersTextId);
        travelersText.setTypeface(headerTypeface);

        toolbar = (Toolbar) findViewById(R.id.toolbarId);

        backButton.setOnClickListener(this);
        locationText.setTypeface(headerTypeface);
        travelersText.setTypeface(headerTypeface);

        // Only the first build after a reset takes the city from the response meta and the country
        // from the tour product; later builds reuse the static values.
        if (country == null) {
            city    = TourSession.listResponse.getMeta().getRequested().getCity();
            country = TourSession.tourProduct.getCountry();
        }

        locationText.setText(city + ", " + country);
        travelersText.setText(travelerCount + " Traveler(s)");
        // Puts the saved language back; without it the app would stay in English after this screen
        // is built.
        restoreLanguage();
    }

    // ═════════════════════════════════════════════════════════════════════
    // NAVIGATION
    // ═════════════════════════════════════════════════════════════════════

    private void exitScreen() {
        // resetFilters runs after finish, so the static location and the selected filter rate are
        // cleared for the next search.
        finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_out);
        resetFilters();
    }

    private void openMenu() {
        Intent intent = new Intent(this, MenuActivity.class);
        // Asks the menu screen to open with its drawer already open.
        intent.putExtra(OwayTravelActivity.OPEN_DRAWER, true);
        startActivity(intent);
        overridePendingTransition(R.anim.menu_in, R.anim.menu_out);
    }

    /**
     * The filter screen receives the highest adult base price rounded up to a whole number, for
     * example 75.5 becomes 76, through maxAdultRateKey.
     */
    private void openFilter() {
        OwayTravelApp.getInstance();
        OwayTravelApp.trackEvent("Destination List", "Filter");
        Intent intent = new Intent(this, DestinationFilterActivity.class);
        // Sent with filterRequestCode so onActivityResult can recognise this screen's result.
        intent.putExtra(DestinationFilterActivity.maxAdultRateKey,
                (int) Math.ceil(applyTierDiscount(maxPrice)));
        startActivityForResult(intent, filterRequestCode);
        overridePendingTransition(R.anim.slide_in, R.anim.stay);
    }

    /**
     * Opens the sort panel when it is hidden and closes it when it is visible.
     */
    private void toggleSortPanel() {
        OwayTravelApp.getInstance();
        OwayTravelApp.trackEvent("Destination List", "Sort");
        if (sortPanel.getVisibility() == View.VISIBLE) {
            hideSortPanel();
        } else {
            showSortPanel();
        }
    }

    /**
     * Clears the static state that would otherwise carry into the next time this screen is built.
     */
    private void resetFilters() {
        city    = null;
        country = null;
        // The filter screen's selected rate is set back to -1.
        DestinationFilterActivity.selectedRate = -1;
    }

    // ═════════════════════════════════════════════════════════════════════
    // SORT PANEL
    // ═════════════════════════════════════════════════════════════════════

    private void showSortPanel() {
        // Show and hide both flip the label's selected state, so it stays in step with the panel
        // as long as the label starts unselected while the panel is hidden.
        toggleSortSelection();
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.panel_show);
        sortPanel.setVisibility(View.VISIBLE);
        sortPanel.startAnimation(animation);
    }

    /**
     * Static so callers without an instance can close the panel; it uses the static views and
     * animation set up in setupSortViews.
     */
    public static void hideSortPanel() {
        toggleSortSelection();
        // The panel is set to GONE first and then given the hide animation.
        sortPanel.setVisibility(View.GONE);
        sortPanel.startAnimation(hideAnimation);
    }

    /**
     * Flips the selected state of the sort label.
     */
    private static void toggleSortSelection() {
        if (sortLabel.isSelected()) {
            sortLabel.setSelected(false);
        } else {
            sortLabel.setSelected(true);
        }
    }

    // ═════════════════════════════════════════════════════════════════════
    // LANGUAGE
    // ═════════════════════════════════════════════════════════════════════

    private void switchLanguageToEnglish() {
        // Only the saved languages "mn" and "my" trigger the switch; any other language leaves the
        // locale and the typeface as they are.
        if (OwayTravelApp.getInstance().getSavedLanguage().equals("mn")) {
            mnLanguageActive = true;
            OwayTravelApp.getInstance().setLocale(this, "en");
            typeface = OwayTravelApp.getInstance().getLocaleTypeface(this);
        } else if (OwayTravelApp.getInstance().getSavedLanguage().equals("my")) {
            myLanguageActive = true;
            OwayTravelApp.getInstance().setLocale(this, "en");
            typeface = OwayTravelApp.getInstance().getLocaleTypeface(this);
        }
    }

    /**
     * Clears the flag after restoring, so a second call without a new switch does nothing.
     */
    private void restoreLanguage() {
        if (mnLanguageActive) {
            OwayTravelApp.getInstance().setLanguage("mn");
            OwayTravelApp.getInstance().applyLanguage(this);
            typeface         = OwayTravelApp.getInstance().getTypeface();
            mnLanguageActive = false;
        } else if (myLanguageActive) {
            OwayTravelApp.getInstance().setLanguage("my");
            OwayTravelApp.getInstance().applyLanguage(this);
            typeface         = OwayTravelApp.getInstance().getTypeface();
            myLanguageActive = false;
        }
    }

    // ═════════════════════════════════════════════════════════════════════
    // HELPERS
    // ═════════════════════════════════════════════════════════════════════

    private String formatDate(String dateStr) {
        DateFormat inputFormat  = new SimpleDateFormat("yyyy-MM-dd");
        // A new formatter pair is built for each call.
        DateFormat outputFormat = new SimpleDateFormat("dd MMM yyy", Locale.ENGLISH);
        Date date = new Date();
        // Stays null when the input doesn't match "yyyy-MM-dd", and that null is what the caller
        // receives.
        String formatted = null;
        try {
            date      = inputFormat.parse(dateStr);
            formatted = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatted;
    }

    /**
     * The dialog cannot be dismissed by the user; only the API callbacks hide it.
     */
    public void showProgress() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Searching ");
        progressDialog.show();
    }

    // ═════════════════════════════════════════════════════════════════════
    // CALLBACKS / CLICK HANDLERS
    // ═════════════════════════════════════════════════════════════════════

    @Override
    public void onItemClick(View view, int position) {
        // While the sort panel is open, a tap on a list item only closes the panel and no detail
        // is opened.
        if (sortPanel.getVisibility() == View.VISIBLE) {
            hideSortPanel();
        } else {
            // The tapped position is looked up in TourSession.listResponse's item list.
            openDetail(TourSession.listResponse.getData().get(position));
        }
    }

    /**
     * Positions map to sorts: 0 by weight, 1 by base price ascending, 2 by base price descending,
     * 3 by discounted price. Any other position sorts nothing, yet it is still marked selected and
     * the panel still closes.
     */
    @Override
    public void onItemClick(FilterTabAdapter.FilterViewHolder holder, int position) {
        if      (position == 0) sortDefaultPending  = true;
        else if (position == 1) sortPriceAscPending = true;
        else if (position == 2) sortRatingPending   = true;
        else if (position == 3) sortDurationPending = true;

        // The sort is done on the adapter's own list.
        List<Datum> destinations = destinationAdapter.getDestinations();
        // Each branch clears its own flag after sorting, so no flag stays set into the next tap.
        if      (sortDefaultPending)  { destinationAdapter.sortByWeight(destinations);       sortDefaultPending  = false; }
        else if (sortPriceAscPending) { destinationAdapter.sortByBasePriceAsc(destinations); sortPriceAscPending = false; }
        else if (sortRatingPending)   { destinationAdapter.sortByBasePriceDesc(destinations);sortRatingPending   = false; }
        else if (sortDurationPending) { destinationAdapter.sortByDiscountedPrice(destinations); sortDurationPending = false; }

        // The stored index is later passed to applyFilterAndSort so a new filter keeps this sort.
        sortAdapter.setSelectedIndex(position);
        // Closing the panel here also flips the sort label back to unselected.
        hideSortPanel();
    }

    /**
     * Called when the filter screen returns.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Set for every result, whatever the code or data, so onRestart skips reloading the list
        // from then on.
        returnedFromFilter = true;
        // Only an OK result carrying an intent applies the filter; a cancelled filter screen
        // leaves the list as it is.
        if (requestCode == filterRequestCode && resultCode == RESULT_OK && data != null) {
            int sortIndex = sortAdapter.getSelectedIndex();
            // The filter amount comes from CategoryCache and is applied together with the current
            // sort index.
            destinationAdapter.applyFilterAndSort(CategoryCache.getInstance().getAmount(), sortIndex);
        }
    }

    /**
     * Dispatches by view id: back exits the screen, the filter views open the filter screen, the
     * sort views toggle the panel and the menu button opens the menu; other ids do nothing.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();

        if      (id == R.id.backButtonId)   exitScreen();
        else if (id == R.id.filterLayoutId) openFilter();
        else if (id == R.id.sortLayoutId)   toggleSortPanel();
        else if (id == R.id.filterLabelId)  openFilter();
        else if (id == R.id.sortLabelId)    toggleSortPanel();
        else if (id == R.id.menuButtonId)   openMenu();
        else if (id == R.id.filterIconId)   openFilter();
        else if (id == R.id.sortIconId)     toggleSortPanel();
    }

    /**
     * The adapter reports whether its list is empty.
     */
    @Override
    public void onEmptyStateChanged(boolean isEmpty) {
        // The loading icon is visible only while the list is empty.
        if (isEmpty) loadingIcon.setVisibility(View.VISIBLE);
        else         loadingIcon.setVisibility(View.GONE);
    }
}
