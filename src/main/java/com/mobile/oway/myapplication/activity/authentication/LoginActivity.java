/*
 * Runs the sign-in screen: the user enters an email or a phone number with a password, text
 * watchers keep validity flags current, and the login button starts a chain of three network calls
 * (token, login, user details). Each step hands its result to the next. Only the last one saves
 * the signed-in user and routes onward, using intent flags read in onCreate. For a flight checkout
 * login, the route instead goes through a checkout-source call and a promo code call, which read
 * and write the static FlightSearchState2 before the payment screen opens. onCreate must read the
 * extras before initLayout, setupListeners and setupViews run, in that order, because each of
 * those uses what the previous one set. The static navigateTo methods start either this screen or
 * AgentLoginActivity, depending on the saved access type.
 */
package com.mobile.oway.myapplication.activity.authentication;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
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

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.bus.activity.BusBookingActivity;
import com.mobile.oway.myapplication.destinationV2.activity.DestinationBookingActivity;
import com.mobile.oway.myapplication.flightV3.activity.FlightPaymentActivity;
import com.mobile.oway.myapplication.flightV3.request.promocode.AllPromocodeRequest;
import com.mobile.oway.myapplication.flightV3.response.promocode.AllPromocodeResponse;
import com.mobile.oway.myapplication.flightV3.response.promocode.Promocode;
import com.mobile.oway.myapplication.flightV4.activity.FlightSearchActivityV4;
import com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4;
import com.mobile.oway.myapplication.hotel.activity.HotelBookingActivity;
import com.mobile.oway.myapplication.model.input.flag.Country;
import com.mobile.oway.myapplication.model.input.flag.CountryCodeResponse;
import com.mobile.oway.myapplication.model.request.authentication.GetUserRequest;
import com.mobile.oway.myapplication.model.request.authentication.UserLoginRequest;
import com.mobile.oway.myapplication.model.request.authentication.UserTokenRequest;
import com.mobile.oway.myapplication.model.response.authentication.GetUserResponse;
import com.mobile.oway.myapplication.model.response.authentication.UserLoginResponse;
import com.mobile.oway.myapplication.model.response.authentication.UserRegistrationResponse;
import com.mobile.oway.myapplication.model.response.authentication.UserTokenResponse;
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.FlightAllCheckOutRequest;
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.PaymentMethodDetailInfo;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.FlightAllChekcoutSourceResponse;

import java.util.ArrayList;
import java.util.List;

import api.FlightApi;
import api.FlightSearchState2;

import app.config2.AesCipher;
import app.config2.AppConfig;
import app.config2.PasswordCrypto;
import app.config2.TravelHelper;

import app.currency.ApiCallback;
import app.currency.ApiClient;

import app.favourite.ui.CallingCodeAdapter;

import com.mobile.oway.myapplication.R;

