/*
 * Holds the fields of an order-update body that Gson writes to or reads from JSON, with each field
 * bound to one key through @SerializedName. Callers fill it through the setters before
 * serialization. With Gson's default settings any field left null is left out of the output, so
 * only the values that were set are sent.
 */
package com.mobile.oway.myapplication.hotel.response.mtmOrderUpdate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MtmOrderUpdateRequest implements Serializable {

    @SerializedName("apiKey")
    @Expose
    private String apiKey;
    @SerializedName("authorizePayStatus")
    @Expose
    private String authorizePayStatus;
    /**
     * A boxed Integer lets an unset value stay null, so it is dropped from the JSON instead of
     * being sent as 0.
     */
    @SerializedName("channelType")
    @Expose
    private Integer channelType;
    @SerializedName("orderId")
    @Expose
    private Integer orderId;
    @SerializedName("paymentCategoryId")
    @Expose
    private Integer paymentCategoryId;
    @SerializedName("paymentSubCategoryId")
    @Expose
    private Integer paymentSubCategoryId;
    @SerializedName("status")
    @Expose
    private String status;

    public String getApiKey() {
        return apiKey;
    }

    public String getAuthorizePayStatus() {
        return authorizePayStatus;
    }

    public Integer getChannelType() {
        return channelType;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public Integer getPaymentCategoryId() {
        return paymentCategoryId;
    }

    public Integer getPaymentSubCategoryId() {
        return paymentSubCategoryId;
    }

    public String getStatus() {
        return status;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setAuthorizePayStatus(String authorizePayStatus) {
        this.authorizePayStatus = authorizePayStatus;
    }

    public void setChannelType(Integer channelType) {
        this.channelType = channelType;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public void setPaymentCategoryId(Integer paymentCategoryId) {
        this.paymentCategoryId = paymentCategoryId;
    }

    public void setPaymentSubCategoryId(Integer paymentSubCategoryId) {
        this.paymentSubCategoryId = paymentSubCategoryId;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
