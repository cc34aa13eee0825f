/*
 * Holds the result of a payment status update as read by Gson. Order, product, channel and payment
 * category identifiers are boxed Integers, while order status, payment status and paydollarPRN are
 * strings. Unlike the search and tier classes it is not Serializable, so Java serialization of it
 * throws NotSerializableException. Each accessor only reads or writes one field.
 */
package com.mobile.oway.myapplication.flightV3.response.updatePayStatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayResponse {

    @SerializedName("channelType")
    @Expose
    private Integer channelType;
    /**
     * Every numeric field is an Integer rather than an int, so a missing JSON key gives null, and
     * comparing with == or unboxing needs a null check first.
     */
    @SerializedName("orderId")
    @Expose
    private Integer orderId;
    @SerializedName("orderStatus")
    @Expose
    private String orderStatus;
    /**
     * The field name matches its JSON key exactly, so a rename must keep the annotation value
     * unchanged.
     */
    @SerializedName("paydollarPRN")
    @Expose
    private String paydollarPRN;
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
