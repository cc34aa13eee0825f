package com.mobile.oway.myapplication.hotelV2.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.mobile.oway.myapplication.OwayTravelApp
import com.mobile.oway.myapplication.flightV3.fragment.DeliveryDetailsFragment
import com.mobile.oway.myapplication.flightV3.request.orderInsert.DeliveryInfo
import com.mobile.oway.myapplication.flightV4.activity.BaseFlightActivityV4
import com.mobile.oway.myapplication.flightV4.fragment.adapter.ChoosePaymentTypeAdapterV4
import com.mobile.oway.myapplication.hotel.request.detailRequest.DetailRequest
import com.mobile.oway.myapplication.hotel.response.listResponse.ListResponse
import com.mobile.oway.myapplication.hotel.response.orderInsert.OrderInsertResponse
import com.mobile.oway.myapplication.hotelV2.fragment.HotelEditGuestDialogFragment
import com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2
import com.mobile.oway.myapplication.model.common.PassengerInfo
import com.mobile.oway.myapplication.model.request.authentication.GetAgentUserRequest
import com.mobile.oway.myapplication.model.request.authentication.GetUserRequest
import com.mobile.oway.myapplication.model.response.authentication.GetAgentUserRespone
import com.mobile.oway.myapplication.model.response.authentication.GetUserResponse
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.PromoInfo

import app.ui.binding.DetailBinding2
import app.adapter.PaymentMethodAdapter
import api.PassengerEntry
import app.config2.AnalyticsEvents
import app.config2.AnalyticsLogger
import app.config2.AppConfig
import app.config2.TravelHelper
import app.res2.ColorRes
import app.res2.DimenRes
import app.res2.DrawableRes
import app.res2.LayoutRes
import app.res2.ResourceIds
import app.res2.StringRes
import app.res2.StyleRes
import app.currency.ApiCallback
import app.currency.ApiClient
import app.api.HotelApiClient

