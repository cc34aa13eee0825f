/*
 * Binds a list of hotel results into card rows of a RecyclerView, drawing name, address, stars,
 * cover image, per-night price, discount, promotions and a limited-time offer banner for each row.
 * All price and promotion data comes from the first rate of the first room. Each bind overwrites
 * the shared minDealRate field. The context must be a HotelListingV2 activity, because each bind
 * casts it to call hideLoadingDialog and row clicks call callDetailAPi. A loading-footer flag is
 * flipped by addLoadingFooter and removeLoadingFooter through setLoaded.
 */
package com.mobile.oway.myapplication.hotelV2.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.RatingCardBinding

import com.bumptech.glide.Glide
import com.mobile.oway.myapplication.OwayTravelApp
import com.mobile.oway.myapplication.hotel.response.PromotionAnnouncement
import com.mobile.oway.myapplication.hotel.response.listResponse.Datum
import com.mobile.oway.myapplication.hotel.response.listResponse.Rate
import com.mobile.oway.myapplication.hotelV2.activity.HotelListingV2
import com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2

import app.config2.TravelHelper

import com.mobile.oway.myapplication.R

import java.util.ArrayList

/**
 * The adapter keeps the caller's ArrayList by reference, so add() changes that same list and
 * getItemCount() follows it.
 */
