/*
 * Holds a start-and-end date selection for data binding, with each end's time kept in a
 * BehaviorSubject of DateTime. Any value pushed into a subject makes the init subscriptions
 * rewrite that end's formatted texts and visibility. Values come from restoreArguments,
 * setSelectedDates or a time dialog listener. A combineLatest over both subjects turns
 * confirmVisibility on only while both hold non-null times. restoreArguments should run before
 * dates are picked or the lazy dates are read, since every DateTime here is built in timeZone;
 * createIntent writes the result back under the same keys.
 */
package app.timepicker

import android.app.TimePickerDialog
import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import rx.subjects.BehaviorSubject
import rx.Observable
import java.util.Date
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

internal class DateRangeViewModel(
    private val timeFormatter: TimeFormatter
) {

    private val startDateText = ObservableField<String>()

    private val endDateText = ObservableField<String>()

    val startDayText = ObservableField<String>()

    val startDayNameText = ObservableField<String>()

    val startMonthNameText = ObservableField<String>()

    val endDayText = ObservableField<String>()

    val endDayNameText = ObservableField<String>()

    val endMonthNameText = ObservableField<String>()

    /**
     * True only while the start subject holds a non-null time; bindDateTexts sets it on every
     * start emission.
     */
    val startVisibility = ObservableBoolean()

    val endVisibility = ObservableBoolean()

    /**
     * Stays false until both subjects have emitted at least once, because combineLatest emits
     * nothing before that; afterwards it is true exactly when both latest values are non-null.
     */
    val confirmVisibility = ObservableBoolean()

    private val dateFormatter = DateTimeFormat.mediumDate()

    private val dayFormatter = DateTimeFormat.forPattern("dd")

    private val monthFormatter = DateTimeFormat.forPattern("MMM")

    private val dayNameFormatter = DateTimeFormat.forPattern("EEEE")

    /**
     * Every DateTime in this class is built in this zone, and restoreArguments replaces it from
     * the arguments.
     */
    var timeZone: TimeZone? = TimeZone.getDefault()
        private set

    /**
     * Keeps the day and seconds of the current start time and swaps in the picked hour and minute,
     * so picking 14:05 on a start at 09:30 gives the same day at 14:05; the !! requires a start
     * time to exist before the dialog reports.
     */
    private val startTimeListener = TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
        val newTime = startTimeSubject.value!!.withHourOfDay(hourOfDay).withMinuteOfHour(minute)
        startTimeSubject.onNext(newTime)
    }

    /**
     * Does the same for the end time, keeping its day and replacing hour and minute.
     */
    private val endTimeListener = TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->
        val newTime = endTimeSubject.value!!.withHourOfDay(hourOfDay).withMinuteOfHour(minute)
        endTimeSubject.onNext(newTime)
    }

    /**
     * Holds the latest start time, or null once cleared; subscribers, including the init block,
     * receive the current value as soon as they subscribe.
     */
    val startTimeSubject = BehaviorSubject.create<DateTime>()

    val endTimeSubject = BehaviorSubject.create<DateTime>()

    /**
     * Computed on first read using whatever timeZone holds then, so reading it before
     * restoreArguments fixes it in the default zone.
     */
    val today by lazy {
        DateTime.now(DateTimeZone.forTimeZone(timeZone)).toDate()
    }

    /**
     * One year after now, under the same first-read rule as today.
     */
    val nextYear by lazy {
        DateTime.now(DateTimeZone.forTimeZone(timeZone)).plusYears(1).toDate()
    }

    init {
        startTimeSubject
            .subscribe {
                bindDateTexts(
                    it,
                    startDateText,
                    startDayText,
                    startMonthNameText,
                    startDayNameText,
                    startVisibility
                )
            }

        endTimeSubject
            .subscribe {
                bindDateTexts(
                    it,
                    endDateText,
                    endDayText,
                    endMonthNameText,
                    endDayNameText,
                    endVisibility
                )
            }

        // Receives the latest value of each subject; either may be null because setSelectedDates
        // pushes null to clear a selection.
        val startAndEndAreNonNull = { startTime: DateTime?, endTime: DateTime? ->
            startTime != null && endTime != null
        }

        Observable
            .combineLatest(startTimeSubject, endTimeSubject, startAndEndAreNonNull)
            .subscribe { confirmVisibility.set(it) }
    }

    /**
     * Restores the time zone and the start and end times from the arguments.
     */
    fun restoreArguments(arguments: Bundle) {
        // Set first so the DateTimes built below use the restored zone; an unknown zone id yields
        // GMT under TimeZone.getTimeZone.
        timeZone = TimeZone.getTimeZone(arguments.getString(timeZoneKey))

        // A missing key leaves that subject as it was, so an end time can be restored without a
        // start time and the reverse.
        if (arguments.containsKey(startTimeKey)) {
            val startTimeInMillis = arguments.getLong(startTimeKey)
            startTimeSubject.onNext(DateTime(startTimeInMillis, DateTimeZone.forTimeZone(timeZone)))
        }

        if (arguments.containsKey(endTimeKey)) {
            val endTimeInMillis = arguments.getLong(endTimeKey)
            endTimeSubject.onNext(DateTime(endTimeInMillis, DateTimeZone.forTimeZone(timeZone)))
        }
    }

    /**
     * A null time hides the section and clears all four texts; otherwise the 3rd of a month prints
     * as "03", the month as its short name and the weekday in full, using the default locale.
     */
    fun bindDateTexts(
        time: DateTime?,
        dateText: ObservableField<String>,
        dayText: ObservableField<String>,
        monthNameText: ObservableField<String>,
        dayNameText: ObservableField<String>,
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

    fun setSelectedDates(selectedDates: List<Date>) {
        // Clearing both ends hides both sections and turns confirmVisibility off.
        if (selectedDates.isEmpty()) {
            startTimeSubject.onNext(null)
            endTimeSubject.onNext(null)
        } else {
            val zone = DateTimeZone.forTimeZone(timeZone)

            // Built only in the non-empty branch, since calling it reads the list's first element.
            val firstDateSupplier = RangeFirstDateSupplier(selectedDates, zone)
            var startTime: DateTime? = null

            // An existing start keeps its time of day on the new first date, so a 09:30 start
            // moved to another day stays at 09:30; otherwise the time comes from the Date's own
            // milliseconds in the zone.
            if (startTimeSubject.value != null) {
                startTime = firstDateSupplier().withTime(startTimeSubject.value!!.toLocalTime())
            } else {
                startTime = firstDateSupplier()
            }

            startTimeSubject.onNext(startTime)

            var endTime: DateTime? = null

            // Only two or more dates set an end, taken from the last element in list order.
            if (selectedDates.size > 1) {
                endTime = DateTime(selectedDates.last().time, zone)
            }

            // A single selected date leaves the end time untouched
            if (endTime != null) {
                // As with the start, when v() is non-null the new end day keeps the time of day
                // from v().
                if (endTimeSubject.value != null) {
                    endTime = endTime.withTime(endTimeSubject.value!!.toLocalTime())
                }
                endTimeSubject.onNext(endTime)
            }
        }
    }

    /**
     * Needs non-null start, end and timeZone, since each !! throws NullPointerException otherwise;
     * confirmVisibility being true covers the first two.
     */
    fun createIntent(): android.content.Intent {
        return android.content.Intent()
            .putExtra(startTimeKey, startTimeSubject.value!!.millis)
            .putExtra(endTimeKey, endTimeSubject.value!!.millis)
            .putExtra(timeZoneKey, timeZone!!.id)
    }

    /**
     * Converts the first selected date to a DateTime in the zone on every call; an empty list
     * would make first() throw.
     */
    private class RangeFirstDateSupplier(
        private val selectedDates: List<Date>,
        private val zone: DateTimeZone
    ) : () -> DateTime {

        override fun invoke(): DateTime {
            return DateTime(selectedDates.first().time, zone)
        }
    }

    /**
     * The same keys are read by restoreArguments and written by createIntent.
     */
    companion object {
        private val startTimeKey = "startTimeInMillis"
        private val endTimeKey = "endTimeInMillis"
        private val timeZoneKey = "timeZone"
    }
}
