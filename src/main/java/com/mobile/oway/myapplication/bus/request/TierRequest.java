/*
 * Carries the lookup values for a tier query: api key, region type, requesting user id, user type
 * and product type. All are strings held in private fields behind plain getters and setters.
 */
package com.mobile.oway.myapplication.bus.request;

import com.google.gson.annotations.SerializedName;

public class TierRequest {

    // tier valus
    private String apiKey;
    private String regionType;
    /**
     * Gson writes and reads this field under the exact JSON key "RequestUserId", whatever field
     * naming policy is set. The other fields follow the Gson naming settings in use.
     */
    @SerializedName("RequestUserId")
    private String RequestUserId;
    private String userType;
    private String productType;


    /**
     * @return String
     */
    public String getApiKey() {
        return apiKey;
    }

    /**
     * @return String
     */
    public String getProductType() {
        return productType;
    }

    /**
     * @return String
     */
    public String getRegionType() {
        return regionType;
    }

    /**
     * @return String
     */
    public String getRequestUserId() {
        return RequestUserId;
    }

    /**
     * @return String
     */
    public String getUserType() {
        return userType;
    }

    /**
     * @param apiKey
     */
    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    /**
     * @param productType
     */
    public void setProductType(String productType) {
        this.productType = productType;
    }

    /**
     * @param regionType
     */
    public void setRegionType(String regionType) {
        this.regionType = regionType;
    }

    /**
     * @param requestUserId
     */
    public void setRequestUserId(String requestUserId) {
        // No "this." is needed because the parameter starts with a lowercase r and so does not
        // shadow the field.
        RequestUserId = requestUserId;
    }

    /**
     * @param userType
     */
    public void setUserType(String userType) {
        this.userType = userType;
    }
}
