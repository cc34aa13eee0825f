/*
 * Runs the flight search form: origin and destination come from autocomplete dialogs, dates from a
 * date picker, and passenger counts with trip type from a traveler dialog, each reporting back
 * through a listener method that updates the fields, labels and FlightUtilV4 dates. A search goes
 * through callMakeRequestAPI, which builds or reuses a SearchFlightRequest, sends it with
 * FlightApi, saves the finished search app-wide and opens the listing screen when there are
 * results. Passenger counts are static and shared across instances. onCreateView sets the default
 * dates and origin, and every onResume runs initView, which prunes an outdated saved search,
 * optionally restores one and attaches the listeners.
 */
package com.mobile.oway.myapplication.flightV4.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentManager;

import app.ui.binding.FlightSearchFormBinding;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.activity.main.OwayTravelActivity;
import com.mobile.oway.myapplication.flightV3.request.Routing;
import com.mobile.oway.myapplication.flightV3.request.SearchFlightRequest;
import com.mobile.oway.myapplication.flightV3.response.search.FlightSearchResponse;
import com.mobile.oway.myapplication.flightV4.activity.FlightListingActivityV4;
import com.mobile.oway.myapplication.flightV4.activity.FlightSearchActivityV4;
import com.mobile.oway.myapplication.flightV4.fragment.calendar.DatePickerDialogFragmentV4;
import com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4;
import com.mobile.oway.myapplication.flightV4.model.CompleteSearchData;
import com.mobile.oway.myapplication.fragments.popularDenstination.PopularDestinationFragment;
import com.mobile.oway.myapplication.model.common.GeneralAlertResponse;
import com.mobile.oway.myapplication.model.input.autocomplete.AutoCompleteDataObj;
import com.mobile.oway.myapplication.model.input.autocomplete.Data;
import com.mobile.oway.myapplication.model.response.popularline.PopularLineResponse;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import api.FlightApi;

import app.config2.AnalyticsEvents;
import app.config2.AnalyticsLogger;
import app.config2.AppConfig;
import app.config2.TravelHelper;

import app.currency.ApiCallback;

import com.mobile.oway.myapplication.R;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * Implements the three dialog callbacks so each picker writes its result straight back into this
 * form: TravelerDialogFragment reports counts and trip type, DatePickerDialogFragmentV4 reports
 * dates, and FlightAutoCompleteDialogFragment reports origin and destination. Each dialog gets
 * this fragment as its listener right before it is shown.
 */
public class FlightSearchFragment extends FlightBaseFragmentV4 implements TravelerDialogFragment.PassengerClickListener, DatePickerDialogFragmentV4.CalendarClickListener, FlightAutoCompleteDialogFragment.ContinueButtonClickListener {

    View rootView = null;
    Typeface appTypeface, appBoldTypeface, appMediumTypeface;
    /**
     * Current dates in yyyy-MM-dd form. They seed the date picker arguments and are written by the
     * calendar callback, the default-date helpers and the restore paths.
     */
    String departDateString, returnDateString;
    /**
     * tripType 1 is one-way. Any other value shows the round-trip layout, but only 2 adds a return
     * routing, and the field starts at 2. passenger caches adult + child + infant for the label.
     */
    int tripType = 2, passenger;
    /**
     * Selected origin and destination. A fresh search reads the airport code of the first entry in
     * each AirportCities list, so both must hold at least one entry before it runs.
     */
    AutoCompleteDataObj.Datum fromData = new AutoCompleteDataObj.Datum(), toData = new AutoCompleteDataObj.Datum();
    FlightSearchFormBinding binding;
    /**
     * Set by the same region test that picks the default date rule. It is true when both countries
     * match myanmarCountry.
     */
    boolean isDomestic = true;
    /**
     * Static, so the counts are shared by every instance in the process and survive the fragment
     * being recreated. traveller is passed to TravelerDialogFragment in adult, child, infant
     * order, so the dialog reopens with the last choice.
     */
    private static int[] traveller = {1, 0, 0};
    private static int adult = 1;
    private static int child = 0;
    private static int infant = 0;
    private String checkInDateTimeCalendar;
    /**
     * Earliest date the picker should offer. getDefaultDomesticDate and getDefaultDepartDate
     * refresh it as a side effect each time they run.
     */
    private LocalDate defaultDateTimeCalendar;
    /**
     * True when the form edits an existing search. When completeSearchData is also set, each
     * resume restores the form from it.
     */
    boolean isChangeSearch;
    CompleteSearchData completeSearchData;
    /**
     * Tracks which way the swap icon was last turned, so taps alternate between +180 and -180
     * degrees and the icon ends upright after every second tap.
     */
    boolean isfrist=true;

    /**
     * Change-search entry: completeSearchData is the search to show, and initView reloads it on
     * every resume.
     */
    public FlightSearchFragment(boolean isChangeSearch, CompleteSearchData completeSearchData) {
        this.isChangeSearch=isChangeSearch;
        this.completeSearchData=completeSearchData;
    }

    /**
     * Plain entry: a new search with no data to restore.
     */
    public FlightSearchFragment() {
        isChangeSearch=false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in a field because listeners and API callbacks registered later read
        // it.
        binding = FlightSearchFormBinding.inflate(inflater, container, false);
        rootView = binding.getRoot();
        // Clears the shared dates first so nothing left over from an earlier search carries into
        // this form.
        FlightUtilV4.departDateTime = FlightUtilV4.returnDateTime = ""; // reset dates

        ((FlightSearchActivityV4) getActivity()).showHomeMenu();

        // initially set depart date for one way and round trip calendar views
        departDateString = getDefaultDomesticDate();
        // Return starts equal to depart. Picking a route later recomputes both dates with the
        // region rule.
        returnDateString = getDefaultDomesticDate();

        // FlightUtilV4 holds the dates the fresh request path reads, so it must stay in step with
        // the strings shown in the fields.
        FlightUtilV4.departDateTime = departDateString;
        FlightUtilV4.returnDateTime = returnDateString;

        // The return field is also filled with the depart date, so a round trip first reads as out
        // and back on the same day.
        setDefaultDate(binding.viewOnewayDepart, departDateString);
        setDefaultDate(binding.viewRoundtripDepart, departDateString);
        setDefaultDate(binding.viewRoundtripReturn, departDateString);

        // set default departure airport
        setFromDefaultData(TravelHelper.yangonAirport);
        // The switch reflects the app-wide citizen type. Its change listener is only attached
        // later in initView, so this first setChecked does not reload popular destinations.
        binding.swThailay.setChecked(OwayTravelApp.getInstance().getCitizenType().equalsIgnoreCase("citizen"));
        ((FlightSearchActivityV4) getActivity()).setToolbarVisible();
        // Loads the banner at the top of the form. The announcement call below runs only while
        // TravelHelper.canProceed is set.
        generalAlert();
        if (TravelHelper.canProceed)
            callFlightGeneralAlert("flights", "Home", "announcement");

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        onClose();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        // initView runs on every resume, not once. Coming back from the listing screen therefore
        // re-applies fonts, labels, the saved-search check and, in change-search mode, the saved
        // form. The click listeners are replaced each time.
        initView();
        recordScreenView();
    }

