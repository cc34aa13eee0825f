/*
 * Opens the detail sheet of a listed 11:30 flight to Mandalay, checks its airline, flight code,
 * route and meal fields, then taps Select and waits for the travellers screen it starts. Building
 * that screen from the started intent shows the chosen flight carried over, since its outward time
 * reads the 11:30 departure with its arrival.
 */
package com.mobile.oway.myapplication.flightV4.activity;

import static com.mobile.oway.myapplication.UserActions.tap;
import static com.mobile.oway.myapplication.flightV4.activity.FlightSteps.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;
import com.mobile.oway.myapplication.flightV4.fragment.FlightDetailBottomSheetFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

/** A listed flight's detail sheet shows its airline, number, route and baggage; Select verifies it and opens the travellers. */
@RunWith(RobolectricTestRunner.class)
public class FlightDetailsJobTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    /**
     * Reads a TextView of a shown sheet through dialogView, which fails the test with the id when
     * the sheet's dialog has no such view.
     */
    private static String text(DialogFragment sheet, int id) {
        return ((TextView) dialogView(sheet, id)).getText().toString();
    }

    @Test
    public void detailsThenVerifiedFareOpensTheTravellers() {
        FlightSearchActivityV4 home = home();
        chooseDestination(home, "Mandalay", "Mandalay International Airport (MDL)");
        chooseTravellers(home, 1, 1);
        // Day 4 is Thursday, so the search is for the first Thursday at least three days from
        // today.
        chooseDates(home, R.id.viewOnewayDepartClick, next(LocalDate.now().plusDays(3), 4));
        FlightListingActivityV4 listing = search(home);

        tap(row(rows(listing), "11:30").findViewById(R.id.card_bottom));
        DialogFragment detail = shown(listing, FlightDetailBottomSheetFragment.class);
        assertEquals("Mingalar Air", text(detail, R.id.airlineNameText));
        assertEquals("ML201", text(detail, R.id.flightCodeText));
        assertEquals("RGN - MDL", text(detail, R.id.routeText));
        assertEquals("Included", text(detail, R.id.mealText));

        tap(dialogView(detail, R.id.selectButton));
        // The travellers screen starts only after Select's fare check answers, so the test waits
        // with peek and only then takes the intent.
        TestBackend.waitUntil("travellers", () -> shadowOf(listing).peekNextStartedActivity() != null);
        Intent next = shadowOf(listing).getNextStartedActivity();
        assertEquals(FlightTravelerActivityV4.class.getName(), next.getComponent().getClassName());
        FlightTravelerActivityV4 travellers = Robolectric.buildActivity(FlightTravelerActivityV4.class, next).setup().get();
        idle();
        assertEquals("11:30 - 12:55", ((TextView) travellers.findViewById(R.id.outwardTimeText)).getText().toString());
    }
}
