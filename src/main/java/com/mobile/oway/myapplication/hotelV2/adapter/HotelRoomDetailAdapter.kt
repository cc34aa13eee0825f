/*
 * Binds each Room to one row: type, bed, size and occupancy text, a photo loaded by Glide, and a
 * nested RecyclerView of the room's rates driven by a new RoomRateAdapter. Only the first rate
 * decides the discount footer and the promotion labels. Each optional view gets its visibility set
 * in every branch, so a recycled row does not keep another room's state. Tapping the announcement
 * card logs an analytics event and opens a HotelRoomAnnouncementDialogFragment, which requires
 * mContext to be a HotelRoomDetailActivityV2.
 */
package com.mobile.oway.myapplication.hotelV2.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config2.AnalyticsEvents
import app.config2.AnalyticsLogger
import app.config2.TravelHelper
import com.mobile.oway.myapplication.R
import app.ui.binding.ReviewListBinding
import com.bumptech.glide.Glide
import com.mobile.oway.myapplication.hotel.response.Room
import com.mobile.oway.myapplication.hotel.response.listResponse.Rate
import com.mobile.oway.myapplication.hotelV2.activity.HotelRoomDetailActivityV2
import com.mobile.oway.myapplication.hotelV2.fragment.HotelRoomAnnouncementDialogFragment
import com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2

