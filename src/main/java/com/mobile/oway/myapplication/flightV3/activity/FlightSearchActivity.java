/*
 * Abstract base for a flight results screen that runs the outward flight search, keeps the results
 * sorted cheapest first and filters them by price ceiling, departure time, cabin class, stops and
 * airline. Search input and output live in the static FlightSearchState2 request and response, and
 * filter choices live in the FlightSearchState and FlightFilterState singletons, so the adapter
 * and filter dialog see the same data as this class. After a successful search,
 * handleSearchResponse does one of two things: while the response is incomplete it restarts the
 * search service every 30 seconds, and once complete it starts a timer that raises a
 * non-cancellable refresh dialog whose button runs the search again. setOutwardData must run
 * before setFilterData, because it creates the tempOutwards list that setFilterData reads. Every
 * price here is the adult base fare plus tax, with the tax added only when the rate says it is not
 * already included.
 */
package com.mobile.oway.myapplication.flightV3.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.FluentIterable;
import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.flightV3.response.search.FlightSearchResponse;
import com.mobile.oway.myapplication.flightV3.response.search.MoreFare;
import com.mobile.oway.myapplication.flightV3.response.search.Outward;
import com.mobile.oway.myapplication.flightV3.response.search.Route;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.adapter.OutwardListAdapter;
import api.ApiClient;
import api.FlightFilterState;
import api.FlightSearchState;
import api.FlightSearchState2;
import api.ResultHandler;
import app.config2.NavigationDrawerActivity;
import app.config2.TravelHelper;
import app.currency.ApiCallback;
import network.ApiRequest;
import com.mobile.oway.myapplication.R;

public abstract class FlightSearchActivity extends NavigationDrawerActivity {

    /**
     * Distinct option lists filled by setFilterData. airlineList and priceLabels are cleared at
     * the start of each call, but stopList and classList are not, so their values build up across
     * calls.
     */
    ArrayList<String> stopList = new ArrayList<>();
    ArrayList<String> classList = new ArrayList<>();
    ArrayList<String> airlineList = new ArrayList<>();
    /**
     * One label per airline, in the same order as airlineList, holding the currency code and the
     * formatted price of the first outward met for that airline in list order.
     */
    ArrayList<String> priceLabels = new ArrayList<>();


    /**
     * Created on first use by showLoadingDialog and reused after that; it stays null until then,
     * which is why the search callbacks check it before dismissing.
     */
    AlertDialog loadingDialog = null;
    /**
     * The refresh dialog, created on first use by showProgressDialog and dismissed by
     * dismissProgress.
     */
    AlertDialog progressDialog;
    public RelativeLayout mainLayout;

    Typeface primaryFont;
    Typeface secondaryFont;

    ImageButton backButton;
    ImageButton filterButton;
    ImageView noFlightsIcon;
    ImageView filterIcon;
    ImageView sortIcon;
    ImageButton sortButton;
    ImageButton closeButton;

    String classLabel;
    String stopLabel;
    String priceLabel;
    String durationLabel;
    String timeLabel;
    String airlineLabel;
    String sortLabel;

    CoordinatorLayout coordinatorLayout;

    RecyclerView flightRecyclerView;

    LinearLayoutManager flightLayoutManager;

    TextView headerText;
    android.widget.TextView messageText;

    ImageView airlineIcon;
    TextView fareText;
    TextView priceRangeText;
    TextView durationText;
    TextView timeText;

    RelativeLayout filterLayout;
    RelativeLayout sortLayout;

    LinearLayout loadingLayout;
    LinearLayout contentLayout;

    Button retryButton;

    TextView noFlightsText;

    TextView airlineName;
    TextView flightCountText;
    TextView filterCountText;

    /**
     * outwards is the sorted list from the saved response, tempOutwards holds extra entries merged
     * into the lists by setOutwardData and setFilterData, and filteredOutwards is the last result
     * of applyFilters, an immutable list produced by Guava's toList.
     */
    List<Outward> outwards;
    List<Outward> tempOutwards;
    List<Outward> filteredOutwards;

    OutwardListAdapter outwardAdapter;
    ResultHandler resultHandler;
    ApiRequest apiRequest;
    /**
     * Passed to startService by startFlightService when an incomplete search is polled again.
     */
    Intent refreshServiceIntent;
    NestedScrollView scrollView;

    @SuppressLint("StaticFieldLeak")
    Animation showAnimation = null;
    @SuppressLint("StaticFieldLeak")
    Animation hideAnimation = null;


    String departureDate, returnDate;

    Context hostContext;
    /**
     * Source of the dialog builders and inflaters, and the activity whose finishing state
     * showProgress checks.
     */
    Activity hostActivity;

    /**
     * Dismisses the refresh dialog before the loading dialog appears, so only one dialog is on
     * screen while requestFlights runs.
     */
    private void onRefreshClicked(Activity activity, View view) {
        dismissProgress();
        showLoadingDialog(activity);
        requestFlights();
    }

