package com.mobile.oway.myapplication.flightV3.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.flightV3.fragment.CountryCodeDialog;
import com.mobile.oway.myapplication.flightV3.fragment.NationalityPickerDialogFragment;
import com.mobile.oway.myapplication.flightV3.fragment.TravellerTypeDialog;
import com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4;
import com.mobile.oway.myapplication.insurance.response.InsuranceCoverageBenefitObj;
import com.mobile.oway.myapplication.model.common.BookingInfo;
import com.mobile.oway.myapplication.model.common.PassengerInfo;
import com.mobile.oway.myapplication.model.input.flag.Country;
import com.mobile.oway.myapplication.model.input.flag.CountryCodeResponse;
import com.mobile.oway.myapplication.model.response.insurance.InsuranceSearchResponse;
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.CheckoutInsuranceInfo;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import api.BookingDataManager;
import api.FlightSearchState2;
import api.PassengerEntry;

import app.api.HotelUtils;

import app.config2.AlphabeticTextWatcher;
import app.config2.IdNumberTextWatcher;
import app.config2.NameInputWatcher;
import app.config2.PhoneInputWatcher;
import app.config2.TravelHelper;

import app.insurance.AdultInsuranceItem;
import app.insurance.ChildInsuranceEntry;
import app.insurance.CoverageInfoItem;
import app.insurance.InfantInsuranceEntry;
import app.insurance.InsuranceBenefitAdapter;
import app.insurance.InsurancePlanAdapter;

import com.mobile.oway.myapplication.R;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * Acts as its own click listener for the submit controls and as the listener for the nationality
 * picker, the traveller-type dialog and the insurance plan adapter. Results from those dialogs
 * therefore arrive through onSelectNationality, onTypeSelected and onPlanSelected on this same
 * instance.
 */
