/*
 * Shows a dialog with a DatePicker and a TimePicker in a ViewSwitcher, toggled by two tab buttons,
 * and reports the chosen moment through DateTimeListener. Callers may call setCalendar and
 * setIs24Hour before show, which seeds a null calendar with the current time, copies its hour and
 * minute, shows the dialog and runs initViews to load the pickers. Confirm writes the pickers back
 * into the calendar, passes derived values to the listener, and dismisses. Any dismissal resets
 * the calendar and the 24-hour flag, so settings must be applied again before each show.
 */
package app.booking2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.AppCompatButton;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import com.mobile.oway.myapplication.R;

public class DateTimePickerDialog implements View.OnClickListener {
    private DateTimeListener listener;
    private Dialog dialog;
    /**
     * Null between dialogs. setCalendar keeps the caller's own instance, so confirming changes
     * that object in place.
     */
    private Calendar calendar = null;
    private DatePicker datePicker;
    private TimePicker timePicker;
    private boolean is24Hour = true;
    private boolean closeOnConfirm = true;
    private AppCompatButton dateTab;
    private AppCompatButton timeTab;
    private ViewSwitcher viewSwitcher;
    /**
     * Hold 24-hour values that show copies from the calendar, initViews feeds to the TimePicker
     * and confirm reads back.
     */
    private int hour;
    private int minute;

