/*
 * Carries the fields of an order-update call as a mutable bean that Gson turns into JSON, with
 * each field written under the key named in its @SerializedName. Callers fill it through the
 * setters, and the getters read it back. Nothing here validates or links the values, so any field
 * left unset stays null. Every field is also marked @Expose, so all of them are kept even when
 * Gson is built to exclude fields without @Expose.
 */
package com.mobile.oway.myapplication.hotel.request.orderUpdate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implementing Serializable lets the whole object go through Java serialization, since every field
 * here is a String or an Integer.
 */
public class OrderUpdateRequest implements Serializable {

    public String getApiKey() {
        return apiKey;
    }

    public Integer getChannelType() {
        return channelType;
    }

    public String getMerchantStatus() {
        return merchantStatus;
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

    public String getPnrNumber() {
        return pnrNumber;
    }

    public Integer getProductId() {
        return productId;
    }

    public String getSource() {
        return source;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setChannelType(Integer channelType) {
        this.channelType = channelType;
    }

    public void setMerchantStatus(String merchantStatus) {
        this.merchantStatus = merchantStatus;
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

    public void setPnrNumber(String pnrNumber) {
        this.pnrNumber = pnrNumber;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Every field is a reference type, so an unset field is null. Under Gson's default settings,
     * null fields are left out of the JSON instead of being sent as null.
     */
    @SerializedName("apiKey")
    @Expose
    private String apiKey;
    @SerializedName("channelType")
    @Expose
    private Integer channelType;
    @SerializedName("merchantStatus")
    @Expose
    private String merchantStatus;
    /**
     * orderId, productId and the two payment category ids are boxed Integer, so a caller can leave
     * them unset. Unboxing a null getter result into an int throws NullPointerException.
     */
    @SerializedName("orderId")
    @Expose
    private Integer orderId;
    @SerializedName("orderStatus")
    @Expose
    private String orderStatus;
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
    @SerializedName("pnrNumber")
    @Expose
    private String pnrNumber;
    @SerializedName("productId")
    @Expose
    private Integer productId;
    @SerializedName("source")
    @Expose
    private String source;

}
