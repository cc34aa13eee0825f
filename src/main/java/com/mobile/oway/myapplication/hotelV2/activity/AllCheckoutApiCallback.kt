/*
 * Handles the reply to a checkout request made from the hotel traveler screen. On failure it hides
 * the loading dialog and shows the message in a long toast. On success it may fill the insurance
 * price, stores the response in HotelUtilV2, asks the activity to refresh its price popup and
 * totals, and hides the dialog last.
 */
package com.mobile.oway.myapplication.hotelV2.activity

import android.widget.Toast
import com.google.gson.Gson
import com.mobile.oway.myapplication.OwayTravelApp
import com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.AllCheckOutRequest
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.FlightCheckoutResponse
import app.config2.TravelHelper
import app.currency.ApiCallback

class AllCheckoutApiCallback(
    private val request: AllCheckOutRequest,
    private val activity: HotelTravelerActivity
) : ApiCallback<FlightCheckoutResponse> {

    override fun fail(message: String) {
        activity.hideLoadingDialog(activity)
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }

    override fun success(code: Int, message: String, response: FlightCheckoutResponse) {
        if (OwayTravelApp.isTrackingDisabled()) {
            TravelHelper.logLongMessage(Gson().toJson(response), "checkout response=")
        }

        // The insurance price is written only when the request carried insurance info. The text is
        // the detail request's currency code, a space, and the deal's insurance amount formatted
        // for that code.
        if(request.insuranceInfo != null){
            activity.binding.includedFlight.priceText.text =
                HotelUtilV2.detailRequest.currency + " " + TravelHelper.formatPriceForCurrencyCode(response.rates.deal.insuranceAmount, HotelUtilV2.detailRequest.currency)
        }

        // The response is stored before the activity calls below, so anything that reads
        // HotelUtilV2.mAllCheckoutResponse during them sees this reply.
        HotelUtilV2.mAllCheckoutResponse = (response)
        activity.setPricePopupData()
        activity.calculatePrices(response)
        activity.hideLoadingDialog(activity)
    }

}
