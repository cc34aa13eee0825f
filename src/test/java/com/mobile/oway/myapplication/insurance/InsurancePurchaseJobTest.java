/*
 * Runs the travel insurance purchase end to end under Robolectric, against a backend started once
 * for the class. Each test builds the screens through InsuranceSteps up to payment: search form,
 * plans, policy holder, traveller sheet, then the payment screen. From there a test either steers
 * the gateway's web view or pays from a wallet. It then checks the confirm answer the app keeps in
 * the static TravelHelper.insuranceOrderConfirmResponse and the e-ticket screen that opens after
 * it. Because that field and the backend are shared, each test reads the field only after its own
 * e-ticket screen has opened.
 */
package com.mobile.oway.myapplication.insurance;

import static com.mobile.oway.myapplication.UserActions.tap;
import static com.mobile.oway.myapplication.insurance.InsuranceSteps.book;
import static com.mobile.oway.myapplication.insurance.InsuranceSteps.choosePayment;
import static com.mobile.oway.myapplication.insurance.InsuranceSteps.holderDetails;
import static com.mobile.oway.myapplication.insurance.InsuranceSteps.next;
import static com.mobile.oway.myapplication.insurance.InsuranceSteps.openForm;
import static com.mobile.oway.myapplication.insurance.InsuranceSteps.row;
import static com.mobile.oway.myapplication.insurance.InsuranceSteps.searchPlans;
import static com.mobile.oway.myapplication.insurance.InsuranceSteps.toPayment;
import static com.mobile.oway.myapplication.insurance.InsuranceSteps.travellerDetails;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.time.Duration;

import app.config2.TravelHelper;
import travelbackend.TravelBackend;

/** Buy a travel insurance policy, as a guest paying on the gateway's page or as a member paying from the wallet. */
@RunWith(RobolectricTestRunner.class)
public class InsurancePurchaseJobTest {

    /**
     * Runs once before any test, so every test in the class talks to the same backend and the same
     * stored orders.
     */
    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    /** Books the first plan of a domestic trip and fills in the policy holder and the one traveller, up to payment. */
    static InsurancePaymentActivity payment(String email) {
        // Tab 1 is the domestic form, which needs no countries or dates before the search.
        InsurancePolicyHolderActivity holder = book(searchPlans(openForm(1)));
        // The sheet holderDetails returns is submitted with a 1990 birth date, an NRC of 123456
        // and a beneficiary.
        travellerDetails(holderDetails(holder, email), 1990);
        // toPayment takes the holder screen rather than the sheet, because the continue button and
        // the next started activity belong to the screen.
        return toPayment(holder);
    }

    @Test
    public void theTravellerRowShowsTheNrcTyped() {
        InsurancePolicyHolderActivity holder = book(searchPlans(openForm(1)));
        travellerDetails(holderDetails(holder, "guest.insurance@example.com"), 1990);

        // row idles the main looper first, so the passenger list has laid out its rows before it
        // is searched for the holder's name.
        TextView nrc = row(holder.binding.headerBinding.passengerList, R.id.passengerName, "Aung Kyaw").findViewById(R.id.passengerNrc);
        // endsWith allows the row to put a prefix before the typed number; the message shows the
        // actual text if the check fails.
        assertTrue(nrc.getText().toString(), nrc.getText().toString().endsWith("123456"));
    }

    @Test
    public void guestBuysAPolicyAndPaysOnTheGatewayPage() {
        InsurancePaymentWebViewActivity gateway = gatewayPage("guest.insurance@example.com");
        WebView page = gateway.findViewById(R.id.insurance_payment_webview);
        String orderId = orderOnThePage(page);

        // Records a successful payment for this order on the backend's stub/pay route before the
        // web view hands back to the app.
        TestBackend.stub("POST", "stub/pay?orderId=" + orderId + "&result=success");
        // Calls the web view's client directly with the insurance redirect URL, in place of the
        // page's own navigation back to the app.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://dev.bookingsite.example/appredirect");
        InsuranceETicketActivity policy = next(gateway, InsuranceETicketActivity.class, "the policy");

        // The order id is compared as text because the page gives a string while the response's id
        // goes through String.valueOf.
        assertEquals(orderId, String.valueOf(TravelHelper.insuranceOrderConfirmResponse.getOrderId()));
        assertEquals("success", TravelHelper.insuranceOrderConfirmResponse.getPaymentStatus());
        assertEquals("confirmed", policy.binding.content.orderStatusText.getText().toString());
        assertTrue(policy.binding.content.contactNameText.getText().toString().contains("Aung Kyaw"));
    }

