/*
 * Drives the hotel form on the home screen through HotelSteps and checks the search it sends, the
 * listing it opens, and the child-age dialogs in landscape and across a turn. HotelSteps.search
 * stores the request in the static HotelUtilV2.searchHotelRequest, which the first test reads
 * before building the listing from the returned intent. The age tests open the rooms and guests
 * dialog, tap a child row to open the age list, and read the age back from that child row. The
 * last test builds the home activity itself so it holds the controller needed for recreate.
 */
package com.mobile.oway.myapplication.hotelV2;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config2.TravelHelper;

import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;
import com.mobile.oway.myapplication.flightV4.activity.FlightSearchActivityV4;
import com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4;
import com.mobile.oway.myapplication.hotelV2.activity.HotelListingV2;
import com.mobile.oway.myapplication.hotelV2.adapter.HotelListAdapterV2;
import com.mobile.oway.myapplication.hotelV2.fragment.HotelRoomGuestDialogFragment;
import com.mobile.oway.myapplication.hotelV2.fragment.HotelSearchFragment;
import com.mobile.oway.myapplication.hotelV2.fragment.HotelSelectChildAgeDialogFragment;
import com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Home › Hotel, place, dates, rooms and guests, search: the listing shows the hotels of that city. */
@RunWith(RobolectricTestRunner.class)
public class SearchHotelsJobTest {

    @BeforeClass
    public static void backend() {
        // Runs once before this class's tests; the place search and hotel search need it.
        TestBackend.start();
    }

    @Test
    public void searchListsTheHotelsOfTheCity() {
        FlightSearchActivityV4 home = HotelSteps.home();
        HotelSearchFragment form = HotelSteps.openHotelForm(home);
        HotelSteps.choosePlace(home, form, "Yangon");
        LocalDate in = LocalDate.now().plusDays(3);
        HotelSteps.chooseDates(home, form, in, in.plusDays(2));
        // After this call the form shows "1 room" and the request carries one child age, 5.
        HotelSteps.roomsAndGuests(home, form, 0, 0, 5);
        assertEquals("1 room", ((TextView) form.requireView().findViewById(R.id.hint_label)).getText().toString());

        Intent next = HotelSteps.search(home, form);
        assertEquals(HotelListingV2.class.getName(), next.getComponent().getClassName());
        // LocalDate.toString gives the ISO form, so the request's check-in must be sent in that
        // same form.
        assertEquals(in.toString(), HotelUtilV2.searchHotelRequest.getCheckin());
        assertEquals(Arrays.asList(5), HotelUtilV2.searchHotelRequest.getChildAge());

        HotelListingV2 listing = Robolectric.buildActivity(HotelListingV2.class, next).setup().get();
        RecyclerView list = listing.findViewById(R.id.listView);
        HotelListAdapterV2 adapter = (HotelListAdapterV2) list.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            names.add(adapter.getItem(i).getName());
        }
        // Default order of the listing, which HotelDetailsJobTest relies on to open Riverside
        // Grand Yangon first.
        assertEquals(Arrays.asList("Riverside Grand Yangon", "Downtown City Hotel", "Bahan Garden Inn"), names);
    }

    /** On a phone held sideways the saved age is below the rows shown: the first age tapped is still taken. */
    @Test
    @Config(qualifiers = "+land")
    public void aChildAgeChangedFromAHiddenRowIsKept() {
        FlightSearchActivityV4 home = HotelSteps.home();
        HotelSearchFragment form = HotelSteps.openHotelForm(home);
        // Sets one child of age 12, whose saved entry sits below the age rows that a sideways
        // screen shows.
        HotelSteps.roomsAndGuests(home, form, 0, 0, 12);
        HotelSteps.tap(form.requireView().findViewById(R.id.row_layout_secondary));
        RecyclerView children = HotelSteps.fragment(home, HotelRoomGuestDialogFragment.class).requireView().findViewById(R.id.itemList);
        HotelSteps.tap(HotelSteps.row(children, 0));
        View ages = HotelSteps.fragment(home, HotelSelectChildAgeDialogFragment.class).requireView();
        // Row 1 of the age list is tapped; the child row must then read "3 years", not the saved
        // 12.
        HotelSteps.tap(HotelSteps.row(ages.findViewById(R.id.recycler_view), 1).findViewById(R.id.radioItemLabel));
        assertEquals("3 years", ((TextView) HotelSteps.row(children, 0).findViewById(R.id.rowTitleText)).getText().toString());
    }

    /** Rooms and guests, and the age list of its child, stay shown while the phone turns; the age picked and Apply still set the guests. */
    @Test
    public void guestSheetsOpenWhileThePhoneTurnsStillSetTheGuests() {
        // Set before the activity is built directly, instead of through HotelSteps.home, so that a
        // controller is at hand for recreate.
        FlightUtilV4.tabPositon = 0;
        TravelHelper.canProceed = TravelHelper.showHints = false; // the announcements were seen before
        ActivityController<FlightSearchActivityV4> screen = Robolectric.buildActivity(FlightSearchActivityV4.class).setup();
        HotelSearchFragment form = HotelSteps.openHotelForm(screen.get());
        HotelSteps.tap(form.requireView().findViewById(R.id.row_layout_secondary));
        View guests = HotelSteps.fragment(screen.get(), HotelRoomGuestDialogFragment.class).requireView();
        // Adds one child, whose row is index 0 in itemList; tapping it opens the age list.
        HotelSteps.tap(guests.findViewById(R.id.btn_child_plus));
        HotelSteps.tap(HotelSteps.row(guests.findViewById(R.id.itemList), 0));

        screen.recreate();
        FlightSearchActivityV4 home = screen.get();
        View ages = HotelSteps.fragment(home, HotelSelectChildAgeDialogFragment.class).requireView();
        // Row 3 of the restored age list sets the child's age to "5 years" in the restored guest
        // dialog.
        HotelSteps.tap(HotelSteps.row(ages.findViewById(R.id.recycler_view), 3).findViewById(R.id.radioItemLabel));
        // The guest dialog is looked up again because the turn rebuilt it; the view found before
        // recreate belongs to the old activity.
        View rebuilt = HotelSteps.fragment(home, HotelRoomGuestDialogFragment.class).requireView();
        assertEquals("5 years", ((TextView) HotelSteps.row(rebuilt.findViewById(R.id.itemList), 0).findViewById(R.id.rowTitleText)).getText().toString());
        HotelSteps.tap(rebuilt.findViewById(R.id.positiveButton));
        View shown = HotelSteps.fragment(home, HotelSearchFragment.class).requireView();
        // The guest count includes the added child, so Apply reached the form of the new activity.
        assertEquals("3 guests", ((TextView) shown.findViewById(R.id.status_label)).getText().toString());
        HotelSteps.tap(shown.findViewById(R.id.row_layout_secondary));
        View reopened = HotelSteps.fragment(home, HotelRoomGuestDialogFragment.class).requireView();
        // Reopening shows one child, so the count kept after Apply is the one set before the turn.
        assertEquals("1", ((TextView) reopened.findViewById(R.id.tvChild)).getText().toString());
    }
}
