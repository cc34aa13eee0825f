package com.mobile.oway.myapplication.insurance;

import static com.mobile.oway.myapplication.UserActions.tap;
import static com.mobile.oway.myapplication.UserActions.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;
import com.mobile.oway.myapplication.activity.authentication.AgentLoginActivity;
import com.mobile.oway.myapplication.activity.authentication.LoginActivity;
import com.mobile.oway.myapplication.activity.main.ChangeCurrencyActivity;
import com.squareup.timessquare.CalendarCellView;

import org.joda.time.LocalDate;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.Date;

import app.config2.TravelHelper;
import app.currency.Currency;
import kso.mm.dayrangepicker.InsuranceDayRangePickerActivity;

/** The insurance screens as a user goes through them: every tap and every word typed goes through UserActions. */
final class InsuranceSteps {

    private InsuranceSteps() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The insurance search screen the home menu opens, on the given tab (0 international, 1 domestic), and its form. */
    static Fragment openForm(int tab) {
        TravelHelper.resetBookingState();
        InsuranceSearchActivity search = Robolectric.buildActivity(InsuranceSearchActivity.class).setup().get();
        tap(((TabLayout) search.findViewById(R.id.insurance_search_tabs)).getTabAt(tab).view);
        Fragment form = search.getSupportFragmentManager().findFragmentByTag("f" + tab);
        assertNotNull("form of tab " + tab, form);
        return form;
    }

    /** An intent as another activity gets it on a device: its extras copied through a parcel. */
    static Intent parceled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /** Taps a view that opens a screen for a result; returns the request and the screen, created as the system would. */
    static <T extends Activity> T openForResult(View view, Class<T> type, ShadowActivity.IntentForResult[] request) {
        tap(view);
        ShadowActivity shadow = shadowOf(hostOf(view));
        request[0] = shadow.getNextStartedActivityForResult();
        shadow.getNextStartedActivity();
        assertEquals(type.getName(), request[0].intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, parceled(request[0].intent)).setup().get();
    }

    private static Activity hostOf(View view) {
        android.content.Context c = view.getContext();
        while (!(c instanceof Activity)) c = ((android.content.ContextWrapper) c).getBaseContext();
        return (Activity) c;
    }

    /** Hands the picker's answer back to the screen that opened it. */
    static void answer(View opener, ShadowActivity.IntentForResult request, Activity picker) {
        shadowOf(hostOf(opener)).receiveResult(request.intent, shadowOf(picker).getResultCode(), parceled(shadowOf(picker).getResultIntent()));
        idle();
    }

