/*
 * Runs the final payment step of a bus booking: it draws the price breakdown and payment-method
 * list from the checkout response held in BusSession, and lets the user apply or remove a promo
 * code. Each promo change or payment-method pick re-posts the shared checkout request, and the
 * response replaces the session's copy before prices are redrawn. Pressing Pay starts a chain of
 * calls, each started from the previous one's success callback: startBooking, insertOrder,
 * makePayment, then either updatePayStatus, updateOrderStatus and confirmOrder ending on the
 * e-ticket screen, or a hand-off to the payment web view. The chosen payment ids live in static
 * fields that the adapter callbacks set and that onResume and closeActivity clear. A progress
 * dialog stays up across the chain and is hidden at each failure or final step.
 */
package com.mobile.oway.myapplication.bus.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.activity.common.MenuActivity;
import com.mobile.oway.myapplication.activity.main.OwayTermAndConditionActivity;
import com.mobile.oway.myapplication.bus.request.BusInfo;
import com.mobile.oway.myapplication.bus.request.BusMakePaymentRequest;
import com.mobile.oway.myapplication.bus.request.BusStartBookingRequest;
import com.mobile.oway.myapplication.bus.request.DeliveryInfo;
import com.mobile.oway.myapplication.bus.request.OrderConfirmRequest;
import com.mobile.oway.myapplication.bus.request.OrderInsertRequest;
import com.mobile.oway.myapplication.bus.request.OrderUpdateRequest;
import com.mobile.oway.myapplication.bus.request.Passenger;
import com.mobile.oway.myapplication.bus.request.payment.UpdatePayStatusRequest;
import com.mobile.oway.myapplication.bus.response.BusRoute;
import com.mobile.oway.myapplication.bus.response.BusStartBookingResponse;
import com.mobile.oway.myapplication.bus.response.ExchangeTotalAmount;
import com.mobile.oway.myapplication.bus.response.OrderConfirmResponse;
import com.mobile.oway.myapplication.bus.response.OrderInsertResponse;
import com.mobile.oway.myapplication.bus.response.OrderUpdateResponse;
import com.mobile.oway.myapplication.bus.response.payment.BusMakePaymentResponse;
import com.mobile.oway.myapplication.bus.response.payment.UpdatePayStatusResponse;
import com.mobile.oway.myapplication.model.common.PassengerInfo;
import com.mobile.oway.myapplication.model.request.currencyConverter.ConverterRequest;
import com.mobile.oway.myapplication.model.response.currencyConverter.ConverterResponse;
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.AllCheckOutRequest;
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.PaymentMethodDetailInfo;
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.PromoInfo;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.AllCheckOutResponse;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.PaymentMethodsInfo;

import java.util.ArrayList;
import java.util.List;

import app.bus.adapter.PaymentMethodAdapter;

import api.PaymentCategory;

import app.booking.BusSession;

import app.currency.ApiCallback;

import app.config2.AppConfig;
import app.config2.DividerItemDecoration;
import app.config2.TravelHelper;

import app.bus.api.BusApiClient;

import com.mobile.oway.myapplication.R;

import mm.kso.stepviewlib.HorizontalStepView;

/**
 * Acts as the PaymentMethodAdapter's callback target, so the adapter reports the chosen category
 * and subcategory, delivery details and card-detail requests back through the overridden methods
 * below.
 */
public class BusPaymentActivity extends BaseBusActivity implements View.OnClickListener, PaymentMethodAdapter.PaymentCallback {
    /**
     * Static selection shared with the adapter callbacks: null means no payment method is chosen
     * yet, and Pay refuses to proceed until both ids are set.
     */
    public static Integer paymentCategoryId;
    /**
     * Cleared together with paymentCategoryId in onResume and closeActivity, so every return to
     * this screen starts with no method selected.
     */
    public static Integer paymentSubCategoryId;
    /**
     * Holds the response of the last submitCheckout. When set, it is written back into BusSession
     * whenever this screen hands off to another.
     */
    public static AllCheckOutResponse promoCheckoutResponse;
    ImageButton backButton, menuButton;
    TextView titleText;
    Typeface primaryTypeface, boldTypeface;
    private HorizontalStepView stepView;
    private OrderUpdateRequest orderUpdateRequest;
    private OrderConfirmRequest orderConfirmRequest;
    /**
     * Snapshot of the static selection taken in startBooking; insertOrder and makePayment read
     * these, so the order in flight keeps the ids it started with even if the selection changes
     * meanwhile.
     */
    private Integer bookingCategoryId, bookingSubCategoryId;
    private Button payButton;
    private int[] stepNumbers = new int[]{1, 2, 3, 4, 5};
    RecyclerView paymentMethodList;
    PaymentMethodAdapter paymentMethodAdapter;
    private TextView sectionTitle;
    private TextView termsText;
    private TextView paymentMethodTitle;
    private TextView priceDetailTitle;
    private TextView appliedPromoCodeText;
    private TextView originalTotalText;
    private TextView convertedTotalText;
    TextView policyTitle, policyText, policyLink;
    TextView promoTitle, promoLabel, promoMessageText;
    TextInputLayout promoCodeInput;
    RelativeLayout promoMessageLayout;
    Button applyButton;
    TextView priceDetailSubtitle, priceDetailNote;
    TextView adultLabel, childLabel, infantLabel;
    TextView adultPriceText, childPriceText, infantPriceText;
    RelativeLayout adultRow, childRow, infantRow;
    TextView subTotalText, tierAmountText, extraAmountText, payableTotalText;
    TextView subTotalLabel, tierAmountLabel, extraLabel, payableTotalLabel;
    TextView processingFeeLabel, processingFeeText;
    TextView discountLabel, discountText;
    TextView promoAmountLabel, promoAmountText;
    TextView grandTotalLabel, grandTotalText;
    RelativeLayout extraRow;
    DeliveryInfo deliveryInfo;
    OrderInsertRequest orderInsertRequest;
    OrderInsertResponse orderInsertResponse;
    BusStartBookingResponse bookingResponse;
    PromoInfo appliedPromoInfo;
    /**
     * grandTotal is the deal's grand total from the latest checkout response, and onClick compares
     * it against the 1,000,000 limit for one payment method.
     */
    double discountAmount = 0, grandTotal = 0, subTotal = 0;

    /**
     * paymentProcessingAmount is the processing fee from the latest checkout deal, and
     * updateConvertedAmounts subtracts it from the amounts shown for unselected methods.
     */
    private double promoAmount = 0, unusedAmount = 0, paymentProcessingAmount = 0;
    double adultTotal = 0, childTotal = 0, infantTotal = 0;
    /**
     * Zero for signed-in users whose code is "EMP", otherwise the deal's tier amount; it only
     * affects the displayed tier line.
     */
    double tierAmount = 0;

    /**
     * Looks up every view and rebuilds the payment list and price section. It runs from onCreate
     * and again from onResume, so on first show it runs twice. BusSession.allCheckOutResponse must
     * be non-null here, because the payment list is built from its payment methods.
     */
    private void initLayout() {
        boldTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        primaryTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();

        titleText = findViewById(R.id.title);
        backButton = findViewById(R.id.back_button);
        // finish() comes first so that closeActivity's overridePendingTransition applies to this
        // closing activity and the static selection is cleared as the screen leaves.
        backButton.setOnClickListener(view -> {
            finish();
            closeActivity();
        });
        titleText.setTypeface(primaryTypeface);
        titleText.setText(R.string.bus_payment_title);
        menuButton = findViewById(R.id.menu_button);
        menuButton.setOnClickListener(view -> openMenu());

        stepView = findViewById(R.id.step_view);
        stepView.setFont(this, OwayTravelApp.getInstance().getDefaultFontPath());
        stepView.setSteps(3, 4, getResources().getStringArray(R.array.booking_steps));

        sectionTitle = findViewById(R.id.section_title);
        sectionTitle.setTypeface(boldTypeface);
        sectionTitle.setText(R.string.section_title);
        termsText = findViewById(R.id.terms_text);
        termsText.setTypeface(boldTypeface);

        paymentMethodTitle = findViewById(R.id.payment_method_title);
        paymentMethodTitle.setTypeface(boldTypeface);
        paymentMethodTitle.setText(R.string.payment_method_title);

        paymentMethodList = findViewById(R.id.payment_method_list);
        paymentMethodList.addItemDecoration(new DividerItemDecoration(this));
        paymentMethodList.setLayoutManager(new LinearLayoutManager(this));
        // One PaymentCategory per payment-method group; the mobile parent category is read from
        // the group's first subcategory, so every group needs at least one subcategory or get(0)
        // throws.
        List<PaymentCategory> parentItemList = new ArrayList<>();
        for (PaymentMethodsInfo item : BusSession.allCheckOutResponse.getPaymentMethodsInfo()) {
            parentItemList.add(new PaymentCategory(R.color.payment_category, R.color.payment_category, com.github.aakira.expandablelayout.Utils.createInterpolator(0), item, item.getSubCategories(), item.getSubCategories().get(0).getMobileParentCategory()));
        }
        // Passing this as the callback is how the adapter's selections reach getCategoryId,
        // getSubCategoryId, saveDeliveryInfo and callCardDetailAPI.
        paymentMethodAdapter = new PaymentMethodAdapter(parentItemList, this);
        paymentMethodList.setAdapter(paymentMethodAdapter);


        // Must run after the adapter exists: bindPriceViews ends in calculatePriceAndShow, which
        // calls paymentMethodAdapter.notifyDataSetChanged.
        setupPromoInput();
        bindPriceViews();

        policyTitle = findViewById(R.id.policy_title);
        policyText = findViewById(R.id.policy_text);
        policyLink = findViewById(R.id.policy_link);
        policyTitle.setTypeface(boldTypeface);
        policyText.setTypeface(primaryTypeface);
        policyLink.setTypeface(primaryTypeface);
        policyTitle.setText(getResources().getString(R.string.policy_title));

        // Needs policyText and policyLink bound just above, since it writes the policy text into
        // them and sets the link's listener.
        setupBusPolicy();

        payButton = findViewById(R.id.pay_button);
        payButton.setTypeface(boldTypeface);
        payButton.setText(R.string.pay);
        payButton.setOnClickListener(this);

        // The terms text is clickable as a whole; tapping it restores the checkout response into
        // the session and opens the terms screen.
        setupTermsText();
        termsText.setOnClickListener(view -> onTermsClick(view));
    }

