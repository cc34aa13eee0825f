package res;

import com.mobile.oway.myapplication.R;

/**
 * Layouts.
 */
public final class LayoutIds {
    public static int activityAgentLogin = R.layout.activity_agent_login;
    public static int activityConfirmHotel = R.layout.activity_confirm_hotel;
    public static int activityHotelAddChildAge = R.layout.activity_hotel_add_child_age;
    public static int activityHotelBooking = R.layout.activity_hotel_booking;
    public static int activityHotelCheckOutMethod = R.layout.activity_hotel_check_out_method;
    public static int activityIncompleteUser = R.layout.activity_incomplete_user;
    public static int activityVerifyUser = R.layout.activity_verify_user;
    public static int activity_bus_details = R.layout.activity_bus_details;
    public static int activity_confirm_flight = R.layout.activity_confirm_flight;
    public static int activity_personal_info = R.layout.activity_personal_info;
    public static int amenityIconItem = R.layout.amenity_icon_item;
    public static int bottomSheetListLayout = R.layout.bottom_sheet_list_layout;
    public static int card = R.layout.card;
    public static int carousel_screen = R.layout.carousel_screen;
    public static int chatLayout = R.layout.chat_layout;
    public static int checkout_form = R.layout.checkout_form;
    public static int compact_row = R.layout.compact_row;
    public static int content_panel = R.layout.content_panel;
    public static int countryCodeDialog = R.layout.country_code_dialog;
    public static int detailPanel = R.layout.detail_panel;
    public static int detailScreen = R.layout.detail_screen;
    public static int detailScroll = R.layout.detail_scroll;
    public static int dialogCountryCode = R.layout.dialog_country_code;
    public static int dialogCountryList = R.layout.dialog_country_list;
    public static int dialog_buttons = R.layout.dialog_buttons;
    public static int dialog_loading = R.layout.dialog_loading;
    public static int dialog_refresh_results = R.layout.dialog_refresh_results;
    public static int dialog_wait_list = R.layout.dialog_wait_list;
    public static int drawerScreen = R.layout.drawer_screen;
    public static int drawer_main = R.layout.drawer_main;
    public static int flight_screen = R.layout.flight_screen;
    public static int form = R.layout.form;
    public static int form_view = R.layout.form_view;
    public static int fragmentElbeTo = R.layout.fragment_elbe_to;
    public static int fragmentReliefFlight = R.layout.fragment_relief_flight;
    public static int homeDetail = R.layout.home_detail;
    public static int hotel_autocompletion_header_item = R.layout.hotel_autocompletion_header_item;
    public static int hotel_autocompletion_list_item = R.layout.hotel_autocompletion_list_item;
    public static int iconItem = R.layout.icon_item;
    public static int imageTextItem = R.layout.image_text_item;
    public static int itemAmenity = R.layout.item_amenity;
    public static int itemElbeTo = R.layout.item_elbe_to;
    public static int item_footer = R.layout.item_footer;
    public static int listSection = R.layout.list_section;
    public static int list_item = R.layout.traveller_list_item;
    public static int loginActivity = R.layout.login_activity;
    public static int mainLayout = R.layout.main_layout;
    public static int mainScreen = R.layout.main_screen;
    public static int navDrawer = R.layout.nav_drawer;
    public static int panelLayout = R.layout.panel_layout;
    public static int product_detail = R.layout.product_detail;
    public static int profile = R.layout.profile;
    public static int profileCard = R.layout.profile_card;
    public static int profileDetail = R.layout.profile_detail;
    public static int profile_header = R.layout.profile_header;
    public static int radioItem = R.layout.radio_item;
    public static int rating_card = R.layout.rating_card;
    public static int recyclerSection = R.layout.recycler_section;
    public static int recycler_list = R.layout.recycler_list;
    public static int settings_panel = R.layout.settings_panel;
    public static int tabLabel = R.layout.tab_label;
    public static int toolbar_layout = R.layout.toolbar_layout;
    public static int twoLabelItem = R.layout.two_label_item;
    public static int webLayout = R.layout.web_layout;
    public static int webScreen = R.layout.web_screen;
}
