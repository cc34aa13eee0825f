/*
 * Keeps the chosen start and end of a date range in two BehaviorSubjects and mirrors each one into
 * data-binding texts and a visibility flag. setSelectedDates and restoreState push new times into
 * the subjects. The subscriptions made in init then reformat the texts through bindDates on every
 * push, including null pushes, which clear them. A combined stream sets the insurance flag from
 * both subjects together. toIntent writes both times and the zone id under the companion's keys,
 * and restoreState reads them back; the zone must be settled before any time is built, because
 * every DateTime here is created in it.
 */
package kso.mm.dayrangepicker

import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import rx.subjects.BehaviorSubject
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.timepicker.TimeFormatter
import java.util.Date
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import rx.Observable

/**
 * This class helps manage state for the DayRangePicker.
 */
class InsuranceViewModel(private val timeFormatter: TimeFormatter) {

    val startDateText = ObservableField<String>()
    val endDateText = ObservableField<String>()

    val startDayText = ObservableField<String>()
    val startDayNameText = ObservableField<String>()
    val startMonthText = ObservableField<String>()
    val endDayText = ObservableField<String>()
    val endDayNameText = ObservableField<String>()
    val endMonthText = ObservableField<String>()

    /**
     * Set true while the matching time holds a value and false while it is null; bindDates does
     * both.
     */
    val startVisibility = ObservableBoolean()
    val endVisibility = ObservableBoolean()
    val insuranceVisibility = ObservableBoolean()

    private var insuranceOn = false

    /**
     * The medium date style depends on the default locale.
     */
    private val dateFormatter = DateTimeFormat.mediumDate()
    /**
     * Prints a two-digit day of month: the 5th prints as "05".
     */
    private val dayFormatter: DateTimeFormatter = DateTimeFormat.forPattern("dd")
    /**
     * In Joda, "YYYY" is year of era, which matches "yyyy" for AD dates.
     */
    private val monthFormatter: DateTimeFormatter = DateTimeFormat.forPattern("MMM YYYY")
    /**
     * Prints the full weekday name in the default locale, for example "Monday" under an English
     * locale.
     */
    private val dayNameFormatter: DateTimeFormatter = DateTimeFormat.forPattern("EEEE")

    /**
     * restoreState replaces it from the extras, and toIntent needs it to be non-null.
     */
    var timeZone: TimeZone? = TimeZone.getDefault()
        private set

    /**
     * These subjects start with no value, so subscribers get nothing until the first onNext, and
     * value reads null until then; the null checks in setSelectedDates rely on that.
     */
    val startTime: BehaviorSubject<DateTime> = BehaviorSubject.create()
    val endTime: BehaviorSubject<DateTime> = BehaviorSubject.create()

    // Earliest selectable date: now in the picker's time zone.
    val minDate: Date by lazy { DateTime.now(DateTimeZone.forTimeZone(timeZone)).toDate() }

    // Latest selectable date: one year from now in the picker's time zone.
    val maxDate: Date by lazy { DateTime.now(DateTimeZone.forTimeZone(timeZone)).plusYears(1).toDate() }

    // Listeners applying a picked time of day to the start and end dates.
    private val startTimeSetListener = TimePickerDialog.OnTimeSetListener { _, hours, minutes ->
        with(startTime) { onNext(startTime.value!!.withHourOfDay(hours).withMinuteOfHour(minutes)) }
    }

    private val endTimeSetListener = TimePickerDialog.OnTimeSetListener { _, hours, minutes ->
        with(endTime) { onNext(endTime.value!!.withHourOfDay(hours).withMinuteOfHour(minutes)) }
    }

    /**
     * The subscriptions are made once here, so every later push, from any caller, reformats the
     * texts. The combineLatest below emits only after both subjects have emitted at least once, so
     * the insurance flag keeps its default of false until then.
     */
    init {
        startTime.subscribe { bindDates(it, startDateText, startDayText, startMonthText, startDayNameText, startVisibility) }
        endTime.subscribe { bindDates(it, endDateText, endDayText, endMonthText, endDayNameText, endVisibility) }
        // Insurance is shown only while both start and end are non-null.
        Observable.combineLatest(startTime, endTime, { lhs: DateTime?, rhs: DateTime? -> lhs != null && rhs != null })
            .subscribe { insuranceVisibility.set(it) }
    }

