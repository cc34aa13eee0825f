/*
 * Holds a two-ended day selection as start and end DateTime values in BehaviorSubjects, with
 * data-binding fields that mirror them as formatted text and visibility flags. Subscriptions set
 * up in init push every emitted value through bindDates, and a combined stream drives
 * departVisibility. setSelectedDates and the time-of-day listeners feed new values in,
 * restoreState reloads them from a Bundle, and buildResultIntent writes the current values back
 * out under the same keys.
 */
package kso.mm.dayrangepicker

import rx.subjects.BehaviorSubject
import android.annotation.SuppressLint
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.timepicker.TimeFormatter
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import java.util.Date
import java.util.TimeZone
import rx.Observable

@SuppressLint("CheckResult")
class DayRangePicker(private val timeFormatter: TimeFormatter) {

    /**
     * The same key strings are used for the result Intent extras and for the Bundle read by
     * restoreState; the public getters expose the strings to callers.
     */
    companion object {
        private const val START_TIME_KEY = "startTimeInMillis"
        private const val END_TIME_KEY = "endTimeInMillis"
        private const val TIME_ZONE_KEY = "timeZone"
        private const val DEPART_CLICK_KEY = "departClick"
        
        val startTimeKey : String get() = START_TIME_KEY
        val endTimeKey : String get() = END_TIME_KEY
        val timeZoneKey: String get() = TIME_ZONE_KEY
    }

    val dateText = ObservableField<String>()
    val endDateText = ObservableField<String>()
    val dayText = ObservableField<String>()
    val dayNameText = ObservableField<String>()
    val monthNameText = ObservableField<String>()
    val endDayText = ObservableField<String>()
    val endDayNameText = ObservableField<String>()
    val endMonthNameText = ObservableField<String>()
    val startVisibility = ObservableBoolean()
    val endVisibility = ObservableBoolean()
    val departVisibility = ObservableBoolean()
    private val dateFormatter = DateTimeFormat.mediumDate()
    private val dayFormatter = DateTimeFormat.forPattern("dd")
    private val monthFormatter = DateTimeFormat.forPattern("MMM")
    private val dayNameFormatter = DateTimeFormat.forPattern("EEEE")
    /**
     * Zone used to interpret stored millis and selected Dates; only restoreState can change it.
     */
    var timeZone: TimeZone = TimeZone.getDefault()
        private set
    val startTime: BehaviorSubject<DateTime> = BehaviorSubject.create()
    val endTime: BehaviorSubject<DateTime> = BehaviorSubject.create()
    /**
     * Computed on first access with the zone current at that moment, so reading it before
     * restoreState fixes it to the default zone; nextYear behaves the same way.
     */
    val today by lazy { DateTime.now(DateTimeZone.forTimeZone(timeZone)).toDate() }
    val nextYear by lazy { DateTime.now(DateTimeZone.forTimeZone(timeZone)).plusYears(1).toDate() }


    /**
     * Replaces only the hour and minute of the current start value and keeps its day; the end
     * listener does the same for endTime.
     */
    private val startTimeListener = TimePickerDialog.OnTimeSetListener { _, hourOfDay, minuteOfHour ->
        startTime.onNext(startTime.value.withHourOfDay(hourOfDay).withMinuteOfHour(minuteOfHour))
    }

    private val endTimeListener = TimePickerDialog.OnTimeSetListener { _, hourOfDay, minuteOfHour ->
        endTime.onNext(endTime.value.withHourOfDay(hourOfDay).withMinuteOfHour(minuteOfHour))
    }

    /**
     * The subjects start empty, so these subscriptions produce nothing until the first onNext;
     * after that each emission, including null, is rebound to its own set of fields.
     */
    init {
        startTime.subscribe { date ->
            bindDates(date , dateText, dayText, monthNameText, dayNameText, startVisibility)
        }
        endTime.subscribe { date ->
            bindDates(date , endDateText, endDayText, endMonthNameText, endDayNameText, endVisibility)
        }

        // Depart section is shown only once both start and end are chosen
        Observable.combineLatest(startTime, endTime) { start, end ->
            start != null && end != null
        }.subscribe { hasDepart ->
            departVisibility.set(hasDepart)
        }
    }

    /**
     * A null date hides the section and clears all four texts; otherwise each text gets its own
     * format: medium date, two-digit day of month, short month name and full day name.
     */
    fun bindDates(date: DateTime?, dateText: ObservableField<String>, dayText: ObservableField<String>,
                  monthNameText: ObservableField<String>, dayNameText: ObservableField<String>,
                  visibility: ObservableBoolean) {
        if (date != null) {
            visibility.set(true)
            dateText.set(dateFormatter.print(date))
            dayText.set(dayFormatter.print(date))
            monthNameText.set(monthFormatter.print(date))
            dayNameText.set(dayNameFormatter.print(date))
        } else {
            visibility.set(false)
            dateText.set(null)
            dayText.set(null)
            monthNameText.set(null)
            dayNameText.set(null)
        }
    }

    /**
     * An empty list clears both ends. Otherwise the first date becomes the start and, when there
     * are two or more dates, the last becomes the end; each keeps the time of day it already held.
     * For example, with 14:30 as the current start and three selected days, the start becomes the
     * first day at 14:30. With a single date, endTime is left as it was.
     */
    fun setSelectedDates(selectedDates: List<Date>) {
        if (selectedDates.isEmpty()) {
            startTime.onNext(null)
            endTime.onNext(null)
            return
        }

        // Joda form of the zone property, shadowing it within this method.
        val timeZone = DateTimeZone.forTimeZone(timeZone)
        val startDate = { DateTime(selectedDates.first().time, timeZone) }
        if (startTime.value != null) {
            startTime.onNext(startDate().withTime(startTime.value.toLocalTime()))
        } else {
            startTime.onNext(startDate())
        }

        var endDate: DateTime? = null
        if (selectedDates.size > 1) {
            endDate = DateTime(selectedDates.last().time, timeZone)
        }

        if (endDate != null) {
            if (endTime.value != null) {
                endTime.onNext(endDate.withTime(endTime.value.toLocalTime()))
            } else {
                endTime.onNext(endDate)
            }
        }
    }

    /**
     * Reads the current value of both subjects; the millis and zone id written here are the values
     * restoreState reads back.
     */
    fun buildResultIntent(): Intent {
        return Intent()
            .putExtra(START_TIME_KEY, startTime.value.millis)
            .putExtra(END_TIME_KEY, endTime.value.millis)
            .putExtra(TIME_ZONE_KEY, timeZone.id)
    }

    /**
     * The zone is restored first so that both millis are converted in it; an absent key leaves the
     * matching subject untouched.
     */
    fun restoreState(arguments: Bundle) {
        arguments.getString(TIME_ZONE_KEY)?.let { timeZone = TimeZone.getTimeZone(it) }
        if (arguments.containsKey(START_TIME_KEY)) {
            startTime.onNext(DateTime(arguments.getLong(START_TIME_KEY), DateTimeZone.forTimeZone(timeZone)))
        }
        if (arguments.containsKey(END_TIME_KEY)) {
            endTime.onNext(DateTime(arguments.getLong(END_TIME_KEY), DateTimeZone.forTimeZone(timeZone)))
        }

    }
}
