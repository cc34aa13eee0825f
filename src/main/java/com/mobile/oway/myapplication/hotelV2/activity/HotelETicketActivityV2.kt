/*
 * Shows the result screen after a hotel order is placed. It reads booking state held on
 * HotelUtilV2 (search request, hotel detail, selected rooms, checkout response and order-confirm
 * response) and writes it into a view-bound layout. onCreate inflates the binding, then initData
 * wires the buttons, loads the slide animations and fills the hotel, payment and price sections.
 * The price breakdown is a bottom sheet that showPriceLayout and hidePriceLayout slide in and out.
 * setPaymentInfo records payment and ticket status strings that onResume later sends as analytics
 * parameters. Leaving through the secondary button or back clears the hotel data and returns to
 * FlightSearchActivityV4 with CLEAR_TOP.
 */
package com.mobile.oway.myapplication.hotelV2.activity

import android.view.View
import android.widget.RelativeLayout
import com.mobile.oway.myapplication.flightV4.activity.BaseFlightActivityV4

import androidx.recyclerview.widget.LinearLayoutManager

import app.ui.binding.HotelETicketBinding

import com.mobile.oway.myapplication.hotelV2.adapter.HotelSelectRoomAdapter

import app.config2.AnalyticsEvents
import app.config2.AnalyticsLogger
import app.config2.TravelHelper

import com.mobile.oway.myapplication.R

/**
 * Fills every view from HotelUtilV2 state during onCreate and keeps no booking data of its own
 * apart from the two status strings and the promotion amount.
 */
class HotelETicketActivityV2 : BaseFlightActivityV4() {
  
  /**
   * Assigned in setHotelInfo, which runs from onCreate, so it is set before any user interaction
   * can reach it.
   */
  private lateinit var hotelSelectRoomAdapter: com.mobile.oway.myapplication.hotelV2.adapter.HotelSelectRoomAdapter

/**
 * Set to "Pending", "Cancel" or "Success" by setPaymentInfo during onCreate. onResume runs after
 * onCreate, so it sees the filled value.
 */
private var ticketStatusValue: String? = null

/**
 * Set to "UnPaid" or "Paid" by setPaymentInfo and sent with the screen-view event in onResume.
 */
private var paymentStatusValue: String? = null

/**
 * Loaded in initData. hidePriceLayout plays it and uses its end callback to remove the overlay.
 */
var bottomDown: android.view.animation.Animation? = null

/**
 * Loaded in initData and played by showPriceLayout when the price sheet opens.
 */
var bottomUp: android.view.animation.Animation? = null

/**
 * Assigned first thing in onCreate. Every other method reads views through it, so nothing may
 * touch it before onCreate.
 */
lateinit var binding: HotelETicketBinding

 /**
  * Amount of the first promo in the checkout response, or 0.0 when there is none. It is also
  * copied to HotelUtilV2.discountAmount as an Int.
  */
 var promotionAmount: Double = 0.0



  override fun onCreate(savedInstanceState: android.os.Bundle?) {
    super.onCreate(savedInstanceState)
    binding =
        HotelETicketBinding.inflate(layoutInflater)
    // The binding root must become the content view before initData attaches listeners and text to
    // its children.
    setContentView(binding.root)
    initData()
    callGeneralAlertAnnouncement("hotels", "Complete")
  }

