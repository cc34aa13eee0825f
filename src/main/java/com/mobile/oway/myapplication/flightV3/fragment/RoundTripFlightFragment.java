/*
 * Runs the round-trip flight search form: the user picks origin and destination through city
 * screens, a date range through a day-range picker, passenger counts through a bottom sheet, and a
 * nationality through a radio group. Pressing search validates the form, makes sure an end-user IP
 * is cached, and builds a request with two routings, outward and return. On a non-empty result it
 * stores the request, response and display titles in FlightSearchState2 and opens the results
 * screen. Dates and passenger counts live in static fields, so every instance shares them. The
 * host activity is captured in onAttach, and most methods use it, so they need the fragment
 * attached.
 */
package com.mobile.oway.myapplication.flightV3.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.flightV3.activity.FlightActivity;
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

import events.DepartDateEvent;
import events.InputFromDataEvent;
import events.InputToDataEvent;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.adapter.DatePickerCallback;

import api.ApiClient;
import api.FlightSearchState2;

import app.config2.AppConfig;
import app.config2.TravelHelper;

import kso.mm.dayrangepicker.FlightDayRangePickerActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.base.BaseDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import com.mobile.oway.myapplication.R;

import app.currency.ApiCallback;

/**
 * Fields such as fromData, toData, fromCityCode, toCityCode, fromCountry, toCountry, the
 * typefaces, classInputLayout and selectedClass are not declared here, so they come from
 * BaseFlightSearchFragment, and this class reads and writes them directly. The class passes itself
 * to the passenger sheet, which reports back through onCountsChanged.
 */
public class RoundTripFlightFragment extends BaseFlightSearchFragment implements PassengerPickerSheet.PassengerListener {
    public TextInputLayout adultsLayout;
    public TextInputLayout childrenLayout;
    public TextInputLayout infantsLayout;
    /**
     * stop, airline and departTime start null. onSearchClick replaces each one that is still null
     * with the first entry of the matching TravelHelper list before validation, and searchFlights
     * then reads the stop code and the airline IATA code.
     */
    public Stop stop;
    public Airline airline;
    public DepartureTime departTime;
    public TextInputLayout departLayout;
    public TextInputLayout returnLayout;
    public SearchFlightRequest searchRequest = null;
    /**
     * Both static pickers are assigned in setListeners to a new ProviderHolder built around this
     * fragment, so each view binding replaces them.
     */
    public static DatePickerCallback departDatePicker;
    public static DatePickerCallback returnDatePicker;
    /**
     * These static strings hold yyyy-MM-dd dates that become the routing dates of the request.
     * onCreate, the date-picker result and DepartDateEvent write them, and every instance of the
     * fragment shares them.
     */
    public static String departDate = "";
    public static String returnDate = "";
    LinearLayout passengerArea;
    private TextView infantsCountText;
    private TextView childrenCountText;
    private TextView adultsCountText;
    private TextView adultsLabel;
    private ImageButton expandButton;
    private Button searchButton;
    private TextView infoText;
    private TextView titleText;
    private CardView routeCard;
    private RadioGroup nationalityGroup;
    private TextView headerLabel;
    private TextView dateHintLabel;
    private ImageButton swapButton;
    View rootView;

    private Activity activity;
    /**
     * FOREINGER stays in force unless bindViews or onNationalityChanged picks the other constant.
     */
    private NationalityType nationality = NationalityType.FOREINGER;

    /**
     * The request codes are distinct, so onActivityResult can tell which launched screen has
     * returned. dateRequestCode belongs to the range picker, toRequestCode and fromRequestCode to
     * the city screens, and resultsRequestCode to the results screen.
     */
    private int dateRequestCode = 1;
    private int toRequestCode = 2;
    private int fromRequestCode = 3;
    final int passengerRequestCode = 4;
    final int resultsRequestCode = 5;

    /**
     * Set when the date picker is opened under the "mn" locale. Cleared once the picker has
     * returned, with or without dates, and that locale is restored.
     */
    boolean pendingLanguageReset = false;

    /**
     * These counts are static, but setListeners calls resetPassengerCounts every time the view is
     * bound. Each new view therefore starts at 1 adult, 0 children and 0 infants.
     */
    private static int adultCount = 1;
    private static int childCount = 0;
    private static int infantCount = 0;

    /**
     * This array is a copy of the three counts taken when it is built. Later assignments to
     * adultCount, childCount or infantCount do not change it. Only resetPassengerCounts and
     * onCountsChanged rebuild it, and it is what the passenger sheet is opened with.
     */
    private static int[] passengerCounts = new int[]{adultCount, childCount, infantCount};


    /**
     * Restores the default counts and rebuilds passengerCounts so the sheet opens with them. It
     * updates only the three count TextViews, not the adults, children and infants EditTexts that
     * bindViews filled just before.
     */
    private void resetPassengerCounts() {
        adultCount = 1;
        childCount = 0;
        infantCount = 0;
        passengerCounts = new int[]{adultCount, childCount, infantCount};
        adultsCountText.setText(String.valueOf(passengerCounts[0]));
        childrenCountText.setText(String.valueOf(passengerCounts[1]));
        infantsCountText.setText(String.valueOf(passengerCounts[2]));
    }


