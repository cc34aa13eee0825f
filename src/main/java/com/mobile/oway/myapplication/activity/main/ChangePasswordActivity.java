/*
 * Reads the intent extras and the signed-in user in onCreate, then submit validates the three
 * fields, encodes the passwords and sends one of four requests: member or agent, reset or
 * authenticated change. Either callback leads to done or failed, which hide the loading dialog
 * that submit showed. A successful reset reopens the matching sign-in screen, and every success
 * closes this screen. The fields set in onCreate are the state submit and done share.
 */
package com.mobile.oway.myapplication.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.activity.authentication.AgentLoginActivity;
import com.mobile.oway.myapplication.activity.authentication.LoginActivity;
import com.mobile.oway.myapplication.model.request.authentication.AgentChangePasswordReq;
import com.mobile.oway.myapplication.model.request.authentication.ChangePasswordRequest;
import com.mobile.oway.myapplication.model.response.authentication.AgentChangePasswordResponse;
import com.mobile.oway.myapplication.model.response.authentication.ChangePasswordResponse;
import com.mobile.oway.myapplication.model.response.authentication.GetUserResponse;

import app.config2.AppConfig;
import app.config2.PasswordCrypto;
import app.currency.ApiCallback;
import app.currency.ApiClient;

/**
 * Sets a new password. After forgot-password (VerifyUserActivity passes "email", "phoneCode", "phoneNum"
 * and "type": 2 member, otherwise agent) it resets the password and returns to the login screen; opened
 * by a signed-in user (no "type") it asks for the old password too and changes it.
 */
public class ChangePasswordActivity extends BaseActivity {

    private static final int MEMBER = 2;