import base.BaseActivity;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys. onCreate reads the checkout and wallet keys to decide where a finished
     * login goes, and pswRequestedEmailPhoneExtra carries text that setupViews puts in the email
     * field.
     */
    public static String pswRequestedEmailPhoneExtra = "PSW_REQUESTED_EMAIL_PHONE";
    public static String tourCheckoutLoginExtra = "TOUR_CHECKOUT_LOGIN";
    public static String flightCheckoutLoginExtra = "FLIGHT_CHECKOUT_LOGIN";
    public static String paymentWalletLoginExtra = "PAYMENT_WALLET_LOGIN";
    public static String busCheckoutLoginExtra = "BUS_CHECKOUT_LOGIN";
    public static String hotelCheckoutLoginExtra = "HOTEL_CHECKOUT_LOGIN";


    Button loginButton;
    /**
     * The three error texts sit under their fields. Both the text watchers and attemptLogin change
     * their visibility and text.
     */
    TextView forgotPasswordText, phoneTabText, emailTabText, signUpText, infoText, titleText, loginTypeText, subtitleText,
            emailErrorText, phoneErrorText, passwordErrorText;
    CoordinatorLayout coordinatorLayout;
    TextInputLayout emailInputLayout, countryCodeInputLayout, passwordInputLayout;
    EditText phoneEditText;

    CheckBox phoneCheckBox, emailCheckBox;

    RelativeLayout phoneLayout;

    LinearLayout emailLayout;
    /**
     * countryCallingCode comes from setDefaultCountryCode ("95"), from the saved sign-in phone
     * code, or from the picker. extensionCode is set only by the picker, and when it is non-null
     * submitLogin puts it in front of the typed number.
     */
    protected String countryCallingCode;
    protected String extensionCode;
    protected String countryName;

    String requestedEmailPhone;
    /**
     * These flags come from intent extras. completeLogin, goToVerifyUser and goToIncompleteUser
     * test them in a fixed order, so when more than one is true the first tested wins.
     */
    boolean isTourCheckout, isFlightCheckout, isBusCheckout, isHotelCheckout, isPaymentWalletLogin;
    String savedEmail, savedCountryCode, savedPhone;
    CardView expiredCard;
    /**
     * targetClass is opened after login when isReturn is true. goBackClass is opened after a
     * payment-wallet login, and also on back press in that mode. Both come from serializable
     * extras and are null when absent.
     */
    Class targetClass, goBackClass;
    /**
     * Chooses email or phone mode. Only switchToEmailLogin and switchToPhoneLogin change it.
     * attemptLogin uses it to pick the token request, and completeLogin uses it to pick which
     * identifier is remembered.
     */
    boolean isEmailLogin = true;
    /**
     * Set by the text watchers and read by isEmailFormValid and isPhoneFormValid. They start
     * false, so a field nobody has typed in fails the form check.
     */
    boolean isEmailValid = false;
    boolean isPasswordValid = false;
    boolean isPhoneValid = false;
    /**
     * Starting mode from the "isEmail" extra. When it is false, or when there are no extras,
     * setupListeners starts in phone mode.
     */
    boolean isEmail = false;
    boolean isProfileMenu = false;
    /**
     * Promo code strings collected by fetchAllPromocodes and handed to the payment screen through
     * FlightSearchState2.selectedNames.
     */
    List<String> promoCodes = new ArrayList<>();
    /**
     * Shows the phone number hint only while the phone field has focus and clears it on blur.
     * setupListeners attaches it to phoneEditText.
     */
    private View.OnFocusChangeListener hintFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                ((EditText) v).setHint(getResources().getString(R.string.phoneNumberHint));
            } else {
                ((EditText) v).setHint("");
            }
        }
    };
    /**
     * isExpired makes setupListeners show expiredCard. isReturn makes completeLogin open
     * targetClass ahead of every other route.
     */
    boolean isExpired = false;
    boolean isReturn = false;

    /**
     * Third step of the login chain. With the bearer token from attemptLogin it asks for the full
     * user record for the id the login step returned, then passes the result to completeLogin.
     */
    private void fetchUserAndLogin(final UserLoginResponse userLoginResponse, final UserLoginRequest userLoginRequest,
                                   final String accessToken) {

        String userId = userLoginResponse.getUserId();

        GetUserRequest getUserRequest = new GetUserRequest();

        getUserRequest.setApiKey(AppConfig.authKeyPrimary);

        getUserRequest.setChannelType(2);

        getUserRequest.setUserId(userId);

        // The access type saved in attemptLogin ("user" or "phuser") is sent with the request, so
        // email and phone logins ask for details in different ways.
        ApiClient.getUserDetails(getUserRequest, accessToken, OwayTravelApp.getInstance().getAccessType(this), new ApiCallback<GetUserResponse>() {
            @Override
            public void success(int code, String message, GetUserResponse data) {

                // The dialog is hidden on every outcome here. completeLogin shows it again for a
                // flight checkout, because more calls follow.
                hideLoadingDialog(LoginActivity.this);

                if (code == 200) {

                    // The id, decrypted id and access token are copied from the login step onto
                    // the details response before it is saved, overwriting whatever the details
                    // call returned for those fields.
                    data.setUserId(userId);
                    data.setDecryptedId(userLoginResponse.getDecryptedId());
                    data.setAccessToken(accessToken);
                    completeLogin(data);

                } else {

                    String errorMessage = getResources().getString(R.string.serverError);
                    showSnackBar(coordinatorLayout, errorMessage);
                }
            }

            @Override
            public void fail(String errorMessage) {

                hideLoadingDialog(LoginActivity.this);

                // A "Session expired" message in any letter case restarts login through
                // navigateToLogin with the expired card shown, and closes this instance. Any other
                // message is only shown in a snackbar.
                if (!errorMessage.isEmpty() && errorMessage.equalsIgnoreCase("Session expired")) {

                    navigateToLogin(LoginActivity.this, true);

                    finish();

                } else {

                    showSnackBar(coordinatorLayout, errorMessage);
                }
            }
        });
    }

    /**
     * Used when login returns code 157. It opens IncompleteUserActivity with the credentials the
     * user typed and passes on one checkout flag, so that screen can keep the same checkout route,
     * then closes login.
     */
    private void goToIncompleteUser(UserRegistrationResponse userRegistrationResponse) {

        Intent intent = new Intent(this, IncompleteUserActivity.class);

        if (isTourCheckout) {

            intent.putExtra(tourCheckoutLoginExtra, true);

        } else if (isFlightCheckout) {

            intent.putExtra(flightCheckoutLoginExtra, true);

        } else if (isBusCheckout) {

            intent.putExtra(busCheckoutLoginExtra, true);

        } else if (isHotelCheckout) {

            intent.putExtra(VerifyUserActivity.HOTEL_CHECKOUT_REGISTER_KEY, true);
        }

        // The registration object built in submitLogin holds only the identifiers taken from the
        // login request, not a server response.
        intent.putExtra(IncompleteUserActivity.SIGNED_UP_USER_KEY, userRegistrationResponse);

        startActivity(intent);

        finish();

    }

    /**
     * Final step. It stores the user, remembers the email, or the phone code and number, so the
     * next onCreate can prefill them, then routes in this order: return target, tour, flight,
     * wallet, bus, hotel, profile menu, default flight search.
     */
    private void completeLogin(GetUserResponse getUserResponse) {

        OwayTravelApp.getInstance().saveSignedInUser(LoginActivity.this, getUserResponse);

        if (isEmailLogin) {

            OwayTravelApp.getInstance().saveLatestSignInEmail(LoginActivity.this, getUserResponse.getEmail());

        } else {

            OwayTravelApp.getInstance().saveLatestSignInPhone(LoginActivity.this, getUserResponse.getPhoneCode(), getUserResponse.getPhoneNumber());
        }

        if (isReturn) {

            if (isReturn) {

                startActivity(new Intent(LoginActivity.this, targetClass));

                finish();
            }

        } else if (isTourCheckout) {

            startActivity(new Intent(LoginActivity.this, DestinationBookingActivity.class));

            finish();

        } else if (isFlightCheckout) {

            // The loading dialog stays up across the checkout and promo code calls. It is hidden
            // once fetchAllPromocodes has opened the payment screen, or when a call fails. This
            // branch does not finish the login screen.
            showLoadingDialog(this);

            // The user was saved just above, so this reads back what completeLogin stored. Users
            // whose code is "EMP" go through recallFlightConfirmAPI, which zeroes the tier amounts
            // before checkout. Everyone else goes straight to callAllCheckoutApi.
            if (OwayTravelApp.getInstance().getSignedInUser(this) != null) {

                if (OwayTravelApp.getInstance().getSignedInUser(this).getUserCode().equals("EMP")) {

                    recallFlightConfirmAPI();

                } else {

                    callAllCheckoutApi();

                }

            }

        } else if (isPaymentWalletLogin) {

            startActivity(new Intent(LoginActivity.this, goBackClass));
            // Only the wallet route applies the enter and exit animations.
            overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim);
            finish();

        } else if (isBusCheckout) {

            startActivity(new Intent(LoginActivity.this, BusBookingActivity.class));

            finish();

        } else if (isHotelCheckout) {

            startActivity(new Intent(LoginActivity.this, HotelBookingActivity.class));

            finish();

        } else if (isProfileMenu) {

            // The profile-menu route differs from the default route below only in setting the
            // shared static tab position to 2 before opening flight search.
            FlightUtilV4.tabPositon = 2;

            startActivity(new Intent(LoginActivity.this, FlightSearchActivityV4.class));

            finish();

        } else {

            startActivity(new Intent(LoginActivity.this, FlightSearchActivityV4.class));

            finish();
        }
    }

    /**
     * The payment screen opens once the promo code list is read, even when it is empty. A failure
     * or a non-200 code hides the loading dialog and shows an error instead.
     */
    private void fetchAllPromocodes() {

        AllPromocodeRequest allPromocodeRequest = new AllPromocodeRequest();
        allPromocodeRequest.setApiKey(AppConfig.authKeySecondary);
        allPromocodeRequest.setPromoCode("all");
        allPromocodeRequest.setChannelType(2);

        FlightApi.fetchPromocodes(allPromocodeRequest, new ApiCallback<AllPromocodeResponse>() {
            @Override
            public void success(int code, String message, AllPromocodeResponse data) {
                if (code == 200) {
                    // Both branches open the payment screen and only then hide the dialog. An
                    // empty promo list skips the loop, so selectedNames gets whatever promoCodes
                    // already held.
                    if (data.getPromocode().size() > 0) {
                        for (Promocode promocode : data.getPromocode()) {
                            promoCodes.add(promocode.getPromoCode());
                        }
                        gotoFlightPaymentActivity();
                        hideLoadingDialog(LoginActivity.this);
                    } else {
                        gotoFlightPaymentActivity();
                        hideLoadingDialog(LoginActivity.this);
                    }
                } else {
                    hideLoadingDialog(LoginActivity.this);
                    showSnackBar(coordinatorLayout, getString(R.string.serverError));
                }
            }

            @Override
            public void fail(String errorMessage) {
                hideLoadingDialog(LoginActivity.this);
                showSnackBar(coordinatorLayout, errorMessage);
            }
        });
    }

    /**
     * Second step of the chain. It sends the typed email or phone number with an encoded password
     * under the bearer token. The body code is checked before the callback code: 144 goes to
     * verification, 157 goes to the incomplete-user screen, and any other body code continues to
     * fetchUserAndLogin only when the callback code is 200.
     */
    private void submitLogin(final String accessToken, boolean isEmailLogin) {

        final UserLoginRequest userLoginRequest = new UserLoginRequest();

        userLoginRequest.setChannelType(2);

        if (isEmailLogin) userLoginRequest.setEmail(emailInputLayout.getEditText().getText().toString());

        else {

            OwayTravelApp.getInstance().getAccessType(this);

            // Phone numbers are sent without the calling code. For example, extension "1" and
            // input "2345678" give "12345678". With no extension only the typed digits are sent,
            // whatever countryCallingCode is.
            if (extensionCode != null)
                userLoginRequest.setPhoneNumber((extensionCode + phoneEditText.getText().toString()));

            else if (countryCallingCode.equals("95")) {

                userLoginRequest.setPhoneNumber(phoneEditText.getText().toString());

            } else {

                userLoginRequest.setPhoneNumber(phoneEditText.getText().toString());
            }
        }

        // The password is reversed, then passed to PasswordCrypto.encode. The token request in
        // attemptLogin sends the same password through AesCipher.encrypt instead, so the two calls
        // carry different encodings of one password.
        String reversedPassword = PasswordCrypto.reverse(passwordInputLayout.getEditText().getText().toString());

        String encodedPassword = PasswordCrypto.encode(reversedPassword);

        userLoginRequest.setPassword(encodedPassword);

        userLoginRequest.setApiKey(AppConfig.authKeyPrimary);

        userLoginRequest.setUserType(2);

        ApiClient.loginUser(userLoginRequest, accessToken, OwayTravelApp.getInstance().getAccessType(this), new ApiCallback<UserLoginResponse>() {
            @Override
            public void success(int code, String message, UserLoginResponse data) {

                Gson gson = new Gson();

                // The message and the response, serialised with Gson, are logged only while
                // OwayTravelApp.isTrackingDisabled returns true.
                if (OwayTravelApp.isTrackingDisabled()) {
                    Log.e("Message", message);
                    Log.e("login resp ", gson.toJson(data));
                }

                // This body code is tested before the callback code, so a 144 body leads to
                // verification whatever code the callback received.
                if (data.getCode() == 144) {

                    hideLoadingDialog(LoginActivity.this);

                    UserRegistrationResponse userRegistrationResponse = new UserRegistrationResponse();

                    // Only the identifier for the current mode was set on the request, so the
                    // email field is filled for an email login and the phone number field for a
                    // phone login.
                    userRegistrationResponse.setEmail(userLoginRequest.getEmail());

                    userRegistrationResponse.setPhoneCode(userLoginRequest.getPhoneCode());

                    userRegistrationResponse.setPhoneNumber(userLoginRequest.getPhoneNumber());

                    goToVerifyUser(userRegistrationResponse);


                } else if (data.getCode() == 157) {

                    hideLoadingDialog(LoginActivity.this);
                    //incomplete user redirect will be here
                    UserRegistrationResponse userRegistrationResponse = new UserRegistrationResponse();

                    userRegistrationResponse.setEmail(userLoginRequest.getEmail());

                    userRegistrationResponse.setPhoneCode(userLoginRequest.getPhoneCode());

                    userRegistrationResponse.setPhoneNumber(userLoginRequest.getPhoneNumber());

                    goToIncompleteUser(userRegistrationResponse);
                } else {

                    // On a non-200 callback code the server's own message is shown in the
                    // snackbar.
                    if (code == 200) {

                        fetchUserAndLogin(data, userLoginRequest, accessToken);

                    } else {

                        hideLoadingDialog(LoginActivity.this);

                        getResources().getString(R.string.serverError);

                        showSnackBar(coordinatorLayout, message);
                    }
                }
            }

            @Override
            public void fail(String errorMessage) {

                if (OwayTravelApp.isTrackingDisabled()) Log.e("Message", errorMessage);

                hideLoadingDialog(LoginActivity.this);

                showSnackBar(coordinatorLayout, errorMessage);
            }
        });
    }

    /**
     * Builds the checkout-source request from the confirmed flight held in
     * FlightSearchState2.confirmFlightResponse, which must already be set when a flight checkout
     * login starts. On success it chains to fetchAllPromocodes.
     */
    private void callAllCheckoutApi() {

        FlightAllCheckOutRequest allCheckOutRequest = new FlightAllCheckOutRequest();

        allCheckOutRequest.setVersion("v2");

        allCheckOutRequest.setChannelType(2);
        allCheckOutRequest.setProductId(2);
        // The user role id is 4 by default and becomes 15 when the signed-in user's code is "EMP",
        // matching the branch completeLogin took to get here.
        allCheckOutRequest.setUserRoleId(4);

        if (OwayTravelApp.getInstance().getSignedInUser(LoginActivity.this) != null) {

            if (OwayTravelApp.getInstance().getSignedInUser(LoginActivity.this).getUserCode().equals("EMP"))
                allCheckOutRequest.setUserRoleId(15);
        }

        allCheckOutRequest.setSource(FlightSearchState2.confirmFlightResponse.getSource());
        allCheckOutRequest.setApiKey(AppConfig.cryptoKeyOne);

        allCheckOutRequest.setAdult(FlightSearchState2.confirmFlightResponse.getAdult());
        allCheckOutRequest.setChild(FlightSearchState2.confirmFlightResponse.getChild());
        allCheckOutRequest.setInfant(FlightSearchState2.confirmFlightResponse.getInfant());
        allCheckOutRequest.setFareType(FlightSearchState2.confirmFlightResponse.getFareType());
        allCheckOutRequest.setPaymentMethodDetailInfo(new PaymentMethodDetailInfo(5, 19));
        allCheckOutRequest.setPromoInfo(null);
        allCheckOutRequest.setRates(FlightSearchState2.confirmFlightResponse.getRates());

        // The request is stored in shared state before it is sent, so it stays set even when the
        // call fails.
        FlightSearchState2.allCheckOutRequest = allCheckOutRequest;

        FlightApi.checkoutFlightSource(allCheckOutRequest,
                new ApiCallback<FlightAllChekcoutSourceResponse>() {
                    @Override
                    public void success(int code, String message, FlightAllChekcoutSourceResponse data) {

                        // Every success callback stores the response and moves on to the promo
                        // codes, whatever its code. The loading dialog stays up until
                        // fetchAllPromocodes finishes.
                        FlightSearchState2.checkoutSourceResponse = data;
                        fetchAllPromocodes();
                    }

                    @Override
                    public void fail(String errorMessage) {
                        // On failure the loading dialog is hidden and the error is shown.
                        hideLoadingDialog(LoginActivity.this);
                        showSnackBar(coordinatorLayout, errorMessage);
                    }
                });
    }

    /**
     * Used when login returns code 144. It opens VerifyUserActivity with the typed credentials
     * under REVERIFY_USER_KEY, plus the first matching checkout flag, and closes login.
     */
    private void goToVerifyUser(UserRegistrationResponse userRegistrationResponse) {

        Intent intent = new Intent(LoginActivity.this, VerifyUserActivity.class);

        if (isTourCheckout) {

            intent.putExtra(VerifyUserActivity.TOUR_CHECKOUT_REGISTER_KEY, true);

        } else if (isFlightCheckout) {

            intent.putExtra(VerifyUserActivity.FLIGHT_CHECKOUT_REGISTER_KEY, true);

        } else if (isBusCheckout) {

            intent.putExtra(VerifyUserActivity.BUS_CHECKOUT_REGISTER_KEY, true);

        } else if (isHotelCheckout) {

            intent.putExtra(VerifyUserActivity.HOTEL_CHECKOUT_REGISTER_KEY, true);
        }

        intent.putExtra(VerifyUserActivity.REVERIFY_USER_KEY, userRegistrationResponse);

        startActivity(intent);

        finish();

    }


    /**
     * Called from the email checkbox listener and from setupListeners. It unchecks the phone box
     * so that the two boxes act as a pair, shows only the email layout, and hides all three error
     * texts so that errors from the other mode do not linger.
     */
    private void switchToEmailLogin() {
        isEmailLogin = true;
        emailInputLayout.getEditText().requestFocus();
        // Unchecking fires the phone box listener with isChecked false, which does nothing, so the
        // two switch methods cannot call each other in a loop.
        phoneCheckBox.setChecked(false);

        loginTypeText.setText(getResources().getString(R.string.emailLoginTitle));

        phoneLayout.setVisibility(View.GONE);
        emailLayout.setVisibility(View.VISIBLE);

        passwordErrorText.setVisibility(View.GONE);
        emailErrorText.setVisibility(View.GONE);
        phoneErrorText.setVisibility(View.GONE);
    }

    /**
     * Mirror of switchToEmailLogin for phone mode. Unchecking the email box likewise reaches a
     * listener that ignores false.
     */
    private void switchToPhoneLogin() {
        isEmailLogin = false;

        emailCheckBox.setChecked(false);
        loginTypeText.setText(getResources().getString(R.string.phoneLoginTitle));
        phoneEditText.requestFocus();

        phoneLayout.setVisibility(View.VISIBLE);
        emailLayout.setVisibility(View.GONE);

        passwordErrorText.setVisibility(View.GONE);
        emailErrorText.setVisibility(View.GONE);
        phoneErrorText.setVisibility(View.GONE);
    }

    /**
     * First step of the chain. It records the access type, hides the keyboard and checks the
     * validity flags the watchers keep. A valid form shows the loading dialog and requests a token
     * with grant type "password" and scope "openid". An invalid form only updates the error texts.
     */
    private void attemptLogin() {

        OwayTravelApp.trackEvent("Login", "Sign In");

        if (isEmailLogin) {
            // The access type is saved before validation, so even a rejected attempt switches the
            // stored type to "user". fetchUserAndLogin and submitLogin later read it back.
            OwayTravelApp.getInstance().saveAccessType(LoginActivity.this, "user");

            hideSoftInputKeyboard();
            if (isEmailFormValid()) {
                showLoadingDialog(this);

                final UserTokenRequest userTokenRequest = new UserTokenRequest();

                userTokenRequest.setClientId(AppConfig.userClientId);

                userTokenRequest.setClientSecret(AppConfig.userClientSecretAlt);

                userTokenRequest.setPassword(AesCipher.encrypt(passwordInputLayout.getEditText().getText().toString()));

                userTokenRequest.setGrantType("password");

                userTokenRequest.setScope("openid");

                userTokenRequest.setUserName(emailInputLayout.getEditText().getText().toString());

                // The integer argument is 1 here and 2 in the phone branch, and the client id and
                // client secret fields also come from different AppConfig entries.
                ApiClient.getUserToken(userTokenRequest, 1, new ApiCallback<UserTokenResponse>() {
                    @Override
                    public void success(int code, String message, UserTokenResponse data) {

                        // The access token gets a prefix. For example, "abc" becomes "Bearer abc",
                        // and that string goes unchanged to submitLogin and fetchUserAndLogin.
                        String accessToken = "Bearer ".concat(data.getAccessToken());

                        submitLogin(accessToken, true);
                    }

                    @Override
                    public void fail(String errorMessage) {

                        // A token failure shows the generic server error string rather than
                        // errorMessage, and hides the dialog opened above.
                        hideLoadingDialog(LoginActivity.this);

                        showSnackBar(coordinatorLayout, getString(R.string.serverError));
                    }
                });


            } else {
                // A "required" error is set only for an empty field. A non-empty but invalid email
                // keeps the invalid-format error the watcher already showed.
                if (!isEmailValid) {

                    if (emailInputLayout.getEditText().getText().toString().isEmpty()) {
                        emailErrorText.setVisibility(View.VISIBLE);
                        emailErrorText.setText(getResources().getString(R.string.emailRequired));
                    }
                } else {
                    emailErrorText.setVisibility(View.GONE);
                    emailErrorText.setText("");
                }
                if (!isPasswordValid) {
                    if (passwordInputLayout.getEditText().getText().toString().isEmpty()) {
                        passwordErrorText.setVisibility(View.VISIBLE);
                        passwordErrorText.setText(getResources().getString(R.string.passwordRequired));
                    }
                } else {
                    passwordErrorText.setVisibility(View.GONE);
                    passwordErrorText.setText("");
                }
            }

        } else {
            // Phone mode saves "phuser" and sends the typed digits, without calling code or
            // extension, as the token user name.
            OwayTravelApp.getInstance().saveAccessType(LoginActivity.this, "phuser");
            hideSoftInputKeyboard();
            if (isPhoneFormValid()) {
                showLoadingDialog(this);
                final UserTokenRequest userTokenRequest = new UserTokenRequest();

                userTokenRequest.setClientId(AppConfig.phUserClientId);

                userTokenRequest.setClientSecret(AppConfig.phUserClientSecretAlt);

                userTokenRequest.setPassword(AesCipher.encrypt(passwordInputLayout.getEditText().getText().toString()));

                userTokenRequest.setGrantType("password");

                userTokenRequest.setScope("openid");

                userTokenRequest.setUserName(phoneEditText.getText().toString());

                ApiClient.getUserToken(userTokenRequest, 2, new ApiCallback<UserTokenResponse>() {
                    @Override
                    public void success(int code, String message, UserTokenResponse data) {

                        String accessToken = "Bearer ".concat(data.getAccessToken());

                        submitLogin(accessToken, false);
                    }

                    @Override
                    public void fail(String errorMessage) {

                        hideLoadingDialog(LoginActivity.this);

                        showSnackBar(coordinatorLayout, getString(R.string.serverError));
                    }
                });

            } else {
                // Same error handling as the email branch: only an empty phone field gets the
                // "required" text, and a valid one has its error cleared.
                if (!isPhoneValid) {

                    if (phoneEditText.getText().toString().isEmpty()) {
                        phoneErrorText.setVisibility(View.VISIBLE);
                        phoneErrorText.setText(getResources().getString(R.string.phoneRequired));
                    }
                } else {
                    phoneErrorText.setVisibility(View.GONE);
                    phoneErrorText.setText("");
                }
                if (!isPasswordValid) {
                    if (passwordInputLayout.getEditText().getText().toString().equals("")) {

                        passwordErrorText.setVisibility(View.VISIBLE);
                        passwordErrorText.setText(getResources().getString(R.string.passwordRequired));

                    } else {
                        passwordErrorText.setVisibility(View.GONE);
                        passwordErrorText.setText("");
                    }
                }
            }
        }
    }

    /**
     * Parses the bundled country-code JSON into the static TravelHelper.countries cache. When the
     * reader returns null, the cache is left as it was.
     */
    private void getCountryCodeFromJson() {

        if (TravelHelper.readCountryCodeJson(this) != null) {
            TravelHelper.countries = (ArrayList<Country>) new Gson().fromJson(TravelHelper.readCountryCodeJson(this), CountryCodeResponse.class).getCountry();
        }

    }

    /**
     * Hands the collected promo codes over through shared state, then opens payment. Login is not
     * finished, so it stays under the payment screen.
     */
    private void gotoFlightPaymentActivity() {
        Intent intent = new Intent(this, FlightPaymentActivity.class);
        FlightSearchState2.selectedNames = promoCodes;
        startActivity(intent);
    }

    private void openForgetPassword() {
        Intent intent = new Intent(this, ForgetPasswordActivity.class);
        // The "type" extra of 2 goes to ForgetPasswordActivity.
        intent.putExtra("type", 2);

        startActivity(intent);
    }

    private void openSignUp() {

        startActivity(new Intent(this, SignUpActivity.class));
    }


    /**
     * Binds every view field. It must run before setupListeners and setupViews, which dereference
     * these fields.
     */
    private void initLayout() {

        phoneCheckBox = findViewById(R.id.phoneCheckBox);
        emailCheckBox = findViewById(R.id.emailCheckBox);
        expiredCard = findViewById(R.id.expiredCard);
        titleText = findViewById(R.id.titleText);
        infoText = findViewById(R.id.infoText);
        subtitleText = findViewById(R.id.subtitleText);
        loginTypeText = findViewById(R.id.loginTypeText);
        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        phoneTabText = findViewById(R.id.phoneTabText);
        emailTabText = findViewById(R.id.emailTabText);
        emailLayout = findViewById(R.id.emailLayout);
        countryCodeInputLayout = findViewById(R.id.countryCodeInputLayout);
        phoneLayout = findViewById(R.id.phoneLayout);
        emailInputLayout = findViewById(R.id.emailInputLayout);
        phoneEditText = findViewById(R.id.phoneEditText);
        passwordInputLayout = findViewById(R.id.passwordInputLayout);
        loginButton = findViewById(R.id.loginButton);
        signUpText = findViewById(R.id.signUpText);
        forgotPasswordText = findViewById(R.id.forgotPasswordText);
        emailErrorText = findViewById(R.id.emailErrorText);
        phoneErrorText = findViewById(R.id.phoneErrorText);
        passwordErrorText = findViewById(R.id.passwordErrorText);
    }

    /**
     * Fallback used when no saved phone code exists. The field shows "+95" and the phone hint is
     * set.
     */
    private void setDefaultCountryCode() {

        countryCallingCode = "95";

        countryCodeInputLayout.getEditText().setText("+" + countryCallingCode);
        phoneEditText.setHint(getResources().getString(R.string.phoneNumberHint));
    }

    /**
     * Registers click, focus, checkbox and text listeners, and applies the expired card and the
     * starting mode. It runs before setupViews, so the text prefilled there passes through the
     * email and phone watchers and sets isEmailValid or isPhoneValid.
     */
    private void setupListeners() {

        forgotPasswordText.setOnClickListener(this);
        signUpText.setOnClickListener(this);
        loginButton.setOnClickListener(this);

        if (isExpired) {

            expiredCard.setVisibility(View.VISIBLE);

        } else {

            expiredCard.setVisibility(View.GONE);
        }

        // The checkbox listeners are registered further down, so setChecked here fires nothing,
        // and the switch method is called directly to set the mode.
        if (isEmail) {
            emailCheckBox.setChecked(true);
            switchToEmailLogin();
        } else {

            phoneCheckBox.setChecked(true);
            switchToPhoneLogin();
        }

        emailInputLayout.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    emailInputLayout.getEditText().setHint(getResources().getString(R.string.emailHint));
                    // Focus also applies primaryTypeface. setupListeners runs before setupViews,
                    // which sets primaryTypeface.
                    emailInputLayout.getEditText().setTypeface(primaryTypeface);
                } else {
                    emailInputLayout.getEditText().setHint("");
                }
            }
        });


        passwordInputLayout.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                    passwordInputLayout.getEditText().setHint(getResources().getString(R.string.passwordHint));
                    passwordInputLayout.getEditText().setTypeface(primaryTypeface);
                } else {
                    passwordInputLayout.getEditText().setHint("");

                }
            }
        });

        // Only a check moves the mode, and the other box is then unchecked inside the switch
        // method. Unchecking a box directly leaves the mode unchanged.
        phoneCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    switchToPhoneLogin();
                    Log.e("TAG", "phone checked");
                }
            }
        });

        // The tab labels act only through the checkboxes. Checking a box fires its listener, which
        // switches the mode.
        emailTabText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emailCheckBox.setChecked(true);
            }
        });

        phoneTabText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneCheckBox.setChecked(true);
            }
        });

        emailCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) switchToEmailLogin();
            }
        });

        loginButton.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The Enter key, or the IME done action, starts attemptLogin. Returning false
                // leaves the event unconsumed.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    attemptLogin();
                }
                return false;
            }
        });


        emailInputLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence email, int start, int before, int count) {
                // Only non-empty text is checked against Patterns.EMAIL_ADDRESS. An empty field is
                // reported as required by attemptLogin, not here.
                if (email.length() != 0) {
                    if (isValidEmail(email)) {
                        isEmailValid = true;
                        emailErrorText.setVisibility(View.GONE);
                    } else {
                        isEmailValid = false;
                        emailErrorText.setVisibility(View.VISIBLE);
                        emailErrorText.setText(getResources().getString(R.string.emailInvalid));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        countryCodeInputLayout.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The country list is parsed lazily on the first tap and then reused from
                // TravelHelper.countries.
                if (TravelHelper.countries == null) getCountryCodeFromJson();
                showCountryCodePicker(countryCodeInputLayout, TravelHelper.countries);
            }

        });

        phoneEditText.setOnFocusChangeListener(hintFocusListener);

        phoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence phone, int start, int before, int count) {

                // The length is checked before the pattern. For example, "091234567" (9
                // characters) is tested by Patterns.PHONE, while a 12-character entry is rejected
                // by the length check alone.
                if (phone.length() != 0) {
                    if (isValidPhone(phone)) {
                        isPhoneValid = true;
                        phoneErrorText.setVisibility(View.GONE);
                        phoneErrorText.setText("");
                    } else {
                        isPhoneValid = false;
                        phoneErrorText.setVisibility(View.VISIBLE);
                        phoneErrorText.setText(getResources().getString(R.string.phoneInvalid));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        passwordInputLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Any non-empty password counts as valid. Emptying the field shows the required
                // error at once and clears isPasswordValid.
                if (editable.length() != 0) {
                    isPasswordValid = true;
                    passwordErrorText.setVisibility(View.GONE);
                    passwordErrorText.setText("");
                } else {
                    isPasswordValid = false;
                    passwordErrorText.setVisibility(View.VISIBLE);
                    passwordErrorText.setText(getResources().getString(R.string.passwordRequired));
                }
            }
        });


    }

    /**
     * Applies locale, typefaces and hints, then prefills fields from the extra and from saved
     * sign-in values. It runs from onCreate and again from onResume after a language change, so a
     * rerun writes the prefills again over what was typed.
     */
    private void setupViews() {

        OwayTravelApp.getInstance().applyLocaleAndFonts(this);

        secondaryBoldTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();

        primaryTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();

        preferenceLocale = OwayTravelApp.getInstance().getPreferenceLocale();

        emailInputLayout.getEditText().setTypeface(primaryTypeface);
        emailInputLayout.setTypeface(primaryTypeface);
        emailInputLayout.setHint(getResources().getString(R.string.emailLabel));

        phoneEditText.setTypeface(primaryTypeface);

        infoText.setTypeface(secondaryBoldTypeface);
        phoneTabText.setTypeface(secondaryBoldTypeface);
        emailTabText.setTypeface(secondaryBoldTypeface);
        subtitleText.setTypeface(secondaryBoldTypeface);
        signUpText.setTypeface(secondaryBoldTypeface);
        loginTypeText.setTypeface(secondaryBoldTypeface);
        titleText.setTypeface(secondaryBoldTypeface);

        phoneEditText.setHint(getResources().getString(R.string.phoneLabel));

        passwordInputLayout.getEditText().setTypeface(primaryTypeface);
        passwordInputLayout.setTypeface(primaryTypeface);
        passwordInputLayout.setHint(getResources().getString(R.string.passwordLabel));

        countryCodeInputLayout.setHint(getResources().getString(R.string.countryCodeLabel));

        countryCodeInputLayout.getEditText().setTypeface(primaryTypeface);

        forgotPasswordText.setTypeface(secondaryBoldTypeface);
        loginButton.setTypeface(secondaryBoldTypeface);
        emailErrorText.setTypeface(secondaryBoldTypeface);
        phoneErrorText.setTypeface(secondaryBoldTypeface);
        passwordErrorText.setTypeface(secondaryBoldTypeface);

        // When both the requested text and a saved email exist, the saved email is written second
        // and is the one that stays.
        if (requestedEmailPhone != null && !requestedEmailPhone.isEmpty())

            emailInputLayout.getEditText().setText(requestedEmailPhone);

        if (savedEmail != null) emailInputLayout.getEditText().setText(savedEmail);

        // A non-empty saved phone code restores the code field, the phone number and
        // countryCallingCode together. Otherwise the default code is used. extensionCode stays
        // null in both cases.
        if (savedCountryCode!=null && !savedCountryCode.equals("")) {

            countryCodeInputLayout.getEditText().setText("+" + savedCountryCode);
            phoneEditText.setText(savedPhone);
            countryCallingCode = savedCountryCode;

        } else {

            setDefaultCountryCode();
        }
    }

    /**
     * Shows a cancellable dialog listing countries. A pick sets countryCallingCode, countryName
     * and extensionCode, writes the code into inputLayout, moves focus to the phone field and
     * dismisses the dialog.
     */
    private void showCountryCodePicker(final TextInputLayout inputLayout, List<Country> countryList) {

        final CallingCodeAdapter adapter = new CallingCodeAdapter(this, countryList);

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialogStyle);

        View view = getLayoutInflater().inflate(R.layout.country_code_dialog, null);

        builder.setView(view);

        final ListView listView = view.findViewById(R.id.countryListView);

        final ImageButton close = view.findViewById(R.id.closeButton);

        close.setVisibility(View.VISIBLE);

        TextView textView = view.findViewById(R.id.dialogTitleText);

        textView.setTypeface(primaryTypeface);

        textView.setText("SELECT PHONE CODE");

        listView.setAdapter(adapter);

        final AlertDialog dialog = builder.create();

        dialog.setCancelable(true);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Country country = adapter.getItems().get(position);

                adapter.getItems().get(position).getName();

                countryCallingCode = adapter.getItems().get(position).getCallingCode();

                countryName = adapter.getItems().get(position).getName();

                extensionCode = adapter.getItems().get(position).getExtensionCode();

                // The field shows the calling code followed by any extension. For example, code
                // "1" with extension "234" shows "+1234", and with no extension shows "+1".
                if (extensionCode != null)
                    inputLayout.getEditText().setText("+" + countryCallingCode + extensionCode);

                else inputLayout.getEditText().setText("+" + countryCallingCode);

                phoneEditText.requestFocus();

                // Only code "95" gets the phone number hint. Every other code clears it.
                if (countryCallingCode.equals("95"))
                    phoneEditText.setHint(getResources().getString(R.string.phoneNumberHint));

                else phoneEditText.setHint("");

                if (dialog.isShowing()) dialog.dismiss();

            }
        });
        dialog.show();

    }

    /**
     * Chooses AgentLoginActivity when the saved access type is "agent" or "phagent", in any letter
     * case, and otherwise this screen. Both paths clear the task, so the started screen becomes
     * the only one in a new task, and both start in email mode.
     */
    public static void navigateToLogin(Context context, boolean isExpired) {

        if (OwayTravelApp.getInstance().getAccessType(context).equalsIgnoreCase("agent") ||
                OwayTravelApp.getInstance().getAccessType(context).equalsIgnoreCase("phagent")) {

            Intent intent = new Intent(context, AgentLoginActivity.class);

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            intent.putExtra("expired", isExpired);

            intent.putExtra("isEmail", true);

            context.startActivity(intent);


        } else {

            Intent intent = new Intent(context, LoginActivity.class);

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            intent.putExtra("expired", isExpired);

            intent.putExtra("isEmail", true);

            context.startActivity(intent);

        }
    }

    /**
     * The agent path matches navigateToLogin. The user path passes isReturn and the target class,
     * and sets no task flags, so the calling screens stay underneath and the user can come back to
     * className.
     */
    public static void navigateToLoginWithReturn(Context context, boolean isExpired, Class className, boolean isReturn) {

        if (OwayTravelApp.getInstance().getAccessType(context).equalsIgnoreCase("agent") ||
                OwayTravelApp.getInstance().getAccessType(context).equalsIgnoreCase("phagent")) {

            Intent intent = new Intent(context, AgentLoginActivity.class);

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            intent.putExtra("expired", isExpired);

            intent.putExtra("isEmail", true);

            context.startActivity(intent);


        } else {

            Intent intent = new Intent(context, LoginActivity.class);

            intent.putExtra("isReturn", isReturn);
            intent.putExtra("expired", isExpired);
            intent.putExtra("className", className);
            intent.putExtra("isEmail", true);

            context.startActivity(intent);

        }
    }

    /**
     * Always opens this screen, whatever the saved access type, with the same extras as the user
     * path of navigateToLoginWithReturn.
     */
    public static void navigateToLoginDirect(Context context, boolean isExpired, Class className, boolean isReturn) {

        Intent intent = new Intent(context, LoginActivity.class);

        intent.putExtra("isReturn", isReturn);
        intent.putExtra("expired", isExpired);
        intent.putExtra("className", className);
        intent.putExtra("isEmail", true);

        context.startActivity(intent);

    }

    /**
     * Removes the tier amount from the deal and inventory totals, then calls the checkout API.
     */
    private void recallFlightConfirmAPI() {

        // Edits the shared confirmFlightResponse in place. For example, a deal total of 120.0 with
        // a tier amount of 20.0 becomes a total of 100.0 with a tier amount of 0.0. A second run
        // then subtracts nothing.
        double tierBonusAmount = FlightSearchState2.confirmFlightResponse.getRates().getDeal().getFlight().getTierAmount();
        double totalTierAmount = FlightSearchState2.confirmFlightResponse.getRates().getDeal().getFlight().getTotal();

        // Reducting tier amount and update
        FlightSearchState2.confirmFlightResponse.getRates().getDeal().getFlight().setTotal(totalTierAmount - tierBonusAmount);
        FlightSearchState2.confirmFlightResponse.getRates().getDeal().getFlight().setTierAmount(0.0);

        // Do same for inventory
        tierBonusAmount = FlightSearchState2.confirmFlightResponse.getRates().getInventory().getFlight().getTierAmount();
        totalTierAmount = FlightSearchState2.confirmFlightResponse.getRates().getInventory().getFlight().getTotal();

        // Reducting tier amount and update
        FlightSearchState2.confirmFlightResponse.getRates().getInventory().getFlight().setTotal(totalTierAmount - tierBonusAmount);
        FlightSearchState2.confirmFlightResponse.getRates().getInventory().getFlight().setTierAmount(0.0);

        callAllCheckoutApi();

    }

    /**
     * Both checks read only the flags kept by the watchers, so they reflect the last non-empty
     * text in each field.
     */
    private boolean isEmailFormValid() {

        return isEmailValid && isPasswordValid;
    }

    private boolean isPhoneFormValid() {

        return isPhoneValid && isPasswordValid;
    }

    /**
     * Null gives false. Otherwise the result is the full-string match of Android's
     * Patterns.EMAIL_ADDRESS.
     */
    public final boolean isValidEmail(CharSequence target) {
        if (target == null) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    /**
     * Null gives false. Otherwise the length must be 7 to 11 characters, and then the whole text
     * must match Patterns.PHONE.
     */
    public final boolean isValidPhone(CharSequence target) {
        if (target == null) {
            return false;
        } else {

            if (target.length() < 7 || target.length() > 11) {
                return false;
            } else {
                return Patterns.PHONE.matcher(target).matches();
            }
        }
    }

    @Override
    public void onBackPressed() {

        // The base call runs first. For a wallet login, goBackClass is then also opened and this
        // screen is finished.
        super.onBackPressed();

        if (isPaymentWalletLogin) {

            startActivity(new Intent(LoginActivity.this, goBackClass));
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Click handling is chosen by view id. Only the login button, sign-up text and
        // forgot-password text register this listener.
        if (v.getId() == R.id.loginButton) {
            attemptLogin();
        } else if (v.getId() == R.id.signUpText) {
            openSignUp();
        } else if (v.getId() == R.id.forgotPasswordText) {
            OwayTravelApp.trackEvent("Sign In", "Forget Password");
            openForgetPassword();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locale and fonts are applied before setContentView, so the inflated layout uses them.
        OwayTravelApp.getInstance().applyLocaleAndFonts(this);
        setContentView(R.layout.login_activity);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        Intent intent = getIntent();
        // The saved email, phone and code are read only when extras exist. Without extras every
        // flag keeps its default, the screen starts in phone mode, and setupViews falls back to
        // the default country code.
        if (intent.getExtras() != null) {
            isExpired = intent.getExtras().getBoolean("expired", false);
            isReturn = intent.getExtras().getBoolean("isReturn", false);
            targetClass = (Class) intent.getExtras().getSerializable("className");
            requestedEmailPhone = intent.getExtras().getString(pswRequestedEmailPhoneExtra);
            savedEmail = OwayTravelApp.getInstance().getLatestSignInEmail(this);
            savedPhone = OwayTravelApp.getInstance().getLatestSignInPhoneNo(this);
            savedCountryCode = OwayTravelApp.getInstance().getLatestSignInPhoneCode(this);
            isTourCheckout = intent.getExtras().getBoolean(tourCheckoutLoginExtra, false);
            isFlightCheckout = intent.getExtras().getBoolean(flightCheckoutLoginExtra, false);
            isBusCheckout = intent.getExtras().getBoolean(busCheckoutLoginExtra, false);
            isPaymentWalletLogin = intent.getExtras().getBoolean(paymentWalletLoginExtra, false);
            isHotelCheckout = intent.getExtras().getBoolean(hotelCheckoutLoginExtra, false);
            goBackClass = (Class) intent.getExtras().getSerializable("goBackClassName");

            isEmail = intent.getExtras().getBoolean("isEmail");
            isProfileMenu = intent.getExtras().getBoolean("isProfileMenu");
        }
        // The order matters: views are bound first, then listeners are attached, then setupViews
        // fills text that the attached watchers validate.
        initLayout();
        setupListeners();
        setupViews();
    }


    @Override
    public void onResume() {
        super.onResume();
        // setupViews runs again only when the language check inherited from BaseActivity reports a
        // change.
        if (isLanguageHasChanged()) setupViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The "Sign In" screen is tracked each time the activity starts, including returns from
        // other screens.
        OwayTravelApp.trackScreen("Sign In");
    }
}
