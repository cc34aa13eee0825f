package com.mobile.oway.myapplication.activity.authentication;

import static com.mobile.oway.myapplication.activity.authentication.AccountSteps.next;
import static com.mobile.oway.myapplication.activity.authentication.AccountSteps.type;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;
import com.mobile.oway.myapplication.activity.main.ChangePasswordActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 47: forgot password → the e-mailed code → a new password → log-in with it. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordJobTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void memberResetsThePasswordAndLogsInWithTheNewOne() {
        LoginActivity login = AccountSteps.emailLogin();
        login.findViewById(R.id.forgotPasswordText).performClick();
        ForgetPasswordActivity forgot = Robolectric.buildActivity(ForgetPasswordActivity.class, next(login, ForgetPasswordActivity.class)).setup().get();
        type(forgot, R.id.email_input_layout, "forgetful@example.com");
        forgot.findViewById(R.id.submit_button).performClick();

        VerifyUserActivity verify = Robolectric.buildActivity(VerifyUserActivity.class, next(forgot, VerifyUserActivity.class)).setup().get();
        ((EditText) verify.findViewById(R.id.pinEntryId)).setText(AccountSteps.otp("forgetful@example.com"));
        verify.findViewById(R.id.submitButtonId).performClick();

        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class, next(verify, ChangePasswordActivity.class)).setup().get();
        type(change, R.id.coreNewPasswordLayout, "Fresh#2025");
        type(change, R.id.coreConfirmPasswordLayout, "Fresh#2025");
        change.findViewById(R.id.coreChangePasswordSubmit).performClick();

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, next(change, LoginActivity.class)).setup().get();
        ((android.widget.CheckBox) again.findViewById(R.id.emailCheckBox)).setChecked(true);
        AccountSteps.logIn(again, "forgetful@example.com", "Fresh#2025");
        assertEquals("forgetful@example.com", AccountSteps.loggedInEmail(again));
    }
}
