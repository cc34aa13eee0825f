/*
 * Shows a fullscreen range calendar, feeds the chosen dates to a DateRangeViewModel and returns
 * them when Done is pressed. onCreate chooses a typeface from the stored locale, passes the intent
 * extras to the view model, then binds the layout, so the view model already holds restored values
 * before binding. The calendar is set to RANGE mode and reselects any start and end that are
 * already present. A selectable filter and DisabledDayDecorator block past days, and from 21:00 on
 * they also block today. The selection listener switches the start and end hints and the Done
 * state, and it sends the picker's full selection to the view model.
 */
package kso.mm.dayrangepicker

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.calendar.CalendarPickerBindingBase
import com.squareup.timessquare.CalendarCellView
import com.squareup.timessquare.CalendarPickerView
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import com.mobile.oway.myapplication.R
import app.timepicker.DateRangeViewModel
import app.timepicker.TimeFormatter

class TestDayRangePickerActivity : AppCompatActivity() {

  companion object {}

  /**
   * Lazy so applicationContext is only read once onCreate touches it.
   */
  private val viewModel : DateRangeViewModel by lazy {
    DateRangeViewModel(TimeFormatter(applicationContext))
  }

  /**
   * First access inflates the layout and sets it as content; here that happens at the
   * binding.viewModel assignment.
   */
  private val binding: CalendarPickerBindingBase by lazy {
    DataBindingUtil.setContentView(
        this@TestDayRangePickerActivity, R.layout.calendar_picker)
        as CalendarPickerBindingBase
  }

  fun currentLocale():String{
    // Returns the stored locale code, "en" when none is stored.
    return getSharedPreferences("LOCALE_PREFERENCE_NAME", Context.MODE_PRIVATE)
        .getString("PREFERENCE_LOCALE_STRING", "en").toString()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)


    val activity = this
    // "en" and "mn" get Montserrat Bold and "my" gets the other asset font; any other code gives
    // null, which leaves the default typeface.
    val mm2Typeface = if(currentLocale() == "en" || currentLocale() == "mn") {
      Typeface.createFromAsset(assets,  "fonts/Montserrat-Bold.ttf")
    }else{
      if(currentLocale() == "my"){
        Typeface.createFromAsset(assets,  "fonts/mm3-multi-os(16-08-2011).ttf")
      }else{
        null
      }
    }

    val extras = intent.extras
    if (extras != null) {
      viewModel.restoreArguments(extras)
    }

    binding.viewModel = viewModel

    val heading = findViewById<TextView>(R.id.heading)!!
        .apply {
          typeface = mm2Typeface
          setText(R.string.title)
        }

    val depart = findViewById<TextView>(R.id.depart)!!
    val inLabel = findViewById<TextView>(R.id.inLabel)!!
    val inDate = findViewById<TextView>(R.id.inDate)!!
    val outLabel = findViewById<TextView>(R.id.outLabel)!!
    val outDate = findViewById<TextView>(R.id.outDate)!!
    val fromLabel = findViewById<TextView>(R.id.inLabel)!!
    val DepartureNextDay = findViewById<TextView>(R.id.inDate)!!
    val returnLabel = findViewById<TextView>(R.id.outLabel)!!

    depart.typeface = mm2Typeface
    inLabel.typeface = mm2Typeface
    inDate.typeface = mm2Typeface
    outLabel.typeface = mm2Typeface
    outDate.typeface = mm2Typeface
    fromLabel.typeface = mm2Typeface
    DepartureNextDay.typeface = mm2Typeface
    returnLabel.typeface = mm2Typeface

    depart.setText(R.string.depart)
    outDate.setText(R.string.outDate)

    val selectedDayLabel = binding.done.apply {
      typeface = mm2Typeface
      setText(R.string.done)
      isSelected = true
      setOnClickListener { view ->
        setText(activity.getString(R.string.done))
        // A result intent is set only when both ends of the range exist; otherwise the activity
        // finishes without calling setResult.
        if (viewModel.startTimeSubject.value != null && viewModel.endTimeSubject.value != null) {
          setResult(RESULT_OK, viewModel.createIntent())
        }
        finish()
        overridePendingTransition(R.anim.enter, R.anim.exit)
      }
    }

    val itemView = binding.nav
    itemView.setOnClickListener {
      finish()
      overridePendingTransition(R.anim.enter, R.anim.exit)
    }
    val selectStartDate = findViewById<View>(R.id.selectStartDate)!!
    val selectEndDate = findViewById<View>(R.id.selectEndDate)!!
    val calendar = binding.calendarPickerView

