/*
 * Holds the state of a day-range picker: a start and an end DateTime kept in BehaviorSubjects,
 * plus data-binding text and visibility fields derived from them. Each subject's emissions are
 * formatted into date, day, month and weekday strings, and the two are combined to drive the
 * depart flag. Values arrive from saved arguments, a calendar selection or time-picker changes,
 * and leave as a result Intent. Applying a picked time and building the result both need the
 * relevant subjects to already hold non-null values.
 */
package kso.mm.dayrangepicker

import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.widget.TimePicker
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import rx.subjects.BehaviorSubject
import app.timepicker.TimeFormatter
import java.util.Date
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import rx.Observable

class DayRangePickerViewModel(private val timeFormatter: TimeFormatter) {
  private var departClicked = false
  /**
   * A null emission means no day is selected, and the subscribers in init clear the texts. The
   * subject has no initial value, so nothing is bound until the first onNext.
   */
  val startTime: BehaviorSubject<DateTime> = BehaviorSubject.create()
  val endTime: BehaviorSubject<DateTime> = BehaviorSubject.create()

  val startDateText = ObservableField<String>()
  val endDateText = ObservableField<String>()
  val startDayText = ObservableField<String>()
  val startDayNameText = ObservableField<String>()
  val startMonthText = ObservableField<String>()
  val endDayText = ObservableField<String>()
  val endDayNameText = ObservableField<String>()
  val endMonthText = ObservableField<String>()

  val startVisibility = ObservableBoolean()
  val endVisibility = ObservableBoolean()
  val departVisibility = ObservableBoolean()

  private val dateFormatter: DateTimeFormatter = DateTimeFormat.mediumDate()
  private val dayFormatter: DateTimeFormatter = DateTimeFormat.forPattern("dd")
  private val monthFormatter: DateTimeFormatter = DateTimeFormat.forPattern("MMM")
  private val dayNameFormatter: DateTimeFormatter = DateTimeFormat.forPattern("EEEE")

  var timeZone: TimeZone = TimeZone.getDefault()
    private set
  /**
   * Lazy, so the zone is read on first access only. restoreArguments must run before today or
   * maxDate is first read if a restored zone should apply; maxDate is the same instant one year
   * later.
   */
  val today: Date by lazy { DateTime.now(DateTimeZone.forTimeZone(timeZone)).toDate() }
  val maxDate: Date by lazy { DateTime.now(DateTimeZone.forTimeZone(timeZone)).plusYears(1).toDate() }

  private val startTimeListener = TimePickerDialog.OnTimeSetListener { timePicker, hourOfDay, minute ->
    applyStartTime(timePicker, hourOfDay, minute)
  }

  private val endTimeListener = TimePickerDialog.OnTimeSetListener { timePicker, hourOfDay, minute ->
    applyEndTime(timePicker, hourOfDay, minute)
  }

  init {
    startTime.subscribe { bindDayTexts(it, startDateText, startDayText, startMonthText, startDayNameText, startVisibility) }
    endTime.subscribe { bindDayTexts(it, endDateText, endDayText, endMonthText, endDayNameText, endVisibility) }
    // the depart section is shown only once both ends of the range are set
    Observable.combineLatest(startTime, endTime) { startTime, endTime -> startTime != null && endTime != null }.subscribe { departVisibility.set(it) }
  }

  private fun applyStartTime(picker: TimePicker, hourOfDay: Int, minute: Int) {
    // Keeps the date, seconds and millis and replaces only hour and minute, so 09:30 picked as
    // 14:05 becomes 14:05 on the same day. The !! throws if no start was set yet.
    val time = startTime.value!!.withHourOfDay(hourOfDay).withMinuteOfHour(minute)
    startTime.onNext(time)
  }

  private fun applyEndTime(picker: TimePicker, hourOfDay: Int, minute: Int) {
    val time = endTime.value!!.withHourOfDay(hourOfDay).withMinuteOfHour(minute)
    endTime.onNext(time)
  }

  fun restoreArguments(arguments: Bundle) {
    // The zone is restored before the times so they are built in it. The stored millis are
    // absolute, and the zone only changes the fields and printed text.
    arguments.getString(timeZoneKey)?.let { timeZone = TimeZone.getTimeZone(it) }
    if (arguments.containsKey(startTimeKey)) {
      val time = arguments.getLong(startTimeKey)
      startTime.onNext(DateTime(time, DateTimeZone.forTimeZone(timeZone)))
    }

    if (arguments.containsKey(endTimeKey)) {
      val time = arguments.getLong(endTimeKey)
      endTime.onNext(DateTime(time, DateTimeZone.forTimeZone(timeZone)))
    }

    // The flag is only written here and is not read anywhere in this class.
    if (arguments.containsKey(departClickKey)) {
      departClicked = arguments.getBoolean(departClickKey)
    }
  }

  /**
   * With a time, it shows the section and sets all four texts. With null, it hides the section and
   * clears every text.
   */
  fun bindDayTexts(time: DateTime?, dateText: ObservableField<String>, dayText: ObservableField<String>, monthNameText: ObservableField<String>, dayNameText: ObservableField<String>, visibility: ObservableBoolean) {
    if (time != null) {
      visibility.set(true)
      dateText.set(dateFormatter.print(time))
      dayText.set(dayFormatter.print(time))
      monthNameText.set(monthFormatter.print(time))
      dayNameText.set(dayNameFormatter.print(time))
    } else {
      visibility.set(false)
      dateText.set(null)
      dayText.set(null)
      monthNameText.set(null)
      dayNameText.set(null)
    }
  }

  fun setSelectedDates(selectedDates: List<Date>) {
    if (selectedDates.isEmpty()) {
      startTime.onNext(null)
      endTime.onNext(null)
    } else {
      val zone = DateTimeZone.forTimeZone(timeZone)
      val startDateCalculator = { DateTime(selectedDates.first().time, zone) }
      // Carries the previously chosen time of day over to the new date, so a start at 08:15 stays
      // at 08:15 on the newly selected first day.
      val newStartTime = if (startTime.value != null) {
        startDateCalculator().withTime(startTime.value!!.toLocalTime())
      } else {
        startDateCalculator()
      }

      startTime.onNext(newStartTime)

      // if the user selects only one day, treat the end time like it's the same as start date
      val newEndTime = if (selectedDates.size > 1) DateTime(selectedDates.last().time, zone) else startDateCalculator()
      newEndTime?.let {
        // Same carry-over for the end time of day. Start is emitted first, so combineLatest
        // briefly pairs the new start with the old end.
        endTime.onNext(if (endTime.value != null) it.withTime(endTime.value!!.toLocalTime()) else it)
      }
    }
  }

  /**
   * Both !! throw if either end was never set or was cleared by an empty selection.
   */
  fun buildResultIntent(): Intent {
    return Intent()
        .putExtra(startTimeKey, startTime.value!!.millis)
        .putExtra(endTimeKey, endTime.value!!.millis)
        .putExtra(timeZoneKey, timeZone.id)
  }

  /**
   * These keys are shared by restoreArguments and buildResultIntent, which keeps the saved and
   * returned extras under the same names.
   */
  companion object ArgumentKeys {
    val startTimeKey = "startTimeInMillis"
    val endTimeKey = "endTimeInMillis"
    private val timeZoneKey = "timeZone"
    val departClickKey = "departClick"
  }
}
