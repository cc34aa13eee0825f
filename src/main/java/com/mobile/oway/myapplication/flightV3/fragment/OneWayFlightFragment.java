/*
 * Runs the one-way flight search form. It inflates and binds the form, fills default cities and
 * the depart date, and lets the user pick origin, destination, date, class, nationality and
 * passenger counts; child activities return their choices through onActivityResult, and the
 * passenger dialog returns them through onCountsChanged. A search tap validates the form and fills
 * default stop, airline and departure-time values. fetchIpAndSearch then makes sure
 * FlightSearchState2 holds an end-user IP before searchFlight posts the request. A non-empty
 * outward result is stored in FlightSearchState2's static fields and the results activity opens;
 * the passenger counts and departDate are static, so every instance shares them.
 */
package com.mobile.oway.myapplication.flightV3.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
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
import com.mobile.oway.myapplication.fragments.newsLetter.NewsLetterFragment;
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
import java.util.Arrays;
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

import app.currency.ApiCallback;

import com.mobile.oway.myapplication.R;

import kso.mm.dayrangepicker.FlightDayPickerActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Implements the traveller-count listener so that showPassengerSheet can register this fragment to
 * receive onCountsChanged. Fields such as fromCityCode, fromData, fromCityText, selectedClass and
 * classInputLayout are not declared here, so they are inherited from BaseFlightSearchFragment.
 */
public class OneWayFlightFragment extends BaseFlightSearchFragment implements TravellerCountDialog.OnTravellerCountsChangedListener {
    View rootView = null;
    TextInputLayout departDateLayout, adultLayout, childLayout, infantLayout;
    TextView titleText, subtitleText;
    View fromLayout, toLayout;
    EditText departDateEdit;
    /**
     * Both pickers are static and are reassigned in setupClickListeners to a LoaderHolder built
     * with this fragment. They therefore refer to whichever instance last built its view.
     */
    public static DatePickerCallback fromPicker;
    public static DatePickerCallback toPicker;
    LinearLayout passengerContainer;
    /**
     * Seeds TravellerCountDialog in adult, child, infant order. Only resetPassengerCounts assigns
     * it; onCountsChanged writes the separate count fields instead, so the dialog opens with
     * whatever this array last held.
     */
    private static int[] passengerCounts = new int[]{1, 0, 0};
    /**
     * Reloaded from the country_names string array each time onCreateView runs.
     */
    private static List<String> countryNames;

    //activity
    private Activity activity;

    /**
     * Each constant pairs a nationality type with a language value. The language value is sent as
     * the request language, and the type is compared in the search callback to write "foreigner"
     * or "local" into the saved user input.
     */
    private enum Nationality {
        FOREIGNER("foreign", "en"), MYANMAR_CITIZEN("local", "mm");
        private String type;
        private String languageName;

