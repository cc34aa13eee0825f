package res;

import com.mobile.oway.myapplication.R;

/**
 * Lists of texts.
 */
public final class StringArrays {
    public static int bookingSteps = R.array.bookingSteps;
    public static int booking_steps = R.array.booking_steps;
    public static int destinationNames = R.array.destinationNames;
    public static int filter_headers = R.array.filter_headers;
    public static int originNames = R.array.originNames;
}
