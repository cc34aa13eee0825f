/*
 * Shows the rooms of the hotel held in HotelUtilV2.detailResponse, keeps the list of rates the
 * user picks, and turns that list into a hotel confirm request. Room picks arrive as AddedRoom
 * events on RxBus. getRxEvent applies each one to selectedRooms, then calculateTotalPrices redraws
 * the bottom bar and the price summary. The Next button runs a capacity check and then
 * prepareForConfirmAPI, and for the agodaSource source every pick does the same.
 * prepareForConfirmAPI groups the picks by room type, checks availability per type and calls
 * callConfirmApi, which on success stores the request, response and picks in HotelUtilV2 and opens
 * HotelTravelerActivity. Data moves between screens through HotelUtilV2's fields, so detailRequest
 * and detailResponse must be filled before this activity is created.
 */
package com.mobile.oway.myapplication.hotelV2.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.HotelApiClient
import app.config2.AnalyticsEvents
import app.config2.AnalyticsLogger
import app.config2.ApiConstants
import app.config2.TravelHelper
import app.ui.binding.HotelRoomDetailBinding
import app.currency.ApiCallback
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.mobile.oway.myapplication.OwayTravelApp
import com.mobile.oway.myapplication.R
import com.mobile.oway.myapplication.flightV4.activity.BaseFlightActivityV4
import com.mobile.oway.myapplication.flightV4.activity.FlightSearchActivityV4
import com.mobile.oway.myapplication.hotel.request.confirm.Booked
import com.mobile.oway.myapplication.hotel.request.confirm.ConfirmRequest
import com.mobile.oway.myapplication.hotel.request.confirm.Room as ConfirmRoom
import com.mobile.oway.myapplication.hotel.request.detailRequest.DetailRequest
import com.mobile.oway.myapplication.hotel.response.Room
import com.mobile.oway.myapplication.hotel.response.confirm.ConfirmHotelResponse
import com.mobile.oway.myapplication.hotel.response.listResponse.Rate
import com.mobile.oway.myapplication.hotel.rxbus.RxBus
import com.mobile.oway.myapplication.hotelV2.adapter.HotelRoomDetailAdapter
import com.mobile.oway.myapplication.hotelV2.adapter.PricePopupAdapter
import com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2
import com.mobile.oway.myapplication.model.common.AddedRoom
import com.mobile.oway.myapplication.model.common.SelectedRate
import com.mobile.oway.myapplication.model.common.SelectedRoom
import com.mobile.oway.myapplication.model.common.SelectedRoomRate
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.time.format.DateTimeFormatter

class HotelRoomDetailActivityV2 : BaseFlightActivityV4() {
    private lateinit var binding : HotelRoomDetailBinding
    private lateinit var hotelRoomDetailAdapter : HotelRoomDetailAdapter
    private lateinit var searchRequest : DetailRequest
    /**
     * Copy of the rooms in HotelUtilV2.detailResponse, filled in initView and read by the room
     * list adapter.
     */
    private lateinit var roomList : ArrayList<Room>
    private lateinit var pricePopupAdapter : PricePopupAdapter
  /**
   * Rates the user has picked; removeIfExit before each add keeps one entry per rate id. The same
   * list object is handed to pricePopupAdapter, so edit it in place rather than assigning a new
   * list.
   */
  var selectedRooms = ArrayList<SelectedRoom>()
    /**
     * Bottom padding in pixels given to rvRooms while the bottom bar shows, so the last room is
     * not covered by the bar; set in initView.
     */
    private var padding90dp : Int = 0
    /**
     * Holds the RxBus subscription made in getRxEvent; cleared in onDestroy.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * Slide animations for the price summary, loaded in initView; hidePriceLayout uses bottomDown
     * with !!, so they must be loaded before any summary click.
     */
    var bottomUp: Animation? = null
    var bottomDown: Animation? = null

