package app.res2;

import com.mobile.oway.myapplication.R;

/**
 * Lists of texts.
 */
public final class ArrayIds {
    public static int paymentSteps = R.array.paymentSteps;
}
