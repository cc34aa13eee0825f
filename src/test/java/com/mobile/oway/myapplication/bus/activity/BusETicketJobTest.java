/*
 * Follows a member through bus checkout. The sign-in option on the checkout-method screen opens
 * LoginActivity, whose log-in returns to the booking form; the form is then filled, reviewed and
 * paid from the wallet. BusSteps.press taps a view and returns the intent the screen started, with
 * a label naming the expected screen, and each next screen is built from that intent. The order
 * result lands in the static BusSession, which is reset before each test, so the e-ticket's texts
 * are compared with BusSession.orderConfirmResponse.
 */
package com.mobile.oway.myapplication.bus.activity;

import static com.mobile.oway.myapplication.UserActions.tap;
import static com.mobile.oway.myapplication.UserActions.type;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;
import com.mobile.oway.myapplication.activity.authentication.LoginActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.booking.BusSession;

/**
 * A member signs in at checkout and pays from the wallet; the e-ticket shows the
 * confirmed order, and a new booking goes back to the bus search.
 */
@RunWith(RobolectricTestRunner.class)
public class BusETicketJobTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Before
    public void freshApp() {
        BusSession.resetSearch();
    }

    @Test
    public void memberPaysFromTheWalletAndGetsTheETicket() {
        BusCheckOutMethodActivity methods = BusSteps.toCheckoutMethod(BusSteps.pickAndConfirm(BusSteps.searchOneWay(), "08:00"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, BusSteps.press(methods, methods.findViewById(R.id.signInOptionId), "log-in")).setup().get();
        // The e-mail check box selects e-mail log-in before the fields are typed.
        tap(login.findViewById(R.id.emailCheckBox));
        type(((TextInputLayout) login.findViewById(R.id.emailInputLayout)).getEditText(), "member@example.com");
        type(((TextInputLayout) login.findViewById(R.id.passwordInputLayout)).getEditText(), "Member#2024");
        Intent form = BusSteps.press(login, login.findViewById(R.id.loginButton), "the booking form");
        // Logging in from checkout returns to the booking form, not to home.
        assertEquals(BusBookingActivity.class.getName(), form.getComponent().getClassName());
        BusPaymentActivity pay = BusSteps.toPayment(BusSteps.fillAndReview(Robolectric.buildActivity(BusBookingActivity.class, form).setup().get()));

        // The wallet is chosen by the radio button on the row whose shown title matches.
        tap(BusSteps.row(pay.findViewById(R.id.payment_method_list), "Travel wallet").findViewById(R.id.radioButton));
        Intent ticket = BusSteps.press(pay, pay.findViewById(R.id.pay_button), "the e-ticket");
        assertEquals(BusETicketActivity.class.getName(), ticket.getComponent().getClassName());
        // Paying from the wallet confirms the order right away, before the e-ticket screen is even
        // built.
        assertEquals("confirmed", BusSession.orderConfirmResponse.getOrderStatus());

        BusETicketActivity eTicket = Robolectric.buildActivity(BusETicketActivity.class, ticket).setup().get();
        assertEquals(eTicket.getString(R.string.payment_done), ((TextView) eTicket.findViewById(R.id.c_tv_Status)).getText().toString());
        // The order id is shown after a leading space, so the expected text adds one.
        assertEquals(" " + BusSession.orderConfirmResponse.getOrderId(), ((TextView) eTicket.findViewById(R.id.c_tv_OrderID)).getText().toString());
        // The ticket list holds one row for this booking.
        assertEquals(1, ((RecyclerView) eTicket.findViewById(R.id.c_rl_list)).getAdapter().getItemCount());

        // New booking leads back to the bus search screen.
        assertEquals(BusActivity.class.getName(), BusSteps.press(eTicket, eTicket.findViewById(R.id.c_ib_NewBooking), "new booking").getComponent().getClassName());
    }
}
