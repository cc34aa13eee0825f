/*
 * Carries the price breakdown for one deal as Gson parses it from JSON, with each field bound to
 * the key in its @SerializedName and plain getters and setters around them. The amounts are
 * primitive doubles, so a key that is missing or JSON null leaves 0.0, and a zero can't be told
 * apart from an absent value; only currencyCode and rooms can be null. No method computes or
 * checks a total from the parts, so any relation among subTotal, taxAmount, discountAmount,
 * promoAmount, total and grandTotal comes from the sender. Room is imported from the hotel request
 * package, so the hotel request and this response share one room type.
 */
package com.mobile.oway.myapplication.paymentV2.response.allCheckouts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.oway.myapplication.hotel.request.checkout.Room;

import java.io.Serializable;
import java.util.List;

public class Deal implements Serializable {

    /**
     * Per-traveller figures come as a base and a price for each of adult, child and infant, and
     * nothing here ties a price to its base.
     */
    @SerializedName("adultBase")
    @Expose
    private double adultBase;
    @SerializedName("adultPrice")
    @Expose
    private double adultPrice;
    @SerializedName("childBase")
    @Expose
    private double childBase;
    @SerializedName("childPrice")
    @Expose
    private double childPrice;
    /**
     * The only text field; it stays null when absent, and the amounts carry no currency of their
     * own.
     */
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    @SerializedName("discountAmount")
    @Expose
    private double discountAmount;
    @SerializedName("discountPercent")
    @Expose
    private double discountPercent;
    @SerializedName("grandTotal")
    @Expose
    private double grandTotal;
    @SerializedName("infantBase")
    @Expose
    private double infantBase;
    @SerializedName("infantPrice")
    @Expose
    private double infantPrice;
    /**
     * The processing amount and the processing fee are kept as two separate keys, and neither is
     * derived from the other here.
     */
    @SerializedName("paymentProcessingAmount")
    @Expose
    private double paymentProcessingAmount;
    @SerializedName("paymentProcessingFee")
    @Expose
    private double paymentProcessingFee;
    @SerializedName("proPercent")
    @Expose
    private double proPercent;
    @SerializedName("promoAmount")
    @Expose
    private double promoAmount;
    /**
     * Null, not an empty list, when the key is absent; Java serialization of a Deal also
     * serializes each Room, so Room must be serializable.
     */
    @SerializedName("rooms")
    @Expose
    private List<Room> rooms = null;
    @SerializedName("subTotal")
    @Expose
    private double subTotal;
    @SerializedName("taxAmount")
    @Expose
    private double taxAmount;
    @SerializedName("taxPercent")
    @Expose
    private double taxPercent;
    @SerializedName("tierAmount")
    @Expose
    private double tierAmount;
    @SerializedName("total")
    @Expose
    private double total;

    private double insuranceAmount;

    public double getAdultBase() {
        return adultBase;
    }

    public double getAdultPrice() {
        return adultPrice;
    }

    public double getChildBase() {
        return childBase;
    }

    public double getChildPrice() {
        return childPrice;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public double getDiscountPercent() {
        return discountPercent;
    }

    public double getGrandTotal() {
        return grandTotal;
    }

    public double getInfantBase() {
        return infantBase;
    }

    public double getInfantPrice() {
        return infantPrice;
    }

    public double getInsuranceAmount() {
        return insuranceAmount;
    }

    public double getPaymentProcessingAmount() {
        return paymentProcessingAmount;
    }

    public double getPaymentProcessingFee() {
        return paymentProcessingFee;
    }

    public double getProPercent() {
        return proPercent;
    }

    public double getPromoAmount() {
        return promoAmount;
    }

    public List<Room> getRooms() {
        return rooms;
    }

    public double getSubTotal() {
        return subTotal;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public double getTaxPercent() {
        return taxPercent;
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

    public void setAdultPrice(double adultPrice) {
        this.adultPrice = adultPrice;
    }

    public void setChildBase(double childBase) {
        this.childBase = childBase;
    }

    public void setChildPrice(double childPrice) {
        this.childPrice = childPrice;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setDiscountPercent(double discountPercent) {
        this.discountPercent = discountPercent;
    }

    public void setGrandTotal(double grandTotal) {
        this.grandTotal = grandTotal;
    }

    public void setInfantBase(double infantBase) {
        this.infantBase = infantBase;
    }

    public void setInfantPrice(double infantPrice) {
        this.infantPrice = infantPrice;
    }

    /**
     * The only way to fill insuranceAmount when Gson skips unexposed fields; until this is called
     * the field reads 0.0.
     */
    public void setInsuranceAmount(double insuranceAmount) {
        this.insuranceAmount = insuranceAmount;
    }

    public void setPaymentProcessingAmount(double paymentProcessingAmount) {
        this.paymentProcessingAmount = paymentProcessingAmount;
    }

    public void setPaymentProcessingFee(double paymentProcessingFee) {
        this.paymentProcessingFee = paymentProcessingFee;
    }

    public void setProPercent(double proPercent) {
        this.proPercent = proPercent;
    }

    public void setPromoAmount(double promoAmount) {
        this.promoAmount = promoAmount;
    }

    public void setRooms(List<Room> rooms) {
        this.rooms = rooms;
    }

    public void setSubTotal(double subTotal) {
        this.subTotal = subTotal;
    }

    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setTaxPercent(double taxPercent) {
        this.taxPercent = taxPercent;
    }

    public void setTierAmount(double tierAmount) {
        this.tierAmount = tierAmount;
    }

    public void setTotal(double total) {
        this.total = total;
    }
}