class HotelListAdapterV2(private var mContext: Context?, private var hotelLists: ArrayList<Datum>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var VIEW_TYPE_ITEM = 0
    private var isLoadingAdded = false
    /**
     * This is reassigned on every bind whose first room has a rate, so it holds the rate of the
     * most recently bound row, not of any fixed row.
     */
    lateinit var minDealRate: Rate

    @SuppressLint("SetTextI18n")
    private fun populateItemView(holder: MyViewHolder, position: Int) {
        val hotelData = hotelLists!![position]
        holder.binding.titleLabel.text = hotelData.name
        holder.binding.priceLabel.text = hotelData.location.address
        holder.binding.ratingRow.visibility = View.GONE
        // The star value goes through its string form to a Float, and the bar is capped at five
        // stars.
        val rating = hotelData.ratings.stars.toString().toFloat()
        holder.binding.ratingBar.rating = rating
        holder.binding.ratingBar.numStars = 5

        // A primary image is preferred; the loop stops at the first image flagged primary, and any
        // load failure shows the placeholder.
        if(hotelData.images!=null && hotelData.images.size>0) {
            var primaryFound = false
            for (image in hotelData.images) {
                if (image.primary) {
                    Glide.with(mContext!!).load(image.url)
                        .error(R.drawable.hotel_placeholder)
                        .into(holder.binding.coverImage)
                    primaryFound = true
                    break
                }
            }
            // no primary image: fall back to the first one
            if (!primaryFound) {
                Glide.with(mContext!!).load(hotelData.images[0].url)
                    .error(R.drawable.hotel_placeholder)
                    .into(holder.binding.coverImage)
            }
        }else
        {
            Glide.with(mContext!!).load(R.drawable.hotel_placeholder)
                .into(holder.binding.coverImage)
        }

         // The sold-out note shows only when the first room reports exactly 0 rooms; a missing
         // room or count keeps it hidden.
         val totalRooms=hotelData.rooms?.getOrNull(0)?.availables?.totalRooms
          if(totalRooms!=null && totalRooms==0)
          {
              holder.binding.noteLabel.visibility=View.VISIBLE
          }else
          {
              holder.binding.noteLabel.visibility=View.GONE
          }

        if (hotelData.rooms != null && hotelData.rooms.size>0 && hotelData.rooms[0].rates != null && (hotelData.rooms[0].rates.size>0) ) {
            minDealRate = hotelData.rooms[0].rates[0]

            // calculate no VAT price
            val noVatPrice = minDealRate.deal.totalPrice - minDealRate.deal.taxes.base
            // This is the base price per night and is shown struck through only when the deal has
            // a discount. For example, a base of 160 over 2 days gives 80.
            val noDisPrice = minDealRate.deal.prices.base / HotelUtilV2.dayCount
            val mCurrencyCode = OwayTravelApp.getInstance().getCurrency(mContext as Activity?).currencyName

            holder.binding.yearLabel.text = mCurrencyCode
            holder.binding.genreLabel.text = TravelHelper.formatPriceForCurrencyCode(noVatPrice / HotelUtilV2.dayCount, mCurrencyCode)
            if (minDealRate.deal.discount>0) {
                holder.binding.shippingLabel.visibility = View.VISIBLE
                holder.binding.shippingLabel.text = mCurrencyCode + " " + TravelHelper.formatPriceForCurrencyCode(noDisPrice, mCurrencyCode)
                holder.binding.shippingLabel.showStrikeThrough(true)
            } else {
                holder.binding.shippingLabel.showStrikeThrough(false)
                holder.binding.shippingLabel.visibility = View.GONE
            }
            // The discount text is shown three ways. Text with "%" just gets " Off" added. Text
            // with an "MMK " or "USD " prefix has the prefix stripped, is parsed as a Double and
            // is reformatted for that currency.
            if (minDealRate.deal.display.discount != null) {
                Log.d("TAG", "discount price==" + minDealRate.deal.display.discount)
                if (minDealRate.deal.discount > 0) {
                    Log.d("TAG", "discount ==" + minDealRate.deal.discount +"discount view visible")
                    if (minDealRate.deal.display.discount.contains("%")) {
                        holder.binding.stockLabel.text = minDealRate.deal.display.discount + " Off"
                    } else if (minDealRate.deal.display.discount.contains("MMK")) {
                        minDealRate.deal.display.discount.replace("MMK ", "")
                        val discountMMK = minDealRate.deal.display.discount.replace("MMK ", "").toDouble()
                        holder.binding.stockLabel.text = "MMK " + TravelHelper.formatPriceForCurrencyCode(discountMMK, "MMK") + " Off"
                    } else if (minDealRate.deal.display.discount.contains("USD")) {
                        minDealRate.deal.display.discount.replace("USD ", "")
                        val discountMMK = minDealRate.deal.display.discount.replace("USD ", "").toDouble()
                        holder.binding.stockLabel.text = "USD " + TravelHelper.formatPriceForCurrencyCode(discountMMK, "USD") + " Off"
                    }
                    holder.binding.stockLabel.visibility = View.VISIBLE

                } else {
                    holder.binding.stockLabel.visibility = View.GONE

                }
            } else {
                holder.binding.stockLabel.visibility = View.GONE
            }
        }

        // The same first-room, first-rate lookup is done again null-safely, so promotion and
        // announcement handling also works when the pricing block was skipped.
        val rowRate = hotelData.rooms?.getOrNull(0)?.rates?.getOrNull(0)
        // Promotion labels stay hidden when the row has no rate or its rate carries no promotions.
        if (rowRate != null && rowRate.promotions.size>0) {
            HotelUtilV2.showPromotion(rowRate.promotions[0], holder.binding.reviewCountLabel, holder.binding.summaryLabel,holder.binding.nameLabel)
        } else {
            holder.binding.reviewCountLabel.visibility = View.GONE
            holder.binding.summaryLabel.visibility = View.GONE
            holder.binding.nameLabel.visibility = View.GONE

        }

        // The pay-at-hotel label follows the option flag on each bind, so recycled rows never keep
        // a stale state.
        if (hotelData.options.payAtHotel) {
            holder.binding.authorLabel.visibility = View.VISIBLE
        } else {
            holder.binding.authorLabel.visibility = View.GONE
        }
        val promotionAnnouncement = rowRate?.promotionAnnouncement
        // Only the first announcement is used; when there is none, ratingRow stays hidden from the
        // reset at the top of this method.
        if (promotionAnnouncement != null && !promotionAnnouncement.isEmpty()) {
            showPromotionAnnouncement(promotionAnnouncement[0], holder)
        }
        // A tap passes slug, id as a string and name to the hosting activity to load hotel
        // details.
        holder.itemView.setOnClickListener {
            (mContext as HotelListingV2).callDetailAPi(hotelData.slug,hotelData.id.toString(),hotelData.name)
        }

        (mContext as HotelListingV2).hideLoadingDialog()
    }

    /**
     * The banner shows only when an announcement with a non-null title exists. It reads as
     * "Limited Time Offer- <discountAs> OFF (<check-in> - <check-out>)", with both dates formatted
     * by HotelUtilV2.
     */
    private fun showPromotionAnnouncement(announcement: PromotionAnnouncement?, holder: MyViewHolder) {

        if (announcement!=null && announcement.title != null ) {
            holder.binding.ratingRow.visibility = View.VISIBLE
            val mStartDate= HotelUtilV2.getDateFormatByDMY(announcement.checkInDate)
            val mEndDate= HotelUtilV2.getDateFormatByDMY(announcement.checkOutDate )
            holder.binding.discountLabel.text = "Limited Time Offer- " + announcement.discountAs + " OFF (" + mStartDate + " - " + mEndDate  + ")"
        } else {
            holder.binding.ratingRow.visibility = View.GONE
        }
    }



    /**
     * Appends to the end of the list and notifies the last index, so the new row appears without
     * rebinding the others.
     */
    fun add(hotel: Datum?) {
        hotelLists?.add(hotel!!)
        notifyItemInserted(hotelLists!!.size - 1)
    }

    /**
     * Appends a footer entry through add() and then flips the loading flag.
     */
    fun addLoadingFooter() {
        add(null)
        setLoaded()
    }

    fun getItem(position: Int): Datum {
        return hotelLists!![position]
    }

    override fun getItemCount(): Int {
        return hotelLists!!.size
    }

    fun getLoaded(): Boolean {
        return isLoadingAdded
    }

    /**
     * onCreateViewHolder always builds a MyViewHolder, so every position reaches populateItemView.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyViewHolder) {
            populateItemView(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = RatingCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(itemBinding)
    }

    /**
     * Only notifies the removal at the given position and flips the flag; hotelLists itself is not
     * changed here.
     */
    fun removeLoadingFooter(position: Int) {
        notifyItemRemoved(position)
        setLoaded()
    }

    /**
     * This toggles the flag rather than setting it, so its value depends on how many add-footer
     * and remove-footer calls have been made. It starts false, becomes true after one
     * addLoadingFooter, and returns to false after removeLoadingFooter.
     */
    fun setLoaded() {
        isLoadingAdded = !isLoadingAdded
    }

    inner class MyViewHolder(val binding: RatingCardBinding) : RecyclerView.ViewHolder(binding.rootView)

    /**
     * Sets or clears only the strike-through bit and leaves the TextView's other paint flags as
     * they are.
     */
    fun TextView.showStrikeThrough(isShow: Boolean) {
        if (isShow) {
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }
}
