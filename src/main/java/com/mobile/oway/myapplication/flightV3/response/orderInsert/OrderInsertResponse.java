/*
 * Maps the JSON reply to an order insert into one object, with Gson reading each key named in
 * @SerializedName straight into the matching field. Amounts arrive two ways: originTotalAmount as
 * a single OriginalTotalAmount, and exchangeTotalAmount as a list with one ExchangeTotalAmount per
 * element of the JSON array. Implementing Serializable lets the whole tree be written with Java
 * serialization, which works only if every nested object, including the ContactInfo instance, is
 * serializable too.
 */
package com.mobile.oway.myapplication.flightV3.response.orderInsert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrderInsertResponse implements Serializable {

    /**
     * Numeric status kept as Integer, so a reply without this key reads as null rather than zero.
     */
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("contactInfo")
    @Expose
    ContactInfo contactInfo;
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    @SerializedName("exchangeTotalAmount")
    @Expose
    private List<ExchangeTotalAmount> exchangeTotalAmount = null;
    @SerializedName("flightOrderId")
    @Expose
    private List<String> flightOrderId;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("orderId")
    @Expose
    private Integer orderId;
    @SerializedName("originTotalAmount")
    @Expose
    private OriginalTotalAmount originTotalAmount;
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
    private List<String> source;
    @SerializedName("userId")
    @Expose
    private Integer userId;
    @SerializedName("userTypeId")
    @Expose
    private Integer userTypeId;

    public Integer getCode() {
        return code;
    }

    public ContactInfo getContactInfo() {
        return contactInfo;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<ExchangeTotalAmount> getExchangeTotalAmount() {
        return exchangeTotalAmount;
    }

    public List<String> getFlightOrderId() {
        return flightOrderId;
    }

    public String getMessage() {
        return message;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public OriginalTotalAmount getOriginTotalAmount() {
        return originTotalAmount;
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

    public List<String> getSource() {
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

    public void setContactInfo(ContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setExchangeTotalAmount(List<ExchangeTotalAmount> exchangeTotalAmount) {
        this.exchangeTotalAmount = exchangeTotalAmount;
    }

    public void setFlightOrderId(List<String> flightOrderId) {
        this.flightOrderId = flightOrderId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public void setOriginTotalAmount(OriginalTotalAmount originTotalAmount) {
        this.originTotalAmount = originTotalAmount;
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

    public void setSource(List<String> source) {
        this.source = source;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUserTypeId(Integer userTypeId) {
        this.userTypeId = userTypeId;
    }

}
