package com.mobile.oway.myapplication.myaccount;

import static com.mobile.oway.myapplication.activity.authentication.AccountSteps.laidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;
import com.mobile.oway.myapplication.activity.authentication.AccountSteps;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 52: Account → purchase history shows a bought bus ticket with its trip, amount, method and status. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseHistoryJobTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void boughtTicketIsListed() {
        int orderId = AccountSteps.busTicketPaidFromWallet(1012, 15000);
        PurchaseHistoryActivity history = AccountSteps.openFromMenu(AccountSteps.memberAccount("wallet@example.com", "Wallet#2024"),
                R.string.purchase_history, PurchaseHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.recyclerAccountActivity);
        TestBackend.waitUntil("purchases", () -> list.getAdapter().getItemCount() > 0);
        View row = null;
        for (int i = 0; i < laidOut(list).getChildCount() && row == null; i++) {
            View r = list.getChildAt(i);
            if (("Booking ID: " + orderId).contentEquals(((TextView) r.findViewById(R.id.bookingIdText)).getText())) row = r;
        }
        assertNotNull("order " + orderId + " listed", row);
        assertEquals("Bus", ((TextView) row.findViewById(R.id.productNameText)).getText().toString());
        assertEquals("Yangon - Mandalay, 2025-03-01 08:00, Shwe Express", ((TextView) row.findViewById(R.id.bookingInfoText)).getText().toString());
        assertEquals("MMK 15,000", ((TextView) row.findViewById(R.id.amountText)).getText().toString());
        assertEquals("Completed", ((TextView) row.findViewById(R.id.statusText)).getText().toString());
    }
}
