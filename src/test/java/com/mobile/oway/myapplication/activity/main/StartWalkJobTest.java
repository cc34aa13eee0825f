/*
 * A Robolectric walk of the app's first run, with the test backend started once before any screen
 * is built. next() waits on the main looper for the screen the previous one starts, builds that
 * screen from the same intent and hands it to usable(). usable() walks the whole view tree and
 * asserts that every shown control or text has a size and is on screen or can be scrolled in.
 * sheet() and closeSheet() do the same for dialogs a tap opens. The test chains these so each
 * screen is checked before it is used.
 */
package com.mobile.oway.myapplication.activity.main;

import static com.mobile.oway.myapplication.UserActions.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;
import com.mobile.oway.myapplication.activity.authentication.AgentLoginActivity;
import com.mobile.oway.myapplication.activity.authentication.ForgetPasswordActivity;
import com.mobile.oway.myapplication.activity.authentication.LoginActivity;
import com.mobile.oway.myapplication.activity.authentication.SignUpActivity;
import com.mobile.oway.myapplication.bus.activity.BusActivity;
import com.mobile.oway.myapplication.carrental.CarRentalActivity;
import com.mobile.oway.myapplication.flightV4.activity.FlightSearchActivityV4;
import com.mobile.oway.myapplication.insurance.InsuranceSearchActivity;
import com.mobile.oway.myapplication.onboarding.OnboardingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * A new user on a 360x740 dp phone goes from the launcher through the intro and the language choice to home, and
 * from there by touch to each service, tab, sign-in screen and search sheet; on each screen every shown control and
 * text has a size and lies inside the window or in a parent that scrolls it in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class StartWalkJobTest {

    @BeforeClass
    public static void backend() {
        // Runs once before the test builds the splash, so screens that ask the backend while
        // starting up get an answer.
        TestBackend.start();
    }

    /** The screen the activity started last (after the splash's pause or a backend answer), opened. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Polls for up to 20 seconds of wall time, advancing the main looper 500 ms each round so
        // delayed posts such as the splash pause can fire; if nothing is started in that time, the
        // intent is null and the following lines fail with an exception instead of an assertion
        // message.
        long end = System.currentTimeMillis() + 20000;
        while (shadowOf(from).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        // Unlike peek, this removes the intent, so the next call on the same activity (home is
        // used several times) waits for the following start instead of finding this one again.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building from the started intent passes its extras to the new screen; setup() takes it
        // through create, start, resume and visible, and the idle lets posted layout work finish
        // before the checks.
        T opened = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return usable(opened);
    }

    private static <T extends Activity> T usable(T activity) {
        usable(activity.getWindow().getDecorView());
        return activity;
    }

    private static boolean scrolledIn(View view) {
        // Climbs while the parent is a View, which stops at the window root; a scrolling container
        // at any depth above counts.
        for (ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof ScrollView || p instanceof NestedScrollView || p instanceof HorizontalScrollView
                    || p instanceof RecyclerView || p instanceof AbsListView || p instanceof ViewPager) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fails on a shown control or text that has no size, or that lies off the window with no scrolling parent to
     * bring it in. A plain View with nothing to draw only catches taps for the field under it.
     */
    private static void usable(View view) {
        // Hidden or detached views end the walk here, together with all their children, which
        // cannot be shown either.
        if (!view.isShown()) {
            return;
        }
        boolean words = view instanceof TextView && ((TextView) view).getText().length() > 0;
        // Only the exact View class with no background counts, so subclasses and views that draw
        // something are still checked.
        boolean catcher = view.getClass() == View.class && view.getBackground() == null;
        if ((view.isClickable() || words) && !catcher) {
            String name = view.getClass().getSimpleName() + (view.getId() == View.NO_ID ? ""
                    : " #" + view.getResources().getResourceEntryName(view.getId()))
                    + (words ? " '" + ((TextView) view).getText() + "'" : "");
            assertTrue(name + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
            Rect shown = new Rect();
            // Because && binds tighter than ||, a scrolling ancestor alone passes; otherwise at
            // least half of each side must be visible, e.g. a 300x100 button showing 160x40 passes
            // on width (320 >= 300) but fails on height (80 < 100).
            assertTrue(name + " is off the screen", scrolledIn(view) || view.getGlobalVisibleRect(shown)
                    && shown.width() * 2 >= view.getWidth() && shown.height() * 2 >= view.getHeight());
        }
        // Children are checked even when the group itself was checked.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                usable(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** The sheet or dialog a tap opened, shown. */
    private static Dialog sheet() {
        // Gives the tap's posted work half a second to open the sheet; the isShowing check stops
        // an earlier dialog that has since been dismissed from passing as the new one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue("no sheet opened", sheet != null && sheet.isShowing());
        return sheet;
    }

    private static void closeSheet(Dialog sheet) {
        usable(sheet.getWindow().getDecorView());
        sheet.dismiss();
        // Runs the dismissal now, so the next tap acts on the screen and not on a sheet that is
        // still closing.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aNewUserReachesEachServiceTabAndSignInByTouch() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        OnboardingActivity intro = next(splash, OnboardingActivity.class);
        // One tap per intro page; the screen is checked again before each tap.
        for (int page = 0; page < 3; page++) {
            tap(usable(intro).findViewById(R.id.action_button));
        }
        ChooseLanguageActivity language = next(intro, ChooseLanguageActivity.class);
        tap(language.findViewById(R.id.coreLanguageEnglish));
        tap(language.findViewById(R.id.coreLanguageContinue));
        FlightSearchActivityV4 home = next(language, FlightSearchActivityV4.class);
        // Home opens with an alert sheet over it, which has to be closed before the fields under
        // it are tapped.
        tap(sheet().findViewById(R.id.coreAlertClose));

        tap(home.findViewById(R.id.etTo));
        closeSheet(sheet());
        tap(home.findViewById(R.id.viewRoundtripDepartClick));
        closeSheet(sheet());
        tap(home.findViewById(R.id.viewPassenger));
        closeSheet(sheet());

        View content = home.findViewById(R.id.content);
        RecyclerView menu = content.findViewById(R.id.homeMenu).findViewById(R.id.recyclerView);
        // Item 1 leaves the user on home, so home is checked again and its depart field is used
        // instead of waiting for a new screen.
        tap(menu.findViewHolderForAdapterPosition(1).itemView);
        usable(home);
        tap(home.findViewById(R.id.depart_layout));
        closeSheet(sheet());
        tap(menu.findViewHolderForAdapterPosition(2).itemView);
        next(home, BusActivity.class);
        // findViewHolderForAdapterPosition gives null for items that are not laid out, and this
        // tap comes before items 4 and 5 are reached.
        tap(content.findViewById(R.id.scrollToEndButton));
        tap(menu.findViewHolderForAdapterPosition(4).itemView);
        next(home, InsuranceSearchActivity.class);
        tap(menu.findViewHolderForAdapterPosition(5).itemView);
        next(home, CarRentalActivity.class);

        View tabs = content.findViewById(R.id.bottomNavigation);
        // Tabs switch content inside home, so no new activity is awaited, only a fresh check of
        // home.
        tap(tabs.findViewById(R.id.navTrackBooking));
        usable(home);
        tap(tabs.findViewById(R.id.navAccount));
        tap(usable(home).findViewById(R.id.cardImageContainer));
        LoginActivity login = next(home, LoginActivity.class);
        tap(login.findViewById(R.id.signUpText));
        next(login, SignUpActivity.class);
        // Login is never finished, but home stays live in Robolectric, so its account card can
        // still be tapped; next(home, ...) then sees only this new start, since the login start
        // was already consumed.
        tap(home.findViewById(R.id.cardDateText));
        AgentLoginActivity agent = next(home, AgentLoginActivity.class);
        tap(agent.findViewById(R.id.forgotPasswordText));
        next(agent, ForgetPasswordActivity.class);
    }
}
