package kso.mm.dayrangepicker

import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import ah.a_2
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.timepicker.TimeFormatter
import java.util.Date
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import qg.d_2

/**
 * This class helps manage state for the DayRangePicker.
 */
class DayRangePicker3(private val timeFormatter: TimeFormatter) {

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
    val insuranceVisibility = ObservableBoolean()

    private var insuranceOn = false

    /**
     * The medium date style depends on the default locale.
     */
    private val dateFormatter = DateTimeFormat.mediumDate()
    private val dayFormatter: DateTimeFormatter = DateTimeFormat.forPattern("dd")
    /**
     * In Joda, "YYYY" is year of era, which matches "yyyy" for AD dates.
     */
    private val monthFormatter: DateTimeFormatter = DateTimeFormat.forPattern("MMM YYYY")
    private val dayNameFormatter: DateTimeFormatter = DateTimeFormat.forPattern("EEEE")

    var timeZone: TimeZone? = TimeZone.getDefault()
        private set

    val startTime: a_2<DateTime> = a_2.t()
    val endTime: a_2<DateTime> = a_2.t()

    // Earliest selectable date: now in the picker's time zone.
    val minDate: Date by lazy { DateTime.now(DateTimeZone.forTimeZone(timeZone)).toDate() }

    // Latest selectable date: one year from now in the picker's time zone.
    val maxDate: Date by lazy { DateTime.now(DateTimeZone.forTimeZone(timeZone)).plusYears(1).toDate() }

    // Listeners applying a picked time of day to the start and end dates.
    private val startTimeSetListener = TimePickerDialog.OnTimeSetListener { _, hours, minutes ->
        with(startTime) { d(startTime.v()!!.withHourOfDay(hours).withMinuteOfHour(minutes)) }
    }

    private val endTimeSetListener = TimePickerDialog.OnTimeSetListener { _, hours, minutes ->
        with(endTime) { d(endTime.v()!!.withHourOfDay(hours).withMinuteOfHour(minutes)) }
    }

    init {
        startTime.r { bindDates(it, startDateText, startDayText, startMonthText, startDayNameText, startVisibility) }
        endTime.r { bindDates(it, endDateText, endDayText, endMonthText, endDayNameText, endVisibility) }
        // Insurance is shown only while both start and end are non-null.
        d_2.e(startTime, endTime, { lhs: DateTime?, rhs: DateTime? -> lhs != null && rhs != null })
            .r { insuranceVisibility.set(it) }
    }

    fun restoreState(arguments: Bundle) {
        // Set the zone first, because both times below are built in it. An unknown id gives GMT.
        // minDate and maxDate are lazy, so they use this zone only if first read after this call.
        timeZone = TimeZone.getTimeZone(arguments.getString(timeZoneKey))

        // A missing key leaves the current value untouched.
        if (arguments.containsKey(startTimeKey)) {
            with(arguments) {
                val thenThen = getLong(startTimeKey)
                startTime.d(DateTime(thenThen, DateTimeZone.forTimeZone(timeZone)))
            }
        }

        if (arguments.containsKey(endTimeKey)) {
            val thenThen = arguments.getLong(endTimeKey)
            endTime.d(DateTime(thenThen, DateTimeZone.forTimeZone(timeZone)))
        }

        if (arguments.containsKey(insuranceKey)) {
            insuranceOn = arguments.getBoolean(insuranceKey)
        }
    }

    /**
     * A null time hides the section and clears all four texts.
     */
    fun bindDates(time: DateTime?, dateText: ObservableField<String>, dayText: ObservableField<String>, monthNameText: ObservableField<String>, dayNameText: ObservableField<String>, visibility: ObservableBoolean) {
        if (time != null) {
            with(visibility) { set(true) }
            with(dateText) { set(dateFormatter.print(time)) }
            with(dayText) { set(dayFormatter.print(time)) }
            with(monthNameText) { set(monthFormatter.print(time)) }
            with(dayNameText) { set(dayNameFormatter.print(time)) }
        } else {
            with(visibility) { set(false) }
            with(dateText) { set(null) }
            with(dayText) { set(null) }
            with(monthNameText) { set(null) }
            with(dayNameText) { set(null) }
        }
    }

    fun setSelectedDates(selectedDates: List<Date>) {
        // If no selected dates, we can just erase the cached values.
        if (selectedDates.isEmpty()) {
            startTime.d(null)
            endTime.d(null)
            return
        }

        fun firstDate(): DateTime {
            return DateTime(selectedDates.first().time, DateTimeZone.forTimeZone(timeZone))
        }

        // Move to the first selected day but keep the time of day of the current start time.
        if (startTime.w()) {
            with(startTime) { d(firstDate().withTime(startTime.v()!!.toLocalTime())) }
        } else {
            with(startTime) { d(firstDate()) }
        }

        // With one selected date the end time is left as it was, not cleared.
        var endDate: DateTime? = when (selectedDates.size) {
            1 -> null
            else -> DateTime(selectedDates.last().time, DateTimeZone.forTimeZone(timeZone))
        }

        endDate?.let {
            with(endTime) { d(if (endTime.w()) it.withTime(endTime.v()!!.toLocalTime()) else it) }
        }
    }

    /**
     * Both times and the time zone must be non-null here, or this throws a NullPointerException.
     * Millis do not depend on the zone, so the zone id is sent for restoreState to rebuild both
     * times in it.
     */
    fun toIntent(): Intent {
        return Intent()
            .putExtra(startTimeKey, startTime.v()!!.millis)
            .putExtra(endTimeKey, endTime.v()!!.millis)
            .putExtra(timeZoneKey, timeZone!!.id)
    }

    /**
     * These keys are shared by restoreState and toIntent, so both must use the same names.
     */
    companion object {
        val startTimeKey = "startTimeInMillis"
        val endTimeKey = "endTimeInMillis"
        val timeZoneKey = "timeZone"
        val departClickKey = "departClick"
        val insuranceKey = "insurance"
    }
}
