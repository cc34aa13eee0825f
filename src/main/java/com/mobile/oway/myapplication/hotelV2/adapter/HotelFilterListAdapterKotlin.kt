/*
 * A RecyclerView adapter of checkable rows for the filter category named by filterItemType. On
 * every bind it reloads the saved selections for that category into previousCheckedList. The saved
 * filter is HotelUtils.filter when HotelUtilV2.filteredItem is set, and an empty Filter otherwise.
 * Rows whose text is in the list are ticked, clicks toggle membership, filterData exposes the list
 * and clearFilterData resets it.
 */
package com.mobile.oway.myapplication.hotelV2.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.api.HotelUtils
import app.ui.binding.CheckableRowBinding
import com.mobile.oway.myapplication.hotel.request.listRequest.Filter
import com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2

class HotelFilterListAdapterKotlin(
    var context: Context,
    var filterValue: List<Any>,
    var filterItemType: String
) : RecyclerView.Adapter<HotelFilterListAdapterKotlin.MyViewHolder>() {

    inner class MyViewHolder(val binding: CheckableRowBinding) : RecyclerView.ViewHolder(binding.root)

    lateinit var previousCheckedList: ArrayList<String>
    var prefsFilterData: Filter? = null

    override fun getItemCount(): Int {
        return filterValue.size
    }

    /**
     * The four known category keys map to the matching Filter lists, and any other key returns
     * null, which leaves every row unticked.
     */
    private fun getFilterListByType(): List<String>? {
        when (filterItemType) {
            "hoteltype" -> return prefsFilterData!!.hotelType

            "bedtype" -> return prefsFilterData!!.bedType

            "amenities" -> return prefsFilterData!!.amenity

            "ratings" -> return prefsFilterData!!.starRating
        }
        return null
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Values are compared as strings, so a rating item 4 matches a stored "4".
        val valueOf = filterValue[position].toString()
        prefsFilterData =
            if (HotelUtilV2.filteredItem != null) {
                HotelUtils.filter
            } else {
                Filter()
            }
        // A fresh list is built on each bind, so it holds the saved selections rather than any
        // clicks made since the last bind.
        previousCheckedList = ArrayList()
        val filterList = getFilterListByType()
        if (filterList != null) previousCheckedList.addAll(filterList)

        holder.binding.subtitle.setText(valueOf)
        // The checked state is set on every bind, because a recycled checkbox keeps the state of
        // the row it last showed.
        holder.binding.firstCheckBox.isChecked = previousCheckedList.contains(valueOf)
        holder.binding.firstCheckBox.setOnClickListener { checkClick(holder.binding.firstCheckBox, valueOf) }
    }

    /**
     * Clicks toggle the value. With the list ["Pool"], clicking "Pool" unticks it and empties the
     * list, and a second click ticks it and adds it back.
     */
    private fun checkClick(cb: CheckBox, valueOf: String) {
        if (previousCheckedList != null && previousCheckedList.contains(valueOf)) {
            cb.isChecked = false
            addFilterListByType(valueOf, false)
        } else {
            cb.isChecked = true
            addFilterListByType(valueOf, true)
        }
    }

    private fun addFilterListByType(value: Any, isChecked: Boolean) {
        if (isChecked) {
            // The contains check in checkClick makes sure a value is only added when it is absent,
            // so no duplicates build up.
            previousCheckedList.add(value as String)
        } else {
            previousCheckedList.remove(value as String)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = CheckableRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    /**
     * Only the data is reset here, and checkboxes already on screen keep their state until they
     * are bound again.
     */
    fun clearFilterData() {
        prefsFilterData = Filter()
        previousCheckedList = ArrayList()
    }

    /**
     * This returns the live list rather than a copy. It throws if read before the first bind or
     * before clearFilterData.
     */
    val filterData: ArrayList<String>
        get() = previousCheckedList
}
