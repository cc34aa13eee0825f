/*
 * Holds one tier adjustment for a tour confirm request, as an amount and a type string that are
 * written to JSON under "amount" and "type".
 */
package com.mobile.oway.myapplication.destinationV2.request.confirm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The tier adjustment sent with a tour confirm request.
 */
public class Tier implements Serializable {
    /**
     * The amount is a primitive double, so an amount that was never set is written as 0.0 rather
     * than left out.
     */
    @SerializedName("amount")
    @Expose
    private double amount;
    @SerializedName("type")
    @Expose
    private String type;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
