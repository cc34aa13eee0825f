/*
 * Shows trending search entries as rows with an icon, a name and a subtitle, and hands the tapped
 * entry back to a registered listener. The caller supplies the list at construction or through
 * setDataChange. setDataChange swaps the list and redraws every row. The caller must register a
 * TrendingClickListener before any row is tapped.
 */
package com.mobile.oway.myapplication.hotelV2.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mobile.oway.myapplication.R
import app.ui.binding.ItemAvatarBinding
import com.mobile.oway.myapplication.OwayTravelApp
import com.mobile.oway.myapplication.hotel.response.autocompletResponse.Data

class HotelTrendingAdapter(var context: Context, var trendingDataList: ArrayList<Data>) : RecyclerView.Adapter<HotelTrendingAdapter.MyViewHolder>() {

    /**
     * This is set only through setTrendingClickListener. Because it is lateinit, a tap before
     * registration throws instead of being ignored.
     */
    private lateinit var trendingClickListener: TrendingClickListener

    override fun getItemCount() = trendingDataList.size

    /**
     * The new list reference is kept as given rather than copied. All rows are then rebound, since
     * no per-item difference is worked out.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setDataChange(trendingDataList: ArrayList<Data>) {
        this.trendingDataList = trendingDataList
        notifyDataSetChanged()
    }

    fun setTrendingClickListener(listener: TrendingClickListener) {
        this.trendingClickListener = listener
    }

    inner class MyViewHolder(val binding: ItemAvatarBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val columnData = trendingDataList[position]

        holder.binding.containerLayout.setBackgroundResource(R.color.itemBackground)
        holder.binding.titleView.typeface = OwayTravelApp.getInstance().getInterRegularTypeface(context)
        holder.binding.subtitleView.typeface = OwayTravelApp.getInstance().getInterRegularTypeface(context)

        /**
         * The match ignores case, so "hotel" or "HOTEL" gets the hotel icon. Every other kind,
         * including "city", gets the location icon.
         */
        var icon = if (columnData.kind.equals("hotel", true)) R.drawable.hotel_icon else R.drawable.location_icon
        holder.binding.iconView.setImageResource(icon)
        holder.binding.titleView.text = columnData.name
        /**
         * A city row shows its country as the subtitle. Any other kind, such as a hotel, shows its
         * city.
         */
        if (columnData.kind.equals("city", true)) {
            holder.binding.subtitleView.text = columnData.country
        } else {
            holder.binding.subtitleView.text = columnData.city
        }

        /**
         * The handler captures this position's item at bind time, so a recycled holder reports the
         * item it was last bound to.
         */
        holder.binding.footerLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                trendingClickListener.onTrendingClickListener(columnData)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ItemAvatarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    interface TrendingClickListener {
        fun onTrendingClickListener(data: Data)
    }
}
