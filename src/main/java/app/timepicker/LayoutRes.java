package app.timepicker;

import com.mobile.oway.myapplication.R;

/**
 * Layouts.
 */
public final class LayoutRes {
    public static int busDayRangePicker = R.layout.bus_day_range_picker;
    public static int calendarPicker = R.layout.calendar_picker;
    public static int dayRangePicker = R.layout.day_range_picker;
    public static int flightPicker = R.layout.flight_picker;
    public static int flight_calendar = R.layout.flight_calendar;
    public static int hotel_calendar = R.layout.hotel_calendar;
    public static int singleCalendar = R.layout.single_calendar;
}
