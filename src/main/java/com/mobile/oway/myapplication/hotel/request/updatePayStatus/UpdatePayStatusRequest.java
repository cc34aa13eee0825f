/*
 * Carries apiKey, channelType and orderId for a payment-status update as a mutable bean that Gson
 * serializes under the same key names.
 */
package com.mobile.oway.myapplication.hotel.request.updatePayStatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdatePayStatusRequest implements Serializable {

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

    @SerializedName("apiKey")
    @Expose
    String apiKey;

    /**
     * channelType and orderId are boxed Integer, so they stay null until set. Unboxing a null
     * getter result into an int throws NullPointerException.
     */
    @SerializedName("channelType")
    @Expose
    Integer channelType;

    @SerializedName("orderId")
    @Expose
    Integer orderId;
}
