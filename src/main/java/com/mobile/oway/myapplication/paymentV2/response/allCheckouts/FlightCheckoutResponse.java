/*
 * Holds a flight checkout reply parsed by Gson in which source is a single string, the shape that
 * FlightAllChekcoutSourceResponse reads as an array. Status comes back in code and message, the
 * payment choices in a single paymentMethodsInfo object plus a grouped list, and pricing in rates,
 * promoInfo and two plain double amounts. The accessors add no logic, so any check of code and any
 * null handling are left to the caller.
 */
package com.mobile.oway.myapplication.paymentV2.response.allCheckouts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FlightCheckoutResponse implements Serializable
{

    @SerializedName("channelType")
    @Expose
    private Integer channelType;
    @SerializedName("code")
    @Expose
    private Integer code;
    /**
     * Bound to the key groupOfpaymentMethodsInfo. Renaming the field is harmless, but the string
     * in the annotation has to match the JSON exactly.
     */
    @SerializedName("groupOfpaymentMethodsInfo")
    @Expose
    private List<GroupPaymentMethodInfo> groupPaymentMethodInfoList;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("paymentMethodsInfo")
    @Expose
    private PaymentMethodsInfo paymentMethodsInfo;
    @SerializedName("processingAmount")
    private double processingAmount;
    @SerializedName("productId")
    @Expose
    private Integer productId;
    /**
     * Null rather than empty when no promo data is sent, like groupPaymentMethodInfoList and the
     * other reference fields.
     */
    @SerializedName("promoInfo")
    @Expose
    private List<PromoInfo> promoInfo = null;
    @SerializedName("rates")
    @Expose
    private Rates rates;
    /**
     * Must be a JSON string. If the server sends an array here, Gson throws JsonSyntaxException,
     * so that reply has to be parsed with the list-typed response instead.
     */
    @SerializedName("source")
    @Expose
    private String source;
    @SerializedName("totalAmount")
    private double totalAmount;
    @SerializedName("userRoleId")
    @Expose
    private Integer userRoleId;

    public Integer getChannelType() {
        return channelType;
    }

    public Integer getCode() {
        return code;
    }

    public List<GroupPaymentMethodInfo> getGroupPaymentMethodInfoList() {
        return groupPaymentMethodInfoList;
    }

    public String getMessage() {
        return message;
    }

    public PaymentMethodsInfo getPaymentMethodsInfo() {
        return paymentMethodsInfo;
    }

    public double getProcessingAmount() {
        return processingAmount;
    }

    public Integer getProductId() {
        return productId;
    }

    public List<PromoInfo> getPromoInfo() {
        return promoInfo;
    }

    public Rates getRates() {
        return rates;
    }

    public String getSource() {
        return source;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public Integer getUserRoleId() {
        return userRoleId;
    }

    public void setChannelType(Integer channelType) {
        this.channelType = channelType;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setGroupPaymentMethodInfoList(List<GroupPaymentMethodInfo> groupPaymentMethodInfoList) {
        this.groupPaymentMethodInfoList = groupPaymentMethodInfoList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPaymentMethodsInfo(PaymentMethodsInfo paymentMethodsInfo) {
        this.paymentMethodsInfo = paymentMethodsInfo;
    }

    public void setProcessingAmount(double processingAmount) {
        this.processingAmount = processingAmount;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public void setPromoInfo(List<PromoInfo> promoInfo) {
        this.promoInfo = promoInfo;
    }

    public void setRates(Rates rates) {
        this.rates = rates;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setUserRoleId(Integer userRoleId) {
        this.userRoleId = userRoleId;
    }
}
