package app.bus.adapter;

import android.annotation.SuppressLint;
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
import android.util.Patterns;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
import com.mobile.oway.myapplication.bus.activity.BusPaymentActivity;
import com.mobile.oway.myapplication.bus.request.DeliveryInfo;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.PaymentMethodsInfo;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.SubCategory;

import java.util.List;

import api.FlightSearchState2;
import api.PaymentCategory;
import app.adapter.SubCategoryAdapter;
import app.adapter.SubCategoryImageAdapter;
import app.config2.AddressTextWatcher;
import app.config2.TravelHelper;
import app.favourite.ui.CallingCodeAdapter;
import com.mobile.oway.myapplication.R;
import booking.passenger.StringListAdapter;

/**
 * The adapter keeps one holder reference per row kind, not per position, so if two categories map
 * to the same view type, the field for that kind holds whichever row was bound last, and
 * selectPaymentMethod only acts on that one.
 */
public class PaymentMethodAdapter extends RecyclerView.Adapter<PaymentMethodAdapter.PaymentViewHolder> {
    /**
     * Amounts shown on the rows. They are static, so all adapter instances share them, and each is
     * read only while its row is bound, so a new value appears once that row is bound again. The
     * number in each name matches the view type of the row that shows it, except that view type 0
     * reads amountForType6, the same value as the view type 6 row.
     */
    public static double amountForType1 = 0.0;
    public static double amountForType2 = 0.0;
    public static double amountForType3 = 0.0;
    public static double amountForType4 = 0.0;
    public static double amountForType5 = 0.0;
    public static double amountForType6 = 0.0;
    public static double amountForType7 = 0.0;
    public static double amountForType8 = 0.0;
    public SparseBooleanArray checkedStates = new SparseBooleanArray();
    /**
     * Set by the AddressFormViewHolder constructor and returned by getFormHolder; it stays null
     * until a row of view type 1 has been created.
     */
    private FormValidator formHolder;
    /**
     * Set by the phoneinput constructor and returned by getPhoneFormHolder; it stays null until a
     * row of view type 8 has been created.
     */
    private additional pf_source;
    /**
     * The host activity cast to PaymentCallback. It is assigned only inside selectPaymentMethod,
     * so it is null until a method has been picked once, and the text, focus, key and dialog
     * handlers that call it without a check rely on that having happened. The isReady method of
     * each holder reports whether it is set.
     */
    private PaymentCallback paymentCallback;
    private Activity activity;
    private List<PaymentCategory> items;
    /**
     * The most recently created holder of any kind, because every holder constructor overwrites
     * it. RecyclerView creates holders in its own order, so this is whichever row was inflated
     * last, not necessarily the selected row.
     */
    private SelectionHolder currentHolder;
    /**
     * One DeliveryInfo object shared by the address row: the phone watcher, the address focus and
     * Enter handlers, the city dialog, the country picker and isFormValid each update a field of
     * it and pass this same object to saveDeliveryInfo.
     */
    private DeliveryInfo deliveryInfo = new DeliveryInfo();
    /**
     * Added to the address field on each type 1 bind; isFormValid reads its valid flag to accept
     * or reject non-empty address text.
     */
    AddressTextWatcher addressWatcher = new AddressTextWatcher();
    /**
     * Built at the end of each type 1 bind and attached to the phone field on the next one,
     * because the attach happens before the assignment; on the first bind this is still null, so
     * no focus listener is set then.
     */
    private View.OnFocusChangeListener addressFocusListener;
    /**
     * Same order as addressFocusListener, for the type 8 phone row: the listener attached during a
     * bind is the one built by the previous bind, and null on the first.
     */
    private View.OnFocusChangeListener phoneFocusListener = null;
    /**
     * References to the last bound holder of each kind, written at the end of each branch of
     * onBindViewHolder and read by selectPaymentMethod to uncheck, collapse or check rows. Each
     * stays null until a row of that kind has been bound, and selectPaymentMethod checks every one
     * for null before use.
     */
    public AddressFormViewHolder addressHolder;
    public phoneinput phoneHolder;
    public SingleOptionViewHolder singleOptionHolder;
    public MultiOptionViewHolder multiOptionHolder;
    public ExpandedOptionViewHolder expandedOptionHolder;
    public NoticeViewHolder noticeHolder;
    public LogoOptionViewHolder logoOptionHolder;
    public ImageOptionViewHolder imageOptionHolder;
    public PlainOptionViewHolder plainOptionHolder;
    /**
     * Both fonts are read from the application singleton once, when the adapter is created. The
     * field named primaryTypeface holds the secondary bold face and secondaryTypeface holds the
     * primary face; the bind and dialog code use them by these field names, mostly primaryTypeface
     * for titles and amounts and secondaryTypeface for inputs and option texts.
     */
    private Typeface primaryTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
    private Typeface secondaryTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();

    /**
     * Implemented by AddressFormViewHolder and handed out by getFormHolder, so a caller can run
     * the city, phone and address checks of the address row and get one pass or fail answer.
     */
    public interface FormValidator {
        boolean isFormValid();
    }

