/*
 * A click listener that dismisses the bottom sheet dialog it was built with, whichever view is
 * clicked.
 */
package com.mobile.oway.myapplication.hotelV2.fragment

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog

internal class BottomSheetDismissListener(private val bottomSheetDialog: BottomSheetDialog) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        bottomSheetDialog.dismiss()
    }
}