        Nationality(String type, String languageName) {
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
     * Starts as FOREIGNER. initLayout replaces it from the last saved user input or from the app's
     * citizen type, and onNationalityChanged replaces it when the radio selection changes.
     */
    Nationality nationality = Nationality.FOREIGNER;
    /**
     * Holds the depart date in yyyy-MM-dd form, the form that searchFlight sends and that
     * pickDepartDate and the success callback parse. onCreate, the picker result and
     * onGetDepartDateEvent write it. Because it is static, it is shared across instances.
     */
    public static String departDate = "";


    /**
     * Request codes that route results in onActivityResult; each must stay distinct.
     * requestResults makes the host refresh its route text when the results screen returns.
     */
    final int requestDepartDate = 1;
    final int requestToCity = 2;
    final int requestFromCity = 3;
    final int requestPassengers = 4;
    final int requestResults = 5;


    /**
     * Static counts sent in the search request and checked against the nine-passenger limit.
     * childCount and infantCount start at the int default of 0.
     */
    private static int adultCount = 1, childCount, infantCount;
    private ImageButton swapButton;
    //views
    private TextView headingText;
    private TextView noteText;
    private TextView adultCountText;
    private TextView childCountText;
    private TextView infantCountText;
    private TextView hintText;
    private RadioButton foreignerRadio;
    private RadioButton myanmarRadio;
    private TextView departLabel;
    private TextView nationalityLabel;
    private ImageButton passengerButton;
    private CardView passengerCard;
    private Button searchButton;
    private RadioGroup nationalityGroup;


    /**
     * Set by pickDepartDate when it switches the stored locale away from "mn". onActivityResult
     * uses it to restore "mn" once the picker returns, then clears it.
     */
    boolean isMyanmarLanguage = false;


    /**
     * Needs the three count TextViews bound, so it can only run after initLayout's lookups.
     * setupClickListeners calls it, so every view creation puts the static counts back to one
     * adult, no children and no infants.
     */
    private void resetPassengerCounts() {
        passengerCounts = new int[]{1, 0, 0};
        adultCountText.setText(String.valueOf(passengerCounts[0]));
        childCountText.setText(String.valueOf(passengerCounts[1]));
        infantCountText.setText(String.valueOf(passengerCounts[2]));
        adultCount = 1;
        childCount = 0;
        infantCount = 0;

    }

    /**
     * onSearchClicked fills stop, airline and departureTime with the first entry of the matching
     * TravelHelper list when they are null, so searchFlight can dereference stop and airline.
     */
    public Stop stop;
    public Airline airline;
    public DepartureTime departureTime;
    public SearchFlightRequest searchRequest = null;


    /**
     * Builds a one-way request (trip type 1) with a single routing that uses departDate for both
     * of its date fields. Requires stop and airline to be non-null, which onSearchClicked ensures,
     * and FlightSearchState2.ipInfo to be set, which fetchIpAndSearch ensures.
     */
    private void searchFlight(String cacheKey) {
        // Created empty here and filled only inside the success callback, which captures it, so it
        // describes exactly the search that produced the response.
        UserInputField userInput = new UserInputField();
        SearchFlightRequest searchFlightRequest = new SearchFlightRequest();
        searchFlightRequest.setTripType(1);
        searchFlightRequest.setCurrencyCode(OwayTravelApp.getInstance().getCurrency(getActivity()).getCurrencyName());
        List<Routing> routingList = new ArrayList<>();
        routingList.add(new Routing(
                fromCityCode, toCityCode,
                departDate,
                "F",
                departDate));

        searchFlightRequest.setRoutings(routingList);
        searchFlightRequest.setAdults(adultCount);
        searchFlightRequest.setChild(childCount);
        searchFlightRequest.setInfants(infantCount);
        searchFlightRequest.setClass_("Y");
        searchFlightRequest.setStops(stop.getCode());
        searchFlightRequest.setSupplier(airline.getIataCode());
        searchFlightRequest.setApiKey(AppConfig.API_KEY);
        searchFlightRequest.setEndUserIp(FlightSearchState2.ipInfo.getIp());
        searchFlightRequest.setEndUserBrowser("android");
        searchFlightRequest.setEndUserOrigin(fromCityCode);
        searchFlightRequest.setLanguage(nationality.getLanguageName());
        searchFlightRequest.setCacheKey(cacheKey);
        // Maps the signed-in user's code to a user type and user code. EMP gives E with an empty
        // code, AGT gives A with the decrypted id, SGT gives A with the decrypted main-agent id,
        // and any other code or no signed-in user gives C with an empty code. For example, an SGT
        // user whose main-agent id decrypts to 42 sends type A with code "42".
        if (OwayTravelApp.getInstance().getSignedInUser(activity) != null) {
            if (OwayTravelApp.getInstance().getSignedInUser(activity).getUserCode().equals("EMP")) {
                searchFlightRequest.setUserType("E");
                searchFlightRequest.setUserCode("");
            } else if (OwayTravelApp.getInstance().getSignedInUser(activity).getUserCode().equals("AGT")) {
                searchFlightRequest.setUserType("A");
                searchFlightRequest.setUserCode(Integer.toString(OwayTravelApp.getInstance().getSignedInUser(activity).getDecryptedId()));
            } else if (OwayTravelApp.getInstance().getSignedInUser(activity).getUserCode().equals("SGT")) {
                searchFlightRequest.setUserType("A");
                searchFlightRequest.setUserCode(Integer.toString(OwayTravelApp.getInstance().getSignedInUser(activity).getDecryptedMainAgentId()));
            } else {
                searchFlightRequest.setUserType("C");
                searchFlightRequest.setUserCode("");
            }
        } else {
            searchFlightRequest.setUserType("C");
            searchFlightRequest.setUserCode("");
        }


        // The callback may run after the user has left the screen, so success checks attachment
        // before touching any views or stored state.
        ApiClient.searchOneWayFlight(searchFlightRequest, new ApiCallback<FlightSearchResponse>() {
            @Override
            public void success(int code, String msg, FlightSearchResponse data) {
                // A detached fragment returns here before any dialog, snackbar, saving or
                // navigation happens.
                if (getActivity() == null) {
                    return;
                } else {
                    // Both cities are saved to the recent autocomplete list before the response
                    // code is checked, so a search that finds nothing still records its route.
                    OwayTravelApp.getInstance().saveRecentAutoComplete(fromData, 1, true);
                    OwayTravelApp.getInstance().saveRecentAutoComplete(toData, 1, false);
                    // A non-"200" code or missing outward routings ends here. Codes 4 and 8 show
                    // the no-flight message; any other code hides the dialog and shows it too.
                    if (!data.getCode().equals("200") || data.getRoutings() == null || data.getRoutings().getOutward() == null) {
                        if (code == 4 || code == 8) // FARECHANGE , NO RESULTS
                        {
                            hideProgressDialog(activity);
                            showSnackBar(toLayout, activity.getResources().getString(R.string.no_flight_found));
                        } else {
                            hideProgressDialog(activity);
                            showSnackBar(toLayout, activity.getResources().getString(R.string.no_flight_found));
                        }
                        return;
                    }
                    // A "200" response whose outward list is empty falls to the else branch and
                    // shows the no-flight message.
                    if (data.getRoutings().getOutward().size() > 0) {
                        FlightSearchState2.searchRequest = searchFlightRequest;
                        FlightSearchState2.reset();
                        hideProgressDialog(activity);
                        // The strings written here are the ones initLayout reads back to restore
                        // the nationality radios the next time the form is built.
                        userInput.setNationality(nationality.type.equals(Nationality.FOREIGNER.type) ? "foreigner" : "local");
                        userInput.setCurrencyId(OwayTravelApp.getInstance().getCurrency(getActivity()).getCurrencyId());
                        // getRegionType decides this: the flight type is "domestic" only when both
                        // countries match the default country.
                        userInput.setFlightType(getRegionType().equals("Domestic") ? "domestic" : "international");
                        userInput.setOriginTitle(trackedFromCode);
                        userInput.setDestinationTitle(trackedToCode);
                        userInput.setOriginCode(fromData.getCityCode());
                        userInput.setDestinationCode(toData.getCityCode());
                        userInput.setOriginName(fromCityText.getText().toString());
                        userInput.setDestinationName(toCityText.getText().toString());
                        // Converts the stored yyyy-MM-dd depart date into the day, short month and
                        // year form used for the result screen's titles. Both formats use the
                        // English locale so that month names do not follow the device language.
                        DateFormat fromDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                        DateFormat toDate = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
                        try {
                            Date fromDateObj = fromDate.parse(departDate);
                            userInput.setDateTitle(toDate.format(fromDateObj));
                            userInput.setDepartDateTitle(toDate.format(fromDateObj));
                        } catch (ParseException e) {
                            e.printStackTrace();
                            userInput.setDateTitle(e.toString());
                        }
                        // The response is persisted and kept in the shared state before the
                        // results activity starts, so that activity can read it from
                        // FlightSearchState2.
                        OwayTravelApp.getInstance().saveFlightSearch(getActivity(), data);
                        FlightSearchState2.searchResponse = data;
                        FlightSearchState2.userInput = userInput;
                        FlightSearchState2.fromCountry = fromCountry;
                        FlightSearchState2.toCountry = toCountry;
                        Intent resultIntent = new Intent(activity, FlightSearchResultsActivity.class);
                        // The activity is started for requestResults, so its return reaches the
                        // requestResults branch of onActivityResult.
                        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivityForResult(resultIntent, requestResults);
                        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.no_animation);
                    } else {
                        hideProgressDialog(activity);
                        showSnackBar(toLayout, activity.getResources().getString(R.string.no_flight_found));
                    }
                }
            }

            @Override
            public void fail(String msg) {
                // A transport failure only dismisses the progress dialog and shows no message.
                hideProgressDialog(activity);
            }
        });
    }