    /**
     * Builds or reuses the request and sends it. There are three paths. A popular search sends the
     * given request unchanged. A continue search resends the saved request after refreshing its
     * user fields. A fresh search builds routings from fromData, toData and the FlightUtilV4
     * dates. The loading dialog opened here is closed in every callback branch.
     */
    private void callMakeRequestAPI(boolean isContinueSearch, boolean isPopularSearch, SearchFlightRequest request) {
        // eventParams is a shared static map, so it is cleared before this event's keys are added.
        AnalyticsEvents.eventParams.clear();
        if (isPopularSearch) {
            AnalyticsEvents.eventParams.put(AnalyticsEvents.eventNameKey, "ClickPopularDestinationSearch");
        } else {
            AnalyticsEvents.eventParams.put(AnalyticsEvents.eventNameKey, "ClickFlightSearch");
        }
        if (tripType == 1) {
            AnalyticsEvents.eventParams.put("trip_type", "one_way");
        } else {
            AnalyticsEvents.eventParams.put("trip_type", "round_trip");
        }
        // getRegionType gives Domestic or International, which is sent lower-cased.
        AnalyticsEvents.eventParams.put("flight_type", getRegionType().toLowerCase());
        AnalyticsEvents.eventParams.put("departure_from", binding.etFrom.getEditText().getText().toString());
        AnalyticsEvents.eventParams.put("departure_to", binding.etTo.getText().toString());
        AnalyticsEvents.eventParams.put("no_of_adult", String.valueOf(adult));
        AnalyticsEvents.eventParams.put("no_of_child", String.valueOf(child));
        AnalyticsEvents.eventParams.put("no_of_infant", String.valueOf(infant));
        AnalyticsLogger.trackEventWithParams(AnalyticsEvents.flightHomeScreen, AnalyticsEvents.pageParam, getContext(), AnalyticsEvents.eventParams);
        hideSoftInputKeyboard();
        // Shown before any request work. Every branch of both callbacks hides it.
        showLoadingDialog(getActivity());

        SearchFlightRequest searchFlightRequest;
        // A null request means build one here. A non-null one comes from
        // callSearchPopularDestination already filled in.
        if (request == null) {
            searchFlightRequest = new SearchFlightRequest();
        } else {
            searchFlightRequest = request;
        }
        if (!isPopularSearch) {
            if (isContinueSearch) {
                // Resends the last saved search as it is. Only the user fields are rewritten, so
                // the request carries whoever is signed in now. The saved data must exist on this
                // path, because its request is read straight away.
                CompleteSearchData data = OwayTravelApp.getInstance().getCompleteSearchData(getActivity());
                // map the signed-in user's role to the request user type
                if (OwayTravelApp.getInstance().getSignedInUser(getActivity()) != null) {
                    if (OwayTravelApp.getInstance().getSignedInUser(getActivity()).getUserCode().equals("EMP")) {
                        data.getSearchFlightRequest().setUserType("E");
                        data.getSearchFlightRequest().setUserCode("");
                    } else if (OwayTravelApp.getInstance().getSignedInUser(getActivity()).getUserCode().equals("AGT")) {
                        data.getSearchFlightRequest().setUserType("A");
                        data.getSearchFlightRequest().setUserCode(Integer.toString(OwayTravelApp.getInstance().getSignedInUser(getActivity()).getDecryptedId()));
                    } else if (OwayTravelApp.getInstance().getSignedInUser(getActivity()).getUserCode().equals("SGT")) {
                        data.getSearchFlightRequest().setUserType("A");
                        data.getSearchFlightRequest().setUserCode(Integer.toString(OwayTravelApp.getInstance().getSignedInUser(getActivity()).getDecryptedMainAgentId()));
                    } else {
                        data.getSearchFlightRequest().setUserType("C");
                        data.getSearchFlightRequest().setUserCode("");
                    }
                } else {
                    data.getSearchFlightRequest().setUserType("C");
                    data.getSearchFlightRequest().setUserCode("");
                }
                searchFlightRequest = data.getSearchFlightRequest();
            } else {
                String departDate;
                String returnDate;
                // For one-way the return date is sent empty, and only the outbound routing is
                // built.
                if (tripType == 1) {
                    departDate = FlightUtilV4.departDateTime;
                    Log.e("departdatestring=", departDate);
                    returnDate = "";
                } else {
                    departDate = FlightUtilV4.departDateTime;
                    returnDate = FlightUtilV4.returnDateTime;
                    Log.e("departdatestring=", returnDate);
                }
                searchFlightRequest.setTripType(tripType);
                searchFlightRequest.setCacheKey("");
                // Currency comes from the user's selected currency, and the language from the
                // citizen switch.
                searchFlightRequest.setCurrencyCode(OwayTravelApp.getInstance().getSelectedCurrency(getActivity()).getCurrencyName());
                if (binding.swThailay.isChecked()) {
                    searchFlightRequest.setLanguage(OwayTravelActivity.ResidencyType.MYANMAR_CITIZEN.getLanguageName());
                } else {
                    searchFlightRequest.setLanguage(OwayTravelActivity.ResidencyType.FOREIGNER.getLanguageName());
                }
                List<Routing> routings = new ArrayList<>();
                // The outbound routing uses the first airport of each selection, and the depart
                // date fills both of its date arguments.
                routings.add(new Routing(fromData.getAirportCitiesArrayList().get(0).getAirportCode(), toData.getAirportCitiesArrayList().get(0).getAirportCode(), departDate, "F", departDate));
                // Only tripType 2 adds the reversed routing with the return date. For example,
                // from A and to B give A→B and then B→A.
                if (tripType == 2) {
                    routings.add(new Routing(toData.getAirportCitiesArrayList().get(0).getAirportCode(), fromData.getAirportCitiesArrayList().get(0).getAirportCode(), returnDate, "F", returnDate));
                }
                searchFlightRequest.setRoutings(routings);
                searchFlightRequest.setAdults(adult);
                searchFlightRequest.setChild(child);
                searchFlightRequest.setInfants(infant);
                // Class, stop count and supplier are fixed values on this path. The popular path
                // takes the class from the popular route instead.
                searchFlightRequest.setClass_("Y");
                searchFlightRequest.setStops(5);
                searchFlightRequest.setSupplier("F");
                if (OwayTravelApp.getInstance().getSignedInUser(getActivity()) != null) {
                    if (OwayTravelApp.getInstance().getSignedInUser(getActivity()).getUserCode().equals("EMP")) {
                        searchFlightRequest.setUserType("E");
                        searchFlightRequest.setUserCode("");
                    } else if (OwayTravelApp.getInstance().getSignedInUser(getActivity()).getUserCode().equals("AGT")) {
                        searchFlightRequest.setUserType("A");
                        searchFlightRequest.setUserCode(Integer.toString(OwayTravelApp.getInstance().getSignedInUser(getActivity()).getDecryptedId()));
                    } else if (OwayTravelApp.getInstance().getSignedInUser(getActivity()).getUserCode().equals("SGT")) {
                        searchFlightRequest.setUserType("A");
                        searchFlightRequest.setUserCode(Integer.toString(OwayTravelApp.getInstance().getSignedInUser(getActivity()).getDecryptedMainAgentId()));
                    } else {
                        searchFlightRequest.setUserType("C");
                        searchFlightRequest.setUserCode("");
                    }
                } else {
                    searchFlightRequest.setUserType("C");
                    searchFlightRequest.setUserCode("");
                }
                searchFlightRequest.setApiKey(AppConfig.authKeySenary);
                searchFlightRequest.setEndUserIp("203.0.113.10");
                searchFlightRequest.setEndUserBrowser("android");
            }
        }
        CompleteSearchData searchData = new CompleteSearchData();
        // searchFlightRequest is assigned in several branches, so it is not effectively final and
        // the anonymous callback cannot read it. This final copy can.
        SearchFlightRequest finalRequest = searchFlightRequest;
        FlightApi.makeFlightRequest(searchFlightRequest, new ApiCallback<FlightSearchResponse>() {
            @Override
            public void fail(String msg) {
                hideLoadingDialog(getActivity());
                showSnackBar(binding.mainlayout, msg);
            }

            @Override
            public void success(int code, String msg, FlightSearchResponse mSearchFlightResponse) {
                // The saved search is built from fromData and toData as they are when the response
                // arrives. It is saved whatever the response code, so a later continue search and
                // setupContinueSearchData see it even after a no-result reply.
                OwayTravelApp.getInstance().saveLastFromData(fromData);
                searchData.setSearchFlightRequest(finalRequest);
                searchData.setToData(toData);
                searchData.setFromData(fromData);
                OwayTravelApp.getInstance().saveFlightComplete(getContext(), searchData);
                Log.e("TAG", "complete searchdata saved");
                // Only a 200 code with an outward routing list opens the listing. The response and
                // the saved search are handed over through FlightUtilV4 statics rather than the
                // intent.
                if (mSearchFlightResponse.getCode().equals("200") && mSearchFlightResponse.getRoutings() != null
                        && mSearchFlightResponse.getRoutings().getOutward() != null) {
                    hideLoadingDialog(getActivity());
                    FlightUtilV4.mSearchFlightResponse = mSearchFlightResponse;
                    FlightUtilV4.completeSearchData = searchData;
                    Intent intent = new Intent(getActivity(), FlightListingActivityV4.class);
                    startActivity(intent);
                } else if (code == 4) {
                    hideLoadingDialog(getActivity());
                    AnalyticsLogger.logScreenView(AnalyticsEvents.flightNoResultScreen, AnalyticsEvents.noResultPageParam, getContext());
                    alertFlightDialog(getActivity(), getString(R.string.search_alert_title),
                            getString(R.string.search_error_message_4),
                            getString(R.string.search_alert_button), R.drawable.ic_search_alert_code4);
                } else if (code == 8) {
                    hideLoadingDialog(getActivity());
                    alertFlightDialog(getActivity(), getString(R.string.search_alert_title),
                            getString(R.string.search_error_message_8),
                            getString(R.string.search_alert_button), R.drawable.ic_search_alert_code8);
                } else {
                    hideLoadingDialog(getActivity());
                    showSnackBar(binding.mainlayout, msg);
                }
            }
        });
    }