    /**
     * Takes a Bundle carrying the companion's keys, such as the extras from toIntent. Every
     * restored time is pushed through its subject, so the bound texts update at once.
     */
    fun restoreState(arguments: Bundle) {
        // Set the zone first, because both times below are built in it. An unknown id gives GMT.
        // minDate and maxDate are lazy, so they use this zone only if first read after this call.
        arguments.getString(timeZoneKey)?.let { timeZone = TimeZone.getTimeZone(it) }

        // A missing key leaves the current value untouched.
        if (arguments.containsKey(startTimeKey)) {
            with(arguments) {
                val thenThen = getLong(startTimeKey)
                // The millis are read in the zone just restored, so the same instant can show a
                // different day number when it falls near midnight in another zone.
                startTime.onNext(DateTime(thenThen, DateTimeZone.forTimeZone(timeZone)))
            }
        }

        if (arguments.containsKey(endTimeKey)) {
            val thenThen = arguments.getLong(endTimeKey)
            endTime.onNext(DateTime(thenThen, DateTimeZone.forTimeZone(timeZone)))
        }

        if (arguments.containsKey(insuranceKey)) {
            insuranceOn = arguments.getBoolean(insuranceKey)
        }
    }

    /**
     * A null time hides the section and clears all four texts.
     */
    fun bindDates(time: DateTime?, dateText: ObservableField<String>, dayText: ObservableField<String>, monthNameText: ObservableField<String>, dayNameText: ObservableField<String>, visibility: ObservableBoolean) {
        // All four formatters print the same instant in the DateTime's own zone, and every time
        // built in this class is built in the picker's zone.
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

    /**
     * Only the first and last elements are read, in the order given; the days between them do not
     * matter.
     */
    fun setSelectedDates(selectedDates: List<Date>) {
        // If no selected dates, we can just erase the cached values.
        if (selectedDates.isEmpty()) {
            startTime.onNext(null)
            endTime.onNext(null)
            return
        }

        fun firstDate(): DateTime {
            return DateTime(selectedDates.first().time, DateTimeZone.forTimeZone(timeZone))
        }

        // Move to the first selected day but keep the time of day of the current start time.
        if (startTime.value != null) {
            // withTime copies the hour, minute, second and millisecond of the old start, so a
            // start at 14:30 that is moved to the first picked day keeps 14:30.
            with(startTime) { onNext(firstDate().withTime(startTime.value!!.toLocalTime())) }
        } else {
            // With no earlier start, the time of day carried by the first picked Date is kept as
            // it is.
            with(startTime) { onNext(firstDate()) }
        }

        // With one selected date the end time is left as it was, not cleared.
        var endDate: DateTime? = when (selectedDates.size) {
            // A single date gives null here, so the let block below is skipped.
            1 -> null
            else -> DateTime(selectedDates.last().time, DateTimeZone.forTimeZone(timeZone))
        }

        endDate?.let {
            // The end follows the same rule as the start: it keeps the old end's time of day if
            // there was one.
            with(endTime) { onNext(if (endTime.value != null) it.withTime(endTime.value!!.toLocalTime()) else it) }
        }
    }

    /**
     * Both times and the time zone must be non-null here, or this throws a NullPointerException.
     * Millis do not depend on the zone, so the zone id is sent for restoreState to rebuild both
     * times in it.
     */
    fun toIntent(): Intent {
        // Given this Intent's extras, restoreState rebuilds the same two instants in the same
        // zone.
        return Intent()
            .putExtra(startTimeKey, startTime.value!!.millis)
            .putExtra(endTimeKey, endTime.value!!.millis)
            .putExtra(timeZoneKey, timeZone!!.id)
    }

    /**
     * These keys are shared by restoreState and toIntent, so both must use the same names.
     */
    companion object ExtraKey {
        /**
         * startTimeKey and timeZoneKey hold the same strings as PickerIntentKeys, so a reader
         * using either object finds the same extras.
         */
        val startTimeKey = "startTimeInMillis"
        val endTimeKey = "endTimeInMillis"
        val timeZoneKey = "timeZone"
        val departClickKey = "departClick"
        val insuranceKey = "insurance"
    }
}
