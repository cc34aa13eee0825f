/*
 * Runs the sign-up screen: it collects an email, a country calling code, a phone number and a
 * password with its confirmation, checks each one as it is typed, and sends a registration
 * request. onCreate reads the checkout extras and inflates the layout, then calls initLayout,
 * bindListeners and applyTypefaces in that order, because the last two use the views the first one
 * looks up. Text watchers keep a set of boolean validity flags current, and submitRegistration
 * reads them through isFormValid. It then either sends a UserRegistrationRequest through ApiClient
 * or redraws every field's error. A 200 response passes the result and the checkout flags to
 * VerifyUserActivity and closes this screen.
 */
package com.mobile.oway.myapplication.activity.authentication;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.model.input.flag.Country;
import com.mobile.oway.myapplication.model.request.authentication.UserRegistrationRequest;
import com.mobile.oway.myapplication.model.response.authentication.UserRegistrationResponse;

import app.currency.ApiCallback;
import app.currency.ApiClient;
import app.favourite.ui.CallingCodeAdapter;

import java.util.ArrayList;
import java.util.List;

import app.config2.AppConfig;
import app.config2.PasswordCrypto;
import app.config2.TravelHelper;

import com.mobile.oway.myapplication.R;

import base.BaseActivity;

/**
 * The activity is also the click listener for the sign-up button; onClick routes that button's id
 * to submitRegistration.
 */
public class SignUpActivity extends BaseActivity implements View.OnClickListener{

    private CoordinatorLayout rootLayout;

    private TextView loginLinkText;
    private TextView headerText;
    private TextView labelText;
    private TextView subtitleText;
    private TextView phoneErrorText;
    private TextView emailErrorText;
    private TextView passwordErrorText;
    private TextView confirmPasswordErrorText;

    private TextInputLayout emailInput;
    private TextInputLayout countryCodeInput;
    private EditText phoneNumberInput;
    private TextInputLayout passwordInput;
    private TextInputLayout confirmPasswordInput;

    private Button signUpButton;

    /**
     * These flags are set from the launching intent's extras in onCreate and default to false.
     * They are passed unchanged to VerifyUserActivity by openVerifyUser, so the next screen knows
     * which checkout flow led to sign-up.
     */
    boolean flightCheckout;
    boolean tourCheckout;
    boolean busCheckout;
    boolean hotelCheckout;
    /**
     * These are the extra keys a caller puts on the intent to mark which checkout started the
     * sign-up. Each one is read with getBoolean and falls back to false when it is absent.
     */
    public static String FLIGHT_CHECKOUT_REGISTER_EXTRA = "FLIGHT_CHECKOUT_REGISTER";
    public static String TOUR_CHECKOUT_REGISTER_EXTRA = "TOUR_CHECKOUT_REGISTER";
    public static String BUS_CHECKOUT_REGISTER_EXTRA = "BUS_CHECKOUT_REGISTER";
    public static String HOTEL_CHECKOUT_REGISTER_EXTRA = "HOTEL_CHECKOUT_REGISTER";

    boolean initialFlagA = true;
    boolean initialFlagB = true;

    /**
     * These are validation flags written by the text watchers, the country picker and
     * applyDefaultCountry. isFormValid reads all of them except passwordMatch, which only steers
     * which password error text submitRegistration shows.
     */
    boolean countryCodeValid = false;
    boolean phoneValid = false;
    boolean emailValid = false;
    boolean passwordMatch = false;
    boolean confirmPasswordValid = false;

    public ArrayList<Country> countries = new ArrayList<>();
    private Typeface inputTypeface;
    private Typeface labelTypeface;
    /**
     * callingCode holds the dialling digits without the plus sign, for example "95". It is set by
     * applyDefaultCountry or by the picker and is sent as the request's phone code.
     */
    String callingCode;
    /**
     * When extensionCode is non-null, it is appended to the calling code in the country field and
     * put in front of the phone number in the request.
     */
    String extensionCode;
    Country selectedCountry;
    String countryName;

    boolean phonePrefilled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window _activity = this.getWindow();
        _activity.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Intent extraIntent = getIntent();

        // getExtras() is null when the launching intent carries no extras, so in that case the
        // checkout flags keep their false defaults.
        if(extraIntent.getExtras()!=null){
            flightCheckout = extraIntent.getExtras().getBoolean(FLIGHT_CHECKOUT_REGISTER_EXTRA,false);
            tourCheckout = extraIntent.getExtras().getBoolean(TOUR_CHECKOUT_REGISTER_EXTRA,false);
            busCheckout = extraIntent.getExtras().getBoolean(BUS_CHECKOUT_REGISTER_EXTRA,false);
            hotelCheckout = extraIntent.getExtras().getBoolean(HOTEL_CHECKOUT_REGISTER_EXTRA,false);
        }