    /**
     * Binds the price breakdown views. The infant row and the extra row are always hidden here,
     * and only adult and child rows are toggled later by passenger counts.
     */
    private void bindPriceViews() {
        priceDetailTitle = findViewById(R.id.price_detail_title);
        priceDetailTitle.setTypeface(boldTypeface);
        priceDetailTitle.setText(R.string.price_detail_title);
        priceDetailSubtitle = findViewById(R.id.price_detail_subtitle);
        priceDetailSubtitle.setTypeface(primaryTypeface);
        priceDetailSubtitle.setText(getString(R.string.price_detail_subtitle));
        adultRow = findViewById(R.id.adult_row);
        childRow = findViewById(R.id.child_row);
        infantRow = findViewById(R.id.infant_row);
        infantRow.setVisibility(View.GONE);
        adultLabel = findViewById(R.id.adult_label);
        childLabel = findViewById(R.id.child_label);
        infantLabel = findViewById(R.id.infant_label);
        infantLabel.setVisibility(View.GONE);
        adultLabel.setTypeface(primaryTypeface);
        childLabel.setTypeface(primaryTypeface);
        infantLabel.setTypeface(primaryTypeface);
        adultPriceText = findViewById(R.id.adult_price);
        childPriceText = findViewById(R.id.child_price);
        infantPriceText = findViewById(R.id.infant_price);
        infantPriceText.setVisibility(View.GONE);
        adultPriceText.setTypeface(primaryTypeface);
        childPriceText.setTypeface(primaryTypeface);
        infantPriceText.setTypeface(primaryTypeface);

        priceDetailNote = findViewById(R.id.price_detail_note);
        priceDetailNote.setTypeface(primaryTypeface);
        priceDetailNote.setText(getResources().getString(R.string.price_detail_note));
        subTotalText = findViewById(R.id.sub_total);
        tierAmountText = findViewById(R.id.tier_amount);
        extraRow = findViewById(R.id.extra_row);
        extraRow.setVisibility(View.GONE);
        extraAmountText = findViewById(R.id.extra_amount);
        payableTotalText = findViewById(R.id.payable_total);
        subTotalLabel = findViewById(R.id.sub_total_label);
        tierAmountLabel = findViewById(R.id.tier_amount_label);
        extraLabel = findViewById(R.id.extra_label);
        processingFeeLabel = findViewById(R.id.processing_fee_label);
        processingFeeText = findViewById(R.id.processing_fee);
        discountLabel = findViewById(R.id.discount_label);
        discountText = findViewById(R.id.discount);
        promoAmountLabel = findViewById(R.id.promo_amount_label);
        promoAmountText = findViewById(R.id.promo_amount);
        grandTotalLabel = findViewById(R.id.grand_total_label);
        grandTotalText = findViewById(R.id.grand_total);
        payableTotalLabel = findViewById(R.id.payable_total_label);
        subTotalLabel.setTypeface(primaryTypeface);
        tierAmountLabel.setTypeface(primaryTypeface);
        extraLabel.setTypeface(primaryTypeface);
        processingFeeLabel.setTypeface(primaryTypeface);
        discountLabel.setTypeface(primaryTypeface);
        grandTotalLabel.setTypeface(primaryTypeface);
        payableTotalLabel.setTypeface(primaryTypeface);

        subTotalLabel.setText(getString(R.string.sub_total_label));
        tierAmountLabel.setText(getString(R.string.tier_amount_label));
        payableTotalLabel.setText(getString(R.string.payable_total_mmk));
        extraLabel.setText(getString(R.string.extra_label));
        processingFeeLabel.setText(getResources().getString(R.string.processing_fee_label));
        discountLabel.setText(getResources().getString(R.string.discount_label));
        promoAmountLabel.setText(getResources().getString(R.string.promo_amount_label));
        grandTotalLabel.setText(getResources().getString(R.string.grand_total_label));

        subTotalText.setTypeface(primaryTypeface);
        tierAmountText.setTypeface(primaryTypeface);
        extraAmountText.setTypeface(primaryTypeface);
        processingFeeText.setTypeface(primaryTypeface);
        discountText.setTypeface(primaryTypeface);
        promoAmountText.setTypeface(primaryTypeface);
        grandTotalText.setTypeface(primaryTypeface);
        payableTotalText.setTypeface(primaryTypeface);
        originalTotalText = findViewById(R.id.original_total);
        originalTotalText.setTypeface(primaryTypeface);
        convertedTotalText = findViewById(R.id.converted_total);
        convertedTotalText.setTypeface(primaryTypeface);

        // Passing null draws prices with no promo, which also sets BusSession.discountApplied to
        // "No" and BusSession.discountAmount to 0 each time the layout is built.
        calculatePriceAndShow(null);
    }

    /**
     * Sets up the promo code section; the apply button doubles as a remove button once a promo is
     * accepted, and its label decides which action applyClick takes.
     */
    private void setupPromoInput() {
        applyButton = findViewById(R.id.apply_button);
        applyButton.setTypeface(boldTypeface);
        applyButton.setText(R.string.apply_promo);
        applyButton.setOnClickListener(this);
        promoTitle = findViewById(R.id.promo_title);
        promoTitle.setTypeface(boldTypeface);
        promoTitle.setText(R.string.promo_title);
        promoCodeInput = findViewById(R.id.promo_code_input);
        promoCodeInput.setTypeface(boldTypeface);
        promoCodeInput.getEditText().setTypeface(boldTypeface);
        promoCodeInput.getEditText().setHint(R.string.promo_code_hint);

        // On a fresh build the field is empty, so the button starts not clickable; only
        // clickability changes here, and the background is left to updatePromoButtonState.
        if (promoCodeInput.getEditText().getText().toString().length() == 0) {
            applyButton.setClickable(false);
        }

        promoLabel = findViewById(R.id.promo_label);
        promoLabel.setTypeface(boldTypeface);
        promoLabel.setText(R.string.promo_label);
        promoMessageLayout = findViewById(R.id.promo_message_layout);
        promoMessageText = findViewById(R.id.promo_message);
        promoMessageText.setTypeface(primaryTypeface);
        // Each edit re-evaluates the apply button through updatePromoButtonState once the text has
        // changed.
        promoCodeInput.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Debug logging only happens when isTrackingDisabled returns true, a guard used
                // for every such log in this activity except the checkout logs.
                if (OwayTravelApp.isTrackingDisabled()) {
                    Log.e("Promo Char", ">>>" + s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                updatePromoButtonState(s.toString());
            }
        });
        // The applied-code label stays hidden until a checkout response accepts the promo, when
        // submitCheckout shows it with the code in parentheses.
        appliedPromoCodeText = findViewById(R.id.applied_promo_code);
        appliedPromoCodeText.setTypeface(primaryTypeface);

