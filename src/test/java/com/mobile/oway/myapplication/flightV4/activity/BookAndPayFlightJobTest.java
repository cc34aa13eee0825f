/*
 * Drives a guest from a Mandalay listing's 07:00 flight through the traveller and payment screens,
 * then through the web payment page to the e-ticket, using the shared FlightSteps helpers. The
 * test builds each next screen itself from the intent the previous one started, so the calls
 * follow the screens' own order.
 */
package com.mobile.oway.myapplication.flightV4.activity;

import static com.mobile.oway.myapplication.flightV4.activity.FlightSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;
import com.mobile.oway.myapplication.flightV3.activity.FlightPaymentWebviewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The payment screen shows the traveller; a guest picks a web payment method, pays on the payment page, the booking is confirmed and the e-ticket shows it. */
@RunWith(RobolectricTestRunner.class)
public class BookAndPayFlightJobTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void guestPaysByWebMethodAndTheBookingIsConfirmed() {
        FlightPaymentActivityV4 payment = payment(travellers(mandalayListing(1), "07:00"), "guest.pay@example.com");
        // The traveller card is the first child of the payment grid; a positive width shows the
        // card was laid out, not merely bound.
        TextView name = payment.binding.gridView.getChildAt(0).findViewById(R.id.textView2);
        assertTrue("the traveller card shows the name", name.getWidth() > 0 && "Su Su".contentEquals(name.getText()));
        chooseMethod(payment, "Mobile wallet", "E-wallet");
        payNow(payment);
        // started passes over any other screen started meanwhile, so this checks the intent that
        // was actually waited for.
        Intent page = started(payment, FlightPaymentWebviewActivity.class, "the payment page");
        assertEquals(FlightPaymentWebviewActivity.class.getName(), page.getComponent().getClassName());

        FlightETicketActivityV4 ticket = payOnThePage(page);
        assertEquals("Order status - confirmed", ticket.binding.orderStatusText.getText().toString());
        assertEquals(ticket.getString(R.string.ticketSuccess), ticket.binding.ticketStatusTitle.getText().toString());
    }
}
