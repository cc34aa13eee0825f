/*
 * Runs a six-digit code check in one of two modes chosen by the launching intent. When the
 * ACTIVITY_NAME_BUNDLE_ID extra is non-empty, it works from the email, phone code, phone number
 * and type extras: submitting calls verifyOtp, which opens ChangePasswordActivity on code 200, and
 * the resend link calls sendForgetPassword. Otherwise it reads up to three serialized user records
 * and the checkout flags: submitting calls verifyActivationCode, which opens LoginActivity on code
 * 200, and the resend link calls resendVerificationCode. In OTP mode, AppConfig.isFlightListLoaded
 * decides whether the email or the phone details are sent and shown.
 */
package com.mobile.oway.myapplication.activity.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.activity.main.ChangePasswordActivity;
import com.mobile.oway.myapplication.model.request.authentication.ForgetPasswordRequest;
import com.mobile.oway.myapplication.model.request.authentication.ReverifyRequest;
import com.mobile.oway.myapplication.model.request.authentication.UserVerificationRequest;
import com.mobile.oway.myapplication.model.response.authentication.ForgetPasswordResponse;
import com.mobile.oway.myapplication.model.response.authentication.ResendVerificationCodeResponse;
import com.mobile.oway.myapplication.model.response.authentication.UserLoginResponse;
import com.mobile.oway.myapplication.model.response.authentication.UserRegistrationResponse;

import java.util.ArrayList;
import java.util.List;

import app.config2.AppConfig;

import com.mobile.oway.myapplication.R;

import base.BaseActivity;

import app.currency.ApiCallback;
import app.currency.ApiClient;

public class VerifyUserActivity extends BaseActivity {

    /**
     * Extra keys for the user records and checkout flags; onCreate reads them only when the
     * activity-name extra is null or empty.
     */
    public static String INCOMPLETE_USER_KEY = "INCOMPLETE_USER";
    public static String REVERIFY_USER_KEY = "REVERIFY_USER";
    public static String SIGNED_UP_USER_KEY = "SIGNED_UP_USER";
    public static String FLIGHT_CHECKOUT_REGISTER_KEY = "FLIGHT_CHECKOUT_REGISTER";
    public static String TOUR_CHECKOUT_REGISTER_KEY = "TOUR_CHECKOUT_REGISTER";
    public static String BUS_CHECKOUT_REGISTER_KEY = "BUS_CHECKOUT_REGISTER";
    public static String HOTEL_CHECKOUT_REGISTER_KEY = "HOTEL_CHECKOUT_REGISTER";
    public static String TOPUP_REGISTER_KEY = "TOPUP_REGISTER";

    /**
     * At most one of these three records is used at a time; the lookups below prefer signedUpUser,
     * then incompleteUser, then reverifyUser.
     */
    UserRegistrationResponse incompleteUser;
    UserRegistrationResponse reverifyUser;
    UserRegistrationResponse signedUpUser;
    CoordinatorLayout coordinatorLayout;
    /**
     * Set from the intent extras in onCreate, defaulting to false when an extra is absent.
     */
    boolean flightCheckoutRegister;
    boolean tourCheckoutRegister;
    boolean busCheckoutRegister;
    boolean hotelCheckoutRegister;
    boolean topupRegister;

    TextView titleView;
    TextView contactView;
    TextView hintView;
    TextView infoView;
    RelativeLayout resendLayout;
    RelativeLayout timerLayout;
    TextView resendView;
    TextView timerView;
    Button submitButton;
    PinEntryEditText pinEntryView;
    List<String> messages = new ArrayList<>();
    private FirebaseAnalytics analytics;

    /**
     * A non-null, non-empty value puts every dispatch point (submit, resend, contact text) into
     * OTP mode.
     */
    String   activityName;

    /**
     * The next four fields are filled only in OTP mode, and are sent with the requests and passed
     * on to ChangePasswordActivity; phoneCode becomes 0, not null, when its extra is missing.
     */
    int       type;
    String    email;
    Integer   phoneCode;
    String    phoneNumber;

