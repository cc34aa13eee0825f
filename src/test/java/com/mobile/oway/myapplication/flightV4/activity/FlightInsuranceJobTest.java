/*
 * Runs flight traveller flows under Robolectric through FlightSteps, against a backend started
 * once for the class. The first test opts a traveller into the insurance offered in the traveller
 * sheet and fills in a beneficiary. It then checks that insurance shows on the payment screen and,
 * after payment, as a non-zero kyat amount on the e-ticket. The second test opens and backs out of
 * a traveller sheet before its animation can run, then fills the traveller in normally and checks
 * that the row shows the name.
 */
package com.mobile.oway.myapplication.flightV4.activity;

import static com.mobile.oway.myapplication.UserActions.type;
import static com.mobile.oway.myapplication.UserActions.tap;
import static com.mobile.oway.myapplication.flightV4.activity.FlightSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;
import com.mobile.oway.myapplication.flightV4.fragment.FlightEditTravelerBottomSheetFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A traveller opts in to the offered travel insurance; it is priced in, ordered with the payment and on the e-ticket. */
@RunWith(RobolectricTestRunner.class)
public class FlightInsuranceJobTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void insuranceChosenForTheTravellerIsOrderedAndPaidWithTheFlight() {
        FlightTravelerActivityV4 travellers = travellers(mandalayListing(2), "07:00");
        contact(travellers, "guest.insured@example.com", "9421234567");
        DialogFragment sheet = traveller(travellers, "Aye", "Aye", "654321");
        TextView plan = (TextView) dialogView(sheet, R.id.formPackageNameText);
        // The plan name arrives from the backend after the sheet opens. Until it is non-empty, the
        // yes option and beneficiary fields would be used too early.
        TestBackend.waitUntil("the insurance offer", () -> plan.getText().length() > 0);
        // The yes option has to be chosen before the beneficiary fields are filled.
        tap(dialogView(sheet, R.id.formYesOptionLayout));
        type(dialogView(sheet, R.id.formBeneficiaryFirstName), "Mya");
        type(dialogView(sheet, R.id.formBeneficiaryLastName), "Mya");
        type(dialogView(sheet, R.id.formPhoneNumberInput), "9421234568");
        done(sheet);

        FlightPaymentActivityV4 payment = toPayment(travellers);
        chooseMethod(payment, "Mobile wallet", "E-wallet");
        // The insurance line has to be visible once a method is chosen, before payment.
        assertEquals(View.VISIBLE, payment.binding.contentSection.insuranceLayout.getVisibility());
        payNow(payment);
        FlightETicketActivityV4 ticket = payOnThePage(started(payment, com.mobile.oway.myapplication.flightV3.activity.FlightPaymentWebviewActivity.class, "the payment page after the insurance order"));
        assertEquals(View.VISIBLE, ticket.binding.priceDetailLayout.insuranceLayout.getVisibility());
        String insured = ticket.binding.priceDetailLayout.insuranceAmountText.getText().toString();
        // The pattern needs "MMK " followed by a digit from 1 to 9 and then digits or commas. So
        // "MMK 12,500" passes, while "MMK 0" or a bare "MMK " fails.
        assertTrue(insured, insured.matches("MMK [1-9][0-9,]*"));
    }

    @Test
    public void aTravellerSheetClosedAtOnceLeavesTheTravellerToBeGiven() {
        FlightTravelerActivityV4 travellers = travellers(mandalayListing(6), "07:00");
        RecyclerView list = travellers.findViewById(R.id.travelerRecyclerView);
        idle();
        // The duration scale is process-wide static state, which is why the finally block puts it
        // back to 1 for later tests even when the tap or back press throws.
        ValueAnimator.setDurationScale(0f); // the phone's animations are off, so the sheet is up at once
        try {
            tap(list.getChildAt(0).findViewById(R.id.headerTitleText));
            // Back is pressed on the sheet's dialog as soon as the sheet is found, with no idling
            // in between.
            shown(travellers, FlightEditTravelerBottomSheetFragment.class).requireDialog().onBackPressed(); // the user backs out at once
            idleFor(600);
        } finally {
            ValueAnimator.setDurationScale(1f);
        }

        // After backing out, the contact and first traveller are filled the usual way, including
        // the wait for the insurance offer.
        contact(travellers, "guest.backed.out@example.com", "9421234567");
        DialogFragment sheet = traveller(travellers, "Aye", "Aye", "654321");
        TextView plan = (TextView) dialogView(sheet, R.id.formPackageNameText);
        TestBackend.waitUntil("the insurance offer", () -> plan.getText().length() > 0);
        done(sheet);
        idle();
        // The first row showing the full name shows that the sheet closed early did not stop the
        // traveller being given later.
        assertEquals("Aye Aye", ((TextView) list.getChildAt(0).findViewById(R.id.passengerNameText)).getText().toString());
    }
}
