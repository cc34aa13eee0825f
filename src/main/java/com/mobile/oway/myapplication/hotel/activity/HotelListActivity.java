/*
 * Shows paged hotel search results, starting from a request and a first response passed in the
 * launching intent, and reruns the search when new criteria arrive from the search dialog, a sort
 * index or Filter arrives over RxBus, the currency is toggled, or the activity resumes while
 * HotelUtils.searchInProgress is set. searchHotels sends searchRequest through HotelApiClient, and
 * its callback either replaces or extends the hotels list that backs hotelAdapter, or switches to
 * the empty layout. The inner ScrollListener tracks scroll direction to hide and show panels, and
 * calls loadNextPage near the end of the list while currentPage is below lastPage; loadingMore
 * keeps one page request in flight at a time. State is shared with other screens through static
 * HotelUtils fields such as currentListRequest, listResponse and datumList. onActivityResult
 * writes picker results for dates, rooms and destination into the search dialog fragment.
 */
package com.mobile.oway.myapplication.hotel.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.hotel.request.listRequest.Filter;
import com.mobile.oway.myapplication.hotel.request.listRequest.ListRequest;
import com.mobile.oway.myapplication.hotel.response.filterResponse.FilterListResponse;
import com.mobile.oway.myapplication.hotel.response.listResponse.Datum;
import com.mobile.oway.myapplication.hotel.response.listResponse.ListResponse;
import com.mobile.oway.myapplication.hotel.rxbus.RxBus;

