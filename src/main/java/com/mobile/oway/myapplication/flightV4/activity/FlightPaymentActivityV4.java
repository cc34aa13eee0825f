/*
 * Runs the flight checkout payment screen. It shows the itinerary, travelers and price breakdown,
 * and lets the user pick a payment method, pay from a wallet or apply a promo code. Each change of
 * method, promo or traveler rebuilds the checkout request and calls the checkout API. The reply
 * replaces the shared checkout response in FlightUtilV4, and calculatePriceAndShow draws the
 * prices again. Paying runs one chain of calls: prepare booking, then an optional price-change or
 * wait-list stop, order insert, an optional insurance order, make payment, then order update, an
 * optional insurance update and confirm booking. The chain ends on the e-ticket screen, or in a
 * web view for payment groups other than "in_app". Most of the state is static and shared through
 * FlightUtilV4 and the static selected IDs, so earlier screens must fill it before onCreate runs.
 */
package com.mobile.oway.myapplication.flightV4.activity;

import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import app.ui.binding.FlightPaymentBinding;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.flightV3.fragment.DeliveryDetailsFragment;
import com.mobile.oway.myapplication.flightV3.request.orderInsert.DeliveryInfo;
import com.mobile.oway.myapplication.flightV3.request.orderInsert.MBankingInfo;
import com.mobile.oway.myapplication.flightV3.request.orderInsert.OrderInsertRequest;
import com.mobile.oway.myapplication.flightV3.request.prepareBooking.PrepareBookingRequest;
import com.mobile.oway.myapplication.flightV3.response.orderInsert.OrderInsertResponse;
import com.mobile.oway.myapplication.flightV3.response.prepareBooking.PrepareBookingResponse;
import com.mobile.oway.myapplication.flightV4.fragment.FlightEditTravelerBottomSheetFragment;
import com.mobile.oway.myapplication.flightV4.fragment.adapter.ChoosePaymentTypeAdapterV4;
import com.mobile.oway.myapplication.flightV4.fragment.adapter.FlightTravelerDetailAdapter;
import com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4;
import com.mobile.oway.myapplication.model.response.authentication.GetUserResponse;
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.CheckoutInsuranceInfo;
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.PromoInfo;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.FlightAllChekcoutSourceResponse;
import java.util.List;

import app.adapter.PaymentMethodAdapter;

import app.config2.AnalyticsLogger;
import app.config2.TravelHelper;
import app.config2.AnalyticsEvents;
import com.mobile.oway.myapplication.R;
import android.annotation.SuppressLint;
import android.os.Handler;
import com.google.gson.Gson;
import com.mobile.oway.myapplication.model.common.PassengerInfo;
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.FlightAllCheckOutRequest;
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.PaymentMethodDetailInfo;
import java.util.ArrayList;
import api.ApiClient;
import api.BookingDataManager;
import app.config2.AppConfig;
import app.currency.ApiCallback;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;
import com.mobile.oway.myapplication.flightV3.activity.FlightPaymentWebviewActivity;
import com.mobile.oway.myapplication.flightV3.request.confirmBooking.ConfirmBookingRequest;
import com.mobile.oway.myapplication.flightV3.request.payment.MakePaymentRequest;
import com.mobile.oway.myapplication.flightV3.response.confirmBooking.ConfirmBookingResponse;
import com.mobile.oway.myapplication.flightV3.response.orderInsert.ExchangeTotalAmount;
import com.mobile.oway.myapplication.flightV3.response.payment.MakePaymentResponse;
import com.mobile.oway.myapplication.flightV3.response.search.FlightSearchResponse;
import com.mobile.oway.myapplication.model.request.currencyConverter.ConverterRequest;
import com.mobile.oway.myapplication.model.request.insurance.InsuranceUpdateRequest;
import com.mobile.oway.myapplication.model.response.currencyConverter.ConverterResponse;
import com.mobile.oway.myapplication.model.response.insurance.InsuranceUpdateResponse;
import com.mobile.oway.myapplication.flightV3.request.orderInsert.ApiResponseData;
import com.mobile.oway.myapplication.flightV3.request.prepareBooking.Outward;
import com.mobile.oway.myapplication.flightV3.request.prepareBooking.Return;
import com.mobile.oway.myapplication.bus.response.Payable;
import com.mobile.oway.myapplication.flightV3.request.orderUpdate.UpdateOrderRequest;
import com.mobile.oway.myapplication.flightV3.response.orderUpdate.UpdateOrderResponse;
import com.mobile.oway.myapplication.model.request.insurance.InsuranceOrderInsertRequest;
import com.mobile.oway.myapplication.model.response.insurance.InsuranceOrderInsertResponse;
import com.mobile.oway.myapplication.model.response.insurance.InsuranceSearchResponse;
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.TravlellerInsuranceInfo;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.Deal;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.Inventory;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.Rates;
import com.mobile.oway.myapplication.flightV3.request.prepareBooking.Adult;
import com.mobile.oway.myapplication.flightV3.request.prepareBooking.Child;
import com.mobile.oway.myapplication.flightV3.request.prepareBooking.ContactInfo;
import com.mobile.oway.myapplication.flightV3.request.prepareBooking.FlightInfo;
import com.mobile.oway.myapplication.flightV3.request.prepareBooking.Infant;
import com.mobile.oway.myapplication.flightV3.request.prepareBooking.TravelerInfo;
import com.mobile.oway.myapplication.flightV3.response.search.Route;
import java.text.DecimalFormat;
import java.text.Format;
import app.config2.ApiConstants;
import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.animation.AnimationUtils;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.bumptech.glide.Glide;
import com.mobile.oway.myapplication.activity.authentication.LoginActivity;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.GroupPaymentMethodInfo;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.res.ColorStateList;
import android.os.Build;
import android.text.Html;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.fragment.app.FragmentManager;
import com.mobile.oway.myapplication.model.input.flag.Country;
import com.mobile.oway.myapplication.model.request.authentication.GetAgentUserRequest;
import com.mobile.oway.myapplication.model.request.authentication.GetUserRequest;
import com.mobile.oway.myapplication.model.response.authentication.GetAgentUserResponse;
import api.PassengerEntry;

public class FlightPaymentActivityV4 extends BaseFlightActivityV4 implements FlightEditTravelerBottomSheetFragment.DoneClickListener, PaymentMethodAdapter.PaymentMethodListener, DeliveryDetailsFragment.DeliveryInfoListener {

    /**
     * View binding inflated in onCreate before initData runs. Every view access in this class goes
     * through it, so no listener or callback may run before onCreate has set it.
     */
    FlightPaymentBinding binding;
    /**
     * Snapshot of the signed-in user, read once in initData and null for guests. The wallet
     * checkout branch, the order-insert wallet currency and checkAmountWallet all read this copy.
     * Fresh user data saved by callGetUser or callGetAgentUser goes to the app store and does not
     * replace this field.
     */
    GetUserResponse signedInUser;
    /**
     * Grid adapter that lists every payment group except the wallet group, built in initData.
     */
    ChoosePaymentTypeAdapterV4 adapter;
    /**
     * Horizontal traveler list adapter. onDoneClick refreshes it after a traveler is edited.
     */
    FlightTravelerDetailAdapter detailAdapter;

    /**
     * Chosen payment category and sub-category, both null while nothing is chosen. They are
     * static, so they outlive this activity, and initData clears them. The pay chain compares them
     * with int literals, which unboxes them, so both must be set before any booking call starts.
     */
    public static Integer selectedCardCategoryId, selectedCardSubCategoryId;
    /**
     * Payment group of the chosen method. "in_app" makes callMakePaymentApi call the payment API
     * directly; any other value opens the payment web view. It must be non-null by the time the
     * payment request is sent.
     */
    public static String groupOfPayment;
    /**
     * Traveler edit sheet opened by callDialog. onSelectCountryCode forwards a chosen country to
     * it only while it is visible.
     */
    FlightEditTravelerBottomSheetFragment bottomSheetDialogFragment;
    /**
     * Slide animations for the price detail card, loaded in initData. hidePriceLayout reuses the
     * same bottomDown instance each time.
     */
    Animation bottomUp, bottomDown;
    /**
     * Amounts shown in the price breakdown. calculatePriceAndShow recomputes them on each call,
     * and promotionAmount is also cleared when a promo is removed or rejected.
     */
    double adultAmount = 0, childAmount = 0, infantAmount = 0, taxAndFeesAmount = 0, airlineTaxAmount = 0, discountAmount = 0,
            grandTotalAmount = 0, subTotalAmount = 0, promotionAmount = 0, processingFees = 0, processingFeesAmount = 0;
    /**
     * Total the USD wallet balance must cover. callConverterUSDApi sets it, and checkAmountWallet
     * compares the agent USD balance against it.
     */
    double totalAmtUSDWallet;
    /**
     * Total the MMK wallet balance must cover. callConverterUSDApi sets it. For example, an MMK
     * deal with a grand total of 100000 sets this to 100000, and the converted USD figure goes to
     * totalAmtUSDWallet.
     */
    double totalAmtWallet;
    /**
     * True when some payment group's first item has sub-category 25. Together with a signed-in
     * user it decides whether the wallet card is shown. Dismissing the session-timeout dialog
     * clears it.
     */
    boolean isContainWallet = false;
    /**
     * Copied from the selected payment item. When true, the pay button shows the USD notice dialog
     * instead of starting prepare booking at once. Choosing a wallet clears it.
     */
    boolean isNotiMessage;
    private boolean isAccept;
    int totalCount;
    /**
     * Return-leg routes from getWaitList, set only for round trips. While null or empty,
     * buttonRow2 stays hidden.
     */
    List<com.mobile.oway.myapplication.flightV3.response.search.Route> waitListStringReturn;
    /**
     * Delivery details from the delivery fragment callback. callOrderInsertApi copies them into
     * the order only for category 5 with sub-category 19.
     */
    DeliveryInfo mDeliveryInfo;
    /**
     * Mobile-banking phone details, set through setMBankingInfo. They go into the order only for
     * category 3 with sub-category 28.
     */
    MBankingInfo mBankingInfo;
    /**
     * Last order insert request, stored just before the insert call is sent.
     */
    OrderInsertRequest mOrderInsertRequest;
    /**
     * Order insert response. It is set before make payment starts, and the web-view path reads it
     * from here.
     */
    OrderInsertResponse mOrderInsertResponse;
    /**
     * Prepare booking request. It is stored before the call so that "keep booking" after a price
     * change can insert the order from it.
     */
    PrepareBookingRequest mPrepareBookingRequest;
    /**
     * Prepare booking response. Order update reads its booking ref codes, and the price-change
     * dialog reads its hold statuses.
     */
    PrepareBookingResponse mPrepareBookingResponse;
    /**
     * Promo sent with every checkout call while it is non-null. It is set by
     * prepareToApplyPromoCode and cleared when the promo is removed or the server rejects it.
     */
    PromoInfo promoInfoRequest;

    /**
     * Handles the promo button, which works in two modes chosen by its current label. When the
     * label equals the apply string, the code is checked and applied; otherwise the tap removes
     * the applied promo. Both modes need a chosen payment pair, because the checkout request
     * carries that pair.
     */
    private void applyClick() {

        OwayTravelApp.trackEvent("Flight Payment", "PromoCode", "Apply");
        hideSoftInputKeyboard();
        // The label, not a flag, picks the mode. The checkout success handler switches the label
        // to the "applied" text, so a later tap takes the remove branch.
        if (binding.button.getText().toString().equalsIgnoreCase(getResources().getString(R.string.apply))) {
            binding.inputField.setFocusable(true);
            // An empty code only marks the field in red and never calls the API.
            if (binding.inputField.getText().toString().isEmpty()) {
                binding.inputField.setBackgroundResource(R.drawable.bg_edit_text_error);
                binding.promoErrorText.setText(getString(R.string.promo_code_empty));
            } else {
                if (selectedCardCategoryId != null && selectedCardSubCategoryId != null) {
                    // eventParams is a shared static map, so it is cleared before this event's
                    // keys are added. Otherwise keys from earlier events would be sent too.
                    AnalyticsEvents.eventParams.clear();
                    AnalyticsEvents.eventParams.put(AnalyticsEvents.actionKey, AnalyticsEvents.applyPromoAction);
                    AnalyticsEvents.eventParams.put(AnalyticsEvents.promoCodeKey, binding.inputField.getText().toString());
                    AnalyticsLogger.logEvent(AnalyticsEvents.promoCategory, AnalyticsEvents.applyPromoEvent, FlightPaymentActivityV4.this, AnalyticsEvents.eventParams);
                    // This stores promoInfoRequest and starts the checkout call. The reply arrives
                    // later, after the field reset below has already run.
                    prepareToApplyPromoCode();
                    binding.promoErrorText.setText("");
                    // The field stays locked while a promo is in force. A rejected promo unlocks
                    // it in the checkout callback, and the remove branch unlocks it here.
                    binding.inputField.setFocusable(false);
                    binding.inputField.setBackgroundResource(R.drawable.bg_edit_text);
                } else {
                    binding.inputField.setBackgroundResource(R.drawable.bg_edit_text_error);
                    binding.promoErrorText.setText(getString(R.string.select_payment_first));
                }
            }
        } else {
            binding.inputField.setFocusable(true);
            binding.inputField.setFocusableInTouchMode(true);
            if (selectedCardCategoryId != null && selectedCardSubCategoryId != null) {
                // Promo state is cleared before the call because the request builder reads
                // promoInfoRequest. The refreshed price then comes back without any promo.
                promotionAmount = 0;
                promoInfoRequest = null;
                callAllCheckoutApiForCardChanged(selectedCardCategoryId, selectedCardSubCategoryId, true, false);
                binding.button.setText(getResources().getString(R.string.apply));
                binding.inputField.setText("");
                binding.inputField.setBackgroundResource(R.drawable.bg_edit_text);
            } else {
                binding.promoErrorText.setText(getString(R.string.select_payment_first));
                binding.inputField.setBackgroundResource(R.drawable.bg_edit_text_error);
            }
        }
    }


    /**
     * Rebuilds the whole price breakdown from FlightUtilV4.mFlightCheckoutResponse and does
     * nothing if that is null. promoInfo is non-null only when the server accepted a promo with a
     * positive amount. Each call also starts callConverterUSDApi, which refreshes the footer
     * conversion and both wallet totals.
     */
    private void calculatePriceAndShow(com.mobile.oway.myapplication.paymentV2.response.allCheckouts.PromoInfo promoInfo) {
        airlineTaxAmount = 0;
        FlightAllChekcoutSourceResponse mFlightCheckoutResponse = FlightUtilV4.mFlightCheckoutResponse;
        if (mFlightCheckoutResponse != null) {
            // The deal's grand total drives the bottom bar, the wallet conversion and the
            // other-currency display below.
            grandTotalAmount = mFlightCheckoutResponse.getRates().getDeal().getGrandTotal();
            String currencyType = FlightUtilV4.completeSearchData.getSearchFlightRequest().getCurrencyCode();
            // Called on every draw, so the wallet totals follow the latest grand total. It shows
            // the loading dialog and hides it when it finishes.
            callConverterUSDApi(grandTotalAmount);

            // Count labels get the plural note when the count is above 1. For example, 2 adults
            // read "2x " plus the adult label and the note in brackets, while 1 adult reads "1x "
            // plus the label alone. The child and infant labels follow the same rule.
            if (FlightUtilV4.completeSearchData.getSearchFlightRequest().getAdults() > 1)
                binding.priceBreakdown.adultCountText.setText(FlightUtilV4.completeSearchData.getSearchFlightRequest().getAdults() + "x " + getString(R.string.adult).concat(" (").concat(getString(R.string.plural_note)).concat(")"));
            else
                binding.priceBreakdown.adultCountText.setText(FlightUtilV4.completeSearchData.getSearchFlightRequest().getAdults() + "x " + getString(R.string.adult));

            if (FlightUtilV4.completeSearchData.getSearchFlightRequest().getChild() > 1)
                binding.priceBreakdown.childCountText.setText(FlightUtilV4.completeSearchData.getSearchFlightRequest().getChild() + "x " + getString(R.string.child).concat(" (").concat(getString(R.string.plural_note)).concat(")"));
            else
                binding.priceBreakdown.childCountText.setText(FlightUtilV4.completeSearchData.getSearchFlightRequest().getChild() + "x " + getString(R.string.child));

            if (FlightUtilV4.completeSearchData.getSearchFlightRequest().getInfants() > 1)
                binding.priceBreakdown.infantCountText.setText(FlightUtilV4.completeSearchData.getSearchFlightRequest().getInfants() + "x " + getString(R.string.infant).concat(" (").concat(getString(R.string.plural_note)).concat(")"));
            else
                binding.priceBreakdown.infantCountText.setText(FlightUtilV4.completeSearchData.getSearchFlightRequest().getInfants() + "x " + getString(R.string.infant));

            boolean isAdultAmountAvailabel = false, isChildAmountAvailabel = false, isInfantAmountAvailabel = false;


            // The insurance row follows the insurance info on the last checkout request, not the
            // response. The request builder replaces mAllCheckoutRequest before every checkout
            // call, so the row matches the request that was last priced.
            CheckoutInsuranceInfo checkoutInsuranceInfo = FlightUtilV4.mAllCheckoutRequest.getInsuranceInfo();
            if (checkoutInsuranceInfo != null) {
                binding.priceBreakdown.insuranceLayout.setVisibility(View.VISIBLE);
                binding.priceBreakdown.insuranceLabelText.setText(getString(R.string.insurance));
                binding.priceBreakdown.insuranceAmountText.setText(currencyType + " " + TravelHelper.formatAmount(FlightUtilV4.mFlightCheckoutResponse.getRates().getDeal().getInsuranceAmount(), currencyType));
            } else
                binding.priceBreakdown.insuranceLayout.setVisibility(View.GONE);

            airlineTaxAmount = FlightUtilV4.mFlightCheckoutResponse.getRates().getDeal().getTaxAmount();


            // A traveler type with a count of 0 gets an amount of 0 and has its row hidden below.
            // Any other count takes the per-type price from the deal.
            if (FlightUtilV4.completeSearchData.getSearchFlightRequest().getAdults() != 0) {
                isAdultAmountAvailabel = true;
                adultAmount = FlightUtilV4.mFlightCheckoutResponse.getRates().getDeal().getAdultPrice();
                binding.priceBreakdown.adultAmountText.setText(currencyType + " " + TravelHelper.formatAmount(adultAmount, currencyType));
            } else {
                adultAmount = 0;
            }


            if (FlightUtilV4.completeSearchData.getSearchFlightRequest().getChild() != 0) {
                isChildAmountAvailabel = true;
                childAmount = FlightUtilV4.mFlightCheckoutResponse.getRates().getDeal().getChildPrice();
                binding.priceBreakdown.childAmountText.setText(currencyType + " " + TravelHelper.formatAmount(childAmount, currencyType));
            } else {
                childAmount = 0;
            }

            if (FlightUtilV4.completeSearchData.getSearchFlightRequest().getInfants() != 0) {
                isInfantAmountAvailabel = true;
                infantAmount = FlightUtilV4.mFlightCheckoutResponse.getRates().getDeal().getInfantPrice();
                binding.priceBreakdown.infantAmountText.setText(currencyType + " " + TravelHelper.formatAmount(infantAmount, currencyType));
            } else {
                infantAmount = 0;
            }


            if (isAdultAmountAvailabel) {
                binding.priceBreakdown.adultRow.setVisibility(View.VISIBLE);
                binding.priceBreakdown.adultAmountText.setVisibility(View.VISIBLE);
                binding.priceBreakdown.adultCountText.setVisibility(View.VISIBLE);
            } else {
                binding.priceBreakdown.adultRow.setVisibility(View.GONE);
                binding.priceBreakdown.adultAmountText.setVisibility(View.GONE);
                binding.priceBreakdown.adultCountText.setVisibility(View.GONE);
            }


            if (isChildAmountAvailabel) {
                binding.priceBreakdown.childRow.setVisibility(View.VISIBLE);
                binding.priceBreakdown.childAmountText.setVisibility(View.VISIBLE);
                binding.priceBreakdown.childCountText.setVisibility(View.VISIBLE);
            } else {
                binding.priceBreakdown.childRow.setVisibility(View.GONE);
                binding.priceBreakdown.childAmountText.setVisibility(View.GONE);
                binding.priceBreakdown.childCountText.setVisibility(View.GONE);
            }


            if (isInfantAmountAvailabel) {
                binding.priceBreakdown.infantRow.setVisibility(View.VISIBLE);
                binding.priceBreakdown.infantAmountText.setVisibility(View.VISIBLE);
                binding.priceBreakdown.infantCountText.setVisibility(View.VISIBLE);
            } else {
                binding.priceBreakdown.infantRow.setVisibility(View.GONE);
                binding.priceBreakdown.infantAmountText.setVisibility(View.GONE);
                binding.priceBreakdown.infantCountText.setVisibility(View.GONE);
            }

            // The tier amount is not charged for users with the "EMP" user code
            if (OwayTravelApp.getInstance().getSignedInUser(FlightPaymentActivityV4.this) != null && OwayTravelApp.getInstance().getSignedInUser(FlightPaymentActivityV4.this).getUserCode().equals("EMP"))
                taxAndFeesAmount = 0;
            else
                taxAndFeesAmount = FlightUtilV4.mFlightCheckoutResponse.getRates().getDeal().getTierAmount();

            // Subtotal, tax, tier and processing fee come straight from the deal; none is summed
            // on the client.
            subTotalAmount = FlightUtilV4.mFlightCheckoutResponse.getRates().getDeal().getSubTotal();
            binding.priceBreakdown.subTotalText.setText(currencyType + " " + TravelHelper.formatAmount(subTotalAmount, currencyType));

            // The sign is written out by hand. A tier amount of -5 shows as "-" plus the currency
            // and 5, because Math.abs drops the minus; 5 shows as "+" plus the currency and 5.
            if (taxAndFeesAmount >= 0)
                binding.priceBreakdown.taxAndFeesText.setText("+" + currencyType + " " + TravelHelper.formatAmount(taxAndFeesAmount, currencyType));
            else
                binding.priceBreakdown.taxAndFeesText.setText("-" + currencyType + " " + TravelHelper.formatAmount(Math.abs(taxAndFeesAmount), currencyType));

            binding.priceBreakdown.airlineTaxText.setText("+" + currencyType + " " + TravelHelper.formatAmount(airlineTaxAmount, currencyType));

            processingFeesAmount = FlightUtilV4.mFlightCheckoutResponse.getRates().getDeal().getPaymentProcessingAmount();
            binding.priceBreakdown.processingFeeText.setText("+" + currencyType + " " + TravelHelper.formatAmount(processingFeesAmount, currencyType));

            // Stays 0 unless the promo says it applies to insurance only; 0 puts the promotion row
            // above the insurance row.
            int onlyInsurance = 0;
            // When the promo has an amount, the discount flags and amount go into static
            // FlightUtilV4 fields that other screens read. The int cast truncates, so 12.75 is
            // stored as 12. Without a promo the flags reset to "No" and 0.
            if (promoInfo != null && promoInfo.getPromoAmount() != null) {
                promotionAmount = promoInfo.getPromoAmount();
                FlightUtilV4.discountApplied = "Yes";
                FlightUtilV4.discountAmount = (int) promotionAmount;
                onlyInsurance = promoInfo.getOnlyInsurance();
                binding.priceBreakdown.promoCodeText.setText("(".concat(binding.inputField.getText().toString()).concat(")"));
            } else {
                promotionAmount = 0;
                FlightUtilV4.discountApplied = "No";
                FlightUtilV4.discountAmount = 0;
                binding.priceBreakdown.promoCodeText.setText("");
            }

            // The discount comes from the deal whether or not a promo applies; the promotion line
            // shows the promo amount on its own.
            binding.priceBreakdown.discountText.setText("-" + currencyType + " " + TravelHelper.formatAmount(FlightUtilV4.mFlightCheckoutResponse.getRates().getDeal().getDiscountAmount(), currencyType));
            binding.priceBreakdown.promotionAmountText.setText("-" + currencyType + " " + TravelHelper.formatAmount(promotionAmount, currencyType));

            // Orders the insurance and promotion rows depending on whether the promo applies to insurance only
            if (onlyInsurance == 1) {
                // addRule replaces the existing BELOW rule of each view. Switching between the two
                // orders on a later draw therefore leaves no stale rule behind. With onlyInsurance
                // set, insurance sits under the fees and the promotion sits under insurance.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.priceBreakdown.insuranceLayout.getLayoutParams();
                params.addRule(RelativeLayout.BELOW, binding.priceBreakdown.feesLayout.getId());
                binding.priceBreakdown.insuranceLayout.setLayoutParams(params);

                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) binding.priceBreakdown.promotionLayout.getLayoutParams();
                params2.addRule(RelativeLayout.BELOW, binding.priceBreakdown.insuranceLayout.getId());
                binding.priceBreakdown.promotionLayout.setLayoutParams(params2);
            } else {
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) binding.priceBreakdown.promotionLayout.getLayoutParams();
                params2.addRule(RelativeLayout.BELOW, binding.priceBreakdown.feesLayout.getId());
                binding.priceBreakdown.promotionLayout.setLayoutParams(params2);

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.priceBreakdown.insuranceLayout.getLayoutParams();
                params.addRule(RelativeLayout.BELOW, binding.priceBreakdown.promotionLayout.getId());
                binding.priceBreakdown.insuranceLayout.setLayoutParams(params);
            }


