/*
 * Shows one hotel's detail screen from the DetailResponse that HotelUtilV2.detailResponse holds
 * when the activity is created. onCreate inflates the binding and copies that response. It then
 * runs setHotelInfo, which fills the name, address, image carousel, rating and amenity chips.
 * After that it calls setHotelDesc, showHelpfulInfo, setNearestEssential, setPropertyGuestPolicy
 * and setRoomRate in that order, and each of these toggles card visibility from its slice of the
 * response. The click listeners set up afterwards log analytics events, open a new dialog fragment
 * on each tap, move the carousel, or clear the shared room selections before opening the room
 * screen. State is shared through HotelUtilV2 (detail request dates, dayCount, search request,
 * selected rooms) and TravelHelper.searchMode, so this screen both reads and writes values other
 * screens can see.
 */
package com.mobile.oway.myapplication.hotelV2.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import com.mobile.oway.myapplication.OwayTravelApp
import com.mobile.oway.myapplication.flightV4.activity.BaseFlightActivityV4
import com.mobile.oway.myapplication.flightV4.fragment.calendar.getDrawableCompat
import com.mobile.oway.myapplication.hotel.response.Amenity
import com.mobile.oway.myapplication.hotel.response.detailResponse.DetailResponse
import com.mobile.oway.myapplication.hotel.response.listResponse.Image
import com.mobile.oway.myapplication.hotel.response.detailResponse.Landmark
import com.mobile.oway.myapplication.hotelV2.adapter.HelpfulInfoListAdapter
import com.mobile.oway.myapplication.hotelV2.adapter.NearestEssentialAdapter
import com.mobile.oway.myapplication.hotelV2.fragment.HotelAmenitiesDialogFragment
import com.mobile.oway.myapplication.hotelV2.fragment.HotelDescriptionDialogFragment
import com.mobile.oway.myapplication.hotelV2.fragment.HotelGuestPolicyDialogFragment
import com.mobile.oway.myapplication.hotelV2.fragment.HotelLocationMapDialogFragment
import com.mobile.oway.myapplication.hotelV2.fragment.HotelNearestEssentialDialogFragment
import com.mobile.oway.myapplication.hotelV2.helper.GlideChip
import com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2
import com.synnapps.carouselview.ImageListener
import app.config2.AnalyticsEvents
import app.config2.AnalyticsLogger
import app.config2.TravelHelper
import app.ui.binding.ProductDetailBinding
import com.mobile.oway.myapplication.R
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.ArrayList
import java.util.LinkedHashMap

class HotelDetailActivityV2 : BaseFlightActivityV4() {

    /**
     * Starts as an empty response and is replaced in onCreate only when HotelUtilV2.detailResponse
     * is non-null; otherwise none of the binding methods run and every section keeps its layout
     * defaults.
     */
    var detailResponse = DetailResponse()
    /**
     * Filled by setCarouselView and read by imageListener for each carousel page, so it must be
     * assigned before the carousel asks for images.
     */
    private var imgList: ArrayList<Image> = ArrayList()
    lateinit var snippet: TextView
    /**
     * Read from the "isNormalBooking" intent extra, defaulting to true; only onBackPressed uses
     * it.
     */
    private var isNormalBooking = true
    lateinit var binding: ProductDetailBinding
    /**
     * The dialog fields are each assigned a new instance inside their click listener, so each tap
     * shows a fresh dialog.
     */
    private lateinit var hotelLocationMap: HotelLocationMapDialogFragment
    private lateinit var hotelAmenitySheetFragment: HotelAmenitiesDialogFragment
    private lateinit var hotelDescSheetFragment: HotelDescriptionDialogFragment
    private lateinit var hotelGuestPolicyDialogFragment: HotelGuestPolicyDialogFragment
    lateinit var bottomSheetFragment: HotelNearestEssentialDialogFragment

