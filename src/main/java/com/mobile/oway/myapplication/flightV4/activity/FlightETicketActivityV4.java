/*
 * Shows the screen that follows a finished flight booking. It covers payment and ticket status, a
 * trip summary for the outbound leg and any return leg, a slide-up price breakdown sheet, and
 * hotel cross-sell suggestions. The booking data is not read from the intent. It comes from shared
 * static fields in FlightUtilV4 (the confirm-booking, checkout, checkout-request, verify and
 * search data), which must already hold values when the activity starts. onCreate runs a fixed
 * sequence: fonts and labels, trip summary, payment status, prices, then an asynchronous
 * cross-sell request whose callback fills or hides the hotel section. Leaving through back, new
 * booking or a hotel link clears the shared flight data and opens the flight search screen with
 * CLEAR_TOP.
 */
package com.mobile.oway.myapplication.flightV4.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.flightV3.response.confirmBooking.ExchangeTotalAmount;
import com.mobile.oway.myapplication.flightV3.response.confirmBooking.FlightInfo;
import com.mobile.oway.myapplication.flightV3.response.confirmBooking.Outward;
import com.mobile.oway.myapplication.flightV3.response.confirmBooking.Return;
import com.mobile.oway.myapplication.flightV4.fragment.adapter.HotelCrossSellRecommendedAdapter;
import com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4;
import com.mobile.oway.myapplication.model.request.crossSell.CrossSellRequest;
import com.mobile.oway.myapplication.model.response.crossSell.CrossSellResponse;
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.CheckoutInsuranceInfo;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import api.ApiClient;
import app.currency.ApiCallback;

import app.ui.binding.FlightETicketBinding;

import app.config2.AnalyticsEvents;
import app.config2.AnalyticsLogger;
import app.config2.ApiConstants;
import app.config2.TravelHelper;

import com.mobile.oway.myapplication.R;

import static com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4.HomeMenuTabPostion;
import static com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4.PAYMENT_NAME;
import static com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4.completeSearchData;
import static com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4.hotelPopularInfo;
import static com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4.isNotiMessage;
import static com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4.mAllCheckoutRequest;
import static com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4.mConfirmBookingResponse;
import static com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4.mFlightCheckoutResponse;
import static com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4.verifyResponse;

/**
 * The fields hold amounts copied from the checkout deal while the price sheet is filled, plus the
 * two status strings that the screen-view analytics event reports.
 */
public class FlightETicketActivityV4 extends BaseFlightActivityV4 {

    /**
     * Inflated in onCreate before any other method runs. Every view access in this class goes
     * through it, so no helper may be called before onCreate assigns it.
     */
    FlightETicketBinding binding;

    /**
     * Per-passenger fares taken from the checkout deal. Each is reset to 0.0 when the search has
     * none of that passenger type.
     */
    double adultAmount, childAmount, infantAmount;

    /**
     * The number of adults, children and infants combined. It picks the singular or plural
     * passenger icon.
     */
    int totalCount;

    /**
     * Return segments whose status code is HL. It is set only on the round-trip path of
     * setTripSummaryInfo and stays null for one-way trips, so the waitlist-note check falls
     * through to its else branch.
     */
    List<Return> waitListStringReturn;

    /**
     * The deal's tier amount, forced to 0.0 when the signed-in user's code is EMP. The sign
     * chooses the "+" or "-" prefix on screen.
     */
    double taxAndFeesAmount;

    /**
     * Copied from the deal's grand total. The grand total text on screen is read from the
     * confirm-booking response instead.
     */
    double grandTotalAmount;

    /**
     * The subtotal comes from the deal. The promotion is the first promo entry's amount, or 0.0
     * when there is none. The processing fee is the deal's payment processing amount.
     */
    double subTotalAmount;
    double promotionAmount;
    double processingFeesAmount;

    /**
     * Both are written by setPaymentInfo during onCreate and read by setAnalyticsScreenView in
     * onResume. onCreate completes before onResume, so they hold values when logged.
     */
    String paymentStatusValue;
    String ticketStatusValue;

    /**
     * Starts every amount at zero, so the fields have defined values before calculatePriceAndShow
     * fills them.
     */
    public FlightETicketActivityV4() {
        adultAmount = 0.0;
        childAmount = 0.0;
        infantAmount = 0.0;
        taxAndFeesAmount = 0.0;
        grandTotalAmount = 0.0;
        subTotalAmount = 0.0;
        promotionAmount = 0.0;
        processingFeesAmount = 0.0;
    }