    public DateTimePickerDialog(Context context, DateTimeListener listener) {
        this.listener = listener;
        this.dialog = new Dialog(context);
        // The feature must be requested before setContentView.
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.dialog.setContentView(R.layout.date_time_picker_dialog);

        this.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                DateTimePickerDialog.this.reset();
            }
        });
    }

    /**
     * Runs after every dialog.show(), so it rebinds listeners and reloads both pickers from the
     * current calendar each time.
     */
    private void initViews() {
        this.dateTab = (AppCompatButton) this.dialog.findViewById(R.id.dateTabButton);
        this.timeTab = (AppCompatButton) this.dialog.findViewById(R.id.timeTabButton);
        this.dialog.findViewById(R.id.confirmButton).setOnClickListener(this);
        this.dialog.findViewById(R.id.cancelButton).setOnClickListener(this);
        this.viewSwitcher = (ViewSwitcher) this.dialog.findViewById(R.id.pickerSwitcher);
        this.datePicker = (DatePicker) this.dialog.findViewById(R.id.datePickerView);
        this.timePicker = (TimePicker) this.dialog.findViewById(R.id.timePickerView);
        this.dateTab.setOnClickListener(this);
        this.timeTab.setOnClickListener(this);

        this.timePicker.setIs24HourView(this.is24Hour);
        this.timePicker.setCurrentHour(this.hour);
        this.timePicker.setCurrentMinute(this.minute);

        // Both sides use 0-based months.
        this.datePicker.updateDate(this.calendar.get(Calendar.YEAR), this.calendar.get(Calendar.MONTH), this.calendar.get(Calendar.DAY_OF_MONTH));

        // performClick goes through onClick, which disables the date tab and flips back to the
        // date picker if the switcher was left on the time picker.
        this.dateTab.performClick();
    }

    private String amPm(Calendar c) {
        return c.get(Calendar.AM_PM) == Calendar.AM ? "AM" : "PM";
    }

    /**
     * Examples: 0 gives 12, 12 stays 12, 13 gives 1 and 9 stays 9.
     */
    private int to12Hour(int hour24) {
        if (hour24 == 0) return 12;
        else if (hour24 > 12) return hour24 - 12;
        else return hour24;
    }

    /**
     * Day 1 is set first so the month change can't roll over: on the 31st, setting month 1 alone
     * would ask for February 31, which the lenient Calendar turns into a day in March.
     */
    private String monthName(int month) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.MONTH, month);
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM", Locale.getDefault());
        sdf.setCalendar(c);
        return sdf.format(c.getTime());
    }

    private String shortMonthName(int month) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.MONTH, month);
        SimpleDateFormat sdf = new SimpleDateFormat("MMM", Locale.getDefault());
        sdf.setCalendar(c);
        return sdf.format(c.getTime());
    }

    /**
     * Moves a current-time calendar to the given weekday within its week, using Calendar's
     * constants from SUNDAY (1) to SATURDAY (7), and formats the full localized name.
     */
    private String dayName(int number) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_WEEK, number);
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE", Locale.getDefault());
        sdf.setCalendar(c);
        return sdf.format(c.getTime());
    }

    private String shortDayName(int number) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_WEEK, number);
        SimpleDateFormat sdf = new SimpleDateFormat("EE", Locale.getDefault());
        sdf.setCalendar(c);
        return sdf.format(c.getTime());
    }

    private DateTimePickerDialog reset() {
        this.calendar = null;
        this.is24Hour = true;
        return this;
    }

    public DateTimePickerDialog setIs24Hour(boolean is24Hour) {
        this.is24Hour = is24Hour;
        return this;
    }

    /**
     * A null argument is ignored, leaving any calendar set earlier in place.
     */
    public DateTimePickerDialog setCalendar(Calendar calendar) {
        if (calendar != null) {
            this.calendar = calendar;
        }

        return this;
    }

    public void show() {
        if (!this.dialog.isShowing()) {
            if (this.calendar == null) {
                this.calendar = Calendar.getInstance();
            }

            // They must be set before initViews copies them into the TimePicker.
            this.hour = this.calendar.get(Calendar.HOUR_OF_DAY);
            this.minute = this.calendar.get(Calendar.MINUTE);
            this.dialog.show();
            this.initViews();
        }

    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dateTabButton) {
            this.timeTab.setEnabled(true);
            this.dateTab.setEnabled(false);
            // Checks the current child first, because an unconditional showPrevious would flip the
            // switcher away from the date picker when it is already shown.
            if (this.viewSwitcher.getCurrentView() != this.datePicker) {
                this.viewSwitcher.showPrevious();
            }
        } else if (id == R.id.timeTabButton) {
            this.timeTab.setEnabled(false);
            this.dateTab.setEnabled(true);
            if (this.viewSwitcher.getCurrentView() == this.datePicker) {
                this.viewSwitcher.showNext();
            }
        } else if (id == R.id.confirmButton) {
            if (this.listener != null) {
                int month = this.datePicker.getMonth();
                int year = this.datePicker.getYear();
                int day = this.datePicker.getDayOfMonth();
                this.hour = this.timePicker.getHour();
                this.minute = this.timePicker.getMinute();
                // set leaves seconds and milliseconds as they were, so the second passed on is the
                // one the calendar held when shown, for example the current second for a defaulted
                // calendar.
                this.calendar.set(year, month, day, this.hour, this.minute);
                // The listener gets the month 0-based, the hour both as 0–23 and through to12Hour,
                // and names formatted in the default locale.
                this.listener.onDateTimeSelected(this.dialog, this.calendar, this.calendar.getTime(), this.calendar.get(Calendar.YEAR), this.monthName(this.calendar.get(Calendar.MONTH)), this.shortMonthName(this.calendar.get(Calendar.MONTH)), this.calendar.get(Calendar.MONTH), this.calendar.get(Calendar.DAY_OF_MONTH), this.dayName(this.calendar.get(Calendar.DAY_OF_WEEK)), this.shortDayName(this.calendar.get(Calendar.DAY_OF_WEEK)), this.calendar.get(Calendar.HOUR_OF_DAY), this.to12Hour(this.calendar.get(Calendar.HOUR_OF_DAY)), this.calendar.get(Calendar.MINUTE), this.calendar.get(Calendar.SECOND), this.amPm(this.calendar));
            }

            // closeOnConfirm never changes in this class, so confirm always dismisses a showing
            // dialog. Without a listener, the calendar is left untouched.
            if (this.dialog.isShowing() && this.closeOnConfirm) {
                this.dialog.dismiss();
            }
        } else if (id == R.id.cancelButton) {
            if (this.listener != null) {
                this.listener.onCancel();
            }

            if (this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
        }

    }

    public interface DateTimeListener {
        void onDateTimeSelected(Dialog dialog, Calendar calendar, Date date, int year, String monthName, String shortMonthName, int month, int dayOfMonth, String dayName, String shortDayName, int hourOfDay, int hour12, int minute, int second, String amPm);

        void onCancel();
    }
}
