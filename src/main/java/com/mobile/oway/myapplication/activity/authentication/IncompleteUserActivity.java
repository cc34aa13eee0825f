/*
 * Collects a phone number for the user passed in through the signed-up-user extra and submits it,
 * with that user's email, before opening verification. onCreate reads the user and three
 * checkout-origin flags from the intent, then finds the views, wires listeners and applies texts,
 * which also preselects a default calling code. A country picker dialog rewrites the shared
 * phoneCode, extensionCode and countryName fields. The number field is checked live by
 * isValidPhoneInput, while submitting uses the looser isValidPhone. After a 200 response the
 * email, code and number go to VerifyUserActivity with at most one checkout flag, and this screen
 * finishes.
 */
package com.mobile.oway.myapplication.activity.authentication;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.activity.common.MenuActivity;
import com.mobile.oway.myapplication.model.input.flag.Country;
import com.mobile.oway.myapplication.model.request.authentication.IncompleteUserRequest;
import com.mobile.oway.myapplication.model.response.authentication.IncompleteUserResponse;
import com.mobile.oway.myapplication.model.response.authentication.UserRegistrationResponse;

import java.util.List;

import app.config2.AppConfig;
import app.config2.TravelHelper;

import com.mobile.oway.myapplication.R;

import base.BaseActivity;

import app.currency.ApiCallback;
import app.currency.ApiClient;

import app.favourite.ui.CallingCodeAdapter;

/**
 * Relies on BaseActivity for the typeface and locale fields assigned in setupTexts and for helpers
 * such as showProgressDialog, showSnackBar, showError and hideSoftInputKeyboard.
 */
public class IncompleteUserActivity extends BaseActivity {

    /**
     * Intent extra keys read in onCreate, so callers starting this screen must use these names;
     * the three checkout keys carry booleans that read as false when absent.
     */
    public static String SIGNED_UP_USER_KEY = "SIGNED_UP_USER";
    public static String TOUR_CHECKOUT_LOGIN_KEY = "TOUR_CHECKOUT_LOGIN";
    public static String FLIGHT_CHECKOUT_LOGIN_KEY = "FLIGHT_CHECKOUT_LOGIN";
    public static String BUS_CHECKOUT_LOGIN_KEY = "BUS_CHECKOUT_LOGIN";

    /**
     * User from the intent; only its email is used, when building the request.
     */
    UserRegistrationResponse userRegistrationResponse;

    CoordinatorLayout coordinatorLayout;
    FrameLayout frameLayout;

    Button submitButton;
    TextInputLayout phoneNumberLayout, phoneCodeLayout;
    TextView titleText, subtitleText;
    ImageButton backButton, menuButton;

    /**
     * Checkout origin; navigateToVerify forwards only the first true flag, checked in tour,
     * flight, bus order.
     */
    boolean fromTourCheckout, fromFlightCheckout, fromBusCheckout;

    /**
     * Written by the picker, while setupDefaultCountry sets only phoneCode; phoneCode and
     * extensionCode drive the code field text and phoneCode goes into the request.
     */
    protected String phoneCode, extensionCode, countryName;

    /**
     * Recomputed on every edit by the text watcher and true only while the text passes
     * isValidPhoneInput.
     */
    boolean isPhoneNumberValid = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before setContentView so the first layout already runs without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Intent intent = getIntent();
        // Without extras the user stays null and all three flags stay false.
        if (intent.getExtras() != null) {
            userRegistrationResponse = (UserRegistrationResponse) getIntent().getExtras().getSerializable(SIGNED_UP_USER_KEY);
            fromTourCheckout = intent.getExtras().getBoolean(TOUR_CHECKOUT_LOGIN_KEY, false);
            fromFlightCheckout = intent.getExtras().getBoolean(FLIGHT_CHECKOUT_LOGIN_KEY, false);
            fromBusCheckout = intent.getExtras().getBoolean(BUS_CHECKOUT_LOGIN_KEY, false);
        }
        // The order matters: initLayout assigns the view fields that setupListeners and setupTexts
        // then dereference.
        setContentView(R.layout.activity_incomplete_user);

