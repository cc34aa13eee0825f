/*
 * Collects a one-way flight search from the user and sends it to the search API: origin and
 * destination come from picker activities, the departure day from a day-range picker, traveller
 * counts from a bottom-sheet dialog, and cabin class and nationality from the form. onCreateView
 * inflates the layout and calls initLayout, which binds views, restores nationality and any
 * previous search from FlightSearchState2 through setData, and only then wires listeners. Pressing
 * search runs a chain of checks, resolves the client IP once into FlightSearchState2.ipInfo,
 * builds a SearchFlightRequest, and on a non-empty outward result stores the request, the response
 * and the display input in FlightSearchState2 before opening the results screen. Picker results
 * come back through onActivityResult, keyed by request codes 1 to 4. departDate and the traveller
 * counts are static, so every instance of this fragment shares them.
 */
package com.mobile.oway.myapplication.flightV3.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.flightV3.activity.FlightSearchResultsActivity;
import com.mobile.oway.myapplication.flightV3.activity.FromActivity;
import com.mobile.oway.myapplication.flightV3.activity.ToActivity;
import com.mobile.oway.myapplication.flightV3.request.Routing;
import com.mobile.oway.myapplication.flightV3.request.SearchFlightRequest;
import com.mobile.oway.myapplication.flightV3.request.UserInputField;
import com.mobile.oway.myapplication.flightV3.response.ip.IPResponse;
import com.mobile.oway.myapplication.flightV3.response.search.FlightSearchResponse;
import com.mobile.oway.myapplication.model.input.airlinesautocomplete.Airline;
import com.mobile.oway.myapplication.model.input.autocomplete.Data;
import com.mobile.oway.myapplication.model.input.departuretimecomplete.DepartureTime;
import com.mobile.oway.myapplication.model.input.stopautocomplete.Stop;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import api.ApiClient;
import api.FlightSearchState2;

import app.config2.AppConfig;
import app.config2.TravelHelper;

import app.currency.ApiCallback;

import com.mobile.oway.myapplication.R;

import kso.mm.dayrangepicker.FlightDayPickerActivity;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Implements the TravellerCountDialog listener so the dialog opened by openTravellerPicker can
 * push its counts back through onCountsChanged.
 */
public class OneWayChangeSearchFragment extends BaseFlightSearchFragment implements TravellerCountDialog.OnTravellerCountsChangedListener {

    /**
     * Set only in onAttach, and only when the context is an Activity; resources, intents,
     * transitions and snack bars all go through it, so those methods assume the fragment is
     * attached.
     */
    private Activity hostActivity;
    private View rootView = null;
    /**
     * Holds the chosen day as "yyyy-MM-dd" and stays empty until a date is picked or restored.
     * onActivityResult and setData write it; openDepartDatePicker and searchFlights read it.
     * Because it is static, its value outlives any single fragment instance.
     */
    public static String departDate = "";
    /**
     * The "dd MMM yyyy" title restored from the previous search's user input in setData; it is
     * parsed back into departDate.
     */
    String departDateTitle;
    private FirebaseAnalytics firebaseAnalytics;

    /**
     * Null until chosen; onSearchClicked falls back to the first entry of TravelHelper.airlines,
     * and searchFlights reads its IATA code as the supplier.
     */
    public Airline selectedAirline;
    /**
     * Null until chosen; onSearchClicked falls back to the first entry of TravelHelper.stops
     * before searchFlights reads its code.
     */
    public Stop selectedStop;
    /**
     * Display name of the restored class, found by the class-code scan in setData and shown in the
     * class field.
     */
    String selectedClassName;
    /**
     * Null until chosen; onSearchClicked falls back to the first entry of
     * TravelHelper.departureTimes.
     */
    public DepartureTime selectedDepartureTime;
    /**
     * Filled in onCreateView from the class_names string array, so it is empty until the view has
     * been created once.
     */
    private static List<String> classNameList;

    // Nationality
    private RadioGroup nationalityGroup;
    /**
     * Pairs the nationality type with a language code. searchFlights sends the language code as
     * the request language, and compares the type when it writes "foreigner" or "local" into the
     * user input.
     */
    private enum Nationality {
        FOREINGER("foreign", "en"), MYANMAR_CITIZEN("local", "mm");
        private String type;
        private String languageName;
        Nationality(String nationalityType, String languageName) {
            this.type = nationalityType;
            this.languageName = languageName;
        }

        private String getLanguageName() {
            return languageName;
        }

        private String getType() {
            return type;
        }
    }
    /**
     * FOREINGER until initLayout restores the value from a previous search or from the app-level
     * setting.
     */
    Nationality nationality = Nationality.FOREINGER;

    // variables
    boolean localeSwitched = false;
    /**
     * The three traveller fields hold the counts as text. readTravellerCounts parses them, and
     * setData and the request-code-4 result write them.
     */
    TextInputLayout departDateLayout, adultLayout, childLayout, infantLayout;
    LinearLayout travellerLayout;
    private TextView headerText, adultCountText, infantCountText, childCountText, infoText, classLabel;
    // traveller count dialog
    private static int adultCount = 1, childCount = 0 , infantCount = 0;
    /**
     * Initialised once at class load from the static counts, giving {1, 0, 0}. The same array is
     * handed to TravellerCountDialog. readTravellerCounts, onCountsChanged and setData write index
     * 0 as adults, 1 as children and 2 as infants.
     */
    private static int[] travellerCounts = {
            adultCount, childCount, infantCount
    };

    private Button searchButton;
    private ImageButton swapButton;

    // fixed values
    final int optionOne = 1, optionTwo = 2, optionThree = 3, optionFour = 4;
    private static int transitionDelay = 800;

    // search variables
    public SearchFlightRequest searchRequest = null;
    /**
     * getRegionType compares both route countries against this value to tell domestic from
     * international.
     */
    public String homeCountry = "Myanmar";

