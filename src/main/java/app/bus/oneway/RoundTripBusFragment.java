/*
 * Round-trip bus search form. When its view is built, it fills default travel dates and two
 * default cities, and it can bring back an earlier search stored in BusSession. It then lets the
 * user pick cities or stations, dates, passenger counts and nationality. On search it checks the
 * inputs, then fetches a price tier unless the user code is "EMP"; a fixed-amount tier may first
 * be converted to MMK. After that it builds a BusListRequest and opens either the results screen
 * or the no-route screen. Dates, counts, point ids and the restore flag are static, so they are
 * shared by every instance of this fragment, and BusSession carries the tier, request, user input
 * and response to later screens.
 */
package app.bus.oneway;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.activity.common.BusAddTravellerActivity;
import com.mobile.oway.myapplication.bus.activity.BusActivity;
import com.mobile.oway.myapplication.bus.activity.BusFromToActivity;
import com.mobile.oway.myapplication.bus.activity.BusSearchResultActivity;
import com.mobile.oway.myapplication.bus.activity.NoBusRouteActivity;
import com.mobile.oway.myapplication.bus.model.BusCity;
import com.mobile.oway.myapplication.bus.model.BusStation;
import com.mobile.oway.myapplication.bus.request.BusListRequest;
import com.mobile.oway.myapplication.bus.request.BusUserInput;
import com.mobile.oway.myapplication.bus.request.TierRequest;
import com.mobile.oway.myapplication.bus.response.BusListResponse;
import com.mobile.oway.myapplication.bus.response.TierResponse;
import com.mobile.oway.myapplication.flightV3.fragment.PassengerPickerSheet;
import com.mobile.oway.myapplication.model.common.BusRecentSearchObj;
import com.mobile.oway.myapplication.model.request.currencyConverter.ConverterRequest;
import com.mobile.oway.myapplication.model.response.currencyConverter.ConverterResponse;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.booking.BusSession;
import app.config2.AppConfig;
import app.config2.TravelHelper;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import com.mobile.oway.myapplication.R;

import app.currency.ApiCallback;

import app.bus.api.BusApiClient;

/**
 * Builds its view in a fixed order: onCreateView calls checkDateTime, then initLayout, which calls
 * bindDefaultCities and then bindListeners before any restore. The search chain is
 * actionClickListener, then fetchTier, then optionally convertTierToMmk, then searchBuses; each
 * step is started from the callback of the step before it.
 */
public class RoundTripBusFragment extends BusDayPickerFragment implements PassengerPickerSheet.PassengerListener {
    /**
     * Static, so a count set by one instance is seen by any other instance. These two counts are
     * what searchBuses sends and what the nine-passenger limit is checked against.
     */
    private static int                 adultCount      = 1;
    private static int                 childCount      = 0;
    /**
     * Written by newInstance before the fragment exists and read once in initLayout. Being static,
     * the most recent newInstance call decides for whichever instance builds its view next.
     */
    private static boolean             restoreFromSearch;
    /**
     * Passed as the traveller extra when BusAddTravellerActivity is opened with request code 4.
     */
    private static int[]               travellerCounts = new int[] { 1, 0 };

    /**
     * Working dates in yyyy-MM-dd form, the form searchBuses parses and sends. They are written by
     * checkDateTime, by a day-picker result, by a restored search and by saved state.
     */
    private static String              departDate      = "";
    private static String              returnDate      = "";

    /**
     * Used by Log calls as the tag.
     */
    private static String              logTag          = "RoundTrip Bus Fragment";
    /**
     * The counts the passenger picker sheet opens with. resetPassengerCounts sets this to one
     * adult and no child, and a restored search sets it to the stored counts.
     */
    private static int[]               passengerCounts = { 1, 0 };

    ImageButton                        swapButton;
    TextInputLayout                    fromLayout, toLayout, departLayout, returnLayout;
    RadioGroup                         citizenshipGroup;
    RadioButton                        foreignerRadio, myanmarRadio;
    Button                             searchButton;
    LinearLayout                       travellerLayout;

    TextView                           titleText, adultCountText, childCountText;
    private String                     fromCityName, toCityName;
    public int                         fromCityId, toCityId;
    /**
     * A value of 0 means a whole city was picked rather than a station. searchBuses sends these
     * ids only when they are above 0, and swapCities exchanges them together with the cities.
     */
    public static int                  boardingPointId, droppingPointId;
    TierRequest                        tierRequest;
    BusListRequest                     busListRequest;
    BusUserInput                       userInput;
    String                             departDateTitle, returnDateTitle;
    Activity                           hostActivity;
    View                               rootView        = null;
    /**
     * Stays null until selectMyanmarRadio or selectForeignerRadio runs in initLayout. That happens
     * before bindListeners, so it is set before the search button can call searchBuses, which
     * dereferences it.
     */
    BusSession.Nationality             fareType        = null;
    /**
     * Filled by checkDateTime with the same yyyy-MM-dd strings it gives departDate and returnDate.
     */
    String                             defaultDepartDate = " ", defaultReturnDate = " ";
    Typeface                           headerTypeface, bodyTypeface;

    /**
     * Called back by PassengerPickerSheet, where counts[0] is adults and counts[1] is children.
     * Both static counts and both labels are updated, so the next search uses the picked numbers.
     */
    @Override
    public void onCountsChanged(int[] counts) {
        adultCount = counts[0];
        childCount = counts[1];
        adultCountText.setText(String.valueOf(adultCount));
        childCountText.setText(String.valueOf(counts[1]));
    }

