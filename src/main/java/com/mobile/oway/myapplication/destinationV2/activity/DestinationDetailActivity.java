/*
 * Displays one tour from the shared TourSession.detailResponse, lets the user choose a travel
 * date, traveller counts and a time slot, and shows prices before booking. The first build happens
 * in onResume through loadTourData, which sets the toolbar and carousel and then calls initViews;
 * that chain binds texts and inputs, features, policy rows, prices and the book button. Picker
 * screens answer through onActivityResult. A picked date is checked against blocked and near
 * dates, while new traveller counts trigger a daily-rate request whose 200 answer is merged into
 * the first rate before refreshPrices runs again. Once any picker returns OK, resultReceived stops
 * onResume and onRestart from rebuilding the screen. State is shared through static TourSession
 * fields and the BookingSession singleton, and the book button leaves a PriceDetail in
 * TourSession.tourProduct for the confirmation screen.
 */
package com.mobile.oway.myapplication.destinationV2.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ShareCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.activity.common.DestinationAddTravellerActivity;
import com.mobile.oway.myapplication.activity.common.MenuActivity;
import com.mobile.oway.myapplication.activity.main.OwayTravelActivity;
import com.mobile.oway.myapplication.destinationV2.request.dailyRate.DailyRateRequest;
import com.mobile.oway.myapplication.destinationV2.request.list.Traveler;
import com.mobile.oway.myapplication.destinationV2.response.dailyRate.DailyRateResponse;
import com.mobile.oway.myapplication.destinationV2.response.detail.DetailResponse;
import com.mobile.oway.myapplication.destinationV2.response.list.Image;
import com.mobile.oway.myapplication.destinationV2.response.list.Rate;
import com.mobile.oway.myapplication.destinationV2.response.list.RequestDate;
import com.mobile.oway.myapplication.destinationV2.response.list.TimeSlot;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;

import booking.passenger.StringListAdapter;

import app.booking2.BookingSession;
import app.booking2.DestinationApi;
import app.booking2.PriceDetail;
import app.booking2.TourSession;

import app.config2.AppConfig;
import app.config2.TravelHelper;

import app.currency.ApiCallback;
import app.currency.Currency;

import com.mobile.oway.myapplication.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kso.mm.dayrangepicker.DayPickerActivity;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Buttons registered with setOnClickListener(this) are sorted by view id in onClick. Calendar day
 * changes and expandable-list group and child clicks also arrive here through the listener
 * interfaces it implements.
 */
