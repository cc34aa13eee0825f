package com.mobile.oway.myapplication.hotelV2.activity

import app.adapter.PaymentMethodAdapter
import app.api.HotelApiClient
import app.currency.ApiCallback
import app.config2.AppConfig
import app.config2.TravelHelper
import com.google.gson.Gson
import com.mobile.oway.myapplication.OwayTravelApp
import com.mobile.oway.myapplication.flightV3.fragment.FlightGuestFragment
import com.mobile.oway.myapplication.flightV3.request.orderInsert.DeliveryInfo
import com.mobile.oway.myapplication.flightV4.activity.BaseFlightActivityV4
import com.mobile.oway.myapplication.hotel.request.orderInsert.ChildAndExtraBedPolicy
import com.mobile.oway.myapplication.hotel.request.orderInsert.HotelAmenity
import com.mobile.oway.myapplication.hotel.request.orderInsert.OrderInsertRequest
import com.mobile.oway.myapplication.hotel.request.orderInsert.TravelerInfo
import com.mobile.oway.myapplication.hotel.response.createBooking.CreateBookingResponse
import com.mobile.oway.myapplication.hotel.response.orderInsert.OrderInsertResponse
import com.mobile.oway.myapplication.hotelV2.fragment.HotelEditGuestDialogFragment
import com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2
import com.mobile.oway.myapplication.model.response.authentication.GetUserResponse

/**
 * Payment screen for the revamped hotel flow; it receives payment-method, card-detail and
 * edited-guest callbacks.
 */
class HotelPaymentActivityV2 : BaseFlightActivityV4(), PaymentMethodAdapter.PaymentMethodListener, FlightGuestFragment.CardDetailListener, HotelEditGuestDialogFragment.DoneClickListener {
    companion object {
        /**
         * This is static through the companion, so the selection outlives the activity instance
         * and is visible to Java as a plain field. It is read when the order request is built.
         */
        @JvmField
        var selectedCardCategoryId: Int? = null
        @JvmField
        var selectedCardSubCategoryId: Int? = null
    }

    private var mDeliveryInfo: DeliveryInfo? = null

    private var signedInUser: GetUserResponse? = null


    /**
     * Builds the order-insert request from the booking state held in HotelUtilV2 and the selected
     * payment ids, then submits it. The loading dialog is hidden here only on failure; on success
     * the next step takes over.
     */
    private fun callOrderInsertAPI(mCreateBookingResponse: CreateBookingResponse?) {

        val orderInsertRequest = OrderInsertRequest()
        orderInsertRequest.adults = HotelUtilV2.detailRequest.adults
        orderInsertRequest.children = HotelUtilV2.detailRequest.children
        orderInsertRequest.childAge = HotelUtilV2.detailRequest.childAge
        orderInsertRequest.apiKey = AppConfig.CryptoKeyOne
        orderInsertRequest.feature = HotelUtilV2.hotelRevampFeature
        orderInsertRequest.channelType = HotelUtilV2.HOTEL_V2_CHANNEL_TYPE
        orderInsertRequest.subChannelType = HotelUtilV2.HOTEL_V2_SUB_CHANNEL_TYPE
        // "foreigner" is renamed to "foreign"; every other nationality value passes through
        // unchanged.
        orderInsertRequest.fareType =
            if (HotelUtilV2.detailRequest.nationality == "foreigner") "foreign" else HotelUtilV2.detailRequest.nationality

        if (mCreateBookingResponse != null) {
            // Without a booking response, mtmOrderId stays unset.
            orderInsertRequest.mtmOrderId = mCreateBookingResponse.data.orderId
        }

        // The source is matched case-insensitively. A null source takes the local path with
        // regionType "local".
        if (HotelUtilV2.detailResponse.data.source != null && HotelUtilV2.detailResponse.data.source.equals(HotelUtilV2.agodaSource, true)) {
            orderInsertRequest.merchantStatus = "Processing"
            orderInsertRequest.merchantReference = HotelUtilV2.detailResponse.data.searchId
            orderInsertRequest.marchantBooking = Gson().toJson(HotelUtilV2.checkReservationRequest)
            orderInsertRequest.regionType = HotelUtilV2.detailResponse.data.owayExclusives.region
        } else {
            orderInsertRequest.regionType = "local"
        }

        orderInsertRequest.paymentCategoryId = selectedCardCategoryId
        orderInsertRequest.paymentSubCategoryId = selectedCardSubCategoryId
        orderInsertRequest.productId = 1
        orderInsertRequest.internationalHotelVersion = "JSON"
        orderInsertRequest.saleTransaction = TravelHelper.searchMode
        orderInsertRequest.firstName = ""
        orderInsertRequest.lastName = ""
        orderInsertRequest.contactEmail = HotelUtilV2.mBookingInfo.contactInfo.email
        orderInsertRequest.contactTitle = ""
        // Integer.parseInt throws NumberFormatException unless phoneCode is a plain integer such
        // as "95", so the contact code must be validated before this runs.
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

            if (travel.isIS_NRC_LAYOUT) {
                travelerInfo.nrcNumber = travel.nrcNumber
            } else {
                travelerInfo.passportNumber = travel.passportNRC
            }

            // This must stay after the NRC/passport branch. For the Agoda source, it blanks
            // nrcNumber even for NRC travellers, leaving only passportNumber, which is unset for
            // them.
            if (HotelUtilV2.detailResponse.data.source != null && HotelUtilV2.detailResponse.data.source.equals(HotelUtilV2.agodaSource, true)) {
                travelerInfo.nrcNumber = ""
            }

            travelerInfo.countryCode = Integer.parseInt(HotelUtilV2.mBookingInfo.contactInfo.phoneCode)

            if (travel.citizen != null && travel.citizen.isNotEmpty()) {
                travelerInfo.countryOfPassport = travel.citizen
            } else {
                // Without a citizen value, the fallback is picked by fare type: "local" (any case)
                // gives "Myanmar", anything else "Foreigner".
                travelerInfo.countryOfPassport = if (HotelUtilV2.selectedFareType.equals("local", true)) "Myanmar" else "Foreigner"
            }

            travelerInfo.contactNumber = HotelUtilV2.mBookingInfo.contactInfo.phoneNumber
            travelerInfoList.add(travelerInfo)
        }

