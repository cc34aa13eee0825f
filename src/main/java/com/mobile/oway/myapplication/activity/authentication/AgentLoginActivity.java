/*
 * Runs the agent sign-in screen, where an agent logs in with either an email or a phone number
 * plus a password. On submit, the inputs are validated and a token is requested through
 * ApiClient.getUserToken. The returned access token becomes a "Bearer " header, which is passed
 * along a chain: sendLoginRequest, then fetchAgentUser, then completeLogin. completeLogin saves
 * the merged user and opens flight search. The isEmailLogin flag, set by the checkbox pair,
 * decides which field, client credentials and request fields are used. callingCode and
 * extensionCode, set from the country dialog, decide how the phone number is sent. onCreate must
 * read the extras and bind the views before any listener or text setup runs.
 */
package com.mobile.oway.myapplication.activity.authentication;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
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

import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.flightV4.activity.FlightSearchActivityV4;
import com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4;
import com.mobile.oway.myapplication.model.input.flag.Country;
import com.mobile.oway.myapplication.model.input.flag.CountryCodeResponse;
import com.mobile.oway.myapplication.model.request.authentication.AgentLoginRequest;
import com.mobile.oway.myapplication.model.request.authentication.GetAgentUserRequest;
import com.mobile.oway.myapplication.model.request.authentication.UserTokenRequest;
import com.mobile.oway.myapplication.model.response.authentication.AgentLoginResponse;
import com.mobile.oway.myapplication.model.response.authentication.GetAgentUserResponse;
import com.mobile.oway.myapplication.model.response.authentication.GetUserResponse;
import com.mobile.oway.myapplication.model.response.authentication.UserTokenResponse;

import java.util.ArrayList;
import java.util.List;

import app.config2.AesCipher;
import app.config2.AppConfig;
import app.config2.PasswordCrypto;
import app.config2.TravelHelper;

import com.mobile.oway.myapplication.R;

import base.BaseActivity;

import app.currency.ApiCallback;
import app.currency.ApiClient;

import app.favourite.ui.CallingCodeAdapter;

/**
 * Registers itself as the click listener of the login button and the forgot-password text, and
 * tells them apart by view id in onClick.
 */
public class AgentLoginActivity extends BaseActivity implements View.OnClickListener {

    TextInputLayout emailLayout;
    TextInputLayout passwordLayout;
    TextView forgotPasswordView;
    TextView phoneOptionLabel;
    TextView emailOptionLabel;
    TextView loginTypeLabel;
    TextView subtitleView;
    TextView infoTextView;
    TextView emailErrorView;
    TextView phoneErrorView;
    TextView passwordErrorView;
    Button loginButton;
    TextInputLayout phoneCodeLayout;
    /**
     * Holds the calling code's digits without the "+". setDefaultPhoneCode sets it to "95", and
     * each pick in the country dialog replaces it.
     */
    protected String callingCode;
    /**
     * Null unless the last picked country has an extension code. setDefaultPhoneCode does not
     * reset it, so a value stays until the next pick. When it is non-null, sendLoginRequest puts
     * it in front of the phone number.
     */
    protected String extensionCode;
    EditText phoneNumberEdit;
    CheckBox phoneCheckBox;
    CheckBox emailCheckBox;
    LinearLayout emailSection;
    RelativeLayout phoneSection;
    CardView sessionExpiredCard;
    /**
     * Chooses the email or phone branch in submitLogin and sendLoginRequest. setupListeners always
     * overwrites the initial true through switchToEmailLogin or switchToPhoneLogin.
     */
    boolean isEmailLogin = true;
    /**
     * Can become null, because Bundle.getString returns null for a missing key. applyTextAndFonts
     * checks for null before using it.
     */
    String prefilledEmail = "";

