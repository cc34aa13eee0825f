/*
 * Carries the payment choice of a booking request as three values written by Gson under their
 * @SerializedName keys. The fields are package-private, so classes in this package can read or set
 * them directly as well as through the accessors.
 */
package com.mobile.oway.myapplication.hotel.request.createBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Payment implements Serializable {
    @Expose
    @SerializedName("authorizePayStatus")
    String authorizePayStatus;

    @Expose
    @SerializedName("paymentCategoryId")
    Integer paymentCategoryId;

    @Expose
    @SerializedName("paymentSubCategoryId")
    Integer paymentSubCategoryId;

    public String getAuthorizePayStatus() {
        return authorizePayStatus;
    }

    public Integer getPaymentCategoryId() {
        return paymentCategoryId;
    }

    public Integer getPaymentSubCategoryId() {
        return paymentSubCategoryId;
    }

    public void setAuthorizePayStatus(String authorizePayStatus) {
        this.authorizePayStatus = authorizePayStatus;
    }

    public void setPaymentCategoryId(Integer paymentCategoryId) {
        this.paymentCategoryId = paymentCategoryId;
    }

    public void setPaymentSubCategoryId(Integer paymentSubCategoryId) {
        this.paymentSubCategoryId = paymentSubCategoryId;
    }
}
