/*
 * Gson holder of one currency's order total: the currency code, its rate and the grand total.
 * Nothing here multiplies or checks them, so the total is read as sent, not derived from the rate.
 */
package com.mobile.oway.myapplication.destinationV2.response.orderInsert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An order total in one currency.
 */
public class ExchangeTotalAmount implements Serializable {
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    /**
     * A boxed Double, so a missing rate is null and unboxing it throws.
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

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public Double getCurrencyRate() {
        return currencyRate;
    }

    public void setCurrencyRate(Double currencyRate) {
        this.currencyRate = currencyRate;
    }

    public Double getGrandTotal() {
        return grandTotal;
    }

    public void setGrandTotal(Double grandTotal) {
        this.grandTotal = grandTotal;
    }
}