    /**
     * Builds the non-cancellable spinner dialog from hostActivity; the activity argument is not
     * used for building.
     */
    private AlertDialog createLoadingDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity, R.style.LoadingDialogTheme);
        LayoutInflater inflater = hostActivity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_loading, null);
        builder.setView(dialogView);
        builder.setCancelable(false);
        return builder.create();
    }

    /**
     * The dialog cannot be cancelled, so the only way out is the refresh button, which starts a
     * new search through onRefreshClicked. The builder and inflater come from hostActivity, not from the
     * activity parameter.
     */
    private AlertDialog createRefreshDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity, R.style.RefreshDialogTheme);
        LayoutInflater inflater = hostActivity.getLayoutInflater();

        View dialogView = inflater.inflate(R.layout.dialog_refresh_results, null);

        CardView cardView = dialogView.findViewById(R.id.refresh_card);
        TextView dialogMessage = dialogView.findViewById(R.id.refresh_title);
        TextView dialogMessge2 = dialogView.findViewById(R.id.refresh_message);
        Button dialogButton = dialogView.findViewById(R.id.refresh_button);

        dialogMessage.setTypeface(primaryFont);
        dialogButton.setTypeface(primaryFont);

        dialogMessge2.setTypeface(primaryFont);

        dialogMessage.setText(getResources().getString(R.string.refresh_title));
        dialogMessge2.setSingleLine(false);
        dialogMessge2.setText(getResources().getString(R.string.refresh_message));
        dialogButton.setText(getResources().getString(R.string.refresh_button));
        // The listener keeps the activity passed in here, and onRefreshClicked later uses that
        // activity for the loading dialog.
        dialogButton.setOnClickListener(v -> {
            onRefreshClicked(activity, v);
        });

        dialogMessge2.setText(getResources().getString(R.string.refresh_message));

        builder.setView(dialogView);
        builder.setCancelable(false);
        return builder.create();
    }

    /**
     * A no-argument Handler binds to the Looper of the thread that creates the activity, so the
     * refresh runnable runs on that thread and can show dialogs.
     */
    final Handler refreshHandler = new Handler();


    /**
     * Unboxes the adult base fare and adds the adult tax only when the tax-include flag is false.
     * Example: base 100 and tax 15 give 115 with the flag false, or 100 with it true. A null rate,
     * deal, adult, base or flag throws a NullPointerException.
     */
    private Double getPrice(com.mobile.oway.myapplication.flightV3.response.search.Outward outward) {

        Double subTotal = Double.valueOf(outward.getRate().getDeal().getAdult().getBase().doubleValue());
        boolean taxIncluded = outward.getRate().getTaxIncludeState().booleanValue();
        if (!taxIncluded) {
            subTotal = Double.valueOf(subTotal.doubleValue() + outward.getRate().getDeal().getAdult().getTax().doubleValue());
        }
        return subTotal;
    }

    /**
     * Applies the same tax rule as getPrice to a base the caller supplies; PriceRangePredicate
     * passes the adult base, so its result equals getPrice for the same outward.
     */
    private Double addAirLineTax(Outward outward, Double base) {
        Double price = base;
        if (!outward.getRate().getTaxIncludeState()) {
            price = price + outward.getRate().getDeal().getAdult().getTax();
        }
        return price;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so coming back to the screen reports the screen view again.
        OwayTravelApp.getInstance().trackScreen("Flight Search");
    }

    boolean isRefreshing = false;

    // Shows the refresh dialog again after every cache period of the current response.
    public void startRefreshTimer() {
        // Clearing every pending message first means a second call after a new search restarts the
        // timer rather than running two timers side by side.
        refreshHandler.removeCallbacksAndMessages(null);
        // Both the first delay and each re-post read cacheSecond from the current response, so a
        // newer response changes the period. Example: cacheSecond 600 gives 600 × 1000 = 600000
        // ms, ten minutes. A value whose string form is not a whole number, such as "600.0", makes
        // parseLong throw a NumberFormatException.
        refreshHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showProgress();
                refreshHandler.postDelayed(this, Long.parseLong(FlightSearchState2.searchResponse.getCacheSecond().toString()) * 1000L);
            }
        }, Long.parseLong(FlightSearchState2.searchResponse.getCacheSecond().toString()) * 1000L);
    }

    /**
     * Writes to messageText rather than the headerText field, and does nothing while messageText
     * is not bound.
     */
    public void setHeaderText(String headerText) {
        if (messageText != null) {
            this.messageText.setText(headerText);
            this.messageText.setVisibility(View.VISIBLE);
        }

    }

    /**
     * A null list hides the count. Otherwise, for example, 12 items produce a blue "12  Flights"
     * followed by the suffix string, parsed by stripHtml into styled text. applyFilters passes
     * null for an empty result, so "0  Flights" is not shown there.
     */
    public void updateFlightCount(List<Outward> items) {
        if (items == null) {
            flightCountText.setVisibility(View.GONE);
        } else {
            flightCountText.setVisibility(View.VISIBLE);
            String htmlText = "<font size=\"2\" color=\"#2379E3\">" + items.size() + "  Flights </font>";
            String formatedFlightSummary = htmlText + "".concat(getString(R.string.flight_count_suffix));
            flightCountText.setText(stripHtml(formatedFlightSummary));

        }


    }

    /**
     * The dialog is built once and reused; show is skipped while the activity is finishing, and
     * cancelling is turned off again after each show.
     */
    public void showLoadingDialog(Activity activity) {
        AlertDialog loadingDialog1 = this.loadingDialog;
        if (loadingDialog1 == null) {
            this.loadingDialog = createLoadingDialog(activity);
        }
        if (!activity.isFinishing()) {
            this.loadingDialog.show();
            this.loadingDialog.setCancelable(false);
        }
    }


    /**
     * Entry point for the refresh timer; always uses hostActivity, never the current activity
     * reference.
     */
    public void showProgress() {

        showProgressDialog(hostActivity);
    }

    public void showProgressDialog(Activity activity) {
        if (progressDialog == null) {
            this.progressDialog = createRefreshDialog(activity);
        }
        if (!activity.isFinishing()) {
            this.progressDialog.show();
            this.progressDialog.setCancelable(false);
        }
    }

    /**
     * Does nothing when the refresh dialog has not been created yet.
     */
    public void dismissProgress() {
        AlertDialog alertDialog = progressDialog;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    public Activity getHostActivity() {
        return hostActivity;
    }


    /**
     * Kept apart from refreshHandler so that the removeCallbacksAndMessages call in
     * startRefreshTimer cannot cancel a pending service restart.
     */
    final Handler serviceHandler = new Handler();

    /**
     * true shows the icon and hides the text view; false does the reverse.
     */
    public void setNoFlightsVisible(boolean visible) {
        if (visible) {
            noFlightsIcon.setVisibility(View.VISIBLE);
            noFlightsText.setVisibility(View.GONE);
        } else {
            noFlightsIcon.setVisibility(View.GONE);
            noFlightsText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Acts only while the loading layout is visible, and then hides the coordinator layout
     * together with it.
     */
    public void hideLoadingLayout() {
        if (loadingLayout != null && loadingLayout.getVisibility() == View.VISIBLE) {
            coordinatorLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the last response's cache key into the shared request before starting the service, so
     * the service request carries that key. Fails if searchResponse is null.
     */
    private void startFlightService() {

        FlightSearchState2.searchRequest.setCacheKey(FlightSearchState2.searchResponse.getCacheKey());
        startService(refreshServiceIntent);
    }

    /**
     * Compares the complete flag with the exact string "true". Any other value, such as "false" or
     * "True", schedules another service run. A null flag throws.
     */
    public void handleSearchResponse() {

        if (FlightSearchState2.searchResponse.getComplete().equals("true")) {
            startRefreshTimer();
        } else {
            scheduleFlightRefresh();
        }

    }

    // Restarts the search service with the current cache key after 30 seconds.
    public void scheduleFlightRefresh() {

        serviceHandler.postDelayed(() -> {
            startFlightService();
        }, 30000L);
    }

    boolean isLoading = false;
    boolean isFiltered = false;
    boolean isSorted = false;

    /**
     * Loads the outward list from the saved response and replaces tempOutwards with a new empty
     * list before merging it in. setFilterData reads tempOutwards, so this must run first. The
     * final sort reorders the response's own list in place.
     */
    public void setOutwardData() {

        outwards = OwayTravelApp.getInstance().getFlightSearchResponse(this).getRoutings().getOutward();
        this.tempOutwards = new ArrayList<>();


        Log.e("SearchFlightListAdap", "Before add morefare size: " + outwards.size());

        if (tempOutwards.size() > 0) {
            Log.e("SearchFlightListAdap", "tempOutwardList size > 0: " + tempOutwards.size());
            outwards.addAll(tempOutwards);
        } else {
            Log.e("SearchFlightListAdap", "tempOutwardList size: == 0: " + tempOutwards.size());
        }

        Log.e("SearchFlightListAdap", "After add morefare size: " + outwards.size());

        setSortByLowestPriceFirstOrder(outwards);


    }

    /**
     * Sorts in place by getPrice, ascending. Collections.sort is stable, so flights with equal
     * prices keep their relative order. Example: prices 250, 120, 180 become 120, 180, 250.
     */
    public void setSortByLowestPriceFirstOrder(List<com.mobile.oway.myapplication.flightV3.response.search.Outward> items) {
        Collections.sort(items, (x, y) -> {
            return comparePriceLowestFirst(x, y);
        });

    }


    public void closeSearch() {

        // Resets the filter dialog's saved price so the next search starts with a full price bar.
        FlightFilterDialog.savedPrice = -1;

        finish();
        // Called right after finish so the close animations replace the default exit transition.
        overridePendingTransition(R.anim.close_enter, R.anim.close_exit);
    }

    /**
     * Ascending by getPrice; it returns the same result as comparePriceAscending.
     */
    private int comparePriceLowestFirst(Outward x, Outward y) {
        return getPrice(x).compareTo(getPrice(y));

    }


    private int comparePriceAscending(Outward x, Outward y) {

        return getPrice(x).compareTo(getPrice(y));

    }

    /**
     * Swaps the arguments to sort descending. Example: x at 100 and y at 200 returns a positive
     * value, so y comes first.
     */
    private int comparePriceDescending(Outward x, Outward y) {

        return getPrice(y).compareTo(getPrice(x));

    }

    // Searches again; a failure or an answer without outward flights closes the loading dialog
    // and shows a message, as the search forms do.
    private void requestFlights() {


        // An empty cache key makes this a fresh search rather than a continuation of the last
        // response, and the currency is read again from the app's current setting.
        FlightSearchState2.searchRequest.setCacheKey("");
        FlightSearchState2.searchRequest.setCurrencyCode(OwayTravelApp.getInstance().getCurrency(this.getHostActivity()).getCurrencyName());

        // A trip type of 1 goes to the one-way endpoint; any other value uses the round-trip
        // endpoint.
        if (FlightSearchState2.searchRequest.getTripType().intValue() == 1) {

            Log.e("oneway Request", new Gson().toJson(FlightSearchState2.searchRequest));

            ApiClient.searchOneWayFlight(FlightSearchState2.searchRequest, new ApiCallback<FlightSearchResponse>() {
                                                                              @Override
                                                                              public void success(int code, String message, FlightSearchResponse response) {

                                                                                  // The response code is compared as the string "200".
                                                                                  // A failure, a null routing, a null outward list or
                                                                                  // an empty one each close the loading dialog and show
                                                                                  // the no-flights message.
                                                                                  if (response.getCode().equals("200") && response.getRoutings() != null) {

                                                                                      if (response.getRoutings().getOutward() != null) {

                                                                                          if (response.getRoutings().getOutward().size() > 0) {

                                                                                              // The response must be saved and made the shared
                                                                                              // searchResponse first, because setOutwardData reads
                                                                                              // the saved response and handleSearchResponse reads
                                                                                              // searchResponse.
                                                                                              OwayTravelApp.getInstance().saveFlightSearch(FlightSearchActivity.this, response);
                                                                                              FlightSearchState2.searchResponse = response;

                                                                                              setOutwardData();
                                                                                              // The one-way path hands the sorted list to
                                                                                              // refreshSortedOutwards, while the round-trip path
                                                                                              // uses setOutwards.
                                                                                              outwardAdapter.refreshSortedOutwards(outwards);


                                                                                              handleSearchResponse();

                                                                                              // The loading dialog closes only after the adapter
                                                                                              // holds the new list and the refresh or poll has
                                                                                              // been scheduled.
                                                                                              if (loadingDialog != null)
                                                                                                  loadingDialog.dismiss();


                                                                                          } else {
                                                                                              if (loadingDialog != null)
                                                                                                  loadingDialog.dismiss();
                                                                                              showSnackBar(coordinatorLayout, getResources().getString(R.string.no_flight_found));

                                                                                          }


                                                                                      } else {

                                                                                          if (loadingDialog != null)
                                                                                              loadingDialog.dismiss();
                                                                                          showSnackBar(coordinatorLayout, getResources().getString(R.string.no_flight_found));

                                                                                      }

                                                                                  } else {
                                                                                      if (loadingDialog != null)
                                                                                          loadingDialog.dismiss();
                                                                                      showSnackBar(coordinatorLayout, getResources().getString(R.string.no_flight_found));
                                                                                  }
                                                                              }

                                                                              @Override
                                                                              public void fail(String error) {
                                                                                  if (loadingDialog != null)
                                                                                      loadingDialog.dismiss();
                                                                                  // On transport failure the error text from the
                                                                                  // callback is shown as-is, instead of the no-flights
                                                                                  // string.
                                                                                  showSnackBar(coordinatorLayout, error);
                                                                              }
                                                                          }
            );

        } else {


            ApiClient.searchRoundTripFlight(FlightSearchState2.searchRequest, new ApiCallback<FlightSearchResponse>() {
                                                                                  @Override
                                                                                  public void success(int code, String message, FlightSearchResponse response) {

                                                                                      // Same checks as the one-way path, but the
                                                                                      // no-flights message uses the noFlightsMessage
                                                                                      // string.
                                                                                      if (response.getCode().equals("200") && response.getRoutings() != null) {

                                                                                          if (response.getRoutings().getOutward() != null) {

                                                                                              if (response.getRoutings().getOutward().size() > 0) {

                                                                                                  // In the round-trip path the loading dialog closes
                                                                                                  // before the response is saved and shown.
                                                                                                  loadingDialog.dismiss();

                                                                                                  OwayTravelApp.getInstance().saveFlightSearch(FlightSearchActivity.this, response);
                                                                                                  FlightSearchState2.searchResponse = response;

                                                                                                  setOutwardData();
                                                                                                  outwardAdapter.setOutwards(outwards);

                                                                                                  handleSearchResponse();

                                                                                              } else {
                                                                                                  loadingDialog.dismiss();
                                                                                                  showSnackBar(coordinatorLayout, getResources().getString(R.string.noFlightsMessage));
                                                                                              }

                                                                                          } else {

                                                                                              loadingDialog.dismiss();
                                                                                              showSnackBar(coordinatorLayout, getResources().getString(R.string.noFlightsMessage));

                                                                                          }

                                                                                      } else {
                                                                                          loadingDialog.dismiss();
                                                                                          showSnackBar(coordinatorLayout, getResources().getString(R.string.noFlightsMessage));
                                                                                      }

                                                                                  }

                                                                                  @Override
                                                                                  public void fail(String error) {

                                                                                      loadingDialog.dismiss();
                                                                                      showSnackBar(coordinatorLayout, error);
                                                                                  }

                                                                              }

            );

        }


    }

    /**
     * Sorts the list in place, highest price first, and reads the top entry. The price range
     * becomes the ceiling of that fare, so 349.20 gives 350. An empty list throws
     * IndexOutOfBoundsException at get(0).
     */
    private void setMaximumPrice(List<Outward> flightList) {

        Collections.sort(flightList, (x, y) -> {
            return comparePriceDescending(x, y);
        });

        Double maxFare = getPrice(flightList.get(0));
        FlightFilterState.getInstance().setMaxPrice(maxFare);
        FlightSearchState.getInstance(1).setPriceRange((int) Math.ceil(maxFare));
        // The filter's saved price belonged to an earlier list (or the return list), so the bar
        // starts again at this list's top fare, as the limit does.
        FlightFilterDialog.savedPrice = -1;
        Log.e("SearchFlightListAdap", "MaxPrice " + maxFare);
        Log.e("SearchFlightListAdap", "Price Range" + FlightSearchState.getInstance(1).getPriceRange());

    }

    /**
     * Called after setMaximumPrice, so it re-sorts the same list ascending; this leaves the list
     * cheapest first, and its first entry is the minimum fare.
     */
    private void setMinimumPrice(List<Outward> flightList) {

        Collections.sort(flightList, (x, y) -> {
            return comparePriceAscending(x, y);
        });

        Double minFare = getPrice(flightList.get(0));
        FlightFilterState.getInstance().setMinPrice(minFare);
        Log.e("SearchFlightListAdap", "Min price " + minFare);

    }

    /**
     * Gathers the distinct classes, airlines and stop values offered by the filter dialog, then
     * sets the price bounds from the same list.
     */
    public void setFilterData() {

        priceLabels.clear();
        airlineList.clear();

        // Raw list from the saved response; merging tempOutwards throws a NullPointerException if
        // setOutwardData has not created it yet.
        List outwardList = OwayTravelApp.getInstance().getFlightSearchResponse(this).getRoutings().getOutward();

        Log.d("SearchFlightListAdap", "Before add morefare size: " + outwardList.size());


        if (tempOutwards.size() > 0) {
            Log.d("SearchFlightListAdap", "tempOutwardList size > 0: " + tempOutwards.size());
            outwardList.addAll(tempOutwards);
        } else {
            Log.d("SearchFlightListAdap", "tempOutwardList size: == 0: " + tempOutwards.size());
        }

        Log.d("SearchFlightListAdap", "After add morefare size: " + outwardList.size());


        for (int i = 0; i < outwardList.size(); i++) {

            Outward outward = (Outward) outwardList.get(i);
            List<Route> route = outward.getRoute();

            // Classes come from every route segment of the main fare and of each more-fare;
            // contains keeps each class once, in order of first appearance.
            for (int j = 0; j < route.size(); j++) {

                Route route1 = route.get(j);
                String className = route1.getClass_();
                System.out.println("class name " + className);
                if (!classList.contains(className)) {
                    classList.add(className);
                }
            }

            if (outward.getMoreFares() != null) {
                for (MoreFare moreFare : outward.getMoreFares()) {
                    List<Route> routeMoreFare = moreFare.getRoute();

                    for (int k = 0; k < routeMoreFare.size(); k++) {

                        Route route1 = routeMoreFare.get(k);
                        String className = route1.getClass_();
                        System.out.println("class name " + className);
                        if (!classList.contains(className)) {
                            classList.add(className);
                        }
                    }
                }
            }

            String airlineName = outward.getAirlineName();
            String stopName = outward.getStop();


            // The price label is added only when the airline is first seen, which keeps it aligned
            // with airlineList.
            if (!airlineList.contains(airlineName)) {
                airlineList.add(airlineName);
                String priceLabel = FlightSearchState2.searchRequest.getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode(getPrice(outward), FlightSearchState2.searchRequest.getCurrencyCode());
                priceLabels.add(priceLabel);
            }


            // Stop values are compared as exact strings, so the same stop count spelt in two ways
            // gives two entries.
            if (!stopList.contains(stopName)) {
                stopList.add(stopName);
            }
        }

        // Max must run before min: each sorts the list in place, and this order leaves it sorted
        // cheapest first.
        setMaximumPrice(outwardList);
        setMinimumPrice(outwardList);
    }

    /**
     * The price ceiling is always applied; each other filter joins only when its selection is
     * non-empty, so an empty selection puts no limit on that field. Every mix of empty and
     * non-empty selections reaches one of the branches. Guava's Predicates.and checks its parts in
     * order and stops at the first false.
     */
    public void applyFilters() {

        filteredOutwards = null;
        // Filtering always starts from the full response list rather than outwards or an earlier
        // result, so repeated calls do not narrow the list further; tempOutwards is not included
        // here.
        List originOutwardList = OwayTravelApp.getInstance().getFlightSearchResponse(this).getRoutings().getOutward();

        Log.e("SearchFlightListAdap", "OriginOutwarListSize: " + new Gson().toJson(originOutwardList));

        if (FlightSearchState.getInstance(1).getSelectedTimes().size() > 0 &&
                FlightSearchState.getInstance(1).getSelectedClassTypes().size() > 0 &&
                FlightSearchState.getInstance(1).getSelectedStops().size() > 0 &&
                FlightSearchState.getInstance(1).getSelectedAirlines().size() > 0) {
            Log.e("SearchFlightListAdap", "filterBy: Time, ClassType, Stop, Airline ");
            filteredOutwards = FluentIterable.from(originOutwardList).filter(Predicates.and(new FlightSearchActivity.PriceRangePredicate(FlightSearchState.getInstance(1).getPriceRange()), new FlightSearchActivity.DepartureTimePredicate(), new FlightSearchActivity.ClassTypePredicate(),
                    new FlightSearchActivity.StopPredicate(),
                    new FlightSearchActivity.AirlinePredicate())).toList();

        } else if (FlightSearchState.getInstance(1).getSelectedTimes().size() > 0 &&
                FlightSearchState.getInstance(1).getSelectedClassTypes().size() > 0 &&
                FlightSearchState.getInstance(1).getSelectedStops().size() > 0 &&
                FlightSearchState.getInstance(1).getSelectedAirlines().size() == 0) {
            Log.e("SearchFlightListAdap", "filterBy: Time, ClassType, Stop ");
            filteredOutwards = FluentIterable.from(originOutwardList).filter(Predicates.and(new FlightSearchActivity.PriceRangePredicate(FlightSearchState.getInstance(1).getPriceRange()), new FlightSearchActivity.DepartureTimePredicate(), new FlightSearchActivity.ClassTypePredicate(),
                    new FlightSearchActivity.StopPredicate())).toList();

        } else if (FlightSearchState.getInstance(1).getSelectedTimes().size() > 0 &&
                FlightSearchState.getInstance(1).getSelectedClassTypes().size() > 0 &&
                FlightSearchState.getInstance(1).getSelectedStops().size() == 0 &&
                FlightSearchState.getInstance(1).getSelectedAirlines().size() > 0) {
            Log.e("SearchFlightListAdap", "filterBy: Time, ClassType, Airline ");
            filteredOutwards = FluentIterable.from(originOutwardList).filter(Predicates.and(new FlightSearchActivity.PriceRangePredicate(FlightSearchState.getInstance(1).getPriceRange()), new FlightSearchActivity.DepartureTimePredicate(), new FlightSearchActivity.ClassTypePredicate(),
                    new FlightSearchActivity.AirlinePredicate())).toList();

        } else if (FlightSearchState.getInstance(1).getSelectedTimes().size() > 0 &&
                FlightSearchState.getInstance(1).getSelectedClassTypes().size() == 0 &&
                FlightSearchState.getInstance(1).getSelectedStops().size() > 0 &&
                FlightSearchState.getInstance(1).getSelectedAirlines().size() > 0) {
            Log.e("SearchFlightListAdap", "filterBy: Time, Stop, Airline ");
            filteredOutwards = FluentIterable.from(originOutwardList).filter(Predicates.and(new FlightSearchActivity.PriceRangePredicate(FlightSearchState.getInstance(1).getPriceRange()), new FlightSearchActivity.DepartureTimePredicate(), new FlightSearchActivity.StopPredicate(),
                    new FlightSearchActivity.AirlinePredicate())).toList();

        } else if (FlightSearchState.getInstance(1).getSelectedTimes().size() == 0 &&
                FlightSearchState.getInstance(1).getSelectedClassTypes().size() > 0 &&
                FlightSearchState.getInstance(1).getSelectedStops().size() > 0 &&
                FlightSearchState.getInstance(1).getSelectedAirlines().size() > 0) {
            Log.e("SearchFlightListAdap", "filterBy: ClassType, Stop, Airline ");
            filteredOutwards = FluentIterable.from(originOutwardList).filter(Predicates.and(new FlightSearchActivity.PriceRangePredicate(FlightSearchState.getInstance(1).getPriceRange()), new FlightSearchActivity.ClassTypePredicate(),
                    new FlightSearchActivity.StopPredicate(),
                    new FlightSearchActivity.AirlinePredicate())).toList();

        } else if (FlightSearchState.getInstance(1).getSelectedTimes().size() == 0 &&
                FlightSearchState.getInstance(1).getSelectedClassTypes().size() > 0 &&
                FlightSearchState.getInstance(1).getSelectedStops().size() > 0 &&
                FlightSearchState.getInstance(1).getSelectedAirlines().size() > 0) {
            Log.e("SearchFlightListAdap", "filterBy: ClassType, Stop, Airline ");
            filteredOutwards = FluentIterable.from(originOutwardList).filter(Predicates.and(new FlightSearchActivity.PriceRangePredicate(FlightSearchState.getInstance(1).getPriceRange()), new FlightSearchActivity.ClassTypePredicate(),
                    new FlightSearchActivity.StopPredicate(),
                    new FlightSearchActivity.AirlinePredicate())).toList();

        } else if (FlightSearchState.getInstance(1).getSelectedTimes().size() > 0 &&
                FlightSearchState.getInstance(1).getSelectedClassTypes().size() > 0 &&
                FlightSearchState.getInstance(1).getSelectedStops().size() == 0 &&
                FlightSearchState.getInstance(1).getSelectedAirlines().size() == 0) {
            Log.e("SearchFlightListAdap", "filterBy: Time, ClassType");
            filteredOutwards = FluentIterable.from(originOutwardList).filter(Predicates.and(new FlightSearchActivity.PriceRangePredicate(FlightSearchState.getInstance(1).getPriceRange()), new FlightSearchActivity.DepartureTimePredicate(), new FlightSearchActivity.ClassTypePredicate())).toList();

        } else if (FlightSearchState.getInstance(1).getSelectedTimes().size() > 0 &&
                FlightSearchState.getInstance(1).getSelectedClassTypes().size() == 0 &&
                FlightSearchState.getInstance(1).getSelectedStops().size() > 0 &&
                FlightSearchState.getInstance(1).getSelectedAirlines().size() == 0) {
            Log.e("SearchFlightListAdap", "filterBy: Time, Stop ");
            filteredOutwards = FluentIterable.from(originOutwardList).filter(Predicates.and(new FlightSearchActivity.PriceRangePredicate(FlightSearchState.getInstance(1).getPriceRange()), new FlightSearchActivity.DepartureTimePredicate(), new FlightSearchActivity.StopPredicate())).toList();

        } else if (FlightSearchState.getInstance(1).getSelectedTimes().size() == 0 &&
                FlightSearchState.getInstance(1).getSelectedClassTypes().size() > 0 &&
                FlightSearchState.getInstance(1).getSelectedStops().size() > 0 &&
                FlightSearchState.getInstance(1).getSelectedAirlines().size() == 0) {
            Log.e("SearchFlightListAdap", "filterBy: ClassType, Stop ");
            filteredOutwards = FluentIterable.from(originOutwardList).filter(Predicates.and(new FlightSearchActivity.PriceRangePredicate(FlightSearchState.getInstance(1).getPriceRange()), new FlightSearchActivity.ClassTypePredicate(), new FlightSearchActivity.StopPredicate())).toList();

        } else if (FlightSearchState.getInstance(1).getSelectedTimes().size() == 0 &&
                FlightSearchState.getInstance(1).getSelectedClassTypes().size() == 0 &&
                FlightSearchState.getInstance(1).getSelectedStops().size() > 0 &&
                FlightSearchState.getInstance(1).getSelectedAirlines().size() > 0) {
            Log.e("SearchFlightListAdap", "filterBy: Stop, Airline ");
            filteredOutwards = FluentIterable.from(originOutwardList).filter(Predicates.and(new FlightSearchActivity.PriceRangePredicate(FlightSearchState.getInstance(1).getPriceRange()), new FlightSearchActivity.AirlinePredicate(), new FlightSearchActivity.StopPredicate())).toList();

        } else if (FlightSearchState.getInstance(1).getSelectedTimes().size() == 0 &&
                FlightSearchState.getInstance(1).getSelectedClassTypes().size() > 0 &&
                FlightSearchState.getInstance(1).getSelectedStops().size() == 0 &&
                FlightSearchState.getInstance(1).getSelectedAirlines().size() > 0) {
            Log.e("SearchFlightListAdap", "filterBy: ClassType, Airline ");
            filteredOutwards = FluentIterable.from(originOutwardList).filter(Predicates.and(new FlightSearchActivity.PriceRangePredicate(FlightSearchState.getInstance(1).getPriceRange()), new FlightSearchActivity.AirlinePredicate(), new FlightSearchActivity.ClassTypePredicate())).toList();

        } else if (FlightSearchState.getInstance(1).getSelectedTimes().size() > 0 &&
                FlightSearchState.getInstance(1).getSelectedClassTypes().size() == 0 &&
                FlightSearchState.getInstance(1).getSelectedStops().size() == 0 &&
                FlightSearchState.getInstance(1).getSelectedAirlines().size() > 0) {
            Log.e("SearchFlightListAdap", "filterBy: Time, Airline");
            filteredOutwards = FluentIterable.from(originOutwardList).filter(Predicates.and(new FlightSearchActivity.PriceRangePredicate(FlightSearchState.getInstance(1).getPriceRange()), new FlightSearchActivity.AirlinePredicate(), new FlightSearchActivity.DepartureTimePredicate())).toList();

        } else if (FlightSearchState.getInstance(1).getSelectedTimes().size() > 0 &&
                FlightSearchState.getInstance(1).getSelectedClassTypes().size() == 0 &&
                FlightSearchState.getInstance(1).getSelectedStops().size() == 0 &&
                FlightSearchState.getInstance(1).getSelectedAirlines().size() == 0) {
            Log.e("SearchFlightListAdap", "filterBy: Time");
            filteredOutwards = FluentIterable.from(originOutwardList).filter(Predicates.and(new FlightSearchActivity.PriceRangePredicate(FlightSearchState.getInstance(1).getPriceRange()), new FlightSearchActivity.DepartureTimePredicate())).toList();

        } else if (FlightSearchState.getInstance(1).getSelectedTimes().size() == 0 &&
                FlightSearchState.getInstance(1).getSelectedClassTypes().size() > 0 &&
                FlightSearchState.getInstance(1).getSelectedStops().size() == 0 &&
                FlightSearchState.getInstance(1).getSelectedAirlines().size() == 0) {
            Log.e("SearchFlightListAdap", "filterBy: ClassType " + FlightSearchState.getInstance(1).getSelectedClassTypes().size());
            filteredOutwards = FluentIterable.from(originOutwardList).filter(Predicates.and(new FlightSearchActivity.ClassTypePredicate(), new FlightSearchActivity.PriceRangePredicate(FlightSearchState.getInstance(1).getPriceRange()))).toList();

        } else if (FlightSearchState.getInstance(1).getSelectedTimes().size() == 0 &&
                FlightSearchState.getInstance(1).getSelectedClassTypes().size() == 0 &&
                FlightSearchState.getInstance(1).getSelectedStops().size() > 0 &&
                FlightSearchState.getInstance(1).getSelectedAirlines().size() == 0) {
            Log.e("SearchFlightListAdap", "filterBy: Stop ");
            filteredOutwards = FluentIterable.from(originOutwardList).filter(Predicates.and(new FlightSearchActivity.PriceRangePredicate(FlightSearchState.getInstance(1).getPriceRange()), new FlightSearchActivity.StopPredicate())).toList();

        } else if (FlightSearchState.getInstance(1).getSelectedTimes().size() == 0 &&
                FlightSearchState.getInstance(1).getSelectedClassTypes().size() == 0 &&
                FlightSearchState.getInstance(1).getSelectedStops().size() == 0 &&
                FlightSearchState.getInstance(1).getSelectedAirlines().size() > 0) {
            Log.e("SearchFlightListAdap", "filterBy: Airline");
            for (int i = 0; i < FlightSearchState.getInstance(1).getSelectedAirlines().size(); i++) {

                Log.e("SearchFlightListAdap", "user selected airline: " + FlightSearchState.getInstance(1).getSelectedAirlines().get(i));
            }
            filteredOutwards = FluentIterable.from(originOutwardList).filter(Predicates.and(new FlightSearchActivity.PriceRangePredicate(FlightSearchState.getInstance(1).getPriceRange()), new FlightSearchActivity.AirlinePredicate())).toList();

        } else if (FlightSearchState.getInstance(1).getSelectedTimes().size() == 0 &&
                FlightSearchState.getInstance(1).getSelectedClassTypes().size() == 0 &&
                FlightSearchState.getInstance(1).getSelectedStops().size() == 0 &&
                FlightSearchState.getInstance(1).getSelectedAirlines().size() == 0) {
            Log.e("SearchFlightListAdap", "filterBy: None ");
            filteredOutwards = FluentIterable.from(originOutwardList).filter(new FlightSearchActivity.PriceRangePredicate(FlightSearchState.getInstance(1).getPriceRange())).toList();

        }

        if (filteredOutwards != null) {
            Log.e("SearchFlightListAdap", "filteredList Size: " + filteredOutwards.size());
            // The result of toList is immutable, so it is copied into an ArrayList; the empty
            // branch below later clears the adapter's list in place, which would throw on an
            // immutable list.
            List filteredList = new ArrayList(filteredOutwards);

            if (filteredList.size() > 0) {
                Log.e("SearchFlightListAdap", "showNoFlight False");
                this.setNoFlightsVisible(false);
                outwardAdapter.refreshSortedOutwards(filteredList);
                this.updateFlightCount(filteredList);
            } else {
                Log.e("SearchFlightListAdap", "showNoFlight True");
                this.setNoFlightsVisible(true);
                // For an empty result the adapter's current list is cleared and redrawn instead of
                // being replaced, and the count is hidden by passing null.
                outwardAdapter.getOutwards().clear();
                this.updateFlightCount(null);
                outwardAdapter.notifyDataSetChanged();

            }
        }
    }


    /**
     * An inner, non-static class, because it calls the activity's addAirLineTax. It keeps a flight
     * whose price is at or under the limit: with a limit of 350, a price of 350.0 passes and
     * 350.01 does not. Because the limit starts as the ceiling of the top fare, every flight
     * passes until the user lowers it.
     */
    private class PriceRangePredicate implements Predicate<Outward> {
        private int priceLimit;

        public PriceRangePredicate(int priceRange) {

            this.priceLimit = priceRange;
        }

        @Override
        public boolean apply(Outward outward) {

            Double price = addAirLineTax(outward,outward.getRate().getDeal().getAdult().getBase());

            Log.e("SearchFlightListAdap", "price: " + price);
            Log.e("SearchFlightListAdap", "user selected pricerange: " + priceLimit);
            boolean predicateReturn = Double.compare(price, priceLimit) <= 0;
            Log.e("SearchFlightListAdap", "predicateReturn value: " + predicateReturn);

            return Double.compare(price, priceLimit) <= 0;

        }
    }

    /**
     * Reads the singleton's selected classes on each call. A flight matches when the first segment
     * of its main fare, or the first segment of any more-fare, has a selected class. An empty
     * route list throws IndexOutOfBoundsException.
     */
    private static class ClassTypePredicate implements Predicate<Outward> {
        public ClassTypePredicate() {

        }

        @Override
        public boolean apply(Outward _outward) {
            Log.d("SearchFlightListAdap", "Class Type Selected Size" + FlightSearchState.getInstance(1).getSelectedClassTypes().size());
            Log.d("SearchFlightListAdap", "Class Type " + _outward.getRoute().get(0).getClass_());
            Log.d("SearchFlightListAdap", "Class Type Predicate Return Value " + Boolean.valueOf(FlightSearchState.getInstance(1).getSelectedClassTypes().contains(_outward.getRoute().get(0).getClass_())));

            boolean result = false;
            if (FlightSearchState.getInstance(1).getSelectedClassTypes().contains(_outward.getRoute().get(0).getClass_())) {
                result = true;
            }

            if (_outward.getMoreFares() != null && _outward.getMoreFares().size() > 0) {

                for (MoreFare moreFare : _outward.getMoreFares()) {
                    if (FlightSearchState.getInstance(1).getSelectedClassTypes().contains(moreFare.getRoute().get(0).getClass_())) {
                        result = true;
                    }
                }
            }


            return result;
        }
    }

    /**
     * Exact string match of the flight's stop value against the selected stops.
     */
    private static class StopPredicate implements Predicate<Outward> {
        public StopPredicate() {

        }

        @Override
        public boolean apply(Outward _outward) {
            return Boolean.valueOf(FlightSearchState.getInstance(1).getSelectedStops().contains(_outward.getStop())).booleanValue();
        }
    }

    /**
     * Fetches the departure time slots once, when the predicate is built; applyFilters builds a
     * new one on each call. The branch choice in applyFilters tests getSelectedTimes, while
     * matching here uses this list and the flight's outward-level departure time.
     */
    private static class DepartureTimePredicate implements Predicate<Outward> {
        List<String> times = new ArrayList<>();

        public DepartureTimePredicate() {
            this.times = FlightSearchState.getInstance(1).getDepartureTimeSlots();

        }

        @Override
        public boolean apply(Outward _outward) {
            System.out.println("depart time " + _outward.getRoute().get(0).getDeparture().getDepartureTime());
            return Boolean.valueOf(times.contains(_outward.getDepartureTime())).booleanValue();
        }
    }

    /**
     * Exact string match of the airline name against the selected airlines, so names must be spelt
     * as in the response.
     */
    private static class AirlinePredicate implements Predicate<Outward> {
        public AirlinePredicate() {

        }

        @Override
        public boolean apply(Outward _outward) {
            return Boolean.valueOf(FlightSearchState.getInstance(1).getSelectedAirlines().contains(_outward.getAirlineName())).booleanValue();
        }
    }

    /**
     * Finds the snackbar's text view by the Material library's snackbar_text id to apply
     * primaryFont, then sets the message again on that view.
     */
    @Override
    public void showSnackBar(View view, final String message) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        View view_1 = snackbar.getView();
        TextView tv = (TextView) view_1.findViewById(com.google.android.material.R.id.snackbar_text);
        tv.setTypeface(primaryFont);
        tv.setText(message);
        snackbar.show();
    }

    /**
     * Parses the HTML into a styled Spanned rather than removing tags; on API 24 and later it uses
     * the legacy mode flag, and on older versions it uses the one-argument form.
     */
    @Override
    public Spanned stripHtml(String name) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(name, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(name);
        }
    }

}
