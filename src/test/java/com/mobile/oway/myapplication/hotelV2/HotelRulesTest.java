/*
 * Checks the refusals and the discount of the hotel booking flow against the test backend. oneRoom
 * takes the shortest path to a guest form. riversideRooms runs a whole search for a chosen
 * check-in day, so that two searches can cover the same stay. The payment tests reuse
 * BookHotelJobTest to fill guests and book, then read the order id from the payment request of the
 * started payment page.
 */
package com.mobile.oway.myapplication.hotelV2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;
import com.mobile.oway.myapplication.flightV4.activity.FlightSearchActivityV4;
import com.mobile.oway.myapplication.hotel.activity.HotelPaymentWebviewActivity;
import com.mobile.oway.myapplication.hotel.request.payment.MakePaymentRequest;
import com.mobile.oway.myapplication.hotelV2.activity.HotelListingV2;
import com.mobile.oway.myapplication.hotelV2.activity.HotelPaymentActivityV2;
import com.mobile.oway.myapplication.hotelV2.activity.HotelRoomDetailActivityV2;
import com.mobile.oway.myapplication.hotelV2.activity.HotelTravelerActivity;
import com.mobile.oway.myapplication.hotelV2.fragment.HotelSearchFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

/** What the hotel booking refuses: a guest form without the guest or with a short NRC, a cancelled payment, rooms already held; a promo code off the stay. */
@RunWith(RobolectricTestRunner.class)
public class HotelRulesTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
        HotelSteps.realSpinners();
    }

    /** The room screen of Riverside Grand Yangon for one night from the given day. */
    private static HotelRoomDetailActivityV2 riversideRooms(LocalDate in) {
        FlightSearchActivityV4 home = HotelSteps.home();
        HotelSearchFragment form = HotelSteps.openHotelForm(home);
        HotelSteps.choosePlace(home, form, "Yangon");
        HotelSteps.chooseDates(home, form, in, in.plusDays(1));
        HotelListingV2 listing = Robolectric.buildActivity(HotelListingV2.class, HotelSteps.search(home, form)).setup().get();
        return ChooseRoomJobTest.rooms(HotelDetailsJobTest.firstDetail(listing));
    }

    /** One room of the cheapest rate, then Next: the guest form. */
    private static HotelTravelerActivity oneRoom() {
        HotelRoomDetailActivityV2 rooms = ChooseRoomJobTest.rooms(HotelDetailsJobTest.riversideDetail());
        // Selecting the rate is enough for guestForm to get past the room screen to the guest
        // form.
        HotelSteps.tap(ChooseRoomJobTest.rateRow(rooms, 0, 0).findViewById(R.id.button_primary));
        return BookHotelJobTest.guestForm(rooms);
    }

    @Test
    public void theGuestFormWantsTheGuestAndAWholeNrc() {
        HotelTravelerActivity guests = oneRoom();
        BookHotelJobTest.contact(guests, BookHotelJobTest.email());
        // Pressing Continue with a contact but no guest must show the passenger-required message
        // and stay on the screen.
        HotelSteps.tap(guests.binding.bottomLayout.btnContinue);
        assertEquals(guests.getString(R.string.passengerInfoRequired), guests.binding.passengerInfoErrorTv.getText().toString());

        // A five-digit NRC shows the NRC error in the guest dialog, and no guest name reaches the
        // form.
        View form = BookHotelJobTest.guest(guests, "12345");
        assertEquals(View.VISIBLE, form.findViewById(R.id.nrcErrorText).getVisibility());
        assertEquals("", guests.binding.userName.getText().toString());
        HotelSteps.tap(guests.binding.bottomLayout.btnContinue);
        // A null here means Continue started nothing, so the incomplete guest keeps the booking
        // from moving on.
        assertNull(shadowOf(guests).getNextStartedActivity());
    }

    @Test
    public void aPromoCodeTakesItsAmountOffTheStay() {
        HotelPaymentActivityV2 payment = BookHotelJobTest.guests(oneRoom(), BookHotelJobTest.email());
        BookHotelJobTest.chooseMethod(payment, "Mobile wallet", "E-wallet");
        // The total is read after the payment method is chosen and before the code is applied, so
        // any change in it comes from the promo alone.
        String before = payment.binding.footerSection.totalPriceText.getText().toString();
        HotelSteps.type(payment.binding.etPromoCode, "WELCOME10");
        HotelSteps.tap(payment.binding.btnApply);
        // The backend answers the apply request. The button switching to the applied label marks
        // that the answer has arrived.
        TestBackend.waitUntil("the promo", () -> payment.getString(R.string.promoAppliedButtonText)
                .contentEquals(payment.binding.btnApply.getText()));
        assertNotEquals(before, payment.binding.footerSection.totalPriceText.getText().toString());
        // The price detail shows the code in brackets.
        assertEquals("(WELCOME10)", payment.binding.layoutPriceDetail.tvPromoCode.getText().toString());
    }

    @Test
    public void aCancelledPaymentPageConfirmsNothing() {
        Intent page = BookHotelJobTest.book(BookHotelJobTest.guests(oneRoom(), BookHotelJobTest.email()), "Mobile wallet", "E-wallet");
        int orderId = ((MakePaymentRequest) page.getSerializableExtra(HotelPaymentWebviewActivity.MAKE_PAYMENT_REQUEST_EXTRA)).getOrderId();
        HotelPaymentWebviewActivity gateway = Robolectric.buildActivity(HotelPaymentWebviewActivity.class, page).setup().get();
        WebView web = gateway.findViewById(R.id.backpage_webview);
        // The gateway page is loaded as data, so the wait lasts until loadDataWithBaseURL has been
        // called on the WebView.
        TestBackend.waitUntil("the page", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);

        // The backend stub for this order is set to the cancel result before the WebView client
        // sees the cancel redirect.
        TestBackend.stub("POST", "stub/pay?orderId=" + orderId + "&result=cancel");
        // Calling onPageStarted directly stands in for the gateway redirecting the page, since the
        // Robolectric WebView loads no real page.
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://dev.travel.example/cancelappredirect", null);
        // Idling runs the work the redirect posted to the main looper before the checks read the
        // activity.
        HotelSteps.idle();
        assertTrue(gateway.isFinishing());
        assertNull(shadowOf(gateway).getNextStartedActivity());
        // A cancelled payment must also leave the static chosen card category empty.
        assertNull(HotelPaymentActivityV2.selectedCardCategoryId);
    }

    @Test
    public void roomsABookingHoldsAreNoLongerOffered() {
        // Both searches use this same check-in day, so the second search sees the rooms the first
        // booking holds.
        LocalDate in = LocalDate.now().plusDays(9);
        HotelRoomDetailActivityV2 rooms = riversideRooms(in);
        // Two rooms of the first rate of room type 1, the second room type on the screen, are
        // booked.
        ChooseRoomJobTest.pick(rooms, 1, 0, 2);
        BookHotelJobTest.book(BookHotelJobTest.guests(BookHotelJobTest.guestForm(rooms), BookHotelJobTest.email()), "Mobile wallet", "E-wallet");

        View suite = ChooseRoomJobTest.rateRow(riversideRooms(in), 1, 0);
        // In the second search, that rate row shows its tertiary button and its select button is
        // disabled.
        assertEquals(View.VISIBLE, suite.findViewById(R.id.button_tertiary).getVisibility());
        assertFalse(suite.findViewById(R.id.button_primary).isEnabled());
    }
}
