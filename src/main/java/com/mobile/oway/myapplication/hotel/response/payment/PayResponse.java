/*
 * Holds the payment record returned for an order: amount, currency code, order and payment status,
 * category ids, product id, source and a reference string. Gson fills the private fields from the
 * JSON keys named in each @SerializedName, and the getters and setters only read and write those
 * fields, with no checks or conversions. Every field is a boxed number or a String, so a key
 * missing from the JSON leaves null, and callers must null-check before unboxing or comparing.
 */
package com.mobile.oway.myapplication.hotel.response.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayResponse implements Serializable {
    /**
     * Double rather than double, so an absent amount stays null instead of 0.0; unboxing it for
     * arithmetic then throws NullPointerException.
     */
    @SerializedName("amount")
    @Expose
    private Double amount;
    @SerializedName("channelType")
    @Expose
    private Integer channelType;
    /**
     * The JSON key is currencyCode while the field and its accessors carry a String suffix; the
     * mapping holds only because the annotation pins the key, so renaming the field does not
     * change what is read.
     */
    @SerializedName("currencyCode")
    @Expose
    private String currencyCodeString;
    @SerializedName("orderId")
    @Expose
    private Integer orderId;
    @SerializedName("orderStatus")
    @Expose
    private String orderStatus;
    @SerializedName("paydollarPRN")
    @Expose
    private String paydollarPRN;
    @SerializedName("paymentCategoryId")
    @Expose
    private Integer paymentCategoryId;
    /**
     * Both statuses stay raw strings, so no set of allowed values is enforced here and comparisons
     * are plain text comparisons.
     */
    @SerializedName("paymentStatus")
    @Expose
    private String paymentStatus;
    @SerializedName("paymentSubCategoryId")
    @Expose
    private Integer paymentSubCategoryId;
    @SerializedName("productId")
    @Expose
    private Integer productId;
    @SerializedName("source")
    @Expose
    private String source;

    public Double getAmount() {
        return amount;
    }

    public Integer getChannelType() {
        return channelType;
    }

    public String getCurrencyCodeString() {
        return currencyCodeString;
    }


    public Integer getOrderId() {
        return orderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getPaydollarPRN() {
        return paydollarPRN;
    }

    public Integer getPaymentCategoryId() {
        return paymentCategoryId;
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

    public String getSource() {
        return source;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setChannelType(Integer channelType) {
        this.channelType = channelType;
    }

    public void setCurrencyCodeString(String currencyCodeString) {
        this.currencyCodeString = currencyCodeString;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPaydollarPRN(String paydollarPRN) {
        this.paydollarPRN = paydollarPRN;
    }

    public void setPaymentCategoryId(Integer paymentCategoryId) {
        this.paymentCategoryId = paymentCategoryId;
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

    public void setSource(String source) {
        this.source = source;
    }
}
