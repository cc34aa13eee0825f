/*
 * Holds a flight fare breakdown parsed by Gson, one field per JSON key named in @SerializedName,
 * with getters and setters that just read and write the fields. Unlike Deal, every amount is a
 * boxed Double, so an absent or JSON null key gives null rather than 0.0.
 */
package com.mobile.oway.myapplication.paymentV2.response.allCheckouts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Flight implements Serializable {
    /**
     * Each Double here may be null. Assigning a getter result to a double, or doing arithmetic on
     * it, unboxes it and throws NullPointerException, so test for null or supply a default first.
     */
    @SerializedName("adultBase")
    @Expose
    private Double adultBase;
    @SerializedName("childBase")
    @Expose
    private Double childBase;
    /**
     * discount is its own key beside discountAmount and discountPercent; the class neither derives
     * one from another nor checks that they agree.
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
    @SerializedName("infantBase")
    @Expose
    private Double infantBase;
    /**
     * subTotal, taxAmount, tierAmount and total are stored exactly as sent, and no code here adds
     * them up, so any change to how they relate has to happen outside this class.
     */
    @SerializedName("subTotal")
    @Expose
    private Double subTotal;
    @SerializedName("taxAmount")
    @Expose
    private Double taxAmount;
    @SerializedName("tierAmount")
    @Expose
    private Double tierAmount;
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
