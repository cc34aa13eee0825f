/*
 * Has the same two fields as AMD and OWAYDB, tierAmount as Double and tierPriceType as String,
 * filled by Gson from keys of those names; the getters and setters only read and write them.
 */
package com.mobile.oway.myapplication.flightV3.response.tier;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TF implements Serializable{

    @SerializedName("tierAmount")
    @Expose
    private Double tierAmount;
    @SerializedName("tierPriceType")
    @Expose
    private String tierPriceType;

    public Double getTierAmount() {
        return tierAmount;
    }

    public String getTierPriceType() {
        return tierPriceType;
    }

    public void setTierAmount(Double tierAmount) {
        this.tierAmount = tierAmount;
    }

    public void setTierPriceType(String tierPriceType) {
        this.tierPriceType = tierPriceType;
    }
}
