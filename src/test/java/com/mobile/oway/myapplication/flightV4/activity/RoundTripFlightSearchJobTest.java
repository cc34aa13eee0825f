/*
 * Searches a round trip to Mandalay with the return two days after departure, then selects the
 * 07:00 outward flight. It follows the started intent into the return list, whose rows are read as
 * time plus airport code. The return activity is built from that intent, because Robolectric only
 * records started activities. Building it therefore shows exactly what the outward choice passes
 * on.
 */
package com.mobile.oway.myapplication.flightV4.activity;

import static com.mobile.oway.myapplication.flightV4.activity.FlightSteps.*;
import static org.junit.Assert.assertEquals;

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

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** A round trip to Mandalay → pick the outward flight → the return list shows that day's flights back. */
@RunWith(RobolectricTestRunner.class)
public class RoundTripFlightSearchJobTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void choosingTheOutwardFlightListsTheReturns() {
        FlightSearchActivityV4 home = home();
        chooseDestination(home, "Mandalay", "Mandalay International Airport (MDL)");
        chooseTravellers(home, 2, 1);
        LocalDate out = next(LocalDate.now().plusDays(3), 2);
        // The return date is out.plusDays(2), so both dates keep at least the three-day lead.
        chooseDates(home, R.id.viewRoundtripDepartClick, out, out.plusDays(2));

        FlightListingActivityV4 listing = search(home);
        // select gives the intent the outward choice started, which must point at the return list.
        Intent toReturns = select(listing, rows(listing), "07:00");
        assertEquals(FlightReturnListActivityV4.class.getName(), toReturns.getComponent().getClassName());

        FlightReturnListActivityV4 returns = Robolectric.buildActivity(FlightReturnListActivityV4.class, toReturns).setup().get();
        RecyclerView rv = returns.findViewById(R.id.rcvFlightList);
        // Lets the return list finish loading before its rows are counted.
        idle();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            shown.add(((TextView) rv.getChildAt(i).findViewById(R.id.card_value)).getText() + " "
                    + ((TextView) rv.getChildAt(i).findViewById(R.id.card_date)).getText());
        }
        // Sorted so the check ignores the list's own order. By plain string order "09:00 MDL"
        // comes before "14:00 MDL".
        shown.sort(null);
        assertEquals(List.of("09:00 MDL", "14:00 MDL"), shown);
    }
}
