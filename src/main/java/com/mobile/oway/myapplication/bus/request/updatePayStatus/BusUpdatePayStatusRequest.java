/*
 * Holds the same three keys as the payment package's UpdatePayStatusRequest, apiKey, channelType
 * and orderId, with the same getters and setters, so either class produces the same JSON shape.
 */
package com.mobile.oway.myapplication.bus.request.updatePayStatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BusUpdatePayStatusRequest implements Serializable {

    @SerializedName("apiKey")
    @Expose
    String apiKey;
    @SerializedName("channelType")
    @Expose
    Integer channelType;
    @SerializedName("orderId")
    @Expose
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
