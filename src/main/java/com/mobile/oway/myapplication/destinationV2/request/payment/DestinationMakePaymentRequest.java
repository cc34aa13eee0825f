/*
 * Holds the fields of a payment request as a mutable bean: a caller fills it through the setters,
 * and Gson turns it into JSON, writing each annotated field under the key named in its
 * @SerializedName. Boxed fields such as channelType or mmkAmount start as null and, under Gson's
 * default settings, are left out of the output until set. The two primitive booleans always
 * appear, as false unless set. Implementing Serializable also lets the whole object pass through
 * Java serialization.
 */
package com.mobile.oway.myapplication.destinationV2.request.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The three amount fields, mmkAmount, sgdAmount and usdAmount, are stored independently; nothing
 * here keeps them consistent with each other or with currencyCode.
 */
public class DestinationMakePaymentRequest implements Serializable{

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
    /**
     * orderId, like the other Integer ids, is boxed, so an unset value (null) can be told apart
     * from 0.
     */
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
    @SerializedName("sgdAmount")
    @Expose
    private Double sgdAmount;
    @SerializedName("source")
    @Expose
    private String source;
    /**
     * The Java field is standAlone but the JSON key is isStandAlone. Renaming the field leaves the
     * wire format unchanged, while changing the string changes the key sent.
     */
    @SerializedName("isStandAlone")
    @Expose
    private boolean standAlone;
    private Integer subChannelType;
    /**
     * A primitive, so an unset request serializes topUpFlag as false rather than omitting it.
     */
    @SerializedName("topUpFlag")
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

    public Integer getProductId() {
        return productId;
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
     * Returns the same field as isTopUpFlag(); either getter gives the same value.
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
}
