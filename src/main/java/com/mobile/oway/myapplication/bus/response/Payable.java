/*
 * Gson-mapped price breakdown: base and price amounts for adults, children and infants, then
 * subtotal, tax, discount, promo, tier and payment-processing figures, a total and a grand total,
 * an optional list of Room entries and an insurance amount. Each mapped field carries @Expose and
 * an explicit @SerializedName equal to its field name, so renaming a Java field keeps its JSON
 * key. Keys missing from the JSON leave fields at their defaults: 0.0 for doubles and null for
 * discountPercent and rooms.
 */
package com.mobile.oway.myapplication.bus.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.oway.myapplication.hotel.request.checkout.Room;

import java.io.Serializable;
import java.util.List;

public class Payable implements Serializable {
    @Expose
    @SerializedName("adultBase")
    public double adultBase;

    @Expose
    @SerializedName("adultPrice")
    public double adultPrice;

    @Expose
    @SerializedName("childBase")
    public double childBase;

    @Expose
    @SerializedName("childPrice")
    public double childPrice;

    @Expose
    @SerializedName("currencyCode")
    public String currencyCode;

    @Expose
    @SerializedName("discountAmount")
    public double discountAmount;

    /**
     * A boxed Integer rather than a double: it is null when the key is missing, and reading it
     * into an int, as in int p = getDiscountPercent(), then throws NullPointerException. It holds
     * whole numbers only.
     */
    @Expose
    @SerializedName("discountPercent")
    public Integer discountPercent;

    @Expose
    @SerializedName("grandTotal")
    public double grandTotal;

    @Expose
    @SerializedName("infantBase")
    public double infantBase;

    @Expose
    @SerializedName("infantPrice")
    public double infantPrice;

    private double insuranceAmount;

    @Expose
    @SerializedName("paymentProcessingAmount")
    public double paymentProcessingAmount;

    @Expose
    @SerializedName("paymentProcessingFee")
    public double paymentProcessingFee;

    @Expose
    @SerializedName("promoAmount")
    public double promoAmount;

    @Expose
    @SerializedName("promoPercent")
    public double promoPercent;

    /**
     * Private, but Gson still fills it through reflection; it stays null, not an empty list, when
     * the response has no rooms key. Java serialization of a Payable succeeds only if the list and
     * each Room are serializable.
     */
    @Expose
    @SerializedName("rooms")
    private List<Room> rooms = null;

    @Expose
    @SerializedName("subTotal")
    public double subTotal;

    @Expose
    @SerializedName("taxAmount")
    public double taxAmount;

    @Expose
    @SerializedName("taxPercent")
    public double taxPercent;

    @Expose
    @SerializedName("tierAmount")
    public double tierAmount;

    /**
     * total and grandTotal are separate keys and separate fields; nothing here derives one from
     * the other, or from subTotal, taxAmount and the rest.
     */
    @Expose
    @SerializedName("total")
    public double total;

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

    public Integer getDiscountPercent() {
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
     * Returns the stored list itself or null, so check for null before iterating.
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

    /**
     * Setters assign the value as given, with no checks or recalculation, so changing adultPrice
     * does not update subTotal or total.
     */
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

    public void setDiscountPercent(Integer discountPercent) {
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
