/*
 * Holds one selected date and time for data binding, kept in a single BehaviorSubject of DateTime.
 * bindDateTexts formats every value of that subject into day, weekday, month-and-year and medium
 * date texts, plus a visibility flag. Values arrive from restoreArguments or setSelectedDates, and
 * both are built in timeZone, so restoreArguments should run first. createIntent writes the time
 * in milliseconds and the zone id back out.
 */
package app.timepicker

import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import rx.subjects.BehaviorSubject
import java.util.Date
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

internal class SingleDateViewModel(
    private val timeFormatter: TimeFormatter
) {

    val dateText = ObservableField<String>()

    val dayText = ObservableField<String>()

    val dayNameText = ObservableField<String>()

    val monthNameText = ObservableField<String>()

    val visibility = ObservableBoolean()

    private val dateFormatter = DateTimeFormat.mediumDate()

    private val dayFormatter = DateTimeFormat.forPattern("dd")

    /**
     * Prints the short month name followed by the year, unlike the range view model, which prints
     * the month alone.
     */
    private val monthFormatter = DateTimeFormat.forPattern("MMM YYYY")

    private val dayNameFormatter = DateTimeFormat.forPattern("EEEE")

    var timeZone: TimeZone? = TimeZone.getDefault()
        private set

    val startTimeSubject = BehaviorSubject.create<DateTime>()

    /**
     * Fixed on first read using timeZone at that moment; reading before restoreArguments uses the
     * default zone.
     */
    val today by lazy {
        DateTime.now(DateTimeZone.forTimeZone(timeZone)).toDate()
    }

    val nextYear by lazy {
        DateTime.now(DateTimeZone.forTimeZone(timeZone)).plusYears(1).toDate()
    }

    init {
        startTimeSubject
            .subscribe { bindDateTexts(it, dateText, dayText, monthNameText, dayNameText, visibility) }
    }

    /**
     * Requires a non-null start time and time zone, as each !! throws NullPointerException
     * otherwise.
     */
    fun createIntent(): android.content.Intent {
        return android.content.Intent()
            .putExtra(startTimeKey, startTimeSubject.value!!.millis)
            .putExtra(timeZoneKey, timeZone!!.id)
    }

    fun restoreArguments(arguments: Bundle) {
        // Restored before the start time so that its DateTime is built in this zone.
        timeZone = TimeZone.getTimeZone(arguments.getString(timeZoneKey))

        if (arguments.containsKey(startTimeKey)) {
            val startTimeInMillis = arguments.getLong(startTimeKey)
            startTimeSubject.onNext(DateTime(startTimeInMillis, DateTimeZone.forTimeZone(timeZone)))
        }
    }

    /**
     * A null time hides the section and clears the texts; otherwise the 3rd of a month gives a day
     * text of "03" and the weekday prints in full in the default locale.
     */
    fun bindDateTexts(
        time: DateTime?,
        dateText: ObservableField<String>,
        dayText: ObservableField<String>,
        monthNameText: ObservableField<String>,
        dayNameText: ObservableField<String>,
        visibility: androidx.databinding.ObservableBoolean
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
        // Pushing null hides the date and clears its texts.
        if (selectedDates.isEmpty()) {
            startTimeSubject.onNext(null)
        } else {
            val zone = DateTimeZone.forTimeZone(timeZone)
            val firstDateSupplier = SingleFirstDateSupplier(selectedDates, zone)

            var startTime: DateTime? = null

            // The day comes from the first selected date; when v() is non-null, the time of day
            // is copied from v() instead.
            if (startTimeSubject.value != null) {
                startTime = firstDateSupplier().withTime(startTimeSubject.value!!.toLocalTime())
            } else {
                startTime = firstDateSupplier()
            }

            startTimeSubject.onNext(startTime)
        }
    }

    /**
     * Rebuilds the DateTime from the first date on each call, so it is only created when the list
     * is non-empty.
     */
    private class SingleFirstDateSupplier(
        private val selectedDates: List<Date>,
        private val zone: DateTimeZone
    ) : () -> DateTime {

        override fun invoke(): DateTime {
            return DateTime(selectedDates.first().time, zone)
        }

    }

    companion object {
        private val startTimeKey = "startTimeInMillis"
        private val timeZoneKey = "timeZone"
    }
}
