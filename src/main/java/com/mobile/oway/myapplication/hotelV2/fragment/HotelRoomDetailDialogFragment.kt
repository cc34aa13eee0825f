/*
 * Shows one hotel room in a full-height bottom sheet: an image carousel, guest capacity, included
 * services, amenity chips, a trimmed description, room policies and a cancellation text built from
 * the rate. The room and rate are read back from the fragment arguments, and onViewCreated fills
 * every section in one pass. Each "see more" area opens another sheet on the hosting
 * HotelRoomDetailActivityV2's fragment manager. That sheet gets the collected services, the
 * amenities grouped by category, or the room with its image list. setCancelPolicy picks one of
 * three cancellation texts, depending on the configured data source and the policy id.
 */
package com.mobile.oway.myapplication.hotelV2.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.config2.AnalyticsEvents
import app.config2.AnalyticsLogger
import com.mobile.oway.myapplication.R
import app.ui.binding.HotelRoomDetailSheetBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.mobile.oway.myapplication.OwayTravelApp
import com.mobile.oway.myapplication.flightV3.fragment.MenuBottomSheetFragment
import com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4
import com.mobile.oway.myapplication.hotel.response.Amenity
import com.mobile.oway.myapplication.hotel.response.Room
import com.mobile.oway.myapplication.hotel.response.listResponse.Image
import com.mobile.oway.myapplication.hotel.response.listResponse.Rate
import com.mobile.oway.myapplication.hotelV2.activity.HotelRoomDetailActivityV2
import com.mobile.oway.myapplication.hotelV2.helper.GlideChip
import com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2
import com.synnapps.carouselview.ImageListener
import java.util.TreeMap

/**
 * The no-argument constructor lets the fragment manager recreate the sheet. All data then comes
 * from the arguments bundle and the attached activity.
 */
