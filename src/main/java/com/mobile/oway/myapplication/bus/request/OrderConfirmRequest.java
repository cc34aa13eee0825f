/*
 * Names an order to confirm by its int id, along with an email flag, a channel type and an api
 * key. Each value is stored as given, either by its setter or by direct access to the public
 * field.
 */
package com.mobile.oway.myapplication.bus.request;

public class OrderConfirmRequest {

    public int orderId;
    /**
     * An int rather than a boolean, so callers may pass any value. It defaults to 0 when unset.
     */
    public int emailFlag;
    public int channelType;
    public String apiKey;

    /**
     * @return String
     */
    public String getApiKey() {
        return apiKey;
    }

    /**
     * @return int
     */
    public int getChannelType() {
        return channelType;
    }

    /**
     * @return int
     */
    public int getEmailFlag() {
        return emailFlag;
    }

    /**
     * @return int
     */
    public int getOrderId() {
        return orderId;
    }

    /**
     * @param apiKey
     */
    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    /**
     * @param channelType
     */
    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    /**
     * @param emailFlag
     */
    public void setEmailFlag(int emailFlag) {
        this.emailFlag = emailFlag;
    }

    /**
     * @param orderId
     */
    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
