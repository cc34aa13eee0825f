/*
 * Carries the api key, channel type, email flag and order id for a confirm-booking call as a Gson
 * model. Its four fields are String or Integer, both of which are Serializable, so Java
 * serialization of an instance needs nothing more.
 */
package com.mobile.oway.myapplication.destinationV2.request.confirmBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DestinationConfirmBookingRequest implements Serializable {

    @SerializedName("apiKey")
    @Expose
    String apiKey;

    @SerializedName("channelType")
    @Expose
    Integer channelType;

    /**
     * emailFlag is an Integer rather than a boolean, so the JSON carries a number; this class does
     * not fix which numbers mean what.
     */
    @SerializedName("emailFlag")
    @Expose
    Integer emailFlag;

    /**
     * orderId is boxed, so a missing id stays null and is dropped from default Gson output instead
     * of being sent as 0.
     */
    @SerializedName("orderId")
    @Expose
    Integer orderId;

    public String getApiKey() {
        return apiKey;
    }

    public Integer getChannelType() {
        return channelType;
    }

    public Integer getEmailFlag() {
        return emailFlag;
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

    public void setEmailFlag(Integer emailFlag) {
        this.emailFlag = emailFlag;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }
}
