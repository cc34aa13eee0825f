package app.res2;

import com.mobile.oway.myapplication.R;

/**
 * Images.
 */
public final class Drawables {
    public static int ic_bed_bulk = R.drawable.ic_bed_bulk;
    public static int ic_bed_double = R.drawable.ic_bed_double;
    public static int ic_bed_single = R.drawable.ic_bed_single;
    public static int ic_bed_twin = R.drawable.ic_bed_twin;
    public static int ic_bed_type_0 = R.drawable.ic_bed_type_0;
    public static int ic_bed_type_2 = R.drawable.ic_bed_type_2;
    public static int ic_bed_type_3 = R.drawable.ic_bed_type_3;
    public static int loading_gif = R.drawable.loading_gif;
}
