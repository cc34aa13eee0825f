/*
 * Carries one currency entry of a booking total: a currency code, a rate and a grand total. Gson
 * fills each from the key named in its annotation and leaves it null when the key is absent.
 */
package com.mobile.oway.myapplication.flightV3.response.confirmBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExchangeTotalAmount implements Serializable {

@Expose
@SerializedName("currencyCode")
private String currencyCode;
/**
 * The rate and total both come straight from the JSON; nothing here multiplies one by the other.
 */
@Expose
@SerializedName("currencyRate")
private Double currencyRate;
@Expose
@SerializedName("grandTotal")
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
