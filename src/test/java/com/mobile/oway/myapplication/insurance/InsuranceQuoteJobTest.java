package com.mobile.oway.myapplication.insurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;
import com.squareup.timessquare.CalendarCellView;

import org.joda.time.LocalDate;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Method;
import java.util.Date;

import app.config2.TravelHelper;
import kso.mm.dayrangepicker.InsuranceDayRangePickerActivity;

/** Job 34: quote travel insurance from the insurance search screen the home menu opens. */
@RunWith(RobolectricTestRunner.class)
public class InsuranceQuoteJobTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    /** The insurance search screen and its form on the given tab (0 international, 1 domestic). */
    static Fragment openForm(int tab) {
        InsuranceSearchActivity search = Robolectric.buildActivity(InsuranceSearchActivity.class).setup().get();
        ((TabLayout) search.findViewById(R.id.insurance_search_tabs)).getTabAt(tab).select();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment form = search.getSupportFragmentManager().findFragmentByTag("f" + tab);
        assertNotNull("form of tab " + tab, form);
        return form;
    }

    /** Picks the countries in InsuranceDestinationActivity as a user taps them and hands the list back. */
    static void pickCountries(Fragment form, String... names) {
        form.requireView().findViewById(R.id.bottomLayout).performClick();
        ShadowActivity host = shadowOf(form.requireActivity());
        ShadowActivity.IntentForResult started = host.getNextStartedActivityForResult();
        host.getNextStartedActivity();
        assertEquals(InsuranceDestinationActivity.class.getName(), started.intent.getComponent().getClassName());
        InsuranceDestinationActivity picker = Robolectric.buildActivity(InsuranceDestinationActivity.class, parceled(started.intent)).setup().get();
        RecyclerView list = picker.findViewById(R.id.recyclerList);
        InsurancePurchaseJobTest.layout(list);
        for (String name : names) {
            View row = null;
            for (int i = 0; i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                if (name.equals(((TextView) child.findViewById(R.id.compact_label)).getText().toString())) {
                    row = child.findViewById(R.id.badge_row);
                }
            }
            assertNotNull(name, row);
            row.performClick();
        }
        picker.findViewById(R.id.actionButton).performClick();
        host.receiveResult(started.intent, shadowOf(picker).getResultCode(), parceled(shadowOf(picker).getResultIntent()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An intent as another activity gets it on a device: its extras copied through a parcel. */
    static Intent parceled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /** Picks the trip dates (days from today) in InsuranceDayRangePickerActivity by tapping two days. */
    static void pickDates(Fragment form, int fromDays, int toDays) {
        View field = form.requireView().findViewById(form instanceof insurance.DomesticInsuranceFragment ? R.id.firstInputLayout : R.id.inputLayout);
        ((TextInputLayout) field).getEditText().performClick();
        ShadowActivity host = shadowOf(form.requireActivity());
        ShadowActivity.IntentForResult started = host.getNextStartedActivityForResult();
        host.getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(InsuranceDayRangePickerActivity.class, started.intent).setup().get();
        View calendar = picker.findViewById(R.id.calendarPicker);
        InsurancePurchaseJobTest.layout(calendar);
        tapDay(calendar, LocalDate.now().plusDays(fromDays));
        tapDay(calendar, LocalDate.now().plusDays(toDays));
        picker.findViewById(R.id.actionView).performClick();
        host.receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tapDay(View view, LocalDate day) {
        View cell = findCell(view, day);
        assertNotNull("calendar cell " + day, cell);
        cell.performClick();
    }

    private static View findCell(View view, LocalDate day) {
        if (view instanceof CalendarCellView && view.getTag() != null) {
            try {
                Method getDate = view.getTag().getClass().getMethod("getDate");
                getDate.setAccessible(true);
                if (LocalDate.fromDateFields((Date) getDate.invoke(view.getTag())).equals(day)) return view;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findCell(((ViewGroup) view).getChildAt(i), day);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps search and follows to the plan screen the form opens. */
    static InsuranceDetailActivity searchPlans(Fragment form) {
        form.requireView().findViewById(R.id.submitButton).performClick();
        ShadowActivity host = shadowOf(form.requireActivity());
        TestBackend.waitUntil("the insurance plans", () -> host.peekNextStartedActivity() != null);
        Intent next = host.getNextStartedActivity();
        assertEquals(InsuranceDetailActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(InsuranceDetailActivity.class, next).setup().get();
    }

    @Test
    public void internationalQuoteListsThePlansPricedForTheTrip() {
        TravelHelper.resetBookingState();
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
}
