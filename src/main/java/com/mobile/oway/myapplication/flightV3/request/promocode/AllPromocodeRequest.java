/*
 * Carries an API key, a channel type and a promo code in a plain holder with no Gson annotations,
 * so a JSON mapper uses the field names themselves as keys.
 */
package com.mobile.oway.myapplication.flightV3.request.promocode;

public class AllPromocodeRequest {
    private String apiKey;

    /**
     * Primitive int, so it reads 0 until setChannelType is called.
     */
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