        appliedPromoCodeText.setVisibility(View.GONE);
    }

    /**
     * Android N (API 24) and later use the fromHtml overload with FROM_HTML_MODE_LEGACY; older
     * versions use the single-argument form, which is deprecated from N on.
     */
    private void setupTermsText() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            termsText.setText(Html.fromHtml(getResources().getString(R.string.terms_html), Html.FROM_HTML_MODE_LEGACY));
        } else {
            termsText.setText(Html.fromHtml(getResources().getString(R.string.terms_html)));
        }
    }


    /**
     * First call of the Pay chain. It copies the static selection into bookingCategoryId and
     * bookingSubCategoryId, builds trip, passenger and contact data from BusSession, and posts it.
     * On success the chain continues in insertOrder with the returned booking number, and the
     * progress dialog stays open.
     */
    private void startBooking() {
        showProgressDialog();
        bookingCategoryId = paymentCategoryId;
        bookingSubCategoryId = paymentSubCategoryId;
        BusStartBookingRequest bookingRequest = new BusStartBookingRequest();
        bookingRequest.setApiKey(AppConfig.cryptoKeyTwo);
        bookingRequest.setBookingNumber(BusSession.busConfirmResponse.getBookingNumber());
        bookingRequest.setTripType(BusSession.busListRequest.getTripType());
        bookingRequest.setCurrencyCode(BusSession.busListRequest.getCurrencyCode());
        ArrayList<BusInfo> busInfoList = new ArrayList<>();
        // Index over BusSession.busRoutes: route 0 is the outward leg and any later route is
        // treated as the return leg.
        int i = 0;
        for (BusRoute busRoute : BusSession.busRoutes) {
            BusInfo busInfo = new BusInfo();
            // The outward leg runs origin to destination on the departure date. Every later leg
            // swaps them and uses the return date, for example A to B on the departure date and
            // then B to A on the return date.
            if (i == 0) {
                busInfo.setDepartureDate(BusSession.busListRequest.getDepartureDate());
                busInfo.setOrigin(BusSession.busUserInput.getOriginTitle());
                busInfo.setDestination(BusSession.busUserInput.getDestinationTitle());
            } else {
                busInfo.setDepartureDate(BusSession.busListRequest.getReturnDate());
                busInfo.setOrigin(BusSession.busUserInput.getDestinationTitle());
                busInfo.setDestination(BusSession.busUserInput.getOriginTitle());
            }
            busInfo.setBusRouteId(busRoute.getBusRouteId());
            busInfo.setBusRoute(busRoute.getBusRoute());
            busInfo.setDepartureTime(busRoute.getDepartureTime());
            busInfo.setArrivalTime(busRoute.getArrivalTime());
            busInfo.setBusBoardingPointName(busRoute.getBoardingPoint());
            busInfo.setBusDroppingPointName(busRoute.getDroppingPoint());
            busInfo.setBusLogo(busRoute.getImagePath());
            busInfo.setBusSeatType(busRoute.getSeatType());
            busInfo.setBusName(busRoute.getBusName());
            busInfo.setBusNumber(busRoute.getBusNumber());
            busInfo.setBusType(busRoute.getBusTypeName());
            busInfo.setDuration(busRoute.getDuration());
            busInfoList.add(busInfo);
            i++;
        }

        // Saved to the session so insertOrder sends exactly the same bus info list that was booked
        // here.
        BusSession.busInfos = new ArrayList<>();
        BusSession.busInfos.addAll(busInfoList);

        bookingRequest.setBusInfo(busInfoList);
        bookingRequest.setPassengerNo(BusSession.busUserInput.getNoOfPassengers());
        // The amount sent is the outward deal's adult base rate, not the grand total shown on
        // screen.
        bookingRequest.setAmount(BusSession.busConfirmResponse.getOutwardData().getRates().getDeal().getAdult().getBase());

        bookingRequest.setContactInfo(BusSession.bookingInfo.getContactInfo());

        ArrayList<Passenger> adult = new ArrayList<>();
        ArrayList<Passenger> child = new ArrayList<>();

        // Passenger type 1 goes to the adult list and type 2 to the child list; any other type is
        // sent in neither list.
        for (PassengerInfo passengerInfo : BusSession.bookingInfo.getPassengerInfoArrayList()) {
            if (passengerInfo.getPassengerType() == 1) {
                Passenger passenger = new Passenger();
                passenger.setFirstName(passengerInfo.getFirstName());
                passenger.setLastName(passengerInfo.getLastName());
                // When nationality is "local" only the NRC number is sent; otherwise the passport
                // country and number are sent instead.
                if (BusSession.busUserInput.getNationality().equals("local")) {
                    passenger.setNrcNumber(passengerInfo.getNrcNumber());
                } else {
                    passenger.setCountryOfPassport(passengerInfo.getCitizen());
                    passenger.setPassportNumber(passengerInfo.getPassportNRC());
                }
                passenger.setTitle(passengerInfo.getSalutation());
                adult.add(passenger);
            } else if (passengerInfo.getPassengerType() == 2) {
                Passenger passenger = new Passenger();
                passenger.setFirstName(passengerInfo.getFirstName());
                passenger.setLastName(passengerInfo.getLastName());
                if (BusSession.busUserInput.getNationality().equals("local")) {
                    passenger.setNrcNumber(passengerInfo.getNrcNumber());
                } else {
                    passenger.setCountryOfPassport(passengerInfo.getCitizen());
                    passenger.setPassportNumber(passengerInfo.getPassportNRC());
                }
                passenger.setTitle(passengerInfo.getSalutation());
                child.add(passenger);
            }
        }

        com.mobile.oway.myapplication.bus.request.PassengerInfo passengerInfo = new com.mobile.oway.myapplication.bus.request.PassengerInfo();
        bookingRequest.setTravelerInfo(passengerInfo);
        bookingRequest.getTravelerInfo().setAdult(adult);
        bookingRequest.getTravelerInfo().setChild(child);

        // Kept in the session so insertOrder reuses this traveler object as its traveler info.
        BusSession.passengerInfo = bookingRequest.getTravelerInfo();

        Gson gson = new Gson();
        if (OwayTravelApp.isTrackingDisabled()) {
            Log.e("startBookingReq", gson.toJson(bookingRequest));
        }

        // A transport failure ends the chain with a toast. A success whose code is "200" keeps the
        // response for the web-view hand-off, records the booking number as the pending order id
        // and inserts the order; any other code ends the chain with the server message.
        BusApiClient.startBooking(bookingRequest, new ApiCallback<BusStartBookingResponse>() {
            @Override
            public void fail(String errorMessage) {
                hideProgressDialog();
                showToast(errorMessage, BusPaymentActivity.this);
            }

            @Override
            public void success(int statusCode, String message, final BusStartBookingResponse response) {
                if (OwayTravelApp.isTrackingDisabled()) {
                    Log.e("startBookingResp", response.toString());
                }
                if (response.code.equals("200")) {
                    bookingResponse = response;
                    BusSession.pendingOrderId = response.bookingNumber;
                    insertOrder(response.getBookingNumber());
                } else {
                    hideProgressDialog();
                    showToast(response.getMessage(), getApplicationContext());
                }

            }
        });

    }

    /**
     * The button is enabled whenever the field has text, or while its label is the remove-promo
     * text, so an accepted promo can still be removed after the field is cleared. Otherwise it is
     * disabled and the promo message area is shown.
     */
    private void updatePromoButtonState(String s) {
        if (OwayTravelApp.isTrackingDisabled()) {
            Log.e("s", s);
        }
        if (s.length() > 0 || applyButton.getText().toString().equals(getResources().getString(R.string.remove_promo))) {
            if (OwayTravelApp.isTrackingDisabled()) {
                Log.e("equal", "true");
            }
            applyButton.setClickable(true);
            applyButton.setBackgroundResource(R.drawable.button_enabled);
        } else {
            applyButton.setClickable(false);
            applyButton.setBackgroundResource(R.drawable.button_disabled);
            promoMessageLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears the static payment selection and writes promoCheckoutResponse into the session
     * unconditionally, unlike openMenu and openTermsPage, which only copy it when it is non-null;
     * then applies the close animation.
     */
    private void closeActivity() {
        paymentSubCategoryId = null;
        paymentCategoryId = null;
        BusSession.allCheckOutResponse = promoCheckoutResponse;
        overridePendingTransition(R.anim.close_enter, R.anim.close_exit);
    }

    /**
     * The button label decides the action: the apply label sends the typed code, and any other
     * label removes the promo. Removal zeroes promoAmount, restores the apply label, clears the
     * field, drops the promo from the shared checkout request and re-posts it so the server
     * recomputes prices without it.
     */
    private void applyClick() {
        OwayTravelApp.trackEventWithLabel("Bus Payment", "Apply", "Promo Code");
        hideKeyboard();

        if (applyButton.getText().equals(getResources().getString(R.string.apply_promo))) {
            applyPromo();
        } else {
            promoAmount = 0;
            // The label is reset before the field is cleared, so the resulting text-change
            // callback sees empty text and the apply label and disables the button.
            applyButton.setText(getResources().getString(R.string.apply_promo));
            showProgressDialog();
            promoCodeInput.getEditText().setText("");
            if (appliedPromoInfo != null) {
                appliedPromoInfo = null;
            }
            BusSession.allCheckOutRequest.setPromoInfo(null);
            submitCheckout(BusSession.allCheckOutRequest);
        }
    }

    /**
     * Draws the breakdown straight from the session checkout response's deal: adult, child,
     * subtotal, tier, processing fee and grand total are taken as the server sent them, not summed
     * here. It does nothing when that response is null. The promoInfo argument only drives the
     * promo line and the session's discount flags.
     */
    @SuppressLint("SetTextI18n")
    private void calculatePriceAndShow(com.mobile.oway.myapplication.paymentV2.response.allCheckouts.PromoInfo promoInfo) {
        if (BusSession.allCheckOutResponse != null) {
            //Adult
            adultLabel.setText("Adult(s)" + " x " + BusSession.busListRequest.getAdults());
            childLabel.setText("Child(s)" + " x " + BusSession.busListRequest.getChildren());

            boolean isAdultExist = false, isChildExist = false;


            // Each row shows the deal's adult or child price as returned; it is not multiplied by
            // the passenger count here.
            if (BusSession.busListRequest.getAdults() != 0) {
                isAdultExist = true;
                adultTotal = BusSession.allCheckOutResponse.getRates().getDeal().getAdultPrice();
                adultPriceText.setText(BusSession.busListRequest.getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode(adultTotal, BusSession.busListRequest.getCurrencyCode()));

            } else {
                adultTotal = 0;

            }

            //Child
            if (BusSession.busListRequest.getChildren() != 0) {
                isChildExist = true;
                childTotal = BusSession.allCheckOutResponse.getRates().getDeal().getChildPrice();
                childPriceText.setText(BusSession.busListRequest.getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode(childTotal, BusSession.busListRequest.getCurrencyCode()));

            } else {
                childTotal = 0;
            }

            if (isAdultExist) {
                adultRow.setVisibility(View.VISIBLE);
                adultPriceText.setVisibility(View.VISIBLE);
                adultLabel.setVisibility(View.VISIBLE);

            } else {
                adultRow.setVisibility(View.GONE);
                adultPriceText.setVisibility(View.GONE);
                adultLabel.setVisibility(View.GONE);
            }

            if (isChildExist) {
                childRow.setVisibility(View.VISIBLE);
                childPriceText.setVisibility(View.VISIBLE);
                childLabel.setVisibility(View.VISIBLE);
            } else {
                childRow.setVisibility(View.GONE);
                childPriceText.setVisibility(View.GONE);
                childLabel.setVisibility(View.GONE);
            }

            // Signed-in users with code "EMP" get a zero tier amount; every other signed-in user
            // and every guest gets the deal's tier amount.
            if (OwayTravelApp.getInstance().getSignedInUser(this) != null) {
                if (OwayTravelApp.getInstance().getSignedInUser(this).getUserCode().equals("EMP")) {
                    tierAmount = 0;
                } else {
                    tierAmount = BusSession.allCheckOutResponse.getRates().getDeal().getTierAmount();
                }
            } else {
                tierAmount = BusSession.allCheckOutResponse.getRates().getDeal().getTierAmount();
            }


            subTotal = BusSession.allCheckOutResponse.getRates().getDeal().getSubTotal();
            subTotalText.setText(BusSession.busListRequest.getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode(subTotal, BusSession.busListRequest.getCurrencyCode()));

            //Tier Amount
            if (tierAmount >= 0) {
                tierAmountText.setText("+" + BusSession.busListRequest.getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode(tierAmount, BusSession.busListRequest.getCurrencyCode()));
            } else {
                tierAmountText.setText("-" + BusSession.busListRequest.getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode(Math.abs(tierAmount), BusSession.busListRequest.getCurrencyCode()));
            }

            paymentProcessingAmount = BusSession.allCheckOutResponse.getRates().getDeal().getPaymentProcessingAmount();

            processingFeeText.setText("+" + BusSession.busListRequest.getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode(paymentProcessingAmount, BusSession.busListRequest.getCurrencyCode()));

            // A promo counts only when both the info and its amount are non-null. The amount is
            // cast to int for the session, so 1500.75 is stored as 1500.
            if (promoInfo != null && promoInfo.getPromoAmount() != null) {
                promoAmount = promoInfo.getPromoAmount();
                BusSession.discountApplied = "Yes";
                BusSession.discountAmount = (int) promoAmount;
            } else {
                promoAmount = 0;
                BusSession.discountApplied = "No";
                BusSession.discountAmount = 0;
            }

            discountText.setText("-" + BusSession.busListRequest.getCurrencyCode() + " " +
                    TravelHelper.formatPriceForCurrencyCode(discountAmount, BusSession.busListRequest.getCurrencyCode()));
            promoAmountText.setText("-" + BusSession.busListRequest.getCurrencyCode() + " " +
                    TravelHelper.formatPriceForCurrencyCode(promoAmount, BusSession.busListRequest.getCurrencyCode()));

            grandTotal = BusSession.allCheckOutResponse.getRates().getDeal().getGrandTotal();
            grandTotalText.setText(BusSession.busListRequest.getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode(grandTotal, BusSession.busListRequest.getCurrencyCode()));
            // The truncated grand total goes to amountUsd for USD and to amountMmk for any other
            // currency code. The conversion step that follows may then set the other of the two.
            if (BusSession.busListRequest.getCurrencyCode().equals("USD")) {
                BusSession.amountUsd = (int) grandTotal;
            } else {
                BusSession.amountMmk = (int) grandTotal;
            }

            updateConvertedAmounts(grandTotal);
        }
    }

    // The selected payment method's amount keeps the processing fee; the others show it deducted.
    private void updateConvertedAmounts(double grandTotal) {
        // With no method selected every adapter amount is the full grand total, with no fee
        // removed.
        if (paymentSubCategoryId == null) {
            PaymentMethodAdapter.amountForType3 = grandTotal;
            PaymentMethodAdapter.amountForType1 = grandTotal;
            PaymentMethodAdapter.amountForType7 = grandTotal;
            PaymentMethodAdapter.amountForType4 = grandTotal;
            PaymentMethodAdapter.amountForType2 = grandTotal;
            PaymentMethodAdapter.amountForType8 = grandTotal;
            PaymentMethodAdapter.amountForType5 = grandTotal;
            PaymentMethodAdapter.amountForType6 = grandTotal;
        } else {
            // Each branch keeps the full total, fee included, for the method type that matches the
            // selected subcategory: 1, 2, 6 and 7 map to type 3, 25 to type 2, 19 to type 1, 16 to
            // types 1 and 7, 20 and 28 to types 7 and 4, 40 to type 5 and 41 to type 6. For
            // example, with a total of 10000, a fee of 300 and subcategory 19, type 1 shows 10000
            // and the rest show 9700. Any other subcategory leaves the adapter amounts from the
            // previous call.
            if (paymentSubCategoryId == 1 || paymentSubCategoryId == 2 || paymentSubCategoryId == 6 || paymentSubCategoryId == 7) {
                PaymentMethodAdapter.amountForType3 = grandTotal;
                PaymentMethodAdapter.amountForType1 = grandTotal - paymentProcessingAmount;
                PaymentMethodAdapter.amountForType7 = grandTotal - paymentProcessingAmount;
                PaymentMethodAdapter.amountForType4 = grandTotal - paymentProcessingAmount;
                PaymentMethodAdapter.amountForType2 = grandTotal - paymentProcessingAmount;
                PaymentMethodAdapter.amountForType8 = grandTotal - paymentProcessingAmount;
                PaymentMethodAdapter.amountForType5 = grandTotal - paymentProcessingAmount;
                PaymentMethodAdapter.amountForType6 = grandTotal - paymentProcessingAmount;
            } else if (paymentSubCategoryId == 25) {
                PaymentMethodAdapter.amountForType3 = grandTotal - paymentProcessingAmount;
                PaymentMethodAdapter.amountForType1 = grandTotal - paymentProcessingAmount;
                PaymentMethodAdapter.amountForType7 = grandTotal - paymentProcessingAmount;
                PaymentMethodAdapter.amountForType4 = grandTotal - paymentProcessingAmount;
                PaymentMethodAdapter.amountForType2 = grandTotal;
                PaymentMethodAdapter.amountForType8 = grandTotal - paymentProcessingAmount;
                PaymentMethodAdapter.amountForType5 = grandTotal - paymentProcessingAmount;
                PaymentMethodAdapter.amountForType6 = grandTotal - paymentProcessingAmount;
            } else if (paymentSubCategoryId == 19) {
                PaymentMethodAdapter.amountForType3 = grandTotal - paymentProcessingAmount;
                PaymentMethodAdapter.amountForType1 = grandTotal;
                PaymentMethodAdapter.amountForType7 = grandTotal - paymentProcessingAmount;
                PaymentMethodAdapter.amountForType4 = grandTotal - paymentProcessingAmount;
                PaymentMethodAdapter.amountForType2 = grandTotal - paymentProcessingAmount;
                PaymentMethodAdapter.amountForType8 = grandTotal - paymentProcessingAmount;
                PaymentMethodAdapter.amountForType5 = grandTotal - paymentProcessingAmount;
                PaymentMethodAdapter.amountForType6 = grandTotal - paymentProcessingAmount;
            } else if (paymentSubCategoryId == 16) {
                PaymentMethodAdapter.amountForType3 = grandTotal - paymentProcessingAmount;
                PaymentMethodAdapter.amountForType1 = grandTotal;
                PaymentMethodAdapter.amountForType7 = grandTotal;
                PaymentMethodAdapter.amountForType4 = grandTotal - paymentProcessingAmount;
                PaymentMethodAdapter.amountForType2 = grandTotal - paymentProcessingAmount;
                PaymentMethodAdapter.amountForType8 = grandTotal - paymentProcessingAmount;
                PaymentMethodAdapter.amountForType5 = grandTotal - paymentProcessingAmount;
                PaymentMethodAdapter.amountForType6 = grandTotal - paymentProcessingAmount;
            } else if (paymentSubCategoryId == 20) {
                PaymentMethodAdapter.amountForType3 = grandTotal - paymentProcessingAmount;
                PaymentMethodAdapter.amountForType1 = grandTotal - paymentProcessingAmount;
                PaymentMethodAdapter.amountForType7 = grandTotal;
                PaymentMethodAdapter.amountForType4 = grandTotal;
                PaymentMethodAdapter.amountForType2 = grandTotal - paymentProcessingAmount;
                PaymentMethodAdapter.amountForType8 = grandTotal - paymentProcessingAmount;
                PaymentMethodAdapter.amountForType5 = grandTotal - paymentProcessingAmount;
                PaymentMethodAdapter.amountForType6 = grandTotal - paymentProcessingAmount;
            } else if (paymentSubCategoryId == 28) {
                PaymentMethodAdapter.amountForType3 = grandTotal - paymentProcessingAmount;
                PaymentMethodAdapter.amountForType1 = grandTotal - paymentProcessingAmount;
                PaymentMethodAdapter.amountForType7 = grandTotal;
                PaymentMethodAdapter.amountForType4 = grandTotal;
                PaymentMethodAdapter.amountForType2 = grandTotal - paymentProcessingAmount;
                PaymentMethodAdapter.amountForType8 = grandTotal - paymentProcessingAmount;
                PaymentMethodAdapter.amountForType5 = grandTotal - paymentProcessingAmount;
                PaymentMethodAdapter.amountForType6 = grandTotal - paymentProcessingAmount;
            } else if (paymentSubCategoryId == 40) {
                PaymentMethodAdapter.amountForType3 = grandTotal - paymentProcessingAmount;
                PaymentMethodAdapter.amountForType1 = grandTotal - paymentProcessingAmount;
                PaymentMethodAdapter.amountForType7 = grandTotal - paymentProcessingAmount;
                PaymentMethodAdapter.amountForType4 = grandTotal - paymentProcessingAmount;
                PaymentMethodAdapter.amountForType2 = grandTotal - paymentProcessingAmount;
                PaymentMethodAdapter.amountForType8 = grandTotal - paymentProcessingAmount;
                PaymentMethodAdapter.amountForType5 = grandTotal;
                PaymentMethodAdapter.amountForType6 = grandTotal - paymentProcessingAmount;
            } else if (paymentSubCategoryId == 41) {
                PaymentMethodAdapter.amountForType3 = grandTotal - paymentProcessingAmount;
                PaymentMethodAdapter.amountForType1 = grandTotal - paymentProcessingAmount;
                PaymentMethodAdapter.amountForType7 = grandTotal - paymentProcessingAmount;
                PaymentMethodAdapter.amountForType4 = grandTotal - paymentProcessingAmount;
                PaymentMethodAdapter.amountForType2 = grandTotal - paymentProcessingAmount;
                PaymentMethodAdapter.amountForType8 = grandTotal - paymentProcessingAmount;
                PaymentMethodAdapter.amountForType5 = grandTotal - paymentProcessingAmount;
                PaymentMethodAdapter.amountForType6 = grandTotal;
            }
        }
        // Redraws the payment rows so they show the amounts just assigned to the adapter's static
        // fields.
        paymentMethodAdapter.notifyDataSetChanged();
        // When the inventory currency matches the app's "other" currency, the server's inventory
        // grand total is shown directly; otherwise the converted total is fetched over the
        // network.
        if (BusSession.allCheckOutResponse.getRates().getInventory().getCurrencyCode().equals(OwayTravelApp.getInstance().getOtherCurrencyName(this))) {
            showInventoryRate(grandTotal);
        } else {
            convertCurrency(grandTotal);
        }
    }

    /**
     * Re-posts the shared checkout request, whose response supplies new rates and promo results.
     * Whatever payment detail is already in the request is replaced: with the static pair when
     * both ids are set, otherwise with category 5 and subcategory 19.
     */
    private void submitCheckout(AllCheckOutRequest allCheckOutRequest) {
        if (paymentCategoryId != null && paymentSubCategoryId != null) {
            BusSession.allCheckOutRequest.setPaymentMethodDetailInfo(new PaymentMethodDetailInfo(paymentCategoryId, paymentSubCategoryId));
        } else {
            BusSession.allCheckOutRequest.setPaymentMethodDetailInfo(new PaymentMethodDetailInfo(5, 19));
        }

        Log.e("new checkoutReq", new Gson().toJson(BusSession.allCheckOutRequest));

        BusApiClient.allCheckouts(BusSession.allCheckOutRequest, new ApiCallback<AllCheckOutResponse>() {
            @Override
            @SuppressLint("SetTextI18n")
            public void success(int statusCode, String message, AllCheckOutResponse response) {
                hideProgressDialog();
                Gson gson = new Gson();
                Log.e("allCheckoutResp", gson.toJson(response.getRates()));
                // The promo counts as accepted only when the response's first promo entry has code
                // 200. Both branches adopt the response as the session checkout response, so a
                // payment-method change without a promo also refreshes all prices.
                if (response.getPromoInfo().size() > 0 && response.getPromoInfo().get(0).getCode() == 200) {
                    Log.e("PromoCodeApply", "true");
                    promoCheckoutResponse = response;
                    BusSession.allCheckOutResponse = response;
                    applyButton.setText(getResources().getString(R.string.remove_promo));
                    promoMessageLayout.setVisibility(View.GONE);
                    appliedPromoCodeText.setVisibility(View.VISIBLE);
                    // The code shown in parentheses is read from the input field at response time,
                    // not from the response.
                    appliedPromoCodeText.setText("(" + promoCodeInput.getEditText().getText().toString() + ")");
                    appliedPromoCodeText.setTextColor(getResources().getColor(R.color.promo_applied));
                    promoAmountText.setTextColor(getResources().getColor(R.color.promo_applied));
                    calculatePriceAndShow(response.getPromoInfo().get(0));
                    OwayTravelApp.trackEvent("Bus Payment", "Remove Promo Code");


                } else {
                    Log.e("PromoCodeApply", "false");
                    promoCheckoutResponse = response;
                    BusSession.allCheckOutResponse = response;
                    appliedPromoCodeText.setVisibility(View.GONE);
                    promoAmountText.setTextColor(getResources().getColor(android.R.color.tab_indicator_text));

                    promoMessageLayout.setVisibility(View.VISIBLE);
                    if (response.getPromoInfo() != null) {
                        if (response.getPromoInfo().size() > 0) {
                            Log.e("promoResp", gson.toJson(response.getPromoInfo()));
                            promoMessageText.setText(response.getPromoInfo().get(0).getMessage());
                        }
                    }
                    // Prices are redrawn from the newly adopted response, with the promo amount
                    // forced to zero.
                    calculatePriceAndShow(null);
                }
            }

            @Override
            public void fail(String errorMessage) {
                hideProgressDialog();
                Toast.makeText(BusPaymentActivity.this, errorMessage, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Converts the total into the opposite currency of the user's current currency: MMK converts
     * to USD and any other currency converts to MMK. A failure or any status other than 200 calls
     * this method again with the same total, so requests repeat until a 200 response arrives.
     */
    private void convertCurrency(final Double total) {
        final String currencyCodeConverted;
        if (OwayTravelApp.getInstance().getCurrency(this).getCurrencyName().equals("MMK")) {
            currencyCodeConverted = "USD";
        } else {
            currencyCodeConverted = "MMK";
        }

        String currencyCodeReceived = OwayTravelApp.getInstance().getCurrency(this).getCurrencyName();

        ConverterRequest mConverterRequest = new ConverterRequest();
        mConverterRequest.setApiKey(AppConfig.authKeyTertiary);
        mConverterRequest.setConvertCurrency(currencyCodeConverted);
        mConverterRequest.setOriginCurrency(currencyCodeReceived);
        mConverterRequest.setAmount(total);
        mConverterRequest.setChannelType(2);

        BusApiClient.convertCurrency(mConverterRequest, new ApiCallback<ConverterResponse>() {
            @Override
            public void fail(String errorMessage) {
                convertCurrency(total);
            }

            @Override
            @SuppressLint("SetTextI18n")
            public void success(int statusCode, String message, ConverterResponse response) {
                if (statusCode == 200) {

                    // For USD the payable line shows the converted amount and the original line
                    // shows the input total as MMK; the truncated converted value becomes
                    // BusSession.amountUsd.
                    if (currencyCodeConverted.equals("USD")) {
                        payableTotalLabel.setText(getResources().getString(R.string.payable_total_usd));

                        payableTotalText.setText("USD " + TravelHelper.formatPriceForCurrencyCode(response.getConvertAmount(), "USD"));
                        originalTotalText.setText("MMK " + TravelHelper.formatPriceForCurrencyCode(total, "MMK"));
                        convertedTotalText.setText(getResources().getString(R.string.total_in_usd) + " " + TravelHelper.formatPriceForCurrencyCode(response.getConvertAmount(), "USD"));
                        BusSession.amountUsd = (int) response.getConvertAmount();
                    } else {
                        // Mirror of the USD branch: the payable line shows the converted MMK
                        // amount, the input total is shown as USD, and the truncated converted
                        // value becomes BusSession.amountMmk.
                        payableTotalLabel.setText(getResources().getString(R.string.payable_total_mmk));

                        payableTotalText.setText("MMK " + TravelHelper.formatPriceForCurrencyCode(response.getConvertAmount(), "MMK"));
                        originalTotalText.setText("USD " + TravelHelper.formatPriceForCurrencyCode(total, "USD"));
                        convertedTotalText.setText(getResources().getString(R.string.total_in_mmk) + " " + TravelHelper.formatPriceForCurrencyCode(response.getConvertAmount(), "MMK"));
                        BusSession.amountMmk = (int) response.getConvertAmount();

                    }

                } else {
                    convertCurrency(total);
                }
            }
        });
    }

    /**
     * Builds the payment request for the inserted order, then either pays through the API for
     * three payment pairs or hands off to the payment web view for any other pair.
     */
    private void makePayment() {

        Double usdTotal = 0.0;
        Double mmkTotal = 0.0;
        Double sgdTotal = 0.0;

        // Each currency total starts at 0. The order's own currency fills USD or MMK, then every
        // exchange entry overwrites the matching total, and any code other than USD or MMK lands
        // in sgdTotal. For example, an MMK order of 50000 with one USD exchange entry of 25.4
        // gives mmk 50000, usd 25.4 and sgd 0.
        if (orderInsertResponse.getCurrencyCode().equals("USD")) {
            usdTotal = orderInsertResponse.getGrandTotal();
        } else if (orderInsertResponse.getCurrencyCode().equals("MMK")) {
            mmkTotal = orderInsertResponse.getGrandTotal();
        }
        for (ExchangeTotalAmount amount : orderInsertResponse.getExchangeTotalAmount()) {
            if (amount.getCurrencyCode().equals("USD")) {
                usdTotal = amount.getGrandTotal();
            } else if (amount.getCurrencyCode().equals("MMK")) {
                mmkTotal = amount.getGrandTotal();
            } else {
                sgdTotal = amount.getGrandTotal();
            }
        }

        BusMakePaymentRequest busMakePaymentRequest = new BusMakePaymentRequest();
        busMakePaymentRequest.setVersion("7.2.4");
        busMakePaymentRequest.setApiKey(AppConfig.authKeyQuaternary);

        // Most fields are copied from orderInsertRequest so the payment refers to the same order,
        // user and payment ids that were inserted.
        busMakePaymentRequest.setChannelType(orderInsertRequest.getChannelTypeId());
        busMakePaymentRequest.setSubChannelType(4);
        busMakePaymentRequest.setContactEmail(orderInsertRequest.getContactInfo().getEmail());
        busMakePaymentRequest.setContactName(orderInsertRequest.getContactInfo().getFirstName() + " " + orderInsertRequest.getContactInfo().getLastName());
        busMakePaymentRequest.setCurrencyCode(BusSession.busListRequest.getCurrencyCode());
        busMakePaymentRequest.setMmkAmount(mmkTotal);
        busMakePaymentRequest.setOrderId(orderInsertResponse.getOrderId());
        busMakePaymentRequest.setPaymentCategoryId(orderInsertRequest.getPaymentCategoryId());
        busMakePaymentRequest.setPaymentSubCategoryId(orderInsertRequest.getPaymentSubCategoryId());
        busMakePaymentRequest.setProductId(orderInsertRequest.getProductId());
        busMakePaymentRequest.setSgdAmount(sgdTotal);
        busMakePaymentRequest.setSource(orderInsertRequest.getSource());
        busMakePaymentRequest.setUsdAmount(usdTotal);
        busMakePaymentRequest.setUserId(orderInsertRequest.getUserId());
        busMakePaymentRequest.setUserTypeId(orderInsertRequest.getUserTypeId());
        busMakePaymentRequest.setStandAlone(true);

        Gson gson = new Gson();
        if (OwayTravelApp.isTrackingDisabled()) {
            Log.e("makepayment response", gson.toJson(busMakePaymentRequest));
        }

        // The ids are non-null here because startBooking copied them from statics that onClick had
        // already checked. Only 5/19, 6/25 and 3/28 call makePayment directly.
        if ((bookingCategoryId == 5 && bookingSubCategoryId == 19)
                || (bookingCategoryId == 6 && bookingSubCategoryId == 25)
                || (bookingCategoryId == 3 && bookingSubCategoryId == 28)) {

            BusApiClient.makePayment(busMakePaymentRequest, new ApiCallback<BusMakePaymentResponse>() {
                @Override
                public void fail(String errorMessage) {
                    hideProgressDialog();
                    showToast(errorMessage, BusPaymentActivity.this);
                }

                @Override
                public void success(int statusCode, String message, BusMakePaymentResponse response) {
                    // On code "200" the pay response is stored in the session and the chain moves
                    // on to updating the payment status; other codes end the chain with the server
                    // message.
                    if (response.getCode().equals("200")) {
                        Gson gson = new Gson();
                        if (OwayTravelApp.isTrackingDisabled()) {
                            Log.e("makepayment response", gson.toJson(response));
                        }
                        BusSession.busPayResponse = response.getPayResponse();
                        updatePayStatus(response);
                    } else {
                        hideProgressDialog();
                        showToast(response.getMessage(), BusPaymentActivity.this);
                    }
                }
            });
        } else {
            // Every other payment pair closes the progress dialog and passes the booking response,
            // payment request and both order objects to the web view screen as extras.
            hideProgressDialog();
            Intent intent = new Intent(BusPaymentActivity.this, BusPaymentWebviewActivity.class);
            intent.putExtra(BusPaymentWebviewActivity.startBookingResponseKey, bookingResponse);
            intent.putExtra(BusPaymentWebviewActivity.makePaymentRequestKey, busMakePaymentRequest);
            intent.putExtra(BusPaymentWebviewActivity.orderInsertResponseKey, orderInsertResponse);
            intent.putExtra(BusPaymentWebviewActivity.orderInsertRequestKey, orderInsertRequest);
            startActivity(intent);
        }
    }


    /**
     * Last call of the chain. It confirms the order with the email flag set to 1. On code 200 it
     * stores the confirmation in the session, posts a notification and opens the e-ticket screen
     * without finishing this one. A null response or any other code shows the callback's message.
     */
    private void confirmOrder(int orderID) {
        orderConfirmRequest = new OrderConfirmRequest();
        orderConfirmRequest.setApiKey(AppConfig.cryptoKeyOne);
        orderConfirmRequest.setChannelType(AppConfig.defaultRetryCount);
        orderConfirmRequest.setEmailFlag(1);
        orderConfirmRequest.setOrderId(orderID);

        BusApiClient.confirmOrder(orderConfirmRequest, new ApiCallback<OrderConfirmResponse>() {
            @Override
            public void fail(String errorMessage) {
                hideProgressDialog();
                showToast(errorMessage, BusPaymentActivity.this);
            }

            @Override
            public void success(int statusCode, String message, OrderConfirmResponse response) {

                if (response != null) {
                    if (response.getCode() == 200) {
                        Gson gson = new Gson();
                        if (OwayTravelApp.isTrackingDisabled()) {
                            Log.e("OrderConfirm", ">>>" + gson.toJson(response));
                        }
                        hideProgressDialog();
                        BusSession.orderConfirmResponse = response;
                        BusSession.showNotification(getResources().getString(R.string.booking_confirmed), BusPaymentActivity.this);
                        Intent intent = new Intent(BusPaymentActivity.this, BusETicketActivity.class);
                        startActivity(intent);
                    } else {
                        hideProgressDialog();
                        showToast(message, BusPaymentActivity.this);
                    }
                } else {
                    hideProgressDialog();
                    showToast(message, BusPaymentActivity.this);
                }
            }
        });
    }

    /**
     * Inserts the order for the booking number returned by startBooking. User type depends on the
     * signed-in user's code: "EMP" gives 5, "AGT" gives 3, any other signed-in user gives 2, and
     * guests send the guest id with type 1.
     */
    private void insertOrder(String bookingNumber) {
        orderInsertRequest = new OrderInsertRequest();
        orderInsertRequest.setApiKey(AppConfig.cryptoKeyOne);
        orderInsertRequest.setChannelTypeId(AppConfig.defaultRetryCount);
        orderInsertRequest.setSubChannelTypeId(4);
        orderInsertRequest.setProductId(9);

        if (OwayTravelApp.getInstance().getSignedInUser(this) != null) {
            if (OwayTravelApp.getInstance().getSignedInUser(this).getUserCode().equals("EMP")) {
                orderInsertRequest.setUserId(OwayTravelApp.getInstance().getSignedInUser(this).getDecryptedId());
                orderInsertRequest.setUserTypeId(5);
            } else if (OwayTravelApp.getInstance().getSignedInUser(this).getUserCode().equals("AGT")) {
                orderInsertRequest.setUserId(OwayTravelApp.getInstance().getSignedInUser(this).getDecryptedId());
                orderInsertRequest.setUserTypeId(3);
            } else {
                orderInsertRequest.setUserId(OwayTravelApp.getInstance().getSignedInUser(this).getDecryptedId());
                orderInsertRequest.setUserTypeId(2);
            }
        } else {
            orderInsertRequest.setUserId(BusSession.guestUser.getGuestId());
            orderInsertRequest.setUserTypeId(1);
        }

        // Promo info is copied only when the session response's first promo entry has code 200;
        // otherwise, including a null or empty list, an empty list is sent rather than null.
        if (BusSession.allCheckOutResponse.getPromoInfo() != null) {
            if (BusSession.allCheckOutResponse.getPromoInfo().size() > 0) {

                if (BusSession.allCheckOutResponse.getPromoInfo().get(0).getCode() == 200) {
                    orderInsertRequest.setPromoInfo(BusSession.allCheckOutResponse.getPromoInfo());
                } else {
                    orderInsertRequest.setPromoInfo(new ArrayList<>());
                }
            } else {
                orderInsertRequest.setPromoInfo(new ArrayList<>());
            }
        } else {
            orderInsertRequest.setPromoInfo(new ArrayList<>());
        }

        // Rates come from the latest checkout response, and payment ids from the static selection
        // at the moment booking started.
        orderInsertRequest.setRates(BusSession.allCheckOutResponse.getRates());
        orderInsertRequest.setPaymentCategoryId(bookingCategoryId);
        orderInsertRequest.setPaymentSubCategoryId(bookingSubCategoryId);
        orderInsertRequest.setFareType(BusSession.describe());
        orderInsertRequest.setSource("OWAYDB");
        orderInsertRequest.setTripType(BusSession.busListRequest.getTripType());
        orderInsertRequest.setBookingNumber(bookingNumber);
        orderInsertRequest.setContactInfo(BusSession.bookingInfo.getContactInfo());
        orderInsertRequest.setTravelerInfo(BusSession.passengerInfo);
        orderInsertRequest.setBusInfo(BusSession.busInfos);

        // Delivery info, saved earlier through saveDeliveryInfo, is attached only for category 5
        // with subcategory 19; every other pair sends null.
        if (bookingCategoryId == 5 && bookingSubCategoryId == 19) {
            orderInsertRequest.setDeliveryInfo(BusSession.deliveryInfo);
        } else {
            orderInsertRequest.setDeliveryInfo(null);
        }

        Gson gson = new Gson();
        if (OwayTravelApp.isTrackingDisabled()) {
            Log.e("Order Insert Request", gson.toJson(orderInsertRequest));
        }

        BusApiClient.insertOrder(orderInsertRequest, new ApiCallback<OrderInsertResponse>() {
            @Override
            public void fail(String errorMessage) {
                hideProgressDialog();
                showToast(errorMessage, BusPaymentActivity.this);
            }

            @Override
            public void success(int statusCode, String message, OrderInsertResponse response) {
                if (OwayTravelApp.isTrackingDisabled()) {
                    Log.e("BusPayment Activity", response.toString());
                }
                // On code 200 the response is kept because makePayment reads its currency, totals
                // and order id.
                if (response.getCode() == 200) {
                    orderInsertResponse = response;
                    makePayment();
                } else {
                    hideProgressDialog();
                    showToast(response.getMessage(), BusPaymentActivity.this);
                }
            }
        });

    }


    /**
     * Marks the payment for the order id from the make-payment response; on code "200" the chain
     * continues to updateOrderStatus, and otherwise it ends with the server message.
     */
    private void updatePayStatus(BusMakePaymentResponse response) {

        UpdatePayStatusRequest request = new UpdatePayStatusRequest();
        request.setChannelType(AppConfig.defaultRetryCount);
        request.setOrderId(response.getPayResponse().getOrderId());
        request.setApiKey(AppConfig.cryptoKeyTwo);

        BusApiClient.updatePayStatus(request, new ApiCallback<UpdatePayStatusResponse>() {
            @Override
            public void fail(String errorMessage) {
                hideProgressDialog();
                showToast(errorMessage, BusPaymentActivity.this);
            }

            @Override
            public void success(int statusCode, String message, UpdatePayStatusResponse response) {
                if (response.getCode().equals("200")) {
                    Gson gson = new Gson();
                    if (OwayTravelApp.isTrackingDisabled()) {
                        Log.e("Update Payment Status", ">>>" + gson.toJson(response));
                    }
                    updateOrderStatus(response);
                } else {

                    hideProgressDialog();
                    showToast(response.getMessage(), BusPaymentActivity.this);
                }

            }
        });
    }

    /**
     * Shows the server's inventory grand total as the payable figure instead of converting it,
     * with the input grand total as the original line. The labels use the total_in_ strings,
     * whereas convertCurrency uses the payable_total_ strings.
     */
    @SuppressLint("SetTextI18n")
    private void showInventoryRate(Double grandTotal) {
        if (OwayTravelApp.getInstance().getOtherCurrencyName(this).equals("MMK")) {
            payableTotalLabel.setText(getResources().getString(R.string.total_in_mmk));

            payableTotalText.setText("MMK " + TravelHelper.formatPriceForCurrencyCode(BusSession.allCheckOutResponse.getRates().getInventory().getGrandTotal(), "MMK"));
            originalTotalText.setText("USD " + TravelHelper.formatPriceForCurrencyCode(grandTotal.doubleValue(), "USD"));
            convertedTotalText.setText(getResources().getString(R.string.total_in_mmk) + " " + TravelHelper.formatPriceForCurrencyCode(BusSession.allCheckOutResponse.getRates().getInventory().getGrandTotal(), "MMK"));

        } else {
            payableTotalLabel.setText(getResources().getString(R.string.total_in_usd));

            payableTotalText.setText("USD " + TravelHelper.formatPriceForCurrencyCode(BusSession.allCheckOutResponse.getRates().getInventory().getGrandTotal(), "USD"));
            originalTotalText.setText("MMK " + TravelHelper.formatPriceForCurrencyCode(grandTotal.doubleValue(), "MMK"));
            convertedTotalText.setText(getResources().getString(R.string.total_in_usd) + " " + TravelHelper.formatPriceForCurrencyCode(BusSession.allCheckOutResponse.getRates().getInventory().getGrandTotal(), "USD"));
        }
        // The truncated inventory total replaces amountMmk or amountUsd, whichever matches the
        // app's "other" currency.
        if (OwayTravelApp.getInstance().getOtherCurrencyName(this).equals("MMK")) {
            BusSession.amountMmk = (int) BusSession.allCheckOutResponse.getRates().getInventory().getGrandTotal();
        } else {
            BusSession.amountUsd = (int) BusSession.allCheckOutResponse.getRates().getInventory().getGrandTotal();
        }
    }

    /**
     * Shows a message dialog that cannot be cancelled by back press or an outside tap; only its OK
     * button dismisses it.
     */
    private void showPleaseSelectPaymentCardAlertDialog(Activity activity, String msg) {
        if (OwayTravelApp.isTrackingDisabled()) {
            Log.e("language", OwayTravelApp.getInstance().getPreferenceLocale());
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.alert_dialog);
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.dialog_payment_alert, null);
        builder.setView(view);

        TextView dialogTitle = view.findViewById(R.id.title);
        TextView dialogMessage = view.findViewById(R.id.message);
        AppCompatButton okButton = view.findViewById(R.id.ok_button);
        dialogTitle.setTypeface(boldTypeface);
        dialogTitle.setText(getResources().getString(R.string.alert_title));
        dialogMessage.setTypeface(boldTypeface);
        dialogMessage.setText(msg);
        okButton.setTypeface(boldTypeface);
        okButton.setText(getResources().getString(R.string.alert_ok));
        final AlertDialog alertDialog = builder.create();
        okButton.setOnClickListener(view1 -> dismissDialog(alertDialog, view1));
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    private static void dismissDialog(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
    }

    private void openMenu() {
        // Restores the last checkout response, if there is one, into the session before leaving
        // the screen.
        if (promoCheckoutResponse != null) {
            BusSession.allCheckOutResponse = promoCheckoutResponse;
        }
        Intent intent = new Intent(this, MenuActivity.class);
        startActivity(intent);
        // The menu animation pair is used here instead of the close pair used when leaving through
        // back.
        overridePendingTransition(R.anim.menu_enter, R.anim.menu_exit);
    }

    /**
     * Like openMenu, restores the last checkout response into the session, only when one exists,
     * before opening the terms screen.
     */
    private void openTermsPage() {
        if (promoCheckoutResponse != null) {
            BusSession.allCheckOutResponse = promoCheckoutResponse;
        }
        Intent intent = new Intent(this, OwayTermAndConditionActivity.class);
        startActivity(intent);
    }

    private static void onNoOpClick(View view) {
        // no-op
    }

    private void onTermsClick(View view) {
        openTermsPage();
    }

    /**
     * Builds the promo request from the session search, the user and the selected routes, then
     * re-posts the checkout; submitCheckout's response decides whether the code is accepted. Route
     * 0 is always read, and trip type 2 also reads route 1, so a round trip needs two routes in
     * the session.
     */
    private void applyPromo() {
        showProgressDialog();

        PromoInfo promoInfo = new PromoInfo();
        promoInfo.setNationality(BusSession.busUserInput.getNationality());
        promoInfo.setPromoCode(promoCodeInput.getEditText().getText().toString());
        // "EMP" users get user type 5 and role 15 on the checkout request, and "AGT" users get
        // type 3 with their own role id. Other signed-in users get type 2 with the role id left as
        // it was, and guests get the guest id with type 1.
        if (OwayTravelApp.getInstance().getSignedInUser(this) != null) {
            promoInfo.setUserId(OwayTravelApp.getInstance().getSignedInUser(this).getDecryptedId());
            if (OwayTravelApp.getInstance().getSignedInUser(this).getUserCode().equals("EMP")) {
                promoInfo.setUserTypeId(5);
                BusSession.allCheckOutRequest.setUserRoleId(15);
                OwayTravelApp.trackEvent("Bus Payment", "Member");
            } else if (OwayTravelApp.getInstance().getSignedInUser(this).getUserCode().equals("AGT")) {
                BusSession.allCheckOutRequest.setUserRoleId(OwayTravelApp.getInstance().getSignedInUser(this).getRoleId());
                promoInfo.setUserTypeId(3);
                OwayTravelApp.trackEvent("Bus Payment", "Agent");
            } else {
                promoInfo.setUserTypeId(2);
                OwayTravelApp.trackEvent("Bus Payment", "Login");
            }
        } else {
            promoInfo.setUserId(BusSession.guestUser.getGuestId());
            promoInfo.setUserTypeId(1);
            OwayTravelApp.trackEvent("Bus Payment", "Guest");
        }
        promoInfo.setTripType(BusSession.busListRequest.getTripType());
        promoInfo.setDepartureDate(BusSession.busListRequest.getDepartureDate());
        promoInfo.setOriginCityId(BusSession.busListRequest.getOrigin());
        promoInfo.setOriginCity(BusSession.busUserInput.getOriginTitle());
        promoInfo.setDestinationCityId(BusSession.busListRequest.getDestination());
        promoInfo.setDestinationCity(BusSession.busUserInput.getDestinationTitle());
        promoInfo.setReturnDate(BusSession.busListRequest.getReturnDate());
        promoInfo.setBusId(BusSession.busRoutes.get(0).getBusId());
        promoInfo.setBusName(BusSession.busRoutes.get(0).getBusName());
        if (BusSession.busListRequest.getTripType() == 2) {
            promoInfo.setReturnBusId(BusSession.busRoutes.get(1).getBusId());
            promoInfo.setReturnBusName(BusSession.busRoutes.get(1).getBusName());
        }
        BusSession.allCheckOutRequest.setPromoInfo(promoInfo);
        submitCheckout(BusSession.allCheckOutRequest);
    }

    /**
     * On Android N and later the HTML policy is flattened to a plain string, dropping its spans;
     * older versions keep the styled Spanned result. Tapping the policy link does nothing.
     */
    public void setupBusPolicy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            policyText.setText(Html.fromHtml(BusSession.busDetailsResponse.getBusPolicy(), Html.FROM_HTML_MODE_LEGACY).toString());
        } else {
            policyText.setText(Html.fromHtml(BusSession.busDetailsResponse.getBusPolicy()));
        }
        policyLink.setOnClickListener(view -> onNoOpClick(view));
    }

    /**
     * Called by the adapter when a method needs fresh rates. It stores the ids in the request and
     * re-posts the checkout, though submitCheckout then replaces them with the static pair or
     * 5/19.
     */
    @Override
    public void callCardDetailAPI(int paymentCategoryId, int paymentSubCategoryId) {
        if (OwayTravelApp.isTrackingDisabled()) {
            Log.e("subCategoryId", "" + paymentSubCategoryId);
        }

        BusSession.allCheckOutRequest.setPaymentMethodDetailInfo(new PaymentMethodDetailInfo());
        BusSession.allCheckOutRequest.getPaymentMethodDetailInfo().setCategoryId(paymentCategoryId);
        BusSession.allCheckOutRequest.getPaymentMethodDetailInfo().setSubCategoryId(paymentSubCategoryId);
        submitCheckout(BusSession.allCheckOutRequest);
    }

    @Override
    public void saveDeliveryInfo(DeliveryInfo deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
        BusSession.deliveryInfo = deliveryInfo;
    }

    @Override
    public void getCategoryId(int categoryId) {
        // Sets the static category id read by Pay, submitCheckout and startBooking.
        paymentCategoryId = categoryId;
    }

    @Override
    public void getSubCategoryId(int subCategoryId) {
        // The subcategory also selects which adapter amount keeps the processing fee the next time
        // updateConvertedAmounts runs.
        paymentSubCategoryId = subCategoryId;
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first, so closeActivity's cleanup and close animation apply
        // as it leaves.
        super.onBackPressed();
        closeActivity();
    }

    /**
     * Pay runs only when the adapter's current holder is ready and both static ids are set;
     * otherwise the select-method dialog appears. 5/19 also needs a valid form and 3/28 a valid
     * phone number, and an invalid one stops here without a message from this method.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pay_button) {
            BusSession.trackFinalCart(this);
            OwayTravelApp.trackEvent("Payment", "Pay");
            hideKeyboard();
            if (paymentMethodAdapter.getCurrentHolder().isReady()) {
                if (paymentSubCategoryId != null && paymentCategoryId != null) {
                    if (OwayTravelApp.isTrackingDisabled()) {
                        Log.e("categoryId", "" + paymentCategoryId);
                        Log.e("sub categoryId", "" + paymentSubCategoryId);
                    }
                    if (paymentCategoryId == 5 && paymentSubCategoryId == 19) {
                        if (paymentMethodAdapter.getFormHolder().isFormValid()) {
                            startBooking();
                        }
                    } else if (paymentCategoryId == 6 && paymentSubCategoryId == 25) {
                        // The notice dialog does not block: booking starts immediately while the
                        // dialog is still showing.
                        showPleaseSelectPaymentCardAlertDialog(this, getResources().getString(R.string.online_payment_notice));
                        startBooking();
                    } else if (paymentCategoryId == 3 && paymentSubCategoryId == 28) {

                        if (paymentMethodAdapter.getPhoneFormHolder().isPhoneValid()) {
                            startBooking();
                        }

                    } else if (paymentCategoryId == 5 && paymentSubCategoryId == 20) {
                        // The limit is strict, so a grand total of exactly 1,000,000 is accepted
                        // and 1,000,001 shows the snackbar without booking.
                        if (grandTotal > 1000000) {
                            showSnackBar(grandTotalText, "Total amount must be less than 10 lakhs");
                        } else {
                            startBooking();
                        }

                    } else {
                        startBooking();
                    }
                } else {
                    showPleaseSelectPaymentCardAlertDialog(this, getResources().getString(R.string.select_payment_method));
                }
            } else {
                showPleaseSelectPaymentCardAlertDialog(this, getResources().getString(R.string.select_payment_method));
            }
        } else if (v.getId() == R.id.apply_button) {
            applyClick();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fullscreen and the locale and fonts are set before setContentView, so the layout is
        // inflated after both are applied.
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        OwayTravelApp.getInstance().applyLocaleAndFonts(this);
        setContentView(R.layout.activity_bus_payment);
        initLayout();
    }

    @Override
    public void onResume() {
        // Runs after onCreate on first show and on every return, for example back from the web
        // view or menu. It clears the payment selection and rebuilds the layout, so the promo
        // section starts in its apply state and prices are drawn without a promo amount.
        super.onResume();
        OwayTravelApp.getInstance().applyLocaleAndFonts(this);
        paymentCategoryId = null;
        paymentSubCategoryId = null;

        initLayout();

        // appliedPromoInfo is only ever set to null in the code here, so this block runs only if
        // something else assigned it.
        if (appliedPromoInfo != null) {
            appliedPromoInfo = null;
            applyButton.setText(getResources().getString(R.string.apply_promo));
            promoMessageLayout.setVisibility(View.GONE);
            appliedPromoCodeText.setVisibility(View.GONE);
        }

        // The promo amount goes back to the default text color, since the applied-promo color is
        // set only on an accepted promo response.
        promoAmountText.setTextColor(getResources().getColor(android.R.color.tab_indicator_text));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reports the screen view on every start, including returns from other screens.
        OwayTravelApp.trackScreen("Bus Payment");
    }

    /**
     * Copies the order, product, payment ids, statuses and PRN from the pay-status response into
     * an order update. On code 200 it confirms the same order id, and otherwise the chain ends
     * with the server message.
     */
    public void updateOrderStatus(UpdatePayStatusResponse updatePayStatusResponse) {
        orderUpdateRequest = new OrderUpdateRequest();
        orderUpdateRequest.setChannelType(AppConfig.defaultRetryCount);
        orderUpdateRequest.setOrderId(updatePayStatusResponse.getPayResponse().getOrderId());
        orderUpdateRequest.setProductId(updatePayStatusResponse.getPayResponse().getProductId());
        orderUpdateRequest.setPaymentCategoryId(updatePayStatusResponse.getPayResponse().getPaymentCategoryId());
        orderUpdateRequest.setPaymentSubCategoryId(updatePayStatusResponse.getPayResponse().getPaymentSubCategoryId());
        orderUpdateRequest.setPaymentStatus(updatePayStatusResponse.getPayResponse().getPaymentStatus());
        orderUpdateRequest.setOrderStatus(updatePayStatusResponse.getPayResponse().getOrderStatus());
        orderUpdateRequest.setPaydollarPRN(updatePayStatusResponse.getPayResponse().getPaydollarPRN());
        orderUpdateRequest.setApiKey(AppConfig.cryptoKeyOne);

        Gson gson = new Gson();

        if (OwayTravelApp.isTrackingDisabled()) {
            Log.e("OrderUpdate Request ", ">>>" + gson.toJson(orderUpdateRequest));
        }

        BusApiClient.updateOrder(orderUpdateRequest, new ApiCallback<OrderUpdateResponse>() {
            @Override
            public void fail(String errorMessage) {
                hideProgressDialog();
                showToast(errorMessage, BusPaymentActivity.this);
            }

            @Override
            public void success(int statusCode, String message, OrderUpdateResponse response) {
                if (response.getCode() == 200) {
                    Gson gson = new Gson();
                    if (OwayTravelApp.isTrackingDisabled()) {
                        Log.e("OrderUpdate", ">>>" + gson.toJson(response));
                    }
                    confirmOrder(orderUpdateRequest.getOrderId());
                } else {
                    hideProgressDialog();
                    showToast(response.getMessage(), BusPaymentActivity.this);
                }
            }
        });
    }

    /**
     * Hides the soft keyboard only when some view has focus, since its window token is needed;
     * with no focused view nothing happens.
     */
    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

}
