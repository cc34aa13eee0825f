/*
 * Holds the inventory rate block of a confirm reply: a currency code string and a Destination
 * price breakdown, read by Gson from the currencyCode and destination keys.
 */
package com.mobile.oway.myapplication.destinationV2.response.confirm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Inventory implements Serializable {

    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    /**
     * Has the same shape as Deal's destination, so code that reads one block's prices can read the
     * other's.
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
