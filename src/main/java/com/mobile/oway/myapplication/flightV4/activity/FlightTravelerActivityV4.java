/*
 * Runs the traveler-details step of a flight booking: it summarises the chosen outward and
 * optional return flight, collects the contact email and phone, lists the passengers held by
 * BookingDataManager, and prices the trip before opening FlightPaymentActivityV4. onCreate resets
 * the shared insurance state in FlightUtilV4 and reads the verified flight and search data already
 * stored there. It then fires the confirm-flight call, whose response drives the price breakdown
 * and a currency conversion. A finished passenger edit comes back through onDoneClick, which
 * re-runs the checkout-source call to refresh insurance and totals without leaving the screen.
 * Continue checks the contact fields, that every passenger has a date of birth, and, when the
 * insurance row is shown, that an adult carries insurance; it then registers a guest or goes
 * straight to checkout, and the isPayNow flag decides whether a successful checkout opens payment.
 */
package com.mobile.oway.myapplication.flightV4.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.FlightTravelerBinding;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.activity.authentication.LoginActivity;
import com.mobile.oway.myapplication.flightV3.fragment.CountryCodeFragment;
import com.mobile.oway.myapplication.flightV3.request.ConfirmFlightRequest;
import com.mobile.oway.myapplication.flightV3.response.confirm.ConfirmFlightResponse;
import com.mobile.oway.myapplication.flightV3.response.search.Route;
import com.mobile.oway.myapplication.flightV4.fragment.FlightEditTravelerBottomSheetFragment;
import com.mobile.oway.myapplication.flightV4.helper.ChatEditText;
import com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4;
import com.mobile.oway.myapplication.model.common.PassengerInfo;
import com.mobile.oway.myapplication.model.input.flag.Country;
import com.mobile.oway.myapplication.model.request.currencyConverter.ConverterRequest;
import com.mobile.oway.myapplication.model.request.guestUserRegisterAPI.GuestRegisterRequest;
import com.mobile.oway.myapplication.model.response.authentication.GetUserResponse;
import com.mobile.oway.myapplication.model.response.currencyConverter.ConverterResponse;
import com.mobile.oway.myapplication.model.response.guestUserRegisterAPI.GuestRegisterResponse;
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.CheckoutInsuranceInfo;
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.FlightAllCheckOutRequest;
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.PaymentMethodDetailInfo;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.FlightAllChekcoutSourceResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import api.ApiClient;
import api.PassengerEntry;
import api.BookingDataManager;

import app.adapter.TravelerAdapter;
import app.config2.AnalyticsEvents;
import app.config2.AnalyticsLogger;
import app.config2.AppConfig;
import app.config2.EmailValidator;
import app.config2.PhoneInputWatcher;
import app.config2.TravelHelper;
import app.currency.ApiCallback;
import com.mobile.oway.myapplication.R;

/**
 * Implements DoneClickListener so the passenger edit sheet reports back to onDoneClick. Helpers
 * such as showLoadingDialog, getWaitList, setDefaultDate, convertDateShort and
 * getDefaultCountryCode are called without being defined here, so by the language rules they come
 * from BaseFlightActivityV4 or a class above it.
 */
