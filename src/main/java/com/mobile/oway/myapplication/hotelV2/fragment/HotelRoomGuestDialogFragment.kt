/*
 * Shows a full-height bottom sheet where the user steps room, adult and child counts up and down,
 * picks an age for each child, and gets the counts back on Apply. The counts are read from the
 * arguments' array and changed in place by decreaseTraveller and increaseTraveller. After each
 * step, the click handler redraws that counter's minus and plus icons against the picker limits.
 * Child ages are a list of ChildAgeObject that grows and shrinks at its end with the child count.
 * The list is shared through HotelUtilV2 and edited through a second dialog whose callback
 * replaces one entry; on Apply it is written back and the listener receives the counts.
 */
package com.mobile.oway.myapplication.hotelV2.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.config2.AnalyticsEvents
import app.config2.AnalyticsLogger
import app.ui.binding.MainLayoutBinding
import com.mobile.oway.myapplication.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mobile.oway.myapplication.OwayTravelApp
import com.mobile.oway.myapplication.flightV3.fragment.MenuBottomSheetFragment
import com.mobile.oway.myapplication.hotelV2.adapter.HotelChildAgeAdapter
import com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2
import com.mobile.oway.myapplication.hotelV2.model.ChildAgeObject
import com.mobile.oway.myapplication.utils.NumberPickerTextView

// traveller holds the room, adult and child counts, in that order
class HotelRoomGuestDialogFragment() : MenuBottomSheetFragment(), HotelChildAgeAdapter.ItemClickListener, HotelSelectChildAgeDialogFragment.GetChildAgeListener, View.OnClickListener {

    /**
     * Callers pass their own counts array. It is kept in the arguments, so a dialog that the
     * fragment manager rebuilds (after a rotation) shows the counts again.
     */
    constructor(traveller: IntArray) : this() {
        arguments = Bundle().apply { putIntArray("traveller", traveller) }
    }

