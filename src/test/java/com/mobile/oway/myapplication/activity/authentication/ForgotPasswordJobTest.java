/*
 * Runs the forgot-password flow twice, once with the code sent by e-mail and once by phone, each
 * ending in a log-in with the new password. Both start at LoginActivity's forgot link and then
 * share reset, which picks up the sent code, enters it, sets the new password and returns the
 * log-in screen that follows. Each screen is built from the intent its predecessor started, so the
 * steps must run in that order. The last step checks that the signed-in user's e-mail matches the
 * account that was reset.
 */
package com.mobile.oway.myapplication.activity.authentication;

import static com.mobile.oway.myapplication.UserActions.tap;
import static com.mobile.oway.myapplication.UserActions.type;
import static com.mobile.oway.myapplication.activity.authentication.AccountSteps.next;
import static org.junit.Assert.assertEquals;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;
import com.mobile.oway.myapplication.activity.main.ChangePasswordActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Forgot password → the code sent by e-mail or to the phone → a new password → log-in with it. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordJobTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    /** Types the code the user was sent and a new password; returns the log-in screen the reset ends on. */
    private static LoginActivity reset(ForgetPasswordActivity forgot, String sentTo, String password) {
        // Submitting the forgot form starts VerifyUserActivity, built from that intent.
        VerifyUserActivity verify = Robolectric.buildActivity(VerifyUserActivity.class, next(forgot, VerifyUserActivity.class)).setup().get();
        // The code is looked up by the same e-mail or phone number it was sent to, as the user
        // reads it.
        type(verify.findViewById(R.id.pinEntryId), AccountSteps.otp(sentTo));
        tap(verify.findViewById(R.id.submitButtonId));
        // A correct code leads to ChangePasswordActivity, not to log-in.
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class, next(verify, ChangePasswordActivity.class)).setup().get();
        AccountSteps.type(change, R.id.coreNewPasswordLayout, password);
        // New and confirm fields get the same password so the change is accepted.
        AccountSteps.type(change, R.id.coreConfirmPasswordLayout, password);
        tap(change.findViewById(R.id.coreChangePasswordSubmit));
        // Once the change is accepted the app starts LoginActivity, which is handed back for the
        // final log-in.
        return Robolectric.buildActivity(LoginActivity.class, next(change, LoginActivity.class)).setup().get();
    }

    @Test
    public void memberResetsByEmailAndLogsInWithTheNewPassword() {
        LoginActivity login = AccountSteps.emailLogin();
        tap(login.findViewById(R.id.forgotPasswordText));
        ForgetPasswordActivity forgot = Robolectric.buildActivity(ForgetPasswordActivity.class, next(login, ForgetPasswordActivity.class)).setup().get();
        AccountSteps.type(forgot, R.id.email_input_layout, "forgetful@example.com");
        tap(forgot.findViewById(R.id.submit_button));

        LoginActivity again = reset(forgot, "forgetful@example.com", "Fresh#2025");
        // The log-in screen is switched to its e-mail tab before the e-mail form is filled.
        tap(again.findViewById(R.id.emailTabText));
        AccountSteps.logIn(again, "forgetful@example.com", "Fresh#2025");
        // loggedInEmail also requires that the log-in went on to home.
        assertEquals("forgetful@example.com", AccountSteps.loggedInEmail(again));
    }

    @Test
    public void memberResetsByPhoneAndLogsInWithTheNewPassword() {
        // This panel choice opens LoginActivity too; the phone path is chosen on the forgot screen
        // below.
        LoginActivity login = AccountSteps.fromPanel(R.id.cardFooterLayout, LoginActivity.class);
        tap(login.findViewById(R.id.forgotPasswordText));
        ForgetPasswordActivity forgot = Robolectric.buildActivity(ForgetPasswordActivity.class, next(login, ForgetPasswordActivity.class)).setup().get();
        // The check box switches the forgot form to a phone number, so the code is sent to the
        // phone.
        tap(forgot.findViewById(R.id.phone_check_box));
        type(forgot.findViewById(R.id.phone_input), "9420000010");
        tap(forgot.findViewById(R.id.submit_button));

        // The code is sent to the phone, so it is looked up by that number.
        LoginActivity again = reset(forgot, "9420000010", "ByPhone#2025");
        // The log-in screen is switched to its phone tab before the number is typed.
        tap(again.findViewById(R.id.phoneTabText));
        type(again.findViewById(R.id.phoneEditText), "9420000010");
        AccountSteps.type(again, R.id.passwordInputLayout, "ByPhone#2025");
        tap(again.findViewById(R.id.loginButton));
        // The phone log-in must reach home like the e-mail one.
        next(again, com.mobile.oway.myapplication.flightV4.activity.FlightSearchActivityV4.class);
        // The phone number belongs to the same account as the e-mail reset, so the stored user's
        // e-mail is that account's.
        assertEquals("forgetful@example.com", OwayTravelApp.getInstance().getSignedInUser(again).getEmail());
    }
}
