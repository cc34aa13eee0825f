/*
 * Shows a full-screen calendar for picking a departure and return day range and hands the chosen
 * range back to the caller. Callers build the launch intent with newIntent; onCreate restores
 * DepartRangeModel from those extras, inflates the bound layout, sets fonts by the stored locale,
 * and sets up the calendar in range mode with a date filter and DayDecorator. Every selection
 * change is copied into the model, and the Done handler returns the model's intent as the result
 * only when both ends of the range are set. Done and back both finish with the same exit
 * transition.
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
import app.calendar.DestinationPickerBinding
import com.squareup.timessquare.CalendarCellDecorator
import com.squareup.timessquare.CalendarCellView
import com.squareup.timessquare.CalendarPickerView
import com.squareup.timessquare.DestinationCalendarPickerView
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import com.mobile.oway.myapplication.R
import app.timepicker.TimeFormatter

class DestinationDayRangePickerActivity : AppCompatActivity() {

    private val viewModel by lazy { DepartRangeModel(TimeFormatter(applicationContext)) }
    private val binding by lazy {
        DataBindingUtil.setContentView<DestinationPickerBinding>(this, R.layout.activity_day_range_picker)
    }

    companion object {

        /**
         * Null startTime, endTime or initialData simply leave that extra out, but a null context
         * or timeZone throws through the !! checks. The time zone travels as its ID string.
         */
        fun newIntent(
            context: Context?,
            timeZone: TimeZone?,
            startTime: Long?,
            endTime: Long?,
            initialData: Boolean?
        ): Intent {
            return Intent(context!!, DestinationDayRangePickerActivity::class.java).apply {
                if (startTime != null) putExtra(DepartRangeModel.getStartTimeKey(), startTime)
                if (endTime != null) putExtra(DepartRangeModel.getEndTimeKey(), endTime)
                if (initialData != null) putExtra(DepartRangeModel.getDepartClickKey(), initialData)
                putExtra(DepartRangeModel.getTimeZoneKey(), timeZone!!.id)
            }
        }

    }
    /**
     * Returns the stored locale code, or "en" when none has been saved.
     */
    fun getLocale() : String {
        val sp = getSharedPreferences("LOCALE_PREFERENCE_NAME", MODE_PRIVATE)
        return sp.getString("PREFERENCE_LOCALE_STRING", "en").toString()
    }
    /**
     * Whether the calendar was opened from a departure click; read from the intent in onCreate and
     * passed to calendar.init.
     */
    private var initialFlag  = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        var nameTypeface: Typeface? = null
        var tabBold: Typeface? = null
        // Any other stored locale leaves nameTypeface null, so the title, date texts and Done
        // button get a null typeface while the bold calendar titles are still set.
        if (getLocale() == "en" || getLocale() == "mn") {
            nameTypeface = Typeface.createFromAsset(assets, "fonts/Montserrat-Regular.ttf")
        } else if (getLocale() == "my") {
            nameTypeface = Typeface.createFromAsset(assets, "fonts/mm3-multi-os(16-08-2011).ttf")
        }
        tabBold = Typeface.createFromAsset(assets, "fonts/Montserrat-Bold.ttf")


        val extras = intent.extras
        if (extras != null) {
            // The same extras produced by newIntent seed the model's start time, end time and
            // flags before the layout binds to it.
            viewModel.restoreState(extras)
        }
        initialFlag = intent.getBooleanExtra(DepartRangeModel.getDepartClickKey(), false)
        // This first access to the lazy binding calls setContentView, so it must come before the
        // findViewById calls below; otherwise they return null and the !! checks throw.
        binding.viewModel = viewModel

        val titleText = findViewById<TextView>(R.id.calendar_title_text)!!
        titleText.typeface = nameTypeface

        titleText.setText(R.string.destination)

        val depTitleText = findViewById<TextView>(R.id.depart_title_text)!!
        val depDateText = findViewById<TextView>(R.id.depart_date_text)!!

        val depDayText = findViewById<TextView>(R.id.depart_day_text)!!
        val depDayNameText = findViewById<TextView>(R.id.depart_day_name_text)!!
        val returnTitleText = findViewById<TextView>(R.id.return_title_text)!!
        val returnDateText = findViewById<TextView>(R.id.return_date_text)!!

        val returnDayText = findViewById<TextView>(R.id.return_day_text)!!
        val returnDayNameText = findViewById<TextView>(R.id.return_day_name_text)!!


        val singleDateLayout = findViewById<View>(R.id.single_date_layout)!!
        val rangeLayout = findViewById<View>(R.id.range_layout)!!

        depTitleText.typeface = nameTypeface
        depDateText.typeface = nameTypeface
        depDayText.typeface = nameTypeface
        depDayNameText.typeface = nameTypeface

        returnTitleText.typeface = nameTypeface
        returnDateText.typeface = nameTypeface
        returnDayText.typeface = nameTypeface
        returnDayNameText.typeface = nameTypeface

        depTitleText.setText(R.string.depart_title)
        returnTitleText.setText(R.string.return_title)

        val doneBtn = binding.done
        doneBtn.typeface = nameTypeface

        doneBtn.setText(R.string.action_done)
        doneBtn.isSelected = true
        doneBtn.setOnClickListener { onDoneClicked(doneBtn) }

        val backBtn = binding.nav
        backBtn.setOnClickListener { onNavClicked() }

        val calendar = binding.calendarPickerView

        val timeZone = TimeZone.getDefault()
        val today: Lazy<Date> = lazy { DateTime.now(DateTimeZone.forTimeZone(timeZone)).toDate() }
        val maxCal = Calendar.getInstance()

        calendar.setTitleTypeface(tabBold)
        calendar.setDateTypeface(nameTypeface)

        // The visible span runs from the model's today date to its next-year date, and RANGE mode
        // lets two taps mark the two ends.
        calendar.init(viewModel.todayDate, viewModel.nextYearDate, initialFlag)
            .inMode(CalendarPickerView.SelectionMode.RANGE)


        // Restoring start and then end reselects a previously saved range, so reopening the screen
        // shows it again.
        val actualStartTime = viewModel.startTime.value
        if (actualStartTime != null) {
            calendar.selectDate(actualStartTime.toDate())
        }

        val actualEndTime = viewModel.endTime.value
        if (actualEndTime != null) {
            calendar.selectDate(actualEndTime.toDate())
        }

        // Invalid selections are ignored
        calendar.setOnInvalidDateSelectedListener { }
        var decorators: MutableList<CalendarCellDecorator> = ArrayList()
        decorators.add(
            DayDecorator(
                R.drawable.day_selector
            )
        )
        calendar.setDecorators(decorators)

        // minDate is rebuilt on every call, so the limit moves with the clock; a null date is let
        // through. The current time of day is kept: if now is day D at 10:00, any date value
        // before D+3 at 10:00 is refused.
        calendar.setDateSelectableFilter(object : CalendarPickerView.DateSelectableFilter {
            override fun isDateSelectable(date: Date?): Boolean {
                if (date == null) return true
                val minDate by lazy {
                    DateTime.now(DateTimeZone.forTimeZone(timeZone)).plusDays(3).toDate()
                }
                return !date.before(minDate)
            }
        })
        calendar.scrollToDate(calendar.selectedDate)
        // A single selected date means only a departure is chosen, so the single-date panel shows
        // and Done is disabled; two or more dates mean a full range, so the range panel shows and
        // Done is enabled.
        calendar.setOnDateSelectedListener(object : CalendarPickerView.OnDateSelectedListener {
            override fun onDateSelected(date: Date) {
                if (calendar.getSelectedDates().size == 1) {
                    singleDateLayout.visibility = View.VISIBLE
                    rangeLayout.visibility = View.GONE
                    doneBtn.isEnabled = false
                    doneBtn.isSelected = false
                } else {
                    rangeLayout.visibility = View.VISIBLE
                    singleDateLayout.visibility = View.GONE
                    doneBtn.isEnabled = true
                    doneBtn.isSelected = true
                }
                // The model always receives the complete current selection, not just the date that
                // was tapped.
                val dates = calendar.getSelectedDates()
                viewModel.setSelectedDates(dates)
            }

            override fun onDateUnselected(date: Date) {
                // After an unselect neither panel is shown until the next selection sets one
                // again.
                singleDateLayout.visibility = View.GONE
                rangeLayout.visibility = View.GONE
                val dates = calendar.getSelectedDates()
                viewModel.setSelectedDates(dates)
            }
        })
    }

    private fun onDoneClicked(doneBtn: TextView) {
        doneBtn.text = getString(R.string.action_done)
        // If either end is missing, no result is set and the activity closes as if cancelled.
        if (viewModel.startTime.value != null && viewModel.endTime.value != null) {
            setResult(Activity.RESULT_OK, viewModel.toIntent())
        }
        this.finish()
        // Called right after finish so this exit uses the given animation pair instead of the
        // default.
        overridePendingTransition(R.anim.stay, R.anim.dialog_down)
    }

    private fun onNavClicked() {
        this.finish()
        overridePendingTransition(R.anim.stay, R.anim.dialog_down)
    }

    /**
     *  A decorator that makes the days after now and before three days from now non-selectable
     */
    open class DayDecorator(colorRes: Int) :
        CalendarCellDecorator {
        /**
         * minDate and today are fixed at the first decorate call and then reused for the whole
         * life of this decorator, unlike the filter above, which reads the clock on every call.
         */
        val timeZone = TimeZone.getDefault()
        val minDate: Date by lazy {
            DateTime.now(DateTimeZone.forTimeZone(timeZone)).plusDays(3).toDate()
        }
        val today: Date by lazy { DateTime.now(DateTimeZone.forTimeZone(timeZone)).toDate() }

        @SuppressLint("ResourceAsColor")
        override fun decorate(cellView: CalendarCellView?, date: Date?) {

            if (date != null) {
                // Both bounds are exclusive and include the time of day, so a date equal to or
                // before now is left as it is, and so is any date from now plus three days onward.
                if (date.before(minDate) && date.after(today)) {
                    if (cellView != null) {
                        cellView.setSelectable(false)
                    }
                }
            }
        }
    }

}
