/*
 * Shows a full-height bottom sheet with a Google map of the hotel, a marker titled with the
 * hotel's name, and a caption naming the location. onCreateView inflates the layout and asks its
 * embedded SupportMapFragment for the map. onViewCreated reads the shared HotelUtilV2 detail
 * response and sets hotelLatLng. onMapReady configures the map and, only if hotelLatLng has been
 * set by then, adds the marker and centres the camera on it. The coordinates thus flow from the
 * response into hotelLatLng and from there onto the map.
 */
package com.mobile.oway.myapplication.hotelV2.fragment

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.mobile.oway.myapplication.R
import app.ui.binding.CardOverlayBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4
import com.mobile.oway.myapplication.hotel.response.detailResponse.DetailResponse
import com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions

class HotelLocationMapDialogFragment : BottomSheetDialogFragment(),OnMapReadyCallback {
    lateinit var binding:CardOverlayBinding
    /**
     * Set in onViewCreated only when the response has data. onMapReady checks isInitialized before
     * reading it.
     */
    lateinit var hotelLatLng: LatLng
    var detailResponse = DetailResponse()
    /**
     * Holds the map once onMapReady delivers it, so it can be reached outside that callback.
     */
    private var mMap: GoogleMap? = null

    private val mBottomSheetBehaviorCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss()
                }
            }
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }
    /**
     * Rasterises a vector drawable into a bitmap at the drawable's intrinsic size, because marker
     * icons are built from bitmaps. Returns null when there is no context or the resource yields
     * no drawable. MarkerOptions treats a null icon as the default marker.
     */
    private fun bitmapDescriptorFromVector(
        context: Context?,
        vectorResId: Int
    ): BitmapDescriptor? {
        if (context == null) return null
        val vectorDrawable = ContextCompat.getDrawable(context, vectorResId) ?: return null
        // The bounds must match the bitmap's size, otherwise draw paints only part of the vector,
        // or none of it, onto the canvas.
        vectorDrawable.setBounds(0, 0, vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight)
        val bitmap = Bitmap.createBitmap(
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        vectorDrawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val bottomSheetDialog =  BottomSheetDialog(requireActivity(), R.style.AppCompatDialogStyle)

        // set the height of the dialog
        bottomSheetDialog.window!!.attributes.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            bottomSheetDialog.window!!.attributes = this
        }

        bottomSheetDialog.window!!.setBackgroundDrawableResource(R.color.dialog_background)

        // set the content to screen height by passing a height to the sheet container
        bottomSheetDialog.setOnShowListener { dialog -> FlightUtilV4.setupFullHeight(dialog as BottomSheetDialog,activity) }

        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding=CardOverlayBinding.inflate(inflater,container,false)
        // The inflated layout must contain a SupportMapFragment with the id map, or the cast and
        // !! below fail. The map itself arrives later through onMapReady.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment!!.getMapAsync(this)
        return binding.root
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL)
        googleMap.getUiSettings().setZoomControlsEnabled(true)
        googleMap.getUiSettings().setZoomGesturesEnabled(true)
        // If the map is ready before onViewCreated has set the position, or the response had no
        // data, the map is shown without a marker and with its default camera.
        if (!::hotelLatLng.isInitialized) return
        googleMap.addMarker(MarkerOptions().position(hotelLatLng).title(detailResponse.data.name).icon(bitmapDescriptorFromVector(context,R.drawable.hotel_map_marker)))
        // Zoom level 16 frames the streets around the hotel.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(hotelLatLng, 16f))

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.iconImage.setOnClickListener {
            dismiss()
        }

        detailResponse = HotelUtilV2.detailResponse

        if (detailResponse.data != null) {

            binding.captionText.maxLines = 1
            // Limiting the caption to one line and ellipsising it in the middle keeps both the
            // start of a long hotel name and the trailing title visible.
            binding.captionText.text = (detailResponse.data.name) + "'s " + getString(R.string.hotel_location_title)
            binding.captionText.ellipsize = TextUtils.TruncateAt.MIDDLE
            hotelLatLng = LatLng(detailResponse.data.location.latitude.toDouble(), detailResponse.data.location.longitude.toDouble())
        }
    }
}
