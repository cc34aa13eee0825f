/*
 * Holds the reply to a payment status update. It uses the same keys as DestinationPayResponse
 * except amount, currencyCode and source, each mapped by Gson through @SerializedName. Every field
 * is a boxed type and stays null when its key is absent. Unlike DestinationPayResponse, this class
 * does not implement Serializable, so it cannot be put into a Bundle or Intent as a Serializable
 * extra.
 */
package com.mobile.oway.myapplication.destinationV2.response.updatePayStatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

    /**
     * Gson reads only the listed keys and ignores any other key in the JSON, such as an amount,
     * instead of raising an error.
     */
    public class PayResponse {
     @SerializedName("channelType")
     @Expose
     private Integer channelType;
     @SerializedName("orderId")
     @Expose
     private Integer orderId;
     @SerializedName("orderStatus")
     @Expose
     private String orderStatus;
     @SerializedName("paydollarPRN")
     @Expose
     private String paydollarPRN;

     /**
      * The category and subcategory ids are Integers, so a JSON value that is not a whole number
      * makes parsing of the whole response fail.
      */
     @SerializedName("paymentCategoryId")
     @Expose
     private Integer paymentCategoryId;
     @SerializedName("paymentStatus")
     @Expose
     private String paymentStatus;

     @SerializedName("paymentSubCategoryId")
     @Expose
     private Integer paymentSubCategoryId;

     @SerializedName("productId")
     @Expose
     private Integer productId;

    public Integer getChannelType() {
        return channelType;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getPaydollarPRN() {
        return paydollarPRN;
    }

    public Integer getPaymentCategoryId() {
        return paymentCategoryId;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public Integer getPaymentSubCategoryId() {
        return paymentSubCategoryId;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setChannelType(Integer channelType) {
        this.channelType = channelType;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPaydollarPRN(String paydollarPRN) {
        this.paydollarPRN = paydollarPRN;
    }

    public void setPaymentCategoryId(Integer paymentCategoryId) {
        this.paymentCategoryId = paymentCategoryId;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPaymentSubCategoryId(Integer paymentSubCategoryId) {
        this.paymentSubCategoryId = paymentSubCategoryId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }
}