    /**
     * Read from the arguments on each access rather than cached, so it can only be used once the
     * arguments are set; the !! throws if the key is missing.
     */
    private val traveller get() = requireArguments().getIntArray("traveller")!!
    private lateinit var binding: MainLayoutBinding
    /**
     * Row index of the child whose age dialog was opened last, set in onItemClickListener.
     */
    private var childPosition = 0
    private lateinit var childAgeAdapter: HotelChildAgeAdapter
    private lateinit var roomGuestClickListener: RoomGuestClickListener
    /**
     * Ages in child order, one entry per child, added and removed only at the end by
     * setChildAgeCount.
     */
    var childAgeList: ArrayList<ChildAgeObject> = ArrayList()
    /**
     * Labels offered by the age picker, appended in onViewCreated for ages 2 to 12.
     */
    var selectChildAgeList: ArrayList<String> = ArrayList()
    /**
     * Keeps the binding that onViewCreated, setTypeface, onClick and setChildAgeCount all read, so
     * none of them may run before this.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MainLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val linearLayoutManager = LinearLayoutManager(context)
        binding.run {
            // Picker limits are 9 rooms, 36 adults and 9 children. The plus handlers compare
            // against them through getMaxValue, so changing them moves both where the plus icons
            // grey out and where increaseTraveller stops.
            tvRoom.maxValue = 9
            tvAdult.maxValue = 36
            tvChild.maxValue = 9
            tvRoom.setValue(traveller[0])
            tvAdult.setValue(traveller[1])
            tvChild.setValue(traveller[2])
            // The age list is read from HotelUtilV2 and written back after setTypeface, so
            // reopening the dialog shows the ages chosen earlier. A dialog rebuilt after a rotation
            // takes its saved copy instead, and hands it back on a change or Apply, since the
            // search form rebuilt with it empties the shared list.
            childAgeList = savedInstanceState?.getSerializable("childAgeList") as ArrayList<ChildAgeObject>? ?: HotelUtilV2.childAgeObjectArrayList
            setTypeface()
            if (savedInstanceState == null) HotelUtilV2.childAgeObjectArrayList = childAgeList
            itemList.layoutManager = linearLayoutManager
            childAgeAdapter = HotelChildAgeAdapter(childAgeList, context)
            childAgeAdapter.setonItemClickListener(this@HotelRoomGuestDialogFragment)
            itemList.adapter = childAgeAdapter
            // The age list and its header show only when there is at least one entry;
            // setChildAgeCount repeats this check after every add or remove.
            if (childAgeList.size > 0) {
                itemList.visibility = View.VISIBLE
                labelThree.setVisibility(View.VISIBLE)
            } else {
                itemList.visibility = View.GONE
                labelThree.setVisibility(View.GONE)
            }
            // date runs 1 to 11 and date+1 is formatted, so 11 labels are added, for ages 2
            // through 12.
            for (date in 1..11) {
                selectChildAgeList.add(getString(R.string.filter_child_age, date+1))
            }
            // Resets the shared selected age to the age-2 label, the same default that
            // setChildAgeCount gives a new child.
            HotelUtilV2.SelectChildAge = getString(R.string.filter_child_age, 2)
            // Initial icon states. A minus is disabled at its floor, which is 1 for adults and
            // rooms and 0 for children, and a plus is disabled at the picker's max; onClick
            // applies the same rules after each step.
            if (tvAdult.getVaule() == 1) {
                deleteButton.setImageResource(R.drawable.ic_minus_disabled)
            } else {
                deleteButton.setImageResource(R.drawable.ic_minus_enabled)
            }
            if (tvChild.getVaule() > 0) {
                shareButton.setImageResource(R.drawable.ic_minus_enabled)
            } else {
                shareButton.setImageResource(R.drawable.ic_minus_disabled)
            }
            if (tvRoom.getVaule() == 1) {
                menuButton.setImageResource(R.drawable.ic_minus_disabled)
            } else {
                menuButton.setImageResource(R.drawable.ic_minus_enabled)
            }
            if (tvAdult.getVaule() == tvAdult.getMaxValue()) {
                closeButton.setImageResource(R.drawable.ic_plus_disabled)
            } else {
                closeButton.setImageResource(R.drawable.ic_plus_enabled)
            }
            if (tvChild.getVaule() != tvChild.getMaxValue()) {
                backButton.setImageResource(R.drawable.ic_plus_enabled)
            } else {
                backButton.setImageResource(R.drawable.ic_plus_disabled)
            }
            if (tvRoom.getVaule() != tvRoom.getMaxValue()) {
                nextButton.setImageResource(R.drawable.ic_plus_enabled)
            } else {
                nextButton.setImageResource(R.drawable.ic_plus_disabled)
            }
            // Each of these views goes to onClick, which tells them apart by view id; Apply has
            // its own handler below.
            fieldsLayout.setOnClickListener(this@HotelRoomGuestDialogFragment)
            footerLayout.setOnClickListener(this@HotelRoomGuestDialogFragment)
            sectionLayout.setOnClickListener(this@HotelRoomGuestDialogFragment)
            closeButton.setOnClickListener(this@HotelRoomGuestDialogFragment)
            backButton.setOnClickListener(this@HotelRoomGuestDialogFragment)
            nextButton.setOnClickListener(this@HotelRoomGuestDialogFragment)
            icon.setOnClickListener(this@HotelRoomGuestDialogFragment)
            negativeButton.setOnClickListener(this@HotelRoomGuestDialogFragment)
            positiveButton.setOnClickListener {
                AnalyticsLogger.trackEvent(
                    AnalyticsEvents.eventApplyClick,
                    AnalyticsEvents.roomGuestInfoPopUpScreen,
                    AnalyticsEvents.popUpParam,
                    context
                )
                dismiss()
                // Callers set the search form as the listener; a rebuilt dialog reports to the form
                // shown with it.
                if (!::roomGuestClickListener.isInitialized) roomGuestClickListener = parentFragmentManager.fragments.first { it is RoomGuestClickListener } as RoomGuestClickListener
                // Makes the shared list match what this dialog shows, including a list restored
                // from saved state, at the moment the counts are reported.
                HotelUtilV2.childAgeObjectArrayList = childAgeList
                // Reports the counts array as edited by the plus and minus handlers.
                roomGuestClickListener.roomGuestClick(traveller)
            }
        }
    }

    // A copy of the ages: childAgeList is the shared HotelUtilV2 list, which a search form rebuilt
    // after a rotation empties in place.
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("childAgeList", ArrayList(childAgeList))
    }

    /**
     * Gives each label and both buttons a bold, medium or regular face and a size from dimension
     * resources through the app instance; labelThree is passed as the button view type, while the
     * other labels use the text view type.
     */
    private fun setTypeface() {
        val owayApplication = OwayTravelApp.getInstance()
        val boldStyle = OwayTravelApp.TypefaceStyle.Bold
        val mediumStyle = OwayTravelApp.TypefaceStyle.Medium
        val regularStyle = OwayTravelApp.TypefaceStyle.Regular
        val viewType = OwayTravelApp.ViewType.TextView
        val appCompatButton = OwayTravelApp.ViewType.AppCompatButton
        binding.run {
            owayApplication.applyTypeface(labelSix, boldStyle, resources.getDimension(R.dimen.text_medium), viewType)
            owayApplication.applyTypeface(titleText, mediumStyle, resources.getDimension(R.dimen.text_xlarge), viewType)
            owayApplication.applyTypeface(summaryText, mediumStyle, resources.getDimension(R.dimen.text_xlarge), viewType)
            owayApplication.applyTypeface(captionText, mediumStyle, resources.getDimension(R.dimen.text_xlarge), viewType)
            owayApplication.applyTypeface(subtitleText, regularStyle, resources.getDimension(R.dimen.text_small), viewType)
            owayApplication.applyTypeface(detailText, regularStyle, resources.getDimension(R.dimen.text_small), viewType)
            owayApplication.applyTypeface(negativeButton, mediumStyle, resources.getDimension(R.dimen.text_small), appCompatButton)
            owayApplication.applyTypeface(positiveButton, mediumStyle, resources.getDimension(R.dimen.text_small), appCompatButton)
            owayApplication.applyTypeface(labelFour, regularStyle, resources.getDimension(R.dimen.text_regular), viewType)
            owayApplication.applyTypeface(labelFive, regularStyle, resources.getDimension(R.dimen.text_regular), viewType)
            owayApplication.applyTypeface(labelThree, mediumStyle, resources.getDimension(R.dimen.text_small), appCompatButton)
        }
    }

