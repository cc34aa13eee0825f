/*
 * Drives views the way a finger would, on Robolectric's paused main looper. tap lays the window
 * out, scrolls the view into sight and waits for scrolling parents to stop. It then dispatches a
 * down and an up at the view's centre through its root view and checks that a view on the path was
 * pressed; type builds on tap. The private helpers use reflection on framework fields to find
 * moving scrollers and the view that took the touch, and forgetEarlierSnackBars clears Material's
 * process-wide snack bar records the same way.
 */
package com.mobile.oway.myapplication;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.OverScroller;
import android.widget.Scroller;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;

/**
 * What a user's finger does, for the job tests: a tap lands on the centre of the view as the phone-sized window
 * (robolectric.properties qualifiers) shows it, after the view is scrolled into sight; typing goes into a field that
 * the user can tap. Both fail where a user could not do the same.
 */
public final class UserActions {

    private UserActions() {
    }

    /**
     * Forgets the snack bars that earlier tests showed. Material's SnackbarManager is one per process: one an earlier
     * test left shown never times out (its timer went with that test's looper), and a new one queued behind it is held
     * only weakly, so a garbage collection can lose it before it shows.
     */
    public static void forgetEarlierSnackBars() throws ReflectiveOperationException {
        Class<?> manager = Class.forName("com.google.android.material.snackbar.SnackbarManager");
        // getInstance is static, so it is invoked with a null receiver to reach the process-wide
        // manager.
        Method instance = manager.getDeclaredMethod("getInstance");
        instance.setAccessible(true);
        // Both the shown record and the queued one are set to null on that single instance.
        for (String record : new String[] {"currentSnackbar", "nextSnackbar"}) {
            Field field = manager.getDeclaredField(record);
            field.setAccessible(true);
            field.set(instance.invoke(null), null);
        }
    }

    /**
     * Lays the window out, scrolls the view into view in its scrolling parents, then sends a touch down and up at
     * its centre through the window that holds it (the activity's, or the dialog's for a sheet). Fails unless the
     * view, or the clickable parent that takes its taps, is pressed by that touch.
     */
    public static void tap(View view) {
        assertNotNull("no view to tap", view);
        // Runs pending layout first, so that isShown and the size below describe the current
        // state.
        idle();
        assertTrue(name(view) + " is not shown", view.isShown());
        // With immediate set to true, scrolling parents are asked to jump rather than animate; any
        // that still animate are waited for below.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle();
        // Waits at most 3000 ms in 16 ms frame steps, about 188 steps. If a parent is still moving
        // after that, the tap goes ahead anyway.
        for (int waited = 0; moving(view) && waited < 3000; waited += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        assertTrue(name(view) + " has no size: " + view.getWidth() + "x" + view.getHeight(),
                view.getWidth() > 0 && view.getHeight() > 0);
        View window = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre is in window coordinates: a view at 100,200 that is 80 by 40 is tapped at
        // 140,220.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        assertTrue(name(view) + " has its centre at " + x + "," + y + ", outside the window of "
                        + window.getWidth() + "x" + window.getHeight(),
                x >= 0 && y >= 0 && x < window.getWidth() && y < window.getHeight());

        // The up event reuses this down time, so the two events form one gesture.
        long down = SystemClock.uptimeMillis();
        MotionEvent press = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0);
        window.dispatchTouchEvent(press);
        press.recycle();
        // The taker is read right after the down, before the up clears the touch targets.
        View taker = touchTaker(window);
        // Inside scrolling containers the pressed state is set only after the tap timeout, so the
        // clock moves past it before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + 1));
        boolean pressed = false;
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            // The view itself counts if it is pressed. An ancestor counts only if it is clickable
            // and either pressed or the enabled view that took the touch.
            pressed |= (v == view || v.isClickable()) && (v.isPressed() || (v == taker && v.isEnabled()));
        }
        long up = SystemClock.uptimeMillis();
        MotionEvent release = MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, x, y, 0);
        window.dispatchTouchEvent(release);
        release.recycle();
        idle();
        // Moving past the pressed-state duration lets delayed unpress work run before the next
        // action.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration() + 1));
        // The failure is reported only after the up is sent, so the gesture is never left half
        // done.
        if (!pressed) {
            fail(name(view) + " at " + x + "," + y + " is not pressed by a tap there"
                    + (taker == null ? "" : "; " + name(taker) + " takes it"));
        }
    }

    /** Taps a shown, enabled field a user types into, then types the text. */
    public static void type(View field, String text) {
        assertNotNull("no field to type into", field);
        assertTrue(name(field) + " is no field a user types into", field instanceof EditText);
        assertTrue(name(field) + " is not enabled", field.isEnabled());
        tap(field);
        ((EditText) field).setText(text);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a scrolling parent is still moving (a user waits for it to stop: until then it takes the touch). */
    private static boolean moving(View view) {
        for (ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
            // A RecyclerView is judged by its scroll state alone, and its fields are not searched.
            if (p instanceof RecyclerView) {
                if (((RecyclerView) p).getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    return true;
                }
                continue;
            }
            // Walks up the class chain to the first class that declares mScroller; View itself is
            // never searched.
            for (Class<?> c = p.getClass(); c != View.class; c = c.getSuperclass()) {
                try {
                    Field f = c.getDeclaredField("mScroller");
                    f.setAccessible(true);
                    Object scroller = f.get(p);
                    if (scroller instanceof OverScroller && !((OverScroller) scroller).isFinished()
                            || scroller instanceof Scroller && !((Scroller) scroller).isFinished()) {
                        return true;
                    }
                    // Once the field is found, the search of superclasses stops, whether or not
                    // the scroller was moving.
                    break;
                } catch (NoSuchFieldException e) {
                    // not declared here: look in the superclass
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            }
        }
        return false;
    }

    /** The deepest view that took the touch down (ViewGroup keeps it as its first touch target). */
    private static View touchTaker(View root) {
        View taker = null;
        View v = root;
        try {
            // Each ViewGroup keeps the child that took the down as the first entry of its
            // touch-target chain. Following that child from the root down reaches the deepest view
            // that took the touch.
            Field first = ViewGroup.class.getDeclaredField("mFirstTouchTarget");
            first.setAccessible(true);
            while (v instanceof ViewGroup) {
                Object target = first.get(v);
                // A group with no target ends the walk; if this happens at the root, the result is
                // null.
                if (target == null) {
                    break;
                }
                Field child = target.getClass().getDeclaredField("child");
                child.setAccessible(true);
                v = (View) child.get(target);
                taker = v;
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return taker;
    }

    private static String name(View v) {
        String id = "no id";
        try {
            if (v.getId() != View.NO_ID) {
                // An id with no resource entry throws, and the number is shown instead.
                id = v.getResources().getResourceEntryName(v.getId());
            }
        } catch (RuntimeException e) {
            id = String.valueOf(v.getId());
        }
        ViewParent parent = v.getParent();
        // For example, a detached TextView whose id is title gives "TextView #title (detached)".
        return v.getClass().getSimpleName() + " #" + id + (parent == null ? " (detached)" : "");
    }
}
