/*
 * Carries the four fields of an insurance order confirmation request, each marked @Expose with a
 * matching JSON name, so all four are written even when Gson keeps only exposed fields.
 */
package com.mobile.oway.myapplication.insurance.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InsuranceOrderConfirmRequest implements Serializable {

    @Expose
    @SerializedName("apiKey")
    String apiKey;
    @Expose
    @SerializedName("channelType")
    Integer channelType;

    /**
     * Boxed Integer, so null when unset, and then left out under Gson's default settings.
     */
    @Expose
    @SerializedName("emailFlag")
    Integer emailFlag;
    @Expose
    @SerializedName("orderId")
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
