package com.mobile.oway.myapplication.bus.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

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
 * Job 29 (with 27-28 for a member): a member signs in at checkout and pays from the wallet; the e-ticket shows the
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
        BusConfirmActivity confirm = BusSteps.pickAndConfirm(BusSteps.searchOneWay(), "08:00");
        confirm.findViewById(R.id.btn_confirm).performClick();
        BusCheckOutMethodActivity methods = Robolectric.buildActivity(BusCheckOutMethodActivity.class, BusSteps.next(confirm, "checkout method")).setup().get();
        methods.findViewById(R.id.signInOptionId).performClick();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, BusSteps.next(methods, "log-in")).setup().get();
        login.findViewById(R.id.emailCheckBox).performClick();
        ((TextInputLayout) login.findViewById(R.id.emailInputLayout)).getEditText().setText("member@example.com");
        ((TextInputLayout) login.findViewById(R.id.passwordInputLayout)).getEditText().setText("Member#2024");
        login.findViewById(R.id.loginButton).performClick();
        Intent form = BusSteps.next(login, "the booking form");
        assertEquals(BusBookingActivity.class.getName(), form.getComponent().getClassName());
        BusBookingActivity booking = Robolectric.buildActivity(BusBookingActivity.class, form).setup().get();
        BusSteps.fillBookingForm(booking);
        booking.findViewById(R.id.continueButtonId).performClick();
        BusPaymentActivity pay = BusSteps.toPayment(Robolectric.buildActivity(BusReviewBookingActivity.class, BusSteps.next(booking, "review")).setup().get());

        BusSteps.row(pay.findViewById(R.id.payment_method_list), "wallet").findViewById(R.id.radioButton).performClick();
        BusSteps.idle();
        pay.findViewById(R.id.pay_button).performClick();
        Intent ticket = BusSteps.next(pay, "the e-ticket");
        assertEquals(BusETicketActivity.class.getName(), ticket.getComponent().getClassName());
        assertEquals("confirmed", BusSession.orderConfirmResponse.getOrderStatus());

        BusETicketActivity eTicket = Robolectric.buildActivity(BusETicketActivity.class, ticket).setup().get();
        assertEquals(eTicket.getString(R.string.payment_done), ((TextView) eTicket.findViewById(R.id.c_tv_Status)).getText().toString());
        assertEquals(" " + BusSession.orderConfirmResponse.getOrderId(), ((TextView) eTicket.findViewById(R.id.c_tv_OrderID)).getText().toString());
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) eTicket.findViewById(R.id.c_rl_list)).getAdapter().getItemCount());

        eTicket.findViewById(R.id.c_ib_NewBooking).performClick();
        assertEquals(BusActivity.class.getName(), BusSteps.next(eTicket, "new booking").getComponent().getClassName());
    }
}
