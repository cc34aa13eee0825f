/*
 * Checks the home activity's navigation. The seven-entry service menu either swaps the fragment in
 * the container, or starts another activity or a view intent. The bottom tabs swap in the
 * track-booking page or the sign-in dialog. Each test builds a fresh home after resetting two
 * static tab positions in FlightUtilV4, because those statics outlive an activity and would carry
 * a tab chosen by an earlier test into the next. Taps are read back through the started-activity
 * queue, which gives up one intent per call.
 */
package com.mobile.oway.myapplication.flightV4.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.mobile.oway.myapplication.UserActions.tap;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;
import com.mobile.oway.myapplication.activity.authentication.LoginActivity;
import com.mobile.oway.myapplication.bus.activity.BusActivity;
import com.mobile.oway.myapplication.carrental.CarRentalActivity;
import com.mobile.oway.myapplication.flightV4.fragment.FlightSearchFragment;
import com.mobile.oway.myapplication.flightV4.fragment.LoginDialogFragment;
import com.mobile.oway.myapplication.flightV4.fragment.TrackBookingWebViewFragment;
import com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4;
import com.mobile.oway.myapplication.hotelV2.fragment.HotelSearchFragment;
import com.mobile.oway.myapplication.insurance.InsuranceSearchActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The home screen's service menu and bottom tabs show each service in place or open its screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeNavigationJobTest {

    /**
     * Kept so a test can drive the activity through its lifecycle, as the sign-in test does when
     * the user leaves the log-in screen.
     */
    private ActivityController<FlightSearchActivityV4> controller;
    private FlightSearchActivityV4 home;

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Before
    public void openHome() {
        // Both statics are set to 0 before the activity is built, so the first assertion can
        // expect the flight search in the container whatever an earlier test left there.
        FlightUtilV4.tabPositon = 0;
        FlightUtilV4.HomeMenuTabPostion = 0;
        controller = Robolectric.buildActivity(FlightSearchActivityV4.class).setup();
        home = controller.get();
        // Runs the main looper's queued work, so fragment transactions posted during setup have
        // finished before a test looks at the container.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment shown() {
        // Null when the container holds no fragment.
        return home.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /** Taps the menu entry at this place of the list, as shown; returns the screen it started, if any. */
    private Intent tapMenu(int index) {
        // findViewHolderForAdapterPosition gives null for an entry that is not laid out. Entries
        // past the visible part are therefore tapped only after the menu has been scrolled to its
        // end.
        RecyclerView menu = home.binding.content.homeMenu.recyclerView;
        tap(menu.findViewHolderForAdapterPosition(index).itemView);
        // getNextStartedActivity removes the intent it returns, so each call sees only what this
        // tap started. It is null for entries that only swap the fragment.
        return shadowOf(home).getNextStartedActivity();
    }

    private void tab(int itemId) {
        tap(home.binding.content.bottomNavigation.findViewById(itemId));
    }

    @Test
    public void menuAndTabsReachEachService() {
        assertTrue(shown() instanceof FlightSearchFragment);
        assertEquals(7, home.binding.content.homeMenu.recyclerView.getAdapter().getItemCount());

        // The returned intent is ignored here: the hotel and flight entries swap the fragment in
        // place and start no activity.
        tapMenu(1);
        assertTrue(shown() instanceof HotelSearchFragment);
        tapMenu(0);
        assertTrue(shown() instanceof FlightSearchFragment);

        assertEquals(BusActivity.class.getName(), tapMenu(2).getComponent().getClassName());
        assertEquals("https://tour.travelapp.example/", tapMenu(3).getDataString());
        // Entries 4 to 6 lie beyond the visible part of the menu. Scrolling to the end lays them
        // out so tapMenu can find their holders.
        tap(home.binding.content.homeMenu.scrollToEndButton);
        assertEquals(InsuranceSearchActivity.class.getName(), tapMenu(4).getComponent().getClassName());
        assertEquals(CarRentalActivity.class.getName(), tapMenu(5).getComponent().getClassName());
        Intent fresh = tapMenu(6);
        assertEquals(Intent.ACTION_VIEW, fresh.getAction());
        assertEquals("https://travelapp.example/fresh", fresh.getDataString());

        tab(R.id.navTrackBooking);
        assertTrue(shown() instanceof TrackBookingWebViewFragment);
        // Tracking hides the service menu; the back press at the end checks that it comes back.
        assertEquals(View.GONE, home.binding.content.homeMenu.menuLayout.getVisibility());
        tab(R.id.navAccount);
        assertTrue("signed out, the account tab asks to sign in", shown() instanceof LoginDialogFragment);

        // Back from a tab returns to flight search and resets tabPositon to 0. The idle lets the
        // fragment swap finish before the container is read.
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown() instanceof FlightSearchFragment);
        assertEquals(0, FlightUtilV4.tabPositon);
        assertTrue("back shows the service menu again", home.binding.content.homeMenu.menuLayout.isShown());
    }

    @Test
    public void signedOutAccountTabAsksToSignInAgainAfterLogInScreen() {
        tab(R.id.navAccount);
        tap(home.findViewById(R.id.cardImageContainer));
        // The card on the sign-in dialog starts the log-in screen; that intent is taken off the
        // queue here.
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // The user backs out of the log-in screen without signing in.
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // The lifecycle replay reaches onResume again with no one signed in, so the account tab
        // must offer the sign-in dialog again rather than the account screen.
        assertTrue(shown() instanceof LoginDialogFragment);
    }
}
