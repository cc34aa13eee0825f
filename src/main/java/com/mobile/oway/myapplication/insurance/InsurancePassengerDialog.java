/*
 * Collects one insured traveller's details plus a beneficiary in a full-height bottom sheet,
 * checks them, and writes the result into the shared SearchSessionManager session. newInstance
 * packs the traveller entry and the spinner positions to restore; onCreateView reads them and
 * bindViews wires every field, picker and listener. The identity-type selection decides which
 * section is visible, and validation follows that visibility. On submit, verifyPassengerInfoInputs
 * must pass before savePassengerInfo stores a new PassengerInfo, reports the spinner positions to
 * the listener and dismisses.
 */
package com.mobile.oway.myapplication.insurance;

import insurance.SearchSessionManager;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.flightV3.fragment.MenuBottomSheetFragment;
import com.mobile.oway.myapplication.flightV3.fragment.NationalityFragment;
import com.mobile.oway.myapplication.flightV3.fragment.TravellerTypeDialog;
import com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4;
import com.mobile.oway.myapplication.model.common.PassengerInfo;
import com.mobile.oway.myapplication.model.input.flag.Country;
import com.mobile.oway.myapplication.model.response.insurance.InsuranceSearchResponse;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import api.FlightSearchState2;
import api.PassengerEntry;

import app.config2.AlphabeticTextWatcher;
import app.config2.AppConfig;
import app.config2.NameInputWatcher;
import app.config2.PhoneInputWatcher;
import app.config2.TravelHelper;

import com.mobile.oway.myapplication.R;

import app.ui.adapter.SpinnerAdapter;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Bottom-sheet fragment that acts as its own callback target: identity-type choices arrive in
 * onItemSelected, salutation choices from TravellerTypeDialog in onTypeSelected, and nationality
 * choices from NationalityFragment in onSelectNationality. Its onClick and onNothingSelected
 * bodies are empty, so taps on the sheet itself and an empty identity selection change nothing.
 */
public class InsurancePassengerDialog extends MenuBottomSheetFragment implements View.OnClickListener, NationalityFragment.NationalityListener, TravellerTypeDialog.OnTravellerTypeSelectedListener, AdapterView.OnItemSelectedListener {
    private static String TAG = "com.mobile.oway.myapplication.insurance.b";
    ImageView closeButton;
    EditText firstNameInput, beneficiaryFirstNameInput, nrcNumberInput;
    PhoneInputWatcher phoneValidator = new PhoneInputWatcher(), spareValidator = new PhoneInputWatcher();
    /**
     * Read from the mTravellerCheck argument; when true and the entry already holds a passenger,
     * bindViews copies the stored values into the fields before the user sees them.
     */
    boolean isEditMode = false;
    /**
     * The passenger already stored on the traveller entry, used only to pre-fill fields;
     * savePassengerInfo builds a fresh object instead of changing this one.
     */
    PassengerInfo passengerInfo;
    Spinner nrcRegionSpinner, townshipSpinner, nrcTypeSpinner;
    /**
     * The three NRC prefix parts, joined in region, township, type order and followed by the typed
     * number to form the full NRC string that is checked for duplicates and saved. Region starts
     * empty; township and type get values only once identity type 1 is chosen.
     */
    String nrcRegion = "", nrcTownship, nrcTypeCode;
    TextView phoneError, nrcError, identityTypeError, firstNameError,
            lastNameError, nationalityError, passportError, expiryError, beneficiaryFirstNameError,
            beneficiaryLastNameError, dateOfBirthError, identityLabel, nationalityLabel, beneficiaryLabel;
    Button submitButton;
    TextInputLayout expiryLayout, dateOfBirthLayout, salutationLayout, lastNameLayout,
            beneficiarySalutationLayout, phoneCodeLayout,
            beneficiaryLastNameLayout, passportLayout, citizenshipLayout;
    Spinner identityTypeSpinner;
    LinearLayout nrcSection, passportSection, expiryRow, dateOfBirthRow;
    ArrayList<String> salutationsType1;
    ArrayList<String> salutationsType2;
    ArrayAdapter<String> townshipAdapter;
    /**
     * returnDate comes from the first search result in initDefaults and must be in yyyy-MM-dd
     * form, because bindViews and showExpirationDate parse it with that pattern and Joda throws on
     * any other text.
     */
    String nationalityCode, returnDate;
    EditText beneficiaryPhoneInput;
    /**
     * Routes the next onTypeSelected result: true fills the passenger salutation, false fills the
     * beneficiary salutation.
     */
    boolean isPassengerSalutationPicker;
    /**
     * Must be set through setOnSaveListener before a successful submit, since savePassengerInfo
     * calls it without a null check.
     */
    OnPassengerSaveListener listener;
    /**
     * getIndex() is the passenger type that picks salutation lists and date ranges; getType() is
     * the position of this traveller in the session lists that savePassengerInfo writes to and the
     * duplicate checks skip.
     */
    PassengerEntry travellerItem;
    /**
     * Spinner positions restored from the arguments and kept current by the spinner listeners, so
     * they can be passed back through onPassengerSaved. identityType is the identity spinner
     * position: 0 none, 1 NRC, 2 passport.
     */
    int nrcRegionPosition = 0, nrcTownshipPosition = 0, nrcTypeCodePosition = 0, identityType;
    /**
     * One backing list reused by every loadTownships call; it is cleared and refilled rather than
     * replaced.
     */
    List<String> townshipCodes = new ArrayList<String>();

    private Typeface inputTypeface, labelTypeface;

    /**
     * Only supported way to create the dialog, since onCreateView reads every key stored here
     * without defaults. The nrcNumberPosition key restores the region spinner and spinnerPosition
     * restores identityType.
     */
    public static InsurancePassengerDialog newInstance(boolean mTravellerCheck, PassengerEntry mItemTraveller,
                                                       int nrcNumberPosition, int nrcTownShipPosition, int nrcTypeCodePosition, int spinnerPosition) {

        Bundle args = new Bundle();
        InsurancePassengerDialog fragment = new InsurancePassengerDialog();
        args.putBoolean("mTravellerCheck", mTravellerCheck);
        args.putSerializable("mItemTraveller", mItemTraveller);

        args.putInt("nrcNumberPosition", nrcNumberPosition);
        args.putInt("nrcTownShipPosition", nrcTownShipPosition);
        args.putInt("nrcTypeCodePosition", nrcTypeCodePosition);
        args.putInt("spinnerPosition", spinnerPosition);

        fragment.setArguments(args);
        return fragment;
    }

    Animation slideOutAnimation;

