/*
 * Holds the deal rate block of a confirm reply: a currency code string and a Destination price
 * breakdown, read by Gson from the currencyCode and destination keys.
 */
package com.mobile.oway.myapplication.destinationV2.response.confirm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Deal implements Serializable {

    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    /**
     * Uses the same Destination type as Inventory, so both rate blocks carry the same set of
     * amounts.
     */
    @SerializedName("destination")
    @Expose
    private Destination destination;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public Destination getDestination() {
        return destination;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setDestination(Destination destination) {
        this.destination = destination;
    }
}
