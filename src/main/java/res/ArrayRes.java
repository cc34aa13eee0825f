package res;

import com.mobile.oway.myapplication.R;

/**
 * Lists of texts.
 */
public final class ArrayRes {
    public static int bookingSteps = R.array.bookingSteps;
}