    /** The row of a list that shows the text, once the list has laid out at phone size. */
    static View row(RecyclerView list, int textId, String text) {
        idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(textId);
            if (label != null && text.equals(label.getText().toString())) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    /** Destinations: taps the destination box, each country's row, then Done. */
    static void pickCountries(Fragment form, String... names) {
        View box = form.requireView().findViewById(R.id.bottomLayout);
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        InsuranceDestinationActivity picker = openForResult(box, InsuranceDestinationActivity.class, request);
        for (String name : names) {
            tap(row(picker.findViewById(R.id.recyclerList), R.id.compact_label, name).findViewById(R.id.badge_row));
        }
        tap(picker.findViewById(R.id.actionButton));
        answer(box, request[0], picker);
    }

    /** Trip dates (days from today): taps the departure date, the two days in the calendar, then its Done. */
    static void pickDates(Fragment form, int fromDays, int toDays) {
        View field = ((com.google.android.material.textfield.TextInputLayout) form.requireView().findViewById(
                form instanceof insurance.DomesticInsuranceFragment ? R.id.firstInputLayout : R.id.inputLayout)).getEditText();
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        Activity picker = openForResult(field, InsuranceDayRangePickerActivity.class, request);
        ListView calendar = picker.findViewById(R.id.calendarPicker);
        tap(day(calendar, LocalDate.now().plusDays(fromDays)));
        tap(day(calendar, LocalDate.now().plusDays(toDays)));
        tap(picker.findViewById(R.id.actionView));
        answer(field, request[0], picker);
    }

    /** The calendar's cell of the day; the month list is scrolled to its month first, as a user swipes to it. */
    private static View day(ListView calendar, LocalDate day) {
        idle();
        View cell = findCell(calendar, day);
        if (cell == null) {
            calendar.setSelection((day.getYear() - LocalDate.now().getYear()) * 12 + day.getMonthOfYear() - LocalDate.now().getMonthOfYear());
            idle();
            cell = findCell(calendar, day);
        }
        assertNotNull("calendar cell " + day, cell);
        return cell;
    }

    private static View findCell(View view, LocalDate day) {
        if (view instanceof CalendarCellView && view.getTag() != null) {
            try {
                Method getDate = view.getTag().getClass().getMethod("getDate");
                getDate.setAccessible(true);
                if (LocalDate.fromDateFields((Date) getDate.invoke(view.getTag())).equals(day)) return view;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findCell(((ViewGroup) view).getChildAt(i), day);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits, without running the main looper, until a network answer is queued on it (not yet handed to the screen). */
    static void answerQueued(String what) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            StringBuilder queue = new StringBuilder();
            Looper.getMainLooper().dump(line -> queue.append(line).append('\n'), "");
            if (queue.indexOf("retrofit2.") >= 0) return;
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The screen the given activity opened last, created as the system would. */
    static <T extends Activity> T next(Activity from, Class<T> type, String what) {
        TestBackend.waitUntil(what, () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, parceled(intent)).setup().get();
    }

    /** Taps Search plans and follows to the plans screen. */
    static InsuranceDetailActivity searchPlans(Fragment form) {
        tap(form.requireView().findViewById(R.id.submitButton));
        return next(form.requireActivity(), InsuranceDetailActivity.class, "the insurance plans");
    }

    /** Books the plans shown and follows to the policy holder screen. */
    static InsurancePolicyHolderActivity book(InsuranceDetailActivity plans) {
        tap(plans.binding.navHeader.includedBinding.bookButton);
        return next(plans, InsurancePolicyHolderActivity.class, "the policy holder screen");
    }

    /** Types the policy holder's details and ticks the terms, which opens the first traveller's sheet. */
    static InsurancePassengerDialog holderDetails(InsurancePolicyHolderActivity holder, String email) {
        type(holder.binding.headerBinding.firstNameInput, "Aung");
        type(holder.binding.headerBinding.lastNameLayout.getEditText(), "Kyaw");
        type(holder.binding.headerBinding.phoneInput, "9123456789");
        type(holder.binding.headerBinding.emailLayout.getEditText(), email);
        tap(holder.binding.headerBinding.termsCheckBox);
        return (InsurancePassengerDialog) holder.getSupportFragmentManager().findFragmentByTag("Dialog");
    }

    /** Opens the birth-date picker of a traveller's sheet. */
    static DatePickerDialog birthDatePicker(InsurancePassengerDialog traveller) {
        tap(traveller.dateOfBirthLayout.getEditText());
        return (DatePickerDialog) ShadowDialog.getLatestDialog();
    }

    /** Fills in a traveller's sheet (birth date, NRC, beneficiary) and submits it. */
    static void travellerDetails(InsurancePassengerDialog traveller, int birthYear) {
        DatePickerDialog birth = birthDatePicker(traveller);
        birth.updateDate(birthYear, 4, 15);
        tap(birth.getButton(DialogInterface.BUTTON_POSITIVE));
        tap(traveller.identityTypeSpinner);
        androidx.appcompat.app.AlertDialog kinds = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        idle();
        tap(kinds.getListView().getChildAt(1));
        type(traveller.nrcNumberInput, "123456");
        type(traveller.beneficiaryFirstNameInput, "Su");
        type(traveller.beneficiaryLastNameLayout.getEditText(), "Myat");
        type(traveller.beneficiaryPhoneInput, "9987654321");
        tap(traveller.submitButton);
    }

    /** Continues from the policy holder screen to payment. */
    static InsurancePaymentActivity toPayment(InsurancePolicyHolderActivity holder) {
        tap(holder.binding.headerBinding.priceSummaryBar.continueButton);
        return next(holder, InsurancePaymentActivity.class, "the payment screen");
    }

    /** Picks a payment method: the group's tile, then its option in the sheet and Confirm (-1: the group applies at once). */
    static void choosePayment(InsurancePaymentActivity payment, String group, int option) {
        tap(row(payment.binding.navHeader.paymentMethodRecycler, R.id.payment_title, group).findViewById(R.id.payment_title));
        if (option < 0) return;
        Fragment sheet = payment.getSupportFragmentManager().findFragmentByTag("tag");
        RecyclerView options = sheet.requireView().findViewById(R.id.paymentOptions);
        idle();
        tap(options.getChildAt(option).findViewById(R.id.paymentContainerLayout));
        tap(sheet.requireView().findViewById(R.id.confirm));
    }

    /** A member signed in on the log-in screen, as before a booking. */
    static void signIn(String email, String password) {
        Intent intent = new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), LoginActivity.class).putExtra("isEmail", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        type(((com.google.android.material.textfield.TextInputLayout) login.findViewById(R.id.emailInputLayout)).getEditText(), email);
        type(((com.google.android.material.textfield.TextInputLayout) login.findViewById(R.id.passwordInputLayout)).getEditText(), password);
        tap(login.findViewById(R.id.loginButton));
        TestBackend.waitUntil("the sign-in", () -> OwayTravelApp.getInstance().getSignedInUser(login) != null);
        shadowOf(login).getNextStartedActivity(); // home, which the log-in opens next
    }

    /** An agent signed in on the agent log-in screen by phone number. */
    static void signInAgent(String phone, String password) {
        AgentLoginActivity login = Robolectric.buildActivity(AgentLoginActivity.class).setup().get();
        type(login.findViewById(R.id.phoneNumberEditText), phone);
        type(((com.google.android.material.textfield.TextInputLayout) login.findViewById(R.id.passwordInputLayout)).getEditText(), password);
        tap(login.findViewById(R.id.loginButton));
        TestBackend.waitUntil("the agent sign-in", () -> OwayTravelApp.getInstance().getSignedInUser(login) != null);
        shadowOf(login).getNextStartedActivity(); // home, which the log-in opens next
    }

    /**
     * Prices in dollars: the currency a user chose stays saved in the app. The currency screen's USD and MMK rows
     * have no content to tap in this build, so the choice is saved as its Done saves it.
     */
    static void showDollars() {
        ChangeCurrencyActivity currency = Robolectric.buildActivity(ChangeCurrencyActivity.class).setup().get();
        OwayTravelApp.getInstance().saveCurrency(Currency.USD, currency);
    }

    /** Opens a drop-down spinner and taps its entry with the text. */
    static void choose(View spinner, String entry) {
        tap(spinner);
        android.widget.PopupWindow popup = shadowOf((android.app.Application) androidx.test.core.app.ApplicationProvider.getApplicationContext()).getLatestPopupWindow();
        idle();
        tap(entry(popup.getContentView(), entry));
    }

    private static View entry(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = entry(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** True when a view under the given one shows the text (a snack bar message, a label). */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
