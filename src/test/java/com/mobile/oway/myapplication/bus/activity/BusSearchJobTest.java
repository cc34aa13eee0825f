/*
 * Runs the one-way tab of the bus screen under Robolectric through BusSteps, against the backend
 * that TestBackend.start brings up once for the class. One test picks a city, a day and a second
 * adult, then checks the request in BusSession and the single route listed. Another test closes
 * the date picker under a saved language and checks that the language preference is unchanged. A
 * third test checks that a search with the conversion down opens nothing and shows a snackbar.
 */
package com.mobile.oway.myapplication.bus.activity;

import static com.mobile.oway.myapplication.UserActions.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;
import com.mobile.oway.myapplication.UserActions;
import com.mobile.oway.myapplication.activity.authentication.AccountSteps;
import com.mobile.oway.myapplication.bus.response.BusRoute;

import org.joda.time.LocalDate;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.booking.BusSession;
import app.bus.oneway.OnewayBusFragment;
import kso.mm.dayrangepicker.BusDayPickerActivity;

/** A one-way bus search lists the backend's buses for the route, day and passengers. */
@RunWith(RobolectricTestRunner.class)
public class BusSearchJobTest {

    @BeforeClass
    public static void backend() {
        // Runs once, before the first test of the class.
        TestBackend.start();
    }

    @Test
    public void oneWaySearchListsTheRoutesBuses() {
        BusActivity bus = BusSteps.openBusScreen();
        // Tab 0 holds the one-way form, and openTab asserts that the pager really moved there.
        OnewayBusFragment form = BusSteps.openTab(bus, 0, OnewayBusFragment.class);
        View page = form.getView();

        // The field handed over is the EditText inside the layout, because it is the field that
        // starts the city picker for a result. The picker's result is then fed back to the bus
        // screen.
        BusSteps.pickCity(bus, ((TextInputLayout) page.findViewById(R.id.to_city_layout)).getEditText(), "Naypyitaw");
        LocalDate day = LocalDate.now().plusDays(4);
        // This form opens the single-day picker, and pickDays fails if the field started any other
        // screen.
        BusSteps.pickDays(bus, page.findViewById(R.id.editText_date), BusDayPickerActivity.class, day);
        tap(BusSteps.passengerSheet(bus, page.findViewById(R.id.btn_passengers)).findViewById(R.id.plus_btn_adult));
        // One tap on plus has to show 2 on the form before the search, and the request is then
        // expected to carry 2 adults.
        assertEquals("2", ((TextView) page.findViewById(R.id.adult_count)).getText().toString());

        Intent next = BusSteps.press(bus, page.findViewById(R.id.main_search_button), "the search answer");
        assertEquals(BusSearchResultActivity.class.getName(), next.getComponent().getClassName());
        // The request keeps the departure day in LocalDate's ISO text form.
        assertEquals(day.toString(), BusSession.busListRequest.getDepartureDate());
        assertEquals(2, BusSession.busListRequest.getAdults());
        BusSearchResultActivity results = Robolectric.buildActivity(BusSearchResultActivity.class, next).setup().get();
        RecyclerView list = results.findViewById(R.id.results_list);
        // For this route, day and passenger count, the adapter has to hold exactly one row.
        assertEquals(1, list.getAdapter().getItemCount());
        BusRoute bus1 = BusSession.busListResponse.getBusRoutes().get(0);
        assertEquals("LL-301", bus1.getBusNumber());
    }

    @Test
    public void closingTheDatePickerKeepsTheChosenLanguage() {
        // The language is saved before the bus screen is built, so the picker opens and closes
        // under it.
        OwayTravelApp.getInstance().saveLocale("mn");
        BusActivity bus = BusSteps.openBusScreen();
        OnewayBusFragment form = BusSteps.openTab(bus, 0, OnewayBusFragment.class);

        // Besides the for-result request, open also removes the plain started-activity entry, so
        // later next() calls do not return the picker.
        ShadowActivity.IntentForResult request = BusSteps.open(bus, form.getView().findViewById(R.id.editText_date));
        Activity picker = Robolectric.buildActivity(BusDayPickerActivity.class, request.intent).setup().get();
        // Closing without choosing a day still sends back whatever result code and intent the
        // picker has set.
        tap(picker.findViewById(R.id.closeImage));
        BusSteps.answer(bus, request, picker);
        // The saved language must still read mn after the bus screen has handled the picker's
        // result.
        assertEquals("mn", OwayTravelApp.getInstance().getPreferenceLocale());
    }

    @Test
    public void aFailedPriceConversionStopsTheSearchAndSaysWhy() throws ReflectiveOperationException {
        // Called before the screen opens, so that the snackbar read at the end comes from this
        // search.
        UserActions.forgetEarlierSnackBars();
        BusActivity bus = BusSteps.openBusScreen();
        View page = BusSteps.openTab(bus, 0, OnewayBusFragment.class).getView();
        // Stubs POST with the conversion-down answer, taps search and waits for the progress
        // dialog to close. Null means no screen was started.
        assertNull(BusSteps.searchWithConversionDown(bus, page.findViewById(R.id.main_search_button)));
        assertEquals("Service Unavailable", AccountSteps.snackbar(bus));
    }
}