            // The breakdown shows the deal total, while the bottom bar shows the grand total from
            // the start of this method.
            binding.priceBreakdown.totalText.setText(currencyType + " " + TravelHelper.formatAmount(FlightUtilV4.mFlightCheckoutResponse.getRates().getDeal().getTotal(), currencyType));
            binding.bottomBar.totalPriceText.setText(currencyType + " " + TravelHelper.formatAmount(grandTotalAmount, currencyType));

            // Only an inventory priced in the app's "other" currency gets the converted figures
            // from showInventoryRate.
            if (FlightUtilV4.mFlightCheckoutResponse.getRates().getInventory().getCurrencyCode().equals(OwayTravelApp.getInstance().getOtherCurrencyName(FlightPaymentActivityV4.this))) {
                calculateToExchangeCurrencyAmount(grandTotalAmount, FlightUtilV4.mFlightCheckoutResponse.getRates().getDeal().getTotal());
            }
        }


    }

    /**
     * Checks the same currency match again before showInventoryRate, so the method works even when
     * called without the caller's check.
     */
    private void calculateToExchangeCurrencyAmount(double grandTotalPrice, double totalPrice) {
        if (FlightUtilV4.mFlightCheckoutResponse.getRates().getInventory().getCurrencyCode().equals(OwayTravelApp.getInstance().getOtherCurrencyName(FlightPaymentActivityV4.this))) {
            showInventoryRate(grandTotalPrice, totalPrice);
        }

    }

    /**
     * Builds a new checkout request and sends it for the given payment pair. b shows the loading
     * dialog; isPriceChange opens the price-change sheet after success. Passenger counts, source
     * and fare type come from the previous request, and rates come from the confirm-flight
     * response. Any pair other than exactly 6 and 25 takes the first branch with version "v4".
     * Pair 6/25 takes the wallet branch with version "v2", which adds wallet fields and runs only
     * when signedInUser is non-null.
     */
    private void callAllCheckoutApiForCardChanged(Integer categoryId, Integer subCategoryId, boolean b, boolean isPriceChange) {
        if (b) {
            showLoadingDialog(this);
        }
        // Category 6 / sub-category 25 needs the signed-in user's wallet details
        if (categoryId != 6 || subCategoryId != 25) {
            // For example, pairs 6/24 and 5/25 both come here, because only the exact pair 6 with
            // 25 goes to the wallet branch.
            FlightAllCheckOutRequest flightAllCheckOutRequest = new FlightAllCheckOutRequest();
            flightAllCheckOutRequest.setVersion("v4");
            flightAllCheckOutRequest.setChannelType(FlightUtilV4.FLIGHT_V4_CHANNEL_TYPE);
            flightAllCheckOutRequest.setSubChannelType(FlightUtilV4.FLIGHT_V4_SUB_CHANNEL_TYPE);
            flightAllCheckOutRequest.setProductId(2);
            flightAllCheckOutRequest.setUserRoleId(4);
            flightAllCheckOutRequest.setFlightVersion("4");
            flightAllCheckOutRequest.setFeature(AppConfig.revampName);
            flightAllCheckOutRequest.setDynamicDeepLink(true);
            flightAllCheckOutRequest.setSource(FlightUtilV4.mFlightCheckoutResponse.getSource());
            flightAllCheckOutRequest.setApiKey(AppConfig.cryptoKeyOne);
            flightAllCheckOutRequest.setAdult(FlightUtilV4.mAllCheckoutRequest.getAdult());
            flightAllCheckOutRequest.setChild(FlightUtilV4.mAllCheckoutRequest.getChild());
            flightAllCheckOutRequest.setInfant(FlightUtilV4.mAllCheckoutRequest.getInfant());
            flightAllCheckOutRequest.setFareType(FlightUtilV4.mAllCheckoutRequest.getFareType());

            CheckoutInsuranceInfo insuranceInfo = new CheckoutInsuranceInfo();
            CheckoutInsuranceInfo.Rate rates = new CheckoutInsuranceInfo.Rate();
            // Insurance is built from the shared booking's passengers; a passenger counts only
            // with both the insurance flag and insurance data.
            ArrayList<PassengerInfo> passengerInfoArrayList = BookingDataManager.getInstance().booking.getPassengerInfoArrayList();
            for (PassengerInfo passengerInfo : passengerInfoArrayList) {
                if (passengerInfo.isCheckInsuranceInfo() && passengerInfo.getCheckoutInsuranceInfoData() != null) {
                    // A passenger of each type fills the whole rate list for that type from the
                    // FlightUtilV4 insurance lists, not one entry for that passenger. More
                    // passengers of the same type build the same list again.
                    if (passengerInfo.getPassengerType() == 1) {
                        ArrayList<CheckoutInsuranceInfo.Rate.Adult> adult1 = new ArrayList<>();
                        for (int i = 0; i < FlightUtilV4.adultArrayList.size(); i++) {
                            CheckoutInsuranceInfo.Rate.Adult adult = new CheckoutInsuranceInfo.Rate.Adult();
                            adult.setDeal(FlightUtilV4.adultArrayList.get(i).getDeal());
                            adult.setInventory(FlightUtilV4.adultArrayList.get(i).getInventory());
                            adult1.add(adult);
                        }
                        rates.setAdult(adult1);
                    }
                    if (passengerInfo.getPassengerType() == 2) {
                        ArrayList<CheckoutInsuranceInfo.Rate.Child> adultArrayList = new ArrayList<>();
                        for (int i = 0; i < FlightUtilV4.insuranceChildList.size(); i++) {
                            CheckoutInsuranceInfo.Rate.Child adult = new CheckoutInsuranceInfo.Rate.Child();
                            adult.setDeal(FlightUtilV4.insuranceChildList.get(i).getDeal());
                            adult.setInventory(FlightUtilV4.insuranceChildList.get(i).getInventory());
                            adultArrayList.add(adult);
                        }
                        rates.setChild(adultArrayList);
                    }
                    if (passengerInfo.getPassengerType() == 3) {
                        ArrayList<CheckoutInsuranceInfo.Rate.Infant> infantArrayList = new ArrayList<>();
                        for (int i = 0; i < FlightUtilV4.insuranceInfantList.size(); i++) {
                            CheckoutInsuranceInfo.Rate.Infant adult = new CheckoutInsuranceInfo.Rate.Infant();
                            adult.setDeal(FlightUtilV4.insuranceInfantList.get(i).getDeal());
                            adult.setInventory(FlightUtilV4.insuranceInfantList.get(i).getInventory());
                            infantArrayList.add(adult);
                        }
                        rates.setInfant(infantArrayList);
                    }
                    // The complimentary flag is set on each qualifying passenger, so the last one
                    // in the list decides it. With no qualifying passenger the request keeps no
                    // insurance info.
                    insuranceInfo.setComplimentaryFlag(passengerInfo.getCheckoutInsuranceInfoData().isComplimentaryFlag());
                    insuranceInfo.setRate(rates);
                    flightAllCheckOutRequest.setInsuranceInfo(insuranceInfo);
                }
            }
            if (flightAllCheckOutRequest.getInsuranceInfo() != null) {
                // isCheckInsuranceInfo is set here and cleared in the else branch, so the
                // insurance row follows whether this request carries insurance.
                FlightUtilV4.isCheckInsuranceInfo = true;
                FlightUtilV4.selectCheckOutInsuranceInfo = flightAllCheckOutRequest.getInsuranceInfo();
            } else {
                FlightUtilV4.isCheckInsuranceInfo = false;
                FlightUtilV4.selectCheckOutInsuranceInfo = null;
            }
            // The content section's insurance row is shown or cleared to match the request that is
            // about to be sent.
            if (FlightUtilV4.isCheckInsuranceInfo) {
                binding.contentSection.insuranceLayout.setVisibility(View.VISIBLE);
                binding.contentSection.insuranceLabel.setText(getString(R.string.insuranceLabel));
            } else {
                binding.contentSection.insuranceValue.setText("");
                binding.contentSection.insuranceLayout.setVisibility(View.GONE);
            }
            // In this branch the payment detail carries only the two IDs, with no wallet currency
            // or user fields.
            PaymentMethodDetailInfo paymentMethodDetailInfo = new PaymentMethodDetailInfo();
            paymentMethodDetailInfo.setCategoryId(categoryId);
            paymentMethodDetailInfo.setSubCategoryId(subCategoryId);
            flightAllCheckOutRequest.setPaymentMethodDetailInfo(paymentMethodDetailInfo);
            if (promoInfoRequest != null) {
                flightAllCheckOutRequest.setPromoInfo(promoInfoRequest);
            } else {
                flightAllCheckOutRequest.setPromoInfo(null);
            }
            // Rates always come from the confirm-flight response, so each checkout prices from the
            // same base and not from the last checkout reply.
            flightAllCheckOutRequest.setRates(FlightUtilV4.mConfirmFlightResponse.getRates());
            // Stored before sending, so calculatePriceAndShow and callOrderInsurancInsertApi read
            // this request even when the call then fails.
            FlightUtilV4.mAllCheckoutRequest = flightAllCheckOutRequest;

            ApiClient.checkoutFlightSource(flightAllCheckOutRequest, new ApiCallback<FlightAllChekcoutSourceResponse>() {

                @Override
                public void fail(String message) {
                    hideLoadingDialog(FlightPaymentActivityV4.this);
                    showAlertDialog(FlightPaymentActivityV4.this, message, getResources().getString(R.string.alertTitle));
                }

                @SuppressLint("SetTextI18n")
                @Override
                public void success(int code, String messages, FlightAllChekcoutSourceResponse mFlightCheckoutRespons) {
                    // The new response replaces the shared one before any drawing, because
                    // calculatePriceAndShow reads it from FlightUtilV4.
                    FlightUtilV4.mFlightCheckoutResponse = mFlightCheckoutRespons;
                    Gson gson = new Gson();
                    // A first promo entry with code 200 counts as accepted. With code 200 the
                    // prices are drawn again, promo included, only when its amount is positive.
                    if (mFlightCheckoutRespons.getPromoInfo() != null && mFlightCheckoutRespons.getPromoInfo().size() > 0 && mFlightCheckoutRespons.getPromoInfo().get(0).getCode() == 200) {
                        if (mFlightCheckoutRespons.getPromoInfo().get(0).getPromoAmount() != null && mFlightCheckoutRespons.getPromoInfo().get(0).getPromoAmount() > 0) {
                            binding.button.setText(getResources().getString(R.string.promoButtonApplied));
                            binding.textLabel10.setText("");
                            calculatePriceAndShow(mFlightCheckoutRespons.getPromoInfo().get(0));
                        }
                    } else {
                        // A promo entry with another code is a rejection. The input, promo fields
                        // and button label reset, and the server message is shown. Prices are then
                        // drawn without a promo, and that also happens when no promo entry came
                        // back at all.
                        if (mFlightCheckoutRespons.getPromoInfo() != null && mFlightCheckoutRespons.getPromoInfo().size() > 0) {
                            gson.toJson(mFlightCheckoutRespons.getPromoInfo());
                            binding.inputField.setFocusable(true);
                            binding.inputField.setFocusableInTouchMode(true);
                            binding.textLabel10.setText("");
                            binding.inputField.setText("");
                            promotionAmount = 0.0;
                            promoInfoRequest = null;
                            binding.button.setText(getResources().getString(R.string.promoButtonDefault));
                            showAlertDialog(FlightPaymentActivityV4.this, mFlightCheckoutRespons.getPromoInfo().get(0).getMessage(), getResources().getString(R.string.alertTitle));
                        }
                        calculatePriceAndShow(null);
                    }
                    hideLoadingDialog(FlightPaymentActivityV4.this);
                    // The wallet check runs only when no promo amount came back and one of the
                    // wallet radios is checked.
                    if (mFlightCheckoutRespons.getPromoInfo() == null || mFlightCheckoutRespons.getPromoInfo().size() == 0 || mFlightCheckoutRespons.getPromoInfo().get(0).getPromoAmount() == null) {
                        if (binding.radioButtonFirst.isChecked() || binding.radioButtonThird.isChecked()) {
                            // Re-check the wallet balance once the new price is shown
                            Handler handler = new Handler();
                            // Runs 500 ms later on the current thread's looper. It reads whatever
                            // wallet totals the converter call started during drawing has written
                            // by then.
                            handler.postDelayed(() -> {
                                if (!checkAmountWallet()) {
                                    AnalyticsLogger.logSimpleEvent(AnalyticsEvents.insufficientBalanceEvent, AnalyticsEvents.dialogType, FlightPaymentActivityV4.this);
                                    alertFlightDialog(FlightPaymentActivityV4.this, getString(R.string.walletAlertTitle), FlightPaymentActivityV4.this.getString(R.string.walletAlertMessage), FlightPaymentActivityV4.this.getString(R.string.walletAlertButton), R.drawable.wallet_alert_icon, false, null);
                                    // With too little balance the card option is checked. Its
                                    // listener shows the payment grid and clears the selected IDs.
                                    binding.radioButtonSecond.setChecked(true);
                                    binding.radioButtonFirst.setChecked(false);
                                    binding.radioButtonThird.setChecked(false);
                                    if (binding.bottomLayout.getVisibility() == View.GONE) {
                                        selectedCardCategoryId = null;
                                        selectedCardSubCategoryId = null;
                                    }
                                }
                            }, 500);
                        }
                    }

                    // The new grand total is stored for showPriceChangeDialog, which compares it
                    // with the total saved before prepare booking started this call.
                    if (isPriceChange) {
                        FlightUtilV4.newChangeOriginAmt = FlightUtilV4.mFlightCheckoutResponse.getRates().getDeal().getGrandTotal();
                        showPriceChangeDialog();
                    }

                }
            });
        } else {
            // The wallet branch runs only for a signed-in user; for a guest no request is built.
            if (signedInUser != null) {
                FlightAllCheckOutRequest flightAllCheckOutRequest = new FlightAllCheckOutRequest();
                flightAllCheckOutRequest.setVersion("v2");
                flightAllCheckOutRequest.setChannelType(FlightUtilV4.FLIGHT_V4_CHANNEL_TYPE);
                flightAllCheckOutRequest.setSubChannelType(FlightUtilV4.FLIGHT_V4_SUB_CHANNEL_TYPE);
                flightAllCheckOutRequest.setProductId(2);
                flightAllCheckOutRequest.setUserRoleId(4);
                flightAllCheckOutRequest.setFlightVersion("4");
                flightAllCheckOutRequest.setFeature(AppConfig.revampName);
                flightAllCheckOutRequest.setDynamicDeepLink(true);
                flightAllCheckOutRequest.setSource(FlightUtilV4.mFlightCheckoutResponse.getSource());
                flightAllCheckOutRequest.setApiKey(AppConfig.cryptoKeyOne);
                flightAllCheckOutRequest.setAdult(FlightUtilV4.mAllCheckoutRequest.getAdult());
                flightAllCheckOutRequest.setChild(FlightUtilV4.mAllCheckoutRequest.getChild());
                flightAllCheckOutRequest.setInfant(FlightUtilV4.mAllCheckoutRequest.getInfant());
                flightAllCheckOutRequest.setFareType(FlightUtilV4.mAllCheckoutRequest.getFareType());

                CheckoutInsuranceInfo insuranceInfo = new CheckoutInsuranceInfo();
                CheckoutInsuranceInfo.Rate rates = new CheckoutInsuranceInfo.Rate();
                ArrayList<PassengerInfo> passengerInfoArrayList = BookingDataManager.getInstance().booking.getPassengerInfoArrayList();
                for (PassengerInfo passengerInfo : passengerInfoArrayList) {
                    if (passengerInfo.isCheckInsuranceInfo() && passengerInfo.getCheckoutInsuranceInfoData() != null) {
                        if (passengerInfo.getPassengerType() == 1) {
                            ArrayList<CheckoutInsuranceInfo.Rate.Adult> adult1 = new ArrayList<>();
                            for (int i = 0; i < FlightUtilV4.adultArrayList.size(); i++) {
                                CheckoutInsuranceInfo.Rate.Adult adult = new CheckoutInsuranceInfo.Rate.Adult();
                                adult.setDeal(FlightUtilV4.adultArrayList.get(i).getDeal());
                                adult.setInventory(FlightUtilV4.adultArrayList.get(i).getInventory());
                                adult1.add(adult);
                            }
                            rates.setAdult(adult1);
                        }
                        if (passengerInfo.getPassengerType() == 2) {
                            ArrayList<CheckoutInsuranceInfo.Rate.Child> adultArrayList = new ArrayList<>();
                            for (int i = 0; i < FlightUtilV4.insuranceChildList.size(); i++) {
                                CheckoutInsuranceInfo.Rate.Child adult = new CheckoutInsuranceInfo.Rate.Child();
                                adult.setDeal(FlightUtilV4.insuranceChildList.get(i).getDeal());
                                adult.setInventory(FlightUtilV4.insuranceChildList.get(i).getInventory());
                                adultArrayList.add(adult);
                            }
                            rates.setChild(adultArrayList);
                        }
                        if (passengerInfo.getPassengerType() == 3) {
                            ArrayList<CheckoutInsuranceInfo.Rate.Infant> infantArrayList = new ArrayList<>();
                            for (int i = 0; i < FlightUtilV4.insuranceInfantList.size(); i++) {
                                CheckoutInsuranceInfo.Rate.Infant adult = new CheckoutInsuranceInfo.Rate.Infant();
                                adult.setDeal(FlightUtilV4.insuranceInfantList.get(i).getDeal());
                                adult.setInventory(FlightUtilV4.insuranceInfantList.get(i).getInventory());
                                infantArrayList.add(adult);
                            }
                            rates.setInfant(infantArrayList);
                        }
                        insuranceInfo.setComplimentaryFlag(passengerInfo.getCheckoutInsuranceInfoData().isComplimentaryFlag());
                        insuranceInfo.setRate(rates);
                        flightAllCheckOutRequest.setInsuranceInfo(insuranceInfo);
                    }
                }
                if (flightAllCheckOutRequest.getInsuranceInfo() != null) {
                    FlightUtilV4.isCheckInsuranceInfo = true;
                    FlightUtilV4.selectCheckOutInsuranceInfo = flightAllCheckOutRequest.getInsuranceInfo();
                } else {
                    FlightUtilV4.isCheckInsuranceInfo = false;
                    FlightUtilV4.selectCheckOutInsuranceInfo = null;
                }
                if (FlightUtilV4.isCheckInsuranceInfo) {
                    binding.contentSection.insuranceLayout.setVisibility(View.VISIBLE);
                    binding.contentSection.insuranceLabel.setText(getString(R.string.insuranceLabel));
                } else {
                    binding.contentSection.insuranceValue.setText("");
                    binding.contentSection.insuranceLayout.setVisibility(View.GONE);
                }
                PaymentMethodDetailInfo paymentMethodDetailInfo = new PaymentMethodDetailInfo();
                paymentMethodDetailInfo.setCategoryId(categoryId);
                paymentMethodDetailInfo.setSubCategoryId(subCategoryId);
                // Wallet fields depend on the user code. "CUS" always pays in MMK with user type
                // 2. "AGT" and "SGT" pay in MMK when the first radio is checked and in USD
                // otherwise, with user type 4 for "SGT" and 3 for "AGT". Any other code sets no
                // wallet fields.
                if (signedInUser.getUserCode().equalsIgnoreCase("CUS")) {
                    paymentMethodDetailInfo.setWalletCurrency("MMK");
                    paymentMethodDetailInfo.setUserId(signedInUser.getDecryptedId());
                    paymentMethodDetailInfo.setUserTypeId(2);
                } else if (signedInUser.getUserCode().equalsIgnoreCase("AGT") || signedInUser.getUserCode().equalsIgnoreCase("SGT")) {
                    if (binding.radioButtonFirst.isChecked()) {
                        paymentMethodDetailInfo.setWalletCurrency("MMK");
                    } else {
                        paymentMethodDetailInfo.setWalletCurrency("USD");
                    }
                    paymentMethodDetailInfo.setUserId(signedInUser.getDecryptedId());
                    if (signedInUser.getUserCode().equalsIgnoreCase("SGT")) {
                        paymentMethodDetailInfo.setUserTypeId(4);
                    } else {
                        paymentMethodDetailInfo.setUserTypeId(3);
                    }
                }

                flightAllCheckOutRequest.setPaymentMethodDetailInfo(paymentMethodDetailInfo);
                if (promoInfoRequest != null) {
                    flightAllCheckOutRequest.setPromoInfo(promoInfoRequest);
                } else {
                    flightAllCheckOutRequest.setPromoInfo(null);
                }
                // As in the first branch, rates come from the confirm response and the request is
                // stored before it is sent.
                flightAllCheckOutRequest.setRates(FlightUtilV4.mConfirmFlightResponse.getRates());
                FlightUtilV4.mAllCheckoutRequest = flightAllCheckOutRequest;

                ApiClient.checkoutFlightSource(flightAllCheckOutRequest, new ApiCallback<FlightAllChekcoutSourceResponse>() {

                    @Override
                    public void fail(String message) {
                        hideLoadingDialog(FlightPaymentActivityV4.this);
                        showAlertDialog(FlightPaymentActivityV4.this, message, getResources().getString(R.string.alertTitle));
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void success(int code, String messages, FlightAllChekcoutSourceResponse mFlightCheckoutRespons) {
                        // This reply is handled exactly as in the first branch: store the
                        // response, draw the promo, check the wallet, then show the price change.
                        FlightUtilV4.mFlightCheckoutResponse = mFlightCheckoutRespons;
                        Gson gson = new Gson();
                        if (mFlightCheckoutRespons.getPromoInfo() != null && mFlightCheckoutRespons.getPromoInfo().size() > 0 && mFlightCheckoutRespons.getPromoInfo().get(0).getCode() == 200) {
                            if (mFlightCheckoutRespons.getPromoInfo().get(0).getPromoAmount() != null && mFlightCheckoutRespons.getPromoInfo().get(0).getPromoAmount() > 0) {
                                binding.button.setText(getResources().getString(R.string.promoButtonApplied));
                                binding.textLabel10.setText("");
                                calculatePriceAndShow(mFlightCheckoutRespons.getPromoInfo().get(0));
                            }
                        } else {
                            if (mFlightCheckoutRespons.getPromoInfo() != null && mFlightCheckoutRespons.getPromoInfo().size() > 0) {
                                gson.toJson(mFlightCheckoutRespons.getPromoInfo());
                                binding.inputField.setFocusable(true);
                                binding.inputField.setFocusableInTouchMode(true);
                                binding.textLabel10.setText("");
                                binding.inputField.setText("");
                                promotionAmount = 0.0;
                                promoInfoRequest = null;
                                binding.button.setText(getResources().getString(R.string.promoButtonDefault));
                                showAlertDialog(FlightPaymentActivityV4.this, mFlightCheckoutRespons.getPromoInfo().get(0).getMessage(), getResources().getString(R.string.alertTitle));
                            }
                            calculatePriceAndShow(null);
                        }
                        hideLoadingDialog(FlightPaymentActivityV4.this);
                        // The delayed wallet check and the fallback to the card option work as in
                        // the first branch.
                        if (mFlightCheckoutRespons.getPromoInfo() == null || mFlightCheckoutRespons.getPromoInfo().size() == 0 || mFlightCheckoutRespons.getPromoInfo().get(0).getPromoAmount() == null) {
                            if (binding.radioButtonFirst.isChecked() || binding.radioButtonThird.isChecked()) {
                                // Re-check the wallet balance once the new price is shown
                                Handler handler = new Handler();
                                handler.postDelayed(() -> {
                                    if (!checkAmountWallet()) {
                                        AnalyticsLogger.logSimpleEvent(AnalyticsEvents.insufficientBalanceEvent, AnalyticsEvents.dialogType, FlightPaymentActivityV4.this);
                                        alertFlightDialog(FlightPaymentActivityV4.this, getString(R.string.walletAlertTitle), FlightPaymentActivityV4.this.getString(R.string.walletAlertMessage), FlightPaymentActivityV4.this.getString(R.string.walletAlertButton), R.drawable.wallet_alert_icon, false, null);
                                        binding.radioButtonSecond.setChecked(true);
                                        binding.radioButtonFirst.setChecked(false);
                                        binding.radioButtonThird.setChecked(false);
                                        if (binding.bottomLayout.getVisibility() == View.GONE) {
                                            selectedCardCategoryId = null;
                                            selectedCardSubCategoryId = null;
                                        }
                                    }
                                }, 500);
                            }
                        }
                        // Same price-change step as in the first branch.
                        if (isPriceChange) {
                            FlightUtilV4.newChangeOriginAmt = FlightUtilV4.mFlightCheckoutResponse.getRates().getDeal().getGrandTotal();
                            showPriceChangeDialog();
                        }

                    }
                });

            }
        }
    }

    /**
     * Last step of the payment chain. It confirms the booking for the order and flight order IDs
     * and opens the e-ticket screen. The wallet pair sends email flag 0 and every other pair sends
     * 1. Both IDs must be non-null, because the comparison unboxes them.
     */
    private void callConfirmBookingApi(final OrderInsertResponse orderInsertResponse,
                                       final MakePaymentResponse makePaymentResponse) {
        ConfirmBookingRequest request = new ConfirmBookingRequest();

        request.setApiKey(AppConfig.authKeySecondary);
        request.setChannelType(FlightUtilV4.FLIGHT_V4_CHANNEL_TYPE);
        request.setOrderId(makePaymentResponse.getPayResponse().getOrderId());
        request.setFlightOrderId(orderInsertResponse.getFlightOrderId());
        request.setFlightVersion("4");

        if (selectedCardCategoryId == 6 && selectedCardSubCategoryId == 25) {
            request.setEmailFlag(0);
        } else
            request.setEmailFlag(1);

        ApiClient.confirmBooking(request, new ApiCallback<ConfirmBookingResponse>() {
            @Override
            public void success(int code, String message, ConfirmBookingResponse response) {

                // Confirm response, sub-category and notice flag go into FlightUtilV4 for the
                // e-ticket screen. This activity stays in the back stack.
                FlightUtilV4.mConfirmBookingResponse = response;
                FlightUtilV4.subCatogoryId = selectedCardSubCategoryId;
                FlightUtilV4.isNotiMessage = isNotiMessage;
                hideLoadingDialog(FlightPaymentActivityV4.this);
                Intent intent = new Intent(FlightPaymentActivityV4.this, FlightETicketActivityV4.class);
                startActivity(intent);
            }

            @Override
            public void fail(String message) {
                hideLoadingDialog(FlightPaymentActivityV4.this);
                Toast.makeText(FlightPaymentActivityV4.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Fills in the footer's other-currency total and sets both wallet totals. When the app
     * currency matches the confirm response's inventory currency, the converter API gives a rate
     * for one unit. Otherwise the inventory grand total is used directly, with no call.
     */
    private void callConverterUSDApi(final double amount) {

        showLoadingDialog(this);
        Log.e("TAG", "currency code==" + OwayTravelApp.getInstance().getCurrency(this).getCurrencyName() + ", " + FlightUtilV4.mConfirmFlightResponse.getRates().getInventory().getCurrencyCode());
        Log.e("TAG", "currency code checkout==" + OwayTravelApp.getInstance().getCurrency(this).getCurrencyName() + ", " + FlightUtilV4.mFlightCheckoutResponse.getRates().getInventory().getCurrencyCode());

        if (OwayTravelApp.getInstance().getCurrency(this).getCurrencyName().equalsIgnoreCase(FlightUtilV4.mConfirmFlightResponse.getRates().getInventory().getCurrencyCode())) {
            final String currencyName = OwayTravelApp.getInstance().getCurrency(this).getCurrencyName();
            // Only two codes are handled: MMK converts to USD, and any other currency converts to
            // MMK.
            final String convertCurrency = OwayTravelApp.getInstance().getCurrency(this).getCurrencyName().equalsIgnoreCase("MMK") ? "USD" : "MMK";
            ConverterRequest request = new ConverterRequest();
            request.setApiKey(AppConfig.authKeyTertiary);
            request.setConvertCurrency(convertCurrency);
            request.setOriginCurrency(currencyName);
            // Asking for an amount of 1.0 makes getConvertAmount work as a per-unit rate, which is
            // multiplied by the grand total below. For example, 120 USD at a rate of 2100 gives
            // 252000 MMK.
            request.setAmount(1.0);
            request.setChannelType(2);

            String converterRequest = new Gson().toJson(request);

            System.out.println("converterRequest \n" + converterRequest);

            ApiClient.convertCurrency(request, new ApiCallback<ConverterResponse>() {
                @Override
                @SuppressLint("SetTextI18n")
                public void success(int code, String message, ConverterResponse response) {
                    hideLoadingDialog(FlightPaymentActivityV4.this);
                    double totalAmt = 0.0;
                    // On a code other than 200 the footer is left as it was and totalAmt stays 0.
                    // That 0 then becomes the converted side of the wallet totals.
                    if (code == 200) {
                        totalAmt = amount * response.getConvertAmount();
                        if (convertCurrency.equals("MMK"))
                            binding.footerSection.convertedAmountText.setText(getString(R.string.totalAmountLabel) + "  MMK " + TravelHelper.formatPriceForCurrencyCode(totalAmt, "MMK"));
                        else
                            binding.footerSection.convertedAmountText.setText(getString(R.string.totalAmountLabel) + "  USD " + TravelHelper.formatPriceForCurrencyCode(totalAmt, "USD"));
                    }
                    // An MMK deal means the grand total is already in MMK and the converted amount
                    // is the USD side; any other deal currency swaps them.
                    if (FlightUtilV4.mFlightCheckoutResponse.getRates().getDeal().getCurrencyCode().equalsIgnoreCase("MMK")) {
                        totalAmtUSDWallet = totalAmt;
                        totalAmtWallet = grandTotalAmount;
                    } else {
                        totalAmtUSDWallet = grandTotalAmount;
                        totalAmtWallet = totalAmt;
                    }
                    Log.e("TAG", "totalAmt wallet converter==" + totalAmtWallet);
                }

                @Override
                public void fail(String message) {
                    hideLoadingDialog(FlightPaymentActivityV4.this);
                    Toast.makeText(FlightPaymentActivityV4.this, message, Toast.LENGTH_LONG).show();
                }
            });
        } else {
            // No conversion call is needed here. The grand total becomes the MMK-side total and
            // the inventory grand total becomes the USD side.
            hideLoadingDialog(FlightPaymentActivityV4.this);
            if (OwayTravelApp.getInstance().getCurrency(this).getCurrencyName().equalsIgnoreCase("MMK"))
                binding.footerSection.convertedAmountText.setText(getString(R.string.totalAmountLabel) + "  USD " +
                        TravelHelper.formatPriceForCurrencyCode(FlightUtilV4.mFlightCheckoutResponse.getRates().getInventory().getGrandTotal(), "USD"));
            else
                binding.footerSection.convertedAmountText.setText(getString(R.string.totalAmountLabel) + "  MMK " +
                        TravelHelper.formatPriceForCurrencyCode(FlightUtilV4.mFlightCheckoutResponse.getRates().getInventory().getGrandTotal(), "MMK"));

            totalAmtWallet = grandTotalAmount;
            Log.e("TAG", "totalAmt wallet ==" + totalAmtWallet);
            totalAmtUSDWallet = FlightUtilV4.mFlightCheckoutResponse.getRates().getInventory().getGrandTotal();
        }

    }

    /**
     * Marks the insurance order with the payment result after order update, and is called only
     * while the request carries insurance. It sends the pay response's order ID, statuses and
     * payment category with an empty PRN.
     */
    private void callInsuranceUpdateApi(final OrderInsertResponse orderInsertResponse, final MakePaymentResponse
            makePaymentResponse) {

        InsuranceUpdateRequest request = new InsuranceUpdateRequest();

        request.setChannelType(FlightUtilV4.FLIGHT_V4_CHANNEL_TYPE);
        request.setSubChannelType(FlightUtilV4.FLIGHT_V4_SUB_CHANNEL_TYPE);
        request.setPaymentSubCategoryId(orderInsertResponse.getPaymentSubCategoryId());
        request.setApiKey(AppConfig.authKeySecondary);
        request.setOrderId(makePaymentResponse.getPayResponse().getOrderId());
        request.setPaymentStatus(makePaymentResponse.getPayResponse().getPaymentStatus());
        request.setPaymentCategoryId(makePaymentResponse.getPayResponse().getPaymentCategoryId());
        request.setProductId(FlightUtilV4.insuranceProductId);
        request.setPaydollarPRN("");
        request.setOrderStatus(makePaymentResponse.getPayResponse().getOrderStatus());

        ApiClient.updateInsuranceV4(request, new ApiCallback<InsuranceUpdateResponse>() {
            @Override
            public void success(int code, String message, InsuranceUpdateResponse response) {

                // Booking confirmation follows only when the body code is 200. Any other code ends
                // the chain here, hiding the loading dialog and showing the message.
                if (response.getCode() == 200) {

                    callConfirmBookingApi(orderInsertResponse, makePaymentResponse);
                } else {
                    hideLoadingDialog(FlightPaymentActivityV4.this);
                    Toast.makeText(FlightPaymentActivityV4.this, message, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void fail(String message) {
                hideLoadingDialog(FlightPaymentActivityV4.this);
                Toast.makeText(FlightPaymentActivityV4.this, message, Toast.LENGTH_LONG).show();

            }
        });
    }

    /**
     * Sends the make payment request for an inserted order. USD, MMK and other-currency totals are
     * taken from the order's origin total and exchange totals. An "in_app" group calls the API and
     * goes on with confirm or order update; any other group opens the payment web view with the
     * request. Both callers set mOrderInsertResponse to the same response first.
     */
    private void callMakePaymentApi(boolean showLoader, final OrderInsertResponse orderInsertResponse,
                                    OrderInsertRequest request) {

        if (showLoader)
            showLoadingDialog(this);
        Double usd = 0d;
        Double mmk = 0d;
        Double sgd = 0d;
        // The origin total fills USD or MMK by its code, and the exchange loop below may overwrite
        // either one.
        if (orderInsertResponse.getOriginTotalAmount().getCurrencyCode().equals("USD"))
            usd = orderInsertResponse.getOriginTotalAmount().getGrandTotal();
        else if (orderInsertResponse.getOriginTotalAmount().getCurrencyCode().equals("MMK"))
            mmk = orderInsertResponse.getOriginTotalAmount().getGrandTotal();

        // Every code other than USD or MMK goes to the sgd slot. For example, origin USD 100 with
        // exchange entries MMK 210000 and SGD 135 gives 100, 210000 and 135.
        for (ExchangeTotalAmount exchangeTotalAmount : orderInsertResponse.getExchangeTotalAmount()) {
            if (exchangeTotalAmount.getCurrencyCode().equals("USD"))
                usd = exchangeTotalAmount.getGrandTotal();
            else if (exchangeTotalAmount.getCurrencyCode().equals("MMK"))
                mmk = exchangeTotalAmount.getGrandTotal();
            else
                sgd = exchangeTotalAmount.getGrandTotal();
        }

        MakePaymentRequest makePaymentRequest = new MakePaymentRequest();

        makePaymentRequest.setVersion("7.2.4");
        makePaymentRequest.setTopUpFlag(false);
        makePaymentRequest.setApiKey(AppConfig.authKeyQuaternary);
        makePaymentRequest.setChannelType(request.getChannelType());
        makePaymentRequest.setSubChannelType(FlightUtilV4.FLIGHT_V4_SUB_CHANNEL_TYPE);
        makePaymentRequest.setContactEmail(orderInsertResponse.getContactInfo().getEmail());
        makePaymentRequest.setContactName("");
        makePaymentRequest.setCurrencyCode(request.getRates().getDeal().getCurrencyCode());
        makePaymentRequest.setMmkAmount(mmk);
        makePaymentRequest.setOrderId(orderInsertResponse.getOrderId());
        makePaymentRequest.setPaymentCategoryId(orderInsertResponse.getPaymentCategoryId());
        makePaymentRequest.setPaymentSubCategoryId(orderInsertResponse.getPaymentSubCategoryId());
        makePaymentRequest.setProductId(orderInsertResponse.getProductId());
        makePaymentRequest.setSgdAmount(sgd);
        // Only the first source on the order response is sent.
        makePaymentRequest.setSource(orderInsertResponse.getSource().get(0));
        makePaymentRequest.setUsdAmount(usd);
        makePaymentRequest.setUserId(orderInsertResponse.getUserId());
        makePaymentRequest.setUserTypeId(orderInsertResponse.getUserTypeId());
        makePaymentRequest.setStandAlone(true);

        // Only the wallet pair adds the wallet currency from the insert request and the current
        // checkout rates.
        if (selectedCardCategoryId == 6 && selectedCardSubCategoryId == 25) {
            makePaymentRequest.setWalletCurrency(request.getWalletCurrency());
            makePaymentRequest.setRates(FlightUtilV4.mFlightCheckoutResponse.getRates());
        }

        // groupOfPayment must be non-null here, since its method is called directly.
        if (groupOfPayment.equalsIgnoreCase("in_app")) {
            ApiClient.makePayment(makePaymentRequest, new ApiCallback<MakePaymentResponse>() {

                @Override
                public void success(int code, String message, MakePaymentResponse response) {
                    // A wallet payment goes straight to confirm booking and skips order update and
                    // insurance update; other in-app payments update the order first.
                    if (selectedCardCategoryId == 6 && selectedCardSubCategoryId == 25) {

                        callConfirmBookingApi(orderInsertResponse, response);

                    } else {
                        callOrderUpdateApi(orderInsertResponse, response);
                    }
                }

                @Override
                public void fail(String message) {
                    hideLoadingDialog(FlightPaymentActivityV4.this);
                    Toast.makeText(FlightPaymentActivityV4.this, message, Toast.LENGTH_LONG).show();
                }
            });
        } else {
            // The web-view path hands the order and payment details to the next screen through
            // FlightUtilV4 and the intent extras. The loader is hidden before that screen starts.
            FlightUtilV4.mOrderInsertResponse = mOrderInsertResponse;
            FlightUtilV4.subCatogoryId = selectedCardSubCategoryId;
            FlightUtilV4.isNotiMessage = isNotiMessage;
            Intent intent = new Intent(this, FlightPaymentWebviewActivity.class);
            intent.putExtra(FlightPaymentWebviewActivity.makePaymentRequestExtra, makePaymentRequest);
            intent.putExtra(FlightPaymentWebviewActivity.groupOfPaymentExtra, groupOfPayment);
            intent.putExtra("isTopUpWallet", false);
            hideLoadingDialog(this);
            startActivity(intent);
        }
    }

    /**
     * Runs the flight search again with the stored search request. When the search returns outward
     * results, the listing screen replaces this one. The prepare-booking dialogs for codes "005"
     * and "450" reach this method through their OK button.
     */
    private void callMakeRequestAPI() {
        showLoadingDialog(this);
        // The cache key is blanked on the shared search request, so this search goes out without
        // the earlier key, and the change stays on that shared object.
        FlightUtilV4.completeSearchData.getSearchFlightRequest().setCacheKey("");
        ApiClient.makeFlightRequest(FlightUtilV4.completeSearchData.getSearchFlightRequest(), new ApiCallback<FlightSearchResponse>() {
            @Override
            public void success(int code, String message, FlightSearchResponse mSearchFlightResponse) {
                // The response code arrives as text, so it is compared with "200". An empty
                // outward list shows the message instead.
                if (mSearchFlightResponse.getCode().equals("200") && mSearchFlightResponse.getRoutings() != null && mSearchFlightResponse.getRoutings().getOutward() != null) {
                    if (mSearchFlightResponse.getRoutings().getOutward().size() > 0) {
                        FlightUtilV4.mSearchFlightResponse = mSearchFlightResponse;
                        hideLoadingDialog(FlightPaymentActivityV4.this);
                        gotoFlightListingActivity();
                    } else {
                        hideLoadingDialog(FlightPaymentActivityV4.this);
                        showSnackBar(binding.detailLayout, message);
                    }
                } else {

                    // Codes 4 and 8 each have their own dialog, which has no navigation. Any other
                    // failure shows a snackbar.
                    if (code == 4) {

                        hideLoadingDialog(FlightPaymentActivityV4.this);
                        AnalyticsLogger.logSimpleEvent(AnalyticsEvents.flightNotAvailableEvent, AnalyticsEvents.dialogType, FlightPaymentActivityV4.this);
                        alertFlightDialog(FlightPaymentActivityV4.this, getString(R.string.flightDialogTitle), getString(R.string.flightNotAvailableMessage), getString(R.string.dialogButtonText), R.drawable.flight_not_available_icon, false, null);
                    } else if (code == 8) {

                        hideLoadingDialog(FlightPaymentActivityV4.this);
                        alertFlightDialog(FlightPaymentActivityV4.this, getString(R.string.flightDialogTitle), getString(R.string.flightSearchErrorMessage), getString(R.string.dialogButtonText), R.drawable.flight_search_error_icon, false, null);
                    } else {
                        hideLoadingDialog(FlightPaymentActivityV4.this);
                        showSnackBar(binding.detailLayout, message);
                    }
                }
            }

            @Override
            public void fail(String message) {
                hideLoadingDialog(FlightPaymentActivityV4.this);
                showSnackBar(binding.detailLayout, message);
            }
        });
    }

	/**
	 * Builds the order insert request from the prepare booking request and response, plus
	 * payment-specific details, and sends it. The prepare request's flight legs are changed in
	 * place: cancellation policy, ticket issue date and PNR. Those changes stay on the object held
	 * in mPrepareBookingRequest. On code 200 the chain goes on to the insurance order or straight
	 * to payment.
	 */
	private void callOrderInsertApi(boolean showLoader, PrepareBookingResponse mPrepareResponse, PrepareBookingRequest mPrepareBookingRequest) {

		if (showLoader) {
			showLoadingDialog(this);
		}
		OrderInsertRequest orderInsertRequest = new OrderInsertRequest();
		orderInsertRequest.setApiKey(AppConfig.authKeySecondary);
		orderInsertRequest.setChannelType(FlightUtilV4.FLIGHT_V4_CHANNEL_TYPE);
		orderInsertRequest.setSubChannelType(FlightUtilV4.FLIGHT_V4_SUB_CHANNEL_TYPE);
		orderInsertRequest.setMobileNewVersion(true);
		mPrepareBookingRequest.getContactInfo().setPhoneCode(mPrepareBookingRequest.getContactInfo().getPhoneCode());
		mPrepareBookingRequest.getContactInfo().setPhoneNumber(mPrepareBookingRequest.getContactInfo().getPhoneNumber());
		orderInsertRequest.setContactInfo(mPrepareBookingRequest.getContactInfo());
		orderInsertRequest.setFlightVersion("4");
		// SaleTransaction
		orderInsertRequest.setSaleTransaction(TravelHelper.searchMode);
		// Delivery info is copied only for pair 5/19 and only when the fragment supplied it. A
		// null address becomes "", and the township repeats the city. The extension is appended to
		// the phone code, so "95" with "1" gives "951".
		if(selectedCardCategoryId==5&&selectedCardSubCategoryId==19){
			if(mDeliveryInfo!=null){
				DeliveryInfo deliveryInfo =new DeliveryInfo();
				if(mDeliveryInfo.getAddress()!=null){
					deliveryInfo.setAddress(mDeliveryInfo.getAddress());
				}else{
					deliveryInfo.setAddress("");
				}
				if(mDeliveryInfo.getCity()!=null){
					deliveryInfo.setCity(mDeliveryInfo.getCity());
					deliveryInfo.setTownship(mDeliveryInfo.getCity());
				}
				if(mDeliveryInfo.getExtension()!=null){
					deliveryInfo.setPhoneCode(mDeliveryInfo.getPhoneCode()+mDeliveryInfo.getExtension());
				}else{
					deliveryInfo.setPhoneCode(mDeliveryInfo.getPhoneCode());
				}

				deliveryInfo.setPhoneNumber(mDeliveryInfo.getPhoneNumber());
				orderInsertRequest.setDeliveryInfo(deliveryInfo);
			}
		}
		// Mobile-banking info is copied only for pair 3/28, with the same joining of phone code
		// and extension.
		if(selectedCardCategoryId==3&&selectedCardSubCategoryId==28){
			if(mBankingInfo!=null){
				MBankingInfo bankingInfo =new MBankingInfo();
				if(mBankingInfo.getExtension()!=null){
					bankingInfo.setPhoneCode(mBankingInfo.getPhoneCode()+mBankingInfo.getExtension());
				}else{
					bankingInfo.setPhoneCode(mBankingInfo.getPhoneCode());
				}
				bankingInfo.setPhoneNumber(mBankingInfo.getPhoneNumber());
				orderInsertRequest.setmBankingInfo(bankingInfo);
			}
		}

		// The wallet currency follows the same user-code rules as the wallet checkout request.
		// signedInUser must be non-null for this pair.
		if (selectedCardCategoryId==6&&selectedCardSubCategoryId==25){
			if (signedInUser.getUserCode().equalsIgnoreCase("CUS")){
				orderInsertRequest.setWalletCurrency("MMK");
			}
			if (signedInUser.getUserCode().equalsIgnoreCase("AGT")||signedInUser.getUserCode().equalsIgnoreCase("SGT")){
				if(binding.radioButtonFirst.isChecked()){
					orderInsertRequest.setWalletCurrency("MMK");
				}else{
					orderInsertRequest.setWalletCurrency("USD");
				}
			}
		}


		// A non-empty policy from the prepare response replaces the policy on every outward leg
		// and, if there are any, every return leg.
		if (mPrepareResponse.getCancellationPolicy() != null && !mPrepareResponse.getCancellationPolicy().isEmpty()) {
			String finalPolicy = mPrepareResponse.getCancellationPolicy();
			for (Outward oneWay : mPrepareBookingRequest.getFlightInfo().getOutward()) {
				oneWay.setCancellationPolicy(finalPolicy);
			}
			if( mPrepareBookingRequest.getFlightInfo().getReturn()!=null){
				for (Return returnTrip : mPrepareBookingRequest.getFlightInfo().getReturn()) {
					returnTrip.setCancellationPolicy(finalPolicy);
				}
				}
		} else {
			FlightUtilV4.verifyResponse.getOutward().getRoute().get(0).getCancelationPolicy();
			// Without a server policy, each leg's current policy text is wrapped as the target of
			// an HTML link with fixed wording. That text is the stripped text set in
			// callPrepareBookingApi.
			for (Outward oneWay : mPrepareBookingRequest.getFlightInfo().getOutward()) {
				oneWay.setCancellationPolicy("<a href=\""+oneWay.getCancellationPolicy()+"\"> Click here </a>to view more cancellation policy regarding your booking");
			}
			if( mPrepareBookingRequest.getFlightInfo().getReturn()!=null){
				for (Return returnTrip : mPrepareBookingRequest.getFlightInfo().getReturn()) {
					returnTrip.setCancellationPolicy("<a href=\""+returnTrip.getCancellationPolicy()+"\"> Click here </a>to view more cancellation policy regarding your booking");
				}
				}

		}

		// Outward legs take ticketing date index 0 and return legs index 1, so a round trip needs
		// two dates in the list.
		if(mPrepareResponse.getLastTicketingDate()!=null&&mPrepareResponse.getLastTicketingDate().size()>0){
			for (Outward oneWay : mPrepareBookingRequest.getFlightInfo().getOutward()) {
				oneWay.setTicketIssueDate(mPrepareResponse.getLastTicketingDate().get(0));
			}
			if( mPrepareBookingRequest.getFlightInfo().getReturn()!=null&&mPrepareBookingRequest.getFlightInfo().getReturn().size()>0){
				for (Return returnTrip : mPrepareBookingRequest.getFlightInfo().getReturn()) {
					returnTrip.setTicketIssueDate(mPrepareResponse.getLastTicketingDate().get(1));
				}
				}
		}
		// set Booking RefCode
		for (Outward oneWay : mPrepareBookingRequest.getFlightInfo().getOutward()) {
			// Outward legs read the PNR from bookingRefCode index [0][0], and return legs from
			// index [1][0]: one inner list per direction.
			if(mPrepareBookingRequest.getSource().equals("OWAYDB")){
				oneWay.setPnrNumber("");
			}else{
			oneWay.setPnrNumber(mPrepareResponse.getBookingRefCode().get(0).get(0));
			}
		}
		if (mPrepareBookingRequest.getTripType() == 2) {
			for (Return returnTrip : mPrepareBookingRequest.getFlightInfo().getReturn()) {
				if(mPrepareBookingRequest.getSource().equals("OWAYDB")){
					returnTrip.setPnrNumber("");
				}else{
				returnTrip.setPnrNumber(mPrepareResponse.getBookingRefCode().get(1).get(0));
				}
			}
			}
		orderInsertRequest.setFlightInfo(mPrepareBookingRequest.getFlightInfo());
		// The fare type "foreigner" is sent as "foreign"; every other fare type passes through
		// unchanged.
		orderInsertRequest.setFareType(FlightUtilV4.verifyResponse.getFareType().equals("foreigner")?"foreign":FlightUtilV4.verifyResponse.getFareType());
		orderInsertRequest.setFlightType(FlightUtilV4.verifyResponse.getFlightType());
		orderInsertRequest.setPaymentCategoryId(selectedCardCategoryId);
		orderInsertRequest.setPaymentSubCategoryId(selectedCardSubCategoryId);
		orderInsertRequest.setProductId(2);
		// The whole promo list goes into the order only when its first entry has code 200;
		// otherwise the promo is set to null.
		if(FlightUtilV4.mFlightCheckoutResponse.getPromoInfo()!=null&&FlightUtilV4.mFlightCheckoutResponse.getPromoInfo().size()>0&&FlightUtilV4.mFlightCheckoutResponse.getPromoInfo().get(0).getCode()==200){
			orderInsertRequest.setPromoInfo(FlightUtilV4.mFlightCheckoutResponse.getPromoInfo());
		}else{
			orderInsertRequest.setPromoInfo(null);
		}
		// Status codes are passed only when the list is non-empty.
		if (mPrepareResponse.getStatusCode() != null && !mPrepareResponse.getStatusCode().isEmpty() && mPrepareResponse.getStatusCode().size() > 0) {
			orderInsertRequest.setStatusCode(mPrepareResponse.getStatusCode());
		}
		orderInsertRequest.setRates(FlightUtilV4.mFlightCheckoutResponse.getRates());
		orderInsertRequest.setReferCode(mPrepareResponse.getRefCode());
		orderInsertRequest.setSource(FlightUtilV4.verifyResponse.getSource());
		// TotalDuration
		if (mPrepareBookingRequest.getTripType() == 1) {
			// A one-way trip uses the outward duration alone. Any other trip type adds the return
			// duration, so 125 and 140 give 265.
			orderInsertRequest.setTotalDuration(FlightUtilV4.verifyResponse.getOutward().getTotalDuration());
		} else {
			orderInsertRequest.setTotalDuration(FlightUtilV4.verifyResponse.getOutward().getTotalDuration() + FlightUtilV4.verifyResponse.getReturn().getTotalDuration());

		}

		// TravelerInfo
		orderInsertRequest.setTravelerInfo(mPrepareBookingRequest.getTravelerInfo());
		orderInsertRequest.setTripType(mPrepareBookingRequest.getTripType());

		// Get From Guest or Logined In User

		if (OwayTravelApp.getInstance().getSignedInUser(this)!=null) {
			// User type mapping: "EMP" gives 5, "AGT" 3, "SGT" 4, any other signed-in code 2, and
			// a guest 1 with the guest registration ID.
			if(OwayTravelApp.getInstance().getSignedInUser(this).getUserCode().equals("EMP")){
				orderInsertRequest.setUserId(OwayTravelApp.getInstance().getSignedInUser(this).getDecryptedId());
				orderInsertRequest.setUserTypeId(5);
			}else if(OwayTravelApp.getInstance().getSignedInUser(this).getUserCode().equals("AGT")){
				orderInsertRequest.setUserId(OwayTravelApp.getInstance().getSignedInUser(this).getDecryptedId());
				orderInsertRequest.setUserTypeId(3);
			}else if(OwayTravelApp.getInstance().getSignedInUser(this).getUserCode().equals("SGT")){
				orderInsertRequest.setUserId(OwayTravelApp.getInstance().getSignedInUser(this).getDecryptedId());
				orderInsertRequest.setUserTypeId(4);
			}else{
				orderInsertRequest.setUserId(OwayTravelApp.getInstance().getSignedInUser(this).getDecryptedId());
				orderInsertRequest.setUserTypeId(2);
			}

		} else {
			orderInsertRequest.setUserId(FlightUtilV4.mGuestRegisterResponse.getGuestId());
			orderInsertRequest.setUserTypeId(1);
		}
		// The raw prepare response fields are echoed back inside the order request.
		ApiResponseData request = new ApiResponseData();
		request.setBookingRefCode(mPrepareResponse.getBookingRefCode());
		request.setRefCode(mPrepareResponse.getRefCode());
		request.setSource(mPrepareResponse.getSource());
		request.setRates(mPrepareResponse.getRates());
		request.setLastTicketingDate(mPrepareResponse.getLastTicketingDate());
		request.setStatusCode(mPrepareResponse.getStatusCode());
		orderInsertRequest.setApiResponseData(request);
		mOrderInsertRequest = orderInsertRequest;
		ApiClient.insertOrder(orderInsertRequest, new ApiCallback<OrderInsertResponse>() {
			@Override
			public void success(int statusCode, String message, OrderInsertResponse response) {
				// Only a body code of 200 moves on; any other code stops the chain with an alert
				// that shows the server message.
				if (response.getCode() == 200) {

					// The flag was set by the last checkout request, so insurance is ordered only
					// when that priced request carried insurance.
					if(FlightUtilV4.isCheckInsuranceInfo){
						callOrderInsurancInsertApi(response,orderInsertRequest);

					}else{
						mOrderInsertResponse = response;
						// call make Payment
						callMakePaymentApi(false, mOrderInsertResponse, orderInsertRequest);
					}

				} else {
					hideLoadingDialog(FlightPaymentActivityV4.this);
					showAlertDialog(FlightPaymentActivityV4.this, message, getResources().getString(R.string.alertDialogText));
				}
			}

			@Override
			public void fail(String message) {
				hideLoadingDialog(FlightPaymentActivityV4.this);
				Toast.makeText(FlightPaymentActivityV4.this, message, Toast.LENGTH_LONG).show();
			}
		});
	}

    /**
     * Builds and sends the insurance order that goes with the flight order, then moves on to make
     * payment when the body code is 200. Traveler data comes from FlightUtilV4.mBookingInfo. Rates
     * are summed from the insurance rates on the last checkout request, which is non-null here
     * because the insurance flag is set only when that request carried insurance.
     */
    private void callOrderInsurancInsertApi(final OrderInsertResponse orderInsertResponse, final OrderInsertRequest orderInsertRequest) {

        final InsuranceOrderInsertRequest insuranceOrderInsertRequest = new InsuranceOrderInsertRequest();
        insuranceOrderInsertRequest.setUserTypeId(orderInsertResponse.getUserTypeId());
        insuranceOrderInsertRequest.setChannelType(orderInsertRequest.getChannelType());
        insuranceOrderInsertRequest.setSubChannelType(FlightUtilV4.FLIGHT_V4_SUB_CHANNEL_TYPE);
        insuranceOrderInsertRequest.setProductId(FlightUtilV4.insuranceProductId);
        insuranceOrderInsertRequest.setTripType(FlightUtilV4.completeSearchData.getSearchFlightRequest().getTripType());
        insuranceOrderInsertRequest.setUserId(orderInsertResponse.getUserId());
        insuranceOrderInsertRequest.setFareType(orderInsertRequest.getFareType());
        insuranceOrderInsertRequest.setModel("inpath");
        // The insurance order refers to the flight order through its order ID.
        insuranceOrderInsertRequest.setInsReferId(orderInsertResponse.getOrderId());
        insuranceOrderInsertRequest.setPaymentCategoryId(orderInsertResponse.getPaymentCategoryId());
        insuranceOrderInsertRequest.setPaymentSubCategoryId(orderInsertResponse.getPaymentSubCategoryId());

        // Delivery details are passed on only for pair 5/19, as in the flight order.
        if (selectedCardCategoryId == 5 && selectedCardSubCategoryId == 19) {
            insuranceOrderInsertRequest.setDeliveryInfo(orderInsertRequest.getDeliveryInfo());
        }

        insuranceOrderInsertRequest.setApiKey(AppConfig.authKeySecondary);
        insuranceOrderInsertRequest.setWalletCurrency(orderInsertRequest.getWalletCurrency());

        insuranceOrderInsertRequest.setContactInfo(orderInsertRequest.getContactInfo());


        ArrayList<TravlellerInsuranceInfo.Adult> travlellerInsuranceInfoAdultArrayList = new ArrayList<TravlellerInsuranceInfo.Adult>();
        ArrayList<TravlellerInsuranceInfo.Child> travlellerInsuranceInfoChildArrayList = new ArrayList<TravlellerInsuranceInfo.Child>();
        ArrayList<TravlellerInsuranceInfo.Infant> travlellerInsuranceInfoInfantArrayList = new ArrayList<TravlellerInsuranceInfo.Infant>();

        // Only passengers with insurance data get an entry, and each goes into the list for its
        // passenger type.
        for (PassengerInfo passengerinfo : FlightUtilV4.mBookingInfo.getPassengerInfoArrayList()) {

            if (passengerinfo.getPassengerType() == 1) {   // Adult

                if (passengerinfo.getCheckoutInsuranceInfoData() != null) {
                    TravlellerInsuranceInfo travlellerInsuranceInfo = new TravlellerInsuranceInfo();
                    TravlellerInsuranceInfo.Adult travlellerInsuranceInfoAdult = new TravlellerInsuranceInfo.Adult();
                    InsuranceSearchResponse.DataObj dataObj = new InsuranceSearchResponse.DataObj();

                    ArrayList<InsuranceSearchResponse.DataObj> insDataObjArrayList = new ArrayList<InsuranceSearchResponse.DataObj>();

                    travlellerInsuranceInfoAdult.setGender(passengerinfo.getGender());
                    travlellerInsuranceInfoAdult.setBeneficiaryName(passengerinfo.getBeneficiaryFirstName() + " " + passengerinfo.getBeneficiaryLastName());
                    // The beneficiary number is the phone code without "+" joined to the number,
                    // so "+95" and "9123" give "959123".
                    travlellerInsuranceInfoAdult.setBeneficiaryPhoneNumber(passengerinfo.getBeneficiaryPhoneCode().replace("+","") + passengerinfo.getBeneficiaryPhoneNo());
                    travlellerInsuranceInfoAdult.setFirsName(passengerinfo.getFirstName());
                    travlellerInsuranceInfoAdult.setLastName(passengerinfo.getLastName());

                    // NRC travelers send the NRC number, type and region; all others send passport
                    // expiry, number and citizenship.
                    if (passengerinfo.isIS_NRC_LAYOUT()) {
                        travlellerInsuranceInfoAdult.setNrcNumber(passengerinfo.getNrcNumber());
                        travlellerInsuranceInfoAdult.setNrcType(passengerinfo.getNrcTypeCodeText());
                        travlellerInsuranceInfoAdult.setNrcRegionNumber(passengerinfo.getNrcCityText());

                    } else {
                        travlellerInsuranceInfoAdult.setExpirationDate(passengerinfo.getExpirationDate());
                        travlellerInsuranceInfoAdult.setPassportNRC(passengerinfo.getPassportNRC());
                        travlellerInsuranceInfoAdult.setCitizen(passengerinfo.getCitizen());
                    }

                    // Each traveler gets a list with one insurance record copied field by field
                    // from their stored insurance search data.
                    dataObj.setInsTripType(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getInsTripType());
                    dataObj.setTravelType(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getTravelType());
                    dataObj.setDepartDate(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getDepartDate());
                    dataObj.setReturnDate(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getReturnDate());
                    dataObj.setSource(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getSource());
                    dataObj.setType(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getType());
                    dataObj.setDestinationFrom(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getDestinationFrom());
                    dataObj.setDestinationTo(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getDestinationTo());
                    dataObj.setPackageName(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getPackageName());
                    dataObj.setDuration(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getDuration());
                    dataObj.setModel(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getModel());
                    dataObj.setCoverageBenefitArrayList(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getCoverageBenefitArrayList());
                    insDataObjArrayList.add(dataObj);

                    travlellerInsuranceInfoAdult.setInsuranceInfo(insDataObjArrayList);

                    travlellerInsuranceInfoAdultArrayList.add(travlellerInsuranceInfoAdult);


                }
            } else if (passengerinfo.getPassengerType() == 2) { // child

                // Children are mapped exactly like adults.
                if (passengerinfo.getCheckoutInsuranceInfoData() != null) {

                    TravlellerInsuranceInfo travlellerInsuranceInfo = new TravlellerInsuranceInfo();
                    TravlellerInsuranceInfo.Child travlellerInsuranceInfoChild = new TravlellerInsuranceInfo.Child();
                    InsuranceSearchResponse.DataObj dataObj = new InsuranceSearchResponse.DataObj();
                    ArrayList<InsuranceSearchResponse.DataObj> insDataObjArrayList = new ArrayList<InsuranceSearchResponse.DataObj>();

                    travlellerInsuranceInfoChild.setGender(passengerinfo.getGender());
                    travlellerInsuranceInfoChild.setBeneficiaryName(passengerinfo.getBeneficiaryFirstName() + " " + passengerinfo.getBeneficiaryLastName());
                    travlellerInsuranceInfoChild.setBeneficiaryPhoneNumber(passengerinfo.getBeneficiaryPhoneCode().replace("+","") + passengerinfo.getBeneficiaryPhoneNo());
                    travlellerInsuranceInfoChild.setFirsName(passengerinfo.getFirstName());
                    travlellerInsuranceInfoChild.setLastName(passengerinfo.getLastName());

                    if (passengerinfo.isIS_NRC_LAYOUT()) {

                        travlellerInsuranceInfoChild.setNrcNumber(passengerinfo.getNrcNumber());
                        travlellerInsuranceInfoChild.setNrcType(passengerinfo.getNrcTypeCodeText());
                        travlellerInsuranceInfoChild.setNrcRegionNumber(passengerinfo.getNrcCityText());
                    } else {
                        travlellerInsuranceInfoChild.setExpirationDate(passengerinfo.getExpirationDate());
                        travlellerInsuranceInfoChild.setPassportNRC(passengerinfo.getPassportNRC());
                        travlellerInsuranceInfoChild.setCitizen(passengerinfo.getCitizen());
                    }

                    dataObj.setInsTripType(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getInsTripType());
                    dataObj.setTravelType(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getTravelType());
                    dataObj.setDepartDate(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getDepartDate());
                    dataObj.setReturnDate(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getReturnDate());
                    dataObj.setSource(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getSource());
                    dataObj.setType(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getType());
                    dataObj.setDestinationFrom(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getDestinationFrom());
                    dataObj.setDestinationTo(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getDestinationTo());
                    dataObj.setPackageName(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getPackageName());
                    dataObj.setDuration(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getDuration());
                    dataObj.setModel(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getModel());
                    dataObj.setCoverageBenefitArrayList(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getCoverageBenefitArrayList());
                    insDataObjArrayList.add(dataObj);

                    travlellerInsuranceInfoChild.setInsuranceInfo(insDataObjArrayList);

                    travlellerInsuranceInfoChildArrayList.add(travlellerInsuranceInfoChild);

                }

            } else if (passengerinfo.getPassengerType() == 3) {  // Infant

                // Infants are mapped exactly like adults.
                if (passengerinfo.getCheckoutInsuranceInfoData() != null) {
                    TravlellerInsuranceInfo travlellerInsuranceInfo = new TravlellerInsuranceInfo();
                    TravlellerInsuranceInfo.Infant travlellerInsuranceInfoInfant = new TravlellerInsuranceInfo.Infant();
                    InsuranceSearchResponse.DataObj dataObj = new InsuranceSearchResponse.DataObj();
                    ArrayList<InsuranceSearchResponse.DataObj> insDataObjArrayList = new ArrayList<InsuranceSearchResponse.DataObj>();

                    travlellerInsuranceInfoInfant.setGender(passengerinfo.getGender());
                    travlellerInsuranceInfoInfant.setBeneficiaryName(passengerinfo.getBeneficiaryFirstName() + " " + passengerinfo.getBeneficiaryLastName());
                    travlellerInsuranceInfoInfant.setBeneficiaryPhoneNumber(passengerinfo.getBeneficiaryPhoneCode().replace("+","") + passengerinfo.getBeneficiaryPhoneNo());
                    travlellerInsuranceInfoInfant.setFirsName(passengerinfo.getFirstName());
                    travlellerInsuranceInfoInfant.setLastName(passengerinfo.getLastName());

                    if (passengerinfo.isIS_NRC_LAYOUT()) {

                        travlellerInsuranceInfoInfant.setNrcNumber(passengerinfo.getNrcNumber());
                        travlellerInsuranceInfoInfant.setNrcType(passengerinfo.getNrcTypeCodeText());
                        travlellerInsuranceInfoInfant.setNrcRegionNumber(passengerinfo.getNrcCityText());
                    } else {
                        travlellerInsuranceInfoInfant.setExpirationDate(passengerinfo.getExpirationDate());
                        travlellerInsuranceInfoInfant.setPassportNRC(passengerinfo.getPassportNRC());
                        travlellerInsuranceInfoInfant.setCitizen(passengerinfo.getCitizen());
                    }

                    dataObj.setInsTripType(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getInsTripType());
                    dataObj.setTravelType(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getTravelType());
                    dataObj.setDepartDate(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getDepartDate());
                    dataObj.setReturnDate(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getReturnDate());
                    dataObj.setSource(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getSource());
                    dataObj.setType(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getType());
                    dataObj.setDestinationFrom(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getDestinationFrom());
                    dataObj.setDestinationTo(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getDestinationTo());
                    dataObj.setPackageName(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getPackageName());
                    dataObj.setDuration(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getDuration());
                    dataObj.setModel(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getModel());
                    dataObj.setCoverageBenefitArrayList(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getCoverageBenefitArrayList());
                    insDataObjArrayList.add(dataObj);

                    travlellerInsuranceInfoInfant.setInsuranceInfo(insDataObjArrayList);

                    travlellerInsuranceInfoInfantArrayList.add(travlellerInsuranceInfoInfant);

                }
            }
        }

        TravlellerInsuranceInfo travlellerInsuranceInfo = new TravlellerInsuranceInfo();
        travlellerInsuranceInfo.setAdultArrayList(travlellerInsuranceInfoAdultArrayList);
        travlellerInsuranceInfo.setChildArrayList(travlellerInsuranceInfoChildArrayList);
        travlellerInsuranceInfo.setInfantArrayList(travlellerInsuranceInfoInfantArrayList);

        insuranceOrderInsertRequest.setTravelerInfo(travlellerInsuranceInfo);


        Rates rates = new Rates();
        Deal deal = new Deal();
        Inventory inventory = new Inventory();
        Payable payable = new Payable();

        // These currency codes are replaced below by the codes read from the checkout rates.
        deal.setCurrencyCode(orderInsertResponse.getCurrencyCode());
        inventory.setCurrencyCode(orderInsertResponse.getCurrencyCode());
        payable.setCurrencyCode(orderInsertResponse.getCurrencyCode());

        double adultDealTotal = 0;
        double childDealTotal = 0;
        double infantDealTotal = 0;
        double dealSubTotal = 0;
        // The adult base stays 0 in all three rate blocks.
        double adultBase = 0;
        double adultInvTotal = 0;
        double childInvTotal = 0;
        double infantInvTotal = 0;
        double invSubTotal = 0;
        String invCurrency = "";
        String payCurrency = "";

        // The prices of all adult, child and infant insurance entries are summed, deal and
        // inventory separately. Only adult entries supply the currency codes, and the last adult
        // entry's codes are kept.
        if (FlightUtilV4.mAllCheckoutRequest.getInsuranceInfo().getRate().getAdult() != null && FlightUtilV4.mAllCheckoutRequest.getInsuranceInfo().getRate().getAdult().size() > 0) {
            for (int i = 0; i < FlightUtilV4.mAllCheckoutRequest.getInsuranceInfo().getRate().getAdult().size(); i++) {
                adultDealTotal = adultDealTotal + FlightUtilV4.mAllCheckoutRequest.getInsuranceInfo().getRate().getAdult().get(i).getDeal().getPrices();
                adultInvTotal = adultInvTotal + FlightUtilV4.mAllCheckoutRequest.getInsuranceInfo().getRate().getAdult().get(i).getInventory().getPrices();

                payCurrency = FlightUtilV4.mAllCheckoutRequest.getInsuranceInfo().getRate().getAdult().get(i).getDeal().getCurrency();
                invCurrency = FlightUtilV4.mAllCheckoutRequest.getInsuranceInfo().getRate().getAdult().get(i).getInventory().getCurrency();
            }
        }


        if (FlightUtilV4.mAllCheckoutRequest.getInsuranceInfo().getRate().getChild() != null && FlightUtilV4.mAllCheckoutRequest.getInsuranceInfo().getRate().getChild().size() > 0) {
            for (int i = 0; i < FlightUtilV4.mAllCheckoutRequest.getInsuranceInfo().getRate().getChild().size(); i++) {
                childDealTotal = childDealTotal + FlightUtilV4.mAllCheckoutRequest.getInsuranceInfo().getRate().getChild().get(i).getDeal().getPrices();
                childInvTotal = childInvTotal + FlightUtilV4.mAllCheckoutRequest.getInsuranceInfo().getRate().getChild().get(i).getInventory().getPrices();


            }
        }

        if (FlightUtilV4.mAllCheckoutRequest.getInsuranceInfo().getRate().getInfant() != null && FlightUtilV4.mAllCheckoutRequest.getInsuranceInfo().getRate().getInfant().size() > 0) {
            for (int i = 0; i < FlightUtilV4.mAllCheckoutRequest.getInsuranceInfo().getRate().getInfant().size(); i++) {
                infantDealTotal = infantDealTotal + FlightUtilV4.mAllCheckoutRequest.getInsuranceInfo().getRate().getInfant().get(i).getDeal().getPrices();
                infantInvTotal = infantInvTotal + FlightUtilV4.mAllCheckoutRequest.getInsuranceInfo().getRate().getInfant().get(i).getInventory().getPrices();
            }
        }


        // One subtotal serves as total, grand total and subtotal alike. For example, adults at 10
        // and 10, a child at 8 and no infant give 28.
        dealSubTotal = adultDealTotal + childDealTotal + infantDealTotal;
        invSubTotal = adultInvTotal + childInvTotal + infantInvTotal;

        deal.setCurrencyCode(payCurrency);
        deal.setAdultPrice(adultDealTotal);
        deal.setChildPrice(childDealTotal);
        deal.setInfantPrice(infantDealTotal);
        deal.setTotal(dealSubTotal);
        deal.setGrandTotal(dealSubTotal);
        deal.setSubTotal(dealSubTotal);
        deal.setAdultBase(adultBase);

        inventory.setCurrencyCode(invCurrency);
        inventory.setAdultPrice(adultInvTotal);
        inventory.setChildPrice(childInvTotal);
        inventory.setInfantPrice(infantInvTotal);
        inventory.setTotal(invSubTotal);
        inventory.setGrandTotal(invSubTotal);
        inventory.setSubTotal(invSubTotal);
        inventory.setAdultBase(adultBase);

        payable.setCurrencyCode(payCurrency);
        payable.setAdultPrice(adultDealTotal);
        payable.setChildPrice(childDealTotal);
        payable.setInfantPrice(infantDealTotal);
        payable.setTotal(dealSubTotal);
        payable.setGrandTotal(dealSubTotal);
        payable.setSubTotal(dealSubTotal);
        payable.setAdultBase(adultBase);

        rates.setDeal(deal);
        rates.setInventory(inventory);
        rates.setPayable(payable);
        insuranceOrderInsertRequest.setRates(rates);


        /**********************   INSERT INSURANCE API CALL  ****************************/
        ApiClient.insertInsuranceOrderV4(insuranceOrderInsertRequest, new ApiCallback<InsuranceOrderInsertResponse>() {
            @Override
            public void success(int code, String status, InsuranceOrderInsertResponse body) {
                // On body code 200 the response is stored for the web-view path and payment
                // starts. Otherwise the loader is hidden and the status text is shown.
                if (body.getCode() == 200) {
                    mOrderInsertResponse = orderInsertResponse;
                    callMakePaymentApi(false, orderInsertResponse, orderInsertRequest);

                } else {
                    FlightPaymentActivityV4.this.hideLoadingDialog(FlightPaymentActivityV4.this);
                    Toast.makeText(FlightPaymentActivityV4.this, status, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void fail(String body) {
                FlightPaymentActivityV4.this.hideLoadingDialog(FlightPaymentActivityV4.this);
                Toast.makeText(FlightPaymentActivityV4.this, body, Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Records the in-app payment result on the flight order, then goes on to the insurance update
     * or straight to confirm booking. The order ID, statuses, category IDs and product come from
     * the pay response.
     */
    private void callOrderUpdateApi(final OrderInsertResponse orderInsertResponse, final MakePaymentResponse makePaymentResponse) {

        UpdateOrderRequest updateOrderRequest = new UpdateOrderRequest();
        updateOrderRequest.setApiKey(AppConfig.authKeySecondary);
        updateOrderRequest.setChannelType(FlightUtilV4.FLIGHT_V4_CHANNEL_TYPE);
        updateOrderRequest.setOrderId(makePaymentResponse.getPayResponse().getOrderId());
        updateOrderRequest.setFlightOrderId(orderInsertResponse.getFlightOrderId());
        updateOrderRequest.setOrderStatus(makePaymentResponse.getPayResponse().getOrderStatus());

        // A pay response whose source matches the fixed code sends a null PNR. Any other source
        // sends the booking ref codes from the stored prepare response.
        if(makePaymentResponse.getPayResponse().getSource().equalsIgnoreCase("OWAYDB")) {
            updateOrderRequest.setPnrNumber(null);
        }else{
            updateOrderRequest.setPnrNumber(mPrepareBookingResponse.getBookingRefCode());
        }
        updateOrderRequest.setPaymentStatus(makePaymentResponse.getPayResponse().getPaymentStatus());
        updateOrderRequest.setPaymentCategoryId(makePaymentResponse.getPayResponse().getPaymentCategoryId());
        updateOrderRequest.setPaymentSubCategoryId(makePaymentResponse.getPayResponse().getPaymentSubCategoryId());
        updateOrderRequest.setProductId(makePaymentResponse.getPayResponse().getProductId());

        updateOrderRequest.setFlightVersion("4");
        // A null PRN is sent as an empty string.
        if (makePaymentResponse.getPayResponse().getPaydollarPRN() == null) {
            updateOrderRequest.setPaydollarPRN("");
        } else {
            updateOrderRequest.setPaydollarPRN(makePaymentResponse.getPayResponse().getPaydollarPRN());
        }

        ApiClient.updateOrder(updateOrderRequest, new ApiCallback<UpdateOrderResponse>() {
            // Any successful reply moves on, whatever its body. The stored insurance flag picks
            // the next call.
            @Override
            public void success(int code, String status, UpdateOrderResponse body) {
                if(FlightUtilV4.isCheckInsuranceInfo) {
                    callInsuranceUpdateApi(orderInsertResponse, makePaymentResponse);
                }else{
                    callConfirmBookingApi(orderInsertResponse, makePaymentResponse);
                }

            }

            @Override
            public void fail(String body) {
                FlightPaymentActivityV4.this.hideLoadingDialog(FlightPaymentActivityV4.this);
                Toast.makeText(FlightPaymentActivityV4.this, body, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Builds the prepare booking request from the verify response and the booking's contact and
     * passenger data, then sends it. On success, the first source decides the next step. For the
     * two named sources the client compares totals and may reprice; for others it checks for held
     * segments. Either way it goes on to the order insert or to a dialog.
     */
    private void callPrepareBookingApi() {
        showLoadingDialog(FlightPaymentActivityV4.this);
        PrepareBookingRequest prepareBookingRequest = new PrepareBookingRequest();
        prepareBookingRequest.setApiKey(ApiConstants.apiKey);
        prepareBookingRequest.setCacheKey(FlightUtilV4.verifyResponse.getCacheKey());
        prepareBookingRequest.setFareType(FlightUtilV4.verifyResponse.getFareType());
        prepareBookingRequest.setMobileNewVersion(true);
        prepareBookingRequest.setFlightType(FlightUtilV4.verifyResponse.getFlightType());
        prepareBookingRequest.setFeature(ApiConstants.feature);

        ContactInfo mContactInfo = new ContactInfo();
        mContactInfo.setEmail(FlightUtilV4.mBookingInfo.getContactInfo().getEmail());
        String phNumberC = FlightUtilV4.mBookingInfo.getContactInfo().getPhoneCode();
        // A "+" in the phone code is removed, so "+95" is sent as "95".
        mContactInfo.setPhoneCode(phNumberC.contains("+") ? phNumberC.replace("+", "") : phNumberC);
        mContactInfo.setPhoneNumber(FlightUtilV4.mBookingInfo.getContactInfo().getPhoneNo());
        prepareBookingRequest.setContactInfo(mContactInfo);

        prepareBookingRequest.setCurrencyCode(FlightUtilV4.verifyResponse.getCurrencyCode());
        prepareBookingRequest.setEndUserBrowser("Android");
        prepareBookingRequest.setEndUserIp("127.0.0.1");
        prepareBookingRequest.setEndUserData(FlightUtilV4.mBookingInfo.getContactInfo().getEmail());
        prepareBookingRequest.setEndUserOrigin("Android");
        FlightInfo mFlightInfo = new FlightInfo();
        List<Outward> outwardList = new ArrayList<>();
        // Each outward route becomes one leg that shares the direction's refer key, meal and
        // baggage. The cancellation policy is the policy link when that is non-empty and the
        // other-rules text otherwise, with HTML stripped in both cases.
        for (Route mRoute : FlightUtilV4.verifyResponse.getOutward().getRoute()) {
            Outward mOutward = new Outward();
            mOutward.setAirlineCode(mRoute.getCarrier().getAirlineCode());
            mOutward.setAirlineName(mRoute.getCarrier().getAirlineName());
            mOutward.setArrivalAirportCode(mRoute.getArrival().getAirportCode());
            mOutward.setArrivalAirportLocation(mRoute.getArrival().getAirportName());
            mOutward.setArrivalDate(mRoute.getArrival().getArrivalDate());
            mOutward.setBookingClass(mRoute.getBookingClass() != null ? mRoute.getBookingClass() : "");
            mOutward.setClass_(mRoute.getClass_());
            mOutward.setDepartureAirportCode(mRoute.getDeparture().getAirportCode());
            mOutward.setDepartureAirportLocation(mRoute.getDeparture().getAirportName());
            mOutward.setDepartureDate(mRoute.getDeparture().getDepartureDate());
            mOutward.setDepartureTime(mRoute.getDeparture().getDepartureTime());
            mOutward.setDuration(mRoute.getDuration());
            mOutward.setReferKey(FlightUtilV4.verifyResponse.getOutward().getReferKey());
            mOutward.setFlightNumber(mRoute.getCarrier().getFlightNumber());
            mOutward.setArrivalTime(mRoute.getArrival().getArrivalTime());
            mOutward.setFlightIndicator(mRoute.getFlightIndicator() != null ? mRoute.getFlightIndicator() : "");
            if (FlightUtilV4.verifyResponse.getOutward().getRule().getPolicyLink() != null && !FlightUtilV4.verifyResponse.getOutward().getRule().getPolicyLink().isEmpty()) {
                mOutward.setCancellationPolicy(stripHtml(FlightUtilV4.verifyResponse.getOutward().getRule().getPolicyLink()).toString());
            } else {
                mOutward.setCancellationPolicy(stripHtml(FlightUtilV4.verifyResponse.getOutward().getRule().getOthers()).toString());
            }
            mOutward.setMeal(FlightUtilV4.verifyResponse.getOutward().getService().getMeal());
            mOutward.setBaggage(FlightUtilV4.verifyResponse.getOutward().getService().getBaggage());
            outwardList.add(mOutward);
        }
        mFlightInfo.setOutward(outwardList);
        // Return legs are built only when the search response's trip type is 2.
        if (FlightUtilV4.mSearchFlightResponse.getTripType()==2) {
            List<Return> returnList = new ArrayList<>();
            for (Route mRoute : FlightUtilV4.verifyResponse.getReturn().getRoute()) {

                Return mReturn = new Return();
                mReturn.setAirlineCode(mRoute.getCarrier().getAirlineCode());
                mReturn.setAirlineName(mRoute.getCarrier().getAirlineName());
                mReturn.setArrivalAirportCode(mRoute.getArrival().getAirportCode());
                mReturn.setArrivalAirportLocation(mRoute.getArrival().getAirportName());
                mReturn.setArrivalDate(mRoute.getArrival().getArrivalDate());
                mReturn.setBookingClass(mRoute.getBookingClass() != null ? mRoute.getBookingClass() : "");
                mReturn.setReferKey(FlightUtilV4.verifyResponse.getReturn().getReferKey());
                mReturn.setClass_(mRoute.getClass_());
                mReturn.setDepartureAirportCode(mRoute.getDeparture().getAirportCode());
                mReturn.setDepartureAirportLocation(mRoute.getDeparture().getAirportName());
                mReturn.setDepartureDate(mRoute.getDeparture().getDepartureDate());
                mReturn.setDepartureTime(mRoute.getDeparture().getDepartureTime());
                mReturn.setDuration(mRoute.getDuration());
                mReturn.setFlightNumber(mRoute.getCarrier().getFlightNumber());
                mReturn.setArrivalTime(mRoute.getArrival().getArrivalTime());
                mReturn.setFlightIndicator(mRoute.getFlightIndicator() != null ? mRoute.getFlightIndicator() : "");
                if (FlightUtilV4.verifyResponse.getReturn().getRule().getPolicyLink() != null && !FlightUtilV4.verifyResponse.getReturn().getRule().getPolicyLink().isEmpty()) {
                    mReturn.setCancellationPolicy(stripHtml(FlightUtilV4.verifyResponse.getReturn().getRule().getPolicyLink()).toString());
                } else {
                    mReturn.setCancellationPolicy(stripHtml(FlightUtilV4.verifyResponse.getReturn().getRule().getOthers()).toString());
                }
                mReturn.setMeal(FlightUtilV4.verifyResponse.getReturn().getService().getMeal());
                mReturn.setBaggage(FlightUtilV4.verifyResponse.getReturn().getService().getBaggage());
                returnList.add(mReturn);
            }
            mFlightInfo.setReturn(returnList);
        }
        prepareBookingRequest.setFlightInfo(mFlightInfo);
        prepareBookingRequest.setRoutingId(FlightUtilV4.verifyResponse.getRouteID());
        // The passenger count is the sum of the three types, so 2 adults, 1 child and 1 infant
        // send 4.
        prepareBookingRequest.setPassengers(FlightUtilV4.verifyResponse.getAdult() + FlightUtilV4.verifyResponse.getChild() + FlightUtilV4.verifyResponse.getInfant());
        prepareBookingRequest.setAdult(FlightUtilV4.verifyResponse.getAdult());
        prepareBookingRequest.setChild(FlightUtilV4.verifyResponse.getChild());
        prepareBookingRequest.setInfant(FlightUtilV4.verifyResponse.getInfant());
        prepareBookingRequest.setSource(FlightUtilV4.verifyResponse.getSource());
        List<Adult> adultList = new ArrayList<>();
        List<Child> childList = new ArrayList<>();
        List<Infant> infantList = new ArrayList<>();

        // Type 1 becomes an adult and type 2 a child; any other type becomes an infant. An infant
        // on the NRC layout sends a null NRC number.
        for (PassengerInfo mPassengerInfo : FlightUtilV4.mBookingInfo.getPassengerInfoArrayList()) {
            if (mPassengerInfo.getPassengerType() == 1) {
                /* Adult List */
                Adult mAdultPass = new Adult();
                mAdultPass.setTitle("");
                mAdultPass.setGender(mPassengerInfo.getGender());
                mAdultPass.setFirstName(mPassengerInfo.getFirstName());
                mAdultPass.setLastName(mPassengerInfo.getLastName());
                if (mPassengerInfo.isIS_NRC_LAYOUT()) {
                    mAdultPass.setNrcNumber(mPassengerInfo.getNrcNumber());
                } else {
                    mAdultPass.setPassportExpiredDate(mPassengerInfo.getExpirationDate());
                    mAdultPass.setPassportNumber(mPassengerInfo.getPassportNRC());
                    mAdultPass.setCountryOfPassport(mPassengerInfo.getCitizen());
                }
                mAdultPass.setDateOfBirth(mPassengerInfo.getDateOfBirth());

                adultList.add(mAdultPass);

            } else if (mPassengerInfo.getPassengerType() == 2) {
                /* Child List */
                Child mAdultPass = new Child();
                mAdultPass.setTitle("");
                mAdultPass.setGender(mPassengerInfo.getGender());
                mAdultPass.setFirstName(mPassengerInfo.getFirstName());
                mAdultPass.setLastName(mPassengerInfo.getLastName());
                if (mPassengerInfo.isIS_NRC_LAYOUT()) {
                    mAdultPass.setNrcNumber(mPassengerInfo.getNrcNumber());
                } else {
                    mAdultPass.setPassportExpiredDate(mPassengerInfo.getExpirationDate());
                    mAdultPass.setPassportNumber(mPassengerInfo.getPassportNRC());
                    mAdultPass.setCountryOfPassport(mPassengerInfo.getCitizen());
                }
                mAdultPass.setDateOfBirth(mPassengerInfo.getDateOfBirth());

                childList.add(mAdultPass);

            } else {
                /* Infant List */
                Infant mAdultPass = new Infant();
                mAdultPass.setTitle("");
                mAdultPass.setGender(mPassengerInfo.getGender());
                mAdultPass.setFirstName(mPassengerInfo.getFirstName());
                mAdultPass.setLastName(mPassengerInfo.getLastName());
                if (mPassengerInfo.isIS_NRC_LAYOUT()) {
                    mAdultPass.setNrcNumber(null);
                } else {
                    mAdultPass.setPassportExpiredDate(mPassengerInfo.getExpirationDate());
                    mAdultPass.setPassportNumber(mPassengerInfo.getPassportNRC());
                    mAdultPass.setCountryOfPassport(mPassengerInfo.getCitizen());
                }
                mAdultPass.setDateOfBirth(mPassengerInfo.getDateOfBirth());

                infantList.add(mAdultPass);
            }
        }
        TravelerInfo mTravelerInfo = new TravelerInfo();
        mTravelerInfo.setAdult(adultList);
        mTravelerInfo.setChild(childList);
        mTravelerInfo.setInfant(infantList);
        prepareBookingRequest.setTravelerInfo(mTravelerInfo);
        // The traveler info is also stored in FlightUtilV4 for later screens.
        FlightUtilV4.mTravelerInfo = mTravelerInfo;
        prepareBookingRequest.setTripType(FlightUtilV4.completeSearchData.getSearchFlightRequest().getTripType());
        // Stored before the call so that "keep booking" after a price change can use it.
        mPrepareBookingRequest = prepareBookingRequest;

        ApiClient.prepareBooking( prepareBookingRequest, new ApiCallback<PrepareBookingResponse>() {
            @Override
            public void fail(String output) {
                hideLoadingDialog(FlightPaymentActivityV4.this);
                Toast.makeText(FlightPaymentActivityV4.this, output, Toast.LENGTH_LONG).show();
            }

            @Override
            public void success(int code, String message, PrepareBookingResponse response) {
                // The response code arrives as text and is parsed. A non-numeric code throws
                // NumberFormatException.
                if (Integer.parseInt(response.getCode()) == 200) {
                    mPrepareBookingResponse = response;
                    Format formatter = new DecimalFormat("0.00");
                    // For the two named sources, the prepare total (tax plus subtotal) is compared
                    // with the checkout total. Both are formatted to two decimals and compared as
                    // text. For example, 100.004 and 100.00 both give "100.00" and count as equal,
                    // while 100.01 does not.
                    if (prepareBookingRequest.getSource().get(0).equalsIgnoreCase("TF") || prepareBookingRequest.getSource().get(0).equalsIgnoreCase("NOKAIR")) {
                        Double mTotalPrice = response.getRates().get(0).getDeal().getTaxAmount() + response.getRates().get(0).getDeal().getSubTotal();
                        Double grandTotal = FlightUtilV4.mFlightCheckoutResponse.getRates().getDeal().getSubTotal() + FlightUtilV4.mFlightCheckoutResponse.getRates().getDeal().getTaxAmount();
                        Log.d("TAG", "price1==" + mTotalPrice + " price2==" + grandTotal);
                        if (formatter.format(grandTotal).compareTo(formatter.format(mTotalPrice)) != 0) {
                            Log.d("TAG", "price1==" + formatter.format(mTotalPrice) + " price2==" + formatter.format(grandTotal) + " compare=" + formatter.format(grandTotal).compareTo(formatter.format(mTotalPrice)));
                            // The old grand total is saved before repricing, so
                            // showPriceChangeDialog can show the difference.
                            FlightUtilV4.priceChangeOriginAmt = FlightUtilV4.mFlightCheckoutResponse.getRates().getDeal().getGrandTotal();
                            Double deal_flight_sub_total = response.getRates().get(0).getDeal().getSubTotal();
                            Double deal_flight_tier_amount = response.getRates().get(0).getDeal().getTier().getAmount();
                            Double deal_flight_tax_amount = response.getRates().get(0).getDeal().getTaxAmount();
                            // The new flight totals are subtotal plus tier plus tax, for deal and
                            // inventory alike. They are written into the rates held by the current
                            // checkout request before that request is rebuilt.
                            Double deal_flight_total = deal_flight_sub_total + deal_flight_tier_amount + deal_flight_tax_amount;
                            Double inv_flight_sub_total = response.getRates().get(0).getInventory().getSubTotal();
                            Double inv_flight_tier_amount = response.getRates().get(0).getInventory().getTier().getAmount();
                            Double inv_flight_tax_amount = response.getRates().get(0).getInventory().getTaxAmount();
                            Double inv_flight_total = inv_flight_sub_total + inv_flight_tier_amount + inv_flight_tax_amount;
                            FlightUtilV4.mAllCheckoutRequest.getRates().getDeal().getFlight().setSubTotal(deal_flight_sub_total);
                            FlightUtilV4.mAllCheckoutRequest.getRates().getDeal().getFlight().setTotal(deal_flight_total);
                            FlightUtilV4.mAllCheckoutRequest.getRates().getDeal().getFlight().setTierAmount(deal_flight_tier_amount);
                            FlightUtilV4.mAllCheckoutRequest.getRates().getDeal().getFlight().setTaxAmount(deal_flight_tax_amount);
                            FlightUtilV4.mAllCheckoutRequest.getRates().getInventory().getFlight().setSubTotal(inv_flight_sub_total);
                            FlightUtilV4.mAllCheckoutRequest.getRates().getInventory().getFlight().setTotal(inv_flight_total);
                            FlightUtilV4.mAllCheckoutRequest.getRates().getInventory().getFlight().setTierAmount(inv_flight_tier_amount);
                            FlightUtilV4.mAllCheckoutRequest.getRates().getInventory().getFlight().setTaxAmount(inv_flight_tax_amount);
                            // Reprices without a loader. isPriceChange opens the price-change
                            // sheet, and that sheet decides whether the order is inserted.
                            callAllCheckoutApiForCardChanged(selectedCardCategoryId, selectedCardSubCategoryId, false, true);

                        } else {

                            // Matching totals go straight to the order insert; without a category
                            // the loader is simply hidden.
                            if (selectedCardCategoryId != null) {
                                callOrderInsertApi(false, response,prepareBookingRequest);
                            } else {
                                hideLoadingDialog(FlightPaymentActivityV4.this);
                            }
                        }
                    } else {
                        if (selectedCardCategoryId != null) {
                            // For other sources, every "HL" status counts as a held segment. Any
                            // held segment while buttonRow1 is hidden shows the wait-list dialog;
                            // otherwise the order is inserted.
                            List waitList = new ArrayList();
                            if (response.getStatusCode() != null && !response.getStatusCode().isEmpty()) {
                                for (String mStatus : response.getStatusCode()) {
                                    if (mStatus != null && !mStatus.isEmpty()) {
                                        if (mStatus.equalsIgnoreCase("HL")) {
                                            waitList.add(mStatus);
                                        }
                                    }
                                }
                            }
                            if (!waitList.isEmpty() && waitList.size() > 0 && binding.buttonRow1.getVisibility() == View.GONE && binding.buttonRow1.getVisibility() == View.GONE) {
                                showWaitListDialog(false, response,prepareBookingRequest);
                            } else {
                                callOrderInsertApi(false, response,prepareBookingRequest);
                            }
                        } else {
                            hideLoadingDialog(FlightPaymentActivityV4.this);
                        }
                    }

                } else {
                    hideLoadingDialog(FlightPaymentActivityV4.this);
                    // Codes "005" and "450" show dialogs whose OK button reruns the flight search;
                    // any other code shows the listing dialog with the server message.
                    if (response.getCode().equals("005")) {
                        AnalyticsLogger.logDialogEvent(AnalyticsEvents.errorDialogScreen, AnalyticsEvents.dialogType, FlightPaymentActivityV4.this);
                        alertFlightDialog(FlightPaymentActivityV4.this, getString(R.string.flightDialogTitle),
                                getString(R.string.errorDialogMessage), getString(R.string.errorDialogButton), R.drawable.error_dialog_icon, true, null);
                    } else if (response.getCode().equals("450")) {
                        AnalyticsLogger.logDialogEvent(AnalyticsEvents.seatNotAvailableEvent, AnalyticsEvents.dialogType, FlightPaymentActivityV4.this);
                        alertFlightDialog(FlightPaymentActivityV4.this, getString(R.string.flightDialogTitle),
                                getString(R.string.seatNotAvailableMessage), getString(R.string.seatNotAvailableButton), R.drawable.seat_not_available_icon, true, null);
                    } else {
                        showAlertDialogListing(FlightPaymentActivityV4.this, message, getResources().getString(R.string.listingDialogMessage));
                    }
                }
            }
        });
    }

    /**
     * True only when both the category and the sub-category are set.
     */
    private boolean checkSelectedPayment() {
        if (selectedCardCategoryId != null && selectedCardSubCategoryId != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Starts payment once a pair is chosen. While the insurance icon is shown, at least one adult
     * must have insurance data. With a notice flag set, the USD dialog must be accepted first.
     * Otherwise prepare booking starts at once.
     */
    private void clickPayNowBtn() {
        if (checkSelectedPayment()) {
            AnalyticsLogger.logEvent(AnalyticsEvents.eventNextStepClick, AnalyticsEvents.flightCheckoutPaymentScreen, AnalyticsEvents.pageParam, FlightPaymentActivityV4.this);
            if (binding.contentSection.imageIcon5.getVisibility() == View.VISIBLE) {
                if (FlightUtilV4.mBookingInfo.getPassengerInfoArrayList() != null) {
                    // While insurance is shown, at least one adult must carry insurance data
                    boolean hasInsuredAdult = false;
                    // The loop stops at the first adult with insurance data; passengers of other
                    // types are skipped.
                    for (PassengerInfo mPassenger : FlightUtilV4.mBookingInfo.getPassengerInfoArrayList()) {
                        if (mPassenger != null && mPassenger.getPassengerType() == 1 && mPassenger.getCheckoutInsuranceInfoData() != null) {
                            hasInsuredAdult = true;
                            break;
                        } else {
                            if (mPassenger.getPassengerType() != 1) {
                                continue;
                            }
                        }

                    }
                    if (!hasInsuredAdult) {
                        showInsurnceAdultDialog(this);
                        return;
                    }
                }
            }
            if (isNotiMessage) {
                AnalyticsLogger.logDialogEvent(AnalyticsEvents.convertUsdToMmkEvent, AnalyticsEvents.dialogType, FlightPaymentActivityV4.this);
                showUsdAlertDialog(this);
            } else {
                callPrepareBookingApi();
            }
        } else {
            showSnackBar(binding.detailLayout, getString(R.string.selectPaymentMessage));
        }
    }

    /**
     * Opens the flight search screen and finishes this one.
     */
    private void gotoFlightHomeActivity() {
        Intent goHome = new Intent(this, FlightSearchActivityV4.class);
        overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim);
        startActivity(goHome);
        finish();
    }

    /**
     * Opens the listing screen with the go-back-home extra and finishes this one.
     */
    private void gotoFlightListingActivity() {
        Intent intent = new Intent(this, FlightListingActivityV4.class);
        intent.putExtra(FlightListingActivityV4.GOBACK_HOME, true);
        overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim);
        startActivity(intent);
        finish();
    }

    /**
     * Sets up the screen once from shared state that earlier screens filled: verify response,
     * search data, search response, booking info, flight detail object and checkout response. It
     * resets the selection, reads the user and draws the itinerary and contacts. It then splits
     * off the wallet group, wires the wallet radios and promo field, and draws the first prices.
     */
    @SuppressLint("SetTextI18n")
    private void initData() {
        bottomUp = AnimationUtils.loadAnimation(this, R.anim.bottom_up_anim);
        bottomDown = AnimationUtils.loadAnimation(this, R.anim.bottom_down_anim);
        // The selected IDs are static and outlive earlier screens, so they are cleared here; the
        // pay button starts inactive to match.
        selectedCardSubCategoryId = null;
        selectedCardCategoryId = null;
        if (OwayTravelApp.getInstance().getSignedInUser(this) != null) {
            signedInUser = OwayTravelApp.getInstance().getSignedInUser(this);
        } else {
            signedInUser = null;
        }
        setTypeface();
        setButtonClick();
        setContinueBgColor(R.color.inactiveBackground, R.color.inactiveText);

        // stripUnderlines swaps each link span for the no-underline subclass, which logs clicks.
        // LinkMovementMethod is what makes those spans respond to clicks.
        binding.textLabel19.setText(stripHtml(getString(R.string.paymentNoticeText)));
        stripUnderlines(binding.textLabel19);
        binding.textLabel19.setMovementMethod(LinkMovementMethod.getInstance());
        System.out.println("link===" + LinkMovementMethod.getInstance().getClass().getName());

        binding.imageIcon2.setOnClickListener(v -> {
            AnalyticsLogger.trackEvent(AnalyticsEvents.eventCallCenterClick, AnalyticsEvents.flightCheckoutPaymentScreen, AnalyticsEvents.pageParam, FlightPaymentActivityV4.this);
            callPhoneCallIntent();
        });
        binding.headerSection.headerCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.cardBackground));
        binding.headerSection.titleText.setTextColor(ContextCompat.getColor(this, R.color.inactiveText));
        binding.headerSection.headerLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.cardBackground));
        binding.headerSection.captionText.setTextColor(ContextCompat.getColor(this, R.color.inactiveText));

        // The first outward leg supplies the departure time, departure date and the start date for
        // the nights count.
        Route routeFrom = FlightUtilV4.verifyResponse.getOutward().getRoute().get(0);
        List<Route> waitListStringDepart = getWaitList(FlightUtilV4.verifyResponse.getOutward().getRoute());
        binding.textLabel1.setText(FlightUtilV4.completeSearchData.getFromData().getAirportCitiesArrayList().get(0).getAirportCity());
        binding.textLabel27.setText(FlightUtilV4.completeSearchData.getToData().getAirportCitiesArrayList().get(0).getAirportCity());
        // The total traveler count picks the icon: 2, 1 and 0 give 3 and the plural icon, while 1
        // gives the single icon.
        totalCount = FlightUtilV4.completeSearchData.getSearchFlightRequest().getAdults() + FlightUtilV4.completeSearchData.getSearchFlightRequest().getChild()
                + FlightUtilV4.completeSearchData.getSearchFlightRequest().getInfants();
        binding.textLabel20.setText(String.valueOf(totalCount));
        if (totalCount > 1) {
            binding.imageIcon5.setImageResource(R.drawable.ic_travelers);
        } else {
            binding.imageIcon5.setImageResource(R.drawable.ic_traveler);
        }

        // A trip type of 1 means one-way and hides the return card. Anything else fills the return
        // card and shows a date range from the first routing's departure to the second routing's
        // arrival.
        if (FlightUtilV4.mSearchFlightResponse.getTripType() == 1) {
            binding.imageIcon6.setImageResource(R.drawable.ic_one_way);
            binding.textLabel21.setText("One-way");
            String dateStr = setDefaultDate(FlightUtilV4.completeSearchData.getSearchFlightRequest().getRoutings().get(0).getDepartureDate());
            binding.textLabel4.setText(dateStr);
            binding.footerLayout.setVisibility(View.GONE);
        } else {
            waitListStringReturn = getWaitList(FlightUtilV4.verifyResponse.getReturn().getRoute());
            binding.imageIcon6.setImageResource(R.drawable.ic_round_trip);
            binding.textLabel21.setText("Round-trip");
            String dateStr = setDefaultDate(FlightUtilV4.completeSearchData.getSearchFlightRequest().getRoutings().get(0).getDepartureDate())
                    .concat(" to ".concat(setDefaultDate(FlightUtilV4.completeSearchData.getSearchFlightRequest().getRoutings().get(1).getArrivalDate())));
            binding.textLabel4.setText(dateStr);
            binding.footerLayout.setVisibility(View.VISIBLE);

            Glide.with(this)
                    .load(FlightUtilV4.verifyResponse.getReturn().getRoute().get(0).getCarrier().getAirlineLogo())
                    .placeholder(R.drawable.airline_placeholder)
                    .into(binding.imageAvatar);
            Route routeTo = FlightUtilV4.verifyResponse.getReturn().getRoute().get(0);
            // The time range runs from the first leg's departure to the last leg's arrival.
            String flightDetails = routeTo.getDeparture().getDepartureTime()
                    .concat(" - ".concat(FlightUtilV4.verifyResponse.getReturn().getRoute().get(FlightUtilV4.verifyResponse.getReturn().getRoute().size() - 1).getArrival().getArrivalTime()));
            binding.textLabel12.setText(flightDetails);
            binding.textLabel11.setText(setDefaultDayMonthDate(routeTo.getArrival().getArrivalDate()));
            binding.textLabel3.setText(binding.textLabel27.getText().toString());
            binding.textLabel29.setText(binding.textLabel1.getText().toString());
            binding.durationText.setText(convertDateShort(Long.valueOf(FlightUtilV4.verifyResponse.getReturn().getTotalDuration().intValue())));
            // Nights are the whole days between the return's first arrival date and the outward's
            // first departure date, both parsed as yyyy-MM-dd. A gap of 5 days shows "5 nights in"
            // plus the destination city. A parse failure leaves 0.
            long totalDuration = 0;

            @SuppressLint("SimpleDateFormat") DateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date date1 = simpleDateFormat1.parse(routeTo.getArrival().getArrivalDate());
                Date date2 = simpleDateFormat1.parse(routeFrom.getDeparture().getDepartureDate());
                totalDuration = date1.getTime() - date2.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            System.out.println("Days: " + TimeUnit.DAYS.convert(totalDuration, TimeUnit.MILLISECONDS));
            String daysText = String.valueOf(TimeUnit.DAYS.convert(totalDuration, TimeUnit.MILLISECONDS)).concat(" nights in ")
                    .concat(binding.textLabel27.getText().toString());
            binding.textLabel15.setText(daysText);
        }

        // Each wait-list button row is shown only when that direction has wait-listed routes.
        if (waitListStringDepart == null || waitListStringDepart.isEmpty()) {
            binding.buttonRow1.setVisibility(View.GONE);
        } else {
            binding.buttonRow1.setVisibility(View.VISIBLE);
        }

        if (waitListStringReturn == null || waitListStringReturn.isEmpty()) {
            binding.buttonRow2.setVisibility(View.GONE);
        } else {
            binding.buttonRow2.setVisibility(View.VISIBLE);
        }

        // The plus-one-day notes follow the flags on the shared flight detail object.
        if (FlightUtilV4.flightDetailObjet.isPlusOneDay()) {
            binding.infoLayout.setVisibility(View.VISIBLE);
        } else {
            binding.infoLayout.setVisibility(View.GONE);
        }
        if (FlightUtilV4.flightDetailObjet.isReturnPlusOneDay()) {
            binding.rowLayout.setVisibility(View.VISIBLE);
        } else {
            binding.rowLayout.setVisibility(View.GONE);
        }

        Glide.with(this)
                .load(FlightUtilV4.verifyResponse.getOutward().getRoute().get(0).getCarrier().getAirlineLogo())
                .placeholder(R.drawable.airline_placeholder)
                .into(binding.imageBanner);
        String flightDetails = routeFrom.getDeparture().getDepartureTime()
                .concat(" - ".concat(FlightUtilV4.verifyResponse.getOutward().getRoute().get(FlightUtilV4.verifyResponse.getOutward().getRoute().size() - 1).getArrival().getArrivalTime()));
        binding.textLabel8.setText(flightDetails);
        binding.textLabel7.setText(setDefaultDayMonthDate(routeFrom.getDeparture().getDepartureDate()));
        binding.textLabel2.setText(binding.textLabel1.getText().toString());
        binding.textLabel28.setText(binding.textLabel27.getText().toString());
        binding.captionText.setText(convertDateShort(Long.valueOf(FlightUtilV4.verifyResponse.getOutward().getTotalDuration().intValue())));
        binding.titleText.setText(FlightUtilV4.mBookingInfo.getContactInfo().getEmail());

        // The phone line gets a "+" only when the stored phone code lacks one.
        if (FlightUtilV4.mBookingInfo.getContactInfo().getPhoneCode().contains("+")) {
            binding.subtitleText.setText(FlightUtilV4.mBookingInfo.getContactInfo().getPhoneCode().concat(FlightUtilV4.mBookingInfo.getContactInfo().getPhoneNo()));
        } else {
            binding.subtitleText.setText("+".concat(FlightUtilV4.mBookingInfo.getContactInfo().getPhoneCode().concat(FlightUtilV4.mBookingInfo.getContactInfo().getPhoneNo())));
        }

        detailAdapter = new FlightTravelerDetailAdapter(this, BookingDataManager.getInstance().passengerItems);
        LinearLayoutManager traveller = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.gridView.setLayoutManager(traveller);
        binding.gridView.setAdapter(detailAdapter);

        List<GroupPaymentMethodInfo> groupPaymentMethodInfoList = new ArrayList<>();
        if (FlightUtilV4.mFlightCheckoutResponse != null) {
            // A group whose first item has sub-category 25 is the wallet group. It is left out of
            // the grid, and its name is kept for display.
            for (GroupPaymentMethodInfo obj : FlightUtilV4.mFlightCheckoutResponse.getGroupPaymentMethodInfoList()) {
                // Sub-category 25 is the wallet, shown separately from the payment grid
                if (obj.getItemsList().get(0).getSubCategoryId() != 25) {
                    groupPaymentMethodInfoList.add(obj);
                } else {
                    isContainWallet = true;
                    FlightUtilV4.WALLET_PAYMENT_NAME = obj.getItemsList().get(0).getName();
                }
            }
        }

        binding.footerSection.priceToggleButton.setOnClickListener(view -> showPriceLayout(binding.detailLayout));

        binding.contentSection.closePriceButton1.setOnClickListener(view -> hidePriceLayout(binding.detailLayout));
        binding.contentSection.closePriceButton2.setOnClickListener(view -> hidePriceLayout(binding.detailLayout));
        binding.contentSection.closePriceButton3.setOnClickListener(view -> hidePriceLayout(binding.detailLayout));

        // The payment grid has two columns and lists only the non-wallet groups.
        GridLayoutManager traveller2 = new GridLayoutManager(this, 2);
        binding.listView.setLayoutManager(traveller2);
        Log.e("TAG", "groupPaymentMethodInfoList==" + groupPaymentMethodInfoList.size());
        adapter = new ChoosePaymentTypeAdapterV4(groupPaymentMethodInfoList, this, this);
        binding.listView.setAdapter(adapter);

        // Tapping the selected-card area returns to the grid, clears the selection and greys out
        // the pay button.
        binding.bottomLayout.setOnClickListener(v -> {
            binding.listView.setVisibility(View.VISIBLE);
            binding.textLabel18.setVisibility(View.VISIBLE);
            binding.textLabel17.setVisibility(View.VISIBLE);
            binding.bottomLayout.setVisibility(View.GONE);
            selectedCardCategoryId = null;
            selectedCardSubCategoryId = null;
            setContinueBgColor(R.color.inactiveBackground, R.color.inactiveText);
        });

        // The wallet card shows only for a signed-in user when the wallet group exists. "CUS"
        // users see one MMK balance; "AGT" and "SGT" users see USD and MMK. A fresh user fetch
        // starts here, but the balances shown come from the stored user.
        if (signedInUser != null && isContainWallet) {
            binding.secondaryCard.setVisibility(View.VISIBLE);

            if (signedInUser.getUserCode().equalsIgnoreCase("CUS")) {
                binding.agentBalanceLayout.setVisibility(View.GONE);
                binding.dividerView.setVisibility(View.GONE);

                callGetUser(signedInUser.getUserId(), signedInUser.getDecryptedId(), signedInUser.getAccessToken());
                binding.textLabel34.setText("MMK " + TravelHelper.formatPriceForCurrencyCode(signedInUser.getBalance(), "MMK"));
            } else if (signedInUser.getUserCode().equalsIgnoreCase("AGT")
                    || signedInUser.getUserCode().equalsIgnoreCase("SGT")) {
                binding.agentBalanceLayout.setVisibility(View.VISIBLE);
                binding.dividerView.setVisibility(View.VISIBLE);
                callGetAgentUser(signedInUser.getUserId(), signedInUser.getDecryptedId(), signedInUser.getAccessToken());

                binding.textLabel37.setText("USD " + TravelHelper.formatPriceForCurrencyCode(signedInUser.getBalance(), "USD"));
                binding.textLabel34.setText("MMK " + TravelHelper.formatPriceForCurrencyCode(signedInUser.getMmkBalance(), "MMK"));
            }

            binding.extrasLayout.setOnClickListener(v -> binding.radioButtonFirst.setChecked(true));

            binding.agentBalanceLayout.setOnClickListener(v -> binding.radioButtonThird.setChecked(true));

            binding.sectionLayout1.setOnClickListener(v -> binding.radioButtonSecond.setChecked(true));

            // Checking the card option shows the grid and clears the wallet radios and the IDs, so
            // the check below always finds nothing chosen. Unchecking it hides the grid.
            binding.radioButtonSecond.setOnCheckedChangeListener((compoundButton, b) -> {
                if (b) {
                    binding.listView.setVisibility(View.VISIBLE);
                    binding.textLabel18.setVisibility(View.VISIBLE);
                    binding.textLabel17.setVisibility(View.VISIBLE);
                    binding.bottomLayout.setVisibility(View.GONE);
                    binding.radioButtonFirst.setChecked(false);
                    binding.radioButtonThird.setChecked(false);
                    selectedCardCategoryId = null;
                    selectedCardSubCategoryId = null;
                    setContinueBgColor(R.color.inactiveBackground, R.color.inactiveText);
                    if (checkSelectedPayment()) {
                        setContinueBgColor(R.color.activeBackground, R.color.activeText);
                    } else {
                        setContinueBgColor(R.color.inactiveBackground, R.color.inactiveText);
                    }
                } else {
                    binding.listView.setVisibility(View.GONE);
                    binding.textLabel18.setVisibility(View.GONE);
                    binding.textLabel17.setVisibility(View.GONE);
                    binding.bottomLayout.setVisibility(View.GONE);
                    if (checkSelectedPayment()) {
                        setContinueBgColor(R.color.activeBackground, R.color.activeText);
                    } else {
                        setContinueBgColor(R.color.inactiveBackground, R.color.inactiveText);
                    }
                }
            });

            // The first wallet radio checks the balance first. With too little, it shows the alert
            // and falls back to the card option. Otherwise it picks pair 6/25 with the "in_app"
            // group and reprices.
            binding.radioButtonFirst.setOnCheckedChangeListener((compoundButton, b) -> {
                if (b) {
                    binding.radioButtonThird.setChecked(false);
                    AnalyticsLogger.trackEvent(AnalyticsEvents.eventUseWallet, AnalyticsEvents.flightCheckoutPaymentScreen, AnalyticsEvents.pageParam, FlightPaymentActivityV4.this);
                    if (!checkAmountWallet()) {
                        AnalyticsLogger.logSimpleEvent(AnalyticsEvents.insufficientBalanceEvent, AnalyticsEvents.dialogType, FlightPaymentActivityV4.this);
                        alertFlightDialog(FlightPaymentActivityV4.this, getString(R.string.walletAlertTitle),
                                getString(R.string.walletAlertMessage), getString(R.string.alertButtonText), R.drawable.ic_wallet_alert, false, null);
                        binding.radioButtonSecond.setChecked(true);
                        binding.radioButtonFirst.setChecked(false);
                        if (binding.bottomLayout.getVisibility() == View.GONE) {
                            selectedCardCategoryId = null;
                            selectedCardSubCategoryId = null;
                        }
                    } else {
                        selectedCardCategoryId = 6;
                        selectedCardSubCategoryId = 25;
                        binding.contentSection.walletRow.setVisibility(View.GONE);
                        isNotiMessage = false;
                        binding.radioButtonSecond.setChecked(false);
                        binding.radioButtonThird.setChecked(false);
                        groupOfPayment = "in_app";
                        FlightUtilV4.PAYMENT_NAME = FlightUtilV4.WALLET_PAYMENT_NAME;
                        callAllCheckoutApiForCardChanged(selectedCardCategoryId, selectedCardSubCategoryId, true, false);
                    }
                }
            });

            // Works like the first wallet radio. checkAmountWallet picks the balance from the
            // mmkCheck view's state, not from which radio fired.
            binding.radioButtonThird.setOnCheckedChangeListener((compoundButton, b) -> {
                if (b) {
                    binding.radioButtonFirst.setChecked(false);
                    AnalyticsLogger.trackEvent(AnalyticsEvents.eventUseMmkWallet, AnalyticsEvents.flightCheckoutPaymentScreen, AnalyticsEvents.pageParam, FlightPaymentActivityV4.this);
                    if (!checkAmountWallet()) {
                        AnalyticsLogger.logSimpleEvent(AnalyticsEvents.insufficientBalanceEvent, AnalyticsEvents.dialogType, FlightPaymentActivityV4.this);
                        alertFlightDialog(FlightPaymentActivityV4.this, getString(R.string.walletAlertTitle),
                                getString(R.string.walletAlertMessage), getString(R.string.alertButtonText), R.drawable.ic_wallet_alert, false, null);
                        binding.radioButtonSecond.setChecked(true);
                        binding.radioButtonThird.setChecked(false);
                        if (binding.bottomLayout.getVisibility() == View.GONE) {
                            selectedCardCategoryId = null;
                            selectedCardSubCategoryId = null;
                        }
                    } else {
                        selectedCardCategoryId = 6;
                        selectedCardSubCategoryId = 25;
                        binding.contentSection.walletRow.setVisibility(View.GONE);
                        isNotiMessage = false;
                        binding.radioButtonSecond.setChecked(false);
                        binding.radioButtonFirst.setChecked(false);
                        groupOfPayment = "in_app";
                        FlightUtilV4.PAYMENT_NAME = FlightUtilV4.WALLET_PAYMENT_NAME;
                        callAllCheckoutApiForCardChanged(selectedCardCategoryId, selectedCardSubCategoryId, true, false);
                    }
                }
            });
        } else {
            binding.secondaryCard.setVisibility(View.GONE);
        }

        binding.inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the promo field also clears textLabel10.
                if (s.toString().length() == 0) {
                    binding.textLabel10.setText("");
                }
            }
        });

        binding.button.setOnClickListener(v -> applyClick());
        // First draw with no promo; the shared checkout response must already be set.
        calculatePriceAndShow(null);

        binding.footerSection.payNowButton1.setOnClickListener(v -> clickPayNowBtn());
        binding.footerSection.payNowButton2.setOnClickListener(v -> clickPayNowBtn());

        // post defers the scroll until layout has run, so getBottom returns the laid-out position.
        binding.scrollContainer.post(() -> binding.scrollContainer.smoothScrollTo(0, binding.listView.getBottom(), 1500));
    }

    /**
     * Closes the flight alert; only the navigate flag reruns the flight search.
     */
    private void onAlertFlightDialogAction(final AlertDialog alertDialog, boolean isKey, View view) {
        alertDialog.dismiss();
        if (isKey) {
            callMakeRequestAPI();
        }
    }

    /**
     * Cancel on the session-timeout dialog drops the wallet option for this screen.
     */
    private void onSessionTimeOutDismiss(final AlertDialog alertDialog, View view) {
        isContainWallet = false;
        binding.secondaryCard.setVisibility(View.GONE);
        alertDialog.dismiss();
    }

    /**
     * The navigate flag picks a login that comes back to this screen or a plain login; both finish
     * this activity.
     */
    private void onSessionTimeOutLogin(boolean isKey, View view) {
        if (isKey) {
            LoginActivity.navigateToLoginWithReturn(FlightPaymentActivityV4.this, true, FlightPaymentActivityV4.class, true);
            finish();
        } else {
            LoginActivity.navigateToLogin(FlightPaymentActivityV4.this, true);
            finish();
        }
    }

    /**
     * Logs the click, then runs the normal back handling.
     */
    private void onBackButtonClick(View view) {
        AnalyticsLogger.trackEvent(AnalyticsEvents.eventSignInClick, AnalyticsEvents.flightCheckoutPaymentScreen, AnalyticsEvents.pageParam, FlightPaymentActivityV4.this);
        onBackPressed();
    }

    /**
     * The listing dialog's second button goes to flight search, whatever its label.
     */
    private void onListingDialogHomeClick(androidx.appcompat.app.AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
        gotoFlightHomeActivity();
    }

    private static void onListingDialogDismissClick(androidx.appcompat.app.AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
    }

    private static void onInsuranceDialogDismissClick(final AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
    }

    /**
     * Confirming on the price-change sheet leaves the booking and goes back to flight search.
     */
    private void onPriceChangeDialogClick(final BottomSheetDialog animDialog, View view) {
        animDialog.dismiss();
        hideLoadingDialog(FlightPaymentActivityV4.this);
        gotoFlightHomeActivity();
    }

    // notice dialog...
    private void showUsdAlertDialog(Activity activity) {
        // The dialog cannot be cancelled; accepting goes on to prepare booking only when a payment
        // pair is chosen.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_usd_alert, null);
        builder.setView(view);

        TextView txtMessage = view.findViewById(R.id.txt_dialog_message);
        AppCompatButton btnYes = view.findViewById(R.id.btn_dialog_ok);
        AppCompatButton btnNo = view.findViewById(R.id.btn_dialog_cancel);

        txtMessage.setTypeface(OwayTravelApp.getInstance().getInterRegularTypeface(this));
        txtMessage.setText(stripHtml(getString(R.string.usd_payment_alert_message)));

        final AlertDialog dialog = builder.create();
        btnNo.setOnClickListener(v -> onUsdAlertCancelClick(dialog, v));

        btnYes.setOnClickListener(v -> onUsdAlertAcceptClick(dialog, v));

        dialog.setCancelable(false);
        dialog.show();
    }

    private static void onUsdAlertCancelClick(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * isAccept records the acceptance; the selection is checked again because the dialog can
     * outlive a change of selection.
     */
    private void onUsdAlertAcceptClick(AlertDialog dialog, View v) {
        isAccept=true;
        dialog.dismiss();
         if(selectedCardSubCategoryId!=null && selectedCardCategoryId!=null){
             callPrepareBookingApi();
         }
         else{
             showSnackBar(binding.rootLayout, getString(R.string.select_payment_card_message));
         }
    }


    /**
     * Non-cancelable notice shown when insurance is on but no adult has insurance data; it stops
     * payment from starting.
     */
    private void showInsurnceAdultDialog(Activity activity) {

        AnalyticsLogger.logSimpleEvent(AnalyticsEvents.missAdultInsuranceEvent,AnalyticsEvents.dialogType, this);

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_adult_insurance, null);
        builder.setView(view);

        TextView txtTitle = view.findViewById(R.id.txt_dialog_title);
        TextView txtMessage = view.findViewById(R.id.txt_dialog_message);
        ImageView imagClose = view.findViewById(R.id.img_dialog_icon);
        AppCompatButton btnClose = view.findViewById(R.id.btn_dialog_ok);

        txtTitle.setTypeface(appBoldTypeface);
        txtMessage.setTypeface(appTypeface);
        btnClose.setTypeface(appMediumTypeface);

        txtTitle.setText(getString(R.string.adult_insurance_title));
        txtMessage.setText(getResources().getString(R.string.adult_insurance_message));
        btnClose.setText(getString(R.string.close));

        imagClose.setImageResource(R.drawable.ic_insurance);
        final AlertDialog dialog = builder.create();
        btnClose.setOnClickListener(v -> onInsuranceDialogDismissClick(dialog,v));

        dialog.setCancelable(false);
        dialog.show();
    }




    /**
     * Builds the promo request from the first outward carrier, the region type, the citizen type,
     * the searched route and the user, then reprices with it. Any nationality other than
     * "foreigner" is sent as "local". User types here map "AGT" and "SGT" both to 3, "EMP" to 5,
     * other signed-in codes to 2 and guests to 1.
     */
    private void prepareToApplyPromoCode() {

        PromoInfo promoInfo=new PromoInfo();
        promoInfo.setAirlineName(FlightUtilV4.verifyResponse.getOutward().getRoute().get(0).getCarrier().getAirlineName());
        promoInfo.setFlightType(getRegionType().toLowerCase());
        String nationalityType= OwayTravelApp.getInstance().getCitizenType();
         if(!nationalityType.equals("foreigner")){
             promoInfo.setNationality("local");
         }
         else{
             promoInfo.setNationality("foreigner");
         }

        promoInfo.setAirlineCode(FlightUtilV4.verifyResponse.getOutward().getRoute().get(0).getCarrier().getAirlineCode());
        promoInfo.setPromoCode( binding.inputField.getText().toString().trim());
        int type_Id=FlightUtilV4.completeSearchData.getSearchFlightRequest().getTripType();

        // One-way promos send an empty return airline code. Both trip types take their dates from
        // the first routing entry.
        if(type_Id==1) {
            promoInfo.setReturnAirlineCode("");
            promoInfo.setDepartureDate(FlightUtilV4.completeSearchData.getSearchFlightRequest().getRoutings().get(0).getDepartureDate());
            promoInfo.setReturnDate(FlightUtilV4.completeSearchData.getSearchFlightRequest().getRoutings().get(0).getArrivalDate());
        }
        else {
            promoInfo.setReturnAirlineCode(FlightUtilV4.verifyResponse.getReturn().getRoute().get(0).getCarrier().getAirlineCode());
            promoInfo.setDepartureDate(FlightUtilV4.completeSearchData.getSearchFlightRequest().getRoutings().get(0).getDepartureDate());
            promoInfo.setReturnDate(FlightUtilV4.completeSearchData.getSearchFlightRequest().getRoutings().get(0).getArrivalDate());
        }
        // The route is the origin and destination airport codes in that order.
        List<String> routeList=new ArrayList<>();
        routeList.add(FlightUtilV4.completeSearchData.getFromData().getAirportCitiesArrayList().get(0).getAirportCode());
        routeList.add(FlightUtilV4.completeSearchData.getToData().getAirportCitiesArrayList().get(0).getAirportCode());
        promoInfo.setRoute(routeList);
        promoInfo.setTripType(FlightUtilV4.completeSearchData.getSearchFlightRequest().getTripType());

        if(OwayTravelApp.getInstance().getSignedInUser(this)!=null) {
            promoInfo.setUserId(OwayTravelApp.getInstance().getSignedInUser(this).getDecryptedId());
            if(OwayTravelApp.getInstance().getSignedInUser(this).getUserCode().equals("EMP")){
                promoInfo.setUserTypeId(5);
            }else if(OwayTravelApp.getInstance().getSignedInUser(this).getUserCode().equals("AGT")||
                    OwayTravelApp.getInstance().getSignedInUser(this).getUserCode().equals("SGT")){
               promoInfo.setUserTypeId(3);
            }else {
                promoInfo.setUserTypeId(2);
            }

        }
        else{

            promoInfo.setUserId(FlightUtilV4.mGuestRegisterResponse.getGuestId());
            promoInfo.setUserTypeId(1);
        }


        // Stored so the checkout builder sends it. It stays set until it is removed or rejected.
        promoInfoRequest=promoInfo;
        callAllCheckoutApiForCardChanged(selectedCardCategoryId,selectedCardSubCategoryId,true,false);

    }





    /**
     * Closing the wait-list dialog stops the booking for now and hides the loader.
     */
    private void onWaitListCloseClick(AlertDialog dialog, View v) {
        dialog.dismiss();
        hideLoadingDialog(this);
    }

    /**
     * Cancel on the wait-list dialog hides the loader and goes back to flight search.
     */
    private void onWaitListHomeClick(AlertDialog dialog, View v) {
        dialog.dismiss();
        hideLoadingDialog(this);
            gotoFlightHomeActivity();
    }

    /**
     * Proceeding with a wait-listed booking inserts the order from the given prepare data.
     */
    private void onWaitListProceedClick(AlertDialog dialog,PrepareBookingResponse prepareBookingResponse,PrepareBookingRequest prepareBookingRequest,View view) {
        dialog.dismiss();
        callOrderInsertApi(false,prepareBookingResponse,prepareBookingRequest);
    }



    /**
     * btnProceed acts as the back button.
     */
    private void setButtonClick(){
        binding.btnProceed.setOnClickListener(v -> onBackButtonClick(v));
    }

    /**
     * Takes a background drawable ID and a color resource ID for the submit text.
     */
    private void setContinueBgColor(int resourceId,int textColor) {
        binding.layoutBottomBar.layoutSubmit.setBackgroundResource(resourceId);
        binding.layoutBottomBar.txtSubmit.setTextColor(ColorStateList.valueOf(getColor(textColor)));
    }

    /**
     * Applies the font style and size to each text view, then sets the fixed booking-detail
     * labels.
     */
    private void setTypeface() {
        OwayTravelApp.getInstance().applyTypeface(binding.txtPageTitle, OwayTravelApp.TypefaceStyle.Bold, getResources().getDimension(R.dimen.text_size_large),OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.txtTravelerTitle, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.text_size_large),OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.txtTotalLabel, OwayTravelApp.TypefaceStyle.Bold, getResources().getDimension(R.dimen.text_size_normal),OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.txtTotalPrice, OwayTravelApp.TypefaceStyle.Bold, getResources().getDimension(R.dimen.text_size_normal),OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.txtPaymentMethodTitle, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.text_size_large),OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.txtPaymentMethodNote, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.text_size_medium),OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.txtPromoTitle, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.text_size_medium),OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.txtPromoNote, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.text_size_medium),OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.btnApplyPromo, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.text_size_medium),OwayTravelApp.ViewType.AppCompatButton);
        OwayTravelApp.getInstance().applyTypeface(binding.btnViewOffers, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.text_size_normal),OwayTravelApp.ViewType.AppCompatButton);
        OwayTravelApp.getInstance().applyTypeface(binding.layoutBottomBar.txtBottomLabel, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.text_size_normal),OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.layoutContactInfo.txtContactName, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.text_size_small),OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.layoutContactInfo.txtContactEmail, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.text_size_small),OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.layoutContactInfo.txtContactPhone, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.text_size_small),OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.layoutContactInfo.txtContactTitle, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.text_size_small),OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.layoutBottomBar.txtBottomLabel, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.text_size_normal),OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.layoutBottomBar.txtBottomNote, OwayTravelApp.TypefaceStyle.SemiBold, getResources().getDimension(R.dimen.text_size_normal),OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.layoutBottomBar.txtSubmit, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.text_size_medium),OwayTravelApp.ViewType.TextView);

        // booking details...
         OwayTravelApp.getInstance().applyTypeface(binding.layoutBookingDetails.txtSubTotal, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.text_size_small),OwayTravelApp.ViewType.TextView);
         OwayTravelApp.getInstance().applyTypeface(binding.layoutBookingDetails.txtTax, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.text_size_small),OwayTravelApp.ViewType.TextView);
         OwayTravelApp.getInstance().applyTypeface(binding.layoutBookingDetails.txtServiceFee, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.text_size_small),OwayTravelApp.ViewType.TextView);
         OwayTravelApp.getInstance().applyTypeface(binding.layoutBookingDetails.txtSubTotalLabel, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.text_size_small),OwayTravelApp.ViewType.TextView);
         OwayTravelApp.getInstance().applyTypeface(binding.layoutBookingDetails.txtServiceFeeLabel, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.text_size_small),OwayTravelApp.ViewType.TextView);
         OwayTravelApp.getInstance().applyTypeface(binding.layoutBookingDetails.txtTaxLabel, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.text_size_small),OwayTravelApp.ViewType.TextView);
         OwayTravelApp.getInstance().applyTypeface(binding.layoutBookingDetails.txtProcessingFeeLabel, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.text_size_small),OwayTravelApp.ViewType.TextView);
         OwayTravelApp.getInstance().applyTypeface(binding.layoutBookingDetails.txtDiscountLabel, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.text_size_small),OwayTravelApp.ViewType.TextView);
         OwayTravelApp.getInstance().applyTypeface(binding.layoutBookingDetails.txtGrandTotalLabel, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.text_size_small),OwayTravelApp.ViewType.TextView);
         OwayTravelApp.getInstance().applyTypeface(binding.layoutBookingDetails.txtPromoLabel, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.text_size_small),OwayTravelApp.ViewType.TextView);
         OwayTravelApp.getInstance().applyTypeface(binding.layoutBookingDetails.txtProcessingFee, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.text_size_small),OwayTravelApp.ViewType.TextView);
         OwayTravelApp.getInstance().applyTypeface(binding.layoutBookingDetails.txtDiscount, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.text_size_small),OwayTravelApp.ViewType.TextView);
         OwayTravelApp.getInstance().applyTypeface(binding.layoutBookingDetails.txtBookingDetailsTitle, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.text_size_large),OwayTravelApp.ViewType.TextView);



        binding.layoutBookingDetails.txtSubTotalLabel.setText(getString(R.string.sub_total_label));
        binding.layoutBookingDetails.txtTaxLabel.setText(getString(R.string.tax_label));
        binding.layoutBookingDetails.txtServiceFeeLabel.setText(getString(R.string.service_fee_label));
        binding.layoutBookingDetails.txtProcessingFeeLabel.setText(getResources().getString(R.string.processing_fee_label));
        binding.layoutBookingDetails.txtDiscountLabel.setText(getResources().getString(R.string.discount_label));
        binding.layoutBookingDetails.txtPromoLabel.setText(getResources().getString(R.string.promo_label));
        binding.layoutBookingDetails.txtGrandTotalLabel.setText(getResources().getString(R.string.grand_total_label));
    }


    /**
     * Shows the grand total and total under the opposite code to the app's other currency, and the
     * inventory total under the other currency itself. It stores the grand total as an int in a
     * FlightUtilV4 field, so 1234.9 becomes 1234.
     */
    private void showInventoryRate(double otherAmount, double amount) {
        if (OwayTravelApp.getInstance().getOtherCurrencyName(this).equals("MMK")) {
            binding.layoutBottomBar.txtBottomAmount.setText("USD " + TravelHelper.formatPriceForCurrencyCode(otherAmount, "USD"));
            binding.layoutBookingDetails.txtConvertedAmount.setText("USD " + TravelHelper.formatPriceForCurrencyCode(amount, "USD"));
            binding.layoutBookingDetails.txtInventoryTotal.setText("MMK " + TravelHelper.formatPriceForCurrencyCode(FlightUtilV4.mFlightCheckoutResponse.getRates().getInventory().getTotal(), "MMK"));
            FlightUtilV4.amountInMMK = (int) otherAmount;

        } else {
            binding.layoutBookingDetails.txtConvertedAmount.setText("MMK " + TravelHelper.formatPriceForCurrencyCode(amount, "MMK"));
            binding.layoutBottomBar.txtBottomAmount.setText("MMK " + TravelHelper.formatPriceForCurrencyCode(otherAmount, "MMK"));
            binding.layoutBookingDetails.txtInventoryTotal.setText("USD " + TravelHelper.formatPriceForCurrencyCode(FlightUtilV4.mFlightCheckoutResponse.getRates().getInventory().getTotal(), "USD"));
            FlightUtilV4.amountInUSD = (int) otherAmount;
        }
    }


    /**
     * Shows the new price breakdown after repricing. The difference is the new grand total minus
     * the one saved before prepare booking. For example, 95 against 100 reads as 5 "less than" and
     * 105 reads as 5 "more than", with the currency code right before the amount. The sheet cannot
     * be cancelled. Confirm goes to flight search, keep booking goes on, and close only dismisses.
     */
    private void showPriceChangeDialog() {

        ProgressDialog pDialog = new ProgressDialog(this);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_price_change);

        TextView txt_title = bottomSheetDialog.findViewById(R.id.txt_price_change_title);
        TextView txt_message = bottomSheetDialog.findViewById(R.id.txt_price_change_message);
        TextView txt_orig_amt_tv = bottomSheetDialog.findViewById(R.id.txt_original_amount_label);
        TextView txt_sub_total_tv = bottomSheetDialog.findViewById(R.id.txt_sub_total_label);
        TextView txt_sub_total = bottomSheetDialog.findViewById(R.id.txt_sub_total);
        TextView txt_tax_tv = bottomSheetDialog.findViewById(R.id.txt_tax_label);
        TextView txt_tax = bottomSheetDialog.findViewById(R.id.txt_tax);
        TextView txt_service_tier_tv = bottomSheetDialog.findViewById(R.id.txt_service_tier_label);
        TextView txt_service_tier = bottomSheetDialog.findViewById(R.id.txt_service_tier);
        TextView txtPaymentProcessing = bottomSheetDialog.findViewById(R.id.txt_payment_processing_label);
        TextView txt_payment_processing_fee = (TextView) bottomSheetDialog.findViewById(R.id.txt_payment_processing_fee);
        TextView txtPromocodeTax = (TextView) bottomSheetDialog.findViewById(R.id.txt_total_amount_label);
        TextView txtTotalAmount = (TextView) bottomSheetDialog.findViewById(R.id.txt_total_amount);
        TextView txt_discount = (TextView) bottomSheetDialog.findViewById(R.id.txt_discount_label);
        TextView txtDiscount = (TextView) bottomSheetDialog.findViewById(R.id.txt_discount);
        Button buttonKeep = (Button) bottomSheetDialog.findViewById(R.id.btn_keep_booking);
        Button txtConfirm = (Button) bottomSheetDialog.findViewById(R.id.btn_confirm);
        ImageView imgCloseBottomSheet = (ImageView) bottomSheetDialog.findViewById(R.id.img_close);

        txt_title.setTypeface(appBoldTypeface);
        txt_message.setTypeface(appTypeface);
        txt_orig_amt_tv.setTypeface(appTypeface);
        txt_sub_total_tv.setTypeface(appTypeface);
        txt_tax_tv.setTypeface(appTypeface);
        txt_service_tier_tv.setTypeface(appTypeface);
        txtPaymentProcessing.setTypeface(appTypeface);
        txtPromocodeTax.setTypeface(appTypeface);
        txt_discount.setTypeface(appTypeface);
        txt_sub_total.setTypeface(appTypeface);
        txt_tax.setTypeface(appTypeface);
        txt_service_tier.setTypeface(appTypeface);
        txt_payment_processing_fee.setTypeface(appTypeface);
        txtTotalAmount.setTypeface(appTypeface);
        txtDiscount.setTypeface(appTypeface);
        txtConfirm.setTypeface(appBoldTypeface);
        buttonKeep.setTypeface(appBoldTypeface);


        String changeAmt = "";
        double difference = FlightUtilV4.newChangeOriginAmt - FlightUtilV4.priceChangeOriginAmt;
        Log.e("TAG", "price compare==" + FlightUtilV4.newChangeOriginAmt + ",,,," + FlightUtilV4.priceChangeOriginAmt);
        if (difference < 0) {
            difference=Math.abs(difference);
            changeAmt = FlightUtilV4.completeSearchData.getSearchFlightRequest().getCurrencyCode() + TravelHelper.formatPriceForCurrencyCode(difference,FlightUtilV4.completeSearchData.getSearchFlightRequest().getCurrencyCode()) .concat(" less than");
        } else {
            changeAmt = FlightUtilV4.completeSearchData.getSearchFlightRequest().getCurrencyCode() + TravelHelper.formatPriceForCurrencyCode(difference,FlightUtilV4.completeSearchData.getSearchFlightRequest().getCurrencyCode()) .concat(" more than");
        }

        // The flagged fromHtml overload exists only from API 24, so older devices use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            txt_message.setText(Html.fromHtml(getString(R.string.price_change_message,changeAmt), Html.FROM_HTML_MODE_LEGACY));
        }else {
            txt_message.setText(Html.fromHtml(getString(R.string.price_change_message,changeAmt)));
        }

        // The breakdown reads the checkout response that the repricing call has just stored.
        txt_sub_total.setText( FlightUtilV4.completeSearchData.getSearchFlightRequest().getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode(FlightUtilV4.mFlightCheckoutResponse.getRates().getDeal().getSubTotal(),FlightUtilV4.completeSearchData.getSearchFlightRequest().getCurrencyCode()));
        txt_tax.setText("+" + FlightUtilV4.completeSearchData.getSearchFlightRequest().getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode(FlightUtilV4.mFlightCheckoutResponse.getRates().getDeal().getTaxAmount(),FlightUtilV4.completeSearchData.getSearchFlightRequest().getCurrencyCode()));
        txt_service_tier.setText("+" + FlightUtilV4.completeSearchData.getSearchFlightRequest().getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode(FlightUtilV4.mFlightCheckoutResponse.getRates().getDeal().getTierAmount(),FlightUtilV4.completeSearchData.getSearchFlightRequest().getCurrencyCode()));
        txt_payment_processing_fee.setText("+" + FlightUtilV4.completeSearchData.getSearchFlightRequest().getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode(FlightUtilV4.mFlightCheckoutResponse.getRates().getDeal().getPaymentProcessingAmount(),FlightUtilV4.completeSearchData.getSearchFlightRequest().getCurrencyCode()));
        //  promotion price
        txtDiscount.setText("-" + FlightUtilV4.completeSearchData.getSearchFlightRequest().getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode(FlightUtilV4.mFlightCheckoutResponse.getRates().getDeal().getPromoAmount(),FlightUtilV4.completeSearchData.getSearchFlightRequest().getCurrencyCode()));
        txtTotalAmount.setText( FlightUtilV4.completeSearchData.getSearchFlightRequest().getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode(FlightUtilV4.mFlightCheckoutResponse.getRates().getDeal().getGrandTotal(),FlightUtilV4.completeSearchData.getSearchFlightRequest().getCurrencyCode()));
        txtConfirm.setOnClickListener(view -> onPriceChangeDialogClick(bottomSheetDialog,view));

        buttonKeep.setOnClickListener(view -> onPriceChangeKeepBookingClick(bottomSheetDialog,view));


        imgCloseBottomSheet.setOnClickListener(view -> onPriceChangeCloseClick(bottomSheetDialog,view));

        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.show();
    }

    // Shows the wait-list dialog when a segment is on hold ("HL"), otherwise inserts the order.
    private void onPriceChangeKeepBookingClick(BottomSheetDialog bottomSheetDialog, View view) {
        // Goes on with the stored prepare request and response. Held ("HL") segments show the
        // wait-list dialog only while layoutHoldNotice is hidden; in every other case the order is
        // inserted.
        bottomSheetDialog.dismiss();

        List<String> holdBookingList = new ArrayList<>();
        if (mPrepareBookingResponse.getStatusCode() != null && !mPrepareBookingResponse.getStatusCode().isEmpty()) {
            for (String statusCode : mPrepareBookingResponse.getStatusCode()) {
                if (statusCode != null && !statusCode.isEmpty() && statusCode.equalsIgnoreCase("HL")) {
                    holdBookingList.add(statusCode);
                }
            }
        }

        if (!holdBookingList.isEmpty() && holdBookingList.size() > 0) {

            if (binding.layoutHoldNotice.getVisibility() == View.GONE && binding.layoutHoldNotice.getVisibility() == View.GONE) {
                showWaitListDialog(false,mPrepareBookingResponse,mPrepareBookingRequest);
            }else{
                callOrderInsertApi(false,mPrepareBookingResponse,mPrepareBookingRequest);
            }


        } else {

            callOrderInsertApi(false,mPrepareBookingResponse,mPrepareBookingRequest);
        }
    }

    private static void onPriceChangeCloseClick(BottomSheetDialog bottomSheetDialog, View view) {
        bottomSheetDialog.dismiss();
    }

    /**
     * Shows the wait-list confirmation dialog.
     */
    private void showWaitListDialog(boolean z, PrepareBookingResponse prepareResponse,PrepareBookingRequest prepareRequest) {
        // Inflate the custom layout
        LayoutInflater inflater = getLayoutInflater();
        // Reuses the flight alert layout with the cancel/proceed row shown, and the OK button and
        // price section hidden.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog_theme);
        View dialogView = inflater.inflate(R.layout.dialog_alert_flight, null);
        builder.setView(dialogView);

        // UI references
        TextView tvTitle = dialogView.findViewById(R.id.tv_title);
        TextView tvMessage = dialogView.findViewById(R.id.tv_message);
        ImageView ivDialog = dialogView.findViewById(R.id.iv_dialog);
        TextView tvSubMessage = dialogView.findViewById(R.id.tv_sub_message);

        AppCompatButton btnOk = dialogView.findViewById(R.id.btn_ok);
        AppCompatButton btnCancel = dialogView.findViewById(R.id.btn_cancel);
        AppCompatButton btnProceed = dialogView.findViewById(R.id.btn_proceed);

        LinearLayout okCancelButtonLayout = dialogView.findViewById(R.id.layout_ok_cancel);
        FrameLayout priceSectionLayout = dialogView.findViewById(R.id.layout_price_section);

        FrameLayout frameClose = dialogView.findViewById(R.id.frame_close);
        ImageView imgCancel = dialogView.findViewById(R.id.img_cancel);
        imgCancel.setVisibility(View.VISIBLE);

        btnCancel.setText(getString(R.string.wait_list_cancel));
        btnProceed.setText(getString(R.string.wait_list_proceed));
        btnOk.setVisibility(View.GONE);

        tvTitle.setTypeface(OwayTravelApp.getInstance().getBoldTypeface());
		btnProceed.setTypeface(OwayTravelApp.getInstance().getMediumTypeface());
		btnCancel.setTypeface(OwayTravelApp.getInstance().getMediumTypeface());
		tvSubMessage.setVisibility(View.VISIBLE);
		tvSubMessage.setTypeface(OwayTravelApp.getInstance().getSubMessageTypeface(this));
		tvMessage.setTypeface(OwayTravelApp.getInstance().getRegularTypeface(this));


        okCancelButtonLayout.setVisibility(View.VISIBLE);
        priceSectionLayout.setVisibility(View.GONE);
        frameClose.setVisibility(View.VISIBLE);

		tvTitle.setText(getString(R.string.wait_list_title));
		tvMessage.setText(stripHtml(getString(R.string.wait_list_message)));

        ivDialog.setImageResource(R.drawable.ic_wait_list);

        // Close only hides the loader, proceed inserts the order, and cancel goes to flight
        // search.
        AlertDialog dialog = builder.create();

        imgCancel.setOnClickListener(v -> onWaitListCloseClick(dialog, v));
        btnProceed.setOnClickListener(v -> onWaitListProceedClick(dialog, prepareResponse, prepareRequest, v));
        // Cancel leaves for the flight home screen.
        btnCancel.setOnClickListener(v -> onWaitListHomeClick(dialog, v));

        // The dialog can only be closed through its buttons or the close icon.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Link span that draws without an underline and logs an analytics event for each click.
     */
    private class URLSpanNoUnderline extends URLSpan {
        public URLSpanNoUnderline(String url) {
            super(url);
        }

        @Override
        public void onClick(View widget) {
            // The normal link click runs first; the analytics event follows.
            super.onClick(widget);
            String eventLabel = "";
            // A link equal to the fixed terms address is labelled "terms&condition"; any other
            // link is labelled "privacyPolicy".
            if (Uri.parse(getURL()).toString().equalsIgnoreCase("https://travel.example/content/terms-of-services")) {
                eventLabel = "terms&condition";
            } else {
                eventLabel = "privacyPolicy";
            }
            // The shared static param map is cleared so that keys from earlier events are not
            // sent.
            AnalyticsEvents.eventParamMap.clear();
            AnalyticsEvents.eventParamMap.put(AnalyticsEvents.actionNameParam, AnalyticsEvents.eventLinkClick);
            AnalyticsEvents.eventParamMap.put(AnalyticsEvents.linkNameParam, eventLabel);
            AnalyticsLogger.logEventWithParams(AnalyticsEvents.flightCheckoutPaymentScreen, AnalyticsEvents.pageParam, FlightPaymentActivityV4.this, AnalyticsEvents.eventParamMap);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }

    /**
     * Replaces every link span in the text with the no-underline subclass over the same range,
     * then sets the new text back on the view.
     */
    @Override
    public void stripUnderlines(TextView textView) {
        SpannableString s = new SpannableString(textView.getText());
        URLSpan[] spans = s.getSpans(0, s.length(), URLSpan.class);
        for (URLSpan span : spans) {
            int start = s.getSpanStart(span);
            int end = s.getSpanEnd(span);
            s.removeSpan(span);
            span = new URLSpanNoUnderline(span.getURL());
            s.setSpan(span, start, end, 0);
        }
        textView.setText(s);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before initData, which reaches every view through it.
        binding = FlightPaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initData();
        callGeneralAlertAnnouncement("flights", "Payment");
    }

    /**
     * Shared one-button alert. The button's action depends only on isNavigate, which reruns the
     * flight search; navigateToClass plays no part.
     */
    @Override
    public void alertFlightDialog(Activity activity, String title, String message, String button, int imgResource, final boolean isNavigate, final Class navigateToClass) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog_theme);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_alert_flight, null);
        builder.setView(dialogView);

        TextView tvTitle = dialogView.findViewById(R.id.tv_title);
        TextView tvMessage = dialogView.findViewById(R.id.tv_message);
        ImageView ivDialog = dialogView.findViewById(R.id.iv_dialog);
        AppCompatButton btnOk = dialogView.findViewById(R.id.btn_ok);

        tvTitle.setTypeface(appBoldTypeface);
        tvMessage.setTypeface(appTypeface);
        btnOk.setTypeface(appMediumTypeface);

        tvTitle.setText(title);
        tvMessage.setText(message);
        btnOk.setText(button);
        ivDialog.setImageResource(imgResource);

        AlertDialog dialog = builder.create();

        btnOk.setOnClickListener(v -> onAlertFlightDialogAction(dialog, isNavigate, v));

        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Session-expired dialog with login and cancel buttons. isNavigate decides whether login
     * returns to this screen.
     */
    public void alertSessionTimeOutDialog(Activity activity, String title, String message, int imgResource, final boolean isNavigate) {
        AnalyticsLogger.logSimpleEvent(AnalyticsEvents.sessionExpiredWalletEvent, AnalyticsEvents.dialogType, this);

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog_theme);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_alert_flight, null);
        builder.setView(dialogView);

        TextView tvTitle = dialogView.findViewById(R.id.tv_title);
        TextView tvMessage = dialogView.findViewById(R.id.tv_message);
        ImageView ivDialog = dialogView.findViewById(R.id.iv_dialog);

        AppCompatButton btnOk = dialogView.findViewById(R.id.btn_ok);
        AppCompatButton btnCancel = dialogView.findViewById(R.id.btn_cancel);
        AppCompatButton btnLogin = dialogView.findViewById(R.id.btn_proceed);
        LinearLayout okCancelButtonLayout = dialogView.findViewById(R.id.layout_ok_cancel);

        btnOk.setVisibility(View.GONE);

        tvTitle.setTypeface(appBoldTypeface);
        tvMessage.setTypeface(appTypeface);
        btnLogin.setTypeface(appMediumTypeface);
        btnCancel.setTypeface(appMediumTypeface);

        okCancelButtonLayout.setVisibility(View.VISIBLE);

        tvTitle.setText(title);
        tvMessage.setText(message);
        ivDialog.setImageResource(imgResource);

        AlertDialog dialog = builder.create();

        btnLogin.setOnClickListener(v -> onSessionTimeOutLogin(isNavigate, v));
        // Login depends only on isNavigate; cancel drops the wallet option and closes the dialog.
        btnCancel.setOnClickListener(v -> onSessionTimeOutDismiss(dialog, v));

        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Two-button dialog for prepare-booking failures. The second button goes to flight search.
     */
    public void showAlertDialogListing(Activity activity, String message, String title) {
        ProgressDialog progressDialog = new ProgressDialog(activity);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.listing_dialog_theme);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_alert_listing, null);
        builder.setView(dialogView);

        TextView tvTitle = dialogView.findViewById(R.id.tv_listing_title);
        TextView tvMessage = dialogView.findViewById(R.id.tv_listing_message);
        AppCompatButton btnCancel = dialogView.findViewById(R.id.btn_listing_cancel);

        AppCompatButton btnLogin = dialogView.findViewById(R.id.btn_listing_login);

        tvTitle.setTypeface(appBoldTypeface);
        tvTitle.setText(title);
        tvMessage.setTypeface(appBoldTypeface);
        tvMessage.setText(message);
        btnCancel.setTypeface(appBoldTypeface);
        btnCancel.setText(getResources().getString(R.string.listing_cancel));

        btnLogin.setTypeface(appBoldTypeface);
        btnLogin.setText(getResources().getString(R.string.listing_login));

        androidx.appcompat.app.AlertDialog dialog = builder.create();
        btnCancel.setOnClickListener(v -> onListingDialogDismissClick(dialog, v));
        btnLogin.setOnClickListener(v -> onListingDialogHomeClick(dialog, v));

        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Grid callback for a chosen payment item. It shows the item in place of the grid and copies
     * its group and notice flag. The IDs come from the separate getCategoryId and getSubCategoryId
     * callbacks, so the button is enabled only if they ran first.
     */
    @Override
    public void setPaymentEditData(GroupPaymentMethodInfo.Items items) {
        binding.layoutSelectedPayment.setVisibility(View.VISIBLE);
        binding.layoutChoosePayment.setVisibility(View.GONE);
        binding.choosePaymentTitle.setVisibility(View.GONE);
        binding.choosePaymentHint.setVisibility(View.GONE);
        binding.tvPaymentName.setText(items.getName());
        // Sub-categories 19 and 20 show no description.
        if (items.getSubCategoryId() == 19 || items.getSubCategoryId() == 20) {
            binding.tvPaymentDescription.setVisibility(View.GONE);
        } else {
            binding.tvPaymentDescription.setVisibility(View.VISIBLE);
            binding.tvPaymentDescription.setText(items.getDescription());
        }


        groupOfPayment = items.getGroupOfPayment();

        Glide.with(this).load(items.getImagePath()).into(binding.imgPayment);

        if (checkSelectedPayment()) {
			 setContinueBgColor(R.color.continue_enabled_bg, R.color.continue_enabled_text);
		} else {
			 setContinueBgColor(R.color.continue_disabled_bg, R.color.continue_disabled_text);
		}

        // The notice flag decides both the banner here and the USD dialog step in clickPayNowBtn.
        isNotiMessage = items.isNotiMessage();
        // Keep the previous link unless the selected item has one
        if (items.getLink() != null) {
            FlightUtilV4.linkObject = items.getLink();
        }

        if (isNotiMessage) {
            binding.layoutPriceBottom.tvNotiMessage.setTypeface(OwayTravelApp.getInstance().getNotiTypeface(this));
            binding.layoutPriceBottom.tvNotiMessage.setText(stripHtml(getString(R.string.payment_noti_message)));
            binding.layoutPriceBottom.layoutNotiMessage.setVisibility(View.VISIBLE);
        } else {
            binding.layoutPriceBottom.layoutNotiMessage.setVisibility(View.GONE);
        }

    }



    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsLogger.logBasicEvent(AnalyticsEvents.flightCheckoutPaymentScreen, AnalyticsEvents.pageParam, this);
    }

    /**
     * Kept until the order insert, which uses it only for pair 5/19.
     */
    @Override
    public void setDeliveryInfo(DeliveryInfo deliveryInfo) {
        mDeliveryInfo = deliveryInfo;
    }

    public void setMBankingInfo(MBankingInfo mBankingInfo) {
        this.mBankingInfo = mBankingInfo;
    }

    @Override
    public void changeDeliveryInfo(DeliveryInfo deliveryInfo) {

    }

    /**
     * Toggles the price detail card: shows it with the slide-up animation, or hides it.
     */
    public void showPriceLayout(View v) {
        if (binding.layoutPriceBottom.priceOverlay.getVisibility() == View.GONE) {
            binding.layoutPriceBottom.priceOverlay.setVisibility(View.VISIBLE);
            binding.layoutPriceBottom.priceDetailCard.setVisibility(View.VISIBLE);
            binding.layoutPriceBottom.priceDetailCard.startAnimation(bottomUp);
        } else {
            hidePriceLayout(v);
        }
    }

    /**
     * The card goes invisible at once while it animates down; the overlay is removed only when the
     * animation ends.
     */
    public void hidePriceLayout(View v) {
        binding.layoutPriceBottom.priceDetailCard.setVisibility(View.INVISIBLE);
        binding.layoutPriceBottom.priceDetailCard.startAnimation(bottomDown);
        // bottomDown is shared, so each call replaces its listener.
        bottomDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.layoutPriceBottom.priceOverlay.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Only the country's calling-code data is used, passed to the edit sheet while it is visible.
     */
    public void onSelectCountryCode(Country item) {
        String title = item.getName();
        String phoneCode = item.getCallingCode();
        String country = item.getName();
        String nationality = item.getExtensionCode();

        if (bottomSheetDialogFragment != null && bottomSheetDialogFragment.isVisible()) {
            bottomSheetDialogFragment.setPhoneCode(item);
        }
    }

    /**
     * Opens a new edit sheet for the traveler; its Done button calls back into onDoneClick.
     */
    public void callDialog(boolean isRead, PassengerEntry item) {
        AnalyticsLogger.trackEvent(AnalyticsEvents.eventEditTravellerInfo, AnalyticsEvents.flightCheckoutPaymentScreen, AnalyticsEvents.pageParam, this);
        bottomSheetDialogFragment = new FlightEditTravelerBottomSheetFragment(item);
        FragmentManager fragmentManager = getSupportFragmentManager();
        bottomSheetDialogFragment.setDoneClickListener(this);
        bottomSheetDialogFragment.show(fragmentManager, "Dialog");
    }

    /**
     * Grid callback that stores the chosen category.
     */
    @Override
    public void getCategoryId(int index) {
        selectedCardCategoryId = index;
    }

    /**
     * Grid callback that stores the chosen sub-category.
     */
    @Override
    public void getSubCategoryId(int subCategoryId) {
        selectedCardSubCategoryId = subCategoryId;
    }

    /**
     * Grid callback that stores the chosen payment group.
     */
    @Override
    public void getGroupOfPaymentName(String groupName) {
        groupOfPayment = groupName;
    }


    /**
     * Reprices for the pair the grid chose, then refreshes the grid.
     */
    @Override
    public void callCardDetailAPI(int categoryId, int subCategoryId) {
        callAllCheckoutApiForCardChanged(categoryId, subCategoryId, true, false);
        adapter.notifyDataSetChanged();

    }

    /**
     * Returns true for guests and for user codes it does not handle. "AGT" and "SGT" compare the
     * MMK balance with totalAmtWallet when mmkCheck is checked, and otherwise the USD balance with
     * totalAmtUSDWallet. "CUS" compares its balance with totalAmtWallet. For example, a balance of
     * 50000 against 60000 gives false. The balances come from the signedInUser snapshot.
     */
    public boolean checkAmountWallet() {
        boolean isEnough = true;
        if (signedInUser != null) {
            if (signedInUser.getUserCode().equalsIgnoreCase("AGT") || signedInUser.getUserCode().equalsIgnoreCase("SGT")) {
                double totalAmt = 0;
                if (binding.mmkCheck.isChecked()) {
                    totalAmt = signedInUser.getMmkBalance();
                    Log.e("TAG", "totalAmt wallet ==" + totalAmtWallet);
                    if (totalAmt >= totalAmtWallet) {
                        isEnough = true;
                    } else {
                        isEnough = false;
                    }
                } else {
                    totalAmt = signedInUser.getBalance();
                    if (totalAmt >= totalAmtUSDWallet) {
                        isEnough = true;
                    } else {
                        isEnough = false;
                    }
                }
            } else if (signedInUser.getUserCode().equalsIgnoreCase("CUS")) {
                if (signedInUser.getBalance() >= totalAmtWallet) {
                    isEnough = true;
                } else {
                    isEnough = false;
                }
            }


        }
        return isEnough;
    }


    /**
     * Fetches the agent's profile and saves it as the signed-in user: role 7 for "AGT", and 8 for
     * "SGT" with the main-agent IDs kept from the current user. The ID and token passed in are
     * kept. A "Session expired" failure opens the timeout dialog with plain login.
     */
    public void callGetAgentUser(String userId, int decryptedId, String accessToken) {
        GetAgentUserRequest request = new GetAgentUserRequest();
        request.setAgentId(userId);
        request.setApiKey(AppConfig.cryptoKeyOne);
        request.setChannelType(2);
        Gson gson = new Gson();
        if (OwayTravelApp.isDebug()) {
            Log.e("getAgentUserReq", gson.toJson(request));
        }
        String engineURL = OwayTravelApp.getInstance().getEngineUrl(this);
        app.currency.ApiClient.getAgentUser(request, accessToken, engineURL, new ApiCallback<GetAgentUserResponse>() {
            @Override
            public void success(int code, String message, GetAgentUserResponse body) {
                if (OwayTravelApp.isDebug()) {
                    Log.e("message", message);
                    Log.e("getAgentUserReq", gson.toJson(body));
                }
                GetUserResponse response = new GetUserResponse();
                response.setCode(body.getCode());
                response.setMessage(body.getMessage());
                response.setUserCode(body.getUserCode());
                response.setUserId(userId);
                response.setDecryptedId(decryptedId);
                if (body.getUserCode().equalsIgnoreCase("AGT")) {
                    response.setRoleId(7);
                } else if (body.getUserCode().equalsIgnoreCase("SGT")) {
                    response.setRoleId(8);
                    response.setMainAgentId(signedInUser.getMainAgentId());
                    response.setDecryptedMainAgentId(signedInUser.getDecryptedMainAgentId());
                }
                response.setSalutation(body.getSalutation());
                response.setFirstName(body.getFirstName());
                response.setLastName(body.getLastName());
                response.setEmail(body.getEmail());
                response.setNationality(body.getNationality());
                response.setPhoneCode(body.getPhoneCode());
                response.setPhoneNumber(body.getPhoneNumber());
                response.setProfileImage(body.getProfileImage());
                response.setNotiStatus(body.getNotiStatus());
                response.setNotiStatusType(body.getNotiStatusType());
                response.setAccessToken(accessToken);
                response.setAccountStatus(null);
                response.setStatus(body.getStatus());
                response.setWalletStatus(body.getWalletStatus());
                response.setBalance(body.getBalance());
                response.setMmkBalance(body.getMmkBalance());
                response.setBusinessName(body.getBusinessName());
                response.setCanRegisterNewMember(body.getCanRegisterNewMember());
                response.setDeviceId(body.getDeviceId());
                response.setDeviceType(body.getDeviceType());

                OwayTravelApp.getInstance().saveSignedInUser(FlightPaymentActivityV4.this, response);

            }

            @Override
            public void fail(String error) {
                if (OwayTravelApp.isDebug()) {
                    Log.e("message", error);
                }
                if (!error.isEmpty()) {
                    if (error.equalsIgnoreCase("Session expired")) {
                        alertSessionTimeOutDialog(FlightPaymentActivityV4.this, getString(R.string.session_expired_title), getString(R.string.session_expired_message), R.drawable.ic_session_expired, false);
                    }
                }
            }
        });
    }


    /**
     * Fetches the customer's profile and, on code 200, saves it with the given IDs, the token and
     * role 4. The request uses the snapshot's token. A "Session expired" failure opens the timeout
     * dialog, whose login returns to this screen.
     */
    public void callGetUser(String decryptUserID, int decryptedUserID, String accessToken) {
        GetUserRequest request = new GetUserRequest();
        request.setApiKey(AppConfig.authKeyPrimary);
        request.setChannelType(2);
        request.setUserId(decryptUserID);
        Gson gson = new Gson();
        String engineURL = OwayTravelApp.getInstance().getEngineUrl(this);
        if (OwayTravelApp.isDebug()) {
            Log.e("Myaccount", "getuser==" + gson.toJson(request));
        }
        app.currency.ApiClient.getUserDetails(request, signedInUser.getAccessToken(), engineURL, new ApiCallback<GetUserResponse>() {
            @Override
            public void success(int code, String message, GetUserResponse body) {

                if (code == 200) {
                    body.setUserId(decryptUserID);
                    body.setDecryptedId(decryptedUserID);
                    body.setAccessToken(accessToken);
                    body.setRoleId(4);
                    OwayTravelApp.getInstance().saveSignedInUser(FlightPaymentActivityV4.this, body);
                }
            }

            @Override
            public void fail(String error) {
                if (!error.isEmpty()) {
                    if (error.equalsIgnoreCase("Session expired")) {
                        alertSessionTimeOutDialog(FlightPaymentActivityV4.this, getString(R.string.session_expired_title), getString(R.string.session_expired_message), R.drawable.ic_session_expired, true);
                    }
                }
            }
        });
    }


    /**
     * After a traveler edit, refreshes the list and reprices. With no method chosen, it prices
     * with pair 5/19; otherwise it uses the current selection.
     */
    @Override
    public void onDoneClick(int position, int adultCount, int childCount, boolean isSearchButton1) {
        detailAdapter.setData(BookingDataManager.getInstance().passengerItems);
        if (selectedCardCategoryId == null && selectedCardSubCategoryId == null) {
            callAllCheckoutApiForCardChanged(5, 19, true, false);
        } else {
            callAllCheckoutApiForCardChanged(selectedCardCategoryId, selectedCardSubCategoryId, true, false);
        }

    }


}
