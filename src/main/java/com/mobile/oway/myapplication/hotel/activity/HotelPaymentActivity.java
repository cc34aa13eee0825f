/*
 * Before the inherited onCreate runs, this copies the rooms and summary line from its Intent, and
 * the checkout from HotelUtilV2, into static fields that other screens read. Everything else comes
 * from HotelPaymentActivityV2. It also exposes the parent's chosen sub-category through a public
 * getter.
 */
package com.mobile.oway.myapplication.hotel.activity;

import android.os.Bundle;

import com.mobile.oway.myapplication.hotel.request.payment.MakePaymentRequest;
import com.mobile.oway.myapplication.hotelV2.activity.HotelPaymentActivityV2;
import com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2;
import com.mobile.oway.myapplication.model.common.BookingInfo;
import com.mobile.oway.myapplication.model.common.SelectedRoom;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.FlightCheckoutResponse;

import java.util.ArrayList;

/**
 * The hotel payment screen under the name the first hotel booking flow uses. It is the same screen
 * as HotelPaymentActivityV2 (the payment method list casts its host to both), and it keeps, for the
 * screens around it, what it was opened with: the chosen rooms and their summary line for the
 * booking summary, and the checkout it started from, which the payment web page restores when the
 * user comes back from it.
 */
public class HotelPaymentActivity extends HotelPaymentActivityV2 {

    /** The checkout prices the payment started from. */
    public static FlightCheckoutResponse allCheckoutResponse;
    /** The booking and the payment request of the current payment; cleared for a new booking. */
    public static BookingInfo bookingData;
    public static MakePaymentRequest paymentData;
    /** The rooms chosen on the booking form and the summary line shown above them. */
    public static ArrayList<SelectedRoom> selectedRoomsList;
    public static String bottomSheetTitle;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        // Each extra is read only when present, so an opening without it keeps the value left by
        // the previous opening.
        if (getIntent().hasExtra("SELECTEDROOM")) {
            selectedRoomsList = (ArrayList<SelectedRoom>) getIntent().getSerializableExtra("SELECTEDROOM");
        }
        if (getIntent().hasExtra("secect_room_text")) {
            bottomSheetTitle = getIntent().getStringExtra("secect_room_text");
        }
        // Copied before super.onCreate, so these statics already hold this opening's data while
        // the parent sets up the screen.
        allCheckoutResponse = HotelUtilV2.mAllCheckoutResponse;
        super.onCreate(savedInstanceState);
    }

    /** The payment sub-category chosen so far, or null. */
    public Integer getSelectedSubCategory() {
        // Reads the parent's field directly, so it reflects the latest choice at the time of the
        // call.
        return selectedCardSubCategoryId;
    }
}