        initLayout();
        setupListeners();
        setupTexts();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Texts are rebuilt only after a language change; because setupTexts ends in
        // setupDefaultCountry, this also puts the default calling code back in place of any picked
        // country.
        if (isLanguageHasChanged()) {
            setupTexts();
        }
    }

    private void initLayout() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        backButton = (ImageButton) findViewById(R.id.backButton);
        menuButton = (ImageButton) findViewById(R.id.menuButton);

        frameLayout = (FrameLayout) findViewById(R.id.frameLayout);
        phoneNumberLayout = (TextInputLayout) findViewById(R.id.phoneNumberLayout);
        phoneCodeLayout = (TextInputLayout) findViewById(R.id.phoneCodeLayout);
        titleText = (TextView) findViewById(R.id.titleText);
        subtitleText = (TextView) findViewById(R.id.subtitleText);
        submitButton = (Button) findViewById(R.id.submitButton);
    }

    private void setupListeners() {
        // Tapping the code field opens the country list rather than letting the user type a code.
        phoneCodeLayout.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCountryPicker(phoneCodeLayout, TravelHelper.countries);
            }
        });

        phoneNumberLayout.getEditText().setOnFocusChangeListener(focusChangeListener);
        phoneNumberLayout.setHint(getResources().getString(R.string.phoneNumberLabel));
        phoneNumberLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text counts as invalid. A valid entry clears an error left by a failed
                // submit, but invalid text shows no error until submit: "091234567890" (12
                // characters) fails here even though isValidPhone accepts up to 16.
                if (s.length() != 0) {
                    if (isValidPhoneInput(s)) {
                        isPhoneNumberValid = true;
                        phoneNumberLayout.setError(null);
                    } else {
                        isPhoneNumberValid = false;
                    }
                } else {
                    isPhoneNumberValid = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPhoneNumber();
            }
        });

        // Returning false leaves the action unconsumed, so default handling still runs after the
        // submit.
        submitButton.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                    submitPhoneNumber();
                }
                return false;
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(IncompleteUserActivity.this, MenuActivity.class);
                startActivity(intent);
                // Applies the custom animations to the transition just started.
                overridePendingTransition(R.anim.menu_enter, R.anim.menu_exit);
            }
        });
    }

    /**
     * Shows the number hint only while the field has focus and clears it on blur, overriding
     * whatever hint the picker or default setup set.
     */
    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                ((EditText) v).setHint(getResources().getString(R.string.phoneNumberHint));
            } else {
                ((EditText) v).setHint("");
            }
        }
    };

    private void setupTexts() {
        // Called before the typeface and locale fields are read from the app instance on the next
        // lines.
        OwayTravelApp.getInstance().applyLocaleAndFonts(this);

        secondaryBoldTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        primaryTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();
        preferenceLocale = OwayTravelApp.getInstance().getPreferenceLocale();

        titleText.setTypeface(primaryTypeface);
        subtitleText .setTypeface(secondaryBoldTypeface);
        phoneNumberLayout.getEditText().setTypeface(primaryTypeface);
        phoneCodeLayout.setTypeface(primaryTypeface);
        submitButton.setTypeface(secondaryBoldTypeface);

        titleText.setText(getResources().getString(R.string.incompleteUserTitle));
        subtitleText.setText(getResources().getString(R.string.incompleteUserMessage));
        submitButton.setText(getResources().getString(R.string.submit));
        phoneCodeLayout.setHint(getResources().getString(R.string.phoneCodeLabel));
        phoneCodeLayout.getEditText().setTypeface(primaryTypeface);

        setupDefaultCountry();
    }

    private void setupDefaultCountry() {
        // This local shadows the countryName field, so the field is not changed here; the matched
        // calling code, e.g. "44", is shown as "+44".
        String countryName = "Myanmar";
        phoneCode = getDefaultCountryCode(countryName).getCallingCode();
        phoneCodeLayout.getEditText().setText("+".concat(phoneCode));
        phoneNumberLayout.getEditText().setHint(getResources().getString(R.string.phoneNumberHint));
    }

    private void showCountryPicker(final TextInputLayout inputLayout, List<Country> countries) {
        // The adapter wraps the given list; the click handler below indexes its items by row
        // position.
        final CallingCodeAdapter countryAdapter = new CallingCodeAdapter(this, countries);

        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialogTheme);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_country_list, null);

        builder.setView(view);

        final ListView list = (ListView) view.findViewById(R.id.countryList);
        ImageButton closeButton = (ImageButton) view.findViewById(R.id.closeButton);
        closeButton.setVisibility(View.VISIBLE);

        TextView titleText = (TextView) view.findViewById(R.id.titleText);
        titleText.setTypeface(primaryTypeface);
        // Unlike the screen's other texts, this title is a fixed literal and does not follow the
        // language setting.
        titleText.setText("SELECT PHONE CODE");

        list.setAdapter(countryAdapter);

        final AlertDialog dialog = builder.create();
        // Lets the back key dismiss the dialog in addition to the close button.
        dialog.setCancelable(true);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Each value is read from the adapter's item at the clicked position, so the row
                // order must match getItems.
                Country selectedCountry = countryAdapter.getItems().get(position);
                String selectedCountryName = countryAdapter.getItems().get(position).getName();

                phoneCode = countryAdapter.getItems().get(position).getCallingCode();
                countryName = countryAdapter.getItems().get(position).getName();
                extensionCode = countryAdapter.getItems().get(position).getExtensionCode();

                // With calling code "1" and extension "234" the field shows "+1234"; with no
                // extension it shows "+1". The request later carries only phoneCode.
                if (extensionCode != null) {
                    inputLayout.getEditText().setText("+".concat(phoneCode).concat(extensionCode));
                } else {
                    inputLayout.getEditText().setText("+".concat(phoneCode));
                }

                // Focusing the number field fires the focus listener, which sets the hint; the
                // lines below then keep it for code "95" and clear it for any other code.
                phoneNumberLayout.requestFocus();

                if (phoneCode.equals("95")) {
                    phoneNumberLayout.getEditText().setHint(getResources().getString(R.string.phoneNumberHint));
                } else {
                    phoneNumberLayout.getEditText().setHint("");
                }

                // Guards against dismissing a dialog that is no longer shown.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }

    /**
     * Country object with Country Name & Country Code or phone code.
     *
     * @param countryName can be both country name or country code
     */
    private Country getDefaultCountryCode(String countryName) {
        // Returns the first country in list order whose name or calling code equals the argument,
        // and falls through to null when none does.
        Country country = null;

        for (Country c : TravelHelper.countries) {
            if (c.getName().equals(countryName) || c.getCallingCode().equals(countryName)) {
                country = c;
                return country;
            }
        }
        return country;
    }

    private void submitPhoneNumber() {
        // Hides the keyboard first, so it is down whether validation fails or the request starts.
        hideSoftInputKeyboard();

        // Submission accepts 7 to 16 characters matching Patterns.PHONE. "12345" is too short and
        // gets the invalid message, while an empty field gets the required message instead.
        if (!isValidPhone(phoneNumberLayout.getEditText().getText().toString())) {
            if (phoneNumberLayout.getEditText().getText().toString().isEmpty()) {
                phoneNumberLayout.setError(getResources().getString(R.string.phoneNumberRequired));
            } else {
                phoneNumberLayout.setError(getResources().getString(R.string.phoneNumberInvalid));
            }
        } else {
            phoneNumberLayout.setError(null);
            // The progress dialog shown here is hidden in both the success and fail callbacks.
            showProgressDialog();

            final IncompleteUserRequest request = new IncompleteUserRequest();

            request.setChannelType(2);
            boolean isDigit = TextUtils.isDigitsOnly(phoneNumberLayout.getEditText().getText().toString());
            // phoneCode is sent without the "+" and without any extension code shown in the code
            // field.
            request.setPhoneCode(phoneCode);

            String codeExtension = extensionCode != null ? phoneNumberLayout.getEditText().getText().toString() : phoneNumberLayout.getEditText().getText().toString();
            // The number is sent exactly as typed, including any spaces, dashes or dots that
            // Patterns.PHONE accepts.
            request.setPhoneNumber(phoneNumberLayout.getEditText().getText().toString());


            // The email comes from the user passed in through the intent.
            request.setEmail(userRegistrationResponse.getEmail());

            // Logged before the API key is set so the key does not reach the log
            showError("Incomplete userRequest ", new Gson().toJson(request));

            // Set just before the call, so the request that is sent carries the key.
            request.setApiKey(AppConfig.authKeyPrimary);

            ApiClient.submitIncompleteUser(request, new ApiCallback<IncompleteUserResponse>() {
                @Override
                public void success(int code, String message, IncompleteUserResponse data) {
                    showError("Message", message);
                    hideProgressDialog();

                    // Only code 200 moves on. The user handed to verification is built from the
                    // request's email, code and number, and the response data is only serialized
                    // for showError.
                    if (code == 200) {
                        Gson json = new Gson();
                        showError("incomplete resp", json.toJson(data));
                        UserRegistrationResponse userRegistrationResponse = new
                                UserRegistrationResponse();
                        userRegistrationResponse.setEmail(request.getEmail());
                        userRegistrationResponse.setPhoneCode(request.getPhoneCode());
                        userRegistrationResponse.setPhoneNumber(request.getPhoneNumber());

                        navigateToVerify(userRegistrationResponse);
                    } else {
                        // Any other code shows the server message and leaves the user on this
                        // screen to retry.
                        showSnackBar(coordinatorLayout, message);
                    }
                }

                @Override
                public void fail(String message) {
                    // A failed call shows its message the same way, after hiding the progress
                    // dialog.
                    showError("Message", message);
                    hideProgressDialog();

                    showSnackBar(coordinatorLayout, message);
                }
            });
        }
    }

    private void navigateToVerify(UserRegistrationResponse userRegistrationResponse) {
        // At most one checkout key is added, so a true tour flag hides any flight or bus flag.
        Intent intent = new Intent(IncompleteUserActivity.this, VerifyUserActivity.class);
        if (fromTourCheckout) {
            intent.putExtra(VerifyUserActivity.TOUR_CHECKOUT_REGISTER_KEY, true);
        } else if (fromFlightCheckout) {
            intent.putExtra(VerifyUserActivity.FLIGHT_CHECKOUT_REGISTER_KEY, true);
        } else if (fromBusCheckout) {
            intent.putExtra(VerifyUserActivity.BUS_CHECKOUT_REGISTER_KEY, true);
        }
        intent.putExtra(VerifyUserActivity.INCOMPLETE_USER_KEY, userRegistrationResponse);
        startActivity(intent);
        // Finishing keeps this screen out of the back stack once verification starts.
        finish();
    }

    /**
     * Live check used while typing, for 7 to 11 characters matching Patterns.PHONE; null and
     * out-of-range lengths return false before the pattern runs.
     */
    public final boolean isValidPhoneInput(CharSequence target) {
        if (target == null)
            return false;
        else {
            if (target.length() < 7 || target.length() > 11)
                return false;
            else
                return android.util.Patterns.PHONE.matcher(target).matches();
        }
    }

    /**
     * Submit-time check for 7 to 16 characters matching Patterns.PHONE, so "0912345678901" (13
     * characters) passes here but not in isValidPhoneInput.
     */
    public final boolean isValidPhone(String target) {
        if (target == null)
            return false;
        else {
            if (target.length() >= 7 && target.length() <= 16) {
                return android.util.Patterns.PHONE.matcher(target).matches();
            } else
                return false;
        }
    }
}
