/*
 * Covers two payment methods on BusPaymentActivity after a guest booking: a local bank card that
 * goes through BusPaymentWebviewActivity, and cash on delivery that goes straight to the e-ticket.
 * The card test waits for the re-priced checkout and reads the payment request serialised into the
 * gateway intent. It then stubs the backend's payment result and calls the WebView client's
 * redirect handling by hand. Both tests read the outcome from the static BusSession, which is
 * reset before each test.
 */
package com.mobile.oway.myapplication.bus.activity;

import static com.mobile.oway.myapplication.UserActions.tap;
import static com.mobile.oway.myapplication.UserActions.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;
import com.mobile.oway.myapplication.bus.request.BusMakePaymentRequest;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.booking.BusSession;

/** Pay the booking by bank card on the payment page; the payment is recorded and the e-ticket opens. */
@RunWith(RobolectricTestRunner.class)
public class BusPaymentJobTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Before
    public void freshApp() {
        BusSession.resetSearch();
    }

    @Test
    public void cardPaymentOnThePaymentPageIssuesTheTicket() {
        BusPaymentActivity pay = BusSteps.toPayment(BusSteps.bookAsGuest(BusSteps.pickAndConfirm(BusSteps.searchOneWay(), "20:00")));
        View card = BusSteps.row(pay.findViewById(R.id.payment_method_list), "Credit / debit card");
        assertEquals("Credit / debit card", ((TextView) card.findViewById(R.id.titleText)).getText().toString());
        tap(card.findViewById(R.id.radioButton));
        // Tapping the card's detail panel opens the dialog in which the card type is picked.
        tap(card.findViewById(R.id.detailPanel));
        // Picking the card type re-prices the checkout asynchronously, so the next step polls for
        // the exact grand total instead of reading it at once.
        BusSteps.pickInDialog("Local bank card");
        // the local card's 2% fee is priced in: GH-101, one adult, 28000
        TestBackend.waitUntil("the card's price", () -> BusSession.allCheckOutResponse.getRates().getDeal().getGrandTotal() == 28560.0);

        Intent page = BusSteps.press(pay, pay.findViewById(R.id.pay_button), "the payment page");
        assertEquals(BusPaymentWebviewActivity.class.getName(), page.getComponent().getClassName());
        // The payment screen passes the request as a Serializable extra under
        // makePaymentRequestKey, and its amount must equal the priced total.
        BusMakePaymentRequest payment = (BusMakePaymentRequest) page.getSerializableExtra(BusPaymentWebviewActivity.makePaymentRequestKey);
        assertEquals(28560.0, payment.getMmkAmount(), 0.001);
        BusPaymentWebviewActivity gateway = Robolectric.buildActivity(BusPaymentWebviewActivity.class, page).setup().get();
        WebView web = gateway.findViewById(R.id.webView);
        // The gateway page is loaded as HTML data with a base URL only after a backend call, so
        // the test polls until the shadow records it.
        TestBackend.waitUntil("the page", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        // The order id must appear as an element's whole text in the page HTML, with > before it
        // and < after it.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(">" + payment.getOrderId() + "<"));

        // Registers a POST stub with a success result for this order before the redirect fires, so
        // the payment status read afterwards is success.
        TestBackend.stub("POST", "stub/pay?orderId=" + payment.getOrderId() + "&result=success");
        // The shadow WebView loads no real page, so onPageStarted is called directly with the
        // app-redirect URL, the point at which the client ends the payment.
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://development.travelsite.example/appredirect", null);
        // Returns the gateway's next started intent, which must be the e-ticket.
        Intent ticket = BusSteps.next(gateway, "the e-ticket");
        assertEquals(BusETicketActivity.class.getName(), ticket.getComponent().getClassName());
        assertEquals("success", BusSession.payStatusResponse.getPayResponse().getPaymentStatus());
    }

    @Test
    public void cashOnDeliveryKeepsTheTypedAddress() {
        BusPaymentActivity pay = BusSteps.toPayment(BusSteps.bookAsGuest(BusSteps.pickAndConfirm(BusSteps.searchOneWay(), "08:00")));
        View cash = BusSteps.row(pay.findViewById(R.id.payment_method_list), "Cash on delivery");
        tap(cash.findViewById(R.id.radioButton));
        // The typed address has to reach the order; it is read back from BusSession.deliveryInfo
        // after paying.
        type(((TextInputLayout) cash.findViewById(R.id.addressInput)).getEditText(), "No. 5, Pyay Road");
        type(((TextInputLayout) cash.findViewById(R.id.phoneInput)).getEditText(), "912345678");

        // Cash on delivery skips the gateway and starts the e-ticket directly.
        Intent ticket = BusSteps.press(pay, pay.findViewById(R.id.pay_button), "the e-ticket");
        assertEquals(BusETicketActivity.class.getName(), ticket.getComponent().getClassName());
        // the courier's address goes with the order
        assertEquals("No. 5, Pyay Road", BusSession.deliveryInfo.getAddress());
    }
}
