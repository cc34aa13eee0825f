/*
 * Bundles a promo code with the api key and a numeric channel type for a promo-code check. The
 * public fields and their getters and setters all touch the same three values, with no validation.
 */
package com.mobile.oway.myapplication.bus.request;

public class CheckPromoCodeRequest {

    public String promoCode;
    public String apiKey;
    /**
     * Defaults to 0 when never set.
     */
    public int channelType;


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
     * @return String
     */
    public String getPromoCode() {
        return promoCode;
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
     * @param promoCode
     */
    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }
}
