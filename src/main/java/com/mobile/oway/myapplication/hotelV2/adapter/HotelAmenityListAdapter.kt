/*
 * A RecyclerView adapter that shows each amenity as a row with its name and icon. Icons are loaded
 * with Glide from the amenity's icon value, with a half-size thumbnail first, a crossfade, and
 * disk caching of all data. When the list has more than five entries, the last row swaps its icon
 * for a fixed "more" drawable but keeps its own name.
 */
package com.mobile.oway.myapplication.hotelV2.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.IconTextBinding
import com.mobile.oway.myapplication.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.mobile.oway.myapplication.hotel.response.Amenity

class HotelAmenityListAdapter(var amenityList: List<Amenity>, var context: Context) : RecyclerView.Adapter<HotelAmenityListAdapter.MyViewHolder>(){

    override fun getItemCount(): Int {
        return amenityList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = amenityList[position]
        holder.binding.label.text = item.name

        // With more than five amenities the last cell shows a fixed icon instead of the amenity's own
        if (amenityList.size > 5){
            // With seven amenities only position 6 gets ic_more, and a list of five or fewer never
            // shows it.
            if (amenityList.size - 1 == position){
                holder.binding.icon.setImageResource(R.drawable.ic_more)
            } else {
                // Glide's into() replaces any earlier request on this ImageView, so a recycled
                // holder does not keep loading the icon it showed before.
                Glide.with(context).load(item.icon).thumbnail(0.5f).transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.binding.icon)
            }
        } else {
            Glide.with(context).load(item.icon).thumbnail(0.5f).transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.binding.icon)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // The row is inflated with the parent for layout params but is not attached to it, as
        // RecyclerView requires.
        val binding = IconTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    class MyViewHolder(val binding: IconTextBinding) : RecyclerView.ViewHolder(binding.root)
}
