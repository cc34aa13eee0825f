/*
 * Shows a full-screen bottom sheet that narrows a hotel search by star rating, bed type, hotel
 * type, amenities, township and price range, then hands the result back to the listing. The
 * choices come from a FilterListResponse kept in the fragment arguments. onViewCreated turns them
 * into five HotelFilterListAdapter lists, and each adapter reports its checked items back through
 * setSelectStatus so that section's select-all or clear-all label stays current. The selections
 * live in the shared HotelUtilV2.filteredItem, while the price bounds sit in companion fields that
 * outlive any one sheet. Apply saves, logs and calls the listener with false; Reset clears
 * everything and calls it with true.
 */
package com.mobile.oway.myapplication.hotelV2.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.config2.AnalyticsEvents
import app.config2.AnalyticsLogger
import app.config2.TravelHelper
import com.mobile.oway.myapplication.R
import app.ui.binding.RangeFilterPageBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.common.base.Joiner
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.mobile.oway.myapplication.OwayTravelApp
import com.mobile.oway.myapplication.flightV3.fragment.MenuBottomSheetFragment
import com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4
import com.mobile.oway.myapplication.hotel.request.listRequest.Filter
import com.mobile.oway.myapplication.hotel.request.listRequest.Price
import com.mobile.oway.myapplication.hotel.response.filterResponse.FilterListResponse
import com.mobile.oway.myapplication.hotelV2.adapter.HotelFilterListAdapter
import com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2
import java.text.NumberFormat
import java.text.ParseException
import java.util.Locale

/**
 * Acts as the SelectStatus callback for all five of its adapters, which receive this instance when
 * they are built in onViewCreated.
 */