    /**
     * Expects the caller to have shown the progress dialog already, as submitVerification does;
     * the failure paths hide it, and the 200 path leaves the screen instead.
     */
    private void verifyActivationCode() {
        UserVerificationRequest userRequest = new UserVerificationRequest();
        userRequest.setChannelType(2);
        // The contact details come from whichever user the intent carried.
        UserRegistrationResponse user = signedUpUser != null ? signedUpUser : incompleteUser != null ? incompleteUser : reverifyUser;
        // The chosen user must be non-null here, because its getters are called without a check,
        // so activation mode needs at least one of the three user extras.
        userRequest.setEmail(user.getEmail());
        userRequest.setPhoneNumber(user.getPhoneNumber());
        userRequest.setPhoneCode(user.getPhoneCode());
        // Any text that does not parse as an int leaves 0 in the request. Leading zeros are lost
        // because the code travels as an int: "012345" is sent as 12345.
        int activationCode=0;
        try {
            activationCode= Integer.parseInt(pinEntryView.getText().toString());
        }catch (NumberFormatException e){
        }

        userRequest.setActivationCode(activationCode);
        userRequest.setApiKey(AppConfig.authKeyPrimary);

        // Show Request
        showError("RequestJson", new Gson().toJson(userRequest));
        ApiClient.verifyUserAccount(userRequest, new ApiCallback<UserLoginResponse>() {
            @Override public void success(int code, String message, UserLoginResponse response) {
                showError("Message", message);
                // Only the non-200 branch hides the progress dialog; on success this screen is
                // finished and the user goes on to log in.
                if (code == 200) {
                    Intent intent = new Intent(VerifyUserActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                } else {

                    hideProgressDialog();
                    showSnackBar(coordinatorLayout, message);
                }
            }

            @Override public void fail(String message) {
                showError("Message", message);
                showSnackBar(coordinatorLayout, message);
                hideProgressDialog();
            }
        });
    }

    /**
     * Unlike verifyActivationCode, this shows its own progress dialog, because the resend link
     * calls it directly rather than through submitVerification.
     */
    private void resendVerificationCode(){
        showProgressDialog();
        ReverifyRequest userRequest = new ReverifyRequest();
        userRequest.setChannelType(2);
        // Without any user the request carries only the channel type and key.
        UserRegistrationResponse user = signedUpUser != null ? signedUpUser : incompleteUser != null ? incompleteUser : reverifyUser;
        // If there is no user, the request carries only the channel type and the API key.
        if (user != null) {
                userRequest.setEmail(user.getEmail());
                userRequest.setPhoneNumber(user.getPhoneNumber());
                userRequest.setPhoneCode(user.getPhoneCode());
        }
        userRequest.setApiKey(AppConfig.authKeyPrimary);

        // Show Request
        showError("RequestJson", new Gson().toJson(userRequest));
        ApiClient.resendVerificationCode(userRequest, new ApiCallback<ResendVerificationCodeResponse>() {
            @Override public void success(int code, String message, ResendVerificationCodeResponse response) {
                showError("Message", message);
                hideProgressDialog();
                if (code == 200) {
                    showSnackBar(coordinatorLayout, getResources().getString(R.string.codeResentMessage));
                    Gson gson = new Gson();
                    showError("resp", gson.toJson(response));
                    // Swapping the resend link for the timer right away stops a second tap before
                    // the countdown's first tick.
                    timerLayout.setVisibility(View.VISIBLE);
                    resendLayout.setVisibility(View.GONE);
                    // 300 seconds becomes 300000 ms in startResendCountdown, so the resend link
                    // stays hidden for about five minutes.
                    startResendCountdown(300);
                } else {
                    showSnackBar(coordinatorLayout, message);
                }
            }

            @Override public void fail(String message) {
                showError("Message", message);
                hideProgressDialog();
                showSnackBar(coordinatorLayout, message);
            }
        });
    }

    /**
     * Acts as the resend action in OTP mode. It picks email or phone with the same flag that
     * verifyOtp and setupViews use, so the code goes to the contact shown on screen. On success it
     * only hides the dialog and starts no countdown, so the resend link stays visible.
     */
    private void sendForgetPassword() {
        OwayTravelApp.trackEventWithLabel("ForgetPassword", "Send", "User");


        hideSoftInputKeyboard();

        // The email branch sends only the email; the phone branch below sends only the phone code
        // and number.
        if (AppConfig.isFlightListLoaded) {
            showProgressDialog();
            ForgetPasswordRequest request = new ForgetPasswordRequest();
            request.setChannelType(2);
            request.setEmail(email);
            request.setApiKey(AppConfig.authKeyPrimary);

            // Show Request
            showError("RequestJson", new Gson().toJson(request));
            // The type from the intent is passed through unchanged so the server call matches the
            // flow that opened this screen.
            ApiClient.forgetPassword(request, type,new ApiCallback<ForgetPasswordResponse>() {

                        @Override
                        public void success(int code, String message, ForgetPasswordResponse response) {
                            showError("Message", message);
                            hideProgressDialog();
                            if (code != 200) {
                                showSnackBar(coordinatorLayout, message);
                            }
                        }

                        @Override
                        public void fail(String message) {
                            showError("Message", message);
                            hideProgressDialog();
                            showSnackBar(coordinatorLayout, message);
                        }
                    });
        } else {
            showProgressDialog();
            // progressDialog comes from the base class; the message view lookup can return null,
            // so the restyling is skipped in that case.
            TextView textView = (TextView) progressDialog.findViewById(android.R.id.message);
            if (textView != null) {
                textView.setTypeface(secondaryBoldTypeface);
                textView.setText(getResources().getString(R.string.progressMessage));
            }
            ForgetPasswordRequest request = new ForgetPasswordRequest();
            request.setChannelType(2);
            request.setPhoneCode(phoneCode);
            request.setPhoneNumber(phoneNumber);
            request.setApiKey(AppConfig.authKeyPrimary);

            // Show Request
            showError("RequestJson", new Gson().toJson(request));
            ApiClient.forgetPassword(request, type, new ApiCallback<ForgetPasswordResponse>() {

                        @Override
                        public void success(int code, String message, ForgetPasswordResponse response) {
                            showError("Message", message);
                            hideProgressDialog();
                            if (code != 200) {
                                showSnackBar(coordinatorLayout, message);
                            }
                        }

                        @Override
                        public void fail(String message) {
                            showError("Message", message);
                            hideProgressDialog();
                            showSnackBar(coordinatorLayout, message);
                        }
                    });
        }
    }

    /**
     * Checks the connection, then that the pin text is not empty. It shows the progress dialog
     * before dispatching, which both verify methods rely on. The length is not checked here, so a
     * shorter code reaching this point is still sent.
     */
    private void submitVerification() {
        OwayTravelApp.trackEvent("Verify User", "Send");

        hideSoftInputKeyboard();
        if (OwayTravelApp.getInstance().isNetworkConnected()) {
            if (!pinEntryView.getText().toString().isEmpty()) {
                showProgressDialog();
                // Same mode test as in the resend listener and setupViews; OTP mode goes to
                // verifyOtp.
                if (activityName != null && !activityName.isEmpty()) {
                    verifyOtp();
                } else {
                    verifyActivationCode();
                }

            } else {
                showSnackBar(coordinatorLayout, getResources().getString(R.string.emptyCodeMessage));
            }
        } else {
            showSnackBar(coordinatorLayout, getResources().getString(R.string.noConnectionMessage));
        }
    }

    private void setupListeners() {
        pinEntryView.setOnPinEnteredListener(new PinEntryEditText.OnPinEnteredListener() {

            @Override
            public void onPinEntered(CharSequence str) {
                // The button is enabled only at exactly six characters, and its selected state is
                // the opposite of its enabled state.
                if (str.toString().length() == 6) {
                    hideSoftInputKeyboard();
                    submitButton.setEnabled(true);
                    submitButton.setSelected(false);
                } else {
                    submitButton.setEnabled(false);
                    submitButton.setSelected(true);
                }
            }
        });
        pinEntryView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME actions may deliver a null event, so the Done action id is tested on its
                // own; returning false leaves the default editor handling in place.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    submitVerification();
                }
                return false;
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                submitVerification();
            }
        });
        submitButton.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    submitVerification();
                }
                return false;
            }
        });
        resendView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                // The resend action follows the same mode split as submission.
                if (activityName != null && !activityName.isEmpty()) {
                    sendForgetPassword();
                } else {
                    resendVerificationCode();
                }
            }
        });
    }

    /**
     * Runs again from onResume when the language changes, so it resets every text and typeface. It
     * also refreshes the base-class typeface fields, which sendForgetPassword later reads. It must
     * run after initLayout, because it uses the views.
     */
    private void setupViews() {

        OwayTravelApp.getInstance().applyLocaleAndFonts(this);

        secondaryBoldTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        primaryTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();
        preferenceLocale = OwayTravelApp.getInstance().getPreferenceLocale();

        titleView.setTypeface(secondaryBoldTypeface);
        contactView.setTypeface(secondaryBoldTypeface);
        hintView.setTypeface(primaryTypeface);
        infoView.setTypeface(primaryTypeface);
        resendView.setTypeface(secondaryBoldTypeface);

        titleView.setText(getResources().getString(R.string.verifyTitle));
        // A signed-up user sees both contacts, joined with " and  +" in front of the phone code
        // and number. The other two records show the email, or the phone number when the email is
        // null.
        if (signedUpUser != null) {
            contactView.setText(signedUpUser.getEmail() + " and  +" + signedUpUser.getPhoneCode() + signedUpUser.getPhoneNumber());
        } else if (incompleteUser != null) {
            if (incompleteUser.getEmail() != null) {
                contactView.setText(incompleteUser.getEmail());
            } else if (incompleteUser.getPhoneNumber() != null) {
                contactView.setText(incompleteUser.getPhoneNumber());
            }
        } else if (reverifyUser != null) {
            if (reverifyUser.getEmail() != null) {
                contactView.setText(reverifyUser.getEmail());
            } else if (reverifyUser.getPhoneNumber() != null) {
                contactView.setText(reverifyUser.getPhoneNumber());
            }
        }

        // OTP mode overrides any text set above. Integer-plus-String concatenation joins the phone
        // code and number with no plus sign: 95 and "9123" show as "959123".
        if (activityName != null && !activityName.isEmpty()) {
                if (AppConfig.isFlightListLoaded) {
                    contactView.setText(email);
                } else {
                    contactView.setText(phoneCode + phoneNumber);
                }
        }

        hintView.setText(getResources().getString(R.string.verifyHint));
        infoView.setText(getResources().getString(R.string.verifyInfo));
        resendView.setText(getResources().getString(R.string.resendCode));

        submitButton.setTypeface(secondaryBoldTypeface);
        submitButton.setText(getResources().getString(R.string.submitLabel));

        pinEntryView.setTypeface(primaryTypeface);

    }
    /**
     * The argument is in seconds, and zero or negative values fall back to 60 seconds. Ticks fire
     * every 1000 ms.
     */
    private void startResendCountdown(int time) {
        int callTime;
        if (time <= 0) {
            callTime = 60 * 1000;
        } else {
            callTime = 1000 * time;
        }
        new CountDownTimer(callTime, 1000L) {

            public void onTick(long millisUntilFinished) {
                // Example: 125000 ms left gives 125 s, then minutes 125 % 3600 / 60 = 2 and
                // seconds 125 % 60 = 5, so "2:5" is shown, without zero padding.
                long totalSeconds = millisUntilFinished / 1000L;
                long minutes = totalSeconds % 3600L / 60L;
                long seconds = totalSeconds % 60L;
                timerView.setText(minutes + ":" + seconds);
                // Visibility is set again on every tick, so the timer stays shown even if
                // something else changed it while the countdown runs.
                timerLayout.setVisibility(View.VISIBLE);
                resendLayout.setVisibility(View.GONE);
            }

            // When the countdown ends, the resend link comes back in place of the timer.
            public void onFinish() {
                timerLayout.setVisibility(View.GONE);
                resendLayout.setVisibility(View.VISIBLE);
            }
        }.start();
    }
    /**
     * The email is always set and may be null in phone mode; the phone fields are added only when
     * the flag selects phone mode. The phone code is sent as a string, for example 95 becomes
     * "95".
     */
    private void verifyOtp() {
        UserVerificationRequest userRequest = new UserVerificationRequest();
        userRequest.setChannelType(2);

        userRequest.setEmail(email);
        if (!AppConfig.isFlightListLoaded) {
            userRequest.setPhoneCode(String.valueOf(phoneCode));
            userRequest.setPhoneNumber(phoneNumber);
        }
        // Parsing is the same as in verifyActivationCode: unparseable text sends 0, and leading
        // zeros are dropped.
        int otpCode=0;
        try {
            otpCode= Integer.parseInt(pinEntryView.getText().toString());
        }catch (NumberFormatException e){
        }
        userRequest.setOtpCode(otpCode);
        userRequest.setApiKey(AppConfig.authKeyPrimary);
        ApiClient.verifyUser(userRequest, type, new ApiCallback<UserLoginResponse>() {
                    @Override
                    public void success(int code, String message, UserLoginResponse response) {
                        showError("Message", message);
                        if (code == 200) {

                            // The extras are written back under the same keys onCreate read them
                            // from, "phoneNum" included, so ChangePasswordActivity receives the
                            // same contact and type.
                            Intent intent = new Intent(VerifyUserActivity.this, ChangePasswordActivity.class);
                            intent.putExtra("email", email);
                            intent.putExtra("phoneCode", phoneCode);
                            intent.putExtra("phoneNum", phoneNumber);
                            intent.putExtra("type", type);
                            startActivity(intent);
                            finish();
                        } else {

                            hideProgressDialog();
                            showSnackBar(coordinatorLayout, message);
                        }
                    }

                    @Override
                    public void fail(String message) {
                        showError("Message", message);
                        showSnackBar(coordinatorLayout, message);
                        hideProgressDialog();
                    }
                });

    }

    /**
     * Must run before setupListeners and setupViews, because both use the views found here.
     */
    private void initLayout() {
        coordinatorLayout = ((CoordinatorLayout) findViewById(R.id.coordinatorLayoutId));
        titleView = (TextView) findViewById(R.id.titleId);
        contactView = (TextView) findViewById(R.id.contactId);
        hintView = (TextView) findViewById(R.id.hintId);
        infoView = (TextView) findViewById(R.id.infoId);
        resendLayout = (RelativeLayout) findViewById(R.id.resendLayoutId);
        timerLayout = (RelativeLayout) findViewById(R.id.timerLayoutId);
        resendView = (TextView) findViewById(R.id.resendViewId);
        pinEntryView = (PinEntryEditText) findViewById(R.id.pinEntryId);
        timerView = (TextView) findViewById(R.id.timerViewId);
        submitButton = (Button) findViewById(R.id.submitButtonId);

        // The button starts enabled, so a code can be submitted before six digits are typed until
        // the pin listener first disables it.
        submitButton.setEnabled(true);
        submitButton.setSelected(false);
        pinEntryView.setFocusable(true);
        analytics = FirebaseAnalytics.getInstance(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_user);
        // Hides the status bar while this screen is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Intent intent = getIntent();
        // Without extras every field keeps its default, so the screen runs in activation mode with
        // no user record and the contact text is left unset.
        if (intent.getExtras() != null) {
            activityName = getIntent().getStringExtra("ACTIVITY_NAME_BUNDLE_ID");
            // An empty string counts as absent, the same test the dispatch methods use, so the
            // mode chosen here matches the listeners.
            if (activityName != null && !activityName.isEmpty()) {
                type = getIntent().getIntExtra("type",0);
                email = getIntent().getStringExtra("email");
                phoneCode = getIntent().getIntExtra("phoneCode",0);
                phoneNumber = getIntent().getStringExtra("phoneNum");
            } else {
                incompleteUser = (UserRegistrationResponse) getIntent().getExtras().getSerializable(INCOMPLETE_USER_KEY);
                reverifyUser = (UserRegistrationResponse) getIntent().getExtras().getSerializable(REVERIFY_USER_KEY);
                signedUpUser = (UserRegistrationResponse) getIntent().getExtras().getSerializable(SIGNED_UP_USER_KEY);
                flightCheckoutRegister = intent.getExtras().getBoolean(FLIGHT_CHECKOUT_REGISTER_KEY, false);
                tourCheckoutRegister = intent.getExtras().getBoolean(TOUR_CHECKOUT_REGISTER_KEY, false);
                busCheckoutRegister = intent.getExtras().getBoolean(BUS_CHECKOUT_REGISTER_KEY, false);
                hotelCheckoutRegister = intent.getExtras().getBoolean(HOTEL_CHECKOUT_REGISTER_KEY, false);
                topupRegister = intent.getExtras().getBoolean(TOPUP_REGISTER_KEY, false);
            }
        }
        // The extras must be read first, because setupViews uses these fields to choose the
        // contact text.
        initLayout();
        setupListeners();
        setupViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The texts are rebuilt only when the base class reports a language change since they were
        // last set.
        if (isLanguageHasChanged()) {
            setupViews();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including returns from the background, not just on creation.
        OwayTravelApp.trackScreen("User Verification");
    }
}
