/*
 * Searches a one-way bus, picks the 08:00 departure, books it as a guest and moves on to payment,
 * checking the static BusSession fields each step fills in. resetSearch clears that static state
 * before each test so that one test's search does not carry into the next.
 */
package com.mobile.oway.myapplication.bus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.mobile.oway.myapplication.TestBackend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.booking.BusSession;

/** Book the picked bus as a guest; the review's checkout prices it for payment. */
@RunWith(RobolectricTestRunner.class)
public class BusBookingJobTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Before
    public void freshApp() {
        BusSession.resetSearch();
    }

    @Test
    public void guestBooksTheBusAndReachesPayment() {
        BusConfirmActivity confirm = BusSteps.pickAndConfirm(BusSteps.searchOneWay(), "08:00");
        BusReviewBookingActivity review = BusSteps.bookAsGuest(confirm);
        // Booking as a guest gives the session a guest id, kept on BusSession.guestUser.
        assertNotNull(BusSession.guestUser.getGuestId());
        assertEquals("Aung", BusSession.bookingInfo.getContactInfo().getFirstName());

        // Moving to payment runs the checkout whose rates are read next.
        BusSteps.toPayment(review);
        // LL-201, one adult, local fare
        assertEquals(18000.0, BusSession.allCheckOutResponse.getRates().getDeal().getTotal(), 0.001);
    }
}
