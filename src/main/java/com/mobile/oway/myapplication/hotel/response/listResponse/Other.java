/*
 * Gson maps the four amounts from their keys. All are boxed Double, so each stays null when
 * missing and must be checked before arithmetic. Nothing here computes inclusive from the others
 * or checks that exclusive plus tax plus fees equals it: the values are kept as sent.
 */
package com.mobile.oway.myapplication.hotel.response.listResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Provider prices of a rate: without tax, tax, fees and with tax.
 */
public class Other implements Serializable {
    @SerializedName("exclusive")
    @Expose
    private Double exclusive;
    @SerializedName("tax")
    @Expose
    private Double tax;
    @SerializedName("fees")
    @Expose
    private Double fees;
    @SerializedName("inclusive")
    @Expose
    private Double inclusive;

    public Double getExclusive() {
        return exclusive;
    }

    public void setExclusive(Double exclusive) {
        this.exclusive = exclusive;
    }

    public Double getTax() {
        return tax;
    }

    public void setTax(Double tax) {
        this.tax = tax;
    }

    public Double getFees() {
        return fees;
    }

    public void setFees(Double fees) {
        this.fees = fees;
    }

    public Double getInclusive() {
        return inclusive;
    }

    public void setInclusive(Double inclusive) {
        this.inclusive = inclusive;
    }
}
