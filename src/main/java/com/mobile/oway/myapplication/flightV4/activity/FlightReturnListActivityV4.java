/*
 * Shows the return-flight list for a search whose outward flight was already chosen, reading every
 * input from static fields of FlightUtilV4. onCreate builds the list, then setReturnData appends
 * extra fares and sorts by price. setFilterData then derives filter options and price and
 * departure-time bounds into the FlightSearchState slot 2 and FlightFilterState singletons. Three
 * sort buttons re-sort either the full list or the current filtered list. The filter sheet calls
 * back applyFilterClick, which rebuilds filteredList from Guava predicates that read the same
 * singleton state; a null filteredList means no filter is active.
 */
package com.mobile.oway.myapplication.flightV4.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.animation.TranslateAnimation;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.FlightReturnListBinding;

import api.FlightFilterState;
import api.FlightSearchState;

import app.config2.AnalyticsEvents;
import app.config2.AnalyticsLogger;
import app.config2.TravelHelper;

import com.mobile.oway.myapplication.R;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.flightV3.response.search.FlightSearchResponse;
import com.mobile.oway.myapplication.flightV3.response.search.MoreFare;
import com.mobile.oway.myapplication.flightV3.response.search.Rate;
import com.mobile.oway.myapplication.flightV3.response.search.Return;
import com.mobile.oway.myapplication.flightV3.response.search.Route;
import com.mobile.oway.myapplication.flightV4.fragment.FlightDetailBottomSheetFragment;
import com.mobile.oway.myapplication.flightV4.fragment.FlightFilterBottomSheetFragment;
import com.mobile.oway.myapplication.flightV4.fragment.adapter.FlightReturnListAdapterV4;
import com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4;
import com.mobile.oway.myapplication.flightV4.model.CompleteSearchData;
import com.mobile.oway.myapplication.flightV4.model.FlightDetailObjet;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

import com.google.common.collect.FluentIterable;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Implements ApplyFilterClickListener so the filter sheet it opens can report Apply or Reset back
 * through applyFilterClick.
 */
public class FlightReturnListActivityV4 extends BaseFlightActivityV4 implements FlightFilterBottomSheetFragment.ApplyFilterClickListener {

    FlightReturnListBinding binding;

    FlightReturnListAdapterV4 listingAdapter;
    /**
     * Assigned each time the filter icon is tapped; notifyStopAdapter falls back to a tag lookup
     * when it is still null.
     */
    FlightFilterBottomSheetFragment bottomSheetFragment;

    /**
     * Return flights from the return search response. setReturnData appends more-fare rows to this
     * same list, and the sorts and bound calculations reorder it in place. It must be non-null
     * before setReturnData and setFilterData run.
     */
    List<Return> mReturnList;
    /**
     * Scratch copy used by the sort buttons, because filteredList comes from
     * FluentIterable.toList(), an immutable Guava list that Collections.sort cannot reorder.
     */
    List<Return> filterNewList = new ArrayList<>();
    /**
     * Search inputs and the outward flight picked earlier, copied from FlightUtilV4 statics in
     * initLayout.
     */
    CompleteSearchData completeSearchData;
    FlightSearchResponse searchResponse;
    FlightDetailObjet flightDetailObjet;
    /**
     * Rows built by setPriceWithOneCard from more-fares whose referKey is not yet in mReturnList.
     */
    List<Return> mTmpReturnList;
    /**
     * Result of the last applied filter; null means no filter, so the sort buttons and a reset
     * work on mReturnList instead.
     */
    List<Return> filteredList;

