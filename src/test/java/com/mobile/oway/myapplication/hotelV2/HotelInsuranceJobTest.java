/*
 * Books one room of the cheapest Riverside Grand Yangon rate with insurance taken in the guest
 * dialog, pays by mobile wallet, and checks the voucher. It chains shared steps: ChooseRoomJobTest
 * reaches and selects the rate, and BookHotelJobTest fills the guests, books and pays.
 * HotelSteps.insure is passed in as the extra step run inside the guest dialog.
 */
package com.mobile.oway.myapplication.hotelV2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;
import com.mobile.oway.myapplication.hotel.activity.HotelPaymentWebviewActivity;
import com.mobile.oway.myapplication.hotel.request.payment.MakePaymentRequest;
import com.mobile.oway.myapplication.hotelV2.activity.HotelETicketActivityV2;
import com.mobile.oway.myapplication.hotelV2.activity.HotelPaymentActivityV2;
import com.mobile.oway.myapplication.hotelV2.activity.HotelRoomDetailActivityV2;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The guest takes the insurance offered for the stay; it is ordered and paid with the room. */
@RunWith(RobolectricTestRunner.class)
public class HotelInsuranceJobTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
        HotelSteps.realSpinners();
    }

    @Test
    public void insuranceTakenForTheGuestIsOrderedAndPaidWithTheRoom() {
        HotelRoomDetailActivityV2 rooms = ChooseRoomJobTest.rooms(HotelDetailsJobTest.riversideDetail());
        // Only the rate's select button is tapped, and no room count is picked from a spinner.
        HotelSteps.tap(ChooseRoomJobTest.rateRow(rooms, 0, 0).findViewById(R.id.button_primary));
        HotelPaymentActivityV2 payment = BookHotelJobTest.guests(BookHotelJobTest.guestForm(rooms), BookHotelJobTest.email(), HotelSteps::insure);
        Intent page = BookHotelJobTest.book(payment, "Mobile wallet", "E-wallet");
        assertEquals(payment.getString(R.string.insuranceLabel), payment.binding.headerSection.infoCard.getText().toString());
        // The order id travels in the payment request carried to the payment page, and pay needs
        // it to settle that order.
        int orderId = ((MakePaymentRequest) page.getSerializableExtra(HotelPaymentWebviewActivity.MAKE_PAYMENT_REQUEST_EXTRA)).getOrderId();

        HotelETicketActivityV2 voucher = (HotelETicketActivityV2) BookHotelJobTest.pay(page, orderId);
        assertEquals(View.VISIBLE, voucher.binding.summaryBinding.insuranceLayout.getVisibility());
        String insured = voucher.binding.summaryBinding.insuranceAmountText.getText().toString();
        // The amount must be MMK followed by a number that does not start with zero. A zero or
        // empty amount fails, while the exact price is left open.
        assertTrue(insured, insured.matches("MMK [1-9][0-9,]*"));
    }
}
