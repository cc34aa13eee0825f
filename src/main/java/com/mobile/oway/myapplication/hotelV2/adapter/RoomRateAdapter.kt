/*
 * Binds one row per rate of a single hotel room type. Each row lets the user add that rate to the
 * shared selection kept in HotelUtilV2 or, for the source matching HotelUtilV2.agodaSource, book
 * it straight away. Each bind sets the price, discount and promotion labels, up to three included
 * services and three spinners (room count alone, room count with extra beds, and extra-bed count),
 * then restores the row from any matching entry in HotelUtilV2.selectedRateRoom. Button and
 * spinner handlers update selectedRateRoom and totalSelectedRoomCount and post AddedRoom events on
 * RxBus. The direct-booking path groups the chosen rooms by room type into ConfirmRoom objects,
 * checks the counts, calls HotelApiClient.confirmHotel and opens HotelTravelerActivity on success.
 */
package com.mobile.oway.myapplication.hotelV2.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Paint
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import app.api.HotelApiClient
import app.config2.AnalyticsEvents
import app.config2.AnalyticsLogger
import app.config2.AppConfig
import app.config2.TravelHelper
import app.currency.ApiCallback
import app.currency.PriceDisplay
import com.mobile.oway.myapplication.R
import app.ui.binding.RoomRateRowBinding

import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.mobile.oway.myapplication.OwayTravelApp
import com.mobile.oway.myapplication.hotel.request.confirm.Booked
import com.mobile.oway.myapplication.hotel.request.confirm.ConfirmRequest
import com.mobile.oway.myapplication.hotel.request.confirm.Room as ConfirmRoom
import com.mobile.oway.myapplication.hotel.response.PromotionAnnouncement
import com.mobile.oway.myapplication.hotel.response.Room
import com.mobile.oway.myapplication.hotel.response.confirm.ConfirmHotelResponse
import com.mobile.oway.myapplication.hotel.response.listResponse.Rate
import com.mobile.oway.myapplication.hotel.rxbus.RxBus
import com.mobile.oway.myapplication.hotelV2.activity.HotelRoomDetailActivityV2
import com.mobile.oway.myapplication.hotelV2.activity.HotelTravelerActivity
import com.mobile.oway.myapplication.hotelV2.fragment.HotelRoomDetailDialogFragment
import com.mobile.oway.myapplication.hotelV2.fragment.HotelServiceDialogFragment
import com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2
import com.mobile.oway.myapplication.model.common.AddedRoom
import com.mobile.oway.myapplication.model.common.SelectedRate
import com.mobile.oway.myapplication.model.common.SelectedRoom
import com.mobile.oway.myapplication.model.common.SelectedRoomRate

/**
 * room supplies the availability, images and amenities shared by every row, while roomRates holds
 * one Rate per row. mContext must be a HotelRoomDetailActivityV2, because the click handlers and
 * the confirm call cast it to that type.
 */
