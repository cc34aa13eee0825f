package com.mobile.oway.myapplication.flightV4.activity;

import static com.mobile.oway.myapplication.UserActions.tap;
import static com.mobile.oway.myapplication.UserActions.type;
import static com.mobile.oway.myapplication.flightV4.activity.FlightSteps.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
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

/** A guest gives the contact and the traveller, continues, and reaches payment with the checked-out total. */
@RunWith(RobolectricTestRunner.class)
public class GuestTravellersJobTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void guestContactAndTravellerLeadToPayment() {
        FlightTravelerActivityV4 travellers = travellers(mandalayListing(1), "07:00");
        contact(travellers, "guest.one@example.com", "9421234567");
        DialogFragment sheet = traveller(travellers, "Su", "Su", "123456");
        done(sheet);
        RecyclerView list = travellers.findViewById(R.id.travelerRecyclerView);
        idle();
        assertEquals("Su Su", ((TextView) list.getChildAt(0).findViewById(R.id.passengerNameText)).getText().toString());

        tap(travellers.findViewById(R.id.continueButtonText));
        TestBackend.waitUntil("payment", () -> shadowOf(travellers).peekNextStartedActivity() != null);
        Intent toPay = shadowOf(travellers).getNextStartedActivity();
        assertEquals(FlightPaymentActivityV4.class.getName(), toPay.getComponent().getClassName());
        assertEquals("MMK 222,600", ((TextView) travellers.findViewById(R.id.totalPriceText)).getText().toString());
    }

    @Test
    public void theTravellerSheetOpenWhileThePhoneTurnsIsFilledAndDone() {
        ActivityController<FlightTravelerActivityV4> screen = travellersScreen(mandalayListing(3), "07:00");
        contact(screen.get(), "guest.turned@example.com", "9421234567");
        RecyclerView list = screen.get().findViewById(R.id.travelerRecyclerView);
        idle();
        tap(list.getChildAt(0).findViewById(R.id.headerTitleText));
        shown(screen.get(), FlightEditTravelerBottomSheetFragment.class);

        screen.recreate();
        DialogFragment sheet = shown(screen.get(), FlightEditTravelerBottomSheetFragment.class);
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
        RecyclerView turned = screen.get().findViewById(R.id.travelerRecyclerView);
        idle();
        assertEquals("Su Su", ((TextView) turned.getChildAt(0).findViewById(R.id.passengerNameText)).getText().toString());
    }
}
