/*
 * Searches one-way flights to Mandalay on a Wednesday and a Friday and checks the departure times
 * in the listing's order. The sort buttons reorder the three flights; unticking one airline in the
 * filter sheet leaves the single 11:30 flight. A second test recreates the listing while the
 * filter sheet is open and applies the filter from the restored sheet. Times are read from the
 * laid-out rows, in screen order.
 */
package com.mobile.oway.myapplication.flightV4.activity;

import static com.mobile.oway.myapplication.UserActions.tap;
import static com.mobile.oway.myapplication.flightV4.activity.FlightSteps.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;
import com.mobile.oway.myapplication.flightV4.fragment.FlightFilterBottomSheetFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** The listing sorts by price and by time, and the filter sheet keeps only the airlines left ticked. */
@RunWith(RobolectricTestRunner.class)
public class SortAndFilterFlightsJobTest {

    @BeforeClass
    public static void backend() {
        // Called once, before any test of the class runs.
        TestBackend.start();
    }

    private static List<String> departures(FlightListingActivityV4 listing) {
        // rows idles first, so a list just re-sorted or filtered is bound before its rows are
        // read.
        RecyclerView rv = rows(listing);
        List<String> times = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Only the child views laid out are read, in the order the screen shows them.
            times.add(((TextView) rv.getChildAt(i).findViewById(R.id.card_value)).getText().toString());
        }
        return times;
    }

    @Test
    public void sortsAndFiltersTheListedFlights() {
        FlightSearchActivityV4 home = home();
        chooseDestination(home, "Mandalay", "Mandalay International Airport (MDL)");
        chooseTravellers(home, 1, 1);
        chooseDates(home, R.id.viewOnewayDepartClick, next(LocalDate.now().plusDays(3), 3));
        FlightListingActivityV4 listing = search(home);

        tap(listing.findViewById(R.id.rb_cheapest));
        // Sorted by price, the 07:00 flight is not the first one.
        assertEquals(List.of("11:30", "07:00", "16:00"), departures(listing));
        tap(listing.findViewById(R.id.rb_earliest));
        assertEquals(List.of("07:00", "11:30", "16:00"), departures(listing));

        tap(listing.findViewById(R.id.btn_filter));
        DialogFragment filter = shown(listing, FlightFilterBottomSheetFragment.class);
        // Tapping the airline's row unticks it; the other airlines stay ticked.
        tap(withText(dialogView(filter, R.id.airlineRecyclerView), "Irrawaddy Wings"));
        tap(dialogView(filter, R.id.applyButton));
        assertEquals(List.of("11:30"), departures(listing));
    }

    @Test
    public void theFilterOpenWhileThePhoneTurnsStillFiltersTheListing() {
        FlightSearchActivityV4 home = home();
        chooseDestination(home, "Mandalay", "Mandalay International Airport (MDL)");
        chooseTravellers(home, 1, 1);
        chooseDates(home, R.id.viewOnewayDepartClick, next(LocalDate.now().plusDays(3), 5));
        // The search is done by hand instead of with search(), so that the controller is kept for
        // recreate.
        tap(home.findViewById(R.id.btnSearch));
        TestBackend.waitUntil("the listing", () -> shadowOf(home).peekNextStartedActivity() != null);
        ActivityController<FlightListingActivityV4> screen = Robolectric.buildActivity(FlightListingActivityV4.class, shadowOf(home).getNextStartedActivity()).setup();
        idle();
        tap(screen.get().findViewById(R.id.btn_filter));
        // Confirms that the sheet is open before the turn.
        shown(screen.get(), FlightFilterBottomSheetFragment.class);

        // The filter sheet and the listing are found again from the new activity that recreate
        // gives.
        screen.recreate();
        DialogFragment filter = shown(screen.get(), FlightFilterBottomSheetFragment.class);
        RecyclerView stops = (RecyclerView) dialogView(filter, R.id.stopsRecyclerView);
        // Tapping the last stop option and then the first exercises the stops list after the turn
        // and ends with no limit on stops, so only the airline choice changes the result.
        tap(stops.getChildAt(stops.getChildCount() - 1).findViewById(R.id.stopFilterLabel));
        tap(stops.getChildAt(0).findViewById(R.id.stopFilterLabel)); // back to any number of stops
        tap(withText(dialogView(filter, R.id.airlineRecyclerView), "Irrawaddy Wings"));
        tap(dialogView(filter, R.id.applyButton));
        assertEquals(List.of("11:30"), departures(screen.get()));
    }
}