    // constructer methods
    public static OneWayChangeSearchFragment newInstance() {
        // Factory used by the host; the fragment needs no arguments because it restores its state
        // from FlightSearchState2.
        return new OneWayChangeSearchFragment();
    }

    /**
     * Checks the visible date text rather than departDate. A field that was filled and never
     * cleared therefore passes, even if departDate was left untouched by a failed parse in
     * setData.
     */
    private boolean isDepartDateValid() {
        if (departDateLayout.getEditText().getText().toString().isEmpty()) {
            String message = hostActivity.getResources().getString(R.string.depart_date_required);
            showSnackBar(departDateLayout, message);
            return false;
        }
        return true;
    }

    /**
     * Returns "Domestic" only when both countries match homeCountry. The origin is compared
     * case-sensitively and the destination ignoring case, so a destination of "MYANMAR" matches
     * but the same spelling as origin does not.
     */
    private String getRegionType() {
        return fromCountry.equals(homeCountry) && toCountry.equalsIgnoreCase(homeCountry) ? "Domestic" : "International";
    }

    /**
     * Fails only when all three fields are empty. Any one non-empty field passes, and if any
     * EditText is missing the check is skipped and the method returns true. The snack bar is
     * anchored on the date field.
     */
    private boolean areTravellersValid() {
        if (adultLayout.getEditText() != null && childLayout.getEditText() != null && infantLayout.getEditText() != null) {
            if (adultLayout.getEditText().getText().toString().isEmpty() && childLayout.getEditText().getText().toString().isEmpty() && infantLayout.getEditText().getText().toString().isEmpty()) {
                String message = hostActivity.getResources().getString(R.string.traveller_required);
                showSnackBar(departDateLayout, message);
                return false;
            }
        }
        return true;
    }

    /**
     * The order matters. Views are bound first, then fonts and hints, then nationality is
     * restored, then setData fills fields from a previous search, and setupListeners runs last so
     * readTravellerCounts parses the restored text.
     */
    private void initLayout() {

        // generic controls
        fromAnimText = (TextView) rootView.findViewById(R.id.from_anim_text);
        // fromAnimText, toAnimText, secondaryLayout, primaryLayout, classInputLayout and the city
        // texts are fields inherited from BaseFlightSearchFragment; binding them here lets the
        // base-class helpers used later work on this layout.
        toAnimText = (TextView) rootView.findViewById(R.id.to_anim_text);
        secondaryLayout = (LinearLayout) rootView.findViewById(R.id.secondary_layout);
        primaryLayout = (LinearLayout) rootView.findViewById(R.id.primary_layout);
       departDateLayout = (TextInputLayout) rootView.findViewById(R.id.depart_input_layout);
        adultLayout = (TextInputLayout) rootView.findViewById(R.id.adult_input);
        childLayout = (TextInputLayout) rootView.findViewById(R.id.child_input);
        infantLayout = (TextInputLayout) rootView.findViewById(R.id.infant_input);
        travellerLayout = (LinearLayout) rootView.findViewById(R.id.traveller_layout);
        nationalityGroup = (RadioGroup) rootView.findViewById(R.id.nationality_group);
        classInputLayout = (TextInputLayout) rootView.findViewById(R.id.class_input_layout);
        searchButton = (Button) rootView.findViewById(R.id.search_button);
        swapButton = (ImageButton) rootView.findViewById(R.id.swap_btn);
        headerText = (TextView) rootView.findViewById(R.id.search_flight_header);
        adultCountText = (TextView) rootView.findViewById(R.id.adult_count);
        infantCountText = (TextView) rootView.findViewById(R.id.infant_count);
        childCountText = (TextView) rootView.findViewById(R.id.child_count);
        infoText = (TextView) rootView.findViewById(R.id.infoText);
        classLabel = (TextView) rootView.findViewById(R.id.selected_class_label);
        fromCityText = rootView.findViewById(R.id.from_city_text);
        toCityText = rootView.findViewById(R.id.to_city_text);

        // set fonts
        departDateLayout.setTypeface(boldTypeface);
        // getEditText() is dereferenced without a null check here and throughout, so each
        // TextInputLayout in the layout must wrap an EditText.
        departDateLayout.getEditText().setTypeface(boldTypeface);
        adultLayout.setTypeface(boldTypeface);
        adultLayout.getEditText().setTypeface(boldTypeface);
        childLayout.setTypeface(boldTypeface);
        childLayout.getEditText().setTypeface(boldTypeface);
        infantLayout.setTypeface(boldTypeface);
        infantLayout.getEditText().setTypeface(boldTypeface);
        classInputLayout.setTypeface(boldTypeface);
        classInputLayout.getEditText().setTypeface(boldTypeface);
        searchButton.setTypeface(lightTypeface);
        headerText.setTypeface(defaultTypeface);
        adultCountText.setTypeface(boldTypeface);
        childCountText.setTypeface(boldTypeface);
        infantCountText.setTypeface(boldTypeface);
        // Picks the hint style from the app language: "en" gets the English style, and any other
        // language gets the local style.
        if (OwayTravelApp.getInstance().getLanguage().equalsIgnoreCase("en")) {
            departDateLayout.setHintTextAppearance(R.style.HintTextEnglish);
            childLayout.setHintTextAppearance(R.style.HintTextEnglish);
            adultLayout.setHintTextAppearance(R.style.HintTextEnglish);
            infantLayout.setHintTextAppearance(R.style.HintTextEnglish);
            classInputLayout.setHintTextAppearance(R.style.HintTextEnglish);

        } else {
            departDateLayout.setHintTextAppearance(R.style.HintTextLocal);
            adultLayout.setHintTextAppearance(R.style.HintTextLocal);
            childLayout.setHintTextAppearance(R.style.HintTextLocal);
            infantLayout.setHintTextAppearance(R.style.HintTextLocal);
            classInputLayout.setHintTextAppearance(R.style.HintTextLocal);
        }

        infoText.setTypeface(defaultTypeface);
        classLabel.setTypeface(defaultTypeface);
        fromCityText.setTypeface(boldTypeface);
        toCityText.setTypeface(boldTypeface);

        // setting some initial values
        classLabel.setHint(hostActivity.getResources().getString(R.string.class_label_hint));
        // The class label, date and traveller hints come from the host activity's resources, so
        // they follow whatever locale onCreateView applied.
        departDateLayout.setHint(hostActivity.getResources().getString(R.string.depart_date_hint));
        // Multi-line text with no suggestions. The touch listener attached later consumes touches,
        // so the field acts as a tap target for the date picker rather than a place to type.
        departDateLayout.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        adultLayout.setHint(hostActivity.getResources().getString(R.string.adult_hint));
        childLayout.setHint(hostActivity.getResources().getString(R.string.child_hint));
        infantLayout.setHint(hostActivity.getResources().getString(R.string.infant_hint));
        classInputLayout.setHint(getActivity().getResources().getString(R.string.class_hint));

        ((RadioButton) nationalityGroup.getChildAt(0)).setTypeface(boldTypeface);
        ((RadioButton) nationalityGroup.getChildAt(1)).setTypeface(boldTypeface);
        ((RadioButton) nationalityGroup.getChildAt(0)).setText(hostActivity.getResources().getString(R.string.foreigner_label));
        ((RadioButton) nationalityGroup.getChildAt(1)).setText(hostActivity.getResources().getString(R.string.citizen_label));

        if (FlightSearchState2.userInput != null) {
            if (FlightSearchState2.userInput.getNationality() != null && FlightSearchState2.userInput.getNationality().equals("foreigner")) {
                ((RadioButton) nationalityGroup.findViewById(R.id.nationalFor)).setChecked(true);
                ((RadioButton) nationalityGroup.findViewById(R.id.nationalLocal)).setChecked(false);
                nationality = Nationality.FOREINGER;
                nationalityGroup.findViewById(R.id.nationalLocal).setSelected(false);
                nationalityGroup.findViewById(R.id.nationalFor).setSelected(true);
            } else if (FlightSearchState2.userInput.getNationality() != null && FlightSearchState2.userInput.getNationality().equals("local")) {
                ((RadioButton) nationalityGroup.findViewById(R.id.nationalFor)).setChecked(false);
                ((RadioButton) nationalityGroup.findViewById(R.id.nationalLocal)).setChecked(true);
                nationality = Nationality.MYANMAR_CITIZEN;
                nationalityGroup.findViewById(R.id.nationalLocal).setSelected(true);
                nationalityGroup.findViewById(R.id.nationalFor).setSelected(false);
            }
        } else {
            if (OwayTravelApp.getInstance().getNationality().equals("citizen")) {
                ((RadioButton) nationalityGroup.findViewById(R.id.nationalFor)).setChecked(false);
                ((RadioButton) nationalityGroup.findViewById(R.id.nationalLocal)).setChecked(true);
                nationality = Nationality.MYANMAR_CITIZEN;
                nationalityGroup.findViewById(R.id.nationalLocal).setSelected(true);
                nationalityGroup.findViewById(R.id.nationalFor).setSelected(false);
            } else {
                ((RadioButton) nationalityGroup.findViewById(R.id.nationalFor)).setChecked(true);
                ((RadioButton) nationalityGroup.findViewById(R.id.nationalLocal)).setChecked(false);
                nationality = Nationality.FOREINGER;
                nationalityGroup.findViewById(R.id.nationalLocal).setSelected(false);
                nationalityGroup.findViewById(R.id.nationalFor).setSelected(true);
            }
        }
        // setting up firebase
        firebaseAnalytics = FirebaseAnalytics.getInstance(hostActivity);
        // By this point every view used by setData and setupListeners is bound.
        searchButton.setText(getString(R.string.square_search));
        // Runs before setupListeners, so the nationality radios set above are checked before a
        // change listener exists and onNationalityChanged does not fire during restoration.
        setData();
        // Wiring listeners last keeps the traveller counts read by readTravellerCounts in line
        // with what setData wrote.
        setupListeners();
    }

