/*
 * Gson holder of a currency code and two amounts, a subtotal and a grand total. The amounts are
 * Doubles, so they may be null, and binary floating point can show values such as
 * 0.30000000000000004, so format them before display.
 */
package com.mobile.oway.myapplication.destinationV2.response.list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Totals of a tour rate.
 */
public class Inventory implements Serializable {
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    /**
     * Nothing here derives grandTotal from subTotal; both come straight from the reply.
     */
    @SerializedName("subTotal")
    @Expose
    private Double subTotal;
    @SerializedName("grandTotal")
    @Expose
    private Double grandTotal;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public Double getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(Double subTotal) {
        this.subTotal = subTotal;
    }

    public Double getGrandTotal() {
        return grandTotal;
    }

    public void setGrandTotal(Double grandTotal) {
        this.grandTotal = grandTotal;
    }
}
