/*
 * Fills a full-screen bottom sheet with the details of one hotel read from
 * HotelUtilV2.detailResponse. onCreateDialog sizes the window and onCreateView inflates the
 * binding. onViewCreated, which needs that binding, wires the dismiss and arrow buttons, sets up
 * the carousel and writes the caption, name, star rating and description. The carousel pulls each
 * page through imageListener, which loads the image with Glide and shows or hides the card
 * depending on whether the load succeeded. Images come from imgList, which setCarouselView fills
 * before it registers that listener.
 */
package com.mobile.oway.myapplication.hotelV2.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView

import app.ui.binding.CarouselHeaderBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mobile.oway.myapplication.OwayTravelApp
import com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4
import com.mobile.oway.myapplication.hotel.response.listResponse.Image
import com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2
import com.synnapps.carouselview.ImageListener

import com.mobile.oway.myapplication.R

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import com.bumptech.glide.load.engine.DiskCacheStrategy

import com.bumptech.glide.request.target.Target

import android.graphics.drawable.Drawable

import com.bumptech.glide.load.engine.GlideException

import com.bumptech.glide.load.DataSource

/**
 * Shows the hotel held in HotelUtilV2.detailResponse: an image carousel, its name, a star rating
 * and a description. Images load through the context passed to the constructor, or through the
 * attached context when the fragment is recreated without one.
 */
class HotelDescriptionDialogFragment() : BottomSheetDialogFragment() {

    /**
     * Set by the one-argument constructor or, failing that, by onAttach; every Glide load in the
     * carousel goes through it.
     */
    lateinit var mContext: Context

    constructor(mContext: Context) : this() {
        this.mContext = mContext
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Checked so a context passed to the constructor is kept rather than replaced by the
        // attached one.
        if (!::mContext.isInitialized) {
            mContext = context
        }
    }

    /**
     * Starts empty, so any page requested before setCarouselView runs hides the card;
     * setCarouselView replaces it with the hotel's images.
     */
    private var imgList: ArrayList<Image> = ArrayList()
    lateinit var binding: CarouselHeaderBinding
    private val imageListener = object : ImageListener {
        override fun setImageForPosition(position: Int, imageView: ImageView) {
            // When there are no images, the card is hidden instead of a load being started.
            if (imgList != null && imgList.size > 0) {
                mContext?.let {
                    // Each page first loads a thumbnail at half the target size and cross-fades to
                    // the full image. The image is cropped to fill the view. Both the source and
                    // the resized data are cached on disk.
                    Glide.with(mContext)
                        .load(imgList[position]!!.url)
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
                                // A failed page hides the whole card; returning false lets Glide
                                // still pass the failure on to the target.
                                binding.card.visibility =
                                    View.GONE
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable?>,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                // A later success shows the card again, so one failed page does
                                // not hide it for good; returning false lets Glide set the
                                // drawable on the image view itself.
                                binding.card.visibility =
                                    View.VISIBLE
                                return false
                            }
                        })
                        .into(imageView)
                }
            } else {
                binding.card.visibility = View.GONE
            }
        }
    }

    private fun setCarouselView() {
        imgList =
            HotelUtilV2.detailResponse.getData().getImages() as ArrayList<Image>
        // With images, the carousel gets one page per image and the arrow buttons show. With none,
        // a single page is kept and the arrows are hidden, and the listener then hides the card
        // for that page.
        if (imgList.isNotEmpty()) {
            // The list is logged only when isTrackingDisabled returns true.
            if (OwayTravelApp.isTrackingDisabled()) {
                Log.e("imgList", imgList.toString())
            }
            binding.carousel.setPageCount(imgList!!.size)
            binding.thumbOne.visibility = View.VISIBLE
            binding.thumbTwo.visibility = View.VISIBLE
        } else {
            binding.carousel.pageCount = 1
            binding.thumbOne.visibility = View.GONE
            binding.thumbTwo.visibility = View.GONE
        }
        // Registered after imgList is filled, so every page the carousel asks for reads the
        // hotel's list.
        binding.carousel.setImageListener(imageListener)
    }

    private fun setTypeface() {
        OwayTravelApp.instance.applyTypeface(
            binding.primaryButton,
            OwayTravelApp.TypefaceStyle.Medium,
            resources.getDimension(
                R.dimen.button_text_size
            ),
            OwayTravelApp.ViewType.AppCompatButton
        )
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(
            requireActivity(),
            R.style.bottom_sheet_dialog
        )
        val window = dialog.window
        val layoutParams = window!!.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog.window!!.attributes = layoutParams
        dialog.window!!.setBackgroundDrawableResource(R.color.dialog_background)
        dialog.setOnShowListener { dialogInterface ->
            FlightUtilV4.setupFullHeight(dialogInterface as BottomSheetDialog, activity)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CarouselHeaderBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTypeface()
        binding.iconOne.setOnClickListener {
            this.dismiss()
        }
        binding.primaryButton.setOnClickListener {
            this.dismiss()
        }
        setCarouselView()
        binding.captionText.setText(getString(R.string.description_string))
        binding.valueText.setText(HotelUtilV2.detailResponse.getData().getName())
        // Stars goes through its string form to a Float: for example, 4 becomes "4" and then 4.0.
        // A value whose text is not a number throws NumberFormatException.
        val starsValue =
            HotelUtilV2.detailResponse.getData().getRatings().getStars().toString()
                .toFloat()
        binding.ratingBar.rating = starsValue
        // The bar always offers five stars, whatever the rating.
        binding.ratingBar.numStars = 5
        binding.titleText.setText(
            stripHtml(
                HotelUtilV2.detailResponse.getData().getDescription()
            )
        )
        // The arrows step the carousel one page forward or back from its current item.
        binding.thumbTwo.setOnClickListener {
            binding.carousel.currentItem = binding.carousel.currentItem + 1
        }
        binding.thumbOne.setOnClickListener {
            binding.carousel.currentItem = binding.carousel.currentItem - 1
        }
    }

    // Dismisses the dialog once the sheet has been swiped away.
    private val mBottomSheetBehaviorCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}

        }


    @SuppressLint("ObsoleteSdkInt")
    fun stripHtml(html: String?): Spanned {
        // On API 24 and up the legacy mode flag is passed, which separates block elements with
        // blank lines; older versions only have the form without flags.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        } else Html.fromHtml(html)
    }

}