public class FlightTravelerActivityV4  extends  BaseFlightActivityV4  implements FlightEditTravelerBottomSheetFragment.DoneClickListener
{
    /**
     * View binding inflated once in onCreate. Every view access, including the nested header,
     * footer and flight summary bindings, goes through it, so it must be set before any listener
     * or callback runs.
     */
    FlightTravelerBinding binding;
    TravelerAdapter addEditTravelerRecyclerViewAdapter;
    /**
     * A null value means the user is browsing as a guest. It is read in onCreate and again in
     * onResume, and it decides whether Continue registers a guest first and whether the EMP user
     * code lifts the checkout role id.
     */
    GetUserResponse signedInUser;
    /**
     * Slide-up and slide-down animations for the price sheet, loaded in onCreate. showPriceLayout
     * starts bottomUp, and hidePriceLayout starts bottomDown and attaches its end listener.
     */
    Animation bottomUp, bottomDown;
    /**
     * Hold the three position values last reported by the edit sheet through onDoneClick; they
     * start at 0 until the first edit is done.
     */
    int nrcNumPosition = 0, nrcTownShipPosition = 0, nrcTypeCodesPosition = 0;
    /**
     * Only assigned on a round trip. It stays null for one-way trips, which keeps the return
     * wait-list label hidden.
     */
    List<Route> waitListStringReturn;
    /**
     * Sum of adults, children and infants from the search request, computed in onCreate.
     */
    int totalCount;
    /**
     * Kept so onSelectCountryCode can tell whether the edit sheet is showing and send the picked
     * country there instead of to the contact phone code.
     */
    FlightEditTravelerBottomSheetFragment bottomSheetDialogFragment;
    private final View.OnFocusChangeListener onPhoneNumberFocusChangeListener = null;
    /**
     * Conversion rate for one unit of the app currency, stored by callConverterUSDApi. The
     * checkout success handler multiplies the grand total by it, so it stays 0.0 until a converter
     * call has succeeded.
     */
    private double convertedResponseAmount = 0.0;
    private final double processingFeesAmount = 0 ;
    /**
     * Set to true only by continueBtnClick and back to false by onDoneClick. It tells the checkout
     * success handler whether to open the payment screen or just refresh prices.
     */
    boolean isPayNow = false;
    List<String> promocodeList = new ArrayList<>();
    /**
     * Both validators are also added as extra TextWatchers near the end of onCreate. The checks
     * themselves go through static calls, EmailValidator.isValid and
     * PhoneInputWatcher.matchesPattern.
     */
    EmailValidator emailValidator = new EmailValidator();
    PhoneInputWatcher contactPhoneNoValidator = new PhoneInputWatcher();
    /**
     * Builds the whole screen in one pass: it resets shared state, starts the confirm call, fills
     * the flight summary from FlightUtilV4, pre-fills contact details, and wires all listeners. It
     * reads FlightUtilV4.verifyResponse, completeSearchData, mSearchFlightResponse and
     * flightDetailObjet directly, so those must already be set when this activity starts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FlightTravelerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        // Clears the insurance lists and flags shared through FlightUtilV4. This keeps choices
        // from an earlier booking out of callAllCheckoutApi, which rebuilds the insurance request
        // from these lists.
        FlightUtilV4.adultArrayList.clear();
        FlightUtilV4.insuranceChildList.clear();
        FlightUtilV4.insuranceInfantList.clear();
        FlightUtilV4.isCheckInsuranceInfo = false;
        FlightUtilV4.selectCheckOutInsuranceInfo = new CheckoutInsuranceInfo();


        // Applies fonts and the fixed price-sheet labels before any data arrives, so the labels
        // are in place when calculatePriceAndShow fills in the amounts.
        setTypeface();

        // Asynchronous. The summary below is built from verifyResponse, and the price breakdown
        // waits for this call's success, which stores mConfirmFlightResponse and then calls
        // calculatePriceAndShow.
        callFlightConfirmAPI();

        // Only the look of the button changes. continueBtnClick still runs on every tap and does
        // its own validation.
        setContinueBgColor(R.color.buttonDisabled, R.color.textGrey);

        // Gives the outward and return summary cards the same card background, grey label and
        // value text, and dividers that blend with the card.
        binding.flightSummaryBinding.outwardCardView.setCardBackgroundColor(ContextCompat.getColor(this, R.color.cardBackground));
        binding.flightSummaryBinding.returnCardView.setCardBackgroundColor(ContextCompat.getColor(this,R.color.cardBackground));

        binding.flightSummaryBinding.outwardLabelText.setTextColor(ContextCompat.getColor(this, R.color.textGrey));
        binding.flightSummaryBinding.returnLabelText.setTextColor(ContextCompat.getColor(this, R.color.textGrey));

        binding.flightSummaryBinding.outwardValueText.setTextColor(ContextCompat.getColor(this, R.color.textGrey));
        binding.flightSummaryBinding.returnValueText.setTextColor(ContextCompat.getColor(this, R.color.textGrey));

        binding.flightSummaryBinding.outwardDivider.setBackgroundColor(ContextCompat.getColor(this, R.color.cardBackground));
        binding.flightSummaryBinding.returnDivider.setBackgroundColor(ContextCompat.getColor(this, R.color.cardBackground));

        // First leg of the outward journey. It supplies the outward departure time and date, and
        // the start date for the nights count on round trips.
        Route firstRoute = FlightUtilV4.verifyResponse.getOutward().getRoute().get(0);

        bottomUp = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        bottomDown = AnimationUtils.loadAnimation(this, R.anim.slide_down);

        // Must run before setDefaultCountryCodeAndNationality and the signed-in pre-fill, because
        // both write into BookingDataManager's booking contact info.
        BookingDataManager.getInstance().initBooking(this);
        setDefaultCountryCodeAndNationality();

        // For a signed-in user, fills email, phone code and phone number and copies them into the
        // booking contact info. Coming after the default country setup, the user's phone code
        // overrides the default one. It is stored as the text field shows it, while the default
        // code is stored without the plus sign.
        signedInUser = OwayTravelApp.getInstance().getSignedInUser(this);
        if (signedInUser == null) {
            binding.signInLayout.setVisibility(View.VISIBLE);
        } else {
            binding.signInLayout.setVisibility(View.GONE);


            if(signedInUser.getEmail() != null ){

                binding.emailEditText.setText(signedInUser.getEmail());
                BookingDataManager.getInstance().booking.getContactInfo().setEmail(binding.emailEditText.getText().toString().trim());
            }

            if(signedInUser.getPhoneCode() != null){
                binding.phoneCodeText.setText(signedInUser.getPhoneCode());
                BookingDataManager.getInstance().booking.getContactInfo().setPhoneCode(binding.phoneCodeText.getText().toString());
            }
            if(signedInUser.getPhoneNumber() != null){
                binding.phoneEditText.setText(signedInUser.getPhoneNumber());
                BookingDataManager.getInstance().booking.getContactInfo().setPhoneNo(binding.phoneEditText.getText().toString());

            }

        }

        // The outward wait-list label is shown only if this list is non-null and non-empty.
        List<Route> waitList = getWaitList(FlightUtilV4.verifyResponse.getOutward().getRoute());
        // Cleared so that no insurance search result from an earlier pass is kept for this
        // booking.
        FlightUtilV4.insuranceSearchResponse = null;
        binding.fromCityText.setText(FlightUtilV4.completeSearchData.getFromData().getAirportCitiesArrayList().get(0).getAirportCity());
        binding.toCityText.setText(FlightUtilV4.completeSearchData.getToData().getAirportCitiesArrayList().get(0).getAirportCity());
        // Example: 2 adults, 1 child and 0 infants give 3, which picks the multiple-travelers icon
        // and shows "3". A total of 1 or 0 picks the single icon.
        totalCount = FlightUtilV4.completeSearchData.getSearchFlightRequest().getAdults()
                + FlightUtilV4.completeSearchData.getSearchFlightRequest().getChild()
                + FlightUtilV4.completeSearchData.getSearchFlightRequest().getInfants();

        int totalPassengers = totalCount;
        if (totalPassengers > 1) {
            binding.passengerIcon.setImageResource(R.drawable.multiple_travelers_icon);
        } else {
            binding.passengerIcon.setImageResource(R.drawable.single_traveler_icon);
        }
        binding.passengerCountText.setText(String.valueOf(totalPassengers));



        // A trip type of 1 is laid out as one-way: only the first routing's departure date is
        // shown and the return card is hidden. Every other value takes the round-trip branch,
        // which reads verifyResponse.getReturn() and the second routing, so those must exist.
        if (FlightUtilV4.mSearchFlightResponse.getTripType() == 1) {
            binding.tripTypeIcon.setImageResource(R.drawable.one_way_icon);
            binding.tripTypeText.setText("One-way");
            binding.travelDatesText.setText(setDefaultDate(FlightUtilV4.completeSearchData.getSearchFlightRequest().getRoutings().get(0).getDepartureDate()));
            binding.returnFlightLayout.setVisibility(View.GONE);
        } else {
            waitListStringReturn =  getWaitList(FlightUtilV4.verifyResponse.getReturn().getRoute());
            binding.tripTypeIcon.setImageResource( R.drawable.round_trip_icon);
            binding.tripTypeText.setText( "Round-trip");

            // Shows a date range built from the first routing's departure date and the second
            // routing's arrival date, joined by " to ".
            binding.travelDatesText.setText(setDefaultDate(FlightUtilV4.completeSearchData.getSearchFlightRequest().getRoutings().get(0).getDepartureDate()).concat(" to ").
                    concat(setDefaultDate(FlightUtilV4.completeSearchData.getSearchFlightRequest().getRoutings().get(1).getArrivalDate())));
            binding.returnFlightLayout.setVisibility(View.VISIBLE);

            Glide.with(this).load(
                    FlightUtilV4.verifyResponse.getReturn().getRoute().get(0).getCarrier().getAirlineLogo()).placeholder(R.drawable.airline_logo_placeholder).into(binding.returnAirlineLogo);

            Route firstRouteReturn = FlightUtilV4.verifyResponse.getReturn().getRoute().get(0);

            // Shows the span from the first leg's departure time to the last leg's arrival time.
            // With two legs, size() - 1 is 1, so the second leg's arrival time is used.
            binding.returnTimeText.setText(firstRouteReturn.getDeparture().getDepartureTime().concat(" - ").concat(FlightUtilV4.verifyResponse.getReturn()
                    .getRoute().get(FlightUtilV4.verifyResponse.getReturn().getRoute().size() - 1).getArrival().getArrivalTime()));

            binding.returnDateText.setText(setDefaultDayMonthDate(firstRouteReturn.getArrival().getArrivalDate()));
            // The return runs the other way, so its from and to texts are the destination and
            // origin city texts set just above.
            binding.returnFromText.setText(binding.toCityText.getText().toString());
            binding.returnToText.setText(binding.fromCityText.getText().toString());
            binding.returnDurationText.setText(convertDateShort(Long.valueOf(FlightUtilV4.verifyResponse.getReturn().getTotalDuration())));

            // Counts nights as whole days between the return's first-leg arrival date and the
            // outward first-leg departure date, both parsed as yyyy-MM-dd. Example: dates four
            // days apart differ by 345,600,000 ms, and DAYS.convert turns that into 4, giving "4
            // nights in " plus the destination city.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date d1 = null;
            Date d2 = null;

            long diff = 0;

            try {
                d1 = format.parse(firstRouteReturn.getArrival().getArrivalDate());
                d2 = format.parse(firstRoute.getDeparture().getDepartureDate());

                diff = d1.getTime() - d2.getTime();


            } catch (ParseException e) {
                e.printStackTrace();
            }


            // Writes the same day count to standard output.
            System.out.println("Days: " + TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS));
            binding.nightsText.setText(String.valueOf(TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)).concat(" nights in ").concat(binding.toCityText.getText().toString()));

        }

        // waitListStringReturn is null on one-way trips, so the second check hides the return
        // wait-list label there.
        if(waitList != null && !waitList.isEmpty()){
            binding.outwardWaitListText.setVisibility(View.VISIBLE);
        }else {
            binding.outwardWaitListText.setVisibility(View.GONE);
        }


        if(waitListStringReturn != null && !waitListStringReturn.isEmpty()){
            binding.returnWaitListText.setVisibility(View.VISIBLE);
        }else {
            binding.returnWaitListText.setVisibility(View.GONE);
        }



        // Outward card: the airline logo of the first leg with a placeholder while loading, then
        // times, date, cities and total duration, filled the same way as the return card.
        Glide.with(this).load(FlightUtilV4.verifyResponse.getOutward().getRoute().get(0).getCarrier().getAirlineLogo()).placeholder(R.drawable.airline_logo_placeholder).into(binding.outwardAirlineLogo);
        binding.outwardTimeText.setText(firstRoute.getDeparture().getDepartureTime().concat(" - ").concat(FlightUtilV4.verifyResponse.getOutward()
                .getRoute().get(FlightUtilV4.verifyResponse.getOutward().getRoute().size()-1).getArrival().getArrivalTime()));
        binding.outwardDateText.setText(setDefaultDayMonthDate(firstRoute.getDeparture().getDepartureDate()));
        binding.outwardFromText.setText(binding.fromCityText.getText().toString());
        binding.outwardToText.setText(binding.toCityText.getText().toString());
        binding.outwardDurationText.setText(convertDateShort(Long.valueOf(FlightUtilV4.verifyResponse.getOutward().getTotalDuration())));
        // The plus-one-day markers follow the two flags on FlightUtilV4.flightDetailObjet, one for
        // each direction.
        if(FlightUtilV4.flightDetailObjet.isPlusOneDay()){
            binding.outwardPlusOneDayText.setVisibility(View.VISIBLE);
        }else {
            binding.outwardPlusOneDayText.setVisibility(View.GONE);
        }

        if(FlightUtilV4.flightDetailObjet.isReturnPlusOneDay()){
            binding.returnPlusOneDayText.setVisibility(View.VISIBLE);
        }else {
            binding.returnPlusOneDayText.setVisibility(View.GONE);
        }

        // The adapter is given BookingDataManager's passengerItems list. onResume, onDoneClick and
        // the Continue error path push the same list again through setData.
        addEditTravelerRecyclerViewAdapter = new TravelerAdapter(this, BookingDataManager.getInstance().passengerItems);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.travelerRecyclerView.setLayoutManager(layoutManager);
        binding.travelerRecyclerView.setAdapter(addEditTravelerRecyclerViewAdapter);

        // The list is shown only when there is at least one passenger entry. This check runs once,
        // in onCreate.
        if (BookingDataManager.getInstance().passengerItems.size() > 0) {
            binding.travelerRecyclerView.setVisibility(View.VISIBLE);
        }else {
            binding.travelerRecyclerView.setVisibility(View.GONE);
        }

        // Opens the country picker dialog on the support fragment manager each time the phone code
        // text is tapped.
        binding.phoneCodeText.setOnClickListener(v -> {
            CountryCodeFragment countryCodeFragment = new CountryCodeFragment();
            countryCodeFragment.show(FlightTravelerActivityV4.this.getSupportFragmentManager(), countryCodeFragment.getTag());
        });

        // Logs the back-to-search analytics event before running the normal back handling.
        binding.backButton.setOnClickListener(v -> {
            AnalyticsLogger.trackEvent(AnalyticsEvents.eventBackToSearch,
                    AnalyticsEvents.flightCheckoutTravellerDetailsScreen,
                    AnalyticsEvents.pageParam,
                    FlightTravelerActivityV4.this);
            onBackPressed();
        });

                // When the keyboard is dismissed with the back key, hides it and clears focus,
                // which runs the email focus listener and its validation. Returning false lets the
                // back key event carry on as usual.
                binding.emailEditText.setKeyImeChangeListener(new ChatEditText.KeyImeChange() {
                    @Override
                    public boolean onKeyIme(int keyCode, KeyEvent event) {

                        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                            hideSoftInputKeyboard(binding.emailEditText);
                            binding.emailEditText.clearFocus();
                        }
                        return false;
                    }
                });

        // Same back-key handling for the phone field; clearing focus runs the phone focus
        // listener.
        binding.phoneEditText.setKeyImeChangeListener(new ChatEditText.KeyImeChange() {
            @Override
            public boolean onKeyIme(int keyCode, KeyEvent event) {

                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    hideSoftInputKeyboard(binding.phoneEditText);
                    binding.phoneEditText.clearFocus();
                }
                return false;
            }
        });

        // Handles the search or done action, or a plain Enter key-down; Shift+Enter is left alone.
        // A valid email hides the error, restores the normal style and stores the trimmed address
        // in the contact info, and the event is consumed. An invalid one shows "required" for
        // empty input or "invalid" otherwise, and the event is passed on.
        binding.emailEditText.setOnEditorActionListener((v, actionId, event) -> {

            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE ||
                    (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                if (event == null || !event.isShiftPressed()) {
                    if (emailValidator != null && binding.emailEditText != null) {
                        if (EmailValidator.isValid(binding.emailEditText.getText().toString().trim())) {
                            // Valid email, hide the error
                            binding.emailErrorText.setVisibility(View.GONE);
                            binding.emailLabel.setTextAppearance(R.style.labelStyle);

                            binding.emailInputLayout.setBackgroundResource(R.drawable.input_background);
                            BookingDataManager.getInstance().booking.getContactInfo().setEmail(binding.emailEditText.getText().toString().trim());

                            return true; // Consume the event
                        } else {
                            // Invalid email, show the error
                            binding.emailErrorText.setVisibility(View.VISIBLE);
                            binding.emailLabel.setTextAppearance(R.style.errorLabelStyle);

                            if (binding.emailEditText.getText().toString().isEmpty()) {
                                binding.emailErrorText.setText(getString(R.string.emailRequired));
                                binding.emailInputLayout.setBackgroundResource(R.drawable.input_error_background);
                            } else {
                                binding.emailErrorText.setText(getString(R.string.emailInvalid));
                                binding.emailInputLayout.setBackgroundResource(R.drawable.input_error_background);
                            }
                        }
                    }
                }
            }
            return false; // Do not consume the event
        });
        // Same validation for the phone field, except that a valid number is not stored here. The
        // phone TextWatcher below already stores every change in the contact info.
        binding.phoneEditText.setOnEditorActionListener((v, actionId, event) -> {

            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE ||
                    (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                if (event == null || !event.isShiftPressed()) {
                    if (contactPhoneNoValidator != null && binding.phoneEditText != null) {
                        if (PhoneInputWatcher.matchesPattern(binding.phoneEditText.getText().toString())) {
                            binding.phoneLabel.setTextAppearance(R.style.labelStyle);

                            binding.phoneErrorText.setVisibility(View.GONE);
                            binding.phoneInputLayout.setBackgroundResource(R.drawable.input_background);

                            return true; // Consume the event
                        } else {
                            // Invalid phone number, show the error
                            binding.phoneErrorText.setVisibility(View.VISIBLE);
                            binding.phoneLabel.setTextAppearance(R.style.errorLabelStyle);


                            if (binding.phoneEditText.getText().toString().isEmpty()) {
                                binding.phoneErrorText.setText(getString(R.string.phoneRequired));
                                binding.phoneInputLayout.setBackgroundResource(R.drawable.input_error_background);
                            } else {
                                binding.phoneErrorText.setText(getString(R.string.phoneInvalid));
                                binding.phoneInputLayout.setBackgroundResource(R.drawable.input_error_background);
                            }
                        }
                    }
                }
            }
            return false; // Do not consume the event
        });
        binding.phoneEditText.setOnFocusChangeListener(onPhoneNumberFocusChangeListener);
        // Hides the hint while there is text. Once the field is emptied it restores the phone hint
        // and clears focus, which triggers the phone focus listener and so shows the "required"
        // error.
        binding.phoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.toString().length() > 0) {
                    binding.phoneEditText.setHint("");
                } else {
                    binding.phoneEditText.setHint(getString(R.string.phoneHint));
                    binding.phoneEditText.clearFocus();
                }

                // Runs on every edit, so the booking always holds the trimmed current phone text,
                // whether it is valid or not.
                BookingDataManager.getInstance().booking.getContactInfo().setPhoneNo(s.toString().trim());
            }
        });

        // Clearing focus once the email field becomes empty triggers the focus listener below,
        // which then shows the "email required" error.
        binding.emailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 0) {
                    binding.emailEditText.clearFocus();
                }
            }
        });

        // Validates the email when the field loses focus. A valid email also re-runs
        // verifyContactInfoInputs(false), which checks the phone too, and verifyPassengerInfoList;
        // the Continue button is enabled only if both pass, otherwise it keeps its current colour.
        // An invalid email disables the button and marks the field in error.
        binding.emailEditText.setOnFocusChangeListener((v, hasFocus) -> {

            if (!hasFocus) {
                if (emailValidator != null && binding.emailEditText != null) {
                    if (EmailValidator.isValid(binding.emailEditText.getText().toString().trim())) {
                        // Valid email, hide the error

                        binding.emailErrorText.setVisibility(View.GONE);

                        if (verifyContactInfoInputs(false) && verifyPassengerInfoList()) {
                            setContinueBgColor(R.color.buttonEnabled, R.color.buttonEnabledText);

                        }


                        binding.emailLabel.setTextAppearance(R.style.labelStyle);

                        binding.emailInputLayout.setBackgroundResource(R.drawable.input_background);
                        BookingDataManager.getInstance().booking.getContactInfo().setEmail(binding.emailEditText.getText().toString().trim());
                    } else {
                        // Invalid email, show the error
                        setContinueBgColor(R.color.buttonDisabled, R.color.textGrey);

                        binding.emailErrorText.setVisibility(View.VISIBLE);
                        binding.emailLabel.setTextAppearance(R.style.errorLabelStyle);

                        if (binding.emailEditText.getText().toString().isEmpty()) {
                            binding.emailErrorText.setText(getString(R.string.emailRequired));
                            binding.emailInputLayout.setBackgroundResource(R.drawable.input_error_background);
                        } else {
                            binding.emailErrorText.setText(getString(R.string.emailInvalid));
                            binding.emailInputLayout.setBackgroundResource(R.drawable.input_error_background);
                        }
                    }
                }
            }
        });
        // Phone counterpart of the email focus listener. It replaces any focus listener set on
        // this field earlier, and the valid path stores nothing because the TextWatcher already
        // keeps the contact info current.
        binding.phoneEditText.setOnFocusChangeListener((v, hasFocus) -> {

            if (!hasFocus) {
                if (contactPhoneNoValidator != null && binding.phoneEditText != null) {
                    if (PhoneInputWatcher.matchesPattern(binding.phoneEditText.getText().toString())) {
                        binding.phoneLabel.setTextAppearance(R.style.labelStyle);
                        if (verifyContactInfoInputs(false) && verifyPassengerInfoList()) {
                            setContinueBgColor(R.color.buttonEnabled, R.color.buttonEnabledText);

                        }

                        // Valid phone number, hide the error
                        binding.phoneErrorText.setVisibility(View.GONE);
                        binding.phoneInputLayout.setBackgroundResource(R.drawable.input_background);

                    } else {
                        // Invalid phone number, show the error
                        setContinueBgColor(R.color.buttonDisabled, R.color.textGrey);
                        binding.phoneErrorText.setVisibility(View.VISIBLE);
                        binding.phoneLabel.setTextAppearance(R.style.errorLabelStyle);

                        if (binding.phoneEditText.getText().toString().isEmpty()) {
                            binding.phoneErrorText.setText(getString(R.string.phoneRequired));
                            binding.phoneInputLayout.setBackgroundResource(R.drawable.input_error_background);
                        } else {
                            binding.phoneErrorText.setText(getString(R.string.phoneInvalid));
                            binding.phoneInputLayout.setBackgroundResource(R.drawable.input_error_background);
                        }
                    }
                }
            }
        });

        // Added after the anonymous watchers, so on each edit these validators run after the hint
        // and storage logic above.
        binding.emailEditText.addTextChangedListener(emailValidator);
        binding.phoneEditText.addTextChangedListener(contactPhoneNoValidator);



        // Price details toggles the sheet. The close text, the overlay background and the close
        // icon all hide it.
        binding.footerBinding.priceDetailsButton.setOnClickListener(v -> showPriceLayout(binding.rootLayout));

        binding.headerBinding.closeText.setOnClickListener(v -> hidePriceLayout(binding.rootLayout));

        binding.headerBinding.overlayBackground.setOnClickListener(v -> hidePriceLayout(binding.rootLayout));

        binding.headerBinding.closeIcon.setOnClickListener(v -> hidePriceLayout(binding.rootLayout));

        // Logs the sign-in click and then hands off to callLoginActivity, which finishes this
        // screen.
        binding.signInButton.setOnClickListener(v -> {

            AnalyticsLogger.trackEvent(AnalyticsEvents.eventSignInClick,
                    AnalyticsEvents.flightCheckoutTravellerDetailsScreen,
                    AnalyticsEvents.pageParam,
                    FlightTravelerActivityV4.this);
            callLoginActivity();
        });

        // Both the button layout and its text take the click, so a tap anywhere on the button
        // reaches continueBtnClick.
        binding.footerBinding.continueButtonLayout.setOnClickListener(v -> continueBtnClick());

        binding.footerBinding.continueButtonText.setOnClickListener(v -> continueBtnClick());

        // Logs the call-center click before starting the phone call intent.
        binding.callButton.setOnClickListener(v -> {
            AnalyticsLogger.trackEvent(AnalyticsEvents.eventCallCenterClick,
                    AnalyticsEvents.flightCheckoutTravellerDetailsScreen,
                    AnalyticsEvents.pageParam,
                    FlightTravelerActivityV4.this);
            callPhoneCallIntent();
        });

        // Passes the product "flights" and the page name "Traveler info" to the inherited
        // announcement helper.
        callGeneralAlertAnnouncement("flights", "Traveler info");
    }

    /**
     * Fills the price sheet and footer from FlightUtilV4.mConfirmFlightResponse, so it must only
     * run after the confirm call has succeeded, as callFlightConfirmAPI ensures. Base fares are
     * multiplied by passenger counts, while subtotal, total, tax, tier and discount come straight
     * from the deal's flight rates. It also starts the currency conversion for the converted-price
     * line.
     */
    @SuppressLint("SetTextI18n")
    private void calculatePriceAndShow() {

        boolean isAdults = false;
        boolean isChild = false;
        boolean isInfants = false;

        // Because concat binds tighter than +, the label text is built first and the count put in
        // front of it. For 2 adults this gives "2x ", the adult string, and the plural note in
        // brackets; for 1 or 0 the note is left out.
        if (FlightUtilV4.completeSearchData.getSearchFlightRequest().getAdults() > 1) {
            binding.headerBinding.adultCountText.setText(FlightUtilV4.completeSearchData.getSearchFlightRequest().getAdults() + "x "
                    .concat(getString(R.string.adult)).concat(" (").concat(getString(R.string.pluralNote)).concat(")"));
        } else {
            binding.headerBinding.adultCountText.setText(FlightUtilV4.completeSearchData.getSearchFlightRequest().getAdults() + "x "
                    .concat(getString(R.string.adult)));
        }

        if (FlightUtilV4.completeSearchData.getSearchFlightRequest().getChild() > 1) {
            binding.headerBinding.childCountText.setText(FlightUtilV4.completeSearchData.getSearchFlightRequest().getChild() + "x "
                    .concat(getString(R.string.child)).concat(" (").concat(getString(R.string.pluralNote)).concat(")"));
        } else {
            binding.headerBinding.childCountText.setText(FlightUtilV4.completeSearchData.getSearchFlightRequest().getChild() + "x "
                    .concat(getString(R.string.child)));
        }

        if (FlightUtilV4.completeSearchData.getSearchFlightRequest().getInfants() > 1) {
            binding.headerBinding.infantCountText.setText(FlightUtilV4.completeSearchData.getSearchFlightRequest().getInfants() + "x "
                    .concat(getString(R.string.infant)).concat(" (").concat(getString(R.string.pluralNote)).concat(")"));
        } else {
            binding.headerBinding.infantCountText.setText(FlightUtilV4.completeSearchData.getSearchFlightRequest().getInfants() + "x "
                    .concat(getString(R.string.infant)));
        }


        double taxToBeDisplayed = FlightUtilV4.mConfirmFlightResponse.getRates().getDeal().getFlight().getTaxAmount();


        // Only passenger types with a non-zero count get a price. Example: 2 adults at an adult
        // base of 100.0 give 200.0, formatted for the search currency and prefixed with its code.
        if (FlightUtilV4.completeSearchData.getSearchFlightRequest().getAdults() != 0) {
            isAdults = true;

            double price = FlightUtilV4.completeSearchData.getSearchFlightRequest().getAdults() * FlightUtilV4.mConfirmFlightResponse.getRates().getDeal().getFlight().getAdultBase();

            binding.headerBinding.adultPriceText.setText(FlightUtilV4.completeSearchData.getSearchFlightRequest().getCurrencyCode() + " " +
                    TravelHelper.formatPriceForCurrencyCode(price, FlightUtilV4.completeSearchData.getSearchFlightRequest().getCurrencyCode()));
        }

        if (FlightUtilV4.completeSearchData.getSearchFlightRequest().getChild() != 0) {
            isChild = true;
            double price = FlightUtilV4.completeSearchData.getSearchFlightRequest().getChild() * FlightUtilV4.mConfirmFlightResponse.getRates().getDeal().getFlight().getChildBase();

            binding.headerBinding.childPriceText.setText(FlightUtilV4.completeSearchData.getSearchFlightRequest().getCurrencyCode() + " " +
                    TravelHelper.formatPriceForCurrencyCode(price, FlightUtilV4.completeSearchData.getSearchFlightRequest().getCurrencyCode()));
        }

        if (FlightUtilV4.completeSearchData.getSearchFlightRequest().getInfants() != 0) {
            isInfants = true;
            double price = FlightUtilV4.completeSearchData.getSearchFlightRequest().getInfants() * FlightUtilV4.mConfirmFlightResponse.getRates().getDeal().getFlight().getInfantBase();

            binding.headerBinding.infantPriceText.setText(FlightUtilV4.completeSearchData.getSearchFlightRequest().getCurrencyCode() + " " +
                    TravelHelper.formatPriceForCurrencyCode(price, FlightUtilV4.completeSearchData.getSearchFlightRequest().getCurrencyCode()));
        }


        // A type with a zero count hides its whole row, so the prices left unset above are never
        // shown.
        if (isAdults) {
            binding.headerBinding.adultRow.setVisibility(View.VISIBLE);
            binding.headerBinding.adultPriceText.setVisibility(View.VISIBLE);
            binding.headerBinding.adultCountText.setVisibility(View.VISIBLE);
        } else {
            binding.headerBinding.adultRow.setVisibility(View.GONE);
            binding.headerBinding.adultPriceText.setVisibility(View.GONE);
            binding.headerBinding.adultCountText.setVisibility(View.GONE);
        }

        if (isChild) {
            binding.headerBinding.childRow.setVisibility(View.VISIBLE);
            binding.headerBinding.childPriceText.setVisibility(View.VISIBLE);
            binding.headerBinding.childCountText.setVisibility(View.VISIBLE);
        } else {
            binding.headerBinding.childRow.setVisibility(View.GONE);
            binding.headerBinding.childPriceText.setVisibility(View.GONE);
            binding.headerBinding.childCountText.setVisibility(View.GONE);
        }

        if (isInfants) {
            binding.headerBinding.infantRow.setVisibility(View.VISIBLE);
            binding.headerBinding.infantPriceText.setVisibility(View.VISIBLE);
            binding.headerBinding.infantCountText.setVisibility(View.VISIBLE);
        } else {
            binding.headerBinding.infantRow.setVisibility(View.GONE);
            binding.headerBinding.infantPriceText.setVisibility(View.GONE);
            binding.headerBinding.infantCountText.setVisibility(View.GONE);
        }


        // Subtotal and total come from the confirm response's deal flight. The footer and the
        // sheet both show the same total until checkout or showInventoryRate replaces it.
        String currency = FlightUtilV4.completeSearchData.getSearchFlightRequest().getCurrencyCode();
        double tierToBeDisplayed = FlightUtilV4.mConfirmFlightResponse.getRates().getDeal().getFlight().getTierAmount();
        binding.headerBinding.subTotalText.setText(currency + " " + TravelHelper.formatPriceForCurrencyCode
                (FlightUtilV4.mConfirmFlightResponse.getRates().getDeal().getFlight().getSubTotal(), currency));
        binding.footerBinding.totalPriceText.setText(currency + " " + TravelHelper.formatPriceForCurrencyCode
                (FlightUtilV4.mConfirmFlightResponse.getRates().getDeal().getFlight().getTotal(), currency));
        binding.headerBinding.totalText.setText(currency + " " + TravelHelper.formatPriceForCurrencyCode
                (FlightUtilV4.mConfirmFlightResponse.getRates().getDeal().getFlight().getTotal(), currency));

        // The deal total is the amount converted for the footer's second-currency line.
        callConverterUSDApi(FlightUtilV4.mConfirmFlightResponse.getRates().getDeal().getFlight().getTotal());

        // The extra fee is always shown as 0.0 and the promo discount as a literal " 0", with the
        // matching sign in front.
        binding.headerBinding.extraFeeText.setText("+" + currency + " " + TravelHelper.formatPriceForCurrencyCode(0.0, currency));
        binding.headerBinding.discountText.setText("-" + currency + " "
                + TravelHelper.formatPriceForCurrencyCode(FlightUtilV4.mConfirmFlightResponse.getRates()
                        .getDeal().getFlight().getDiscountAmount(), currency));
        binding.headerBinding.promoDiscountText.setText("-" + currency + " 0");
        // The sign is printed separately. A tier amount of -15 shows as "-" plus the currency and
        // 15 through Math.abs, and 0 or more shows with a "+".
        if (tierToBeDisplayed >= 0) {
            binding.headerBinding.tierAmountText.setText("+" + currency + " " + TravelHelper.formatPriceForCurrencyCode(tierToBeDisplayed, currency));
        } else {
            binding.headerBinding.tierAmountText.setText("-" + currency + " "
                    + TravelHelper.formatPriceForCurrencyCode
                            (Math.abs(tierToBeDisplayed), currency));
        }

        binding.headerBinding.taxText.setText("+" + currency + " " + TravelHelper.formatPriceForCurrencyCode(taxToBeDisplayed,currency));



        // When the inventory currency equals the app's other currency, showInventoryRate
        // overwrites both totals and fills the inventory total line.
        if(FlightUtilV4.mConfirmFlightResponse.getRates().getInventory().getCurrencyCode().equals(OwayTravelApp.getInstance().getOtherCurrencyName(this))){
             showInventoryRate(FlightUtilV4.mConfirmFlightResponse.getRates().getDeal().getFlight().getTotal());
        }



        // Posted so it runs after layout, when warningText has a real bottom edge; the scroll uses
        // a duration argument of 1500.
        binding.scrollContainer.post(() -> binding.scrollContainer.smoothScrollTo(0, binding.warningText.getBottom(), 1500));
    }


