/*
 * Collects one traveller's name, gender, birth date, identity document and optional travel
 * insurance in a full-height bottom sheet, checks them, and writes the result into shared booking
 * state. setData wires every input and schedules an insurance search whose answer fills the
 * benefit list and the price totals; doneClick later turns those totals into per-type insurance
 * items held in static FlightUtilV4 lists. The Done button runs verifyPassengerInfoInputs and,
 * only on success, doneClick, which stores a new PassengerInfo at the entry's type position,
 * notifies the DoneClickListener and dismisses. The search data, insurance response and insurance
 * flag are static fields that other screens also read.
 */
package com.mobile.oway.myapplication.flightV4.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import insurance.AdultInsuranceItem;
import insurance.BenefitAdapter;
import insurance.ChildInsuranceItem;
import insurance.CoverageInfoItem;
import insurance.InfantInsuranceItem;
import app.currency.ApiCallback;
import com.mobile.oway.myapplication.R;
import app.ui.binding.ExpandedFormBinding;
import app.ui.binding.FormBinding;
import app.ui.binding.InsuranceEligibilityBinding;
import app.ui.binding.WebLayoutBinding;
import app.config2.AlphabeticTextWatcher;
import app.config2.AnalyticsEvents;
import app.config2.AnalyticsLogger;
import app.config2.AppConfig;
import app.config2.FontSpinnerAdapter;
import app.config2.IdNumberTextWatcher;
import app.config2.NameInputWatcher;
import app.config2.PhoneInputWatcher;
import app.config2.TravelHelper;
import api.ApiClient;
import api.BookingDataManager;
import api.PassengerEntry;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.flightV3.fragment.MenuBottomSheetFragment;
import com.mobile.oway.myapplication.flightV3.fragment.NationalityFragment;
import com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4;
import com.mobile.oway.myapplication.insurance.response.InsuranceCoverageBenefitObj;
import com.mobile.oway.myapplication.model.common.PassengerInfo;
import com.mobile.oway.myapplication.model.input.flag.Country;
import com.mobile.oway.myapplication.model.input.flag.CountryCodeResponse;
import com.mobile.oway.myapplication.model.request.insurance.InsuranceSearchRequest;
import com.mobile.oway.myapplication.model.response.insurance.InsuranceSearchResponse;
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.CheckoutInsuranceInfo;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Acts as the NationalityListener for the nationality picker it opens, so picks come back through
 * onSelectNationality. Most fields below hold form state that setData's listeners update and that
 * verifyPassengerInfoInputs and doneClick read later, so they only mean something after setData
 * has run.
 */
public class FlightEditTravelerBottomSheetFragment extends MenuBottomSheetFragment implements NationalityFragment.NationalityListener {
    /**
     * Set in onCreateView. Every view access goes through it, so any method that touches the form
     * must run after onCreateView.
     */
    FormBinding binding;
    /**
     * Dismisses the fragment once the sheet is dragged fully hidden, so the fragment does not
     * outlive a sheet the user can no longer see. Slide offsets are ignored.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(View bottomSheet, int newState) {

            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
        }
    };

    /**
     * Slide animations loaded in setData from the bottom_up and bottom_down resources.
     */
    Animation bottomDown;
    Animation bottomUp;

    /**
     * Receives one onDoneClick for each Done press whose checks pass. Filled either by
     * setDoneClickListener or, when still null in onCreate, by casting the host activity, which
     * then must implement DoneClickListener or the cast throws.
     */
    DoneClickListener listener;
    /**
     * Division, township and NRC type spinner positions. doneClick passes all three to the
     * listener. nrcTownShipPosition also works as a one-shot pending selection:
     * setTownshipCodeItem applies it and then resets it to 0.
     */
    int nrcNumPosition = 0;
    int nrcTownShipPosition = 0;
    int nrcTypeCodePosition = 0;


    Activity mActivity;

    Typeface appTypeface, appBoldTypeface, appMediumTypeface;
    /**
     * The traveller being edited, read from the arguments in onCreate. getIndex chooses the
     * passenger-type branch (1, 2 or 3) throughout the class, while getType serves as this
     * traveller's position in the booking lists and as the id of its insurance items.
     */
    PassengerEntry mItemTraveller;
    /**
     * Saved details of this traveller, or null for a traveller never saved. Non-null makes setData
     * prefill the form after a delay and puts the search answer into edit mode.
     */
    PassengerInfo mPassengerInfo;
    Date selectedDateOfBirth;
    public String myanmarCountry = "Myanmar";
    /**
     * Labels for the insurance duration spinner, built in setData from "3 days" to "30 days", 28
     * entries, so spinner position p shows p + 3 days.
     */
    ArrayList<String> insuranceDayList = new ArrayList<>();
    /**
     * Last position picked in the duration spinner. doneClick stores it on the index 1 insurance
     * item only.
     */
    int spinnerPosition;
    /**
     * Set by every insurance search that is actually sent: true for an international trip, false
     * for a domestic one. termsConditionDialogFragment reads it to choose which of the two
     * documents below to load.
     */
    boolean isJoyUrl;
    /**
     * Document loaded by the terms button when isJoyUrl is false.
     */
    private String goURl = "https://cdn.travelapp.example/docs/2020/go-travel.pdf";
    /**
     * Document loaded by the terms button when isJoyUrl is true.
     */
    private String joyURl = "https://cdn.travelapp.example/docs/2020/joy-travel.pdf";
    /**
     * ISO code of the last nationality picked, set in onSelectNationality.
     */
    String isoCode;
    /**
     * Initial, empty item list handed to BenefitAdapter; later rows arrive through setItems.
     */
    ArrayList<CoverageInfoItem> coverageInfoArrayList = new ArrayList<>();
    /**
     * Adapter for the benefit rows. It is created in setData before the delayed first search, so a
     * search answer always finds it in place.
     */
    BenefitAdapter benefitAdapter;
    /**
     * Raised when a date picker switches the app locale to English from the "mm" or "mn"
     * preference.
     */
    boolean isMMLocale = false, isMnLocale = false;
    /**
     * Pattern used to show picked birth dates in the input. It has to match the pattern
     * setDefaultDate parses, because doneClick turns the shown text back into yyyy-MM-dd through
     * that method.
     */
    DateFormat requestDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
    /**
     * Last search answer kept on this sheet; the static FlightUtilV4.insuranceSearchResponse is
     * set to the same object at the same moment.
     */
    InsuranceSearchResponse insuranceSearchResponse;
    /**
     * Results of the last date-picker checks. verifyPassengerInfoInputs requires them, so a date
     * that failed its check blocks Done even though its text is filled in. Both start true, so a
     * field whose picker was never used fails only for being empty.
     */
    boolean isValidDateOfBirth = true, isValidPassportExpireDate = true;
    /**
     * Township codes of the selected division, sorted. setTownshipCodeItem rebuilds it and the
     * township spinner listener reads from it by position.
     */
    ArrayList<String> countryCodeList = new ArrayList<>();
    /**
     * Watcher attached to the expiry date input in setData.
     */
    NameInputWatcher passengerPassportValidator = new NameInputWatcher();
    /**
     * Departure date last used by showExpirationDate, in yyyy-MM-dd form.
     */
    String departDateString;
    /**
     * Lower-cased region from getRegionType, "domestic" or "international"; decides between NRC
     * and passport handling in setup, checks and saving.
     */
    String type = "";
    /**
     * Running sums built by setInsuranceData over the paid plans of the last answer: deal price
     * and tax, inventory price and tax, with the currency codes of the last plan summed. doneClick
     * copies them into the Deal and Inventory of this traveller's insurance item.
     */
    double totalAmt;
    double totalAmtInventory;
    double totalTax;
    double totalTaxInventory;
    String currencyCode;
    String currencyCodeInventory;
    /**
     * Selected division, township and NRC type texts. Joined in that order with the typed digits
     * they form the full NRC number that the duplicate checks compare and doneClick stores. Only
     * the division text starts as an empty string; the other two start null until their spinners
     * report.
     */
    String nrcNumberSpinnerText = "";
    String nrcTypeCodeSpinnerText;
    String nrcCountryCodeSpinnerText;
    String spinnerPositionText;
    /**
     * Each is set on a tap of its field from whether the field was still empty at that moment.
     */
    boolean isDobClick = false, isPassportIC = false, isPassExpr = false;
    /**
     * Plan list kept by setBeneFitAdapterData and attached to the insurance info in doneClick.
     */
    ArrayList<InsuranceCoverageBenefitObj> coverageBenefitArrayListObj = new ArrayList<>();
    /**
     * Watcher on the NRC digits input; verifyPassengerInfoInputs also tests it for null before
     * running the NRC check.
     */
    IdNumberTextWatcher nrcNumValidator = new IdNumberTextWatcher();

    /**
     * Needed by the fragment manager when it recreates the sheet; the traveller then comes back
     * from the saved arguments.
     */
    public FlightEditTravelerBottomSheetFragment() {
    }

    /**
     * Callers pass their traveller entry. It is kept in the arguments, so a sheet that the fragment
     * manager rebuilds (after a rotation) has it again.
     */
    public FlightEditTravelerBottomSheetFragment(PassengerEntry travellerItem) {
        Bundle arguments = new Bundle();
        // The key must match the one onCreate reads back.
        arguments.putSerializable("mItemTraveller", travellerItem);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws when no arguments were set, so a sheet built with the empty
        // constructor and shown directly fails here.
        mItemTraveller = (PassengerEntry) requireArguments().getSerializable("mItemTraveller");
        // Callers set their screen as the listener; a sheet rebuilt after a rotation reports to the
        // screen it is shown in.
        if (listener == null) listener = (DoneClickListener) requireActivity();
    }


    /**
     * Builds a transparent BottomSheetDialog that asks for the full window width and height, then
     * stretches the sheet itself to full height once it is shown.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new BottomSheetDialog(getActivity(), R.style.DialogTransparent);
        // The window attributes are WindowManager.LayoutParams, which is why the cast back below
        // holds; the changes only take effect once passed to setAttributes.
        ViewGroup.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes((WindowManager.LayoutParams) layoutParams);

        // A transparent window background lets the layout's own shape and corners show.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Runs after the dialog is shown, when the sheet views exist and can be resized.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
                // FlightUtilV4.setupFullHeight receives the shown dialog and the activity to size
                // the sheet.
                FlightUtilV4.setupFullHeight(bottomSheetDialog, getActivity());
            }

        });
        return dialog;
    }


    /**
     * Inflates the form without attaching it and fills it through initView before returning, so
     * binding is set before any setup code reads it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        binding = FormBinding.inflate(inflater, container, false);
        View sheetView = binding.getRoot();
        initView(sheetView);
        return sheetView;

    }


    /**
     * Loads the three typefaces first because setData's adapters and the warning dialog use them,
     * then logs the pop-up view and runs the setup.
     */
    private void initView(View sheetView) {
        appBoldTypeface = OwayTravelApp.getInstance().getBoldAltTypeface();
        appMediumTypeface = OwayTravelApp.getInstance().getMediumAltTypeface();
        appTypeface = OwayTravelApp.getInstance().getRegularAltTypeface();

        // The pop-up view is logged once per view creation.
        AnalyticsLogger.logBasicEvent(AnalyticsEvents.flightCheckoutTravellerInfoPopUpScreen, AnalyticsEvents.popUpParam, getContext());
        setData();
    }

    /**
     * Takes the first data entry of the first group of the answer, drops every plan named
     * complimentary_basic, and turns each coverage info of each remaining plan into one row
     * reading coverage - benefit. A plan with two coverage infos and one with three give five
     * rows. The removal changes the answer's own list, so later readers of the same response see
     * only the remaining plans.
     */
    private void setBeneFitAdapterData(InsuranceSearchResponse insuranceSearchResponse, boolean isEditPassengerInfo) {
        ArrayList<InsuranceCoverageBenefitObj> coverageBenefitArrayList = new ArrayList<>();
        // get(0).get(0) throws when the answer has no data group or an empty one.
        coverageBenefitArrayList = insuranceSearchResponse.getData().get(0).get(0).getCoverageBenefitArrayList();
        ArrayList<CoverageInfoItem> coverageInfoItemsArrayList = new ArrayList<>();
        // Removal goes through the iterator so the list can shrink while it is walked without a
        // ConcurrentModificationException.
        Iterator<InsuranceCoverageBenefitObj> benefitIterator = coverageBenefitArrayList.iterator();
        while (benefitIterator.hasNext()) {
            // The plan name is compared ignoring case.
            if (benefitIterator.next().getPlanName().equalsIgnoreCase("complimentary_basic")) {
                benefitIterator.remove();
            }
        }
        for (int i = 0; i < coverageBenefitArrayList.size(); i++) {
            ArrayList<InsuranceCoverageBenefitObj.CoverageInfo> coverageInfoArrayList;
            coverageInfoArrayList = coverageBenefitArrayList.get(i).getCoverageInfoArrayList();
            for (InsuranceCoverageBenefitObj.CoverageInfo coverageInfo : coverageInfoArrayList) {
                CoverageInfoItem item = new CoverageInfoItem();
                item.setDescription(coverageInfo.getCoverage() + " - " + coverageInfo.getBenefit());

                coverageInfoItemsArrayList.add(item);
            }
        }
        // The flag is passed on unchanged to the adapter together with the rows.
        benefitAdapter.setItems(coverageInfoItemsArrayList, isEditPassengerInfo);

        // Keeps this plan list for doneClick, which attaches it to the traveller's insurance info.
        if (!this.coverageBenefitArrayListObj.contains(coverageBenefitArrayList)) {
            this.coverageBenefitArrayListObj = coverageBenefitArrayList;
        }
    }

