/*
 * Runs without TestBackend. It builds the intro activity directly and steps its ViewPager2 forward
 * with the action button and back with the pager title. It then presses the action button until an
 * activity start is recorded. That recorded Intent builds the language screen. The screen's choice
 * is checked three ways: through the app's stored locale, the first-run flag in the default shared
 * preferences, and the activity it starts next.
 */
package com.mobile.oway.myapplication.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.mobile.oway.myapplication.UserActions.tap;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.preference.PreferenceManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.activity.main.ChooseLanguageActivity;
import com.mobile.oway.myapplication.flightV4.activity.FlightSearchActivityV4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The first-run intro pages (Next, and Back from the second page) lead to the language choice, which is
 * kept and ends the first run.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingJobTest {

    @Test
    public void introThenLanguageThenHome() {
        OnboardingActivity intro = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        ViewPager2 pages = intro.findViewById(R.id.view_pager);
        // One tap on the action button moves from page 0 to page 1.
        tap(intro.findViewById(R.id.action_button));
        assertEquals(1, pages.getCurrentItem());
        // On the second page, tapping the pager title goes back one page, to 0.
        tap(intro.findViewById(R.id.pager_title));
        assertEquals("back", 0, pages.getCurrentItem());
        assertEquals("Flights and hotels", pageTitle(pages, 0));
        Intent next = null;
        // The loop stops at the first tap that records a started activity, tapping at most three
        // times. If none does, next stays null and the assertion below throws
        // NullPointerException.
        for (int page = 0; page < 3 && next == null; page++) {
            tap(intro.findViewById(R.id.action_button));
            next = shadowOf(intro).getNextStartedActivity();
        }
        assertEquals(ChooseLanguageActivity.class.getName(), next.getComponent().getClassName());
        // Confirms the intro called finish when it handed over to the language screen.
        assertTrue(intro.isFinishing());

        ChooseLanguageActivity language = Robolectric.buildActivity(ChooseLanguageActivity.class, next).setup().get();
        // This choice is what must leave the locale "my" checked below.
        tap(language.findViewById(R.id.coreLanguageUnicode));
        tap(language.findViewById(R.id.coreLanguageContinue));

        assertEquals("my", OwayTravelApp.getInstance().getPreferenceLocale());
        // The default of true means this passes only if the flag was written as false; a missing
        // key would read as true.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
                .getBoolean(ChooseLanguageActivity.FIRST_TIME_ONBOARD, true));
        assertEquals(FlightSearchActivityV4.class.getName(),
                shadowOf(language).getNextStartedActivity().getComponent().getClassName());
    }

    /** The title that the page at this place shows, where it is laid out. */
    private static String pageTitle(ViewPager2 pages, int page) {
        // ViewPager2 keeps its pages in an inner RecyclerView as its first child, so the page view
        // is taken from that list's view holder.
        RecyclerView list = (RecyclerView) pages.getChildAt(0);
        // findViewHolderForAdapterPosition gives null for a page that is not laid out, which
        // surfaces here as a NullPointerException.
        View shown = list.findViewHolderForAdapterPosition(page).itemView;
        // A height above zero shows the picture was measured and laid out, not merely present in
        // the hierarchy.
        assertTrue("the page's picture shows", shown.findViewById(R.id.coreOnboardingPicture).getHeight() > 0);
        return ((TextView) shown.findViewById(R.id.coreOnboardingTitle)).getText().toString();
    }
}
