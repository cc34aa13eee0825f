/*
 * Drives guest bookings of a one-way Mandalay flight through the FlightSteps helpers, from the
 * listing to the travellers screen, where the contact and a traveller sheet are filled and Done is
 * pressed. One test checks the name on the traveller row, the screen that Continue starts and the
 * total after checkout. Another reopens the traveller sheet after the activity is recreated. A
 * third adds an infant a few weeks old and checks that the birth date is accepted, then resets the
 * infant count on the home form so later searches start without it.
 */
package com.mobile.oway.myapplication.flightV4.activity;

import static com.mobile.oway.myapplication.UserActions.tap;
import static com.mobile.oway.myapplication.UserActions.type;
import static com.mobile.oway.myapplication.flightV4.activity.FlightSteps.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;
import com.mobile.oway.myapplication.flightV4.fragment.FlightEditTravelerBottomSheetFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

/** A guest gives the contact and the traveller, continues, and reaches payment with the checked-out total. */
@RunWith(RobolectricTestRunner.class)
public class GuestTravellersJobTest {

    @BeforeClass
    public static void backend() {
        // Called once, before any test of the class runs.
        TestBackend.start();
    }

    @Test
    public void guestContactAndTravellerLeadToPayment() {
        // mandalayListing(1) searches the first Monday at least three days ahead, and travellers
        // picks the 07:00 flight and waits until the confirmed fare and its total are shown.
        FlightTravelerActivityV4 travellers = travellers(mandalayListing(1), "07:00");
        contact(travellers, "guest.one@example.com", "9421234567");
        DialogFragment sheet = traveller(travellers, "Su", "Su", "123456");
        // done clears the stored checkout answer and waits for a new one, so the total read below
        // is the re-priced one.
        done(sheet);
        RecyclerView list = travellers.findViewById(R.id.travelerRecyclerView);
        // Lets the list rebind its first row with the saved traveller before the name is read.
        idle();
        assertEquals("Su Su", ((TextView) list.getChildAt(0).findViewById(R.id.passengerNameText)).getText().toString());

        // Only the intent's target is checked here; the payment activity is not built, unlike
        // toPayment.
        tap(travellers.findViewById(R.id.continueButtonText));
        TestBackend.waitUntil("payment", () -> shadowOf(travellers).peekNextStartedActivity() != null);
        Intent toPay = shadowOf(travellers).getNextStartedActivity();
        assertEquals(FlightPaymentActivityV4.class.getName(), toPay.getComponent().getClassName());
        assertEquals("MMK 222,600", ((TextView) travellers.findViewById(R.id.totalPriceText)).getText().toString());
    }

    @Test
    public void theTravellerSheetOpenWhileThePhoneTurnsIsFilledAndDone() {
        // travellersScreen keeps the controller, because recreate is called on it below;
        // mandalayListing(3) searches a Wednesday.
        ActivityController<FlightTravelerActivityV4> screen = travellersScreen(mandalayListing(3), "07:00");
        contact(screen.get(), "guest.turned@example.com", "9421234567");
        RecyclerView list = screen.get().findViewById(R.id.travelerRecyclerView);
        idle();
        tap(list.getChildAt(0).findViewById(R.id.headerTitleText));
        // Confirms that the sheet is open before the turn, so the lookup after it tests that the
        // sheet is restored.
        shown(screen.get(), FlightEditTravelerBottomSheetFragment.class);

        // After recreate, screen.get() is a new activity, so the sheet and every view are looked
        // up again from it.
        screen.recreate();
        DialogFragment sheet = shown(screen.get(), FlightEditTravelerBottomSheetFragment.class);
        // The same 600 ms pause that FlightSteps.traveller takes before typing into the sheet.
        idleFor(600);
        type(dialogView(sheet, R.id.form_first_name_input), "Su");
        type(dialogView(sheet, R.id.form_last_name_input), "Su");
        tap(dialogView(sheet, R.id.form_dob_input));
        DatePickerDialog dob = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dob.updateDate(1990, 2, 7); // the user spins the picker to the birth date
        tap(dob.getButton(DialogInterface.BUTTON_POSITIVE));
        tap(dialogView(sheet, R.id.form_male_layout));
        type(dialogView(sheet, R.id.form_nrc_number_input), "123456");
        done(sheet);
        // Read from the new activity, not from the list found before the turn.
        RecyclerView turned = screen.get().findViewById(R.id.travelerRecyclerView);
        idle();
        assertEquals("Su Su", ((TextView) turned.getChildAt(0).findViewById(R.id.passengerNameText)).getText().toString());
    }

