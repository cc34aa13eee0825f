/*
 * DateSelection holds the picked dates, and ContinuousSelectionHelper turns each tap, or the date
 * the sheet opens with, into a new immutable selection. The two between checks count a day as
 * inside a range only when it lies strictly after the start and strictly before the end. The other
 * top-level functions are small view, resource and text helpers for the calendar views. Month,
 * weekday and date text always use Locale.ENGLISH, so the labels stay English whatever the device
 * language.
 */
package com.mobile.oway.myapplication.flightV4.fragment.calendar

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

/**
 * Dates picked in the flight and hotel calendar sheet: a departure (check-in) date and, for a
 * round trip, a return (check-out) date on or after it.
 */
data class DateSelection(val startDate: LocalDate? = null, val endDate: LocalDate? = null)

/**
 * How a tap changes the picked dates. Trip type 1 (one way) keeps a single date; any other trip
 * type picks a start date and then an end date on or after it.
 */
object ContinuousSelectionHelper {

    /**
     * Takes the first case that fits. One way always restarts at the tapped date, and so does a
     * missing start or an already finished range. A tap before the start moves the start;
     * otherwise the tap closes the range. Trace: with start 10 May and no end, a tap on 15 May
     * gives 10 to 15 May, a tap on 5 May gives 5 May alone, and a tap on 10 May itself gives a
     * one-day range from 10 to 10 May.
     */
    fun getSelection(clickedDate: LocalDate, dateSelection: DateSelection, tripType: Int): DateSelection {
        val (startDate, endDate) = dateSelection
        return when {
            tripType == 1 -> DateSelection(clickedDate, null)
            startDate == null || endDate != null -> DateSelection(clickedDate, null)
            clickedDate.isBefore(startDate) -> DateSelection(clickedDate, null)
            else -> DateSelection(startDate, clickedDate)
        }
    }

    /** The selection the sheet opens with: the given date alone, or as the end of the range. */
    fun getDefaultSelection(date: LocalDate, dateSelection: DateSelection, tripType: Int): DateSelection {
        val startDate = dateSelection.startDate
        // Unlike getSelection, this ignores any end date already in the selection.
        return if (tripType == 1 || startDate == null || date.isBefore(startDate)) {
            DateSelection(date, null)
        } else {
            DateSelection(startDate, date)
        }
    }

    /** An in-date (from the month before) lies inside the picked range. */
    fun isInDateBetweenSelection(inDate: LocalDate, startDate: LocalDate, endDate: LocalDate): Boolean =
        inDate.isAfter(startDate) && inDate.isBefore(endDate)

    /** An out-date (from the month after) lies inside the picked range. */
    fun isOutDateBetweenSelection(outDate: LocalDate, startDate: LocalDate, endDate: LocalDate): Boolean =
        outDate.isAfter(startDate) && outDate.isBefore(endDate)
}

/**
 * Fails with NullPointerException whenever ContextCompat returns null. Use the nullable variant
 * below when that can happen.
 */
fun Context.getDrawableCompat(@DrawableRes drawable: Int): Drawable =
    ContextCompat.getDrawable(this, drawable)!!

/**
 * The JvmName stops this function's JVM signature from clashing with the extension above, which
 * also compiles to a static getDrawableCompat(Context, int).
 */
@JvmName("getDrawableOrNull")
fun getDrawableCompat(context: Context, @DrawableRes drawable: Int): Drawable? =
    ContextCompat.getDrawable(context, drawable)

fun TextView.setTextColorRes(@ColorRes color: Int) = setTextColor(ContextCompat.getColor(context, color))

fun View.makeVisible() {
    visibility = View.VISIBLE
}

fun View.makeInVisible() {
    visibility = View.INVISIBLE
}

fun View.makeGone() {
    visibility = View.GONE
}

/** "Mon" for the week legend. */
fun displayText(dayOfWeek: DayOfWeek): String = dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.ENGLISH)

/** "January" for a month header. */
fun displayMonthText(yearMonth: YearMonth): String = yearMonth.month.getDisplayName(TextStyle.FULL, Locale.ENGLISH)

/** "2024" for a month header. */
fun displayYearText(yearMonth: YearMonth): String = yearMonth.year.toString()

/** The picked date in the form the search forms read, "2024-05-01". */
fun LocalDate.dateRangeText(): String = format(DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ENGLISH))
