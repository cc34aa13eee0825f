package com.mobile.oway.myapplication.bus.activity;

import static com.mobile.oway.myapplication.UserActions.tap;
import static com.mobile.oway.myapplication.UserActions.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;
import com.mobile.oway.myapplication.activity.main.SplashActivity;
import com.mobile.oway.myapplication.flightV4.activity.FlightSearchActivityV4;
import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.CalendarPickerView;

import org.joda.time.LocalDate;

import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.bus.oneway.OnewayBusFragment;

/** What a user does on the bus screens, shared by the bus job tests: every tap and every typed word goes through UserActions. */
final class BusSteps {

    private BusSteps() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app as a returning user starts it (the launcher loads the country list, checks the version and opens home), then home's Bus entry. */
    static BusActivity openBusScreen() {
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
                .edit().putBoolean("FirstTimeOnboard", false).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestBackend.waitUntil("the launcher's next screen", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(FlightSearchActivityV4.class.getName(), started.getComponent().getClassName());
        FlightSearchActivityV4 home = Robolectric.buildActivity(FlightSearchActivityV4.class, started).setup().get();
        Intent bus = press(home, shown(home.getWindow().getDecorView(), home.getString(R.string.busMenuTitle)), "the bus screen");
        assertEquals(BusActivity.class.getName(), bus.getComponent().getClassName());
        return Robolectric.buildActivity(BusActivity.class, bus).setup().get();
    }

    /** Taps a tab of the bus screen (0 one-way, 1 round trip) and returns its form. */
    static <T extends Fragment> T openTab(BusActivity bus, int tab, Class<T> form) {
        tap(((TabLayout) bus.findViewById(R.id.tabLayout)).getTabAt(tab).view);
        ViewPager pager = bus.findViewById(R.id.viewPagerId);
        assertEquals(tab, pager.getCurrentItem());
        // the page slides in, frame by frame (the frames that the screen would draw)
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pager.computeScroll();
        }
        for (Fragment f : bus.getSupportFragmentManager().getFragments()) {
            if (form.isInstance(f)) return form.cast(f);
        }
        throw new AssertionError("no " + form.getSimpleName());
    }

    /** Taps a field that opens a screen for a result, and returns that request. */
    static ShadowActivity.IntentForResult open(Activity host, View field) {
        tap(field);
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
        ShadowActivity.IntentForResult request = open(host, field);
        BusFromToActivity picker = Robolectric.buildActivity(BusFromToActivity.class, request.intent).setup().get();
        tap(shown(picker.findViewById(R.id.city_list), city));
        answer(host, request, picker);
    }

