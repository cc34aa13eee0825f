/*
 * A RecyclerView adapter that shows hotel search results as product cards, with a null entry in
 * the list standing for a loading footer row. getItemViewType sends non-null entries to card
 * holders and null entries to a progress-bar holder. onBindViewHolder then fills the card with
 * location, star rating, photo, per-night prices, discount, promotion and refundable labels. add,
 * addLoadingFooter and removeLoadingFooter change the list and notify the RecyclerView, and the
 * footer calls also flip isLoadingAdded. Tapping a card or its buy button starts
 * HotelDetailsActivity for that hotel.
 */
package com.mobile.oway.myapplication.hotelV2.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.ProductCardBinding

import com.bumptech.glide.Glide
import com.mobile.oway.myapplication.OwayTravelApp
import com.mobile.oway.myapplication.hotel.activity.HotelDetailsActivity
import com.mobile.oway.myapplication.hotel.activity.HotelListActivity
import com.mobile.oway.myapplication.hotel.response.listResponse.Datum
import com.mobile.oway.myapplication.hotel.response.listResponse.Rate

import app.currency.PriceDisplay
import app.config2.TravelHelper
import com.mobile.oway.myapplication.R
import app.api.HotelUtils

import java.util.ArrayList

class TestAdapterHotel
    (private var mContext: Context?, private var hotelLists: ArrayList<Datum?>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // View type for hotel rows; getItemViewType returns the literal 1 for null entries, which
    // become loading footers.
    private var VIEW_TYPE_ITEM: Int=0
    // The first rate of the first room of the row being bound, reassigned on each bind; it is read
    // only when hasRate is true for the current row, so a value left over from an earlier row is
    // never used.
    lateinit var minDealRate: Rate

    // Flipped by setLoaded rather than set, so it only matches whether a footer is present while
    // addLoadingFooter and removeLoadingFooter are called in pairs.
    private var isLoadingAdded = false

    var appPriceDisplay: PriceDisplay? = null

    private fun onSelectHotel(hotel: Datum) {
        // Resets the shared availability field in HotelUtils before the details screen is
        // launched.
        HotelUtils.roomAvailabilityMap=null

        val i = Intent(mContext, HotelDetailsActivity::class.java)
        i.putExtra("SLUG", hotel.slug)
        // The id is sent as a String extra, not as a number.
        i.putExtra("hotel_id", hotel.id.toString())
        mContext!!.startActivity(i)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The stored context is replaced with the parent's, and the later casts to Activity and
        // HotelListActivity depend on it.
        mContext = parent.context
        val viewHolder: RecyclerView.ViewHolder
        val inflater = LayoutInflater.from(parent.context)

        // viewType comes from getItemViewType; any value other than VIEW_TYPE_ITEM gets the
        // progress footer.
        when (viewType) {
            VIEW_TYPE_ITEM -> {
                val binding = ProductCardBinding.inflate(inflater, parent, false)
                viewHolder = MyItemViewHolder(binding)
            }
            else -> {
                val loadingView = inflater.inflate(R.layout.item_progressbar, parent, false)
                viewHolder = LoadingViewHolder(loadingView!!)
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Refetched on every bind, before the holder type is checked, so loading rows also trigger
        // this lookup.
        appPriceDisplay =
            OwayTravelApp.getInstance().getPriceDisplay(mContext as Activity?)

        if (holder is MyItemViewHolder) {
            populateItemView(holder, position)
        } else if (holder is LoadingViewHolder) {
            showLoadingView(holder, position)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun populateItemView(
        viewHolder: MyItemViewHolder,
        position: Int
    ) {
        // Only non-null entries reach here, because getItemViewType routes nulls to
        // LoadingViewHolder; the item!! below relies on this.
        val item = hotelLists!![position]

        val typeface: Typeface? =
            OwayTravelApp.getInstance().getSecondaryBoldTypeface()

        viewHolder.binding.buttonBuy.typeface = typeface
        viewHolder.binding.textViewSeller.typeface = typeface
        viewHolder.binding.textViewPrice.typeface = typeface
        viewHolder.binding.textViewStock.typeface = typeface
        viewHolder.binding.textViewSubtitle.typeface = typeface
        viewHolder.binding.textViewReviewCount.typeface = typeface
        viewHolder.binding.textViewOldPrice.typeface = typeface
        viewHolder.binding.textViewRating.typeface = typeface
        viewHolder.binding.textViewShipping.typeface = typeface


        viewHolder.binding.textViewStock.text = item!!.name
        // Uses the township when it is non-empty and the street address otherwise, e.g. township
        // "Old Town" and city "Riverside" give "Old Town, Riverside".
        viewHolder.binding.textViewPrice.text =
            if (item.location.townshipName!=null && item.location.townshipName.length>0)
                item.location.townshipName + ", " + item.location.cityName
            else
                item.location.address + ", " + item.location.cityName


        // Converted through its string form, e.g. 4 becomes "4" and then 4.0f; the bar always
        // shows 5 stars.
        val stars: Float = item.ratings.stars.toString().toFloat()
        viewHolder.binding.ratingBar.numStars = 5
        viewHolder.binding.ratingBar.rating = stars

        HotelUtils.showAmenityIcons(mContext, viewHolder.binding.layoutRating, 5, item.amenities)


        if (item.images != null && item.images.size > 0) {

            // Only images flagged primary are loaded. If several are flagged, the last one wins
            // because each load into the same view replaces the previous request. If none is
            // flagged, the placeholder stays.
            Glide.with(mContext!!)
                .load(R.drawable.hotel_placeholder).into(viewHolder.binding.imageViewPhoto)
            for (image in item.images) {
                if (image.primary) {
                    Glide.with(mContext!!)
                        .load(image.url)
                        .error(R.drawable.hotel_placeholder).into(viewHolder.binding.imageViewPhoto)
                }
            }

        } else {
            Glide.with(mContext!!)
                .load(R.drawable.hotel_placeholder).into(viewHolder.binding.imageViewPhoto)
        }

        //  price details
        val hasRate = item.rooms!=null && item.rooms.size>0
            &&  item.rooms[0].rates!=null && item.rooms[0].rates.size>0
        // Only the first rate of the first room is shown, and hasRate guards every later read of
        // minDealRate.
        if(hasRate) {

            minDealRate = item.rooms[0].rates[0]


            val marketRate: Double
            val salesRate: Double

            // Market rate is the total minus base taxes, and the sales rate is the base price;
            // e.g. total 120 and tax base 20 give 100, which over 2 nights shows as 50.
            marketRate = minDealRate.deal.totalPrice - minDealRate.deal.taxes.base

            salesRate = minDealRate.deal.prices.base


            val nights = HotelUtils.nightsCount

            val currencyCode: String? = OwayTravelApp.getInstance().getCurrency(mContext as Activity?).currencyName

            // textViewOldPrice holds the market rate and textViewReviewCount holds the sales rate,
            // whatever their names suggest.
            viewHolder.binding.textViewOldPrice.text = "$currencyCode " + "${TravelHelper.formatPriceForCurrencyCode(marketRate / nights, currencyCode)}"

            viewHolder.binding.textViewReviewCount.text = "$currencyCode " +
                    "${TravelHelper.formatPriceForCurrencyCode(salesRate / nights, currencyCode)}"

            viewHolder.binding.textViewRating.text =
                HotelUtils.priceDisplayLabel(appPriceDisplay!!.getPriceDisplayName())

            // show old price with a strike-through
            if (minDealRate.deal.discount > 0) {
                viewHolder.binding.textViewReviewCount.visibility = View.VISIBLE
                viewHolder.binding.textViewReviewCount.paintFlags =
                    viewHolder.binding.textViewReviewCount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            } else
            // hide old price
                viewHolder.binding.textViewReviewCount.visibility = View.GONE

            // The badge needs both non-null display text and a positive numeric discount, e.g.
            // display "20%" shows "20% OFF".
            if (minDealRate.deal.display.discount != null) {

                Log.d("TAG", "discount price==" + minDealRate.deal.display.discount)

                // discount price show in view

                if (minDealRate.deal.discount > 0) {
                    viewHolder.binding.textViewDescription.text =
                        "${minDealRate.deal.display.discount} OFF"
                    viewHolder.binding.textViewDescription.visibility = View.VISIBLE
                } else
                    viewHolder.binding.textViewDescription.visibility = View.GONE
            } else
                viewHolder.binding.textViewDescription.visibility = View.GONE
        } else {
            // Without a rate the price views are cleared or hidden, while textViewPrice keeps the
            // location text.
            viewHolder.binding.textViewOldPrice.text = ""
            viewHolder.binding.textViewRating.text = ""
            viewHolder.binding.textViewReviewCount.visibility = View.GONE
            viewHolder.binding.textViewDescription.visibility = View.GONE
        }

        // promotion bind
        if (hasRate && minDealRate.promotions.size > 0) {

            HotelUtils.bindPromotion(
                minDealRate.promotions.get(0),
                viewHolder.binding.textViewCategory,
                viewHolder.binding.textViewBrand,
                viewHolder.binding.imageViewBadge
            )

        } else {
            viewHolder.binding.textViewCategory.visibility = View.GONE
            viewHolder.binding.textViewBrand.visibility = View.GONE
            viewHolder.binding.imageViewBadge.visibility = View.GONE
        }

        // The refundable label is chosen by HotelUtils from the hotel's payAtHotel option.
        HotelUtils.showRefundableLabel(
            item.options.payAtHotel,
            viewHolder.binding.textViewSeller, mContext
        )


        // promotion announcement bind
        if (hasRate && minDealRate.promotionAnnouncement.size > 0) {

            // Only the first announcement is shown.
            HotelUtils.showLimitedOffer(
                minDealRate.promotionAnnouncement.get(0),
                viewHolder.binding.textViewShipping
            )
        } else {
            viewHolder.binding.textViewShipping.visibility = View.GONE
        }

        // The whole card and the buy button both open the details screen for this same item.
        viewHolder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onSelectHotel(item)
            }
        })
        viewHolder.binding.buttonBuy.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onSelectHotel(item)
            }
        })
        (mContext as HotelListActivity?)!!.hideLoadingDialog()


    }

    private fun showLoadingView(
        viewHolder: LoadingViewHolder,
        position: Int
    ) {

        val progressBar: Drawable = viewHolder.progressBar.indeterminateDrawable
        // Tints the spinner's indeterminate drawable with progress_tint using MULTIPLY.
        progressBar.setColorFilter(
            ContextCompat.getColor(
                mContext!!,
                R.color.progress_tint
            ), PorterDuff.Mode.MULTIPLY
        )
    }

    override fun getItemCount(): Int {
        // The count includes any null footer entry.
        return hotelLists!!.size
    }

    fun getItem(position: Int): Datum? {
        // Returns null at a footer position.
        return hotelLists!![position]
    }

    inner class MyItemViewHolder(val binding : ProductCardBinding)
        : RecyclerView.ViewHolder(binding.root) {


    }

    private class LoadingViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var progressBar: ProgressBar

        init {
            // The progress bar is looked up once per holder and then reused.
            progressBar = itemView.findViewById(R.id.progress_bar)
        }
    }


    override fun getItemViewType(position: Int): Int {
        return if (hotelLists!![position] != null) VIEW_TYPE_ITEM else 1
    }

    fun add(r: Datum?) {
        hotelLists!!.add(r)
        // Only the new last position is announced, so rows already shown are not rebound.
        notifyItemInserted(hotelLists!!.size - 1)
    }

    fun addLoadingFooter() {
        // Appends a null footer row and flips the flag, to true when it was false.
        add(null)
        setLoaded()
    }

    // The caller passes the footer's index, normally the last one; the flag is flipped back after
    // removal.
    fun removeLoadingFooter(position: Int) {
        hotelLists!!.removeAt(position)
        notifyItemRemoved(position)
        setLoaded()
    }

    fun getLoaded(): Boolean {
        return isLoadingAdded
    }

    fun setLoaded() {
        // Toggles rather than sets, so a second call undoes the first.
        isLoadingAdded = !isLoadingAdded
    }

}
