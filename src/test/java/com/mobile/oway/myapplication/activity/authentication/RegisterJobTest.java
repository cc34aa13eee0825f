package com.mobile.oway.myapplication.activity.authentication;

import static com.mobile.oway.myapplication.UserActions.tap;
import static com.mobile.oway.myapplication.UserActions.type;
import static com.mobile.oway.myapplication.activity.authentication.AccountSteps.next;
import static org.junit.Assert.assertEquals;

import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 45: log-in screen → sign up → the e-mailed six-digit code verifies the account → the new member logs in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void newMemberRegistersVerifiesAndLogsIn() {
        LoginActivity login = AccountSteps.emailLogin();
        tap(login.findViewById(R.id.signUpText));
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, next(login, SignUpActivity.class)).setup().get();
        AccountSteps.type(signUp, R.id.EmailEditText, "newbie@example.com");
        type(signUp.findViewById(R.id.PhoneNumberEditText), "9420005555");
        AccountSteps.type(signUp, R.id.PasswordEditText, "Newbie#1");
        AccountSteps.type(signUp, R.id.ConfirmPasswordEditText, "Newbie#1");
        tap(signUp.findViewById(R.id.signupButton));

        VerifyUserActivity verify = Robolectric.buildActivity(VerifyUserActivity.class, next(signUp, VerifyUserActivity.class)).setup().get();
        type(verify.findViewById(R.id.pinEntryId), AccountSteps.otp("newbie@example.com"));
        tap(verify.findViewById(R.id.submitButtonId));

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, next(verify, LoginActivity.class)).setup().get();
        tap(again.findViewById(R.id.emailTabText));
        AccountSteps.logIn(again, "newbie@example.com", "Newbie#1");
        assertEquals("newbie@example.com", AccountSteps.loggedInEmail(again));
    }

    @Test
    public void memberWhoLeftBeforeTheCodeLogsInAndAsksForANewOne() {
        LoginActivity login = AccountSteps.emailLogin();
        tap(login.findViewById(R.id.signUpText));
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, next(login, SignUpActivity.class)).setup().get();
        AccountSteps.type(signUp, R.id.EmailEditText, "later@example.com");
        type(signUp.findViewById(R.id.PhoneNumberEditText), "9420005566");
        AccountSteps.type(signUp, R.id.PasswordEditText, "Later#123");
        AccountSteps.type(signUp, R.id.ConfirmPasswordEditText, "Later#123");
        tap(signUp.findViewById(R.id.signupButton));
        next(signUp, VerifyUserActivity.class);

        // back later: the log-in asks for the code, and the member asks for a new one
        LoginActivity back = AccountSteps.emailLogin();
        AccountSteps.logIn(back, "later@example.com", "Later#123");
        VerifyUserActivity verify = Robolectric.buildActivity(VerifyUserActivity.class, next(back, VerifyUserActivity.class)).setup().get();
        tap(verify.findViewById(R.id.resendViewId));
        assertEquals(verify.getString(R.string.codeResentMessage), AccountSteps.snackbar(verify));
        type(verify.findViewById(R.id.pinEntryId), AccountSteps.otp("later@example.com"));
        tap(verify.findViewById(R.id.submitButtonId));

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, next(verify, LoginActivity.class)).setup().get();
        tap(again.findViewById(R.id.emailTabText));
        AccountSteps.logIn(again, "later@example.com", "Later#123");
        assertEquals("later@example.com", AccountSteps.loggedInEmail(again));
    }
}
