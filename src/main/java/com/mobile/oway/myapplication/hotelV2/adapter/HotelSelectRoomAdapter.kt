/*
 * Shows each SelectedRoom as one row with the room count plus an "x" suffix, the room type, and an
 * extra-bed row that appears only when extra beds were chosen.
 */
package com.mobile.oway.myapplication.hotelV2.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RowItemBinding
import com.mobile.oway.myapplication.model.common.SelectedRoom

class HotelSelectRoomAdapter(var selectedRoomList: List<SelectedRoom>, var context: Context) :
    RecyclerView.Adapter<HotelSelectRoomAdapter.MyViewHolder>() {
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val selectedRoom = selectedRoomList[position]
        // A count of 3 shows "3x".
        holder.binding.valueText.text = selectedRoom.getRoomCount().toString() + "x"
        holder.binding.unitText.text = selectedRoom.getRoomType()
        holder.binding.detailRow.visibility =
            if (selectedRoom.getExtraBedCount() > 0) View.VISIBLE else View.GONE
        // With 2 extra beds the title reads "2x". With 0 it is blank and its row is hidden.
        holder.binding.titleText.text =
            if (selectedRoom.getExtraBedCount() > 0) selectedRoom.getExtraBedCount()
                .toString() + "x" else ""
        // The divider separates rows, so only the last row leaves it out.
        holder.binding.divider.visibility =
            if (position == selectedRoomList.size - 1) View.GONE else View.VISIBLE
    }

    override fun getItemCount(): Int {
        return selectedRoomList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = RowItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    inner class MyViewHolder(val binding: RowItemBinding) :
        RecyclerView.ViewHolder(binding.getRoot())
}
