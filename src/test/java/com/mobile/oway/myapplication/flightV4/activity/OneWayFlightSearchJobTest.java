/*
 * Fills the home flight form with Mandalay, the travellers and a one-way date at least three days
 * out, then searches. Each listed row is read back as its departure time plus its airline. The
 * rows are sorted before comparing, because this test checks which flights appear and not the
 * order the listing gives them.
 */
package com.mobile.oway.myapplication.flightV4.activity;

import static com.mobile.oway.myapplication.flightV4.activity.FlightSteps.*;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** Home › Flight: to Mandalay, one-way for two adults on a Monday → the listing shows that day's three flights. */
@RunWith(RobolectricTestRunner.class)
public class OneWayFlightSearchJobTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void listsThatDaysFlightsFromTheBackend() {
        FlightSearchActivityV4 home = home();
        chooseDestination(home, "Mandalay", "Mandalay International Airport (MDL)");
        chooseTravellers(home, 1, 2);
        LocalDate monday = next(LocalDate.now().plusDays(3), 1);
        chooseDates(home, R.id.viewOnewayDepartClick, monday);

        FlightListingActivityV4 listing = search(home);
        RecyclerView rv = rows(listing);
        List<String> shown = new ArrayList<>();
        // getChildCount counts only laid-out rows, so a row scrolled off screen would be missed.
        for (int i = 0; i < rv.getChildCount(); i++) {
            shown.add(((TextView) rv.getChildAt(i).findViewById(R.id.card_value)).getText() + " "
                    + ((TextView) rv.getChildAt(i).findViewById(R.id.card_title)).getText());
        }
        // sort(null) uses natural String order. Because every entry starts with a zero-padded
        // "HH:mm", earlier departures come first, so "07:00 ..." sorts before "11:30 ...".
        shown.sort(null);
        assertEquals(List.of("07:00 Irrawaddy Wings", "11:30 Mingalar Air", "16:00 Irrawaddy Wings"), shown);
        // The passenger count on the listing must match the travellers chosen on the home form.
        // The duration check below reads the first laid-out row, not the first entry of the sorted
        // list.
        assertEquals("2", ((TextView) listing.findViewById(R.id.tv_passenger_count)).getText().toString());
        // an 85-minute flight, sent by the backend in seconds
        assertEquals("1 hr 25 mins", ((TextView) rv.getChildAt(0).findViewById(R.id.card_hint)).getText().toString());
    }
}
