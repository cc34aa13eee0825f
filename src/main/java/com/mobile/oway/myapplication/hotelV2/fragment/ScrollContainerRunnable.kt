/*
 * Scrolls the guest dialog's scroll container to x 0, y 2000 pixels when run.
 */
package com.mobile.oway.myapplication.hotelV2.fragment

internal class ScrollContainerRunnable(private val fragment: HotelEditGuestDialogFragment) :
    Runnable {

    override fun run() {
        fragment.binding.scrollContainer.scrollTo(0, 2000)
    }

}
