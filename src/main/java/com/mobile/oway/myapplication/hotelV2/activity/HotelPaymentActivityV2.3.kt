package com.mobile.oway.myapplication.hotelV2.activity

import android.widget.Toast
import app.adapter.PaymentMethodAdapter
import app.api.HotelApiClient
import app.config2.AnalyticsEvents
import app.config2.AnalyticsLogger
import app.config2.ApiConstants
import app.config2.TravelHelper
import app.currency.ApiCallback
import app.res2.DrawableRes
import app.res2.ResourceIds2
import com.google.gson.Gson
import com.mobile.oway.myapplication.OwayTravelApp
import com.mobile.oway.myapplication.flightV3.fragment.DeliveryDetailsFragment
import com.mobile.oway.myapplication.flightV3.request.orderInsert.DeliveryInfo
import com.mobile.oway.myapplication.flightV4.activity.BaseFlightActivityV4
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
import com.mobile.oway.myapplication.hotel.response.checkReservation.CheckReservationResponse
import com.mobile.oway.myapplication.hotel.response.createBooking.CreateBookingResponse
import com.mobile.oway.myapplication.hotelV2.fragment.HotelEditGuestDialogFragment
import com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2
import java.util.Locale

/**
 * Payment screen for hotel bookings. Acts as listener for payment method choice, delivery details
 * and guest edits, and submits the booking from the shared HotelUtilV2 state.
 */
class HotelPaymentActivityV2 : BaseFlightActivityV4(), PaymentMethodAdapter.PaymentMethodListener, DeliveryDetailsFragment.DeliveryInfoListener, HotelEditGuestDialogFragment.DoneClickListener {

    private var mDeliveryInfo: DeliveryInfo? = null

    companion object {
        @JvmField
        var selectedCardCategoryId: Int? = null
        @JvmField
        var selectedCardSubCategoryId: Int? = null
    }

    /**
     * Builds the booking from HotelUtilV2 and sends it. Local hotels go straight to createBooking;
     * all others go to checkReservation. Both paths lead to callOrderInsertAPI on success. The
     * loading dialog shown here is hidden only in the fail callbacks.
     */
    private fun callCreateBookingApi() {
        showLoadingDialog(this)

        // The primary traveller carries only contact data; name, passport and salutation stay
        // blank. Guest names go in the additional travellers instead.
        var traveller = Traveller()
        traveller.travelerAddress = ""
        traveller.travelerCity = ""
        // phoneCode must be a numeric string, or toInt() throws NumberFormatException before any
        // request is sent.
        traveller.travelerCountryCode = HotelUtilV2.mBookingInfo.contactInfo.phoneCode.toInt()
        traveller.travelerPhoneNumber = HotelUtilV2.mBookingInfo.contactInfo.phoneNumber
        // A non-empty citizen value wins. When it is null or empty, nationality comes from the
        // fare type: "local" in any case gives "Myanmar", anything else gives "Foreigner".
        if (HotelUtilV2.mBookingInfo.contactInfo.citizen != null && HotelUtilV2.mBookingInfo.contactInfo.citizen!!.isNotEmpty()) {
            traveller.travelerNationality = HotelUtilV2.mBookingInfo.contactInfo.citizen
        } else {
            traveller.travelerNationality = if (HotelUtilV2.selectedFareType.equals("local", true)) "Myanmar" else "Foreigner"
        }
        traveller.travelerEmail = HotelUtilV2.mBookingInfo.contactInfo.email
        traveller.travelerEstCheckinTime = HotelUtilV2.mBookingInfo.contactInfo.estimatedCheckInTime.toString().uppercase(Locale.getDefault())
        traveller.travelerPassport = ""
        traveller.travelerFirstName = ""
        traveller.travelerLastName = ""
        traveller.travelerSalutation = ""

        // Each passenger becomes one additional traveller. All of them reuse the contact's phone
        // and nationality rules, so they differ only in name, gender and passport.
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
            // passportNRC is used whenever it is non-null, even when empty. nrcNumber is the
            // fallback only for null.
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
            payment.authorizePayStatus = "fail"
            payment.paymentCategoryId = selectedCardCategoryId
            payment.paymentSubCategoryId = selectedCardSubCategoryId
            createBookingRequest.payment = payment
            // This writes into the shared HotelUtilV2.items in place, so the changes stay after
            // the call. Room image and type name are cleared on every item before sending.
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
                // With no delivery info, blank delivery fields and phone code 95 are sent.
                for (i in HotelUtilV2.items) {
                    i.deliveryBillingAddress = ""
                    i.deliveryCityName = ""
                    i.deliveryPhoneCode = 95
                    i.deliveryPhoneNumber = ""
                    i.specialRequest = HotelUtilV2.mBookingInfo.contactInfo.specialRequest
                    i.roomPrimaryImage = null
                    i.roomTypeName = null
                }
            }
            createBookingRequest.items = HotelUtilV2.items
            createBookingRequest.inventoryRates = HotelUtilV2.inventoryRates
            // Order user type comes from userCode. AGT and SGT give "Agent", EMP gives "Employee",
            // and any other or null code gives "Member". With no signed-in user the order is
            // "Guest" and uses the guest registration id.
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
            // Only the exact lower-case "foreigner" is renamed to "foreign". Every other
            // nationality value passes through unchanged.
            createBookingRequest.fareType = if (HotelUtilV2.detailRequest.nationality == "foreigner") "foreign" else HotelUtilV2.detailRequest.nationality
            // Amount, grand total and tax all come from the same checkout deal, so they agree with
            // what the checkout step priced.
            createBookingRequest.amount = HotelUtilV2.mAllCheckoutResponse.rates.deal.subTotal
            createBookingRequest.grandTotal = HotelUtilV2.mAllCheckoutResponse.rates.deal.grandTotal
            createBookingRequest.taxAmount = HotelUtilV2.mAllCheckoutResponse.rates.deal.taxAmount
            createBookingRequest.status = "Initialized"
            createBookingRequest.currencyCode = OwayTravelApp.getInstance().getCurrency(this).currencyName

