/*
 * Carries the result of creating a booking: the confirmation number, the order status and a nested
 * OwayExclusive object, each filled by Gson from its matching JSON key. Nothing here checks the
 * values, and any field the response lacks stays null.
 */
package com.mobile.oway.myapplication.destinationV2.response.createBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Data implements Serializable {

    @SerializedName("confirmationNumber")
    @Expose
    private String confirmationNumber;
    /**
     * Kept as a free-form string with no set of allowed statuses enforced here, so comparisons
     * must match the response text exactly.
     */
    @SerializedName("orderStatus")
    @Expose
    private String orderStatus;
    @SerializedName("owayExclusive")
    @Expose
    private OwayExclusive owayExclusive;

    public String getConfirmationNumber() {
        return confirmationNumber;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public OwayExclusive getOwayExclusive() {
        return owayExclusive;
    }

    public void setConfirmationNumber(String confirmationNumber) {
        this.confirmationNumber = confirmationNumber;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOwayExclusive(OwayExclusive owayExclusive) {
        this.owayExclusive = owayExclusive;
    }
}
