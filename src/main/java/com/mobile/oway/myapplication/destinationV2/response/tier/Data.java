/*
 * Holds tier pricing read from JSON: an amount and a price type for the tier, and the same pair
 * for the customer tier. All four are kept as Strings, so callers must parse any number
 * themselves. The fields have no private modifier, so code in the same package can read or set
 * them directly without using the accessors.
 */
package com.mobile.oway.myapplication.destinationV2.response.tier;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Data implements Serializable {
    @SerializedName("customertierAmount")
    @Expose
    String customertierAmount;
    @SerializedName("customertierPriceType")
    @Expose
    String customertierPriceType;
    @SerializedName("tierAmount")
    @Expose
    String tierAmount;
    @SerializedName("tierPriceType")
    @Expose
    String tierPriceType;

    public String getCustomertierAmount() {
        return customertierAmount;
    }

    public String getCustomertierPriceType() {
        return customertierPriceType;
    }

    public String getTierAmount() {
        return tierAmount;
    }

    public String getTierPriceType() {
        return tierPriceType;
    }

    public void setCustomertierAmount(String customertierAmount) {
        this.customertierAmount = customertierAmount;
    }

    public void setCustomertierPriceType(String customertierPriceType) {
        this.customertierPriceType = customertierPriceType;
    }

    public void setTierAmount(String tierAmount) {
        this.tierAmount = tierAmount;
    }

    public void setTierPriceType(String tierPriceType) {
        this.tierPriceType = tierPriceType;
    }
}
