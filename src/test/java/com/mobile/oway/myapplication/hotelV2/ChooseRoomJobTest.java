/*
 * Drives the room screen of a hotel detail under Robolectric against TestBackend. rooms taps
 * Select room on a detail and builds the room screen from the intent it started; rateRow digs one
 * rate row out of the nested room and rate lists; pick selects a rate and sets its room count;
 * next taps Next and waits for the guest form's intent. BookHotelJobTest starts from rooms,
 * rateRow and next. The backend's confirmed price lands in the static HotelUtilV2.confirmResponse,
 * which the first test reads once the guest form has started.
 */
package com.mobile.oway.myapplication.hotelV2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;
import com.mobile.oway.myapplication.hotelV2.activity.HotelDetailActivityV2;
import com.mobile.oway.myapplication.hotelV2.activity.HotelRoomDetailActivityV2;
import com.mobile.oway.myapplication.hotelV2.activity.HotelTravelerActivity;
import com.mobile.oway.myapplication.hotelV2.fragment.HotelAmenitiesDialogFragment;
import com.mobile.oway.myapplication.hotelV2.fragment.HotelRoomDetailDialogFragment;
import com.mobile.oway.myapplication.hotelV2.fragment.HotelServiceDialogFragment;
import com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** From the detail, pick a rate and a number of rooms; the price is confirmed and the guest form opens. */
@RunWith(RobolectricTestRunner.class)
public class ChooseRoomJobTest {

    /**
     * Runs once before this class's tests, so the backend is up before any screen is built and
     * next can wait on its confirm response.
     */
    @BeforeClass
    public static void backend() {
        TestBackend.start();
        HotelSteps.realSpinners();
    }

    /** The room screen of a hotel detail: the rate rows of its first (cheapest) room type. */
    static HotelRoomDetailActivityV2 rooms(HotelDetailActivityV2 detail) {
        HotelSteps.tap(detail.binding.reviewsSection.selectRoomButton);
        // Read at once, without TestBackend.waitUntil, so the tap must already have started the
        // room screen by the time it returns; otherwise buildActivity gets null.
        Intent next = shadowOf(detail).getNextStartedActivity();
        return Robolectric.buildActivity(HotelRoomDetailActivityV2.class, next).setup().get();
    }

    /**
     * Takes the row at index room of rv_rooms, then the first RecyclerView that HotelSteps.find
     * reaches under it, and returns that list's row at index rate; rateRow(rooms, 1, 0) is the
     * first rate of the second room type. Callers look a row up anew each time instead of holding
     * on to a view.
     */
    static View rateRow(HotelRoomDetailActivityV2 rooms, int room, int rate) {
        View roomRow = HotelSteps.row(rooms.findViewById(R.id.rv_rooms), room);
        RecyclerView rates = (RecyclerView) HotelSteps.find(roomRow, v -> v instanceof RecyclerView);
        return HotelSteps.row(rates, rate);
    }

    /** Select on a rate row, then the number of rooms from the room count that it shows in its place. */
    static void pick(HotelRoomDetailActivityV2 rooms, int room, int rate, int count) {
        HotelSteps.tap(rateRow(rooms, room, rate).findViewById(R.id.button_primary));
        // Looked up again after the tap rather than reusing the row above, so the count spinner is
        // read from the row as it now shows.
        View row = rateRow(rooms, room, rate);
        // The row holds two spinners: spinner_region is used while frame_three is visible,
        // spinner_sort otherwise.
        Spinner counts = row.findViewById(R.id.frame_three).getVisibility() == View.VISIBLE
                ? row.findViewById(R.id.spinner_region) : row.findViewById(R.id.spinner_sort);
        // count goes to HotelSteps.choose as given; in twoRoomsOfARateAreConfirmed a count of 2
        // leads to the summary "2 rooms x 1 night".
        HotelSteps.choose(counts, count);
    }

    /** Next: the price is confirmed by the backend, and the guest form is what opens. */
    static Intent next(HotelRoomDetailActivityV2 rooms) {
        HotelSteps.tap(rooms.findViewById(R.id.btnNext));
        // A one-element array lets the polling lambda keep the intent it found;
        // getNextStartedActivity takes each intent off Robolectric's queue, so the first non-null
        // one must be stored, not fetched again.
        Intent[] next = new Intent[1];
        TestBackend.waitUntil("guest form", () -> (next[0] = shadowOf(rooms).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void twoRoomsOfARateAreConfirmed() {
        HotelRoomDetailActivityV2 rooms = rooms(HotelDetailsJobTest.riversideDetail());
        pick(rooms, 0, 0, 2);
        TextView summary = rooms.findViewById(R.id.tvRoomNightSummary);
        // The summary changes after the count is chosen, so it is polled, and only its start is
        // matched.
        TestBackend.waitUntil("two rooms chosen", () -> summary.getText().toString().startsWith("2 rooms x 1 night"));

        Intent guests = next(rooms);
        assertEquals(HotelTravelerActivity.class.getName(), guests.getComponent().getClassName());
        // Shows that the room count of 2 was sent in the confirm request and came back in the
        // first room of the confirmed deal.
        assertEquals(2, HotelUtilV2.confirmResponse.getRates().getDeal().getHotel().getRooms().get(0).getNumberOfRooms().intValue());
    }

    /** A rate's services, a room's details and its amenities stay shown while the phone turns. */
    @Test
    public void roomSheetsOpenWhileThePhoneTurnsStillShowTheRoom() {
        HotelDetailActivityV2 detail = HotelDetailsJobTest.riversideDetail();
        HotelSteps.tap(detail.binding.reviewsSection.selectRoomButton);
        ActivityController<HotelRoomDetailActivityV2> screen =
                Robolectric.buildActivity(HotelRoomDetailActivityV2.class, shadowOf(detail).getNextStartedActivity()).setup();
        // bottom_layout on the first rate of the second room type opens that rate's services
        // dialog; the screen is then turned before the dialog is looked at.
        HotelSteps.tap(rateRow(screen.get(), 1, 0).findViewById(R.id.bottom_layout));
        screen.recreate();
        // screen.get() after recreate returns the new activity, so the dialog is found in the
        // fragment manager that it restored.
        View services = HotelSteps.fragment(screen.get(), HotelServiceDialogFragment.class).requireView();
        assertNotNull("services not listed", HotelSteps.withText(services, "Lounge access"));
        HotelSteps.tap(services.findViewById(R.id.action_button));

        // caption_text on the same rate row opens the room's detail dialog, again checked after a
        // turn.
        HotelSteps.tap(rateRow(screen.get(), 1, 0).findViewById(R.id.caption_text));
        screen.recreate();
        HotelRoomDetailDialogFragment room = HotelSteps.fragment(screen.get(), HotelRoomDetailDialogFragment.class);
        assertEquals("Executive Suite", room.binding.valueThree.getText().toString());
        // The chip group inside the room dialog opens the amenities dialog, which must survive a
        // third recreate.
        HotelSteps.tap(room.binding.sectionBinding.chipGroup);
        screen.recreate();
        View amenities = HotelSteps.fragment(screen.get(), HotelAmenitiesDialogFragment.class).requireView();
        assertNotNull("spa not listed", HotelSteps.withText(amenities, "Spa"));
    }
}
