/*
 * Holds the round-trip flight search form and sends its search. City pickers, a date range picker
 * and a passenger screen are started for results, which onActivityResult writes into fields and
 * static state. bindViews runs once per view creation: it restores the form from
 * FlightSearchState2 through setData, then sets up keyboard hiding and listeners, in that order. A
 * search passes through onSearchClicked's checks, then fetchIpThenSearch, then performSearch. A
 * non-empty result stores the request, response and a display summary in FlightSearchState2 and
 * opens the results screen. The counts, the passenger array and both date strings are static, so
 * their values outlive any one fragment instance.
 */
package com.mobile.oway.myapplication.flightV3.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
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
import com.mobile.oway.myapplication.R;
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
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import api.FlightApi;
import api.FlightSearchState2;

import app.config2.AppConfig;
import app.config2.TravelHelper;

import app.currency.ApiCallback;

import kso.mm.dayrangepicker.FlightDayRangePickerActivity;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Acts as the listener for TravellerCountDialog, which hands back adult, child and infant counts
 * through onCountsChanged.
 */
public class RoundTripChangeSearchFragment extends BaseFlightSearchFragment implements TravellerCountDialog.OnTravellerCountsChangedListener {

    /**
     * Each constant pairs the nationality type compared in performSearch with the language name
     * sent through setLanguage; the field nationality holds the current choice.
     */
    private enum NationalityType{
        FOREINGER("foreign","en"), MYANMAR_CITIZEN("local","mm");
        private String type;
        private String languageName;
        NationalityType(String type,String languageName){
            this.type = type;
            this.languageName=languageName;
        }
        private String getType() {
            return type;
        }

        private String getLanguageName() {
            return languageName;
        }
    }

    /**
     * Static, so every instance shares these counts and they survive recreation; onSearchClicked
     * sums them for the nine-traveller limit and performSearch copies them into the request.
     */
    private static int   adultCount =1;
    private static int  childCount =0;
    private static int  infantCount =0;

    /**
     * Ordered adult, child, infant, and handed to TravellerCountDialog as its starting values;
     * readPassengerCounts and setData keep it equal to the three counts.
     */
    private static int[] passengerCounts = new int[]{
            1, 0, 0
    };


    /**
     * Machine dates in yyyy-MM-dd form that go into the routings and are parsed again to preselect
     * the picker; an empty string means no range has been chosen in this process.
     */
    public static String departDateText = "";
    public static String returnDateText = "";
    private FirebaseAnalytics analytics;
    public TextInputLayout departDateLayout;
    public TextInputLayout returnDateLayout;
    public TextInputLayout adultLayout;
    public TextInputLayout childLayout;
    public TextInputLayout infantLayout;
    View rootView;
    private TextView adultCountText, childCountText, infantCountText, classCountText;
    private Activity hostActivity;
    private Button searchButton;
    /**
     * Only a default; bindViews replaces it from the previous search or from the app's saved
     * citizen type.
     */
    NationalityType nationality = NationalityType.FOREINGER;
    private ImageButton swapButton;
    private RadioGroup nationalityGroup;
    /**
     * Set in openDateRangePicker and cleared in onActivityResult, so it is true only while a
     * picker opened after a locale switch has not yet returned.
     */
    boolean currencyChangePending = false;
    /**
     * departureTime, stop and airline stay null until a search starts, when onSearchClicked fills
     * each one with the first entry of its TravelHelper list.
     */
    public DepartureTime departureTime;
    LinearLayout departPlaceLayout;
    public Stop stop;
    public Airline airline;
    private TextView passengerTitleText,returnDateHintText;

    String departDateTitle,className;
    /**
     * Starts as a single space rather than empty; setData replaces it when a previous search
     * exists.
     */
    String returnDateTitle =" ";


    public SearchFlightRequest searchRequest = null;
    /**
     * onActivityResult tells results apart by these codes, so the four values must stay distinct.
     */
    private int dayRangeRequestCode = 1;
    private int toRequestCode = 2;
    private int fromRequestCode = 3;
    final int passengerRequestCode = 4;



    /**
     * Parses the text of each count field, so the values restored by setData or typed back from
     * the passenger screen become the working counts. Empty or non-numeric text throws
     * NumberFormatException and falls back to 1 adult, 0 children and 0 infants; for example, an
     * empty adult field gives 1. bindListeners calls it once, after setData has filled the fields.
     */
    private void readPassengerCounts(){

        try {
            adultCount = Integer.parseInt(adultLayout.getEditText().getText().toString());
        }catch (NumberFormatException ignored){
            adultCount = 1;
        }
        try {
            childCount = Integer.parseInt(childLayout.getEditText().getText().toString());

        }catch (NumberFormatException ignored){
            childCount = 0;
        }
        try {
            infantCount = Integer.parseInt(infantLayout.getEditText().getText().toString());

        }catch (NumberFormatException ignored){
            infantCount = 0;
        }

        // Keeps the array in step so the dialog opens on the parsed counts.
        passengerCounts[0] = adultCount;
        passengerCounts[1] = childCount;
        passengerCounts[2] = infantCount;



    }

    public static RoundTripChangeSearchFragment newInstance(){
        return new RoundTripChangeSearchFragment();
    }

    /**
     * Compares the country strings taken from the two city picks: equal strings give "Domestic",
     * anything else "International". fromCountry is dereferenced, so it must be set before this
     * runs. The success callback uses the result to choose the flight type.
     */
    private String getRegionType() {
        if (fromCountry.equals(toCountry)){
            return "Domestic";
        }else {
            return "International";
        }
    }


