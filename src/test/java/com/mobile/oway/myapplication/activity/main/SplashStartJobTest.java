package com.mobile.oway.myapplication.activity.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.test.core.app.ApplicationProvider;

import com.mobile.oway.myapplication.TestBackend;
import com.mobile.oway.myapplication.flightV4.activity.FlightSearchActivityV4;
import com.mobile.oway.myapplication.onboarding.OnboardingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Job 1-2: the launcher checks the app version, then opens the intro on the first run and home after it. */
@RunWith(RobolectricTestRunner.class)
public class SplashStartJobTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    private static Intent nextScreenAfterSplash() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        long end = System.currentTimeMillis() + 20000;
        Intent next;
        while ((next = shadowOf(splash.get()).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        return next;
    }

    @Test
    public void firstRunGoesToTheIntroThenHome() {
        Intent first = nextScreenAfterSplash();
        assertEquals(OnboardingActivity.class.getName(), first.getComponent().getClassName());

        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
                .edit().putBoolean("FirstTimeOnboard", false).commit();
        Intent later = nextScreenAfterSplash();
        assertEquals(FlightSearchActivityV4.class.getName(), later.getComponent().getClassName());
    }
}
