/*
 * Shows a room's photos and text in a full-screen bottom sheet. onCreateView sets binding.
 * onViewCreated then calls setCarouselView, which puts room.images in imgList, sizes the carousel
 * and registers imageListener. The carousel calls imageListener for each page, and the listener
 * loads that page's image with Glide. The info card's visibility follows the most recent load
 * result, and both buttons dismiss the sheet. The room is read again from the arguments on each
 * access of room.
 */
package com.mobile.oway.myapplication.hotelV2.fragment

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mobile.oway.myapplication.OwayTravelApp
import com.mobile.oway.myapplication.flightV3.fragment.MenuBottomSheetFragment
import com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4
import com.mobile.oway.myapplication.hotel.response.Room
import com.mobile.oway.myapplication.hotel.response.listResponse.Image
import com.synnapps.carouselview.ImageListener
import app.ui.binding.CarouselScreenBinding
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.mobile.oway.myapplication.R

/**
 * Bottom sheet showing the room images in a carousel, with the room type and its HTML-stripped
 * description. The pages come from room.images, which setCarouselView puts in imgList.
 */
class HotelRoomDescriptionDialogFragment () : MenuBottomSheetFragment() {

    /**
     * Callers pass the room screen that shows the sheet, the room and its images. The room is kept
     * in the arguments and mContext is that screen, so a sheet that the fragment manager rebuilds
     * (after a rotation) has both again; the images are read from the room.
     */
    constructor(mContext: Context, room: Room, imgList: ArrayList<Image>) : this() {
        arguments = Bundle().apply { putSerializable("room", room) }
    }

    val mContext: Context get() = requireActivity()
    val room get() = requireArguments().getSerializable("room") as Room
    /**
     * Empty until setCarouselView replaces it with room.images; the imgList constructor argument
     * is never stored.
     */
    private var imgList: ArrayList<Image> = ArrayList()
    private lateinit var binding: CarouselScreenBinding


    // Loads each carousel page; the info card is shown only once an image has loaded
    private val imageListener: ImageListener =
        ImageListener { position, imageView ->
            if (imgList.isNotEmpty()) {
                // Loads a half-size thumbnail first, then the full image cropped to fill the page
                // with a crossfade. DiskCacheStrategy.ALL keeps both the source and the
                // transformed result on disk.
                Glide.with(mContext).load(imgList[position].url).thumbnail(0.5f)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(object : RequestListener<Drawable> {
                        // A failed load hides the info card. Returning false, here and in
                        // onResourceReady, lets Glide still set the error or loaded drawable on
                        // imageView itself.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.infoCard.visibility = View.GONE
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.infoCard.visibility = View.VISIBLE
                            return false
                        }
                    }).into(imageView)

            }
            else{
                // Reached for the single placeholder page that setCarouselView sets up when the
                // room has no images.
                binding.infoCard.visibility = View.GONE
            }

        }

    private fun setCarouselView() {
        // The cast needs room.images to be an ArrayList at runtime.
        imgList = room.images as ArrayList<Image>
        // For example, three images give three pages with both arrows shown. No images give one
        // page with the arrows hidden, and imageListener then hides the info card for that page.
        if (imgList.size > 0) {
            binding.carousel.pageCount = imgList.size
            binding.leftImage.visibility=View.VISIBLE
            binding.rightImage.visibility=View.VISIBLE
        } else {
            binding.carousel.pageCount = 1
            binding.leftImage.visibility=View.GONE
            binding.rightImage.visibility=View.GONE
        }
        // Registered after imgList and pageCount are set, so every page position the carousel asks
        // for either has an entry in imgList or falls in the empty-list branch.
        binding.carousel.setImageListener(imageListener)
    }


    private fun setTypeface() {
        OwayTravelApp.getInstance().applyTypeface(binding.actionButton, OwayTravelApp.TypefaceStyle.Medium,
            resources.getDimension(R.dimen.buttonTextSize),
            OwayTravelApp.ViewType.AppCompatButton)

    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = BottomSheetDialog(requireActivity(),
            R.style.roomSheetTheme)

        val attributes = dialog.window?.attributes
        attributes!!.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog.window!!.attributes = attributes

        dialog.window!!.setBackgroundDrawableResource(R.color.dialogBackground)

        dialog.setOnShowListener { di ->
            FlightUtilV4.setupFullHeight(di as BottomSheetDialog, activity)
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Must run before onViewCreated, which reads binding in setTypeface and setCarouselView.
        binding = CarouselScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTypeface()
        setCarouselView()
        binding.includedHeader.closeButton.setOnClickListener {
            dismiss()
        }

        binding.actionButton.setOnClickListener {
            dismiss()
        }
        binding.includedHeader.headerText.text = getString(R.string.roomDescriptionTitle)
        binding.footerLabel.text = room.type
        binding.titleLabel.text =
            stripHtml(room.description)

    }

}
