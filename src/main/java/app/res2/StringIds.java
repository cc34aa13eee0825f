package app.res2;

import com.mobile.oway.myapplication.R;

/** String resource IDs; each field is named after its entry index. */
public final class StringIds {
  /**
   * Every string ID here shares type byte 0x13, and each name is its low 16 bits in decimal.
   */
  public static int string12 = 0x7f13000c;
  public static int string13 = 0x7f13000d;
  public static int string303 = 0x7f13012f;
  public static int string308 = 0x7f130134;
  public static int string311 = 0x7f130137;
  public static int string327 = 0x7f130147;
  public static int string328 = 0x7f130148;
  public static int string329 = 0x7f130149;
  public static int string330 = 0x7f13014a;
  public static int string331 = 0x7f13014b;
  public static int string335 = 0x7f13014f;
  public static int string336 = 0x7f130150;
  public static int string337 = 0x7f130151;
  public static int string338 = 0x7f130152;
  public static int string369 = 0x7f130171;
  public static int string630 = 0x7f130276;
  /**
   * string1240 is 0x04d8: 4 × 256 + 13 × 16 + 8 = 1240.
   */
  public static int string1240 = 0x7f1304d8;
  public static int string1242 = 0x7f1304da;
  public static int string1243 = 0x7f1304db;
  public static int string1245 = 0x7f1304dd;
  public static int string1248 = 0x7f1304e0;
  public static int string1257 = 0x7f1304e9;
  public static int string1258 = 0x7f1304ea;
  public static int string1259 = 0x7f1304eb;
  public static int adult_count_title = R.string.adult_count_title;
  public static int alert_title = R.string.alert_title;
  public static int apply = R.string.apply;
  public static int cancellation_label = R.string.cancellation_label;
  public static int child_age = R.string.child_age;
  public static int clear_text = R.string.clear_text;
  public static int departHint = R.string.departHint;
  public static int dob = R.string.dob;
  public static int durationFormat = R.string.durationFormat;
  public static int error_promocode_payment = R.string.error_promocode_payment;
  public static int featureHeading = R.string.featureHeading;
  public static int featureLabel = R.string.featureLabel;
  public static int firstNationalityLabel = R.string.firstNationalityLabel;
  public static int firstTabLabel = R.string.firstTabLabel;
  public static int fromHint = R.string.fromHint;
  public static int hotLabel = R.string.hotLabel;
  public static int infant_age = R.string.infant_age;
  public static int loading = R.string.loading;
  public static int maxPassengersPrefix = R.string.maxPassengersPrefix;
  public static int maxPassengersSuffix = R.string.maxPassengersSuffix;
  public static int myanmar_currenc = R.string.myanmar_currenc;
  public static int noInternetConnection = R.string.noInternetConnection;
  public static int notificationChannelId = R.string.notificationChannelId;
  public static int notificationTitle = R.string.notificationTitle;
  public static int notification_msg_booking = R.string.notification_msg_booking;
  public static int nrc_no = R.string.nrc_no;
  public static int ok = R.string.ok;
  public static int passport_nrc = R.string.passport_nrc;
  public static int pay_title = R.string.pay_title;
  public static int payment_header = R.string.payment_header;
  public static int payment_title = R.string.payment_title;
  public static int please_give_your_data_on_paytium_page = R.string.please_give_your_data_on_paytium_page;
  public static int please_select_payment_method_first = R.string.please_select_payment_method_first;
  public static int priceNote = R.string.priceNote;
  public static int processingfee_title = R.string.processingfee_title;
  public static int promo_amount_title = R.string.promo_amount_title;
  public static int promo_code_optional_title = R.string.promo_code_optional_title;
  public static int promocode_field = R.string.promocode_field;
  public static int returnHint = R.string.returnHint;
  public static int searchLabel = R.string.searchLabel;
  public static int secondNationalityLabel = R.string.secondNationalityLabel;
  public static int secondTabLabel = R.string.secondTabLabel;
  public static int select_method_title = R.string.select_method_title;
  public static int terms_link = R.string.terms_link;
  public static int ticketPrefix = R.string.ticketPrefix;
  public static int ticketSuffix = R.string.ticketSuffix;
  public static int ticket_number_label = R.string.ticket_number_label;
  public static int tierfee_title = R.string.tierfee_title;
  public static int title_discount = R.string.title_discount;
  public static int title_grandTotal = R.string.title_grandTotal;
  public static int title_price_details = R.string.title_price_details;
  public static int title_summary = R.string.title_summary;
  public static int title_total_price = R.string.title_total_price;
  public static int toHint = R.string.toHint;
  public static int toolbarTitle = R.string.toolbarTitle;
  public static int travelDateFormat = R.string.travelDateFormat;
  public static int usd_currenc = R.string.usd_currenc;
  public static int wallet_login_to_pay = R.string.wallet_login_to_pay;
  public static int wallet_show_less = R.string.wallet_show_less;
  public static int wallet_show_more = R.string.wallet_show_more;
  public static int wallet_status_logged_in = R.string.wallet_status_logged_in;
}
