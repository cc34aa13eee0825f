/*
 * Checks single rules of the bus search and price, each starting from a fresh app and a reset
 * BusSession. One search on a route without buses ends on the no-route screen. A one-way result
 * list is cut down by the amenity filter. The return field's calendar changes only the day back.
 * The price summary multiplies fares by adults and children. All the screens are reached through
 * BusSteps, and the backend is started once for the class.
 */
package com.mobile.oway.myapplication.bus.activity;

import static com.mobile.oway.myapplication.UserActions.tap;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;
import com.mobile.oway.myapplication.bus.response.BusRoute;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.booking.BusSession;
import app.bus.api.TimeSlots;
import app.bus.oneway.OnewayBusFragment;
import app.bus.oneway.RoundTripBusFragment;
import app.config2.TravelHelper;
import kso.mm.dayrangepicker.BusDayRangePickerActivity;

/** Rules of the bus search and price: a route without buses, the filter lists, the return day, fares times passengers. */
@RunWith(RobolectricTestRunner.class)
public class BusRulesTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Before
    public void freshApp() {
        // BusSession keeps the search request and answers in static fields shared by every test in
        // the JVM; resetting them before each test keeps one test's cities, days or passengers out
        // of the next.
        BusSession.resetSearch();
    }

    @Test
    public void aRouteWithoutBusesOpensTheNoRouteScreen() {
        BusActivity bus = BusSteps.openBusScreen();
        // Tab 0 is the one-way form.
        View page = BusSteps.openTab(bus, 0, OnewayBusFragment.class).getView();
        // The city fields are TextInputLayouts; the edit text inside each one is the view whose
        // tap opens the city list.
        BusSteps.pickCity(bus, ((TextInputLayout) page.findViewById(R.id.from_city_layout)).getEditText(), "Taunggyi");
        BusSteps.pickCity(bus, ((TextInputLayout) page.findViewById(R.id.to_city_layout)).getEditText(), "Mawlamyine");
        // A search on a route with no buses opens NoBusRouteActivity instead of the result list.
        Intent next = BusSteps.press(bus, page.findViewById(R.id.main_search_button), "the search answer");
        assertEquals(NoBusRouteActivity.class.getName(), next.getComponent().getClassName());
        NoBusRouteActivity none = Robolectric.buildActivity(NoBusRouteActivity.class, next).setup().get();
        // The no-route screen repeats the origin the user chose.
        assertEquals("Taunggyi", ((TextView) none.findViewById(R.id.originText)).getText().toString());
    }

    @Test
    public void theAmenityFilterKeepsOnlyBusesThatHaveIt() {
        BusSearchResultActivity results = BusSteps.searchOneWay();
        BusFilterActivity filters = Robolectric.buildActivity(BusFilterActivity.class,
                BusSteps.press(results, results.findViewById(R.id.filter_label), "the filter screen")).setup().get();
        // The header with id Al_tv_price reads the amenities title, so the amenities are the rows
        // of Al_rl_price_list.
        assertEquals(filters.getString(R.string.bus_amenities), ((TextView) filters.findViewById(R.id.Al_tv_price)).getText().toString());
        tap(BusSteps.row(filters.findViewById(R.id.Al_rl_price_list), "Blanket").findViewById(R.id.checkBox));
        tap(filters.findViewById(R.id.Al_bt_Done));
        RecyclerView list = results.findViewById(R.id.results_list);
        // Of the default route's two buses, only one must remain after Blanket is ticked.
        TestBackend.waitUntil("the filtered list", () -> list.getAdapter().getItemCount() == 1);
        // Empties the arrival times kept by the shared TimeSlots instance once the filter has been
        // applied.
        TimeSlots.getInstance().getArrivalTimes().clear();
        // The one-way list's adapter is a BusRouteAdapter, whose routes show which bus remains.
        BusRoute left = ((app.bus.adapter.BusRouteAdapter) list.getAdapter()).getRoutes().get(0);
        assertEquals("GH-101", left.getBusNumber());
    }

    @Test
    public void theCalendarOpenedFromReturnMovesOnlyTheDayBack() {
        BusActivity bus = BusSteps.openBusScreen();
        View page = BusSteps.openTab(bus, 1, RoundTripBusFragment.class).getView();
        TextView depart = page.findViewById(R.id.departInput), back = page.findViewById(R.id.returnInput);
        String out = depart.getText().toString();
        LocalDate later = LocalDate.now().plusDays(8);
        // Only one day is passed to the range picker opened from Return, so only one day is tapped
        // before Done.
        BusSteps.pickDays(bus, back, BusDayRangePickerActivity.class, later);
        // The departure text must be exactly what it was before the calendar opened.
        assertEquals(out, depart.getText().toString());
        // The Return field prints the day as a two-digit day, a short month name and a four-digit
        // year, unlike the yyyy-MM-dd form of the request.
        assertEquals(DateTimeFormat.forPattern("dd MMM yyyy").print(later), back.getText().toString());
    }

    @Test
    public void faresAreCountedPerAdultAndChild() {
        BusActivity bus = BusSteps.openBusScreen();
        View page = BusSteps.openTab(bus, 0, OnewayBusFragment.class).getView();
        View sheet = BusSteps.passengerSheet(bus, page.findViewById(R.id.btn_passengers));
        // One tap each raises the default passengers to two adults and one child.
        tap(sheet.findViewById(R.id.plus_btn_adult));
        tap(sheet.findViewById(R.id.plus_btn_child));
        // The one-way form is searched with its default cities and day.
        Intent found = BusSteps.press(bus, page.findViewById(R.id.main_search_button), "the search answer");
        BusSearchResultActivity results = Robolectric.buildActivity(BusSearchResultActivity.class, found).setup().get();

        // The 08:00 bus on the default route is LL-201, whose fare the sums below are built on.
        BusConfirmActivity confirm = BusSteps.pickAndConfirm(results, "08:00");
        // LL-201 local fare 18000, a child pays 75%: 2 x 18000 + 13500
        assertEquals("MMK " + TravelHelper.formatPriceForCurrency(36000, confirm), ((TextView) confirm.findViewById(R.id.tv_adult_price)).getText().toString());
        // Prices are compared as the screen prints them: "MMK " followed by TravelHelper's format
        // for the confirm screen's context, so a change in grouping or decimals does not break the
        // check.
        assertEquals("MMK " + TravelHelper.formatPriceForCurrency(13500, confirm), ((TextView) confirm.findViewById(R.id.tv_child_price)).getText().toString());
        // The total is the adult and child sums added together: 36000 + 13500 = 49500.
        assertEquals("MMK " + TravelHelper.formatPriceForCurrency(49500, confirm), ((TextView) confirm.findViewById(R.id.tv_total)).getText().toString());
    }
}
