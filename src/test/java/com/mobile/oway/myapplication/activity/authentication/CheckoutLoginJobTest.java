/*
 * Checks that a log-in requested from flight checkout returns to FlightTravelerActivityV4. A bare
 * activity calls LoginActivity.navigateToLoginDirect with the travellers' screen as its target,
 * and the LoginActivity it starts is built from that intent. After the log-in, LoginActivity must
 * start the travellers' screen instead of home, and the user must be stored.
 */
package com.mobile.oway.myapplication.activity.authentication;

import static com.mobile.oway.myapplication.activity.authentication.AccountSteps.next;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.TestBackend;
import com.mobile.oway.myapplication.flightV4.activity.FlightTravelerActivityV4;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The flight travellers' sign-in opens LoginActivity; after log-in it returns to the travellers' screen. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutLoginJobTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void loginDuringFlightCheckoutReturnsToTheTravellers() {
        // An empty activity is enough as the caller: the test only needs the intent it starts.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The travellers' activity class is passed as the screen to return to after a successful
        // log-in.
        LoginActivity.navigateToLoginDirect(caller, false, FlightTravelerActivityV4.class, true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next(caller, LoginActivity.class)).setup().get();
        AccountSteps.logIn(login, "member@example.com", "Member#2024");

        // next fails unless the activity LoginActivity starts is the travellers' screen.
        next(login, FlightTravelerActivityV4.class);
        assertEquals("member@example.com", OwayTravelApp.getInstance().getSignedInUser(login).getEmail());
    }
}
