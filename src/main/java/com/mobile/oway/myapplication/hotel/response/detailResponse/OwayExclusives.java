/*
 * Holds the aggrementStatus, region and scope values that City, Township and the detail Data each
 * nest under their owayExclusives key.
 */
package com.mobile.oway.myapplication.hotel.response.detailResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OwayExclusives implements Serializable {
    /**
     * Package-private, unlike the other two fields, and an Integer, so an absent key leaves null.
     * Gson matches the key aggrementStatus exactly as written.
     */
    @SerializedName("aggrementStatus")
    @Expose
    Integer aggrementStatus;

    @SerializedName("region")
    @Expose
    private String region;
    @SerializedName("scope")
    @Expose
    private String scope;


    public Integer getAggrementStatus() {
        return aggrementStatus;
    }

    public String getRegion() {
        return region;
    }

    public String getScope() {
        return scope;
    }

    public void setAggrementStatus(Integer aggrementStatus) {
        this.aggrementStatus = aggrementStatus;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }
}
