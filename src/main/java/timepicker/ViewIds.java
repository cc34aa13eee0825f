package timepicker;

import com.mobile.oway.myapplication.R;

/**
 * Identifiers of views.
 */
public final class ViewIds {
    public static int applyText = R.id.applyText;
    public static int calendarPicker = R.id.calendarPicker;
    public static int closeButton = R.id.closeButton;
    public static int divider = R.id.divider;
    public static int headerContainer = R.id.headerContainer;
    public static int rangeContainer = R.id.rangeContainer;
    public static int rangeLabel = R.id.rangeLabel;
    public static int selectedDateText = R.id.selectedDateText;
    public static int toolbar = R.id.toolbar;
}