    @Test
    public void theGatewayReturnsBeforeThePaymentSettlesAndThePolicyStillOpens() {
        InsurancePaymentWebViewActivity gateway = gatewayPage("guest.insurance@example.com");
        WebView page = gateway.findViewById(R.id.insurance_payment_webview);
        String orderId = orderOnThePage(page);

        // The gateway hands back to the app while the payment is still pending; the money arrives a moment later.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://dev.bookingsite.example/appredirect");
        // Waits about one second of wall-clock time, giving the app's pending answer time to
        // arrive before the payment is recorded.
        long answered = System.currentTimeMillis() + 1000;
        TestBackend.waitUntil("the pending status", () -> System.currentTimeMillis() > answered);
        TestBackend.stub("POST", "stub/pay?orderId=" + orderId + "&result=success");
        // Runs main-looper tasks scheduled up to five seconds ahead, so work the app posted after
        // the pending answer runs once the payment has been recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        next(gateway, InsuranceETicketActivity.class, "the policy");
        assertEquals(orderId, String.valueOf(TravelHelper.insuranceOrderConfirmResponse.getOrderId()));
        assertEquals("success", TravelHelper.insuranceOrderConfirmResponse.getPaymentStatus());
    }

    @Test
    public void theConnectionDropsAsThePaidPolicyIsConfirmedAndThePageClosesWithTheError() throws Exception {
        InsurancePaymentWebViewActivity gateway = gatewayPage("guest.insurance@example.com");
        WebView page = gateway.findViewById(R.id.insurance_payment_webview);
        String orderId = orderOnThePage(page);

        TestBackend.stub("POST", "stub/pay?orderId=" + orderId + "&result=success");
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://dev.bookingsite.example/appredirect");
        // The paid status reaches the phone; then its connection drops before the order is confirmed.
        InsuranceSteps.answerQueued("the payment status");
        // The port is read before stopping, so the finally block restarts on the same URL and
        // later tests still reach the backend.
        int port = new URL(System.getProperty("oway.backend.url")).getPort();
        TravelBackend.stop();
        try {
            TestBackend.waitUntil("the page to close", gateway::isFinishing);
            // This checks only that some toast was shown, not its wording.
            assertNotNull(ShadowToast.getTextOfLatestToast());
        } finally {
            TravelBackend.start(port);
        }
    }

    @Test
    public void memberPaysThePolicyFromTheWallet() {
        InsuranceSteps.signIn("insured@example.com", "Cover#2024");
        InsurancePaymentActivity payment = payment("insured@example.com");
        // An option of -1 makes choosePayment return after tapping the group's tile, with no
        // option sheet to confirm.
        choosePayment(payment, "Travel wallet", -1);
        tap(payment.binding.navHeader.summaryLayout.viewDetailsText);
        InsuranceETicketActivity policy = next(payment, InsuranceETicketActivity.class, "the policy");

        assertEquals("success", TravelHelper.insuranceOrderConfirmResponse.getPaymentStatus());
        assertEquals("confirmed", policy.binding.content.orderStatusText.getText().toString());
    }

    @Test
    public void agentShowingDollarsPaysThePolicyFromTheDollarWallet() {
        InsuranceSteps.signInAgent("9420000002", "Agent#2024");
        InsuranceSteps.showDollars();
        InsurancePaymentActivity payment = payment("agent@example.com");
        // The price is still shown in kyat even after showDollars; choosing a wallet before this
        // text settles could act on a half-loaded screen.
        TestBackend.waitUntil("the price in kyat", () -> payment.binding.navHeader.inventoryTotalBottom.getText().toString().startsWith("MMK"));
        choosePayment(payment, "Travel wallet", -1);
        // Picks the USD wallet, so the order's total is converted into dollars and checked against
        // that wallet's balance.
        InsuranceSteps.choose(row(payment.binding.navHeader.paymentMethodRecycler, R.id.payment_title, "Travel wallet").findViewById(R.id.wallet_spinner), "USD");
        tap(payment.binding.navHeader.summaryLayout.viewDetailsText);
        InsuranceETicketActivity policy = next(payment, InsuranceETicketActivity.class, "the policy");

        // The policy costs under 10 USD (about 20,000 kyat); the agent's dollar wallet holds 1,500 USD.
        assertEquals("success", TravelHelper.insuranceOrderConfirmResponse.getPaymentStatus());
        assertEquals("confirmed", policy.binding.content.orderStatusText.getText().toString());
    }

    /** A guest who chose card payment opens the gateway's page. */
    private static InsurancePaymentWebViewActivity gatewayPage(String email) {
        InsurancePaymentActivity payment = payment(email);
        // Option 0 is the first row of the card sheet; choosePayment then taps its Confirm.
        choosePayment(payment, "Credit / debit card", 0);
        tap(payment.binding.navHeader.summaryLayout.viewDetailsText);
        return next(payment, InsurancePaymentWebViewActivity.class, "the gateway page");
    }

    /** Waits for the gateway's page and reads the order number that it shows. */
    private static String orderOnThePage(WebView page) {
        TestBackend.waitUntil("the payment page", () -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        // Keeps only the digits inside the page's order element: a page holding <b
        // id="order">1234</b> gives "1234". When no such element is present, replaceAll returns
        // the whole page unchanged.
        return shadowOf(page).getLastLoadDataWithBaseURL().data.replaceAll("(?s).*id=\"order\">(\\d+)<.*", "$1");
    }
}
