/*
 * Shows a full-height bottom sheet that explains paying at a shop. It has a close button, a button
 * that only dismisses the sheet, and a button that picks the first shop item as the payment
 * method. The shop items live in the fragment arguments and the hosting activity serves as the
 * context, so a sheet that the fragment manager recreates can rebuild its view from them. Picking
 * the item writes its name into three shared PAYMENT_NAME fields, then reports the item to a
 * PaymentMethodListener and closes the sheet.
 */
package com.mobile.oway.myapplication.flightV4.fragment

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import app.adapter.PaymentMethodAdapter
import app.config2.AnalyticsEvents
import app.config2.AnalyticsLogger
import com.mobile.oway.myapplication.R
import app.ui.binding.DetailScreenBinding

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mobile.oway.myapplication.OwayTravelApp
import com.mobile.oway.myapplication.flightV3.fragment.MenuBottomSheetFragment
import com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4
import com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.GroupPaymentMethodInfo

import api.FlightSearchState2

import com.bumptech.glide.load.engine.DiskCacheStrategy

class PayAtShopBottomSheetFragment() : MenuBottomSheetFragment() {

    /**
     * Callers pass the payment screen that shows the sheet and its shop items. The items are kept
     * in the arguments and mContext is that screen, so a sheet that the fragment manager rebuilds
     * (after a rotation) has both again.
     */
    constructor(mContext: Context, subCategories: List<GroupPaymentMethodInfo.Items>) : this() {
        // The list is copied into an ArrayList because putSerializable needs a Serializable value.
        // The key must match the one that the subCategories getter reads.
        arguments = Bundle().apply { putSerializable("subCategories", ArrayList(subCategories)) }
    }

    /**
     * This is valid only while the fragment is attached, because requireActivity throws otherwise.
     * Every use below happens during view setup or a click.
     */
    val mContext: Context get() = requireActivity()
    /**
     * The list is read back from the arguments on each access. A sheet built with the no-argument
     * constructor has no arguments, so reading the list there throws.
     */
    @Suppress("UNCHECKED_CAST")
    val subCategories get() = requireArguments().getSerializable("subCategories") as List<GroupPaymentMethodInfo.Items>

    /**
     * The listener is not stored in the arguments, so a recreated sheet starts with null here and
     * cardChange falls back to the hosting activity.
     */
    private var mPaymentCardSelection: PaymentMethodAdapter.PaymentMethodListener? = null
    private lateinit var binding:DetailScreenBinding

    fun setPaymentCardSelection(listener: PaymentMethodAdapter.PaymentMethodListener?) {
        mPaymentCardSelection = listener
    }


    /**
     * The three PAYMENT_NAME fields are written before any listener call. The listener then
     * receives five calls in the order shown, and only after that is the sheet dismissed.
     */
    private fun cardChange(data: GroupPaymentMethodInfo.Items) {
        FlightSearchState2.PAYMENT_NAME = data.name
        FlightUtilV4.PAYMENT_NAME = data.name
        HotelUtilV2.PAYMENT_NAME = data.name

        // Callers set the payment screen as the listener; a rebuilt sheet reports to that screen.
        if (mPaymentCardSelection == null) mPaymentCardSelection = activity as PaymentMethodAdapter.PaymentMethodListener
        mPaymentCardSelection!!.getCategoryId(data.categoryId.toInt())
        mPaymentCardSelection!!.getSubCategoryId(data.subCategoryId.toInt())
        // The same two ids that were passed separately on the lines above are passed again here,
        // together.
        mPaymentCardSelection!!.callCardDetailAPI(data.categoryId.toInt(),data.subCategoryId.toInt())
        mPaymentCardSelection!!.getGroupOfPaymentName(data.groupOfPayment)
        mPaymentCardSelection!!.setPaymentEditData(data)

        dismiss()
    }

    /**
     * The window is stretched to match its parent in both directions. The full-height setup is
     * left to the show listener, so it runs on the dialog once it is on screen.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireActivity(), R.style.bottomSheetDialogTheme)
        val window = bottomSheetDialog.window
        val layoutParams = window!!.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        bottomSheetDialog.window!!.attributes = layoutParams
        bottomSheetDialog.window!!.setBackgroundDrawableResource(R.color.dialogBackground)
        bottomSheetDialog.setOnShowListener(DialogInterface.OnShowListener { dialog: DialogInterface ->
            FlightUtilV4.setupFullHeight(dialog as BottomSheetDialog, activity)
        })
        return bottomSheetDialog
    }

    /**
     * This reads binding, so it must run after onCreateView has assigned it, which is why
     * onViewCreated calls it first.
     */
    private fun setTypeface() {

        OwayTravelApp.getInstance()!!.applyTypeface(
            binding.firstButton,
            OwayTravelApp.TypefaceStyle.Medium, resources.getDimension(R.dimen.buttonTextSize) ,
            OwayTravelApp.ViewType.AppCompatButton
        )

        OwayTravelApp.getInstance()!!.applyTypeface(
            binding.secondButton,
            OwayTravelApp.TypefaceStyle.Medium, resources.getDimension(R.dimen.buttonTextSize) ,
            OwayTravelApp.ViewType.AppCompatButton
        )

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The lateinit binding is assigned only here, so any use of it before onCreateView throws.
        binding = DetailScreenBinding.inflate(inflater, container, false)
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTypeface()

        binding.footer.closeButton.setOnClickListener { view1: View? -> dismiss() }

        binding.firstButton.setOnClickListener{ view1: View? -> dismiss() }

        binding.footer.titleText.text = getString(R.string.payAtShopTitle)

        binding.secondText.text = stripHtml(getString(R.string.payAtShopDescription))

        val url = "https://static.travel.example/icon/pay-at-shops.png"

        // DiskCacheStrategy.ALL keeps the image on disk, while skipMemoryCache makes each new view
        // load it from that disk cache instead of from memory.
        Glide.with(mContext)
            .load(url)
            .fitCenter()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(true)
            .into(binding.image)

        // Log the pop-up event for the payment screen that opened this sheet
        if (mContext.javaClass.name.contains("FlightPaymentActivityV4")) {
            AnalyticsLogger.logEvent(
                AnalyticsEvents.eventClosePopUp,
                AnalyticsEvents.flightCheckoutSelectPaymentScreen,
                AnalyticsEvents.popUpParam,
                mContext
            )
        } else if (mContext.javaClass.name.contains("HotelPaymentActivityV2")) {
            AnalyticsLogger.logEvent(
                AnalyticsEvents.eventClosePopUp,
                AnalyticsEvents.hotelCheckoutSelectPaymentScreen,
                AnalyticsEvents.popUpParam,
                mContext
            )
        }

        // Only the first item is ever offered. If the list is empty, the click throws
        // IndexOutOfBoundsException.
        binding.secondButton.setOnClickListener { cardChange(subCategories[0]) }
    }

}