    /**
     * Saves the city names and ids under BusSession keys and the dates under the literal keys
     * "departDate" and "returnDate". onCreateView reads them back with those same keys.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(BusSession.fromCityKey, fromCityName);
        outState.putString(BusSession.toCityKey, toCityName);
        outState.putInt(BusSession.fromCityIdKey, fromCityId);
        outState.putInt(BusSession.toCityIdKey, toCityId);
        outState.putString("departDate", departDate);
        outState.putString("returnDate", returnDate);
    }

    /**
     * Opens the city picker for the origin with type 0 and request code 3. onActivityResult case 3
     * stores the returned city and boarding station.
     */
    View.OnClickListener                fromClickListener = new View.OnClickListener() {
                                                              @Override
                                                              public void onClick(View v) {
                                                                  OwayTravelApp.getInstance();
                                                                  OwayTravelApp.trackEvent("Search Bus", "Choose", "FROM");
                                                                  Intent _Intent = new Intent(hostActivity, BusFromToActivity.class);
                                                                  _Intent.putExtra(TravelHelper.tripTypeKey, 2);
                                                                  _Intent.putExtra(TravelHelper.typeKey, 0);
                                                                  startActivityForResult(_Intent, 3);
                                                                  hostActivity.overridePendingTransition(R.anim.city_picker_enter_anim, R.anim.exit_anim);
                                                              }
                                                          };

    /* TO Button onClick Listener */
    View.OnClickListener                toClickListener   = new View.OnClickListener() {

                                                              // Destination counterpart of the origin listener:
                                                              // type 1 and request code 2, handled by
                                                              // onActivityResult case 2, which sets the dropping
                                                              // station.
                                                              @Override
                                                              public void onClick(View v) {
                                                                  OwayTravelApp.getInstance();
                                                                  OwayTravelApp.trackEvent("Search Bus", "Choose", "TO");
                                                                  Intent _Intent = new Intent(hostActivity, BusFromToActivity.class);
                                                                  _Intent.putExtra(TravelHelper.tripTypeKey, 2);
                                                                  _Intent.putExtra(TravelHelper.typeKey, 1);
                                                                  startActivityForResult(_Intent, 2);
                                                                  hostActivity.overridePendingTransition(R.anim.city_picker_enter_anim, R.anim.exit_anim);
                                                              }
                                                          };

    /**
     * Resets the counts first, so the traveller screen opens with one adult and no child. Its
     * result comes back as request code 4.
     */
    View.OnClickListener                travellerClickListener = new View.OnClickListener() {
                                                                   @Override
                                                                   public void onClick(View v) {
                                                                       resetPassengerCounts();
                                                                       Intent _Intent = new Intent(hostActivity, BusAddTravellerActivity.class);
                                                                       _Intent.putExtra(BusAddTravellerActivity.TRAVELLER_EXTRA, travellerCounts);
                                                                       startActivityForResult(_Intent, 4);
                                                                       hostActivity.overridePendingTransition(R.anim.traveller_enter_anim, R.anim.exit_anim);
                                                                   }
                                                               };

    /* Depart, return, swap and search onClick Listener */
    View.OnClickListener                actionClickListener = new View.OnClickListener() {

                                                                // One listener serves four views, chosen by view id.
                                                                // The two date fields share openDayPicker with
                                                                // round-trip type 2, and the last argument is true
                                                                // for the depart date and false for the return date.
                                                                @Override
                                                                public void onClick(View v) {
                                                                    int id = v.getId();

                                                                    if (id == R.id.departInput) {
                                                                        OwayTravelApp.getInstance();
                                                                        OwayTravelApp.trackEvent("Search Bus", "Choose", "Depart");
                                                                        openDayPicker(hostActivity, departDate, returnDate, 2, true);
                                                                    } else if (id == R.id.returnInput) {
                                                                        OwayTravelApp.getInstance();
                                                                        OwayTravelApp.trackEvent("Search Bus", "Choose", "Return");
                                                                        openDayPicker(hostActivity, departDate, returnDate, 2, false);
                                                                    } else if (id == R.id.swapButton) {
                                                                        swapCities();
                                                                    } else if (id == R.id.searchButton) {
                                                                        OwayTravelApp.getInstance();
                                                                        OwayTravelApp.trackAction("Search Bus", "Search");
                                                                        // The total passenger count is capped at nine. For
                                                                        // example, 6 adults and 4 children make 10, so a
                                                                        // snackbar appears and no request is sent; 5 adults
                                                                        // and 4 children make 9, which passes.
                                                                        if (adultCount + childCount > 9) {
                                                                            String msg = (hostActivity.getResources().getString(R.string.maxPassengersPrefix) + " 9 " + hostActivity.getResources().getString(R.string.maxPassengersSuffix));
                                                                            showSnackBar(travellerLayout, msg);
                                                                        } else if (OwayTravelApp.getInstance().isNetworkAvailable()) {
                                                                            // A search starts only when the city check and the
                                                                            // both-dates check pass. The progress dialog shown
                                                                            // next is hidden by whichever callback later ends
                                                                            // the chain.
                                                                            if (validateRange(fromLayout, toLayout, fromCityName, toCityName, hostActivity)
                                                                                    && validateBothNotEmpty(departLayout, returnLayout, hostActivity)) {
                                                                                showProgressDialog(hostActivity);
                                                                                // Role "EMP" (exact, case-sensitive match) skips the
                                                                                // tier lookup and searches with an empty
                                                                                // TierResponse. Every other role fetches the tier
                                                                                // first, and that fetch (or the conversion it asks
                                                                                // for) starts the search.
                                                                                if (getUserCode(hostActivity).equals("EMP")) {
                                                                                    BusSession.tierResponse = new TierResponse();
                                                                                    searchBuses();
                                                                                } else {
                                                                                    fetchTier();
                                                                                }
                                                                            }
                                                                        } else {
                                                                            // Reached when the network check fails; no request
                                                                            // is made.
                                                                            showSnackBar(toLayout, getActivity().getResources().getString(R.string.noInternetConnection));
                                                                        }

                                                                    }

                                                                }
                                                            };

