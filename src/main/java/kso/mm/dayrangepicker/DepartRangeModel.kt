/*
 * Models a departure date range with the same flow as a plain day picker: two replaying date-time
 * streams feed formatted text and visibility fields for data binding. Values arrive from a Bundle
 * through restoreState or from a calendar list through setSelectedDates, and leave through
 * toIntent. The companion exposes the key strings so other code can write those arguments and read
 * the result. restoreState sets the time zone before it rebuilds any date, and every DateTime here
 * depends on that zone.
 */
package kso.mm.dayrangepicker

import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.timepicker.TimeFormatter
import java.util.Date
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

class DepartRangeModel(private val timeFormatter: TimeFormatter) {

    val startDateText       = ObservableField<String>()
    val endDateText     = ObservableField<String>()
    val startDayText = ObservableField<String>()
    val startDayNameText = ObservableField<String>()
    val startMonthText = ObservableField<String>()
    val endDayText = ObservableField<String>()
    val endDayNameText = ObservableField<String>()
    val endMonthText = ObservableField<String>()
    val startVisibility = ObservableBoolean()
    val endVisibility = ObservableBoolean()
    val selectedVisibility = ObservableBoolean()

    private val dateFormatter = DateTimeFormat.mediumDate()
    private val dayFormatter = DateTimeFormat.forPattern("dd")
    private val monthFormatter = DateTimeFormat.forPattern("MMM")
    private val dayNameFormatter = DateTimeFormat.forPattern("EEEE")

    /**
     * Changed only in restoreState. Every DateTime built later, and both lazy bounds, use this
     * zone.
     */
    var timeZone = TimeZone.getDefault()
        private set

    val startTime = rx.subjects.BehaviorSubject.create<DateTime>()
    val endTime = rx.subjects.BehaviorSubject.create<DateTime>()
    /**
     * Evaluated once on first access with the zone in effect then. Reading it before restoreState
     * locks in the device default.
     */
    private val today = lazy { DateTime.now(DateTimeZone.forTimeZone(timeZone)).toDate() }
    private val nextYear = lazy { DateTime.now(DateTimeZone.forTimeZone(timeZone)).plusYears(1).toDate() }

    val todayDate: Date
        get() = today.value
    val nextYearDate: Date
        get() = nextYear.value

    /**
     * Only hour and minute change and seconds stay, so 09:30:15 set to 14:05 becomes 14:05:15. The
     * !! throws if startTime.value is null here.
     */
    private val startTimeListener = TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
        val dateTime = startTime.value!!
            .withHourOfDay(hourOfDay)
            .withMinuteOfHour(minute)
        startTime.onNext(dateTime)
    }

    /**
     * Mirrors the start listener on endTime: hour and minute are replaced and seconds stay.
     */
    private val endTimeListener = TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
        val dateTime = endTime.value!!
            .withHourOfDay(hourOfDay)
            .withMinuteOfHour(minute)
        endTime.onNext(dateTime)
    }

    /**
     * Each getter returns the same string that restoreState reads and toIntent writes, so callers
     * use matching keys.
     */
    companion object KeyAccessor {

        private val START_TIME_KEY = "startTimeInMillis"
        private val END_TIME_KEY = "endTimeInMillis"
        private val TIME_ZONE_KEY = "timeZone"
        private val DEPART_CLICK_KEY = "departClick"

        fun getStartTimeKey(): String {
            return START_TIME_KEY
        }

        fun getEndTimeKey(): String {
            return END_TIME_KEY
        }

        fun getTimeZoneKey(): String {
            return TIME_ZONE_KEY
        }

        fun getDepartClickKey(): String {
            return DEPART_CLICK_KEY
        }
    }

    init {
        // With no initial subject value, nothing is written at construction. Later emissions,
        // including null, overwrite the bound fields.
        startTime.subscribe {
            updateDisplay(it, startDateText, startDayText, startMonthText, startDayNameText, startVisibility)
        }
        endTime.subscribe {
            updateDisplay(it, endDateText, endDayText, endMonthText, endDayNameText, endVisibility)
        }
        // Shown only once both ends of the range are set
        rx.Observable.combineLatest(startTime, endTime) { startDate, endDate ->
            startDate != null && endDate != null
        }.subscribe {
            // combineLatest waits until each subject has emitted once, so the flag stays false
            // before that. A later null on either side sets it false.
            selectedVisibility.set(it)
        }
    }

    fun restoreState(arguments: Bundle) {
        // The zone is applied before the dates below are built. If the key is absent, the previous
        // zone stays.
        arguments.getString(TIME_ZONE_KEY)?.let { timeZone = TimeZone.getTimeZone(it) }

        // Without containsKey, getLong would yield 0 and push the epoch start as a date.
        if (arguments.containsKey(START_TIME_KEY)) {
            val millis = arguments.getLong(START_TIME_KEY)
            startTime.onNext(DateTime(millis, DateTimeZone.forTimeZone(timeZone)))
        }

        if (arguments.containsKey(END_TIME_KEY)) {
            val millis = arguments.getLong(END_TIME_KEY)
            endTime.onNext(DateTime(millis, DateTimeZone.forTimeZone(timeZone)))
        }
    }

    fun updateDisplay(dateTime: DateTime?, dateText: ObservableField<String>, dayText: ObservableField<String>, monthNameText: ObservableField<String>,
                      dayNameText: ObservableField<String>, visibility: ObservableBoolean) {
        // Patterns print in the date-time's zone. A Friday 9 May gives "09", "May" and "Friday" in
        // an English locale.
        if (dateTime != null) {
            visibility.set(true)
            dateText.set(dateFormatter.print(dateTime))
            dayText.set(dayFormatter.print(dateTime))
            monthNameText.set(monthFormatter.print(dateTime))
            dayNameText.set(dayNameFormatter.print(dateTime))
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
            // Pushing null to both subjects clears every text field and hides the range.
            startTime.onNext(null)
            endTime.onNext(null)
            return
        }

        // A time of day chosen before is kept on the newly selected dates
        val dateTimeZone = DateTimeZone.forTimeZone(timeZone)
        // The first and last entries become the ends. For example, with [10 Jun, 12 Jun, 15 Jun]
        // and a prior start of 08:30, the start is 10 Jun 08:30, and the middle date is ignored.
        val start = if (startTime.value != null)
            DateTime(selectedDates.first().time, dateTimeZone).withTime(startTime.value!!.toLocalTime())
        else
            DateTime(selectedDates.first().time, dateTimeZone)
        startTime.onNext(start)

        // A one-element list updates only the start, and endTime keeps its previous value.
        val end = if (selectedDates.size > 1) DateTime(selectedDates.last().time, dateTimeZone) else null
        end?.let {
            endTime.onNext(if (endTime.value != null) it.withTime(endTime.value!!.toLocalTime()) else it)
        }
    }

    /**
     * Both subjects must hold a value, since !! throws otherwise. The millis and zone id can be
     * fed back into restoreState.
     */
    fun toIntent() = Intent()
        .putExtra(START_TIME_KEY, startTime.value!!.millis)
        .putExtra(END_TIME_KEY, endTime.value!!.millis)
        .putExtra(TIME_ZONE_KEY, timeZone.id)
}
