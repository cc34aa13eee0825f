/*
 * Mirrors Deal field for field as the inventory side of a rate, so a Rates entry holds two priced
 * views read from the same currencyCode, subTotal, taxAmount and tier keys.
 */
package com.mobile.oway.myapplication.flightV3.response.prepareBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.oway.myapplication.flightV3.response.search.Tier;

import java.io.Serializable;

public class Inventory implements Serializable {

    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    /**
     * Null when the key is absent, so any sum over subTotal and taxAmount needs a null check
     * first.
     */
    @SerializedName("subTotal")
    @Expose
    private Double subTotal;
    @SerializedName("taxAmount")
    @Expose
    private Double taxAmount;
    /**
     * As a non-transient field, the Tier instance must be serializable at run time or writing an
     * Inventory throws NotSerializableException.
     */
    @SerializedName("tier")
    @Expose
    private Tier tier;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public Double getSubTotal() {
        return subTotal;
    }

    public Double getTaxAmount() {
        return taxAmount;
    }

    public Tier getTier() {
        return tier;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setSubTotal(Double subTotal) {
        this.subTotal = subTotal;
    }

    public void setTaxAmount(Double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setTier(Tier tier) {
        this.tier = tier;
    }

}