    /**
     * Fills the price breakdown sheet from the checkout response's deal and the search request's
     * passenger counts. It does nothing when no checkout response exists. Each amount is shown as
     * the search currency code, a space and TravelHelper's formatting for that currency. Rows for
     * passenger types with a count of zero are hidden rather than cleared.
     */
    @SuppressLint("SetTextI18n")
    private void calculatePriceAndShow() {
        if (mFlightCheckoutResponse != null) {
            // This currency code comes from the original search request and prefixes every amount
            // on the sheet, except the exchange total, which uses its own code.
            String currencyCode = completeSearchData.getSearchFlightRequest().getCurrencyCode();

            // A count above one adds the per-person suffix. For example, 2 adults gives "2x Adult
            // (per person)" and 1 adult gives "1x Adult". A count of 0 still gets a label such as
            // "0x Child", but that row is hidden further down.
            if (completeSearchData.getSearchFlightRequest().getAdults() > 1) {
                binding.priceDetailLayout.adultCountText.setText(completeSearchData.getSearchFlightRequest().getAdults() + "x " + getString(R.string.adult) + " (" + getString(R.string.perPerson) + ")");
            } else {
                binding.priceDetailLayout.adultCountText.setText(completeSearchData.getSearchFlightRequest().getAdults() + "x " + getString(R.string.adult));
            }

            if (completeSearchData.getSearchFlightRequest().getChild() > 1) {
                binding.priceDetailLayout.childCountText.setText(completeSearchData.getSearchFlightRequest().getChild() + "x " + getString(R.string.child) + " (" + getString(R.string.perPerson) + ")");
            } else {
                binding.priceDetailLayout.childCountText.setText(completeSearchData.getSearchFlightRequest().getChild() + "x " + getString(R.string.child));
            }

            if (completeSearchData.getSearchFlightRequest().getInfants() > 1) {
                binding.priceDetailLayout.infantCountText.setText(completeSearchData.getSearchFlightRequest().getInfants() + "x " + getString(R.string.infant) + " (" + getString(R.string.perPerson) + ")");
            } else {
                binding.priceDetailLayout.infantCountText.setText(completeSearchData.getSearchFlightRequest().getInfants() + "x " + getString(R.string.infant));
            }

            // The insurance row appears only when the checkout request carried insurance info. Its
            // amount comes from the deal's insurance amount, not from the request.
            CheckoutInsuranceInfo insuranceInfo = mAllCheckoutRequest.getInsuranceInfo();

            if (insuranceInfo != null) {

                binding.priceDetailLayout.insuranceLayout.setVisibility(View.VISIBLE);
                binding.priceDetailLayout.insuranceLabel.setText(getString(R.string.insurance));
                binding.priceDetailLayout.insuranceAmountText.setText(currencyCode + " " + TravelHelper.formatPriceForCurrencyCode(mFlightCheckoutResponse.getRates().getDeal().getInsuranceAmount(), currencyCode));

            } else {
                binding.priceDetailLayout.insuranceAmountText.setText("");
                binding.priceDetailLayout.insuranceLayout.setVisibility(View.GONE);

            }

            // Despite its name, this holds the deal's tax amount. It is shown on the tax row with
            // a "+" prefix.
            double flatOfferAmount = mFlightCheckoutResponse.getRates().getDeal().getTaxAmount();


            boolean isAdultShow = false, isChildShow = false, isInfantShow = false;

            // For each passenger type, a non-zero count stores and displays that type's deal price
            // and marks the row to be shown. A zero count resets the amount to 0.0 and leaves the
            // price text untouched, because the row is hidden below.
            if (completeSearchData.getSearchFlightRequest().getAdults() != 0) {
                isAdultShow = true;
                adultAmount = mFlightCheckoutResponse.getRates().getDeal().getAdultPrice();
                binding.priceDetailLayout.adultPriceText.setText(currencyCode + " " + TravelHelper.formatPriceForCurrencyCode(adultAmount, currencyCode));

            } else {
                isAdultShow = false;
                adultAmount = 0.0;
            }
            if (completeSearchData.getSearchFlightRequest().getChild() != 0) {
                isChildShow = true;
                childAmount = mFlightCheckoutResponse.getRates().getDeal().getChildPrice();
                binding.priceDetailLayout.childPriceText.setText(currencyCode + " " + TravelHelper.formatPriceForCurrencyCode(childAmount, currencyCode));

            } else {
                isChildShow = false;
                childAmount = 0.0;
            }
            if (completeSearchData.getSearchFlightRequest().getInfants() != 0) {
                isInfantShow = true;
                infantAmount = mFlightCheckoutResponse.getRates().getDeal().getInfantPrice();
                binding.priceDetailLayout.infantPriceText.setText(currencyCode + " " + TravelHelper.formatPriceForCurrencyCode(infantAmount, currencyCode));

            } else {
                isInfantShow = false;
                infantAmount = 0.0;
            }

            // The row container, price text and count text are shown or hidden together, so a
            // passenger type never appears half-visible.
            if (isAdultShow) {

                binding.priceDetailLayout.adultRow.setVisibility(View.VISIBLE);
                binding.priceDetailLayout.adultPriceText.setVisibility(View.VISIBLE);
                binding.priceDetailLayout.adultCountText.setVisibility(View.VISIBLE);

            } else {
                binding.priceDetailLayout.adultRow.setVisibility(View.GONE);
                binding.priceDetailLayout.adultPriceText.setVisibility(View.GONE);
                binding.priceDetailLayout.adultCountText.setVisibility(View.GONE);
            }

            if (isChildShow) {

                binding.priceDetailLayout.childRow.setVisibility(View.VISIBLE);
                binding.priceDetailLayout.childPriceText.setVisibility(View.VISIBLE);
                binding.priceDetailLayout.childCountText.setVisibility(View.VISIBLE);

            } else {

                binding.priceDetailLayout.childRow.setVisibility(View.GONE);
                binding.priceDetailLayout.childPriceText.setVisibility(View.GONE);
                binding.priceDetailLayout.childCountText.setVisibility(View.GONE);
            }

            if (isInfantShow) {
                binding.priceDetailLayout.infantRow.setVisibility(View.VISIBLE);
                binding.priceDetailLayout.infantPriceText.setVisibility(View.VISIBLE);
                binding.priceDetailLayout.infantCountText.setVisibility(View.VISIBLE);
            } else {
                binding.priceDetailLayout.infantRow.setVisibility(View.GONE);
                binding.priceDetailLayout.infantPriceText.setVisibility(View.GONE);
                binding.priceDetailLayout.infantCountText.setVisibility(View.GONE);
            }

            // The profile is fetched twice. When it exists and its user code is EMP, tax and fees
            // become zero. A missing profile or any other code uses the deal's tier amount.
            if (OwayTravelApp.getInstance().getUserProfile(FlightETicketActivityV4.this) != null && OwayTravelApp.getInstance().getUserProfile(FlightETicketActivityV4.this).getUserCode().equals("EMP"))
                taxAndFeesAmount = 0.0;
            else
                taxAndFeesAmount = mFlightCheckoutResponse.getRates().getDeal().getTierAmount();

            subTotalAmount = mFlightCheckoutResponse.getRates().getDeal().getSubTotal();
            binding.priceDetailLayout.subtotalText.setText(currencyCode + " " + TravelHelper.formatPriceForCurrencyCode(subTotalAmount, currencyCode));

            // Zero and positive values get "+". A negative value gets "-" plus its absolute value.
            // For example, -1500 in MMK displays "-MMK " followed by the formatted 1500, so the
            // minus sign is never duplicated.
            if (taxAndFeesAmount >= 0.0)
                binding.priceDetailLayout.taxAndFeesText.setText("+" + currencyCode + " " + TravelHelper.formatPriceForCurrencyCode(taxAndFeesAmount, currencyCode));
            else
                binding.priceDetailLayout.taxAndFeesText.setText("-" + currencyCode + " " + TravelHelper.formatPriceForCurrencyCode(Math.abs(taxAndFeesAmount), currencyCode));

            binding.priceDetailLayout.taxText.setText("+" + currencyCode + " " + TravelHelper.formatPriceForCurrencyCode(flatOfferAmount, currencyCode));

            processingFeesAmount = mFlightCheckoutResponse.getRates().getDeal().getPaymentProcessingAmount();
            binding.priceDetailLayout.processingFeesText.setText("+" + currencyCode + " " + TravelHelper.formatPriceForCurrencyCode(processingFeesAmount, currencyCode));


            // Set from the first promo entry's onlyInsurance flag (true only when it equals 1). It
            // decides the stacking order of the promotion and insurance rows below.
            boolean isOnlyInsurancePromoType = false;

            // Only the first promo entry is read, and any others are ignored. Its code is wrapped
            // in parentheses, so a code ABC appears as "(ABC)". With no promo, the amount is 0.0
            // and the code text is blanked.
            if (mFlightCheckoutResponse.getPromoInfo() != null && mFlightCheckoutResponse.getPromoInfo().size() > 0) {

                promotionAmount = mFlightCheckoutResponse.getPromoInfo().get(0).getPromoAmount();
                isOnlyInsurancePromoType = mFlightCheckoutResponse.getPromoInfo().get(0).getOnlyInsurance() == 1;
                binding.priceDetailLayout.promoCodeText.setText("(".concat(mFlightCheckoutResponse.getPromoInfo().get(0).getPromoCode()).concat(")"));

            } else {
                promotionAmount = 0.0;
                binding.priceDetailLayout.promoCodeText.setText("");
            }

            // Discount and promotion always get a "-" prefix, whatever their stored sign.
            binding.priceDetailLayout.discountText.setText("-" + currencyCode + " " + TravelHelper.formatPriceForCurrencyCode(mFlightCheckoutResponse.getRates().getDeal().getDiscountAmount(), currencyCode));
            binding.priceDetailLayout.promotionText.setText("-" + currencyCode + " " + TravelHelper.formatPriceForCurrencyCode(promotionAmount, currencyCode));

            grandTotalAmount = mFlightCheckoutResponse.getRates().getDeal().getGrandTotal();

            //set view below depends on promotion
            if (isOnlyInsurancePromoType) {
                // For an insurance-only promotion, insurance is placed directly below the
                // breakdown and the promotion below insurance. This keeps the promotion visually
                // under the item it discounts.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.priceDetailLayout.insuranceLayout.getLayoutParams();
                layoutParams.addRule(RelativeLayout.BELOW, binding.priceDetailLayout.priceBreakdownLayout.getId());
                binding.priceDetailLayout.insuranceLayout.setLayoutParams(layoutParams);

                RelativeLayout.LayoutParams discountLayoutParams = (RelativeLayout.LayoutParams) binding.priceDetailLayout.promotionLayout.getLayoutParams();
                discountLayoutParams.addRule(RelativeLayout.BELOW, binding.priceDetailLayout.insuranceLayout.getId());
                binding.priceDetailLayout.promotionLayout.setLayoutParams(discountLayoutParams);

            } else {

                // For any other promotion, the order flips: the promotion sits directly under the
                // breakdown and insurance under the promotion.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.priceDetailLayout.promotionLayout.getLayoutParams();
                layoutParams.addRule(RelativeLayout.BELOW, binding.priceDetailLayout.priceBreakdownLayout.getId());
                binding.priceDetailLayout.promotionLayout.setLayoutParams(layoutParams);

                RelativeLayout.LayoutParams discountLayoutParams = (RelativeLayout.LayoutParams) binding.priceDetailLayout.insuranceLayout.getLayoutParams();
                discountLayoutParams.addRule(RelativeLayout.BELOW, binding.priceDetailLayout.promotionLayout.getId());
                binding.priceDetailLayout.insuranceLayout.setLayoutParams(discountLayoutParams);

            }


            // The exchange total row is always made visible here, even when no matching currency
            // amount is found below.
            binding.priceDetailLayout.exchangeTotalLayout.setVisibility(View.VISIBLE);

            // Adds up the exchange grand totals across every flight order, taking only entries
            // whose currency code is USD or MMK (ignoring case). The displayed code is that of the
            // last matching entry. For example, two orders with MMK 50000 and MMK 70000 give
            // 120000 MMK. With no match, the amount stays 0.00 with no code.
            double mmAmount = 0.00;
            String mmBaseCurrencyCode = "";

            for (int i = 0; i < mConfirmBookingResponse.getFlightOrderInfo().size(); i++) {

                for (ExchangeTotalAmount totalAmount : mConfirmBookingResponse.getFlightOrderInfo().get(i).getExchangeTotalAmount()) {
                    if (totalAmount.getCurrencyCode().equalsIgnoreCase("USD")) {
                        mmAmount = mmAmount + totalAmount.getGrandTotal();
                        mmBaseCurrencyCode = totalAmount.getCurrencyCode();
                    }
                    if (totalAmount.getCurrencyCode().equalsIgnoreCase("MMK")) {
                        mmAmount = mmAmount + totalAmount.getGrandTotal();
                        mmBaseCurrencyCode = totalAmount.getCurrencyCode();
                    }
                }
            }

            // The grand total shown comes from the confirm-booking response. The total row uses
            // the deal's total, both in the search currency.
            binding.priceDetailLayout.grandTotalText.setText(currencyCode + " " + TravelHelper.formatPriceForCurrencyCode(mConfirmBookingResponse.getGrandTotalAmount(), currencyCode));
            binding.priceDetailLayout.exchangeTotalText.setText(mmBaseCurrencyCode + " " + TravelHelper.formatPriceForCurrencyCode(mmAmount, mmBaseCurrencyCode));

            binding.priceDetailLayout.totalText.setText(currencyCode + " " + TravelHelper.formatPriceForCurrencyCode(mFlightCheckoutResponse.getRates().getDeal().getTotal(), currencyCode));

        }

    }

