/*
 * Lets the user pick one day on a calendar and hands it back as an activity result. createIntent
 * packs an optional start time and the time zone id into extras, and onCreate restores them into
 * the SingleDayPicker model, binds the model, preselects the stored day and scrolls to it. Each
 * select or unselect copies the calendar's selection into the model. The done button sets the
 * result only when the model holds a selected time, then finishes.
 */
package kso.mm.dayrangepicker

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
import app.calendar.SingleCalendarBinding
import com.mobile.oway.myapplication.R
import app.timepicker.TimeFormatter
import com.squareup.timessquare.CalendarPickerView
import java.util.Date
import java.util.TimeZone

class DayPickerActivity : AppCompatActivity() {

    /**
     * Created on first access from onCreate, once applicationContext exists.
     */
    private val viewModel by lazy {
        SingleDayPicker(TimeFormatter(applicationContext))
    }
    /**
     * First touched by the binding.viewModel assignment in onCreate, which sets the content view.
     * The findViewById lookups below depend on that happening first.
     */
    private val binding: SingleCalendarBinding by lazy {
        DataBindingUtil.setContentView<SingleCalendarBinding>(this, R.layout.single_calendar)
    }

    /**
     * Returns the stored locale code, or "en" when none is saved.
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
        // Locale codes other than en, mn or my leave myCustomFont null, so the views get a null
        // typeface.
        if(getSavedLocale() == "en" || getSavedLocale() == "mn"){
            myCustomFont = Typeface.createFromAsset(assets, "fonts/Montserrat-Regular.ttf")
        }
        else if(getSavedLocale() == "my"){
            myCustomFont = Typeface.createFromAsset(assets, "fonts/mm3-multi-os(16-08-2011).ttf")
        }
        val boldCustomFont = Typeface.createFromAsset(assets, "fonts/Montserrat-Bold.ttf")


        // The restore runs before binding so the first bind shows the incoming start time.
        intent.extras?.let {
            viewModel.restoreState(it)
        }

        binding.viewModel = viewModel

        val title = findViewById<View>(R.id.title) as TextView
        title.apply {
            typeface = myCustomFont
            setText(R.string.dayPickerTitle)
        }
        val startLabel = findViewById<View>(R.id.startLabel) as TextView
        val startDate = findViewById<View>(R.id.startDate) as TextView
        val startDayName = findViewById<View>(R.id.startDayName) as TextView
        val startMonth = findViewById<View>(R.id.startMonth) as TextView
        val singleDateLayout = findViewById<View>(R.id.singleDateLayout) as View
        startLabel.apply {
            typeface = myCustomFont
            setText(R.string.startLabel)
        }
        startDate.apply {
            typeface = myCustomFont
            text = "21"
        }
        startDayName.apply {
            typeface = myCustomFont
        }
        startMonth.apply {
            typeface = myCustomFont
        }
        binding.done.apply {
            typeface = myCustomFont
            setText(R.string.done)
            isSelected = true
            setOnClickListener {
                onDoneClicked(this, this@DayPickerActivity, it)
            }
        }
        binding.nav.apply {
            setOnClickListener {
                onNavClicked(this@DayPickerActivity, it)
            }
        }

        binding.calendarPickerView.apply {
            setTitleTypeface(boldCustomFont)
            setDateTypeface(myCustomFont)
            // In SINGLE mode the calendar holds at most one selected date. The stored time, if
            // any, is preselected before the listener is attached.
            init(viewModel.today, viewModel.nextYear)
                .inMode(CalendarPickerView.SelectionMode.SINGLE)
                .apply {
                    viewModel.selectedTime.value?.let {
                        selectDate(it.toDate())
                    }
                }

            setOnInvalidDateSelectedListener(NoOpInvalidDateListener())
            // Scrolls only when a date was preselected.
            selectedDate?.let { scrollToDate(it) }
            // Both callbacks pass the calendar's whole current selection rather than the tapped
            // date.
            setOnDateSelectedListener(object : CalendarPickerView.OnDateSelectedListener {

                override fun onDateSelected(date: Date) {
                    viewModel.setSelectedDates(selectedDates)
                }

                override fun onDateUnselected(date: Date) {
                    viewModel.setSelectedDates(selectedDates)
                }
            })
        }
    }

    class NoOpInvalidDateListener : CalendarPickerView.OnInvalidDateSelectedListener {
        override fun onInvalidDateSelected(date: Date?) = Unit
    }

    companion object IntentFactory {

        private fun onDoneClicked(doneButton: TextView, activity: DayPickerActivity, view: View) {

           with(doneButton) {
                text = activity.getString(R.string.done)
                with(activity) {
                    // Without a selected time no result is set, so the caller gets
                    // RESULT_CANCELED.
                    if (viewModel.selectedTime.value != null) {
                        activity.setResult(Activity.RESULT_OK, viewModel.buildResultIntent())
                    }
                    finish()
                    overridePendingTransition(R.anim.enter, R.anim.exit)
                }
            }

        }

        private fun onNavClicked(activity: DayPickerActivity, view: View) {
            activity.finish()
            activity.overridePendingTransition(R.anim.enter, R.anim.exit)
        }

        /**
         * context and timeZone are force-unwrapped and throw NullPointerException when null. A
         * null startTime just omits that extra.
         */
        fun createIntent(
            context: Context?,
            timeZone: TimeZone?,
            startTime: Long?): Intent {
            return Intent(context!!, DayPickerActivity::class.java).apply {
                startTime?.let { putExtra(SingleDayPicker.startTimeKey, it) }
                putExtra(SingleDayPicker.timeZoneKey, timeZone!!.id)
            }
        }
    }
}
