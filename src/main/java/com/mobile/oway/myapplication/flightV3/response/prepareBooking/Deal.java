/*
 * Holds the deal side of a rate: subtotal, tax and currency plus a Tier decoded from the nested
 * tier object, all filled by Gson from the matching JSON keys.
 */
package com.mobile.oway.myapplication.flightV3.response.prepareBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.oway.myapplication.flightV3.response.search.Tier;

import java.io.Serializable;

public class Deal implements Serializable {

    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    /**
     * subTotal and taxAmount are kept apart, and nothing here adds them into a total.
     */
    @SerializedName("subTotal")
    @Expose
    private Double subTotal;
    @SerializedName("taxAmount")
    @Expose
    private Double taxAmount;
    /**
     * Java serialization of a Deal succeeds only if the Tier instance is itself serializable,
     * since this field is not transient.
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