    /**
     * Caches the end-user IP in the static FlightSearchState2.ipInfo. Only the first search
     * fetches it; later searches reuse the cached value. A null response or a failed fetch stores
     * an IPResponse with a fixed literal IP, so ipInfo is non-null whenever searchFlight runs.
     * cacheKey is passed through unchanged.
     */
    private void fetchIpAndSearch(String cacheKey) {

        if (FlightSearchState2.ipInfo == null) {
            ApiClient.fetchIpInfo(new ApiCallback<IPResponse>() {
                @Override
                public void success(int code, String msg, IPResponse data) {
                    if (data != null) {
                        FlightSearchState2.ipInfo = data;
                    } else {
                        data = new IPResponse();
                        data.setIp("127.0.0.0");
                        FlightSearchState2.ipInfo = data;
                    }
                    searchFlight(cacheKey);
                }

                @Override
                public void fail(String msg) {
                    IPResponse newData = new IPResponse();
                    newData.setIp("127.0.0.0");
                    FlightSearchState2.ipInfo = newData;
                    searchFlight(cacheKey);
                }
            });
        } else {
            searchFlight(cacheKey);
        }
    }


    /**
     * With an empty date field, the picker opens on tomorrow, or on the day after tomorrow from
     * 20:00 local time onward. For example, at 21:15 it opens two days ahead, while at 19:59 it
     * opens one day ahead. With a filled field, it opens on the stored departDate.
     */
    private void pickDepartDate() {

        // A stored "mn" preference is switched to "my" and saved before the picker opens, and
        // isMyanmarLanguage makes onActivityResult put "mn" back whenever the picker returns.
        if (OwayTravelApp.getInstance().getPreferenceLocale().equals("mn")) {
            isMyanmarLanguage = true;
            OwayTravelApp.getInstance().setLocale(activity, "my");
            OwayTravelApp.getInstance().saveLocale("my");
        }
        if (departDateLayout.getEditText().getText().toString().isEmpty()) {
            Intent intent;
            final Calendar now = Calendar.getInstance();
            final int hour = now.get(Calendar.HOUR_OF_DAY);
            if (hour >= 20) {
                intent = FlightDayPickerActivity.IntentFactory.newIntent(activity, TimeZone.getDefault(),
                        DateTime.now().plusDays(2).getMillis());
            } else {
                intent = FlightDayPickerActivity.IntentFactory.newIntent(activity, TimeZone.getDefault(),
                        DateTime.now().plusDays(1).getMillis());
            }
            startActivityForResult(intent, requestDepartDate);
        } else {
            // Joda's parseDateTime throws on an empty string, so the picker opens only when
            // departDate holds a value. When it is empty, the transition still runs but no picker
            // starts.
            if (!departDate.isEmpty()) {
                DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd");
                DateTime pickDate = formatter.parseDateTime(departDate);
                Intent intent = FlightDayPickerActivity.IntentFactory
                        .newIntent(activity, TimeZone.getDefault(),
                                pickDate.getMillis());
                startActivityForResult(intent, requestDepartDate);
            }
            activity.overridePendingTransition(R.anim.slide_in_up, R.anim.no_animation);
        }
    }

