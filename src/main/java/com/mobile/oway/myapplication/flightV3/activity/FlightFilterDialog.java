/*
 * Bottom-sheet fragment that filters flight results for one direction, chosen by the "ARG" integer
 * written in newInstance. onCreateView reads the direction and the price bounds from
 * FlightFilterState, then initViews builds five sections. One is a price seek bar whose value goes
 * straight into FlightSearchState; the other four are RecyclerView lists fed from
 * FlightFilterState, and their clear actions empty the matching FlightSearchState lists. The
 * static savedPrice carries the chosen limit from one dialog instance to the next. Apply only
 * calls the OnApplyListener and dismisses, so setListener must be called before the apply button
 * is tapped.
 */
package com.mobile.oway.myapplication.flightV3.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mobile.oway.myapplication.OwayTravelApp;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import app.adapter.AirlineFilterAdapter;
import app.adapter.SingleChoiceAdapter;
import app.adapter.StopFilterAdapter;
import app.adapter.TimeSlotAdapter;

import api.FlightFilterState;
import api.FlightSearchState;
import api.FlightSearchState2;

import app.currency.Currency;

import com.mobile.oway.myapplication.R;

public class FlightFilterDialog extends BottomSheetDialogFragment implements
        SeekBar.OnSeekBarChangeListener,
        View.OnClickListener {

    /* ===================== STATIC ===================== */

    // Last chosen price limit; -1 until the user has picked one.
    public static int savedPrice = -1;

    /* ===================== INTERFACE ===================== */

    public interface OnApplyListener {
        /**
         * Called from the apply click just before dismiss; the seek bar has already written its
         * value into FlightSearchState by then.
         */
        void onApply();
    }

    /* ===================== FIELDS ===================== */

    OnApplyListener listener;

    private Typeface boldFont;
    private Typeface regularFont;

    Currency activityHelper;

    /**
     * Set in onCreateView before initViews; for direction 1 they come from FlightFilterState's
     * price getters, otherwise from its duration getters. setupPrice unboxes both, so a null value
     * would throw NullPointerException there.
     */
    Double minPrice, maxPrice;

    /**
     * 1 selects one direction and any other value the other; it stays 0 when no arguments were
     * set, which takes every non-1 branch.
     */
    int flightDirection;
    /**
     * Seek-bar ceiling and floor: maxPrice is rounded up and minPrice rounded down, so 455.2 and
     * 120.7 give 456 and 120.
     */
    int maxProgress = 0;
    int minProgress = 0;

    /* ---------- Views ---------- */

    RelativeLayout closeArea;
    ImageButton closeButton;

    RelativeLayout transitSection;
    RecyclerView transitList;

    LinearLayout airlinesSection;
    RecyclerView airlinesList;

    LinearLayout timeSection;
    RecyclerView timeSlotList;

    LinearLayout stopsSection;
    LinearLayout stopsSectionLayout;
    /**
     * Bound to R.id.airlinesListId in setupAirlines and given airlinesAdapter; the stops list
     * itself is held in timeRangeList.
     */
    RecyclerView stopsList;

    RecyclerView timeRangeList;

    TextView
            clearTransitButton, clearTimeButton,
            clearAirlinesButton, clearStopsButton;

    TextView timeTitle;
    TextView priceTitle;
    TextView transitTitle;
    TextView airlinesTitle;
    TextView stopsTitle;

    Button applyButton;
    TextView resetButton;

    TextView titleView;

    TextView selectedPriceText;
    TextView minPriceText;
    TextView minCurrencyLabel;
    TextView maxCurrencyLabel;

    SeekBar priceSeekBar;

    /* ---------- Adapters ---------- */

    TimeSlotAdapter timeAdapter;
    /**
     * Each adapter is paired with one FlightSearchState list that resetFilters and the clear
     * buttons empty: timeAdapter with flights, transitAdapter with prices, stopsAdapter with
     * labels, and airlinesAdapter with times.
     */
    AirlineFilterAdapter airlinesAdapter;
    SingleChoiceAdapter stopsAdapter;
    StopFilterAdapter transitAdapter;

    private Animation slideInAnimation = null;
    private Animation slideOutAnimation = null;

    /* ===================== LIFECYCLE ===================== */

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to the sheet logs the screen again.
        OwayTravelApp.getInstance().trackScreen("Flight Filter");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The window is stretched to fill the screen, and its transparent background leaves only
        // the inflated layout visible.
        Dialog dialog = new BottomSheetDialog(getActivity(), R.style.AppbarTheme);

        android.view.WindowManager.LayoutParams params =
                dialog.getWindow().getAttributes();

        params.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        params.height = android.view.WindowManager.LayoutParams.MATCH_PARENT;

        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);

        return dialog;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup parent,
            Bundle savedInstanceState) {

        // attachToRoot is false because the fragment attaches the returned view itself.
        View view = inflater.inflate(
                R.layout.flight_filter_dialog,
                parent,
                false);

        OwayTravelApp.getInstance().applyLocaleAndFonts(getContext());
        // Currency and fonts are fetched before initViews, because every setup method applies
        // regularFont or boldFont to its views.
        activityHelper = OwayTravelApp.getInstance().getCurrency(getActivity());

        regularFont = OwayTravelApp.getInstance()
                .getSecondaryBoldTypeface();

        boldFont = OwayTravelApp.getInstance()
                .getPrimaryTypeface();

        // Without arguments, flightDirection keeps its default of 0.
        if (getArguments() != null) {
            flightDirection =
                    getArguments().getInt("ARG");
        }

        // Must run before initViews, since setupPrice rounds these Doubles to build the seek-bar
        // range.
        if (flightDirection == 1) {
            maxPrice = FlightFilterState.getInstance().getMaxPrice();
            minPrice = FlightFilterState.getInstance().getMinPrice();
        } else {
            maxPrice = FlightFilterState.getInstance().getMinDuration();
            minPrice = FlightFilterState.getInstance().getMaxDuration();
        }

        initViews(view);
        return view;
    }

    /* ===================== INIT ===================== */

    private void initViews(View view) {

        slideInAnimation = AnimationUtils.loadAnimation(
                getContext(), R.anim.slide_in);

        slideOutAnimation = AnimationUtils.loadAnimation(
                getContext(), R.anim.slide_out);

        titleView = view.findViewById(R.id.titleId);
        titleView.setTypeface(regularFont);
        titleView.setText(R.string.flt_filter_title2);

        closeButton = view.findViewById(R.id.closeButtonId);
        closeArea = view.findViewById(R.id.closeAreaId);

        // Both the icon and the surrounding area go to onClick, which logs a cancel event and
        // dismisses.
        closeButton.setOnClickListener(this);
        closeArea.setOnClickListener(this);

        applyButton = view.findViewById(R.id.applyButtonId);
        applyButton.setTypeface(regularFont);
        applyButton.setOnClickListener(this);

        resetButton = view.findViewById(R.id.resetButtonId);
        resetButton.setTypeface(regularFont);
        resetButton.setText(getString(R.string.flt_clear_filters));
        resetButton.setOnClickListener(this);

        clearTransitButton = view.findViewById(R.id.clearTransitButtonId);
        clearTimeButton = view.findViewById(R.id.clearTimeButtonId);
        clearAirlinesButton = view.findViewById(R.id.clearAirlinesButtonId);
        clearStopsButton = view.findViewById(R.id.clearStopsButtonId);

        clearTransitButton.setTypeface(regularFont);
        clearTimeButton.setTypeface(regularFont);
        clearAirlinesButton.setTypeface(regularFont);
        clearStopsButton.setTypeface(regularFont);

        clearTransitButton.setOnClickListener(this);
        clearTimeButton.setOnClickListener(this);
        clearAirlinesButton.setOnClickListener(this);
        clearStopsButton.setOnClickListener(this);

        // setupPrice also writes the starting seek-bar value into FlightSearchState, so the shared
        // state holds a price value as soon as the sheet is built.
        setupPrice(view);
        setupTime(view);
        setupTransit(view);
        setupStops(view);
        setupAirlines(view);
    }

    /* ===================== SETUP SECTIONS ===================== */

    @SuppressLint("SetTextI18n")
    private void setupPrice(View view) {

        selectedPriceText = view.findViewById(R.id.selectedPriceTextId);
        minPriceText = view.findViewById(R.id.minPriceTextId);
        minCurrencyLabel = view.findViewById(R.id.minCurrencyLabelId);
        maxCurrencyLabel = view.findViewById(R.id.maxCurrencyLabelId);

        selectedPriceText.setTypeface(regularFont);
        minPriceText.setTypeface(regularFont);
        minCurrencyLabel.setTypeface(regularFont);
        maxCurrencyLabel.setTypeface(regularFont);

        minCurrencyLabel.setTypeface(boldFont);
        // Both labels show the search response's currency code with a trailing space; formatPrice
        // uses the same code to choose its number format.
        minCurrencyLabel.setText(
                FlightSearchState2.searchResponse.getCurrencyCode() + " ");

        maxCurrencyLabel.setTypeface(boldFont);
        maxCurrencyLabel.setText(
                FlightSearchState2.searchResponse.getCurrencyCode() + " ");

        priceSeekBar = view.findViewById(R.id.priceSeekBarId);
        timeSlotList = view.findViewById(R.id.timeSlotListId);

        // The bar runs from 0 to maxProgress; values under minProgress are clamped in
        // onProgressChanged, not by the bar.
        maxProgress = (int) Math.ceil(maxPrice);
        minProgress = (int) Math.floor(minPrice);

        priceSeekBar.setMax(maxProgress);

        minPriceText.setText(
                formatPrice(minProgress,
                        FlightSearchState2.searchResponse.getCurrencyCode()));

        // The first opening starts the bar at the ceiling, and later openings restore savedPrice.
        // Either way the value is written to FlightSearchState here, because the change listener
        // is attached only afterwards and never sees this first setProgress.
        if (savedPrice == -1) {
            priceSeekBar.setProgress(maxProgress);

            selectedPriceText.setText(
                    formatPrice(maxProgress,
                            FlightSearchState2.searchResponse.getCurrencyCode()));

            if (flightDirection == 1) {
                FlightSearchState.getInstance(1)
                        .setStops(maxProgress);
            } else {
                FlightSearchState.getInstance(2)
                        .setTransfers(maxProgress);
            }

        } else {
            // savedPrice is static and shared by every instance whatever the direction, so the
            // last value chosen in either direction seeds this bar.
            priceSeekBar.setProgress(savedPrice);

            selectedPriceText.setText(
                    formatPrice(savedPrice,
                            FlightSearchState2.searchResponse.getCurrencyCode()));

            if (flightDirection == 1) {
                FlightSearchState.getInstance(1)
                        .setStops(savedPrice);
            } else {
                FlightSearchState.getInstance(2)
                        .setTransfers(savedPrice);
            }
        }

        // Attached after the starting progress is set, so it handles user drags and later calls
        // such as the setProgress in resetFilters.
        priceSeekBar.setOnSeekBarChangeListener(this);

        priceTitle = view.findViewById(R.id.priceTitleId);
        priceTitle.setTypeface(regularFont);
        priceTitle.setText(R.string.filter_sort_by);

        stopsSection = view.findViewById(R.id.stopsSectionId);
    }

    private void setupTime(View view) {

        timeTitle = view.findViewById(R.id.timeTitleId);
        timeTitle.setTypeface(regularFont);
        timeTitle.setText(R.string.flt_search_form_time);

        timeSection = view.findViewById(R.id.timeSectionId);
        timeSlotList = view.findViewById(R.id.timeSlotListId);

        LinearLayoutManager manager =
                new LinearLayoutManager(getActivity());
        timeSlotList.setLayoutManager(manager);

        // The adapter gets this direction's flights list from FlightSearchState. resetFilters and
        // the time clear button empty that list and then call notifyDataSetChanged on this
        // adapter.
        timeAdapter = new TimeSlotAdapter(
                getActivity(),
                FlightSearchState.getInstance(flightDirection).getFlights(),
                flightDirection);

        Log.d("Flight time input",
                ">>send input" +
                        FlightSearchState.getInstance(flightDirection)
                                .getFlights().size());

        timeSlotList.setAdapter(timeAdapter);
    }

    private void setupTransit(View view) {

        transitTitle = view.findViewById(R.id.transitTitleId);
        transitTitle.setTypeface(regularFont);
        transitTitle.setText(R.string.flt_airports);

        transitSection = view.findViewById(R.id.transitSectionId);
        transitList = view.findViewById(R.id.transitListId);

        LinearLayoutManager manager =
                new LinearLayoutManager(getActivity());
        transitList.setLayoutManager(manager);

        // For direction 1 the transit list shows FlightFilterState's getAirlines collection; for
        // the other direction it shows the return airports.
        if (flightDirection == 1) {
            transitAdapter = new StopFilterAdapter(
                    getActivity(),
                    FlightFilterState.getInstance().getAirlines(),
                    flightDirection);
        } else {
            transitAdapter = new StopFilterAdapter(
                    getActivity(),
                    FlightFilterState.getInstance().getReturnAirports(),
                    flightDirection);
        }

        transitList.setAdapter(transitAdapter);
    }

    private void setupStops(View view) {

        stopsTitle = view.findViewById(R.id.stopsTitleId);
        stopsTitle.setTypeface(regularFont);
        stopsTitle.setText(R.string.airline_filter_title);

        stopsSectionLayout = view.findViewById(R.id.stopsSectionLayoutId);
        timeRangeList = view.findViewById(R.id.stopsListId);

        LinearLayoutManager manager =
                new LinearLayoutManager(getActivity());
        // The click listener below posts the row refresh to this list's queue, so it runs after
        // the current click handling instead of inside the adapter's callback.
        timeRangeList.setLayoutManager(manager);

        // A single choice, kept in the search state's labels; only the tapped row is redrawn.
        SingleChoiceAdapter.ItemClickListener itemClickListener =
                position -> timeRangeList.post(() -> stopsAdapter.notifyItemChanged(position));

        // Direction 1 and the other direction feed this list from different FlightFilterState
        // collections: the return results store their class types in arrivalAirports.
        if (flightDirection == 1) {
            stopsAdapter = new SingleChoiceAdapter(
                    getActivity(),
                    FlightFilterState.departureTimeSlots,
                    flightDirection,
                    itemClickListener,
                    getContext());
        } else {
            stopsAdapter = new SingleChoiceAdapter(
                    getActivity(),
                    FlightFilterState.arrivalAirports,
                    flightDirection,
                    itemClickListener,
                    getContext());
        }

        timeRangeList.setAdapter(stopsAdapter);
    }

    private void setupAirlines(View view) {

        airlinesTitle = view.findViewById(R.id.airlinesTitleId);
        airlinesTitle.setTypeface(regularFont);
        airlinesTitle.setText(R.string.flt_search_form_airline);

        airlinesSection = view.findViewById(R.id.airlinesSectionId);
        stopsList = view.findViewById(R.id.airlinesListId);

        LinearLayoutManager manager =
                new LinearLayoutManager(getActivity());
        stopsList.setLayoutManager(manager);

        // Both directions pass null as the third constructor argument.
        if (flightDirection == 1) {
            airlinesAdapter = new AirlineFilterAdapter(
                    getActivity(),
                    FlightFilterState.getInstance().getReturnTimeSlots(),
                    null,
                    flightDirection);
        } else {
            airlinesAdapter = new AirlineFilterAdapter(
                    getActivity(),
                    FlightFilterState.getInstance().getReturnAirlines(),
                    null,
                    flightDirection);
        }

        stopsList.setAdapter(airlinesAdapter);
    }

    /* ===================== UTILS ===================== */

    private String formatPrice(double amount, String currencyCode) {

        // Only USD and MMK produce text; any other currency code leaves the result empty, and a
        // null code makes the string switch throw NullPointerException.
        String strValue = "";

        // Zero returns "0" for both currencies without building a formatter.
        if (amount == 0) {
            switch (currencyCode) {
                case "USD":
                case "MMK":
                    strValue = "0";
                    break;
            }
        } else {
            switch (currencyCode) {

                case "USD": {
                    // Whole numbers without grouping: 1234.6 becomes "1235" under DecimalFormat's
                    // default half-even rounding, and larger values still print every integer
                    // digit.
                    DecimalFormat numberFormat =
                            new DecimalFormat("#####");
                    numberFormat.applyPattern("#####");
                    numberFormat.setDecimalFormatSymbols(
                            new DecimalFormatSymbols(Locale.ENGLISH));
                    strValue = numberFormat.format(amount);
                    break;
                }

                case "MMK": {
                    // English symbols keep the grouping separator a comma whatever the device
                    // locale, so 1234567 becomes "1,234,567".
                    DecimalFormat numberFormat =
                            new DecimalFormat("###,###");
                    numberFormat.applyPattern("###,###");
                    numberFormat.setDecimalFormatSymbols(
                            new DecimalFormatSymbols(Locale.ENGLISH));
                    strValue = numberFormat.format(amount);
                    break;
                }
            }
        }

        return strValue;
    }

    private void resetFilters() {

        OwayTravelApp.getInstance().trackEvent(
                "Flight Filter", "Clear Filters");

        // The direct writes to savedPrice and the state cover the case where the bar already sits
        // at maxProgress: SeekBar fires no change callback when the progress is unchanged.
        // Otherwise setProgress also triggers onProgressChanged with the same value.
        savedPrice = maxProgress;
        priceSeekBar.setProgress(maxProgress);

        selectedPriceText.setText(
                formatPrice(maxProgress,
                        FlightSearchState2.searchResponse.getCurrencyCode()));

        if (flightDirection == 1) {
            FlightSearchState.getInstance(flightDirection)
                    .setStops(maxProgress);
        } else {
            FlightSearchState.getInstance(flightDirection)
                    .setTransfers(maxProgress);
        }

        // Each list is emptied in the shared state before its adapter is told to redraw, using the
        // same pairs as the separate clear buttons in onClick.
        FlightSearchState.getInstance(flightDirection)
                .getFlights().clear();
        timeAdapter.notifyDataSetChanged();

        FlightSearchState.getInstance(flightDirection)
                .getPrices().clear();
        transitAdapter.notifyDataSetChanged();

        FlightSearchState.getInstance(flightDirection)
                .getLabels().clear();
        stopsAdapter.notifyDataSetChanged();

        FlightSearchState.getInstance(flightDirection)
                .getTimes().clear();
        airlinesAdapter.notifyDataSetChanged();
    }

    private void dismissDialog() {
        dismiss();
    }

    /* ===================== EVENTS ===================== */

    @Override
    public void onProgressChanged(
            SeekBar seekBar,
            int progress,
            boolean fromUser) {

        // Below the floor, the value is clamped to minProgress while the thumb stays where it was
        // dragged. With minProgress 120, dragging to 80 shows and stores 120.
        if (progress >= minProgress) {
            savedPrice = progress;
            selectedPriceText.setText(
                    formatPrice(progress,
                            FlightSearchState2.searchResponse.getCurrencyCode()));
            seekBar.setMax(maxProgress);
        } else {
            savedPrice = minProgress;
            selectedPriceText.setText(
                    formatPrice(savedPrice,
                            FlightSearchState2.searchResponse.getCurrencyCode()));
        }

        // Direction 1 stores the value through setStops and any other direction through
        // setTransfers, as in setupPrice and resetFilters.
        if (flightDirection == 1) {
            FlightSearchState.getInstance(flightDirection)
                    .setStops(savedPrice);
        } else {
            FlightSearchState.getInstance(flightDirection)
                    .setTransfers(savedPrice);
        }
    }

    /**
     * Only progress changes matter here; touch start and stop events are ignored.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onClick(View v) {

        // A listener must have been set through setListener, otherwise this call throws
        // NullPointerException before the dismiss.
        if (v.getId() == R.id.applyButtonId) {
            listener.onApply();
            dismiss();

        } else if (v.getId() == R.id.resetButtonId) {
            resetFilters();

        } else if (v.getId() == R.id.closeButtonId ||
                v.getId() == R.id.closeAreaId) {

            // Cancel only logs and closes; values the seek bar has already written to
            // FlightSearchState stay in place.
            OwayTravelApp.getInstance().trackEvent(
                    "Flight Filter", "Cancel");

            dismissDialog();

        } else if (v.getId() == R.id.clearTransitButtonId) {
            // Each clear button empties one FlightSearchState list for this direction and
            // refreshes only its paired adapter; the price bar and the other sections are left as
            // they are.
            FlightSearchState.getInstance(flightDirection)
                    .getPrices().clear();
            transitAdapter.notifyDataSetChanged();

        } else if (v.getId() == R.id.clearTimeButtonId) {
            FlightSearchState.getInstance(flightDirection)
                    .getFlights().clear();
            timeAdapter.notifyDataSetChanged();

        } else if (v.getId() == R.id.clearAirlinesButtonId) {
            FlightSearchState.getInstance(flightDirection)
                    .getTimes().clear();
            airlinesAdapter.notifyDataSetChanged();

        } else if (v.getId() == R.id.clearStopsButtonId) {
            FlightSearchState.getInstance(flightDirection)
                    .getLabels().clear();
            stopsAdapter.notifyDataSetChanged();
        }
    }

    /* ===================== FACTORY ===================== */

    public static FlightFilterDialog newInstance(int param1) {

        // The direction travels in the arguments bundle under "ARG", which the fragment keeps
        // across re-creation, and onCreateView reads it back.
        Bundle args = new Bundle();
        FlightFilterDialog fragment = new FlightFilterDialog();

        args.putInt("ARG", param1);
        fragment.setArguments(args);

        return fragment;
    }

    /* ===================== BOTTOM SHEET ===================== */

    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback =
            new BottomSheetBehavior.BottomSheetCallback() {

                @Override
                public void onStateChanged(
                        View bottomSheet,
                        int newState) {

                    // Dismisses the fragment once the sheet reaches STATE_HIDDEN; slide progress
                    // is ignored.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss();
                    }
                }

                @Override
                public void onSlide(
                        View bottomSheet,
                        float slideOffset) {
                }
            };

    /* ===================== SETTERS ===================== */

    public void setListener(OnApplyListener listener) {
        // Kept as given; onClick calls it when apply is tapped.
        this.listener = listener;
    }
}
