package com.mobile.oway.myapplication.hotelV2.activity

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast
import app.adapter.PaymentMethodAdapter
import app.config2.AppConfig
import app.config2.TravelHelper
import app.currency.ApiCallback
import res.Drawables
import res.Strings
import api.ApiClient
import com.google.gson.Gson
import com.mobile.oway.myapplication.OwayTravelApp
import com.mobile.oway.myapplication.flightV3.fragment.DeliveryDetailsFragment
import com.mobile.oway.myapplication.flightV4.activity.BaseFlightActivityV4
import com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4
import com.mobile.oway.myapplication.hotelV2.fragment.HotelEditGuestDialogFragment
import com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2
import com.mobile.oway.myapplication.model.request.currencyConverter.ConverterRequest
import com.mobile.oway.myapplication.model.response.authentication.GetUserResponse
import com.mobile.oway.myapplication.model.response.currencyConverter.ConverterResponse
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.AllCheckOutRequest
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.CheckoutInsuranceInfo
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.PaymentMethodDetailInfo
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.PromoInfo
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.FlightCheckoutResponse

/**
 * Payment screen for a hotel booking. Checkout requests are built from shared hotel state in
 * HotelUtilV2, and this class also receives payment-method, delivery-info and guest-edit
 * callbacks.
 */
