/*
 * Holds one selected day and time in a BehaviorSubject and turns each value it emits into four
 * formatted strings plus a visibility flag for data binding. Arguments come in through
 * restoreArguments, calendar picks come in through onDatesSelected, and toIntent packages the
 * current value with its zone. A null emission clears the texts and hides them. The zone should be
 * restored before today or maxDate is first read, because both are computed lazily from timeZone.
 */
package kso.mm.dayrangepicker

import android.content.Intent
import android.os.Bundle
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

class DayRangeViewModel(
  private val timeFormatter: TimeFormatter
) {
  /**
   * Written only by updateTexts, which runs from the subscription in init.
   */
  val dateText = ObservableField<String?>()
  val dayText = ObservableField<String?>()
  val monthNameText = ObservableField<String?>()
  val dayNameText = ObservableField<String?>()
  val visibility = ObservableBoolean()

  companion object {
    private val START_TIME_KEY = "startTimeInMillis"
    private val TIME_ZONE_KEY = "timeZone"

    // Public accessor for the zone extra key; the start-time key has no accessor.
    val timeZoneKey: String
      get() = TIME_ZONE_KEY
  }

  private val dateFormatter = DateTimeFormat.mediumDate()
  private val dayFormatter: DateTimeFormatter = DateTimeFormat.forPattern("dd")
  private val monthFormatter: DateTimeFormatter = DateTimeFormat.forPattern("MMM")
  private val dayNameFormatter: DateTimeFormatter = DateTimeFormat.forPattern("EEEE")

  /**
   * Starts as the device default and changes only through restoreArguments; toIntent dereferences
   * it with !!.
   */
  var timeZone: TimeZone? = TimeZone.getDefault()
    private set

  val selectedTime = BehaviorSubject.create<DateTime>()
  /**
   * Lazy, so it is fixed at first access using whatever timeZone holds at that moment.
   */
  val today: Date by lazy {
    DateTime.now(DateTimeZone.forTimeZone(timeZone)).toDate()
  }

  val maxDate: Date by lazy {
    DateTime.now(DateTimeZone.forTimeZone(timeZone)).plusYears(1).toDate()
  }

  init {
    // The subject starts empty, so nothing is formatted until the first onNext.
    selectedTime.subscribe { time ->
      updateTexts(time, dateText, dayText, monthNameText, dayNameText, visibility)
    }
  }

  /**
   * Throws if no time has been selected yet, because of selectedTime.value!!.
   */
  fun toIntent() =
    Intent()
        .putExtra(START_TIME_KEY, selectedTime.value!!.millis)
        .putExtra(TIME_ZONE_KEY, timeZone!!.id)

  fun restoreArguments(arguments: Bundle) {
    // The zone is applied first so the start DateTime below is built in the restored zone.
    arguments.getString(TIME_ZONE_KEY)?.let { timeZone = TimeZone.getTimeZone(it) }
    if (arguments.containsKey(START_TIME_KEY)) {
      val startTime = arguments.getLong(START_TIME_KEY)
      val star = DateTime(startTime, DateTimeZone.forTimeZone(timeZone))
      selectedTime.onNext(star)
    }
  }

  fun updateTexts(
    time: DateTime?,
    dateText: ObservableField<String?>,
    dayText: ObservableField<String?>,
    monthNameText: ObservableField<String?>,
    dayNameText: ObservableField<String?>,
    visibility: ObservableBoolean
  ) {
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

  fun onDatesSelected(selectedDates: List<Date>) {
    // An empty selection emits null, which hides and clears all texts.
    if(selectedDates.isEmpty()){
      selectedTime.onNext(null)
      return
    }
    val zone = DateTimeZone.forTimeZone(timeZone)
    // A picked day at 00:00 with a current value of 14:30 gives that day at 14:30 in the stored
    // zone, so the time of day survives re-picking.
    val toSet = if (selectedTime.value != null) {
      val selectedDate = selectedDates.first()
      DateTime(selectedDate.time, zone).withTime(selectedTime.value!!.toLocalTime())
    } else {
      DateTime(selectedDates.first().time, zone)
    }

    selectedTime.onNext(toSet)
  }
}