    /**
     * Sets the static counts and the labels back to one adult and no child. bindListeners calls
     * this on every view creation, before a restored search can replace the counts.
     */
    private void resetPassengerCounts() {
        passengerCounts = new int[] { 1, 0 };
        adultCountText.setText(String.valueOf(passengerCounts[0]));
        childCountText.setText(String.valueOf(passengerCounts[1]));
        adultCount = 1;
        childCount = 0;
    }

    /**
     * The tier amount string must parse as a double, or Double.parseDouble throws before any
     * request is made. The request asks for a conversion from USD to MMK with channel type 2.
     */
    private void convertTierToMmk(final TierResponse tierResponse) {
        ConverterRequest _Request = new ConverterRequest();
        _Request.setApiKey(AppConfig.authKeyTertiary);
        _Request.setConvertCurrency("MMK");
        _Request.setOriginCurrency("USD");
        _Request.setAmount(Double.parseDouble(tierResponse.getData().getTierAmount()));
        _Request.setChannelType(2);

        logDebug("tierRequest", (new Gson()).toJson(_Request));
        BusApiClient.convertCurrency(_Request, new ApiCallback<ConverterResponse>() {

            @Override
            public void success(int statusCode, String message, ConverterResponse response) {
                // The converted MMK figure replaces the USD amount in the same response object,
                // which is then stored in BusSession, and only then does the search go on.
                tierResponse.getData().setTierAmount(Double.toString(response.getConvertAmount()));
                BusSession.tierResponse = tierResponse;
                searchBuses();
            }

            @Override
            public void fail(String message) {
                // On failure the tier is not stored and no search runs; the dialog is hidden and
                // the message is shown on the search button.
                if (OwayTravelApp.isDebugMode())
                    Log.e(logTag, message);
                hideProgressDialog(hostActivity);
                showSnackBar(searchButton, message);
            }
        });
    }

    /**
     * Builds the tier request for product type "9" with an empty region. User codes "AGT" or
     * "SGT", in any case, send user type "2" with the user id. Every other code, including an
     * empty one, sends type "1" with an empty id.
     */
    private void fetchTier() {
        tierRequest = new TierRequest();
        tierRequest.setProductType("9");
        tierRequest.setRegionType("");

        if (!getUserCode(hostActivity).isEmpty()) {
            if (getUserCode(hostActivity).equalsIgnoreCase("AGT") || getUserCode(hostActivity).equalsIgnoreCase("SGT")) {
                tierRequest.setUserType("2");
                tierRequest.setRequestUserId(getUserId(hostActivity));
            } else {
                tierRequest.setUserType("1");
                tierRequest.setRequestUserId("");
            }
        } else {
            tierRequest.setUserType("1");
            tierRequest.setRequestUserId("");
        }
        tierRequest.setApiKey(AppConfig.cryptoKeyTwo);
        new Gson().toJson(tierRequest);

        BusApiClient.fetchTier(tierRequest, new ApiCallback<TierResponse>() {

            @Override
            public void success(int statusCode, String message, TierResponse tierResponse) {
                // Only a code of "200" counts as success. Any other code, and any failure below,
                // hides the progress dialog and shows the message, so searchBuses() runs only
                // after a 200.
                if (tierResponse.getCode().equals("200")) {
                    BusSession.tierResponse = tierResponse;
                    // BusSession.tierResponse is now the same object as tierResponse, so these
                    // writes land in one data object. A price type of "amount" becomes "USD" in
                    // both the type and the price-type fields; any other value, such as "%", is
                    // kept. For example, "amount" ends as "USD", so the "%" test below fails and
                    // the currency test decides what happens next.
                    tierResponse.getData().setType((tierResponse.getData().getTierPriceType().equals("amount")) ? "USD" : tierResponse.getData().getTierPriceType());
                    BusSession.tierResponse.getData().setTierPriceType((!tierResponse.getData().getTierPriceType().equals("amount")) ? tierResponse.getData().getTierPriceType() : "USD");
                    // Copies the USD tier amount into amount before any conversion.
                    // convertTierToMmk later rewrites only tierAmount, so amount keeps the
                    // original figure.
                    BusSession.tierResponse.getData().setAmount(tierResponse.getData().getTierAmount());
                    logDebug("AppCurrency", OwayTravelApp.getInstance().getCurrency(hostActivity).getCurrencyName());

                    // Percentage tiers are stored as they are. Fixed amounts are converted only
                    // when the app currency is MMK, and the conversion then starts the search;
                    // otherwise they are kept in USD.
                    if (tierResponse.getData().getTierPriceType().equals("%")) {
                        BusSession.tierResponse = tierResponse;
                    } else if (OwayTravelApp.getInstance().getCurrency(hostActivity).getCurrencyName().equals("MMK")) {
                        logDebug("convertTier", "To MMK");
                        convertTierToMmk(tierResponse);
                        return;
                    } else {
                        BusSession.tierResponse = tierResponse;
                    }

                    searchBuses();
                } else {
                    hideProgressDialog(hostActivity);
                    showSnackBar(searchButton, tierResponse.getMessage());
                }
            }

            @Override
            public void fail(String message) {
                hideProgressDialog(hostActivity);
                showSnackBar(searchButton, message);
            }
        });
    }

