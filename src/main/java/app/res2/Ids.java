package app.res2;

import com.mobile.oway.myapplication.R;

/**
 * Identifiers of views.
 */
public final class Ids {
    public static int arrival_time = R.id.arrival_time;
    public static int bus_image = R.id.bus_image;
    public static int bus_name = R.id.bus_name;
    public static int departure_time = R.id.departure_time;
    public static int destination_city = R.id.destination_city;
    public static int details_layout = R.id.details_layout;
    public static int divider = R.id.divider;
    public static int dob_label = R.id.dob_label;
    public static int dob_value = R.id.dob_value;
    public static int duration = R.id.duration;
    public static int fare_list = R.id.fare_list;
    public static int id_label = R.id.id_label;
    public static int id_value = R.id.id_value;
    public static int loading_gif = R.id.loading_gif;
    public static int loading_text = R.id.loading_text;
    public static int origin_city = R.id.origin_city;
    public static int passenger_index = R.id.passenger_index;
    public static int passenger_name = R.id.passenger_name;
    public static int progress_bar = R.id.progress_bar;
    public static int route_view = R.id.route_view;
}
