package com.mobile.oway.myapplication.hotelV2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;
import com.mobile.oway.myapplication.flightV3.fragment.PaymentOptionSheetFragment;
import com.mobile.oway.myapplication.hotel.activity.HotelPaymentWebviewActivity;
import com.mobile.oway.myapplication.hotel.request.payment.MakePaymentRequest;
import com.mobile.oway.myapplication.hotelV2.activity.HotelETicketActivityV2;
import com.mobile.oway.myapplication.hotelV2.activity.HotelPaymentActivityV2;
import com.mobile.oway.myapplication.hotelV2.activity.HotelRoomDetailActivityV2;
import com.mobile.oway.myapplication.hotelV2.activity.HotelTravelerActivity;
import com.mobile.oway.myapplication.hotelV2.fragment.HotelEditGuestDialogFragment;
import com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.Consumer;

/** A guest enters the stay's guest, books and pays the room, and gets the voucher. */
@RunWith(RobolectricTestRunner.class)
public class BookHotelJobTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
        HotelSteps.realSpinners();
    }

    static String email() {
        return "hotel.guest" + System.nanoTime() + "@example.com";
    }

    /** The guest form that Next of the room screen opens. */
    static HotelTravelerActivity guestForm(HotelRoomDetailActivityV2 rooms) {
        return Robolectric.buildActivity(HotelTravelerActivity.class, ChooseRoomJobTest.next(rooms)).setup().get();
    }

    /** The guest dialog filled with a citizen's name and NRC (its spinners at their first entries), then Done. */
    static View guest(HotelTravelerActivity guests, String nrcNumber) {
        return guest(guests, nrcNumber, form -> { });
    }

    /** The same, with what else the guest does in the dialog (such as taking the insurance) before Done. */
    static View guest(HotelTravelerActivity guests, String nrcNumber, Consumer<View> more) {
        HotelSteps.tap(guests.binding.hotelEditGuestTv);
        View form = HotelSteps.fragment(guests, HotelEditGuestDialogFragment.class).requireView();
        HotelSteps.type(form.findViewById(R.id.firstNameEditText), "Aung");
        HotelSteps.type(form.findViewById(R.id.lastNameEditText), "Min");
        HotelSteps.type(form.findViewById(R.id.nrcNumberEditText), nrcNumber);
        HotelSteps.tap(form.findViewById(R.id.maleOptionLayout));
        more.accept(form);
        HotelSteps.tap(form.findViewById(R.id.doneButton));
        return form;
    }

    static void contact(HotelTravelerActivity guests, String email) {
        HotelSteps.type(guests.binding.chatInput, email);
        HotelSteps.type(guests.binding.messageInput, "9123456789");
    }

    /** The guest's name and NRC, the contact, then Continue: a guest account is made and payment opens. */
    static HotelPaymentActivityV2 guests(HotelTravelerActivity guests, String email) {
        return guests(guests, email, form -> { });
    }

    static HotelPaymentActivityV2 guests(HotelTravelerActivity guests, String email, Consumer<View> more) {
        guest(guests, "123456", more);
        assertEquals("Aung Min", guests.binding.userName.getText().toString());
        contact(guests, email);
        HotelUtilV2.mGuestRegisterResponse = null;
        HotelSteps.tap(guests.binding.bottomLayout.btnContinue);
        Intent[] next = new Intent[1];
        TestBackend.waitUntil("payment", () -> (next[0] = shadowOf(guests).getNextStartedActivity()) != null);
        assertEquals(HotelPaymentActivityV2.class.getName(), next[0].getComponent().getClassName());
        assertNotNull("no guest account", HotelUtilV2.mGuestRegisterResponse.getGuestId());
        return Robolectric.buildActivity(HotelPaymentActivityV2.class, next[0]).setup().get();
    }

    /** A method of the payment grid, Pay now: the booking is made and ordered and the payment page opens. */
    static Intent book(HotelPaymentActivityV2 payment, String group, String method) {
        chooseMethod(payment, group, method);
        HotelSteps.tap(payment.binding.footerSection.payNowButton);
        Intent[] next = new Intent[1];
        TestBackend.waitUntil("the payment page", () -> (next[0] = shadowOf(payment).getNextStartedActivity()) != null);
        assertEquals(HotelPaymentWebviewActivity.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** A method of the payment grid, chosen in its sheet. */
    static void chooseMethod(HotelPaymentActivityV2 payment, String group, String method) {
        RecyclerView grid = payment.binding.listView;
        TestBackend.waitUntil("payment methods", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        // the screen scrolls down to the methods it has just shown (1.5 s); a finger lands once that scroll has ended
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        HotelSteps.tap(HotelSteps.withText(grid, group));
        DialogFragment sheet = HotelSteps.fragment(payment, PaymentOptionSheetFragment.class);
        assertNotNull("payment options not shown", sheet);
        RecyclerView methods = sheet.requireDialog().findViewById(R.id.paymentOptions);
        View row = HotelSteps.withText(methods, method);
        while (row.findViewById(R.id.paymentRadioButton) == null) {
            row = (View) row.getParent();
        }
        HotelSteps.tap(row.findViewById(R.id.paymentRadioButton));
        HotelSteps.tap(sheet.requireDialog().findViewById(R.id.confirm));
        TestBackend.waitUntil("the method chosen", () -> payment.binding.extraFour.getText().toString().equals(method));
    }

    /** The room only rate of Deluxe River View carries no promotion: it is booked and paid all the same. */
    @Test
    public void aGuestBooksAndPaysARoomAndGetsTheVoucher() {
        HotelRoomDetailActivityV2 rooms = ChooseRoomJobTest.rooms(HotelDetailsJobTest.riversideDetail());
        HotelSteps.tap(ChooseRoomJobTest.rateRow(rooms, 0, 0).findViewById(R.id.button_primary));
        assertTrue(HotelUtilV2.selectedRateRoom.get(0).getRate().getPromotions().isEmpty());
        String email = email();
        Intent page = book(guests(guestForm(rooms), email), "Mobile wallet", "E-wallet");
        MakePaymentRequest payment = (MakePaymentRequest) page.getSerializableExtra(HotelPaymentWebviewActivity.MAKE_PAYMENT_REQUEST_EXTRA);
        assertEquals(email, payment.getContactEmail());
        int orderId = payment.getOrderId();
        Activity voucher = pay(page, orderId);
        assertEquals(String.valueOf(orderId), ((TextView) voucher.findViewById(R.id.noteText)).getText().toString());
    }

    /** The test pays on the stand-in's page; the page's redirect ends the payment and the voucher opens. */
    static Activity pay(Intent page, int orderId) {
        HotelPaymentWebviewActivity gateway = Robolectric.buildActivity(HotelPaymentWebviewActivity.class, page).setup().get();
        WebView web = gateway.findViewById(R.id.backpage_webview);
        TestBackend.waitUntil("the page", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(">" + orderId + "<"));

        TestBackend.stub("POST", "stub/pay?orderId=" + orderId + "&result=success");
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://dev.travel.example/appredirect", null);
        Intent[] next = new Intent[1];
        TestBackend.waitUntil("the voucher", () -> (next[0] = shadowOf(gateway).getNextStartedActivity()) != null);
        assertEquals("success", HotelUtilV2.mUpdatePaystatusResponse.getPayResponse().getPaymentStatus());

        return Robolectric.buildActivity(HotelETicketActivityV2.class, next[0]).setup().get();
    }

    /** The guest dialog stays shown while the phone turns; Done still enters the guest. */
    @Test
    public void guestSheetOpenWhileThePhoneTurnsStillEntersTheGuest() {
        HotelRoomDetailActivityV2 rooms = ChooseRoomJobTest.rooms(HotelDetailsJobTest.riversideDetail());
        HotelSteps.tap(ChooseRoomJobTest.rateRow(rooms, 0, 0).findViewById(R.id.button_primary));
        ActivityController<HotelTravelerActivity> screen = Robolectric.buildActivity(HotelTravelerActivity.class, ChooseRoomJobTest.next(rooms)).setup();
        HotelSteps.tap(screen.get().binding.hotelEditGuestTv);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // its insurance offer loads

        screen.recreate();
        HotelTravelerActivity guests = screen.get();
        View form = HotelSteps.fragment(guests, HotelEditGuestDialogFragment.class).requireView();
        HotelSteps.type(form.findViewById(R.id.firstNameEditText), "Aung");
        HotelSteps.type(form.findViewById(R.id.lastNameEditText), "Min");
        HotelSteps.type(form.findViewById(R.id.nrcNumberEditText), "123456");
        HotelSteps.tap(form.findViewById(R.id.maleOptionLayout));
        HotelSteps.tap(form.findViewById(R.id.doneButton));
        assertEquals("Aung Min", guests.binding.userName.getText().toString());
    }
}
