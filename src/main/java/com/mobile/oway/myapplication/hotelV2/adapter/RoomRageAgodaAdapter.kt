/*
 * Lists the rate options of one room, one row per Rate. Each row has a room label, either a
 * booking button or an unavailable button, and up to three service lines built in code.
 * Availability is read from the single shared room, so every row shows the same button state,
 * while the service lines come from each row's own rate. During each bind, getRoomService fills
 * the shared roomService list and addRateServiceView then reads it, so the two must run in that
 * order.
 */
package com.mobile.oway.myapplication.hotelV2.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mobile.oway.myapplication.R
import app.ui.binding.ProfileDetailBinding
import com.google.android.material.snackbar.Snackbar
import com.mobile.oway.myapplication.OwayTravelApp
import com.mobile.oway.myapplication.hotel.response.PromotionAnnouncement
import com.mobile.oway.myapplication.hotel.response.Room
import com.mobile.oway.myapplication.hotel.response.listResponse.Rate
import com.mobile.oway.myapplication.hotelV2.fragment.HotelRoomDetailDialogFragment
import com.mobile.oway.myapplication.hotelV2.fragment.HotelServiceDialogFragment
import com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2

//this class for showing Room Rage View inside Agoda Room Listing View in multiple items.
class RoomRageAgodaAdapter(private var mContext: Context,
                           private var room: Room,
                           private var roomRates: ArrayList<Rate>) : RecyclerView.Adapter<RoomRageAgodaAdapter.MyViewHolder>() {
    /**
     * This scratch list is shared by all rows and rebuilt on every bind. It holds the current
     * rate's category name followed by its services.
     */
    private var roomService = ArrayList<String>()
    var roomCountValue = 0
    var roomCountList: ArrayList<Int>? = null
    lateinit var hotelServiceSheetFragment: HotelServiceDialogFragment
    lateinit var hotelRoomDetailDialogFragment: HotelRoomDetailDialogFragment

    inner class MyViewHolder(val binding: ProfileDetailBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return roomRates.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val roomRate = roomRates[position]

        OwayTravelApp.getInstance().applyTypeface(holder.binding.secondaryButton, OwayTravelApp.TypefaceStyle.Medium, mContext.resources.getDimension(R.dimen.buttonTextSize), OwayTravelApp.ViewType.AppCompatButton)
        OwayTravelApp.getInstance().applyTypeface(holder.binding.primaryButton, OwayTravelApp.TypefaceStyle.Medium, mContext.resources.getDimension(R.dimen.buttonTextSize), OwayTravelApp.ViewType.AppCompatButton)

        // Numbering applies only when there are several rates. With three rates, position 0
        // becomes 1. With a single rate the value stays 0 and is not used, because the plain room
        // title is shown instead.
        val index = if (roomRates.size > 1) {
            position + 1
        } else {
            0
        }

        //Set Subtitle
        holder.binding.subtitleText.text = if (roomRates.size > 1) {
            mContext.getString(R.string.roomNumberTitle, index.toString())
        } else {
            mContext.getString(R.string.roomTitle)
        }

        // Both buttons read the same room-wide count, so exactly one of them shows. A totalRooms
        // of 2 shows primaryButton, and 0 shows secondaryButton.
        holder.binding.secondaryButton.visibility = if (room.availables.totalRooms.toInt() > 0) {
            View.GONE
        } else {
            View.VISIBLE
        }

        holder.binding.primaryButton.visibility = if (room.availables.totalRooms.toInt() > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The two visibilities are always opposite, so the primary button is enabled exactly when
        // it is visible.
        holder.binding.primaryButton.isEnabled = holder.binding.secondaryButton.visibility != View.VISIBLE

        getRoomService(roomRate)
        // At most three entries are drawn. A category plus four services gives five entries, so
        // three show and mediaLayout appears. Three or fewer entries hide it.
        if (roomService.size > 3) {
            addRateServiceView(roomService.take(3), holder)
            holder.binding.mediaLayout.visibility = View.VISIBLE
        } else {
            addRateServiceView(roomService, holder)
            holder.binding.mediaLayout.visibility = View.GONE
        }
    }
    private fun addRateServiceView(list: List<String>, holder: MyViewHolder) {
        (holder.binding.infoLayout).removeAllViews()
        list.forEach {
            setTextService(holder, it)
        }
    }
    private fun getRoomService(roomRate: Rate) {
        roomService.clear()
        // The category name is listed first, ahead of the rate's services, but only when a
        // category exists and its name is not empty.
        if (roomRate.category != null && roomRate.category.name.isNotEmpty()) {
            roomService.add(roomRate.category.name)
        }
        for (i in roomRate.services) {
            roomService.add(i)
        }
    }

    /**
     * Builds one bulleted line per service in code rather than from a layout. getDimension returns
     * pixels, so COMPLEX_UNIT_PX applies that size without scaling it again.
     */
    private fun setTextService(holder: MyViewHolder, service: String) {
        val textView = TextView(mContext)
        textView.text = service
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.resources.getDimension(R.dimen.serviceTextSize))
        textView.typeface = OwayTravelApp.getInstance().getInterRegularTypeface(mContext)
        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.service_bullet, 0, 0, 0)
        textView.setTextColor(ColorStateList.valueOf(mContext.getColor(R.color.serviceTextColor)))
        (holder.binding.infoLayout).addView(textView)
    }

    private fun showPromotionAnnouncement(
        promotionAnnouncement: PromotionAnnouncement?,
        it: MyViewHolder
    ) {
        if(promotionAnnouncement?.title!=null){
            it.binding.detailsLayout.visibility=View.VISIBLE
            val  checkInDate =HotelUtilV2.getDateFormatByDMY(promotionAnnouncement?.checkInDate)
            val  checkOutDate =HotelUtilV2.getDateFormatByDMY(promotionAnnouncement?.checkOutDate)
            (it.binding.labelTwo).text ="Limited Time Offer- "+promotionAnnouncement?.discountAs+" OFF"+" ("+checkInDate +" - "+checkOutDate +")"
        }else{
            it.binding.detailsLayout.visibility=View.GONE
        }
    }

    private fun showToast(mContext: Context, message: String, it: MyViewHolder) {
        Snackbar.make(it.binding.subtitleText, message, Snackbar.LENGTH_LONG).show()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding =
            ProfileDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }
}