    /**
     * Builds and sends the hotel cross-sell request for the booked destination. Currency, language
     * and nationality come from the app singleton. A nationality of "foreigner" is sent as "f",
     * and any other value as "l". The stay window starts at the arrival date of the last outbound
     * segment. When flight info is missing, the date and airport fields are simply not set.
     */
    private void getHotelCrossSaleAPI() {
        CrossSellRequest crossSellRequest = new CrossSellRequest();
        crossSellRequest.setProductType("hotels");
        crossSellRequest.setCurrency(OwayTravelApp.getInstance().getSelectedCurrency(this).getCurrencyName());
        crossSellRequest.setNationality(OwayTravelApp.getInstance().getNationality().equals("foreigner") ? "f" : "l");
        crossSellRequest.setLanguage(OwayTravelApp.getInstance().getLanguage());
        crossSellRequest.setApiKey(ApiConstants.apiKey);
        crossSellRequest.setChannelType(FlightUtilV4.FLIGHT_V4_CHANNEL_TYPE);
        crossSellRequest.setSubChannelType(FlightUtilV4.FLIGHT_V4_SUB_CHANNEL_TYPE);
        crossSellRequest.setOrderId(mConfirmBookingResponse.getOrderId());

        FlightInfo crossTripSellRequest = mConfirmBookingResponse.getFlightInfo();


        if (crossTripSellRequest != null) {

            // The last outbound segment is used so that a connecting itinerary points at the final
            // destination, not at a stopover airport.
            crossSellRequest.setRequestDateFrom(crossTripSellRequest.getOutward().get(crossTripSellRequest.getOutward().size() - 1).getArrivalDate());

            crossSellRequest.setDestinationAirportCode(crossTripSellRequest.getOutward()
                    .get(crossTripSellRequest.getOutward().size() - 1).getArrivalAirportCode());

            // Trip type 1 is one-way, so no end date is sent. Any other trip type ends the stay at
            // the first return segment's departure date.
            if (mConfirmBookingResponse.getTripType() == 1) {
                crossSellRequest.setRequestDateTo("");
            } else {
                // round-trip
                crossSellRequest.setRequestDateTo(crossTripSellRequest.getReturn().get(0).getDepartureDate());

            }
        }

        // The loading placeholder is veiled before the call. Success unveils it, and failure hides
        // the whole cross-sell section.
        binding.crossSellLoadingView.veil();
        ApiClient.fetchCrossSell(crossSellRequest, new ApiCallback<CrossSellResponse>() {
            @Override
            public void fail(String reason) {
                binding.crossSellLayout.setVisibility(View.GONE);
            }

            @Override
            public void success(int statusCode, String message, CrossSellResponse response) {
                binding.crossSellLoadingView.unVeil();
                // A 200 response has three outcomes. A non-empty detail list shows a horizontal
                // hotel carousel. An empty list with no list object hides the section. An empty
                // list with a list object shows a single card and button named after it. Any other
                // status hides the section.
                if (statusCode == 200) {
                    if (response.getCrossSaleDetailList() != null && response.getCrossSaleDetailList().size() > 0) {

                        binding.hotelRecyclerView.unVeil();
                        binding.hotelCardLayout.setVisibility(View.GONE);
                        binding.viewHotelsButton.setVisibility(View.GONE);
                        binding.hotelRecyclerView.setVisibility(View.VISIBLE);

                        binding.crossSellTitle.setText(response.getTitle());
                        binding.crossSellDescription.setText(response.getDescription());

                        // The carousel adapter is told to show detail cards only when the response
                        // also carries a list object.
                        boolean isShowDetailHotelCard = response.getCrossSellListObject() == null ? false : true;

                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(FlightETicketActivityV4.this);
                        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        HotelCrossSellRecommendedAdapter bestHotelAdapter = new HotelCrossSellRecommendedAdapter(FlightETicketActivityV4.this, response.getCrossSaleDetailList(), isShowDetailHotelCard);
                        binding.hotelRecyclerView.setAdapter(bestHotelAdapter);
                        binding.hotelRecyclerView.setLayoutManager(linearLayoutManager);
                        // Adds five veiled placeholder items to the recycler view after the
                        // adapter and layout manager are attached.
                        binding.hotelRecyclerView.addVeiledItems(5);

                        // Stored in the shared field in both visible branches. In the carousel
                        // branch, the value may be null.
                        hotelPopularInfo = response.getCrossSellListObject();

                    } else if (response.getCrossSellListObject() == null) {
                        binding.crossSellLayout.setVisibility(View.GONE);
                    } else {
                        binding.hotelCardLayout.setVisibility(View.VISIBLE);
                        binding.viewHotelsButton.setVisibility(View.VISIBLE);
                        binding.hotelRecyclerView.setVisibility(View.GONE);
                        binding.crossSellTitle.setText(getString(R.string.crossSellTitle, response.getCrossSellListObject().getName()));
                        binding.crossSellDescription.setText(getString(R.string.crossSellDescription));
                        binding.viewHotelsButton.setText(getString(R.string.crossSellButton, response.getCrossSellListObject().getName()));
                        hotelPopularInfo = response.getCrossSellListObject();
                    }

                } else {
                    binding.crossSellLayout.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Handles the new-booking action: logs the click, clears the shared flight data, switches the
     * search mode to Normal, and opens the flight search screen. With CLEAR_TOP, an existing
     * search screen lower in the task is brought back and everything above it is finished.
     */
    private void gotoNewBooking() {
        AnalyticsLogger.trackEvent(AnalyticsEvents.eventClickNewBooking, AnalyticsEvents.flightCheckoutThankYouScreen, AnalyticsEvents.pageParam, FlightETicketActivityV4.this);
        FlightUtilV4.clearFlightData();
        OwayTravelApp.sendAnalyticsEvent("Flight Complete", "New Booking");
        TravelHelper.searchMode = OwayTravelApp.SaleTransactionType.Normal.getSaleTransactionName();
        Intent intent = new Intent(FlightETicketActivityV4.this, FlightSearchActivityV4.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim);
    }

    /**
     * Logs the screen view with the flight platform value and the payment and ticket status
     * strings. The shared parameter map is cleared first, so keys left by another screen are not
     * sent along.
     */
    private void setAnalyticsScreenView() {
        AnalyticsEvents.eventParamMap.clear();
        AnalyticsEvents.eventParamMap.put(AnalyticsEvents.platformAndroid, "flight");
        AnalyticsEvents.eventParamMap.put(AnalyticsEvents.paymentStatusParam, paymentStatusValue);
        AnalyticsEvents.eventParamMap.put(AnalyticsEvents.ticketStatusParam, ticketStatusValue);
        AnalyticsLogger.logDebugEvent(AnalyticsEvents.flightCheckoutThankYouScreen, AnalyticsEvents.pageParam, FlightETicketActivityV4.this, AnalyticsEvents.eventParamMap);

    }


    /**
     * Sets the order id, the status header and the copy actions from the confirm-booking response.
     * The payment status decides the outcome first. The order status is consulted only when
     * payment is neither failed nor pending. This method also sets the two status strings reported
     * to analytics.
     */
    private void setPaymentInfo() {
        String mPaymentStatus = mConfirmBookingResponse.getPaymentStatus().toLowerCase();
        String orderStatus = mConfirmBookingResponse.getOrderStatus().toLowerCase();
        String orderIdString = String.valueOf(mConfirmBookingResponse.getOrderId());
        binding.orderIdText.setText(orderIdString);

        binding.orderStatusText.setText(getString(R.string.orderStatus).concat(" - ").concat(mConfirmBookingResponse.getOrderStatus()));

        binding.paymentMethodText.setText(getString(R.string.paymentMethod).concat(" - ").concat(PAYMENT_NAME));

        // Four spellings count as a failed payment. In that case, the order status line is
        // overwritten with "Cancelled" whatever the server sent, and failure colours and icon are
        // used.
        if (mPaymentStatus.equals("fail") || mPaymentStatus.equals("expired") || mPaymentStatus.equals("failed") || mPaymentStatus.equals("invalid")) {

            binding.paymentStatusText.setVisibility(View.GONE);
            binding.statusIcon.setImageResource(R.drawable.icon_status_failed);
            binding.ticketStatusTitle.setText(getString(R.string.paymentFailed));
            binding.ticketStatusTitle.setTextColor(ColorStateList.valueOf(getColor(R.color.statusFailed)));
            binding.orderStatusText.setTextColor(ColorStateList.valueOf(getColor(R.color.statusFailed)));
            binding.ticketStatusMessage.setText(stripHtml(getResources().getString(R.string.paymentFailedMessage)));
            binding.statusHeaderLayout.setBackgroundResource(R.drawable.status_background_failed);
            binding.orderStatusText.setText(getString(R.string.orderStatus).concat(" - ").concat("Cancelled"));
            paymentStatusValue = "UnPaid";
            ticketStatusValue = "Cancel";

        } else if (mPaymentStatus.equals("pending")) {

            // For a pending payment, the payment line is hidden and the status icon is left as it
            // is. Only the title, message and header background change.
            binding.paymentStatusText.setVisibility(View.GONE);
            binding.ticketStatusTitle.setText(getString(R.string.ticketPending));
            binding.ticketStatusTitle.setTextColor(ColorStateList.valueOf(getColor(R.color.statusPending)));
            binding.ticketStatusMessage.setText(getResources().getString(R.string.paymentPendingMessage));
            binding.statusHeaderLayout.setBackgroundResource(R.drawable.status_background);
            paymentStatusValue = "UnPaid";
            ticketStatusValue = "Pending";

        } else {

            // Any other payment status counts as paid. The order status then picks one of four
            // visual states. For example, "Confirmed" lowercases to "confirmed", hits the default
            // case and shows the success state.
            paymentStatusValue = "Paid";
            binding.paymentStatusText.setText(getString(R.string.paymentPaid));
            binding.ticketStatusTitle.setVisibility(View.VISIBLE);

            switch (orderStatus) {
                // A pending or processing order after a successful payment still uses success
                // colours, but with the ticket-pending title and message.
                case "pending":
                case "processing":

                    binding.statusIcon.setImageResource(R.drawable.icon_status_success);
                    binding.paymentStatusText.setTextColor(ColorStateList.valueOf(getColor(R.color.statusSuccess)));
                    binding.ticketStatusTitle.setText(getString(R.string.ticketPending));
                    binding.ticketStatusTitle.setTextColor(ColorStateList.valueOf(getColor(R.color.statusSuccess)));
                    binding.ticketStatusMessage.setText(getResources().getString(R.string.ticketPendingMessage));
                    binding.statusHeaderLayout.setBackgroundResource(R.drawable.status_background);
                    ticketStatusValue = "Pending";
                    break;
                // A cancelled or unsuccessful order uses failure colours on both the payment and
                // order status lines, and the message is stripped of HTML.
                case "cancelled":
                case "unsuccessful":

                    binding.statusIcon.setImageResource(R.drawable.icon_status_failed);
                    binding.paymentStatusText.setTextColor(ColorStateList.valueOf(getColor(R.color.statusFailed)));
                    binding.ticketStatusTitle.setText(getString(R.string.ticketCancelled));
                    binding.ticketStatusTitle.setTextColor(ColorStateList.valueOf(getColor(R.color.statusFailed)));
                    binding.ticketStatusMessage.setText(stripHtml(getResources().getString(R.string.ticketCancelledMessage)));
                    binding.orderStatusText.setTextColor(ColorStateList.valueOf(getColor(R.color.statusFailed)));
                    binding.statusHeaderLayout.setBackgroundResource(R.drawable.status_background_failed);
                    ticketStatusValue = "Cancel";
                    break;

                // A waiting order uses the waitlist icon, colours and background, and reports
                // "Waitlist" to analytics.
                case "waiting":
                    binding.statusIcon.setImageResource(R.drawable.icon_status_waitlist);
                    binding.paymentStatusText.setTextColor(ColorStateList.valueOf(getColor(R.color.statusWaitlist)));
                    binding.ticketStatusTitle.setText(getString(R.string.ticketWaitlist));
                    binding.ticketStatusTitle.setTextColor(ColorStateList.valueOf(getColor(R.color.statusWaitlist)));
                    binding.orderStatusText.setTextColor(ColorStateList.valueOf(getColor(R.color.statusWaitlist)));
                    binding.ticketStatusMessage.setText(getResources().getString(R.string.ticketWaitlistMessage));
                    binding.statusHeaderLayout.setBackgroundResource(R.drawable.status_background_waitlist);
                    ticketStatusValue = "Waitlist";
                    break;

                default:

                    binding.statusIcon.setImageResource(R.drawable.icon_status_success);
                    binding.paymentStatusText.setTextColor(ColorStateList.valueOf(getColor(R.color.statusSuccess)));
                    binding.ticketStatusTitle.setText(getString(R.string.ticketSuccess));
                    binding.ticketStatusTitle.setTextColor(ColorStateList.valueOf(getColor(R.color.statusSuccess)));
                    binding.ticketStatusMessage.setText(getResources().getString(R.string.ticketSuccessMessage));
                    binding.statusHeaderLayout.setBackgroundResource(R.drawable.status_background);
                    ticketStatusValue = "Success";
                    break;

            }

        }

        // The icon, the surrounding layout and the label all run the same copy action. Each copies
        // the order id captured above and shows a confirmation message on the main layout.
        binding.copyOrderIdIcon.setOnClickListener(view -> copyToClipBoard(orderIdString, binding.mainLayout, getString(R.string.orderIdCopied, orderIdString), FlightETicketActivityV4.this));
        binding.copyOrderIdLayout.setOnClickListener(view -> copyToClipBoard(orderIdString, binding.mainLayout, getString(R.string.orderIdCopied, orderIdString), FlightETicketActivityV4.this));
        binding.copyOrderIdText.setOnClickListener(view -> copyToClipBoard(orderIdString, binding.mainLayout, getString(R.string.orderIdCopied, orderIdString), FlightETicketActivityV4.this));
    }


    /**
     * Fills the trip summary, combining three shared sources. The confirm-booking flight info
     * supplies segments and logos. The verify response supplies final arrival times and total
     * durations. The search data supplies city names and routing dates. It also shows the waitlist
     * badges and note. It expects at least one outbound segment, plus at least one return segment
     * and two routings for round trips.
     */
    @SuppressLint("SetTextI18n")
    private void setTripSummaryInfo() {

        // For example, 2 adults, 1 child and 0 infants give 3, which selects the plural passenger
        // icon.
        totalCount = completeSearchData.getSearchFlightRequest().getAdults() + completeSearchData.getSearchFlightRequest().getChild() +
                completeSearchData.getSearchFlightRequest().getInfants();

        if (totalCount > 1) {
            binding.passengerIcon.setImageResource(R.drawable.icon_passengers);
        } else {
            binding.passengerIcon.setImageResource(R.drawable.icon_passenger);
        }

        binding.passengerCountText.setText(String.valueOf(totalCount));

        // The first outbound segment gives the departure time and date. The arrival time comes
        // from the last route in the verify response. A connecting trip therefore reads from first
        // departure to final arrival.
        Outward outward = mConfirmBookingResponse.getFlightInfo().getOutward().get(0);
        // Waitlisted outbound segments are those with status code HL. A non-empty result shows the
        // departure badge and, below, the waitlist note.
        List<Outward> waitListOutward = getWaitListOutward(mConfirmBookingResponse.getFlightInfo().getOutward());// for departing
        binding.tripRouteTitle.setTypeface(OwayTravelApp.getInstance().getPrimaryTypeface(this));

        if (waitListOutward != null && !waitListOutward.isEmpty())
            binding.departWaitlistBadge.setVisibility(View.VISIBLE);
        else
            binding.departWaitlistBadge.setVisibility(View.GONE);

        if (mConfirmBookingResponse.getTripType() == 1) {// one-way

            binding.tripTypeText.setText("One-way");
            // The one-way date is the first routing's departure date, and the return block is
            // hidden.
            binding.travelDateText.setText(setDefaultDate(completeSearchData.getSearchFlightRequest().getRoutings().get(0).getDepartureDate()));
            binding.returnFlightLayout.setVisibility(View.GONE);

        } else {

            // The return waitlist is also kept in a field, so the waitlist-note check after this
            // branch can see it.
            List<Return> waitListReturn = getWaitListReturn(mConfirmBookingResponse.getFlightInfo().getReturn());// for return
            waitListStringReturn = waitListReturn;// for return

            if (waitListReturn != null && !waitListReturn.isEmpty()) {
                binding.returnWaitlistBadge.setVisibility(View.VISIBLE);
            } else {
                binding.returnWaitlistBadge.setVisibility(View.GONE);
            }

            binding.tripTypeText.setText("Round-trip");
            // The round-trip date reads from the first routing's departure date to the second
            // routing's arrival date, joined by " to ".
            binding.travelDateText.setText(setDefaultDate(completeSearchData.getSearchFlightRequest().getRoutings().get(0).getDepartureDate()).concat(" to ").concat(setDefaultDate(completeSearchData.getSearchFlightRequest().getRoutings().get(1).getArrivalDate())));
            binding.returnFlightLayout.setVisibility(View.VISIBLE);

            // Glide loads the first return segment's airline logo, showing the placeholder until
            // it arrives.
            RequestBuilder<Drawable> requestBuilder = Glide.with(this)
                    .load(mConfirmBookingResponse.getFlightInfo().getReturn().get(0).getAirlineLogo())
                    .placeholder(R.drawable.airline_placeholder);
            requestBuilder.into(binding.returnAirlineLogo);


            Return returnObject = mConfirmBookingResponse.getFlightInfo().getReturn().get(0);

            binding.returnTimeText.setText(returnObject.getDepartureTime().concat(" - ").concat(verifyResponse.getReturn().getRoute().get(verifyResponse.getReturn().getRoute().size() - 1).getArrival().getArrivalTime()));
            binding.returnDateText.setText(setDefaultDayMonthDate(returnObject.getArrivalDate()));
            // The return leg flies from the searched destination city back to the searched origin,
            // so the From and To search data are swapped here.
            binding.returnFromCity.setText(completeSearchData.getToData().getAirportCitiesArrayList().get(0).getAirportCity());
            binding.returnToCity.setText(completeSearchData.getFromData().getAirportCitiesArrayList().get(0).getAirportCity());
            binding.returnDurationText.setText(convertDateShort((long) verifyResponse.getReturn().getTotalDuration()));

            // Nights are counted between the return's arrival date and the first outbound
            // departure date, both parsed as yyyy-MM-dd. A parse failure leaves the difference at
            // 0.
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            long difference = 0;

            try {
                Date d1 = dateFormat.parse(returnObject.getArrivalDate());
                Date d2 = dateFormat.parse(outward.getDepartureDate());
                difference = d1.getTime() - d2.getTime();
            } catch (ParseException ex) {
                ex.printStackTrace();
            }

            // The millisecond difference is truncated to whole days. For example, exactly three
            // days gives 3, which prints "3 nights in" plus the destination. Values of 1 or less,
            // including 0 after a parse failure, use the singular "night".
            System.out.println("Days: " + TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS));


            if (TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS) > 1) {
                binding.stayDurationText.setText(String.valueOf(TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS)).concat(" nights in ").concat(completeSearchData.getToData().getAirportCitiesArrayList().get(0).getAirportCity()));
            } else {
                binding.stayDurationText.setText(String.valueOf(TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS)).concat(" night in ").concat(completeSearchData.getToData().getAirportCitiesArrayList().get(0).getAirportCity()));
            }


        }

        // The note appears when either leg has waitlisted segments, checking the outbound leg
        // first. For one-way trips, the return field is null and only the outbound list matters.
        if (waitListOutward != null && !waitListOutward.isEmpty()) {
            binding.waitlistNoteLayout.setVisibility(View.VISIBLE);

            OwayTravelApp.getInstance().setFontStyle(
                    binding.waitlistNoteText,
                    OwayTravelApp.TypefaceStyle.Regular,
                    getResources().getDimension(R.dimen.textSizeNormal),
                    OwayTravelApp.ViewType.TextView);
            binding.waitlistNoteText.setText(stripHtml(getString(R.string.waitlistNote)));

        } else if (waitListStringReturn != null && !waitListStringReturn.isEmpty()) {

            binding.waitlistNoteLayout.setVisibility(View.VISIBLE);

            OwayTravelApp.getInstance().setFontStyle(
                    binding.waitlistNoteText,
                    OwayTravelApp.TypefaceStyle.Regular,
                    getResources().getDimension(R.dimen.textSizeNormal),
                    OwayTravelApp.ViewType.TextView);
            binding.waitlistNoteText.setText(stripHtml(getString(R.string.waitlistNote)));


        } else {

            binding.waitlistNoteLayout.setVisibility(View.GONE);

        }

        // The departure logo and the rows below are filled for every trip type, after the
        // round-trip block.
        RequestBuilder<Drawable> requestBuilder = Glide.with(this)
                .load(mConfirmBookingResponse.getFlightInfo().getOutward().get(0).getAirlineLogo())
                .placeholder(R.drawable.airline_placeholder);
        requestBuilder.into(binding.departAirlineLogo);

        binding.departTimeText.setText(outward.getDepartureTime().concat(" - ").concat(verifyResponse.getOutward().getRoute().get(verifyResponse.getOutward().getRoute().size() - 1).getArrival().getArrivalTime()));
        binding.departDateText.setText(setDefaultDayMonthDate(outward.getDepartureDate()));

        binding.departFromCity.setText(completeSearchData.getFromData().getAirportCitiesArrayList().get(0).getAirportCity());
        binding.departToCity.setText(completeSearchData.getToData().getAirportCitiesArrayList().get(0).getAirportCity());
        // The duration text is built by convertDateShort from the verify response's outbound total
        // duration, cast to long.
        binding.departDurationText.setText(convertDateShort((long) verifyResponse.getOutward().getTotalDuration()));

    }

    /**
     * Applies typeface style and text size to the status, trip summary, support, cross-sell and
     * price-sheet labels through the app singleton. It also sets the fixed price-sheet labels, the
     * call-centre button text and the HTML-stripped price note. It runs first in onCreate, so
     * later text updates keep these styles.
     */
    private void setTypeface() {
        OwayTravelApp.getInstance().setFontStyle(
                binding.paymentStatusText,
                OwayTravelApp.TypefaceStyle.Medium,
                getResources().getDimension(R.dimen.textSizeMedium),
                OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().setFontStyle(
                binding.ticketStatusTitle,
                OwayTravelApp.TypefaceStyle.Bold,
                getResources().getDimension(R.dimen.textSizeXLarge),
                OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().setFontStyle(
                binding.ticketStatusMessage,
                OwayTravelApp.TypefaceStyle.Regular,
                getResources().getDimension(R.dimen.textSizeNormal),
                OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().setFontStyle(
                binding.paymentMethodText,
                OwayTravelApp.TypefaceStyle.Medium,
                getResources().getDimension(R.dimen.textSizeNormal),
                OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().setFontStyle(
                binding.orderStatusText,
                OwayTravelApp.TypefaceStyle.Medium,
                getResources().getDimension(R.dimen.textSizeMedium),
                OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().setFontStyle(
                binding.orderInfoTitle,
                OwayTravelApp.TypefaceStyle.Medium,
                getResources().getDimension(R.dimen.textSizeMedium),
                OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().setFontStyle(
                binding.tripSummaryHeader,
                OwayTravelApp.TypefaceStyle.Bold,
                getResources().getDimension(R.dimen.textSizeNormal),
                OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().setFontStyle(
                binding.tripSummarySubheader,
                OwayTravelApp.TypefaceStyle.Regular,
                getResources().getDimension(R.dimen.textSizeNormal),
                OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().setFontStyle(
                binding.callCenterButton,
                OwayTravelApp.TypefaceStyle.Medium,
                getResources().getDimension(R.dimen.textSizeNormal),
                OwayTravelApp.ViewType.AppCompatButton);

        OwayTravelApp.getInstance().setFontStyle(
                binding.newBookingButton,
                OwayTravelApp.TypefaceStyle.Medium,
                getResources().getDimension(R.dimen.textSizeNormal),
                OwayTravelApp.ViewType.AppCompatButton);
        OwayTravelApp.getInstance().setFontStyle(
                binding.copyOrderIdText,
                OwayTravelApp.TypefaceStyle.Medium,
                getResources().getDimension(R.dimen.textSizeSmall),
                OwayTravelApp.ViewType.TextView);

        OwayTravelApp.getInstance().setFontStyle(
                binding.pageTitle,
                OwayTravelApp.TypefaceStyle.Medium,
                getResources().getDimension(R.dimen.textSizeLarge),
                OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().setFontStyle(
                binding.supportInfoLayout.headingText,
                OwayTravelApp.TypefaceStyle.Medium,
                getResources().getDimension(R.dimen.textSizeSmall),
                OwayTravelApp.ViewType.TextView);

        OwayTravelApp.getInstance().setFontStyle(
                binding.supportInfoLayout.hintText,
                OwayTravelApp.TypefaceStyle.Medium,
                getResources().getDimension(R.dimen.textSizeSmall),
                OwayTravelApp.ViewType.TextView);

        OwayTravelApp.getInstance().setFontStyle(
                binding.supportInfoLayout.labelText,
                OwayTravelApp.TypefaceStyle.Medium,
                getResources().getDimension(R.dimen.textSizeSmall),
                OwayTravelApp.ViewType.TextView);

        OwayTravelApp.getInstance().setFontStyle(
                binding.supportInfoLayout.valueText,
                OwayTravelApp.TypefaceStyle.Medium,
                getResources().getDimension(R.dimen.textSizeSmall),
                OwayTravelApp.ViewType.TextView);


        OwayTravelApp.getInstance().setFontStyle(
                binding.crossSellHeader,
                OwayTravelApp.TypefaceStyle.Medium,
                getResources().getDimension(R.dimen.textSizeMedium),
                OwayTravelApp.ViewType.TextView);

        OwayTravelApp.getInstance().setFontStyle(
                binding.priceDetailLayout.adultCountText,
                OwayTravelApp.TypefaceStyle.Regular,
                getResources().getDimension(R.dimen.textSizeSmall),
                OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().setFontStyle(
                binding.priceDetailLayout.childCountText,
                OwayTravelApp.TypefaceStyle.Regular,
                getResources().getDimension(R.dimen.textSizeSmall),
                OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().setFontStyle(
                binding.priceDetailLayout.infantCountText,
                OwayTravelApp.TypefaceStyle.Regular,
                getResources().getDimension(R.dimen.textSizeSmall),
                OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().setFontStyle(
                binding.priceDetailLayout.subtotalLabel,
                OwayTravelApp.TypefaceStyle.Regular,
                getResources().getDimension(R.dimen.textSizeSmall),
                OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().setFontStyle(
                binding.priceDetailLayout.taxLabel,
                OwayTravelApp.TypefaceStyle.Regular,
                getResources().getDimension(R.dimen.textSizeSmall),
                OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().setFontStyle(
                binding.priceDetailLayout.taxAndFeesLabel,
                OwayTravelApp.TypefaceStyle.Regular,
                getResources().getDimension(R.dimen.textSizeSmall),
                OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().setFontStyle(
                binding.priceDetailLayout.processingFeesLabel,
                OwayTravelApp.TypefaceStyle.Regular,
                getResources().getDimension(R.dimen.textSizeSmall),
                OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().setFontStyle(
                binding.priceDetailLayout.discountLabel,
                OwayTravelApp.TypefaceStyle.Regular,
                getResources().getDimension(R.dimen.textSizeSmall),
                OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().setFontStyle(
                binding.priceDetailLayout.totalLabel,
                OwayTravelApp.TypefaceStyle.Regular,
                getResources().getDimension(R.dimen.textSizeSmall),
                OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().setFontStyle(
                binding.priceDetailLayout.promotionLabel,
                OwayTravelApp.TypefaceStyle.Regular,
                getResources().getDimension(R.dimen.textSizeSmall),
                OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().setFontStyle(
                binding.priceDetailLayout.promoCodeText,
                OwayTravelApp.TypefaceStyle.Regular,
                getResources().getDimension(R.dimen.textSizeSmall),
                OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().setFontStyle(
                binding.priceDetailLayout.insuranceLabel,
                OwayTravelApp.TypefaceStyle.Regular,
                getResources().getDimension(R.dimen.textSizeSmall),
                OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().setFontStyle(
                binding.priceDetailLayout.grandTotalLabel,
                OwayTravelApp.TypefaceStyle.Regular,
                getResources().getDimension(R.dimen.textSizeNormal),
                OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().setFontStyle(
                binding.priceDetailLayout.closeButton,
                OwayTravelApp.TypefaceStyle.Medium,
                getResources().getDimension(R.dimen.textSizeMedium),
                OwayTravelApp.ViewType.TextView);

        binding.priceDetailLayout.subtotalLabel.setText(getString(R.string.subtotal));
        binding.priceDetailLayout.taxAndFeesLabel.setText(getString(R.string.taxAndFees));
        binding.priceDetailLayout.taxLabel.setText(getString(R.string.tax));
        binding.priceDetailLayout.processingFeesLabel.setText(getResources().getString(R.string.processingFees));
        binding.priceDetailLayout.discountLabel.setText(getResources().getString(R.string.discount));
        binding.priceDetailLayout.promotionLabel.setText(getResources().getString(R.string.promotion));
        binding.priceDetailLayout.totalLabel.setText(getResources().getString(R.string.total));

        // The call-centre label and number strings are joined directly, with no separator added
        // here.
        binding.callCenterButton.setText(getString(R.string.callCenter).concat(getString(R.string.callCenterNumber)));
        binding.priceDetailLayout.noteText.setTypeface(OwayTravelApp.getInstance().getSecondaryTypeface(this));
        binding.priceDetailLayout.noteText.setText(stripHtml(getString(R.string.priceNote)));


    }


    /**
     * Returns a new list of the outbound segments whose status code equals HL (ignoring case),
     * keeping their original order. The result is empty, never null, when none match. The null and
     * empty checks keep a missing status code from throwing.
     */
    public List<Outward> getWaitListOutward(List<Outward> flightList) {
        return flightList.stream()
                .filter(o -> o.getStatusCode() != null && !o.getStatusCode().isEmpty() && o.getStatusCode().equalsIgnoreCase("HL"))
                .collect(Collectors.toList());
    }

    /**
     * Works the same way as the outbound filter, for return segments.
     */
    public List<Return> getWaitListReturn(List<Return> flightList) {
        return flightList.stream()
                .filter(r -> r.getStatusCode() != null && !r.getStatusCode().isEmpty() && r.getStatusCode().equalsIgnoreCase("HL"))
                .collect(Collectors.toList());
    }

    /**
     * After the default back handling, runs the same path as the new-booking button: the shared
     * flight data is cleared and the search screen opens.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        gotoNewBooking();

    }

    /**
     * Starts a hotel search from the cross-sell section. It clears the shared flight data, selects
     * home tab position 1, and sets either the detail or the listing cross-sell flag. It then
     * switches the search mode to CrossSell and opens the search screen with CLEAR_TOP. The
     * listeners in this class always pass false, so they use the listing flag.
     */
    public void goToHotelSearch(Boolean isHotelCrossSealDetail) {
        FlightUtilV4.clearFlightData();
        HomeMenuTabPostion = 1;
        if (isHotelCrossSealDetail)
            FlightUtilV4.isHotelCrossSealDetail = true;
        else
            FlightUtilV4.isHotelCrossSealListing = true;
        TravelHelper.searchMode = OwayTravelApp.SaleTransactionType.CrossSell.getSaleTransactionName();
        Intent intent = new Intent(FlightETicketActivityV4.this, FlightSearchActivityV4.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OwayTravelApp.getInstance().initActivity(this);

        binding = FlightETicketBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootLayout());

        setTypeface();
        setTripSummaryInfo();
        setPaymentInfo();
        calculatePriceAndShow();
        callGeneralAlertAnnouncement("flights", "Complete");

        // A shared flag toggles the notice block inside the price sheet.
        if (isNotiMessage) {
            binding.priceDetailLayout.notiMessageLayout.setVisibility(View.VISIBLE);
        } else {
            binding.priceDetailLayout.notiMessageLayout.setVisibility(View.GONE);
        }

        binding.newBookingButton.setOnClickListener(v -> gotoNewBooking());

        // The price button toggles the sheet. The close button, close icon and dimmed area outside
        // it all hide it.
        binding.viewPriceDetailButton.setOnClickListener(v -> showPriceLayout(binding.mainLayout));

        binding.priceDetailLayout.closeButton.setOnClickListener(v -> hidePriceLayout(binding.mainLayout));
        binding.priceDetailLayout.closeIcon.setOnClickListener(v -> hidePriceLayout(binding.mainLayout));
        binding.priceDetailLayout.outsideArea.setOnClickListener(v -> hidePriceLayout(binding.mainLayout));

        // The "+1 day" badges for each leg follow flags on the shared flight detail object.
        if (FlightUtilV4.flightDetailObjet.isPlusOneDay()) {
            binding.departPlusOneDayText.setVisibility(View.VISIBLE);
        } else {
            binding.departPlusOneDayText.setVisibility(View.GONE);
        }

        if (FlightUtilV4.flightDetailObjet.isReturnPlusOneDay()) {
            binding.returnPlusOneDayText.setVisibility(View.VISIBLE);
        } else {
            binding.returnPlusOneDayText.setVisibility(View.GONE);
        }

        binding.callCenterButton.setOnClickListener(v -> {
            AnalyticsLogger.trackEvent(AnalyticsEvents.eventCallCenterClick, AnalyticsEvents.flightCheckoutThankYouScreen, AnalyticsEvents.pageParam, FlightETicketActivityV4.this);
            callPhoneCallIntent();
        });


        binding.viewHotelsButton.setOnClickListener(v -> goToHotelSearch(false));

        binding.hotelCardLayout.setOnClickListener(v -> goToHotelSearch(false));

        // Sent on every onCreate. The hotel section stays veiled until the callback arrives.
        getHotelCrossSaleAPI();
    }

    /**
     * Logs the screen view each time the screen returns to the foreground, not only the first
     * time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setAnalyticsScreenView();
    }


    /**
     * Uses the overlay's visibility as the toggle state. When the overlay is GONE, the click is
     * logged and the overlay and sheet are shown, with the sheet sliding up using the bottomUp
     * animation. Otherwise the sheet is hidden.
     */
    public void showPriceLayout(View view) {
        if (binding.priceDetailLayout.priceOverlay.getVisibility() == View.GONE) {
            AnalyticsLogger.trackEvent(AnalyticsEvents.eventViewPriceDetails, AnalyticsEvents.flightCheckoutThankYouScreen, AnalyticsEvents.pageParam, FlightETicketActivityV4.this);
            binding.priceDetailLayout.priceOverlay.setVisibility(View.VISIBLE);
            binding.priceDetailLayout.priceSheet.setVisibility(View.VISIBLE);
            binding.priceDetailLayout.priceSheet.startAnimation(bottomUp);
        } else {
            hidePriceLayout(view);
        }
    }


    /**
     * Hides the sheet at once and plays the bottomDown animation on it. The overlay is removed
     * only when that animation ends, so the dimmed background remains while the sheet slides away.
     * Each call replaces the listener on the shared bottomDown animation.
     */
    public void hidePriceLayout(View view) {
        binding.priceDetailLayout.priceSheet.setVisibility(View.INVISIBLE);
        binding.priceDetailLayout.priceSheet.startAnimation(bottomDown);

        bottomDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.priceDetailLayout.priceOverlay.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }


}
