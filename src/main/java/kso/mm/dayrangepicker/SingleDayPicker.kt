/*
 * Holds a single chosen day as a DateTime in one BehaviorSubject, with data-binding fields that
 * mirror it. A subscription set up in init passes each emission through bindDates into formatted
 * text fields and a visibility flag. setSelectedDates and restoreState push values in, and
 * buildResultIntent writes the value and zone id back out under the keys that restoreState reads.
 */
package kso.mm.dayrangepicker

import rx.subjects.BehaviorSubject
import android.annotation.SuppressLint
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

@SuppressLint("CheckResult")
class SingleDayPicker(private val timeFormatter: TimeFormatter) {

    /**
     * These key strings are the same as the start and zone keys used by DayRangePicker.
     */
    companion object {
        private const val START_TIME_KEY = "startTimeInMillis"
        private const val TIME_ZONE_KEY = "timeZone"

        val startTimeKey : String get() = START_TIME_KEY
        val timeZoneKey: String get() = TIME_ZONE_KEY
    }

    val dateText = ObservableField<String>()
    val dayText = ObservableField<String>()
    val dayNameText = ObservableField<String>()
    val monthNameText = ObservableField<String>()
    val visibility = ObservableBoolean()
    private val dateFormatter = DateTimeFormat.mediumDate()
    private val dayFormatter = DateTimeFormat.forPattern("dd")
    private val monthFormatter = DateTimeFormat.forPattern("MMM")
    private val dayNameFormatter = DateTimeFormat.forPattern("EEEE")
    var timeZone: TimeZone = TimeZone.getDefault()
        private set
    val selectedTime: BehaviorSubject<DateTime> = BehaviorSubject.create()
    /**
     * Computed on first access with the zone current at that moment, so reading it before
     * restoreState fixes it to the default zone.
     */
    val today by lazy { DateTime.now(DateTimeZone.forTimeZone(timeZone)).toDate() }
    val nextYear by lazy { DateTime.now(DateTimeZone.forTimeZone(timeZone)).plusYears(1).toDate() }



    /**
     * Nothing is bound until selectedTime first emits; a null emission hides the fields and clears
     * their texts.
     */
    init {
        selectedTime.subscribe { date ->
            bindDates(date , dateText, dayText, monthNameText, dayNameText, visibility)
        }
    }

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
     * An empty list clears the selection; otherwise only the first date is used, at the time of
     * day already held if there is one. For example, a held 09:15 carries over to the newly chosen
     * day.
     */
    fun setSelectedDates(selectedDates: List<Date>) {
        if (selectedDates.isEmpty()) {
            selectedTime.onNext(null)
            return
        }

        // Joda form of the zone property, shadowing it within this method.
        val timeZone = DateTimeZone.forTimeZone(timeZone)
        val startDate = { DateTime(selectedDates.first().time, timeZone) }
        if (selectedTime.value != null) {
            selectedTime.onNext(startDate().withTime(selectedTime.value.toLocalTime()))
        } else {
            selectedTime.onNext(startDate())
        }

    }

    /**
     * Reads the current selection's millis alongside the zone id.
     */
    fun buildResultIntent(): Intent {
        return Intent()
            .putExtra(START_TIME_KEY, selectedTime.value.millis)
            .putExtra(TIME_ZONE_KEY, timeZone.id)
    }

    /**
     * The zone is restored before the millis so the DateTime is built in it; without the start
     * key, the selection is unchanged.
     */
    fun restoreState(arguments: Bundle) {
        arguments.getString(TIME_ZONE_KEY)?.let { timeZone = TimeZone.getTimeZone(it) }
        if (arguments.containsKey(START_TIME_KEY)) {
            selectedTime.onNext(DateTime(arguments.getLong(START_TIME_KEY), DateTimeZone.forTimeZone(timeZone)))
        }
    }
}
