/*
 * Books a Saturday flight to Mandalay for a guest from the listing through payment to the
 * e-ticket, then checks the hotel offers on the e-ticket. Tapping the last hotel item starts the
 * home screen, which in turn starts the hotel listing; the test then reads the hotel search
 * request that was built. Cross-sell leaves static mode flags set, and they are reset after each
 * test.
 */
package com.mobile.oway.myapplication.flightV4.activity;

import static com.mobile.oway.myapplication.UserActions.tap;
import static com.mobile.oway.myapplication.flightV4.activity.FlightSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.TestBackend;
import com.mobile.oway.myapplication.hotelV2.activity.HotelListingV2;
import com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

/** After a flight to Mandalay is booked, the e-ticket offers Mandalay hotels and "see more" opens their listing for the arrival day. */
@RunWith(RobolectricTestRunner.class)
public class HotelCrossSellJobTest {

    @BeforeClass
    public static void backend() {
        // Called once, before any test of the class runs.
        TestBackend.start();
    }

    /** The cross-sell leaves the app in cross-sell mode; later tests start from a normal search. */
    @After
    public void normalMode() {
        // JUnit runs this after each test, passed or failed, so both static flags are reset.
        app.config2.TravelHelper.searchMode = com.mobile.oway.myapplication.OwayTravelApp.SaleTransactionType.Normal.getSaleTransactionName();
        com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4.isHotelCrossSell = false;
    }

    @Test
    public void eTicketOffersHotelsAtTheDestinationAndOpensTheirListing() {
        // Computed the same way mandalayListing(6) picks its date, so it equals the departure day
        // checked against the check-in below.
        LocalDate saturday = next(LocalDate.now().plusDays(3), 6);
        FlightPaymentActivityV4 payment = payment(travellers(mandalayListing(6), "07:00"), "cross.sell@example.com");
        chooseMethod(payment, "Mobile wallet", "E-wallet");
        payNow(payment);
        // started passes over other screens started meanwhile until the payment page; payOnThePage
        // pays there and returns the e-ticket after checking its order id.
        FlightETicketActivityV4 ticket = payOnThePage(started(payment, com.mobile.oway.myapplication.flightV3.activity.FlightPaymentWebviewActivity.class, "the payment page"));

        RecyclerView hotels = ticket.binding.hotelRecyclerView.getRecyclerView();
        // More than one item is awaited before the list is checked and swiped.
        TestBackend.waitUntil("the hotel offers", () -> hotels.getAdapter() != null && hotels.getAdapter().getItemCount() > 1);
        assertEquals("Stay in Mandalay", ticket.binding.crossSellTitle.getText().toString());
        assertNotEquals("the loading shimmer is gone", View.VISIBLE, ticket.binding.crossSellLoadingView.getShimmerContainer().getVisibility());
        // findViewByPosition returns null for a position that is not laid out, so the list is
        // scrolled to the end before the last item is tapped.
        hotels.scrollToPosition(hotels.getAdapter().getItemCount() - 1); // the user swipes to the end of the hotels
        idle();
        tap(hotels.getLayoutManager().findViewByPosition(hotels.getAdapter().getItemCount() - 1));

        Intent home = shadowOf(ticket).getNextStartedActivity();
        assertEquals(FlightSearchActivityV4.class.getName(), home.getComponent().getClassName());
        // That home screen, built from the intent, then starts the hotel listing itself.
        FlightSearchActivityV4 hotelTab = Robolectric.buildActivity(FlightSearchActivityV4.class, home).setup().get();
        TestBackend.waitUntil("the hotel listing", () -> shadowOf(hotelTab).peekNextStartedActivity() != null);
        assertEquals(HotelListingV2.class.getName(), shadowOf(hotelTab).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Mandalay,Myanmar", HotelUtilV2.searchHotelRequest.getCriteria().getRaw());
        // LocalDate.toString gives the ISO year-month-day form that the request's check-in is
        // compared with.
        assertEquals(saturday.toString(), HotelUtilV2.searchHotelRequest.getCheckin());
    }
}
