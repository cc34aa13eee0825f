/*
 * Covers sign-up from the log-in screen. One test verifies straight away; the other leaves after
 * sign-up, logs in later and has the code resent before verifying. The private signUp helper fills
 * and sends the form and returns the sign-up activity, and next(...) turns the intent it started
 * into the verify screen. Earlier snack bars are forgotten before each test because the resend
 * step reads the snack bar text, and one left over from before must not be taken for it.
 */
package com.mobile.oway.myapplication.activity.authentication;

import static com.mobile.oway.myapplication.UserActions.tap;
import static com.mobile.oway.myapplication.UserActions.type;
import static com.mobile.oway.myapplication.activity.authentication.AccountSteps.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;
import com.mobile.oway.myapplication.UserActions;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Log-in screen → sign up → the e-mailed six-digit code verifies the account → the new member logs in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Before
    public void noEarlierSnackBar() throws ReflectiveOperationException {
        // Runs before every test so that AccountSteps.snackbar in the resend step sees only the
        // snack bars this test shows.
        UserActions.forgetEarlierSnackBars();
    }

    @Test
    public void newMemberRegistersVerifiesAndLogsIn() {
        // Each test signs up with its own e-mail and phone, so the two sign-ups stay separate
        // accounts on the backend, which is started once for the whole class.
        SignUpActivity signUp = signUp("newbie@example.com", "9420005555", "Newbie#1");

        VerifyUserActivity verify = Robolectric.buildActivity(VerifyUserActivity.class, next(signUp, VerifyUserActivity.class)).setup().get();
        LoginActivity again = AccountSteps.enterCodeAndLogIn(verify, "newbie@example.com", "Newbie#1");
        assertEquals("newbie@example.com", AccountSteps.loggedInEmail(again));
    }

    @Test
    public void memberWhoLeftBeforeTheCodeLogsInAndAsksForANewOne() {
        // Only takes the verify intent and never builds that screen, which models a member who
        // leaves before typing the code.
        next(signUp("later@example.com", "9420005566", "Later#123"), VerifyUserActivity.class);

        // back later: the log-in asks for the code, and the member asks for a new one
        LoginActivity back = AccountSteps.emailLogin();
        AccountSteps.logIn(back, "later@example.com", "Later#123");
        // Logging in with an unverified account sends the member to verification again.
        VerifyUserActivity verify = Robolectric.buildActivity(VerifyUserActivity.class, next(back, VerifyUserActivity.class)).setup().get();
        // The sign-up's snack bar times out first: Material's SnackbarManager holds one queued behind a shown
        // snack bar only weakly, so a garbage collection could drop the one this step waits for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // After six seconds of idling the sign-up snack bar has gone, so the resend confirmation
        // is the one on screen.
        tap(verify.findViewById(R.id.resendViewId));
        // The shown text must equal the app's code-resent string, which shows that the resend went
        // through.
        assertEquals(verify.getString(R.string.codeResentMessage), AccountSteps.snackbar(verify));
        LoginActivity again = AccountSteps.enterCodeAndLogIn(verify, "later@example.com", "Later#123");
        assertEquals("later@example.com", AccountSteps.loggedInEmail(again));
    }

    /** From the log-in screen's sign-up link, fills the sign-up form and sends it. */
    private static SignUpActivity signUp(String email, String phone, String password) {
        LoginActivity login = AccountSteps.emailLogin();
        // The sign-up link starts SignUpActivity, and next(...) hands its intent to the builder on
        // the next line.
        tap(login.findViewById(R.id.signUpText));
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, next(login, SignUpActivity.class)).setup().get();
        AccountSteps.type(signUp, R.id.EmailEditText, email);
        type(signUp.findViewById(R.id.PhoneNumberEditText), phone);
        AccountSteps.type(signUp, R.id.PasswordEditText, password);
        // The confirmation field gets the same password so the form's match check passes.
        AccountSteps.type(signUp, R.id.ConfirmPasswordEditText, password);
        tap(signUp.findViewById(R.id.signupButton));
        return signUp;
    }
}
