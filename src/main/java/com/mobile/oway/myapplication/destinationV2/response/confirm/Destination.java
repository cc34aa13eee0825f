/*
 * Holds the price breakdown of one rate block: base amounts per adult, child and infant, a
 * discount given both as an amount and as a percent, a subtotal, tax, a tier amount and a total.
 * Gson fills each value from its matching JSON key. None of these values is computed or checked
 * against another here, so the figures are exactly as the reply sent them. Deal and Inventory both
 * use this type.
 */
package com.mobile.oway.myapplication.destinationV2.response.confirm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Destination implements Serializable {

    /**
     * Every amount is a boxed Double, so a key absent from the JSON gives null rather than 0.0,
     * and unboxing that null throws NullPointerException.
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
     * Stored apart from discountAmount; nothing here derives either value from the other.
     */
    @SerializedName("discountPercent")
    @Expose
    private Double discountPercent;
    @SerializedName("infantBase")
    @Expose
    private Double infantBase;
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
     * Taken as sent, not recomputed from subTotal, taxAmount or discountAmount.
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