class HotelPaymentActivityV2 : BaseFlightActivityV4(), PaymentMethodAdapter.PaymentMethodListener,
    DeliveryDetailsFragment.DeliveryInfoListener,
    HotelEditGuestDialogFragment.DoneClickListener {




    /**
     * Stays null until a user is set. A wallet checkout sends no request while it is null.
     */
    private var signedInUser: GetUserResponse? = null

    /**
     * Sent with every checkout as it stands. It is reset to null when the server rejects the
     * promo, so the next checkout goes out without it.
     */
    var promoInfoRequest: PromoInfo? = null




    /**
     * Builds an AllCheckOutRequest from HotelUtilV2 state and sends it through checkoutFlight. The
     * request and the response are kept in HotelUtilV2.mAllCheckoutRequest and
     * mAllCheckoutResponse. isLoading only decides whether the loading dialog is shown first.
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
                allCheckOutRequest.dynamicDeepLink =
                    true
                allCheckOutRequest.source =
                    HotelUtilV2.getDBSource(HotelUtilV2.sourceCountry)
                allCheckOutRequest.apiKey =
                    AppConfig.cryptoKeyOne
                allCheckOutRequest.adult =
                    HotelUtilV2.detailRequest.adults
                allCheckOutRequest.child =
                    HotelUtilV2.detailRequest.children
                // Infants are always sent as zero, because only adults and children come from
                // detailRequest.
                allCheckOutRequest.infant =
                    0
                allCheckOutRequest.fareType =
                    HotelUtilV2.detailRequest.nationality

                val paymentMethodDetailInfo = PaymentMethodDetailInfo()
                // User codes are compared ignoring case. CUS gets an MMK wallet with type 2. AGT
                // and SGT pick the currency from the radio buttons and get type 3 or 4. Any other
                // code leaves walletCurrency, userId and userTypeId unset, so only the category
                // ids go out.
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
                    // For agent codes, the first option selects the MMK wallet and any other
                    // selection selects USD.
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
                // One CheckoutInsuranceInfo is shared across the loop. If several passengers are
                // flagged, the last one's rate and flag win. If none are flagged, insuranceInfo
                // stays unset even though the insurance header is shown.
                if (HotelUtilV2.isCheckInsuranceInfo) {
                    binding.headerSection.nameText.visibility =
                        View.VISIBLE
                    binding.headerSection.infoCard.text =
                        getString(Strings.insuranceLabel)
                    val checkoutInsuranceInfo =
                        CheckoutInsuranceInfo()
                    for (p in HotelUtilV2.mBookingInfo.passengerInfoArrayList) {
                        if (p.isCheckInsuranceInfo) {
                            checkoutInsuranceInfo.rate =
                                p.checkoutInsuranceInfoData.rate
                            checkoutInsuranceInfo.complimentaryFlag =
                                p.checkoutInsuranceInfoData.isComplimentaryFlag
                            allCheckOutRequest.insuranceInfo =
                                checkoutInsuranceInfo
                        }
                    }
                } else {
                    binding.headerSection.headerLayout.text = ""
                    binding.headerSection.nameText.visibility =
                        View.GONE
                }
                if (promoInfoRequest != null) {
                    allCheckOutRequest.promoInfo =
                        promoInfoRequest
                } else {
                    allCheckOutRequest.promoInfo = null
                }
                // Rates always come from the confirm response, so confirmResponse must be loaded
                // before any checkout.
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
                // Stored before the call, so it holds the latest request even when the call fails.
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
                            // A promo counts as applied only when the first entry has code 200 and
                            // promoAmount, read as a double, is above zero. With code 200 and a
                            // null or non-positive amount, no text or price is updated here.
                            if (promoInfo != null && promoInfo.size > 0 && promoInfo[0].code == 200) {
                                if (promoInfo[0].promoAmount != null) {
                                    if (promoInfo[0].promoAmount!!.toDouble() > 0) {
                                        binding.submitButton.text =
                                            resources.getString(Strings.promoAppliedButtonText)
                                        binding.errorText.text = ""
                                        binding.searchInput.setBackgroundResource(Drawables.promoInputBackground)
                                        calculatePriceAndShow(
                                            promoInfo[0],
                                            response
                                        )
                                    }
                                }
                            } else {
                                // A rejected promo resets the input, zeroes promotionAmount, drops
                                // promoInfoRequest and shows the server's message. The price below
                                // is then recalculated without a promo. With a null or empty promo
                                // list, only that recalculation runs.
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
                                    binding.searchInput.setBackgroundResource(Drawables.promoInputBackground)
                                    binding.errorText.text = ""
                                    binding.searchInput.setText("")
                                    promotionAmount = 0.0
                                    promoInfoRequest = null
                                    binding.submitButton.text =
                                        resources.getString(Strings.promoDefaultButtonText)
                                    showAlertDialog(
                                        this@HotelPaymentActivityV2,
                                        promoInfo[0].message,
                                        resources.getString(Strings.alertTitle)
                                    )
                                }
                                calculatePriceAndShow(null, response)
                            }
                            hideLoadingDialog(this@HotelPaymentActivityV2)
                            // When the response carries no promo amount and the first or third
                            // option is selected, a retry runnable is posted on the main thread
                            // after 500 ms.
                            if (promoInfo == null || promoInfo.size == 0 || promoInfo[0].promoAmount == null) {
                                if (binding.optionOneRadio.isChecked || binding.optionThreeRadio.isChecked) {
                                    Handler(Looper.getMainLooper()).postDelayed(
                                        CardChangeCheckoutRetry(this@HotelPaymentActivityV2),
                                        500
                                    )
                                }
                            }
                        }

                        override fun fail(error: String) {
                            showAlertDialog(
                                this@HotelPaymentActivityV2,
                                error,
                                resources.getString(Strings.alertTitle)
                            )
                        }
                    })
            }
        } else {
            // Non-wallet methods send the same request without wallet currency, user id or user
            // type, and need no signed-in user.
            val allCheckOutRequest = AllCheckOutRequest()
            allCheckOutRequest.version = "v4"
            allCheckOutRequest.channelType =
                FlightUtilV4.FLIGHT_V4_CHANNEL_TYPE
            allCheckOutRequest.subChannelType = FlightUtilV4.FLIGHT_V4_SUB_CHANNEL_TYPE
            allCheckOutRequest.productId = 1
            allCheckOutRequest.userRoleId = 4
            allCheckOutRequest.payAtHotelFlag = HotelUtilV2.detailResponse.data.options.payAtHotel
            allCheckOutRequest.feature = AppConfig.revampName
            allCheckOutRequest.dynamicDeepLink = true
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
                    getString(Strings.insuranceLabel)
                val checkoutInsuranceInfo =
                    CheckoutInsuranceInfo()
                for (p in HotelUtilV2.mBookingInfo.passengerInfoArrayList) {
                    if (p.isCheckInsuranceInfo) {
                        checkoutInsuranceInfo.rate = p.checkoutInsuranceInfoData.rate
                        checkoutInsuranceInfo.complimentaryFlag =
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
                        // Stored before any UI work, so later readers see this response even if a
                        // branch below returns early.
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
                                        resources.getString(Strings.promoAppliedButtonText)
                                    binding.errorText.text = ""
                                    binding.searchInput.setBackgroundResource(Drawables.promoInputBackground)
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
                                binding.searchInput.setBackgroundResource(Drawables.promoInputBackground)
                                binding.searchInput.setText("")
                                promotionAmount = 0.0
                                promoInfoRequest = null
                                binding.submitButton.text =
                                    resources.getString(Strings.promoDefaultButtonText)
                                showAlertDialog(
                                    this@HotelPaymentActivityV2,
                                    promoInfo[0].message,
                                    resources.getString(Strings.alertTitle)
                                )
                            }
                            // Runs for any response without an accepted promo code, including a
                            // null or empty promo list.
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
                        // The dialog is hidden before the error alert so the alert is not left
                        // behind it.
                        hideLoadingDialog(this@HotelPaymentActivityV2)
                        showAlertDialog(
                            this@HotelPaymentActivityV2,
                            error,
                            resources.getString(Strings.alertTitle)
                        )
                    }
                })
        }
    }


    /**
     * Wallet total in the deal currency side. Both totals are assigned only when the conversion
     * completes or is skipped, and they stay 0.0 before that.
     */
    var totalAmtWallet = 0.0
    var totalAmtUSDWallet = 0.0
    /**
     * Shows the wallet total in the other currency and fills totalAmtWallet and totalAmtUSDWallet.
     * The converter is called only when the app currency equals the inventory currency. Otherwise
     * the inventory grand total is shown directly.
     */
    private fun callConverterUSDApi(amount: Double) {
        showLoadingDialog(this)
        if (OwayTravelApp.getInstance().getCurrency(this).getCurrencyName().equals(
                HotelUtilV2.confirmResponse.rates.inventory.currencyCode, true
            )
        ) {
            val originCurrency = OwayTravelApp.getInstance().getCurrency(this).getCurrencyName()
            // The target is USD when the app currency is MMK and MMK for any other app currency.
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
            // Only the rate for one unit is requested, and the product is taken locally. Example:
            // convertAmount 2.5 and amount 40 give convert 100.0.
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
                        // On a non-200 status, convert stays 0.0 and the label is not updated. The
                        // totals below are still assigned, so the converted side becomes 0.0.
                        var convert = 0.00
                        if (statusCode == 200) {
                            convert = response.convertAmount * amount
                            if (finalConvertCurrency == "MMK") {
                                binding.footerSection.dateText.text =
                                    getString(Strings.walletTotalLabel) + "  MMK " + TravelHelper.formatPriceForCurrencyCode(convert,"MMK")
                            } else {
                                binding.footerSection.dateText.text =
                                    getString(Strings.walletTotalLabel) + "  USD " + TravelHelper.formatPriceForCurrencyCode(convert,"USD")
                            }
                        }
                        // Needs a completed checkout, because the deal currency is read from
                        // mAllCheckoutResponse. An MMK deal means amount is the MMK total and
                        // convert is the USD total. Any other deal currency swaps them.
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
            // No conversion happens here. The label names the currency opposite to the app
            // currency but shows the inventory grand total as it is.
            hideLoadingDialog(this)
            if (OwayTravelApp.getInstance().getCurrency(this).getCurrencyName().equals("MMK",true)

            ) {
                binding.footerSection.dateText.text =
                    getString(Strings.walletTotalLabel) + "  USD " + TravelHelper.formatPriceForCurrencyCode(
                        HotelUtilV2.mAllCheckoutResponse.rates.inventory.grandTotal,"USD")
                } else {
                    binding.footerSection.dateText.text =
                        getString(Strings.walletTotalLabel) + "  MMK " + TravelHelper.formatPriceForCurrencyCode(
                            HotelUtilV2.mAllCheckoutResponse.rates.inventory.grandTotal,"MMK")
                }
                totalAmtWallet = amount
                Log.e("TAG", "totalAmt wallet ==$totalAmtWallet")
                // Set to the inventory grand total whatever its currency, while totalAmtWallet
                // takes the amount passed in.
                totalAmtUSDWallet = HotelUtilV2.mAllCheckoutResponse.rates.inventory.grandTotal
            }
        }

}
