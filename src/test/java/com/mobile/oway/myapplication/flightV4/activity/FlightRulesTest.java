/*
 * Checks payment-screen rules with three tests: an expired promo code, a valid promo code, and a
 * signed-in member whose wallet balance is below the fare. The promo tests share
 * paymentWithEWallet, which waits for the exact e-wallet total, so any later change to the total
 * comes from the promo and not from the method's own re-pricing. The wallet test logs in through
 * LoginActivity first and then reaches payment through the same FlightSteps chain. The two alert
 * readers differ only in the message view id they look for, matching two different dialog layouts.
 */
package com.mobile.oway.myapplication.flightV4.activity;

import static com.mobile.oway.myapplication.UserActions.type;
import static com.mobile.oway.myapplication.UserActions.tap;
import static com.mobile.oway.myapplication.flightV4.activity.FlightSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;
import com.mobile.oway.myapplication.activity.authentication.AccountSteps;
import com.mobile.oway.myapplication.activity.authentication.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Rules of the flight payment screen: promo codes the stand-in accepts or refuses, a wallet too short for the fare. */
@RunWith(RobolectricTestRunner.class)
public class FlightRulesTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    /**
     * Goes to the payment screen for a Wednesday listing's 07:00 flight, chooses the e-wallet, and
     * returns only once its total is shown.
     */
    private static FlightPaymentActivityV4 paymentWithEWallet(String email) {
        FlightPaymentActivityV4 payment = payment(travellers(mandalayListing(3), "07:00"), email);
        chooseMethod(payment, "Mobile wallet", "E-wallet");
        // the MMK 222,600 citizen fare with the e-wallet's 1% fee
        TestBackend.waitUntil("the e-wallet total", () -> payment.binding.bottomBar.totalPriceText.getText().toString().equals("MMK 224,826"));
        return payment;
    }

    private static void applyPromo(FlightPaymentActivityV4 payment, String code) {
        // Types the code into the promo field and taps its button; the answer comes later, so
        // callers wait on the alert or on the button's text.
        type(payment.binding.inputField, code);
        tap(payment.binding.button);
    }

    /** The message of the alert dialog that is showing, if any. */
    private static String alert() {
        // Scans every dialog shown so far, not just the latest, and takes the first one still
        // showing that has an alertMessage view; null when none does.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.alertMessage) != null) {
                return ((TextView) d.findViewById(R.id.alertMessage)).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void anExpiredPromoCodeIsRefusedWithTheReasonAndTheTotalStays() {
        FlightPaymentActivityV4 payment = paymentWithEWallet("guest.oldpromo@example.com");
        String total = payment.binding.bottomBar.totalPriceText.getText().toString();
        applyPromo(payment, "OLDDEAL");
        TestBackend.waitUntil("the refusal", () -> alert() != null);
        assertEquals("This promo code has expired", alert());
        assertEquals(total, payment.binding.bottomBar.totalPriceText.getText().toString());
        // Besides the alert, the refusal empties the typed code, while the total keeps the
        // e-wallet figure read before the tap.
        assertEquals("", payment.binding.inputField.getText().toString());
    }

    @Test
    public void aValidPromoCodeTakesItsAmountOffTheTotal() {
        FlightPaymentActivityV4 payment = paymentWithEWallet("guest.promo@example.com");
        String total = payment.binding.bottomBar.totalPriceText.getText().toString();
        applyPromo(payment, "WELCOME10");
        // The button's text turning into the applied label marks the promo as accepted.
        TestBackend.waitUntil("the promo", () -> payment.binding.button.getText().toString()
                .equals(payment.getString(R.string.promoButtonApplied)));
        // 10% of the MMK 222,600 citizen fare, under the code's USD 20 cap
        assertEquals("-MMK 22,260", payment.binding.priceBreakdown.promotionAmountText.getText().toString());
        assertNotEquals(total, payment.binding.bottomBar.totalPriceText.getText().toString());
    }

    @Test
    public void aWalletTooShortForTheFareIsRefusedBeforeBooking() {
        // A bare Activity acts as the caller, so LoginActivity is started the way a screen would
        // start it, with FlightTravelerActivityV4 as the screen to open after login.
        android.app.Activity caller = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        LoginActivity.navigateToLoginDirect(caller, false, FlightTravelerActivityV4.class, true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, AccountSteps.next(caller, LoginActivity.class)).setup().get();
        AccountSteps.logIn(login, "insured@example.com", "Cover#2024"); // a member whose wallet holds less than the fare
        // Takes the travellers start that follows login off the login activity; the test then
        // builds its own travellers screen through a Thursday listing.
        AccountSteps.next(login, FlightTravelerActivityV4.class);

        FlightPaymentActivityV4 payment = payment(travellers(mandalayListing(4), "07:00"), "insured@example.com");
        TestBackend.waitUntil("the wallet option", () -> payment.binding.secondaryCard.getVisibility() == android.view.View.VISIBLE);
        // totalAmtWallet is the wallet total the payment screen computes; the balance being below
        // it is the precondition for the refusal that follows.
        assertTrue("the wallet holds less than the fare", OwayTravelApp.getInstance().getSignedInUser(payment).getBalance() < payment.totalAmtWallet);
        // Tapping the wallet row must raise the wallet alert and leave the second method selected
        // rather than switch to the first.
        tap(payment.binding.extrasLayout);
        TestBackend.waitUntil("the refusal", () -> flightAlert() != null);
        assertEquals(payment.getString(R.string.walletAlertMessage), flightAlert());
        assertFalse(payment.binding.radioButtonFirst.isChecked());
        assertTrue(payment.binding.radioButtonSecond.isChecked());
        payNow(payment);
        // Pay now after the refusal starts no screen, so no booking or payment page opens.
        assertNull(org.robolectric.Shadows.shadowOf(payment).peekNextStartedActivity());
    }

    /**
     * Works like alert but for dialogs whose message view is tv_message, the layout the wallet
     * refusal uses.
     */
    private static String flightAlert() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.tv_message) != null) {
                return ((TextView) d.findViewById(R.id.tv_message)).getText().toString();
            }
        }
        return null;
    }
}

