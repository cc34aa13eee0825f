/*
 * Drives a round trip through the bus screens against the test backend. The steps run in user
 * order: a round-trip search, the time filter on the outward list, the pick of an outward bus, the
 * list of buses back, the pick of one of those, and the price check. Each screen is built from the
 * intent the screen before it started, which BusSteps.press or pickBus returns, so no screen can
 * be reached out of order. filterByTime serves both tests. It waits for the filtered list and then
 * empties the departure times kept by TimeSlots.getInstance(), an instance that is not bound to
 * any one screen.
 */
package com.mobile.oway.myapplication.bus.activity;

import static com.mobile.oway.myapplication.UserActions.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.booking.BusSession;
import app.bus.api.TimeSlots;
import app.bus.oneway.RoundTripBusFragment;

/** Filter the outward buses, pick one and a bus back; the price check gives the fares of both for the passengers. */
@RunWith(RobolectricTestRunner.class)
public class BusPickJobTest {

    /**
     * Runs once before either test, so every search and price check in this class is answered by
     * the backend.
     */
    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    /** The outward buses that a round-trip search from the bus screen lists. */
    private static BusSearchResultActivity roundTripResults() {
        // Each call starts the app afresh through the launcher, so the two tests do not share
        // screens.
        BusActivity bus = BusSteps.openBusScreen();
        RoundTripBusFragment form = BusSteps.openTab(bus, 1, RoundTripBusFragment.class);
        // The round-trip form is searched as it opens, with its default cities, days and
        // passengers.
        Intent found = BusSteps.press(bus, form.getView().findViewById(R.id.searchButton), "the search answer");
        // The result screen is built from the exact intent the search started, as the system would
        // launch it.
        return Robolectric.buildActivity(BusSearchResultActivity.class, found).setup().get();
    }

    @Test
    public void filterThenPickOutwardAndReturnBus() {
        BusSearchResultActivity results = roundTripResults();
        // Before filtering, the outward list holds two buses; filterByTime waits for one, so the
        // count here shows that the filter removed a bus.
        assertEquals(2, ((RecyclerView) results.findViewById(R.id.results_list)).getAdapter().getItemCount());

        // filter: only the night bus (departure 20:00)
        filterByTime(results, "20:00");

        // pickBus finds the list row that shows 20:00 and taps the first fare in it; the details
        // screen it opens must show GH-101.
        BusDetailsActivity outward = BusSteps.pickBus(results, "20:00");
        assertEquals("GH-101", ((TextView) outward.findViewById(R.id.tv_bus_number)).getText().toString());
        // Selecting an outward bus on a round trip opens the list of buses back, not the price
        // check, as the next assertion proves.
        Intent back = BusSteps.press(outward, outward.findViewById(R.id.btn_select), "the buses back");
        assertEquals(BusReturnSearchResultActivity.class.getName(), back.getComponent().getClassName());
        BusReturnSearchResultActivity returns = Robolectric.buildActivity(BusReturnSearchResultActivity.class, back).setup().get();
        // The same pickBus step works on the return list, because that list uses the same
        // results_list id and row layout.
        BusDetailsActivity homeward = BusSteps.pickBus(returns, "09:00");
        // The bus back runs the route reversed, so the origin shows Mandalay and the destination
        // shows Yangon.
        assertEquals("Mandalay to Yangon", ((TextView) homeward.findViewById(R.id.tv_origin)).getText() + " to "
                + ((TextView) homeward.findViewById(R.id.tv_destination)).getText());
        // Selecting the bus back is what starts the price check; only then is
        // BusSession.busCheckoutResponse read, with a 0.001 delta because the subtotal is a
        // double.
        Intent confirm = BusSteps.press(homeward, homeward.findViewById(R.id.btn_select), "the price check");
        assertEquals(BusConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        // one adult: GH-101 28000 out, LL-202 18000 back (local fares, MMK)
        assertEquals(46000.0, BusSession.busCheckoutResponse.getRates().getDeal().getBus().getSubTotal(), 0.001);
    }

    @Test
    public void theReturnFilterListsAndKeepsTheBusesBack() {
        // Unlike the first test, this one picks the 20:00 outward bus without filtering, so the
        // return list starts unfiltered.
        BusSearchResultActivity results = roundTripResults();
        BusDetailsActivity outward = BusSteps.pickBus(results, "20:00");
        Intent back = BusSteps.press(outward, outward.findViewById(R.id.btn_select), "the buses back");
        BusReturnSearchResultActivity returns = Robolectric.buildActivity(BusReturnSearchResultActivity.class, back).setup().get();

        // the filter offers the times of the buses back (LL-202 09:00, GH-102 20:30), not those of the outward buses
        RecyclerView list = filterByTime(returns, "09:00");
        // The return list keeps its buses in a BusReturnListAdapter; the one bus left after
        // ticking 09:00 must be LL-202.
        assertEquals("LL-202", ((app.bus.adapter.BusReturnListAdapter) list.getAdapter()).getBusRoutes().get(0).getBusNumber());
    }

    /** Opens the filter from a result screen, ticks one departure time, and waits until the list holds one bus. */
    private static RecyclerView filterByTime(Activity resultScreen, String time) {
        // The filter label on either result screen starts the filter screen, whose intent is then
        // built into a BusFilterActivity.
        Intent filter = BusSteps.press(resultScreen, resultScreen.findViewById(R.id.filter_label), "the filter screen");
        BusFilterActivity filters = Robolectric.buildActivity(BusFilterActivity.class, filter).setup().get();
        // row() climbs from the text that shows the time up to its direct child of the time list;
        // the checkbox inside that row is what gets ticked.
        tap(BusSteps.row(filters.findViewById(R.id.Al_rl_bus_type_list), time).findViewById(R.id.checkBox));
        // Done applies the ticked time and returns to the result screen that opened the filter.
        tap(filters.findViewById(R.id.Al_bt_Done));
        RecyclerView list = resultScreen.findViewById(R.id.results_list);
        // The count is polled instead of read once, so the result screen gets time to apply the
        // filter; exactly one bus must remain for the ticked time.
        TestBackend.waitUntil("the filtered list", () -> list.getAdapter().getItemCount() == 1);
        // Cleared only after the wait, so the filter has already used the ticked time and that
        // time does not remain ticked in the shared instance.
        TimeSlots.getInstance().getDepartureTimes().clear();
        // The list is returned, so a caller can read which bus remains through its adapter.
        return list;
    }
}
