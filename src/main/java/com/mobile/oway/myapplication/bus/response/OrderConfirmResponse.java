/*
 * Holds the result of confirming an order: booking and order identifiers, order and payment
 * status, bus and traveler details, contact data, promo entries and a price breakdown running from
 * subtotal, tax, discount, tier and payment-processing amounts up to a grand total. Every field is
 * public and also has a plain getter and setter with no checks, so a value can be read or written
 * either way. Fields that are never set keep Java defaults: zero for numbers and null for strings,
 * lists and objects. An orderId of 0 therefore looks the same as one that was never filled in.
 */
package com.mobile.oway.myapplication.bus.response;

import com.mobile.oway.myapplication.bus.request.BusInfo;
import com.mobile.oway.myapplication.bus.request.PassengerInfo;
import com.mobile.oway.myapplication.model.common.ContactInfo;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.PromoInfo;

import java.util.ArrayList;

public class OrderConfirmResponse {
    public String bookingDate;
    public String bookingNumber;
    /**
     * The getter returns this same list object, not a copy, so adding or removing entries through
     * it changes this response; null until set.
     */
    public ArrayList<BusInfo> busInfo;
    public int code;
    public ContactInfo contactInfo;
    public String currencyCode;
    public double discountAmount;
    public double discountPercent;
    /**
     * One ExchangeTotalAmount per entry; the list is null, not empty, until a list is assigned.
     */
    public ArrayList<ExchangeTotalAmount> exchangeTotalAmount;
    public String fareType;
    public double grandTotal;
    public String message;
    public int orderId;
    public String orderStatus;
    public int paymentCategoryId;
    public double paymentProcessingAmount;
    public double paymentProcessingFee;
    public String paymentStatus;
    public int paymentSubCategoryId;
    public int productId;
    public ArrayList<PromoInfo> promoInfo;
    public String source;
    public double subTotal;
    public double taxAmount;
    public double taxPercent;
    public double tierAmount;
    /**
     * A single PassengerInfo object, unlike busInfo, which is a list.
     */
    public PassengerInfo travelerInfo;
    public String tripType;
    public int userId;
    public int userTypeId;

    public String getBookingDate() {
        return bookingDate;
    }

    public String getBookingNumber() {
        return bookingNumber;
    }

    public ArrayList<BusInfo> getBusInfo() {
        return busInfo;
    }

    public int getCode() {
        return code;
    }

    public ContactInfo getContactInfo() {
        return contactInfo;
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

    public ArrayList<ExchangeTotalAmount> getExchangeTotalAmount() {
        return exchangeTotalAmount;
    }

    public String getFareType() {
        return fareType;
    }

    public double getGrandTotal() {
        return grandTotal;
    }

    public String getMessage() {
        return message;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public int getPaymentCategoryId() {
        return paymentCategoryId;
    }

    public double getPaymentProcessingAmount() {
        return paymentProcessingAmount;
    }

    public double getPaymentProcessingFee() {
        return paymentProcessingFee;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public int getPaymentSubCategoryId() {
        return paymentSubCategoryId;
    }

    public int getProductId() {
        return productId;
    }

    public ArrayList<PromoInfo> getPromoInfo() {
        return promoInfo;
    }

    public String getSource() {
        return source;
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

    public PassengerInfo getTravelerInfo() {
        return travelerInfo;
    }

    public String getTripType() {
        return tripType;
    }

    public int getUserId() {
        return userId;
    }

    public int getUserTypeId() {
        return userTypeId;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public void setBookingNumber(String bookingNumber) {
        this.bookingNumber = bookingNumber;
    }

    public void setBusInfo(ArrayList<BusInfo> busInfo) {
        this.busInfo = busInfo;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setContactInfo(ContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * Takes an int although the field is a double; the int widens on assignment, so only whole
     * amounts go in through this setter. A caller holding 12.75 must cast it first, which
     * truncates it to 12 and stores 12.0. Writing the public field directly keeps the fraction.
     */
    public void setDiscountAmount(int discountAmount) {
        this.discountAmount = discountAmount;
    }

    /**
     * Also takes an int: a percent of 7.5 cast to int arrives as 7.0.
     */
    public void setDiscountPercent(int discountPercent) {
        this.discountPercent = discountPercent;
    }

    public void setExchangeTotalAmount(ArrayList<ExchangeTotalAmount> exchangeTotalAmount) {
        this.exchangeTotalAmount = exchangeTotalAmount;
    }

    public void setFareType(String fareType) {
        this.fareType = fareType;
    }

    /**
     * Takes a double, so fractions pass through unchanged, unlike the int setters for subtotal,
     * tax and discount.
     */
    public void setGrandTotal(double grandTotal) {
        this.grandTotal = grandTotal;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPaymentCategoryId(int paymentCategoryId) {
        this.paymentCategoryId = paymentCategoryId;
    }

    /**
     * Int parameter, widened to double; a fractional processing amount can only be stored by
     * assigning the public field.
     */
    public void setPaymentProcessingAmount(int paymentProcessingAmount) {
        this.paymentProcessingAmount = paymentProcessingAmount;
    }

    /**
     * Same int-to-double widening as setPaymentProcessingAmount.
     */
    public void setPaymentProcessingFee(int paymentProcessingFee) {
        this.paymentProcessingFee = paymentProcessingFee;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPaymentSubCategoryId(int paymentSubCategoryId) {
        this.paymentSubCategoryId = paymentSubCategoryId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setPromoInfo(ArrayList<PromoInfo> promoInfo) {
        this.promoInfo = promoInfo;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Int parameter: a subtotal of 99.99 passed through a cast is stored as 99.0. Only
     * setGrandTotal takes a double, so when both are set through setters, only the grand total
     * keeps its fraction.
     */
    public void setSubTotal(int subTotal) {
        this.subTotal = subTotal;
    }

    /**
     * Int parameter, widened to double on assignment.
     */
    public void setTaxAmount(int taxAmount) {
        this.taxAmount = taxAmount;
    }

    /**
     * Int parameter; a tax rate such as 8.25 loses its fraction when cast to fit.
     */
    public void setTaxPercent(int taxPercent) {
        this.taxPercent = taxPercent;
    }

    /**
     * Double parameter, so tier amounts keep their fraction.
     */
    public void setTierAmount(double tierAmount) {
        this.tierAmount = tierAmount;
    }

    public void setTravelerInfo(PassengerInfo travelerInfo) {
        this.travelerInfo = travelerInfo;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserTypeId(int userTypeId) {
        this.userTypeId = userTypeId;
    }
}
