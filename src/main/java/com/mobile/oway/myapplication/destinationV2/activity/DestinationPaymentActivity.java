/*
 * Runs the payment step of a tour booking. It shows a price summary and a list of payment methods,
 * both read from the checkout response held in TourSession. Choosing a method or applying or
 * clearing a promo code sends a new checkout request and redraws the totals from the reply.
 * Pressing Pay chains create-booking, order insert and then either a direct payment, order update
 * and booking confirmation, or a hand-off to a webview activity. The chosen method travels through
 * static categoryId and subCategoryId, which the adapter sets. Per-method prices travel back
 * through static fee fields on PaymentMethodAdapter.
 */
package com.mobile.oway.myapplication.destinationV2.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.activity.common.MenuActivity;
import com.mobile.oway.myapplication.activity.main.OwayTermAndConditionActivity;
import com.mobile.oway.myapplication.activity.main.OwayTravelActivity;
import com.mobile.oway.myapplication.destinationV2.request.confirmBooking.DestinationConfirmBookingRequest;
import com.mobile.oway.myapplication.destinationV2.request.createBooking.PerPax;
import com.mobile.oway.myapplication.destinationV2.request.orderInsert.Adult;
import com.mobile.oway.myapplication.destinationV2.request.orderInsert.Child;
import com.mobile.oway.myapplication.destinationV2.request.orderInsert.ContactInfo;
import com.mobile.oway.myapplication.destinationV2.request.orderInsert.DeliveryInfo;
import com.mobile.oway.myapplication.destinationV2.request.orderInsert.DestinationInfo;
import com.mobile.oway.myapplication.destinationV2.request.orderInsert.Infant;
import com.mobile.oway.myapplication.destinationV2.request.orderInsert.OrderInsertRequest;
import com.mobile.oway.myapplication.destinationV2.request.orderInsert.TravelerInfo;
import com.mobile.oway.myapplication.destinationV2.request.orderUpdate.DestinationUpdateOrderRequest;
import com.mobile.oway.myapplication.destinationV2.request.payment.DestinationMakePaymentRequest;
import com.mobile.oway.myapplication.destinationV2.response.confirmBooking.DestinationConfirmBookingResponse;
import com.mobile.oway.myapplication.destinationV2.response.createBooking.CreateBookingResponse;
import com.mobile.oway.myapplication.destinationV2.response.detail.PerBooking;
import com.mobile.oway.myapplication.destinationV2.response.list.City;
import com.mobile.oway.myapplication.destinationV2.response.orderInsert.DestinationOrderInsertResponse;
import com.mobile.oway.myapplication.destinationV2.response.orderInsert.ExchangeTotalAmount;
import com.mobile.oway.myapplication.destinationV2.response.orderUpdate.DestinationUpdateOrderResponse;
import com.mobile.oway.myapplication.destinationV2.response.payment.DestinationMakePaymentResponse;
import com.mobile.oway.myapplication.model.request.currencyConverter.ConverterRequest;
import com.mobile.oway.myapplication.model.response.authentication.GetUserResponse;
import com.mobile.oway.myapplication.model.response.currencyConverter.ConverterResponse;
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.AllCheckOutRequest;
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.PaymentMethodDetailInfo;
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.PromoInfo;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.AllCheckOutResponse;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.PaymentMethodsInfo;

import booking.passenger.PaymentMethodAdapter;

import app.booking2.BookingSession;
import app.booking2.DestinationApi;
import app.booking2.TourSession;
import app.booking2.TravelBooking;

import api.ApiClient;
import api.PaymentCategory;

import app.config2.AppConfig;
import app.config2.DividerItemDecoration;
import app.config2.TravelHelper;

import app.currency.ApiCallback;
import app.currency.Currency;

import com.mobile.oway.myapplication.R;

import java.util.ArrayList;
import java.util.List;

import mm.kso.stepviewlib.HorizontalStepView;

/**
 * Receives payment-method choices from PaymentMethodAdapter through the PaymentListener callbacks
 * and handles clicks on Pay, Apply and Menu itself.
 */
public class DestinationPaymentActivity extends AppCompatActivity implements View.OnClickListener, PaymentMethodAdapter.PaymentListener {

    private GetUserResponse user;
    private int[] stepNumbers = {1, 2, 3, 4, 5};
    private HorizontalStepView stepView;
    private TextView headerView, termsView, sectionView, priceView, usdView,
            convertedView;
    RecyclerView recyclerView;
    PaymentMethodAdapter paymentAdapter;
    /**
     * Set by the adapter callback when a method is picked, and cleared by onResume and
     * resetSelection. Because it is static, its value is shared by every instance of this
     * activity; a null value means no method is chosen.
     */
    public static Integer categoryId;
    public static Integer subCategoryId;
    /**
     * Copies of the static ids taken when submitBooking starts, so the later network callbacks
     * compare against the method that was submitted even if the statics change meanwhile.
     */
    private int bookingCategoryId;
    private int bookingSubCategoryId;
    TextView paymentView, summaryView, adultView, childView, infantView, adultPriceView,
            childPriceView, infantPriceView, subTotalView, tierView, convertedTotalView, tierLabelView, processingLabelView, discountLabelView,
            processingView, grandLabelView, discountView, promoHeaderView, promoAmountView, totalLabelView, grandTotalView, convertedLabelView,
            cancellationTitleView, cancellationView;
    RelativeLayout adultRow, childRow, infantRow, hiddenLayout;

    public double extraAmount = 0;
    private double unusedAmount = 0;
    private Currency currency;
    Typeface boldTypeface, regularTypeface;
    ImageButton backButton, menuButton;
    TextView titleView, promoTitleView, promoLabelView, promoErrorView, promoAppliedView;
    TextInputLayout promoInput;
    RelativeLayout promoErrorLayout;
    Button applyButton;
    private Button payButton;
    DeliveryInfo deliveryInfo;
    /**
     * Kept from the order-insert reply together with the request, so both can be passed to the
     * webview activity as extras.
     */
    DestinationOrderInsertResponse orderInsertResponse;
    OrderInsertRequest orderInsertRequest;
    private final int firstOption = 1;
    private final int secondOption = 2;
    private final int thirdOption = 3;


    /**
     * Request-side promo data of the code last sent. A non-null value means a code is in force:
     * applyPromoCodeRequest sends it again when the method changes, and clearPromoRequest and
     * onResume set it back to null.
     */
    PromoInfo promoInfo;

    /**
     * The amounts below are cached by the last run of calculatePriceAndShow and copied into
     * TourSession.productSelection when Pay is pressed.
     */
    double discountAmount = 0;
    public double promoDiscount = 0;
    double grandTotalAmount = 0;

    double subTotalAmount = 0;

    double adultPriceAmount = 0;
    double childPriceAmount = 0;
    double infantPriceAmount = 0;

    double tierAmount = 0;

    double spareAmount = 0;

    public double processingFee = 0;

    /**
     * The checkout response as it stood when this screen was created. It is written back to
     * TourSession by openMenu, openTerms and resetSelection, so leaving the screen undoes the rate
     * changes made here by method or promo requests.
     */
    public static AllCheckOutResponse previousCheckOut;

    /**
     * Called by the adapter when the user picks a method. It requests a new checkout for that
     * category and subcategory so that the rates, including the processing fee that
     * calculatePriceAndShow reads, match the method. Any promo already applied stays in force.
     */
    @Override
    public void callCardDetailAPI(int category_id, int subcategory_id) {
        applyPromoCodeRequest(category_id, subcategory_id);
    }

    /**
     * Only stores the id. The category branches in onClick and the promo requests read it later.
     */
    @Override
    public void getCategoryId(int id) {
        categoryId = id;
    }

    @Override
    public void getSubCategoryId(int id) {
        subCategoryId = id;
    }

    /**
     * The delivery details entered in the adapter. onBookingCreated uses them only for category 5
     * with subcategory 19.
     */
    @Override
    public void setDeliveryInfo(DeliveryInfo info) {
        deliveryInfo = info;
    }

