/*
 * Binds a RecyclerView list of recommended hotels that can be followed by one extra "see more"
 * row. getItemCount and getItemViewType both add that extra position when isContainCrossSellObj is
 * true, and it binds as type 0. Every other position is type 1 and indexes straight into
 * crossSaleDetailList. Click handlers cast mContext to FlightETicketActivityV4, so the adapter
 * works only inside that activity.
 */
package com.mobile.oway.myapplication.flightV4.fragment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.config2.TravelHelper
import com.mobile.oway.myapplication.R
import app.ui.binding.RatingItemBinding
import app.ui.binding.SingleTextBinding

import com.bumptech.glide.Glide
import com.mobile.oway.myapplication.flightV4.activity.FlightETicketActivityV4
import com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4
import com.mobile.oway.myapplication.model.response.popularline.PopularLineResponse

class HotelCrossSellRecommendedAdapter(
    var mContext: Context,
    private var crossSaleDetailList: ArrayList<PopularLineResponse.DataObj.Recommended.Info>,
    private var isContainCrossSellObj: Boolean

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 1 gets the hotel row layout. Any other type, including the 0 used for "see more",
        // gets the single-text row.
        return if (viewType==1) {
            val binding = RatingItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            MyViewHolder(binding)
        } else {
            val binding = SingleTextBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            MyViewHolderSeeMore(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 1) {
            // Type 1 is returned only for positions below the list size, so this index stays in
            // range.
            val data = crossSaleDetailList[position]

            val myHolder = holder as MyViewHolder
            Glide.with(mContext).load(data.image )
                .error(R.drawable.hotel_image_default)
                .into(myHolder.binding.avatarImage)
            myHolder.binding.subtitleText.text = data.name
            // The rating goes through its string form, so its text must parse as a float; for
            // example, 4 becomes 4.0f. Otherwise toFloat throws NumberFormatException.
            myHolder.binding.ratingBar.rating = data.starRating.toString().toFloat()
            myHolder.binding.dateText.text= data.address
            // The price text is the currency code, a space, and then the price formatted for that
            // currency.
            myHolder.binding.titleText.text = data.currency + " " + TravelHelper.formatPriceForCurrencyCode(data.price, data.currency)
            myHolder.binding.itemLayout.setOnClickListener {
                // The chosen hotel is stored in the shared field before goToHotelSearch(true) is
                // called. The "see more" row calls goToHotelSearch(false) and stores nothing.
                FlightUtilV4.hotelRecommendedInfo = data
                (mContext as FlightETicketActivityV4).goToHotelSearch(true)
            }
        } else {
            (holder as MyViewHolderSeeMore).binding.container.setOnClickListener {
                (mContext as FlightETicketActivityV4).goToHotelSearch(false)
            }
        }
    }

    override fun getItemCount(): Int {
        return if(isContainCrossSellObj) crossSaleDetailList.size+1 else crossSaleDetailList.size
    }

    // With cross-sell enabled, the last position is the "see more" item (type 0)
    override fun getItemViewType(position: Int): Int {
        // Example: with 3 hotels and the flag set, itemsNo is 4, so position 3 is type 0 and
        // positions 0 to 2 are type 1. With the flag cleared, all 3 positions are type 1.
        val itemsNo = if(isContainCrossSellObj) crossSaleDetailList.size+1 else crossSaleDetailList.size
        return if((isContainCrossSellObj) && (position == itemsNo-1)) 0
        else 1
    }

    inner class MyViewHolder(val binding: RatingItemBinding) : RecyclerView.ViewHolder(binding.root)
    inner class MyViewHolderSeeMore(val binding: SingleTextBinding) : RecyclerView.ViewHolder(binding.root)
}
