/*
 * Serializable holder of five strings for tier data, with plain accessors. It has no Gson
 * annotations, so any reflective mapper uses the field names as written.
 */
package com.mobile.oway.myapplication.flightV3.request;

import java.io.Serializable;

public class TierRequest implements Serializable
{
    String apiKey;
    String productType;
    String regionType;
    /**
     * Capitalized unlike its siblings, so a reflective mapper would use RequestUserId as the key.
     */
    String RequestUserId;
    String userType;

    public String getApiKey() {
        return apiKey;
    }

    public String getProductType() {
        return productType;
    }

    public String getRegionType() {
        return regionType;
    }

    public String getRequestUserId() {
        return RequestUserId;
    }

    public String getUserType() {
        return userType;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setRegionType(String regionType) {
        this.regionType = regionType;
    }

    /**
     * No this. is needed because the lowercase parameter does not shadow the capitalized field.
     */
    public void setRequestUserId(String requestUserId) {
        RequestUserId = requestUserId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