        // This runs before setContentView, so the locale and font setup is applied before the
        // layout is inflated. applyTypefaces calls it again later.
        OwayTravelApp.getInstance().applyLocaleAndFonts(this);

        setContentView(R.layout.activity_sign_up);

        // The order matters: bindListeners and applyTypefaces dereference the view fields that
        // initLayout assigns, so calling either one first would throw a NullPointerException.
        initLayout();
        bindListeners();
        applyTypefaces();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // isLanguageHasChanged comes from BaseActivity. When it is true, applyTypefaces reloads
        // the fonts and also calls applyDefaultCountry. As a result, a language change resets the
        // country field to "+95" and discards any country picked earlier.
        if(isLanguageHasChanged()){
            applyTypefaces();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
        OwayTravelApp.trackScreen("Sign Up");
    }

    private void initLayout(){
        rootLayout = findViewById(R.id.mainContent);

        loginLinkText = findViewById(R.id.login_link_text);
        headerText = findViewById(R.id.h1);
        labelText = findViewById(R.id.h2);
        subtitleText = findViewById(R.id.sub_title);
        phoneErrorText = findViewById(R.id.phoneErrorText);
        emailErrorText = findViewById(R.id.emailErrorText);
        passwordErrorText = findViewById(R.id.passwordErrorText);
        confirmPasswordErrorText = findViewById(R.id.confirmPasswordErrorText);

        emailInput = findViewById(R.id.EmailEditText);
        countryCodeInput = findViewById(R.id.CountryCodeEditText);
        phoneNumberInput = findViewById(R.id.PhoneNumberEditText);
        passwordInput = findViewById(R.id.PasswordEditText);
        confirmPasswordInput = findViewById(R.id.ConfirmPasswordEditText);

        signUpButton = findViewById(R.id.signupButton);
    }

