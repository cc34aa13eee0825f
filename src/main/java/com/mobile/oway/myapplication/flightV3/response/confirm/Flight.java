/*
 * Holds the flight part of a rate breakdown, which Gson parses from keys matching each field name;
 * Deal and Inventory each keep one. Its fields and accessors match Destination exactly, so code
 * reading either one can treat them alike.
 */
package com.mobile.oway.myapplication.flightV3.response.confirm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Flight implements Serializable {

    /**
     * Double wrapper: missing JSON keys leave null, and a numeric reply of 150 is stored as 150.0.
     * Unboxing a null value in arithmetic throws NullPointerException.
     */
    @SerializedName("adultBase")
    @Expose
    private Double adultBase;
    @SerializedName("childBase")
    @Expose
    private Double childBase;
    /**
     * Read from "discount" independently of discountAmount and discountPercent; no code here
     * derives one from another.
     */
    @SerializedName("discount")
    @Expose
    private Double discount;
    @SerializedName("discountAmount")
    @Expose
    private Double discountAmount;
    @SerializedName("discountPercent")
    @Expose
    private Double discountPercent;
    /**
     * Null when the reply omits "infantBase"; check it before unboxing.
     */
    @SerializedName("infantBase")
    @Expose
    private Double infantBase;
    @SerializedName("subTotal")
    @Expose
    private Double subTotal;
    @SerializedName("taxAmount")
    @Expose
    private Double taxAmount;
    /**
     * Stored as sent; nothing here relates it to the other amounts.
     */
    @SerializedName("tierAmount")
    @Expose
    private Double tierAmount;
    /**
     * Not recalculated when other setters run, so it reflects the reply unless setTotal is called.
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

    public Double getDiscount() {
        return discount;
    }

    public Double getDiscountAmount() {
        return discountAmount;
    }

    public Double getDiscountPercent() {
        return discountPercent;
    }

    public Double getInfantBase() {
        return infantBase;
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

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public void setDiscountAmount(Double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setDiscountPercent(Double discountPercent) {
        this.discountPercent = discountPercent;
    }

    public void setInfantBase(Double infantBase) {
        this.infantBase = infantBase;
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
