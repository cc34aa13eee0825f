/*
 * Opens a hotel detail from the Yangon listing and checks the detail screen and two of its
 * dialogs. riversideDetail chains ModifyHotelSearchJobTest.yangonListing into firstDetail;
 * BookHotelJobTest and ChooseRoomJobTest begin from it. sheet takes a dialog's root view and
 * dismisses the dialog before the checks, so each later tap opens onto the detail alone. The
 * long-stay test runs a search of its own, with dates far from the default, and checks the night
 * count and price.
 */
package com.mobile.oway.myapplication.hotelV2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;
import com.mobile.oway.myapplication.flightV4.activity.FlightSearchActivityV4;
import com.mobile.oway.myapplication.hotelV2.activity.HotelDetailActivityV2;
import com.mobile.oway.myapplication.hotelV2.activity.HotelListingV2;
import com.mobile.oway.myapplication.hotelV2.fragment.HotelAmenitiesDialogFragment;
import com.mobile.oway.myapplication.hotelV2.fragment.HotelNearestEssentialDialogFragment;
import com.mobile.oway.myapplication.hotelV2.fragment.HotelSearchFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

/** A hotel of the list opens its detail with its description, and its sheets show the amenities and what is near. */
@RunWith(RobolectricTestRunner.class)
public class HotelDetailsJobTest {

    /**
     * Runs once before this class's tests; every test here reaches the listing through backend
     * searches.
     */
    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    /** The listing of Yangon, then a tap on its first hotel (Riverside Grand Yangon). */
    static HotelDetailActivityV2 riversideDetail() {
        // Depends on the listing's default order, in which SearchHotelsJobTest finds Riverside
        // Grand Yangon first.
        return firstDetail(ModifyHotelSearchJobTest.yangonListing());
    }

    static HotelDetailActivityV2 firstDetail(HotelListingV2 listing) {
        View first = HotelSteps.row(listing.findViewById(R.id.listView), 0);
        // The tap goes to the first view under row 0 that has a click listener, since the row's
        // own view need not carry one.
        HotelSteps.tap(HotelSteps.find(first, View::hasOnClickListeners));
        Intent[] next = new Intent[1];
        // Polled rather than read once, so the detail may be started after the tap has returned;
        // the intent is kept because getNextStartedActivity removes it.
        TestBackend.waitUntil("hotel detail", () -> (next[0] = shadowOf(listing).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(HotelDetailActivityV2.class, next[0]).setup().get();
    }

    /**
     * Fails with the dialog type's simple name when no such dialog is shown. The root is kept
     * before dismiss, so its views can still be searched by text after the dialog is gone.
     */
    private static View sheet(HotelDetailActivityV2 detail, Class<? extends DialogFragment> type) {
        DialogFragment sheet = HotelSteps.fragment(detail, type);
        assertNotNull(type.getSimpleName() + " not shown", sheet);
        View root = sheet.requireView();
        sheet.dismiss();
        return root;
    }

    @Test
    public void theDetailAndItsSheetsShowTheHotel() {
        HotelDetailActivityV2 detail = riversideDetail();
        // labelFour holds the hotel name and labelThree its address.
        assertEquals("Riverside Grand Yangon", detail.binding.labelFour.getText().toString());
        assertEquals("12 Strand Road, Kyauktada", detail.binding.labelThree.getText().toString());
        // The parking value and its note are one text joined by a newline, so withText must match
        // both lines.
        assertNotNull("parking not free", HotelSteps.withText(detail.binding.relatedList, "Free\nReservation not needed"));

        // The header's chip group opens the amenities dialog.
        HotelSteps.tap(detail.binding.header.chipGroup);
        assertNotNull("spa not listed", HotelSteps.withText(sheet(detail, HotelAmenitiesDialogFragment.class), "Spa"));

        assertEquals("A riverside hotel near the old harbour, ten minutes on foot from the city centre.",
                detail.binding.titleText.getText().toString());

        // The rating layout is the entry to the nearby dialog, so it must be shown before it is
        // tapped.
        assertEquals(View.VISIBLE, detail.binding.ratingLayout.getVisibility());
        HotelSteps.tap(detail.binding.ratingLayout);
        assertNotNull("market not near", HotelSteps.withText(sheet(detail, HotelNearestEssentialDialogFragment.class),
                "0.9km\nSule Pagoda"));
    }

    /** What is near the hotel stays shown while the phone turns. */
    @Test
    public void nearbySheetOpenWhileThePhoneTurnsStillShowsWhatIsNear() {
        // A second detail is built from the first one's intent through a controller, because only
        // a controller can recreate the activity.
        ActivityController<HotelDetailActivityV2> screen =
                Robolectric.buildActivity(HotelDetailActivityV2.class, riversideDetail().getIntent()).setup();
        HotelSteps.tap(screen.get().binding.ratingLayout);
        screen.recreate();
        assertNotNull("market not near", HotelSteps.withText(sheet(screen.get(), HotelNearestEssentialDialogFragment.class),
                "0.9km\nSule Pagoda"));
    }

    /** A stay of a month and two days: the listing counts every night, and the detail prices one of them (140 USD). */
    @Test
    public void aMonthLongStayIsPricedPerNight() {
        FlightSearchActivityV4 home = HotelSteps.home();
        HotelSearchFragment form = HotelSteps.openHotelForm(home);
        HotelSteps.choosePlace(home, form, "Yangon");
        LocalDate in = LocalDate.now().plusDays(20);
        // Nights vary with the month's length: a 30-day month gives 32 nights, a 31-day month 33,
        // hence ChronoUnit below rather than a fixed count.
        LocalDate out = in.plusMonths(1).plusDays(2);
        HotelSteps.chooseDates(home, form, in, out);
        HotelListingV2 listing = Robolectric.buildActivity(HotelListingV2.class, HotelSteps.search(home, form)).setup().get();
        // footerText of the listing shows the night count of the searched stay.
        assertEquals(String.valueOf(ChronoUnit.DAYS.between(in, out)), ((TextView) listing.findViewById(R.id.footerText)).getText().toString());
        assertEquals("MMK 294,000", firstDetail(listing).binding.reviewsSection.priceValue.getText().toString());
    }
}
