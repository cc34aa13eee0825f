package app.timepicker;

import com.mobile.oway.myapplication.R;

/**
 * Texts.
 */
public final class StringRes {
    public static int busDayRangeTitle = R.string.busDayRangeTitle;
    public static int dayPickerTitle = R.string.dayPickerTitle;
    public static int depart = R.string.depart;
    public static int done = R.string.done;
    public static int endDateLabel = R.string.endDateLabel;
    public static int endDay = R.string.endDay;
    public static int endLabel = R.string.endLabel;
    public static int end_label = R.string.end_label;
    public static int hint = R.string.hint;
    public static int outDate = R.string.outDate;
    public static int pickerTitle = R.string.pickerTitle;
    public static int startDateLabel = R.string.startDateLabel;
    public static int startDay = R.string.startDay;
    public static int startLabel = R.string.startLabel;
    public static int start_label = R.string.start_label;
    public static int subtitle = R.string.subtitle;
    public static int title = R.string.title;
}
