package com.mobile.oway.myapplication.hotelV2.activity

import android.content.Intent
import android.util.Log

import com.google.gson.Gson
import com.mobile.oway.myapplication.OwayTravelApp
import com.mobile.oway.myapplication.flightV3.fragment.FlightGuestFragment
import com.mobile.oway.myapplication.flightV4.activity.BaseFlightActivityV4
import com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4
import com.mobile.oway.myapplication.hotel.activity.HotelPaymentWebviewActivity
import com.mobile.oway.myapplication.hotel.request.detailRequest.DetailRequest
import com.mobile.oway.myapplication.hotel.request.orderConfirm.OrderConfirmRequest
import com.mobile.oway.myapplication.hotel.request.orderInsert.OrderInsertRequest
import com.mobile.oway.myapplication.hotel.request.orderUpdate.OrderUpdateRequest
import com.mobile.oway.myapplication.hotel.request.payment.MakePaymentRequest
import com.mobile.oway.myapplication.hotel.response.createBooking.CreateBookingResponse
import com.mobile.oway.myapplication.hotel.response.detailResponse.DetailResponse
import com.mobile.oway.myapplication.hotel.response.mtmOrderUpdate.MtmOrderUpdateRequest
import com.mobile.oway.myapplication.hotel.response.mtmOrderUpdate.MtmOrderUpdateResponse
import com.mobile.oway.myapplication.hotel.response.orderConfirm.OrderConfirmResponse
import com.mobile.oway.myapplication.hotel.response.orderInsert.ExchangeTotalAmount
import com.mobile.oway.myapplication.hotel.response.orderInsert.OrderInsertResponse
import com.mobile.oway.myapplication.hotel.response.payment.MakePaymentResponse
import com.mobile.oway.myapplication.hotelV2.fragment.HotelEditGuestDialogFragment
import com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2
import com.mobile.oway.myapplication.model.request.insurance.InsuranceUpdateRequest
import com.mobile.oway.myapplication.model.response.insurance.InsuranceUpdateResponse

import app.adapter.PaymentMethodAdapter

import api.ApiClient

import app.config2.AnalyticsEvents
import app.config2.AnalyticsLogger
import app.config2.AppConfig
import app.config2.TravelHelper

import app.res2.DrawableRes
import app.res2.ResourceIds2

import app.api.HotelApiClient

import app.currency.ApiCallback

