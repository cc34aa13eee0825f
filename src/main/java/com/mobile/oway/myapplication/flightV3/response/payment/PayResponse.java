/*
 * Holds the payment reply decoded by Gson, with each field filled from the JSON key given in its
 * @SerializedName. Unlike the order and booking response types, this class does not implement
 * Serializable, so it cannot be written with Java serialization or passed where a Serializable is
 * required.
 */
package com.mobile.oway.myapplication.flightV3.response.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayResponse {

    @SerializedName("amount")
    @Expose
    private Double amount;
    @SerializedName("channelType")
    @Expose
    private Integer channelType;
    @SerializedName("currencyCode")
    @Expose
    private String currencyCodeString;
    @SerializedName("orderId")
    @Expose
    private Integer orderId;
    /**
     * orderStatus and paymentStatus are plain strings, and no set of allowed values is checked on
     * decode.
     */
    @SerializedName("orderStatus")
    @Expose
    private String orderStatus;
    /**
     * Package-private, unlike its neighbours, so code in the same package can reach it without the
     * accessors.
     */
    @SerializedName("paydollarPRN")
    @Expose
    String paydollarPRN;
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
    /**
     * A single string here, while the order and booking responses decode source as a list of
     * strings; a JSON array under this key makes Gson fail to decode this class.
     */
    @SerializedName("source")
    @Expose
    private String source;

    public Double getAmount() {
        return amount;
    }

    public Integer getChannelType() {
        return channelType;
    }

    public String getCurrencyCodeString() {
        return currencyCodeString;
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

    public String getSource() {
        return source;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setChannelType(Integer channelType) {
        this.channelType = channelType;
    }

    public void setCurrencyCodeString(String currencyCodeString) {
        this.currencyCodeString = currencyCodeString;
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

    public void setSource(String source) {
        this.source = source;
    }
}