    /**
     * Uses equals on the inherited fromCountry, so a null fromCountry throws. Equal countries give
     * "Domestic", which searchFlights turns into the "domestic" flight type; any other pair gives
     * "International".
     */
    private String getRegionType() {
        return fromCountry.equals(toCountry) ? "Domestic" : "International";
    }


    /**
     * Each constant pairs a nationality value with a language code. searchFlights compares type
     * with FOREINGER's type to choose "foreigner" or "local", and sends languageName as the
     * request language.
     */
    private enum NationalityType {
        FOREINGER("foreign", "en"),
        MYANMAR_CITIZEN("local", "mm");
        private String type;
        private String languageName;

        NationalityType(String type, String languageName) {
            this.type = type;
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
     * Builds a request with trip type 2, the counts, stop, airline, currency and end-user fields,
     * then sends it. It reads FlightSearchState2.ipInfo and the stop and airline fields without
     * null checks, so it relies on fetchIpThenSearch and onSearchClick having set them. seatMapId
     * becomes the cache key.
     */
    private void searchFlights(final String seatMapId) {
        final UserInputField userInput = new UserInputField();
        final SearchFlightRequest request = new SearchFlightRequest();
        request.setTripType(2);
        // The UserInputField is filled twice: here for the request flow, and again inside the
        // success callback together with the titles.
        userInput.setNationality(nationality.type.equals(NationalityType.FOREINGER.type) ? "foreigner" : "local");

        // get currency id
        userInput.setCurrencyId(OwayTravelApp.getInstance().getCurrency(getActivity()).getCurrencyId());
        request.setCurrencyCode(OwayTravelApp.getInstance().getCurrency(getActivity()).getCurrencyName());

        // The order of the routings matters: outward first, then return with the cities reversed.
        // For a search from A to B, the list holds A to B on departDate, then B to A on
        // returnDate.
        List<Routing> routings = new ArrayList();
        routings.add(new Routing(fromCityCode, toCityCode, departDate, "F", departDate));
        routings.add(new Routing(toCityCode, fromCityCode, returnDate, "F", returnDate));

        request.setRoutings(routings);
        request.setAdults(adultCount);
        request.setChild(childCount);
        request.setInfants(infantCount);
        request.setClass_("Y");
        request.setStops(stop.getCode());
        request.setSupplier(airline.getIataCode());
        request.setApiKey(AppConfig.authKeySenary);
        request.setEndUserIp(FlightSearchState2.ipInfo.getIp());
        request.setEndUserBrowser("android");
        request.setEndUserOrigin(fromCityCode);
        request.setLanguage(nationality.getLanguageName());
        request.setCacheKey(seatMapId);
        // The signed-in user's code decides the user type. "EMP" sends "E" with an empty code,
        // "AGT" sends "A" with the decrypted id, "SGT" sends "A" with the decrypted main agent id,
        // and any other user, or no user, sends "C" with an empty code.
        if (OwayTravelApp.getInstance().getSignedInUser(activity) != null) {
            if (OwayTravelApp.getInstance().getSignedInUser(activity).getUserCode().equals("EMP")) {
                request.setUserType("E");
                request.setUserCode("");
            } else if (OwayTravelApp.getInstance().getSignedInUser(activity).getUserCode().equals("AGT")) {
                request.setUserType("A");
                request.setUserCode(Integer.toString(OwayTravelApp.getInstance().getSignedInUser(activity).getDecryptedId()));
            } else if (OwayTravelApp.getInstance().getSignedInUser(activity).getUserCode().equals("SGT")) {
                request.setUserType("A");
                request.setUserCode(Integer.toString(OwayTravelApp.getInstance().getSignedInUser(activity).getDecryptedMainAgentId()));
            } else {
                request.setUserType("C");
                request.setUserCode("");
            }
        } else {
            request.setUserType("C");
            request.setUserCode("");
        }


        ApiClient.searchRoundTripFlight(request, new ApiCallback<FlightSearchResponse>() {
            @Override
            public void success(int statusCode, String statusText, final FlightSearchResponse flightSearchResponse) {
                // If the fragment is no longer attached, it returns before hiding the progress
                // dialog or saving recents.
                if (getActivity() == null)
                    return;

                // Recent origin and destination are saved before the response is checked, so they
                // are stored even when no flights are found.
                OwayTravelApp.getInstance().saveRecentAutoComplete(fromData, 1, true);
                OwayTravelApp.getInstance().saveRecentAutoComplete(toData, 1, false);

                // A result counts as usable only when the code is "200", routings and outward are
                // non-null, and the outward list has at least one entry.
                if (flightSearchResponse.getCode().equals("200") && flightSearchResponse.getRoutings() != null && flightSearchResponse.getRoutings().getOutward() != null) {
                    if (flightSearchResponse.getRoutings().getOutward().size() > 0) {
                        // The request is stored on FlightSearchState2 before reset() is called.
                        // Moving this line after reset changes the order the shared state sees.
                        FlightSearchState2.searchRequest = request;

                        FlightSearchState2.reset();
                        hideProgressDialog(activity);
                        userInput.setNationality(nationality.type.equals(NationalityType.FOREINGER.type) ? "foreigner" : "local");
                        // getRegionType's "Domestic" becomes "domestic", and anything else becomes
                        // "international".
                        userInput.setFlightType(getRegionType().equals("Domestic") ? "domestic" : "international");

                        userInput.setOriginTitle(trackedFromCode);
                        userInput.setDestinationTitle(trackedToCode);
                        userInput.setOriginCode(fromData.getCityCode());
                        userInput.setDestinationCode(toData.getCityCode());
                        userInput.setOriginName(fromCityText.getText().toString());
                        userInput.setDestinationName(toCityText.getText().toString());
                        // The yyyy-MM-dd values are reparsed and formatted as "dd MMM yyyy" for
                        // the titles, and as weekday, month and day ("E, MMM dd") for the
                        // alternative depart title. Locale.ENGLISH keeps the month and day names
                        // in English whatever the app locale is.
                        DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                        DateFormat targetFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
                        DateFormat targetFormat2 = new SimpleDateFormat("E, MMM dd", Locale.ENGLISH);

                        Date depart = null;
                        try {
                            depart = originalFormat.parse(departDate);
                            Date returned = originalFormat.parse(returnDate);
                            userInput.setDateTitle(targetFormat.format(depart) + " - " + targetFormat.format(returned));
                            userInput.setDepartDateTitle(targetFormat.format(depart));
                            userInput.setReturnDateTitle(targetFormat.format(returned));
                            userInput.setDepartDateTitleAlternative(targetFormat2.format(depart));
                        } catch (ParseException e) {
                            e.printStackTrace();
                            // If either date fails to parse, the date title holds the exception
                            // text and the later titles stay unset.
                            userInput.setDateTitle(e.toString());
                        }

                        OwayTravelApp.getInstance().saveFlightSearch(getActivity(), flightSearchResponse);


                        // The response, user input and countries are published to
                        // FlightSearchState2 before the results screen starts, since they are how
                        // that state reaches the next screen.
                        FlightSearchState2.searchResponse = flightSearchResponse;
                        FlightSearchState2.userInput = userInput;
                        FlightSearchState2.fromCountry = fromCountry;
                        FlightSearchState2.toCountry = toCountry;
                        Intent intent = new Intent(activity, FlightSearchResultsActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // It is started for a result, so returning from it reaches
                        // onActivityResult with resultsRequestCode, and the activity's route text
                        // is refreshed there.
                        startActivityForResult(intent, resultsRequestCode);
                        activity.overridePendingTransition(R.anim.page_enter, R.anim.page_exit);
                    } else {
                        hideProgressDialog(activity);
                        showSnackBar(secondaryLayout, activity.getResources().getString(R.string.noFlightsMessage));
                    }

                } else if (statusCode == 4 || statusCode == 8) {
                    hideProgressDialog(activity);
                    showSnackBar(primaryLayout, activity.getResources().getString(R.string.noFlightsMessage));
                } else {
                    hideProgressDialog(activity);
                    showSnackBar(primaryLayout, activity.getResources().getString(R.string.noFlightsMessage));
                }
            }

            @Override
            public void fail(String error) {
                // On failure the progress dialog is hidden and no message is shown.
                hideProgressDialog(activity);
            }
        });


    }

    /**
     * Fetches the end-user IP once and caches it in FlightSearchState2.ipInfo, so later searches
     * skip the call. A null result or a failed call stores a fixed fallback IPResponse instead, so
     * searchFlights always finds an object to read getIp from. Every branch ends in searchFlights.
     */
    private void fetchIpThenSearch(final String seatMapKey) {
        if (FlightSearchState2.ipInfo == null) {
            ApiClient.fetchIpInfo(new ApiCallback<IPResponse>() {
                @Override
                public void success(int statusCode, String statusText, IPResponse result) {
                    if (result != null)
                        FlightSearchState2.ipInfo = result;
                    else {
                        IPResponse ipResponse = new IPResponse();
                        ipResponse.setIp("127.0.0.0");
                        FlightSearchState2.ipInfo = ipResponse;
                    }
                    searchFlights(seatMapKey);
                }

                @Override
                public void fail(String error) {
                    IPResponse ipResponse = new IPResponse();
                    ipResponse.setIp("127.0.0.0");
                    FlightSearchState2.ipInfo = ipResponse;
                    searchFlights(seatMapKey);
                }
            });
        } else {
            searchFlights(seatMapKey);
        }
    }

    /**
     * Opens the range picker with isDepart telling it which end is being edited; the last flag
     * passed is false. The result arrives in onActivityResult under dateRequestCode.
     */
    private void openDatePicker(boolean isDepart) {
        // While the picker is open, the "mn" locale is swapped for "my". pendingLanguageReset
        // makes onActivityResult put "mn" back whenever the picker returns.
        if (OwayTravelApp.getInstance().getPreferenceLocale().equals("mn")) {
            pendingLanguageReset = true;
            OwayTravelApp.getInstance().setLocale(activity, "my");
            OwayTravelApp.getInstance().saveLocale("my");
        }

        // The picker opens on the current range only when both fields have text and both date
        // strings are non-empty. If the fields have text but a date string is empty, no picker
        // starts, though the transition below still runs.
        if (!departLayout.getEditText().getText().toString().isEmpty() && !returnLayout.getEditText().getText().toString().isEmpty()) {
            if (!departDate.isEmpty() && !returnDate.isEmpty()) {
                BaseDateTime parsedDepartDate = DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime(departDate);
                BaseDateTime parsedReturnDate = DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime(returnDate);
                startActivityForResult(kso.mm.dayrangepicker.FlightDayRangePickerActivity.Companion.createIntent(activity, TimeZone.getDefault(), Long.valueOf(parsedDepartDate.getMillis()), Long.valueOf(parsedReturnDate.getMillis()), Boolean.valueOf(isDepart), Boolean.valueOf(false)), dateRequestCode);
            }
        } else {
            // With no dates shown, the default start depends on the hour. HOUR_OF_DAY is 0 to 23,
            // so from 21:00 onward both ends default to two days ahead, and at 20:59 (hour 20)
            // they default to tomorrow.
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            if (hour > 20) {
                startActivityForResult(kso.mm.dayrangepicker.FlightDayRangePickerActivity.Companion.createIntent(activity, TimeZone.getDefault(), Long.valueOf(DateTime.now().plusDays(2).getMillis()), Long.valueOf(DateTime.now().plusDays(2).getMillis()), Boolean.valueOf(isDepart), Boolean.valueOf(false)), dateRequestCode);
            } else {
                startActivityForResult(kso.mm.dayrangepicker.FlightDayRangePickerActivity.Companion.createIntent(activity, TimeZone.getDefault(), Long.valueOf(DateTime.now().plusDays(1).getMillis()), Long.valueOf(DateTime.now().plusDays(1).getMillis()), Boolean.valueOf(isDepart), Boolean.valueOf(false)), dateRequestCode);
            }
        }

        activity.overridePendingTransition(R.anim.picker_enter, R.anim.page_exit);
    }

    /**
     * Every view is looked up before any typeface or hint is set, because the later calls
     * dereference these fields. It ends by calling setListeners, which also resets the passenger
     * counts.
     */
    private void bindViews(View view) {
        defaultTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        boldTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();
        fromAnimText = view.findViewById(R.id.fromAnimText);
        toAnimText = view.findViewById(R.id.toAnimText);
        secondaryLayout = view.findViewById(R.id.secondaryLayout);
        primaryLayout = view.findViewById(R.id.primaryLayout);
        departLayout = view.findViewById(R.id.departLayout);
        returnLayout = view.findViewById(R.id.returnLayout);
        passengerArea = view.findViewById(R.id.passengerArea);
        adultsLayout = view.findViewById(R.id.adultsLayout);
        childrenLayout = view.findViewById(R.id.childrenLayout);
        infantsLayout = view.findViewById(R.id.infantsLayout);
        searchButton = view.findViewById(R.id.searchButton);
        swapButton = view.findViewById(R.id.swapButton);
        classInputLayout = view.findViewById(R.id.classInputLayout);
        routeCard = view.findViewById(R.id.routeCard);
        titleText = view.findViewById(R.id.titleText);
        infoText = view.findViewById(R.id.infoText);
        expandButton = view.findViewById(R.id.expandButton);
        adultsLabel = view.findViewById(R.id.adultsLabel);
        adultsCountText = view.findViewById(R.id.adultsCountText);
        infantsCountText = view.findViewById(R.id.infantsCountText);
        childrenCountText = view.findViewById(R.id.childrenCountText);
        headerLabel = view.findViewById(R.id.headerLabel);
        dateHintLabel = view.findViewById(R.id.dateHintLabel);
        fromCityText = view.findViewById(R.id.fromCityText);
        toCityText = view.findViewById(R.id.toCityText);
        headerLabel.setTypeface(defaultTypeface);
        dateHintLabel.setTypeface(defaultTypeface);
        fromCityText.setTypeface(boldTypeface);
        toCityText.setTypeface(boldTypeface);
        departLayout.setTypeface(boldTypeface);
        departLayout.getEditText().setTypeface(boldTypeface);
        returnLayout.setTypeface(boldTypeface);
        returnLayout.getEditText().setTypeface(boldTypeface);
        adultsLayout.setTypeface(boldTypeface);
        adultsLayout.getEditText().setTypeface(boldTypeface);
        childrenLayout.setTypeface(boldTypeface);
        childrenLayout.getEditText().setTypeface(boldTypeface);
        infantsLayout.setTypeface(boldTypeface);
        infantsLayout.getEditText().setTypeface(boldTypeface);
        classInputLayout.setTypeface(boldTypeface);
        classInputLayout.getEditText().setTypeface(boldTypeface);
        searchButton.setTypeface(lightTypeface);
        infoText.setTypeface(boldTypeface);
        titleText.setTypeface(mediumTypeface);
        adultsLabel.setTypeface(defaultTypeface);
        adultsCountText.setTypeface(boldTypeface);
        childrenCountText.setTypeface(boldTypeface);
        infantsCountText.setTypeface(boldTypeface);
        searchButton.setText(R.string.searchButtonText);
        dateHintLabel.setHint(activity.getResources().getString(R.string.dateHint));
        departLayout.setHint(activity.getResources().getString(R.string.departHint));
        returnLayout.setHint(activity.getResources().getString(R.string.returnHint));
        ((FlightActivity) getActivity()).setNumericInputType(departLayout);
        ((FlightActivity) getActivity()).setNumericInputType(returnLayout);
        adultsLayout.setHint(activity.getResources().getString(R.string.adultsHint));
        childrenLayout.setHint(activity.getResources().getString(R.string.childrenHint));
        infantsLayout.setHint(activity.getResources().getString(R.string.infantsHint));
        classInputLayout.setHint(activity.getResources().getString(R.string.classHint));
        ((FlightActivity) getActivity()).setNumericInputType(classInputLayout);

        // The cabin class always starts at the first entry of TravelHelper.classTypes, whatever
        // was chosen before.
        selectedClass = TravelHelper.classTypes.get(0);
        classInputLayout.getEditText().setText(selectedClass.getClassName());
        // The hint style follows the app language code: "en" in any case uses englishHintText, and
        // any other code uses localHintText.
        if (OwayTravelApp.getInstance().getLanguageCode().equalsIgnoreCase("en")) {
            departLayout.setHintTextAppearance(R.style.englishHintText);
            returnLayout.setHintTextAppearance(R.style.englishHintText);
            adultsLayout.setHintTextAppearance(R.style.englishHintText);
            childrenLayout.setHintTextAppearance(R.style.englishHintText);
            infantsLayout.setHintTextAppearance(R.style.englishHintText);
            classInputLayout.setHintTextAppearance(R.style.englishHintText);
        } else {
            departLayout.setHintTextAppearance(R.style.localHintText);
            returnLayout.setHintTextAppearance(R.style.localHintText);
            adultsLayout.setHintTextAppearance(R.style.localHintText);
            childrenLayout.setHintTextAppearance(R.style.localHintText);
            infantsLayout.setHintTextAppearance(R.style.localHintText);
            classInputLayout.setHintTextAppearance(R.style.localHintText);
        }

        nationalityGroup = view.findViewById(R.id.nationalityGroup);
        ((RadioButton) nationalityGroup.getChildAt(0)).setTypeface(boldTypeface);
        ((RadioButton) nationalityGroup.getChildAt(1)).setTypeface(boldTypeface);
        ((RadioButton) nationalityGroup.getChildAt(0)).setText(activity.getResources().getString(R.string.firstNationalityLabel));
        ((RadioButton) nationalityGroup.getChildAt(1)).setText(activity.getResources().getString(R.string.secondNationalityLabel));

        // The nationality from the last search's user input takes priority; the stored citizen
        // type is used only when there is no such input or its nationality is null.
        if (FlightSearchState2.userInput == null || FlightSearchState2.userInput.getNationality() == null) {
            if (OwayTravelApp.getInstance().getCitizenType().equals("citizen")) {
                ((RadioButton) nationalityGroup.findViewById(R.id.foreignerRadio)).setChecked(false);
                ((RadioButton) nationalityGroup.findViewById(R.id.citizenRadio)).setChecked(true);
                nationality = NationalityType.MYANMAR_CITIZEN;
                nationalityGroup.findViewById(R.id.citizenRadio).setSelected(true);
                nationalityGroup.findViewById(R.id.foreignerRadio).setSelected(false);
            } else {
                ((RadioButton) nationalityGroup.findViewById(R.id.foreignerRadio)).setChecked(true);
                ((RadioButton) nationalityGroup.findViewById(R.id.citizenRadio)).setChecked(false);
                nationality = NationalityType.FOREINGER;
                nationalityGroup.findViewById(R.id.citizenRadio).setSelected(false);
                nationalityGroup.findViewById(R.id.foreignerRadio).setSelected(true);
            }
        } else {
            // If the stored nationality is neither "foreigner" nor "local", no branch runs, and
            // the radio buttons and the nationality field keep their previous state.
            if (FlightSearchState2.userInput.getNationality() != null && FlightSearchState2.userInput.getNationality().equals("foreigner")) {
                ((RadioButton) nationalityGroup.findViewById(R.id.foreignerRadio)).setChecked(true);
                ((RadioButton) nationalityGroup.findViewById(R.id.citizenRadio)).setChecked(false);
                nationality = NationalityType.FOREINGER;
                nationalityGroup.findViewById(R.id.citizenRadio).setSelected(false);
                nationalityGroup.findViewById(R.id.foreignerRadio).setSelected(true);
            } else if (FlightSearchState2.userInput.getNationality() != null && FlightSearchState2.userInput.getNationality().equals("local")) {
                ((RadioButton) nationalityGroup.findViewById(R.id.foreignerRadio)).setChecked(false);
                ((RadioButton) nationalityGroup.findViewById(R.id.citizenRadio)).setChecked(true);
                nationality = NationalityType.MYANMAR_CITIZEN;
                nationalityGroup.findViewById(R.id.citizenRadio).setSelected(true);
                nationalityGroup.findViewById(R.id.foreignerRadio).setSelected(false);
            }
        }
        // These fields show the static counts as they are now, before setListeners resets them.
        adultsLayout.getEditText().setText(String.valueOf(adultCount));
        childrenLayout.getEditText().setText(String.valueOf(childCount));
        infantsLayout.getEditText().setText(String.valueOf(infantCount));
        // Each input field gets the touch handler, so touching it hides the keyboard while the
        // click still reaches the pickers.
        attachTouchDismiss(adultsLayout.getEditText());
        attachTouchDismiss(childrenLayout.getEditText());
        attachTouchDismiss(infantsLayout.getEditText());
        attachTouchDismiss(departLayout.getEditText());
        attachTouchDismiss(returnLayout.getEditText());
        attachTouchDismiss(classInputLayout.getEditText());
        setListeners();
    }

    private void setListeners() {

        passengerArea.setOnClickListener((view) -> onPassengerClick(view));

        secondaryLayout.setOnClickListener((view) -> onFromClick(view));

        primaryLayout.setOnClickListener((view) -> onToClick(view));

        departLayout.getEditText().setOnClickListener((view) -> onDepartClick(view));

        returnLayout.getEditText().setOnClickListener((view) -> onReturnClick(view));

        // The counts are reset here, after the click listeners are set, so every view binding
        // restores 1, 0, 0.
        resetPassengerCounts();

        classInputLayout.getEditText().setOnClickListener((view) -> onCabinClassClick(view));

        nationalityGroup.setOnCheckedChangeListener((group, checkedId) -> onNationalityChanged(group, checkedId));

        swapButton.setOnClickListener((view) -> onSwapClick(view));

        departDatePicker = new ProviderHolder(this);
        returnDatePicker = new ProviderHolder(this);

        searchButton.setOnClickListener((view) -> onSearchClick(view));

        expandButton.setOnClickListener((view) -> onExpandClick(view));

        routeCard.setOnClickListener((view) -> onCollapseClick(view));
    }

    /**
     * The event goes to the view's own onTouchEvent first so that clicks and focus still work.
     * Returning true marks the touch as consumed, and the keyboard is hidden if the service
     * exists.
     */
    private static boolean hideKeyboardOnTouch(View v, MotionEvent event) {
        v.onTouchEvent(event);
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        return true;
    }

    @SuppressLint({"ClickableViewAccessibility"})
    public void attachTouchDismiss(EditText editText) {
        editText.setOnTouchListener((view, event) -> hideKeyboardOnTouch(view, event));
    }

    /**
     * The sheet opens with passengerCounts, not the individual count fields. Its result arrives in
     * onCountsChanged because this fragment is registered as its listener.
     */
    private void onPassengerClick(View view) {
        PassengerPickerSheet passengerPickerSheet = PassengerPickerSheet.newInstance(passengerCounts);
        FragmentManager fm = getFragmentManager();

        passengerPickerSheet.setOnCountsChangedListener(this);
        passengerPickerSheet.show(fm, "bottomsheetdiaog");
    }

    /**
     * Opens the origin screen with trip type 2 and type 0; the destination screen uses type 1. The
     * chosen city returns under fromRequestCode.
     */
    private void onFromClick(View view) {
        OwayTravelApp.trackEventWithLabel("Search Flight", "Choose", "FROM");
        Intent intent = new Intent(activity, FromActivity.class);
        intent.putExtra(TravelHelper.tripTypeKey, 2);
        intent.putExtra(TravelHelper.typeKey, 0);
        startActivityForResult(intent, fromRequestCode);
        activity.overridePendingTransition(R.anim.page_enter, R.anim.page_exit);
    }

    /**
     * Searches only if the total is at most 9 and the network is connected. For example, 6 adults,
     * 3 children and 1 infant make 10, so the limit message is shown and nothing is sent.
     */
    private void onSearchClick(View view) {
        OwayTravelApp.trackEvent("Search Flight", "Search");
        int totalPassenger = adultCount + childCount + infantCount;
        if (totalPassenger > 9) {
            String message = activity.getResources().getString(R.string.maxPassengersPrefix) + " 9 " + activity.getResources().getString(R.string.maxPassengersSuffix);
            showSnackBar(adultsLayout, message);
        } else {
            if (OwayTravelApp.getInstance().isNetworkConnected()) {
                if (departTime == null)
                    departTime = TravelHelper.departureTimes.get(0);
                if (airline == null)
                    airline = TravelHelper.airlines.get(0);
                if (stop == null)
                    stop = TravelHelper.stops.get(0);

                // The checks short-circuit in order, cities then dates then passengers, so only
                // the first failing check shows its message.
                if (verifyCities() && validateDates() && validatePassengers()) {
                    showProgressDialog(activity);
                    // The progress dialog opens before the network calls; searchFlights' callbacks
                    // or onResume close it. The empty string becomes the request's cache key.
                    fetchIpThenSearch("");
                }
            } else {
                showSnackBar(primaryLayout, getActivity().getResources().getString(R.string.noConnectionMessage));
            }
        }
    }

    private void onExpandClick(View view) {
        // Passes true to the card animation, where onCollapseClick and resetRouteViewAndDefaults
        // pass false.
        hideCardWithAnimation(routeCard, 2, true);
    }

    /**
     * Does the same steps as onCollapseClick, and can be called from outside: locations are reset
     * with mode 1, both city texts are redrawn, then the card is hidden.
     */
    public void resetRouteViewAndDefaults() {
        setLocations(1);
        setCityText(fromCityText, fromData);
        setCityText(toCityText, toData);
        hideCardWithAnimation(routeCard, 2, false);
    }


    private void onCollapseClick(View view) {
        setLocations(1);
        setCityText(fromCityText, fromData);
        setCityText(toCityText, toData);
        hideCardWithAnimation(routeCard, 2, false);
    }

    private void onToClick(View view) {
        OwayTravelApp.trackEventWithLabel("Search Flight", "Choose", "TO");
        Intent intent = new Intent(activity, ToActivity.class);
        intent.putExtra(TravelHelper.tripTypeKey, 2);
        intent.putExtra(TravelHelper.typeKey, 1);
        startActivityForResult(intent, toRequestCode);
        activity.overridePendingTransition(R.anim.page_enter, R.anim.page_exit);
    }

    private void onDepartClick(View view) {
        OwayTravelApp.trackEventWithLabel("Search Flight", "Choose", "DEPART");
        openDatePicker(true);
    }

    private void onReturnClick(View view) {
        OwayTravelApp.trackEventWithLabel("Search Flight", "Choose", "RETURN");
        openDatePicker(false);
    }

    private void onCabinClassClick(View view) {
        showBottomSheetMenu(getClassNames(), 2, getClassIndex(selectedClass));
    }


    /** Fills the form with the last round-trip route searched, from the recent-route card. */
    public void applyRecentRoute() {
        setLocations(2);
        setCityText(fromCityText, fromData);
        setCityText(toCityText, toData);
    }

    public static RoundTripFlightFragment newInstance() {

        return new RoundTripFlightFragment();
    }

    /**
     * Any checked id other than foreignerRadio counts as citizen. The choice is also saved as the
     * app citizen type, which bindViews falls back to when there is no previous search input.
     */
    private void onNationalityChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.foreignerRadio) {
            nationality = NationalityType.FOREINGER;
            OwayTravelApp.getInstance().setCitizenType("foreigner");
            nationalityGroup.findViewById(R.id.citizenRadio).setSelected(false);
            OwayTravelApp.trackEventWithLabel("Search Flight", "Choose", "FOREIGNER");

        } else {
            nationality = NationalityType.MYANMAR_CITIZEN;
            OwayTravelApp.getInstance().setCitizenType("citizen");
            nationalityGroup.findViewById(R.id.foreignerRadio).setSelected(false);
            OwayTravelApp.trackEventWithLabel("Search Flight", "Chooose", "MYANMAR");

        }

        nationalityGroup.findViewById(checkedId).setSelected(true);
        nationalityGroup.check(checkedId);
    }

