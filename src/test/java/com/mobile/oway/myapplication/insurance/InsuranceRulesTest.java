/*
 * Checks the pricing and eligibility rules at their edges. The cases are a child's share of the
 * price and birth-date range, a trip too long for any plan, a missing destination, and a switch
 * from international to domestic that reprices in place. The last is a wallet that cannot cover
 * the policy. Each test builds its own search form with InsuranceSteps against the shared backend.
 * Earlier snack bars are forgotten before every test, so text checks only match messages that this
 * test produces.
 */
package com.mobile.oway.myapplication.insurance;

import static com.mobile.oway.myapplication.UserActions.tap;
import static com.mobile.oway.myapplication.insurance.InsuranceSteps.book;
import static com.mobile.oway.myapplication.insurance.InsuranceSteps.choosePayment;
import static com.mobile.oway.myapplication.insurance.InsuranceSteps.holderDetails;
import static com.mobile.oway.myapplication.insurance.InsuranceSteps.idle;
import static com.mobile.oway.myapplication.insurance.InsuranceSteps.openForm;
import static com.mobile.oway.myapplication.insurance.InsuranceSteps.pickCountries;
import static com.mobile.oway.myapplication.insurance.InsuranceSteps.pickDates;
import static com.mobile.oway.myapplication.insurance.InsuranceSteps.searchPlans;
import static com.mobile.oway.myapplication.insurance.InsuranceSteps.shows;
import static com.mobile.oway.myapplication.insurance.InsuranceSteps.toPayment;
import static com.mobile.oway.myapplication.insurance.InsuranceSteps.travellerDetails;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;
import com.mobile.oway.myapplication.UserActions;

