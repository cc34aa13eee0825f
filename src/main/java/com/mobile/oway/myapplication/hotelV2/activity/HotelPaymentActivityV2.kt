package com.mobile.oway.myapplication.hotelV2.activity

import android.app.Activity
import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager

import com.mobile.oway.myapplication.OwayTravelApp
import com.mobile.oway.myapplication.flightV3.fragment.DeliveryDetailsFragment
import com.mobile.oway.myapplication.flightV3.request.orderInsert.DeliveryInfo
import com.mobile.oway.myapplication.flightV3.request.orderInsert.MBankingInfo
import com.mobile.oway.myapplication.flightV4.activity.BaseFlightActivityV4
import com.mobile.oway.myapplication.flightV4.fragment.adapter.ChoosePaymentTypeAdapterV4
import com.mobile.oway.myapplication.hotel.request.detailRequest.DetailRequest
import com.mobile.oway.myapplication.hotel.response.orderInsert.OrderInsertResponse
import com.mobile.oway.myapplication.hotelV2.adapter.HotelSelectRoomAdapter
import com.mobile.oway.myapplication.hotelV2.adapter.PricePopupCheckoutAdapter
import com.mobile.oway.myapplication.hotelV2.fragment.HotelEditGuestDialogFragment
import com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2
import com.mobile.oway.myapplication.model.response.authentication.GetUserResponse
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.PromoInfo
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.FlightCheckoutResponse

import app.adapter.PaymentMethodAdapter
import app.ui.binding.DetailBinding2
import api.PassengerEntry
import app.config2.AnalyticsEvents
import app.config2.AnalyticsLogger
import app.config2.TravelHelper
import app.res2.DrawableRes
import res.LayoutRes
import app.res2.ResourceIds
import app.res2.ResourceIds2
import res.StyleRes

