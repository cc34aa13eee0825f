package com.mobile.oway.myapplication.hotelV2.activity

import android.view.View
import android.view.animation.Animation
import com.bumptech.glide.Glide
import com.mobile.oway.myapplication.OwayTravelApp
import com.mobile.oway.myapplication.flightV3.fragment.CardDetailFragment
import com.mobile.oway.myapplication.flightV3.request.orderInsert.DeliveryInfo
import com.mobile.oway.myapplication.flightV3.request.orderInsert.MBankingInfo
import com.mobile.oway.myapplication.flightV4.activity.BaseFlightActivityV4
import com.mobile.oway.myapplication.flightV4.fragment.adapter.ChoosePaymentTypeAdapterV4
import com.mobile.oway.myapplication.hotel.request.detailRequest.DetailRequest
import com.mobile.oway.myapplication.hotel.response.orderInsert.OrderInsertResponse
import com.mobile.oway.myapplication.hotelV2.fragment.HotelEditGuestDialogFragment
import com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2
import com.mobile.oway.myapplication.model.response.authentication.GetUserResponse
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.PromoInfo
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.GroupPaymentMethodInfo
import app.ui.binding.DetailBinding2
import app.adapter.PaymentMethodAdapter
import api.PassengerEntry
import app.config2.AnalyticsEvents
import app.config2.AnalyticsLogger
import app.res2.ColorRes
import app.res2.DrawableRes
import app.res2.ResourceIds2

class HotelPaymentActivityV2 : BaseFlightActivityV4(),
    PaymentMethodAdapter.PaymentMethodListener,
    CardDetailFragment.CardDetailListener,
    HotelEditGuestDialogFragment.DoneClickListener {

    lateinit var binding: DetailBinding2
    var adapter: ChoosePaymentTypeAdapterV4? = null

    var bottomUp: Animation? = null
    var bottomDown: Animation? = null


    var mItemTraveller = PassengerEntry()

    var signedInUser: GetUserResponse? = null

    lateinit var searchRequest: DetailRequest
    var mOrderInsertResponse: OrderInsertResponse? = null


    private var mBankingInfo: MBankingInfo? = null
    var mDeliveryInfo: DeliveryInfo? = null
    var groupOfPayment: String? = null

    var grandTotalAmount: Double = 0.0
    var totalAmtWallet: Double = 0.0
    var totalAmtUSDWallet: Double = 0.0
    var promoInfoRequest: PromoInfo? = null
    var promotionAmount: Double = 0.0

    override fun onResume() {
        super.onResume()
        AnalyticsLogger.logBasicEvent(AnalyticsEvents.hotelCheckoutPaymentScreen, AnalyticsEvents.pageParam, this)
        // No card selected: reset the promo code input and reload checkout with the default card
        if (selectedCardCategoryId == null && selectedCardSubCategoryId == null) {
            binding.emptyLayout.visibility = View.GONE
            binding.listView.visibility = View.VISIBLE
            binding.errorText.text = ""
            binding.searchInput.setText("")
            binding.searchInput.isFocusable = true
            binding.searchInput.isFocusableInTouchMode = true
            binding.searchInput.setBackgroundResource(DrawableRes.bgPromoCodeInput)
            promotionAmount = 0.0
            promoInfoRequest = null
            binding.submitButton.text = resources.getString(ResourceIds2.applyPromoLabel)
            callAllCheckoutApiForCardChanged(5, 19, true)
        }

    }

    /**
     * Null is stored as given, clearing any previous delivery info.
     */
    override fun setDeliveryInfo(mDeliveryInfo: DeliveryInfo?) {
        this.mDeliveryInfo = mDeliveryInfo
    }

    override fun setMBankingInfo(mBankingInfo: MBankingInfo?) {
        this.mBankingInfo = mBankingInfo
    }

    companion object {
        @JvmField
        var selectedCardCategoryId: Int? = null
        @JvmField
        var selectedCardSubCategoryId: Int? = null
        var isNotiMessage = false
    }

    override fun setPaymentEditData(items: GroupPaymentMethodInfo.Items?) {
        // Switches from the payment list to the selected-payment view, the reverse of the reset
        // done in onResume.
        binding.emptyLayout.visibility = View.VISIBLE
        binding.listView.visibility = View.GONE
        binding.customTwo.visibility = View.GONE
        binding.customOne.visibility = View.GONE
        // Throws NullPointerException when the listener passes null, before any binding changes
        // after the visibility switch.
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
            setContinueBgColor(ColorRes.continueEnabledBg, ColorRes.continueEnabledText)
        } else {
            setContinueBgColor(ColorRes.continueDisabledBg, ColorRes.continueDisabledText)
        }

        // Stored in the companion, so the flag stays set for later instances until another payment
        // is chosen.
        isNotiMessage = items.isNotiMessage
        // A null link leaves HotelUtilV2.linkObject holding the link from an earlier selection
        // rather than clearing it.
        if (items.link != null) {
            HotelUtilV2.linkObject = items.link
        }

        if (items.isNotiMessage) {
            binding.headerSection.searchInput.text = stripHtml(getString(ResourceIds2.paymentNotiMessage))
            binding.headerSection.searchInput.typeface =
                OwayTravelApp.getInstance().getInterRegularTypeface(this)
            binding.headerSection.iconOne.visibility = View.VISIBLE
        } else {
            // The header text set for a notification message is not cleared here, only the icon is
            // hidden.
            binding.headerSection.iconOne.visibility = View.GONE
        }
    }

}
