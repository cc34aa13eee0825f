/*
 * Fills a RecyclerView with payment choices, turning each PaymentCategory into one of nine row
 * layouts. getItemViewType picks the layout and the matching holder's bind method fills it. Each
 * bind records its holder in an adapter field, and selectPaymentMethod later uses those fields to
 * collapse and uncheck every other row and to expand and check the chosen one, so only rows
 * already bound can be switched. Selections, option dialogs and delivery-form edits push category
 * and subcategory ids, and for the address form a shared DeliveryInfo, to the hosting activity
 * cast to PaymentListener. Fees come from static fields read at bind time, and the validator and
 * selectable fields point at the most recently constructed holder of each kind.
 */
package booking.passenger;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.activity.common.PaymentPartnersActivity;
import com.mobile.oway.myapplication.destinationV2.activity.DestinationPaymentActivity;
import com.mobile.oway.myapplication.destinationV2.request.orderInsert.DeliveryInfo;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.PaymentMethodsInfo;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.SubCategory;

import java.util.List;

import app.adapter.SubCategoryAdapter;
import app.adapter.SubCategoryImageAdapter;
import api.FlightSearchState2;
import api.PaymentCategory;
import app.config2.AddressTextWatcher;
import app.config2.TravelHelper;
import com.mobile.oway.myapplication.R;
import app.favourite.ui.CallingCodeAdapter;

/**
 * Rows share state through the fields below: the listener, the recorded holders and one
 * DeliveryInfo. Any change to how one row selects or validates can therefore affect what the other
 * rows see.
 */
public class PaymentMethodAdapter extends RecyclerView.Adapter<PaymentMethodAdapter.PaymentViewHolder> {

    /**
     * Fees shared by every instance of this adapter and read only when a row binds, so a value
     * changed after a row is on screen appears only when that row binds again. Each fee feeds the
     * holder of the same name: creditCardFee the credit row, shopFee the shop row, walletFee the
     * wallet row, internetBankingFee the internet banking row, mbankingFee the mobile banking row,
     * kbzFee, waveFee and busFee the simple rows, and addressFee the address row.
     */
    public static double creditCardFee;
    public static double shopFee;
    public static double walletFee;
    public static double internetBankingFee;
    public static double mbankingFee;
    public static double kbzFee;
    public static double busFee;
    public static double waveFee;
    public static double addressFee;
    /**
     * Holder references written by each holder's bind, not by its constructor. They are null until
     * a row of that kind has been bound, which is why selectPaymentMethod null-checks every one.
     * When several rows of one kind exist, the field names the last one bound.
     */
    public CreditDebitViewHolder creditDebitHolder;
    public ShopPaymentViewHolder shopHolder;
    public WalletViewHolder walletHolder;
    public InternetBankingViewHolder internetBankingHolder;
    public MBankingViewHolder mbankingHolder;
    public SparseBooleanArray checkedStates = new SparseBooleanArray();
    /**
     * The caller's list, kept by reference. Indexes in it are adapter positions, and every entry
     * needs at least one subcategory because setItem reads the first.
     */
    private List<PaymentCategory> items;
    private Activity activity;
    /**
     * Starts null and is set only inside selectPaymentMethod by casting the activity. Until the
     * user picks a method once, every holder's isSelectable is false. The dialog, watcher, key and
     * focus callbacks call it directly, so they rely on a selection having happened first.
     */
    private PaymentListener paymentListener;
    /**
     * Written by every holder constructor, so it names the newest holder created, not the one the
     * user selected.
     */
    private Selectable selectableHolder;
    /**
     * Written only by the AddressPaymentViewHolder constructor, so it is the latest address holder
     * created, or null if none has been.
     */
    private AddressValidator addressValidator;
    /**
     * One instance for the whole adapter, filled piece by piece by the city picker, the address
     * code picker and the address form fields, and handed to the listener after each piece. It is
     * not reassigned in this class, so the listener keeps receiving the same object.
     */
    private DeliveryInfo deliveryInfo = new DeliveryInfo();
    /**
     * Written only by the MBankingViewHolder constructor; null until a mobile banking row has been
     * created.
     */
    private PhoneValidator phoneValidator;
    /**
     * Built at the end of bindAddress and attached near the start of the next bindAddress, so an
     * EditText gets the listener from the previous bind. On the first bind it is still null and no
     * focus listener is attached.
     */
    private View.OnFocusChangeListener phoneFocusListener;
    /**
     * A single watcher instance added to every address field this adapter binds. validate reads
     * its valid flag, so the flag reflects whichever text it last observed.
     */
    AddressTextWatcher addressWatcher = new AddressTextWatcher();
    /**
     * Follows the same order as phoneFocusListener: created at the end of bindMbanking and
     * attached by the next call, so the first bind attaches null.
     */
    private View.OnFocusChangeListener mbankingFocusListener = null;
    public AddressPaymentViewHolder addressHolder;
    private KbzPayViewHolder kbzHolder;
    private WavePayViewHolder waveHolder;
    private BusPaymentViewHolder busHolder;

    /**
     * Both typefaces are read once from the application singleton when the adapter is constructed.
     * titleTypeface is used for headings and fees, captionTypeface for captions, notes and form
     * fields.
     */
    private Typeface titleTypeface =
            OwayTravelApp.getInstance().getSecondaryBoldTypeface();
    private Typeface captionTypeface =
            OwayTravelApp.getInstance().getPrimaryTypeface();

    /**
     * Stores the list and the activity without copying. The activity is the context for inflating
     * views, reading resources, building dialogs and loading images. Once cast, it is also the
     * PaymentListener, so it must implement that interface before any selection.
     */
    public PaymentMethodAdapter(List<PaymentCategory> items, Activity activity) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * Each accessor pair returns a holder and the layout that selectPaymentMethod treats as that
     * holder's expandable row. For wallet the layout is backgroundLayout, looked up from
     * R.id.optionLayout, the same id the credit, shop and internet rows use for headerLayout.
     */
    private RelativeLayout getWalletRow(WalletViewHolder holder) {
        return holder.backgroundLayout;
    }

    private WalletViewHolder getWalletHolder() {
        return walletHolder;
    }

    /**
     * For the credit row the expandable part is headerLayout, which holds the chosen option's
     * logo, name and description.
     */
    private RelativeLayout getCreditRow(CreditDebitViewHolder holder) {
        return holder.headerLayout;
    }

    private CreditDebitViewHolder getCreditHolder() {
        return creditDebitHolder;
    }

    private RelativeLayout getShopRow(ShopPaymentViewHolder holder) {
        return holder.headerLayout;
    }

    private ShopPaymentViewHolder getShopHolder() {
        return shopHolder;
    }

    private RelativeLayout getInternetRow(InternetBankingViewHolder holder) {
        return holder.headerLayout;
    }

    private InternetBankingViewHolder getInternetHolder() {
        return internetBankingHolder;
    }

    /**
     * Mobile banking and address rows expand backgroundLayout, looked up from R.id.paymentDetails,
     * which holds their input fields.
     */
    private RelativeLayout getMbankingRow(MBankingViewHolder holder) {
        return holder.backgroundLayout;
    }

    private MBankingViewHolder getMbankingHolder() {
        return mbankingHolder;
    }

    /**
     * The Kbz, Wave and Bus rows have no row-layout accessor; selection toggles only their radio
     * buttons.
     */
    private KbzPayViewHolder getKbzHolder(){
        return kbzHolder;
    }

    private RelativeLayout getAddressRow(AddressPaymentViewHolder holder) {
        return holder.backgroundLayout;
    }

    private AddressPaymentViewHolder getAddressHolder() {
        return addressHolder;
    }

    private BusPaymentViewHolder getBusHolder(){
        return busHolder;
    }

