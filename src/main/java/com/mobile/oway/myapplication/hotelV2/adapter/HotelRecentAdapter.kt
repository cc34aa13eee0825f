/*
 * Lists recent hotel searches from autocomplete Data items as avatar rows. Each row gets the
 * item's name as title and country as subtitle, a fixed recent-search icon, and the Inter regular
 * typeface from the app singleton. Rows are bound by position straight from the list passed in, so
 * the row count follows that list.
 */
package com.mobile.oway.myapplication.hotelV2.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.ItemAvatarBinding

import com.mobile.oway.myapplication.OwayTravelApp
import com.mobile.oway.myapplication.hotel.response.autocompletResponse.Data

import com.mobile.oway.myapplication.R

import java.util.ArrayList

class HotelRecentAdapter(var context: Context, var recentDataList: ArrayList<Data>) : RecyclerView.Adapter<HotelRecentAdapter.MyViewHolder>() {

    override fun getItemCount(): Int {
        return recentDataList.size
    }

    /**
     * Typeface and icon are set again on every bind rather than once at creation, so a recycled
     * row always ends up with the same look.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.binding.titleView.typeface = OwayTravelApp.getInstance().getInterRegularTypeface(context)
        holder.binding.subtitleView.typeface = OwayTravelApp.getInstance().getInterRegularTypeface(context)
        holder.binding.iconView.setImageResource(R.drawable.recent_search_icon)
        val data = recentDataList.get(position)
        holder.binding.titleView.text = data.name
        holder.binding.subtitleView.text = data.country


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemBinding = ItemAvatarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(itemBinding)
    }

    inner class MyViewHolder(val binding: ItemAvatarBinding) : RecyclerView.ViewHolder(binding.root)
}
