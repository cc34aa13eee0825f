/*
 * Pairs a subtotal amount with a currency id in a small Serializable holder that Gson writes under
 * the keys subTotalAmount and currencyID.
 */
package com.mobile.oway.myapplication.destinationV2.request.promocode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubTotal implements Serializable{

    @SerializedName("subTotalAmount")
    @Expose
    private Double subTotalAmount;
    @SerializedName("currencyID")
    @Expose
    private Integer currencyID;

    /**
     * This is the only constructor and it takes both values, so both must be supplied at creation;
     * either may be null, and the setters can change them later.
     */
    public SubTotal(Double subTotalAmount, Integer currencyID) {
        super();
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
