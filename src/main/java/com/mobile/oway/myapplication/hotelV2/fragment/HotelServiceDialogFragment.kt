/*
 * Shows a full-height bottom sheet that lists a room's services, one styled text row per string,
 * under a header title, with two controls that both close it. The services travel in the fragment
 * arguments and are read back through a getter. onCreateDialog sizes the window first, then
 * onCreateView inflates the binding, and onViewCreated styles it, wires it and fills it. Each row
 * is built in code and added to the footer layout after that layout is cleared.
 */
package com.mobile.oway.myapplication.hotelV2.fragment

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import app.ui.binding.HotelServiceSheetBinding

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mobile.oway.myapplication.OwayTravelApp
import com.mobile.oway.myapplication.flightV3.fragment.MenuBottomSheetFragment
import com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4

import com.mobile.oway.myapplication.R

public class HotelServiceDialogFragment() : MenuBottomSheetFragment() {

    /**
     * Callers pass the room screen that shows the sheet and its services. The services are kept in
     * the arguments and mContext is that screen, so a sheet that the fragment manager rebuilds
     * (after a rotation) has both again.
     */
    constructor(mContext: Context, roomService: ArrayList<String>) : this() {
        // Only the list goes into the arguments; the context parameter is not stored, and the
        // getter below resolves the host activity instead.
        arguments = Bundle().apply { putStringArrayList("roomService", roomService) }
    }

    /**
     * Looked up on each access, so it is valid only while the fragment is attached;
     * requireActivity throws otherwise.
     */
    val mContext: Context get() = requireActivity()
    /**
     * The non-null assertion throws if the fragment was created without the "roomService"
     * argument, for example through the no-argument constructor.
     */
    val roomService: ArrayList<String> get() = requireArguments().getStringArrayList("roomService")!!

    /**
     * Assigned in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: HotelServiceSheetBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireActivity(), R.style.AppTheme)
        val params = dialog.window!!.attributes
        params.width = LinearLayout.LayoutParams.MATCH_PARENT
        params.height = LinearLayout.LayoutParams.MATCH_PARENT
        dialog.window!!.attributes = params
        dialog.window!!.setBackgroundDrawableResource(R.color.dialogBackground)
        // The full-height setup runs only once the sheet is shown, when its views exist; it
        // receives this dialog and the current activity.
        dialog.setOnShowListener {
            FlightUtilV4.setupFullHeight(it as BottomSheetDialog, activity)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HotelServiceSheetBinding.inflate(layoutInflater, container, false)
        return binding.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTypeface()
        binding.includedHeader.closeButton.setOnClickListener { view: View? ->
            dismiss()
        }
        binding.actionButton.setOnClickListener { view: View? ->
            dismiss()
        }

        binding.includedHeader.titleText.text = getString(R.string.serviceDialogTitle)
        addRateServiceView(roomService)
    }

    private fun addRateServiceView(strings: List<String>) {
        // Clearing first means rebuilding the view does not append a second copy of the rows; an
        // empty list leaves the footer empty.
        binding.footerLayout.removeAllViews()
        for (i in strings.indices) {
            setTextService(strings[i])
        }

    }

    private fun setTextService(service: String) {

        val textView = TextView(mContext)
        textView.text = service
        // getDimension already returns pixels for the current density, so the pixel unit keeps the
        // size from being scaled a second time.
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            mContext.resources.getDimension(R.dimen.serviceTextSize)
        )
        textView.setTypeface(OwayTravelApp.getInstance().getInterRegularTypeface(mContext))
        // Puts the service icon at the start (left) of the text, at the drawable's own size, with
        // no other drawables.
        textView.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.service_icon,
            0,
            0, 0
        )

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // These margins and the drawable padding below are raw pixels, so they do not scale with
        // screen density.
        layoutParams.setMargins(10, 10, 10, 10)
        textView.layoutParams = layoutParams
        textView.compoundDrawablePadding = 20
        textView.setTextColor(
            ColorStateList.valueOf(
                mContext.getColor(R.color.serviceTextColor)
            )
        )

        binding.footerLayout.addView(textView)
    }

    private fun setTypeface() {
        OwayTravelApp.getInstance().applyTypeface(
            binding.actionButton,
            OwayTravelApp.TypefaceStyle.Medium,
            resources.getDimension(R.dimen.buttonTextSize),
            OwayTravelApp.ViewType.AppCompatButton
        )
    }

}
