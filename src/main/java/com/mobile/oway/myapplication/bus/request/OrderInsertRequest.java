/*
 * Gathers everything needed to insert a bus order: api key, user and channel identifiers, payment
 * category and subcategory, product, booking number, fare and trip type, source, travelers,
 * contact details, promotions, rates, bus legs and delivery information. Except for
 * subChannelTypeId, the fields are public and are also reachable through getters and setters over
 * the same field. Nested lists and objects are stored by reference, so a caller who keeps a list
 * after passing it to a setter still shares it with the request. Implementing Serializable lets
 * the whole request be written out, provided its nested objects can be serialized as well.
 */
package com.mobile.oway.myapplication.bus.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.oway.myapplication.model.common.ContactInfo;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.PromoInfo;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.Rates;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderInsertRequest implements Serializable {

    // insert bus order
    public String apiKey;
    /**
     * These int identifiers default to 0 when never set, and the setters accept any value without
     * range checks.
     */
    public int userTypeId;
    /**
     * Private, unlike the fields around it, so code outside the class must use getSubChannelTypeId
     * and setSubChannelTypeId rather than the field.
     */
    private int subChannelTypeId;
    public int paymentCategoryId;
    public int paymentSubCategoryId;
    public int channelTypeId;
    public int productId;
    public int userId;
    /**
     * May be null. It is a string, unlike the int orderId used by the update and confirm requests.
     */
    public String bookingNumber;
    public String fareType;
    /**
     * Same int form as BusStartBookingRequest.tripType, so a value can be copied across directly.
     */
    public int tripType;
    /**
     * Free text, and any string, including null, is accepted.
     */
    public String source;

    /**
     * Same PassengerInfo type that BusStartBookingRequest uses, so the travelers grouped there can
     * be reused here.
     */
    public PassengerInfo travelerInfo;
    public ContactInfo contactInfo;

    @Expose
    @SerializedName("promoInfo")
    public List<PromoInfo> promoInfo = null;
    /**
     * Rates and PromoInfo are types from the payment response package, so objects of those types
     * are placed here directly.
     */
    public Rates rates;
    public ArrayList<BusInfo> busInfo;
    /**
     * Null until setDeliveryInfo or a direct write assigns it.
     */
    public DeliveryInfo deliveryInfo;


    /**
     * @return String
     */
    public String getApiKey() {
        return apiKey;
    }

    /**
     * @return String
     */
    public String getBookingNumber() {
        return bookingNumber;
    }

    /**
     * @return ArrayList<BusInfo>
     */
    public ArrayList<BusInfo> getBusInfo() {
        return busInfo;
    }

    /**
     * @return int
     */
    public int getChannelTypeId() {
        return channelTypeId;
    }

    /**
     * @return ContactInfo
     */
    public ContactInfo getContactInfo() {
        return contactInfo;
    }

    /**
     * @return DeliveryInfo
     */
    public DeliveryInfo getDeliveryInfo() {
        return deliveryInfo;
    }

    /**
     * @return String
     */
    public String getFareType() {
        return fareType;
    }

    /**
     * @return int
     */
    public int getPaymentCategoryId() {
        return paymentCategoryId;
    }

    /**
     * @return int
     */
    public int getPaymentSubCategoryId() {
        return paymentSubCategoryId;
    }

    /**
     * @return int
     */
    public int getProductId() {
        return productId;
    }

    /**
     * @return List<PromoInfo>
     */
    public List<PromoInfo> getPromoInfo() {
        return promoInfo;
    }

    /**
     * @return Rates
     */
    public Rates getRates() {
        return rates;
    }

    /**
     * @return String
     */
    public String getSource() {
        return source;
    }

    /**
     * @return int
     */
    public int getSubChannelTypeId() {
        return subChannelTypeId;
    }

    /**
     * @return PassengerInfo
     */
    public PassengerInfo getTravelerInfo() {
        return travelerInfo;
    }

    /**
     * @return int
     */
    public int getTripType() {
        return tripType;
    }

    /**
     * @return int
     */
    public int getUserId() {
        return userId;
    }

    /**
     * @return int
     */
    public int getUserTypeId() {
        return userTypeId;
    }

    /**
     * @param apiKey
     */
    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    /**
     * @param bookingNumber
     */
    public void setBookingNumber(String bookingNumber) {
        this.bookingNumber = bookingNumber;
    }

    /**
     * @param busInfo
     */
    public void setBusInfo(ArrayList<BusInfo> busInfo) {
        this.busInfo = busInfo;
    }

    /**
     * @param channelTypeId
     */
    public void setChannelTypeId(int channelTypeId) {
        this.channelTypeId = channelTypeId;
    }

    /**
     * @param contactInfo
     */
    public void setContactInfo(ContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

    /**
     * @param deliveryInfo
     */
    public void setDeliveryInfo(DeliveryInfo deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }

    /**
     * @param fareType
     */
    public void setFareType(String fareType) {
        this.fareType = fareType;
    }

    /**
     * @param paymentCategoryId
     */
    public void setPaymentCategoryId(int paymentCategoryId) {
        this.paymentCategoryId = paymentCategoryId;
    }

    /**
     * @param paymentSubCategoryId
     */
    public void setPaymentSubCategoryId(int paymentSubCategoryId) {
        this.paymentSubCategoryId = paymentSubCategoryId;
    }

    /**
     * @param productId
     */
    public void setProductId(int productId) {
        this.productId = productId;
    }

    /**
     * @param promoInfo
     */
    public void setPromoInfo(List<PromoInfo> promoInfo) {
        this.promoInfo = promoInfo;
    }

    /**
     * @param rates
     */
    public void setRates(Rates rates) {
        this.rates = rates;
    }

    /**
     * @param source
     */
    public void setSource(String source) {
        this.source = source;
    }

    /**
     * @param subChannelTypeId
     */
    public void setSubChannelTypeId(int subChannelTypeId) {
        this.subChannelTypeId = subChannelTypeId;
    }

    /**
     * @param travelerInfo
     */
    public void setTravelerInfo(PassengerInfo travelerInfo) {
        this.travelerInfo = travelerInfo;
    }

    /**
     * @param tripType
     */
    public void setTripType(int tripType) {
        this.tripType = tripType;
    }

    /**
     * @param userId
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * @param userTypeId
     */
    public void setUserTypeId(int userTypeId) {
        this.userTypeId = userTypeId;
    }

}
