/*
 * Holds two wallet top-up tests for the same account. The first reads the balance and picks card
 * payment from the method list and then its bottom sheet. It then enters 50000 and follows the
 * started payment screen. There it stubs a successful pay call for that order, fires the page
 * redirect by hand, and reads the balance on a newly started top-up screen. The second test checks
 * that an amount of just a decimal point is refused with the zero-amount error.
 */
package com.mobile.oway.myapplication.myaccount;

import static com.mobile.oway.myapplication.UserActions.tap;
import static com.mobile.oway.myapplication.UserActions.type;
import static com.mobile.oway.myapplication.activity.authentication.AccountSteps.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;
import com.mobile.oway.myapplication.activity.authentication.AccountSteps;
import com.mobile.oway.myapplication.flightV3.activity.FlightPaymentWebviewActivity;
import com.mobile.oway.myapplication.flightV3.request.payment.MakePaymentRequest;
import com.mobile.oway.myapplication.myaccount.walletTopup.WalletTopUpActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Account → wallet top-up by local card → the payment page pays → the wallet balance rises by the amount. */
@RunWith(RobolectricTestRunner.class)
public class WalletTopUpJobTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void topUpByCardRaisesTheBalance() {
        WalletTopUpActivity topUp = AccountSteps.openFromMenu(AccountSteps.memberAccount("wallet@example.com", "Wallet#2024"),
                R.string.wallet_top_up, WalletTopUpActivity.class);
        AccountSteps.waitForText(topUp, R.id.mmk_balance);
        // The balance is shown with thousands separators, so commas are stripped before parsing;
        // e.g. "120,000" gives 120000.0.
        double before = Double.parseDouble(AccountSteps.text(topUp, R.id.mmk_balance).replace(",", ""));
        RecyclerView methods = topUp.findViewById(R.id.payment_method_list);
        tap(AccountSteps.row(methods, R.id.payment_title, "Credit / debit card").findViewById(R.id.payment_title));
        // The options sheet is looked up by the fragment tag "tag", and the test polls for it
        // because the tap above does not leave it in place at once.
        TestBackend.waitUntil("payment options", () -> topUp.getSupportFragmentManager().findFragmentByTag("tag") != null);
        DialogFragment sheet = (DialogFragment) topUp.getSupportFragmentManager().findFragmentByTag("tag");
        RecyclerView options = sheet.requireDialog().findViewById(R.id.paymentOptions);
        // The sheet's list can still be empty when the sheet first shows, so the test waits for at
        // least one option before tapping.
        TestBackend.waitUntil("a payment option", () -> options.getChildCount() > 0);
        // Whatever option comes first is taken; the tap goes to its paymentContainerLayout.
        tap(options.getChildAt(0).findViewById(R.id.paymentContainerLayout));
        tap(sheet.requireDialog().findViewById(R.id.confirm));

        type(topUp.findViewById(R.id.amount_input), "50000");
        tap(topUp.findViewById(R.id.top_up_button));
        FlightPaymentWebviewActivity pay = Robolectric.buildActivity(FlightPaymentWebviewActivity.class,
                next(topUp, FlightPaymentWebviewActivity.class)).setup().get();
        // The order id comes from the MakePaymentRequest extra the top-up screen put on its
        // intent. This ties the stubbed payment result below to exactly this order.
        MakePaymentRequest request = (MakePaymentRequest) pay.getIntent().getSerializableExtra(FlightPaymentWebviewActivity.makePaymentRequestExtra);
        WebView page = pay.findViewById(R.id.web_view);
        // This stays null until the activity has handed its HTML to the WebView, so the redirect
        // below is not fired before the page is in place.
        TestBackend.waitUntil("payment page", () -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        TestBackend.stub("POST", "stub/pay?orderId=" + request.getOrderId() + "&result=success");
        // Robolectric's WebView does not navigate, so the redirect is simulated by calling the
        // WebViewClient's onPageStarted directly with the redirect URL.
        shadowOf(page).getWebViewClient().onPageStarted(page, "https://dev.bookingsite.example/appredirect", null);

        WalletTopUpActivity after = Robolectric.buildActivity(WalletTopUpActivity.class, next(pay, WalletTopUpActivity.class)).setup().get();
        // Checking isEmpty first keeps parseDouble from throwing NumberFormatException while the
        // balance text is still blank. The wait ends only once a value different from the starting
        // one shows.
        TestBackend.waitUntil("new balance", () -> !AccountSteps.text(after, R.id.mmk_balance).isEmpty()
                && Double.parseDouble(AccountSteps.text(after, R.id.mmk_balance).replace(",", "")) != before);
        // The 0.5 delta absorbs double rounding; e.g. a starting balance of 120000 must end
        // between 169999.5 and 170000.5.
        assertEquals(before + 50000, Double.parseDouble(AccountSteps.text(after, R.id.mmk_balance).replace(",", "")), 0.5);
    }

    @Test
    public void aLoneDecimalPointIsRefusedAsNoAmount() {
        WalletTopUpActivity topUp = AccountSteps.openFromMenu(AccountSteps.memberAccount("wallet@example.com", "Wallet#2024"),
                R.string.wallet_top_up, WalletTopUpActivity.class);
        type(topUp.findViewById(R.id.amount_input), ".");
        tap(topUp.findViewById(R.id.top_up_button));
        // assertEquals compares exactly, so the two spaces before 0 must match the screen's
        // message character for character.
        assertEquals("Top Up Amount must be greater than  0", AccountSteps.text(topUp, R.id.error_text));
    }
}
