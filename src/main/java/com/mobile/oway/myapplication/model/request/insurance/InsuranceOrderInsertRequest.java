/*
 * Gathers what is sent to create an insurance order: caller identity, contact and delivery
 * details, traveler insurance info, selected rates, promotions and payment category. The nested
 * types come from the flight and payment packages, so objects of those same types are attached
 * here. Callers start from the empty constructor and fill fields through setters, and Gson turns
 * the result into JSON by field name. Because the class implements Serializable, Java
 * serialization of an instance also needs every non-null nested object to be serializable, or it
 * throws NotSerializableException.
 */
package com.mobile.oway.myapplication.model.request.insurance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.oway.myapplication.flightV3.request.orderInsert.DeliveryInfo;
import com.mobile.oway.myapplication.flightV3.request.prepareBooking.ContactInfo;
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.TravlellerInsuranceInfo;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.PromoInfo;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.Rates;

import java.io.Serializable;
import java.util.List;

public class InsuranceOrderInsertRequest implements Serializable {


    private String apiKey;
    private int channelType;
    private ContactInfo contactInfo;
    private DeliveryInfo deliveryInfo;
    private String fareType;
    /**
     * insReferId is a boxed Integer, so it can stay null and is then omitted under Gson's default
     * settings. The int ids below instead default to 0 and are always sent.
     */
    private Integer insReferId;
    private String model;
    private int paymentCategoryId;
    private int paymentSubCategoryId;
    private int productId;
    @Expose
    @SerializedName("promoInfo")
    private List<PromoInfo> promoInfo = null;
    private Rates rates;
    private String source;
    private int subChannelType;
    private TravlellerInsuranceInfo travelerInfo;
    private int tripType;
    private int userId;
    private int userTypeId;
    private String walletCurrency;

    /**
     * Does nothing beyond the field defaults: object fields start null and int fields start 0
     * until setters fill them.
     */
    public InsuranceOrderInsertRequest() {

    }

    public String getApiKey() {
        return apiKey;
    }

    public int getChannelType() {
        return channelType;
    }

    public ContactInfo getContactInfo() {
        return contactInfo;
    }

    public DeliveryInfo getDeliveryInfo() {
        return deliveryInfo;
    }

    public String getFareType() {
        return fareType;
    }

    public Integer getInsReferId() {
        return insReferId;
    }

    public String getModel() {
        return model;
    }

    public int getPaymentCategoryId() {
        return paymentCategoryId;
    }

    public int getPaymentSubCategoryId() {
        return paymentSubCategoryId;
    }

    public int getProductId() {
        return productId;
    }

    /**
     * Returns the stored list reference itself, so changes made through the returned list change
     * this request.
     */
    public List<PromoInfo> getPromoInfo() {
        return promoInfo;
    }

    public Rates getRates() {
        return rates;
    }

    public String getSource() {
        return source;
    }

    public int getSubChannelType() {
        return subChannelType;
    }

    public TravlellerInsuranceInfo getTravelerInfo() {
        return travelerInfo;
    }

    public int getTripType() {
        return tripType;
    }

    public int getUserId() {
        return userId;
    }

    public int getUserTypeId() {
        return userTypeId;
    }

    public String getWalletCurrency() {
        return walletCurrency;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setContactInfo(ContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

    public void setDeliveryInfo(DeliveryInfo deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }

    public void setFareType(String fareType) {
        this.fareType = fareType;
    }

    public void setInsReferId(Integer insReferId) {
        this.insReferId = insReferId;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setPaymentCategoryId(int paymentCategoryId) {
        this.paymentCategoryId = paymentCategoryId;
    }

    public void setPaymentSubCategoryId(int paymentSubCategoryId) {
        this.paymentSubCategoryId = paymentSubCategoryId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    /**
     * Stores the caller's list without copying it, so later edits to that list show up in this
     * request.
     */
    public void setPromoInfo(List<PromoInfo> promoInfo) {
        this.promoInfo = promoInfo;
    }

    public void setRates(Rates rates) {
        this.rates = rates;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSubChannelType(int subChannelType) {
        this.subChannelType = subChannelType;
    }

    public void setTravelerInfo(TravlellerInsuranceInfo travelerInfo) {
        this.travelerInfo = travelerInfo;
    }

    public void setTripType(int tripType) {
        this.tripType = tripType;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserTypeId(int userTypeId) {
        this.userTypeId = userTypeId;
    }

    public void setWalletCurrency(String walletCurrency) {
        this.walletCurrency = walletCurrency;
    }
}
