package com.mobile.oway.myapplication.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.test.core.app.ApplicationProvider;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.activity.main.ChooseLanguageActivity;
import com.mobile.oway.myapplication.flightV4.activity.FlightSearchActivityV4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 2: the first-run intro pages lead to the language choice, which is kept and ends the first run. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingJobTest {

    @Test
    public void introThenLanguageThenHome() {
        OnboardingActivity intro = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        Intent next = null;
        for (int page = 0; page < 3 && next == null; page++) {
            intro.findViewById(R.id.action_button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(intro).getNextStartedActivity();
        }
        assertEquals(ChooseLanguageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(intro.isFinishing());

        ChooseLanguageActivity language = Robolectric.buildActivity(ChooseLanguageActivity.class, next).setup().get();
        language.findViewById(R.id.coreLanguageUnicode).performClick();
        language.findViewById(R.id.coreLanguageContinue).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("my", OwayTravelApp.getInstance().getPreferenceLocale());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
                .getBoolean(ChooseLanguageActivity.FIRST_TIME_ONBOARD, true));
        assertEquals(FlightSearchActivityV4.class.getName(),
                shadowOf(language).getNextStartedActivity().getComponent().getClassName());
    }
}