    /**
     * Does nothing when no view has focus, because there is then no window token to close the
     * keyboard against.
     */
    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * super runs first, then resetSelection. The exit animation set inside resetSelection
     * therefore applies to this finishing activity, and the statics are cleared for the next time
     * the screen opens.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        resetSelection();
    }

    @Override
    public void onClick(View view) {
        // Pay path. TourSession.productSelection is filled before any method-specific check, so it
        // holds the current amounts even when validation then stops the booking.
        if (view.getId() == R.id.payButtonId) {
            TourSession.trackFinalCart(DestinationPaymentActivity.this);

            OwayTravelApp.trackEvent("Destination Payment","Pay");
            hideKeyboard();
            // When the adapter reports a selectable holder but one of the ids is still null, the
            // user is told to pick a method first.
            if (paymentAdapter.getSelectableHolder().isSelectable()) {
                if (subCategoryId != null && categoryId != null) {

                    TourSession.productSelection.setAdults(TourSession.tourProduct.getAdults());
                    TourSession.productSelection.setChildren(TourSession.tourProduct.getChildren());
                    TourSession.productSelection.setInfants(TourSession.tourProduct.getInfants());
                    TourSession.productSelection.setAdultPrice(adultPriceAmount);
                    TourSession.productSelection.setChildPrice(childPriceAmount);
                    TourSession.productSelection.setInfantPrice(infantPriceAmount);
                    TourSession.productSelection.setDiscountAmount(discountAmount);
                    TourSession.productSelection.setPromoAmount(promoDiscount);
                    TourSession.productSelection.setGrandTotal(grandTotalAmount);
                    TourSession.productSelection.setProcessingFee(processingFee);
                    TourSession.productSelection.setSubTotal(subTotalAmount);
                    TourSession.productSelection.setTierAmount(tierAmount);
                    // extraAmount feeds both the extra amount and the additional amount of the
                    // selection.
                    TourSession.productSelection.setExtraAmount(extraAmount);
                    TourSession.productSelection.setAdditionalAmount(extraAmount);

                    hideKeyboard();
                    // Category 5 with subcategory 19 needs the adapter's address form to validate,
                    // and 3 with 28 needs its phone form. 6 with 25 only shows a message and does
                    // not submit here. Every other pair submits at once.
                    if (categoryId == 5 && subCategoryId == 19) {
                        if (paymentAdapter.getAddressValidator().validate()) {
                            submitBooking();
                        }
                    } else if (categoryId == 6 && subCategoryId == 25) {
                        showPleaseSelectPaymentCardAlertDialog(this, getResources().getString(R.string.please_give_your_data_on_paytium_page));
                    } else if (categoryId == 3 && subCategoryId == 28) {
                        if (paymentAdapter.getPhoneValidator().validate()) {
                            submitBooking();
                        }
                    } else {
                        submitBooking();
                    }
                } else {
                    showPleaseSelectPaymentCardAlertDialog(this, getResources().getString(R.string.please_select_payment_method_first));
                }
            } else if (subCategoryId == null && categoryId == null) {
                showPleaseSelectPaymentCardAlertDialog(this, getResources().getString(R.string.please_select_payment_method_first));
            }

        } else if (view.getId() == R.id.applyButtonId) {
            // A promo can only be priced against a chosen method, because applyPromoCode sends
            // both ids in its checkout request. Without them the error text is shown and no
            // request is made.
            if (categoryId != null && subCategoryId != null) {
                applyClick();
            } else {
                promoAppliedView.setVisibility(View.GONE);
                promoAmountView.setTextColor(getResources().getColor(android.R.color.tab_indicator_text));
                promoErrorLayout.setVisibility(View.VISIBLE);
                promoErrorView.setText(getString(R.string.error_promocode_payment));
            }

        } else if (view.getId() == R.id.menuButtonId) {
            openMenu();
        }
    }

    /**
     * Reads the currency and signed-in user from the application object, then takes the
     * previousCheckOut snapshot. The screen itself is built in onResume, not here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OwayTravelApp.getInstance().applyLocaleAndFonts(this);
        currency = OwayTravelApp.getInstance().getCurrency(DestinationPaymentActivity.this);
        OwayTravelApp.getInstance().applyLocaleAndFonts(this);
        user = OwayTravelApp.getInstance().getSignedInUser(this);
        setContentView(R.layout.activity_destination_payment);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Taken once per creation. Later method or promo requests replace
        // TourSession.allCheckOutResponse, and this copy is what the exit paths restore.
        previousCheckOut = TourSession.allCheckOutResponse;
    }

    @Override
    public void onResume() {
        super.onResume();
        OwayTravelApp.getInstance().applyLocaleAndFonts(this);
        // Each resume starts with no method chosen. initLayout then builds a new adapter, so the
        // list and the statics agree.
        subCategoryId = null;
        categoryId = null;
        user = OwayTravelApp.getInstance().getSignedInUser(DestinationPaymentActivity.this);
        initLayout();
        // A promo applied before the activity left the foreground is dropped locally. The Apply
        // label and the promo views go back to their default state so that applyClick takes the
        // apply branch next time.
        if (promoInfo != null) {
            promoInfo = null;
            applyButton.setText(getResources().getString(R.string.apply));
            promoErrorLayout.setVisibility(View.GONE);
            promoAppliedView.setVisibility(View.GONE);


        }

        promoAmountView.setTextColor(getResources().getColor(R.color.colorLg));


    }

    @Override
    protected void onStart() {
        super.onStart();
        OwayTravelApp.trackScreen("Destination Payment");
    }

    /**
     * Builds all views again and creates a new adapter on every resume. The adapter is assigned
     * before initSummary runs, because calculatePriceAndShow, called from there, goes on to
     * applyPaymentPrice, which calls paymentAdapter.notifyDataSetChanged.
     */
    private void initLayout() {
        boldTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        regularTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();

        titleView = findViewById(R.id.titleId);
        backButton = findViewById(R.id.backButtonId);
        // The back button finishes first and then resets, in the same order as onBackPressed.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                resetSelection();
            }
        });
        titleView.setTypeface(regularTypeface);
        titleView.setText(R.string.payment_title);
        menuButton = findViewById(R.id.menuButtonId);
        menuButton.setOnClickListener(this);

        stepView = findViewById(R.id.stepViewId);
        stepView.setFont(this, OwayTravelApp.getInstance().getDefaultFontPath());
        stepView.setSteps(3, 4, getResources().getStringArray(R.array.paymentSteps));
        headerView = findViewById(R.id.headerLabelId);
        headerView.setTypeface(boldTypeface);
        headerView.setText(R.string.payment_header);
        termsView = findViewById(R.id.termsLinkId);
        termsView.setTypeface(boldTypeface);
        sectionView = findViewById(R.id.sectionTitleId);
        sectionView.setTypeface(boldTypeface);
        sectionView.setText(R.string.select_method_title);
        recyclerView = findViewById(R.id.recyclerViewId);
        recyclerView.addItemDecoration(new DividerItemDecoration(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));


        List<PaymentCategory> categories = new ArrayList<>();


        // Each payment-method group in the current checkout response becomes one expandable
        // category. The parent label is taken from the group's first subcategory, so every group
        // must have at least one subcategory or get(0) throws.
        for (PaymentMethodsInfo info : TourSession.allCheckOutResponse.getPaymentMethodsInfo()) {
            int color = R.color.colorCategory;
            categories.add(new PaymentCategory(color, color, com.github.aakira.expandablelayout.Utils.createInterpolator(0), info, info.getSubCategories(),
                    info.getSubCategories().get(0).getMobileParentCategory()));
        }

        paymentAdapter = new PaymentMethodAdapter(categories, this);
        recyclerView.setAdapter(paymentAdapter);

        initPromoViews();
        initSummary();

        cancellationTitleView = findViewById(R.id.cancellationTitleId);
        cancellationView = findViewById(R.id.cancellationTextId);


        cancellationTitleView.setTypeface(boldTypeface);
        cancellationTitleView.setText(getResources().getString(R.string.cancellation_label));


        // For the "my" preference the locale is switched to "mn" while the cancellation text is
        // set with the Pyidaungsu typeface, and "my" is restored right after. Both branches
        // otherwise render the same policy HTML.
        if (OwayTravelApp.getInstance().getPreferenceLocale().equals("my")) {
            OwayTravelApp.getInstance().setLocale(this, "mn");
            cancellationView.setTypeface(OwayTravelApp.getInstance().getPyidaungsuRegularTypeface(this));
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                // On API 24 and above the parsed HTML is turned into a plain String, which drops
                // any spans. Below that the styled Spanned is set as it is.
                cancellationView.setText(Html.fromHtml(TourSession.detailResponse.getData().getPolicies().getCancellation(), Html.FROM_HTML_MODE_LEGACY).toString());
            } else {
                cancellationView.setText(Html.fromHtml(TourSession.detailResponse.getData().getPolicies().getCancellation()));
            }
            OwayTravelApp.getInstance().setLocale(this, "my");
        } else {
            cancellationView.setTypeface(regularTypeface);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                cancellationView.setText(Html.fromHtml(TourSession.detailResponse.getData().getPolicies().getCancellation(), Html.FROM_HTML_MODE_LEGACY).toString());
            } else {
                cancellationView.setText(Html.fromHtml(TourSession.detailResponse.getData().getPolicies().getCancellation()));
            }
        }

        payButton = findViewById(R.id.payButtonId);
        payButton.setTypeface(boldTypeface);
        payButton.setText(R.string.pay_title);
        payButton.setOnClickListener(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The terms link keeps its Spanned form on both API paths. Clicks are handled by the
            // listener below, not by link spans.
            termsView.setText(Html.fromHtml(getResources().getString(R.string.terms_link), Html.FROM_HTML_MODE_LEGACY));
        } else {
            termsView.setText(Html.fromHtml(getResources().getString(R.string.terms_link)));
        }
        termsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openTerms();
            }
        });
    }

    /**
     * Restores the snapshot before leaving, so the menu does not see rates changed on this screen.
     */
    private void openMenu() {
        TourSession.allCheckOutResponse = previousCheckOut;
        Intent intent = new Intent(this, MenuActivity.class);
        intent.putExtra(OwayTravelActivity.OPEN_DRAWER, true);
        startActivity(intent);
        overridePendingTransition(R.anim.menu_enter, R.anim.menu_exit);
    }

    /**
     * Restores the checkout snapshot in the same way as openMenu before opening the terms screen.
     */
    private void openTerms() {
        TourSession.allCheckOutResponse = previousCheckOut;
        Intent intent = new Intent(this, OwayTermAndConditionActivity.class);
        startActivity(intent);
    }

    /**
     * Binds the price-summary views and draws them once with no promo. subCategoryId is null at
     * that point, so applyPaymentPrice gives every method the same total.
     */
    private void initSummary() {
        priceView = findViewById(R.id.priceTitleId);
        priceView.setTypeface(boldTypeface);
        priceView.setText(R.string.title_price_details);
        paymentView = findViewById(R.id.deliveryLabelId);
        paymentView.setTypeface(regularTypeface);
        paymentView.setText(getString(R.string.adult_count_title));
        adultRow = findViewById(R.id.adultRowId);
        childRow = findViewById(R.id.childRowId);
        infantRow = findViewById(R.id.infantRowId);
        adultView = findViewById(R.id.adultCountId);
        childView = findViewById(R.id.childCountId);
        infantView = findViewById(R.id.infantCountId);
        adultView.setTypeface(regularTypeface);
        childView.setTypeface(regularTypeface);
        infantView.setTypeface(regularTypeface);

        adultPriceView = findViewById(R.id.adultPriceId);
        childPriceView = findViewById(R.id.childPriceId);
        infantPriceView = findViewById(R.id.infantPriceId);
        adultPriceView.setTypeface(regularTypeface);
        childPriceView.setTypeface(regularTypeface);
        infantPriceView.setTypeface(regularTypeface);

        summaryView = findViewById(R.id.summaryTitleId);
        summaryView.setTypeface(regularTypeface);
        summaryView.setText(getResources().getString(R.string.title_summary));

        subTotalView = findViewById(R.id.subTotalId);
        tierView = findViewById(R.id.tierId);
        convertedTotalView = findViewById(R.id.convertedTotalId);
        hiddenLayout = findViewById(R.id.hiddenLayoutId);
        // The hidden layout is collapsed from the start and is not shown again anywhere in this
        // class.
        hiddenLayout.setVisibility(View.GONE);
        tierLabelView = findViewById(R.id.tierLabelId);
        processingLabelView = findViewById(R.id.processingLabelId);
        discountLabelView = findViewById(R.id.discountLabelId);
        processingView = findViewById(R.id.processingId);
        grandLabelView = findViewById(R.id.grandLabelId);
        discountView = findViewById(R.id.discountId);
        promoHeaderView = findViewById(R.id.promoHeaderId);
        promoAmountView = findViewById(R.id.promoAmountId);
        totalLabelView = findViewById(R.id.totalLabelId);
        grandTotalView = findViewById(R.id.grandTotalId);
        convertedLabelView = findViewById(R.id.convertedLabelId);


        tierLabelView.setTypeface(regularTypeface);
        processingLabelView.setTypeface(regularTypeface);
        discountLabelView.setTypeface(regularTypeface);
        grandLabelView.setTypeface(regularTypeface);
        promoHeaderView.setTypeface(regularTypeface);
        totalLabelView.setTypeface(boldTypeface);
        convertedLabelView.setTypeface(regularTypeface);

        tierLabelView.setText(getString(R.string.tierfee_title));
        processingLabelView.setText(getString(R.string.processingfee_title));
        discountLabelView.setText(getResources().getString(R.string.title_discount));
        grandLabelView.setText(getResources().getString(R.string.title_grandTotal));
        promoHeaderView.setText(getResources().getString(R.string.promo_amount_title));
        totalLabelView.setText(getResources().getString(R.string.title_total_price));


        usdView = findViewById(R.id.usdId);
        usdView.setTypeface(regularTypeface);
        convertedView = findViewById(R.id.convertedId);
        convertedView.setTypeface(regularTypeface);
        subTotalView.setTypeface(regularTypeface);
        tierView.setTypeface(regularTypeface);
        processingView.setTypeface(regularTypeface);
        discountView.setTypeface(regularTypeface);
        promoAmountView.setTypeface(regularTypeface);
        grandTotalView.setTypeface(boldTypeface);
        convertedTotalView.setTypeface(regularTypeface);

        calculatePriceAndShow(null);


    }

    /**
     * The Apply button's own label holds the promo state. When it reads "apply" a code is
     * requested; any other label, which is the clear text set after a successful code, clears the
     * promo. The local promo amount is zeroed before the clear request returns.
     */
    private void applyClick() {
        OwayTravelApp.trackEventWithLabel("Destination Payment", "Apply", "Promo Code");
        hideKeyboard();
        if (applyButton.getText().equals(getResources().getString(R.string.apply))) {
            requestPromo();
        } else {
            promoDiscount = 0.0;
            applyButton.setText(getResources().getString(R.string.apply));
            ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage(getResources().getString(R.string.loading));
            dialog.show();
            clearPromoRequest(categoryId, subCategoryId, dialog);
        }
    }

    /**
     * Sends the subtotal as finalPrice. The request built by applyPromoCode does not read that
     * parameter.
     */
    private void requestPromo() {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getResources().getString(R.string.loading));
        dialog.show();
        applyPromoCode(categoryId, subCategoryId, subTotalAmount, dialog);
    }

    /**
     * Builds the same checkout request as applyPromoCode but reuses the stored promoInfo instead
     * of reading the input. Example: travellerType "foreign" is sent as fare type "foreigner", and
     * any other value is sent unchanged. No progress dialog is shown for this call.
     */
    private void applyPromoCodeRequest(Integer mCategoryId, Integer mSubCategoryId) {
        AllCheckOutRequest request = new AllCheckOutRequest();
        request.setChannelType(2);
        request.setSubChannelType(4);
        request.setProductId(7);
        request.setUserRoleId(4);
        request.setSource(TourSession.detailResponse.getData().getOwayExclusive().getSource());
        request.setApiKey(AppConfig.cryptoKeyOne);
        request.setAdult(TourSession.tourProduct.getAdults());
        request.setChild(TourSession.tourProduct.getChildren());
        request.setInfant(TourSession.tourProduct.getInfants());
        String fareType1 = TourSession.travellerType.equals("foreign") ? "foreigner" : TourSession.travellerType;
        request.setFareType(fareType1);
        PaymentMethodDetailInfo paymentMethodDetailInfo = new PaymentMethodDetailInfo();
        paymentMethodDetailInfo.setCategoryId(mCategoryId);
        paymentMethodDetailInfo.setSubCategoryId(mSubCategoryId);
        request.setPaymentMethodDetailInfo(paymentMethodDetailInfo);

        if (promoInfo != null) {
            request.setPromoInfo(promoInfo);
        } else {
            request.setPromoInfo(null);
        }

        // The rates object comes from the original checkout request in TourSession, so every
        // recalculation on this screen starts from the same rates input.
        request.setRates(TourSession.allCheckOutRequest.getRates());

        Gson gson = new Gson();
        String json = gson.toJson(request);
        ApiClient.checkoutAll(request, new ApiCallback<AllCheckOutResponse>() {
            @Override
            public void success(final int code, String message, AllCheckOutResponse response) {
                // The reply replaces the shared checkout response before any view is updated.
                // calculatePriceAndShow and onBookingCreated read their figures from that shared
                // object.
                TourSession.allCheckOutResponse = response;
                Gson gson = new Gson();
                String json = gson.toJson(response);
                // Success needs a non-empty promo list whose first entry has code 200. If that
                // entry's amount is null or zero, the views are left as they were.
                if (response.getPromoInfo() != null && response.getPromoInfo().size() > 0 && response.getPromoInfo().get(0).getCode() == 200) {
                    if (response.getPromoInfo().get(0).getPromoAmount() != null && response.getPromoInfo().get(0).getPromoAmount() > 0) {
                        applyButton.setText(getResources().getString(R.string.clear_text));
                        promoErrorLayout.setVisibility(View.GONE);

                        promoAppliedView.setVisibility(View.VISIBLE);
                        promoAppliedView.setText("(" + promoInput.getEditText().getText().toString() + ")");

                        promoAppliedView.setTextColor(getResources().getColor(R.color.colorHighlight));
                        promoAmountView.setTextColor(getResources().getColor(R.color.colorHighlight));

                        calculatePriceAndShow(response.getPromoInfo().get(0));
                        // Fires an analytics event with the labels given here after the totals are
                        // redrawn.
                        OwayTravelApp.trackEvent("Bus Payment", "Remove Promo Code");
                    }

                }
                //Promocode Fail:
                else {

                    promoAppliedView.setVisibility(View.GONE);
                    promoAmountView.setTextColor(getResources().getColor(R.color.colorLg));
                    promoErrorLayout.setVisibility(View.VISIBLE);
                    if (response.getPromoInfo() != null && response.getPromoInfo().size() > 0) {
                        gson.toJson(response.getPromoInfo());
                        promoErrorView.setText(response.getPromoInfo().get(0).getMessage());
                    }

                    calculatePriceAndShow(null);
                }
            }

            @Override
            public void fail(String message) {
                Toast.makeText(DestinationPaymentActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Builds a checkout request that carries a new PromoInfo read from the input field. The
     * PromoInfo is also stored in the field promoInfo, so a later method change sends the same
     * code again. The progress dialog is dismissed on both success and failure.
     */
    private void applyPromoCode(Integer mCategoryId, Integer mSubCategoryId, Double finalPrice, final ProgressDialog dialog) {
        AllCheckOutRequest request = new AllCheckOutRequest();
        request.setChannelType(2);
        request.setSubChannelType(4);
        request.setProductId(7);
        request.setUserRoleId(4);
        request.setSource(TourSession.detailResponse.getData().getOwayExclusive().getSource());
        request.setApiKey(AppConfig.cryptoKeyOne);
        request.setAdult(TourSession.tourProduct.getAdults());
        request.setChild(TourSession.tourProduct.getChildren());
        request.setInfant(TourSession.tourProduct.getInfants());
        String fareType1 = TourSession.travellerType.equals("foreign") ? "foreigner" : TourSession.travellerType;
        request.setFareType(fareType1);
        PaymentMethodDetailInfo paymentMethodDetailInfo = new PaymentMethodDetailInfo();
        paymentMethodDetailInfo.setCategoryId(mCategoryId);
        paymentMethodDetailInfo.setSubCategoryId(mSubCategoryId);
        request.setPaymentMethodDetailInfo(paymentMethodDetailInfo);

        PromoInfo promoInfo = new PromoInfo();

        String fareType = TourSession.travellerType.equals("foreign") ? "foreigner" : TourSession.travellerType;
        promoInfo.setNationality(fareType);
        promoInfo.setPromoCode(promoInput.getEditText().getText().toString());
        // The user type and role depend on the signed-in user code. EMP gets type 5 and role 15,
        // AGT gets type 3 and keeps its own role id, any other signed-in user gets type 2, and a
        // guest gets type 1 with the guest id. onBookingCreated uses the same type ids.
        if (OwayTravelApp.getInstance().getSignedInUser(this) != null) {
            promoInfo.setUserId(OwayTravelApp.getInstance().getSignedInUser(this).getDecryptedId());
            if (OwayTravelApp.getInstance().getSignedInUser(this).getUserCode().equals("EMP")) {
                promoInfo.setUserTypeId(5);
                request.setUserRoleId(15);
                OwayTravelApp.trackEvent("Destination Payment","EMP");
            } else if (OwayTravelApp.getInstance().getSignedInUser(this).getUserCode().equals("AGT")) {
                request.setUserRoleId(OwayTravelApp.getInstance().getSignedInUser(this).getRoleId());
                promoInfo.setUserTypeId(3);
                OwayTravelApp.trackEvent("Destination Payment","Agent");
            } else {
                promoInfo.setUserTypeId(2);
                OwayTravelApp.trackEvent("Destination Payment","Login");
            }
        } else {
            promoInfo.setUserId(TourSession.guestRegisterResponse.getGuestId());
            promoInfo.setUserTypeId(1);
        }

        // Departure and return dates are the start and end of the date range the tour details were
        // requested for.
        promoInfo.setDepartureDate(TourSession.detailResponse.getMeta().getRequested().getRequestDate().getFrom());

        promoInfo.setReturnDate(TourSession.detailResponse.getMeta().getRequested().getRequestDate().getTo());

        promoInfo.setActivityName(TourSession.detailResponse.getData().getTitle());
        promoInfo.setActivityCode(TourSession.detailResponse.getData().getCode());

        // Ids and names are added in the same loop, so index i of both lists refers to the same
        // city.
        List<Integer> citiesId = new ArrayList<>();
        List<String> cities = new ArrayList<>();
        for (City city : TourSession.detailResponse.getData().getCities()) {
            citiesId.add(city.getId());
            cities.add(city.getName());
        }
        promoInfo.setCitiesId(citiesId);
        promoInfo.setCities(cities);

        // The field is set before the network call, so a failed request still leaves the code in
        // promoInfo.
        this.promoInfo = promoInfo;
        request.setPromoInfo(promoInfo);
        request.setRates(TourSession.allCheckOutRequest.getRates());

        Gson gson = new Gson();
        String json = gson.toJson(request);
        ApiClient.checkoutAll(request, new ApiCallback<AllCheckOutResponse>() {
            @Override
            public void success(final int code, String message, AllCheckOutResponse response) {
                TourSession.allCheckOutResponse = response;
                Gson gson = new Gson();
                String json = gson.toJson(response);
                dialog.dismiss();
                // Same success rule as in applyPromoCodeRequest: a non-empty list, code 200 on the
                // first entry and an amount above zero. Only then does the button switch to its
                // clear label and the applied code appear in brackets.
                if (response.getPromoInfo() != null && response.getPromoInfo().size() > 0 && response.getPromoInfo().get(0).getCode() == 200) {
                    if (response.getPromoInfo().get(0).getPromoAmount() != null && response.getPromoInfo().get(0).getPromoAmount() > 0) {
                        applyButton.setText(getResources().getString(R.string.clear_text));
                        promoErrorLayout.setVisibility(View.GONE);


                        promoAppliedView.setVisibility(View.VISIBLE);
                        promoAppliedView.setText("(" + promoInput.getEditText().getText().toString() + ")");

                        promoAppliedView.setTextColor(getResources().getColor(R.color.colorHighlight));
                        promoAmountView.setTextColor(getResources().getColor(R.color.colorHighlight));

                        calculatePriceAndShow(response.getPromoInfo().get(0));
                    }

                }
                //Promocode Fail:
                else {

                    promoAppliedView.setVisibility(View.GONE);
                    promoAmountView.setTextColor(getResources().getColor(R.color.colorLg));
                    promoErrorLayout.setVisibility(View.VISIBLE);
                    if (response.getPromoInfo() != null && response.getPromoInfo().size() > 0) {
                        gson.toJson(response.getPromoInfo());
                        promoErrorView.setText(response.getPromoInfo().get(0).getMessage());
                    }

                    calculatePriceAndShow(null);
                }
            }

            @Override
            public void fail(String message) {
                dialog.dismiss();
                Toast.makeText(DestinationPaymentActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Sends a checkout request with no promo, using the same role mapping as applyPromoCode but
     * without the user type. On success the promo views are reset whatever the reply holds, and
     * the totals are redrawn with no promo.
     */
    private void clearPromoRequest(Integer mCategoryId, Integer mSubCategoryId, final ProgressDialog dialog) {
        AllCheckOutRequest request = new AllCheckOutRequest();
        request.setChannelType(2);
        request.setSubChannelType(4);
        request.setProductId(7);
        request.setUserRoleId(4);
        if (OwayTravelApp.getInstance().getSignedInUser(this) != null) {
            if (OwayTravelApp.getInstance().getSignedInUser(this).getUserCode().equals("EMP")) {
                request.setUserRoleId(15);
            } else if (OwayTravelApp.getInstance().getSignedInUser(this).getUserCode().equals("AGT")) {
                request.setUserRoleId(OwayTravelApp.getInstance().getSignedInUser(this).getRoleId());
            }
        }

        request.setSource(TourSession.detailResponse.getData().getOwayExclusive().getSource());
        request.setApiKey(AppConfig.cryptoKeyOne);
        request.setAdult(TourSession.tourProduct.getAdults());
        request.setChild(TourSession.tourProduct.getChildren());
        request.setInfant(TourSession.tourProduct.getInfants());
        String fareType1 = TourSession.travellerType.equals("foreign") ? "foreigner" : TourSession.travellerType;
        request.setFareType(fareType1);

        PaymentMethodDetailInfo paymentMethodDetailInfo = new PaymentMethodDetailInfo();
        paymentMethodDetailInfo.setCategoryId(mCategoryId);
        paymentMethodDetailInfo.setSubCategoryId(mSubCategoryId);
        request.setPaymentMethodDetailInfo(paymentMethodDetailInfo);

        // The stored promo is dropped before the request is sent, so it is not sent again even if
        // this call fails.
        if (promoInfo != null) {
            this.promoInfo = null;
        }

        request.setPromoInfo(null);

        request.setRates(TourSession.allCheckOutRequest.getRates());

        Gson gson = new Gson();
        String json = gson.toJson(request);
        ApiClient.checkoutAll(request, new ApiCallback<AllCheckOutResponse>() {
            @Override
            public void success(final int code, String message, AllCheckOutResponse response) {
                TourSession.allCheckOutResponse = response;
                Gson gson = new Gson();
                String json = gson.toJson(response);
                dialog.dismiss();

                applyButton.setText(getResources().getString(R.string.apply));
                promoAppliedView.setVisibility(View.GONE);
                promoAmountView.setTextColor(getResources().getColor(R.color.colorLg));
                promoErrorLayout.setVisibility(View.GONE);
                calculatePriceAndShow(null);

            }

            @Override
            public void fail(String message) {
                dialog.dismiss();
                Toast.makeText(DestinationPaymentActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Redraws the whole summary from TourSession.allCheckOutResponse and does nothing if that is
     * null. The parameter is the response-side promo entry, or null when no promo applies. The
     * grand total shown is read from the server's deal rates and not added up from the lines, so
     * the lines and the total only agree as far as the server makes them agree.
     */
    private void calculatePriceAndShow(com.mobile.oway.myapplication.paymentV2.response.allCheckouts.PromoInfo promoInfo) {

        // Reset before the null check, so tierAmount is 0 even when no response is present.
        tierAmount = 0;

        if (TourSession.allCheckOutResponse != null) {


            adultView.setText("Adult(s) x " + String.valueOf(TourSession.tourProduct.getAdults()));
            childView.setText("Child(s) x " + String.valueOf(TourSession.tourProduct.getChildren()));
            infantView.setText("Infant(s) x " + String.valueOf(TourSession.tourProduct.getInfants()));

            boolean showChild = true;
            boolean showAdult = true;
            boolean showInfant = true;
            // A traveller type with a count of zero gets price 0 and its row hidden. Example: 2
            // adults, 0 children and 1 infant show the adult and infant rows, and the child price
            // is stored as 0.
            if (TourSession.tourProduct.getAdults() != 0) {
                showAdult = true;
                adultPriceAmount = TourSession.allCheckOutResponse.getRates().getDeal().getAdultPrice();
                adultPriceView.setText(OwayTravelApp.getInstance().getCurrency(DestinationPaymentActivity.this).getCurrencyName() + " " + TravelHelper.formatPriceForCurrencyCode(adultPriceAmount, OwayTravelApp.getInstance().getCurrency(DestinationPaymentActivity.this).getCurrencyName()));
            } else {
                adultPriceAmount = 0;
                showAdult = false;
            }


            if (TourSession.tourProduct.getChildren() != 0) {
                showChild = true;
                childPriceAmount = TourSession.allCheckOutResponse.getRates().getDeal().getChildPrice();
                childPriceView.setText(OwayTravelApp.getInstance().getCurrency(DestinationPaymentActivity.this).getCurrencyName() + " " + TravelHelper.formatPriceForCurrencyCode(childPriceAmount, OwayTravelApp.getInstance().getCurrency(DestinationPaymentActivity.this).getCurrencyName()));
            } else {
                childPriceAmount = 0;
                showChild = false;
            }


            if (TourSession.tourProduct.getInfants() != 0) {
                showInfant = true;
                infantPriceAmount = TourSession.allCheckOutResponse.getRates().getDeal().getInfantPrice();
                infantPriceView.setText(OwayTravelApp.getInstance().getCurrency(DestinationPaymentActivity.this).getCurrencyName() + " " + TravelHelper.formatPriceForCurrencyCode(infantPriceAmount, OwayTravelApp.getInstance().getCurrency(DestinationPaymentActivity.this).getCurrencyName()));
            } else {
                infantPriceAmount = 0;
                showInfant = false;
            }


            if (showAdult) {
                adultRow.setVisibility(View.VISIBLE);
                adultPriceView.setVisibility(View.VISIBLE);
                adultView.setVisibility(View.VISIBLE);
            } else {
                adultRow.setVisibility(View.GONE);
                adultPriceView.setVisibility(View.GONE);
                adultView.setVisibility(View.GONE);
            }
            if (showChild) {
                childRow.setVisibility(View.VISIBLE);
                childPriceView.setVisibility(View.VISIBLE);
                childView.setVisibility(View.VISIBLE);
            } else {
                childRow.setVisibility(View.GONE);
                childPriceView.setVisibility(View.GONE);
                childView.setVisibility(View.GONE);
            }
            if (showInfant) {
                infantRow.setVisibility(View.VISIBLE);
                infantPriceView.setVisibility(View.VISIBLE);
                infantView.setVisibility(View.VISIBLE);
            } else {
                infantRow.setVisibility(View.GONE);
                infantPriceView.setVisibility(View.GONE);
                infantView.setVisibility(View.GONE);
            }

            subTotalAmount = TourSession.allCheckOutResponse.getRates().getDeal().getSubTotal();
            subTotalView.setText(OwayTravelApp.getInstance().getCurrency(DestinationPaymentActivity.this).getCurrencyName() + " " + TravelHelper.formatPriceForCurrencyCode(subTotalAmount, OwayTravelApp.getInstance().getCurrency(DestinationPaymentActivity.this).getCurrencyName()));
            // Employees (user code EMP) are shown a tier amount of 0 whatever the rates hold.
            if (OwayTravelApp.getInstance().getSignedInUser(this) != null && OwayTravelApp.getInstance().getSignedInUser(this).getUserCode().equals("EMP")) {
                tierAmount = 0;
            } else {
                tierAmount = TourSession.allCheckOutResponse.getRates().getDeal().getTierAmount();
            }

            // The sign is written by hand. For example, a tier amount of -5 shows "-" followed by
            // the currency name and the formatted 5 via Math.abs, and a tier amount of 0 shows
            // "+".
            if (tierAmount >= 0) {
                tierView.setText("+" + OwayTravelApp.getInstance().getCurrency(DestinationPaymentActivity.this).getCurrencyName() + " " + TravelHelper.formatPriceForCurrencyCode(tierAmount, OwayTravelApp.getInstance().getCurrency(DestinationPaymentActivity.this).getCurrencyName()));

            } else {
                tierView.setText("-" + OwayTravelApp.getInstance().getCurrency(DestinationPaymentActivity.this).getCurrencyName() + " " + TravelHelper.formatPriceForCurrencyCode(Math.abs(tierAmount), OwayTravelApp.getInstance().getCurrency(DestinationPaymentActivity.this).getCurrencyName()));

            }
            processingFee = TourSession.allCheckOutResponse.getRates().getDeal().getPaymentProcessingAmount();
            processingView.setText("+" + OwayTravelApp.getInstance().getCurrency(DestinationPaymentActivity.this).getCurrencyName() + " " + TravelHelper.formatPriceForCurrencyCode(processingFee, OwayTravelApp.getInstance().getCurrency(DestinationPaymentActivity.this).getCurrencyName()));

            discountAmount = 0.0;

            // Only a positive server discount is kept. Zero or a negative value displays as a
            // discount of 0.
            if (TourSession.allCheckOutResponse.getRates().getDeal().getDiscountAmount() > 0) {
                discountAmount = TourSession.allCheckOutResponse.getRates().getDeal().getDiscountAmount();
            }
            discountView.setText("-" + OwayTravelApp.getInstance().getCurrency(DestinationPaymentActivity.this).getCurrencyName() + " " + TravelHelper.formatPriceForCurrencyCode(discountAmount, OwayTravelApp.getInstance().getCurrency(DestinationPaymentActivity.this).getCurrencyName()));

            // A promo counts only when its amount is non-null. TourSession.discountAmount is cast
            // to int, which truncates: a promo of 12.7 is stored as 12.
            if (promoInfo != null && promoInfo.getPromoAmount() != null) {
                promoDiscount = promoInfo.getPromoAmount();
                TourSession.discountApplied = "Yes";
                TourSession.discountAmount = (int) promoDiscount;
            } else {
                promoDiscount = 0.0;
                TourSession.discountApplied = "No";
                TourSession.discountAmount = 0;
            }
            promoAmountView.setText("-" + OwayTravelApp.getInstance().getCurrency(DestinationPaymentActivity.this).getCurrencyName() + " " + TravelHelper.formatPriceForCurrencyCode(promoDiscount, OwayTravelApp.getInstance().getCurrency(DestinationPaymentActivity.this).getCurrencyName()));
            grandTotalAmount = TourSession.allCheckOutResponse.getRates().getDeal().getGrandTotal();
            grandTotalView.setText(OwayTravelApp.getInstance().getCurrency(DestinationPaymentActivity.this).getCurrencyName() + " " + TravelHelper.formatPriceForCurrencyCode(grandTotalAmount, OwayTravelApp.getInstance().getCurrency(DestinationPaymentActivity.this).getCurrencyName()));
            // Also truncated by the int cast, and stored as the USD or the MMK total according to
            // the active display currency.
            if (OwayTravelApp.getInstance().getCurrency(this).getCurrencyName().equals("USD")) {
                TourSession.totalPriceUsd = (int) grandTotalAmount;
            } else {
                TourSession.totalPriceMmk = (int) grandTotalAmount;
            }

            // Updates every method's displayed price and then the second-currency line.
            applyPaymentPrice(grandTotalAmount);

        }

    }

    /**
     * Used when the rates' inventory currency is the app's other currency. The converted total is
     * then read from the inventory grand total without a network call. The main amount is labelled
     * USD when the other currency is MMK, and MMK otherwise.
     */
    private void showInventoryRate(Double grandTotal) {
        if (OwayTravelApp.getInstance().getOtherCurrencyName(DestinationPaymentActivity.this).equals("MMK")) {
            convertedLabelView.setText(getResources().getString(R.string.myanmar_currenc));
            convertedTotalView.setText("MMK" + " " + TravelHelper.formatPriceForCurrencyCode(TourSession.allCheckOutResponse.getRates().getInventory().getGrandTotal(), "MMK"));
            usdView.setText("USD" + " " + TravelHelper.formatPriceForCurrencyCode(grandTotal, "USD"));
            convertedView.setText(getResources().getString(R.string.myanmar_currenc) + " " + TravelHelper.formatPriceForCurrencyCode(TourSession.allCheckOutResponse.getRates().getInventory().getGrandTotal(), "MMK"));

            TourSession.totalPriceMmk = (int) TourSession.allCheckOutResponse.getRates().getInventory().getGrandTotal();
        } else {
            convertedLabelView.setText(getResources().getString(R.string.usd_currenc));
            convertedTotalView.setText("USD" + " " + TravelHelper.formatPriceForCurrencyCode(TourSession.allCheckOutResponse.getRates().getInventory().getGrandTotal(), "USD"));
            usdView.setText("MMK" + " " + TravelHelper.formatPriceForCurrencyCode(grandTotal, "MMK"));
            convertedView.setText(getResources().getString(R.string.usd_currenc) + " " + TravelHelper.formatPriceForCurrencyCode(TourSession.allCheckOutResponse.getRates().getInventory().getGrandTotal(), "USD"));
            TourSession.totalPriceUsd = (int) TourSession.allCheckOutResponse.getRates().getInventory().getGrandTotal();
        }
    }

    // The selected method shows the total including its processing fee, every other method the total without it.
    private void applyPaymentPrice(Double finalPrice) {
        // With no method chosen, every method shows finalPrice. Otherwise only the fields matching
        // the selected subcategory keep finalPrice. Example: finalPrice 100, processingFee 3 and
        // subcategory 19 give addressFee 100 and 97 for every other method. A subcategory id not
        // listed here leaves the static fees unchanged.
        if (subCategoryId == null) {
            PaymentMethodAdapter.creditCardFee = finalPrice;
            PaymentMethodAdapter.addressFee = finalPrice;
            PaymentMethodAdapter.internetBankingFee = finalPrice;
            PaymentMethodAdapter.shopFee = finalPrice;
            PaymentMethodAdapter.walletFee = finalPrice;
            PaymentMethodAdapter.mbankingFee = finalPrice;
            PaymentMethodAdapter.kbzFee = finalPrice;
            PaymentMethodAdapter.waveFee = finalPrice;
            PaymentMethodAdapter.busFee = finalPrice;
        } else {
            // Subcategories 1, 2, 6 and 7 all map to the card fee, and 20 and 28 both keep
            // internetBankingFee and shopFee at finalPrice.
            if (subCategoryId == 1 || subCategoryId == 2 || subCategoryId == 6 || subCategoryId == 7) {
                PaymentMethodAdapter.creditCardFee = finalPrice;
                PaymentMethodAdapter.addressFee = (finalPrice - processingFee);
                PaymentMethodAdapter.internetBankingFee = (finalPrice - processingFee);
                PaymentMethodAdapter.shopFee = (finalPrice - processingFee);
                PaymentMethodAdapter.walletFee = (finalPrice - processingFee);
                PaymentMethodAdapter.mbankingFee = (finalPrice - processingFee);
                PaymentMethodAdapter.kbzFee = (finalPrice - processingFee);
                PaymentMethodAdapter.waveFee = (finalPrice - processingFee);
                PaymentMethodAdapter.busFee = (finalPrice - processingFee);
            } else if (subCategoryId == 25) {

                PaymentMethodAdapter.creditCardFee = (finalPrice - processingFee);
                PaymentMethodAdapter.addressFee = (finalPrice - processingFee);
                PaymentMethodAdapter.internetBankingFee = (finalPrice - processingFee);
                PaymentMethodAdapter.shopFee = (finalPrice - processingFee);
                PaymentMethodAdapter.walletFee = finalPrice;
                PaymentMethodAdapter.mbankingFee = (finalPrice - processingFee);
                PaymentMethodAdapter.kbzFee = (finalPrice - processingFee);
                PaymentMethodAdapter.waveFee = (finalPrice - processingFee);
                PaymentMethodAdapter.busFee = (finalPrice - processingFee);
            } else if (subCategoryId == 19) {
                PaymentMethodAdapter.creditCardFee = (finalPrice - processingFee);
                PaymentMethodAdapter.addressFee = finalPrice;
                PaymentMethodAdapter.internetBankingFee = (finalPrice - processingFee);
                PaymentMethodAdapter.shopFee = (finalPrice - processingFee);
                PaymentMethodAdapter.walletFee = (finalPrice - processingFee);
                PaymentMethodAdapter.mbankingFee = (finalPrice - processingFee);
                PaymentMethodAdapter.kbzFee = (finalPrice - processingFee);
                PaymentMethodAdapter.waveFee = (finalPrice - processingFee);
                PaymentMethodAdapter.busFee = (finalPrice - processingFee);
            } else if (subCategoryId == 16) {
                PaymentMethodAdapter.creditCardFee = (finalPrice - processingFee);
                PaymentMethodAdapter.addressFee = finalPrice;
                PaymentMethodAdapter.internetBankingFee = finalPrice;
                PaymentMethodAdapter.shopFee = (finalPrice - processingFee);
                PaymentMethodAdapter.walletFee = (finalPrice - processingFee);
                PaymentMethodAdapter.mbankingFee = (finalPrice - processingFee);
                PaymentMethodAdapter.kbzFee = (finalPrice - processingFee);
                PaymentMethodAdapter.waveFee = (finalPrice - processingFee);
                PaymentMethodAdapter.busFee = (finalPrice - processingFee);
            } else if (subCategoryId == 20) {
                PaymentMethodAdapter.creditCardFee = (finalPrice - processingFee);
                PaymentMethodAdapter.addressFee = (finalPrice - processingFee);
                PaymentMethodAdapter.internetBankingFee = finalPrice;
                PaymentMethodAdapter.shopFee = finalPrice;
                PaymentMethodAdapter.walletFee = (finalPrice - processingFee);
                PaymentMethodAdapter.mbankingFee = (finalPrice - processingFee);
                PaymentMethodAdapter.kbzFee = (finalPrice - processingFee);
                PaymentMethodAdapter.waveFee = (finalPrice - processingFee);
                PaymentMethodAdapter.busFee = (finalPrice - processingFee);
            } else if (subCategoryId == 28) {
                PaymentMethodAdapter.creditCardFee = (finalPrice - processingFee);
                PaymentMethodAdapter.addressFee = (finalPrice - processingFee);
                PaymentMethodAdapter.internetBankingFee = finalPrice;
                PaymentMethodAdapter.shopFee = finalPrice;
                PaymentMethodAdapter.walletFee = (finalPrice - processingFee);
                PaymentMethodAdapter.mbankingFee = (finalPrice - processingFee);
                PaymentMethodAdapter.kbzFee = (finalPrice - processingFee);
                PaymentMethodAdapter.waveFee = (finalPrice - processingFee);
                PaymentMethodAdapter.busFee = (finalPrice - processingFee);
            } else if (subCategoryId == 40) {
                PaymentMethodAdapter.creditCardFee = (finalPrice - processingFee);
                PaymentMethodAdapter.addressFee = (finalPrice - processingFee);
                PaymentMethodAdapter.internetBankingFee = (finalPrice - processingFee);
                PaymentMethodAdapter.shopFee = (finalPrice - processingFee);
                PaymentMethodAdapter.walletFee = (finalPrice - processingFee);
                PaymentMethodAdapter.mbankingFee = (finalPrice - processingFee);
                PaymentMethodAdapter.kbzFee = finalPrice;
                PaymentMethodAdapter.waveFee = (finalPrice - processingFee);
                PaymentMethodAdapter.busFee = (finalPrice - processingFee);
            } else if (subCategoryId == 41) {
                PaymentMethodAdapter.creditCardFee = (finalPrice - processingFee);
                PaymentMethodAdapter.addressFee = (finalPrice - processingFee);
                PaymentMethodAdapter.internetBankingFee = (finalPrice - processingFee);
                PaymentMethodAdapter.shopFee = (finalPrice - processingFee);
                PaymentMethodAdapter.walletFee = (finalPrice - processingFee);
                PaymentMethodAdapter.mbankingFee = (finalPrice - processingFee);
                PaymentMethodAdapter.kbzFee = (finalPrice - processingFee);
                PaymentMethodAdapter.waveFee = finalPrice;
                PaymentMethodAdapter.busFee = (finalPrice - processingFee);
            } else if (subCategoryId == 42) {

                PaymentMethodAdapter.creditCardFee = (finalPrice - processingFee);
                PaymentMethodAdapter.addressFee = (finalPrice - processingFee);
                PaymentMethodAdapter.internetBankingFee = (finalPrice - processingFee);
                PaymentMethodAdapter.shopFee = (finalPrice - processingFee);
                PaymentMethodAdapter.walletFee = (finalPrice - processingFee);
                PaymentMethodAdapter.mbankingFee = (finalPrice - processingFee);
                PaymentMethodAdapter.kbzFee = (finalPrice - processingFee);
                PaymentMethodAdapter.waveFee = (finalPrice - processingFee);
                PaymentMethodAdapter.busFee = finalPrice;
            }
        }


        // The adapter reads the static fee fields when it binds, so it is refreshed after they are
        // written.
        paymentAdapter.notifyDataSetChanged();

        // Uses the rates' own inventory total when its currency is the other currency. Otherwise
        // it asks the converter service.
        if (TourSession.allCheckOutResponse.getRates().getInventory().getCurrencyCode().equals(OwayTravelApp.getInstance().getOtherCurrencyName(DestinationPaymentActivity.this))) {
            showInventoryRate(finalPrice);
        } else {
            convertAndShow(finalPrice);
        }

    }

    /**
     * Converts to USD when the display currency is MMK, and to MMK for any other display currency.
     * Example: an MMK total is sent with origin MMK and target USD, and the reply fills the USD
     * line while finalPrice is shown as MMK.
     */
    private void convertAndShow(final Double finalPrice) {

        String convertCurrency = "MMK";
        if (OwayTravelApp.getInstance().getCurrency(DestinationPaymentActivity.this).getCurrencyName().equals("MMK")) {
            convertCurrency = "USD";
        }

        final String finalTarget = convertCurrency;
        String activeCurrency = OwayTravelApp.getInstance().getCurrency(DestinationPaymentActivity.this).getCurrencyName();
        ConverterRequest request = new ConverterRequest();
        request.setApiKey(AppConfig.authKeyTertiary);
        request.setConvertCurrency(convertCurrency);
        request.setOriginCurrency(activeCurrency);
        request.setAmount(finalPrice);
        request.setChannelType(2);
        Gson gson = new Gson();
        String json = gson.toJson(request);

        System.out.println("converter req" + " \n" + json);
        DestinationApi.convertCurrency(request, new ApiCallback<ConverterResponse>() {
            @Override
            public void success(int code, String message, ConverterResponse response) {
                Gson gson = new Gson();
                String json = gson.toJson(response);
                // Only code 200 updates the views and the truncated TourSession total. Any other
                // code shows the server message in a toast.
                if (code == 200) {
                    if (finalTarget.equals("MMK")) {
                        convertedLabelView.setText(getResources().getString(R.string.myanmar_currenc));
                        convertedTotalView.setText("MMK" + " " + TravelHelper.formatPriceForCurrencyCode(response.getConvertAmount(), "MMK"));
                        usdView.setText("USD" + " " + TravelHelper.formatPriceForCurrencyCode(finalPrice, "USD"));
                        convertedView.setText(getResources().getString(R.string.myanmar_currenc) + " " + TravelHelper.formatPriceForCurrencyCode(response.getConvertAmount(), "MMK"));
                        TourSession.totalPriceMmk = (int) response.getConvertAmount();
                    } else {
                        convertedLabelView.setText(getResources().getString(R.string.usd_currenc));
                        convertedTotalView.setText("USD" + " " + TravelHelper.formatPriceForCurrencyCode(response.getConvertAmount(), "USD"));
                        usdView.setText("MMK" + " " + TravelHelper.formatPriceForCurrencyCode(finalPrice, "MMK"));
                        convertedView.setText(getResources().getString(R.string.usd_currenc) + " " + TravelHelper.formatPriceForCurrencyCode(response.getConvertAmount(), "USD"));
                        TourSession.totalPriceUsd = (int) response.getConvertAmount();
                    }

                } else {
                    Toast.makeText(DestinationPaymentActivity.this, message, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void fail(String message) {
                Toast.makeText(DestinationPaymentActivity.this, "converter api fail" + " " + message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Shows a message dialog that cannot be cancelled, so only its OK button closes it. It is used
     * for failed order inserts and the "initializing" payment status.
     */
    private void showAlertDialog(Activity activity, String message) {
        AlertDialog.Builder dialogTitleBuilder = new AlertDialog.Builder(DestinationPaymentActivity.this, R.style.alertDialogTheme);
        View titleLayout1 = activity.getLayoutInflater().inflate(R.layout.dialog_alert, null);
        dialogTitleBuilder.setView(titleLayout1);
        TextView titleView = titleLayout1.findViewById(R.id.titleId);
        TextView messageView = titleLayout1.findViewById(R.id.messageId);
        AppCompatButton okButton = titleLayout1.findViewById(R.id.okButtonId);
        titleView.setTypeface(boldTypeface);
        titleView.setText(getResources().getString(R.string.alert_title));

        messageView.setTypeface(boldTypeface);
        messageView.setText(message);

        okButton.setTypeface(boldTypeface);
        okButton.setText(getResources().getString(R.string.ok));
        final AlertDialog dialog = dialogTitleBuilder.create();
        okButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Sets up the promo input. Every non-empty edit is checked against the allowed codes, and
     * Enter submits. promoAppliedView is found after the listeners are added, which is fine
     * because they only run on later input.
     */
    private void initPromoViews() {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait..");
        applyButton = findViewById(R.id.applyButtonId);
        applyButton.setTypeface(boldTypeface);
        applyButton.setText(R.string.apply);
        applyButton.setOnClickListener(this);
        promoTitleView = findViewById(R.id.promoTitleId);
        promoTitleView.setTypeface(boldTypeface);
        promoTitleView.setText(R.string.ticket_number_label);
        promoInput = findViewById(R.id.promoInputId);
        promoInput.getEditText().setTypeface(regularTypeface);
        promoInput.getEditText().setHint(R.string.promocode_field);
        promoLabelView = findViewById(R.id.promoLabelId);
        promoLabelView.setTypeface(regularTypeface);
        promoLabelView.setText(R.string.promo_code_optional_title);
        promoErrorLayout = findViewById(R.id.promoErrorLayoutId);
        promoErrorView = findViewById(R.id.promoErrorId);
        promoErrorView.setTypeface(regularTypeface);

        promoInput.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the field hides the error and the applied label but does not clear a
                // promo that has already been applied.
                if (editable.toString().length() == 0) {
                    promoErrorLayout.setVisibility(View.GONE);
                    promoAppliedView.setVisibility(View.GONE);
                    promoAmountView.setTextColor(getResources().getColor(R.color.colorLg));
                } else {
                    validatePromoCode(editable.toString());
                }

            }
        });

        promoInput.getEditText().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down Enter is consumed. Other keys return false so the text field
                // handles them. Enter validates and then calls applyClick itself instead of going
                // through the button.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            hideKeyboard();
                            validatePromoCode(promoInput.getEditText().getText().toString());
                            applyClick();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });

        promoAppliedView = findViewById(R.id.promoAppliedId);
        promoAppliedView.setTypeface(regularTypeface);
        promoAppliedView.setVisibility(View.GONE);

    }

    /**
     * A code counts as valid only if it is in TourSession.selectedOptions. An invalid code makes
     * the Apply button unclickable and shows the error text. When the list is null, the button
     * state is left unchanged.
     */
    private void validatePromoCode(String code) {

        List<String> codes = TourSession.selectedOptions;
        if (codes != null) {
            if (codes.contains(code)) {
                applyButton.setClickable(true);
                applyButton.setBackgroundResource(R.drawable.apply_button_enabled);
                promoErrorLayout.setVisibility(View.GONE);
            } else {
                applyButton.setClickable(false);
                applyButton.setBackgroundResource(R.drawable.apply_button_disabled);
                promoErrorLayout.setVisibility(View.VISIBLE);
                promoErrorView.setText("Invalid Promocode");
            }
        }


    }

    /**
     * Clears the static method ids and restores the checkout snapshot. It also empties the four
     * BookingSession lists that onBookingCreated reads as per-booking, per-adult, per-child and
     * per-infant additional info, so values from this visit are not carried into another booking.
     */
    private void resetSelection() {
        subCategoryId = null;
        categoryId = null;
        TourSession.allCheckOutResponse = previousCheckOut;
        overridePendingTransition(R.anim.back_enter,
                R.anim.back_exit);
        BookingSession.getInstance().getDetails().clear();
        BookingSession.getInstance().getSortOrders().clear();
        BookingSession.getInstance().getStopFilters().clear();
        BookingSession.getInstance().getClassFilters().clear();
    }

    /**
     * Same dialog as showAlertDialog, used for method-selection prompts from onClick.
     */
    private void showPleaseSelectPaymentCardAlertDialog(Activity activity, String message) {
        AlertDialog.Builder dialogTitleBuilder = new AlertDialog.Builder(DestinationPaymentActivity.this, R.style.alertDialogTheme);
        View titleLayout1 = activity.getLayoutInflater().inflate(R.layout.dialog_alert, null);
        dialogTitleBuilder.setView(titleLayout1);
        TextView titleView = titleLayout1.findViewById(R.id.titleId);
        TextView messageView = titleLayout1.findViewById(R.id.messageId);
        AppCompatButton okButton = titleLayout1.findViewById(R.id.okButtonId);
        titleView.setTypeface(boldTypeface);
        titleView.setText(getResources().getString(R.string.alert_title));

        messageView.setTypeface(boldTypeface);
        messageView.setText(message);

        okButton.setTypeface(boldTypeface);
        okButton.setText(getResources().getString(R.string.ok));
        final AlertDialog dialog = dialogTitleBuilder.create();
        okButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Starts the booking chain behind one progress dialog. The ids are copied into instance fields
     * first. Several fields of the shared pendingBookingRequest are then set to null in place
     * before it is sent, so a repeated attempt sends the object already stripped.
     */
    private void submitBooking() {
        bookingCategoryId = categoryId;
        bookingSubCategoryId = subCategoryId;
        Log.e("orderinsertInput1",BookingSession.getInstance().getSortOrders().toString());
        Log.e("orderinsertInput2",BookingSession.getInstance().getStopFilters().toString());
        Log.e("orderinsertInput3",BookingSession.getInstance().getClassFilters().toString());
        final Gson gson = new Gson();
        final ProgressDialog dialog = new ProgressDialog(DestinationPaymentActivity.this);
        dialog.setMessage("Please wait");
        dialog.show();
        for(List<PerPax> perPaxList : TourSession.pendingBookingRequest.getOption().getPerPax()) {
            for(PerPax perPax : perPaxList) {
                perPax.setTravellerType(null);
                perPax.setUserInput(null);
                perPax.setLabel(null);
                perPax.setPrice(null);
            }
        }
        for(PerBooking perBooking : TourSession.pendingBookingRequest.getOption().getPerBooking()) {
            perBooking.setDescription(null);
            perBooking.setFormatRegex(null);
            perBooking.setInputType(null);
            perBooking.setItems(null);
            perBooking.setLabel(null);
            perBooking.setName(null);
            perBooking.setRequired(null);
            perBooking.setValidFrom(null);
            perBooking.setValidTo(null);
            perBooking.setUserInput(null);
            perBooking.setPrice(null);
        }
        // Success on create-booking goes straight to building the order. Each later step either
        // passes this dialog on or dismisses it on failure.
        DestinationApi.createBooking(TourSession.pendingBookingRequest, new ApiCallback<CreateBookingResponse>() {
            @Override
            public void success(int code, String message, CreateBookingResponse response) {
                onBookingCreated(dialog, response);
            }

            @Override
            public void fail(String message) {
                dialog.dismiss();
                Toast.makeText(DestinationPaymentActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Builds the order-insert request from the cart summary, the tour details and the
     * create-booking reply, then sends it. The PNR and source come from that reply, and the rates
     * and promo entries come from the current checkout response.
     */
    private void onBookingCreated(final ProgressDialog dialog, CreateBookingResponse response) {
        Log.e("orderinsertInput1",BookingSession.getInstance().getSortOrders().toString());
        Log.e("orderinsertInput2",BookingSession.getInstance().getStopFilters().toString());
        Log.e("orderinsertInput3",BookingSession.getInstance().getClassFilters().toString());
        final OrderInsertRequest orderRequest = new OrderInsertRequest();

        orderRequest.setApiKey(AppConfig.cryptoKeyOne);

        orderRequest.setChannelType(2);

        orderRequest.setSubChannelTypeId(4);

        ContactInfo contactInfo = new ContactInfo();

        contactInfo.setEmail(TourSession.cartSummary.getContact().getEmail());

        contactInfo.setFirstName(TourSession.cartSummary.getContact().getFirstName());

        contactInfo.setLastName(TourSession.cartSummary.getContact().getLastName());

        // Integer.parseInt throws NumberFormatException if the stored phone code is not a plain
        // integer string.
        contactInfo.setPhoneCode(Integer.parseInt(TourSession.cartSummary.getContact().getPhoneCode()));

        contactInfo.setPhoneNumber(TourSession.cartSummary.getContact().getPhoneNumber());

        contactInfo.setPickUpPoint(TourSession.cartSummary.getContact().getPickUpPoint());
        // Only the activity with this code sends an arrival date and hotel. Every other activity
        // sends both as null.
        if (TourSession.detailResponse.getData().getCode().equals("814832")) {
            contactInfo.setArrivalDate(TourSession.cartSummary.getContact().getArrivalDate());

            contactInfo.setStayHotel(TourSession.cartSummary.getContact().getStayHotel());
        } else {
            contactInfo.setArrivalDate(null);

            contactInfo.setStayHotel(null);

        }
        contactInfo.setTitle(TourSession.cartSummary.getContact().getTitle());

        orderRequest.setContactInfo(contactInfo);

        // Delivery details are attached only for the 5/19 method, and only when the adapter has
        // supplied them. City is sent as both city and township.
        if (bookingCategoryId == 5 && bookingSubCategoryId == 19) {
            if (deliveryInfo !=null) {
                DeliveryInfo newDeliveryInfo = new DeliveryInfo();
                if (deliveryInfo.getAddress() !=null) {
                    newDeliveryInfo.setAddress("");
                }else {
                    newDeliveryInfo.setAddress("");
                }
                if (deliveryInfo.getCity() !=null) {
                    newDeliveryInfo.setCity(deliveryInfo.getCity());
                    newDeliveryInfo.setTownship(deliveryInfo.getCity());
                }
                if (deliveryInfo.getExtension() !=null) {
                    newDeliveryInfo.setPhoneCode(deliveryInfo.getPhoneCode() +deliveryInfo.getExtension());

                } else {
                    newDeliveryInfo.setPhoneCode(deliveryInfo.getPhoneCode());
                }
                newDeliveryInfo.setPhoneNumber(deliveryInfo.getPhoneNumber());
                orderRequest.setDeliveryInfo(newDeliveryInfo);
            }

        }
        DestinationInfo destinationInfo = new DestinationInfo();

        destinationInfo.setTravelTime(TourSession.detailResponse.getData().getTravelDate());

        // All per-booking extra answers are sent together as one JSON string, or null when there
        // are none.
        if(BookingSession.getInstance().getDetails().size() > 0 ) {
            destinationInfo.setAdditionalInfo(new Gson().toJson(BookingSession.getInstance().getDetails()));
        } else {
            destinationInfo.setAdditionalInfo(null);
        }

        destinationInfo.setActivityCode(TourSession.detailResponse.getData().getCode());

        // The cancellation and child policies sent with the order are these fixed strings, not the
        // policy text shown on screen.
        destinationInfo.setCancellationPolicy("Non-refundable");

        destinationInfo.setChildPolicy("child policy");

        List<String> cities = new ArrayList<>();

        for (City city : TourSession.detailResponse.getData().getCities()) {
            cities.add(city.getName());
        }

        destinationInfo.setCities(cities);


        destinationInfo.setDepartureDate(TourSession.detailResponse.getMeta().getRequested().getRequestDate().getFrom());


        destinationInfo.setDuration(TourSession.detailResponse.getData().getDuration());

        destinationInfo.setExclusion(TourSession.detailResponse.getData().getConditions().getExclusion());
        destinationInfo.setHasAccommodation(TourSession.detailResponse.getData().getFeatures().getAccommodation());
        destinationInfo.setHasEntranceFee(TourSession.detailResponse.getData().getFeatures().getEntranceFee());
        destinationInfo.setHasFlight(TourSession.detailResponse.getData().getFeatures().getFlight());
        destinationInfo.setHasMeal(TourSession.detailResponse.getData().getFeatures().getMeal());
        destinationInfo.setHasTourGuide(TourSession.detailResponse.getData().getFeatures().getTourGuide());
        destinationInfo.setHasTransportation(TourSession.detailResponse.getData().getFeatures().getTransportation());
        // Uses the first image of TourSession.datum when one is set, which needs a non-empty image
        // list. Otherwise it falls back to TourSession.pendingOrderRef.
        if (TourSession.datum != null) {
            destinationInfo.setImagePath(TourSession.datum.getImages().get(0).getPath());
        } else {
            destinationInfo.setImagePath(TourSession.pendingOrderRef);
        }

        destinationInfo.setInclusion(TourSession.detailResponse.getData().getConditions().getInclusion());

        destinationInfo.setItemsRemember(TourSession.detailResponse.getData().getConditions().getItemsToBring());

        destinationInfo.setShortDescription(TourSession.detailResponse.getData().getDescription().getSummary());

        destinationInfo.setTitle(TourSession.detailResponse.getData().getTitle());

        destinationInfo.setTripType(TourSession.detailResponse.getData().getType());

        orderRequest.setDestinationInfo(destinationInfo);

        // The raw travellerType is sent here. The checkout requests instead map "foreign" to
        // "foreigner".
        orderRequest.setFareType(TourSession.travellerType);




        orderRequest.setPaymentCategoryId(bookingCategoryId);

        orderRequest.setPaymentSubCategoryId(bookingSubCategoryId);

        orderRequest.setPnrNumber(response.getData().getConfirmationNumber());

        orderRequest.setProductId(7);

        orderRequest.setSource(response.getData().getOwayExclusive().getSource());

        TravelerInfo travelerInfo = new TravelerInfo();

        List<Adult> adults = new ArrayList<>();
        List<Child> children = new ArrayList<>();
        List<Infant> infants = new ArrayList<>();

        // These counters give each traveller's position within its own type. The k-th adult takes
        // entry k of getSortOrders, and children and infants use getStopFilters and
        // getClassFilters in the same way. Once a list is non-empty it must hold an entry for
        // every traveller of that type, or get throws IndexOutOfBoundsException.
        int adultAddValue = 0;
        int childAddValue = 0;
        int infantAddValue = 0;

        for (TravelBooking travelBooking : TourSession.cartSummary.getTravellers()) {
            // getAdultCount acts as a type marker here: 1 makes an adult, 2 makes a child, and any
            // other value makes an infant. Each order field is copied from the TravelBooking
            // getter named on its line.
            if (travelBooking.getAdultCount() == 1) {

                Adult adult = new Adult();

                adult.setTitle(travelBooking.getProductCode());

                adult.setDateOfBirth(travelBooking.getCurrency());

                adult.setFirstName(travelBooking.getRouteCity());

                adult.setLastName(travelBooking.getRouteRegion());

                adult.setNationality(travelBooking.getImageUrl());

                // The active flag picks the identity document: an NRC number when true, otherwise
                // a passport number and expiry date.
                if (travelBooking.isActive()) {
                    adult.setNrcNumber(travelBooking.getTripTitle());
                } else {
                    adult.setPassportNumber(travelBooking.getPrimaryTraveller());
                    adult.setPassportExpiredDate(travelBooking.getDepartureDate());
                }
                // Outside production only the activity with this code sends a weight. In
                // production every adult's weight comes from getPromoCode on both paths.
                if (!AppConfig.isProduction) {
                    if (TourSession.detailResponse.getData().getCode().equals("814832")) {
                        adult.setWeight(travelBooking.getPromoCode());
                    } else {
                        adult.setWeight(null);
                    }
                } else {
                    if (TourSession.detailResponse.getData().getCode().equals("335962") || TourSession.detailResponse.getData().getCode().equals("293022")) {
                        adult.setWeight(travelBooking.getPromoCode());
                    } else {
                        adult.setWeight(travelBooking.getPromoCode());
                    }
                }
                if(BookingSession.getInstance().getSortOrders().size() > 0 ) {
                    adult.setAdditionalInfoJson(BookingSession.getInstance().getSortOrders().get(adultAddValue));
                } else {
                    adult.setAdditionalInfoJson(null);
                }


                adults.add(adult);

                adultAddValue++;

            } else if (travelBooking.getAdultCount() == 2) {

                Child child = new Child();

                child.setTitle(travelBooking.getProductCode());

                child.setDateOfBirth(travelBooking.getCurrency());

                child.setFirstName(travelBooking.getRouteCity());

                child.setLastName(travelBooking.getRouteRegion());

                child.setNationality(travelBooking.getImageUrl());

                if (travelBooking.isActive()) {
                    child.setNrcNumber(travelBooking.getTripTitle());
                } else {
                    child.setPassportNumber(travelBooking.getPrimaryTraveller());
                    child.setPassportExpiredDate(travelBooking.getDepartureDate());
                }
                // Children get weight and height together. Outside production this happens for one
                // activity code, in production for two, and otherwise both are null. Infants are
                // never sent weight or height.
                if (!AppConfig.isProduction) {
                    if (TourSession.detailResponse.getData().getCode().equals("814832")) {
                        child.setWeight(travelBooking.getPromoCode());
                        child.setHeight(travelBooking.getPaymentStatus());
                    } else {
                        child.setWeight(null);
                        child.setHeight(null);
                    }
                } else {
                    if (TourSession.detailResponse.getData().getCode().equals("335962") || TourSession.detailResponse.getData().getCode().equals("293022")) {
                        child.setWeight(travelBooking.getPromoCode());
                        child.setHeight(travelBooking.getPaymentStatus());
                    } else {
                        child.setWeight(null);
                        child.setHeight(null);
                    }
                }

                if(BookingSession.getInstance().getStopFilters().size() > 0 ) {
                    child.setAdditionalInfoJson(BookingSession.getInstance().getStopFilters().get(childAddValue));
                } else {
                    child.setAdditionalInfoJson(null);
                }

                children.add(child);

                childAddValue++;

            } else {

                Infant infant = new Infant();

                infant.setTitle(travelBooking.getProductCode());

                infant.setDateOfBirth(travelBooking.getCurrency());

                infant.setFirstName(travelBooking.getRouteCity());

                infant.setLastName(travelBooking.getRouteRegion());

                infant.setNationality(travelBooking.getImageUrl());

                if (travelBooking.isActive()) {
                    infant.setNrcNumber(travelBooking.getTripTitle());

                } else {
                    infant.setPassportNumber(travelBooking.getPrimaryTraveller());
                    infant.setPassportExpiredDate(travelBooking.getDepartureDate());
                }
                if(BookingSession.getInstance().getClassFilters().size() > 0 ) {
                    infant.setAdditionalInfoJson(BookingSession.getInstance().getClassFilters().get(infantAddValue));
                } else {
                    infant.setAdditionalInfoJson(null);
                }

                infants.add(infant);

                infantAddValue++;

            }
        }

        travelerInfo.setAdult(adults);

        travelerInfo.setChild(children);

        travelerInfo.setInfant(infants);

        orderRequest.setTravelerInfo(travelerInfo);

        // Same user type ids as in applyPromoCode: 5 for EMP, 3 for AGT, 2 for other signed-in
        // users, and 1 for a guest, whose id comes from the guest registration reply.
        if (OwayTravelApp.getInstance().getSignedInUser(this) != null) {
            if (OwayTravelApp.getInstance().getSignedInUser(this).getUserCode().equals("EMP")) {
                orderRequest.setUserId(OwayTravelApp.getInstance().getSignedInUser(this).getDecryptedId());
                orderRequest.setUserTypeId(5);
            } else if (OwayTravelApp.getInstance().getSignedInUser(this).getUserCode().equals("AGT")) {
                orderRequest.setUserId(OwayTravelApp.getInstance().getSignedInUser(this).getDecryptedId());
                orderRequest.setUserTypeId(3);
            } else {
                orderRequest.setUserId(OwayTravelApp.getInstance().getSignedInUser(this).getDecryptedId());
                orderRequest.setUserTypeId(2);
            }

        } else {
            orderRequest.setUserId(TourSession.guestRegisterResponse.getGuestId());

            orderRequest.setUserTypeId(1);
        }

        // The promo list is sent only if the latest checkout reply reported code 200 on its first
        // promo entry. A failed or cleared promo sends null.
        if (TourSession.allCheckOutResponse.getPromoInfo() != null &&
                TourSession.allCheckOutResponse.getPromoInfo().size() > 0 &&
                TourSession.allCheckOutResponse.getPromoInfo().get(0).getCode() == 200) {
            orderRequest.setPromoInfo(TourSession.allCheckOutResponse.getPromoInfo());
        } else {
            orderRequest.setPromoInfo(null);
        }

        orderRequest.setRates(TourSession.allCheckOutResponse.getRates());

        Gson gson1 = new Gson();

        // Kept on the activity so the webview hand-off in createPaymentRequest can pass both the
        // request and the reply.
        this.orderInsertRequest = orderRequest;
        TourSession.travelerInfo = travelerInfo;
        DestinationApi.insertOrder(orderRequest, new ApiCallback<DestinationOrderInsertResponse>() {
            @Override
            public void success(int code, String message, DestinationOrderInsertResponse response) {
                Gson gson = new Gson();
                orderInsertResponse = response;
                createPaymentRequest(dialog, response, orderRequest);
            }

            @Override
            public void fail(String message) {
                dialog.dismiss();
                showAlertDialog(DestinationPaymentActivity.this, message);

            }
        });

    }

    /**
     * Fills the payment request from the order-insert reply. Three method pairs pay through the
     * direct API and then update and confirm the order. Every other pair dismisses the dialog and
     * opens the webview activity, passing the payment request and the order data as extras.
     */
    private void createPaymentRequest(final ProgressDialog dialog, final DestinationOrderInsertResponse response, final OrderInsertRequest insertRequest) {
        Double usdAmount = 0.0;
        Double mmkAmount = 0.0;
        Double sgdAmount = 0.0;
        // The origin total sets USD or MMK first, and the exchange totals then overwrite it. Any
        // other currency code goes into the SGD amount, and the last such entry wins. Example:
        // origin USD 50 with an exchange entry of MMK 100000 gives usd 50, mmk 100000 and sgd 0.
        if (response.getOriginTotalAmount().getCurrencyCode().equals("USD")) {
            usdAmount = response.getOriginTotalAmount().getGrandTotal();
        } else if (response.getOriginTotalAmount().getCurrencyCode().equals("MMK")) {
            mmkAmount = response.getOriginTotalAmount().getGrandTotal();
        }
        for (ExchangeTotalAmount exchangeTotalAmount : response.getExchangeTotalAmount()) {
            if (exchangeTotalAmount.getCurrencyCode().equals("USD")) {
                usdAmount = exchangeTotalAmount.getGrandTotal();
            } else if (exchangeTotalAmount.getCurrencyCode().equals("MMK")) {
                mmkAmount = exchangeTotalAmount.getGrandTotal();
            } else {
                sgdAmount = exchangeTotalAmount.getGrandTotal();
            }
        }
        final DestinationMakePaymentRequest request = new DestinationMakePaymentRequest();

        request.setVersion("7.2.4");

        request.setTopUpFlag(false);

        request.setApiKey(AppConfig.authKeyQuaternary);

        request.setChannelType(insertRequest.getChannelType());

        request.setSubChannelType(4);

        request.setContactEmail(response.getContactInfo().getEmail());

        request.setContactName(response.getContactInfo().getFirstName() + " " + response.getContactInfo().getLastName());

        request.setCurrencyCode(response.getOriginTotalAmount().getCurrencyCode());

        request.setMmkAmount(mmkAmount);

        request.setOrderId(response.getOrderId());

        request.setPaymentCategoryId(response.getPaymentCategoryId());

        request.setPaymentSubCategoryId(response.getPaymentSubCategoryId());

        request.setProductId(response.getProductId());

        request.setSgdAmount(sgdAmount);

        request.setSource(response.getSource());

        request.setUsdAmount(usdAmount);

        request.setUserId(response.getUserId());

        request.setUserTypeId(response.getUserTypeId());

        request.setStandAlone(true);
        Gson gson = new Gson();
        // These pairs are the same method pairs that onClick treats specially.
        if ((bookingCategoryId == 5 && bookingSubCategoryId == 19) || (bookingCategoryId == 6 && bookingSubCategoryId == 25) || (bookingCategoryId == 3 && bookingSubCategoryId == 28)) {
            DestinationApi.makePayment(request, new ApiCallback<DestinationMakePaymentResponse>() {
                @Override
                public void success(int code, String message, DestinationMakePaymentResponse response1) {
                    Gson gson = new Gson();
                    String json = gson.toJson(response1);
                    onPaymentResponse(request, response1, dialog);
                }

                @Override
                public void fail(String message) {
                    dialog.dismiss();
                    Toast.makeText(DestinationPaymentActivity.this, message, Toast.LENGTH_LONG).show();
                }
            });
        } else {
            dialog.dismiss();
            Intent intent = new Intent(DestinationPaymentActivity.this, DestinationPaymentWebviewActivity.class);
            intent.putExtra(DestinationPaymentWebviewActivity.PAYMENT_REQUEST_EXTRA, request);
            intent.putExtra(DestinationPaymentWebviewActivity.ORDER_INSERT_RESPONSE_EXTRA, orderInsertResponse);
            intent.putExtra(DestinationPaymentWebviewActivity.ORDER_INSERT_REQUEST_EXTRA, orderInsertRequest);
            startActivity(intent);
        }

    }

    /**
     * Passes straight on to updateOrderStatus. The payment request argument is not used here.
     */
    private void onPaymentResponse(DestinationMakePaymentRequest makePaymentRequest, DestinationMakePaymentResponse response, ProgressDialog dialog) {
        updateOrderStatus(response, dialog);
    }

    /**
     * Confirms the order, with the email flag set to 1, using the order id sent in the update
     * request. On success it stores the reply in TourSession, posts a booking notification and
     * opens the e-ticket screen. The progress dialog ends here on both success and failure.
     */
    private void confirmBooking(final DestinationUpdateOrderRequest request, DestinationUpdateOrderResponse response, final ProgressDialog dialog) {
        DestinationConfirmBookingRequest confirmBookingRequest = new DestinationConfirmBookingRequest();
        confirmBookingRequest.setApiKey(AppConfig.cryptoKeyOne);
        confirmBookingRequest.setChannelType(2);
        confirmBookingRequest.setOrderId(request.getOrderId());
        confirmBookingRequest.setEmailFlag(1);
        Gson gson = new Gson();
        String data = gson.toJson(confirmBookingRequest);
        DestinationApi.confirmBooking(confirmBookingRequest, new ApiCallback<DestinationConfirmBookingResponse>() {
            @Override
            public void success(int code, String message, DestinationConfirmBookingResponse response1) {
                Gson gson = new Gson();
                String json = gson.toJson(response1);
                dialog.dismiss();
                TourSession.confirmBookingResponse = response1;
                TourSession.showBookingNotification(getResources().getString(R.string.notification_msg_booking), DestinationPaymentActivity.this);
                Intent intent = new Intent(DestinationPaymentActivity.this, DestinationETicketActivity.class);
                startActivity(intent);
            }

            @Override
            public void fail(String message) {
                dialog.dismiss();
                Toast.makeText(DestinationPaymentActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Copies the payment reply's order and payment fields into an update request. The PNR comes
     * from the tour detail's booking number, not from the create-booking confirmation number. The
     * Paydollar reference is sent as null for the 5/19 method.
     */
    private void updateOrderStatus(DestinationMakePaymentResponse paymentResponse, final ProgressDialog dialog) {
        final DestinationUpdateOrderRequest updateOrderRequest = new DestinationUpdateOrderRequest();

        updateOrderRequest.setApiKey(AppConfig.cryptoKeyOne);

        updateOrderRequest.setChannelType(2);

        updateOrderRequest.setOrderId(paymentResponse.getPayResponse().getOrderId());

        updateOrderRequest.setOrderStatus(paymentResponse.getPayResponse().getOrderStatus());

        updateOrderRequest.setPnrNumber(TourSession.detailResponse.getData().getBookingNumber());

        if (bookingSubCategoryId == 19 && bookingCategoryId == 5) {
            updateOrderRequest.setPaydollarPRN(null);
        } else {
            updateOrderRequest.setPaydollarPRN(paymentResponse.getPayResponse().getPaydollarPRN());
        }

        updateOrderRequest.setPaymentStatus(paymentResponse.getPayResponse().getPaymentStatus());

        updateOrderRequest.setPaymentCategoryId(paymentResponse.getPayResponse().getPaymentCategoryId());

        updateOrderRequest.setPaymentSubCategoryId(paymentResponse.getPayResponse().getPaymentSubCategoryId());

        updateOrderRequest.setProductId(paymentResponse.getPayResponse().getProductId());
        Gson gson = new Gson();

        // An order status of "initializing" ends the chain with an alert asking for card data. No
        // update or confirmation is sent in that case.
        if (updateOrderRequest.getOrderStatus().equals("initializing")) {
            dialog.dismiss();
            showAlertDialog(this, "Please fill your payment card data in the given form.");
        } else {
            DestinationApi.updateOrder(updateOrderRequest, new ApiCallback<DestinationUpdateOrderResponse>() {
                @Override
                public void success(int code, String message, DestinationUpdateOrderResponse response) {
                    Gson gson = new Gson();
                    String json = gson.toJson(response);
                    confirmBooking(updateOrderRequest, response, dialog);
                }

                @Override
                public void fail(String message) {
                    dialog.dismiss();
                    Toast.makeText(DestinationPaymentActivity.this, message, Toast.LENGTH_LONG).show();
                }
            });
        }

    }
}