    /**
     * The banner stays hidden on failure and when the response carries no data.
     */
    private void generalAlert() {
        FlightApi.fetchGeneralAlert(new ApiCallback<GeneralAlertResponse>() {
            @Override
            public void fail(String msg) {
                binding.viewGeneralAlert.setVisibility(View.GONE);
            }

            @Override
            public void success(int code, String msg, GeneralAlertResponse generalAlertResponse) {
                if (generalAlertResponse.getData() != null) {
                    setGeneralAlert(generalAlertResponse.getData());
                } else {
                    binding.viewGeneralAlert.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Colour strings must be ones Color.parseColor accepts, such as #RRGGBB or #AARRGGBB. Anything
     * else throws IllegalArgumentException.
     */
    private void setGeneralAlert(GeneralAlertResponse.Data data) {
        binding.viewGeneralAlert.setVisibility(View.VISIBLE);
        binding.viewGeneralAlert.setStrokeColor(Color.parseColor(data.getBorderColor()));
        binding.viewGeneralAlert.setCardBackgroundColor(Color.parseColor(data.getBackgroundColor()));
        // Glide first loads the image at half size as a thumbnail, then cross-fades to the full
        // image.
        Glide.with(requireContext())
                .load(data.getImageUrl())
                .thumbnail(0.5f)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.imgAlert);

        binding.tvHeader.setText(data.getTitle());
        binding.tvDetail.setText( data.getDescription());

        binding.tvHeader.setTextColor(Color.parseColor(data.getTextColor()));
        binding.tvDetail.setTextColor(Color.parseColor(data.getTextColor()));

    }

    /**
     * Called from onResume, and the order matters. Labels are drawn from the static counts and
     * tripType. Then setupContinueSearchData prunes the saved search. Then change-search mode
     * overwrites the form from completeSearchData. Only after all that are the listeners attached.
     */
    private void initView() {
        appTypeface = OwayTravelApp.getInstance().getRegularAltTypeface();
        appBoldTypeface = OwayTravelApp.getInstance().getBoldAltTypeface();
        appMediumTypeface = OwayTravelApp.getInstance().getMediumAltTypeface();

        setTypeface();

        // The counts are static, so this label reflects the last choice made in any instance.
        passenger = adult + child + infant;
        // For example, 2 adults and 1 infant give 3, which shows the plural text and the group
        // icon. A single adult gives the singular text.
        if (passenger > 1) {
            binding.tvPassenger.setText(getString(R.string.num_passenger_2, String.valueOf(passenger)));
            binding.tvPassenger.setCompoundDrawablesWithIntrinsicBounds(R.drawable.drawable_tv_profile_group, 0, 0, 0);
        } else {
            binding.tvPassenger.setText(getString(R.string.num_passenger_3, String.valueOf(passenger)));
            binding.tvPassenger.setCompoundDrawablesWithIntrinsicBounds(R.drawable.drawable_tv_profile, 0, 0, 0);
        }
        // Same switch as setTripTypeLayout: one-way hides the round-trip date pair in onewayCl and
        // shows the single depart field.
        if (tripType == 1) {
            binding.onewayCl.setVisibility(View.GONE);
            binding.viewOnewayDepart.setVisibility(View.VISIBLE);
            binding.tvRoundTrip.setText(getString(R.string.oneward));
            binding.tvRoundTrip.setCompoundDrawablesWithIntrinsicBounds(R.drawable.round_trip, 0, 0, 0);
        } else {
            binding.onewayCl.setVisibility(View.VISIBLE);
            binding.viewOnewayDepart.setVisibility(View.GONE);
            binding.tvRoundTrip.setText(getString(R.string.round_trip));
            binding.tvRoundTrip.setCompoundDrawablesWithIntrinsicBounds(R.drawable.drawable_ic_srounttrip, 0, 0, 0);

        }
        setupContinueSearchData();
        // setUpData redraws the trip layout from the saved request. tripType is then taken from
        // that request, so later searches use the restored value.
        if (isChangeSearch) {
            if (completeSearchData != null) {
                Log.e("TAG", "complete data available");
                setUpData(false, completeSearchData);
                tripType = completeSearchData.getSearchFlightRequest().getTripType();
            }
            else {
                OwayTravelActivity.ResidencyType residencyType = OwayTravelActivity.ResidencyType.MYANMAR_CITIZEN;
                OwayTravelApp.getInstance().setCitizenType("citizen");
                Log.e("Faretype", residencyType.getLanguageName());
                Log.e("TAG", "complete data null");

            }
        }

        // The traveler dialog gets the static counts and the current trip type, and reports both
        // back through passengerClick.
        binding.viewPassenger.setOnClickListener(v -> {
            TravelerDialogFragment pickupSheet = TravelerDialogFragment.newInstance(traveller, tripType);
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            pickupSheet.setPassengerClicklistener(this);
            pickupSheet.show(fragmentManager, pickupSheet.getTag());
        });

        binding.imgInterchange.setOnClickListener(v ->{
            if (isfrist){
                binding.imgInterchange.animate().rotationBy(180f).setDuration(300).start();
                isfrist=false;
            }
            else {
                binding.imgInterchange.animate().rotationBy(-180f).setDuration(300).start();
                isfrist=true;
            }
           // The swap only happens once a destination is chosen, though the icon turns even when
           // it is empty. Both the texts and the Datum objects are swapped, so the request codes
           // follow what the user sees.
           if (!binding.etTo.getText().toString().isEmpty()) {
               String fromCode = binding.etFrom.getEditText().getText().toString();
               String toCode = binding.etTo.getText().toString();
               binding.etFrom.getEditText().setText(toCode);
               binding.etTo.setText( fromCode);
               AutoCompleteDataObj.Datum swapFrom = fromData;
               fromData = toData;
               toData = swapFrom;
               AnalyticsLogger.trackEvent("SwipeDeparture", AnalyticsEvents.flightHomeScreen, AnalyticsEvents.pageParam, getContext());
           }
        });

        // A round trip has separate depart and return click areas. isDepart tells the picker which
        // date is being edited.
        binding.viewRoundtripDepartClick.setOnClickListener(v -> showDatePickerBottomSheetFragment(true));

        binding.viewRoundtripReturnClick.setOnClickListener(v -> showDatePickerBottomSheetFragment(false));

        Objects.requireNonNull(binding.viewOnewayDepartClick).setOnClickListener(v -> showDatePickerBottomSheetFragment(true));

        // Both autocomplete dialogs get the current selections and texts, and the boolean is true
        // when the origin is being edited. The result comes back through onContinueButtonClick.
        binding.etFrom.getEditText().setOnClickListener(v -> {
            FlightAutoCompleteDialogFragment flightAutoCompleteDialogFragment = new FlightAutoCompleteDialogFragment(fromData, toData, true, binding.etFrom.getEditText().getText().toString(), binding.etTo.getText().toString());
            flightAutoCompleteDialogFragment.setOnContinueClickListener(this);
            flightAutoCompleteDialogFragment.show(getActivity().getSupportFragmentManager(), flightAutoCompleteDialogFragment.getTag());
        });

        binding.etTo.setOnClickListener(v -> {
            FlightAutoCompleteDialogFragment flightAutoCompleteDialogFragment1 = new FlightAutoCompleteDialogFragment(fromData, toData, false, binding.etFrom.getEditText().getText().toString(), binding.etTo.getText().toString());
            flightAutoCompleteDialogFragment1.setOnContinueClickListener(this);
            flightAutoCompleteDialogFragment1.show(getActivity().getSupportFragmentManager(), flightAutoCompleteDialogFragment1.getTag());
        });

        // Switching changes the app-wide citizen type and reloads popular destinations in the
        // child fragment. The request language is read from the switch at search time.
        binding.swThailay.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                OwayTravelApp.getInstance().setCitizenType("citizen");
            } else {
                OwayTravelApp.getInstance().setCitizenType("foreigner");
            }

            callPopularDestinationAPI();

            AnalyticsLogger.trackEvent(AnalyticsEvents.eventSwipeNrcCard, AnalyticsEvents.flightHomeScreen, AnalyticsEvents.pageParam, getContext());
        });


        // A search only checks the destination, because an origin is filled by default from
        // onCreateView.
        binding.btnSearch.setOnClickListener(v -> {
            if (verifyCities()) {
                callMakeRequestAPI(false, false, null);
            }
        });

    }

    /**
     * Checks the destination text only. It returns false and shows a snackbar when that text is
     * empty.
     */
    private boolean verifyCities() {
        if (binding.etTo.getText().toString().isEmpty()) {
            showSnackBar(binding.mainlayout, "Please select a destination city.");
            return false;
        }
        return true;
    }

    /**
     * Finds the embedded popular list by its container id. If that child fragment is not attached,
     * nothing happens.
     */
    private void callPopularDestinationAPI() {
        PopularDestinationFragment popularDestinationFragment = (PopularDestinationFragment) getChildFragmentManager().findFragmentById(R.id.frag_popular);
        if (popularDestinationFragment != null)
            popularDestinationFragment.loadPopularDestinations();
    }


    /**
     * Called with a tapped popular route. It overwrites the static counts, trip type, countries,
     * dates and both selections from popularInfo. It then builds a full request and sends it with
     * isPopularSearch set, so callMakeRequestAPI sends it unchanged. FlightUtilV4 dates are not
     * written here; the routings carry the popular dates directly.
     */
    public void callSearchPopularDestination(PopularLineResponse.DataObj.PopularDataObj.PopularInfo popularInfo) {
        binding.etFrom.getEditText().setText(popularInfo.getFromAirportCity().concat(" (").concat(popularInfo.getFromCityCode()).concat(")"));

        binding.etTo.setText(popularInfo.getToCity());
        adult = popularInfo.getAdult();
        child = popularInfo.getChild();
        infant = popularInfo.getInfant();
        tripType = popularInfo.getTripType();
        fromCountry = popularInfo.getFromCountry();
        toCountry = popularInfo.getToCountry();
        // A new array replaces the static traveller, so the traveler dialog reopens with these
        // counts.
        int[] tempdata = {adult, child, infant};
        passenger = adult + child + infant;
        traveller = tempdata;
        setPassenger(passenger);
        setTripTypeLayout(tripType);

        setDefaultDate(binding.viewOnewayDepart, popularInfo.getRequestDateFrom());
        setDefaultDate(binding.viewRoundtripDepart, popularInfo.getRequestDateFrom());
        setDefaultDate(binding.viewRoundtripReturn, popularInfo.getRequestDateTo());

        departDateString = popularInfo.getRequestDateFrom();
        returnDateString = popularInfo.getRequestDateTo();

        // Each side becomes a one-entry AirportCities list, the shape that the request path and
        // the autocomplete dialog read.
        AutoCompleteDataObj.Datum.AirportCities airportCities = new AutoCompleteDataObj.Datum.AirportCities();
        ArrayList<AutoCompleteDataObj.Datum.AirportCities> arrayList = new ArrayList<>();
        fromData = new AutoCompleteDataObj.Datum();
        fromData.setCountryName(popularInfo.getFromCountry());
        airportCities.setAirportCity(popularInfo.getFromAirportCity());
        airportCities.setAirportCode(popularInfo.getFromCityCode());
        airportCities.setAirportName(popularInfo.getFromAirportCity());
        arrayList.add(airportCities);
        fromData.setAirportCitiesArrayList(arrayList);
        binding.etFrom.getEditText().setText(popularInfo.getFromAirportCity().concat(" (").concat(popularInfo.getFromCityCode()).concat(")"));

        AutoCompleteDataObj.Datum.AirportCities airportCities1 = new AutoCompleteDataObj.Datum.AirportCities();
        ArrayList<AutoCompleteDataObj.Datum.AirportCities> arrayList1 = new ArrayList<>();
        toData = new AutoCompleteDataObj.Datum();
        toData.setCountryName(popularInfo.getToCountry());
        airportCities1.setAirportCity(popularInfo.getToAirportCity());
        airportCities1.setAirportCode(popularInfo.getToCityCode());
        airportCities1.setAirportName(popularInfo.getToAirportCity());
        arrayList1.add(airportCities1);
        toData.setAirportCitiesArrayList(arrayList1);
        // Shown as the airport city followed by its code in brackets. For example, city X with
        // code XYZ reads "X (XYZ)".
        binding.etTo.setText(popularInfo.getToAirportCity().concat(" (").concat(popularInfo.getToCityCode()).concat(")"));


        SearchFlightRequest searchFlightRequest = new SearchFlightRequest();
        searchFlightRequest.setTripType(popularInfo.getTripType());
        searchFlightRequest.setCacheKey("");
        // Currency comes from the popular route, not from the user's selected currency.
        searchFlightRequest.setCurrencyCode(popularInfo.getCurrency());
        if (binding.swThailay.isChecked()) {
            searchFlightRequest.setLanguage(OwayTravelActivity.ResidencyType.MYANMAR_CITIZEN.getLanguageName());
        } else {
            searchFlightRequest.setLanguage(OwayTravelActivity.ResidencyType.FOREIGNER.getLanguageName());

        }
        List<Routing> routings = new ArrayList<>();
        routings.add(new Routing(popularInfo.getFromCityCode(), popularInfo.getToCityCode(), popularInfo.getRequestDateFrom(), "F", popularInfo.getRequestDateFrom()));
        if (popularInfo.getTripType() == 2) {
            routings.add(new Routing(popularInfo.getToCityCode(), popularInfo.getFromCityCode(),  popularInfo.getRequestDateTo(), "F", popularInfo.getRequestDateTo()));
        }
        searchFlightRequest.setRoutings(routings);
        searchFlightRequest.setAdults(adult);
        searchFlightRequest.setChild(child);
        searchFlightRequest.setInfants(infant);
        searchFlightRequest.setClass_(popularInfo.getClassType());
        searchFlightRequest.setStops(5);
        searchFlightRequest.setSupplier("F");
        if (OwayTravelApp.getInstance().getSignedInUser(getActivity()) != null) {
            if (OwayTravelApp.getInstance().getSignedInUser(getActivity()).getUserCode().equals("EMP")) {
                searchFlightRequest.setUserType("E");
                searchFlightRequest.setUserCode("");
            } else if (OwayTravelApp.getInstance().getSignedInUser(getActivity()).getUserCode().equals("AGT")) {
                searchFlightRequest.setUserType("A");
                searchFlightRequest.setUserCode(Integer.toString(OwayTravelApp.getInstance().getSignedInUser(getActivity()).getDecryptedId()));
            } else if (OwayTravelApp.getInstance().getSignedInUser(getActivity()).getUserCode().equals("SGT")) {
                searchFlightRequest.setUserType("A");
                searchFlightRequest.setUserCode(Integer.toString(OwayTravelApp.getInstance().getSignedInUser(getActivity()).getDecryptedMainAgentId()));
            } else {
                searchFlightRequest.setUserType("C");
                searchFlightRequest.setUserCode("");
            }
        } else {
            searchFlightRequest.setUserType("C");
            searchFlightRequest.setUserCode("");
        }
        searchFlightRequest.setApiKey(AppConfig.authKeySenary);
        searchFlightRequest.setEndUserIp("203.0.113.10");
        searchFlightRequest.setEndUserBrowser("android");

        // Scrolls the form back to the top so the filled fields are visible while the search runs.
        binding.scrollView.fullScroll(View.FOCUS_UP);
        callMakeRequestAPI(false, true, searchFlightRequest);


    }

    /**
     * Restores the form from a saved search. A one-way request uses its first routing's depart
     * date for both strings. Any other trip type reads the return date from the second routing, so
     * such a request must hold two routings. When b is true, it then runs the search as a continue
     * search.
     */
    private void setUpData(boolean b, CompleteSearchData data) {
        if (data != null) {

            fromData = data.getFromData();
            toData = data.getToData();
            if (data.getSearchFlightRequest().getTripType() == 1) {
                binding.tvRoundTrip.setText(getString(R.string.oneward));
                binding.onewayCl.setVisibility(View.GONE);
                binding.viewOnewayDepart.setVisibility(View.VISIBLE);
                binding.tvRoundTrip.setCompoundDrawablesWithIntrinsicBounds(R.drawable.round_trip, 0, 0, 0);

                setDefaultDate(binding.viewOnewayDepart, data.getSearchFlightRequest().getRoutings().get(0).getDepartureDate());
                departDateString = data.getSearchFlightRequest().getRoutings().get(0).getDepartureDate();
                returnDateString = data.getSearchFlightRequest().getRoutings().get(0).getDepartureDate();
            } else {
                binding.tvRoundTrip.setText(getString(R.string.round_trip));
                binding.onewayCl.setVisibility(View.VISIBLE);
                binding.viewOnewayDepart.setVisibility(View.GONE);
                binding.tvRoundTrip.setCompoundDrawablesWithIntrinsicBounds(R.drawable.drawable_ic_srounttrip, 0, 0, 0);

                setDefaultDate(binding.viewRoundtripDepart, data.getSearchFlightRequest().getRoutings().get(0).getDepartureDate());
                setDefaultDate(binding.viewRoundtripReturn, data.getSearchFlightRequest().getRoutings().get(1).getArrivalDate());
                departDateString = data.getSearchFlightRequest().getRoutings().get(0).getDepartureDate();
                returnDateString = data.getSearchFlightRequest().getRoutings().get(1).getArrivalDate();

            }
            // Made visible here, as in every path that fills the destination.
            binding.etTo.setVisibility(View.VISIBLE);

            // All three date fields and the shared FlightUtilV4 dates are rewritten, so whichever
            // layout is shown agrees with the next request.
            setDefaultDate(binding.viewOnewayDepart, departDateString);
            setDefaultDate(binding.viewRoundtripDepart, departDateString);
            setDefaultDate(binding.viewRoundtripReturn, returnDateString);
            FlightUtilV4.departDateTime = departDateString;
            FlightUtilV4.returnDateTime = returnDateString;
            // The switch mirrors the stored citizen type.
            if (OwayTravelApp.getInstance().getCitizenType().equalsIgnoreCase("citizen")) {
                binding.swThailay.setChecked(true);
            } else {
                binding.swThailay.setChecked(false);
            }
            // The local total shadows the field and is copied into it for later labels.
            int passenger = data.getSearchFlightRequest().getAdults() + data.getSearchFlightRequest().getChild() + data.getSearchFlightRequest().getInfants();
            this.passenger = passenger;
            if (passenger > 1) {
                binding.tvPassenger.setText(getString(R.string.num_passenger_2, String.valueOf(passenger)));
                binding.tvPassenger.setCompoundDrawablesWithIntrinsicBounds(R.drawable.drawable_tv_profile_group, 0, 0, 0);
            } else {
                binding.tvPassenger.setText(getString(R.string.num_passenger_3, String.valueOf(passenger)));
                binding.tvPassenger.setCompoundDrawablesWithIntrinsicBounds(R.drawable.drawable_tv_profile, 0, 0, 0);
            }
            // The countries are set here because getRegionType reads them.
            fromCountry = data.getFromData().getCountryName();
            toCountry = data.getToData().getCountryName();

            // Labels are the airport name plus the code in brackets, the same format
            // onContinueButtonClick writes.
            binding.etFrom.getEditText().setText(data.getFromData().getAirportCitiesArrayList().get(0).getAirportName().concat(" (").concat(data.getFromData().getAirportCitiesArrayList().get(0).getAirportCode()).concat(")"));
            binding.etTo.setText(data.getToData().getAirportCitiesArrayList().get(0).getAirportName().concat(" (").concat(data.getToData().getAirportCitiesArrayList().get(0).getAirportCode()).concat(")"));

            // b is passed on as isContinueSearch, so the saved request is resent rather than
            // rebuilt.
            if (b) {
                if (verifyCities())
                    callMakeRequestAPI(b, false, null);
            }


        }
    }

    /**
     * Drops the saved search once its outbound date is earlier than the first date now offered for
     * its region. A date on or after that limit keeps it.
     */
    private void setupContinueSearchData() {
        CompleteSearchData data = OwayTravelApp.getInstance().getCompleteSearchData(getActivity());
        if (data != null && data.getFromData() != null) {
            fromCountry = data.getFromData().getCountryName();
            toCountry = data.getToData().getCountryName();

            String departDate="";
            // Domestic uses today, or tomorrow from 20:00. International adds one day to each.
            if (getRegionType().equalsIgnoreCase("domestic")) {

                departDate=getDefaultDomesticDate();
                isDomestic = true;
            } else {
                departDate=getDefaultDepartDate();
                isDomestic = false;

            }
            try {

                // Both strings must be yyyy-MM-dd. They parse to midnight, so a saved date equal
                // to the limit is kept. For example, with a domestic limit of today, a saved date
                // of yesterday clears the data and a saved date of today keeps it.
                Date maxDate = new SimpleDateFormat("yyyy-MM-dd").parse(departDate);
                Date flightdate = new SimpleDateFormat("yyyy-MM-dd").parse(data.getSearchFlightRequest().getRoutings().get(0).getDepartureDate());
                if (flightdate.after(maxDate))
                {
                    // Keeping the data saves the same object again.
                    OwayTravelApp.getInstance().saveFlightComplete(getContext(),data);
                    Log.e("TAG","complete data true");
                }
                else if (flightdate.equals(maxDate)) {
                    OwayTravelApp.getInstance().saveFlightComplete(getContext(),data);
                    Log.e("TAG","complete data true");
                }
                else {
                    OwayTravelApp.getInstance().clearFlightComplete(getContext());
                    Log.e("TAG","complete data false");

                }

            } catch (ParseException e) {
                // On a parse failure the saved search is left as it was.
                e.printStackTrace();
            }

        }
    }

    private void recordScreenView() {
        AnalyticsLogger.logBasicEvent(AnalyticsEvents.flightHomeScreen, AnalyticsEvents.pageParam, getContext());
    }

    /**
     * Fonts and sizes come from the app-level helper. The hint style is then chosen by the app
     * language code.
     */
    private void setTypeface() {
        OwayTravelApp.getInstance().applyTypeface(binding.tvRoundTrip, OwayTravelApp.TypefaceStyle.Regular,
                getResources().getDimension(R.dimen.regular_text_size),
                OwayTravelApp.ViewType.TextView);

        OwayTravelApp.getInstance().applyTypeface(binding.tvPassenger, OwayTravelApp.TypefaceStyle.Regular,
                getResources().getDimension(R.dimen.regular_text_size),
                OwayTravelApp.ViewType.TextView);

        OwayTravelApp.getInstance().applyTypeface(binding.etTo, OwayTravelApp.TypefaceStyle.Regular,
                getResources().getDimension(R.dimen.regular_text_size),
                OwayTravelApp.ViewType.EditText);

        OwayTravelApp.getInstance().applyTypeface(binding.etFrom.getEditText(),
                OwayTravelApp.TypefaceStyle.Regular,
                getResources().getDimension(R.dimen.regular_text_size),
                OwayTravelApp.ViewType.EditText);

        OwayTravelApp.getInstance().applyTypeface(binding.tvThailaySwitch, OwayTravelApp.TypefaceStyle.Medium,
                getResources().getDimension(R.dimen.regular_text_size),
                OwayTravelApp.ViewType.TextView);

        OwayTravelApp.getInstance().applyTypeface(binding.tvTitle, OwayTravelApp.TypefaceStyle.Regular,
                getResources().getDimension(R.dimen.small_regular_text_size),
                OwayTravelApp.ViewType.TextView);

        OwayTravelApp.getInstance().applyTypeface(binding.btnSearch, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.small_regular_text_size), OwayTravelApp.ViewType.AppCompatButton);

        OwayTravelApp.getInstance().applyTypeface(binding.tvDummyText, OwayTravelApp.TypefaceStyle.Regular,
                getResources().getDimension(R.dimen.xs_regular_text_size),
                OwayTravelApp.ViewType.TextView);


        if (OwayTravelApp.getInstance().getLanguageCode().equalsIgnoreCase("en")) {
            binding.etFrom.setHintTextAppearance(R.style.styledictionary);
            binding.viewOnewayDepart.setHintTextAppearance(R.style.styledictionary);
            binding.viewRoundtripReturn.setHintTextAppearance(R.style.styledictionary);
            binding.viewRoundtripDepart.setHintTextAppearance(R.style.styledictionary);
        } else {
            binding.etFrom.setHintTextAppearance(R.style.regular_dropdown_hint);
            binding.viewOnewayDepart.setHintTextAppearance(R.style.regular_dropdown_hint);
            binding.viewRoundtripReturn.setHintTextAppearance(R.style.regular_dropdown_hint);
            binding.viewRoundtripDepart.setHintTextAppearance(R.style.regular_dropdown_hint);
        }
    }

