/*
 * Shows a full-height bottom-sheet filter for one leg of a flight search and writes the user's
 * choices straight into the shared per-leg state returned by FlightSearchState.getInstance(mType).
 * The constructor packs the lists and the leg into arguments, onCreate reads them back, and
 * onCreateView inflates the binding before initView builds the class, stop and airline lists and
 * the price and duration range bars. Range bounds come from FlightFilterState, and the current
 * selection comes from FlightSearchState. Releasing a bar thumb stores the new range at once,
 * while Apply logs an analytics event and Reset restores every filter to its full range. Both then
 * notify the listener and dismiss the sheet.
 */
package com.mobile.oway.myapplication.flightV4.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.ContentLayoutBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.flightV3.fragment.MenuBottomSheetFragment;
import com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.adapter.AirlineFilterAdapter;
import app.adapter.SingleChoiceAdapter;
import app.adapter.StopFilterAdapter;

import api.FlightFilterState;
import api.FlightSearchState;
import api.FlightTimeSlot;

import app.config2.AnalyticsEvents;
import app.config2.AnalyticsLogger;
import app.config2.TravelHelper;

import com.mobile.oway.myapplication.R;

/**
 * Also acts as the airline adapter's status listener, so the "Clear all"/"Select all" toggle
 * follows the airline selections.
 */
public class FlightFilterBottomSheetFragment extends MenuBottomSheetFragment implements AirlineFilterAdapter.AirlineStatusListener {
    ArrayList<String> classNameList;
    SingleChoiceAdapter classTypeAdapter;
    /**
     * Leg selector: 1 reads outward bounds, labels and analytics screens, and any other value
     * reads the return ones.
     */
    int mType;
    StopFilterAdapter flightStopsAdapter;
    ArrayList<String> mStopList;
    ArrayList<String> mAirLineList;
    ArrayList<String> mAirLineImageList;
    ApplyFilterClickListener clickListener;
    AirlineFilterAdapter airlineAdapter;
    /**
     * Fare bounds for the leg, read from FlightFilterState in initView; reset and the "Any Price"
     * checks compare against them.
     */
    double maxAdultRate;
    double minAdultRate;
    /**
     * Duration bounds in minutes for the leg; the minute labels divide them by 60 and take the
     * remainder.
     */
    double maxTimeRate;
    double minTimeRate;
    /**
     * Latest thumb values from the price bar's onRangeChanged, written into the search state when
     * a thumb is released.
     */
    float rangeLeftV;
    float rangeRightV;
    /**
     * Latest thumb values from the duration bar, in minutes, read on release to build the stored
     * duration range.
     */
    float rangeTimeLeftV;
    float rangeTimeRightV;
    /**
     * Short English day name of the leg's date, used as the prefix of the duration label.
     */
    String departDateDay;
    /**
     * Slot built on the most recent duration-bar release; each release creates a new one.
     */
    FlightTimeSlot flightTimeInput = null;

