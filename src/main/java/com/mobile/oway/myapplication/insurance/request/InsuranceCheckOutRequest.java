/*
 * Holds the fields of an insurance checkout request and maps them to JSON keys through Gson
 * annotations. Fields marked @Expose are included even when Gson is built to keep only exposed
 * fields. rates, dynamicDeepLink and isNewMobilePayment carry a JSON name but no @Expose, while
 * subChannelType and insTripType carry neither annotation, so they use their field names. As a
 * Serializable class, the request can move as one object through Java serialization, for example
 * in an Intent extra.
 */
package com.mobile.oway.myapplication.insurance.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.oway.myapplication.insurance.response.RateCheckOut;
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.PaymentMethodDetailInfo;
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.PromoInfo;

import java.io.Serializable;

public class InsuranceCheckOutRequest implements Serializable {



    /**
     * Boxed Integer counts and ids stay null until set, and with Gson's default settings a null
     * field is left out of the JSON rather than written as null.
     */
    @Expose
    @SerializedName("adult")
    private Integer adult;
    @Expose
    @SerializedName("apiKey")
    private String apiKey;
    @Expose
    @SerializedName("channelType")
    private Integer channelType;
    @Expose
    @SerializedName("child")
    private Integer child;
    @Expose
    @SerializedName("fareType")
    private String fareType;
    @Expose
    @SerializedName("infant")
    private Integer infant;
    /**
     * PaymentMethodDetailInfo, PromoInfo and RateCheckOut are written as nested JSON objects. For
     * Java serialization of this request, each of them that is not null must itself be
     * Serializable.
     */
    @Expose
    @SerializedName("paymentMethodDetailInfo")
    private PaymentMethodDetailInfo paymentMethodDetailInfo;
    @Expose
    @SerializedName("productId")
    private Integer productId;
    @Expose
    @SerializedName("promoInfo")
    private PromoInfo promoInfo;
    @Expose
    @SerializedName("source")
    private String source;
    @Expose
    @SerializedName("userRoleId")
    private Integer userRoleId;
    @Expose
    @SerializedName("version")
    private String version;

    /**
     * The Java field rateCheckOut maps to the JSON key "rates".
     */
    @SerializedName("rates")
    private RateCheckOut rateCheckOut;

    /**
     * Primitive booleans default to false and, under Gson's default settings, are always written,
     * unlike Integer fields that are still null.
     */
    @SerializedName("dynamicDeepLink")
    private boolean dynamicDeepLink;

    /**
     * The field newMobilePayment maps to the key "isNewMobilePayment", and isNewMobilePayment() is
     * its getter.
     */
    @SerializedName("isNewMobilePayment")
    private boolean newMobilePayment;

    /**
     * With no annotations, these serialize as "subChannelType" and "insTripType" when Gson writes
     * every field, and they are dropped under an exposed-only configuration.
     */
    private Integer subChannelType;
    private String insTripType;


    public Integer getAdult() {
        return adult;
    }

    public String getApiKey() {
        return apiKey;
    }

    public Integer getChannelType() {
        return channelType;
    }

    public Integer getChild() {
        return child;
    }

    public String getFareType() {
        return fareType;
    }

    public Integer getInfant() {
        return infant;
    }

    public String getInsTripType() {
        return insTripType;
    }

    public PaymentMethodDetailInfo getPaymentMethodDetailInfo() {
        return paymentMethodDetailInfo;
    }

    public Integer getProductId() {
        return productId;
    }

    public PromoInfo getPromoInfo() {
        return promoInfo;
    }

    public RateCheckOut getRateCheckOut() {
        return rateCheckOut;
    }

    public String getSource() {
        return source;
    }

    public Integer getSubChannelType() {
        return subChannelType;
    }

    public Integer getUserRoleId() {
        return userRoleId;
    }

    public String getVersion() {
        return version;
    }

    public boolean isDynamicDeepLink() {
        return dynamicDeepLink;
    }

    public boolean isNewMobilePayment() {
        return newMobilePayment;
    }

    public void setAdult(Integer adult) {
        this.adult = adult;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setChannelType(Integer channelType) {
        this.channelType = channelType;
    }

    public void setChild(Integer child) {
        this.child = child;
    }

    public void setDynamicDeepLink(boolean dynamicDeepLink) {
        this.dynamicDeepLink = dynamicDeepLink;
    }

    public void setFareType(String fareType) {
        this.fareType = fareType;
    }

    public void setInfant(Integer infant) {
        this.infant = infant;
    }

    public void setInsTripType(String insTripType) {
        this.insTripType = insTripType;
    }

    public void setNewMobilePayment(boolean newMobilePayment) {
        this.newMobilePayment = newMobilePayment;
    }

    public void setPaymentMethodDetailInfo(PaymentMethodDetailInfo paymentMethodDetailInfo) {
        this.paymentMethodDetailInfo = paymentMethodDetailInfo;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public void setPromoInfo(PromoInfo promoInfo) {
        this.promoInfo = promoInfo;
    }

    /**
     * Stores the given object itself, so later changes to that object show up in this request.
     */
    public void setRateCheckOut(RateCheckOut rateCheckOut) {
        this.rateCheckOut = rateCheckOut;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSubChannelType(Integer subChannelType) {
        this.subChannelType = subChannelType;
    }

    public void setUserRoleId(Integer userRoleId) {
        this.userRoleId = userRoleId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