    /**
     * Returns Domestic only when both countries equal myanmarCountry, comparing the origin exactly
     * and the destination ignoring case. Anything else is International. Both country fields must
     * be set before this is called.
     */
    private String getRegionType() {
        String regionType;
        if (fromCountry.equals(myanmarCountry)
                && toCountry.equalsIgnoreCase(myanmarCountry)) {

            regionType = "Domestic";
        } else {
            regionType = "International";
        }
        return regionType;
    }

    /**
     * Called by the traveler dialog with counts in adult, child, infant order. The array itself
     * becomes the static traveller, so the dialog reopens with it.
     */
    @Override
    public void passengerClick(int[] traveller, int tripType) {
        adult = traveller[0];
        child = traveller[1];
        infant = traveller[2];
        FlightSearchFragment.traveller = traveller;
        passenger = adult + child + infant;
        if (passenger > 1) {
            // NumberFormat with the English locale formats the count in Latin digits, so 4 becomes
            // "4".
            String count = NumberFormat.getInstance(Locale.ENGLISH).format(passenger);
            binding.tvPassenger.setText(getString(R.string.num_passenger_2, count));
            binding.tvPassenger.setCompoundDrawablesWithIntrinsicBounds(R.drawable.drawable_tv_profile_group, 0, 0, 0);
        } else {
            binding.tvPassenger.setText(getString(R.string.num_passenger_3, String.valueOf(passenger)));
            binding.tvPassenger.setCompoundDrawablesWithIntrinsicBounds(R.drawable.drawable_tv_profile, 0, 0, 0);
        }

        // The trip type from the dialog replaces the form's, and the layout switches to match.
        // Dates are not recomputed.
        this.tripType = tripType;

        if (tripType == 1) {
            binding.tvRoundTrip.setText(getString(R.string.oneward));
            binding.onewayCl.setVisibility(View.GONE);
            binding.viewOnewayDepart.setVisibility(View.VISIBLE);
            binding.tvRoundTrip.setCompoundDrawablesWithIntrinsicBounds(R.drawable.round_trip, 0, 0, 0);
        } else {
            binding.tvRoundTrip.setText(getString(R.string.round_trip));
            binding.onewayCl.setVisibility(View.VISIBLE);
            binding.viewOnewayDepart.setVisibility(View.GONE);
            binding.tvRoundTrip.setCompoundDrawablesWithIntrinsicBounds(R.drawable.drawable_ic_srounttrip, 0, 0, 0);
        }
    }

