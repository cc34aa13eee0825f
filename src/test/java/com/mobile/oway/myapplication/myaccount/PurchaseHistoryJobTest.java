/*
 * Creates a bus order paid from the wallet, then opens purchase history for that same account. It
 * finds the row whose booking-ID text names that order and compares each column's text exactly.
 * Locating the row by order id keeps the check independent of where the order sits in the list.
 */
package com.mobile.oway.myapplication.myaccount;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;
import com.mobile.oway.myapplication.activity.authentication.AccountSteps;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Account → purchase history shows a bought bus ticket with its trip, amount, method and status. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseHistoryJobTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void boughtTicketIsListed() {
        // The returned order id is what finds the row below. The amount 15000 comes back on screen
        // with a thousands separator, as MMK 15,000.
        int orderId = AccountSteps.busTicketPaidFromWallet(1012, 15000);
        PurchaseHistoryActivity history = AccountSteps.openFromMenu(AccountSteps.memberAccount("wallet@example.com", "Wallet#2024"),
                R.string.purchase_history, PurchaseHistoryActivity.class);
        // The row must show exactly this text, e.g. "Booking ID: 42" for order 42.
        View row = AccountSteps.row(history.findViewById(R.id.recyclerAccountActivity), R.id.bookingIdText, "Booking ID: " + orderId);
        assertEquals("Bus", ((TextView) row.findViewById(R.id.productNameText)).getText().toString());
        assertEquals("Yangon - Mandalay, 2025-03-01 08:00, Shwe Express", ((TextView) row.findViewById(R.id.bookingInfoText)).getText().toString());
        assertEquals("MMK 15,000", ((TextView) row.findViewById(R.id.amountText)).getText().toString());
        assertEquals("Completed", ((TextView) row.findViewById(R.id.statusText)).getText().toString());
    }
}
