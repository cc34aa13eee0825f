/*
 * Checks the announcement dialog on the home flight search, found among the activity's added
 * fragments. One test closes it and sees that a second home screen shows nothing; one leaves home
 * before the announcements arrive and sees the dialog on the next visit; one recreates the
 * activity and closes the dialog from the restored screen. Each test first sets the static flags
 * that let home open on the flight search.
 */
package com.mobile.oway.myapplication.flightV4.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;
import com.mobile.oway.myapplication.UserActions;
import com.mobile.oway.myapplication.flightV4.activity.FlightSearchActivityV4;
import com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4;
import com.mobile.oway.myapplication.generalAlert.ui.GeneralAlertAnnouncementDialogFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.config2.TravelHelper;

/** The flight search on the home screen shows the backend's flight announcements once per app run. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementJobTest {

    @BeforeClass
    public static void backend() {
        // Called once, before any test of the class runs.
        TestBackend.start();
    }

    /**
     * Unlike shown, this neither idles nor fails: it returns null when no dialog is added, so a
     * closed dialog reads as absent.
     */
    private static GeneralAlertAnnouncementDialogFragment announcement(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof GeneralAlertAnnouncementDialogFragment && f.isAdded()) {
                return (GeneralAlertAnnouncementDialogFragment) f;
            }
        }
        return null;
    }

    /** Home opens on the flight search, and announcements may be shown. */
    private static void homeOnFlightSearchWithAnnouncements() {
        // These are static fields that other tests of the run also set, such as the cross-sell
        // flag, so each test sets them first.
        TravelHelper.canProceed = true;
        FlightUtilV4.isHotelCrossSell = false;
        FlightUtilV4.tabPositon = 0;
        FlightUtilV4.HomeMenuTabPostion = 0;
    }

    @Test
    public void homeShowsTheFlightAnnouncementOnce() {
        homeOnFlightSearchWithAnnouncements();
        FlightSearchActivityV4 home = Robolectric.buildActivity(FlightSearchActivityV4.class).setup().get();
        TestBackend.waitUntil("the announcement", () -> announcement(home) != null);

        GeneralAlertAnnouncementDialogFragment dialog = announcement(home);
        assertEquals("Travel documents",
                ((TextView) dialog.getDialog().findViewById(R.id.coreAlertTitle)).getText().toString());
        UserActions.tap(dialog.getDialog().findViewById(R.id.coreAlertClose));
        // Null once closed, because the only flight announcement was the one shown.
        assertNull("the only flight announcement is closed", announcement(home));

        // A second home screen within the same run must not show it again.
        FlightSearchActivityV4 again = Robolectric.buildActivity(FlightSearchActivityV4.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("not shown a second time", announcement(again));
    }

    @Test
    public void anAnnouncementArrivingAfterTheUserLeftIsShownOnTheNextVisit() {
        homeOnFlightSearchWithAnnouncements();
        // Cleared, so the wait below can end only once the announcements are stored again.
        TravelHelper.generalAlerts = null;
        // the user backs out of home before the announcements have come
        Robolectric.buildActivity(FlightSearchActivityV4.class).create().start().resume().pause().stop().destroy();
        // The announcements are stored though the activity that asked for them is gone.
        TestBackend.waitUntil("the announcements", () -> TravelHelper.generalAlerts != null);

        FlightSearchActivityV4 again = Robolectric.buildActivity(FlightSearchActivityV4.class).setup().get();
        TestBackend.waitUntil("the announcement", () -> announcement(again) != null);
    }

    @Test
    public void theAnnouncementStillShowsAndClosesAfterThePhoneTurns() {
        homeOnFlightSearchWithAnnouncements();
        // The controller is kept so that the activity can be recreated below.
        ActivityController<FlightSearchActivityV4> screen = Robolectric.buildActivity(FlightSearchActivityV4.class).setup();
        TestBackend.waitUntil("the announcement", () -> announcement(screen.get()) != null);

        screen.recreate();
        // Idles so that the recreated activity restores the dialog before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        GeneralAlertAnnouncementDialogFragment dialog = announcement(screen.get());
        assertEquals("Travel documents",
                ((TextView) dialog.getDialog().findViewById(R.id.coreAlertTitle)).getText().toString());
        UserActions.tap(dialog.getDialog().findViewById(R.id.coreAlertClose));
        assertNull("closed", announcement(screen.get()));
    }
}
