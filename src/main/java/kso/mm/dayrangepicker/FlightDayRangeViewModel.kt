/*
 * Holds the state of a two-date range picker. Start and end times live in BehaviorSubjects, and
 * the subscriptions made at construction turn every emitted time into display texts and visibility
 * flags a data-bound layout can observe. restoreFromArguments seeds the zone, times and insured
 * flag from a bundle; applySelectedDates takes the calendar's dates; two private listeners set the
 * hour and minute of the current start or end; toResultIntent writes the range back under the same
 * keys. now and nextYear are fixed on first read using the zone at that moment, so arguments
 * should be restored before either is read.
 */
package kso.mm.dayrangepicker

import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.timepicker.TimeFormatter
import rx.subjects.BehaviorSubject
import java.util.Date
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import rx.Observable

class FlightDayRangeViewModel(private val timeFormatter: TimeFormatter) {

    /**
     * These keys are read from the arguments bundle and written back into the result intent, so
     * both sides must use the same names.
     */
    companion object Keys {
        val startMillisKey = "startTimeInMillis"
        val endMillisKey = "endTimeInMillis"
        val timeZoneKey = "timeZone"
        val departClickKey = "departClick"
        val insuranceKey = "insurance"
    }

    //region fields
    val startDateText = ObservableField<String>()
    val endDateText = ObservableField<String>()

    val startDayText = ObservableField<String>()
    val startDayNameText = ObservableField<String>()
    val startMonthNameText  = ObservableField<String>()

    val endDayText = ObservableField<String>()
    val endDayNameText = ObservableField<String>()
    val endMonthNameText  = ObservableField<String>()

    val startVisibility = ObservableBoolean()
    val endVisibility = ObservableBoolean()
    val pickerVisibility = ObservableBoolean()

    /**
     * Set only from the arguments bundle.
     */
    private var insured = false

    /**
     * The Joda formatters use the default locale, so month and weekday names follow the device
     * language.
     */
    private val mediumDateFormatter = DateTimeFormat.mediumDate()
    private val dayFormatter = DateTimeFormat.forPattern("dd")
    /**
     * In Joda, Y is year of era, so this prints the abbreviated month followed by the calendar
     * year.
     */
    private val monthYearFormatter = DateTimeFormat.forPattern("MMM YYYY")
    private val weekdayFormatter = DateTimeFormat.forPattern("EEEE")

    /**
     * Nullable but only replaced from the arguments; forTimeZone treats null as the default zone.
     */
    var timeZone: TimeZone? = TimeZone.getDefault()
        private set

    /**
     * BehaviorSubject hands its latest value to each new subscriber; until the first onNext, value
     * is null and nothing is emitted.
     */
    val startTime = BehaviorSubject.create<DateTime?>()
    val endTime = BehaviorSubject.create<DateTime?>()
    //endregion

    val now by lazy { DateTime.now(DateTimeZone.forTimeZone(timeZone)).toDate() }
    val nextYear by lazy { DateTime.now(DateTimeZone.forTimeZone(timeZone)).plusYears(1).toDate() }

    /**
     * Keeps the chosen day and replaces only the hour and minute; it throws if no start has been
     * set yet.
     */
    private val startTimeListener = TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
        val dayStart = startTime.value!!.withHourOfDay(hourOfDay).withMinuteOfHour(minute)
        startTime.onNext(dayStart)
    }
    private val endTimeListener = TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
        val dayEnd = endTime.value!!.withHourOfDay(hourOfDay).withMinuteOfHour(minute)
        endTime.onNext(dayEnd)
    }

    init {
        // Subscribed in init, so from construction on every start value, null included, updates
        // the start texts and visibility.
        startTime.subscribe {
            updateDateFields(it, startDateText, startDayText, startMonthNameText, startDayNameText, startVisibility)
        }

        endTime.subscribe {
            updateDateFields(it, endDateText, endDayText, endMonthNameText, endDayNameText, endVisibility)
        }

        // true only while both the start and the end are set
        val visibilities = Observable.combineLatest(startTime, endTime) { start: DateTime?, end: DateTime? ->
            start != null && end != null
        }
        // combineLatest emits only after both subjects have emitted at least once, so
        // pickerVisibility stays false until then.
        visibilities.subscribe { pickerVisibility.set(it) }
    }

    /**
     * Missing keys leave the subjects and the flag as they were, so an absent end does not clear
     * one already set.
     */
    fun restoreFromArguments(arguments: Bundle) {
        // The zone is set first because the millis below are converted with it. An ID Java cannot
        // parse gives GMT.
        arguments.getString(timeZoneKey)?.let { timeZone = TimeZone.getTimeZone(it) }
        // Bundle.getLong returns 0 for a missing key, so without this check an absent start would
        // become the epoch.
        if (arguments.containsKey(startMillisKey)) {
            val millis = arguments.getLong(startMillisKey)
            startTime.onNext(DateTime(millis, DateTimeZone.forTimeZone(timeZone)))
        }
        if (arguments.containsKey(endMillisKey)) {
            val millis = arguments.getLong(endMillisKey)
            endTime.onNext(DateTime(millis, DateTimeZone.forTimeZone(timeZone)))
        }
        if (arguments.containsKey(insuranceKey)) {
            insured = arguments.getBoolean(insuranceKey)
        }
    }

    /**
     * A null time hides the block and clears every text. "dd" pads the day to two digits, so 5
     * prints as "05".
     */
    fun updateDateFields(time: DateTime?, dateText: ObservableField<String>, dayText: ObservableField<String>, monthNameText: ObservableField<String>, dayNameText: ObservableField<String>, visibility: ObservableBoolean) {
        if (time != null) {
            visibility.set(true)
            dateText.set(mediumDateFormatter.print(time))
            dayText.set(dayFormatter.print(time))
            monthNameText.set(monthYearFormatter.print(time))
            dayNameText.set(weekdayFormatter.print(time))
        } else {
            visibility.set(false)
            dateText.set(null)
            dayText.set(null)
            monthNameText.set(null)
            dayNameText.set(null)
        }
    }

    /**
     * The first date becomes the start day and the last the end day, each keeping any time of day
     * already chosen.
     */
    fun applySelectedDates(selectedDates: List<Date>) {
        // An empty selection clears both ends.
        if (selectedDates.isEmpty()) {
            startTime.onNext(null)
            endTime.onNext(null)
        } else {
            val zone = DateTimeZone.forTimeZone(timeZone)

            // A start that was 09:15 moves to the first selected day and stays at 09:15; withTime
            // also keeps its seconds and millis.
            val selectedStartDate = {DateTime(selectedDates.first().time, zone)}
            startTime.onNext(
                if (startTime.value != null){ selectedStartDate().withTime(startTime.value!!.toLocalTime()) }
                else { selectedStartDate() }
            )

            // With one selected date the end is left as it was, not cleared.
            val selectedEndDate = if (selectedDates.size <= 1) null else DateTime(selectedDates.last().time, zone)
            selectedEndDate?.let {
                val endTimeValue = if (endTime.value != null)
                    it.withTime(endTime.value!!.toLocalTime())
                else
                    it
                endTime.onNext(endTimeValue)
            }
        }
    }

    /**
     * The end is written with the same keys restoreFromArguments reads, so a result can seed a new
     * picker.
     */
    fun toResultIntent(): Intent {
        val intent = Intent()
        // Both times and the zone must be set, or these non-null assertions throw.
        intent.putExtra(startMillisKey, startTime.value!!.millis)
        intent.putExtra(endMillisKey, endTime.value!!.millis)
        intent.putExtra(timeZoneKey, timeZone!!.id)
        return intent
    }
}