class HotelPaymentActivityV2 : BaseFlightActivityV4(), PaymentMethodAdapter.PaymentMethodListener,
    DeliveryDetailsFragment.OnDeliveryListener, HotelEditGuestDialogFragment.DoneClickListener {

    /**
     * These are companion-object fields, so the chosen card category and subcategory are shared by
     * every instance of this screen and outlive any single one. onDoneClick substitutes 5 and 19
     * only when both are still null.
     */
    companion object {
        var selectedCardCategoryId: Int? = null
        var selectedCardSubCategoryId: Int? = null
    }

    var adapter: ChoosePaymentTypeAdapterV4? = null
    var mOrderInsertResponse: OrderInsertResponse? = null
    private var isContainWallet = false
    var mItemTraveller: PassengerEntry = PassengerEntry()
    var groupOfPayment: String? = null
    var promoInfoRequest: PromoInfo? = null
    var signedInUser: GetUserResponse? = null
    var mDeliveryInfo: DeliveryInfo? = null
    /**
     * This builds the promo request from the hotel detail, the confirm response and the current
     * user. It then reruns checkout with the card ids last reported by the adapter, which may
     * still be null.
     */
    private fun prepareToApplyPromoCode() {
        val promoInfo = PromoInfo()
        promoInfo.nationality = HotelUtilV2.detailRequest.getNationality()
        promoInfo.promoCode = binding.searchInput.text.toString().trim()
        if (OwayTravelApp.getInstance().getSignedInUser(this) != null) {
            promoInfo.userId = OwayTravelApp.getInstance().getSignedInUser(this).decryptedId
            // User type ids are AGT 3, SGT 4, EMP 5 and 2 for any other signed-in code. Guests get
            // 1 below.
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
        // Rooms are counted by quantity, not by entries. Entries with 1 and 2 rooms give 3, and an
        // empty list gives 0.
        for (item in HotelUtilV2.confirmResponse.getRates().getDeal().getHotel().getRooms()) {
            roomBook += item.getNumberOfRooms()
        }
        promoInfo.noOfBookedRoom = roomBook
        promoInfo.accommodationId = HotelUtilV2.detailResponse.getData().getId().toInt()
        promoInfo.accommodationName = HotelUtilV2.detailResponse.getData().getSlug()
        promoInfo.hotelCityName = HotelUtilV2.detailResponse.getData().getLocation().getCityName()
        // The source is compared case-insensitively. A null source falls through to the domestic
        // branch.
        if (HotelUtilV2.detailResponse.getData().getSource() != null &&
            HotelUtilV2.detailResponse.getData().getSource().equals(HotelUtilV2.agodaSource, ignoreCase = true)
        ) {
            // International bookings carry no city id, only the city name set above.
            promoInfo.hotelCityId = null
            promoInfo.hotelType = "international"
        } else {
            promoInfo.hotelCityId = HotelUtilV2.detailResponse.getData().getLocation().getCityId()
            promoInfo.hotelType = "domestic"
        }
        // The request is kept in a field so that later checkout calls can reuse it.
        promoInfoRequest = promoInfo
        callAllCheckoutApiForCardChanged(selectedCardCategoryId, selectedCardSubCategoryId, true)
    }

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
                // Success needs a non-null response with data and status 200. A 404 shows the
                // not-found dialog, and every other outcome shows the server message in a
                // snackbar.
                if (searchHotelResponse != null && searchHotelResponse.getData() != null && code == 200) {
                    HotelUtilV2.searchHotelResponse = searchHotelResponse
                    Log.e("TAG", "search res=" + Gson().toJson(searchHotelResponse))
                    val i = Intent(this@HotelPaymentActivityV2, HotelListingV2::class.java)
                    // CLEAR_TOP brings back an existing listing screen and closes the screens
                    // above it, and finish() also closes this one.
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(i)
                    finish()
                } else if (code == 404) {
                    hideLoadingDialog(this@HotelPaymentActivityV2)
                    AnalyticsLogger.logSimpleEvent(AnalyticsEvents.hotelNotFoundEvent, AnalyticsEvents.dialogType, this@HotelPaymentActivityV2)
                    alertFlightDialog(
                        this@HotelPaymentActivityV2,
                        getString(StringRes.searchNotFoundTitle),
                        getString(StringRes.searchNotFoundMessage),
                        getString(StringRes.searchNotFoundButton), DrawableRes.searchNotFoundIcon, false, null
                    )
                } else {
                    showSnackBar(binding.bottomLayout, message)
                }
            }
        })
    }

    /**
     * Both lateinit fields throw if read before they are assigned. binding is assigned first thing
     * in onCreate.
     */
    lateinit var binding: DetailBinding2
    lateinit var searchRequest: DetailRequest
    var promotionAmount: Double = 0.0
    var grandTotalAmount: Double = 0.0
    /**
     * These are the totals that checkAmountWallet compares with the MMK and USD wallet balances.
     */
    var totalAmtWallet: Double = 0.0
    var totalAmtUSDWallet: Double = 0.0
    var bottomUp: Animation? = null
    var bottomDown: Animation? = null

    /**
     * textColor is a color resource id, which is resolved here, not an ARGB value.
     */
    private fun setContinueBgColor(btnBg: Int, textColor: Int) {
        binding.footerSection.continueLayout.setBackgroundResource(btnBg)
        binding.footerSection.continueText.setTextColor(ColorStateList.valueOf(this.getColor(textColor)))
    }

    private fun setStateBg() {
        binding.panelSection.cardView.setCardBackgroundColor(
            ContextCompat.getColor(
                this,
                ColorRes.stateBackgroundColor
            )
        )
        binding.panelSection.stateText.setTextColor(ContextCompat.getColor(this, ColorRes.stateTextColor))
        binding.panelSection.stateBackground.setBackgroundColor(
            ContextCompat.getColor(
                this,
                ColorRes.stateBackgroundColor
            )
        )
        binding.panelSection.stateValueText.setTextColor(ContextCompat.getColor(this, ColorRes.stateTextColor))
    }

    private fun setTypeface() {
        OwayTravelApp.getInstance().applyTypeface(
            binding.panelSection.stateTitle,
            OwayTravelApp.TypefaceStyle.Medium,
            resources.getDimension(DimenRes.labelTextSize),
            OwayTravelApp.ViewType.TextView
        )
        OwayTravelApp.getInstance()
            .applyTypeface(
                binding.panelSection.stateLabel,
                OwayTravelApp.TypefaceStyle.Medium,
                resources.getDimension(DimenRes.labelTextSize),
                OwayTravelApp.ViewType.TextView
            )
        OwayTravelApp.getInstance()
            .applyTypeface(
                binding.panelSection.stateValue,
                OwayTravelApp.TypefaceStyle.Medium,
                resources.getDimension(DimenRes.labelTextSize),
                OwayTravelApp.ViewType.TextView
            )
        OwayTravelApp.getInstance()
            .applyTypeface(
                binding.panelSection.stateText,
                OwayTravelApp.TypefaceStyle.Medium,
                resources.getDimension(DimenRes.labelTextSize),
                OwayTravelApp.ViewType.TextView
            )
        OwayTravelApp.getInstance()
            .applyTypeface(
                binding.submitButton,
                OwayTravelApp.TypefaceStyle.Medium,
                resources.getDimension(DimenRes.buttonTextSize),
                OwayTravelApp.ViewType.AppCompatButton
            )
        OwayTravelApp.getInstance()
            .applyTypeface(
                binding.footerSection.footerLabel,
                OwayTravelApp.TypefaceStyle.Medium,
                resources.getDimension(DimenRes.labelTextSize),
                OwayTravelApp.ViewType.TextView
            )
        OwayTravelApp.getInstance()
            .applyTypeface(
                binding.footerSection.footerValue,
                OwayTravelApp.TypefaceStyle.Medium,
                resources.getDimension(DimenRes.labelTextSize),
                OwayTravelApp.ViewType.TextView
            )
        OwayTravelApp.getInstance().applyTypeface(
            binding.footerSection.continueText,
            OwayTravelApp.TypefaceStyle.Medium,
            resources.getDimension(DimenRes.buttonTextSize),
            OwayTravelApp.ViewType.TextView
        )
        binding.headerSection.headerTitle.text = getString(StringRes.priceSummaryTitle)
        binding.headerSection.headerSubtitle.text = getString(StringRes.priceSummarySubtitle)
        binding.headerSection.headerLabelOne.text = resources.getString(StringRes.priceSummaryLabelOne)
        binding.headerSection.headerLabelTwo.text = resources.getString(StringRes.priceSummaryLabelTwo)
        binding.headerSection.headerLabelThree.text = resources.getString(StringRes.priceSummaryLabelThree)
        binding.headerSection.headerLabelFour.text = resources.getString(StringRes.priceSummaryLabelFour)
        binding.headerSection.headerLabelFive.text = getString(StringRes.priceSummaryLabelFive)
    }

    /**
     * When the app currency is MMK, the footer and header price carry the USD label and the
     * inventory total carries the MMK label. In every other case the labels are reversed.
     */
    private fun showInventoryRate(payableAmt: Double, amtMMK: Double) {
        if (OwayTravelApp.getInstance().getCurrencyName2(this) == "MMK") {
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
            // toInt() drops the fraction, so 12.75 is stored as 12.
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
            // The stored amount is truncated the same way, so 99.9 becomes 99.
            HotelUtilV2.amountInUSD = payableAmt.toInt()
        }
    }

    /**
     * This toggles the price summary. The analytics event is logged only when the summary opens.
     */
    private fun showPriceLayout() {
        if (binding.headerSection.headerDetailLayout.visibility == View.GONE) {
            AnalyticsLogger.trackEvent(
                AnalyticsEvents.eventViewPriceSummary, AnalyticsEvents.hotelCheckoutPaymentScreen,
                AnalyticsEvents.pageParam, this
            )

            binding.headerSection.headerDetailLayout.visibility = View.VISIBLE
            binding.headerSection.headerDetailCard.visibility = View.VISIBLE
            // bottomUp is nullable. When it is null, startAnimation gets null and no animation
            // plays.
            binding.headerSection.headerDetailCard.startAnimation(bottomUp)
        } else {
            hidePriceLayout()
        }
    }

    /**
     * Both buttons only dismiss the dialog. Because it cannot be cancelled, the user has to tap
     * one of them.
     */
    private fun showUsdAlertDialog(activity: Activity) {
        val builder = AlertDialog.Builder(this, StyleRes.alertDialogTheme)
        val inflater = activity.layoutInflater
        val dialogView = inflater.inflate(LayoutRes.usdAlertDialog, null)
        builder.setView(dialogView)

        val messageText = dialogView.findViewById<TextView>(ResourceIds.dialogMessage)
        val cancelBtn = dialogView.findViewById<AppCompatButton>(ResourceIds.dialogCloseButton)
        val confirmBtn = dialogView.findViewById<AppCompatButton>(ResourceIds.dialogYesButton)

        messageText.typeface = OwayTravelApp.getInstance().getInterRegularTypeface(this)
        messageText.text = stripHtml(getString(StringRes.usdAlertMessage))
        val dialog = builder.create()

        confirmBtn.setOnClickListener { dialog.dismiss() }

        cancelBtn.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Only the yes/no row is used, and the close button is hidden.
     */
    fun alertSessionTimeOutDialog(
        context: Activity,
        titleMsg: String?,
        msg: String?,
        icon: Int,
        isWalletDeductionError: Boolean
    ) {
        val builder = AlertDialog.Builder(this, StyleRes.alertDialogTheme)
        val inflater = context.layoutInflater
        val dialogView = inflater.inflate(LayoutRes.sessionTimeOutDialog, null)
        builder.setView(dialogView)

        val titleText = dialogView.findViewById<TextView>(ResourceIds.dialogTitle)
        val messageText = dialogView.findViewById<TextView>(ResourceIds.dialogMessage)
        val iconImage = dialogView.findViewById<ImageView>(ResourceIds.dialogIcon)
        val cancelBtn = dialogView.findViewById<AppCompatButton>(ResourceIds.dialogCloseButton)//cancel btn
        val noBtn = dialogView.findViewById<AppCompatButton>(ResourceIds.dialogNoButton)//cancel
        val okBtn = dialogView.findViewById<AppCompatButton>(ResourceIds.dialogYesButton)//yes
        val buttonLayout = dialogView.findViewById<LinearLayout>(ResourceIds.dialogButtonLayout)//buttonLayout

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
        // Confirming drops the wallet option, clearing the flag and hiding its card.
        okBtn.setOnClickListener {
            isContainWallet = false
            binding.secondCard.visibility = View.GONE
            dialog.dismiss()
        }

        noBtn.setOnClickListener {
            AnalyticsLogger.logSessionPopupClose(true, this@HotelPaymentActivityV2)
            dialog.dismiss()
            // A wallet deduction error closes the screen. Any other cause leads to the five-minute
            // alert instead.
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
     * Card changes pass false as the third argument, while promo and guest edits pass true. The
     * adapter must already exist, or the !! throws.
     */
    override fun callCardDetailAPI(categoryId: Int, subCategoryId: Int) {
        callAllCheckoutApiForCardChanged(categoryId, subCategoryId, false)
        adapter!!.notifyDataSetChanged()
    }

    fun callGetAgentUser(agentId: String, categoryId: Int, subCategoryId: String) {
        val mRequest = GetAgentUserRequest()
        mRequest.setAgentId(agentId)
        mRequest.apiKey = AppConfig.cryptoKeyOne
        mRequest.channelType = 2
        val gson = Gson()
        // The logging below runs only when tracking is disabled.
        if (OwayTravelApp.isTrackingDisabled()) {
            // the request carries the api key, so only the agent id is logged
            Log.e("getAgentUserReq", "agentId=$agentId")
        }

        ApiClient.getAgentUser(
            mRequest,
            subCategoryId,
            OwayTravelApp.getInstance().getAccessType(this@HotelPaymentActivityV2),
            object : ApiCallback<GetAgentUserRespone> {
                override fun success(
                    statusCode: Int,
                    message: String?,
                    response: GetAgentUserRespone?
                ) {
                    if (OwayTravelApp.isTrackingDisabled()) {
                        Log.e("getAgentUserRes", gson.toJson(response))
                    }
                    if (statusCode == 200) {
                        if (response?.getData()?.getAgent() != null) {
                            val agentData = response.getData()?.getAgent()
                            // Checkout continues only for the agent that was asked for, matched
                            // case-insensitively. A matching agent whose type is neither SGT nor
                            // AGT gets no checkout call and no message.
                            if (agentData?.getAgentId().equals(agentId, ignoreCase = true)) {
                                // SGT agents check out through the SAVEPAY group, and AGT agents
                                // through AIRVOUCHER.
                                if ("SGT".equals(response.getData()?.agent?.agentType, ignoreCase = true)) {
                                    prepareCallGroupAllCheckout(
                                        categoryId, "SAVEPAY", agentData?.agentId!!
                                    )
                                } else if ("AGT".equals(response.getData()?.agent?.agentType, ignoreCase = true)) {
                                    prepareCallGroupAllCheckout(
                                        categoryId, "AIRVOUCHER", agentData?.agentId!!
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
                        // Any non-200 status hides the wallet card, so an unverified wallet cannot
                        // be chosen.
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

    fun callGetUser(userid: String, cardCategoryId: Int, expiryDate: String) {

        val getUserReq = GetUserRequest()
        getUserReq.apiKey = AppConfig.authKeyPrimary //authKey
        getUserReq.channelType = 2
        getUserReq.userId = userid

        val mAccessType: String = OwayTravelApp.getInstance().getAccessType(this)
        // the request carries the api key, so only the user id is logged
        Log.e("Myaccount", "getuser==" + getUserReq.userId)
        // signedInUser must be set before this call, or the !! throws before any request is sent.
        ApiClient.getUserDetails(getUserReq, signedInUser!!.accessToken, mAccessType,
            object : ApiCallback<GetUserResponse> {
                override fun success(
                    statusCode: Int, message: String?, getUserResponse: GetUserResponse?
                ) {
                    // Callbacks can arrive after the screen has started closing, so views are left
                    // alone then.
                    if (isFinishing) return
                    hideLoadingDialog(this@HotelPaymentActivityV2)
                    if (statusCode == 200 && getUserResponse != null) {
                        // The wallet card's visibility changes only when the returned decrypted id
                        // matches the requested one. On a mismatch it keeps its previous state.
                        if (userid.equals(getUserResponse.decryptedId, ignoreCase = true)) {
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
        var isWallet = true
        if (signedInUser != null) {
            if ("AGT".equals(signedInUser!!.getUserCode(), ignoreCase = true) || "SGT".equals(
                    signedInUser!!.getUserCode(),
                    ignoreCase = true
                )
            ) {
                // For agents, the checked first radio compares the MMK balance with
                // totalAmtWallet. Otherwise the USD balance is compared with totalAmtUSDWallet.
                // For example, an MMK balance of 50000 against a total of 60000 gives false.
                if (binding.optionOneRadio.isChecked) {
                    Log.e("TAG", "totalAmt wallet ==$totalAmtWallet")
                    isWallet = signedInUser!!.getMmkBalance() >= totalAmtWallet
                } else {
                    isWallet = signedInUser!!.getBalance() >= totalAmtUSDWallet
                }
            } else if ("CUS".equals(signedInUser!!.getUserCode(), ignoreCase = true)) {//customer
                // Customers are always checked against totalAmtWallet, whatever radio is selected.
                isWallet = signedInUser!!.getBalance() >= totalAmtWallet
            }
        }
        return isWallet
    }

    /**
     * Selections are stored in the companion fields, so they persist across instances of this
     * screen.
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to be inflated and set before initData, because initData and every
        // handler read the lateinit binding.
        binding = DetailBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        callGeneralAlertAnnouncement("hotels", "Payment")
    }

    override fun onDoneClick(id: Int, data: Int, data1: Int, isSelectedUser: Boolean) {
        // The first passenger in the booking info is treated as the main guest. An empty list
        // throws here, and a non-PassengerInfo entry fails the cast.
        val mPassengerInfo = HotelUtilV2.mBookingInfo.passengerInfoArrayList[0] as PassengerInfo
        binding.hintText.text = mPassengerInfo.firstName.toString() + " " + mPassengerInfo.lastName.toString()
        // The caption shows the NRC number when the NRC layout was used, otherwise the passport
        // field.
        binding.captionText.text = if (mPassengerInfo.isIS_NRC_LAYOUT) {
            mPassengerInfo.nrcNumber
        } else {
            mPassengerInfo.passportNRC
        }
        if (selectedCardCategoryId == null && selectedCardSubCategoryId == null) {
            // The fallback applies only when neither id was ever set. If just one is null, the
            // branch below passes that null through unchanged.
            callAllCheckoutApiForCardChanged(5, 19, true)
        } else {
            callAllCheckoutApiForCardChanged(selectedCardCategoryId, selectedCardSubCategoryId, true)
        }
    }

    /**
     * Delivery info changes have no effect on this screen.
     */
    override fun changeDeliveryInfo(deliveryInfo: DeliveryInfo?) {
    }
}
