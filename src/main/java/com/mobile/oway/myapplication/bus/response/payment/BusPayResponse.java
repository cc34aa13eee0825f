/*
 * Holds one payment result as Gson maps it from JSON: each field's @SerializedName gives the JSON
 * key it reads and writes, and the getters and setters pass values through with no checks or
 * conversion. All fields are boxed types, so a key missing from the payload leaves its field null
 * rather than zero, and callers must allow for that. Because the class is Serializable, a whole
 * instance can be written and read back through Java serialization.
 */
package com.mobile.oway.myapplication.bus.response.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BusPayResponse implements Serializable {

    @SerializedName("orderId")
    @Expose
    private Integer orderId;
    @SerializedName("orderStatus")
    @Expose
    private String orderStatus;
    @SerializedName("paydollarPRN")
    @Expose
    private String paydollarPRN;
    /**
     * The JSON key is currencyCode while the field is currencyCodeString, so renaming the field is
     * harmless but changing the annotation value stops the key from being read.
     */
    @SerializedName("currencyCode")
    @Expose
    private String currencyCodeString;
    /**
     * An absent or null amount stays null, so unboxing the result of getAmount straight into a
     * double would throw NullPointerException.
     */
    @SerializedName("amount")
    @Expose
    private Double amount;
    @SerializedName("productId")
    @Expose
    private Integer productId;
    @SerializedName("paymentCategoryId")
    @Expose
    private Integer paymentCategoryId;
    @SerializedName("paymentSubCategoryId")
    @Expose
    private Integer paymentSubCategoryId;
    @SerializedName("paymentStatus")
    @Expose
    private String paymentStatus;
    @SerializedName("channelType")
    @Expose
    private Integer channelType;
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
