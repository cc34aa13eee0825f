/*
 * A RecyclerView adapter that lists one row per child, showing the child label with a one-based
 * number and the age chosen so far. Tapping a row logs an analytics event and then passes the
 * bound position and item to the registered listener. setData replaces the whole list and redraws
 * every row. setonItemClickListener must be called before any tap, because the listener is
 * lateinit.
 */
package com.mobile.oway.myapplication.hotelV2.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config2.AnalyticsEvents
import app.config2.AnalyticsLogger
import com.mobile.oway.myapplication.R
import app.ui.binding.TextRowBinding
import com.mobile.oway.myapplication.OwayTravelApp
import com.mobile.oway.myapplication.hotelV2.model.ChildAgeObject

class HotelChildAgeAdapter(
    private var childAgeList: java.util.ArrayList<ChildAgeObject>,
    private val context: Context?
) : RecyclerView.Adapter<HotelChildAgeAdapter.MyViewHolder>(){


    override fun getItemCount(): Int {
        return childAgeList.size
    }

    fun setData(dataList: java.util.ArrayList<ChildAgeObject>){
        this.childAgeList = dataList
        notifyDataSetChanged()
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, which is
     * what happens on a tap made before setonItemClickListener.
     */
    private lateinit var itemClickListener: ItemClickListener

    fun setonItemClickListener(listener:ItemClickListener){
        itemClickListener = listener
    }

    interface ItemClickListener{
        fun onItemClickListener(position: Int, item:ChildAgeObject)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = childAgeList[position]
        // Fonts are applied only when a context exists. The subtitle and time use the label size,
        // and the title uses the value size.
        context?.resources?.let { resource ->
            OwayTravelApp.getInstance().applyTypeface(holder.binding.subtitleText, OwayTravelApp.TypefaceStyle.Regular, resource.getDimension(
                R.dimen.label_text_size), OwayTravelApp.ViewType.TextView)
            OwayTravelApp.getInstance().applyTypeface(holder.binding.timeText, OwayTravelApp.TypefaceStyle.Medium, resource.getDimension(R.dimen.label_text_size), OwayTravelApp.ViewType.TextView)
            OwayTravelApp.getInstance().applyTypeface(holder.binding.titleText, OwayTravelApp.TypefaceStyle.Medium, resource.getDimension(R.dimen.value_text_size), OwayTravelApp.ViewType.TextView)
        }
        holder.binding.contentLayout.setOnClickListener {
            // The event is logged before the listener runs, so it is recorded even if the listener
            // throws.
            AnalyticsLogger.trackEvent(AnalyticsEvents.eventChooseChildAge, AnalyticsEvents.roomGuestInfoPopUpScreen, AnalyticsEvents.popUpParam, context)
            // The position is the one captured when the row was bound, not a fresh adapter
            // position.
            itemClickListener.onItemClickListener(position, item)
        }
        // Ids are zero-based, so a child with id 0 shows the child label followed by 1.
        holder.binding.timeText.text = "${context?.getString(R.string.child_label)} ${(item.id +1)}"
        holder.binding.titleText.text = item.age
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = TextRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    inner class MyViewHolder(val binding: TextRowBinding) : RecyclerView.ViewHolder(binding.root)
}
