/*
 * Carries a total and its currency code decoded by Gson; grandTotal is declared after the
 * accessors, which changes nothing for decoding or serialization since Gson matches on the field
 * and its SerializedName key.
 */
package com.mobile.oway.myapplication.flightV3.response.orderInsert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OriginalTotalAmount implements Serializable {

    @SerializedName("currencyCode")
    @Expose
    String currencyCode;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public Double getGrandTotal() {
        return grandTotal;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setGrandTotal(Double grandTotal) {
        this.grandTotal = grandTotal;
    }

    @SerializedName("grandTotal")
    @Expose
    Double grandTotal;

}