public class DestinationDetailActivity extends AppCompatActivity implements
        View.OnClickListener, CalendarView.OnDateChangeListener,
        ExpandableListView.OnGroupClickListener,
        ExpandableListView.OnChildClickListener {

    /**
     * Maps each expandable-list group title to its child labels, in insertion order. onChildClick
     * finds the group title in groupTitles by position and then the child label in this map, so
     * both must be filled before a list reports a child click.
     */
    LinkedHashMap<String, List<String>> groupedItems;
    List<String> groupTitles;
    CarouselView carousel;
    TextView titleText, descriptionText, discountedPriceText, changeButton;
    CollapsingToolbarLayout collapsingToolbar;
    ImageButton navButton;
    ImageView prevImage, nextImage;
    Toolbar toolbar;
    /**
     * Set by onSelectedDayChange as year-month-day, with no zero padding.
     */
    String selectedDate;
    private Typeface regularTypeface;
    private Typeface mediumTypeface;
    Button bookButton;
    TextView personsSummaryText;
    /**
     * Set while the locale is temporarily changed, so the original can be put back. openDatePicker
     * sets restoreMnLocale and onActivityResult clears it; bindTravelDate sets and clears both
     * within one call.
     */
    private boolean restoreMnLocale = false, restoreMyLocale = false;
    /**
     * Holds "start-end" labels built from the response's time slots in the same order, so a
     * position chosen in showTimeSlotPicker also indexes the response list. The list is final, and
     * it is filled only while empty, so repeated setupBookingInputs calls do not add duplicates.
     */
    final ArrayList<String> timeSlots = new ArrayList<>();

    ImageButton inclusionToggle, exclusionToggle, childPolicyToggle, cancellationToggle;
    RelativeLayout inclusionRow, inclusionContainer, exclusionRow, exclusionContainer, childPolicyRow,
        childPolicyContainer, cancellationRow, cancellationContainer;

    /**
     * Sum of adult, child and infant counts. loadTourData takes it from the traveller the response
     * says was requested, and fetchDailyRates replaces it with the picker counts.
     */
    int totalTravellers;
    /**
     * Counts used when opening the traveller picker and when booking. prefillTravellers copies
     * them from the detail request, onActivityResult from the picker extras, and onClick from the
     * input fields. updateTravellerCounts zeroes any category the first rate's deal lacks.
     */
    private int adultCount = 0, childCount = 0, infantCount = 0;
    /**
     * Money totals in the display currency. refreshPrices resets baseTotal and discountTotal to 0
     * on each run and then copies discountTotal into previousDiscountTotal. onClick hands
     * baseTotal and previousDiscountTotal to the confirmation product.
     */
    double previousDiscountTotal = 0.0, baseTotal = 0.0, discountTotal = 0.0, savedDiscount = 0.0;
    TextView inclusionLabel, inclusionText, exclusionLabel, exclusionText, travelDateLabel, travelDateText, minTicketText, childPolicyLabel, childPolicyText, cancellationLabel, cancellationText, headerText, adultPriceText, childPriceText, infantPriceText, ticketRangeText, headerLabel, conditionsHeader, hotelNoteLabel, accommodationValue, durationValue, accommodationLabel, entranceFeeValue, entranceFeeLabel, transportValue, transportLabel, flightValue, flightLabel, mealValue, mealLabel, tourGuideValue, supportText, totalPriceText, citiesText, totalPriceLine, dealNoteLabel, dealNoteView, ticketsHeader, durationLabel, covidLabel, covidText;
    LinearLayout mealLayout, entranceFeeLayout, transportLayout, tourGuideLayout, flightLayout, accommodationLayout, covidLayout;
    LinearLayout facilitiesLayout;

    /**
     * adultsInput, childrenInput and infantsInput hold the counts as text. Every price method
     * parses them with Integer.parseInt and treats empty or non-numeric text as 0.
     */
    TextInputLayout dateInput, adultsInput, childrenInput, infantsInput, timeSlotInput;
    /**
     * Travel start as yyyy-MM-dd. setupBookingInputs loads it from the response's requested date,
     * onActivityResult overwrites it with the picked day, and fetchDailyRates sends it as the rate
     * date.
     */
    String requestedFromDate = "";
    List<Image> images;
    /**
     * The requested date range from the response meta, set in loadTourData. Its from value fills
     * the date field and becomes the confirmation product's code, and onTravelDateSelected writes
     * an accepted date into it.
     */
    RequestDate requestDate;
    /**
     * The response's rate list, reassigned in setupBookingInputs. Only element 0 is read, and its
     * deal decides which traveller categories exist, so the list must be non-empty wherever
     * rates.get(0) is used.
     */
    List<Rate> rates;
    ProgressDialog progressDialog;
    /**
     * Loaded in loadTourData. Its currency name labels every price and is sent as the currency
     * code of the daily-rate request.
     */
    private Currency currency;

    // Request codes for the traveller and date pickers
    private final int TOUR_TRAVELLER_REQUEST = 3;
    private final int TOUR_DATE_REQUEST = 2;

    /**
     * The order matters. bindTourDetails binds the inputs that refreshPrices parses. setupFeatures
     * binds conditionsHeader before setupHeader wires the inclusion row that presses it.
     */
    private void initViews() {
        bindTourDetails();
        setupFeatures();
        setupHeader();
        refreshPrices();
        setupBookButton();
        headerLabel = findViewById(R.id.dayPickerHeaderLabel);
        headerLabel.setTypeface(regularTypeface);
        headerLabel.setText(getResources().getString(R.string.text_trip_quotation));
    }

    /**
     * For each traveller category, shows the typed count and the unit price in the form "2
     * Adult(s) x <currency> <price>"; the count is not multiplied in. Nothing changes when the
     * first deal has no discount. A category with a discounted price shows that price. A category
     * that is missing, or has no discounted price, shows price 0, with count 0 once
     * TourSession.tourProduct is set and the typed count otherwise. Empty or non-numeric fields
     * count as 0.
     */
    private void updateDiscountedPriceLabels() {
        int adultCountQty = 0;
        try {
            adultCountQty = Integer.parseInt(adultsInput.getEditText().getText().toString());
        } catch (NumberFormatException nfe) {

        }

        int childCountQty = 0;

        try {
            childCountQty = Integer.parseInt(childrenInput.getEditText().getText().toString());
        } catch (NumberFormatException nfe) {

        }

        int infantCountQty = 0;

        try {
            infantCountQty = Integer.parseInt(infantsInput.getEditText().getText().toString());
        } catch (NumberFormatException nfe) {

        }

        if (TourSession.tourProduct != null) {

            // Reads rates.get(0) without a size check. refreshPrices, the only caller, checks
            // first that the rate list is non-empty.
            if (TourSession.detailResponse.getData().getRates().get(0).getDeal().getDiscount() != null) {

                if (TourSession.detailResponse.getData().getRates().get(0).getDeal().getAdult() != null && TourSession.detailResponse.getData().getRates().get(0).getDeal().getAdult().getDiscounted() != null) {
                    // The condition above ensures the discounted price is non-null, so pickPrice
                    // returns it. With a base of 100 and a discounted price of 80, the label shows
                    // 80.
                    Double adultPrice = pickPrice(TourSession.detailResponse.getData().getRates().get(0).getDeal().getAdult().getBase(), TourSession.detailResponse.getData().getRates().get(0).getDeal().getAdult().getDiscounted());
                    adultPriceText.setText(adultCountQty + " Adult(s) x " + currency.getCurrencyName() + " " + TravelHelper.formatPriceForCurrency(adultPrice, this));
                } else {
                    adultPriceText.setText("0 Adult(s) x " + currency.getCurrencyName() + " " + TravelHelper.formatPriceForCurrency(0, this));
                }

                if (TourSession.detailResponse.getData().getRates().get(0).getDeal().getChild() != null && TourSession.detailResponse.getData().getRates().get(0).getDeal().getChild().getDiscounted() != null) {
                    Double childPrice = pickPrice(TourSession.detailResponse.getData().getRates().get(0).getDeal().getChild().getBase(), TourSession.detailResponse.getData().getRates().get(0).getDeal().getChild().getDiscounted());
                    childPriceText.setText(childCountQty + " Child(s) x " + currency.getCurrencyName() + " " + TravelHelper.formatPriceForCurrency(childPrice, this));
                } else {
                    childPriceText.setText("0 Child(s) x " + currency.getCurrencyName() + " " + TravelHelper.formatPriceForCurrency(0, this));
                }

                if (TourSession.detailResponse.getData().getRates().get(0).getDeal().getInfant() != null && TourSession.detailResponse.getData().getRates().get(0).getDeal().getInfant().getDiscounted() != null) {
                    Double infantPrice = pickPrice(TourSession.detailResponse.getData().getRates().get(0).getDeal().getInfant().getBase(), TourSession.detailResponse.getData().getRates().get(0).getDeal().getInfant().getDiscounted());
                    infantPriceText.setText(infantCountQty + " Infant(s) x " + currency.getCurrencyName() + " " + TravelHelper.formatPriceForCurrency(infantPrice, this));
                } else {
                    infantPriceText.setText("0 Infant(s) x " + currency.getCurrencyName() + " " + TravelHelper.formatPriceForCurrency(0, this));
                }


            }

        } else {

            if (TourSession.detailResponse.getData().getRates().get(0).getDeal().getDiscount() != null) {

                if (TourSession.detailResponse.getData().getRates().get(0).getDeal().getAdult() != null && TourSession.detailResponse.getData().getRates().get(0).getDeal().getAdult().getDiscounted() != null) {
                    Double adultPrice = pickPrice(TourSession.detailResponse.getData().getRates().get(0).getDeal().getAdult().getBase(), TourSession.detailResponse.getData().getRates().get(0).getDeal().getAdult().getDiscounted());
                    adultPriceText.setText(adultCountQty + " Adult(s) x " + currency.getCurrencyName() + " " + TravelHelper.formatPriceForCurrency(adultPrice, this));
                } else {
                    adultPriceText.setText(adultCountQty + " Adult(s) x " + currency.getCurrencyName() + " " + TravelHelper.formatPriceForCurrency(0, this));
                }

                if (TourSession.detailResponse.getData().getRates().get(0).getDeal().getChild() != null && TourSession.detailResponse.getData().getRates().get(0).getDeal().getChild().getDiscounted() != null) {
                    Double childPrice = pickPrice(TourSession.detailResponse.getData().getRates().get(0).getDeal().getChild().getBase(), TourSession.detailResponse.getData().getRates().get(0).getDeal().getChild().getDiscounted());
                    childPriceText.setText(childCountQty + " Child(s) x " + currency.getCurrencyName() + " " + TravelHelper.formatPriceForCurrency(childPrice, this));
                } else {
                    childPriceText.setText(childCountQty + " Child(s) x " + currency.getCurrencyName() + " " + TravelHelper.formatPriceForCurrency(0, this));
                }

                if (TourSession.detailResponse.getData().getRates().get(0).getDeal().getInfant() != null && TourSession.detailResponse.getData().getRates().get(0).getDeal().getInfant().getDiscounted() != null) {
                    Double infantPrice = pickPrice(TourSession.detailResponse.getData().getRates().get(0).getDeal().getInfant().getBase(), TourSession.detailResponse.getData().getRates().get(0).getDeal().getInfant().getDiscounted());
                    infantPriceText.setText(infantCountQty + " Infant(s) x " + currency.getCurrencyName() + " " + TravelHelper.formatPriceForCurrency(infantPrice, this));
                } else {
                    infantPriceText.setText(infantCountQty + " Infant(s) x " + currency.getCurrencyName() + " " + TravelHelper.formatPriceForCurrency(0, this));
                }
            }
        }
    }

    /**
     * Binds the five collapsible sections (inclusions, exclusions, child policy, cancellation,
     * items to bring) and the trip-detail row, and sets every section container to GONE. In each
     * section the toggle button and the row both call the section's toggle method; only the
     * inclusion section also listens on its label. The trip-detail row and button go to onClick,
     * which opens TripDetailActivity.
     */
    private void setupPolicyRows() {
        // Inclusions
        inclusionRow = findViewById(R.id.inclusionRow);
        inclusionLabel = findViewById(R.id.inclusionLabel);
        inclusionText = findViewById(R.id.inclusionText);
        inclusionContainer = findViewById(R.id.inclusionContainer);
        inclusionContainer.setVisibility(View.GONE);
        inclusionToggle = findViewById(R.id.inclusionToggle);
        inclusionLabel.setTypeface(regularTypeface);
        inclusionLabel.setText(getResources().getString(R.string.text_inclusions));
        inclusionLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleInclusion();
            }
        });

        inclusionToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleInclusion();
            }
        });

        inclusionRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before toggling, the conditions header is set pressed, and its selected state is
                // set and cleared again, so it ends pressed and not selected.
                conditionsHeader.setPressed(true);
                conditionsHeader.setSelected(true);
                conditionsHeader.setSelected(false);
                toggleInclusion();
            }
        });

        // Exclusions
        exclusionRow = findViewById(R.id.exclusionRow);
        exclusionLabel = findViewById(R.id.exclusionLabel);
        exclusionText = findViewById(R.id.exclusionText);
        exclusionContainer = findViewById(R.id.exclusionContainer);
        exclusionContainer.setVisibility(View.GONE);
        exclusionToggle = findViewById(R.id.exclusionToggle);
        exclusionLabel.setTypeface(regularTypeface);
        exclusionLabel.setText(getResources().getString(R.string.text_exclusions));

        exclusionToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleExclusion();
            }
        });

        exclusionRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleExclusion();
            }
        });

        // Child Policy
        childPolicyRow = findViewById(R.id.childPolicyRow);
        childPolicyLabel = findViewById(R.id.childPolicyLabel);
        childPolicyText = findViewById(R.id.childPolicyText);
        childPolicyContainer = findViewById(R.id.childPolicyContainer);
        childPolicyContainer.setVisibility(View.GONE);
        childPolicyToggle = findViewById(R.id.childPolicyToggle);
        childPolicyLabel.setTypeface(regularTypeface);
        childPolicyLabel.setText(getResources().getString(R.string.text_child_policy));

        childPolicyToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleChildPolicy();
            }
        });

        childPolicyRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleChildPolicy();
            }
        });

        // Cancellation Policy
        cancellationRow = findViewById(R.id.cancellationRow);
        cancellationLabel = findViewById(R.id.cancellationLabel);
        cancellationText = findViewById(R.id.cancellationText);
        cancellationContainer = findViewById(R.id.cancellationContainer);
        cancellationContainer.setVisibility(View.GONE);
        cancellationToggle = findViewById(R.id.cancellationToggle);
        cancellationLabel.setTypeface(regularTypeface);
        cancellationLabel.setText(getResources().getString(R.string.text_cancellation_policy));

        cancellationToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCancellation();
            }
        });

        cancellationRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCancellation();
            }
        });

        // Items to Bring
        itemsRow = findViewById(R.id.itemsRow);
        itemsLabel = findViewById(R.id.itemsLabel);
        itemsText = findViewById(R.id.itemsText);
        itemsContainer = findViewById(R.id.itemsContainer);
        itemsContainer.setVisibility(View.GONE);
        itemsToggle = findViewById(R.id.itemsToggle);
        itemsLabel.setTypeface(regularTypeface);
        itemsLabel.setText(getResources().getString(R.string.text_items_to_bring));

        itemsToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleItemsToBring();
            }
        });

        itemsRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleItemsToBring();
            }
        });

        // Trip Detail
        tripDetailRow = findViewById(R.id.tripDetailRow);
        tripDetailLabel = findViewById(R.id.tripDetailLabel);
        tripDetailToggle = findViewById(R.id.tripDetailToggle);
        // Trip detail has no inline text. Both views pass this activity as the listener, and
        // onClick opens TripDetailActivity for either id.
        tripDetailToggle.setOnClickListener(this);
        tripDetailRow.setOnClickListener(this);
        tripDetailLabel.setTypeface(regularTypeface);
        tripDetailLabel.setText(getResources().getString(R.string.text_trip_detail));
    }

    // ## Inclusion and Helpers
    boolean inclusionExpanded = false;
    /**
     * Like inclusionExpanded above, each of these flags is true while its section is open. The
     * toggle methods read it to choose between expand and collapse, and flip it at the end.
     */
    boolean exclusionExpanded = false;
    boolean childPolicyExpanded = false;
    boolean cancellationExpanded = false;

    // ## items to bring
    RelativeLayout itemsRow, itemsContainer;
    TextView itemsLabel, itemsText;
    ImageButton itemsToggle;
    boolean itemsExpanded = false;

    // ## trip detail
    RelativeLayout tripDetailRow;
    TextView tripDetailLabel;
    ImageButton tripDetailToggle;

    /**
     * Fills six feature rows from the response's boolean features, each value reading "Yes" or
     * "No". All true features are counted first, and the facilities link appears only when more
     * than three are true. At most three rows then stay visible, taken in the fixed order
     * accommodation, entrance fee, flight, meal, tour guide, transport. For example, with
     * accommodation, meal, tour guide and transport true, the count is 4, the link shows, and
     * transport is hidden because it is the fourth.
     */
    private void setupFeatures() {
        hotelNoteLabel = findViewById(R.id.hotelNoteLabel);
        hotelNoteLabel.setTypeface(mediumTypeface);
        hotelNoteLabel.setText(getResources().getString(R.string.text_itinerary_hotel_notoken));
        durationValue = findViewById(R.id.durationValue);
        durationValue.setTypeface(mediumTypeface);
        // The duration is joined to "Day(s)" with no space, so 3 reads "3Day(s)".
        durationValue.setText(TourSession.detailResponse.getData().getDuration() + "Day(s)");
        durationLabel = findViewById(R.id.durationLabel);
        durationLabel.setTypeface(mediumTypeface);
        durationLabel.setText(getResources().getString(R.string.text_trip_duration));
        accommodationValue = findViewById(R.id.accommodationValue);
        accommodationValue.setTypeface(mediumTypeface);
        accommodationValue.setText(TourSession.detailResponse.getData().getFeatures().getAccommodation() ? "Yes":"No");
        accommodationLabel = findViewById(R.id.accommodationLabel);
        accommodationLabel.setTypeface(mediumTypeface);
        accommodationLabel.setText(getResources().getString(R.string.text_accomodation));
        entranceFeeValue = findViewById(R.id.entranceFeeValue);
        entranceFeeValue.setTypeface(mediumTypeface);
        entranceFeeValue.setText(TourSession.detailResponse.getData().getFeatures().getEntranceFee() ? "Yes":"No");
        entranceFeeLabel = findViewById(R.id.entranceFeeLabel);
        entranceFeeLabel.setTypeface(mediumTypeface);
        entranceFeeLabel.setText(getResources().getString(R.string.text_entrance_fee));
        transportValue = findViewById(R.id.transportValue);
        transportValue.setTypeface(mediumTypeface);
        transportValue.setText(TourSession.detailResponse.getData().getFeatures().getTransportation() ? "Yes":"No");
        transportLabel = findViewById(R.id.transportLabel);
        transportLabel.setTypeface(mediumTypeface);
        transportLabel.setText(getResources().getString(R.string.text_trip_transportation));
        flightValue = findViewById(R.id.flightValue);
        flightValue.setTypeface(mediumTypeface);
        flightValue.setText(TourSession.detailResponse.getData().getFeatures().getFlight() ? "Yes":"No");
        flightLabel = findViewById(R.id.flightLabel);
        flightLabel.setTypeface(mediumTypeface);
        flightLabel.setText(getResources().getString(R.string.text_flight));
        mealValue = findViewById(R.id.mealValue);
        mealValue.setTypeface(mediumTypeface);
        mealValue.setText(TourSession.detailResponse.getData().getFeatures().getMeal() ? "Yes":"No");
        mealLabel = findViewById(R.id.mealLabel);
        mealLabel.setTypeface(mediumTypeface);
        mealLabel.setText(getResources().getString(R.string.text_meal));
        tourGuideValue = findViewById(R.id.tourGuideValue);
        tourGuideValue.setTypeface(mediumTypeface);
        tourGuideValue.setText(TourSession.detailResponse.getData().getFeatures().getTourGuide() ? "Yes":"No");
        conditionsHeader = findViewById(R.id.conditionsHeader);
        conditionsHeader.setTypeface(mediumTypeface);
        conditionsHeader.setText(getResources().getString(R.string.conditions));
        mealLayout = findViewById(R.id.mealLayout);
        entranceFeeLayout = findViewById(R.id.entranceFeeLayout);
        tourGuideLayout = findViewById(R.id.tourGuideLayout);
        transportLayout = findViewById(R.id.transportLayout);
        accommodationLayout = findViewById(R.id.accommodationLayout);
        flightLayout = findViewById(R.id.flightLayout);
        facilitiesLayout = findViewById(R.id.facilities);

        int shownCount = 0;
        if (TourSession.detailResponse.getData().getFeatures().getAccommodation()) shownCount++;
        if (TourSession.detailResponse.getData().getFeatures().getEntranceFee()) shownCount++;
        if (TourSession.detailResponse.getData().getFeatures().getFlight()) shownCount++;
        if (TourSession.detailResponse.getData().getFeatures().getMeal()) shownCount++;
        if (TourSession.detailResponse.getData().getFeatures().getTourGuide()) shownCount++;
        if (TourSession.detailResponse.getData().getFeatures().getTransportation()) shownCount++;

        // The facilities screen is reachable only when some true features cannot fit in the three
        // rows below.
        if (shownCount > 3)
            facilitiesLayout.setVisibility(View.VISIBLE);
        else
            facilitiesLayout.setVisibility(View.GONE);


        // Show at most the first three available features
        shownCount = 0;
        // Accommodation needs no count check because it is the first row. Each later row is shown
        // only while fewer than three rows are visible. With all six features true, accommodation,
        // entrance fee and flight show and the rest are hidden.
        if (TourSession.detailResponse.getData().getFeatures().getAccommodation()) {
            accommodationLayout.setVisibility(View.VISIBLE);
            shownCount++;
        } else
            accommodationLayout.setVisibility(View.GONE);
        if (shownCount < 3 && TourSession.detailResponse.getData().getFeatures().getEntranceFee()) {
            entranceFeeLayout.setVisibility(View.VISIBLE);
            shownCount++;
        } else
            entranceFeeLayout.setVisibility(View.GONE);
        if (shownCount < 3 && TourSession.detailResponse.getData().getFeatures().getFlight()) {
            flightLayout.setVisibility(View.VISIBLE);
            shownCount++;
        } else
            flightLayout.setVisibility(View.GONE);
        if (shownCount < 3 && TourSession.detailResponse.getData().getFeatures().getMeal()) {
            mealLayout.setVisibility(View.VISIBLE);
            shownCount++;
        } else
            mealLayout.setVisibility(View.GONE);
        if (shownCount < 3 && TourSession.detailResponse.getData().getFeatures().getTourGuide()) {
            tourGuideLayout.setVisibility(View.VISIBLE);
            shownCount++;
        } else
            tourGuideLayout.setVisibility(View.GONE);
        // Transport is the last row, so no count increment follows it.
        if (shownCount < 3 && TourSession.detailResponse.getData().getFeatures().getTransportation())
            transportLayout.setVisibility(View.VISIBLE);
        else
            transportLayout.setVisibility(View.GONE);


        // Tapping the facilities link opens TourFacilityActivity with no extras; the detail
        // response stays in TourSession.
        facilitiesLayout.setOnClickListener(v -> openFacilities(v));
    }

    /**
     * Binds the date, traveller and time-slot inputs, the ticket labels and the support link,
     * reading everything from TourSession.detailResponse. requestDate must be set first, as
     * loadTourData does. refreshPrices calls this on every price refresh, so each step overwrites
     * rather than adds, except the time-slot list, which is filled once.
     */
    private void setupBookingInputs() {
        rates = TourSession.detailResponse.getData().getRates();
        requestedFromDate = TourSession.detailResponse.getMeta().getRequested().getRequestDate().getFrom();

        dateInput = findViewById(R.id.dateInput);
        dateInput.setTypeface(regularTypeface);
        dateInput.getEditText().setTypeface(regularTypeface);
        dateInput.setHint(getResources().getString(R.string.hint_travel_date));
        dateInput.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // The stored from date (yyyy-MM-dd) is shown as a two-digit day, an English short month
        // and the year, and openDatePicker parses that display form back. If parsing fails, a
        // toast appears and the field keeps its previous text.
        try {
            SimpleDateFormat dataFormatFrom = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date dateFrom = dataFormatFrom.parse(requestDate.getFrom());
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
            dateInput.getEditText().setText("" + dateFormat.format(dateFrom));
        } catch (java.text.ParseException pe) {
            Toast.makeText(this, "date parse exception", Toast.LENGTH_LONG).show();
        }
        dateInput.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDatePicker();
            }
        });

        // Focus Inputs
        adultsInput = findViewById(R.id.adultsInput);
        childrenInput = findViewById(R.id.childrenInput);
        infantsInput = findViewById(R.id.infantsInput);
        timeSlotInput = findViewById(R.id.timeSlotInput);
        // Each call sets plain text input, requests focus and forces the soft keyboard open. The
        // three calls run in a row, so the infants field makes the last focus request.
        focusInput(adultsInput.getEditText());
        focusInput(childrenInput.getEditText());
        focusInput(infantsInput.getEditText());
        adultsInput.setTypeface(regularTypeface);
        childrenInput.setTypeface(regularTypeface);
        infantsInput.setTypeface(regularTypeface);
        timeSlotInput.setTypeface(regularTypeface);
        adultsInput.getEditText().setTypeface(regularTypeface);
        childrenInput.getEditText().setTypeface(regularTypeface);
        infantsInput.getEditText().setTypeface(regularTypeface);
        timeSlotInput.getEditText().setTypeface(regularTypeface);
        adultsInput.setHint(getResources().getString(R.string.hint_no_adults));
        childrenInput.setHint(getResources().getString(R.string.hint_no_of_children));
        infantsInput.setHint(getResources().getString(R.string.hint_no_of_infants));
        timeSlotInput.setHint(getResources().getString(R.string.hint_select_time));

        // After a picker result the fields already hold the chosen counts. Skipping the prefill
        // keeps refreshPrices from resetting them to the original request counts.
        if (!resultReceived) {
            prefillTravellers();
        }

        // All three fields open the same picker. It receives the values held in adultCount,
        // childCount and infantCount, not the typed text.
        adultsInput.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTravellerPicker(adultCount, childCount, infantCount);
            }

        });

        childrenInput.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTravellerPicker(adultCount, childCount, infantCount);
            }

        });

        infantsInput.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTravellerPicker(adultCount, childCount, infantCount);
            }

        });

        // Each label is the start time, "-" and the end time, so "09:00" and "12:00" give
        // "09:00-12:00". The list is filled in response order, which showTimeSlotPicker depends
        // on.
        if (timeSlots.size() == 0 && TourSession.detailResponse.getData().getTimeslots() != null && TourSession.detailResponse.getData().getTimeslots().size() > 0) {
            for (TimeSlot startTime : TourSession.detailResponse.getData().getTimeslots()) {
                timeSlots.add(startTime.getStartTime().concat("-").concat(startTime.getEndTime()));
            }
        }

        // The first slot is selected, in the session and in the field, only while the field is empty.
        if (timeSlots.size() > 0) {
            if (timeSlotInput.getEditText().getText().toString().isEmpty()) {
                BookingSession.getInstance().setTimeSlot(TourSession.detailResponse.getData().getTimeslots().get(0));
                timeSlotInput.getEditText().setText(timeSlots.get(0));
            }
            timeSlotInput.setVisibility(View.VISIBLE);
        } else {
            timeSlotInput.setVisibility(View.GONE);
        }

        timeSlotInput.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeSlotPicker();
            }
        });

        // The deal note is hidden on every run; its label only receives the typeface.
        dealNoteView = findViewById(R.id.dealNote);
        dealNoteLabel = findViewById(R.id.specialDealLabel);
        dealNoteView.setTypeface(regularTypeface);
        dealNoteLabel.setTypeface(regularTypeface);
        dealNoteView.setVisibility(View.GONE);

        adultPriceText = findViewById(R.id.adultPriceValue);
        childPriceText = findViewById(R.id.childPriceValue);
        infantPriceText = findViewById(R.id.infantPriceValue);
        ticketsHeader = findViewById(R.id.ticketsHeader);
        totalPriceLine = findViewById(R.id.totalPriceLabel);
        supportText = findViewById(R.id.supportText_TextView);
        ticketRangeText = findViewById(R.id.ticketRangeText);
        adultPriceText.setTypeface(regularTypeface);
        childPriceText.setTypeface(regularTypeface);
        infantPriceText.setTypeface(regularTypeface);
        ticketsHeader.setTypeface(regularTypeface);
        totalPriceLine.setTypeface(regularTypeface);
        supportText.setTypeface(regularTypeface);
        ticketRangeText.setTypeface(regularTypeface);
        ticketsHeader.setText(getResources().getString(R.string.text_your_bookings));
        // A maximum of 0 is shown as 9; any other value is shown as given.
        int maxPurchasableTickets = TourSession.detailResponse.getData().getTicket().getMax();
        if (maxPurchasableTickets == 0)
            maxPurchasableTickets = 9;
        else
            maxPurchasableTickets = TourSession.detailResponse.getData().getTicket().getMax();
        ticketRangeText.setText(getResources().getString(R.string.text_maximum) + " " + maxPurchasableTickets + " ");

        // From Android N the legacy mode flag is passed. Older versions use the single-argument
        // fromHtml, which that mode matches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            supportText.setText(Html.fromHtml(getResources().getString(R.string.text_Please_contact_us), Html.FROM_HTML_MODE_LEGACY));
        } else {
            supportText.setText(Html.fromHtml(getResources().getString(R.string.text_Please_contact_us)));
        }

        // Opens a chooser for an email intent of type message/rfc822 with a fixed recipient,
        // subject and body, so the user picks the mail app.
        supportText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareCompat.IntentBuilder.from(DestinationDetailActivity.this)
                        .setType("message/rfc822")
                        .addEmailTo("support@mail.example")
                        .setSubject("Please Help")
                        .setText("body")
                        .setChooserTitle("Please Select")
                        .startChooser();
            }
        });
    }

    /**
     * Sets the quotes header and then binds the policy sections, so the policy rows are set up as
     * part of the header step of initViews.
     */
    private void setupHeader() {
        headerText = findViewById(R.id.quotesHeaderLabel);
        headerText.setTypeface(regularTypeface);
        headerText.setText(getString(R.string.quotes_your));
        setupPolicyRows();
    }

    /**
     * Sets the list's height to fit every group row plus the child rows of each group that will be
     * open after the current click. The click has not toggled the group yet, so the clicked group
     * counts as open when it is now collapsed and as closed when it is now expanded; other groups
     * count as they are. Dividers add (group count - 1) times the divider height. For three
     * 50-pixel groups, a collapsed clicked group with two 40-pixel children and a 2-pixel divider,
     * the height is 150 + 80 + 4 = 234.
     */
    private void fitListHeight(ExpandableListView listView, int groupPosition) {
        ExpandableListAdapter mAdapterListView = listView.getExpandableListAdapter();
        ViewGroup.LayoutParams params;
        int totalHeight = 0, i, defaultHeight = 200;

        // Rows are measured at the list's current exact width with an unspecified height, so each
        // reports its natural height. A list that has not been laid out yet has width 0.
        int listWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(),
                View.MeasureSpec.EXACTLY);

        for (i = 0; i < mAdapterListView.getGroupCount(); i++) {
            // Group and child views are built fresh with no convert view, only to be measured;
            // they are never attached.
            View groupItem = mAdapterListView.getGroupView(i, false, null, listView);
            groupItem.measure(listWidth, View.MeasureSpec.UNSPECIFIED);

            totalHeight += groupItem.getMeasuredHeight();

            if (((listView.isGroupExpanded(i)) && (i != groupPosition))
                    || ((!listView.isGroupExpanded(i)) && (i == groupPosition))) {
                for (int j = 0; j < mAdapterListView.getChildrenCount(i); j++) {
                    View listItem = mAdapterListView.getChildView(i, j, false, null,
                            listView);
                    listItem.measure(listWidth, View.MeasureSpec.UNSPECIFIED);

                    totalHeight += listItem.getMeasuredHeight();

                }
            }
        }

        params = listView.getLayoutParams();

        int height = totalHeight + (listView.getDividerHeight() * (mAdapterListView.getGroupCount() - 1));

        // A height under 10 pixels, such as an adapter with no groups giving 0 minus one divider,
        // is replaced by 200.
        if (height < 10)
            height = defaultHeight;

        params.height = height;
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    /**
     * Zeroes the count of any category missing from the first rate's deal and writes a summary
     * line. For 2 adults, 0 children and 1 infant the summary reads "2 Adult(s), 1 Infants(s)".
     * The summary is written only when there is at least one adult; with 0 adults the label keeps
     * its earlier text. The counts then go into a new PriceDetail that replaces
     * TourSession.tourProduct. refreshPrices runs this first, so tourProduct is non-null
     * afterwards, and the name and note that onClick copies from it are those of a fresh
     * PriceDetail.
     */
    private void updateTravellerCounts() {

        if(TourSession.detailResponse.getData().getRates() !=null && TourSession.detailResponse.getData().getRates().size() > 0) {
            if (TourSession.detailResponse.getData().getRates().get(0).getDeal().getAdult() == null)
                adultCount = 0;

            if (TourSession.detailResponse.getData().getRates().get(0).getDeal().getChild() == null)
                childCount = 0;

            if (TourSession.detailResponse.getData().getRates().get(0).getDeal().getInfant() == null)
                infantCount = 0;
        }

        // Build human-readable string based on what's non-zero
        if (adultCount > 0 && childCount > 0 && infantCount > 0) {
            personsSummaryText.setText(adultCount + " Adult(s), " + childCount + " Child(s), " + infantCount + " Infants(s)");
        } else if (adultCount > 0 && childCount == 0 && infantCount > 0) {
            personsSummaryText.setText(adultCount + " Adult(s), " + infantCount + " Infants(s)");
        } else if (adultCount > 0 && childCount > 0 && infantCount == 0) {
            personsSummaryText.setText(adultCount + " Adult(s), " + childCount + " Child(s)");
        } else if (adultCount > 0 && childCount == 0 && infantCount == 0) {
            personsSummaryText.setText(adultCount + " Adult(s)");
        }

        // Store the traveller counts in a new product
        PriceDetail tourProduct = new PriceDetail();
        tourProduct.setQuantity(adultCount);   // adult
        tourProduct.setDays(childCount);       // child
        tourProduct.setRooms(infantCount);     // infant
        TourSession.tourProduct = tourProduct;
    }

    // Update base-price labels (non-discounted) for adults, children, infants
    private void updateBasePriceLabels() {
        // Parse current travellers safely
        int adultCountQty = 0;
        try {
            adultCountQty = Integer.parseInt(adultsInput.getEditText().getText().toString());
        } catch (NumberFormatException ignored) { }

        int childCountQty = 0;
        try {
            childCountQty = Integer.parseInt(childrenInput.getEditText().getText().toString());
        } catch (NumberFormatException ignored) { }

        int infantCountQty = 0;
        try {
            infantCountQty = Integer.parseInt(infantsInput.getEditText().getText().toString());
        } catch (NumberFormatException ignored) { }

        // The two branches do the same thing. A category present in the deal shows the typed count
        // and its base unit price, since pickPrice with a null discounted price returns the base;
        // a missing category shows count 0 and price 0.
        if (TourSession.tourProduct != null) {
            if (TourSession.detailResponse.getData().getRates().get(0).getDeal().getAdult() != null) {
                Double adultBase = pickPrice(TourSession.detailResponse.getData().getRates().get(0).getDeal().getAdult().getBase(), null);
                adultPriceText.setText(adultCountQty + " Adult(s) x " + currency.getCurrencyName() + " " + TravelHelper.formatPriceForCurrency(adultBase, this));
            } else {
                adultPriceText.setText("0 Adult(s) x " + currency.getCurrencyName() + " " + TravelHelper.formatPriceForCurrency(0, this));
            }

            if (TourSession.detailResponse.getData().getRates().get(0).getDeal().getChild() != null) {
                Double childBase = pickPrice(TourSession.detailResponse.getData().getRates().get(0).getDeal().getChild().getBase(), null);
                childPriceText.setText(childCountQty + " Child(s) x " + currency.getCurrencyName() + " " + TravelHelper.formatPriceForCurrency(childBase, this));
            } else {
                childPriceText.setText("0 Child(s) x " + currency.getCurrencyName() + " " + TravelHelper.formatPriceForCurrency(0, this));
            }

            if (TourSession.detailResponse.getData().getRates().get(0).getDeal().getInfant() != null) {
                Double infantBase = pickPrice(TourSession.detailResponse.getData().getRates().get(0).getDeal().getInfant().getBase(), null);
                infantPriceText.setText(infantCountQty + " Infant(s) x " + currency.getCurrencyName() + " " + TravelHelper.formatPriceForCurrency(infantBase, this));
            } else {
                infantPriceText.setText("0 Infant(s) x " + currency.getCurrencyName() + " " + TravelHelper.formatPriceForCurrency(0, this));
            }
        } else {
            if (TourSession.detailResponse.getData().getRates().get(0).getDeal().getAdult() != null) {
                Double adultBase = pickPrice(TourSession.detailResponse.getData().getRates().get(0).getDeal().getAdult().getBase(), null);
                adultPriceText.setText(adultCountQty + " Adult(s) x " + currency.getCurrencyName() + " " + TravelHelper.formatPriceForCurrency(adultBase, this));
            } else {
                adultPriceText.setText("0 Adult(s) x " + currency.getCurrencyName() + " " + TravelHelper.formatPriceForCurrency(0, this));
            }

            if (TourSession.detailResponse.getData().getRates().get(0).getDeal().getChild() != null) {
                Double childBase = pickPrice(TourSession.detailResponse.getData().getRates().get(0).getDeal().getChild().getBase(), null);
                childPriceText.setText(childCountQty + " Child(s) x " + currency.getCurrencyName() + " " + TravelHelper.formatPriceForCurrency(childBase, this));
            } else {
                childPriceText.setText("0 Child(s) x " + currency.getCurrencyName() + " " + TravelHelper.formatPriceForCurrency(0, this));
            }

            if (TourSession.detailResponse.getData().getRates().get(0).getDeal().getInfant() != null) {
                Double infantBase = pickPrice(TourSession.detailResponse.getData().getRates().get(0).getDeal().getInfant().getBase(), null);
                infantPriceText.setText(infantCountQty + " Infant(s) x " + currency.getCurrencyName() + " " + TravelHelper.formatPriceForCurrency(infantBase, this));
            } else {
                infantPriceText.setText("0 Infant(s) x " + currency.getCurrencyName() + " " + TravelHelper.formatPriceForCurrency(0, this));
            }
        }
    }

    /**
     * The book button is handled in onClick, which checks the ticket limits before opening the
     * confirmation screen.
     */
    private void setupBookButton() {
        bookButton = findViewById(R.id.destinationBook_Button);
        bookButton.setTypeface(regularTypeface);
        bookButton.setText(getString(R.string.text_book_button));
        bookButton.setOnClickListener(this);
    }

    /**
     * Binds the title, cities, minimum-ticket text, change link, COVID measures and description
     * from the detail response, then calls bindTravelDate and then setupBookingInputs. Under the
     * "my" preference the locale is switched to "mn" while the title, cities and description get
     * the locale-specific typeface, and switched back to "my" afterwards. In both branches the
     * description is collapsed to three lines with a show-more link. bindTravelDate can replace
     * regularTypeface, so setupBookingInputs styles its inputs with the replaced face.
     */
    private void bindTourDetails() {
        titleText = (TextView) findViewById(R.id.titleText);
        titleText.setTypeface(regularTypeface);

        citiesText = (TextView) findViewById(R.id.citiesText);
        citiesText.setTypeface(regularTypeface);

        minTicketText = (TextView) findViewById(R.id.minTicketText);
        minTicketText.setTypeface(regularTypeface);

        changeButton = (TextView) findViewById(R.id.changeButton);
        changeButton.setTypeface(regularTypeface);
        changeButton.setText(getResources().getString(R.string.text_change));
        changeButton.setOnClickListener(this);

        // COVID-19 Measures
        covidLayout = findViewById(R.id.covidLayout);
        covidLabel = (TextView) findViewById(R.id.covidLabel);
        covidText = (TextView) findViewById(R.id.covidText);
        covidLabel.setTypeface(regularTypeface);
        covidText.setTypeface(regularTypeface);

        // getCovide19Measure must be non-null. An empty string hides the whole section; otherwise
        // the HTML is converted and collapsed to three lines.
        if(!TourSession.detailResponse.getData().getCovide19Measure().isEmpty()){
            covidLayout.setVisibility(View.VISIBLE);
            covidText.setText(stripHtml(TourSession.detailResponse.getData().getCovide19Measure()));
            ellipsizeText(covidText, 3, getString(R.string.text_show_more), true);
        } else {
            covidLayout.setVisibility(View.GONE);
        }

        descriptionText = (TextView) findViewById(R.id.descriptionText);
        descriptionText.setTypeface(regularTypeface);

        String tourCity = "";
        if (OwayTravelApp.getInstance().getPreferenceLocale().equals("my")) {
            OwayTravelApp.getInstance().setLocale(this, "mn");
            titleText.setTypeface(OwayTravelApp.getInstance().getPyidaungsuRegularTypeface(this));
            citiesText.setTypeface(OwayTravelApp.getInstance().getPyidaungsuRegularTypeface(this));
            titleText.setText(TourSession.detailResponse.getData().getTitle());

            descriptionText.setTypeface(OwayTravelApp.getInstance().getPyidaungsuRegularTypeface(this));
            descriptionText.setText(stripHtml(TourSession.detailResponse.getData().getDescription().getDetail()));
            ellipsizeText(descriptionText, 3, getString(R.string.text_show_more), true);

            if (TourSession.detailResponse.getData().getCities() != null && TourSession.detailResponse.getData().getCities().size() > 0) {

                // Cities are joined with " > " and nothing follows the last one, so A, B, C
                // becomes "A > B > C". With a null or empty city list the text is left as laid
                // out.
                for (int i = 0; i < TourSession.detailResponse.getData().getCities().size(); i++) {
                    if (i == TourSession.detailResponse.getData().getCities().size() - 1)
                        tourCity = tourCity + TourSession.detailResponse.getData().getCities().get(i).getName();
                    else
                        tourCity = tourCity + TourSession.detailResponse.getData().getCities().get(i).getName() + " > ";
                }

                citiesText.setText(tourCity);
            }
            OwayTravelApp.getInstance().setLocale(this, "my");
        } else {
            titleText.setText(TourSession.detailResponse.getData().getTitle());

            if (TourSession.detailResponse.getData().getCities() != null && TourSession.detailResponse.getData().getCities().size() > 0) {

                for (int i = 0; i < TourSession.detailResponse.getData().getCities().size(); i++) {
                    if (i == TourSession.detailResponse.getData().getCities().size() - 1)
                        tourCity = tourCity + TourSession.detailResponse.getData().getCities().get(i).getName();
                    else
                        tourCity = tourCity + TourSession.detailResponse.getData().getCities().get(i).getName() + " > ";
                }

                citiesText.setText(tourCity);
            }

            descriptionText.setText(stripHtml(TourSession.detailResponse.getData().getDescription().getDetail()));
            ellipsizeText(descriptionText, 3, getString(R.string.text_show_more), true);
        }
        // The minimum count is placed between the two resource strings with spaces, as in "<only>
        // 2 <tickets>".
        minTicketText.setText(getString(R.string.text_only) + " " + TourSession.detailResponse.getData().getTicket().getMin() + " " + getString(R.string.text_tickets));
        bindTravelDate();
        setupBookingInputs();
    }

    /**
     * Shows the requested from date as weekday, day, month and year. For the "mn" and "my"
     * preferences it switches the app locale to "en" and uses a bold typeface while formatting. It
     * then saves the original preference, reapplies locale and fonts, and sets regularTypeface to
     * the secondary bold typeface, which stays for every later use of regularTypeface in this
     * activity. For other preferences regularTypeface is left unchanged.
     */
    private void bindTravelDate() {
        travelDateLabel = (TextView) findViewById(R.id.travelDateLabel);
        travelDateLabel.setTypeface(regularTypeface);
        travelDateLabel.setText(getString(R.string.text_travel_date));
        travelDateText = (TextView) findViewById(R.id.travelDateText);

        if (OwayTravelApp.getInstance().getPreferenceLocale().equals("mn")) {
            restoreMnLocale = true;
            OwayTravelApp.getInstance().setLocale(this, "en");
            regularTypeface = OwayTravelApp.getInstance().getLatoBoldTypeface(this);
        } else if (OwayTravelApp.getInstance().getPreferenceLocale().equals("my")) {
            restoreMyLocale = true;
            OwayTravelApp.getInstance().setLocale(this, "en");
            regularTypeface = OwayTravelApp.getInstance().getLatoBoldTypeface(this);
        }

        // Neither format names a locale, so the default locale decides the weekday and month
        // names. sdf parses the yyyy-MM-dd value and is then reused with the display pattern.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf1 = new SimpleDateFormat("EE, dd MMM yyyy");
        Date date;
        try {
            // A null request date hides both the label and the text. A parse failure only prints
            // the stack trace and leaves their visibility unchanged; the locale is still restored
            // below.
            if (TourSession.detailResponse.getMeta().getRequested().getRequestDate() != null) {
                date = sdf.parse(TourSession.detailResponse.getMeta().getRequested().getRequestDate().getFrom());
                sdf.applyPattern("EE, dd MMM yyyy");
                String formattedDate = sdf.format(date);

                travelDateText.setTypeface(regularTypeface);
                travelDateText.setText(" " + sdf.format(date));
                travelDateText.setVisibility(View.VISIBLE);
                travelDateLabel.setVisibility(View.VISIBLE);
            } else {
                travelDateText.setVisibility(View.GONE);
                travelDateLabel.setVisibility(View.GONE);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The restore runs after the try block, so the preference is set back even when parsing
        // failed. Only one of the two flags can be set in a call, and it is cleared here.
        if (restoreMnLocale) {
            OwayTravelApp.getInstance().saveLocale("mn");
            OwayTravelApp.getInstance().applyLocaleAndFonts(this);
            regularTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
            restoreMnLocale = false;
        } else if (restoreMyLocale) {
            OwayTravelApp.getInstance().saveLocale("my");
            OwayTravelApp.getInstance().applyLocaleAndFonts(this);
            regularTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
            restoreMyLocale = false;
        }
    }

    /**
     * Opens MenuActivity with the drawer flag set and a slide-left transition. This activity is
     * not finished, so it stays on the back stack.
     */
    private void openMenu() {
        Intent drawer = new Intent(this, MenuActivity.class);
        drawer.putExtra(OwayTravelActivity.OPEN_DRAWER, true);
        startActivity(drawer);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    /**
     * Shows the slot labels in a list dialog. Tapping a position writes that label into the field
     * and stores the response's time slot at the same index in BookingSession, which relies on
     * timeSlots holding the response slots in order. The builder makes the dialog non-cancelable,
     * but setCancelable(true) after show leaves it cancelable.
     */
    private void showTimeSlotPicker() {
        final StringListAdapter adapter;
        ListView lv;

        adapter = new StringListAdapter(this, timeSlots);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        final View dialogLayout = getLayoutInflater().inflate(R.layout.list_dialog, null);
        builder.setView(dialogLayout);
        lv = (ListView) dialogLayout.findViewById(R.id.list);
        TextView topTextView = (TextView) dialogLayout.findViewById(R.id.text_title);
        topTextView.setTypeface(regularTypeface);
        topTextView.setText("SELECT TRAVEL TIME");
        lv.setAdapter(adapter);
        builder.setCancelable(false);
        final AlertDialog mDialog = builder.create();

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final String item = adapter.getItems().get(position);
                timeSlotInput.getEditText().setText(item);
                TimeSlot selectedSlot = TourSession.detailResponse.getData().getTimeslots().get(position);
                BookingSession.getInstance().setTimeSlot(selectedSlot);

                if (mDialog.isShowing()) mDialog.dismiss();
            }
        });

        mDialog.show();
        mDialog.setCancelable(true);
    }

    /**
     * Writes the picker counts (extras ADT, CHD and INF, each defaulting to 0) into the three
     * fields and requests daily rates for them. onActivityResult has already copied the same
     * extras into the count fields, so the price refresh that follows sees matching values.
     */
    private void applyTravellerResult(Intent data) {

        String dateInputString = dateInput.getEditText().getText().toString();
        int adults = data.getIntExtra("ADT", 0);
        int children = data.getIntExtra("CHD", 0);
        int infants = data.getIntExtra("INF", 0);

        adultsInput.getEditText().setText(String.valueOf(adults));
        childrenInput.getEditText().setText(String.valueOf(children));
        infantsInput.getEditText().setText(String.valueOf(infants));

        // Fetch daily rates for the selected travellers
        fetchDailyRates(adults, children, infants);
    }

    /**
     * Makes the first occurrence of linkSuffix in preEllipsis clickable; with no occurrence, the
     * text comes back without a span. A click rebuilds the view from the full text held in its
     * tag. A show-more link (isExpanded true) runs ellipsizeText again with no line limit and a
     * show-less link; a show-less link collapses the text back to three lines with show-more.
     * Setting the layout params again requests a new layout, which fires the listener that
     * ellipsizeText registers.
     */
    private SpannableStringBuilder linkifySuffix(String preEllipsis, final TextView textView, final int ellipsizeLines, final String linkSuffix, final boolean isExpanded) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(preEllipsis);

        if (preEllipsis.contains(linkSuffix)) {
            ssb.setSpan(new LinkSpan(false) {
                @Override
                public void onClick(View widget) {
                    // Under the "my" preference the locale is switched to "mn" while the text is
                    // rebuilt and then set back, as in ellipsizeText.
                    if (OwayTravelApp.getInstance().getPreferenceLocale().equals("my")) {
                        OwayTravelApp.getInstance().setLocale(DestinationDetailActivity.this, "mn");

                        textView.setTypeface(OwayTravelApp.getInstance().getPyidaungsuRegularTypeface(DestinationDetailActivity.this));
                        if (isExpanded) {
                            textView.setLayoutParams(textView.getLayoutParams());
                            textView.setText(textView.getTag().toString(), TextView.BufferType.SPANNABLE);
                            textView.invalidate();
                            ellipsizeText(textView, -1, getString(R.string.text_show_less), false);
                        } else {
                            textView.setLayoutParams(textView.getLayoutParams());
                            textView.setText(textView.getTag().toString(), TextView.BufferType.SPANNABLE);
                            textView.invalidate();
                            ellipsizeText(textView, 3, getString(R.string.text_show_more), true);
                        }
                        OwayTravelApp.getInstance().setLocale(DestinationDetailActivity.this, "my");

                    } else {
                        textView.setTypeface(regularTypeface);
                        if (isExpanded) {
                            textView.setLayoutParams(textView.getLayoutParams());
                            textView.setText(textView.getTag().toString(), TextView.BufferType.SPANNABLE);
                            textView.invalidate();
                            ellipsizeText(textView, -1, getString(R.string.text_show_less), false);
                        } else {
                            textView.setLayoutParams(textView.getLayoutParams());
                            textView.setText(textView.getTag().toString(), TextView.BufferType.SPANNABLE);
                            textView.invalidate();
                            ellipsizeText(textView, 3, getString(R.string.text_show_more), true);
                        }
                    }
                }
            }, preEllipsis.indexOf(linkSuffix), preEllipsis.indexOf(linkSuffix) + linkSuffix.length(), 0);
        }

        return ssb;
    }

    private void fetchTourDetail() {
        // Sends the detail request again in the current app language. Success replaces
        // TourSession.detailResponse and rebuilds the screen through loadTourData; failure, or a
        // non-200 status, only hides the progress dialog.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait..");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The shared detail request gets the current language code before it is sent, so the
        // reloaded texts follow the app language.
        TourSession.detailRequest.setLanguage(OwayTravelApp.getInstance().getLanguageCode());
        new Gson().toJson(TourSession.detailRequest);
        DestinationApi.getDetail(TourSession.detailRequest, new ApiCallback<DetailResponse>() {
            @Override
            public void success(int code, String message, DetailResponse object) {

                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.hide();
                if (code != 200 || object == null)
                    return;

                Log.i("detail response", object.toString());
                TourSession.detailResponse = object;
                // Apply localized fonts
                OwayTravelApp.getInstance().applyLocaleAndFonts(DestinationDetailActivity.this);

                // loadTourData runs the whole binding chain again on the new response, including
                // the toolbar and carousel.
                loadTourData();

            }

            @Override
            public void fail(String message) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.hide();


            }
        });
    }

    /**
     * Expands or collapses the cancellation section. Each expand converts the policy HTML again
     * and sets it. Under the "my" preference it uses the locale-specific typeface and switches the
     * locale to "mn" meanwhile. A null policy leaves the text as it was. Collapse only flips the
     * arrow and hides the container.
     */
    private void toggleCancellation() {
        if (!cancellationExpanded) {
            cancellationToggle.setImageResource(R.drawable.arrow_up);
            cancellationContainer.setVisibility(View.VISIBLE);

            if (TourSession.detailResponse.getData().getPolicies().getCancellation() != null) {
                String text = TourSession.detailResponse.getData().getPolicies().getCancellation();
                if (OwayTravelApp.getInstance().getPreferenceLocale().equals("my")) {
                    OwayTravelApp.getInstance().setLocale(this, "mn");
                    cancellationText.setTypeface(OwayTravelApp.getInstance().getPyidaungsuRegularTypeface(this));
                    cancellationText.setText(stripHtml(text));
                    OwayTravelApp.getInstance().setLocale(this, "my");
                } else {
                    cancellationText.setTypeface(regularTypeface);
                    cancellationText.setText(stripHtml(text));
                }
            }
        } else {
            cancellationToggle.setImageResource(R.drawable.arrow_down);
            cancellationContainer.setVisibility(View.GONE);
        }

        cancellationExpanded = !cancellationExpanded;
    }

    /**
     * Refuses a date that is in the exclusive blocked list or is today, tomorrow or the day after,
     * and shows a retry dialog that reopens the picker. Otherwise the date becomes the response's
     * travel date and requestDate's from value. Picking today therefore always brings up the
     * dialog. onActivityResult writes the picked date into requestedFromDate and the date field
     * before this check, in both outcomes.
     */
    private void onTravelDateSelected(String date) {

        List<String> blockedDates = null;

        // The blocked list is used only when the exclusive object exists and its list is
        // non-empty; getBlockedDates must then be non-null.
        if (TourSession.detailResponse.getData().getOwayExclusive() != null && !TourSession.detailResponse.getData().getOwayExclusive().getBlockedDates().isEmpty()) {
            blockedDates = TourSession.detailResponse.getData().getOwayExclusive().getBlockedDates();
        }

        List<String> availableDates = buildAvailableDates();

        List<String> yourDates = new ArrayList<>(blockedDates != null ? blockedDates.size() + availableDates.size() : availableDates.size());

        if (blockedDates != null) {
            yourDates.addAll(blockedDates);
            yourDates.addAll(availableDates);
        } else {
            yourDates.addAll(availableDates);
        }

        DateTimeFormatter dtf = DateTimeFormat.forPattern("yyyy-MM-dd");
        DateTime.parse(date, dtf);

        // contains compares strings, so blocked dates must use the same zero-padded yyyy-MM-dd
        // form that the picker result and LocalDate.toString produce.
        if (yourDates.contains(date)) {

            showRetryDialog(this, getString(R.string.text_listing_not_found));

        } else {
            TourSession.detailResponse.getData().setTravelDate(date);
            requestDate.setFrom(date);
        }
    }

    /**
     * Works like toggleCancellation, but for the child policy text.
     */
    private void toggleChildPolicy() {
        if (!childPolicyExpanded) {
            childPolicyToggle.setImageResource(R.drawable.arrow_up);
            childPolicyContainer.setVisibility(View.VISIBLE);

            if (TourSession.detailResponse.getData().getPolicies().getChild() != null) {
                String text = TourSession.detailResponse.getData().getPolicies().getChild();
                if (OwayTravelApp.getInstance().getPreferenceLocale().equals("my")) {
                    OwayTravelApp.getInstance().setLocale(this, "mn");
                    childPolicyText.setTypeface(OwayTravelApp.getInstance().getPyidaungsuRegularTypeface(this));
                    childPolicyText.setText(stripHtml(text));
                    OwayTravelApp.getInstance().setLocale(this, "my");
                } else {
                    childPolicyText.setTypeface(regularTypeface);
                    childPolicyText.setText(stripHtml(text));
                }
            }
        } else {
            childPolicyToggle.setImageResource(R.drawable.arrow_down);
            childPolicyContainer.setVisibility(View.GONE);
        }

        childPolicyExpanded = !childPolicyExpanded;
    }

    /**
     * Resets the chosen item, the pending order reference and the daily-rate response held in
     * TourSession. With dailyRateResponse null, a later refreshPrices keeps the detail response's
     * own deal instead of merging old rates.
     */
    private void clearPendingSelection() {
        TourSession.datum = null;
        TourSession.pendingOrderRef = null;
        TourSession.dailyRateResponse = null;
    }

    /**
     * Called from the back press and from the previous-image button. The slide-down transition is
     * set after finish so that it plays as the screen closes.
     */
    private void exitScreen() {
        // Clear any selected items/orders
        clearPendingSelection();

        // Close this activity
        finish();
        overridePendingTransition(R.anim.no_move, R.anim.slide_out_down);
    }

    /**
     * Same pattern as toggleCancellation, reading the exclusion text from the response conditions.
     */
    private void toggleExclusion() {
        if (!exclusionExpanded) {
            exclusionToggle.setImageResource(R.drawable.arrow_up);
            exclusionContainer.setVisibility(View.VISIBLE);

            if (TourSession.detailResponse.getData().getConditions().getExclusion() != null) {
                String exclusionTextStr = TourSession.detailResponse.getData().getConditions().getExclusion();
                if (OwayTravelApp.getInstance().getPreferenceLocale().equals("my")) {
                    OwayTravelApp.getInstance().setLocale(this, "mn");
                    exclusionText.setTypeface(OwayTravelApp.getInstance().getPyidaungsuRegularTypeface(this));
                    exclusionText.setText(stripHtml(exclusionTextStr));
                    OwayTravelApp.getInstance().setLocale(this, "my");
                } else {
                    exclusionText.setTypeface(regularTypeface);
                    exclusionText.setText(stripHtml(exclusionTextStr));
                }
            }
        } else {
            exclusionToggle.setImageResource(R.drawable.arrow_down);
            exclusionContainer.setVisibility(View.GONE);
        }
        exclusionExpanded = !exclusionExpanded;
    }

    /**
     * Requests rates for the chosen counts on requestedFromDate, in the current currency and fare
     * type. Before the call, the traveller object is also stored in the detail response's meta and
     * the request in TourSession.dailyRateRequest. A 200 answer is stored, and refreshPrices
     * merges it into the first rate. Any other status clears the total text, disables the book
     * button and shows an error; messages starting with "Unable" or "Failed" are replaced by a
     * localized no-seat text. A network failure shows its message as is.
     */
    private void fetchDailyRates(int adults, int children, int infants) {

        totalTravellers = adults + children + infants;

        // Build the daily rate request
        DailyRateRequest req = new DailyRateRequest();
        req.setApiKey(AppConfig.cryptoKeyTwo);
        req.setClient(null);
        req.setCode(TourSession.detailResponse.getData().getCode());
        req.setCurrencyCode(currency.getCurrencyName());
        req.setDate(requestedFromDate);
        req.setFareType(TourSession.travellerType);
        // The language sent is the one stored in the response meta, which may differ from the
        // current app language that fetchTourDetail sends.
        req.setLanguage(TourSession.detailResponse.getMeta().getRequested().getLanguage());
        TourSession.detailResponse.getMeta().getRequested().setTraveler(new Traveler(adults, children, infants));
        req.setTraveler(TourSession.detailResponse.getMeta().getRequested().getTraveler());

        new Gson();

        TourSession.dailyRateRequest = req;

        DestinationApi.getDailyRates(req, new ApiCallback<DailyRateResponse>() {
            @Override
            public void success(int code, String message, DailyRateResponse response) {

                new Gson().toJson(response);

                if (code == 200) {
                    TourSession.dailyRateResponse = response;
                    refreshPrices();

                } else {
                    // Show a generic message if backend returns a verbose error
                    String msg = message.startsWith("Unable") || message.startsWith("Failed") ? getResources().getString(R.string.error_not_available_seat) : message;

                    totalPriceText.setText("");
                    bookButton.setEnabled(false);

                    showErrorDialog(DestinationDetailActivity.this, msg);
                }
            }

            @Override
            public void fail(String message) {
                showErrorDialog(DestinationDetailActivity.this, message);
            }
        });
    }

    /**
     * Today, tomorrow and the day after, as yyyy-MM-dd strings.
     */
    private List<String> buildAvailableDates() {
        List<String> dates = new ArrayList<>();
        // LocalDate.now uses the default time zone, and toString gives yyyy-MM-dd, the form
        // onTravelDateSelected compares against.
        LocalDate today = LocalDate.now();
        LocalDate tomorrow = today.plusDays(1);
        LocalDate dayAfterTomorrow = today.plusDays(2);

        dates.add(today.toString());
        dates.add(tomorrow.toString());
        dates.add(dayAfterTomorrow.toString());

        return dates;
    }

    /**
     * Returns the discounted price when there is one, otherwise the base price. With both null it
     * returns null. Callers unbox the result when multiplying, so any category present in a deal
     * needs a base price.
     */
    private Double pickPrice(Double base, Double discounted) {
        return (discounted == null) ? base : discounted;
    }

    /**
     * Sums discounted price times the count typed into each of the three fields; an empty or
     * non-numeric field counts as 0, and the result is 0 when the deal has no discount. A
     * category without a discounted price adds its base price. For example, 2 adults at a
     * discounted 80 plus 1 child with only a base of 50 gives 210. Both branches compute the
     * same sum.
     */
    private double computeDiscountedTotal() {
        int adultCountQty = 0, childCountQty = 0, infantCountQty = 0;
        double total = 0;

        try { adultCountQty  = Integer.parseInt(adultsInput.getEditText().getText().toString()); } catch (NumberFormatException ignored) {}
        try { childCountQty  = Integer.parseInt(childrenInput.getEditText().getText().toString()); } catch (NumberFormatException ignored) {}
        try { infantCountQty = Integer.parseInt(infantsInput.getEditText().getText().toString()); } catch (NumberFormatException ignored) {}

        if (TourSession.tourProduct != null) {
            // Discount path
            if (TourSession.detailResponse.getData().getRates().get(0).getDeal().getDiscount() != null) {
                double adultTotal = 0, childTotal = 0, infantTotal = 0;

                if (TourSession.detailResponse.getData().getRates().get(0).getDeal().getAdult() != null) {
                    Double price = pickPrice(
                            TourSession.detailResponse.getData().getRates().get(0).getDeal().getAdult().getBase(),
                            TourSession.detailResponse.getData().getRates().get(0).getDeal().getAdult().getDiscounted());
                    adultTotal = price * adultCountQty;
                }

                if (TourSession.detailResponse.getData().getRates().get(0).getDeal().getChild() != null) {
                    Double price = pickPrice(
                            TourSession.detailResponse.getData().getRates().get(0).getDeal().getChild().getBase(),
                            TourSession.detailResponse.getData().getRates().get(0).getDeal().getChild().getDiscounted());
                    childTotal = price * childCountQty;
                }

                if (TourSession.detailResponse.getData().getRates().get(0).getDeal().getInfant() != null) {
                    Double price = pickPrice(
                            TourSession.detailResponse.getData().getRates().get(0).getDeal().getInfant().getBase(),
                            TourSession.detailResponse.getData().getRates().get(0).getDeal().getInfant().getDiscounted());
                    infantTotal = price * infantCountQty;
                }

                total = adultTotal + childTotal + infantTotal;
            }

        } else {
            // No tourProduct yet - still sum if discounts exist
            if (TourSession.detailResponse.getData().getRates().get(0).getDeal().getDiscount() != null) {
                double adultTotal = 0, childTotal = 0, infantTotal = 0;

                if (TourSession.detailResponse.getData().getRates().get(0).getDeal().getAdult() != null) {
                    Double price = pickPrice(
                            TourSession.detailResponse.getData().getRates().get(0).getDeal().getAdult().getBase(),
                            TourSession.detailResponse.getData().getRates().get(0).getDeal().getAdult().getDiscounted());
                    adultTotal = price * adultCountQty;
                }

                if (TourSession.detailResponse.getData().getRates().get(0).getDeal().getChild() != null) {
                    Double price = pickPrice(
                            TourSession.detailResponse.getData().getRates().get(0).getDeal().getChild().getBase(),
                            TourSession.detailResponse.getData().getRates().get(0).getDeal().getChild().getDiscounted());
                    childTotal = price * childCountQty;
                }

                if (TourSession.detailResponse.getData().getRates().get(0).getDeal().getInfant() != null) {
                    Double price = pickPrice(
                            TourSession.detailResponse.getData().getRates().get(0).getDeal().getInfant().getBase(),
                            TourSession.detailResponse.getData().getRates().get(0).getDeal().getInfant().getDiscounted());
                    infantTotal = price * infantCountQty;
                }

                total = adultTotal + childTotal + infantTotal;
            }
        }

        return total;
    }

    /**
     * Sums base price times typed count for each category present in the first rate's deal. Empty
     * or non-numeric fields count as 0, and no discount check is made. For 2 adults at 100 and 1
     * child at 50 it returns 250. Both branches compute the same sum.
     */
    private double computeBaseTotal() {
        int adultCountQty = 0;
        try { adultCountQty = Integer.parseInt(adultsInput.getEditText().getText().toString()); }
        catch (NumberFormatException ignored) {}

        int childCountQty = 0;
        try { childCountQty = Integer.parseInt(childrenInput.getEditText().getText().toString()); }
        catch (NumberFormatException ignored) {}

        int infantCountQty = 0;
        try { infantCountQty = Integer.parseInt(infantsInput.getEditText().getText().toString()); }
        catch (NumberFormatException ignored) {}

        double total = 0;

        if (TourSession.tourProduct != null) {
            double adultTotal = 0;
            double childTotal = 0;
            double infantTotal = 0;

            if (TourSession.detailResponse.getData().getRates().get(0).getDeal().getAdult() != null) {
                Double price = pickPrice(
                        TourSession.detailResponse.getData().getRates().get(0).getDeal().getAdult().getBase(), null);
                adultTotal = price * adultCountQty;
            }

            if (TourSession.detailResponse.getData().getRates().get(0).getDeal().getChild() != null) {
                Double price = pickPrice(
                        TourSession.detailResponse.getData().getRates().get(0).getDeal().getChild().getBase(), null);
                childTotal = price * childCountQty;
            }

            if (TourSession.detailResponse.getData().getRates().get(0).getDeal().getInfant() != null) {
                Double price = pickPrice(
                        TourSession.detailResponse.getData().getRates().get(0).getDeal().getInfant().getBase(), null);
                infantTotal = price * infantCountQty;
            }

            total = adultTotal + childTotal + infantTotal;

        } else {
            // No tourProduct yet - still compute the base total
            double adultTotal = 0;
            double childTotal = 0;
            double infantTotal = 0;

            if (TourSession.detailResponse.getData().getRates().get(0).getDeal().getAdult() != null) {
                Double price = pickPrice(
                        TourSession.detailResponse.getData().getRates().get(0).getDeal().getAdult().getBase(), null);
                adultTotal = price * adultCountQty;
            }

            if (TourSession.detailResponse.getData().getRates().get(0).getDeal().getChild() != null) {
                Double price = pickPrice(
                        TourSession.detailResponse.getData().getRates().get(0).getDeal().getChild().getBase(), null);
                childTotal = price * childCountQty;
            }

            if (TourSession.detailResponse.getData().getRates().get(0).getDeal().getInfant() != null) {
                Double price = pickPrice(
                        TourSession.detailResponse.getData().getRates().get(0).getDeal().getInfant().getBase(), null);
                infantTotal = price * infantCountQty;
            }

            total = adultTotal + childTotal + infantTotal;
        }

        return total;
    }

    /**
     * Starts the traveller picker with the three counts as an int array in adult, child, infant
     * order. Flags hide the child or infant row when the first deal lacks that category. The
     * answer comes back in onActivityResult under TOUR_TRAVELLER_REQUEST. The parameters shadow
     * the fields of the same names.
     */
    private void openTravellerPicker(int adultCount, int childCount, int infantCount) {
        int[] counts = {adultCount, childCount, infantCount};
        Intent intent = new Intent(this, DestinationAddTravellerActivity.class);
        intent.putExtra(DestinationAddTravellerActivity.TRAVELLER_EXTRA, counts);

        if (rates.get(0).getDeal().getChild() == null)
            intent.putExtra(DestinationAddTravellerActivity.CHILD_VIEW_GONE_EXTRA, true);

        if (rates.get(0).getDeal().getInfant() == null)
            intent.putExtra(DestinationAddTravellerActivity.INFANT_VIEW_GONE_EXTRA, true);

        startActivityForResult(intent, TOUR_TRAVELLER_REQUEST);
        overridePendingTransition(R.anim.slide_in_upward, R.anim.no_move);
    }

    private void openDatePicker() {

        // While the preference is "mn", the locale is switched to and saved as "my" for the
        // picker. restoreMnLocale lets onActivityResult switch it back once the picker returns.
        // With an empty date field the picker opens with no start date.
        if (OwayTravelApp.getInstance().getPreferenceLocale().equals("mn")) {
            restoreMnLocale = true;
            OwayTravelApp.getInstance().setLocale(this, "my");
            OwayTravelApp.getInstance().saveLocale("my");
        }

        if (dateInput.getEditText().getText().toString().isEmpty()) {
            Intent intent = DayPickerActivity.IntentFactory.createIntent(this, TimeZone.getDefault(), null);
            startActivityForResult(intent, TOUR_DATE_REQUEST);
        } else {
            // The field shows dd MMM yyyy, which is turned back into yyyy-MM-dd for the Joda
            // parser. If that parse fails, the toast appears and the field text reaches
            // parseDateTime unchanged; parseDateTime throws for any text not in yyyy-MM-dd form.
            String dateString = dateInput.getEditText().getText().toString();
            try {
                SimpleDateFormat dataFormatFrom = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                Date dateFrom = dataFormatFrom.parse(dateString);
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                dateString = "" + dateFormat.format(dateFrom);
            } catch (java.text.ParseException pe) {
                Toast.makeText(this, "date parse exception", Toast.LENGTH_LONG).show();
            }


            // With no zone set, the Joda formatter uses the default zone, so the picker receives
            // midnight of that day in milliseconds.
            DateTimeFormatter dtf = DateTimeFormat.forPattern("yyyy-MM-dd");
            DateTime dt = dtf.parseDateTime(dateString);
            long existingDate = dt.getMillis();
            Intent intent = DayPickerActivity.IntentFactory.createIntent(this, TimeZone.getDefault(), existingDate);
            startActivityForResult(intent, TOUR_DATE_REQUEST);
        }

        // The upward slide is applied after either startActivityForResult call.
        overridePendingTransition(R.anim.slide_in_upward, R.anim.no_move);
    }

    /**
     * Used by the change link when a list request exists in TourSession; otherwise the package
     * screen is opened.
     */
    private void openTourList() {
        startActivity(new Intent(this, DestinationActivityListener.class));
        overridePendingTransition(R.anim.slide_in_upward, R.anim.no_move);

    }

    /**
     * Unlike openTourList, this clears the pending selection first and sets no custom transition.
     */
    private void openTourPackage() {
        // Clear any selected items/orders
        clearPendingSelection();
        startActivity(new Intent(this, DestinationTourPackageActivity.class));
    }

    /**
     * The images field is kept because imageListener indexes it. The page count matches the image
     * list size; a null list leaves the carousel with no pages and no listener.
     */
    private void setCarouselView() {
        images = TourSession.detailResponse.getData().getImages();
        if (TourSession.detailResponse.getData().getImages() != null) {
            carousel.setPageCount(TourSession.detailResponse.getData().getImages().size());
            carousel.setImageListener(imageListener);
        }
    }

    boolean reserved = false;
    /**
     * A clickable span with a configurable underline and a fixed link color; subclasses supply
     * onClick. The color set in updateDrawState replaces the text view's default link color, and
     * linkifySuffix creates the span with underlining off.
     */
    private static abstract class LinkSpan extends ClickableSpan {
        private boolean underlined;

        public LinkSpan(boolean underlined) {
            this.underlined = underlined;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(underlined);
            ds.setColor(Color.parseColor("#4888F3"));
        }
    }

    // ======= Inclusions =======
    private void toggleInclusion() {
        // Same expand and collapse as the other sections, except that the typeface is applied even
        // when the inclusion text is null.
        if (!inclusionExpanded) {
            inclusionToggle.setImageResource(R.drawable.arrow_up);
            inclusionContainer.setVisibility(View.VISIBLE);

            if (OwayTravelApp.getInstance().getPreferenceLocale().equals("my")) {
                OwayTravelApp.getInstance().setLocale(this, "mn");
                inclusionText.setTypeface(OwayTravelApp.getInstance().getPyidaungsuRegularTypeface(this));
                if (TourSession.detailResponse.getData().getConditions().getInclusion() != null) {
                    String inclusionTextStr = TourSession.detailResponse.getData().getConditions().getInclusion();
                    inclusionText.setText(stripHtml(inclusionTextStr));
                }
                OwayTravelApp.getInstance().setLocale(this, "my");
            } else {
                inclusionText.setTypeface(regularTypeface);
                if (TourSession.detailResponse.getData().getConditions().getInclusion() != null) {
                    String inclusionTextStr = TourSession.detailResponse.getData().getConditions().getInclusion();
                    inclusionText.setText(stripHtml(inclusionTextStr));
                }
            }
        } else {
            inclusionToggle.setImageResource(R.drawable.arrow_down);
            inclusionContainer.setVisibility(View.GONE);
        }
        inclusionExpanded = !inclusionExpanded;
    }

    /**
     * Builds the whole screen from TourSession.detailResponse, which must be set and must carry a
     * non-null requested traveller. It first loads what initViews reads: the requested date range,
     * typefaces and currency. It then installs the toolbar, wires the image buttons, sets up the
     * carousel and calls initViews. It runs from onResume while no picker result has arrived, and
     * after each successful fetchTourDetail.
     */
    private void loadTourData() {
        totalTravellers = TourSession.detailResponse.getMeta().getRequested().getTraveler().getAdult() + TourSession.detailResponse.getMeta().getRequested().getTraveler().getChild() + TourSession.detailResponse.getMeta().getRequested().getTraveler().getInfant();
        requestDate = TourSession.detailResponse.getMeta().getRequested().getRequestDate();
        regularTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();
        mediumTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        currency = OwayTravelApp.getInstance().getCurrency(this);
        progressDialog = new ProgressDialog(this);
        toolbar = (Toolbar) findViewById(R.id.detail_toolbar);
        collapsingToolbar =
                findViewById(R.id.collapsing_layout);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(TourSession.detailResponse.getData().getTitle());

        // The expanded title is transparent, so the action bar title shows only once the toolbar
        // collapses.
        collapsingToolbar.setExpandedTitleColor(getResources().getColor(android.R.color.transparent));

        prevImage = findViewById(R.id.imageviewer_prev_image);
        nextImage = findViewById(R.id.imageviewer_next_image);
        navButton = findViewById(R.id.tourDetail_NavButton);
        navButton.setOnClickListener(this);
        prevImage.setOnClickListener(this);
        nextImage.setOnClickListener(this);
        carousel = findViewById(R.id.carouselView);
        setCarouselView();
        initViews();
    }

    /**
     * Opens the facilities screen with an upward slide; the screen receives no extras.
     */
    private void openFacilities(View v) {
        TourSession.detailResponse = TourSession.detailResponse;
        startActivity(new Intent(this, TourFacilityActivity.class));
        overridePendingTransition(R.anim.slide_in_upward, R.anim.no_move);
    }

    // ======= Items to Bring =======
    private void toggleItemsToBring() {
        // Same expand and collapse pattern, but the HTML is converted with Html.fromHtml directly,
        // using the legacy-mode call from Android N on.
        if (!itemsExpanded) {
            itemsToggle.setImageResource(R.drawable.arrow_up);
            itemsContainer.setVisibility(View.VISIBLE);

            if (TourSession.detailResponse.getData().getConditions().getItemsToBring() != null) {
                String itemsTextStr = TourSession.detailResponse.getData().getConditions().getItemsToBring();
                if (OwayTravelApp.getInstance().getPreferenceLocale().equals("my")) {
                    OwayTravelApp.getInstance().setLocale(this, "mn");
                    itemsText.setTypeface(OwayTravelApp.getInstance().getPyidaungsuRegularTypeface(this));

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        itemsText.setText(Html.fromHtml(itemsTextStr, Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        itemsText.setText(Html.fromHtml(itemsTextStr));
                    }

                    OwayTravelApp.getInstance().setLocale(this, "my");

                } else {
                    itemsText.setTypeface(regularTypeface);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        itemsText.setText(Html.fromHtml(itemsTextStr, Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        itemsText.setText(Html.fromHtml(itemsTextStr));
                    }
                }
            }
        } else {
            itemsToggle.setImageResource(R.drawable.arrow_down);
            itemsContainer.setVisibility(View.GONE);
        }
        itemsExpanded = !itemsExpanded;
    }

    /**
     * Recomputes totals and updates:
     * - totalPriceLine (discounted total or base total)
     * - totalPriceText (base total) and discountedPriceText (discounted total) and their visibility
     * - adult/child/infant labels via the update methods
     * Uses dailyRateResponse when available to override the deal, inventory, discount info and ticket.
     */
    private void refreshPrices() {
        totalPriceText = findViewById(R.id.previousTotal_TextView);
        totalPriceText.setTypeface(regularTypeface);

        discountedPriceText = findViewById(R.id.previousSubtotal_TextView);
        discountedPriceText.setTypeface(regularTypeface);

        personsSummaryText = findViewById(R.id.adults_PriceTextView); // shows aggregated "x Adult(s), y Child(s)..."
        personsSummaryText.setTypeface(regularTypeface);

        // Runs before the totals so that counts of categories missing from the deal are zeroed and
        // TourSession.tourProduct is set.
        updateTravellerCounts();

        baseTotal = 0;
        discountTotal = 0;

        if (TourSession.detailResponse.getData().getRates() != null && TourSession.detailResponse.getData().getRates().size() > 0) {

            // The daily-rate answer overwrites the first rate's deal, inventory and discount info,
            // and the ticket limits, in the shared detail response. It stays in TourSession until
            // clearPendingSelection, so each later refresh merges it again.
            if (TourSession.dailyRateResponse != null) {

                TourSession.detailResponse.getData().getRates().get(0).setDeal(TourSession.dailyRateResponse.getData().getRates().get(0).getDeal());
                TourSession.detailResponse.getData().getRates().get(0).setInventory(TourSession.dailyRateResponse.getData().getRates().get(0).getInventory());
                TourSession.detailResponse.getData().getRates().get(0).setDiscountInfo(TourSession.dailyRateResponse.getData().getRates().get(0).getDiscountInfo());
                TourSession.detailResponse.getData().setTicket(TourSession.dailyRateResponse.getData().getTicket());
            }

            // Running setupBookingInputs here re-reads the request date and ticket limits after
            // the merge, keeps the chosen time slot and replaces all
            // input click listeners. It refills the traveller fields only while resultReceived is
            // false.
            setupBookingInputs();

            // If discount exists, show discounted labels and compute disc total
            if (TourSession.detailResponse.getData().getRates().get(0).getDeal().getDiscount() != null) {
                discountedPriceText.setVisibility(View.VISIBLE);

                discountTotal = computeDiscountedTotal();
                updateDiscountedPriceLabels();
                // With a discount, the total line shows the currency before the amount and the
                // base total line is hidden. Without one, the amount comes first and the base
                // total line is shown.
                totalPriceLine.setText(currency.getCurrencyName() + " " + TravelHelper.formatPriceForCurrency(discountTotal, this));
                totalPriceText.setVisibility(View.GONE);
            } else {
                discountedPriceText.setVisibility(View.GONE);
                baseTotal = computeBaseTotal();
                totalPriceLine.setText(TravelHelper.formatPriceForCurrency(baseTotal, this) + " " + currency.getCurrencyName());
                updateBasePriceLabels();
                totalPriceText.setVisibility(View.VISIBLE);
            }

            // baseTotal is recomputed after either branch, so onClick always has the undiscounted
            // total; previousDiscountTotal stays 0 when there is no discount. For 2 adults at base
            // 100 and discounted 80, baseTotal is 200 and discountTotal is 160.
            baseTotal = computeBaseTotal();
            previousDiscountTotal = discountTotal;

            totalPriceText.setText(currency.getCurrencyName() + " " + TravelHelper.formatPriceForCurrency(baseTotal, this));
            discountedPriceText.setText(currency.getCurrencyName() + " " + TravelHelper.formatPriceForCurrency(discountTotal, this));
        }
    }

    /**
     * Copies the counts from TourSession.detailRequest's traveller into the count fields and the
     * text fields, and hides the inputs for categories the first deal lacks. The adult text is
     * capped at the ticket maximum, while adultCount keeps the requested value. So 5 requested
     * with a maximum of 4 shows "4", and a maximum of 0 shows "0".
     */
    private void prefillTravellers() {
        int adults = TourSession.detailRequest.getTraveler().getAdult();
        int children = TourSession.detailRequest.getTraveler().getChild();
        int infants = TourSession.detailRequest.getTraveler().getInfant();

        adultCount = adults;
        childCount = children;
        infantCount = infants;

        adultsInput.getEditText().setText(TourSession.detailResponse.getData().getTicket().getMax() < adultCount ? TourSession.detailResponse.getData().getTicket().getMax() + "" : adultCount + "");
        childrenInput.getEditText().setText(childCount + "");
        infantsInput.getEditText().setText(infantCount + "");

        if (rates.get(0).getDeal().getAdult() != null)
            adultsInput.setVisibility(View.VISIBLE);
        else
            adultsInput.setVisibility(View.GONE);

        if (rates.get(0).getDeal().getChild() != null)
            childrenInput.setVisibility(View.VISIBLE);
        else
            childrenInput.setVisibility(View.GONE);

        if (rates.get(0).getDeal().getInfant() != null)
            infantsInput.setVisibility(View.VISIBLE);
        else
            infantsInput.setVisibility(View.GONE);
    }

    /**
     * Shows a message in the shared dialog_global layout, with the trip title and a button that
     * only dismisses it. Used for ticket-limit and daily-rate errors.
     */
    public void showErrorDialog(Activity activity, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(DestinationDetailActivity.this, R.style.AlertDialogTheme);
        View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_global, null);
        builder.setView(dialogView);
        TextView titleText = (TextView) dialogView.findViewById(R.id.tv_title);
        TextView messageText = (TextView) dialogView.findViewById(R.id.tv_message);
        final AppCompatButton okBtn = (AppCompatButton) dialogView.findViewById(R.id.alertButton);
        titleText.setTypeface(mediumTypeface);
        titleText.setText(getResources().getString(R.string.oway_trip_title));
        messageText.setTypeface(mediumTypeface);
        messageText.setText(message);
        okBtn.setTypeface(mediumTypeface);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }


    public void showRetryDialog(Activity activity, String message) {
        // mediumTypeface is read again so the dialog matches the fonts applied after the locale
        // was restored in onActivityResult.
        mediumTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        AlertDialog.Builder builder = new AlertDialog.Builder(DestinationDetailActivity.this, R.style.AlertDialogTheme);
        View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_global, null);
        builder.setView(dialogView);
        TextView titleText = (TextView) dialogView.findViewById(R.id.tv_title);
        TextView messageText = (TextView) dialogView.findViewById(R.id.tv_message);
        final AppCompatButton okBtn = (AppCompatButton) dialogView.findViewById(R.id.alertButton);
        titleText.setTypeface(mediumTypeface);
        titleText.setText(getResources().getString(R.string.oway_trip_title));
        messageText.setTypeface(mediumTypeface);
        messageText.setText(message);
        okBtn.setTypeface(mediumTypeface);
        final AlertDialog alertDialog = builder.create();
        // OK closes the dialog and reopens the date picker, so a refused date leads straight back
        // to choosing another.
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                openDatePicker();
            }
        });
        alertDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Undoes the switch made in openDatePicker whenever the picker returns, with or without a
        // date, so the retry dialog of onTravelDateSelected is built under the restored locale.
        if (requestCode == TOUR_DATE_REQUEST && restoreMnLocale) {
            OwayTravelApp.getInstance().saveLocale("mn");
            OwayTravelApp.getInstance().applyLocaleAndFonts(this);
            restoreMnLocale = false;
        }

        // Any OK result, for a date or for travellers, sets resultReceived. After that, onResume
        // and onRestart no longer rebuild the screen from the stored response.
        if (resultCode == Activity.RESULT_OK) {
            resultReceived = true;
            switch (requestCode) {
                case TOUR_DATE_REQUEST:
                    // A missing start time gives 0 milliseconds. The time is read in the default
                    // zone to build both the yyyy-MM-dd string and the English dd MMM yyyy field
                    // text.
                    long timeMillis = data.getLongExtra("startTimeInMillis", 0L);
                    String tz = data.getStringExtra("timeZone");
                    DateTime dt = new DateTime(timeMillis);
                    DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd");
                    String date = fmt.print(dt);
                    requestedFromDate = date;

                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
                    String travelDate = "" + dateFormat.format(dt.toDate());
                    dateInput.getEditText().setText(travelDate);
                    onTravelDateSelected(requestedFromDate);
                    break;

                case TOUR_TRAVELLER_REQUEST:
                    // The counts are stored before applyTravellerResult, so the refresh after the
                    // daily-rate answer and the next picker opening both use them.
                    adultCount = data.getIntExtra("ADT", 0);
                    childCount = data.getIntExtra("CHD", 0);
                    infantCount = data.getIntExtra("INF", 0);
                    applyTravellerResult(data);
                    break;
            }
        }
    }

    /**
     * Once true it is never reset in this class. For the rest of this activity's life the screen
     * is refreshed only through picker results and daily-rate answers.
     */
    boolean resultReceived = false;

    /**
     * super.onBackPressed already finishes the activity; exitScreen then clears the pending
     * selection and sets the slide-down transition.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Clear any selected items/orders
        exitScreen();

    }

    /**
     * Resizes the list for its current state and shows a toast of the form "<group> -> <child>".
     * Returning false leaves the click to the list's default handling.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                int childPosition, long id) {

        fitListHeight(parent, groupPosition);
        Toast.makeText(getApplicationContext(),
                groupTitles.get(groupPosition)
                        + " -> "
                        + groupedItems.get(
                        groupTitles.get(groupPosition)).get(
                        childPosition), Toast.LENGTH_SHORT
        ).show();
        return false;
    }

    /**
     * Sorts clicks by view id: book, previous image, trip detail, navigation menu and change. The
     * next-image button does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.destinationBook_Button) {
            OwayTravelApp.getInstance().trackEvent("Destination Detail", "Book Now");
            int maxPurchasableTickets;
            int minTickets;
            int totalQty = 0;


            // Counts come from the text fields. An unparsable adult field counts as 1, unparsable
            // child or infant fields count as 0, and a category missing from the first deal counts
            // as 0.
            if(rates.get(0).getDeal().getAdult() !=null) {

                try {
                    adultCount = Integer.parseInt(adultsInput.getEditText().getText().toString());
                } catch (NumberFormatException nfe) {
                    adultCount = 1;
                }
            }else {
                adultCount = 0;
            }

            if(rates.get(0).getDeal().getChild() !=null) {
                try {
                    childCount = Integer.parseInt(childrenInput.getEditText().getText().toString());
                } catch (NumberFormatException nfe) {
                    childCount = 0;
                }
            }else {
                childCount = 0;
            }
            if(rates.get(0).getDeal().getInfant() !=null) {
                try {
                    infantCount = Integer.parseInt(infantsInput.getEditText().getText().toString());
                } catch (NumberFormatException nfe) {
                    infantCount = 0;
                }
            }else {
                infantCount = 0;
            }

            maxPurchasableTickets = TourSession.detailResponse.getData().getTicket().getMax();
            minTickets = TourSession.detailResponse.getData().getTicket().getMin();
            // A maximum of 0, or above 9, becomes 9. With a minimum of 2 and counts 1, 0, 0, the
            // minimum error shows. With counts 6, 4, 0 and a maximum of 12, the cap is 9 and the
            // total of 10 exceeds it.
            if (maxPurchasableTickets == 0 || maxPurchasableTickets > 9)
                maxPurchasableTickets = 9;
            totalQty = adultCount + childCount + infantCount;
            if (totalQty < minTickets) {
                showErrorDialog(this, getString(R.string.text_min_tickets, minTickets));
            } else if (totalQty > maxPurchasableTickets) {
                showErrorDialog(this, getString(R.string.text_max_tickets, maxPurchasableTickets));
            } else {
                Intent intObj = new Intent(this, DestinationConfirmTourDetail.class);
                TourSession.rates = rates;
                PriceDetail tourProduct = new PriceDetail();
                // TourSession.tourProduct must be non-null here, as refreshPrices leaves it. The
                // new product reuses generic fields: code and description hold the from and to
                // dates, quantity, days and rooms hold the adult, child and infant counts, deposit
                // holds the base total and price the discounted total.
                tourProduct.setName(TourSession.tourProduct.getName());
                tourProduct.setNote(TourSession.tourProduct.getNote());
                tourProduct.setCode(requestDate.getFrom());
                tourProduct.setDescription(requestDate.getTo());
                tourProduct.setQuantity(adultCount);
                tourProduct.setDays(childCount);
                tourProduct.setRooms(infantCount);
                tourProduct.setSeats(adultCount + childCount + infantCount);
                tourProduct.setDeposit(baseTotal);
                tourProduct.setPrice(previousDiscountTotal);
                // The total is the saving, base minus discounted, or 0 without a discount; a base
                // of 200 and a discounted 160 give 40.
                tourProduct.setTotal(previousDiscountTotal > 0 ? baseTotal - previousDiscountTotal : 0);
                tourProduct.setDiscount(savedDiscount);
                TourSession.tourProduct = tourProduct;
                startActivity(intObj);
            }
        } else if (v.getId() == R.id.imageviewer_prev_image) {
            exitScreen();
        } else if (v.getId() == R.id.tripDetailToggle || v.getId() == R.id.tripDetailRow) {
            Intent intObj = new Intent(this, TripDetailActivity.class);
            TourSession.detailResponse = TourSession.detailResponse;
            startActivity(intObj);
            overridePendingTransition(R.anim.slide_in_upward, R.anim.no_move);
        } else if (v.getId() == R.id.imageviewer_next_image) {
            // nothing to do
        } else if (v.getId() == R.id.tourDetail_NavButton) {
            openMenu();
        } else if (v.getId() == R.id.changeButton) {
            OwayTravelApp.getInstance().trackEvent("Destination Detail", "Change");
            if (TourSession.listRequest != null)
                openTourList();
            else
                openTourPackage();
        }
    }

    /**
     * Only sets the layout and the full-screen flag. Views are bound from onResume through
     * loadTourData, which needs TourSession.detailResponse set before this activity starts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.destination_detail_activity);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Returns false so the list still expands or collapses after fitListHeight has sized it for
     * the state that click produces.
     */
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v,
                                int groupPosition, long id) {

        fitListHeight(parent, groupPosition);
        return false;
    }

    /**
     * When the activity comes back without a picker result, the detail is requested again in the
     * current language. onResume runs after this and first rebuilds from the old response; the
     * network answer then rebuilds again.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        if (!resultReceived)
            fetchTourDetail();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // A value stored with putString is read back with getString; when nothing was saved, the
        // empty fare type is assigned.
        super.onRestoreInstanceState(savedInstanceState);
        // Restore the fare type from the savedInstanceState.
        TourSession.travellerType = savedInstanceState.getString("DestinationFareType", "");
    }

    /**
     * The first build, and every later one, runs here while resultReceived is false, so returning
     * from other screens redraws from the current shared response.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (!resultReceived)
            loadTourData();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // TourSession.travellerType must not be null here. It is saved only when non-empty, and
        // onRestoreInstanceState restores an empty value for an unsaved one.
        super.onSaveInstanceState(savedInstanceState);

        if (!TourSession.travellerType.isEmpty()) {
            savedInstanceState.putString("DestinationFareType", TourSession.travellerType);
        }
    }

    /**
     * CalendarView months start at 0, so 1 is added, and single-digit months and days get no
     * leading zero.
     */
    @Override
    public void onSelectedDayChange(CalendarView view, int year, int month,
                                    int dayOfMonth) {
        String date = year + "-" + (month + 1) + "-" + dayOfMonth;
        selectedDate = date;
    }

    /**
     * Reports the screen view each time the activity becomes visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        OwayTravelApp.getInstance().trackScreen("Destination Detail");
    }

    /**
     * Replaces the field's input type with plain text, gives the field focus and forces the soft
     * keyboard open.
     */
    public void focusInput(EditText editText) {

        editText.setInputType(InputType.TYPE_CLASS_TEXT);

        editText.requestFocus();

        InputMethodManager inputManager = (InputMethodManager) this.getSystemService(
                Context.INPUT_METHOD_SERVICE);

        inputManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Converts HTML into styled text rather than only removing tags: markup becomes spans and
     * entities become characters. Android N and later get the legacy mode flag; older versions get
     * the single-argument call.
     */
    public Spanned stripHtml(String htmlText) {
        Spanned result;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            result = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(htmlText);
        }
        return result;
    }

    /**
     * Rewrites textView once its next layout is done. The text becomes a cut-down or full version
     * followed by a space and linkText, and linkifySuffix makes the linkText occurrence clickable.
     * The full text is saved in the tag only on the first call, so later calls from link clicks
     * cut from the original. maxLines 0 keeps the first line; a positive maxLines keeps that many
     * lines when the text reaches it; any other case, such as -1 or shorter text, keeps
     * everything.
     */
    public void ellipsizeText(final TextView textView, final int maxLines, final String linkText, final boolean isExpandable) {
        if (textView.getTag() == null) {
            textView.setTag(textView.getText().toString());
        }

        ViewTreeObserver vto = textView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                ViewTreeObserver obs = textView.getViewTreeObserver();
                // The listener removes itself at once, so it runs for a single layout pass; each
                // call registers a new one.
                obs.removeGlobalOnLayoutListener(this);

                String text;

                // The cut leaves room for the link: it ends linkText.length() - 1 characters
                // before the end of the first line.
                if (maxLines == 0) {
                    int lineEndIndex = textView.getLayout().getLineEnd(0);

                    text = textView.getText().toString().subSequence(0, lineEndIndex - linkText.length() + 1) + " " + linkText;

                    if (OwayTravelApp.getInstance().getPreferenceLocale().equals("my")) {
                        OwayTravelApp.getInstance().setLocale(DestinationDetailActivity.this, "mn");
                        textView.setTypeface(OwayTravelApp.getInstance().getPyidaungsuRegularTypeface(DestinationDetailActivity.this));
                        textView.setText(text);
                        textView.setMovementMethod(LinkMovementMethod.getInstance());

                        textView.setText(
                                linkifySuffix(textView.getText().toString(), textView, maxLines, linkText, isExpandable),
                                TextView.BufferType.SPANNABLE);

                        OwayTravelApp.getInstance().setLocale(DestinationDetailActivity.this, "my");
                    } else {
                        textView.setTypeface(regularTypeface);
                        textView.setText(text);
                        textView.setMovementMethod(LinkMovementMethod.getInstance());
                        textView.setText(
                                linkifySuffix(textView.getText().toString(), textView, maxLines, linkText, isExpandable),
                                TextView.BufferType.SPANNABLE);
                    }

                } else if (maxLines > 0 && textView.getLineCount() >= maxLines) {
                    int lineEndIndex = textView.getLayout().getLineEnd(maxLines - 1);
                    try {
                        text = textView.getText().toString().subSequence(0, lineEndIndex - linkText.length() + 1) + " " + linkText;
                    } catch (java.lang.StringIndexOutOfBoundsException e) {
                        text = textView.getText().toString();
                    }

                    // The locale is switched to "mn" and back to "my" around the text change, as
                    // in the other branches, so the typeface and link span are set under "mn".
                    if (OwayTravelApp.getInstance().getPreferenceLocale().equals("my")) {
                        OwayTravelApp.getInstance().setLocale(DestinationDetailActivity.this, "mn");
                        textView.setTypeface(OwayTravelApp.getInstance().getPyidaungsuRegularTypeface(DestinationDetailActivity.this));
                        textView.setText(text);
                        textView.setMovementMethod(LinkMovementMethod.getInstance());

                        textView.setText(
                                linkifySuffix(textView.getText().toString(), textView, maxLines, linkText, isExpandable),
                                TextView.BufferType.SPANNABLE);

                        OwayTravelApp.getInstance().setLocale(DestinationDetailActivity.this, "my");
                    } else {
                        textView.setTypeface(regularTypeface);
                        textView.setText(text);
                        textView.setMovementMethod(LinkMovementMethod.getInstance());

                        textView.setText(
                                linkifySuffix(textView.getText().toString(), textView, maxLines, linkText, isExpandable),
                                TextView.BufferType.SPANNABLE);
                    }

                } else {
                    // The whole laid-out text is kept, and the link is appended even when there
                    // are fewer than maxLines lines; a show-less link with maxLines -1 relies on
                    // this.
                    int lineEndIndex = textView.getLayout().getLineEnd(textView.getLayout().getLineCount() - 1);
                    text = textView.getText().subSequence(0, lineEndIndex) + " " + linkText;

                    if (OwayTravelApp.getInstance().getPreferenceLocale().equals("my")) {
                        OwayTravelApp.getInstance().setLocale(DestinationDetailActivity.this, "mn");
                        textView.setTypeface(OwayTravelApp.getInstance().getPyidaungsuRegularTypeface(DestinationDetailActivity.this));
                        textView.setText(text);
                        textView.setMovementMethod(LinkMovementMethod.getInstance());

                        textView.setText(
                                linkifySuffix(textView.getText().toString(), textView, maxLines, linkText, isExpandable),
                                TextView.BufferType.SPANNABLE);

                        OwayTravelApp.getInstance().setLocale(DestinationDetailActivity.this, "my");
                    } else {
                        textView.setTypeface(regularTypeface);
                        textView.setText(text);
                        textView.setMovementMethod(LinkMovementMethod.getInstance());

                        textView.setText(
                                linkifySuffix(textView.getText().toString(), textView, maxLines, linkText, isExpandable),
                                TextView.BufferType.SPANNABLE);
                    }

                }
            }
        });

    }

    /**
     * Created in the constructor. setCarouselView hands it to the carousel after filling images,
     * which the listener indexes by page position.
     */
    private ImageListener imageListener;

    /**
     * The listener is built when the activity object is created, before onCreate, and it reads
     * images only when the carousel asks for a page.
     */
    public DestinationDetailActivity() {
        this.imageListener = new ImageListener() {
            @Override
            public void setImageForPosition(int position, ImageView imageView) {

                // Glide loads each image path with the application context. It shows a half-size
                // thumbnail first, then cross-fades, and caches both the source and the resized
                // result on disk.
                Glide.with(getApplicationContext())
                        .load(images.get(position).getPath())
                        .thumbnail(0.5f)
                        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                        .into(imageView);
            }
        };
    }
}
