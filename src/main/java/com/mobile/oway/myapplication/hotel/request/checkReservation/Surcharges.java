/*
 * Mirrors the four keys of Rate (exclusive, fees, inclusive and tax) but stores each as a String,
 * so a surcharge amount must be parsed before any arithmetic. Room holds a list of these, one
 * object per surcharge entry, and a default Gson leaves a null field out of its output.
 */
package com.mobile.oway.myapplication.hotel.request.checkReservation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Surcharges implements Serializable {
    @Expose
    @SerializedName("exclusive")
    private String exclusive;
    @Expose
    @SerializedName("fees")
    private String fees;
    @Expose
    @SerializedName("inclusive")
    private String inclusive;
    @Expose
    @SerializedName("tax")
    private String tax;

    public String getExclusive() {
        return exclusive;
    }

    public void setExclusive(String exclusive) {
        this.exclusive = exclusive;
    }

    public String getFees() {
        return fees;
    }

    public void setFees(String fees) {
        this.fees = fees;
    }

    public String getInclusive() {
        return inclusive;
    }

    public void setInclusive(String inclusive) {
        this.inclusive = inclusive;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }
}
