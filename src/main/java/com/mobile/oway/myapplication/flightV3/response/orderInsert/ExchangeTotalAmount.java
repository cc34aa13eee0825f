/*
 * Holds one currency's view of an order total, decoded by Gson from the JSON keys currencyCode,
 * currencyRate and grandTotal. Gson fills the fields directly, so the accessors only read or
 * replace them.
 */
package com.mobile.oway.myapplication.flightV3.response.orderInsert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExchangeTotalAmount implements Serializable {

    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    @SerializedName("currencyRate")
    @Expose
    private Double currencyRate;
    @SerializedName("grandTotal")
    @Expose
    private Double grandTotal;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public Double getCurrencyRate() {
        return currencyRate;
    }

    public Double getGrandTotal() {
        return grandTotal;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setCurrencyRate(Double currencyRate) {
        this.currencyRate = currencyRate;
    }

    public void setGrandTotal(Double grandTotal) {
        this.grandTotal = grandTotal;
    }
}
