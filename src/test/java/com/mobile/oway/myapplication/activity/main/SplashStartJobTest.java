/*
 * Runs SplashActivity against the test backend to check where it leads. It goes to onboarding on a
 * first run, to home once FirstTimeOnboard is false, and to an update dialog when the installed
 * version differs from the backend's. nextScreenAfterSplash steps the paused main looper until the
 * splash starts another activity. installedVersion edits the package info before the splash is
 * built. The dialog tests wait for ShadowDialog to record the dialog, tap a button, then idle the
 * looper so the follow-up intent is recorded.
 */
package com.mobile.oway.myapplication.activity.main;

import com.mobile.oway.myapplication.R;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.preference.PreferenceManager;

import androidx.test.core.app.ApplicationProvider;

import com.mobile.oway.myapplication.TestBackend;
import com.mobile.oway.myapplication.UserActions;
import com.mobile.oway.myapplication.flightV4.activity.FlightSearchActivityV4;
import com.mobile.oway.myapplication.onboarding.OnboardingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;

/**
 * The launcher checks the app version, then opens the intro on the first run and home after it;
 * a deprecated version gets only the way to the store, another version may go on.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashStartJobTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    private static Intent nextScreenAfterSplash() {
        // setup() takes the splash through create, start and resume, so its work has begun before
        // the loop starts.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // A 20-second wall-clock limit stops the loop if the splash never starts anything. The
        // method then returns null, and the caller fails on getComponent.
        long end = System.currentTimeMillis() + 20000;
        Intent next;
        while ((next = shadowOf(splash.get()).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            // Each pass moves the main looper's clock forward 500 ms, running any work that has
            // come due, until an intent is recorded.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        return next;
    }

    @Test
    public void firstRunGoesToTheIntroThenHome() {
        Intent first = nextScreenAfterSplash();
        assertEquals(OnboardingActivity.class.getName(), first.getComponent().getClassName());

        // commit writes synchronously, so the second splash already sees the flag turned off.
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
                .edit().putBoolean("FirstTimeOnboard", false).commit();
        Intent later = nextScreenAfterSplash();
        assertEquals(FlightSearchActivityV4.class.getName(), later.getComponent().getClassName());
    }

    /** The installed version the launcher compares with the backend's (1.0, code 1, code 0 deprecated). */
    private static void installedVersion(String name, int code) {
        // getInternalMutablePackageInfo returns the package manager's own record, so changing its
        // fields changes what the app reads for its own package.
        PackageInfo info = shadowOf(ApplicationProvider.getApplicationContext().getPackageManager())
                .getInternalMutablePackageInfo(ApplicationProvider.getApplicationContext().getPackageName());
        info.versionName = name;
        // Against the backend, code 0 is the deprecated one and code 1 is allowed; the name 0.9
        // differs from 1.0 in both tests, which brings up the dialog.
        info.setLongVersionCode(code);
    }

    private static Dialog updateDialog(SplashActivity splash) {
        // The dialog appears only after the backend answers, so this polls rather than asserting
        // at once.
        TestBackend.waitUntil("the update dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The title is also checked, so some other dialog shown first is not taken for the update
        // prompt.
        assertEquals(splash.getString(R.string.app_update),
                ((android.widget.TextView) dialog.findViewById(R.id.titleView)).getText().toString());
        return dialog;
    }

    @Test
    public void deprecatedVersionOnlyLeadsToTheStore() {
        installedVersion("0.9", 0);
        String pkg = ApplicationProvider.getApplicationContext().getPackageName();
        // Registers a store activity that handles market: view intents, so the intent sent by the
        // dialog's OK button resolves to a real activity.
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.StoreActivity");
        IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
        market.addCategory(Intent.CATEGORY_DEFAULT);
        market.addDataScheme("market");
        ShadowPackageManager pm = shadowOf(ApplicationProvider.getApplicationContext().getPackageManager());
        pm.addActivityIfNotPresent(store);
        pm.addIntentFilterForActivity(store, market);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = updateDialog(splash);
        // There is no cancel button, so a deprecated version cannot skip the update.
        assertEquals(View.GONE, dialog.findViewById(R.id.cancelButton).getVisibility());

        UserActions.tap(dialog.findViewById(R.id.okButton));
        // Idling three seconds runs the work posted by the OK tap before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent opened = shadowOf(splash).getNextStartedActivity();
        assertEquals("market://details?id=" + pkg, opened.getDataString());
        // The intent is aimed at the store's own package rather than left for any app that can
        // open it.
        assertEquals("the store app itself", "com.android.vending", opened.getComponent().getPackageName());
        // Nothing is queued after the store intent, so the splash goes neither to onboarding nor
        // to home.
        assertNull("a deprecated version goes no further", shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void olderVersionMayGoOn() {
        // Code 1 is not deprecated, so the dialog lets the user dismiss it.
        installedVersion("0.9", 1);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = updateDialog(splash);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.cancelButton).getVisibility());

        UserActions.tap(dialog.findViewById(R.id.cancelButton));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Cancel continues the normal start; with this test's fresh preferences, that means
        // onboarding.
        assertEquals(OnboardingActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
