package com.mobile.oway.myapplication.bus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;
import com.mobile.oway.myapplication.activity.main.SplashActivity;
import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.CalendarPickerView;

import org.joda.time.LocalDate;

import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import app.bus.oneway.OnewayBusFragment;

/** What a user does on the bus screens, shared by the bus job tests. */
final class BusSteps {

    private BusSteps() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app as it starts (the launcher loads the country list, checks the version and moves on), then the bus screen as the home menu opens it. */
    static BusActivity openBusScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestBackend.waitUntil("the launcher's next screen", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return shadowOf(splash).getNextStartedActivity() != null;
        });
        return Robolectric.buildActivity(BusActivity.class).setup().get();
    }

    /** Shows a tab of the bus screen (0 one-way, 1 round trip) and returns its form. */
    static <T extends Fragment> T openTab(BusActivity bus, int tab, Class<T> form) {
        ((ViewPager) bus.findViewById(R.id.viewPagerId)).setCurrentItem(tab);
        idle();
        for (Fragment f : bus.getSupportFragmentManager().getFragments()) {
            if (form.isInstance(f)) return form.cast(f);
        }
        throw new AssertionError("no " + form.getSimpleName());
    }

    /** Taps a field that opens a screen for a result, and returns that request. */
    static ShadowActivity.IntentForResult tap(Activity host, View field) {
        field.performClick();
        idle();
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        if (started == null) fail("nothing opened");
        shadowOf(host).getNextStartedActivity();
        return started;
    }

    static void answer(Activity host, ShadowActivity.IntentForResult request, Activity picker) {
        shadowOf(host).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    /** The city list: taps the city's row. */
    static void pickCity(Activity host, View field, String city) {
        ShadowActivity.IntentForResult request = tap(host, field);
        BusFromToActivity picker = Robolectric.buildActivity(BusFromToActivity.class, request.intent).setup().get();
        ListView list = picker.findViewById(R.id.city_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            BusFromToActivity.CityListItem item = (BusFromToActivity.CityListItem) list.getAdapter().getItem(i);
            if (item.viewType == 0 && city.equals(item.getCity().getCityName())) {
                list.performItemClick(null, i, i);
                answer(host, request, picker);
                return;
            }
        }
        fail("no city " + city);
    }

    /** A calendar screen (one day or a range): taps each day, then Done. */
    static void pickDays(Activity host, View field, Class<? extends Activity> calendarScreen, LocalDate... days) {
        ShadowActivity.IntentForResult request = tap(host, field);
        assertEquals(calendarScreen.getName(), request.intent.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(calendarScreen, request.intent).setup().get();
        CalendarPickerView calendar = picker.findViewById(R.id.toolbar);
        for (LocalDate day : days) {
            int month = (day.getYear() - LocalDate.now().getYear()) * 12 + day.getMonthOfYear() - LocalDate.now().getMonthOfYear();
            CalendarCellView cell = cell(calendar.getAdapter().getView(month, null, calendar), day.getDayOfMonth());
            if (cell == null) fail("no day " + day);
            cell.performClick();
            idle();
        }
        picker.findViewById(R.id.factorDivider_image).performClick();
        answer(host, request, picker);
    }

    private static CalendarCellView cell(View v, int dayOfMonth) {
        if (v instanceof CalendarCellView) {
            CalendarCellView c = (CalendarCellView) v;
            TextView t = c.getDayOfMonthTextView();
            return c.isCurrentMonth() && t != null && String.valueOf(dayOfMonth).equals(t.getText().toString()) ? c : null;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                CalendarCellView c = cell(((ViewGroup) v).getChildAt(i), dayOfMonth);
                if (c != null) return c;
            }
        }
        return null;
    }

    /** Lays a list out tall enough for all its rows. */
    static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    /** Lays out a list and returns its row that shows the text somewhere. */
    static View row(RecyclerView list, String text) {
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().equals(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Taps the fare of the bus that leaves at that time in a result list, and opens the details screen it asks for. */
    static BusDetailsActivity pickBus(Activity results, String departure) {
        ListView fares = first(row(results.findViewById(R.id.results_list), departure), ListView.class);
        fares.performItemClick(null, 0, 0);
        Intent details = next(results, "bus details");
        assertEquals(BusDetailsActivity.class.getName(), details.getComponent().getClassName());
        return Robolectric.buildActivity(BusDetailsActivity.class, details).setup().get();
    }

    static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = first(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The next screen the activity opens (network answers are awaited). */
    static Intent next(Activity from, String what) {
        TestBackend.waitUntil(what, () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Taps the search button and returns the screen the search opened. */
    static Intent search(Activity host, View button) {
        button.performClick();
        return next(host, "the search answer");
    }

    /** A one-way search on the form as it opens (Yangon to Mandalay, one adult, the default day), and its results screen. */
    static BusSearchResultActivity searchOneWay() {
        BusActivity bus = openBusScreen();
        OnewayBusFragment form = openTab(bus, 0, OnewayBusFragment.class);
        Intent found = search(bus, form.getView().findViewById(R.id.main_search_button));
        assertEquals(BusSearchResultActivity.class.getName(), found.getComponent().getClassName());
        return Robolectric.buildActivity(BusSearchResultActivity.class, found).setup().get();
    }

    /** Picks the bus that leaves at that time, selects it and opens the price summary. */
    static BusConfirmActivity pickAndConfirm(Activity results, String departure) {
        BusDetailsActivity details = pickBus(results, departure);
        details.findViewById(R.id.btn_select).performClick();
        Intent confirm = next(details, "the price check");
        assertEquals(BusConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        return Robolectric.buildActivity(BusConfirmActivity.class, confirm).setup().get();
    }

    static void type(View row, int field, String text) {
        View v = row.findViewById(field);
        ((TextView) (v instanceof TextInputLayout ? ((TextInputLayout) v).getEditText() : v)).setText(text);
    }

    /** Fills the contact and each passenger (names and NRC for local fares) on the booking form. */
    static void fillBookingForm(BusBookingActivity booking) {
        RecyclerView form = booking.findViewById(R.id.recyclerViewId);
        layOut(form);
        View contact = form.findViewHolderForAdapterPosition(0).itemView;
        type(contact, R.id.firstNameLayout, "Aung");
        type(contact, R.id.lastNameLayout, "Kyaw");
        type(contact, R.id.emailLayout, "aung.kyaw" + System.nanoTime() + "@example.com");
        type(contact, R.id.phoneNumberLayout, "912345678");
        for (int i = 1; i < form.getAdapter().getItemCount(); i++) {
            View passenger = form.findViewHolderForAdapterPosition(i).itemView;
            type(passenger, R.id.firstNameLayout, "Passenger");
            type(passenger, R.id.lastNameLayout, "Number" + "ABCDEFGHIJ".charAt(i));
            type(passenger, R.id.nrcFirstField, "12");
            type(passenger, R.id.nrcCityField, "LATHANA");
            type(passenger, R.id.nrcNoField, "02393" + (840 + i));
        }
    }

    /** From the price summary as a guest: checkout method, booking form, review; returns the review screen. */
    static BusReviewBookingActivity bookAsGuest(BusConfirmActivity confirm) {
        confirm.findViewById(R.id.btn_confirm).performClick();
        Intent method = next(confirm, "the checkout method");
        assertEquals(BusCheckOutMethodActivity.class.getName(), method.getComponent().getClassName());
        BusCheckOutMethodActivity methods = Robolectric.buildActivity(BusCheckOutMethodActivity.class, method).setup().get();
        methods.findViewById(R.id.guestOptionId).performClick();
        BusBookingActivity booking = Robolectric.buildActivity(BusBookingActivity.class, next(methods, "the booking form")).setup().get();
        fillBookingForm(booking);
        booking.findViewById(R.id.continueButtonId).performClick();
        Intent review = next(booking, "the review");
        assertEquals(BusReviewBookingActivity.class.getName(), review.getComponent().getClassName());
        return Robolectric.buildActivity(BusReviewBookingActivity.class, review).setup().get();
    }

    /** Continue on the review: the checkout of all prices, then the payment screen. */
    static BusPaymentActivity toPayment(BusReviewBookingActivity review) {
        review.findViewById(R.id.continueButton).performClick();
        Intent pay = next(review, "the payment screen");
        assertEquals(BusPaymentActivity.class.getName(), pay.getComponent().getClassName());
        return Robolectric.buildActivity(BusPaymentActivity.class, pay).setup().get();
    }
}