    /**
     * Wires every input of the form, chooses the NRC or passport layout, seeds both date pickers
     * from the departure date, schedules the first insurance search and, for a saved traveller,
     * schedules the prefill. FlightUtilV4.completeSearchData must already be set, since the
     * region, trip type and routings are read from it here.
     */
    private void setData() {
        bottomUp = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_up);
        bottomDown = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_down);

        // Fonts are applied before any text is set so labels render with the app typefaces from
        // the start.
        setTypeface();

        // Builds 28 labels, "3 days" through "30 days".
        for (int i = 3; i <= 30; i++) {
            insuranceDayList.add((String.valueOf(i)).concat(" days"));
        }
        // Lower-cased so the checks below can compare with "domestic".
        type = getRegionType().toLowerCase();
        binding.titleText.setText(getString(R.string.title_ssr_add_traveller_info));
        // Null for a traveller with no saved details.
        mPassengerInfo = mItemTraveller.getPassenger();

        // Placeholder price in the user's currency until a search answer arrives.
        binding.includedItem.priceText.setText(OwayTravelApp.getInstance().getCurrency(getActivity()).getCurrencyName().concat(" 0.00"));
        binding.includedItem.benefitRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        benefitAdapter = new BenefitAdapter(coverageInfoArrayList, getActivity());
        // The adapter is attached here with no rows; rows appear once an answer reaches
        // setBeneFitAdapterData.
        binding.includedItem.benefitRecyclerView.setAdapter(benefitAdapter);

        // This watcher and the duplicate-check watcher added further down both run on every change
        // of the NRC digits.
        binding.nrcNumberInput.addTextChangedListener(nrcNumValidator);

        // The flag overload of Html.fromHtml exists only from API 24; older devices fall back to
        // the deprecated one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.includedItem.descriptionText.setText(Html.fromHtml(getResources().getString(R.string.text_insurance_description), Html.FROM_HTML_MODE_LEGACY));
        } else {
            //noinspection deprecation
            binding.includedItem.descriptionText.setText(Html.fromHtml(getResources().getString(R.string.text_insurance_description)));
        }

        // The first search runs 500 ms after setup, with duration 2 and both edit flags false. Its
        // result fills the benefit list and the price. A sheet closed before then makes none.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) return;
                // Duration 2 is the same value the spinner sends for its first label, "3 days".
                callInsuranceInpathApi(2, false, false);

            }
        }, 500);

        // The eligibility, cancellation and terms buttons each log a link click (the eligibility
        // and terms methods do it themselves) and open an information sheet.
        binding.includedItem.eligibilityButton.setOnClickListener(view -> {
            eligibilityDialogFragment();


        });
        binding.includedItem.cancellationButton.setOnClickListener(view -> {

            // The shared parameter map is cleared first so keys from an earlier event are not sent
            // along with this one.
            AnalyticsEvents.eventParamMap.clear();
            AnalyticsEvents.eventParamMap.
                    put(AnalyticsEvents.actionNameParam, AnalyticsEvents.eventLinkClick);
            AnalyticsEvents.eventParamMap.
                    put(AnalyticsEvents.linkNameParam, "insurance - cancellation");
            AnalyticsLogger.logEventWithParams
                    (AnalyticsEvents.flightCheckoutTravellerInfoPopUpScreen, AnalyticsEvents.popUpParam, getContext(),
                            AnalyticsEvents.eventParamMap);

            // The cancellation sheet is shown through the activity's fragment manager, so it opens
            // on top of this sheet and is dismissed independently.
            CancellationDialogFragment cancellationDialogFragment = new CancellationDialogFragment();
            cancellationDialogFragment.show(getActivity().getSupportFragmentManager(), cancellationDialogFragment.getTag());

        });
        binding.includedItem.termsButton.setOnClickListener(view -> {

            termsConditionDialogFragment();


        });

        // Duration spinner over the 28 labels, drawn with the regular typeface.
        FontSpinnerAdapter insuranceDayTypeAdapter = new FontSpinnerAdapter(getContext(), insuranceDayList, appTypeface);
        binding.includedItem.dayDurationSpinner.setAdapter(insuranceDayTypeAdapter);
        // Every pick starts a new search with isEditInsuranceInfo true and isEditPassengerInfo
        // false. A spinner also reports its initial selection once laid out, so this can run
        // without the user touching it.
        binding.includedItem.dayDurationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                spinnerPosition = position;
                // The duration sent is position + 2, one less than the label: "3 days" at position
                // 0 sends 2, and for a one-way trip the search puts the return date 2 days after
                // departure, so the cover spans 3 calendar days counting both ends.
                int actualPosition = position + 2;
                String durationDay = String.valueOf(actualPosition);
                // The label is filled with the same number that is sent to the search.
                binding.includedItem.durationLabel.setText(getString(R.string.text_insurance_coverage_duration, durationDay));
                callInsuranceInpathApi(actualPosition, true, false);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Only a citizen on a domestic trip enters an NRC number, and index 3 then enters neither
        // NRC nor passport; every other traveller enters passport, expiry and nationality. The
        // name hint text follows the same split.
        if (type.equals("domestic") & OwayTravelApp.getInstance().getCitizenType().equalsIgnoreCase("citizen")) {
            if (mItemTraveller.getIndex() != 3) {
                binding.nrcLayout.setVisibility(View.VISIBLE);
                binding.passportLayout.setVisibility(View.GONE);
                binding.firstNameHint.setVisibility(View.VISIBLE);
                binding.firstNameHint.setText(getString(R.string.hint_name_myanmar));
                binding.lastNameHint.setVisibility(View.VISIBLE);
                binding.lastNameHint.setText(getString(R.string.hint_name_myanmar));
            } else {
                binding.nrcLayout.setVisibility(View.GONE);
                binding.passportLayout.setVisibility(View.GONE);
                binding.firstNameHint.setVisibility(View.GONE);
                binding.lastNameHint.setVisibility(View.GONE);

            }
        } else {
            binding.nrcLayout.setVisibility(View.GONE);
            binding.passportLayout.setVisibility(View.VISIBLE);
            binding.firstNameHint.setVisibility(View.VISIBLE);
            binding.firstNameHint.setText(getString(R.string.hint_name_foreigner));
            binding.lastNameHint.setVisibility(View.VISIBLE);
            binding.lastNameHint.setText(getString(R.string.hint_name_foreigner));

        }
        // The whole gender row is tappable; tapping only checks its radio and the radio listeners
        // below do the rest.
        binding.maleLayout.setOnClickListener(view -> {
            binding.maleRadioButton.setChecked(true);
        });
        binding.femaleLayout.setOnClickListener(view -> {
            binding.femaleRadioButton.setChecked(true);
        });

        // The two gender radios stay exclusive through these listeners: checking one unchecks the
        // other, and that uncheck runs the other's else branch, which resets its background and
        // text colour.
        binding.maleRadioButton.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                binding.maleLayout.setBackgroundResource(R.drawable.bg_gender_selected);
                binding.maleRadioButton.setTextColor(getContext().getColor(R.color.colorGenderSelected));
                binding.femaleRadioButton.setChecked(false);
            } else {
                binding.maleLayout.setBackground(null);
                binding.maleRadioButton.setTextColor(getContext().getColor(R.color.colorGenderUnselected));

            }
        });
        binding.femaleRadioButton.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                binding.femaleLayout.setBackgroundResource(R.drawable.bg_gender_selected);
                binding.femaleRadioButton.setTextColor(getContext().getColor(R.color.colorGenderSelected));
                binding.maleRadioButton.setChecked(false);
            } else {
                binding.femaleLayout.setBackground(null);
                binding.femaleRadioButton.setTextColor(getContext().getColor(R.color.colorGenderUnselected));
            }

        });
        // Close dismisses without saving, so nothing typed reaches the booking.
        binding.closeButton.setOnClickListener(view -> {
            AnalyticsLogger.trackEvent(AnalyticsEvents.eventClosePopUp, AnalyticsEvents.flightCheckoutTravellerInfoPopUpScreen,
                    AnalyticsEvents.popUpParam, getContext());
            dismiss();
        });

        // Tapping the No row checks its radio and clears the static flag that doneClick reads.
        binding.includedItem.noOptionLayout.setOnClickListener(view -> {
            binding.includedItem.noRadioButton.setChecked(true);
            FlightUtilV4.isCheckInsuranceInfo = false;
        });
        //CASE: being able to click anywhere within Yes bar to register an insurance


        binding.includedItem.yesOptionLayout.setOnClickListener(view -> {

            // Yes row tap. The traveller may pick insurance when it is index 1, when some adult
            // passenger in the booking already has insurance data, or when the booking has no
            // passenger list yet. Example: the list holds an adult with no insurance data and this
            // is a child; the loop finds no insured adult, the flag stays true, the Yes radio is
            // unchecked and the warning dialog opens.
            boolean checkInsuranceInfo = false;
            // Refreshes the static booking reference from the data manager before reading its
            // passengers.
            FlightUtilV4.mBookingInfo = BookingDataManager.getInstance().booking;
            if (FlightUtilV4.mBookingInfo.getPassengerInfoArrayList() != null) {
                // stays true only while no adult passenger has insurance data yet
                checkInsuranceInfo = true;
                Iterator iterator = FlightUtilV4.mBookingInfo.getPassengerInfoArrayList().iterator();
                while (iterator.hasNext()) {
                    PassengerInfo passengerInfo = (PassengerInfo) iterator.next();
                    // Skips empty slots, non-adult passengers and adults without insurance data;
                    // the first insured adult ends the search.
                    if (passengerInfo == null || passengerInfo.getPassengerType() != 1 || passengerInfo.getCheckoutInsuranceInfoData() == null) {
                        continue;
                    } else {
                        checkInsuranceInfo = false;
                        break;
                    }
                }

            }
            // Either passing case checks Yes, whose listener then shows the details and fills the
            // benefit list.
            if (mItemTraveller.getIndex() == 1 || !checkInsuranceInfo) {
                binding.includedItem.yesRadioButton.setChecked(true);
                FlightUtilV4.isCheckInsuranceInfo = true;
                // Posted so the scroll runs after the newly shown details are laid out; scrollTo
                // stops at the end of the scroll range when 2000 pixels is more than the content
                // allows.
                binding.scrollView.post(() -> binding.scrollView.scrollTo(0, 2000));
            } else {
                binding.includedItem.yesRadioButton.setChecked(false);
                // The dialog is shown after the radio is unchecked, so the sheet stays in the No
                // state behind it.
                showInsurnceAdultDialog(getActivity());
                FlightUtilV4.isCheckInsuranceInfo = false;
            }
        });
        // Checking Yes shows the details, unchecks No and shows the benefit list; for a trip type
        // other than 1 the return info is also hidden. Checking the radio from code, as the search
        // answer does in edit mode, runs this too.
        binding.includedItem.yesRadioButton.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                binding.includedItem.yesOptionLayout.setBackgroundResource(R.drawable.bg_option_selected);
                if (!(FlightUtilV4.completeSearchData.getSearchFlightRequest().getTripType() == 1)) {
                    binding.includedItem.optionDetailsLayout.setVisibility(View.VISIBLE);
                    binding.includedItem.returnInfoLayout.setVisibility(View.GONE);
                } else {
                    binding.includedItem.optionDetailsLayout.setVisibility(View.VISIBLE);

                }
                binding.includedItem.yesOptionIndicator.setBackgroundResource(R.drawable.bg_indicator_enabled);
                binding.includedItem.durationLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.colorDurationEnabled));
                binding.includedItem.noRadioButton.setChecked(false);
                // The section is made visible before its rows are set.
                setEnableBenefitData();
                // The list is filled only once a search has set FlightUtilV4.insuranceSearchResponse
                // (with at least one data entry); before that there is nothing to list.
                if (FlightUtilV4.insuranceSearchResponse != null) {
                    setBeneFitAdapterData(FlightUtilV4.insuranceSearchResponse, true);
                }
                // Setting the flag last keeps it true even though the uncheck of No above runs
                // No's else branch.
                FlightUtilV4.isCheckInsuranceInfo = true;

            } else
                binding.includedItem.yesOptionLayout.setBackgroundResource(R.drawable.bg_option_unselected);
        });
        // Checking No hides the details and benefits, unchecks Yes and refreshes the list with the
        // edit flag false.
        binding.includedItem.noRadioButton.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                binding.includedItem.noOptionLayout.setBackgroundResource(R.drawable.bg_option_selected);

                // Hidden whatever the trip type, unlike the Yes branch.
                binding.includedItem.optionDetailsLayout.setVisibility(View.GONE);
                binding.includedItem.yesOptionIndicator.setBackgroundResource(R.drawable.bg_indicator_disabled);
                binding.includedItem.durationLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.colorDurationDisabled));
                binding.includedItem.yesRadioButton.setChecked(false);
                setDisableBenefitData();
                //uncheck insurance, reset ui
                if (FlightUtilV4.insuranceSearchResponse != null) {
                    setBeneFitAdapterData(FlightUtilV4.insuranceSearchResponse, false);
                }
                FlightUtilV4.isCheckInsuranceInfo = false;
            } else
                binding.includedItem.noOptionLayout.setBackgroundResource(R.drawable.bg_option_unselected);
        });
        // Duplicate NRC check on every edit: the three spinner texts and the typed digits form the
        // full number, which must differ from that of every other traveller. Example: division
        // "A", township "B", type "C" and digits "123456" give "ABC123456". Clearing the input
        // does nothing, so an error shown earlier stays until other text is typed.
        binding.nrcNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() != 0) {
                    // A spinner that has not reported yet contributes the text "null" to this
                    // string.
                    String passportText = nrcNumberSpinnerText + nrcCountryCodeSpinnerText + nrcTypeCodeSpinnerText + editable.toString();
                    if (!checkSameNRC(passportText)) {
                        binding.nrcError.setVisibility(View.VISIBLE);
                        binding.nrcError.setText(getString(R.string.message_same_as_if));
                        binding.nrcNumberLayout.setBackgroundResource(R.drawable.bg_input_error);
                    } else {
                        binding.nrcError.setVisibility(View.GONE);
                        binding.nrcNumberLayout.setBackgroundResource(R.drawable.bg_input_normal);

                    }
                }
            }
        });
        // Same duplicate check for passport numbers, matched ignoring case against other
        // travellers; an emptied input leaves the previous state as it was.
        binding.passportNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() != 0) {
                    String passportText = editable.toString();
                    if (!checkSamePassport(passportText)) {
                        binding.passportNumberError.setVisibility(View.VISIBLE);
                        // The label turns to the error style here and back to normal in the else
                        // branch, along with the frame.
                        binding.passportNumberLabel.setTextAppearance(R.style.TextAppearanceError);
                        binding.passportNumberError.setText(getString(R.string.message_duplicated_flight_insurance_passport_error));
                        binding.passportNumberLayout.setBackgroundResource(R.drawable.bg_input_error);
                    } else {
                        binding.passportNumberLabel.setTextAppearance(R.style.TextAppearanceNormal);
                        binding.passportNumberLayout.setBackgroundResource(R.drawable.bg_input_normal);
                        binding.passportNumberError.setVisibility(View.GONE);
                    }


                }
            }
        });

        // Departure of the first routing in yyyy-MM-dd; parseDateTime throws on any other shape,
        // so the search data must use it.
        DateTime departDateTime = DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime(FlightUtilV4.completeSearchData.getSearchFlightRequest().getRoutings().get(0).getDepartureDate());
        int year1 = departDateTime.getYear();
        // initial picker year counted back from the first departure, by passenger type
        if (mItemTraveller.getIndex() == 1) {
            // Example: departure year Y gives a starting year of Y - 13 for index 1, Y - 3 for
            // index 2 and Y - 2 otherwise, each with the departure month and day.
            int age = 12;
            year1 = year1 - (age + 1);

        } else if (mItemTraveller.getIndex() == 2) {
            int age = 2;
            year1 = year1 - (age + 1);

        } else {
            int age = 1;
            year1 = year1 - (age + 1);

        }
        // Calendar months count from 0 while Joda months count from 1.
        int month1 = departDateTime.getMonthOfYear() - 1;
        int date1 = departDateTime.getDayOfMonth();
        // One calendar shared by both birth-date taps; the picker writes each pick into it, so the
        // next opening starts at the last pick.
        final Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year1);

        calendar.set(Calendar.MONTH, month1);
        calendar.set(Calendar.DATE, date1);
        // Opens the picker, then records whether the field was empty at the tap; the dialog does
        // not block, so no pick has been made yet. An empty string never equals "Dob", so the test
        // is true exactly when the field is empty.
        binding.dobInput.setOnClickListener(view -> {
            showDateOfBirthPicker(calendar);
            String sVerifyDob = binding.dobInput.getText().toString();
            if (sVerifyDob.isEmpty() && !sVerifyDob.equals("Dob")) {
                isDobClick = true;
            } else {
                isDobClick = false;
            }
        });


        // Tapping anywhere on the row behaves like tapping the input.
        binding.dobLayout.setOnClickListener(view -> {
            showDateOfBirthPicker(calendar);
            String sVerifyDob = binding.dobInput.getText().toString();
            if (sVerifyDob.isEmpty() && !sVerifyDob.equals("Dob")) {
                isDobClick = true;
            } else {
                isDobClick = false;
            }
        });


        // Opens the nationality picker with this sheet as listener; the choice arrives in
        // onSelectNationality. isPassportIC records whether the field was empty at the tap.
        binding.nationalityLayout.setOnClickListener(view -> {
            NationalityFragment dialog = new NationalityFragment();
            dialog.setListener(this);
            dialog.show(getActivity().getSupportFragmentManager(), dialog.getTag());
            if (binding.nationalityInput.getText().toString().isEmpty()) {
                isPassportIC = true;
            } else {
                isPassportIC = false;
            }

        });
        // Same as the row tap above, so input and row behave alike.
        binding.nationalityInput.setOnClickListener(view -> {
            NationalityFragment dialog = new NationalityFragment();
            dialog.setListener(this);
            dialog.show(getActivity().getSupportFragmentManager(), dialog.getTag());
            if (binding.nationalityInput.getText().toString().isEmpty()) {
                isPassportIC = true;
            } else {
                isPassportIC = false;
            }

        });
        binding.expireDateInput.addTextChangedListener(passengerPassportValidator);
        // Changes the default locale of the whole process to English, so default-locale formatting
        // elsewhere in the app is affected as well.
        Locale.setDefault(new Locale(Locale.ENGLISH.getLanguage()));

        // earliest accepted passport expiry: the day after six months past departure
        Calendar calendar2 = Calendar.getInstance();
        // Example: a departure on the 15th of month M becomes the 15th of month M + 6, then day
        // 16. The + 1 can exceed the month length; Calendar is lenient by default, so day 31 of a
        // 30-day month rolls to the 1st of the next month.
        int year2 = (departDateTime.plusMonths(6)).getYear();
        int month2 = (departDateTime.plusMonths(6)).getMonthOfYear() - 1;
        int date2 = (departDateTime.plusMonths(6)).getDayOfMonth() + 1;
        calendar2.set(Calendar.YEAR, year2);
        calendar2.set(Calendar.MONTH, month2);
        calendar2.set(Calendar.DATE, date2);
        // Expiry taps use calendar2, which each pick also updates, mirroring the birth-date
        // picker.
        binding.expireDateLayout.setOnClickListener(view -> {
            showExpirationDatePicker(calendar2);
            String sVerifyExpireDate = binding.expireDateInput.getText().toString();
            // As with the birth date, an empty string never equals "Expire Date", so this is true
            // exactly when the field is empty.
            if (sVerifyExpireDate.isEmpty() && !sVerifyExpireDate.equals("Expire Date")) {
                isPassExpr = true;
            } else {
                isPassExpr = false;
            }

        });
        binding.expireDateInput.setOnClickListener(view -> {
            showExpirationDatePicker(calendar2);
            String sVerifyExpireDate = binding.expireDateInput.getText().toString();
            if (sVerifyExpireDate.isEmpty() && !sVerifyExpireDate.equals("Expire Date")) {
                isPassExpr = true;
            } else {
                isPassExpr = false;
            }

        });

        // Fills FlightUtilV4.divisionCodes, which has to happen before the adapter is built over
        // that list.
        FlightUtilV4.setDivisionsData();

        FontSpinnerAdapter divisionsTypeAdapter = new FontSpinnerAdapter(getContext(), FlightUtilV4.divisionCodes, appTypeface);
        binding.divisionSpinner.setAdapter(divisionsTypeAdapter);
        // Starts at the first division; its selection report then builds the township list.
        binding.divisionSpinner.setSelection(0);
        binding.divisionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Stores the division, then rebuilds the township list for it; a pending township
                // position, as set by the prefill, is applied there.
                nrcNumPosition = position;
                nrcNumberSpinnerText = FlightUtilV4.divisionCodes.get(position);
                System.out.println("spinner text==" + nrcNumberSpinnerText);
                setTownshipCodeItem();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // NRC type codes are filled before their adapter is built.
        FlightUtilV4.setNrcTypesCodesData();
        FontSpinnerAdapter nrcTypesCodeAdapter = new FontSpinnerAdapter(getContext(), FlightUtilV4.nrcTypeCodes, appTypeface);
        binding.nrcTypeSpinner.setAdapter(nrcTypesCodeAdapter);
        binding.nrcTypeSpinner.setSelection(0);
        binding.nrcTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Text and position are stored together so doneClick can save both.
                nrcTypeCodeSpinnerText = FlightUtilV4.nrcTypeCodes.get(position);
                nrcTypeCodePosition = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Township codes are filled before setTownshipCodeItem reads them.
        FlightUtilV4.setTownShipCodesData();

        // First township list build, made before any division selection has been reported.
        setTownshipCodeItem();
        binding.townshipSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Reads from countryCodeList, the sorted list the current adapter shows, so
                // position and text agree.
                nrcCountryCodeSpinnerText = countryCodeList.get(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // Saves only when every check passes; failed checks leave their errors showing and the
        // sheet open.
        binding.doneButton.setOnClickListener(view -> {


            boolean verify = verifyPassengerInfoInputs();
            if (verify) {
                doneClick();
            }
        });
        // Prefill for a saved traveller, posted 500 ms later and skipped when the sheet is gone by
        // then.
        if (mPassengerInfo != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isAdded()) return;
                    binding.firstNameInput.setText(mPassengerInfo.getFirstName());
                    binding.lastNameInput.setText(mPassengerInfo.getLastName());
                    // The saved birth date is yyyy-MM-dd and is shown as dd MMM yyyy.
                    binding.dobInput.setText(setDobDefaultDate(mPassengerInfo.getDateOfBirth()));
                    // Set before the division selection so the township list rebuilt by the
                    // division listener selects the saved township.
                    nrcTownShipPosition = mPassengerInfo.getNrcTownShipPosition();
                    binding.divisionSpinner.setSelection(mPassengerInfo.getNrcNumPosition());
                    // The township position is also set directly on the spinner in its current
                    // list.
                    binding.townshipSpinner.setSelection(mPassengerInfo.getNrcTownShipPosition());
                    binding.nrcTypeSpinner.setSelection(mPassengerInfo.getNrcTypeCodePosition());

                    // Any gender text other than male, ignoring case, checks the female radio.
                    if (mPassengerInfo.getGender().equalsIgnoreCase("male")) {
                        binding.maleRadioButton.setChecked(true);

                    } else {
                        binding.femaleRadioButton.setChecked(true);

                    }

                    // A saved insured traveller starts a search with its saved duration minus 1
                    // and both edit flags true, and the answer then checks Yes. The duration
                    // spinner is set to duration minus 3. Example: saved duration 5 gives search
                    // duration 4 and spinner position 2, labelled "5 days", which itself sends 2 +
                    // 2 = 4.
                    if (mPassengerInfo.isCheckInsuranceInfo()) {
                        callInsuranceInpathApi(mPassengerInfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getDuration() - 1, true, true);
                        binding.includedItem.beneficiaryFirstName.setText(mPassengerInfo.getBeneficiaryFirstName());
                        binding.includedItem.beneficiaryLastName.setText(mPassengerInfo.getBeneficiaryLastName());
                        // Missing beneficiary phone parts show as empty text.
                        binding.includedItem.phoneCodeInput.setText(mPassengerInfo.getBeneficiaryPhoneCode() == null ? "" : mPassengerInfo.getBeneficiaryPhoneCode());
                        binding.includedItem.phoneNumberInput.setText(mPassengerInfo.getBeneficiaryPhoneNo() == null ? "" : mPassengerInfo.getBeneficiaryPhoneNo());

                        if (!(FlightUtilV4.completeSearchData.getSearchFlightRequest().getTripType() == 1)) {
                            binding.includedItem.optionDetailsLayout.setVisibility(View.VISIBLE);
                            binding.includedItem.returnInfoLayout.setVisibility(View.GONE);
                        } else {
                            binding.includedItem.optionDetailsLayout.setVisibility(View.VISIBLE);
                        }
                        binding.includedItem.dayDurationSpinner.setSelection(mPassengerInfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getDuration() - 3);
                        Log.e("TAG", "insurance spinner pos:" + (mPassengerInfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getDuration() - 3) + "and duration" + mPassengerInfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getDuration());
                    } else {
                        // An uninsured traveller gets No checked and the default phone code
                        // filled.
                        binding.includedItem.noRadioButton.setChecked(true);

                        binding.includedItem.phoneCodeInput.setText("+95");
                    }

                    binding.passportNumberInput.setText(mPassengerInfo.getPassportNRC() == null ? "" : mPassengerInfo.getPassportNRC());
                    // Expiry is stored as yyyy-MM-dd and shown as dd MMM yyyy; a missing one shows
                    // empty.
                    binding.expireDateInput.setText(mPassengerInfo.getExpirationDate() == null ? "" : setDobDefaultDate(mPassengerInfo.getExpirationDate()));
                    binding.nationalityInput.setText(mPassengerInfo.getCitizen() == null ? "" : mPassengerInfo.getCitizen());

                    // Setting the digits runs both NRC watchers, so the duplicate check also runs
                    // on prefilled data.
                    binding.nrcNumberInput.setText(mPassengerInfo.getNrcNoText() != null ? mPassengerInfo.getNrcNoText() : "");


                }
            }, 500);
        } else {
            // New traveller: No is checked and the phone code defaulted.
            binding.includedItem.noRadioButton.setChecked(true);
            setDefaultCountryCodeAndNationality();
        }

    }

    /**
     * Returns false when another traveller's saved full NRC number equals the given one, ignoring
     * case. Entries of the same type as this traveller are skipped, so re-saving its own number is
     * not a duplicate; entries without details or without an NRC number are ignored. An empty
     * passenger list returns true.
     */
    private boolean checkSameNRC(String name) {
        for (PassengerEntry passengerEntry : BookingDataManager.getInstance().passengerItems) {
            if (passengerEntry.getPassenger() != null &&
                    passengerEntry.getType() != mItemTraveller.getType() && passengerEntry.getPassenger().getNrcNumber() != null) {
                if (name.equalsIgnoreCase(passengerEntry.getPassenger().getNrcNumber())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Passport counterpart of checkSameNRC, with the same skipping rules.
     */
    private boolean checkSamePassport(String name) {
        for (PassengerEntry passengerEntry : BookingDataManager.getInstance().passengerItems) {
            if (passengerEntry.getPassenger() != null &&
                    passengerEntry.getType() != mItemTraveller.getType() && passengerEntry.getPassenger().getPassportNRC() != null) {
                if (name.equalsIgnoreCase(passengerEntry.getPassenger().getPassportNRC())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Builds a fresh PassengerInfo from the form, adds or removes this traveller's insurance item
     * in the static per-type lists, stores the result at the traveller's type position in both
     * booking lists, then reports to the listener, hides the keyboard and dismisses. Fields the
     * form does not show are not copied from the old details, except the insurance data.
     */
    private void doneClick() {
        // The shared analytics map is cleared so only this event's parameters go out; the
        // insurance parameter records the static flag as it is at this moment.
        AnalyticsEvents.eventParamMap.clear();
        String isInsuranceFlg = "no";
        if (FlightUtilV4.isCheckInsuranceInfo) {
            isInsuranceFlg = "yes";
        }
        AnalyticsEvents.eventParamMap.
                put(AnalyticsEvents.actionNameParam, AnalyticsEvents.eventDoneClick);
        AnalyticsEvents.eventParamMap.
                put(AnalyticsEvents.hasInsuranceParam, isInsuranceFlg);
        AnalyticsLogger.logEventWithParams
                (AnalyticsEvents.flightCheckoutTravellerInfoPopUpScreen, AnalyticsEvents.popUpParam, getContext(),
                        AnalyticsEvents.eventParamMap);

        Gson gson = new Gson();
        // The JSON strings only feed log lines.
        String adultList = gson.toJson(FlightUtilV4.adultArrayList);
        Log.e("TAG", "adult list before " + adultList + "and Id =" + mItemTraveller.getType());
        PassengerInfo passengerInfo = new PassengerInfo();
        CheckoutInsuranceInfo checkoutInsuranceInfo = new CheckoutInsuranceInfo();
        CheckoutInsuranceInfo.Rate rate = new CheckoutInsuranceInfo.Rate();
        CheckoutInsuranceInfo.InsuranceInfo insuranceInfo = new CheckoutInsuranceInfo.InsuranceInfo();
        // The type index is saved so the yes-option check on other sheets can recognise adults by
        // passenger type 1.
        passengerInfo.setPassengerType(mItemTraveller.getIndex());
        passengerInfo.setFirstName(binding.firstNameInput.getText().toString().trim());
        passengerInfo.setLastName(binding.lastNameInput.getText().toString().trim());
        // The shown birth date is converted back to yyyy-MM-dd; empty text gives null.
        passengerInfo.setDateOfBirth(setDefaultDate(binding.dobInput.getText().toString()));
        //set gender
        if (binding.maleRadioButton.isChecked()) {
            passengerInfo.setGender("male");
        } else {
            passengerInfo.setGender("female");
        }
        //insurance data
        if (FlightUtilV4.isCheckInsuranceInfo) {
            passengerInfo.setCheckInsuranceInfo(true);
            checkoutInsuranceInfo.setComplimentaryFlag(false);
            passengerInfo.setBeneficiaryFirstName(binding.includedItem.beneficiaryFirstName.getText().toString().trim());
            passengerInfo.setBeneficiaryLastName(binding.includedItem.beneficiaryLastName.getText().toString().trim());
            passengerInfo.setBeneficiaryPhoneCode(binding.includedItem.phoneCodeInput.getText().toString());
            passengerInfo.setBeneficiaryPhoneNo(binding.includedItem.phoneNumberInput.getText().toString());
            // The earlier insurance data is carried over first; it is replaced below when a search
            // answer exists and kept as it is when none does.
            if (mItemTraveller.getPassenger() != null && mItemTraveller.getPassenger().getCheckoutInsuranceInfoData() != null) {
                passengerInfo.setCheckoutInsuranceInfoData(mItemTraveller.getPassenger().getCheckoutInsuranceInfoData());
            }
            InsuranceSearchResponse insuranceSearchResponse = FlightUtilV4.insuranceSearchResponse;
            if (insuranceSearchResponse != null) {
                // Reads the same first data entry that the list and the price came from.
                InsuranceSearchResponse.DataObj insuranceDataObj = insuranceSearchResponse.getData().get(0).get(0);
                insuranceInfo.setInsTripType(insuranceDataObj.getInsTripType());
                insuranceInfo.setTravelType(insuranceDataObj.getTravelType());
                insuranceInfo.setReturnDate(insuranceDataObj.getReturnDate());
                insuranceInfo.setDepartDate(insuranceDataObj.getDepartDate());
                insuranceInfo.setSource(insuranceDataObj.getSource());
                insuranceInfo.setType(insuranceDataObj.getType());
                insuranceInfo.setDestinationFrom(insuranceDataObj.getDestinationFrom());
                insuranceInfo.setDestinationTo(insuranceDataObj.getDestinationTo());
                insuranceInfo.setPackageName(insuranceDataObj.getPackageName());
                insuranceInfo.setDuration(insuranceDataObj.getDuration());
                insuranceInfo.setModel(insuranceDataObj.getModel());
                insuranceInfo.setTravelType(insuranceDataObj.getTravelType());
                // Plan list saved by the last setBeneFitAdapterData call.
                insuranceInfo.setCoverageBenefitArrayList(this.coverageBenefitArrayListObj);
                checkoutInsuranceInfo.setInsuranceInfo(insuranceInfo);
                CheckoutInsuranceInfo.Deal deal;
                CheckoutInsuranceInfo.Inventory inventory;
                // Exactly one of the three index branches runs. Each removes this traveller's
                // previous item by matching id, then appends a new one, so the list holds one item
                // per insured traveller across saves. The deal and inventory amounts come from the
                // totals summed by setInsuranceData.
                if (mItemTraveller.getIndex() == 1) {
                    AdultInsuranceItem adultInsuranceItem = new AdultInsuranceItem();
                    deal = new CheckoutInsuranceInfo.Deal();
                    inventory = new CheckoutInsuranceInfo.Inventory();


                    deal.setPrices(totalAmt);
                    deal.setTaxes(totalTax);
                    deal.setCurrency(currencyCode);
                    inventory.setPrices(totalAmtInventory);
                    inventory.setTaxes(totalTaxInventory);
                    inventory.setCurrency(currencyCodeInventory);
                    adultInsuranceItem.setId(mItemTraveller.getType());
                    adultInsuranceItem.setDeal(deal);
                    adultInsuranceItem.setInventory(inventory);
                    // Only the index 1 item records the duration spinner position.
                    adultInsuranceItem.setPosition(spinnerPosition);
                    for (int i = 0; i < FlightUtilV4.adultArrayList.size(); i++) {
                        if (FlightUtilV4.adultArrayList.get(i).getId() == mItemTraveller.getType()) {
                            FlightUtilV4.adultArrayList.remove(FlightUtilV4.adultArrayList.get(i));
                            adultList = gson.toJson(FlightUtilV4.adultArrayList);
                            Log.e("TAG", "adult list remove " + adultList);

                        }
                    }
                    FlightUtilV4.adultArrayList.add(adultInsuranceItem);
                    adultList = gson.toJson(FlightUtilV4.adultArrayList);
                    Log.e("TAG", "adult list after " + adultList);
                }
                if (mItemTraveller.getIndex() == 2) {
                    ChildInsuranceItem childInsuranceItem = new ChildInsuranceItem();
                    deal = new CheckoutInsuranceInfo.Deal();
                    inventory = new CheckoutInsuranceInfo.Inventory();

                    deal.setPrices(totalAmt);
                    deal.setTaxes(totalTax);
                    deal.setCurrency(currencyCode);
                    inventory.setPrices(totalAmtInventory);
                    inventory.setTaxes(totalTaxInventory);
                    inventory.setCurrency(currencyCodeInventory);
                    childInsuranceItem.setId(mItemTraveller.getType());
                    childInsuranceItem.setDeal(deal);
                    childInsuranceItem.setInventory(inventory);
                    for (int i = 0; i < FlightUtilV4.insuranceChildList.size(); i++) {
                        if (FlightUtilV4.insuranceChildList.get(i).getId() == mItemTraveller.getType()) {
                            FlightUtilV4.insuranceChildList.remove(FlightUtilV4.insuranceChildList.get(i));

                        }
                    }
                    FlightUtilV4.insuranceChildList.add(childInsuranceItem);
                }
                if (mItemTraveller.getIndex() == 3) {
                    InfantInsuranceItem infantInsuranceItem = new InfantInsuranceItem();
                    deal = new CheckoutInsuranceInfo.Deal();
                    inventory = new CheckoutInsuranceInfo.Inventory();
                    deal.setPrices(totalAmt);
                    deal.setTaxes(totalTax);
                    deal.setCurrency(currencyCode);
                    inventory.setPrices(totalAmtInventory);
                    inventory.setTaxes(totalTaxInventory);
                    inventory.setCurrency(currencyCodeInventory);
                    infantInsuranceItem.setId(mItemTraveller.getType());
                    infantInsuranceItem.setDeal(deal);
                    infantInsuranceItem.setInventory(inventory);
                    for (int i = 0; i < FlightUtilV4.insuranceInfantList.size(); i++) {
                        if (FlightUtilV4.insuranceInfantList.get(i).getId() == mItemTraveller.getType()) {
                            FlightUtilV4.insuranceInfantList.remove(FlightUtilV4.insuranceInfantList.get(i));

                        }
                    }
                    FlightUtilV4.insuranceInfantList.add(infantInsuranceItem);

                }
                // The rate for this traveller's type lists the deal and inventory of every insured
                // traveller of that type, not only this one. Example: two insured adults give two
                // Adult entries. Rates for the other two types are left unset.
                if (mItemTraveller.getIndex() == 1) {
                    ArrayList<CheckoutInsuranceInfo.Rate.Adult> insuranceAdultList = new ArrayList<>();
                    CheckoutInsuranceInfo.Rate.Adult insuranceAdult;

                    for (int i = 0; i < FlightUtilV4.adultArrayList.size(); i++) {
                        insuranceAdult = new CheckoutInsuranceInfo.Rate.Adult();
                        insuranceAdult.setDeal((FlightUtilV4.adultArrayList.get(i).getDeal()));
                        insuranceAdult.setInventory((FlightUtilV4.adultArrayList.get(i).getInventory()));
                        insuranceAdultList.add(insuranceAdult);
                    }
                    rate.setAdult(insuranceAdultList);
                }
                if (mItemTraveller.getIndex() == 2) {
                    ArrayList<CheckoutInsuranceInfo.Rate.Child> insuranceChildList = new ArrayList<>();
                    CheckoutInsuranceInfo.Rate.Child insuranceChild;
                    for (int i = 0; i < FlightUtilV4.insuranceChildList.size(); i++) {
                        insuranceChild = new CheckoutInsuranceInfo.Rate.Child();
                        insuranceChild.setDeal((FlightUtilV4.insuranceChildList.get(i).getDeal()));
                        insuranceChild.setInventory((FlightUtilV4.insuranceChildList.get(i).getInventory()));
                        insuranceChildList.add(insuranceChild);
                    }
                    rate.setChild(insuranceChildList);
                }
                if (mItemTraveller.getIndex() == 3) {
                    ArrayList<CheckoutInsuranceInfo.Rate.Infant> insuranceInfantList = new ArrayList<>();

                    CheckoutInsuranceInfo.Rate.Infant insuranceInfant;
                    for (int i = 0; i < FlightUtilV4.insuranceInfantList.size(); i++) {
                        insuranceInfant = new CheckoutInsuranceInfo.Rate.Infant();
                        insuranceInfant.setDeal((FlightUtilV4.insuranceInfantList.get(i).getDeal()));
                        insuranceInfant.setInventory((FlightUtilV4.insuranceInfantList.get(i).getInventory()));
                        insuranceInfantList.add(insuranceInfant);
                    }
                    rate.setInfant(insuranceInfantList);
                }
                // The rate and insurance info are attached together, replacing whatever was
                // carried over above.
                checkoutInsuranceInfo.setRate(rate);
                passengerInfo.setCheckoutInsuranceInfoData(checkoutInsuranceInfo);
            }
        }

        // Without insurance, this traveller's item is taken out of its type's list and the
        // insurance data cleared. With one item in the list it is removed only if its id matches;
        // with more, the matching item is removed by the loop.
        if (!FlightUtilV4.isCheckInsuranceInfo) {
            passengerInfo.setCheckInsuranceInfo(false);
            if (mItemTraveller.getIndex() == 1) {
                if (FlightUtilV4.adultArrayList.size() == 1) {
                    if (FlightUtilV4.adultArrayList.get(0).getId() == mItemTraveller.getType())
                        FlightUtilV4.adultArrayList.remove(0);
                } else {
                    for (int i = 0; i < FlightUtilV4.adultArrayList.size(); i++) {
                        if (FlightUtilV4.adultArrayList.get(i).getId() == mItemTraveller.getType()) {
                            FlightUtilV4.adultArrayList.remove(FlightUtilV4.adultArrayList.get(i));
                        }
                    }
                }
            }
            if (mItemTraveller.getIndex() == 2) {
                if (FlightUtilV4.insuranceChildList.size() == 1) {
                    if (FlightUtilV4.insuranceChildList.get(0).getId() == mItemTraveller.getType())
                        FlightUtilV4.insuranceChildList.remove(0);
                } else {
                    for (int i = 0; i < FlightUtilV4.insuranceChildList.size(); i++) {
                        if (FlightUtilV4.insuranceChildList.get(i).getId() == mItemTraveller.getType()) {
                            FlightUtilV4.insuranceChildList.remove(FlightUtilV4.insuranceChildList.get(i));
                        }
                    }
                }
            }
            if (mItemTraveller.getIndex() == 3) {
                if (FlightUtilV4.insuranceInfantList.size() == 1) {
                    if (FlightUtilV4.insuranceInfantList.get(0).getId() == mItemTraveller.getType())
                        FlightUtilV4.insuranceInfantList.remove(0);
                } else {
                    for (int i = 0; i < FlightUtilV4.insuranceInfantList.size(); i++) {
                        if (FlightUtilV4.insuranceInfantList.get(i).getId() == mItemTraveller.getType()) {
                            FlightUtilV4.insuranceInfantList.remove(FlightUtilV4.insuranceInfantList.get(i));
                        }
                    }
                }
            }
            passengerInfo.setCheckoutInsuranceInfoData(null);
        }

        // Domestic citizens other than index 3 store the NRC parts, positions and full number;
        // index 3 stores nulls for them; everyone else stores passport, expiry and nationality.
        if ((type.equalsIgnoreCase("domestic")) & OwayTravelApp.getInstance().getCitizenType().equals("citizen")) {
            if (mItemTraveller.getIndex() != 3) {
                passengerInfo.setNrcFirstText(nrcNumberSpinnerText);
                passengerInfo.setNrcNoText(binding.nrcNumberInput.getText().toString());
                passengerInfo.setNrcCityText(nrcCountryCodeSpinnerText);
                // Same concatenation order as the duplicate checks use, so saved numbers compare
                // directly with typed ones.
                passengerInfo.setNrcNumber(nrcNumberSpinnerText + nrcCountryCodeSpinnerText + nrcTypeCodeSpinnerText + binding.nrcNumberInput.getText().toString());
                passengerInfo.setNrcNumPosition(nrcNumPosition);
                // Reads the township spinner's current position rather than the
                // nrcTownShipPosition field.
                passengerInfo.setNrcTownShipPosition(binding.townshipSpinner.getSelectedItemPosition());
                passengerInfo.setNrcTypeCodePosition(nrcTypeCodePosition);
                passengerInfo.setNrcTypeCodeText(nrcTypeCodeSpinnerText);
            } else {
                passengerInfo.setNrcFirstText(null);
                passengerInfo.setNrcNoText(null);
                passengerInfo.setNrcCityText(null);
                passengerInfo.setNrcNumber(null);
            }

        } else {

            passengerInfo.setPassportNRC(binding.passportNumberInput.getText().toString());
            // An empty expiry gives null from setDefaultDate.
            passengerInfo.setExpirationDate(setDefaultDate(binding.expireDateInput.getText().toString()));
            passengerInfo.setCitizen(binding.nationalityInput.getText().toString());
        }


        // Marks the NRC layout whenever the passport layout is hidden, which includes index 3 on a
        // domestic citizen trip where neither layout shows.
        if (binding.passportLayout.getVisibility() == View.VISIBLE) {
            passengerInfo.setIS_NRC_LAYOUT(false);

        } else {
            passengerInfo.setIS_NRC_LAYOUT(true);

        }
        Log.e("itemTravellerList", "add/update");
        // Both writes use getType as the index, so both lists must already hold a slot there; set
        // throws IndexOutOfBoundsException otherwise. The same object goes into both lists.
        BookingDataManager.getInstance().passengerItems.get(mItemTraveller.getType()).setPassenger(passengerInfo);
        Log.e("passengerInfoArrayList", "add/update");
        BookingDataManager.getInstance().booking.getPassengerInfoArrayList().set(mItemTraveller.getType(), passengerInfo);
        boolean isCheckInsuranceInfo = passengerInfo.isCheckInsuranceInfo();
        Log.e("TAG", "passengerInfo==" + new Gson().toJson(passengerInfo));
        // Called before dismiss so the host receives the result while this sheet is still
        // attached.
        listener.onDoneClick(nrcNumPosition, nrcTownShipPosition, nrcTypeCodePosition, isCheckInsuranceInfo);

        // Hides the keyboard using the root view's window token while the view is still attached.
        hideSoftInputKeyboard(binding.getRoot().getRootView(), getActivity());
        dismiss();
    }

    /**
     * Rebuilds the township spinner for the current division text: copies that key's codes from
     * FlightUtilV4.townshipCodes, sorts them, sets a new adapter and selects the pending position,
     * then resets it to 0 so a later division change starts at the first item. Example: codes "c",
     * "a", "b" show as "a", "b", "c". A division text that is not a key, including the initial
     * empty text, leaves the list empty.
     */
    private void setTownshipCodeItem() {
        countryCodeList.clear();
        for (String key : FlightUtilV4.townshipCodes.keySet()) {
            // containsKey needs an exact key match; equalsIgnoreCase then picks that key out of
            // the loop.
            if (!(!FlightUtilV4.townshipCodes.containsKey(nrcNumberSpinnerText)) && nrcNumberSpinnerText.equalsIgnoreCase(key)) {
                for (int i = 0; i < FlightUtilV4.townshipCodes.get(key).size(); i++) {
                    countryCodeList.add(FlightUtilV4.townshipCodes.get(key).get(i));
                }
            }
        }
        // Sorted before the adapter is built, so spinner positions index this sorted list.
        Collections.sort(countryCodeList);
        FontSpinnerAdapter townshipCodesTypeAdapter = new FontSpinnerAdapter(getContext(), countryCodeList, appTypeface);
        binding.townshipSpinner.setAdapter(townshipCodesTypeAdapter);
        binding.townshipSpinner.setSelection(nrcTownShipPosition);
        // The pending position is used once; later rebuilds start at 0 unless the prefill sets it
        // again.
        nrcTownShipPosition = 0;
    }

    /**
     * Returns "Domestic" only when the departure and arrival country names both equal
     * myanmarCountry (the arrival comparison ignores case, the departure one does not); any other
     * pair gives "International". Callers lower-case the result or compare it with the capitalised
     * form.
     */
    private String getRegionType() {
        String regionType = "International";
        boolean isDomestic = FlightUtilV4.completeSearchData.getFromData().getCountryName().equals(myanmarCountry) && FlightUtilV4.completeSearchData.getToData().getCountryName().equalsIgnoreCase(myanmarCountry);
        if (isDomestic)
            regionType = "Domestic";

        return regionType;
    }

    /**
     * Implemented by the screen that receives the saved traveller; the three positions are the NRC
     * spinner values and the flag tells whether insurance was chosen.
     */
    public interface DoneClickListener {
        void onDoneClick(int nrcNumPosition, int townShipPosition, int nrcTypePosition, boolean isCheckInsurance);
    }

    /**
     * Shows the warning that an insured adult is needed, styled with the three loaded typefaces.
     * The dialog is not cancelable, so only its button closes it.
     */
    private void showInsurnceAdultDialog(Activity activity) {

        AnalyticsLogger.logSimpleEvent(AnalyticsEvents.missAdultInsuranceEvent, AnalyticsEvents.dialogType, getContext());
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(), R.style.MaterialAlertDialog);
        // The activity's inflater is used with no parent, so the dialog sizes the view itself.
        View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_insurance_warning, null);
        dialog.setView(dialogView);
        TextView title = (TextView) dialogView.findViewById(R.id.dialog_title);
        TextView body = (TextView) dialogView.findViewById(R.id.dialog_message);
        ImageView imageView = (ImageView) dialogView.findViewById(R.id.dialog_image);
        AppCompatButton button = (AppCompatButton) dialogView.findViewById(R.id.dialog_button);
        title.setTypeface(appBoldTypeface);
        body.setTypeface(appTypeface);
        button.setTypeface(appMediumTypeface);
        title.setText(getString(R.string.message_insurance_warning_title));
        body.setText(getResources().getString(R.string.message_insurance_warning_description));
        button.setText(getString(R.string.text_gotIt));
        imageView.setImageResource(R.drawable.no_adult_tick);
        final AlertDialog alertDialog = dialog.create();
        button.setOnClickListener(v -> {
            alertDialog.dismiss();
        });
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Shows the benefit section; its rows come from setBeneFitAdapterData.
     */
    private void setEnableBenefitData() {
        binding.includedItem.benefitLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the benefit section; its rows stay in the adapter.
     */
    private void setDisableBenefitData() {
        binding.includedItem.benefitLayout.setVisibility(View.GONE);
    }

    /**
     * Requests insurance offers for this trip when its departure country is Myanmar, ignoring
     * case; otherwise it hides the insurance section and sends nothing. A progress dialog is shown
     * before the request and hidden when an answer or a failure arrives. isEditInsuranceInfo is
     * passed to the benefit adapter, while isEditPassengerInfo selects the edit-mode handling of
     * the answer.
     */
    private void callInsuranceInpathApi(int duration, boolean isEditInsuranceInfo, boolean isEditPassengerInfo) {

        // This local yyyy-MM-dd format shadows the field of the same name, which uses dd MMM yyyy.
        java.text.DateFormat requestDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        java.text.DateFormat responseDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        DateTimeFormatter format = DateTimeFormat.forPattern("yyyy-MM-dd");

        if (FlightUtilV4.completeSearchData.getFromData().getCountryName().equalsIgnoreCase("Myanmar")) {
            //call insurance api
            showProgressDilaog(getActivity());
            InsuranceSearchRequest insuranceSearchRequest = new InsuranceSearchRequest();
            insuranceSearchRequest.setModel("inpath");
            insuranceSearchRequest.setProductType("flight");
            insuranceSearchRequest.setDurationOption("roundtrip");
            insuranceSearchRequest.setApiKey(AppConfig.cryptoKeyTwo);
            // Any citizen type other than "foreigner" is sent as "local".
            String citizenType = !OwayTravelApp.getInstance().getCitizenType().equals("foreigner") ? "local" : "foreigner";
            insuranceSearchRequest.setNationality(citizenType);

            // Trip type 1, one way: the return date is the departure plus the duration in days.
            // Example: duration 2 and departure day D give a return on D + 2. A departure that
            // does not parse leaves the return date unset and the request is still sent.
            if (FlightUtilV4.completeSearchData.getSearchFlightRequest().getTripType() == 1) {
                //one way
                try {
                    insuranceSearchRequest.setDepartDate(FlightUtilV4.completeSearchData.getSearchFlightRequest().getRoutings().get(0).getDepartureDate());
                    Date date = requestDateFormat.parse(FlightUtilV4.completeSearchData.getSearchFlightRequest().getRoutings().get(0).getDepartureDate());
                    DateTime dateTime = new DateTime(date).plusDays(duration);
                    insuranceSearchRequest.setReturnDate((format.print(dateTime)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                insuranceSearchRequest.setTripType(1);
            } else {
                //round trip
                insuranceSearchRequest.setTripType(2);

                // Round trip: departure of the first routing and arrival of the second; the
                // duration argument is not used, and a second routing must exist or get(1) throws.
                insuranceSearchRequest.setDepartDate(FlightUtilV4.completeSearchData.getSearchFlightRequest().getRoutings().get(0).getDepartureDate());
                insuranceSearchRequest.setReturnDate(FlightUtilV4.completeSearchData.getSearchFlightRequest().getRoutings().get(1).getArrivalDate());
            }

            insuranceSearchRequest.setInsTripType("individual");
            // The region decides both the destination texts and which terms document the terms
            // button loads later.
            String travelType = getRegionType().equals("Domestic") ? "domestic" : "international";
            insuranceSearchRequest.setTravelType(travelType);
            if (insuranceSearchRequest.getTravelType().equalsIgnoreCase("domestic")) {
                //destinationFrom
                insuranceSearchRequest.setDestinationFrom("Within Myanmar");
                //destinationTo
                insuranceSearchRequest.setDestinationTo("Within Myanmar");
                isJoyUrl = false;

            } else {
                //destinationFrom
                insuranceSearchRequest.setDestinationFrom("Myanmar");
                //destinationTo
                insuranceSearchRequest.setDestinationTo(FlightUtilV4.completeSearchData.getToData().getCountryName());
                isJoyUrl = true;
            }
            // Prices are asked for in the user's selected currency.
            insuranceSearchRequest.setCurrencyCode(OwayTravelApp.getInstance().getCurrency(getActivity()).getCurrencyName());
            ApiClient.searchInsurance(insuranceSearchRequest, new ApiCallback<InsuranceSearchResponse>() {
                @Override
                public void success(int responseCode, String message, InsuranceSearchResponse response) {
                    // A sheet closed before the answer came has nothing left to fill.
                    if (!isAdded()) return;
                    Log.e("TAG", "insurance response==" + new Gson().toJson(response));
                    if (response != null) {
                        Log.e("TAG", "insurance data==" + new Gson().toJson(response.getData().get(0)));

                        hideProgressDialog(getActivity());

                        // Both references are set before any radio is checked, because the Yes
                        // listener reads FlightUtilV4.insuranceSearchResponse to fill the list.
                        FlightEditTravelerBottomSheetFragment.this.insuranceSearchResponse = response;
                        FlightUtilV4.insuranceSearchResponse = response;
                        // Edit mode with saved details: a saved insured traveller gets Yes
                        // checked, whose listener fills the list, and then the price; an uninsured
                        // one gets No. Any other call fills the list with isEditInsuranceInfo and
                        // sets the price.
                        if ((mPassengerInfo != null && isEditPassengerInfo)) {
                            if ((mPassengerInfo.isCheckInsuranceInfo())) {
                                binding.includedItem.yesRadioButton.setChecked(true);
                                setInsuranceData(insuranceSearchResponse);
                            } else {
                                binding.includedItem.noRadioButton.setChecked(true);
                            }
                        } else {
                            setBeneFitAdapterData(response, isEditInsuranceInfo);
                            setInsuranceData(insuranceSearchResponse);
                        }
                    }
                }

                @Override
                public void fail(String message) {
                    // The same attached check as in success guards the views below.
                    if (!isAdded()) return;
                    hideProgressDialog(getActivity());

                    Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
                    // On failure the whole insurance section is hidden, so the traveller can only
                    // save without insurance.
                    binding.includedItem.insuranceLayout.setVisibility(View.GONE);
                }
            });
        } else {
            // Trips that do not depart from Myanmar never show the insurance section.
            binding.includedItem.insuranceLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Resets the four totals, shows the package name and sums price and tax over the paid plans of
     * the first data entry. Example: plans with deal prices 10 and 5 and taxes 1 and 0.5 give
     * totalAmt 15 and totalTax 1.5, and only totalAmt is shown. The currency codes come from the
     * last plan summed. A null answer leaves everything unchanged.
     */
    private void setInsuranceData(InsuranceSearchResponse insuranceSearchResponse) {
        if (insuranceSearchResponse != null) {
            totalAmt = 0;
            totalTax = 0;
            totalAmtInventory = 0;
            totalTaxInventory = 0;
            // The package name is shown with " insurance" appended.
            binding.includedItem.packageNameText.setText((insuranceSearchResponse.getData().get(0).get(0).getPackageName()).concat(" insurance"));
            ArrayList<InsuranceCoverageBenefitObj> coverageBenefitArrayList = insuranceSearchResponse.getData().get(0).get(0).getCoverageBenefitArrayList();
            // Plans named complimentary_basic are removed from the answer's list here as well, so
            // they never count toward the totals.
            Iterator<InsuranceCoverageBenefitObj> benefitIterator = coverageBenefitArrayList.iterator();
            while (benefitIterator.hasNext()) {
                if (benefitIterator.next().getPlanName().equalsIgnoreCase("complimentary_basic")) {
                    benefitIterator.remove();
                }
            }
            for (InsuranceCoverageBenefitObj obj : coverageBenefitArrayList) {
                totalAmt = totalAmt + obj.getRate().getDeal().getPrice().getBase();
                totalTax = totalTax + obj.getRate().getDeal().getTax().getBase();
                currencyCode = obj.getRate().getDeal().getCurrencyCode();
                totalAmtInventory = totalAmtInventory + obj.getRate().getInventory().getPrice().getBase();
                totalTaxInventory = totalTaxInventory + obj.getRate().getInventory().getTax().getBase();
                currencyCodeInventory = obj.getRate().getInventory().getCurrencyCode();
            }

            // TravelHelper formats the deal total for its currency code.
            binding.includedItem.totalPriceText.setText((currencyCode + " " + TravelHelper.formatPriceForCurrencyCode((totalAmt), currencyCode)));
            // The label takes the duration from the answer, replacing the text the spinner wrote.
            binding.includedItem.durationLabel.setText(getString(R.string.text_insurance_coverage_duration, String.valueOf(insuranceSearchResponse.getData().get(0).get(0).getDuration())));
        }

    }

    /**
     * Logs the link click, then opens a bottom sheet whose web view loads the terms document
     * through an online document viewer page, the domestic or international document chosen by
     * isJoyUrl. JavaScript and DOM storage are on, file access is off and mixed content is never
     * allowed; myWebClient shows progress while the page loads and keeps links inside the view.
     */
    private void termsConditionDialogFragment() {

        AnalyticsEvents.eventParamMap.clear();
        AnalyticsEvents.eventParamMap.
                put(AnalyticsEvents.actionNameParam, AnalyticsEvents.eventLinkClick);
        AnalyticsEvents.eventParamMap.
                put(AnalyticsEvents.linkNameParam, "insurance - terms&conditions");
        AnalyticsLogger.logEventWithParams
                (AnalyticsEvents.flightCheckoutTravellerInfoPopUpScreen, AnalyticsEvents.popUpParam, getContext(),
                        AnalyticsEvents.eventParamMap);

        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());
        WebLayoutBinding sheetBinding = WebLayoutBinding.inflate(getLayoutInflater());

        bottomSheetDialog.setContentView(sheetBinding.getRoot());
        WebSettings webSettings = sheetBinding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        sheetBinding.webView.clearHistory();

        OwayTravelApp.getInstance().applyTypeface(sheetBinding.title, OwayTravelApp.TypefaceStyle.Bold, getResources().getDimension(R.dimen.text_size_header), OwayTravelApp.ViewType.TextView);

        sheetBinding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        sheetBinding.webView.setWebChromeClient(new WebChromeClient());
        sheetBinding.webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowFileAccess(false);
        // myWebClient is set before loadUrl so the first page start already shows the progress
        // dialog.
        sheetBinding.webView.setWebViewClient(new myWebClient());

        if (isJoyUrl) {
            sheetBinding.webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + joyURl);

        } else {
            sheetBinding.webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + goURl);

        }

        // The close image dismisses only the terms sheet.
        sheetBinding.image.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
        });

        bottomSheetDialog.show();
    }

    /**
     * Applies a typeface style and text size to each label, hint, radio button and insurance text
     * of the form; setData calls it before any text is set.
     */
    private void setTypeface() {
        OwayTravelApp.getInstance().applyTypeface(binding.titleText, OwayTravelApp.TypefaceStyle.Bold, getResources().getDimension(R.dimen.text_size_title), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.doneButton, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.text_size_header), OwayTravelApp.ViewType.TextView);


        OwayTravelApp.getInstance().applyTypeface(binding.firstNameLabel, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.text_size_label), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.lastNameLabel, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.text_size_label), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.dobLabel, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.text_size_label), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.nationalityLabel, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.text_size_label), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.passportNumberLabel, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.text_size_label), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.expireDateLabel, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.text_size_label), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.nrcLabel, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.text_size_label), OwayTravelApp.ViewType.TextView);

        OwayTravelApp.getInstance().applyTypeface(binding.includedItem.beneficiaryFirstNameLabel, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.text_size_label), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.includedItem.beneficiaryLastNameLabel, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.text_size_label), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.includedItem.phoneLabel, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.text_size_label), OwayTravelApp.ViewType.TextView);

        OwayTravelApp.getInstance().applyTypeface(binding.firstNameHint, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.text_size_hint), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.lastNameHint, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.text_size_hint), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.includedItem.descriptionText, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.text_size_label), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.sectionLabel, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.text_size_hint), OwayTravelApp.ViewType.TextView);

        OwayTravelApp.getInstance().applyTypeface(binding.femaleRadioButton, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.text_size_hint), OwayTravelApp.ViewType.RadioButton);
        OwayTravelApp.getInstance().applyTypeface(binding.maleRadioButton, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.text_size_hint), OwayTravelApp.ViewType.RadioButton);

        //insurance
        OwayTravelApp.getInstance().applyTypeface(binding.includedItem.sectionTitle, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.text_size_header), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.includedItem.summaryLabel, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.text_size_label), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.includedItem.benefitTitleText, OwayTravelApp.TypefaceStyle.Bold, getResources().getDimension(R.dimen.text_size_header), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.includedItem.packageNameText, OwayTravelApp.TypefaceStyle.Bold, getResources().getDimension(R.dimen.text_size_header), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.includedItem.durationLabel, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.text_size_label), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.includedItem.infoLabel, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.text_size_header), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.includedItem.infoValue, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.text_size_hint), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.includedItem.priceLabel, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.text_size_label), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.includedItem.eligibilityButton, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.text_size_hint), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.includedItem.termsButton, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.text_size_hint), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.includedItem.cancellationButton, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.text_size_hint), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.includedItem.totalLabel, OwayTravelApp.TypefaceStyle.Bold, getResources().getDimension(R.dimen.text_size_hint), OwayTravelApp.ViewType.TextView);


    }

    /**
     * Must be called before the sheet is added, since onCreate keeps a listener already set and
     * only falls back to the activity when it is null. A sheet recreated by the system loses this
     * listener and uses the activity.
     */
    public void setDoneClickListener(DoneClickListener listener) {
        this.listener = listener;
    }


    /**
     * A null view skips the call.
     */
    public void hideSoftInputKeyboard(View view, Activity activity) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Both teardown steps hide the progress dialog, since a search or a terms page may still be
     * loading when the sheet goes away.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideProgressDialog(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideProgressDialog(getActivity());
    }

    /**
     * Switches the default locale to English and, when the preferred app locale is "mm" or "mn",
     * the app locale to "en", so the picker opens in English. The picker starts at the shared
     * calendar's date; a pick is written back into that calendar and then checked by
     * showDateOfBirth.
     */
    private void showDateOfBirthPicker(Calendar calendar) {
        Locale.setDefault(new Locale(Locale.ENGLISH.getLanguage()));
        if (OwayTravelApp.getInstance().getPreferenceLocale().equals("mm")) {
            isMMLocale = true;
            OwayTravelApp.getInstance().setLocale(getActivity(), "en");
        } else if (OwayTravelApp.getInstance().getPreferenceLocale().equals("mn")) {
            isMnLocale = true;
            OwayTravelApp.getInstance().setLocale(getActivity(), "en");
        }
        DatePickerDialog.OnDateSetListener date = (view2, year, monthOfYear, dayOfMonth) -> {

            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DATE, dayOfMonth);
            showDateOfBirth(calendar);

        };
        DatePickerDialog dpDialog = new DatePickerDialog(getActivity(), R.style.DialogThemePickerDate, date, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dpDialog.show();
    }

    /**
     * Checks a picked birth date against the departure of the verified flight: the first segment
     * of the outward leg for trip type 1, of the return leg otherwise. The age test uses the year
     * difference and falls back to month, then day, only at the boundary years. Each outcome sets
     * the error text, the field colours and isValidDateOfBirth. A birth year after the departure
     * year fails for every passenger type.
     */
    private void showDateOfBirth(Calendar dateOfBirthFrag) {

        DateFormat format = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        String departDate = "";
        if (FlightUtilV4.completeSearchData.getSearchFlightRequest().getTripType() == 1) {
            departDate = FlightUtilV4.verifyResponse.getOutward().getRoute().get(0).getDeparture().getDepartureDate();

        } else {
            departDate = FlightUtilV4.verifyResponse.getReturn().getRoute().get(0).getDeparture().getDepartureDate();
        }
        DateTime departDateTime = DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime(departDate);
        int year1 = departDateTime.getYear();
        // Calendar months are zero-based here as on the picked date, so the two month values
        // compare directly.
        int month1 = departDateTime.getMonthOfYear() - 1;
        int date1 = departDateTime.getDayOfMonth();


        int year2 = dateOfBirthFrag.get(Calendar.YEAR);
        int month2 = dateOfBirthFrag.get(Calendar.MONTH);
        int date2 = dateOfBirthFrag.get(Calendar.DATE);

        // year is the plain difference of calendar years, ignoring months and days.
        if (year2 <= year1) {
            int year = year1 - year2;
            // Index 1: a difference of 12 or more passes. At 11, an earlier birth month passes,
            // and the same month passes when the birth day is on or before the departure day;
            // below 11 fails. Example: departure on day 10 of month M; a birth 11 years earlier in
            // month M on day 11 fails, on day 10 passes.
            if (mItemTraveller.getIndex() == 1) {
                if (year >= 11) {
                    if (year == 11) {

                        if (month2 < month1) {
                            binding.dobInput.setText(requestDateFormat.format(dateOfBirthFrag.getTime()));
                            binding.dobError.setVisibility(View.GONE);
                            binding.dobLayout.setBackgroundResource(R.drawable.bg_input_normal);
                            binding.dobLabel.setTextAppearance(R.style.TextAppearanceNormal);
                            isValidDateOfBirth = true;
                        } else if (month2 == month1) {
                            if (date2 > date1) {
                                binding.dobError.setVisibility(View.VISIBLE);
                                binding.dobError.setText(getResources().getString(R.string.message_insurance_warning_years_old));
                                binding.dobLayout.setBackgroundResource(R.drawable.bg_input_error);
                                binding.dobLabel.setTextAppearance(R.style.TextAppearanceError);
                                isValidDateOfBirth = false;
                            } else {
                                selectedDateOfBirth = dateOfBirthFrag.getTime();
                                binding.dobInput.setText(requestDateFormat.format(dateOfBirthFrag.getTime()));
                                binding.dobError.setVisibility(View.GONE);
                                binding.dobLayout.setBackgroundResource(R.drawable.bg_input_normal);
                                binding.dobLabel.setTextAppearance(R.style.TextAppearanceNormal);
                                isValidDateOfBirth = true;
                            }
                        } else {
                            binding.dobError.setVisibility(View.VISIBLE);
                            binding.dobError.setText(getResources().getString(R.string.message_insurance_warning_years_old));
                            binding.dobLayout.setBackgroundResource(R.drawable.bg_input_error);
                            binding.dobLabel.setTextAppearance(R.style.TextAppearanceError);
                            isValidDateOfBirth = false;
                        }
                    } else {
                        binding.dobInput.setText(requestDateFormat.format(dateOfBirthFrag.getTime()));
                        binding.dobError.setVisibility(View.GONE);
                        binding.dobLayout.setBackgroundResource(R.drawable.bg_input_normal);
                        binding.dobLabel.setTextAppearance(R.style.TextAppearanceNormal);
                        isValidDateOfBirth = true;
                    }
                } else {
                    binding.dobError.setVisibility(View.VISIBLE);
                    binding.dobError.setText(getResources().getString(R.string.message_insurance_warning_years_old));
                    binding.dobLayout.setBackgroundResource(R.drawable.bg_input_error);
                    binding.dobLabel.setTextAppearance(R.style.TextAppearanceError);
                    isValidDateOfBirth = false;
                }
            } else if (mItemTraveller.getIndex() == 2) {
                // Index 2: differences 3 to 10 pass. At 2, an earlier birth month, or the same
                // month with a birth day on or before the departure day, passes. At 11, a later
                // birth month, or the same month with a birth day on or after the departure day,
                // passes. Differences below 2 or above 11 fail.
                if (year >= 2 && year < 11) {
                    if (year == 2) {

                        if (month2 < month1) {
                            binding.dobInput.setText(requestDateFormat.format(dateOfBirthFrag.getTime()));
                            binding.dobError.setVisibility(View.GONE);
                            binding.dobLayout.setBackgroundResource(R.drawable.bg_input_normal);
                            binding.dobLabel.setTextAppearance(R.style.TextAppearanceNormal);
                            isValidDateOfBirth = true;
                        } else if (month2 == month1) {
                            if (date2 > date1) {
                                binding.dobError.setVisibility(View.VISIBLE);
                                binding.dobError.setText(getResources().getString(R.string.message_insurance_warning_child_years_old));
                                binding.dobLayout.setBackgroundResource(R.drawable.bg_input_error);
                                binding.dobLabel.setTextAppearance(R.style.TextAppearanceError);
                                isValidDateOfBirth = false;
                            } else {
                                selectedDateOfBirth = dateOfBirthFrag.getTime();
                                binding.dobInput.setText(requestDateFormat.format(dateOfBirthFrag.getTime()));
                                binding.dobError.setVisibility(View.GONE);
                                binding.dobLayout.setBackgroundResource(R.drawable.bg_input_normal);
                                binding.dobLabel.setTextAppearance(R.style.TextAppearanceNormal);
                                isValidDateOfBirth = true;
                            }
                        } else {
                            binding.dobError.setVisibility(View.VISIBLE);
                            binding.dobError.setText(getResources().getString(R.string.message_insurance_warning_child_years_old));
                            binding.dobLayout.setBackgroundResource(R.drawable.bg_input_error);
                            binding.dobLabel.setTextAppearance(R.style.TextAppearanceError);
                            isValidDateOfBirth = false;
                        }
                    } else {
                        selectedDateOfBirth = dateOfBirthFrag.getTime();
                        binding.dobError.setVisibility(View.GONE);
                        binding.dobInput.setText(requestDateFormat.format(dateOfBirthFrag.getTime()));
                        binding.dobLayout.setBackgroundResource(R.drawable.bg_input_normal);
                        binding.dobLabel.setTextAppearance(R.style.TextAppearanceNormal);
                        isValidDateOfBirth = true;
                    }
                } else {
                    if (year == 11) {

                        if (month2 < month1) {
                            binding.dobError.setVisibility(View.VISIBLE);
                            binding.dobError.setText(getResources().getString(R.string.message_insurance_warning_child_years_old));
                            binding.dobLayout.setBackgroundResource(R.drawable.bg_input_error);
                            binding.dobLabel.setTextAppearance(R.style.TextAppearanceError);
                            isValidDateOfBirth = false;
                        } else if (month2 == month1) {
                            if (date2 >= date1) {
                                selectedDateOfBirth = dateOfBirthFrag.getTime();
                                binding.dobInput.setText(requestDateFormat.format(dateOfBirthFrag.getTime()));
                                binding.dobError.setVisibility(View.GONE);
                                binding.dobLayout.setBackgroundResource(R.drawable.bg_input_normal);
                                binding.dobLabel.setTextAppearance(R.style.TextAppearanceNormal);
                                isValidDateOfBirth = true;
                            } else {
                                binding.dobError.setVisibility(View.VISIBLE);
                                binding.dobError.setText(getResources().getString(R.string.message_insurance_warning_child_years_old));
                                binding.dobLayout.setBackgroundResource(R.drawable.bg_input_error);
                                binding.dobLabel.setTextAppearance(R.style.TextAppearanceError);
                                isValidDateOfBirth = false;
                            }
                        } else {
                            selectedDateOfBirth = dateOfBirthFrag.getTime();
                            binding.dobInput.setText(requestDateFormat.format(dateOfBirthFrag.getTime()));
                            binding.dobError.setVisibility(View.GONE);
                            binding.dobLayout.setBackgroundResource(R.drawable.bg_input_normal);
                            binding.dobLabel.setTextAppearance(R.style.TextAppearanceNormal);
                            isValidDateOfBirth = true;
                        }
                    } else if (year < 2) {
                        binding.dobError.setVisibility(View.VISIBLE);
                        binding.dobError.setText(getResources().getString(R.string.message_insurance_warning_child_years_old));
                        binding.dobLayout.setBackgroundResource(R.drawable.bg_input_error);
                        binding.dobLabel.setTextAppearance(R.style.TextAppearanceError);
                        isValidDateOfBirth = false;
                    } else if (year > 11) {
                        binding.dobError.setVisibility(View.VISIBLE);
                        binding.dobError.setText(getResources().getString(R.string.message_insurance_warning_child_years_old));
                        binding.dobLayout.setBackgroundResource(R.drawable.bg_input_error);
                        binding.dobLabel.setTextAppearance(R.style.TextAppearanceError);
                        isValidDateOfBirth = false;
                    } else {
                        selectedDateOfBirth = dateOfBirthFrag.getTime();
                        binding.dobInput.setText(requestDateFormat.format(dateOfBirthFrag.getTime()));
                        binding.dobError.setVisibility(View.GONE);
                        binding.dobLayout.setBackgroundResource(R.drawable.bg_input_normal);
                        binding.dobLabel.setTextAppearance(R.style.TextAppearanceNormal);
                        isValidDateOfBirth = true;
                    }
                }
            } else if (mItemTraveller.getIndex() == 3) {
                // Infant: a difference of 1 always passes. A difference of 0 passes for a birth on
                // or before the departure day (day counts the whole days between them). A difference
                // of 2 passes for a later birth month, or the same month with a birth day on or
                // after the departure day. Anything above 2 fails.
                if (year < 2) {
                    // Whole days from birth to departure; positive when the birth comes first.
                    int day = Days.daysBetween(LocalDate.fromCalendarFields(dateOfBirthFrag), departDateTime.toLocalDate()).getDays();
                    Log.e("TAG", "day difference==" + day);
                    if (year == 0) {
                        if (month2 < month1) {
                            if (day >= 0) {
                                binding.dobInput.setText(requestDateFormat.format(dateOfBirthFrag.getTime()));
                                binding.dobError.setVisibility(View.GONE);
                                binding.dobLayout.setBackgroundResource(R.drawable.bg_input_normal);
                                binding.dobLabel.setTextAppearance(R.style.TextAppearanceNormal);
                                isValidDateOfBirth = true;
                            } else {
                                binding.dobError.setVisibility(View.VISIBLE);
                                binding.dobError.setText(getResources().getString(R.string.message_insurance_warning_infant_age));
                                binding.dobLayout.setBackgroundResource(R.drawable.bg_input_error);
                                binding.dobLabel.setTextAppearance(R.style.TextAppearanceError);
                                isValidDateOfBirth = false;
                            }
                        } else if (month2 > month1) {
                            binding.dobError.setVisibility(View.VISIBLE);
                            binding.dobError.setText(getResources().getString(R.string.message_insurance_warning_infant_age));
                            binding.dobLayout.setBackgroundResource(R.drawable.bg_input_error);
                            binding.dobLabel.setTextAppearance(R.style.TextAppearanceError);
                            isValidDateOfBirth = false;
                        } else {
                            // Same month and year as departure: a birth on the departure day
                            // itself passes.
                            if (date2 == date1 || date2 < date1) {
                                binding.dobInput.setText(requestDateFormat.format(dateOfBirthFrag.getTime()));
                                binding.dobError.setVisibility(View.GONE);
                                binding.dobLayout.setBackgroundResource(R.drawable.bg_input_normal);
                                binding.dobLabel.setTextAppearance(R.style.TextAppearanceNormal);
                                isValidDateOfBirth = true;
                            } else {
                                binding.dobError.setVisibility(View.VISIBLE);
                                binding.dobError.setText(getResources().getString(R.string.message_insurance_warning_infant_age));
                                binding.dobLayout.setBackgroundResource(R.drawable.bg_input_error);
                                binding.dobLabel.setTextAppearance(R.style.TextAppearanceError);
                                isValidDateOfBirth = false;
                            }
                        }
                    } else {
                        binding.dobInput.setText(requestDateFormat.format(dateOfBirthFrag.getTime()));
                        binding.dobError.setVisibility(View.GONE);
                        binding.dobLayout.setBackgroundResource(R.drawable.bg_input_normal);
                        binding.dobLabel.setTextAppearance(R.style.TextAppearanceNormal);
                        isValidDateOfBirth = true;
                    }
                } else {
                    if (year == 2) {
                        if (month2 < month1) {
                            binding.dobError.setVisibility(View.VISIBLE);
                            binding.dobError.setText(getResources().getString(R.string.message_insurance_warning_infant_age));
                            binding.dobLayout.setBackgroundResource(R.drawable.bg_input_error);
                            binding.dobLabel.setTextAppearance(R.style.TextAppearanceError);
                            isValidDateOfBirth = false;
                        } else if (month2 > month1) {
                            binding.dobInput.setText(requestDateFormat.format(dateOfBirthFrag.getTime()));
                            binding.dobError.setVisibility(View.GONE);
                            binding.dobLayout.setBackgroundResource(R.drawable.bg_input_normal);
                            binding.dobLabel.setTextAppearance(R.style.TextAppearanceNormal);
                            isValidDateOfBirth = true;
                        } else if (date2 < date1) {
                            binding.dobError.setVisibility(View.VISIBLE);
                            binding.dobError.setText(getResources().getString(R.string.message_insurance_warning_infant_age));
                            binding.dobLayout.setBackgroundResource(R.drawable.bg_input_error);
                            binding.dobLabel.setTextAppearance(R.style.TextAppearanceError);
                            isValidDateOfBirth = false;
                        } else {
                            binding.dobInput.setText(requestDateFormat.format(dateOfBirthFrag.getTime()));
                            binding.dobError.setVisibility(View.GONE);
                            binding.dobLayout.setBackgroundResource(R.drawable.bg_input_normal);
                            binding.dobLabel.setTextAppearance(R.style.TextAppearanceNormal);
                            isValidDateOfBirth = true;
                        }
                    } else {
                        binding.dobError.setVisibility(View.VISIBLE);
                        binding.dobError.setText(getResources().getString(R.string.message_insurance_warning_infant_age));
                        binding.dobLayout.setBackgroundResource(R.drawable.bg_input_error);
                        binding.dobLabel.setTextAppearance(R.style.TextAppearanceError);
                        isValidDateOfBirth = false;
                    }
                }
            }
        } else {
            // Birth year after the departure year gets its own message.
            binding.dobError.setVisibility(View.VISIBLE);
            binding.dobError.setText(getResources().getString(R.string.message_dob_after_depart_invalid));
            binding.dobLayout.setBackgroundResource(R.drawable.bg_input_error);
            binding.dobLabel.setTextAppearance(R.style.TextAppearanceError);
            isValidDateOfBirth = false;
        }
        // The picked date is shown whether it passed or not, so a failed date leaves non-empty
        // text and only isValidDateOfBirth then blocks Done.
        binding.dobInput.setText(requestDateFormat.format(dateOfBirthFrag.getTime()));


    }

    /**
     * Expiry counterpart of showDateOfBirthPicker: same locale switch, seeded from calendar2, and
     * a pick updates calendar2 before showExpirationDate checks it.
     */
    private void showExpirationDatePicker(Calendar dateOfBirthFrag2) {
        Locale.setDefault(new Locale(Locale.ENGLISH.getLanguage()));
        if (OwayTravelApp.getInstance().getPreferenceLocale().equals("mm")) {
            isMMLocale = true;
            OwayTravelApp.getInstance().setLocale(getActivity(), "en");
        } else if (OwayTravelApp.getInstance().getPreferenceLocale().equals("mn")) {
            isMnLocale = true;
            OwayTravelApp.getInstance().setLocale(getActivity(), "en");
        }
        DatePickerDialog.OnDateSetListener date = (view1, year, monthOfYear, dayOfMonth) -> {
            dateOfBirthFrag2.set(Calendar.YEAR, year);
            dateOfBirthFrag2.set(Calendar.MONTH, monthOfYear);
            dateOfBirthFrag2.set(Calendar.DATE, dayOfMonth);
            showExpirationDate(dateOfBirthFrag2);

        };
        DatePickerDialog dpDialog2 = new DatePickerDialog(getActivity(), R.style.DialogThemePickerDate, date, dateOfBirthFrag2.get(Calendar.YEAR), dateOfBirthFrag2.get(Calendar.MONTH), dateOfBirthFrag2.get(Calendar.DAY_OF_MONTH));
        dpDialog2.show();
    }

    /**
     * Shows the picked expiry and checks it against the departure of the verified flight plus 6
     * months and one day, comparing year, then month, then day. Example: a departure on the 15th
     * of month M gives a threshold of the 16th of month M + 6; the 15th of that month fails, the
     * 16th passes. When the shifted day is the last of its month, the threshold day exceeds every
     * day of that month, so only a later month passes.
     */
    private void showExpirationDate(Calendar dateOfBirthFrag2) {
        int year2 = dateOfBirthFrag2.get(Calendar.YEAR);
        int month2 = dateOfBirthFrag2.get(Calendar.MONTH);
        int date2 = dateOfBirthFrag2.get(Calendar.DATE);
        java.text.DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        // The departure comes from the verified flight, chosen by trip type as in showDateOfBirth.
        if (FlightUtilV4.completeSearchData.getSearchFlightRequest().getTripType() == 1) {
            departDateString = FlightUtilV4.verifyResponse.getOutward().getRoute().get(0).getDeparture().getDepartureDate();

        } else {
            departDateString = FlightUtilV4.verifyResponse.getReturn().getRoute().get(0).getDeparture().getDepartureDate();
        }
        DateTime departDateTime = DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime(departDateString);
        int year1 = (departDateTime.plusMonths(6)).getYear();
        int month1 = (departDateTime.plusMonths(6)).getMonthOfYear() - 1;
        int date1 = (departDateTime.plusMonths(6)).getDayOfMonth() + 1;

        // The text is written before the check, so a failed pick still shows and
        // isValidPassportExpireDate then blocks Done.
        binding.expireDateInput.setText(setDobDefaultDate(format.format(dateOfBirthFrag2.getTime())));

        if (year2 > year1) {
            binding.expireDateError.setVisibility(View.GONE);
            binding.expireDateLabel.setTextAppearance(R.style.TextAppearanceNormal);
            binding.expireDateLayout.setBackgroundResource(R.drawable.bg_input_normal);
            isValidPassportExpireDate = true;

        } else if (year2 == year1) {
            if (month2 > month1) {
                binding.expireDateError.setVisibility(View.GONE);
                binding.expireDateLabel.setTextAppearance(R.style.TextAppearanceNormal);
                binding.expireDateLayout.setBackgroundResource(R.drawable.bg_input_normal);
                isValidPassportExpireDate = true;
            } else if (month2 == month1) {
                if (date2 >= date1) {
                    binding.expireDateError.setVisibility(View.GONE);
                    binding.expireDateLabel.setTextAppearance(R.style.TextAppearanceNormal);
                    binding.expireDateLayout.setBackgroundResource(R.drawable.bg_input_normal);
                    isValidPassportExpireDate = true;
                } else {
                    binding.expireDateError.setVisibility(View.VISIBLE);
                    binding.expireDateError.setText(getString(R.string.message_passport_with_warning));
                    binding.expireDateLabel.setTextAppearance(R.style.TextAppearanceError);
                    binding.expireDateLayout.setBackgroundResource(R.drawable.bg_input_error);
                    isValidPassportExpireDate = false;
                }
            } else {
                binding.expireDateError.setVisibility(View.VISIBLE);
                binding.expireDateError.setText(getString(R.string.message_passport_with_warning));
                binding.expireDateLabel.setTextAppearance(R.style.TextAppearanceError);
                binding.expireDateLayout.setBackgroundResource(R.drawable.bg_input_error);
                isValidPassportExpireDate = false;
            }


        } else {
            binding.expireDateError.setVisibility(View.VISIBLE);
            binding.expireDateError.setText(getString(R.string.message_passport_with_warning));
            binding.expireDateLabel.setTextAppearance(R.style.TextAppearanceError);
            binding.expireDateLayout.setBackgroundResource(R.drawable.bg_input_error);
            isValidPassportExpireDate = false;
        }
    }

    /**
     * Validates the traveller form and shows an error on every invalid field.
     *
     * @return true if all inputs are valid
     */
    public boolean verifyPassengerInfoInputs() {
        // Every check runs without returning early, so all failing fields show their errors
        // together. Names and birth date are checked for everyone and the beneficiary fields only
        // while Yes is checked; then a domestic citizen goes through the NRC check and anyone else
        // through passport, expiry and nationality.
        boolean verifyFirstName, verifyLastName, verifyDateOfBirth, verifyPassportNo, verifyExpireDate = true, verifyCountryOfPassport, verifyNRCNo, verifyBeneficiaryFirst, verifyBeneficiaryLast, verifyPhoneNo;


        //CASE: check first name
        boolean isAlphabetic = AlphabeticTextWatcher.isAlphabetic(binding.firstNameInput.getText());
        // The name messages follow the same NRC/passport split that chose the layout.
        if (!isAlphabetic) {
            binding.firstNameLabel.setTextAppearance(R.style.TextAppearanceError);
            binding.firstNameError.setVisibility(View.VISIBLE);
            binding.firstNameHint.setVisibility(View.GONE);
            if ((type.equals("domestic")) & OwayTravelApp.getInstance().getCitizenType().equalsIgnoreCase("citizen")) {
                if (mItemTraveller.getIndex() != 3) {
                    binding.firstNameError.setText(getContext().getString(R.string.text_specify_first_name_myanmar));
                } else {
                    binding.firstNameError.setText(getContext().getString(R.string.text_information_reason_name));
                }
            } else {
                binding.firstNameError.setText(getContext().getString(R.string.text_information_reason_britishpassport));
            }
            binding.firstNameLayout.setBackgroundResource(R.drawable.bg_input_error);
            verifyFirstName = false;

        } else {
            binding.firstNameLabel.setTextAppearance(R.style.TextAppearanceNormal);
            binding.firstNameError.setVisibility(View.GONE);
            binding.firstNameHint.setVisibility(View.VISIBLE);
            binding.firstNameLayout.setBackgroundResource(R.drawable.bg_input_normal);
            verifyFirstName = true;
        }
        //CASE: check last name

        boolean isAlphabetic2 = AlphabeticTextWatcher.isAlphabetic(binding.lastNameInput.getText());
        if (!isAlphabetic2) {
            binding.lastNameError.setVisibility(View.VISIBLE);
            binding.lastNameLabel.setTextAppearance(R.style.TextAppearanceError);
            binding.lastNameHint.setVisibility(View.GONE);
            if ((type.equals("domestic")) & OwayTravelApp.getInstance().getCitizenType().equalsIgnoreCase("citizen")) {
                if (mItemTraveller.getIndex() != 3) {
                    binding.lastNameError.setText(getContext().getString(R.string.text_specify_last_name_myanmar));
                } else {
                    binding.lastNameError.setText(getContext().getString(R.string.text_specify_last_name_infant_myanmar));
                }
            } else {
                binding.lastNameError.setText(getContext().getString(R.string.text_information_reason_britishlastpassport));
            }
            binding.lastNameLayout.setBackgroundResource(R.drawable.bg_input_error);

            verifyLastName = false;
        } else {
            binding.lastNameLabel.setTextAppearance(R.style.TextAppearanceNormal);
            binding.lastNameError.setVisibility(View.GONE);
            binding.lastNameHint.setVisibility(View.VISIBLE);
            binding.lastNameLayout.setBackgroundResource(R.drawable.bg_input_normal);
            verifyLastName = true;
        }
        //CASE: check date of birth
        if (binding.dobLayout.getVisibility() == View.VISIBLE) {
            String sVerifyDob = binding.dobInput.getText().toString();
            // An empty string never equals "Dob", so this fails on empty text or on a pick that
            // failed its check.
            if (sVerifyDob.isEmpty() && !sVerifyDob.equals("Dob") || !isValidDateOfBirth) {
                binding.dobLabel.setTextAppearance(R.style.TextAppearanceError);
                binding.dobError.setVisibility(View.VISIBLE);
                // For a failed pick the message from showDateOfBirth stays; only empty text gets
                // the required-field message.
                if (binding.dobInput.getText().toString().isEmpty() && !binding.dobInput.getText().toString().equals("Dob")) {
                    binding.dobError.setText(getString(R.string.text_information_reason_date_of_birth));
                }
                binding.dobLayout.setBackgroundResource(R.drawable.bg_input_error);
                verifyDateOfBirth = false;
            } else {
                binding.dobLabel.setTextAppearance(R.style.TextAppearanceNormal);
                binding.dobError.setVisibility(View.GONE);
                verifyDateOfBirth = true;
            }
        } else {
            // A hidden birth-date row counts as valid.
            binding.dobLabel.setTextAppearance(R.style.TextAppearanceNormal);

            binding.dobLayout.setBackgroundResource(R.drawable.bg_input_normal);
            verifyDateOfBirth = true;
        }


        // Beneficiary fields only count while insurance is chosen; otherwise their errors are
        // cleared and they pass.
        if (binding.includedItem.yesRadioButton.isChecked()) {
            //CASE: check beneficiary first name; only an empty value fails
            boolean isAlphabeticOne = AlphabeticTextWatcher.isAlphabetic(binding.includedItem.beneficiaryFirstName.getText());
            if (!isAlphabeticOne) {
                binding.includedItem.beneficiaryFirstNameError.setVisibility(View.VISIBLE);
                binding.includedItem.beneficiaryFirstNameLabel.setTextAppearance(R.style.TextAppearanceError);
                if (binding.includedItem.beneficiaryFirstName.getText().toString().isEmpty()) {
                    binding.includedItem.beneficiaryFirstNameError.setText(getContext().getString(R.string.text_information_reason_beneficiary_first_name));
                    binding.includedItem.beneficiaryFirstNameLayout.setBackgroundResource(R.drawable.bg_input_error);
                    verifyBeneficiaryFirst = false;
                } else {
                    verifyBeneficiaryFirst = true;
                }
            } else {
                binding.includedItem.beneficiaryFirstNameLabel.setTextAppearance(R.style.TextAppearanceNormal);
                binding.includedItem.beneficiaryFirstNameError.setVisibility(View.GONE);
                binding.includedItem.beneficiaryFirstNameLayout.setBackgroundResource(R.drawable.bg_input_normal);
                verifyBeneficiaryFirst = true;
            }
        } else {
            binding.includedItem.beneficiaryFirstNameLabel.setTextAppearance(R.style.TextAppearanceNormal);
            binding.includedItem.beneficiaryFirstNameError.setVisibility(View.GONE);
            binding.includedItem.beneficiaryFirstNameLayout.setBackgroundResource(R.drawable.bg_input_normal);
            verifyBeneficiaryFirst = true;
        }

        //CASE: check beneficiary last name; only an empty value fails
        if (binding.includedItem.yesRadioButton.isChecked()) {
            boolean isAlphabeticTwo = AlphabeticTextWatcher.isAlphabetic(binding.includedItem.beneficiaryLastName.getText());
            if (!isAlphabeticTwo) {
                binding.includedItem.beneficiaryLastNameLabel.setTextAppearance(R.style.TextAppearanceError);
                binding.includedItem.beneficiaryLastNameError.setVisibility(View.VISIBLE);
                if (binding.includedItem.beneficiaryLastName.getText().toString().isEmpty()) {
                    binding.includedItem.beneficiaryLastNameLayout.setBackgroundResource(R.drawable.bg_input_error);
                    binding.includedItem.beneficiaryLastNameError.setText(getContext().getString(R.string.text_information_reason_beneficiary_last_name));
                    verifyBeneficiaryLast = false;
                } else {
                    verifyBeneficiaryLast = true;
                }
            } else {
                binding.includedItem.beneficiaryLastNameLabel.setTextAppearance(R.style.TextAppearanceNormal);
                binding.includedItem.beneficiaryLastNameError.setVisibility(View.GONE);
                binding.includedItem.beneficiaryLastNameLayout.setBackgroundResource(R.drawable.bg_input_normal);
                verifyBeneficiaryLast = true;
            }
        } else {
            binding.includedItem.beneficiaryLastNameLabel.setTextAppearance(R.style.TextAppearanceNormal);
            binding.includedItem.beneficiaryLastNameError.setVisibility(View.GONE);
            binding.includedItem.beneficiaryLastNameLayout.setBackgroundResource(R.drawable.bg_input_normal);
            verifyBeneficiaryLast = true;
        }

        //CASE: check beneficiary phone number
        if (binding.includedItem.yesRadioButton.isChecked()) {
            // PhoneInputWatcher.matchesPattern decides validity; empty and malformed numbers get
            // different messages but both fail.
            if (!PhoneInputWatcher.matchesPattern(binding.includedItem.phoneNumberInput.getText().toString())) {
                binding.includedItem.phoneError.setVisibility(View.VISIBLE);
                binding.includedItem.phoneLabel.setTextAppearance(R.style.TextAppearanceError);
                if (binding.includedItem.phoneNumberInput.getText().toString().isEmpty()) {
                    binding.includedItem.phoneLayout.setBackgroundResource(R.drawable.bg_input_error);
                    binding.includedItem.phoneError.setText(getString(R.string.text_information_reason_phone));
                } else {
                    binding.includedItem.phoneError.setText("Invalid PhoneNo");
                    binding.includedItem.phoneLayout.setBackgroundResource(R.drawable.bg_input_error);

                }
                verifyPhoneNo = false;
            } else {
                binding.includedItem.phoneLabel.setTextAppearance(R.style.TextAppearanceNormal);
                binding.includedItem.phoneError.setVisibility(View.GONE);
                binding.includedItem.phoneLayout.setBackgroundResource(R.drawable.bg_input_normal);
                verifyPhoneNo = true;
            }
        } else {
            binding.includedItem.phoneLabel.setTextAppearance(R.style.TextAppearanceNormal);
            binding.includedItem.phoneError.setVisibility(View.GONE);
            binding.includedItem.phoneLayout.setBackgroundResource(R.drawable.bg_input_normal);
            verifyPhoneNo = true;
        }


        // Compared ignoring case, although type is already lower-cased.
        boolean isDomestic = (type.equalsIgnoreCase("domestic"));


        // From here the checks split as the layout did: domestic citizens return through the NRC
        // branch, everyone else through the passport branch. Both results also require the name,
        // birth-date and beneficiary checks.
        if ((OwayTravelApp.getInstance().getCitizenType().equals("citizen")) & isDomestic) {
            if (mItemTraveller.getIndex() != 3) {
                if (nrcNumValidator != null) {
                    // The division text, township text and digits must all be present; the type
                    // text is not checked.
                    boolean isAlphabeticThree = (!nrcNumberSpinnerText.isEmpty() && !nrcCountryCodeSpinnerText.isEmpty() && !binding.nrcNumberInput.getText().toString().isEmpty());

                    // Built in the same order as in the NRC watcher and in doneClick.
                    String passportWithCountryCode = nrcNumberSpinnerText + nrcCountryCodeSpinnerText + nrcTypeCodeSpinnerText + binding.nrcNumberInput.getText().toString();
                    if (isAlphabeticThree) {
                        //CASE: check nrc name is already exist or not
                        if (checkSameNRC(passportWithCountryCode)) {
                            // The digits need at least 6 characters, all of them digits: "12345"
                            // fails, "123456" passes.
                            if ((binding.nrcNumberInput.getText().length() >= 6) && (IdNumberTextWatcher.isDigitsOnly(binding.nrcNumberInput.getText().toString()))) {
                                binding.nrcError.setVisibility(View.GONE);
                                binding.nrcNumberLayout.setBackgroundResource(R.drawable.bg_input_normal);
                                verifyNRCNo = true;
                            } else {
                                binding.nrcError.setVisibility(View.VISIBLE);
                                binding.nrcError.setText(getString(R.string.name_province_info_rule));
                                binding.nrcNumberLayout.setBackgroundResource(R.drawable.bg_input_error);
                                verifyNRCNo = false;

                            }
                        } else {
                            binding.nrcError.setVisibility(View.VISIBLE);
                            binding.nrcError.setText(getString(R.string.message_same_as_if));
                            binding.nrcNumberLayout.setBackgroundResource(R.drawable.bg_input_error);
                            verifyNRCNo = false;

                        }
                    } else {
                        // With a part missing, the required message shows only when the digits are
                        // empty, but the check fails either way.
                        if (binding.nrcNumberInput.getText().toString().isEmpty()) {
                            binding.nrcError.setVisibility(View.VISIBLE);
                            binding.nrcError.setText(getString(R.string.message_nrc_myanmar));
                            binding.nrcNumberLayout.setBackgroundResource(R.drawable.bg_input_error);
                        }
                        verifyNRCNo = false;
                    }
                } else {
                    verifyNRCNo = true;
                }
            } else {
                // Index 3 enters no NRC and passes.
                binding.nrcError.setVisibility(View.GONE);
                binding.nrcNumberLayout.setBackgroundResource(R.drawable.bg_input_normal);
                verifyNRCNo = true;

            }
            Log.e("verifyFirstName", "" + verifyFirstName);
            Log.e("verifyLastName", "" + verifyLastName);
            Log.e("verifyCheckDateOfBirth", "" + verifyDateOfBirth);
            Log.e("veirfyValidDateOfBirth", "" + isValidDateOfBirth);
            Log.e("verifyNRCNo", "" + verifyNRCNo);

            // Every flag combined here is a plain boolean, so the mix of && and & gives the same
            // result.
            return (verifyFirstName && verifyLastName && verifyDateOfBirth && isValidDateOfBirth && verifyNRCNo && (verifyBeneficiaryFirst & verifyBeneficiaryLast) & (verifyPhoneNo));
        } else {
            if (binding.expireDateLayout.getVisibility() == View.VISIBLE) {
                String sVerifyExpireDate = binding.expireDateInput.getText().toString();
                // Fails on empty text or on a pick that failed showExpirationDate's check; the
                // required message is set only when no message is showing yet, so the picker's own
                // message stays.
                if (sVerifyExpireDate.isEmpty() && !sVerifyExpireDate.equals("Expire Date") || !isValidPassportExpireDate) {
                    binding.expireDateError.setVisibility(View.VISIBLE);
                    binding.expireDateLabel.setTextAppearance(R.style.TextAppearanceError);
                    if (binding.expireDateError.getText().toString().isEmpty()) {
                        binding.expireDateError.setText(getContext().getString(R.string.text_information_reason_expired_date));
                        binding.expireDateLayout.setBackgroundResource(R.drawable.bg_input_error);
                    }
                    verifyExpireDate = false;
                } else {
                    binding.expireDateLabel.setTextAppearance(R.style.TextAppearanceNormal);
                    binding.expireDateError.setVisibility(View.GONE);
                    binding.expireDateLayout.setBackgroundResource(R.drawable.bg_input_normal);
                    verifyExpireDate = true;
                }
            }


            // Passport numbers must match NameInputWatcher's pattern and must not repeat another
            // traveller's number.
            if (!NameInputWatcher.matchesPattern(binding.passportNumberInput.getText().toString())) {
                if (binding.passportNumberInput.getText().toString().isEmpty()) {
                    binding.passportNumberLabel.setTextAppearance(R.style.TextAppearanceError);
                    binding.passportNumberError.setText(getString(R.string.text_information_reason_passport_number));
                    binding.passportNumberError.setVisibility(View.VISIBLE);
                    binding.passportNumberLayout.setBackgroundResource(R.drawable.bg_input_error);
                    verifyPassportNo = false;
                } else {
                    binding.passportNumberLabel.setTextAppearance(R.style.TextAppearanceError);
                    binding.passportNumberError.setText("Please fill valid passport number");
                    binding.passportNumberError.setVisibility(View.VISIBLE);
                    binding.passportNumberLayout.setBackgroundResource(R.drawable.bg_input_error);
                    verifyPassportNo = false;
                }
            } else {
                boolean isTrue = checkSamePassport(binding.passportNumberInput.getText().toString());
                if (!isTrue) {
                    binding.passportNumberLabel.setTextAppearance(R.style.TextAppearanceError);
                    binding.passportNumberError.setVisibility(View.VISIBLE);
                    binding.passportNumberError.setText(getContext().getString(R.string.message_duplicated_flight_insurance_passport_error));
                    binding.passportNumberLayout.setBackgroundResource(R.drawable.bg_input_error);
                    verifyPassportNo = false;
                } else {
                    binding.passportNumberLabel.setTextAppearance(R.style.TextAppearanceNormal);
                    binding.passportNumberError.setVisibility(View.GONE);
                    binding.passportNumberLayout.setBackgroundResource(R.drawable.bg_input_normal);
                    verifyPassportNo = true;

                }
            }
            // Nationality must be picked when its row is shown; a hidden row counts as valid.
            if (binding.nationalityLayout.getVisibility() == View.VISIBLE) {
                //CASE: check selected country of passport or not
                String nationality = binding.nationalityInput.getText().toString();
                if (nationality.isEmpty()) {
                    binding.nationalityLabel.setTextAppearance(R.style.TextAppearanceError);
                    binding.nationalityError.setVisibility(View.VISIBLE);
                    binding.nationalityLayout.setBackgroundResource(R.drawable.bg_input_error);
                    if (binding.nationalityError.getText().toString().isEmpty())
                        binding.nationalityError.setText(getString(R.string.text_information_reason_country_of_passport));
                    verifyCountryOfPassport = false;
                } else {
                    binding.nationalityLabel.setTextAppearance(R.style.TextAppearanceNormal);
                    binding.nationalityError.setVisibility(View.GONE);
                    binding.nationalityLayout.setBackgroundResource(R.drawable.bg_input_normal);
                    verifyCountryOfPassport = true;

                }
            } else {
                binding.nationalityLabel.setTextAppearance(R.style.TextAppearanceNormal);
                verifyCountryOfPassport = true;

            }

            Log.e("verifyFirstName", "" + verifyFirstName);
            Log.e("verifyLastName", "" + verifyLastName);
            Log.e("verifyCheckDateOfBirth", "" + verifyDateOfBirth);
            Log.e("verifyIsValidDOB", "" + isValidDateOfBirth);
            Log.e("verifyPassportNo", "" + verifyPassportNo);
            Log.e("verifyExpireDate", "" + verifyExpireDate);
            Log.e("verifyIsValidExpireDate", "" + isValidPassportExpireDate);
            Log.e("verifyCountryOfPassport", "" + verifyCountryOfPassport);

            // The passport result also needs both expiry flags and the nationality check.
            return (verifyFirstName && verifyLastName && verifyDateOfBirth && isValidDateOfBirth && verifyPassportNo && verifyExpireDate && isValidPassportExpireDate && verifyCountryOfPassport && (verifyBeneficiaryFirst & verifyBeneficiaryLast) & (verifyPhoneNo));

        }


    }

    /**
     * Called by the nationality picker with the chosen name and ISO code; fills the input and
     * hides the nationality error text.
     */
    @Override
    public void onSelectNationality(String nationality, String isoCode) {
        binding.nationalityInput.setText(nationality);
        this.isoCode = isoCode;
        binding.nationalityError.setVisibility(View.GONE);
    }

    /**
     * Converts dd MMM yyyy, with English month names, to yyyy-MM-dd; returns null when the text
     * does not parse, as with empty text.
     */
    public String setDefaultDate(String date) {
        DateFormat inputFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        try {
            Date parsedDate = inputFormat.parse(date);
            return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(parsedDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reverse of setDefaultDate: yyyy-MM-dd to dd MMM yyyy, or null when the text does not parse.
     */
    public String setDobDefaultDate(String date) {
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            Date parsedDate = inputFormat.parse(date);
            return new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(parsedDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Loads the country list from JSON into the static TravelHelper.countries on first use, then
     * returns the first country whose name equals the argument exactly, or null when the list is
     * missing, empty or has no match.
     */
    public Country getDefaultCountryCode(String name) {
        Country defaultCountry = null;
        if (TravelHelper.countries == null) {
            getCountryCodeFromJson();
        }
        if (TravelHelper.countries != null && TravelHelper.countries.size() > 0) {
            for (Country country : TravelHelper.countries) {
                if (country.getName().equals(name)) {
                    defaultCountry = country;
                    break;
                }
            }
        }
        return defaultCountry;
    }

    /**
     * Reads the bundled country JSON through TravelHelper and parses it with Gson; when the JSON
     * is null the static list stays null and lookups return null.
     */
    private void getCountryCodeFromJson() {
        String countryJson = TravelHelper.readCountryCodeJson(getActivity());
        if (countryJson != null) {
            Gson gson = new Gson();
            CountryCodeResponse countryCodeResponse = gson.fromJson(countryJson, CountryCodeResponse.class);
            TravelHelper.countries = (ArrayList<Country>) countryCodeResponse.getCountry();
        }
    }

    /**
     * Fills the beneficiary phone code with "+95" only when a country named Myanmar is found in
     * the country list.
     */
    private void setDefaultCountryCodeAndNationality() {
        Country culturalFaithDefaultCountry = getDefaultCountryCode("Myanmar");
        if (culturalFaithDefaultCountry != null) {
            String countryCode = culturalFaithDefaultCountry.getName();
            String countryCodeimg = culturalFaithDefaultCountry.getExtensionCode();
            String callingcode = culturalFaithDefaultCountry.getCallingCode();

            binding.includedItem.phoneCodeInput.setText("+95");
        }
    }

    /**
     * Logs the calling code of the given country.
     */
    public void setPhoneCode(Country country) {
        Log.e("TAG", "phone code==" + country.getCallingCode());
        String countryCode = country.getName();
        String callingcode = country.getCallingCode();
        String name = country.getName();
        String shortcode = country.getExtensionCode();
    }

    /**
     * Loads every clicked URL in the same web view and reports it as handled.
     */
    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Web view client for the terms sheet: shows the progress dialog when a page starts, hides it
     * when the page finishes, and loads clicked links in place.
     */
    public class myWebClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hideProgressDialog(getActivity());
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            showProgressDilaog(getActivity());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            // keep every link inside this web view
            return true;
        }
    }

    /**
     * Logs the eligibility link click and shows the eligibility layout in a plain bottom sheet
     * that its icon closes.
     */
    @Override
    public void eligibilityDialogFragment() {
        AnalyticsEvents.eventParamMap.clear();
        AnalyticsEvents.eventParamMap.
                put(AnalyticsEvents.actionNameParam, AnalyticsEvents.eventLinkClick);
        AnalyticsEvents.eventParamMap.
                put(AnalyticsEvents.linkNameParam, "insurance - eligibility");
        AnalyticsLogger.logEventWithParams
                (AnalyticsEvents.flightCheckoutTravellerInfoPopUpScreen, AnalyticsEvents.popUpParam, getContext(),
                        AnalyticsEvents.eventParamMap);

        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());
        InsuranceEligibilityBinding sheetBinding = InsuranceEligibilityBinding.inflate(getLayoutInflater());
        bottomSheetDialog.setContentView(sheetBinding.getRoot());

        sheetBinding.imageViewIcon.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
        });
        bottomSheetDialog.show();
    }


    /**
     * Cancellation information sheet opened from the insurance section. Being static, it holds no
     * reference to the outer sheet, so the fragment manager can recreate it on its own. Its dialog
     * is transparent and full size, and it opens fully expanded.
     */
    public static class CancellationDialogFragment extends BottomSheetDialogFragment {
        ExpandedFormBinding binding;
        private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Dismisses the fragment once its sheet is dragged fully hidden.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss();
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        };

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Same transparent, full-size dialog setup as the outer sheet, without the full-height
            // call on show.
            Dialog dialog = new BottomSheetDialog(getActivity(), R.style.DialogTransparent);
            ViewGroup.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setAttributes((WindowManager.LayoutParams) layoutParams);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            return dialog;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
            // Inflated through the fragment's own inflater and not attached; the dialog attaches
            // it.
            binding = ExpandedFormBinding.inflate(getLayoutInflater());
            View contentView = binding.getRoot();
            OwayTravelApp.getInstance().applyTypeface(binding.captionText, OwayTravelApp.TypefaceStyle.Bold, getResources().getDimension(R.dimen.text_size_header), OwayTravelApp.ViewType.TextView);

            // The badge icon closes this sheet.
            binding.badgeIcon.setOnClickListener(view -> {
                dismiss();
            });
            return contentView;
        }

        @Override
        public void onViewCreated(final View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // Waits for the first layout, when the dialog's sheet container exists.
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed first so the expansion runs only once.
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // getDialog is the BottomSheetDialog from onCreateDialog; design_bottom_sheet
                    // is the container the library wraps the content in.
                    FrameLayout bottomSheet = (FrameLayout) ((BottomSheetDialog) getDialog()).findViewById(com.google.android.material.R.id.design_bottom_sheet);
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);

                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    // A peek height of 0 leaves no collapsed part of the sheet showing.
                    behavior.setPeekHeight(0);
                }
            });
        }
    }
}
