/*
 * Drives the room screen of a hotel detail. The select-room button on the detail starts the room
 * screen, a rate row and a room count are chosen, and Next is pressed until the guest form starts.
 * The static helpers rooms, rateRow, pick and next are reused by the other hotel tests, which call
 * them in that order. The test checks the room-night summary and also the room count that
 * HotelUtilV2.confirmResponse holds once the guest form has started.
 */
package com.mobile.oway.myapplication.hotelV2;

import static org.junit.Assert.assertEquals;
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
import com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** From the detail, pick a rate and a number of rooms; the price is confirmed and the guest form opens. */
@RunWith(RobolectricTestRunner.class)
public class ChooseRoomJobTest {

    @BeforeClass
    public static void backend() {
        // The backend is started once for the whole class, and every wait below polls it through
        // TestBackend.waitUntil.
        TestBackend.start();
        // Set before any activity is built, so that choosing a room count in pick reaches the
        // spinner listener as it would on a device.
        HotelSteps.realSpinners();
    }

    /** The room screen of a hotel detail: the rate rows of its first (cheapest) room type. */
    static HotelRoomDetailActivityV2 rooms(HotelDetailActivityV2 detail) {
        HotelSteps.tap(detail.binding.reviewsSection.selectRoomButton);
        // The tap only records the started intent. The room screen is then built from that same
        // intent, so it receives the detail's extras.
        Intent next = shadowOf(detail).getNextStartedActivity();
        return Robolectric.buildActivity(HotelRoomDetailActivityV2.class, next).setup().get();
    }

    static View rateRow(HotelRoomDetailActivityV2 rooms, int room, int rate) {
        // HotelSteps.row scrolls each list so that its holder exists. The rates list is the first
        // RecyclerView nested inside the room row.
        View roomRow = HotelSteps.row(rooms.findViewById(R.id.rv_rooms), room);
        RecyclerView rates = (RecyclerView) HotelSteps.find(roomRow, v -> v instanceof RecyclerView);
        return HotelSteps.row(rates, rate);
    }

    /** Select on a rate row, then the number of rooms from the room count that it shows in its place. */
    static void pick(HotelRoomDetailActivityV2 rooms, int room, int rate, int count) {
        HotelSteps.tap(rateRow(rooms, room, rate).findViewById(R.id.button_primary));
        // The row is fetched again after the tap, so the spinner is read from the row as it is
        // bound after the selection.
        View row = rateRow(rooms, room, rate);
        // Which spinner holds the room count depends on the row's layout: it is spinner_region
        // when frame_three is visible, and spinner_sort otherwise.
        Spinner counts = row.findViewById(R.id.frame_three).getVisibility() == View.VISIBLE
                ? row.findViewById(R.id.spinner_region) : row.findViewById(R.id.spinner_sort);
        HotelSteps.choose(counts, count);
    }

    /** Next: the price is confirmed by the backend, and the guest form is what opens. */
    static Intent next(HotelRoomDetailActivityV2 rooms) {
        HotelSteps.tap(rooms.findViewById(R.id.btnNext));
        // A one-element array lets the lambda keep the intent it found, because a lambda cannot
        // assign a local variable.
        Intent[] next = new Intent[1];
        TestBackend.waitUntil("guest form", () -> (next[0] = shadowOf(rooms).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void twoRoomsOfARateAreConfirmed() {
        HotelRoomDetailActivityV2 rooms = rooms(HotelDetailsJobTest.riversideDetail());
        pick(rooms, 0, 0, 2);
        TextView summary = rooms.findViewById(R.id.tvRoomNightSummary);
        // With one night searched, a count of 2 makes the summary begin "2 rooms x 1 night". The
        // wait lasts until the spinner selection has reached the summary.
        TestBackend.waitUntil("two rooms chosen", () -> summary.getText().toString().startsWith("2 rooms x 1 night"));

        Intent guests = next(rooms);
        assertEquals(HotelTravelerActivity.class.getName(), guests.getComponent().getClassName());
        // The confirmed deal must carry 2 as the room count of its first room, which matches the
        // count chosen in pick.
        assertEquals(2, HotelUtilV2.confirmResponse.getRates().getDeal().getHotel().getRooms().get(0).getNumberOfRooms().intValue());
    }
}