    private void setupListeners() {
        // set up event listeners
        attachTouchListener(departDateLayout.getEditText());
        // Each input field gets the same keyboard-hiding touch handler as the date field.
        attachTouchListener(adultLayout.getEditText());
        attachTouchListener(childLayout.getEditText());
        attachTouchListener(infantLayout.getEditText());
        attachTouchListener(classInputLayout.getEditText());
        // Syncs the static counts and travellerCounts from the field text before the traveller
        // dialog can be opened.
        readTravellerCounts();

        // secondaryLayout opens the origin picker and primaryLayout the destination picker.
        travellerLayout.setOnClickListener(this::openTravellerPicker);
        secondaryLayout.setOnClickListener(this::openFromPicker);
        primaryLayout.setOnClickListener(this::openToPicker);
        departDateLayout.getEditText().setOnClickListener(this::onDepartDateClicked);
        classInputLayout.getEditText().setOnClickListener(this::onClassClicked);
        nationalityGroup.setOnCheckedChangeListener(this::onNationalityChanged);
        swapButton.setOnClickListener(this::onSwapClicked);
        searchButton.setOnClickListener(this::onSearchClicked);
    }

    /**
     * Parses each field on its own; empty or non-numeric text falls back to 1 adult, 0 children or
     * 0 infants. For example, fields "", "2", "x" give counts {1, 2, 0}, which are then mirrored
     * into travellerCounts.
     */
    private void readTravellerCounts() {
        try {
            // Integer.parseInt throws NumberFormatException on an empty string, so an empty field
            // lands in the catch.
            adultCount = Integer.parseInt(adultLayout.getEditText().getText().toString());
        } catch (NumberFormatException ex) {
            adultCount = 1;
        }
        try {
            childCount = Integer.parseInt(childLayout.getEditText().getText().toString());
        } catch (NumberFormatException ex) {
            childCount = 0;
        }
        try {
            infantCount = Integer.parseInt(infantLayout.getEditText().getText().toString());
        } catch (NumberFormatException ex) {
            infantCount = 0;
        }
        // The shared array must mirror the statics because TravellerCountDialog is built from it.
        travellerCounts[0] = adultCount;
        travellerCounts[1] = childCount;
        travellerCounts[2] = infantCount;

    }

