/*
 * Holds the fields of an order-update call as a plain Gson-mapped bean. Each field's
 * @SerializedName fixes its JSON key, and the object is filled through setters and read through
 * getters. Nothing validates or links the fields, so any left null are omitted from the JSON by a
 * default Gson, which does not write nulls.
 */
package com.mobile.oway.myapplication.flightV3.request.orderUpdate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateOrderRequest {

    @SerializedName("orderId")
    @Expose
    private Integer orderId;
    @SerializedName("paymentStatus")
    @Expose
    private String paymentStatus;
    /**
     * Nested list, so Gson writes it as an array of arrays: inner lists ["A1","B2"] and ["C3"]
     * become [["A1","B2"],["C3"]]. A null outer list is omitted, while an empty one is written as
     * [].
     */
    @SerializedName("pnrNumber")
    @Expose
    private List<List<String>> pnrNumber = null;
    @SerializedName("flightOrderId")
    @Expose
    private List<String> flightOrderId = null;
    @SerializedName("paydollarPRN")
    @Expose
    private String paydollarPRN;
    @SerializedName("productId")
    @Expose
    private Integer productId;
    @SerializedName("channelType")
    @Expose
    private Integer channelType;
    @SerializedName("apiKey")
    @Expose
    private String apiKey;
    @SerializedName("orderStatus")
    @Expose
    private String orderStatus;
    /**
     * This JSON key is snake_case, unlike every other key in this class. Renaming the Java field
     * leaves the wire name unchanged, but editing this annotation changes it.
     */
    @SerializedName("flight_version")
    @Expose
    private String flightVersion;
    @SerializedName("paymentCategoryId")
    @Expose
    private Integer paymentCategoryId;
    @SerializedName("paymentSubCategoryId")
    @Expose
    private Integer paymentSubCategoryId;

    public String getApiKey() {
        return apiKey;
    }

    public Integer getChannelType() {
        return channelType;
    }

    public List<String> getFlightOrderId() {
        return flightOrderId;
    }

    public String getFlightVersion() {
        return flightVersion;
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

    public List<List<String>> getPnrNumber() {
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

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show up
     * when this request is serialized.
     */
    public void setFlightOrderId(List<String> flightOrderId) {
        this.flightOrderId = flightOrderId;
    }

    public void setFlightVersion(String flightVersion) {
        this.flightVersion = flightVersion;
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

    /**
     * Also keeps the caller's reference, so the outer list and the inner lists it holds stay
     * shared with the caller.
     */
    public void setPnrNumber(List<List<String>> pnrNumber) {
        this.pnrNumber = pnrNumber;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }
}
