/*
 * Holds tierAmount and tierPriceType as plain strings, unlike the Double amount in AMD, OWAYDB and
 * TF, so Gson reads a JSON number here as its text and callers must parse the amount themselves.
 */
package com.mobile.oway.myapplication.flightV3.response.tier;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TierData implements Serializable {

    @SerializedName("tierAmount")
    @Expose
    String tierAmount;
    @SerializedName("tierPriceType")
    @Expose
    String tierPriceType;

    public String getTierAmount() {
        return tierAmount;
    }

    public String getTierPriceType() {
        return tierPriceType;
    }

    public void setTierAmount(String tierAmount) {
        this.tierAmount = tierAmount;
    }

    public void setTierPriceType(String tierPriceType) {
        this.tierPriceType = tierPriceType;
    }
}
