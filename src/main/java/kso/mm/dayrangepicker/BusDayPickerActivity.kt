/*
 * Hosts a single-date calendar bound to a SingleDayPicker. The launching intent's extras seed the
 * picker, the calendar's selection is pushed into it on every change, and its result intent is
 * returned when done is pressed with a date chosen. createIntent writes the extras the picker
 * reads back. Both done and the navigation button leave through close, which finishes with a
 * custom animation.
 */
package kso.mm.dayrangepicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.calendar.SingleCalendarBinding
import com.mobile.oway.myapplication.R
import app.timepicker.TimeFormatter
import com.squareup.timessquare.CalendarCellDecorator
import com.squareup.timessquare.CalendarPickerView
import java.util.Date
import java.util.TimeZone

/**
 * The one-way bus date (BusDayPickerFragment): a single-date calendar whose days start tomorrow, as
 * in the round-trip bus calendar. Done returns the day under the keys SingleDayPicker writes;
 * closing returns nothing, so the caller gets RESULT_CANCELED.
 */
class BusDayPickerActivity : AppCompatActivity() {

    /**
     * Lazy, so applicationContext is read only after the activity is attached, not at
     * construction.
     */
    private val viewModel by lazy { SingleDayPicker(TimeFormatter(applicationContext)) }

    // setContentView runs on the first access, in onCreate, before any findViewById.
    private val binding: SingleCalendarBinding by lazy {
        DataBindingUtil.setContentView<SingleCalendarBinding>(this, R.layout.single_calendar)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hides the status bar while the calendar is shown.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // Without extras the picker keeps its defaults and no day starts selected.
        intent.extras?.let { viewModel.restoreState(it) }
        binding.viewModel = viewModel

        (findViewById<View>(R.id.title) as TextView).setText(R.string.dayPickerTitle)
        (findViewById<View>(R.id.startLabel) as TextView).setText(R.string.startLabel)
        binding.done.apply {
            setText(R.string.done)
            setOnClickListener {
                // With no date selected no result is set, so the caller gets RESULT_CANCELED even
                // though done was pressed.
                if (viewModel.selectedTime.value != null) {
                    setResult(Activity.RESULT_OK, viewModel.buildResultIntent())
                }
                close()
            }
        }
        binding.nav.setOnClickListener { close() }

        val timeZone = TimeZone.getDefault()
        binding.calendarPickerView.apply {
            // The filter comes first, because selectDate skips a day it rejects.
            setDateSelectableFilter(BusDayRangePickerActivity.FutureDateFilter(timeZone))
            setDecorators(arrayListOf<CalendarCellDecorator>(
                BusDayRangePickerActivity.DisabledDaysDecorator(R.drawable.disabled_day)))
            // Selectable days run from the picker's today to its nextYear, one at a time.
            init(viewModel.today, viewModel.nextYear).inMode(CalendarPickerView.SelectionMode.SINGLE)
            // The restored day is selected before the listener is attached, so it does not call
            // setSelectedDates.
            viewModel.selectedTime.value?.let { selectDate(it.toDate()) }
            // selectedDate is null when nothing was selected, so the view stays at its initial
            // month.
            selectedDate?.let { scrollToDate(it) }
            setOnDateSelectedListener(object : CalendarPickerView.OnDateSelectedListener {
                override fun onDateSelected(date: Date) {
                    // Both callbacks pass the whole current selection, so the picker always holds
                    // what the calendar shows; in single mode that is at most one day.
                    viewModel.setSelectedDates(selectedDates)
                }

                override fun onDateUnselected(date: Date) {
                    viewModel.setSelectedDates(selectedDates)
                }
            })
        }
    }

    private fun close() {
        finish()
        // Called right after finish so the exit uses these animations instead of the default.
        overridePendingTransition(R.anim.enter, R.anim.exit)
    }

    companion object {
        /** context and timeZone must not be null; a null start time leaves the day unselected. */
        fun createIntent(context: Context?, timeZone: TimeZone?, startTime: Long?): Intent {
            return Intent(context!!, BusDayPickerActivity::class.java).apply {
                startTime?.let { putExtra(SingleDayPicker.startTimeKey, it) }
                // The zone is stored as its ID string; the picker rebuilds the TimeZone from it.
                putExtra(SingleDayPicker.timeZoneKey, timeZone!!.id)
            }
        }
    }
}
