package com.mobile.oway.myapplication.hotelV2.activity

import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.PaymentMethodAdapter
import app.res2.AttrIds
import app.res2.ColorRes
import app.res2.DrawableRes
import app.res2.ResourceIds2
import app.config2.AnalyticsEvents
import app.config2.AnalyticsLogger
import app.config2.AppConfig
import app.config2.TravelHelper
import com.bumptech.glide.Glide
import com.mobile.oway.myapplication.OwayTravelApp
import com.mobile.oway.myapplication.flightV3.fragment.DeliveryDetailsFragment
import com.mobile.oway.myapplication.flightV4.activity.BaseFlightActivityV4
import com.mobile.oway.myapplication.flightV4.fragment.adapter.ChoosePaymentTypeAdapterV4
import com.mobile.oway.myapplication.hotelV2.adapter.HotelSelectRoomAdapter
import com.mobile.oway.myapplication.hotelV2.fragment.HotelEditGuestDialogFragment
import com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2
import com.mobile.oway.myapplication.model.common.PassengerInfo
import com.mobile.oway.myapplication.model.response.authentication.GetUserResponse
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.GroupPaymentMethodInfo
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter

class HotelPaymentActivityV2 : BaseFlightActivityV4(),

    PaymentMethodAdapter.PaymentMethodListener,
    DeliveryDetailsFragment.DeliveryInfoListener,
    HotelEditGuestDialogFragment.DoneClickListener {
    private lateinit var bottomUp: Animation
    private lateinit var bottomDown: Animation
    private lateinit var hotelEditGuestDialogFragment: HotelEditGuestDialogFragment
    private var adapter: ChoosePaymentTypeAdapterV4? = null
    private var isContainWallet: Boolean = false
    private lateinit var hotelSelectRoomAdapter: HotelSelectRoomAdapter
    private var signedInUser: GetUserResponse? = null

    companion object {
        /**
         * This is shared by every instance, not per screen.
         */
        var isNotiMessage = false

        /**
         * JvmField exposes these as plain static fields to Java callers.
         */
        @JvmField
        var selectedCardCategoryId: Int? = null
        @JvmField
        var selectedCardSubCategoryId: Int? = null

    }

    private fun initData() {
        bottomUp = AnimationUtils.loadAnimation(this, AttrIds.bottomUp)
        bottomDown = AnimationUtils.loadAnimation(this, AttrIds.bottomDown)

        searchRequest = HotelUtilV2.detailRequest
        // The companion fields outlive this activity, so a selection left by an earlier screen is
        // cleared on entry.
        selectedCardSubCategoryId = null
        selectedCardCategoryId = null

        signedInUser =
            OwayTravelApp.getInstance().getSignedInUser(this)
                ?.let { OwayTravelApp.getInstance().getSignedInUser(this) }

        setTypeface()

        setStateBg()

        // Continue starts disabled until a payment method is chosen.
        setContinueBgColor(ColorRes.continueDisabledBg, ColorRes.continueDisabledText)
        binding.customThree.text = stripHtml(getString(ResourceIds2.paymentTerms))
        stripUnderlines(binding.customThree)
        // This makes the links in the terms text tappable.
        binding.customThree.movementMethod = LinkMovementMethod.getInstance()


        binding.statusText.text = HotelUtilV2.detailResponse.data.name
        binding.sortLabel.text = HotelUtilV2.detailResponse.data.name
        binding.nameText.text =
            setDefaultDate(searchRequest.checkin) + " to " + setDefaultDate(
                searchRequest.checkout
            )
        binding.titleText.text = setDefaultDayMonthDate(searchRequest.checkin)
        binding.priceText.text = setDefaultDayMonthDate(searchRequest.checkout)

        // Both dates must be in yyyy-MM-dd form, or parse throws DateTimeParseException.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

        val date = LocalDate.parse(searchRequest.checkin, formatter)
        val checkoutDate = LocalDate.parse(searchRequest.checkout, formatter)

        // Period.days is only the day part of the period, so this is the night count only while
        // the stay is under one month. For example, check-in on the 1st and checkout on the 4th of
        // the same month gives 3. The same value is stored in dayCount below.
        binding.tagThree.text = Period.between(date, checkoutDate).days.toString()
        HotelUtilV2.dayCount = Period.between(date, checkoutDate).days

        binding.tagOne.text = (searchRequest.adults + (searchRequest.children.toInt())).toString()

        // The plural icon is used from two guests upward, adults plus children.
        if (searchRequest.adults + (searchRequest.children.toInt()) > 1) {
            binding.iconThree.setImageResource(DrawableRes.guestsIcon)

        } else {
            binding.iconThree.setImageResource(DrawableRes.guestIcon)

        }
        Glide.with(this)
            .load(HotelUtilV2.hotelPrimaryImageUrl)
            .placeholder(DrawableRes.imagePlaceholder)
            .into(binding.iconSeven)

        // The region from the search criteria wins when a search request exists. The !! throws if
        // that request has no criteria.
        val dbSource: String =
            if (HotelUtilV2.searchHotelRequest == null)
                HotelUtilV2.getDBSource(HotelUtilV2.sourceCountry)
            else
                HotelUtilV2.getDBSource(HotelUtilV2.searchHotelRequest?.criteria!!.region)

        val reservationHours = HotelUtilV2.detailResponse.data.reservationHours

        // Agoda times are shown as received, while other sources are converted to 12-hour form.
        // The room count also comes from a different place: the request for Agoda, totalRoomCount
        // otherwise.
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

        val phoneNumber = HotelUtilV2.mBookingInfo.contactInfo.phoneCode
        // The "+" is added only when phoneCode lacks it. For example, code 44 and number 7000 show
        // as +447000, and code +44 shows the same.
        if (phoneNumber.startsWith("+")) {
            binding.detailText.text =
                HotelUtilV2.mBookingInfo.contactInfo.phoneCode + HotelUtilV2.mBookingInfo.contactInfo.phoneNumber
        } else {
            binding.detailText.text =
                "+" + HotelUtilV2.mBookingInfo.contactInfo.phoneCode + HotelUtilV2.mBookingInfo.contactInfo.phoneNumber
        }

        // The first passenger is treated as the lead guest. An empty list or an element of another
        // type throws here.
        val mPassInfo =
            HotelUtilV2.mBookingInfo.passengerInfoArrayList[0] as PassengerInfo

        binding.hintText.text = mPassInfo.firstName + " " + mPassInfo.lastName

        // NRC holders show their NRC number, and everyone else shows passportNRC.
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
            // A new dialog is built on each tap. The lateinit field stays unset until the first
            // tap.
            hotelEditGuestDialogFragment =
                HotelEditGuestDialogFragment(this, mItemTraveller)
            hotelEditGuestDialogFragment.setDoneClickListener(this)
            hotelEditGuestDialogFragment.show(
                supportFragmentManager, "tag"
            )
        }

        // This is posted so it runs after layout. Before layout, listView.bottom is still 0 and
        // the scroll would go nowhere.
        binding.scrollView.post {
            binding.scrollView.smoothScrollTo(0, binding.listView.bottom, 1500)
        }

        // Unlike dbSource above, this always checks sourceCountry. Only the first selected room's
        // surcharges are listed, and the size test short-circuits before any index on a non-Agoda
        // source.
        if (HotelUtilV2.getDBSource(HotelUtilV2.sourceCountry).equals(
                HotelUtilV2.agodaSource,
                true
            ) && HotelUtilV2.selectedRooms[0].rate.surcharges.size > 0
        ) {
            binding.headerSection.surchargeLayout.visibility = View.VISIBLE

            var excluded = ""
            var mandatory = ""

            // Charges are matched case-insensitively, and types other than Excluded and Mandatory
            // are skipped. The first match of each kind gets its label prefix, and later ones are
            // appended after a comma. For example, two excluded charges give "<label>City tax $2,
            // Resort fee $5".
            for (surcharge in HotelUtilV2.selectedRooms[0].rate.surcharges) {
                if (surcharge.charge.equals("Excluded", true)) {
                    excluded += if (excluded.isEmpty()) {
                        getString(ResourceIds2.surchargeExcluded) + surcharge.name + " $" + surcharge.inclusive
                    } else {
                        ", " + surcharge.name + " $" + surcharge.inclusive
                    }
                }

                if (surcharge.charge.equals("Mandatory", true)) {
                    mandatory += if (mandatory.isEmpty()) {
                        getString(ResourceIds2.surchargeMandatory) + surcharge.name + " $" + surcharge.inclusive
                    } else {
                        ", " + surcharge.name + " $" + surcharge.inclusive
                    }
                }
            }

            // Up to two lines are built, excluded above mandatory. If neither kind matched, the
            // layout is still shown with empty text.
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
        if (mAllCheckoutResponse != null) {
            for (groupInfo in mAllCheckoutResponse.groupPaymentMethodInfoList) {
                // The wallet group is recognised by subCategoryId 25 on its first item. It is kept
                // out of the grid and offered only through the wallet checks further down, and its
                // name is stored so it can become PAYMENT_NAME. A group with an empty itemsList
                // throws here.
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
        // Payment groups are laid out two per row.
        var layoutManagerForPayments = GridLayoutManager(this, 2)
        binding.listView.layoutManager = layoutManagerForPayments

        Log.e(
            "TAG",
            "groupPaymentMethodInfoList==" + groupPaymentMethodInfoList.size
        )
        adapter = ChoosePaymentTypeAdapterV4(groupPaymentMethodInfoList, this, this)
        binding.listView.setAdapter(adapter)
        // Tapping the collapsed choice reopens the list and drops the selection, so Continue is
        // disabled again.
        binding.emptyLayout.setOnClickListener {
            binding.listView.visibility = View.VISIBLE
            binding.tagTwo.visibility = View.VISIBLE
            binding.customOne.visibility = View.VISIBLE
            binding.emptyLayout.visibility = View.GONE

            selectedCardCategoryId = null
            selectedCardSubCategoryId = null
            setContinueBgColor(ColorRes.continueDisabledBg, ColorRes.continueDisabledText)

        }

        // The wallet card needs both a signed-in user and a wallet group in the checkout response.
        if (signedInUser != null && isContainWallet) {
            binding.secondCard.visibility = View.VISIBLE

            // CUS users get only the MMK wallet, and their balance field is shown as MMK. AGT and
            // SGT users also get the USD row, with balance shown as USD and mmkBalance as MMK. Any
            // other userCode shows the card without filling in balances.
            if (signedInUser != null
                && signedInUser!!.userCode.equals("CUS", true)
            ) {
                binding.actionLayout.visibility = View.GONE
                binding.dividerTwo.visibility = View.GONE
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

            // Tapping a row only checks its box, and the check listeners below do the work.
            binding.bottomBar.setOnClickListener {
                binding.mmkWalletCheck.isChecked = true
            }

            binding.actionLayout.setOnClickListener {
                binding.usdWalletCheck.isChecked = true
            }

            binding.bottomLayout.setOnClickListener {
                binding.otherPaymentCheck.isChecked = true
            }

            // The three checks behave as a radio group by hand. Setting isChecked from code fires
            // the other listeners whenever the state actually changes, so each branch may run
            // nested inside another.
            binding.otherPaymentCheck.setOnCheckedChangeListener { v, isChecked ->
                if (isChecked) {
                    binding.listView.visibility = View.VISIBLE
                    binding.tagTwo.visibility = View.VISIBLE
                    binding.customOne.visibility = View.VISIBLE
                    binding.emptyLayout.visibility = View.GONE
                    binding.mmkWalletCheck.isChecked = false
                    binding.usdWalletCheck.isChecked = false

                    // The ids are cleared and the button disabled first, then checkSelectedPayment
                    // decides the final button state.
                    selectedCardCategoryId = null
                    selectedCardSubCategoryId = null
                    setContinueBgColor(ColorRes.continueDisabledBg, ColorRes.continueDisabledText)

                    if (checkSelectedPayment()) {
                        setContinueBgColor(ColorRes.continueEnabledBg, ColorRes.continueEnabledText)
                    } else {
                        setContinueBgColor(ColorRes.continueDisabledBg, ColorRes.continueDisabledText)
                    }
                } else {
                    binding.listView.visibility = View.GONE
                    binding.tagTwo.visibility = View.GONE
                    binding.customOne.visibility = View.GONE
                    binding.emptyLayout.visibility = View.GONE

                    if (checkSelectedPayment()) {
                        setContinueBgColor(ColorRes.continueEnabledBg, ColorRes.continueEnabledText)
                    } else {
                        setContinueBgColor(ColorRes.continueDisabledBg, ColorRes.continueDisabledText)
                    }
                }
            }


            // On success the wallet ids are set (category 6, subcategory 25), and checkout is
            // recalculated with them so the price reflects wallet payment. On insufficient balance
            // the wallet check is undone.
            binding.mmkWalletCheck.setOnCheckedChangeListener { v, isChecked ->
                if (isChecked) {
                    // The other wallet is unchecked first, so both are never checked together.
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

                        selectedCardCategoryId = 6 //wallet
                        selectedCardSubCategoryId = 25

                        if (checkSelectedPayment()) {
                            setContinueBgColor(ColorRes.continueEnabledBg, ColorRes.continueEnabledText)
                        } else {
                            setContinueBgColor(ColorRes.continueDisabledBg, ColorRes.continueDisabledText)
                        }

                        // Wallet payments are grouped as in_app.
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
                            getString(ResourceIds2.insufficientBalanceTitle),
                            getString(ResourceIds2.insufficientBalanceMessage),
                            getString(ResourceIds2.dialogButton),
                            DrawableRes.alertIcon,
                            false,
                            null
                        )

                        // This falls back to other payment, which runs its listener if it was not
                        // already checked. If emptyLayout is visible, an earlier choice is kept.
                        // Otherwise the ids are cleared so no stale selection remains.
                        binding.otherPaymentCheck.isChecked = true
                        binding.mmkWalletCheck.isChecked = false

                        // Same fallback as for the MMK wallet.
                        if (binding.emptyLayout.visibility == View.GONE) {
                            selectedCardCategoryId = null
                            selectedCardSubCategoryId = null
                        }

                    }
                }
            }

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
                            setContinueBgColor(ColorRes.continueEnabledBg, ColorRes.continueEnabledText)
                        } else {
                            setContinueBgColor(ColorRes.continueDisabledBg, ColorRes.continueDisabledText)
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
                            getString(ResourceIds2.insufficientBalanceTitle),
                            getString(ResourceIds2.insufficientBalanceMessage),
                            getString(ResourceIds2.dialogButton),
                            DrawableRes.alertIcon, false, null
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
                // The old error is cleared once the field is emptied.
                if (s.toString().isEmpty()) {
                    binding.errorText.text = ""
                }
            }
        })

        binding.submitButton.setOnClickListener {
            applyClick()
        }

        // The first argument is null, so the initial price comes from the stored checkout response
        // alone.
        calculatePriceAndShow(null, HotelUtilV2.mAllCheckoutResponse)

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

        binding.footerSection.payNowButton.setOnClickListener {
            clickPayNowBtn()
        }
        binding.footerSection.payNowLayout.setOnClickListener {
            clickPayNowBtn()
        }

    }
}