    /**
     * Dismisses the sheet once the bottom-sheet behaviour reports the hidden state; sliding is
     * ignored.
     */
    private final BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
        }

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }
    };


    /**
     * Reports which button closed the sheet: applyFilterClick(false) from Apply,
     * applyFilterClick(true) from Reset.
     */
    public interface ApplyFilterClickListener {

        void applyFilterClick(boolean reset);
    }

    Typeface appBoldTypeface, appMediumTypeface, appTypeface;

    /**
     * Null until onCreateView inflates it; every method that touches views, including the public
     * notify methods, needs the view to exist.
     */
    ContentLayoutBinding binding;
    Activity mActivity;

    /**
     * Public no-argument constructor, which the fragment framework uses when it recreates the
     * sheet; all data then comes from the saved arguments.
     */
    public FlightFilterBottomSheetFragment() {
    }

    /**
     * Callers pass the listing that shows the sheet, its lists and the direction. The lists and the
     * direction are kept in the arguments (the listing's own lists, until the sheet is rebuilt)
     * and mActivity is the screen the sheet is shown in, so a sheet that the fragment manager rebuilds
     * (after a rotation) has them again.
     */
    public FlightFilterBottomSheetFragment(Activity mActivity, ArrayList<String> classNameList, ArrayList<String> mStopList, ArrayList<String> mAirLineList, ArrayList<String> mAirLineImageList, int type) {
        // These keys must match the ones onCreate reads back; the Activity parameter is not placed
        // in the bundle.
        Bundle arguments = new Bundle();
        arguments.putStringArrayList("classNameList", classNameList);
        arguments.putInt("type", type);
        arguments.putStringArrayList("mStopList", mStopList);
        arguments.putStringArrayList("mAirLineList", mAirLineList);
        arguments.putStringArrayList("mAirLineImageList", mAirLineImageList);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so the lists and mType are ready when initView builds
        // the adapters.
        this.mActivity = requireActivity();
        // Lists read from arguments can be null if a key was never put; the adapters receive them
        // as they are.
        this.classNameList = requireArguments().getStringArrayList("classNameList");
        this.mType = requireArguments().getInt("type");
        this.mStopList = requireArguments().getStringArrayList("mStopList");
        this.mAirLineList = requireArguments().getStringArrayList("mAirLineList");
        this.mAirLineImageList = requireArguments().getStringArrayList("mAirLineImageList");
        // The listing sets itself as the listener of Apply and Reset; a sheet rebuilt after a
        // rotation reports to the listing it is shown in.
        if (clickListener == null) clickListener = (ApplyFilterClickListener) requireActivity();
    }


    /**
     * Wires every control to the shared FlightSearchState for mType; relies on binding, the
     * argument lists and FlightUtilV4's search data and response all being set.
     */
    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    private void initView() {
        appTypeface = OwayTravelApp.getInstance().getRegularAltTypeface();
        appBoldTypeface = OwayTravelApp.getInstance().getBoldAltTypeface();
        appMediumTypeface = OwayTravelApp.getInstance().getMediumAltTypeface();
        setTypeface();


        // Class rows redraw only the clicked index, posted to the list's message queue so the
        // refresh runs after the click handling finishes.
        SingleChoiceAdapter.ItemClickListener itemClickListener = classIndex -> binding.classTypeRecyclerView.post(() -> classTypeAdapter.notifyItemChanged(classIndex));
        binding.classTypeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        classTypeAdapter = new SingleChoiceAdapter(mActivity, classNameList, mType, itemClickListener, getContext());
        binding.classTypeRecyclerView.setAdapter(classTypeAdapter);

        // Starts as "Clear all"; setAirlineStatus later switches the text as the selection
        // changes, and the toggle below relies on this exact text.
        binding.airlineSelectAllText.setText("Clear all");
        binding.stopsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        flightStopsAdapter = new StopFilterAdapter(mActivity, mStopList, mType);
        binding.stopsRecyclerView.setAdapter(flightStopsAdapter);

        binding.airlineRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        airlineAdapter = new AirlineFilterAdapter(mActivity, mAirLineList, mAirLineImageList, mType);
        airlineAdapter.setListener(this);
        binding.airlineRecyclerView.setAdapter(airlineAdapter);

        // Outward takes routing 0's departure date and the origin city, and return takes routing
        // 1's arrival date and the destination city; a missing second routing on the return leg
        // would throw here.
        if (mType == 1) {
            maxAdultRate = FlightFilterState.getInstance().getOutwardMaxFare();
            minAdultRate = FlightFilterState.getInstance().getOutwardMinFare();
            departDateDay = setDayOfWeekName(FlightUtilV4.completeSearchData.getSearchFlightRequest().getRoutings().get(0).getDepartureDate());
            System.out.println("outward max and min" + maxAdultRate + "   " + minAdultRate);
            maxTimeRate = FlightFilterState.getInstance().getOutwardMaxDuration();
            minTimeRate = FlightFilterState.getInstance().getOutwardMinDuration();
            binding.cityText.setText(getString(R.string.airportCityFormat, FlightUtilV4.completeSearchData.getFromData().getAirportCitiesArrayList().get(0).getAirportCity()));

        } else {
            maxAdultRate = FlightFilterState.getInstance().getReturnMaxFare();
            minAdultRate = FlightFilterState.getInstance().getReturnMinFare();
            departDateDay = setDayOfWeekName(FlightUtilV4.completeSearchData.getSearchFlightRequest().getRoutings().get(1).getArrivalDate());
            System.out.println("return max and min" + maxAdultRate + "   " + minAdultRate);
            maxTimeRate = FlightFilterState.getInstance().getReturnMaxDuration();
            minTimeRate = FlightFilterState.getInstance().getReturnMinDuration();
            binding.cityText.setText(getString(R.string.airportCityFormat, FlightUtilV4.completeSearchData.getToData().getAirportCitiesArrayList().get(0).getAirportCity()));


        }

        // The bar is enabled only when the bounds differ; its thumbs start at the stored filter,
        // so a reopened sheet shows the earlier choice.
        if (minAdultRate != maxAdultRate) {
            binding.priceRangeSeekBar.setRange((float) minAdultRate, (float) maxAdultRate);
            binding.priceRangeSeekBar.setProgress((float) FlightSearchState.getInstance(mType).getMinFare(), (float) FlightSearchState.getInstance(mType).getMaxFare());
            binding.priceRangeSeekBar.setEnabled(true);
        } else
            binding.priceRangeSeekBar.setEnabled(false);
        if (minTimeRate != maxTimeRate) {
            binding.timeRangeSeekBar.setRange((float) minTimeRate, (float) maxTimeRate);
            binding.timeRangeSeekBar.setProgress((float) FlightSearchState.getInstance(mType).getMinDuration(), (float) FlightSearchState.getInstance(mType).getMaxDuration());
            binding.timeRangeSeekBar.setEnabled(true);
        } else
            binding.timeRangeSeekBar.setEnabled(false);

        // Minutes become H:MM labels; for example, 125 gives 125/60 = 2 and 125%60 = 5, padded to
        // "2:05", and 605 gives "10:05".
        int minHour = (int) (minTimeRate / 60);
        int minMin = (int) (minTimeRate % 60);
        int maxHour = (int) (maxTimeRate / 60);
        int maxMin = (int) (maxTimeRate % 60);

        String paddedMinMin = (minMin < 10) ? "0" + minMin : String.valueOf(minMin);
        String paddedMaxMin = (maxMin < 10) ? "0" + maxMin : String.valueOf(maxMin);

        binding.minTimeText.setText(String.valueOf(minHour).concat(":").concat(paddedMinMin));

        binding.maxTimeText.setText(String.valueOf(maxHour).concat(":").concat(paddedMaxMin));

        // End labels read as currency code, formatted amount and a trailing space.
        binding.minPriceText.setText(FlightUtilV4.mSearchFlightResponse.getCurrencyCode().concat(" ").concat(TravelHelper.formatAmount(minAdultRate, FlightUtilV4.mSearchFlightResponse.getCurrencyCode()).concat(" ")));
        binding.maxPriceText.setText(FlightUtilV4.mSearchFlightResponse.getCurrencyCode().concat(" ").concat(TravelHelper.formatAmount(maxAdultRate, FlightUtilV4.mSearchFlightResponse.getCurrencyCode()).concat(" ")));

        // Shows "Any Price" only when the stored fare range equals the full bounds exactly;
        // otherwise it shows both stored ends as "CODE min - CODE max".
        if (minAdultRate == FlightSearchState.getInstance(mType).getMinFare() && maxAdultRate == FlightSearchState.getInstance(mType).getMaxFare()) {
            binding.priceRangeText.setText("Any Price");
        } else
            binding.priceRangeText.setText(FlightUtilV4.mSearchFlightResponse.getCurrencyCode().concat(" ").concat(TravelHelper.formatAmount(FlightSearchState.getInstance(mType).getMinFare(), FlightUtilV4.mSearchFlightResponse.getCurrencyCode())).concat(" - ").concat(FlightUtilV4.mSearchFlightResponse.getCurrencyCode().concat(" ").concat(TravelHelper.formatAmount(FlightSearchState.getInstance(mType).getMaxFare(), FlightUtilV4.mSearchFlightResponse.getCurrencyCode()))));
        // Same H:MM conversion, applied to the stored duration filter instead of the bounds.
        int minHour1 = (int) (FlightSearchState.getInstance(mType).getMinDuration() / 60);
        int minMin1 = (int) (FlightSearchState.getInstance(mType).getMinDuration() % 60);
        int maxHour1 = (int) (FlightSearchState.getInstance(mType).getMaxDuration() / 60);
        int maxMin1 = (int) (FlightSearchState.getInstance(mType).getMaxDuration() % 60);
        String paddedMinMin1 = (minMin1 < 10) ? "0" + minMin1 : String.valueOf(minMin1);
        String paddedMaxMin1 = (maxMin1 < 10) ? "0" + maxMin1 : String.valueOf(maxMin1);

        // Produces text such as "Mon 2:05 - 10:05".
        binding.timeRangeText.setText(departDateDay.concat(" ").concat(String.valueOf(minHour1).concat(":").concat(paddedMinMin1).concat(" - ").concat(String.valueOf(maxHour1).concat(":").concat(paddedMaxMin1))));
        // Toggle: "Clear all" empties the leg's getTimes list, and "Select all" refills it with
        // every airline from FlightFilterState for the leg; the whole airline list is then
        // redrawn.
        binding.airlineSelectAllText.setOnClickListener(v -> {
            if (binding.airlineSelectAllText.getText().toString().equalsIgnoreCase("Clear all")) {
                binding.airlineSelectAllText.setText("Select all");
                FlightSearchState.getInstance(mType).getTimes().clear();
            } else {
                binding.airlineSelectAllText.setText("Clear all");
                FlightSearchState.getInstance(mType).getTimes().clear();

                if (mType == 1)
                    FlightSearchState.getInstance(mType).getTimes().addAll(FlightFilterState.getInstance().getOutwardAirlines());
                else
                    FlightSearchState.getInstance(mType).getTimes().addAll(FlightFilterState.getInstance().getReturnAirlines());

            }
            binding.airlineRecyclerView.post(() -> airlineAdapter.notifyDataSetChanged());
        });


        binding.priceRangeSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar rs, float leftValue, float rightValue, boolean isFromUser) {
                // Each float is printed and re-parsed with an English format, so the decimal point
                // is read the same on every device locale; if parsing fails, the previous values
                // stay.
                NumberFormat format = NumberFormat.getInstance(Locale.ENGLISH);
                try {
                    rangeLeftV = format.parse(String.valueOf(leftValue)).floatValue();
                    rangeRightV = format.parse(String.valueOf(rightValue)).floatValue();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                // The float comparison treats only thumbs at both exact bounds as "Any Price".
                if (rangeLeftV == (float) minAdultRate && rangeRightV == (float) maxAdultRate) {
                    binding.priceRangeText.setText("Any Price");
                } else
                    binding.priceRangeText.setText(FlightUtilV4.mSearchFlightResponse.getCurrencyCode().concat(" ").concat(TravelHelper.formatAmount(rangeLeftV, FlightUtilV4.mSearchFlightResponse.getCurrencyCode())).concat(" - ").concat(FlightUtilV4.mSearchFlightResponse.getCurrencyCode().concat(" ").concat(TravelHelper.formatAmount(rangeRightV, FlightUtilV4.mSearchFlightResponse.getCurrencyCode()))));

                // The fare filter is stored on release, not only on Apply, so closing with the
                // close button keeps the change in the shared state.
                FlightSearchState.getInstance(mType).setMinFare(rangeLeftV);
                FlightSearchState.getInstance(mType).setMaxFare(rangeRightV);
            }
        });


        binding.timeRangeSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar rs, float leftValue, float rightValue, boolean isFromUser) {
                rangeTimeLeftV = leftValue;
                rangeTimeRightV = rightValue;
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                // Thumb values are truncated to whole hours and minutes; for example, 125.7 gives
                // hour 2 and minute 5.
                int minHour2 = (int) (rangeTimeLeftV / 60);
                int minMin2 = (int) (rangeTimeLeftV % 60);
                int maxHour2 = (int) (rangeTimeRightV / 60);
                int maxMin2 = (int) (rangeTimeRightV % 60);

                String paddedMinMin2 = (minMin2 < 10) ? "0" + minMin2 : String.valueOf(minMin2);
                String paddedMaxMin2 = (maxMin2 < 10) ? "0" + maxMin2 : String.valueOf(maxMin2);


                binding.timeRangeText.setText(departDateDay.concat(" ").concat(String.valueOf(minHour2).concat(":").concat(paddedMinMin2).concat(" - ").concat(String.valueOf(maxHour2).concat(":").concat(paddedMaxMin2))));
                // Unpadded "H:m" text such as "2:5" is turned back into minutes, giving 2*60+5 =
                // 125, so stored durations are whole minutes.
                String minTime = String.valueOf(minHour2).concat(":").concat(String.valueOf(minMin2));
                String maxTime = String.valueOf(maxHour2).concat(":").concat(String.valueOf(maxMin2));
                int minTimeS = convertToMin(minTime);
                int maxTimeE = convertToMin(maxTime);
                flightTimeInput = new FlightTimeSlot(0, minTimeS, maxTimeE);
                FlightSearchState.getInstance(mType).setMinDuration(minTimeS);
                FlightSearchState.getInstance(mType).setMaxDuration(maxTimeE);
                // Each release appends a new slot to getFlights; in this class only resetFilter
                // clears that list.
                FlightSearchState.getInstance(mType).getFlights().add(flightTimeInput);
            }
        });
        binding.closeButton.setOnClickListener(v -> dismiss());
        // Apply logs the current selection to analytics, notifies the listener with reset=false
        // and closes the sheet; the filters themselves were already stored by the controls.
        binding.applyButton.setOnClickListener(v -> {

            // eventParamMap is a shared static map, so it is cleared first to drop parameters left
            // from an earlier event.
            AnalyticsEvents.eventParamMap.clear();
            AnalyticsEvents.eventParamMap.put(AnalyticsEvents.actionNameParam, AnalyticsEvents.eventApplyFilter);
            // Index 0 of getLabels and getPrices must exist; resetFilter always leaves one entry
            // in each.
            AnalyticsEvents.eventParamMap.put(AnalyticsEvents.filterByClassParam, FlightSearchState.getInstance(mType).getLabels().get(0));
            AnalyticsEvents.eventParamMap.put(AnalyticsEvents.filterByPriceParam, binding.priceRangeText.getText().toString());
            AnalyticsEvents.eventParamMap.put(AnalyticsEvents.filterByStopsParam, FlightSearchState.getInstance(mType).getPrices().get(0));
            // Joins the selected airlines with commas and no comma after the last, for example
            // ["A","B","C"] gives "A,B,C"; an empty selection gives an empty string.
            String airlineSelected = "";
            for (String s : FlightSearchState.getInstance(mType).getTimes()) {
                int index = FlightSearchState.getInstance(mType).getTimes().indexOf(s);
                if (index == FlightSearchState.getInstance(mType).getTimes().size() - 1) {
                    airlineSelected = airlineSelected.concat(s);
                } else {
                    airlineSelected = airlineSelected.concat(s.concat(","));
                }
            }
            AnalyticsEvents.eventParamMap.put(AnalyticsEvents.filterByAirlinesParam, airlineSelected);

            // The analytics screen name follows the leg.
            if (mType == 1) {
                AnalyticsLogger.logEventWithParams(AnalyticsEvents.flightListingDepartureFilterScreen, AnalyticsEvents.popUpParam, getContext(), AnalyticsEvents.eventParamMap);
            } else {
                AnalyticsLogger.logEventWithParams(AnalyticsEvents.flightListingReturnFilterScreen, AnalyticsEvents.popUpParam, getContext(), AnalyticsEvents.eventParamMap);
            }


            clickListener.applyFilterClick(false);
            dismiss();

        });
        binding.resetButton.setOnClickListener(v -> resetFilter());

    }

    /**
     * Puts every filter for the leg back to its full range, moves the bars to match, then notifies
     * the listener with reset=true and closes the sheet.
     */
    private void resetFilter() {

        if (mType == 1) {
            AnalyticsLogger.trackEvent(AnalyticsEvents.eventResetFilter, AnalyticsEvents.flightListingDepartureFilterScreen, AnalyticsEvents.popUpParam, getContext());
        } else {
            AnalyticsLogger.trackEvent(AnalyticsEvents.eventResetFilter, AnalyticsEvents.flightListingReturnFilterScreen, AnalyticsEvents.popUpParam, getContext());
        }

        // Class and stop selections each shrink to a single ANY_STRING_FILTER entry, which keeps
        // index 0 valid for Apply's analytics.
        FlightSearchState.getInstance(mType).getLabels().clear();
        FlightSearchState.getInstance(mType).getPrices().clear();
        FlightSearchState.getInstance(mType).getLabels().clear();
        FlightSearchState.getInstance(mType).getLabels().add(FlightUtilV4.ANY_STRING_FILTER);
        FlightSearchState.getInstance(mType).getPrices().add(FlightUtilV4.ANY_STRING_FILTER);
        NumberFormat format = NumberFormat.getInstance(Locale.ENGLISH);
        try {
            // Fare bounds go through the same English print-and-parse step as the bar values,
            // stored as floats; a parse failure leaves the old fares.
            FlightSearchState.getInstance(mType).setMinFare(format.parse(String.valueOf(minAdultRate)).floatValue());
            FlightSearchState.getInstance(mType).setMaxFare(format.parse(String.valueOf(maxAdultRate)).floatValue());

        } catch (ParseException e) {
            e.printStackTrace();
        }
        FlightSearchState.getInstance(mType).setMaxDuration(maxTimeRate);
        FlightSearchState.getInstance(mType).setMinDuration(minTimeRate);
        // Clearing getFlights drops every slot added by duration-bar releases.
        FlightSearchState.getInstance(mType).getFlights().clear();
        FlightSearchState.getInstance(mType).getTimes().clear();

        // getTimes is refilled with all of the leg's airlines, so after a reset every airline is
        // selected.
        if (mType == 1)
            FlightSearchState.getInstance(mType).getTimes().addAll(FlightFilterState.getInstance().getOutwardAirlines());
        else
            FlightSearchState.getInstance(mType).getTimes().addAll(FlightFilterState.getInstance().getReturnAirlines());



        // Bars are moved only when their bounds differ, which matches the case where initView
        // enabled them.
        if (minAdultRate != maxAdultRate) {
            binding.priceRangeSeekBar.setProgress((float) minAdultRate, (float) maxAdultRate);
        }
        if (minTimeRate != maxTimeRate) {
            binding.timeRangeSeekBar.setProgress((float) minTimeRate, (float) maxTimeRate);

        }
        clickListener.applyFilterClick(true);
        dismiss();
    }

    /**
     * Applies the app's regular, medium and bold typefaces and text sizes to the titles, labels
     * and buttons.
     */
    private void setTypeface() {
        OwayTravelApp.getInstance().applyTypeface(binding.titleText, OwayTravelApp.TypefaceStyle.Bold, getResources().getDimension(R.dimen.titleTextSize), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.headerSubtitleText, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.headingTextSize), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.priceTitleText, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.headingTextSize), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.headerSubtitleText, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.headingTextSize), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.priceRangeText, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.headingTextSize), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.minPriceText, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.bodyTextSize), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.maxPriceText, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.bodyTextSize), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.timeTitleText, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.headingTextSize), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.cityText, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.bodyTextSize), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.timeRangeText, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.headingTextSize), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.minTimeText, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.bodyTextSize), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.maxTimeText, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.bodyTextSize), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.airlineSelectAllText, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.headingTextSize), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.resetButton, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.bodyTextSize), OwayTravelApp.ViewType.AppCompatButton);
        OwayTravelApp.getInstance().applyTypeface(binding.applyButton, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.bodyTextSize), OwayTravelApp.ViewType.AppCompatButton);

    }

    // Converts an "H:m" string to minutes.
    public int convertToMin(String numromalTime) {
        // The string is split on ':'; the loop walks the parts from last to first, and only the
        // first part is multiplied by 60.
        String[] units = numromalTime.split(":"); //will break the string up into an array
        int hours = units.length;

        int minutes = 0;
        // For example, "2:05" gives 5 from the second part and then 2*60 from the first, so 125; a
        // part that is not an integer throws NumberFormatException.
        for (int i = hours; i > 0; i--) {
            int t = Integer.parseInt(units[i - 1]);
            if (i == 1)
                t = t * 60;

            minutes = minutes + t;
        }
        return minutes;
    }

    /**
     * Public hook that redraws the whole class list, posted so it runs on the list's next message
     * turn; binding must already exist.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void notifyClassAdapterBottomsheet() {
        binding.classTypeRecyclerView.post(() -> classTypeAdapter.notifyDataSetChanged());
    }

    /**
     * The same posted full redraw for the stops list.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void notifyStopClassAdapterBottomSheet() {
        binding.stopsRecyclerView.post(() -> flightStopsAdapter.notifyDataSetChanged());
    }



    /**
     * Builds the dialog window at full width and height with a transparent background so the
     * themed sheet content shows the rounded look.
     */
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        Dialog dialog;
        dialog = new BottomSheetDialog(requireActivity(), R.style.bottomSheetDialogTheme);


        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Full-height setup has to wait until the dialog is shown, when its bottom-sheet view
        // exists.
        dialog.setOnShowListener(dialogInterface -> FlightUtilV4.setupFullHeight((BottomSheetDialog) dialogInterface, getActivity()));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must be inflated before initView, which reads its views.
        binding = ContentLayoutBinding.inflate(inflater, container, false);
        View v = binding.getRoot();
        initView();
        return v;
    }

    /**
     * Shows "Clear all" while any airline is selected, else "Select all".
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void setAirlineStatus() {
        // Called by AirlineFilterAdapter, where initView registers this fragment as listener; a
        // null or empty getTimes list counts as no airline selected.
        if (FlightSearchState.getInstance(mType).getTimes() != null && FlightSearchState.getInstance(mType).getTimes().size() > 0) {
            binding.airlineSelectAllText.setText("Clear all");
        } else {
            binding.airlineSelectAllText.setText("Select all");
        }
    }

    /**
     * Replaces the listener; if called before onCreate, it also stops onCreate from casting the
     * host activity.
     */
    public void setApplyFilterClickListener(ApplyFilterClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Turns a "yyyy-MM-dd" date into an English short day name such as "Mon", using a fresh
     * formatter per call; unparsable text returns an empty string, so the duration label then
     * starts with a space.
     */
    public String setDayOfWeekName(String startDateString) {

        final String OLD_FORMAT = "yyyy-MM-dd";
        String newDateString;
        String dayOfWeek = "";


        SimpleDateFormat sdf = new SimpleDateFormat(OLD_FORMAT, Locale.ENGLISH);
        Date d = null;
        try {
            d = sdf.parse(startDateString);
            sdf = new SimpleDateFormat("EEE", Locale.ENGLISH);
            newDateString = sdf.format(d);
            return newDateString;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return dayOfWeek;
    }

}