    /**
     * hideKeyboardOnTouch is applied to all four text fields, which are opened by click rather
     * than typed into. The origin and destination fields get their own listeners, while the dates,
     * search and swap share actionClickListener.
     */
    private void bindListeners() {
        hideKeyboardOnTouch(fromLayout.getEditText());
        hideKeyboardOnTouch(toLayout.getEditText());
        hideKeyboardOnTouch(departLayout.getEditText());
        hideKeyboardOnTouch(returnLayout.getEditText());
        fromLayout.getEditText().setOnClickListener(fromClickListener);
        toLayout.getEditText().setOnClickListener(toClickListener);

        resetPassengerCounts();

        // The traveller row opens the bottom sheet, which reports back through onCountsChanged.
        travellerLayout.setOnClickListener(v -> showPassengerSheet(v));
        departLayout.getEditText().setOnClickListener(actionClickListener);
        returnLayout.getEditText().setOnClickListener(actionClickListener);
        searchButton.setOnClickListener(actionClickListener);
        swapButton.setOnClickListener(actionClickListener);
        citizenshipGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> onCitizenshipChanged(radioGroup, checkedId));
    }

    /**
     * The sheet opens with passengerCounts and sends picked counts to this fragment, which is
     * registered as its listener before show.
     */
    private void showPassengerSheet(View view) {
        PassengerPickerSheet sheet = PassengerPickerSheet.newInstance(passengerCounts);
        FragmentManager fm = this.getFragmentManager();
        sheet.setOnCountsChangedListener(this);
        sheet.show(fm, "bottomsheetdiaog");
    }

    /**
     * Only the foreigner radio id is tested, so any other checked id counts as Myanmar. The choice
     * updates fareType and the app-wide nationality string, which initLayout reads the next time
     * to pick the radio.
     */
    private void onCitizenshipChanged(RadioGroup radioGroup, int checkedId) {
        if (checkedId == R.id.foreignerRadio) {
            OwayTravelApp.getInstance();
            OwayTravelApp.trackEvent("Search Bus", "Choose", "Foreigner");
            fareType = BusSession.Nationality.FOREINGER;
            OwayTravelApp.getInstance().setNationality("foreigner");
            myanmarRadio.setSelected(false);
        } else {
            OwayTravelApp.getInstance();
            OwayTravelApp.trackEvent("Search Bus", "Choose", "Myanmar");
            fareType = BusSession.Nationality.MYANMAR_CITIZEN;
            OwayTravelApp.getInstance().setNationality("citizen");
            foreignerRadio.setSelected(false);
        }
        citizenshipGroup.findViewById(checkedId).setSelected(true);
        // RadioGroup.check returns early for the id already checked, so this call does not run the
        // listener again.
        citizenshipGroup.check(checkedId);
    }

    /**
     * Stores the flag in a static field instead of fragment arguments. initLayout reads it, so it
     * must be set before the view is created.
     */
    public static RoundTripBusFragment newInstance(boolean restore) {
        RoundTripBusFragment fragment = new RoundTripBusFragment();
        restoreFromSearch = restore;
        return fragment;
    }

    /**
     * Precondition: fareType is non-null and the two dates are yyyy-MM-dd strings. The request
     * carries trip type 2, both city ids, both dates, the counts, the fare type and the app
     * currency. Station ids are added only when they are positive.
     */
    private void searchBuses() {
        busListRequest = new BusListRequest();
        userInput = new BusUserInput();
        busListRequest.setTripType(2);
        busListRequest.setOrigin(fromCityId);
        busListRequest.setDestination(toCityId);
        if (boardingPointId > 0)
            busListRequest.setBoardingPoint(boardingPointId);
        if (droppingPointId > 0)
            busListRequest.setDroppingPoint(droppingPointId);
        busListRequest.setDepartureDate(departDate);
        busListRequest.setReturnDate(returnDate);
        busListRequest.setAdults(adultCount);
        busListRequest.setChildren(childCount);
        busListRequest.setFareType(fareType.getType());
        busListRequest.setCurrencyCode(OwayTravelApp.getInstance().getCurrency(getActivity()).getCurrencyName());
        busListRequest.setApiKey(AppConfig.cryptoKeyTwo);

        busListRequest.setEndUserIp("203.0.113.185");
        busListRequest.setEndUserBrowser("Android");
        busListRequest.setEndUserOrigin(fromCityName);
        Gson _Gson = new Gson();
        logDebug("RoundTrip Request", ">>" + _Gson.toJson(_Gson.toJson(busListRequest)));

        // A fare type equal to the foreigner type maps to "foreigner"; any other type maps to
        // "local".
        userInput.setNationality(fareType.getType().equals(BusSession.Nationality.FOREINGER.getType()) ? "foreigner" : "local");
        userInput.setCurrencyId(OwayTravelApp.getInstance().getCurrency(getActivity()).getCurrencyId());
        userInput.setOriginTitle(fromCityName);
        userInput.setDestinationTitle(toCityName);
        userInput.setNoOfPassengers(adultCount + childCount);
        // The working dates are turned into "dd MMM yyyy" titles for later screens. If parsing
        // fails, the date title holds the exception text and the depart and return titles stay
        // unset.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        SimpleDateFormat displayFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        Date departDate = null;
        Date returnDate = null;
        try {
            departDate = simpleDateFormat.parse(this.departDate);
            returnDate = simpleDateFormat.parse(this.returnDate);
            userInput.setDateTitle(displayFormat.format(departDate));
            userInput.setDepartDateTitle(displayFormat.format(departDate));
            userInput.setReturnDateTitle(displayFormat.format(returnDate));
        } catch (ParseException e) {
            e.printStackTrace();
            userInput.setDateTitle(e.toString());
        }

        // Stored before the request goes out, so the session holds this search even if the call
        // fails. initLayout reads these two objects back when a restore is asked for.
        BusSession.busListRequest = busListRequest;
        BusSession.busUserInput = userInput;

        BusApiClient.list(busListRequest, new ApiCallback<BusListResponse>() {

            @Override
            public void success(int statusCode, String message, BusListResponse busListResponse) {
                // The dialog is hidden before the outcome is checked, so it closes on every
                // success callback.
                hideProgressDialog(hostActivity);
                // The recent search is saved whenever the response is "200" with a non-null route
                // list, even an empty one. The results screen opens only when at least one route
                // exists. An empty list opens the no-route screen.
                if (busListResponse.getCode().equals("200") && busListResponse.getBusRoutes() != null) {
                    BusRecentSearchObj obj = new BusRecentSearchObj();
                    obj.setFromCity(fromCityName);
                    obj.setToCity(toCityName);
                    obj.setFromCityId(fromCityId);
                    obj.setToCityId(toCityId);
                    OwayTravelApp.getInstance().saveRecentBusSearch(obj);
                    if (busListResponse.getBusRoutes().size() > 0) {
                        BusSession.trackBusSearch();
                        BusSession.busListResponse = busListResponse;
                        Intent _Intent = new Intent(hostActivity, BusSearchResultActivity.class);
                        startActivity(_Intent);
                        hostActivity.overridePendingTransition(R.anim.search_result_enter_anim, R.anim.exit_anim);
                    } else {
                        Intent _Intent = new Intent(hostActivity, NoBusRouteActivity.class);
                        startActivity(_Intent);
                    }
                } else {
                    // A code other than "200", or a null route list, also leads to the no-route
                    // screen, and no recent search is saved.
                    Intent _Intent = new Intent(hostActivity, NoBusRouteActivity.class);
                    startActivity(_Intent);
                }
            }

            @Override
            public void fail(String message) {
                if (OwayTravelApp.isDebugMode())
                    Log.e(logTag, ">>>" + message);
                hideProgressDialog(hostActivity);
                showSnackBar(searchButton, message);
            }
        });
    }

    /**
     * The date fields take the titles checkDateTime built, so checkDateTime must run first. The
     * origin and destination names and ids come from the two city JSON strings in TravelHelper.
     */
    private void bindDefaultCities() {
        departLayout.getEditText().setText(departDateTitle);
        returnLayout.getEditText().setText(returnDateTitle);
        BusCity _City = new Gson().fromJson(TravelHelper.yangonBusCityJson, BusCity.class);
        Log.e(logTag, "obj==" + _City.getCityName());
        fromLayout.getEditText().setText(_City.getCityName());
        fromCityName = _City.getCityName();
        fromCityId = _City.getCityId();

        _City = new Gson().fromJson(TravelHelper.mandalayBusCityJson, BusCity.class);
        Log.e(logTag, "obj==" + _City.getCityName());
        toLayout.getEditText().setText(_City.getCityName());
        toCityId = _City.getCityId();
        toCityName = _City.getCityName();
    }

    /**
     * Sets both checked and selected state on both radios, and sets fareType. It does not write
     * the app-wide nationality string.
     */
    private void selectForeignerRadio() {
        foreignerRadio.setChecked(true);
        myanmarRadio.setChecked(false);
        foreignerRadio.setSelected(true);
        myanmarRadio.setSelected(false);
        fareType = BusSession.Nationality.FOREINGER;
    }

    private void selectMyanmarRadio() {
        myanmarRadio.setChecked(true);
        foreignerRadio.setChecked(false);
        myanmarRadio.setSelected(true);
        foreignerRadio.setSelected(false);
        fareType = BusSession.Nationality.MYANMAR_CITIZEN;
    }

    /**
     * The field texts are swapped as shown, so a station name moves together with its city. The
     * boarding and dropping point ids are swapped too, which keeps each station id with its city
     * id.
     */
    private void swapCities() {
        String fromString = fromLayout.getEditText().getText().toString();
        String toString = toLayout.getEditText().getText().toString();

        String tempCityName = fromCityName;

        fromCityName = toCityName;

        toCityName = tempCityName;

        int tempCityId = fromCityId;

        fromCityId = toCityId;

        toCityId = tempCityId;
        int tempPointId = boardingPointId;
        boardingPointId = droppingPointId;
        droppingPointId = tempPointId;

        fromLayout.getEditText().setText(toString);
        toLayout.getEditText().setText(fromString);
    }

    /**
     * The ids arrive as strings and are parsed with Integer.parseInt, which throws
     * NumberFormatException for non-numeric text. Station ids and dates are left unchanged.
     */
    public void applyCities(String fromCity, String toCity, String fromCityId, String toCityId) {
        fromLayout.getEditText().setText(fromCity);
        fromCityName = fromCity;
        this.fromCityId = Integer.parseInt(fromCityId);
        toLayout.getEditText().setText(toCity);
        this.toCityId = Integer.parseInt(toCityId);
        toCityName = toCity;
    }

    /**
     * Loads the search that searchBuses last saved after a "200" response; only the cities and
     * their ids are applied.
     */
    public void applyRecentSearch() {
        BusRecentSearchObj _Obj = OwayTravelApp.getInstance().getRecentBusSearch(getActivity());
        fromLayout.getEditText().setText(_Obj.getFromCity());
        fromCityName = _Obj.getFromCity();
        fromCityId = _Obj.getFromCityId();
        toLayout.getEditText().setText(_Obj.getToCity());
        toCityId = _Obj.getToCityId();
        toCityName = _Obj.getToCity();
    }

    /**
     * The earliest depart day depends on the local hour. Before 17:00 it is two days after today,
     * and from 17:00 it is three. For example, at 16:59 the depart date is two days ahead and the
     * return date three; at 17:00 they are three and four. The return date is always one day after
     * the depart date.
     */
    private void checkDateTime() {

        DateTime _DepartTime;
        DateTime _ReturnTime;
        Calendar localCalendar = Calendar.getInstance();
        int hourOfDay = localCalendar.get(Calendar.HOUR_OF_DAY);
        Log.d(logTag, "hour of day==" + hourOfDay);
        // From 17:00 on, the earliest bookable departure moves one day later
        if (hourOfDay >= 17) {
            _DepartTime = new DateTime().plusDays(3);
            _ReturnTime = new DateTime().plusDays(4);
        } else {
            _DepartTime = new DateTime().plusDays(2);
            _ReturnTime = new DateTime().plusDays(3);
        }
        DateTimeFormatter _DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd");
        DateTimeFormatter _DateTimeFormatter2 = DateTimeFormat.forPattern("yyyy-MM-dd");

        defaultDepartDate = _DateTimeFormatter.print(_DepartTime);
        defaultReturnDate = _DateTimeFormatter2.print(_ReturnTime);
        DateFormat displayFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        // Display titles use "dd MMM yyyy" in English. The yyyy-MM-dd strings go into both the
        // default fields and the working static dates.
        departDateTitle = displayFormat.format(_DepartTime.toDate());
        returnDateTitle = displayFormat.format(_ReturnTime.toDate());
        departDate = _DateTimeFormatter.print(_DepartTime);
        returnDate = _DateTimeFormatter2.print(_ReturnTime);
    }

    /**
     * Needs rootView already inflated and hostActivity set by onAttach. The host activity is cast
     * to BusActivity, and the first two children of the nationality group are cast to RadioButton.
     */
    @SuppressLint("SimpleDateFormat")
    private void initLayout() {
        headerTypeface = OwayTravelApp.getInstance().getHeaderTypeface();
        bodyTypeface = OwayTravelApp.getInstance().getBodyTypeface();

        swapButton = (ImageButton) rootView.findViewById(R.id.swapButton);
        fromLayout = (TextInputLayout) rootView.findViewById(R.id.fromLayout);
        toLayout = (TextInputLayout) rootView.findViewById(R.id.toLayout);

        departLayout = (TextInputLayout) rootView.findViewById(R.id.departLayout);
        returnLayout = (TextInputLayout) rootView.findViewById(R.id.returnLayout);
        citizenshipGroup = (RadioGroup) rootView.findViewById(R.id.nationalityGroup);
        foreignerRadio = (RadioButton) rootView.findViewById(R.id.foreignerRadio);
        myanmarRadio = (RadioButton) rootView.findViewById(R.id.myanmarRadio);
        searchButton = (Button) rootView.findViewById(R.id.searchButton);

        travellerLayout = (LinearLayout) rootView.findViewById(R.id.travellerLayout);
        titleText = (TextView) rootView.findViewById(R.id.travellerTitle);
        adultCountText = (TextView) rootView.findViewById(R.id.adultCount);
        childCountText = (TextView) rootView.findViewById(R.id.childCount);

        searchButton.setText(getString(R.string.searchLabel));
        departLayout.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        fromLayout.setHint(hostActivity.getResources().getString(R.string.fromHint));
        toLayout.setHint(hostActivity.getResources().getString(R.string.toHint));
        departLayout.setHint(hostActivity.getResources().getString(R.string.departHint));
        returnLayout.setHint(hostActivity.getResources().getString(R.string.returnHint));
        ((RadioButton) citizenshipGroup.getChildAt(0)).setText(hostActivity.getResources().getString(R.string.firstNationalityLabel));
        ((RadioButton) citizenshipGroup.getChildAt(1)).setText(hostActivity.getResources().getString(R.string.secondNationalityLabel));

        fromLayout.setTypeface(bodyTypeface);
        fromLayout.getEditText().setTypeface(bodyTypeface);
        toLayout.setTypeface(bodyTypeface);
        toLayout.getEditText().setTypeface(bodyTypeface);
        departLayout.setTypeface(bodyTypeface);
        departLayout.getEditText().setTypeface(bodyTypeface);
        returnLayout.setTypeface(bodyTypeface);
        returnLayout.getEditText().setTypeface(bodyTypeface);
        titleText.setTypeface(headerTypeface);
        adultCountText.setTypeface(bodyTypeface);
        childCountText.setTypeface(bodyTypeface);
        foreignerRadio.setTypeface(bodyTypeface);
        myanmarRadio.setTypeface(bodyTypeface);
        searchButton.setTypeface(headerTypeface);
        ((BusActivity) getActivity()).makeInputTypeText(fromLayout);
        ((BusActivity) getActivity()).makeInputTypeText(toLayout);
        ((BusActivity) getActivity()).makeInputTypeText(departLayout);
        ((BusActivity) getActivity()).makeInputTypeText(returnLayout);

        // A language of "en", in any case, picks the English hint style; every other language
        // picks the local style.
        if (OwayTravelApp.getInstance().getLanguage().equalsIgnoreCase("en")) {
            fromLayout.setHintTextAppearance(R.style.englishHintAppearance);
            toLayout.setHintTextAppearance(R.style.englishHintAppearance);
            departLayout.setHintTextAppearance(R.style.englishHintAppearance);
            returnLayout.setHintTextAppearance(R.style.englishHintAppearance);

        } else {
            fromLayout.setHintTextAppearance(R.style.localHintAppearance);
            toLayout.setHintTextAppearance(R.style.localHintAppearance);
            departLayout.setHintTextAppearance(R.style.localHintAppearance);
            returnLayout.setHintTextAppearance(R.style.localHintAppearance);
        }

        // A stored nationality of "citizen", in any case, selects Myanmar; any other value,
        // including "foreigner", selects foreigner.
        if (OwayTravelApp.getInstance().getNationality().equalsIgnoreCase("citizen")) {
            selectMyanmarRadio();
        } else {
            selectForeignerRadio();
        }

        bindDefaultCities();
        bindListeners();
        // Restore runs only when newInstance asked for it and both session objects exist, and only
        // round-trip requests (type 2) are copied back. Both session objects are cleared either
        // way, so one stored search is used at most once. It runs after the default cities and the
        // passenger reset in bindListeners, so those do not overwrite what it restores.
        if (restoreFromSearch && BusSession.busUserInput != null && BusSession.busListRequest != null) {
            if (BusSession.busListRequest.getTripType() == 2) {
                fromLayout.getEditText().setText(BusSession.busUserInput.getOriginTitle());
                fromCityId = BusSession.busListRequest.getOrigin();
                fromCityName = BusSession.busUserInput.getOriginTitle();
                toLayout.getEditText().setText(BusSession.busUserInput.getDestinationTitle());
                toCityId = BusSession.busListRequest.getDestination();
                toCityName = BusSession.busUserInput.getDestinationTitle();
                departLayout.getEditText().setText(BusSession.busUserInput.getDepartDateTitle());
                returnLayout.getEditText().setText(BusSession.busUserInput.getReturnDateTitle());
                SimpleDateFormat displayFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
                SimpleDateFormat formattedFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                Date departDate = null;
                Date returnDate = null;
                try {
                    // The stored titles are parsed back from "dd MMM yyyy" into yyyy-MM-dd. If
                    // parsing fails, the working dates keep the checkDateTime defaults while the
                    // fields show the stored titles.
                    departDate = displayFormat.parse(BusSession.busUserInput.getDepartDateTitle());
                    returnDate = displayFormat.parse(BusSession.busUserInput.getReturnDateTitle());
                    this.departDate = formattedFormat.format(departDate);
                    this.returnDate = formattedFormat.format(returnDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                adultCount = BusSession.busListRequest.getAdults();
                childCount = BusSession.busListRequest.getChildren();
                passengerCounts = new int[] { adultCount, childCount };
                adultCountText.setText(String.valueOf(adultCount));
                childCountText.setText(String.valueOf(childCount));
            }

            BusSession.busUserInput = null;
            BusSession.busListRequest = null;
        }
    }

    /**
     * Each request code matches one picker. Code 1 carries the chosen dates, code 2 the
     * destination, code 3 the origin, and code 4 the traveller counts.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
        case 1:
            if (resultCode == Activity.RESULT_OK) {
                // Start and end come as epoch milliseconds, with 0 when an extra is missing. Both
                // working dates and both display fields are updated from them.
                long _StartTime = data.getLongExtra(BusSession.startTimeKey, 0L);
                long _EndTime = data.getLongExtra(BusSession.endTimeKey, 0L);
                data.getStringExtra(BusSession.timezoneKey);
                DateTime _DepartTime = new DateTime(_StartTime);
                DateTime _ReturnTime = new DateTime(_EndTime);

                DateTimeFormatter _DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd");
                logDebug("depart date format ", _DateTimeFormatter.print(_DepartTime));
                departDate = _DateTimeFormatter.print(_DepartTime);
                returnDate = _DateTimeFormatter.print(_ReturnTime);

                DateTimeFormatter displayFormat = DateTimeFormat.forPattern("dd MMM yyyy");
                departLayout.getEditText().setText(displayFormat.print(_DepartTime));
                returnLayout.getEditText().setText(displayFormat.print(_ReturnTime));
            }
            // Runs whatever the result code, when the inherited localeSwitched flag is set. It
            // saves the locale string shown, reapplies locale and fonts, and clears the flag.
            if (localeSwitched) {
                OwayTravelApp.getInstance().saveLocale("mn");
                OwayTravelApp.getInstance().applyLocaleAndFonts(hostActivity);
                localeSwitched = false;
            }
            break;
        case 2:
            if (resultCode == Activity.RESULT_OK) {
                BusCity _City = (BusCity) data.getSerializableExtra("city");
                BusStation _Station = (BusStation) data.getSerializableExtra(BusSession.busStationKey);
                // The station extra must be non-null, since it is dereferenced here. A null
                // station id means the whole city was chosen: the city name is shown and the
                // dropping point is reset to 0. Otherwise the station name is shown and its id
                // kept.
                if ((_Station.getBusStationId() == null)) {
                    toLayout.getEditText().setText(_City.getCityName());
                    droppingPointId = 0;
                } else {
                    toLayout.getEditText().setText(_Station.getBusStationName());
                    droppingPointId = _Station.getBusStationId();
                }
                toCityId = _City.getCityId();
                toCityName = _City.getCityName();

                logDebug("To City", ">>>" + toCityId + " <<<" + droppingPointId);
            }
            break;

        case 3:
            if (resultCode == Activity.RESULT_OK) {
                BusCity _City = (BusCity) data.getSerializableExtra("city");
                BusStation _Station = (BusStation) data.getSerializableExtra(BusSession.busStationKey);
                // Same rule as the destination case, applied to the boarding point and the origin
                // field.
                if ((_Station.getBusStationId() == null)) {
                    fromLayout.getEditText().setText(_City.getCityName());
                    boardingPointId = 0;
                } else {
                    fromLayout.getEditText().setText(_Station.getBusStationName());
                    boardingPointId = _Station.getBusStationId();
                }
                fromCityName = _City.getCityName();

                fromCityId = _City.getCityId();

                logDebug("From City", ">>>" + fromCityId + " <<<" + boardingPointId);

            }
            break;
        case 4:
            if (resultCode == Activity.RESULT_OK) {
                // Counts come from the "ADT" and "CHD" extras, each 0 when missing.
                adultCount = data.getIntExtra("ADT", 0);
                childCount = data.getIntExtra("CHD", 0);
                if (adultCount + childCount > 9) {
                    hostActivity.getResources().getString(R.string.maxPassengersPrefix);
                    hostActivity.getResources().getString(R.string.maxPassengersSuffix);
                }
            }
            break;
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // hostActivity is set only when the context is an Activity. Every listener and callback
        // here then uses it.
        if (context instanceof Activity) {
            hostActivity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.round_trip_bus_fragment, container, false);
        OwayTravelApp.getInstance().setCurrentActivity(hostActivity);

        // Order matters. checkDateTime fills the date titles and fields, initLayout binds the
        // views, writes the titles and default cities into them and may then restore a stored
        // search, and the saved state comes back last.
        checkDateTime();
        initLayout();
        // The city ids and names and the dates are saved and restored; the date fields get their
        // text back from their own saved view state. Traveller counts start again at one adult.
        if (savedInstanceState != null) {
            // getInt returns 0 for a missing key. The city ids and names are restored and written
            // into the origin and destination fields, while the date strings keep their current
            // values when absent.
            fromCityId = savedInstanceState.getInt(BusSession.fromCityIdKey);
            toCityId = savedInstanceState.getInt(BusSession.toCityIdKey);
            fromCityName = savedInstanceState.getString(BusSession.fromCityKey);
            toCityName = savedInstanceState.getString(BusSession.toCityKey);
            fromLayout.getEditText().setText(fromCityName);
            toLayout.getEditText().setText(toCityName);
            departDate = savedInstanceState.getString("departDate", departDate);
            returnDate = savedInstanceState.getString("returnDate", returnDate);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides any progress dialog still shown when the fragment comes back to the front, for
        // example after returning from the results screen.
        hideProgressDialog(hostActivity);
        OwayTravelApp.getInstance().setCurrentActivity(hostActivity);
        ((TextView) hostActivity.findViewById(R.id.toolbarTitle)).setTypeface(bodyTypeface);
        ((TextView) hostActivity.findViewById(R.id.toolbarTitle)).setText(getString(R.string.toolbarTitle));
        ((TextView) ((TabLayout) hostActivity.findViewById(R.id.tabLayout)).getTabAt(0).getCustomView()).setTypeface(headerTypeface);
        ((TextView) ((TabLayout) hostActivity.findViewById(R.id.tabLayout)).getTabAt(0).getCustomView()).setText(getResources().getString(R.string.firstTabLabel));
        ((TextView) ((TabLayout) hostActivity.findViewById(R.id.tabLayout)).getTabAt(1).getCustomView()).setTypeface(headerTypeface);
        ((TextView) ((TabLayout) hostActivity.findViewById(R.id.tabLayout)).getTabAt(1).getCustomView()).setText(getResources().getString(R.string.secondTabLabel));
    }

    @Override
    public void onStart() {
        // Records a "Round Trip" screen view on every start.
        super.onStart();
        OwayTravelApp.getInstance();
        OwayTravelApp.trackScreen("Round Trip");
    }

}
