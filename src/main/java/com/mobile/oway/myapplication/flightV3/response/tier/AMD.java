/*
 * Pairs a tierAmount Double with a tierPriceType string read from the JSON keys of those names;
 * the field layout is identical to OWAYDB and TF, so all three deserialize from the same JSON
 * shape.
 */
package com.mobile.oway.myapplication.flightV3.response.tier;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AMD implements Serializable {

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
