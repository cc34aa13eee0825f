package res;

import com.mobile.oway.myapplication.R;

/**
 * Layouts.
 */
public final class ResourceLayouts {
    public static int Settings_Form1 = R.layout.settings_form1;
    public static int button_list = R.layout.button_list;
    public static int calendar = R.layout.calendar;
    public static int cardForm = R.layout.card_form2;
    public static int cardItem2 = R.layout.card_item2;
    public static int card_item = R.layout.card_item;
    public static int card_overlay = R.layout.card_overlay;
    public static int checkable_item = R.layout.checkable_item;
    public static int checkable_row = R.layout.checkable_row;
    public static int coordinator_screen = R.layout.coordinator_screen;
    public static int countryListDialog = R.layout.country_list_dialog;
    public static int detail = R.layout.detail;
    public static int detail_row = R.layout.detail_row;
    public static int expanded_form = R.layout.expanded_form;
    public static int fareItem = R.layout.fare_item;
    public static int form = R.layout.traveller_form;
    public static int icon_text = R.layout.icon_text;
    public static int image_list = R.layout.image_list;
    public static int ios_Logo1 = R.layout.ios_logo1;
    public static int itemAutoCompleteChild = R.layout.item_auto_complete_child;
    public static int itemAutoCompleteHeader = R.layout.item_auto_complete_header;
    public static int itemAutoCompleteSingle = R.layout.item_auto_complete_single;
    public static int itemChoosePaymentType = R.layout.item_choose_payment_type;
    public static int itemDetail = R.layout.item_detail;
    public static int loading = R.layout.loading;
    public static int optionItem = R.layout.option_item;
    public static int payment_card = R.layout.payment_card;
    public static int rating_item = R.layout.rating_item;
    public static int recycler_header = R.layout.recycler_header;
    public static int routeItem = R.layout.route_item;
    public static int row_item = R.layout.row_item;
    public static int single_text = R.layout.single_text;
    public static int subCategoryImageItem = R.layout.sub_category_image_item;
    public static int tab_pager_3 = R.layout.tab_pager_3;
    public static int tag_input = R.layout.tag_input;
    public static int textRow = R.layout.text_row;
    public static int toolbar_coordinator = R.layout.toolbar_coordinator;
    public static int two_text = R.layout.two_text;
}