  private fun initData() {
    bottomUp =
        android.view.animation.AnimationUtils.loadAnimation(this, R.anim.bottom_up)
    bottomDown =
        android.view.animation.AnimationUtils.loadAnimation(this, R.anim.bottom_down)
    

    // The notice row is shown only while the shared isNotiMessage flag is set. Otherwise it takes
    // no space.
    if (com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2.isNotiMessage) {
      binding.summaryBinding.notiLayout.visibility = android.view.View.VISIBLE
    } else {
      binding.summaryBinding.notiLayout.visibility = android.view.View.GONE
    }

    // "New booking" path: gotoNewBooking logs the event, clears the shared hotel data and opens
    // the search screen.
    binding.secondaryButton.setOnClickListener(
        object : android.view.View.OnClickListener {
          override fun onClick(v: android.view.View) {
            gotoNewBooking()
          }
        })

    // Unlike the secondary button, this path logs a next-step event and resets the home tab index
    // to 0 before opening the search screen. It does not call clearHotelData.
    binding.primaryButton.setOnClickListener(
        object : android.view.View.OnClickListener {
          override fun onClick(v: android.view.View) {
            AnalyticsLogger.trackEvent(
                AnalyticsEvents.eventNextStepClick,
                AnalyticsEvents.hotelCheckoutThankYouScreen,
                AnalyticsEvents.pageParam,
                this@HotelETicketActivityV2)
            com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4.HomeMenuTabPostion =
                0
            val intent =
                android.content.Intent(
                    this@HotelETicketActivityV2,
                    com.mobile.oway.myapplication.flightV4.activity.FlightSearchActivityV4::class.java)
            // CLEAR_TOP finishes the activities above an existing FlightSearchActivityV4 in the
            // task, this one included, instead of stacking a new copy on top.
            intent.flags = android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            overridePendingTransition(
                R.anim.transition_enter, R.anim.transition_exit)
          }
        })

    binding.summaryBinding.overlayView.visibility = android.view.View.VISIBLE

    // Static labels and fonts first, then the hotel card, the payment/status card and the price
    // sheet. Each reads HotelUtilV2 directly.
    setTypeface()
    setHotelInfo()
    setPaymentInfo()

    calculatePriceAndShow()

    // The surcharge note appears only for the source matched against agodaSource, and only when
    // the first selected room's rate lists surcharges. The && short-circuits, so for other sources
    // the room list is not indexed at all.
    if (com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2.getDBSource(
                com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2.sourceCountry)
            .equals(
                com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2.agodaSource,
                ignoreCase = true) &&
        com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2.selectedRooms[0]
            .rate
            .surcharges
            .size > 0) {
      binding.summaryBinding.surchargeLayout.visibility = android.view.View.VISIBLE
      var surchargeSummary: String = ""
      var excludedSurcharges: String = ""
      var mandatorySurcharges: String = ""

      // Only the first selected room's surcharges are read. Any charge type other than Excluded or
      // Mandatory (case-insensitive) is ignored.
      for (s in
          com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2.selectedRooms[0].rate.surcharges) {

        // The first matching entry gets the localized prefix, and later ones are appended after ",
        // ". For example, Excluded surcharges A at 5 and B at 3 give prefix + "A $5, B $3", where
        // the number is s.inclusive as it converts to a string.
        if (s.charge.equals("Excluded", ignoreCase = true)) {
          excludedSurcharges =
              "$excludedSurcharges${if (excludedSurcharges.isEmpty()) getString(R.string.surchargeExcludedPrefix) +
                  s.name +
                  " $" + s.inclusive else ", " + s.name + " $" + s.inclusive}"
        }
        if (s.charge.equals("Mandatory", ignoreCase = true)) {
          mandatorySurcharges =
              "$mandatorySurcharges${if (mandatorySurcharges.isEmpty()) getString(R.string.surchargeMandatoryPrefix) +
                  s.name +
                  " $" + s.inclusive else ", " + s.name + " $" + s.inclusive}"
        }
      }

      // When both lists exist they go on separate lines, excluded first. When neither matched, the
      // summary stays "" but the surcharge layout is still made visible.
      if (excludedSurcharges.isNotEmpty() && mandatorySurcharges.isNotEmpty()) {
        surchargeSummary = "$excludedSurcharges\n$mandatorySurcharges"
      } else if (excludedSurcharges.isNotEmpty()) {
        surchargeSummary = excludedSurcharges
      } else if (mandatorySurcharges.isNotEmpty()) {
        surchargeSummary = mandatorySurcharges
      }