    /**
     * Shows the session-expired card. openWithEmail picks the starting mode, and fromProfileMenu
     * makes completeLogin set the flight tab position.
     */
    boolean sessionExpired = false;
    boolean openWithEmail = false;
    boolean fromProfileMenu = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OwayTravelApp.getInstance().applyLanguage(this);
        setContentView(R.layout.activity_agent_login);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Without extras these flags keep their defaults: phone mode, no expired card and no
        // prefilled email.
        if (getIntent().getExtras() != null) {
            sessionExpired = getIntent().getExtras().getBoolean("expired", false);
            prefilledEmail = getIntent().getExtras().getString(AgentForgetPasswordActivity.EXTRA_EMAIL);
            openWithEmail = getIntent().getExtras().getBoolean("isEmail");
            fromProfileMenu = getIntent().getExtras().getBoolean("isProfileMenu");
        }
        // initLayout must come first, because setupListeners and applyTextAndFonts dereference the
        // view fields it assigns.
        initLayout();
        setupListeners();
        applyTextAndFonts();
    }

    @Override
    protected void onStart() {
        super.onStart();
        OwayTravelApp.trackScreen("Agent Sign In");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Text and fonts are reapplied only when the base class reports a language change. This
        // also writes prefilledEmail back into the email field, replacing whatever was typed
        // there.
        if (isLanguageHasChanged()) {
            applyTextAndFonts();
        }
    }

    /**
     * Returns false for null; otherwise the whole string must match Android's built-in email
     * pattern.
     */
    private final boolean isValidEmail(CharSequence target) {
        if (target == null) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    /**
     * The length check runs before the pattern. For example, "912345678" (9 chars) goes on to
     * Patterns.PHONE, while "12345" or a 12-char string is rejected without matching.
     */
    public final boolean isValidPhone(CharSequence target) {
        if (target == null) {
            return false;
        } else if (target.length() >= 7 && target.length() <= 11) {
            return Patterns.PHONE.matcher(target).matches();
        } else {
            return false;
        }
    }

    /**
     * Shows the phone hint only while the field has focus and clears it on blur. The cast requires
     * the listener to be attached to an EditText, as it is in setupListeners.
     */
    private View.OnFocusChangeListener phoneFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                ((EditText) v).setHint(getResources().getString(R.string.phoneHint));
            } else {
                ((EditText) v).setHint("");
            }
        }
    };

    /**
     * Runs only after a token was obtained; the argument is the full "Bearer ..." header. The
     * loading dialog shown in submitLogin stays up while the call is pending. Code 200 continues
     * to fetchAgentUser with the same header; any other code, or a failure, hides the dialog and
     * shows the server message in a snackbar.
     */
    private void sendLoginRequest(final String authorization) {

        AgentLoginRequest agentLoginRequest = new AgentLoginRequest();
        // The API key, channel type 2, device id and device type are the same fixed values on
        // every request.
        agentLoginRequest.setApiKey(AppConfig.cryptoKeyOne);
        agentLoginRequest.setChannelTypeId(2);
        agentLoginRequest.setDeviceId("2776231182");
        agentLoginRequest.setDeviceType("android");
        if (isEmailLogin) {
            agentLoginRequest.setEmail(emailLayout.getEditText().getText().toString());
        } else {

            // with an extension code the code goes in front of the number and the phone code stays empty
            String countryCode="";
            String phoneNo="";
            if (extensionCode!=null){
                phoneNo = extensionCode+phoneNumberEdit.getText().toString();
            }
            else{
                // Only a leading "+" triggers the removal, and replace then strips every "+" in
                // the text. For example, a field showing "+95" with number "912345678" sends phone
                // code "95" and number "912345678".
                if (phoneCodeLayout.getEditText().getText().toString().startsWith("+")) {
                    countryCode=phoneCodeLayout.getEditText().getText().toString().replace("+", "");
                }
                else {
                    countryCode=phoneCodeLayout.getEditText().getText().toString();
                }
                phoneNo = phoneNumberEdit.getText().toString();
            }

            agentLoginRequest.setPhoneCode(countryCode);
            agentLoginRequest.setPhoneNumber(phoneNo);
        }

        // the password is reversed, then encoded before it is sent
        String reversePass=PasswordCrypto.reverse(passwordLayout.getEditText().getText().toString());
        String encodedPass=PasswordCrypto.encode(reversePass);

        // The token request in submitLogin sends the same password through AesCipher.encrypt
        // instead; this request carries the PasswordCrypto form.
        agentLoginRequest.setPassword(encodedPass);

        // A fixed three-entry location list, sent unchanged whatever the device's position.
        List<String> loc = new ArrayList<>();
        loc.add("Yangon");
        loc.add("MM");
        loc.add("16.7833,96.1667");
        agentLoginRequest.setLoc(loc);

        final Gson gson = new Gson();
        // The request JSON is logged only when the app reports a debug build.
        if (OwayTravelApp.isDebug())
            Log.e("agentLoginReq", gson.toJson(agentLoginRequest));

        // The current language id is sent with the call. The callback then continues the chain or
        // ends it.
        ApiClient.loginAgent(agentLoginRequest, authorization,OwayTravelApp.getInstance().getLanguageId(this), new ApiCallback<AgentLoginResponse>() {
            @Override
            public void success(int code, String message, AgentLoginResponse response) {
                if (OwayTravelApp.isDebug()) {
                    Log.e("agentLoginRep", gson.toJson(response));
                    Log.e("message", message);
                }

                // Only code 200 counts as success here; every other code is shown to the user as
                // the server's message.
                if (code == 200) {
                    fetchAgentUser(response,authorization);
                } else {
                    hideLoadingDialog(AgentLoginActivity.this);
                    showSnackBar(loginButton, message);
                }
            }

            @Override
            public void fail(String message) {
                hideLoadingDialog(AgentLoginActivity.this);
                showSnackBar(loginButton, message);
                if (OwayTravelApp.isDebug()) {
                    Log.e("message", message);
                }
            }
        });

    }

    /**
     * The parameter holds the AgentLoginResponse from sendLoginRequest. Its agent id builds the
     * user request. The result merges two sources: ids, currency and main-agent data come from the
     * login response, while profile, notification and wallet fields come from the agent-user
     * response.
     */
    private void fetchAgentUser(final AgentLoginResponse agentLoginRequest, final String authorization) {
        GetAgentUserRequest getAgentUserRequest = new GetAgentUserRequest();
        getAgentUserRequest.setAgentId(agentLoginRequest.getAgentId());
        getAgentUserRequest.setApiKey(AppConfig.cryptoKeyOne);
        getAgentUserRequest.setChannelType(2);

        final Gson gson = new Gson();
        if (OwayTravelApp.isDebug()) {
            Log.e("getAgentUserReq", gson.toJson(getAgentUserRequest));
        }
        ApiClient.getAgentUser(getAgentUserRequest,  authorization,OwayTravelApp.getInstance().getLanguageId(this), new ApiCallback<GetAgentUserResponse>() {
            @Override
            public void success(int code, String message, GetAgentUserResponse response) {
                if (OwayTravelApp.isDebug()) {
                    Log.e("message", message);
                    Log.e("getAgentUserReq", gson.toJson(response));
                }
                // The success callback hides the dialog at once. It copies the response code into
                // the user instead of branching on it, so it always ends in completeLogin.
                hideLoadingDialog(AgentLoginActivity.this);
                GetUserResponse userResponse = new GetUserResponse();
                userResponse.setCode(response.getCode());
                userResponse.setMessage(response.getMessage());
                userResponse.setUserCode(response.getUserCode());
                userResponse.setUserId(agentLoginRequest.getAgentId());
                userResponse.setDecryptedId(agentLoginRequest.getDecryptedId());

                // The comparison ignores case. "AGT" maps to role 7; "SGT" maps to role 8 and also
                // copies the main-agent ids. Any other user code leaves the role and main-agent
                // fields unset.
                if (response.getUserCode().equalsIgnoreCase("AGT")) {
                    userResponse.setRoleId(7);
                } else if (response.getUserCode().equalsIgnoreCase("SGT")) {
                    userResponse.setRoleId(8);
                    userResponse.setMainAgentId(agentLoginRequest.getMainAgentId());
                    userResponse.setDecryptedMainAgentId(agentLoginRequest.getDecryptedMainAgentId());
                }
                userResponse.setSalutation(response.getSalutation());
                userResponse.setFirstName(response.getFirstName());
                userResponse.setLastName(response.getLastName());
                userResponse.setEmail(response.getEmail());
                userResponse.setNationality(response.getNationality());
                userResponse.setPhoneCode(response.getPhoneCode());
                userResponse.setPhoneNumber(response.getPhoneNumber());
                userResponse.setProfileImage(response.getProfileImage());
                userResponse.setNotiStatus(response.getNotiStatus());
                userResponse.setNotiStatusType(response.getNotiStatusType());
                // The stored access token is the whole header value. For a token "xyz", it is
                // "Bearer xyz", not the bare token.
                userResponse.setAccessToken(authorization);
                userResponse.setCurrencyId(agentLoginRequest.getCurrencyId());
                userResponse.setAccountStatus(null);
                userResponse.setStatus(response.getStatus());
                userResponse.setWalletStatus(response.getWalletStatus());
                userResponse.setBalance(response.getBalance());
                userResponse.setMmkBalance(response.getMmkBalance());
                userResponse.setBusinessName(response.getBusinessName());
                userResponse.setCanRegisterNewMember(response.getCanRegisterNewMember());
                userResponse.setDeviceId(response.getDeviceId());
                userResponse.setDeviceType(response.getDeviceType());

                completeLogin(userResponse);

            }

            @Override
            public void fail(String message) {
                // Only a message equal to "Session expired" (ignoring case) does anything more. It
                // sends the user to LoginActivity with true and closes this screen. Any other
                // failure shows nothing after the dialog is hidden.
                hideLoadingDialog(AgentLoginActivity.this);
                if (OwayTravelApp.isDebug()) {
                    Log.e("message", message);
                }
                if (!message.isEmpty()) {
                    if (message.equalsIgnoreCase("Session expired")) {
                        LoginActivity.navigateToLogin(AgentLoginActivity.this, true);
                        finish();
                    }
                }
            }
        });

    }

    /**
     * The static tab position is set before the user is saved, so the flight screen can read it
     * when it opens. finish() removes this screen, so Back from flight search does not return
     * here.
     */
    private void completeLogin(GetUserResponse userResponse) {
        if (fromProfileMenu) {
            FlightUtilV4.tabPositon = 2;
        }
        OwayTravelApp.getInstance().saveUser(this, userResponse);
        Intent intent = new Intent(this, FlightSearchActivityV4.class);
        startActivity(intent);
        finish();
    }

    /**
     * Binds every view field; any method that touches these fields fails if this has not run yet.
     */
    private void initLayout() {
        emailLayout = (TextInputLayout) findViewById(R.id.emailInputLayout);
        passwordLayout = (TextInputLayout) findViewById(R.id.passwordInputLayout);
        subtitleView = (TextView) findViewById(R.id.subtitleText);
        infoTextView = (TextView) findViewById(R.id.infoText);
        forgotPasswordView = (TextView) findViewById(R.id.forgotPasswordText);
        loginButton = (Button) findViewById(R.id.loginButton);
        phoneCodeLayout = findViewById(R.id.phoneCodeInputLayout);
        phoneNumberEdit = findViewById(R.id.phoneNumberEditText);
        phoneCheckBox = findViewById(R.id.phoneCheckBox);
        emailCheckBox = findViewById(R.id.emailCheckBox);
        phoneOptionLabel = findViewById(R.id.phoneOptionText);
        emailOptionLabel = findViewById(R.id.emailOptionText);
        emailSection = findViewById(R.id.emailSection);
        phoneSection = findViewById(R.id.phoneSection);
        loginTypeLabel = findViewById(R.id.loginTypeText);
        sessionExpiredCard = findViewById(R.id.sessionExpiredCard);
        emailErrorView = findViewById(R.id.emailErrorText);
        phoneErrorView = findViewById(R.id.phoneErrorText);
        passwordErrorView = findViewById(R.id.passwordErrorText);
    }

    private void setupListeners() {
        // Runs first so the phone code field shows "+95" whichever mode opens.
        setDefaultPhoneCode();

        if (sessionExpired) {
            sessionExpiredCard.setVisibility(View.VISIBLE);
        } else {
            sessionExpiredCard.setVisibility(View.GONE);
        }
        // No checkbox listeners are attached yet, so setChecked fires nothing here. That is why
        // the switch method is called explicitly right after.
        if (openWithEmail) {
            emailCheckBox.setChecked(true);
            switchToEmailLogin();
        } else {
            phoneCheckBox.setChecked(true);
            switchToPhoneLogin();
        }

        // The email and password fields use the same pattern: the hint appears on focus and is
        // cleared on blur. primaryTypeface is reapplied each time, so it uses the value
        // applyTextAndFonts last loaded.
        emailLayout.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    emailLayout.getEditText().setHint(getResources().getString(R.string.emailHint));
                    emailLayout.getEditText().setTypeface(primaryTypeface);
                } else {
                    emailLayout.getEditText().setHint("");
                }
            }
        });

        passwordLayout.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    passwordLayout.getEditText().setHint(getResources().getString(R.string.passwordHint));
                    passwordLayout.getEditText().setTypeface(primaryTypeface);
                } else {
                    passwordLayout.getEditText().setHint("");
                }
            }
        });

        // The two boxes act as a radio pair. Checking one calls its switch method, which unchecks
        // the other, and unchecked events are ignored, so there is no loop. For example, tapping
        // email checks emailCheckBox, which calls switchToEmailLogin, which calls
        // phoneCheckBox.setChecked(false); the phone listener sees false and does nothing.
        phoneCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    switchToPhoneLogin();
                }
            }
        });

        // The labels forward taps to their checkboxes. Setting an already-checked box to true
        // fires no change, so tapping the active mode's label does nothing.
        emailOptionLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emailCheckBox.setChecked(true);
            }
        });

        phoneOptionLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneCheckBox.setChecked(true);
            }
        });

        emailCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    switchToEmailLogin();
                }
            }
        });

        phoneNumberEdit.setOnFocusChangeListener(phoneFocusListener);

        phoneCodeLayout.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // the country list is loaded lazily on first use
                if (TravelHelper.countries == null) {
                    getCountryCodeFromJson();
                }
                // TravelHelper.countries is static, so a list loaded once is reused by later
                // dialogs.
                showCountryCodeDialog(phoneCodeLayout, TravelHelper.countries);
            }
        });

        forgotPasswordView.setOnClickListener(this);
        loginButton.setOnClickListener(this);
    }

    /**
     * Besides setting the flag, this swaps which section is visible. validateInputs checks
     * sections by visibility, so this also decides which fields are validated. All error texts are
     * cleared so messages from the other mode do not linger.
     */
    private void switchToEmailLogin() {
        isEmailLogin = true;
        emailLayout.getEditText().requestFocus();
        phoneCheckBox.setChecked(false);
        loginTypeLabel.setText(getResources().getString(R.string.emailLoginTitle));
        phoneSection.setVisibility(View.GONE);
        emailSection.setVisibility(View.VISIBLE);
        passwordErrorView.setVisibility(View.GONE);
        emailErrorView.setVisibility(View.GONE);
        phoneErrorView.setVisibility(View.GONE);
    }

    /**
     * Mirrors switchToEmailLogin for phone mode. It moves focus to the number field and clears
     * every error view.
     */
    private void switchToPhoneLogin() {
        isEmailLogin = false;
        emailCheckBox.setChecked(false);
        loginTypeLabel.setText(getResources().getString(R.string.phoneLoginTitle));
        phoneNumberEdit.requestFocus();
        phoneSection.setVisibility(View.VISIBLE);
        emailSection.setVisibility(View.GONE);
        passwordErrorView.setVisibility(View.GONE);
        emailErrorView.setVisibility(View.GONE);
        phoneErrorView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // A click on a view with any other id is ignored.
        if (v.getId() == R.id.loginButton) {
            submitLogin();
        } else if (v.getId() == R.id.forgotPasswordText) {
            openForgetPassword();
        } else if (v.getId() == R.id.backButton) {
            finish();
        }
    }

    /**
     * Both branches have the same shape. They differ in the stored login channel, the client
     * credentials, where the username comes from, and the number passed to getUserToken (3 for
     * email, 4 for phone). On invalid input only the keyboard is hidden; the error views set by
     * validateInputs stay visible.
     */
    private void submitLogin() {
        OwayTravelApp.trackEvent("Agent", "Login");
        if (isEmailLogin) {
            if (validateInputs()) {
                hideErrors();
                showLoadingDialog(AgentLoginActivity.this);
                // The channel is stored before the token request, so it is already saved even if
                // that request fails.
                OwayTravelApp.getInstance().setLoginChannel(this,"agent");
                UserTokenRequest userTokenRequest = new UserTokenRequest();
                userTokenRequest.setClientId(AppConfig.agentClientId);
                userTokenRequest.setClientSecret(AppConfig.agentClientSecret);
                // Client id and secret come from AppConfig. The password is sent AES-encrypted
                // with grant type "password" and scope "openid".
                userTokenRequest.setPassword(AesCipher.encrypt(passwordLayout.getEditText().getText().toString()));
                userTokenRequest.setGrantType("password");
                userTokenRequest.setScope("openid");
                userTokenRequest.setUserName(emailLayout.getEditText().getText().toString());

                ApiClient.getUserToken(userTokenRequest, 3, new ApiCallback<UserTokenResponse>() {
                    @Override
                    public void success(int code, String message, UserTokenResponse data) {
                        // The header is "Bearer " plus the token; a token "xyz" becomes "Bearer
                        // xyz". The loading dialog stays up, because sendLoginRequest ends the
                        // chain.
                        String authorizationHeader = "Bearer ".concat(data.getAccessToken());

                        sendLoginRequest(authorizationHeader);
                    }

                    @Override
                    public void fail(String message) {
                        // A token failure shows a fixed localized message rather than the server's
                        // text.
                        hideLoadingDialog(AgentLoginActivity.this);
                        showSnackBar(loginButton, getString(R.string.loginFailedMessage));
                    }
                });


            } else
                hideSoftInputKeyboard();
        } else {
            if (validateInputs()) {
                hideErrors();
                showLoadingDialog(AgentLoginActivity.this);
                OwayTravelApp.getInstance().setLoginChannel(this,"phagent");
                UserTokenRequest userTokenRequest = new UserTokenRequest();
                userTokenRequest.setClientId(AppConfig.phAgentClientId);
                userTokenRequest.setClientSecret(AppConfig.phAgentClientSecret);
                userTokenRequest.setPassword(AesCipher.encrypt(passwordLayout.getEditText().getText().toString()));
                userTokenRequest.setGrantType("password");
                userTokenRequest.setScope("openid");
                // The username is only the typed number. It carries neither the calling code nor
                // the extension, unlike the phone fields built in sendLoginRequest.
                userTokenRequest.setUserName(phoneNumberEdit.getText().toString());

                Gson gson=new Gson();
                String request=gson.toJson(userTokenRequest);

                ApiClient.getUserToken(userTokenRequest, 4, new ApiCallback<UserTokenResponse>() {
                    @Override
                    public void success(int code, String message, UserTokenResponse data) {
                        String authorizationHeader = "Bearer ".concat(data.getAccessToken());

                        sendLoginRequest(authorizationHeader);
                    }

                    @Override
                    public void fail(String message) {
                        hideLoadingDialog(AgentLoginActivity.this);
                        showSnackBar(loginButton, getString(R.string.loginFailedMessage));
                    }
                });
            } else
                hideSoftInputKeyboard();
        }
    }

    /**
     * Passes type 3 to ForgetPasswordActivity. It records the same analytics event as a login
     * attempt and leaves this screen on the back stack.
     */
    private void openForgetPassword() {
        OwayTravelApp.trackEvent("Agent", "Login");
        Intent intent = new Intent(this, ForgetPasswordActivity.class);
        intent.putExtra("type", 3);
        startActivity(intent);
    }

    /**
     * Called only after validation passes, just before the loading dialog appears.
     */
    private void hideErrors() {
        passwordErrorView.setVisibility(View.GONE);
        emailErrorView.setVisibility(View.GONE);
        phoneErrorView.setVisibility(View.GONE);
        hideSoftInputKeyboard();
    }

    /**
     * Only an exact empty string counts as empty; a field holding " " is not empty here.
     */
    private boolean isFieldEmpty(TextInputLayout textInputLayout) {
        return textInputLayout.getEditText().getText().toString().isEmpty();
    }

    /**
     * Sets the code to "95" and shows it as "+95". extensionCode keeps whatever value it had.
     */
    private void setDefaultPhoneCode() {
        callingCode = "95";
        phoneCodeLayout.getEditText().setText("+".concat(callingCode));
        phoneNumberEdit.setHint(getResources().getString(R.string.phoneHint));
    }

    /**
     * Makes the view visible before setting the text, so each call shows the new message.
     */
    private void showError(TextView errorView, String errorMessage) {
        errorView.setVisibility(View.VISIBLE);
        errorView.setText(errorMessage);
    }

    /**
     * Checks every visible section plus the password rather than stopping at the first failure, so
     * all errors show together. For example, in phone mode with an empty number and an empty
     * password, both error views appear and the method returns false. A hidden section is never
     * checked.
     */
    private boolean validateInputs() {
        boolean isValid = true;
        boolean isEmailValid = true, isPhoneValid = true, isPasswordValid = true;
        // a valid email with a password passes without checking the visible sections
        if (!isFieldEmpty(emailLayout) && isValidEmail(emailLayout.getEditText().getText().toString()) && !isFieldEmpty(passwordLayout))
            return true;

        if (emailSection.getVisibility() == View.VISIBLE) {
            if (isFieldEmpty(emailLayout)) {
                isEmailValid = false;
                showError(emailErrorView, getResources().getString(R.string.emailRequiredError));
            } else if (isFieldEmpty(emailLayout) || isValidEmail(emailLayout.getEditText().getText().toString())) {
                emailErrorView.setVisibility(View.GONE);
            } else {
                isEmailValid = false;
                showError(emailErrorView, getResources().getString(R.string.emailInvalidError));
            }
        }

        if (phoneSection.getVisibility() == View.VISIBLE) {
            if (phoneNumberEdit.getText().toString().isEmpty()) {
                isPhoneValid = false;
                showError(phoneErrorView, getResources().getString(R.string.phoneRequiredError));
            } else if (phoneNumberEdit.getText().toString().isEmpty() || isValidPhone(phoneNumberEdit.getText().toString())) {
                phoneErrorView.setVisibility(View.GONE);
            } else {
                isPhoneValid = false;
                showError(phoneErrorView, getResources().getString(R.string.phoneInvalidError));
            }
        }
        if (isFieldEmpty(passwordLayout)) {
            showError(passwordErrorView, getResources().getString(R.string.passwordRequiredError));
            isPasswordValid = false;
        } else {
            passwordErrorView.setVisibility(View.GONE);
        }

        if (!isEmailValid || !isPhoneValid || !isPasswordValid) {
            isValid = false;
        }
        return isValid;
    }

    /**
     * Reloads the language and the typeface and locale fields from the app. The focus listeners
     * read primaryTypeface later, so they pick up the refreshed value. Runs from onCreate and
     * again from onResume after a language change.
     */
    private void applyTextAndFonts() {
        OwayTravelApp.getInstance().applyLanguage(this);
        secondaryBoldTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        primaryTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();
        preferenceLocale = OwayTravelApp.getInstance().getPreferenceLocale();

        phoneCodeLayout.setTypeface(primaryTypeface);
        phoneNumberEdit.setTypeface(primaryTypeface);
        phoneCodeLayout.setHint(getResources().getString(R.string.phoneCodeLabel));
        phoneCodeLayout.getEditText().setTypeface(primaryTypeface);
        phoneNumberEdit.setHint(getResources().getString(R.string.phoneNumberLabel));


        emailLayout.getEditText().setTypeface(primaryTypeface);
        emailLayout.setTypeface(primaryTypeface);
        emailLayout.setHint(getResources().getString(R.string.emailLabel));
        if (prefilledEmail != null && !prefilledEmail.equals("")) {
            emailLayout.getEditText().setText(prefilledEmail);
        }
        passwordLayout.getEditText().setTypeface(primaryTypeface);
        passwordLayout.setTypeface(primaryTypeface);
        passwordLayout.setHint(getResources().getString(R.string.passwordLabel));

        forgotPasswordView.setTypeface(secondaryBoldTypeface);
        loginButton.setTypeface(secondaryBoldTypeface);
        phoneOptionLabel.setTypeface(secondaryBoldTypeface);
        emailOptionLabel.setTypeface(secondaryBoldTypeface);
        loginTypeLabel.setTypeface(secondaryBoldTypeface);
        subtitleView.setTypeface(secondaryBoldTypeface);
        infoTextView.setTypeface(secondaryBoldTypeface);
        emailErrorView.setTypeface(secondaryBoldTypeface);
        phoneErrorView.setTypeface(secondaryBoldTypeface);
        passwordErrorView.setTypeface(secondaryBoldTypeface);
        // From Android N onward the flagged overload is used; earlier versions only have the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            infoTextView.setText(Html.fromHtml(getResources().getString(R.string.agentInfoText), Html.FROM_HTML_MODE_LEGACY));
        } else {
            infoTextView.setText(Html.fromHtml(getResources().getString(R.string.agentInfoText)));
        }
    }

    /**
     * The JSON is read twice, once for the null check and once for parsing. If the read returns
     * null, TravelHelper.countries stays null. Otherwise the parsed country list is cast to
     * ArrayList and stored in the shared static field.
     */
    private void getCountryCodeFromJson() {
        if (TravelHelper.readCountryCodeJson(AgentLoginActivity.this) != null) {
            TravelHelper.countries = (ArrayList<Country>) new Gson().fromJson(TravelHelper.readCountryCodeJson(AgentLoginActivity.this), CountryCodeResponse.class).getCountry();
        }
    }

    /**
     * Builds a cancellable list dialog, which the close button or a pick dismisses. A pick writes
     * callingCode and extensionCode, which sendLoginRequest reads later. For example, code "12"
     * with extension "345" shows "+12345" in the field and later sends "345" plus the number with
     * an empty phone code.
     */
    private void showCountryCodeDialog(final TextInputLayout codeLayout, List<Country> country) {
        final CallingCodeAdapter adapter = new CallingCodeAdapter(this, country);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.alertDialogTheme);
        View convertView = getLayoutInflater().inflate(R.layout.dialog_country_code, null);
        alertDialog.setView(convertView);
        final ListView countryListView = convertView.findViewById(R.id.countryListView);
        final ImageButton closeImageView = convertView.findViewById(R.id.closeButton);
        closeImageView.setVisibility(View.VISIBLE);
        TextView headerTextView=convertView.findViewById(R.id.dialogTitleText);
        headerTextView.setTypeface(primaryTypeface);
        headerTextView.setText("SELECT PHONE CODE");

        countryListView.setAdapter(adapter);
        final AlertDialog dialog = alertDialog.create();
        dialog.setCancelable(true);
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        countryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Items are read from adapter.getItems() rather than the passed list, so position
                // i matches the row the adapter displays.
                Country selectedItem = adapter.getItems().get(i);
                String nameOfCountry = adapter.getItems().get(i).getName();
                callingCode = adapter.getItems().get(i).getCallingCode();
                extensionCode=adapter.getItems().get(i).getExtensionCode();
                if (extensionCode!=null){
                    codeLayout.getEditText().setText("+".concat(callingCode).concat(extensionCode));
                }
                else {
                    codeLayout.getEditText().setText("+".concat(callingCode));
                }
                phoneNumberEdit.requestFocus();
                // Only the default code "95" gets the phone hint; any other code clears it.
                if (callingCode.equals("95"))
                    phoneNumberEdit.setHint(getResources().getString(R.string.phoneHint));
                else {
                    phoneNumberEdit.setHint("");
                }

                // The dialog is dismissed only if it is still showing.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }
}
