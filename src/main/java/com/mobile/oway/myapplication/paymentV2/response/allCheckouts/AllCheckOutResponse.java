/*
 * Holds one parsed checkout reply that Gson fills from JSON, with each field taking the value of
 * the key named in its @SerializedName. The getters and setters only read and write those fields
 * and do no checks. Every field is a boxed type or a reference, so any key the JSON leaves out
 * stays null rather than zero. Java serialization of an instance carries the lists and the Rates
 * object with it, so those types must be serializable too.
 */
package com.mobile.oway.myapplication.paymentV2.response.allCheckouts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AllCheckOutResponse implements Serializable {

    /**
     * Boxed so that a missing key reads as null; unboxing it straight into an int throws
     * NullPointerException.
     */
    @SerializedName("channelType")
    @Expose
    private Integer channelType;
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("paymentMethodsInfo")
    @Expose
    private List<PaymentMethodsInfo> paymentMethodsInfo = null;
    @SerializedName("productId")
    @Expose
    private Integer productId;
    @SerializedName("promoInfo")
    @Expose
    private List<PromoInfo> promoInfo = null;
    @SerializedName("rates")
    @Expose
    private Rates rates;
    @SerializedName("source")
    @Expose
    private String source;
    @SerializedName("userRoleId")
    @Expose
    private Integer userRoleId;

    public Integer getChannelType() {
        return channelType;
    }

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<PaymentMethodsInfo> getPaymentMethodsInfo() {
        return paymentMethodsInfo;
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

    public Integer getUserRoleId() {
        return userRoleId;
    }

    public void setChannelType(Integer channelType) {
        this.channelType = channelType;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPaymentMethodsInfo(List<PaymentMethodsInfo> paymentMethodsInfo) {
        this.paymentMethodsInfo = paymentMethodsInfo;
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

    public void setUserRoleId(Integer userRoleId) {
        this.userRoleId = userRoleId;
    }
}
