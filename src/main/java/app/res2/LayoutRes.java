package app.res2;

import com.mobile.oway.myapplication.R;

/**
 * Layouts.
 */
public final class LayoutRes {
    public static int common_loader_view = R.layout.common_loader_view;
    public static int dialogCheckReservationDetail = R.layout.dialog_check_reservation_detail;
    public static int dialog_domestic_international_selection = R.layout.dialog_domestic_international_selection;
    public static int dialog_internet_issue_layout = R.layout.dialog_internet_issue_layout;
    public static int itemAirlineFilter = R.layout.item_airline_filter;
    public static int itemFlightResult = R.layout.item_flight_result;
    public static int itemHotelList = R.layout.item_hotel_list;
    public static int itemOption = R.layout.item_option;
    public static int itemPassenger = R.layout.item_passenger;
    public static int itemPassengerSummary = R.layout.item_passenger_summary;
    public static int itemProgress = R.layout.item_progress;
    public static int itemSelectedRoom = R.layout.item_selected_room;
    public static int sessionTimeOutDialog = R.layout.session_time_out_dialog;
    public static int usdAlertDialog = R.layout.usd_alert_dialog;
}
