/*
 * Holds a checkout price breakdown as plain amounts that Gson fills from JSON by field name, plus
 * a list of benefit entries bound from the benefitBase array. Each benefit entry reuses the Price
 * and Tax types of InsuranceCoverageBenefitObj.Rate.Deal, read from the prices and taxes keys.
 * Nothing is computed here: getters and setters only copy values in and out.
 */
package com.mobile.oway.myapplication.insurance.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class InsuranceCheckoutConfirm implements Serializable {
    /**
     * These are primitive doubles, so any key missing from the JSON reads as 0.0 rather than null,
     * and callers cannot tell an absent amount from a real zero.
     */
    private double adultBase, childBase, discountAmount, subTotal, taxAmount, tierAmount, total, discountPercent;


    /**
     * Filled from the benefitBase key; it stays null when the key is missing and is empty when the
     * array is empty, so check for null before iterating.
     */
    @SerializedName("benefitBase")
    private ArrayList<BenefitBase> benefitBaseList;





    public double getAdultBase() {
        return adultBase;
    }

    public ArrayList<BenefitBase> getBenefitBaseList() {
        return benefitBaseList;
    }

    public double getChildBase() {
        return childBase;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public double getDiscountPercent() {
        return discountPercent;
    }

    public double getSubTotal() {
        return subTotal;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public double getTierAmount() {
        return tierAmount;
    }

    public double getTotal() {
        return total;
    }

    public void setAdultBase(double adultBase) {
        this.adultBase = adultBase;
    }

    public void setBenefitBaseList(ArrayList<BenefitBase> benefitBaseList) {
        this.benefitBaseList = benefitBaseList;
    }

    public void setChildBase(double childBase) {
        this.childBase = childBase;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setDiscountPercent(double discountPercent) {
        this.discountPercent = discountPercent;
    }

    public void setSubTotal(double subTotal) {
        this.subTotal = subTotal;
    }

    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setTierAmount(double tierAmount) {
        this.tierAmount = tierAmount;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    /**
     * Its prices and taxes keys bind to the same Price and Tax classes used inside a Deal, so both
     * places share one JSON shape for a base amount.
     */
    public class BenefitBase implements Serializable{
        @SerializedName("prices")
        private InsuranceCoverageBenefitObj.Rate.Deal.Price price;

        @SerializedName("taxes")
        private InsuranceCoverageBenefitObj.Rate.Deal.Tax tax;

        public InsuranceCoverageBenefitObj.Rate.Deal.Price getPrice() {
            return price;
        }

        public InsuranceCoverageBenefitObj.Rate.Deal.Tax getTax() {
            return tax;
        }

        public void setPrice(InsuranceCoverageBenefitObj.Rate.Deal.Price price) {
            this.price = price;
        }

        public void setTax(InsuranceCoverageBenefitObj.Rate.Deal.Tax tax) {
            this.tax = tax;
        }

    }
}
