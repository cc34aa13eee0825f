package com.mobile.oway.myapplication.insurance;

import static com.mobile.oway.myapplication.insurance.InsurancePurchaseJobTest.choosePayment;
import static com.mobile.oway.myapplication.insurance.InsurancePurchaseJobTest.next;
import static com.mobile.oway.myapplication.insurance.InsuranceQuoteJobTest.openForm;
import static com.mobile.oway.myapplication.insurance.InsuranceQuoteJobTest.pickCountries;
import static com.mobile.oway.myapplication.insurance.InsuranceQuoteJobTest.pickDates;
import static com.mobile.oway.myapplication.insurance.InsuranceQuoteJobTest.searchPlans;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;

import org.joda.time.LocalDate;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.config2.TravelHelper;

/** The rules the insurance quote and purchase rest on: age bands, trip length, destinations, wallet. */
@RunWith(RobolectricTestRunner.class)
public class InsuranceRulesTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    /** True when a view of the activity's window shows the text (a snack bar message, a label). */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void aChildIsPricedInItsOwnAgeBand() {
        TravelHelper.resetBookingState();
        Fragment form = openForm(1);
        form.requireView().findViewById(R.id.footerActionsLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment counts = (DialogFragment) form.getParentFragmentManager().findFragmentByTag("bottomsheetdiaog");
        counts.requireView().findViewById(R.id.rb_group).performClick();
        counts.dismiss();
        InsuranceDetailActivity plans = searchPlans(form);
        plans.binding.navHeader.includedBinding.bookButton.performClick();
        InsurancePolicyHolderActivity holder = next(plans, InsurancePolicyHolderActivity.class, "the policy holder screen");

        // One day within Myanmar: 9 USD a person (18,900 kyat, 5% tax); a child pays half.
        assertEquals("Total price for 2 person(s)", holder.binding.headerBinding.priceSummaryBar.priceTotalLabel.getText().toString());
        assertEquals("MMK 29,768", holder.binding.headerBinding.priceSummaryBar.priceTotalText.getText().toString());

        // The child's birth date lies between 18 years before the return and a month before departure.
        RecyclerView travellers = holder.binding.headerBinding.passengerList;
        InsurancePurchaseJobTest.layout(travellers);
        travellers.getChildAt(1).findViewById(R.id.rowLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        InsurancePassengerDialog child = (InsurancePassengerDialog) holder.getSupportFragmentManager().findFragmentByTag("Dialog");
        child.dateOfBirthLayout.getEditText().performClick();
        DatePicker birth = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
        LocalDate trip = LocalDate.now(), latest = LocalDate.fromDateFields(new java.util.Date(birth.getMaxDate()));
        assertEquals(trip.minusYears(18), LocalDate.fromDateFields(new java.util.Date(birth.getMinDate())));
        assertTrue(latest.toString(), latest.isBefore(trip.minusDays(27)) && latest.isAfter(trip.minusMonths(2)));
    }

    @Test
    public void aTripLongerThanEveryPlanGetsNoQuote() {
        TravelHelper.resetBookingState();
        Fragment form = openForm(1);
        pickDates(form, 3, 100);
        form.requireView().findViewById(R.id.submitButton).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        TestBackend.waitUntil("the search answer", () -> !loading.isShowing());
        assertNull(shadowOf(form.requireActivity()).peekNextStartedActivity());
    }

    @Test
    public void internationalNeedsADestinationAndAModifiedDomesticTripIsRepricedWithinMyanmar() {
        TravelHelper.resetBookingState();
        Fragment international = openForm(0);
        international.requireView().findViewById(R.id.submitButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(international.requireActivity()).peekNextStartedActivity());
        assertTrue(shows(international.requireActivity().getWindow().getDecorView(), international.getString(R.string.txt_please_select_destination)));

        pickCountries(international, "Thailand");
        InsuranceDetailActivity plans = searchPlans(international);
        assertEquals("MMK 58,800", plans.binding.navHeader.includedBinding.totalPriceText.getText().toString());

        plans.binding.navHeader.button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment modify = plans.getSupportFragmentManager().findFragmentByTag("SEARCHDIALOG");
        ((TabLayout) modify.requireView().findViewById(R.id.tabs)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        modify.getChildFragmentManager().findFragmentByTag("f1").requireView().findViewById(R.id.submit_button).performClick();
        TestBackend.waitUntil("the domestic quote", () -> plans.dataObj.getTravelType().equals("domestic"));

        assertEquals("Within Myanmar", plans.dataObj.getDestinationTo());
        assertEquals("MMK 18,900", plans.binding.navHeader.includedBinding.totalPriceText.getText().toString());
    }

    @Test
    public void aWalletShorterThanThePolicyPlacesNoOrder() {
        InsurancePurchaseJobTest.signIn("insured@example.com", "Cover#2024");
        TravelHelper.resetBookingState();
        Fragment form = openForm(0);
        pickCountries(form, "Japan");
        pickDates(form, 3, 92);
        InsuranceDetailActivity plans = searchPlans(form);
        plans.binding.navHeader.includedBinding.bookButton.performClick();
        InsurancePolicyHolderActivity holder = next(plans, InsurancePolicyHolderActivity.class, "the policy holder screen");
        InsurancePurchaseJobTest.travellerDetails(holder, "insured@example.com");
        holder.binding.headerBinding.priceSummaryBar.continueButton.performClick();
        InsurancePaymentActivity payment = next(holder, InsurancePaymentActivity.class, "the payment screen");
        TestBackend.waitUntil("the price in dollars", () -> payment.binding.navHeader.inventoryTotalBottom.getText().toString().startsWith("USD"));

        choosePayment(payment, "Travel wallet", -1);
        Dialog before = ShadowDialog.getLatestDialog();
        payment.binding.navHeader.summaryLayout.payLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // 90 days in Japan cost 210 USD a person (441,000 kyat); the wallet holds 100,000 kyat: no order, the wallet row folds.
        assertSame(before, ShadowDialog.getLatestDialog());
        InsurancePurchaseJobTest.layout(payment.binding.navHeader.paymentMethodRecycler);
        assertTrue(shows(payment.binding.navHeader.paymentMethodRecycler, payment.getString(R.string.wallet_show_more)));
    }
}
