/*
 * Subclass of CalendarPickerView that registers onCellClicked as the cell click interceptor, so
 * every tap passes through it before the library's own handling. init records maxDate and the
 * endSelection flag. The listener and filter overrides keep their own copy of what is set on the
 * parent, because the interceptor needs both to decide and to report a tap.
 */
package com.squareup.timessquare;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Date;
import java.util.List;

/**
 * The range calendar that the product forks (bus, destination, flight, hotel) share: times-square's
 * CalendarPickerView opened either to pick a new start or to move the end of the range already
 * selected. With {@code startSelection} false and a range selected, the first tap after the start
 * keeps the start and ends the range at the tapped day; later taps behave as in the library (a tap
 * on a full range begins a new one).
 */
public class RangeCalendarPickerView extends CalendarPickerView {
    private OnDateSelectedListener dateListener;
    private DateSelectableFilter selectableFilter;
    private Date maxDate;
    /**
     * True while the next qualifying tap should extend the range; cleared after the first such
     * tap, so it applies once per init.
     */
    private boolean endSelection;

    public RangeCalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCellClickInterceptor(this::onCellClicked);
    }

    /**
     * Shows the months from minDate to maxDate (exclusive); startSelection tells whether the user
     * opened the picker from the start field (true) or from the end field (false).
     */
    public FluentInitializer init(Date minDate, Date maxDate, boolean startSelection) {
        // Kept for the interceptor's upper-bound check, which treats maxDate as exclusive like the
        // shown months.
        this.maxDate = maxDate;
        endSelection = !startSelection;
        return init(minDate, maxDate);
    }

    @Override
    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        dateListener = listener;
        super.setOnDateSelectedListener(listener);
    }

    @Override
    public void setDateSelectableFilter(DateSelectableFilter filter) {
        selectableFilter = filter;
        super.setDateSelectableFilter(filter);
    }

    /** Scrolls to the month of the date; with no date selected yet there is nothing to show. */
    @Override
    public boolean scrollToDate(Date date) {
        return date != null && super.scrollToDate(date);
    }

    private boolean onCellClicked(Date date) {
        List<Date> selected = getSelectedDates();
        // Returning false lets the library handle the tap. This happens when the picker was opened
        // from the start field, when there is no full range, on a day on or before the start, on a
        // day at or after maxDate, or on a day the filter rejects.
        if (!endSelection || selected.size() < 2 || !date.after(selected.get(0))
                || (maxDate != null && !date.before(maxDate))
                || (selectableFilter != null && !selectableFilter.isDateSelectable(date))) {
            return false;
        }
        // Clearing the flag first sends later taps to the library. For example, with the 3rd to
        // the 5th selected, a tap on the 8th gives the 3rd to the 8th, and a following tap starts
        // a new range.
        endSelection = false;
        // With a full range, selecting the start again clears the range and keeps only the start;
        // the tapped day then closes it.
        selectDate(selected.get(0));
        selectDate(date);
        // Reports only the tapped end day; returning true then marks this tap as handled here.
        if (dateListener != null) {
            dateListener.onDateSelected(date);
        }
        return true;
    }
}