class HotelRoomDetailDialogFragment() :
    MenuBottomSheetFragment() {

    /**
     * Callers pass the room screen that shows the sheet, the room and its rate. The room and rate
     * are kept in the arguments and mContext is that screen, so a sheet that the fragment manager
     * rebuilds (after a rotation) has all three again.
     */
    constructor(mContext: Context, room: Room, rate: Rate) : this() {
        // The keys "room" and "rate" must match the ones read by the room and rate getters below.
        // Both objects must be Serializable to go into the Bundle.
        arguments = Bundle().apply { putSerializable("room", room); putSerializable("rate", rate) }
    }

    /**
     * Resolved on every access, so it throws if the fragment is not attached. The click handlers
     * cast it to HotelRoomDetailActivityV2, so the sheet must be hosted by that activity.
     */
    val mContext: Context get() = requireActivity()
    /**
     * Read from the arguments on each access rather than cached. It throws if the arguments were
     * never set.
     */
    val room get() = requireArguments().getSerializable("room") as Room
    val rate get() = requireArguments().getSerializable("rate") as Rate
        /**
         * Set in onCreateView. Any helper below that touches it before then fails with an
         * uninitialized-property error.
         */
        lateinit var binding: HotelRoomDetailSheetBinding
    /**
     * Replaced by setCarouselView. It is then read by imageListener for each carousel page and
     * handed to the description sheet.
     */
    private var imgList: ArrayList<Image> = ArrayList()
    /**
     * Cleared and refilled in onViewCreated with the rate category name first, then each rate
     * service. The same list object is passed to the services sheet.
     */
    private var roomService: ArrayList<String> = ArrayList<String>()
    /**
     * These three sheets are created anew on every tap, so each tap shows fresh data.
     */
    private lateinit var hotelAmenitySheetFragment: HotelAmenitiesDialogFragment
    private lateinit var hotelServiceSheetFragment: HotelServiceDialogFragment
    private lateinit var hotelRoomDescSheetFragment: HotelRoomDescriptionDialogFragment

    /**
     * Removing the existing rows first means a repeated call replaces the service rows instead of
     * appending to them.
     */
    private fun addRateServiceView(list: List<String>) {
        binding.infoLayout.removeAllViews()
        for (i in 0 until list.size) {
            setTextService(list[i])
        }
    }


    /**
     * Ids 1 and 33 send setCancelPolicy to the title-only text. Every other id goes to the
     * three-tier refund table.
     */
    private fun checkPolicyStatus(status: Int): Boolean {
        if (status == 1) {
            return true
        } else if (status == 33) {
            return true
        } else {
            return false
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun createChip(name: String, url: String): Chip {
        val chip = GlideChip(mContext)
        chip.text = name
        chip.typeface = OwayTravelApp.instance.getInterMediumTypeface(mContext)
        chip.setTextAppearanceResource(R.style.chipTextAppearance)
        // The icon size is given in raw pixels, while the corner radius and stroke width go
        // through dpToPixels.
        chip.chipIconSize = 60.0f
        chip.iconStartPadding = 10.0f
        chip.rippleColor =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    mContext,
                    R.color.background
                )
            )
        chip.chipCornerRadius = dpToPixels(8, mContext)
        chip.setEnsureMinTouchTargetSize(false)
        chip.chipStrokeWidth = dpToPixels(1, mContext)
        chip.chipStrokeColor =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    mContext,
                    R.color.chipStroke
                )
            )
        chip.chipBackgroundColor =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    mContext,
                    R.color.chipBackground
                )
            )
        chip.setBackgroundDrawable(mContext.getDrawable(R.drawable.chip_background))
        chip.setIconUrl(url, mContext.getDrawable(R.drawable.amenity_placeholder))
        chip.isClickable = false
        chip.isFocusable = false
        return chip
    }

    /**
     * Converts density-independent pixels to pixels using the current display density. For
     * example, 8 dp at a density of 2.0 gives 16.0 px.
     */
    private fun dpToPixels(dp: Int, context: Context): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(),
            context.resources.displayMetrics
        )
    }

    /**
     * With no images the carousel still gets one page, and the arrows are hidden. imageListener
     * then hides cardSeven for that page because imgList is empty.
     */
    private fun setCarouselView() {
        imgList = room.images as ArrayList<Image>
        if (imgList.size > 0) {
            // One carousel page per image, so a page position always indexes a valid entry in
            // imgList.
            binding.carousel.pageCount = imgList.size
            binding.imageOne.visibility = View.VISIBLE
            binding.imageTwo.visibility = View.VISIBLE
        } else {
            binding.carousel.pageCount = 1
            binding.imageOne.visibility = View.GONE
            binding.imageTwo.visibility = View.GONE
        }
        binding.carousel.setImageListener(imageListener)
    }

    private fun setRoomDesc() {

        // An empty description hides the whole description card, and no layout listener is
        // registered.
        if (room.description.length > 0) {
            binding.labelThree.text = stripHtml(room.description)
            binding.cardFour.visibility = View.VISIBLE
            var vto = binding.labelThree.viewTreeObserver
            // Once laid out, cut the description to three lines and show the read-more link
            vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

                // The text needs a measured layout before its line count is known, which is why
                // this runs after layout.
                override fun onGlobalLayout() {
                    val obs = binding.labelThree.viewTreeObserver
                    // Removing the listener first keeps the later text change from triggering
                    // another trim pass.
                    obs.removeGlobalOnLayoutListener(this)
                    if (binding.labelThree.lineCount > 3) {
                        binding.rightLayout.visibility = View.VISIBLE
                        Log.d("", "Line[" + binding.labelThree.lineCount + "]" + binding.labelThree.text)
                        // getLineEnd(2) is the end offset of the third line. If it is 120,
                        // characters 0 to 116 are kept and "..." is appended, so the result still
                        // fits in about three lines.
                        val lineEndIndex = binding.labelThree.layout.getLineEnd(2)
                        val text: String = (binding.labelThree.text.subSequence(
                            0,
                            lineEndIndex - 3
                        ).toString() + "...")
                        binding.labelThree.text = text
                        Log.d("", "NewText:" + text)
                    } else {
                        // Three lines or fewer show the full text, and the read-more link stays
                        // hidden.
                        binding.rightLayout.visibility = View.GONE
                    }
                }
            })

        } else {
            binding.cardFour.visibility = View.GONE
        }
    }

    /**
     * Adds one service row to infoLayout with the service icon drawn at its start.
     */
    private fun setTextService(name: String) {
        val textService = TextView(mContext)
        textService.text = name
        // getDimension already returns pixels, so the size is set in pixel units to avoid scaling
        // it twice.
        textService.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            mContext.getResources().getDimension(R.dimen.serviceTextSize)
        )
        textService.typeface = OwayTravelApp.instance.getInterRegularTypeface(mContext)
        textService.setCompoundDrawablesWithIntrinsicBounds(R.drawable.service_icon, 0, 0, 0)
        textService.setTextColor(ColorStateList.valueOf(mContext.getColor(R.color.serviceText)))
        binding.infoLayout.addView(textService)
    }
    private fun setTypeface() {
        OwayTravelApp.instance.applyTypeface(
            binding.actionButton,
            OwayTravelApp.TypefaceStyle.Medium,
            resources.getDimension(R.dimen.buttonTextSize),
            OwayTravelApp.ViewType.AppCompatButton
        )
    }
    /**
     * Builds a bottom sheet dialog whose window fills the screen. The sheet itself is stretched to
     * full height only once it is shown, in the show listener.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireActivity(), R.style.bottomSheetTheme)
        val attributes = dialog.window?.attributes
        attributes!!.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog.window!!.attributes = attributes
        dialog.window!!.setBackgroundDrawableResource(R.color.background)
        dialog.setOnShowListener(DialogInterface.OnShowListener { di ->
            FlightUtilV4.setupFullHeight(di as BottomSheetDialog, getActivity())
        })

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is created here before onViewCreated runs, which every setter in this class
        // relies on.
        binding = HotelRoomDetailSheetBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * The order matters in two places. setCarouselView must run before the amenity block, which
     * passes imgList on. The description trim waits for layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsLogger.logBasicEvent(
            AnalyticsEvents.roomDetailPopUpScreen, AnalyticsEvents.popUpParam,
            mContext
        )
        setTypeface()
        setCarouselView()
        binding.footerSection.closeButton.setOnClickListener {
            dismiss()
        }
        binding.actionButton.setOnClickListener {
            AnalyticsLogger.trackEvent(
                AnalyticsEvents.eventClosePopUp,
                AnalyticsEvents.roomDetailPopUpScreen,
                AnalyticsEvents.popUpParam,
                mContext)

            dismiss()
        }
        binding.footerSection.titleText.text =getString(R.string.roomDetailsTitle)

      binding.valueThree.text = room.type
      binding.valueOne.text = room.bed
      binding.valueTwo.text = room.size
        // Picks the plural suffix for more than one guest. For example, a maxAdults of 2 shows "2
        // x adults", while 1 or 0 shows "1 x adult" or "0 x adult".
        var adult = ""

       if (room.availables.maxAdults.toInt() > 1){
         adult = " x adults"
       }else{
           adult = " x adult"

       }
        var child = ""

        if (room.availables.maxChildren.toInt() > 1){
            child = " x children"
        }else{
            child = " x child"

        }
      binding.headerText.text =  room.availables.maxAdults.toInt().toString() + adult
      binding.labelOne.text =  room.availables.maxChildren.toInt().toString() + child

      roomService.clear()
      // The category name is added first, and only when a category exists and its name is not
      // empty.
      rate.category?.let {
            if (it.name.length > 0){
                roomService.add(rate.category.name)
            }
        }

        for (services in rate.services){
            roomService.add(services)
        }

        // With 7 entries only the first five rows are shown and the see-more area appears. The
        // services sheet still receives all 7.
        if (roomService.size > 5) {

            var roomServiceSubList = roomService.take(5)
            addRateServiceView(roomServiceSubList)
            binding.leftLayout.visibility = View.VISIBLE
        } else {
            addRateServiceView(roomService)
            binding.leftLayout.visibility = View.GONE
        }
        binding.leftLayout.setOnClickListener {

            AnalyticsLogger.trackEvent(
                AnalyticsEvents.eventSeeMoreWhatsIncluded,
                AnalyticsEvents.roomDetailPopUpScreen,
                AnalyticsEvents.popUpParam,
                mContext)

            hotelServiceSheetFragment =
                HotelServiceDialogFragment(mContext, roomService)
                hotelServiceSheetFragment.show((mContext as HotelRoomDetailActivityV2).supportFragmentManager, "tag")
        }

      // orEmpty turns a null amenity list into an empty one, so the block below runs either way.
      var amenities = room.amenities.orEmpty()

        amenities.let {
            val newAmenityList: ArrayList<Amenity> = ArrayList()

          // With 8 amenities, five chips are shown plus a "3 more..." chip with an empty icon URL.
          // With exactly 5, all five are shown and no extra chip is added.
          if (amenities.size>5){
              var amenityList = amenities.take(5)
              newAmenityList.addAll(amenityList)
              var mAmenity = Amenity()
              mAmenity.name = amenities.size.minus(5).toString() + " more..."
              mAmenity.icon = ""
              newAmenityList.add(mAmenity)
          }else{
              newAmenityList.addAll(amenities)
          }
            for (item in newAmenityList) {
                var chip = createChip(item.name, item.icon)
                binding.sectionBinding.chipGroup.addView(chip)
            }

    // With a missing or empty list no chip is added and the amenities card is hidden.
    binding.cardTwo.visibility = if (newAmenityList.isEmpty()) View.GONE else View.VISIBLE
            // The carousel arrows step one page forward or back from the current item.
            binding.imageTwo.setOnClickListener(View.OnClickListener {
                binding.carousel.setCurrentItem(binding.carousel.currentItem + 1)
            })

            binding.imageOne.setOnClickListener(View.OnClickListener {
                binding.carousel.setCurrentItem(binding.carousel.currentItem - 1)

            })

          // The map is built from the full amenity list, not the five shown, so the amenities
          // sheet lists everything.
          var  forTabMap = setAllAmenityList(amenities)


            binding.sectionBinding.chipGroup.setOnClickListener(View.OnClickListener {    AnalyticsLogger.trackEvent(
                AnalyticsEvents.eventSeeMoreAmenities,
                AnalyticsEvents.roomDetailPopUpScreen,
                AnalyticsEvents.popUpParam,
                mContext)
                hotelAmenitySheetFragment =
                    HotelAmenitiesDialogFragment(forTabMap)
                hotelAmenitySheetFragment.show((mContext as HotelRoomDetailActivityV2).supportFragmentManager, "tag")
            })

            binding.rightLayout.setOnClickListener(View.OnClickListener {    AnalyticsLogger.trackEvent(
                AnalyticsEvents.eventReadMoreRoomDescription,
                AnalyticsEvents.roomDetailPopUpScreen,
                AnalyticsEvents.popUpParam,
                mContext)

                // The description sheet gets the untrimmed room object along with the carousel
                // images.
                hotelRoomDescSheetFragment =
                    HotelRoomDescriptionDialogFragment(mContext, room,imgList)
                hotelRoomDescSheetFragment.show((mContext as HotelRoomDetailActivityV2).supportFragmentManager, "tag")

            })
        }

     setCancelPolicy()
     setRoomDesc()
      // An empty policies string hides the policy card. Otherwise the text is passed through
      // stripHtml before display.
      if (room.policies.length>0){
      binding.cardFive.visibility = View.VISIBLE
      binding.labelFour.text = stripHtml(room.policies)
     }else{
      binding.cardFive.visibility = View.GONE
     }
    }

    // Groups the amenities by category name, ignoring case
    fun setAllAmenityList(amenityList: List<Amenity>):TreeMap<String, List<Amenity>> {
        val tempIconList: ArrayList<Amenity> = ArrayList<Amenity>()
        val amObj = TreeMap<String, List<Amenity>>()
        for (i in amenityList.indices) {
            val amenityItem = Amenity()
            amenityItem.name = amenityList[i].name
            amenityItem.icon = amenityList[i].icon
            tempIconList.add(amenityItem)
            val category = amenityList[i].category.name
            var amTemp: ArrayList<Amenity> = ArrayList<Amenity>()
            for (j in amenityList.indices) {
                if (category.equals(amenityList[j].category.name, true)) {
                    val amenityChild = Amenity()
                    amenityChild.name = amenityList[j].name
                    amenityChild.icon = amenityList[j].icon
                    amTemp.add(amenityChild)
                }
            }
            amObj[category] = amTemp
        }
        return amObj
    }


    /**
     * Loads the image at the page position with a half-size thumbnail first, a crossfade and
     * center crop. Both listener callbacks return false, so Glide still does its own handling of
     * the target. A failed load hides cardSeven and a successful one shows it.
     */
    private val imageListener: ImageListener = object : ImageListener {
      override fun setImageForPosition(position: Int, imageView: ImageView) {
          if (imgList.size >0) {
             Glide.with(mContext).load(imgList.get(position).url)
              .thumbnail(0.5f).transition(
                  DrawableTransitionOptions.withCrossFade()
              )
              .centerCrop()
              .diskCacheStrategy(DiskCacheStrategy.ALL)
              .listener(object : RequestListener<Drawable> {
                  override fun onLoadFailed(
                      e: GlideException?,
                      model: Any?,
                      target: Target<Drawable>,
                      isFirstResource: Boolean
                  ):Boolean {
                      binding.cardSeven.setVisibility(View.GONE)
                      return false
                  }

                  override fun onResourceReady(

                      resource: Drawable,
                      model: Any,
                      target: Target<Drawable>?,
                      dataSource: DataSource,
                      isFirstResource: Boolean
                  ): Boolean {
                      binding.cardSeven.setVisibility(View.VISIBLE)
                      return false
                  }
              }).into(imageView)
        }else{
            binding.cardSeven.setVisibility(View.GONE)
        }

        }
    }

    /**
     * Writes the cancellation text into labelTwo. The first branch runs when the source for
     * HotelUtilV2.sourceCountry equals the agoda source ignoring case. It shows a fixed heading,
     * the policy title and a fees note.
     */
    fun setCancelPolicy() {

        if (HotelUtilV2.getDBSource(
                HotelUtilV2.sourceCountry
            ).equals(HotelUtilV2.agodaSource, true)){

            var string : String = ""

            // A missing or empty title is shown as "Non-refundable". Otherwise the lazy pattern
            // removes each HTML tag separately, keeping the text between tags.
            if (rate.cancellationPolicy.title == null ||  rate.cancellationPolicy.title.isEmpty()){
                string = "Non-refundable"
            }else{

                string = rate.cancellationPolicy.title.replace(Regex("<.*?>"), "")
            }

            binding.labelTwo.text = stripHtml(
                "If cancel or modify-\n," + "<br />" +
                        string + " <br />" +
                        "*** Bank processing fees and taxes & fees are non-refundable. "
            )

        }else{

        // For ids 1 and 33 only the policy title is shown, and the refund tiers are not read.
        if (checkPolicyStatus(rate.cancellationPolicy.id.toInt())){
            var string : String = ""

            if (rate.cancellationPolicy.title == null ||  rate.cancellationPolicy.title.isEmpty()){
                string = "Non-refundable"
            }else{

                string = rate.cancellationPolicy.title.replace(Regex("<.*?>"), "")
            }


            binding.labelTwo.text = stripHtml(string)
        }else{
        // This branch needs at least three refund entries. It also needs amounts that become
        // integers once " %" is removed; otherwise it throws.
        var refund1Before = rate.cancellationPolicy.refund[0].daysBeforeCheckin.toString()
        var refund2Before = rate.cancellationPolicy.refund[1].daysBeforeCheckin.toString()
        var refund3Before = rate.cancellationPolicy.refund[2].daysBeforeCheckin.toString()
        var refundOneFee = rate.cancellationPolicy.refund[0].amount
        var refundTwoFee = rate.cancellationPolicy.refund[1].amount
        var refundThreeFee = rate.cancellationPolicy.refund[2].amount

            refundOneFee = refundOneFee.replace(" %", "");
            refundTwoFee = refundTwoFee.replace(" %", "");
            refundThreeFee = refundThreeFee.replace(" %", "");

            // The refund amount is turned into the charged share
            refundOneFee = (100 - refundOneFee.toInt()).toString() + " %"
            refundTwoFee = (100 - refundTwoFee.toInt()).toString() + " %"
            refundThreeFee = (100 - refundThreeFee.toInt()).toString() + " %"

            refundOneFee = if (refundOneFee == "0 %") "no fee" else refundOneFee
            refundTwoFee = if (refundTwoFee == "0 %") "no fee" else refundTwoFee
            refundThreeFee = if (refundThreeFee == "0 %") "no fee" else refundThreeFee


            // The tiers read up to, then within, the given days before arrival. The HTML breaks
            // and bold tags are passed to stripHtml for display.
            val cancellationDes = "<p>If cancel or modify-\n" +
                    "  <br />" +
                    "&bull; up to <b>$refund1Before  day(s)</b>before arrival, <b>$refundOneFee</b> will be charged.\n" +
                    "  <br />" +
                    "&bull; within <b>$refund2Before day(s)</b> before arrival, <b>$refundTwoFee</b> of total reservation price will be charged.\n" +
                    "  <br />" +
                    "&bull; within <b>$refund3Before day(s)</b> before arrival or no show, <b>$refundThreeFee</b> of total reservation price will be charged.\n" +
                    "  <br />" +
                    " *** Bank processing fees and taxes & fees are non-refundable. </p>"

            binding.labelTwo.text = stripHtml(cancellationDes)
        }
    }

    }




}
