/*
 * Carries one set of price figures that Gson parses from a rate reply, each held as a Double under
 * the JSON key of the same name. Deal and Inventory each hold one Bus next to their flight,
 * destination and hotel figures.
 */
package com.mobile.oway.myapplication.flightV3.response.confirm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Bus implements Serializable {

    /**
     * Double rather than double, so a key the reply omits stays null; unboxing it in arithmetic
     * throws NullPointerException, so check it before adding or comparing.
     */
    @SerializedName("adultBase")
    @Expose
    private Double adultBase;
    @SerializedName("childBase")
    @Expose
    private Double childBase;
    @SerializedName("discountAmount")
    @Expose
    private Double discountAmount;
    /**
     * Gson stores the number exactly as sent with no scaling, so 10 in the JSON becomes 10.0 here.
     */
    @SerializedName("discountPercent")
    @Expose
    private Double discountPercent;
    @SerializedName("subTotal")
    @Expose
    private Double subTotal;
    @SerializedName("taxAmount")
    @Expose
    private Double taxAmount;
    @SerializedName("tierAmount")
    @Expose
    private Double tierAmount;
    /**
     * Read as sent: nothing here recomputes it from subTotal, taxAmount or discountAmount, so it
     * keeps the reply's value even after a setter changes those fields.
     */
    @SerializedName("total")
    @Expose
    private Double total;

    public Double getAdultBase() {
        return adultBase;
    }

    public Double getChildBase() {
        return childBase;
    }

    public Double getDiscountAmount() {
        return discountAmount;
    }

    public Double getDiscountPercent() {
        return discountPercent;
    }

    public Double getSubTotal() {
        return subTotal;
    }

    public Double getTaxAmount() {
        return taxAmount;
    }

    public Double getTierAmount() {
        return tierAmount;
    }

    public Double getTotal() {
        return total;
    }

    public void setAdultBase(Double adultBase) {
        this.adultBase = adultBase;
    }

    public void setChildBase(Double childBase) {
        this.childBase = childBase;
    }

    public void setDiscountAmount(Double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setDiscountPercent(Double discountPercent) {
        this.discountPercent = discountPercent;
    }

    public void setSubTotal(Double subTotal) {
        this.subTotal = subTotal;
    }

    public void setTaxAmount(Double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setTierAmount(Double tierAmount) {
        this.tierAmount = tierAmount;
    }

    public void setTotal(Double total) {
        this.total = total;
    }
}
