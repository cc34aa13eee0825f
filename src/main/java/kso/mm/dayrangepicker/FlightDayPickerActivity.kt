/*
 * Shows a full-screen single-date calendar for choosing a flight day and returns the choice to the
 * caller. Callers build the launch intent with newIntent, and onCreate hands its extras to
 * SingleDateViewModel before wiring the views. Each date tap or untap pushes the picker's current
 * selection into the view model. The done button returns the view model's intent as the result
 * only when a start time is set. DisabledDayDecorator and the selectable-date filter both read the
 * hour from a Calendar fetched once, so the 21:00 cutoff reflects the moment each was created
 * rather than later clock time.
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
import app.calendar.CalendarPickerBinding
import com.mobile.oway.myapplication.R
import app.timepicker.SingleDateViewModel
import app.timepicker.TimeFormatter
import com.squareup.timessquare.CalendarCellDecorator
import com.squareup.timessquare.CalendarCellView
import com.squareup.timessquare.CalendarPickerView
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class FlightDayPickerActivity : AppCompatActivity() {

    private val viewModel by lazy { SingleDateViewModel(TimeFormatter(applicationContext)) }
    /**
     * Inflating through DataBindingUtil sets the content view as a side effect, so binding must be
     * touched before any findViewById call; in onCreate the first access is the viewModel
     * assignment.
     */
    private val binding: CalendarPickerBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.calendar_picker)
    }

    /**
     * Reads the saved locale code, falling back to en when none is stored; the result picks the
     * regular typeface in onCreate.
     */
    fun currentLocale() = getSharedPreferences("LOCALE_PREFERENCE_NAME", Context.MODE_PRIVATE)
        .getString("PREFERENCE_LOCALE_STRING", "en").toString()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //Remove notification bar

        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        val assets = this.assets
        // Any locale other than en, mn or my yields null, which leaves every view given this
        // typeface on its default font.
        val customFontRegular = when (currentLocale()) {
            "en" -> Typeface.createFromAsset(assets, "fonts/Montserrat-Regular.ttf")
            "mn" -> Typeface.createFromAsset(assets, "fonts/Montserrat-Regular.ttf")
            "my" -> Typeface.createFromAsset(assets, "fonts/mm3-multi-os(16-08-2011).ttf")
            else -> null
        }

        val customFontBold = Typeface.createFromAsset(assets, "fonts/Montserrat-Bold.ttf")

        val arguments = intent.extras

        if (arguments != null) {
            viewModel.restoreArguments(arguments)
        }

        val doneClick = View.OnClickListener {
            binding.done.text = getString(R.string.done)

            // With no start time the activity still finishes, but setResult is never called, so
            // the caller gets the default cancelled result.
            if (viewModel.startTimeSubject.value != null) {
                setResult(Activity.RESULT_OK, viewModel.createIntent())
            }

            finish()
            overridePendingTransition(R.anim.enter, R.anim.exit)
        }
        val navClick = View.OnClickListener {
            finish()
            overridePendingTransition(R.anim.enter, R.anim.exit)
        }

        binding.viewModel = viewModel

        val titleText = findViewById<View>(R.id.titleText) as TextView
        with(titleText) {
            this.typeface = customFontRegular
            this.setText(R.string.title)
        }

        val subtitleText = findViewById<View>(R.id.subtitleText) as TextView
        val dayNumberText = findViewById<View>(R.id.dayNumberText) as TextView
        val footerText = findViewById<View>(R.id.footerText) as TextView
        val weekdayText = findViewById<View>(R.id.weekdayText) as TextView
        val headerView = findViewById<View>(R.id.headerView) as View

        with(subtitleText) {
            this.typeface = customFontRegular
            this.setText(R.string.subtitle)
        }

        with(dayNumberText) {
            this.typeface = customFontRegular
            this.setText("21")
        }

        with(footerText) {
            this.typeface = customFontRegular
        }

        with(weekdayText) {
            this.typeface = customFontRegular
        }

        with(binding.done) {
            this.typeface = customFontRegular
            this.setText(R.string.done)
            this.isSelected = true
            this.setOnClickListener(doneClick)
        }
        with(binding.nav) {
            this.setOnClickListener(navClick)
        }

        val timeZone = TimeZone.getDefault()
        // These hold the current instant, including time of day, and that instant plus one day,
        // captured lazily on the first filter call; they feed only the selectable filter, while
        // the visible range comes from the view model.
        val today by lazy { DateTime.now(DateTimeZone.forTimeZone(timeZone)).toDate() }

        val nextYear by lazy {
            DateTime.now(DateTimeZone.forTimeZone(timeZone)).plusDays(1).toDate()
        }

        val calendar = Calendar.getInstance()

        binding.calendarPickerView.apply {
            //this code snippet is for the fonts
            val typeFace = customFontBold
            this.setTitleTypeface(typeFace)
            this.setDateTypeface(customFontRegular)
            this.init(viewModel.today, viewModel.nextYear).inMode(CalendarPickerView.SelectionMode.SINGLE)

            // A start time restored from the launch extras is preselected; the cast assumes the
            // subject holds a DateTime or null.
            val dateTime: DateTime? = viewModel.startTimeSubject.value as DateTime?

            if (dateTime != null) selectDate(dateTime.toDate())

            setOnInvalidDateSelectedListener {
            }

            val decorators = ArrayList<CalendarCellDecorator>()
            decorators.add(DisabledDayDecorator(R.drawable.day_background))
            this.setDecorators(decorators)

            // Past dates are never selectable; from 21:00 on, neither is anything before this time tomorrow
            this.setDateSelectableFilter { date ->
                if (date != null) {
                    // Holds the hour at which calendar was created, not the live hour, since this
                    // Calendar instance is never refreshed.
                    val isBefore1030 = calendar.get(Calendar.HOUR_OF_DAY)
                    val isBeforeToday = date.before(today)
                    // && binds tighter than ||, so this reads: past date, or (hour above 20 and
                    // before now plus one day). Example: created at 22:00, the hour 22 passes the
                    // check, and tomorrow at midnight is before now plus one day, so it is
                    // rejected; created at 15:00, only dates before the current instant are
                    // rejected.
                    val isTodayAndAfter830 = isBeforeToday || isBefore1030 > 20 && date.before(nextYear)

                    return@setDateSelectableFilter when {
                        isTodayAndAfter830 -> false
                        else -> true
                    }
                }
                return@setDateSelectableFilter true //default behavior
            }

            // Scrolls to the preselected date, if any, once the filter and decorators are in
            // place.
            this.scrollToDate(this.selectedDate)


            this.setOnDateSelectedListener(object : CalendarPickerView.OnDateSelectedListener {
                override fun onDateSelected(date: java.util.Date) {
                    // Both callbacks forward the whole selection list rather than the single date,
                    // so the view model mirrors the picker's state after either change.
                    viewModel.setSelectedDates(this@apply.selectedDates)
                }

                override fun onDateUnselected(date: java.util.Date) {
                    viewModel.setSelectedDates(this@apply.selectedDates)
                }
            })
        }
    }

    companion object IntentFactory {
        /**
         * Both context and timeZone are force-unwrapped, so a null for either throws; the start
         * time extra is added only when given, while the zone id is always added.
         */
        fun newIntent(context: Context?, timeZone: TimeZone?, startTimeMillis: Long?): Intent {
            return Intent(context!!, FlightDayPickerActivity::class.java).apply {
                if (startTimeMillis != null) putExtra(PickerIntentKeys.startTimeKey, startTimeMillis)
                putExtra(PickerIntentKeys.timeZoneKey, timeZone!!.id)
            }
        }
    }

    /**
     * Marks calendar cells non-selectable using the same evening cutoff as the activity's date
     * filter, reading the hour from its own Calendar captured when the decorator is built.
     */
    open class DisabledDayDecorator(dayDrawable: Int) : CalendarCellDecorator {
        val timeZone = TimeZone.getDefault()
        val today by lazy { DateTime.now(DateTimeZone.forTimeZone(timeZone)).toDate() }
        val tomorrow by lazy {
            DateTime.now(DateTimeZone.forTimeZone(timeZone)).plusDays(1).toDate()
        }

        private val calendar = Calendar.getInstance()

        @SuppressLint("ResourceAsColor")
        override fun decorate(cellView: CalendarCellView?, date: Date?) {
            if (date != null) {
                val isBefore1030 = calendar.get(Calendar.HOUR_OF_DAY)
                if (date == today && cellView != null) {
                    cellView.setSelectable(false)
                }
                // From hour 21 on, every date before the instant one day after the first use of
                // tomorrow is disabled; null cells or dates are skipped.
                if (isBefore1030 > 20 && date.before(tomorrow) && cellView != null) {
                    cellView.setSelectable(false)
                }
            }
        }
    }
}
