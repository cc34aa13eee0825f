package com.mobile.oway.myapplication.activity.authentication;

import static com.mobile.oway.myapplication.activity.authentication.AccountSteps.next;
import static com.mobile.oway.myapplication.activity.authentication.AccountSteps.type;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 45: log-in screen → sign up → the e-mailed code verifies the account → the new member logs in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void newMemberRegistersVerifiesAndLogsIn() {
        LoginActivity login = AccountSteps.emailLogin();
        login.findViewById(R.id.signUpText).performClick();
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, next(login, SignUpActivity.class)).setup().get();
        type(signUp, R.id.EmailEditText, "newbie@example.com");
        ((EditText) signUp.findViewById(R.id.PhoneNumberEditText)).setText("9420005555");
        type(signUp, R.id.PasswordEditText, "Newbie#1");
        type(signUp, R.id.ConfirmPasswordEditText, "Newbie#1");
        signUp.findViewById(R.id.signupButton).performClick();

        VerifyUserActivity verify = Robolectric.buildActivity(VerifyUserActivity.class, next(signUp, VerifyUserActivity.class)).setup().get();
        ((EditText) verify.findViewById(R.id.pinEntryId)).setText(AccountSteps.otp("newbie@example.com"));
        verify.findViewById(R.id.submitButtonId).performClick();

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, next(verify, LoginActivity.class)).setup().get();
        ((android.widget.CheckBox) again.findViewById(R.id.emailCheckBox)).setChecked(true);
        AccountSteps.logIn(again, "newbie@example.com", "Newbie#1");
        assertEquals("newbie@example.com", AccountSteps.loggedInEmail(again));
    }
}