class HotelFilterDialogFragment() :
    MenuBottomSheetFragment(), HotelFilterListAdapter.SelectStatus {

    /**
     * The listing passes its filter choices. They are kept in the arguments, so a sheet that the
     * fragment manager rebuilds (after a rotation) lists them again.
     */
    constructor(filterResponse: FilterListResponse) : this() {
        arguments = Bundle().apply { putSerializable("filterResponse", filterResponse) }
    }

    /**
     * Read back from the arguments on every access, so it only works on an instance made through
     * the argument constructor; with no arguments set, requireArguments throws
     * IllegalStateException.
     */
    private val filterResponse get() = requireArguments().getSerializable("filterResponse") as FilterListResponse

    /**
     * The adapters and the binding are lateinit and only set in onCreateView and onViewCreated, so
     * clearAllFilterDataAndUIs, saveFilterData and setSelectStatus must not be reached before the
     * view exists.
     */
    private lateinit var bedTypeAdapter: HotelFilterListAdapter
    private lateinit var amenitiesAdapter: HotelFilterListAdapter
    private lateinit var hotelTypeAdapter: HotelFilterListAdapter
    private lateinit var ratingAdapter: HotelFilterListAdapter
    private lateinit var binding: RangeFilterPageBinding
    /**
     * Holds the bed choices from the response as given; the bed select-all handler hands this same
     * list object to filteredItem.bedType.
     */
    private var bedTypeArr: ArrayList<Any> = ArrayList()
    /**
     * Companion values are shared by every instance and survive dismissal, so a sheet opened later
     * restores the last chosen range; they start at 0.0 and in this file change only through the
     * seek bar listener and reset.
     */
    companion object {
        var rangePriceRV: Double = 0.0
         var rangePriceLV: Double = 0.0
    }

    private lateinit var townshipAdapter: HotelFilterListAdapter
 /**
  * Bounds of the current response, set in onViewCreated; they define the seek bar range and the
  * pair of values that counts as all prices.
  */
 var maxPriceValue : Double = 0.0
  var minPriceValue : Double = 0.0
    /**
     * May be set through setApplyFilterClickListener before the sheet is shown; Apply and Reset
     * both dereference it with !!, so it must be non-null by then.
     */
    var clickListener: ApplyFilterClickListener? = null

    /**
     * Rating labels built from the response star values, for example 3 becoming "3 stars" and 1
     * becoming "1 star"; the rating select-all handler reads the leading digit back out of them.
     */
    var ratingArr: ArrayList<Any> = ArrayList()
    private var hotelTypeArr: ArrayList<Any> = ArrayList()
    private var amenitiesArr: ArrayList<Any> = ArrayList()
    private var townshipArr: ArrayList<Any> = ArrayList()

    @SuppressLint("NotifyDataSetChanged")
    private fun clearAllFilterDataAndUIs() {
        // Replacing filteredItem with a new Filter drops every saved choice at once, price
        // included, before each adapter is told to clear its own selection.
        HotelUtilV2.filteredItem = Filter()

        ratingAdapter.clearFilterData()
        amenitiesAdapter.clearFilterData()
        hotelTypeAdapter.clearFilterData()
        bedTypeAdapter.clearFilterData()
        townshipAdapter.clearFilterData()

        // The range goes back to the full response bounds, which is exactly the pair the hint
        // logic treats as all prices.
        rangePriceLV = minPriceValue
        rangePriceRV = maxPriceValue
        binding.rangeSeekBar.setProgress(
            minPriceValue.toFloat(),
            maxPriceValue.toFloat()
        )
        binding.rangeHintText.text =
            this.getString(R.string.allPrices)

        // Redraws every list after both filteredItem and the adapters were cleared.
        ratingAdapter.notifyDataSetChanged()
        amenitiesAdapter.notifyDataSetChanged()
        hotelTypeAdapter.notifyDataSetChanged()
        bedTypeAdapter.notifyDataSetChanged()
        townshipAdapter.notifyDataSetChanged()
    }


    /**
     * Copies each adapter's current data into the shared filteredItem and stores the price bounds
     * as text, for example 1500.0 and 8000.0 becoming "1500.0" and "8000.0"; Apply calls it before
     * logging so the analytics read the saved values.
     */
    private fun saveFilterData() {
        HotelUtilV2.filteredItem.amenity = amenitiesAdapter.getFilterData()
        HotelUtilV2.filteredItem.starRating = ratingAdapter.getFilterData()
        HotelUtilV2.filteredItem.bedType = bedTypeAdapter.getFilterData()
        HotelUtilV2.filteredItem.hotelType = hotelTypeAdapter.getFilterData()

        val price =
            Price(rangePriceLV.toString(), rangePriceRV.toString())
        HotelUtilV2.filteredItem.price = price
        HotelUtilV2.filteredItem.township = townshipAdapter.getFilterData()
    }

    /**
     * Each of these five helpers sets one section's toggle label: any checked item shows
     * clear-all, an empty list shows select-all. The click handlers compare this text to decide
     * what a tap does, so the label acts as the section's state. The view names do not follow the
     * sections: amenities use countText, bed types resetText, hotel types startText, ratings
     * emptyText and townships helperText.
     */
    private fun setAmenitySelectTitle(amenitySelectList: ArrayList<String>) {
        if (amenitySelectList.size > 0) {
            binding.countText.text = getString(R.string.clearAll)
        } else {
            binding.countText.text = getString(R.string.selectAll)
        }
    }

    private fun setBedTypeSelectTitle(bedTypeSelectList: ArrayList<String>) {
        if (bedTypeSelectList.size > 0) {
            binding.resetText.text = getString(R.string.clearAll)
        } else {
            binding.resetText.text = getString(R.string.selectAll)
        }
    }

    private fun setHotelSelectTitle(hotelTypeSelectList: ArrayList<String>) {
        if (hotelTypeSelectList.size > 0) {
            binding.startText.text = getString(R.string.clearAll)
        } else {
            binding.startText.text = getString(R.string.selectAll)
        }
    }

    private fun setRatingSelectTitle(ratingSelectList: ArrayList<String>) {
        if (ratingSelectList.size > 0) {
            binding.emptyText.text = getString(R.string.clearAll)
        } else {
            binding.emptyText.text = getString(R.string.selectAll)
        }
    }

    private fun setTownshipSelectTitle(townshipSelectList: ArrayList<String>) {
        if (townshipSelectList.size > 0) {
            binding.helperText.text = getString(R.string.clearAll)
        } else {
            binding.helperText.text = getString(R.string.selectAll)
        }
    }

    /**
     * Applies the app typefaces and dimension-resource text sizes to the header, price labels,
     * toggle labels and both buttons; the buttons are passed as AppCompatButton, every other view
     * as TextView.
     */
    private fun setTypeface() {
        val app = OwayTravelApp.getInstance()
        app.applyTypeface(
            binding.headerLayout.titleText,
            OwayTravelApp.TypefaceStyle.Bold,
            resources.getDimension(R.dimen.titleTextSize),
            OwayTravelApp.ViewType.TextView
        )
        app.applyTypeface(
            binding.rangeNoteText, OwayTravelApp.TypefaceStyle.Medium,
            resources.getDimension(R.dimen.labelTextSize),
            OwayTravelApp.ViewType.TextView
        )
        app.applyTypeface(
            binding.endText, OwayTravelApp.TypefaceStyle.Medium,
            resources.getDimension(R.dimen.labelTextSize),
            OwayTravelApp.ViewType.TextView
        )
        app.applyTypeface(
            binding.rangeHintText, OwayTravelApp.TypefaceStyle.Regular,
            resources.getDimension(R.dimen.labelTextSize),
            OwayTravelApp.ViewType.TextView
        )
        app.applyTypeface(
            binding.maxValueText, OwayTravelApp.TypefaceStyle.Regular,
            resources.getDimension(R.dimen.valueTextSize),
            OwayTravelApp.ViewType.TextView
        )
        app.applyTypeface(
            binding.minValueText, OwayTravelApp.TypefaceStyle.Regular,
            resources.getDimension(R.dimen.valueTextSize),
            OwayTravelApp.ViewType.TextView
        )
        app.applyTypeface(
            binding.labelText, OwayTravelApp.TypefaceStyle.Medium,
            resources.getDimension(R.dimen.labelTextSize),
            OwayTravelApp.ViewType.TextView
        )
        app.applyTypeface(
            binding.minLabel, OwayTravelApp.TypefaceStyle.Medium,
            resources.getDimension(R.dimen.labelTextSize),
            OwayTravelApp.ViewType.TextView
        )
        app.applyTypeface(
            binding.titleText, OwayTravelApp.TypefaceStyle.Medium,
            resources.getDimension(R.dimen.labelTextSize),
            OwayTravelApp.ViewType.TextView
        )
        app.applyTypeface(
            binding.emptyText, OwayTravelApp.TypefaceStyle.Regular,
            resources.getDimension(R.dimen.labelTextSize),
            OwayTravelApp.ViewType.TextView
        )
        app.applyTypeface(
            binding.resetText, OwayTravelApp.TypefaceStyle.Regular,
            resources.getDimension(R.dimen.labelTextSize),
            OwayTravelApp.ViewType.TextView
        )
        app.applyTypeface(
            binding.startText, OwayTravelApp.TypefaceStyle.Regular,
            resources.getDimension(R.dimen.labelTextSize),
            OwayTravelApp.ViewType.TextView
        )
        app.applyTypeface(
            binding.countText, OwayTravelApp.TypefaceStyle.Regular,
            resources.getDimension(R.dimen.labelTextSize),
            OwayTravelApp.ViewType.TextView
        )
        app.applyTypeface(
            binding.cancelButton, OwayTravelApp.TypefaceStyle.Medium,
            resources.getDimension(R.dimen.valueTextSize),
            OwayTravelApp.ViewType.AppCompatButton
        )
        app.applyTypeface(
            binding.applyButton, OwayTravelApp.TypefaceStyle.Medium,
            resources.getDimension(R.dimen.valueTextSize),
            OwayTravelApp.ViewType.AppCompatButton
        )
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Builds a BottomSheetDialog with the sheet theme and stretches its window to match the
        // parent in both directions; the window is asserted non-null, so a dialog without one
        // throws here.
        val dialog = BottomSheetDialog(requireActivity(), R.style.bottomSheetTheme)
        val lp = dialog.window?.attributes!!
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog.window!!.attributes = lp
        dialog.window!!.setBackgroundDrawableResource(R.color.dialogBackground)
        // Height is finished only once the sheet is actually shown, by passing the shown dialog to
        // FlightUtilV4.setupFullHeight.
        dialog.setOnShowListener { dialogInterface ->
            FlightUtilV4.setupFullHeight(
                dialogInterface as BottomSheetDialog,
                activity
            )
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding created here is used by every later step, which relies on onCreateView
        // running before onViewCreated.
        binding = RangeFilterPageBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listing sets itself as the listener of Apply and Reset; a sheet rebuilt after a
        // rotation reports to the listing it is shown in.
        if (clickListener == null) clickListener = requireActivity() as ApplyFilterClickListener

        setTypeface()

        binding.headerLayout.closeButton.setOnClickListener { dismiss() }
        binding.headerLayout.titleText.text =
            getString(R.string.filterTitle)

        // Labels are set from filteredItem before any list is built, so a reopened sheet shows
        // clear-all for each section that still holds saved choices.
        val selectedRatingArr = HotelUtilV2.filteredItem.starRating
        setRatingSelectTitle(selectedRatingArr)

        val selectedBedTypeArr = HotelUtilV2.filteredItem.bedType
        setBedTypeSelectTitle(selectedBedTypeArr)

        val selectedHotelTypeArr = HotelUtilV2.filteredItem.hotelType
        setHotelSelectTitle(selectedHotelTypeArr)

        val selectedAmenityArr = HotelUtilV2.filteredItem.amenity
        setAmenitySelectTitle(selectedAmenityArr)

        val selectedTownshipArr = HotelUtilV2.filteredItem.township
        setTownshipSelectTitle(selectedTownshipArr)

        binding.gridList.setLayoutManager(LinearLayoutManager(context))
        // The rating adapter lists these text labels, not the raw star numbers.
        for (item in filterResponse.filterList.ratings.stars) {
            var text = " stars"
            if (item == 1) {
                text = " star"
            }
            ratingArr.add("$item$text")
        }
        // The type string given to each adapter (ratings, bedtype, hoteltype, amenities, township)
        // must match one that setSelectStatus checks, or that section's label stops following its
        // checks.
        ratingAdapter = HotelFilterListAdapter(
            context,
            ratingArr,
            "ratings",this@HotelFilterDialogFragment)
        binding.gridList.setAdapter(ratingAdapter)

        binding.optionsList.setLayoutManager(LinearLayoutManager(context))
        bedTypeArr.addAll(filterResponse.filterList.rooms.bed)
        bedTypeAdapter = HotelFilterListAdapter(
            context,
            bedTypeArr,
            "bedtype",this@HotelFilterDialogFragment)
        binding.optionsList.setAdapter(bedTypeAdapter)

        binding.tagList.setLayoutManager(LinearLayoutManager(context))
        hotelTypeArr.addAll(filterResponse.filterList.type)
        hotelTypeAdapter = HotelFilterListAdapter(
            context,
            hotelTypeArr,
            "hoteltype",this@HotelFilterDialogFragment)
        binding.tagList.setAdapter(hotelTypeAdapter)

        binding.itemsList.setLayoutManager(LinearLayoutManager(context))
        // Amenities and townships are listed as response objects; select-all stores their ids, not
        // their names, in filteredItem.
        amenitiesArr.addAll(filterResponse.filterList.amenities)
        amenitiesAdapter = HotelFilterListAdapter(
            context,
            amenitiesArr,
            "amenities",this@HotelFilterDialogFragment)
        binding.itemsList.setAdapter(amenitiesAdapter)

        binding.secondaryList.setLayoutManager(LinearLayoutManager(context))
        townshipArr.addAll(filterResponse.filterList.townships)
        townshipAdapter = HotelFilterListAdapter(
            context,
            townshipArr,
            "township",this@HotelFilterDialogFragment)
        binding.secondaryList.setAdapter(townshipAdapter)

        // The response max and min set the full range; they are kept as Double, but the seek bar
        // is given Float.
        val priceArr = filterResponse.filterList.prices

        maxPriceValue = priceArr.max.toDouble()
        minPriceValue = priceArr.min.toDouble()

        val currencyCode = HotelUtilV2.searchHotelRequest.currency

        binding.maxValueText.text =
            "$currencyCode" + " " + TravelHelper.formatPriceForCurrencyCode(
                minPriceValue,
                currencyCode
            )
        binding.minValueText.text = "$currencyCode" + " " + TravelHelper.formatPriceForCurrencyCode(
            maxPriceValue,
            currencyCode
        )

        binding.rangeSeekBar.setRange(
            minPriceValue.toFloat(),
            maxPriceValue.toFloat()
        )

        // The hint reads all prices only when the saved bounds equal the response bounds exactly;
        // otherwise it shows the currency code, a space and the formatted low value, a dash, then
        // the same for the high value.
        if (minPriceValue == rangePriceLV && maxPriceValue == rangePriceRV) {
            binding.rangeHintText.text =
                this.getString(R.string.allPrices)
        } else {
            binding.rangeHintText.text =
                "$currencyCode" + " " + TravelHelper.formatPriceForCurrencyCode(
                    rangePriceLV,
                    currencyCode
                ) +
                        " - " + "$currencyCode" + " " + TravelHelper.formatPriceForCurrencyCode(
                    rangePriceRV,
                    currencyCode
                )
        }
        // The thumbs are placed on the saved companion bounds, which carry over from the last
        // sheet.
        binding.rangeSeekBar.setProgress(
            rangePriceLV.toFloat(),
            rangePriceRV.toFloat()
        )



        binding.rangeSeekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar?,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {

                // Each move stores both thumbs as Double in the companion fields. The Float is
                // printed and parsed with an English-locale format, so 1500.5f goes through
                // "1500.5" to 1500.5. If the left value fails to parse, neither bound changes; if
                // only the right fails, the left is already stored.
                val enLoc: NumberFormat = NumberFormat.getInstance(Locale.ENGLISH)
                try {
                    val enLV: Number = enLoc.parse(leftValue.toString())
                    rangePriceLV = enLV.toDouble()
                    val enRV: Number = enLoc.parse(rightValue.toString())
                    rangePriceRV = enRV.toDouble()
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {

            }

            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                // The hint is refreshed only when a thumb is released, using the same all-prices
                // rule as the first display.
                if (rangePriceLV == minPriceValue && rangePriceRV == maxPriceValue) {
                    binding.rangeHintText.text =
                        getString(R.string.allPrices)
                } else {
                    binding.rangeHintText.text =
                        "$currencyCode" + " " + TravelHelper.formatPriceForCurrencyCode(
                            rangePriceLV,
                            currencyCode
                        ) +
                                " - " + "$currencyCode" + " " + TravelHelper.formatPriceForCurrencyCode(
                            rangePriceRV,
                            currencyCode
                        )
                }
            }

        })


        // A tap does the opposite of what the label shows: clear-all empties the saved ratings,
        // and any other text selects them all. The list is redrawn through post, after the current
        // message has been handled.
        binding.emptyText.setOnClickListener {
            if (binding.emptyText.text.toString() == getString(R.string.clearAll)) {
                binding.emptyText.text = getString(R.string.selectAll)
                HotelUtilV2.filteredItem.starRating = ArrayList()
            } else {
                binding.emptyText.text = getString(R.string.clearAll)
                // Select every rating by the leading digit of its label
                val selectedRatingArr: ArrayList<String> = ArrayList()
                if (ratingArr.size > 0) {
                    for (rating in ratingArr as ArrayList<String>) {
                        // For example "4 stars" adds "4" and "1 star" adds "1".
                        if (rating.contains("star")) {
                            val ratingStr =
                                rating.substring(0, 1)
                            selectedRatingArr.add(ratingStr)
                        }
                    }
                }
                HotelUtilV2.filteredItem.starRating = selectedRatingArr
            }
            binding.gridList.post {
                ratingAdapter.notifyDataSetChanged()
            }
        }

        binding.resetText.setOnClickListener {
            if (binding.resetText.text.toString() == getString(R.string.clearAll)) {
                binding.resetText.text = getString(R.string.selectAll)
                HotelUtilV2.filteredItem.bedType = ArrayList()
            } else {
                binding.resetText.text = getString(R.string.clearAll)
                // The cast does not copy, so filteredItem.bedType becomes the same list object as
                // bedTypeArr, and later edits to either show in both.
                HotelUtilV2.filteredItem.bedType = bedTypeArr as ArrayList<String>
            }
            binding.optionsList.post {
                bedTypeAdapter.notifyDataSetChanged()
            }
        }

        binding.startText.setOnClickListener {
            if (binding.startText.text.toString() == getString(R.string.clearAll)) {
                binding.startText.text = getString(R.string.selectAll)
                HotelUtilV2.filteredItem.hotelType = ArrayList()
            } else {
                binding.startText.text = getString(R.string.clearAll)
                // As with bed types, filteredItem.hotelType now is the very hotelTypeArr list.
                HotelUtilV2.filteredItem.hotelType = hotelTypeArr as ArrayList<String>
            }
            binding.tagList.post {
                hotelTypeAdapter.notifyDataSetChanged()
            }
        }

        binding.countText.setOnClickListener {
            if (binding.countText.text.toString() == getString(R.string.clearAll)) {
                binding.countText.text = getString(R.string.selectAll)
                HotelUtilV2.filteredItem.amenity = ArrayList()
            } else {
                binding.countText.text = getString(R.string.clearAll)
                // Each amenity id is appended to the list filteredItem already holds rather than
                // to a new one; this branch runs when the label reads select-all, which the helper
                // sets for an empty checked list.
                for (item in filterResponse.filterList.amenities) {
                    HotelUtilV2.filteredItem.amenity.add(item.id)
                }
            }
            binding.itemsList.post {
                amenitiesAdapter.notifyDataSetChanged()
            }
        }

        binding.helperText.setOnClickListener {
            if (binding.helperText.text.toString() == getString(R.string.clearAll)) {
                binding.helperText.text = getString(R.string.selectAll)
                HotelUtilV2.filteredItem.township = ArrayList()
            } else {
                binding.helperText.text = getString(R.string.clearAll)
                for (item in filterResponse.filterList.townships) {
                    // Township ids are stored as strings through toString, the element type of the
                    // filteredItem lists.
                    HotelUtilV2.filteredItem.township.add(item.townshipId.toString())
                }
            }
            binding.secondaryList.post {
                townshipAdapter.notifyDataSetChanged()
            }
        }


        // The bed type, township and amenity sections, each with its panel and divider, are hidden
        // when the response has nothing for them; the rating and hotel type sections are always
        // shown.
        if (bedTypeArr.isNotEmpty()) {
            binding.filterPanel.visibility = View.VISIBLE
            binding.separatorView.visibility = View.VISIBLE
            binding.optionsList.visibility = View.VISIBLE
        } else {
            binding.filterPanel.visibility = View.GONE
            binding.separatorView.visibility = View.GONE
            binding.optionsList.visibility = View.GONE
        }

        if (townshipArr.isNotEmpty()) {
            binding.bottomPanel.visibility = View.VISIBLE
            binding.topDivider.visibility = View.VISIBLE
            binding.secondaryList.visibility = View.VISIBLE
        } else {
            binding.bottomPanel.visibility = View.GONE
            binding.topDivider.visibility = View.GONE
            binding.secondaryList.visibility = View.GONE
        }

        if (amenitiesArr.isNotEmpty()) {
            binding.headerPanel.visibility = View.VISIBLE
            binding.bottomDivider.visibility = View.VISIBLE
            binding.itemsList.visibility = View.VISIBLE
        } else {
            binding.headerPanel.visibility = View.GONE
            binding.bottomDivider.visibility = View.GONE
            binding.itemsList.visibility = View.GONE
        }


        binding.applyButton.setOnClickListener {
            // Must run first, because the analytics lines below read the values it writes into
            // filteredItem.
            saveFilterData()
            // Log the chosen filters before applying them
            AnalyticsEvents.clickMapList.clear()
            AnalyticsEvents.clickMapList[AnalyticsEvents.actionNameParam] =
                AnalyticsEvents.eventApplyFilter
            // Price is logged as the hint text, so it appears as the all-prices string whenever
            // the full range is kept.
            AnalyticsEvents.clickMapList[AnalyticsEvents.filterByPriceParam] =
                binding.rangeHintText.text.toString()
            AnalyticsEvents.clickMapList[AnalyticsEvents.filterByRatingParam] =
                Joiner.on(",")
                    .join(HotelUtilV2.filteredItem.starRating)
            AnalyticsEvents.clickMapList[AnalyticsEvents.filterByBedTypeParam] =
                Joiner.on(",")
                    .join(HotelUtilV2.filteredItem.bedType)
            AnalyticsEvents.clickMapList[AnalyticsEvents.filterByHotelTypeParam] =
                Joiner.on(",")
                    .join(HotelUtilV2.filteredItem.hotelType)


            // Amenity and township selections hold ids, so these loops map them back to names for
            // logging. Each id match adds one name, so an id saved twice logs its name twice, and
            // ids not present in the response are left out.
            val amenitiesArr = ArrayList<String>()
            for (item in filterResponse.filterList.amenities) {
                for (amenityId in HotelUtilV2.filteredItem.amenity) {
                    if (item.id == amenityId) {
                        amenitiesArr.add(item.name)
                    }
                }
            }
            val townshipArr = ArrayList<String>()
            for (item in filterResponse.filterList.townships) {
                for (townshipId in HotelUtilV2.filteredItem.township) {
                    if (item.townshipId == townshipId) {
                        townshipArr.add(item.townshipName)
                    }
                }
            }
            AnalyticsEvents.clickMapList[AnalyticsEvents.filterByAmenitiesParam] =
                Joiner.on(",")
                    .join(amenitiesArr)
            AnalyticsEvents.clickMapList[AnalyticsEvents.filterByTownshipsParam] =
                Joiner.on(",")
                    .join(townshipArr)

            AnalyticsLogger.logEventWithParams(
                AnalyticsEvents.hotelListingFilterPopUpScreen,
                AnalyticsEvents.popUpParam,
                context, AnalyticsEvents.clickMapList
            )

            // false means apply, true means reset.
            clickListener!!.applyFilterClick(false)

            dismiss()
        }


        // Reset logs its event, wipes every selection and the price range, then calls the listener
        // with true before closing.
        binding.cancelButton.setOnClickListener {

            AnalyticsLogger.trackEvent(
                AnalyticsEvents.eventResetFilter, AnalyticsEvents.hotelListingFilterPopUpScreen,
                AnalyticsEvents.popUpParam, context
            )

            clearAllFilterDataAndUIs()
            clickListener!!.applyFilterClick(true)
            dismiss()
        }
    }

    /**
     * Lets the caller choose the listener before the sheet is shown; without it, onViewCreated
     * casts the activity, which throws ClassCastException if the activity does not implement the
     * interface.
     */
    fun setApplyFilterClickListener(listener: ApplyFilterClickListener) {
        this.clickListener = listener
    }

    /**
     * Implemented by whoever shows the sheet; the flag tells whether the saved filter was just
     * applied or reset.
     */
    interface ApplyFilterClickListener {
        fun applyFilterClick(cancel: Boolean)
    }

    /**
     * Called by the adapters with their type string and current checked list; the string is
     * matched ignoring case, and a type matching none of the five changes nothing.
     */
    override fun setSelectStatus(filterItemType: String, checkList: ArrayList<String>) {
        if (filterItemType.equals("ratings", true)) {
            setRatingSelectTitle(checkList)
        }
        if (filterItemType.equals("bedtype", true)) {
            setBedTypeSelectTitle(checkList)
        }
        if (filterItemType.equals("hoteltype", true)) {
            setHotelSelectTitle(checkList)
        }
        if (filterItemType.equals("amenities", true)) {
            setAmenitySelectTitle(checkList)
        }
        if (filterItemType.equals("township", true)) {
            setTownshipSelectTitle(checkList)
        }
    }

}
