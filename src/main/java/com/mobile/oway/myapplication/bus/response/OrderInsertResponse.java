/*
 * Serializable holder for the result of inserting an order. It carries a code and message, the new
 * orderId, the contact's title, first name, last name and email as separate strings, the currency
 * and grand total, and exchange totals. It also holds the product, payment category, source and
 * user identifiers. Every field is public, and each has a matching getter and a setter that stores
 * the value as given, with no checks. Unset numbers read as 0, while unset strings and the list
 * read as null.
 */
package com.mobile.oway.myapplication.bus.response;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderInsertResponse implements Serializable {
    public int code;
    public String contactEmail;
    public String contactTitle;
    public String currencyCode;
    /**
     * Java serialization of this object succeeds only if each ExchangeTotalAmount element is
     * itself serializable, because ArrayList writes out its elements in turn.
     */
    public ArrayList<ExchangeTotalAmount> exchangeTotalAmount;
    public String firstName;
    /**
     * A double with a double setter, so fractional totals are kept as sent.
     */
    public double grandTotal;
    public String lastName;
    public String message;
    /**
     * orderId and the other int fields hold 0, not null, when no value has been set, so a missing
     * id cannot be told apart from a zero id.
     */
    public int orderId;
    public int paymentCategoryId;
    public int paymentSubCategoryId;
    public int productId;
    public String source;
    public int userId;
    public int userTypeId;

    /**
     * Getters return each field as stored; getExchangeTotalAmount hands back the same list object,
     * so changes made through it change this response.
     */
    public int getCode() {
        return code;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public String getContactTitle() {
        return contactTitle;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public ArrayList<ExchangeTotalAmount> getExchangeTotalAmount() {
        return exchangeTotalAmount;
    }

    public String getFirstName() {
        return firstName;
    }

    public double getGrandTotal() {
        return grandTotal;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMessage() {
        return message;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getPaymentCategoryId() {
        return paymentCategoryId;
    }

    public int getPaymentSubCategoryId() {
        return paymentSubCategoryId;
    }

    public int getProductId() {
        return productId;
    }

    public String getSource() {
        return source;
    }

    public int getUserId() {
        return userId;
    }

    public int getUserTypeId() {
        return userTypeId;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public void setContactTitle(String contactTitle) {
        this.contactTitle = contactTitle;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setExchangeTotalAmount(ArrayList<ExchangeTotalAmount> exchangeTotalAmount) {
        this.exchangeTotalAmount = exchangeTotalAmount;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGrandTotal(double grandTotal) {
        this.grandTotal = grandTotal;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setPaymentCategoryId(int paymentCategoryId) {
        this.paymentCategoryId = paymentCategoryId;
    }

    public void setPaymentSubCategoryId(int paymentSubCategoryId) {
        this.paymentSubCategoryId = paymentSubCategoryId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserTypeId(int userTypeId) {
        this.userTypeId = userTypeId;
    }
}