    /**
     * The touch listener returns true, which stops the view's own touch handling. Calling
     * onTouchEvent by hand keeps click listeners firing, and the keyboard is then hidden.
     */
    private static boolean hideKeyboardOnTouch(View view, MotionEvent event) {
        view.onTouchEvent(event);
        // Hide soft keyboard, if visible
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        // getSystemService may return null, so the keyboard hide is skipped in that case.
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // Consumes the event so the EditText does not run its default handling a second time and
        // bring up the keyboard.
        return true;
    }

    /**
     * The lint warning is suppressed because the listener itself forwards the event to
     * onTouchEvent, which performs the click.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void attachTouchListener(EditText editText) {
        // Applied to every input field in setupListeners.
        editText.setOnTouchListener((view, motionEvent) -> hideKeyboardOnTouch(view, motionEvent));
    }

    private void openTravellerPicker(View view) {
        // The dialog receives the shared travellerCounts array, so it opens on the current counts.
        TravellerCountDialog counter = TravellerCountDialog.newInstance(travellerCounts);
        FragmentManager fragmentManager = getFragmentManager();
        // This fragment becomes the receiver of onCountsChanged.
        counter.setOnCountsChangedListener(OneWayChangeSearchFragment.this);
        // The tag only names the dialog inside the fragment manager.
        counter.show(fragmentManager, "bottomsheetdiaog");
    }

    /**
     * Expects an array of at least three entries in the order adults, children, infants. It
     * updates the statics, the count labels and the shared array, but not the three EditTexts.
     */
    @Override
    public void onCountsChanged(int[] counts) {
        // onSearchClicked reads these statics for the nine-traveller limit, and searchFlights
        // reads them for the request.
        adultCount = counts[0];
        childCount = counts[1];
        infantCount = counts[2];
        adultCountText.setText(String.valueOf(adultCount));
        childCountText.setText(String.valueOf(counts[1]));
        infantCountText.setText(String.valueOf(counts[2]));
        travellerCounts[0] = adultCount;
        travellerCounts[1] = childCount;
        travellerCounts[2] = infantCount;
    }

    /**
     * Request code 3 brings the chosen city back to the origin branch of onActivityResult; typeKey
     * 0 and tripTypeKey 1 are passed to FromActivity.
     */
    private void openFromPicker(View view) {
        OwayTravelApp.trackAction("Search Flight", "Choose", "FROM");
        Intent intent = new Intent(hostActivity, FromActivity.class);
        intent.putExtra(TravelHelper.tripTypeKey, 1);
        intent.putExtra(TravelHelper.typeKey, 0);
        // The request code must match the origin branch in onActivityResult.
        startActivityForResult(intent, 3);
        hostActivity.overridePendingTransition(R.anim.fromright, R.anim.stop);
    }

    /**
     * Request code 2 brings the chosen city back to the destination branch of onActivityResult;
     * typeKey 1 is passed to ToActivity.
     */
    private void openToPicker(View view) {
        OwayTravelApp.trackAction("Search Flight", "Choose", "TO");
        Intent intent = new Intent(hostActivity, ToActivity.class);
        intent.putExtra(TravelHelper.tripTypeKey, 1);
        intent.putExtra(TravelHelper.typeKey, 1);
        // The request code must match the destination branch in onActivityResult.
        startActivityForResult(intent, 2);
        hostActivity.overridePendingTransition(R.anim.fromright, R.anim.stop);
    }

    /**
     * Logs the tap before opening the picker.
     */
    private void onDepartDateClicked(View view) {
        OwayTravelApp.trackAction("Search Flight", "Choose", "Depart");
        openDepartDatePicker();
    }

    /**
     * Chooses the picker's start instant. With no date shown it starts one day ahead, or two days
     * ahead when the hour is past 20. For example, 20:59 is hour 20 and gives tomorrow, while
     * 21:05 gives the day after. With a date shown it starts at departDate.
     */
    private void openDepartDatePicker() {
        // A saved language of "mn" is switched to "my" before the picker opens, and localeSwitched
        // makes onActivityResult put "mn" back whenever the picker returns.
        if (OwayTravelApp.getInstance().getSavedLanguage().equals("mn")) {
            // Without this flag set, onActivityResult would not restore the saved language after
            // the picker returns.
            localeSwitched = true;
            OwayTravelApp.getInstance().setLocale(hostActivity, "my");
            OwayTravelApp.getInstance().saveLanguage("my");
        }

        // Every branch below sends request code 1, which onActivityResult handles as the date
        // result.
        Intent intent = null;
        // The decision rests on the visible text; departDate is only parsed when the field is
        // non-empty.
        if (departDateLayout.getEditText().getText().toString().isEmpty()) {
            Calendar c = Calendar.getInstance();
            // HOUR_OF_DAY runs 0 to 23 in the default time zone, so "> 20" means 21:00 and later.
            int hourOfDay = c.get(Calendar.HOUR_OF_DAY);

            // Late in the day the next day is skipped as the earliest offered start.
            if (hourOfDay > 20) {
                DateTime today_time = DateTime.now().plusDays(2);
                long starttime = today_time.getMillis();
                intent = FlightDayPickerActivity.IntentFactory.newIntent(hostActivity, TimeZone.getDefault(), starttime);
                startActivityForResult(intent, 1);
            } else {
                DateTime today_time = DateTime.now().plusDays(1);
                long starttime = today_time.getMillis();
                intent = FlightDayPickerActivity.IntentFactory.newIntent(hostActivity, TimeZone.getDefault(), starttime);
                startActivityForResult(intent, 1);
            }
        } else {
            // Parses with the same "yyyy-MM-dd" pattern that onActivityResult and setData use when
            // writing departDate; text in another shape makes parseDateTime throw.
            DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd");
            // Relies on departDate matching the date shown in the field.
            DateTime departTime = formatter.parseDateTime(departDate);
            long starttime = departTime.getMillis();
            intent = FlightDayPickerActivity.IntentFactory.newIntent(hostActivity, TimeZone.getDefault(), starttime);
            startActivityForResult(intent, 1);
        }
        // The transition is applied once, after whichever branch started the picker.
        hostActivity.overridePendingTransition(R.anim.bottomsheetout, R.anim.stop);
    }

