package res;

import com.mobile.oway.myapplication.R;

/**
 * Identifiers of views.
 */
public final class ViewIds {
    public static int arrow_icon = R.id.arrow_icon;
    public static int backButton = R.id.backButton;
    public static int back_button = R.id.back_button;
    public static int bottom_bar = R.id.bottom_bar;
    public static int changePassword = R.id.changePassword;
    public static int clear_filter = R.id.clear_filter;
    public static int date_text = R.id.date_text;
    public static int email = R.id.email;
    public static int filter_label = R.id.filter_label;
    public static int filter_list = R.id.filter_list;
    public static int filter_panel = R.id.filter_panel;
    public static int filter_toggle = R.id.filter_toggle;
    public static int firstName = R.id.firstName;
    public static int first_label = R.id.first_label;
    public static int from_text = R.id.from_text;
    public static int lastName = R.id.lastName;
    public static int listView = R.id.listView;
    public static int loading_layout = R.id.loading_layout;
    public static int menu_button = R.id.menu_button;
    public static int nationality = R.id.nationality;
    public static int password = R.id.password;
    public static int phoneCode = R.id.phoneCode;
    public static int phoneNumber = R.id.phoneNumber;
    public static int price_layout = R.id.price_layout;
    public static int profileImage = R.id.profileImage;
    public static int progress_bar = R.id.progress_bar;
    public static int results_bar = R.id.results_bar;
    public static int results_list = R.id.results_list;
    public static int salutation = R.id.salutation;
    public static int second_label = R.id.second_label;
    public static int swap_icon = R.id.swap_icon;
    public static int time_layout = R.id.time_layout;
    public static int title = R.id.title;
    public static int to_text = R.id.to_text;
    public static int travelers_text = R.id.travelers_text;
    public static int trip_type_button = R.id.trip_type_button;
    public static int updateButton = R.id.updateButton;
}