    /**
     * Called by the age adapter when a child row is tapped. Stores the row, then opens the age
     * picker with the 2 to 12 labels and that child's entry; the picker answers through
     * getChildAgeData.
     */
    override fun onItemClickListener(childPosition: Int, childAgeObject: ChildAgeObject) {
        this.childPosition = childPosition
        val dialogFragment = HotelSelectChildAgeDialogFragment(selectChildAgeList, childAgeObject)
        dialogFragment.setChildAgeListener(this)
        val transection = requireActivity().supportFragmentManager
        dialogFragment.show(transection, dialogFragment.tag)
    }

    /**
     * Age picker callback. The returned object replaces the entry at index childAgeObject.id, so
     * an id of 3 overwrites the fourth row and an id outside the list throws. The shared selected
     * age, the shared list and the adapter are then refreshed.
     */
    override fun getChildAgeData(position: Int, age: String, childAgeObject: ChildAgeObject) {
        HotelUtilV2.SelectChildAge = age
        childAgeList[childAgeObject.id] = childAgeObject
        HotelUtilV2.childAgeObjectArrayList = childAgeList
        childAgeAdapter.setData(childAgeList)
    }

    /**
     * Handles every minus, plus, cancel and close click, matched by view id. Each counter branch
     * changes traveller through decreaseTraveller or increaseTraveller and then recomputes that
     * counter's icons. A plus icon is only re-enabled by a minus, and only disabled by a plus.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.btn_adult_minus) {
            // Adults never drop below 1. At 1 the value is set to 1 again and decreaseTraveller,
            // whose own floor is 0, is skipped.
            if (traveller[1] == 1) {
                binding.tvAdult.setValue(1)
                traveller[1] = 1
            } else {
                decreaseTraveller(1, binding.tvAdult, traveller[1])
            }
            if (binding.tvAdult.getVaule() == 1) {
                binding.deleteButton.setImageResource(R.drawable.ic_minus_disabled)
            } else {
                binding.deleteButton.setImageResource(R.drawable.ic_minus_enabled)
            }
            if (binding.tvAdult.getVaule() < binding.tvAdult.getMaxValue()) {
                binding.closeButton.setImageResource(R.drawable.ic_plus_enabled)
            }
        } else if (view.id == R.id.btn_child_minus) {
            // Children may reach 0, where decreaseTraveller's guard stops them. Each press also
            // makes setChildAgeCount drop the last age entry, or nothing when the list is empty.
            val childCount = traveller[2]
            decreaseTraveller(2, binding.tvChild, childCount)
            if (!(binding.tvChild.getVaule() == 0)) {
                binding.shareButton.setImageResource(R.drawable.ic_minus_enabled)
            } else {
                binding.shareButton.setImageResource(R.drawable.ic_minus_disabled)
            }
            if (binding.tvChild.getVaule() < binding.tvChild.getMaxValue()) {
                binding.backButton.setImageResource(R.drawable.ic_plus_enabled)
            }
            setChildAgeCount(true)
        } else if (view.id == R.id.btn_room_minus) {
            // Rooms share the adults' floor of 1.
            if (traveller[0] == 1) {
                binding.tvRoom.setValue(1)
                traveller[0] = 1
            } else {
                decreaseTraveller(0, binding.tvRoom, traveller[0])
            }
            if (binding.tvRoom.getVaule() == 1) {
                binding.menuButton.setImageResource(R.drawable.ic_minus_disabled)
            } else {
                binding.menuButton.setImageResource(R.drawable.ic_minus_enabled)
            }
            if (binding.tvRoom.getVaule() < binding.tvRoom.getMaxValue()) {
                binding.nextButton.setImageResource(R.drawable.ic_plus_enabled)
            }
        } else if (view.id == R.id.btn_adult_plus) {
            val adultCount = traveller[1]
            // Example: 35 adults become 36, equal to the max, so the plus icon is disabled below;
            // pressing again at 36 leaves traveller at 36.
            increaseTraveller(1, binding.tvAdult, adultCount)
            if (binding.tvAdult.getVaule() > 1) {
                binding.deleteButton.setImageResource(R.drawable.ic_minus_enabled)
            } else {
                binding.deleteButton.setImageResource(R.drawable.ic_minus_disabled)
            }
            if (binding.tvAdult.getVaule() >= binding.tvAdult.getMaxValue()) {
                binding.closeButton.setImageResource(R.drawable.ic_plus_disabled)
            }
        } else if (view.id == R.id.btn_child_plus) {
            val childCount = traveller[2]
            increaseTraveller(2, binding.tvChild, childCount)
            if (binding.tvChild.getVaule() > 0) {
                binding.shareButton.setImageResource(R.drawable.ic_minus_enabled)
            } else {
                binding.shareButton.setImageResource(R.drawable.ic_minus_disabled)
            }
            if (binding.tvChild.getVaule() >= binding.tvChild.getMaxValue()) {
                binding.backButton.setImageResource(R.drawable.ic_plus_disabled)
            }
            // childCount is the value before the press, so an age entry is added only while the
            // count could still rise; at 9 children, another press adds no tenth entry.
            if (childCount != binding.tvChild.getMaxValue()) {
                setChildAgeCount(false)
            }
        } else if (view.id == R.id.btn_room_plus) {
            val guestCount = traveller[0]
            increaseTraveller(0, binding.tvRoom, guestCount)
            if (binding.tvRoom.getVaule() > 1) {
                binding.menuButton.setImageResource(R.drawable.ic_minus_enabled)
            } else {
                binding.menuButton.setImageResource(R.drawable.ic_minus_disabled)
            }
            if (binding.tvRoom.getVaule() >= binding.tvRoom.getMaxValue()) {
                binding.nextButton.setImageResource(R.drawable.ic_plus_disabled)
            }
        } else if (view.id == R.id.btn_cancel) {
            // Cancel and close each log their own event and dismiss without calling the listener.
            // Age changes already reached the shared list through setChildAgeCount and
            // getChildAgeData.
            AnalyticsLogger.trackEvent(AnalyticsEvents.eventCancelClick, AnalyticsEvents.roomGuestInfoPopUpScreen, AnalyticsEvents.popUpParam, context)
            dismiss()
        } else if (view.id == R.id.iv_close) {
            AnalyticsLogger.trackEvent(AnalyticsEvents.eventClosePopUp, AnalyticsEvents.roomGuestInfoPopUpScreen, AnalyticsEvents.popUpParam, context)
            dismiss()
        }
    }

    /**
     * Lowers the count by one when it is above 0 and stores the result in both traveller and the
     * picker; value is the caller's current traveller entry. Any higher floor, such as 1 for rooms
     * and adults, is enforced by onClick before the call.
     */
    private fun decreaseTraveller(index: Int, pickerTextView: NumberPickerTextView, value: Int) {
        var value = value
        if (value > 0) {
            value--
            traveller[index] = value
            pickerTextView.setValue(value)
        }
        pickerTextView.setValue(value)
    }