    /**
     * Option lists handed to the filter sheet, each deduplicated with contains checks. The class
     * and stop lists start with FlightUtilV4.ANY_STRING_FILTER; the airline lists get no such
     * entry.
     */
    ArrayList<String> mStopList = new ArrayList<>();
    ArrayList<String> mClassTypeList = new ArrayList<>();
    ArrayList<String> mAirlineList = new ArrayList<>();
    /**
     * Deduplicated on its own, so a logo shared by two airlines, or the empty string used for a
     * flight without routes, appears once, and positions here need not match mAirlineList.
     */
    ArrayList<String> mAirlineImageList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FlightReturnListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs the screen view on every resume, not only on first creation.
        AnalyticsLogger.logBasicEvent(AnalyticsEvents.flightListingReturnScreen,AnalyticsEvents.PAGE_PARAM, this);
    }

    @SuppressLint("SetTextI18n")
    private void initLayout() {
        // Inputs come from static fields on FlightUtilV4; completeSearchData, searchResponse and
        // flightDetailObjet are dereferenced below without null checks.
        completeSearchData = FlightUtilV4.completeSearchData;
        searchResponse = FlightUtilV4.mSearchFlightResponse;
        flightDetailObjet = FlightUtilV4.flightDetailObjet;

        // mReturnList stays null when the return response or its routings are missing, and the
        // setReturnData call below would then throw a NullPointerException while iterating it.
        if (FlightUtilV4.returnSearchFlightResponse != null && FlightUtilV4.returnSearchFlightResponse.getRoutings() != null)
            mReturnList = FlightUtilV4.returnSearchFlightResponse.getRoutings().getReturnFlights();

        // The adapter starts with the raw list; setReturnData pushes the merged, price-sorted list
        // to it shortly after.
        listingAdapter = new FlightReturnListAdapterV4(mReturnList, this, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rcvFlightList.setLayoutManager(linearLayoutManager);
        binding.rcvFlightList.setAdapter(listingAdapter);

        // Order matters. setReturnData merges more-fares first so that setFilterData builds its
        // options and its price and time bounds from the complete list. setFilterData also
        // re-sorts mReturnList in place while finding those bounds.
        setReturnData();
        setFilterData();
        setTypeface();
        // The title uses the first airport city of the from-data.
        binding.tvToolbarTitle.setText(Html.fromHtml(getResources().getString(R.string.departure_from, completeSearchData.getFromData().getAirportCitiesArrayList().get(0).getAirportCity())));
        // Trip type 1 shows the one-way icon and a single date. Any other value shows round-trip
        // with a range from routing 0's departure date to routing 1's arrival date, so the request
        // must then hold at least two routings.
        if (searchResponse.getTripType() == 1) {
            binding.ivImage.setImageResource(R.drawable.ic_one_way);
            binding.tvToolbarSub.setText("One-way");
            binding.tvDate.setText(setDefaultDate(completeSearchData.getSearchFlightRequest().getRoutings().get(0).getDepartureDate()));
            binding.tvSub.setText(getString(R.string.select_a_return_flight));
        } else {
            binding.ivImage.setImageResource(R.drawable.ic_round_trip);
            binding.tvToolbarSub.setText("Round-trip");
            binding.tvDate.setText(setDefaultDate(completeSearchData.getSearchFlightRequest().getRoutings().get(0).getDepartureDate()).concat(" to ").concat(setDefaultDate(completeSearchData.getSearchFlightRequest().getRoutings().get(1).getArrivalDate())));

            // On a round-trip, the response's flight type chooses between the departing and the
            // returning subtitle.
            if (FlightUtilV4.mSearchFlightResponse.getFlightType() == 1)
                binding.tvSub.setText(getString(R.string.select_a_departing_flight));
            else
                binding.tvSub.setText(getString(R.string.select_a_returning_flight));
        }

        binding.tvFrom.setText(completeSearchData.getFromData().getAirportCitiesArrayList().get(0).getAirportCity());
        binding.tvToCode.setText(completeSearchData.getToData().getAirportCitiesArrayList().get(0).getAirportCity());
        // Total travellers: for example 2 adults, 1 child and 0 infants give 3 and the plural
        // icon; a total of 1 or less shows the single-person icon.
        int passengerCount = completeSearchData.getSearchFlightRequest().getAdults() + completeSearchData.getSearchFlightRequest().getChild() + completeSearchData.getSearchFlightRequest().getInfants();
        binding.tvPersonCount.setText(String.valueOf(passengerCount));
        if (passengerCount > 1) {
            binding.ivPerson.setImageResource(R.drawable.ic_persons);
        } else {
            binding.ivPerson.setImageResource(R.drawable.ic_person);
        }

        // The outward summary reads departure details from the first route leg and arrival details
        // from the last, so a two-leg trip shows leg 0's origin and leg 1's destination.
        binding.tvFromCode.setText(setDefaultDayMonthDate(flightDetailObjet.getRoute().get(0).getDeparture().getDepartureDate()) + " | ");
        // Total duration goes through Long.valueOf, so it must be a plain integer string or a
        // NumberFormatException is thrown.
        String convertedDate = convertDate(Long.valueOf(flightDetailObjet.getTotalDuration()));
        binding.tvDuration.setText(convertedDate);
        binding.tvTakeOff.setText(flightDetailObjet.getRoute().get(0).getDeparture().getAirportCode());
        binding.tvDepartureTime.setText(flightDetailObjet.getRoute().get(0).getDeparture().getDepartureTime());
        binding.tvLanding.setText(flightDetailObjet.getRoute().get(flightDetailObjet.getRoute().size() - 1).getArrival().getAirportCode());
        binding.tvArrivalTime.setText(flightDetailObjet.getRoute().get(flightDetailObjet.getRoute().size() - 1).getArrival().getArrivalTime());
        binding.tvNonStop.setText(flightDetailObjet.getStop());

        // The wait-list label shows only when the outward flight carries a non-empty wait-list
        // string.
        if (flightDetailObjet.getWaitListString() == null || flightDetailObjet.getWaitListString().isEmpty()) {
            binding.tvWaitList.setVisibility(View.GONE);
        } else {
            binding.tvWaitList.setVisibility(View.VISIBLE);
        }
        if (flightDetailObjet.isPlusOneDay()) {
            binding.tvDepartDay.setVisibility(View.VISIBLE);
        } else {
            binding.tvDepartDay.setVisibility(View.GONE);
        }

        // Price of the chosen outward flight: the adult base fare plus adult tax unless the rate
        // says tax is included. It is formatted for the response currency and the amount is bolded
        // through HTML.
        binding.tvTotalPrice.setText(Html.fromHtml(FlightUtilV4.mSearchFlightResponse.getCurrencyCode() + " <b>" + TravelHelper.formatPriceForCurrencyCode(getOutwardPrice(flightDetailObjet.getRate()), FlightUtilV4.mSearchFlightResponse.getCurrencyCode()) + "</b>"));

        // After one second the filter bar is made visible and slides from an offset equal to its
        // own height to its resting place over one second. fillAfter keeps the final position. The
        // height is read when the delayed runnable runs, not at this point.
        new Handler().postDelayed(() -> {
            binding.lnrFilter.setVisibility(View.VISIBLE);
            TranslateAnimation animate = new TranslateAnimation(0, 0, binding.lnrFilter.getHeight(), 0);
            animate.setDuration(1000);
            animate.setFillAfter(true);
            binding.lnrFilter.startAnimation(animate);
        }, 1000);

        // Sort by cheapest
        binding.rbCheapest.setOnCheckedChangeListener((compoundButton, b) -> {
            // Checking a sort button sorts a fresh copy of filteredList when a filter is active,
            // otherwise it sorts mReturnList in place. It then unchecks the other two buttons,
            // whose listeners fire with false and hide their own indicator.
            if (b) {
                AnalyticsLogger.trackEvent("SortByCheapest", AnalyticsEvents.flightListingReturnScreen,AnalyticsEvents.PAGE_PARAM, this);
                binding.rbCheapest.setBackgroundResource(R.drawable.bg_sort_selected);
                if (filteredList != null) {
                    filterNewList.clear();
                    filterNewList.addAll(filteredList);
                    setSortByLowestPriceFirstOrder(filterNewList);
                    listingAdapter.updateReturnList(filterNewList);
                } else {
                    setSortByLowestPriceFirstOrder(mReturnList);
                    listingAdapter.updateReturnList(mReturnList);
                }

                binding.rbEarliest.setChecked(false);
                binding.rbFastest.setChecked(false);
                binding.lnrSortByPrice.setVisibility(View.VISIBLE);
            } else {
                // On uncheck, only this button's indicator row is hidden.
                binding.lnrSortByPrice.setVisibility(View.GONE);
            }
        });

        // Sort by earliest
        binding.rbEarliest.setOnCheckedChangeListener((compoundButton, b) -> {
            // Same flow as the cheapest button, ordering by departure time instead.
            if (b) {
                AnalyticsLogger.trackEvent("SortByEarliest", AnalyticsEvents.flightListingReturnScreen,AnalyticsEvents.PAGE_PARAM, this);
                binding.rbEarliest.setBackgroundResource(R.drawable.bg_sort_selected);
                if (filteredList != null) {
                    filterNewList.clear();
                    filterNewList.addAll(filteredList);
                    sortByEarliestReturn(filterNewList);
                    listingAdapter.updateReturnList(filterNewList);
                } else {
                    sortByEarliestReturn(mReturnList);
                    listingAdapter.updateReturnList(mReturnList);
                }

                binding.rbCheapest.setChecked(false);
                binding.rbFastest.setChecked(false);
                binding.lnrSortByEarliest.setVisibility(View.VISIBLE);
            } else {
                binding.lnrSortByEarliest.setVisibility(View.GONE);
            }
        });

        // Sort by fastest
        binding.rbFastest.setOnCheckedChangeListener((compoundButton, b) -> {
            // Same flow as the cheapest button, ordering by total duration instead.
            if (b) {
                AnalyticsLogger.trackEvent("SortByFastest", AnalyticsEvents.flightListingReturnScreen,AnalyticsEvents.PAGE_PARAM, this);
                binding.rbFastest.setBackgroundResource(R.drawable.bg_sort_selected);
                if (filteredList != null) {
                    filterNewList.clear();
                    filterNewList.addAll(filteredList);
                    sortByFastestReturn(filterNewList);
                    listingAdapter.updateReturnList(filterNewList);
                } else {
                    sortByFastestReturn(mReturnList);
                    listingAdapter.updateReturnList(mReturnList);
                }

                binding.rbEarliest.setChecked(false);
                binding.rbCheapest.setChecked(false);
                binding.lnrSortByFastest.setVisibility(View.VISIBLE);
            } else {
                binding.lnrSortByFastest.setVisibility(View.GONE);
            }
        });

        // Filter click
        binding.ivFilter.setOnClickListener(view -> {
            AnalyticsLogger.trackEvent("ClickFilter", AnalyticsEvents.flightListingReturnScreen,AnalyticsEvents.PAGE_PARAM, this);
            // A new sheet is built on each tap with the current option lists and state slot 2, the
            // same slot the predicates read. Its Apply or Reset comes back through
            // applyFilterClick.
            bottomSheetFragment = new FlightFilterBottomSheetFragment(this, mClassTypeList, mStopList, mAirlineList, mAirlineImageList, 2);
            bottomSheetFragment.setApplyFilterClickListener(this);
            FragmentManager fm = getSupportFragmentManager();
            // Shown under the tag "tag", which notifyStopAdapter uses to find it again.
            bottomSheetFragment.show(fm, "tag");
        });

        binding.ivClose.setOnClickListener(v -> {
            onBackPressed();
        });

        binding.tvBook.setOnClickListener(view -> {
            AnalyticsLogger.trackEvent(AnalyticsEvents.eventCallCenterClick, AnalyticsEvents.flightListingReturnScreen,AnalyticsEvents.PAGE_PARAM, this);
            callPhoneCallIntent();
        });

    }


    /**
     * Applies app fonts. The total price gets the Inter regular typeface directly; the headings,
     * labels and the three sort buttons get a style and a size from dimension resources through
     * applyTypeface.
     */
    private void setTypeface() {
        binding.tvTotalPrice.setTypeface(OwayTravelApp.getInstance().getInterRegularTypeface(this));
        OwayTravelApp.getInstance().applyTypeface(binding.tvToolbarTitle, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.f15sp), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.tvHeading, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.f15sp), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.tvSub, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.f13sp), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.tvInfo, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.f12sp), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.tvLabel, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.f12sp), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.rbCheapest, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.f12sp), OwayTravelApp.ViewType.RadioButton);
        OwayTravelApp.getInstance().applyTypeface(binding.rbEarliest, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.f12sp), OwayTravelApp.ViewType.RadioButton);
        OwayTravelApp.getInstance().applyTypeface(binding.rbFastest, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.f12sp), OwayTravelApp.ViewType.RadioButton);
    }


    /**
     * Builds the filter options and seeds the shared filter state from mReturnList. It needs a
     * non-empty list, because the bound helpers read element 0. It reorders mReturnList in place,
     * leaving the order set by the last helper, setMinimumTime.
     */
    private void setFilterData() {

        // Default selections for slot 2: class (labels) and stop (prices) start at the any value,
        // which the class and stop predicates test at index 0.
        FlightSearchState.getInstance(2).getLabels().add(FlightUtilV4.ANY_STRING_FILTER);
        FlightSearchState.getInstance(2).getPrices().add(FlightUtilV4.ANY_STRING_FILTER);

        // The contains checks keep a single any entry even if the lists already hold values.
        if (!mClassTypeList.contains(FlightUtilV4.ANY_STRING_FILTER)) {
            mClassTypeList.add(FlightUtilV4.ANY_STRING_FILTER);
        }

        if (!mStopList.contains(FlightUtilV4.ANY_STRING_FILTER)) {
            mStopList.add(FlightUtilV4.ANY_STRING_FILTER);
        }

        // Every route's class is collected here, while FlightClassTypePredicate compares only the
        // first route's class.
        for (Return aReturn : mReturnList) {
            for (Route route : aReturn.getRoute()) {
                String name = route.getClass_();
                System.out.println("class name " + name);
                if (!mClassTypeList.contains(name)) {
                    mClassTypeList.add(name);
                }
            }

            String airLineName = aReturn.getAirlineName();
            String stopFilter = aReturn.getStopFilter();
            String airLineImage = "";
            // The logo comes from the first route's carrier; a flight with no routes contributes
            // the empty string.
            if (aReturn.getRoute() != null && (!aReturn.getRoute().isEmpty()) && aReturn.getRoute().size() > 0) {
                airLineImage = aReturn.getRoute().get(0).getCarrier().getAirlineLogo();
            }


            if (!mAirlineList.contains(airLineName)) {
                mAirlineList.add(airLineName);
            }

            if (!mAirlineImageList.contains(airLineImage)) {
                mAirlineImageList.add(airLineImage);
            }

            if (!mStopList.contains(stopFilter)) {
                mStopList.add(stopFilter);
            }
        }


        // Each helper sorts mReturnList and reads element 0, giving in turn the highest price, the
        // lowest price, the latest departure and the earliest departure.
        setMaximumPrice(mReturnList);
        setMinimumPrice(mReturnList);
        setMaximumTime(mReturnList);
        setMinimumTime(mReturnList);

        // setMaximumPrice stored the highest price through setMinDuration and setMinimumPrice
        // stored the lowest through setMaxDuration, so maxValue holds the highest and minValue the
        // lowest price. For example, fares from 120 to 480 give setMinFare(120) and
        // setMaxFare(480), so PricePredicate passes every flight until the sheet narrows the
        // range.
        double maxValue = FlightFilterState.getInstance().getMinDuration();
        double minValue = FlightFilterState.getInstance().getMaxDuration();

        FlightSearchState.getInstance(2).setMinFare(minValue);
        FlightSearchState.getInstance(2).setMaxFare(maxValue);

        // All airlines are stored and copied into the slot's times list, which is the airline
        // selection FlightAirlinePredicate checks, so by default every airline passes.
        FlightFilterState.getInstance().setReturnAirlines(mAirlineList);

        FlightSearchState.getInstance(2).getTimes().clear();
        FlightSearchState.getInstance(2).getTimes().addAll(FlightFilterState.getInstance().getReturnAirlines());

        // getMinReturn holds the departure of the first flight after setMaximumTime's descending
        // sort, and getMaxReturn the one after setMinimumTime's ascending sort. Normally minTime
        // is therefore the latest departure and maxTime the earliest.
        double minTime = FlightFilterState.getInstance().getMinReturn();
        double maxTime = FlightFilterState.getInstance().getMaxReturn();
        // swap the stored bounds when they are in the wrong order
        if (maxTime > minTime) {
            // For example, minTime 540 and maxTime 1020 become 1020 and 540, both in
            // FlightFilterState and in the locals. The order can flip because setMaximumTime sorts
            // on the first route's departure time and setMinimumTime on the flight's own departure
            // time, and the latter sorts only on API 24 and above.
            FlightFilterState.getInstance().setMinReturn(maxTime);
            FlightFilterState.getInstance().setMaxReturn(minTime);

            double swap = minTime;
            minTime = maxTime;
            maxTime = swap;
        }

        // TimePredicate accepts departures between getMinDuration and getMaxDuration, which
        // receive the earliest (maxTime) and the latest (minTime) departures here, so the initial
        // window spans every flight.
        FlightSearchState.getInstance(2).setMaxDuration(minTime);
        FlightSearchState.getInstance(2).setMinDuration(maxTime);

    }


    /**
     * Public entry that opens the flight detail sheet for this activity, under the same "tag" tag
     * as the filter sheet.
     */
    public void flightDetailBottomSheetFrgment() {
        FlightDetailBottomSheetFragment bottomSheetFragment = new FlightDetailBottomSheetFragment(this);
        FragmentManager fm = getSupportFragmentManager();
        bottomSheetFragment.show(fm, "tag");
    }

    /**
     * Sorts in place by getPrice, ascending. Collections.sort is stable, so equal prices keep
     * their previous order. The list passed in must be mutable.
     */
    private void setSortByLowestPriceFirstOrder(List<Return> returnList) {
        Collections.sort(returnList, (lhs, rhs) -> {
            return getPrice(lhs).compareTo(getPrice(rhs));
        });
    }

    /**
     * Sorts in place by the natural ordering of total duration, shortest first.
     */
    private void sortByFastestReturn(List<Return> returnList) {
        Log.e("SearchFlightListAdap", "SortType: SortByFastest");
        Log.e("SearchFlightListAdap", "Size " + returnList.size());
        Collections.sort(returnList, Comparator.comparing(Return::getTotalDuration));
    }

    /**
     * Sorts in place by the departure-time string, compared character by character, so the result
     * matches clock order only when all times share one fixed-width format.
     */
    private void sortByEarliestReturn(List<Return> returnList) {
        Log.e("SearchFlightListAdap", "SortType: SortByEarliest");
        Log.e("SearchFlightListAdap", "Size " + returnList.size());
        Collections.sort(returnList, Comparator.comparing(Return::getDepartureTime));
    }

    /**
     * Price for the outward flight's rate: the adult base fare plus the adult tax when tax is not
     * included. For example, base 100 and tax 20 give 120, or 100 when tax is included.
     */
    private Double getOutwardPrice(Rate rate) {
        Double price;
        price = rate.getDeal().getAdult().getBase();
        price = addOutwardAirLineTax(rate, price);
        return price;
    }

    /**
     * Returns true when no flight in mReturnList carries the fare's referKey, meaning the fare is
     * new. It is a linear scan, so its cost grows with the list.
     */
    private boolean CheckMoreFare(MoreFare fare) {
        for (int index = 0; index < mReturnList.size(); index++) {
            if (mReturnList.get(index).getReferKey().equals(fare.getReferKey())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Turns each new more-fare of every flight into a standalone Return, copying source, keys,
     * duration, seats, routes, rule, service and rate. Fares are compared only with mReturnList,
     * not with rows gathered earlier in this pass. The list itself is not changed here;
     * setReturnData appends the result.
     */
    public List<Return> setPriceWithOneCard() {
        List<Return> holderArrayList = new ArrayList<>();
        for (Return objReturn : mReturnList) {
            Return objRght;

            if (objReturn.getMoreFares() != null && objReturn.getMoreFares().size() > 0) {
                int objSize = objReturn.getMoreFares().size();
                for (int i = 0; i < objSize; i++) {
                    MoreFare objFare = objReturn.getMoreFares().get(i);
                    if (CheckMoreFare(objFare)) {
                        objRght = new Return();
                        objRght.setSource(objFare.getSource());
                        objRght.setReferKey(objFare.getReferKey());
                        objRght.setRouteID(objFare.getRouteID());
                        objRght.setReturnID(objFare.getRouteID());
                        objRght.setTotalDuration(objFare.getTotalDuration());
                        objRght.setAvailableseat(objFare.getAvailableseat());
                        objRght.setRefID(objFare.getRefID());
                        objRght.setRoute(objFare.getRoute());
                        objRght.setRule(objFare.getRule());
                        objRght.setService(objFare.getService());
                        objRght.setRate(objFare.getRate());

                        holderArrayList.add(objRght);
                    } else {
                        Log.e("SearchFlightListAdap", "Check Duplicate Value" + objReturn.getReferKey() + '=' + objFare.getReferKey());
                    }
                }
            }
        }

        return holderArrayList;
    }

    /**
     * Merges the more-fare rows into mReturnList, sorts the whole list cheapest first and pushes
     * it to the adapter. It must run before setFilterData so that options and bounds include the
     * merged rows.
     */
    private void setReturnData() {
        Log.e("SearchFlightListAdap", "in setReturnData");
        mTmpReturnList = setPriceWithOneCard();
        Log.e("SearchFlightListAdap", "Before add morefare size: " + mReturnList.size());
        if (mTmpReturnList.size() > 0) {
            Log.e("SearchFlightListAdap", "tempReturnList size > 0: " + mTmpReturnList.size());
            mReturnList.addAll(mTmpReturnList);
        } else {
            Log.e("SearchFlightListAdap", "tempReturnList size: == 0: " + mTmpReturnList.size());
        }

        Log.e("SearchFlightListAdap", "After add morefare size: " + mReturnList.size());

        setSortByLowestPriceFirstOrder(mReturnList);
        listingAdapter.updateReturnList(mReturnList);
    }

    /**
     * Per-flight price used by the sorts, the price bounds and the display order: the adult base
     * fare plus the adult tax unless tax is included.
     */
    private Double getPrice(Return fligh) {
        Double price;
        price = fligh.getRate().getDeal().getAdult().getBase();
        price = addAirLineTax(fligh, price);
        return price;
    }

    /**
     * Class filter that reads only the first selected label of slot 2. The any value passes every
     * flight; otherwise the first route's class must match, ignoring case.
     */
    private static class FlightClassTypePredicate implements Predicate<Return> {

        @Override
        public boolean apply(Return bus) {
            Log.d("SearchFlightListAdap", "Class Type Selected Size" + FlightSearchState.getInstance(2).getLabels().size());
            Log.d("SearchFlightListAdap", "Class Type Predicate Return Value " + FlightSearchState.getInstance(2).getLabels().contains(bus.getRoute().get(0).getClass_()));
            if (FlightSearchState.getInstance(2).getLabels().get(0).equalsIgnoreCase(FlightUtilV4.ANY_STRING_FILTER)) {
                return true;
            } else {
                return bus.getRoute() != null && (!bus.getRoute().isEmpty()) && bus.getRoute().size() > 0 &&
                        FlightSearchState.getInstance(2).getLabels().get(0).equalsIgnoreCase(bus.getRoute().get(0).getClass_());
            }
        }
    }

    /**
     * Stop filter: the slot's prices list holds the stop selection. Only index 0 is read; the any
     * value passes every flight, otherwise the flight's stop filter must match, ignoring case.
     */
    private static class FlightStopPredicate implements Predicate<Return> {

        @Override
        public boolean apply(Return flight) {
            if (FlightSearchState.getInstance(2).getPrices().get(0).equalsIgnoreCase(FlightUtilV4.ANY_STRING_FILTER)) {
                return true;
            } else {
                return FlightSearchState.getInstance(2).getPrices().get(0).equalsIgnoreCase(flight.getStopFilter());
            }
        }

    }

    /**
     * Airline filter: passes a flight whose airline name is in the slot's times list. The match is
     * exact and case-sensitive.
     */
    private static class FlightAirlinePredicate implements Predicate<Return> {

        @Override
        public boolean apply(Return flight) {
            return FlightSearchState.getInstance(2).getTimes().contains(flight.getAirlineName());
        }

    }

    /**
     * Non-static because it calls the activity's addAirLineTax. It passes flights whose
     * tax-inclusive adult price lies within the slot's min and max fare, both ends inclusive.
     */
    private class PricePredicate implements Predicate<Return> {

        DecimalFormat df = new DecimalFormat("0.00");

        @Override
        public boolean apply(Return flight) {
            df.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.ENGLISH));
            Double price = addAirLineTax(flight, flight.getRate().getDeal().getAdult().getBase());
            // Both bounds are rounded to two decimals and parsed back. English symbols keep the
            // decimal separator a dot so that Double.valueOf can parse the text. For example, a
            // max fare of 199.999 becomes "200.00", then 200.0.
            Double startRange = Double.valueOf(df.format(FlightSearchState.getInstance(2).getMinFare()));
            Double endRange = Double.valueOf(df.format(FlightSearchState.getInstance(2).getMaxFare()));

            return price >= startRange && price <= endRange;
        }
    }

    /**
     * Non-static because it calls the activity's convertToMin. It passes flights whose converted
     * departure lies within the slot's min and max duration, both ends inclusive; for example,
     * bounds 360 and 1200 accept a value of 540.
     */
    private class TimePredicate implements Predicate<Return> {
        @Override
        public boolean apply(Return flight) {
            String depTime = flight.getDepartureTime();
            int minutesDep = convertToMin(depTime);
            Float minDep = new Float(minutesDep);

            return minDep >= (FlightSearchState.getInstance(2).getMinDuration()) && minDep <= (FlightSearchState.getInstance(2).getMaxDuration());
        }
    }


    /**
     * Sorts the list ascending by price and stores element 0, the lowest price, through
     * FlightFilterState.setMaxDuration. An empty list makes get(0) throw.
     */
    private void setMinimumPrice(List<Return> returnList) {
        Collections.sort(returnList, (lhs, rhs) -> {
            return getPrice(lhs).compareTo(getPrice(rhs));
        });
        Double min = getPrice(returnList.get(0));
        FlightFilterState.getInstance().setMaxDuration(min);
        Log.e("SearchFlightListAdap", "Min price " + min);
    }

    /**
     * Sorts the list descending by price and stores element 0, the highest price, through
     * setMinDuration. Its ceiling also goes to the slot's setStops; for example, 480.25 gives 481.
     */
    private void setMaximumPrice(List<Return> returnList) {
        Collections.sort(returnList, (lhs, rhs) -> {
            return getPrice(rhs).compareTo(getPrice(lhs));
        });
        Double max = getPrice(returnList.get(0));
        FlightFilterState.getInstance().setMinDuration(max);
        FlightSearchState.getInstance(2).setStops((int) Math.ceil(max));
        Log.e("SearchFlightListAdap", "MaxPrice " + max);
        Log.e("SearchFlightListAdap", "Price Range" + FlightSearchState.getInstance(2).getStops());
    }

    /**
     * Sorts descending by the first route's departure time, treating a pair as equal when either
     * has no routes. It then stores element 0's own departure through setMinReturn, normally the
     * latest departure.
     */
    private void setMaximumTime(List<Return> returnList) {
        if (returnList != null && (!returnList.isEmpty())) {
            Collections.sort(returnList, (lhs, rhs) -> {
                if ((!rhs.getRoute().isEmpty()) && (!lhs.getRoute().isEmpty())) {
                    return rhs.getRoute().get(0).getDeparture().getDepartureTime().compareTo(lhs.getRoute().get(0).getDeparture().getDepartureTime());
                } else {
                    return 0;
                }
            });
        }

        // A null list skips this step, but an empty list reaches get(0) and throws
        // IndexOutOfBoundsException.
        if (returnList != null && !returnList.get(0).getDepartureTime().isEmpty()) {
            String departTime = returnList.get(0).getDepartureTime();
            int minutesDep = convertToMin(departTime);
            FlightFilterState.getInstance().setMinReturn(minutesDep);
        }
    }


    /**
     * Sorts ascending by the flight's own departure time, but only on API 24 and above, where
     * Comparator.comparing exists. Below that, element 0 is whichever flight setMaximumTime left
     * first. Its departure is stored through setMaxReturn.
     */
    private void setMinimumTime(List<Return> returnList) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Collections.sort(returnList, Comparator.comparing(Return::getDepartureTime));
        }
        if (returnList != null && !returnList.get(0).getDepartureTime().isEmpty()) {
            String departTime = returnList.get(0).getDepartureTime();
            int minutesDep = convertToMin(departTime);
            FlightFilterState.getInstance().setMaxReturn(minutesDep);
        }
    }

    /**
     * Adds the adult tax only when the rate's tax-include state is false; for example, 250 with
     * tax 30 gives 280.
     */
    private Double addAirLineTax(Return data, Double price) {
        if (!data.getRate().getTaxIncludeState()) {
            price = price + data.getRate().getDeal().getAdult().getTax();
        }
        return price;
    }

    /**
     * Same tax rule as addAirLineTax, applied directly to a Rate; used for the outward flight's
     * price.
     */
    private Double addOutwardAirLineTax(Rate data, Double price) {
        if (!data.getTaxIncludeState()) {
            price = price + data.getDeal().getAdult().getTax();
        }
        return price;
    }

    /**
     * Callback from the filter sheet; isReset true clears the filter instead of applying one.
     */
    @Override
    public void applyFilterClick(boolean isReset) {
        //do filtering
        doFilter(isReset);

    }

    /**
     * bottomSheetFragment is assigned when the filter sheet is opened; a filter sheet rebuilt after
     * a rotation is found by its tag.
     */
    public void notifyStopAdapter() {
        if (bottomSheetFragment == null) bottomSheetFragment = (FlightFilterBottomSheetFragment) getSupportFragmentManager().findFragmentByTag("tag");
        // Asks the open filter sheet to refresh its stop and class list adapter.
        bottomSheetFragment.notifyStopClassAdapterBottomSheet();
    }

    /**
     * A reset clears filteredList and re-sorts the full list with the checked sort. Otherwise the
     * branch depends on which of the slot's four selection lists are non-empty. Flights adds
     * TimePredicate, labels the class predicate, prices the stop predicate and times the airline
     * predicate. Every filtering branch also includes PricePredicate.
     */
    private void doFilter(boolean isReset) {
        if (isReset) {
            filteredList = null;
            filterSort(mReturnList);
            listingAdapter.updateReturnList(mReturnList);
            binding.rcvFlightList.setVisibility(View.VISIBLE);
            binding.lnrSoldOut.setVisibility(View.GONE);
            binding.rltReorder.setVisibility(View.VISIBLE);
        } else {
            // With no airline selected, filteredList becomes null, and the code below then shows
            // an empty list and the sold-out view. This test takes every such case before any
            // later branch is checked.
            if (FlightSearchState.getInstance(2).getTimes().size() == 0) {
                filteredList = null;
            } else if (FlightSearchState.getInstance(2).getFlights().size() > 0 && FlightSearchState.getInstance(2).getLabels().size() > 0 && FlightSearchState.getInstance(2).getPrices().size() > 0 && FlightSearchState.getInstance(2).getTimes().size() > 0) {
                Log.e("SearchFlightListAdap", "filterBy: Time, ClassType, Stop, Airline ");
                // FluentIterable.toList() gives an immutable list, so it is copied again before
                // any sorting.
                filteredList = FluentIterable.from(mReturnList).filter(Predicates.and(new PricePredicate(), new TimePredicate(), new FlightClassTypePredicate(), new FlightStopPredicate(), new FlightAirlinePredicate())).toList();
            } else if (FlightSearchState.getInstance(2).getFlights().size() > 0 && FlightSearchState.getInstance(2).getLabels().size() > 0 && FlightSearchState.getInstance(2).getPrices().size() > 0 && FlightSearchState.getInstance(2).getTimes().size() == 0) {
                Log.e("SearchFlightListAdap", "filterBy: Time, ClassType, Stop ");
                filteredList = FluentIterable.from(mReturnList).filter(Predicates.and(new PricePredicate(), new TimePredicate(), new FlightClassTypePredicate(), new FlightStopPredicate())).toList();
            } else if (FlightSearchState.getInstance(2).getFlights().size() > 0 && FlightSearchState.getInstance(2).getLabels().size() > 0 && FlightSearchState.getInstance(2).getPrices().size() == 0 && FlightSearchState.getInstance(2).getTimes().size() > 0) {
                Log.e("SearchFlightListAdap", "filterBy: Time, ClassType, Airline ");
                filteredList = FluentIterable.from(mReturnList).filter(Predicates.and(new PricePredicate(), new TimePredicate(), new FlightClassTypePredicate(), new FlightAirlinePredicate())).toList();
            } else if (FlightSearchState.getInstance(2).getFlights().size() > 0 && FlightSearchState.getInstance(2).getLabels().size() == 0 && FlightSearchState.getInstance(2).getPrices().size() > 0 && FlightSearchState.getInstance(2).getTimes().size() > 0) {
                Log.e("SearchFlightListAdap", "filterBy: Time, Stop, Airline ");
                filteredList = FluentIterable.from(mReturnList).filter(Predicates.and(new PricePredicate(), new TimePredicate(), new FlightStopPredicate(), new FlightAirlinePredicate())).toList();
            } else if (FlightSearchState.getInstance(2).getFlights().size() == 0 && FlightSearchState.getInstance(2).getLabels().size() > 0 && FlightSearchState.getInstance(2).getPrices().size() > 0 && FlightSearchState.getInstance(2).getTimes().size() > 0) {
                Log.e("SearchFlightListAdap", "filterBy: ClassType, Stop, Airline ");
                filteredList = FluentIterable.from(mReturnList).filter(Predicates.and(new PricePredicate(), new FlightClassTypePredicate(), new FlightStopPredicate(), new FlightAirlinePredicate())).toList();
            } else if (FlightSearchState.getInstance(2).getFlights().size() == 0 && FlightSearchState.getInstance(2).getLabels().size() > 0 && FlightSearchState.getInstance(2).getPrices().size() > 0 && FlightSearchState.getInstance(2).getTimes().size() > 0) {
                Log.e("SearchFlightListAdap", "filterBy: ClassType, Stop, Airline ");
                filteredList = FluentIterable.from(mReturnList).filter(Predicates.and(new PricePredicate(), new FlightClassTypePredicate(), new FlightStopPredicate(), new FlightAirlinePredicate())).toList();
            } else if (FlightSearchState.getInstance(2).getFlights().size() > 0 && FlightSearchState.getInstance(2).getLabels().size() > 0 && FlightSearchState.getInstance(2).getPrices().size() == 0 && FlightSearchState.getInstance(2).getTimes().size() == 0) {
                Log.e("SearchFlightListAdap", "filterBy: Time, ClassType");
                filteredList = FluentIterable.from(mReturnList).filter(Predicates.and(new PricePredicate(), new TimePredicate(), new FlightClassTypePredicate())).toList();
            } else if (FlightSearchState.getInstance(2).getFlights().size() > 0 && FlightSearchState.getInstance(2).getLabels().size() == 0 && FlightSearchState.getInstance(2).getPrices().size() > 0 && FlightSearchState.getInstance(2).getTimes().size() == 0) {
                Log.e("SearchFlightListAdap", "filterBy: Time, Stop ");
                filteredList = FluentIterable.from(mReturnList).filter(Predicates.and(new PricePredicate(), new TimePredicate(), new FlightStopPredicate())).toList();
            } else if (FlightSearchState.getInstance(2).getFlights().size() == 0 && FlightSearchState.getInstance(2).getLabels().size() > 0 && FlightSearchState.getInstance(2).getPrices().size() == 0 && FlightSearchState.getInstance(2).getTimes().size() == 0) {
                Log.e("SearchFlightListAdap", "filterBy: ClassType " + FlightSearchState.getInstance(2).getLabels().size());
                filteredList = FluentIterable.from(mReturnList).filter(Predicates.and(new PricePredicate(), new FlightClassTypePredicate())).toList();
            } else if (FlightSearchState.getInstance(2).getFlights().size() == 0 && FlightSearchState.getInstance(2).getLabels().size() > 0 && FlightSearchState.getInstance(2).getPrices().size() > 0 && FlightSearchState.getInstance(2).getTimes().size() == 0) {
                Log.e("SearchFlightListAdap", "filterBy: ClassType, Stop ");
                filteredList = FluentIterable.from(mReturnList).filter(Predicates.and(new PricePredicate(), new FlightClassTypePredicate(), new FlightStopPredicate())).toList();
            } else if (FlightSearchState.getInstance(2).getFlights().size() == 0 && FlightSearchState.getInstance(2).getLabels().size() == 0 && FlightSearchState.getInstance(2).getPrices().size() > 0 && FlightSearchState.getInstance(2).getTimes().size() > 0) {
                Log.e("SearchFlightListAdap", "filterBy: Stop, Airline ");
                filteredList = FluentIterable.from(mReturnList).filter(Predicates.and(new PricePredicate(), new FlightAirlinePredicate(), new FlightStopPredicate())).toList();
            } else if (FlightSearchState.getInstance(2).getFlights().size() == 0 && FlightSearchState.getInstance(2).getLabels().size() > 0 && FlightSearchState.getInstance(2).getPrices().size() == 0 && FlightSearchState.getInstance(2).getTimes().size() > 0) {
                Log.e("SearchFlightListAdap", "filterBy: ClassType, Airline ");
                filteredList = FluentIterable.from(mReturnList).filter(Predicates.and(new PricePredicate(), new FlightAirlinePredicate(), new FlightClassTypePredicate())).toList();
            } else if (FlightSearchState.getInstance(2).getFlights().size() > 0 && FlightSearchState.getInstance(2).getLabels().size() == 0 && FlightSearchState.getInstance(2).getPrices().size() == 0 && FlightSearchState.getInstance(2).getTimes().size() > 0) {
                Log.e("SearchFlightListAdap", "filterBy: Time, Airline");
                filteredList = FluentIterable.from(mReturnList).filter(Predicates.and(new PricePredicate(), new FlightAirlinePredicate(), new TimePredicate())).toList();
            } else if (FlightSearchState.getInstance(2).getFlights().size() > 0 && FlightSearchState.getInstance(2).getLabels().size() == 0 && FlightSearchState.getInstance(2).getPrices().size() == 0 && FlightSearchState.getInstance(2).getTimes().size() == 0) {
                Log.e("SearchFlightListAdap", "filterBy: Time");
                filteredList = FluentIterable.from(mReturnList).filter(Predicates.and(new PricePredicate(), new TimePredicate())).toList();
            } else if (FlightSearchState.getInstance(2).getFlights().size() == 0 && FlightSearchState.getInstance(2).getLabels().size() == 0 && FlightSearchState.getInstance(2).getPrices().size() == 0 && FlightSearchState.getInstance(2).getTimes().size() > 0) {
                Log.e("SearchFlightListAdap", "filterBy: Airline");
                for (int i = 0; i < FlightSearchState.getInstance(2).getTimes().size(); i++) {
                    Log.e("SearchFlightListAdap", "user selected airline: " + FlightSearchState.getInstance(2).getTimes().get(i));
                }
                filteredList = FluentIterable.from(mReturnList).filter(Predicates.and(new PricePredicate(), new FlightAirlinePredicate())).toList();
            } else if (FlightSearchState.getInstance(2).getFlights().size() == 0 && FlightSearchState.getInstance(2).getLabels().size() == 0 && FlightSearchState.getInstance(2).getPrices().size() > 0 && FlightSearchState.getInstance(2).getTimes().size() == 0) {
                Log.e("SearchFlightListAdap", "filterBy: Stop ");
                filteredList = FluentIterable.from(mReturnList).filter(Predicates.and(new PricePredicate(), new FlightStopPredicate())).toList();
            } else if (FlightSearchState.getInstance(2).getFlights().size() == 0 && FlightSearchState.getInstance(2).getLabels().size() == 0 && FlightSearchState.getInstance(2).getPrices().size() == 0 && FlightSearchState.getInstance(2).getTimes().size() == 0) {
                Log.e("SearchFlightListAdap", "filterBy: None ");
                filteredList = FluentIterable.from(mReturnList).filter(new PricePredicate()).toList();
            }

            // Results are copied into a mutable list before filterSort because the Guava list
            // cannot be sorted in place. filteredList keeps the unsorted result for the sort
            // buttons.
            if (filteredList != null && filteredList.size() > 0) {
                Log.e("SearchFlightListAdap", "filteredList Size: " + filteredList.size());
                List<Return> filteredList1 = new ArrayList<>(filteredList);
                filterSort(filteredList1);
                listingAdapter.updateReturnList(filteredList1);
                binding.rcvFlightList.setVisibility(View.VISIBLE);
                binding.rltReorder.setVisibility(View.VISIBLE);
                binding.lnrSoldOut.setVisibility(View.GONE);
            } else {
                // No match: an empty list goes to the adapter, the list and the reorder bar hide,
                // and the sold-out view shows.
                List<Return> returnObjects = new ArrayList<>();
                filterSort(returnObjects);
                listingAdapter.updateReturnList(returnObjects);
                binding.rcvFlightList.setVisibility(View.GONE);
                binding.rltReorder.setVisibility(View.GONE);
                binding.lnrSoldOut.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Applies whichever sort button is checked, falling back to price when neither fastest nor
     * earliest is checked, so filtered or reset results keep the chosen order.
     */
    private void filterSort(List<Return> returnObjects) {
        if (binding.rbFastest.isChecked()) {
            sortByFastestReturn(returnObjects);
        } else if (binding.rbEarliest.isChecked()) {
            sortByEarliestReturn(returnObjects);
        } else {
            setSortByLowestPriceFirstOrder(returnObjects);
        }
    }

}