class RoomRateAdapter(
    private val mContext: Context,
    private val room: Room,
    private val roomRates: ArrayList<Rate>,
    private val mActivity: Activity
) : RecyclerView.Adapter<RoomRateAdapter.MyViewHolder>() {

    /**
     * Scratch list refilled by getRoomService for whichever rate was asked for last. One list
     * serves all rows, so its content belongs to the most recent call.
     */
    private val roomService: ArrayList<String> = ArrayList()
    /**
     * Backs the room-count spinners of every row. setRoomCountList refills it with 0..totalRooms,
     * so each entry's index equals its value, which is why a stored room count can be passed
     * straight to setSelection.
     */
    var roomCountList: ArrayList<Int> = ArrayList()
    /**
     * Room count last picked in any spinner or copied from the stored selection. It is shared by
     * all rows and read whenever a SelectedRoom is built.
     */
    var roomCountValue: Int = 0
    /**
     * Backs every row's extra-bed spinner. setExtraBedCountList fills it with 0..n, where n is the
     * limit from HotelUtilV2.getExtraBedRoomCount.
     */
    var extraBedCountList: ArrayList<Int> = ArrayList()
    /**
     * Extra-bed count last picked or restored from a stored selection. It is carried into every
     * SelectedRoom built afterwards by the spinner handlers.
     */
    var extraBedCount: Int = 0
    var alertDialog: AlertDialog? = null
    /**
     * Last result of HotelUtilV2.getExtraBedRoomCount. Zero means a row shows only the plain
     * room-count spinner in frameThree; any other value shows sectionLayout, which has the
     * extra-bed spinner.
     */
    var extraBedRoomCountValue: Int = 0
    /**
     * Recreated on each click and shown through the host activity's fragment manager.
     */
    lateinit var hotelRoomDetailDialogFragment: HotelRoomDetailDialogFragment
    lateinit var hotelServiceSheetFragment: HotelServiceDialogFragment
    var roomOnlyCountValue = 0

    /**
     * Returning the position gives every row its own view type, so RecyclerView reuses a holder
     * only at the position it was created for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
    override fun getItemCount(): Int {
        return roomRates.size
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = RoomRateRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val rate = roomRates[position]

        OwayTravelApp.getInstance().apply {
            // Apply medium typeface to buttonTertiary
            applyTypeface(holder.binding.buttonTertiary, OwayTravelApp.TypefaceStyle.Medium, mContext.resources.getDimension(
                R.dimen.buttonTextSize), OwayTravelApp.ViewType.AppCompatButton)
            // Apply medium typeface to buttonPrimary
            applyTypeface(holder.binding.buttonPrimary, OwayTravelApp.TypefaceStyle.Medium, mContext.resources.getDimension(
                R.dimen.buttonTextSize), OwayTravelApp.ViewType.AppCompatButton)
            // Apply medium typeface to buttonSecondary
            applyTypeface(holder.binding.buttonSecondary, OwayTravelApp.TypefaceStyle.Medium, mContext.resources.getDimension(
                R.dimen.buttonTextSize), OwayTravelApp.ViewType.AppCompatButton)

        }
        // Row titles are numbered from 1 only when there is more than one rate; a single rate gets
        // the plain room title.
        val roomNumber = position + 1
        if (roomRates.size > 1) {
            holder.binding.subtitleText.text =  mContext.getString(R.string.roomNumberTitle, roomNumber.toString())
        } else {
            holder.binding.subtitleText.text = mContext.getString(R.string.roomTitle)
        }

        // With no rooms left, the tertiary button replaces the add button and both action buttons
        // are disabled. The source check below may change their visibility again, but it leaves
        // this enabled state as it is.
        holder.binding.buttonTertiary.visibility = if (room.availables.totalRooms.toInt() > 0) View.GONE else View.VISIBLE
        holder.binding.buttonPrimary.visibility = if (room.availables.totalRooms.toInt() > 0) View.VISIBLE else View.GONE

        if (holder.binding.buttonTertiary.visibility == View.VISIBLE){
            holder.binding.buttonPrimary.isEnabled = false
            holder.binding.buttonSecondary.isEnabled = false
        }else{
            holder.binding.buttonPrimary.isEnabled = true
            holder.binding.buttonSecondary.isEnabled = true
        }
        //show for agoda
        if (HotelUtilV2.detailResponse.data.source != null && HotelUtilV2.detailResponse.data.source.equals(HotelUtilV2.agodaSource,true)){
            // For this source only the direct-booking button shows. For every other source the
            // add-to-selection button shows, whatever the availability check above decided about
            // visibility.
            holder.binding.buttonSecondary.visibility = View.VISIBLE
            holder.binding.buttonPrimary.visibility = View.GONE
        }else{
            holder.binding.buttonSecondary.visibility = View.GONE
            holder.binding.buttonPrimary.visibility = View.VISIBLE
        }

        // Set up room count spinner
        val roomCountAdapter = ArrayAdapter(
            mContext,
            android.R.layout.simple_spinner_item,
            roomCountList
        )
        roomCountAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // spinnerRegion and spinnerSort both wrap the shared roomCountList, and spinnerType wraps
        // extraBedCountList. Refilling one of these lists and notifying its adapter changes what
        // those spinners offer.
        holder.binding.spinnerRegion.adapter = roomCountAdapter

        // Set up extra bed count spinner
        val extraBedCountAdapter = ArrayAdapter(
            mContext,
            android.R.layout.simple_spinner_item,
            extraBedCountList
        )
        extraBedCountAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        holder.binding.spinnerType.adapter = extraBedCountAdapter

        // Set up room count spinner used together with extra beds
        val roomCountAdapter2 = ArrayAdapter(
            mContext,
            android.R.layout.simple_spinner_item,
            roomCountList
        )
        roomCountAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        holder.binding.spinnerSort.adapter = roomCountAdapter2

        // Rebuilds the shared roomService list for this rate. Only the first three entries are
        // drawn inline, and bottomLayout appears only when there are more. Example: a category
        // name plus three services gives four entries, so three are shown and bottomLayout is
        // visible.
        getRoomService(rate)
        if (roomService.size > 3){
            addRateServiceView(roomService.take(3), holder)
            holder.binding.bottomLayout.visibility = View.VISIBLE
        }else{
            addRateServiceView(roomService, holder)
            holder.binding.bottomLayout.visibility = View.GONE
        }
        // For the agodaSource source the price is prices.base minus deal.discount, e.g. 200 − 20 =
        // 180, and base is shown as given. Otherwise both amounts are divided by dayCount.
        // Example: totalPrice 330, taxes.base 30 and dayCount 3 give a price of 100, and
        // prices.base 330 gives a base of 110.
        val price:Double
        val base:Double
        if (HotelUtilV2.detailResponse.data.source != null && HotelUtilV2.detailResponse.data.source.equals(HotelUtilV2.agodaSource,true)){
            holder.binding.labelFourth.text = HotelUtilV2.getRoomPerNight(PriceDisplay.TOTAL.priceDisplayName)
            price = rate.deal.prices.base - rate.deal.discount
            base = rate.deal.prices.base
        }else{
            holder.binding.labelFourth.text = "per night/room"
            price = (rate.deal.totalPrice - rate.deal.taxes.base)/HotelUtilV2.dayCount
            base = (rate.deal.prices.base)/HotelUtilV2.dayCount
        }
        val currencyCode = HotelUtilV2.detailRequest.currency
        // Both labels are prefixed with the request's currency code and formatted for that code.
        holder.binding.labelFirst.text = "${currencyCode} ${TravelHelper.formatPriceForCurrencyCode(price,currencyCode)}"
        holder.binding.labelThird.text = "${currencyCode} ${TravelHelper.formatPriceForCurrencyCode(base,currencyCode)}"


        // Only the first promotion announcement is shown.
        if (rate.promotionAnnouncement.size > 0) showPromotionAnnouncement(rate.promotionAnnouncement[0], holder)
        // show discount value
        if (rate.deal.discount > 0.0){
            holder.binding.labelThird.visibility = View.VISIBLE
            holder.binding.labelThird.paintFlags =
                holder.binding.labelThird.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }else{
            holder.binding.labelThird.visibility = View.GONE
        }
        // The discount badge needs both a display string and a positive numeric discount. A
        // percentage is shown as given, e.g. "10%" becomes "10% Off". An MMK or USD amount has its
        // "MMK " or "USD " prefix removed, is parsed to a Double and reformatted for that
        // currency. Any other text keeps labelFifth's previous text but still makes the badge
        // visible.
        if (rate.deal.display.discount != null){
            Log.d("TAG","discount price==" + rate.deal.display.discount)
            if (rate.deal.discount > 0.0){
                Log.d("TAG","discount ==" + rate.deal.discount+"discount view visible")
                if (rate.deal.display.discount?.contains("%")!!){
                    holder.binding.labelFifth.text = rate.deal.display.discount+" Off"
                }else if (rate.deal.display.discount?.contains("MMK")!!){
                    var discount_value = rate.deal.display.discount.replace("MMK ","")

                    discount_value = rate.deal.display.discount.replace("MMK ","")
                    val res = discount_value.toDouble()
                    holder.binding.labelFifth.text = "MMK ${TravelHelper.formatPriceForCurrencyCode(res, "MMK")} Off"
                }else if (rate.deal.display.discount?.contains("USD")!!){
                    var discount_value = rate.deal.display.discount.replace("USD ","")
                    discount_value = rate.deal.display.discount.replace("USD ","")
                    val res: Double = discount_value.toDouble()
                    holder.binding.labelFifth.text = "USD ${TravelHelper.formatPriceForCurrencyCode(res, "USD")} Off"
                }
                holder.binding.labelFifth.visibility = View.VISIBLE
            }else{
                holder.binding.labelFifth.visibility = View.GONE
            }
        }else{
            holder.binding.labelFifth.visibility = View.GONE
        }


        // Restores a row whose rate is already in the shared selection. The add button is hidden,
        // the room-count spinner is refilled and set to the stored count, and the stored extra-bed
        // count is reused. The extra-bed limit is first probed for one room. If it is zero, the
        // plain count spinner shows, except for the agodaSource source, which hides it. Otherwise
        // the limit is recomputed for roomCountValue and the extra-bed list is refilled.
        if (HotelUtilV2.selectedRateRoom != null && HotelUtilV2.selectedRateRoom.size > 0){
            for (room in HotelUtilV2.selectedRateRoom){
                if (room.rate.id == rate.id){
                    holder.binding.buttonPrimary.visibility = View.GONE
                    println("room Count ==" + room.extraBedCount)
                    setRoomCountList(this.room.availables.totalRooms.toInt(), holder, room.roomCount)
                    extraBedCount = room.extraBedCount
                    extraBedRoomCountValue = HotelUtilV2.getExtraBedRoomCount(1,getAvailableExtraBedCount())
                    if (extraBedRoomCountValue == 0){
                        //show for agoda,
                        if (HotelUtilV2.detailResponse.data.source != null && HotelUtilV2.detailResponse.data.source.equals(HotelUtilV2.agodaSource,true)){
                            holder.binding.frameThree.visibility = View.GONE
                        }else{
                            holder.binding.frameThree.visibility = View.VISIBLE
                            holder.binding.sectionLayout.visibility = View.GONE
                        }
                    }else{
                        holder.binding.frameThree.visibility = View.GONE
                        holder.binding.sectionLayout.visibility = View.VISIBLE
                        extraBedRoomCountValue = HotelUtilV2.getExtraBedRoomCount(roomCountValue,getAvailableExtraBedCount())
                        setExtraBedCountList(extraBedRoomCountValue)
                        extraBedCountAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
        // Opens the room detail dialog for this room and rate. The cast requires the adapter to be
        // hosted by HotelRoomDetailActivityV2.
        holder.binding.captionText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                AnalyticsLogger.logEvent(AnalyticsEvents.eventSeeMoreRoomDetail, AnalyticsEvents.roomListingScreen, AnalyticsEvents.pageParam, mContext)
                hotelRoomDetailDialogFragment = HotelRoomDetailDialogFragment(mContext,room,rate)
                hotelRoomDetailDialogFragment.show(
                    (mContext as HotelRoomDetailActivityV2).getSupportFragmentManager(),
                    "tag"
                )
            }
        })
        //show for service
        holder.binding.bottomLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                AnalyticsLogger.logEvent(AnalyticsEvents.eventSeeMoreWhatsIncluded, AnalyticsEvents.roomListingScreen, AnalyticsEvents.pageParam, mContext)
                // The list is rebuilt here because roomService is shared and may hold another
                // row's services by the time of the click.
                getRoomService(rate)
                hotelServiceSheetFragment = HotelServiceDialogFragment(mContext,roomService)
                hotelServiceSheetFragment.show(
                    (mContext as HotelRoomDetailActivityV2).getSupportFragmentManager(),
                    "tag"
                )

            }
        })

        // Adds this rate with one room to the shared selection. setRoomCountList selects index 0,
        // but notifyDataSetChanged then rebinds the row, and the restore step finds the new entry
        // and selects its count of 1. When the availability check fails, a Snackbar shows the
        // room-limit message instead.
        holder.binding.buttonPrimary.setOnClickListener {

            val selectedRoomCount = 1
            val isCheckAvailableCount = HotelUtilV2.checkSelectedRoomCountByRoomType(
                selectedRoomCount,
                room.type,
                room,
                HotelUtilV2.detailResponse.data.source
            )
            if (isCheckAvailableCount) {
                if (room.availables.totalRooms.toInt() > 0) {

                    setRoomCountList(room.availables.totalRooms.toInt(), holder, 0)
                    // Records the room type under the room id and replaces selectedAddRooms with a
                    // single entry keyed by this rate's block id.
                    HotelUtilV2.totalSelectedRoomCount.put(room.id, room.type)
                    val dataList = HashMap<String, Int>()
                    dataList[rate.blockId] = selectedRoomCount
                    HotelUtilV2.selectedAddRooms = dataList

                    holder.binding.buttonPrimary.visibility = View.GONE
                    val selectedRoom = SelectedRoom(
                        room.type, room.id, room.availables.maxAdults.toInt(),
                        room.availables.maxChildren.toInt(),
                        rate, selectedRoomCount, 0,
                        room.availables.totalRooms.toInt(),
                        room.amenities, HotelUtilV2.getPrimaryImage(room.images),
                        room.announcements
                    )

                    // Subscribers receive the new SelectedRoom on RxBus. It is then appended to
                    // selectedRateRoom, which drives the restore step on the next bind.
                    val event = AddedRoom("Add", 1, selectedRoom)
                    RxBus.instanceOf().sendData(event)
                    HotelUtilV2.selectedRateRoom.add(selectedRoom)

                    // Rebinds every row, so the restore step hides this row's add button and shows
                    // its count spinner.
                    notifyDataSetChanged()

                }
            } else {
                showToast(HotelUtilV2.getRoomExceedMessage(room),holder)
            }
        }
        // Direct booking. Builds one SelectedRoom with the enquired room count from the search
        // request and no extra beds, and checks through HotelUtilV2.checkRoomAvailability that its
        // capacity covers the requested adults and children. If it does, the confirm flow starts;
        // if not, a Snackbar reports too many travellers. This path does not touch
        // selectedRateRoom.
        holder.binding.buttonSecondary.setOnClickListener {
            AnalyticsLogger.logEvent(AnalyticsEvents.eventSelectRoom, AnalyticsEvents.roomListingScreen, AnalyticsEvents.pageParam, mContext)
            val selectedRoomCount = 1
            val isCheckAvailableCount = HotelUtilV2.checkSelectedRoomCountByRoomType(
                selectedRoomCount,
                room.type,
                room,
                HotelUtilV2.detailResponse.data.source
            )
            if (isCheckAvailableCount) {
                if (room.availables.totalRooms.toInt() > 0) {

                    HotelUtilV2.totalSelectedRoomCount.put(room.id, room.type)
                    val dataList = HashMap<String, Int>()
                    dataList[rate.blockId] = selectedRoomCount
                    HotelUtilV2.selectedAddRooms = dataList

                    val selectedRoom = SelectedRoom(
                        room.type, room.id, room.availables.maxAdults.toInt(),
                        room.availables.maxChildren.toInt(),
                        rate, HotelUtilV2.detailRequest.enquiredRooms.toInt(), 0,
                        room.availables.totalRooms.toInt(),
                        room.amenities, HotelUtilV2.getPrimaryImage(room.images),
                        room.announcements
                    )


                    // The list holds only this one room, so the confirm request covers a single
                    // rate.
                    val selectedRoomList : ArrayList<SelectedRoom> = ArrayList<SelectedRoom>()
                    selectedRoomList.add(selectedRoom)
                    // Capacity comes from sumTotalAvailableTravellerCount. Example: two enquired
                    // rooms with maxAdults 2 and maxChildren 1 give 6 for the agodaSource source.
                    val totalSelectedRoomCount = sumTotalAvailableTravellerCount(selectedRoomList)
                    val checkValid:Boolean = HotelUtilV2.checkRoomAvailability(totalSelectedRoomCount,HotelUtilV2.detailRequest.adults.toInt(),HotelUtilV2.detailRequest.children.toInt())
                    if (checkValid){
                        prepareForConfirmAPI(selectedRoomList)
                    }else{
                        Snackbar.make(holder.binding.bodyLayout, mContext.resources.getString(R.string.travellerCountExceeded), Snackbar.LENGTH_LONG).show()
                    }
                }
            } else {
                showToast(HotelUtilV2.getRoomExceedMessage(room),holder)
            }
        }


        // spinnerSort is the room-count spinner shown together with extra beds. Position 0 (zero
        // rooms) shows the add button again, hides both spinner sections and drops entries from
        // selectedRateRoom: the sole entry when there is only one, otherwise those with this
        // rate's id. Any other position replaces this rate's entry with one holding the new count.
        // An AddedRoom event is posted in both cases, and the extra-bed list is refilled with the
        // limit for the new count.
        holder.binding.spinnerSort.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?, view: View?, position: Int, id: Long
            ) {
                // The cast works because the spinner's items are the Ints from roomCountList.
                roomCountValue = parent?.getItemAtPosition(position) as Int
                val isCheckAvailableCount = HotelUtilV2.checkSelectedRoomCountByRoomType(
                    roomCountValue,
                    room.type,
                    room,
                    HotelUtilV2.detailResponse.data.source
                )
                if (isCheckAvailableCount) {
                    extraBedRoomCountValue =
                        HotelUtilV2.getExtraBedRoomCount(roomCountValue, getAvailableExtraBedCount())

                    if (position == 0) {
                        holder.binding.buttonPrimary.visibility = View.VISIBLE
                        holder.binding.frameThree.visibility = View.GONE
                        holder.binding.sectionLayout.visibility = View.GONE
                        if (HotelUtilV2.selectedRateRoom.size == 1) {
                            HotelUtilV2.selectedRateRoom.removeAt(0)
                        } else {
                            var i = 0
                            while (i < HotelUtilV2.selectedRateRoom.size) {
                                println(HotelUtilV2.selectedRateRoom[i])
                                if (HotelUtilV2.selectedRateRoom[i].rate.id == rate.id) {
                                    HotelUtilV2.selectedRateRoom.removeAt(i)
                                }
                                i++
                            }
                        }

                    }
                    val selectedRoom: SelectedRoom = SelectedRoom(
                        room.type, room.id, room.availables.maxAdults.toInt(),
                        room.availables.maxChildren.toInt(),
                        rate, roomCountValue, extraBedCount,
                        room.availables.totalRooms.toInt(),
                        room.amenities, HotelUtilV2.getPrimaryImage(room.images),
                        room.announcements
                    )
                    val event = AddedRoom("Add", 1, selectedRoom)
                    RxBus.instanceOf().sendData(event)
                    // removeIfExit first drops the earlier entry for this rate, so the new entry
                    // replaces it instead of being added beside it.
                    if (position != 0) {
                        removeIfExit(selectedRoom)
                        HotelUtilV2.selectedRateRoom.add(selectedRoom)
                    }
                    // Written even when the count is zero, keyed by room id with the room type as
                    // value.
                    HotelUtilV2.totalSelectedRoomCount.put(room.id, room.type)
                    if (selectedRoom.rate.id == rate.id) {
                        setExtraBedCountList(extraBedRoomCountValue)
                        extraBedCountAdapter.notifyDataSetChanged()
                    }
                } else {
                    showToast(HotelUtilV2.getRoomExceedMessage(room),holder)
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // spinnerRegion is the room-count spinner shown when no extra beds are offered. It follows
        // spinnerSort's steps, but it checks availability for one room instead of the picked
        // count. It shows no message when the check fails and leaves the extra-bed list alone.
        holder.binding.spinnerRegion.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?, view: View?, position: Int, id: Long
            ) {
                // roomCountValue is updated before the check, so it holds the picked count even
                // when the check fails.
                roomCountValue = parent?.getItemAtPosition(position) as Int

                val isCheckAvailableCount = HotelUtilV2.checkSelectedRoomCountByRoomType(
                    1,
                    room.type,
                    room,
                    HotelUtilV2.detailResponse.data.source
                )
                if (isCheckAvailableCount) {
                    if (position == 0) {
                        holder.binding.buttonPrimary.visibility = View.VISIBLE
                        holder.binding.frameThree.visibility = View.GONE
                        holder.binding.sectionLayout.visibility = View.GONE
                        if (HotelUtilV2.selectedRateRoom.size == 1) {
                            HotelUtilV2.selectedRateRoom.removeAt(0)
                        } else {
                            var i = 0
                            while (i < HotelUtilV2.selectedRateRoom.size) {
                                println(HotelUtilV2.selectedRateRoom[i])
                                if (HotelUtilV2.selectedRateRoom[i].rate.id == rate.id) {
                                    HotelUtilV2.selectedRateRoom.removeAt(i)
                                }
                                i++
                            }
                        }

                    }
                    val selectedRoom: SelectedRoom = SelectedRoom(
                        room.type, room.id, room.availables.maxAdults.toInt(),
                        room.availables.maxChildren.toInt(),
                        rate, roomCountValue, extraBedCount,
                        room.availables.totalRooms.toInt(),
                        room.amenities, HotelUtilV2.getPrimaryImage(room.images),
                        room.announcements
                    )
                    val event = AddedRoom("Add", 1, selectedRoom)
                    RxBus.instanceOf().sendData(event)

                    // As with spinnerSort, the entry is added back only for a nonzero room count.
                    if (position != 0) {
                        removeIfExit(selectedRoom)
                        HotelUtilV2.selectedRateRoom.add(selectedRoom)
                    }
                    HotelUtilV2.totalSelectedRoomCount.put(room.id, room.type)
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // Picking an extra-bed count takes the room count from this rate's stored entry, or keeps
        // roomCountValue when there is none. It then replaces the entry with one carrying both
        // counts and posts that entry. Unlike the count spinners, it stores the entry even when
        // the room count is zero.
        holder.binding.spinnerType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?, view: View?, position: Int, id: Long
            ) {
                // A null parent keeps the previous extraBedCount.
                if (parent != null) extraBedCount = parent.getItemAtPosition(position) as Int
                if (HotelUtilV2.selectedRateRoom != null && !HotelUtilV2.selectedRateRoom.isEmpty()){
                    for (room in HotelUtilV2.selectedRateRoom) {
                        if (room.rate.id == rate.id) {
                            roomCountValue = room.roomCount
                        }
                    }
                }

                val selectedRoom: SelectedRoom = SelectedRoom(
                    room.type, room.id, room.availables.maxAdults.toInt(),
                    room.availables.maxChildren.toInt(),
                    rate, roomCountValue, extraBedCount,
                    room.availables.totalRooms.toInt(),
                    room.amenities, HotelUtilV2.getPrimaryImage(room.images),
                    room.announcements
                )
                val event = AddedRoom("Add", 1, selectedRoom)
                RxBus.instanceOf().sendData(event)

                removeIfExit(selectedRoom)
                HotelUtilV2.selectedRateRoom.add(selectedRoom)

                HotelUtilV2.totalSelectedRoomCount.put(room.id, room.type)

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        // Before the extra-bed dropdown opens, the shared extraBedCountList is refilled with the
        // limit for this rate's stored room count, since another row may have refilled it.
        // Returning false lets the spinner handle the touch as usual.
        holder.binding.spinnerType.setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                Log.d("TAG","roomCountValue"+roomCountValue)
                if (HotelUtilV2.selectedRateRoom != null && !HotelUtilV2.selectedRateRoom.isEmpty()){
                    for (room in HotelUtilV2.selectedRateRoom) {
                        if (room.rate.id == rate.id) {
                            extraBedRoomCountValue = HotelUtilV2.getExtraBedRoomCount(room.roomCount, getAvailableExtraBedCount())
                            setExtraBedCountList(extraBedRoomCountValue)
                            extraBedCountAdapter.notifyDataSetChanged()
                        }
                    }
                }
                return false
            }

        })


    }

    /**
     * Holds the generated binding for one rate row; all view access goes through binding.
     */
    inner class MyViewHolder(val binding: RoomRateRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

    /**
     * Extra-bed availability of the room type, the same for all rows. It is the second argument of
     * every HotelUtilV2.getExtraBedRoomCount call here.
     */
    private fun getAvailableExtraBedCount(): Int {
        return room.availables.extrabed.toInt()
    }

    /**
     * Removes the first entry of selectedRateRoom that has the same rate id, then returns at once,
     * so iteration does not continue over the list it has just changed. Does nothing when no entry
     * matches.
     */
    fun removeIfExit(obj: SelectedRoom) {
        Log.d("Remove Selected Room", ">>>" + HotelUtilV2.selectedRooms)
        if (HotelUtilV2.selectedRateRoom.size > 0) for (item in HotelUtilV2.selectedRateRoom) {
            if (item.rate.id == obj.rate.id) {
                HotelUtilV2.selectedRateRoom.remove(item)
                return
            }
        }
    }

    /**
     * Refills the shared roomCountList with 0..count, which is count + 1 items (e.g. 3 gives [0,
     * 1, 2, 3]), and notifies both count spinners. It then probes the extra-bed limit for one
     * room: zero shows frameThree and selects on spinnerRegion, otherwise sectionLayout shows and
     * spinnerSort is selected. selection is an index, which equals the room count because the list
     * starts at 0. It also hides the add button.
     */
    private fun setRoomCountList(count: Int, holder: MyViewHolder, selection: Int) {

        roomCountList.clear()
        for (i in 0..count) {
            roomCountList.add(i)
        }
        (holder.binding.spinnerRegion.adapter as? ArrayAdapter<*>)?.notifyDataSetChanged()
        (holder.binding.spinnerSort.adapter as? ArrayAdapter<*>)?.notifyDataSetChanged()
        extraBedRoomCountValue = HotelUtilV2.getExtraBedRoomCount(1, getAvailableExtraBedCount())
        holder.binding.buttonPrimary.visibility = View.GONE
        if (extraBedRoomCountValue == 0) {
            holder.binding.frameThree.visibility = View.VISIBLE
            holder.binding.sectionLayout.visibility = View.GONE
            holder.binding.spinnerRegion.setSelection(selection)
        } else {
            holder.binding.frameThree.visibility = View.GONE
            holder.binding.sectionLayout.visibility = View.VISIBLE
            holder.binding.spinnerSort.setSelection(selection)
        }
    }

    /**
     * Refills extraBedCountList with 0..count, so a limit of 2 offers [0, 1, 2] and a negative
     * count leaves it empty. Callers notify the spinner adapter themselves.
     */
    private fun setExtraBedCountList(count: Int) {

        extraBedCountList.clear()
        for (i in 0..count) {
            extraBedCountList.add(i)
        }
    }
    /**
     * The category name comes first when present and non-empty, followed by every service of the
     * rate in order; duplicates are kept.
     */
    private fun getRoomService(rate : Rate){
        roomService.clear()
        if (rate.category != null && rate.category.name.length > 0) roomService.add(rate.category.name)
        for (service in rate.services) {
            roomService.add(service)
        }
    }
    /**
     * Clears listLayout before adding one TextView per message, so rebinding does not stack old
     * entries.
     */
    private fun addRateServiceView(list: List<String>,holder: MyViewHolder) {

        holder.binding.listLayout.removeAllViews()
        for (message in list) {
            setTextService(holder,message)
        }

    }
    /**
     * Each entry uses the service text size in pixels, the typeface from getInterRegularTypeface,
     * the service icon on its left and the service text colour.
     */
    private fun setTextService(holder: MyViewHolder, value: String) {
        val start = TextView(mContext)
        start.text = value
        start.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            mContext.resources.getDimension(R.dimen.serviceTextSize)
        )
        val typeFace = OwayTravelApp.getInstance().getInterRegularTypeface(mContext)
        start.typeface = typeFace
        start.setCompoundDrawablesWithIntrinsicBounds( R.drawable.service_icon, 0, 0, 0)
        start.setTextColor(ColorStateList.valueOf(mContext.getColor(R.color.serviceTextColor)))

        holder.binding.listLayout.addView(start)
    }

    /**
     * Despite its name, this shows a long Snackbar on the row's rootLayout; the one-argument
     * overload shows a Toast.
     */
    private fun showToast(message: String, holder: MyViewHolder) {
        Snackbar.make(holder.binding.rootLayout, message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Groups the selected rooms by room type id into lists of SelectedRate and turns each group
     * into a ConfirmRoom with one Rate per selection. The confirm API is called only when the
     * count check passes. The groups come from a HashMap, so the order of rooms in the request
     * need not follow the selection order.
     */
    private fun prepareForConfirmAPI(selectedRoom_selected:ArrayList<SelectedRoom>){

        val roomRates = HashMap<Any, Any>()
        for (selectedRoom in selectedRoom_selected) {
            // The first rate of a room type also copies announcements, amenities and images,
            // because the ConfirmRoom later reads these from index 0 only. Later rates of the same
            // type skip them.
            if (!roomRates.containsKey(selectedRoom.getRoomTypeId())) {

                val selectedRateArrayList =
                    ArrayList<SelectedRate>()
                val booked = Booked()
                val selectedRate = SelectedRate()
                selectedRate.id = selectedRoom.rate.id
                booked.numberOfRooms = selectedRoom.roomCount
                booked.numberOfAvailabeRoom = selectedRoom.availableRoomCount
                booked.numberOfExtrabed = selectedRoom.extraBedCount
                selectedRate.booked = booked
                selectedRate.type = selectedRoom.roomType
                selectedRate.roomTypeId = selectedRoom.getRoomTypeId()
                selectedRate.cancellationPolicy = selectedRoom.rate.cancellationPolicy
                selectedRate.category = selectedRoom.rate.category
                selectedRate.deal = selectedRoom.rate.deal
                selectedRate.inventory = selectedRoom.rate.inventory
                selectedRate.promotionAnnouncement =
                    selectedRoom.rate.promotionAnnouncement
                selectedRate.promotions = selectedRoom.rate.promotions
                selectedRate.services = selectedRoom.rate.services
                selectedRate.announcements = selectedRoom.getAnnouncements()
                selectedRate.amenity = selectedRoom.getAmenity()
                selectedRate.images = selectedRoom.getImages()
                selectedRateArrayList.add(selectedRate)
                roomRates[selectedRoom.getRoomTypeId()] = selectedRateArrayList
            } else {
                val booked = Booked()
                val selectedRate = SelectedRate()
                booked.numberOfRooms = selectedRoom.roomCount
                booked.numberOfAvailabeRoom = selectedRoom.availableRoomCount
                booked.numberOfExtrabed = selectedRoom.extraBedCount
                selectedRate.booked = booked
                selectedRate.type = selectedRoom.roomType
                selectedRate.id = selectedRoom.rate.id
                selectedRate.roomTypeId = selectedRoom.getRoomTypeId()
                selectedRate.cancellationPolicy = selectedRoom.rate.cancellationPolicy
                selectedRate.category = selectedRoom.rate.category
                selectedRate.deal = selectedRoom.rate.deal
                selectedRate.inventory = selectedRoom.rate.inventory
                selectedRate.promotionAnnouncement =
                    selectedRoom.rate.promotionAnnouncement
                selectedRate.promotions = selectedRoom.rate.promotions
                selectedRate.services = selectedRoom.rate.services
                (roomRates[selectedRoom.getRoomTypeId()] as ArrayList<SelectedRate>?)!!.add(
                    selectedRate
                )
            }
        }
        // Wraps each per-type list in a SelectedRoomRate. Every list has at least one element,
        // which the index-0 reads below rely on.
        val selectedRoomRates = java.util.ArrayList<SelectedRoomRate>()
        for (rate in roomRates.values) {
            val selectedRoomRate = SelectedRoomRate()
            selectedRoomRate.selectedRateArrayList = rate as java.util.ArrayList<SelectedRate>
            selectedRoomRates.add(selectedRoomRate)
        }
        val gson1 = Gson()
        Log.e(
            "TAG",
            "rates==" + gson1.toJson(selectedRoomRates)
        )
        // Room-level fields come from each group's first rate, while the booked counts, deal,
        // policy, promotions and services are copied for each rate.
        val rooms = java.util.ArrayList<ConfirmRoom>()
        for (selectedRoomRate in selectedRoomRates) {
            val room = ConfirmRoom()
            val rates = java.util.ArrayList<Rate>()
            room.type = selectedRoomRate.selectedRateArrayList[0].type
            room.roomTypeId = selectedRoomRate.selectedRateArrayList[0]
                .roomTypeId
            room.amenity = selectedRoomRate.selectedRateArrayList[0]
                .amenity
            room.announcements = selectedRoomRate.selectedRateArrayList[0]
                .announcements
            room.images = selectedRoomRate.selectedRateArrayList[0]
                .images
            for (i in 0 until selectedRoomRate.selectedRateArrayList.size) {
                val rate = Rate()
                rate.id =
                    selectedRoomRate.selectedRateArrayList[0].roomTypeId
                rate.id = selectedRoomRate.selectedRateArrayList[i].id
                rate.booked = selectedRoomRate.selectedRateArrayList[i]
                    .booked
                rate.cancellationPolicy =
                    selectedRoomRate.selectedRateArrayList[i].cancellationPolicy
                rate.category = selectedRoomRate.selectedRateArrayList[i]
                    .category
                rate.deal = selectedRoomRate.selectedRateArrayList[i].deal
                rate.inventory = selectedRoomRate.selectedRateArrayList[i]
                    .inventory
                rate.promotionAnnouncement =
                    selectedRoomRate.selectedRateArrayList[i].promotionAnnouncement
                rate.promotions = selectedRoomRate.selectedRateArrayList[i]
                    .promotions
                rate.services = selectedRoomRate.selectedRateArrayList[i]
                    .services
                rates.add(rate)
            }
            room.rates = rates
            rooms.add(room)
        }
        val gson2 = Gson()
        Log.e(
            "TAG",
            "rates==" + gson2.toJson(rooms)
        )
        // Only when the counts pass is a shallow copy of the selection stored in
        // HotelUtilV2.selectedRooms. The success handler later replaces it with the list itself.
        if (checkSelectedRoomCountByRoomType(rooms,HotelUtilV2.detailResponse.data.source)){
            //call confirm api
            HotelUtilV2.selectedRooms = selectedRoom_selected.clone() as ArrayList<SelectedRoom>
            if (OwayTravelApp.isTrackingDisabled()){
                TravelHelper.logLongMessage(Gson().toJson(HotelUtilV2.selectedRooms),"selectedRooms")
            }
            callConfirmApi(selectedRoom_selected,rooms)
        }
    }

    /**
     * For the agodaSource source the check always passes. Otherwise, for each room, the rooms
     * booked across its rates are summed and compared with the available count of its last rate.
     * Example: rates booking 2 and 2 against 3 available fail, show a Toast naming the room type
     * and return false.
     */
    private fun checkSelectedRoomCountByRoomType(
        selectedRooms: List<ConfirmRoom>,
        source: String?,
    ): Boolean {
        if (source != null && source.equals(HotelUtilV2.agodaSource,true)){
            return true
        }
        var availableCount = 0
        for(room in selectedRooms){
            var totalRoomCount = 0
            for(selectedRate in room.rates){
                availableCount = selectedRate.booked.numberOfAvailabeRoom
                totalRoomCount += selectedRate.booked.numberOfRooms.toInt()
            }
            if(availableCount < totalRoomCount){
            val message = getRoomExceedMessage(room.type, availableCount)
                if (message.isNotEmpty()) showToast(message)
            return false
            }
        }
        return true
    }
    /**
     * Builds the message text, e.g. type "Suite" with 2 gives "Suite has only 2 room(s) left!
     * Please reselect No.of Rooms."; the result is never empty.
     */
    private fun getRoomExceedMessage(
        roomType: String,
        availableCount: Int,
    ): String {
        val roomsLeftText = "$roomType has only $availableCount room(s) left!"
        val reselectText = "Please reselect No.of Rooms."
        return "$roomsLeftText $reselectText"
    }
    fun showToast(message: String) {
        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show()
    }
    /**
     * Shows the host activity's loading dialog and fills a ConfirmRequest from the search in
     * HotelUtilV2.detailRequest plus the built rooms. The request is stored in
     * HotelUtilV2.confirmRequest before it is sent. Every outcome hides the dialog. Only response
     * code 200 stores confirmResponse and selectedRooms and opens HotelTravelerActivity; failures
     * and other codes show a Toast.
     */
    private fun callConfirmApi( selectedRoom_selected:ArrayList<SelectedRoom> , rooms:ArrayList<ConfirmRoom>) {

        (mContext as HotelRoomDetailActivityV2).showLoadingDialog(mActivity)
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
        confirmRequest.apiKey = AppConfig.cryptoKeyOne
        confirmRequest.roomList = rooms
        val gson = Gson()
        if (OwayTravelApp.isTrackingDisabled()) {
            TravelHelper.logLongMessage(Gson().toJson(confirmRequest), "confirm req")
        }
        HotelUtilV2.confirmRequest = confirmRequest
        HotelApiClient.confirmHotel(confirmRequest, object : ApiCallback<ConfirmHotelResponse> {
            override fun fail(message: String?) {
                if (OwayTravelApp.isTrackingDisabled()) {
                    Log.e("confirmResp", gson.toJson(message))
                }
                Toast.makeText(mContext, "message$message", Toast.LENGTH_LONG).show()
                (mContext as HotelRoomDetailActivityV2).hideLoadingDialog(mActivity)
            }

            override fun success(status: Int, message: String, data: ConfirmHotelResponse) {
                if (OwayTravelApp.isTrackingDisabled()) {
                    Log.e("confirmResp ", gson.toJson(data))
                }

                // A success callback alone is not enough; the code inside data must also be 200.
                if (data.code == 200) {
                    HotelUtilV2.confirmResponse = data

                    HotelUtilV2.selectedRooms = selectedRoom_selected

                    (mContext as HotelRoomDetailActivityV2).hideLoadingDialog(mActivity)
                    val intent = Intent(mContext, HotelTravelerActivity::class.java)
                    mContext.startActivity(intent)
                } else {
                    (mContext as HotelRoomDetailActivityV2).hideLoadingDialog(mActivity)
                    Toast.makeText(mContext, "message$message", Toast.LENGTH_LONG).show()
                }
            }
        })
    }
    /**
     * Capacity per selected room. For the agodaSource source it is rooms × (maxAdult + maxChild) +
     * extra beds; otherwise it is rooms × maxAdult + extra beds. Example: 2 rooms with maxAdult 2,
     * maxChild 1 and 1 extra bed give 7 or 5.
     */
    private fun sumTotalAvailableTravellerCount(selectedRoom:ArrayList<SelectedRoom>): Int {
        var totalCount =0
        for(room in selectedRoom) {
            if(HotelUtilV2.detailResponse.data.source != null && HotelUtilV2.detailResponse.data.source.equals(HotelUtilV2.agodaSource,true)){
                totalCount += (room.roomCount * (room.maxAdult + room.maxChild)) + room.extraBedCount
            }else{
                totalCount += (room.roomCount * room.maxAdult) + room.extraBedCount
            }

        }
        return totalCount
    }
    /**
     * Shows contentLayout with the offer text when the announcement has a title, e.g. discountAs
     * "15%" gives "Limited Time Offer- 15% OFF (<check-in> - <check-out>)", with both dates
     * formatted by HotelUtilV2.getDateFormatByDMY. Otherwise contentLayout is hidden.
     */
    private fun showPromotionAnnouncement(
        promotionAnnouncement: PromotionAnnouncement?,
        holder : MyViewHolder
    ) {
        if (promotionAnnouncement != null && promotionAnnouncement.title != null) {
            holder.binding.contentLayout.visibility = View.VISIBLE
            val checkInDate: String = HotelUtilV2.getDateFormatByDMY(promotionAnnouncement.checkInDate)
            val checkOutDate: String = HotelUtilV2.getDateFormatByDMY(promotionAnnouncement.checkOutDate)
            val message =
                "Limited Time Offer- " + promotionAnnouncement.discountAs + " OFF (" + checkInDate + " - " + checkOutDate + ")"
            holder.binding.labelSecond.text = message
        } else {
            holder.binding.contentLayout.visibility = View.GONE
        }
    }
}
