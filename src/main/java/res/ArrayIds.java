package res;

import com.mobile.oway.myapplication.R;

/**
 * Lists of texts.
 */
public final class ArrayIds {
    public static int country_names = R.array.country_names;
    public static int imageSourceOptions = R.array.imageSourceOptions;
}