    val timeZone = TimeZone.getDefault()

    val currentDate = lazy { DateTime.now(DateTimeZone.forTimeZone(timeZone)).toDate() }
    // Created once here, so the hour read in the filter is the hour when onCreate ran, not the
    // hour of each check.
    val calendar1 = Calendar.getInstance()

    val nextDay = lazy { DateTime.now(DateTimeZone.forTimeZone(timeZone)).plusDays(1).toDate() }

    calendar.init(viewModel.today, viewModel.nextYear)
        .inMode(CalendarPickerView.SelectionMode.RANGE)

    // Reselects a previously restored start and end so the range reappears in the calendar.
    viewModel.startTimeSubject.value?.also {
      calendar.selectDate(it.toDate()) }
    viewModel.endTimeSubject.value?.also {
      calendar.selectDate(it.toDate()) }

    calendar.setOnInvalidDateSelectedListener { date ->
      // when user select an invalid date
    }

    val decorators = mutableListOf<com.squareup.timessquare.CalendarCellDecorator>()
    decorators.add(DisabledDayDecorator(R.drawable.disabled_day))
    calendar.setDecorators(decorators)

    // Rejects days before currentDate. When the captured hour is over 20, for example at 21:15, it
    // also rejects days before nextDay, so today cannot be chosen. A null date is accepted.
    calendar.setDateSelectableFilter(object : CalendarPickerView.DateSelectableFilter {
      override fun isDateSelectable(date: Date?): Boolean {
        return if (date != null) {
          val hours = calendar1.get(Calendar.HOUR_OF_DAY)
          if (date.before((currentDate.value)))
            return false
          // from 21:00 on, dates before tomorrow can no longer be selected
          if (hours > 20) {
            if (date.before((nextDay.value)))
              return false
          }
          true
        } else {
          true
        }
      }
    })

    calendar.scrollToDate(calendar.selectedDate)

    calendar.setOnDateSelectedListener(object: CalendarPickerView.OnDateSelectedListener {
      override fun onDateSelected(date: Date) {
        // One selected date means only the start is chosen, so the end hint is hidden and Done is
        // disabled until a second date is picked.
        if (calendar.selectedDates.size == 1) {
          selectStartDate.visibility = View.VISIBLE
          selectEndDate.visibility = View.GONE
          selectedDayLabel.isEnabled = false
          selectedDayLabel.isSelected = false
        } else {
          selectEndDate.visibility = View.VISIBLE
          selectStartDate.visibility = View.GONE
          selectedDayLabel.isEnabled = true
          selectedDayLabel.isSelected = true
        }
        // The whole current selection is forwarded, not just the tapped date, and only when that
        // date is not before currentDate.
        if (!date.before((currentDate.value))) viewModel.setSelectedDates(calendar.selectedDates)
      }

      // Unselecting hides both hints and resends whatever selection remains.
      override fun onDateUnselected(date: Date) {
        selectStartDate.visibility = View.GONE
        selectEndDate.visibility = View.GONE
        viewModel.setSelectedDates(calendar.selectedDates)
      }
    })
  }

  /**
   * Marks cells unselectable: a cell whose Date equals today, and from 21:00 on every cell before
   * tomorrow.
   */
  open class DisabledDayDecorator(dayDrawable: Int) : com.squareup.timessquare.CalendarCellDecorator {

    val timeZone = TimeZone.getDefault()
    val today by lazy { DateTime.now(DateTimeZone.forTimeZone(timeZone)).toDate() }
    val tomorrow by lazy { DateTime.now(DateTimeZone.forTimeZone(timeZone)).plusDays(1).toDate() }
    /**
     * Created with the decorator, so the hour checked in decorate is fixed at construction.
     */
    private var calendar = Calendar.getInstance()

    @SuppressLint("ResourceAsColor")
    override fun decorate(cellView: CalendarCellView?, date: Date?) {
      if (date != null) {
        val hours = calendar.get(Calendar.HOUR_OF_DAY)
        // Date equality compares exact milliseconds against today, which carries the time of its
        // first read.
        if (date == today){
          if (cellView != null) {
            cellView.setSelectable(false)
          }
        }

        // from 21:00 on, dates before tomorrow are not selectable
        if (hours > 20) {
          if (date.before(tomorrow)) {
            if (cellView != null) {
              cellView.setSelectable(false)
            }

          }
        }
      }
    }
  }
}
