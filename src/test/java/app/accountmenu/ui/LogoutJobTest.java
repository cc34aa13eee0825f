/*
 * A Robolectric job test. Tapping the Account header's logout control must clear the signed-in
 * user and put a LoginDialogFragment into the fragment container, with its card image container
 * visible.
 */
package app.accountmenu.ui;

import static com.mobile.oway.myapplication.UserActions.tap;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;
import com.mobile.oway.myapplication.activity.authentication.AccountSteps;
import com.mobile.oway.myapplication.flightV4.activity.FlightSearchActivityV4;
import com.mobile.oway.myapplication.flightV4.fragment.LoginDialogFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Log out from the Account header: the user is forgotten and the tab shows the log-in panel. */
@RunWith(RobolectricTestRunner.class)
public class LogoutJobTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void logoutForgetsTheUserAndShowsTheLoginPanel() {
        FlightSearchActivityV4 account = AccountSteps.memberAccount("member@example.com", "Member#2024");
        tap(account.findViewById(R.id.rlLogout));
        // The swap to the log-in fragment happens through queued main-thread work, so the test
        // polls for it.
        TestBackend.waitUntil("log-in panel", () -> account.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof LoginDialogFragment);
        // This is checked after the wait, so the sign-out has finished by then.
        assertNull(OwayTravelApp.getInstance().getSignedInUser(account));
        assertTrue(account.findViewById(R.id.cardImageContainer).isShown());
    }
}