    /**
     * Opens the base-class bottom-sheet menu with menu id 2, marking the index of the current
     * selectedClass.
     */
    private void onClassClicked(View view) {
        // getClassNames comes from the base class.
        List<String> classStringList = getClassNames();
        showBottomSheetMenu(classStringList, 2, getClassIndex(selectedClass));
    }

    /**
     * Any id other than nationalFor is treated as the local option. The app-level value is stored
     * as "foreigner" or "citizen", which initLayout reads when there is no previous search.
     */
    private void onNationalityChanged(RadioGroup radioGroup, int selectedId) {
        // Only the radio that was not chosen is explicitly deselected here; the chosen one is
        // marked selected after the branch.
        if (selectedId == R.id.nationalFor) {
            nationality = Nationality.FOREINGER;
            nationalityGroup.findViewById(R.id.nationalLocal).setSelected(false);
            // This app-level string differs from the "local" value that searchFlights writes into
            // the user input, so initLayout compares each source with its own spelling.
            OwayTravelApp.getInstance().setNationality("foreigner");
        } else {
            nationality = Nationality.MYANMAR_CITIZEN;
            nationalityGroup.findViewById(R.id.nationalFor).setSelected(false);
            OwayTravelApp.getInstance().setNationality("citizen");
        }
        // The selected state drives the radio styling separately from the checked state.
        nationalityGroup.findViewById(selectedId).setSelected(true);
        // Re-checking the same id leaves the selection unchanged.
        nationalityGroup.check(selectedId);
    }

    private void onSwapClicked(View view) {
        swapLocations();
    }

    /**
     * Checks run in a fixed order: traveller total, network, default filters, cities, date and
     * travellers. Only when all pass is the state reset and the search started.
     */
    private void onSearchClicked(View view) {
        OwayTravelApp.trackEvent("Search Flight", "search");
        // The total across all three types is capped at nine. For example 5 + 3 + 1 = 9 passes,
        // while 5 + 3 + 2 = 10 shows the limit message.
        if (adultCount + childCount + infantCount > 9) {
            String message = hostActivity.getResources().getString(R.string.max_traveller_prefix) + " 9 "
                    + hostActivity.getResources().getString(R.string.max_traveller_suffix);
            showSnackBar(adultLayout, message);
        } else {
            // With no network only a snack bar is shown, and nothing else is touched.
            if (OwayTravelApp.getInstance().isNetworkAvailable()) {
                // These defaults must be filled before searchFlights, which dereferences
                // selectedStop and selectedAirline without null checks.
                if (selectedDepartureTime == null) {
                    selectedDepartureTime = TravelHelper.departureTimes.get(0);
                }
                if (selectedAirline == null) {
                    selectedAirline = TravelHelper.airlines.get(0);
                }
                if (selectedStop == null) {
                    selectedStop = TravelHelper.stops.get(0);
                }
                // verifyCities shows its own snack bar on failure.
                boolean fromCityValid = verifyCities();
                if (fromCityValid) {
                    boolean departDateValid = isDepartDateValid();
                    if (departDateValid && areTravellersValid()) {
                        // Reset runs before the progress dialog and the IP lookup, so the lookup
                        // sees FlightSearchState2 as it stands after the reset.
                        FlightSearchState2.reset();
                        // Every outcome of searchFlights hides this dialog again, and so does
                        // onResume.
                        showProgressDialog(hostActivity);
                        // A search from this form always starts with an empty cache key.
                        fetchIpThenSearch("");
                    }
                }
            } else {
                showSnackBar(primaryLayout, getActivity().getResources().getString(R.string.no_internet_connection));
            }
        }
    }

    /**
     * Looks up the client IP only when none is cached in FlightSearchState2.ipInfo. A null
     * response and a failed call both store an IPResponse with a fixed IP, so searchFlights always
     * finds ipInfo non-null. Each path calls searchFlights exactly once.
     */
    private void fetchIpThenSearch(String cacheKey) {
        // A cached value is reused for every later search.
        if (FlightSearchState2.ipInfo == null) {
            ApiClient.fetchIpInfo(new ApiCallback<IPResponse>() {
                @Override
                public void success(int code, String status, IPResponse response) {
                    // A successful call can still return no body, and that case gets the same
                    // fixed-IP object as a failure.
                    if (response != null) {
                        FlightSearchState2.ipInfo = response;
                    } else {
                        // The fixed IP is stored in shared state, so later searches skip the
                        // lookup as well.
                        IPResponse ipResponse = new IPResponse();
                        ipResponse.setIp("127.0.0.0");
                        FlightSearchState2.ipInfo = ipResponse;
                    }
                    // The search runs only after ipInfo is set, because searchFlights reads its
                    // IP.
                    searchFlights(cacheKey);
                }

                @Override
                public void fail(String message) {
                    // A failed lookup still goes on to the search rather than stopping it.
                    IPResponse ipResponse = new IPResponse();
                    ipResponse.setIp("127.0.0.0");
                    FlightSearchState2.ipInfo = ipResponse;
                    searchFlights(cacheKey);
                }
            });
        } else {
            // Already cached, so the search runs without a network round trip for the IP.
            searchFlights(cacheKey);
        }
    }

