/*
 * Drives the round-trip tab of the bus screen through the BusSteps helpers under Robolectric,
 * against a backend that TestBackend.start brings up once for the class. Each test starts the app
 * from the launcher and selects tab 1. The first test checks what the search leaves in BusSession,
 * whose static request and response both tests read. The second checks what the form shows when it
 * is opened again from the bus details. The third checks that a failed conversion opens no screen
 * and shows a snackbar.
 */
package com.mobile.oway.myapplication.bus.activity;

import static com.mobile.oway.myapplication.UserActions.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;
import com.mobile.oway.myapplication.UserActions;
import com.mobile.oway.myapplication.activity.authentication.AccountSteps;
import com.mobile.oway.myapplication.bus.response.BusRoute;

import org.joda.time.LocalDate;
import java.util.Locale;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.booking.BusSession;
import app.bus.oneway.RoundTripBusFragment;
import kso.mm.dayrangepicker.BusDayRangePickerActivity;

/** A round-trip search lists the outward buses that have a bus back on the return day. */
@RunWith(RobolectricTestRunner.class)
public class BusRoundTripSearchJobTest {

    /**
     * Runs once before any test in the class, so every screen the tests open can already reach the
     * backend.
     */
    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void roundTripSearchListsOutwardBusesWithAWayBack() {
        // Marks onboarding as seen, waits in 500 ms steps for the launcher to start home, then
        // presses home's Bus entry and sets up the bus screen it opens.
        BusActivity bus = BusSteps.openBusScreen();
        // Before looking for the form fragment, openTab asserts that the pager moved to the tab
        // and runs 60 frames of 16 ms scrolling.
        RoundTripBusFragment form = BusSteps.openTab(bus, 1, RoundTripBusFragment.class);
        View page = form.getView();

        // opened from Depart, the first day tapped is the day out and the second the day back
        LocalDate out = LocalDate.now().plusDays(3), back = LocalDate.now().plusDays(6);
        // The calendar scrolls by its month offset when a day is not in the shown month. For
        // example, 3 days after the 29th of a 30-day month is the 2nd, one month ahead.
        BusSteps.pickDays(bus, page.findViewById(R.id.departInput), BusDayRangePickerActivity.class, out, back);
        // The plus control is looked up in the sheet's window, not on the form, because the
        // passenger sheet is a dialog.
        tap(BusSteps.passengerSheet(bus, page.findViewById(R.id.travellerLayout)).findViewById(R.id.plus_btn_child));

        // press waits through TestBackend.waitUntil until the bus screen has started another
        // activity.
        Intent next = BusSteps.press(bus, page.findViewById(R.id.searchButton), "the search answer");
        assertEquals(BusSearchResultActivity.class.getName(), next.getComponent().getClassName());
        // Joining both dates into one string makes a failure show them side by side.
        // LocalDate.toString gives ISO yyyy-MM-dd, so the request must hold dates in that form.
        assertEquals(out + " " + back, BusSession.busListRequest.getDepartureDate() + " " + BusSession.busListRequest.getReturnDate());
        assertEquals(1, BusSession.busListRequest.getChildren());
        // The routes are read only after the results screen has gone through setup.
        Robolectric.buildActivity(BusSearchResultActivity.class, next).setup();
        StringBuilder buses = new StringBuilder();
        for (BusRoute r : BusSession.busListResponse.getBusRoutes()) {
            // A route counts as having a way back when its return route id is above zero. Each
            // route adds its number, then " with return " or a single space, so the expected
            // string ends in a space.
            buses.append(r.getBusNumber()).append(r.getBusReturnRouteId() > 0 ? " with return " : " ");
        }
        assertEquals("LL-201 with return GH-101 with return ", buses.toString());
    }

    @Test
    public void changeFromTheBusDetailsShowsTheSearchMade() {
        BusActivity bus = BusSteps.openBusScreen();
        View page = BusSteps.openTab(bus, 1, RoundTripBusFragment.class).getView();
        LocalDate out = LocalDate.now().plusDays(3), back = LocalDate.now().plusDays(6);
        BusSteps.pickDays(bus, page.findViewById(R.id.departInput), BusDayRangePickerActivity.class, out, back);
        tap(BusSteps.passengerSheet(bus, page.findViewById(R.id.travellerLayout)).findViewById(R.id.plus_btn_child));
        Intent found = BusSteps.press(bus, page.findViewById(R.id.searchButton), "the search answer");
        // pickBus finds the result row showing 20:00, taps the first fare in that row's ListView
        // and sets up the details screen that this requests.
        BusDetailsActivity details = BusSteps.pickBus(Robolectric.buildActivity(BusSearchResultActivity.class, found).setup().get(), "20:00");

        Intent change = BusSteps.press(details, details.findViewById(R.id.tv_change), "the search form");
        // The change intent is built into a new BusActivity, and the round-trip tab is opened on
        // it again.
        BusActivity again = Robolectric.buildActivity(BusActivity.class, change).setup().get();
        View form = BusSteps.openTab(again, 1, RoundTripBusFragment.class).getView();
        // The form shows each date as a two-digit day, an English short month and a four-digit
        // year. The locale is fixed so the expected text does not depend on the device language.
        assertEquals(out.toString("dd MMM yyyy", Locale.ENGLISH) + " - " + back.toString("dd MMM yyyy", Locale.ENGLISH) + ", children 1",
                ((TextView) form.findViewById(R.id.departInput)).getText() + " - " + ((TextView) form.findViewById(R.id.returnInput)).getText()
                        + ", children " + ((TextView) form.findViewById(R.id.childCount)).getText());
    }

    @Test
    public void aFailedPriceConversionStopsTheSearchAndSaysWhy() throws ReflectiveOperationException {
        UserActions.forgetEarlierSnackBars();
        BusActivity bus = BusSteps.openBusScreen();
        View page = BusSteps.openTab(bus, 1, RoundTripBusFragment.class).getView();
        // The form is searched as it opens, with no days picked. The helper returns the next
        // started activity after the progress dialog closes, so null means the search opened
        // nothing.
        assertNull(BusSteps.searchWithConversionDown(bus, page.findViewById(R.id.searchButton)));
        assertEquals("Service Unavailable", AccountSteps.snackbar(bus));
    }
}