    /**
     * Wires the focus, text and click listeners. The validity flags start out false and change
     * only when these watchers fire, so a field the user never edits stays invalid until submit.
     */
    private void bindListeners(){
        loginLinkText.setOnClickListener(v -> goToLogin(v));

        // On focus, the email, password and confirm fields show a guidance hint and reset their
        // typeface, and they clear the hint when focus leaves. This keeps the hint from showing
        // alongside the TextInputLayout label while the field is not focused.
        emailInput.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    emailInput.getEditText().setHint(getResources().getString(R.string.email_hint));
                    emailInput.getEditText().setTypeface(inputTypeface);
                } else {
                    emailInput.getEditText().setHint("");
                }
            }
        });

        passwordInput.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    passwordInput.getEditText().setHint(getResources().getString(R.string.password_info));
                    passwordInput.getEditText().setTypeface(inputTypeface);
                } else {
                    passwordInput.getEditText().setHint("");
                }
            }
        });

        confirmPasswordInput.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    confirmPasswordInput.getEditText().setHint(getResources().getString(R.string.password_info));
                    confirmPasswordInput.getEditText().setTypeface(inputTypeface);
                } else {
                    confirmPasswordInput.getEditText().setHint("");
                }
            }
        });

        emailInput.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The two error cases use different messages. An empty email shows
                // email_hint_error, while non-empty text that fails isValidEmail shows
                // email_error.
                if (s.length() != 0) {
                    if(isValidEmail(s)) {
                        emailValid = true;
                        emailErrorText.setVisibility(View.GONE);
                    } else {
                        emailValid = false;
                        emailErrorText.setVisibility(View.VISIBLE);
                        emailErrorText.setText(getResources().getString(R.string.email_error));
                    }
                } else {
                    emailValid = false;
                    emailErrorText.setVisibility(View.VISIBLE);
                    emailErrorText.setText(getResources().getString(R.string.email_hint_error));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        countryCodeInput.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens only when TravelHelper.countries holds at least one entry;
                // otherwise tapping the country field does nothing.
                if(TravelHelper.countries != null && TravelHelper.countries.size() > 0){
                    showCountryPicker(countryCodeInput, TravelHelper.countries);
                }
            }
        });

        phoneNumberInput.setOnFocusChangeListener(phoneFocusListener);

        phoneNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The same pattern as the email watcher applies here. Empty text gives
                // phone_empty_error, and text rejected by isValidPhone, for example "12345" which
                // is under seven characters, gives mobile_number_error_msg.
                if (s.length() != 0) {
                    String phNo = s.toString();
                    if (isValidPhone(phNo)) {
                        phoneValid = true;
                        phoneErrorText.setText("");
                        phoneErrorText.setVisibility(View.GONE);
                    } else {
                        phoneValid = false;
                        phoneErrorText.setVisibility(View.VISIBLE);
                        phoneErrorText.setText(getResources().getString(R.string.mobile_number_error_msg));
                    }
                }else {
                    phoneValid = false;
                    phoneErrorText.setVisibility(View.VISIBLE);
                    phoneErrorText.setText(getResources().getString(R.string.phone_empty_error));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        passwordInput.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The password is compared with the current confirm text on every keystroke, so
                // passwordMatch stays false until both fields hold identical strings.
                if (s.length() != 0) {

                    if(!passwordInput.getEditText().getText().toString().equals(confirmPasswordInput.getEditText().getText().toString())){
                        passwordErrorText.setVisibility(View.VISIBLE);
                        passwordErrorText.setText(getResources().getString(R.string.password_match_error));
                        passwordMatch = false;
                    } else{
                        passwordMatch = true;
                        passwordErrorText.setVisibility(View.GONE);
                        passwordErrorText.setText("");
                    }
                }else {
                    passwordMatch = false;
                    passwordErrorText.setVisibility(View.VISIBLE);
                    passwordErrorText.setText(getResources().getString(R.string.password_error));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        confirmPasswordInput.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A match clears both password error texts, not only the confirm one, because the
                // password watcher may have left a mismatch message showing.
                if (s.length() != 0) {
                    if(passwordInput.getEditText().getText().toString().equals(confirmPasswordInput.getEditText().getText().toString())){
                        confirmPasswordValid = true;
                        passwordErrorText.setVisibility(View.GONE);
                        passwordErrorText.setText("");

                        confirmPasswordErrorText.setVisibility(View.GONE);
                        confirmPasswordErrorText.setText("");
                    } else{
                        confirmPasswordValid = false;
                        confirmPasswordErrorText.setVisibility(View.VISIBLE);
                        confirmPasswordErrorText.setText(getResources().getString(R.string.password_match_error));

                        passwordErrorText.setVisibility(View.VISIBLE);
                        passwordErrorText.setText(getResources().getString(R.string.password_match_error));
                    }
                } else {
                    confirmPasswordValid = false;
                    confirmPasswordErrorText.setVisibility(View.VISIBLE);
                    confirmPasswordErrorText.setText(getResources().getString(R.string.cf_password_hint_error));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        signUpButton.setOnClickListener(this);

        // This triggers submitRegistration on an Enter key event or an IME "done" action. It
        // returns false, so the event is not consumed and normal handling continues.
        signUpButton.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                if ((keyEvent != null && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) ||
                        (actionId == EditorInfo.IME_ACTION_DONE)) {
                    submitRegistration();
                }
                return false;
            }
        });
    }

    /**
     * Fetches the bold secondary typeface for labels, buttons and error texts and the primary
     * typeface for typed input, and applies them to every view. It also resets the phone hint and
     * the default country, so it must only run after initLayout.
     */
    private void applyTypefaces(){
        OwayTravelApp.getInstance().applyLocaleAndFonts(this);

        labelTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        inputTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();

        emailInput.getEditText().setTypeface(inputTypeface);

        headerText.setTypeface(labelTypeface);
        subtitleText.setTypeface(labelTypeface);
        loginLinkText.setTypeface(labelTypeface);
        labelText.setTypeface(labelTypeface);

        phoneNumberInput.setTypeface(inputTypeface);
        passwordInput.getEditText().setTypeface(inputTypeface);
        confirmPasswordInput.getEditText().setTypeface(inputTypeface);
        signUpButton.setTypeface(labelTypeface);
        emailInput.setTypeface(labelTypeface);
        countryCodeInput.setTypeface(labelTypeface);
        phoneNumberInput.setTypeface(labelTypeface);
        passwordInput.setTypeface(labelTypeface);
        confirmPasswordInput.setTypeface(labelTypeface);
        countryCodeInput.setTypeface(labelTypeface);
        phoneNumberInput.setHint(getResources().getString(R.string.mobile_number_hint));

        applyDefaultCountry();

        phoneErrorText.setTypeface(labelTypeface);
        emailErrorText.setTypeface(labelTypeface);
        passwordErrorText.setTypeface(labelTypeface);
        confirmPasswordErrorText.setTypeface(labelTypeface);
    }

    /**
     * Pre-fills the country field with the default calling code and marks it valid, so the form
     * can pass without opening the picker. The field becomes "+95", or "+95" followed by
     * extensionCode when that is non-null.
     */
    private void applyDefaultCountry(){
        countryName = "Myanmar";
        callingCode = "95";

        countryCodeValid = true;

        if(extensionCode != null){
            countryCodeInput.getEditText().setText("+" + callingCode + extensionCode);
            phonePrefilled = true;
        } else {
            countryCodeInput.getEditText().setText("+" + callingCode);
            phonePrefilled = true;
        }
    }
    /**
     * Declared as a field initializer, so it already exists when bindListeners attaches it in
     * onCreate. The example hint appears only while the phone field has focus and the country
     * field reads exactly "+95".
     */
    private View.OnFocusChangeListener phoneFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                if (countryCodeInput.getEditText().getText().toString().equals("+95")) {
                    ((EditText)v).setHint(getResources().getString(R.string.mobile_number_example));
                } else {
                    ((EditText)v).setHint("");
                }
            } else {
                ((EditText)v).setHint("");
            }
        }
    };

    /**
     * Builds a dialog that lists the given countries through a CallingCodeAdapter. Choosing a row
     * writes the selection back into inputLayout and shared state; the close button dismisses the
     * dialog without changing anything.
     */
    private void showCountryPicker(final TextInputLayout inputLayout, final List < Country > countries) {
        final CallingCodeAdapter adapter = new CallingCodeAdapter(this, countries);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_Dialog);
        View layout = getLayoutInflater().inflate(R.layout.call_code_picker_layout, null);
        builder.setView(layout);
        ListView listView = layout.findViewById(R.id.listView);
        TextView titleText = layout.findViewById(R.id.titleText);
        ImageButton closeButton = layout.findViewById(R.id.closeButton);
        closeButton.setVisibility(View.VISIBLE);
        titleText.setTypeface(inputTypeface);
        titleText.setText(getResources().getString(R.string.dialog_code_title));
        listView.setAdapter(adapter);
        builder.setCancelable(false);

        final AlertDialog dialog = builder.create();
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView< ? > parent, View view, int position, long id) {
                // The row is read from the adapter's own item list rather than the countries
                // argument, so the position refers to the same list the ListView is showing.
                selectedCountry = adapter.getItems().get(position);
                selectedCountry.getName();
                String code = selectedCountry.getExtensionCode();
                callingCode = selectedCountry.getCallingCode();

                countryCodeValid = true;

                // The country field text is built the same way as in applyDefaultCountry. For
                // example, calling code "95" with no extension becomes "+95".
                if(code != null){
                    inputLayout.getEditText().setText("+" + callingCode + code);
                } else {
                    inputLayout.getEditText().setText("+" + callingCode);
                }

                // Focus moves to the phone field so the user can type the number next. The hint is
                // then set by calling code here, because phoneFocusListener only runs on a focus
                // change.
                phoneNumberInput.requestFocus();

                if(callingCode.equals("95")){
                    phoneNumberInput.setHint(getResources().getString(R.string.mobile_number_example));
                } else {
                    phoneNumberInput.setHint("");
                }

                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        // The builder makes the dialog non-cancelable, and cancelability is turned back on only
        // after show(), so once displayed the dialog can be dismissed by back or outside touch as
        // well as by the close button.
        dialog.show();
        dialog.setCancelable(true);
    }

    /**
     * finish() removes the sign-up screen, so going back from the login screen does not return
     * here.
     */
    private void goToLogin(View view){
        startActivity(new Intent(SignUpActivity.this, LoginActivity.class));
        finish();
    }

    public final boolean isValidEmail(CharSequence target) {
        if (target == null)
            return false;
        else
            return android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * A number passes only if it is 7 to 16 characters long, bounds inclusive, and also matches
     * Patterns.PHONE. For example, "0912345678" (10 characters) goes on to the pattern check,
     * while "912345" (6) is rejected without it.
     */
    public final boolean isValidPhone(String phoneNumberString) {
        if (phoneNumberString == null) {
            return false;
        }

        if((phoneNumberString.length() >= 7 && phoneNumberString.length() <= 16)) {
            return android.util.Patterns.PHONE.matcher(phoneNumberString).matches();
        } else {
            return false;
        }
    }

    /**
     * Besides the flags, the password texts are compared again here. confirmPasswordValid is
     * updated only when the confirm field changes, so editing the password afterwards would
     * otherwise leave a stale true. In debug mode, only the first failing check in the else-if
     * chain is logged.
     */
    private boolean isFormValid() {
        if (emailValid && countryCodeValid && phoneValid && confirmPasswordValid
                && passwordInput.getEditText().getText().toString().equals(confirmPasswordInput.getEditText().getText().toString())) {
            return true;
        } else {
            if(OwayTravelApp.isDebugMode()){
                if(!emailValid){
                    Log.e("verify Email", "fail");
                } else if(!countryCodeValid){
                    Log.e("verifyCountrycode", "fail");
                } else if(!phoneValid){
                    Log.e("verifyPhoneNo", "fail");
                } else if(!confirmPasswordValid){
                    Log.e("verifyCfPassword", "fail");
                }
            }
        }
        return false;
    }

    /**
     * Every submit is tracked and the keyboard is hidden first. A valid form sends the request
     * only when the network is connected; otherwise a no-connection snackbar is shown and no
     * loading dialog is opened.
     */
    private void submitRegistration() {
        OwayTravelApp.trackEvent("SignUp", "Sign Up");
        hideSoftInputKeyboard();
        if (isFormValid()) {
            showError("validation", "success");
            if (OwayTravelApp.getInstance().isNetworkConnected()) {
                showLoadingDialog(this);
                UserRegistrationRequest userRegistrationRequest = new UserRegistrationRequest();
                userRegistrationRequest.setEmail(emailInput.getEditText().getText().toString());
                userRegistrationRequest.setPhoneCode(callingCode);
                userRegistrationRequest.setUserType(2);
                // The phone number sent is the typed text, prefixed with extensionCode when that
                // field is non-null. The calling code itself goes separately through setPhoneCode.
                String phone = extensionCode != null ? extensionCode + phoneNumberInput.getText().toString() : callingCode.equals("95") ? phoneNumberInput.getText().toString() : phoneNumberInput.getText().toString();
                userRegistrationRequest.setPhoneNumber(phone);

                // passwords are reversed and then encoded before they are sent
                String processingStr = passwordInput.getEditText().getText().toString(); String reverseStr = PasswordCrypto.reverse(processingStr);
                String passwordStr = PasswordCrypto.encode(reverseStr);

                userRegistrationRequest.setPassword(passwordStr);

                // The confirm password goes through the same reverse-and-encode steps as the
                // password, so the request carries both values in the same form.
                String cProcessingStr = confirmPasswordInput.getEditText().getText().toString(); String cReveseStr = PasswordCrypto.reverse(cProcessingStr);
                String cPasswordStr = PasswordCrypto.encode(cReveseStr);

                userRegistrationRequest.setConfirmPassword(cPasswordStr);
                userRegistrationRequest.setChannelType(2);
                userRegistrationRequest.setDeviceId("2776231182");
                userRegistrationRequest.setDeviceType("android");
                userRegistrationRequest.setSubChannelType(4);
                // The request is logged with showError before sending, and the response is logged
                // again in success.
                userRegistrationRequest.setApiKey(AppConfig.authKeyPrimary);

                showError("sign up req", new Gson().toJson(userRegistrationRequest));

                // Both callback paths call hideLoadingDialog before anything else, so the dialog
                // opened at the start of this branch is always closed. Only status 200 moves on to
                // verification; any other status keeps the user here and shows the server message.
                ApiClient.registerUser(userRegistrationRequest, new ApiCallback<UserRegistrationResponse>() {
                    @Override
                    public void success(int status, String message, UserRegistrationResponse response) {
                        Gson gson = new Gson();
                        String jsonInString = gson.toJson(response);
                        showError("sign up res", jsonInString );
                        if(status == 200){
                            hideLoadingDialog(SignUpActivity.this);
                            showSnackBar(rootLayout, message);
                            openVerifyUser(response);
                        } else {
                            hideLoadingDialog(SignUpActivity.this);
                            showSnackBar(rootLayout, message);
                            showError("message", message);
                        }
                    }

                    @Override
                    public void fail(String message) {
                        hideLoadingDialog(SignUpActivity.this);
                        showSnackBar(rootLayout, message);
                    }
                });
            } else {
                showSnackBar(rootLayout, getResources().getString(R.string.no_internet_connection));
            }
        } else {
            // The watchers only fire on edits, so fields the user never touched would show no
            // error. This branch recomputes every field's message from the flags and current text
            // so each failing field is marked at once.
            showError("validation", "fail");
            if(!emailValid){
                if(!emailInput.getEditText().getText().toString().isEmpty()) {
                    emailErrorText.setVisibility(View.VISIBLE);
                    emailErrorText.setText(getResources().getString(R.string.email_error));
                } else {
                    emailErrorText.setVisibility(View.VISIBLE);
                    emailErrorText.setText(getResources().getString(R.string.email_hint_error));
                }
            } else {
                emailErrorText.setVisibility(View.GONE);
                emailErrorText.setText("");
            }

            // Country code errors are set on the TextInputLayout through setError instead of a
            // separate TextView, and setError(null) clears them when the code is valid.
            if(!countryCodeValid){
                if(!countryCodeInput.getEditText().getText().toString().isEmpty()) {
                    countryCodeInput.setError(getResources().getString(R.string.country_code_error));
                } else {
                    countryCodeInput.setError(getResources().getString(R.string.country_code_empty_error));
                }
            } else {
                countryCodeInput.setError(null);
            }

            if(!phoneValid){
                if(!phoneNumberInput.getText().toString().isEmpty()) {
                    phoneErrorText.setVisibility(View.VISIBLE);
                    phoneErrorText.setText(getResources().getString(R.string.mobile_number_error_msg));
                } else {
                    phoneErrorText.setVisibility(View.VISIBLE);
                    phoneErrorText.setText(getResources().getString(R.string.phone_empty_error));
                }
            } else {
                phoneErrorText.setVisibility(View.GONE);
                phoneErrorText.setText("");
            }

            // When the password is non-empty and equals the confirm text but passwordMatch is
            // still false, neither inner branch runs and the password error text is left as it
            // was.
            if(!passwordMatch){
                if(!passwordInput.getEditText().getText().toString().isEmpty()) {
                    if(!passwordInput.getEditText().getText().toString().equals(confirmPasswordInput.getEditText().getText().toString())){
                        passwordErrorText.setVisibility(View.VISIBLE);
                        passwordErrorText.setText(getResources().getString(R.string.password_match_error));
                    }
                } else {
                    passwordErrorText.setVisibility(View.VISIBLE);
                    passwordErrorText.setText(getResources().getString(R.string.password_error));
                }
            } else {
                passwordErrorText.setVisibility(View.VISIBLE);
                passwordErrorText.setText("");
            }

            // The empty-confirm case shows cf_password_hint_error. A non-empty mismatch reuses
            // password_match_error, the same message the password field shows.
            if(!confirmPasswordValid){
                if(!confirmPasswordInput.getEditText().getText().toString().isEmpty()) {
                    if(!passwordInput.getEditText().getText().toString().equals(confirmPasswordInput.getEditText().getText().toString())){
                        confirmPasswordErrorText.setVisibility(View.VISIBLE);
                        confirmPasswordErrorText.setText(getResources().getString(R.string.password_match_error));
                    }
                } else {
                    confirmPasswordErrorText.setVisibility(View.VISIBLE);
                    confirmPasswordErrorText.setText(getResources().getString(R.string.cf_password_hint_error));
                }
            } else {
                confirmPasswordErrorText.setVisibility(View.GONE);
                confirmPasswordErrorText.setText("");
            }
        }
    }

    /**
     * Passes the registration response and all four checkout flags under VerifyUserActivity's
     * keys. finish() then closes sign-up so back navigation skips it.
     */
    private void openVerifyUser(UserRegistrationResponse registerResponse){
        Intent intent = new Intent(SignUpActivity.this, VerifyUserActivity.class);
        intent.putExtra(VerifyUserActivity.SIGNED_UP_USER_KEY, registerResponse);
        intent.putExtra(VerifyUserActivity.FLIGHT_CHECKOUT_REGISTER_KEY, flightCheckout);
        intent.putExtra(VerifyUserActivity.TOUR_CHECKOUT_REGISTER_KEY, tourCheckout);
        intent.putExtra(VerifyUserActivity.BUS_CHECKOUT_REGISTER_KEY, busCheckout);
        intent.putExtra(VerifyUserActivity.HOTEL_CHECKOUT_REGISTER_KEY, hotelCheckout);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        // The activity is registered only on the sign-up button, and the id check ignores clicks
        // from any other view.
        if(v.getId() == R.id.signupButton) {
            submitRegistration();
        }
    }
}
