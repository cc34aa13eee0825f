package com.mobile.oway.myapplication.insurance;

import static com.mobile.oway.myapplication.UserActions.tap;
import static com.mobile.oway.myapplication.insurance.InsuranceSteps.openForm;
import static com.mobile.oway.myapplication.insurance.InsuranceSteps.pickCountries;
import static com.mobile.oway.myapplication.insurance.InsuranceSteps.pickDates;
import static com.mobile.oway.myapplication.insurance.InsuranceSteps.searchPlans;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import travelbackend.TravelBackend;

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
        assertEquals(10, plans.dataObj.getDuration());
        assertEquals(2, plans.dataObj.getCoverageBenefitArrayList().size());
        assertEquals("MMK 134,400", plans.binding.navHeader.includedBinding.totalPriceText.getText().toString());
    }

    @Test
    public void turningThePhoneWhileASearchRunsKeepsTheAppRunning() throws ReflectiveOperationException {
        for (int tab : new int[]{1, 0}) {
            Fragment form = openForm(tab);
            if (tab == 0) {
                pickCountries(form, "Thailand");
                pickDates(form, 3, 12);
            }
            Activity search = form.requireActivity();
            // A slow answer: the stand-in answers only once it has its store back, after the turn.
            Field store = TravelBackend.class.getDeclaredField("store");
            store.setAccessible(true);
            synchronized (store.get(null)) {
                tap(form.requireView().findViewById(R.id.submitButton));
                search.recreate();
            }

            // The answer arrives for the form that was taken down with the turn; the rebuilt screen stays.
            long answered = System.currentTimeMillis() + 1500;
            TestBackend.waitUntil("the search answer", () -> System.currentTimeMillis() > answered);
            assertFalse(form.isAdded());
            assertNull(shadowOf(search).peekNextStartedActivity());
        }
    }
}
