/*
 * Shows the grand total converted into another currency once a conversion call returns. The value
 * shown is convertAmount multiplied by grandTotal. A failed call only shows its message in a long
 * Snackbar anchored to the share image.
 */
package com.mobile.oway.myapplication.hotelV2.activity

import com.google.android.material.snackbar.Snackbar
import com.mobile.oway.myapplication.model.response.currencyConverter.ConverterResponse
import app.config2.TravelHelper
import app.currency.ApiCallback
import com.mobile.oway.myapplication.R

class ConverterUsdApiCallback(
    private val convertCurrency: String,
    private val activity: HotelTravelerActivity,
    private val grandTotal: Double
) : ApiCallback<ConverterResponse> {

    override fun fail(message: String) {
        Snackbar.make(activity.binding.shareImage, message, Snackbar.LENGTH_LONG).show()
    }

    override fun success(code: Int, message: String?, convertResponse: ConverterResponse?) {
        // Only code 200 updates the total text, and any other code leaves the text as it was.
        if (code == 200) {
            // For MMK the total is labelled and formatted with that code, and every other value of
            // convertCurrency is shown and formatted as USD. For example, a convertAmount of 2.0
            // and a grandTotal of 50.0 show 100.0 formatted.
            if (convertCurrency == "MMK") {
                activity.binding.includedList.totalText.text =
                    activity.getString(R.string.total_label) + " " + convertCurrency +" "+ TravelHelper.formatPriceForCurrencyCode(convertResponse!!.convertAmount * grandTotal, convertCurrency)
            } else {
                activity.binding.includedList.totalText.text =
                    activity.getString(R.string.total_label) +  "  USD " + TravelHelper.formatPriceForCurrencyCode(convertResponse!!.convertAmount * grandTotal, "USD")
            }
        }
    }
}
