package com.mobile.oway.myapplication.hotelV2.activity

import android.util.Log
import android.view.View
import android.view.animation.Animation

import com.google.gson.Gson
import com.mobile.oway.myapplication.bus.response.Payable
import com.mobile.oway.myapplication.flightV3.fragment.DeliveryDetailsFragment
import com.mobile.oway.myapplication.flightV3.request.orderInsert.DeliveryInfo
import com.mobile.oway.myapplication.flightV3.request.prepareBooking.ContactInfo
import com.mobile.oway.myapplication.flightV4.activity.BaseFlightActivityV4
import com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4
import com.mobile.oway.myapplication.hotel.request.orderInsert.OrderInsertRequest
import com.mobile.oway.myapplication.hotel.request.orderUpdate.OrderUpdateRequest
import com.mobile.oway.myapplication.hotel.response.createBooking.CreateBookingResponse
import com.mobile.oway.myapplication.hotel.response.orderInsert.OrderInsertResponse
import com.mobile.oway.myapplication.hotel.response.orderUpdate.OrderUpdateResponse
import com.mobile.oway.myapplication.hotel.response.payment.MakePaymentResponse
import com.mobile.oway.myapplication.hotelV2.fragment.HotelEditGuestDialogFragment
import com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2
import com.mobile.oway.myapplication.model.request.insurance.InsuranceOrderInsertRequest
import com.mobile.oway.myapplication.model.response.insurance.InsuranceOrderInsertResponse
import com.mobile.oway.myapplication.model.response.insurance.InsuranceSearchResponse
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.TravlellerInsuranceInfo
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.Deal
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.Inventory
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.Rates

import app.adapter.PaymentMethodAdapter

import api.ApiClient

import app.config2.AnalyticsEvents
import app.config2.AnalyticsLogger
import app.config2.AppConfig
import app.config2.TravelHelper

import app.currency.ApiCallback

import app.res2.ResourceIds2

import app.api.HotelApiClient