import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The rules the insurance quote and purchase rest on: age bands, trip length, destinations, wallet. */
@RunWith(RobolectricTestRunner.class)
public class InsuranceRulesTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Before
    public void noEarlierSnackBar() throws ReflectiveOperationException {
        UserActions.forgetEarlierSnackBars();
    }

    @Test
    public void aChildIsPricedInItsOwnAgeBand() {
        Fragment form = openForm(1);
        // The footer opens the traveller count sheet, found by its tag as spelled in code; tapping
        // rb_group adds the child that makes the second person before the sheet is closed.
        tap(form.requireView().findViewById(R.id.footerActionsLayout));
        DialogFragment counts = (DialogFragment) form.getParentFragmentManager().findFragmentByTag("bottomsheetdiaog");
        tap(counts.requireView().findViewById(R.id.rb_group));
        tap(counts.requireView().findViewById(R.id.iv_close));
        InsurancePolicyHolderActivity holder = book(searchPlans(form));

        // One day within Myanmar: 9 USD a person (18,900 kyat, 5% tax); a child pays half.
        assertEquals("Total price for 2 person(s)", holder.binding.headerBinding.priceSummaryBar.priceTotalLabel.getText().toString());
        // Worked: 18,900 + 9,450 = 28,350, plus 5% is 29,767.5, shown rounded as 29,768.
        assertEquals("MMK 29,768", holder.binding.headerBinding.priceSummaryBar.priceTotalText.getText().toString());

        // The child's birth date lies between 18 years before the return and a month before departure.
        idle();
        // After idle the passenger list has laid out, so child 1 is the child's row.
        tap(holder.binding.headerBinding.passengerList.getChildAt(1).findViewById(R.id.rowLayout));
        InsurancePassengerDialog child = (InsurancePassengerDialog) holder.getSupportFragmentManager().findFragmentByTag("Dialog");
        DatePicker birth = InsuranceSteps.birthDatePicker(child).getDatePicker();
        LocalDate trip = LocalDate.now(), latest = LocalDate.fromDateFields(new java.util.Date(birth.getMaxDate()));
        assertEquals(trip.minusYears(18), LocalDate.fromDateFields(new java.util.Date(birth.getMinDate())));
        // The upper bound is checked as a window, older than 27 days but younger than two months,
        // so months of 28 to 31 days all pass.
        assertTrue(latest.toString(), latest.isBefore(trip.minusDays(27)) && latest.isAfter(trip.minusMonths(2)));
    }

    @Test
    public void aTripLongerThanEveryPlanGetsNoQuote() {
        Fragment form = openForm(1);
        // Days 3 to 100 counted inclusively make a 98-day trip.
        pickDates(form, 3, 100);
        tap(form.requireView().findViewById(R.id.submitButton));
        // The loading dialog is taken right after the tap. Once it closes the answer has been
        // handled, and no plans screen may have been started.
        Dialog loading = ShadowDialog.getLatestDialog();
        TestBackend.waitUntil("the search answer", () -> !loading.isShowing());
        assertNull(shadowOf(form.requireActivity()).peekNextStartedActivity());
    }

    @Test
    public void internationalNeedsADestinationAndAModifiedDomesticTripIsRepricedWithinMyanmar() {
        Fragment international = openForm(0);
        tap(international.requireView().findViewById(R.id.submitButton));
        // Submitting without a destination starts nothing and must show the
        // please-select-destination text somewhere in the window.
        assertNull(shadowOf(international.requireActivity()).peekNextStartedActivity());
        assertTrue(shows(international.requireActivity().getWindow().getDecorView(), international.getString(R.string.txt_please_select_destination)));

        pickCountries(international, "Thailand");
        InsuranceDetailActivity plans = searchPlans(international);
        // One person to Thailand: 58,800 kyat, which at 2100 a dollar is 28 USD.
        assertEquals("MMK 58,800", plans.binding.navHeader.includedBinding.totalPriceText.getText().toString());

        tap(plans.binding.navHeader.button);
        Fragment modify = plans.getSupportFragmentManager().findFragmentByTag("SEARCHDIALOG");
        // Tab 1 of the modify dialog is domestic; idle lets its page, tagged f1, be created before
        // its submit button is looked up.
        tap(((TabLayout) modify.requireView().findViewById(R.id.tabs)).getTabAt(1).view);
        idle();
        tap(modify.getChildFragmentManager().findFragmentByTag("f1").requireView().findViewById(R.id.submit_button));
        // The plans screen reprices in place, so the test polls its data object for the domestic
        // travel type instead of waiting for a new screen.
        TestBackend.waitUntil("the domestic quote", () -> plans.dataObj.getTravelType().equals("domestic"));

        assertEquals("Within Myanmar", plans.dataObj.getDestinationTo());
        // 18,900 kyat is 9 USD × 2100 for one person and one day within Myanmar, the same base as
        // the child test.
        assertEquals("MMK 18,900", plans.binding.navHeader.includedBinding.totalPriceText.getText().toString());
    }

    @Test
    public void aWalletShorterThanThePolicyPlacesNoOrder() {
        InsuranceSteps.signIn("insured@example.com", "Cover#2024");
        Fragment form = openForm(0);
        pickCountries(form, "Japan");
        // Days 3 to 92 inclusive make the 90 days the comment below prices.
        pickDates(form, 3, 92);
        InsurancePolicyHolderActivity holder = book(searchPlans(form));
        travellerDetails(holderDetails(holder, "insured@example.com"), 1990);
        InsurancePaymentActivity payment = toPayment(holder);
        // The payment total is filled in later, so the test waits for the USD prefix before
        // choosing how to pay.
        TestBackend.waitUntil("the price in dollars", () -> payment.binding.navHeader.inventoryTotalBottom.getText().toString().startsWith("USD"));

        choosePayment(payment, "Travel wallet", -1);
        // The latest dialog is captured before the tap so that assertSame can show the tap opened
        // no new dialog; 210 × 2100 = 441,000 kyat is over four times the wallet.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(payment.binding.navHeader.summaryLayout.viewDetailsText);

        // 90 days in Japan cost 210 USD a person (441,000 kyat); the wallet holds 100,000 kyat: no order, the wallet row folds.
        assertSame(before, ShadowDialog.getLatestDialog());
        // Idle lets the payment list rebuild before its wallet row is checked for the show-more
        // text.
        idle();
        assertTrue(shows(payment.binding.navHeader.paymentMethodRecycler, payment.getString(R.string.wallet_show_more)));
    }
}