    /**
     * Keeps the given list and activity as they are; getItemCount and every bind read the list
     * directly. The activity is later cast to PaymentCallback in selectPaymentMethod, so it has to
     * implement that interface.
     */
    public PaymentMethodAdapter(List<PaymentCategory> items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    // Maps the category position to the layout used for it; position 3 depends on its sub categories.
    @Override
    public int getItemViewType(int position) {
        // Worked mapping from category position to view type: positions 0, 2, 5 and 6 keep their
        // number, position 4 becomes 8, and any value not tested here, such as 1 or 9, becomes 1,
        // the address form. Position 3 is resolved below.
        int categoryPosition = this.items.get(position).getPosition();
        if (categoryPosition == 0) {
            return 0;
        }
        if (categoryPosition == 6) {
            return 6;
        }
        if (categoryPosition == 5) {
            return 5;
        }
        if (categoryPosition == 2) {
            return 2;
        }
        if (categoryPosition == 4) {
            return 8;
        }
        if (categoryPosition != 3) {
            return 1;
        }
        // A position 3 category with two or more sub categories gets the multi option row (3).
        // With exactly one, its code decides: "OTC" gives the expanded option row (4) and any
        // other code the single option row (7). An empty list fails at get(0).
        if (this.items.get(position).getSubCategories().size() > 1) {
            return 3;
        }
        return this.items.get(position).getSubCategories().get(0).getCode().equals("OTC") ? 4 : 7;
    }

    /**
     * Fills a holder for its row kind. Each branch asks getItemViewType again, takes the first sub
     * category, sets fonts, titles, colours, the amount and the tap listeners, and last stores the
     * holder in the field selectPaymentMethod reads. All branches call subCategories.get(0), so
     * every category needs at least one sub category.
     */
    @Override
    @SuppressLint({"SetJavaScriptEnabled", "SetTextI18n"})
    public void onBindViewHolder(final PaymentViewHolder holder, int position) {
        final PaymentCategory paymentCategory = this.items.get(position);
        // Supplies the rank title shown as the row title by every branch, and the rank caption
        // that most branches show under it.
        PaymentMethodsInfo info = paymentCategory.getPaymentMethods();
        final List<SubCategory> subCategories = paymentCategory.getSubCategories();
        // Exactly one branch matches a given view type, so their order carries no meaning. View
        // type 1 is the address form with city, calling code, phone and address inputs.
        if (getItemViewType(position) == 1) {
            final SubCategory subCategory = subCategories.get(0);
            final AddressFormViewHolder addressHolder = (AddressFormViewHolder) holder;
            addressHolder.titleText.setTypeface(this.primaryTypeface);
            addressHolder.titleText.setText(info.getRankTitle());
            // Glide shows image_placeholder while the sub category image loads and
            // logo_error_image if loading fails.
            Glide.with(this.activity).load(subCategory.getImagePath()).placeholder(R.drawable.image_placeholder).error(R.drawable.logo_error_image).into(addressHolder.logoImage);
            addressHolder.rankCaptionText.setTypeface(this.primaryTypeface);
            addressHolder.rankCaptionText.setText(info.getRankCaption());
            addressHolder.captionText.setTypeface(this.primaryTypeface);
            addressHolder.captionText.setText(subCategory.getCaption());
            // columnCount and rowCount are passed to ContextCompat.getColor, so they must hold
            // colour resource ids: columnCount colours the whole row and rowCount the accent panel
            // that selectPaymentMethod shows and hides for this row.
            addressHolder.itemView.setBackgroundColor(ContextCompat.getColor(this.activity, paymentCategory.columnCount));
            addressHolder.accentPanel.setBackgroundColor(ContextCompat.getColor(this.activity, paymentCategory.rowCount));
            addressHolder.amountText.setTypeface(this.primaryTypeface);
            // The amount reads as the currency name, one space, then amountForType1 formatted by
            // TravelHelper for that same currency name; the other branches build their amount the
            // same way from their own static field.
            addressHolder.amountText.setText(OwayTravelApp.getInstance().getCurrency(this.activity).getCurrencyName() + " " + TravelHelper.formatPriceForCurrencyCode(amountForType1, OwayTravelApp.getInstance().getCurrency(this.activity).getCurrencyName()));
            addressHolder.footerText.setTypeface(this.primaryTypeface);
            // Both the radio button and a tap anywhere on the row call selectPaymentMethod(1,
            // ...), which checks this row and makes its accent panel visible.
            addressHolder.radioButton.setOnClickListener(new onCodSecondaryPayClick(subCategory));
            addressHolder.itemView.setOnClickListener(new onCodSecondaryRowClick(subCategory));
            // The sub category's description HTML is rendered in a WebView with JavaScript on,
            // pinch zoom on and the on-screen zoom buttons off. Setting a plain WebViewClient
            // makes links clicked in the description load inside this WebView.
            addressHolder.descriptionView.setBackgroundColor(Color.parseColor("#F1F1F1"));
            addressHolder.descriptionView.getSettings().setJavaScriptEnabled(true);
            addressHolder.descriptionView.getSettings().setBuiltInZoomControls(true);
            addressHolder.descriptionView.getSettings().setDisplayZoomControls(false);
            addressHolder.descriptionView.setWebViewClient(new WebViewClient());
            addressHolder.descriptionView.loadDataWithBaseURL("", subCategory.getDescription(), "text/html", "UTF-8", "");
            addressHolder.cityInput.setTypeface(this.secondaryTypeface);
            addressHolder.phoneCodeInput.setTypeface(this.secondaryTypeface);
            addressHolder.phoneInput.setTypeface(this.secondaryTypeface);
            addressHolder.addressInput.setTypeface(this.secondaryTypeface);
            // Tapping the calling code field opens showAddressCountryPicker for this row; the
            // chosen code is written back into the field and into deliveryInfo there.
            addressHolder.phoneCodeInput.getEditText().setOnClickListener(new onCodeInputclick(addressHolder, subCategory));
            addressHolder.cityInput.setHint("CITY");
            addressHolder.addressInput.setHint("ADDRESS");
            // Uses the focus listener built by the previous bind; see addressFocusListener.
            addressHolder.phoneInput.getEditText().setOnFocusChangeListener(this.addressFocusListener);
            // Every edit to the phone number copies the whole text into deliveryInfo and reports
            // it with this row's category and sub category ids. paymentCallback must already be
            // set, which happens once a method has been selected.
            addressHolder.phoneInput.getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable phoneInputEditable) {
                    PaymentMethodAdapter.this.deliveryInfo.setPhoneNumber(phoneInputEditable.toString());
                    PaymentMethodAdapter.this.paymentCallback.saveDeliveryInfo(PaymentMethodAdapter.this.deliveryInfo);
                    PaymentMethodAdapter.this.paymentCallback.getCategoryId(subCategory.getCategoryId());
                    PaymentMethodAdapter.this.paymentCallback.getSubCategoryId(subCategory.getSubCategoryId());
                }
            });
            // The city comes from a list dialog built from FlightSearchState2.cityNames rather
            // than being typed.
            addressHolder.cityInput.getEditText().setOnClickListener(new onCityClick(addressHolder, subCategory));
            addressHolder.addressInput.getEditText().addTextChangedListener(this.addressWatcher);
            // Leaving the address field or pressing Enter in it saves the address; typing alone
            // only runs addressWatcher.
            addressHolder.addressInput.getEditText().setOnFocusChangeListener(new onAddressFocusChange(subCategory));
            addressHolder.addressInput.getEditText().setOnKeyListener(new onAddressInputKey(subCategory));
            this.addressHolder = addressHolder;
            // Fills in +95 only when the field is empty, so a rebind keeps a code the user picked.
            // deliveryInfo stores the same code without the plus sign.
            if (addressHolder.phoneCodeInput.getEditText().getText().toString().isEmpty()) {
                addressHolder.phoneCodeInput.getEditText().setText("+" + "95");
                this.deliveryInfo.setPhoneCode("95");
            }
            if (this.addressHolder.cityInput.getEditText().getText().toString().isEmpty()) {
                // Needs FlightSearchState2.cityNames to be non-empty. Its first entry becomes both
                // the shown city and the one stored in deliveryInfo.
                addressHolder.cityInput.getEditText().setText(FlightSearchState2.cityNames.get(0));
                this.deliveryInfo.setCity(FlightSearchState2.cityNames.get(0));
            }
            // Ties the hint logic to this holder's calling code field; it takes effect from the
            // next bind of this row.
            this.addressFocusListener = new onAddressPhoneFocusChange(addressHolder);
        } else if (getItemViewType(position) == 3) {
            // View type 3 has several sub categories: the logo strip shows them all and the detail
            // panel opens a dialog to pick one. The radio and row taps pass only the first sub
            // category, and selectPaymentMethod(3, ...) reports no ids for it, so the ids wait for
            // the dialog pick.
            final SubCategory subCategory2 = subCategories.get(0);
            final MultiOptionViewHolder multiOptionHolder = (MultiOptionViewHolder) holder;
            multiOptionHolder.titleText.setTypeface(this.primaryTypeface);
            multiOptionHolder.titleText.setText(info.getRankTitle());
            multiOptionHolder.rankCaptionText.setTypeface(this.primaryTypeface);
            multiOptionHolder.rankCaptionText.setText(info.getRankCaption());
            multiOptionHolder.itemView.setBackgroundColor(ContextCompat.getColor(this.activity, paymentCategory.columnCount));
            multiOptionHolder.amountText.setTypeface(this.primaryTypeface);
            multiOptionHolder.amountText.setText(OwayTravelApp.getInstance().getCurrency(this.activity).getCurrencyName() + " " + TravelHelper.formatPriceForCurrencyCode(amountForType3, OwayTravelApp.getInstance().getCurrency(this.activity).getCurrencyName()));
            multiOptionHolder.footerText.setTypeface(this.primaryTypeface);
            multiOptionHolder.radioButton.setOnClickListener(new onCardPayClick(subCategory2));
            multiOptionHolder.itemView.setOnClickListener(new onCardRowClick(subCategory2));
            // The sub category logos scroll sideways. A
            // new layout manager and adapter are created on every bind.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false);
            SubCategoryImageAdapter mAdapter = new SubCategoryImageAdapter(this.activity, subCategories);
            multiOptionHolder.optionList.setLayoutManager(mLayoutManager);
            multiOptionHolder.optionList.setAdapter(mAdapter);
            // The description WebView is set up here but nothing is loaded; showMultiOptionDialog
            // loads the picked sub category's description into it, and selectPaymentMethod(3, ...)
            // hides it again.
            multiOptionHolder.descriptionView.setBackgroundColor(Color.parseColor("#F1F1F1"));
            multiOptionHolder.descriptionView.getSettings().setJavaScriptEnabled(true);
            multiOptionHolder.descriptionView.getSettings().setBuiltInZoomControls(true);
            multiOptionHolder.descriptionView.getSettings().setDisplayZoomControls(false);
            multiOptionHolder.descriptionView.setWebViewClient(new WebViewClient());
            // The detail panel opens showMultiOptionDialog with this row's full sub category list.
            multiOptionHolder.detailPanel.setOnClickListener(new OnOptionsClick(multiOptionHolder, subCategories));
            multiOptionHolder.changeText.setTypeface(this.secondaryTypeface);
            multiOptionHolder.selectText.setTypeface(this.secondaryTypeface);
            multiOptionHolder.selectText.setText(this.activity.getResources().getString(R.string.select_option));
            multiOptionHolder.hintText.setTypeface(this.secondaryTypeface);
            multiOptionHolder.hintText.setText(this.activity.getResources().getString(R.string.option_hint));
            this.multiOptionHolder = multiOptionHolder;
        } else if (getItemViewType(position) == 4) {
            // View type 4 is a position 3 category whose only sub category has code "OTC". Its
            // radio and row taps call selectPaymentMethod(4, ...), which fills the option name and
            // description from that one sub category.
            final SubCategory subCategory3 = subCategories.get(0);
            final ExpandedOptionViewHolder expandedOptionHolder = (ExpandedOptionViewHolder) holder;
            expandedOptionHolder.titleText.setTypeface(this.primaryTypeface);
            expandedOptionHolder.titleText.setText(info.getRankTitle());
            expandedOptionHolder.rankCaptionText.setTypeface(this.primaryTypeface);
            expandedOptionHolder.rankCaptionText.setText(info.getRankCaption());
            expandedOptionHolder.itemView.setBackgroundColor(ContextCompat.getColor(this.activity, paymentCategory.columnCount));
            expandedOptionHolder.amountText.setTypeface(this.primaryTypeface);
            expandedOptionHolder.amountText.setText(OwayTravelApp.getInstance().getCurrency(this.activity).getCurrencyName() + " " + TravelHelper.formatPriceForCurrencyCode(amountForType4, OwayTravelApp.getInstance().getCurrency(this.activity).getCurrencyName()));
            expandedOptionHolder.footerText.setTypeface(this.primaryTypeface);
            expandedOptionHolder.radioButton.setOnClickListener(new onPaymentShopPayClick(subCategory3));
            expandedOptionHolder.itemView.setOnClickListener(new onPaymentShopRowClick(subCategory3));
            expandedOptionHolder.detailPanel.setVisibility(View.GONE);
            // The logo strip lists every sub category of the row, which for this view type is one.
            LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false);
            SubCategoryImageAdapter mAdapter2 = new SubCategoryImageAdapter(this.activity, subCategories);
            expandedOptionHolder.optionList.setLayoutManager(mLayoutManager2);
            expandedOptionHolder.optionList.setAdapter(mAdapter2);
            expandedOptionHolder.changeText.setTypeface(this.secondaryTypeface);
            expandedOptionHolder.selectText.setTypeface(this.secondaryTypeface);
            expandedOptionHolder.selectText.setText(this.activity.getResources().getString(R.string.select_option));
            expandedOptionHolder.hintText.setTypeface(this.secondaryTypeface);
            expandedOptionHolder.hintText.setText(this.activity.getResources().getString(R.string.option_hint));
            // Prepared empty here; selectPaymentMethod(4, ...) or showExpandedOptionDialog writes
            // the description page into it.
            expandedOptionHolder.optionDescription.setBackgroundColor(Color.parseColor("#F1F1F1"));
            expandedOptionHolder.optionDescription.getSettings().setJavaScriptEnabled(true);
            expandedOptionHolder.optionDescription.getSettings().setBuiltInZoomControls(true);
            expandedOptionHolder.optionDescription.getSettings().setDisplayZoomControls(false);
            expandedOptionHolder.optionDescription.setWebViewClient(new WebViewClient());
            // The detail panel opens showExpandedOptionDialog with this row's list.
            expandedOptionHolder.detailPanel.setOnClickListener(new onExpandedOptionsClick(expandedOptionHolder, subCategories));
            expandedOptionHolder.titleLabel.setTypeface(this.primaryTypeface);
            // The title, six labels and six logos below come from fixed resources, not from the
            // category data, so they look the same for every category shown in this row.
            expandedOptionHolder.titleLabel.setText(this.activity.getResources().getString(R.string.expanded_option_title));
            expandedOptionHolder.labelOne.setTypeface(this.secondaryTypeface);
            expandedOptionHolder.labelTwo.setTypeface(this.secondaryTypeface);
            expandedOptionHolder.labelThree.setTypeface(this.secondaryTypeface);
            expandedOptionHolder.labelFour.setTypeface(this.secondaryTypeface);
            expandedOptionHolder.labelFive.setTypeface(this.secondaryTypeface);
            expandedOptionHolder.labelSix.setTypeface(this.secondaryTypeface);
            expandedOptionHolder.labelOne.setText(this.activity.getResources().getString(R.string.option_label_one));
            expandedOptionHolder.labelTwo.setText(this.activity.getResources().getString(R.string.option_label_two) + "   ");
            expandedOptionHolder.labelThree.setText(this.activity.getResources().getString(R.string.option_label_three));
            expandedOptionHolder.labelFour.setText(this.activity.getResources().getString(R.string.option_label_four));
            expandedOptionHolder.labelFive.setText(this.activity.getResources().getString(R.string.option_label_five));
            expandedOptionHolder.labelSix.setText(this.activity.getResources().getString(R.string.option_label_six));
            expandedOptionHolder.logoOne.setImageResource(R.drawable.option_logo_one);
            expandedOptionHolder.logoTwo.setImageResource(R.drawable.option_logo_two);
            expandedOptionHolder.logoThree.setImageResource(R.drawable.option_logo_three);
            expandedOptionHolder.logoFour.setImageResource(R.drawable.option_logo_four);
            expandedOptionHolder.logoFive.setImageResource(R.drawable.option_logo_five);
            expandedOptionHolder.logoSix.setImageResource(R.drawable.option_logo_six);
            expandedOptionHolder.payButton.setTypeface(this.primaryTypeface);
            expandedOptionHolder.payButton.setText(this.activity.getResources().getString(R.string.pay_button_text));
            // The pay button leaves the selection as it is and starts another screen through
            // onPaymentPayClick.
            expandedOptionHolder.payButton.setOnClickListener(new onPaymentPayClick());
            this.expandedOptionHolder = expandedOptionHolder;
        } else if (getItemViewType(position) == 2) {
            // View type 2 shows two HTML texts from resources, the rank caption and a notice under
            // the amount, while its caption text shows the category's rank caption instead.
            final SubCategory subCategory4 = subCategories.get(0);
            final NoticeViewHolder noticeHolder = (NoticeViewHolder) holder;
            noticeHolder.titleText.setTypeface(this.primaryTypeface);
            noticeHolder.titleText.setText(info.getRankTitle());
            noticeHolder.rankCaptionText.setTypeface(this.primaryTypeface);
            // Html.fromHtml(String, int) exists from API 24. Older devices use the one-argument
            // form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                noticeHolder.rankCaptionText.setText(Html.fromHtml(this.activity.getResources().getString(R.string.wallet_caption_html), Html.FROM_HTML_MODE_LEGACY));
            } else {
                noticeHolder.rankCaptionText.setText(Html.fromHtml(this.activity.getResources().getString(R.string.wallet_caption_html)));
            }
            noticeHolder.captionText.setTypeface(this.primaryTypeface);
            noticeHolder.captionText.setText(info.getRankCaption());
            noticeHolder.itemView.setBackgroundColor(ContextCompat.getColor(this.activity, paymentCategory.columnCount));
            // This holder's accentPanel is the view with id expandPanel, and selectPaymentMethod
            // shows or hides it when this row is chosen or another row is.
            noticeHolder.accentPanel.setBackgroundColor(ContextCompat.getColor(this.activity, paymentCategory.rowCount));
            noticeHolder.amountText.setTypeface(this.primaryTypeface);
            noticeHolder.amountText.setText(OwayTravelApp.getInstance().getCurrency(this.activity).getCurrencyName() + " " + TravelHelper.formatPriceForCurrencyCode(amountForType2, OwayTravelApp.getInstance().getCurrency(this.activity).getCurrencyName()));
            noticeHolder.footerText.setTypeface(this.primaryTypeface);
            noticeHolder.noticeText.setTypeface(this.primaryTypeface);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                noticeHolder.noticeText.setText(Html.fromHtml(this.activity.getResources().getString(R.string.wallet_notice_html), Html.FROM_HTML_MODE_LEGACY));
            } else {
                noticeHolder.noticeText.setText(Html.fromHtml(this.activity.getResources().getString(R.string.wallet_notice_html)));
            }
            // Both the radio button and the row call selectPaymentMethod(2, ...) with the first
            // sub category.
            noticeHolder.radioButton.setOnClickListener(new onPaymentWalletPayClick(subCategory4));
            noticeHolder.itemView.setOnClickListener(new onPaymentWalletRowClick(subCategory4));
            this.noticeHolder = noticeHolder;
        } else if (getItemViewType(position) == 7) {
            // View type 7 is a position 3 category with one sub category whose code is not "OTC";
            // selecting it fills the name, logo and description from that sub category.
            final SubCategory subCategory5 = subCategories.get(0);
            final SingleOptionViewHolder singleHolder = (SingleOptionViewHolder) holder;
            singleHolder.titleText.setTypeface(this.primaryTypeface);
            singleHolder.titleText.setText(info.getRankTitle());
            singleHolder.rankCaptionText.setTypeface(this.primaryTypeface);
            singleHolder.rankCaptionText.setText(info.getRankCaption());
            singleHolder.itemView.setBackgroundColor(ContextCompat.getColor(this.activity, paymentCategory.columnCount));
            singleHolder.amountText.setTypeface(this.primaryTypeface);
            singleHolder.amountText.setText(OwayTravelApp.getInstance().getCurrency(this.activity).getCurrencyName() + " " + TravelHelper.formatPriceForCurrencyCode(amountForType7, OwayTravelApp.getInstance().getCurrency(this.activity).getCurrencyName()));
            singleHolder.footerText.setTypeface(this.primaryTypeface);
            singleHolder.radioButton.setOnClickListener(new onBankingCodPayClick(subCategory5));
            singleHolder.itemView.setOnClickListener(new onBankingCodRowClick(subCategory5));
            singleHolder.detailPanel.setVisibility(View.GONE);
            LinearLayoutManager mLayoutManager3 = new LinearLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false);
            SubCategoryImageAdapter mAdapter3 = new SubCategoryImageAdapter(this.activity, subCategories);
            singleHolder.optionList.setLayoutManager(mLayoutManager3);
            singleHolder.optionList.setAdapter(mAdapter3);
            singleHolder.changeText.setTypeface(this.secondaryTypeface);
            singleHolder.selectText.setTypeface(this.secondaryTypeface);
            singleHolder.selectText.setText(this.activity.getResources().getString(R.string.select_option));
            singleHolder.hintText.setTypeface(this.secondaryTypeface);
            singleHolder.hintText.setText(this.activity.getResources().getString(R.string.option_hint));
            singleHolder.descriptionView.setBackgroundColor(Color.parseColor("#F1F1F1"));
            singleHolder.descriptionView.getSettings().setJavaScriptEnabled(true);
            singleHolder.descriptionView.getSettings().setBuiltInZoomControls(true);
            singleHolder.descriptionView.getSettings().setDisplayZoomControls(false);
            singleHolder.descriptionView.setWebViewClient(new WebViewClient());
            // The detail panel opens showSingleOptionDialog; that dialog has no close button, so
            // the user leaves it by picking an item or by the back key.
            singleHolder.detailPanel.setOnClickListener(new onSingleOptionsClick(singleHolder, subCategories));
            this.singleOptionHolder = singleHolder;
        } else if (getItemViewType(position) == 8) {
            // View type 8 (category position 4) asks only for a phone number and calling code.
            // Unlike the address row, it does not store the number in deliveryInfo; each edit only
            // reports the row's ids again.
            final SubCategory subCategory6 = subCategories.get(0);
            final phoneinput phoneHolder = (phoneinput) holder;
            phoneHolder.titleText.setTypeface(this.primaryTypeface);
            phoneHolder.titleText.setText(info.getRankTitle());
            phoneHolder.rankCaptionText.setTypeface(this.primaryTypeface);
            phoneHolder.rankCaptionText.setText(info.getRankCaption());
            phoneHolder.captionText.setTypeface(this.primaryTypeface);
            phoneHolder.captionText.setText(subCategory6.getCaption());
            phoneHolder.itemView.setBackgroundColor(ContextCompat.getColor(this.activity, paymentCategory.columnCount));
            phoneHolder.accentPanel.setBackgroundColor(ContextCompat.getColor(this.activity, paymentCategory.rowCount));
            phoneHolder.amountText.setTypeface(this.primaryTypeface);
            phoneHolder.amountText.setText(OwayTravelApp.getInstance().getCurrency(this.activity).getCurrencyName() + " " + TravelHelper.formatPriceForCurrencyCode(amountForType8, OwayTravelApp.getInstance().getCurrency(this.activity).getCurrencyName()));
            phoneHolder.footerText.setTypeface(this.primaryTypeface);
            phoneHolder.radioButton.setOnClickListener(new onMbanking1(subCategory6));
            phoneHolder.itemView.setOnClickListener(new onMbanking2(subCategory6));
            phoneHolder.descriptionView.setBackgroundColor(Color.parseColor("#F1F1F1"));
            phoneHolder.descriptionView.getSettings().setJavaScriptEnabled(true);
            phoneHolder.descriptionView.getSettings().setBuiltInZoomControls(true);
            phoneHolder.descriptionView.getSettings().setDisplayZoomControls(false);
            phoneHolder.descriptionView.setWebViewClient(new WebViewClient());
            phoneHolder.descriptionView.loadDataWithBaseURL("", subCategory6.getDescription(), "text/html", "UTF-8", "");
            phoneHolder.phoneCodeInput.setTypeface(this.secondaryTypeface);
            phoneHolder.phoneCodeInput.getEditText().setOnClickListener(new onPhoneCodeInputclick(phoneHolder, subCategory6));
            phoneHolder.phoneInput.setTypeface(this.secondaryTypeface);
            // Uses the focus listener built by the previous bind; see phoneFocusListener.
            phoneHolder.phoneInput.getEditText().setOnFocusChangeListener(this.phoneFocusListener);
            phoneHolder.phoneInput.getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    PaymentMethodAdapter.this.paymentCallback.getCategoryId(subCategory6.getCategoryId());
                    PaymentMethodAdapter.this.paymentCallback.getSubCategoryId(subCategory6.getSubCategoryId());
                }
            });
            // Enter on the phone field is handled by onPhoneInputkeyclick.
            phoneHolder.phoneInput.getEditText().setOnKeyListener(new onPhoneInputkeyclick(subCategory6));
            this.phoneHolder = phoneHolder;
            // Fills in +95 only when empty, as in the address row, but nothing is written to
            // deliveryInfo here.
            if (phoneHolder.phoneCodeInput.getEditText().getText().toString().isEmpty()) {
                phoneHolder.phoneCodeInput.getEditText().setText("+" + "95");
            }
            this.phoneFocusListener = new onPhoneFocusChange(phoneHolder);
        } else if (getItemViewType(position) == 5) {
            // View types 5, 6 and 0 use the same layout and the same tracking label. They differ
            // in the holder class, the amount read (amountForType5 for type 5, amountForType6 for
            // both others) and the type passed to selectPaymentMethod.
            final SubCategory subCategory7 = subCategories.get(0);
            final PlainOptionViewHolder plainHolder = (PlainOptionViewHolder) holder;
            plainHolder.titleText.setTypeface(this.primaryTypeface);
            plainHolder.titleText.setText(info.getRankTitle());
            Glide.with(this.activity).load(subCategory7.getImagePath()).placeholder(R.drawable.image_placeholder).error(R.drawable.logo_error_image).into(plainHolder.logoImage);
            plainHolder.rankCaptionText.setTypeface(this.primaryTypeface);
            plainHolder.rankCaptionText.setText(info.getRankCaption());
            plainHolder.captionText.setTypeface(this.primaryTypeface);
            plainHolder.captionText.setText(subCategory7.getCaption());
            plainHolder.itemView.setBackgroundColor(ContextCompat.getColor(this.activity, paymentCategory.columnCount));
            plainHolder.amountText.setTypeface(this.primaryTypeface);
            plainHolder.amountText.setText(OwayTravelApp.getInstance().getCurrency(this.activity).getCurrencyName() + " " + TravelHelper.formatPriceForCurrencyCode(amountForType5, OwayTravelApp.getInstance().getCurrency(this.activity).getCurrencyName()));
            plainHolder.footerText.setTypeface(this.primaryTypeface);
            plainHolder.radioButton.setOnClickListener(new onCodPayClick(subCategory7));
            plainHolder.itemView.setOnClickListener(new onCodRowClick(subCategory7));
            this.plainOptionHolder = plainHolder;
        } else if (getItemViewType(position) == 6) {
            final SubCategory subCategory8 = subCategories.get(0);
            final LogoOptionViewHolder logoHolder = (LogoOptionViewHolder) holder;
            logoHolder.titleText.setTypeface(this.primaryTypeface);
            logoHolder.titleText.setText(info.getRankTitle());
            Glide.with(this.activity).load(subCategory8.getImagePath()).placeholder(R.drawable.image_placeholder).error(R.drawable.logo_error_image).into(logoHolder.logoImage);
            logoHolder.rankCaptionText.setTypeface(this.primaryTypeface);
            logoHolder.rankCaptionText.setText(info.getRankCaption());
            logoHolder.captionText.setTypeface(this.primaryTypeface);
            logoHolder.captionText.setText(subCategory8.getCaption());
            logoHolder.itemView.setBackgroundColor(ContextCompat.getColor(this.activity, paymentCategory.columnCount));
            logoHolder.amountText.setTypeface(this.primaryTypeface);
            logoHolder.amountText.setText(OwayTravelApp.getInstance().getCurrency(this.activity).getCurrencyName() + " " + TravelHelper.formatPriceForCurrencyCode(amountForType6, OwayTravelApp.getInstance().getCurrency(this.activity).getCurrencyName()));
            logoHolder.footerText.setTypeface(this.primaryTypeface);
            logoHolder.radioButton.setOnClickListener(new onPaymentCodPayClick(subCategory8));
            logoHolder.itemView.setOnClickListener(new onPaymentCodRowClick(subCategory8));
            this.logoOptionHolder = logoHolder;
        } else if (getItemViewType(position) == 0) {
            // View type 0 passes type 0 to selectPaymentMethod, which checks imageOptionHolder.
            final SubCategory subCategory9 = subCategories.get(0);
            final ImageOptionViewHolder imageHolder = (ImageOptionViewHolder) holder;
            imageHolder.titleText.setTypeface(this.primaryTypeface);
            imageHolder.titleText.setText(info.getRankTitle());
            Glide.with(this.activity).load(subCategory9.getImagePath()).placeholder(R.drawable.image_placeholder).error(R.drawable.logo_error_image).into(imageHolder.logoImage);
            imageHolder.rankCaptionText.setTypeface(this.primaryTypeface);
            imageHolder.rankCaptionText.setText(info.getRankCaption());
            imageHolder.captionText.setTypeface(this.primaryTypeface);
            imageHolder.captionText.setText(subCategory9.getCaption());
            imageHolder.itemView.setBackgroundColor(ContextCompat.getColor(this.activity, paymentCategory.columnCount));
            imageHolder.amountText.setTypeface(this.primaryTypeface);
            imageHolder.amountText.setText(OwayTravelApp.getInstance().getCurrency(this.activity).getCurrencyName() + " " + TravelHelper.formatPriceForCurrencyCode(amountForType6, OwayTravelApp.getInstance().getCurrency(this.activity).getCurrencyName()));
            imageHolder.footerText.setTypeface(this.primaryTypeface);
            imageHolder.radioButton.setOnClickListener(new onCodMainPayClick(subCategory9));
            imageHolder.itemView.setOnClickListener(new onCodMainRowClick(subCategory9));
            this.imageOptionHolder = imageHolder;
        }
    }

    /**
     * Radio button listener of view type 4. It logs a choose-payment event with the shop label,
     * then selects type 4 with the captured sub category.
     */
    private class onPaymentShopPayClick implements View.OnClickListener {
        private SubCategory subCategory;

        public onPaymentShopPayClick(SubCategory subCategory) {
            this.subCategory = subCategory;
        }

        @Override
        public void onClick(View v) {
            OwayTravelApp.trackEventWithLabel("Bus Payment", "Choose Payment", "Pay At Shop Near You");
            PaymentMethodAdapter.this.selectPaymentMethod(4, this.subCategory);
        }
    }

    /**
     * Row listener of view type 4 with the same effect as onPaymentShopPayClick, so a tap anywhere
     * on the row acts like the radio button.
     */
    private class onPaymentShopRowClick implements View.OnClickListener {
        private SubCategory subCategory;

        public onPaymentShopRowClick(SubCategory subCategory) {
            this.subCategory = subCategory;
        }

        @Override
        public void onClick(View v) {
            OwayTravelApp.trackEventWithLabel("Bus Payment", "Choose Payment", "Pay At Shop Near You");
            PaymentMethodAdapter.this.selectPaymentMethod(4, this.subCategory);
        }
    }

    /**
     * Saves the address only when the field loses focus, so deliveryInfo's address lags behind
     * typing until then. The text is read from the view passed in, which must be an EditText.
     */
    private class onAddressFocusChange implements View.OnFocusChangeListener {
        private SubCategory subCategory;

        onAddressFocusChange(SubCategory subCategory) {
            this.subCategory = subCategory;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Gaining focus does nothing; on losing it the address is stored, the shared
            // deliveryInfo is saved and the row's ids are reported.
            if (!hasFocus) {
                PaymentMethodAdapter.this.deliveryInfo.setAddress(((EditText) v).getText().toString());
                PaymentMethodAdapter.this.paymentCallback.saveDeliveryInfo(PaymentMethodAdapter.this.deliveryInfo);
                PaymentMethodAdapter.this.paymentCallback.getCategoryId(this.subCategory.getCategoryId());
                PaymentMethodAdapter.this.paymentCallback.getSubCategoryId(this.subCategory.getSubCategoryId());
            }
        }
    }

    /**
     * Handles the Enter key on the address field of view type 1.
     */
    private class onAddressInputKey implements View.OnKeyListener {
        private SubCategory subCategory;

        onAddressInputKey(SubCategory subCategory) {
            this.subCategory = subCategory;
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // The key-up of the same press and every other key return false, so the field handles
            // them normally; only the Enter key-down is consumed.
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return false;
            }
            if (keyCode != KeyEvent.KEYCODE_ENTER) {
                return false;
            }
            // Hides the keyboard for whatever view has focus, then saves the address the same way
            // losing focus does, and returns true so the field does not also act on Enter.
            PaymentMethodAdapter.this.hideKeyboard(PaymentMethodAdapter.this.activity);
            PaymentMethodAdapter.this.deliveryInfo.setAddress(((EditText) v).getText().toString());
            PaymentMethodAdapter.this.paymentCallback.saveDeliveryInfo(PaymentMethodAdapter.this.deliveryInfo);
            PaymentMethodAdapter.this.paymentCallback.getCategoryId(this.subCategory.getCategoryId());
            PaymentMethodAdapter.this.paymentCallback.getSubCategoryId(this.subCategory.getSubCategoryId());
            return true;
        }
    }

    /**
     * Sets the phone field's hint for view type 1 from the calling code field.
     */
    private class onAddressPhoneFocusChange implements View.OnFocusChangeListener {
        private AddressFormViewHolder holder;

        onAddressPhoneFocusChange(AddressFormViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // The hint appears only while the phone field has focus and the calling code reads
            // exactly "+95". Example: code "+95" and focus gained gives the phone_number_hint
            // text; code "+1" gives an empty hint, and losing focus always clears it.
            if (hasFocus) {
                if (this.holder.phoneCodeInput.getEditText().getText().toString().equals("+95")) {
                    ((EditText) v).setHint(PaymentMethodAdapter.this.activity.getResources().getString(R.string.phone_number_hint));
                } else {
                    ((EditText) v).setHint("");
                }
            } else {
                ((EditText) v).setHint("");
            }
        }
    }

    /**
     * Passes the multi option holder and its sub categories to showMultiOptionDialog when the
     * detail panel is tapped.
     */
    private class OnOptionsClick implements View.OnClickListener {
        private List<SubCategory> subCategories;
        private MultiOptionViewHolder viewHolder;

        public OnOptionsClick(MultiOptionViewHolder viewHolder, List<SubCategory> subCategories) {
            this.viewHolder = viewHolder;
            this.subCategories = subCategories;
        }

        @Override
        public void onClick(View v) {
            PaymentMethodAdapter.this.showMultiOptionDialog(this.viewHolder, this.subCategories);
        }
    }

    /**
     * Row listener of view type 0; logs the choose-payment event and selects type 0, the image
     * option row.
     */
    private class onCodMainRowClick implements View.OnClickListener {
        private SubCategory subCategory;

        public onCodMainRowClick(SubCategory subCategory) {
            this.subCategory = subCategory;
        }

        @Override
        public void onClick(View v) {
            OwayTravelApp.trackEventWithLabel("Bus Payment", "Choose Payment", "COD");
            PaymentMethodAdapter.this.selectPaymentMethod(0, this.subCategory);
        }
    }

    /**
     * Radio button listener of view type 6; selects type 6, the logo option row.
     */
    private class onPaymentCodPayClick implements View.OnClickListener {
        private SubCategory subCategory;

        public onPaymentCodPayClick(SubCategory subCategory) {
            this.subCategory = subCategory;
        }

        @Override
        public void onClick(View v) {
            OwayTravelApp.trackEventWithLabel("Bus Payment", "Choose Payment", "COD");
            PaymentMethodAdapter.this.selectPaymentMethod(6, this.subCategory);
        }
    }

    /**
     * Passes the single option holder and its sub categories to showSingleOptionDialog when the
     * detail panel is tapped.
     */
    private class onSingleOptionsClick implements View.OnClickListener {
        private List<SubCategory> subCategories;
        private SingleOptionViewHolder viewHolder;

        public onSingleOptionsClick(SingleOptionViewHolder viewHolder, List<SubCategory> subCategories) {
            this.viewHolder = viewHolder;
            this.subCategories = subCategories;
        }

        @Override
        public void onClick(View v) {
            PaymentMethodAdapter.this.showSingleOptionDialog(this.viewHolder, this.subCategories);
        }
    }

    // Opens the payment partners screen.
    private class onPaymentPayClick implements View.OnClickListener {
        private onPaymentPayClick() {
        }

        @Override
        public void onClick(View v) {
            // Starts PaymentPartnersActivity with no extras from the adapter's activity.
            Intent intent = new Intent(PaymentMethodAdapter.this.activity, PaymentPartnersActivity.class);
            PaymentMethodAdapter.this.activity.startActivity(intent);
        }
    }

    /**
     * Row listener of view type 6, identical in effect to onPaymentCodPayClick.
     */
    private class onPaymentCodRowClick implements View.OnClickListener {
        private SubCategory subCategory;

        public onPaymentCodRowClick(SubCategory subCategory) {
            this.subCategory = subCategory;
        }

        @Override
        public void onClick(View v) {
            OwayTravelApp.trackEventWithLabel("Bus Payment", "Choose Payment", "COD");
            PaymentMethodAdapter.this.selectPaymentMethod(6, this.subCategory);
        }
    }

    /**
     * Radio button listener of view type 5; selects type 5, the plain option row.
     */
    private class onCodPayClick implements View.OnClickListener {
        private SubCategory subCategory;

        public onCodPayClick(SubCategory subCategory) {
            this.subCategory = subCategory;
        }

        @Override
        public void onClick(View v) {
            OwayTravelApp.trackEventWithLabel("Bus Payment", "Choose Payment", "COD");
            PaymentMethodAdapter.this.selectPaymentMethod(5, this.subCategory);
        }
    }

    /**
     * Row listener of view type 5, identical in effect to onCodPayClick.
     */
    private class onCodRowClick implements View.OnClickListener {
        private SubCategory subCategory;

        public onCodRowClick(SubCategory subCategory) {
            this.subCategory = subCategory;
        }

        @Override
        public void onClick(View v) {
            OwayTravelApp.trackEventWithLabel("Bus Payment", "Choose Payment", "COD");
            PaymentMethodAdapter.this.selectPaymentMethod(5, this.subCategory);
        }
    }

    /**
     * Row listener of view type 7; logs the banking label and selects type 7, the single option
     * row.
     */
    private class onBankingCodRowClick implements View.OnClickListener {
        private SubCategory subCategory;

        public onBankingCodRowClick(SubCategory subCategory) {
            this.subCategory = subCategory;
        }

        @Override
        public void onClick(View v) {
            OwayTravelApp.trackEventWithLabel("Bus Payment", "Choose Payment", "Internet Banking");
            PaymentMethodAdapter.this.selectPaymentMethod(7, this.subCategory);
        }
    }

    /**
     * Radio button listener of view type 7, identical in effect to onBankingCodRowClick.
     */
    private class onBankingCodPayClick implements View.OnClickListener {
        private SubCategory subCategory;

        public onBankingCodPayClick(SubCategory subCategory) {
            this.subCategory = subCategory;
        }

        @Override
        public void onClick(View v) {
            OwayTravelApp.trackEventWithLabel("Bus Payment", "Choose Payment", "Internet Banking");
            PaymentMethodAdapter.this.selectPaymentMethod(7, this.subCategory);
        }
    }

    /**
     * Radio button listener of view type 8; logs its label and selects type 8, the phone row.
     */
    private class onMbanking1 implements View.OnClickListener {
        private SubCategory subCategory;

        public onMbanking1(SubCategory subCategory) {
            this.subCategory = subCategory;
        }

        @Override
        public void onClick(View v) {
            OwayTravelApp.trackEventWithLabel("Bus Payment", "Choose Payment", "MBanking");
            PaymentMethodAdapter.this.selectPaymentMethod(8, this.subCategory);
        }
    }

    /**
     * Row listener of view type 8, identical in effect to onMbanking1.
     */
    private class onMbanking2 implements View.OnClickListener {
        private SubCategory subCategory;

        public onMbanking2(SubCategory subCategory) {
            this.subCategory = subCategory;
        }

        @Override
        public void onClick(View v) {
            OwayTravelApp.trackEventWithLabel("Bus Payment", "Choose Payment", "MBanking");
            PaymentMethodAdapter.this.selectPaymentMethod(8, this.subCategory);
        }
    }

    /**
     * Implemented by the host activity, which selectPaymentMethod casts to this type; if the
     * activity does not implement it, the first selection throws ClassCastException.
     */
    public interface PaymentCallback {
        /**
         * Asked to load details for a category and sub category pair. It is called when a
         * selection or dialog pick fixes a sub category, and not for the multi option row's own
         * selection, which waits for its dialog.
         */
        void callCardDetailAPI(int categoryId, int subCategoryId);

        /**
         * Receives the shared deliveryInfo object from the address row's handlers, and null from
         * showMultiOptionDialog.
         */
        void saveDeliveryInfo(DeliveryInfo deliveryInfo);

        /**
         * The handlers in this adapter call this first and getSubCategoryId right after, with ids
         * from the same sub category.
         */
        void getCategoryId(int categoryId);

        void getSubCategoryId(int subCategoryId);
    }

    /**
     * Radio button listener of view type 0, identical in effect to onCodMainRowClick.
     */
    private class onCodMainPayClick implements View.OnClickListener {
        private SubCategory subCategory;

        public onCodMainPayClick(SubCategory subCategory) {
            this.subCategory = subCategory;
        }

        @Override
        public void onClick(View v) {
            OwayTravelApp.trackEventWithLabel("Bus Payment", "Choose Payment", "COD");
            PaymentMethodAdapter.this.selectPaymentMethod(0, this.subCategory);
        }
    }

    /**
     * Opens the calling code picker for the address row when its code field is tapped.
     */
    private class onCodeInputclick implements View.OnClickListener {
        private AddressFormViewHolder holder;
        private SubCategory subCategory;

        public onCodeInputclick(AddressFormViewHolder holder, SubCategory subCategory) {
            this.holder = holder;
            this.subCategory = subCategory;
        }

        @Override
        public void onClick(View v) {
            PaymentMethodAdapter.this.showAddressCountryPicker(this.holder, this.subCategory);
        }
    }

    /**
     * Opens the city list for the address row.
     */
    private class onCityClick implements View.OnClickListener {
        private AddressFormViewHolder holder;
        private SubCategory subCategory;

        public onCityClick(AddressFormViewHolder holder, SubCategory subCategory) {
            this.holder = holder;
            this.subCategory = subCategory;
        }

        @Override
        public void onClick(View v) {
            // The list adapter is built over FlightSearchState2.cityNames, and a pick is read back
            // through mAdapter.getItems() at the clicked position.
            final StringListAdapter mAdapter = new StringListAdapter(PaymentMethodAdapter.this.activity, FlightSearchState2.cityNames);
            AlertDialog.Builder builder = new AlertDialog.Builder(PaymentMethodAdapter.this.activity, R.style.ListDialogTheme);
            View dialogView = PaymentMethodAdapter.this.activity.getLayoutInflater().inflate(R.layout.dialog_list_with_title, (ViewGroup) null);
            builder.setView(dialogView);
            ListView dialogList = (ListView) dialogView.findViewById(R.id.dialog_list);
            TextView dialogTitle = (TextView) dialogView.findViewById(R.id.dialog_title);
            dialogTitle.setTypeface(PaymentMethodAdapter.this.secondaryTypeface);
            dialogTitle.setText(PaymentMethodAdapter.this.activity.getResources().getString(R.string.select_city_title));
            final ImageButton dialogLocationPopupClose = (ImageButton) dialogView.findViewById(R.id.dailog_close);
            dialogLocationPopupClose.setVisibility(View.VISIBLE);
            dialogList.setAdapter(mAdapter);
            // The dialog is built non-cancelable and made cancelable only after show, so in the
            // end the back key closes it; the close button also dismisses it.
            builder.setCancelable(false);
            final AlertDialog cityDialog = builder.create();
            // A pick writes the city into the field and deliveryInfo, saves it, reports the row's
            // ids, asks for card details for that pair, and closes the dialog if it is still
            // showing.
            dialogList.setOnItemClickListener((parent, view2, position, id) -> {
                String suggestServiceName = mAdapter.getItems().get(position);
                this.holder.cityInput.getEditText().setText(suggestServiceName);
                PaymentMethodAdapter.this.deliveryInfo.setCity(suggestServiceName);
                PaymentMethodAdapter.this.paymentCallback.saveDeliveryInfo(PaymentMethodAdapter.this.deliveryInfo);
                PaymentMethodAdapter.this.paymentCallback.getCategoryId(this.subCategory.getCategoryId());
                PaymentMethodAdapter.this.paymentCallback.getSubCategoryId(this.subCategory.getSubCategoryId());
                PaymentMethodAdapter.this.paymentCallback.callCardDetailAPI(this.subCategory.getCategoryId(), this.subCategory.getSubCategoryId());
                if (cityDialog.isShowing()) {
                    cityDialog.dismiss();
                }
            });
            cityDialog.show();
            cityDialog.setCancelable(true);
            dialogLocationPopupClose.setOnClickListener(closeView -> cityDialog.dismiss());
        }
    }

    /**
     * Holder for view type 1. Its constructor also makes it formHolder, returned by getFormHolder,
     * as well as currentHolder.
     */
    public class AddressFormViewHolder extends PaymentViewHolder implements SelectionHolder, FormValidator {
        public TextView amountText;
        public RelativeLayout accentPanel;
        private TextInputLayout addressInput;
        private TextInputLayout cityInput;
        public TextView captionText;
        public TextView footerText;
        public RelativeLayout headerPanel;
        public ImageView logoImage;
        private TextInputLayout phoneCodeInput;
        private TextInputLayout phoneInput;
        public RadioButton radioButton;
        public TextView rankCaptionText;
        public WebView descriptionView;
        public TextView titleText;

        public AddressFormViewHolder(View view) {
            super(view);
            this.radioButton = (RadioButton) view.findViewById(R.id.radioButton);
            this.titleText = (TextView) view.findViewById(R.id.titleText);
            this.logoImage = (ImageView) view.findViewById(R.id.logoImage);
            this.rankCaptionText = (TextView) view.findViewById(R.id.rankCaptionText);
            this.captionText = (TextView) view.findViewById(R.id.captionText);
            this.accentPanel = (RelativeLayout) view.findViewById(R.id.accentPanel);
            this.headerPanel = (RelativeLayout) view.findViewById(R.id.headerPanel);
            this.amountText = (TextView) view.findViewById(R.id.amountText);
            this.footerText = (TextView) view.findViewById(R.id.footerText);
            this.descriptionView = (WebView) view.findViewById(R.id.descriptionView);
            this.cityInput = (TextInputLayout) view.findViewById(R.id.cityInput);
            this.phoneCodeInput = (TextInputLayout) view.findViewById(R.id.phoneCodeInput);
            this.phoneInput = (TextInputLayout) view.findViewById(R.id.phoneInput);
            this.addressInput = (TextInputLayout) view.findViewById(R.id.addressInput);
            PaymentMethodAdapter.this.currentHolder = this;
            PaymentMethodAdapter.this.formHolder = this;
        }

        @Override
        public boolean isReady() {
            // True once selectPaymentMethod has set paymentCallback; every holder uses this same
            // test.
            return PaymentMethodAdapter.this.paymentCallback != null;
        }

        /**
         * Checks city, phone and address, setting or clearing each field's error text as it goes,
         * and returns whether city and phone both passed.
         */
        @Override
        public boolean isFormValid() {
            boolean isValid = true;
            boolean cityOk = false;
            // TextInputLayout.getEditText() is null when the layout has no EditText child; then
            // the field is skipped, and for city and phone that counts as a failure since cityOk
            // and phoneOk start false.
            if (this.cityInput.getEditText() != null) {
                // An empty city sets the error; a filled city leaves any earlier error text in
                // place.
                if (this.cityInput.getEditText().getText().toString().isEmpty()) {
                    this.cityInput.setError(PaymentMethodAdapter.this.activity.getResources().getString(R.string.city_required_error));
                } else {
                    cityOk = true;
                }
            }
            boolean phoneOk = false;
            // Phone follows the same three outcomes as isPhoneValid. Example: "0912345678" has ten
            // digits, so isValidPhone passes and the error is cleared; "12345" is too short and
            // gets the invalid error.
            if (this.phoneInput.getEditText() != null) {
                if (this.phoneInput.getEditText().getText().toString().isEmpty()) {
                    this.phoneInput.setError(PaymentMethodAdapter.this.activity.getResources().getString(R.string.phone_required_error));
                    phoneOk = false;
                } else if (PaymentMethodAdapter.this.isValidPhone(this.phoneInput.getEditText().getText().toString())) {
                    this.phoneInput.setError(null);
                    phoneOk = true;
                } else {
                    this.phoneInput.setError(PaymentMethodAdapter.this.activity.getResources().getString(R.string.phone_invalid_error));
                    phoneOk = false;
                }
            }
            // The address check shows an error or, when addressWatcher reports valid, saves the
            // address through paymentCallback, but it never changes the result.
            if (this.addressInput.getEditText() != null) {
                if (this.addressInput.getEditText().getText().toString().isEmpty()) {
                    this.addressInput.setError(PaymentMethodAdapter.this.activity.getResources().getString(R.string.address_required_error));
                } else if (PaymentMethodAdapter.this.addressWatcher.valid) {
                    this.addressInput.setError(null);
                    PaymentMethodAdapter.this.deliveryInfo.setAddress(this.addressInput.getEditText().getText().toString());
                    PaymentMethodAdapter.this.paymentCallback.saveDeliveryInfo(PaymentMethodAdapter.this.deliveryInfo);
                } else {
                    this.addressInput.setError("Invalid Address");
                }
            }
            // Copies the address text into deliveryInfo whether or not it passed, without calling
            // saveDeliveryInfo, so the callback sees it only through the save above or a later
            // one.
            PaymentMethodAdapter.this.deliveryInfo.setAddress(this.addressInput.getEditText() != null ? this.addressInput.getEditText().getText().toString() : "");
            // Example: a filled city with phone "12345" gives cityOk true and phoneOk false, so
            // false is returned even when the address is valid.
            if (!cityOk || !phoneOk) {
                isValid = false;
            }
            return isValid;
        }
    }

    /**
     * Implemented by all nine holder classes; isReady is true after the first selectPaymentMethod
     * call, except while cases 1, 2 and 8 briefly set paymentCallback to null.
     */
    public interface SelectionHolder {
        boolean isReady();
    }

    /**
     * Passes the expanded option holder and its sub categories to showExpandedOptionDialog.
     */
    private class onExpandedOptionsClick implements View.OnClickListener {
        private List<SubCategory> subCategories;
        private ExpandedOptionViewHolder viewHolder;

        public onExpandedOptionsClick(ExpandedOptionViewHolder viewHolder, List<SubCategory> subCategories) {
            this.viewHolder = viewHolder;
            this.subCategories = subCategories;
        }

        @Override
        public void onClick(View v) {
            PaymentMethodAdapter.this.showExpandedOptionDialog(this.viewHolder, this.subCategories);
        }
    }

    /**
     * Inflates the layout for each view type with no parent, so the root's layout parameters from
     * XML are not applied. Types 5, 6 and 0 share item_payment_plain_option; any other view type
     * returns null, which getItemViewType does not produce.
     */
    @Override
    @SuppressLint({"InflateParams"})
    public PaymentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View addressFormView = LayoutInflater.from(this.activity).inflate(R.layout.item_payment_address_form, (ViewGroup) null);
            return new AddressFormViewHolder(addressFormView);
        } else if (viewType == 3) {
            View multiOptionView = LayoutInflater.from(this.activity).inflate(R.layout.item_payment_multi_option, (ViewGroup) null);
            return new MultiOptionViewHolder(multiOptionView);
        } else if (viewType == 4) {
            View expandedOptionView = LayoutInflater.from(this.activity).inflate(R.layout.item_payment_expanded_option, (ViewGroup) null);
            return new ExpandedOptionViewHolder(expandedOptionView);
        } else if (viewType == 7) {
            View singleOptionView = LayoutInflater.from(this.activity).inflate(R.layout.item_payment_single_option, (ViewGroup) null);
            return new SingleOptionViewHolder(singleOptionView);
        } else if (viewType == 2) {
            View noticeView = LayoutInflater.from(this.activity).inflate(R.layout.item_payment_notice, (ViewGroup) null);
            return new NoticeViewHolder(noticeView);
        } else if (viewType == 8) {
            View phoneView = LayoutInflater.from(this.activity).inflate(R.layout.item_payment_phone_form, (ViewGroup) null);
            return new phoneinput(phoneView);
        } else if (viewType == 5) {
            View twoTextView = LayoutInflater.from(this.activity).inflate(R.layout.item_payment_plain_option, (ViewGroup) null);
            return new PlainOptionViewHolder(twoTextView);
        } else if (viewType == 6) {
            View twoLogoView = LayoutInflater.from(this.activity).inflate(R.layout.item_payment_plain_option, (ViewGroup) null);
            return new LogoOptionViewHolder(twoLogoView);
        } else if (viewType != 0) {
            return null;
        } else {
            View imageTextView = LayoutInflater.from(this.activity).inflate(R.layout.item_payment_plain_option, (ViewGroup) null);
            return new ImageOptionViewHolder(imageTextView);
        }
    }

    /**
     * Radio button listener of view type 2; logs the wallet label and selects type 2, the notice
     * row.
     */
    private class onPaymentWalletPayClick implements View.OnClickListener {
        private SubCategory subCategory;

        public onPaymentWalletPayClick(SubCategory subCategory) {
            this.subCategory = subCategory;
        }

        @Override
        public void onClick(View v) {
            OwayTravelApp.trackEventWithLabel("Bus Payment", "Choose Payment", "Wallet");
            PaymentMethodAdapter.this.selectPaymentMethod(2, this.subCategory);
        }
    }

    /**
     * Row listener of view type 2, identical in effect to onPaymentWalletPayClick.
     */
    private class onPaymentWalletRowClick implements View.OnClickListener {
        private SubCategory subCategory;

        public onPaymentWalletRowClick(SubCategory subCategory) {
            this.subCategory = subCategory;
        }

        @Override
        public void onClick(View v) {
            OwayTravelApp.trackEventWithLabel("Bus Payment", "Choose Payment", "Wallet");
            PaymentMethodAdapter.this.selectPaymentMethod(2, this.subCategory);
        }
    }

    /**
     * Radio button listener of view type 3; logs the card label and selects type 3, the multi
     * option row.
     */
    private class onCardPayClick implements View.OnClickListener {
        private SubCategory subCategory;

        public onCardPayClick(SubCategory subCategory) {
            this.subCategory = subCategory;
        }

        @Override
        public void onClick(View v) {
            OwayTravelApp.trackEventWithLabel("Bus Payment", "Choose Payment", "Credit Debit");
            PaymentMethodAdapter.this.selectPaymentMethod(3, this.subCategory);
        }
    }

    /**
     * Row listener of view type 3, identical in effect to onCardPayClick.
     */
    private class onCardRowClick implements View.OnClickListener {
        private SubCategory subCategory;

        public onCardRowClick(SubCategory subCategory) {
            this.subCategory = subCategory;
        }

        @Override
        public void onClick(View v) {
            OwayTravelApp.trackEventWithLabel("Bus Payment", "Choose Payment", "Credit Debit");
            PaymentMethodAdapter.this.selectPaymentMethod(3, this.subCategory);
        }
    }

    /**
     * Hides the soft keyboard using the window token of the view that has focus; with no focused
     * view it does nothing. The flags value 0 asks for no special hide behaviour.
     */
    public void hideKeyboard(Activity activity) {
        View atCurrentFocus = activity.getCurrentFocus();
        if (atCurrentFocus != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(atCurrentFocus.getWindowToken(), 0);
        }
    }

    /**
     * Enter on the phone field of view type 8 only hides the keyboard and reports the row's ids
     * again; the number itself is not stored anywhere by this adapter.
     */
    private class onPhoneInputkeyclick implements View.OnKeyListener {
        private SubCategory subCategory;

        public onPhoneInputkeyclick(SubCategory subCategory) {
            this.subCategory = subCategory;
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the Enter key-down is consumed; other keys and key-up events return false and
            // reach the field.
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return false;
            }
            if (keyCode != KeyEvent.KEYCODE_ENTER) {
                return false;
            }
            PaymentMethodAdapter.this.hideKeyboard(PaymentMethodAdapter.this.activity);
            PaymentMethodAdapter.this.paymentCallback.getCategoryId(this.subCategory.getCategoryId());
            PaymentMethodAdapter.this.paymentCallback.getSubCategoryId(this.subCategory.getSubCategoryId());
            return true;
        }
    }

    /**
     * Radio button listener of view type 1; logs its label and selects type 1, the address row.
     */
    private class onCodSecondaryPayClick implements View.OnClickListener {
        private SubCategory subCategory;

        public onCodSecondaryPayClick(SubCategory subCategory) {
            this.subCategory = subCategory;
        }

        @Override
        public void onClick(View v) {
            OwayTravelApp.trackEventWithLabel("Bus Payment", "Choose Payment", "COD");
            PaymentMethodAdapter.this.selectPaymentMethod(1, this.subCategory);
        }
    }

    /**
     * Row listener of view type 1, identical in effect to onCodSecondaryPayClick.
     */
    private class onCodSecondaryRowClick implements View.OnClickListener {
        private SubCategory subCategory;

        public onCodSecondaryRowClick(SubCategory subCategory) {
            this.subCategory = subCategory;
        }

        @Override
        public void onClick(View v) {
            OwayTravelApp.trackEventWithLabel("Bus Payment", "Choose Payment", "COD");
            PaymentMethodAdapter.this.selectPaymentMethod(1, this.subCategory);
        }
    }

    /**
     * Same hint rule as onAddressPhoneFocusChange, applied to the phone row's calling code field:
     * the hint shows only while focused with "+95" as the code.
     */
    private class onPhoneFocusChange implements View.OnFocusChangeListener {
        private phoneinput holder;

        onPhoneFocusChange(phoneinput holder) {
            this.holder = holder;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                if (this.holder.phoneCodeInput.getEditText().getText().toString().equals("+95")) {
                    ((EditText) v).setHint(PaymentMethodAdapter.this.activity.getResources().getString(R.string.phone_number_hint));
                } else {
                    ((EditText) v).setHint("");
                }
            } else {
                ((EditText) v).setHint("");
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void showCityPickerDummy() {
    }

    /**
     * Lists the row's sub categories; a pick shows its name and image in the row, reports its ids,
     * asks for card details, shows the description WebView and writes an HTML page into it that
     * styles the text with a font from the app assets.
     */
    @SuppressLint("SetTextI18n")
    private void showMultiOptionDialog(final MultiOptionViewHolder viewHolder, final List<SubCategory> subCategories) {
        final SubCategoryAdapter mAdapter = new SubCategoryAdapter(this.activity, subCategories);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity, R.style.ListDialogTheme);
        View view = this.activity.getLayoutInflater().inflate(R.layout.dialog_list_simple, (ViewGroup) null);
        builder.setView(view);
        ListView dialogList = (ListView) view.findViewById(R.id.dialog_list);
        ImageButton dialogClose = (ImageButton) view.findViewById(R.id.dailog_close);
        dialogClose.setVisibility(View.VISIBLE);
        dialogList.setAdapter(mAdapter);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        // selectText gets the bold face and fixed text "Change Option" once something has been
        // picked; selectPaymentMethod(3, ...) puts the default texts back.
        dialogList.setOnItemClickListener((parent, itemView, position, id) -> {
            viewHolder.selectText.setTypeface(this.primaryTypeface);
            viewHolder.selectText.setText("Change Option");
            viewHolder.changeText.setText(subCategories.get(position).getName());
            Glide.with(this.activity).load(subCategories.get(position).getImagePath()).placeholder(R.drawable.image_placeholder).error(R.drawable.option_error_image).into(viewHolder.arrowImage);
            this.paymentCallback.getCategoryId(subCategories.get(position).getCategoryId());
            this.paymentCallback.getSubCategoryId(subCategories.get(position).getSubCategoryId());
            this.paymentCallback.callCardDetailAPI(subCategories.get(position).getCategoryId(), subCategories.get(position).getSubCategoryId());
            viewHolder.descriptionView.setVisibility(View.VISIBLE);
            // When the sub category has a warning, the page shows the warning first, then a
            // paragraph tag, then the description; otherwise only the description.
            if (subCategories.get(position).getWarning() != null) {
                viewHolder.descriptionView.loadDataWithBaseURL("", "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/font/Montserrat-Regular.ttf\")}body {font-family: MyFont;font-size: small;text-align: justify;}</style></head><body>" + subCategories.get(position).getWarning() + "<p>" + subCategories.get(position).getDescription() + "</body></html>", "text/html", "UTF-8", "");
            } else {
                viewHolder.descriptionView.loadDataWithBaseURL("", "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/font/Montserrat-Regular.ttf\")}body {font-family: MyFont;font-size: small;text-align: justify;}</style></head><body>" + subCategories.get(position).getDescription() + "</body></html>", "text/html", "UTF-8", "");
            }
            // deliveryInfo is assigned when the adapter is created and not reassigned in this
            // class, so every pick passes null to saveDeliveryInfo.
            if (this.deliveryInfo != null) {
                this.paymentCallback.saveDeliveryInfo(null);
            }
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        // The close button and, after show, the back key both dismiss the dialog without changing
        // the row.
        dialogClose.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        dialog.setCancelable(true);
    }

    /**
     * Same pick flow as showMultiOptionDialog for the single option row, but with no close button,
     * no warning text and no saveDeliveryInfo call; the description is loaded before card details
     * are requested.
     */
    @SuppressLint("SetTextI18n")
    private void showSingleOptionDialog(final SingleOptionViewHolder viewHolder, final List<SubCategory> subCategories) {
        final SubCategoryAdapter mAdapter = new SubCategoryAdapter(this.activity, subCategories);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity, R.style.ListDialogTheme);
        View view = this.activity.getLayoutInflater().inflate(R.layout.dialog_list_simple, (ViewGroup) null);
        builder.setView(view);
        ListView dialogList = (ListView) view.findViewById(R.id.dialog_list);
        dialogList.setAdapter(mAdapter);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialogList.setOnItemClickListener((parent, itemView, position, id) -> {
            viewHolder.selectText.setTypeface(PaymentMethodAdapter.this.primaryTypeface);
            viewHolder.selectText.setText("Change Option");
            viewHolder.changeText.setText(subCategories.get(position).getName());
            String imagePath = subCategories.get(position).getImagePath();
            Glide.with(PaymentMethodAdapter.this.activity).load(imagePath).placeholder(R.drawable.image_placeholder).error(R.drawable.option_error_image).into(viewHolder.arrowImage);
            PaymentMethodAdapter.this.paymentCallback.getCategoryId(subCategories.get(position).getCategoryId());
            PaymentMethodAdapter.this.paymentCallback.getSubCategoryId(subCategories.get(position).getSubCategoryId());
            viewHolder.descriptionView.loadDataWithBaseURL("", "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/font/Montserrat-Regular.ttf\")}body {font-family: MyFont;font-size: small;text-align: justify;}</style></head><body>" + subCategories.get(position).getDescription() + "</body></html>", "text/html", "UTF-8", "");
            PaymentMethodAdapter.this.paymentCallback.callCardDetailAPI(subCategories.get(position).getCategoryId(), subCategories.get(position).getSubCategoryId());
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.setCancelable(true);
    }

    /**
     * Same pick flow for the expanded option row; the description goes into optionDescription and
     * there is no close button.
     */
    @SuppressLint("SetTextI18n")
    private void showExpandedOptionDialog(final ExpandedOptionViewHolder viewHolder, final List<SubCategory> subCategories) {
        final SubCategoryAdapter mAdapter = new SubCategoryAdapter(this.activity, subCategories);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity, R.style.ListDialogTheme);
        View view = this.activity.getLayoutInflater().inflate(R.layout.dialog_list_simple, (ViewGroup) null);
        builder.setView(view);
        ListView dialogList = (ListView) view.findViewById(R.id.dialog_list);
        dialogList.setAdapter(mAdapter);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialogList.setOnItemClickListener((parent, itemView, position, id) -> {
            viewHolder.selectText.setTypeface(this.primaryTypeface);
            viewHolder.selectText.setText("Change Option");
            viewHolder.changeText.setText(subCategories.get(position).getName());
            Glide.with(this.activity).load(subCategories.get(position).getImagePath()).placeholder(R.drawable.image_placeholder).error(R.drawable.option_error_image).into(viewHolder.arrowImage);
            this.paymentCallback.getCategoryId(subCategories.get(position).getCategoryId());
            this.paymentCallback.getSubCategoryId(subCategories.get(position).getSubCategoryId());
            viewHolder.optionDescription.loadDataWithBaseURL("", "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/font/Montserrat-Regular.ttf\")}body {font-family: MyFont;font-size: small;text-align: justify;}</style></head><body>" + subCategories.get(position).getDescription() + "</body></html>", "text/html", "UTF-8", "");
            this.paymentCallback.callCardDetailAPI(subCategories.get(position).getCategoryId(), subCategories.get(position).getSubCategoryId());
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.setCancelable(true);
    }

    /**
     * For the phone row: a pick reports the row's ids, asks for card details, writes "+" and the
     * calling code into the field, moves focus to the phone input and sets its hint. deliveryInfo
     * is not touched.
     */
    @SuppressLint({"SetTextI18n"})
    private void showPhoneCountryPicker(final phoneinput holder, final SubCategory subCategory) {
        final CallingCodeAdapter mAdapter = new CallingCodeAdapter(this.activity, TravelHelper.countries);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity, R.style.ListDialogTheme);
        View view = this.activity.getLayoutInflater().inflate(R.layout.dialog_list_with_title, (ViewGroup) null);
        ListView dialogList = (ListView) view.findViewById(R.id.dialog_list);
        TextView dialogTitle = (TextView) view.findViewById(R.id.dialog_title);
        ImageButton dailogClose = (ImageButton) view.findViewById(R.id.dailog_close);
        dailogClose.setVisibility(View.VISIBLE);
        dialogTitle.setTypeface(this.secondaryTypeface);
        dialogTitle.setText(this.activity.getResources().getString(R.string.select_country_code_title));
        dialogList.setAdapter(mAdapter);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialogList.setOnItemClickListener((parent, itemView, i, id) -> {
            String name = mAdapter.getCountries().get(i).getName();
            String phoneCode = mAdapter.getCountries().get(i).getCallingCode();
            String countryName = mAdapter.getCountries().get(i).getName();
            String extCode = mAdapter.getCountries().get(i).getExtensionCode();
            PaymentMethodAdapter.this.paymentCallback.getCategoryId(subCategory.getCategoryId());
            PaymentMethodAdapter.this.paymentCallback.getSubCategoryId(subCategory.getSubCategoryId());
            PaymentMethodAdapter.this.paymentCallback.callCardDetailAPI(subCategory.getCategoryId(), subCategory.getSubCategoryId());
            // Example: a country whose calling code is "95" puts "+95" in the field and shows
            // phone_number_hint; any other code leaves the hint empty.
            holder.phoneCodeInput.getEditText().setText("+" + phoneCode);
            holder.phoneInput.requestFocus();
            if (phoneCode.equals("95")) {
                holder.phoneInput.getEditText().setHint(PaymentMethodAdapter.this.activity.getResources().getString(R.string.phone_number_hint));
            } else {
                holder.phoneInput.getEditText().setHint("");
            }
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        // Unlike the other dialogs, the builder's cancelable flag is left at its default before
        // create; the dialog is cancelable either way.
        dialog.setCancelable(true);
        dialog.show();
        dailogClose.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Address row version of the calling code picker; it also stores the bare code and the
     * country's extension code in deliveryInfo and saves them before reporting ids.
     */
    @SuppressLint({"SetTextI18n"})
    private void showAddressCountryPicker(final AddressFormViewHolder holder, final SubCategory subCategory) {
        final CallingCodeAdapter mAdapter = new CallingCodeAdapter(this.activity, TravelHelper.countries);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity, R.style.ListDialogTheme);
        View view = this.activity.getLayoutInflater().inflate(R.layout.dialog_list_with_title, (ViewGroup) null);
        ListView dialogList = (ListView) view.findViewById(R.id.dialog_list);
        TextView dialogTitle = (TextView) view.findViewById(R.id.dialog_title);
        ImageButton dailogClose = (ImageButton) view.findViewById(R.id.dailog_close);
        dailogClose.setVisibility(View.VISIBLE);
        dialogTitle.setTypeface(this.secondaryTypeface);
        dialogTitle.setText(this.activity.getResources().getString(R.string.select_country_code_title));
        dialogList.setAdapter(mAdapter);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialogList.setOnItemClickListener((parent, itemView, i, id) -> {
            String name = mAdapter.getCountries().get(i).getName();
            String phoneCode = mAdapter.getCountries().get(i).getCallingCode();
            String countryName = mAdapter.getCountries().get(i).getName();
            String extCode = mAdapter.getCountries().get(i).getExtensionCode();
            PaymentMethodAdapter.this.deliveryInfo.setPhoneCode(phoneCode);
            PaymentMethodAdapter.this.deliveryInfo.setExtension(extCode);
            PaymentMethodAdapter.this.paymentCallback.saveDeliveryInfo(PaymentMethodAdapter.this.deliveryInfo);
            PaymentMethodAdapter.this.paymentCallback.getCategoryId(subCategory.getCategoryId());
            PaymentMethodAdapter.this.paymentCallback.getSubCategoryId(subCategory.getSubCategoryId());
            PaymentMethodAdapter.this.paymentCallback.callCardDetailAPI(subCategory.getCategoryId(), subCategory.getSubCategoryId());
            holder.phoneCodeInput.getEditText().setText("+" + phoneCode);
            holder.phoneInput.requestFocus();
            // Reads the field back after writing it and compares with "+95", which matches when
            // the picked code is "95", the same result as the phone variant's test on the bare
            // code.
            if (holder.phoneCodeInput.getEditText().getText().toString().equals("+95")) {
                holder.phoneInput.getEditText().setHint(PaymentMethodAdapter.this.activity.getResources().getString(R.string.phone_number_hint));
            } else {
                holder.phoneInput.getEditText().setHint("");
            }
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(true);
        dialog.show();
        dailogClose.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Holder for view type 2. Its accentPanel is the view with id expandPanel, which
     * selectPaymentMethod toggles through getNoticePanel.
     */
    public class NoticeViewHolder extends PaymentViewHolder implements SelectionHolder {
        public TextView amountText;
        public RelativeLayout accentPanel;
        public TextView captionText;
        public TextView footerText;
        public RelativeLayout headerPanel;
        public ImageView logoImage;
        public TextView noticeText;
        public RadioButton radioButton;
        public TextView rankCaptionText;
        public TextView titleText;

        public NoticeViewHolder(View view) {
            super(view);
            this.radioButton = (RadioButton) view.findViewById(R.id.radioButton);
            this.titleText = (TextView) view.findViewById(R.id.titleText);
            this.rankCaptionText = (TextView) view.findViewById(R.id.rankCaptionText);
            this.captionText = (TextView) view.findViewById(R.id.captionText);
            this.logoImage = (ImageView) view.findViewById(R.id.logoImage);
            this.headerPanel = (RelativeLayout) view.findViewById(R.id.headerPanel);
            this.amountText = (TextView) view.findViewById(R.id.amountText);
            this.footerText = (TextView) view.findViewById(R.id.footerText);
            this.accentPanel = (RelativeLayout) view.findViewById(R.id.expandPanel);
            this.noticeText = (TextView) view.findViewById(R.id.noticeText);
            PaymentMethodAdapter.this.currentHolder = this;
        }

        @Override
        public boolean isReady() {
            return PaymentMethodAdapter.this.paymentCallback != null;
        }
    }

    /**
     * Opens the calling code picker for the phone row when its code field is tapped.
     */
    private class onPhoneCodeInputclick implements View.OnClickListener {
        private phoneinput holder;
        private SubCategory subCategory;

        public onPhoneCodeInputclick(phoneinput holder, SubCategory subCategory) {
            this.holder = holder;
            this.subCategory = subCategory;
        }

        @Override
        public void onClick(View v) {
            PaymentMethodAdapter.this.showPhoneCountryPicker(this.holder, this.subCategory);
        }
    }

    // Checks the chosen option, collapses and unchecks every other option and reports the selection.
    @SuppressLint("SetTextI18n")
    public void selectPaymentMethod(int type, SubCategory subCategory) {
        // The static ids on BusPaymentActivity are cleared on every call, including type 3, which
        // reports no new ids until its dialog pick.
        BusPaymentActivity.paymentSubCategoryId = null;
        BusPaymentActivity.paymentCategoryId = null;
        // The first place paymentCallback gets a value; the cases below set it again to the same
        // activity.
        this.paymentCallback = (PaymentCallback) this.activity;
        // The type argument equals the view type of the row to select: 0 image, 1 address, 2
        // notice, 3 multi, 4 expanded, 5 plain, 6 logo, 7 single, 8 phone.
        switch (type) {
            case 0:
                // An expanding row is collapsed and unchecked only when its panel is visible, so a
                // row whose panel is already hidden keeps its radio state. The plain, logo and
                // image rows have no panel and are just unchecked.
                if (this.multiOptionHolder != null && getMultiOptionPanel(this.multiOptionHolder) != null && getMultiOptionPanel(this.multiOptionHolder).getVisibility() == View.VISIBLE) {
                    getMultiOptionPanel(this.multiOptionHolder).setVisibility(View.GONE);
                    this.multiOptionHolder.radioButton.setChecked(false);
                }
                if (this.expandedOptionHolder != null && getExpandedPanel(this.expandedOptionHolder) != null && getExpandedPanel(this.expandedOptionHolder).getVisibility() == View.VISIBLE) {
                    getExpandedPanel(this.expandedOptionHolder).setVisibility(View.GONE);
                    this.expandedOptionHolder.radioButton.setChecked(false);
                }
                if (this.noticeHolder != null && getNoticePanel(this.noticeHolder) != null && getNoticePanel(this.noticeHolder).getVisibility() == View.VISIBLE) {
                    getNoticePanel(this.noticeHolder).setVisibility(View.GONE);
                    this.noticeHolder.radioButton.setChecked(false);
                }
                if (this.singleOptionHolder != null && getSinglePanel(this.singleOptionHolder) != null && getSinglePanel(this.singleOptionHolder).getVisibility() == View.VISIBLE) {
                    getSinglePanel(this.singleOptionHolder).setVisibility(View.GONE);
                    this.singleOptionHolder.radioButton.setChecked(false);
                }
                if (this.phoneHolder != null && getPhonePanel(this.phoneHolder) != null && getPhonePanel(this.phoneHolder).getVisibility() == View.VISIBLE) {
                    getPhonePanel(this.phoneHolder).setVisibility(View.GONE);
                    this.phoneHolder.radioButton.setChecked(false);
                }
                if (this.addressHolder != null && getAddressPanel(this.addressHolder) != null && getAddressPanel(this.addressHolder).getVisibility() == View.VISIBLE) {
                    getAddressPanel(this.addressHolder).setVisibility(View.GONE);
                    this.addressHolder.radioButton.setChecked(false);
                }
                if (this.plainOptionHolder != null) {
                    this.plainOptionHolder.radioButton.setChecked(false);
                }
                if (this.logoOptionHolder != null) {
                    this.logoOptionHolder.radioButton.setChecked(false);
                }
                // Checks the image row and reports the passed sub category; if no image row has
                // been bound, nothing is reported.
                if (this.imageOptionHolder != null) {
                    this.imageOptionHolder.radioButton.setChecked(true);
                    this.paymentCallback = (PaymentCallback) this.activity;
                    this.paymentCallback.getCategoryId(subCategory.getCategoryId());
                    this.paymentCallback.getSubCategoryId(subCategory.getSubCategoryId());
                    this.paymentCallback.callCardDetailAPI(subCategory.getCategoryId(), subCategory.getSubCategoryId());
                }
                return;
            // Leaves the address row out of the collapse steps because it is the one being
            // selected.
            case 1:
                if (this.multiOptionHolder != null && getMultiOptionPanel(this.multiOptionHolder) != null && getMultiOptionPanel(this.multiOptionHolder).getVisibility() == View.VISIBLE) {
                    getMultiOptionPanel(this.multiOptionHolder).setVisibility(View.GONE);
                    this.multiOptionHolder.radioButton.setChecked(false);
                }
                if (this.expandedOptionHolder != null && getExpandedPanel(this.expandedOptionHolder) != null && getExpandedPanel(this.expandedOptionHolder).getVisibility() == View.VISIBLE) {
                    getExpandedPanel(this.expandedOptionHolder).setVisibility(View.GONE);
                    this.expandedOptionHolder.radioButton.setChecked(false);
                }
                if (this.noticeHolder != null && getNoticePanel(this.noticeHolder) != null && getNoticePanel(this.noticeHolder).getVisibility() == View.VISIBLE) {
                    getNoticePanel(this.noticeHolder).setVisibility(View.GONE);
                    this.noticeHolder.radioButton.setChecked(false);
                }
                if (this.singleOptionHolder != null && getSinglePanel(this.singleOptionHolder) != null && getSinglePanel(this.singleOptionHolder).getVisibility() == View.VISIBLE) {
                    getSinglePanel(this.singleOptionHolder).setVisibility(View.GONE);
                    this.singleOptionHolder.radioButton.setChecked(false);
                }
                if (this.phoneHolder != null && getPhonePanel(this.phoneHolder) != null && getPhonePanel(this.phoneHolder).getVisibility() == View.VISIBLE) {
                    getPhonePanel(this.phoneHolder).setVisibility(View.GONE);
                    this.phoneHolder.radioButton.setChecked(false);
                }
                if (this.plainOptionHolder != null) {
                    this.plainOptionHolder.radioButton.setChecked(false);
                }
                if (this.logoOptionHolder != null) {
                    this.logoOptionHolder.radioButton.setChecked(false);
                }
                if (this.imageOptionHolder != null) {
                    this.imageOptionHolder.radioButton.setChecked(false);
                }
                // paymentCallback is null while the radio is checked and the panel shown, so
                // isReady returns false during that window; it is set again before the ids and the
                // card detail request go out.
                if (this.addressHolder != null && getAddressPanel(this.addressHolder) != null) {
                    this.paymentCallback = null;
                    this.addressHolder.radioButton.setChecked(true);
                    getAddressPanel(this.addressHolder).setVisibility(View.VISIBLE);
                    this.paymentCallback = (PaymentCallback) this.activity;
                    this.paymentCallback.getCategoryId(subCategory.getCategoryId());
                    this.paymentCallback.getSubCategoryId(subCategory.getSubCategoryId());
                    this.paymentCallback.callCardDetailAPI(subCategory.getCategoryId(), subCategory.getSubCategoryId());
                }
                return;
            // Selects the notice row, with the same null window around checking it as case 1.
            case 2:
                if (this.addressHolder != null && getAddressPanel(this.addressHolder) != null && getAddressPanel(this.addressHolder).getVisibility() == View.VISIBLE) {
                    getAddressPanel(this.addressHolder).setVisibility(View.GONE);
                    this.addressHolder.radioButton.setChecked(false);
                }
                if (this.multiOptionHolder != null && getMultiOptionPanel(this.multiOptionHolder) != null && getMultiOptionPanel(this.multiOptionHolder).getVisibility() == View.VISIBLE) {
                    getMultiOptionPanel(this.multiOptionHolder).setVisibility(View.GONE);
                    this.multiOptionHolder.radioButton.setChecked(false);
                }
                if (this.expandedOptionHolder != null && getExpandedPanel(this.expandedOptionHolder) != null && getExpandedPanel(this.expandedOptionHolder).getVisibility() == View.VISIBLE) {
                    getExpandedPanel(this.expandedOptionHolder).setVisibility(View.GONE);
                    this.expandedOptionHolder.radioButton.setChecked(false);
                }
                if (this.singleOptionHolder != null && getSinglePanel(this.singleOptionHolder) != null && getSinglePanel(this.singleOptionHolder).getVisibility() == View.VISIBLE) {
                    getSinglePanel(this.singleOptionHolder).setVisibility(View.GONE);
                    this.singleOptionHolder.radioButton.setChecked(false);
                }
                if (this.phoneHolder != null && getPhonePanel(this.phoneHolder) != null && getPhonePanel(this.phoneHolder).getVisibility() == View.VISIBLE) {
                    getPhonePanel(this.phoneHolder).setVisibility(View.GONE);
                    this.phoneHolder.radioButton.setChecked(false);
                }
                if (this.plainOptionHolder != null) {
                    this.plainOptionHolder.radioButton.setChecked(false);
                }
                if (this.logoOptionHolder != null) {
                    this.logoOptionHolder.radioButton.setChecked(false);
                }
                if (this.imageOptionHolder != null) {
                    this.imageOptionHolder.radioButton.setChecked(false);
                }
                if (this.noticeHolder != null && getNoticePanel(this.noticeHolder) != null) {
                    this.paymentCallback = null;
                    this.noticeHolder.radioButton.setChecked(true);
                    getNoticePanel(this.noticeHolder).setVisibility(View.VISIBLE);
                    this.paymentCallback = (PaymentCallback) this.activity;
                    this.paymentCallback.getCategoryId(subCategory.getCategoryId());
                    this.paymentCallback.getSubCategoryId(subCategory.getSubCategoryId());
                    this.paymentCallback.callCardDetailAPI(subCategory.getCategoryId(), subCategory.getSubCategoryId());
                }
                return;
            // Selects the multi option row.
            case 3:
                if (this.addressHolder != null && getAddressPanel(this.addressHolder) != null && getAddressPanel(this.addressHolder).getVisibility() == View.VISIBLE) {
                    getAddressPanel(this.addressHolder).setVisibility(View.GONE);
                    this.addressHolder.radioButton.setChecked(false);
                }
                if (this.expandedOptionHolder != null && getExpandedPanel(this.expandedOptionHolder) != null && getExpandedPanel(this.expandedOptionHolder).getVisibility() == View.VISIBLE) {
                    getExpandedPanel(this.expandedOptionHolder).setVisibility(View.GONE);
                    this.expandedOptionHolder.radioButton.setChecked(false);
                }
                if (this.noticeHolder != null && getNoticePanel(this.noticeHolder) != null && getNoticePanel(this.noticeHolder).getVisibility() == View.VISIBLE) {
                    getNoticePanel(this.noticeHolder).setVisibility(View.GONE);
                    this.noticeHolder.radioButton.setChecked(false);
                }
                if (this.singleOptionHolder != null && getSinglePanel(this.singleOptionHolder) != null && getSinglePanel(this.singleOptionHolder).getVisibility() == View.VISIBLE) {
                    getSinglePanel(this.singleOptionHolder).setVisibility(View.GONE);
                    this.singleOptionHolder.radioButton.setChecked(false);
                }
                if (this.phoneHolder != null && getPhonePanel(this.phoneHolder) != null && getPhonePanel(this.phoneHolder).getVisibility() == View.VISIBLE) {
                    getPhonePanel(this.phoneHolder).setVisibility(View.GONE);
                    this.phoneHolder.radioButton.setChecked(false);
                }
                if (this.plainOptionHolder != null) {
                    this.plainOptionHolder.radioButton.setChecked(false);
                }
                if (this.logoOptionHolder != null) {
                    this.logoOptionHolder.radioButton.setChecked(false);
                }
                if (this.imageOptionHolder != null) {
                    this.imageOptionHolder.radioButton.setChecked(false);
                }
                // Resets selectText, changeText and arrowImage to their resource defaults, hides
                // the description and reports nothing, so the ids come from showMultiOptionDialog.
                if (this.multiOptionHolder != null && getMultiOptionPanel(this.multiOptionHolder) != null) {
                    this.multiOptionHolder.radioButton.setChecked(true);
                    getMultiOptionPanel(this.multiOptionHolder).setVisibility(View.VISIBLE);
                    this.multiOptionHolder.selectText.setTypeface(this.primaryTypeface);
                    this.multiOptionHolder.selectText.setText(this.activity.getResources().getString(R.string.default_option_select));
                    this.multiOptionHolder.changeText.setText(this.activity.getResources().getString(R.string.default_option_name));
                    this.multiOptionHolder.arrowImage.setImageResource(R.drawable.default_option_image);
                    this.multiOptionHolder.descriptionView.setVisibility(View.GONE);
                }
                return;
            // Selects the expanded option row.
            case 4:
                if (this.addressHolder != null && getAddressPanel(this.addressHolder) != null && getAddressPanel(this.addressHolder).getVisibility() == View.VISIBLE) {
                    getAddressPanel(this.addressHolder).setVisibility(View.GONE);
                    this.addressHolder.radioButton.setChecked(false);
                }
                if (this.multiOptionHolder != null && getMultiOptionPanel(this.multiOptionHolder) != null && getMultiOptionPanel(this.multiOptionHolder).getVisibility() == View.VISIBLE) {
                    getMultiOptionPanel(this.multiOptionHolder).setVisibility(View.GONE);
                    this.multiOptionHolder.radioButton.setChecked(false);
                }
                if (this.noticeHolder != null && getNoticePanel(this.noticeHolder) != null && getNoticePanel(this.noticeHolder).getVisibility() == View.VISIBLE) {
                    getNoticePanel(this.noticeHolder).setVisibility(View.GONE);
                    this.noticeHolder.radioButton.setChecked(false);
                }
                if (this.singleOptionHolder != null && getSinglePanel(this.singleOptionHolder) != null && getSinglePanel(this.singleOptionHolder).getVisibility() == View.VISIBLE) {
                    getSinglePanel(this.singleOptionHolder).setVisibility(View.GONE);
                    this.singleOptionHolder.radioButton.setChecked(false);
                }
                if (this.phoneHolder != null && getPhonePanel(this.phoneHolder) != null && getPhonePanel(this.phoneHolder).getVisibility() == View.VISIBLE) {
                    getPhonePanel(this.phoneHolder).setVisibility(View.GONE);
                    this.phoneHolder.radioButton.setChecked(false);
                }
                if (this.plainOptionHolder != null) {
                    this.plainOptionHolder.radioButton.setChecked(false);
                }
                if (this.logoOptionHolder != null) {
                    this.logoOptionHolder.radioButton.setChecked(false);
                }
                if (this.imageOptionHolder != null) {
                    this.imageOptionHolder.radioButton.setChecked(false);
                }
                // Uses the passed sub category directly: its name and description fill the row,
                // then the ids and the card detail request are sent. Unlike case 7, no image is
                // loaded into arrowImage.
                if (this.expandedOptionHolder != null && getExpandedPanel(this.expandedOptionHolder) != null) {
                    this.expandedOptionHolder.radioButton.setChecked(true);
                    getExpandedPanel(this.expandedOptionHolder).setVisibility(View.VISIBLE);
                    this.paymentCallback = (PaymentCallback) this.activity;
                    this.expandedOptionHolder.selectText.setTypeface(this.primaryTypeface);
                    this.expandedOptionHolder.selectText.setText("Change Option");
                    this.expandedOptionHolder.changeText.setText(subCategory.getName());
                    this.expandedOptionHolder.optionDescription.loadDataWithBaseURL("", "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/font/Montserrat-Regular.ttf\")}body {font-family: MyFont;font-size: small;text-align: justify;}</style></head><body>" + subCategory.getDescription() + "</body></html>", "text/html", "UTF-8", "");
                    this.paymentCallback.getCategoryId(subCategory.getCategoryId());
                    this.paymentCallback.getSubCategoryId(subCategory.getSubCategoryId());
                    this.paymentCallback.callCardDetailAPI(subCategory.getCategoryId(), subCategory.getSubCategoryId());
                }
                return;
            // Selects the plain option row; like cases 0 and 6 it has no panel to show.
            case 5:
                if (this.multiOptionHolder != null && getMultiOptionPanel(this.multiOptionHolder) != null && getMultiOptionPanel(this.multiOptionHolder).getVisibility() == View.VISIBLE) {
                    getMultiOptionPanel(this.multiOptionHolder).setVisibility(View.GONE);
                    this.multiOptionHolder.radioButton.setChecked(false);
                }
                if (this.expandedOptionHolder != null && getExpandedPanel(this.expandedOptionHolder) != null && getExpandedPanel(this.expandedOptionHolder).getVisibility() == View.VISIBLE) {
                    getExpandedPanel(this.expandedOptionHolder).setVisibility(View.GONE);
                    this.expandedOptionHolder.radioButton.setChecked(false);
                }
                if (this.noticeHolder != null && getNoticePanel(this.noticeHolder) != null && getNoticePanel(this.noticeHolder).getVisibility() == View.VISIBLE) {
                    getNoticePanel(this.noticeHolder).setVisibility(View.GONE);
                    this.noticeHolder.radioButton.setChecked(false);
                }
                if (this.singleOptionHolder != null && getSinglePanel(this.singleOptionHolder) != null && getSinglePanel(this.singleOptionHolder).getVisibility() == View.VISIBLE) {
                    getSinglePanel(this.singleOptionHolder).setVisibility(View.GONE);
                    this.singleOptionHolder.radioButton.setChecked(false);
                }
                if (this.phoneHolder != null && getPhonePanel(this.phoneHolder) != null && getPhonePanel(this.phoneHolder).getVisibility() == View.VISIBLE) {
                    getPhonePanel(this.phoneHolder).setVisibility(View.GONE);
                    this.phoneHolder.radioButton.setChecked(false);
                }
                if (this.addressHolder != null && getAddressPanel(this.addressHolder) != null && getAddressPanel(this.addressHolder).getVisibility() == View.VISIBLE) {
                    getAddressPanel(this.addressHolder).setVisibility(View.GONE);
                    this.addressHolder.radioButton.setChecked(false);
                }
                if (this.logoOptionHolder != null) {
                    this.logoOptionHolder.radioButton.setChecked(false);
                }
                if (this.imageOptionHolder != null) {
                    this.imageOptionHolder.radioButton.setChecked(false);
                }
                if (this.plainOptionHolder != null) {
                    this.plainOptionHolder.radioButton.setChecked(true);
                    this.paymentCallback = (PaymentCallback) this.activity;
                    this.paymentCallback.getCategoryId(subCategory.getCategoryId());
                    this.paymentCallback.getSubCategoryId(subCategory.getSubCategoryId());
                    this.paymentCallback.callCardDetailAPI(subCategory.getCategoryId(), subCategory.getSubCategoryId());
                }
                return;
            // Selects the logo option row.
            case 6:
                if (this.multiOptionHolder != null && getMultiOptionPanel(this.multiOptionHolder) != null && getMultiOptionPanel(this.multiOptionHolder).getVisibility() == View.VISIBLE) {
                    getMultiOptionPanel(this.multiOptionHolder).setVisibility(View.GONE);
                    this.multiOptionHolder.radioButton.setChecked(false);
                }
                if (this.expandedOptionHolder != null && getExpandedPanel(this.expandedOptionHolder) != null && getExpandedPanel(this.expandedOptionHolder).getVisibility() == View.VISIBLE) {
                    getExpandedPanel(this.expandedOptionHolder).setVisibility(View.GONE);
                    this.expandedOptionHolder.radioButton.setChecked(false);
                }
                if (this.noticeHolder != null && getNoticePanel(this.noticeHolder) != null && getNoticePanel(this.noticeHolder).getVisibility() == View.VISIBLE) {
                    getNoticePanel(this.noticeHolder).setVisibility(View.GONE);
                    this.noticeHolder.radioButton.setChecked(false);
                }
                if (this.singleOptionHolder != null && getSinglePanel(this.singleOptionHolder) != null && getSinglePanel(this.singleOptionHolder).getVisibility() == View.VISIBLE) {
                    getSinglePanel(this.singleOptionHolder).setVisibility(View.GONE);
                    this.singleOptionHolder.radioButton.setChecked(false);
                }
                if (this.phoneHolder != null && getPhonePanel(this.phoneHolder) != null && getPhonePanel(this.phoneHolder).getVisibility() == View.VISIBLE) {
                    getPhonePanel(this.phoneHolder).setVisibility(View.GONE);
                    this.phoneHolder.radioButton.setChecked(false);
                }
                if (this.addressHolder != null && getAddressPanel(this.addressHolder) != null && getAddressPanel(this.addressHolder).getVisibility() == View.VISIBLE) {
                    getAddressPanel(this.addressHolder).setVisibility(View.GONE);
                    this.addressHolder.radioButton.setChecked(false);
                }
                if (this.plainOptionHolder != null) {
                    this.plainOptionHolder.radioButton.setChecked(false);
                }
                if (this.imageOptionHolder != null) {
                    this.imageOptionHolder.radioButton.setChecked(false);
                }
                if (this.logoOptionHolder != null) {
                    this.logoOptionHolder.radioButton.setChecked(true);
                    this.paymentCallback = (PaymentCallback) this.activity;
                    this.paymentCallback.getCategoryId(subCategory.getCategoryId());
                    this.paymentCallback.getSubCategoryId(subCategory.getSubCategoryId());
                    this.paymentCallback.callCardDetailAPI(subCategory.getCategoryId(), subCategory.getSubCategoryId());
                }
                return;
            // Selects the single option row.
            case 7:
                if (this.addressHolder != null && getAddressPanel(this.addressHolder) != null && getAddressPanel(this.addressHolder).getVisibility() == View.VISIBLE) {
                    getAddressPanel(this.addressHolder).setVisibility(View.GONE);
                    this.addressHolder.radioButton.setChecked(false);
                }
                if (this.multiOptionHolder != null && getMultiOptionPanel(this.multiOptionHolder) != null && getMultiOptionPanel(this.multiOptionHolder).getVisibility() == View.VISIBLE) {
                    getMultiOptionPanel(this.multiOptionHolder).setVisibility(View.GONE);
                    this.multiOptionHolder.radioButton.setChecked(false);
                }
                if (this.expandedOptionHolder != null && getExpandedPanel(this.expandedOptionHolder) != null && getExpandedPanel(this.expandedOptionHolder).getVisibility() == View.VISIBLE) {
                    getExpandedPanel(this.expandedOptionHolder).setVisibility(View.GONE);
                    this.expandedOptionHolder.radioButton.setChecked(false);
                }
                if (this.noticeHolder != null && getNoticePanel(this.noticeHolder) != null && getNoticePanel(this.noticeHolder).getVisibility() == View.VISIBLE) {
                    getNoticePanel(this.noticeHolder).setVisibility(View.GONE);
                    this.noticeHolder.radioButton.setChecked(false);
                }
                if (this.phoneHolder != null && getPhonePanel(this.phoneHolder) != null && getPhonePanel(this.phoneHolder).getVisibility() == View.VISIBLE) {
                    getPhonePanel(this.phoneHolder).setVisibility(View.GONE);
                    this.phoneHolder.radioButton.setChecked(false);
                }
                if (this.plainOptionHolder != null) {
                    this.plainOptionHolder.radioButton.setChecked(false);
                }
                if (this.logoOptionHolder != null) {
                    this.logoOptionHolder.radioButton.setChecked(false);
                }
                if (this.imageOptionHolder != null) {
                    this.imageOptionHolder.radioButton.setChecked(false);
                }
                // Like case 4, and also loads the sub category image into arrowImage with
                // option_error_image on failure.
                if (this.singleOptionHolder != null && getSinglePanel(this.singleOptionHolder) != null) {
                    this.singleOptionHolder.radioButton.setChecked(true);
                    getSinglePanel(this.singleOptionHolder).setVisibility(View.VISIBLE);
                    this.paymentCallback = (PaymentCallback) this.activity;
                    this.singleOptionHolder.selectText.setTypeface(this.primaryTypeface);
                    this.singleOptionHolder.selectText.setText("Change Option");
                    this.singleOptionHolder.changeText.setText(subCategory.getName());
                    Glide.with(this.activity).load(subCategory.getImagePath()).placeholder(R.drawable.image_placeholder).error(R.drawable.option_error_image).into(this.singleOptionHolder.arrowImage);
                    this.singleOptionHolder.descriptionView.loadDataWithBaseURL("", "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/font/Montserrat-Regular.ttf\")}body {font-family: MyFont;font-size: small;text-align: justify;}</style></head><body>" + subCategory.getDescription() + "</body></html>", "text/html", "UTF-8", "");
                    this.paymentCallback.getCategoryId(subCategory.getCategoryId());
                    this.paymentCallback.getSubCategoryId(subCategory.getSubCategoryId());
                    this.paymentCallback.callCardDetailAPI(subCategory.getCategoryId(), subCategory.getSubCategoryId());
                }
                return;
            // Selects the phone row, with the same null window around checking it as case 1.
            case 8:
                if (this.addressHolder != null && getAddressPanel(this.addressHolder) != null && getAddressPanel(this.addressHolder).getVisibility() == View.VISIBLE) {
                    getAddressPanel(this.addressHolder).setVisibility(View.GONE);
                    this.addressHolder.radioButton.setChecked(false);
                }
                if (this.multiOptionHolder != null && getMultiOptionPanel(this.multiOptionHolder) != null && getMultiOptionPanel(this.multiOptionHolder).getVisibility() == View.VISIBLE) {
                    getMultiOptionPanel(this.multiOptionHolder).setVisibility(View.GONE);
                    this.multiOptionHolder.radioButton.setChecked(false);
                }
                if (this.expandedOptionHolder != null && getExpandedPanel(this.expandedOptionHolder) != null && getExpandedPanel(this.expandedOptionHolder).getVisibility() == View.VISIBLE) {
                    getExpandedPanel(this.expandedOptionHolder).setVisibility(View.GONE);
                    this.expandedOptionHolder.radioButton.setChecked(false);
                }
                if (this.noticeHolder != null && getNoticePanel(this.noticeHolder) != null && getNoticePanel(this.noticeHolder).getVisibility() == View.VISIBLE) {
                    getNoticePanel(this.noticeHolder).setVisibility(View.GONE);
                    this.noticeHolder.radioButton.setChecked(false);
                }
                if (this.singleOptionHolder != null && getSinglePanel(this.singleOptionHolder) != null && getSinglePanel(this.singleOptionHolder).getVisibility() == View.VISIBLE) {
                    getSinglePanel(this.singleOptionHolder).setVisibility(View.GONE);
                    this.singleOptionHolder.radioButton.setChecked(false);
                }
                if (this.plainOptionHolder != null) {
                    this.plainOptionHolder.radioButton.setChecked(false);
                }
                if (this.logoOptionHolder != null) {
                    this.logoOptionHolder.radioButton.setChecked(false);
                }
                if (this.imageOptionHolder != null) {
                    this.imageOptionHolder.radioButton.setChecked(false);
                }
                if (this.phoneHolder != null && getPhonePanel(this.phoneHolder) != null) {
                    this.paymentCallback = null;
                    this.phoneHolder.radioButton.setChecked(true);
                    getPhonePanel(this.phoneHolder).setVisibility(View.VISIBLE);
                    this.paymentCallback = (PaymentCallback) this.activity;
                    this.paymentCallback.getCategoryId(subCategory.getCategoryId());
                    this.paymentCallback.getSubCategoryId(subCategory.getSubCategoryId());
                    this.paymentCallback.callCardDetailAPI(subCategory.getCategoryId(), subCategory.getSubCategoryId());
                }
                return;
            // Any other type returns after clearing the static ids and setting paymentCallback,
            // with no row changed.
            default:
                return;
        }
    }

    /**
     * These getters return the view selectPaymentMethod shows or hides for each row kind:
     * accentPanel for the address, phone and notice rows, expandPanel for the three option rows.
     */
    private RelativeLayout getAddressPanel(AddressFormViewHolder addressHolder2) {
        return addressHolder2.accentPanel;
    }

    private RelativeLayout getPhonePanel(phoneinput phoneHolder2) {
        return phoneHolder2.accentPanel;
    }

    private RelativeLayout getSinglePanel(SingleOptionViewHolder holder) {
        return holder.expandPanel;
    }

    private RelativeLayout getNoticePanel(NoticeViewHolder holder) {
        return holder.accentPanel;
    }

    private RelativeLayout getExpandedPanel(ExpandedOptionViewHolder holder) {
        return holder.expandPanel;
    }

    private RelativeLayout getMultiOptionPanel(MultiOptionViewHolder holder) {
        return holder.expandPanel;
    }

    /**
     * Null until an address row holder has been created.
     */
    public FormValidator getFormHolder() {
        return this.formHolder;
    }

    /**
     * Null until a phone row holder has been created.
     */
    public additional getPhoneFormHolder() {
        return this.pf_source;
    }

    /**
     * Implemented by phoneinput; isPhoneValid checks only the phone field.
     */
    public interface additional {
        boolean isPhoneValid();
    }

    /**
     * Used by both phone checks. A null value is rejected before any length test.
     */
    public final boolean isValidPhone(String value) {
        if (value == null) {
            return false;
        }
        // Length is tested before the pattern: "0912345678" has 10 characters, all digits, and
        // passes; "123456" has 6 and fails without Patterns.PHONE being tried; any value over 16
        // characters fails too.
        return value.length() >= 7 && value.length() <= 16 && Patterns.PHONE.matcher(value).matches();
    }

    /**
     * Returns the last holder created, not the selected row.
     */
    public SelectionHolder getCurrentHolder() {
        return this.currentHolder;
    }

    /**
     * Holder for view type 8. Its constructor also makes it pf_source, returned by
     * getPhoneFormHolder, as well as currentHolder.
     */
    public class phoneinput extends PaymentViewHolder implements SelectionHolder, additional {
        public RadioButton radioButton;
        public TextView titleText;
        public ImageView logoImage;
        public TextView rankCaptionText;
        public TextView captionText;
        public RelativeLayout accentPanel;
        public RelativeLayout headerPanel;
        public TextView amountText;
        public TextView footerText;
        public WebView descriptionView;
        private TextInputLayout phoneCodeInput;
        private TextInputLayout phoneInput;

        public phoneinput(View view) {
            super(view);
            this.radioButton = (RadioButton) view.findViewById(R.id.radioButton);
            this.titleText = (TextView) view.findViewById(R.id.titleText);
            this.logoImage = (ImageView) view.findViewById(R.id.logoImage);
            this.rankCaptionText = (TextView) view.findViewById(R.id.rankCaptionText);
            this.captionText = (TextView) view.findViewById(R.id.captionText);
            this.accentPanel = (RelativeLayout) view.findViewById(R.id.accentPanel);
            this.headerPanel = (RelativeLayout) view.findViewById(R.id.headerPanel);
            this.amountText = (TextView) view.findViewById(R.id.amountText);
            this.footerText = (TextView) view.findViewById(R.id.footerText);
            this.descriptionView = (WebView) view.findViewById(R.id.descriptionView);
            this.phoneCodeInput = (TextInputLayout) view.findViewById(R.id.phoneCodeInput);
            this.phoneInput = (TextInputLayout) view.findViewById(R.id.phoneInput);
            PaymentMethodAdapter.this.currentHolder = this;
            PaymentMethodAdapter.this.pf_source = this;
        }

        /**
         * Same phone rules as isFormValid: empty sets the required error, a failing isValidPhone
         * the invalid error, and a pass clears the error. It changes neither the text nor
         * deliveryInfo.
         */
        @Override
        public boolean isPhoneValid() {
            boolean phoneOk = false;
            if (this.phoneInput.getEditText() != null) {
                if (this.phoneInput.getEditText().getText().toString().isEmpty()) {
                    this.phoneInput.setError(PaymentMethodAdapter.this.activity.getResources().getString(R.string.phone_required_error));
                } else if (PaymentMethodAdapter.this.isValidPhone(this.phoneInput.getEditText().getText().toString())) {
                    this.phoneInput.setError(null);
                    phoneOk = true;
                } else {
                    this.phoneInput.setError(PaymentMethodAdapter.this.activity.getResources().getString(R.string.phone_invalid_error));
                }
            }
            return phoneOk;
        }

        @Override
        public boolean isReady() {
            return PaymentMethodAdapter.this.paymentCallback != null;
        }
    }

    /**
     * Holder for view type 7. rankCaptionText is the view rankCaptionOptionText and
     * descriptionView is optionDescriptionView, ids it shares with the multi and expanded layouts.
     */
    public class SingleOptionViewHolder extends PaymentViewHolder implements SelectionHolder {
        public ImageView arrowImage;
        public TextView amountText;
        public TextView changeText;
        public RelativeLayout detailPanel;
        public WebView descriptionView;
        public RelativeLayout expandPanel;
        public TextView footerText;
        public RelativeLayout headerPanel;
        public TextView hintText;
        private RecyclerView optionList;
        public TextView rankCaptionText;
        public RadioButton radioButton;
        public TextView selectText;
        public TextView titleText;

        public SingleOptionViewHolder(View view) {
            super(view);
            this.radioButton = (RadioButton) view.findViewById(R.id.radioButton);
            this.titleText = (TextView) view.findViewById(R.id.titleText);
            this.optionList = (RecyclerView) view.findViewById(R.id.optionList);
            this.rankCaptionText = (TextView) view.findViewById(R.id.rankCaptionOptionText);
            this.headerPanel = (RelativeLayout) view.findViewById(R.id.headerPanel);
            this.amountText = (TextView) view.findViewById(R.id.amountText);
            this.footerText = (TextView) view.findViewById(R.id.footerText);
            this.expandPanel = (RelativeLayout) view.findViewById(R.id.expandPanel);
            this.arrowImage = (ImageView) view.findViewById(R.id.arrowImage);
            this.changeText = (TextView) view.findViewById(R.id.changeText);
            this.detailPanel = (RelativeLayout) view.findViewById(R.id.detailPanel);
            this.hintText = (TextView) view.findViewById(R.id.hintText);
            this.selectText = (TextView) view.findViewById(R.id.selectText);
            this.descriptionView = (WebView) view.findViewById(R.id.optionDescriptionView);
            PaymentMethodAdapter.this.currentHolder = this;
        }

        @Override
        public boolean isReady() {
            return PaymentMethodAdapter.this.paymentCallback != null;
        }
    }

    /**
     * Holder for view type 4; adds the fixed title, six logos, six labels and the pay button to
     * the fields of the other option rows.
     */
    public class ExpandedOptionViewHolder extends PaymentViewHolder implements SelectionHolder {
        public ImageView arrowImage;
        public TextView footerText;
        public RadioButton radioButton;
        public RelativeLayout detailPanel;
        public WebView optionDescription;
        public TextView amountText;
        public TextView changeText;
        private TextView labelFive;
        private TextView labelFour;
        private TextView labelOne;
        private TextView labelSix;
        private TextView labelThree;
        private TextView labelTwo;
        public RelativeLayout expandPanel;
        private ImageView logoFive;
        private ImageView logoFour;
        private ImageView logoOne;
        private ImageView logoSix;
        private ImageView logoThree;
        private ImageView logoTwo;
        private RecyclerView optionList;
        private TextView payButton;
        public TextView rankCaptionText;
        public RelativeLayout headerPanel;
        public TextView selectText;
        public TextView hintText;
        private TextView titleLabel;
        public TextView titleText;

        public ExpandedOptionViewHolder(View view) {
            super(view);
            this.radioButton = (RadioButton) view.findViewById(R.id.radioButton);
            this.titleText = (TextView) view.findViewById(R.id.titleText);
            this.optionList = (RecyclerView) view.findViewById(R.id.optionList);
            this.rankCaptionText = (TextView) view.findViewById(R.id.rankCaptionOptionText);
            this.headerPanel = (RelativeLayout) view.findViewById(R.id.headerPanel);
            this.amountText = (TextView) view.findViewById(R.id.amountText);
            this.footerText = (TextView) view.findViewById(R.id.footerText);
            this.expandPanel = (RelativeLayout) view.findViewById(R.id.expandPanel);
            this.arrowImage = (ImageView) view.findViewById(R.id.arrowImage);
            this.changeText = (TextView) view.findViewById(R.id.changeText);
            this.detailPanel = (RelativeLayout) view.findViewById(R.id.detailPanel);
            this.hintText = (TextView) view.findViewById(R.id.hintText);
            this.selectText = (TextView) view.findViewById(R.id.selectText);
            this.optionDescription = (WebView) view.findViewById(R.id.optionDescriptionView);
            this.titleLabel = (TextView) view.findViewById(R.id.titleLabel);
            this.logoOne = (ImageView) view.findViewById(R.id.logoOne);
            this.logoTwo = (ImageView) view.findViewById(R.id.logoTwo);
            this.logoThree = (ImageView) view.findViewById(R.id.logoThree);
            this.logoFour = (ImageView) view.findViewById(R.id.logoFour);
            this.logoFive = (ImageView) view.findViewById(R.id.logoFive);
            this.logoSix = (ImageView) view.findViewById(R.id.logoSix);
            this.labelOne = (TextView) view.findViewById(R.id.labelOne);
            this.labelTwo = (TextView) view.findViewById(R.id.labelTwo);
            this.labelThree = (TextView) view.findViewById(R.id.labelThree);
            this.labelFour = (TextView) view.findViewById(R.id.labelFour);
            this.labelFive = (TextView) view.findViewById(R.id.labelFive);
            this.labelSix = (TextView) view.findViewById(R.id.labelSix);
            this.payButton = (TextView) view.findViewById(R.id.payButton);
            PaymentMethodAdapter.this.currentHolder = this;
        }

        @Override
        public boolean isReady() {
            return PaymentMethodAdapter.this.paymentCallback != null;
        }
    }

    /**
     * Holder for view type 3; same view ids as the single option row.
     */
    public class MultiOptionViewHolder extends PaymentViewHolder implements SelectionHolder {
        public ImageView arrowImage;
        public TextView footerText;
        public RadioButton radioButton;
        public RelativeLayout detailPanel;
        public WebView descriptionView;
        public TextView amountText;
        public TextView changeText;
        public RelativeLayout expandPanel;
        private RecyclerView optionList;
        public TextView rankCaptionText;
        public RelativeLayout headerPanel;
        public TextView hintText;
        public TextView selectText;
        public TextView titleText;

        public MultiOptionViewHolder(View view) {
            super(view);
            this.radioButton = (RadioButton) view.findViewById(R.id.radioButton);
            this.titleText = (TextView) view.findViewById(R.id.titleText);
            this.optionList = (RecyclerView) view.findViewById(R.id.optionList);
            this.rankCaptionText = (TextView) view.findViewById(R.id.rankCaptionOptionText);
            this.headerPanel = (RelativeLayout) view.findViewById(R.id.headerPanel);
            this.amountText = (TextView) view.findViewById(R.id.amountText);
            this.footerText = (TextView) view.findViewById(R.id.footerText);
            this.expandPanel = (RelativeLayout) view.findViewById(R.id.expandPanel);
            this.arrowImage = (ImageView) view.findViewById(R.id.arrowImage);
            this.changeText = (TextView) view.findViewById(R.id.changeText);
            this.detailPanel = (RelativeLayout) view.findViewById(R.id.detailPanel);
            this.hintText = (TextView) view.findViewById(R.id.hintText);
            this.selectText = (TextView) view.findViewById(R.id.selectText);
            this.descriptionView = (WebView) view.findViewById(R.id.optionDescriptionView);
            PaymentMethodAdapter.this.currentHolder = this;
        }

        @Override
        public boolean isReady() {
            return PaymentMethodAdapter.this.paymentCallback != null;
        }
    }

    /**
     * Holder for view type 6, inflated from the plain option layout.
     */
    public class LogoOptionViewHolder extends PaymentViewHolder implements SelectionHolder {
        public RadioButton radioButton;
        public TextView amountText;
        public TextView captionText;
        public TextView footerText;
        public RelativeLayout headerPanel;
        public WebView descriptionView;
        public ImageView logoImage;
        public TextView rankCaptionText;
        public TextView titleText;

        public LogoOptionViewHolder(View view) {
            super(view);
            this.radioButton = (RadioButton) view.findViewById(R.id.radioButton);
            this.titleText = (TextView) view.findViewById(R.id.titleText);
            this.logoImage = (ImageView) view.findViewById(R.id.logoImage);
            this.rankCaptionText = (TextView) view.findViewById(R.id.rankCaptionText);
            this.captionText = (TextView) view.findViewById(R.id.captionText);
            this.headerPanel = (RelativeLayout) view.findViewById(R.id.headerPanel);
            this.amountText = (TextView) view.findViewById(R.id.amountText);
            this.footerText = (TextView) view.findViewById(R.id.footerText);
            this.descriptionView = (WebView) view.findViewById(R.id.descriptionView);
            PaymentMethodAdapter.this.currentHolder = this;
        }

        @Override
        public boolean isReady() {
            return PaymentMethodAdapter.this.paymentCallback != null;
        }
    }

    /**
     * Holder for view type 0, inflated from the plain option layout.
     */
    public class ImageOptionViewHolder extends PaymentViewHolder implements SelectionHolder {
        public RadioButton radioButton;
        public TextView amountText;
        public TextView captionText;
        public TextView footerText;
        public RelativeLayout headerPanel;
        public ImageView logoImage;
        public WebView descriptionView;
        public TextView rankCaptionText;
        public TextView titleText;

        public ImageOptionViewHolder(View view) {
            super(view);
            this.radioButton = (RadioButton) view.findViewById(R.id.radioButton);
            this.titleText = (TextView) view.findViewById(R.id.titleText);
            this.logoImage = (ImageView) view.findViewById(R.id.logoImage);
            this.rankCaptionText = (TextView) view.findViewById(R.id.rankCaptionText);
            this.captionText = (TextView) view.findViewById(R.id.captionText);
            this.headerPanel = (RelativeLayout) view.findViewById(R.id.headerPanel);
            this.amountText = (TextView) view.findViewById(R.id.amountText);
            this.footerText = (TextView) view.findViewById(R.id.footerText);
            this.descriptionView = (WebView) view.findViewById(R.id.descriptionView);
            PaymentMethodAdapter.this.currentHolder = this;
        }

        @Override
        public boolean isReady() {
            return PaymentMethodAdapter.this.paymentCallback != null;
        }
    }

    /**
     * Common base so onCreateViewHolder can return any row kind; onBindViewHolder casts back to
     * the concrete holder using the view type.
     */
    public static class PaymentViewHolder extends RecyclerView.ViewHolder {
        public PaymentViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Holder for view type 5, inflated from the same layout as the logo and image rows.
     */
    public class PlainOptionViewHolder extends PaymentViewHolder implements SelectionHolder {
        public RadioButton radioButton;
        public TextView amountText;
        public TextView captionText;
        public TextView footerText;
        public RelativeLayout headerPanel;
        public WebView descriptionView;
        public ImageView logoImage;
        public TextView rankCaptionText;
        public TextView titleText;

        public PlainOptionViewHolder(View view) {
            super(view);
            this.radioButton = (RadioButton) view.findViewById(R.id.radioButton);
            this.titleText = (TextView) view.findViewById(R.id.titleText);
            this.logoImage = (ImageView) view.findViewById(R.id.logoImage);
            this.rankCaptionText = (TextView) view.findViewById(R.id.rankCaptionText);
            this.captionText = (TextView) view.findViewById(R.id.captionText);
            this.headerPanel = (RelativeLayout) view.findViewById(R.id.headerPanel);
            this.amountText = (TextView) view.findViewById(R.id.amountText);
            this.footerText = (TextView) view.findViewById(R.id.footerText);
            this.descriptionView = (WebView) view.findViewById(R.id.descriptionView);
            PaymentMethodAdapter.this.currentHolder = this;
        }

        @Override
        public boolean isReady() {
            return PaymentMethodAdapter.this.paymentCallback != null;
        }
    }
}
