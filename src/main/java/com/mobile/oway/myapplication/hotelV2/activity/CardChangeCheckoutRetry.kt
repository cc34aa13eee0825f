/*
 * Runnables that the payment activity posts. They work only through the activity's public members,
 * its binding and its companion fields, and they touch views, so they must run on the main thread
 * while the activity is alive. The subclass adds no behaviour, only a distinct type.
 */
package com.mobile.oway.myapplication.hotelV2.activity

import android.view.View
import app.config2.AnalyticsEvents
import app.config2.AnalyticsLogger
import com.mobile.oway.myapplication.R

/**
 * Posted 500 ms after a checkout that carried no promo amount while a wallet option is selected:
 * re-checks the wallet balance against the new price. On an insufficient balance it shows the
 * alert and falls back to the other payment methods; the selected card ids are cleared only while
 * no payment method is shown as chosen.
 */
open class CardChangeCheckoutRetry(private val activity: HotelPaymentActivityV2) : Runnable {

    override fun run() {
        // A sufficient balance ends the run with no event, dialog or change.
        if (activity.checkAmountWallet()) return
        AnalyticsLogger.logSimpleEvent(AnalyticsEvents.insufficientBalanceEvent, AnalyticsEvents.dialogType, activity)
        activity.alertFlightDialog(
            activity,
            activity.getString(R.string.insufficientBalanceTitle),
            activity.getString(R.string.insufficientBalanceMessage),
            activity.getString(R.string.dialogButton),
            R.drawable.alert_icon, false, null
        )
        // Checking the other-payment option and unchecking both wallet radios moves the choice
        // away from the wallet.
        activity.binding.otherPaymentCheck.isChecked = true
        activity.binding.optionOneRadio.isChecked = false
        activity.binding.optionThreeRadio.isChecked = false
        if (activity.binding.emptyLayout.visibility == View.GONE) {
            // These are shared static fields, so clearing them affects every screen that reads
            // them.
            HotelPaymentActivityV2.selectedCardCategoryId = null
            HotelPaymentActivityV2.selectedCardSubCategoryId = null
        }
    }
}

/**
 * The same wallet re-check, posted after a checkout for a non-wallet card.
 */
class SignedInCheckoutRetry(activity: HotelPaymentActivityV2) : CardChangeCheckoutRetry(activity)