    /**
     * Checks only that each field has text, not the order of the dates. The depart field is tested
     * first, so when both are empty only one message appears, anchored to the depart field.
     */
    private boolean validateDates() {

        if (departDateLayout.getEditText().getText().toString().isEmpty()) {
            showSnackBar(departDateLayout, hostActivity.getResources().getString(R.string.empty_date_error));
            return false;
        }

        if (returnDateLayout.getEditText().getText().toString().isEmpty()) {
            showSnackBar(returnDateLayout, hostActivity.getResources().getString(R.string.empty_date_error));
            return false;
        } else {

            return true;
        }
    }



    /**
     * Fails only when all three count fields are empty; text in any one of them is enough to pass.
     */
    private boolean validatePassengers() {

        if (adultLayout.getEditText() != null && adultLayout.getEditText() != null && adultLayout.getEditText() != null) {
            if (adultLayout.getEditText().getText().toString().isEmpty() && childLayout.getEditText().getText().toString().isEmpty() && infantLayout.getEditText().getText().toString().isEmpty()) {
                String msg = hostActivity.getResources().getString(R.string.must_have_one_passenger);
                showSnackBar(departDateLayout, msg);
                return false;
            } else {

                return true;
            }
        }else {
            return true;
        }

    }



    /**
     * Rejects an empty city label first, then equal city codes. Codes are trimmed before
     * comparing, so "ABC " and "ABC" count as the same city.
     */
    private boolean verifyCities() {
        if (fromCityText.getText().toString().isEmpty() || toCityText.getText().toString().isEmpty()) {
            showSnackBar(primaryLayout, hostActivity.getResources().getString(R.string.select_origin_destination));
            return false;

        } else {
            if (fromCityCode.trim().equals(toCityCode.trim())) {
                showSnackBar(primaryLayout, hostActivity.getResources().getString(R.string.same_origin_destination));
                return false;
            } else {
                return true;
            }

        }


    }

    /**
     * The date, count and class fields open pickers instead of taking typed text, so touching them
     * should not raise the soft keyboard; this routes their touches through hideKeyboardOnTouch.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setKeyboardHideListener(EditText editText) {
        editText.setOnTouchListener((view, motionEvent) -> hideKeyboardOnTouch(view, motionEvent));
    }


    @Override
    public void onCountsChanged(int[] countData) {
        // The static counts set here are the ones onSearchClicked checks and performSearch sends,
        // whatever the text fields show.
        adultCount = countData[0];
        childCount = countData[1];
        infantCount = countData[2];

        childCountText.setText(String.valueOf(passengerCounts[0]));
        infantCountText.setText(String.valueOf(passengerCounts[1]));
        classCountText.setText(String.valueOf(passengerCounts[2]));


    }

    /**
     * Dispatches on the request code. Only RESULT_OK changes the form, but the locale switch back
     * in the date branch runs whatever the result code, so a cancelled picker also restores the
     * locale.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == dayRangeRequestCode) {

            if (resultCode == Activity.RESULT_OK) {
                // A missing extra reads as 0, which is the epoch instant rather than an error.
                long timeInMilis1 = data.getLongExtra("startTimeInMillis", 0);
                long timeInMilis2 = data.getLongExtra("endTimeInMillis", 0);
                data.getStringExtra("timeZone");

                // Without a zone argument these DateTimes use the default zone, so the printed day
                // is the local calendar day of each instant.
                DateTime startDate = new DateTime(timeInMilis1);
                DateTime endDate = new DateTime(timeInMilis2);

                DateTimeFormatter picker = DateTimeFormat.forPattern("yyyy-MM-dd");
                DateTimeFormatter formatterr = DateTimeFormat.forPattern("yyyy-MM-dd");
                // Two renderings of the same range are kept: yyyy-MM-dd in the static strings for
                // the request and the picker, and the dd MMM yyyy pattern in the visible fields.
                departDateText = picker.print(startDate);

                returnDateText = formatterr.print(endDate);

                DateTimeFormatter formatter = DateTimeFormat.forPattern("dd MMM yyyy");


                  if (!departDateText.equals("")) {
                      departDateLayout.getEditText().setText(formatter.print(startDate));
                  }

                  if(!returnDateText.equals("")){
                      returnDateLayout.getEditText().setText(formatter.print(endDate));
                  }


                // The message appears only when both fields are still empty after the update.
                if (TextUtils.isEmpty(departDateLayout.getEditText().getText().toString()) && TextUtils.isEmpty(returnDateLayout.getEditText().getText().toString())) {

                    String msg = hostActivity.getResources().getString(R.string.empty_date_error);

                    showSnackBar(departDateLayout, msg);
                }

            }

            // This undoes the locale switch made in openDateRangePicker, with or without dates. The
            // flag is cleared so that a later picker result without a switch leaves the locale alone.
            if (currencyChangePending) {

                OwayTravelApp.getInstance().saveLocale("mn");

                OwayTravelApp.getInstance().applyLocaleAndFonts(hostActivity);

                currencyChangePending = false;

            }


        } else if (requestCode == toRequestCode) {

            if (resultCode == Activity.RESULT_OK) {
                  // The picker returns the chosen city as a serializable "city" extra. Its code
                  // feeds verifyCities and the routings, and its country feeds getRegionType.
                  toData = (Data) data.getSerializableExtra("city");

                setCityText(toCityText, toData);
                toCityCode = toData.getCityCode();
                trackedToCode = toData.getCityCode();

                toCountry = toData.getCountry();

            }


        } else if (requestCode == fromRequestCode) {

            if (resultCode == Activity.RESULT_OK) {

                // Mirrors the destination branch for the origin: label, code, tracked code and
                // country all come from the same picked city.
                fromData = (Data) data.getSerializableExtra("city");

                setCityText(fromCityText, fromData);

                fromCityCode = fromData.getCityCode();
                trackedFromCode = fromData.getCityCode();
                fromCountry = fromData.getCountry();
            }

        }
        else if (requestCode == passengerRequestCode) {

            if (resultCode == Activity.RESULT_OK) {


                // Missing extras read as 0. Only the count fields are rewritten here, so the new
                // counts reach passengerCounts when readPassengerCounts next parses those fields.
                adultCount = data.getIntExtra("ADT",0);
                childCount = data.getIntExtra("CHD",0);
                infantCount = data.getIntExtra("INF",0);

                adultLayout.getEditText().setText(String.valueOf(adultCount));
                childLayout.getEditText().setText(String.valueOf(childCount));
                infantLayout.getEditText().setText(String.valueOf(infantCount));
            }

        }


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // hostActivity is kept only for an Activity context; resources, snackbars and transitions
        // all go through it, so it must be set before onCreateView runs.
        if (context instanceof Activity){
            this.hostActivity =(Activity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // With the instance retained, fields and listeners persist, and onAttach hands in the new
        // activity after each recreation.
        super.onCreate(savedInstanceState);
        /**
         * retain the fragment instance across configuration changes
         */
        setRetainInstance(true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The locale and fonts are applied before bindViews reads the app's typefaces and resource
        // strings.
        rootView = inflater.inflate(R.layout.fragment_flighttwo_search, container, false);
        OwayTravelApp.getInstance().applyLocaleAndFonts(hostActivity);
        bindViews(rootView);
        return rootView;
    }




