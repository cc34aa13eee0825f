/*
 * Pays a bus order from the wallet and opens wallet history for that account. It finds the row by
 * its order-ID text and checks the product and amount there. It then taps the row and checks the
 * same order on the detail screen that the tap started. The detail shows the order id as bare
 * digits, while the list row prefixes it.
 */
package com.mobile.oway.myapplication.myaccount;

import static com.mobile.oway.myapplication.UserActions.tap;
import static com.mobile.oway.myapplication.activity.authentication.AccountSteps.next;
import static com.mobile.oway.myapplication.activity.authentication.AccountSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;
import com.mobile.oway.myapplication.activity.authentication.AccountSteps;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Account → wallet history lists a wallet payment; its row opens the payment's detail. */
@RunWith(RobolectricTestRunner.class)
public class WalletHistoryJobTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void walletPaymentIsListedWithItsDetail() {
        int orderId = AccountSteps.busTicketPaidFromWallet(1012, 12000);
        WalletHisoryActivity history = AccountSteps.openFromMenu(AccountSteps.memberAccount("wallet@example.com", "Wallet#2024"),
                R.string.wallet_history, WalletHisoryActivity.class);
        View row = AccountSteps.row(history.findViewById(R.id.recyclerWallethistoryActivity), R.id.walletOrderIdText, "Order ID: " + orderId);
        assertEquals("Bus", ((TextView) row.findViewById(R.id.walletProductNameText)).getText().toString());
        // Only containment is checked, so any text around 12,000 in the amount field is accepted.
        assertTrue(((TextView) row.findViewById(R.id.amountText)).getText().toString().contains("12,000"));
        tap(row.findViewById(R.id.walletRow));

        // Robolectric records the started activity instead of launching it, so the detail screen
        // is built by hand from the Intent the history screen produced.
        WalletHisotryDetailActivity detail = Robolectric.buildActivity(WalletHisotryDetailActivity.class,
                next(history, WalletHisotryDetailActivity.class)).setup().get();
        // For order 42 the detail reads 42, while the list row read "Order ID: 42".
        assertEquals(String.valueOf(orderId), text(detail, R.id.textViewCodeOrderData));
        assertEquals("Bus", text(detail, R.id.textViewProductData));
        assertEquals("Completed", text(detail, R.id.statusButtonWalletHistory));
    }
}
