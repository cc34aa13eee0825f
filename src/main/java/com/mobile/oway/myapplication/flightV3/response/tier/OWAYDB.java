/*
 * Holds tierAmount as a boxed Double and tierPriceType as a string, from the JSON keys of those
 * names. A missing key leaves null, so callers that unbox the amount must check it first.
 */
package com.mobile.oway.myapplication.flightV3.response.tier;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OWAYDB implements Serializable {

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
