/*
 * Runs flight booking flows through the FlightSteps helpers under Robolectric, against a backend
 * started once per class. One test goes from the traveller screen to payment as a guest, picks a
 * wallet method, pays on the web page and checks the e-ticket's confirmed status. The other opens
 * the pay-at-shop sheet, recreates the payment screen as a rotation would, and checks that the
 * restored sheet still selects that method.
 */
package com.mobile.oway.myapplication.flightV4.activity;

import static com.mobile.oway.myapplication.flightV4.activity.FlightSteps.*;
import static com.mobile.oway.myapplication.UserActions.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;
import com.mobile.oway.myapplication.flightV3.activity.FlightPaymentWebviewActivity;
import com.mobile.oway.myapplication.flightV4.fragment.PayAtShopBottomSheetFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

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
        TextView name = payment.binding.gridView.getChildAt(0).findViewById(R.id.textView2);
        // A width above zero shows that the card was laid out, not only bound. contentEquals
        // compares the CharSequence directly.
        assertTrue("the traveller card shows the name", name.getWidth() > 0 && "Su Su".contentEquals(name.getText()));
        chooseMethod(payment, "Mobile wallet", "E-wallet");
        payNow(payment);
        // The intent the payment screen started has to be the web payment page, checked by class
        // name.
        Intent page = started(payment, FlightPaymentWebviewActivity.class, "the payment page");
        assertEquals(FlightPaymentWebviewActivity.class.getName(), page.getComponent().getClassName());

        FlightETicketActivityV4 ticket = payOnThePage(page);
        // Both the order status line and the ticket title have to report success after payment on
        // the page.
        assertEquals("Order status - confirmed", ticket.binding.orderStatusText.getText().toString());
        assertEquals(ticket.getString(R.string.ticketSuccess), ticket.binding.ticketStatusTitle.getText().toString());
    }

    @Test
    public void payAtShopSheetOpenWhileThePhoneTurnsStillChoosesTheShop() {
        FlightTravelerActivityV4 travellers = travellers(mandalayListing(1), "07:00");
        contact(travellers, "guest.shop@example.com", "9421234567");
        done(traveller(travellers, "Su", "Su", "123456"));
        tap(travellers.findViewById(R.id.continueButtonText));
        // The ActivityController is kept, not just the activity, so the screen can be recreated
        // later.
        ActivityController<FlightPaymentActivityV4> screen = Robolectric.buildActivity(FlightPaymentActivityV4.class,
                started(travellers, FlightPaymentActivityV4.class, "payment")).setup();
        idleFor(1600);
        // The method is found by its shown text in the list bound to the first activity instance.
        tap(withText(screen.get().binding.listView, "Pay at shop"));
        shown(screen.get(), PayAtShopBottomSheetFragment.class);

        // recreate destroys and rebuilds the activity, so the sheet is looked up again on the new
        // instance. References taken before this point belong to the destroyed one.
        screen.recreate();
        FlightPaymentActivityV4 payment = screen.get();
        // The button is tapped on the sheet restored by the new fragment manager, not on the one
        // shown before recreation.
        tap(dialogView(shown(payment, PayAtShopBottomSheetFragment.class), R.id.detailSecondButton));
        // The payment name changes to Pay at shop only once the choice made in the restored sheet
        // reaches the new screen.
        TestBackend.waitUntil("the method's totals", () -> payment.binding.tvPaymentName.getText().toString().equals("Pay at shop"));
    }
}
