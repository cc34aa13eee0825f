/*
 * Shows hotel amenity groups in a bottom sheet that fills the screen. The groups travel through
 * the fragment arguments: the secondary constructor stores them, and the treeMap getter reads them
 * back each time it is used. onCreateDialog builds and sizes the sheet window. onCreateView then
 * inflates the binding. onViewCreated, which needs that binding, sets the button typeface, wires
 * the two dismiss buttons and hands the groups to the list adapter.
 */
package com.mobile.oway.myapplication.hotelV2.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.recyclerview.widget.LinearLayoutManager

import app.ui.binding.ContentPanelBinding

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mobile.oway.myapplication.OwayTravelApp
import com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4
import com.mobile.oway.myapplication.hotel.response.Amenity
import com.mobile.oway.myapplication.hotelV2.adapter.AllAmenityListAdapter

import com.mobile.oway.myapplication.R

import java.util.TreeMap

class HotelAmenitiesDialogFragment() : BottomSheetDialogFragment() {

    /**
     * Callers pass the amenity groups. They are kept in the arguments, so a sheet that the fragment
     * manager rebuilds (after a rotation) lists them again.
     */
    constructor(treeMap: TreeMap<String, List<Amenity>>) : this() {
        // The key "treeMap" must match the one the treeMap getter reads; the map is stored as a
        // Serializable, which TreeMap is.
        arguments = Bundle().apply { putSerializable("treeMap", treeMap) }
    }

    // A map read back from a parcel is a HashMap, so the groups are sorted again here.
    @Suppress("UNCHECKED_CAST")
    private val treeMap get() = TreeMap(requireArguments().getSerializable("treeMap") as Map<String, List<Amenity>>)

    /**
     * Assigned in onCreateView; setTypeface and onViewCreated read it, so they must run after
     * that.
     */
    private lateinit var binding: ContentPanelBinding

    private fun setTypeface() {
        OwayTravelApp.instance.applyTypeface(
            binding.button, OwayTravelApp.TypefaceStyle.Medium, resources.getDimension(
                R.dimen.button_text_size
            ), OwayTravelApp.ViewType.AppCompatButton
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(
            requireActivity(),
            R.style.bottom_sheet_dialog
        )
        val window = dialog.window
        // Both dimensions are set to MATCH_PARENT and then passed back through the attributes
        // setter so the window applies the new size.
        val layoutParams = window!!.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog.window!!.attributes = layoutParams
        dialog.window!!.setBackgroundDrawableResource(R.color.dialog_background)
        // The full-height setup is deferred to the show callback, so FlightUtilV4.setupFullHeight
        // gets the dialog only once it is being shown.
        dialog.setOnShowListener { dialogInterface ->
            FlightUtilV4.setupFullHeight(dialogInterface as BottomSheetDialog, activity)
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment adds the returned root to the container
        // itself.
        binding = ContentPanelBinding.inflate(layoutInflater, container, false)
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTypeface()
        // The header button and the bottom button both just close the sheet.
        binding.headerBinding.primaryButton.setOnClickListener {
            this.dismiss()
        }
        binding.button.setOnClickListener {
            this.dismiss()
        }
        binding.headerBinding.carousel.text = getString(R.string.amenities_string)
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        // The adapter receives the key-sorted map built by the treeMap getter, so the groups reach
        // it in key order.
        val adapter = AllAmenityListAdapter(treeMap, context)
        binding.recyclerView.adapter = adapter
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
}
