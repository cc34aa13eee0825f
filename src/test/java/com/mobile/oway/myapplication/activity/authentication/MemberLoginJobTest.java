/*
 * Logs a member in by e-mail from the home screen's Account tab. It then checks that the fragment
 * container holds AccountMenuFragment, showing the member's name and MMK balance.
 * AccountSteps.memberAccount does the whole log-in and returns the home activity, and the backend
 * is started once per class beforehand.
 */
package com.mobile.oway.myapplication.activity.authentication;

import static com.mobile.oway.myapplication.activity.authentication.AccountSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;
import com.mobile.oway.myapplication.flightV4.activity.FlightSearchActivityV4;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.accountmenu.ui.AccountMenuFragment;

/** Home Account tab → member e-mail log-in (token, login, getUser) → the Account tab shows the member. */
@RunWith(RobolectricTestRunner.class)
public class MemberLoginJobTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void memberLogsInByEmailAndSeesTheAccount() {
        FlightSearchActivityV4 account = AccountSteps.memberAccount("member@example.com", "Member#2024");
        assertTrue(account.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof AccountMenuFragment);
        assertEquals("Aung Min", text(account, R.id.tvLabelOne));
        // The shown balance is parsed back to a number and may differ by up to 0.5, so on-screen
        // rounding or formatting does not fail the test.
        assertEquals(AccountSteps.standInMmkBalance(account), AccountSteps.mmk(text(account, R.id.tvAmountMMK)), 0.5);
    }
}