    /**
     * Called by the date picker. Both strings are stored even for one-way, so the picker reopens
     * with them. Only the fields of the current layout and the matching FlightUtilV4 dates are
     * written.
     */
    @Override
    public void calendarClick(String departDate, String returnDate) {
        departDateString = departDate;
        returnDateString = returnDate;

        if (tripType == 1) {
            setDefaultDate(binding.viewOnewayDepart, departDate);
            FlightUtilV4.departDateTime = departDate;
        } else {
            setDefaultDate(binding.viewRoundtripDepart, departDate);
            setDefaultDate(binding.viewRoundtripReturn, returnDate);
            FlightUtilV4.departDateTime = departDate;
            FlightUtilV4.returnDateTime = returnDate;
        }
    }

    /**
     * The default-date call also refreshes defaultDateTimeCalendar, the earliest date passed to
     * the picker. tripType decides whether the picker works with one date or two.
     */
    private void showDatePickerBottomSheetFragment(boolean isFromDate) {
        if (getRegionType().equalsIgnoreCase("domestic")) {
            checkInDateTimeCalendar = getDefaultDomesticDate();
        } else {
            checkInDateTimeCalendar = getDefaultDepartDate();
        }
        DatePickerDialogFragmentV4 pickupSheet = new DatePickerDialogFragmentV4();
        Bundle bundle = new Bundle();
        bundle.putString("departDate", departDateString);
        bundle.putString("returnDate", returnDateString);
        bundle.putBoolean("isDepart", isFromDate);
        bundle.putInt("tripType", tripType);
        bundle.putSerializable("defaultDateTime", defaultDateTimeCalendar);
        bundle.putInt("productType", AppConfig.defaultAdultCount);

        pickupSheet.setArguments(bundle);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        pickupSheet.setOnCalendarListener(this);
        pickupSheet.show(fragmentManager, pickupSheet.getTag());
    }

