/*
 * Fills a full-height bottom sheet with a hotel's check-in window, child and extra-bed rules and
 * policy text, all read from the detail response that HotelUtilV2 holds at the time the view is
 * created. onCreateDialog shapes the dialog window and onCreateView inflates the binding.
 * onViewCreated then writes every text through that binding, so it depends on both. Only the first
 * entry of the response's policies list is shown, and its description is rendered from HTML by
 * stripHtml.
 */
package com.mobile.oway.myapplication.hotelV2.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mobile.oway.myapplication.R
import app.ui.binding.HotelGuestPolicyBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mobile.oway.myapplication.OwayTravelApp
import com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4
import com.mobile.oway.myapplication.hotel.response.detailResponse.DetailResponse
import com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2

class HotelGuestPolicyDialogFragment :BottomSheetDialogFragment(){
    /**
     * Starts as an empty response and is replaced in onViewCreated by the shared HotelUtilV2 copy,
     * so any read before that sees only defaults.
     */
    var detailResponse = DetailResponse()
    private lateinit var binding: HotelGuestPolicyBinding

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
     * Gives the bottom close button the app's medium typeface at the button_text_size dimension.
     */
    private fun setTypeface() {
        val typefaceUtil = OwayTravelApp.getInstance()
        typefaceUtil.applyTypeface(
            binding.actionButton,
            OwayTravelApp.TypefaceStyle.Medium,
            resources.getDimension(R.dimen.button_text_size),
            OwayTravelApp.ViewType.AppCompatButton
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // set the height of the dialog to match_parent
        val bottomSheetDialog = BottomSheetDialog(
            requireActivity(),
            R.style.AppCompatDialogStyle
        )
        // Changes to the window's layout params take effect only once they are assigned back to
        // the window, which the last line of this block does after widening both dimensions.
        bottomSheetDialog.window!!.attributes.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            bottomSheetDialog.window!!.attributes = this
        }
        bottomSheetDialog.window!!.setBackgroundDrawableResource(R.color.dialog_background)
        // Deferred until the dialog is shown, when its content is in place, and then handed with
        // the host activity to FlightUtilV4.setupFullHeight.
        bottomSheetDialog.setOnShowListener(DialogInterface.OnShowListener { dialog ->
            FlightUtilV4.setupFullHeight(
                dialog as BottomSheetDialog,
                activity
            )
        })
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = HotelGuestPolicyBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTypeface()


        // The header's action button and the bottom action button both close the sheet in the same
        // way.
        binding.contentBlock.actionButton.setOnClickListener {
            dismiss()
        }

        binding.actionButton.setOnClickListener { dismiss() }
        binding.contentBlock.contentBlock.text = getString(R.string.hotel_guest_policy_title)

        // Precondition: HotelUtilV2.detailResponse must already hold this hotel's data, because
        // data and reservationHours are read below without null checks.
        detailResponse = HotelUtilV2.detailResponse

        binding.statusText.text = getString(R.string.hotel_policy_check_times_title)

        // Check-in shows the earliest arrival and checkout the latest departure, so from "14:00"
        // and to "12:00" give "After 14:00" and "Before 12:00".
        val reservationHours = detailResponse.data.reservationHours
        binding.titleView.text = "After " + reservationHours.checkin.from
        binding.captionView.text = "Before " + reservationHours.checkout.to
        if (detailResponse.data.policies != null && detailResponse.data.policies.size > 0) {
            // Only the first policy is read. When policies is null or empty, the children, adult
            // and description rows keep their layout defaults.
            if (detailResponse.data.policies[0].childAndExtraBedPolicies != null) {
                var childrenAgeFrom =
                    detailResponse.data.policies[0].childAndExtraBedPolicies.childrenAgeFrom
                var childrenAgeTo =
                    detailResponse.data.policies[0].childAndExtraBedPolicies.childrenAgeTo
                // Empty age bounds become "0" so that both the range text and the adult-age
                // arithmetic below get a number.
                if (childrenAgeFrom.length==0) {
                    childrenAgeFrom = "0"
                }
                if (childrenAgeTo.length==0) {
                    childrenAgeTo = "0"
                }
                binding.rowTextFour.text = getString(R.string.hotel_policy_children_age_range, childrenAgeFrom, childrenAgeTo)
                var msg = ""
                // childrenStayFree is matched without regard to case. A value that is neither
                // "true" nor "false" leaves msg empty, which clears the subtitle.
                if (detailResponse.data.policies[0].childAndExtraBedPolicies.childrenStayFree.equals(
                        "false", true)) {
                    msg = getString(R.string.hotel_policy_title_must_use_extra_bed)
                }

                if (detailResponse.data.policies[0].childAndExtraBedPolicies.childrenStayFree.equals("true", true)) {
                    msg = getString(R.string.hotel_policy_title_child_stay_for_free)
                }
                binding.subtitleText.text = msg


                // The adult age is one past the children's upper bound: "11" gives "12", and an
                // empty bound, turned into "0" above, gives "1". childrenAgeTo must parse as an
                // integer here.
                binding.rowTextSix.text = getString(R.string.hotel_policy_adult_age, (childrenAgeTo!!.toInt()+1).toString())

            }

            val description =
                detailResponse.data.policies[0].description
            // A null or empty description takes the hiding branch.
            if (!description.isNullOrEmpty()) {
                var desc: String = detailResponse.data.policies[0].description
                // drop anything that looks like a markup tag before rendering
                desc = Regex("\\<.*?\\>").replace(desc, "")
                // After tag removal, "<b>Pets</b> &amp; cats" becomes "Pets &amp; cats", and
                // stripHtml then turns the entity into "Pets & cats".
                binding.infoText.text = stripHtml(desc)
            } else {
                // With no description, both the heading row and the text view are hidden instead
                // of being left blank.
                binding.rowTextEight.visibility = View.GONE
                binding.infoText.visibility = View.GONE
            }
        }

    }
    /**
     * Parses HTML into styled text. On API 24 and later it uses the FROM_HTML_MODE_LEGACY flag,
     * and on older releases it uses the one-argument form, because the flagged overload does not
     * exist there.
     */
    fun stripHtml(html: String?): Spanned {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        } else Html.fromHtml(html)
    }
}
