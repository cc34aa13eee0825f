/*
 * Collects the user steps that the hotel tests share. These include finding views by predicate or
 * text, scrolling list rows into existence, and tapping and typing through UserActions. It also
 * drives the home menu, the place dialog, the calendar, the rooms-and-guests dialog, the insurance
 * offer and the search. Everything runs on the Robolectric main looper, so steps idle it after
 * scrolling or tapping and before reading views. Steps that depend on the backend poll with
 * TestBackend.waitUntil, and steps that open another screen return the started Intent. The
 * expected order is home, openHotelForm, choosePlace, chooseDates, then search.
 */
package com.mobile.oway.myapplication.hotelV2;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.kizitonwose.calendar.view.CalendarView;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;
import com.mobile.oway.myapplication.UserActions;
import com.mobile.oway.myapplication.flightV4.activity.FlightSearchActivityV4;
import com.mobile.oway.myapplication.flightV4.fragment.adapter.HomeMenuAdapter;
import com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4;
import com.mobile.oway.myapplication.flightV4.fragment.calendar.DatePickerDialogFragmentV4;
import com.mobile.oway.myapplication.hotelV2.fragment.HotelAutoCompleteDialogFragment;
import com.mobile.oway.myapplication.hotelV2.fragment.HotelRoomGuestDialogFragment;
import com.mobile.oway.myapplication.hotelV2.fragment.HotelSearchFragment;
import com.mobile.oway.myapplication.hotelV2.fragment.HotelSelectChildAgeDialogFragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.function.Predicate;

/** What a user does on the hotel screens, step by step, tapping and typing through UserActions. */
final class HotelSteps {

    private HotelSteps() {
    }

    /** Spinners tell their listener of a selection when they are laid out, as on a device, not at once. */
    static void realSpinners() {
        // This is a system property that Robolectric reads, so tests set it in @BeforeClass,
        // before any spinner is created.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    static void idle() {
        // Runs every task already queued on the main looper, including those posted by a tap or a
        // scroll.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(View v) {
        UserActions.tap(v);
    }

