/*
 * Runs the hotel checkout payment screen: it shows the stay, guest and price summary kept in
 * HotelUtilV2, lets the user pick a payment method, wallet or promo code, and re-prices through an
 * all-checkout request after each such change. Pay now starts a callback chain: booking or
 * reservation check, order insert, optional insurance insert, payment, the order, MTM and
 * insurance updates for non-wallet in-app methods, and order confirm, ending on the e-ticket
 * screen or a web payment screen. The chosen card ids live in companion fields and most request
 * data comes from HotelUtilV2, so those shared objects must be filled before this screen opens.
 */
package com.mobile.oway.myapplication.hotelV2.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.mobile.oway.myapplication.OwayTravelApp
import com.mobile.oway.myapplication.R
import com.mobile.oway.myapplication.bus.response.Payable
import com.mobile.oway.myapplication.flightV3.fragment.FlightGuestFragment
import com.mobile.oway.myapplication.flightV3.request.orderInsert.DeliveryInfo
import com.mobile.oway.myapplication.flightV3.request.orderInsert.MBankingInfo
import com.mobile.oway.myapplication.flightV4.activity.BaseFlightActivityV4
import com.mobile.oway.myapplication.flightV4.fragment.adapter.ChoosePaymentTypeAdapterV4
import com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4
import com.mobile.oway.myapplication.hotel.activity.HotelPaymentWebviewActivity
import com.mobile.oway.myapplication.hotel.request.checkReservation.CheckReservationRequest
import com.mobile.oway.myapplication.hotel.request.checkReservation.ContactInfo
import com.mobile.oway.myapplication.hotel.request.checkReservation.Phone
import com.mobile.oway.myapplication.hotel.request.checkReservation.Rate
import com.mobile.oway.myapplication.hotel.request.checkReservation.TravellerInfo
import com.mobile.oway.myapplication.hotel.request.checkout.Hotel
import com.mobile.oway.myapplication.hotel.request.checkout.Room
import com.mobile.oway.myapplication.hotel.request.createBooking.AdditionalTraveller
import com.mobile.oway.myapplication.hotel.request.createBooking.CreateBooking
import com.mobile.oway.myapplication.hotel.request.createBooking.Payment
import com.mobile.oway.myapplication.hotel.request.createBooking.Traveller
import com.mobile.oway.myapplication.hotel.request.detailRequest.DetailRequest
import com.mobile.oway.myapplication.hotel.request.orderConfirm.OrderConfirmRequest
import com.mobile.oway.myapplication.hotel.request.orderInsert.ChildAndExtraBedPolicy
import com.mobile.oway.myapplication.hotel.request.orderInsert.HotelAmenity
import com.mobile.oway.myapplication.hotel.request.orderInsert.OrderInsertRequest
import com.mobile.oway.myapplication.hotel.request.orderInsert.TravelerInfo
import com.mobile.oway.myapplication.hotel.request.orderUpdate.OrderUpdateRequest
import com.mobile.oway.myapplication.hotel.request.payment.MakePaymentRequest
import com.mobile.oway.myapplication.hotel.response.checkReservation.CheckReservationResponse
import com.mobile.oway.myapplication.hotel.response.createBooking.CreateBookingResponse
import com.mobile.oway.myapplication.hotel.response.detailResponse.DetailResponse
import com.mobile.oway.myapplication.hotel.response.listResponse.ListResponse
import com.mobile.oway.myapplication.hotel.response.mtmOrderUpdate.MtmOrderUpdateRequest
import com.mobile.oway.myapplication.hotel.response.mtmOrderUpdate.MtmOrderUpdateResponse
import com.mobile.oway.myapplication.hotel.response.orderConfirm.OrderConfirmResponse
import com.mobile.oway.myapplication.hotel.response.orderInsert.ExchangeTotalAmount
import com.mobile.oway.myapplication.hotel.response.orderInsert.OrderInsertResponse
import com.mobile.oway.myapplication.hotel.response.orderUpdate.OrderUpdateResponse
import com.mobile.oway.myapplication.hotel.response.payment.MakePaymentResponse
import com.mobile.oway.myapplication.hotelV2.adapter.HotelSelectRoomAdapter
import com.mobile.oway.myapplication.hotelV2.adapter.PricePopupCheckoutAdapter
import com.mobile.oway.myapplication.hotelV2.fragment.HotelEditGuestDialogFragment
import com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2
import com.mobile.oway.myapplication.model.common.PassengerInfo
import com.mobile.oway.myapplication.model.request.authentication.GetAgentUserRequest
import com.mobile.oway.myapplication.model.request.authentication.GetUserRequest
import com.mobile.oway.myapplication.model.request.currencyConverter.ConverterRequest
import com.mobile.oway.myapplication.model.request.insurance.InsuranceOrderInsertRequest
import com.mobile.oway.myapplication.model.request.insurance.InsuranceUpdateRequest
import com.mobile.oway.myapplication.model.response.authentication.GetAgentUserResponse
import com.mobile.oway.myapplication.model.response.authentication.GetUserResponse
import com.mobile.oway.myapplication.model.response.currencyConverter.ConverterResponse
import com.mobile.oway.myapplication.model.response.insurance.InsuranceOrderInsertResponse
import com.mobile.oway.myapplication.model.response.insurance.InsuranceSearchResponse
import com.mobile.oway.myapplication.model.response.insurance.InsuranceUpdateResponse
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.AllCheckOutRequest
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.CheckoutInsuranceInfo
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.PaymentMethodDetailInfo
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.PromoInfo
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.TravlellerInsuranceInfo
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.Deal
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.FlightCheckoutResponse
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.GroupPaymentMethodInfo
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.Inventory
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.Rates

import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.time.format.DateTimeFormatter
import java.util.Locale

import api.ApiClient
import api.PassengerEntry
import app.adapter.PaymentMethodAdapter
import app.api.HotelApiClient
import app.config2.AnalyticsEvents
import app.config2.AnalyticsLogger
import app.config2.ApiConstants
import app.config2.AppConfig
import app.config2.TravelHelper
import app.currency.ApiCallback
import app.ui.binding.HotelPaymentBinding

/**
 * Registered as the listener for the payment method adapter, the guest edit dialog and the
 * delivery info callbacks, so choices made in those views land directly in this activity's fields
 * and companion ids, which the checkout and order calls then read.
 */
