/*
 * Groups one set of fares by passenger type (adult, child and infant) with a currency code and a
 * Total, as Gson reads them from the "deal" object of a Rate. Inventory has exactly the same
 * fields and keys, so code that reads one can read the other the same way.
 */
package com.mobile.oway.myapplication.flightV3.response.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Deal implements Serializable {

    @SerializedName("adult")
    @Expose
    private Adult adult;
    @SerializedName("child")
    @Expose
    private Child child;
    /**
     * This currency code belongs to the deal; FlightSearchResponse has its own top-level
     * currencyCode, and nothing here ties the two together.
     */
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    @SerializedName("infant")
    @Expose
    private Infant infant;
    @SerializedName("total")
    @Expose
    private Total total;

    public Adult getAdult() {
        return adult;
    }

    public Child getChild() {
        return child;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public Infant getInfant() {
        return infant;
    }

    public Total getTotal() {
        return total;
    }

    public void setAdult(Adult adult) {
        this.adult = adult;
    }

    public void setChild(Child child) {
        this.child = child;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setInfant(Infant infant) {
        this.infant = infant;
    }

    public void setTotal(Total total) {
        this.total = total;
    }

}
