/*
 * Builds the child-age list sheet from the ages and child record kept in the arguments.
 * onCreateView sets binding. onViewCreated then puts the ages in a HotelSelectChildAgeAdapter that
 * reports taps back through onClick. onCreateDialog makes a full-width dialog whose show listener
 * stretches the Material sheet container to full height and expands it. If setChildAgeListener was
 * never called, onClick looks for a listener among the parent fragment manager's fragments.
 */
package com.mobile.oway.myapplication.hotelV2.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mobile.oway.myapplication.OwayTravelApp
import com.mobile.oway.myapplication.flightV3.fragment.MenuBottomSheetFragment
import com.mobile.oway.myapplication.hotelV2.adapter.HotelSelectChildAgeAdapter
import com.mobile.oway.myapplication.hotelV2.model.ChildAgeObject
import app.ui.binding.RecyclerHeaderBinding
import com.mobile.oway.myapplication.R

/**
 * Bottom sheet listing child ages. A tap passes the position, age and childAgeObject to
 * GetChildAgeListener and then closes the sheet. Callers set the listener with setChildAgeListener;
 * a sheet rebuilt after a rotation has none, and the rooms-and-guests dialog shown with it stands for it.
 */
@SuppressLint("ValidFragment")
class HotelSelectChildAgeDialogFragment () :
    MenuBottomSheetFragment(), HotelSelectChildAgeAdapter.ItemClickListener {

    /**
     * Callers pass the ages to list and the child whose age is chosen. Both are kept in the
     * arguments, so a sheet that the fragment manager rebuilds (after a rotation) has them again.
     */
    constructor(selectChildAgeList: ArrayList<String>, childAgeObject: ChildAgeObject) : this() {
        arguments = Bundle().apply { putStringArrayList("selectChildAgeList", selectChildAgeList); putSerializable("childAgeObject", childAgeObject) }
    }

    /**
     * The !! here and the cast below throw when the arguments lack these entries, as for a sheet
     * made with the no-argument constructor alone.
     */
    val selectChildAgeList get() = requireArguments().getStringArrayList("selectChildAgeList")!!
    val childAgeObject get() = requireArguments().getSerializable("childAgeObject") as ChildAgeObject
    /**
     * Set in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var childList: ArrayList<String>
    /**
     * Set by setChildAgeListener or, failing that, on the first tap in onClick.
     */
    private lateinit var childAgeListener: GetChildAgeListener
    private lateinit var childAgeSelectAdapter: HotelSelectChildAgeAdapter

    private lateinit var binding: RecyclerHeaderBinding
    private fun setTypeface() {
        OwayTravelApp.getInstance().applyTypeface(binding.header.titleText, OwayTravelApp.TypefaceStyle.Bold,
            resources.getDimension(R.dimen.titleTextSize),
            OwayTravelApp.ViewType.TextView)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var mLayoutManager = LinearLayoutManager(context)

        childList = selectChildAgeList

        setTypeface()
        binding.header.titleText.text = getString(R.string.childAgeTitle)
        binding.header.closeButton.setOnClickListener {
            dismiss()
        }

        binding.recyclerView.layoutManager = mLayoutManager
        childAgeSelectAdapter = HotelSelectChildAgeAdapter(childList,childAgeObject,context)
        // This fragment becomes the click listener before the adapter is attached, so every tap
        // reaches onClick.
        childAgeSelectAdapter.setItemClickListener(this)
        binding.recyclerView.adapter = childAgeSelectAdapter
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = BottomSheetDialog(requireActivity(),
            R.style.childAgeSheetTheme)


        val attributes = dialog.window?.attributes
        attributes!!.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog.window!!.attributes = attributes


        dialog.window!!.setBackgroundDrawableResource(R.color.dialogBackground)

        // Opens the sheet expanded at full height
        dialog.setOnShowListener { di ->

            val view = (di as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
            if (view != null) {
                val behavior = BottomSheetBehavior.from(view)
                // The height becomes MATCH_PARENT before the state changes, so the expanded sheet
                // fills its parent and does not stop at the content height.
                setupFullHeight(view)
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)


            }

        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = RecyclerHeaderBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    override fun onClick(position: Int,age:String, childAgeObject: ChildAgeObject) {
        // Takes the first fragment in the parent fragment manager that implements
        // GetChildAgeListener and keeps it for later taps; first throws NoSuchElementException
        // when no fragment does.
        if (!::childAgeListener.isInitialized) childAgeListener = parentFragmentManager.fragments.first { it is GetChildAgeListener } as GetChildAgeListener
        // The listener is called before dismiss, while this fragment is still attached.
        childAgeListener.getChildAgeData(position,age,childAgeObject)
        dismiss()
    }

    /**
     * Receives the tapped position, the chosen age text and the child record that the adapter
     * passes with the tap.
     */
    interface GetChildAgeListener{
        fun getChildAgeData(position: Int,ageItem:String, hotelObject: ChildAgeObject)
    }
    fun setChildAgeListener(listener: GetChildAgeListener) {
        childAgeListener = listener
    }
    private val mBottomSheetBehaviorCallback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {

        }
    }

}