    /**
     * Builds the request from the fragment state and the statics, sends it, and on a usable result
     * saves everything the results screen and setData need. It must run after onSearchClicked has
     * filled selectedStop and selectedAirline.
     */
    private void searchFlights(String cacheKey) {
        // build User Input data
        UserInputField userInput = new UserInputField();
        // The request is captured by the callback, which stores it and copies its routing values
        // into analytics.
        SearchFlightRequest request = new SearchFlightRequest();

        // Trip type 1 is used for this one-way form, the same value passed as tripTypeKey to the
        // city pickers.
        request.setTripType(1);
        request.setCurrencyCode(OwayTravelApp.getInstance().getSelectedCurrency(getActivity()).getCurrencyName());
        List<Routing> routings = new ArrayList<>();
        // A single routing from origin to destination, with departDate passed in both date slots.
        routings.add(new Routing(fromCityCode, toCityCode, departDate, "F", departDate));
        request.setRoutings(routings);
        request.setAdults(adultCount);
        request.setChild(childCount);
        request.setInfants(infantCount);
        // Falls back to "Y" when no class is selected or the class has no code.
        request.setClass_(selectedClass != null && selectedClass.getClassCode() != null ? selectedClass.getClassCode() : "Y");
        // Relies on the defaults filled in onSearchClicked.
        request.setStops(selectedStop.getCode());
        // The supplier is the selected airline's IATA code, or the first list entry's code by
        // default.
        request.setSupplier(selectedAirline.getIataCode());
        request.setApiKey(AppConfig.authKeySenary);
        request.setEndUserIp(FlightSearchState2.ipInfo.getIp());
        request.setEndUserBrowser("android");
        request.setEndUserOrigin(fromCityCode);
        // Sends "en" for FOREINGER and "mm" for MYANMAR_CITIZEN.
        request.setLanguage(nationality.getLanguageName());
        // Always empty when called from onSearchClicked.
        request.setCacheKey(cacheKey);

        // Maps the logged-in user code to a user type. EMP becomes "E" with an empty code, AGT
        // becomes "A" with the decrypted id, SGT becomes "A" with the decrypted main-agent id, and
        // any other code or no user becomes "C" with an empty code.
        if (OwayTravelApp.getInstance().getLoggedInUser(hostActivity) != null) {
            // getLoggedInUser is called again for each comparison rather than held in a local.
            if (OwayTravelApp.getInstance().getLoggedInUser(hostActivity).getUserCode().equals("EMP")) {
                request.setUserType("E");
                request.setUserCode("");
            } else if (OwayTravelApp.getInstance().getLoggedInUser(hostActivity).getUserCode().equals("AGT")) {
                request.setUserType("A");
                request.setUserCode(Integer.toString(OwayTravelApp.getInstance().getLoggedInUser(hostActivity).getDecryptedId()));
            } else if (OwayTravelApp.getInstance().getLoggedInUser(hostActivity).getUserCode().equals("SGT")) {
                request.setUserType("A");
                request.setUserCode(Integer.toString(OwayTravelApp.getInstance().getLoggedInUser(hostActivity).getDecryptedMainAgentId()));
            } else {
                request.setUserType("C");
                request.setUserCode("");
            }
        } else {
            request.setUserType("C");
            request.setUserCode("");
        }

        // The callback runs when the API responds; it uses fields such as fromData and departDate
        // as they stand at that moment.
        ApiClient.searchOneWayFlight(request, new ApiCallback<FlightSearchResponse>() {
            @Override
            public void success(int code, String message, FlightSearchResponse response) {
                // Recent cities are saved on every success callback, before the response code is
                // checked, so a search with no flights still records them.
                OwayTravelApp.getInstance().saveRecentCity(fromData, 1, true);
                OwayTravelApp.getInstance().saveRecentCity(toData, 1, false);
                // The response code is compared as the string "200". Any other code, a missing
                // routing block, or a failed call hides the progress dialog and shows a snack bar.
                if (response.getCode().equals("200") && response.getRoutings() != null && response.getRoutings().getOutward() != null) {
                    // An empty outward list counts as no result, the same as a missing routing
                    // block.
                    if (response.getRoutings().getOutward().size() > 0) {

                        // The analytics bundle is built from the sent request; "ReturnDate"
                        // receives the routing's arrival date, which here equals departDate.
                        Bundle bundle = new Bundle();
                        bundle.putString("OriginKeyword", request.getRoutings().get(0).getOrigin());
                        bundle.putString("DestinationKeyword", request.getRoutings().get(0).getDestination());
                        bundle.putString("DepartDate", request.getRoutings().get(0).getDepartureDate());
                        bundle.putString("ReturnDate", request.getRoutings().get(0).getArrivalDate());
                        bundle.putString("AdaultCount", request.getAdults() + "");
                        bundle.putString("ChildCount", request.getChild() + "");
                        bundle.putString("InfantCount", request.getInfants() + "");
                        firebaseAnalytics.logEvent("search", bundle);
                        hideProgressDialog(hostActivity);
                        // Stores "foreigner" or "local", the strings initLayout reads back when
                        // the fragment is recreated.
                        userInput.setNationality(nationality.type.equals(Nationality.FOREINGER.type) ? "foreigner" : "local");
                        userInput.setCurrencyId(OwayTravelApp.getInstance().getSelectedCurrency(getActivity()).getCurrencyId());
                        // Maps getRegionType's result to lower-case "domestic" or "international".
                        userInput.setFlightType(getRegionType().equals("Domestic") ? "domestic" : "international");
                        userInput.setOriginTitle(trackedFromCode);
                        userInput.setDestinationTitle(trackedToCode);
                        userInput.setOriginName(fromCityText.getText().toString());
                        userInput.setDestinationName(toCityText.getText().toString());
                        userInput.setOriginCode(fromData.getCityCode());
                        userInput.setDestinationCode(toData.getCityCode());
                        // Converts departDate from "yyyy-MM-dd" to the "dd MMM yyyy" title that
                        // setData later parses back. Locale.ENGLISH keeps the month names
                        // parseable whatever the device language.
                        DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                        DateFormat targetFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
                        Date date = null;
                        // On success both titles get the same formatted date.
                        try {
                            date = originalFormat.parse(departDate);
                            userInput.setDateTitle(targetFormat.format(date));
                            userInput.setDepartDateTitle(targetFormat.format(date));
                        } catch (ParseException e) {
                            // On a parse failure the date title holds the exception text and the
                            // depart date title is left unset, so setData will fail to parse it
                            // later.
                            e.printStackTrace();
                            // setDateTitle receives the exception text here.
                            userInput.setDateTitle(e.toString());
                        }

                        // The response is saved through the application as well as kept in
                        // FlightSearchState2.
                        OwayTravelApp.getInstance().saveFlightSearchResponse(getActivity(), response);
                        // Save ui data in state manager
                        FlightSearchState2.searchRequest = request;
                        // Save search response in state manager
                        FlightSearchState2.searchResponse = response;
                        // setData reads searchRequest and userInput together, so both are always
                        // stored in the same step.
                        FlightSearchState2.userInput = userInput;
                        FlightSearchState2.fromCountry = fromCountry;
                        FlightSearchState2.toCountry = toCountry;
                        // The results activity is expected to read its data from
                        // FlightSearchState2, since the intent carries no extras.
                        Intent intent = new Intent(hostActivity, FlightSearchResultsActivity.class);
                        // CLEAR_TOP removes activities above an existing results activity instead
                        // of stacking a new one.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        hostActivity.overridePendingTransition(R.anim.results_enter, R.anim.stop);
                    } else {
                        // An empty outward list hides the dialog and shows the same no-flight
                        // message as the other failures.
                        hideProgressDialog(hostActivity);
                        showSnackBar(primaryLayout, hostActivity.getResources().getString(R.string.no_flight_found));
                    }
                } else {
                    hideProgressDialog(hostActivity);
                    showSnackBar(primaryLayout, hostActivity.getResources().getString(R.string.no_flight_found));
                }
            }

            @Override
            public void fail(String message) {
                // A failed call leaves FlightSearchState2 as reset in onSearchClicked.
                hideProgressDialog(hostActivity);
                showSnackBar(primaryLayout, hostActivity.getResources().getString(R.string.no_flight_found));
            }
        });
    }