    /**
     * Builds one display-only amenity chip whose icon is loaded from a URL through GlideChip, with
     * a placeholder drawable until it arrives. Corner radius and stroke width go through
     * dpToPixels, while chipIconSize 60f and iconStartPadding 10f are passed as raw floats. The
     * chip is made non-clickable and non-focusable; taps on the amenity area are handled by the
     * listener set on chipGroup in setHotelInfo.
     */
    private fun createChip(text: String, icon: String): Chip {
        val chip = GlideChip(this).apply {
            this.text = text
            typeface = OwayTravelApp.getInstance().getInterMediumTypeface(this@HotelDetailActivityV2)
            setTextAppearanceResource(R.style.chipTextAppearance)
            chipIconSize = 60f
            iconStartPadding = 10f
            rippleColor = ColorStateList.valueOf(ContextCompat.getColor(this@HotelDetailActivityV2,
                R.color.chipRipple))
            // For example, at a display density of 2.0, 8 dp becomes 16 px.
            chipCornerRadius = dpToPixels(8, this@HotelDetailActivityV2)
            setEnsureMinTouchTargetSize(false)
            chipStrokeWidth = dpToPixels(1, this@HotelDetailActivityV2)
            chipStrokeColor =
                ColorStateList.valueOf(ContextCompat.getColor(this@HotelDetailActivityV2,
                    R.color.chipStroke))
            chipBackgroundColor =
                ColorStateList.valueOf(ContextCompat.getColor(this@HotelDetailActivityV2,
                    R.color.chipBackground))
            setBackgroundDrawable(
                getDrawableCompat(this@HotelDetailActivityV2, R.drawable.chip_background))
            setIconUrl(icon,
                getDrawableCompat(this@HotelDetailActivityV2, R.drawable.chip_icon_placeholder)
            )
            isClickable = false
            isFocusable = false
        }
        return chip
    }

    private fun setCarouselView() {
        // The cast requires getImages to return an ArrayList; any other List implementation would
        // throw here.
        imgList = detailResponse.getData().getImages() as ArrayList<Image>
        // The page count follows the image count so each position handed to imageListener is a
        // valid index into imgList.
        if (imgList.isNotEmpty()) {
            binding.imageCarousel.pageCount = imgList.size
            binding.shareIcon.visibility = View.VISIBLE
            binding.backIcon.visibility = View.VISIBLE
        } else {
            // With no images the carousel still gets one page, so imageListener runs once, finds
            // imgList empty and hides promoCard. The two navigation icons are hidden because there
            // is nothing to page through.
            binding.imageCarousel.pageCount = 1
            binding.shareIcon.visibility = View.GONE
            binding.backIcon.visibility = View.GONE
        }
        // Set after the page count so the listener serves the pages that count defines.
        binding.imageCarousel.setImageListener(imageListener);
    }