    private void onSwapClick(View view) {
        swapLocations();
    }

    /**
     * Keeps only the text before the first comma of each city, so "A, B" becomes "A". It then
     * writes the current static dates into the date fields and redraws both cities. It runs from
     * onCreateView.
     */
    private void resetRouteView() {
        String cityNameEn = fromData.getCity().toString().split("\\,")[0];
        String cityNameEn2 = toData.getCity().toString().split("\\,")[0];

        fromData.setCity(cityNameEn);
        toData.setCity(cityNameEn2);
        setDefaultDate(departLayout, departDate);
        setDefaultDate(returnLayout, returnDate);
        setCityText(fromCityText, fromData);
        setCityText(toCityText, toData);
    }

    /**
     * The depart field is checked first, so when both are empty the message points at
     * departLayout.
     */
    private boolean validateDates() {
        if (departLayout.getEditText().getText().toString().isEmpty()) {
            showSnackBar(departLayout, activity.getResources().getString(R.string.selectDateMessage));
            return false;
        } else if (returnLayout.getEditText().getText().toString().isEmpty()) {
            showSnackBar(returnLayout, activity.getResources().getString(R.string.selectDateMessage));
            return false;
        }

        return true;
    }

    /**
     * The check fails only when all three fields are empty. bindViews always writes a number into
     * each field, so it normally passes.
     */
    private boolean validatePassengers() {
        if (adultsLayout.getEditText() != null && adultsLayout.getEditText() != null && adultsLayout.getEditText() != null) {
            if (adultsLayout.getEditText().getText().toString().isEmpty() && childrenLayout.getEditText().getText().toString().isEmpty() && infantsLayout.getEditText().getText().toString().isEmpty()) {
                String message = activity.getResources().getString(R.string.selectPassengerMessage);
                showSnackBar(departLayout, message);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }

    }

    /**
     * Empty city text fails first. Otherwise the codes are compared after trimming, so "ABC " and
     * "ABC" count as the same city and are rejected.
     */
    private boolean verifyCities() {
        if (fromCityText.getText().toString().isEmpty() || toCityText.getText().toString().isEmpty()) {
            showSnackBar(primaryLayout, activity.getResources().getString(R.string.selectCityMessage));
            return false;
        } else {
            if (fromCityCode.trim().equals(toCityCode.trim())) {
                showSnackBar(primaryLayout, activity.getResources().getString(R.string.sameCityMessage));
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == dateRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // A missing extra reads as 0 milliseconds. Both values are printed as yyyy-MM-dd
                // into the static dates, and as "dd MMM yyyy" into the visible fields.
                long startTime = data.getLongExtra("startTimeInMillis", 0);
                long endTime = data.getLongExtra("endTimeInMillis", 0);
                data.getStringExtra("timeZone");
                DateTime d1 = new DateTime(startTime);
                DateTime d2 = new DateTime(endTime);
                DateTimeFormatter dtf = DateTimeFormat.forPattern("yyyy-MM-dd");
                DateTimeFormatter dtf1 = DateTimeFormat.forPattern("yyyy-MM-dd");
                RoundTripFlightFragment.departDate = dtf.print(d1);
                RoundTripFlightFragment.returnDate = dtf1.print(d2);
                DateTimeFormatter dtf2 = DateTimeFormat.forPattern("dd MMM yyyy");

                if (!departDate.equals(""))
                    departLayout.getEditText().setText(dtf2.print(d1));
                if (!returnDate.equals(""))
                    returnLayout.getEditText().setText(dtf2.print(d2));

                if (TextUtils.isEmpty(departLayout.getEditText().getText().toString()) && TextUtils.isEmpty(returnLayout.getEditText().getText().toString())) {
                    String message = activity.getResources().getString(R.string.selectDateMessage);
                    showSnackBar(departLayout, message);
                }

            }
            if (pendingLanguageReset) {
                OwayTravelApp.getInstance().saveLocale("mn");
                OwayTravelApp.getInstance().applyLocaleAndFonts(activity);
                pendingLanguageReset = false;
            }
        } else if (requestCode == toRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // The city is shown with its details when either the intent's "isAutoComplete"
                // extra or the city's own flag is set, and as plain text otherwise. The location
                // fields are updated in both cases.
                Data city = (Data) data.getSerializableExtra("city");
                if (data.getBooleanExtra("isAutoComplete", false) || city.isAutoComplete()) {
                    setCityDetailsText(toCityText, city);
                } else {
                    setCityText(toCityText, city);
                }
                setToLocation(city);
            }
        } else if (requestCode == fromRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                Data city = (Data) data.getSerializableExtra("city");
                if (data.getBooleanExtra("isAutoComplete", false) || city.isAutoComplete()) {
                    setCityDetailsText(fromCityText, city);
                } else {
                    setCityText(fromCityText, city);
                }
                setFromLocation(city);

            }
        } else if (requestCode == passengerRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // Counts read from the extras default to 0 when missing. A total above 9 only
                // shows the limit message; the counts are still kept.
                adultCount = data.getIntExtra("ADT", 0);
                childCount = data.getIntExtra("CHD", 0);
                infantCount = data.getIntExtra("INF", 0);
                int totalPassenger = adultCount + childCount + infantCount;

                adultsLayout.getEditText().setText(String.valueOf(adultCount));
                childrenLayout.getEditText().setText(String.valueOf(childCount));
                infantsLayout.getEditText().setText(String.valueOf(infantCount));
                if (totalPassenger > 9) {
                    String message = activity.getResources().getString(R.string.maxPassengersPrefix) + " 9 " + activity.getResources().getString(R.string.maxPassengersSuffix);
                    showSnackBar(adultsLayout, message);
                }
            }
        } else if (requestCode == resultsRequestCode) {
            ((FlightActivity) getActivity()).updateRouteText();
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof Activity)
            activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setRetainInstance(true);
        setDefaultLocations();
        departDate = getDefaultDepartDate();
        returnDate = getDefaultDepartDate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_round_trip_flight, container, false);
        OwayTravelApp.getInstance().applyLocaleAndFonts(activity);
        bindViews(rootView);

        resetRouteView();

        return rootView;
    }


    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, matching the registration in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetDepartDateEvent(DepartDateEvent eventDepart) {
        String selectedDepartDate = eventDepart.getDate();
        departLayout.getEditText().setText(selectedDepartDate);
        returnLayout.getEditText().setText(selectedDepartDate);
        departDate = FlightSearchState2.toApiDate(selectedDepartDate);
        returnDate = FlightSearchState2.toApiDate(selectedDepartDate);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetInputFromData(InputFromDataEvent eventInputFromData) {
        // Always fails with a NullPointerException.
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetInputToData(InputToDataEvent eventInputToData) {
        // Always fails with a NullPointerException.
        throw null;
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Closes any progress dialog left open, for example when returning from the results
        // screen, then reapplies the locale and fonts.
        hideProgressDialog(activity);
        OwayTravelApp.getInstance().applyLocaleAndFonts(activity);
        defaultTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
    }

    @Override
    public void onStart() {
        super.onStart();
        OwayTravelApp.trackScreen("RoundTripFlight");
    }

    @Override
    public void onCountsChanged(int[] counts) {
        adultCount = counts[0];
        childCount = counts[1];
        infantCount = counts[2];
        passengerCounts = new int[]{adultCount, childCount, infantCount};
        adultsCountText.setText(String.valueOf(passengerCounts[0]));
        childrenCountText.setText(String.valueOf(passengerCounts[1]));
        infantsCountText.setText(String.valueOf(passengerCounts[2]));
    }
}