    /**
     * Builds the checkout-source request from the confirm response and the booking's passengers,
     * stores it in FlightUtilV4.mAllCheckoutRequest, and sends it. The success handler updates the
     * insurance amount, grand total and converted price, stores the response, and opens payment
     * only when isPayNow is set. onDoneClick calls it to refresh prices, and the Continue path
     * calls it to go on to payment.
     */
    private void callAllCheckoutApi() {
        showLoadingDialog(this);
        FlightAllCheckOutRequest flightCheckoutRequest = new FlightAllCheckOutRequest();

        // Fixed request settings: version "v4", new mobile payment on, the revamp feature name
        // from AppConfig, and dynamic deep links on.
        flightCheckoutRequest.setVersion("v4");
        flightCheckoutRequest.setNewMobilePayment(true);
        flightCheckoutRequest.setFeature(AppConfig.revampName);
        flightCheckoutRequest.setDynamicDeepLink(true);

        com.mobile.oway.myapplication.paymentV2.request.allCheckouts.CheckoutInsuranceInfo checkoutInsuranceInfo = new CheckoutInsuranceInfo();
        com.mobile.oway.myapplication.paymentV2.request.allCheckouts.CheckoutInsuranceInfo.Rate rate = new CheckoutInsuranceInfo.Rate();
        ArrayList<PassengerInfo> passengerInfoArrayList = BookingDataManager.getInstance().booking.getPassengerInfoArrayList();
        // For each passenger with insurance checked and insurance data present, the list for that
        // passenger's type is rebuilt from the matching FlightUtilV4 list. Type 1 is paired with
        // adultArrayList, 2 with insuranceChildList and 3 with insuranceInfantList. Each rebuild
        // copies the whole list, so two insured adults produce the same adult list twice, and the
        // rate object is shared.
        for (PassengerInfo passengerInfo : passengerInfoArrayList) {
            if (passengerInfo.isCheckInsuranceInfo()) {
                if (passengerInfo.getCheckoutInsuranceInfoData() != null) {
                    if (passengerInfo.getPassengerType() == 1) {
                        ArrayList<CheckoutInsuranceInfo.Rate.Adult> adultArrayList = new ArrayList<>();
                        for (int i = 0; i < FlightUtilV4.adultArrayList.size(); i++) {
                            CheckoutInsuranceInfo.Rate.Adult model = new CheckoutInsuranceInfo.Rate.Adult();
                            model.setDeal(FlightUtilV4.adultArrayList.get(i).getDeal());
                            model.setInventory(FlightUtilV4.adultArrayList.get(i).getInventory());
                            adultArrayList.add(model);
                        }
                        rate.setAdult(adultArrayList);
                    }
                    if (passengerInfo.getPassengerType() == 2) {
                        ArrayList<CheckoutInsuranceInfo.Rate.Child> childArrayList = new ArrayList<>();
                        for (int i = 0; i < FlightUtilV4.insuranceChildList.size(); i++) {
                            CheckoutInsuranceInfo.Rate.Child childModel = new CheckoutInsuranceInfo.Rate.Child();
                            childModel.setDeal(FlightUtilV4.insuranceChildList.get(i).getDeal());
                            childModel.setInventory(FlightUtilV4.insuranceChildList.get(i).getInventory());
                            childArrayList.add(childModel);
                        }
                        rate.setChild(childArrayList);
                    }

                    if (passengerInfo.getPassengerType() == 3) {
                        ArrayList<CheckoutInsuranceInfo.Rate.Infant> infantArrayList = new ArrayList<>();
                        for (int i = 0; i < FlightUtilV4.insuranceInfantList.size(); i++) {
                            CheckoutInsuranceInfo.Rate.Infant infantModel = new CheckoutInsuranceInfo.Rate.Infant();
                            infantModel.setDeal(FlightUtilV4.insuranceInfantList.get(i).getDeal());
                            infantModel.setInventory(FlightUtilV4.insuranceInfantList.get(i).getInventory());
                            infantArrayList.add(infantModel);
                        }
                        rate.setInfant(infantArrayList);
                    }
                    // The complimentary flag is overwritten on each match, so the last insured
                    // passenger in list order decides it. If no passenger qualifies, insurance
                    // info stays unset on the request.
                    checkoutInsuranceInfo.setComplimentaryFlag(passengerInfo.getCheckoutInsuranceInfoData().isComplimentaryFlag());
                    checkoutInsuranceInfo.setRate(rate);
                    flightCheckoutRequest.setInsuranceInfo(checkoutInsuranceInfo);
                }
            }
        }
        // isCheckInsuranceInfo is only set to true here and is cleared in onCreate. The insurance
        // row shown below follows it, and continueBtnClick uses that row to decide whether an
        // insured adult is required.
        if (flightCheckoutRequest.getInsuranceInfo() != null) {
            FlightUtilV4.isCheckInsuranceInfo = true;
            FlightUtilV4.selectCheckOutInsuranceInfo = flightCheckoutRequest.getInsuranceInfo();
        } else {
            FlightUtilV4.selectCheckOutInsuranceInfo = null;
        }
        if(FlightUtilV4.isCheckInsuranceInfo){
            binding.headerBinding.insuranceRow.setVisibility(View.VISIBLE);

            binding.headerBinding.insuranceLabel.setText(  getString(R.string.insurance));
        }else {
            // Without insurance the amount text is emptied and the row hidden. With insurance the
            // amount is filled in by the success handler.
            binding.headerBinding.insuranceAmountText.setText("");
            binding.headerBinding.insuranceRow.setVisibility(View.GONE);
        }


        // Fixed channel, sub-channel, product id 2 and a default role id of 4. A signed-in user
        // whose code is "EMP" gets role id 15 instead.
        flightCheckoutRequest.setChannelType(FlightUtilV4.FLIGHT_V4_CHANNEL_TYPE);
        flightCheckoutRequest.setSubChannelType(FlightUtilV4.FLIGHT_V4_SUB_CHANNEL_TYPE);
        flightCheckoutRequest.setProductId(2);
        flightCheckoutRequest.setUserRoleId(4);

        if(signedInUser != null && signedInUser.getUserCode().equals("EMP")){
            flightCheckoutRequest.setUserRoleId(15);
        }
        flightCheckoutRequest.setFlightVersion("4");
        flightCheckoutRequest.setApiKey(AppConfig.cryptoKeyOne);
        // Passenger counts, fare type, rates and source are copied from the confirm response.
        // recallFlightConfirmAPI changes those rates before this runs, so its edits reach the
        // request.
        flightCheckoutRequest.setAdult(FlightUtilV4.mConfirmFlightResponse.getAdult());
        flightCheckoutRequest.setChild(FlightUtilV4.mConfirmFlightResponse.getChild());
        flightCheckoutRequest.setInfant(FlightUtilV4.mConfirmFlightResponse.getInfant());
        flightCheckoutRequest.setFareType(FlightUtilV4.mConfirmFlightResponse.getFareType());

        // Fixed payment-method values 5 and 19 and no promo info are sent on every checkout from
        // this screen.
        com.mobile.oway.myapplication.paymentV2.request.allCheckouts.PaymentMethodDetailInfo paymentMethodDetailInfo = new PaymentMethodDetailInfo(5, 19);
        flightCheckoutRequest.setPaymentMethodDetailInfo(paymentMethodDetailInfo);

        flightCheckoutRequest.setPromoInfo(null);
        flightCheckoutRequest.setRates(FlightUtilV4.mConfirmFlightResponse.getRates());
        flightCheckoutRequest.setSource(FlightUtilV4.mConfirmFlightResponse.getSource());

        // Stored before the network call, so the shared request is set even if the call then
        // fails.
        FlightUtilV4.mAllCheckoutRequest = flightCheckoutRequest;

        ApiClient.checkoutFlightSource(flightCheckoutRequest, new ApiCallback<FlightAllChekcoutSourceResponse>()
        {
            // On failure, shows the returned method name in a snackbar and closes the loading
            // dialog. isPayNow is left as it was.
            @Override
            public void fail(String methodName)
            {
                showSnackBar(binding.rootLayout, methodName);
                FlightTravelerActivityV4.this.hideLoadingDialog(FlightTravelerActivityV4.this);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void success(int responseCode, String message, FlightAllChekcoutSourceResponse flightCheckoutResponse)
            {
                // The insurance amount is filled only when this request carried insurance, using
                // the response deal's insurance amount in the search currency.
                if(flightCheckoutRequest.getInsuranceInfo() != null){
                    binding.headerBinding.insuranceAmountText.setText(FlightUtilV4.completeSearchData
                            .getSearchFlightRequest().getCurrencyCode() + " " +
                            TravelHelper.formatPriceForCurrencyCode(flightCheckoutResponse.getRates().getDeal().getInsuranceAmount(), FlightUtilV4.completeSearchData.getSearchFlightRequest().getCurrencyCode()));
                }
                binding.footerBinding.totalPriceText.setText(FlightUtilV4.completeSearchData.getSearchFlightRequest().getCurrencyCode()
                        + " " + TravelHelper.formatPriceForCurrencyCode(flightCheckoutResponse.getRates().getDeal().getGrandTotal(), FlightUtilV4.completeSearchData.getSearchFlightRequest().getCurrencyCode()));

                // When the app currency equals the response's inventory currency, the converted
                // line is the stored rate times the deal grand total. USD is shown if the deal
                // currency is "MMK", otherwise MMK. Example: a rate of 2.0 and a grand total of
                // 150.0 show 300.0. In the other cases the inventory grand total is shown directly
                // in the currency that is not the app's.
                if(OwayTravelApp.getInstance().getCurrency(FlightTravelerActivityV4.this).getCurrencyName().equalsIgnoreCase(
                        flightCheckoutResponse.getRates().getInventory().getCurrencyCode())){

                    double amount = convertedResponseAmount * flightCheckoutResponse.getRates().getDeal().getGrandTotal();
                    if( flightCheckoutResponse.getRates().getDeal().getCurrencyCode().equals("MMK")){
                        binding.footerBinding.convertedPriceText.setText( getString(R.string.convertedPriceLabel)+"  USD "+ TravelHelper.formatPriceForCurrencyCode(amount,"USD"));

                    }else {
                        binding.footerBinding.convertedPriceText.setText(getString(R.string.convertedPriceLabel)+"  MMK "+ TravelHelper.formatPriceForCurrencyCode(amount,"MMK"));
                    }
                }else if(OwayTravelApp.getInstance().getCurrency(FlightTravelerActivityV4.this).getCurrencyName().equalsIgnoreCase("MMK")){

                    binding.footerBinding.convertedPriceText.setText( getString(R.string.convertedPriceLabel)+"  USD "+TravelHelper.formatPriceForCurrencyCode(flightCheckoutResponse.getRates().getInventory().getGrandTotal(),"USD"));
                }else {

                    binding.footerBinding.convertedPriceText.setText( getString(R.string.convertedPriceLabel)+"  MMK "+TravelHelper.formatPriceForCurrencyCode(flightCheckoutResponse.getRates().getInventory().getGrandTotal(),"MMK"));
                }

                // The response is shared through FlightUtilV4 before leaving. With isPayNow,
                // gotoFlightPaymentActivity closes the loading dialog and starts payment; without
                // it the dialog is just closed.
                FlightUtilV4.mFlightCheckoutResponse = flightCheckoutResponse;
                if (isPayNow) {
                    gotoFlightPaymentActivity();
                } else {
                    FlightTravelerActivityV4.this.hideLoadingDialog(FlightTravelerActivityV4.this);
                }
            }
        });
    }

    /**
     * Fills the footer's converted-price line. If the app currency matches the inventory currency,
     * it asks the converter for the rate of one unit and multiplies it by amount. Otherwise it
     * shows the inventory flight total directly, in USD when the app currency is MMK and in MMK
     * when it is not.
     */
    private void callConverterUSDApi(double amount) {

        if (OwayTravelApp.getInstance().getCurrency(this).getCurrencyName().equalsIgnoreCase(FlightUtilV4.mConfirmFlightResponse.getRates().getInventory().getCurrencyCode())) {
            String oldCurrency = OwayTravelApp.getInstance().getCurrency(this).getCurrencyName();
            String newCurrency = "USD";
            // The target is USD when the app currency is MMK and MMK for any other app currency.
            if(!OwayTravelApp.getInstance().getCurrency(this).getCurrencyName().equalsIgnoreCase("MMK")){
                newCurrency = "MMK";
            }
            ConverterRequest converterRequest = new ConverterRequest();

            converterRequest.setApiKey(AppConfig.authKeyTertiary);
            converterRequest.setConvertCurrency(newCurrency);
            converterRequest.setOriginCurrency(oldCurrency);
            // Converting 1.0 gives a per-unit rate. It is kept in convertedResponseAmount so the
            // checkout handler can apply it to later grand totals without another call.
            converterRequest.setAmount(1.0);
            converterRequest.setChannelType(2);


            // Copied into an effectively final local so the anonymous callback can read it.
            String finalNewCurrency = newCurrency;
            ApiClient.convertCurrency(converterRequest, new ApiCallback<ConverterResponse>()
            {
                // On failure nothing is shown, and convertedResponseAmount keeps its previous
                // value, 0.0 if no call has succeeded yet.
                @Override
                public void fail(String msg)
                {
                }

                @SuppressLint("SetTextI18n")
                @Override
                public void success(int responseCode, String message, ConverterResponse converterResponse)
                {
                    // Only a 200 response updates the rate and the label. Example: a rate of 0.5
                    // on an amount of 400.0 shows 200.0 in the target currency.
                    if (responseCode == 200) {

                        convertedResponseAmount = converterResponse.getConvertAmount();
                        double amountCalculated =  converterResponse.getConvertAmount() * amount;
                        if(finalNewCurrency.equals("MMK")){
                            binding.footerBinding.convertedPriceText.setText( getString(R.string.convertedPriceLabel)+"  MMK "+ TravelHelper.formatPriceForCurrencyCode(amountCalculated,"MMK"));

                        }else {
                            binding.footerBinding.convertedPriceText.setText(getString(R.string.convertedPriceLabel)+"  USD "+ TravelHelper.formatPriceForCurrencyCode(amountCalculated,"USD"));
                        }
                    }
                }

            });
        }else{
            if(OwayTravelApp.getInstance().getCurrency(this).getCurrencyName().equalsIgnoreCase("MMK")){

                binding.footerBinding.convertedPriceText.setText( getString(R.string.convertedPriceLabel)+"  USD "+TravelHelper.formatPriceForCurrencyCode(FlightUtilV4.mConfirmFlightResponse.getRates().getInventory().getFlight().getTotal(),"USD"));
            }else {

                binding.footerBinding.convertedPriceText.setText( getString(R.string.convertedPriceLabel)+"  MMK "+ TravelHelper.formatPriceForCurrencyCode(FlightUtilV4.mConfirmFlightResponse.getRates().getInventory().getFlight().getTotal(),"MMK"));
            }


        }
    }

    /**
     * Posts the verified outward rate and, if present, the return rate to the confirm endpoint
     * together with passenger counts, fare type and source from verifyResponse. On a 200 response
     * it stores the result in FlightUtilV4.mConfirmFlightResponse and builds the price sheet; any
     * failure or other code closes the loader and shows the message in a long toast.
     */
    private void callFlightConfirmAPI() {

        showLoadingDialog(this);
        // Rates are added outward first, then return, and a one-way trip with no return object
        // sends a single rate.
        List<com.mobile.oway.myapplication.flightV3.response.search.Rate> rates = new ArrayList<>();
        if (FlightUtilV4.verifyResponse.getOutward() != null) {
            rates.add(FlightUtilV4.verifyResponse.getOutward().getRate());
        }

        if (FlightUtilV4.verifyResponse.getReturn() != null) {
            rates.add(FlightUtilV4.verifyResponse.getReturn().getRate());
        }
        ConfirmFlightRequest confirmFlightRequest = new ConfirmFlightRequest();
        confirmFlightRequest.setAdult(FlightUtilV4.verifyResponse.getAdult());
        confirmFlightRequest.setChild(FlightUtilV4.verifyResponse.getChild());
        confirmFlightRequest.setInfant(FlightUtilV4.verifyResponse.getInfant());
        confirmFlightRequest.setApiKey(AppConfig.cryptoKeyOne);
        confirmFlightRequest.setFlightVersion("4");
        confirmFlightRequest.setChannelType(FlightUtilV4.FLIGHT_V4_CHANNEL_TYPE);
        confirmFlightRequest.setFareType(FlightUtilV4.verifyResponse.getFareType());
        confirmFlightRequest.setProductId(2);


        confirmFlightRequest.setRates(rates);
        confirmFlightRequest.setSource(FlightUtilV4.verifyResponse.getSource());


        ApiClient.confirmFlight(confirmFlightRequest, new ApiCallback<ConfirmFlightResponse>() {
            @Override
            public void fail(String msg) {
                FlightTravelerActivityV4.this.hideLoadingDialog(FlightTravelerActivityV4.this);
                Toast.makeText(FlightTravelerActivityV4.this, msg, Toast.LENGTH_LONG).show();
            }

            @Override
            public void success(int responseCode, String message, ConfirmFlightResponse confirmFlightResponse) {
                if (responseCode == 200) {

                    FlightUtilV4.mConfirmFlightResponse = confirmFlightResponse;

                    FlightTravelerActivityV4.this.hideLoadingDialog(FlightTravelerActivityV4.this);
                    calculatePriceAndShow();
                } else {
                    FlightTravelerActivityV4.this.hideLoadingDialog(FlightTravelerActivityV4.this);
                    Toast.makeText(FlightTravelerActivityV4.this, message, Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    /**
     * Registers the contact email and phone as a guest and stores the response in FlightUtilV4. It
     * reads FlightUtilV4.mBookingInfo, so doGuestCheckOutBtnClick must set it first. On failure it
     * only closes the loading dialog, so checkout does not start.
     */
    private void callGuardRegisterAPI() {
        showLoadingDialog(this);
        GuestRegisterRequest guestRegisterRequest = new GuestRegisterRequest();
        guestRegisterRequest.setApiKey(AppConfig.authKeySecondary);
        guestRegisterRequest.setChannelType(2);
        guestRegisterRequest.setEmail(FlightUtilV4.mBookingInfo.getContactInfo().getEmail());
        guestRegisterRequest.setPhoneCode(FlightUtilV4.mBookingInfo.getContactInfo().getPhoneCode());
        guestRegisterRequest.setPhoneNumber(FlightUtilV4.mBookingInfo.getContactInfo().getPhoneNo());

        ApiClient.registerGuestV3(guestRegisterRequest, new ApiCallback<GuestRegisterResponse>() {

            @Override
            public void fail(String msg) {
                FlightTravelerActivityV4.this.hideLoadingDialog(FlightTravelerActivityV4.this);
            }

            @Override
            public void success(int responseCode, String message, GuestRegisterResponse guestRegisterResponse) {
                FlightTravelerActivityV4.this.hideLoadingDialog(FlightTravelerActivityV4.this);
                FlightUtilV4.mGuestRegisterResponse = guestRegisterResponse;

                // After registering, a signed-in EMP user goes through recallFlightConfirmAPI,
                // another signed-in user goes straight to checkout, and a guest first has the
                // guest id, user type, app currency and upper-cased language stored as user
                // properties.
                if(signedInUser != null){
                    if (signedInUser.getUserCode().equals("EMP")) {
                        recallFlightConfirmAPI();
                    }else{
                        callAllCheckoutApi();
                    }
                }else {
                    TravelHelper.extraParams.put("Guest_ID", FlightUtilV4.mGuestRegisterResponse.getGuestId());
                    TravelHelper.extraParams.put("UserType", "Guest");
                    TravelHelper.extraParams.put("App Currency", OwayTravelApp.getInstance().getCurrency(FlightTravelerActivityV4.this).getCurrencyName());
                    TravelHelper.extraParams.put("App Language", OwayTravelApp.getInstance().getLanguageCode().toUpperCase());
                    OwayTravelApp.setUserProperties(TravelHelper.extraParams);

                    callAllCheckoutApi();
                }

            }
        });
    }

    /**
     * Publishes the current booking to FlightUtilV4.mBookingInfo, which guest registration reads,
     * logs it as JSON, and then starts registration.
     */
    private void doGuestCheckOutBtnClick() {
        FlightUtilV4.mBookingInfo = BookingDataManager.getInstance().booking;
        Log.e("mBookingInfo", new Gson().toJson(FlightUtilV4.mBookingInfo));

        callGuardRegisterAPI();
    }

    /**
     * Makes no network call. It removes the tier amount from the deal and inventory flight totals
     * of the stored confirm response, then runs checkout. Example: a total of 1050.0 with a tier
     * of 50.0 becomes 1000.0 with a tier of 0.0. A second run subtracts 0.0, so totals stay put.
     */
    private void recallFlightConfirmAPI() {

        Double oldTierAmount = FlightUtilV4.mConfirmFlightResponse.getRates().getDeal().getFlight().getTierAmount();
        Double oldTotal = FlightUtilV4.mConfirmFlightResponse.getRates().getDeal().getFlight().getTotal();
        FlightUtilV4.mConfirmFlightResponse.getRates().getDeal().getFlight().setTotal(oldTotal - oldTierAmount);
        FlightUtilV4.mConfirmFlightResponse.getRates().getDeal().getFlight().setTierAmount(0.0);

        Double oldInvTierAmount = FlightUtilV4.mConfirmFlightResponse.getRates().getInventory().getFlight().getTierAmount();
        Double oldInvTotal = FlightUtilV4.mConfirmFlightResponse.getRates().getInventory().getFlight().getTotal();
        FlightUtilV4.mConfirmFlightResponse.getRates().getInventory().getFlight().setTotal(oldInvTotal - oldInvTierAmount);
        FlightUtilV4.mConfirmFlightResponse.getRates().getInventory().getFlight().setTierAmount(0.0);


        callAllCheckoutApi();
    }

    /**
     * Finishes this activity before opening login, passing this class and the two flag values to
     * LoginActivity.navigateToLoginDirect.
     */
    private void callLoginActivity() {
        FlightTravelerActivityV4.this.finish();
        LoginActivity.navigateToLoginDirect(this, false, FlightTravelerActivityV4.class, true);
    }

    /**
     * The background value is passed as a resource id to setBackgroundResource. The text colour is
     * resolved with getColor and wrapped in a ColorStateList.
     */
    private void setContinueBgColor(int bgColor, int textColor) {
        binding.footerBinding.continueButtonLayout.setBackgroundResource(bgColor);
        binding.footerBinding.continueButtonText.setTextColor(ColorStateList.valueOf(getColor(textColor)));
    }

    /**
     * Makes the sheet invisible and plays the slide-down animation. The overlay stays visible
     * until the animation ends, so while it runs showPriceLayout still sees the overlay and calls
     * hide again.
     */
    public void hidePriceLayout(View view) {
        binding.headerBinding.priceSheetLayout.setVisibility(View.INVISIBLE);
        binding.headerBinding.priceSheetLayout.startAnimation(bottomDown);
        // A fresh listener replaces the previous one on each hide. Its end callback sets the
        // overlay to GONE, which is the state showPriceLayout checks before opening.
        bottomDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.headerBinding.priceOverlayLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    /**
     * Called from calculatePriceAndShow only when the inventory currency equals the app's other
     * currency. If that other currency is MMK, the deal total is shown in USD in the footer and
     * sheet and the inventory flight total in MMK; otherwise it is the other way round.
     */
    @SuppressLint("SetTextI18n")
    private void showInventoryRate(Double total) {

        if (OwayTravelApp.getInstance().getOtherCurrencyName(this).equals("MMK")) {
            binding.footerBinding.totalPriceText.setText("USD "+TravelHelper.formatPriceForCurrencyCode(total, "USD"));
            binding.headerBinding.totalText.setText("USD "+TravelHelper.formatPriceForCurrencyCode(total, "USD"));
            binding.headerBinding.inventoryTotalText.setText("MMK "+TravelHelper.formatPriceForCurrencyCode(FlightUtilV4.mConfirmFlightResponse.getRates().getInventory().getFlight().getTotal(), "MMK"));
        } else {
            binding.headerBinding.totalText.setText("MMK "+TravelHelper.formatPriceForCurrencyCode(total, "MMK"));
            binding.footerBinding.totalPriceText.setText("MMK "+TravelHelper.formatPriceForCurrencyCode(total, "MMK"));
            binding.headerBinding.inventoryTotalText.setText("USD "+TravelHelper.formatPriceForCurrencyCode( FlightUtilV4.mConfirmFlightResponse.getRates().getInventory().getFlight().getTotal(), "USD"));
        }

    }

    /**
     * True only if every passenger entry has a date of birth. An empty list returns true.
     */
    private boolean verifyPassengerInfoList() {
        List<PassengerEntry> passengerEntries = BookingDataManager.getInstance().passengerItems;
        for (PassengerEntry passengerEntry : passengerEntries) {

            if (!passengerEntry.hasDateOfBirth()) {

                return false;
            }
        }
        return true;
    }
    /**
     * A null view does nothing; otherwise the keyboard is hidden for that view's window.
     */
    private void hideSoftInputKeyboard(View view) {

        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Static so the dialog's OK listener can close the dialog it is given without using instance
     * state.
     */
    private static void showInsurnceAdultDialogClose(AlertDialog dialog) {

        dialog.dismiss();

    }

    /**
     * Looks up the default country by the name "Myanmar". If found, it shows "+" and the calling
     * code, stores the bare code and the citizen name in the contact info, and records the name as
     * the nationality property. If not found, nothing is set.
     */
    private void setDefaultCountryCodeAndNationality() {

        Country country = getDefaultCountryCode( "Myanmar");
        if (country != null) {
            String citizen = country.getName();
            String extension = country.getExtensionCode();
            String code = country.getCallingCode();

            binding.phoneCodeText.setText("+"+code );
            BookingDataManager.getInstance().booking.getContactInfo().setPhoneCode(code);
            BookingDataManager.getInstance().booking.getContactInfo().setCitizen(citizen);
            TravelHelper.extraParams.put("Nationality", citizen);
        }
    }

    /**
     * Runs after onCreate, so the adapter exists. The passenger list is pushed again because
     * entries may have changed while away, and signedInUser is re-read so later checks use the
     * current sign-in state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsLogger.logBasicEvent(AnalyticsEvents.flightCheckoutTravellerDetailsScreen,
                AnalyticsEvents.pageParam,
                FlightTravelerActivityV4.this);
        addEditTravelerRecyclerViewAdapter.setData(BookingDataManager.getInstance().passengerItems);
        signedInUser = OwayTravelApp.getInstance().getSignedInUser(this);

    }


    /**
     * Takes a picked country. While the edit sheet is showing, the country is passed to it;
     * otherwise it becomes the contact phone code and citizen and focus moves to the phone field.
     */
    public void onSelectCountryCode(Country country) {
        String citizen = country.getName();
        String code = country.getCallingCode();

        String citizen1 = country.getName();
        String extensionCode = country.getExtensionCode();
        if (bottomSheetDialogFragment != null && bottomSheetDialogFragment.isVisible()) {

            bottomSheetDialogFragment.setPhoneCode(country);
        } else {
            // With an extension code the text joins code and extension after the plus sign, for
            // example code "1" and extension "23" give "+123". The code and extension are stored
            // separately in the contact info. Without one, only "+" and the code are shown and
            // stored.
            if (extensionCode != null) {
                binding.phoneCodeText.setText("+" +code+ extensionCode);
                BookingDataManager.getInstance().booking.getContactInfo().setPhoneCode(code);
                BookingDataManager.getInstance().booking.getContactInfo().setExtensionCode(extensionCode);

            } else {
                binding.phoneCodeText.setText("+"+code);
                BookingDataManager.getInstance().booking.getContactInfo().setPhoneCode(code);

            }
            BookingDataManager.getInstance().booking.getContactInfo().setCitizen(citizen1);

            binding.phoneEditText.requestFocus();
            // Only the calling code "95" resets the phone field's hint to the phone hint string.
            if(code.equals("95")){
                binding.phoneEditText.setHint(getResources().getString(R.string.phoneHint));
            }
        }
    }


    /**
     * Logs the edit event, opens a new edit sheet for the given entry, and registers this activity
     * as its done listener. Keeping the sheet in a field lets onSelectCountryCode send a picked
     * country to it.
     */
    public void callDialog(boolean isAddOrEdit,PassengerEntry passengerEntry) {
        AnalyticsLogger.trackEvent(AnalyticsEvents.eventEditTravellerInfo,
                AnalyticsEvents.flightCheckoutTravellerDetailsScreen,
                AnalyticsEvents.pageParam,
                FlightTravelerActivityV4.this);

        bottomSheetDialogFragment = new FlightEditTravelerBottomSheetFragment(passengerEntry);
        FragmentManager fragmentManager = getSupportFragmentManager();
        bottomSheetDialogFragment.setDoneClickListener(this);
        bottomSheetDialogFragment.show(fragmentManager, "Dialog");
    }

    /**
     * Stores the sheet's three position values and refreshes the list. Clearing isPayNow makes the
     * following checkout only refresh insurance and totals instead of opening payment. The
     * Continue button colour is recomputed with the quiet check, which leaves field backgrounds
     * alone.
     */
    @Override
    public void onDoneClick(int position0, int position1, int position2, boolean success) {
        addEditTravelerRecyclerViewAdapter.setData(BookingDataManager.getInstance().passengerItems);
        nrcNumPosition = position0;
        nrcTownShipPosition = position1;
        nrcTypeCodesPosition = position2;
        isPayNow = false;

        if (verifyContactInfoInputs(false) && verifyPassengerInfoList()) {
            setContinueBgColor(R.color.buttonEnabled, R.color.buttonEnabledText);
        } else {
            setContinueBgColor(R.color.buttonDisabled, R.color.textGrey);
        }

        callAllCheckoutApi();

        hideSoftInputKeyboard();
    }


    /**
     * Opens the sheet only when the overlay is GONE, logging the view event and sliding the sheet
     * up; any other state hides it.
     */
    public void showPriceLayout(View view) {
        if (binding.headerBinding.priceOverlayLayout.getVisibility() == View.GONE) {
            AnalyticsLogger.trackEvent(AnalyticsEvents.eventViewPriceSummary,
                    AnalyticsEvents.flightCheckoutTravellerDetailsScreen, AnalyticsEvents.pageParam,
                    FlightTravelerActivityV4.this);

            binding.headerBinding.priceOverlayLayout.setVisibility(View.VISIBLE);
            binding.headerBinding.priceSheetLayout.setVisibility(View.VISIBLE);
            binding.headerBinding.priceSheetLayout.startAnimation(bottomUp);

        } else {
           hidePriceLayout(view);
        }
    }

    /**
     * Validates with field highlighting turned on. When contact details and all passengers pass,
     * it sets isPayNow and starts checkout, as a guest through registration or as a signed-in user
     * directly, but when the insurance row is shown at least one adult must hold insurance data or
     * the insurance dialog is shown instead. With valid contact details but a passenger missing a
     * date of birth, it shows the traveler-required error.
     */
    private void continueBtnClick() {


       if (verifyContactInfoInputs(true) && verifyPassengerInfoList()) {
           AnalyticsLogger.trackEvent(AnalyticsEvents.eventNextStepClick,
                   AnalyticsEvents.flightCheckoutTravellerDetailsScreen, AnalyticsEvents.pageParam,
                   FlightTravelerActivityV4.this);

            binding.passengerErrorText.setVisibility(View.GONE);


            // Set before any call, so the checkout success handler opens the payment screen.
            isPayNow = true;


            if (signedInUser == null) {

                FlightUtilV4.mBookingInfo = BookingDataManager.getInstance().booking;
                // Guest path: the first adult with insurance data sends the booking to guest
                // checkout at once. If the loop ends without one, the insurance dialog is shown
                // and nothing is submitted. When the row is hidden or the list is null, checkout
                // goes ahead without the check.
                if(binding.headerBinding.insuranceRow.getVisibility() == View.VISIBLE && FlightUtilV4.mBookingInfo.getPassengerInfoArrayList() != null){
                    for (PassengerInfo passengerInfo : FlightUtilV4.mBookingInfo.getPassengerInfoArrayList()) {
                        if(passengerInfo != null && passengerInfo.getPassengerType() == 1 && passengerInfo.getCheckoutInsuranceInfoData() != null){
                            doGuestCheckOutBtnClick();
                            return;
                        }
                        int passengerInfo1 = passengerInfo.getPassengerType();
                    }
                    showInsurnceAdultDialog(this);

                }else {
                    doGuestCheckOutBtnClick();
                }
            } else {
                FlightUtilV4.mBookingInfo = BookingDataManager.getInstance().booking;

                // Without the insurance row there is nothing to check, so checkout goes on
                boolean isInsurance = true;
                // The flag is turned back on by the first adult with insurance data, which stops
                // the loop. If none is found, the dialog below is shown instead of checkout.
                if(binding.headerBinding.insuranceRow.getVisibility() == View.VISIBLE && FlightUtilV4.mBookingInfo.getPassengerInfoArrayList() != null){
                    isInsurance = false;
                    for (PassengerInfo passengerInfo : FlightUtilV4.mBookingInfo.getPassengerInfoArrayList()) {
                        if(passengerInfo != null && passengerInfo.getPassengerType() == 1 && passengerInfo.getCheckoutInsuranceInfoData() != null){
                            isInsurance = true;
                            break;
                        }
                        int passengerInfo1 = passengerInfo.getPassengerType();
                    }
                }

                Log.e("mBookingInfo", new Gson().toJson(FlightUtilV4.mBookingInfo));

                // The loading dialog is shown before checkout. An EMP user goes through
                // recallFlightConfirmAPI, which strips the tier amount first.
                if(isInsurance){
                    showLoadingDialog(this);

                    if (signedInUser != null) {
                        if (signedInUser.getUserCode().equals("EMP")) {
                            recallFlightConfirmAPI();
                        }else {
                            callAllCheckoutApi();
                        }
                    }else {
                        callAllCheckoutApi();
                    }
                }else {
                    showInsurnceAdultDialog(this);
                }
            }


        } else if (verifyContactInfoInputs(true) && !verifyPassengerInfoList()) {
            // This branch runs validation a second time, so the field errors stay marked. The list
            // is refreshed so entries without a date of birth can be shown again.
            binding.passengerErrorText.setVisibility(View.VISIBLE);
            binding.passengerErrorText.setText(getString(R.string.travelerInfoRequired));
            addEditTravelerRecyclerViewAdapter.setData(BookingDataManager.getInstance().passengerItems);

        }
    }

    /**
     * Checks email and phone and returns true only when both pass. Error texts are always shown or
     * hidden, but error label styles, messages and field backgrounds change only when
     * isContinueBtnClick is true. The quiet form is used by focus listeners and onDoneClick, the
     * loud one by Continue.
     */
    public boolean verifyContactInfoInputs(boolean isContinueBtnClick) {
        boolean emailInputNotError = false;
        boolean phoneInputNotError = false;
        // Verify email input
        if (emailValidator != null && binding.emailEditText != null) {
            if (EmailValidator.isValid(binding.emailEditText.getText().toString().trim())) {
                binding.emailErrorText.setVisibility(View.GONE);
                binding.emailLabel.setTextAppearance(R.style.labelStyle);
                  if (isContinueBtnClick) {
                      binding.emailInputLayout.setBackgroundResource(R.drawable.input_background);
                  }
                // A valid email is also saved, trimmed, into the booking contact info. The phone
                // is not saved here because the phone TextWatcher keeps it current.
                BookingDataManager.getInstance().booking.getContactInfo().setEmail(binding.emailEditText.getText().toString().trim());
                emailInputNotError = true;
            } else {
                binding.emailErrorText.setVisibility(View.VISIBLE);
                // With the quiet check the error text is made visible but keeps whichever message
                // was set on it before.
                if (isContinueBtnClick) {
                binding.emailLabel.setTextAppearance(R.style.errorLabelStyle);

                    if (binding.emailEditText.getText().toString().isEmpty()) {
                        binding.emailErrorText.setText(getString(R.string.emailRequired));
                        binding.emailInputLayout.setBackgroundResource(R.drawable.input_error_background);
                    } else {
                        binding.emailErrorText.setText(getString(R.string.emailInvalid));
                        binding.emailInputLayout.setBackgroundResource(R.drawable.input_error_background);
                    }
                }
            }
        }

        // Verify phone number input
        if (contactPhoneNoValidator != null && binding.phoneEditText != null) {
            if (PhoneInputWatcher.matchesPattern(binding.phoneEditText.getText().toString())) {
                binding.phoneLabel.setTextAppearance(R.style.labelStyle);
                binding.phoneErrorText.setVisibility(View.GONE);
                if (isContinueBtnClick) {
                    binding.phoneInputLayout.setBackgroundResource(R.drawable.input_background);
                }
                phoneInputNotError = true;
            } else {
                binding.phoneErrorText.setVisibility(View.VISIBLE);
                if (isContinueBtnClick) {
                binding.phoneLabel.setTextAppearance(R.style.errorLabelStyle);

                    if (binding.phoneEditText.getText().toString().isEmpty()) {
                        binding.phoneErrorText.setText(getString(R.string.phoneRequired));
                        binding.phoneInputLayout.setBackgroundResource(R.drawable.input_error_background);
                    } else {
                        binding.phoneErrorText.setText(getString(R.string.phoneInvalid));
                        binding.phoneInputLayout.setBackgroundResource(R.drawable.input_error_background);
                    }
                }
            }
        }

        // Both flags start false, so a validator or field that is null counts as a failure.
        return emailInputNotError && phoneInputNotError;
    }

    /**
     * Closes the loading dialog opened for checkout before starting the payment activity.
     */
    private void gotoFlightPaymentActivity() {
        FlightTravelerActivityV4.this.hideLoadingDialog(FlightTravelerActivityV4.this);
        startActivity(new Intent(this, FlightPaymentActivityV4.class));
    }

    /**
     * Logs the missing-adult-insurance event, then builds a dialog from the insurance layout with
     * its own title, message, icon and OK button and the inherited typeface fields. It cannot be
     * dismissed by tapping outside or back; only OK closes it, and the booking is not submitted.
     */
    private void showInsurnceAdultDialog(Activity activity) {
        AnalyticsLogger.logSimpleEvent(AnalyticsEvents.missAdultInsuranceEvent,
                AnalyticsEvents.dialogType,
                FlightTravelerActivityV4.this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialogTheme);
        LayoutInflater inflater = activity.getLayoutInflater();
        View mView = inflater.inflate(R.layout.insurance_dialog_layout, null);
        builder.setView(mView);


        TextView title = mView.findViewById(R.id.dialogTitle);
        TextView description = mView.findViewById(R.id.dialogMessage);
        ImageView close =  mView.findViewById(R.id.dialogIcon);
        AppCompatButton okButton = mView.findViewById(R.id.dialogButton);
        title.setTypeface(appBoldTypeface);
        description.setTypeface(appTypeface);
        okButton.setTypeface(appMediumTypeface);

        title.setText(getString(R.string.insuranceDialogTitle));
        description.setText(getResources().getString(R.string.insuranceDialogMessage));
        okButton.setText(getString(R.string.okButtonText));
        close.setImageResource(R.drawable.insurance_dialog_icon);

        // The dialog is created before the OK listener is attached, so the lambda can hold the
        // instance it must dismiss.
        AlertDialog alert = builder.create();

        okButton.setOnClickListener(v -> {

            showInsurnceAdultDialogClose(alert);
        });

        alert.setCancelable(false);
        alert.show();
    }


    /**
     * Applies a typeface style and a size from dimension resources to each heading, label, button
     * and price-sheet text through OwayTravelApp.applyTypeface, passing the view kind each time.
     */
    private void setTypeface() {
        OwayTravelApp.getInstance().applyTypeface(binding.toolbarTitle, OwayTravelApp.TypefaceStyle.Bold, getResources().getDimension(R.dimen.textSizeTitle), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.firstSectionTitle, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.textSizeTitle), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.secondSectionTitle, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.textSizeTitle), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.descriptionText, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.textSizeLarge), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.signInButton, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.textSizeLarge), OwayTravelApp.ViewType.AppCompatButton);
        OwayTravelApp.getInstance().applyTypeface(binding.warningText, OwayTravelApp.TypefaceStyle.Bold, getResources().getDimension(R.dimen.textSizeTitle), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.thirdSectionTitle, OwayTravelApp.TypefaceStyle.Bold, getResources().getDimension(R.dimen.textSizeTitle), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.footerBinding.convertedPriceText, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.textSizeMedium), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.footerBinding.priceTitleText, OwayTravelApp.TypefaceStyle.SemiBold, getResources().getDimension(R.dimen.textSizeMedium), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.footerBinding.continueButtonText, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.textSizeLarge), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.emailLabel, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.textSizeSmall), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.phoneLabel, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.textSizeSmall), OwayTravelApp.ViewType.TextView);

        OwayTravelApp.getInstance().applyTypeface(binding.flightSummaryBinding.outwardTitleText, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.textSizeSmall), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.flightSummaryBinding.returnTitleText, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.textSizeSmall), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.flightSummaryBinding.outwardLabelText, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.textSizeSmall), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.flightSummaryBinding.returnLabelText, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.textSizeSmall), OwayTravelApp.ViewType.TextView);

        OwayTravelApp.getInstance().applyTypeface(binding.headerBinding.adultCountText, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.textSizeSmall), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.headerBinding.childCountText, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.textSizeSmall), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.headerBinding.infantCountText, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.textSizeSmall), OwayTravelApp.ViewType.TextView);

        OwayTravelApp.getInstance().applyTypeface(binding.headerBinding.tierAmountLabel, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.textSizeSmall), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.headerBinding.taxLabel, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.textSizeSmall), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.headerBinding.totalLabel, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.textSizeSmall), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.headerBinding.extraFeeLabel, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.textSizeSmall), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.headerBinding.discountLabel, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.textSizeSmall), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.headerBinding.priceNoteText, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.textSizeSmall), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.headerBinding.subTotalLabel, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.textSizeSmall), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.headerBinding.promoDiscountLabel, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.textSizeSmall), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.headerBinding.insuranceLabel, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.textSizeSmall), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.headerBinding.closeText, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.textSizeTitle), OwayTravelApp.ViewType.TextView);

        // These fixed price-sheet labels are set here, while their amounts are filled in later by
        // calculatePriceAndShow.
        binding.headerBinding.tierAmountLabel.setText(getString(R.string.tierAmountLabel));
        binding.headerBinding.totalLabel.setText(getString(R.string.totalLabel));
        binding.headerBinding.taxLabel.setText(getString(R.string.taxLabel));

        binding.headerBinding.extraFeeLabel.setText(getResources().getString(R.string.extraFeeLabel));
        binding.headerBinding.discountLabel.setText(getResources().getString(R.string.discountLabel));
        binding.headerBinding.subTotalLabel.setText(getResources().getString(R.string.subTotalLabel));
        binding.headerBinding.priceNoteText.setText(getResources().getString(R.string.priceNote));
    }


}