    /**
     * Shows a yyyy-MM-dd string in short English form: weekday, two-digit day and month
     * abbreviation. If the string does not parse, the field keeps its previous text.
     */
    public void setDefaultDate(TextInputLayout textView, String strDate) {
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        DateFormat dayOfTheWeek = new SimpleDateFormat("E, dd MMM", Locale.ENGLISH);

        try {
            Date date = format1.parse(strDate);
            String displayDate = dayOfTheWeek.format(date);
            textView.getEditText().setText(displayDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * The reverse of the method above: it reads the short display form and returns yyyy-MM-dd, or
     * an empty string if the input does not parse.
     */
    public String setDefaultDate(String date) {
        SimpleDateFormat format1 = new SimpleDateFormat("E, dd MMM", Locale.ENGLISH);
        DateFormat dayOfTheWeek = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            Date date1 = format1.parse(date);
            return dayOfTheWeek.format(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Called by the autocomplete dialog. bool false means a new pair was picked. bool true means
     * restore the saved search and run it at once through setUpData.
     */
    @Override
    public void onContinueButtonClick(AutoCompleteDataObj.Datum fromAutoCompleteData, AutoCompleteDataObj.Datum toAutoCompleteData, boolean bool) {
        binding.etTo.setVisibility(View.VISIBLE);
        if (!bool) {
            // An origin with no airport list falls back to TravelHelper.yangonAirport, built as a
            // one-entry list.
            if (fromAutoCompleteData.getAirportCitiesArrayList() == null) {
                Data data1 = TravelHelper.yangonAirport;
                AutoCompleteDataObj.Datum.AirportCities airportCities = new AutoCompleteDataObj.Datum.AirportCities();
                ArrayList<AutoCompleteDataObj.Datum.AirportCities> arrayList = new ArrayList<>();
                fromAutoCompleteData = new AutoCompleteDataObj.Datum();
                fromAutoCompleteData.setCountryName(data1.getCountry());
                airportCities.setAirportCity(data1.getCity());
                airportCities.setAirportCode(data1.getCityCode());
                airportCities.setAirportName(data1.getAirportName());
                arrayList.add(airportCities);
                fromAutoCompleteData.setAirportCitiesArrayList(arrayList);
            }
            fromCountry = fromAutoCompleteData.getCountryName();
            toCountry = toAutoCompleteData.getCountryName();

            fromData = fromAutoCompleteData;
            toData = toAutoCompleteData;

            binding.etFrom.getEditText().setText(fromAutoCompleteData.getAirportCitiesArrayList().get(0).getAirportName().concat(" (").concat(fromAutoCompleteData.getAirportCitiesArrayList().get(0).getAirportCode().concat(")")));

            // Without a destination list, the field keeps its old text and a snackbar asks for a
            // destination, while toData already holds the new value.
            if (toAutoCompleteData.getAirportCitiesArrayList() != null) {
                binding.etTo.setText(toAutoCompleteData.getAirportCitiesArrayList().get(0).getAirportName().concat(" (").concat(toAutoCompleteData.getAirportCitiesArrayList().get(0).getAirportCode().concat(")")));
            } else {
                ((FlightSearchActivityV4) requireActivity()).showSnackBar(binding.mainlayout, getResources().getString(R.string.fl_destination));
            }

            // Any new route resets both dates to the region default, with the return starting
            // equal to the depart date.
            if (getRegionType().equalsIgnoreCase("domestic")) {
                departDateString = getDefaultDomesticDate();
                returnDateString = getDefaultDomesticDate();
                isDomestic = true;
            } else {
                departDateString = getDefaultDepartDate();
                returnDateString = getDefaultDepartDate();
                isDomestic = false;
            }
            setDefaultDate(binding.viewOnewayDepart, departDateString);
            setDefaultDate(binding.viewRoundtripDepart, departDateString);
            setDefaultDate(binding.viewRoundtripReturn, departDateString);
            FlightUtilV4.departDateTime = departDateString;
            FlightUtilV4.returnDateTime = departDateString;
        } else {
            setUpData(bool, OwayTravelApp.getInstance().getCompleteSearchData(getActivity()));
        }
    }

    /**
     * Domestic default: today, or tomorrow once the local hour is 20 or later. For example, at
     * 19:59 it returns today and at 20:00 tomorrow. The result also becomes
     * defaultDateTimeCalendar.
     */
    public String getDefaultDomesticDate() {
        DateTime dt ;
        if ((Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 20)) {
            dt = new DateTime().plusDays(1);
        } else {
            dt = new DateTime();
        }

        // Joda's yyyy-MM-dd output is parsed back into java.time.LocalDate for the picker.
        DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd");
        String dateString = fmt.print(dt);
        defaultDateTimeCalendar = LocalDate.parse(dateString);
        return dateString;
    }

    /**
     * The international default is one day later than the domestic one: tomorrow, or the day after
     * tomorrow once the local hour is 20 or later.
     */
    public String getDefaultDepartDate() {
        DateTime dt;
        if ((Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 20)) {
            dt = new DateTime().plusDays(2);
        } else {
            dt = new DateTime().plusDays(1);
        }

        DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd");
        String dateString = fmt.print(dt);
        defaultDateTimeCalendar = LocalDate.parse(dateString);
        return dateString;
    }

    /**
     * Builds the origin selection from TravelHelper.yangonAirport as a one-entry AirportCities
     * list. The label comes from data, which onCreateView passes as that same airport.
     */
    private void setFromDefaultData(Data data) {
        Data defaultAirport = TravelHelper.yangonAirport;
        AutoCompleteDataObj.Datum.AirportCities airportCities = new AutoCompleteDataObj.Datum.AirportCities();
        ArrayList<AutoCompleteDataObj.Datum.AirportCities> arrayList = new ArrayList<>();
        fromData = new AutoCompleteDataObj.Datum();

        fromData.setCountryName(defaultAirport.getCountry());
        airportCities.setAirportCity(defaultAirport.getCity());
        airportCities.setAirportCode(defaultAirport.getCityCode());
        airportCities.setAirportName(defaultAirport.getAirportName());
        arrayList.add(airportCities);

        fromData.setAirportCitiesArrayList(arrayList);
        binding.etFrom.getEditText().setText(data.getAirportName().concat(" (").concat(data.getCityCode()).concat(")"));
    }


    /**
     * 1 hides the round-trip pair and shows the single depart field with the one-way label. Every
     * other value shows the round-trip pair.
     */
    private void setTripTypeLayout(int tripType) {
        if (tripType == 1) {
            binding.onewayCl.setVisibility(View.GONE);
            binding.viewOnewayDepart.setVisibility(View.VISIBLE);
            binding.tvRoundTrip.setText(getString(R.string.oneward));
            binding.tvRoundTrip.setCompoundDrawablesWithIntrinsicBounds(R.drawable.round_trip, 0, 0, 0);
        } else {
            binding.onewayCl.setVisibility(View.VISIBLE);
            binding.viewOnewayDepart.setVisibility(View.GONE);
            binding.tvRoundTrip.setText(getString(R.string.round_trip));
            binding.tvRoundTrip.setCompoundDrawablesWithIntrinsicBounds(R.drawable.drawable_ic_srounttrip, 0, 0, 0);
        }
    }

    /**
     * Shows a result dialog on the flight_back_dialog2 layout. Back and outside touches do not
     * close it; only its button does.
     */
    @Override
    public void alertFlightDialog(Activity activity, String txt_status, String message, String btnLbl, int icon) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, R.style.deleteDialogTheme);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.flight_back_dialog2, null);

        alertDialog.setView(dialogView);

        TextView txtStatus = dialogView.findViewById(R.id.txt_status);
        TextView txtMessage = dialogView.findViewById(R.id.txt_message);
        ImageView btnIcon = dialogView.findViewById(R.id.res_iv);
        AppCompatButton btnLabel = dialogView.findViewById(R.id.btn_again_book);


        txtStatus.setTypeface(OwayTravelApp.getInstance().getBoldAltTypeface());
        txtMessage.setTypeface(OwayTravelApp.getInstance().getRegularAltTypeface());
        btnLabel.setTypeface(OwayTravelApp.getInstance().getMediumAltTypeface());

        txtStatus.setText(txt_status);
        txtMessage.setText(message);
        btnLabel.setText(btnLbl);
        btnIcon.setImageResource(icon);

        AlertDialog alertSchedule = alertDialog.create();

        btnLabel.setOnClickListener(v ->
                alertSchedule.dismiss());

        alertSchedule.setCancelable(false);
        alertSchedule.show();
    }

    /**
     * Same singular and plural rule as initView: a total above 1 uses the group icon and the
     * plural text.
     */
    private void setPassenger(int passenger) {
        if (passenger > 1) {
            binding.tvPassenger.setText(getString(R.string.num_passenger_2, String.valueOf(passenger)));
            binding.tvPassenger.setCompoundDrawablesWithIntrinsicBounds(R.drawable.drawable_tv_profile_group, 0, 0, 0);
        } else {
            binding.tvPassenger.setText(getString(R.string.num_passenger_3, String.valueOf(passenger)));
            binding.tvPassenger.setCompoundDrawablesWithIntrinsicBounds(R.drawable.drawable_tv_profile, 0, 0, 0);
        }
    }

    /**
     * Fills the form from a route without searching. Labels here are city names alone, without the
     * code in brackets. The countries are set before the region test, and both dates reset to that
     * region's default with the return equal to the depart date.
     */
    public void setTextData(PopularLineResponse.DataObj.Route.Info intoData) {
        AutoCompleteDataObj.Datum.AirportCities airportCities = new AutoCompleteDataObj.Datum.AirportCities();
        ArrayList<AutoCompleteDataObj.Datum.AirportCities> arrayList = new ArrayList<>();
        fromData = new AutoCompleteDataObj.Datum();

        fromData.setCountryName(intoData.getFromCountryName());
        airportCities.setAirportCity(intoData.getFromAirportCity());
        airportCities.setAirportCode(intoData.getFromCityCode());
        airportCities.setAirportName(intoData.getFromCity());
        arrayList.add(airportCities);

        fromData.setAirportCitiesArrayList(arrayList);
        binding.etFrom.getEditText().setText(fromData.getAirportCitiesArrayList().get(0).getAirportName());

        AutoCompleteDataObj.Datum.AirportCities airportCities1 = new AutoCompleteDataObj.Datum.AirportCities();
        ArrayList<AutoCompleteDataObj.Datum.AirportCities> arrayList1 = new ArrayList<>();
        toData = new AutoCompleteDataObj.Datum();

        toData.setCountryName(intoData.getToCountryName());
        airportCities1.setAirportCity(intoData.getToAirportCity());
        airportCities1.setAirportCode(intoData.getToCityCode());
        airportCities1.setAirportName(intoData.getToCity());
        arrayList1.add(airportCities1);

        toData.setAirportCitiesArrayList(arrayList1);
        binding.etTo.setText(toData.getAirportCitiesArrayList().get(0).getAirportName());
        binding.etTo.setVisibility(View.VISIBLE);

        binding.scrollView.fullScroll(View.FOCUS_UP);

        fromCountry = fromData.getCountryName();
        toCountry = toData.getCountryName();
        this.fromData = fromData;
        this.toData = toData;

        if (getRegionType().equalsIgnoreCase("domestic")) {
            departDateString = getDefaultDomesticDate();
            returnDateString = getDefaultDomesticDate();
            isDomestic = true;
        } else {
            departDateString = getDefaultDepartDate();
            returnDateString = getDefaultDepartDate();
            isDomestic = false;
        }

        setDefaultDate(binding.viewOnewayDepart, departDateString);
        setDefaultDate(binding.viewRoundtripDepart, departDateString);
        setDefaultDate(binding.viewRoundtripReturn, departDateString);
        FlightUtilV4.departDateTime = departDateString;
        FlightUtilV4.returnDateTime = departDateString;
    }
}
