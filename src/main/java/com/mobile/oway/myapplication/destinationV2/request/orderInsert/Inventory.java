/*
 * Carries a price breakdown for an order as Gson-mapped JSON fields: per-passenger base fares,
 * currency, discount, tax, processing and tier amounts, plus subtotal and grand total. Nothing
 * here computes or checks how these totals relate; each value is stored and returned as set.
 */
package com.mobile.oway.myapplication.destinationV2.request.orderInsert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Inventory implements Serializable {

    /**
     * Boxed Double fields stay null until set, and Gson leaves null fields out of the JSON by
     * default, so an unset amount is absent rather than zero; unboxing a null getter result into a
     * double throws NullPointerException.
     */
    @SerializedName("adultBase")
    @Expose
    private Double adultBase;
    @SerializedName("childBase")
    @Expose
    private Double childBase;
    /**
     * Free-form currency text; nothing checks it against the amounts or against any list of codes.
     */
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    /**
     * Amount and percent are separate fields with no link in code, so setting one leaves the other
     * unchanged.
     */
    @SerializedName("discountAmount")
    @Expose
    private Double discountAmount;
    @SerializedName("discountPercent")
    @Expose
    private Double discountPercent;
    /**
     * Amounts are binary floating point, so sums built from them can drift, for example 0.1 + 0.2
     * gives 0.30000000000000004; Gson also throws on NaN or infinite values unless its instance is
     * set to allow special floating-point values.
     */
    @SerializedName("grandTotal")
    @Expose
    private Double grandTotal;
    @SerializedName("infantBase")
    @Expose
    private Double infantBase;
    @SerializedName("paymentProcessingAmount")
    @Expose
    private Double paymentProcessingAmount;
    @SerializedName("paymentProcessingFee")
    @Expose
    private Double paymentProcessingFee;
    @SerializedName("subTotal")
    @Expose
    private Double subTotal;
    @SerializedName("taxAmount")
    @Expose
    private Double taxAmount;
    /**
     * Whether a percent field holds 5 or 0.05 for five percent is not fixed by this class.
     */
    @SerializedName("taxPercent")
    @Expose
    private Double taxPercent;
    @SerializedName("tierAmount")
    @Expose
    private Double tierAmount;

    public Double getAdultBase() {
        return adultBase;
    }

    public Double getChildBase() {
        return childBase;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public Double getDiscountAmount() {
        return discountAmount;
    }

    public Double getDiscountPercent() {
        return discountPercent;
    }

    public Double getGrandTotal() {
        return grandTotal;
    }

    public Double getInfantBase() {
        return infantBase;
    }

    public Double getPaymentProcessingAmount() {
        return paymentProcessingAmount;
    }

    public Double getPaymentProcessingFee() {
        return paymentProcessingFee;
    }

    public Double getSubTotal() {
        return subTotal;
    }

    public Double getTaxAmount() {
        return taxAmount;
    }

    public Double getTaxPercent() {
        return taxPercent;
    }

    public Double getTierAmount() {
        return tierAmount;
    }

    public void setAdultBase(Double adultBase) {
        this.adultBase = adultBase;
    }

    public void setChildBase(Double childBase) {
        this.childBase = childBase;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setDiscountAmount(Double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setDiscountPercent(Double discountPercent) {
        this.discountPercent = discountPercent;
    }

    public void setGrandTotal(Double grandTotal) {
        this.grandTotal = grandTotal;
    }

    public void setInfantBase(Double infantBase) {
        this.infantBase = infantBase;
    }

    public void setPaymentProcessingAmount(Double paymentProcessingAmount) {
        this.paymentProcessingAmount = paymentProcessingAmount;
    }

    public void setPaymentProcessingFee(Double paymentProcessingFee) {
        this.paymentProcessingFee = paymentProcessingFee;
    }

    public void setSubTotal(Double subTotal) {
        this.subTotal = subTotal;
    }

    public void setTaxAmount(Double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setTaxPercent(Double taxPercent) {
        this.taxPercent = taxPercent;
    }

    public void setTierAmount(Double tierAmount) {
        this.tierAmount = tierAmount;
    }
}