    /**
     * Redraws the bottom bar and price summary from selectedRooms. Each pick costs
     * (deal.totalPrice minus taxes.base) times roomCount, plus extraBedCount times
     * prices.extrabed. For example, totalPrice 120, base 20, 2 rooms and 1 extra bed at 15 give
     * 100*2+15 = 215. For the agodaSource source the bar stays hidden and the method goes on to
     * the capacity check and confirm flow.
     */
    private fun calculateTotalPrices() {
        // The bar is hidden when nothing is picked or the source is agodaSource; equals with
        // ignoreCase true makes the source match case-insensitive.
        if (selectedRooms.size == 0 || (HotelUtilV2.detailResponse.data.source != null && HotelUtilV2.detailResponse.data.source.equals(HotelUtilV2.agodaSource, true))){
            binding.bottomBar.layoutBottomBar.visibility = View.GONE
            binding.rvRooms.setPadding(0,0,0,0)
        } else {
            binding.bottomBar.layoutBottomBar.visibility = View.VISIBLE
            binding.bottomBar.layoutHint.visibility = View.GONE
            binding.bottomBar.layoutPriceInfo.visibility = View.VISIBLE
            binding.bottomBar.tvRoomNightSummary.visibility = View.VISIBLE
            binding.rvRooms.setPadding(0,0,0, padding90dp)

            var totalPrices = 0.0

            var spnTravelerPerson = " extra bed"
            var spnRoomCount:String

            val currencyGet : String? = HotelUtilV2.detailRequest.currency

            var numberOfSelectedRoom = 0
            var extraBedCount = 0
            for (i in 0 until selectedRooms.size){
                val converNetPrice = selectedRooms[i].rate.deal.totalPrice- selectedRooms[i].rate.deal.taxes.base
                val extraBedPrice = selectedRooms[i].rate.deal.prices.extrabed
                val extraPrice = if (selectedRooms[i].extraBedCount > 0) (selectedRooms[i].extraBedCount * extraBedPrice) else 0.0
                val totalPrice = (converNetPrice.times(selectedRooms[i].roomCount) )+ extraPrice
                val numberofRoom  = selectedRooms[i].roomCount
                numberOfSelectedRoom += numberofRoom

                extraBedCount += selectedRooms[i].extraBedCount

                totalPrices += totalPrice
            }

            // Published on HotelUtilV2 as a string; only updated when at least one pick exists.
            HotelUtilV2.TOTAL_ROOM_COUNT = numberOfSelectedRoom.toString()
            spnRoomCount = if (numberOfSelectedRoom > 1) " rooms x " else " room x "

            val spnTvNightText = if (HotelUtilV2.dayCount > 1) " nights, " else " night, "
            val spnTvNightTextWithoutComma = if (HotelUtilV2.dayCount > 1) " nights " else " night "

            spnTravelerPerson = if (extraBedCount > 1) " extra beds" else " extra bed"

            // For example, 2 rooms, dayCount 3 and 1 extra bed give "2 rooms x 3 nights, 1 extra
            // bed". With no extra beds the text is "2 rooms x 3 nights " and the comma is dropped.
            val spnTtlStr = if (extraBedCount > 0) "${numberOfSelectedRoom}${spnRoomCount}${HotelUtilV2.dayCount}${spnTvNightText}${extraBedCount}${spnTravelerPerson}" else  "${numberOfSelectedRoom}${spnRoomCount}${HotelUtilV2.dayCount}${spnTvNightTextWithoutComma}"

            binding.bottomBar.tvRoomNightSummary.text = spnTtlStr
            binding.bottomBar.tvTotalPrice.text = currencyGet + " " + TravelHelper.formatPriceForCurrencyCode(totalPrices, currencyGet)
            binding.priceSummary.tvTotalLabel.text = getString(R.string.per_qusestion)
            binding.priceSummary.tvTotalPrice.text = currencyGet + " " + TravelHelper.formatPriceForCurrencyCode(totalPrices, currencyGet)
        }

        // For the agodaSource source a pick is sent to confirm at once. getRxEvent clears
        // selectedRooms before adding, so only the latest pick is sent, and it passes the same
        // capacity check as the Next button.
        if (HotelUtilV2.detailResponse.data.source != null && HotelUtilV2.detailResponse.data.source.equals(HotelUtilV2.agodaSource, true)){

            var totalEnquiredRooms = sumTotalAvailableTravellerCount()
            val totalAdults = HotelUtilV2.detailRequest.adults.toInt()
            val totalChild = HotelUtilV2.detailRequest.children.toInt()

            if (HotelUtilV2.checkRoomAvailability(totalEnquiredRooms, totalAdults, totalChild)){
                prepareForConfirmAPI(selectedRooms)
            } else {
                Snackbar.make(binding.layoutContent,resources.getString(R.string.enquired_room_message),  Snackbar.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Builds a ConfirmRequest from the search in HotelUtilV2.detailRequest plus the grouped rooms,
     * stores it in HotelUtilV2.confirmRequest before the call, and sends it with
     * HotelApiClient.confirmHotel. The loading dialog shown first is hidden on every callback
     * path.
     */
    private fun callConfirmApi(selectedRoomList: ArrayList<SelectedRoom>, confirmRoomList : ArrayList<ConfirmRoom>) {
        showLoadingDialog(this)
        val confirmRequest = ConfirmRequest()
        confirmRequest.adult = HotelUtilV2.detailRequest.adults
        confirmRequest.child = HotelUtilV2.detailRequest.children
        confirmRequest.childAge = HotelUtilV2.detailRequest.childAge
        confirmRequest.checkIn = HotelUtilV2.detailRequest.checkin
        confirmRequest.checkOut = HotelUtilV2.detailRequest.checkout
        confirmRequest.source = HotelUtilV2.getDBSource(HotelUtilV2.sourceCountry)
        confirmRequest.fareType = HotelUtilV2.detailRequest.nationality
        confirmRequest.productId = 1
        confirmRequest.channelType = 2
        confirmRequest.apiKey = ApiConstants.API_KEY

        confirmRequest.roomList = confirmRoomList

        val gson = Gson()
        // The request JSON is logged only when isTrackingDisabled returns true; the same check
        // guards the response logs in both callbacks.
        if (OwayTravelApp.isTrackingDisabled()) {
            TravelHelper.logLongMessage(Gson().toJson(confirmRequest), "confirm req")
        }
        HotelUtilV2.confirmRequest = confirmRequest

        HotelApiClient.confirmHotel(confirmRequest, object : ApiCallback<ConfirmHotelResponse> {
            override fun success(
                status: Int,
                message: String,
                response: ConfirmHotelResponse
            ) {
                if (OwayTravelApp.isTrackingDisabled()) {
                    Log.e("confirmResp ", gson.toJson(response))
                }
                // Only a body code of 200 moves on; any other code shows the callback message and
                // stays on this screen.
                if (response.code == 200){

                    // The intent below carries no extras, so these HotelUtilV2 fields are what
                    // holds the confirm result and the picks for the next screen.
                    HotelUtilV2.confirmResponse = response
                    HotelUtilV2.selectedRooms = selectedRoomList

                    hideLoadingDialog(this@HotelRoomDetailActivityV2)
                    val intent = Intent(this@HotelRoomDetailActivityV2, HotelTravelerActivity::class.java)
                    startActivity(intent)
                } else {
                    hideLoadingDialog(this@HotelRoomDetailActivityV2)
                    Toast.makeText(this@HotelRoomDetailActivityV2, "message" + message, Toast.LENGTH_LONG).show()
                }

            }

            // On failure the error text is shown and the dialog dropped; confirmRequest in
            // HotelUtilV2 has already been set before the call.
            override fun fail(error: String?) {
                if (OwayTravelApp.isTrackingDisabled()) {
                    Log.e("confirmResp", gson.toJson(error))
                }
                Toast.makeText(this@HotelRoomDetailActivityV2, "message" + error, Toast.LENGTH_LONG).show()
                hideLoadingDialog(this@HotelRoomDetailActivityV2)
            }
        })
    }

    /**
     * Returns true when the picks may go to confirm, and the agodaSource source always passes.
     * Otherwise, for each room type, the booked room counts of its rates are summed and compared
     * with numberOfAvailabeRoom. For example, rates booking 1 and 2 rooms against 2 available give
     * 3 > 2, so a toast names the type and false is returned. The first type that exceeds stops
     * the loop.
     */
    private fun checkSelectedRoomCountByRoomType(confirmRooms : List<ConfirmRoom>,source: String?) : Boolean{
        var isAllowContinue = false

        if (source != null && source.equals(HotelUtilV2.agodaSource, true)){
            isAllowContinue = true
        } else {
            var isRoomExceed = false
            var getRoomExceedType = ""
            var getRoomExceedRoom = 0
            var availableRoomCount = 0

            for (roomIndex in 0 until confirmRooms.size){
                var roomTypeCount = 0

                for (rateIndex in confirmRooms[roomIndex].rates.indices){
                    // Reassigned for every rate, so the comparison below uses the value from the
                    // type's last rate.
                    availableRoomCount = confirmRooms[roomIndex].rates[rateIndex].booked.numberOfAvailabeRoom
                    val numberOfSelectedRoom = confirmRooms[roomIndex].rates[rateIndex].booked.numberOfRooms
                    roomTypeCount += numberOfSelectedRoom.toInt()
                }

                if (availableRoomCount < roomTypeCount){
                    isRoomExceed = true
                    getRoomExceedType = confirmRooms[roomIndex].type
                    getRoomExceedRoom = availableRoomCount
                    break
                }
            }

            if (isRoomExceed){
                val roomExceedMessage = getRoomExceedMessage(getRoomExceedType, getRoomExceedRoom)
                if (roomExceedMessage.isNotEmpty()){
                    showToast(roomExceedMessage)
                }
            } else {
                isAllowContinue = true
            }

        }
        return isAllowContinue
    }
  /**
   * For example, type Deluxe with 2 left gives "Deluxe has only 2 room(s) left! Please reselect
   * No.of Rooms."
   */
  private fun getRoomExceedMessage(type : String, availableRoomCount : Int) : String{
        return "${type} has only ${availableRoomCount} room(s) left! Please reselect No.of Rooms."
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun getRxEvent(){
        disposables.add(RxBus.instanceOf().toObservable()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnError {
                Log.e("RX Throwable Exception", it.message!!)
            }
            .subscribe { any ->
                if (any is AddedRoom) {

                    val selectedRoom = any.selectedRoom
                    Log.d("Selected Room", ">>>${selectedRoom.roomCount}")

                    if (any.roomBedType == 1) {
                        if (HotelUtilV2.detailResponse.data.source != null && HotelUtilV2.detailResponse.data.source.equals(HotelUtilV2.agodaSource, true)){
                            // The agodaSource source keeps a single pick, so earlier picks are
                            // dropped before the new one goes in.
                            selectedRooms.clear()
                        }
                        // Replace rather than append: the old entry for this rate id is removed,
                        // and the new one is added back only with a positive count. A count of
                        // zero therefore deselects the rate.
                        removeIfExit(selectedRoom)
                        if (selectedRoom.roomCount > 0) {
                            selectedRooms.add(selectedRoom)
                        }
                    } else {
                        // Extra beds only change a rate already in the list; for an unpicked rate
                        // the event only triggers a redraw.
                        if (isExit(selectedRoom)) {
                            val newpos = selectedRooms.indexOf(selectedRoom)
                            selectedRooms[newpos].extraBedCount = selectedRoom.extraBedCount
                        }
                    }
                    calculateTotalPrices()

                    // Refreshes the summary list, which is bound to selectedRooms itself.
                    pricePopupAdapter.notifyDataSetChanged()
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = HotelRoomDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
    }

    /**
     * Fills the header from HotelUtilV2.detailRequest and detailResponse, wires the buttons, binds
     * both lists and starts listening to RxBus. Check-in and check-out must be yyyy-MM-dd strings,
     * or LocalDate.parse throws.
     */
    private fun initView() {
        setTypeface()
        searchRequest = HotelUtilV2.detailRequest
       binding.toolbar.tvTitle.text = getString(R.string.room_detail)
        // 85dp converted to pixels and rounded: at density 2.0 this is 85*2+0.5 = 170.5, truncated
        // to 170.
        padding90dp = (85 * resources.displayMetrics.density + 0.5f).toInt()
        binding.tvHotelName.text = HotelUtilV2.detailResponse.data.name
        binding.tvStayDates.text = "${setDefaultDate(searchRequest.checkin)} to ${setDefaultDate(searchRequest.checkout)}"

        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

        val startDate = LocalDate.parse(searchRequest.checkin, formatter)
        val endDate = LocalDate.parse(searchRequest.checkout, formatter)


        bottomUp = AnimationUtils.loadAnimation(this, R.anim.anim_bottom_up)
        bottomDown = AnimationUtils.loadAnimation(this, R.anim.anim_bottom_down)

        binding.tvNightCount.text = ChronoUnit.DAYS.between(startDate, endDate).toString()
        // Whole days between the dates, so a check-out three days after check-in gives 3.
        // calculateTotalPrices uses this value for the night count and its singular or plural
        // wording.
        HotelUtilV2.dayCount =  ChronoUnit.DAYS.between(startDate, endDate)

       binding.tvRoomCount.text = searchRequest.enquiredRooms.toString()

        // Adults plus children; a total above one chooses the multiple-traveller icon.
        val travellerCount = "${searchRequest.adults + searchRequest.children.toInt()}"
        binding.tvTravellerCount.text = travellerCount
        if (searchRequest.adults + searchRequest.children.toInt() > 1) {
            binding.ivTravellers.setImageResource(R.drawable.ic_multiple_travellers)
        } else {
            binding.ivTravellers.setImageResource(R.drawable.ic_single_traveller)
        }
        binding.toolbar.btnBack.setOnClickListener {
            onBackPressed()
        }

        binding.toolbar.btnCall.setOnClickListener {
            AnalyticsLogger.trackEvent(
                AnalyticsEvents.eventCallCenterClick,
                AnalyticsEvents.roomListingScreen,
                AnalyticsEvents.pageParam, this
            )

            callPhoneCallIntent()
        }

        binding.layoutChangeSearch.setOnClickListener {

            AnalyticsLogger.trackEvent(
                AnalyticsEvents.eventChangeSearchInfo,
                AnalyticsEvents.roomListingScreen,
                AnalyticsEvents.pageParam, this
            )

            // Back to search: CLEAR_TOP reuses a search activity already in the task and closes
            // those above it, and finish closes this screen as well.
            val intent = Intent(this, FlightSearchActivityV4::class.java)
            intent.putExtra("isHotelChangeSearch",true)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()

        }

       binding.rvRooms.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(this)
       binding.rvRooms.layoutManager = layoutManager

        roomList = arrayListOf()
        roomList.addAll(HotelUtilV2.detailResponse.data.rooms)

        hotelRoomDetailAdapter = HotelRoomDetailAdapter(this, roomList, this)
       binding.rvRooms.adapter = hotelRoomDetailAdapter

        // The adapter is given selectedRooms itself; getRxEvent edits that list and then calls
        // notifyDataSetChanged.
        pricePopupAdapter = PricePopupAdapter(selectedRooms,  this)
       binding.priceSummary.rvSelectedRooms.setHasFixedSize(true)
        val layoutManager2 = LinearLayoutManager(this)
       binding.priceSummary.rvSelectedRooms.layoutManager = layoutManager2
       binding.priceSummary.rvSelectedRooms.adapter = pricePopupAdapter

        // Same visibility and padding rules as at the top of calculateTotalPrices, applied once
        // for the starting state.
        if (selectedRooms.size == 0){
            binding.bottomBar.layoutBottomBar.visibility = View.GONE
            binding.rvRooms.setPadding(0,0,0,0)
        } else {
            binding.bottomBar.layoutBottomBar.visibility = View.VISIBLE
            binding.bottomBar.layoutHint.visibility = View.GONE
            binding.bottomBar.layoutPriceInfo.visibility = View.VISIBLE
            binding.bottomBar.tvRoomNightSummary.visibility = View.VISIBLE
            binding.rvRooms.setPadding(0,0,0, padding90dp)
        }

        // Subscribed only after both adapters exist, since the event handler uses
        // pricePopupAdapter and calculateTotalPrices updates the bound views.
        getRxEvent()

        // The total capacity of the picks is checked against the searched adults and children
        // before the confirm flow runs; a failed check only shows a snackbar.
        binding.bottomBar.btnNext.setOnClickListener {

            var totalEnquiredRooms = sumTotalAvailableTravellerCount()
            val totalAdults = HotelUtilV2.detailRequest.adults.toInt()
            val totalChild = HotelUtilV2.detailRequest.children.toInt()

            if (HotelUtilV2.checkRoomAvailability(totalEnquiredRooms, totalAdults, totalChild)){
                AnalyticsLogger.trackEvent(
                    AnalyticsEvents.eventNextStepClick,
                    AnalyticsEvents.roomListingScreen,
                    AnalyticsEvents.pageParam, this
                )

                prepareForConfirmAPI(selectedRooms)
                TravelHelper.logLongMessage(Gson().toJson(HotelUtilV2.selectedRateRoom), "selected rate room")
            } else {
                Snackbar.make(binding.layoutContent,resources.getString(R.string.enquired_room_message),  Snackbar.LENGTH_LONG).show()
            }
        }

       binding.priceSummary.tvSummaryTitle.text = getString(R.string.trip_summary)

        // Tapping the price area toggles the summary; the title, the close button and the area
        // outside all hide it.
        binding.bottomBar.layoutViewPrice.setOnClickListener {
            showPriceLayout()
        }

        binding.priceSummary.tvSummaryTitle.setOnClickListener {
            hidePriceLayout()
        }

        binding.priceSummary.btnCloseSummary.setOnClickListener {
            hidePriceLayout()
        }

        binding.priceSummary.viewOutside.setOnClickListener {
            hidePriceLayout()
        }
    }

    /**
     * Matches on rate id only, so two SelectedRoom objects for the same rate count as the same
     * pick.
     */
    private fun isExit(room: SelectedRoom): Boolean {
        for (i in selectedRooms.indices) {
            if (selectedRooms[i].rate.id == room.rate.id) {
                return true
            }
        }
        return false
    }

    /**
     * Turns the flat list of picks into one ConfirmRoom per roomTypeId. Each ConfirmRoom holds one
     * Rate per picked rate, with its Booked counts of rooms, available rooms and extra beds. For
     * example, rates A and B of type 7 and rate C of type 9 give two ConfirmRooms holding two
     * rates and one rate. The confirm call is made only if checkSelectedRoomCountByRoomType
     * passes.
     */
    private fun prepareForConfirmAPI(list : ArrayList<SelectedRoom>){

        // Group the selected rates by room type id
        val roomParent = HashMap<Any, ArrayList<SelectedRate>>()
        for(i in list.indices){
            val selectedRate = list[i]
            // Later picks of a type already seen join its group. Only the entry that opens a group
            // copies announcements, amenity and images.
            if (roomParent.containsKey(selectedRate.roomTypeId)){

                val booked  = Booked()
                val selectedRateRoom = SelectedRate()

                selectedRateRoom.id = selectedRate.rate.id
                booked.numberOfRooms =  selectedRate.roomCount
                booked.numberOfAvailabeRoom =  selectedRate.availableRoomCount
                booked.numberOfExtrabed  =  selectedRate.extraBedCount
                selectedRateRoom.booked = booked
                selectedRateRoom.type = selectedRate.roomType
                selectedRateRoom.roomTypeId = selectedRate.roomTypeId
                selectedRateRoom.cancellationPolicy = selectedRate.rate.cancellationPolicy
                selectedRateRoom.category = selectedRate.rate.category
                selectedRateRoom.deal = selectedRate.rate.deal
                selectedRateRoom.inventory = selectedRate.rate.inventory
                selectedRateRoom.promotionAnnouncement = selectedRate.rate.promotionAnnouncement
                selectedRateRoom.promotions = selectedRate.rate.promotions
                selectedRateRoom.services = selectedRate.rate.services

                roomParent[selectedRateRoom.roomTypeId]!!.add(selectedRateRoom)
            }
            else {
                val selectedRateArrayListNew = arrayListOf<SelectedRate>()

                val booked  = Booked()
                val selectedRateRoom = SelectedRate()

                selectedRateRoom.id = selectedRate.rate.id
                booked.numberOfRooms =  selectedRate.roomCount
                booked.numberOfAvailabeRoom =  selectedRate.availableRoomCount
                booked.numberOfExtrabed  =  selectedRate.extraBedCount
                selectedRateRoom.booked = booked
                selectedRateRoom.type = selectedRate.roomType
                selectedRateRoom.roomTypeId = selectedRate.roomTypeId
                selectedRateRoom.cancellationPolicy = selectedRate.rate.cancellationPolicy
                selectedRateRoom.category = selectedRate.rate.category
                selectedRateRoom.deal = selectedRate.rate.deal
                selectedRateRoom.inventory = selectedRate.rate.inventory
                selectedRateRoom.promotionAnnouncement = selectedRate.rate.promotionAnnouncement
                selectedRateRoom.promotions = selectedRate.rate.promotions
                selectedRateRoom.services = selectedRate.rate.services
                selectedRateRoom.announcements = selectedRate.announcements
                selectedRateRoom.amenity = selectedRate.amenity
                selectedRateRoom.images = selectedRate.images

                selectedRateArrayListNew.add(selectedRateRoom)

                roomParent[selectedRate.roomTypeId] = selectedRateArrayListNew
            }
        }

        val totalSelectedRoomRate: ArrayList<SelectedRoomRate> = arrayListOf<SelectedRoomRate>()
        TravelHelper.logLongMessage(Gson().toJson(HotelUtilV2.selectedRateRoom),  "selected rate room")
        // HashMap keeps no fixed order, so the order of room types in the request need not follow
        // the order of the picks.
        for(roomTypeRate: ArrayList<SelectedRate> in roomParent.values){

            val selectedRoomRate = SelectedRoomRate()
            selectedRoomRate.setSelectedRateArrayList(roomTypeRate)

            totalSelectedRoomRate.add(selectedRoomRate)
        }
        Log.e("TAG", "rates==" + Gson().toJson(totalSelectedRoomRate))

        val confirmRoomList = ArrayList<ConfirmRoom>()

        for(selectedRoomRate: SelectedRoomRate in totalSelectedRoomRate) {

            val roomConfirm = ConfirmRoom()
            val rateList = ArrayList<Rate>()

            // Room-level fields come from the group's first rate, which is the entry that copied
            // announcements, amenity and images.
            roomConfirm.type = selectedRoomRate.selectedRateArrayList[0].type
            roomConfirm.roomTypeId = selectedRoomRate.selectedRateArrayList[0].roomTypeId

            roomConfirm.amenity = selectedRoomRate.selectedRateArrayList[0].amenity
            roomConfirm.announcements = selectedRoomRate.selectedRateArrayList[0].announcements
            roomConfirm.images  = selectedRoomRate.selectedRateArrayList[0].images


            for (i in 0 until selectedRoomRate.selectedRateArrayList.size) {
                val rate = Rate()

                rate.id = selectedRoomRate.selectedRateArrayList[0].roomTypeId
                rate.id = selectedRoomRate.selectedRateArrayList[i].id
                rate.booked = selectedRoomRate.selectedRateArrayList[i].booked
                rate.cancellationPolicy = selectedRoomRate.selectedRateArrayList[i].cancellationPolicy
                rate.category = selectedRoomRate.selectedRateArrayList[i].category
                rate.deal = selectedRoomRate.selectedRateArrayList[i].deal
                rate.inventory = selectedRoomRate.selectedRateArrayList[i].inventory
                rate.promotionAnnouncement = selectedRoomRate.selectedRateArrayList[i].promotionAnnouncement
                rate.promotions = selectedRoomRate.selectedRateArrayList[i].promotions
                rate.services = selectedRoomRate.selectedRateArrayList[i].services

                rateList.add(rate)
            }

            roomConfirm.rates = rateList

            confirmRoomList.add(roomConfirm)
        }

        Log.e("TAG", "rates==" + Gson().toJson(confirmRoomList))

        if (checkSelectedRoomCountByRoomType(confirmRoomList, HotelUtilV2.detailResponse.data.source)){
            // ArrayList.clone is shallow: the stored list is new, but its SelectedRoom objects are
            // the same ones that later extra-bed events edit.
            HotelUtilV2.selectedRooms = list.clone() as ArrayList<SelectedRoom>
            if (OwayTravelApp.isTrackingDisabled()) {
                TravelHelper.logLongMessage(Gson().toJson(HotelUtilV2.selectedRooms),  "selectedRooms")
            }
            callConfirmApi(list, confirmRoomList)
        }
    }

    /**
     * Removes the first pick whose rate id matches. Returning right after remove ends the for-each
     * loop before its iterator can throw ConcurrentModificationException.
     */
    private fun removeIfExit(room: SelectedRoom) {
        Log.d("Remove Selected Room", ">>>${selectedRooms}")

        if (selectedRooms.size > 0) {
            // Only the first entry with the same rate id is removed
            for (selected in selectedRooms) {
                if (selected.rate.id == room.rate.id) {
                    selectedRooms.remove(selected)
                    return
                }
            }
        }
    }

    /**
     * Works as a toggle: opens the summary with the slide-up animation when it is gone, otherwise
     * hides it.
     */
    private fun showPriceLayout(){
        if (binding.priceSummary.layoutSummary.visibility == View.GONE){

            AnalyticsLogger.trackEvent(
                AnalyticsEvents.eventViewPriceSummary,
                AnalyticsEvents.roomListingScreen,
                AnalyticsEvents.pageParam, this
            )

            binding.priceSummary.layoutSummary.visibility = View.VISIBLE
            binding.priceSummary.layoutSummaryContent.visibility = View.VISIBLE
            binding.priceSummary.layoutSummaryContent.startAnimation(bottomUp)

        } else {
            hidePriceLayout()
        }
    }

    /**
     * The content is hidden at once and the slide-down animation plays. The outer layoutSummary is
     * set to GONE only when that animation ends, and that GONE state is what showPriceLayout
     * checks to decide whether to open.
     */
    private fun hidePriceLayout(){
        binding.priceSummary.layoutSummaryContent.visibility = View.INVISIBLE
        binding.priceSummary.layoutSummaryContent.startAnimation(bottomDown)

        // setAnimationListener replaces any earlier listener, so repeated hides do not stack
        // listeners.
        bottomDown!!.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                binding.priceSummary.layoutSummary.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    fun setTypeface() {
    }

    /**
     * Stops RxBus delivery so no event reaches the views of a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    /**
     * Sums how many travellers the picks can hold: roomCount times per-room capacity, plus one per
     * extra bed. Per-room capacity is maxAdult+maxChild for the agodaSource source and maxAdult
     * alone otherwise. For example, 2 rooms with maxAdult 2, maxChild 1 and 1 extra bed give 7 or
     * 5.
     */
    private fun sumTotalAvailableTravellerCount() : Int{
        var totalTravellerPerRoom = 0
        selectedRooms.forEach {
            totalTravellerPerRoom +=
                if (HotelUtilV2.detailResponse.data.source != null
                    && HotelUtilV2.detailResponse.data.source.equals(
                        HotelUtilV2.agodaSource, true
                    )
                ) {
                    (it.roomCount * (it.maxAdult + it.maxChild)) + it.extraBedCount
                } else {
                    (it.roomCount * it.maxAdult) + it.extraBedCount
                }
        }
        return totalTravellerPerRoom
    }

    /**
     * Logs a screen view through AnalyticsLogger each time the screen comes back to the
     * foreground.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsLogger.logBasicEvent(
            AnalyticsEvents.roomListingScreen,
            AnalyticsEvents.pageParam, this
        )
    }

}
