package com.mobile.oway.myapplication.flightV4.activity;

import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import app.ui.binding.ItemDetailBinding;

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
import app.res2.DrawableRes;
import app.res2.ResourceIds2;

/**
 * Flight payment screen. It also listens for traveler edits, payment method choices and delivery
 * info.
 */
public class FlightPaymentActivityV4 extends BaseFlightActivityV4 implements FlightEditTravelerBottomSheetFragment.DoneClickListener, PaymentMethodAdapter.PaymentMethodListener, DeliveryDetailsFragment.DeliveryInfoListener {

    ItemDetailBinding binding;
    GetUserResponse signedInUser;
    ChoosePaymentTypeAdapterV4 adapter;
    FlightTravelerDetailAdapter detailAdapter;

    /**
     * These are static, so the selected card and payment group outlive this activity instance and
     * are shared with any other instance. Null means no payment method has been chosen yet.
     */
    public static Integer selectedCardCategoryId, selectedCardSubCategoryId;
    public static String groupOfPayment;
    FlightEditTravelerBottomSheetFragment bottomSheetDialogFragment;
    Animation bottomUp, bottomDown;
    /**
     * These amounts are fields so that they keep their values between price refreshes. The promo
     * code, the passenger rows and the tier amount overwrite them on every call.
     */
    double adultAmount = 0, childAmount = 0, infantAmount = 0, taxAndFeesAmount = 0, airlineTaxAmount = 0, discountAmount = 0,
            grandTotalAmount = 0, subTotalAmount = 0, promotionAmount = 0, processingFees = 0, processingFeesAmount = 0;
    double totalAmtUSDWallet;
    double totalAmtWallet;
    boolean isContainWallet = false;
    boolean isNotiMessage;
    private boolean isAccept;
    int totalCount;
    List<com.mobile.oway.myapplication.flightV3.response.search.Route> waitListStringReturn;
    DeliveryInfo mDeliveryInfo;
    MBankingInfo mBankingInfo;
    OrderInsertRequest mOrderInsertRequest;
    OrderInsertResponse mOrderInsertResponse;
    PrepareBookingRequest mPrepareBookingRequest;
    PrepareBookingResponse mPrepareBookingResponse;
    PromoInfo promoInfoRequest;

    private void applyClick() {

        OwayTravelApp.trackEvent("Flight Payment", "PromoCode", "Apply");
        hideSoftInputKeyboard();
        // The button label decides the mode: when it reads the "apply" string (ignoring case), the
        // code is applied, and any other label means the applied code is being removed.
        if (binding.button.getText().toString().equalsIgnoreCase(getResources().getString(ResourceIds2.apply))) {
            binding.inputField.setFocusable(true);
            if (binding.inputField.getText().toString().isEmpty()) {
                binding.inputField.setBackgroundResource(DrawableRes.bg_edit_text_error);
                binding.promoErrorText.setText(getString(ResourceIds2.promo_code_empty));
            } else {
                // A promo code can only be applied or removed once both card ids are set.
                // Otherwise the field is marked as an error and asks for a payment method first.
                if (selectedCardCategoryId != null && selectedCardSubCategoryId != null) {
                    // eventParams is a shared static map, so it is cleared first so that keys from
                    // an earlier event are not sent with this one.
                    AnalyticsEvents.eventParams.clear();
                    AnalyticsEvents.eventParams.put(AnalyticsEvents.actionKey, AnalyticsEvents.applyPromoAction);
                    AnalyticsEvents.eventParams.put(AnalyticsEvents.promoCodeKey, binding.inputField.getText().toString());
                    AnalyticsLogger.logEvent(AnalyticsEvents.promoCategory, AnalyticsEvents.applyPromoEvent, FlightPaymentActivityV4.this, AnalyticsEvents.eventParams);
                    prepareToApplyPromoCode();
                    binding.promoErrorText.setText("");
                    // After applying, the field stops taking focus so the applied code cannot be
                    // edited. The remove branch makes it focusable again.
                    binding.inputField.setFocusable(false);
                    binding.inputField.setBackgroundResource(DrawableRes.bg_edit_text);
                } else {
                    binding.inputField.setBackgroundResource(DrawableRes.bg_edit_text_error);
                    binding.promoErrorText.setText(getString(ResourceIds2.select_payment_first));
                }
            }
        } else {
            binding.inputField.setFocusable(true);
            binding.inputField.setFocusableInTouchMode(true);
            if (selectedCardCategoryId != null && selectedCardSubCategoryId != null) {
                // Removing the code clears the promo amount and request before the checkout is
                // requested again for the selected card, so the new totals start without the
                // removed promotion.
                promotionAmount = 0;
                promoInfoRequest = null;
                callAllCheckoutApiForCardChanged(selectedCardCategoryId, selectedCardSubCategoryId, true, false);
                binding.button.setText(getResources().getString(ResourceIds2.apply));
                binding.inputField.setText("");
                binding.inputField.setBackgroundResource(DrawableRes.bg_edit_text);
            } else {
                binding.promoErrorText.setText(getString(ResourceIds2.select_payment_first));
                binding.inputField.setBackgroundResource(DrawableRes.bg_edit_text_error);
            }
        }
    }