// This excerpt is the first part of the hotel payment screen activity. It covers the
// reservation details dialog, applying a promo code, and building the price breakdown.
// Members declared in other parts and used here:
//   private fun callAllCheckoutApiForCardChanged(categoryId: Int?, subCategoryId: Int?, cardChanged: Boolean)
//   private fun callConverterUSDApi(amount: Double)
//   private fun prepareToApplyPromoCode()
//   private fun showInventoryRate(amount: Double, total: Double)
class HotelPaymentActivityV2 : BaseFlightActivityV4(), PaymentMethodAdapter.PaymentMethodListener,
    DeliveryDetailsFragment.DeliveryInfoListener, HotelEditGuestDialogFragment.DoneClickListener {

    private lateinit var mOrderInsertResponse: OrderInsertResponse
    private var promoInfoRequest: PromoInfo? = null
    private var mBankingInfo: MBankingInfo?= null
    private var mDeliveryInfo: DeliveryInfo? = null
    private var bottomUp: Animation? = null
    private var bottomDown: Animation? = null
    private var isContainWallet: Boolean = false
    private var totalAmtWallet: Double = 0.0
    private var totalAmtUSDWallet: Double = 0.0
    private var grandTotalAmount: Double = 0.0
    private var groupOfPayment: String? = null
    private var adapter: ChoosePaymentTypeAdapterV4? = null
    private var hotelEditGuestDialogFragment: HotelEditGuestDialogFragment? = null
    private var hotelSelectRoomAdapter: HotelSelectRoomAdapter? = null
    private var signedInUser: GetUserResponse? = null
    private var mItemTraveller = PassengerEntry()

    lateinit var binding: DetailBinding2
    lateinit var searchRequest: DetailRequest
    private var promotionAmount = 0.0

    companion object {
        var isNotiMessage = false
        @JvmField
        var selectedCardCategoryId: Int? = null
        @JvmField
        var selectedCardSubCategoryId: Int? = null
    }

    /**
     * The dialog cannot be cancelled, so the action button is the only way to close it. With
     * finishOnClick, that button also finishes this activity.
     */
    private fun alertCheckReservationDetailDialog(
        context: Activity,
        title: String,
        message: String,
        buttonText: String,
        iconResId: Int,
        finishOnClick: Boolean
    ) {
        val builder = AlertDialog.Builder(this, StyleRes.alertDialogTheme)
        val layoutInflater: LayoutInflater = context.layoutInflater
        val view: View = layoutInflater.inflate(LayoutRes.dialogCheckReservationDetail, null)
        builder.setView(view)
        val tvTitle = view.findViewById<TextView>(ResourceIds.tvDialogTitle)
        val tvMessage = view.findViewById<TextView>(ResourceIds.tvDialogMessage)
        val ivIcon = view.findViewById<ImageView>(ResourceIds.ivDialogIcon)
        val btnAction = view.findViewById<AppCompatButton>(ResourceIds.btnDialogAction)
        tvTitle.setTypeface(appBoldTypeface)
        tvMessage.setTypeface(appTypeface)
        btnAction.setTypeface(appMediumTypeface)
        tvTitle.setText(title)
        tvMessage.setText(message)
        btnAction.setText(buttonText)
        ivIcon.setImageResource(iconResId)
        // The dialog is created before the listener is attached so that the click handler can
        // capture it and dismiss it.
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
     * The button label doubles as the promo state. If it reads the apply text (compared ignoring
     * case against the localized string), this click applies a code. Any other label means a code
     * is applied and this click removes it.
     */
    private fun applyClick() {
        hideSoftInputKeyboard()
        if (binding.btnApply.getText().toString()
                .equals(resources.getString(ResourceIds2.applyText), ignoreCase = true)
        ) {
            binding.etPromoCode.setFocusable(true)
            // An empty code never reaches the promo request; it only shows the error.
            if (binding.etPromoCode.getText().toString().length == 0) {
                binding.etPromoCode.setBackgroundResource(DrawableRes.promoCodeErrorBackground)
                binding.tvPromoError.setText(getString(ResourceIds2.enterPromoCode))
            } else if (selectedCardCategoryId != null && selectedCardSubCategoryId != null) {
                // clickMapList is a shared map, so it is cleared first to keep keys from an
                // earlier event out of this one.
                AnalyticsEvents.clickMapList.clear()
                AnalyticsEvents.clickMapList[AnalyticsEvents.keyEventAction] = AnalyticsEvents.valueApplyPromo
                AnalyticsEvents.clickMapList[AnalyticsEvents.keyPromoCode] = binding.etPromoCode.getText().toString()
                AnalyticsLogger.logEvent(
                    AnalyticsEvents.categoryHotel,
                    AnalyticsEvents.eventClick,
                    this,
                    AnalyticsEvents.clickMapList
                )
                prepareToApplyPromoCode()
                binding.tvPromoError.setText("")
                // After submitting, the field stops taking focus so the applied code can't be
                // edited. The removal branch makes it focusable again.
                binding.etPromoCode.setFocusable(false)
                binding.etPromoCode.setBackgroundResource(DrawableRes.promoCodeBackground)
            } else {
                binding.etPromoCode.setBackgroundResource(DrawableRes.promoCodeErrorBackground)
                binding.tvPromoError.setText(getString(ResourceIds2.selectPaymentMethod))
            }
        } else {
            binding.etPromoCode.setFocusable(true)
            binding.etPromoCode.setFocusableInTouchMode(true)
            // The companion vars are copied into locals because Kotlin cannot smart-cast a mutable
            // property after a null check.
            val categoryId = selectedCardCategoryId
            if (categoryId != null) {
                val subCategoryId = selectedCardSubCategoryId
                if (subCategoryId != null) {
                    // Removing the promo code: reset it and reload the checkout for the selected card
                    promotionAmount = 0.0
                    promoInfoRequest = null
                    callAllCheckoutApiForCardChanged(categoryId, subCategoryId, true)
                    // Restoring the apply label sends the next click back to the apply branch.
                    binding.btnApply.setText(resources.getString(ResourceIds2.applyText))
                    binding.etPromoCode.setText("")
                    binding.etPromoCode.setBackgroundResource(DrawableRes.promoCodeBackground)
                    return
                }
            }
            // Without a selected card, removal does nothing except show the error. The applied
            // promo and its amount stay as they were.
            binding.tvPromoError.setText(getString(ResourceIds2.selectPaymentMethod))
            binding.etPromoCode.setBackgroundResource(DrawableRes.promoCodeErrorBackground)
        }
    }

    /**
     * The breakdown rows come from mPromoInfoResponse. The grand total and the final total come
     * from HotelUtilV2.mAllCheckoutResponse, so both responses must be current before this runs.
     */
    private fun calculatePriceAndShow(
        promoInfo: com.mobile.oway.myapplication.paymentV2.response.allCheckouts.PromoInfo?,
        mPromoInfoResponse: FlightCheckoutResponse
    ) {
        val currencySymbol =
            OwayTravelApp.getInstance().getCurrency(this)
                .getCurrencyName()
        binding.layoutPriceDetail.layoutPromo.setVisibility(View.VISIBLE)
        val pricePopupCheckoutAdapter =
            PricePopupCheckoutAdapter(this, mPromoInfoResponse)
        // This local shadows the grandTotalAmount field, which this method leaves unchanged.
        val grandTotalAmount =
            HotelUtilV2.mAllCheckoutResponse.getRates().getDeal()
                .getGrandTotal()
        callConverterUSDApi(grandTotalAmount)
        binding.layoutPriceDetail.rvPriceBreakdown.setHasFixedSize(true)
        val linearLayoutManager =
            LinearLayoutManager(this@HotelPaymentActivityV2)
        binding.layoutPriceDetail.rvPriceBreakdown.setLayoutManager(linearLayoutManager)
        binding.layoutPriceDetail.rvPriceBreakdown.setAdapter(pricePopupCheckoutAdapter)
        // Each amount is shown as symbol, space, formatted amount. Tax and processing get a "+"
        // prefix, and discount and promo get a "-".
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
        // This total is overwritten further down with the mAllCheckoutResponse total, and the
        // later write is what stays on screen.
        binding.layoutPriceDetail.tvTotal.setText(
            currencySymbol + " " + TravelHelper.formatPriceForCurrencyCode(
                mPromoInfoResponse.getRates()
                    .getDeal()
                    .getTotal(), currencySymbol
            )
        )

        var isOnlyInsurance = 0
        // A promo whose amount is null is handled the same as no promo.
        if (promoInfo != null && promoInfo.getPromoAmount() != null) {
            promotionAmount = promoInfo.getPromoAmount().toDouble()
            com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2.discountApplied = "Yes"
            // toInt truncates toward zero, so a promo of 12.9 is recorded as 12.
            com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2.discountAmount = promotionAmount.toInt()
            isOnlyInsurance = promoInfo.getOnlyInsurance()
            // The label shows whatever is currently typed in the promo field, in parentheses, e.g.
            // "(ABC)".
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
            // Each row is anchored BELOW the one before it, so the rows form a chain under
            // layoutPriceRows. Anchoring the promo row last places it after insurance.
            var params: RelativeLayout.LayoutParams =
                binding.layoutPriceDetail.layoutInsurance.getLayoutParams() as RelativeLayout.LayoutParams
            params.addRule(RelativeLayout.BELOW, binding.layoutPriceDetail.layoutPriceRows.getId())
            binding.layoutPriceDetail.layoutInsurance.setLayoutParams(params)
            params = binding.layoutPriceDetail.layoutPromo.getLayoutParams() as RelativeLayout.LayoutParams
            params.addRule(RelativeLayout.BELOW, binding.layoutPriceDetail.layoutInsurance.getId())
            binding.layoutPriceDetail.layoutPromo.setLayoutParams(params)
        } else {
            // Default order: the promo row directly under the price rows, then insurance under the
            // promo row.
            var params: RelativeLayout.LayoutParams =
                binding.layoutPriceDetail.layoutPromo.getLayoutParams() as RelativeLayout.LayoutParams
            params.addRule(RelativeLayout.BELOW, binding.layoutPriceDetail.layoutPriceRows.getId())
            binding.layoutPriceDetail.layoutPromo.setLayoutParams(params)
            params = binding.layoutPriceDetail.layoutInsurance.getLayoutParams() as RelativeLayout.LayoutParams
            params.addRule(RelativeLayout.BELOW, binding.layoutPriceDetail.layoutPromo.getId())
            binding.layoutPriceDetail.layoutInsurance.setLayoutParams(params)
        }

        val finalFromVipDiscountedAmount = HotelUtilV2.mAllCheckoutResponse.getRates().getDeal().getTotal()
        binding.layoutPriceDetail.tvTotal.setText(
            currencySymbol + " " + TravelHelper.formatPriceForCurrencyCode(finalFromVipDiscountedAmount, currencySymbol)
        )
        binding.layoutBottomPrice.tvGrandTotal.setText(
            currencySymbol + " " + TravelHelper.formatPriceForCurrencyCode(grandTotalAmount, currencySymbol)
        )

        // The exchange rate is shown only when the inventory currency matches the currency
        // selected in the app.
        if (HotelUtilV2.mAllCheckoutResponse.getRates().getInventory().getCurrencyCode()
            == OwayTravelApp.getInstance().getCurrencyCode(this)
        ) {
            calculateToExchangeCurrencyAmount(
                grandTotalAmount,
                HotelUtilV2.mAllCheckoutResponse.getRates().getDeal().getTotal()
            )
        }

        // Whether the insurance row is visible depends only on isCheckInsuranceInfo.
        // isOnlyInsurance only changes where the row sits.
        if (HotelUtilV2.isCheckInsuranceInfo) {
            binding.layoutPriceDetail.layoutInsurance.setVisibility(View.VISIBLE)
            binding.layoutPriceDetail.tvInsuranceLabel.setText(getString(ResourceIds2.insuranceLabel))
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
     * This repeats the currency check, so callers other than calculatePriceAndShow also reach
     * showInventoryRate only when the currencies match.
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

}
