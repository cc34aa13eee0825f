/*
 * Checks that sign-in and the account screens refuse what they should, driving real activities
 * under Robolectric through the AccountSteps helpers against the TestBackend started once for the
 * class. Each test reaches its rule through the screens a user would pass. It then asserts on the
 * message shown, on whether a next activity was started, and on OwayTravelApp's signed-in user.
 * Snack bars from earlier tests are forgotten before each test, so AccountSteps.snackbar waits for
 * the one this test causes.
 */
package com.mobile.oway.myapplication.activity.authentication;

import static com.mobile.oway.myapplication.UserActions.tap;
import static com.mobile.oway.myapplication.UserActions.type;
import static com.mobile.oway.myapplication.activity.authentication.AccountSteps.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;
import com.mobile.oway.myapplication.UserActions;
import com.mobile.oway.myapplication.flightV4.activity.FlightSearchActivityV4;
import com.mobile.oway.myapplication.flightV4.fragment.LoginDialogFragment;
import com.mobile.oway.myapplication.myaccount.walletTopup.WalletTopUpActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The rules sign-in and the account rest on: bad credentials, a wrong code, an unverified account, an ended session, the top-up limits. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    @BeforeClass
    public static void backend() {
        // Runs once for the class, before any test builds an activity, since every step below
        // sends its calls to this backend.
        TestBackend.start();
    }

    @Before
    public void noEarlierSnackBar() throws ReflectiveOperationException {
        // Runs before every test, because snack bars are found by view id in the window and one
        // left by an earlier test could otherwise be read as this test's message.
        UserActions.forgetEarlierSnackBars();
    }

    @Test
    public void wrongPasswordShowsTheErrorAndStaysSignedOut() {
        LoginActivity login = AccountSteps.emailLogin();
        AccountSteps.logIn(login, "member@example.com", "not-the-password");
        // The refusal is read from the snack bar text and compared with the serverError string
        // resource, not with a message about the password.
        assertEquals(login.getString(R.string.serverError), AccountSteps.snackbar(login));
        // Null means LoginActivity started no screen, so the user never reached home.
        assertNull(shadowOf(login).getNextStartedActivity());
        // Asked on the log-in activity itself: no user may be stored after a refused log-in.
        assertNull(OwayTravelApp.getInstance().getSignedInUser(login));
    }

    @Test
    public void wrongCodeIsRefused() {
        LoginActivity login = AccountSteps.emailLogin();
        tap(login.findViewById(R.id.forgotPasswordText));
        // The forgot-password link starts ForgetPasswordActivity; it is built from the very intent
        // LoginActivity started, so its extras are the ones the app passed.
        ForgetPasswordActivity forgot = Robolectric.buildActivity(ForgetPasswordActivity.class, next(login, ForgetPasswordActivity.class)).setup().get();
        AccountSteps.type(forgot, R.id.email_input_layout, "member@example.com");
        tap(forgot.findViewById(R.id.submit_button));
        VerifyUserActivity verify = Robolectric.buildActivity(VerifyUserActivity.class, next(forgot, VerifyUserActivity.class)).setup().get();
        // Builds a code that can never match: a code n below 999999 becomes n + 1 (123456 gives
        // 123457), 999999 wraps to 1, and any larger non-negative n also comes out different.
        String wrong = String.valueOf(Integer.parseInt(AccountSteps.otp("member@example.com")) % 999999 + 1);
        type(verify.findViewById(R.id.pinEntryId), wrong);
        tap(verify.findViewById(R.id.submitButtonId));
        // The message is compared as literal text, not as a string resource.
        assertEquals("Invalid verification code", AccountSteps.snackbar(verify));
        assertNull(shadowOf(verify).getNextStartedActivity());
    }

    @Test
    public void unverifiedMemberIsSentToVerification() {
        // The account is registered straight through the backend's register call, so no code is
        // ever entered for it and it stays unverified; the same encoded string goes in both
        // password fields.
        String password = app.config2.PasswordCrypto.encode(app.config2.PasswordCrypto.reverse("Late#2024"));
        AccountSteps.post("USER_INFO_V2_BASE_URL/register", "{\"email\":\"late@example.com\",\"phoneNumber\":\"9420007777\","
                + "\"password\":\"" + password + "\",\"confirmPassword\":\"" + password + "\"}");
        LoginActivity login = AccountSteps.emailLogin();
        AccountSteps.logIn(login, "late@example.com", "Late#2024");
        // A correct log-in to an unverified account must start VerifyUserActivity instead of home,
        // carrying the registration response under REVERIFY_USER_KEY.
        android.content.Intent verify = next(login, VerifyUserActivity.class);
        assertEquals("late@example.com", ((com.mobile.oway.myapplication.model.response.authentication.UserRegistrationResponse)
                verify.getSerializableExtra(VerifyUserActivity.REVERIFY_USER_KEY)).getEmail());
        // Verification is still owed, so no user is stored as signed in.
        assertNull(OwayTravelApp.getInstance().getSignedInUser(login));
    }

    @Test
    public void endedSessionSendsTheUserToLogIn() {
        FlightSearchActivityV4 account = AccountSteps.memberAccount("member@example.com", "Member#2024");
        // The token is kept with a "Bearer " prefix, which is stripped before the token is passed
        // to the backend's expire-token stub.
        String token = OwayTravelApp.getInstance().getSignedInUser(account).getAccessToken();
        TestBackend.stub("POST", "stub/expire-token?token=" + token.replace("Bearer ", ""));
        // A fresh home activity is built after the token has ended, so the ended session is met
        // while this activity starts.
        FlightSearchActivityV4 later = Robolectric.buildActivity(FlightSearchActivityV4.class).setup().get();
        // The home activity must swap its fragment container to the log-in panel; waitUntil keeps
        // polling, since the backend answers asynchronously.
        TestBackend.waitUntil("log-in panel", () -> later.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof LoginDialogFragment);
        assertNull(OwayTravelApp.getInstance().getSignedInUser(later));
        // The dialog's title must be the session-expired string, read from the latest dialog
        // shown.
        assertEquals(later.getString(R.string.sessionExpiredTitle),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogTitle)).getText().toString());
    }

    @Test
    public void topUpAmountMustBeFromOneToAMillion() {
        WalletTopUpActivity topUp = AccountSteps.openFromMenu(AccountSteps.memberAccount("member@example.com", "Member#2024"),
                R.string.wallet_top_up, WalletTopUpActivity.class);
        // One above the million allowed must be refused with the error text, and no payment screen
        // may start.
        type(topUp.findViewById(R.id.amount_input), "1000001");
        tap(topUp.findViewById(R.id.top_up_button));
        assertEquals("Top Up Amount must be must be less than 1000000", AccountSteps.text(topUp, R.id.error_text));
        // Zero checks the lower bound; only the start of the message is compared, so the minimum
        // it names is not fixed by this test.
        type(topUp.findViewById(R.id.amount_input), "0");
        tap(topUp.findViewById(R.id.top_up_button));
        assertTrue(AccountSteps.text(topUp, R.id.error_text).startsWith("Top Up Amount must be greater than"));
        assertNull(shadowOf(topUp).getNextStartedActivity());
    }
}
