package res;

import com.mobile.oway.myapplication.R;

/**
 * Images.
 */
public final class Images {
    public static int flight = R.drawable.flight;
}
