/*
 * Holds a flight checkout reply parsed by Gson, with the same fields as FlightCheckoutResponse
 * except that source is read as a JSON array of strings. Payment options arrive both as one
 * paymentMethodsInfo object and as a grouped list under groupOfpaymentMethodsInfo, and the getters
 * and setters only pass these through. The choice between the two response types depends on the
 * shape the server sends for source, because Gson fails the whole parse when the shape doesn't
 * match.
 */
package com.mobile.oway.myapplication.paymentV2.response.allCheckouts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FlightAllChekcoutSourceResponse implements Serializable {

    @SerializedName("channelType")
    @Expose
    private Integer channelType;
    @SerializedName("code")
    @Expose
    private Integer code;
    /**
     * The JSON key is groupOfpaymentMethodsInfo with a lowercase p. The field name can change
     * freely, but the key string must stay exactly as sent.
     */
    @SerializedName("groupOfpaymentMethodsInfo")
    @Expose
    private List<GroupPaymentMethodInfo> groupPaymentMethodInfoList;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * One object here, not a list; a JSON array under this key fails the parse.
     */
    @SerializedName("paymentMethodsInfo")
    @Expose
    private PaymentMethodsInfo paymentMethodsInfo;
    @SerializedName("processingAmount")
    private double processingAmount;
    @SerializedName("productId")
    @Expose
    private Integer productId;
    @SerializedName("promoInfo")
    @Expose
    private List<PromoInfo> promoInfo = null;
    @SerializedName("rates")
    @Expose
    private Rates rates;
    /**
     * Expects a JSON array. A plain string under this key makes Gson throw JsonSyntaxException,
     * and that shape is the one FlightCheckoutResponse reads.
     */
    @SerializedName("source")
    @Expose
    private List<String> source;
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

    public List<String> getSource() {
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

    public void setSource(List<String> source) {
        this.source = source;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setUserRoleId(Integer userRoleId) {
        this.userRoleId = userRoleId;
    }
}