    /**
     * Has to run after initLayout, because it dereferences the bound views. It also resets the
     * passenger counts and rebinds the static pickers to this instance.
     */
    private void setupClickListeners() {
        attachKeyboardHider(departDateLayout.getEditText());
        attachKeyboardHider(adultLayout.getEditText());
        attachKeyboardHider(childLayout.getEditText());
        attachKeyboardHider(infantLayout.getEditText());
        attachKeyboardHider(classInputLayout.getEditText());
        resetPassengerCounts();


        passengerContainer.setOnClickListener(this::showPassengerSheet);
        fromLayout.setOnClickListener(this::openFromPicker);
        toLayout.setOnClickListener(this::openToPicker);
        departDateLayout.getEditText().setOnClickListener(this::onDepartDateClicked);
        classInputLayout.getEditText().setOnClickListener(this::onClassClicked);
        nationalityGroup.setOnCheckedChangeListener(this::onNationalityChanged);
        swapButton.setOnClickListener(this::onSwapClicked);
        searchButton.setOnClickListener(this::onSearchClicked);
        fromPicker = new LoaderHolder(this);
        toPicker = new LoaderHolder(this);
        passengerButton.setOnClickListener(this::onPassengerButtonClicked);
        passengerCard.setOnClickListener(this::onPassengerCardClicked);

    }

    /**
     * Replaces any earlier touch listener on the field so that touching it hides the soft keyboard
     * rather than showing it.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void attachKeyboardHider(EditText baseEditText) {

        baseEditText.setOnTouchListener((v, event) -> hideKeyboardOnTouch(v, event));
    }


    /**
     * Passes the event to the view's own onTouchEvent before returning true. Without that call,
     * consuming the touch would stop the click listeners set in setupClickListeners from firing.
     */
    private static boolean hideKeyboardOnTouch(View v, MotionEvent event) {

        //Hide the keyboard.
        v.onTouchEvent(event);
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return true;
    }


    /**
     * Performs the same steps as onPassengerCardClicked: it reloads locations with
     * setLocations(1), redraws both city texts, and calls hideCardWithAnimation with false.
     */
    public void resetSearchForm() {
        setLocations(1);
        setCityText(fromCityText, fromData);
        setCityText(toCityText, toData);
        hideCardWithAnimation(passengerCard, 1, false);
    }


    //show passenger count dialog
    private void showPassengerSheet(View view) {
        // Seeded from the static passengerCounts array. Setting this fragment as the listener is
        // what routes the chosen counts to onCountsChanged.
        TravellerCountDialog dialogFragment = TravellerCountDialog.newInstance(passengerCounts);
        FragmentManager fragmentManager = getFragmentManager();
        dialogFragment.setOnCountsChangedListener(this);
        dialogFragment.show(fragmentManager, "bottomsheetdiaog");
    }


    /**
     * Expects at least three entries, in adult, child, infant order. It updates the static counts
     * and the count TextViews, but not passengerCounts or the adult, child and infant EditTexts,
     * which validatePassengers reads.
     */
    @Override
    public void onCountsChanged(int[] counts) {
        int adult = counts[0];
        OneWayFlightFragment.adultCount = adult;
        OneWayFlightFragment.childCount = counts[1];
        OneWayFlightFragment.infantCount = counts[2];
        adultCountText.setText(String.valueOf(adult));
        childCountText.setText(String.valueOf(counts[1]));
        infantCountText.setText(String.valueOf(counts[2]));
    }


    /**
     * Sends trip type 1 and type 0 to the origin picker, while openToPicker sends type 1. The
     * chosen city comes back in the requestFromCity branch of onActivityResult.
     */
    private void openFromPicker(View view) {
        OwayTravelApp.trackEventWithLabel("Search Flight", "Choose", "FROM");
        Intent intent = new Intent(activity, FromActivity.class);
        intent.putExtra(TravelHelper.tripTypeKey, 1);
        intent.putExtra(TravelHelper.typeKey, 0);
        startActivityForResult(intent, requestFromCity);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.no_animation);

    }

