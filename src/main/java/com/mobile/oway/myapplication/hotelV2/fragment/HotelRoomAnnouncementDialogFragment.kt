/*
 * Shows the first announcement of a hotel room in a full-screen bottom sheet. It fills in the
 * announcement's name, its start and end dates as reformatted by setDefaultDate, and its
 * description after stripHtml. The room travels in the fragment arguments and is read again on
 * each access of room, so a rebuilt sheet still finds it. onCreateDialog builds the dialog and
 * onCreateView sets binding. onViewCreated needs that binding: it fills the views and makes both
 * buttons dismiss the sheet.
 */
package com.mobile.oway.myapplication.hotelV2.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mobile.oway.myapplication.OwayTravelApp
import com.mobile.oway.myapplication.flightV3.fragment.MenuBottomSheetFragment
import com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4
import com.mobile.oway.myapplication.hotel.response.Room
import app.ui.binding.HotelRoomAnnouncementBinding
import com.mobile.oway.myapplication.R
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HotelRoomAnnouncementDialogFragment () : MenuBottomSheetFragment() {

    /**
     * Callers pass the room screen that shows the sheet and the room. The room is kept in the
     * arguments and mContext is that screen, so a sheet that the fragment manager rebuilds (after a
     * rotation) has both again.
     */
    constructor(mContext: Context, room: Room) : this() {
        arguments = Bundle().apply { putSerializable("room", room) }
    }

    /**
     * Resolves to the host activity on each read and throws when the fragment is not attached; the
     * constructor's mContext parameter is not stored.
     */
    val mContext: Context get() = requireActivity()
    /**
     * Read from the arguments on each access; requireArguments throws for a fragment built without
     * the two-argument constructor.
     */
    val room get() = requireArguments().getSerializable("room") as Room

    private fun setTypeface() {
        OwayTravelApp.getInstance().applyTypeface(binding.actionButton, OwayTravelApp.TypefaceStyle.Medium,
            resources.getDimension(R.dimen.buttonTextSize),
            OwayTravelApp.ViewType.AppCompatButton)
    }

    /**
     * Set in onCreateView, so setTypeface and onViewCreated must run after it.
     */
    private lateinit var binding: HotelRoomAnnouncementBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = BottomSheetDialog(requireActivity(),
            R.style.roomSheetTheme)

        // Asks the window for full width and height; the changed attributes take effect only once
        // they are written back to the window.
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
        binding = HotelRoomAnnouncementBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTypeface()

        binding.contentBinding.closeButton.setOnClickListener {
            dismiss()
        }

        binding.actionButton.setOnClickListener {
            dismiss()
        }
        binding.contentBinding.headerText.text = getString(R.string.roomAnnouncementTitle)
        // Only the first announcement is shown, so room.announcements must hold at least one entry
        // or this line throws.
        binding.valueOne.text = room.announcements[0].name
        val startDate = setDefaultDate(room.announcements[0].startDate)
        val endDate = setDefaultDate(room.announcements[0].endDate)
        binding.labelTwo.text=startDate
        binding.labelOne.text=endDate
        binding.titleText.text =
            stripHtml(room.announcements[0].description)

    }

    // Turns "yyyy-MM-dd" into "E, dd MMM yyyy"; null input gives null, unparsable input gives ""
    @SuppressLint("SimpleDateFormat")
    fun setDefaultDate(dateText: String?): String? {
        val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        var newDate: Date? = null
        try {
            // SimpleDateFormat is lenient by default, and parse reads only a leading match, so
            // text after the date is ignored.
            newDate = if (dateText != null) sdf.parse(dateText) else null
            val sdf2: DateFormat = SimpleDateFormat("E, dd MMM yyyy", Locale.ENGLISH)
            return if (newDate != null) sdf2.format(newDate) else null
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // Reached only when parsing throws ParseException.
        return ""
    }

}