class HotelRoomDetailAdapter(
    private val mContext: Context,
    private val rooms: ArrayList<Room>,
    private val mActivity: Activity
) :
    RecyclerView.Adapter<HotelRoomDetailAdapter.MyViewHolder>() {

    /**
     * Overwritten on every bind, so it refers only to the rate adapter of the row bound most
     * recently; each nested list keeps its own instance.
     */
    private lateinit var roomRateAdapter: RoomRateAdapter
    private lateinit var hotelRoomAnnouncementDialogFragment: HotelRoomAnnouncementDialogFragment
    override fun getItemCount(): Int {
        return rooms.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val room = rooms[position]
        holder.binding.textViewTime.setText(room.type )
        // Fallback drawable, used as Glide's error image and as the picture when the room has no
        // images.
        var resizePartnerRes = R.drawable.default_room_image
        if (room.images != null && room.images.size > 0) {
            // Glide replaces an earlier request on the same ImageView, so the last load wins. Each
            // non-primary image met before a primary one reloads images[0]. With [A, B(primary)]
            // the view ends on B, and with no primary it ends on A.
            for(item in room.images) {
                if(item.primary) {
                    Glide.with(mContext)
                        .load(item.url)
                        .error(resizePartnerRes)
                        .into(holder.binding.imageViewAvatar)
                    // the primary image is the one that stays shown
                    break
                } else {
                    Glide.with(mContext)
                        .load(room.images[0].url)
                        .error(resizePartnerRes)
                        .into(holder.binding.imageViewAvatar)
                }
            }

        } else {
            Glide.with(mContext)
                .load(resizePartnerRes)
                .into(holder.binding.imageViewAvatar)
        }
        holder.binding.textViewDate.setText(room.bed )
        holder.binding.textViewSummary.setText(room.size )
        // 1 gives "1 x adult", 2 gives "2 x adults", and 0 takes the singular, "0 x adult".
        val adultPlural =
            if (room.availables.maxAdults.toInt() > 1) " x adults" else " x adult"
        val childPlural =
            if (room.availables.maxChildren.toInt() > 1) " x children" else " x child"
        holder.binding.textViewName.setText(room.availables.maxAdults.toInt().toString() + adultPlural )
        holder.binding.textViewTitle.setText(room.availables.maxChildren.toInt().toString() + childPlural )
        // layoutContent is shown only when totalRooms is zero or below.
        if(room.availables.totalRooms.toInt()>0) {
            holder.binding.layoutContent.setVisibility(View.GONE);
        } else {
            holder.binding.layoutContent.setVisibility(View.VISIBLE);
        }
        val layoutManager = LinearLayoutManager(mContext)
        holder.binding.recyclerViewReplies.layoutManager = layoutManager
        // Copying into a new list gives the nested adapter an empty list when rates is null.
        val rates = ArrayList<Rate>()
        if (room.rates != null) rates.addAll(room.rates)
        holder.binding.recyclerViewReplies.setHasFixedSize(true)
        roomRateAdapter = RoomRateAdapter(mContext, room ,rates,  mActivity)
        holder.binding.recyclerViewReplies.adapter = roomRateAdapter
        // Only rates[0] is read for the deal and the promotion. With no rates, all three optional
        // labels are hidden.
        if (room.rates != null && room.rates.size>0) {
            val roomRate = room.rates[0]!!
            if(roomRate.deal.display.discount != null) {
                Log.d("TAG", "discount price==" + roomRate.deal.display.discount)
                // The footer appears only when a display string exists and the numeric discount is
                // above zero.
                if(roomRate.deal.discount>0) {
                    Log.d("TAG", "discount ==" + roomRate.deal.discount +"discount view visible")

                    if(roomRate.deal.display.discount.contains("%")) {
                        val string = roomRate.deal.display.discount + " Off"
                        holder.binding.textViewFooter.setText(string)
                    } else if(roomRate.deal.display.discount.contains("MMK")) {
                        val coins_receiving_string: String = roomRate.deal.display.discount.replace("MMK ", "")
                        val coins_receiving_int = roomRate.deal.display.discount.replace("MMK ", "").toDouble()

                        val string = "MMK " + TravelHelper.formatPriceForCurrencyCode(coins_receiving_int, "MMK") + " Off"
                        holder.binding.textViewFooter.setText(string)
                    } else if(roomRate.deal.display.discount.contains("USD")) {
                        val coins_receiving_string: String = roomRate.deal.display.discount.replace("USD ", "")
                        val coins_receiving_int = roomRate.deal.display.discount.replace("USD ", "").toDouble()

                        val string = "USD " + TravelHelper.formatPriceForCurrencyCode(coins_receiving_int, "USD") + " Off"
                        holder.binding.textViewFooter.setText(string)
                    }

                    holder.binding.textViewFooter.setVisibility(View.VISIBLE)
                } else {
                    holder.binding.textViewFooter.setVisibility(View.GONE)
                }

            } else {
                holder.binding.textViewFooter.setVisibility(View.GONE)
            }
            // The first promotion and both label views go to HotelUtilV2.showPromotion; with no
            // promotions, both labels are hidden.
            if(roomRate.promotions.size>0) {
                HotelUtilV2.showPromotion(roomRate.promotions.get(0), holder.binding.textViewReplies, holder.binding.textViewLikes, null)
            } else {
                holder.binding.textViewReplies.setVisibility(View.GONE)
                holder.binding.textViewLikes.setVisibility(View.GONE)
            }
        } else {
            holder.binding.textViewFooter.setVisibility(View.GONE)
            holder.binding.textViewReplies.setVisibility(View.GONE)
            holder.binding.textViewLikes.setVisibility(View.GONE)
        }
        // The card shows only for a non-null, non-empty announcement list, but its click listener
        // is attached either way.
        if(room.announcements != null && room.announcements.size>0) {
            holder.binding.cardViewTop.setVisibility(View.VISIBLE)
        } else {
            holder.binding.cardViewTop.setVisibility(View.GONE)
        }
        // A new listener per bind captures this row's room, so a recycled holder opens the dialog
        // for the room it now shows.
        holder.binding.cardViewTop.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                AnalyticsLogger.trackEvent(
                    AnalyticsEvents.eventViewAnnouncement,
                    AnalyticsEvents.roomListingScreen,
                    AnalyticsEvents.pageParam,
                    mContext
                )

                hotelRoomAnnouncementDialogFragment = HotelRoomAnnouncementDialogFragment(mContext, room)
                // Throws ClassCastException if the adapter was built with any other Context.
                val fragmentManager = (mContext as HotelRoomDetailActivityV2).supportFragmentManager
                hotelRoomAnnouncementDialogFragment.show(fragmentManager, "tag")
            }
        })


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToParent is false because RecyclerView adds the view itself.
        val binding = ReviewListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    inner class MyViewHolder(val binding: ReviewListBinding) :
        RecyclerView.ViewHolder(binding.root)
}
