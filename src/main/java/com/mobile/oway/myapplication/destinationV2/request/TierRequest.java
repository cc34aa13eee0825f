/*
 * Holds an API key, product, region, user and user type values as a Serializable object, with
 * boxed, nullable fields for the two numeric values.
 */
package com.mobile.oway.myapplication.destinationV2.request;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes it, and older serialized forms then no longer read back.
 */
public class TierRequest implements Serializable {
    private String apiKey;
    private Integer productType;
    private String regionType;
    private String RequestUserId;
    private Integer userType;

    public String getApiKey() {
        return apiKey;
    }

    public Integer getProductType() {
        return productType;
    }

    public String getRegionType() {
        return regionType;
    }

    public String getRequestUserId() {
        return RequestUserId;
    }

    public Integer getUserType() {
        return userType;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setProductType(Integer productType) {
        this.productType = productType;
    }

    public void setRegionType(String regionType) {
        this.regionType = regionType;
    }

    public void setRequestUserId(String requestUserId) {
        // Assigns without this. because the field RequestUserId and the parameter requestUserId
        // differ in case and so do not shadow each other.
        RequestUserId = requestUserId;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }
}
