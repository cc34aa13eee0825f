package com.mobile.oway.myapplication.flightV4.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static com.mobile.oway.myapplication.UserActions.tap;
import static com.mobile.oway.myapplication.UserActions.type;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.kizitonwose.calendar.view.CalendarView;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;
import com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.time.LocalDate;
import java.time.YearMonth;

/** The user's steps through the V4 flight screens, shared by the flight job tests. */
final class FlightSteps {

    private FlightSteps() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The home screen on its flight tab. */
    static FlightSearchActivityV4 home() {
        FlightUtilV4.tabPositon = 0;
        FlightUtilV4.HomeMenuTabPostion = 0;
        FlightSearchActivityV4 home = Robolectric.buildActivity(FlightSearchActivityV4.class).setup().get();
        idle();
        return home;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    static View dialogView(DialogFragment sheet, int id) {
        View v = sheet.requireDialog().findViewById(id);
        assertNotNull("view " + id, v);
        return v;
    }

    /** The first view under root whose text is the given one. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Home "to" field → airport sheet: types the city, taps the airport, continues. */
    static void chooseDestination(FlightSearchActivityV4 home, String city, String airportLabel) {
        tap(home.findViewById(R.id.etTo));
        DialogFragment sheet = shown(home, com.mobile.oway.myapplication.flightV4.fragment.FlightAutoCompleteDialogFragment.class);
        type(((TextInputLayout) dialogView(sheet, R.id.email_layout)).getEditText(), city);
        idleFor(300);
        ExpandableListView list = (ExpandableListView) dialogView(sheet, R.id.expandable_list);
        TestBackend.waitUntil("airports for " + city, () -> list.getExpandableListAdapter().getGroupCount() > 0);
        idle();
        View row = withText(list, airportLabel);
        assertNotNull(airportLabel + " offered", row);
        tap(row);
        tap(dialogView(sheet, R.id.submit_button));
    }

    /** Traveller sheet: trip type (1 one-way, 2 round trip) and the adults (from one). */
    static void chooseTravellers(FlightSearchActivityV4 home, int tripType, int adults) {
        tap(home.findViewById(R.id.viewPassenger));
        DialogFragment sheet = shown(home, com.mobile.oway.myapplication.flightV4.fragment.TravelerDialogFragment.class);
        tap(dialogView(sheet, tripType == 1 ? R.id.rowLayout5 : R.id.rowLayout6));
        TextView count = (TextView) dialogView(sheet, R.id.picker1);
        while (!"1".contentEquals(count.getText())) {
            tap(dialogView(sheet, R.id.decreaseAdultView));
        }
        for (int i = 1; i < adults; i++) {
            tap(dialogView(sheet, R.id.backButton));
        }
        tap(dialogView(sheet, R.id.saveButton));
    }

    /** Date sheet from the given date field: taps each day (the calendar swiped to its month), then the confirm button. */
    static void chooseDates(FlightSearchActivityV4 home, int dateField, LocalDate... days) {
        tap(home.findViewById(dateField));
        DialogFragment sheet = shown(home, com.mobile.oway.myapplication.flightV4.fragment.calendar.DatePickerDialogFragmentV4.class);
        CalendarView calendar = (CalendarView) dialogView(sheet, R.id.calendar_view);
        for (LocalDate day : days) {
            calendar.scrollToMonth(YearMonth.from(day));
            idle();
            View month = calendar.getLayoutManager().findViewByPosition(
                    (int) java.time.temporal.ChronoUnit.MONTHS.between(YearMonth.now(), YearMonth.from(day)));
            assertNotNull("month of " + day, month);
            tap(withText(month, String.valueOf(day.getDayOfMonth())));
        }
        tap(dialogView(sheet, R.id.calendar_today_button));
    }

    /** The search button, and the listing screen it opens. */
    static FlightListingActivityV4 search(FlightSearchActivityV4 home) {
        tap(home.findViewById(R.id.btnSearch));
        return searched(home);
    }

    /** The listing screen that a search from home opens. */
    static FlightListingActivityV4 searched(FlightSearchActivityV4 home) {
        TestBackend.waitUntil("the listing", () -> shadowOf(home).peekNextStartedActivity() != null);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(FlightListingActivityV4.class.getName(), next.getComponent().getClassName());
        FlightListingActivityV4 listing = Robolectric.buildActivity(FlightListingActivityV4.class, next).setup().get();
        idle();
        return listing;
    }

    /** The listing's rows as the screen shows them. */
    static RecyclerView rows(Activity listing) {
        idle();
        return listing.findViewById(R.id.rv_flights);
    }

    /** The row of the listed flight that leaves at the given time. */
    static View row(RecyclerView rv, String departs) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (departs.contentEquals(((TextView) row.findViewById(R.id.card_value)).getText())) {
                return row;
            }
        }
        throw new AssertionError("no flight at " + departs);
    }

    /** Taps a listed flight, then Select on its detail sheet; returns the screen that opens. */
    static Intent select(FragmentActivity list, RecyclerView rv, String departs) {
        tap(row(rv, departs).findViewById(R.id.card_bottom));
        DialogFragment detail = shown(list, com.mobile.oway.myapplication.flightV4.fragment.FlightDetailBottomSheetFragment.class);
        tap(dialogView(detail, R.id.selectButton));
        TestBackend.waitUntil("the next screen", () -> shadowOf(list).peekNextStartedActivity() != null);
        return shadowOf(list).getNextStartedActivity();
    }

    /** A one-way search from Yangon to Mandalay for one adult on the next given weekday, as far as the listing. */
    static FlightListingActivityV4 mandalayListing(int dayOfWeek) {
        FlightSearchActivityV4 home = home();
        chooseDestination(home, "Mandalay", "Mandalay International Airport (MDL)");
        chooseTravellers(home, 1, 1);
        chooseDates(home, R.id.viewOnewayDepartClick, next(LocalDate.now().plusDays(3), dayOfWeek));
        return search(home);
    }

    /** The travellers screen for the flight of the listing that leaves at the given time. */
    static FlightTravelerActivityV4 travellers(FlightListingActivityV4 listing, String departs) {
        FlightTravelerActivityV4 travellers = Robolectric.buildActivity(FlightTravelerActivityV4.class,
                select(listing, rows(listing), departs)).setup().get();
        TestBackend.waitUntil("the fare", () -> com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4.mConfirmFlightResponse != null
                && ((TextView) travellers.findViewById(R.id.totalPriceText)).getText().length() > 0);
        return travellers;
    }

    /** Contact fields of the travellers screen. */
    static void contact(FlightTravelerActivityV4 travellers, String email, String phone) {
        type(travellers.findViewById(R.id.emailEditText), email);
        type(travellers.findViewById(R.id.phoneEditText), phone);
    }

    /** Opens the traveller sheet of the first traveller and fills a Myanmar citizen's name, birth date, gender and NRC. */
    static DialogFragment traveller(FlightTravelerActivityV4 travellers, String first, String last, String nrc) {
        RecyclerView list = travellers.findViewById(R.id.travelerRecyclerView);
        idle();
        tap(list.getChildAt(0).findViewById(R.id.headerTitleText));
        DialogFragment sheet = shown(travellers, com.mobile.oway.myapplication.flightV4.fragment.FlightEditTravelerBottomSheetFragment.class);
        idleFor(600);
        type(dialogView(sheet, R.id.form_first_name_input), first);
        type(dialogView(sheet, R.id.form_last_name_input), last);
        tap(dialogView(sheet, R.id.form_dob_input));
        android.app.DatePickerDialog dob = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dob.updateDate(1990, 2, 7); // the user spins the picker to the birth date
        tap(dob.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        tap(dialogView(sheet, R.id.form_male_layout));
        type(dialogView(sheet, R.id.form_nrc_number_input), nrc);
        return sheet;
    }

    /** Contact, one traveller, Continue: the payment screen that opens. */
    static FlightPaymentActivityV4 payment(FlightTravelerActivityV4 travellers, String email) {
        contact(travellers, email, "9421234567");
        done(traveller(travellers, "Su", "Su", "123456"));
        return toPayment(travellers);
    }

    /** Done on the traveller sheet; the screen then re-prices with a checkout, whose answer a user waits for. */
    static void done(DialogFragment sheet) {
        com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4.mFlightCheckoutResponse = null;
        tap(dialogView(sheet, R.id.form_done_button));
        TestBackend.waitUntil("the new price", () -> com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4.mFlightCheckoutResponse != null);
    }

    /** Continue on the travellers screen: the payment screen that opens. */
    static FlightPaymentActivityV4 toPayment(FlightTravelerActivityV4 travellers) {
        tap(travellers.findViewById(R.id.continueButtonText));
        FlightPaymentActivityV4 payment = Robolectric.buildActivity(FlightPaymentActivityV4.class,
                started(travellers, FlightPaymentActivityV4.class, "payment")).setup().get();
        idleFor(1600); // the screen first scrolls itself down to the methods
        return payment;
    }

    /** The intent of the given screen once from starts it; starts of other screens that network answers make meanwhile are passed over. */
    static Intent started(android.app.Activity from, Class<?> screen, String what) {
        TestBackend.waitUntil(what, () -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            if (next != null && (next.getComponent() == null || !screen.getName().equals(next.getComponent().getClassName()))) {
                shadowOf(from).getNextStartedActivity();
                return false;
            }
            return next != null;
        });
        return shadowOf(from).getNextStartedActivity();
    }

    /** Payment grid: the group's card, then the method in its sheet, then confirm. */
    static void chooseMethod(FlightPaymentActivityV4 payment, String group, String method) {
        idle();
        View card = withText(payment.binding.listView, group);
        assertNotNull(group + " offered", card);
        tap(card);
        DialogFragment sheet = shown(payment, com.mobile.oway.myapplication.flightV3.fragment.PaymentOptionSheetFragment.class);
        idle();
        View row = withText(dialogView(sheet, R.id.paymentOptions), method);
        assertNotNull(method + " offered", row);
        tap(row);
        tap(dialogView(sheet, R.id.confirm));
        TestBackend.waitUntil("the method's totals", () -> payment.binding.tvPaymentName.getText().toString().equals(method));
    }

    /** Pay now on the payment screen. */
    static void payNow(FlightPaymentActivityV4 payment) {
        tap(payment.binding.footerSection.payNowButton1);
    }

    /** On the payment page the page's Pay button (the stand-in records it), then the app's redirect: the e-ticket screen that opens. */
    static FlightETicketActivityV4 payOnThePage(Intent page) {
        com.mobile.oway.myapplication.flightV3.activity.FlightPaymentWebviewActivity web =
                Robolectric.buildActivity(com.mobile.oway.myapplication.flightV3.activity.FlightPaymentWebviewActivity.class, page).setup().get();
        android.webkit.WebView view = web.findViewById(R.id.web_view);
        TestBackend.waitUntil("the payment page", () -> shadowOf(view).getLastLoadDataWithBaseURL() != null);
        int orderId = ((com.mobile.oway.myapplication.flightV3.request.payment.MakePaymentRequest) page.getSerializableExtra(
                com.mobile.oway.myapplication.flightV3.activity.FlightPaymentWebviewActivity.makePaymentRequestExtra)).getOrderId();
        TestBackend.stub("POST", "stub/pay?orderId=" + orderId + "&result=success");
        shadowOf(view).getWebViewClient().onPageStarted(view, "https://dev.bookingsite.example/appredirect", null);
        FlightETicketActivityV4 ticket = Robolectric.buildActivity(FlightETicketActivityV4.class, started(web, FlightETicketActivityV4.class, "the e-ticket")).setup().get();
        idle();
        assertEquals(String.valueOf(orderId), ticket.binding.orderIdText.getText().toString());
        return ticket;
    }

    /** The first date on or after from that falls on the given day of the week (1 Monday .. 7 Sunday). */
    static LocalDate next(LocalDate from, int dayOfWeek) {
        LocalDate d = from;
        while (d.getDayOfWeek().getValue() != dayOfWeek) {
            d = d.plusDays(1);
        }
        return d;
    }

    /** The travellers screen for the flight of the listing that leaves at the given time, with its controller (to turn the phone). */
    static org.robolectric.android.controller.ActivityController<FlightTravelerActivityV4> travellersScreen(FlightListingActivityV4 listing, String departs) {
        org.robolectric.android.controller.ActivityController<FlightTravelerActivityV4> screen = Robolectric.buildActivity(FlightTravelerActivityV4.class,
                select(listing, rows(listing), departs)).setup();
        TestBackend.waitUntil("the fare", () -> FlightUtilV4.mConfirmFlightResponse != null
                && ((TextView) screen.get().findViewById(R.id.totalPriceText)).getText().length() > 0);
        return screen;
    }
}