            // Request/response logging is only active in development builds.
            if ("production".equals("development", false)) {
                TravelHelper.logLongMessage(Gson().toJson(createBookingRequest), "createBookingReq")
            }

            // On success the dialog stays up while the order insert runs. On failure it is hidden
            // and the server message is shown as a toast.
            HotelApiClient.createBooking(createBookingRequest, object : ApiCallback<CreateBookingResponse> {
                override fun success(responseCode: Int, message: String?, response: CreateBookingResponse) {
                    if ("production".equals("development", false)) {
                        TravelHelper.logLongMessage(Gson().toJson(response), "createBookingResponse")
                    }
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
            // The same user mapping as above, using single-letter types: A for AGT and SGT, E for
            // EMP, C for everyone else and for guests. decryptedId and guestId must be numeric, or
            // toInt() throws.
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
            // Sums numberOfRooms across the confirmed deal's rooms. For example, rooms of 2 and 1
            // give noOfRooms 3. Each numberOfRooms must parse as an Int.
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
            // Children and the age list are set only when the child count is above zero. Otherwise
            // both keep the request's defaults. One Age entry is added per childAge value, in
            // order.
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
            val hotel = Hotel()
            hotel.id = HotelUtilV2.detailResponse.data.id.toInt()
            val roomsArrayList = ArrayList<Room>()
            // Only selectedRooms[0] is put into the request. The list must be non-empty, or this
            // throws IndexOutOfBoundsException.
            val room = Room()
            room.name = HotelUtilV2.selectedRooms[0].roomType
            room.id = HotelUtilV2.selectedRooms[0].roomTypeId
            room.lineItemId = HotelUtilV2.selectedRooms[0].rate.lineItemId
            room.ratePlan = HotelUtilV2.selectedRooms[0].rate.ratePlan
            room.rateType = HotelUtilV2.selectedRooms[0].rate.rateType
            room.rateChannel = ""
            // promotionId is set only when present and non-zero. Otherwise the Room default is
            // left in place.
            if (HotelUtilV2.selectedRooms[0].rate.promotionId != null && HotelUtilV2.selectedRooms[0].rate.promotionId!!.toInt() != 0) {
                room.promotionId = HotelUtilV2.selectedRooms[0].rate.promotionId!!.toInt()
            }
            // The room currency is always sent as "USD", whatever currency is selected in the app.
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
            // areaCode is the first character of the phone number, so "912345" gives "9". An empty
            // phone number throws StringIndexOutOfBoundsException here.
            phone.areaCode = HotelUtilV2.mBookingInfo.contactInfo.phoneNumber.substring(0, 1)
            phone.countryCode = HotelUtilV2.mBookingInfo.contactInfo.phoneCode.toInt()
            phone.number = HotelUtilV2.mBookingInfo.contactInfo.phoneNumber
            contactInfo.phone = phone
            checkReservationRequest.contactInfo = contactInfo
            val travellerArrayList = ArrayList<TravellerInfo>()
            // One TravellerInfo per passenger, in the same order as passengerInfoArrayList. The
            // passenger's isoCode is used as the passport country.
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

            // The request is stored in HotelUtilV2 before the call goes out, so it is set whether
            // the call succeeds or fails.
            HotelUtilV2.checkReservationRequest = checkReservationRequest
            if ("production".equals("development", false)) {
                TravelHelper.logLongMessage(Gson().toJson(checkReservationRequest), "checkReservationRequest")
            }

            // A non-null response means the reservation check passed. A null response is read by
            // HTTP-style code: 452 price changed, 460 room unavailable, 461 hotel unavailable, and
            // anything else shows the generic error dialog.
            HotelApiClient.checkReservation(checkReservationRequest, object : ApiCallback<CheckReservationResponse> {
                override fun success(responseCode: Int, message: String?, response: CheckReservationResponse?) {
                    if (response != null) {
                        if ("production".equals("development", false)) {
                            TravelHelper.logLongMessage(Gson().toJson(response), "checkReservationResponse")
                        }
                        // This path has no CreateBookingResponse, so the order insert receives
                        // null.
                        callOrderInsertAPI(null)
                    } else {
                        when (responseCode) {
                            452 -> {
                                AnalyticsLogger.logSimpleEvent(AnalyticsEvents.roomPriceChangeEvent, AnalyticsEvents.dialogType, this@HotelPaymentActivityV2)
                                alertCheckReservationDetailDialog(this@HotelPaymentActivityV2, getString(ResourceIds2.flight_modal_tilte_oops), getString(ResourceIds2.hotel_modal_text_updateprice), getString(ResourceIds2.oway_button_refresh_search), DrawableRes.ic_dialog_price_update, false)
                            }
                            460 -> {
                                AnalyticsLogger.logSimpleEvent(AnalyticsEvents.roomNotAvailableEvent, AnalyticsEvents.dialogType, this@HotelPaymentActivityV2)
                                alertCheckReservationDetailDialog(this@HotelPaymentActivityV2, getString(ResourceIds2.flight_modal_tilte_ohno), getString(ResourceIds2.hotel_modal_text_roomnotavailable), getString(ResourceIds2.oway_button_searchagain), DrawableRes.ic_dialog_unavailable, false)
                            }
                            // 461 is the only case that passes true as the last dialog argument.
                            461 -> {
                                AnalyticsLogger.logSimpleEvent(AnalyticsEvents.hotelNotAvailableEvent, AnalyticsEvents.dialogType, this@HotelPaymentActivityV2)
                                alertCheckReservationDetailDialog(this@HotelPaymentActivityV2, getString(ResourceIds2.flight_modal_tilte_oops), getString(ResourceIds2.hotel_modal_text_hotelnotavailable), getString(ResourceIds2.oway_button_searchagain), DrawableRes.ic_dialog_unavailable, true)
                            }
                            else -> {
                                AnalyticsLogger.logSimpleEvent(AnalyticsEvents.errorDialogScreen, AnalyticsEvents.dialogType, this@HotelPaymentActivityV2)
                                alertFlightDialog(this@HotelPaymentActivityV2, getString(ResourceIds2.flight_modal_tilte_ohno), getString(ResourceIds2.error_dialog_message), getString(ResourceIds2.error_dialog_button), DrawableRes.ic_dialog_error, false, null)
                            }
                        }
                    }
                }

                // Network or server failure: hides the dialog and toasts the message. No
                // status-code dialog is shown on this path.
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
}
