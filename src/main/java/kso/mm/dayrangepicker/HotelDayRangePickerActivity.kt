/*
 * Shows a full-screen calendar where the user picks a hotel date range, and hands the chosen range
 * back to the caller. Incoming extras are passed to DayRangePickerViewModel. The calendar is
 * initialised between the view model's today and maxDate, and any stored start and end times are
 * preselected. Every selection change is pushed into the view model. The done button returns the
 * view model's result intent only when both a start and an end time are set. newIntent builds the
 * launching intent with the extras this screen reads.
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
import app.calendar.HotelCalendarBinding
import com.squareup.timessquare.CalendarCellDecorator
import com.squareup.timessquare.CalendarCellView
import com.squareup.timessquare.CalendarPickerView
import com.squareup.timessquare.HotelCalendarPickerView
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import com.mobile.oway.myapplication.R
import app.timepicker.TimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class HotelDayRangePickerActivity : AppCompatActivity() {
    private lateinit var hintView: TextView
    private lateinit var startDayView: TextView
    private lateinit var endDayView: TextView
    private lateinit var nightsView: TextView
    private lateinit var rangeView: TextView
    private lateinit var dateView: TextView
    private lateinit var weekdayView: TextView
    /**
     * Read from the insurance extra in onCreate. It picks which indicator is visible first and is
     * passed to calendar.init.
     */
    private var startSelectionMode: Boolean = false
    private lateinit var titleView: TextView
    private lateinit var subtitleView: TextView
    /**
     * Lazy so applicationContext is only read on first use during onCreate, not while the activity
     * is being constructed.
     */
    private val viewModelLazy = lazy {
        DayRangePickerViewModel(TimeFormatter(this.applicationContext))
    }

    /**
     * The first access calls setContentView. binding is first touched at binding.apply in
     * onCreate, so every later findViewById call relies on that access happening first.
     */
    private val bindingLazy = lazy {
        DataBindingUtil.setContentView<HotelCalendarBinding>(this, R.layout.hotel_calendar)
    }

    private val binding: HotelCalendarBinding
        get() = bindingLazy.value
    private val viewModel: DayRangePickerViewModel
        get() = viewModelLazy.value

    /**
     * Read from shared preferences on every access, falling back to "en". onCreate reads it up to
     * three times while choosing a font.
     */
    val locale: String
        get() = getSharedPreferences("LOCALE_PREFERENCE_NAME", Context.MODE_PRIVATE).getString("PREFERENCE_LOCALE_STRING", "en").toString()

    /**
     * Called when two or more dates are selected: it switches to the end indicator and enables
     * done.
     */
    fun showRangeSelected() {
        startDateViewIndicator!!.visibility = View.GONE
        endDateViewIndicator!!.visibility = View.VISIBLE
        binding.done.isEnabled = true
        binding.done.isSelected = true
    }

    /**
     * Called when only one date is selected: it shows the start indicator and disables done until
     * an end date is chosen.
     */
    fun hideRangeSelected() {
        startDateViewIndicator!!.visibility = View.VISIBLE
        endDateViewIndicator!!.visibility = View.GONE
        binding.done.isEnabled = false
        binding.done.isSelected = false
    }

    /**
     * Assigned in onCreate. The !! calls throw if these are used before then or if the layout
     * lacks the id.
     */
    var endDateViewIndicator: View? = null

    var startDateViewIndicator: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // Stays null for any locale other than en, mn or my, and that null is what every text view
        // below is given.
        var myfont: Typeface? = null

        if (locale == "en" || locale == "mn") {
            myfont = Typeface.createFromAsset(assets, "fonts/Montserrat-Regular.ttf")
        } else if (locale == "my") {
            myfont = Typeface.createFromAsset(assets, "fonts/mm3-multi-os(16-08-2011).ttf")
        }
        val myfontbold = Typeface.createFromAsset(assets, "fonts/Montserrat-Bold.ttf")
        val extras = intent.extras
        if (extras != null) {
            viewModel.restoreArguments(extras)
        }

        // A missing extra defaults to false, so the end indicator is shown first.
        startSelectionMode = intent.getBooleanExtra(FlightDayRangeViewModel.Keys.insuranceKey, false)
        binding.apply {
            dataModel = viewModel
        }
        titleView = findViewById<TextView>(R.id.title)!!
        titleView.typeface = myfont
        titleView.setText(R.string.title)
        subtitleView = findViewById<TextView>(R.id.subtitle)!!
        startDayView = findViewById<TextView>(R.id.start_day)!!
        endDayView = findViewById<TextView>(R.id.end_day)!!
        nightsView = findViewById<TextView>(R.id.nights)!!
        hintView = findViewById<TextView>(R.id.hint)!!

        rangeView = findViewById<TextView>(R.id.range)!!
        dateView = findViewById<TextView>(R.id.date)!!
        weekdayView = findViewById<TextView>(R.id.weekday)!!

        startDateViewIndicator = findViewById(R.id.start_date_indicator)
        endDateViewIndicator = findViewById(R.id.end_date_indicator)
        if (startSelectionMode) {
            startDateViewIndicator!!.visibility = View.VISIBLE
            endDateViewIndicator!!.visibility = View.GONE
        } else {
            startDateViewIndicator!!.visibility = View.GONE
            endDateViewIndicator!!.visibility = View.VISIBLE
        }
        subtitleView.typeface = myfont
        startDayView.typeface = myfont
        endDayView.typeface = myfont
        nightsView.typeface = myfont
        hintView.typeface = myfont
        rangeView.typeface = myfont
        dateView.typeface = myfont
        weekdayView.typeface = myfont
        subtitleView.setText(R.string.subtitle)
        hintView.setText(R.string.hint)

        val doneView = binding.done
        doneView.typeface = myfont
        doneView.setText(R.string.done)
        // Done looks selected at start, but its enabled state is left as the layout sets it until
        // a selection changes it.
        doneView.isSelected = true

        doneView.setOnClickListener {
            doneView.text = getString(R.string.done)
            // If either time is missing, the activity finishes without calling setResult, so the
            // caller receives the default cancelled result.
            if (viewModel.startTime.value != null && viewModel.endTime.value != null) {
                setResult(Activity.RESULT_OK, viewModel.buildResultIntent())
            }
            finish()
            this@HotelDayRangePickerActivity.overridePendingTransition(
                R.anim.enter,
                R.anim.exit
            )
        }

        binding.nav.setOnClickListener {
            finish()
            this@HotelDayRangePickerActivity.overridePendingTransition(
                R.anim.enter,
                R.anim.exit
            )
        }

        val calender = binding.calendarPickerView
        // This is the default time zone, not a date. Both lazies below compute their midnight
        // once, on first use, and keep it while the screen is open.
        val today = TimeZone.getDefault()
        val todayDate = lazy {
            DateTime.now(DateTimeZone.forTimeZone(today)).withTimeAtStartOfDay().toDate()
        }
        val tomorrowDate = lazy {
            DateTime.now(DateTimeZone.forTimeZone(today)).plusDays(1).withTimeAtStartOfDay().toDate()
        }
        // Captured once, so later HOUR_OF_DAY reads return the hour at which onCreate ran, not the
        // hour at selection time.
        val calendar1 = java.util.Calendar.getInstance()

        calender.setTitleTypeface(myfontbold)
        calender.setDateTypeface(myfont)
        calender.init(
            viewModel.today,
            viewModel.maxDate, startSelectionMode
        ).inMode(CalendarPickerView.SelectionMode.RANGE)
        val startTime = viewModel.startTime.value
        val endTime = viewModel.endTime.value
        // Start is selected before end so the calendar builds the range in that order. A missing
        // value is simply skipped.
        if (startTime != null) {
            calender.selectDate(startTime.toDate())
        }
        if (endTime != null) {
            calender.selectDate(endTime.toDate())
        }

        // An empty listener, so tapping a filtered-out date does nothing.
        calender.setOnInvalidDateSelectedListener { }

        val decorators = ArrayList<CalendarCellDecorator>()
        val decorator = DisabledDayDecorator(R.drawable.disabled_day)
        decorators.add(decorator)
        calender.setDecorators(decorators)
        // Past dates are never selectable; late in the evening dates before tomorrow are blocked too
        calender.setDateSelectableFilter({ date: Date? ->
            if (date == null)
                return@setDateSelectableFilter true
            else {
                // Example: at 21:30 the hour is 21, which is over 20, so today's midnight is
                // before tomorrow's and today is rejected. At 20:59 the hour is 20 and today stays
                // selectable.
                val hour = calendar1.get(Calendar.HOUR_OF_DAY)
                if (date.before(todayDate.value))
                    return@setDateSelectableFilter false
                else if (hour > 20 && date.before(tomorrowDate.value))
                    return@setDateSelectableFilter false
                else
                    return@setDateSelectableFilter true
            }
        })

        // Scrolls to the calendar's selected date, which is the restored start date when one was
        // supplied.
        calender.scrollToDate(calender.selectedDate)

        calender.setOnDateSelectedListener(object : CalendarPickerView.OnDateSelectedListener {

            override fun onDateSelected(date: Date) {
                val dates = calender.selectedDates
                // A single selected date means only check-in is chosen, so done stays off until a
                // second date extends the range.
                if (dates.size == 1) {
                    hideRangeSelected()
                } else {
                    showRangeSelected()
                }
                // Selections before the start of the first recorded day do not reach the view model.
                if (!date.before(todayDate.value)) {
                    // This shadows the outer dates and re-reads the calendar's selection.
                    val dates = calender.selectedDates
                    viewModel.setSelectedDates(dates)
                }
            }

            override fun onDateUnselected(date: Date) {
                // Both indicators are hidden, and the reduced selection, possibly empty, is still
                // sent to the view model.
                startDateViewIndicator!!.visibility = View.GONE
                endDateViewIndicator!!.visibility = View.GONE
                val dates = calender.selectedDates
                viewModel.setSelectedDates(dates)
            }
        })
    }

    /**
     * The constructor argument is never read. The decorator only turns cells unselectable and
     * never changes how they look.
     */
    open class DisabledDayDecorator(unused: Int) :
        CalendarCellDecorator {
        private val zone: TimeZone = TimeZone.getDefault()
        private val today = lazy {
            // Unlike the activity's todayDate, this keeps the current time of day and is not moved
            // to midnight.
            DateTime.now(DateTimeZone.forTimeZone(getZone())).toDate()
        }
        private val tomorrow = lazy {
            DateTime.now(DateTimeZone.forTimeZone(getZone())).plusDays(1).withTimeAtStartOfDay().toDate()
        }
        private val calendar = java.util.Calendar.getInstance()

        @SuppressLint("ResourceAsColor")
        override fun decorate(cellView: CalendarCellView?, date: Date?) {
            if (date == null) return
            // Same cutoff as the selectable filter: after 20:59, any date before tomorrow's
            // midnight is marked unselectable.
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            if (date == getToday() && cellView != null) {
                cellView.isSelectable = false
            }
            if (hour > 20 && date.before(getTomorrow()) && cellView != null) {
                cellView.isSelectable = false
            }
        }

        fun getZone(): TimeZone {
            return zone
        }

        fun getToday(): Date {
            return today.value
        }

        fun getTomorrow(): Date {
            return tomorrow.value
        }
    }

    companion object {
        /**
         * Both context and zone are force-unwrapped, so null for either throws. Null millis or
         * insurance simply leave that extra out, while the zone id is always put.
         */
        fun newIntent(
            context: Context?,
            zone: TimeZone?,
            startMillis: Long?,
            endMillis: Long?,
            insurance: Boolean?
        ) = Intent(context!!, HotelDayRangePickerActivity::class.java).apply {
            startMillis?.let { value ->
                putExtra(DayRangePickerViewModel.startTimeKey, value)
            }
            endMillis?.let { value ->
                putExtra(DayRangePickerViewModel.endTimeKey, value)
            }
            insurance?.let { value ->
                putExtra(FlightDayRangeViewModel.Keys.insuranceKey, value)
            }
            putExtra(FlightDayRangeViewModel.Keys.timeZoneKey, zone!!.id)
        }
    }


}
