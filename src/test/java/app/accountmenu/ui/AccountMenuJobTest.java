/*
 * A Robolectric job test. After a member account is set up, a freshly built FlightSearchActivityV4
 * must show the member's name, a balance within half a unit of the expected amount, the account
 * menu titles in a fixed order, and a loaded icon on the wallet-history row.
 */
package app.accountmenu.ui;

import static com.mobile.oway.myapplication.activity.authentication.AccountSteps.text;
import static org.junit.Assert.assertEquals;

import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;
import com.mobile.oway.myapplication.activity.authentication.AccountSteps;
import com.mobile.oway.myapplication.flightV4.activity.FlightSearchActivityV4;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** A signed-in member opens the app again on the Account tab: header, balance and the member's grid. */
@RunWith(RobolectricTestRunner.class)
public class AccountMenuJobTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void signedInMemberSeesNameBalanceAndMenu() {
        AccountSteps.memberAccount("member@example.com", "Member#2024");
        FlightSearchActivityV4 reopened = Robolectric.buildActivity(FlightSearchActivityV4.class).setup().get();
        // The balance arrives from the network on another thread, so the test waits for it before
        // reading any header text.
        AccountSteps.waitForText(reopened, R.id.tvAmountMMK);
        assertEquals("Aung Min", text(reopened, R.id.tvLabelOne));
        // The delta of 0.5 accepts a rounding difference between the expected amount and the shown
        // one.
        assertEquals(AccountSteps.standInMmkBalance(reopened), AccountSteps.mmk(text(reopened, R.id.tvAmountMMK)), 0.5);
        // List equality depends on order, so the menu must keep exactly this order.
        assertEquals(Arrays.asList(reopened.getString(R.string.personal_information_heading), reopened.getString(R.string.wallet_top_up),
                reopened.getString(R.string.wallet_history), reopened.getString(R.string.purchase_history),
                reopened.getString(R.string.track_booking_status), reopened.getString(R.string.log_out)), AccountSteps.menuTitles(reopened));
        android.widget.ImageView icon = AccountSteps.row(reopened.findViewById(R.id.rvMyAccount), R.id.tvTitle,
                reopened.getString(R.string.wallet_history)).findViewById(R.id.ivItem);
        // The icon loads after the grid is bound. The row's icon must have a drawable, be visible
        // and have a laid-out width.
        TestBackend.waitUntil("the entries' icons", () -> icon.getDrawable() != null && icon.isShown() && icon.getWidth() > 0);
    }
}