    private void onPassengerButtonClicked(View view) {
        hideCardWithAnimation(passengerCard, 1, true);
    }

    private void onPassengerCardClicked(View view) {
        OneWayFlightFragment.this.setLocations(1);
        setCityText(fromCityText, fromData);
        setCityText(toCityText, toData);
        hideCardWithAnimation(passengerCard, 1, false);
    }

    // open destination city picker
    private void openToPicker(View view) {
        OwayTravelApp.trackEventWithLabel("Search Flight", "Choose", "TO");
        Intent intent = new Intent(activity, ToActivity.class);
        intent.putExtra(TravelHelper.tripTypeKey, 1);
        intent.putExtra(TravelHelper.typeKey, 1);
        startActivityForResult(intent, requestToCity);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.no_animation);
    }

    //date picker
    private void onDepartDateClicked(View view) {
        OwayTravelApp.trackEventWithLabel("Search Flight", "Choose", "Depart");
        pickDepartDate();
    }


    /**
     * Opens the class menu with id 2 and preselects the index of the currently chosen class.
     */
    private void onClassClicked(View view) {
        showBottomSheetMenu(getClassNames(), 2, getClassIndex(OneWayFlightFragment.this.selectedClass));

    }

    //nationality
    private void onNationalityChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.foreigner_radio) {
            nationality = Nationality.FOREIGNER;
            OwayTravelApp.getInstance().setCitizenType("foreigner");
            nationalityGroup.findViewById(R.id.myanmar_radio).setSelected(false);
            OwayTravelApp.trackEventWithLabel("Search Flight", "Choose", "FOREIGNER");
        } else {
            nationality = Nationality.MYANMAR_CITIZEN;
            OwayTravelApp.getInstance().setCitizenType("citizen");
            nationalityGroup.findViewById(R.id.foreigner_radio).setSelected(false);
            OwayTravelApp.trackEventWithLabel("Search Flight", "Choose", "MYANMAR");
        }
        nationalityGroup.findViewById(checkedId).setSelected(true);
        nationalityGroup.check(checkedId);
    }

    private void onSwapClicked(View view) {
        OneWayFlightFragment.this.swapLocations();
    }

    /**
     * Checks run in this order: the passenger limit, network access, default filters, city, date
     * and passenger validation. Only then is the shared state cleared and the request sent. The
     * limit is nine in total, so 5 adults, 3 children and 2 infants (10) are rejected, while 5, 2
     * and 2 (9) pass.
     */
    private void onSearchClicked(View view) {
        OwayTravelApp.trackEvent("Search Flight", "search");
        if (adultCount + childCount + infantCount > 9) {
            String errorMsg = activity.getResources().getString(R.string.passenger_limit_prefix) + " 9 " + activity.getResources().getString(R.string.passenger_limit_suffix);
            showSnackBar(adultLayout, errorMsg);
            return;
        }
        if (!OwayTravelApp.getInstance().isNetworkConnected()) {
            showSnackBar(toLayout, getActivity().getResources().getString(R.string.no_internet));
            return;
        }

        if (departureTime == null) {
            departureTime = TravelHelper.departureTimes.get(0);

        }

        if (airline == null) {
            airline = TravelHelper.airlines.get(0);
        }

        if (stop == null) {
            stop = TravelHelper.stops.get(0);
        }

        if (!verifyCities() || !validateDepartDate() || !validatePassengers()) {
            return;
        }
        // Runs only after every check has passed, so a rejected tap leaves the previous search's
        // shared state untouched.
        FlightSearchState2.clear();
        showProgressDialog(activity);
        // A fresh search always sends an empty cache key.
        String cacheKey = "";
        fetchIpAndSearch(cacheKey);
    }

    public static OneWayFlightFragment newInstance() {
        return new OneWayFlightFragment();
    }

    /** Fills the form with the last one-way route searched, from the recent-route card. */
    public void applyRecentRoute() {
        setLocations(1);
        setCityText(fromCityText, fromData);
        setCityText(toCityText, toData);
    }


    /**
     * Binds every view first, because applyTypefaces and the nationality logic dereference them.
     * Nationality comes from the last saved user input when it has one, and otherwise from the
     * app's citizen type. setupClickListeners runs last.
     */
    private void initLayout() {
        titleText = rootView.findViewById(R.id.title_text);
        subtitleText = rootView.findViewById(R.id.subtitle_text);
        fromLayout = rootView.findViewById(R.id.from_layout);
        toLayout = rootView.findViewById(R.id.to_layout);
        departDateLayout = rootView.findViewById(R.id.depart_date_layout);
        departDateEdit = rootView.findViewById(R.id.depart_date_edit);
        adultLayout = rootView.findViewById(R.id.adult_layout);
        childLayout = rootView.findViewById(R.id.child_layout);
        infantLayout = rootView.findViewById(R.id.infant_layout);
        passengerContainer = rootView.findViewById(R.id.passenger_container);
        nationalityGroup = rootView.findViewById(R.id.nationality_group);
        classInputLayout = rootView.findViewById(R.id.class_layout);
        searchButton = rootView.findViewById(R.id.search_button);
        swapButton = rootView.findViewById(R.id.swap_button);
        passengerCard = rootView.findViewById(R.id.passenger_card);
        headingText = rootView.findViewById(R.id.heading_text);
        noteText = rootView.findViewById(R.id.note_text);
        adultCountText = rootView.findViewById(R.id.adult_count_text);
        infantCountText = rootView.findViewById(R.id.infant_count_text);
        childCountText = rootView.findViewById(R.id.child_count_text);
        hintText = rootView.findViewById(R.id.hint_text);
        passengerButton = rootView.findViewById(R.id.passenger_button);
        foreignerRadio = rootView.findViewById(R.id.foreigner_radio);
        myanmarRadio = rootView.findViewById(R.id.myanmar_radio);
        nationalityLabel = rootView.findViewById(R.id.nationality_label);
        fromCityText = rootView.findViewById(R.id.from_city_text);
        departLabel = rootView.findViewById(R.id.depart_label);
        toCityText = rootView.findViewById(R.id.to_city_text);
        applyTypefaces();
        NewsLetterFragment newsLetterFragment = new NewsLetterFragment();

        // The newsletter fragment is added through the host activity's fragment manager into
        // newsletter_container; commit applies the transaction asynchronously.
        getActivity().getSupportFragmentManager().beginTransaction().add(R.id.newsletter_container, newsLetterFragment).commit();
        titleText.setTypeface(defaultTypeface);
        subtitleText.setTypeface(defaultTypeface);
        if (FlightSearchState2.userInput != null && FlightSearchState2.userInput.getNationality() != null) {
            if (FlightSearchState2.userInput.getNationality() != null && FlightSearchState2.userInput.getNationality().equals("foreigner")) {
                foreignerRadio.setChecked(true);
                myanmarRadio.setChecked(false);
                nationality = Nationality.FOREIGNER;
            } else if (FlightSearchState2.userInput.getNationality() != null && FlightSearchState2.userInput.getNationality().equals("local")) {
                foreignerRadio.setChecked(false);
                myanmarRadio.setChecked(true);
                nationality = Nationality.MYANMAR_CITIZEN;
            }
        } else {
            if (OwayTravelApp.getInstance().getCitizenType().equals("citizen")) {
                foreignerRadio.setChecked(false);
                myanmarRadio.setChecked(true);
                nationality = Nationality.MYANMAR_CITIZEN;
            } else {
                foreignerRadio.setChecked(true);
                myanmarRadio.setChecked(false);
                nationality = Nationality.FOREIGNER;
            }

        }
        searchButton.setText(getString(R.string.search));

        // These fields show the static counts from before setupClickListeners, called next, resets
        // them to one adult.
        adultLayout.getEditText().setText(String.valueOf(adultCount));
        childLayout.getEditText().setText(String.valueOf(childCount));
        infantLayout.getEditText().setText(String.valueOf(infantCount));
        setupClickListeners();
    }

    /**
     * Keeps only the text before the first comma of each city name, so "City, Country" becomes
     * "City" and a name with no comma stays whole. It requires fromData and toData to be non-null,
     * which setDefaultLocations in onCreate provides, and it must run after initLayout has bound
     * the city TextViews.
     */
    private void restoreCities() {
        String fromCityString = fromData.getCity().toString();
        String[] fromCities = fromCityString.split("\\,");
        String fromCityName = fromCities[0];
        String toCityString = toData.getCity().toString();
        String[] toCities = toCityString.split("\\,");
        String toCityName = toCities[0];
        fromData.setCity(fromCityName);
        toData.setCity(toCityName);
        setDefaultDate(departDateLayout, departDate);
        setCityText(fromCityText, fromData);
        setCityText(toCityText, toData);
    }

    /**
     * Chooses the English hint style when the language code is "en" in any case, and the default
     * style otherwise. It also resets the class to the first class type each time the view is
     * built, and it assumes the host is a FlightActivity and that the radio group's first two
     * children are the foreigner and citizen radios, in that order.
     */
    private void applyTypefaces() {
        departDateLayout.setTypeface(defaultTypeface);
        departDateLayout.getEditText().setTypeface(defaultTypeface);
        adultLayout.setTypeface(defaultTypeface);
        adultLayout.getEditText().setTypeface(defaultTypeface);
        childLayout.setTypeface(defaultTypeface);
        childLayout.getEditText().setTypeface(defaultTypeface);
        infantLayout.setTypeface(defaultTypeface);
        infantLayout.getEditText().setTypeface(defaultTypeface);
        classInputLayout.setTypeface(defaultTypeface);
        classInputLayout.getEditText().setTypeface(defaultTypeface);

        if (OwayTravelApp.getInstance().getLanguageCode().equalsIgnoreCase("en")) {
            departDateLayout.setHintTextAppearance(R.style.hint_text_english);
            adultLayout.setHintTextAppearance(R.style.hint_text_english);
            childLayout.setHintTextAppearance(R.style.hint_text_english);
            infantLayout.setHintTextAppearance(R.style.hint_text_english);
            classInputLayout.setHintTextAppearance(R.style.hint_text_english);
        } else {
            departDateLayout.setHintTextAppearance(R.style.hint_text_default);
            adultLayout.setHintTextAppearance(R.style.hint_text_default);
            childLayout.setHintTextAppearance(R.style.hint_text_default);
            infantLayout.setHintTextAppearance(R.style.hint_text_default);
            classInputLayout.setHintTextAppearance(R.style.hint_text_default);
        }

        nationalityLabel.setTypeface(boldTypeface);
        fromCityText.setTypeface(defaultTypeface);
        departLabel.setTypeface(boldTypeface);
        toCityText.setTypeface(defaultTypeface);
        searchButton.setTypeface(mediumTypeface);
        hintText.setTypeface(defaultTypeface);
        headingText.setTypeface(headingTypeface);
        noteText.setTypeface(boldTypeface);
        adultCountText.setTypeface(defaultTypeface);
        childCountText.setTypeface(defaultTypeface);
        infantCountText.setTypeface(defaultTypeface);
        departLabel.setHint(activity.getResources().getString(R.string.depart_label_hint));
        departDateLayout.getEditText().setHint(Html.fromHtml(activity.getResources().getString(R.string.depart_date_hint)));
        ((FlightActivity) getActivity()).setNumericInputType(departDateLayout);
        adultLayout.setHint(activity.getResources().getString(R.string.adult));
        childLayout.setHint(activity.getResources().getString(R.string.child));
        infantLayout.setHint(activity.getResources().getString(R.string.infant));
        selectedClass = TravelHelper.classTypes.get(0);
        classInputLayout.getEditText().setText(selectedClass.getClassName());

        ((RadioButton) nationalityGroup.getChildAt(0)).setTypeface(defaultTypeface);
        ((RadioButton) nationalityGroup.getChildAt(1)).setTypeface(defaultTypeface);
        ((RadioButton) nationalityGroup.getChildAt(0)).setText(activity.getResources().getString(R.string.foreigner));
        ((RadioButton) nationalityGroup.getChildAt(1)).setText(activity.getResources().getString(R.string.myanmar_citizen));

    }

    //utilities
    private boolean validateDepartDate() {
        if (departDateLayout.getEditText().getText().toString().isEmpty()) {
            String errorMsg = activity.getResources().getString(R.string.depart_date_required);
            showSnackBar(departDateLayout, errorMsg);
            return false;
        }
        return true;
    }

    /**
     * Fails only when all three passenger fields are empty; a single filled field is enough to
     * pass. If any of the fields is null, the check passes.
     */
    private boolean validatePassengers() {
        if (adultLayout.getEditText() == null || childLayout.getEditText() == null || infantLayout.getEditText() == null) {
        } else {
            if (adultLayout.getEditText().getText().toString().isEmpty() && childLayout.getEditText().getText().toString().isEmpty() && infantLayout.getEditText().getText().toString().isEmpty()) {
                String errorMsg = activity.getResources().getString(R.string.passenger_required);
                showSnackBar(departDateLayout, errorMsg);
                return false;
            }

        }
        return true;
    }

    /**
     * Empty city texts are reported before codes are compared, and the codes are compared after
     * trimming, so " ABC" and "ABC" count as the same city.
     */
    private boolean verifyCities() {
        if (fromCityText.getText().toString().isEmpty() || toCityText.getText().toString().isEmpty()) {
            String errorMsg = activity.getResources().getString(R.string.city_required);
            showSnackBar(toLayout, errorMsg);
            return false;
        } else if (fromCityCode.trim().equals(toCityCode.trim())) {
            String errorMsg = activity.getResources().getString(R.string.same_city_error);
            showSnackBar(toLayout, errorMsg);
            return false;
        }
        return true;
    }

    //get region type
    private String getRegionType() {
        // Domestic only when both the origin and the destination country equal defaultCountry; every
        // other pair counts as international.
        return fromCountry.equals(defaultCountry) && toCountry.equalsIgnoreCase(defaultCountry) ?
                "Domestic" : "International";
    }

    //activity results
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The date result is written twice: directly here, and again when this fragment receives
        // its own DepartDateEvent, in which onGetDepartDateEvent sets departDate through toApiDate
        // from the display text. A missing millis extra defaults to 0.
        if (requestCode == requestDepartDate) {
            if (resultCode == Activity.RESULT_OK) {
                long startMills = data.getLongExtra("startTimeInMillis", 0);
                String timeZone = data.getStringExtra("timeZone");
                DateTime dateTime = new DateTime(startMills);
                DateTimeFormatter departDateFormatter = DateTimeFormat.forPattern("yyyy-MM-dd");
                DateTimeFormatter displayDateFormatter = DateTimeFormat.forPattern("dd MMM yyyy");
                departDate = departDateFormatter.print(dateTime);
                departDateLayout.getEditText().setText(displayDateFormatter.print(dateTime));
                DepartDateEvent departDateEvent = new DepartDateEvent(displayDateFormatter.print(dateTime));
                EventBus.getDefault().post(departDateEvent);
            }
            // Placed outside the RESULT_OK check, so a cancelled picker also restores the "mn"
            // locale and reapplies fonts.
            if (isMyanmarLanguage) {
                OwayTravelApp.getInstance().saveLocale("mn");
                OwayTravelApp.getInstance().applyLocaleAndFonts(activity);
                isMyanmarLanguage = false;
            }
        } else if (requestCode == requestToCity) {
            if (resultCode == Activity.RESULT_OK) {
                // The city extra is cast to Data. The detailed text is used when either the intent
                // flag or the city's own flag marks it as an autocomplete pick, and setToLocation
                // then updates the destination.
                Data city = (Data) data.getSerializableExtra("city");
                boolean isAutoComplete = data.getBooleanExtra("isAutoComplete", false);
                if (isAutoComplete || city.isAutoComplete()) {
                    setCityDetailsText(toCityText, city);
                } else {
                    setCityText(toCityText, city);
                }
                setToLocation(city);
            }
        } else if (requestCode == requestFromCity) {
            if (resultCode == Activity.RESULT_OK) {
                Data city = (Data) data.getSerializableExtra("city");
                boolean isAutoComplete = data.getBooleanExtra("isAutoComplete", false);
                if (isAutoComplete || city.isAutoComplete()) {
                    setCityDetailsText(fromCityText, city);
                } else {
                    setCityText(fromCityText, city);
                }

                setFromLocation(city);

            }
        } else if (requestCode == requestPassengers) {
            if (resultCode == Activity.RESULT_OK) {
                // Missing extras default to 0. A total above nine only shows the message and keeps
                // the counts; onSearchClicked rejects them later.
                adultCount = data.getIntExtra("ADT", 0);
                childCount = data.getIntExtra("CHD", 0);
                infantCount = data.getIntExtra("INF", 0);
                adultLayout.getEditText().setText(String.valueOf(adultCount));
                childLayout.getEditText().setText(String.valueOf(childCount));
                infantLayout.getEditText().setText(String.valueOf(infantCount));
                int totalNumberOfPassengers = adultCount + childCount + infantCount;
                if (totalNumberOfPassengers > 9) {
                    String errorMsg = activity.getResources().getString(R.string.passenger_limit_prefix) + " 9 " + activity.getResources().getString(R.string.passenger_limit_suffix);
                    showSnackBar(adultLayout, errorMsg);
                }
            }
        } else if (requestCode == requestResults) {
            ((FlightActivity) getActivity()).updateRouteText();
        }
    }

    //overrides
    @Override
    public void onAttach(Context context) {
        // Keeps the Activity for later use; a non-Activity context leaves the activity field
        // unset.
        super.onAttach(context);
        if (context instanceof Activity)
            this.activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy. Because setRetainInstance(true) keeps the
        // fragment alive across configuration changes, the registration lasts while only the view
        // is rebuilt.
        EventBus.getDefault().register(this);
        setRetainInstance(true);
        // Has to come before onCreateView, where restoreCities dereferences fromData and toData.
        // departDate is also reset to the default here, for every instance, because it is static.
        setDefaultLocations();
        departDate = getDefaultDepartDate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Order matters: fonts and locale are applied first, then initLayout binds and wires the
        // views, and restoreCities fills them last.
        rootView = inflater.inflate(R.layout.fragment_one_way_flight,
                container, false);
        OwayTravelApp.getInstance().applyLocaleAndFonts(activity);
        countryNames = Arrays.asList(getResources().getStringArray(R.array.country_names));
        initLayout();
        restoreCities();
        return rootView;
    }


    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate; unregistering stops events from reaching a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetInputFromData(InputFromDataEvent data) {
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetInputToData(InputToDataEvent data) {
        throw null;
    }

    /**
     * Delivered on the main thread, including the event this fragment posts itself from
     * onActivityResult. The display-format date is converted back to API form for departDate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetDepartDateEvent(DepartDateEvent data) {
        Log.d("Depart Date String", data.getDate());
        departDate = FlightSearchState2.toApiDate(data.getDate());
        departDateLayout.getEditText().setText(data.getDate());

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Dismisses any progress dialog still showing when the screen returns, for example from
        // the results activity. It also reapplies the locale and fonts, which may have changed
        // while the date picker was open.
        hideProgressDialog(activity);
        OwayTravelApp.getInstance().applyLocaleAndFonts(activity);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Records a screen view each time the fragment starts.
        OwayTravelApp.trackScreen("OneWayFlight");
    }


}
