/*
 * Gathers the order, user, contact, per-currency amount and rate data for a payment call into one
 * mutable bean that Gson serializes to JSON. A caller fills it with the setters before handing it
 * to the serializer. Nothing here checks that the amounts agree with each other or with rates.
 * Most fields are annotated the same way, but a few differ, which matters if the serializer
 * honours only @Expose. requestDevice and walletCurrency lack @Expose, subChannelType has no
 * annotation at all, and standAlone is written under the key isStandAlone.
 */
package com.mobile.oway.myapplication.hotel.request.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.Rates;

import java.io.Serializable;

public class MakePaymentRequest implements Serializable {

    public String getApiKey() {
        return apiKey;
    }

    public Integer getChannelType() {
        return channelType;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public String getContactName() {
        return contactName;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * The three amounts are boxed Double, so any of them can be null when unset. Under Gson's
     * default settings a null amount is then left out of the JSON.
     */
    public Double getMmkAmount() {
        return mmkAmount;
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

    public Rates getRates() {
        return rates;
    }

    public String getRequestDevice() {
        return requestDevice;
    }

    public Double getSgdAmount() {
        return sgdAmount;
    }

    public String getSource() {
        return source;
    }

    public Integer getSubChannelType() {
        return subChannelType;
    }

    /**
     * getTopUpFlag and isTopUpFlag both return the same topUpFlag field. As a primitive boolean,
     * it is false until it is set.
     */
    public boolean getTopUpFlag() {
        return topUpFlag;
    }

    public Double getUsdAmount() {
        return usdAmount;
    }

    public Integer getUserId() {
        return userId;
    }

    public Integer getUserTypeId() {
        return userTypeId;
    }

    public String getVersion() {
        return version;
    }

    public String getWalletCurrency() {
        return walletCurrency;
    }

    /**
     * Reads the field that appears in JSON as isStandAlone. The Java field name drops the is
     * prefix.
     */
    public boolean isStandAlone() {
        return standAlone;
    }

    public boolean isTopUpFlag() {
        return topUpFlag;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setChannelType(Integer channelType) {
        this.channelType = channelType;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setMmkAmount(Double mmkAmount) {
        this.mmkAmount = mmkAmount;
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

    public void setRates(Rates rates) {
        this.rates = rates;
    }

    public void setRequestDevice(String requestDevice) {
        this.requestDevice = requestDevice;
    }

    public void setSgdAmount(Double sgdAmount) {
        this.sgdAmount = sgdAmount;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStandAlone(boolean standAlone) {
        this.standAlone = standAlone;
    }

    public void setSubChannelType(Integer subChannelType) {
        this.subChannelType = subChannelType;
    }

    public void setTopUpFlag(boolean topUpFlag) {
        this.topUpFlag = topUpFlag;
    }

    public void setUsdAmount(Double usdAmount) {
        this.usdAmount = usdAmount;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUserTypeId(Integer userTypeId) {
        this.userTypeId = userTypeId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWalletCurrency(String walletCurrency) {
        this.walletCurrency = walletCurrency;
    }

    @SerializedName("apiKey")
    @Expose
    private String apiKey;
    @SerializedName("channelType")
    @Expose
    private Integer channelType;
    @SerializedName("contactEmail")
    @Expose
    private String contactEmail;
    @SerializedName("contactName")
    @Expose
    private String contactName;
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    @SerializedName("mmkAmount")
    @Expose
    private Double mmkAmount;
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
    /**
     * Rates comes from the paymentV2 response package, so this request reuses that response type
     * as a nested JSON object.
     */
    @SerializedName("rates")
    @Expose
    private Rates rates;
    @SerializedName("requestDevice")
    private String requestDevice;
    @SerializedName("sgdAmount")
    @Expose
    private Double sgdAmount;
    @SerializedName("source")
    @Expose
    private String source;
    /**
     * Maps the JSON key isStandAlone onto standAlone. Being a primitive, it is always written, as
     * false if never set, and it reads back false when the key is absent.
     */
    @SerializedName("isStandAlone")
    @Expose
    private boolean standAlone;

    private Integer subChannelType;

    @Expose
    private boolean topUpFlag;
    @SerializedName("usdAmount")
    @Expose
    private Double usdAmount;
    @SerializedName("userId")
    @Expose
    private Integer userId;
    @SerializedName("userTypeId")
    @Expose
    private Integer userTypeId;
    @SerializedName("version")
    @Expose
    private String version;
    @SerializedName("walletCurrency")
    private String walletCurrency;
}
