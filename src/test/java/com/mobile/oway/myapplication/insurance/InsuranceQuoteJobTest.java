/*
 * Quotes an international trip to Thailand and Japan from day 3 to day 12 and checks the plans
 * screen's data and its total. Every step goes through InsuranceSteps, from the tab pick to
 * following the start of InsuranceDetailActivity.
 */
package com.mobile.oway.myapplication.insurance;

import static com.mobile.oway.myapplication.insurance.InsuranceSteps.openForm;
import static com.mobile.oway.myapplication.insurance.InsuranceSteps.pickCountries;
import static com.mobile.oway.myapplication.insurance.InsuranceSteps.pickDates;
import static com.mobile.oway.myapplication.insurance.InsuranceSteps.searchPlans;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;

import com.mobile.oway.myapplication.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Quote travel insurance from the insurance search screen the home menu opens. */
@RunWith(RobolectricTestRunner.class)
public class InsuranceQuoteJobTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void internationalQuoteListsThePlansPricedForTheTrip() {
        Fragment form = openForm(0);
        pickCountries(form, "Thailand", "Japan");
        pickDates(form, 3, 12);
        InsuranceDetailActivity plans = searchPlans(form);

        // Ten days in the farthest zone (Japan): the basic plan 24 USD and the plus plan 40 USD, in kyat (2100 a dollar).
        assertEquals("Thailand,Japan", plans.dataObj.getDestinationTo());
        // pickDates counts both end days: 12 − 3 + 1 = 10.
        assertEquals(10, plans.dataObj.getDuration());
        assertEquals(2, plans.dataObj.getCoverageBenefitArrayList().size());
        // Worked: (24 + 40) USD × 2100 = 134,400 kyat, shown with a thousands comma.
        assertEquals("MMK 134,400", plans.binding.navHeader.includedBinding.totalPriceText.getText().toString());
    }
}
