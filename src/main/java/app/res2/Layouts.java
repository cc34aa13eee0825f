package app.res2;

import com.mobile.oway.myapplication.R;

/**
 * Layouts.
 */
public final class Layouts {
    public static int dialog_loading = R.layout.dialog_loading;
    public static int item_bed_type = R.layout.item_bed_type;
    public static int item_bus_route = R.layout.item_bus_route;
    public static int item_landmark = R.layout.item_landmark;
    public static int item_passenger = R.layout.item_passenger;
    public static int item_room_extra_bed_price = R.layout.item_room_extra_bed_price;
    public static int item_room_price = R.layout.item_room_price;
    public static int item_text = R.layout.item_text;
    public static int progressDialog = R.layout.progress_dialog;
}
