/*
 * Walks the car rental screen with real taps: the two toggles switch which panel is shown, the
 * phone and mail texts start a dial and a mail intent, the feedback button opens the form's web
 * address, and the home image goes back home while finishing the screen. One tap helper taps a
 * view by id and returns whatever screen or intent the tap started, so the checks read each intent
 * right after its tap.
 */
package com.mobile.oway.myapplication.carrental;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.UserActions;
import com.mobile.oway.myapplication.flightV4.activity.FlightSearchActivityV4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The car rental screen shows its two panels, calls, mails or opens the feedback form, and leads back home. */
@RunWith(RobolectricTestRunner.class)
public class CarRentalJobTest {

    /**
     * Set at the start of the test before any tap, because the tap helper reads it.
     */
    private CarRentalActivity screen;

    private Intent tap(int id) {
        UserActions.tap(screen.findViewById(id));
        // Returns null when the tap starts nothing, as with the toggles, and otherwise consumes
        // the intent so the next tap is checked alone.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void enquiryByPhoneMailOrForm() {
        screen = Robolectric.buildActivity(CarRentalActivity.class).setup().get();
        // The on toggle must show panel two together with its detail text; the off toggle must
        // bring panel one back and hide panel two.
        tap(R.id.toggle_on_layout);
        assertTrue(screen.findViewById(R.id.panel_two).isShown());
        assertTrue(screen.findViewById(R.id.detail_text).isShown());
        tap(R.id.toggle_off_layout);
        assertTrue(screen.findViewById(R.id.panel_one).isShown());
        assertFalse(screen.findViewById(R.id.panel_two).isShown());

        Intent call = tap(R.id.phone_text);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // The number is URI-encoded inside tel:, so the brackets, plus sign and space are escaped
        // in the data string.
        assertEquals("tel:" + Uri.encode("(+95) 9000000000"), call.getDataString());

        Intent mail = tap(R.id.email_text);
        // The mail text starts a mailto intent to the rental address.
        assertEquals("mailto:carrental@travel.example", mail.getDataString());

        Intent form = tap(R.id.feedback_button);
        assertEquals(Intent.ACTION_VIEW, form.getAction());
        // The feedback button opens the form's address with ACTION_VIEW, leaving it to a browser.
        assertEquals("https://forms.example/car-rental-feedback", form.getDataString());

        // The home image starts the flight search home screen and finishes the rental screen, so
        // back does not return to it.
        assertEquals(FlightSearchActivityV4.class.getName(), tap(R.id.home_image).getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