    static void type(View field, String text) {
        UserActions.type(field, text);
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Returns the first attached fragment of that type, or null when there is none, and
        // callers assert on that null.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The first view under root, root included, that passes the test. */
    static View find(View root, Predicate<View> test) {
        // The search is depth-first, checking the parent before its children and the children in
        // index order. It returns null when no view passes.
        if (test.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), test);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    static View withText(View root, String text) {
        // contentEquals compares characters, so styled or other CharSequence texts still match the
        // plain string.
        return find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** The row of a list at a position, scrolled to as a user scrolls to it. */
    static View row(RecyclerView list, int position) {
        // Idling before the scroll lets pending adapter updates land, and idling after it lets
        // layout bind the holder for the position.
        idle();
        list.scrollToPosition(position);
        idle();
        // Only bound holders are returned, so a row that was never laid out fails the assertion.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Opens a spinner (its list shows as a dialog) and taps the entry at the position. */
    static void choose(Spinner spinner, int position) {
        tap(spinner);
        // The latest dialog is the spinner's dropdown that the tap just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView entries = (ListView) find(dialog.getWindow().getDecorView(), v -> v instanceof ListView);
        // setSelection brings the entry into the visible window. The child index is then the
        // position minus the first visible position, so position 5 with first visible 3 is child
        // 2.
        entries.setSelection(position);
        idle();
        tap(entries.getChildAt(position - entries.getFirstVisiblePosition()));
    }

    /** Home, then the hotel entry of the service menu: the hotel search form. */
    static HotelSearchFragment openHotelForm(FlightSearchActivityV4 home) {
        RecyclerView menu = (RecyclerView) find(home.getWindow().getDecorView(),
                v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof HomeMenuAdapter);
        // Entry 1 of the home menu is tapped through its first clickable view, which opens the
        // hotel search form.
        tap(find(row(menu, 1), View::hasOnClickListeners));
        HotelSearchFragment form = fragment(home, HotelSearchFragment.class);
        assertNotNull("hotel form not shown", form);
        return form;
    }

    /** The app as a fresh start finds it: on the Home tab (a login elsewhere leaves the account tab saved). */
    static FlightSearchActivityV4 home() {
        // The static tab index is reset before the build, so the activity opens on tab 0.
        FlightUtilV4.tabPositon = 0;
        return Robolectric.buildActivity(FlightSearchActivityV4.class).setup().get();
    }

    /** Types the place into the place dialog and picks the first place offered. */
    static void choosePlace(FragmentActivity home, HotelSearchFragment form, String text) {
        tap(form.requireView().findViewById(R.id.input_secondary));
        HotelAutoCompleteDialogFragment dialog = fragment(home, HotelAutoCompleteDialogFragment.class);
        assertNotNull("place dialog not shown", dialog);
        View root = dialog.requireView();
        type(root.findViewById(R.id.hotelAutoCompleteInput), text);
        // Advances the main looper clock by 400 ms, so that tasks posted with a delay after typing
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        ExpandableListView results = root.findViewById(R.id.hotelAutoCompleteResults);
        // More than one visible child is required, because group headers are children of the list
        // too.
        TestBackend.waitUntil("places for " + text, () -> results.getVisibility() == View.VISIBLE && results.getChildCount() > 1);
        // The packed position of group 0, child 0 becomes a flat position that counts group
        // headers. With group 0 expanded that gives 1, and the view index is the flat position
        // minus the first visible position.
        int first = results.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0));
        tap(results.getChildAt(first - results.getFirstVisiblePosition()));
    }

    /** Opens the calendar from the check-in field, taps the two days and confirms. */
    static void chooseDates(FragmentActivity home, HotelSearchFragment form, LocalDate in, LocalDate out) {
        tap(form.requireView().findViewById(R.id.depart_layout));
        DatePickerDialogFragmentV4 picker = fragment(home, DatePickerDialogFragmentV4.class);
        assertNotNull("calendar not shown", picker);
        tapDay(picker.binding.calendarView, in);
        tapDay(picker.binding.calendarView, out);
        // The last tap confirms the chosen range and closes the calendar.
        tap(picker.binding.todayButton);
    }

    private static void tapDay(CalendarView calendar, LocalDate day) {
        // The calendar's adapter positions count months from the current month, so a day in the
        // month after next is at position 2.
        int month = (int) ChronoUnit.MONTHS.between(YearMonth.now(), YearMonth.from(day));
        calendar.scrollToPosition(month);
        idle();
        for (int i = 0; i < calendar.getChildCount(); i++) {
            View child = calendar.getChildAt(i);
            // Only the child bound to that month is searched, because neighbouring months may be
            // laid out too and share day numbers.
            if (calendar.getChildAdapterPosition(child) == month) {
                View cell = withText(child, String.valueOf(day.getDayOfMonth()));
                assertNotNull("no cell for " + day, cell);
                tap(cell);
                return;
            }
        }
        // This is reached when scrolling did not lay out a view for that month.
        throw new AssertionError("month of " + day + " not shown");
    }

    /** Rooms and guests: adds rooms, adults and children (each child given an age) and applies. */
    static void roomsAndGuests(FragmentActivity home, HotelSearchFragment form, int moreRooms, int moreAdults, int... childAges) {
        tap(form.requireView().findViewById(R.id.row_layout_secondary));
        HotelRoomGuestDialogFragment dialog = fragment(home, HotelRoomGuestDialogFragment.class);
        assertNotNull("rooms and guests not shown", dialog);
        View root = dialog.requireView();
        // Each plus tap adds one to what the dialog opened with, so the counts passed in are
        // additions, not totals.
        for (int i = 0; i < moreRooms; i++) {
            tap(root.findViewById(R.id.btn_room_plus));
        }
        for (int i = 0; i < moreAdults; i++) {
            tap(root.findViewById(R.id.btn_adult_plus));
        }
        for (int c = 0; c < childAges.length; c++) {
            tap(root.findViewById(R.id.btn_child_plus));
            // The child just added has a row at index c in itemList, and tapping it opens the age
            // list.
            tap(row(root.findViewById(R.id.itemList), c));
            HotelSelectChildAgeDialogFragment agePicker = fragment(home, HotelSelectChildAgeDialogFragment.class);
            assertNotNull("age list not shown", agePicker);
            // The age list starts at age 2, so age a is row a - 2. For example, a 5-year-old is
            // row 3.
            tap(row(agePicker.requireView().findViewById(R.id.recycler_view), childAges[c] - 2).findViewById(R.id.radioItemLabel));
        }
        tap(root.findViewById(R.id.positiveButton));
    }

    /** In the guest dialog: waits for the insurance the stay is offered, takes it and names a beneficiary. */
    static void insure(View form) {
        // Half a second on the main looper lets delayed work for the offer start before the price
        // is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        TextView price = form.findViewById(R.id.insurancePriceText);
        // An empty price text means the offer has not arrived yet.
        TestBackend.waitUntil("the insurance offer", () -> price.getText().length() > 0);
        tap(form.findViewById(R.id.insuranceYesLayout));
        type(form.findViewById(R.id.beneficiaryFirstNameEditText), "Mya");
        type(form.findViewById(R.id.beneficiaryLastNameEditText), "Mya");
        type(form.findViewById(R.id.beneficiaryPhoneEditText), "9421234568");
    }

    /** Taps Search and answers the screen the form opens once the backend has answered. */
    static Intent search(Activity home, HotelSearchFragment form) {
        tap(form.requireView().findViewById(R.id.action_button));
        Intent[] next = new Intent[1];
        // The form starts the listing only after the backend has answered, so polling for the
        // started intent waits on that answer.
        TestBackend.waitUntil("hotel list", () -> (next[0] = shadowOf(home).getNextStartedActivity()) != null);
        return next[0];
    }
}
