package com.mobile.oway.myapplication.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.activity.main.ChangeLanguageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 57 and 60: the app menu changes the language (kept only on Done) and calls support. */
@RunWith(RobolectricTestRunner.class)
public class MenuJobTest {

    private static Intent tap(android.app.Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void changeLanguageFromTheMenu() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        Intent next = tap(menu, R.id.languageItem);
        assertEquals(ChangeLanguageActivity.class.getName(), next.getComponent().getClassName());

        ChangeLanguageActivity language = Robolectric.buildActivity(ChangeLanguageActivity.class, next).setup().get();
        language.findViewById(R.id.zawgyi_option).performClick();
        language.findViewById(R.id.back_button).performClick();
        assertEquals("back keeps the language", "en", OwayTravelApp.getInstance().getPreferenceLocale());

        language = Robolectric.buildActivity(ChangeLanguageActivity.class, next).setup().get();
        language.findViewById(R.id.unicode_option).performClick();
        language.findViewById(R.id.confirm_button).performClick();
        assertEquals("my", OwayTravelApp.getInstance().getPreferenceLocale());
        assertTrue(language.isFinishing());
        MenuActivity again = Robolectric.buildActivity(MenuActivity.class).setup().get();
        assertEquals("the next screen uses it", "my", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void helpCallsSupport() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        Intent call = tap(menu, R.id.helpItem);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:01 5550100", call.getDataString());
        assertTrue(menu.isFinishing());
    }
}
