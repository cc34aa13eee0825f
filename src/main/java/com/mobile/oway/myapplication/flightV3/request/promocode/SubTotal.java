/*
 * Pairs an amount with a currency ID in a Gson-mapped bean; the only constructor needs both
 * values, and the setters can change either later.
 */
package com.mobile.oway.myapplication.flightV3.request.promocode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubTotal implements Serializable {

    @SerializedName("currencyID")
    @Expose
    private Integer currencyID;
    @SerializedName("subTotalAmount")
    @Expose
    private Double subTotalAmount;

    /**
     * Arguments come amount first, then currency ID, the reverse of the field order: new
     * SubTotal(250.0, 2) stores 250.0 as subTotalAmount and 2 as currencyID.
     */
    public SubTotal(Double subTotalAmount, Integer currencyID) {
        this.subTotalAmount = subTotalAmount;
        this.currencyID = currencyID;
    }

    public Integer getCurrencyID() {
        return currencyID;
    }

    public Double getSubTotalAmount() {
        return subTotalAmount;
    }

    public void setCurrencyID(Integer currencyID) {
        this.currencyID = currencyID;
    }

    public void setSubTotalAmount(Double subTotalAmount) {
        this.subTotalAmount = subTotalAmount;
    }
}
