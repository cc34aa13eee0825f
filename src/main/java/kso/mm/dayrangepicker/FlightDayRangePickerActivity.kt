/*
 * Lets the user pick a start and end date on a flight calendar and returns them through a result
 * intent when Done is pressed. Callers build the launch intent with createIntent, whose optional
 * extras are handed to the view model, which seeds any preselected dates. onCreate applies locale
 * fonts, opens the calendar in RANGE mode between the view model's now and nextYear bounds, and
 * installs a selectable-date filter and a selection listener. The listener shows or hides the
 * single and range layouts and the Done button, and pushes every change into the shared view
 * model. bypassDateLimits is set before the filter is installed, and the filter reads it whenever
 * it runs.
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
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.calendar.FlightPickerBinding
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

class FlightDayRangePickerActivity : AppCompatActivity() {
    
    /**
     * Built on first access, when applicationContext is already available; the nested listener
     * reaches it through activity.viewModel.
     */
    private val viewModel: FlightDayRangeViewModel by lazy {
        FlightDayRangeViewModel(TimeFormatter(applicationContext))
    }

    /**
     * The first read, at binding.viewModel in onCreate, calls setContentView, so the findViewById
     * lookups must come after that line or they find no views.
     */
    private val binding: FlightPickerBinding by lazy {
        DataBindingUtil.setContentView<FlightPickerBinding>(this, R.layout.flight_picker)
    }

    /**
     * Assigned in onCreate before the first setLabelSelection call, which reads all eight of them.
     */
    private lateinit var startDateLabel: TextView
    private lateinit var endDateLabel: TextView
    private lateinit var startDateValue: TextView
    private lateinit var endDateValue: TextView
    private lateinit var startDayLabel: TextView
    private lateinit var endDayLabel: TextView
    private lateinit var startDayValue: TextView
    private lateinit var endDayValue: TextView

    /**
     * With the non-null default, a missing key yields "en"; if the stored value were null,
     * toString would give the text "null", which falls to the null-typeface branch.
     */
    fun getSavedLocale(): String {
        val shared = getSharedPreferences("LOCALE_PREFERENCE_NAME", MODE_PRIVATE)
        return shared.getString("PREFERENCE_LOCALE_STRING", "en").toString()
    }

    /**
     * Filled from the insurance extra; when true, the filter accepts every date and the
     * disabled-date decorator is installed.
     */
    var bypassDateLimits = false
        private set
    /**
     * Filled from the depart-click extra and passed as the third argument to calendarPicker.init.
     */
    private var returnFlight = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

        val typefaceRegular: Typeface?
        val typefaceBold: Typeface
        val localeString = getSavedLocale()
        val assets = assets

        // Any locale other than "en", "mn" or "my" leaves typefaceRegular null, so the views below
        // keep their default font.
        when (localeString) {
            "en", "mn" -> typefaceRegular = Typeface.createFromAsset(assets, "fonts/Montserrat-Regular.ttf")
            "my" -> typefaceRegular = Typeface.createFromAsset(assets, "fonts/mm3-multi-os(16-08-2011).ttf")
            else -> typefaceRegular = null
        }
        typefaceBold = Typeface.createFromAsset(assets, "fonts/Montserrat-Bold.ttf")

        // Runs before the binding is attached and before startTime and endTime are read below.
        intent.extras?.let { extras -> viewModel.restoreFromArguments(extras) }
        val intent = intent
        // Defaults to false when the extra is absent.
        returnFlight = intent.getBooleanExtra(FlightDayRangeViewModel.Keys.departClickKey, false)
        binding.viewModel = viewModel

        // The !! throws if the inflated layout lacks this id; the same holds for each lookup
        // below.
        val timePickerTitle = findViewById<TextView>(R.id.pickerTitle)!!
        timePickerTitle.typeface = typefaceRegular
        timePickerTitle.text = getString(R.string.pickerTitle)

        startDateLabel = findViewById<TextView>(R.id.startDateLabel)!!
        startDateValue = findViewById<TextView>(R.id.startDateValue)!!
        startDayLabel = findViewById<TextView>(R.id.startDayLabel)!!
        startDayValue = findViewById<TextView>(R.id.startDayValue)!!
        endDateLabel = findViewById<TextView>(R.id.endDateLabel)!!
        endDateValue = findViewById<TextView>(R.id.endDateValue)!!
        endDayLabel = findViewById<TextView>(R.id.endDayLabel)!!
        endDayValue = findViewById<TextView>(R.id.endDayValue)!!

        val singleDateDayLayout = findViewById<View>(R.id.singleDateDayLayout)!!
        val rangeDayLayout = findViewById<View>(R.id.rangeDayLayout)!!

        startDateLabel.typeface = typefaceRegular
        startDateValue.typeface = typefaceRegular
        startDayLabel.typeface = typefaceRegular
        startDayValue.typeface = typefaceRegular

        endDateLabel.typeface = typefaceRegular
        endDateValue.typeface = typefaceRegular
        endDayLabel.typeface = typefaceRegular
        endDayValue.typeface = typefaceRegular

        startDateLabel.setText(R.string.startDateLabel)
        endDateLabel.setText(R.string.endDateLabel)

        // Starts with the start-date group highlighted and the end-date group not.
        setLabelSelection(true,false)

        val doneButton = binding.done
        doneButton.typeface = typefaceRegular
        doneButton.setText(R.string.done)
        doneButton.isSelected = true
        // The lambda captures this activity, so onDoneClicked works on the same view model the
        // listener updates.
        doneButton.setOnClickListener({ view -> onDoneClicked(doneButton,this,view) })

        val navButton = binding.nav
        navButton.setOnClickListener({ view -> onNavClicked(this,view) })

        val calendarPicker = binding.calendarPickerView

        val tz: TimeZone = TimeZone.getDefault()

        // today and tomorrow are evaluated on first use, not here, and hold the current time of
        // day rather than midnight, so a date earlier in the same day counts as before today.
        val today: Lazy<Date> = lazy {
            DateTime.now(DateTimeZone.forTimeZone(tz)).toDate()
        }

        val tomorrow: Lazy<Date> = lazy {
            DateTime.now(DateTimeZone.forTimeZone(tz)).plusDays(1).toDate()
        }

        calendarPicker.setTitleTypeface(typefaceBold)
        calendarPicker.setDateTypeface(typefaceRegular)

        // Must be set before the filter below is consulted, since isDateSelectable reads it on
        // each call.
        bypassDateLimits = intent.getBooleanExtra(FlightDayRangeViewModel.Keys.insuranceKey,false)

        calendarPicker.init(viewModel.now, viewModel.nextYear, returnFlight)
                .inMode(CalendarPickerView.SelectionMode.RANGE)

        // Restores the start, then the end, from the view model, so the calendar reopens with the
        // earlier selection.
        val start = viewModel.startTime.value
        if (start != null) {
            calendarPicker.selectDate(start.toDate())
        }
        val end = viewModel.endTime.value
        if (end != null) {
            calendarPicker.selectDate(end.toDate())
        }

        calendarPicker.setOnInvalidDateSelectedListener(InvalidDateListener())

        // The decorator is applied only when the filter is bypassed, so cells it marks
        // unselectable are the only ones blocked in that mode.
        val decorators = arrayListOf<CalendarCellDecorator>(DisabledDateDecorator(R.drawable.disabled_date))
        if (bypassDateLimits) {
            calendarPicker.setDecorators(decorators)
        }

        // Calendar.getInstance fixes the time at this call, so the hour the filter reads is the
        // hour at onCreate, not at the tap.
        val calendar = Calendar.getInstance()
        calendarPicker.setDateSelectableFilter(DateSelectableFilter(calendar,this,today,tomorrow))

        calendarPicker.scrollToDate(calendarPicker.getSelectedDate())
        calendarPicker.setOnDateSelectedListener(
                DateSelectionListener(calendarPicker,singleDateDayLayout,rangeDayLayout,doneButton,this,today)
        )
    }

    /**
     * Receives today as minDate; selections earlier than that instant change the layouts but are
     * not stored.
     */
    private class DateSelectionListener(
            private val calendarPickerView: FlightCalendarPickerView,
            private val singleDateView: View,
            private val rangeView: View,
            private val doneButton: Button,
            private val activity: FlightDayRangePickerActivity,
            private val minDate: Lazy<Date>
    ) : CalendarPickerView.OnDateSelectedListener {

        override fun onDateSelected(date: Date) {
            // Exactly one selected date means the range has only its first end: hide Done and
            // highlight the start labels; two or more selected dates show the range layout, enable
            // Done and highlight the end labels.
            if (calendarPickerView.getSelectedDates().size.compareTo(1) == 0) {
                singleDateView.visibility = View.VISIBLE
                rangeView.visibility = View.GONE
                doneButton.isEnabled = false
                doneButton.isSelected = false
                doneButton.visibility = View.GONE
                activity.setLabelSelection(true,false)
            }
            else {
                rangeView.visibility = View.VISIBLE
                singleDateView.visibility = View.GONE
                doneButton.isEnabled = true
                doneButton.isSelected = true
                doneButton.visibility = View.VISIBLE

                activity.setLabelSelection(false,true)
            }
            // Example: at 10:00, a date of today at 00:00 is before minDate, so the view model
            // keeps its previous dates.
            if(!date.before(minDate.value)){
                activity.viewModel.applySelectedDates(calendarPickerView.getSelectedDates())
            }
        }

        /**
         * Hides both layouts and stores whatever selection remains, with no minDate check.
         */
        override fun onDateUnselected(date: Date) {
            singleDateView.visibility = View.GONE
            rangeView.visibility = View.GONE
            activity.viewModel.applySelectedDates(calendarPickerView.getSelectedDates())
        }
    }

    private class DateSelectableFilter(
            private val calendar: Calendar,
            private val activity: FlightDayRangePickerActivity,
            private val minDate: Lazy<Date>,
            private val maxDate: Lazy<Date>
    ) : CalendarPickerView.DateSelectableFilter {

        override fun isDateSelectable(date: Date?): Boolean {
            // HOUR_OF_DAY runs 0–23, so `> 20` means 21:00 or later.
            val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
            // A null date is accepted.
            if (date == null) {
                return true
            } else {
                if (activity.bypassDateLimits) {
                    return true
                }

                if(date.before(minDate.value)){
                    return false
                }

                // late in the evening, dates before tomorrow are not selectable
                if (currentHour > 20 && date.before(maxDate.value)) {
                    return false
                }

                // Example: opened at 21:30 on the 10th, minDate is the 10th 21:30 and maxDate the
                // 11th 21:30; a date of the 11th at 00:00 is refused, and one on the 12th passes.
                return true
            }
        }
    }

    /**
     * Does nothing, so tapping a filtered date gives no feedback.
     */
    private class InvalidDateListener() : CalendarPickerView.OnInvalidDateSelectedListener {
        override fun onInvalidDateSelected(date: Date?) {
           return
        }
    }

    /**
     * Keeps its own today and tomorrow, evaluated lazily at the first decorate call, and its own
     * Calendar fixed at construction; drawableResId is not used in the shown body.
     */
    open class DisabledDateDecorator(drawableResId: Int) : CalendarCellDecorator {

        val tz: TimeZone = TimeZone.getDefault()

        val today: Date by lazy {
            DateTime.now(DateTimeZone.forTimeZone(tz)).toDate()
        }

        val tomorrow: Date by lazy {
            DateTime.now(DateTimeZone.forTimeZone(tz)).plusDays(1).toDate()
        }

        private var calendar: Calendar = Calendar.getInstance()

        @SuppressLint("ResourceAsColor")
        override fun decorate(cell: CalendarCellView?, date: Date?) {
            val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
            if (date == null) {
                return
            } else {
                // Date equality compares exact milliseconds, so this matches only a cell whose
                // date equals today's instant.
                if (date == today && cell != null) {
                    cell.setSelectable(false)
                }

                // Uses the construction-time hour: from 21:00, any cell before tomorrow's instant
                // is made unselectable.
                if (currentHour > 20) {

                    if (date.before(tomorrow) && cell != null) {
                        cell.setSelectable(false)
                    }
                }
            }
        }
    }

    /**
     * The flags drive the selected state of the start group and end group independently; callers
     * pass (true,false) for one date and (false,true) for a range.
     */
    private fun setLabelSelection(isSingleDate: Boolean,isDateRange: Boolean){

        startDateLabel.isSelected = isSingleDate
        startDateValue.isSelected = isSingleDate
        startDayValue.isSelected = isSingleDate
        startDayLabel.isSelected = isSingleDate

        endDateLabel.isSelected = isDateRange
        endDateValue.isSelected = isDateRange
        endDayValue.isSelected = isDateRange
        endDayLabel.isSelected = isDateRange

    }

    companion object {

        /**
         * Null optional arguments are simply not written as extras; context and timeZone are
         * required, since the !! throws on null, and the time zone travels as its id string.
         */
        fun createIntent(context: Context?,
                         timeZone: TimeZone?,
                         startMillis: Long?,
                         endMillis: Long?,
                         isDepartClicked: Boolean?,
                         isInsuranceClicked: Boolean?): Intent {

            val src = Intent(context!!,FlightDayRangePickerActivity::class.java)
            if (startMillis != null) {
                src.putExtra(FlightDayRangeViewModel.Keys.startMillisKey, startMillis)
            }
            if (endMillis != null) {
                src.putExtra(FlightDayRangeViewModel.Keys.endMillisKey, endMillis)
            }

            if (isDepartClicked != null) {
                src.putExtra(FlightDayRangeViewModel.Keys.departClickKey, isDepartClicked)
            }

            if (isInsuranceClicked != null) {
                src.putExtra(FlightDayRangeViewModel.Keys.insuranceKey, isInsuranceClicked)
            }

            src.putExtra(FlightDayRangeViewModel.Keys.timeZoneKey, timeZone!!.id)
            return src
        }
    }

    /**
     * A result is set only when the view model holds both ends; otherwise the activity finishes
     * with Android's default RESULT_CANCELED.
     */
    private fun onDoneClicked(confirmButton: Button,activity: FlightDayRangePickerActivity, view: View) {
        confirmButton.text = activity.getString(R.string.done)

        if (activity.viewModel.startTime.value != null && activity.viewModel.endTime.value != null){
            val resultIntent = activity.viewModel.toResultIntent()
            setResult(Activity.RESULT_OK, resultIntent)
        }

        finish()
        // Called right after finish so the closing animation uses the enter and exit resources.
        this.overridePendingTransition(R.anim.enter, R.anim.exit)
    }

    /**
     * Closes without setting a result, discarding the current selection.
     */
    private fun onNavClicked(activity: FlightDayRangePickerActivity, view: View) {
        finish()
        activity.overridePendingTransition(R.anim.enter, R.anim.exit)
    }
}
