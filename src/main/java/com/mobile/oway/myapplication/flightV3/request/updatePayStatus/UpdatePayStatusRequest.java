/*
 * Holds the three values Gson writes out as a JSON body under the keys channelType, orderId and
 * apiKey; the setters fill it in before serialization.
 */
package com.mobile.oway.myapplication.flightV3.request.updatePayStatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdatePayStatusRequest implements Serializable {
    /**
     * Integer rather than int, so a field left unset stays null, and Gson by default omits null
     * fields instead of writing 0.
     */
    @SerializedName("channelType")
    @Expose
    Integer channelType;
    @SerializedName("orderId")
    @Expose
    Integer orderId;
    @SerializedName("apiKey")
    @Expose
    String apiKey;

    public String getApiKey() {
        return apiKey;
    }

    public Integer getChannelType() {
        return channelType;
    }

    public Integer getOrderId() {
        return orderId;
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
}