    /** Traveller counts on the home search form: the infants set to the given number. */
    private static void infants(FlightSearchActivityV4 home, int infants) {
        // Opens the traveller count sheet from home; picker3 shows the infant count.
        tap(home.findViewById(R.id.viewPassenger));
        DialogFragment count = shown(home, com.mobile.oway.myapplication.flightV4.fragment.TravelerDialogFragment.class);
        TextView shownCount = (TextView) dialogView(count, R.id.picker3);
        // Each loop runs until the shown count equals the target: footerLayout is tapped while the
        // count is above it, removeButton while below. With 0 shown and a target of 1,
        // removeButton is tapped once.
        while (Integer.parseInt(shownCount.getText().toString()) > infants) {
            tap(dialogView(count, R.id.footerLayout));
        }
        while (Integer.parseInt(shownCount.getText().toString()) < infants) {
            tap(dialogView(count, R.id.removeButton));
        }
        tap(dialogView(count, R.id.saveButton));
    }

    @Test
    public void anInfantAFewWeeksOldAtDepartureIsAccepted() {
        // The first Wednesday at least three days ahead.
        LocalDate departs = next(LocalDate.now().plusDays(3), 3);
        // Moved away from January so that one month earlier falls in the same year.
        while (departs.getMonthValue() == 1) {
            departs = departs.plusWeeks(1); // a departure month with an earlier month in the same year
        }
        // For a departure on day 10 of month 3, born is day 11 of month 2: the birth month is
        // earlier and the day of the month later.
        LocalDate born = departs.minusMonths(1).plusDays(1); // a few weeks before: an earlier month, a later day of the month
        // The finally block runs even when an assertion fails, so later tests never begin with an
        // infant on the form.
        try {
            FlightSearchActivityV4 home = home();
            chooseDestination(home, "Mandalay", "Mandalay International Airport (MDL)");
            chooseTravellers(home, 1, 1);
            // Set after chooseTravellers, which leaves the adults at one.
            infants(home, 1);
            chooseDates(home, R.id.viewOnewayDepartClick, departs);
            FlightTravelerActivityV4 travellers = travellers(search(home), "07:00");
            contact(travellers, "guest.infant@example.com", "9421234567");
            RecyclerView list = travellers.findViewById(R.id.travelerRecyclerView);
            idle();
            // Row 0 is the adult and row 1 the infant.
            tap(list.getChildAt(1).findViewById(R.id.headerTitleText));
            DialogFragment sheet = shown(travellers, FlightEditTravelerBottomSheetFragment.class);
            idleFor(600);
            type(dialogView(sheet, R.id.form_first_name_input), "Nu");
            type(dialogView(sheet, R.id.form_last_name_input), "Nu");
            tap(dialogView(sheet, R.id.form_dob_input));
            DatePickerDialog dob = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // LocalDate months run 1 to 12 and the picker's run 0 to 11, hence the minus one.
            dob.updateDate(born.getYear(), born.getMonthValue() - 1, born.getDayOfMonth());
            tap(dob.getButton(DialogInterface.BUTTON_POSITIVE));
            // The birth date error staying GONE means the age was accepted.
            assertEquals(View.GONE, dialogView(sheet, R.id.form_dob_error).getVisibility());
            tap(dialogView(sheet, R.id.form_female_layout));
            done(sheet);
            idle();
            assertEquals("Nu Nu", ((TextView) list.getChildAt(1).findViewById(R.id.passengerNameText)).getText().toString());
        } finally {
            infants(home(), 0); // the search form keeps its counts for the next search
        }
    }
}