    /**
     * setLocations(1) runs whatever the stored trip type is; the city labels are then written from
     * fromData and toData. It reads FlightSearchState2.searchRequest, so it may run only when that
     * is non-null, as setData ensures.
     */
    private void restoreCities() {
        if (FlightSearchState2.searchRequest.getTripType() == 2)
            setLocations(1);
        else
            setLocations(1);

        setCityText(fromCityText, fromData);
        setCityText(toCityText, toData);
    }




    /**
     * isStart tells the picker which end of the range the user tapped. If either date field is
     * empty, a single day is preselected: tomorrow, or two days ahead from 21:00 on, since
     * HOUR_OF_DAY above 20 means hour 21 or later. For example, at 21:15 the hour is 21 and the
     * range opens two days out. Otherwise the current range is preselected by parsing both static
     * date strings, which must then hold yyyy-MM-dd text, or parseDateTime throws.
     */
    private void openDateRangePicker(boolean isStart) {




        // The "mn" locale is switched to "my" while the range picker is open.
        // currencyChangePending is how onActivityResult knows to switch back when the picker
        // returns.
        if (OwayTravelApp.getInstance().getPreferenceLocale().equals("mn"))
        {
            currencyChangePending = true;
            OwayTravelApp.getInstance().setLocale(hostActivity, "my");
            OwayTravelApp.getInstance().saveLocale("my");
        }

        if (departDateLayout.getEditText().getText().toString().isEmpty()||returnDateLayout.getEditText().getText().toString().isEmpty())
        {
            if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) > 20) {
                Intent calendarIntent = FlightDayRangePickerActivity.Companion.createIntent(
                        hostActivity,
                        TimeZone.getDefault(),
                        DateTime.now().plusDays(2).getMillis(),
                        DateTime.now().plusDays(2).getMillis(),
                        isStart,
                        false
                );
                startActivityForResult(calendarIntent, dayRangeRequestCode);
            }else {
                Intent calendarIntent = FlightDayRangePickerActivity.Companion.createIntent(
                        hostActivity,
                        TimeZone.getDefault(),
                        DateTime.now().plusDays(1).getMillis(),
                        DateTime.now().plusDays(1).getMillis(),
                        isStart,
                        false
                );
                startActivityForResult(calendarIntent, dayRangeRequestCode);
            }

        }else

            {
                // Both static strings are parsed with the same yyyy-MM-dd pattern they were
                // printed with in onActivityResult and setData.
                DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd");

                DateTime startDate1 = formatter.parseDateTime(departDateText);


                DateTime endDate = DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime(returnDateText);


                Intent calendarIntent = FlightDayRangePickerActivity.Companion.createIntent(
                        hostActivity,
                        TimeZone.getDefault(),
                        startDate1.getMillis(),
                        endDate.getMillis(),
                        isStart,
                        false
                );
                startActivityForResult(calendarIntent, dayRangeRequestCode);
            }
        // Runs after the picker has been started, so the transition applies to the activity just
        // launched.
        hostActivity.overridePendingTransition(R.anim.enter_calendar, R.anim.slide_in_left);

    }

    /**
     * Covers every field that opens a picker or menu instead of taking typed input.
     */
    private void registerKeyboardHiding() {
        setKeyboardHideListener(adultLayout.getEditText());
        setKeyboardHideListener(childLayout.getEditText());
        setKeyboardHideListener(infantLayout.getEditText());
        setKeyboardHideListener(departDateLayout.getEditText());
        setKeyboardHideListener(returnDateLayout.getEditText());
        setKeyboardHideListener(classInputLayout.getEditText());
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
     * A picker may have switched the locale, so on return the locale, fonts and tab titles are
     * applied again. Tab 0 shows the round-trip label and tab 1 the one-way label; the host layout
     * must contain R.id.mTabs with custom TextView tabs.
     */
    @Override
    public void onResume() {
        super.onResume();

        hideProgressDialog(hostActivity);

        OwayTravelApp.getInstance().applyLocaleAndFonts(hostActivity);

        // Refreshed after applyLocaleAndFonts so the tab titles use the typeface of the current
        // locale.
        defaultTypeface = OwayTravelApp.getInstance().getDefaultTypeface();

        ((TextView) ((TabLayout) hostActivity.findViewById(R.id.mTabs)).getTabAt(0).getCustomView()).setTypeface(defaultTypeface);
        ((TextView) ((TabLayout) hostActivity.findViewById(R.id.mTabs)).getTabAt(0).getCustomView()).setText(getResources().getString(R.string.roundtip_menu));
        ((TextView) ((TabLayout) hostActivity.findViewById(R.id.mTabs)).getTabAt(1).getCustomView()).setTypeface(defaultTypeface);
        ((TextView) ((TabLayout) hostActivity.findViewById(R.id.mTabs)).getTabAt(1).getCustomView()).setText(getResources().getString(R.string.oneway_menu));

    }

    @Override
    public void onStart() {
        super.onStart();
        OwayTravelApp.trackScreen("RoundTripFlight");

    }

    /**
     * Looks up every view, sets typefaces and hints, and restores the nationality choice. Then it
     * calls setData, registerKeyboardHiding and bindListeners in that order, so
     * readPassengerCounts inside bindListeners parses the counts setData has just written.
     */
    private void bindViews(View view) {
        defaultTypeface = OwayTravelApp.getInstance().getDefaultTypeface();
        boldTypeface = OwayTravelApp.getInstance().getBoldTypeface();

        fromAnimText = (TextView) view.findViewById(R.id.mFromAnimText);
        toAnimText = (TextView) view.findViewById(R.id.mToAnimText);
        secondaryLayout = (LinearLayout) view.findViewById(R.id.mFromToLayout);
        primaryLayout = (LinearLayout) view.findViewById(R.id.mToCityLayout);

        departDateLayout = (TextInputLayout) view.findViewById(R.id.mDepartDateLayout);
        returnDateLayout = (TextInputLayout) view.findViewById(R.id.mReturnDateLayout);
        departPlaceLayout = (LinearLayout) view.findViewById(R.id.mDepartplace);
        adultLayout = (TextInputLayout) view.findViewById(R.id.travellers_input_layouta);
        childLayout = (TextInputLayout) view.findViewById(R.id.travellers_input_layouts);
        infantLayout = (TextInputLayout) view.findViewById(R.id.travellers_input_layoutd);

        searchButton = (Button) view.findViewById(R.id.mSearchButton);
        swapButton = (ImageButton) view.findViewById(R.id.mSwapButton);
        classInputLayout = (TextInputLayout) view.findViewById(R.id.classTitleLayout);

        adultCountText = (TextView) view.findViewById(R.id.adult_count_textd);
        childCountText = (TextView) view.findViewById(R.id.adult_count_texts);
        classCountText = (TextView) view.findViewById(R.id.child_count_texto);
        infantCountText = (TextView) view.findViewById(R.id.infant_count_texta);
        passengerTitleText = (TextView) view.findViewById(R.id.passengerTitleText);
        returnDateHintText = (TextView) view.findViewById(R.id.mReturnDateHintText);
        fromCityText = (TextView) view.findViewById(R.id.mFromCityText);
        toCityText = (TextView) view.findViewById(R.id.mToCityText);


        // The editable fields use the bold face; the count labels mix default and bold faces.
        departDateLayout.getEditText().setTypeface(boldTypeface);
        returnDateLayout.getEditText().setTypeface(boldTypeface);
        adultLayout.getEditText().setTypeface(boldTypeface);
        childLayout.getEditText().setTypeface(boldTypeface);
        infantLayout.getEditText().setTypeface(boldTypeface);
        classInputLayout.getEditText().setTypeface(boldTypeface);
        searchButton.setTypeface(lightTypeface);
        adultCountText.setTypeface(defaultTypeface);
        childCountText.setTypeface(boldTypeface);
        infantCountText.setTypeface(boldTypeface);
        classCountText.setTypeface(boldTypeface);

        searchButton.setText(R.string.search_flight_button);
        passengerTitleText.setTypeface(defaultTypeface);
        returnDateHintText.setTypeface(defaultTypeface);
        fromCityText.setTypeface(boldTypeface);
        toCityText.setTypeface(boldTypeface);
        returnDateHintText.setHint(hostActivity.getResources().getString(R.string.return_date));
        departDateLayout.setHint(hostActivity.getResources().getString(R.string.depart_date));
        returnDateLayout.setHint(hostActivity.getResources().getString(R.string.due_date));
        departDateLayout.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        returnDateLayout.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        adultLayout.setHint(hostActivity.getResources().getString(R.string.adult));
        childLayout.setHint(hostActivity.getResources().getString(R.string.child));
        infantLayout.setHint(hostActivity.getResources().getString(R.string.infant));
        classInputLayout.setHint(hostActivity.getResources().getString(R.string.class_code));

        // English gets its own hint style; every other language code falls through to
        // CustomHintStyle.
        if (OwayTravelApp.getInstance().getLanguageCode().equalsIgnoreCase("en")) {
            departDateLayout.setHintTextAppearance(R.style.CustomHintStyleForEnglish);
            returnDateLayout.setHintTextAppearance(R.style.CustomHintStyleForEnglish);
            childLayout.setHintTextAppearance(R.style.CustomHintStyleForEnglish);
            adultLayout.setHintTextAppearance(R.style.CustomHintStyleForEnglish);
            infantLayout.setHintTextAppearance(R.style.CustomHintStyleForEnglish);
            classInputLayout.setHintTextAppearance(R.style.CustomHintStyleForEnglish);
        } else {
            departDateLayout.setHintTextAppearance(R.style.CustomHintStyle);
            returnDateLayout.setHintTextAppearance(R.style.CustomHintStyle);
            adultLayout.setHintTextAppearance(R.style.CustomHintStyle);
            childLayout.setHintTextAppearance(R.style.CustomHintStyle);
            infantLayout.setHintTextAppearance(R.style.CustomHintStyle);
            classInputLayout.setHintTextAppearance(R.style.CustomHintStyle);
        }



        nationalityGroup = (RadioGroup) view.findViewById(R.id.nationality_group);



        ((RadioButton) nationalityGroup.getChildAt(0)).setTypeface(boldTypeface);
        ((RadioButton) nationalityGroup.getChildAt(1)).setTypeface(boldTypeface);
        ((RadioButton) nationalityGroup.getChildAt(1)).setText(hostActivity.getResources().getString(R.string.myanmar_citizen));
        ((RadioButton) nationalityGroup.getChildAt(0)).setText(hostActivity.getResources().getString(R.string.foreinger));
        // A previous search's stored nationality wins: "foreigner" or "local" checks the matching
        // button. Any other value, null included, leaves the buttons and the default untouched.
        // Without a previous search, the saved citizen type "citizen" selects the local button and
        // any other value the foreign one. The listener is attached later in bindListeners, so
        // these setChecked calls never reach onNationalityChanged and never rewrite the saved
        // citizen type.
        if (FlightSearchState2.userInput != null) {
            if (FlightSearchState2.userInput.getNationality() != null && FlightSearchState2.userInput.getNationality().equals("foreigner")) {
                ((RadioButton) nationalityGroup.findViewById(R.id.foreign_radio)).setChecked(true);
                ((RadioButton) nationalityGroup.findViewById(R.id.myanmar_radio)).setChecked(false);
                nationality = NationalityType.FOREINGER;
                nationalityGroup.findViewById(R.id.myanmar_radio).setSelected(false);
                nationalityGroup.findViewById(R.id.foreign_radio).setSelected(true);
            } else if (FlightSearchState2.userInput.getNationality() != null && FlightSearchState2.userInput.getNationality().equals("local")) {
                ((RadioButton) nationalityGroup.findViewById(R.id.foreign_radio)).setChecked(false);
                ((RadioButton) nationalityGroup.findViewById(R.id.myanmar_radio)).setChecked(true);
                nationality = NationalityType.MYANMAR_CITIZEN;
                nationalityGroup.findViewById(R.id.myanmar_radio).setSelected(true);
                nationalityGroup.findViewById(R.id.foreign_radio).setSelected(false);
            }
        } else {
            if (OwayTravelApp.getInstance().getCitizenType().equals("citizen")) {
                ((RadioButton) nationalityGroup.findViewById(R.id.foreign_radio)).setChecked(false);
                ((RadioButton) nationalityGroup.findViewById(R.id.myanmar_radio)).setChecked(true);
                nationality = NationalityType.MYANMAR_CITIZEN;
                nationalityGroup.findViewById(R.id.myanmar_radio).setSelected(true);
                nationalityGroup.findViewById(R.id.foreign_radio).setSelected(false);
            } else {
                ((RadioButton) nationalityGroup.findViewById(R.id.foreign_radio)).setChecked(true);
                ((RadioButton) nationalityGroup.findViewById(R.id.myanmar_radio)).setChecked(false);
                nationality = NationalityType.FOREINGER;
                nationalityGroup.findViewById(R.id.myanmar_radio).setSelected(false);
                nationalityGroup.findViewById(R.id.foreign_radio).setSelected(true);
            }
        }
        // Kept in a field because the search success callback logs through it.
        analytics = FirebaseAnalytics.getInstance(hostActivity);
        setData();
        registerKeyboardHiding();
        bindListeners();

    }

    /**
     * readPassengerCounts runs first, so the counts already match the fields before any listener
     * can fire.
     */
    private void bindListeners() {
        readPassengerCounts();
        departPlaceLayout.setOnClickListener(view -> showPassengerPicker(view));
        secondaryLayout.setOnClickListener(view -> openFromPicker(view));
        primaryLayout.setOnClickListener(view -> openToPicker(view));
        departDateLayout.getEditText().setOnClickListener(view -> onDepartDateClicked(view));
        returnDateLayout.getEditText().setOnClickListener(view -> onReturnDateClicked(view));
        // The class field's click opens the class menu through onPassengersClicked.
        classInputLayout.getEditText().setOnClickListener(view -> onPassengersClicked(view));
        nationalityGroup.setOnCheckedChangeListener((radioGroup, i) -> onNationalityChanged(radioGroup, i));
        swapButton.setOnClickListener(view -> onSwapClicked(view));
        searchButton.setOnClickListener(view -> onSearchClicked(view));
    }

    /**
     * Returning true consumes the touch, so the framework will not pass it to the view's own
     * onTouchEvent. Forwarding it by hand lets the click listeners still fire, and the keyboard is
     * then hidden for the view's window.
     */
    private static boolean hideKeyboardOnTouch(View view, MotionEvent motionEvent) {
        view.onTouchEvent(motionEvent);
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        return true;
    }


    /**
     * The dialog starts from passengerCounts and reports back to this fragment, which it registers
     * as the listener, through onCountsChanged.
     */
    private void showPassengerPicker(View v) {

        TravellerCountDialog mPassengerCountDialog = TravellerCountDialog.newInstance(passengerCounts);
        FragmentManager fm =getFragmentManager();
        mPassengerCountDialog.setOnCountsChangedListener(this);
        mPassengerCountDialog.show(fm, "bottomsheetdiaog");
    }


    /**
     * Trip type 2 matches the round-trip type performSearch sets, and type key 0 marks the origin
     * pick (openToPicker sends 1). The choice comes back to onActivityResult under
     * fromRequestCode.
     */
    private void openFromPicker(View v) {

        OwayTravelApp.trackEventWithLabel("Search Flight", "Choose", "FROM");

        Intent intent = new Intent(hostActivity, FromActivity.class);

        intent.putExtra(TravelHelper.tripTypeKey, 2);
        intent.putExtra(TravelHelper.typeKey, 0);
        startActivityForResult(intent, fromRequestCode);
        hostActivity.overridePendingTransition(R.anim.slide_up, R.anim.slide_in_left);


    }

    /**
     * Same launch as openFromPicker but with type key 1, answered under toRequestCode.
     */
    private void openToPicker(View v) {

        OwayTravelApp.trackEventWithLabel("Search Flight", "Choose", "TO");

        Intent intent = new Intent(hostActivity, ToActivity.class);

        intent.putExtra(TravelHelper.tripTypeKey, 2);
        intent.putExtra(TravelHelper.typeKey, 1);

        startActivityForResult(intent, toRequestCode);
        hostActivity.overridePendingTransition(R.anim.slide_up, R.anim.slide_in_left);

    }

    /**
     * Both date fields open the same range picker and differ only in the isStart flag.
     */
    private void onDepartDateClicked(View v) {


        OwayTravelApp.trackEventWithLabel("Search Flight", "Choose", "DEPART");
        openDateRangePicker(true);

    }

    private void onReturnDateClicked(View v) {

        OwayTravelApp.trackEventWithLabel("Search Flight", "Choose", "RETURN");
        openDateRangePicker(false);
    }

    /**
     * Offers the class names with the current selectedClass's index preselected.
     */
    private void onPassengersClicked(View v) {

        showBottomSheetMenu(getClassNames(), 2, getClassIndex(selectedClass));
    }

    /**
     * Any checked id other than foreign_radio is treated as the citizen choice. The choice is also
     * saved app-wide, which bindViews reads when no previous search exists.
     */
    private void onNationalityChanged(RadioGroup group, int i) {

        if (i == R.id.foreign_radio) {

            nationality = NationalityType.FOREINGER;

            nationalityGroup.findViewById(R.id.myanmar_radio).setSelected(false);

            OwayTravelApp.getInstance().setCitizenType("foreigner");

        } else {
            nationality = NationalityType.MYANMAR_CITIZEN;
            nationalityGroup.findViewById(R.id.foreign_radio).setSelected(false);
            OwayTravelApp.getInstance().setCitizenType("citizen");
        }

        // Marks the checked button as selected; the other button's selected state was cleared in
        // the branch above.
        nationalityGroup.findViewById(i).setSelected(true);
        nationalityGroup.check(i);

    }


    private void onSwapClicked(View v) {

        swapLocations();


    }
    /**
     * Checks run in a fixed order: the nine-traveller limit, the network, the filter defaults,
     * then cities, dates and passengers. Each failure shows its own snackbar and stops the search.
     * The limit sums the static counts, not the field text; for example, 5 adults, 3 children and
     * 2 infants give 10, which is rejected.
     */
    private void onSearchClicked(View v) {

        OwayTravelApp.trackEvent("Search Flight", "Search");

        int totalP = adultCount + childCount + infantCount;

        if (totalP > 9) {

            String msg = hostActivity.getResources().getString(R.string.travellers_sold) + " 9 " + hostActivity.getResources().getString(R.string.search_flight_menu);

            showSnackBar(adultLayout, msg);

        } else {

            if (!OwayTravelApp.getInstance().isNetworkConnected()) {

                showSnackBar(primaryLayout, getActivity().getResources().getString(R.string.no_internet_error));


            } else {
                // Each TravelHelper list must hold at least one entry, since index 0 is read
                // without a size check.
                if (departureTime == null) {
                    departureTime = TravelHelper.departureTimes.get(0);
                }
                if (airline == null) {
                    airline = TravelHelper.airlines.get(0);
                }
                if (stop == null) {
                    stop = TravelHelper.stops.get(0);
                }


                if (verifyCities() && validateDates()) {
                    if (validatePassengers()){
                        // The progress dialog opened here is hidden in every branch of the search
                        // callback.
                        showProgressDialog(hostActivity);
                        // Starts the search with an empty cache key.
                        fetchIpThenSearch("");
                    }
                }
            }
        }
    }
    /**
     * performSearch reads FlightSearchState2.ipInfo without a null check. Reach it only
     * through fetchIpThenSearch, which fills that field first.
     */
    private void performSearch(String cacheKey) {

        final UserInputField userInput = new UserInputField();

        final SearchFlightRequest request = new SearchFlightRequest();

        request.setTripType(2);

        // Maps the enum to the request's nationality words: the foreign type gives "foreigner",
        // anything else "local".
        String nat = nationality.getType().equals(NationalityType.FOREINGER.getType()) ? "foreigner" : "local";

        userInput.setNationality(nat);

        // The currency id goes into the display summary and the currency name into the request.
        userInput.setCurrencyId(OwayTravelApp.getInstance().getCurrency(getActivity()).getCurrencyId());
        request.setCurrencyCode(OwayTravelApp.getInstance().getCurrency(getActivity()).getCurrencyName());



        List<Routing> routings = new ArrayList<>();

        // The outward leg flies origin to destination on the depart date and the return leg flies
        // back on the return date; each routing gets the same date as both its departure and its
        // arrival value.
        routings.add(new Routing(fromCityCode, toCityCode, departDateText, "F", departDateText));
        routings.add(new Routing(toCityCode, fromCityCode, returnDateText, "F", returnDateText));

        request.setRoutings(routings);

        // The counts come from the static fields, so any change made after validation would also
        // be sent.
        request.setAdults(adultCount);
        request.setChild(childCount);
        request.setInfants(infantCount);
        request.setClass_("Y");
        request.setStops(stop.getCode());
        request.setSupplier(airline.getIataCode());
        request.setApiKey(AppConfig.authKeySenary);
        // Relies on fetchIpThenSearch having filled ipInfo before this call.
        request.setEndUserIp(FlightSearchState2.ipInfo.getIp());
        request.setEndUserBrowser("android");
        request.setEndUserOrigin(fromCityCode);
        request.setLanguage(nationality.getLanguageName());
        request.setCacheKey(cacheKey);



        // The signed-in user's code picks the request's user type. "EMP" gives "E" with an empty
        // code, "AGT" and "SGT" both give "A" with the user's id or main agent id, and any other
        // code or no signed-in user gives "C" with an empty code.
        if (OwayTravelApp.getInstance().getSignedInUser(hostActivity) != null) {
            if (OwayTravelApp.getInstance().getSignedInUser(hostActivity).getUserCode().equals("EMP")) {
                request.setUserType("E");
                request.setUserCode("");

            } else if (OwayTravelApp.getInstance().getSignedInUser(hostActivity).getUserCode().equals("AGT")) {
                request.setUserType("A");
                request.setUserCode(Integer.toString(OwayTravelApp.getInstance().getSignedInUser(hostActivity).getDecryptedId()));

            } else if (OwayTravelApp.getInstance().getSignedInUser(hostActivity).getUserCode().equals("SGT")) {
                request.setUserType("A");
                request.setUserCode(Integer.toString(OwayTravelApp.getInstance().getSignedInUser(hostActivity).getDecryptedMainAgentId()));

            }
            else {
                request.setUserType("C");
                request.setUserCode("");
            }
        }else{
            request.setUserType("C");
            request.setUserCode("");
        }


        FlightApi.searchRoundTripFlight(request, new ApiCallback<FlightSearchResponse>() {
            @Override
            public void success(int statusCode, String message, FlightSearchResponse response) {

                // Both cities are saved as recent picks on every successful call, before the
                // response code is checked.
                OwayTravelApp.getInstance().saveRecentAutoComplete(fromData,2,true);
                OwayTravelApp.getInstance().saveRecentAutoComplete(toData,2,false);

                // Only code "200" with a non-null outward list counts as an answer. A non-empty
                // list opens the results, and an empty one shows "no flight found". Anything else
                // hides the progress dialog and shows "no flight found" too.
                if (response.getCode().equals("200") && response.getRoutings() != null && response.getRoutings().getOutward() != null) {
                        if (response.getRoutings().getOutward().size() > 0) {

                            /**
                             * FireBse Analytics
                             */

                            Bundle params = new Bundle();

                            params.putString("OriginKeyword", request.getRoutings().get(0).getOrigin());

                            params.putString("DestinationKeyword", request.getRoutings().get(0).getDestination());

                            params.putString("OriginKeyword", request.getRoutings().get(1).getOrigin());

                            params.putString("DestinationKeyword", request.getRoutings().get(1).getDestination());

                            params.putString("DepartDate", request.getRoutings().get(0).getDepartureDate());
                            // The return leg's arrival date holds the same returnDateText as its
                            // departure date.
                            params.putString("ReturnDate", request.getRoutings().get(1).getArrivalDate());
                            params.putString("adultCount", "" + request.getAdults());
                            params.putString("ChildCount", "" + request.getChild());
                            params.putString("InfantCount", "" + request.getInfants());

                            analytics.logEvent("search", params);


                            hideProgressDialog(hostActivity);

                            // The summary gets the same nationality word as the request, plus the
                            // region type from getRegionType.
                            String nat = nationality.getType().equals(NationalityType.FOREINGER.getType()) ? "foreigner" : "local";
                            userInput.setNationality(nat);
                            userInput.setFlightType(getRegionType().equals("Domestic") ? "domestic" : "international");
                            userInput.setOriginTitle(trackedFromCode);
                            userInput.setDestinationTitle(trackedToCode);
                            userInput.setOriginName(fromCityText.getText().toString());
                            userInput.setDestinationName(toCityText.getText().toString());
                            userInput.setOriginCode(fromData.getCityCode());
                            userInput.setDestinationCode(toData.getCityCode());
                            // The yyyy-MM-dd request dates are turned into display text: a range
                            // title, separate depart and return titles, and a short weekday form
                            // of the depart day. If parsing fails, the range title holds the
                            // exception text instead.
                            DateFormat systemFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                            DateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
                            DateFormat departDateFormat = new SimpleDateFormat("E, MMM dd", Locale.ENGLISH);
                            Date firstDate = null;
                            Date secondDate = null;
                            try {

                                firstDate = systemFormat.parse(departDateText);
                                secondDate = systemFormat.parse(returnDateText);

                                userInput.setDateTitle(dateFormat.format(firstDate) + " - " + dateFormat.format(secondDate));
                                userInput.setDepartDateTitle(dateFormat.format(firstDate));
                                userInput.setReturnDateTitle(dateFormat.format(secondDate));
                                userInput.setDepartDateTitleAlternative(departDateFormat.format(firstDate));

                            } catch (ParseException e) {
                                e.printStackTrace();
                                userInput.setDateTitle(e.toString());
                            }

                            // The request, response and summary are stored together, so setData
                            // can rely on userInput being present whenever searchRequest is.
                            OwayTravelApp.getInstance().saveFlightSearch(getActivity(), response);

                            FlightSearchState2.searchRequest = request;
                            FlightSearchState2.searchResponse = response;
                            FlightSearchState2.userInput = userInput;

                            FlightSearchState2.fromCountry = fromCountry;
                            FlightSearchState2.toCountry = toCountry;


                            Intent intent = new Intent(hostActivity, FlightSearchResultsActivity.class);
                            // FLAG_ACTIVITY_CLEAR_TOP reuses an existing results activity in the
                            // task and clears the activities above it instead of stacking another.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            hostActivity.overridePendingTransition(R.anim.enter_results, R.anim.slide_in_left);
                        } else {
                            hideProgressDialog(hostActivity);
                            String msg = hostActivity.getResources().getString(R.string.no_flight_found_error);
                            showSnackBar(secondaryLayout, msg);
                        }
                }else{
                    hideProgressDialog(hostActivity);
                    showSnackBar(secondaryLayout, hostActivity.getResources().getString(R.string.no_flight_found_error));
                }
            }

            // A failed call only hides the progress dialog and shows no message.
            @Override
            public void fail(String message) {
                hideProgressDialog(hostActivity);
            }
        });
    }

    /**
     * The IP is looked up only while FlightSearchState2.ipInfo is null. A null response or a
     * failed call stores a fixed IP instead, so performSearch always runs and later searches skip
     * the lookup.
     */
    private void fetchIpThenSearch(final String cacheKey){


        if (FlightSearchState2.ipInfo == null) {
            FlightApi.fetchIpInfo(new ApiCallback<IPResponse>() {

                @Override
                public void success(int statusCode, String message, IPResponse response) {

                    if (response != null){
                        FlightSearchState2.ipInfo = response;
                    }else {
                        IPResponse ipResponse = new IPResponse();
                        ipResponse.setIp("127.0.0.0");
                        FlightSearchState2.ipInfo = ipResponse;
                    }
                    performSearch(cacheKey);
                }

                @Override
                public void fail(String message) {
                    IPResponse ipResponse = new IPResponse();
                    ipResponse.setIp("127.0.0.0");
                    FlightSearchState2.ipInfo = ipResponse;
                    performSearch(cacheKey);
                }
            });

        }else {
            performSearch(cacheKey);
        }


    }

    /**
     * Restores the form from the last successful search; with no stored request it changes
     * nothing. It reads the titles written in performSearch's success callback and parses them
     * back into the static machine dates.
     */
    public void setData() {


        if (FlightSearchState2.searchRequest != null) {
            // Only the routings are logged, so the API key of the request stays out of the log
            Log.d("mSearchFlightRequest", "mFlight" + new Gson().toJson(FlightSearchState2.searchRequest.getRoutings()));
            restoreCities();

            // With no stored return title, both fields show the depart title, so the range covers
            // a single day.
            departDateTitle = FlightSearchState2.userInput.getDepartDateTitle();
            if (FlightSearchState2.userInput.getReturnDateTitle() != null) {
                returnDateTitle = FlightSearchState2.userInput.getReturnDateTitle();
            } else {
                returnDateTitle = FlightSearchState2.userInput.getDepartDateTitle();
            }
            departDateLayout.getEditText().setText(departDateTitle);
            returnDateLayout.getEditText().setText(returnDateTitle);

            DateFormat systemFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            DateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
            Date firstDate = null;
            Date secondDate = null;
            try {

                // The stored titles use the English dd MMM yyyy pattern, matching how
                // performSearch wrote them. On ParseException the static date strings keep their
                // earlier values.
                firstDate = dateFormat.parse(departDateTitle);
                secondDate = dateFormat.parse(returnDateTitle);
                departDateText = systemFormat.format(firstDate);
                returnDateText = systemFormat.format(secondDate);
                Log.d("Date", "Change Date" + systemFormat.format(firstDate));
            } catch (ParseException e) {
                e.printStackTrace();

            }
            // The counts come from the stored request and are written to the fields and the array,
            // so readPassengerCounts and the dialog start from them.
            adultCount =  FlightSearchState2.searchRequest.getAdults();
            childCount = FlightSearchState2.searchRequest.getChild();
            infantCount = FlightSearchState2.searchRequest.getInfants();

            adultLayout.getEditText().setText(String.valueOf(adultCount));
            childLayout.getEditText().setText(String.valueOf(childCount));
            infantLayout.getEditText().setText(String.valueOf(infantCount));


            passengerCounts[0] = adultCount;
            passengerCounts[1] = childCount;
            passengerCounts[2] = infantCount;
            childCountText.setText(String.valueOf(adultCount));
            infantCountText.setText(String.valueOf(passengerCounts[1]));
            classCountText.setText(String.valueOf(passengerCounts[2]));

            // Looks up the class whose code matches the stored class. If several match, the last
            // one wins; if none does, className and selectedClass keep their earlier values.
            String cC = FlightSearchState2.searchRequest.getClass_();

            for (int m = 0; m < TravelHelper.classTypes.size(); m++) {
                if (TravelHelper.classTypes.get(m).getClassCode() != null) {

                    if (TravelHelper.classTypes.get(m).getClassCode().equals(cC)) {

                        className = TravelHelper.classTypes.get(m).getClassName();

                        selectedClass = TravelHelper.classTypes.get(m);

                    }

                }
            }
            classInputLayout.getEditText().setText(className);

            Log.d("Depart Date", "Class" + cC);
        }

    }
}
