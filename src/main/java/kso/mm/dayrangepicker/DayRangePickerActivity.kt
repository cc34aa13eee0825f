/*
 * Shows a range calendar, lets the user pick a start and end day, and hands the model's intent
 * back as the result once both ends are set. The activity creates a DayRangeModel, restores it
 * from the intent extras, binds it to the layout and applies a typeface chosen by locale to the
 * labels. It then seeds the calendar with any restored range and attaches RangeSelectionListener.
 * On each tap the listener toggles the hints and the done button and copies the calendar's
 * selected dates into the model, except when the tapped date falls before the start of today. Done
 * and nav both close with the same transition, but only done can set RESULT_OK.
 */
package kso.mm.dayrangepicker

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.mobile.oway.myapplication.R
import app.timepicker.TimeFormatter
import com.squareup.timessquare.CalendarPickerView
import app.calendar.DayRangePickerBinding2 as DayRangePickerBinding
import java.util.Date
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class DayRangePickerActivity : AppCompatActivity() {

    /**
     * Built on first use, in onCreate, once applicationContext is available.
     */
    private val viewModel by lazy {
        DayRangeModel(TimeFormatter(applicationContext))
    }

    /**
     * The first access inflates the layout and makes it the content view. That happens when
     * binding.viewModel is set, before any findViewById call, so the looked-up views already
     * exist.
     */
    private val binding: DayRangePickerBinding by lazy {
        DataBindingUtil.setContentView<DayRangePickerBinding>(
            this,
            R.layout.day_range_picker
        )
    }

    companion object

     /**
      * Reads the stored locale code from private preferences and returns "en" when no value is
      * stored.
      */
     fun getLocale(): String {
         return getSharedPreferences("LOCALE_PREFERENCE_NAME", Context.MODE_PRIVATE)
             .getString("PREFERENCE_LOCALE_STRING","en").toString()
     }
 public   fun showToast(context: Context, text: CharSequence) =
         Toast.makeText(context, text, Toast.LENGTH_SHORT).show()

    override fun onCreate(savedInstanceState: Bundle?) {
       super.onCreate(savedInstanceState)
        var myFont:Typeface? = null
        // "en" and "mn" share one bundled font and "my" gets another. Any other code leaves myFont
        // null, and every label below is then given that null typeface.
        if (getLocale() == "en" || getLocale() == "mn") myFont = Typeface.createFromAsset(assets, "fonts/Montserrat-"+"Bold.ttf")
        else if ( getLocale() == "my") myFont = Typeface.createFromAsset(assets, "fonts/mm3-multi-os(16-08-2011).ttf")
        // Restore state passed in the intent extras
        val extras = intent.extras
        // Without extras the model keeps the values it was built with.
        if (extras != null) {
            viewModel.restoreState(extras)
        }
        binding.viewModel = viewModel
        val title = findViewById<View>(R.id.title) as TextView
        title.typeface = myFont
        title.setText(R.string.title)

        val startDay = findViewById<View>(R.id.startDay) as TextView
        val startDayName = findViewById<View>(R.id.dayName) as TextView
        val startMonth = findViewById<View>(R.id.month) as TextView
        val startYear = findViewById<View>(R.id.year) as TextView

        val endDay = findViewById<View>(R.id.endDay) as TextView
        val endDayName = findViewById<View>(R.id.dayName) as TextView
        val endMonth = findViewById<View>(R.id.month) as TextView
        val endYear = findViewById<View>(R.id.year) as TextView

        val singleDateHint = findViewById<View>(R.id.singleDateHint) as View
        val rangeDateHint = findViewById<View>(R.id.rangeDateHint) as View

        startDay.typeface = myFont
        startDayName.typeface = myFont
        startMonth.typeface = myFont
        startYear.typeface = myFont

        endDay.typeface = myFont
        endDayName.typeface = myFont
        endMonth.typeface = myFont
        endYear.typeface = myFont

        startDay.setText(R.string.startDay)
        endDay.setText(R.string.endDay)

        val done = binding.done
        done.typeface = myFont
        done.setText(R.string.done)
        done.isSelected = true
        done.setOnClickListener {
            done.text = getString(R.string.done)
            // The result is set only when both ends exist; otherwise the activity finishes with
            // the default cancelled result.
            if (viewModel.startTime.value != null && viewModel.endTime.value != null) {
                setResult(Activity.RESULT_OK, viewModel.toIntent())
            }
            finish()
            overridePendingTransition(R.anim.enter_animation, R.anim.exit_animation)
        }
        val nav = binding.nav
        nav.setOnClickListener {
            finish()
            overridePendingTransition(R.anim.enter_animation, R.anim.exit_animation)
        }

        val calendar = binding.calendarPickerView

        val timeZone = TimeZone.getDefault()
        // Dates before today's date are rejected when picked
        val minSelectableDate = lazy { DateTime.now(DateTimeZone.forTimeZone(timeZone)).withTimeAtStartOfDay().toDate() }

        // Bounds come from the model, and range mode lets two taps form a span.
        calendar.init(viewModel.todayDate, viewModel.nextYearDate).inMode(CalendarPickerView.SelectionMode.RANGE)
        // Re-selecting the restored start and then the end makes the calendar show the earlier
        // range again.
        val startTime = viewModel.startTime.value as DateTime?
        if (startTime != null) {
            calendar.selectDate(startTime.toDate())
        }
        val endTime = viewModel.endTime.value as DateTime?
        if (endTime != null) {
            calendar.selectDate(endTime.toDate())
        }
        calendar.setOnDateSelectedListener(RangeSelectionListener(calendar, singleDateHint, rangeDateHint, done, this, minSelectableDate))

    }
    class RangeSelectionListener(private val calendar: CalendarPickerView, private val singleDateHint: View, private val rangeDateHint: View, private val doneText: TextView, private val activity: DayRangePickerActivity, private val minSelectableDate:Lazy<Date>):  CalendarPickerView.OnDateSelectedListener {

        override fun onDateSelected(date: Date) {
            // A single selected date is an unfinished range, so done is disabled; with two or more
            // dates it is enabled.
            if (calendar.selectedDates.size == 1) {
                singleDateHint.visibility = View.VISIBLE
                rangeDateHint.visibility = View.GONE
                doneText.isEnabled = false
                doneText.isSelected = false
            } else {
                rangeDateHint.visibility = View.VISIBLE
                singleDateHint.visibility = View.GONE
                doneText.isEnabled = true
                doneText.isSelected = true
            }
            // An early date only shows a toast and leaves the model unchanged. The hint and button
            // state above has already been updated, however.
            if (date.before(minSelectableDate.value)){
                activity.showToast(activity,"Please reselect date")
            } else{
                activity.viewModel.setSelectedDates(calendar.selectedDates)
            }

        }
        /**
         * Unselecting copies whatever remains selected into the model, without the date check.
         */
        override fun onDateUnselected(date: Date) {
            activity.viewModel.setSelectedDates(calendar.selectedDates)
        }
    }

}
