/*
 * Checks the app menu. The toolbar's navigation button on the flight home and bus screens opens
 * MenuActivity, the language screen saves a locale only on confirm, and help starts a dialer
 * intent. The tap helper returns the next intent the screen's shadow recorded, so the assertions
 * can read where a tap leads without launching the screen. The language test builds
 * ChangeLanguageActivity twice from one intent, once to back out and once to confirm, then builds
 * a fresh MenuActivity to see the saved locale applied.
 */
package com.mobile.oway.myapplication.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;
import com.mobile.oway.myapplication.UserActions;
import com.mobile.oway.myapplication.activity.main.ChangeLanguageActivity;
import com.mobile.oway.myapplication.bus.activity.BusActivity;
import com.mobile.oway.myapplication.flightV4.activity.FlightSearchActivityV4;
import com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The toolbar's menu button opens the app menu (also where the screen later makes its toolbar
 * the action bar), which changes the language (kept only on Done) and calls support.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuJobTest {

    /**
     * Taps the view, then takes the next recorded started intent off the shadow's queue. If the
     * tap started nothing it returns null, and the callers would then fail on getComponent.
     */
    private static Intent tap(Activity screen, View view) {
        UserActions.tap(view);
        return shadowOf(screen).getNextStartedActivity();
    }

    /** The toolbar's navigation button, found by the word it shows to a screen reader. */
    private static View menuButton(Activity screen) {
        ArrayList<View> found = new ArrayList<>();
        // Searches the whole window by content description rather than by id, so the button is
        // found whether the screen keeps its own toolbar or makes it the action bar.
        screen.getWindow().getDecorView().findViewsWithText(found, screen.getString(R.string.core_menu),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Exactly one match is required, so a second view with the same label fails here instead
        // of the wrong one being tapped.
        assertEquals("one menu button", 1, found.size());
        return found.get(0);
    }

    @Test
    public void menuButtonOpensTheMenu() {
        // The other tests in this class build MenuActivity without starting the backend.
        TestBackend.start();
        // This is static state, so it is set before home is built rather than left at whatever an
        // earlier test set.
        FlightUtilV4.tabPositon = 0;
        FlightSearchActivityV4 home = Robolectric.buildActivity(FlightSearchActivityV4.class).setup().get();
        assertEquals(MenuActivity.class.getName(), tap(home, menuButton(home)).getComponent().getClassName());

        BusActivity bus = Robolectric.buildActivity(BusActivity.class).setup().get();
        assertEquals("the action bar's home item", MenuActivity.class.getName(),
                tap(bus, menuButton(bus)).getComponent().getClassName());
    }

    @Test
    public void changeLanguageFromTheMenu() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        Intent next = tap(menu, menu.findViewById(R.id.languageItem));
        assertEquals(ChangeLanguageActivity.class.getName(), next.getComponent().getClassName());

        ChangeLanguageActivity language = Robolectric.buildActivity(ChangeLanguageActivity.class, next).setup().get();
        // Picking a language only marks it: the check mark shows, but nothing is saved yet.
        UserActions.tap(language.findViewById(R.id.zawgyi_label));
        assertTrue(language.findViewById(R.id.zawgyi_check).isShown());
        UserActions.tap(language.findViewById(R.id.back_button));
        // Backing out leaves the stored locale at en, the value it had before the pick.
        assertEquals("back keeps the language", "en", OwayTravelApp.getInstance().getPreferenceLocale());

        // A new screen is built from the same intent, so the earlier pick does not carry into this
        // attempt.
        language = Robolectric.buildActivity(ChangeLanguageActivity.class, next).setup().get();
        UserActions.tap(language.findViewById(R.id.unicode_label));
        UserActions.tap(language.findViewById(R.id.confirm_button));
        assertEquals("my", OwayTravelApp.getInstance().getPreferenceLocale());
        // Confirming saves my and closes the language screen.
        assertTrue(language.isFinishing());
        // A newly built screen carries the saved locale in its configuration, so the change
        // applies from the next screen on.
        MenuActivity again = Robolectric.buildActivity(MenuActivity.class).setup().get();
        assertEquals("the next screen uses it", "my", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void helpCallsSupport() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        Intent call = tap(menu, menu.findViewById(R.id.helpItem));
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:01 5550100", call.getDataString());
        // The menu closes itself after starting the dial intent.
        assertTrue(menu.isFinishing());
    }
}
