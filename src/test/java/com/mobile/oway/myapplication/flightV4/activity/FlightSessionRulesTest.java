/*
 * Tests the listing's session rules against FlightUtilV4's static search response, whose cache key
 * changes with each new search and so tells a refresh apart from the old results. Time is moved
 * with idleFor on the main looper, so the five-minute timer runs without real waiting, and dialogs
 * are found through inDialog, which looks only at the latest dialog. Each test starts from its own
 * weekday listing through FlightSteps, except the no-result test, which searches another route
 * from the home screen.
 */
package com.mobile.oway.myapplication.flightV4.activity;

import static com.mobile.oway.myapplication.UserActions.tap;
import static com.mobile.oway.myapplication.flightV4.activity.FlightSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;
import com.mobile.oway.myapplication.flightV4.fragment.FlightDetailBottomSheetFragment;
import com.mobile.oway.myapplication.flightV4.fragment.FlightFilterBottomSheetFragment;
import com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

/** Rules of a flight search session: the listing's 5-minute timer, a refresh that drops the old search's filter, a route with no flight, a verify after the search expired. */
@RunWith(RobolectricTestRunner.class)
public class FlightSessionRulesTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    /** The view with the given string resource's text in the latest dialog, if that dialog is showing. */
    private static View inDialog(int text) {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) {
            return null;
        }
        return withText(d.getWindow().getDecorView(), d.getContext().getString(text));
    }

    @Test
    public void listingSessionEndsAfterFiveMinutesAndRefreshSearchesAgain() {
        FlightListingActivityV4 listing = mandalayListing(2);
        // This search's cache key is kept so the refresh can be recognised by a different key.
        String firstSearch = FlightUtilV4.mSearchFlightResponse.getCacheKey();
        int flights = rows(listing).getChildCount();
        // 290,000 ms is 4 min 50 s, ten seconds short of five minutes; the next 11,000 ms brings
        // the total to 301,000, just past it.
        idleFor(290_000);
        assertNull("no timeout before five minutes", inDialog(R.string.session_timeout_title));
        idleFor(11_000);
        assertNotNull("session timeout shown", inDialog(R.string.session_timeout_title));

        tap(inDialog(R.string.refresh));
        TestBackend.waitUntil("a new search", () -> !firstSearch.equals(FlightUtilV4.mSearchFlightResponse.getCacheKey()));
        // The refreshed search must show as many flights as the first one did.
        assertEquals(flights, rows(listing).getChildCount());
        // Another 290,000 ms after the refresh is long past the first search's deadline at
        // 300,000, so no timeout here shows the timer restarted with the new search.
        idleFor(290_000);
        assertNull("the new search starts a new session", inDialog(R.string.session_timeout_title));
    }

    @Test
    public void aSortAfterTheRefreshListsTheNewSearchNotTheOldFilter() {
        FlightListingActivityV4 listing = mandalayListing(3);
        tap(listing.findViewById(R.id.btn_filter));
        DialogFragment filter = shown(listing, FlightFilterBottomSheetFragment.class);
        tap(withText(dialogView(filter, R.id.airlineRecyclerView), "Irrawaddy Wings"));
        tap(dialogView(filter, R.id.applyButton));
        // Filtering to one airline leaves a single row out of the three flights listed.
        assertEquals(1, rows(listing).getChildCount());
        String firstSearch = FlightUtilV4.mSearchFlightResponse.getCacheKey();
        // 301,000 ms passes the five-minute mark, so the timeout dialog with its refresh button is
        // showing.
        idleFor(301_000);

        tap(inDialog(R.string.refresh));
        TestBackend.waitUntil("a new search", () -> !firstSearch.equals(FlightUtilV4.mSearchFlightResponse.getCacheKey()));
        // After the refresh, sorting by earliest must list all three flights with the 07:00 one
        // first, not the single filtered row.
        tap(listing.findViewById(R.id.rb_earliest));
        assertEquals("every flight of the new search", 3, rows(listing).getChildCount());
        assertEquals("07:00", ((android.widget.TextView) rows(listing).getChildAt(0).findViewById(R.id.card_value)).getText().toString());
    }

    @Test
    public void aRouteWithNoFlightThatDayStaysHomeWithTheNoResultMessage() {
        FlightSearchActivityV4 home = home();
        chooseDestination(home, "Thandwe", "Thandwe Airport (SNW)");
        chooseTravellers(home, 1, 1);
        chooseDates(home, R.id.viewOnewayDepartClick, next(LocalDate.now().plusDays(3), 1));
        // The search button is tapped directly rather than through search, because no listing is
        // expected to open.
        tap(home.findViewById(R.id.btnSearch));
        TestBackend.waitUntil("the no-result message", () -> inDialog(R.string.search_error_message_4) != null);
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void verifyAfterTheSearchExpiredSearchesAgainAndReopensTheListing() {
        FlightListingActivityV4 listing = mandalayListing(5);
        String expired = FlightUtilV4.mSearchFlightResponse.getCacheKey();
        // Asks TestBackend, through a stub call carrying this cache key, to expire the search
        // before Select checks the fare.
        TestBackend.stub("POST", "stub/expire-search?cacheKey=" + expired);

        tap(row(rows(listing), "07:00").findViewById(R.id.card_bottom));
        DialogFragment detail = shown(listing, FlightDetailBottomSheetFragment.class);
        tap(dialogView(detail, R.id.selectButton));
        TestBackend.waitUntil("the session-expired message", () -> inDialog(R.string.session_expired_text) != null);
        // peek leaves the start queue untouched, so the later wait still sees the listing start.
        assertNull("no travellers screen", shadowOf(listing).peekNextStartedActivity());

        // OK on the expired message searches again; the started intent reopens the listing, and
        // the static response carries a new cache key.
        tap(inDialog(R.string.session_expired_ok_text));
        TestBackend.waitUntil("the listing again", () -> shadowOf(listing).peekNextStartedActivity() != null);
        Intent next = shadowOf(listing).getNextStartedActivity();
        assertEquals(FlightListingActivityV4.class.getName(), next.getComponent().getClassName());
        assertNotEquals(expired, FlightUtilV4.mSearchFlightResponse.getCacheKey());
    }
}
