/*
 * Holds the pricing block of a checkout response as Gson maps it from JSON: base and price values
 * for adults, children and infants, plus discount, promo, tax, tier and payment-processing
 * figures. It also carries subtotal, total, grand total, a currency code and a list of
 * hotel-checkout Room objects. Each field is read from the JSON key named in its @SerializedName.
 * The getters and setters only store and return values, so every total is whatever the server sent
 * or a caller set, never derived from the other fields. Java serialization of an instance succeeds
 * only if the Room objects in rooms are serializable too.
 */
package com.mobile.oway.myapplication.paymentV2.response.allCheckouts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.oway.myapplication.hotel.request.checkout.Room;

import java.io.Serializable;
import java.util.List;

public class Inventory implements Serializable {

    /**
     * Amounts are primitive doubles, so a key missing from the JSON, or sent as null, leaves 0.0,
     * which cannot be told apart from a real zero.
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
     * The only scalar here that is null rather than 0.0 when the key is absent.
     */
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    @SerializedName("discountAmount")
    @Expose
    private double discountAmount;
    /**
     * Percent and amount fields are independent values; nothing in this class turns
     * discountPercent into discountAmount or checks that they agree.
     */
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
    private double insuranceAmount;
    @SerializedName("paymentProcessingAmount")
    @Expose
    private double paymentProcessingAmount;
    @SerializedName("paymentProcessingFee")
    @Expose
    private double paymentProcessingFee;
    @SerializedName("promoAmount")
    @Expose
    private double promoAmount;
    @SerializedName("promoPercent")
    @Expose
    private double promoPercent;
    /**
     * Starts null and stays null when the JSON has no rooms key, so callers must check before
     * iterating.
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

    public double getPromoAmount() {
        return promoAmount;
    }

    public double getPromoPercent() {
        return promoPercent;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * object; may be null.
     */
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

    public void setInsuranceAmount(double insuranceAmount) {
        this.insuranceAmount = insuranceAmount;
    }

    public void setPaymentProcessingAmount(double paymentProcessingAmount) {
        this.paymentProcessingAmount = paymentProcessingAmount;
    }

    public void setPaymentProcessingFee(double paymentProcessingFee) {
        this.paymentProcessingFee = paymentProcessingFee;
    }

    public void setPromoAmount(double promoAmount) {
        this.promoAmount = promoAmount;
    }

    public void setPromoPercent(double promoPercent) {
        this.promoPercent = promoPercent;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list change this object's rooms.
     */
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
