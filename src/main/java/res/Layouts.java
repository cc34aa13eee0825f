package res;

import com.mobile.oway.myapplication.R;

/**
 * Layouts.
 */
public final class Layouts {
    public static int activityDestinationBooking = R.layout.activity_destination_booking;
    public static int activityDestinationList = R.layout.activity_destination_list;
    public static int activityDestinationTo = R.layout.activity_destination_to;
    public static int activityFlight = R.layout.activity_flight;
    public static int activityFlightBooking = R.layout.activity_flight_booking;
    public static int activityFlightCheckoutMethod = R.layout.activity_flight_checkout_method;
    public static int activityOwayFresh = R.layout.activity_oway_fresh;
    public static int activityTourFacility = R.layout.activity_tour_facility;
    public static int activityTripDetail = R.layout.activity_trip_detail;
    public static int activity_bus_payment = R.layout.activity_bus_payment;
    public static int activity_wallet_top_up = R.layout.activity_wallet_top_up;
    public static int bottom_sheet_price_change = R.layout.bottom_sheet_price_change;
    public static int contentLayout = R.layout.content_layout;
    public static int destinationFilter = R.layout.destination_filter;
    public static int destinationListItem = R.layout.destination_list_item;
    public static int dialogAlert = R.layout.dialog_alert;
    public static int dialogFlightAlert = R.layout.dialog_flight_alert;
    public static int dialogProgress = R.layout.dialog_progress;
    public static int dialog_adult_insurance = R.layout.dialog_adult_insurance;
    public static int dialog_alert = R.layout.dialog_alert;
    public static int dialog_flight_alert = R.layout.dialog_flight_alert;
    public static int dialog_payment_alert = R.layout.dialog_payment_alert;
    public static int dialog_usd_alert = R.layout.dialog_usd_alert;
    public static int fragment_option_bottom_sheet = R.layout.fragment_option_bottom_sheet;
    public static int tabTitle = R.layout.tab_title;
}
