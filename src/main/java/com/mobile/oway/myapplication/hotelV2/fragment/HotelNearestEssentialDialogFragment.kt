/*
 * Lists a hotel's nearby landmarks in a full-height bottom sheet, grouped under their type names.
 * The landmarks travel in the fragment arguments and are read back on each access to landMarks.
 * They are bucketed by type before NearestEssentialAdapter receives the grouped map.
 * onCreateDialog shapes the window and onCreateView inflates the binding. onViewCreated then wires
 * the two close buttons and the title, and fills the list last.
 */
package com.mobile.oway.myapplication.hotelV2.fragment

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.mobile.oway.myapplication.R
import app.ui.binding.ButtonListBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.mobile.oway.myapplication.OwayTravelApp
import com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4
import com.mobile.oway.myapplication.hotel.response.detailResponse.Landmark
import com.mobile.oway.myapplication.hotelV2.adapter.NearestEssentialAdapter

class HotelNearestEssentialDialogFragment(): BottomSheetDialogFragment(){

    /**
     * Callers pass the hotel's landmarks. They are kept in the arguments, so a sheet that the
     * fragment manager rebuilds (after a rotation) lists them again.
     */
    constructor(landMarks: ArrayList<Landmark>) : this() {
        arguments = Bundle().apply { putSerializable("landMarks", landMarks) }
    }

    /**
     * Read from the arguments on every access, so it throws if the fragment was built with the
     * empty constructor and no arguments were ever supplied.
     */
    @Suppress("UNCHECKED_CAST")
    private val landMarks get() = requireArguments().getSerializable("landMarks") as ArrayList<Landmark>
    private lateinit var binding:ButtonListBinding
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
     * Groups the landmarks into a LinkedHashMap from type name to landmarks, keeping first-seen
     * order for both the groups and their members. For example, types [Hospital, ATM, Hospital]
     * give Hospital → [1st, 3rd] and ATM → [2nd]. With no landmarks, the list gets neither a
     * layout manager nor an adapter and stays empty.
     */
    private fun setNearestEssential() {
        if (landMarks.size > 0) {
            // landmarks grouped by their type name, in first-seen order
            val map: LinkedHashMap<String, ArrayList<Landmark>> =
                LinkedHashMap()
            // Collects each distinct type name once, in the same order as the map's keys, and is
            // written to the log below.
            val landName: MutableList<String?> = ArrayList()
            for (i in landMarks.indices) {
                if (!landName.contains(landMarks[i].type.name)) {
                    landName.add(landMarks[i].type.name)
                }
                // The first landmark of a type opens a new list and later ones are appended to it,
                // so the !! in the else branch always finds a list.
                if (!map.containsKey(landMarks[i].type.name)) {
                    val lndMrk: ArrayList<Landmark> = ArrayList()
                    lndMrk.add(landMarks[i])
                    map[landMarks[i].type.name] = lndMrk
                } else {
                    map[landMarks[i].type.name]!!.add(landMarks[i])
                }
            }
            Log.e("TAG",
                ("\n     land markname==" + Gson().toJson(landName) + "\n     name==" + Gson().toJson(map) + "\n     ").trimIndent()
            )
            val linearLayoutManager = LinearLayoutManager(context)
            binding.recyclerView.layoutManager = linearLayoutManager
            // The adapter receives the grouped map, not the flat landmark list, together with the
            // fragment's context.
            val nearestEssentialAdapter = NearestEssentialAdapter(map, context,true)
            binding.recyclerView.adapter = nearestEssentialAdapter
        }
    }
    private fun setTypeface() {
        val typefaceUtil = OwayTravelApp.getInstance()
        typefaceUtil.applyTypeface(
            binding.actionButton,
            OwayTravelApp.TypefaceStyle.Medium,
            resources.getDimension(R.dimen.button_text_size),
            OwayTravelApp.ViewType.AppCompatButton
        )
    }

    /**
     * Builds the same window as the other hotel sheets: full width and height, the dialog
     * background colour, and the full-height setup run once the dialog is shown.
     */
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
        binding=ButtonListBinding.inflate(layoutInflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTypeface()
        // The header's action button and the bottom action button both dismiss the sheet.
        binding.contentBlock.actionButton.setOnClickListener {
            dismiss()
        }
        binding.actionButton.setOnClickListener { dismiss() }
        binding.contentBlock.contentBlock.text = getString(R.string.hotel_nearest_essential_title)
        // Runs last, once the binding and buttons are ready, and reads the landmarks from the
        // arguments at this point.
        setNearestEssential()
    }
}
