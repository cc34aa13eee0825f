/*
 * Carries the data for a payment call: order and product ids, payer contact, channel and source
 * tags, amounts in several currencies and a Rates object, each mapped to a JSON key through Gson
 * @SerializedName. It is also java.io.Serializable, so it can be passed whole where Java
 * serialization is used, and that needs any non-null rates value to be serializable too. The class
 * holds no logic; every method reads or writes one field.
 */
package com.mobile.oway.myapplication.flightV3.request.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.Rates;

import java.io.Serializable;

public class MakePaymentRequest implements Serializable {

    @SerializedName("walletCurrency")
    private String walletCurrency;
    @SerializedName("contactName")
    @Expose
    private String contactName;
    @SerializedName("contactEmail")
    @Expose
    private String contactEmail;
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
    @SerializedName("userId")
    @Expose
    private Integer userId;
    @SerializedName("userTypeId")
    @Expose
    private Integer userTypeId;
    @SerializedName("channelType")
    @Expose
    private Integer channelType;
    @SerializedName("source")
    @Expose
    private String source;
    /**
     * A primitive boolean, so it is always written, as false when never set, instead of being
     * omitted like a null wrapper field.
     */
    @SerializedName("topUpFlag")
    @Expose
    private boolean topUpFlag;
    /**
     * The JSON key keeps the "is" prefix while the field and its getter drop it. Gson reads the
     * annotation, so the key stays isStandAlone whatever the field is called.
     */
    @SerializedName("isStandAlone")
    @Expose
    private boolean standAlone;
    @SerializedName("apiKey")
    @Expose
    private String apiKey;
    /**
     * The three currency amounts are Double wrappers, so any left null are omitted by a default
     * Gson. For example, setting only usdAmount to 10.5 writes usdAmount alone, with no mmkAmount
     * or sgdAmount keys.
     */
    @SerializedName("usdAmount")
    @Expose
    private Double usdAmount;
    @SerializedName("mmkAmount")
    @Expose
    private Double mmkAmount;
    @SerializedName("sgdAmount")
    @Expose
    private Double sgdAmount;
    @SerializedName("version")
    @Expose
    private String version;
    /**
     * A primitive double, so unlike the three amount fields it is always present, as 0.0 when
     * unset.
     */
    @SerializedName("processingAmount")
    private double processingAmount;
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    @SerializedName("requestDevice")
    private String requestDevice;
    private Integer subChannelType;
    /**
     * Because this field is not transient, a non-null rates value must itself be
     * java.io.Serializable for Java serialization of this request to succeed.
     */
    @SerializedName("rates")
    @Expose
    private Rates rates;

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

    public double getProcessingAmount() {
        return processingAmount;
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
     * Returns the same field as isTopUpFlag, so the two getters are interchangeable.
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

    public void setProcessingAmount(double processingAmount) {
        this.processingAmount = processingAmount;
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

}