        orderInsertRequest.travelerInfo = travelerInfoList
        // Delivery info is only attached for category 5 / sub 19 when mDeliveryInfo was supplied.
        // A null address becomes "", and a null city leaves both city and township unset.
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
                        // township has no separate source, so it repeats the city.
                        info.city = mDeliveryInfo!!.city
                        info.township = mDeliveryInfo!!.city
                    }
                    info.phoneCode = Integer.parseInt(mDeliveryInfo!!.phoneCode)
                    info.phoneNumber = mDeliveryInfo!!.phoneNumber

                    orderInsertRequest.deliveryInfo = info
                }
            }

        }
        // The wallet currency is only set for category 6 / sub 25. CUS is always MMK, AGT and SGT
        // follow the checkbox, and any other user code leaves walletCurrency unset. signedInUser
        // must be non-null here or !! throws.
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

        // This mutates the shared HotelUtilV2.hotelInfos objects in place, and the same list is
        // sent as hotelInfo below. Every call overwrites the special request and check-in time and
        // zeroes the deal and inventory processing amounts and fees.
        for (i in HotelUtilV2.hotelInfos.indices) {
            HotelUtilV2.hotelInfos[i].specialRequest = HotelUtilV2.mBookingInfo.contactInfo.specialRequest
            HotelUtilV2.hotelInfos[i].estimateCheckInTime = HotelUtilV2.mBookingInfo.contactInfo.estimatedCheckInTime
            HotelUtilV2.hotelInfos[i].deal.paymentProcessingAmount = 0.0
            HotelUtilV2.hotelInfos[i].deal.paymentProcessingFee = 0.0
            HotelUtilV2.hotelInfos[i].inventory.paymentProcessingAmount = 0.0
            HotelUtilV2.hotelInfos[i].inventory.paymentProcessingFee = 0.0

            if (HotelUtilV2.detailResponse.data.source != null && HotelUtilV2.detailResponse.data.source.equals(HotelUtilV2.agodaSource, true)) {
                HotelUtilV2.hotelInfos[i].hotelCountryCode = HotelUtilV2.detailResponse.data.location.countryCode
                HotelUtilV2.hotelInfos[i].hotelCountryName = HotelUtilV2.detailResponse.data.location.countryName
                val policy = ChildAndExtraBedPolicy()

                val list = java.util.ArrayList<ChildAndExtraBedPolicy>()

                // Only the first policy is used, and policies must be non-empty or this indexing
                // throws. If childAndExtraBedPolicies is null, an empty list is still assigned.
                policy.description = HotelUtilV2.detailResponse.data.policies[0].description
                policy.childDescription = HotelUtilV2.detailResponse.data.policies[0].childDescription

                if (HotelUtilV2.detailResponse.data.policies[0].childAndExtraBedPolicies != null) {
                    // Empty strings leave the field unset; any other non-numeric text makes toInt
                    // throw NumberFormatException.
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
                // Non-Agoda hotels only get the star rating, sent as text.
                HotelUtilV2.hotelInfos[i].starRating = HotelUtilV2.detailResponse.data.ratings.stars.toString()
            }

        }

        orderInsertRequest.hotelInfo = HotelUtilV2.hotelInfos
        orderInsertRequest.mBankingInfo = null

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
            // Only the first promo entry is checked, and a null code counts as 0, so it is not
            // sent.
            promoCode = HotelUtilV2.mAllCheckoutResponse.promoInfo[0].code ?: 0
        }

        if (promoCode == 200) {
            val promoInfoList: MutableList<com.mobile.oway.myapplication.hotel.request.orderInsert.PromoInfo> = ArrayList()
            val info = com.mobile.oway.myapplication.hotel.request.orderInsert.PromoInfo()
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
            // Any code other than AGT, SGT or EMP, including CUS, is sent as customer type 2.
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
            // Guests have no signed-in account, so the id comes from the guest registration
            // response.
            orderInsertRequest.userId = HotelUtilV2.mGuestRegisterResponse.guestId
            orderInsertRequest.userTypeId = 1
        }

        orderInsertRequest.rates = HotelUtilV2.mAllCheckoutResponse.rates

        if ("production".equals("development", false)) {
            TravelHelper.logLongMessage(Gson().toJson(orderInsertRequest), "orderInsertRequest")
        }

        HotelApiClient.insertOrder(orderInsertRequest, object : ApiCallback<OrderInsertResponse>() {
            override fun success(statusCode: Int, statusMessage: String?, response: OrderInsertResponse?) {
                if ("production".equals("development", false)) {
                    TravelHelper.logLongMessage(Gson().toJson(response), "orderInsertResponse")
                }

                // On code 200, insurance insertion runs first when it was selected; otherwise
                // payment starts straight away. Any other code ends the flow with the server
                // message stripped of HTML.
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

}
