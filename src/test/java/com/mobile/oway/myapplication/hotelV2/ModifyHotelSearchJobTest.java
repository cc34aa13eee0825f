/*
 * Builds a Yangon listing through the home screen's hotel form and exercises its sort, filter and
 * change-search controls. yangonScreen returns the ActivityController so a test can recreate the
 * listing; yangonListing returns only its activity, and HotelDetailsJobTest builds on it. names
 * reads hotel names from the list adapter rather than from the shown rows, so off-screen hotels
 * are counted too. The polls wait on names, because sorting and filtering change the list after
 * the tap.
 */
package com.mobile.oway.myapplication.hotelV2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;
import com.mobile.oway.myapplication.flightV4.activity.FlightSearchActivityV4;
import com.mobile.oway.myapplication.hotelV2.activity.HotelListingV2;
import com.mobile.oway.myapplication.hotelV2.adapter.HotelListAdapterV2;
import com.mobile.oway.myapplication.hotelV2.fragment.HotelFilterDialogFragment;
import com.mobile.oway.myapplication.hotelV2.fragment.HotelSearchFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Sort and filter the hotel list, then change the search from it. */
@RunWith(RobolectricTestRunner.class)
public class ModifyHotelSearchJobTest {

    @BeforeClass
    public static void backend() {
        // Runs once before this class's tests; the listings here come from backend searches.
        TestBackend.start();
    }

    static HotelListingV2 yangonListing() {
        return yangonScreen().get();
    }

    /**
     * Only the place is set; dates and guests stay as the form has them.
     */
    static ActivityController<HotelListingV2> yangonScreen() {
        FlightSearchActivityV4 home = HotelSteps.home();
        HotelSearchFragment form = HotelSteps.openHotelForm(home);
        HotelSteps.choosePlace(home, form, "Yangon");
        return Robolectric.buildActivity(HotelListingV2.class, HotelSteps.search(home, form)).setup();
    }

    static List<String> names(HotelListingV2 listing) {
        // Cast to HotelListAdapterV2 to reach getItem; before the list is filled the adapter
        // counts zero and names is empty.
        HotelListAdapterV2 adapter = (HotelListAdapterV2) ((RecyclerView) listing.findViewById(R.id.listView)).getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            names.add(adapter.getItem(i).getName());
        }
        return names;
    }

    @Test
    public void sortFilterAndChangeTheSearch() {
        HotelListingV2 listing = yangonListing();

        // optionOne sorts cheapest first; the poll waits for the new head, then the whole order of
        // the three hotels is checked.
        HotelSteps.tap(listing.findViewById(R.id.optionOne));
        TestBackend.waitUntil("cheapest first", () -> names(listing).get(0).equals("Bahan Garden Inn"));
        assertEquals(Arrays.asList("Bahan Garden Inn", "Downtown City Hotel", "Riverside Grand Yangon"), names(listing));

        HotelSteps.tap(listing.findViewById(R.id.firstPanel));
        HotelFilterDialogFragment filter = HotelSteps.fragment(listing, HotelFilterDialogFragment.class);
        RecyclerView types = filter.requireView().findViewById(R.id.tagList);
        // The "Hotel" label's parent row holds that type's check box.
        View hotelRow = (View) HotelSteps.withText(types, "Hotel").getParent();
        HotelSteps.tap(hotelRow.findViewById(R.id.second_check_box));
        HotelSteps.tap(filter.requireView().findViewById(R.id.applyButton));
        // Applying the "Hotel" type leaves two hotels; Bahan Garden Inn is dropped.
        TestBackend.waitUntil("hotels only", () -> names(listing).size() == 2);
        assertEquals(Arrays.asList("Downtown City Hotel", "Riverside Grand Yangon"), names(listing));

        // logoImage starts the home screen with isHotelChangeSearch set; the home built from that
        // intent shows the searched place in the hotel form.
        HotelSteps.tap(listing.findViewById(R.id.logoImage));
        Intent change = shadowOf(listing).getNextStartedActivity();
        assertTrue(change.getBooleanExtra("isHotelChangeSearch", false));
        FlightSearchActivityV4 home = Robolectric.buildActivity(FlightSearchActivityV4.class, change).setup().get();
        View form = HotelSteps.fragment(home, HotelSearchFragment.class).requireView();
        assertEquals("Yangon, Myanmar", ((TextView) form.findViewById(R.id.input_secondary)).getText().toString());
    }

    /** The filter stays shown while the phone turns; its Reset still shows every hotel. */
    @Test
    public void filterOpenWhileThePhoneTurnsStillResets() {
        ActivityController<HotelListingV2> screen = yangonScreen();
        // Waits for the filter choices to load, so the dialog has hotel types to show when it
        // opens.
        TestBackend.waitUntil("the filter's choices", () -> screen.get().getFilterResponse().getFilterList() != null);
        HotelSteps.tap(screen.get().findViewById(R.id.firstPanel));

        screen.recreate();
        HotelListingV2 listing = screen.get();
        View filter = HotelSteps.fragment(listing, HotelFilterDialogFragment.class).requireView();
        assertNotNull("hotel types not listed", HotelSteps.withText(filter.findViewById(R.id.tagList), "Hotel"));
        // cancelButton acts as the filter's Reset; the poll waits until all three hotels are
        // listed again.
        HotelSteps.tap(filter.findViewById(R.id.cancelButton));
        TestBackend.waitUntil("every hotel", () -> names(listing).size() == 3);
    }
}
