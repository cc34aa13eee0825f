/*
 * Lets the user pick a start and an end day on a calendar and hands them back to the caller as an
 * activity result. A caller builds the launch intent with createIntent, and onCreate restores
 * those extras into the DayRangePicker model, binds the model, preselects the stored dates and
 * wires up the listeners. Each selection change goes through DateSelectionListener, which switches
 * between the single-date and range layouts, enables or disables the done button, and copies the
 * calendar's selection back into the model. Done sets a result only when both times exist, and
 * both buttons finish with the same transition.
 */
package kso.mm.dayrangepicker

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.calendar.BusDayRangePickerBinding
import com.mobile.oway.myapplication.R
import app.timepicker.TimeFormatter
import com.squareup.timessquare.BusCalendarPickerView
import com.squareup.timessquare.CalendarCellDecorator
import com.squareup.timessquare.CalendarCellView
import com.squareup.timessquare.CalendarPickerView
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class BusDayRangePickerActivity : AppCompatActivity() {

    /**
     * Created on first access, which happens in onCreate or later, so applicationContext is
     * already available.
     */
    private val viewModel by lazy {
        DayRangePicker(TimeFormatter(applicationContext))
    }
    /**
     * The first access inflates the layout and makes it the content view. onCreate touches binding
     * before any findViewById call, and moving that access later would make those lookups find
     * nothing and the casts fail.
     */
    private val binding: BusDayRangePickerBinding by lazy {
        DataBindingUtil.setContentView<BusDayRangePickerBinding>(this, R.layout.bus_day_range_picker)
    }
    /**
     * Passed to the calendar's init. It is read from the extra that createIntent fills from its
     * skipAnimation argument.
     */
    private var includeToday = false

    /**
     * Returns the stored locale code, falling back to "en" when none is saved. onCreate compares
     * this code to choose a font.
     */
    fun getSavedLocale(): String {
        val preferences =
            getSharedPreferences("LOCALE_PREFERENCE_NAME", Context.MODE_PRIVATE)
        val myPref = preferences.getString("PREFERENCE_LOCALE_STRING", "en")
        return myPref.toString()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        val assets = assets
        var myCustomFont: Typeface? =null
        // Any code other than en, mn or my leaves myCustomFont null, so every view below gets a
        // null typeface.
        if(getSavedLocale() == "en" || getSavedLocale() == "mn"){
            myCustomFont = Typeface.createFromAsset(assets, "fonts/Montserrat-Regular.ttf")
        }
        else if(getSavedLocale() == "my"){
            myCustomFont = Typeface.createFromAsset(assets, "fonts/mm3-multi-os(16-08-2011).ttf")
        }
        val boldCustomFont = Typeface.createFromAsset(assets, "fonts/Montserrat-Bold.ttf")


        // The restore runs before binding so the first bind already shows the incoming start and
        // end times.
        intent.extras?.let {
            viewModel.restoreState(it)
        }
        includeToday = intent.getBooleanExtra(DepartRangeModel.getDepartClickKey(), false)

        binding.viewModel = viewModel

        val title = findViewById<View>(R.id.title) as TextView
        title.apply {
            typeface = myCustomFont
            setText(R.string.busDayRangeTitle)
        }
        val startLabel = findViewById<View>(R.id.startLabel) as TextView
        val startDate = findViewById<View>(R.id.startDate) as TextView
        val startDayName = findViewById<View>(R.id.startDayName) as TextView
        val startMonth = findViewById<View>(R.id.startMonth) as TextView
        val endLabel = findViewById<View>(R.id.endLabel) as TextView
        val endDate = findViewById<View>(R.id.endDate) as TextView
        val endDayName = findViewById<View>(R.id.endDayName) as TextView
        val endMonth = findViewById<View>(R.id.endMonth) as TextView
        val singleDateLayout = findViewById<View>(R.id.singleDateLayout) as View
        val rangeLayout = findViewById<View>(R.id.rangeLayout) as View
        startLabel.apply {
            typeface = myCustomFont
            setText(R.string.startLabel)
        }
        startDate.apply {
            typeface = myCustomFont
        }
        startDayName.apply {
            typeface = myCustomFont
        }
        startMonth.apply {
            typeface = myCustomFont
        }
        endLabel.apply {
            typeface = myCustomFont
            setText(R.string.endLabel)
        }
        endDate.apply {
            typeface = myCustomFont
        }
        endDayName.apply {
            typeface = myCustomFont
        }
        endMonth.apply {
            typeface = myCustomFont
        }
        // The click handlers live in the companion object and receive the button and the activity
        // explicitly.
        binding.done.apply {
            typeface = myCustomFont
            setText(R.string.done)
            isSelected = true
            setOnClickListener {
                onDoneClicked(this, this@BusDayRangePickerActivity, it)
            }
        }
        binding.nav.apply {
            setOnClickListener {
                onNavClicked(this@BusDayRangePickerActivity, it)
            }
        }

        binding.calendarPickerView.apply {
            val timeZone = TimeZone.getDefault()
            val today by lazy { DateTime.now(DateTimeZone.forTimeZone(timeZone)).toDate() }
            val today1 = Calendar.getInstance()
            setTitleTypeface(boldCustomFont)
            setDateTypeface(myCustomFont)
            // The calendar spans the model's today to nextYear. Selecting the stored start and
            // then the stored end rebuilds an earlier range, while a lone start leaves a single
            // selected date.
            init(viewModel.today, viewModel.nextYear, includeToday)
                .inMode(CalendarPickerView.SelectionMode.RANGE)
                .apply {
                    viewModel.startTime.value?.let {
                        selectDate(it.toDate())
                    }
                    viewModel.endTime.value?.let {
                        selectDate(it.toDate())
                    }
                }

            // Taps on unselectable dates are ignored without any feedback.
            setOnInvalidDateSelectedListener(EmptyInvalidDateListener())
            setDecorators(arrayListOf<CalendarCellDecorator>(DisabledDaysDecorator(R.drawable.disabled_day)))
            // Both the filter and the decorator take the default zone, so they compute "tomorrow"
            // the same way.
            setDateSelectableFilter(FutureDateFilter(timeZone))
            scrollToDate(selectedDate)
            // Registered after the preselection above, so the listener is not yet set when those
            // selectDate calls run.
            setOnDateSelectedListener(
                DateSelectionListener(
                    this,
                    singleDateLayout,
                    rangeLayout,
                    binding.done,
                    this@BusDayRangePickerActivity
                ))
        }
    }

    /**
     * Keeps the summary layouts, the done button and the model in step with the calendar's
     * selection.
     */
    class DateSelectionListener constructor(
        private val calendarPickerView: BusCalendarPickerView,
        private val singleDateLayout: View,
        private val rangeLayout: View,
        private val doneButton: TextView,
        private val activity: BusDayRangePickerActivity) : CalendarPickerView.OnDateSelectedListener {
        override fun onDateSelected(date: Date) {
            // One selected date means only the start is chosen, and done stays disabled until the
            // range is complete. For example, tapping one day shows singleDateLayout; tapping a
            // later day then shows rangeLayout and enables done.
            if (calendarPickerView.selectedDates.size == 1) {
                singleDateLayout.visibility = View.VISIBLE
                rangeLayout.visibility = View.GONE
                doneButton.isEnabled = false
                doneButton.isSelected = false
            } else {
                rangeLayout.visibility = View.VISIBLE
                singleDateLayout.visibility = View.GONE
                doneButton.isEnabled = true
                doneButton.isSelected = true
            }
            // The model always receives the calendar's full current selection, not just the tapped
            // date.
            activity.viewModel.setSelectedDates(calendarPickerView.selectedDates)
        }

        /**
         * Hides both summaries but leaves the done button enabled or disabled as it was.
         */
        override fun onDateUnselected(date: Date) {
            singleDateLayout.visibility = View.GONE
            rangeLayout.visibility = View.GONE
            activity.viewModel.setSelectedDates(calendarPickerView.selectedDates)
        }
    }

    class EmptyInvalidDateListener : CalendarPickerView.OnInvalidDateSelectedListener {
        override fun onInvalidDateSelected(date: Date?) = Unit
    }

    companion object {

        private fun onDoneClicked(doneButton: TextView, activity: BusDayRangePickerActivity, view: View) {

            with(doneButton) {
                text = activity.getString(R.string.done)
                with(activity) {
                    // If either time is missing, no result is set and the caller receives
                    // RESULT_CANCELED with no data.
                    if (viewModel.startTime.value != null && viewModel.endTime.value != null) {
                        activity.setResult(Activity.RESULT_OK, viewModel.buildResultIntent())
                    }
                    finish()
                    overridePendingTransition(R.anim.enter, R.anim.exit)
                }
            }

        }

        private fun onNavClicked(activity: BusDayRangePickerActivity, view: View) {
            activity.finish()
            activity.overridePendingTransition(R.anim.enter, R.anim.exit)
        }

        /**
         * context and timeZone must be non-null, because the !! throws NullPointerException
         * otherwise. A null start or end time just adds no extra. skipAnimation is stored under
         * the key that onCreate reads into includeToday.
         */
        fun createIntent(
            context: Context?,
            timeZone: TimeZone?,
            startTime: Long?,
            endTime: Long?,
            skipAnimation: Boolean?): Intent {
            return Intent(context!!, BusDayRangePickerActivity::class.java).apply {
                startTime?.let { putExtra(DayRangePicker.startTimeKey, it) }
                endTime?.let { putExtra(DayRangePicker.endTimeKey, it) }
                putExtra(DayRangePicker.timeZoneKey, timeZone!!.id)
                skipAnimation?.let { putExtra(DepartRangeModel.getDepartClickKey(), it) }
            }
        }
    }

    open class DisabledDaysDecorator(
        drawableRes: Int
    ) : CalendarCellDecorator {


        /**
         * Captured when the decorator is built. today and tomorrow are computed on the first
         * decorate call and then stay fixed for the decorator's lifetime.
         */
        val timeZone: TimeZone = TimeZone.getDefault()

        val tomorrow: Date by lazy {
            DateTime.now(DateTimeZone.forTimeZone(timeZone)).plusDays(1).toDate()
        }

        val today: Date by lazy {
            DateTime.now(DateTimeZone.forTimeZone(timeZone)).toDate()
        }

        // Cells lying between now and the same time tomorrow cannot be selected.
        @SuppressLint("ResourceAsColor")
        override fun decorate(view: CalendarCellView?, date: Date?) {
            // Example: if today is first read at Monday 10:00, a Tuesday 00:00 date is after today
            // and before Tuesday 10:00, so its cell becomes unselectable. Tuesday 10:00 itself is
            // not before tomorrow and is left as it is.
            if (date != null && date.before(tomorrow) && date.after(today) && view != null) {
                view.isSelectable = false

            }

        }


    }

    class FutureDateFilter(private val timeZone: TimeZone) : CalendarPickerView.DateSelectableFilter {
        // Only dates from this time tomorrow on are selectable.
        override fun isDateSelectable(date: Date?): Boolean {
            // Recomputed on every call, so unlike the decorator this boundary moves with the
            // clock.
            val tomorrow: Date by lazy {
                DateTime.now(DateTimeZone.forTimeZone(timeZone)).plusDays(1).toDate()
            }
            // A null date counts as selectable. With the clock at Monday 10:00, Tuesday 00:00 is
            // rejected, and Tuesday 10:00 or later is accepted.
            return date == null ||
                !date.before(tomorrow)
        }
    }
}
