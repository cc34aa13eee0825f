/*
 * Holds one currency-converted total from an order-insert response, filled by Gson from the keys
 * in the SerializedName annotations; accessors only get and set.
 */
package com.mobile.oway.myapplication.hotel.response.orderInsert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExchangeTotalAmount implements Serializable {

    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    /**
     * Boxed Doubles stay null when the key is missing, so unboxing one into a double then throws
     * NullPointerException.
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