import app.adapter2.HotelListAdapter;
import app.adapter2.OptionAdapter;
import app.api.HotelApiClient;
import app.api.HotelUtils;
import app.config2.NavigationDrawerActivity;
import app.currency.ApiCallback;
import app.currency.Currency;
import app.hotel.filter.HotelFilterDialog;
import com.mobile.oway.myapplication.R;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import app.hotel.search.HotelSearchDialogFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class HotelListActivity extends NavigationDrawerActivity implements HotelSearchDialogFragment.OnSearchListener {

    ImageView closePanelButton;
    TextView searchText;
    TextView filterText;
    ImageView searchIcon;
    ImageView filterIcon;
    LinearLayout filterPanel;
    LinearLayout bottomPanel;

    RelativeLayout searchLayout;
    RelativeLayout filterLayout;
    RelativeLayout emptyLayout;
    RelativeLayout resultLayout;
    TextView priceText;
    TextView hotelCountText;
    TextView dateText;
    TextView destinationText;
    TextView summaryText;
    TextView titleText;

    RecyclerView filterRecyclerView;
    OptionAdapter filterAdapter;

    Toolbar toolbar4;
    ImageButton backButton;
    RelativeLayout headerLayout;


    /* Search Layout */
    Button searchButton;


    /* Result Layout */
    RelativeLayout filterButtonLayout;
    RecyclerView hotelRecyclerView; // RecyclerView object
    RelativeLayout fabLayout;


    /* Hotel Search Result Layout instance */
    HotelListAdapter hotelAdapter; // Adapter class object
    /**
     * Backing list handed to hotelAdapter in setupResults. The same list object is also published
     * as HotelUtils.datumList after each page.
     */
    ArrayList<Datum> hotels;

    /**
     * Current query. Paging, sorting, filter and currency changes mutate it in place, and
     * searchHotels sends it again.
     */
    ListRequest searchRequest;
    ListResponse searchResponse;
    /**
     * Filter options stored by the last successful getFilter call and handed to HotelFilterDialog.
     * It stays null until such a call succeeds.
     */
    FilterListResponse filterResponse;

    Context appContext;

    /* Page Start */
    int currentPage;
    /**
     * Read from the response. The scroll listener requests more pages only while currentPage is
     * below this value.
     */
    int lastPage;
    /**
     * Set by the scroll listener when it requests a page. Only the success branch of searchHotels
     * clears it.
     */
    boolean loadingMore = false;
    /* Page End */

    public static long searchId;
    /**
     * Holds the RxBus subscription so that onDestroy can dispose it.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * Static flag that toggleSearchDialog flips on each call. onDestroy resets it so a new
     * instance starts with the dialog considered closed.
     */
    public static boolean searchDialogShown = false;
    /**
     * Static, so the destination shown in the summary is the last one set by onCreate or onSearch
     * across instances.
     */
    public static String destinationName;
    Animation slideInAnimation;
    Animation slideOutAnimation;

    /**
     * The listeners are built here and attached later by setListeners. The filter listener reads
     * filterResponse at click time, so the dialog gets whatever getFilter stored most recently.
     */
    public HotelListActivity(){
        togglePanelListener = view -> onTogglePanelClick(view);
        filterClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HotelFilterDialog.newInstance(filterResponse).show(getSupportFragmentManager(), "FilterDialog");
            }
        };
    }

    /**
     * Used as the doOnError hook of the RxBus chain in getRxEvent.
     */
    private static void logRxError(Throwable throwable) throws Exception {

        Log.e("RX Throwable Exception", throwable.getMessage());


    }

    /**
     * Dispatches bus events by type. An Integer is a sort option index, which is mapped through
     * sortingOptionV1 for region "foreign" and sortingOptionV2 otherwise. A Filter replaces the
     * request's filter. Any other type is ignored.
     */
    private void onRxEvent(Object event) throws Exception {

        if (event instanceof Integer) {

            hidePanel();

            if (searchRequest.getCriteria().getRegion().equals("foreign")) {

                searchRequest.setSort(HotelUtils.sortingOptionV1((Integer) event));
            } else {
                searchRequest.setSort(HotelUtils.sortingOptionV2((Integer) event));
            }

            searchRequest.setCurrency(OwayTravelApp.getInstance().getCurrency(HotelListActivity.this).getCurrencyName());
            // Resetting to page 1 and emptying the list means the success callback fills the list
            // rather than appending after a footer.
            resetPage();
            hotels.clear();
            hotelAdapter.notifyDataSetChanged();
            showLoadingDialog(HotelListActivity.this);
            searchHotels(searchRequest);

        } else if (event instanceof Filter) {
            Filter filter = (Filter) event;
            searchRequest.setCurrency(OwayTravelApp.getInstance().getCurrency(HotelListActivity.this).getCurrencyName());
            searchRequest.setFilter(filter);
            // The list is not cleared here; the success callback clears it itself when the reply's
            // current page is not above 1.
            resetPage();
            searchHotels(searchRequest);
        }

    }

    /**
     * Finishes with the closing transition and clears the shared filter state in HotelUtils.
     */
    private void closeActivity()
    {

        this.finish();
        overridePendingTransition(R.anim.close_enter, R.anim.close_exit);
        HotelUtils.resetFilter();
    }

    private void onSearchClick(View view) {
        toggleSearchDialog();
    }

    /**
     * The filter button layout toggles the search dialog, the same as the search button.
     */
    private void onFilterClick(View v) {
        toggleSearchDialog();
    }

    private void onCloseClick(View view)
    {
        hidePanel();
    }

    private void onBackClick(View view) {
        closeActivity();
    }

    private void onTogglePanelClick(View view) {
        togglePanel();
    }

    /**
     * Called only from ScrollListener.onScrolled after loadingMore is set. It sends the next page
     * number together with the cache key of the first item in the last response. For example,
     * currentPage 2 with lastPage 5 sends page "3".
     */
    private void loadNextPage() {


        Log.e("Search Hotel Load More", ">>>"+searchRequest.getCacheKey());

        currentPage += 1;

        searchRequest.setPage(String.valueOf(currentPage));
        searchRequest.setCacheKey(searchResponse.getData().get(0).getCacheKey());
        searchRequest.setCurrency(OwayTravelApp.getInstance().getCurrency(HotelListActivity.this).getCurrencyName());

        searchHotels(searchRequest);
    }

    /**
     * Keeps the int counter and the request's string page in step.
     */
    private void resetPage() {
        currentPage = 1;
        searchRequest.setPage("1");
    }

    /**
     * Switches to the result layout, publishes the request as HotelUtils.currentListRequest and
     * starts the API call. The callback then appends a page, replaces the list, or shows the
     * not-found state.
     */
    private void searchHotels(ListRequest searchRequest) {

        emptyLayout.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);


        Gson gson = new Gson();

        HotelUtils.currentListRequest = searchRequest;

        showLoadingDialog(HotelListActivity.this);

        Log.d("Search Request", ">>>" + gson.toJson(searchRequest));

        HotelApiClient.searchHotels(searchRequest, new ApiCallback<ListResponse>() {
            @Override
            public void success(int statusCode, String message, ListResponse response) {

                hideLoadingDialog(HotelListActivity.this);

                // A reply with a non-empty data list and a null code is shown as results. A
                // non-null code, or a null or empty reply, falls through to showNotFoundLayout
                // with the message.
                if (response != null && response.getData() != null && response.getData().size() > 0) {

                    if (response.getCode() == null) {

                        emptyLayout.setVisibility(View.GONE);
                        resultLayout.setVisibility(View.VISIBLE);

                        searchResponse = response;
                        HotelUtils.listResponse = response;

                        // Depending on whether the region's DB name matches
                        // HotelUtils.providerName, the last page is read from the top level of the
                        // response or from its meta block.
                        if (HotelUtils.regionDbName(HotelUtils.currentListRequest.getCriteria().getRegion()).equalsIgnoreCase(HotelUtils.providerName)) {

                            lastPage = searchResponse.getLastPage();
                        } else {
                            lastPage = searchResponse.getMeta().getLastPage();
                        }


                        // The currency icon follows the currency saved in OwayTravelApp, USD or
                        // otherwise MMK.
                        if (OwayTravelApp.getInstance().getCurrency(HotelListActivity.this).getCurrencyName().equalsIgnoreCase(Currency.USD.getCurrencyName())) {
                            currencyIcon.setImageResource(R.drawable.currency_usd);
                        } else {
                            currencyIcon.setImageResource(R.drawable.currency_mmk);
                        }

                    /* Update Cache Key */
                        HotelListActivity.this.searchRequest.setCacheKey(searchResponse.getData().get(0).getCacheKey());

                        // These locals shadow the currentPage field. They hold the reply's page
                        // for the append decision and the total for the count text, and leave the
                        // field as it is. Region "foreign" reads the top level; other regions read
                        // meta.
                        int currentPage = 0;
                        int total = 0;

                        if (HotelListActivity.this.searchRequest.getCriteria().getRegion().equals("foreign")) {
                            currentPage = searchResponse.getCurrentPage();
                            total = searchResponse.getTotal();

                        } else {
                            currentPage = searchResponse.getMeta().getCurrentPage();
                            total = searchResponse.getMeta().getTotal();

                        }

                        // With a total of 42, this gives a font tag around "42  Hotel(s) "
                        // followed by the resultsLabel string, and passes the result through
                        // stripHtml. The empty concat adds nothing.
                        String mixHotelTotal = "<font size=\"2\" color=\"#0A56BB\">" + total + "  Hotel(s) </font>";
                        String mixHotelTotal1 = mixHotelTotal.concat("");
                        mixHotelTotal = mixHotelTotal1.concat(getString(R.string.resultsLabel));

                        hotelCountText.setText(stripHtml(mixHotelTotal));

                    /* update dynamic Layout */
                        if ((hotels.size() > 0) && currentPage > 1) {
                            // For a reply page above 1 with items already shown, the loading
                            // footer at the last position is removed before the new items are
                            // appended. Otherwise the list is emptied first, so page 1 replaces
                            // the list.
                            hotelAdapter.removeLoadingFooter(hotels.size() - 1);

                        } else {
                            hotels.clear();
                            hotelAdapter.notifyDataSetChanged();
                        }

                        // Clearing loadingMore here lets the scroll listener request the next
                        // page.
                        loadingMore = false;
                        hotels.addAll(response.getData());
                        // Shares the same list object, so later appends and clears show through
                        // HotelUtils.datumList.
                        HotelUtils.datumList = hotels;

                        hotelAdapter.notifyDataSetChanged();
                        Log.d("Hotel List Data", ">>>" + searchResponse.getData().toString());
                    } else {
                        showNotFoundLayout(message);
                    }
                } else {
                    hideLoadingDialog(HotelListActivity.this);

                    showNotFoundLayout(message);
                }
            }

            @Override
            public void fail(String message) {

                hideLoadingDialog(HotelListActivity.this);
                // The messages "004" and "Not Found" mean no hotels and switch to the empty
                // layout. Any other message is toasted, with a generic text when the message is
                // empty.
                if (message.equalsIgnoreCase("004") || message.equalsIgnoreCase("Not Found")) {

                    showNotFoundLayout(message);

                } else {

                    if (!message.isEmpty()) {
                        showToast(message);
                    } else {
                        showToast("Search Hotels : Something was wrong!");
                    }
                }
            }
        });


    }

    /**
     * Matches the same two not-found messages as the fail branch. Any other message is shown as a
     * toast and the layouts are left as they are.
     */
    private void showNotFoundLayout(String message)
    {
        if (message.equalsIgnoreCase("004")||message.equalsIgnoreCase("Not Found")) {

            emptyLayout.setVisibility(View.VISIBLE);
            resultLayout.setVisibility(View.GONE);

        } else {

            showToast(message);

        }
    }

    /**
     * Callback from the search dialog. It adopts the new request, resets the page and list, starts
     * both the hotel and the filter requests, and rewrites the summary texts.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void onSearch(ListRequest listRequest, String toCode) {

        searchRequest = listRequest;
        HotelUtils.currentListRequest = listRequest;
        destinationName = toCode;
        resetPage();
        hotels.clear();
        hotelAdapter.notifyDataSetChanged();
        searchHotels(searchRequest);
        getFilter(searchRequest);


        final int guest = searchRequest.getAdults() + searchRequest.getChildren();
        // With 2 adults, 1 child and 1 room, this reads "<checkin> - <checkout> -  | 3 Guest(s) |
        // 1 Room", using the base class's formatDate for both dates.
        String searching = NavigationDrawerActivity.formatDate(searchRequest.getCheckin())
                .concat(" - ")
                .concat(NavigationDrawerActivity.formatDate(searchRequest.getCheckout()))
                .concat(" - ")
                .concat(" | ")
                .concat(String.valueOf(guest))
                .concat(" Guest(s) | ")
                .concat(searchRequest.getEnquiredRooms().toString())
                .concat(" Room");

        searchButton.setText(searching);

        destinationText.setText(destinationName);

        // The label is followed by the destination inside a font tag and passed through stripHtml
        // for summaryText.
        String destinationAllName = HotelListActivity.this.getString(R.string.destinationLabel).concat(" ") + " <font size=\"2\" color=\"#0A56BB\">" + destinationName + "</font>";

        summaryText.setText(stripHtml(destinationAllName));


    }

    /**
     * Flips the selection of the search text and icon along with the panel. Only INVISIBLE counts
     * as hidden, which matches the state that hidePanel and HeaderScrollListener leave behind.
     */
    public void togglePanel() {

        toggleSearchSelected();

        if (filterPanel.getVisibility() == View.INVISIBLE) {
            showPanel();
        } else {
            hidePanel();
        }
    }

    /**
     * Sets INVISIBLE rather than GONE so that togglePanel detects the hidden state, and brings the
     * bottom panel back.
     */
    public void hidePanel() {
        filterPanel.startAnimation(slideOutAnimation);
        filterPanel.setVisibility(View.INVISIBLE);
        bottomPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Must run after initLayout has found every view, because each target is a field that
     * initLayout fills. The search area toggles the panel, the filter text and icon open the
     * filter dialog, and the scroll listener is attached to the hotel list.
     */
    public void setListeners() {

        filterLayout.setOnClickListener(filterClickListener);


        searchLayout.setOnClickListener(togglePanelListener);
        searchText.setOnClickListener(togglePanelListener);
        searchIcon.setOnClickListener(togglePanelListener);

        filterText.setOnClickListener(filterClickListener);
        filterIcon.setOnClickListener(filterClickListener);

        searchButton.setOnClickListener(this::onSearchClick);
        filterButtonLayout.setOnClickListener(this::onFilterClick);

        closePanelButton.setOnClickListener(this::onCloseClick);

        hotelRecyclerView.addOnScrollListener(new HeaderScrollListener(this));

        backButton.setOnClickListener(this::onBackClick);
    }

    /**
     * Fetches filter options for the request. A status of 200 stores them for the filter dialog,
     * sets the current currency on the passed request and resets HotelFilterDialog.selectedPrice
     * to -1. Any other status, or a failure, is shown as a toast.
     */
    public void getFilter(final ListRequest searchRequest) {

        HotelApiClient.getFilters(searchRequest, new ApiCallback<FilterListResponse>() {
            @Override
            public void success(int statusCode, String message, FilterListResponse response) {

                if (statusCode == 200) {
                    Log.d("Filter List Response", new Gson().toJson(response));

                    filterResponse = response;

                    searchRequest.setCurrency(OwayTravelApp.getInstance().getCurrency(HotelListActivity.this).getCurrencyName());

                    HotelFilterDialog.selectedPrice = -1;
                } else {
                    showToast("Filter : Something was wrong!" + message);
                }
            }

            @Override
            public void fail(String error) {

                showToast("Filter : Something was wrong!" + error);
            }
        });
    }

    /**
     * Subscribes on the io scheduler and delivers on the main thread, so onRxEvent can change
     * views and start searches. The disposable is kept for onDestroy.
     */
    public void getRxEvent() {
        subscriptions.add(RxBus.instanceOf()
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(HotelListActivity::logRxError)
                .subscribe(this::onRxEvent));
    }

    /**
     * Dismisses the dialog only when it exists, is showing and the activity is not finishing.
     */
    public void hideLoadingDialog() {
        if (progressDialog != null) {

            if (!isFinishing() && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    @SuppressLint("CheckResult")
    protected void onDestroy() {
        super.onDestroy();
        RxBus.instanceOf().toObservable().unsubscribeOn(Schedulers.io());
        subscriptions.dispose();
        // Resets the static flag so the next instance's toggleSearchDialog starts by adding the
        // fragment.
        searchDialogShown = false;
    }

    /**
     * Runs only while HotelUtils.searchInProgress is set. It drops the filter, applies the current
     * currency to HotelUtils.currentListRequest, and reruns both the filter and the hotel requests
     * with that shared request.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void onResume() {
        super.onResume();

        if (HotelUtils.searchInProgress) {
            if (OwayTravelApp.getInstance().getCurrency(HotelListActivity.this).getCurrencyName().equalsIgnoreCase(Currency.USD.getCurrencyName())) {

                if (currencyIcon != null) {
                    currencyIcon.setImageResource(R.drawable.currency_usd);
                }

            } else {
                if (currencyIcon != null) {
                    currencyIcon.setImageResource(R.drawable.currency_mmk);
                }
            }

            HotelUtils.currentListRequest.setFilter(null);
            HotelUtils.filter = new Filter();
            HotelUtils.currentListRequest.setCurrency(OwayTravelApp.getInstance().getCurrency(HotelListActivity.this).getCurrencyName());
            getFilter(HotelUtils.currentListRequest);
            hotels.clear();
            hotelAdapter.notifyDataSetChanged();
            searchHotels(HotelUtils.currentListRequest);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The currency item switches between USD and MMK. It then repeats the same refresh as
        // onResume, so prices come back in the new currency with no filter applied.
        if (item.getItemId() == R.id.currencyMenuItem) {
            if (OwayTravelApp.getInstance().getCurrency(HotelListActivity.this).getCurrencyName().equalsIgnoreCase(Currency.USD.getCurrencyName())) {

                OwayTravelApp.getInstance().saveCurrency(Currency.MMK, HotelListActivity.this);

            } else {
                OwayTravelApp.getInstance().saveCurrency(Currency.USD, HotelListActivity.this);

            }
            HotelUtils.currentListRequest.setFilter(null);
            HotelUtils.filter = new Filter();
            HotelUtils.currentListRequest.setCurrency(OwayTravelApp.getInstance().getCurrency(HotelListActivity.this).getCurrencyName());
            getFilter(HotelUtils.currentListRequest);
            hotels.clear();
            hotelAdapter.notifyDataSetChanged();
            searchHotels(HotelUtils.currentListRequest);

            return true;
        }
        // Any other item first stores the latest response in the intent, then defers to the
        // superclass.
        this.getIntent().putExtra(HotelUtils.searchResponseKey, searchResponse);

        return super.onOptionsItemSelected(item);
    }


    /**
     * Runs once from onCreate after initLayout, and renders the response from the intent. It
     * creates hotels and hotelAdapter, which every later search and the scroll listener rely on.
     */
    @SuppressLint("SetTextI18n")
    public void setupResults() {

        final int guest = searchRequest.getAdults() + searchRequest.getChildren();
        String searching = NavigationDrawerActivity.formatDate(searchRequest.getCheckin())
                .concat(" - ")
                .concat(NavigationDrawerActivity.formatDate(searchRequest.getCheckout()))
                .concat(" - ")
                .concat(" | ")
                .concat(String.valueOf(guest))
                .concat(" Guest(s) | ")
                .concat(searchRequest.getEnquiredRooms().toString())
                .concat(" Room");

        searchButton.setText(searching);

        String destinationAllName = HotelListActivity.this.getString(R.string.destinationLabel).concat(" ") + " <font size=\"2\" color=\"#0A56BB\">" + destinationName + "</font>";

        summaryText.setText(stripHtml(destinationAllName));

        /*RecyclerView */

        LinearLayoutManager layoutManager = new LinearLayoutManager(HotelListActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL); // Setting the layout Manager
        hotelRecyclerView.setLayoutManager(layoutManager); // Setting Layout Manager
        hotelRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // The list starts with the first page of data from the intent's response.
        hotels = new ArrayList<>();
        hotels.addAll(searchResponse.getData());

        hotelAdapter = new HotelListAdapter(appContext, hotels, hotelRecyclerView); // Creating the Adapter of HotelAdapter
        hotelRecyclerView.setAdapter(hotelAdapter);

        int total = 0;

        // Region "foreign" reads the total from the top level of the response; other regions read
        // it from meta.
        if (searchRequest.getCriteria().getRegion().equals("foreign")) {

            total = searchResponse.getTotal();

        } else {

            total = searchResponse.getMeta().getTotal();
        }

        String mixHotelTotal = "<font size=\"2\" color=\"#0A56BB\">" + total + "  Hotel(s) </font>";
        String mixHotelTotal1 = mixHotelTotal.concat("");
        mixHotelTotal = mixHotelTotal1.concat(getString(R.string.resultsLabel));

        hotelCountText.setText(stripHtml(mixHotelTotal));
        // Overrides the page read in onCreate, so the first load triggered by scrolling asks for
        // page 2.
        currentPage = 1;

        getFilter(searchRequest);
        setupFilters();

    }

    /**
     * Builds the option list with the first option preselected. For region "foreign", the five
     * statuses drop to four to pair with the foreign option array; other regions use all five with
     * the default array.
     */
    public void setupFilters() {

        List<String> filters = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.filterOptions)));
        List<String> internationalFilters = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.foreignFilterOptions)));



        List<Boolean> selectedStatuses = new ArrayList<Boolean>(Arrays.asList(true, false, false, false, false));

        Log.e("Index",">>>"+filters.size());

        if (searchRequest.getCriteria().getRegion().equals("foreign")) {
            selectedStatuses.remove(selectedStatuses.size() - 1);
            filterAdapter = new OptionAdapter(HotelListActivity.this, internationalFilters, selectedStatuses);
        } else {
            filterAdapter = new OptionAdapter(HotelListActivity.this, filters, selectedStatuses);
        }

        filterRecyclerView = (RecyclerView) findViewById(R.id.filterRecyclerView);

        // RecyclerView LayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(HotelListActivity.this, LinearLayoutManager.VERTICAL, false);

        // Set LayoutManager on RecyclerView
        filterRecyclerView.setLayoutManager(layoutManager);

        // Set Adapter on RecyclerView
        filterRecyclerView.setAdapter(filterAdapter);
        filterAdapter.notifyDataSetChanged();
    }

    /**
     * Routes picker results into the fragment tagged "SEARCHDIALOG": request code 2 carries dates,
     * 3 carries rooms and guests, and 11 carries the destination.
     */
    @SuppressLint({"SetTextI18n", "SimpleDateFormat"})
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {

        HotelSearchDialogFragment fragment2 = (HotelSearchDialogFragment) getSupportFragmentManager().findFragmentByTag("SEARCHDIALOG");

        // After a language switch, "mn" is saved again and fonts are reapplied to the fragment's
        // activity whenever the picker returns, with or without dates. The flag is cleared so this
        // happens once.
        if (requestCode == 2 && fragment2.localeChanged) {
            OwayTravelApp.getInstance().saveLocale("mn");
            OwayTravelApp.getInstance().applyLocaleAndFonts(fragment2.getActivity());
            fragment2.localeChanged = false;
        }

        // Field updates happen only for RESULT_OK. The locale step above runs for request code 2
        // regardless of the result code.
        if (resultCode == RESULT_OK) {
            if (requestCode != 2) {
                if (requestCode != 3) {
                    if (requestCode == 11) {

                        // Copies the city, scope, slug and country extras into the fragment and
                        // puts the city name into the destination field.
                        fragment2.destinationName = data.getStringExtra("SELECT_CITY");
                        fragment2.destinationLayout.getEditText().setText(fragment2.destinationName);

                        fragment2.scope = data.getStringExtra("HOTEL_SCOPE");
                        fragment2.term = data.getStringExtra("HOTEL_SLUG");
                        fragment2.region = data.getStringExtra("HOTEL_COUNTRY");

                        Log.d("Hotel Scope", "Hotel Scope1" + fragment2.scope);

                        if (TextUtils.isEmpty(fragment2.destinationLayout.getEditText().getText().toString())) {
                            fragment2.showSnackBar(fragment2.destinationLayout, "Please Choose Hotel Location");
                        }


                    }
                } else {
                    // A missing "ROM" or "ADT" extra reads as 0.
                    fragment2.roomCount = data.getIntExtra("ROM", 0);
                    fragment2.adultCount = data.getIntExtra("ADT", 0);

                    HotelUtils.selectedRoomIndexes.clear();
                    // Replaces the shared HotelUtils.selectedRoomIndexes with the integer list
                    // stored under childAgeListKey.
                    HotelUtils.selectedRoomIndexes.addAll(data.getIntegerArrayListExtra(HotelUtils.childAgeListKey));


                }
            } else {

                // A missing extra reads as 0 milliseconds.
                long startDate = data.getLongExtra("startTimeInMillis", 0);


                long endDate = data.getLongExtra("endTimeInMillis", 0);


                final DateTime checkInDateTime = new DateTime(startDate);
                final DateTime checkOutDateTime = new DateTime(endDate);


                // Strings in yyyy-MM-dd form order the same way as the dates, so string equality
                // below means check-in and check-out fall on the same day.
                DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd");

                fragment2.checkinDate = fmt.print(checkInDateTime);
                fragment2.checkoutDate = fmt.print(checkOutDateTime);


                @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);

                fragment2.startDate = checkInDateTime.toDate();
                fragment2.endDate = checkOutDateTime.toDate();


                // A same-day pick becomes a one-night stay. Both endDate and the checkoutDate
                // string move forward one day, so day D to D becomes D to D+1. A parse failure is
                // only printed.
                if (fragment2.checkinDate.compareTo(fragment2.checkoutDate) == 0) {
                    //add one day to check out date object
                    Calendar c = Calendar.getInstance();
                    c.setTime(fragment2.endDate);
                    c.add(Calendar.DATE, 1);
                    fragment2.endDate = c.getTime();

                    @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                    Calendar c1 = Calendar.getInstance();

                    try {
                        c1.setTime(sdf.parse(fragment2.checkoutDate));
                        c1.add(Calendar.DATE, 1);
                        fragment2.checkoutDate = sdf.format(c1.getTime());


                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                // Display strings use the "dd MMM yyyy" pattern in English.
                fragment2.checkinDisplay = formatter.format(fragment2.startDate);
                fragment2.checkoutDisplay = formatter.format(fragment2.endDate);


                if (!fragment2.checkinDate.equals("")) {
                    fragment2.checkinLayout.getEditText().setText("" + fragment2.checkinDisplay);
                }

                if (!fragment2.checkoutDate.equals("")) {
                    fragment2.checkoutLayout.getEditText().setText("" + fragment2.checkoutDisplay);
                }

                if (TextUtils.isEmpty(fragment2.checkinLayout.getEditText().getText().toString()) && TextUtils.isEmpty(fragment2.checkoutLayout.getEditText().getText().toString())) {
                    fragment2.showSnackBar(fragment2.checkinLayout, "Please Select Depar and Return Date");
                }

                // Computed after the same-day adjustment, so it counts from the extended end date.
                fragment2.nightCount = HotelUtils.daysBetween(fragment2.startDate, fragment2.endDate);

                fragment2.nightsText.setText(Long.toString(fragment2.nightCount));


            }
        }


    }

    /**
     * Assigned in the constructor and attached to views in setListeners.
     */
    public View.OnClickListener togglePanelListener;
    public View.OnClickListener filterClickListener;

    /**
     * Order matters. The extras fill searchRequest and searchResponse, which setupResults reads.
     * initLayout must find the views before getRxEvent can deliver events that touch them, and
     * before setupResults builds the adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hotel_list);

        OwayTravelApp.getInstance().applyLocaleAndFonts(this);

        appContext = getApplicationContext();

        if (getIntent().getExtras() != null) {

            searchResponse = (ListResponse) getIntent().getSerializableExtra(HotelUtils.searchResponseKey);
            searchRequest = (ListRequest) getIntent().getSerializableExtra(HotelUtils.searchRequestKey);
            // The rangeDayKey extra is kept as searchId and copied into HotelUtils.nightsCount.
            searchId = getIntent().getLongExtra(HotelUtils.rangeDayKey, 0);
            HotelUtils.nightsCount = searchId;
            destinationName = getIntent().getStringExtra(HotelUtils.cityKey);
            // A missing request extra would leave searchRequest null here, since the extras check
            // only tests for any extras.
            searchRequest.setCurrency(OwayTravelApp.getInstance().getCurrency(HotelListActivity.this).getCurrencyName());


            if (searchResponse != null) {

                // Region "foreign" reads page bounds from the top level of the response; other
                // regions read them from meta. Only lastPage survives, because setupResults resets
                // currentPage to 1.
                if (searchRequest.getCriteria().getRegion().equals("foreign")) {
                    currentPage = searchResponse.getCurrentPage();
                    lastPage = searchResponse.getLastPage();
                } else {
                    currentPage = searchResponse.getMeta().getCurrentPage();
                    lastPage = searchResponse.getMeta().getLastPage();
                }
            }
        }

        // Loaded before setListeners runs, so showPanel and hidePanel always have their
        // animations.
        slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.panel_in);
        slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.panel_out);
        initViews();
        setupDrawer();
        loadUserAndFonts();

        initLayout();
        getRxEvent();

        setupResults();


    }

    /**
     * Looks up the views, installs the toolbar, applies the base class's appBoldTypeface, and
     * attaches the listeners last.
     */
    public void initLayout() {
        headerLayout = (RelativeLayout) findViewById(R.id.headerLayout);
        toolbar4 = (Toolbar) findViewById(R.id.toolbar4);

        /** Search Content */
        filterButtonLayout = (RelativeLayout) findViewById(R.id.filterButtonLayout);
        searchButton = (Button) findViewById(R.id.searchButton);

        backButton = (ImageButton) findViewById(R.id.backButton);
        dateText = (TextView) findViewById(R.id.dateText);
        titleText = (TextView) findViewById(R.id.titleText);


        closePanelButton = (ImageView) findViewById(R.id.closePanelButton);
        bottomPanel = (LinearLayout) findViewById(R.id.bottomPanel);
        destinationText = (TextView) findViewById(R.id.destinationText);
        priceText = (TextView) findViewById(R.id.priceText);
        hotelCountText = (TextView) findViewById(R.id.hotelCountText);


        emptyLayout = (RelativeLayout) findViewById(R.id.emptyLayout);
        resultLayout = (RelativeLayout) findViewById(R.id.resultLayout);
        filterRecyclerView = (RecyclerView) findViewById(R.id.filterRecyclerView);
        summaryText = (TextView) findViewById(R.id.summaryText);
        hotelRecyclerView = (RecyclerView) findViewById(R.id.hotelRecyclerView);

        fabLayout = (RelativeLayout) findViewById(R.id.fabLayout);

        searchLayout = (RelativeLayout) findViewById(R.id.searchLayout);
        filterLayout = (RelativeLayout) findViewById(R.id.filterLayout);
        filterPanel = (LinearLayout) findViewById(R.id.filterPanel);
        searchText = (TextView) findViewById(R.id.searchText);
        searchIcon = (ImageView) findViewById(R.id.searchIcon);
        filterText = (TextView) findViewById(R.id.filterText);
        filterIcon = (ImageView) findViewById(R.id.filterIcon);


        setSupportActionBar(toolbar4);

        hotelRecyclerView.setHasFixedSize(true);

        dateText.setTypeface(appBoldTypeface);
        destinationText.setTypeface(appBoldTypeface);
        destinationText.setText(destinationName);
        summaryText.setTypeface(appBoldTypeface);
        searchButton.setTypeface(appBoldTypeface);
        priceText.setTypeface(appBoldTypeface);
        hotelCountText.setTypeface(appBoldTypeface);

        titleText.setTypeface(appBoldTypeface);

        setListeners();

    }

    /**
     * Non-static, so it reads the activity's paging fields, hotels and hotelAdapter. Subclasses
     * decide what the two direction callbacks do.
     */
    public abstract class ScrollListener extends RecyclerView.OnScrollListener {

        /**
         * Movement accumulated in the current direction since the last switch.
         */
        private int scrollDistance = 0;
        /**
         * Direction mode. It starts true, so the first switch comes from accumulated positive dy.
         */
        private boolean scrollingDown = true;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // While a page request is pending and the adapter reports it is not loaded, a footer
            // row is added and announced at the last position.
            if (loadingMore && !hotelAdapter.getLoaded()) {
                hotelAdapter.addLoadingFooter();
                hotelAdapter.notifyItemInserted(hotels.size() - 1);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Example: positive dy of 8 on three calls builds a distance of 24. The fourth call
            // sees 24 > 20, calls onScrolledUp, flips the mode and zeroes the distance. The check
            // runs before the current dy is added.
            if (scrollDistance > 20 && scrollingDown) {
                onScrolledUp();
                scrollingDown = false;
                scrollDistance = 0;
            } else if (scrollDistance < -20 && !scrollingDown) {
                onScrolledDown();
                scrollingDown = true;
                scrollDistance = 0;
            }

            // Movement against the current mode is ignored rather than subtracted, so small
            // reversals don't eat into the distance.
            if ((scrollingDown && dy > 0) || (!scrollingDown && dy < 0)) {
                scrollDistance += dy;
            }

            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

            // Example: 10 items with 4 visible starting at position 6 gives 10 >= 10, so
            // loadNextPage runs. loadingMore blocks further calls until the success callback
            // clears it.
            if (currentPage < lastPage && !loadingMore) {
                if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount) {
                    loadingMore = true;
                    loadNextPage();
                }
            }
        }

        public abstract void onScrolledUp();

        public abstract void onScrolledDown();

    }


    /**
     * Leaves the panel VISIBLE and bottomPanel GONE, the opposite of hidePanel, which is what
     * togglePanel alternates between.
     */
    public void showPanel(){
        filterPanel.setVisibility(View.INVISIBLE);
        filterPanel.startAnimation(slideInAnimation);
        filterPanel.setVisibility(View.VISIBLE);
        bottomPanel.setVisibility(View.GONE);
    }

    /**
     * When the static flag is false, it adds a new fragment into fragmentContainer under the tag
     * "SEARCHDIALOG" that onActivityResult looks up. Otherwise it dismisses the tagged fragment if
     * one is found. The flag flips on every call.
     */
    public void toggleSearchDialog()
    {
        FragmentTransaction fm = getSupportFragmentManager().beginTransaction();


        if(!searchDialogShown)
        {
            HotelSearchDialogFragment fragment = new HotelSearchDialogFragment();
            fm.add(R.id.fragmentContainer,fragment, "SEARCHDIALOG");
            fm.commit();
        }
        else
        {
            DialogFragment searchDialog = (HotelSearchDialogFragment) getSupportFragmentManager().findFragmentByTag("SEARCHDIALOG");
            if(searchDialog!=null)
            {
                searchDialog.dismiss();
            }
        }

        searchDialogShown = !searchDialogShown;
    }



    /**
     * The text's selection state decides, and the icon is set to match so the two always agree.
     */
    public void toggleSearchSelected()
    {

        if (searchText.isSelected()) {
            searchText.setSelected(false);
            searchIcon.setSelected(false);
        } else {
            searchText.setSelected(true);
            searchIcon.setSelected(true);
        }
    }
}
