/*
 * Holds the body of a pay-status update call: a key, a channel type and an order id, each written
 * under the JSON name in its @SerializedName. The two numbers are boxed Integers, so an unset one
 * stays null, and by default Gson leaves null fields out of the JSON it writes.
 */
package com.mobile.oway.myapplication.destinationV2.request.updatePayStatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DestinationUpdatePayStatusRequest implements Serializable {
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

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public Integer getChannelType() {
        return channelType;
    }

    public void setChannelType(Integer channelType) {
        this.channelType = channelType;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }
}
