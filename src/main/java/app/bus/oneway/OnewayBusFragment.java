/*
 * Drives the one-way bus search form. It fills in default cities, a default date and passenger
 * counts, and takes city, station, date and passenger choices from child screens and a bottom
 * sheet. On search it checks the input, fetches a pricing tier and then the bus list. The search
 * click leads to loadTierPrices, which may pass through convertTierToMmk, and both end in
 * searchBuses; users whose code is EMP go straight to searchBuses. Results reach the next screens
 * through static BusSession fields, and several fields here, including the depart date, station
 * ids and passenger counts, are static and shared by every instance.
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.bus.api.BusApiClient;
import app.config2.AppConfig;
import app.config2.TravelHelper;
import app.currency.ApiCallback;
import com.mobile.oway.myapplication.R;
import app.booking.BusSession;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class OnewayBusFragment extends BusDayPickerFragment implements PassengerPickerSheet.PassengerListener {
    TextInputLayout fromCityLayout, toCityLayout, dateLayout;
    RadioGroup nationalityGroup;
    LinearLayout passengerContainer;
    TextView headerText, adultCountText, childCountText;
    Button searchButton;
    ImageButton swapButton;
    Activity activity;
    Typeface typefaceBold, typefaceRegular;
    RadioButton foreignerRadio;
    RadioButton citizenRadio;
    /**
     * City ids and names sent in the search. They start from prefillCities and then change through
     * the city pickers, swapCities, setCities, fillFromRecentSearch, saved state or a restored
     * search.
     */
    public int fromCityId, toCityId;
    public String fromCityName, toCityName;
    /**
     * Station ids for the chosen origin and destination; 0 means a whole city was picked, and
     * searchBuses sends them only when above 0. Being static, they outlive this instance, and
     * prefillCities does not reset them.
     */
    public static int boardingPointId, droppingPointId;
    /**
     * Set by newInstance and read in initLayout. Because it is static, the last value passed to
     * newInstance applies to whichever instance lays out next.
     */
    private static boolean restoreLastSearch;
    View rootView = null;
    /**
     * Depart date in yyyy-MM-dd form, which is what the bus list request sends and what
     * searchBuses parses. Being static, it survives the fragment being recreated, and onCreateView
     * relies on that.
     */
    public static String departDate = "";
    TierRequest tierRequest;
    /**
     * Stays null until initLayout selects a nationality radio; searchBuses reads its type for the
     * fare type and for the nationality text.
     */
    BusSession.Nationality fareType = null;
    BusUserInput busUserInput;
    String displayDate;
    boolean tierChecked = false;
    private static String logTag = "Oneway Bus Fragment";
    String isoDefaultDate = " ";
    String placeholderText = " ";
    /**
     * Starting counts handed to the picker sheet, adults first and then children;
     * resetPassengerCounts and a restored search replace it.
     */
    private static int[] passengerCounts = new int[]{1, 0};
    private static int[] defaultPassengerCounts = new int[]{1, 0};
    /**
     * Counts that searchBuses sends. The picker callback, onActivityResult request 4 and a
     * restored search update them.
     */
    private static int adultCount = 1;
    private static int childCount;
    /**
     * Puts both the counts and their labels back to one adult and no children. bindListeners calls
     * this on every layout, so a restored search has to set its counts after it.
     */
    private void resetPassengerCounts() {
        passengerCounts = new int[]{1, 0};
        adultCountText.setText(String.valueOf(passengerCounts[0]));
        childCountText.setText(String.valueOf(passengerCounts[1]));
        adultCount = 1;
        childCount = 0;
    }

    @Override
    public void onCountsChanged(int[] passengerCounts) {
        adultCount = passengerCounts[0];
        childCount = passengerCounts[1];
        adultCountText.setText(String.valueOf(passengerCounts[0]));
        childCountText.setText(String.valueOf(passengerCounts[1]));

    }

    /**
     * Convert the tier amount from USD to MMK
     */
    private void convertTierToMmk(TierResponse tierResponse) {
        ConverterRequest tierRequest = new ConverterRequest();
        tierRequest.setApiKey(AppConfig.authKeyTertiary);
        tierRequest.setConvertCurrency("MMK");
        tierRequest.setOriginCurrency("USD");
        // The tier amount arrives as a string and must parse as a double; Double.parseDouble
        // throws NumberFormatException for text that is not a number.
        tierRequest.setAmount(Double.parseDouble(tierResponse.getData().getTierAmount()));
        tierRequest.setChannelType(2);
        BusDayPickerFragment.logDebug("tierRequest", new Gson().toJson(tierRequest));
        // The call is asynchronous and only the success callback goes on to searchBuses, so the
        // progress dialog shown by the search click stays up until one of the callbacks returns.
        BusApiClient.convertCurrency(tierRequest, new ApiCallback<ConverterResponse>() {
            @Override
            public void success(int httpCode, String statusMessage, ConverterResponse response) {

                // The converted amount replaces the USD figure in place, and then the search goes on.
                tierResponse.getData().setTierAmount(Double.toString(response.getConvertAmount()));
                BusSession.tierResponse = tierResponse;
                searchBuses();

            }

            @Override
            public void fail(String error) {
                // Errors are logged only when isTrackingDisabled() is true. On failure the session
                // keeps the unconverted tier, and the search stops with the error shown.
                if (OwayTravelApp.isTrackingDisabled()) {
                    Log.e(logTag, error);
                }
                hideProgressDialog(activity);
                showSnackBar(searchButton, error);

            }
        });
    }

    /**
     * Builds the tier request from the signed-in user's code and asks for the tier. On success the
     * tier is stored in BusSession.tierResponse and searchBuses starts, either directly or after
     * an MMK conversion. Both failure paths hide the progress dialog and show the message.
     */
    private void loadTierPrices() {
        tierRequest = new TierRequest();
        tierRequest.setProductType("9");
        // A user code of AGT or SGT, in any letter case, sends user type 2 with the user id. Any
        // other code, or an empty one, sends type 1 with an empty id; for example sgt gives type
        // 2, while an empty code gives type 1.
        if (!getUserCode(activity).isEmpty()) {
            if (getUserCode(activity).equalsIgnoreCase("AGT") || getUserCode(activity).equalsIgnoreCase("SGT")) {
                tierRequest.setUserType("2");
                tierRequest.setRequestUserId(getUserId(activity));
            } else {
                tierRequest.setUserType("1");
                tierRequest.setRequestUserId("");
            }
        } else {
            tierRequest.setUserType("1");
            tierRequest.setRequestUserId("");
        }
        tierRequest.setRegionType("");
        tierRequest.setApiKey(AppConfig.cryptoKeyTwo);
        Gson gson = new Gson();
        String jsonParams = gson.toJson(tierRequest);
        BusDayPickerFragment.logDebug(logTag, ">>>" + jsonParams);
        BusApiClient.fetchTier(tierRequest, new ApiCallback<TierResponse>() {
            @Override
            public void success(int httpCode, String statusMessage, TierResponse response) {
                // The response body carries its own status code, and only "200" moves on; anything
                // else shows the body's message.
                if (response.getCode().equals("200")) {
                    // BusSession.tierResponse and response are one object from here on, so the
                    // edits on the next lines also change the stored tier.
                    BusSession.tierResponse = response;
                    // A price type of "amount" is rewritten to "USD" in both the type and the
                    // price type, while any other value such as "%" is kept. The amount field is
                    // then copied from the tier amount.
                    response.getData().setType(response.getData().getTierPriceType().equals("amount") ? "USD" : response.getData().getTierPriceType());
                    BusSession.tierResponse.getData().setAmount(response.getData().getTierAmount());
                    BusSession.tierResponse.getData().setTierPriceType(response.getData().getTierPriceType().equals("amount") ? "USD" : response.getData().getTierPriceType());
                    BusDayPickerFragment.logDebug("AppCurrency", OwayTravelApp.getInstance().getCurrency(activity).getCurrencyName());
                    // This reads the rewritten price type, so an "amount" tier now reads "USD" and
                    // goes into the currency branch. Only a "%" tier skips the conversion check.
                    if (!response.getData().getTierPriceType().equals("%")) {
                        TierResponse tierResponse = response;
                        // When the app currency is MMK, the search waits for convertTierToMmk,
                        // whose success callback calls searchBuses; the return keeps a second
                        // search from starting here.
                        if (OwayTravelApp.getInstance().getCurrency(activity).getCurrencyName().equals("MMK")) {
                            BusDayPickerFragment.logDebug("converseTier", "To MMK");

                            convertTierToMmk(tierResponse);
                            return;

                        } else {
                            BusSession.tierResponse = tierResponse;
                        }
                    } else {
                        BusSession.tierResponse = response;
                    }
                    // The search starts as soon as the tier is stored. An MMK conversion returns
                    // above and starts the search from its callback.
                    searchBuses();
                } else {
                    hideProgressDialog(activity);
                    showSnackBar(searchButton, response.getMessage());
                }
            }

            @Override
            public void fail(String error) {

                hideProgressDialog(activity);
                showSnackBar(searchButton, error);

            }
        });

    }

    @SuppressWarnings("deprecation")
    View.OnClickListener fromCityClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            OwayTravelApp.getInstance().trackEventWithLabel("Search Bus", "Choose", "FROM");
            Intent intent = new Intent(activity, BusFromToActivity.class);
            intent.putExtra(TravelHelper.tripTypeKey, 1);
            intent.putExtra(TravelHelper.typeKey, 0);
            startActivityForResult(intent, 3);
            activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.fade_scale_animation);
        }
    };

    /**
     * Opens the same picker for the destination with type 1 under request code 2, and
     * onActivityResult case 2 handles the result.
     */
    View.OnClickListener toCityClickListener = new View.OnClickListener() {
        @SuppressWarnings("deprecation")
        @Override
        public void onClick(View view) {
            OwayTravelApp.getInstance().trackEventWithLabel("Search Bus", "Choose", "TO");
            Intent intent = new Intent(activity, BusFromToActivity.class);
            intent.putExtra(TravelHelper.tripTypeKey, 1);
            intent.putExtra(TravelHelper.typeKey, 1);
            startActivityForResult(intent, 2);
            activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.fade_scale_animation);
        }
    };

    /**
     * Handles date, swap and search clicks
     */
    @SuppressWarnings("deprecation")
    View.OnClickListener searchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // One listener serves three views, which it tells apart by id; any other id does
            // nothing.
            int id = view.getId();
            if (id == R.id.editText_date) {

                OwayTravelApp.getInstance().trackEventWithLabel("Search Bus", "Choose", "Depart");
                String defaultDate = dateLayout.getEditText().toString().isEmpty() ? "" : departDate;
                openDayPicker(activity, defaultDate, "", 1, true);
            } else if (id == R.id.swap_button) {
                swapCities();
            } else if (id == R.id.main_search_button) {
                OwayTravelApp.getInstance().trackEvent("Search Bus", "Search");
                // Adults plus children are capped at 9. For example, 7 adults and 3 children make
                // 10, which shows the limit message and sends nothing.
                if (adultCount + childCount > 9) {
                    String msg = activity.getResources().getString(R.string.maximum_text_lng) + " " + "9 " + activity.getResources().getString(R.string.passengerTxt);
                    showSnackBar(passengerContainer, msg);
                } else {

                    // The checks run in order: network, then the city fields through
                    // validateRange, then a non-empty date field. The progress dialog appears only
                    // after all of them pass, and every later callback path hides it again.
                    if (OwayTravelApp.getInstance().isNetworkConnected()) {
                        if (validateRange(fromCityLayout, toCityLayout, fromCityName, toCityName, activity)) {
                            if (validateNotEmpty(dateLayout, activity)) {
                                showProgressDialog(activity);

                                if (OwayTravelApp.isTrackingDisabled()) {
                                    BusDayPickerFragment.logDebug("User Code", ">>>" + getUserCode(activity));
                                }
                                // This check is case-sensitive, unlike the AGT and SGT check in
                                // loadTierPrices. An EMP user searches with an empty TierResponse,
                                // and no tier request is made.
                                if (getUserCode(activity).equals("EMP")) {
                                    BusSession.tierResponse = new TierResponse();
                                    searchBuses();
                                } else {
                                    loadTierPrices();
                                }


                            }
                        }
                    } else {
                        showSnackBar(toCityLayout, getActivity().getResources().getString(R.string.not_connected_to_internet));
                    }
                }

            }
        }
    };

    /**
     * Open the passenger count bottom sheet
     */
    private void openPassengerPicker(View view) {
        // The sheet starts from passengerCounts and reports back through onCountsChanged, because
        // this fragment registers itself as the listener.
        PassengerPickerSheet passengerPickerSheet = PassengerPickerSheet.newInstance(passengerCounts);
        FragmentManager fm = getFragmentManager();
        passengerPickerSheet.setOnCountsChangedListener(this);
        passengerPickerSheet.show(fm, "bottomsheetdiaog");


    }

    /**
     * Wires every view and also resets the passenger counts. It runs from initLayout after
     * prefillCities, which is why initLayout applies a restored search only afterwards.
     */
    private void bindListeners() {
        hideKeyboardOnTouch(fromCityLayout.getEditText());
        hideKeyboardOnTouch(toCityLayout.getEditText());
        hideKeyboardOnTouch(dateLayout.getEditText());
        resetPassengerCounts();
        passengerContainer.setOnClickListener(O -> openPassengerPicker(O));
        fromCityLayout.getEditText().setOnClickListener(fromCityClickListener);
        toCityLayout.getEditText().setOnClickListener(toCityClickListener);
        dateLayout.getEditText().setOnClickListener(searchClickListener);
        swapButton.setOnClickListener(searchClickListener);
        searchButton.setOnClickListener(searchClickListener);
        // Every nationality change goes through onNationalityChecked, which also stores the choice
        // for the whole app.
        nationalityGroup.setOnCheckedChangeListener((radioGroup, id) -> onNationalityChecked(radioGroup, id));
    }

    /**
     * Besides setting fareType, this saves "foreigner" or "citizen" as the app's citizen type,
     * which initLayout reads to preselect the radio next time. Any id other than the foreigner
     * button counts as citizen.
     */
    private void onNationalityChecked(RadioGroup radioGroup, int id) {
        if (id == R.id.foreigner_button) {
            OwayTravelApp.getInstance().trackEventWithLabel("Search Bus", "Choose", "Foreigner");
            fareType = BusSession.Nationality.FOREINGER;
            OwayTravelApp.getInstance().setCitizenType("foreigner");
            citizenRadio.setSelected(false);

        } else {
            OwayTravelApp.getInstance().trackEventWithLabel("Search Bus", "Choose", "Myanmar");
            fareType = BusSession.Nationality.MYANMAR_CITIZEN;
            OwayTravelApp.getInstance().setCitizenType("citizen");
            foreignerRadio.setSelected(false);
        }
        // Marking the chosen radio as selected, as selectForeigner and selectMyanmarCitizen also
        // do, keeps the selected state in step with the checked one.
        nationalityGroup.findViewById(id).setSelected(true);
        nationalityGroup.check(id);
    }

    public OnewayBusFragment() {
    }

    /**
     * The restore flag is static, so it is set on the class and not on the new instance.
     */
    public static OnewayBusFragment newInstance(boolean restore) {
        OnewayBusFragment frag = new OnewayBusFragment();
        OnewayBusFragment.restoreLastSearch = restore;
        return frag;
    }

    /**
     * Builds the bus list request and the display data for later screens from the fields, stores
     * both in BusSession and then calls the list API. It needs fareType to be set and departDate
     * to be in yyyy-MM-dd form.
     */
    private void searchBuses() {
        BusListRequest busListRequest = new BusListRequest();
        busUserInput = new BusUserInput();
        busListRequest.setTripType(1);
        busListRequest.setOrigin(fromCityId);
        busListRequest.setDestination(toCityId);
        // Station ids are sent only when a station, not a whole city, was picked; a value of 0
        // leaves the request's boarding and dropping points unset.
        if (boardingPointId > 0) {
            busListRequest.setBoardingPoint(boardingPointId);
        }
        if (droppingPointId > 0) {
            busListRequest.setDroppingPoint(droppingPointId);

        }

        busListRequest.setDepartureDate(departDate);
        busListRequest.setAdults(adultCount);
        busListRequest.setChildren(childCount);
        busListRequest.setFareType(fareType.getType());
        busListRequest.setCurrencyCode(OwayTravelApp.getInstance().getCurrency(getActivity()).getCurrencyName());
        busListRequest.setApiKey(AppConfig.cryptoKeyTwo);
        busListRequest.setEndUserIp("203.0.113.185");
        busListRequest.setEndUserBrowser("Android");
        busListRequest.setEndUserOrigin(fromCityName);
        Gson gson = new Gson();
        String jsonParams = gson.toJson(busListRequest);
        BusDayPickerFragment.logDebug("Bus List Request", ">>>" + jsonParams);
        // Nationality is "foreigner" only when the fare type matches the FOREINGER type; any other
        // fare type gives "local".
        busUserInput.setNationality(fareType.getType().equals(BusSession.Nationality.FOREINGER.getType()) ? "foreigner" : "local");
        busUserInput.setCurrencyId(OwayTravelApp.getInstance().getCurrency(getActivity()).getCurrencyId());
        busUserInput.setOriginTitle(fromCityName);
        busUserInput.setDestinationTitle(toCityName);
        // For example, 2 adults and 1 child give 3 passengers.
        busUserInput.setNoOfPassengers(adultCount + childCount);

        // The ISO depart date is turned into the display form dd MMM yyyy, the same form that
        // checkDateTime and the date result use for the field.
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        try {

            Date date1 = simpleDateFormat1.parse(departDate);
            busUserInput.setDateTitle(simpleDateFormat2.format(date1));
            busUserInput.setDepartDateTitle(simpleDateFormat2.format(date1));

        } catch (ParseException ex) {
            ex.printStackTrace();
            // If departDate does not parse, the date title holds the exception text, the depart
            // date title stays unset, and the search still goes ahead.
            busUserInput.setDateTitle(ex.toString());
        }
        // These are stored before the call, so they exist even if the search fails; an instance
        // created with restore set reads them back in initLayout.
        BusSession.busListRequest = busListRequest;
        BusSession.busUserInput = busUserInput;
        BusApiClient.list(busListRequest, new ApiCallback<BusListResponse>() {
            @Override
            public void success(int httpCode, String statusMessage, BusListResponse response) {
                hideProgressDialog(activity);
                // A 200 code with a route list saves the cities as the recent search even when the
                // list is empty, and an empty list then opens the no-route screen. A non-200 code
                // or a null list opens that screen without saving.
                if (response.getCode().equals("200") && response.getBusRoutes() != null) {
                    BusRecentSearchObj recentSearchObj = new BusRecentSearchObj();
                    recentSearchObj.setFromCity(fromCityName);
                    recentSearchObj.setToCity(toCityName);
                    recentSearchObj.setFromCityId(fromCityId);
                    recentSearchObj.setToCityId(toCityId);
                    OwayTravelApp.getInstance().saveBusRecent(recentSearchObj);
                    if (response.getBusRoutes().size() > 0) {
                        BusSession.trackBusSearch();
                        // The result screen gets the response through BusSession, not through the
                        // intent.
                        BusSession.busListResponse = response;
                        Intent searchIntent = new Intent(activity, BusSearchResultActivity.class);
                        startActivity(searchIntent);
                        activity.overridePendingTransition(R.anim.slide_left, R.anim.fade_scale_animation);
                    } else {
                        Intent noRouteIntent = new Intent(activity, NoBusRouteActivity.class);
                        startActivity(noRouteIntent);
                    }

                } else {
                    Intent searchIntent = new Intent(activity, NoBusRouteActivity.class);
                    startActivity(searchIntent);
                }
            }

            @Override
            public void fail(String error) {
                if (OwayTravelApp.isTrackingDisabled()) {
                    Log.e(logTag, ">>>" + error);
                }
                hideProgressDialog(activity);
                showSnackBar(searchButton, error);

            }
        });


    }

    /**
     * Pre fill date and city fields
     */
    private void prefillCities() {
        // Shows displayDate, which checkDateTime must have set first, then parses the default
        // origin and destination cities from JSON constants in TravelHelper. Station ids keep
        // their current values.
        dateLayout.getEditText().setText(displayDate);
        Gson gson = new Gson();
        BusCity yangonCity = gson.fromJson(TravelHelper.yangonBusCityJson, BusCity.class);

        Log.e(logTag, "obj==" + yangonCity.getCityName());
        fromCityLayout.getEditText().setText(yangonCity.getCityName());
        fromCityName = yangonCity.getCityName();
        fromCityId = yangonCity.getCityId();
        BusCity mandalayCity = gson.fromJson(TravelHelper.mandalayBusCityJson, BusCity.class);
        Log.e(logTag, "obj==" + mandalayCity.getCityName());
        toCityLayout.getEditText().setText(mandalayCity.getCityName());
        toCityId = mandalayCity.getCityId();
        toCityName = mandalayCity.getCityName();
    }

    /**
     * Check foreigner radio
     */
    private void selectForeigner() {
        // Sets the checked and selected state of both radios by hand. initLayout calls this, or
        // selectMyanmarCitizen, before bindListeners attaches the change listener, so no tracking
        // event or citizen type save happens here.
        foreignerRadio.setChecked(true);
        citizenRadio.setChecked(false);
        foreignerRadio.setSelected(true);
        citizenRadio.setSelected(false);
        fareType = BusSession.Nationality.FOREINGER;
    }

    /**
     * Check Myanmar citizen radio
     */
    private void selectMyanmarCitizen() {
        citizenRadio.setChecked(true);
        foreignerRadio.setChecked(false);
        citizenRadio.setSelected(true);
        foreignerRadio.setSelected(false);
        fareType = BusSession.Nationality.MYANMAR_CITIZEN;
    }

    /**
     * Swap from and to cities
     */
    private void swapCities() {
        // The field texts are swapped as shown, so a station name moves with its city. Names, ids
        // and station ids are swapped together so the request matches the labels; for example,
        // origin city 5 with boarding point 12 becomes destination city 5 with dropping point 12.
        String fromCity = fromCityLayout.getEditText().getText().toString();
        String toCity = toCityLayout.getEditText().getText().toString();
        String tempCity = fromCityName;
        fromCityName = toCityName;
        toCityName = tempCity;
        int tempCityId = fromCityId;
        fromCityId = toCityId;
        toCityId = tempCityId;
        int tempBoardingPoint = boardingPointId;
        boardingPointId = droppingPointId;
        droppingPointId = tempBoardingPoint;
        fromCityLayout.getEditText().setText(toCity);
        toCityLayout.getEditText().setText(fromCity);
    }

    /**
     * Pre fill default date
     */
    private void checkDateTime() {
        // Picks the default depart date from the current hour: at 17:00 or later it is three days
        // ahead, and before that it is two. For example, at hour 18 the date is today plus 3, and
        // at hour 16 it is today plus 2.
        Calendar cal = Calendar.getInstance();
        int currentHour = cal.get(Calendar.HOUR_OF_DAY);
        Log.d(logTag, "hour of day==" + currentHour);
        DateTime currentTime = null;
        if (currentHour >= 17) {
            currentTime = new DateTime().plusDays(3);
        } else {
            currentTime = new DateTime().plusDays(2);
        }
        DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd");
        DateTimeFormat.forPattern("yyyy-MM-dd");

        // The same date is kept in two forms: ISO in isoDefaultDate and departDate, and dd MMM
        // yyyy in displayDate for the field.
        isoDefaultDate = formatter.print(currentTime);
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        Date date1 = currentTime.toDate();
        displayDate = simpleDateFormat2.format(date1);
        departDate = formatter.print(currentTime);
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("SimpleDateFormat")
    private void initLayout() {
        // Looks up every view, sets fonts and hints, preselects nationality from the stored
        // citizen type, fills in the default cities and date, binds listeners and then applies any
        // restored search. The casts below need the host activity to be a BusActivity.
        typefaceBold = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        typefaceRegular = OwayTravelApp.getInstance().getPrimaryTypeface();
        swapButton = (ImageButton) rootView.findViewById(R.id.swap_button);
        fromCityLayout = (TextInputLayout) rootView.findViewById(R.id.from_city_layout);
        toCityLayout = (TextInputLayout) rootView.findViewById(R.id.to_city_layout);
        dateLayout = (TextInputLayout) rootView.findViewById(R.id.date_layout);
        nationalityGroup = (RadioGroup) rootView.findViewById(R.id.nationality);
        foreignerRadio = (RadioButton) rootView.findViewById(R.id.foreigner_button);
        citizenRadio = (RadioButton) rootView.findViewById(R.id.citizen_button);
        searchButton = (Button) rootView.findViewById(R.id.main_search_button);
        passengerContainer = (LinearLayout) rootView.findViewById(R.id.btn_passengers);
        headerText = (TextView) rootView.findViewById(R.id.headerText);
        adultCountText = (TextView) rootView.findViewById(R.id.adult_count);
        childCountText = (TextView) rootView.findViewById(R.id.child_count);
        fromCityLayout.setTypeface(typefaceRegular);
        fromCityLayout.getEditText().setTypeface(typefaceRegular);
        toCityLayout.setTypeface(typefaceRegular);
        toCityLayout.getEditText().setTypeface(typefaceRegular);
        dateLayout.setTypeface(typefaceRegular);
        dateLayout.getEditText().setTypeface(typefaceRegular);
        headerText.setTypeface(typefaceBold);
        adultCountText.setTypeface(typefaceRegular);
        childCountText.setTypeface(typefaceRegular);
        searchButton.setTypeface(typefaceBold);
        foreignerRadio.setTypeface(typefaceRegular);
        citizenRadio.setTypeface(typefaceRegular);
        searchButton.setTypeface(typefaceBold);
        searchButton.setText(getString(R.string.search));
        dateLayout.getEditText().setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_CLASS_TEXT);
        fromCityLayout.setHint(activity.getResources().getString(R.string.from_city));
        toCityLayout.setHint(activity.getResources().getString(R.string.to_city));
        dateLayout.setHint(activity.getResources().getString(R.string.dateTxt));
        ((BusActivity) getActivity()).makeInputTypeText(fromCityLayout);
        ((BusActivity) getActivity()).makeInputTypeText(toCityLayout);
        ((BusActivity) getActivity()).makeInputTypeText(dateLayout);
        // Only the language code en, in any letter case, uses FloatingLabel; every other language
        // gets FloatingLabelMyanmar.
        if (OwayTravelApp.getInstance().getLanguageCode().equalsIgnoreCase("en")) {
            fromCityLayout.setHintTextAppearance(R.style.FloatingLabel);
            toCityLayout.setHintTextAppearance(R.style.FloatingLabel);
            dateLayout.setHintTextAppearance(R.style.FloatingLabel);
        } else {
            fromCityLayout.setHintTextAppearance(R.style.FloatingLabelMyanmar);
            toCityLayout.setHintTextAppearance(R.style.FloatingLabelMyanmar);
            dateLayout.setHintTextAppearance(R.style.FloatingLabelMyanmar);
        }
        ((RadioButton) nationalityGroup.getChildAt(0)).setText(activity.getResources().getString(R.string.foreigner));
        ((RadioButton) nationalityGroup.getChildAt(1)).setText(activity.getResources().getString(R.string.myanmar_citizen));

        // Any citizen type other than "citizen" in any letter case, including an empty one,
        // selects foreigner.
        if (OwayTravelApp.getInstance().getCitizenType().equalsIgnoreCase("citizen")) {
            selectMyanmarCitizen();
        } else {
            selectForeigner();
        }

        prefillCities();
        bindListeners();
        // Restore runs only when the flag is set and both the last request and the user input are
        // in BusSession. It refills cities, date and counts only for trip type 1, but it clears
        // both session fields either way, so each saved search is restored at most once.
        if (OnewayBusFragment.restoreLastSearch) {

            if (BusSession.busUserInput != null && BusSession.busListRequest != null) {
                if (BusSession.busListRequest.getTripType() == 1) {
                    fromCityLayout.getEditText().setText(BusSession.busUserInput.getOriginTitle());
                    fromCityId = BusSession.busListRequest.getOrigin();
                    fromCityName = BusSession.busUserInput.getOriginTitle();
                    toCityLayout.getEditText().setText(BusSession.busUserInput.getDestinationTitle());
                    toCityId = BusSession.busListRequest.getDestination();
                    toCityName = BusSession.busUserInput.getDestinationTitle();
                    // The field shows the saved title, and departDate is derived back from it in
                    // ISO form; if the title does not parse, departDate keeps its earlier value.
                    dateLayout.getEditText().setText(BusSession.busUserInput.getDepartDateTitle());

                    SimpleDateFormat simpleDateFormatTitle = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
                    SimpleDateFormat simpleDateFormatIso = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                    try {
                        Date depDate = simpleDateFormatTitle.parse(BusSession.busUserInput.getDepartDateTitle());
                        departDate = simpleDateFormatIso.format(depDate);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    adultCount = BusSession.busListRequest.getAdults();
                    childCount = BusSession.busListRequest.getChildren();
                    // The counts also go into passengerCounts, so the picker sheet opens with the
                    // restored values.
                    passengerCounts = new int[]{adultCount, childCount};
                    adultCountText.setText(String.valueOf(adultCount));
                    childCountText.setText(String.valueOf(childCount));

                }

                BusSession.busUserInput = null;
                BusSession.busListRequest = null;
            }


        }

    }


    /**
     * Fills in both cities from the stored recent search; station ids and the date stay as they
     * are.
     */
    public void fillFromRecentSearch() {
        BusRecentSearchObj busRecentSearchObj = OwayTravelApp.getInstance().getBusRecent(getActivity());
        fromCityLayout.getEditText().setText(busRecentSearchObj.getFromCity());
        fromCityName = busRecentSearchObj.getFromCity();
        fromCityId = busRecentSearchObj.getFromCityId();
        toCityLayout.getEditText().setText(busRecentSearchObj.getToCity());
        toCityId = busRecentSearchObj.getToCityId();
        toCityName = busRecentSearchObj.getToCity();
    }

    /**
     * City ids arrive as strings and go through Integer.parseInt, which throws
     * NumberFormatException for text that is not a whole number. Station ids are not changed.
     */
    public void setCities(String fromCity, String toCity, String fromCityId, String toCityId) {
        fromCityLayout.getEditText().setText(fromCity);
        fromCityName = fromCity;
        this.fromCityId = Integer.parseInt(fromCityId);
        toCityLayout.getEditText().setText(toCity);
        this.toCityId = Integer.parseInt(toCityId);
        toCityName = toCity;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {

        // Request codes 3 and 2 come from the origin and destination pickers, code 1 carries a
        // start time for the date and code 4 carries passenger counts. Other codes are ignored.
        switch (requestCode) {
            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    fromCityLayout.getEditText().setText("");
                    // The result must carry both a city and a station extra. A station with a null
                    // id means the whole city was chosen, so the field shows the city name and the
                    // boarding point goes back to 0.
                    final BusCity busCity = (BusCity) data.getSerializableExtra("city");
                    Gson gson = new Gson();
                    Log.e(logTag, "obj" + gson.toJson(busCity));
                    BusStation busStation = (BusStation) data.getSerializableExtra(BusSession.busStationKey);
                    if (busStation.getBusStationId() == null) {
                        fromCityLayout.getEditText().setText(busCity.getCityName());
                        boardingPointId = 0;
                    } else {
                        fromCityLayout.getEditText().setText(busStation.getBusStationName());
                        boardingPointId = busStation.getBusStationId();
                    }

                    // The name and id always come from the city, even when the field shows a
                    // station name.
                    fromCityName = busCity.getCityName();
                    fromCityId = busCity.getCityId();
                    BusDayPickerFragment.logDebug("From City", ">>>" + fromCityId + " <<<" + boardingPointId);

                }
                break;
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    toCityLayout.getEditText().setText("");
                    final BusCity busCity = (BusCity) data.getSerializableExtra("city");
                    Gson gson = new Gson();
                    Log.e(logTag, "obj" + gson.toJson(busCity));
                    BusStation busStation = (BusStation) data.getSerializableExtra(BusSession.busStationKey);
                    // Same rule as for the origin: a null station id shows the city name and
                    // resets the dropping point to 0.
                    if (busStation.getBusStationId() == null) {
                        toCityLayout.getEditText().setText(busCity.getCityName());
                        droppingPointId = 0;
                    } else {
                        toCityLayout.getEditText().setText(busStation.getBusStationName());
                        droppingPointId = busStation.getBusStationId();
                    }

                    toCityId = busCity.getCityId();
                    toCityName = busCity.getCityName();
                    BusDayPickerFragment.logDebug("To City", ">>>" + toCityId + " <<<" + droppingPointId);
                }
                break;
            case 1:
                if (resultCode == Activity.RESULT_OK) {

                    // The start time is read as epoch milliseconds, with 0 when the extra is
                    // missing, and becomes a Joda DateTime in the device's default time zone.
                    long startTime = data.getLongExtra(BusSession.startTimeKey, 0);
                    String timeZoneId = data.getStringExtra(BusSession.timezoneKey);

                    DateTime dt = new DateTime(startTime);

                    DateTimeFormatter format = DateTimeFormat.forPattern("yyyy-MM-dd");
                    BusDayPickerFragment.logDebug("depart date format ", format.print(dt));
                    // departDate takes the ISO form for the request, and the field takes dd MMM
                    // yyyy.
                    departDate = format.print(dt);
                    DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("dd MMM yyyy");
                    String displayDepartDate = dateTimeFormatter.print(dt);
                    dateLayout.getEditText().setText(displayDepartDate);


                }
                // This runs whether or not the date result was OK. The inherited localeSwitched
                // flag triggers one save of the locale and a reapply of locale and fonts, and then
                // it is cleared.
                if (localeSwitched) {
                    OwayTravelApp.getInstance().saveLocale("mn");
                    OwayTravelApp.getInstance().applyLocaleAndFonts(activity);
                    localeSwitched = false;
                }
                break;
            case 4:
                if (resultCode == Activity.RESULT_OK) {
                    // Counts missing from the result become 0. Only the counts change here, not
                    // their labels or passengerCounts.
                    adultCount = data.getIntExtra("ADT", 0);
                    childCount = data.getIntExtra("CHD", 0);

                }
                break;
            default:
                break;
        }

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity field is set only when the context is an Activity; most methods here use it
        // for dialogs, resources and navigation.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is inflated without attaching it, since the fragment system adds it to the
        // container.
        rootView = inflater.inflate(R.layout.fragment_oneway_bus, container, false);
        OwayTravelApp.getInstance().applyLocaleAndFonts(activity);
        // checkDateTime must run before initLayout, because prefillCities there writes displayDate
        // into the date field. A recreated fragment keeps the date already in departDate.
        if (null == savedInstanceState || departDate.isEmpty()) {
            checkDateTime();
        }
        initLayout();
        // Saved names and ids are applied after initLayout, so they override the defaults set in
        // prefillCities.
        if (null != savedInstanceState) {
            fromCityId = savedInstanceState.getInt(BusSession.fromCityIdKey);
            toCityId = savedInstanceState.getInt(BusSession.toCityIdKey);
            fromCityName = savedInstanceState.getString(BusSession.fromCityKey);
            toCityName = savedInstanceState.getString(BusSession.toCityKey);
            fromCityLayout.getEditText().setText(fromCityName);
            toCityLayout.getEditText().setText(toCityName);
        }
        Float px = 50.0f;
        // Converts 50 px to dp for the log only, as dp = px / (densityDpi / 160). At 480 dpi that
        // is 50 / 3, about 16.7.
        Float dp = px / (getResources().getDisplayMetrics().densityDpi / 160.0f);
        BusDayPickerFragment.logDebug("DP", ">>>" + dp);
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    /**
     * Reset activity title and font typeface
     */
    @Override
    public void onResume() {
        super.onResume();
        // Hides any progress dialog still open from a search that moved on to another screen.
        hideProgressDialog(activity);
        OwayTravelApp.getInstance().applyLocaleAndFonts(activity);
        // This needs the host activity to have a toolbarTitle view and a tabLayout whose first
        // two tabs have TextView custom views.
        TextView title = (TextView) activity.findViewById(R.id.toolbarTitle);
        title.setTypeface(typefaceRegular);
        title.setText(getString(R.string.title_bus));
        ((TextView) ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(0).getCustomView()).setTypeface(typefaceBold);
        ((TextView) ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(0).getCustomView()).setText(getResources().getString(R.string.oneway_trip));
        ((TextView) ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).getCustomView()).setTypeface(typefaceBold);
        ((TextView) ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).getCustomView()).setText(getResources().getString(R.string.return_trip));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);

        // Only city names and ids are saved here; station ids and departDate are static fields and
        // persist on their own while the process lives.
        outState.putString(BusSession.fromCityKey, fromCityName);
        outState.putString(BusSession.toCityKey, toCityName);
        outState.putInt(BusSession.fromCityIdKey, fromCityId);
        outState.putInt(BusSession.toCityIdKey, toCityId);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reports a screen view each time the fragment starts.
        OwayTravelApp.getInstance().trackScreen("OneWay Bus");
    }
}