    private WavePayViewHolder getWaveHolder(){
        return waveHolder;
    }
    /**
     * Shows FlightSearchState2.cityNames in a list dialog. Picking a city writes it into the
     * holder's city field and deliveryInfo. It then sends deliveryInfo, both ids of the given
     * subcategory and a card detail request to the listener before dismissing. paymentListener
     * must already be set, which happens when the address row is selected.
     */
    private void showCityPicker(final AddressPaymentViewHolder holder, final SubCategory subCategory) {
        // The click handler reads the city back from cityAdapter by position, so the text shown in
        // the field and the value stored in deliveryInfo are the same string.
        final StringListAdapter cityAdapter = new StringListAdapter(activity, FlightSearchState2.cityNames);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.listDialogTheme);
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_list_with_title, null);
        builder.setView(view);
        ListView listView = (ListView) view.findViewById(R.id.dialogList);
        TextView textView = (TextView) view.findViewById(R.id.dialogTitle);
        textView.setTypeface(captionTypeface);
        textView.setText(activity.getResources().getString(R.string.selectCity));
        final ImageButton closeButton = (ImageButton) view.findViewById(R.id.dialogClose);
        closeButton.setVisibility(View.VISIBLE);
        listView.setAdapter(cityAdapter);
        // The builder marks the dialog non-cancelable, but setCancelable(true) on the created
        // dialog runs after show and wins. The dialog therefore ends up cancelable with the back
        // key.
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Writing the field and deliveryInfo from one lookup keeps what the user sees and
                // what is sent to the listener in step.
                holder.cityLayout.getEditText().setText(cityAdapter.getItems().get(position));
                deliveryInfo.setCity(cityAdapter.getItems().get(position));
                paymentListener.setDeliveryInfo(deliveryInfo);
                // The ids are sent before callCardDetailAPI, so the listener already holds both
                // when the request call arrives with the same values.
                paymentListener.getCategoryId(subCategory.getCategoryId());
                paymentListener.getSubCategoryId(subCategory.getSubCategoryId());
                paymentListener.callCardDetailAPI(subCategory.getCategoryId(), subCategory.getSubCategoryId());
                // Dismisses only while still shown, so a dialog already closed by other means is
                // not dismissed twice.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
        // In this method show comes before setCancelable(true), while the code pickers call
        // setCancelable first. The final state, cancelable, is the same in both.
        dialog.setCancelable(true);
        // Wired after show, using the final dialog captured above. Closing this way changes
        // neither the field nor deliveryInfo.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Lists TravelHelper.countries through CallingCodeAdapter. On a pick it reports the
     * subcategory's ids, requests card details, writes "+" and the calling code into the code
     * field, moves focus to the number field and sets its hint. Unlike the address picker, it
     * stores nothing in deliveryInfo.
     */
    private void showMbankingCodePicker(final MBankingViewHolder holder, final SubCategory subCategory) {
        final CallingCodeAdapter callingCodeAdapter = new CallingCodeAdapter(activity, TravelHelper.countries);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.listDialogTheme);
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_list_with_title, null);
        ListView listView = (ListView) view.findViewById(R.id.dialogList);
        TextView textView = (TextView) view.findViewById(R.id.dialogTitle);
        final ImageButton closeButton = (ImageButton) view.findViewById(R.id.dialogClose);
        closeButton.setVisibility(View.VISIBLE);
        textView.setTypeface(captionTypeface);
        textView.setText(activity.getResources().getString(R.string.selectCountryCode));
        listView.setAdapter(callingCodeAdapter);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // All four values come from the entry at the clicked position. Only the calling
                // code affects the fields below.
                String name = callingCodeAdapter.getItems().get(position).getName();
                String callingCode = callingCodeAdapter.getItems().get(position).getCallingCode();
                String countryName = callingCodeAdapter.getItems().get(position).getName();
                String extension = callingCodeAdapter.getItems().get(position).getExtensionCode();
                paymentListener.getCategoryId(subCategory.getCategoryId());
                paymentListener.getSubCategoryId(subCategory.getSubCategoryId());
                paymentListener.callCardDetailAPI(subCategory.getCategoryId(), subCategory.getSubCategoryId());
                // The field shows the code with a leading plus, so a picked calling code "95"
                // displays as "+95".
                holder.phoneCodeLayout.getEditText().setText(
                        "+" + callingCode);
                holder.phoneNumberField.requestFocus();
                // The hint depends on the raw calling code. "95" shows the phoneNumberHint string,
                // and any other code, for example "66", leaves the number field with an empty
                // hint.
                if (callingCode.equals("95")) {
                    holder.phoneNumberField.getEditText().setHint(activity.getResources().getString(R.string.phoneNumberHint));
                } else {
                    holder.phoneNumberField.getEditText().setHint("");
                }

                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        // Made cancelable before show; the builder here never set it false, so it is cancelable
        // from the start.
        dialog.setCancelable(true);
        dialog.show();
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Uses the same country list and dialog layout as the mobile banking picker. It also stores
     * the picked calling code and extension in deliveryInfo and pushes deliveryInfo to the
     * listener before the ids and the card detail request.
     */
    private void showAddressCodePicker(final AddressPaymentViewHolder holder, final SubCategory subCategory) {
        final CallingCodeAdapter callingCodeAdapter = new CallingCodeAdapter(activity, TravelHelper.countries);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.listDialogTheme);
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_list_with_title, null);
        ListView listView = (ListView) view.findViewById(R.id.dialogList);
        TextView textView = (TextView) view.findViewById(R.id.dialogTitle);
        final ImageButton closeButton = (ImageButton) view.findViewById(R.id.dialogClose);
        closeButton.setVisibility(View.VISIBLE);
        textView.setTypeface(captionTypeface);
        textView.setText(activity.getResources().getString(R.string.selectCountryCode));
        listView.setAdapter(callingCodeAdapter);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String name = callingCodeAdapter.getItems().get(position).getName();
                String callingCode = callingCodeAdapter.getItems().get(position).getCallingCode();
                String countryName = callingCodeAdapter.getItems().get(position).getName();
                String extension = callingCodeAdapter.getItems().get(position).getExtensionCode();
                // deliveryInfo holds the code without the plus, while the field shows it with one.
                // This matches the defaults in bindAddress, "95" stored and "+95" shown.
                deliveryInfo.setPhoneCode(callingCode);
                deliveryInfo.setExtension(extension);
                paymentListener.setDeliveryInfo(deliveryInfo);
                paymentListener.getCategoryId(subCategory.getCategoryId());
                paymentListener.getSubCategoryId(subCategory.getSubCategoryId());
                paymentListener.callCardDetailAPI(subCategory.getCategoryId(), subCategory.getSubCategoryId());
                holder.phoneCodeLayout.getEditText().setText(
                        "+" + callingCode);
                holder.phoneNumberLayout.requestFocus();
                // Compares the text just written rather than the raw code. Picking "95" makes the
                // field read "+95" and shows phoneNumberHint; any other code clears the hint.
                if (holder.phoneCodeLayout.getEditText().getText().toString().equals("+95")) {
                    holder.phoneNumberLayout.getEditText().setHint(activity.getResources().getString(R.string.phoneNumberHint));
                } else {
                    holder.phoneNumberLayout.getEditText().setHint("");
                }

                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.setCancelable(true);
        dialog.show();
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Lists the credit row's subcategories in a dialog. Picking one relabels the header, shows the
     * option's name and logo, reports its ids, requests card details and renders its warning and
     * description in the WebView. The holder argument is cast to CreditDebitViewHolder, so passing
     * another holder type throws ClassCastException.
     */
    private void showCreditOptions(PaymentViewHolder paymentViewHolder, final List<SubCategory> subCategories){
        final CreditDebitViewHolder creditDebitHolder = (CreditDebitViewHolder)paymentViewHolder;
        // The adapter is built from the same list the click handler indexes, so a clicked position
        // maps straight to the chosen SubCategory.
        SubCategoryAdapter subCategoryAdapter = new SubCategoryAdapter(activity, subCategories);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.listDialogTheme);
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_option_list, null);
        builder.setView(view);
        ListView listView = (ListView) view.findViewById(R.id.dialogList);
        final ImageButton cancelButton = (ImageButton) view.findViewById(R.id.dialogClose);
        cancelButton.setVisibility(View.VISIBLE);
        listView.setAdapter(subCategoryAdapter);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The label here is a literal, while bind fills notesText from
                // R.string.changeOption. Which text shows depends on whether a pick has happened
                // since the last bind.
                creditDebitHolder.notesText.setTypeface(titleTypeface);
                creditDebitHolder.notesText.setText("Change Option");
                creditDebitHolder.detailText.setText(subCategories.get(position).getName());
                // Glide loads the logo asynchronously into the row's logo view. The placeholder
                // shows while loading and image_error shows if the load fails.
                Glide.with(activity).load(subCategories.get(position).getImagePath()).placeholder(R.drawable.image_placeholder).error(R.drawable.image_error)
                        .into(creditDebitHolder.logoView);
                paymentListener.getCategoryId(subCategories.get(position).getCategoryId());
                paymentListener.getSubCategoryId(subCategories.get(position).getSubCategoryId());
                paymentListener.callCardDetailAPI(subCategories.get(position).getCategoryId(), subCategories.get(position).getSubCategoryId());
                // selectPaymentMethod case 3 hides this WebView. It becomes visible again only
                // here, after a concrete option is picked.
                creditDebitHolder.descriptionView.setVisibility(View.VISIBLE);
                // With a warning, the page body is the warning, a paragraph break, then the
                // description; without one, it is the description alone. Both forms share a head
                // that declares a font from the app's assets and small, justified body text.
                if (subCategories.get(position).getWarning() != null) {
                    creditDebitHolder.descriptionView.loadDataWithBaseURL("",
                            "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/font/Montserrat-Regular.ttf\")}body {font-family: MyFont;font-size: small;text-align: justify;}</style></head><body>"
                            + subCategories.get(position).getWarning() + "<p>"
                            + subCategories.get(position).getDescription() + "</body></html>", "text/html", "UTF-8", "");
                } else {
                    creditDebitHolder.descriptionView.loadDataWithBaseURL("",
                            "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/font/Montserrat-Regular.ttf\")}body {font-family: MyFont;font-size: small;text-align: justify;}</style></head><body>"
                            + subCategories.get(position).getDescription() + "</body></html>", "text/html", "UTF-8", "");
                }
                // deliveryInfo is created with the adapter and not reassigned in this class, so
                // this branch runs on every pick. Picking a credit option clears the delivery info
                // the listener holds.
                if(deliveryInfo != null){
                    paymentListener.setDeliveryInfo(null);
                }
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        // Closing this way makes no listener call, so whatever ids were reported earlier stay in
        // place.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Shown first and then made cancelable, overriding the builder's false.
        dialog.show();
        dialog.setCancelable(true);
    }

    /**
     * Follows the same flow as showCreditOptions for the internet banking row, without the warning
     * text, the delivery info reset or a close button. The card detail request is made after the
     * description is loaded.
     */
    private void showInternetBankingOptions(final InternetBankingViewHolder holder, final List<SubCategory> subCategories){
        SubCategoryAdapter subCategoryAdapter = new SubCategoryAdapter(activity, subCategories);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.listDialogTheme);
        LayoutInflater inflater = activity.getLayoutInflater();
        // Only the list is looked up from this layout. With no close listener, this dialog closes
        // by a pick or, once made cancelable, by the back key.
        View view = inflater.inflate(R.layout.dialog_option_list , null);
        builder.setView(view);
        ListView listView = (ListView) view.findViewById(R.id.dialogList);
        listView.setAdapter(subCategoryAdapter);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                holder.notesText.setTypeface(titleTypeface);
                holder.notesText.setText("Change Option");
                holder.detailText.setText(subCategories.get(position).getName());
                Glide.with(activity).load(subCategories.get(position).getImagePath()).placeholder(R.drawable.image_placeholder).error(R.drawable.image_error)
                        .into(holder.logoView);
                paymentListener.getCategoryId(subCategories.get(position).getCategoryId());
                paymentListener.getSubCategoryId(subCategories.get(position).getSubCategoryId());
                // The description is wrapped in the same font and justified-text head the credit
                // dialog uses.
                holder.descriptionView.loadDataWithBaseURL("",
                        "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/font/Montserrat-Regular.ttf\")}body {font-family: MyFont;font-size: small;text-align: justify;}</style></head><body>"
                        + subCategories.get(position).getDescription() + "</body></html>", "text/html", "UTF-8", "");
                paymentListener.callCardDetailAPI(subCategories.get(position).getCategoryId(), subCategories.get(position).getSubCategoryId());

                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        // Shown and then made cancelable, overriding the builder's false.
        dialog.show();
        dialog.setCancelable(true);
    }


    /**
     * Does for the shop row what showInternetBankingOptions does for the internet banking row:
     * updates its notes, name, logo and description and reports the chosen subcategory.
     */
    private void showShopOptions(final ShopPaymentViewHolder holder, final List<SubCategory>subCategories){
        SubCategoryAdapter subCategoryAdapter = new SubCategoryAdapter(activity, subCategories);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.listDialogTheme);
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_option_list, null);
        builder.setView(view);
        ListView listView = (ListView) view.findViewById(R.id.dialogList);
        listView.setAdapter(subCategoryAdapter);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                holder.notesText.setTypeface(titleTypeface);
                holder.notesText.setText("Change Option");
                holder.detailText.setText(subCategories.get(position).getName());
                Glide.with(activity).load(subCategories.get(position).getImagePath()).placeholder(R.drawable.image_placeholder).error(R.drawable.image_error)
                        .into(holder.logoView);
                paymentListener.getCategoryId(subCategories.get(position).getCategoryId());
                paymentListener.getSubCategoryId(subCategories.get(position).getSubCategoryId());
                holder.descriptionView.loadDataWithBaseURL("",
                        "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/font/Montserrat-Regular.ttf\")}body {font-family: MyFont;font-size: small;text-align: justify;}</style></head><body>"
                        + subCategories.get(position).getDescription() + "</body></html>", "text/html", "UTF-8", "");
                // The card detail request uses the same ids passed just above, so the listener has
                // both when the request arrives.
                paymentListener.callCardDetailAPI(subCategories.get(position).getCategoryId(), subCategories.get(position).getSubCategoryId());
                if(dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
        dialog.setCancelable(true);
    }

    /**
     * Returns the latest AddressPaymentViewHolder constructed, or null if none. A caller's
     * validate runs against that holder's fields, not necessarily the row on screen.
     */
    public AddressValidator getAddressValidator() {
        return addressValidator;
    }


    /**
     * Returns the latest MBankingViewHolder constructed, or null if none.
     */
    public PhoneValidator getPhoneValidator() {
        return phoneValidator;
    }

    /**
     * Returns the newest holder of any kind, since every constructor writes this field. Its
     * isSelectable answers the same as every other holder's, namely whether paymentListener has
     * been set.
     */
    public Selectable getSelectableHolder() {
        return selectableHolder;
    }

    /**
     * Takes its own Activity argument rather than the adapter's field. It uses the window token of
     * the currently focused view; with nothing focused it does nothing.
     */
    public void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(),
                    0);
        }
    }
    /**
     * Null fails first. Then length must be 7 to 16 characters inclusive, counting plus signs and
     * separators, before the platform PHONE pattern has to match the whole string. Example:
     * "+95912" has 6 characters and fails on length; "0912345678" has 10, passes the length check
     * and then faces the pattern.
     */
    public final boolean isValidPhone(String value) {
        if (value == null) return false;
        if (value.length() < 7 || value.length() > 16) return false;
        return android.util.Patterns.PHONE.matcher(value).matches();
    }

    /**
     * setItem runs first so the bind methods can read item, methodsInfo, subCategories and
     * subCategory. The view type then decides which bind to call. Each cast relies on
     * onCreateViewHolder having built the matching holder for the same type.
     */
    @Override
    public void onBindViewHolder(PaymentViewHolder holder, int position) {
        holder.setItem(items.get(position));
        if (getItemViewType(position) == 1) {
            ((AddressPaymentViewHolder) holder).bindAddress();
        } else if (getItemViewType(position) == 3) {
            ((CreditDebitViewHolder) holder).bind();
        } else if (getItemViewType(position) == 4) {
            ((ShopPaymentViewHolder) holder).bind();
        } else if (getItemViewType(position) == 2) {
            ((WalletViewHolder) holder).bind();
        } else if (getItemViewType(position) == 6) {
            ((InternetBankingViewHolder) holder).bind();
        } else if (getItemViewType(position) == 5) {
            ((MBankingViewHolder) holder).bindMbanking();
        } else if ((getItemViewType(position) == 8)){
            ((KbzPayViewHolder) holder).bind();
        } else if ((getItemViewType(position) == 9)){
            ((WavePayViewHolder) holder).bind();
        } else if ((getItemViewType(position) == 0)){
            ((BusPaymentViewHolder) holder).bind();
        }
    }


    /**
     * Makes pos the only selected method. pos uses the same numbers the holders pass: 0 bus, 1
     * address, 2 wallet, 3 credit, 4 shop, 5 mobile banking, 6 internet banking, 8 Kbz, 9 Wave.
     * Each case collapses and unchecks every other expandable row that is showing, unchecks the
     * simple rows, then checks the chosen row. All cases except credit also report the
     * subcategory's ids and request card details. Any other pos only clears the static ids and
     * sets the listener.
     */
    public void selectPaymentMethod(int pos, SubCategory subCategory) {
        // Clears the ids held statically by DestinationPaymentActivity, so nothing from an earlier
        // choice remains if the new one reports no ids, as with credit before an option is picked.
        DestinationPaymentActivity.subCategoryId = null;
        DestinationPaymentActivity.categoryId = null;
        // This cast is what first sets paymentListener and turns every holder's isSelectable true.
        // It throws ClassCastException if the activity does not implement PaymentListener.
        paymentListener = (PaymentListener) activity;
        switch (pos) {
            // Bus row chosen.
            case 0:
                // An expandable row is unchecked only while its row is visible. A collapsed row
                // keeps whatever radio state it already had.
                if(getCreditHolder() != null && getCreditRow(getCreditHolder()) != null) {
                    if (getCreditRow(getCreditHolder()).getVisibility() == View.VISIBLE) {
                        getCreditRow(getCreditHolder()).setVisibility(View.GONE);
                        getCreditHolder().radioButton.setChecked(false);
                    }
                }
                if(getShopHolder() != null && getShopRow(getShopHolder()) != null) {
                    if (getShopRow(getShopHolder()).getVisibility() == View.VISIBLE) {
                        getShopRow(getShopHolder()).setVisibility(View.GONE);
                        getShopHolder().radioButton.setChecked(false);
                    }
                }
                if(getWalletHolder() != null && getWalletRow(getWalletHolder()) != null) {
                    if (getWalletRow(getWalletHolder()).getVisibility() == View.VISIBLE) {
                        getWalletRow(getWalletHolder()).setVisibility(View.GONE);
                        getWalletHolder().radioButton.setChecked(false);
                    }
                }
                if(getInternetHolder() != null && getInternetRow(getInternetHolder()) != null) {
                    if (getInternetRow(getInternetHolder()).getVisibility() == View.VISIBLE) {
                        getInternetRow(getInternetHolder()).setVisibility(View.GONE);
                        getInternetHolder().radioButton.setChecked(false);
                    }
                }
                if(getMbankingHolder() != null && getMbankingRow(getMbankingHolder()) != null) {
                    if (getMbankingRow(getMbankingHolder()).getVisibility() == View.VISIBLE) {
                        getMbankingRow(getMbankingHolder()).setVisibility(View.GONE);
                        getMbankingHolder().radioButton.setChecked(false);
                    }
                }
                if(getAddressHolder() != null && getAddressRow(getAddressHolder()) != null) {
                    if (getAddressRow(getAddressHolder()).getVisibility() == View.VISIBLE) {
                        getAddressRow(getAddressHolder()).setVisibility(View.GONE);
                        getAddressHolder().radioButton.setChecked(false);
                    }
                }
                // Simple rows have no expandable part, so their radio buttons are cleared whenever
                // their holder has been bound.
                if(getKbzHolder() != null){
                    getKbzHolder().radioButton.setChecked(false);
                }
                if (getWaveHolder() != null){
                    getWaveHolder().radioButton.setChecked(false);
                }
                // Checks the bus radio, then reports ids and requests card details. If no bus row
                // has been bound, this choice reports nothing.
                if(getBusHolder() != null){
                    getBusHolder().radioButton.setChecked(true);
                    paymentListener = (PaymentListener) activity;
                    paymentListener.getCategoryId(subCategory.getCategoryId());
                    paymentListener.getSubCategoryId(subCategory.getSubCategoryId());
                    paymentListener.callCardDetailAPI(subCategory.getCategoryId(), subCategory.getSubCategoryId());
                }
                break;
            // Address row chosen.
            case 1:
                if(getCreditHolder() != null && getCreditRow(getCreditHolder()) != null) {
                    if (getCreditRow(getCreditHolder()).getVisibility() == View.VISIBLE) {
                        getCreditRow(getCreditHolder()).setVisibility(View.GONE);
                        getCreditHolder().radioButton.setChecked(false);
                    }
                }
                if(getShopHolder() != null && getShopRow(getShopHolder()) != null) {
                    if (getShopRow(getShopHolder()).getVisibility() == View.VISIBLE) {
                        getShopRow(getShopHolder()).setVisibility(View.GONE);
                        getShopHolder().radioButton.setChecked(false);
                    }
                }
                if(getWalletHolder() != null && getWalletRow(getWalletHolder()) != null) {
                    if (getWalletRow(getWalletHolder()).getVisibility() == View.VISIBLE) {
                        getWalletRow(getWalletHolder()).setVisibility(View.GONE);
                        getWalletHolder().radioButton.setChecked(false);
                    }
                }
                if(getInternetHolder() != null && getInternetRow(getInternetHolder()) != null) {
                    if (getInternetRow(getInternetHolder()).getVisibility() == View.VISIBLE) {
                        getInternetRow(getInternetHolder()).setVisibility(View.GONE);
                        getInternetHolder().radioButton.setChecked(false);
                    }
                }
                if(getMbankingHolder() != null && getMbankingRow(getMbankingHolder()) != null) {
                    if (getMbankingRow(getMbankingHolder()).getVisibility() == View.VISIBLE) {
                        getMbankingRow(getMbankingHolder()).setVisibility(View.GONE);
                        getMbankingHolder().radioButton.setChecked(false);
                    }
                }
                if(getKbzHolder() != null){
                    getKbzHolder().radioButton.setChecked(false);
                }
                if (getWaveHolder() != null){
                    getWaveHolder().radioButton.setChecked(false);
                }
                if(getBusHolder() != null){
                    getBusHolder().radioButton.setChecked(false);
                }
                // Checks and expands the address row so the city, phone and address fields show,
                // then reports ids and requests card details. The null assignment is replaced
                // before the listener is used.
                if(getAddressHolder() != null && getAddressRow(getAddressHolder()) != null) {
                    paymentListener = null;
                    getAddressHolder().radioButton.setChecked(true);
                    getAddressRow(getAddressHolder()).setVisibility(View.VISIBLE);
                    paymentListener = (PaymentListener) activity;
                    paymentListener.getCategoryId(subCategory.getCategoryId());
                    paymentListener.getSubCategoryId(subCategory.getSubCategoryId());
                    paymentListener.callCardDetailAPI(subCategory.getCategoryId(), subCategory.getSubCategoryId());
                }
                break;
            // Wallet row chosen.
            case 2:
                if(getAddressHolder() != null && getAddressRow(getAddressHolder()) != null) {
                    if (getAddressRow(getAddressHolder()).getVisibility() == View.VISIBLE) {
                        getAddressRow(getAddressHolder()).setVisibility(View.GONE);
                        getAddressHolder().radioButton.setChecked(false);
                    }
                }
                if(getCreditHolder() != null && getCreditRow(getCreditHolder()) != null) {
                    if (getCreditRow(getCreditHolder()).getVisibility() == View.VISIBLE) {
                        getCreditRow(getCreditHolder()).setVisibility(View.GONE);
                        getCreditHolder().radioButton.setChecked(false);
                    }
                }
                if(getShopHolder() != null && getShopRow(getShopHolder()) != null) {
                    if (getShopRow(getShopHolder()).getVisibility() == View.VISIBLE) {
                        getShopRow(getShopHolder()).setVisibility(View.GONE);
                        getShopHolder().radioButton.setChecked(false);
                    }
                }
                if(getInternetHolder() != null && getInternetRow(getInternetHolder()) != null) {
                    if (getInternetRow(getInternetHolder()).getVisibility() == View.VISIBLE) {
                        getInternetRow(getInternetHolder()).setVisibility(View.GONE);
                        getInternetHolder().radioButton.setChecked(false);
                    }
                }
                if(getMbankingHolder() != null && getMbankingRow(getMbankingHolder()) != null) {
                    if (getMbankingRow(getMbankingHolder()).getVisibility() == View.VISIBLE) {
                        getMbankingRow(getMbankingHolder()).setVisibility(View.GONE);
                        getMbankingHolder().radioButton.setChecked(false);
                    }
                }
                if(getKbzHolder() != null){
                    getKbzHolder().radioButton.setChecked(false);
                }
                if (getWaveHolder() != null){
                    getWaveHolder().radioButton.setChecked(false);
                }
                if(getBusHolder() != null){
                    getBusHolder().radioButton.setChecked(false);
                }
                // Expands and checks the wallet row, then reports its ids and requests card
                // details.
                if(getWalletHolder() != null && getWalletRow(getWalletHolder()) != null) {
                    paymentListener = null;
                    getWalletHolder().radioButton.setChecked(true);
                    getWalletRow(getWalletHolder()).setVisibility(View.VISIBLE);
                    paymentListener = (PaymentListener) activity;
                    paymentListener.getCategoryId(subCategory.getCategoryId());
                    paymentListener.getSubCategoryId(subCategory.getSubCategoryId());
                    paymentListener.callCardDetailAPI(subCategory.getCategoryId(), subCategory.getSubCategoryId());
                }
                break;

            // Credit row chosen.
            case 3:
                if(getAddressHolder() != null && getAddressRow(getAddressHolder()) != null) {
                    if (getAddressRow(getAddressHolder()).getVisibility() == View.VISIBLE) {
                        getAddressRow(getAddressHolder()).setVisibility(View.GONE);
                        getAddressHolder().radioButton.setChecked(false);
                    }
                }
                if(getShopHolder() != null && getShopRow(getShopHolder()) != null) {
                    if (getShopRow(getShopHolder()).getVisibility() == View.VISIBLE) {
                        getShopRow(getShopHolder()).setVisibility(View.GONE);
                        getShopHolder().radioButton.setChecked(false);
                    }
                }
                if(getWalletHolder() != null && getWalletRow(getWalletHolder()) != null) {
                    if (getWalletRow(getWalletHolder()).getVisibility() == View.VISIBLE) {
                        getWalletRow(getWalletHolder()).setVisibility(View.GONE);
                        getWalletHolder().radioButton.setChecked(false);
                    }
                }
                if(getInternetHolder() != null && getInternetRow(getInternetHolder()) != null) {
                    if (getInternetRow(getInternetHolder()).getVisibility() == View.VISIBLE) {
                        getInternetRow(getInternetHolder()).setVisibility(View.GONE);
                        getInternetHolder().radioButton.setChecked(false);
                    }
                }
                if(getMbankingHolder() != null && getMbankingRow(getMbankingHolder()) != null) {
                    if (getMbankingRow(getMbankingHolder()).getVisibility() == View.VISIBLE) {
                        getMbankingRow(getMbankingHolder()).setVisibility(View.GONE);
                        getMbankingHolder().radioButton.setChecked(false);
                    }
                }
                if(getKbzHolder() != null){
                    getKbzHolder().radioButton.setChecked(false);
                }
                if (getWaveHolder() != null){
                    getWaveHolder().radioButton.setChecked(false);
                }
                if(getBusHolder() != null){
                    getBusHolder().radioButton.setChecked(false);
                }
                // Expands the credit row with the generic choose-card label, card name string,
                // card icon and hidden description, undoing any earlier pick shown there. No ids
                // are reported here; they come from showCreditOptions once the user picks a
                // concrete card option.
                if(getCreditHolder() != null && getCreditRow(getCreditHolder()) != null){
                    getCreditHolder().radioButton.setChecked(true);
                    getCreditRow(getCreditHolder()).setVisibility(View.VISIBLE);
                    getCreditHolder().notesText.setTypeface(titleTypeface);
                    getCreditHolder().notesText.setText(activity.getResources().getString(R.string.chooseCardOption));
                    getCreditHolder().detailText.setText(activity.getResources().getString(R.string.creditDebitCard));
                    getCreditHolder().logoView.setImageResource(R.drawable.credit_card_icon);
                    getCreditHolder().descriptionView.setVisibility(View.GONE);
                }
                break;
            // Shop row chosen.
            case 4:
                if(getAddressHolder() != null && getAddressRow(getAddressHolder()) != null) {
                    if (getAddressRow(getAddressHolder()).getVisibility() == View.VISIBLE) {
                        getAddressRow(getAddressHolder()).setVisibility(View.GONE);
                        getAddressHolder().radioButton.setChecked(false);
                    }
                }
                if(getCreditHolder() != null && getCreditRow(getCreditHolder()) != null) {
                    if (getCreditRow(getCreditHolder()).getVisibility() == View.VISIBLE) {
                        getCreditRow(getCreditHolder()).setVisibility(View.GONE);
                        getCreditHolder().radioButton.setChecked(false);
                    }
                }
                if(getWalletHolder() != null && getWalletRow(getWalletHolder()) != null) {
                    if (getWalletRow(getWalletHolder()).getVisibility() == View.VISIBLE) {
                        getWalletRow(getWalletHolder()).setVisibility(View.GONE);
                        getWalletHolder().radioButton.setChecked(false);
                    }
                }
                if(getInternetHolder() != null && getInternetRow(getInternetHolder()) != null) {
                    if (getInternetRow(getInternetHolder()).getVisibility() == View.VISIBLE) {
                        getInternetRow(getInternetHolder()).setVisibility(View.GONE);
                        getInternetHolder().radioButton.setChecked(false);
                    }
                }
                if(getMbankingHolder() != null && getMbankingRow(getMbankingHolder()) != null) {
                    if (getMbankingRow(getMbankingHolder()).getVisibility() == View.VISIBLE) {
                        getMbankingRow(getMbankingHolder()).setVisibility(View.GONE);
                        getMbankingHolder().radioButton.setChecked(false);
                    }
                }
                if(getKbzHolder() != null){
                    getKbzHolder().radioButton.setChecked(false);
                }
                if (getWaveHolder() != null){
                    getWaveHolder().radioButton.setChecked(false);
                }
                if(getBusHolder() != null){
                    getBusHolder().radioButton.setChecked(false);
                }
                // Expands the shop row and fills it from the given subcategory: the option label,
                // its name, and its description in the same HTML wrapper the option dialogs use.
                // Unlike case 6, the logo is left as it was.
                if(getShopHolder() != null && getShopRow(getShopHolder()) != null) {
                    getShopHolder().radioButton.setChecked(true);
                    getShopRow(getShopHolder()).setVisibility(View.VISIBLE);
                    paymentListener = (PaymentListener) activity;
                    getShopHolder().notesText.setTypeface(titleTypeface);
                    getShopHolder().notesText.setText("Change Option");
                    getShopHolder().detailText.setText(subCategory.getName());
                    getShopHolder().descriptionView.loadDataWithBaseURL("",
                            "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/font/Montserrat-Regular.ttf\")}body {font-family: MyFont;font-size: small;text-align: justify;}</style></head><body>"
                            + subCategory.getDescription() + "</body></html>", "text/html", "UTF-8", "");
                    paymentListener.getCategoryId(subCategory.getCategoryId());
                    paymentListener.getSubCategoryId(subCategory.getSubCategoryId());
                    paymentListener.callCardDetailAPI(subCategory.getCategoryId(), subCategory.getSubCategoryId());
                }
                break;
            // Mobile banking row chosen.
            case 5:
                if(getAddressHolder() != null && getAddressRow(getAddressHolder()) != null) {
                    if (getAddressRow(getAddressHolder()).getVisibility() == View.VISIBLE) {
                        getAddressRow(getAddressHolder()).setVisibility(View.GONE);
                        getAddressHolder().radioButton.setChecked(false);
                    }
                }
                if(getCreditHolder() != null && getCreditRow(getCreditHolder()) != null) {
                    if (getCreditRow(getCreditHolder()).getVisibility() == View.VISIBLE) {
                        getCreditRow(getCreditHolder()).setVisibility(View.GONE);
                        getCreditHolder().radioButton.setChecked(false);
                    }
                }
                if(getShopHolder() != null && getShopRow(getShopHolder()) != null) {
                    if (getShopRow(getShopHolder()).getVisibility() == View.VISIBLE) {
                        getShopRow(getShopHolder()).setVisibility(View.GONE);
                        getShopHolder().radioButton.setChecked(false);
                    }
                }
                if(getWalletHolder() != null && getWalletRow(getWalletHolder()) != null) {
                    if (getWalletRow(getWalletHolder()).getVisibility() == View.VISIBLE) {
                        getWalletRow(getWalletHolder()).setVisibility(View.GONE);
                        getWalletHolder().radioButton.setChecked(false);
                    }
                }
                if(getInternetHolder() != null && getInternetRow(getInternetHolder()) != null) {
                    if (getInternetRow(getInternetHolder()).getVisibility() == View.VISIBLE) {
                        getInternetRow(getInternetHolder()).setVisibility(View.GONE);
                        getInternetHolder().radioButton.setChecked(false);
                    }
                }
                if(getKbzHolder() != null){
                    getKbzHolder().radioButton.setChecked(false);
                }
                if (getWaveHolder() != null){
                    getWaveHolder().radioButton.setChecked(false);
                }
                if(getBusHolder() != null){
                    getBusHolder().radioButton.setChecked(false);
                }
                // Expanding shows the phone code and number fields. The ids reported next let the
                // listener act before a number is typed.
                if(getMbankingHolder() != null && getMbankingRow(getMbankingHolder()) != null) {
                    paymentListener = null;
                    getMbankingHolder().radioButton.setChecked(true);
                    getMbankingRow(getMbankingHolder()).setVisibility(View.VISIBLE);
                    paymentListener = (PaymentListener) activity;
                    paymentListener.getCategoryId(subCategory.getCategoryId());
                    paymentListener.getSubCategoryId(subCategory.getSubCategoryId());
                    paymentListener.callCardDetailAPI(subCategory.getCategoryId(), subCategory.getSubCategoryId());
                }
                break;

            // Internet banking row chosen.
            case 6:
                if(getAddressHolder() != null && getAddressRow(getAddressHolder()) != null) {
                    if (getAddressRow(getAddressHolder()).getVisibility() == View.VISIBLE) {
                        getAddressRow(getAddressHolder()).setVisibility(View.GONE);
                        getAddressHolder().radioButton.setChecked(false);
                    }
                }
                if(getCreditHolder() != null && getCreditRow(getCreditHolder()) != null) {
                    if (getCreditRow(getCreditHolder()).getVisibility() == View.VISIBLE) {
                        getCreditRow(getCreditHolder()).setVisibility(View.GONE);
                        getCreditHolder().radioButton.setChecked(false);
                    }
                }
                if(getWalletHolder() != null && getWalletRow(getWalletHolder()) != null) {
                    if (getWalletRow(getWalletHolder()).getVisibility() == View.VISIBLE) {
                        getWalletRow(getWalletHolder()).setVisibility(View.GONE);
                        getWalletHolder().radioButton.setChecked(false);
                    }
                }
                if(getShopHolder() != null && getShopRow(getShopHolder()) != null) {
                    if (getShopRow(getShopHolder()).getVisibility() == View.VISIBLE) {
                        getShopRow(getShopHolder()).setVisibility(View.GONE);
                        getShopHolder().radioButton.setChecked(false);
                    }
                }
                if(getMbankingHolder() != null && getMbankingRow(getMbankingHolder()) != null) {
                    if (getMbankingRow(getMbankingHolder()).getVisibility() == View.VISIBLE) {
                        getMbankingRow(getMbankingHolder()).setVisibility(View.GONE);
                        getMbankingHolder().radioButton.setChecked(false);
                    }
                }
                if(getKbzHolder() != null){
                    getKbzHolder().radioButton.setChecked(false);
                }
                if (getWaveHolder() != null){
                    getWaveHolder().radioButton.setChecked(false);
                }
                if(getBusHolder() != null){
                    getBusHolder().radioButton.setChecked(false);
                }
                // Fills the expanded header from the given subcategory, including a Glide-loaded
                // logo with placeholder and error images, before reporting ids and requesting card
                // details.
                if(getInternetHolder() != null && getInternetRow(getInternetHolder()) != null) {
                    getInternetHolder().radioButton.setChecked(true);
                    getInternetRow(getInternetHolder()).setVisibility(View.VISIBLE);
                    paymentListener = (PaymentListener) activity;
                    getInternetHolder().notesText.setTypeface(titleTypeface);
                    getInternetHolder().notesText.setText("Change Option");
                    getInternetHolder().detailText.setText(subCategory.getName());
                    Glide.with(activity).load(subCategory.getImagePath()).placeholder(R.drawable.image_placeholder).error(R.drawable.image_error)
                            .into(getInternetHolder().logoView);
                    getInternetHolder().descriptionView.loadDataWithBaseURL("",
                            "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/font/Montserrat-Regular.ttf\")}body {font-family: MyFont;font-size: small;text-align: justify;}</style></head><body>"
                            + subCategory.getDescription() + "</body></html>", "text/html", "UTF-8", "");
                    paymentListener.getCategoryId(subCategory.getCategoryId());
                    paymentListener.getSubCategoryId(subCategory.getSubCategoryId());
                    paymentListener.callCardDetailAPI(subCategory.getCategoryId(), subCategory.getSubCategoryId());
                }
                break;

            // Kbz row chosen; the address row is checked after the other expandable rows here,
            // with the same effect.
            case 8:
                if(getCreditHolder() != null && getCreditRow(getCreditHolder()) != null) {
                    if (getCreditRow(getCreditHolder()).getVisibility() == View.VISIBLE) {
                        getCreditRow(getCreditHolder()).setVisibility(View.GONE);
                        getCreditHolder().radioButton.setChecked(false);
                    }
                }
                if(getShopHolder() != null && getShopRow(getShopHolder()) != null) {
                    if (getShopRow(getShopHolder()).getVisibility() == View.VISIBLE) {
                        getShopRow(getShopHolder()).setVisibility(View.GONE);
                        getShopHolder().radioButton.setChecked(false);
                    }
                }
                if(getWalletHolder() != null && getWalletRow(getWalletHolder()) != null) {
                    if (getWalletRow(getWalletHolder()).getVisibility() == View.VISIBLE) {
                        getWalletRow(getWalletHolder()).setVisibility(View.GONE);
                        getWalletHolder().radioButton.setChecked(false);
                    }
                }
                if(getInternetHolder() != null && getInternetRow(getInternetHolder()) != null) {
                    if (getInternetRow(getInternetHolder()).getVisibility() == View.VISIBLE) {
                        getInternetRow(getInternetHolder()).setVisibility(View.GONE);
                        getInternetHolder().radioButton.setChecked(false);
                    }
                }
                if(getMbankingHolder() != null && getMbankingRow(getMbankingHolder()) != null) {
                    if (getMbankingRow(getMbankingHolder()).getVisibility() == View.VISIBLE) {
                        getMbankingRow(getMbankingHolder()).setVisibility(View.GONE);
                        getMbankingHolder().radioButton.setChecked(false);
                    }
                }

                if(getAddressHolder() != null && getAddressRow(getAddressHolder()) != null) {
                    if (getAddressRow(getAddressHolder()).getVisibility() == View.VISIBLE) {
                        getAddressRow(getAddressHolder()).setVisibility(View.GONE);
                        getAddressHolder().radioButton.setChecked(false);
                    }
                }

                if (getWaveHolder() != null){
                    getWaveHolder().radioButton.setChecked(false);
                }
                if(getBusHolder() != null){
                    getBusHolder().radioButton.setChecked(false);
                }
                // Checks the Kbz radio, then reports ids and requests card details. If no Kbz row
                // has been bound, nothing is reported.
                if(getKbzHolder() != null){
                    getKbzHolder().radioButton.setChecked(true);
                    paymentListener = (PaymentListener) activity;
                    paymentListener.getCategoryId(subCategory.getCategoryId());
                    paymentListener.getSubCategoryId(subCategory.getSubCategoryId());
                    paymentListener.callCardDetailAPI(subCategory.getCategoryId(), subCategory.getSubCategoryId());
                }
                break;

            // Wave row chosen.
            case 9:
                if(getCreditHolder() != null && getCreditRow(getCreditHolder()) != null) {
                    if (getCreditRow(getCreditHolder()).getVisibility() == View.VISIBLE) {
                        getCreditRow(getCreditHolder()).setVisibility(View.GONE);
                        getCreditHolder().radioButton.setChecked(false);
                    }
                }
                if(getShopHolder() != null && getShopRow(getShopHolder()) != null) {
                    if (getShopRow(getShopHolder()).getVisibility() == View.VISIBLE) {
                        getShopRow(getShopHolder()).setVisibility(View.GONE);
                        getShopHolder().radioButton.setChecked(false);
                    }
                }
                if(getWalletHolder() != null && getWalletRow(getWalletHolder()) != null) {
                    if (getWalletRow(getWalletHolder()).getVisibility() == View.VISIBLE) {
                        getWalletRow(getWalletHolder()).setVisibility(View.GONE);
                        getWalletHolder().radioButton.setChecked(false);
                    }
                }

                if(getInternetHolder() != null && getInternetRow(getInternetHolder()) != null) {
                    if (getInternetRow(getInternetHolder()).getVisibility() == View.VISIBLE) {
                        getInternetRow(getInternetHolder()).setVisibility(View.GONE);
                        getInternetHolder().radioButton.setChecked(false);
                    }
                }

                if(getMbankingHolder() != null && getMbankingRow(getMbankingHolder()) != null) {
                    if (getMbankingRow(getMbankingHolder()).getVisibility() == View.VISIBLE) {
                        getMbankingRow(getMbankingHolder()).setVisibility(View.GONE);
                        getMbankingHolder().radioButton.setChecked(false);
                    }
                }

                if(getAddressHolder() != null && getAddressRow(getAddressHolder()) != null) {
                    if (getAddressRow(getAddressHolder()).getVisibility() == View.VISIBLE) {
                        getAddressRow(getAddressHolder()).setVisibility(View.GONE);
                        getAddressHolder().radioButton.setChecked(false);
                    }
                }
                if(getKbzHolder() != null){
                    getKbzHolder().radioButton.setChecked(false);
                }
                if(getBusHolder() != null){
                    getBusHolder().radioButton.setChecked(false);
                }
                // Checks the Wave radio, then reports ids and requests card details. If no Wave
                // row has been bound, nothing is reported.
                if (getWaveHolder() != null){
                    getWaveHolder().radioButton.setChecked(true);
                    paymentListener = (PaymentListener) activity;
                    paymentListener.getCategoryId(subCategory.getCategoryId());
                    paymentListener.getSubCategoryId(subCategory.getSubCategoryId());
                    paymentListener.callCardDetailAPI(subCategory.getCategoryId(), subCategory.getSubCategoryId());
                }
                break;
        }
    }

    /**
     * Maps each view type from getItemViewType to its layout and holder class. Kbz, Wave and Bus
     * share item_simple_payment. Every type getItemViewType can return has a branch, so the
     * trailing null is reached only for a type this adapter does not produce.
     */
    @Override
    public PaymentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_address_payment, null);
            return new AddressPaymentViewHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_credit_debit_payment, null);
            return new CreditDebitViewHolder(view);
        } else if (viewType == 4) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_shop_payment, null);
            return new ShopPaymentViewHolder(view);
        } else if (viewType == 6) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_internet_banking_payment, null);
            return new InternetBankingViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_wallet_payment, null);
            return new WalletViewHolder(view);
        } else if (viewType == 5) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_mobile_banking_payment, null);
            return new MBankingViewHolder(view);
        } else if (viewType == 8){
            View view = LayoutInflater.from(activity).inflate(R.layout.item_simple_payment, null);
            return new KbzPayViewHolder(view);
        } else if (viewType == 9){
            View view = LayoutInflater.from(activity).inflate(R.layout.item_simple_payment, null);
            return new WavePayViewHolder(view);
        } else if (viewType == 0){
            View view = LayoutInflater.from(activity).inflate(R.layout.item_simple_payment, null);
            return new BusPaymentViewHolder(view);
        }
        return null;
    }

    /**
     * Reads the list size each time, so additions or removals appear once the adapter is notified.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Translates PaymentCategory.getPosition() into a view type: 1 to 1 address, 2 to 2 wallet, 4
     * to 5 mobile banking, 5 to 8 Kbz, 6 to 9 Wave, 0 to 0 bus, and any unlisted value to 1
     * address. Position 3 splits on its subcategories, as below.
     */
    @Override
    public int getItemViewType(int position) {
        int type = items.get(position).getPosition();
        if (type == 1) {
            return 1;
        } else if (type == 3) {
            // Example: position 3 with two subcategories gives 3, the credit row with a
            // pick-an-option dialog. With one subcategory, code "OTC" gives 4, the shop row, and
            // any other code gives 6, internet banking. An empty list throws
            // IndexOutOfBoundsException at get(0), and a null code throws NullPointerException at
            // equals.
            if(items.get(position).getSubCategories().size() > 1){
                return 3;
            } else {
                if(items.get(position).getSubCategories().get(0).getCode().equals("OTC")){
                    return 4;
                }else{
                    return 6;
                }
            }
        } else if (type == 2) {
            return 2;
        } else if (type == 4) {
            return 5;
        } else if (type == 5) {
            return 8;
        } else if (type == 6){
            return 9;
        } else if (type == 0){
            return 0;
        } else {
            // Positions outside the known set fall back to the address layout and holder.
            return 1;
        }
    }

    /**
     * Implemented by all nine holders, and every implementation returns whether paymentListener is
     * set.
     */
    public interface Selectable {
        boolean isSelectable();
    }

    /**
     * Implemented by AddressPaymentViewHolder, whose validate marks the city, phone and address
     * fields and returns true only when all three pass.
     */
    public interface AddressValidator {
        boolean validate();
    }
    /**
     * Implemented by MBankingViewHolder, whose validate checks the phone number field.
     */
    public interface PhoneValidator {
        boolean validate();
    }

    /**
     * Implemented by the hosting activity and obtained by casting it in selectPaymentMethod.
     * getCategoryId and getSubCategoryId return nothing and take an id, so they hand values to the
     * activity. setDeliveryInfo can receive null from showCreditOptions.
     */
    public interface PaymentListener {
        void getCategoryId(int id);

        void getSubCategoryId(int id);
        void setDeliveryInfo(DeliveryInfo deliveryInfo);
        void callCardDetailAPI(int categoryId, int subCategoryId);
    }

    /**
     * Base holder carrying the bound category. onBindViewHolder calls setItem before any bind, so
     * the fields are set whenever a subclass's bind or click handler reads them.
     */
    public class PaymentViewHolder extends RecyclerView.ViewHolder {

        PaymentCategory item;
        PaymentMethodsInfo methodsInfo;
        List<SubCategory> subCategories;
        SubCategory subCategory;

        public PaymentViewHolder(View view) {
            super(view);
        }

        /**
         * subCategory is always the first subcategory, and get(0) throws on an empty list, so
         * every category shown needs at least one. The credit, shop and internet rows keep the
         * full list in subCategories for their logo strips and option dialogs.
         */
        private void setItem(PaymentCategory item) {
            this.item = item;
            this.methodsInfo = item.getPaymentMethods();
            this.subCategories = item.getSubCategories();
            this.subCategory = subCategories.get(0);
        }
    }

    /**
     * Row for a position-3 category with several subcategories. It shows their logos in a
     * horizontal strip and lets the user pick one through showCreditOptions once the row is
     * expanded.
     */
    public class CreditDebitViewHolder extends PaymentViewHolder implements Selectable {

        public RadioButton radioButton;
        public TextView titleText;
        private RecyclerView methodList;
        public TextView subtitleText;
        public RelativeLayout contentLayout;
        public TextView amountText;
        public TextView currencyText;
        public RelativeLayout headerLayout;
        public ImageView logoView;
        public TextView detailText;
        public RelativeLayout collapseLayout;
        public TextView notesText;
        public TextView notesTitle;
        public WebView descriptionView;
        public RelativeLayout bottomLayout;


        /**
         * Looks up its views from the credit layout and registers itself as selectableHolder at
         * creation, before any bind.
         */
        public CreditDebitViewHolder(View view) {
            super(view);
            radioButton = (RadioButton) view.findViewById(R.id.paymentRadio);
            titleText = (TextView) view.findViewById(R.id.rankTitle);
            methodList = (RecyclerView) view.findViewById(R.id.methodList);
            subtitleText = (TextView) view.findViewById(R.id.methodCaption);
            contentLayout = (RelativeLayout) view.findViewById(R.id.paymentContent);
            amountText = (TextView) view.findViewById(R.id.paymentFee);
            currencyText = (TextView) view.findViewById(R.id.paymentFeeLabel);
            headerLayout = (RelativeLayout) view.findViewById(R.id.optionLayout);
            logoView = (ImageView) view.findViewById(R.id.optionLogo);
            detailText = (TextView) view.findViewById(R.id.optionName);
            collapseLayout = (RelativeLayout) view.findViewById(R.id.changeOptionLayout);
            notesTitle = (TextView) view.findViewById(R.id.notesTitle);
            notesText = (TextView) view.findViewById(R.id.changeOptionText);
            descriptionView = (WebView) view.findViewById(R.id.optionDescription);
            bottomLayout = (RelativeLayout) view.findViewById(R.id.paymentBottom);

            selectableHolder = this;
        }

        /**
         * Records this holder in creditDebitHolder so selectPaymentMethod and the change-option
         * click can reach it, then fills the texts and fee and wires the listeners. Each set call
         * replaces the previous listener, so a recycled view keeps one of each.
         */
        private void bind() {
            creditDebitHolder = this;
            titleText.setTypeface(titleTypeface);
            titleText.setText(methodsInfo.getRankTitle());
            subtitleText.setTypeface(captionTypeface);
            subtitleText.setText(methodsInfo.getRankCaption());
            // item.columnCount is a color resource id and is resolved against the activity on
            // every bind.
            itemView.setBackgroundColor(ContextCompat.getColor(activity, item.columnCount));
            // The fee text is the currency name, a space, then creditCardFee formatted by
            // TravelHelper for that currency name. The current currency is fetched from the
            // application twice.
            amountText.setTypeface(titleTypeface);
            amountText.setText(OwayTravelApp.getInstance().getCurrency(activity).getCurrencyName() + " "+
                    TravelHelper.formatPriceForCurrencyCode(creditCardFee, OwayTravelApp.getInstance().getCurrency(activity).getCurrencyName()));
            currencyText.setTypeface(titleTypeface);
            // The radio and the whole row both select code 3, which expands the row but reports no
            // ids until an option is picked.
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OwayTravelApp.trackEventWithLabel("Tour Payment", "Choose Payment", "Credit Debit");
                    selectPaymentMethod(3, subCategory);
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OwayTravelApp.trackEventWithLabel("Tour Payment", "Choose Payment", "Credit Debit");
                    selectPaymentMethod(3, subCategory);
                }
            });

            // A fresh layout manager and logo adapter are built on every bind, so the strip always
            // reflects the bound item's subcategories.
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
            SubCategoryImageAdapter subCategoryImageAdapter = new SubCategoryImageAdapter(activity, subCategories);
            methodList.setLayoutManager(layoutManager);
            methodList.setAdapter(subCategoryImageAdapter);

            // Prepares the WebView for option descriptions: gray background, JavaScript enabled,
            // pinch zoom without on-screen controls, and a plain WebViewClient so page navigations
            // stay inside the view.
            descriptionView.setBackgroundColor(Color.parseColor("#F1F1F1"));
            descriptionView.getSettings().setJavaScriptEnabled(true);
            descriptionView.getSettings().setBuiltInZoomControls(true);
            descriptionView.getSettings().setDisplayZoomControls(false);
            descriptionView.setWebViewClient(new WebViewClient());
            // Opens the option dialog for creditDebitHolder, which this bind has just set to this
            // holder.
            collapseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCreditOptions(creditDebitHolder, subCategories);
                }
            });

            detailText.setTypeface(captionTypeface);
            notesText.setTypeface(captionTypeface);
            // Resets the notes label from resources on each bind; a later pick or selection
            // overwrites it with the literal label.
            notesText.setText(activity.getResources().getString(R.string.changeOption));
            notesTitle.setTypeface(captionTypeface);
            notesTitle.setText(activity.getResources().getString(R.string.paymentNotes));

        }

        /**
         * True once selectPaymentMethod has run on this adapter, whichever row was picked.
         */
        @Override
        public boolean isSelectable() {
            return paymentListener != null;
        }
    }

    /**
     * Row whose expanded part asks for a phone number with a country calling code. It serves as
     * the adapter's phoneValidator.
     */
    public class MBankingViewHolder extends PaymentViewHolder implements Selectable, PhoneValidator {

        public RadioButton radioButton;
        public TextView titleText;
        public ImageView iconView;
        public TextView subtitleText;
        public TextView detailText;
        public RelativeLayout contentLayout;
        public RelativeLayout backgroundLayout;
        public RelativeLayout bottomLayout;
        public TextView amountText;
        public TextView descriptionText;
        public WebView descriptionView;
        private TextInputLayout phoneCodeLayout;
        private TextInputLayout phoneNumberField;

        /**
         * Registers as both selectableHolder and phoneValidator at creation, before any bind.
         */
        public MBankingViewHolder(View view) {
            super(view);
            radioButton = (RadioButton) view.findViewById(R.id.paymentRadio);
            titleText = (TextView) view.findViewById(R.id.rankTitle);
            iconView = (ImageView) view.findViewById(R.id.paymentIcon);
            subtitleText = (TextView) view.findViewById(R.id.rankCaption);
            detailText = (TextView) view.findViewById(R.id.paymentCaption);
            backgroundLayout = (RelativeLayout) view.findViewById(R.id.paymentDetails);
            contentLayout = (RelativeLayout) view.findViewById(R.id.paymentContent);
            amountText = (TextView) view.findViewById(R.id.paymentFee);
            descriptionText = (TextView) view.findViewById(R.id.paymentFeeLabel);
            descriptionView = (WebView) view.findViewById(R.id.paymentDescription);
            phoneCodeLayout = (TextInputLayout) view.findViewById(R.id.phoneCodeInput);
            phoneNumberField = (TextInputLayout) view.findViewById(R.id.phoneNumberInput);
            bottomLayout = (RelativeLayout) view.findViewById(R.id.paymentBottom);
            selectableHolder = this;
            phoneValidator = this;

        }

        /**
         * Records this holder, fills texts, colors and fee, loads the subcategory description, and
         * wires the code picker, the number watcher and the enter key. item.rowCount colors the
         * expandable area as columnCount colors the whole row.
         */
        private void bindMbanking() {
            mbankingHolder = this;
            titleText.setTypeface(titleTypeface);
            titleText.setText(methodsInfo.getRankTitle());
            subtitleText.setTypeface(captionTypeface);
            subtitleText.setText(methodsInfo.getRankCaption());
            detailText.setTypeface(titleTypeface);
            detailText.setText(subCategory.getCaption());
            itemView.setBackgroundColor(ContextCompat.getColor(activity, item.columnCount));
            backgroundLayout.setBackgroundColor(ContextCompat.getColor(activity, item.rowCount));
            amountText.setTypeface(titleTypeface);
            // The fee text uses mbankingFee with the same currency-name prefix as the other rows.
            amountText.setText(OwayTravelApp.getInstance().getCurrency(activity).getCurrencyName() + " "+
                    TravelHelper.formatPriceForCurrencyCode(mbankingFee, OwayTravelApp.getInstance().getCurrency(activity).getCurrencyName()));
            descriptionText.setTypeface(titleTypeface);
            // The radio and the row both select code 5, which expands this row and reports its
            // ids.
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OwayTravelApp.trackEventWithLabel("Tour Payment", "Choose Payment", "MBanking");
                    selectPaymentMethod(5, subCategory);
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OwayTravelApp.trackEventWithLabel("Tour Payment", "Choose Payment", "MBanking");
                    selectPaymentMethod(5, subCategory);
                }
            });
            descriptionView.setBackgroundColor(Color.parseColor("#F1F1F1"));
            descriptionView.getSettings().setJavaScriptEnabled(true);
            descriptionView.getSettings().setBuiltInZoomControls(true);
            descriptionView.getSettings().setDisplayZoomControls(false);
            descriptionView.setWebViewClient(new WebViewClient());
            // Loaded as raw HTML without the font wrapper the option dialogs add, so this
            // description uses the WebView's default styling.
            descriptionView.loadDataWithBaseURL("", subCategory.getDescription(), "text/html", "UTF-8", "");
            phoneCodeLayout.setTypeface(captionTypeface);
            // Tapping the code field opens the country code picker for mbankingHolder, the holder
            // this bind just recorded.
            phoneCodeLayout.getEditText().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMbankingCodePicker(mbankingHolder, subCategory);
                }
            });

            phoneNumberField.setTypeface(captionTypeface);
            // Attaches whatever listener the previous bindMbanking left. On the first bind the
            // field is still null, so the hint logic below takes effect only from the next bind.
            phoneNumberField.getEditText().setOnFocusChangeListener(mbankingFocusListener);
            // Each bind adds another TextWatcher, and addTextChangedListener keeps earlier ones,
            // so a recycled view runs one per past bind. Every edit re-reports the ids and needs
            // paymentListener to be set already.
            phoneNumberField.getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    paymentListener.getCategoryId(subCategory.getCategoryId());
                    paymentListener.getSubCategoryId(subCategory.getSubCategoryId());
                }
            });

            // On key-down of Enter it hides the keyboard and re-reports the ids. Returning true
            // consumes the key so no newline or editor action follows; other keys return false and
            // behave normally.
            phoneNumberField.getEditText().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int i, KeyEvent keyEvent) {
                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        switch (i) {
                            case KeyEvent.KEYCODE_ENTER:
                                hideKeyboard(activity);
                                paymentListener.getCategoryId(subCategory.getCategoryId());
                                paymentListener.getSubCategoryId(subCategory.getSubCategoryId());
                                return true;
                        }
                    }
                    return false;
                }
            });
            // Defaults the code to "+95" only when the field is empty, so a code picked earlier
            // survives a rebind of the same view.
            if (phoneCodeLayout.getEditText().getText().toString().isEmpty()) {
                phoneCodeLayout.getEditText().setText("+" + "95");
            }
            // On gaining focus with "+95" in the code field, the number field shows
            // phoneNumberHint; with any other code, or on losing focus, the hint is cleared.
            mbankingFocusListener = new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        if (phoneCodeLayout.getEditText().getText().toString().equals("+95")) {
                            ((EditText) v).setHint(activity.getResources().getString(R.string.phoneNumberHint));
                        } else {
                            ((EditText) v).setHint("");
                        }
                    } else {
                        ((EditText) v).setHint("");
                    }
                }
            };
        }

        /**
         * Same check every holder uses: true once a selection has set paymentListener.
         */
        @Override
        public boolean isSelectable() {
            return paymentListener != null;
        }

        /**
         * Returns true only for a non-empty number that passes isValidPhone, and a pass clears any
         * shown error. An empty field gets phoneRequired and a failing number gets phoneInvalid.
         * With no EditText in the layout the result is false and no error shows. Example: "123" is
         * non-empty but under 7 characters, so it gets phoneInvalid and false.
         */
        @Override
        public boolean validate() {
            boolean validated = false;
            if (phoneNumberField.getEditText() != null) {
                if (phoneNumberField.getEditText().getText().toString().isEmpty()) {
                    phoneNumberField.setError(activity.getResources().getString(R.string.phoneRequired));
                } else {
                    if (isValidPhone(phoneNumberField.getEditText().getText().toString())) {
                        phoneNumberField.setError(null);
                        validated = true;
                    } else {
                        phoneNumberField.setError(activity.getResources().getString(R.string.phoneInvalid));
                    }
                }
            }
            return validated;
        }
    }



    /**
     * Row for a position-3 category with exactly one subcategory whose code is not "OTC". When
     * selected, it shows that subcategory's name, logo and description.
     */
    public class InternetBankingViewHolder extends PaymentViewHolder implements Selectable {

        public RadioButton radioButton;
        public TextView titleText;
        private RecyclerView methodList;
        public TextView subtitleText;
        public RelativeLayout contentLayout;
        public TextView amountText;
        public TextView currencyText;
        public RelativeLayout headerLayout;
        public ImageView logoView;
        public TextView detailText;
        public RelativeLayout collapseLayout;
        public TextView notesText;
        public TextView notesTitle;
        public WebView descriptionView;
        public RelativeLayout bottomLayout;

        /**
         * Uses the same view ids as the credit layout and registers itself as selectableHolder at
         * creation.
         */
        public InternetBankingViewHolder(View view) {
            super(view);
            radioButton = (RadioButton) view.findViewById(R.id.paymentRadio);
            titleText = (TextView) view.findViewById(R.id.rankTitle);
            methodList = (RecyclerView) view.findViewById(R.id.methodList);
            subtitleText = (TextView) view.findViewById(R.id.methodCaption);
            contentLayout = (RelativeLayout) view.findViewById(R.id.paymentContent);
            amountText = (TextView) view.findViewById(R.id.paymentFee);
            currencyText = (TextView) view.findViewById(R.id.paymentFeeLabel);
            headerLayout = (RelativeLayout) view.findViewById(R.id.optionLayout);
            logoView = (ImageView) view.findViewById(R.id.optionLogo);
            detailText = (TextView) view.findViewById(R.id.optionName);
            collapseLayout = (RelativeLayout) view.findViewById(R.id.changeOptionLayout);
            notesTitle = (TextView) view.findViewById(R.id.notesTitle);
            notesText = (TextView) view.findViewById(R.id.changeOptionText);
            descriptionView = (WebView) view.findViewById(R.id.optionDescription);
            bottomLayout = (RelativeLayout) view.findViewById(R.id.paymentBottom);

            selectableHolder = this;
        }

         /**
          * Records this holder for selectPaymentMethod and the change-option click, then fills the
          * texts and internetBankingFee, and wires code 6 to both the radio and the row.
          */
         private void bind() {
            internetBankingHolder = this;
            titleText.setTypeface(titleTypeface);
            titleText.setText(methodsInfo.getRankTitle());
            subtitleText.setTypeface(captionTypeface);
            subtitleText.setText(methodsInfo.getRankCaption());
            itemView.setBackgroundColor(ContextCompat.getColor(activity, item.columnCount));
            amountText.setTypeface(titleTypeface);
            amountText.setText(OwayTravelApp.getInstance().getCurrency(activity).getCurrencyName() + " "+
                    TravelHelper.formatPriceForCurrencyCode(internetBankingFee, OwayTravelApp.getInstance().getCurrency(activity).getCurrencyName()));
            currencyText.setTypeface(titleTypeface);
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OwayTravelApp.trackEventWithLabel("Tour Payment", "Choose Payment", "Internet Banking");
                    selectPaymentMethod(6, subCategory);
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OwayTravelApp.trackEventWithLabel("Tour Payment", "Choose Payment", "Internet Banking");
                    selectPaymentMethod(6, subCategory);
                }
            });
            // The change-option area is hidden on every bind, and selectPaymentMethod case 6 does
            // not change its visibility.
            collapseLayout.setVisibility(View.GONE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
            SubCategoryImageAdapter subCategoryImageAdapter = new SubCategoryImageAdapter(activity, subCategories);

            methodList.setLayoutManager(layoutManager);
            methodList.setAdapter(subCategoryImageAdapter);

            detailText.setTypeface(captionTypeface);
            notesText.setTypeface(captionTypeface);
            notesText.setText(activity.getResources().getString(R.string.changeOption));
            notesTitle.setTypeface(captionTypeface);
            notesTitle.setText(activity.getResources().getString(R.string.paymentNotes));

            descriptionView.setBackgroundColor(Color.parseColor("#F1F1F1"));
            descriptionView.getSettings().setJavaScriptEnabled(true);
            descriptionView.getSettings().setBuiltInZoomControls(true);
            descriptionView.getSettings().setDisplayZoomControls(false);
            descriptionView.setWebViewClient(new WebViewClient());
            // Opens showInternetBankingOptions with internetBankingHolder, which this bind has
            // just set to this holder.
            collapseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showInternetBankingOptions(internetBankingHolder, subCategories);
                }
            });

        }

        /**
         * True once selectPaymentMethod has set paymentListener.
         */
        @Override
        public boolean isSelectable() {
            return paymentListener != null;
        }
    }

    /**
     * Row for a position-3 category whose single subcategory has code "OTC". Besides the option
     * header it shows pay-at-shop steps, six partner logos and a link to the partners screen.
     */
    public class ShopPaymentViewHolder extends PaymentViewHolder implements Selectable {

        public RadioButton radioButton;
        public TextView titleText;
        private RecyclerView methodList;
        public TextView subtitleText;
        public RelativeLayout contentLayout;
        public TextView amountText;
        public TextView currencyText;
        public RelativeLayout headerLayout;
        public ImageView logoView;
        public TextView detailText;
        public RelativeLayout collapseLayout;
        public TextView notesText;
        public TextView notesTitle;
        public WebView descriptionView;
        private TextView shopHeader;
        private ImageView paymentLogo1;
        private ImageView paymentLogo2;
        private ImageView paymentLogo3;
        private ImageView paymentLogo4;
        private ImageView paymentLogo5;
        private ImageView paymentLogo6;
        private TextView stepOneText;
        private TextView stepTwoText;
        private TextView stepThreeText;
        private TextView stepFourText;
        private TextView stepFiveText;
        private TextView stepSixText;
        private TextView partnersLink;
        public RelativeLayout bottomLayout;

        /**
         * Looks up the shared option views plus the shop header, six logos, six step texts and the
         * partners link, then registers as selectableHolder.
         */
        public ShopPaymentViewHolder(View view) {
            super(view);
            radioButton = (RadioButton) view.findViewById(R.id.paymentRadio);
            titleText = (TextView) view.findViewById(R.id.rankTitle);
            methodList = (RecyclerView) view.findViewById(R.id.methodList);
            subtitleText = (TextView) view.findViewById(R.id.methodCaption);
            contentLayout = (RelativeLayout) view.findViewById(R.id.paymentContent);
            amountText = (TextView) view.findViewById(R.id.paymentFee);
            currencyText = (TextView) view.findViewById(R.id.paymentFeeLabel);
            headerLayout = (RelativeLayout) view.findViewById(R.id.optionLayout);
            logoView = (ImageView) view.findViewById(R.id.optionLogo);
            detailText = (TextView) view.findViewById(R.id.optionName);
            collapseLayout = (RelativeLayout) view.findViewById(R.id.changeOptionLayout);
            notesTitle = (TextView) view.findViewById(R.id.notesTitle);
            notesText = (TextView) view.findViewById(R.id.changeOptionText);
            descriptionView = (WebView) view.findViewById(R.id.optionDescription);
            shopHeader = (TextView)view.findViewById(R.id.shopHeader);
            paymentLogo1 = (ImageView)view.findViewById(R.id.partnerLogo1);
            paymentLogo2 = (ImageView)view.findViewById(R.id.partnerLogo2);
            paymentLogo3 = (ImageView)view.findViewById(R.id.partnerLogo3);
            paymentLogo4 = (ImageView)view.findViewById(R.id.partnerLogo4);
            paymentLogo5 = (ImageView)view.findViewById(R.id.partnerLogo5);
            paymentLogo6 = (ImageView)view.findViewById(R.id.partnerLogo6);
            stepOneText = (TextView)view.findViewById(R.id.stepText1);
            stepTwoText = (TextView)view.findViewById(R.id.stepText2);
            stepThreeText = (TextView)view.findViewById(R.id.stepText3);
            stepFourText = (TextView)view.findViewById(R.id.stepText4);
            stepFiveText = (TextView)view.findViewById(R.id.stepText5);
            stepSixText = (TextView)view.findViewById(R.id.stepText6);
            partnersLink = (TextView)view.findViewById(R.id.partnersLink);
            bottomLayout = (RelativeLayout)view.findViewById(R.id.paymentBottom);
            selectableHolder = this;
        }

         /**
          * Records this holder, fills texts and shopFee, and wires code 4 to both the radio and
          * the row.
          */
         private void bind() {
            shopHolder = this;
            titleText.setTypeface(titleTypeface);
            titleText.setText(methodsInfo.getRankTitle());
            subtitleText.setTypeface(captionTypeface);
            subtitleText.setText(methodsInfo.getRankCaption());
            itemView.setBackgroundColor(ContextCompat.getColor(activity, item.columnCount));
            amountText.setTypeface(titleTypeface);
            amountText.setText(OwayTravelApp.getInstance().getCurrency(activity).getCurrencyName() + " "+
                    TravelHelper.formatPriceForCurrencyCode(shopFee, OwayTravelApp.getInstance().getCurrency(activity).getCurrencyName()));
            currencyText.setTypeface(titleTypeface);
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OwayTravelApp.trackEventWithLabel("Tour Payment", "Choose Payment", "Pay At Shop Near You");
                    selectPaymentMethod(4, subCategory);
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OwayTravelApp.trackEventWithLabel("Tour Payment", "Choose Payment", "Pay At Shop Near You");
                    selectPaymentMethod(4, subCategory);
                }
            });

            // As with internet banking, the change-option area is hidden on each bind, and
            // selection does not show it.
            collapseLayout.setVisibility(View.GONE);

            LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
            SubCategoryImageAdapter subCategoryImageAdapter = new SubCategoryImageAdapter(activity, subCategories);
            methodList.setLayoutManager(layoutManager);
            methodList.setAdapter(subCategoryImageAdapter);

            detailText.setTypeface(captionTypeface);

            notesText.setTypeface(captionTypeface);
            notesText.setText(activity.getResources().getString(R.string.changeOption));

            notesTitle.setTypeface(captionTypeface);
            notesTitle.setText(activity.getResources().getString(R.string.paymentNotes));

            descriptionView.setBackgroundColor(Color.parseColor("#F1F1F1"));
            descriptionView.getSettings().setJavaScriptEnabled(true);
            descriptionView.getSettings().setBuiltInZoomControls(true);
            descriptionView.getSettings().setDisplayZoomControls(false);
            descriptionView.setWebViewClient(new WebViewClient());
            collapseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showShopOptions(shopHolder, subCategories);
                }
            });

            shopHeader.setTypeface(titleTypeface);
            shopHeader.setText(activity.getResources().getString(R.string.payAtShopTitle));

            stepOneText.setTypeface(captionTypeface);
            stepTwoText.setTypeface(captionTypeface);
            stepThreeText.setTypeface(captionTypeface);
            stepFourText.setTypeface(captionTypeface);
            stepFiveText.setTypeface(captionTypeface);
            stepSixText.setTypeface(captionTypeface);

            stepOneText.setText(activity.getResources().getString(R.string.shopStep1));
            // Step two gets three spaces appended after its resource text; the other steps are
            // used as they are.
            stepTwoText.setText(activity.getResources().getString(R.string.shopStep2)+ "   ");
            stepThreeText.setText(activity.getResources().getString(R.string.shopStep3));
            stepFourText.setText(activity.getResources().getString(R.string.shopStep4));
            stepFiveText.setText(activity.getResources().getString(R.string.shopStep5));
            stepSixText.setText(activity.getResources().getString(R.string.shopStep6));

            // The partner logos are fixed drawables, not taken from the subcategory data, so they
            // are the same for every shop row.
            paymentLogo1.setImageResource(R.drawable.partner_logo1);
            paymentLogo2.setImageResource(R.drawable.partner_logo2);
            paymentLogo3.setImageResource(R.drawable.partner_logo3);
            paymentLogo4.setImageResource(R.drawable.partner_logo4);
            paymentLogo5.setImageResource(R.drawable.partner_logo5);
            paymentLogo6.setImageResource(R.drawable.partner_logo6);

            partnersLink.setTypeface(titleTypeface);
            partnersLink.setText(activity.getResources().getString(R.string.viewPaymentPartners));


            // Opens PaymentPartnersActivity from the adapter's activity with no extras, so that
            // screen gets nothing about the current booking from this row.
            partnersLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent =  new Intent(activity, PaymentPartnersActivity.class);
                    activity.startActivity(intent);
                }
            });

        }

        /**
         * True once selectPaymentMethod has set paymentListener.
         */
        @Override
        public boolean isSelectable() {
            return paymentListener != null;
        }
    }

    /**
     * Row with an HTML caption and note taken from string resources. When chosen it expands
     * backgroundLayout.
     */
    public class WalletViewHolder extends PaymentViewHolder implements Selectable {

        public RadioButton radioButton;
        public TextView titleText;
        public TextView subtitleText;
        public TextView captionText;
        public ImageView iconView;
        public RelativeLayout contentLayout;
        public TextView amountText;
        public TextView feeText;
        public RelativeLayout backgroundLayout;
        public TextView walletNote;
        public RelativeLayout rowLayout;

        /**
         * backgroundLayout comes from R.id.optionLayout and rowLayout from R.id.paymentBottom;
         * selectPaymentMethod toggles only backgroundLayout.
         */
        public WalletViewHolder(View view) {
            super(view);
            radioButton = (RadioButton) view.findViewById(R.id.paymentRadio);
            titleText = (TextView) view.findViewById(R.id.rankTitle);
            subtitleText = (TextView) view.findViewById(R.id.rankCaption);
            captionText = (TextView) view.findViewById(R.id.paymentCaption);
            iconView = (ImageView) view.findViewById(R.id.paymentIcon);
            contentLayout = (RelativeLayout) view.findViewById(R.id.paymentContent);
            amountText = (TextView) view.findViewById(R.id.paymentFee);
            feeText = (TextView) view.findViewById(R.id.paymentFeeLabel);
            backgroundLayout = (RelativeLayout) view.findViewById(R.id.optionLayout);
            walletNote = (TextView) view.findViewById(R.id.walletNote);
            rowLayout = (RelativeLayout) view.findViewById(R.id.paymentBottom);

            selectableHolder = this;
        }

        /**
         * Records this holder for selectPaymentMethod, fills texts, colors and walletFee, and
         * wires code 2 to the radio and the row.
         */
        private void bind() {
            walletHolder = this;
            titleText.setTypeface(titleTypeface);
            titleText.setText(methodsInfo.getRankTitle());
            subtitleText.setTypeface(captionTypeface);
            // On API 24 and above fromHtml takes FROM_HTML_MODE_LEGACY; older versions have only
            // the single-argument form, so both branches parse the same resource markup.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                subtitleText.setText(Html.fromHtml(activity.getResources().getString(R.string.walletCaption),Html.FROM_HTML_MODE_LEGACY));
            } else {
                subtitleText.setText(Html.fromHtml(activity.getResources().getString(R.string.walletCaption)));
            }
            captionText.setTypeface(titleTypeface);
            // Here captionText carries the rank caption and subtitleText the walletCaption
            // resource, unlike the other rows, where subtitleText carries the rank caption.
            captionText.setText(methodsInfo.getRankCaption());
            itemView.setBackgroundColor(ContextCompat.getColor(activity, item.columnCount));
            backgroundLayout.setBackgroundColor(ContextCompat.getColor(activity, item.rowCount));
            amountText.setTypeface(titleTypeface);
            amountText.setText(OwayTravelApp.getInstance().getCurrency(activity).getCurrencyName() + " "+
                    TravelHelper.formatPriceForCurrencyCode(walletFee, OwayTravelApp.getInstance().getCurrency(activity).getCurrencyName()));
            feeText.setTypeface(titleTypeface);
            walletNote.setTypeface(titleTypeface);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                walletNote.setText(Html.fromHtml(activity.getResources().getString(R.string.walletNote),Html.FROM_HTML_MODE_LEGACY));
            } else {
                walletNote.setText(Html.fromHtml(activity.getResources().getString(R.string.walletNote)));
            }

            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OwayTravelApp.trackEventWithLabel("Tour Payment", "Choose Payment", "Wallet");
                    selectPaymentMethod(2, subCategory);
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OwayTravelApp.trackEventWithLabel("Tour Payment", "Choose Payment", "Wallet");
                    selectPaymentMethod(2, subCategory);
                }
            });

        }

        /**
         * True once selectPaymentMethod has set paymentListener.
         */
        @Override
        public boolean isSelectable() {
            return paymentListener != null;
        }
    }

    /**
     * Row collecting city, phone code, phone number and address for delivery. It keeps the shared
     * deliveryInfo in step with those fields and serves as the adapter's addressValidator.
     */
    public class AddressPaymentViewHolder extends PaymentViewHolder implements Selectable, AddressValidator {

        public RadioButton radioButton;
        public TextView titleText;
        public ImageView iconView;
        public TextView subtitleText;
        public TextView detailText;
        public RelativeLayout contentLayout;
        public RelativeLayout backgroundLayout;
        public TextView amountText;
        public TextView feeText;
        public WebView descriptionView;
        private TextInputLayout cityLayout;
        private TextInputLayout phoneCodeLayout;
        private TextInputLayout phoneNumberLayout;
        private TextInputLayout addressLayout;
        public RelativeLayout bottomLayout;

        /**
         * Registers as selectableHolder and addressValidator at creation, so getAddressValidator
         * returns the newest address holder even before it binds.
         */
        public AddressPaymentViewHolder(View view) {
            super(view);
            radioButton = (RadioButton) view.findViewById(R.id.paymentRadio);
            titleText = (TextView) view.findViewById(R.id.rankTitle);
            iconView = (ImageView) view.findViewById(R.id.paymentIcon);
            subtitleText = (TextView) view.findViewById(R.id.rankCaption);
            detailText = (TextView) view.findViewById(R.id.paymentCaption);
            backgroundLayout = (RelativeLayout) view.findViewById(R.id.paymentDetails);
            contentLayout = (RelativeLayout) view.findViewById(R.id.paymentContent);
            amountText = (TextView) view.findViewById(R.id.paymentFee);
            feeText = (TextView) view.findViewById(R.id.paymentFeeLabel);
            descriptionView = (WebView) view.findViewById(R.id.paymentDescription);
            cityLayout = (TextInputLayout) view.findViewById(R.id.cityInput);
            phoneCodeLayout = (TextInputLayout) view.findViewById(R.id.phoneCodeInput);
            phoneNumberLayout = (TextInputLayout) view.findViewById(R.id.phoneNumberInput);
            addressLayout = (TextInputLayout) view.findViewById(R.id.addressInput);
            bottomLayout = (RelativeLayout) view.findViewById(R.id.paymentBottom);
            selectableHolder = this;
            addressValidator = this;
        }

        /**
         * Records this holder, fills texts, icon, colors and addressFee, and loads the
         * description. It then wires the pickers, watchers and key handler, sets defaults, and
         * finally builds the focus listener the next bind will attach.
         */
        private void bindAddress() {
            addressHolder = this;
            titleText.setTypeface(titleTypeface);
            titleText.setText(methodsInfo.getRankTitle());
            // The icon is loaded asynchronously by Glide from the subcategory's image path, with
            // placeholder and error images.
            Glide.with(activity).load(subCategory.getImagePath()).placeholder(R.drawable.image_placeholder).error(R.drawable.image_error).into(iconView);
            subtitleText.setTypeface(captionTypeface);
            subtitleText.setText(methodsInfo.getRankCaption());
            detailText.setTypeface(captionTypeface);
            detailText.setText(subCategory.getCaption());
            itemView.setBackgroundColor(ContextCompat.getColor(activity, item.columnCount));
            backgroundLayout.setBackgroundColor(ContextCompat.getColor(activity, item.rowCount));
            amountText.setTypeface(titleTypeface);
            amountText.setText(OwayTravelApp.getInstance().getCurrency(activity).getCurrencyName() + " "+
                    TravelHelper.formatPriceForCurrencyCode(addressFee, OwayTravelApp.getInstance().getCurrency(activity).getCurrencyName()));
            feeText.setTypeface(titleTypeface);
            // The radio and the row both select code 1, which expands this row so the form shows.
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OwayTravelApp.trackEventWithLabel("Tour Payment", "Choose Payment", "COD");
                    selectPaymentMethod(1, subCategory);
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OwayTravelApp.trackEventWithLabel("Tour Payment", "Choose Payment", "COD");
                    selectPaymentMethod(1, subCategory);
                }
            });
            descriptionView.setBackgroundColor(Color.parseColor("#F1F1F1"));
            descriptionView.getSettings().setJavaScriptEnabled(true);
            descriptionView.getSettings().setBuiltInZoomControls(true);
            descriptionView.getSettings().setDisplayZoomControls(false);
            descriptionView.setWebViewClient(new WebViewClient());
            // Loaded as raw HTML without the dialogs' font wrapper.
            descriptionView.loadDataWithBaseURL("", subCategory.getDescription(), "text/html", "UTF-8", "");

            cityLayout.setTypeface(captionTypeface);
            phoneCodeLayout.setTypeface(captionTypeface);
            phoneNumberLayout.setTypeface(captionTypeface);
            addressLayout.setTypeface(captionTypeface);

            // The code field opens the country picker, which updates both the field and
            // deliveryInfo.
            phoneCodeLayout.getEditText().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAddressCodePicker(addressHolder, subCategory);
                }
            });

            // Literal hints replace whatever the layout defines for these two fields.
            cityLayout.setHint("CITY");

            addressLayout.setHint("ADDRESS");

            // Attaches the listener built by the previous bindAddress; on the first bind this is
            // null.
            phoneNumberLayout.getEditText().setOnFocusChangeListener(phoneFocusListener);
            // Each phone edit stores the full text in deliveryInfo and pushes it with the ids, so
            // the listener sees every keystroke. One more watcher is added per bind.
            phoneNumberLayout.getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    deliveryInfo.setPhoneNumber(editable.toString());
                    paymentListener.setDeliveryInfo(deliveryInfo);
                    paymentListener.getCategoryId(subCategory.getCategoryId());
                    paymentListener.getSubCategoryId(subCategory.getSubCategoryId());
                }
            });

            // The city field opens the city picker rather than accepting typed text through this
            // listener.
            cityLayout.getEditText().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCityPicker(addressHolder, subCategory);
                }
            });

            // Adds the shared addressWatcher, whose valid flag validate reads later.
            addressLayout.getEditText().addTextChangedListener(addressWatcher);

            // The address text is saved to deliveryInfo and pushed when the field loses focus, not
            // on each keystroke.
            addressLayout.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (!hasFocus) {
                        deliveryInfo.setAddress(((EditText) view).getText().toString());
                        paymentListener.setDeliveryInfo(deliveryInfo);
                        paymentListener.getCategoryId(subCategory.getCategoryId());
                        paymentListener.getSubCategoryId(subCategory.getSubCategoryId());
                    }
                }
            });
            // Enter on key-down hides the keyboard and saves and pushes the address, just as
            // losing focus does, then consumes the key; other keys pass through.
            addressLayout.getEditText().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int i, KeyEvent keyEvent) {
                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        switch (i) {
                            case KeyEvent.KEYCODE_ENTER:
                                hideKeyboard(activity);
                                deliveryInfo.setAddress(((EditText) view).getText().toString());
                                paymentListener.setDeliveryInfo(deliveryInfo);
                                paymentListener.getCategoryId(subCategory.getCategoryId());
                                paymentListener.getSubCategoryId(subCategory.getSubCategoryId());
                                return true;
                        }
                    }
                    return false;
                }
            });

            // Defaults, applied only when the field is empty: "+95" in the field and "95" in
            // deliveryInfo, so a code picked earlier survives a rebind.
            if (phoneCodeLayout.getEditText().getText().toString().isEmpty()) {
                phoneCodeLayout.getEditText().setText("+" + "95");
                deliveryInfo.setPhoneCode("95");
            }
            // addressHolder was set to this at the start of the method, so this reads the same
            // field as cityLayout. An empty city becomes the first entry of cityNames, which
            // therefore must not be empty.
            if (addressHolder.cityLayout.getEditText().getText().toString().isEmpty()) {
                cityLayout.getEditText().setText(FlightSearchState2.cityNames.get(0));
                deliveryInfo.setCity(FlightSearchState2.cityNames.get(0));
            }

            // On gaining focus with "+95" in the code field, the number field shows
            // phoneNumberHint; with any other code, or on losing focus, it is cleared.
            phoneFocusListener = new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        if (phoneCodeLayout.getEditText().getText().toString().equals("+95")) {
                            ((EditText) v).setHint(activity.getResources().getString(R.string.phoneNumberHint));
                        } else {
                            ((EditText) v).setHint("");
                        }
                    } else {
                        ((EditText) v).setHint("");
                    }
                }
            };
        }

        /**
         * True once selectPaymentMethod has set paymentListener.
         */
        @Override
        public boolean isSelectable() {
            return paymentListener != null;
        }

        /**
         * Runs all three checks without stopping at the first failure, so every failing field
         * shows its error at once. Example: city filled, phone "12345", and an address the watcher
         * accepts. The phone fails its length check and gets phoneInvalid, the address branch
         * still stores and pushes deliveryInfo, and the result is false.
         */
        @Override
        public boolean validate() {
            boolean cityValidated = false;
            boolean phoneValidated = false;
            boolean addressValidated = false;
            // An empty city gets cityRequired. With no EditText the city counts as failed and no
            // error shows.
            if (cityLayout.getEditText() != null) {
                if (cityLayout.getEditText().getText().toString().isEmpty()) {
                    cityLayout.setError(activity.getResources().getString(R.string.cityRequired));
                } else {
                    cityValidated = true;
                }
            }

            // Same rules as the mobile banking validator: required when empty, phoneInvalid when
            // isValidPhone fails, error cleared on a pass.
            if (phoneNumberLayout.getEditText() != null) {
                if (phoneNumberLayout.getEditText().getText().toString().isEmpty()) {
                    phoneNumberLayout.setError(activity.getResources().getString(R.string.phoneRequired));
                } else {
                    if (isValidPhone(phoneNumberLayout.getEditText().getText().toString())) {
                        phoneNumberLayout.setError(null);
                        phoneValidated = true;
                    } else {
                        phoneNumberLayout.setError(activity.getResources().getString(R.string.phoneInvalid));
                    }
                }
            }

            if (addressLayout.getEditText() != null) {
                if (addressLayout.getEditText().getText().toString().isEmpty()) {
                    addressLayout.setError(activity.getResources().getString(R.string.addressRequired));
                } else {
                    // A non-empty address passes only if the shared watcher marks it valid. Then
                    // the error clears and deliveryInfo is stored and pushed; otherwise the
                    // literal "Invalid Address" error shows.
                    if (addressWatcher.valid) {
                        addressLayout.setError(null);
                        addressValidated = true;
                        deliveryInfo.setAddress(addressLayout.getEditText().getText().toString());
                        paymentListener.setDeliveryInfo(deliveryInfo);
                    } else {
                        addressLayout.setError("Invalid Address");
                    }
                }
            }
            // Stores the address text, or "" when there is no EditText, whatever the checks found.
            // This write is not pushed to the listener here.
            deliveryInfo.setAddress(addressLayout.getEditText() != null ? addressLayout.getEditText().getText().toString() : "");
            // The result is true only when the city, phone and address checks all passed.
            if (!cityValidated || !phoneValidated || !addressValidated) {
                // Any single failed check returns false.
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Simple row on item_simple_payment with no expandable part. Selecting it only checks its
     * radio and reports its ids.
     */
    public class KbzPayViewHolder extends PaymentViewHolder implements Selectable{
        public RadioButton radioButton;
        public TextView titleText;
        public ImageView iconView;
        public TextView subtitleText;
        public TextView detailText;
        public RelativeLayout rowLayout;
        public RelativeLayout contentLayout;
        public TextView amountText;
        public TextView currencyText;


        public KbzPayViewHolder(View view) {
            super(view);
            radioButton = (RadioButton) view.findViewById(R.id.paymentRadio);
            titleText = (TextView) view.findViewById(R.id.rankTitle);
            iconView = (ImageView) view.findViewById(R.id.paymentIcon);
            subtitleText = (TextView) view.findViewById(R.id.rankCaption);
            detailText = (TextView) view.findViewById(R.id.paymentCaption);
            contentLayout = (RelativeLayout) view.findViewById(R.id.paymentContent);
            // currencyText holds the paymentFee view and amountText the paymentFeeLabel view, so
            // the formatted fee is written into currencyText.
            currencyText = (TextView) view.findViewById(R.id.paymentFee);
            amountText = (TextView) view.findViewById(R.id.paymentFeeLabel);
            rowLayout = (RelativeLayout) view.findViewById(R.id.paymentBottom);
            selectableHolder = this;
        }

        /**
         * Records this holder for selectPaymentMethod, fills icon, texts and kbzFee, and wires
         * code 8 to both the radio and the row.
         */
        private void bind(){
            kbzHolder = this;
            titleText.setTypeface(titleTypeface);
            titleText.setText(methodsInfo.getRankTitle());
            Glide.with(activity).load(subCategory.getImagePath()).placeholder(R.drawable.image_placeholder).error(R.drawable.image_error).into(iconView);
            subtitleText.setTypeface(captionTypeface);
            subtitleText.setText(methodsInfo.getRankCaption());
            detailText.setTypeface(captionTypeface);
            detailText.setText(subCategory.getCaption());
            itemView.setBackgroundColor(ContextCompat.getColor(activity, item.columnCount));
            currencyText.setTypeface(titleTypeface);
            currencyText.setText(OwayTravelApp.getInstance().getCurrency(activity).getCurrencyName() + " "+
                    TravelHelper.formatPriceForCurrencyCode(kbzFee, OwayTravelApp.getInstance().getCurrency(activity).getCurrencyName()));
            amountText.setTypeface(titleTypeface);
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OwayTravelApp.trackEventWithLabel("Tour Payment", "Choose Payment", "KBZ PAY");
                    selectPaymentMethod(8, subCategory);
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OwayTravelApp.trackEventWithLabel("Tour Payment", "Choose Payment", "KBZ PAY");
                    selectPaymentMethod(8, subCategory);
                }
            });
        }

        /**
         * True once selectPaymentMethod has set paymentListener.
         */
        @Override
        public boolean isSelectable() {
            return paymentListener != null;
        }
    }

    /**
     * Same layout and field mapping as the Kbz row, with waveFee and selection code 9.
     */
    public class WavePayViewHolder extends PaymentViewHolder implements Selectable{
        public RadioButton radioButton;
        public TextView titleText;
        public ImageView iconView;
        public TextView subtitleText;
        public TextView detailText;
        public RelativeLayout rowLayout;
        public RelativeLayout contentLayout;
        public TextView amountText;
        public TextView currencyText;


        public WavePayViewHolder(View view) {
            super(view);
            radioButton = (RadioButton) view.findViewById(R.id.paymentRadio);
            titleText = (TextView) view.findViewById(R.id.rankTitle);
            iconView = (ImageView) view.findViewById(R.id.paymentIcon);
            subtitleText = (TextView) view.findViewById(R.id.rankCaption);
            detailText = (TextView) view.findViewById(R.id.paymentCaption);
            contentLayout = (RelativeLayout) view.findViewById(R.id.paymentContent);
            // As in the Kbz row, the fee view is stored in currencyText and the fee label in
            // amountText.
            currencyText = (TextView) view.findViewById(R.id.paymentFee);
            amountText = (TextView) view.findViewById(R.id.paymentFeeLabel);
            rowLayout = (RelativeLayout) view.findViewById(R.id.paymentBottom);
            selectableHolder = this;
        }

        /**
         * Records this holder, fills icon, texts and waveFee, and wires code 9 to both the radio
         * and the row.
         */
        private void bind() {
            waveHolder = this;
            titleText.setTypeface(titleTypeface);
            titleText.setText(methodsInfo.getRankTitle());
            Glide.with(activity).load(subCategory.getImagePath()).placeholder(R.drawable.image_placeholder).error(R.drawable.image_error).into(iconView);
            subtitleText.setTypeface(captionTypeface);
            subtitleText.setText(methodsInfo.getRankCaption());
            detailText.setTypeface(captionTypeface);
            detailText.setText(subCategory.getCaption());
            itemView.setBackgroundColor(ContextCompat.getColor(activity, item.columnCount));
            currencyText.setTypeface(titleTypeface);
            currencyText.setText(OwayTravelApp.getInstance().getCurrency(activity).getCurrencyName() + " "+
                    TravelHelper.formatPriceForCurrencyCode(waveFee, OwayTravelApp.getInstance().getCurrency(activity).getCurrencyName()));
            amountText.setTypeface(titleTypeface);
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OwayTravelApp.trackEventWithLabel("Tour Payment", "Choose Payment", "WAVE_PAY");
                    selectPaymentMethod(9, subCategory);
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OwayTravelApp.trackEventWithLabel("Tour Payment", "Choose Payment", "WAVE_PAY");
                    selectPaymentMethod(9, subCategory);
                }
            });
        }

        /**
         * True once selectPaymentMethod has set paymentListener.
         */
        @Override
        public boolean isSelectable() {
            return paymentListener != null;
        }
    }

    /**
     * Simple row that shows the bus option from the category's first subcategory. Selecting it
     * checks its radio and reports that subcategory's ids.
     */
    public class BusPaymentViewHolder extends PaymentViewHolder implements Selectable{
        public RadioButton radioButton;
        public TextView titleText;
        public ImageView iconView;
        public TextView subtitleText;
        public TextView detailText;
        public RelativeLayout contentLayout;
        public TextView currencyText;
        public TextView amountText;
        public WebView descriptionView;


        /**
         * No bottom layout is looked up here, unlike the Kbz and Wave rows.
         */
        public BusPaymentViewHolder(View view){
            super(view);
            radioButton = (RadioButton) view.findViewById(R.id.paymentRadio);
            titleText = (TextView) view.findViewById(R.id.rankTitle);
            iconView = (ImageView) view.findViewById(R.id.paymentIcon);
            subtitleText = (TextView) view.findViewById(R.id.rankCaption);
            detailText = (TextView) view.findViewById(R.id.paymentCaption);
            contentLayout = (RelativeLayout) view.findViewById(R.id.paymentContent);
            currencyText = (TextView) view.findViewById(R.id.paymentFee);
            amountText = (TextView) view.findViewById(R.id.paymentFeeLabel);
            descriptionView = (WebView)view.findViewById(R.id.paymentDescription);
            selectableHolder = this;
        }

        /**
         * Records this holder for selectPaymentMethod, then fills the row from the first
         * subcategory.
         */
        private void bind(){
            busHolder = this;
            // This local shadows the inherited field with the same first element setItem stored,
            // and the click listeners below capture the local.
            final SubCategory subCategory = subCategories.get(0);
            titleText.setTypeface(titleTypeface);
            titleText.setText(methodsInfo.getRankTitle());
            // The fallback image is bus_payment_error, not the image_error the other rows use.
            Glide.with(activity).load(subCategory.getImagePath()).placeholder(R.drawable.image_placeholder).error(R.drawable.bus_payment_error).into(iconView);
            subtitleText.setTypeface(titleTypeface);
            subtitleText.setText(methodsInfo.getRankCaption());
            detailText.setTypeface(titleTypeface);
            detailText.setText(subCategory.getCaption());
            itemView.setBackgroundColor(ContextCompat.getColor(activity, item.columnCount));
            currencyText.setTypeface(titleTypeface);
            // The fee text is the currency name, a space, then busFee formatted for that currency.
            currencyText.setText(OwayTravelApp.getInstance().getCurrency(activity).getCurrencyName() + " "+
                    TravelHelper.formatPriceForCurrencyCode(busFee, OwayTravelApp.getInstance().getCurrency(activity).getCurrencyName()));
            amountText.setTypeface(titleTypeface);
            // The radio and the row both select code 0 but send different analytics labels, so
            // tracking distinguishes the two taps even though the selection is the same.
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OwayTravelApp.trackEventWithLabel("Bus Payment", "Choose Payment", "COD");
                    selectPaymentMethod(0, subCategory);
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OwayTravelApp.trackEventWithLabel("Tour Payment", "Choose Payment", "ONEPAY");
                    selectPaymentMethod(0, subCategory);
                }
            });

        }

        /**
         * True once selectPaymentMethod has set paymentListener.
         */
        @Override
        public boolean isSelectable() {
            return paymentListener != null;
        }
    }
}