class HotelPaymentActivityV2 : BaseFlightActivityV4(),
    PaymentMethodAdapter.PaymentMethodListener,
    DeliveryDetailsFragment.DeliveryInfoListener,
    HotelEditGuestDialogFragment.DoneClickListener {

    private var bottomDown: Animation? = null


    /**
     * This is one step in the booking chain. The payment call runs only after the insurance order
     * insert succeeds, and it receives the same three objects passed in here.
     */
    private fun callOrderInsuranceInsertAPI(
        orderInsertResponse: OrderInsertResponse,
        orderInsertRequest: OrderInsertRequest,
        createBookingResponse: CreateBookingResponse
    ) {

        // make insurance order insert api
        val request = InsuranceOrderInsertRequest()
        request.userTypeId = orderInsertResponse.userTypeId
        request.channelType = HotelUtilV2.HOTEL_V2_CHANNEL_TYPE
        request.subChannelType = HotelUtilV2.HOTEL_V2_SUB_CHANNEL_TYPE
        request.productId = FlightUtilV4.insuranceProductId
        request.tripType = 1
        request.userId = orderInsertResponse.userId
        // Only "foreigner" is renamed, to "foreign". Every other nationality value passes through
        // unchanged.
        request.fareType = if (HotelUtilV2.detailRequest.nationality == "foreigner") "foreign"
        else HotelUtilV2.detailRequest.nationality
        request.model = "inpath"
        request.insReferId = orderInsertResponse.orderId
        request.paymentCategoryId = orderInsertResponse.paymentCategoryId
        request.paymentSubCategoryId = orderInsertResponse.paymentSubCategoryId
        request.walletCurrency = orderInsertRequest.walletCurrency

        // Category 5 with sub-category 19 is the only case that sends delivery details.
        // callOrderUpdateAPI checks the same pair to send paydollarPRN as null. Keep the two
        // checks matching.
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
        val contactInfo = ContactInfo()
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

        // Only the first passenger is insured, as the single adult. An empty
        // passengerInfoArrayList throws here before any request is sent. The child and infant
        // lists always go out empty.
        val passengerInfo = HotelUtilV2.mBookingInfo.passengerInfoArrayList[0]

        val trInfo = TravlellerInsuranceInfo()

        val iAdult = TravlellerInsuranceInfo.Adult()

        val iDataObj = InsuranceSearchResponse.DataObj()
        val infoList = ArrayList<InsuranceSearchResponse.DataObj>()

        iAdult.gender = (passengerInfo.gender)
        iAdult.beneficiaryName =
            (passengerInfo.beneficiaryFirstName + " " + passengerInfo.beneficiaryLastName)
        // The "+" is stripped from the code before joining, so "+95" and "912345" become
        // "95912345".
        iAdult.beneficiaryPhoneNumber =
            passengerInfo.beneficiaryPhoneCode.replace("+", "") +
                    passengerInfo.beneficiaryPhoneNo
        iAdult.firsName = (passengerInfo.firstName)
        iAdult.lastName = (passengerInfo.lastName)

        // Local orders send the NRC fields. All others send passportNRC and citizen instead, never
        // both sets.
        if (orderInsertRequest.regionType == "local") {
            iAdult.nrcNumber =(passengerInfo.nrcNumber)
            iAdult.nrcType = (passengerInfo.nrcTypeCodeText)
            iAdult.nrcRegionNumber = (passengerInfo.nrcCityText)
        } else {
            iAdult.passportNRC = (passengerInfo.passportNRC)
            iAdult.citizen = (passengerInfo.citizen)
        }

        Log.e("TAG", "passenger info ==" + Gson().toJson(passengerInfo))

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

        // Prices are summed per age group across all rate entries. For example, adult deal prices
        // 10.0 and 12.5 plus one child at 5.0 give adultPrice 22.5, childPrice 5.0 and total 27.5.
        // Each currency is taken from the last adult entry only. With no adult entries both
        // currencies stay empty.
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

                // The order insert result is stored only on insurance success, just before the
                // payment call.
                mOrderInsertResponse = orderInsertResponse

                callMakePaymentApi(orderInsertResponse, createBookingResponse, orderInsertRequest)
            }

            // On failure the chain stops here and no payment call is made.
            override fun fail(message: String) {
                hideLoadingDialog(this@HotelPaymentActivityV2)
                showSnackBar(binding.bottomLayout, message)
            }
        })
    }

    /**
     * The icon is hidden at once, but the label is removed only when bottomDown ends. bottomDown
     * must be assigned before this runs, or the !! throws.
     */
    private fun hidePriceLayout() {
        binding.headerSection.iconThree.setVisibility(View.INVISIBLE)
        binding.headerSection.iconThree.startAnimation(bottomDown)
        // The listener is set after startAnimation. The end callback still fires, because the
        // animation only runs on a later frame.
        bottomDown!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                binding.headerSection.labelThree.setVisibility(View.GONE)
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
    }
    private fun clickPayNowBtn() {
        // Both payment ids must be set before anything else happens. Otherwise only a prompt is
        // shown.
        if (checkSelectedPayment()) {
            // When isNotiMessage is set, the dialog is shown instead of booking. The analytics
            // event and callCreateBookingApi run only on the other branch.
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
            showSnackBar(binding.bottomLayout, this.getString(ResourceIds2.selectPaymentMethodMessage))
        }
    }

    /**
     * A payment counts as selected only when both the category id and the sub-category id are
     * non-null.
     */
    private fun checkSelectedPayment(): Boolean {
        return if (selectedCardCategoryId != null && selectedCardSubCategoryId != null) {
            true
        } else false
    }

    private fun callOrderUpdateAPI(
        makePaymentResponse: MakePaymentResponse,
        createBookingResponse: CreateBookingResponse
    ) {
        val request = OrderUpdateRequest()
        request.apiKey = AppConfig.cryptoKeyOne
        request.channelType = HotelUtilV2.HOTEL_V2_CHANNEL_TYPE
        request.orderId = makePaymentResponse.payResponse.orderId
        request.orderStatus = makePaymentResponse.payResponse.orderStatus
        request.pnrNumber = null
        // For category 5 / sub-category 19 the PRN is always sent as null, whatever
        // makePaymentResponse holds.
        request.paydollarPRN = if (selectedCardSubCategoryId != null && selectedCardSubCategoryId == 19
            && selectedCardCategoryId != null && selectedCardCategoryId == 5
        ) null else makePaymentResponse.payResponse.paydollarPRN
        request.paymentStatus = makePaymentResponse.payResponse.paymentStatus
        request.paymentCategoryId = makePaymentResponse.payResponse.paymentCategoryId
        request.paymentSubCategoryId = makePaymentResponse.payResponse.paymentSubCategoryId
        request.productId = makePaymentResponse.payResponse.productId

        // The source is compared case-insensitively. Only this path sets merchantStatus. Every
        // other source is sent as "OWAYDB" with merchantStatus left unset.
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

                // detailResponse is read again when the response arrives, so the path chosen here
                // follows its current source. For the HotelUtilV2.agodaSource path, the insurance
                // update runs only when isCheckInsuranceInfo is set; otherwise the order goes
                // straight to confirmation. All other sources go to callMTMOrderUpdate with the
                // request just sent.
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

            // A failed update hides the loader and shows the message. No confirm, insurance or MTM
            // call follows.
            override fun fail(message: String) {
                hideLoadingDialog(this@HotelPaymentActivityV2)
                showSnackBar(binding.bottomLayout, message)
            }
        })
    }

    companion object {
        @JvmField
        var selectedCardCategoryId: Int? = null
        @JvmField
        var selectedCardSubCategoryId: Int? = null


        /**
         * isNotiMessage is private to this class, so only code in this class can change it.
         */
        private var isNotiMessage = false
    }
}