class HotelPaymentActivityV2 : BaseFlightActivityV4(),
    PaymentMethodAdapter.PaymentMethodListener,
    FlightGuestFragment.CardDetailListener,
    HotelEditGuestDialogFragment.DoneClickListener {

    private var groupOfPayment: String? = null

    /**
     * Fetches hotel detail using the stored search values, saves the request and response in
     * HotelUtilV2, then opens HotelDetailActivityV2. The loading dialog is hidden first in both
     * callbacks.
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

        // Only the app language code "mm" maps to "my"; every other language sends "en".
        mHotelDetailRequest.lang = if(OwayTravelApp.instance.languageCode == "mm")"my" else "en"


        // A saved search request decides the region. sourceCountry is checked only when that
        // request is null, so a non-foreign saved request never falls back to it.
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

        // Signed-in users with userCode AGT or SGT are sent as "A"; other users and guests are
        // sent as "C".
        if(OwayTravelApp.instance.getSignedInUser(this) != null){
            if(OwayTravelApp.instance.getSignedInUser(this)?.userCode.equals("AGT") || OwayTravelApp.instance.getSignedInUser(this)?.userCode.equals("SGT")){
                mHotelDetailRequest.userType = "A"
            }else{
                mHotelDetailRequest.userType = "C"
            }
        }else{
            mHotelDetailRequest.userType = "C"
        }

        // SGT users send their main agent's id and other users send their own. Guests leave userId
        // unset.
        if(OwayTravelApp.instance.getSignedInUser(this)!= null){
            if(OwayTravelApp.instance.getSignedInUser(this)?.userCode.equals("SGT")){
                mHotelDetailRequest.userId = OwayTravelApp.instance.getSignedInUser(this)?.decryptedMainAgentId
            }else{
                mHotelDetailRequest.userId = OwayTravelApp.instance.getSignedInUser(this)?.decryptedId
            }
        }

        // Stored before the call, so it is present even if the call fails.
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
                // Success needs both a response and its data, plus a null code. A non-null code
                // shows the callback message instead.
                if (detailResponse != null && detailResponse.data != null) {
                    if (detailResponse.code == null) {

                        //add extra bed value to guest
                        for(room in detailResponse.data.rooms){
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

                        // Saved after the extra-bed adjustment, so readers of detailResponse see
                        // the raised maxAdults.
                        HotelUtilV2.detailResponse = detailResponse
                        Log.d("TAG", "detail response==" + Gson().toJson(detailResponse))
                        val intent =
                            Intent(this@HotelPaymentActivityV2, HotelDetailActivityV2::class.java)
                        // If HotelDetailActivityV2 is already in the back stack, CLEAR_TOP
                        // finishes the activities above it, including this one.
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
                        this@HotelPaymentActivityV2.getString(ResourceIds2.notFoundDialogTitle),
                        this@HotelPaymentActivityV2.getString(ResourceIds2.notFoundDialogMessage),
                        this@HotelPaymentActivityV2.getString(ResourceIds2.dialogButtonText),
                        DrawableRes.alertIcon, false, null
                    )
                } else {
                    showSnackBar(binding.bottomLayout, message)
                }
            }
        })
    }


    /**
     * Reports insurance payment status for the order, then always continues to order confirmation.
     * The response content is not checked.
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
     * Sends the payment outcome to the order update endpoint. It then runs the insurance update
     * when insurance was chosen, otherwise goes straight to confirmation.
     */
    private fun callMTMOrderUpdate(
        makePaymentResponse: MakePaymentResponse,
        orderUpdateRequest: OrderUpdateRequest,
        bookingResponse: CreateBookingResponse?
    ){
        val mRequest = MtmOrderUpdateRequest().apply {
            apiKey = AppConfig.cryptoKeyTwo
            channelType = HotelUtilV2.HOTEL_V2_CHANNEL_TYPE
            // With a null bookingResponse, orderId stays unset.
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


                // Both branches end in callOrderConfirmAPI with the same payment response.
                if(HotelUtilV2.isCheckInsuranceInfo)
                    callInsuranceUpdateApi(orderUpdateRequest, makePaymentResponse)
                else
                    callOrderConfirmAPI(makePaymentResponse)
            }

        })
    }

    /**
     * Builds the payment request from the inserted order. "in_app" pays through the API; any other
     * group opens the webview.
     */
    private fun callMakePaymentApi(
        response: OrderInsertResponse,
        bookingResponse: CreateBookingResponse,
        request: OrderInsertRequest
    ) {
        // Unmatched currencies stay 0.0. For example, USD grandTotal 100 with an exchange entry of
        // MMK 210000 gives usd 100, mmk 210000, sgd 0.
        var mgrandTotalInKyat = 0.0
        var mgrandTotalInUsd = 0.0
        var mgrandTotalInSgd = 0.0
        if (response.currencyCode == "USD") {
            mgrandTotalInUsd = response.grandTotal.toDouble()
        } else if (response.currencyCode == "MMK") {
            mgrandTotalInKyat = response.grandTotal.toDouble()
        }

        // add order conversion
        for (amount: ExchangeTotalAmount in response.exchangeTotalAmount) {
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


        val mRequest = MakePaymentRequest().apply {
            this.version = "v2"
            this.topUpFlag = false
            this.apiKey = AppConfig.authKeyQuaternary
            this.channelType = HotelUtilV2.HOTEL_V2_CHANNEL_TYPE
            this.subChannelType = HotelUtilV2.HOTEL_V2_SUB_CHANNEL_TYPE
            this.contactEmail = HotelUtilV2.mBookingInfo.contactInfo.email
            // Only the email is sent as contact; the name goes empty.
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
            this.standAlone = true
        }

        // category 6 / sub-category 25 also carries the wallet currency and rates
        if(selectedCardCategoryId != null && selectedCardCategoryId == 6
            && selectedCardSubCategoryId != null && selectedCardSubCategoryId == 25){
            mRequest.walletCurrency = request.walletCurrency
            mRequest.rates = request.rates
        }

        if("production".equals("development", ignoreCase = false))
        TravelHelper.logLongMessage(Gson().toJson(mRequest), "makePaymentRequest")

        // A null or non-"in_app" groupOfPayment takes the webview branch.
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

                // The 6/25 pair skips the order update and confirms directly; every other method
                // goes through callOrderUpdateAPI.
                if(selectedCardCategoryId != null && selectedCardCategoryId == 6
                    && selectedCardSubCategoryId != null && selectedCardSubCategoryId == 25){

                    callOrderConfirmAPI(response)

                }else{
                    callOrderUpdateAPI(response, bookingResponse)
                }
            }
        })
        }else{

            // No API call is pending on this branch, so the dialog is closed before handing off.
            hideLoadingDialog(this@HotelPaymentActivityV2)
            val i = Intent(this, HotelPaymentWebviewActivity::class.java)
            // Set on HotelUtilV2 because these values are not among the extras.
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
     * Confirms the order by the paid orderId, stores the result in HotelUtilV2 and opens the
     * e-ticket screen.
     */
    private fun callOrderConfirmAPI(response: MakePaymentResponse) {

        val mRequest = OrderConfirmRequest().apply {
            apiKey = AppConfig.cryptoKeyOne
            channelType = HotelUtilV2.HOTEL_V2_CHANNEL_TYPE
            orderId = response.payResponse.orderId
            // The 6/25 pair sends emailFlag 0; all other methods send 1.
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

                // Stored before starting HotelETicketActivityV2, since nothing is passed in the
                // intent.
                HotelUtilV2.mOrderConfirmResponse = confirmResponse
                HotelUtilV2.subCatogoryId = selectedCardSubCategoryId
                HotelUtilV2.isNotiMessage = isNotiMessage
                val intent = Intent(this@HotelPaymentActivityV2,HotelETicketActivityV2::class.java)
                startActivity(intent)
            }

        })
    }

    /**
     * Companion state outlives any single instance of this activity. The category and sub-category
     * pair picks the payment path and the emailFlag.
     */
    companion object {
        var isNotiMessage = false
        @JvmField
        var selectedCardSubCategoryId:Int? = null
        @JvmField
        var selectedCardCategoryId:Int? = null
    }


}
