/*
 * Opens the home flight form and waits for the popular-destination list to appear with rows. It
 * taps a route by its text and checks that the searched listing holds the route's morning
 * departures.
 */
package com.mobile.oway.myapplication.flightV4.activity;

import static com.mobile.oway.myapplication.UserActions.tap;
import static com.mobile.oway.myapplication.flightV4.activity.FlightSteps.*;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Home › Flight: the popular destinations show under the form on the first visit; a tap on one searches its route. */
@RunWith(RobolectricTestRunner.class)
public class PopularDestinationJobTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void aPopularRouteListsItsFlights() {
        FlightSearchActivityV4 home = home();
        RecyclerView popular = home.findViewById(R.id.popularDestinationList);
        // Both conditions are polled: the list loads from the backend and shows only on the first
        // visit, so at first it may be hidden or empty.
        TestBackend.waitUntil("popular destinations", () -> popular.isShown() && popular.getChildCount() > 0);
        View route = withText(popular, "Yangon - Mandalay");
        // withText can give null when no row carries the text, so the route is checked before it
        // is tapped.
        assertNotNull("Yangon - Mandalay offered", route);
        tap(route);

        RecyclerView rv = rows(searched(home));
        // row is called for its own check, and its result is not used.
        row(rv, "07:00");
        row(rv, "11:30");
    }
}
