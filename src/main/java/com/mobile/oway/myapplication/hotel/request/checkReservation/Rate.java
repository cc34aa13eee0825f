/*
 * Describes a price broken into exclusive, fees, inclusive and tax amounts, which Gson reads and
 * writes under those same keys. The boxed Double fields stay null when a key is absent, so callers
 * must null-check before arithmetic, because unboxing a null throws NullPointerException.
 */
package com.mobile.oway.myapplication.hotel.request.checkReservation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Rate implements Serializable {
    @Expose
    @SerializedName("exclusive")
    private Double exclusive;
    @Expose
    @SerializedName("fees")
    private Double fees;
    @Expose
    @SerializedName("inclusive")
    private Double inclusive;
    @Expose
    @SerializedName("tax")
    private Double tax;

    public Double getExclusive() {
        return exclusive;
    }

    public void setExclusive(Double exclusive) {
        this.exclusive = exclusive;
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

    public Double getTax() {
        return tax;
    }

    public void setTax(Double tax) {
        this.tax = tax;
    }
}
