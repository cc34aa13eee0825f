/*
 * Switches the home screen to the Track tab and checks that the web view loads the status page and
 * fills the fragment container. It then passes URLs straight to the web view's client. A link of
 * the status page with a query is loaded in place and starts nothing, while the same path over
 * plain http is sent to the system as a view intent.
 */
package com.mobile.oway.myapplication.flightV4.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;
import com.mobile.oway.myapplication.UserActions;
import com.mobile.oway.myapplication.flightV4.activity.FlightSearchActivityV4;
import com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home screen's Track tab shows the booking-status page; only its own pages stay inside. */
@RunWith(RobolectricTestRunner.class)
public class TrackBookingJobTest {

    /**
     * The page the tab must load; adding a query string to it still counts as a page of the same
     * site.
     */
    private static final String TRACK = "https://travel.example/track-booking-status";

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void trackTabShowsTheStatusPage() {
        // Only the tab position is reset here, so the home opens on flight search before the Track
        // tab is tapped.
        FlightUtilV4.tabPositon = 0;
        FlightSearchActivityV4 home = Robolectric.buildActivity(FlightSearchActivityV4.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The tab is looked up inside the content view before it is tapped.
        UserActions.tap(home.findViewById(R.id.content).findViewById(R.id.navTrackBooking));

        TrackBookingWebViewFragment track = (TrackBookingWebViewFragment) home.getSupportFragmentManager()
                .findFragmentById(R.id.fragmentContainer);
        WebView web = track.binding.webView;
        assertEquals(TRACK, shadowOf(web).getLastLoadedUrl());
        // Views are measured only when the looper runs. 100 ms of main-looper time lets the
        // fragment's view take its size before the heights are compared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("the page fills the tab", home.findViewById(R.id.fragmentContainer).getHeight(),
                track.getView().getHeight());

        // A result page of the same site stays in the tab; any other link goes to the browser.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, TRACK + "?ref=AB12"));
        assertEquals(TRACK + "?ref=AB12", shadowOf(web).getLastLoadedUrl());
        // Null confirms that no outside intent was started for the in-site link.
        assertNull(shadowOf(home).getNextStartedActivity());
        // The return value is not checked. This link's scheme differs from TRACK, so it is sent
        // out as an intent, read on the next line.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://travel.example/track-booking-status");
        Intent out = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("http://travel.example/track-booking-status", out.getDataString());
    }
}