    //carousel
    private val imageListener =
        ImageListener { position, imageView ->
            if (imgList.size > 0) {
                // Loads each page's image with a half-size thumbnail first and caches both
                // original and transformed data on disk. Each finished load sets promoCard
                // visibility, so with several pages the last load to finish decides whether the
                // card shows.
                Glide.with(applicationContext).load(imgList[position].getUrl())
                    .thumbnail(0.5f)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(object : RequestListener<Drawable?> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable?>,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.promoCard.visibility = View.GONE
                            // Returning false lets Glide go on with its normal failure handling
                            // for the target.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable?>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.promoCard.visibility = View.VISIBLE
                            // Returning false lets Glide place the drawable into imageView itself.
                            return false
                        }
                    }).into(imageView)
            } else binding.promoCard.visibility = View.GONE
        }


    /**
     * Shows the HTML-stripped description and, when it wraps past three lines, cuts it to three
     * lines ending in "..." and shows the read-more row (headerLayout). The emptiness check runs
     * on the raw description, before any HTML is stripped.
     */
    private fun setHotelDesc() {
        //here setting the description of the hotel
        binding.titleText.text = stripHtml(detailResponse.getData().description)

        //here checking if the description is more than 3 line then show read more option
        if (detailResponse.getData().description.length > 0) {
            binding.couponsCard.visibility = View.VISIBLE
            // Line counts and line ends are only known after layout, so the cut is deferred to the
            // first global layout pass.
            val vto: ViewTreeObserver = binding.titleText.viewTreeObserver
            vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val obs: ViewTreeObserver = binding.titleText.viewTreeObserver
                    // The listener removes itself before changing the text, because setting the
                    // shorter text triggers another layout that would otherwise run this code
                    // again.
                    obs.removeGlobalOnLayoutListener(this)
                    if (binding.titleText.lineCount > 3) {
                        binding.headerLayout.visibility = View.VISIBLE
                        Log.d(
                            "",
                            "Line[" + binding.titleText.lineCount.toString() + "]" + binding.titleText.text
                        )
                        // getLineEnd(2) is the end offset of the third line, counted from zero. If
                        // that line ends at offset 150, the text becomes characters 0 to 146 plus
                        // "...", so the ellipsis takes the room of the last three characters.
                        val lineEndIndex = binding.titleText.layout.getLineEnd(2)
                        val text = "${
                            binding.titleText.text.subSequence(
                                0,
                                lineEndIndex - 3
                            )
                        }..."
                        binding.titleText.text = text
                        Log.d("", "NewText:$text")
                    } else {
                        binding.headerLayout.visibility = View.GONE
                    }
                }
            })
        } else {
            binding.couponsCard.visibility = View.GONE
        }
    }

    /**
     * Binds the header fields and the amenity chips, then hands off to the other section binders.
     * Nothing below runs when getData() is null. Chips are appended to chipGroup without clearing
     * it, so this is meant to run once, from onCreate.
     */
    private fun setHotelInfo() {

        //here binding the reviews section title
        binding.reviewsSection.bottomTitle.text = getString(R.string.bottomBarTitle)

        if (detailResponse.getData() != null) {
            binding.labelFour.text = detailResponse.getData().getName()
            binding.labelThree.text = detailResponse.getData().location.address
            setCarouselView()

            //here setting the rating bar of the hotel
            val ratingValue = detailResponse?.data?.ratings?.stars?.toString()?.toFloatOrNull() ?: 0f
            binding.ratingBar.rating = ratingValue
            //maximum 5 stars
            binding.ratingBar.numStars = 5

            //here get full amenities list
            val amenities = detailResponse.getData().amenities ?: ArrayList<Amenity>()

            if (amenities.isEmpty()) {
                binding.paymentCard.visibility = View.GONE
            } else {
                binding.paymentCard.visibility = View.VISIBLE
                val determinedAmenities = ArrayList<Amenity>()
                // Up to five amenities become chips as they are. With more, the first five are
                // shown plus a synthetic chip: 8 amenities give five chips and one reading "3
                // more...", whose icon is empty so only the placeholder appears.
                if (amenities.size > 5) {
                    determinedAmenities.addAll(amenities.take(5))
                    val amenity = Amenity().apply {
                        name = "${amenities.size - 5} more..."
                        icon = ""
                    }
                    determinedAmenities.add(amenity)
                } else {
                    determinedAmenities.addAll(amenities)
                }
                for (determinedAmenity in determinedAmenities) {
                    val name = determinedAmenity.name
                    val icon = determinedAmenity.icon
                    createChip(name, icon).also {
                        binding.header.chipGroup.addView(it)
                    }
                }
                // The full list, not the trimmed chip list, is what the amenity dialog receives.
                val details = setAllAmenityList(amenities)
                binding.header.chipGroup.setOnClickListener {
                    AnalyticsLogger.logEvent(
                        AnalyticsEvents.eventSeeMoreAmenities,
                        AnalyticsEvents.hotelDetailScreen, AnalyticsEvents.pageParam, this
                    )

                    // Rechecked at tap time. The dialog only opens when the data still has a
                    // non-null amenity list, even though the local list above fell back to an
                    // empty one.
                    if (detailResponse.getData() != null &&
                        detailResponse.getData().amenities != null
                    ) {
                        hotelAmenitySheetFragment = HotelAmenitiesDialogFragment(details)
                        val manager = supportFragmentManager
                        hotelAmenitySheetFragment.show(manager, "tag")

                    }
                }
            }

            //here binding the hotel desc view
            setHotelDesc()

            // here binding the helpful info list in the detail screen
            showHelpfulInfo()

            // Nearest essentials in the detail screen
            setNearestEssential()

            // here binding the check-in/check-out hours and the property guest policy
            setPropertyGuestPolicy()

            // here binding the room rate based on the first rate of the first room
            setRoomRate()
        }
    }

    // here binding the room rate based on the first rate of the first room
    private fun setRoomRate() {
        // With no rooms, or with null or empty rates on the first room, the price block is hidden and its
        // padding removed so no empty space is left.
        if (detailResponse.getData().getRooms() == null ||
            detailResponse.getData().getRooms().size <= 0 ||
            detailResponse.getData().getRooms()[0].getRates() == null ||
            detailResponse.getData().getRooms()[0].getRates().isEmpty()
        ) {

            binding.reviewsSection.priceLayout.visibility = View.GONE
            // The padding is cleared together with hiding the price so the price section leaves no
            // gap.
            binding.priceSection.root.setPadding(0, 0, 0, 0)
        } else {
            binding.reviewsSection.priceLayout.visibility = View.VISIBLE

            // The rate is always the first rate of the first room. The price shown is that deal's
            // total minus its base tax, divided by the day count.
            val rate = detailResponse.getData().getRooms()[0].getRates()[0]
            val currentRoomPrice = rate.deal.totalPrice

            //here getting the tax amount of the deal
            val taxV = rate.deal.taxes.base
            //here getting the base price
            val totalBasePrice = currentRoomPrice - taxV

            //here calculating the day count
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            // Dates come from the shared HotelUtilV2.detailRequest, not from this response.
            val checkIn = LocalDate.parse(HotelUtilV2.detailRequest.checkin, formatter)
            val checkOut = LocalDate.parse(HotelUtilV2.detailRequest.checkout, formatter)
            // Both dates must be in yyyy-MM-dd form or parse throws. The stored dayCount is the
            // total number of days between check-in and check-out.
            val days = ChronoUnit.DAYS.between(checkIn, checkOut)

            // The day count is written to shared HotelUtilV2 state, and the division below reads
            // it back from there. For example, a total of 300 with base tax 30 and dates three
            // days apart stores 3 and shows 90.
            HotelUtilV2.dayCount = days

            val formattedPrice = totalBasePrice / HotelUtilV2.dayCount

            // The currency name is used both as the visible prefix and as the code passed to the
            // price formatter.
            val currencyName = OwayTravelApp.getInstance().getCurrency(this).currencyName

            binding.reviewsSection.priceValue.text = "$currencyName ${
                TravelHelper.formatPriceForCurrencyCode(
                    formattedPrice,
                    currencyName
                )
            }"
        }
    }

    /**
     * Groups landmarks by type name in first-seen order and binds the nearest-essential list.
     * Types [A, B, A] give landmarkHash {A: [first, third], B: [second]} and landmarkList [A, B];
     * landmarkList only appears in the log.
     */
    private fun setNearestEssential() {

        if (detailResponse.getData().landmarks == null ||
            detailResponse.getData().landmarks.size <= 0
        ) {
            binding.supportCard.visibility = View.GONE
        } else {
            binding.supportCard.visibility = View.VISIBLE
            val landmarkList: MutableList<String> = ArrayList()
            val landmarkHash: LinkedHashMap<String, ArrayList<Landmark>> = LinkedHashMap()
            val landmarks = detailResponse.data.landmarks
            for (i in landmarks.indices) {
                if (!landmarkList.contains(landmarks[i].type.name)) {
                    landmarkList.add(landmarks[i].type.name)
                }
                if (!landmarkHash.containsKey(landmarks[i].type.name)) {
                    val arrayList = ArrayList<Landmark>()
                    arrayList.add(landmarks[i])
                    landmarkHash[landmarks[i].type.name] = arrayList
                } else {
                    (landmarkHash[landmarks[i].type.name] as ArrayList<Landmark>).add(landmarks[i])
                }
            }



            Log.e(
                "TAG", ("\n     land markname==" + Gson().toJson(landmarkList) + "\n     "
                        + "name==" + Gson().toJson(landmarkHash) + "\n     ").trimIndent()
            )
            // getFilterHasMap is called twice on the same grouped map. The result with false feeds
            // the list adapter, and the result with true is used only for its size below.
            val landmarkFilterHashMap = getFilterHasMap(landmarkHash, false)
            Log.e("TAG", ("landmark filter==" + Gson().toJson(landmarkFilterHashMap) + " ").trimIndent())
            println("hash key size=" + landmarkHash.keys.size)

            val layoutManager = LinearLayoutManager(this@HotelDetailActivityV2)
            binding.reviewsList.layoutManager = layoutManager
            val mAdapter = NearestEssentialAdapter(landmarkFilterHashMap, this, false)
            binding.reviewsList.adapter = mAdapter;
            val viewByIdFilterHashMap = getFilterHasMap(landmarkHash, true)
            // The see-more row (ratingLayout) shows only when the map filtered with true has more
            // than two entries. Its click handler in onCreate passes the full, ungrouped landmark
            // list to the dialog.
            if (viewByIdFilterHashMap.size > 2) binding.ratingLayout.visibility = View.VISIBLE else binding.ratingLayout.visibility =
                View.GONE
        }
    }

    /**
     * Binds the check-in and check-out hours and the guest-policy card. The hours and the policy
     * block choose their layout from two different inputs, so they can differ for the same hotel.
     */
    @SuppressLint("SetTextI18n")
    private fun setPropertyGuestPolicy() {

        // property guest policy the after and before series binding
        val hourData = detailResponse.getData().reservationHours
        // When there is no search request, the source is looked up from HotelUtilV2.sourceCountry;
        // otherwise it comes from the search criteria region.
        val sourceName = if (HotelUtilV2.searchHotelRequest == null)
            HotelUtilV2.getDBSource(HotelUtilV2.sourceCountry)
        else HotelUtilV2.getDBSource(HotelUtilV2.searchHotelRequest!!.criteria.region)
        // When the source matches the constant compared here, the check-in and check-out times are
        // shown as received. For every other source they are converted with
        // HotelUtilV2.getTime12HrFormat.
        if (sourceName.equals(HotelUtilV2.agodaSource, ignoreCase = true)) {
            binding.labelOne.text = "After " + hourData.checkin.from
            binding.labelTwo.text = "Before " + hourData.checkout.to
        } else {
            binding.labelOne.text =
                "After " + HotelUtilV2.getTime12HrFormat(hourData.checkin.from)
            binding.labelTwo.text =
                "Before " + HotelUtilV2.getTime12HrFormat(hourData.checkout.to)
        }

        // here binding the property policy based on the source name the data will be show
        if (detailResponse.data.policies == null ||
            detailResponse.data.policies.size <= 0
        ) {
            binding.actionsContainer.visibility = View.GONE
        } else {
            binding.actionsContainer.visibility = View.VISIBLE

            // This branch compares the response's own source field. A null source takes the else
            // branch.
            if (detailResponse.data.source != null &&
                detailResponse.data.source.equals(HotelUtilV2.agodaSource, ignoreCase = true)
            ) {
                // Only the first policy entry is examined. The read-more footer that opens the
                // guest policy dialog is shown only when that entry has child and extra-bed
                // policies.
                if (detailResponse.data.policies[0].childAndExtraBedPolicies == null) {
                    binding.footerLayout.visibility = View.GONE
                } else {
                    binding.footerLayout.visibility = View.VISIBLE
                }
                binding.detailTwelve.visibility = View.VISIBLE
                binding.priceText.text =
                    getString(R.string.agodaPolicyNote)
                binding.priceText.visibility = View.VISIBLE
            } else {
                binding.footerLayout.visibility = View.GONE
                binding.detailTwelve.visibility = View.GONE
                // A null description becomes an empty string. When it is empty, the fee title and
                // text are not touched and keep whatever visibility the layout gives them.
                val mandatoryFees = if (detailResponse.data.policies[0].description == null)
                    ""
                else detailResponse.data.policies[0].description.toString()
                when {
                    mandatoryFees.isNotEmpty() -> {
                        binding.mandatoryFeesTitle.visibility = View.VISIBLE
                        binding.discountText.visibility = View.VISIBLE
                        binding.discountText.text = stripHtml(mandatoryFees)
                    }
                }

                // Same pattern for the child-age text: it is shown only when non-empty, and
                // otherwise its views are left as they are.
                val childAgeDescription = if (detailResponse.data.policies[0].childDescription == null)
                    ""
                else detailResponse.data.policies[0].childDescription.toString()
                when {
                    childAgeDescription.isNotEmpty() -> {
                        binding.detailSeven.visibility = View.VISIBLE
                        binding.subtitleText.visibility = View.VISIBLE
                        binding.subtitleText.text = stripHtml(childAgeDescription)
                    }
                }
                binding.priceText.visibility = View.GONE
            }
        }
    }

    /**
     * Builds two insertion-ordered maps keyed by the same labels, one holding the text and one the
     * icon, and hands both to HelpfulInfoListAdapter. The rows always appear in the order parking,
     * spoken languages, pets.
     */
    private fun showHelpfulInfo() {
        val map: LinkedHashMap<String, String> = LinkedHashMap()
        val map2: LinkedHashMap<String, Int> = LinkedHashMap()

        val options = detailResponse.data.options

        //check the parking is available or not, if yes show whether a reservation is needed
        val parkingStatus = options.parking.available
        // The parking row is added only when the availability text is non-empty. Spoken languages
        // and pets are always added.
        if (parkingStatus.isNotEmpty()) {
            // trimIndent drops the blank first and last lines and the shared five-space indent. An
            // availability of "Yes" with reservationNeeded equal to "notneeded" in any case
            // becomes "Yes\nReservation not needed"; any other value gives "Reservation needed".
            map["Parking Available"] =
                if (options.parking.reservationNeeded.equals("NotNeeded", ignoreCase = true))
                    ("\n     " + options.parking.available + "\n     Reservation not needed\n     ").trimIndent()
                else ("\n     " + options.parking.available + "\n     Reservation needed\n     ").trimIndent()

            map2["Parking Available"] = R.drawable.parking_icon

        }
        val spokenLanguages = options.spokenLanguages
        map["Spoken Languages"] = spokenLanguages
        map2["Spoken Languages"] = R.drawable.language_icon

        map["Pets"] = if (options.isPetAllow) "Allowed" else "Not allowed"
        map2["Pets"] = R.drawable.pet_icon

        //set adapter for the helpful info
        val layoutManager = LinearLayoutManager(this@HotelDetailActivityV2)
        binding.relatedList.layoutManager = layoutManager
        binding.relatedList.adapter = HelpfulInfoListAdapter(map, this@HotelDetailActivityV2, map2)
    }

    /**
     * When this screen was opened for a non-normal booking and the global search mode is not
     * Normal, the mode is reset to Normal before leaving, so later searches start in normal mode.
     */
    override fun onBackPressed() {
        if (!isNormalBooking && !TravelHelper.searchMode.equals(
                OwayTravelApp.SaleTransactionType.Normal.saleTransactionName,
                ignoreCase = true
            )
        ) {
            TravelHelper.searchMode = OwayTravelApp.SaleTransactionType.Normal.saleTransactionName
        }
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the room screen or a dialog activity logs
        // another screen view.
        AnalyticsLogger.logScreenView(
            AnalyticsEvents.hotelDetailScreen,
            AnalyticsEvents.pageParam,
            this
        )
    }

    /**
     * Converts density-independent pixels to raw pixels for this context's display. At a density
     * of 2.625, 8 dp gives 21.0.
     */
    fun dpToPixels(dp: Int, context: Context): Float {
        val resources = context.resources
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            resources.displayMetrics
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before any set* method runs, because they all write through
        // it.
        binding = ProductDetailBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // Read before the detail binding, but only onBackPressed uses it.
        isNormalBooking = intent.getBooleanExtra("isNormalBooking", true)
        if (HotelUtilV2.detailResponse != null) {
            detailResponse = HotelUtilV2.detailResponse!!
            binding.toolbar.toolbarTitle.text = getString(R.string.hotelDetailTitle)
            setHotelInfo()
        }

        // The back icon moves the carousel one page forward and the share icon one page back. Both
        // are hidden by setCarouselView when there are no images.
        binding.backIcon.setOnClickListener {
            binding.imageCarousel.setCurrentItem(binding.imageCarousel.currentItem + 1)
        }
        binding.shareIcon.setOnClickListener {
            binding.imageCarousel.setCurrentItem(binding.imageCarousel.currentItem - 1)
        }
        binding.toolbar.backButton.setOnClickListener {
            onBackPressed()
        }

        binding.toolbar.callButton.setOnClickListener {
            AnalyticsLogger.logEvent(
                AnalyticsEvents.eventCallCenterClick,
                AnalyticsEvents.hotelDetailScreen,
                AnalyticsEvents.pageParam,
                this
            )
            callPhoneCallIntent()
        }
        binding.ratingLayout.setOnClickListener {
            AnalyticsLogger.logEvent(
                AnalyticsEvents.eventSeeMoreNearestEssential,
                AnalyticsEvents.hotelDetailScreen,
                AnalyticsEvents.pageParam,
                this
            )
            // The landmarks dialog is opened only when the data and its landmark list are non-null
            // at tap time.
            if (detailResponse.getData() != null &&
                detailResponse.getData().landmarks != null
            ) {
                bottomSheetFragment =
                    HotelNearestEssentialDialogFragment(detailResponse.getData().landmarks)
                val manager = supportFragmentManager
                bottomSheetFragment.show(manager, "tag")
            }
        }

        binding.headerLayout.setOnClickListener {
            AnalyticsLogger.logEvent(
                AnalyticsEvents.eventReadMoreHotelDescription,
                AnalyticsEvents.hotelDetailScreen,
                AnalyticsEvents.pageParam,
                this
            )
            // The description dialog gets this activity as its argument rather than the
            // description text.
            hotelDescSheetFragment =
                HotelDescriptionDialogFragment(this@HotelDetailActivityV2)
            val manager = supportFragmentManager
            hotelDescSheetFragment.show(manager, "tag")
        }

        binding.footerLayout.setOnClickListener {
            AnalyticsLogger.logEvent(
                AnalyticsEvents.eventReadMorePropertyGuestPolicy,
                AnalyticsEvents.hotelDetailScreen,
                AnalyticsEvents.pageParam,
                this
            )
            hotelGuestPolicyDialogFragment = HotelGuestPolicyDialogFragment()
            val manager = supportFragmentManager
            hotelGuestPolicyDialogFragment.show(manager, "tag")
        }

        binding.locationCard.setOnClickListener {
            AnalyticsLogger.logEvent(
                AnalyticsEvents.eventViewLocation,
                AnalyticsEvents.hotelDetailScreen,
                AnalyticsEvents.pageParam,
                this@HotelDetailActivityV2
            )
            hotelLocationMap = HotelLocationMapDialogFragment()
            val manager = supportFragmentManager
            hotelLocationMap.show(manager, "tag")
        }

        binding.reviewsSection.selectRoomButton.setOnClickListener {
            AnalyticsLogger.logEvent(
                AnalyticsEvents.eventSelectRoom,
                AnalyticsEvents.hotelDetailScreen,
                AnalyticsEvents.pageParam,
                this
            )

            // The three shared selection collections are cleared before the room screen starts, so
            // it always opens with no rooms or rates selected.
            HotelUtilV2.selectedRooms.clear()
            HotelUtilV2.selectedRoomCount.clear()
            HotelUtilV2.selectedRateRoom.clear()
            startActivity(Intent(this, HotelRoomDetailActivityV2::class.java))

        }

        callGeneralAlertAnnouncement("hotels", "Detail")

    }

}