      binding.summaryBinding.surchargeText.setText(surchargeSummary)
    }

    // Tapping the extra row toggles the sheet. showPriceLayout hides it again if it is already
    // open.
    binding.extraLayout.setOnClickListener(
        object : android.view.View.OnClickListener {
          override fun onClick(v: android.view.View) {
            showPriceLayout()
          }
        })

    // Three separate controls all close the sheet the same way.
    binding.summaryBinding.closeButton.setOnClickListener(
        object : android.view.View.OnClickListener {
          override fun onClick(v: android.view.View) {
            hidePriceLayout()
          }
        })

    binding.summaryBinding.closeOverlayButton.setOnClickListener(
        object : android.view.View.OnClickListener {
          override fun onClick(v: android.view.View) {
            hidePriceLayout()
          }
        })

    binding.summaryBinding.dismissButton.setOnClickListener(
        object : android.view.View.OnClickListener {
          override fun onClick(v: android.view.View) {
            hidePriceLayout()
          }
        })
  }

  /**
   * Fills the price sheet from the checkout response's rates.deal. It decides the promo and
   * insurance rows, then shows the order-confirm grand total and a converted exchange total. It
   * also writes the shared discountApplied and discountAmount fields.
   */
  private fun calculatePriceAndShow() {
        val mAllCheckoutResponse = com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2.mAllCheckoutResponse
        // The same currency name is used as the visible label and as the code given to
        // formatPriceForCurrencyCode.
        val currencyName =
            com.mobile.oway.myapplication.OwayTravelApp.getInstance().getCurrency(this).currencyName
        binding.summaryBinding.feeLayout.visibility = android.view.View.VISIBLE

        val adapter = com.mobile.oway.myapplication.hotelV2.adapter.PricePopupCheckoutAdapter(this, mAllCheckoutResponse)
        // Fixed size lets the RecyclerView skip re-measuring itself when adapter contents change.
        binding.summaryBinding.priceRecycler.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(this)
        binding.summaryBinding.priceRecycler.layoutManager = layoutManager
        binding.summaryBinding.priceRecycler.adapter = adapter

        // The sign prefixes are text only: tax and processing show "+", discount shows "-". The
        // formatted numbers are the deal values as given.
        binding.summaryBinding.subTotalText.setText(currencyName + " " + TravelHelper.formatPriceForCurrencyCode(mAllCheckoutResponse.rates.deal.subTotal, currencyName))
        binding.summaryBinding.taxText.setText("+" + currencyName + " " + TravelHelper.formatPriceForCurrencyCode(mAllCheckoutResponse.rates.deal.taxAmount, currencyName))
        binding.summaryBinding.processingText.setText("+" + currencyName + " " + TravelHelper.formatPriceForCurrencyCode(mAllCheckoutResponse.rates.deal.paymentProcessingAmount, currencyName))
        binding.summaryBinding.discountText.setText("-" + currencyName + " " + TravelHelper.formatPriceForCurrencyCode(mAllCheckoutResponse.rates.deal.discountAmount, currencyName))
        binding.summaryBinding.totalText.setText(currencyName + " " + TravelHelper.formatPriceForCurrencyCode(mAllCheckoutResponse.rates.deal.total, currencyName))

        var onlyInsuranceValue = 0
        // Only the first promo entry is used. A null or empty list resets the amount, the shared
        // discount fields and the promo code label to their "no discount" values.
        if (mAllCheckoutResponse.promoInfo != null && mAllCheckoutResponse.promoInfo.size > 0) {
            promotionAmount = mAllCheckoutResponse.promoInfo[0].promoAmount.toDouble()
            
            com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2.discountApplied = "Yes"
            // toInt truncates toward zero, so a promo amount of 12.75 is stored as 12.
            com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2.discountAmount = promotionAmount.toInt()
            // onlyInsurance chooses the row order below. Any value other than 1 takes the default
            // order.
            onlyInsuranceValue = mAllCheckoutResponse.promoInfo[0].onlyInsurance
            
            binding.summaryBinding.promoCodeText.setText("(" + mAllCheckoutResponse.promoInfo[0].promoCode + ")")
        } else {
            promotionAmount = 0.0
            com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2.discountApplied = "No"
            com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2.discountAmount = 0
            binding.summaryBinding.promoCodeText.setText("")
            onlyInsuranceValue = 0
        }
        binding.summaryBinding.promoAmountText.setText("-" + currencyName + " " + TravelHelper.formatPriceForCurrencyCode(promotionAmount, currencyName))

        // A promo that only covers insurance puts the insurance row directly under the promo row
        if (onlyInsuranceValue == 1) {
            // RelativeLayout keeps one anchor per rule verb, so addRule(BELOW, …) replaces any
            // earlier BELOW anchor. Setting layoutParams back requests a new layout. Resulting
            // order: promo, insurance, fee.
            var rlParams = binding.summaryBinding.insuranceLayout.layoutParams as RelativeLayout.LayoutParams
            rlParams.addRule(RelativeLayout.BELOW, binding.summaryBinding.promoLayout.id)
            binding.summaryBinding.insuranceLayout.layoutParams = rlParams

            rlParams = binding.summaryBinding.feeLayout.layoutParams as RelativeLayout.LayoutParams
            rlParams.addRule(RelativeLayout.BELOW, binding.summaryBinding.insuranceLayout.id)
            binding.summaryBinding.feeLayout.layoutParams = rlParams
        } else {
            // Default order is promo, fee, insurance. Both rows are re-anchored, so neither is
            // left pointing at the other in a loop.
            var rlParams = binding.summaryBinding.feeLayout.layoutParams as RelativeLayout.LayoutParams
            rlParams.addRule(RelativeLayout.BELOW, binding.summaryBinding.promoLayout.id)
            binding.summaryBinding.feeLayout.layoutParams = rlParams

            rlParams = binding.summaryBinding.insuranceLayout.layoutParams as RelativeLayout.LayoutParams
            rlParams.addRule(RelativeLayout.BELOW, binding.summaryBinding.feeLayout.id)
            binding.summaryBinding.insuranceLayout.layoutParams = rlParams
        }

        binding.summaryBinding.totalText.setText(currencyName + " " + TravelHelper.formatPriceForCurrencyCode(com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2.mAllCheckoutResponse.rates.deal.total, currencyName))

        // The exchange row is always shown, even when no entry below matches and the sum stays
        // 0.0.
        binding.summaryBinding.exchangeLayout.visibility = View.VISIBLE

        // -- Sum the USD and MMK exchange totals --
        var localGrandTotal = ""
        var sumOfExchange = 0.0
        
        // Each entry whose code is USD or MMK adds its grandTotal, and the label becomes the code
        // of the last matching entry. For example, [EUR 5, USD 12.5] gives label "USD" and sum
        // 12.5. With no match, the label is "" and the sum is 0.0.
        for (item in com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2.mOrderConfirmResponse.exchangeTotalAmount) {
            if (item.currencyCode.equals("USD", ignoreCase = true)) {
                sumOfExchange += item.grandTotal.toDouble() 
                localGrandTotal = item.currencyCode
            }
            if (item.currencyCode.equals("MMK", ignoreCase = true)) {
                sumOfExchange += item.grandTotal.toDouble() 
                localGrandTotal = item.currencyCode
            }
        }

        // The grand total comes from the order-confirm response, not the checkout deal, but it is
        // formatted in the app currency.
        binding.summaryBinding.grandTotalText.setText(currencyName + " " + TravelHelper.formatPriceForCurrencyCode(com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2.mOrderConfirmResponse.grandTotal.toDouble(), currencyName))
        binding.summaryBinding.exchangeText.setText(localGrandTotal + " " + TravelHelper.formatPriceForCurrencyCode(sumOfExchange, localGrandTotal))
        binding.summaryBinding.totalText.setText(currencyName + " " + TravelHelper.formatPriceForCurrencyCode(com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2.mAllCheckoutResponse.rates.deal.total, currencyName))

        // Insurance visibility depends only on the shared isCheckInsuranceInfo flag, independent
        // of the row order chosen above. When hidden, its label is also cleared.
        if (com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2.isCheckInsuranceInfo) {
            binding.summaryBinding.insuranceLayout.visibility = View.VISIBLE
            binding.summaryBinding.insuranceLabel.setText(getString(R.string.insuranceLabel))
            binding.summaryBinding.insuranceAmountText.setText(currencyName + " " + TravelHelper.formatPriceForCurrencyCode(mAllCheckoutResponse.rates.deal.insuranceAmount, currencyName))
        } else {
            binding.summaryBinding.insuranceLabel.setText("")
            binding.summaryBinding.insuranceLayout.visibility = View.GONE
        }
        
        binding.summaryBinding.promoAmountText.setText("-" + currencyName + " " + TravelHelper.formatPriceForCurrencyCode(promotionAmount, currencyName))
    }

  /**
   * Back goes through the same path as the secondary button, so the hotel data is cleared and the
   * search screen opened.
   */
  override fun onBackPressed() {
    super.onBackPressed()
    gotoNewBooking()
  }

  /**
   * Logs the click, clears the shared hotel state and reports "Hotel Complete" / "New Booking",
   * then opens the search screen with CLEAR_TOP and the shared enter/exit transition.
   */
  private fun gotoNewBooking() {
    AnalyticsLogger.trackEvent(
        AnalyticsEvents.eventClickNewBooking,
        AnalyticsEvents.hotelCheckoutThankYouScreen,
        AnalyticsEvents.pageParam,
        this)
    com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2.clearHotelData()
    com.mobile.oway.myapplication.OwayTravelApp.trackEvent("Hotel Complete", "New Booking")
    val homeIntent =
        android.content.Intent(this,
            com.mobile.oway.myapplication.flightV4.activity.FlightSearchActivityV4::class.java)
    homeIntent.flags = android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
    startActivity(homeIntent)
    overridePendingTransition(R.anim.transition_enter, R.anim.transition_exit)
  }

  /**
   * Fills the stay card: dates, nights, guests, hotel name and image, check-in/out times, room
   * count and the room list.
   */
  private fun setHotelInfo() {
    val request =
        com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2.detailRequest
    binding.valueOne.setText(
        setDefaultDate(request.checkin) + " to " + setDefaultDate(request.checkout))
    binding.labelOne.setText(setDefaultDayMonthDate(request.checkin))
    binding.labelThree.setText(setDefaultDayMonthDate(request.checkout))

    // checkin and checkout must be yyyy-MM-dd strings, because LocalDate.parse throws
    // DateTimeParseException on any other shape.
    val formatter =
        java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd")
    val firstDate =
        java.time.LocalDate.parse(request.checkin, formatter)
    val secondDate =
        java.time.LocalDate.parse(request.checkout, formatter)

    val detailValue = StringBuilder()
    detailValue.append(com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2.detailResponse.data.name)
    binding.hintText.setText(detailValue.toString())

    // For example, check-in on the 3rd and check-out on the 5th of the same month gives 2. A
    // check-out before check-in would give a negative count.
    detailValue.clear()
    // The night count is the total number of days between the dates. The same value is stored
    // as the shared dayCount.
    detailValue.append(
        java.time.temporal.ChronoUnit.DAYS.between(firstDate, secondDate).toString())
    binding.detailTwo.setText(detailValue.toString())
    com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2.dayCount =
        java.time.temporal.ChronoUnit.DAYS.between(firstDate, secondDate)

    detailValue.clear()
    // Guests are adults plus children converted to Int. For example, 1 adult and 1 child shows "2"
    // with the plural icon, and a single guest gets the singular icon.
    detailValue.append((request.adults + request.children.toInt()).toString())
    binding.detailOne.setText(detailValue.toString())
    if (request.adults + request.children.toInt() > 1) {
      binding.thumbOne.setImageResource(R.drawable.icon_guests)
    } else {
      binding.thumbOne.setImageResource(R.drawable.icon_guest)
    }

    // Glide loads the shared primary image URL asynchronously into thumbSix, bound to this
    // activity's lifecycle. It falls back to the default hotel drawable on error.
    com.bumptech.glide.Glide.with(this)
        .load(com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2.hotelPrimaryImageUrl)
        .error(R.drawable.hotel_image_default)
        .into(binding.thumbSix)

    val hotelDetail =
        com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2.detailResponse.data
    val dbSourceDetail =
        com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2.getDBSource(
            com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2.sourceCountry)
    val reservationHours = hotelDetail.reservationHours

    // For the agodaSource case, the check-in "from" and check-out "to" times are shown as
    // received, with the enquired room count. Other sources convert the times through
    // getTime12HrFormat and show the shared totalRoomCount.
    if (dbSourceDetail.equals(
        com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2.agodaSource,
        ignoreCase = true)) {
      binding.labelTwo.setText(reservationHours.checkin.from)
      binding.labelFour.setText(reservationHours.checkout.to)
      binding.detailThree.setText(request.enquiredRooms.toString())
    } else {
      binding.labelTwo.setText(
          com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2.getTime12HrFormat(
              reservationHours.checkin.from))
      binding.labelFour.setText(
          com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2.getTime12HrFormat(
              reservationHours.checkout.to))
      binding.detailThree.setText(
          com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2.totalRoomCount.toString())
    }

    // The room list shows every selected room through HotelSelectRoomAdapter, using the same
    // shared list the surcharge note reads.
    binding.itemList.setHasFixedSize(true)
    val layoutManager = LinearLayoutManager(this)
    binding.itemList.layoutManager = layoutManager
    hotelSelectRoomAdapter =
        HotelSelectRoomAdapter(
            com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2.selectedRooms,
            this)
    binding.itemList.adapter = hotelSelectRoomAdapter
  }

  /**
   * Decides the status card from the order-confirm response. paymentStatus is checked first.
   * orderStatus only matters once payment is not failed, expired, invalid or pending. Both are
   * lowercased before matching, so case in the response does not matter.
   */
  private fun setPaymentInfo() {
    val status =
        com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2.mOrderConfirmResponse
            .paymentStatus
            .lowercase(java.util.Locale.getDefault())
    val ticketStatus =
        com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2.mOrderConfirmResponse
            .orderStatus
            .lowercase(java.util.Locale.getDefault())
    val orderId =
        com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2.mOrderConfirmResponse.orderId.toString()
    // The order ID text is also what the three copy targets below put on the clipboard.
    binding.noteText.setText(orderId)

    binding.captionThree.setText(
        getString(R.string.orderStatusLabel) +
            " - " +
            com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2.mOrderConfirmResponse
                .orderStatus)
    binding.captionFour.setText(
        getString(R.string.paymentMethodLabel) +
            " - " +
            com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2.PAYMENT_NAME)

    // Failed-type payment statuses show the failure icon, colours and background, and map to
    // UnPaid/Cancel. "pending" maps to UnPaid/Pending. Any other value, including an unrecognized
    // one, is treated as paid.
    when (status) {
      "expired",
      "failed",
      "fail",
      "invalid" -> {
          binding.titleText.setVisibility(android.view.View.GONE)
          binding.thumbFour.setImageResource(R.drawable.icon_status_failed)
          binding.amountThree.setText(getString(R.string.statusFailed))
          binding.amountThree.setTextColor(
              android.content.res.ColorStateList.valueOf(this.getColor(R.color.failureColor)))
          binding.captionThree.setTextColor(
              android.content.res.ColorStateList.valueOf(this.getColor(R.color.failureColor)))
          binding.amountTwo.setText(
              stripHtml(
                      this.resources.getString(R.string.failedMessage)))
          binding.footerLayout.setBackgroundResource(R.drawable.ticket_background_failed)
          // Replaces the caption set above, so a failed payment reads "Cancelled" whatever the
          // order status says.
          binding.captionThree.setText(
              getString(R.string.orderStatusLabel) + " - Cancelled")
          paymentStatusValue = "UnPaid"
          ticketStatusValue = "Cancel"
        }
      "pending" -> {
          binding.titleText.setVisibility(android.view.View.GONE)
          binding.amountThree.setText(getString(R.string.statusPending))
          binding.amountThree.setTextColor(
              android.content.res.ColorStateList.valueOf(
                  this.getColor(R.color.pendingColor)))
          binding.amountTwo.setText(this.resources.getString(R.string.pendingPaymentMessage))
          binding.footerLayout.setBackgroundResource(R.drawable.ticket_background)
          paymentStatusValue = "UnPaid"
          ticketStatusValue = "Pending"
        }
      else -> {
          paymentStatusValue = "Paid"
          binding.titleText.setText(getString(R.string.paidTitle))
          binding.amountThree.visibility = android.view.View.VISIBLE
          // With payment treated as paid, the order status picks the sub-state. pending/processing
          // show a success icon with pending text and the hotel name in the message,
          // cancelled/unsuccessful show failure styling, and anything else counts as success.
          when (ticketStatus) {
            "pending",
            "processing" -> {
              binding.thumbFour.setImageResource(
                  R.drawable.icon_status_success)
              binding.titleText.setTextColor(
                  android.content.res.ColorStateList.valueOf(
                      this.getColor(
                          R.color.successColor)))
              binding.amountThree.setText(getString(R.string.statusPending))
              binding.amountThree.setTextColor(
                  android.content.res.ColorStateList.valueOf(
                      this.getColor(
                          R.color.successColor)))
              binding.amountTwo.setText(
                  this.resources.getString(
                      R.string.processingMessage,
                      com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2.detailResponse.data.name))
              binding.footerLayout.setBackgroundResource(
                  R.drawable.ticket_background)
              ticketStatusValue = "Pending"
            }
            "cancelled",
            "unsuccessful" -> {
              binding.thumbFour.setImageResource(
                  R.drawable.icon_status_failed)
              binding.titleText.setTextColor(
                  android.content.res.ColorStateList.valueOf(
                      this.getColor(
                          R.color.failureColor)))
              binding.amountThree.setText(getString(R.string.statusCancelled))
              binding.amountThree.setTextColor(
                  android.content.res.ColorStateList.valueOf(
                      this.getColor(
                          R.color.failureColor)))
              binding.amountTwo.setText(
                  stripHtml(
                          this.resources.getString(R.string.cancelledMessage)))
              binding.captionThree.setTextColor(
                  android.content.res.ColorStateList.valueOf(
                      this.getColor(
                          R.color.failureColor)))
              binding.footerLayout.setBackgroundResource(
                  R.drawable.ticket_background_failed)
              ticketStatusValue = "Cancel"
            }
            else -> {
              binding.thumbFour.setImageResource(
                  R.drawable.icon_status_success)
              binding.titleText.setTextColor(
                  android.content.res.ColorStateList.valueOf(
                      this.getColor(
                          R.color.successColor)))
              binding.amountThree.setText(getString(R.string.statusSuccess))
              binding.amountThree.setTextColor(
                  android.content.res.ColorStateList.valueOf(
                      this.getColor(
                          R.color.successColor)))
              binding.amountTwo.setText(this.resources.getString(R.string.successMessage))
              binding.footerLayout.setBackgroundResource(
                  R.drawable.ticket_background)
              ticketStatusValue = "Success"
            }
          }
        }
    }

    // The whole row, the copy icon and captionFive all copy the same order ID and show the same
    // snackbar.
    binding.rowLayout.setOnClickListener(
        object : android.view.View.OnClickListener {
          override fun onClick(v: android.view.View) {
            copyToClipBoard(
                orderId,
                binding.bottomLayout,
                getString(R.string.orderIdCopied, orderId),
                this@HotelETicketActivityV2)
          }
        })

    binding.iconOne.setOnClickListener(
        object : android.view.View.OnClickListener {
          override fun onClick(v: android.view.View) {
            copyToClipBoard(
                orderId,
                binding.bottomLayout,
                getString(R.string.orderIdCopied, orderId),
                this@HotelETicketActivityV2)
          }
        })

    binding.captionFive.setOnClickListener(
        object : android.view.View.OnClickListener {
          override fun onClick(v: android.view.View) {
            copyToClipBoard(
                orderId,
                binding.bottomLayout,
                getString(R.string.orderIdCopied, orderId),
                this@HotelETicketActivityV2)
          }
        })
  }

  /**
   * Applies the medium typeface at the button text size to both buttons, then fills the fixed
   * labels of the buttons and price sheet. termsText gets the regular typeface and HTML-stripped
   * text.
   */
  private fun setTypeface() {
    com.mobile.oway.myapplication.OwayTravelApp.getInstance()
        .applyTypeface(
            binding.primaryButton,
            com.mobile.oway.myapplication.OwayTravelApp.TypefaceStyle.Medium,
            this.resources.getDimension(R.dimen.buttonTextSize),
            com.mobile.oway.myapplication.OwayTravelApp.ViewType.AppCompatButton)
    com.mobile.oway.myapplication.OwayTravelApp.getInstance()
        .applyTypeface(
            binding.secondaryButton,
            com.mobile.oway.myapplication.OwayTravelApp.TypefaceStyle.Medium,
            this.resources.getDimension(R.dimen.buttonTextSize),
            com.mobile.oway.myapplication.OwayTravelApp.ViewType.AppCompatButton)
    binding.primaryButton.setText(
        getString(R.string.primaryButtonPrefix) + " " + getString(R.string.primaryButtonSuffix))

    binding.summaryBinding.headingText.setText(getString(R.string.priceHeading))
    binding.summaryBinding.subheadingText.setText(getString(R.string.priceSubheading))
    binding.summaryBinding.noteOne.setText(
        this.resources.getString(R.string.priceNoteOne))
    binding.summaryBinding.noteTwo.setText(
        this.resources.getString(R.string.priceNoteTwo))
    binding.summaryBinding.noteThree.setText(
        this.resources.getString(R.string.priceNoteThree))
    binding.summaryBinding.noteFour.setText(this.resources.getString(R.string.priceNoteFour))
    binding.summaryBinding.closeButton.setText(getString(R.string.closeLabel))

    binding.summaryBinding.termsText.setTypeface(
        com.mobile.oway.myapplication.OwayTravelApp.getInstance().getInterRegularTypeface(this))
    binding.summaryBinding.termsText.setText(
        stripHtml(getString(R.string.termsText)))
  }

  /**
   * Logs a copy event, puts the text on the system clipboard as plain text under the "Copied!"
   * clip label, then shows the message in a snackbar anchored to the given view.
   */
  override fun copyToClipBoard(
      text: String,
      view: android.view.View,
      message: String,
      context: android.content.Context
  ) {
    AnalyticsLogger.trackEvent(
        AnalyticsEvents.copyTicketNoEvent,
        AnalyticsEvents.hotelCheckoutThankYouScreen,
        AnalyticsEvents.pageParam,
        context)
    val clipboard =
        getSystemService(android.content.Context.CLIPBOARD_SERVICE)
            as android.content.ClipboardManager
    val clip = android.content.ClipData.newPlainText("Copied!", text)
    clipboard.setPrimaryClip(clip)
    showSnackBar(view, message)
  }

  /**
   * clickMapList is shared, so it is cleared before filling to keep parameters from other screens
   * out of this screen-view log. The status values come from setPaymentInfo, which already ran in
   * onCreate.
   */
  override fun onResume() {
    super.onResume()
    AnalyticsEvents.clickMapList.clear()
    AnalyticsEvents.clickMapList[
        AnalyticsEvents.ticketTypeParam] = "hotel"
    AnalyticsEvents.clickMapList[
        AnalyticsEvents.paymentStatusParam] = paymentStatusValue
    AnalyticsEvents.clickMapList[
        AnalyticsEvents.ticketStatusParam] = ticketStatusValue
    AnalyticsLogger.logDebugEvent(
        AnalyticsEvents.hotelCheckoutThankYouScreen,
        AnalyticsEvents.pageParam,
        this,
        AnalyticsEvents.clickMapList)
  }

  /**
   * Acts as a toggle: it opens only while the overlay is GONE, otherwise it closes. The
   * view-details event is logged only on open.
   */
  fun showPriceLayout() {
    if (binding.summaryBinding.priceOverlay.getVisibility() ==
        android.view.View.GONE) {
      AnalyticsLogger.trackEvent(
          AnalyticsEvents.eventViewPriceDetails,
          AnalyticsEvents.hotelCheckoutThankYouScreen,
          AnalyticsEvents.pageParam,
          this)
      // The overlay is made visible together with the sheet, and only the sheet is animated
      // upward.
      binding.summaryBinding.priceOverlay.setVisibility(android.view.View.VISIBLE)
      binding.summaryBinding.priceLayout.setVisibility(android.view.View.VISIBLE)
      binding.summaryBinding.priceLayout.startAnimation(bottomUp)
    } else {
      hidePriceLayout()
    }
  }

  /**
   * The sheet turns INVISIBLE at once while the slide-down animation plays. The overlay is removed
   * only when the animation ends, so taps stay blocked until then.
   */
  fun hidePriceLayout() {
    binding.summaryBinding.priceLayout.setVisibility(android.view.View.INVISIBLE)
    binding.summaryBinding.priceLayout.startAnimation(bottomDown)
    // An Animation holds a single listener, so each call replaces the previous one rather than
    // adding another.
    bottomDown?.setAnimationListener(
        object : android.view.animation.Animation.AnimationListener {
          override fun onAnimationStart(animation: android.view.animation.Animation) {}

          override fun onAnimationEnd(animation: android.view.animation.Animation) {
            binding.summaryBinding.priceOverlay.setVisibility(android.view.View.GONE)
          }

          override fun onAnimationRepeat(animation: android.view.animation.Animation) {}
        })
  }
}