public class FlightPassengerInfoSheet extends BottomSheetDialogFragment implements View.OnClickListener,
        NationalityPickerDialogFragment.NationalityListener, TravellerTypeDialog.OnTravellerTypeSelectedListener, InsurancePlanAdapter.PlanSelectListener {
    /**
     * Argument keys written by newInstance and read back in onCreateView; both sides must use the
     * same constants.
     */
    private static final String USE_TRAVELLER_CHECK = "mTravellerCheck";
    private static final String USE_ITEM_TRAVELLER = "mItemTraveller";
    /**
     * NRC_NUMBER_POSITION carries the region spinner index, which onCreateView copies into
     * nrcRegionIndex.
     */
    private static final String NRC_NUMBER_POSITION = "nrcNumberPosition", NRC_TOWNSHIP_POSITION = "nrcTownShipPosition",
            NRC_TYPE_CODE_POSITION = "nrcTypeCodePosition";

    /**
     * Static, so the result of the last submit attempt stays readable after this sheet closes.
     * onClick sets it true only when verifyPassengerInfoInputs passes.
     */
    public static boolean formVerified = false;
    public LinearLayout extraSection;
    public EditText beneficiaryFirstNameEdit, firstNameEdit, nrc_number_edit, phoneEdit, beneficiaryPhoneEdit;
    Spinner nrc_region_spinner, nrc_township_spinner, nrc_type_spinner;
    ImageView closeButton;
    /**
     * isoCode is set only by onSelectNationality. The two currency codes are set by onPlanSelected
     * from the last coverage benefit it sums.
     */
    String isoCode, dealCurrencyCode, inventoryCurrencyCode;
    LinearLayout passportSection, nrcSection, citizenSection, birthDateSection, expirySection;
    Animation slideInAnimation, slideOutAnimation;
    RecyclerView planRecyclerView, benefitRecyclerView;
    CheckBox insuranceCheckBox;
    RelativeLayout submitLayout, phoneSection;
    InsurancePlanAdapter planAdapter;
    TextView domesticTermsText, internationalTermsText, titleLabelOne, titleLabelTwo, subtitleLabelOne,
            subtitleLabelTwo, priceLabelTwo, priceLabelOne, passengerTypeLabel, departureLabel, packageNameText, coverageLabel;
    ConstraintLayout myanmarPhoneLayout;
    /**
     * Both use -1 for no plan. selectedPlanPosition is only the initial highlight handed to the
     * adapter, while selectedInsurancePosition follows later picks and is saved by doneClick.
     */
    int selectedInsurancePosition = -1, selectedPlanPosition = -1;
    /**
     * populateTownships wraps the townships list in a new adapter each time it runs.
     */
    ArrayAdapter<String> townshipAdapter;
    /**
     * travelType is the field that doneClick and verification test against "domestic".
     * departureDate holds a yyyy-MM-dd string used to seed the date pickers.
     */
    String travelType = "", departureDate;
    Date selectedDate;
    PassengerEntry travellerItem;
    /**
     * insuranceAllowed is recomputed by the checkbox listener and onPlanSelected from the other
     * passengers' data. hasExistingPassenger comes from the arguments and gates the prefill in
     * bindViews.
     */
    boolean insuranceAllowed = true, hasExistingPassenger = false;
    NestedScrollView scrollView;
    Typeface headingTypeface, labelTypeface, inputTypeface;
    PassengerInfo passengerInfo;
    InsuranceSearchResponse insuranceResponse;
    ArrayList<InsuranceCoverageBenefitObj> coverageBenefits;
    /**
     * Plan totals summed by onPlanSelected and copied into the deal and inventory of the insurance
     * entry that doneClick builds.
     */
    double dealPrice, dealTax, inventoryPrice, inventoryTax;
    /**
     * The plan data picked in onPlanSelected. doneClick builds checkout insurance info only when
     * this is set.
     */
    InsuranceSearchResponse.DataObj selectedInsuranceData;
    /**
     * Format for every stored date: yyyy-MM-dd, English locale, so the text does not follow the
     * device language.
     */
    DateFormat dateFormat;
    AlphabeticTextWatcher firstNameValidator, lastNameValidator, beneficiaryFirstNameValidator, beneficiaryLastNameValidator;
    NameInputWatcher passportValidator;
    PhoneInputWatcher phoneValidator, beneficiaryPhoneValidator;
    IdNumberTextWatcher spareValidator;
    public TextInputLayout salutationLayout, lastNameLayout, beneficiarySalutationLayout, beneficiaryLastNameLayout, beneficiaryPhoneCodeLayout,
            dateOfBirthLayout, citizenLayout, expiryDateLayout, phoneCodeLayout, passportLayout;
    /**
     * Filled once in bindViews from one of the two salutation lists built in onCreateView.
     */
    ArrayList<String> salutationOptions = new ArrayList<>();
    ArrayList<String> otherSalutations, adultSalutations;
    /**
     * populateTownships clears and refills this list for the current region, then sorts it.
     */
    List<String> townships = new ArrayList<>();
    String nrcRegionCode, nrcTownshipCode, nrcTypeCode;
    /**
     * Current spinner positions. They are seeded from the arguments, updated by the spinner
     * listeners and reported back through the callback by doneClick.
     */
    int nrcRegionIndex = 0, nrcTownshipIndex = 0, nrcTypeIndex = 0;
    private TextView noteText, nrcLabel, passportValidityNote, sectionTitle;
    private Button submitButton;
    private TextView firstNameError, lastNameError, birthDateError, beneficiaryFirstNameError, beneficiaryLastNameError, beneficiaryPhoneError, citizenError
            , passportError, phoneError, expiryError, nrcError;
    /**
     * Policy documents opened in the browser by onDomesticPolicyClick and
     * onInternationalPolicyClick.
     */
    private String domesticPolicyUrl = "https://cdn.travel.example/docs/domestic-policy.pdf";
    private String internationalPolicyUrl = "https://cdn.travel.example/docs/international-policy.pdf";
    private View.OnFocusChangeListener focusListener = null;
    private TextView pendingText = null;
    /**
     * Set by the date pickers' validation and ANDed into the verification result. They start true,
     * so a field that was never picked through a dialog does not fail on these flags alone; an
     * empty birth date is caught separately.
     */
    boolean dateOfBirthValid = true, expiryDateValid = true;
    /**
     * Receives the NRC spinner indices after a successful submit. It must be set with setCallback
     * before then, as doneClick calls it without a null check.
     */
    PassengerInfoCallback callback;

    /**
     * Raised when a picker switches the app locale to English; nothing in this class resets them.
     */
    boolean mmLanguageActive = false;
    boolean mnLanguageActive = false;

    /**
     * Opens the given link in the phone's default browser
     *
     * @param url link to open
     */
    private void openUrl(String url) {
        // startActivity throws ActivityNotFoundException when no installed app handles a view
        // intent for the link.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    /**
     * Wires the whole form in one pass. It must run after onCreateView has set travellerItem,
     * passengerInfo, the NRC indices and both salutation lists, because it reads all of them. The
     * steps run in order: look up views and fonts, pick salutations, attach watchers and focus
     * listeners, fill the NRC spinners, prefill from an existing passenger, build the insurance
     * section, choose sections per service, and finally set up the date pickers from the departure
     * or check-in date.
     */
    @SuppressLint("SetTextI18n")
    private void bindViews(View v) {
        // Fonts come from the application singleton. headingTypeface is also reused later by
        // showInsurnceAdultDialog.
        headingTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        labelTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();
        inputTypeface = OwayTravelApp.getInstance().getMediumTypeface();
        //form controllers
        scrollView = v.findViewById(R.id.sc_focus);
        salutationLayout = v.findViewById(R.id.salutation_layout);
        myanmarPhoneLayout = v.findViewById(R.id.myanmar_layout);
        firstNameEdit = v.findViewById(R.id.first_name_edit);
        lastNameLayout = v.findViewById(R.id.last_name_layout);
        phoneEdit = v.findViewById(R.id.phone_no_edit);
        dateOfBirthLayout = v.findViewById(R.id.date_of_birth_picker_layout);
        birthDateSection = v.findViewById(R.id.layout_birth_date);
        phoneSection = v.findViewById(R.id.layout_phone);
        expirySection = v.findViewById(R.id.layout_expired_date);
        citizenSection = v.findViewById(R.id.layout_citizen);
        nrc_region_spinner = v.findViewById(R.id.nrc_region_spinner);
        nrc_township_spinner = v.findViewById(R.id.nrc_township_spinner);
        nrc_type_spinner = v.findViewById(R.id.nrc_type_spinner);
        nrc_number_edit = v.findViewById(R.id.nrc_no_edit);
        passportLayout = v.findViewById(R.id.passport_layout);
        citizenLayout = v.findViewById(R.id.citizen_layout);
        expiryDateLayout = v.findViewById(R.id.expiry_date_layout);
        phoneCodeLayout = v.findViewById(R.id.phone_code_layout);
        extraSection = v.findViewById(R.id.layout_extra);
        passportSection = v.findViewById(R.id.layout_passport);
        nrcSection = v.findViewById(R.id.layout_nrc);
        closeButton = v.findViewById(R.id.btn_close);
        sectionTitle = v.findViewById(R.id.tv_section_title);
        beneficiarySalutationLayout = v.findViewById(R.id.beneficiary_salutation_layout);
        beneficiaryFirstNameEdit = v.findViewById(R.id.beneficiary_first_name_edit);
        beneficiaryLastNameLayout = v.findViewById(R.id.beneficiary_last_name_layout);
        beneficiaryPhoneEdit = v.findViewById(R.id.beneficiary_phone_no_edit);
        beneficiaryPhoneCodeLayout = v.findViewById(R.id.beneficiary_phone_code_layout);
        passengerTypeLabel = v.findViewById(R.id.tv_title);
        departureLabel = v.findViewById(R.id.tv_city);
        packageNameText = v.findViewById(R.id.tv_package_quality);
        coverageLabel = v.findViewById(R.id.tv_coverage_title);
        titleLabelOne = v.findViewById(R.id.tv_your_trip_title);
        titleLabelTwo = v.findViewById(R.id.tv_overview_title);
        subtitleLabelOne = v.findViewById(R.id.tv_your_trip_subtitle);
        subtitleLabelTwo = v.findViewById(R.id.tv_overview_subtitle);
        domesticTermsText = v.findViewById(R.id.tv_policy_mm);
        internationalTermsText = v.findViewById(R.id.tv_policy_en);
        priceLabelOne = v.findViewById(R.id.tv_complimentary);
        priceLabelTwo = v.findViewById(R.id.tv_buy_plan);
        insuranceCheckBox = v.findViewById(R.id.checkbox_insurance);
        planRecyclerView = v.findViewById(R.id.rv_buy_plan);
        benefitRecyclerView = v.findViewById(R.id.rv_coverage);
        //set UI Elements
        passengerTypeLabel.setTypeface(headingTypeface);
        departureLabel.setTypeface(headingTypeface);
        packageNameText.setTypeface(headingTypeface);
        coverageLabel.setTypeface(headingTypeface);
        coverageLabel.setTypeface(headingTypeface);
        //trip overview section
        titleLabelOne.setTypeface(headingTypeface);
        titleLabelTwo.setTypeface(headingTypeface);
        subtitleLabelOne.setTypeface(labelTypeface);
        subtitleLabelTwo.setTypeface(labelTypeface);
        //policy section
        domesticTermsText.setTypeface(headingTypeface);
        internationalTermsText.setTypeface(headingTypeface);
        //buy plan section
        priceLabelOne.setTypeface(headingTypeface);
        priceLabelTwo.setTypeface(headingTypeface);
        //error text fields
        firstNameError = v.findViewById(R.id.first_name_error_text);
        lastNameError = v.findViewById(R.id.last_name_error_text);
        birthDateError = v.findViewById(R.id.birth_date_error_text);
        beneficiaryFirstNameError = v.findViewById(R.id.beneficiary_first_name_error_text);
        beneficiaryLastNameError = v.findViewById(R.id.beneficiary_last_name_error_text);
        beneficiaryPhoneError = v.findViewById(R.id.beneficiary_phone_no_error_text);
        citizenError = v.findViewById(R.id.personality_error_text);
        passportError = v.findViewById(R.id.passport_error_text);
        phoneError = v.findViewById(R.id.phone_no_error_text);
        expiryError = v.findViewById(R.id.expiry_date_error_text);
        nrcError = v.findViewById(R.id.nrc_no_error_text);
        firstNameError.setTypeface(headingTypeface);
        lastNameError.setTypeface(headingTypeface);
        birthDateError.setTypeface(headingTypeface);
        beneficiaryFirstNameError.setTypeface(headingTypeface);
        beneficiaryLastNameError.setTypeface(headingTypeface);
        beneficiaryPhoneError.setTypeface(headingTypeface);
        citizenError.setTypeface(headingTypeface);
        passportError.setTypeface(headingTypeface);
        phoneError.setTypeface(headingTypeface);
        expiryError.setTypeface(headingTypeface);
        nrcError.setTypeface(headingTypeface);
        noteText = (TextView) v.findViewById(R.id.tv_inf_note);
        noteText.setTypeface(labelTypeface);
        noteText.setText("Please enter the passenger name exactly as it appear on their ID. Modification after submission" +
                " are often not permitted or may incur an additional fee.");

        salutationLayout.setTypeface(labelTypeface);
        salutationLayout.getEditText().setTypeface(inputTypeface);
        salutationLayout.setHint(getResources().getString(R.string.salutation_hint));
        sectionTitle.setTypeface(headingTypeface);
        beneficiarySalutationLayout.setTypeface(labelTypeface);
        beneficiarySalutationLayout.getEditText().setTypeface(inputTypeface);
        beneficiarySalutationLayout.setHint(getResources().getString(R.string.salutation_hint));
        // Html.fromHtml with a mode flag exists only from API 24 (N), so older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            domesticTermsText.setText(Html.fromHtml(getResources().getString(R.string.policy_mm), Html.FROM_HTML_MODE_LEGACY));
            internationalTermsText.setText(Html.fromHtml(getResources().getString(R.string.policy_en), Html.FROM_HTML_MODE_LEGACY));
        } else {
            domesticTermsText.setText(Html.fromHtml(getResources().getString(R.string.policy_mm)));
            internationalTermsText.setText(Html.fromHtml(getResources().getString(R.string.policy_en)));
        }
        closeButton.setOnClickListener(this::onCloseClick);
        // Passenger index 1, or any hotel booking, gets the adult salutations; other passenger
        // indexes get the two-entry list built in onCreateView.
        if (travellerItem.getIndex() == 1 || TravelHelper.getActivityServiceName(getContext()).equalsIgnoreCase("hotels")) {
            salutationOptions.addAll(adultSalutations);
        } else {
            salutationOptions.addAll(otherSalutations);
        }
        // Only an empty field takes the first option, so a value restored earlier is left alone.
        // salutationOptions must hold at least one entry or get(0) throws.
        if (salutationLayout.getEditText().getText().toString().isEmpty()) {
            salutationLayout.getEditText().setText(salutationOptions.get(0));
        }
        if (beneficiarySalutationLayout.getEditText().getText().toString().isEmpty()) {
            beneficiarySalutationLayout.getEditText().setText(salutationOptions.get(0));
        }

        // Both salutation fields open the same TravellerTypeDialog. Its pick comes back through
        // onTypeSelected, which writes the same value into both fields.
        salutationLayout.getEditText().setOnClickListener(this::onNrcPickClick);
        beneficiarySalutationLayout.getEditText().setOnClickListener(this::onNrcFieldClick);

        firstNameEdit.setTypeface(labelTypeface);
        firstNameEdit.setTypeface(inputTypeface);
        firstNameEdit.setHint(getResources().getString(R.string.fname_hint));
        // While focused, the last-name field shows an example hint and asks for the soft keyboard.
        // On blur the inner hint is cleared so only the floating label remains.
        lastNameLayout.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    lastNameLayout.setHint(getResources().getString(R.string.lastname_hint));
                    lastNameLayout.getEditText().setHint("enter your last name");
                    lastNameLayout.getEditText().setTypeface(labelTypeface);
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(lastNameLayout.getEditText(), InputMethodManager.SHOW_IMPLICIT);

                } else {
                    lastNameLayout.setHint(getResources().getString(R.string.lastname_hint));
                    lastNameLayout.getEditText().setHint("");
                }
            }
        });
        // Same focus behaviour as the passenger last-name field, applied to the beneficiary's last
        // name.
        beneficiaryLastNameLayout.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    beneficiaryLastNameLayout.setHint(getResources().getString(R.string.lastname_hint));
                    beneficiaryLastNameLayout.getEditText().setHint("enter your last name");
                    beneficiaryLastNameLayout.getEditText().setTypeface(labelTypeface);
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(beneficiaryLastNameLayout.getEditText(), InputMethodManager.SHOW_IMPLICIT);

                } else {
                    beneficiaryLastNameLayout.setHint(getResources().getString(R.string.lastname_hint));
                    beneficiaryLastNameLayout.getEditText().setHint("");
                }
            }
        });
        // Focus swaps in a sample passport hint and shows the keyboard, and blur clears that hint
        // again.
        passportLayout.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    passportLayout.setHint(getResources().getString(R.string.passport_hint));
                    passportLayout.getEditText().setHint("MM123456");
                    passportLayout.getEditText().setTypeface(labelTypeface);
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(passportLayout.getEditText(), InputMethodManager.SHOW_IMPLICIT);

                } else {
                    passportLayout.setHint(getResources().getString(R.string.passport_hint));
                    passportLayout.getEditText().setHint("");
                }
            }
        });
        expiryDateLayout.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    expiryDateLayout.setHint(getResources().getString(R.string.lastname_hint));
                    expiryDateLayout.getEditText().setHint("07 Feb 2022");
                    expiryDateLayout.getEditText().setTypeface(labelTypeface);
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(expiryDateLayout.getEditText(), InputMethodManager.SHOW_IMPLICIT);

                } else {
                    expiryDateLayout.setHint(getResources().getString(R.string.expire_date_hint));
                    expiryDateLayout.getEditText().setHint("");
                }
            }
        });
        phoneEdit.setOnFocusChangeListener(focusListener);
        beneficiaryPhoneEdit.setOnFocusChangeListener(focusListener);
        // Hides the hint as soon as the first name has any text and restores it when the field is
        // emptied.
        firstNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    firstNameEdit.setHint("");
                } else {
                    firstNameEdit.setHint(getString(R.string.fname_hint));
                }
            }
        });
        // These watchers keep their own validity state. verifyPassengerInfoInputs later reads
        // isValid on them instead of rechecking the text, so each must stay attached to its own
        // field.
        firstNameEdit.addTextChangedListener(firstNameValidator);
        beneficiaryFirstNameEdit.addTextChangedListener(beneficiaryFirstNameValidator);
        phoneEdit.addTextChangedListener(phoneValidator);
        beneficiaryPhoneEdit.addTextChangedListener(beneficiaryPhoneValidator);
        lastNameLayout.setTypeface(labelTypeface);
        lastNameLayout.getEditText().setTypeface(inputTypeface);
        lastNameLayout.setHint(getResources().getString(R.string.lastname_hint));
        beneficiaryLastNameLayout.setTypeface(labelTypeface);
        beneficiaryLastNameLayout.getEditText().setTypeface(inputTypeface);
        beneficiaryLastNameLayout.setHint(getResources().getString(R.string.lastname_hint));
        lastNameLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        beneficiaryLastNameLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        lastNameLayout.getEditText().addTextChangedListener(lastNameValidator);
        beneficiaryLastNameLayout.getEditText().addTextChangedListener(beneficiaryLastNameValidator);
        focusListener = this::onPhoneFocusChanged;
        // Opens the country code dialog on the activity's fragment manager. The public
        // applyCountryCode is the method here that writes a picked Country into a phone-code
        // field.
        phoneCodeLayout.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CountryCodeDialog countryCodeDialog = new CountryCodeDialog();
                countryCodeDialog.show(getActivity().getSupportFragmentManager(), countryCodeDialog.getTag());
            }
        });
        // The beneficiary code starts at +95. setDefaultCountryCodeAndNationality later overwrites
        // it when a country named Myanmar is in the country list.
        beneficiaryPhoneCodeLayout.getEditText().setText("+95");

        dateOfBirthLayout.setTypeface(labelTypeface);
        dateOfBirthLayout.getEditText().setTypeface(inputTypeface);
        dateOfBirthLayout.setHint(getResources().getString(R.string.date_of_birth_hint));
        passportValidityNote = v.findViewById(R.id.tv_passport_validity_note);
        passportValidityNote.setTypeface(labelTypeface);
        nrc_number_edit.setTypeface(inputTypeface);
        nrc_number_edit.setHint("023938");
        // The prefix, name-list and suffix tables are initialised on FlightSearchState2 just
        // before each is read. initNameLists must run before populateTownships, which reads
        // myanmarNameLists.
        FlightSearchState2.initNamePrefixes();
        ArrayAdapter nrcRegionAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item
                , FlightSearchState2.namePrefixes);
        nrcRegionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        nrc_region_spinner.setAdapter(nrcRegionAdapter);
        // The saved index is applied and its code read straight from the spinner, so nrcRegionCode
        // is set before the spinner's first selection callback. An index past the adapter's size
        // makes getItemAtPosition throw.
        nrc_region_spinner.setSelection(nrcRegionIndex);
        nrcRegionCode = nrc_region_spinner.getItemAtPosition(nrcRegionIndex).toString();
        FlightSearchState2.initNameLists();
        // Builds the township adapter for the region just read and sets nrcTownshipCode.
        populateTownships();
        FlightSearchState2.initNameSuffixes();
        ArrayAdapter nrcTypeAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item
                , FlightSearchState2.nameSuffixes);
        nrcTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        nrc_type_spinner.setAdapter(nrcTypeAdapter);
        nrc_type_spinner.setSelection(nrcTypeIndex);
        // Same pattern for the type spinner, using the saved nrcTypeIndex.
        nrcTypeCode = nrc_type_spinner.getItemAtPosition(nrcTypeIndex).toString();

        nrc_number_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only non-empty input is checked, so clearing the field leaves any error already
                // shown. The full number is a plain concatenation of region, township and type
                // codes with the typed digits, with no separators. doneClick stores the same form
                // with setNrcNumber, and checkSameNRC compares against it.
                if (!(s.length() == 0)) {

                    String nrCno = nrcRegionCode + nrcTownshipCode + nrcTypeCode + s.toString();
                    if (!checkSameNRC(nrCno)) {
                        nrcError.setVisibility(View.VISIBLE);
                        nrcError.setText(getString(R.string.similar_nrcno_error));
                    } else {
                        nrcError.setVisibility(View.GONE);
                    }
                }
            }
        });

        // A Spinner reports its initial selection through this listener after layout, so the
        // township list is built once more at that point. Each later region change rebuilds it and
        // keeps the township index while it still fits the new list.
        nrc_region_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                nrcRegionCode = parent.getItemAtPosition(position).toString();
                nrcRegionIndex = position;
                populateTownships();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Township and type picks only record their code and index; they rebuild nothing.
        nrc_township_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                nrcTownshipCode = parent.getItemAtPosition(position).toString();
                nrcTownshipIndex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        nrc_type_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                nrcTypeCode = parent.getItemAtPosition(position).toString();
                nrcTypeIndex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        passportLayout.setTypeface(labelTypeface);
        passportLayout.getEditText().setTypeface(inputTypeface);
        passportLayout.setHint(getResources().getString(R.string.passport_hint));

        passportLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checked on every edit against the other passengers. As with the NRC field,
                // emptying the text leaves the previous error state visible.
                if (!(s.length() == 0)) {

                    if (!checkSamePassport(s.toString())) {
                        passportError.setVisibility(View.VISIBLE);
                        passportError.setText(getString(R.string.similar_passport_error));
                    } else {
                        passportError.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Added after the duplicate-check watcher. Its isValid result decides whether
        // verifyPassengerInfoInputs runs the passport duplicate check at all.
        passportLayout.getEditText().addTextChangedListener(passportValidator);
        expiryDateLayout.setTypeface(labelTypeface);
        expiryDateLayout.getEditText().setTypeface(inputTypeface);
        expiryDateLayout.setHint(getResources().getString(R.string.expire_date_hint));
        citizenLayout.setTypeface(labelTypeface);
        citizenLayout.getEditText().setTypeface(labelTypeface);
        citizenLayout.setHint(getResources().getString(R.string.nationality_hint));
        nrcLabel = (TextView) v.findViewById(R.id.tv_nrc_label);
        nrcLabel.setTypeface(headingTypeface);
        nrcLabel.setText("NRC No.");
        // Prefill from the passenger passed in the arguments. Beneficiary fields are restored only
        // when that passenger had insurance checked, and null phone, date and document values
        // become empty text.
        if (hasExistingPassenger && passengerInfo != null) {
            salutationLayout.getEditText().setText(passengerInfo.getSalutation());
            firstNameEdit.setText(passengerInfo.getFirstName());
            lastNameLayout.getEditText().setText(passengerInfo.getLastName());
            phoneCodeLayout.getEditText().setText(passengerInfo.getPhoneCode() == null ? "" : passengerInfo.getPhoneCode());
            phoneEdit.setText(passengerInfo.getPhoneNo() == null ? "" : passengerInfo.getPhoneNo());
            if (passengerInfo.isCheckInsuranceInfo()) {
                beneficiarySalutationLayout.getEditText().setText(passengerInfo.getBeneficiarySalution());
                beneficiaryFirstNameEdit.setText(passengerInfo.getBeneficiaryFirstName());
                beneficiaryLastNameLayout.getEditText().setText(passengerInfo.getBeneficiaryLastName());
                beneficiaryPhoneCodeLayout.getEditText().setText(passengerInfo.getBeneficiaryPhoneCode() == null ? "" : passengerInfo.getBeneficiaryPhoneCode());
                beneficiaryPhoneEdit.setText(passengerInfo.getBeneficiaryPhoneNo() == null ? "" : passengerInfo.getBeneficiaryPhoneNo());
            }
            dateOfBirthLayout.getEditText().setText(passengerInfo.getDateOfBirth() == null ? "" : passengerInfo.getDateOfBirth());
            passportLayout.getEditText().setText(passengerInfo.getPassportNRC() == null ? "" : passengerInfo.getPassportNRC());
            expiryDateLayout.getEditText().setText(passengerInfo.getExpirationDate() == null ? "" : passengerInfo.getExpirationDate());
            citizenLayout.getEditText().setText(passengerInfo.getCitizen() == null ? "" : passengerInfo.getCitizen());
            nrc_number_edit.setText(passengerInfo.getNrcNoText() == null ? "" : passengerInfo.getNrcNoText());
        }
        // The insurance section is built only when a search response is already stored. The first
        // entry of the first data group decides the travel type label and the package name, so
        // that group must be non-empty.
        insuranceResponse = FlightSearchState2.insuranceSearchResponse;
        if (insuranceResponse != null) {
            String travelType = "";
            if (insuranceResponse.getData().get(0).get(0).getTravelType().equalsIgnoreCase("domestic")) {
                travelType = "Domestic";
            } else {
                travelType = "International";
            }
            packageNameText.setText(insuranceResponse.getData().get(0).get(0).getPackageName() + "(" + travelType + ")");
            planRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            // The passenger's saved plan position is used first. It is then overwritten by the
            // first hotel booking passenger's position whenever hotel booking info holds a
            // passenger.
            if (travellerItem.getPassenger() != null) {
                selectedInsurancePosition = selectedPlanPosition = travellerItem.getPassenger().getSelectCheckInsuranceInfoPosition();
            }
            if (HotelUtils.bookingInfo != null && HotelUtils.bookingInfo.getPassengerInfoArrayList() != null && HotelUtils.bookingInfo.getPassengerInfoArrayList().size() > 0) {
                selectedInsurancePosition = selectedPlanPosition = HotelUtils.bookingInfo.getPassengerInfoArrayList().get(0).getSelectCheckInsuranceInfoPosition();
            }
            planAdapter = new InsurancePlanAdapter(insuranceResponse, getActivity(), selectedPlanPosition);
            planAdapter.setPlanSelectListener(this);

            planRecyclerView.setAdapter(planAdapter);
            ArrayList<InsuranceCoverageBenefitObj> insuranceCoverageBenefitObjArrayList = insuranceResponse.getData().get(0).get(0).getCoverageBenefitArrayList();
            ArrayList<CoverageInfoItem> list = new ArrayList<>();
            // the complimentary plan is not listed among the coverage benefits
            Iterator<InsuranceCoverageBenefitObj> iterator = insuranceCoverageBenefitObjArrayList.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getPlanName().equalsIgnoreCase("complimentary_basic")) {
                    iterator.remove();
                }
            }
            // Each remaining benefit object contributes one line per coverage item: the coverage
            // text, a dash, then the benefit. The benefit adapter lists these in one vertical
            // list.
            for (int i = 0; i < insuranceCoverageBenefitObjArrayList.size(); i++) {
                ArrayList<InsuranceCoverageBenefitObj.CoverageInfo> arrayList = insuranceCoverageBenefitObjArrayList.get(i).getCoverageInfoArrayList();
                for (InsuranceCoverageBenefitObj.CoverageInfo info : arrayList) {
                    CoverageInfoItem coverageInfoItem = new CoverageInfoItem();
                    coverageInfoItem.setCoverageText(info.getCoverage() + " - " + info.getBenefit());
                    list.add(coverageInfoItem);
                }
            }
            benefitRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            InsuranceBenefitAdapter adapter = new InsuranceBenefitAdapter(list, getActivity());
            benefitRecyclerView.setAdapter(adapter);
            // Reads the local travelType derived from the response a few lines above, not the
            // field. A domestic response links the domestic policy and any other links the
            // international one, while the English terms text always opens the terms dialog.
            if (travelType.equalsIgnoreCase("Domestic")) {
                domesticTermsText.setOnClickListener(this::onDomesticPolicyClick);
            } else {
                domesticTermsText.setOnClickListener(this::onInternationalPolicyClick);
            }
        }
        internationalTermsText.setOnClickListener(this::onInsuranceTermsClick);
        sectionTitle.setText(getResources().getString(R.string.travel_insurance));

        // The checkbox state is restored before its listener is attached. Restoring it therefore
        // runs no permission check and leaves FlightSearchState2.isInsuranceSelected alone.
        if (travellerItem.getPassenger() != null && travellerItem.getPassenger().getCheckoutInsuranceInfoData() != null) {
            insuranceCheckBox.setChecked(true);
        } else {
            insuranceCheckBox.setChecked(false);
        }
        insuranceCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box in a flight booking only decides insuranceAllowed and may show
                // the adult dialog. The plan position and isInsuranceSelected are updated only in
                // the non-flight branch. Unchecking clears the selection whenever the adapter
                // exists.
                if (isChecked == true) {

                    if (TravelHelper.getActivityServiceName(getContext()).equalsIgnoreCase("flights")) {
                        // only the first passenger decides whether insurance may be added
                        if ((travellerItem.getIndex() != 1) && BookingDataManager.getInstance().booking.getPassengerInfoArrayList() == null) {
                            insuranceAllowed = false;
                            showInsurnceAdultDialog(getActivity());

                        } else if ((travellerItem.getIndex() != 1) && BookingDataManager.getInstance().booking.getPassengerInfoArrayList() != null) {
                            // Both branches break, so only the first entry of the booking's
                            // passenger list is examined. A non-null first entry of passenger type
                            // 1 allows insurance; anything else shows the adult dialog.
                            for (PassengerInfo item : BookingDataManager.getInstance().booking.getPassengerInfoArrayList()) {
                                if (item != null && item.getPassengerType() == 1) {
                                    insuranceAllowed = true;
                                    break;
                                } else {
                                    insuranceAllowed = false;
                                    showInsurnceAdultDialog(getActivity());
                                    break;
                                }
                            }
                        } else {
                            insuranceAllowed = true;
                        }
                    } else {
                        insuranceAllowed = true;
                        // With no earlier pick the first plan (position 0) is selected; otherwise
                        // the earlier position is selected again.
                        if (selectedInsurancePosition == -1) {
                            if (planAdapter != null) {
                                selectedInsurancePosition = 0;
                                FlightSearchState2.isInsuranceSelected = true;
                                planAdapter.setSelectedPosition(0);
                            }
                        } else {
                            FlightSearchState2.isInsuranceSelected = true;
                            planAdapter.setSelectedPosition(selectedInsurancePosition);
                        }
                    }

                } else {
                    if (planAdapter != null) {
                        selectedInsurancePosition = -1;
                        FlightSearchState2.isInsuranceSelected = false;
                        planAdapter.setSelectedPosition(-1);
                    }

                }

            }

        });

        // For flights, the default phone codes are applied and the travel type comes from the
        // user's search input. The departure date for the pickers comes from the first leg of the
        // first route.
        if (TravelHelper.getActivityServiceName(getContext()).equalsIgnoreCase("flights")) {

            setDefaultCountryCodeAndNationality();
            travelType = FlightSearchState2.userInput.getFlightType();

            // The Myanmar phone layout shows only when FlightSearchState2.fromCountry equals
            // "Myanmar", ignoring case.
            if (FlightSearchState2.fromCountry.equalsIgnoreCase("Myanmar")) {

                myanmarPhoneLayout.setVisibility(View.VISIBLE);

            } else {
                myanmarPhoneLayout.setVisibility(View.GONE);
            }

            // Uses the non-short-circuit &, so the citizen type is read even when the travel type
            // is not domestic. Domestic citizens enter an NRC, except passenger index 3, who sees
            // neither an NRC nor a passport section. Everyone else gets the passport section and
            // the six-month validity note.
            if ((travelType.equals("domestic")) & (OwayTravelApp.getInstance().getCitizenType().equalsIgnoreCase("citizen"))) {

                if (travellerItem.getIndex() != 3) {
                    passportValidityNote.setText("");
                    passportValidityNote.setVisibility(View.GONE);
                    nrcSection.setVisibility(View.VISIBLE);
                    passportSection.setVisibility(View.GONE);
                } else {
                    passportValidityNote.setVisibility(View.GONE);
                    nrcSection.setVisibility(View.GONE);
                    passportSection.setVisibility(View.GONE);
                }
            } else {

                passportValidityNote.setText("Please ensure the ID is valid for at least 6 months after the date of departure.");
                passportValidityNote.setVisibility(View.VISIBLE);
                nrcSection.setVisibility(View.GONE);
                passportSection.setVisibility(View.VISIBLE);
            }

            birthDateSection.setVisibility(View.VISIBLE);
            // Flights always show the birth date and hide the traveller phone, so
            // verifyPassengerInfoInputs checks the birth date but not the phone for flights.
            phoneSection.setVisibility(View.GONE);

            // Must be in yyyy-MM-dd form, since it is parsed with that pattern below. An empty
            // route list makes the get calls throw.
            departureDate = FlightSearchState2.routeLists.get(0).get(0).getDeparture().getDepartureDate();

        } else if (TravelHelper.getActivityServiceName(getContext()).equalsIgnoreCase("hotels")) {

            // For hotels, a response whose source matches HotelUtils.providerName sets travelType
            // to that name. That value then fails the domestic test below and selects the passport
            // section.
            if (HotelUtils.detailResponse.getData().getSource() != null && HotelUtils.detailResponse.getData().getSource().equalsIgnoreCase(HotelUtils.providerName)) {
                travelType = HotelUtils.providerName;
            } else {
                travelType = "domestic";
            }

            passportValidityNote.setVisibility(View.GONE);
            if ((travelType.equals("domestic")) & (OwayTravelApp.getInstance().getCitizenType().equalsIgnoreCase("citizen"))) {
                nrcSection.setVisibility(View.VISIBLE);
                passportSection.setVisibility(View.GONE);
            } else {
                nrcSection.setVisibility(View.GONE);
                passportSection.setVisibility(View.VISIBLE);
            }
            // Hotels hide the expiry and birth date and show the phone, so verification checks the
            // phone but skips those dates.
            expirySection.setVisibility(View.GONE);
            birthDateSection.setVisibility(View.GONE);
            phoneSection.setVisibility(View.VISIBLE);
            sectionTitle.setText(getResources().getString(R.string.traveller_phone));
            setDefaultCountryCodeAndNationality();
            // The check-in date is used as the departure date for the pickers set up below.
            departureDate = HotelUtils.currentListRequest.getCheckin();
            // Hotel prefill uses the first stored hotel passenger whether or not
            // hasExistingPassenger is set, and it can overwrite the argument-based prefill done
            // earlier.
            if (HotelUtils.bookingInfo != null && HotelUtils.bookingInfo.getPassengerInfoArrayList() != null && HotelUtils.bookingInfo.getPassengerInfoArrayList().size() > 0) {
                PassengerInfo passengerInfo = HotelUtils.bookingInfo.getPassengerInfoArrayList().get(0);

                salutationLayout.getEditText().setText(passengerInfo.getSalutation());
                firstNameEdit.setText(passengerInfo.getFirstName());
                lastNameLayout.getEditText().setText(passengerInfo.getLastName());
                phoneCodeLayout.getEditText().setText(passengerInfo.getPhoneCode());
                phoneEdit.setText(passengerInfo.getPhoneNo());
                if (passengerInfo.isCheckInsuranceInfo()) {
                    beneficiarySalutationLayout.getEditText().setText(passengerInfo.getBeneficiarySalution());
                    beneficiaryFirstNameEdit.setText(passengerInfo.getBeneficiaryFirstName());
                    beneficiaryLastNameLayout.getEditText().setText(passengerInfo.getBeneficiaryLastName());
                    beneficiaryPhoneCodeLayout.getEditText().setText(passengerInfo.getBeneficiaryPhoneCode() == null ? "" : passengerInfo.getBeneficiaryPhoneCode());
                    beneficiaryPhoneEdit.setText(passengerInfo.getBeneficiaryPhoneNo() == null ? "" : passengerInfo.getBeneficiaryPhoneNo());
                }
                // For the NRC layout, the spinners are set from the saved argument indices rather
                // than from the stored passenger. The passport layout restores the nationality and
                // passport text instead.
                if (passengerInfo.isIS_NRC_LAYOUT() == true) {

                    nrc_region_spinner.setSelection(nrcRegionIndex);
                    nrc_township_spinner.setSelection(nrcTownshipIndex);
                    nrc_type_spinner.setSelection(nrcTypeIndex);
                    nrc_number_edit.setText(String.valueOf(passengerInfo.getNrcNoText()));
                } else {
                    citizenLayout.getEditText().setText(passengerInfo.getCitizen());
                    passportLayout.getEditText().setText(passengerInfo.getPassportNRC());
                }
            }
        }

        // the birth date picker opens at the youngest allowed age for this passenger type
        DateTime departDate = DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime(departureDate);
        // Example: passenger index 1 opens the picker 13 years before the departure year, index 2
        // three years before, and any other index two years before, all on the departure month and
        // day.
        int departYear = departDate.getYear();
        if (travellerItem.getIndex() == 1) {
            departYear = departYear - 13;
        } else if (travellerItem.getIndex() == 2) {
            departYear = departYear - 3;
        } else {
            departYear = departYear - 2;
        }
        // Joda months run 1 to 12 while Calendar months run 0 to 11, hence the minus one.
        int departMonth = departDate.getMonthOfYear() - 1;
        int departDay = departDate.getDayOfMonth();
        Calendar departCalendar = Calendar.getInstance();
        departCalendar.set(Calendar.YEAR, departYear);
        departCalendar.set(Calendar.MONTH, departMonth);
        departCalendar.set(Calendar.DAY_OF_MONTH, departDay);
        // The section and its text field open the same picker on the same Calendar object.
        // onBirthDateSet writes the pick back into it, so reopening starts at the last chosen
        // date.
        birthDateSection.setOnClickListener(v1 -> onBirthDateLayoutClick(departCalendar, v1));
        dateOfBirthLayout.getEditText().setOnClickListener(v1 -> onBirthDateFieldClick(departCalendar, v1));

        // Default expiry offered by the picker: six months after departure plus one day. Example:
        // a departure whose six-month date is day 14 gives day 15. A day past the month's end is
        // rolled into the next month, because Calendar is lenient by default.
        Calendar expiryCalendar = Calendar.getInstance();
        int addTo_6_months_year = departDate.plusMonths(6).getYear();
        int addTo_6_months_month = departDate.plusMonths(6).getMonthOfYear() - 1;
        int addTo_6_months_day = departDate.plusMonths(6).getDayOfMonth() + 1;
        expiryCalendar.set(Calendar.YEAR, addTo_6_months_year);
        expiryCalendar.set(Calendar.MONTH, addTo_6_months_month);
        expiryCalendar.set(Calendar.DAY_OF_MONTH, addTo_6_months_day);

        expiryDateLayout.getEditText().setOnClickListener(v1 -> onExpiryFieldClick(expiryCalendar, v1));

        expirySection.setOnClickListener(v1 -> onExpiryLayoutClick(expiryCalendar, v1));
        // The nationality picker reports back through onSelectNationality, which fills this field
        // and stores the ISO code.
        citizenLayout.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                NationalityPickerDialogFragment dialogFragment = new NationalityPickerDialogFragment();
                dialogFragment.setListener(FlightPassengerInfoSheet.this);
                dialogFragment.show(getActivity().getSupportFragmentManager(), dialogFragment.getTag());
            }
        });
        // The button and its surrounding layout share the same onClick handler.
        submitLayout = v.findViewById(R.id.rl_submit);
        submitButton = v.findViewById(R.id.btn_add_submit);
        submitButton.setTypeface(labelTypeface);
        submitButton.setText(getResources().getString(R.string.submit_btn));
        submitButton.setOnClickListener(this);
        submitLayout.setOnClickListener(this);
    }

    /**
     * Closing writes nothing back; only doneClick saves the form.
     */
    private void onCloseClick(View view) {
        dismiss();
        FlightPassengerInfoSheet.hideKeyboard(getActivity());
    }

    /**
     * Opens the salutation picker with the passenger index passed as its ARG_TRAVELLER_TYPE
     * argument. The result arrives in onTypeSelected.
     */
    private void onNrcPickClick(View view) {
        TravellerTypeDialog travellerTypeDialog = new TravellerTypeDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(TravellerTypeDialog.ARG_TRAVELLER_TYPE, travellerItem.getIndex());
        travellerTypeDialog.setArguments(bundle);
        travellerTypeDialog.setListener(this);
        travellerTypeDialog.show(getActivity().getSupportFragmentManager(), travellerTypeDialog.getTag());
    }

    private void onExpiryLayoutClick(Calendar expiryCalendar, View view) {
        showExpirationDatePicker(expiryCalendar);
    }

    /**
     * Same behaviour as onNrcPickClick, used by the beneficiary salutation field.
     */
    private void onNrcFieldClick(View view) {
        TravellerTypeDialog travellerTypeDialog = new TravellerTypeDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(TravellerTypeDialog.ARG_TRAVELLER_TYPE, travellerItem.getIndex());
        travellerTypeDialog.setArguments(bundle);
        travellerTypeDialog.setListener(this);
        travellerTypeDialog.show(getActivity().getSupportFragmentManager(), travellerTypeDialog.getTag());
    }

    /**
     * Shows the phone example hint only while focused, and only when the passenger phone code
     * field reads exactly +95.
     */
    private void onPhoneFocusChanged(View v, boolean flag) {
        if (flag == true) {
            if (phoneCodeLayout.getEditText().getText().toString().equals("+95")) {
                ((EditText) v).setHint(getResources().getString(R.string.phone_hint));
            } else {
                ((EditText) v).setHint("");
            }
        } else {
            ((EditText) v).setHint("");
        }
    }

    private void onDomesticPolicyClick(View view) {
        openUrl(domesticPolicyUrl);
    }

    private void onInternationalPolicyClick(View view) {
        openUrl(internationalPolicyUrl);
    }

    private void onInsuranceTermsClick(View view) {
        showTermsDialog(getActivity());
    }

    private void onBirthDateLayoutClick(Calendar departCalendar, View view) {
        showDateOfBirthPicker(departCalendar);
    }

    private void onBirthDateFieldClick(Calendar departCalendar, View view) {
        showDateOfBirthPicker(departCalendar);
    }

    private void onExpiryFieldClick(Calendar expiryCalendar, View view) {
        showExpirationDatePicker(expiryCalendar);
    }

    /**
     * Writes the picked date into the Calendar shared with the click listeners, so the next picker
     * opens at this date. It then validates the date against the passenger type.
     */
    private void onBirthDateSet(Calendar departCalendar, DatePicker view, int year, int month, int dayOfMonth) {
        departCalendar.set(Calendar.YEAR, year);
        departCalendar.set(Calendar.MONTH, month);
        departCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        showDateOfBirth(departCalendar);
    }

    /**
     * Same write-back as the birth date handler, here on the expiry Calendar, followed by the
     * six-month validity check.
     */
    private void onExpiryDateSet(Calendar expiryCalendar, DatePicker view, int year, int month, int dayOfMonth) {
        expiryCalendar.set(Calendar.YEAR, year);
        expiryCalendar.set(Calendar.MONTH, month);
        expiryCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        showExpirationDate(expiryCalendar);
    }

    /**
     * Static helper used as the button action of the terms dialog.
     */
    private static void dismissDialogOnClick(androidx.appcompat.app.AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * The button on the adult-insurance dialog clears any plan selection and the shared
     * isInsuranceSelected flag. The checkbox is left as its caller set it.
     */
    private void onAdultInsuranceConfirm(AlertDialog dialog, View view) {
        if (planAdapter != null) {
            selectedInsurancePosition = -1;
            FlightSearchState2.isInsuranceSelected = false;
            planAdapter.setSelectedPosition(-1);
        }
        dialog.dismiss();

    }


    /**
     * Validators are created here, before any view exists, so bindViews can attach them and
     * verifyPassengerInfoInputs can query them.
     */
    public FlightPassengerInfoSheet() {
        firstNameValidator = new AlphabeticTextWatcher();
        lastNameValidator = new AlphabeticTextWatcher();
        beneficiaryFirstNameValidator = new AlphabeticTextWatcher();
        beneficiaryLastNameValidator = new AlphabeticTextWatcher();
        beneficiaryPhoneValidator = new PhoneInputWatcher();
        passportValidator = new NameInputWatcher();
        phoneValidator = new PhoneInputWatcher();
        spareValidator = new IdNumberTextWatcher();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    }

    /**
     * The only place arguments get set, and onCreateView calls getArguments without a null check.
     * PassengerEntry is stored with putSerializable, so it must be Serializable.
     */
    public static FlightPassengerInfoSheet newInstance(boolean mTravellerCheck, PassengerEntry itemTraveller, int nrcNumberPosition, int nrcTownShipPosition, int nrcTypeCodePosition) {
        Bundle args = new Bundle();
        FlightPassengerInfoSheet fragment = new FlightPassengerInfoSheet();
        args.putBoolean(USE_TRAVELLER_CHECK, mTravellerCheck);
        args.putSerializable(USE_ITEM_TRAVELLER, itemTraveller);
        args.putInt(NRC_NUMBER_POSITION, nrcNumberPosition);
        args.putInt(NRC_TOWNSHIP_POSITION, nrcTownShipPosition);
        args.putInt(NRC_TYPE_CODE_POSITION, nrcTypeCodePosition);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Scrolls to the bottom of the form; onClick does this before running verification.
     */
    private void scrollFormDown() {
        scrollView.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * Refills the townships list from the region's entry in myanmarNameLists, sorts it
     * alphabetically and installs a new adapter each time. The containsKey lookup is exact while
     * the match inside the loop ignores case, so a region code differing only in case finds no
     * townships.
     */
    private void populateTownships() {
        townships.clear();

        for (String region : FlightSearchState2.myanmarNameLists.keySet()) {

            if (FlightSearchState2.myanmarNameLists.containsKey(nrcRegionCode)) {

                if (nrcRegionCode.equalsIgnoreCase(region)) {

                    for (int i = 0; i < FlightSearchState2.myanmarNameLists.get(region).size(); i++) {
                        townships.add(FlightSearchState2.myanmarNameLists.get(region).get(i));
                    }
                }
            }
        }

        Collections.sort(townships);

        townshipAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item
                , townships);
        townshipAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        nrc_township_spinner.setAdapter(townshipAdapter);
        // The previous township index is reused after a region change when it lies inside the
        // new list; otherwise the first township is taken. An empty list makes getItemAtPosition
        // throw IndexOutOfBoundsException.
        if (nrcTownshipIndex >= townships.size()) {
            nrcTownshipIndex = 0;
        }
        nrc_township_spinner.setSelection(nrcTownshipIndex);
        nrcTownshipCode = nrc_township_spinner.getItemAtPosition(nrcTownshipIndex).toString();
    }

    /**
     * Builds a non-cancelable dialog from the insurance terms layout, so only its button closes
     * it. The texts are only restyled; their content comes from the layout.
     */
    private void showTermsDialog(Activity activity) {
        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(activity, R.style.custom_alert_dialog);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.res_dialog_insurance_terms, null);
        TextView titleText1 = (TextView) dialogView.findViewById(R.id.tv_guide_title);
        TextView guideText1 = (TextView) dialogView.findViewById(R.id.tv_guide_msg);
        TextView titleText2 = (TextView) dialogView.findViewById(R.id.tv_guide_msg_title);
        TextView guideText2 = (TextView) dialogView.findViewById(R.id.tv_guide_msg_);
        Button okButton = dialogView.findViewById(R.id.btn_remove);
        titleText1.setTypeface(OwayTravelApp.getInstance().getSecondaryBoldTypeface());
        guideText1.setTypeface(OwayTravelApp.getInstance().getPrimaryTypeface());
        titleText2.setTypeface(OwayTravelApp.getInstance().getSecondaryBoldTypeface());
        guideText2.setTypeface(OwayTravelApp.getInstance().getPrimaryTypeface());
        dialogBuilder.setView(dialogView);
        androidx.appcompat.app.AlertDialog alertDialog = dialogBuilder.create();

        okButton.setOnClickListener(v -> {
            dismissDialogOnClick(alertDialog, v);
        });
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Returns false when another passenger entry with a different getType value already holds the
     * same full NRC number, ignoring case. For hotels the loop is skipped and the result is always
     * true. Example: if entry type 0 stores a number and this passenger, type 1, types the same
     * string, the result is false and the caller shows the duplicate error.
     */
    private boolean checkSameNRC(String nrcNo) {
        if (TravelHelper.getActivityServiceName(getContext()).equalsIgnoreCase("flights"))
            for (PassengerEntry item : BookingDataManager.getInstance().passengerItems) {

                if (item.getPassenger() != null && item.getType() != travellerItem.getType()) {

                    if (item.getPassenger().getNrcNumber() != null && nrcNo.equalsIgnoreCase(item.getPassenger().getNrcNumber())) {
                        return false;
                    }
                }
            }
        return true;
    }

    /**
     * Passport counterpart of checkSameNRC, comparing against getPassportNRC of the other entries.
     * It also returns true for every hotel booking.
     */
    private boolean checkSamePassport(String passport) {

        if (TravelHelper.getActivityServiceName(getContext()).equalsIgnoreCase("flights"))

            for (PassengerEntry item : BookingDataManager.getInstance().passengerItems) {

                if (item.getPassenger() != null && item.getType() != travellerItem.getType()) {

                    if (item.getPassenger().getPassportNRC() != null && passport.equalsIgnoreCase(item.getPassenger().getPassportNRC())) {
                        return false;

                    }
                }
            }
        return true;
    }

    /**
     * Runs only after verifyPassengerInfoInputs passes. It builds a fresh PassengerInfo from the
     * fields, updates the static per-type insurance lists in FlightSearchState2 and the checkout
     * insurance data, stores the passenger, reports the NRC indices and closes the sheet. Each
     * call replaces the earlier record for this passenger rather than merging with it.
     */
    private void doneClick() {
        PassengerInfo traveller = new PassengerInfo();

        CheckoutInsuranceInfo checkoutInsuranceInfo = new CheckoutInsuranceInfo();
        CheckoutInsuranceInfo.Rate rate = new CheckoutInsuranceInfo.Rate();
        CheckoutInsuranceInfo.InsuranceInfo insuranceInfoData = new CheckoutInsuranceInfo.InsuranceInfo();
        // The passenger index (1, 2 or 3) is stored as the passenger type. getType is used below
        // as the storage slot and as the key in the insurance lists.
        traveller.setPassengerType(travellerItem.getIndex());
        traveller.setSalutation(salutationLayout.getEditText().getText().toString());
        traveller.setFirstName(firstNameEdit.getText().toString());
        traveller.setLastName(lastNameLayout.getEditText().getText().toString());
        traveller.setDateOfBirth(dateOfBirthLayout.getEditText().getText().toString());
        traveller.setPhoneCode(phoneCodeLayout.getEditText().getText().toString());
        traveller.setPhoneNo(phoneEdit.getText().toString());
        // With insurance selected, the beneficiary data and chosen position are saved even when no
        // plan data was picked in this session.
        if (FlightSearchState2.isInsuranceSelected) {
            traveller.setCheckInsuranceInfo(true);
            checkoutInsuranceInfo.setComplimentaryFlag(false);
            traveller.setSelectCheckInsuranceInfoPosition(selectedInsurancePosition);
            traveller.setBeneficiarySalution(beneficiarySalutationLayout.getEditText().getText().toString());
            traveller.setBeneficiaryFirstName(beneficiaryFirstNameEdit.getText().toString());
            traveller.setBeneficiaryLastName(beneficiaryLastNameLayout.getEditText().getText().toString());
            traveller.setBeneficiaryPhoneCode(beneficiaryPhoneCodeLayout.getEditText().getText().toString());
            traveller.setBeneficiaryPhoneNo(beneficiaryPhoneEdit.getText().toString());
            // Earlier checkout data is carried over first. It is replaced at the end of this block
            // when onPlanSelected has set selectedInsuranceData.
            if (travellerItem.getPassenger() != null && travellerItem.getPassenger().getCheckoutInsuranceInfoData() != null) {
                traveller.setCheckoutInsuranceInfoData(travellerItem.getPassenger().getCheckoutInsuranceInfoData());
            }
            if (selectedInsuranceData != null) {
                insuranceInfoData.setInsTripType(selectedInsuranceData.getInsTripType());
                insuranceInfoData.setTravelType(selectedInsuranceData.getTravelType());
                insuranceInfoData.setReturnDate(selectedInsuranceData.getReturnDate());
                insuranceInfoData.setDepartDate(selectedInsuranceData.getDepartDate());
                insuranceInfoData.setSource(selectedInsuranceData.getSource());
                insuranceInfoData.setType(selectedInsuranceData.getType());
                insuranceInfoData.setDestinationFrom(selectedInsuranceData.getDestinationFrom());
                insuranceInfoData.setDestinationTo(selectedInsuranceData.getDestinationTo());
                insuranceInfoData.setPackageName(selectedInsuranceData.getPackageName());
                insuranceInfoData.setDuration(selectedInsuranceData.getDuration());
                insuranceInfoData.setModel(selectedInsuranceData.getModel());
                insuranceInfoData.setTravelType(selectedInsuranceData.getTravelType());
                insuranceInfoData.setCoverageBenefitArrayList(coverageBenefits);
                checkoutInsuranceInfo.setInsuranceInfo(insuranceInfoData);
                // Each insurance list keeps at most one entry per passenger getType value: this
                // passenger's old entries go and the new one is appended. Example: with entries
                // for types 0 and 2 and this passenger of type 2, the list ends as type 0 followed
                // by the new type 2 entry.
                if (travellerItem.getIndex() == 1 || TravelHelper.getActivityServiceName(getContext()).equalsIgnoreCase("hotels")) {
                    AdultInsuranceItem adultInsuranceItem = new AdultInsuranceItem();
                    CheckoutInsuranceInfo.Deal deal = new CheckoutInsuranceInfo.Deal();
                    CheckoutInsuranceInfo.Inventory inventory = new CheckoutInsuranceInfo.Inventory();
                    deal.setPrices(dealPrice);
                    deal.setTaxes(dealTax);
                    // Deal currency comes from FlightSearchState2.pendingTitle and inventory
                    // currency from pendingMessage, not from the currency codes onPlanSelected
                    // reads.
                    deal.setCurrency(FlightSearchState2.pendingTitle);
                    inventory.setPrices(inventoryPrice);
                    inventory.setTaxes(inventoryTax);
                    inventory.setCurrency(FlightSearchState2.pendingMessage);
                    adultInsuranceItem.setPassengerIndex(travellerItem.getType());
                    adultInsuranceItem.setDeal(deal);
                    adultInsuranceItem.setInventory(inventory);
                    for (int i = 0; i < FlightSearchState2.insuranceItems.size(); i++) {
                        AdultInsuranceItem item = FlightSearchState2.insuranceItems.get(i);
                        if (item.getPassengerIndex() == travellerItem.getType()) {
                            // The matched entry is removed by its own position, and the index
                            // steps back so the next entry is not skipped.
                            FlightSearchState2.insuranceItems.remove(i);
                            i--;

                        }
                    }
                    FlightSearchState2.insuranceItems.add(adultInsuranceItem);
                }
                // Index 2 entries go to extraServiceItems as ChildInsuranceEntry objects, with the
                // same one-per-passenger replacement.
                if (travellerItem.getIndex() == 2) {
                    ChildInsuranceEntry childInsuranceItem = new ChildInsuranceEntry();
                    CheckoutInsuranceInfo.Deal deal = new CheckoutInsuranceInfo.Deal();
                    CheckoutInsuranceInfo.Inventory inventory = new CheckoutInsuranceInfo.Inventory();
                    deal.setPrices(dealPrice);
                    deal.setTaxes(dealTax);
                    deal.setCurrency(FlightSearchState2.pendingTitle);
                    inventory.setPrices(inventoryPrice);
                    inventory.setTaxes(inventoryTax);
                    inventory.setCurrency(FlightSearchState2.pendingMessage);
                    childInsuranceItem.setPassengerIndex(travellerItem.getType());
                    childInsuranceItem.setDeal(deal);
                    childInsuranceItem.setInventory(inventory);
                    for (int i = 0; i < FlightSearchState2.extraServiceItems.size(); i++) {
                        ChildInsuranceEntry item = FlightSearchState2.extraServiceItems.get(i);
                        if (item.getPassengerIndex() == travellerItem.getType()) {
                            FlightSearchState2.extraServiceItems.remove(i);
                            i--;
                        }
                    }
                    FlightSearchState2.extraServiceItems.add(childInsuranceItem);
                }

                // Index 3 entries go to baggageItems as InfantInsuranceEntry objects, again one
                // per passenger.
                if (travellerItem.getIndex() == 3) {
                    InfantInsuranceEntry infantInsuranceItem = new InfantInsuranceEntry();
                    CheckoutInsuranceInfo.Deal deal = new CheckoutInsuranceInfo.Deal();
                    CheckoutInsuranceInfo.Inventory inventory = new CheckoutInsuranceInfo.Inventory();
                    deal.setPrices(dealPrice);
                    deal.setTaxes(dealTax);
                    deal.setCurrency(FlightSearchState2.pendingTitle);
                    inventory.setPrices(inventoryPrice);
                    inventory.setTaxes(inventoryTax);
                    inventory.setCurrency(FlightSearchState2.pendingMessage);
                    infantInsuranceItem.setPassengerIndex(travellerItem.getType());
                    infantInsuranceItem.setDeal(deal);
                    infantInsuranceItem.setInventory(inventory);
                    for (int i = 0; i < FlightSearchState2.baggageItems.size(); i++) {
                        InfantInsuranceEntry item = FlightSearchState2.baggageItems.get(i);
                        if (item.getPassengerIndex() == travellerItem.getType()) {
                            FlightSearchState2.baggageItems.remove(i);
                            i--;
                        }
                    }
                    FlightSearchState2.baggageItems.add(infantInsuranceItem);
                }
                // The rate lists are rebuilt from the whole list for this passenger's group. Each
                // saved passenger's rate therefore carries the deal and inventory of every insured
                // passenger in that group, in list order.
                if (travellerItem.getIndex() == 1 || TravelHelper.getActivityServiceName(getContext()).equalsIgnoreCase("hotels")) {
                    ArrayList<CheckoutInsuranceInfo.Rate.Adult> adultList = new ArrayList<>();
                    for (int i = 0; i < FlightSearchState2.insuranceItems.size(); i++) {
                        CheckoutInsuranceInfo.Rate.Adult adult = new CheckoutInsuranceInfo.Rate.Adult();
                        adult.setDeal(FlightSearchState2.insuranceItems.get(i).getDeal());
                        adult.setInventory(FlightSearchState2.insuranceItems.get(i).getInventory());
                        adultList.add(adult);
                    }
                    rate.setAdult(adultList);
                }
                if (travellerItem.getIndex() == 2) {
                    ArrayList<CheckoutInsuranceInfo.Rate.Child> childList = new ArrayList<>();
                    for (int i = 0; i < FlightSearchState2.extraServiceItems.size(); i++) {
                        CheckoutInsuranceInfo.Rate.Child child = new CheckoutInsuranceInfo.Rate.Child();
                        child.setDeal(FlightSearchState2.extraServiceItems.get(i).getDeal());
                        child.setInventory(FlightSearchState2.extraServiceItems.get(i).getInventory());
                        childList.add(child);
                    }
                    rate.setChild(childList);
                }
                if (travellerItem.getIndex() == 3) {
                    ArrayList<CheckoutInsuranceInfo.Rate.Infant> infantList = new ArrayList<>();
                    for (int i = 0; i < FlightSearchState2.baggageItems.size(); i++) {
                        CheckoutInsuranceInfo.Rate.Infant infant = new CheckoutInsuranceInfo.Rate.Infant();
                        infant.setDeal(FlightSearchState2.baggageItems.get(i).getDeal());
                        infant.setInventory(FlightSearchState2.baggageItems.get(i).getInventory());
                        infantList.add(infant);
                    }
                    rate.setInfant(infantList);
                }
                checkoutInsuranceInfo.setRate(rate);
                traveller.setCheckoutInsuranceInfoData(checkoutInsuranceInfo);
            }
        }
        // Without insurance, this passenger's entry is dropped from its group's list and the
        // checkout data is cleared. Rate lists built by later submits then no longer include it.
        if (!FlightSearchState2.isInsuranceSelected) {
            traveller.setCheckInsuranceInfo(false);
            if ((travellerItem.getIndex() == 1) || TravelHelper.getActivityServiceName(getContext()).equalsIgnoreCase("hotels")) {
                // A single entry left is removed when it belongs to this passenger. Otherwise,
                // this passenger's entry is removed by its own position.
                if (FlightSearchState2.insuranceItems.size() == 1 && FlightSearchState2.insuranceItems.get(0).getPassengerIndex() == travellerItem.getType()) {
                    FlightSearchState2.insuranceItems.remove(0);
                } else {
                    for (int i = 0; i < FlightSearchState2.insuranceItems.size(); i++) {
                        AdultInsuranceItem item = FlightSearchState2.insuranceItems.get(i);
                        if (item.getPassengerIndex() == travellerItem.getType()) {
                            FlightSearchState2.insuranceItems.remove(i);
                            i--;
                        }
                    }
                }
            }
            if (travellerItem.getIndex() == 2) {
                if (FlightSearchState2.extraServiceItems.size() == 1) {
                    FlightSearchState2.extraServiceItems.remove(0);
                } else {
                    for (int i = 0; i < FlightSearchState2.extraServiceItems.size(); i++) {
                        ChildInsuranceEntry item = FlightSearchState2.extraServiceItems.get(i);
                        if (item.getPassengerIndex() == travellerItem.getType()) {
                            FlightSearchState2.extraServiceItems.remove(i);
                            i--;
                        }
                    }
                }
            }

            if (travellerItem.getIndex() == 3) {
                if (FlightSearchState2.baggageItems.size() == 1) {
                    FlightSearchState2.baggageItems.remove(0);
                } else {
                    for (int i = 0; i < FlightSearchState2.baggageItems.size(); i++) {
                        InfantInsuranceEntry item = FlightSearchState2.baggageItems.get(i);
                        if (item.getPassengerIndex() == travellerItem.getType()) {
                            FlightSearchState2.baggageItems.remove(i);
                            i--;
                        }
                    }
                }
            }
            traveller.setCheckoutInsuranceInfoData(null);
        }
        // Identity fields follow the same domestic-citizen rule as the section choice in
        // bindViews. For passenger index 3 the NRC fields are written as null.
        if ((travelType.equals("domestic")) & (OwayTravelApp.getInstance().getCitizenType().equals("citizen"))) {
            if (travellerItem.getIndex() != 3) {
                traveller.setNrcFirstText(nrcRegionCode);
                traveller.setNrcNoText(nrc_number_edit.getText().toString());
                traveller.setNrcCityText(nrcTownshipCode);
                traveller.setNrcNumber(nrcRegionCode + nrcTownshipCode + nrcTypeCode + nrc_number_edit.getText().toString());
            } else {
                traveller.setNrcFirstText(null);
                traveller.setNrcNoText(null);
                traveller.setNrcCityText(null);
                traveller.setNrcNumber(null);
            }

        } else {

            // The passport path stores the passport number, expiry and nationality text exactly as
            // typed, without trimming.
            traveller.setPassportNRC(passportLayout.getEditText().getText().toString());
            traveller.setExpirationDate(expiryDateLayout.getEditText().getText().toString());
            traveller.setCitizen(citizenLayout.getEditText().getText().toString());
        }

        // Flights store the passenger twice at position getType: in the passenger entries and in
        // the booking's passenger list. The booking list must not be null, and both lists must
        // already have that slot, since get and set throw IndexOutOfBoundsException otherwise.
        if (TravelHelper.getActivityServiceName(getContext()).equalsIgnoreCase("flights")) {
            if (passportSection.getVisibility() == View.VISIBLE) {
                traveller.setIS_NRC_LAYOUT(true);
            } else {
                traveller.setIS_NRC_LAYOUT(false);
            }
            Log.e("itemTravellerList", "add/update");
            BookingDataManager.getInstance().passengerItems.get(travellerItem.getType()).setPassenger(traveller);
            Log.e("passengerInfoArrayList", "add/update");
            BookingDataManager.getInstance().booking.getPassengerInfoArrayList().set(travellerItem.getType(), traveller);
            Log.e("TAG", "passengerInfo==" + new Gson().toJson(traveller));

        } else if (TravelHelper.getActivityServiceName(getContext()).equalsIgnoreCase("hotels")) {
            // Hotels keep one passenger only. The booking info's list is replaced by a new list
            // holding just this record, and bookingInfo is created when absent.
            ArrayList<PassengerInfo> passengerInfoArrayList = new ArrayList<>();
            // An ISO code picked in this session through onSelectNationality wins over one
            // already stored on the passenger.
            if (isoCode == null && travellerItem.getPassenger() != null && travellerItem.getPassenger().getIsoCode() != null) {
                traveller.setIsoCode(travellerItem.getPassenger().getIsoCode());

            } else {
                traveller.setIsoCode(isoCode);
            }
            if ((travelType.equals("domestic")) & (OwayTravelApp.getInstance().getCitizenType().equals("citizen"))) {
                traveller.setNrcFirstText(nrcRegionCode);
                traveller.setNrcNoText(nrc_number_edit.getText().toString());
                traveller.setNrcCityText(nrcTownshipCode);
                traveller.setNrcTypeCodeText(nrcTypeCode);
                traveller.setNrcNumber(nrcRegionCode + nrcTownshipCode + nrcTypeCode + nrc_number_edit.getText().toString());
            } else {
                traveller.setPassportNRC(passportLayout.getEditText().getText().toString());
                traveller.setCitizen(citizenLayout.getEditText().getText().toString());
            }

            // For hotels, the NRC layout flag depends on the search request's nationality and
            // region both being local, not on which section is visible.
            if (HotelUtils.currentListRequest.getNationality().equals("local") && "local".equals(HotelUtils.currentListRequest.getCriteria().getRegion())) {
                traveller.setIS_NRC_LAYOUT(true);
            } else {
                traveller.setIS_NRC_LAYOUT(false);
            }
            passengerInfoArrayList.add(traveller);
            if (HotelUtils.bookingInfo == null) {
                HotelUtils.bookingInfo = new BookingInfo();
            }
            HotelUtils.bookingInfo.setPassengerInfoArrayList(passengerInfoArrayList);
            travellerItem.setPassenger(traveller);
        }
        // Dereferenced without a null check, so setCallback must have been called. The three
        // indices match the last three arguments of newInstance.
        callback.onNrcSelectionSaved(nrcRegionIndex, nrcTownshipIndex, nrcTypeIndex);
        FlightPassengerInfoSheet.hideKeyboard(getActivity());
        dismiss();
    }

    /**
     * Loads the country list from JSON on first use. It then returns the first country whose name
     * matches exactly, or null when the list is empty or missing or has no match.
     */
    private Country getDefaultCountryCode(String name) {
        Country country = null;
        if (TravelHelper.countries == null) {

            loadCountryCodes(getActivity());

        }
        if (TravelHelper.countries != null && TravelHelper.countries.size() > 0) {
            for (Country item : TravelHelper.countries) {
                if (item.getName().equals(name)) {
                    return item;

                }
            }
        }
        return country;
    }

    /**
     * Static and based only on the Activity; doneClick and onCloseClick call it with the host
     * activity.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Only fills the two phone-code fields with a plus sign and the calling code of the country
     * named Myanmar. The nationality field is not touched, and nothing changes when that country
     * is missing from the list.
     */
    private void setDefaultCountryCodeAndNationality() {

        Country country = getDefaultCountryCode("Myanmar");
        if (country != null) {
            country.getName();
            country.getExtensionCode();
            String code = country.getCallingCode();
            phoneCodeLayout.getEditText().setText("+" + code);
            beneficiaryPhoneCodeLayout.getEditText().setText("+" + code);

        }

    }

    /**
     * Validates a picked birth date by passenger index. It compares whole-year differences first
     * and looks at month and day only at a boundary year. The departure date is read again from
     * the verified flight response: the outward route when the trip type is 1, the return route
     * otherwise. Each branch sets birthDateError and dateOfBirthValid.
     */
    private void showDateOfBirth(Calendar myCalendar) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        String departureDate = "";
        if (FlightSearchState2.searchRequest.getTripType() == 1) {
            departureDate = FlightSearchState2.verifyResponse.getOutward().getRoute().get(0).getDeparture().getDepartureDate();
        } else {
            departureDate = FlightSearchState2.verifyResponse.getReturn().getRoute().get(0).getDeparture().getDepartureDate();
        }
        DateTime departDate = DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime(departureDate);
        int departYear = departDate.getYear();
        int departMonth = departDate.getMonthOfYear() - 1;
        int departDay = departDate.getDayOfMonth();
        int selectedYear = myCalendar.get(Calendar.YEAR);
        int selectedMonth = myCalendar.get(Calendar.MONTH);
        int selectedDay = myCalendar.get(Calendar.DAY_OF_MONTH);
        // A birth year after the departure year falls through to the future-date error at the
        // bottom.
        if (selectedYear <= departYear) {
            int difference = departYear - selectedYear;
            // Index 1 passes with a year difference above 11. At exactly 11, the birth month and
            // day must not be after the departure's. Example: departure month 4, day 10,
            // difference 11: month 3 passes, month 4 day 10 passes, month 4 day 11 or month 5
            // fails.
            if (travellerItem.getIndex() == 1) {
                if (difference >= 11) {
                    if (difference == 11) {
                        if (selectedMonth < departMonth) {
                            dateOfBirthLayout.getEditText().setText(dateFormat.format(myCalendar.getTime()));
                            birthDateError.setVisibility(View.GONE);
                            dateOfBirthValid = true;
                        } else if (selectedMonth == departMonth) {
                            if (selectedDay > departDay) {
                                birthDateError.setVisibility(View.VISIBLE);
                                birthDateError.setText(getResources().getString(R.string.adult_error));
                                dateOfBirthValid = false;
                            } else {
                                selectedDate = myCalendar.getTime();
                                dateOfBirthLayout.getEditText().setText(dateFormat.format(myCalendar.getTime()));
                                birthDateError.setVisibility(View.GONE);
                                dateOfBirthValid = true;
                            }

                        } else if (selectedMonth > departMonth) {
                            birthDateError.setVisibility(View.VISIBLE);
                            birthDateError.setText(getResources().getString(R.string.adult_error));
                            dateOfBirthValid = false;
                        }

                    } else {
                        dateOfBirthLayout.getEditText().setText(dateFormat.format(myCalendar.getTime()));
                        birthDateError.setVisibility(View.GONE);
                        dateOfBirthValid = true;
                    }

                } else {
                    birthDateError.setVisibility(View.VISIBLE);
                    birthDateError.setText(getResources().getString(R.string.adult_error));
                    dateOfBirthValid = false;
                }
            } else if (travellerItem.getIndex() == 2) {
                if ((difference >= 2) && (difference < 11)) {
                    if (difference == 2) {
                        if (selectedMonth < departMonth) {
                            dateOfBirthLayout.getEditText().setText(dateFormat.format(myCalendar.getTime()));
                            birthDateError.setVisibility(View.GONE);
                            dateOfBirthValid = true;
                        } else if (selectedMonth == departMonth) {
                            if (selectedDay > departDay) {
                                birthDateError.setVisibility(View.VISIBLE);
                                birthDateError.setText(getResources().getString(R.string.child_error));
                                dateOfBirthValid = false;
                            } else {
                                selectedDate = myCalendar.getTime();
                                dateOfBirthLayout.getEditText().setText(dateFormat.format(myCalendar.getTime()));
                                birthDateError.setVisibility(View.GONE);
                                dateOfBirthValid = true;
                            }
                        } else if (selectedMonth > departMonth) {
                            birthDateError.setVisibility(View.VISIBLE);
                            birthDateError.setText(getResources().getString(R.string.child_error));
                            dateOfBirthValid = false;
                        }
                    } else {
                        selectedDate = myCalendar.getTime();
                        birthDateError.setVisibility(View.GONE);
                        dateOfBirthLayout.getEditText().setText(dateFormat.format(myCalendar.getTime()));
                        dateOfBirthValid = true;
                    }
                } else if (difference == 11) {
                    if (selectedMonth < departMonth) {
                        birthDateError.setVisibility(View.VISIBLE);
                        birthDateError.setText(getResources().getString(R.string.child_error));
                        dateOfBirthValid = false;
                    } else if (selectedMonth == departMonth) {
                        if (selectedDay >= departDay) {
                            selectedDate = myCalendar.getTime();
                            dateOfBirthLayout.getEditText().setText(dateFormat.format(myCalendar.getTime()));
                            birthDateError.setVisibility(View.GONE);
                            dateOfBirthValid = true;
                        } else {
                            birthDateError.setVisibility(View.VISIBLE);
                            birthDateError.setText(getResources().getString(R.string.child_error));
                            dateOfBirthValid = false;
                        }
                    } else if (selectedMonth > departMonth) {
                        selectedDate = myCalendar.getTime();
                        dateOfBirthLayout.getEditText().setText(dateFormat.format(myCalendar.getTime()));
                        birthDateError.setVisibility(View.GONE);
                        dateOfBirthValid = true;
                    }
                } else if (difference < 2) {
                    birthDateError.setVisibility(View.VISIBLE);
                    birthDateError.setText(getResources().getString(R.string.child_error));
                    dateOfBirthValid = false;
                } else if (difference > 11) {
                    birthDateError.setVisibility(View.VISIBLE);
                    birthDateError.setText(getResources().getString(R.string.child_error));
                    dateOfBirthValid = false;
                } else {
                    selectedDate = myCalendar.getTime();
                    dateOfBirthLayout.getEditText().setText(dateFormat.format(myCalendar.getTime()));
                    birthDateError.setVisibility(View.GONE);
                    dateOfBirthValid = true;

                }
            } else if (travellerItem.getIndex() == 3) {
                if (difference < 2) {
                    int dayDifference = departDay - selectedDay;
                    Log.e("TAG", "day difference==" + dayDifference);
                    if (difference == 0) {
                        if (selectedMonth < departMonth) {
                            if (dayDifference >= 0 || selectedMonth < departMonth) {
                                dateOfBirthLayout.getEditText().setText(dateFormat.format(myCalendar.getTime()));
                                birthDateError.setVisibility(View.GONE);
                                dateOfBirthValid = true;
                            } else {
                                birthDateError.setVisibility(View.VISIBLE);
                                birthDateError.setText(getResources().getString(R.string.infant_error));
                                dateOfBirthValid = false;
                            }
                        } else if (selectedMonth >= departMonth) {
                            birthDateError.setVisibility(View.VISIBLE);
                            birthDateError.setText(getResources().getString(R.string.infant_error));
                            dateOfBirthValid = false;
                        } else {
                            if ((selectedDay != departDay) && (selectedDay >= departDay)) {
                                birthDateError.setVisibility(View.VISIBLE);
                                birthDateError.setText(getResources().getString(R.string.infant_error));
                                dateOfBirthValid = false;
                            } else {
                                dateOfBirthLayout.getEditText().setText(dateFormat.format(myCalendar.getTime()));
                                birthDateError.setVisibility(View.GONE);
                                dateOfBirthValid = true;
                            }

                        }
                    } else {
                        dateOfBirthLayout.getEditText().setText(dateFormat.format(myCalendar.getTime()));
                        birthDateError.setVisibility(View.GONE);
                        dateOfBirthValid = true;
                    }
                } else if (difference == 2) {
                    if (selectedMonth < departMonth) {
                        birthDateError.setVisibility(View.VISIBLE);
                        birthDateError.setText(getResources().getString(R.string.infant_error));
                        dateOfBirthValid = false;
                    } else if (selectedMonth > departMonth) {
                        dateOfBirthLayout.getEditText().setText(dateFormat.format(myCalendar.getTime()));
                        birthDateError.setVisibility(View.GONE);
                        dateOfBirthValid = true;
                    } else if (selectedDay < departDay) {
                        birthDateError.setVisibility(View.VISIBLE);
                        birthDateError.setText(getResources().getString(R.string.infant_error));
                        dateOfBirthValid = false;
                    } else {
                        dateOfBirthLayout.getEditText().setText(dateFormat.format(myCalendar.getTime()));
                        birthDateError.setVisibility(View.GONE);
                        dateOfBirthValid = true;
                    }
                } else {
                    birthDateError.setVisibility(View.VISIBLE);
                    birthDateError.setText(getResources().getString(R.string.infant_error));
                    dateOfBirthValid = false;
                }
            }
        } else {
            birthDateError.setVisibility(View.VISIBLE);
            birthDateError.setText(getResources().getString(R.string.dob_future_error));
            dateOfBirthValid = false;
        }
        // Runs after every branch, so the field shows the picked date even when an error was set.
        // dateOfBirthValid is what stops a rejected date in verification.
        dateOfBirthLayout.getEditText().setText(dateFormat.format(myCalendar.getTime()));
    }


    /**
     * Before opening, a preferred locale of mm or mn switches the app locale to English and raises
     * the matching flag. The picker starts at the Calendar's current fields and hands its result
     * to onBirthDateSet.
     */
    private void showDateOfBirthPicker(Calendar myCalendar) {

        if (OwayTravelApp.getInstance().getPreferenceLocale().equals("mm")) {

            mmLanguageActive = true;
            OwayTravelApp.getInstance().setLocale(getActivity(), "en");

        } else if (OwayTravelApp.getInstance().getPreferenceLocale().equals("mn")) {

            mnLanguageActive = true;
            OwayTravelApp.getInstance().setLocale(getActivity(), "en");
        }

        DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> onBirthDateSet(myCalendar,
                view, year, monthOfYear, dayOfMonth);
        DatePickerDialog dpd = new DatePickerDialog(getActivity(), R.style.DialogTheme, date, myCalendar.get(Calendar.YEAR)
                , myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
        dpd.show();
    }

    /**
     * Validates a picked expiry against departure plus six months plus one day, comparing year,
     * then month, then day. It also reassigns the departureDate field from the verified flight
     * response, replacing the value bindViews set. Example: when departure plus six months lands
     * on day 20 of Calendar month 2, a pick in that year and month passes from day 21 on, and any
     * later month or year passes.
     */
    private void showExpirationDate(Calendar expiryCalendar) {
        int selectedYear = expiryCalendar.get(Calendar.YEAR);
        int selectedMonth = expiryCalendar.get(Calendar.MONTH);
        int selectedDay = expiryCalendar.get(Calendar.DAY_OF_MONTH);
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        // Repeats the field's pattern, so the stored expiry text has the same yyyy-MM-dd form as
        // the birth date.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        if (FlightSearchState2.searchRequest.getTripType() == 1) {
            departureDate = FlightSearchState2.verifyResponse.getOutward().getRoute().get(0).getDeparture().getDepartureDate();
        } else {
            departureDate = FlightSearchState2.verifyResponse.getReturn().getRoute().get(0).getDeparture().getDepartureDate();
        }
        // the document must stay valid for more than 6 months after departure
        DateTime departDate = DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime(departureDate);
        int departYear = departDate.plusMonths(6).getYear();
        int departMonth = departDate.plusMonths(6).getMonthOfYear() - 1;
        int departDay = departDate.plusMonths(6).getDayOfMonth() + 1;
        // The field is written before the check, so a rejected expiry still shows. expiryDateValid
        // carries the verdict into verification.
        expiryDateLayout.getEditText().setText(dateFormat.format(expiryCalendar.getTime()));
        if (selectedYear > departYear) {
            expiryError.setVisibility(View.GONE);
            expiryDateValid = true;
        } else if (selectedYear == departYear) {
            if (selectedMonth > departMonth) {
                expiryError.setVisibility(View.GONE);
                expiryDateValid = true;
            } else if (selectedMonth == departMonth) {
                if (selectedDay < departDay) {
                    expiryError.setVisibility(View.VISIBLE);
                    expiryError.setText(getString(R.string.passport_error));
                    expiryDateValid = false;
                } else {
                    expiryError.setVisibility(View.GONE);
                    expiryDateValid = true;
                }
            } else {
                expiryError.setVisibility(View.VISIBLE);
                expiryError.setText(getString(R.string.passport_error));
                expiryDateValid = false;
            }
        } else {
            expiryError.setVisibility(View.VISIBLE);
            expiryError.setText(getString(R.string.passport_error));
            expiryDateValid = false;
        }
    }

    /**
     * Same locale switch as the birth date picker. The result goes to onExpiryDateSet, which
     * updates the shared expiry Calendar and validates it.
     */
    private void showExpirationDatePicker(Calendar myCalendar) {
        if (OwayTravelApp.getInstance().getPreferenceLocale().equals("mm")) {

            mmLanguageActive = true;
            OwayTravelApp.getInstance().setLocale(getActivity(), "en");

        } else if (OwayTravelApp.getInstance().getPreferenceLocale().equals("mn")) {

            mnLanguageActive = true;
            OwayTravelApp.getInstance().setLocale(getActivity(), "en");
        }

        DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> onExpiryDateSet(myCalendar, view, year, monthOfYear, dayOfMonth);
        DatePickerDialog dpd = new DatePickerDialog(getActivity(), R.style.DialogTheme, date, myCalendar.get(Calendar.YEAR)
                , myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
        dpd.show();
    }

    /**
     * Non-cancelable notice shown when insurance is refused for this passenger. Its button runs
     * onAdultInsuranceConfirm, which clears the plan selection. It uses headingTypeface, so
     * bindViews must already have run.
     */
    private void showInsurnceAdultDialog(Activity activity) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext(), R.style.AlertDialogCustom);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.res_dialog_insurnce_adult, null);
        dialogBuilder.setView(dialogView);
        TextView titleText = (TextView) dialogView.findViewById(R.id.tv_dialog_msg);
        Button okButton = dialogView.findViewById(R.id.btn_remove);
        titleText.setTypeface(headingTypeface);
        titleText.setText(getResources().getString(R.string.insurnce_error_msg));
        okButton.setTypeface(headingTypeface);
        AlertDialog alertDialog = dialogBuilder.create();
        okButton.setOnClickListener(v -> {
            onAdultInsuranceConfirm(alertDialog, v);
        });
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Reads the country code JSON through TravelHelper, parses it with Gson and stores the list
     * statically on TravelHelper. When the read returns null the list is left as it was. The file
     * is read twice, once for the check and once for parsing.
     */
    public void loadCountryCodes(Activity activity) {
        if (TravelHelper.readCountryCodeJson(activity) != null) {
            Gson gson = new Gson();
            CountryCodeResponse countryCodeResponse = gson.fromJson(TravelHelper.readCountryCodeJson(activity), CountryCodeResponse.class);
            TravelHelper.countries = (ArrayList<Country>) countryCodeResponse.getCountry();
        }
    }

    /**
     * Must be called before the user can submit, since doneClick calls the callback
     * unconditionally.
     */
    public void setCallback(PassengerInfoCallback callback) {
        this.callback = callback;
    }

    /**
     * Writes a plus sign, the calling code and, when present, the extension code into the
     * beneficiary field when flag is true, or into the passenger field otherwise. Example: calling
     * code 95 with no extension gives +95. A null country throws at the first log line.
     */
    public void applyCountryCode(Country country, boolean flag) {


        Log.e("TAG", "phone code==" + country.getCallingCode());
        String name = country.getName();
        String code = country.getCallingCode();
        name = country.getName();
        String extensionCode = country.getExtensionCode();
        if (flag) {

            if (extensionCode != null) {
                beneficiaryPhoneCodeLayout.getEditText().setText("+" + code + extensionCode);
            } else {
                beneficiaryPhoneCodeLayout.getEditText().setText("+" + code);
            }
        } else {
            if (extensionCode != null) {
                phoneCodeLayout.getEditText().setText("+" + code + extensionCode);
            } else {
                phoneCodeLayout.getEditText().setText("+" + code);
            }
        }
    }

    /**
     * Called by the plan adapter with the picked position and the full response. The price fields
     * are reset first, so a refused pick leaves them at zero.
     */
    @Override
    public void onPlanSelected(int position, InsuranceSearchResponse item) {
        dealPrice = 0;
        dealTax = 0;
        inventoryPrice = 0;
        inventoryTax = 0;
        if (TravelHelper.getActivityServiceName(getContext()).equalsIgnoreCase("flights")) {

            // In flight bookings, passengers other than index 1 need an insured index 1 passenger
            // in the booking list. A null list refuses at once and unchecks the box.
            if ((travellerItem.getIndex() != 1) && BookingDataManager.getInstance().booking.getPassengerInfoArrayList() == null) {
                insuranceAllowed = false;
                showInsurnceAdultDialog(getActivity());
                insuranceCheckBox.setChecked(false);
            } else if ((travellerItem.getIndex() != 1) && BookingDataManager.getInstance().booking.getPassengerInfoArrayList() != null) {
                // The scan stops at the first index 1 passenger with checkout insurance data.
                // Entries of other types set insuranceAllowed to false and continue, while null
                // entries and uninsured index 1 entries leave it unchanged, so the value from an
                // earlier call can carry through.
                for (PassengerInfo item1 : BookingDataManager.getInstance().booking.getPassengerInfoArrayList()) {
                    if (item1 != null && item1.getPassengerType() == 1 && item1.getCheckoutInsuranceInfoData() != null) {
                        insuranceAllowed = true;
                        break;
                    } else if (item1 != null && item1.getPassengerType() != 1) {
                        insuranceAllowed = false;
                        continue;
                    }
                }
                if (!insuranceAllowed) {
                    showInsurnceAdultDialog(getActivity());
                    // When the box was checked, unchecking fires its listener, which clears the
                    // adapter selection and isInsuranceSelected.
                    insuranceCheckBox.setChecked(false);
                }

            } else {
                insuranceAllowed = true;
            }
        } else {
            insuranceAllowed = true;
        }
        if (insuranceAllowed) {
            // Checking the box fires its listener when the state changes. For flights that
            // listener only re-evaluates insuranceAllowed; for hotels it also sets
            // isInsuranceSelected and reselects the position just stored.
            selectedInsurancePosition = position;
            insuranceCheckBox.setChecked(true);
            coverageBenefits = new ArrayList<>();
            dealPrice = 0;
            dealTax = 0;
            inventoryPrice = 0;
            inventoryTax = 0;
            // position indexes into the first data group, the same group bindViews read for the
            // package label.
            selectedInsuranceData = item.getData().get(0).get(position);
            coverageBenefits = item.getData().get(0).get(position).getCoverageBenefitArrayList();

            // The plan totals are sums over all its coverage benefit objects, and the currency
            // codes kept are those of the last object. Example: two objects with deal price bases
            // 5 and 7 and tax bases 1 and 2 give dealPrice 12 and dealTax 3.
            for (InsuranceCoverageBenefitObj obj : coverageBenefits) {
                dealPrice += obj.getRate().getDeal().getPrice().getBase();
                dealTax += obj.getRate().getDeal().getTax().getBase();
                dealCurrencyCode = obj.getRate().getDeal().getCurrencyCode();
                inventoryPrice += obj.getRate().getInventory().getPrice().getBase();
                inventoryTax += obj.getRate().getInventory().getTax().getBase();
                inventoryCurrencyCode = obj.getRate().getInventory().getCurrencyCode();
            }
        } else {
            // A refused pick also clears the shared selection flag.
            FlightSearchState2.isInsuranceSelected = false;
        }
    }

    /**
     * Implemented by the caller to receive the region, township and type spinner indices after a
     * save; newInstance takes the same three values.
     */
    public interface PassengerInfoCallback {
        void onNrcSelectionSaved(int regionIndex, int townshipIndex, int typeIndex);
    }

    /**
     * The picked salutation goes into both the passenger and beneficiary fields, whichever field
     * opened the dialog.
     */
    @Override
    public void onTypeSelected(String typeText) {
        salutationLayout.getEditText().setText(typeText);
        beneficiarySalutationLayout.getEditText().setText(typeText);
    }

    /**
     * Handles the submit button and layout only. The form scrolls down first, the static
     * formVerified then records the verification result, and only a passing form reaches
     * doneClick, which saves and dismisses.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_add_submit || id == R.id.rl_submit) {
            scrollFormDown();
            if (verifyPassengerInfoInputs()) {
                Log.e("verification", "true");
                formVerified = true;
                doneClick();

            } else {
                formVerified = false;
                Log.e("verification", "false");
            }
        }

    }

    /**
     * Builds the bottom sheet with a full-screen window and transparent background. Once shown,
     * FlightUtilV4.setupFullHeight is applied to the dialog with the host activity.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity(),
                R.style.MaterialDialogSheet);
        int width = WindowManager.LayoutParams.MATCH_PARENT;
        int height = WindowManager.LayoutParams.MATCH_PARENT;
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = width;
        attributes.height = height;
        dialog.getWindow().setAttributes(attributes);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialogInterface) {

                BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
                FlightUtilV4.setupFullHeight(d, getActivity());
            }
        });
        return dialog;
    }

    /**
     * Reads all arguments before bindViews, which depends on them. The arguments must come from
     * newInstance, as getArguments is used without a null check. It also publishes the passenger
     * index to FlightSearchState2.pendingIndex.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view;

        view = inflater.inflate(R.layout.res_flight_passenger_info_bottom_sheet, container, false);

        travellerItem = (PassengerEntry) getArguments().getSerializable(USE_ITEM_TRAVELLER);
        FlightSearchState2.pendingIndex = travellerItem.getIndex();
        hasExistingPassenger = getArguments().getBoolean(USE_TRAVELLER_CHECK);
        passengerInfo = travellerItem.getPassenger();
        nrcRegionIndex = getArguments().getInt(NRC_NUMBER_POSITION);
        nrcTownshipIndex = getArguments().getInt(NRC_TOWNSHIP_POSITION);
        nrcTypeIndex = getArguments().getInt(NRC_TYPE_CODE_POSITION);

        slideInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up);
        slideOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_down);
        // Both salutation lists must exist before bindViews picks one: the adult list has three
        // options and the other list two.
        adultSalutations = new ArrayList<>();

        adultSalutations.add(getResources().getString(R.string.myanmar_ms));
        adultSalutations.add(getResources().getString(R.string.myanmar_miss));
        adultSalutations.add(getResources().getString(R.string.myanmar_mr));

        otherSalutations = new ArrayList<>();

        otherSalutations.add(getResources().getString(R.string.myanmar_mstr));
        otherSalutations.add(getResources().getString(R.string.child_miss));

        bindViews(view);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * The ISO code is used for hotel bookings in place of any the passenger has stored.
     */
    @Override
    public void onSelectNationality(String name, String isoCode) {
        // The error is cleared at once, since a picked nationality always fills the field.
        citizenLayout.getEditText().setText(name);
        this.isoCode = isoCode;
        citizenError.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Records a screen view under a fixed name each time the sheet starts.
        OwayTravelApp.trackScreen("Flight Review Booking");
    }

    /**
     * Checks the visible fields and the validators attached in bindViews, showing or hiding each
     * error label as it goes, and returns true only when every applicable check passes. Flags
     * default to true except first and last name, so a hidden or inapplicable section never fails.
     * It returns false when the views are not bound yet.
     */
    public boolean verifyPassengerInfoInputs() {
        boolean verifyTitle = true, verifyFirstName = false, verifyLastName = false, verifyPassportNo = true, verifyExpiryDate = true, verifyCheckDateOfBirth = true, verifyPhoneNo = true, verifyNRCNo = true,
                verifyCountryOfPassport = true, beneficiaryFirstName = true, beneficiaryPhoneNo = true, beneficiaryLastName = true;
        if (salutationLayout != null) {
            if (salutationLayout.getEditText() != null && !salutationLayout.getEditText().getText().toString().isEmpty()) {
                verifyTitle = true;
            } else {
                verifyTitle = false;
            }
            if (firstNameValidator != null && firstNameEdit != null) {
                if (firstNameValidator.isValid()) {
                    verifyFirstName = true;
                    firstNameError.setVisibility(View.GONE);
                } else {
                    verifyFirstName = false;
                    firstNameError.setVisibility(View.VISIBLE);
                    if (firstNameEdit.getText().toString().isEmpty()) {
                        firstNameError.setText(getContext().getString(R.string.first_name_required));
                    }
                }
            }
            // Beneficiary fields are checked only while the insurance box is checked; a missing
            // validator or field counts as a failure.
            if (insuranceCheckBox.isChecked()) {
                if (beneficiaryFirstNameValidator != null && beneficiaryFirstNameEdit != null) {
                    if (beneficiaryFirstNameValidator.isValid()) {
                        beneficiaryFirstName = true;
                        beneficiaryFirstNameError.setVisibility(View.GONE);
                    } else {
                        beneficiaryFirstName = false;

                        beneficiaryFirstNameError.setVisibility(View.VISIBLE);
                        if (beneficiaryFirstNameEdit.getText().toString().isEmpty()) {
                            beneficiaryFirstNameError.setText(getContext().getString(R.string.first_name_required));
                        }
                    }

                } else {
                    beneficiaryFirstName = false;
                }
            }
            if (insuranceCheckBox.isChecked()) {
                if (beneficiaryLastNameValidator != null && beneficiaryLastNameLayout != null) {
                    if (beneficiaryLastNameValidator.isValid()) {
                        beneficiaryLastName = true;
                        beneficiaryLastNameError.setVisibility(View.GONE);
                    } else {
                        beneficiaryLastName = false;
                        beneficiaryLastNameError.setVisibility(View.VISIBLE);
                        if (beneficiaryLastNameLayout.getEditText().getText().toString().isEmpty()) {
                            beneficiaryLastNameError.setText(getContext().getString(R.string.last_name_required));
                        }
                    }
                } else {
                    beneficiaryLastName = false;
                }
            }
            if (insuranceCheckBox.isChecked()) {
                if (beneficiaryPhoneValidator != null && beneficiaryPhoneEdit != null) {

                    if (beneficiaryPhoneValidator.isValid()) {
                        beneficiaryPhoneNo = true;

                        beneficiaryPhoneError.setVisibility(View.GONE);
                    } else {
                        beneficiaryPhoneNo = false;

                        beneficiaryPhoneError.setVisibility(View.VISIBLE);
                        if (beneficiaryPhoneEdit.getText().toString().isEmpty()) {
                            beneficiaryPhoneError.setText("Required");
                        } else {
                            beneficiaryPhoneError.setText("Invalid PhoneNo");
                        }
                    }
                } else {
                    beneficiaryPhoneNo = false;
                }


            }
            // The traveller phone is checked only when its section is visible, which bindViews
            // arranges for hotels.
            if (phoneSection.getVisibility() == View.VISIBLE) {
                if (phoneValidator != null && phoneEdit != null) {

                    if (phoneValidator.isValid()) {
                        verifyPhoneNo = true;
                        phoneError.setVisibility(View.GONE);
                    } else {
                        verifyPhoneNo = false;
                        phoneError.setVisibility(View.VISIBLE);

                        if (phoneEdit.getText().toString().isEmpty()) {
                            phoneError.setText("Required");
                        } else {
                            phoneError.setText("Invalid PhoneNo");
                        }
                    }

                } else {
                    verifyPhoneNo = false;
                }

            }

            if (lastNameValidator != null && lastNameLayout.getEditText() != null) {

                if (lastNameValidator.isValid()) {
                    verifyLastName = true;
                    lastNameError.setVisibility(View.GONE);
                } else {
                    verifyLastName = false;
                    lastNameError.setVisibility(View.VISIBLE);
                    if (lastNameLayout.getEditText().getText().toString().isEmpty()) {
                        lastNameError.setText(getString(R.string.last_name_required));
                    }
                }
            }
            // Only emptiness is checked here. Whether the date fits the passenger type comes from
            // dateOfBirthValid, set by showDateOfBirth.
            if (birthDateSection.getVisibility() == View.VISIBLE) {
                if (dateOfBirthLayout.getEditText().getText().toString().isEmpty()) {
                    verifyCheckDateOfBirth = false;
                    birthDateError.setVisibility(View.VISIBLE);
                    birthDateError.setText("Required");
                } else {
                    verifyCheckDateOfBirth = true;
                    birthDateError.setVisibility(View.GONE);
                }

            }
            // Domestic citizens are checked on the NRC and other travellers on the passport
            // fields; each path returns its own combination of flags.
            if ((travelType.equals("domestic")) & (OwayTravelApp.getInstance().getCitizenType().equals("citizen"))) {

                if (travellerItem.getIndex() != 3) {
                    // Region code, township code and number must all be non-empty. The required
                    // message appears only when the number is the empty part, and a complete
                    // number is then checked for duplicates through checkSameNRC.
                    if (!nrcRegionCode.isEmpty() && !nrcTownshipCode.isEmpty() && !nrc_number_edit.getText().toString().isEmpty()) {

                        verifyNRCNo = true;

                        String nrcno = nrcRegionCode + nrcTownshipCode + nrcTypeCode + nrc_number_edit.getText().toString();
                        if (!checkSameNRC(nrcno)) {
                            verifyNRCNo = false;
                            nrcError.setVisibility(View.VISIBLE);
                            nrcError.setText(getString(R.string.similar_nrcno_error));
                        } else {
                            nrcError.setVisibility(View.GONE);
                        }
                    } else {

                        verifyNRCNo = false;
                        if (nrc_number_edit.getText().toString().isEmpty()) {
                            nrcError.setVisibility(View.VISIBLE);
                            nrcError.setText(getString(R.string.required_text));
                        }

                    }
                } else {
                    verifyNRCNo = true;
                    nrcError.setVisibility(View.GONE);
                }
            } else {

                // Expiry presence is checked only while its section is visible; its range result
                // comes from expiryDateValid.
                if (expirySection.getVisibility() == View.VISIBLE) {
                    if (expiryDateLayout.getEditText().getText().toString().isEmpty()) {
                        verifyExpiryDate = false;
                        expiryError.setVisibility(View.VISIBLE);
                        expiryError.setText(getContext().getString(R.string.required_expired_date));
                    } else {
                        verifyExpiryDate = true;
                        expiryError.setVisibility(View.GONE);
                    }
                }
                // When the passport validator fails, the required message shows for empty text and
                // the label is hidden otherwise. A valid passport is then checked for duplicates
                // among the other passengers.
                if (passportValidator.isValid() != true) {
                    verifyPassportNo = false;
                    if (passportLayout.getEditText().getText().toString().isEmpty()) {
                        passportError.setVisibility(View.VISIBLE);
                        passportError.setText("Required");
                    } else {
                        passportError.setVisibility(View.GONE);
                    }
                } else {
                    verifyPassportNo = checkSamePassport(passportLayout.getEditText().getText().toString());
                    if (!verifyPassportNo) {
                        passportError.setVisibility(View.VISIBLE);
                        passportError.setText(getContext().getString(R.string.similar_passport_error));
                    } else {
                        passportError.setVisibility(View.GONE);
                    }
                }
                // Nationality is required only while its section is visible.
                if (citizenSection.getVisibility() == View.VISIBLE) {
                    if (citizenLayout.getEditText().getText().toString().isEmpty()) {
                        verifyCountryOfPassport = false;
                        citizenError.setVisibility(View.VISIBLE);
                        citizenError.setText("Required");
                    } else {
                        verifyCountryOfPassport = true;
                        citizenError.setVisibility(View.GONE);
                    }

                }
                Log.e("verifyTitle", "" + verifyTitle);
                Log.e("verifyFirstName", "" + verifyFirstName);
                Log.e("verifyLastName", "" + verifyLastName);
                Log.e("verifyCheckDateOfBirth", "" + verifyCheckDateOfBirth);
                Log.e("verifyIsValidDOB", "" + dateOfBirthValid);
                Log.e("verifyPassportNo", "" + verifyPassportNo);
                Log.e("verifyExpireDate", "" + verifyExpiryDate);
                Log.e("verifyIsValidExpireDate", "" + expiryDateValid);
                Log.e("verifyCountryOfPassport", "" + verifyCountryOfPassport);
                // The passport path ANDs in expiryDateValid and verifyCountryOfPassport. The
                // beneficiary and phone flags are joined with the non-short-circuit &, which gives
                // the same result for booleans.
                return ((verifyTitle && verifyFirstName && verifyLastName && verifyPhoneNo && verifyCheckDateOfBirth && dateOfBirthValid && verifyPassportNo && verifyExpiryDate && expiryDateValid && verifyCountryOfPassport)
                        & (beneficiaryFirstName & beneficiaryLastName) & beneficiaryPhoneNo);
            }

            Log.e("verifyTitle", "" + verifyTitle);
            Log.e("verifyFirstName", "" + verifyFirstName);
            Log.e("verifyLastName", "" + verifyLastName);
            Log.e("verifyCheckDateOfBirth", "" + verifyCheckDateOfBirth);
            Log.e("veirfyValidDateOfBirth", "" + dateOfBirthValid);
            Log.e("verifyNRCNo", "" + verifyNRCNo);
            // The NRC path leaves out the passport, expiry and nationality flags, so an earlier
            // rejected expiry does not block a domestic citizen.
            return ((verifyTitle && verifyFirstName && verifyLastName && verifyPhoneNo && verifyCheckDateOfBirth && dateOfBirthValid && verifyNRCNo)
                    & (beneficiaryFirstName & beneficiaryLastName) & beneficiaryPhoneNo);
        }
        return false;

    }


}
