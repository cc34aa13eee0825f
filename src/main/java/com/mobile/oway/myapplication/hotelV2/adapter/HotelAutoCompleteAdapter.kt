/*
 * An expandable list adapter for autocomplete results grouped under headers. headerList fixes the
 * order of the groups, and dataList maps each header to its results or to null. Each group view
 * shows the header with a location icon and forces its group open. Each child view shows a name, a
 * second line that depends on the result's kind, a matching icon, and one of two separators.
 * setData swaps both collections together and redraws.
 */
package com.mobile.oway.myapplication.hotelV2.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import com.mobile.oway.myapplication.R
import com.mobile.oway.myapplication.OwayTravelApp
import com.mobile.oway.myapplication.hotel.response.autocompletResponse.Data

/**
 * Every header in headerList is expected to be a key of dataList. A missing key or a null value
 * gives that group zero children.
 */
class HotelAutoCompleteAdapter(
    private val context: Context?,
    private var dataList: LinkedHashMap<String, ArrayList<Data>?>,
    private var headerList: List<String>,
) : BaseExpandableListAdapter() {

    override fun getChild(groupPosition: Int, childPosititon: Int): Data {
        // The lookup goes from group position to header to result list to child. The !! throws if
        // the header has no list, but getChildrenCount reports 0 for such a group, so no child is
        // asked for there.
        return this.dataList[this.headerList[groupPosition]]!![childPosititon]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Child ids are just the position within the group, so the same ids repeat in every group.
        return childPosition.toLong()
    }

    @SuppressLint("InflateParams")
    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        var convertView = convertView
        val data = getChild(groupPosition, childPosition)
        // A recycled row is reused as it is. A new row is inflated with no parent, so its root
        // layout params from XML are not applied, which is why the lint warning is suppressed.
        if (convertView == null) {
            val mInflater =
                context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = mInflater.inflate(R.layout.hotel_autocompletion_list_item, null)
        }

        // The views are looked up again on every call because no holder caches them.
        val imageView: ImageView = convertView!!.findViewById(R.id.image)
        val textViewCountry: TextView = convertView.findViewById(R.id.text_country)
        val textViewName: TextView = convertView.findViewById(R.id.text_name)
        val viewLineHotel: View = convertView.findViewById(R.id.view_line_hotel)
        val viewLine: View = convertView.findViewById(R.id.view_line)

        textViewName.typeface =
            OwayTravelApp.getInstance().getInterRegularTypeface(context)
        textViewCountry.typeface =
            OwayTravelApp.getInstance().getInterRegularTypeface(context)

        // The kind is compared without case, so "Hotel" or "HOTEL" gets the hotel icon and every
        // other kind gets the location icon.
        val image = if (data.kind.equals("hotel", true))
            R.drawable.ic_hotel
        else
            R.drawable.ic_location

        textViewName.text = (data.name)

        // A city result shows its country under the name, and any other kind, such as a hotel,
        // shows its city.
        if(data.kind.equals("city", true))
            textViewCountry.text = (data.country)
        else
            textViewCountry.text = (data.city)

        imageView.setImageResource(image)
        // The last child of a group shows view_line and hides view_line_hotel, and other children
        // do the reverse, so exactly one separator is visible.
        if (isLastChild) {
            viewLine.visibility = View.VISIBLE
            viewLineHotel.visibility = View.GONE
        } else {
            viewLine.visibility = View.GONE
            viewLineHotel.visibility = View.VISIBLE
        }
        return convertView
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // With an empty headerList this returns 0 before any header is indexed.
        if (groupCount > 0)
            return if (dataList?.get(headerList.get(groupPosition)) != null)
                dataList?.get(headerList.get(groupPosition))!!.size
            else
                0
        else
            return 0
    }

    override fun getGroup(groupPosition: Int): String {
        return headerList.get(groupPosition)
    }

    override fun getGroupCount(): Int {
        return headerList.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    @SuppressLint("InflateParams")
    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        var convertView = convertView

        if (convertView == null) {
            val mInflater =
                context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = mInflater.inflate(R.layout.hotel_autocompletion_header_item, null)
        }

        val imageView: ImageView = convertView!!.findViewById(R.id.image)
        val textViewCountry: TextView = convertView.findViewById(R.id.text_country)
        imageView.setImageResource(R.drawable.ic_location)

        textViewCountry.typeface = OwayTravelApp.getInstance().getInterRegularTypeface(context)
        // Every group is kept expanded
        val mListView = parent as ExpandableListView
        mListView.expandGroup(groupPosition)

        textViewCountry.text = headerList.get(groupPosition)

        imageView.setImageResource(R.drawable.ic_location)
        return convertView
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * The headers and the map are replaced together before notifying, so the list never sees a new
     * header list paired with the old map.
     */
    fun setData(headerList: List<String>,  dataList: LinkedHashMap<String, ArrayList<Data>?>){
        this.headerList = headerList
        this.dataList = dataList
        notifyDataSetChanged()
    }

}