    private TextInputLayout oldPasswordLayout, newPasswordLayout, confirmPasswordLayout;
    private TextView errorText;
    private boolean isReset;
    private int type;
    private String email, phoneNumber;
    private int phoneCode;
    private GetUserResponse user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.core_change_password);
        Intent intent = getIntent();
        // Reset mode depends only on whether a "type" extra is present, whatever its value.
        isReset = intent.hasExtra("type");
        type = intent.getIntExtra("type", 0);
        email = intent.getStringExtra("email");
        phoneCode = intent.getIntExtra("phoneCode", 0);
        phoneNumber = intent.getStringExtra("phoneNum");
        user = OwayTravelApp.getInstance().getSignedInUser(this);
        if (!isReset && user != null) {
            // Outside reset mode the account kind comes from the signed-in user: user code "CUS"
            // (any case) is a member, anything else an agent.
            type = "CUS".equalsIgnoreCase(user.getUserCode()) ? MEMBER : 0;
        }

        oldPasswordLayout = findViewById(R.id.coreOldPasswordLayout);
        newPasswordLayout = findViewById(R.id.coreNewPasswordLayout);
        confirmPasswordLayout = findViewById(R.id.coreConfirmPasswordLayout);
        errorText = findViewById(R.id.coreChangePasswordError);
        // A reset has no old password to check, so its field is hidden and left empty.
        oldPasswordLayout.setVisibility(isReset ? View.GONE : View.VISIBLE);
        findViewById(R.id.coreChangePasswordBack).setOnClickListener(v -> finish());
        Button submit = findViewById(R.id.coreChangePasswordSubmit);
        submit.setOnClickListener(v -> submit());
    }

    private String text(TextInputLayout layout) {
        return layout.getEditText().getText().toString();
    }

    private void submit() {
        String oldPassword = text(oldPasswordLayout);
        String newPassword = text(newPasswordLayout);
        String confirmPassword = text(confirmPasswordLayout);
        // Checks run in this order, and each stops at its first error. In change mode an empty old
        // password shows the too-short message too, and a new password of five characters fails
        // while six passes.
        if ((!isReset && TextUtils.isEmpty(oldPassword)) || newPassword.length() < 6) {
            errorText.setText(R.string.core_password_too_short);
            return;
        }
        if (!newPassword.equals(confirmPassword)) {
            errorText.setText(R.string.core_password_mismatch);
            return;
        }
        // The change path below reads email, phone and token from the user, so it cannot go on
        // without one.
        if (!isReset && user == null) {
            errorText.setText(R.string.core_password_sign_in);
            return;
        }
        errorText.setText("");
        // Each password is reversed and then encoded through PasswordCrypto before sending. The
        // old one is encoded even in reset mode, where it is the hidden field's empty text.
        String encodedOld = PasswordCrypto.encode(PasswordCrypto.reverse(oldPassword));
        String encodedNew = PasswordCrypto.encode(PasswordCrypto.reverse(newPassword));
        String encodedConfirm = PasswordCrypto.encode(PasswordCrypto.reverse(confirmPassword));
        // In reset mode the contact details come from the intent extras; in change mode they come
        // from the signed-in user's profile.
        String requestType = isReset ? "forgotPassword" : "changePassword";
        String requestEmail = isReset ? email : user.getEmail();
        int requestPhoneCode = isReset ? phoneCode : parsePhoneCode(user.getPhoneCode());
        String requestPhone = isReset ? phoneNumber : user.getPhoneNumber();
        // Every path from here reaches done or failed through the callback, and both hide this
        // dialog.
        showLoadingDialog(this);

        if (type == MEMBER) {
            ChangePasswordRequest request = new ChangePasswordRequest();
            request.setApiKey(AppConfig.authKeyPrimary);
            request.setChannelType(2);
            request.setSubChannelType(4);
            request.setRequestType(requestType);
            request.setEmail(requestEmail);
            request.setPhoneCode(requestPhoneCode);
            request.setPhoneNumber(requestPhone);
            request.setOldPassword(encodedOld);
            request.setNewPassword(encodedNew);
            request.setConfirmPassword(encodedConfirm);
            ApiCallback<ChangePasswordResponse> callback = new ApiCallback<ChangePasswordResponse>() {
                @Override
                public void success(int code, String message, ChangePasswordResponse response) {
                    done(code, message);
                }

                @Override
                public void fail(String message) {
                    failed(message);
                }
            };
            // A reset uses the unauthenticated endpoint. A change adds the user's id and sends it
            // with the user's access token and the app's access type.
            if (isReset) {
                ApiClient.changePassword(request, callback);
            } else {
                request.setUserId(user.getUserId());
                ApiClient.changePasswordWithAuth(request, user.getAccessToken(),
                        OwayTravelApp.getInstance().getAccessType(this), callback);
            }
        } else {
            AgentChangePasswordReq request = new AgentChangePasswordReq();
            request.setApiKey(AppConfig.authKeyPrimary);
            request.setChannelType(2);
            request.setSubChannelType(4);
            request.setRequestType(requestType);
            request.setEmail(requestEmail);
            request.setPhoneCode(requestPhoneCode);
            request.setPhoneNumber(requestPhone);
            request.setOldPassword(encodedOld);
            request.setNewPassword(encodedNew);
            request.setConfirmPassword(encodedConfirm);
            ApiCallback<AgentChangePasswordResponse> callback = new ApiCallback<AgentChangePasswordResponse>() {
                @Override
                public void success(int code, String message, AgentChangePasswordResponse response) {
                    done(code, message);
                }

                @Override
                public void fail(String message) {
                    failed(message);
                }
            };
            if (isReset) {
                ApiClient.changeAgentPassword(request, callback);
            } else {
                // For agents the signed-in user's id is sent as the agent id.
                request.setAgentId(user.getUserId());
                ApiClient.changeAgentPasswordWithAuth(request, user.getAccessToken(),
                        OwayTravelApp.getInstance().getAccessType(this), callback);
            }
        }
    }

    /**
     * Strips "+" and surrounding spaces before parsing, so "+44 " gives 44. A null code or text
     * that is not a number is caught as a RuntimeException and gives 0.
     */
    private static int parsePhoneCode(String phoneCode) {
        try {
            return Integer.parseInt(phoneCode.replace("+", "").trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * The server's code decides success: anything but 200 goes to failed with the server's
     * message, even though the call itself succeeded.
     */
    private void done(int code, String message) {
        hideLoadingDialog(this);
        if (code != 200) {
            failed(message);
            return;
        }
        if (isReset) {
            // Back to the sign-in screen of the same kind, with the address or number filled in.
            Intent intent = new Intent(this, type == MEMBER ? LoginActivity.class : AgentLoginActivity.class);
            // The email is preferred; the phone number is passed only when no email came with the
            // intent.
            String emailOrPhone = TextUtils.isEmpty(email) ? phoneNumber : email;
            intent.putExtra(LoginActivity.pswRequestedEmailPhoneExtra, emailOrPhone);
            // CLEAR_TOP removes the screens above an existing sign-in screen instead of stacking a
            // new one on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        finish();
    }

    /**
     * An empty or null server message falls back to the generic failure text.
     */
    private void failed(String message) {
        hideLoadingDialog(this);
        errorText.setText(TextUtils.isEmpty(message) ? getString(R.string.core_password_failed) : message);
    }
}
