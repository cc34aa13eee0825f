/*
 * Builds the JSON body for updating an existing order, carrying orderId and pnrNumber together
 * with order and payment status strings, the paydollarPRN value and payment category ids. Fields
 * are plain Gson-mapped values set by the caller, with no checks, defaults or link between them.
 */
package com.mobile.oway.myapplication.destinationV2.request.orderUpdate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DestinationUpdateOrderRequest implements Serializable {

    @SerializedName("apiKey")
    @Expose
    private String apiKey;
    @SerializedName("channelType")
    @Expose
    private Integer channelType;
    /**
     * A null orderId is left out of default Gson output, so the body then has no orderId key at
     * all.
     */
    @SerializedName("orderId")
    @Expose
    private Integer orderId;
    /**
     * Statuses are free-form strings; nothing here restricts them to a known set or keeps
     * orderStatus and paymentStatus consistent with each other.
     */
    @SerializedName("orderStatus")
    @Expose
    private String orderStatus;
    /**
     * Mapped to the JSON key paydollarPRN exactly, with the same capitalisation, so renaming the
     * field alone leaves the wire format unchanged.
     */
    @SerializedName("paydollarPRN")
    @Expose
    private String paydollarPRN;
    /**
     * Category and subcategory ids are sent independently; nothing checks that the subcategory
     * belongs to the category.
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
    @SerializedName("pnrNumber")
    @Expose
    private String pnrNumber;
    @SerializedName("productId")
    @Expose
    private Integer productId;

    public String getApiKey() {
        return apiKey;
    }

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

    public String getPnrNumber() {
        return pnrNumber;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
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

    public void setPnrNumber(String pnrNumber) {
        this.pnrNumber = pnrNumber;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }
}
