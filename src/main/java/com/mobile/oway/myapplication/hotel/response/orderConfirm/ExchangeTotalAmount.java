/*
 * Carries one grand total with its currency code and rate, as Gson binds it from an entry of the
 * exchangeTotalAmount list in OrderConfirmResponse.
 */
package com.mobile.oway.myapplication.hotel.response.orderConfirm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExchangeTotalAmount implements Serializable {

    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    /**
     * The rate is kept as text while grandTotal below is a Double; nothing here converts between
     * them or applies the rate.
     */
    @SerializedName("currencyRate")
    @Expose
    private String currencyRate;
    @SerializedName("grandTotal")
    @Expose
    private Double grandTotal;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencyRate() {
        return currencyRate;
    }

    public Double getGrandTotal() {
        return grandTotal;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setCurrencyRate(String currencyRate) {
        this.currencyRate = currencyRate;
    }

    public void setGrandTotal(Double grandTotal) {
        this.grandTotal = grandTotal;
    }
}
