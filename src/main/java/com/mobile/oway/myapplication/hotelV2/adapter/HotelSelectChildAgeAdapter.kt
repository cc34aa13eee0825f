/*
 * Lists child-age strings as radio rows and records the chosen one in a shared ChildAgeObject,
 * whose selectPosition decides which row bind checks. A user's pick goes through the radio
 * button's change listener to setCheckClick. setCheckClick updates the object and the static
 * HotelUtilV2.SelectChildAge, then notifies the ItemClickListener. childAgeObject must be non-null
 * when rows bind, and setItemClickListener must be called before the user picks any row other than
 * the saved one.
 */
package com.mobile.oway.myapplication.hotelV2.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mobile.oway.myapplication.R
import app.ui.binding.RadioItemBinding
import com.mobile.oway.myapplication.OwayTravelApp
import com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2
import com.mobile.oway.myapplication.hotelV2.model.ChildAgeObject

class HotelSelectChildAgeAdapter(
    private val selectChildAgeList: ArrayList<String>,
    private val childAgeObject: ChildAgeObject?,
    private val context: Context?
) :
    RecyclerView.Adapter<HotelSelectChildAgeAdapter.MyViewHolder>() {

    /**
     * Set to the row index whenever a radio button becomes checked, including when bind restores
     * the saved row.
     */
    var selectedPosition: Int = 0
    private lateinit var itemClickListener: ItemClickListener
    var prevSelectedPosition:Int = -1

    /**
     * Both start at -1, overriding the declared 0, as nothing is checked yet.
     */
    init {
        prevSelectedPosition = -1
        selectedPosition = -1
    }

    /**
     * Receives the row index, its age string and the updated ChildAgeObject once the user picks a
     * new row.
     */
    interface ItemClickListener {
        fun onClick(
            position: Int, childDetail: String, childAgeObject: ChildAgeObject
        )
    }

    private fun bindData(
        position: Int,
        holder: MyViewHolder
    ) {
        // The listener is set before isChecked below, so restoring the saved row during bind fires
        // it. Only the saved row is checked by bind, so a check of any other row is the user's
        // choice and is stored and reported.
        holder.binding.radioButton.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                if (position != childAgeObject!!.selectPosition) {
                    val selectedValue: String = selectChildAgeList[position]
                    setCheckClick(selectedValue,position)
                }
                selectedPosition = position
                holder.binding.label.setTextColor(context?.let { ColorStateList.valueOf(it.getColor(R.color.selectedLabel)) })
                if (context != null && context.getResources() != null) {
                    OwayTravelApp.instance.applyTypeface(holder.binding.label, OwayTravelApp.TypefaceStyle.Medium, context.getResources().getDimension(R.dimen.labelTextSize), OwayTravelApp.ViewType.TextView)
                }
            } else {
                holder.binding.label.setTextColor(context?.let { ColorStateList.valueOf(it.getColor(R.color.unselectedLabel)) })
                if (context != null && context.getResources() != null) {
                    OwayTravelApp.instance.applyTypeface(holder.binding.label, OwayTravelApp.TypefaceStyle.Regular, context.getResources().getDimension(R.dimen.labelTextSize), OwayTravelApp.ViewType.TextView)
                }
            }
        }

        holder.binding.radioButton.isChecked = (position == childAgeObject!!.selectPosition)
        // Setting isChecked to true on a button that is already checked does not fire the change
        // listener, so tapping the current row again reports nothing.
        holder.binding.label.setOnClickListener {
            holder.binding.radioButton.isChecked = true
        }

        holder.binding.contentLayout.setOnClickListener {
            holder.binding.radioButton.isChecked = true
        }
    }

    private fun setCheckClick( s:String , position: Int) {
        HotelUtilV2.SelectChildAge = s
        childAgeObject!!.age=s
        childAgeObject!!.selectPosition=position
        // ageNum is the row index plus 2: row 0 gives 2, and row 3 gives 5.
        childAgeObject!!.ageNum= position+2
        // Throws UninitializedPropertyAccessException if setItemClickListener was never called.
        itemClickListener.onClick(
            position,s,childAgeObject!!
        )
    }

    override fun getItemCount(): Int {
        return selectChildAgeList.size
    }

    fun setItemClickListener(listener: ItemClickListener) {
        this.itemClickListener = listener
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val name = selectChildAgeList[position]
        // Each bind first resets the label to the Regular typeface; bindData then restyles it when
        // the checked state changes.
        if (context != null && context.getResources() != null) {
            OwayTravelApp.instance.applyTypeface(holder.binding.label, OwayTravelApp.TypefaceStyle.Regular, context.getResources().getDimension(R.dimen.labelTextSize), OwayTravelApp.ViewType.TextView)
        }
        holder.binding.label.setText(name)
        bindData(position, holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = RadioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    inner class MyViewHolder(val binding: RadioItemBinding) :
        RecyclerView.ViewHolder(binding.root)

}
