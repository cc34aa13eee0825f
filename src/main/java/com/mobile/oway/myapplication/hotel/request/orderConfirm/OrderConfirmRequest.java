/*
 * Carries the four values of the order confirmation call, which Gson writes under their JSON keys.
 * Every field starts null, and with Gson's default settings unset fields are left out.
 */
package com.mobile.oway.myapplication.hotel.request.orderConfirm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Confirms a paid hotel order; emailFlag 1 asks the server to mail the voucher.
 */
public class OrderConfirmRequest implements Serializable {
    @SerializedName("apiKey")
    @Expose
    private String apiKey;
    /**
     * channelType is a number whose allowed values are not defined in this class.
     */
    @SerializedName("channelType")
    @Expose
    private Integer channelType;
    @SerializedName("orderId")
    @Expose
    private Integer orderId;
    /**
     * Values other than 1 are not interpreted here; the field is passed through exactly as set.
     */
    @SerializedName("emailFlag")
    @Expose
    private Integer emailFlag;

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

    public Integer getEmailFlag() {
        return emailFlag;
    }

    public void setEmailFlag(Integer emailFlag) {
        this.emailFlag = emailFlag;
    }
}
