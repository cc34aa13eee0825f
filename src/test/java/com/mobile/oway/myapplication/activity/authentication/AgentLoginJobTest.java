/*
 * Walks an agent's phone log-in from the home Account tab to the account menu and checks the name
 * and both wallet balances it shows. The panel choice opens AgentLoginActivity, which after a
 * successful log-in starts home again. The balances are read only once the USD amount has text,
 * since the account data arrives after that home has started.
 */
package com.mobile.oway.myapplication.activity.authentication;

import static com.mobile.oway.myapplication.UserActions.tap;
import static com.mobile.oway.myapplication.UserActions.type;
import static com.mobile.oway.myapplication.activity.authentication.AccountSteps.next;
import static com.mobile.oway.myapplication.activity.authentication.AccountSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;
import com.mobile.oway.myapplication.flightV4.activity.FlightSearchActivityV4;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Home Account tab → agent phone log-in → the Account tab shows the agent's MMK and USD balances. */
@RunWith(RobolectricTestRunner.class)
public class AgentLoginJobTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void agentLogsInByPhoneAndSeesBothBalances() {
        // This panel choice opens the agent log-in on its phone form.
        AgentLoginActivity login = AccountSteps.fromPanel(R.id.cardBadgeText, AgentLoginActivity.class);
        type(login.findViewById(R.id.phoneNumberEditText), "9420000002");
        AccountSteps.type(login, R.id.passwordInputLayout, "Agent#2024");
        // On success AgentLoginActivity starts home, built from its intent.
        tap(login.findViewById(R.id.loginButton));

        FlightSearchActivityV4 account = Robolectric.buildActivity(FlightSearchActivityV4.class,
                next(login, FlightSearchActivityV4.class)).setup().get();
        // The USD amount is waited for, since it is filled only when the account data has arrived.
        AccountSteps.waitForText(account, R.id.tvAmountUSD);
        assertEquals("Thida Win", text(account, R.id.tvLabelOne));
        // The shown text is also the failure message, so a mismatch reports what the screen read.
        assertTrue(text(account, R.id.tvAmountMMK), text(account, R.id.tvAmountMMK).contains("3,000,000"));
        assertTrue(text(account, R.id.tvAmountUSD), text(account, R.id.tvAmountUSD).contains("1,500"));
    }
}
