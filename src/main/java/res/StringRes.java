package res;

import com.mobile.oway.myapplication.R;

/**
 * Texts.
 */
public final class StringRes {
    public static int addressRequired = R.string.addressRequired;
    public static int agodaPolicyNote = R.string.agodaPolicyNote;
    public static int bottomBarTitle = R.string.bottomBarTitle;
    public static int changeOption = R.string.changeOption;
    public static int chooseCardOption = R.string.chooseCardOption;
    public static int cityRequired = R.string.cityRequired;
    public static int creditDebitCard = R.string.creditDebitCard;
    public static int from_title = R.string.from_title;
    public static int hotelDetailTitle = R.string.hotelDetailTitle;
    public static int notificationChannelId = R.string.notificationChannelId;
    public static int notificationTitle = R.string.notificationTitle;
    public static int payAtShopTitle = R.string.payAtShopTitle;
    public static int paymentNotes = R.string.paymentNotes;
    public static int phoneInvalid = R.string.phoneInvalid;
    public static int phoneNumberHint = R.string.phoneNumberHint;
    public static int phoneRequired = R.string.phoneRequired;
    public static int policy_document_link = R.string.policy_document_link;
    public static int selectCity = R.string.selectCity;
    public static int selectCountryCode = R.string.selectCountryCode;
    public static int shopStep1 = R.string.shopStep1;
    public static int shopStep2 = R.string.shopStep2;
    public static int shopStep3 = R.string.shopStep3;
    public static int shopStep4 = R.string.shopStep4;
    public static int shopStep5 = R.string.shopStep5;
    public static int shopStep6 = R.string.shopStep6;
    public static int viewPaymentPartners = R.string.viewPaymentPartners;
    public static int walletCaption = R.string.walletCaption;
    public static int walletNote = R.string.walletNote;
}
