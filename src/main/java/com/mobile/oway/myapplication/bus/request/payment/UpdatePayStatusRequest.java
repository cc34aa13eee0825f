/*
 * Carries the three values of a pay-status update, an API key, a channel type and an order id, as
 * a Gson-mapped, Java-serializable bean filled through its setters.
 */
package com.mobile.oway.myapplication.bus.request.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdatePayStatusRequest implements Serializable {
    @Expose
    @SerializedName("apiKey")
    String apiKey;

    /**
     * Integer rather than int, so an unset channel type or order id stays null, and Gson by
     * default leaves a null key out of the JSON instead of sending 0.
     */
    @Expose
    @SerializedName("channelType")
    Integer channelType;

    @Expose
    @SerializedName("orderId")
    Integer orderId;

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