    Animation slideInAnimation;
    ArrayList<String> salutationOptions = new ArrayList<>();
    AlphabeticTextWatcher firstNameValidator = new AlphabeticTextWatcher();
    AlphabeticTextWatcher lastNameValidator = new AlphabeticTextWatcher();
    AlphabeticTextWatcher beneficiaryFirstNameValidator = new AlphabeticTextWatcher();
    AlphabeticTextWatcher beneficiaryLastNameValidator = new AlphabeticTextWatcher();
    NameInputWatcher passportValidator = new NameInputWatcher();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds a transparent bottom sheet whose window is stretched to match the parent in both
        // directions.
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity(), R.style.TransparentDialog);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // FlightUtilV4.setupFullHeight runs from the show callback, so it receives the dialog once
        // it is on screen rather than while it is still being built.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                FlightUtilV4.setupFullHeight((BottomSheetDialog) dialog, getActivity());
            }
        });
        return dialog;
    }


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        View view = layoutInflater.inflate(R.layout.dialog_shape_box_passenger_insurance, viewGroup, false);
        // Assumes arguments from newInstance with a non-null traveller entry; getIndex is called
        // right away, so a missing entry fails here.
        travellerItem = (PassengerEntry) getArguments().getSerializable("mItemTraveller");
        // Publishes this traveller's type in shared static state before any view is bound.
        FlightSearchState2.pendingIndex = travellerItem.getIndex();
        isEditMode = getArguments().getBoolean("mTravellerCheck");
        passengerInfo = travellerItem.getPassenger();

        nrcRegionPosition = getArguments().getInt("nrcNumberPosition");
        nrcTownshipPosition = getArguments().getInt("nrcTownShipPosition");
        nrcTypeCodePosition = getArguments().getInt("nrcTypeCodePosition");
        identityType = getArguments().getInt("spinnerPosition");
        slideInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_bottom1);
        slideOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);
        // Both salutation lists must exist before bindViews, because initDefaults copies one of
        // them and the edit pre-fill falls back to the first type-1 entry.
        salutationsType1 = new ArrayList<>();
        salutationsType1.add(getResources().getString(R.string.salutation_adult_1));
        salutationsType1.add(getResources().getString(R.string.salutation_adult_2));
        salutationsType1.add(getResources().getString(R.string.salutation_adult_3));
        salutationsType2 = new ArrayList<>();
        salutationsType2.add(getResources().getString(R.string.salutation_child_1));
        salutationsType2.add(getResources().getString(R.string.salutation_child_2));
        bindViews(view);
        return view;
    }

    /**
     * Looks up every view first, then styles them, sets defaults, attaches validators and wires
     * listeners, and finally pre-fills in edit mode, so watchers and listeners are in place when
     * the stored values arrive.
     */
    private void bindViews(View view) {
        phoneCodeLayout = view.findViewById(R.id.beneficiaryPhoneCodeInputLayout);
        salutationLayout = view.findViewById(R.id.passengerSalutationInputLayout);
        beneficiarySalutationLayout = view.findViewById(R.id.beneficiarySalutationInputLayout);
        firstNameInput = view.findViewById(R.id.firstNameInput);
        lastNameLayout = view.findViewById(R.id.passengerLastNameInputLayout);
        beneficiaryFirstNameInput = view.findViewById(R.id.beneficiaryFirstNameInput);
        beneficiaryLastNameLayout = view.findViewById(R.id.beneficiaryLastNameInputLayout);
        beneficiaryPhoneInput = view.findViewById(R.id.beneficiaryPhoneInput);
        dateOfBirthLayout = view.findViewById(R.id.passengerDOBInputLayout);
        dateOfBirthRow = view.findViewById(R.id.passengerDOBBox);
        identityTypeSpinner = view.findViewById(R.id.identityTypeSpinner);
        passportSection = view.findViewById(R.id.passportSection);
        nrcSection = view.findViewById(R.id.nrcSection);
        dateOfBirthError = view.findViewById(R.id.dateOfBirthError);
        closeButton = view.findViewById(R.id.closeIcon);
        identityLabel = view.findViewById(R.id.identityTypeLabel);
        nationalityLabel = view.findViewById(R.id.nationalityLabel);
        beneficiaryLabel = view.findViewById(R.id.beneficiaryLabel);
        submitButton = view.findViewById(R.id.submitButton);
        nrcRegionSpinner = view.findViewById(R.id.nrcRegionSpinner);
        townshipSpinner = view.findViewById(R.id.townshipSpinner);
        nrcTypeSpinner = view.findViewById(R.id.nrcTypeSpinner);
        nrcNumberInput = view.findViewById(R.id.nrcNumberInput);
        nrcError = view.findViewById(R.id.nrcNumberInputError);
        identityTypeError = view.findViewById(R.id.identityTypeError);
        firstNameError = view.findViewById(R.id.firstNameError);
        lastNameError = view.findViewById(R.id.passengerLastNameInputError);
        nationalityError = view.findViewById(R.id.citizenshipInputError);
        passportError = view.findViewById(R.id.passportInputError);
        expiryError = view.findViewById(R.id.expiryInputError);
        beneficiaryFirstNameError = view.findViewById(R.id.beneficiaryFirstNameError);
        beneficiaryLastNameError = view.findViewById(R.id.beneficiaryLastNameInputError);
        phoneError = view.findViewById(R.id.beneficiaryPhoneInputError);
        expiryLayout = view.findViewById(R.id.passportExpiryDateInputLayout);
        expiryRow = view.findViewById(R.id.passportExpiryBox);
        passportLayout = view.findViewById(R.id.passportInputLayout);
        citizenshipLayout = view.findViewById(R.id.citizenshipInputLayout);

        // initDefaults has to run before the identity spinner adapter and the expiry calendar
        // below, since it assigns phoneCodes and returnDate, which both read.
        setTypeface();
        initDefaults();
        addTextWatchers();


        // On focus the field gets a placeholder and the soft keyboard is requested; on losing
        // focus the placeholder is cleared so only the floating label remains.
        lastNameLayout.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    lastNameLayout.setHint(getResources().getString(R.string.last_name));
                    lastNameLayout.getEditText().setHint("enter your last name");
                    lastNameLayout.getEditText().setTypeface(inputTypeface);

                    InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                    inputMethodManager.showSoftInput(lastNameLayout.getEditText(), InputMethodManager.SHOW_IMPLICIT);

                } else {
                    lastNameLayout.setHint(getResources().getString(R.string.last_name));
                    lastNameLayout.getEditText().setHint("");
                }
            }
        });

        beneficiaryLastNameLayout.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    beneficiaryLastNameLayout.setHint(getResources().getString(R.string.last_name));
                    beneficiaryLastNameLayout.getEditText().setHint("enter your last name");
                    beneficiaryLastNameLayout.getEditText().setTypeface(inputTypeface);

                    InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                    inputMethodManager.showSoftInput(beneficiaryLastNameLayout.getEditText(), InputMethodManager.SHOW_IMPLICIT);

                } else {
                    beneficiaryLastNameLayout.setHint(getResources().getString(R.string.last_name));
                    beneficiaryLastNameLayout.getEditText().setHint("");
                }
            }
        });
        // Tapping either salutation field opens a TravellerTypeDialog; the two handlers differ
        // only in which field receives the answer and which type they pass.
        salutationLayout.getEditText().setOnClickListener(view1 -> {
            showSalutationPicker(view1);
        });

        beneficiarySalutationLayout.getEditText().setOnClickListener(view1 -> {
            showBeneficiarySalutationPicker(view1);
        });

        // The identity-type spinner is filled from phoneCodes, built in initDefaults. Registering
        // this fragment as its listener means its initial position and every later choice go
        // through onItemSelected.
        SpinnerAdapter groundSpinnerAdapter2 = new SpinnerAdapter(getActivity(), phoneCodes);
        identityTypeSpinner.setAdapter(groundSpinnerAdapter2);
        identityTypeSpinner.setOnItemSelectedListener(this);

        // The row and the field both open the same date-of-birth picker on the shared
        // pickerCalendar, so either tap starts at the last picked date.
        dateOfBirthRow.setOnClickListener(view2 -> {
            onDateOfBirthRowClicked(view2);
        });

        dateOfBirthLayout.getEditText().setOnClickListener(view2 -> {
            onDateOfBirthFieldClicked(view2);
        });

        closeButton.setOnClickListener(view2 -> {
            onCloseClicked(view2);
        });

        // The expiry picker opens at the earliest date that passes showExpirationDate: six months
        // after the return date plus one day. A return date on day 15 of month 1 gives day 16 of
        // month 7, stored as Calendar month 6.
        final Calendar expPickerCal = Calendar.getInstance();

        DateTime dt = DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime(returnDate);

        int exp_pick_year = dt.plusMonths(6).getYear();
        int exp_pick_month = dt.plusMonths(6).getMonthOfYear() - 1;
        // Calendar.getInstance is lenient by default, so if the extra day passes the month end it
        // rolls into the next month when the date is read.
        int exp_pick_day = dt.plusMonths(6).getDayOfMonth() + 1;
        expPickerCal.set(Calendar.YEAR, exp_pick_year);
        expPickerCal.set(Calendar.MONTH, exp_pick_month);
        expPickerCal.set(Calendar.DAY_OF_MONTH, exp_pick_day);


        // Both expiry handlers share expPickerCal, and onExpirySet writes the chosen date back
        // into it, so reopening the picker starts at the last choice.
        expiryLayout.getEditText().setOnClickListener(view2 -> {
            onExpiryFieldClicked(expPickerCal, view2);
        });

        expiryRow.setOnClickListener(view2 -> {

            onExpiryRowClicked(expPickerCal, view2);
        });


        passportLayout.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    passportLayout.setHint(getResources().getString(R.string.passport_no));
                    passportLayout.getEditText().setHint("MM123456");
                    passportLayout.getEditText().setTypeface(inputTypeface);

                    InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                    inputMethodManager.showSoftInput(passportLayout.getEditText(), InputMethodManager.SHOW_IMPLICIT);

                } else {
                    passportLayout.setHint(getResources().getString(R.string.passport_no));
                    passportLayout.getEditText().setHint("");
                }
            }
        });

        // Flags a passport number that another traveller in the session already uses, as the user
        // types.
        passportLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field skips the check, so an error shown earlier stays until new
                // text or a submit updates it.
                if (s.length() != 0) {
                    boolean isPresent = checkSamePassport(s.toString());
                    if (!isPresent) {
                        passportError.setVisibility(View.VISIBLE);
                        passportError.setText(getString(R.string.duplicate_passport_no));
                    } else {
                        passportError.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Second watcher on the same field; verifyPassengerInfoInputs reads its isValid result
        // rather than the raw text.
        passportLayout.getEditText().addTextChangedListener(passportValidator);

        // Opens the nationality list with this dialog as listener; the choice comes back through
        // onSelectNationality.
        citizenshipLayout.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NationalityFragment  nf = new NationalityFragment();
                nf.setListener(InsurancePassengerDialog.this);
                nf.show(getActivity().getSupportFragmentManager(), nf.getTag());
            }
        });

        submitButton.setOnClickListener(view2 -> {
            onSubmitClicked(view2);

        });

        // Pre-fill runs after all watchers are attached, so validators see the stored text just as
        // they would typed text. Missing values become empty text, or the defaults for salutation
        // and phone code.
        if (isEditMode && passengerInfo != null) {
            salutationLayout.getEditText().setText(passengerInfo.getSalutation());
            firstNameInput.setText(passengerInfo.getFirstName());
            lastNameLayout.getEditText().setText(passengerInfo.getLastName());
            beneficiarySalutationLayout.getEditText().setText(passengerInfo.getBeneficiarySalution() == null ? salutationsType1.get(0) : passengerInfo.getBeneficiarySalution());
            beneficiaryFirstNameInput.setText(passengerInfo.getBeneficiaryFirstName());
            beneficiaryLastNameLayout.getEditText().setText(passengerInfo.getBeneficiaryLastName());
            phoneCodeLayout.getEditText().setText(passengerInfo.getBeneficiaryPhoneCode() == null ? "+95" : passengerInfo.getBeneficiaryPhoneCode());
            beneficiaryPhoneInput.setText(passengerInfo.getBeneficiaryPhoneNo() == null ? "" : passengerInfo.getBeneficiaryPhoneNo());
            dateOfBirthLayout.getEditText().setText(passengerInfo.getDateOfBirth() == null ? "" : passengerInfo.getDateOfBirth());
            // A non-empty NRC number wins over a passport number when both exist; the chosen
            // position reaches onItemSelected, which shows the matching section.
            if (passengerInfo.getNrcNoText() != null && !passengerInfo.getNrcNoText().isEmpty()) {
                identityTypeSpinner.setSelection(1);
            } else if (passengerInfo.getPassportNRC() != null && !passengerInfo.getPassportNRC().isEmpty()) {
                identityTypeSpinner.setSelection(2);
            } else {
                identityTypeSpinner.setSelection(0);
            }
            // Passport, expiry and citizenship fields are filled whatever the identity type, so
            // switching sections still shows the stored values.
            passportLayout.getEditText().setText(passengerInfo.getPassportNRC() == null ? "" : passengerInfo.getPassportNRC());
            expiryLayout.getEditText().setText(passengerInfo.getExpirationDate() == null ? "" : passengerInfo.getExpirationDate());
            citizenshipLayout.getEditText().setText(passengerInfo.getCitizen() == null ? "" : passengerInfo.getCitizen());
            nrcNumberInput.setText(passengerInfo.getNrcNoText() == null ? "" : passengerInfo.getNrcNoText());


        }
    }

    /**
     * Each watcher follows one field and keeps its own validity, which verifyPassengerInfoInputs
     * reads on submit.
     */
    private void addTextWatchers() {
        firstNameInput.addTextChangedListener(firstNameValidator);
        lastNameLayout.getEditText().addTextChangedListener(lastNameValidator);
        beneficiaryFirstNameInput.addTextChangedListener(beneficiaryFirstNameValidator);
        beneficiaryLastNameLayout.getEditText().addTextChangedListener(beneficiaryLastNameValidator);
        beneficiaryPhoneInput.addTextChangedListener(phoneValidator);


    }

    /**
     * Passes the traveller's own type to TravellerTypeDialog and marks the result for the
     * passenger salutation.
     */
    private void showSalutationPicker(View view) {

        isPassengerSalutationPicker = true;
        TravellerTypeDialog dlg = new TravellerTypeDialog();
        Bundle args = new Bundle();
        args.putInt(TravellerTypeDialog.ARG_TRAVELLER_TYPE, travellerItem.getIndex());
        dlg.setArguments(args);
        dlg.setListener(this);
        dlg.show(getActivity().getSupportFragmentManager(), dlg.getTag());
    }

    /**
     * Always passes type 1, whatever the passenger's type, and marks the result for the
     * beneficiary salutation.
     */
    private void showBeneficiarySalutationPicker(View view) {
        isPassengerSalutationPicker = false;
        TravellerTypeDialog dlg = new TravellerTypeDialog();
        Bundle args = new Bundle();
        args.putInt(TravellerTypeDialog.ARG_TRAVELLER_TYPE, 1);
        dlg.setArguments(args);
        dlg.setListener(this);
        dlg.show(getActivity().getSupportFragmentManager(), dlg.getTag());
    }

    private void onDateOfBirthRowClicked(View view) {
        showDateOfBirthPicker(pickerCalendar);
    }

    private void onDateOfBirthFieldClicked(View view) {
        showDateOfBirthPicker(pickerCalendar);
    }

    /**
     * Closes without saving; nothing typed here reaches the session.
     */
    private void onCloseClicked(View view) {
        dismiss();
        MenuBottomSheetFragment.hideKeyboard(getActivity());
    }

    private void onExpiryFieldClicked(Calendar expPickerCal, View view) {
        showExpirationDatePicker(expPickerCal);
    }

    private void onExpiryRowClicked(Calendar expPickerCal, View view) {
        showExpirationDatePicker(expPickerCal);
    }

    /**
     * Saving happens only after every check passes; in debug builds the whole passenger list is
     * then logged as JSON for inspection.
     */
    private void onSubmitClicked(View view) {
        boolean verified = verifyPassengerInfoInputs();

        if (verified) {
            Log.e(TAG, "success validation");
            savePassengerInfo();
            if (OwayTravelApp.isDebug()) {
                Gson gson = new Gson();
                String json = gson.toJson(SearchSessionManager.getInstance().insuranceRequest.getPassengerInfoArrayList());
                Log.e(TAG, "passenger info==" + json);
            }
        }
    }

    /**
     * Writes the chosen date into the calendar the picker opened with, which is pickerCalendar, so
     * the next opening starts there. The month arrives zero-based from DatePicker and is stored as
     * is.
     */
    private void onDateOfBirthSet(Calendar cal, DatePicker datePicker, int year, int month, int day) {
      cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, day);
        showDateOfBirth(cal);
    }

    private void onExpirySet(Calendar cal, DatePicker datePicker, int year, int month, int day) {
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, day);
        showExpirationDate(cal);
    }


    /**
     * Remembers the position in identityType, then shows the NRC section for 1, the passport
     * section for 2, and hides both for 0. Choosing 1 also rebuilds all three NRC spinners and
     * re-registers their listeners.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

        identityType = i;
        switch (i) {
            case 1:
                nrcSection.setVisibility(View.VISIBLE);
                passportSection.setVisibility(View.GONE);
                // The prefix list must be initialised before the adapter reads
                // FlightSearchState2.namePrefixes.
                FlightSearchState2.initNamePrefixes();
                ArrayAdapter<String> groundSpinnerAdapter3 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, FlightSearchState2.namePrefixes);
                groundSpinnerAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                nrcRegionSpinner.setAdapter(groundSpinnerAdapter3);
                nrcRegionSpinner.setSelection(nrcRegionPosition);
                // nrcRegion is read straight from the restored position because loadTownships
                // needs it now, before the spinner's own listener is set up below.
                nrcRegion = nrcRegionSpinner.getItemAtPosition(nrcRegionPosition).toString();
                // Name lists must be initialised before loadTownships, which reads
                // FlightSearchState2.myanmarNameLists.
                FlightSearchState2.initNameLists();
                loadTownships();

                FlightSearchState2.initNameSuffixes();
                ArrayAdapter<String> groundSpinnerAdapter4 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, FlightSearchState2.nameSuffixes);
                groundSpinnerAdapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                nrcTypeSpinner.setAdapter(groundSpinnerAdapter4);
                nrcTypeSpinner.setSelection(nrcTypeCodePosition);
                // Read directly for the same reason as the region, so the full NRC string is
                // complete before any selection callback arrives.
                nrcTypeCode = nrcTypeSpinner.getItemAtPosition(nrcTypeCodePosition).toString();


                // On each non-empty edit, builds the full NRC string from the current prefix parts
                // and the typed digits, so region A, township B, type C and number 123 give
                // ABC123, then shows the duplicate error if another traveller already has it.
                nrcNumberInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (s.length() != 0) {
                            String text = nrcRegion + nrcTownship + nrcTypeCode + s.toString();
                            boolean isPresent = checkSameNRC(text);
                            if (!isPresent) {
                                nrcError.setVisibility(View.VISIBLE);
                                nrcError.setText(getString(R.string.duplicate_nrc_no));
                            } else {
                                nrcError.setVisibility(View.GONE);
                            }
                        }
                    }
                });

                // Choosing a different region resets the township position to 0, while the first
                // callback for the restored region keeps it. Opened with region 5 and township 3,
                // the callback reports 5, so township 3 survives; picking region 7 then drops it
                // to 0.
                nrcRegionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        nrcRegion = adapterView.getItemAtPosition(i).toString();
                        if (i != nrcRegionPosition) {
                            nrcTownshipPosition = 0;
                        }
                        nrcRegionPosition = i;
                        loadTownships();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                // Keeps the township text and position current so saving and the duplicate checks
                // use the visible choice.
                townshipSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        nrcTownship = adapterView.getItemAtPosition(i).toString();
                        nrcTownshipPosition = i;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                // Same role as the township listener, for the type part of the NRC string.
                nrcTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        nrcTypeCode = adapterView.getItemAtPosition(i).toString();
                        nrcTypeCodePosition = i;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                break;
            // Passport only: the NRC section is hidden, so verification skips the NRC checks.
            case 2:
                nrcSection.setVisibility(View.GONE);
                passportSection.setVisibility(View.VISIBLE);
                break;
            // Nothing chosen: both sections are hidden, and verification then fails on the
            // identity-type check.
            case 0:
                nrcSection.setVisibility(View.GONE);
                passportSection.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Refills the township spinner for the current nrcRegion and re-selects the stored township
     * position. The list gets entries only when the map holds nrcRegion exactly; every key equal
     * to it ignoring case then adds its townships.
     */
    private void loadTownships() {
        townshipCodes.clear();
        for (String key : FlightSearchState2.myanmarNameLists.keySet()) {
            if (FlightSearchState2.myanmarNameLists.containsKey(nrcRegion) && nrcRegion.equalsIgnoreCase(key)) {
                for (int i = 0; i < FlightSearchState2.myanmarNameLists.get(key).size(); i++) {
                    townshipCodes.add(FlightSearchState2.myanmarNameLists.get(key).get(i));
                }
            }
        }
        // Sorting happens before the adapter is built, so township positions always index the
        // sorted list, including those passed back through onPassengerSaved.
        Collections.sort(townshipCodes);

        townshipAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, townshipCodes);
        townshipAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        townshipSpinner.setAdapter(townshipAdapter);
        // The stored township position is reset when the region changes, and a restored position
        // must fall inside the new list. On an empty list, or with a larger position,
        // getItemAtPosition throws.
        townshipSpinner.setSelection(nrcTownshipPosition);
        nrcTownship = townshipSpinner.getItemAtPosition(nrcTownshipPosition).toString();
    }

    /**
     * Shared by both date-of-birth entry points. It starts at the current time and is moved by
     * resetPickerCalendar and then by each pick.
     */
    final Calendar pickerCalendar = Calendar.getInstance();
    /**
     * The fixed English locale keeps the stored date in yyyy-MM-dd form whatever the device
     * locale.
     */
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    /**
     * Sets the picker's starting date to today moved back by whole years: 13 for type 1, 3 for
     * type 2, none for other types. Month and day stay today's, with the month turned zero-based
     * for Calendar.
     */
    private void resetPickerCalendar() {
        LocalDate localDate = LocalDate.now();
        int dob_pick_month = localDate.getMonthOfYear() - 1;
        int dob_pick_year = localDate.getYear();

        if (travellerItem.getIndex() == 1) {
            dob_pick_year -= 13;
        } else if (travellerItem.getIndex() == 2) {
            dob_pick_year -= 3;
        }

        int dob_pick_day = localDate.getDayOfMonth();

        pickerCalendar.set(Calendar.YEAR, dob_pick_year);
        pickerCalendar.set(Calendar.MONTH, dob_pick_month);
        pickerCalendar.set(Calendar.DAY_OF_MONTH, dob_pick_day);
    }

    /**
     * Chooses the salutation options for the passenger type, fills empty salutation fields with
     * the first option, sets the default phone code, loads the identity options and reads the
     * return date.
     */
    private void initDefaults() {

        if (travellerItem.getIndex() == 1) {
            salutationOptions.addAll(salutationsType1);
        } else {
            salutationOptions.addAll(salutationsType2);
        }

        // Only empty fields take the default, so a value already present is kept.
        if (salutationLayout.getEditText().getText().toString().isEmpty()) {
            salutationLayout.getEditText().setText(salutationOptions.get(0));
        }

        if (beneficiarySalutationLayout.getEditText().getText().toString().isEmpty()) {
            beneficiarySalutationLayout.getEditText().setText(salutationsType1.get(0));
        }

        // Always overwrites the phone code; in edit mode bindViews later replaces it with the
        // stored code when there is one.
        phoneCodeLayout.getEditText().setText("+95");


        phoneCodes = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.country_phone_code)));


        // Needs at least one list with one result in the shared search response; an empty response
        // throws here and the dialog cannot open.
        InsuranceSearchResponse.DataObj dataObj = TravelHelper.insuranceSearchResponse.getData().get(0).get(0);

        returnDate = dataObj.getReturnDate();

        resetPickerCalendar();
    }



    @Override
    public void onNothingSelected(AdapterView adapterView) {

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Receives the spinner positions from a successful save, so the caller can reopen the dialog
     * with newInstance and the same selections.
     */
    public interface OnPassengerSaveListener {

        void onPassengerSaved(int nrcRegionPos, int nrcTownshipPos, int nrcTypeCodePos, int identityType);

    }

    public void setOnSaveListener(OnPassengerSaveListener listener) {
        this.listener = listener;
    }

    /**
     * Builds a new PassengerInfo from the visible fields and fills only the group for the chosen
     * identity type: NRC parts and the joined NRC string for type 1, otherwise passport number,
     * expiry and citizenship.
     */
    private void savePassengerInfo() {
        PassengerInfo passengerInfo = new PassengerInfo();

        passengerInfo.setPassengerType(travellerItem.getIndex());
        passengerInfo.setSalutation(salutationLayout.getEditText().getText().toString());
        passengerInfo.setFirstName(firstNameInput.getText().toString());
        passengerInfo.setLastName(lastNameLayout.getEditText().getText().toString());
        passengerInfo.setDateOfBirth(dateOfBirthLayout.getEditText().getText().toString());
        passengerInfo.setBeneficiarySalution(beneficiarySalutationLayout.getEditText().getText().toString());
        passengerInfo.setBeneficiaryFirstName(beneficiaryFirstNameInput.getText().toString());
        passengerInfo.setBeneficiaryLastName(beneficiaryLastNameLayout.getEditText().getText().toString());
        passengerInfo.setBeneficiaryPhoneCode(phoneCodeLayout.getEditText().getText().toString());
        passengerInfo.setBeneficiaryPhoneNo(beneficiaryPhoneInput.getText().toString());

        if (identityType == 1) {
            passengerInfo.setNrcLayout(true);
            passengerInfo.setNrcFirstText(nrcRegion);
            passengerInfo.setNrcNoText(nrcNumberInput.getText().toString());
            passengerInfo.setNrcCityText(nrcTownship);
            String nrcStr = nrcRegion + nrcTownship + nrcTypeCode + nrcNumberInput.getText().toString();
            passengerInfo.setNrcNumber(nrcStr);
        } else {
            passengerInfo.setNrcLayout(false);
            passengerInfo.setPassportNRC(passportLayout.getEditText().getText().toString());
            passengerInfo.setExpirationDate(expiryLayout.getEditText().getText().toString());
            passengerInfo.setCitizen(citizenshipLayout.getEditText().getText().toString());
        }
        // Both session lists are indexed by the traveller's getType(), so each needs an element at
        // that position already; the entry is replaced, never appended.
        SearchSessionManager.getInstance().travellerItems.get(travellerItem.getType()).setPassenger(passengerInfo);

        Log.e("passengerInfoArrayList", "add/update");
        SearchSessionManager.getInstance().insuranceRequest.getPassengerInfoArrayList().set(travellerItem.getType(), passengerInfo);

        // The listener is told before dismiss, while the dialog is still attached; keyboard hiding
        // uses the activity for the same reason.
        listener.onPassengerSaved(nrcRegionPosition, nrcTownshipPosition, nrcTypeCodePosition, identityType);
        hideKeyboard(getActivity());
        dismiss();

    }

    /**
     * Returns true when no other traveller holds the given NRC string and false on the first
     * case-insensitive match. Travellers with no passenger or no NRC number are skipped, as is
     * this traveller's own position, so re-saving an unchanged number is allowed.
     */
    private boolean checkSameNRC(String nrcNumber) {
        boolean isPresent = true;

        for (PassengerEntry pe : SearchSessionManager.getInstance().travellerItems) {

            if (pe.getPassenger() != null) {
                if (pe.getType() != travellerItem.getType()) {

                    if (pe.getPassenger().getNrcNumber() != null) {
                        if (nrcNumber.equalsIgnoreCase(pe.getPassenger().getNrcNumber())) {
                            isPresent = false;
                            break;
                        }
                    }
                }
            }
        }
        return isPresent;
    }

    /**
     * Same rule as checkSameNRC, applied to passport numbers: true means no other traveller uses
     * this number, ignoring case.
     */
    private boolean checkSamePassport(String passportNo) {
        boolean isPresent = true;

        for (PassengerEntry pe : SearchSessionManager.getInstance().travellerItems) {

            if (pe.getPassenger() != null) {
                if (pe.getType() != travellerItem.getType()) {

                    if (pe.getPassenger().getPassportNRC() != null) {
                        if (passportNo.equalsIgnoreCase(pe.getPassenger().getPassportNRC())) {
                            isPresent = false;
                            break;
                        }
                    }
                }
            }
        }
        return isPresent;
    }

    /**
     * Shows the chosen name, keeps the code in nationalityCode, and clears a required-field error
     * shown earlier.
     */
    @Override
    public void onSelectNationality(String nationality, String nationalityCode) {
        citizenshipLayout.getEditText().setText(nationality);
        this.nationalityCode = nationalityCode;
        nationalityError.setVisibility(View.GONE);
    }

    /**
     * Sends the chosen salutation to whichever field opened the picker, as recorded in
     * isPassengerSalutationPicker.
     */
    @Override
    public void onTypeSelected(String name) {
        if (isPassengerSalutationPicker) {
            salutationLayout.getEditText().setText(name);
        } else {
            beneficiarySalutationLayout.getEditText().setText(name);
        }
    }


    /**
     * Writes "+" followed by the calling code and, when present, the extension code, so calling
     * code 1 with extension 234 shows +1234.
     */
    public void setPhoneCode(Country country) {
        Log.e("TAG", "phone code==" + country.getCallingCode());
        String flag = country.getName();
        String phonecode = country.getCallingCode();
        country.getName();
        String extensionCode = country.getExtensionCode();

        if (extensionCode != null) {
            phoneCodeLayout.getEditText().setText("+" + phonecode + extensionCode);
        } else {
            phoneCodeLayout.getEditText().setText("+" + phonecode);
        }
    }

    /**
     * Result of the last expiry date picked here. It starts true, so a pre-filled expiry date that
     * is never re-picked passes this check.
     */
    boolean expiryValid = true;

    /**
     * Applies the fonts and floating labels to every input and error view.
     */
    private void setTypeface() {
        salutationLayout.setTypeface(inputTypeface);
        salutationLayout.getEditText().setTypeface(inputTypeface);
        salutationLayout.setHint(getResources().getString(R.string.salutation));

        beneficiarySalutationLayout.setTypeface(inputTypeface);
        beneficiarySalutationLayout.getEditText().setTypeface(inputTypeface);
        beneficiarySalutationLayout.setHint(getResources().getString(R.string.salutation));

        firstNameInput.setTypeface(inputTypeface);

        lastNameLayout.setTypeface(inputTypeface);
        lastNameLayout.getEditText().setTypeface(inputTypeface);
        lastNameLayout.setHint(getResources().getString(R.string.last_name));

        beneficiaryLastNameLayout.setTypeface(inputTypeface);
        beneficiaryLastNameLayout.getEditText().setTypeface(inputTypeface);
        beneficiaryLastNameLayout.setHint(getResources().getString(R.string.last_name));

        dateOfBirthLayout.setTypeface(inputTypeface);
        dateOfBirthLayout.getEditText().setTypeface(inputTypeface);
        dateOfBirthLayout.setHint(getResources().getString(R.string.date_of_birth));

        dateOfBirthError.setTypeface(labelTypeface);
        identityLabel.setTypeface(labelTypeface);
        nationalityLabel.setTypeface(labelTypeface);
        beneficiaryLabel.setTypeface(labelTypeface);

        submitButton.setTypeface(inputTypeface);
        nrcError.setTypeface(labelTypeface);
        identityTypeError.setTypeface(labelTypeface);
        nrcNumberInput.setTypeface(inputTypeface);
        // Sample placeholder for the NRC number field.
        nrcNumberInput.setHint("023938");
        firstNameError.setTypeface(labelTypeface);
        lastNameError.setTypeface(labelTypeface);
        nationalityError.setTypeface(labelTypeface);
        passportError.setTypeface(labelTypeface);
        expiryError.setTypeface(labelTypeface);
        beneficiaryFirstNameError.setTypeface(labelTypeface);
        beneficiaryLastNameError.setTypeface(labelTypeface);
        phoneError.setTypeface(labelTypeface);


        expiryLayout.setTypeface(inputTypeface);
        expiryLayout.getEditText().setTypeface(inputTypeface);
        expiryLayout.setHint(getResources().getString(R.string.passport_expiry_date));


        passportLayout.setTypeface(inputTypeface);
        passportLayout.getEditText().setTypeface(inputTypeface);
        passportLayout.setHint(getResources().getString(R.string.passport_no));

        citizenshipLayout.setTypeface(inputTypeface);
        citizenshipLayout.getEditText().setTypeface(inputTypeface);
        citizenshipLayout.setHint(getResources().getString(R.string.citizenship));
    }

    /**
     * Options for the identity-type spinner, loaded from the country_phone_code array in
     * initDefaults before bindViews sets the adapter.
     */
    ArrayList<String> phoneCodes;

    /**
     * Stores the picked date of birth as yyyy-MM-dd text, the form savePassengerInfo copies
     * unchanged.
     */
    private void showDateOfBirth(Calendar cal) {
        dateOfBirthLayout.getEditText().setText(dateFormat.format(cal.getTime()));
    }

    /**
     * Limits the date of birth by the trip dates in the search response. For type 1 the earliest
     * date is seventy years before the return date; for type 2 it is eighteen years before it. The
     * latest date is set per branch below.
     */
    private void showDateOfBirthPicker(Calendar pickerCal) {
        DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd");
        ArrayList<ArrayList<InsuranceSearchResponse.DataObj>> searchResponse = TravelHelper.insuranceSearchResponse.getData();
        DateTime returnDateTime = fmt.parseDateTime(searchResponse.get(0).get(0).getReturnDate());
        DateTime departDateTime = fmt.parseDateTime(TravelHelper.insuranceSearchResponse.getData().get(0).get(0).getDepartDate());

        int min_dob_pick_month = 0;
        int min_dob_pick_year = 0;
        int min_dob_pick_day = 0;
        int max_dob_pick_month = 0;
        int max_dob_pick_year = 0;
        int max_dob_pick_day = 0;
        Calendar maxCal = Calendar.getInstance();

        // Type 1 with AppConfig.isHotelListLoaded set caps the date of birth one month before
        // departure; without it, the cap is eighteen years before the departure date.
        if (travellerItem.getIndex() == 1 && AppConfig.isHotelListLoaded) {
            min_dob_pick_day = returnDateTime.getDayOfMonth();
            min_dob_pick_month = returnDateTime.getMonthOfYear() - 1;
            min_dob_pick_year = returnDateTime.getYear() - 70;
            max_dob_pick_day = departDateTime.getDayOfMonth();
            // Subtracting 2 from the one-based month both makes it zero-based and goes back one
            // month, so a departure in month 3 on day 10 caps the picker at day 10 of month 2. For
            // month 1, Calendar's leniency rolls back to month 12 of the previous year.
            max_dob_pick_month = departDateTime.getMonthOfYear() - 2;
            max_dob_pick_year = departDateTime.getYear();
            maxCal.set(max_dob_pick_year, max_dob_pick_month, max_dob_pick_day);
        } else if (travellerItem.getIndex() == 1 && !AppConfig.isHotelListLoaded) {
            min_dob_pick_day = returnDateTime.getDayOfMonth();
            min_dob_pick_month = returnDateTime.getMonthOfYear() - 1;
            min_dob_pick_year = returnDateTime.getYear() - 70;
            max_dob_pick_day = departDateTime.getDayOfMonth();
            max_dob_pick_month = departDateTime.getMonthOfYear() - 1;
            max_dob_pick_year = departDateTime.getYear() - 18;
            maxCal.set(max_dob_pick_year, max_dob_pick_month, max_dob_pick_day);
        } else if (travellerItem.getIndex() == 2) {
            min_dob_pick_day = returnDateTime.getDayOfMonth();
            min_dob_pick_month = returnDateTime.getMonthOfYear() - 1;
            min_dob_pick_year = returnDateTime.getYear() - 18;
            max_dob_pick_day = departDateTime.getDayOfMonth();
            max_dob_pick_month = departDateTime.getMonthOfYear() - 2;
            max_dob_pick_year = departDateTime.getYear();
            maxCal.set(max_dob_pick_year, max_dob_pick_month, max_dob_pick_day);
        }


        // Earliest selectable date of birth
        Calendar dateCal = Calendar.getInstance();
        dateCal.set(Calendar.YEAR, min_dob_pick_year);
        dateCal.set(Calendar.MONTH, min_dob_pick_month);
        dateCal.set(Calendar.DAY_OF_MONTH, min_dob_pick_day);

        // Under the mm or mn language settings the app locale is switched to en before the picker
        // is built.
        if (OwayTravelApp.getInstance().getLanguage().equals("mm")) {
            OwayTravelApp.getInstance().setLocale(getActivity(), "en");
        } else if (OwayTravelApp.getInstance().getLanguage().equals("mn")) {
            OwayTravelApp.getInstance().setLocale(getActivity(), "en");
        }

        // The picker opens on the date held by pickerCal, and a pick writes back into that same
        // calendar.
        DatePickerDialog pickerDialog = new DatePickerDialog(getActivity(), R.style.DatePickerSpinner,
                (view, year, monthOfYear, dayOfMonth) -> onDateOfBirthSet(pickerCal, view, year, monthOfYear, dayOfMonth),
                pickerCal.get(Calendar.YEAR), pickerCal.get(Calendar.MONTH),
                pickerCal.get(Calendar.DAY_OF_MONTH));

        DatePicker datePicker = pickerDialog.getDatePicker();
        // The minimum is applied before the maximum, so each bound is checked against the other as
        // it is set.
        datePicker.setMinDate(dateCal.getTimeInMillis());//prevent selecting earlier
        datePicker.setMaxDate(maxCal.getTimeInMillis());//prevent selecting later

        pickerDialog.show();
    }

    boolean dateOfBirthValid = true;
    /**
     * Record which language setting was active when the expiry picker switched the locale to en.
     */
    boolean expiryPickerMmLocale = false;
    boolean expiryPickerMnLocale = false;

    /**
     * Shows the picked expiry date and sets expiryValid by comparing year, then month, then day
     * with the threshold of the return date plus six months and one day.
     */
    private void showExpirationDate(Calendar cal) {

        int pickedYear = cal.get(Calendar.YEAR);
        int pickedMonth = cal.get(Calendar.MONTH);
        int pickedDay = cal.get(Calendar.DAY_OF_MONTH);

        SimpleDateFormat eFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        SimpleDateFormat dFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);


        DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd");
        DateTime returnDateTime = fmt.parseDateTime(returnDate);
        // the passport has to stay valid for more than six months after the return date
        int expirationYear = returnDateTime.plusMonths(6).getYear();
        // The month is made zero-based to match Calendar.MONTH from the picked date, and the day
        // gets the extra one that makes the threshold strictly later than six months.
        int expirationMonth = returnDateTime.plusMonths(6).getMonthOfYear() - 1;
        int expirationDay = returnDateTime.plusMonths(6).getDayOfMonth() + 1;

        // The text is written before the check, so a date that is too soon still appears, with the
        // error shown beside it.
        expiryLayout.getEditText().setText(dFormat.format(cal.getTime()));

        // With a threshold of month 6, day 16 (zero-based month), day 16 or later of that month,
        // or any later month or year, passes, while day 15 fails. Because the fields are compared
        // one by one, a threshold day past the month end lets no day of that month pass.
        if (pickedYear > expirationYear) {
            expiryError.setVisibility(View.GONE);
            expiryValid = true;
        } else if (pickedYear == expirationYear) {
            if (pickedMonth > expirationMonth) {
                expiryError.setVisibility(View.GONE);
                expiryValid = true;
            } else if (pickedMonth == expirationMonth) {
                if (pickedDay >= expirationDay) {
                    expiryError.setVisibility(View.GONE);
                    expiryValid = true;
                } else {
                    expiryError.setVisibility(View.VISIBLE);
                    expiryError.setText(getString(R.string.passport_expiry_too_soon));
                    expiryValid = false;
                }
            } else {
                expiryError.setVisibility(View.VISIBLE);
                expiryError.setText(getString(R.string.passport_expiry_too_soon));
                expiryValid = false;
            }
        } else {
            expiryError.setVisibility(View.VISIBLE);
            expiryError.setText(getString(R.string.passport_expiry_too_soon));
            expiryValid = false;
        }
    }

    /**
     * Unlike the date-of-birth picker, this one sets no minimum or maximum; a date that is too
     * soon is only flagged once picked, by showExpirationDate.
     */
    private void showExpirationDatePicker(Calendar pickerCal) {
        if (OwayTravelApp.getInstance().getLanguage().equals("mm")) {
            expiryPickerMmLocale = true;
            OwayTravelApp.getInstance().setLocale(getActivity(), "en");
        } else if (OwayTravelApp.getInstance().getLanguage().equals("mn")) {
            expiryPickerMnLocale = true;
            OwayTravelApp.getInstance().setLocale(getActivity(), "en");
        }

        DatePickerDialog pickerDialog = new DatePickerDialog(getActivity(), R.style.DatePickerSpinner,
                (view, year, monthOfYear, dayOfMonth) ->
                        onExpirySet(pickerCal, view, year, monthOfYear, dayOfMonth),
                pickerCal.get(Calendar.YEAR), pickerCal.get(Calendar.MONTH),
                pickerCal.get(Calendar.DAY_OF_MONTH));

        pickerDialog.show();
    }

    /**
     * Runs every check, even after one fails, so all error views are updated in one pass, and
     * returns true only when all pass. A field's error text is rewritten only for its empty case;
     * otherwise the error view keeps whatever text it had.
     */
    public boolean verifyPassengerInfoInputs() {

        boolean verifyTitle = false;
        boolean verifyFirstName = false;
        boolean verifyLastName = false;
        boolean verifyCheckDateOfBirth = false;
        boolean verifyIdentityType = false;
        boolean verifyPassportNo = false;
        boolean verifyExpireDate = false;
        boolean verifyCountryOfPassport = false;
        boolean verifyNRCNo = false;

        // beneficiary
        boolean verifyBeneFirstName = false;
        boolean verifyBeneLastName = false;
        boolean verifyPhoneNo = false;

        // The salutation needs only to be non-empty and has no error view of its own.
        if (salutationLayout != null) {
            if (salutationLayout.getEditText() != null) {

                if (!salutationLayout.getEditText().getText().toString().isEmpty()) {
                    verifyTitle = true;

                }
            }
        }

        // Name validity comes from the AlphabeticTextWatcher attached in addTextWatchers, not from
        // checking the text here.
        if (firstNameValidator != null) {
            if (firstNameInput != null) {
                if (firstNameValidator.isValid()) {
                    firstNameError.setVisibility(View.GONE);
                    verifyFirstName = true;

                } else {
                    firstNameError.setVisibility(View.VISIBLE);

                    if (firstNameInput.getText().toString().isEmpty()) {
                        firstNameError.setText(getContext().getString(R.string.first_name_required));
                    }
                }
            }
        }

        if (beneficiaryFirstNameValidator != null) {
            if (beneficiaryFirstNameInput != null) {
                if (beneficiaryFirstNameValidator.isValid()) {
                    beneficiaryFirstNameError.setVisibility(View.GONE);
                    verifyBeneFirstName = true;

                } else {
                    beneficiaryFirstNameError.setVisibility(View.VISIBLE);

                    if (beneficiaryFirstNameInput.getText().toString().isEmpty()) {
                        beneficiaryFirstNameError.setText(getContext().getString(R.string.first_name_required));
                    }
                }
            }
        }

        if (beneficiaryLastNameValidator != null) {
            if (beneficiaryLastNameLayout != null) {
                if (beneficiaryLastNameValidator.isValid()) {
                    beneficiaryLastNameError.setVisibility(View.GONE);
                    verifyBeneLastName = true;

                } else {
                    beneficiaryLastNameError.setVisibility(View.VISIBLE);

                    if (beneficiaryLastNameLayout.getEditText().getText().toString().isEmpty()) {
                        beneficiaryLastNameError.setText(getContext().getString(R.string.last_name_required));
                    }
                }
            }
        }


        // Unlike the name fields, the phone error always gets a message: Required when empty,
        // Invalid PhoneNo otherwise.
        if (phoneValidator != null) {
            if (beneficiaryPhoneInput != null) {
                if (phoneValidator.isValid()) {
                    phoneError.setVisibility(View.GONE);
                    verifyPhoneNo = true;

                } else {
                    phoneError.setVisibility(View.VISIBLE);

                    if (beneficiaryPhoneInput.getText().toString().isEmpty()) {
                        phoneError.setText("Required");
                    } else {
                        phoneError.setText("Invalid PhoneNo");
                    }
                }
            }
        }


        if (lastNameValidator != null) {
            if (lastNameLayout.getEditText() != null) {
                if (lastNameValidator.isValid()) {
                    lastNameError.setVisibility(View.GONE);
                    verifyLastName = true;

                } else {
                    lastNameError.setVisibility(View.VISIBLE);

                    if (lastNameLayout.getEditText().getText().toString().isEmpty()) {
                        lastNameError.setText(getString(R.string.last_name_required));
                    }
                }
            }
        }

        // A hidden date-of-birth row counts as passing.
        if (dateOfBirthRow.getVisibility() == View.VISIBLE) {
            if (!dateOfBirthLayout.getEditText().getText().toString().isEmpty()) {
                verifyCheckDateOfBirth = true;
                dateOfBirthError.setVisibility(View.GONE);
            } else {
                verifyCheckDateOfBirth = false;
                dateOfBirthError.setVisibility(View.VISIBLE);
                dateOfBirthError.setText("Required");
            }
        } else {
            verifyCheckDateOfBirth = true;
        }

        // Runs only while the NRC section is shown, which happens for identity type 1, and checks
        // the same joined string that savePassengerInfo stores.
        if (nrcSection.getVisibility() == View.VISIBLE) {
            if (!nrcRegion.isEmpty() && !nrcTownship.isEmpty() && !nrcNumberInput.getText().toString().isEmpty()) {

                String nrcStr = nrcRegion + nrcTownship + nrcTypeCode + nrcNumberInput.getText().toString();
                boolean isPresent = checkSameNRC(nrcStr);
                if (isPresent) {
                    nrcError.setVisibility(View.GONE);
                    verifyNRCNo = true;
                } else {
                    verifyNRCNo = false;
                    nrcError.setVisibility(View.VISIBLE);
                    nrcError.setText(getString(R.string.duplicate_nrc_no));
                }
            } else {
                // A missing region or township with a typed number fails without a message; only
                // an empty number shows the required error.
                verifyNRCNo = false;
                if (nrcNumberInput.getText().toString().isEmpty()) {
                    nrcError.setVisibility(View.VISIBLE);
                    nrcError.setText(getString(R.string.nrc_no_required));
                }
            }
        } else {
            verifyNRCNo = true;
        }

        // Runs only while the passport section is shown. A filled expiry field passes here; its
        // distance from the return date is judged separately through expiryValid.
        if (passportSection.getVisibility() == View.VISIBLE) {

            if (!expiryLayout.getEditText().getText().toString().isEmpty()) {
                verifyExpireDate = true;
                expiryError.setVisibility(View.GONE);
            } else {
                verifyExpireDate = false;
                expiryError.setVisibility(View.VISIBLE);
                expiryError.setText(getContext().getString(R.string.passport_expiry_date_required));
            }


            // A format failure comes before the duplicate check, so a number that is both
            // malformed and a duplicate shows only the format or required message.
            if (!passportValidator.isValid()) {
                verifyPassportNo = false;
                if (passportLayout.getEditText().getText().toString().isEmpty()) {
                    passportError.setVisibility(View.VISIBLE);
                    passportError.setText("Required");

                } else {
                    passportError.setVisibility(View.VISIBLE);
                    passportError.setText(getContext().getString(R.string.invalid_passport));
                }
            } else {
                // A well-formed number still fails if checkSamePassport finds it on another
                // traveller.
                verifyPassportNo = checkSamePassport(passportLayout.getEditText().getText().toString());
                if (!verifyPassportNo) {
                    passportError.setVisibility(View.VISIBLE);
                    passportError.setText(getContext().getString(R.string.duplicate_passport_no));
                } else {
                    passportError.setVisibility(View.GONE);
                }
            }

            // Citizenship must hold a name picked through the nationality list.
            if (passportSection.getVisibility() == View.VISIBLE) {
                if (citizenshipLayout.getEditText().getText().toString().isEmpty()) {
                    verifyCountryOfPassport = false;
                    nationalityError.setVisibility(View.VISIBLE);
                    nationalityError.setText("Required");
                } else {
                    verifyCountryOfPassport = true;
                    nationalityError.setVisibility(View.GONE);
                }
            } else {
                verifyCountryOfPassport = true;
            }


        } else {
            // With the passport section hidden, its errors are cleared and all three passport
            // checks pass.
            expiryError.setVisibility(View.GONE);
            passportError.setVisibility(View.GONE);
            nationalityError.setVisibility(View.GONE);
            verifyPassportNo = true;
            verifyExpireDate = true;
            verifyCountryOfPassport = true;
        }

        // Position 0 means no identity document was chosen and blocks saving.
        if (identityType == 0) {
            verifyIdentityType = false;
            identityTypeError.setVisibility(View.VISIBLE);
            identityTypeError.setText(getString(R.string.identity_type_required));
        } else {
            verifyIdentityType = true;
            identityTypeError.setVisibility(View.GONE);
        }


        Log.e("verifyTitle", "" + verifyTitle);
        Log.e("verifyFirstName", "" + verifyFirstName);
        Log.e("verifyLastName", "" + verifyLastName);
        Log.e("verifyCheckDateOfBirth", "" + verifyCheckDateOfBirth);
        Log.e("verifyPassportNo", "" + verifyPassportNo);
        Log.e("verifyExpireDate", "" + verifyExpireDate);
        Log.e("verifyIsValidExpireDate", "" + expiryValid);
        Log.e("verifyCountryOfPassport", "" + verifyCountryOfPassport);
        Log.e("verifyNRCNo", "" + verifyNRCNo);

        // expiryValid counts even when the passport section is hidden, so an earlier too-soon
        // expiry pick still blocks a later NRC submission.
        return verifyTitle && verifyFirstName &&
                verifyLastName &&
                verifyCheckDateOfBirth &&
                verifyIdentityType && verifyNRCNo &&
                verifyPassportNo && verifyExpireDate &&
                expiryValid && verifyCountryOfPassport &&
                verifyBeneFirstName & verifyBeneLastName &&
                verifyPhoneNo;
    }


}
