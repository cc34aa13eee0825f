/*
 * Drives a password-reset request screen where the user identifies the account by email or by
 * phone. onCreate binds the views (initLayout), attaches listeners (setupListeners), then applies
 * fonts and the default calling code (applyFontsAndTexts); that order matters because the listener
 * and font steps dereference the bound views. Two checkboxes flip isEmailMode, which picks the
 * branch in submitForgotPassword. That method checks the input, builds a ForgetPasswordRequest
 * with channel type 2 and the primary API key, and sends it with ApiClient.forgetPassword along
 * with the type taken from the launching intent. On HTTP 200 it opens VerifyUserActivity with the
 * entered details; otherwise it shows the error in a snackbar.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.model.input.flag.Country;
import com.mobile.oway.myapplication.model.request.authentication.ForgetPasswordRequest;
import com.mobile.oway.myapplication.model.response.authentication.ForgetPasswordResponse;

import java.net.HttpURLConnection;
import java.util.List;

import app.config2.TravelHelper;
import app.config2.AppConfig;

import com.mobile.oway.myapplication.R;

import base.BaseActivity;

import app.currency.ApiClient;

import app.favourite.ui.CallingCodeAdapter;

import app.currency.ApiCallback;

public class ForgetPasswordActivity extends BaseActivity {

    TextInputLayout emailLayout;
    EditText phoneInput;
    TextInputLayout phoneLayout;
    CheckBox emailCheckBox;
    CheckBox phoneCheckBox;
    Button submitButton;
    TextView errorText;
    TextView titleText;
    TextView subtitleText;
    TextView descriptionText;
    TextView noteText;
    TextView loginLink;
    TextView footerText;
    LinearLayout emailContainer;
    RelativeLayout phoneContainer;
    CoordinatorLayout rootLayout;
    /**
     * Calling code digits without the leading '+'; starts as "95" from applyDefaultCountry and is
     * replaced by a country-picker choice; submission parses it with Integer.parseInt, so it must
     * hold digits only.
     */
    protected String callingCode;
    /**
     * Null when the picked country has none; when set, it is appended after the calling code in
     * the displayed prefix.
     */
    protected String extensionCode;
    protected String countryName;
    /**
     * Kept current by the text watchers while the user types; submission does its own validation
     * and does not read these flags.
     */
    boolean isEmailValid=false;
    boolean isCountryCodeValid=false;
    boolean isPhoneValid=false;

    /**
     * Read from the launching intent's "type" extra (0 when the intent has no extras); forwarded
     * unchanged to the API call and to VerifyUserActivity.
     */
    int type;

    private void submitForgotPassword() {
        // The event is tracked on every tap, before any validation, so failed attempts are counted
        // too.
        OwayTravelApp.trackEvent("ForgetPassword", "Send", "User");
        hideSoftInputKeyboard();
        if (isEmailMode) {
            // Three outcomes: a valid address sends the request, an empty field shows the
            // "required" message, and anything else shows the "invalid" message; the last two make
            // no network call.
            if (isValidEmail(emailLayout.getEditText().getText().toString())) {
                errorText.setText("");
                showProgressDialog();
                ForgetPasswordRequest forgetPasswordRequest = new ForgetPasswordRequest();
                // Channel type 2 is set the same way in both the email and phone paths.
                forgetPasswordRequest.setChannelType(2);
                forgetPasswordRequest.setEmail(emailLayout.getEditText().getText().toString());
                forgetPasswordRequest.setApiKey(AppConfig.authKeyPrimary);
                showError("RequestJson", new Gson().toJson(forgetPasswordRequest));
                ApiClient.forgetPassword(forgetPasswordRequest, type, new ApiCallback<ForgetPasswordResponse>() {
                    @Override
                    public void success(int status, String error, ForgetPasswordResponse body) {
                        showError("Message", error);
                        hideProgressDialog();
                        // Only HTTP 200 moves on to verification; any other status arrives here
                        // with its error text, while fail() handles calls that got no usable
                        // response. Both paths hide the progress dialog first.
                        if (status == HttpURLConnection.HTTP_OK) {
                            // Records which mode succeeded: true here, and false in the phone
                            // branches because isEmailMode is false there.
                            AppConfig.isFlightListLoaded = isEmailMode;
                            Intent intent = new Intent(ForgetPasswordActivity.this, VerifyUserActivity.class);
                            intent.putExtra("ACTIVITY_NAME_BUNDLE_ID", "ForgetPasswordActivity");
                            intent.putExtra("email", emailLayout.getEditText().getText().toString());
                            // In email mode the phone extras are filled with 0 and an empty string
                            // so VerifyUserActivity always receives all four keys.
                            intent.putExtra("phoneCode", 0);
                            intent.putExtra("phoneNum", "");
                            intent.putExtra("type", type);
                            startActivity(intent);
                            // The email path finishes this screen; the phone paths below do not,
                            // so after a phone request this activity stays on the back stack.
                            finish();
                        } else {
                            showSnackBar(rootLayout, error);
                        }

                    }

                    @Override
                    public void fail(String error) {
                        showError("Message", error);
                        hideProgressDialog();
                        showSnackBar(rootLayout, error);
                    }
                });

            } else if (emailLayout.getEditText().getText().toString().isEmpty())
                errorText.setText(getResources().getString(R.string.email_required));
            else
                errorText.setText(getResources().getString(R.string.invalid_email));
        } else {
            // Phone numbers of 7 to 16 characters that Patterns.PHONE fully matches are accepted;
            // for example, a 5-digit entry falls to the "invalid phone" message.
            if (isValidPhone(phoneInput.getText().toString())) {
                errorText.setText("");
                showProgressDialog();
                // The framework progress dialog may not expose a message view with this id, so the
                // null check skips restyling rather than crashing.
                TextView textView = progressDialog.findViewById(android.R.id.message);
                if (textView != null) {
                    textView.setTypeface(secondaryBoldTypeface);
                    textView.setText(getResources().getString(R.string.progress_message));
                }
                final ForgetPasswordRequest forgetPasswordRequest = new ForgetPasswordRequest();
                forgetPasswordRequest.setChannelType(2);

                // Picks between two request paths by whether the field holds only digits, for
                // example "912345678" versus "9 123 4567"; in both the typed text is sent
                // unchanged as the phone number.
                boolean isDigit = TextUtils.isDigitsOnly(phoneInput.getText().toString());
                if (!isDigit) {
                    // Throws NumberFormatException if callingCode is not a plain integer string;
                    // the default "95" parses to 95.
                    forgetPasswordRequest.setPhoneCode(Integer.parseInt(callingCode));
                    if (extensionCode != null)
                        forgetPasswordRequest.setPhoneNumber(phoneInput.getText().toString());
                    else
                        forgetPasswordRequest.setPhoneNumber(phoneInput.getText().toString());

                    forgetPasswordRequest.setApiKey(AppConfig.authKeyPrimary);
                    showError("RequestJson", new Gson().toJson(forgetPasswordRequest));
                    ApiClient.forgetPassword(forgetPasswordRequest, type, new ApiCallback<ForgetPasswordResponse>() {
                        @Override
                        public void success(int status, String error, ForgetPasswordResponse body) {

                            showError("Message", error);
                            hideProgressDialog();
                            if (status == HttpURLConnection.HTTP_OK) {
                                AppConfig.isFlightListLoaded = isEmailMode;
                                Intent intent = new Intent(ForgetPasswordActivity.this, VerifyUserActivity.class);
                                intent.putExtra("ACTIVITY_NAME_BUNDLE_ID", "ForgetPasswordActivity");
                                // The email extra carries whatever the hidden email field holds,
                                // usually an empty string in phone mode.
                                intent.putExtra("email", emailLayout.getEditText().getText().toString());
                                // Read back from the request so the verification screen gets
                                // exactly the code and number the server was sent.
                                intent.putExtra("phoneCode", forgetPasswordRequest.getPhoneCode());
                                intent.putExtra("phoneNum", forgetPasswordRequest.getPhoneNumber());
                                intent.putExtra("type", type);
                                startActivity(intent);
                            } else {
                                showSnackBar(rootLayout, error);

                            }
                        }

                        @Override
                        public void fail(String error) {
                            showError("Message", error);
                            hideProgressDialog();
                            showSnackBar(rootLayout, error);
                        }
                    });
                } else {
                    // Same request construction as the non-digit branch: parsed calling code, raw
                    // phone text and primary API key.
                    forgetPasswordRequest.setPhoneCode(Integer.parseInt(callingCode));
                    if (extensionCode != null)
                        forgetPasswordRequest.setPhoneNumber(phoneInput.getText().toString());
                    else
                        forgetPasswordRequest.setPhoneNumber(phoneInput.getText().toString());
                    forgetPasswordRequest.setApiKey(AppConfig.authKeyPrimary);
                    showError("RequestJson", new Gson().toJson(forgetPasswordRequest));
                    ApiClient.forgetPassword(forgetPasswordRequest, type, new ApiCallback<ForgetPasswordResponse>() {
                        @Override
                        public void success(int status, String error, ForgetPasswordResponse body) {

                            showError("Message", error);
                            hideProgressDialog();
                            if (status == HttpURLConnection.HTTP_OK) {
                                AppConfig.isFlightListLoaded = isEmailMode;
                                Intent intent = new Intent(ForgetPasswordActivity.this, VerifyUserActivity.class);
                                intent.putExtra("ACTIVITY_NAME_BUNDLE_ID", "ForgetPasswordActivity");
                                intent.putExtra("email", emailLayout.getEditText().getText().toString());
                                intent.putExtra("phoneCode", forgetPasswordRequest.getPhoneCode());
                                intent.putExtra("phoneNum", forgetPasswordRequest.getPhoneNumber());
                                intent.putExtra("type", type);
                                startActivity(intent);
                            } else {
                                showSnackBar(rootLayout, error);
                            }
                        }

                        @Override
                        public void fail(String error) {
                            showError("Message", error);
                            hideProgressDialog();
                            showSnackBar(rootLayout, error);
                        }
                    });
                }

            } else if (phoneInput.getText().toString().isEmpty())
                errorText.setText(getResources().getString(R.string.phone_required));
            else
                errorText.setText(getResources().getString(R.string.invalid_phone));
        }
    }

    /**
     * Last signed-in details loaded in initLayout from the application instance.
     */
    String latestSignInEmail;
    String latestSignInPhoneNo;
    String latestSignInPhoneCode;
    /**
     * Signature matches View.OnClickListener so it can be passed as a method reference; it opens
     * LoginActivity and closes this screen.
     */
    private void goToLogin(View v) {
        Intent intent = new Intent(ForgetPasswordActivity.this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Starts true to match the email checkbox being checked in setupListeners.
     */
    boolean isEmailMode = true;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void setupListeners() {
        emailLayout.getEditText().setTypeface(primaryTypeface);
        phoneInput.setTypeface(primaryTypeface);
        phoneLayout.setTypeface(primaryTypeface);
        // Checked before the email listener is attached below, so that listener does not run for
        // the initial state and the containers keep their layout visibility.
        emailCheckBox.setChecked(true);
        loginLink.setOnClickListener(this::goToLogin);

        submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                submitForgotPassword();
            }
        });
        emailLayout.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    emailLayout.getEditText().setHint(getResources().getString(R.string.email_hint));
                    emailLayout.getEditText().setTypeface(primaryTypeface);
                } else {
                    emailLayout.getEditText().setHint("");
                }
            }
        });
        // Submits on an Enter key event or the IME Done action; event is null for plain IME
        // actions, hence the null check. Returning false leaves default handling in place.
        submitButton.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    submitForgotPassword();
                }
                return false;
            }
        });
        // Only the checked transition is handled: checking one box unchecks the other and swaps
        // the visible container, so the pair acts like radio buttons. Unchecking the active box
        // directly leaves both unchecked and isEmailMode unchanged.
        phoneCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isEmailMode = false;
                    emailCheckBox.setChecked(false);
                    phoneContainer.setVisibility(View.VISIBLE);
                    emailContainer.setVisibility(View.GONE);
                }
            }
        });
        emailCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isEmailMode = true;
                    phoneCheckBox.setChecked(false);
                    phoneContainer.setVisibility(View.GONE);
                    emailContainer.setVisibility(View.VISIBLE);
                }
            }
        });
        emailLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Valid text clears any shown error; empty or invalid text only clears the flag
                // and leaves an existing error message in place.
                if (s.length() != 0) {
                    if (isValidEmail(s)) {
                        isEmailValid = true;
                        errorText.setText("");
                    } else {
                        isEmailValid = false;
                    }
                } else {
                    isEmailValid = false;
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The country-code field acts as a button: tapping it opens the picker over
        // TravelHelper.countries instead of accepting typed input.
        phoneLayout.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCountryPicker(phoneLayout, TravelHelper.countries);
            }
        });
        // Shared listener that shows the number-format hint only while the field has focus.
        phoneInput.setOnFocusChangeListener(hintFocusListener);
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() != 0) {
                    // Stricter than the submit check: this allows 7 to 11 characters, so a
                    // 13-digit entry marks isPhoneValid false here but still passes isValidPhone
                    // at submit.
                    if (isValidPhoneInput(s)) {
                        isPhoneValid = true;
                        errorText.setText("");
                    } else {
                        isPhoneValid = false;
                    }
                } else {
                    isPhoneValid = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Runs from onCreate and again from onResume when the language has changed; it reloads the
     * shared typefaces and locale before applying them to the views.
     */
    private void applyFontsAndTexts() {
        OwayTravelApp.getInstance().applyLocaleAndFonts(this);
        secondaryBoldTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        primaryTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();
        preferenceLocale = OwayTravelApp.getInstance().getPreferenceLocale();
        titleText.setTypeface(secondaryBoldTypeface);
        subtitleText.setTypeface(secondaryBoldTypeface);
        errorText.setTypeface(secondaryBoldTypeface);
        descriptionText.setTypeface(secondaryBoldTypeface);
        noteText.setTypeface(secondaryBoldTypeface);
        phoneLayout.getEditText().setTypeface(primaryTypeface);
        submitButton.setTypeface(secondaryBoldTypeface);
        loginLink.setTypeface(secondaryBoldTypeface);
        footerText.setTypeface(secondaryBoldTypeface);
        // Immediately replaced by the format hint in applyDefaultCountry below, since that runs
        // last.
        phoneInput.setHint(getResources().getString(R.string.phone_number_hint));

        // Resets callingCode to the default each time this runs, so a language change on resume
        // discards an earlier picker choice.
        applyDefaultCountry();
    }

    private void applyDefaultCountry() {
        callingCode = "95";
        // The prefix field shows the code with a '+', for example "+95", while callingCode keeps
        // only the digits.
        phoneLayout.getEditText().setText("+".concat(callingCode));
        phoneInput.setHint(getResources().getString(R.string.phone_number_format_hint));
    }

    /**
     * Builds a dialog listing the given countries; a selection updates callingCode, countryName
     * and extensionCode, writes the prefix into inputLayout, moves focus to the number field and
     * closes the dialog.
     */
    private void showCountryPicker(final TextInputLayout inputLayout, List<Country> countries) {
        final CallingCodeAdapter countryAdapter = new CallingCodeAdapter(this, countries);
        AlertDialog.Builder countryDialog = new AlertDialog.Builder(this, R.style.dialog_theme);
        LayoutInflater inflater = getLayoutInflater();
        final View countryDialogView = inflater.inflate(R.layout.dialog_country_list, null);

        countryDialog.setView(countryDialogView);
        final ListView countryListView = countryDialogView.findViewById(R.id.country_list);
        ImageButton closeDialog = countryDialogView.findViewById(R.id.close_button);
        closeDialog.setVisibility(View.VISIBLE);

        countryListView.setAdapter(countryAdapter);
        final AlertDialog alertDialog = countryDialog.create();
        alertDialog.setCancelable(true);
        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        countryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes the adapter's own item list, which is the list the ListView
                // displays.
                Country selectedCountry = countryAdapter.getItems().get(position);
                callingCode = selectedCountry.getCallingCode();
                countryName = selectedCountry.getName();
                extensionCode = selectedCountry.getExtensionCode();
                if (extensionCode != null) {
                    // The prefix joins code and extension with no separator, for example code "1"
                    // plus extension "234" shows "+1234"; submission parses only callingCode.
                    inputLayout.getEditText().setText("+".concat(callingCode).concat(extensionCode));
                } else {
                    inputLayout.getEditText().setText("+".concat(callingCode));
                }
                phoneInput.requestFocus();
                // The number-format hint applies only to the default code 95; other codes get no
                // hint.
                if (callingCode.equals("95")) {
                    phoneInput.setHint(getResources().getString(R.string.phone_number_format_hint));
                } else {
                    phoneInput.setHint("");
                }
                // The guard avoids dismissing a dialog that is no longer showing.
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
        });
        alertDialog.show();
    }

    private void initLayout() {
        // Clears the shared flag on entry; a successful submission sets it again from isEmailMode.
        AppConfig.isFlightListLoaded = false;
        latestSignInEmail = OwayTravelApp.getInstance().getLatestSignInEmail(this);
        latestSignInPhoneNo = OwayTravelApp.getInstance().getLatestSignInPhoneNo(this);
        latestSignInPhoneCode = OwayTravelApp.getInstance().getLatestSignInPhoneCode(this);
        // Every field used by the listener and font steps is bound here, so this must run first in
        // onCreate.
        rootLayout = findViewById(R.id.root_layout);
        emailContainer = findViewById(R.id.email_container);
        phoneContainer = findViewById(R.id.phone_container);
        emailLayout = findViewById(R.id.email_input_layout);
        errorText = findViewById(R.id.error_text);
        descriptionText = findViewById(R.id.description_text);
        noteText = findViewById(R.id.note_text);
        phoneInput = findViewById(R.id.phone_input);
        phoneLayout = findViewById(R.id.country_code_layout);
        phoneCheckBox = findViewById(R.id.phone_check_box);
        emailCheckBox = findViewById(R.id.email_check_box);
        titleText = findViewById(R.id.title_text);
        subtitleText = findViewById(R.id.subtitle_text);
        loginLink = findViewById(R.id.login_link);
        footerText = findViewById(R.id.footer_text);
        submitButton = findViewById(R.id.submit_button);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags are set before setContentView so the layout is laid out full-screen from
        // the start.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_forget_password);

        Intent i = getIntent();
        // Without extras, type keeps its default of 0.
        if(i.getExtras() != null) {
            type = i.getIntExtra("type", 0);
        }

        initLayout();
        setupListeners();
        applyFontsAndTexts();
    }

    private View.OnFocusChangeListener hintFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                ((EditText) v).setHint(getResources().getString(R.string.phone_number_format_hint));
            } else {
                ((EditText) v).setHint("");
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies fonts, texts and the default country only when the language flag kept by the
        // base activity reports a change.
        if (isLanguageHasChanged()) {
            applyFontsAndTexts();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reported on every start, including returns from other screens, not only on first
        // creation.
        OwayTravelApp.trackScreen("Forget Password");
    }

    public final boolean isValidEmail(CharSequence target) {
        if (target == null) {
            return false;
        } else {
            return android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    /**
     * Used by the live text watcher; length must be 7 to 11 characters before the Patterns.PHONE
     * full match is tried.
     */
    public final boolean isValidPhoneInput(CharSequence target) {
        if (target == null) {
            return false;
        } else if (target.length() < 7 || target.length() > 11) {
            return false;
        } else {
            return Patterns.PHONE.matcher(target).matches();
        }
    }

    /**
     * Used at submission; allows up to 16 characters, so a spaced or dashed number that is too
     * long for the watcher can still be sent.
     */
    public final boolean isValidPhone(String target) {
        if (target == null) {
            return false;
        } else if (target.length() < 7 || target.length() > 16) {
            return false;
        } else {
            return Patterns.PHONE.matcher(target).matches();
        }
    }
}
