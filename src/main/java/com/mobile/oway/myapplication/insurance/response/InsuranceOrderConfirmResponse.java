/*
 * Holds the order-confirmation reply for an insurance purchase: order, user and product ids,
 * payment and order status, adult and child prices, tax, discount, processing and total amounts,
 * promo entries, contact and traveler details, and a list of exchange totals. Gson fills the
 * fields by key, and since every number is boxed, a value the reply omits reads as null rather
 * than 0. Getters and setters only pass values through, so no total is checked against its parts
 * here, and a caller that unboxes a Double or Integer must guard against null first.
 */
package com.mobile.oway.myapplication.insurance.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.oway.myapplication.flightV3.request.prepareBooking.ContactInfo;
import com.mobile.oway.myapplication.model.response.insurance.InsuranceOrderInsertResponse;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.PromoInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InsuranceOrderConfirmResponse implements Serializable {
    @SerializedName("tierAmount")
    @Expose
    private Double tierAmount;
    @SerializedName("paymentProcessingFees")
    @Expose
    private Double paymentProcessingFees;
    @SerializedName("discountAmount")
    @Expose
    private Double discountAmount;
    @SerializedName("fareType")
    @Expose
    private String fareType;
    @SerializedName("paymentStatus")
    @Expose
    private String paymentStatus;
    @SerializedName("adultPrice")
    @Expose
    private Double adultPrice;
    /**
     * Boxed Integer, so compare with equals or unbox after a null check; == between two Integer
     * objects compares identity outside the small cached range.
     */
    @SerializedName("code")
    @Expose
    private Integer code;
    /**
     * Kept as the raw string from the reply; nothing here parses it into a date.
     */
    @SerializedName("bookingDate")
    @Expose
    private String bookingDate;
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    @SerializedName("taxAmount")
    @Expose
    private Double taxAmount;
    @SerializedName("subTotal")
    @Expose
    private Double subTotal;
    @SerializedName("total")
    @Expose
    private Double total;
    @SerializedName("orderId")
    @Expose
    private Integer orderId;
    @SerializedName("userTypeId")
    @Expose
    private Integer userTypeId;
    @SerializedName("productId")
    @Expose
    private Integer productId;
    @SerializedName("source")
    @Expose
    private String source;
    @SerializedName("userId")
    @Expose
    private Integer userId;
    /**
     * Stored beside taxAmount; this class never derives one from the other, so they agree only if
     * the reply carries matching values.
     */
    @SerializedName("taxPercent")
    @Expose
    private Double taxPercent;
    /**
     * Read as sent; nothing in this class adds subtotal, tax, fees or discounts to produce it.
     */
    @SerializedName("grandTotal")
    @Expose
    private Double grandTotal;
    @SerializedName("paymentCategoryId")
    @Expose
    private Integer paymentCategoryId;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Kept apart from paymentProcessingFees; the class holds both and does not relate them.
     */
    @SerializedName("paymentProcessingAmount")
    @Expose
    private Double paymentProcessingAmount;
    @SerializedName("childPrice")
    @Expose
    private Double childPrice;
    @SerializedName("paymentSubCategoryId")
    @Expose
    private Integer paymentSubCategoryId;
    @SerializedName("discountPercentage")
    @Expose
    private Double discountPercentage;
    @SerializedName("orderStatus")
    @Expose
    private String orderStatus;
    /**
     * Declared as List, so Gson supplies its default ArrayList; the field is null when the
     * promoInfo key is absent.
     */
    @SerializedName("promoInfo")
    @Expose
    private List<PromoInfo> promoInfo;

    private ContactInfo contactInfo;

    /**
     * Binds by the key travelerInfo and holds the whole traveler block as one
     * InsuranceTravelerInfoConfirmOrder.
     */
    private InsuranceTravelerInfoConfirmOrder travelerInfo;

    /**
     * The exchangeTotalAmount key fills this list, whose element type is nested in
     * InsuranceOrderInsertResponse, so changing that class changes how this reply is parsed.
     */
    @SerializedName("exchangeTotalAmount")
    private ArrayList<InsuranceOrderInsertResponse.ExchangeTotalAmount> exchangeTotalAmountArrayList;


    public Double getAdultPrice() {
        return adultPrice;
    }


    public String getBookingDate() {
        return bookingDate;
    }


    public Double getChildPrice() {
        return childPrice;
    }


    public Integer getCode() {
        return code;
    }

    /**
     * Returns the stored reference, not a copy, so changes made through it alter this response.
     */
    public ContactInfo getContactInfo() {
        return contactInfo;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public Double getDiscountAmount() {
        return discountAmount;
    }

    public Double getDiscountPercentage() {
        return discountPercentage;
    }

    /**
     * Returns the live list or null; adding to or removing from it changes this response.
     */
    public ArrayList<InsuranceOrderInsertResponse.ExchangeTotalAmount> getExchangeTotalAmountArrayList() {
        return exchangeTotalAmountArrayList;
    }

    public String getFareType() {
        return fareType;
    }

    public Double getGrandTotal() {
        return grandTotal;
    }

    public String getMessage() {
        return message;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public Integer getPaymentCategoryId() {
        return paymentCategoryId;
    }

    public Double getPaymentProcessingAmount() {
        return paymentProcessingAmount;
    }

    public Double getPaymentProcessingFees() {
        return paymentProcessingFees;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public Integer getPaymentSubCategoryId() {
        return paymentSubCategoryId;
    }

    public Integer getProductId() {
        return productId;
    }

    /**
     * May return null when the reply had no promoInfo key, so check before iterating.
     */
    public List<PromoInfo> getPromoInfo() {
        return promoInfo;
    }

    public String getSource() {
        return source;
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

    public Double getTotal() {
        return total;
    }

    public InsuranceTravelerInfoConfirmOrder getTravelerInfo() {
        return travelerInfo;
    }

    public Integer getUserId() {
        return userId;
    }

    public Integer getUserTypeId() {
        return userTypeId;
    }

    /**
     * Setters accept null for every boxed field, so a caller can clear a value as well as set it.
     */
    public void setAdultPrice(Double adultPrice) {
        this.adultPrice = adultPrice;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public void setChildPrice(Double childPrice) {
        this.childPrice = childPrice;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setContactInfo(ContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setDiscountAmount(Double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setDiscountPercentage(Double discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public void setExchangeTotalAmountArrayList(ArrayList<InsuranceOrderInsertResponse.ExchangeTotalAmount> exchangeTotalAmountArrayList) {
        this.exchangeTotalAmountArrayList = exchangeTotalAmountArrayList;
    }

    public void setFareType(String fareType) {
        this.fareType = fareType;
    }

    public void setGrandTotal(Double grandTotal) {
        this.grandTotal = grandTotal;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPaymentCategoryId(Integer paymentCategoryId) {
        this.paymentCategoryId = paymentCategoryId;
    }

    public void setPaymentProcessingAmount(Double paymentProcessingAmount) {
        this.paymentProcessingAmount = paymentProcessingAmount;
    }

    public void setPaymentProcessingFees(Double paymentProcessingFees) {
        this.paymentProcessingFees = paymentProcessingFees;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPaymentSubCategoryId(Integer paymentSubCategoryId) {
        this.paymentSubCategoryId = paymentSubCategoryId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public void setPromoInfo(List<PromoInfo> promoInfo) {
        this.promoInfo = promoInfo;
    }

    public void setSource(String source) {
        this.source = source;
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

    public void setTotal(Double total) {
        this.total = total;
    }

    /**
     * Replaces the traveler details wholesale; nothing from the earlier value is merged.
     */
    public void setTravelerInfo(InsuranceTravelerInfoConfirmOrder travelerInfo) {
        this.travelerInfo = travelerInfo;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUserTypeId(Integer userTypeId) {
        this.userTypeId = userTypeId;
    }



}
