/*
 * Holds the strings sent to complete a booking: api key, confirmation number, end-user browser, IP
 * and origin, and an order status. Callers fill it through the setters, and Gson writes each field
 * as a JSON property named by its SerializedName annotation.
 */
package com.mobile.oway.myapplication.destinationV2.request.completeBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DestinationCompleteBookingRequest {

    /**
     * The fields have no access modifier, so other classes in this package can read or write them
     * without the setters. Expose only takes effect when the Gson instance is built to exclude
     * fields that lack it; otherwise every field is serialized anyway.
     */
    @SerializedName("apiKey")
    @Expose
    String apiKey;

    @SerializedName("confirmationNumber")
    @Expose
    String confirmationNumber;

    @SerializedName("endUserBrowser")
    @Expose
    String endUserBrowser;

    @SerializedName("endUserIp")
    @Expose
    String endUserIp;

    @SerializedName("endUserOrigin")
    @Expose
    String endUserOrigin;

    /**
     * orderStatus is a free String, and nothing in this class limits which values it may take.
     */
    @SerializedName("orderStatus")
    @Expose
    String orderStatus;

    public String getApiKey() {
        return apiKey;
    }

    public String getConfirmationNumber() {
        return confirmationNumber;
    }

    public String getEndUserBrowser() {
        return endUserBrowser;
    }

    public String getEndUserIp() {
        return endUserIp;
    }

    public String getEndUserOrigin() {
        return endUserOrigin;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setConfirmationNumber(String confirmationNumber) {
        this.confirmationNumber = confirmationNumber;
    }

    public void setEndUserBrowser(String endUserBrowser) {
        this.endUserBrowser = endUserBrowser;
    }

    public void setEndUserIp(String endUserIp) {
        this.endUserIp = endUserIp;
    }

    public void setEndUserOrigin(String endUserOrigin) {
        this.endUserOrigin = endUserOrigin;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }
}
