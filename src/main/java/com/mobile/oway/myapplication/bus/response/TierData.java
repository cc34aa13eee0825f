/*
 * Holds tier pricing as strings in three pairs: a price type and amount for the tier, the same
 * pair for the customer tier, and a plain type and amount pair. Each pair starts as "%" and "0.0".
 * The customer pair is read from the JSON keys customertierPriceType and customertierAmount. Each
 * customer field has two getter and two setter spellings that reach the same field.
 */
package com.mobile.oway.myapplication.bus.response;

import com.google.gson.annotations.SerializedName;

public class TierData {
    private String tierPriceType = "%";
    /**
     * The amount is kept as text and callers must parse it; the default "0.0" parses to 0.0 with
     * Double.parseDouble.
     */
    private String tierAmount = "0.0";

    @SerializedName("customertierPriceType")
    private String customerTierPriceType = "%";
    @SerializedName("customertierAmount")
    private String customerTierAmount = "0.0";

    public String type = "%";
    public String amount = "0.0";

    public String getAmount() {
        return amount;
    }

    public String getCustomerTierAmount() {
        return customerTierAmount;
    }

    public String getCustomerTierPriceType() {
        return customerTierPriceType;
    }

    /**
     * Returns the same field as getCustomerTierAmount; only the capitalization of the method name
     * differs.
     */
    public String getCustomertierAmount() {
        return customerTierAmount;
    }

    public String getCustomertierPriceType() {
        return customerTierPriceType;
    }

    public String getTierAmount() {
        return tierAmount;
    }

    public String getTierPriceType() {
        return tierPriceType;
    }

    public String getType() {
        return type;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCustomerTierAmount(String customerTierAmount) {
        this.customerTierAmount = customerTierAmount;
    }

    public void setCustomerTierPriceType(String customerTierPriceType) {
        this.customerTierPriceType = customerTierPriceType;
    }

    public void setCustomertierAmount(String customerTierAmount) {
        this.customerTierAmount = customerTierAmount;
    }

    public void setCustomertierPriceType(String customerTierPriceType) {
        this.customerTierPriceType = customerTierPriceType;
    }

    public void setTierAmount(String tierAmount) {
        this.tierAmount = tierAmount;
    }

    public void setTierPriceType(String tierPriceType) {
        this.tierPriceType = tierPriceType;
    }

    public void setType(String type) {
        this.type = type;
    }
}
