/*
 * Carries apiKey, channelType and promoCode with no Gson annotations, so default Gson uses the
 * field names as JSON keys; channelType is a primitive int and is sent as 0 when never set.
 */
package com.mobile.oway.myapplication.destinationV2.request.promocode;

public class DestinationAllPromocodeRequest {
    private String apiKey;
    private int channelType;
    private String promoCode;

    public String getApiKey() {
        return apiKey;
    }

    public int getChannelType() {
        return channelType;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }
}