    /** A calendar screen (one day or a range): taps each day, then Done. */
    static void pickDays(Activity host, View field, Class<? extends Activity> calendarScreen, LocalDate... days) {
        ShadowActivity.IntentForResult request = open(host, field);
        assertEquals(calendarScreen.getName(), request.intent.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(calendarScreen, request.intent).setup().get();
        CalendarPickerView calendar = picker.findViewById(R.id.toolbar);
        for (LocalDate day : days) {
            idle();
            CalendarCellView cell = cell(calendar, day.getDayOfMonth());
            if (cell == null) {
                // the user scrolls to the month
                calendar.setSelection((day.getYear() - LocalDate.now().getYear()) * 12 + day.getMonthOfYear() - LocalDate.now().getMonthOfYear());
                idle();
                cell = cell(calendar, day.getDayOfMonth());
            }
            if (cell == null) fail("no day " + day);
            tap(cell);
        }
        tap(picker.findViewById(R.id.factorDivider_image));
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

    /** The shown text view under the view that reads the text. */
    static TextView shown(View v, String text) {
        idle();
        TextView found = find(v, text);
        if (found == null) throw new AssertionError("nothing shows " + text);
        return found;
    }

    private static TextView find(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().trim().equals(text)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The row of a list (its child) that shows the text somewhere. */
    static View row(ViewGroup list, String text) {
        View v = shown(list, text);
        while (v.getParent() != list) v = (View) v.getParent();
        return v;
    }

    /** Opens the passenger sheet from its box on the form and returns the sheet's window content. */
    static View passengerSheet(FragmentActivity host, View box) {
        tap(box);
        return ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag("bottomsheetdiaog")).requireDialog().getWindow().getDecorView();
    }

    /** Taps a row of the list dialog on top. */
    static void pickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(shown(dialog.findViewById(R.id.dialog_list), text));
    }

    /** Taps the fare of the bus that leaves at that time in a result list, and opens the details screen it asks for. */
    static BusDetailsActivity pickBus(Activity results, String departure) {
        ListView fares = first(row(results.findViewById(R.id.results_list), departure), ListView.class);
        tap(fares.getChildAt(0));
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

    /** Taps a button and returns the screen it opened. */
    static Intent press(Activity host, View button, String what) {
        tap(button);
        return next(host, what);
    }

    /** A one-way search on the form as it opens (Yangon to Mandalay, one adult, the default day), and its results screen. */
    static BusSearchResultActivity searchOneWay() {
        BusActivity bus = openBusScreen();
        OnewayBusFragment form = openTab(bus, 0, OnewayBusFragment.class);
        Intent found = press(bus, form.getView().findViewById(R.id.main_search_button), "the search answer");
        assertEquals(BusSearchResultActivity.class.getName(), found.getComponent().getClassName());
        return Robolectric.buildActivity(BusSearchResultActivity.class, found).setup().get();
    }

    /** Picks the bus that leaves at that time, selects it and opens the price summary. */
    static BusConfirmActivity pickAndConfirm(Activity results, String departure) {
        BusDetailsActivity details = pickBus(results, departure);
        Intent confirm = press(details, details.findViewById(R.id.btn_select), "the price check");
        assertEquals(BusConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        return Robolectric.buildActivity(BusConfirmActivity.class, confirm).setup().get();
    }

    static void typeInto(View row, int field, String text) {
        View v = row.findViewById(field);
        type(v instanceof TextInputLayout ? ((TextInputLayout) v).getEditText() : v, text);
    }

    /** Fills the contact and each passenger (names and NRC for local fares) on the booking form. */
    static void fillBookingForm(BusBookingActivity booking) {
        androidx.recyclerview.widget.RecyclerView form = booking.findViewById(R.id.recyclerViewId);
        idle();
        View contact = form.findViewHolderForAdapterPosition(0).itemView;
        typeInto(contact, R.id.firstNameLayout, "Aung");
        typeInto(contact, R.id.lastNameLayout, "Kyaw");
        typeInto(contact, R.id.emailLayout, "aung.kyaw" + System.nanoTime() + "@example.com");
        typeInto(contact, R.id.phoneNumberLayout, "912345678");
        for (int i = 1; i < form.getAdapter().getItemCount(); i++) {
            View passenger = form.findViewHolderForAdapterPosition(i).itemView;
            typeInto(passenger, R.id.firstNameLayout, "Passenger");
            typeInto(passenger, R.id.lastNameLayout, "Number" + "ABCDEFGHIJ".charAt(i));
            typeInto(passenger, R.id.nrcFirstField, "12");
            typeInto(passenger, R.id.nrcCityField, "LATHANA");
            typeInto(passenger, R.id.nrcNoField, "02393" + (840 + i));
        }
    }

    /** From the price summary: the checkout method screen. */
    static BusCheckOutMethodActivity toCheckoutMethod(BusConfirmActivity confirm) {
        Intent method = press(confirm, confirm.findViewById(R.id.btn_confirm), "the checkout method");
        assertEquals(BusCheckOutMethodActivity.class.getName(), method.getComponent().getClassName());
        return Robolectric.buildActivity(BusCheckOutMethodActivity.class, method).setup().get();
    }

    /** Fills the booking form and continues to the review. */
    static BusReviewBookingActivity fillAndReview(BusBookingActivity booking) {
        fillBookingForm(booking);
        Intent review = press(booking, booking.findViewById(R.id.continueButtonId), "the review");
        assertEquals(BusReviewBookingActivity.class.getName(), review.getComponent().getClassName());
        return Robolectric.buildActivity(BusReviewBookingActivity.class, review).setup().get();
    }

    /** From the price summary as a guest: checkout method, booking form, review; returns the review screen. */
    static BusReviewBookingActivity bookAsGuest(BusConfirmActivity confirm) {
        BusCheckOutMethodActivity methods = toCheckoutMethod(confirm);
        Intent form = press(methods, methods.findViewById(R.id.guestOptionId), "the booking form");
        return fillAndReview(Robolectric.buildActivity(BusBookingActivity.class, form).setup().get());
    }

    /** Continue on the review: the checkout of all prices, then the payment screen. */
    static BusPaymentActivity toPayment(BusReviewBookingActivity review) {
        Intent pay = press(review, review.findViewById(R.id.continueButton), "the payment screen");
        assertEquals(BusPaymentActivity.class.getName(), pay.getComponent().getClassName());
        return Robolectric.buildActivity(BusPaymentActivity.class, pay).setup().get();
    }

    /**
     * Taps a search button while the currency conversion is down (the app shows kyat, so the dollar amount of the
     * user's price tier is converted first), waits until the search's progress dialog closes and returns the screen
     * the search opened, or null.
     */
    static Intent searchWithConversionDown(Activity host, View searchButton) {
        TestBackend.stub("POST", "stub/conversion-down");
        tap(searchButton);
        Dialog progress = ShadowDialog.getLatestDialog();
        TestBackend.waitUntil("the search to end", () -> !progress.isShowing());
        return shadowOf(host).getNextStartedActivity();
    }
}
