/*
 * Holds a currency code, a conversion rate and a grand total, each mapped by Gson to the JSON key
 * of the same name.
 */
package com.mobile.oway.myapplication.bus.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExchangeTotalAmount implements Serializable {
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;

    /**
     * Double wrappers rather than double, so a missing rate or total stays null, and unboxing one
     * into a double then throws NullPointerException.
     */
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
