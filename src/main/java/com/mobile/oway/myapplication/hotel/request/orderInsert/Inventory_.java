/*
 * Holds the price breakdown for one booked hotel stay as a Gson-mapped bean. It covers the base
 * amount, discount, extra-bed charges, tax, payment processing and tier values, each a nullable
 * Double read and written only through its getter and setter. No figure is computed from another
 * here, so a discount percent and a discount amount, for example, can disagree unless the caller
 * keeps them in step.
 */
package com.mobile.oway.myapplication.hotel.request.orderInsert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Inventory_ implements Serializable {

    /**
     * Every value is a boxed Double, so an unset figure is null and is left out of default Gson
     * output. Doing arithmetic on a getter result without first checking for null throws
     * NullPointerException.
     */
    @SerializedName("amount")
    @Expose
    private Double amount;
    @SerializedName("discountAmount")
    @Expose
    private Double discountAmount;
    @SerializedName("discountPercent")
    @Expose
    private Double discountPercent;
    @SerializedName("extraBedAmount")
    @Expose
    private Double extraBedAmount;
    @SerializedName("extraBedTaxAmount")
    @Expose
    private Double extraBedTaxAmount;
    @SerializedName("paymentProcessingAmount")
    @Expose
    private Double paymentProcessingAmount;
    /**
     * The payment processing amount and fee use separate fields and separate keys. Nothing here
     * links them, so setting one leaves the other unchanged; the same holds for taxAmount and
     * taxPercent.
     */
    @SerializedName("paymentProcessingFee")
    @Expose
    private Double paymentProcessingFee;
    @SerializedName("taxAmount")
    @Expose
    private Double taxAmount;
    @SerializedName("taxPercent")
    @Expose
    private Double taxPercent;
    @SerializedName("tierAmount")
    @Expose
    private Double tierAmount;

    /**
     * Getters return the stored Double as is, with no rounding, scaling or defaulting.
     */
    public Double getAmount() {
        return amount;
    }

    public Double getDiscountAmount() {
        return discountAmount;
    }

    public Double getDiscountPercent() {
        return discountPercent;
    }

    public Double getExtraBedAmount() {
        return extraBedAmount;
    }

    public Double getExtraBedTaxAmount() {
        return extraBedTaxAmount;
    }

    public Double getPaymentProcessingAmount() {
        return paymentProcessingAmount;
    }

    public Double getPaymentProcessingFee() {
        return paymentProcessingFee;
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

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setDiscountAmount(Double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setDiscountPercent(Double discountPercent) {
        this.discountPercent = discountPercent;
    }

    public void setExtraBedAmount(Double extraBedAmount) {
        this.extraBedAmount = extraBedAmount;
    }

    public void setExtraBedTaxAmount(Double extraBedTaxAmount) {
        this.extraBedTaxAmount = extraBedTaxAmount;
    }

    public void setPaymentProcessingAmount(Double paymentProcessingAmount) {
        this.paymentProcessingAmount = paymentProcessingAmount;
    }

    public void setPaymentProcessingFee(Double paymentProcessingFee) {
        this.paymentProcessingFee = paymentProcessingFee;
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
