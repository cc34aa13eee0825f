package res;

import com.mobile.oway.myapplication.R;

/**
 * Layouts.
 */
public final class LayoutRes {
    public static int activity_from = R.layout.activity_from;
    public static int activity_policy_detail = R.layout.activity_policy_detail;
    public static int coverageChildItem = R.layout.coverage_child_item;
    public static int coverageGroupItem = R.layout.coverage_group_item;
    public static int dialogListWithTitle = R.layout.dialog_list_with_title;
    public static int dialogLoading = R.layout.dialog_loading;
    public static int dialogOptionList = R.layout.dialog_option_list;
    public static int dialog_alert_flight = R.layout.dialog_alert_flight;
    public static int dialog_alert_listing = R.layout.dialog_alert_listing;
    public static int flightAlertDialogLayout = R.layout.flight_alert_dialog_layout;
    public static int fragmentPopularLines = R.layout.fragment_popular_lines;
    public static int fragmentPopularRoutes = R.layout.fragment_popular_routes;
    public static int fragmentRecommended = R.layout.fragment_recommended;
    public static int itemAddressPayment = R.layout.item_address_payment;
    public static int itemCreditDebitPayment = R.layout.item_credit_debit_payment;
    public static int itemInternetBankingPayment = R.layout.item_internet_banking_payment;
    public static int itemMobileBankingPayment = R.layout.item_mobile_banking_payment;
    public static int itemShopPayment = R.layout.item_shop_payment;
    public static int itemSimplePayment = R.layout.item_simple_payment;
    public static int itemWalletPayment = R.layout.item_wallet_payment;
    public static int policyHolderHeaderItem = R.layout.policy_holder_header_item;
    public static int policyHolderPassengerItem = R.layout.policy_holder_passenger_item;
    public static int progressDialogLayout = R.layout.progress_dialog_layout;
    public static int spinnerItem = R.layout.spinner_item;
}
