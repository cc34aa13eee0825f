/*
 * Assembles the JSON body for inserting an order: key and channel ids, contact, delivery,
 * destination and traveler sections, payment category ids, promo entries and rates, all mapped to
 * JSON keys through Gson annotations. Callers fill it through setters and a Gson instance writes
 * it out; nothing here validates, defaults or links the fields, so any field left unset is null.
 * The rates and promo entries reuse types from the payment checkout response package, so changes
 * to those types change this request's JSON too.
 */
package com.mobile.oway.myapplication.destinationV2.request.orderInsert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.PromoInfo;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.Rates;

import java.io.Serializable;
import java.util.List;

public class OrderInsertRequest implements Serializable {

    /**
     * The apiKey travels inside the request body and also in any Java-serialized copy of this
     * object.
     */
    @SerializedName("apiKey")
    @Expose
    private String apiKey;
    /**
     * Integer ids are boxed so an unset one is null; Gson omits null fields by default, and
     * unboxing a null into an int throws NullPointerException.
     */
    @SerializedName("channelType")
    @Expose
    private Integer channelType;
    @SerializedName("contactInfo")
    @Expose
    private ContactInfo contactInfo;
    @SerializedName("deliveryInfo")
    @Expose
    private DeliveryInfo deliveryInfo;
    @SerializedName("destinationInfo")
    @Expose
    private DestinationInfo destinationInfo;
    @SerializedName("fareType")
    @Expose
    private String fareType;
    @SerializedName("paymentCategoryId")
    @Expose
    private Integer paymentCategoryId;
    @SerializedName("paymentSubCategoryId")
    @Expose
    private Integer paymentSubCategoryId;
    @SerializedName("pnrNumber")
    @Expose
    private String pnrNumber;
    @SerializedName("productId")
    @Expose
    private Integer productId;
    /**
     * The explicit null matches the default, so until setPromoInfo is called the promoInfo key is
     * left out of default Gson output instead of being sent as an empty array; the setter stores
     * the caller's list reference, so later changes to that list show up in the request.
     */
    @SerializedName("promoInfo")
    @Expose
    private List<PromoInfo> promoInfo = null;
    @SerializedName("rates")
    @Expose
    private Rates rates;
    @SerializedName("source")
    @Expose
    private String source;
    /**
     * Unlike the other fields this one has no annotations: default Gson writes it under the key
     * subChannelTypeId, while a Gson built to skip fields without Expose leaves it out of the JSON
     * and ignores it on reading.
     */
    private Integer subChannelTypeId;
    @SerializedName("travelerInfo")
    @Expose
    private TravelerInfo travelerInfo;
    @SerializedName("userId")
    @Expose
    private Integer userId;
    @SerializedName("userTypeId")
    @Expose
    private Integer userTypeId;

    public String getApiKey() {
        return apiKey;
    }

    public Integer getChannelType() {
        return channelType;
    }

    public ContactInfo getContactInfo() {
        return contactInfo;
    }

    public DeliveryInfo getDeliveryInfo() {
        return deliveryInfo;
    }

    public DestinationInfo getDestinationInfo() {
        return destinationInfo;
    }

    public String getFareType() {
        return fareType;
    }

    public Integer getPaymentCategoryId() {
        return paymentCategoryId;
    }

    public Integer getPaymentSubCategoryId() {
        return paymentSubCategoryId;
    }

    public String getPnrNumber() {
        return pnrNumber;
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

    public Integer getSubChannelTypeId() {
        return subChannelTypeId;
    }

    public TravelerInfo getTravelerInfo() {
        return travelerInfo;
    }

    public Integer getUserId() {
        return userId;
    }

    public Integer getUserTypeId() {
        return userTypeId;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setChannelType(Integer channelType) {
        this.channelType = channelType;
    }

    public void setContactInfo(ContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

    public void setDeliveryInfo(DeliveryInfo deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }

    public void setDestinationInfo(DestinationInfo destinationInfo) {
        this.destinationInfo = destinationInfo;
    }

    public void setFareType(String fareType) {
        this.fareType = fareType;
    }

    public void setPaymentCategoryId(Integer paymentCategoryId) {
        this.paymentCategoryId = paymentCategoryId;
    }

    public void setPaymentSubCategoryId(Integer paymentSubCategoryId) {
        this.paymentSubCategoryId = paymentSubCategoryId;
    }

    public void setPnrNumber(String pnrNumber) {
        this.pnrNumber = pnrNumber;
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

    public void setSubChannelTypeId(Integer subChannelTypeId) {
        this.subChannelTypeId = subChannelTypeId;
    }

    public void setTravelerInfo(TravelerInfo travelerInfo) {
        this.travelerInfo = travelerInfo;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUserTypeId(Integer userTypeId) {
        this.userTypeId = userTypeId;
    }
}
