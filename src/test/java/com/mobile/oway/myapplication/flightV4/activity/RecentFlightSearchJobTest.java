/*
 * Runs one search to Heho, then opens a second home screen. It checks that the airport sheet,
 * opened from the From field, offers that search and that continuing it lists the same flights.
 * The first search is what gives the second visit its recent entry, so the two halves must run in
 * this order within the one test.
 */
package com.mobile.oway.myapplication.flightV4.activity;

import static com.mobile.oway.myapplication.UserActions.tap;
import static com.mobile.oway.myapplication.flightV4.activity.FlightSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputLayout;

import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;
import com.mobile.oway.myapplication.flightV4.fragment.FlightAutoCompleteDialogFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

/** A later visit offers the last search in the airport sheet; continuing it lists the same flights again. */
@RunWith(RobolectricTestRunner.class)
public class RecentFlightSearchJobTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void continuingTheLastSearchListsItsFlights() {
        FlightSearchActivityV4 first = home();
        chooseDestination(first, "Heho", "Heho Airport (HEH)");
        chooseTravellers(first, 1, 1);
        chooseDates(first, R.id.viewOnewayDepartClick, LocalDate.now().plusDays(5));
        // The listing returned here is not used; this search only has to be remembered for the
        // later visit.
        search(first);

        FlightSearchActivityV4 later = home();
        // getEditText gives the text field inside the layout, and that field is the view tapped to
        // open the sheet.
        tap(((TextInputLayout) later.findViewById(R.id.etFrom)).getEditText());
        DialogFragment sheet = shown(later, FlightAutoCompleteDialogFragment.class);
        assertEquals("Heho (Inle Lake)", ((TextView) dialogView(sheet, R.id.toCityText)).getText().toString());
        tap(dialogView(sheet, R.id.continueSearchButton));

        FlightListingActivityV4 listing = searched(later);
        assertNotNull(row(rows(listing), "06:45"));
        // The destination on the listing comes from the recent search; nothing is typed on the
        // second visit.
        assertEquals("Heho (Inle Lake)", ((TextView) listing.findViewById(R.id.tv_to_city)).getText().toString());
    }
}
