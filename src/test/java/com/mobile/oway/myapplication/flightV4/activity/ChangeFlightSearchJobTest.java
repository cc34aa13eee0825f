/*
 * Searches to Mandalay for one adult on a Monday, taps the listing's change control, and builds
 * the home screen from the intent it starts to check that destination, date and citizen switch
 * came back. It then picks the following day and searches from that refilled home screen, so the
 * second listing is reached without a fresh search form.
 */
package com.mobile.oway.myapplication.flightV4.activity;

import static com.mobile.oway.myapplication.UserActions.tap;
import static com.mobile.oway.myapplication.flightV4.activity.FlightSteps.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import static org.robolectric.Shadows.shadowOf;

/** The listing's "change" opens home with the search filled in, citizen switch included; a new date lists that day's flights. */
@RunWith(RobolectricTestRunner.class)
public class ChangeFlightSearchJobTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void changingTheDateListsTheNewDaysFlights() {
        FlightSearchActivityV4 home = home();
        chooseDestination(home, "Mandalay", "Mandalay International Airport (MDL)");
        chooseTravellers(home, 1, 1);
        // next starts from three days ahead, so this is the first Monday at least three days away;
        // if today is a Friday, today plus three is already a Monday and is returned as is.
        LocalDate monday = next(LocalDate.now().plusDays(3), 1);
        chooseDates(home, R.id.viewOnewayDepartClick, monday);
        // The switch is read before searching, so the later check compares with what was actually
        // searched rather than a fixed value.
        boolean citizen = ((CompoundButton) home.findViewById(R.id.swThailay)).isChecked();
        FlightListingActivityV4 listing = search(home);

        tap(listing.findViewById(R.id.layout_change_trip));
        Intent change = shadowOf(listing).getNextStartedActivity();
        FlightSearchActivityV4 again = Robolectric.buildActivity(FlightSearchActivityV4.class, change).setup().get();
        // Idling lets the rebuilt screen finish posting its prefilled fields before they are read.
        idle();
        assertEquals("Mandalay International Airport (MDL)", ((EditText) again.findViewById(R.id.etTo)).getText().toString());
        // The depart field uses the pattern "E, dd MMM", a short English weekday before the day
        // and month, while the listing's date further down uses "dd MMM" without the weekday.
        assertEquals(monday.format(DateTimeFormatter.ofPattern("E, dd MMM", Locale.ENGLISH)),
                ((TextInputLayout) again.findViewById(R.id.viewOnewayDepart)).getEditText().getText().toString());
        assertEquals("the citizen switch as searched", citizen, ((CompoundButton) again.findViewById(R.id.swThailay)).isChecked());

        chooseDates(again, R.id.viewOnewayDepartClick, monday.plusDays(1));
        FlightListingActivityV4 tuesday = search(again);
        assertEquals(2, rows(tuesday).getChildCount());
        assertEquals(monday.plusDays(1).format(DateTimeFormatter.ofPattern("dd MMM", Locale.ENGLISH)),
                ((TextView) tuesday.findViewById(R.id.tv_travel_date)).getText().toString());
    }
}