open class HotelPaymentActivityV2 : BaseFlightActivityV4(), PaymentMethodAdapter.PaymentMethodListener,
    FlightGuestFragment.DeliveryInfoListener, HotelEditGuestDialogFragment.DoneClickListener {

    /**
     * Set only once the insurance order insert succeeds, just before the payment call.
     */
    private var mOrderInsertResponse: OrderInsertResponse? = null

    /**
     * The promo request that every all-checkout request copies into its promoInfo.
     * prepareToApplyPromoCode sets it; removing the promo, a refused promo answer and onResume
     * with no card reset it to null, so the next re-price goes out without a promo.
     */
    private var promoInfoRequest: PromoInfo? = null
    private var mBankingInfo: MBankingInfo? = null
    /**
     * Delivery details from the delivery info callback. When set, callCreateBookingApi copies them
     * onto every shared booking item and callOrderInsertAPI attaches them for category 5 with
     * sub-category 19; when null the items get blank fields with phone code 95 and the order
     * carries no delivery info.
     */
    private var mDeliveryInfo: DeliveryInfo? = null
    /**
     * Slide animations loaded in initData for the price summary card; showPriceLayout plays
     * bottomUp and hidePriceLayout plays bottomDown, so neither may run before initData.
     */
    private var bottomUp: Animation? = null
    private var bottomDown: Animation? = null
    /**
     * True when the checkout offered a wallet group (first item sub-category 25) and, later, while
     * the balance checks still pass. It and the secondCard visibility are changed together by the
     * user and agent lookups, checkWalletBalance and the session dialog's yes button.
     */
    private var isContainWallet: Boolean = false

    /**
     * These are the totals that checkAmountWallet compares with the MMK and USD wallet balances.
     * Both are assigned only when the conversion completes or is skipped, and they stay 0.0
     * before that.
     */
    private var totalAmtWallet: Double = 0.0
    private var totalAmtUSDWallet: Double = 0.0
    private var grandTotalAmount: Double = 0.0
    /**
     * Payment group of the chosen method. callMakePaymentApi pays in place only when this equals
     * "in_app" ignoring case; any other value, null included, hands the payment to
     * HotelPaymentWebviewActivity. Wallet selection sets "in_app"; the adapter callback and
     * setPaymentEditData set it from the item.
     */
    private var groupOfPayment: String? = null
    /**
     * Created in initData; callCardDetailAPI dereferences it with !!, so adapter callbacks must
     * come after initData.
     */
    private var adapter: ChoosePaymentTypeAdapterV4? = null
    /**
     * Assigned only when the guest header is tapped; reading it earlier throws because it is
     * lateinit.
     */
    private lateinit var hotelEditGuestDialogFragment: HotelEditGuestDialogFragment
    private lateinit var hotelSelectRoomAdapter: HotelSelectRoomAdapter

    /**
     * Snapshot of the signed-in user taken once in initData, null for guests. The wallet paths
     * read it with !!, so a wallet payment needs a signed-in user.
     */
    private var signedInUser: GetUserResponse? = null
    /**
     * Empty traveller entry handed to the edit-guest dialog each time it opens.
     */
    private var mItemTraveller = PassengerEntry()

    lateinit var binding: HotelPaymentBinding
    /**
     * Set in initData to the same DetailRequest object HotelUtilV2.detailRequest holds at that
     * moment; callDetailAPi copies its search fields into a new request.
     */
    lateinit var searchRequest: DetailRequest
    /**
     * Promo discount taken from the checkout promo answer in calculatePriceAndShow and reset to
     * 0.0 whenever the promo is removed or refused.
     */
    private var promotionAmount = 0.0

    /**
     * These are companion-object fields, so the chosen card category and subcategory are shared by
     * every instance of this screen and outlive any single one. JvmField exposes them as plain
     * static fields to Java callers (HotelPaymentWebviewActivity clears them).
     */
    companion object {
        /**
         * Copied from the chosen payment item in setPaymentEditData and cleared when a wallet
         * passes its balance check. While true, Pay now only shows the USD alert instead of
         * booking; its value is copied to HotelUtilV2 before the web payment or e-ticket screen
         * opens.
         */
        var isNotiMessage = false
        /**
         * Null means no method chosen; checkSelectedPayment and the promo flow need both ids, and
         * initData resets both to null, which also drops any choice left by an earlier instance of
         * this screen.
         */
        @JvmField
        var selectedCardCategoryId: Int? = null
        @JvmField
        var selectedCardSubCategoryId: Int? = null
    }

    /**
     * Shows the blocking reservation-check dialog with the given text and icon. Back and outside
     * taps cannot close it; its one button dismisses it and, only when finishOnClick is true,
     * finishes the activity. Of the reservation codes handled in callCreateBookingApi, only 461
     * passes true.
     */
    private fun alertCheckReservationDetailDialog(
        context: Activity,
        title: String,
        message: String,
        buttonText: String,
        iconResId: Int,
        finishOnClick: Boolean
    ) {
        val builder = AlertDialog.Builder(this, R.style.alertDialogTheme)
        val layoutInflater: LayoutInflater = context.layoutInflater
        val view: View = layoutInflater.inflate(R.layout.dialog_check_reservation_detail, null)
        builder.setView(view)
        val tvTitle = view.findViewById<TextView>(R.id.tvDialogTitle)
        val tvMessage = view.findViewById<TextView>(R.id.tvDialogMessage)
        val ivIcon = view.findViewById<ImageView>(R.id.ivDialogIcon)
        val btnAction = view.findViewById<AppCompatButton>(R.id.btnDialogAction)
        tvTitle.setTypeface(appBoldTypeface)
        tvMessage.setTypeface(appTypeface)
        btnAction.setTypeface(appMediumTypeface)
        tvTitle.setText(title)
        tvMessage.setText(message)
        btnAction.setText(buttonText)
        ivIcon.setImageResource(iconResId)
        val dialog = builder.create()
        btnAction.setOnClickListener {
            dialog.dismiss()
            if (finishOnClick) {
                finish()
            }
        }
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Handles the promo button in two modes chosen by its label. With the apply label it validates
     * and sends the code; with any other label the click is a removal that clears the promo and
     * re-prices. The server's verdict is handled later in the callbacks of
     * callAllCheckoutApiForCardChanged, not here.
     */
    private fun applyClick() {
        hideSoftInputKeyboard()
        // The label is compared ignoring case, so any label other than applyText puts the button
        // in removal mode.
        if (binding.btnApply.getText().toString()
                .equals(resources.getString(R.string.applyText), ignoreCase = true)
        ) {
            binding.etPromoCode.setFocusable(true)
            // An empty field sends nothing; it only shows the error background and message.
            if (binding.etPromoCode.getText().toString().length == 0) {
                binding.etPromoCode.setBackgroundResource(R.drawable.promo_code_error_background)
                binding.tvPromoError.setText(getString(R.string.enterPromoCode))
            } else if (selectedCardCategoryId != null && selectedCardSubCategoryId != null) {
                AnalyticsEvents.clickMapList.clear()
                AnalyticsEvents.clickMapList[AnalyticsEvents.keyEventAction] = AnalyticsEvents.valueApplyPromo
                AnalyticsEvents.clickMapList[AnalyticsEvents.keyPromoCode] = binding.etPromoCode.getText().toString()
                AnalyticsLogger.logEvent(
                    AnalyticsEvents.categoryHotel,
                    AnalyticsEvents.eventClick,
                    this,
                    AnalyticsEvents.clickMapList
                )
                // The request is asynchronous, so the input is locked and the error cleared before
                // the answer arrives; a refused promo later reopens the input in the checkout
                // callback.
                prepareToApplyPromoCode()
                binding.tvPromoError.setText("")
                binding.etPromoCode.setFocusable(false)
                binding.etPromoCode.setBackgroundResource(R.drawable.promo_code_background)
            } else {
                binding.etPromoCode.setBackgroundResource(R.drawable.promo_code_error_background)
                binding.tvPromoError.setText(getString(R.string.selectPaymentMethod))
            }
        } else {
            // Removal makes the input editable first, so it stays editable even when no card is
            // chosen below.
            binding.etPromoCode.setFocusable(true)
            binding.etPromoCode.setFocusableInTouchMode(true)
            val categoryId = selectedCardCategoryId
            if (categoryId != null) {
                val subCategoryId = selectedCardSubCategoryId
                if (subCategoryId != null) {
                    // Removing the promo code: reset it and reload the checkout for the selected card
                    promotionAmount = 0.0
                    promoInfoRequest = null
                    // Passing true shows the loading dialog; the re-price uses the card already
                    // chosen and, since promoInfoRequest is now null, no promo.
                    callAllCheckoutApiForCardChanged(categoryId, subCategoryId, true)
                    binding.btnApply.setText(resources.getString(R.string.applyText))
                    binding.etPromoCode.setText("")
                    binding.etPromoCode.setBackgroundResource(R.drawable.promo_code_background)
                    return
                }
            }
            // Reached when no card is chosen: the promo state is left as it was and the user is
            // asked to pick a payment method.
            binding.tvPromoError.setText(getString(R.string.selectPaymentMethod))
            binding.etPromoCode.setBackgroundResource(R.drawable.promo_code_error_background)
        }
    }

    /**
     * Renders the price summary from a checkout answer. Row amounts come from mPromoInfoResponse,
     * while the grand total, final total and currency test read HotelUtilV2.mAllCheckoutResponse;
     * every caller here passes the answer that field already holds, so both agree. It also starts
     * the wallet-total conversion, records the discount in HotelUtilV2 and orders the promo and
     * insurance rows.
     */
    private fun calculatePriceAndShow(
        promoInfo: com.mobile.oway.myapplication.paymentV2.response.allCheckouts.PromoInfo?,
        mPromoInfoResponse: FlightCheckoutResponse
    ) {
        // The app currency name serves both as the printed prefix and as the code handed to the
        // price formatter.
        val currencySymbol =
            OwayTravelApp.getInstance().getCurrency(this)
                .getCurrencyName()
        // The promo row is made visible on every render, even when the discount is 0.
        binding.layoutPriceDetail.layoutPromo.setVisibility(View.VISIBLE)
        val pricePopupCheckoutAdapter =
            PricePopupCheckoutAdapter(this, mPromoInfoResponse)
        // This local shadows the grandTotalAmount field, which stays untouched; the value is the
        // grand total of the stored checkout deal.
        val grandTotalAmount =
            HotelUtilV2.mAllCheckoutResponse.getRates().getDeal()
                .getGrandTotal()
        // Starts the asynchronous conversion that fills totalAmtWallet and totalAmtUSDWallet;
        // until its callback runs, the wallet checks compare against whatever totals those fields
        // held before.
        callConverterUSDApi(grandTotalAmount)
        binding.layoutPriceDetail.rvPriceBreakdown.setHasFixedSize(true)
        val linearLayoutManager =
            LinearLayoutManager(this@HotelPaymentActivityV2)
        binding.layoutPriceDetail.rvPriceBreakdown.setLayoutManager(linearLayoutManager)
        binding.layoutPriceDetail.rvPriceBreakdown.setAdapter(pricePopupCheckoutAdapter)
        binding.layoutPriceDetail.tvSubTotal.setText(
            currencySymbol + " " + TravelHelper.formatPriceForCurrencyCode(
                mPromoInfoResponse.getRates()
                    .getDeal()
                    .getSubTotal(), currencySymbol
            )
        )
        binding.layoutPriceDetail.tvTaxAmount.setText(
            "+" + currencySymbol + " " + TravelHelper.formatPriceForCurrencyCode(
                mPromoInfoResponse.getRates()
                    .getDeal()
                    .getTaxAmount(), currencySymbol
            )
        )
        binding.layoutPriceDetail.tvProcessingAmount.setText(
            "+" + currencySymbol + " " + TravelHelper.formatPriceForCurrencyCode(
                mPromoInfoResponse.getRates()
                    .getDeal()
                    .getPaymentProcessingAmount(), currencySymbol
            )
        )
        binding.layoutPriceDetail.tvDiscountAmount.setText(
            "-" + currencySymbol + " " + TravelHelper.formatPriceForCurrencyCode(
                mPromoInfoResponse.getRates()
                    .getDeal()
                    .getDiscountAmount(), currencySymbol
            )
        )
        binding.layoutPriceDetail.tvTotal.setText(
            currencySymbol + " " + TravelHelper.formatPriceForCurrencyCode(
                mPromoInfoResponse.getRates()
                    .getDeal()
                    .getTotal(), currencySymbol
            )
        )

        // Stays 0 unless the promo reports onlyInsurance; a value of 1 moves the insurance row
        // above the promo row below.
        var isOnlyInsurance = 0
        // A promo with an amount marks the discount as applied in HotelUtilV2; a null promo or
        // null amount resets the stored discount to 0 and "No".
        if (promoInfo != null && promoInfo.getPromoAmount() != null) {
            promotionAmount = promoInfo.getPromoAmount().toDouble()
            com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2.discountApplied = "Yes"
            // The stored discount is truncated to an Int, e.g. a promo of 12.75 is kept as 12.
            com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2.discountAmount = promotionAmount.toInt()
            isOnlyInsurance = promoInfo.getOnlyInsurance()
            // The code typed in etPromoCode is shown in brackets, e.g. SAVE10 shows as (SAVE10).
            binding.layoutPriceDetail.tvPromoCode.setText("(" + binding.etPromoCode.getText().toString() + ")")
        } else {
            promotionAmount = 0.0
            com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2.discountApplied = "No"
            com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2.discountAmount = 0
            binding.layoutPriceDetail.tvPromoCode.setText("")
        }
        binding.layoutPriceDetail.tvPromoAmount.setText(
            "-" + currencySymbol + " " + TravelHelper.formatPriceForCurrencyCode(promotionAmount, currencySymbol)
        )

        // The insurance row comes before the promo row when the promo only applies to insurance
        if (isOnlyInsurance == 1) {
            // Insurance-only promo order: price rows, then insurance, then promo. The layout
            // params are changed in place and set back on the view so the new BELOW rule takes
            // effect.
            var params: RelativeLayout.LayoutParams =
                binding.layoutPriceDetail.layoutInsurance.getLayoutParams() as RelativeLayout.LayoutParams
            params.addRule(RelativeLayout.BELOW, binding.layoutPriceDetail.layoutPriceRows.getId())
            binding.layoutPriceDetail.layoutInsurance.setLayoutParams(params)
            params = binding.layoutPriceDetail.layoutPromo.getLayoutParams() as RelativeLayout.LayoutParams
            params.addRule(RelativeLayout.BELOW, binding.layoutPriceDetail.layoutInsurance.getId())
            binding.layoutPriceDetail.layoutPromo.setLayoutParams(params)
        } else {
            // Default order: price rows, then promo, then insurance.
            var params: RelativeLayout.LayoutParams =
                binding.layoutPriceDetail.layoutPromo.getLayoutParams() as RelativeLayout.LayoutParams
            params.addRule(RelativeLayout.BELOW, binding.layoutPriceDetail.layoutPriceRows.getId())
            binding.layoutPriceDetail.layoutPromo.setLayoutParams(params)
            params = binding.layoutPriceDetail.layoutInsurance.getLayoutParams() as RelativeLayout.LayoutParams
            params.addRule(RelativeLayout.BELOW, binding.layoutPriceDetail.layoutPromo.getId())
            binding.layoutPriceDetail.layoutInsurance.setLayoutParams(params)
        }

        // The total row is written again from the stored checkout deal, replacing the value set
        // above from mPromoInfoResponse.
        val finalFromVipDiscountedAmount = HotelUtilV2.mAllCheckoutResponse.getRates().getDeal().getTotal()
        binding.layoutPriceDetail.tvTotal.setText(
            currencySymbol + " " + TravelHelper.formatPriceForCurrencyCode(finalFromVipDiscountedAmount, currencySymbol)
        )
        binding.layoutBottomPrice.tvGrandTotal.setText(
            currencySymbol + " " + TravelHelper.formatPriceForCurrencyCode(grandTotalAmount, currencySymbol)
        )

        // Inventory figures are shown only when the inventory currency code equals the app
        // currency code; calculateToExchangeCurrencyAmount repeats the same test before calling
        // showInventoryRate.
        if (HotelUtilV2.mAllCheckoutResponse.getRates().getInventory().getCurrencyCode()
            == OwayTravelApp.getInstance().getCurrencyCode(this)
        ) {
            calculateToExchangeCurrencyAmount(
                grandTotalAmount,
                HotelUtilV2.mAllCheckoutResponse.getRates().getDeal().getTotal()
            )
        }

        // The insurance row and its amount appear only when insurance was chosen for the booking;
        // otherwise the row is hidden and its label cleared.
        if (HotelUtilV2.isCheckInsuranceInfo) {
            binding.layoutPriceDetail.layoutInsurance.setVisibility(View.VISIBLE)
            binding.layoutPriceDetail.tvInsuranceLabel.setText(getString(R.string.insuranceLabel))
            binding.layoutPriceDetail.tvInsuranceAmount.setText(
                currencySymbol + " " + TravelHelper.formatPriceForCurrencyCode(
                    mPromoInfoResponse.getRates()
                        .getDeal()
                        .getInsuranceAmount(), currencySymbol
                )
            )
        } else {
            binding.layoutPriceDetail.tvInsuranceLabel.setText("")
            binding.layoutPriceDetail.layoutInsurance.setVisibility(View.GONE)
        }
        binding.layoutPriceDetail.tvPromoAmount.setText("-" + currencySymbol + " " + TravelHelper.formatPriceForCurrencyCode(promotionAmount, currencySymbol))
    }

    /**
     * Guards showInventoryRate with the inventory-currency test, passing the grand total as the
     * payable amount and the deal total as the second figure.
     */
    private fun calculateToExchangeCurrencyAmount(
        grandTotalAmount: Double,
        finalFromVipDiscountedAmount: Double
    ) {
        if (HotelUtilV2.mAllCheckoutResponse.getRates().getInventory().getCurrencyCode()
            == OwayTravelApp.getInstance().getCurrencyCode(this)
        ) {
            showInventoryRate(
                grandTotalAmount,
                finalFromVipDiscountedAmount
            )
        }
    }

    /**
     * Re-prices the booking for a payment method. It builds an AllCheckOutRequest from HotelUtilV2
     * (detail request and response, confirm rates, booking info), adds the method ids, insurance
     * and promoInfoRequest, stores it as HotelUtilV2.mAllCheckoutRequest and posts it; the answer
     * replaces HotelUtilV2.mAllCheckoutResponse and is rendered by calculatePriceAndShow. The
     * wallet branch also sends user and wallet currency. isLoading false skips showing the dialog,
     * but both callbacks still hide it.
     */
    private fun callAllCheckoutApiForCardChanged(
        methodType: Int?,
        methodTypeId: Int?,
        isLoading: Boolean
    ) {
        if (isLoading) {
            showLoadingDialog(this)
        }
        // Category 6 / sub-category 25 is the wallet payment, which needs a signed-in user
        if (methodType != null && methodType == 6 && methodTypeId != null && methodTypeId == 25) {
            // Without a signed-in user the wallet branch builds and sends nothing.
            if (signedInUser != null) {
                val allCheckOutRequest =
                    AllCheckOutRequest()
                allCheckOutRequest.version =
                    "v4"
                allCheckOutRequest.channelType =
                    FlightUtilV4.FLIGHT_V4_CHANNEL_TYPE
                allCheckOutRequest.subChannelType =
                    FlightUtilV4.FLIGHT_V4_SUB_CHANNEL_TYPE
                allCheckOutRequest.productId = 1
                allCheckOutRequest.userRoleId =
                    4
                allCheckOutRequest.payAtHotelFlag =
                    HotelUtilV2.detailResponse.data.options.payAtHotel
                allCheckOutRequest.feature =
                    AppConfig.revampName
                allCheckOutRequest.isDynamicDeepLink =
                    true
                allCheckOutRequest.source =
                    HotelUtilV2.getDBSource(HotelUtilV2.sourceCountry)
                allCheckOutRequest.apiKey =
                    AppConfig.cryptoKeyOne
                allCheckOutRequest.adult =
                    HotelUtilV2.detailRequest.adults
                allCheckOutRequest.child =
                    HotelUtilV2.detailRequest.children
                allCheckOutRequest.infant =
                    0
                allCheckOutRequest.fareType =
                    HotelUtilV2.detailRequest.nationality

                val paymentMethodDetailInfo = PaymentMethodDetailInfo()
                // The user code decides the wallet fields: CUS pays in MMK with user type 2; AGT
                // and SGT pay in MMK when optionOneRadio is checked and in USD otherwise, with
                // type 4 for SGT and 3 for AGT. Any other code leaves wallet currency, user id and
                // type unset.
                if (signedInUser!!.userCode.equals(
                        "CUS",
                        true
                    )
                ) {
                    paymentMethodDetailInfo.walletCurrency = "MMK"
                    paymentMethodDetailInfo.userId = signedInUser!!.decryptedId
                    paymentMethodDetailInfo.userTypeId = 2
                } else if (signedInUser!!.userCode.equals("AGT", true)
                    || signedInUser!!.userCode.equals("SGT", true)
                ) {
                    if (binding.optionOneRadio.isChecked) {
                        paymentMethodDetailInfo.walletCurrency =
                            "MMK"
                    } else {
                        paymentMethodDetailInfo.walletCurrency = "USD"
                    }
                    paymentMethodDetailInfo.userId = signedInUser!!.decryptedId
                    if (signedInUser!!.userCode.equals("SGT", true)) {
                        paymentMethodDetailInfo.userTypeId = 4
                    } else {
                        paymentMethodDetailInfo.userTypeId = 3
                    }
                }
                paymentMethodDetailInfo.categoryId = methodType
                paymentMethodDetailInfo.subCategoryId = methodTypeId
                allCheckOutRequest.paymentMethodDetailInfo =
                    paymentMethodDetailInfo
                // Insurance info comes from insured passengers; each flagged passenger overwrites
                // the previous one, so the last wins. With passengers 1 and 3 flagged, passenger
                // 3's rate and complimentary flag are sent. With none flagged insuranceInfo stays
                // unset, and callOrderInsuranceInsertAPI later reads it through
                // mAllCheckoutRequest.
                if (HotelUtilV2.isCheckInsuranceInfo) {
                    binding.headerSection.nameText.visibility =
                        View.VISIBLE
                    binding.headerSection.infoCard.text =
                        getString(R.string.insuranceLabel)
                    val checkoutInsuranceInfo =
                        CheckoutInsuranceInfo()
                    for (p in HotelUtilV2.mBookingInfo.passengerInfoArrayList) {
                        if (p.isCheckInsuranceInfo) {
                            checkoutInsuranceInfo.rate =
                                p.checkoutInsuranceInfoData.rate
                            checkoutInsuranceInfo.isComplimentaryFlag =
                                p.checkoutInsuranceInfoData.isComplimentaryFlag
                            allCheckOutRequest.insuranceInfo =
                                checkoutInsuranceInfo
                        }
                    }
                } else {
                    // Without insurance the header text is cleared and the insurance name hidden.
                    binding.headerSection.headerLayout.text = ""
                    binding.headerSection.nameText.visibility =
                        View.GONE
                }
                // A null promoInfoRequest sends no promo, so a removed or refused promo drops out
                // of the next price.
                if (promoInfoRequest != null) {
                    allCheckOutRequest.promoInfo =
                        promoInfoRequest
                } else {
                    allCheckOutRequest.promoInfo = null
                }
                // Rates come from the confirm response, so each re-price starts from the same
                // confirmed rates rather than from the previous checkout answer.
                allCheckOutRequest.rates =
                    HotelUtilV2.confirmResponse.rates
                if ("production".equals(
                        "development",
                        true
                    )
                ) TravelHelper.logLongMessage(
                    Gson().toJson(allCheckOutRequest),
                    "allCheckOutReq"
                )
                // Stored before the call, so the shared request reflects this attempt even if the
                // call fails; the insurance insert reads its insuranceInfo later.
                HotelUtilV2.mAllCheckoutRequest =
                    allCheckOutRequest
                ApiClient.checkoutFlight(
                    allCheckOutRequest,
                    object : ApiCallback<FlightCheckoutResponse> {
                        override fun success(
                            statusCode: Int,
                            responseMessage: String,
                            response: FlightCheckoutResponse
                        ) {
                            HotelUtilV2.mAllCheckoutResponse =
                                response
                            if ("production".equals(
                                    "development",
                                    true
                                )
                            ) {
                                TravelHelper.logLongMessage(
                                    Gson().toJson(response),
                                    "allCheckOutResponse"
                                )
                            }
                            val promoInfo = response.promoInfo
                            // Code 200 with an amount above 0 switches the button to the applied
                            // label and renders prices with the promo. Code 200 with a null or
                            // zero amount also lands here but renders nothing, so the price
                            // section keeps its previous values.
                            if (promoInfo != null && promoInfo.size > 0 && promoInfo[0].code == 200) {
                                if (promoInfo[0].promoAmount != null) {
                                    if (promoInfo[0].promoAmount!!.toDouble() > 0) {
                                        binding.submitButton.text =
                                            resources.getString(R.string.promoAppliedButtonText)
                                        binding.errorText.text = ""
                                        binding.searchInput.setBackgroundResource(R.drawable.promo_input_background)
                                        calculatePriceAndShow(
                                            promoInfo[0],
                                            response
                                        )
                                    }
                                }
                            } else {
                                // Any other answer: a non-empty promo list means the code was
                                // refused, so the input is reopened and cleared, the promo state
                                // reset and the server message shown. Prices are then rendered
                                // without a promo, which also covers an empty or missing promo
                                // list.
                                if (promoInfo != null && promoInfo.size > 0) {
                                    if ("production".equals(
                                            "development",
                                            true
                                        )
                                    ) Log.e(
                                        "promoResp",
                                        Gson().toJson(promoInfo)
                                    )
                                    binding.searchInput.isFocusable = true
                                    binding.searchInput.isFocusableInTouchMode = true
                                    binding.searchInput.setBackgroundResource(R.drawable.promo_input_background)
                                    binding.errorText.text = ""
                                    binding.searchInput.setText("")
                                    promotionAmount = 0.0
                                    promoInfoRequest = null
                                    binding.submitButton.text =
                                        resources.getString(R.string.promoDefaultButtonText)
                                    showAlertDialog(
                                        this@HotelPaymentActivityV2,
                                        promoInfo[0].message,
                                        resources.getString(R.string.alertTitle)
                                    )
                                }
                                calculatePriceAndShow(null, response)
                            }
                            // The dialog is hidden only after rendering, so the price rows are
                            // updated while it is still showing.
                            hideLoadingDialog(this@HotelPaymentActivityV2)
                            // When no promo amount came back and optionOneRadio or
                            // optionThreeRadio is checked, a CardChangeCheckoutRetry built with
                            // this activity is posted on the main looper 500 ms later.
                            if (promoInfo == null || promoInfo.size == 0 || promoInfo[0].promoAmount == null) {
                                if (binding.optionOneRadio.isChecked || binding.optionThreeRadio.isChecked) {
                                    Handler(Looper.getMainLooper()).postDelayed(
                                        CardChangeCheckoutRetry(this@HotelPaymentActivityV2),
                                        500
                                    )
                                }
                            }
                        }

                        // On failure the previous prices and stored checkout answer stay in place;
                        // the request stored above is not rolled back.
                        override fun fail(error: String) {
                            hideLoadingDialog(this@HotelPaymentActivityV2)
                            showAlertDialog(
                                this@HotelPaymentActivityV2,
                                error,
                                resources.getString(R.string.alertTitle)
                            )
                        }
                    })
            }
        } else {
            // Non-wallet branch: the same request and answer handling as above, without user or
            // wallet currency fields; only the delayed task differs, a SignedInCheckoutRetry.
            val allCheckOutRequest = AllCheckOutRequest()
            allCheckOutRequest.version = "v4"
            allCheckOutRequest.channelType =
                FlightUtilV4.FLIGHT_V4_CHANNEL_TYPE
            allCheckOutRequest.subChannelType = FlightUtilV4.FLIGHT_V4_SUB_CHANNEL_TYPE
            allCheckOutRequest.productId = 1
            allCheckOutRequest.userRoleId = 4
            allCheckOutRequest.payAtHotelFlag = HotelUtilV2.detailResponse.data.options.payAtHotel
            allCheckOutRequest.feature = AppConfig.revampName
            allCheckOutRequest.isDynamicDeepLink = true
            allCheckOutRequest.source = HotelUtilV2.getDBSource(HotelUtilV2.sourceCountry)
            allCheckOutRequest.apiKey = AppConfig.cryptoKeyOne
            allCheckOutRequest.adult = HotelUtilV2.detailRequest.adults
            allCheckOutRequest.child = HotelUtilV2.detailRequest.children
            allCheckOutRequest.infant = 0
            allCheckOutRequest.fareType = HotelUtilV2.detailRequest.nationality
            val paymentMethodDetailInfo =
                PaymentMethodDetailInfo()
            paymentMethodDetailInfo.categoryId = methodType
            paymentMethodDetailInfo.subCategoryId = methodTypeId
            allCheckOutRequest.paymentMethodDetailInfo =
                paymentMethodDetailInfo
            if (HotelUtilV2.isCheckInsuranceInfo) {
                binding.headerSection.nameText.visibility =
                    View.VISIBLE
                binding.headerSection.infoCard.text =
                    getString(R.string.insuranceLabel)
                val checkoutInsuranceInfo =
                    CheckoutInsuranceInfo()
                for (p in HotelUtilV2.mBookingInfo.passengerInfoArrayList) {
                    if (p.isCheckInsuranceInfo) {
                        checkoutInsuranceInfo.rate = p.checkoutInsuranceInfoData.rate
                        checkoutInsuranceInfo.isComplimentaryFlag =
                            p.checkoutInsuranceInfoData.isComplimentaryFlag
                        allCheckOutRequest.insuranceInfo = checkoutInsuranceInfo
                    }
                }
            } else {
                binding.headerSection.headerLayout.text = ""
                binding.headerSection.nameText.visibility =
                    View.GONE
            }
            if (promoInfoRequest != null) {
                allCheckOutRequest.promoInfo = promoInfoRequest
            } else {
                allCheckOutRequest.promoInfo = null
            }
            allCheckOutRequest.rates = HotelUtilV2.confirmResponse.rates
            if ("production".equals(
                    "development",
                    true
                )
            ) TravelHelper.logLongMessage(Gson().toJson(allCheckOutRequest), "allCheckOutReq")
            HotelUtilV2.mAllCheckoutRequest = allCheckOutRequest
            ApiClient.checkoutFlight(
                allCheckOutRequest,
                object : ApiCallback<FlightCheckoutResponse> {
                    override fun success(
                        statusCode: Int,
                        responseMessage: String,
                        response: FlightCheckoutResponse
                    ) {
                        HotelUtilV2.mAllCheckoutResponse = response
                        if ("production".equals(
                                "development",
                                true
                            )
                        ) TravelHelper.logLongMessage(
                            Gson().toJson(response),
                            "allCheckOutResponse"
                        )
                        val promoInfo = response.promoInfo
                        if (promoInfo != null && promoInfo.size > 0 && promoInfo[0].code == 200) {
                            if (promoInfo[0].promoAmount != null) {
                                if (promoInfo[0].promoAmount!!.toDouble() > 0) {
                                    binding.submitButton.text =
                                        resources.getString(R.string.promoAppliedButtonText)
                                    binding.errorText.text = ""
                                    binding.searchInput.setBackgroundResource(R.drawable.promo_input_background)
                                    calculatePriceAndShow(promoInfo[0], response)
                                }
                            }
                        } else {
                            if (promoInfo != null && promoInfo.size > 0) {
                                if ("production".equals(
                                        "development",
                                        true
                                    )
                                ) TravelHelper.logLongMessage(
                                    Gson().toJson(promoInfo),
                                    "promoResp"
                                )
                                binding.searchInput.isFocusable = true
                                binding.searchInput.isFocusableInTouchMode = true
                                binding.errorText.text = ""
                                binding.searchInput.setBackgroundResource(R.drawable.promo_input_background)
                                binding.searchInput.setText("")
                                promotionAmount = 0.0
                                promoInfoRequest = null
                                binding.submitButton.text =
                                    resources.getString(R.string.promoDefaultButtonText)
                                showAlertDialog(
                                    this@HotelPaymentActivityV2,
                                    promoInfo[0].message,
                                    resources.getString(R.string.alertTitle)
                                )
                            }
                            calculatePriceAndShow(null, response)
                        }
                        hideLoadingDialog(this@HotelPaymentActivityV2)
                        if (promoInfo == null || promoInfo.size == 0 || promoInfo[0].promoAmount == null) {
                            if (binding.optionOneRadio.isChecked || binding.optionThreeRadio.isChecked) {
                                Handler(Looper.getMainLooper()).postDelayed(
                                    SignedInCheckoutRetry(this@HotelPaymentActivityV2),
                                    500
                                )
                            }
                        }
                    }

                    override fun fail(error: String) {
                        hideLoadingDialog(this@HotelPaymentActivityV2)
                        showAlertDialog(
                            this@HotelPaymentActivityV2,
                            error,
                            resources.getString(R.string.alertTitle)
                        )
                    }
                })
        }
    }

    /**
     * Works out the wallet totals in both currencies. When the app currency equals the confirmed
     * inventory currency it asks for the rate of one unit into the other currency and multiplies
     * it by amount; otherwise the inventory grand total of the latest checkout is the second
     * figure. Example: app and deal currency MMK, amount 200000, rate 0.0005 give convert 100, so
     * totalAmtWallet is 200000 and totalAmtUSDWallet 100.
     */
    private fun callConverterUSDApi(amount: Double) {
        // The dialog is hidden in every outcome: in both converter callbacks and in the branch
        // that makes no call.
        showLoadingDialog(this)
        if (OwayTravelApp.getInstance().getCurrency(this).getCurrencyName().equals(
                HotelUtilV2.confirmResponse.rates.inventory.currencyCode, true
            )
        ) {
            val originCurrency = OwayTravelApp.getInstance().getCurrency(this).getCurrencyName()
            // Target currency: an MMK app currency converts to USD; any other app currency, e.g.
            // USD, converts to MMK.
            var convertCurrency = "USD"
            if (!OwayTravelApp.getInstance().getCurrency(this).getCurrencyName().equals(
                    "MMK",
                    true
                )
            ) {
                convertCurrency = "MMK"
            }
            val converterRequest =
                ConverterRequest()
            converterRequest.apiKey = AppConfig.authKeyTertiary
            converterRequest.convertCurrency = convertCurrency
            converterRequest.originCurrency = originCurrency
            // A unit amount returns the rate, which the callback multiplies by amount locally.
            converterRequest.amount = 1.0
            converterRequest.channelType = 2
            val finalConvertCurrency = convertCurrency

            ApiClient.convertCurrency(
                converterRequest,
                object : ApiCallback<ConverterResponse> {
                    @SuppressLint("SetTextI18n")
                    override fun success(
                        statusCode: Int,
                        responseMessage: String,
                        response: ConverterResponse
                    ) {
                        hideLoadingDialog(this@HotelPaymentActivityV2)
                        var convert = 0.00
                        // A status other than 200 keeps convert at 0.0 and leaves the footer text
                        // unchanged, and that 0.0 is still stored as one of the wallet totals
                        // below.
                        if (statusCode == 200) {
                            convert = response.convertAmount * amount
                            if (finalConvertCurrency == "MMK") {
                                binding.footerSection.dateText.text =
                                    getString(R.string.walletTotalLabel) + "  MMK " + TravelHelper.formatPriceForCurrencyCode(convert,"MMK")
                            } else {
                                binding.footerSection.dateText.text =
                                    getString(R.string.walletTotalLabel) + "  USD " + TravelHelper.formatPriceForCurrencyCode(convert,"USD")
                            }
                        }
                        // The deal currency of the stored checkout decides which figure is which:
                        // an MMK deal makes amount the MMK total and convert the USD total; any
                        // other deal currency swaps them.
                        if (HotelUtilV2.mAllCheckoutResponse.rates.deal.currencyCode.equals("MMK",true)) {
                            totalAmtUSDWallet = convert
                            totalAmtWallet = amount
                        } else {
                            totalAmtUSDWallet = amount
                            totalAmtWallet = convert
                        }
                        Log.e("TAG", "totalAmt wallet converter==" + totalAmtWallet)
                    }

                    override fun fail(error: String) {
                        hideLoadingDialog(this@HotelPaymentActivityV2)
                        Toast.makeText(this@HotelPaymentActivityV2, error, Toast.LENGTH_LONG)
                            .show()
                    }
                })
        } else {
            // No converter call: the footer shows the inventory grand total as the other-currency
            // wallet figure, labelled USD when the app currency is MMK and MMK otherwise.
            hideLoadingDialog(this)
            if (OwayTravelApp.getInstance().getCurrency(this).getCurrencyName().equals("MMK",true)

            ) {
                binding.footerSection.dateText.text =
                    getString(R.string.walletTotalLabel) + "  USD " + TravelHelper.formatPriceForCurrencyCode(
                        HotelUtilV2.mAllCheckoutResponse.rates.inventory.grandTotal,"USD")
                } else {
                    binding.footerSection.dateText.text =
                        getString(R.string.walletTotalLabel) + "  MMK " + TravelHelper.formatPriceForCurrencyCode(
                            HotelUtilV2.mAllCheckoutResponse.rates.inventory.grandTotal,"MMK")
                }
                // An MMK app currency means amount is the MMK total and the inventory grand total
                // is the USD total. Any other app currency swaps them.
                if (OwayTravelApp.getInstance().getCurrency(this).getCurrencyName().equals("MMK",true)) {
                    totalAmtWallet = amount
                    totalAmtUSDWallet = HotelUtilV2.mAllCheckoutResponse.rates.inventory.grandTotal
                } else {
                    totalAmtWallet = HotelUtilV2.mAllCheckoutResponse.rates.inventory.grandTotal
                    totalAmtUSDWallet = amount
                }
                Log.e("TAG", "totalAmt wallet ==$totalAmtWallet")
            }
        }

    /**
     * Builds the booking from HotelUtilV2 and sends it. Local hotels go straight to createBooking;
     * all others go to checkReservation. Both paths lead to callOrderInsertAPI on success. The
     * loading dialog shown here is hidden in the fail callbacks and when the reservation check
     * returns no body.
     */
    private fun callCreateBookingApi() {
        // The dialog stays up through the payment chain and is hidden by the fail and error paths
        // of each step or on the web payment hand-off.
        showLoadingDialog(this)

        // The contact traveller carries only contact data, phone, email, nationality and check-in
        // time, with names and passport blank. phoneCode must parse as an Int or toInt throws.
        var traveller = Traveller()
        traveller.travelerAddress = ""
        traveller.travelerCity = ""
        traveller.travelerCountryCode = HotelUtilV2.mBookingInfo.contactInfo.phoneCode.toInt()
        traveller.travelerPhoneNumber = HotelUtilV2.mBookingInfo.contactInfo.phoneNumber
        // A non-empty citizen is sent as nationality; otherwise a local fare type gives "Myanmar"
        // and any other "Foreigner".
        if (HotelUtilV2.mBookingInfo.contactInfo.citizen != null && HotelUtilV2.mBookingInfo.contactInfo.citizen!!.isNotEmpty()) {
            traveller.travelerNationality = HotelUtilV2.mBookingInfo.contactInfo.citizen
        } else {
            traveller.travelerNationality = if (HotelUtilV2.selectedFareType.equals("local", true)) "Myanmar" else "Foreigner"
        }
        traveller.travelerEmail = HotelUtilV2.mBookingInfo.contactInfo.email
        // The estimated check-in time is upper-cased in the default locale, e.g. "2:00 pm" becomes
        // "2:00 PM".
        traveller.travelerEstCheckinTime = HotelUtilV2.mBookingInfo.contactInfo.estimatedCheckInTime.toString().uppercase(Locale.getDefault())
        traveller.travelerPassport = ""
        traveller.travelerFirstName = ""
        traveller.travelerLastName = ""
        traveller.travelerSalutation = ""

        // One AdditionalTraveller per passenger, each reusing the contact phone and nationality
        // but with its own name and gender; the passport field falls back to nrcNumber when
        // passportNRC is null.
        var additionalTavellerArrayList = ArrayList<AdditionalTraveller>()
        for (i in HotelUtilV2.mBookingInfo.passengerInfoArrayList) {
            var additionalTravellerInfo = AdditionalTraveller()
            additionalTravellerInfo.travelerAddress = ""
            additionalTravellerInfo.travelerCity = ""
            additionalTravellerInfo.travelerCountryCode = HotelUtilV2.mBookingInfo.contactInfo.phoneCode.toInt()
            additionalTravellerInfo.travelerPhoneNumber = HotelUtilV2.mBookingInfo.contactInfo.phoneNumber
            if (HotelUtilV2.mBookingInfo.contactInfo.citizen != null && HotelUtilV2.mBookingInfo.contactInfo.citizen!!.isNotEmpty()) {
                additionalTravellerInfo.travelerNationality = HotelUtilV2.mBookingInfo.contactInfo.citizen
            } else {
                additionalTravellerInfo.travelerNationality = if (HotelUtilV2.selectedFareType.equals("local", true)) "Myanmar" else "Foreigner"
            }
            additionalTravellerInfo.travelerPassport = if (i.passportNRC != null) i.passportNRC else i.nrcNumber
            additionalTravellerInfo.travelerEmail = ""
            additionalTravellerInfo.travelerEstCheckinTime = ""
            additionalTravellerInfo.travelerFirstName = i.firstName
            additionalTravellerInfo.travelerLastName = i.lastName
            additionalTravellerInfo.travelerSalutation = ""
            additionalTravellerInfo.travelerGender = i.gender
            additionalTavellerArrayList.add(additionalTravellerInfo)
        }

        // Local hotels are booked directly; all others first go through a reservation check.
        if (HotelUtilV2.sourceCountry.equals("local", true)) {
            val createBookingRequest = CreateBooking()
            createBookingRequest.traveler = traveller

            createBookingRequest.additionalTravelers = additionalTavellerArrayList
            val payment = Payment()
            // The booking is created as "Initialized" with authorize status "fail";
            // callMTMOrderUpdate later sends the order and payment status from the payment answer
            // for this booking's order id.
            payment.authorizePayStatus = "fail"
            payment.paymentCategoryId = selectedCardCategoryId
            payment.paymentSubCategoryId = selectedCardSubCategoryId
            createBookingRequest.payment = payment
            // Delivery fields are written onto the shared HotelUtilV2.items objects, so they stay
            // there after this call; room image and type name are nulled on every item before
            // sending.
            if (mDeliveryInfo != null) {
                for (i in HotelUtilV2.items) {
                    i.deliveryBillingAddress = mDeliveryInfo!!.address
                    i.deliveryCityName = mDeliveryInfo!!.city
                    i.deliveryPhoneCode = mDeliveryInfo!!.phoneCode.toInt()
                    i.deliveryPhoneNumber = mDeliveryInfo!!.phoneNumber
                    i.specialRequest = HotelUtilV2.mBookingInfo.contactInfo.specialRequest
                    i.roomPrimaryImage = null
                    i.roomTypeName = null
                }
            } else {
                for (i in HotelUtilV2.items) {
                    i.deliveryBillingAddress = ""
                    i.deliveryCityName = ""
                    // Without delivery info every item gets blank delivery fields and phone code
                    // 95.
                    i.deliveryPhoneCode = 95
                    i.deliveryPhoneNumber = ""
                    i.specialRequest = HotelUtilV2.mBookingInfo.contactInfo.specialRequest
                    i.roomPrimaryImage = null
                    i.roomTypeName = null
                }
            }
            createBookingRequest.items = HotelUtilV2.items
            createBookingRequest.inventoryRates = HotelUtilV2.inventoryRates
            // Order user type: AGT and SGT are "Agent", EMP "Employee", any other or null code
            // "Member", all with decryptedId; no signed-in user means "Guest" with the guest id
            // from HotelUtilV2.mGuestRegisterResponse, which must be set in that case.
            if (OwayTravelApp.getInstance().getSignedInUser(this) != null) {
                if (OwayTravelApp.getInstance().getSignedInUser(this)!!.userCode != null) {
                    when (OwayTravelApp.getInstance().getSignedInUser(this)!!.userCode) {
                        "AGT" -> {
                            createBookingRequest.orderUserType = "Agent"
                            createBookingRequest.owayUserId = OwayTravelApp.getInstance().getSignedInUser(this)!!.decryptedId
                        }
                        "EMP" -> {
                            createBookingRequest.orderUserType = "Employee"
                            createBookingRequest.owayUserId = OwayTravelApp.getInstance().getSignedInUser(this)!!.decryptedId
                        }
                        "SGT" -> {
                            createBookingRequest.orderUserType = "Agent"
                            createBookingRequest.owayUserId = OwayTravelApp.getInstance().getSignedInUser(this)!!.decryptedId
                        }
                        else -> {
                            createBookingRequest.orderUserType = "Member"
                            createBookingRequest.owayUserId = OwayTravelApp.getInstance().getSignedInUser(this)!!.decryptedId
                        }
                    }
                } else {
                    createBookingRequest.orderUserType = "Member"
                    createBookingRequest.owayUserId = OwayTravelApp.getInstance().getSignedInUser(this)!!.decryptedId
                }
            } else {
                createBookingRequest.orderUserType = "Guest"
                createBookingRequest.owayUserId = HotelUtilV2.mGuestRegisterResponse.guestId
            }
            createBookingRequest.aggrementStatus = HotelUtilV2.detailResponse.data.owayExclusives.aggrementStatus
            createBookingRequest.apiKey = ApiConstants.cryptoKeyTwo
            createBookingRequest.checkIn = HotelUtilV2.detailRequest.checkin
            createBookingRequest.checkOut = HotelUtilV2.detailRequest.checkout
            createBookingRequest.channelType = HotelUtilV2.HOTEL_V2_CHANNEL_TYPE
            createBookingRequest.currencyExchangeRate = 0.0
            createBookingRequest.feature = HotelUtilV2.hotelRevampFeature
            // Fare type "foreigner" is sent as "foreign"; any other nationality value passes
            // unchanged, e.g. "local" stays "local".
            createBookingRequest.fareType = if (HotelUtilV2.detailRequest.nationality == "foreigner") "foreign" else HotelUtilV2.detailRequest.nationality
            // The amounts come from the latest checkout answer, so the last re-price (method and
            // promo) decides what is booked.
            createBookingRequest.amount = HotelUtilV2.mAllCheckoutResponse.rates.deal.subTotal
            createBookingRequest.grandTotal = HotelUtilV2.mAllCheckoutResponse.rates.deal.grandTotal
            createBookingRequest.taxAmount = HotelUtilV2.mAllCheckoutResponse.rates.deal.taxAmount
            createBookingRequest.status = "Initialized"
            // The currency code is the app currency name, not the deal currency.
            createBookingRequest.currencyCode = OwayTravelApp.getInstance().getCurrency(this).currencyName

            // Request/response logging is only active in development builds.
            if ("production".equals("development", false)) {
                TravelHelper.logLongMessage(Gson().toJson(createBookingRequest), "createBookingReq")
            }

            HotelApiClient.createBooking(createBookingRequest, object : ApiCallback<CreateBookingResponse> {
                override fun success(responseCode: Int, message: String?, response: CreateBookingResponse) {
                    if ("production".equals("development", false)) {
                        TravelHelper.logLongMessage(Gson().toJson(response), "createBookingResponse")
                    }
                    // The booking answer is passed on so its data.orderId becomes the order's
                    // mtmOrderId and, later, the MTM update order id.
                    callOrderInsertAPI(response)
                }

                override fun fail(message: String) {
                    hideLoadingDialog(this@HotelPaymentActivityV2)
                    if ("production".equals("development", false)) {
                        TravelHelper.logLongMessage(message, "createBooking message")
                    }
                    Toast.makeText(this@HotelPaymentActivityV2, message, Toast.LENGTH_LONG).show()
                }
            })
        } else {
            // Reservation user type: AGT and SGT are "A", EMP "E", any other code and guests "C".
            // decryptedId, or the guest id, must be numeric because it is converted with toInt.
            var checkReservationRequest = CheckReservationRequest()
            if (OwayTravelApp.getInstance().getSignedInUser(this) != null) {
                if (OwayTravelApp.getInstance().getSignedInUser(this)!!.userCode != null) {
                    when (OwayTravelApp.getInstance().getSignedInUser(this)!!.userCode) {
                        "AGT" -> {
                            checkReservationRequest.userType = "A"
                            checkReservationRequest.userId = OwayTravelApp.getInstance().getSignedInUser(this)!!.decryptedId.toInt()
                        }
                        "EMP" -> {
                            checkReservationRequest.userType = "E"
                            checkReservationRequest.userId = OwayTravelApp.getInstance().getSignedInUser(this)!!.decryptedId.toInt()
                        }
                        "SGT" -> {
                            checkReservationRequest.userType = "A"
                            checkReservationRequest.userId = OwayTravelApp.getInstance().getSignedInUser(this)!!.decryptedId.toInt()
                        }
                        else -> {
                            checkReservationRequest.userType = "C"
                            checkReservationRequest.userId = OwayTravelApp.getInstance().getSignedInUser(this)!!.decryptedId.toInt()
                        }
                    }
                } else {
                    checkReservationRequest.userType = "C"
                    checkReservationRequest.userId = OwayTravelApp.getInstance().getSignedInUser(this)!!.decryptedId.toInt()
                }
            } else {
                checkReservationRequest.userType = "C"
                checkReservationRequest.userId = HotelUtilV2.mGuestRegisterResponse.guestId.toInt()
            }
            // Rooms are summed over the confirmed deal, e.g. lines of 2 and 1 rooms give noOfRooms
            // 3.
            var totalRooms = 0
            for (i in HotelUtilV2.confirmResponse.rates.deal.hotel.rooms) {
                totalRooms += i.numberOfRooms.toInt()
            }
            checkReservationRequest.noOfRooms = totalRooms
            checkReservationRequest.checkInDate = HotelUtilV2.detailRequest.checkin
            checkReservationRequest.checkOutDate = HotelUtilV2.detailRequest.checkout
            checkReservationRequest.apiKey = HotelUtilV2.detailRequest.apiKey
            checkReservationRequest.searchId = HotelUtilV2.detailResponse.data.searchId
            checkReservationRequest.channelType = HotelUtilV2.HOTEL_V2_CHANNEL_TYPE
            checkReservationRequest.subChannelType = HotelUtilV2.HOTEL_V2_SUB_CHANNEL_TYPE
            checkReservationRequest.productType = 1
            checkReservationRequest.adults = HotelUtilV2.detailRequest.adults.toInt()
            // Children and their ages are sent only when the child count is above 0; each childAge
            // entry becomes one Age object.
            if (HotelUtilV2.detailRequest.children.toInt() > 0) {
                var ageArrayList = ArrayList<CheckReservationRequest.Age>()
                checkReservationRequest.children = HotelUtilV2.detailRequest.children
                for (i in HotelUtilV2.detailRequest.childAge) {
                    val age = CheckReservationRequest.Age()
                    age.age = i
                    ageArrayList.add(age)
                }
                checkReservationRequest.age = ageArrayList
            }
            // Only the first selected room goes into the hotel rooms list, with currency fixed to
            // "USD"; promotionId is set only when present and not 0.
            val hotel = Hotel()
            hotel.id = HotelUtilV2.detailResponse.data.id.toInt()
            val roomsArrayList = ArrayList<Room>()
            val room = Room()
            room.name = HotelUtilV2.selectedRooms[0].roomType
            room.id = HotelUtilV2.selectedRooms[0].roomTypeId
            room.lineItemId = HotelUtilV2.selectedRooms[0].rate.lineItemId
            room.ratePlan = HotelUtilV2.selectedRooms[0].rate.ratePlan
            room.rateType = HotelUtilV2.selectedRooms[0].rate.rateType
            room.rateChannel = ""
            if (HotelUtilV2.selectedRooms[0].rate.promotionId != null && HotelUtilV2.selectedRooms[0].rate.promotionId!!.toInt() != 0) {
                room.promotionId = HotelUtilV2.selectedRooms[0].rate.promotionId!!.toInt()
            }
            room.currency = "USD"
            room.model = HotelUtilV2.selectedRooms[0].rate.model
            room.rateCategoryId = HotelUtilV2.selectedRooms[0].rate.category.id
            room.blockId = HotelUtilV2.selectedRooms[0].rate.blockId
            val rate = Rate()
            rate.exclusive = HotelUtilV2.selectedRooms[0].rate.inventory.other.exclusive
            rate.tax = HotelUtilV2.selectedRooms[0].rate.inventory.other.tax
            rate.fees = HotelUtilV2.selectedRooms[0].rate.inventory.other.fees
            rate.inclusive = HotelUtilV2.selectedRooms[0].rate.inventory.other.inclusive
            room.rate = rate
            roomsArrayList.add(room)
            hotel.rooms = roomsArrayList
            checkReservationRequest.hotel = hotel
            val contactInfo = ContactInfo()
            contactInfo.title = ""
            contactInfo.firstName = ""
            contactInfo.lastName = ""
            contactInfo.email = HotelUtilV2.mBookingInfo.contactInfo.email
            val phone = Phone()
            // The area code is the first character of the phone number, e.g. "912345678" gives
            // "9"; phoneNumber must be non-empty or substring throws.
            phone.areaCode = HotelUtilV2.mBookingInfo.contactInfo.phoneNumber.substring(0, 1)
            phone.countryCode = HotelUtilV2.mBookingInfo.contactInfo.phoneCode.toInt()
            phone.number = HotelUtilV2.mBookingInfo.contactInfo.phoneNumber
            contactInfo.phone = phone
            checkReservationRequest.contactInfo = contactInfo
            // One traveller per passenger, with the passenger ISO code as country of passport and
            // a blank title.
            val travellerArrayList = ArrayList<TravellerInfo>()
            for (i in 0 until HotelUtilV2.mBookingInfo.passengerInfoArrayList.size) {
                val travellerInfo = TravellerInfo()
                travellerInfo.title = ""
                travellerInfo.gender = HotelUtilV2.mBookingInfo.passengerInfoArrayList[i].gender
                travellerInfo.firstName = HotelUtilV2.mBookingInfo.passengerInfoArrayList[i].firstName
                travellerInfo.lastName = HotelUtilV2.mBookingInfo.passengerInfoArrayList[i].lastName
                travellerInfo.countryOfPassport = HotelUtilV2.mBookingInfo.passengerInfoArrayList[i].isoCode
                travellerArrayList.add(travellerInfo)
            }
            checkReservationRequest.travellerInfo = travellerArrayList

            // Kept in HotelUtilV2 because callOrderInsertAPI serialises it into marchantBooking
            // when the detail source matches HotelUtilV2.agodaSource.
            HotelUtilV2.checkReservationRequest = checkReservationRequest
            if ("production".equals("development", false)) {
                TravelHelper.logLongMessage(Gson().toJson(checkReservationRequest), "checkReservationRequest")
            }

            HotelApiClient.checkReservation(checkReservationRequest, object : ApiCallback<CheckReservationResponse> {
                // Any non-null body continues to the order insert with no booking answer, so no
                // mtmOrderId is sent. A null body is read by status: 452 (price change) and 460
                // (room not available) keep the screen open, 461 (hotel not available) finishes it
                // from the button, and any other code shows the generic error dialog.
                override fun success(responseCode: Int, message: String?, response: CheckReservationResponse?) {
                    if (response != null) {
                        if ("production".equals("development", false)) {
                            TravelHelper.logLongMessage(Gson().toJson(response), "checkReservationResponse")
                        }
                        callOrderInsertAPI(null)
                    } else {
                        hideLoadingDialog(this@HotelPaymentActivityV2)
                        when (responseCode) {
                            452 -> {
                                AnalyticsLogger.logSimpleEvent(AnalyticsEvents.roomPriceChangeEvent, AnalyticsEvents.dialogType, this@HotelPaymentActivityV2)
                                alertCheckReservationDetailDialog(this@HotelPaymentActivityV2, getString(R.string.flight_modal_tilte_oops), getString(R.string.hotel_modal_text_updateprice), getString(R.string.oway_button_refresh_search), R.drawable.ic_dialog_price_update, false)
                            }
                            460 -> {
                                AnalyticsLogger.logSimpleEvent(AnalyticsEvents.roomNotAvailableEvent, AnalyticsEvents.dialogType, this@HotelPaymentActivityV2)
                                alertCheckReservationDetailDialog(this@HotelPaymentActivityV2, getString(R.string.flight_modal_tilte_ohno), getString(R.string.hotel_modal_text_roomnotavailable), getString(R.string.oway_button_searchagain), R.drawable.ic_dialog_unavailable, false)
                            }
                            461 -> {
                                AnalyticsLogger.logSimpleEvent(AnalyticsEvents.hotelNotAvailableEvent, AnalyticsEvents.dialogType, this@HotelPaymentActivityV2)
                                alertCheckReservationDetailDialog(this@HotelPaymentActivityV2, getString(R.string.flight_modal_tilte_oops), getString(R.string.hotel_modal_text_hotelnotavailable), getString(R.string.oway_button_searchagain), R.drawable.ic_dialog_unavailable, true)
                            }
                            else -> {
                                AnalyticsLogger.logSimpleEvent(AnalyticsEvents.errorDialogScreen, AnalyticsEvents.dialogType, this@HotelPaymentActivityV2)
                                alertFlightDialog(this@HotelPaymentActivityV2, getString(R.string.flight_modal_tilte_ohno), getString(R.string.error_dialog_message), getString(R.string.error_dialog_button), R.drawable.ic_dialog_error, false, null)
                            }
                        }
                    }
                }

                override fun fail(message: String) {
                    hideLoadingDialog(this@HotelPaymentActivityV2)
                    if ("production".equals("development", false)) {
                        TravelHelper.logLongMessage(message, "checkReservation message")
                    }
                    Toast.makeText(this@HotelPaymentActivityV2, message, Toast.LENGTH_LONG).show()
                }
            })
        }
    }

    /**
     * Reloads hotel detail for the current search and, on success, opens HotelDetailActivityV2
     * with CLEAR_TOP. It copies the search fields from searchRequest into a new request, adds
     * language, region and user fields, and stores it as HotelUtilV2.detailRequest before the
     * call, so the shared request changes even when the call fails.
     */
    fun callDetailAPi(hotelCode: String?, hotelId: String?) {
        val mHotelDetailRequest = DetailRequest()
        mHotelDetailRequest.adults = searchRequest.adults
        mHotelDetailRequest.children = searchRequest.children
        mHotelDetailRequest.childAge = searchRequest.childAge
        mHotelDetailRequest.apiKey = searchRequest.apiKey
        mHotelDetailRequest.checkin = searchRequest.checkin
        mHotelDetailRequest.checkout = searchRequest.checkout
        mHotelDetailRequest.currency = searchRequest.currency
        mHotelDetailRequest.enquiredRooms = searchRequest.enquiredRooms
        mHotelDetailRequest.nationality = searchRequest.nationality

        // Language "mm" is sent as "my"; any other app language as "en".
        mHotelDetailRequest.lang = if(OwayTravelApp.instance.languageCode == "mm")"my" else "en"

        // The foreign region is decided by the shared search request when one exists; only when it
        // is null does sourceCountry decide. A non-null search request with another region leaves
        // region and hotelId unset.
        HotelUtilV2.searchHotelRequest?.let {
            if(it.criteria.region == "foreign"){
                mHotelDetailRequest.region = "foreign"
                mHotelDetailRequest.hotelId = hotelId
            }
        } ?: run {
            if (HotelUtilV2.sourceCountry.equals("foreign", ignoreCase = true)) {
                mHotelDetailRequest.region = "foreign"
                mHotelDetailRequest.hotelId = hotelId
            }
        }

        // AGT and SGT are compared case-sensitively here and sent as user type "A"; other users
        // and guests as "C".
        if(OwayTravelApp.instance.getSignedInUser(this) != null){
            if(OwayTravelApp.instance.getSignedInUser(this)?.userCode.equals("AGT") || OwayTravelApp.instance.getSignedInUser(this)?.userCode.equals("SGT")){
                mHotelDetailRequest.userType = "A"
            }else{
                mHotelDetailRequest.userType = "C"
            }
        }else{
            mHotelDetailRequest.userType = "C"
        }

        // SGT users send their decryptedMainAgentId, other signed-in users their decryptedId;
        // guests send no user id.
        if(OwayTravelApp.instance.getSignedInUser(this)!= null){
            if(OwayTravelApp.instance.getSignedInUser(this)?.userCode.equals("SGT")){
                mHotelDetailRequest.userId = OwayTravelApp.instance.getSignedInUser(this)?.decryptedMainAgentId
            }else{
                mHotelDetailRequest.userId = OwayTravelApp.instance.getSignedInUser(this)?.decryptedId
            }
        }

        HotelUtilV2.detailRequest = mHotelDetailRequest

        Log.d("TAG", "detail response==" + Gson().toJson(mHotelDetailRequest))

        showLoadingDialog(this@HotelPaymentActivityV2)

        HotelApiClient.getHotelDetail(hotelCode, mHotelDetailRequest, object :
            ApiCallback<DetailResponse> {
            override fun fail(message: String?) {
                hideLoadingDialog(this@HotelPaymentActivityV2)
                showSnackBar(binding.bottomLayout, message)
            }

            override fun success(
                statusCode: Int,
                message: String?,
                detailResponse: DetailResponse?
            ) {
                hideLoadingDialog(this@HotelPaymentActivityV2)
                // A body with data and a null code counts as success; a code present in the body
                // shows the message instead.
                if (detailResponse != null && detailResponse.data != null) {
                    if (detailResponse.code == null) {

                        //add extra bed value to guest
                        for(room in detailResponse.data.rooms){
                            // Each "Extra Bed" service on a room's first rate, matched ignoring
                            // case, raises maxAdults by one, e.g. services ["Breakfast", "Extra
                            // Bed"] turn a maxAdults of 2 into 3.
                            if(room != null && detailResponse.data.rooms.size > 0){
                                if(room.rates != null && room.rates.size > 0 && room.rates[0].services != null && room.rates[0].services.size > 0){
                                    for(i in 0 until room.rates[0].services.size){
                                        if(room.rates[0].services[i].equals("Extra Bed",true)){
                                            room.availables.maxAdults = room.availables.maxAdults.plus(1)
                                        }
                                    }

                                }
                            }
                        }

                        // The adjusted detail answer replaces the shared one before the detail
                        // screen opens.
                        HotelUtilV2.detailResponse = detailResponse
                        Log.d("TAG", "detail response==" + Gson().toJson(detailResponse))
                        val intent =
                            Intent(this@HotelPaymentActivityV2, HotelDetailActivityV2::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(intent)
                    } else {
                        showSnackBar(binding.bottomLayout, message)
                    }
                } else if (statusCode == 404) {
                    AnalyticsLogger.logSimpleEvent(AnalyticsEvents.errorDialogScreen,
                        AnalyticsEvents.dialogType, this@HotelPaymentActivityV2)
                    this@HotelPaymentActivityV2.alertFlightDialog(
                        this@HotelPaymentActivityV2,
                        this@HotelPaymentActivityV2.getString(R.string.notFoundDialogTitle),
                        this@HotelPaymentActivityV2.getString(R.string.notFoundDialogMessage),
                        this@HotelPaymentActivityV2.getString(R.string.dialogButtonText),
                        R.drawable.alert_icon, false, null
                    )
                } else {
                    showSnackBar(binding.bottomLayout, message)
                }
            }
        })
    }

    /**
     * Updates the insurance order after the hotel order update, copying order id, statuses and
     * payment ids from the OrderUpdateRequest; the id fields go through toInt, so they must be
     * numeric. Success continues to callOrderConfirmAPI whatever the body holds; failure hides the
     * dialog and shows the message.
     */
    private fun callInsuranceUpdateApi(request: OrderUpdateRequest, makePaymentResponse: MakePaymentResponse){
        val mRequest = InsuranceUpdateRequest().apply {
            channelType = HotelUtilV2.HOTEL_V2_CHANNEL_TYPE
            subChannelType = HotelUtilV2.HOTEL_V2_SUB_CHANNEL_TYPE
            paymentSubCategoryId = request.paymentSubCategoryId.toInt()
            apiKey = AppConfig.cryptoKeyOne
            orderId = request.orderId.toInt()
            paymentStatus = request.paymentStatus
            paymentCategoryId = request.paymentCategoryId.toInt()
            productId = FlightUtilV4.insuranceProductId
            paydollarPRN = ""
            orderStatus = request.orderStatus
        }

        if("production".equals("development", ignoreCase = false))
            TravelHelper.logLongMessage(Gson().toJson(mRequest), "InsuranceUpdateRequest")

        //  insurance update api
        ApiClient.updateInsuranceV4(mRequest, object : ApiCallback<InsuranceUpdateResponse> {
            override fun fail(message: String?) {
                hideLoadingDialog(this@HotelPaymentActivityV2)
                showSnackBar(binding.bottomLayout, message)
            }

            override fun success(
                statusCode: Int,
                message: String?,
                response: InsuranceUpdateResponse?
            ) {

                if("production".equals("development", ignoreCase = false))
                    TravelHelper.logLongMessage(Gson().toJson(response), "InsuranceUpdateResponse")

                callOrderConfirmAPI(makePaymentResponse)
            }
        })
    }

    /**
     * Reports the payment outcome on the booking made by createBooking. The order id is set only
     * when bookingResponse is non-null; statuses and payment ids come from the payment answer. On
     * success it goes to the insurance update when insurance was chosen, else straight to order
     * confirm.
     */
    private fun callMTMOrderUpdate(
        makePaymentResponse: MakePaymentResponse,
        orderUpdateRequest: OrderUpdateRequest,
        bookingResponse: CreateBookingResponse?
    ){
        val mRequest = MtmOrderUpdateRequest().apply {
            apiKey = AppConfig.cryptoKeyTwo
            channelType = HotelUtilV2.HOTEL_V2_CHANNEL_TYPE
            bookingResponse?.let { orderId = it.data.orderId  }
            status = makePaymentResponse.payResponse.orderStatus
            authorizePayStatus = makePaymentResponse.payResponse.paymentStatus
            paymentCategoryId = makePaymentResponse.payResponse.paymentCategoryId
            paymentSubCategoryId = makePaymentResponse.payResponse.paymentSubCategoryId
        }

        if("production".equals("development", ignoreCase = false))
            TravelHelper.logLongMessage(Gson().toJson(mRequest), "MTMOrderUpdate")

        HotelApiClient.updateMtmOrder(mRequest, object : ApiCallback<MtmOrderUpdateResponse>{
            override fun fail(message: String?) {
                hideLoadingDialog(this@HotelPaymentActivityV2)
                showSnackBar(binding.bottomLayout, message)
            }

            override fun success(
                statusCode: Int,
                message: String?,
                response: MtmOrderUpdateResponse
            ) {

                if("production".equals("development", ignoreCase = false))
                    TravelHelper.logLongMessage(Gson().toJson(response), "MtmOrderUpdateResponse")

                if(HotelUtilV2.isCheckInsuranceInfo)
                    callInsuranceUpdateApi(orderUpdateRequest, makePaymentResponse)
                else
                    callOrderConfirmAPI(makePaymentResponse)
            }

        })
    }

    /**
     * Turns the inserted order into a payment request and either pays in the app or hands off to
     * the web payment screen. The per-currency totals start from the order's own currency and are
     * then overwritten by any exchange amount with the same code.
     */
    private fun callMakePaymentApi(
        response: OrderInsertResponse,
        bookingResponse: CreateBookingResponse?,
        request: OrderInsertRequest
    ) {
        var mgrandTotalInKyat = 0.0
        var mgrandTotalInUsd = 0.0
        var mgrandTotalInSgd = 0.0
        // The order's own grand total fills the USD or MMK slot; any other order currency leaves
        // both at 0 until the exchange list below.
        if (response.currencyCode == "USD") {
            mgrandTotalInUsd = response.grandTotal.toDouble()
        } else if (response.currencyCode == "MMK") {
            mgrandTotalInKyat = response.grandTotal.toDouble()
        }

        // add order conversion
        for (amount: ExchangeTotalAmount in response.exchangeTotalAmount) {
            // Example: order currency USD with grand total 120 and exchange list [MMK 252000]
            // gives usd 120, kyat 252000, sgd 0. An entry with any code other than USD or MMK goes
            // into the SGD amount, the last such entry winning.
            when (amount.currencyCode) {
                "USD" -> {
                    mgrandTotalInUsd = amount.grandTotal.toDouble()
                }

                "MMK" -> {
                    mgrandTotalInKyat = amount.grandTotal.toDouble()
                }

                else -> {
                    mgrandTotalInSgd = amount.grandTotal.toDouble()
                }
            }
        }

        // Order, user, product, source and payment ids are copied straight from the order insert
        // answer; contactName is sent blank.
        val mRequest = MakePaymentRequest().apply {
            this.version = "v2"
            this.topUpFlag = false
            this.apiKey = AppConfig.authKeyQuaternary
            this.channelType = HotelUtilV2.HOTEL_V2_CHANNEL_TYPE
            this.subChannelType = HotelUtilV2.HOTEL_V2_SUB_CHANNEL_TYPE
            this.contactEmail = HotelUtilV2.mBookingInfo.contactInfo.email
            this.contactName =  ""
            this.currencyCode = response.currencyCode
            this.mmkAmount = mgrandTotalInKyat
            this.orderId = response.orderId
            this.paymentCategoryId = response.paymentCategoryId
            this.paymentSubCategoryId = response.paymentSubCategoryId
            this.productId = response.productId
            this.sgdAmount = mgrandTotalInSgd
            this.source = response.source
            this.usdAmount = mgrandTotalInUsd
            this.userId = response.userId
            this.userTypeId = response.userTypeId
            this.isStandAlone = true
        }

        // category 6 / sub-category 25 also carries the wallet currency and rates
        if(selectedCardCategoryId != null && selectedCardCategoryId == 6
            && selectedCardSubCategoryId != null && selectedCardSubCategoryId == 25){
            // A wallet payment also carries the wallet currency and the checkout rates that the
            // order insert used.
            mRequest.walletCurrency = request.walletCurrency
            mRequest.rates = request.rates
        }

        if("production".equals("development", ignoreCase = false))
        TravelHelper.logLongMessage(Gson().toJson(mRequest), "makePaymentRequest")

        // Null or any value other than "in_app" takes the web payment branch, since the Kotlin
        // equals on a nullable string returns false for null.
        if(groupOfPayment.equals("in_app", ignoreCase = true)){
        HotelApiClient.makePayment(mRequest, object : ApiCallback<MakePaymentResponse> {
            override fun fail(message: String) {
                hideLoadingDialog(this@HotelPaymentActivityV2)
                showSnackBar(binding.bottomLayout, message)
            }

            override fun success(
                statusCode: Int,
                message: String,
                response: MakePaymentResponse
            ) {

                    val json = Gson().toJson(response)

                if("production".equals("development", ignoreCase = false))
                TravelHelper.logLongMessage(Gson().toJson(json), "orderInsertRes")

                // Wallet payments skip the order update and go straight to confirm; other in-app
                // payments go through callOrderUpdateAPI.
                if(selectedCardCategoryId != null && selectedCardCategoryId == 6
                    && selectedCardSubCategoryId != null && selectedCardSubCategoryId == 25){

                    callOrderConfirmAPI(response)

                }else{
                    callOrderUpdateAPI(response, bookingResponse)
                }
            }
        })
        }else{

            // Web payment: the dialog is hidden and the payment request, order insert answer,
            // order insert request and payment group are passed as extras; this activity is not
            // finished and stays on the back stack.
            hideLoadingDialog(this@HotelPaymentActivityV2)
            val i = Intent(this, HotelPaymentWebviewActivity::class.java)
            HotelUtilV2.subCatogoryId = selectedCardSubCategoryId
            HotelUtilV2.isNotiMessage = isNotiMessage
            i.putExtra(HotelPaymentWebviewActivity.MAKE_PAYMENT_REQUEST_EXTRA, mRequest)
            i.putExtra(HotelPaymentWebviewActivity.ORDER_INSERT_RESPONSE_EXTRA,response)
            i.putExtra(HotelPaymentWebviewActivity.ORDER_INSERT_REQUEST_EXTRA,request)
            i.putExtra(HotelPaymentWebviewActivity.GROUP_OF_PAYMENT_EXTRA, groupOfPayment)
            startActivity(i)

        }

    }

    /**
     * Confirms the order and opens the e-ticket screen. Wallet payments (6/25) send emailFlag 0,
     * all others 1. The confirm answer, sub-category and notice flag are stored in HotelUtilV2 for
     * the next screen.
     */
    private fun callOrderConfirmAPI(response: MakePaymentResponse) {

        val mRequest = OrderConfirmRequest().apply {
            apiKey = AppConfig.cryptoKeyOne
            channelType = HotelUtilV2.HOTEL_V2_CHANNEL_TYPE
            orderId = response.payResponse.orderId
            if(selectedCardCategoryId != null && selectedCardCategoryId == 6
                && selectedCardSubCategoryId != null && selectedCardSubCategoryId == 25){
                emailFlag = 0

            }else{
                emailFlag = 1
            }
        }

        if("production".equals("development", ignoreCase = false))
            TravelHelper.logLongMessage(Gson().toJson(mRequest), "confirmBookingRequest")

        HotelApiClient.confirmOrder(mRequest, object: ApiCallback<OrderConfirmResponse>{
            override fun fail(message: String) {
                hideLoadingDialog(this@HotelPaymentActivityV2)
                showSnackBar(binding.bottomLayout, message)
            }

            override fun success(
                statusCode: Int,
                message: String?,
                confirmResponse: OrderConfirmResponse?
            ) {

                if("production".equals("development", ignoreCase = false))
                    TravelHelper.logLongMessage(Gson().toJson(confirmResponse), "orderConfirmResponse")

                HotelUtilV2.mOrderConfirmResponse = confirmResponse
                HotelUtilV2.subCatogoryId = selectedCardSubCategoryId
                HotelUtilV2.isNotiMessage = isNotiMessage
                val intent = Intent(this@HotelPaymentActivityV2,HotelETicketActivityV2::class.java)
                startActivity(intent)
            }

        })
    }

    /**
     * Inserts the hotel order built from HotelUtilV2 and the selected card. mCreateBookingResponse
     * is non-null only after createBooking, and then supplies the mtmOrderId. Before sending it
     * writes request fields back into the shared HotelUtilV2.hotelInfos. A code 200 answer
     * continues to the insurance insert when insurance was chosen, else to payment.
     */
    private fun callOrderInsertAPI(mCreateBookingResponse: CreateBookingResponse?) {

        val orderInsertRequest = OrderInsertRequest()
        orderInsertRequest.adults = HotelUtilV2.detailRequest.adults
        orderInsertRequest.children = HotelUtilV2.detailRequest.children
        orderInsertRequest.childAge = HotelUtilV2.detailRequest.childAge
        orderInsertRequest.apiKey = AppConfig.cryptoKeyOne
        orderInsertRequest.feature = HotelUtilV2.hotelRevampFeature
        orderInsertRequest.channelType = HotelUtilV2.HOTEL_V2_CHANNEL_TYPE
        orderInsertRequest.subChannelType = HotelUtilV2.HOTEL_V2_SUB_CHANNEL_TYPE
        orderInsertRequest.fareType =
            if (HotelUtilV2.detailRequest.nationality == "foreigner") "foreign" else HotelUtilV2.detailRequest.nationality

        if (mCreateBookingResponse != null) {
            orderInsertRequest.mtmOrderId = mCreateBookingResponse.data.orderId
        }

        // When the source matches HotelUtilV2.agodaSource the order carries merchant status,
        // search id, the stored reservation-check request as JSON and the region from the detail
        // answer; any other source is regionType "local", which the insurance insert later uses to
        // choose NRC or passport fields.
        if (HotelUtilV2.detailResponse.data.source != null && HotelUtilV2.detailResponse.data.source.equals(HotelUtilV2.agodaSource, true)) {
            orderInsertRequest.merchantStatus = "Processing"
            orderInsertRequest.merchantReference = HotelUtilV2.detailResponse.data.searchId
            orderInsertRequest.marchantBooking = Gson().toJson(HotelUtilV2.checkReservationRequest)
            orderInsertRequest.regionType = HotelUtilV2.detailResponse.data.owayExclusives.region
        } else {
            orderInsertRequest.regionType = "local"
        }

        // Payment ids come from the companion fields, so they reflect the last pick, wallet or
        // card.
        orderInsertRequest.paymentCategoryId = selectedCardCategoryId
        orderInsertRequest.paymentSubCategoryId = selectedCardSubCategoryId
        orderInsertRequest.productId = 1
        orderInsertRequest.internationalHotelVersion = "JSON"
        orderInsertRequest.saleTransaction = TravelHelper.searchMode
        orderInsertRequest.firstName = ""
        orderInsertRequest.lastName = ""
        orderInsertRequest.contactEmail = HotelUtilV2.mBookingInfo.contactInfo.email
        orderInsertRequest.contactTitle = ""
        // countryCode is parsed from phoneCode; a non-numeric code throws NumberFormatException.
        orderInsertRequest.countryCode = Integer.parseInt(HotelUtilV2.mBookingInfo.contactInfo.phoneCode)
        orderInsertRequest.contactNumber = HotelUtilV2.mBookingInfo.contactInfo.phoneNumber
        val travelerInfoList: ArrayList<TravelerInfo> = ArrayList()
        for (travel in HotelUtilV2.mBookingInfo.passengerInfoArrayList) {
            val travelerInfo = TravelerInfo()
            travelerInfo.salutation = ""
            travelerInfo.firstName = travel.firstName
            travelerInfo.lastName = travel.lastName
            travelerInfo.gender = travel.gender
            travelerInfo.travelerType = 1

            // An NRC layout sends nrcNumber, otherwise passportNRC; for the
            // HotelUtilV2.agodaSource source nrcNumber is then blanked, leaving only a passport
            // number when one was set.
            if (travel.isIS_NRC_LAYOUT) {
                travelerInfo.nrcNumber = travel.nrcNumber
            } else {
                travelerInfo.passportNumber = travel.passportNRC
            }

            if (HotelUtilV2.detailResponse.data.source != null && HotelUtilV2.detailResponse.data.source.equals(HotelUtilV2.agodaSource, true)) {
                travelerInfo.nrcNumber = ""
            }

            travelerInfo.countryCode = Integer.parseInt(HotelUtilV2.mBookingInfo.contactInfo.phoneCode)

            // Country of passport falls back the same way as nationality in callCreateBookingApi:
            // "Myanmar" for a local fare type, else "Foreigner".
            if (travel.citizen != null && travel.citizen.isNotEmpty()) {
                travelerInfo.countryOfPassport = travel.citizen
            } else {
                travelerInfo.countryOfPassport = if (HotelUtilV2.selectedFareType.equals("local", true)) "Myanmar" else "Foreigner"
            }

            travelerInfo.contactNumber = HotelUtilV2.mBookingInfo.contactInfo.phoneNumber
            travelerInfoList.add(travelerInfo)
        }

        orderInsertRequest.travelerInfo = travelerInfoList
        // Delivery info is attached only for category 5 with sub-category 19 and only when
        // delivery info was received; a null address becomes "" and the city fills both city and
        // township.
        if (selectedCardCategoryId != null && selectedCardCategoryId == 5) {
            if (selectedCardSubCategoryId != null && selectedCardSubCategoryId == 19) {
                if (mDeliveryInfo != null) {
                    val info = com.mobile.oway.myapplication.hotel.request.orderInsert.DeliveryInfo()

                    if (mDeliveryInfo!!.address != null) {
                        info.address = mDeliveryInfo!!.address
                    } else {
                        info.address = ""
                    }
                    if (mDeliveryInfo!!.city != null) {
                        info.city = mDeliveryInfo!!.city
                        info.township = mDeliveryInfo!!.city
                    }
                    // phoneCode must be a numeric string or parseInt throws.
                    info.phoneCode = Integer.parseInt(mDeliveryInfo!!.phoneCode)
                    info.phoneNumber = mDeliveryInfo!!.phoneNumber

                    orderInsertRequest.deliveryInfo = info
                }
            }

        }
        // Wallet currency: CUS always MMK; AGT and SGT MMK when walletCurrencyCheck is checked,
        // else USD. signedInUser is read with !!, so this needs a signed-in user whenever the
        // wallet is chosen.
        if (selectedCardCategoryId != null && selectedCardCategoryId == 6) {
            if (selectedCardSubCategoryId != null && selectedCardSubCategoryId == 25) {
                if (signedInUser!!.userCode.equals("CUS", true)) {
                    orderInsertRequest.walletCurrency = "MMK"
                }

                // Agents and sub-agents choose the wallet currency with the checkbox
                if (signedInUser!!.userCode.equals("AGT", true) || signedInUser!!.userCode.equals("SGT", true)) {
                    if (binding.walletCurrencyCheck.isChecked) {
                        orderInsertRequest.walletCurrency = "MMK"
                    } else {
                        orderInsertRequest.walletCurrency = "USD"
                    }
                }
            }
        }

        // Each shared hotel info gets the contact's special request and check-in time and zeroed
        // processing amount and fee in both deal and inventory; these writes stay on
        // HotelUtilV2.hotelInfos.
        for (i in HotelUtilV2.hotelInfos.indices) {
            HotelUtilV2.hotelInfos[i].specialRequest = HotelUtilV2.mBookingInfo.contactInfo.specialRequest
            HotelUtilV2.hotelInfos[i].estimateCheckInTime = HotelUtilV2.mBookingInfo.contactInfo.estimatedCheckInTime
            HotelUtilV2.hotelInfos[i].deal.paymentProcessingAmount = 0.0
            HotelUtilV2.hotelInfos[i].deal.paymentProcessingFee = 0.0
            HotelUtilV2.hotelInfos[i].inventory.paymentProcessingAmount = 0.0
            HotelUtilV2.hotelInfos[i].inventory.paymentProcessingFee = 0.0

            // For the HotelUtilV2.agodaSource source the hotel country comes from the detail
            // location and a child and extra bed policy list is built from the first policy; any
            // other source only gets its star rating.
            if (HotelUtilV2.detailResponse.data.source != null && HotelUtilV2.detailResponse.data.source.equals(HotelUtilV2.agodaSource, true)) {
                HotelUtilV2.hotelInfos[i].hotelCountryCode = HotelUtilV2.detailResponse.data.location.countryCode
                HotelUtilV2.hotelInfos[i].hotelCountryName = HotelUtilV2.detailResponse.data.location.countryName
                val policy = ChildAndExtraBedPolicy()

                val list = java.util.ArrayList<ChildAndExtraBedPolicy>()

                policy.description = HotelUtilV2.detailResponse.data.policies[0].description
                policy.childDescription = HotelUtilV2.detailResponse.data.policies[0].childDescription

                // Each age field is parsed only when non-empty, so blanks stay unset; a null
                // policy block leaves the list empty. policies must hold at least one entry.
                if (HotelUtilV2.detailResponse.data.policies[0].childAndExtraBedPolicies != null) {
                    if (HotelUtilV2.detailResponse.data.policies[0].childAndExtraBedPolicies.infantAge.isNotEmpty()) {
                        policy.infantAge = HotelUtilV2.detailResponse.data.policies[0].childAndExtraBedPolicies.infantAge.toInt()
                    }

                    if (HotelUtilV2.detailResponse.data.policies[0].childAndExtraBedPolicies.childrenAgeFrom.isNotEmpty()) {
                        policy.childrenAgeFrom = HotelUtilV2.detailResponse.data.policies[0].childAndExtraBedPolicies.childrenAgeFrom.toInt()
                    }

                    if (HotelUtilV2.detailResponse.data.policies[0].childAndExtraBedPolicies.childrenAgeTo.isNotEmpty()) {
                        policy.childrenAgeTo = HotelUtilV2.detailResponse.data.policies[0].childAndExtraBedPolicies.childrenAgeTo.toInt()
                    }

                    policy.childrenStayFree = HotelUtilV2.detailResponse.data.policies[0].childAndExtraBedPolicies.childrenStayFree

                    if (HotelUtilV2.detailResponse.data.policies[0].childAndExtraBedPolicies.minGuestAge.isNotEmpty()) {
                        policy.minGuestAge = HotelUtilV2.detailResponse.data.policies[0].childAndExtraBedPolicies.minGuestAge.toInt()
                    }

                    list.add(policy)
                }
                HotelUtilV2.hotelInfos[i].childAndExtraBedPolicies = list
            } else {
                HotelUtilV2.hotelInfos[i].starRating = HotelUtilV2.detailResponse.data.ratings.stars.toString()
            }

        }

        orderInsertRequest.hotelInfo = HotelUtilV2.hotelInfos
        orderInsertRequest.mBankingInfo = null

        // Amenities are copied by icon and name from the detail answer.
        val list = java.util.ArrayList<HotelAmenity>()
        for (amenity in HotelUtilV2.detailResponse.data.amenities) {
            val items = HotelAmenity()
            items.amenityIcon = amenity.icon
            items.amenityName = amenity.name
            list.add(items)
        }

        orderInsertRequest.hotelAmenity = list

        // A promo is only sent when the checkout reported it as valid (code 200)
        var promoCode = 0
        if (HotelUtilV2.mAllCheckoutResponse.promoInfo != null && HotelUtilV2.mAllCheckoutResponse.promoInfo.size > 0) {
            // A null code counts as 0, so the promo is left off.
            promoCode = HotelUtilV2.mAllCheckoutResponse.promoInfo[0].code ?: 0
        }

        if (promoCode == 200) {
            val promoInfoList: MutableList<com.mobile.oway.myapplication.hotel.request.orderInsert.PromoInfo> = ArrayList()
            val info = com.mobile.oway.myapplication.hotel.request.orderInsert.PromoInfo()
            // The promo sent is the first entry of the checkout answer, with an empty percentage
            // and product id 1.
            info.promoType = HotelUtilV2.mAllCheckoutResponse.promoInfo[0]?.promoType
            info.promoPercentage = ""
            info.promoId = HotelUtilV2.mAllCheckoutResponse.promoInfo[0]?.promoId
            info.promoAmount = HotelUtilV2.mAllCheckoutResponse.promoInfo[0]?.promoAmount
            info.productId = 1
            promoInfoList.add(info)

            orderInsertRequest.promoInfo = promoInfoList
        } else {
            orderInsertRequest.promoInfo = null
        }

        // User type: 1 guest, 2 customer, 3 agent, 4 sub-agent, 5 employee
        if (OwayTravelApp.getInstance().getSignedInUser(this) != null) {
            when (OwayTravelApp.getInstance().getSignedInUser(this).userCode) {
                "AGT" -> {
                    orderInsertRequest.userId = OwayTravelApp.getInstance().getSignedInUser(this).decryptedId
                    orderInsertRequest.userTypeId = 3
                }

                "SGT" -> {
                    orderInsertRequest.userId = OwayTravelApp.getInstance().getSignedInUser(this).decryptedId
                    orderInsertRequest.userTypeId = 4
                }

                "EMP" -> {
                    orderInsertRequest.userId = OwayTravelApp.getInstance().getSignedInUser(this).decryptedId
                    orderInsertRequest.userTypeId = 5
                }

                else -> {
                    orderInsertRequest.userId = OwayTravelApp.getInstance().getSignedInUser(this).decryptedId
                    orderInsertRequest.userTypeId = 2
                }
            }
        } else {
            orderInsertRequest.userId = HotelUtilV2.mGuestRegisterResponse.guestId
            orderInsertRequest.userTypeId = 1
        }

        // Rates come from the latest checkout answer, the one priced with the current method and
        // promo.
        orderInsertRequest.rates = HotelUtilV2.mAllCheckoutResponse.rates

        if ("production".equals("development", false)) {
            TravelHelper.logLongMessage(Gson().toJson(orderInsertRequest), "orderInsertRequest")
        }

        HotelApiClient.insertOrder(orderInsertRequest, object : ApiCallback<OrderInsertResponse> {
            override fun success(statusCode: Int, statusMessage: String?, response: OrderInsertResponse?) {
                if ("production".equals("development", false)) {
                    TravelHelper.logLongMessage(Gson().toJson(response), "orderInsertResponse")
                }

                // Only code 200 continues the chain; any other code stops it, hides the dialog and
                // shows the message with HTML stripped.
                if (response!!.code != null && response.code == 200) {
                    if (HotelUtilV2.isCheckInsuranceInfo) {
                        callOrderInsuranceInsertAPI(response, orderInsertRequest, mCreateBookingResponse)
                    } else {
                        callMakePaymentApi(response, mCreateBookingResponse, orderInsertRequest)
                    }
                } else {
                    hideLoadingDialog(this@HotelPaymentActivityV2)
                    showSnackBar(binding.bottomLayout, stripHtml(response.message).toString())
                }
            }

            override fun fail(message: String) {
                if ("production".equals("development", false)) {
                    TravelHelper.logLongMessage(message, "orderInsertResponse")
                }
                hideLoadingDialog(this@HotelPaymentActivityV2)
                showSnackBar(binding.bottomLayout, message)
            }
        })
    }

    /**
     * Inserts the insurance order tied to the hotel order (insReferId is the hotel order id) and
     * then starts payment. Only the first passenger is sent, as a single adult; child and infant
     * lists go empty. Prices are summed from the insurance rate stored in
     * HotelUtilV2.mAllCheckoutRequest, so that request must carry insuranceInfo.
     */
    private fun callOrderInsuranceInsertAPI(
        orderInsertResponse: OrderInsertResponse,
        orderInsertRequest: OrderInsertRequest,
        createBookingResponse: CreateBookingResponse?
    ) {

        // make insurance order insert api
        val request = InsuranceOrderInsertRequest()
        // User, payment ids and wallet currency are taken from the hotel order insert answer and
        // its request.
        request.userTypeId = orderInsertResponse.userTypeId
        request.channelType = HotelUtilV2.HOTEL_V2_CHANNEL_TYPE
        request.subChannelType = HotelUtilV2.HOTEL_V2_SUB_CHANNEL_TYPE
        request.productId = FlightUtilV4.insuranceProductId
        request.tripType = 1
        request.userId = orderInsertResponse.userId
        request.fareType = if (HotelUtilV2.detailRequest.nationality == "foreigner") "foreign"
        else HotelUtilV2.detailRequest.nationality
        request.model = "inpath"
        request.insReferId = orderInsertResponse.orderId
        request.paymentCategoryId = orderInsertResponse.paymentCategoryId
        request.paymentSubCategoryId = orderInsertResponse.paymentSubCategoryId
        request.walletCurrency = orderInsertRequest.walletCurrency

        // Delivery info is copied only for category 5 with sub-category 19; it reads
        // orderInsertRequest.deliveryInfo, which callOrderInsertAPI sets only when delivery info
        // was received.
        if (selectedCardCategoryId != null && selectedCardCategoryId == 5 && selectedCardSubCategoryId != null && selectedCardSubCategoryId == 19) {
            val deliveryInfo1 = DeliveryInfo()
            deliveryInfo1.city = orderInsertRequest.deliveryInfo.city
            deliveryInfo1.township = orderInsertRequest.deliveryInfo.township
            deliveryInfo1.address = orderInsertRequest.deliveryInfo.address
            deliveryInfo1.phoneNumber = orderInsertRequest.deliveryInfo.phoneNumber
            deliveryInfo1.phoneCode = orderInsertRequest.deliveryInfo.phoneCode.toString()

            request.deliveryInfo = deliveryInfo1
        }

        request.apiKey = AppConfig.authKeySecondary

        // contact info
        val contactInfo = com.mobile.oway.myapplication.flightV3.request.prepareBooking.ContactInfo()
        contactInfo.title = orderInsertRequest.contactTitle
        contactInfo.firstName = orderInsertRequest.firstName
        contactInfo.lastName = orderInsertRequest.lastName
        contactInfo.email = orderInsertRequest.contactEmail
        contactInfo.phoneCode = orderInsertRequest.countryCode.toString()
        contactInfo.phoneNumber = orderInsertRequest.contactNumber
        request.contactInfo = contactInfo

        // traveller info
        val adultList = arrayListOf<TravlellerInsuranceInfo.Adult>()
        val childList = arrayListOf<TravlellerInsuranceInfo.Child>()
        val infantList = arrayListOf<TravlellerInsuranceInfo.Infant>()

        val passengerInfo = HotelUtilV2.mBookingInfo.passengerInfoArrayList[0]

        val trInfo = TravlellerInsuranceInfo()

        val iAdult = TravlellerInsuranceInfo.Adult()

        val iDataObj = InsuranceSearchResponse.DataObj()
        val infoList = ArrayList<InsuranceSearchResponse.DataObj>()

        iAdult.gender = (passengerInfo.gender)
        iAdult.beneficiaryName =
            (passengerInfo.beneficiaryFirstName + " " + passengerInfo.beneficiaryLastName)
        // The beneficiary phone drops every '+' from the code and appends the number, e.g. code
        // "+95" and number "9123456" give "959123456".
        iAdult.beneficiaryPhoneNumber =
            passengerInfo.beneficiaryPhoneCode.replace("+", "") +
                    passengerInfo.beneficiaryPhoneNo
        iAdult.firsName = (passengerInfo.firstName)
        iAdult.lastName = (passengerInfo.lastName)

        // regionType "local" sends NRC number, type and region; any other region sends passport
        // and citizen.
        if (orderInsertRequest.regionType == "local") {
            iAdult.nrcNumber =(passengerInfo.nrcNumber)
            iAdult.nrcType = (passengerInfo.nrcTypeCodeText)
            iAdult.nrcRegionNumber = (passengerInfo.nrcCityText)
        } else {
            iAdult.passportNRC = (passengerInfo.passportNRC)
            iAdult.citizen = (passengerInfo.citizen)
        }

        if ("production".equals("development", false)) {
            Log.e("TAG", "passenger info ==" + Gson().toJson(passengerInfo))
        }

        // Trip, package and coverage details are copied from the first passenger's insurance data
        // into a one-entry DataObj list.
        iDataObj.insTripType = (passengerInfo.checkoutInsuranceInfoData.insuranceInfo.insTripType)
        iDataObj.travelType = (passengerInfo.checkoutInsuranceInfoData.insuranceInfo.travelType)
        iDataObj.departDate = (passengerInfo.checkoutInsuranceInfoData.insuranceInfo.departDate)
        iDataObj.returnDate = (passengerInfo.checkoutInsuranceInfoData.insuranceInfo.returnDate)
        iDataObj.source = (passengerInfo.checkoutInsuranceInfoData.insuranceInfo.source)
        iDataObj.type = (passengerInfo.checkoutInsuranceInfoData.insuranceInfo.type)
        iDataObj.destinationFrom = (passengerInfo.checkoutInsuranceInfoData.insuranceInfo.destinationFrom)
        iDataObj.destinationTo = (passengerInfo.checkoutInsuranceInfoData.insuranceInfo.destinationTo)
        iDataObj.packageName = (passengerInfo.checkoutInsuranceInfoData.insuranceInfo.packageName)
        iDataObj.duration = (passengerInfo.checkoutInsuranceInfoData.insuranceInfo.duration)
        iDataObj.model = (passengerInfo.checkoutInsuranceInfoData.insuranceInfo.model)
        iDataObj.coverageBenefitArrayList =
            (passengerInfo.checkoutInsuranceInfoData.insuranceInfo.coverageBenefitArrayList)

        infoList.add(iDataObj)
        iAdult.insuranceInfo = (infoList)

        adultList.add(iAdult)

        trInfo.adultArrayList = (adultList)
        trInfo.childArrayList = (childList)
        trInfo.infantArrayList = (infantList)

        request.travelerInfo = (trInfo)

        // rate
        val iRates = Rates()
        val iDeal = Deal()
        val iInventory = Inventory()
        val iPayable = Payable()

        // These currency codes are replaced below by the currencies found in the insurance rates.
        iDeal.currencyCode = (orderInsertResponse.currencyCode)
        iInventory.currencyCode = (orderInsertResponse.currencyCode)
        iPayable.currencyCode = (orderInsertResponse.currencyCode)

        var iADealPrice = 0.0
        var iCDealPrice = 0.0
        var iIDealPrice = 0.0
        var iDealCurrency = ""

        var iAInventoryPrice = 0.0
        var iCInventoryPrice = 0.0
        var iIInventoryPrice = 0.0
        var iInventoryCurrency = ""

        // Adult deal and inventory prices are summed, e.g. adult rates of 10 and 15 give 25.
        // Currencies are read from each adult rate in turn, so the last one counts; the child and
        // infant loops do not set them, so with no adult rates both stay empty.
        if (HotelUtilV2.mAllCheckoutRequest.insuranceInfo.rate.adult != null && HotelUtilV2.mAllCheckoutRequest.insuranceInfo.rate.adult
                .size > 0
        ) {
            val iiAdultSize: Int = HotelUtilV2.mAllCheckoutRequest.insuranceInfo.rate.adult
                .size
            for (i in 0 until iiAdultSize) {
                iADealPrice += HotelUtilV2.mAllCheckoutRequest.insuranceInfo.rate.adult[i].deal.prices
                    .toDouble()
                iAInventoryPrice += HotelUtilV2.mAllCheckoutRequest.insuranceInfo.rate.adult[i].inventory.prices
                    .toDouble()
                iDealCurrency = HotelUtilV2.mAllCheckoutRequest.insuranceInfo.rate.adult
                    .get(i).deal.currency
                iInventoryCurrency = HotelUtilV2.mAllCheckoutRequest.insuranceInfo.rate.adult
                    .get(i).inventory.currency
            }
        }

        // Child and infant prices are summed the same way; a null or empty list adds 0.
        if (HotelUtilV2.mAllCheckoutRequest.insuranceInfo.rate.child != null && HotelUtilV2.mAllCheckoutRequest.insuranceInfo.rate.child
                .size > 0
        ) {
            val iiChildSize: Int = HotelUtilV2.mAllCheckoutRequest.insuranceInfo.rate.child
                .size
            for (i in 0 until iiChildSize) {
                iCDealPrice += HotelUtilV2.mAllCheckoutRequest.insuranceInfo.rate.child[i].deal.prices
                    .toDouble()
                iCInventoryPrice += HotelUtilV2.mAllCheckoutRequest.insuranceInfo.rate.child[i].inventory.prices
                    .toDouble()
            }
        }

        if (HotelUtilV2.mAllCheckoutRequest.insuranceInfo.rate.infant != null && HotelUtilV2.mAllCheckoutRequest.insuranceInfo.rate.infant
                .size > 0
        ) {
            val iiInfantSize: Int = HotelUtilV2.mAllCheckoutRequest.insuranceInfo.rate.infant
                .size
            for (i in 0 until iiInfantSize) {
                iIDealPrice += HotelUtilV2.mAllCheckoutRequest.insuranceInfo.rate.infant[i].deal.prices
                    .toDouble()
                iIInventoryPrice += HotelUtilV2.mAllCheckoutRequest.insuranceInfo.rate.infant[i].inventory.prices
                    .toDouble()
            }
        }

        // Totals add the three groups, e.g. adults 25, child 10, infant 0 give 35, used for total,
        // grand total and subtotal alike.
        val dealTotal = iADealPrice + iCDealPrice + iIDealPrice
        val inventoryTotal = iAInventoryPrice + iCInventoryPrice + iIInventoryPrice

        // deal
        iDeal.currencyCode = (iDealCurrency)
        iDeal.adultPrice = (iADealPrice)
        iDeal.childPrice = (iCDealPrice)
        iDeal.infantPrice = (iIDealPrice)
        iDeal.total = (dealTotal)
        iDeal.grandTotal = (dealTotal)
        iDeal.subTotal = (dealTotal)
        iDeal.adultBase = (0.0)

        // inventory
        iInventory.currencyCode = (iInventoryCurrency)
        iInventory.adultPrice = (iAInventoryPrice)
        iInventory.childPrice = (iCInventoryPrice)
        iInventory.infantPrice = (iIInventoryPrice)
        iInventory.total = (inventoryTotal)
        iInventory.grandTotal = (inventoryTotal)
        iInventory.subTotal = (inventoryTotal)
        iInventory.adultBase = (0.0)

        // payable
        iPayable.currencyCode = (iDealCurrency)
        // The payable block repeats the deal figures and currency.
        iPayable.adultPrice = (iADealPrice)
        iPayable.childPrice = (iCDealPrice)
        iPayable.infantPrice = (iIDealPrice)
        iPayable.total = (dealTotal)
        iPayable.grandTotal = (dealTotal)
        iPayable.subTotal = (dealTotal)
        iPayable.adultBase = (0.0)

        // rates
        iRates.deal = (iDeal)
        iRates.inventory = (iInventory)
        iRates.payable = (iPayable)

        request.rates = (iRates)

        //Outbound - API
        if ("production".equals("development", false)) {
            TravelHelper.logLongMessage(Gson().toJson(request), "InsuranceInsertRequest")
        }

        ApiClient.insertInsuranceOrderV4(request, object :
            ApiCallback<InsuranceOrderInsertResponse> {
            override fun success(
                code: Int,
                message: String,
                insuranceOrderInsertResponse: InsuranceOrderInsertResponse
            ) {
                //Inbound API
                if ("production".equals("development", false)) {
                    TravelHelper.logLongMessage(
                        Gson().toJson(insuranceOrderInsertResponse),
                        "InsuranceOrderInsertResponse"
                    )
                }

                // The hotel order answer is kept only after the insurance insert succeeds; payment
                // then runs with the same order data.
                mOrderInsertResponse = orderInsertResponse

                callMakePaymentApi(orderInsertResponse, createBookingResponse, orderInsertRequest)
            }

            override fun fail(message: String) {
                hideLoadingDialog(this@HotelPaymentActivityV2)
                showSnackBar(binding.bottomLayout, message)
            }
        })
    }

    /**
     * The card is hidden at once, but its layout is removed only when bottomDown ends. bottomDown
     * must be assigned before this runs, or the !! throws.
     */
    private fun hidePriceLayout() {
        binding.headerSection.headerDetailCard.setVisibility(View.INVISIBLE)
        binding.headerSection.headerDetailCard.startAnimation(bottomDown)
        bottomDown!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                binding.headerSection.headerDetailLayout.setVisibility(View.GONE)
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
    }
    /**
     * Pay now handler. Without both card ids it only shows a snackbar. With a notice-message
     * method it shows the USD alert, whose buttons only dismiss, so no booking starts; otherwise
     * it logs the step and starts callCreateBookingApi.
     */
    private fun clickPayNowBtn() {
        if (checkSelectedPayment()) {
            if (isNotiMessage) {
                showUsdAlertDialog(this@HotelPaymentActivityV2)
            } else {
                AnalyticsLogger.trackEvent(
                    AnalyticsEvents.eventNextStepClick, AnalyticsEvents.hotelCheckoutPaymentScreen,
                    AnalyticsEvents.pageParam, this@HotelPaymentActivityV2
                )

                callCreateBookingApi()
            }
        } else {
            showSnackBar(binding.bottomLayout, this.getString(R.string.selectPaymentMethodMessage))
        }
    }

    /**
     * True only when both the category and the sub-category id are set.
     */
    private fun checkSelectedPayment(): Boolean {
        return if (selectedCardCategoryId != null && selectedCardSubCategoryId != null) {
            true
        } else false
    }

    /**
     * Records the in-app payment result on the hotel order. Category 5 with sub-category 19 sends
     * a null paydollarPRN; others send the one from the payment answer. On success the
     * HotelUtilV2.agodaSource path goes to the insurance update or confirm, while any other source
     * goes through callMTMOrderUpdate first.
     */
    private fun callOrderUpdateAPI(
        makePaymentResponse: MakePaymentResponse,
        createBookingResponse: CreateBookingResponse?
    ) {
        val request = OrderUpdateRequest()
        request.apiKey = AppConfig.cryptoKeyOne
        request.channelType = HotelUtilV2.HOTEL_V2_CHANNEL_TYPE
        // Order id, statuses and payment ids are copied from the payment answer.
        request.orderId = makePaymentResponse.payResponse.orderId
        request.orderStatus = makePaymentResponse.payResponse.orderStatus
        request.pnrNumber = null
        request.paydollarPRN = if (selectedCardSubCategoryId != null && selectedCardSubCategoryId == 19
            && selectedCardCategoryId != null && selectedCardCategoryId == 5
        ) null else makePaymentResponse.payResponse.paydollarPRN
        request.paymentStatus = makePaymentResponse.payResponse.paymentStatus
        request.paymentCategoryId = makePaymentResponse.payResponse.paymentCategoryId
        request.paymentSubCategoryId = makePaymentResponse.payResponse.paymentSubCategoryId
        request.productId = makePaymentResponse.payResponse.productId

        // The HotelUtilV2.agodaSource source also sends merchant status "Processing"; any other
        // source sends the fixed database source name.
        if (HotelUtilV2.detailResponse.data.source != null &&
            HotelUtilV2.detailResponse.data.source.equals(
                HotelUtilV2.agodaSource, true
            )
        ) {

            request.merchantStatus = "Processing"
            request.source = HotelUtilV2.agodaSource
        } else {
            request.source = "OWAYDB"
        }

        //Outbound - API
        if ("production".equals("development", false)) {
            TravelHelper.logLongMessage(Gson().toJson(request), "orderUpdateRequest")
        }

        HotelApiClient.updateOrder(request, object : ApiCallback<OrderUpdateResponse> {
            override fun success(
                code: Int, message: String,
                response: OrderUpdateResponse
            ) {

                //Inbound API
                if ("production".equals("development", false)) {
                    TravelHelper.logLongMessage(Gson().toJson(response), "orderUpdateResponse")
                }

                if (HotelUtilV2.detailResponse.data.source != null &&
                    HotelUtilV2.detailResponse.data.source.equals(
                        HotelUtilV2.agodaSource, true
                    )
                ) {

                    if (HotelUtilV2.isCheckInsuranceInfo) {
                        callInsuranceUpdateApi(request, makePaymentResponse)
                    } else {
                        callOrderConfirmAPI(makePaymentResponse)
                    }
                } else {
                    callMTMOrderUpdate(makePaymentResponse, request, createBookingResponse)
                }
            }

            override fun fail(message: String) {
                hideLoadingDialog(this@HotelPaymentActivityV2)
                showSnackBar(binding.bottomLayout, message)
            }
        })
    }

    /**
     * Sets up the whole screen from HotelUtilV2 and must run after the binding is inflated. It
     * clears the companion card ids, snapshots the signed-in user, fills the stay and guest
     * summary, builds the payment grid without wallet groups, wires the wallet, promo and
     * price-summary controls, and renders the first prices from the stored checkout answer.
     */
    private fun initData() {
        bottomUp = AnimationUtils.loadAnimation(this, R.anim.bottom_up)
        bottomDown = AnimationUtils.loadAnimation(this, R.anim.bottom_down)

        // searchRequest refers to the shared detail request object, so later changes made through
        // HotelUtilV2.detailRequest to that object are seen here too.
        searchRequest = HotelUtilV2.detailRequest
        selectedCardSubCategoryId = null
        selectedCardCategoryId = null

        // The let only repeats the same lookup, so this is the signed-in user or null.
        signedInUser =
            OwayTravelApp.getInstance().getSignedInUser(this)
                ?.let { OwayTravelApp.getInstance().getSignedInUser(this) }

        setTypeface()

        setStateBg()

        // Continue starts disabled, matching the card ids cleared above.
        setContinueBgColor(R.color.continueDisabledBg, R.color.continueDisabledText)
        // The payment terms are shown from HTML with underlines stripped and links made clickable.
        binding.customThree.text = stripHtml(getString(R.string.paymentTerms))
        stripUnderlines(binding.customThree)
        binding.customThree.movementMethod = LinkMovementMethod.getInstance()

        binding.statusText.text = HotelUtilV2.detailResponse.data.name
        binding.sortLabel.text = HotelUtilV2.detailResponse.data.name
        binding.nameText.text =
            setDefaultDate(searchRequest.checkin) + " to " + setDefaultDate(
                searchRequest.checkout
            )
        binding.titleText.text = setDefaultDayMonthDate(searchRequest.checkin)
        binding.priceText.text = setDefaultDayMonthDate(searchRequest.checkout)

        // Both dates must be in yyyy-MM-dd form or LocalDate.parse throws.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

        val date = LocalDate.parse(searchRequest.checkin, formatter)
        val checkoutDate = LocalDate.parse(searchRequest.checkout, formatter)

        // The night count is the total number of days between the dates. For example, check-in
        // on the 1st and checkout on the 4th gives 3. The same value is stored in dayCount below.
        binding.tagThree.text = ChronoUnit.DAYS.between(date, checkoutDate).toString()
        HotelUtilV2.dayCount = ChronoUnit.DAYS.between(date, checkoutDate)

        // Guests shown are adults plus children, e.g. 2 adults and "1" child show 3 with the
        // plural icon; a total of 1 shows the single-guest icon.
        binding.tagOne.text = (searchRequest.adults + (searchRequest.children.toInt())).toString()

        if (searchRequest.adults + (searchRequest.children.toInt()) > 1) {
            binding.iconThree.setImageResource(R.drawable.guests_icon)

        } else {
            binding.iconThree.setImageResource(R.drawable.guest_icon)

        }
        Glide.with(this)
            .load(HotelUtilV2.hotelPrimaryImageUrl)
            .placeholder(R.drawable.image_placeholder)
            .into(binding.iconSeven)

        // The database source comes from the shared search region when a search request exists,
        // else from sourceCountry; the !! requires its criteria to be present.
        val dbSource: String =
            if (HotelUtilV2.searchHotelRequest == null)
                HotelUtilV2.getDBSource(HotelUtilV2.sourceCountry)
            else
                HotelUtilV2.getDBSource(HotelUtilV2.searchHotelRequest?.criteria!!.region)

        val reservationHours = HotelUtilV2.detailResponse.data.reservationHours

        // The HotelUtilV2.agodaSource source shows check-in and checkout times as given and the
        // enquired room count; other sources format the times to 12 hours and show
        // HotelUtilV2.totalRoomCount.
        if (dbSource.equals(HotelUtilV2.agodaSource, true)) {
            binding.subtitleText.text = reservationHours.checkin.from
            binding.dateText.text = reservationHours.checkout.to
            binding.tagFour.text = searchRequest.enquiredRooms.toString()
        } else {
            binding.subtitleText.text =
                HotelUtilV2.getTime12HrFormat(reservationHours.checkin.from)
            binding.dateText.text =
                HotelUtilV2.getTime12HrFormat(reservationHours.checkout.to)
            binding.tagFour.text = HotelUtilV2.totalRoomCount.toString()
        }

        binding.roomList.setHasFixedSize(true)

        val layoutManager = LinearLayoutManager(this)
        binding.roomList.layoutManager = layoutManager
        hotelSelectRoomAdapter = HotelSelectRoomAdapter(HotelUtilV2.selectedRooms, this)
        binding.roomList.adapter = hotelSelectRoomAdapter

        binding.summaryText.text = HotelUtilV2.mBookingInfo.contactInfo.email

        // The code is shown with one leading '+': "95" becomes "+95" before the number, while
        // "+95" is kept as is.
        val phoneNumber = HotelUtilV2.mBookingInfo.contactInfo.phoneCode
        if (phoneNumber.startsWith("+")) {
            binding.detailText.text =
                HotelUtilV2.mBookingInfo.contactInfo.phoneCode + HotelUtilV2.mBookingInfo.contactInfo.phoneNumber
        } else {
            binding.detailText.text =
                "+" + HotelUtilV2.mBookingInfo.contactInfo.phoneCode + HotelUtilV2.mBookingInfo.contactInfo.phoneNumber
        }

        // The first passenger, who must exist, is the guest shown on the summary, with the NRC or
        // passport number chosen by the NRC layout flag.
        val mPassInfo =
            HotelUtilV2.mBookingInfo.passengerInfoArrayList[0] as PassengerInfo

        binding.hintText.text = mPassInfo.firstName + " " + mPassInfo.lastName

        binding.nrcText.text =
            if (mPassInfo.isIS_NRC_LAYOUT) mPassInfo.nrcNumber else mPassInfo.passportNRC

        binding.iconTwo.setOnClickListener {
            AnalyticsLogger.trackEvent(
                AnalyticsEvents.eventCallCenterClick,
                AnalyticsEvents.hotelCheckoutPaymentScreen,
                AnalyticsEvents.pageParam,
                this
            )
            callPhoneCallIntent()
        }

        binding.iconOne.setOnClickListener {
            AnalyticsLogger.trackEvent(
                AnalyticsEvents.eventBackToGuestInfo,
                AnalyticsEvents.hotelCheckoutPaymentScreen,
                AnalyticsEvents.pageParam,
                this
            )
            onBackPressed()
        }

        binding.headerLayout.setOnClickListener {
            AnalyticsLogger.trackEvent(
                AnalyticsEvents.eventEditGuestInfo,
                AnalyticsEvents.hotelCheckoutPaymentScreen,
                AnalyticsEvents.pageParam,
                this
            )
            hotelEditGuestDialogFragment =
                HotelEditGuestDialogFragment(this, mItemTraveller)
            hotelEditGuestDialogFragment.setDoneClickListener(this)
            hotelEditGuestDialogFragment.show(
                supportFragmentManager, "tag"
            )
        }

        // Posted so the scroll runs after layout, when listView.bottom is known; it scrolls over
        // 1500 ms.
        binding.scrollView.post {
            binding.scrollView.smoothScrollTo(0, binding.listView.bottom, 1500)
        }

        // Surcharges show only for the HotelUtilV2.agodaSource source, here decided by
        // sourceCountry alone, and only when the first room has any. Charges are grouped by type,
        // e.g. Excluded charges City tax 5 and Resort fee 3 give the excluded label followed by
        // "City tax $5, Resort fee $3"; other charge types are left out.
        if (HotelUtilV2.getDBSource(HotelUtilV2.sourceCountry).equals(
                HotelUtilV2.agodaSource,
                true
            ) && HotelUtilV2.selectedRooms[0].rate.surcharges.size > 0
        ) {
            binding.headerSection.surchargeLayout.visibility = View.VISIBLE

            var excluded = ""
            var mandatory = ""

            for (surcharge in HotelUtilV2.selectedRooms[0].rate.surcharges) {
                if (surcharge.charge.equals("Excluded", true)) {
                    excluded += if (excluded.isEmpty()) {
                        getString(R.string.surchargeExcluded) + surcharge.name + " $" + surcharge.inclusive
                    } else {
                        ", " + surcharge.name + " $" + surcharge.inclusive
                    }
                }

                if (surcharge.charge.equals("Mandatory", true)) {
                    mandatory += if (mandatory.isEmpty()) {
                        getString(R.string.surchargeMandatory) + surcharge.name + " $" + surcharge.inclusive
                    } else {
                        ", " + surcharge.name + " $" + surcharge.inclusive
                    }
                }
            }

            // With both groups present they go on two lines, excluded first; a single group is
            // shown alone.
            val sur = if (excluded.isNotEmpty() && mandatory.isNotEmpty()) {
                excluded + "\n" + mandatory
            } else if (excluded.isNotEmpty()) {
                excluded
            } else if (mandatory.isNotEmpty()) {
                mandatory
            } else {
                ""
            }

            binding.headerSection.surchargeText.text = sur
        }

        var groupPaymentMethodInfoList: ArrayList<GroupPaymentMethodInfo> = ArrayList()
        val mAllCheckoutResponse = HotelUtilV2.mAllCheckoutResponse
        // Groups whose first item has sub-category 25 are kept out of the grid and only mark the
        // wallet as offered, saving that item's name as the wallet payment name; every other group
        // goes to the grid.
        if (mAllCheckoutResponse != null) {
            for (groupInfo in mAllCheckoutResponse.groupPaymentMethodInfoList) {
                if (groupInfo.itemsList[0].subCategoryId != null && groupInfo.itemsList[0].subCategoryId == 25)
                //payment by wallet
                {
                    isContainWallet = true
                    HotelUtilV2.WALLET_PAYMENT_NAME = groupInfo.itemsList[0].name
                } else {
                    groupPaymentMethodInfoList.add(groupInfo)
                }
            }
        }

        binding.headerSection.contentLayout.visibility = View.VISIBLE
        var layoutManagerForPayments = GridLayoutManager(this, 2)
        binding.listView.layoutManager = layoutManagerForPayments

        Log.e(
            "TAG",
            "groupPaymentMethodInfoList==" + groupPaymentMethodInfoList.size
        )
        adapter = ChoosePaymentTypeAdapterV4(groupPaymentMethodInfoList, this, this)
        binding.listView.setAdapter(adapter)
        // Tapping the chosen-method card returns to the full list and clears the card ids, so Pay
        // now stays disabled until a new choice.
        binding.emptyLayout.setOnClickListener {
            binding.listView.visibility = View.VISIBLE
            binding.tagTwo.visibility = View.VISIBLE
            binding.customOne.visibility = View.VISIBLE
            binding.emptyLayout.visibility = View.GONE

            selectedCardCategoryId = null
            selectedCardSubCategoryId = null
            setContinueBgColor(R.color.continueDisabledBg, R.color.continueDisabledText)

        }

        // The wallet card shows only for a signed-in user when the checkout offered a wallet; the
        // user lookups below may hide it again.
        if (signedInUser != null && isContainWallet) {
            binding.secondCard.visibility = View.VISIBLE

            // Customers get only the MMK wallet: the USD row is hidden, the user is fetched again
            // and the snapshot balance is shown in MMK. Agents and sub-agents get both rows, with
            // balance shown as USD and mmkBalance as MMK.
            if (signedInUser != null
                && signedInUser!!.userCode.equals("CUS", true)
            ) {
                binding.actionLayout.visibility = View.GONE
                binding.dividerTwo.visibility = View.GONE
                // Arguments are passed as they stand: userId, the numeric decryptedId and the
                // access token.
                callGetUser(
                    signedInUser!!.userId,
                    signedInUser!!.decryptedId.toInt(),
                    signedInUser!!.accessToken
                )
                binding.extraFive.text =
                    AppConfig.currencyMmk + " " + TravelHelper.formatPriceForCurrencyCode(
                        signedInUser!!.balance,
                        "MMK"
                    )

            } else if (signedInUser != null
                && (signedInUser!!.userCode.equals("AGT", true)
                        || signedInUser!!.userCode.equals("SGT", true))
            ) {
                binding.actionLayout.visibility = View.VISIBLE
                binding.dividerTwo.visibility = View.VISIBLE

                callGetAgentUser(
                    signedInUser!!.userId,
                    signedInUser!!.decryptedId.toInt(),
                    signedInUser!!.accessToken
                )
                binding.extraSeven.text =
                    AppConfig.currencyUsd + " " + TravelHelper.formatPriceForCurrencyCode(
                        signedInUser!!.balance,
                        "USD"
                    )
                binding.extraFive.text =
                    AppConfig.currencyMmk + " " + TravelHelper.formatPriceForCurrencyCode(
                        signedInUser!!.mmkBalance,
                        "MMK"
                    )
            }

            // Row taps only tick the check boxes; the check listeners below do the work.
            binding.bottomBar.setOnClickListener {
                binding.mmkWalletCheck.isChecked = true
            }

            binding.actionLayout.setOnClickListener {
                binding.usdWalletCheck.isChecked = true
            }

            binding.bottomLayout.setOnClickListener {
                binding.otherPaymentCheck.isChecked = true
            }

            // Other payment ticked: the grid returns, both wallets are unticked and the card ids
            // cleared, so the continue button always ends disabled. Unticked: the grid is hidden
            // and the button follows the current selection.
            binding.otherPaymentCheck.setOnCheckedChangeListener { v, isChecked ->
                if (isChecked) {
                    binding.listView.visibility = View.VISIBLE
                    binding.tagTwo.visibility = View.VISIBLE
                    binding.customOne.visibility = View.VISIBLE
                    binding.emptyLayout.visibility = View.GONE
                    binding.mmkWalletCheck.isChecked = false
                    binding.usdWalletCheck.isChecked = false

                    selectedCardCategoryId = null
                    selectedCardSubCategoryId = null
                    setContinueBgColor(R.color.continueDisabledBg, R.color.continueDisabledText)

                    if (checkSelectedPayment()) {
                        setContinueBgColor(R.color.continueEnabledBg, R.color.continueEnabledText)
                    } else {
                        setContinueBgColor(R.color.continueDisabledBg, R.color.continueDisabledText)
                    }
                } else {
                    binding.listView.visibility = View.GONE
                    binding.tagTwo.visibility = View.GONE
                    binding.customOne.visibility = View.GONE
                    binding.emptyLayout.visibility = View.GONE

                    if (checkSelectedPayment()) {
                        setContinueBgColor(R.color.continueEnabledBg, R.color.continueEnabledText)
                    } else {
                        setContinueBgColor(R.color.continueDisabledBg, R.color.continueDisabledText)
                    }
                }
            }

            // MMK wallet ticked: the USD box is unticked first, then checkAmountWallet decides;
            // for agents that check reads optionOneRadio, not which wallet box is ticked.
            binding.mmkWalletCheck.setOnCheckedChangeListener { v, isChecked ->
                if (isChecked) {
                    binding.usdWalletCheck.isChecked = false

                    AnalyticsLogger.trackEvent(
                        AnalyticsEvents.eventUseMmkWallet,
                        AnalyticsEvents.hotelCheckoutPaymentScreen,
                        AnalyticsEvents.pageParam,
                        this
                    )

                    if (checkAmountWallet()) {
                        binding.headerSection.notiMessageLayout.visibility = View.GONE
                        isNotiMessage = false
                        binding.otherPaymentCheck.isChecked = false
                        binding.usdWalletCheck.isChecked = false

                        // On success the wallet ids 6 and 25 are set, the group becomes "in_app"
                        // and the checkout is re-priced for the wallet with the loading dialog.
                        selectedCardCategoryId = 6 //wallet
                        selectedCardSubCategoryId = 25

                        if (checkSelectedPayment()) {
                            setContinueBgColor(R.color.continueEnabledBg, R.color.continueEnabledText)
                        } else {
                            setContinueBgColor(R.color.continueDisabledBg, R.color.continueDisabledText)
                        }

                        groupOfPayment = "in_app"

                        HotelUtilV2.PAYMENT_NAME = HotelUtilV2.WALLET_PAYMENT_NAME

                        callAllCheckoutApiForCardChanged(
                            selectedCardCategoryId,
                            selectedCardSubCategoryId,
                            true
                        )

                    } else {
                        // On insufficient balance the dialog is shown and the user is moved to
                        // other payment. Ticking otherPaymentCheck fires its listener only if it
                        // was unticked; the emptyLayout test then clears the ids only when no
                        // chosen-method card is displayed.
                        AnalyticsLogger.logSimpleEvent(
                            AnalyticsEvents.insufficientBalanceEvent, AnalyticsEvents.dialogType,
                            this
                        )
                        alertFlightDialog(
                            this,
                            getString(R.string.insufficientBalanceTitle),
                            getString(R.string.insufficientBalanceMessage),
                            getString(R.string.dialogButton),
                            R.drawable.alert_icon,
                            false,
                            null
                        )

                        binding.otherPaymentCheck.isChecked = true
                        binding.mmkWalletCheck.isChecked = false

                        if (binding.emptyLayout.visibility == View.GONE) {
                            selectedCardCategoryId = null
                            selectedCardSubCategoryId = null
                        }

                    }
                }
            }

            // USD wallet ticked: mirrors the MMK case with the two boxes swapped.
            binding.usdWalletCheck.setOnCheckedChangeListener { v, isChecked ->
                if (isChecked) {
                    binding.mmkWalletCheck.isChecked = false

                    AnalyticsLogger.trackEvent(
                        AnalyticsEvents.eventUseUsdWallet,
                        AnalyticsEvents.hotelCheckoutPaymentScreen,
                        AnalyticsEvents.pageParam,
                        this
                    )

                    if (checkAmountWallet()) {
                        binding.headerSection.notiMessageLayout.visibility = View.GONE
                        isNotiMessage = false
                        binding.otherPaymentCheck.isChecked = false
                        binding.mmkWalletCheck.isChecked = false

                        selectedCardCategoryId = 6 //wallet
                        selectedCardSubCategoryId = 25

                        if (checkSelectedPayment()) {
                            setContinueBgColor(R.color.continueEnabledBg, R.color.continueEnabledText)
                        } else {
                            setContinueBgColor(R.color.continueDisabledBg, R.color.continueDisabledText)
                        }
                        groupOfPayment = "in_app"

                        HotelUtilV2.PAYMENT_NAME = HotelUtilV2.WALLET_PAYMENT_NAME

                        callAllCheckoutApiForCardChanged(
                            selectedCardCategoryId,
                            selectedCardSubCategoryId,
                            true
                        )

                    } else {
                        AnalyticsLogger.logSimpleEvent(
                            AnalyticsEvents.insufficientBalanceEvent, AnalyticsEvents.dialogType,
                            this
                        )
                        alertFlightDialog(
                            this,
                            getString(R.string.insufficientBalanceTitle),
                            getString(R.string.insufficientBalanceMessage),
                            getString(R.string.dialogButton),
                            R.drawable.alert_icon, false, null
                        )
                        binding.otherPaymentCheck.isChecked = true
                        binding.usdWalletCheck.isChecked = false

                        if (binding.emptyLayout.visibility == View.GONE) {
                            selectedCardCategoryId = null
                            selectedCardSubCategoryId = null
                        }

                    }
                }
            }
        } else {
            binding.secondCard.visibility = View.GONE

        }

        // Clearing the promo field also clears its error text; typing leaves the error in place.
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                if (s.toString().isEmpty()) {
                    binding.errorText.text = ""
                }
            }
        })

        binding.submitButton.setOnClickListener {
            applyClick()
        }

        // The first render uses the checkout answer already stored in HotelUtilV2; onResume then
        // re-prices with the default card because the ids were just cleared.
        calculatePriceAndShow(null, HotelUtilV2.mAllCheckoutResponse)

        // The summary button toggles the price summary; the close button, close layout and dim
        // view only hide it.
        binding.footerSection.priceDetailButton.setOnClickListener {
            showPriceLayout()
        }

        binding.headerSection.closeButton.setOnClickListener {
            hidePriceLayout()
        }
        binding.headerSection.closeLayout.setOnClickListener {
            hidePriceLayout()
        }

        binding.headerSection.dimView.setOnClickListener {
            hidePriceLayout()
        }

        // Both the button and its layout run the same Pay now handler.
        binding.footerSection.payNowButton.setOnClickListener {
            clickPayNowBtn()
        }
        binding.footerSection.payNowLayout.setOnClickListener {
            clickPayNowBtn()
        }

    }

    /**
     * Builds the promo request from the trimmed code, user, stay dates, booked rooms and hotel,
     * stores it in promoInfoRequest and re-prices with the current card ids; the answer is handled
     * in callAllCheckoutApiForCardChanged.
     */
    private fun prepareToApplyPromoCode() {
        val promoInfo = PromoInfo()
        promoInfo.nationality = HotelUtilV2.detailRequest.getNationality()
        promoInfo.promoCode = binding.searchInput.text.toString().trim()
        // Signed-in users send decryptedId with type 3 for AGT, 4 for SGT, 5 for EMP and 2
        // otherwise; guests send the guest id with type 1.
        if (OwayTravelApp.getInstance().getSignedInUser(this) != null) {
            promoInfo.userId = OwayTravelApp.getInstance().getSignedInUser(this).decryptedId
            when (OwayTravelApp.getInstance().getSignedInUser(this).userCode) {
                "AGT" -> {
                    promoInfo.userTypeId = 3
                }

                "SGT" -> {
                    promoInfo.userTypeId = 4
                }

                "EMP" -> {
                    promoInfo.userTypeId = 5
                }

                else -> promoInfo.userTypeId = 2
            }
        } else {
            //sign id for guest user
            promoInfo.userId = HotelUtilV2.mGuestRegisterResponse.getGuestId()
            promoInfo.userTypeId = 1
        }
        //for hotel detail
        promoInfo.checkIn = HotelUtilV2.detailRequest.getCheckin()
        //for hotel detail
        promoInfo.checkOut = HotelUtilV2.detailRequest.getCheckout()
        //for bookedRoom
        var roomBook = 0
        // Booked rooms are summed from the confirmed deal, e.g. lines of 2 and 1 give 3.
        for (item in HotelUtilV2.confirmResponse.getRates().getDeal().getHotel().getRooms()) {
            roomBook += item.getNumberOfRooms()
        }
        promoInfo.noOfBookedRoom = roomBook
        promoInfo.accommodationId = HotelUtilV2.detailResponse.getData().getId().toInt()
        promoInfo.accommodationName = HotelUtilV2.detailResponse.getData().getSlug()
        promoInfo.hotelCityName = HotelUtilV2.detailResponse.getData().getLocation().getCityName()
        // The HotelUtilV2.agodaSource source is "international" with no city id; any other source
        // is "domestic" with the detail city id.
        if (HotelUtilV2.detailResponse.getData().getSource() != null &&
            HotelUtilV2.detailResponse.getData().getSource().equals(HotelUtilV2.agodaSource, ignoreCase = true)
        ) {
            promoInfo.hotelCityId = null
            promoInfo.hotelType = "international"
        } else {
            promoInfo.hotelCityId = HotelUtilV2.detailResponse.getData().getLocation().getCityId()
            promoInfo.hotelType = "domestic"
        }
        promoInfoRequest = promoInfo
        callAllCheckoutApiForCardChanged(selectedCardCategoryId, selectedCardSubCategoryId, true)
    }

    /**
     * Repeats the hotel search with the shared search request, first setting sourceCountry from
     * its region. A 200 answer with data replaces the shared search answer, opens HotelListingV2
     * with CLEAR_TOP and finishes this screen; 404 shows the not-found dialog; anything else shows
     * the message.
     */
    private fun searchClick() {
        TravelHelper.logLongMessage(Gson().toJson(HotelUtilV2.searchHotelRequest), "search req")
        HotelUtilV2.searchHotelRequest.setCacheKey("")
        HotelUtilV2.sourceCountry = HotelUtilV2.searchHotelRequest.getCriteria().getRegion()
        HotelApiClient.searchHotels(HotelUtilV2.searchHotelRequest, object : ApiCallback<ListResponse> {
            override fun fail(message: String?) {
                hideLoadingDialog(this@HotelPaymentActivityV2)
                showSnackBar(binding.bottomLayout, message)
                Log.e("TAG", "search res= $message")
            }

            override fun success(code: Int, message: String?, searchHotelResponse: ListResponse?) {
                hideLoadingDialog(this@HotelPaymentActivityV2)
                if (searchHotelResponse != null && searchHotelResponse.getData() != null && code == 200) {
                    HotelUtilV2.searchHotelResponse = searchHotelResponse
                    Log.e("TAG", "search res=" + Gson().toJson(searchHotelResponse))
                    val i = Intent(this@HotelPaymentActivityV2, HotelListingV2::class.java)
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(i)
                    finish()
                } else if (code == 404) {
                    hideLoadingDialog(this@HotelPaymentActivityV2)
                    AnalyticsLogger.logSimpleEvent(AnalyticsEvents.hotelNotFoundEvent, AnalyticsEvents.dialogType, this@HotelPaymentActivityV2)
                    alertFlightDialog(
                        this@HotelPaymentActivityV2,
                        getString(R.string.searchNotFoundTitle),
                        getString(R.string.searchNotFoundMessage),
                        getString(R.string.searchNotFoundButton), R.drawable.search_not_found_icon, false, null
                    )
                } else {
                    showSnackBar(binding.bottomLayout, message)
                }
            }
        })
    }

    /**
     * Sets the continue button background and text colour from resource ids.
     */
    private fun setContinueBgColor(btnBg: Int, textColor: Int) {
        binding.footerSection.continueLayout.setBackgroundResource(btnBg)
        binding.footerSection.continueText.setTextColor(ColorStateList.valueOf(this.getColor(textColor)))
    }

    /**
     * Colours the state panel background and texts from the state colour resources.
     */
    private fun setStateBg() {
        binding.panelSection.cardView.setCardBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.stateBackgroundColor
            )
        )
        binding.panelSection.stateText.setTextColor(ContextCompat.getColor(this, R.color.stateTextColor))
        binding.panelSection.stateBackground.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.stateBackgroundColor
            )
        )
        binding.panelSection.stateValueText.setTextColor(ContextCompat.getColor(this, R.color.stateTextColor))
    }

    /**
     * Applies medium typefaces and sizes to the panel, promo and footer labels, then sets the
     * price summary titles.
     */
    private fun setTypeface() {
        OwayTravelApp.getInstance().applyTypeface(
            binding.panelSection.stateTitle,
            OwayTravelApp.TypefaceStyle.Medium,
            resources.getDimension(R.dimen.labelTextSize),
            OwayTravelApp.ViewType.TextView
        )
        OwayTravelApp.getInstance()
            .applyTypeface(
                binding.panelSection.stateLabel,
                OwayTravelApp.TypefaceStyle.Medium,
                resources.getDimension(R.dimen.labelTextSize),
                OwayTravelApp.ViewType.TextView
            )
        OwayTravelApp.getInstance()
            .applyTypeface(
                binding.panelSection.stateValue,
                OwayTravelApp.TypefaceStyle.Medium,
                resources.getDimension(R.dimen.labelTextSize),
                OwayTravelApp.ViewType.TextView
            )
        OwayTravelApp.getInstance()
            .applyTypeface(
                binding.panelSection.stateText,
                OwayTravelApp.TypefaceStyle.Medium,
                resources.getDimension(R.dimen.labelTextSize),
                OwayTravelApp.ViewType.TextView
            )
        OwayTravelApp.getInstance()
            .applyTypeface(
                binding.submitButton,
                OwayTravelApp.TypefaceStyle.Medium,
                resources.getDimension(R.dimen.buttonTextSize),
                OwayTravelApp.ViewType.AppCompatButton
            )
        OwayTravelApp.getInstance()
            .applyTypeface(
                binding.footerSection.footerLabel,
                OwayTravelApp.TypefaceStyle.Medium,
                resources.getDimension(R.dimen.labelTextSize),
                OwayTravelApp.ViewType.TextView
            )
        OwayTravelApp.getInstance()
            .applyTypeface(
                binding.footerSection.footerValue,
                OwayTravelApp.TypefaceStyle.Medium,
                resources.getDimension(R.dimen.labelTextSize),
                OwayTravelApp.ViewType.TextView
            )
        OwayTravelApp.getInstance().applyTypeface(
            binding.footerSection.continueText,
            OwayTravelApp.TypefaceStyle.Medium,
            resources.getDimension(R.dimen.buttonTextSize),
            OwayTravelApp.ViewType.TextView
        )
        binding.headerSection.headerTitle.text = getString(R.string.priceSummaryTitle)
        binding.headerSection.headerSubtitle.text = getString(R.string.priceSummarySubtitle)
        binding.headerSection.headerLabelOne.text = resources.getString(R.string.priceSummaryLabelOne)
        binding.headerSection.headerLabelTwo.text = resources.getString(R.string.priceSummaryLabelTwo)
        binding.headerSection.headerLabelThree.text = resources.getString(R.string.priceSummaryLabelThree)
        binding.headerSection.headerLabelFour.text = resources.getString(R.string.priceSummaryLabelFour)
        binding.headerSection.headerLabelFive.text = getString(R.string.priceSummaryLabelFive)
    }

    /**
     * Writes the footer and summary header totals. When the other currency is MMK, payableAmt and
     * amtMMK are labelled USD, the inventory total MMK, and payableAmt is stored as
     * HotelUtilV2.amountInMMK; otherwise the labels swap and it is stored as amountInUSD. toInt
     * truncates, e.g. 120.6 is stored as 120.
     */
    private fun showInventoryRate(payableAmt: Double, amtMMK: Double) {
        if (OwayTravelApp.getInstance().getOtherCurrencyName(this) == "MMK") {
            binding.footerSection.totalPriceText.text =
                AppConfig.currencyUsd + " " + TravelHelper.formatPriceForCurrencyCode(payableAmt, AppConfig.currencyUsd)
            binding.headerSection.headerPriceText.text =
                AppConfig.currencyUsd + " " + TravelHelper.formatPriceForCurrencyCode(
                    amtMMK,
                    AppConfig.currencyUsd
                )
            binding.headerSection.headerTotalText.text =
                AppConfig.currencyMmk + " " + TravelHelper.formatPriceForCurrencyCode(
                    HotelUtilV2.mAllCheckoutResponse.getRates().getInventory().getTotal(),
                    AppConfig.currencyMmk
                )
            HotelUtilV2.amountInMMK = payableAmt.toInt()
        } else {
            binding.headerSection.headerPriceText.text =
                AppConfig.currencyMmk + " " + TravelHelper.formatPriceForCurrencyCode(
                    amtMMK,
                    AppConfig.currencyMmk
                )
            binding.footerSection.totalPriceText.text =
                AppConfig.currencyMmk + " " + TravelHelper.formatPriceForCurrencyCode(payableAmt, AppConfig.currencyMmk)
            binding.headerSection.headerTotalText.text =
                AppConfig.currencyUsd + " " + TravelHelper.formatPriceForCurrencyCode(
                    HotelUtilV2.mAllCheckoutResponse.getRates().getInventory().getTotal(),
                    AppConfig.currencyUsd
                )
            HotelUtilV2.amountInUSD = payableAmt.toInt()
        }
    }

    /**
     * Toggles the summary: opens it with bottomUp when its layout is gone, otherwise hides it.
     */
    private fun showPriceLayout() {
        if (binding.headerSection.headerDetailLayout.visibility == View.GONE) {
            AnalyticsLogger.trackEvent(
                AnalyticsEvents.eventViewPriceSummary, AnalyticsEvents.hotelCheckoutPaymentScreen,
                AnalyticsEvents.pageParam, this
            )

            binding.headerSection.headerDetailLayout.visibility = View.VISIBLE
            binding.headerSection.headerDetailCard.visibility = View.VISIBLE
            binding.headerSection.headerDetailCard.startAnimation(bottomUp)
        } else {
            hidePriceLayout()
        }
    }

    /**
     * Both buttons only dismiss, and back or outside taps cannot close it.
     */
    private fun showUsdAlertDialog(activity: Activity) {
        val builder = AlertDialog.Builder(this, R.style.alertDialogTheme)
        val inflater = activity.layoutInflater
        val dialogView = inflater.inflate(R.layout.usd_alert_dialog, null)
        builder.setView(dialogView)

        val messageText = dialogView.findViewById<TextView>(R.id.dialogMessage)
        val cancelBtn = dialogView.findViewById<AppCompatButton>(R.id.dialogCloseButton)
        val confirmBtn = dialogView.findViewById<AppCompatButton>(R.id.dialogYesButton)

        messageText.typeface = OwayTravelApp.getInstance().getInterRegularTypeface(this)
        messageText.text = stripHtml(getString(R.string.usdAlertMessage))
        val dialog = builder.create()

        confirmBtn.setOnClickListener { dialog.dismiss() }

        cancelBtn.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Session dialog with its cancel button hidden: yes hides the wallet card and marks no wallet;
     * no logs the close, then finishes the screen for a wallet deduction error or shows the
     * five-minute alert otherwise.
     */
    fun alertSessionTimeOutDialog(
        context: Activity,
        titleMsg: String?,
        msg: String?,
        icon: Int,
        isWalletDeductionError: Boolean
    ) {
        val builder = AlertDialog.Builder(this, R.style.alertDialogTheme)
        val inflater = context.layoutInflater
        val dialogView = inflater.inflate(R.layout.session_time_out_dialog, null)
        builder.setView(dialogView)

        val titleText = dialogView.findViewById<TextView>(R.id.dialogTitle)
        val messageText = dialogView.findViewById<TextView>(R.id.dialogMessage)
        val iconImage = dialogView.findViewById<ImageView>(R.id.dialogIcon)
        val cancelBtn = dialogView.findViewById<AppCompatButton>(R.id.dialogCloseButton)//cancel btn
        val noBtn = dialogView.findViewById<AppCompatButton>(R.id.dialogNoButton)//cancel
        val okBtn = dialogView.findViewById<AppCompatButton>(R.id.dialogYesButton)//yes
        val buttonLayout = dialogView.findViewById<LinearLayout>(R.id.dialogButtonLayout)//buttonLayout

        cancelBtn.visibility = View.GONE
        titleText.typeface = appBoldTypeface
        messageText.typeface = appTypeface
        okBtn.typeface = appMediumTypeface
        noBtn.typeface = appMediumTypeface

        buttonLayout.visibility = View.VISIBLE
        titleText.text = titleMsg
        messageText.text = msg
        iconImage.setImageResource(icon)
        val dialog = builder.create()
        okBtn.setOnClickListener {
            isContainWallet = false
            binding.secondCard.visibility = View.GONE
            dialog.dismiss()
        }

        noBtn.setOnClickListener {
            AnalyticsLogger.logSessionPopupClose(true, this@HotelPaymentActivityV2)
            dialog.dismiss()
            if (isWalletDeductionError) {
                finish()
            } else {
                showFiveMinAlert()
            }
        }
        dialog.setCancelable(false)
        dialog.show()

    }

    /**
     * Adapter callback after a card is picked: re-prices without showing the loading dialog and
     * refreshes the grid; the adapter must already exist.
     */
    override fun callCardDetailAPI(categoryId: Int, subCategoryId: Int) {
        callAllCheckoutApiForCardChanged(categoryId, subCategoryId, false)
        adapter!!.notifyDataSetChanged()
    }

    /**
     * Looks up the agent. A 200 answer for an AGT or SGT user runs the balance check through
     * prepareCallGroupAllCheckout, with group SAVEPAY for SGT and AIRVOUCHER for AGT; any other
     * user code only shows a toast. A non-200 status or a failure hides the wallet card, and a 200
     * answer with no body does nothing. The third argument is passed to getAgentUser next to the
     * request.
     */
    fun callGetAgentUser(agentId: String, categoryId: Int, subCategoryId: String) {
        val mRequest = GetAgentUserRequest()
        mRequest.setAgentId(agentId)
        mRequest.apiKey = AppConfig.cryptoKeyOne
        mRequest.channelType = 2
        val gson = Gson()
        // Logging here runs only when tracking is reported as disabled.
        if (OwayTravelApp.isTrackingDisabled()) {
            // the request carries the api key, so only the agent id is logged
            Log.e("getAgentUserReq", "agentId=$agentId")
        }

        app.currency.ApiClient.getAgentUser(
            mRequest,
            subCategoryId,
            OwayTravelApp.getInstance().getAccessType(this@HotelPaymentActivityV2),
            object : ApiCallback<GetAgentUserResponse> {
                override fun success(
                    statusCode: Int,
                    message: String?,
                    response: GetAgentUserResponse?
                ) {
                    if (OwayTravelApp.isTrackingDisabled()) {
                        Log.e("getAgentUserRes", gson.toJson(response))
                    }
                    if (statusCode == 200) {
                        if (response != null) {
                            // The reply is the agent asked for (agentId); an answer for another
                            // kind of user gets no checkout call.
                            if ("SGT".equals(response.userCode, ignoreCase = true) || "AGT".equals(response.userCode, ignoreCase = true)) {
                                if ("SGT".equals(response.userCode, ignoreCase = true)) {
                                    prepareCallGroupAllCheckout(
                                        categoryId, "SAVEPAY", agentId
                                    )
                                } else if ("AGT".equals(response.userCode, ignoreCase = true)) {
                                    prepareCallGroupAllCheckout(
                                        categoryId, "AIRVOUCHER", agentId
                                    )
                                }
                            } else {
                                //user id is not match
                                Toast.makeText(
                                    this@HotelPaymentActivityV2,
                                    "User agent id does not match",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    } else {
                        binding.secondCard.visibility = View.GONE
                        hideLoadingDialog(this@HotelPaymentActivityV2)
                    }
                }

                override fun fail(message: String?) {
                    binding.secondCard.visibility = View.GONE
                    hideLoadingDialog(this@HotelPaymentActivityV2)
                    Toast.makeText(this@HotelPaymentActivityV2, message, Toast.LENGTH_LONG)
                        .show()
                }
            })

    }

    /**
     * Refreshes the customer and keeps the wallet card only while checkAmountWallet passes. The
     * call uses the snapshot user's access token, not expiryDate. The userid argument is compared
     * ignoring case with the answer's decryptedId, and a mismatch changes nothing. The isFinishing
     * checks stop UI work once the screen is closing.
     */
    fun callGetUser(userid: String, cardCategoryId: Int, expiryDate: String) {

        val getUserReq = GetUserRequest()
        getUserReq.apiKey = AppConfig.authKeyPrimary //authKey
        getUserReq.channelType = 2
        getUserReq.userId = userid

        val mAccessType: String = OwayTravelApp.getInstance().getAccessType(this)
        // the request carries the api key, so only the user id is logged
        Log.e("Myaccount", "getuser==" + getUserReq.userId)
        app.currency.ApiClient.getUserDetails(getUserReq, signedInUser!!.accessToken, mAccessType,
            object : ApiCallback<GetUserResponse> {
                override fun success(
                    statusCode: Int, message: String?, getUserResponse: GetUserResponse?
                ) {
                    if (isFinishing) return
                    hideLoadingDialog(this@HotelPaymentActivityV2)
                    if (statusCode == 200 && getUserResponse != null) {
                        if (userid.equals(getUserResponse.decryptedId.toString(), ignoreCase = true)) {
                            if (checkAmountWallet()) {
                                //wallet card visible
                                isContainWallet = true
                                binding.secondCard.visibility = View.VISIBLE
                            } else {
                                //wallet card hide
                                isContainWallet = false
                                binding.secondCard.visibility = View.GONE
                            }
                        }
                    } else {
                        showSnackBar(binding.bottomLayout, message)
                    }
                }

                override fun fail(message: String?) {
                    if (isFinishing) return
                    hideLoadingDialog(this@HotelPaymentActivityV2)
                    if (OwayTravelApp.isTrackingDisabled()) {
                        Log.e("TAG", "error getuser==$message")
                    }
                    showSnackBar(binding.bottomLayout, message)
                }
            })
    }

    /*
      * check wallet amount and total Amount
      */
    fun checkAmountWallet(): Boolean {
        // Defaults to true, so no signed-in user or an unknown user code passes. Agents compare
        // mmkBalance with totalAmtWallet when optionOneRadio is checked, else balance with
        // totalAmtUSDWallet; customers compare balance with totalAmtWallet. Example: a customer
        // with 150000 against a total of 200000 fails.
        var isWallet = true
        if (signedInUser != null) {
            if ("AGT".equals(signedInUser!!.getUserCode(), ignoreCase = true) || "SGT".equals(
                    signedInUser!!.getUserCode(),
                    ignoreCase = true
                )
            ) {
                if (binding.optionOneRadio.isChecked) {
                    Log.e("TAG", "totalAmt wallet ==$totalAmtWallet")
                    isWallet = signedInUser!!.getMmkBalance() >= totalAmtWallet
                } else {
                    isWallet = signedInUser!!.getBalance() >= totalAmtUSDWallet
                }
            } else if ("CUS".equals(signedInUser!!.getUserCode(), ignoreCase = true)) {//customer
                isWallet = signedInUser!!.getBalance() >= totalAmtWallet
            }
        }
        return isWallet
    }

    /**
     * Agent side of the callGetUser check: once the agent is confirmed, the wallet card (SAVEPAY
     * for sub-agents, AIRVOUCHER for agents) stays only while its balance covers the total.
     */
    private fun prepareCallGroupAllCheckout(categoryId: Int, walletGroup: String, agentId: String) {
        // Hides the dialog left from the lookup, then runs the balance check.
        hideLoadingDialog(this)
        checkWalletBalance()
    }

    /**
     * Keeps the wallet card only while the wallet covers the total (also run when an agent picks
     * the other wallet currency).
     */
    fun checkWalletBalance() {
        isContainWallet = checkAmountWallet()
        binding.secondCard.visibility = if (isContainWallet) View.VISIBLE else View.GONE
    }

    /**
     * Shown when the session dialog is closed without a wallet error: the held rate is kept for
     * five minutes only.
     */
    private fun showFiveMinAlert() {
        showAlertDialog(this, getString(R.string.hotelFiveMinAlertMessage), getString(R.string.hotelFiveMinAlertTitle))
    }

    /**
     * Adapter callbacks only store the picked ids and group; the re-price comes separately through
     * callCardDetailAPI.
     */
    override fun getCategoryId(categoryId: Int) {
        selectedCardCategoryId = categoryId
    }

    override fun getSubCategoryId(subCategoryId: Int) {
        selectedCardSubCategoryId = subCategoryId
    }

    override fun getGroupOfPaymentName(paymentGroup: String?) {
        groupOfPayment = paymentGroup
    }

    /**
     * The binding must be inflated before initData, which reads it throughout; the announcement
     * call uses the hotel payment keys.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HotelPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        callGeneralAlertAnnouncement("hotels", "Payment")
    }

    /**
     * After the guest is edited, the summary name and ID are refreshed from the first passenger
     * and prices reloaded: with no card chosen it uses the default card 5/19, otherwise the chosen
     * one.
     */
    override fun onDoneClick(id: Int, data: Int, data1: Int, isSelectedUser: Boolean) {
        val mPassengerInfo = HotelUtilV2.mBookingInfo.passengerInfoArrayList[0] as PassengerInfo
        binding.hintText.text = mPassengerInfo.firstName.toString() + " " + mPassengerInfo.lastName.toString()
        binding.captionText.text = if (mPassengerInfo.isIS_NRC_LAYOUT) {
            mPassengerInfo.nrcNumber
        } else {
            mPassengerInfo.passportNRC
        }
        if (selectedCardCategoryId == null && selectedCardSubCategoryId == null) {
            callAllCheckoutApiForCardChanged(5, 19, true)
        } else {
            callAllCheckoutApiForCardChanged(selectedCardCategoryId, selectedCardSubCategoryId, true)
        }
    }

    override fun changeDeliveryInfo(deliveryInfo: DeliveryInfo?) {
    }

    override fun onResume() {
        super.onResume()
        AnalyticsLogger.logBasicEvent(AnalyticsEvents.hotelCheckoutPaymentScreen, AnalyticsEvents.pageParam, this)
        // No card selected: reset the promo code input and reload checkout with the default card
        if (selectedCardCategoryId == null && selectedCardSubCategoryId == null) {
            // initData clears the card ids, so on the first resume this branch runs unless a
            // method was picked in between; later resumes re-price only when no card is chosen.
            binding.emptyLayout.visibility = View.GONE
            binding.listView.visibility = View.VISIBLE
            binding.errorText.text = ""
            binding.searchInput.setText("")
            binding.searchInput.isFocusable = true
            binding.searchInput.isFocusableInTouchMode = true
            binding.searchInput.setBackgroundResource(R.drawable.bg_promo_code_input)
            promotionAmount = 0.0
            promoInfoRequest = null
            binding.submitButton.text = resources.getString(R.string.applyPromoLabel)
            callAllCheckoutApiForCardChanged(5, 19, true)
        }

    }

    /**
     * Stores the delivery info that the booking and order insert read; null clears it.
     */
    override fun setDeliveryInfo(mDeliveryInfo: DeliveryInfo?) {
        this.mDeliveryInfo = mDeliveryInfo
    }

    fun setMBankingInfo(mBankingInfo: MBankingInfo?) {
        this.mBankingInfo = mBankingInfo
    }

    /**
     * Shows the chosen method card in place of the grid. Sub-categories 19 and 20 hide the
     * description; others show it. The item's payment group and notice flag become the screen's,
     * its link is stored only when present, and the notice header text appears when the flag is
     * set. The continue colour follows checkSelectedPayment, so it depends on ids the adapter
     * already set.
     */
    override fun setPaymentEditData(items: GroupPaymentMethodInfo.Items?) {
        binding.emptyLayout.visibility = View.VISIBLE
        binding.listView.visibility = View.GONE
        binding.customTwo.visibility = View.GONE
        binding.customOne.visibility = View.GONE
        binding.extraFour.text = items!!.name
        // Sub categories 19 and 20 show no description
        if (items.subCategoryId == 19 || items.subCategoryId == 20) {
            binding.extraThree.visibility = View.GONE
        } else {
            binding.extraThree.visibility = View.VISIBLE
            binding.extraThree.text = items.description
        }

        groupOfPayment = items.groupOfPayment

        Glide.with(this).load(items.imagePath).into(binding.iconEight)

        if (checkSelectedPayment()) {
            setContinueBgColor(R.color.continueEnabledBg, R.color.continueEnabledText)
        } else {
            setContinueBgColor(R.color.continueDisabledBg, R.color.continueDisabledText)
        }

        isNotiMessage = items.isNotiMessage
        if (items.link != null) {
            HotelUtilV2.linkObject = items.link
        }

        if (items.isNotiMessage) {
            binding.headerSection.searchInput.text = stripHtml(getString(R.string.paymentNotiMessage))
            binding.headerSection.searchInput.typeface =
                OwayTravelApp.getInstance().getInterRegularTypeface(this)
            binding.headerSection.iconOne.visibility = View.VISIBLE
        } else {
            binding.headerSection.iconOne.visibility = View.GONE
        }
    }
}
