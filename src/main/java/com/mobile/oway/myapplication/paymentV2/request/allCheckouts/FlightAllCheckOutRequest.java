/*
 * Gson request body for a flight checkout. It carries the same kinds of data as the general
 * checkout request, but with source as a list of strings and an added flight_version. It is only a
 * holder: getters and setters store and return the values as given, with no checks. Fields with
 * @Expose are written by any Gson instance. feature, isNewMobilePayment, dynamicDeepLink,
 * insuranceInfo and subChannelType lack it, and appear only when the Gson in use does not exclude
 * unexposed fields.
 */
package com.mobile.oway.myapplication.paymentV2.request.allCheckouts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.oway.myapplication.flightV3.response.confirm.Rates;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FlightAllCheckOutRequest implements Serializable {
    @SerializedName("rates")
    @Expose
    private Rates rates;

    /**
     * Exposed but unnamed, so the JSON key is payAtHotelFlag. As a boxed Boolean it may be null
     * and is then omitted.
     */
    @Expose
    private Boolean payAtHotelFlag;

    @SerializedName("promoInfo")
    @Expose
    private PromoInfo promoInfo;

    /**
     * A list here, so it is written as a JSON array of strings. The list is held by reference, and
     * a default Gson omits it when null.
     */
    @SerializedName("source")
    @Expose
    private List<String>  source;

    /**
     * The field name is camel case, but the JSON key keeps the underscore form flight_version.
     */
    @SerializedName("flight_version")
    @Expose
    private String flightVersion;

    @SerializedName("dynamicDeepLink")
    private boolean dynamicDeepLink;

    @SerializedName("paymentMethodDetailInfo")
    @Expose
    private PaymentMethodDetailInfo paymentMethodDetailInfo;

    /**
     * Boxed Integers let an unset count stay null and be left out of default Gson output rather
     * than sent as 0.
     */
    @SerializedName("productId")
    @Expose
    private Integer productId;

    @SerializedName("child")
    @Expose
    private Integer child;

    @SerializedName("channelType")
    @Expose
    private Integer channelType;

    @SerializedName("adult")
    @Expose
    private Integer adult;

    @SerializedName("userRoleId")
    @Expose
    private Integer userRoleId;

    @SerializedName("infant")
    @Expose
    private Integer infant;

    @SerializedName("apiKey")
    @Expose
    private String apiKey;

    @SerializedName("fareType")
    @Expose
    private String fareType;

    @SerializedName("version")
    @Expose
    private String version;

    /**
     * Serialized under childrenAge, not under the field name.
     */
    @SerializedName("childrenAge")
    @Expose
    private ArrayList<Integer> childAge;

    @SerializedName("feature")
    private String feature;

    /**
     * The JSON key carries the is prefix that the field name drops. Being primitive, it defaults
     * to false.
     */
    @SerializedName("isNewMobilePayment")
    private boolean newMobilePayment;

    /**
     * Has no annotation, so Gson keys it as insuranceInfo. Java serialization of the request also
     * serializes this member, which is why CheckoutInsuranceInfo implements Serializable.
     */
    private CheckoutInsuranceInfo insuranceInfo;

    private Integer subChannelType;

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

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

    public ArrayList<Integer> getChildAge() {
        return childAge;
    }

    public String getFareType() {
        return fareType;
    }

    public String getFlightVersion() {
        return flightVersion;
    }

    public void setFlightVersion(String flightVersion) {
        this.flightVersion = flightVersion;
    }

    public Integer getInfant() {
        return infant;
    }

    public CheckoutInsuranceInfo getInsuranceInfo() {
        return insuranceInfo;
    }

    public Boolean getPayAtHotelFlag() {
        return payAtHotelFlag;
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

    public Rates getRates() {
        return rates;
    }

    public List<String>  getSource() {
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

    public void setChildAge(ArrayList<Integer> childAge) {
        this.childAge = childAge;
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

    public void setInsuranceInfo(CheckoutInsuranceInfo insuranceInfo) {
        this.insuranceInfo = insuranceInfo;
    }

    public void setNewMobilePayment(boolean newMobilePayment) {
        this.newMobilePayment = newMobilePayment;
    }

    public void setPayAtHotelFlag(Boolean payAtHotelFlag) {
        this.payAtHotelFlag = payAtHotelFlag;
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

    public void setRates(Rates rates) {
        this.rates = rates;
    }

    public void setSource(List<String>  source) {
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
