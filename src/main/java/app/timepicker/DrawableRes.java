package app.timepicker;

import com.mobile.oway.myapplication.R;

/**
 * Images.
 */
public final class DrawableRes {
    public static int cell_view_background = R.drawable.cell_view_background;
    public static int dayBackground = R.drawable.day_background;
    public static int disabledDate = R.drawable.disabled_date;
    public static int disabledDay = R.drawable.disabled_day;
    public static int disabled_day = R.drawable.disabled_day;
}
