/*
 * Models the reply to an order insert as Gson reads it. It carries a status code and message,
 * contact and user details, product and payment category identifiers, the order id, and a grand
 * total with its currency. It also holds a list of converted totals in other currencies. Each
 * field maps to the JSON key in its SerializedName, and every accessor just returns or replaces
 * the field. Numeric fields are boxed, so any key the server omits leaves null rather than zero,
 * and callers must check before unboxing. Serializing an instance also serializes the
 * ExchangeTotalAmount list, whose element class implements Serializable.
 */
package com.mobile.oway.myapplication.hotel.response.orderInsert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrderInsertResponse implements Serializable {

    /**
     * Kept together with message; nothing here interprets the value, so callers decide which codes
     * mean success.
     */
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("contactEmail")
    @Expose
    private String contactEmail;
    @SerializedName("contactTitle")
    @Expose
    private String contactTitle;
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    /**
     * Starts null and stays null when the key is absent; Gson builds a new list only when the JSON
     * has an array, so an empty array gives an empty list, not null.
     */
    @SerializedName("exchangeTotalAmount")
    @Expose
    private List<ExchangeTotalAmount> exchangeTotalAmount = null;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    /**
     * Double, so amounts carry binary rounding; for example 0.1 + 0.2 gives 0.30000000000000004,
     * which matters when comparing totals.
     */
    @SerializedName("grandTotal")
    @Expose
    private Double grandTotal;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("orderId")
    @Expose
    private Integer orderId;
    @SerializedName("paymentCategoryId")
    @Expose
    private Integer paymentCategoryId;
    @SerializedName("paymentSubCategoryId")
    @Expose
    private Integer paymentSubCategoryId;
    @SerializedName("productId")
    @Expose
    private Integer productId;
    @SerializedName("source")
    @Expose
    private String source;
    @SerializedName("userId")
    @Expose
    private Integer userId;
    @SerializedName("userTypeId")
    @Expose
    private Integer userTypeId;

    public Integer getCode() {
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

    /**
     * Returns the stored list itself, so a caller that adds or removes entries changes this
     * response.
     */
    public List<ExchangeTotalAmount> getExchangeTotalAmount() {
        return exchangeTotalAmount;
    }

    public String getFirstName() {
        return firstName;
    }

    public Double getGrandTotal() {
        return grandTotal;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMessage() {
        return message;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public Integer getPaymentCategoryId() {
        return paymentCategoryId;
    }

    public Integer getPaymentSubCategoryId() {
        return paymentSubCategoryId;
    }

    public Integer getProductId() {
        return productId;
    }

    public String getSource() {
        return source;
    }

    public Integer getUserId() {
        return userId;
    }

    public Integer getUserTypeId() {
        return userTypeId;
    }

    public void setCode(Integer code) {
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

    public void setExchangeTotalAmount(List<ExchangeTotalAmount> exchangeTotalAmount) {
        this.exchangeTotalAmount = exchangeTotalAmount;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGrandTotal(Double grandTotal) {
        this.grandTotal = grandTotal;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public void setPaymentCategoryId(Integer paymentCategoryId) {
        this.paymentCategoryId = paymentCategoryId;
    }

    public void setPaymentSubCategoryId(Integer paymentSubCategoryId) {
        this.paymentSubCategoryId = paymentSubCategoryId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUserTypeId(Integer userTypeId) {
        this.userTypeId = userTypeId;
    }

}
