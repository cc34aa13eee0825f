/*
 * Gson-decoded answer to storing a tour order. Besides the int code and message, it carries the
 * new order id, the total in its original currency, that total converted into other currencies,
 * the contact sent with the order, and the payment, product, source and user ids. Every field
 * except code is boxed or an object, so a missing key leaves null.
 */
package com.mobile.oway.myapplication.destinationV2.response.orderInsert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.oway.myapplication.destinationV2.request.orderInsert.ContactInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Answer to a tour order: the stored order and its totals.
 */
public class DestinationOrderInsertResponse implements Serializable {
    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * An Integer, not an int, so an answer without an id yields null rather than 0; check before
     * unboxing.
     */
    @SerializedName("orderId")
    @Expose
    private Integer orderId;
    /**
     * The same ExchangeTotalAmount type as the converted list, so the original total also carries
     * a currency code and a rate.
     */
    @SerializedName("originTotalAmount")
    @Expose
    private ExchangeTotalAmount originTotalAmount;
    /**
     * One entry per currency, in whatever order the reply sends; null when the key is missing.
     */
    @SerializedName("exchangeTotalAmount")
    @Expose
    private List<ExchangeTotalAmount> exchangeTotalAmount;
    /**
     * ContactInfo comes from the request package, so one class serves both the outgoing contact
     * and the one echoed back, and changing it changes both.
     */
    @SerializedName("contactInfo")
    @Expose
    private ContactInfo contactInfo;
    /**
     * The category and subcategory ids arrive as two independent Integers; nothing here checks
     * that they belong together.
     */
    @SerializedName("paymentCategoryId")
    @Expose
    private Integer paymentCategoryId;
    @SerializedName("paymentSubCategoryId")
    @Expose
    private Integer paymentSubCategoryId;
    @SerializedName("productId")
    @Expose
    private Integer productId;
    /**
     * A plain string, not an enum, so any value the server sends is accepted.
     */
    @SerializedName("source")
    @Expose
    private String source;
    @SerializedName("userId")
    @Expose
    private Integer userId;
    @SerializedName("userTypeId")
    @Expose
    private Integer userTypeId;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public ExchangeTotalAmount getOriginTotalAmount() {
        return originTotalAmount;
    }

    public void setOriginTotalAmount(ExchangeTotalAmount originTotalAmount) {
        this.originTotalAmount = originTotalAmount;
    }

    public List<ExchangeTotalAmount> getExchangeTotalAmount() {
        return exchangeTotalAmount;
    }

    public void setExchangeTotalAmount(List<ExchangeTotalAmount> exchangeTotalAmount) {
        this.exchangeTotalAmount = exchangeTotalAmount;
    }

    public ContactInfo getContactInfo() {
        return contactInfo;
    }

    public void setContactInfo(ContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

    public Integer getPaymentCategoryId() {
        return paymentCategoryId;
    }

    public void setPaymentCategoryId(Integer paymentCategoryId) {
        this.paymentCategoryId = paymentCategoryId;
    }

    public Integer getPaymentSubCategoryId() {
        return paymentSubCategoryId;
    }

    public void setPaymentSubCategoryId(Integer paymentSubCategoryId) {
        this.paymentSubCategoryId = paymentSubCategoryId;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getUserTypeId() {
        return userTypeId;
    }

    public void setUserTypeId(Integer userTypeId) {
        this.userTypeId = userTypeId;
    }
}
