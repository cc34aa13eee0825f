/*
 * Drives the hotel form on the home screen through its place picker dialog against the test
 * backend. A finished search must come back in the recent list, a trending row must fill the place
 * field, and a recommended hotel card must lead to the detail screen. Each test starts from a new
 * home activity. The place field input_secondary both opens the dialog and shows the choice
 * afterwards.
 */
package com.mobile.oway.myapplication.hotelV2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;
import com.mobile.oway.myapplication.flightV4.activity.FlightSearchActivityV4;
import com.mobile.oway.myapplication.hotelV2.activity.HotelDetailActivityV2;
import com.mobile.oway.myapplication.hotelV2.fragment.HotelAutoCompleteDialogFragment;
import com.mobile.oway.myapplication.hotelV2.fragment.HotelSearchFragment;
import com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The places searched before, the trending places and the recommended hotels of the hotel form. */
@RunWith(RobolectricTestRunner.class)
public class HotelSuggestionsJobTest {

    /**
     * TestBackend.start runs once for the class before any test, so every step here talks to the
     * same backend.
     */
    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void aSearchedPlaceComesBackAsRecentAndATrendingPlaceFillsTheForm() {
        FlightSearchActivityV4 home = HotelSteps.home();
        HotelSearchFragment form = HotelSteps.openHotelForm(home);
        HotelSteps.choosePlace(home, form, "Mandalay");
        // The search must finish before the dialog is reopened, because the recent list read next
        // is expected to hold this place.
        HotelSteps.search(home, form);

        HotelSteps.tap(form.requireView().findViewById(R.id.input_secondary));
        View places = HotelSteps.fragment(home, HotelAutoCompleteDialogFragment.class).requireView();
        RecyclerView recent = places.findViewById(R.id.hotelAutoCompleteRecentList);
        // The recent row shows only the city name, while picking it later writes "Mandalay,
        // Myanmar" into the form, as the last assertion checks.
        assertEquals("Mandalay", ((TextView) HotelSteps.withText(HotelSteps.row(recent, 0), "Mandalay")).getText().toString());

        RecyclerView trending = places.findViewById(R.id.hotelAutoCompleteTrendingList);
        // Trending places arrive asynchronously, so the test polls until the adapter holds exactly
        // four before reading rows; row index 2 is the third.
        TestBackend.waitUntil("trending places", () -> trending.getAdapter().getItemCount() == 4);
        View bagan = HotelSteps.withText(HotelSteps.row(trending, 2), "Bagan");
        assertNotNull("Bagan not trending third", bagan);
        // The first descendant that has a click listener is tapped, since that view may not be the
        // row itself.
        HotelSteps.tap(HotelSteps.find(HotelSteps.row(trending, 2), View::hasOnClickListeners));
        assertEquals("Bagan, Myanmar", ((TextView) form.requireView().findViewById(R.id.input_secondary)).getText().toString());

        HotelSteps.tap(form.requireView().findViewById(R.id.input_secondary));
        // Tapping recent row 0 replaces the trending choice, which shows that the recent entry
        // still carries its country.
        HotelSteps.tap(HotelSteps.row(HotelSteps.fragment(home, HotelAutoCompleteDialogFragment.class).requireView()
                .findViewById(R.id.hotelAutoCompleteRecentList), 0));
        assertEquals("Mandalay, Myanmar", ((TextView) form.requireView().findViewById(R.id.input_secondary)).getText().toString());
    }

    @Test
    public void aRecommendedHotelOpensItsDetail() {
        FlightSearchActivityV4 home = HotelSteps.home();
        HotelSteps.openHotelForm(home);
        // One-element arrays let the lambdas store the view or intent they find, because a lambda
        // can only capture effectively final locals.
        View[] deal = new View[1];
        TestBackend.waitUntil("recommended hotels",
                () -> (deal[0] = HotelSteps.withText(home.getWindow().getDecorView(), "Temple View Resort")) != null);
        HotelSteps.tap(deal[0]);
        Intent[] next = new Intent[1];
        // The detail activity may start after the tap returns, so the started-activity queue is
        // polled rather than read once.
        TestBackend.waitUntil("hotel detail", () -> (next[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(HotelDetailActivityV2.class.getName(), next[0].getComponent().getClassName());
        // HotelUtilV2.detailResponse is static and is read only after the start, so it must then
        // hold the detail of the tapped hotel.
        assertEquals("Temple View Resort", HotelUtilV2.detailResponse.getData().getName());
    }
}
