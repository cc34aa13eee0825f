package res;

import com.mobile.oway.myapplication.R;

/**
 * Images.
 */
public final class Drawables {
    public static int airlineLogoDefault = R.drawable.airline_logo_default;
    public static int bg_sort_selected = R.drawable.bg_sort_selected;
    public static int button_disabled = R.drawable.button_disabled;
    public static int button_enabled = R.drawable.button_enabled;
    public static int collapsedArrow = R.drawable.collapsed_arrow;
    public static int entranceFee = R.drawable.entrance_fee;
    public static int expandedArrow = R.drawable.expanded_arrow;
    public static int hotel = R.drawable.hotel;
    public static int hotelImageDefault = R.drawable.hotel_image_default;
    public static int ic_arrow_down = R.drawable.ic_arrow_down;
    public static int ic_arrow_up = R.drawable.ic_arrow_up;
    public static int ic_flight_not_available = R.drawable.ic_flight_not_available;
    public static int ic_insurance = R.drawable.ic_insurance;
    public static int ic_one_way = R.drawable.ic_one_way;
    public static int ic_passenger = R.drawable.ic_passenger;
    public static int ic_passengers = R.drawable.ic_passengers;
    public static int ic_round_trip = R.drawable.ic_round_trip;
    public static int ic_search_error = R.drawable.ic_search_error;
    public static int ic_session_timeout = R.drawable.ic_session_timeout;
    public static int meal = R.drawable.meal;
    public static int promoInputBackground = R.drawable.promo_input_background;
    public static int tourGuide = R.drawable.tour_guide;
    public static int transportation = R.drawable.transportation;
    public static int trip_one_way = R.drawable.trip_one_way;
    public static int trip_round = R.drawable.trip_round;
}