    /**
     * Raises the count by one only while the result stays within the picker's max. With a max of
     * 9, a count of 8 becomes 9 and is stored in traveller, while a count of 9 leaves traveller
     * unchanged.
     */
    private fun increaseTraveller(index: Int, pickerTextView: NumberPickerTextView, value: Int) {
        val newValue = value + 1
        if (newValue <= pickerTextView.getMaxValue()) {
            traveller[index] = newValue
            pickerTextView.setValue(newValue)
        }
        pickerTextView.setValue(newValue)
    }

    /**
     * Sets the receiver of the Apply result. When it was never set, as for a dialog rebuilt by the
     * fragment manager, Apply looks for a RoomGuestClickListener among the parent manager's
     * fragments instead.
     */
    fun setRoomGuestClickListener(listener: RoomGuestClickListener) {
        this.roomGuestClickListener = listener
    }

    /**
     * Keeps the age list in step with the child count: isRemove drops the last entry, otherwise
     * one is appended. The adapter, the shared HotelUtilV2 list and the visibility of the list and
     * its header are then refreshed.
     */
    private fun setChildAgeCount(isRemove: Boolean) {
        if (isRemove) {
            if (childAgeList.size > 0) childAgeList.removeAt(childAgeList.size - 1)
        } else {
            val postion = childAgeList.size
            // The first argument and the number in the name both take the size before adding. An
            // empty list gets 0 and "Child 0"; a list of two gets 2 and "Child 2". The age-2 label
            // and the 2 match the default set in onViewCreated.
            childAgeList.add(ChildAgeObject(childAgeList.size, "Child $postion", getString(R.string.filter_child_age, 2), 2))
        }
        childAgeAdapter.setData(childAgeList)
        // Reassigning keeps HotelUtilV2 pointing at this dialog's list, including one restored
        // from saved state.
        HotelUtilV2.childAgeObjectArrayList = childAgeList
        if (HotelUtilV2.childAgeObjectArrayList.size > 0) {
            binding.itemList.visibility = View.VISIBLE
            binding.labelThree.visibility = View.VISIBLE
        } else {
            binding.itemList.visibility = View.GONE
            binding.labelThree.visibility = View.GONE
        }
    }

    /**
     * Builds a bottom sheet dialog whose window fills the screen and uses the dialog background
     * color. Once it is shown, the sheet itself is set to full height and expanded, rather than
     * left at the behavior's default state.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireActivity(), R.style.BottomSheetDialogStyle)
        val attributes = dialog.window?.attributes
        // window is nullable; the !! assumes the dialog already has a window here and throws if it
        // does not.
        attributes!!.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog.window!!.attributes = attributes
        dialog.window!!.setBackgroundDrawableResource(R.color.dialog_background)
        dialog.setOnShowListener { dialogInterface: DialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            // The sheet is looked up by the Material library's design_bottom_sheet id only in the
            // show listener, once the dialog's views exist; if it is not found, the sheet keeps
            // its default height and state.
            val bottomSheet = bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                setupFullHeight(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    /**
     * Setting MATCH_PARENT on the sheet's own layout params makes it fill its parent instead of
     * sizing to its content.
     */
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    /**
     * Receives the room, adult and child counts when Apply is pressed. The receiver is the
     * listener passed to setRoomGuestClickListener, or else the first fragment of the parent
     * manager that implements this interface.
     */
    interface RoomGuestClickListener {
        fun roomGuestClick(traveller: IntArray)
    }
}