    /**
     * setLocations(1) is a base-class step, after which both city labels are redrawn from the
     * stored city data.
     */
    private void restoreSearchFields() {
        // Runs before the labels are set, so the city data it prepares is what setCityText draws.
        setLocations(1);
        setCityText(fromCityText, fromData);
        setCityText(toCityText, toData);
    }

    /**
     * Both labels must be non-empty, and then the codes are compared after trimming, so codes that
     * differ only in surrounding spaces count as the same city. Each failure shows its own snack
     * bar and returns false.
     */
    private boolean verifyCities() {
        // The visible labels are checked, not the codes, so a city is only considered chosen once
        // a picker result or restore has drawn it.
        if (fromCityText.getText().toString().isEmpty()
                || toCityText.getText().toString().isEmpty()) {
            String errorText = hostActivity.getResources().getString(R.string.select_city_error);
            showSnackBar(primaryLayout, errorText);
            return false;
        }

        // fromCityCode and toCityCode are dereferenced here, so they must be set whenever both
        // labels show text.
        if (fromCityCode.trim().equals(toCityCode.trim())) {
            String errorText = hostActivity.getResources().getString(R.string.same_city_error);
            showSnackBar(primaryLayout, errorText);
            return false;
        }

        return true;
    }

    /**
     * Code 1 is the depart date, 2 the destination city, 3 the origin city and 4 traveller counts
     * from extras. A result code other than RESULT_OK leaves the fields unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The date branch also restores the language switched in openDepartDatePicker, whatever
        // the result code.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // A missing extra yields 0, which becomes the epoch instant.
                long time = data.getLongExtra("startTimeInMillis", 0);
                data.getStringExtra("timeZone");
                DateTime startDate = new DateTime(time);
                Log.d("depart ", "Depart Date s" + startDate);
                DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd");
                // Writes departDate and the shown title from the same instant, so
                // openDepartDatePicker can parse departDate back later.
                departDate = formatter.print(startDate);
                DateTimeFormatter formatter1 = DateTimeFormat.forPattern("dd MMM yyyy");
                departDateLayout.getEditText().setText(formatter1.print(startDate));
            }
            // Runs even when the picker was cancelled, so the saved language always reverts to
            // "mn".
            if (localeSwitched) {
                OwayTravelApp.getInstance().saveLanguage("mn");
                OwayTravelApp.getInstance().applyLocale(hostActivity);
                localeSwitched = false;
            }
        } else if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                // Updates the base-class destination fields that verifyCities, searchFlights and
                // getRegionType read.
                Data cityData = (Data) data.getSerializableExtra("city");
                toData = cityData;
                setCityText(toCityText, cityData);
                toCity = cityData.getCity();
                toCityCode = cityData.getCityCode();
                trackedToCode = cityData.getCityCode();
                toCountry = cityData.getCountry();
            }
        } else if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {
                // Updates the base-class origin fields that verifyCities, searchFlights and
                // getRegionType read.
                Data cityData = (Data) data.getSerializableExtra("city");
                fromData = cityData;
                setCityText(fromCityText, cityData);
                fromCity = cityData.getCity();
                fromCityCode = cityData.getCityCode();
                trackedFromCode = cityData.getCityCode();
                fromCountry = cityData.getCountry();
            }
        } else if (requestCode == 4) {
            // Missing extras default to 0. This branch updates the statics and the three
            // EditTexts; travellerCounts and the count labels keep their previous values.
            if (resultCode == Activity.RESULT_OK) {
                adultCount = data.getIntExtra("ADT", 0);
                childCount = data.getIntExtra("CHD", 0);
                infantCount = data.getIntExtra("INF", 0);
                // The counts are written as text, which readTravellerCounts would parse back into
                // the same numbers.
                adultLayout.getEditText().setText(String.valueOf(adultCount));
                childLayout.getEditText().setText(String.valueOf(childCount));
                infantLayout.getEditText().setText(String.valueOf(infantCount));
            }
        }
    }

    /**
     * A non-Activity context leaves hostActivity as it was.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            hostActivity = (Activity) context;
        }
    }

    /**
     * Retaining the instance keeps fields such as nationality and the selected filters across
     * configuration changes, while the view is rebuilt in onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called here so the fragment is kept whenever its host is recreated for a configuration
        // change.
        setRetainInstance(true);

    }

    /**
     * The layout must be inflated before initLayout binds views, and the locale is applied before
     * classNameList and the texts are read.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept in a field because initLayout finds every view through it.
        rootView = inflater.inflate(R.layout.fragment_sub_flight_search, container, false);
        OwayTravelApp.getInstance().applyLocale(hostActivity);
        // getResources needs the fragment to be attached, which holds inside onCreateView.
        classNameList = Arrays.asList(getResources().getStringArray(R.array.class_names));
        // initLayout also restores any previous search through setData.
        initLayout();
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Hides any progress dialog still showing, for example on returning from the results screen,
     * then re-applies the locale and relabels the host's first two tabs. The host layout must
     * contain flight_search_tab with custom TextView views on tabs 0 and 1.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Leaves no dialog showing after a search that opened the results screen.
        hideProgressDialog(hostActivity);
        // Re-applied so the tab labels set next use the current locale's strings.
        OwayTravelApp.getInstance().applyLocale(hostActivity);
        ((TextView) ((com.google.android.material.tabs.TabLayout) hostActivity.findViewById(R.id.flight_search_tab)).getTabAt(0).getCustomView()).setTypeface(defaultTypeface);
        ((TextView) ((TabLayout) hostActivity.findViewById(R.id.flight_search_tab)).getTabAt(0).getCustomView()).setText(getResources().getString(R.string.one_way_tab));
        ((TextView) ((TabLayout) hostActivity.findViewById(R.id.flight_search_tab)).getTabAt(1).getCustomView()).setTypeface(defaultTypeface);
        ((TextView) ((TabLayout) hostActivity.findViewById(R.id.flight_search_tab)).getTabAt(1).getCustomView()).setText(getResources().getString(R.string.round_trip_tab));
    }


    @Override
    public void onStart() {
        super.onStart();
        // The screen name is tracked each time the fragment starts.
        String s = "OneWayFlight";
        OwayTravelApp.trackScreen(s);
    }

    /**
     * Runs only when a previous request exists and assumes FlightSearchState2.userInput is also
     * set, as searchFlights stores both together. It restores cities, date, counts and class into
     * the fields and statics.
     */
    public void setData() {
        // With no previous search every field keeps its layout default.
        if (FlightSearchState2.searchRequest != null ) {
            // the request carries the API key, so only the routings are logged
            Log.d("mSearchFlightRequest", "mFlight" + new Gson().toJson(FlightSearchState2.searchRequest.getRoutings()));

            // Set Input field
            restoreSearchFields();

            //Depart Date
            departDateTitle = FlightSearchState2.userInput.getDepartDateTitle();
            // The title is shown as stored, even if it cannot be parsed below.
            departDateLayout.getEditText().setText(departDateTitle);

            // The same pattern pair as in searchFlights, used in reverse: the title is parsed and
            // reformatted into departDate.
            DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            DateFormat targetFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
            Date date = null;
            try {
                // A title holding exception text fails here, so departDate keeps its previous
                // value.
                date = targetFormat.parse(departDateTitle);
                String formattedDate = originalFormat.format(date);
                // departDate is set from the same parsed date that the field shows.
                departDate = originalFormat.format(date);
                Log.d("Date","Change Date" + formattedDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Traveller Details /No
            adultCount = FlightSearchState2.searchRequest.getAdults();
            childCount = FlightSearchState2.searchRequest.getChild();
            infantCount = FlightSearchState2.searchRequest.getInfants();
            adultLayout.getEditText().setText(String.valueOf(adultCount));
            childLayout.getEditText().setText(String.valueOf(childCount));
            infantLayout.getEditText().setText(String.valueOf(infantCount));
            // The shared array is synced so the traveller dialog opens on the restored counts.
            travellerCounts[0] = adultCount;
            travellerCounts[1] = childCount;
            travellerCounts[2] = infantCount;
            // The count labels are updated as well, since onCountsChanged is not involved here.
            adultCountText.setText(String.valueOf(adultCount));
            childCountText.setText(String.valueOf(travellerCounts[1]));
            infantCountText.setText(String.valueOf(travellerCounts[2]));
            Log.d("Traveller", "Depart Traveller"+ Arrays.toString(travellerCounts));
            //Class
            String classCode = FlightSearchState2.searchRequest.getClass_();
            int classSizeTypes = TravelHelper.classTypes.size();
            // Scans the whole list with no break, so the last entry whose code matches wins. With
            // no match, selectedClass and selectedClassName keep their earlier values.
            for (int i = 0; i <classSizeTypes ; i++) {
                if (TravelHelper.classTypes.get(i).getClassCode() != null) {
                    // Entries with a null code are skipped by the check above.
                    if (TravelHelper.classTypes.get(i).getClassCode().equals(classCode)) {
                        selectedClassName = TravelHelper.classTypes.get(i).getClassName();
                        selectedClass = TravelHelper.classTypes.get(i);
                        }
                    }
                }

            // Shows the matched class name, or the previous name when nothing matched.
            classInputLayout.getEditText().setText(selectedClassName);
            Log.d("Depart Date","Class"+selectedClassName);
        }
    }

}