    /**
     * Does nothing when no checkout response is stored. Otherwise it assumes the search data,
     * search request and checkout request are all non-null, because they are read without checks.
     */
    private void calculatePriceAndShow(com.mobile.oway.myapplication.paymentV2.response.allCheckouts.PromoInfo promoInfo) {
        // Reset on every call so that the value from an earlier checkout response never carries
        // over.
        airlineTaxAmount = 0;
        FlightAllChekcoutSourceResponse mFlightCheckoutResponse = FlightUtilV4.mFlightCheckoutResponse;
        if (mFlightCheckoutResponse != null) {
            grandTotalAmount = mFlightCheckoutResponse.getRates().getDeal().getGrandTotal();
            String currencyType = FlightUtilV4.completeSearchData.getSearchFlightRequest().getCurrencyCode();
            // The USD conversion is started with the grand total before any breakdown rows are
            // filled in.
            callConverterUSDApi(grandTotalAmount);

            // The plural note is only added for counts above 1. For example, 2 adults gives "2x "
            // plus the adult label and the note in brackets, while 0 or 1 gives the bare label.
            if (FlightUtilV4.completeSearchData.getSearchFlightRequest().getAdults() > 1)
                binding.priceBreakdown.adultCountText.setText(FlightUtilV4.completeSearchData.getSearchFlightRequest().getAdults() + "x " + getString(ResourceIds2.adult).concat(" (").concat(getString(ResourceIds2.plural_note)).concat(")"));
            else
                binding.priceBreakdown.adultCountText.setText(FlightUtilV4.completeSearchData.getSearchFlightRequest().getAdults() + "x " + getString(ResourceIds2.adult));

            if (FlightUtilV4.completeSearchData.getSearchFlightRequest().getChild() > 1)
                binding.priceBreakdown.childCountText.setText(FlightUtilV4.completeSearchData.getSearchFlightRequest().getChild() + "x " + getString(ResourceIds2.child).concat(" (").concat(getString(ResourceIds2.plural_note)).concat(")"));
            else
                binding.priceBreakdown.childCountText.setText(FlightUtilV4.completeSearchData.getSearchFlightRequest().getChild() + "x " + getString(ResourceIds2.child));

            if (FlightUtilV4.completeSearchData.getSearchFlightRequest().getInfants() > 1)
                binding.priceBreakdown.infantCountText.setText(FlightUtilV4.completeSearchData.getSearchFlightRequest().getInfants() + "x " + getString(ResourceIds2.infant).concat(" (").concat(getString(ResourceIds2.plural_note)).concat(")"));
            else
                binding.priceBreakdown.infantCountText.setText(FlightUtilV4.completeSearchData.getSearchFlightRequest().getInfants() + "x " + getString(ResourceIds2.infant));

            // These flags are only set when the matching passenger count is non-zero, and they
            // decide below whether each row is visible.
            boolean isAdultAmountAvailabel = false, isChildAmountAvailabel = false, isInfantAmountAvailabel = false;


            // The insurance row follows the checkout request, not the response. It is shown only
            // when insurance info was sent.
            CheckoutInsuranceInfo checkoutInsuranceInfo = FlightUtilV4.mAllCheckoutRequest.getInsuranceInfo();
            if (checkoutInsuranceInfo != null) {
                binding.priceBreakdown.insuranceLayout.setVisibility(View.VISIBLE);
                binding.priceBreakdown.insuranceLabelText.setText(getString(ResourceIds2.insurance));
                binding.priceBreakdown.insuranceAmountText.setText(currencyType + " " + TravelHelper.formatAmount(FlightUtilV4.mFlightCheckoutResponse.getRates().getDeal().getInsuranceAmount(), currencyType));
            } else
                binding.priceBreakdown.insuranceLayout.setVisibility(View.GONE);

            airlineTaxAmount = FlightUtilV4.mFlightCheckoutResponse.getRates().getDeal().getTaxAmount();


            // A passenger type with a count of 0 keeps an amount of 0, and its row is hidden
            // further down. Its amount text is not rewritten in that case.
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

            subTotalAmount = FlightUtilV4.mFlightCheckoutResponse.getRates().getDeal().getSubTotal();
            binding.priceBreakdown.subTotalText.setText(currencyType + " " + TravelHelper.formatAmount(subTotalAmount, currencyType));

            // A negative tier amount is shown with a "-" and its absolute value. For example, -5
            // is shown as "-", then the currency, then the formatted 5, rather than "+" and the
            // currency followed by a negative number.
            if (taxAndFeesAmount >= 0)
                binding.priceBreakdown.taxAndFeesText.setText("+" + currencyType + " " + TravelHelper.formatAmount(taxAndFeesAmount, currencyType));
            else
                binding.priceBreakdown.taxAndFeesText.setText("-" + currencyType + " " + TravelHelper.formatAmount(Math.abs(taxAndFeesAmount), currencyType));

            // The airline tax and the processing fee are always shown as additions, whatever their
            // sign.
            binding.priceBreakdown.airlineTaxText.setText("+" + currencyType + " " + TravelHelper.formatAmount(airlineTaxAmount, currencyType));

            processingFeesAmount = FlightUtilV4.mFlightCheckoutResponse.getRates().getDeal().getPaymentProcessingAmount();
            binding.priceBreakdown.processingFeeText.setText("+" + currencyType + " " + TravelHelper.formatAmount(processingFeesAmount, currencyType));

            // Stays 0 when no promo is applied, so the promotion row is then placed directly under
            // the fees row.
            int onlyInsurance = 0;
            if (promoInfo != null && promoInfo.getPromoAmount() != null) {
                promotionAmount = promoInfo.getPromoAmount();
                FlightUtilV4.discountApplied = "Yes";
                // The cast truncates toward zero, so a promo amount of 12.75 is stored as 12.
                FlightUtilV4.discountAmount = (int) promotionAmount;
                onlyInsurance = promoInfo.getOnlyInsurance();
                // The promo label comes from the input field, so it shows whatever text the field
                // holds when this runs.
                binding.priceBreakdown.promoCodeText.setText("(".concat(binding.inputField.getText().toString()).concat(")"));
            } else {
                promotionAmount = 0;
                FlightUtilV4.discountApplied = "No";
                FlightUtilV4.discountAmount = 0;
                binding.priceBreakdown.promoCodeText.setText("");
            }

            // The checkout's own discount is shown separately from the promo-code amount on the
            // next line.
            binding.priceBreakdown.discountText.setText("-" + currencyType + " " + TravelHelper.formatAmount(FlightUtilV4.mFlightCheckoutResponse.getRates().getDeal().getDiscountAmount(), currencyType));
            binding.priceBreakdown.promotionAmountText.setText("-" + currencyType + " " + TravelHelper.formatAmount(promotionAmount, currencyType));

            // Orders the insurance and promotion rows depending on whether the promo applies to insurance only
            if (onlyInsurance == 1) {
                // Each branch re-anchors both the insurance and promotion rows. addRule(BELOW)
                // replaces that view's earlier BELOW anchor, so re-anchoring only one row could
                // leave each row placed below the other, which is a circular dependency.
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


            // The breakdown shows the deal total, while the bottom bar shows the grand total.
            // These are separate figures from the response.
            binding.priceBreakdown.totalText.setText(currencyType + " " + TravelHelper.formatAmount(FlightUtilV4.mFlightCheckoutResponse.getRates().getDeal().getTotal(), currencyType));
            binding.bottomBar.totalPriceText.setText(currencyType + " " + TravelHelper.formatAmount(grandTotalAmount, currencyType));

            // The exchange amount is only worked out when the inventory currency matches the app's
            // second currency name.
            if (FlightUtilV4.mFlightCheckoutResponse.getRates().getInventory().getCurrencyCode().equals(OwayTravelApp.getInstance().getCurrencyName2(FlightPaymentActivityV4.this))) {
                calculateToExchangeCurrencyAmount(grandTotalAmount, FlightUtilV4.mFlightCheckoutResponse.getRates().getDeal().getTotal());
            }
        }


    }

    /**
     * The method repeats the currency check, so calling it with any other inventory currency does
     * nothing.
     */
    private void calculateToExchangeCurrencyAmount(double grandTotalPrice, double totalPrice) {
        if (FlightUtilV4.mFlightCheckoutResponse.getRates().getInventory().getCurrencyCode().equals(OwayTravelApp.getInstance().getCurrencyName2(FlightPaymentActivityV4.this))) {
            showInventoryRate(grandTotalPrice, totalPrice);
        }

    }


}
