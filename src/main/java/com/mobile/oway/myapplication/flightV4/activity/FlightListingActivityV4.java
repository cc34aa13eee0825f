/*
 * Shows the outbound results of a flight search as a list that can be sorted and filtered, with a
 * five-minute session timer that offers a fresh search when it runs out. Each onResume reads the
 * last response and request from the FlightUtilV4 statics, merges every result's extra fares into
 * mOutwardList as separate entries, sorts them and fills the adapter. setFilterData then builds
 * the filter options and the price, departure-time and airline bounds, and writes them into the
 * FlightFilterState and FlightSearchState.getInstance(1) singletons. When applyFilterClick runs,
 * doFilter reads those singletons back through the Guava predicates. callMakeRequestAPI replaces
 * the data and rebuilds this filter state after a timeout refresh.
 */
package com.mobile.oway.myapplication.flightV4.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.flightV3.response.search.FlightSearchResponse;
import com.mobile.oway.myapplication.flightV3.response.search.MoreFare;
import com.mobile.oway.myapplication.flightV3.response.search.Outward;
import com.mobile.oway.myapplication.flightV3.response.search.Route;
import com.mobile.oway.myapplication.flightV4.fragment.FlightDetailBottomSheetFragment;
import com.mobile.oway.myapplication.flightV4.fragment.FlightFilterBottomSheetFragment;
import com.mobile.oway.myapplication.flightV4.fragment.adapter.FlightListAdapterV4;
import com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4;
import com.mobile.oway.myapplication.flightV4.model.CompleteSearchData;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import api.ApiClient;
import api.FlightFilterState;
import api.FlightSearchState;

import app.currency.ApiCallback;

import app.config2.AnalyticsEvents;
import app.config2.AnalyticsLogger;
import app.config2.TravelHelper;

import app.ui.binding.FlightListingBinding;

import com.mobile.oway.myapplication.R;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.FluentIterable;

/**
 * Implements ApplyFilterClickListener so the filter sheet created in initLayout can hand its reset
 * flag back through applyFilterClick. Most state lives in fields and in two singletons, so the
 * methods rely on the lifecycle order: onCreate binds the layout, onResume runs initLayout, and
 * user actions follow.
 */
public class FlightListingActivityV4 extends BaseFlightActivityV4 implements FlightFilterBottomSheetFragment.ApplyFilterClickListener {
    /**
     * Intent extra key; onCreate reads it as a boolean that defaults to false and stores it in
     * isGobackHome.
     */
    public static String GOBACK_HOME = "GOBACK_HOME";
    /**
     * Replaced on every onResume and after a successful refresh, and cancelled in onStop and
     * onDestroy.
     */
    MyCountDownTimer countDownTimer;
    FlightListingBinding binding;
    /**
     * Holds the response's own outward list, extended with more-fare entries by setOutwardData.
     * Several methods sort it in place, so its order changes whenever a sort or setFilterData
     * runs.
     */
    List<Outward> mOutwardList;

    /**
     * Both fields are copied from the FlightUtilV4 statics in initLayout and again after a
     * refresh; completeSearchData is handed back to the search screen.
     */
    FlightSearchResponse searchResponse;
    CompleteSearchData completeSearchData;
    FlightFilterBottomSheetFragment bottomSheetFragment;
    /**
     * The more-fare entries built by the latest setOutwardData call, before they are appended to
     * mOutwardList.
     */
    List<Outward> tmpOutwardList;

    /**
     * Null means no filter is in effect, and the sort buttons then sort mOutwardList itself.
     * Otherwise it holds the Guava immutable list made by doFilter, which cannot be sorted in
     * place.
     */
    List<Outward> filteredList;

    /**
     * Created anew on every initLayout, which runs on each onResume.
     */
    FlightListAdapterV4 listingAdapter;

    /**
     * Reused buffer: each sort button clears it, copies filteredList into it and sorts the copy.
     */
    List<Outward> filterNewList = new ArrayList<>();
    // Need for Filter

    ArrayList<String> mStopList = new ArrayList<>();
    /**
     * Class-type options for the filter sheet. setFilterData adds to it without clearing it, and
     * its contains checks keep each value once.
     */
    ArrayList<String> mClassTypeList = new ArrayList<>();

    /**
     * Airline names found in the results. setFilterData also copies them into the times list, so
     * every airline starts out selected.
     */
    ArrayList<String> mAirlineList = new ArrayList<>();
    /**
     * Logos from the first route's carrier, deduplicated on their own and not alongside
     * mAirlineList.
     */
    ArrayList<String> mAirlineImageList = new ArrayList<>();

    boolean isGobackHome = false;

    /**
     * Inner class so that onFinish can reach the activity's isFinishing, getString and dialog
     * helper.
     */
    public class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {

