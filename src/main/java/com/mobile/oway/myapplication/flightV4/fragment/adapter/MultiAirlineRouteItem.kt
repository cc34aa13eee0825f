/*
 * Renders one card per flight segment in a RecyclerView, showing route, times, dates, carrier logo
 * and flight number, and included services. getShowDateString reformats yyyy-MM-dd date text into
 * the pattern each field needs. The segment's isRefundable flag shows or hides a transit panel,
 * and its baggage text controls a divider. Each bind sets every view in both branches, or resets
 * it first, because recycled holders keep the previous segment's values.
 */
package com.mobile.oway.myapplication.flightV4.fragment.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.mobile.oway.myapplication.R
import app.ui.binding.ItemBinding

import com.bumptech.glide.Glide

import api.FlightSearchState2
import api.FlightSegment

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class MultiAirlineRouteItem(
    private var mContext: Context,
    private var mVerticalRoutes: List<FlightSegment>
) : RecyclerView.Adapter<MultiAirlineRouteItem.MyViewHolder>() {

    inner class MyViewHolder(val binding: ItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(view)
    }

    /**
     * Locale.ENGLISH keeps month names in English on any device. With "dd MMM", the output is the
     * two-digit day and a short month name. parse(String) reads only the leading date, so any text
     * after it, such as a time, is ignored.
     */
    private fun getShowDateString(inputDateTimeText: String, outputDatetimeFormatString: String): String {
        val inputDateTime = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val outputDateTime = SimpleDateFormat(outputDatetimeFormatString, Locale.ENGLISH)
        // If parsing fails, the caught exception leaves this holding the input text, so the raw
        // string is shown unchanged.
        var showTextMsg=inputDateTimeText
        try {
            showTextMsg = outputDateTime.format(inputDateTime.parse(inputDateTimeText))
        }catch (ex:ParseException){
            ex.printStackTrace()
        }
        return showTextMsg
    }

    override fun getItemCount(): Int {
        return mVerticalRoutes.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val data = mVerticalRoutes[position]

        // When isRefundable is true, the panel names the segment's arrival airport as the transit
        // point and shows the segment's travel time. When it is false, the panel is hidden.
        if (data.isRefundable) {
            holder.binding.detailsLayout.visibility= View.VISIBLE

            holder.binding.footerView.text= "Transit in ${data.arrival.airportCode} - ${data.arrival.airportName}\nDuration - ${data.travelTime}"

        } else {
            holder.binding.detailsLayout.visibility= View.GONE
        }

        // Departure and arrival times are shown exactly as they arrive, without any formatting.
        holder.binding.valueThree.setText(data.departure.departureTime)
        holder.binding.valueFour.setText(data.arrival.arrivalTime)
        holder.binding.labelThree.setText(getShowDateString(data.departure.departureDate,"dd MMM"))
        holder.binding.labelFour.setText(getShowDateString(data.arrival.arrivalDate, "dd MMM"))
        holder.binding.valueOne.setText(data.departure.airportCode + " - " + data.arrival.airportCode)
        holder.binding.labelOne.setText(data.bookingCode)
        holder.binding.labelTwo.setText(getShowDateString(data.departure.departureDate, "dd MMM yyyy"))
        holder.binding.labelSix.setText(data.departure.airportCode + " - " + data.departure.airportName)
        holder.binding.valueFive.setText(data.arrival.airportCode + " - " + data.arrival.airportName)

        // This checks the segment's own baggage field, not the one in service. A case-insensitive
        // "HL" anywhere in it shows the divider. Null or empty text hides the divider, and hiding
        // it again matters for recycled holders.
        val statusCode: String? = data.baggage
        if (statusCode!=null) {
            if (statusCode.isNotEmpty() && statusCode.contains("HL", ignoreCase = true)) {
                holder.binding.footerDivider.visibility= View.VISIBLE
            } else {
                holder.binding.footerDivider.visibility= View.GONE
            }
        } else {
            holder.binding.footerDivider.visibility= View.GONE
        }

        val imageUrl: String? = data.carrier.airlineLogo
        // The airline code and flight number are joined with no separator; for example, "XY" and
        // "123" give "XY123".
        val flightNo: String = data.carrier.airlineCode + data.carrier.flightNumber

        Glide.with(mContext)
            .asBitmap()
            .load(imageUrl)
            .centerCrop()
            .error(R.drawable.airline_logo_default)
            .into(holder.binding.iconView)

        holder.binding.labelFive.setText(flightNo)
        holder.binding.titleView.setText( data.carrier.airlineName)

        val services = data.service
        // The cabin baggage, hold baggage and meal views start as "Not included", so a segment
        // with no service object, or with missing values, shows that text.
        holder.binding.dateView.text = "Not included"
        holder.binding.subtitleView.text = "Not included"
        holder.binding.statusText.text = "Not included"
        if (services!=null) {
            val carBag: String? = services.cabinBaggage
            if (carBag!=null && carBag.isNotEmpty()) {
                holder.binding.dateView.text = carBag
            } else {
                holder.binding.dateView.text = "Not included"
            }

            // Hold baggage is updated only when meal or baggage is non-null. Otherwise it keeps
            // the "Not included" set above.
            if (services.meal!=null || services.baggage!=null) {
                val holdBag: String? = services.baggage
                if (holdBag!=null && holdBag.isNotEmpty()) {
                    holder.binding.subtitleView.text = FlightSearchState2.formatBaggage(holdBag)
                } else {
                    holder.binding.subtitleView.text = "Not included"
                }

                if (services.meal!=null) {
                    val pos: Int? = services.meal
                    // A meal value of 0 shows "Not included", and any other number shows
                    // "Included". A null meal leaves the reset text in place.
                    if (pos == 0) {
                        holder.binding.statusText.text = "Not included"
                    } else {
                        holder.binding.statusText.text = "Included"
                    }
                }
            }
        }
    }
}
