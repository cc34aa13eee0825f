/*
 * Hosts a full-screen calendar for choosing a start and end date, seeded from intent extras and
 * returning the chosen range to the caller. newIntent packs the inputs into extras, and onCreate
 * hands them to InsuranceViewModel, sets up fonts and views, and configures the range-mode
 * calendar. Date taps go through the listener, which toggles the hint and label state and pushes
 * the current selection into the view model. The done button returns the view model's intent only
 * when both times are set. A null context or zone makes newIntent throw.
 */
package kso.mm.dayrangepicker

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.calendar.FlightCalendarBinding
import com.mobile.oway.myapplication.R
import app.timepicker.TimeFormatter
import com.squareup.timessquare.CalendarCellView
import com.squareup.timessquare.CalendarPickerView
import com.squareup.timessquare.FlightCalendarPickerView
import com.squareup.timessquare.CalendarCellDecorator
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class InsuranceDayRangePickerActivity : AppCompatActivity() {
    companion object {
        fun newIntent(
            context: Context?,
            zone: TimeZone?,
            startTime: Long?,
            endTime: Long?,
            isRoundTrip: Boolean?,
            insuranceOn: Boolean?
        ): Intent {
            // The `!!` makes a null context throw here, before any extra is written.
            val intent = Intent(context!!, InsuranceDayRangePickerActivity::class.java)
            // Each optional extra is written only when it is non-null, so the reader falls back to
            // its own default for any missing key. isRoundTrip is stored under the depart-click
            // key.
            startTime?.let { intent.putExtra(InsuranceViewModel.ExtraKey.startTimeKey, it) }
            endTime?.let { intent.putExtra(InsuranceViewModel.ExtraKey.endTimeKey, it) }
            isRoundTrip?.let { intent.putExtra(InsuranceViewModel.ExtraKey.departClickKey, it) }
            if (insuranceOn != null) {
                intent.putExtra(InsuranceViewModel.ExtraKey.insuranceKey, insuranceOn)
            }
            // The zone is passed by its id string, and a null zone throws.
            intent.putExtra(InsuranceViewModel.ExtraKey.timeZoneKey, zone!!.id)
            return intent
        }
    }

    private var startLabel: TextView? = null
    private var endLabel: TextView? = null
    private var startDateView: TextView? = null
    private var endDateView: TextView? = null
    private var startHint: TextView? = null
    private var endHint: TextView? = null
    private var nightsHint: TextView? = null
    private var returnHint: TextView? = null

    /**
     * The view model gets a formatter bound to the application context, so it does not hold the
     * activity.
     */
    private val viewModel: InsuranceViewModel by lazy { InsuranceViewModel(TimeFormatter(applicationContext)) }
    /**
     * The first access inflates the layout and sets it as the content view. Every findViewById
     * call in onCreate depends on that access having happened first.
     */
    private val binding: FlightCalendarBinding by lazy {
        DataBindingUtil.setContentView<FlightCalendarBinding>(
            this,
            R.layout.flight_calendar
        )
    }

    /**
     * Read from the insurance extra in onCreate. When true, the cell decorator is installed and
     * the date filter accepts every date.
     */
    private var isRange = false
    private var isReturning = false

    fun getLocale(): String {
        // The default is "en" when no locale has been saved. The result picks the typeface in
        // onCreate.
        return getSharedPreferences("LOCALE_PREFERENCE_NAME", Context.MODE_PRIVATE).getString("PREFERENCE_LOCALE_STRING", "en").toString()
    }

    fun getRange(): Boolean {
        return isRange
    }

    /**
     * Blocks past cells in range mode. The drawable argument is not read by the shown code.
     */
    open class SelectableDecorator(drawableRes: Int) : CalendarCellDecorator {
        var zone: TimeZone = TimeZone.getDefault()
            private set
        /**
         * Both instants are computed lazily on first use and then kept, so they stay fixed for the
         * decorator's lifetime.
         */
        private val nowLazy: Lazy<Date> = lazy { DateTime.now(DateTimeZone.forTimeZone(zone)).toDate() }
        private val tomorrowLazy: Lazy<Date> = lazy { DateTime.now(DateTimeZone.forTimeZone(zone)).plusDays(1).toDate() }
        val now: Date get() = nowLazy.value
        val tomorrow: Date get() = tomorrowLazy.value
        /**
         * Captured when the decorator is built, so the hour checked in decorate is the
         * construction hour, not the current one.
         */
        private var calendar: Calendar = Calendar.getInstance()

        @SuppressLint("ResourceAsColor")
        override fun decorate(cellView: CalendarCellView?, date: Date?) {
            date?.let {
                val hour = calendar[Calendar.HOUR_OF_DAY]
                // Only the cell that exactly equals the start of today in the zone is made
                // unselectable.
                if (date == DateTime(now, DateTimeZone.forTimeZone(zone)).withTimeAtStartOfDay().toDate() && cellView != null) {
                    cellView.isSelectable = false
                }
                // Applies only at hour 21 or later; at 20:59 the hour is 20 and this is skipped.
                // For example, at 21:30 on the 5th, tomorrow is 21:30 on the 6th, so any cell date
                // before that instant is blocked.
                if (hour > 20) {
                    if (date.before(tomorrow) && cellView != null) {
                        cellView.isSelectable = false
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // The typeface stays null for any locale other than en, mn or my, so those views keep
        // their default font.
        var typeface: Typeface? = null
        var boldtypeface = Typeface.createFromAsset(assets, "fonts/Montserrat-Bold.ttf")
        if (getLocale().equals("en") || getLocale().equals("mn")){
            typeface = Typeface.createFromAsset(assets, "fonts/Montserrat-Regular.ttf")
        }
        else if (getLocale().equals("my")){
            typeface = Typeface.createFromAsset(assets, "fonts/mm3-multi-os(16-08-2011).ttf")
        }
        // The view model is restored from the extras before binding, so the bound fields and
        // minDate and maxDate reflect the caller's values.
        intent.extras?.let { viewModel.restoreState(it) }
        isReturning = intent.getBooleanExtra(InsuranceViewModel.ExtraKey.departClickKey, false)
        // This access triggers the lazy setContentView, so it must come before the lookups below.
        binding.dataModel = viewModel
        findViewById<android.widget.TextView>(R.id.title)!!.typeface = typeface
        findViewById<android.widget.TextView>(R.id.title)!!.text = getString(R.string.title)
        startLabel = findViewById<View>(R.id.start_label) as TextView
        startDateView = findViewById<View>(R.id.start_date) as TextView
        startHint = findViewById<View>(R.id.start_hint) as TextView
        nightsHint = findViewById<View>(R.id.nights_hint) as TextView
        endLabel = findViewById<View>(R.id.end_label) as TextView
        endDateView = findViewById<View>(R.id.end_date) as TextView
        endHint = findViewById<View>(R.id.end_hint) as TextView
        returnHint = findViewById<View>(R.id.return_hint) as TextView
        val singleTimeHint: View = findViewById<View>(R.id.single_time_hint)!!
        val rangeTimeHint: View = findViewById<View>(R.id.range_time_hint)!!
        startLabel!!.typeface = typeface
        startDateView!!.typeface = typeface
        startHint!!.typeface = typeface
        nightsHint!!.typeface = typeface
        endLabel!!.typeface = typeface
        endDateView!!.typeface = typeface
        endHint!!.typeface = typeface
        returnHint!!.typeface = typeface
        startLabel!!.setText(R.string.start_label)
        endLabel!!.setText(R.string.end_label)

        // Must run after the label fields are assigned, because updateLabels dereferences them
        // with `!!`.
        updateLabels(true, false)
        val actionView: Button = binding.actionView
        actionView.typeface = typeface
        actionView.setText(R.string.done)
        actionView.isSelected = true
        actionView.setOnClickListener { view ->
            actionView.text = getString(R.string.done)
            // The result is set only when both ends are chosen. Otherwise the activity finishes
            // with the default cancelled result.
            if (viewModel.startTime.value != null && viewModel.endTime.value != null) {
                val data = viewModel.toIntent()
                setResult(RESULT_OK, data)
            }
            finish()
            overridePendingTransition(R.anim.enter, R.anim.exit)
        }
        val iconView: View = binding.iconView
        // Closes the activity without setting a result.
        iconView.setOnClickListener { view ->
            finish()
            overridePendingTransition(R.anim.enter, R.anim.exit)
        }
        val calendarPicker: FlightCalendarPickerView = binding.calendarPicker
        // These values are captured once when onCreate runs, and the filter below compares against
        // them for as long as the screen stays open.
        val zone: TimeZone = TimeZone.getDefault()
        val now: Lazy<Date> = lazy { DateTime.now(DateTimeZone.forTimeZone(zone)).toDate() }
        val calendar: Calendar = Calendar.getInstance()
        val tomorrow: Lazy<Date> = lazy { DateTime.now(DateTimeZone.forTimeZone(zone)).plusDays(1).toDate() }

        calendarPicker.setTitleTypeface(boldtypeface)
        calendarPicker.setDateTypeface(typeface)
        isRange = intent.getBooleanExtra(InsuranceViewModel.ExtraKey.insuranceKey, false)

        // The calendar always runs in RANGE mode. The depart-click flag read earlier is passed as
        // the third init argument.
        calendarPicker
            .init(viewModel.minDate, viewModel.maxDate, isReturning)
            .inMode(CalendarPickerView.SelectionMode.RANGE)
        // Selecting the restored start and end dates before the listener is attached keeps these
        // calls from reaching onDateSelected.
        viewModel.startTime.value?.toDate()?.let { calendarPicker.selectDate(it) }
        viewModel.endTime.value?.toDate()?.let { calendarPicker.selectDate(it) }
        calendarPicker.setOnInvalidDateSelectedListener(object :
            CalendarPickerView.OnInvalidDateSelectedListener {
            override fun onInvalidDateSelected(date: Date?) {
            }
        })
        val decorators: ArrayList<CalendarCellDecorator> = ArrayList()
        decorators.add(SelectableDecorator(R.drawable.cell_view_background))
        // The decorator is installed only in range mode. Otherwise the filter below does the
        // blocking.
        if (getRange()){
            calendarPicker.setDecorators(decorators)
        }


        calendarPicker.setDateSelectableFilter(object :
            CalendarPickerView.DateSelectableFilter {
            override fun isDateSelectable(date: Date?): Boolean {
                if (date != null) {
                    val hour = calendar[Calendar.HOUR_OF_DAY]
                    // In range mode every date passes here, and blocking is left to the
                    // decorator's cell flags.
                    if (getRange()){
                        return true
                    }
                    // Compares against the exact instant captured in onCreate, so any date earlier
                    // than that moment is rejected.
                    if (date.before(now.value)) {
                        return false
                    }
                    if (hour > 20){
                        if (date.before(tomorrow.value)){
                            return false
                        }
                    }
                }
                return true
            }
        })

        calendarPicker.scrollToDate(calendarPicker.getSelectedDate())
        calendarPicker.setOnDateSelectedListener(object :
            CalendarPickerView.OnDateSelectedListener {
            override fun onDateSelected(date: Date) {
                val dates = calendarPicker.getSelectedDates()
                // One selected date means only the start is chosen, so the done button is hidden
                // and disabled. Two or more dates mean a complete range.
                if (dates.size == 1) {
                    singleTimeHint.visibility = View.VISIBLE
                    rangeTimeHint.visibility = View.GONE
                    actionView.isEnabled = false
                    actionView.isSelected = false
                    actionView.visibility = View.GONE
                    updateLabels(true, false)
                } else {
                    rangeTimeHint.visibility = View.VISIBLE
                    singleTimeHint.visibility = View.GONE
                    actionView.isEnabled = true
                    actionView.isSelected = true
                    actionView.visibility = View.VISIBLE
                    updateLabels(false, true)
                }
                // The hint and label state above has already been updated, but a date before the
                // captured instant is not passed to the view model.
                if (date.before(now.value)) return

                val selectedDates = calendarPicker.getSelectedDates()
                viewModel.setSelectedDates(selectedDates)
            }

            override fun onDateUnselected(date: Date) {
                // Both hints are hidden whatever remains selected. The view model still receives
                // the updated selection.
                singleTimeHint.visibility = View.GONE
                rangeTimeHint.visibility = View.GONE
                val selectedDates = calendarPicker.getSelectedDates()
                viewModel.setSelectedDates(selectedDates)
            }
        })
    }

    /**
     * Moves the selected state between the start group and the end group so the layout can style
     * the active side.
     */
    private fun updateLabels(isStartSelected: Boolean, isEndSelected: Boolean) {
        endLabel!!.isSelected = isEndSelected
        endDateView!!.isSelected = isEndSelected
        returnHint!!.isSelected = isEndSelected
        endHint!!.isSelected = isEndSelected
        startLabel!!.isSelected = isStartSelected
        startDateView!!.isSelected = isStartSelected
        nightsHint!!.isSelected = isStartSelected
        startHint!!.isSelected = isStartSelected
    }
}