            // A timer that fires while the activity is closing must not show a dialog on a window
            // that is going away.
            if (!isFinishing()) {
                AnalyticsLogger.logDialogEvent(AnalyticsEvents.sessionTimeOutEvent, AnalyticsEvents.dialogType, FlightListingActivityV4.this);
                alertFlightDialog(FlightListingActivityV4.this, getString(R.string.session_timeout_title), getString(R.string.session_timeout_message), getString(R.string.refresh), R.drawable.ic_session_timeout);
            }
        }
    }

    /**
     * Rebuilds the visible list from mOutwardList using the selections held in
     * FlightSearchState.getInstance(1). Each branch ANDs PricePredicate with the predicates whose
     * lists are non-empty: times switches on the airline test, labels the class test, prices the
     * stop test, and flights the departure-time test. The result is sorted by the current sort
     * button before the adapter gets it.
     */
    private void doFilter(boolean isReset) {
        // Reset drops the filter and shows every result again, in the order the checked sort
        // button gives.
        if (isReset) {
            filteredList = null;
            filterSort(mOutwardList);
            listingAdapter.updateOutwardList(mOutwardList);
            binding.rvFlights.setVisibility(View.VISIBLE);
            binding.layoutNoResult.setVisibility(View.GONE);
            binding.layoutSort.setVisibility(View.VISIBLE);
        } else {
            // With no airline selected, filteredList becomes null and the code below shows the
            // no-result layout, because no flight can match an empty airline set.
            if (FlightSearchState.getInstance(1).getTimes().size() == 0) {
                filteredList = null;
            } else if (FlightSearchState.getInstance(1).getFlights().size() > 0 &&
                    FlightSearchState.getInstance(1).getLabels().size() > 0 &&
                    FlightSearchState.getInstance(1).getPrices().size() > 0 &&
                    FlightSearchState.getInstance(1).getTimes().size() > 0) {
                // Every list non-empty: all five predicates apply, so an outward must lie within
                // the fare range and the departure window, and must match the airline, class and
                // stop selections.
                Log.e("SearchFlightListAdap", "filterBy: Time, ClassType, Stop, Airline ");
                filteredList = FluentIterable.from(this.mOutwardList)
                        .filter(Predicates.and(new PricePredicate(), new FlightAirlinePredicate(), new TimePredicate(), new FlightClassTypePredicate(), new FlightStopPredicate()))
                        .toList();

            } else if (FlightSearchState.getInstance(1).getFlights().size() > 0 &&
                    FlightSearchState.getInstance(1).getLabels().size() > 0 &&
                    FlightSearchState.getInstance(1).getPrices().size() > 0 &&
                    FlightSearchState.getInstance(1).getTimes().size() == 0) {
                Log.e("SearchFlightListAdap", "filterBy: Time, ClassType, Stop ");

                filteredList = FluentIterable.from(this.mOutwardList)
                        .filter(Predicates.and(new PricePredicate(), new TimePredicate(), new FlightClassTypePredicate(), new FlightStopPredicate()))
                        .toList();
            } else if (FlightSearchState.getInstance(1).getFlights().size() > 0 && FlightSearchState.getInstance(1).getLabels().size() > 0 &&
                    FlightSearchState.getInstance(1).getPrices().size() == 0 && FlightSearchState.getInstance(1).getTimes().size() > 0) {
                Log.e("SearchFlightListAdap", "filterBy: Time, ClassType, Airline ");

                filteredList = FluentIterable.from(mOutwardList)
                        .filter(Predicates.and(new PricePredicate(), new FlightAirlinePredicate(), new TimePredicate(), new FlightClassTypePredicate()))
                        .toList();

            } else if (FlightSearchState.getInstance(1).getFlights().size() > 0 && FlightSearchState.getInstance(1).getLabels().size() == 0 &&
                    FlightSearchState.getInstance(1).getPrices().size() > 0 && FlightSearchState.getInstance(1).getTimes().size() > 0) {
                Log.e("SearchFlightListAdap", "filterBy: Time, Stop, Airline ");

                filteredList = FluentIterable.from(mOutwardList)
                        .filter(Predicates.and(new PricePredicate(), new FlightAirlinePredicate(), new TimePredicate(), new FlightStopPredicate()))
                        .toList();

            } else if (FlightSearchState.getInstance(1).getFlights().size() == 0 && FlightSearchState.getInstance(1).getLabels().size() > 0 &&
                    FlightSearchState.getInstance(1).getPrices().size() > 0 && FlightSearchState.getInstance(1).getTimes().size() > 0) {
                Log.e("SearchFlightListAdap", "filterBy: ClassType, Stop, Airline ");
                filteredList = FluentIterable.from(mOutwardList)
                        .filter(Predicates.and(new PricePredicate(), new FlightAirlinePredicate(), new FlightClassTypePredicate(), new FlightStopPredicate()))
                        .toList();

            } else if (FlightSearchState.getInstance(1).getFlights().size() == 0 && FlightSearchState.getInstance(1).getLabels().size() > 0 &&
                    FlightSearchState.getInstance(1).getPrices().size() > 0 && FlightSearchState.getInstance(1).getTimes().size() > 0) {
                Log.e("SearchFlightListAdap", "filterBy: ClassType, Stop, Airline ");
                filteredList = FluentIterable.from(mOutwardList)
                        .filter(Predicates.and(new PricePredicate(), new FlightAirlinePredicate(), new FlightClassTypePredicate(), new FlightStopPredicate()))
                        .toList();

            } else if (FlightSearchState.getInstance(1).getFlights().size() > 0 && FlightSearchState.getInstance(1).getLabels().size() > 0 &&
                    FlightSearchState.getInstance(1).getPrices().size() == 0 && FlightSearchState.getInstance(1).getTimes().size() == 0) {
                Log.e("SearchFlightListAdap", "filterBy: Time, ClassType");
                filteredList = FluentIterable.from(mOutwardList)
                        .filter(Predicates.and(new PricePredicate(), new TimePredicate(), new FlightClassTypePredicate()))
                        .toList();

            } else if (FlightSearchState.getInstance(1).getFlights().size() > 0 && FlightSearchState.getInstance(1).getLabels().size() == 0 &&
                    FlightSearchState.getInstance(1).getPrices().size() > 0 && FlightSearchState.getInstance(1).getTimes().size() == 0) {
                Log.e("SearchFlightListAdap", "filterBy: Time, Stop ");

                filteredList = FluentIterable.from(mOutwardList)
                        .filter(Predicates.and(new PricePredicate(), new TimePredicate(), new FlightStopPredicate()))
                        .toList();

            } else if (FlightSearchState.getInstance(1).getFlights().size() == 0 && FlightSearchState.getInstance(1).getLabels().size() > 0 &&
                    FlightSearchState.getInstance(1).getPrices().size() == 0 && FlightSearchState.getInstance(1).getTimes().size() == 0) {
                Log.e("SearchFlightListAdap", "filterBy: ClassType " + FlightSearchState.getInstance(1).getLabels().size());
                filteredList = FluentIterable.from(mOutwardList)
                        .filter(Predicates.and(new PricePredicate(), new FlightClassTypePredicate()))
                        .toList();

            } else if (FlightSearchState.getInstance(1).getFlights().size() == 0 && FlightSearchState.getInstance(1).getLabels().size() > 0 &&
                    FlightSearchState.getInstance(1).getPrices().size() > 0 && FlightSearchState.getInstance(1).getTimes().size() == 0) {
                Log.e("SearchFlightListAdap", "filterBy: ClassType, Stop ");
                filteredList = FluentIterable.from(mOutwardList)
                        .filter(Predicates.and(new PricePredicate(), new FlightClassTypePredicate(), new FlightStopPredicate()))
                        .toList();


            } else if (FlightSearchState.getInstance(1).getFlights().size() == 0 && FlightSearchState.getInstance(1).getLabels().size() == 0 &&
                    FlightSearchState.getInstance(1).getPrices().size() > 0 && FlightSearchState.getInstance(1).getTimes().size() > 0) {
                Log.e("SearchFlightListAdap", "filterBy: Stop, Airline ");
                filteredList = FluentIterable.from(mOutwardList)
                        .filter(Predicates.and(new PricePredicate(), new FlightAirlinePredicate(), new FlightStopPredicate()))
                        .toList();


            } else if (FlightSearchState.getInstance(1).getFlights().size() == 0 && FlightSearchState.getInstance(1).getLabels().size() > 0 &&
                    FlightSearchState.getInstance(1).getPrices().size() == 0 && FlightSearchState.getInstance(1).getTimes().size() > 0) {
                Log.e("SearchFlightListAdap", "filterBy: ClassType, Airline ");
                filteredList = FluentIterable.from(mOutwardList)
                        .filter(Predicates.and(new PricePredicate(), new FlightAirlinePredicate(), new FlightClassTypePredicate()))
                        .toList();

            } else if (FlightSearchState.getInstance(1).getFlights().size() > 0 && FlightSearchState.getInstance(1).getLabels().size() == 0 &&
                    FlightSearchState.getInstance(1).getPrices().size() == 0 && FlightSearchState.getInstance(1).getTimes().size() > 0) {
                Log.e("SearchFlightListAdap", "filterBy: Time, Airline");
                filteredList = FluentIterable.from(this.mOutwardList)
                        .filter(Predicates.and(new PricePredicate(), new FlightAirlinePredicate(), new TimePredicate()))
                        .toList();

            } else if (FlightSearchState.getInstance(1).getFlights().size() > 0 && FlightSearchState.getInstance(1).getLabels().size() == 0 &&
                    FlightSearchState.getInstance(1).getPrices().size() == 0 && FlightSearchState.getInstance(1).getTimes().size() == 0) {
                Log.e("SearchFlightListAdap", "filterBy: Time");
                filteredList = FluentIterable.from(this.mOutwardList).filter(Predicates.and(new PricePredicate(), new TimePredicate())).
                        toList();
            } else if (FlightSearchState.getInstance(1).getFlights().size() == 0 && FlightSearchState.getInstance(1).getLabels().size() == 0 &&
                    FlightSearchState.getInstance(1).getPrices().size() == 0 && FlightSearchState.getInstance(1).getTimes().size() > 0) {
                Log.e("SearchFlightListAdap", "filterBy: Airline");
                // Logs each selected airline name, one line per entry of the times list.
                for (int i = 0; i < FlightSearchState.getInstance(1).getTimes().size(); i++)
                    Log.e("SearchFlightListAdap", "user selected airline: " + FlightSearchState.getInstance(1).getTimes().get(i));

                filteredList = FluentIterable.from(mOutwardList).filter(Predicates.and(new PricePredicate(), new FlightAirlinePredicate())).toList();
            } else if (FlightSearchState.getInstance(1).getFlights().size() == 0 && FlightSearchState.getInstance(1).getLabels().size() == 0 &&
                    FlightSearchState.getInstance(1).getPrices().size() > 0 && FlightSearchState.getInstance(1).getTimes().size() == 0) {
                Log.e("SearchFlightListAdap", "filterBy: Stop ");
                filteredList = FluentIterable.from(mOutwardList).filter(Predicates.and(new PricePredicate(), new  FlightStopPredicate())).toList();

            } else if (FlightSearchState.getInstance(1).getFlights().size() == 0 && FlightSearchState.getInstance(1).getLabels().size() == 0 &&
                    FlightSearchState.getInstance(1).getPrices().size() == 0 && FlightSearchState.getInstance(1).getTimes().size() == 0) {
                Log.e("SearchFlightListAdap", "filterBy: None ");
                // No list is non-empty, so only the fare range limits the results.
                filteredList = FluentIterable.from(mOutwardList).filter(new PricePredicate()).toList();
            }

            // Non-empty result: it is copied, sorted and shown, and the sort bar stays visible.
            if (filteredList != null && filteredList.size() > 0) {
                Log.e("SearchFlightListAdap", "filteredList Size: " + filteredList.size());
                // copy so the filtered result can be sorted
                List<Outward> tmpOutList = new ArrayList<>(filteredList);
                filterSort(tmpOutList);
                listingAdapter.updateOutwardList(tmpOutList);
                binding.rvFlights.setVisibility(View.VISIBLE);
                binding.layoutNoResult.setVisibility(View.GONE);
                binding.layoutSort.setVisibility(View.VISIBLE);
            } else {
                // Nothing matched. An empty list is still passed through filterSort and into the
                // adapter so that the old rows disappear, and the sort bar is hidden behind the
                // no-result view.
                List<Outward> tmpOutList = new ArrayList<>();
                filterSort(tmpOutList);
                listingAdapter.updateOutwardList(tmpOutList);
                binding.rvFlights.setVisibility(View.GONE);
                binding.layoutSort.setVisibility(View.GONE);
                binding.layoutNoResult.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Static because it only needs the singleton. Only the first entry of the prices list is
     * compared, so a single stop choice is in effect at a time. The list must be non-empty;
     * doFilter uses this predicate only in branches where it is.
     */
    private static class FlightStopPredicate implements Predicate<Outward> {
        @Override
        public boolean apply(Outward flight) {
            // The any-value in the first slot lets every outward pass, whatever its stop filter.
            if (FlightSearchState.getInstance(1).getPrices().get(0).equalsIgnoreCase(FlightUtilV4.ANY_STRING_FILTER)) {
                return true;
            } else {
                return FlightSearchState.getInstance(1).getPrices().get(0).equalsIgnoreCase(flight.getStopFilter());
            }
        }
    }

    /**
     * Exact, case-sensitive membership test of the airline name against the selected names in the
     * times list.
     */
    private static class FlightAirlinePredicate implements Predicate<Outward> {
        @Override
        public boolean apply(Outward outward) {
            return FlightSearchState.getInstance(1).getTimes().contains(outward.getAirlineName());
        }
    }

    /**
     * Tests only the class of the first route of each outward against the first entry of the
     * labels list, ignoring case. The any-value lets everything pass.
     */
    private static class FlightClassTypePredicate implements Predicate<Outward> {
        @Override
        public boolean apply(Outward outward) {
            // These debug lines already read route index 0, so every outward must have at least
            // one route.
            Log.d("SearchFlightListAdap", "Class Type Selected Size" + FlightSearchState.getInstance(1).getLabels().size());
            Log.d("SearchFlightListAdap", "Class Type " + outward.getRoute().get(0).getClass_());
            Log.d("SearchFlightListAdap", "Class Type Predicate Return Value " + FlightSearchState.getInstance(1).getLabels().contains(outward.getRoute().get(0).getClass_()));

            if (FlightSearchState.getInstance(1).getLabels().get(0).equalsIgnoreCase(FlightUtilV4.ANY_STRING_FILTER))
                return true;
            else
                return FlightSearchState.getInstance(1).getLabels().get(0).equalsIgnoreCase(outward.getRoute().get(0).getClass_());
        }
    }

    /**
     * Inner class because convertToMin is an inherited instance method of the activity.
     */
    private class TimePredicate implements Predicate<Outward> {
        @Override
        public boolean apply(Outward flight) {
            String time = flight.getDepartureTime();
            // The departure time string is converted with the same convertToMin that
            // setMinimumTime and setMaximumTime use, so it is on the same scale as the stored
            // window.
            double departureTime = convertToMin(time);
            // Both bounds are inclusive. Example: a window of 300 to 1200 keeps values of 300 and
            // 1200 and drops 1201.
            return ((departureTime >= FlightSearchState.getInstance(1).getMinDuration()) &&
                    (departureTime <= FlightSearchState.getInstance(1).getMaxDuration()));
        }
    }

    /**
     * Inner class because addAirLineTax is an activity method. It keeps an adult's fare with tax
     * added that falls within the stored fare range.
     */
    private class PricePredicate implements Predicate<Outward> {
        /**
         * Each doFilter call makes new predicate instances, so this formatter is not shared
         * between filter runs.
         */
        DecimalFormat df = new DecimalFormat("0.00");
        @Override
        public boolean apply(Outward outward) {
            // Base adult fare plus adult tax when the rate does not already include tax, the same
            // figure getPrice gives.
            Double totalPrice = addAirLineTax(outward, outward.getRate().getDeal().getAdult().getBase());
            // English symbols make the formatted text use a dot as its decimal mark, which
            // Double.valueOf can parse.
            df.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.ENGLISH));
            // Both bounds are rounded to two decimals before the comparison. Example: a stored
            // minimum of 99.999 formats to "100.00" and becomes 100.0.
            Double min = Double.valueOf(df.format(FlightSearchState.getInstance(1).getMinFare()));
            Double max = Double.valueOf(df.format(FlightSearchState.getInstance(1).getMaxFare()));
            return ((totalPrice >= min) && (totalPrice <= max));
        }
    }

    /**
     * Returns false when any entry of mOutwardList already carries the fare's referKey, and true
     * otherwise. It does a linear scan per fare and calls equals on each entry's referKey, so
     * those keys must not be null.
     */
    private boolean CheckMoreFare(MoreFare data) {
        for (int j = 0; j < mOutwardList.size(); j++) {
            Outward lst = mOutwardList.get(j);
            if (lst.getReferKey().equals(data.getReferKey()))
                return false;
        }
        return true;
    }

    /**
     * Builds the themed custom alert from dialog_flight_alert. Its only button dismisses the
     * dialog and starts a fresh search. The activity parameter supplies just the inflater; the
     * builder uses this activity.
     */
    private void alertFlightDialog(Activity activity, String strTitle, String strMsg,
                                   String strBtnName, int iconDrawable) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.alert_dialog_theme);
        LayoutInflater inflater = activity.getLayoutInflater();
        // The dialog view is inflated without a parent because the dialog supplies its own
        // container.
        final View dialogView = inflater.inflate(R.layout.dialog_flight_alert, null);
        dialogBuilder.setView(dialogView);

        TextView txtTitle = dialogView.findViewById(R.id.flightAlertTitle);
        TextView txtMessage = dialogView.findViewById(R.id.flightAlertMessage);
        ImageView imgIcon = dialogView.findViewById(R.id.flightAlertImage);
        AppCompatButton btnName = dialogView.findViewById(R.id.flightAlertButton);

        txtTitle.setTypeface(appBoldTypeface);
        txtMessage.setTypeface(appTypeface);
        btnName.setTypeface(appMediumTypeface);

        txtTitle.setText(strTitle);
        txtMessage.setText(strMsg);
        btnName.setText(strBtnName);
        imgIcon.setImageResource(iconDrawable);

        final AlertDialog alertDialog = dialogBuilder.create();
        // The dismissal comes first so the loading dialog shown by callMakeRequestAPI is not
        // stacked on top of this alert.
        btnName.setOnClickListener(v -> {
            alertDialog.dismiss();
            callMakeRequestAPI();
        });
        // Back and outside taps cannot close it, so the refresh button is the only way out.
        alertDialog.setCancelable(false);
        // Guards against showing a dialog while the activity is finishing.
        if(!isFinishing())
            alertDialog.show();
    }

    /**
     * Repeats the stored search and, on success, swaps in the new results and rebuilds the filter
     * state. The loading dialog is hidden on every outcome.
     */
    private void callMakeRequestAPI() {
        showLoadingDialog(FlightListingActivityV4.this);
        // The request object is the shared one held by FlightUtilV4.completeSearchData, so
        // changing its cache key also affects later searches that use it.
        FlightUtilV4.completeSearchData.getSearchFlightRequest().setCacheKey("");
        ApiClient.makeFlightRequest(FlightUtilV4.completeSearchData.getSearchFlightRequest(), new ApiCallback<FlightSearchResponse>() {
            @Override
            public void fail(String message) {
                hideLoadingDialog(FlightListingActivityV4.this);
                showSnackBar(binding.tvFromCity,message);
            }

            @Override
            public void success(int code, String message, FlightSearchResponse mSearchFlightResponse) {
                // The body code is tested as the string "200", while the branches below test the
                // callback's int code. A 200 reply with an empty outward list therefore goes to
                // the snackbar path and not to the 4 or 8 dialogs.
                if (mSearchFlightResponse.getCode().equals("200") && mSearchFlightResponse.getRoutings() != null &&
                        mSearchFlightResponse.getRoutings().getOutward() != null) {
                    if (mSearchFlightResponse.getRoutings().getOutward().size() > 0) {
                        hideLoadingDialog(FlightListingActivityV4.this);
                        // Storing the response in the static lets the next initLayout on resume
                        // read the same data.
                        FlightUtilV4.mSearchFlightResponse = mSearchFlightResponse;
                        searchResponse = mSearchFlightResponse;
                        completeSearchData = FlightUtilV4.completeSearchData;
                        // mOutwardList now points at the new response's list, and setOutwardData
                        // passes it to the adapter.
                        mOutwardList = mSearchFlightResponse.getRoutings().getOutward();
                        // setOutwardData sorts with Comparator.comparing, which needs API 24.
                        // Below that level this path does not refresh the adapter here.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            setOutwardData();
                        }
                        // Resets the class and stop selections to the any-value and reselects
                        // every airline, so earlier filter choices do not carry over to the new
                        // data.
                        setFilterData();
                        // Starts a new five-minute session for the fresh results.
                        startTimer();
                    } else {
                        hideLoadingDialog(FlightListingActivityV4.this);
                        showSnackBar(binding.tvFromCity,message);
                    }
                } else if (code == 4) {
                    hideLoadingDialog(FlightListingActivityV4.this);
                    AnalyticsLogger.logDialogEvent(AnalyticsEvents.flightNotAvailableEvent, AnalyticsEvents.dialogType, FlightListingActivityV4.this);
                    alertFlightDialog(FlightListingActivityV4.this, getString(R.string.flight_alert_title), getString(R.string.flight_not_available_message), getString(R.string.retry), R.drawable.ic_flight_not_available, false, null);
                } else if (code == 8) {
                    hideLoadingDialog(FlightListingActivityV4.this);
                    alertFlightDialog(FlightListingActivityV4.this, getString(R.string.flight_alert_title), getString(R.string.flight_search_error_message), getString(R.string.retry), R.drawable.ic_search_error, false, null);
                } else {
                    hideLoadingDialog(FlightListingActivityV4.this);
                    showSnackBar(binding.tvFromCity,message);
                }
            }
        });
    }

    /**
     * Sorts the given list in place following the checked button, testing fastest, then earliest,
     * and falling back to cheapest.
     */
    private void filterSort(List<Outward> sFilterList) {
        if(binding.rbFastest.isChecked())
            sortByFastestOutward(sFilterList);
        else if(binding.rbEarliest.isChecked())
            sortByEarliestOutward(sFilterList);
        else
            sortByLowestPriceOutward(sFilterList);
    }

    /**
     * Adult-fare price used for sorting and for the price bounds, so the ranges and the
     * PricePredicate compare the same figure.
     */
    private Double getPrice(Outward outward) {
        return addAirLineTax(outward, outward.getRate().getDeal().getAdult().getBase());
    }

    /**
     * Adds the adult tax only when the rate does not already include tax. Example: base 100 and
     * tax 15 give 115 when tax is excluded, and 100 when it is included.
     */
    private Double addAirLineTax(Outward outward, Double mAmount) {
        return !outward.getRate().getTaxIncludeState() ? mAmount + outward.getRate().getDeal().getAdult().getTax() : mAmount;
    }

    /**
     * Opens the search screen in change-search mode with the current search data and closes this
     * screen. Passing false also resets TravelHelper.searchMode to the Normal sale transaction
     * name.
     */
    private void goToFlightHomePage(boolean isSearchMode) {

        if (!isSearchMode)
            TravelHelper.searchMode = OwayTravelApp.SaleTransactionType.Normal.getSaleTransactionName();

        Intent searchDepartureActivity = new Intent(FlightListingActivityV4.this, FlightSearchActivityV4.class);
        searchDepartureActivity.putExtra("changeSearch", true);
        searchDepartureActivity.putExtra("compleData", completeSearchData);
        startActivity(searchDepartureActivity);

        // Closing this activity keeps the listing out of the back stack once the search screen is
        // on top.
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        goToFlightHomePage(false);

    }

    /**
     * Appends each result's extra fares as separate outwards and then sorts the whole list. The
     * fallback order here is fastest, whereas filterSort falls back to cheapest.
     */
    private void setOutwardData() {
        // Built from mOutwardList before the append; fares whose referKey already appears in the
        // list are skipped. This matters because onResume repeats the call on the same list.
        tmpOutwardList = setPriceWithOneCard();
        if (tmpOutwardList.size() > 0)
            mOutwardList.addAll(tmpOutwardList);
        // Sorting happens only on API 24 and above, because the sort helpers use
        // Comparator.comparing.
        if (mOutwardList != null && !mOutwardList.isEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (binding.rbCheapest.isChecked())
                sortByLowestPriceOutward(mOutwardList);
            else if (binding.rbEarliest.isChecked())
                sortByEarliestOutward(mOutwardList);
            else
                sortByFastestOutward(mOutwardList);
        }
        // The adapter receives the list even when it is null or empty.
        listingAdapter.updateOutwardList(mOutwardList);
    }

    /**
     * Builds the option lists and the initial bounds for the filter sheet. It resets the class and
     * stop selections to the any-value, selects every airline, and spans the full price and
     * departure range, so the first doFilter call keeps every result. mOutwardList must be
     * non-empty, because the bound helpers read element 0.
     */
    private void setFilterData() {
        String labels = FlightUtilV4.ANY_STRING_FILTER;
        String packageVal = FlightUtilV4.ANY_STRING_FILTER;
        // The lists are cleared and then seeded with the any-value, so FlightClassTypePredicate
        // and FlightStopPredicate find an entry at index 0.
        FlightSearchState.getInstance(1).getLabels().clear();
        FlightSearchState.getInstance(1).getPrices().clear();
        // With no filter in effect, the sort buttons sort mOutwardList directly.
        filteredList = null;

        FlightSearchState.getInstance(1).getLabels().add(labels);
        FlightSearchState.getInstance(1).getPrices().add(packageVal);


        // The any-value is added once so it is always offered first among the options.
        if (!mClassTypeList.contains(FlightUtilV4.ANY_STRING_FILTER))
            mClassTypeList.add(FlightUtilV4.ANY_STRING_FILTER);

        if (!mStopList.contains(FlightUtilV4.ANY_STRING_FILTER))
            mStopList.add(FlightUtilV4.ANY_STRING_FILTER);

        // Collects the class of every route, plus each outward's airline name, first-route logo
        // and stop filter, skipping values already present.
        for (Outward outward : mOutwardList) {
            for (Route route : outward.getRoute()) {
                String classType = route.getClass_();
                System.out.println("class name " + classType);
                if (!mClassTypeList.contains(classType))
                    mClassTypeList.add(classType);

            }

            String airlineName = outward.getAirlineName();
            // Despite its name, this variable holds the stop filter value, and it feeds mStopList.
            String airlineLogo = outward.getStopFilter();
            String airlineLogo2 = outward.getRoute().get(0).getCarrier().getAirlineLogo();

            if (!mAirlineList.contains(airlineName))
                mAirlineList.add(airlineName);

            if (!mAirlineImageList.contains(airlineLogo2))
                mAirlineImageList.add(airlineLogo2);

            if (!mStopList.contains(airlineLogo))
                mStopList.add(airlineLogo);
        }


        // Each of the four helpers sorts mOutwardList in place to read element 0. On API 24 and
        // above, setMinimumTime runs last and leaves the list ordered by departure time.
        setMaximumPrice(mOutwardList); // sets the maximum price in FlightFilterState
        setMinimumPrice(mOutwardList);

        setMaximumTime(mOutwardList);
        setMinimumTime(mOutwardList);


        // The fare bounds come back from FlightFilterState after the helpers above have stored
        // them.
        double min = FlightFilterState.getInstance().getMinPrice();
        double max = FlightFilterState.getInstance().getMaxPrice();

        // FlightSearchState
        FlightSearchState.getInstance(1).setMaxFare(max);
        FlightSearchState.getInstance(1).setMinFare(min);


        // The same mAirlineList object is handed to FlightFilterState, and a copy of its entries
        // goes into the times list below.
        FlightFilterState.getInstance().setAirlineList(mAirlineList);

        // Selecting every airline here means FlightAirlinePredicate passes every result until the
        // selection changes.
        FlightSearchState.getInstance(1).getTimes().clear();
        FlightSearchState.getInstance(1).getTimes().addAll(FlightFilterState.getInstance().getAirlineList());

        double fmaxTime = FlightFilterState.getInstance().getMaxTime();
        double fminTime = FlightFilterState.getInstance().getMinTime();
        // swap when the stored bounds are inverted
        if (fminTime > fmaxTime) {
            // The two bounds come from different sort keys, so they are ordered before they are
            // stored. Example: a min of 1200 and a max of 300 are stored as a min of 300 and a max
            // of 1200, and the local variables are swapped to match.
            FlightFilterState.getInstance().setMaxTime(fminTime);
            FlightFilterState.getInstance().setMinTime(fmaxTime);
            double tmpTime = fmaxTime;
            fmaxTime = fminTime;
            fminTime = tmpTime;
        }

        // These fields are the departure window that TimePredicate reads.
        FlightSearchState.getInstance(1).setMaxDuration(fmaxTime);
        FlightSearchState.getInstance(1).setMinDuration(fminTime);

    }

    /**
     * Sorts by the first route's departure time in descending order, then converts the outward's
     * own departure time from the head of the list. The list must be non-empty, because element 0
     * is read.
     */
    private void setMaximumTime(List<Outward> mOutwardList) {
        Collections.sort(mOutwardList, (obj1, obj2) -> {
            return obj2.getRoute().get(0).getDeparture().getDepartureTime().compareTo(obj1.getRoute().get(0).getDeparture().getDepartureTime());
        });
        String iTime = mOutwardList.get(0).getDepartureTime();
        int maxIntTime = convertToMin(iTime);
        FlightFilterState.getInstance().setMaxTime(maxIntTime);
    }

    /**
     * Below API 24 no sort happens here, so the head of the list is the one setMaximumTime left,
     * and min and max come from the same flight.
     */
    private void setMinimumTime(List<Outward> mOutwardList) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Collections.sort(mOutwardList, Comparator.comparing(Outward::getDepartureTime));
        }
        String iTime = mOutwardList.get(0).getDepartureTime();
        int minIntTime = convertToMin(iTime);
        FlightFilterState.getInstance().setMinTime(minIntTime);

    }

    /**
     * Ascending sort by getPrice; the cheapest adult price becomes FlightFilterState's minimum.
     * The list must be non-empty.
     */
    private void setMinimumPrice(List<Outward> mOutwardList) {
        Collections.sort(mOutwardList, (r1, r2) -> getPrice(r1).compareTo(getPrice(r2)));
        Double MinPrice = getPrice(mOutwardList.get(0));
        FlightFilterState.getInstance().setMinPrice(MinPrice);
        Log.e("SearchFlightListAdap", "Min price " + MinPrice);
    }

    /**
     * Descending sort by getPrice; the highest adult price becomes FlightFilterState's maximum.
     */
    private void setMaximumPrice(List<Outward> mOutwardList) {
        Collections.sort(mOutwardList, (l1, l2) -> getPrice(l2).compareTo(getPrice(l1)));
        Double MaxPrice = getPrice(mOutwardList.get(0));
        FlightFilterState.getInstance().setMaxPrice(MaxPrice);
        // The maximum price is rounded up and stored as an int in stops. Example: 112.3 becomes
        // 113.
        FlightSearchState.getInstance(1).setStops((int) Math.ceil(MaxPrice));
        Log.e("SearchFlightListAdap", "MaxPrice " + MaxPrice);
        Log.e("SearchFlightListAdap", "Price Range" + FlightSearchState.getInstance(1).getStops());

    }

    /**
     * Ascending by getPrice, tax rules included. This and the two sorts below use
     * Collections.sort, which is stable, so ties keep their earlier relative order.
     */
    private void sortByLowestPriceOutward(List<Outward> mFilterList) {
        Log.e("SearchFlightListAdap", "SortType: SortByLowestPrice");
        Log.e("SearchFlightListAdap", "Size " + mFilterList.size());
        Collections.sort(mFilterList, Comparator.comparing(r -> getPrice(r)));
    }

    /**
     * Ascending by total duration, so the shortest trip comes first.
     */
    private void sortByFastestOutward(List<Outward> mFilterList) {
        Log.e("SearchFlightListAdap", "SortType: SortByFastest");
        Log.e("SearchFlightListAdap", "Size " + mFilterList.size());
        Collections.sort(mFilterList, Comparator.comparing(Outward::getTotalDuration));
    }

    /**
     * Ascending by the outward's departure time value.
     */
    private void sortByEarliestOutward(List<Outward> mFilterList) {
        Log.e("SearchFlightListAdap", "SortType: SortByEarliest");
        Log.e("SearchFlightListAdap", "Size " + mFilterList.size());
        Collections.sort(mFilterList, Comparator.comparing(Outward::getDepartureTime));
    }

    /**
     * Turns every more-fare of every outward into a standalone Outward that carries that fare's
     * route, rule, service and rate. Fares whose referKey already appears in mOutwardList are
     * skipped. A null or empty mOutwardList yields an empty list.
     */
    public List<Outward> setPriceWithOneCard() {
        List<Outward> mTmpOutwardList = new ArrayList<>();

        if (mOutwardList != null && !mOutwardList.isEmpty()) {
            for (Outward color : mOutwardList) {
                if (color.getMoreFares() != null && color.getMoreFares().size() > 0) {
                    int iSize = color.getMoreFares().size();
                    for (int i = 0; i < iSize; i++) {
                        // Comparing against mOutwardList prevents the second onResume from adding
                        // the same fares again, because the first run already appended them.
                        if (CheckMoreFare(color.getMoreFares().get(i))) {
                            Outward outward = new Outward();
                            outward.setSource(color.getMoreFares().get(i).getSource());
                            outward.setReferKey(color.getMoreFares().get(i).getReferKey());
                            outward.setRouteID(color.getMoreFares().get(i).getRouteID());
                            // The outward ID is filled from the fare's route ID, since both
                            // setters here take the route ID.
                            outward.setOutwardID(color.getMoreFares().get(i).getRouteID());
                            outward.setTotalDuration(color.getMoreFares().get(i).getTotalDuration());
                            outward.setAvailableseat(color.getMoreFares().get(i).getAvailableseat());
                            outward.setRefID(color.getMoreFares().get(i).getRefID());
                            outward.setRoute(color.getMoreFares().get(i).getRoute());
                            outward.setRule(color.getMoreFares().get(i).getRule());
                            outward.setService(color.getMoreFares().get(i).getService());
                            outward.setRate(color.getMoreFares().get(i).getRate());
                            mTmpOutwardList.add(outward);

                        } else {
                            // Logs the parent's key together with the skipped fare's key.
                            Log.e("SearchFlightListAdap", "Check Duplicate Value" + color.getReferKey() + "=" + color.getMoreFares().get(i).getReferKey());
                        }
                    }
                }
            }
        }
        return mTmpOutwardList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FlightListingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent mIntent = getIntent();
        // Without extras the flag stays false.
        if (mIntent.getExtras() != null) {
            isGobackHome = mIntent.getExtras().getBoolean(GOBACK_HOME, false);
        }
        callGeneralAlertAnnouncement("flights","Search");

    }

    @SuppressLint("SetTextI18n")
    private void initLayout() {
        AnalyticsLogger.logScreenView(AnalyticsEvents.flightListingDepartureScreen, AnalyticsEvents.pageParam, this);
        searchResponse = FlightUtilV4.mSearchFlightResponse;
        completeSearchData = FlightUtilV4.completeSearchData;
        // When the response or its routings are missing, mOutwardList keeps whatever it held
        // before.
        if (searchResponse != null && searchResponse.getRoutings() != null)
            mOutwardList = searchResponse.getRoutings().getOutward();

        listingAdapter = new FlightListAdapterV4(mOutwardList, this, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(FlightListingActivityV4.this);
        binding.rvFlights.setLayoutManager(linearLayoutManager);
        binding.rvFlights.setAdapter(listingAdapter);

        // setOutwardData must run before setFilterData so that the added fares are included in the
        // option lists and the bounds.
        setOutwardData();
        setTypeface();

        // The title is the destination city inserted into a string resource, after stripHtml is
        // applied.
        binding.tvTitle.setText(stripHtml(getString(R.string.flights_to_city,
                completeSearchData.getToData().getAirportCitiesArrayList().get(0).getAirportCity())));
        setFilterData();
        binding.btnCallCenter.setOnClickListener(v -> {
            AnalyticsLogger.logClickEvent(AnalyticsEvents.eventCallCenterClick, AnalyticsEvents.flightListingDepartureScreen, AnalyticsEvents.pageParam, this);
            callPhoneCallIntent();


        });

        binding.layoutChangeTrip.setOnClickListener(v -> {
            AnalyticsLogger.logClickEvent("ChangeTripInfo", AnalyticsEvents.flightListingDepartureScreen, AnalyticsEvents.pageParam, this);
            goToFlightHomePage(true);
        });

        // Trip type 1 shows one-way labels and the first routing's departure date. Any other value
        // is shown as a round trip.
        if (searchResponse.getTripType() == 1) {
            binding.ivTripType.setImageResource(R.drawable.ic_one_way);
            binding.tvTripType.setText("One-way");
            binding.tvTravelDate.setText(setDefaultDate(completeSearchData.getSearchFlightRequest().getRoutings().get(0).getDepartureDate()));

            binding.tvFlightType.setText(getString(R.string.one_way_flights));
        } else {
            binding.ivTripType.setImageResource(R.drawable.ic_round_trip);
            binding.tvTripType.setText("Round-trip");
            // The round-trip date reads as the first routing's departure date, " to ", then the
            // second routing's arrival date, so the request must hold two routings.
            binding.tvTravelDate.setText(setDefaultDate(completeSearchData.getSearchFlightRequest().getRoutings().get(0).getDepartureDate()).concat(" to " + setDefaultDate(completeSearchData.getSearchFlightRequest().getRoutings().get(1).getArrivalDate())));

            // Flight type 1 picks the round-trip text, and any other value the alternative
            // round-trip text.
            if (FlightUtilV4.mSearchFlightResponse.getFlightType() == 1) {
                binding.tvFlightType.setText(getString(R.string.round_trip_flights));
            } else {
                binding.tvFlightType.setText(getString(R.string.round_trip_other_flights));
            }
        }

        binding.tvFromCity.setText(completeSearchData.getFromData().getAirportCitiesArrayList().get(0).getAirportCity());
        binding.tvToCity.setText(completeSearchData.getToData().getAirportCitiesArrayList().get(0).getAirportCity());
        // Example: 2 adults, 1 child and 0 infants give 3, which shows the plural icon and the
        // text "3".
        int totalPassenger = completeSearchData.getSearchFlightRequest().getAdults() +
                completeSearchData.getSearchFlightRequest().getChild() +
                completeSearchData.getSearchFlightRequest().getInfants();
        //set profile icon
        if (totalPassenger > 1) {
            binding.ivPassenger.setImageResource(R.drawable.ic_passengers);
        } else {
            binding.ivPassenger.setImageResource(R.drawable.ic_passenger);
        }

        binding.tvPassengerCount.setText(String.valueOf(totalPassenger));

        // Each sort button works the same way. When checked, it sorts a copy of filteredList if a
        // filter is in effect, otherwise mOutwardList in place, then unchecks the other two
        // buttons. Those buttons' own listeners then hide their indicators.
        binding.rbCheapest.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                AnalyticsLogger.logClickEvent(AnalyticsEvents.eventSortCheapest, AnalyticsEvents.flightListingDepartureScreen, AnalyticsEvents.pageParam, this);
                binding.rbCheapest.setBackgroundResource(R.drawable.bg_sort_selected);
                // filteredList is a Guava immutable list, so it is copied into filterNewList
                // before sorting.
                if (filteredList != null) {
                    filterNewList.clear();
                    filterNewList.addAll(filteredList);
                    sortByLowestPriceOutward(filterNewList);
                    listingAdapter.updateOutwardList(filterNewList);
                } else {
                    sortByLowestPriceOutward(mOutwardList);
                    listingAdapter.updateOutwardList(mOutwardList);
                }
                // Unchecking the other buttons keeps a single sort active, and filterSort reads
                // that one later.
                binding.rbEarliest.setChecked(false);
                binding.rbFastest.setChecked(false);
                binding.viewCheapestIndicator.setVisibility(View.VISIBLE);
            } else {
                binding.viewCheapestIndicator.setVisibility(View.GONE);
            }
        });
        binding.rbEarliest.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                AnalyticsLogger.logClickEvent("SortByEarliest", AnalyticsEvents.flightListingDepartureScreen, AnalyticsEvents.pageParam, this);
                binding.rbEarliest.setBackgroundResource(R.drawable.bg_sort_selected);
                if (filteredList != null) {
                    filterNewList.clear();
                    filterNewList.addAll(filteredList);
                    sortByEarliestOutward(filterNewList);
                    listingAdapter.updateOutwardList(filterNewList);
                } else {
                    sortByEarliestOutward(mOutwardList);
                    listingAdapter.updateOutwardList(mOutwardList);
                }
                binding.rbCheapest.setChecked(false);
                binding.rbFastest.setChecked(false);
                binding.viewEarliestIndicator.setVisibility(View.VISIBLE);
            } else {
                binding.viewEarliestIndicator.setVisibility(View.GONE);
            }
        });
        binding.rbFastest.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                AnalyticsLogger.logClickEvent("SortByFastest", AnalyticsEvents.flightListingDepartureScreen, AnalyticsEvents.pageParam, this);
                binding.rbFastest.setBackgroundResource(R.drawable.bg_sort_selected);
                if (filteredList != null) {
                    filterNewList.clear();
                    filterNewList.addAll(filteredList);
                    sortByFastestOutward(filterNewList);
                    listingAdapter.updateOutwardList(filterNewList);
                } else {
                    sortByFastestOutward(mOutwardList);
                    listingAdapter.updateOutwardList(mOutwardList);
                }
                binding.rbEarliest.setChecked(false);
                binding.rbCheapest.setChecked(false);
                binding.viewFastestIndicator.setVisibility(View.VISIBLE);
            } else {
                binding.viewFastestIndicator.setVisibility(View.GONE);
            }
        });
        binding.btnFilter.setOnClickListener(v -> {
            AnalyticsLogger.logClickEvent(AnalyticsEvents.eventFilterClick, AnalyticsEvents.flightListingDepartureScreen, AnalyticsEvents.pageParam, this);
            // A new sheet gets the current option lists and 1 for each tap. It is shown under the
            // tag "tag", which notifyStopAdapter uses to find it again.
            bottomSheetFragment = new FlightFilterBottomSheetFragment(FlightListingActivityV4.this, mClassTypeList, mStopList, mAirlineList, mAirlineImageList, 1);
            bottomSheetFragment.setApplyFilterClickListener(FlightListingActivityV4.this);
            FragmentManager fragmentManager = getSupportFragmentManager();
            bottomSheetFragment.show(fragmentManager, "tag");
        });

        binding.btnBack.setOnClickListener((v) -> {
            goToFlightHomePage(false);
        });
    }


    private void setTypeface() {
        //set typeface
        OwayTravelApp.getInstance().applyTypeface(binding.tvTitle, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.text_size_title), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.tvHeader, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.text_size_title), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.tvFlightType, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.text_size_subtitle), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.tvSortTitle, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.text_size_body), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.tvFilterTitle, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.text_size_body), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.rbCheapest, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.text_size_body), OwayTravelApp.ViewType.RadioButton);
        OwayTravelApp.getInstance().applyTypeface(binding.rbEarliest, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.text_size_body), OwayTravelApp.ViewType.RadioButton);
        OwayTravelApp.getInstance().applyTypeface(binding.rbFastest, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.text_size_body), OwayTravelApp.ViewType.RadioButton);

    }

    /**
     * bottomSheetFragment is set when the filter button is tapped; a filter sheet rebuilt after a
     * rotation is found by its tag.
     */
    public void notifyStopAdapter() {
        // Requires a filter sheet to exist, either in the field or under the tag in the fragment
        // manager.
        if (bottomSheetFragment == null) bottomSheetFragment = (FlightFilterBottomSheetFragment) getSupportFragmentManager().findFragmentByTag("tag");
        bottomSheetFragment.notifyStopClassAdapterBottomSheet();

    }

    @Override
    public void applyFilterClick(boolean isReset) {
        // Called when a filter is applied or reset. True drops the filter, and false rebuilds the
        // list from the current selections.
        doFilter(isReset);
    }


    public void flightDetailBottomSheetFrgment() {
        // Opens the flight detail sheet under the same "tag" fragment tag as the filter sheet.
        FlightDetailBottomSheetFragment flightDetailBottomSheetFragment = new FlightDetailBottomSheetFragment(this);
        FragmentManager fragmentManager = getSupportFragmentManager();
        flightDetailBottomSheetFragment.show(fragmentManager, "tag");
    }

    @Override
    protected void onResume() {
        // Rebuilds the screen and restarts the session, so the five minutes count from each
        // resume.
        super.onResume();
        initLayout();
        // The old timer is cancelled first so that only one timer can fire the timeout dialog.
        if (countDownTimer != null)
            countDownTimer.cancel();
        startTimer();
    }

    private void startTimer() {
        // five minutes
        int iTimer = 5 * 60 * 1000;


        // 300000 ms total with a 1000 ms tick; only the finish callback does any work.
        countDownTimer = new MyCountDownTimer(iTimer, 1000);
        countDownTimer.start();
    }

    @Override
    protected void onStop() {
        // Leaving the screen stops the countdown. Coming back restarts it from the full time in
        // onResume.
        super.onStop();
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps onFinish from running after the activity is destroyed.
        super.onDestroy();
        if (countDownTimer != null)
            countDownTimer.cancel();

    }


}
