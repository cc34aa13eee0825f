/*
 * Carries a payment result mapped by Gson from JSON with the same keys as BusPayResponse, apart
 * from currencyCode, amount and source, which this type does not declare and Gson therefore skips
 * when parsing. Its accessors pass values through unchanged, and the boxed fields stay null for
 * keys the payload omits. Unlike BusPayResponse it does not implement Serializable, so it cannot
 * go through Java serialization as it stands.
 */
package com.mobile.oway.myapplication.bus.response.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayResponse {

    /**
     * Each key string must match the JSON exactly; Gson ignores payload keys with no matching
     * field and leaves fields without a matching key null.
     */
    @SerializedName("orderId")
    @Expose
    private Integer orderId;
    @SerializedName("orderStatus")
    @Expose
    private String orderStatus;
    /**
     * Kept as a String, so the value is passed on exactly as received, with no numeric parsing.
     */
    @SerializedName("paydollarPRN")
    @Expose
    private String paydollarPRN;
    @SerializedName("productId")
    @Expose
    private Integer productId;
    @SerializedName("paymentCategoryId")
    @Expose
    private Integer paymentCategoryId;
    @SerializedName("paymentSubCategoryId")
    @Expose
    private Integer paymentSubCategoryId;
    @SerializedName("paymentStatus")
    @Expose
    private String paymentStatus;
    @SerializedName("channelType")
    @Expose
    private Integer channelType;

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
