/*
 * Carries the data for one hotel order-insert call as a flat bean whose fields Gson maps to JSON
 * keys through @SerializedName. It nests lists of traveler, promo, hotel and amenity objects, plus
 * single delivery, banking and rate objects. Every getter returns its field and every setter
 * assigns it, so nothing here validates, defaults or derives a value: what a caller sets is what
 * gets written. As a Serializable class, it can go through Java serialization only if every
 * non-null object it references is also Serializable; otherwise writeObject throws
 * NotSerializableException.
 */
package com.mobile.oway.myapplication.hotel.request.orderInsert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.Rates;

import com.mobile.oway.myapplication.flightV3.request.orderInsert.MBankingInfo;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Unset fields stay null on a fresh instance, and Gson's default settings omit null fields when
 * writing. As a result, unset Integer, String and List fields do not appear in the JSON at all;
 * merchantReference is the exception.
 */
public class OrderInsertRequest implements Serializable {

    @SerializedName("adults")
    @Expose
    private Integer adults;
    @SerializedName("apiKey")
    @Expose
    private String apiKey;
    @SerializedName("channelType")
    @Expose
    private Integer channelType;
    @SerializedName("children")
    @Expose
    private Integer children;
    @SerializedName("contactEmail")
    @Expose
    private String contactEmail;
    @SerializedName("contactNumber")
    @Expose
    private String contactNumber;
    @SerializedName("contactTitle")
    @Expose
    private String contactTitle;
    @SerializedName("countryCode")
    @Expose
    private Integer countryCode;
    @SerializedName("deliveryInfo")
    @Expose
    private DeliveryInfo deliveryInfo;
    @SerializedName("fareType")
    @Expose
    private String fareType;
    @SerializedName("feature")
    @Expose
    private String feature;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    /**
     * The explicit null matches the Java default, so the key is left out of default Gson output
     * until a list is set; an empty list is still written as [].
     */
    @SerializedName("hotelAmenity")
    @Expose
    private List<com.mobile.oway.myapplication.hotel.request.orderInsert.HotelAmenity> hotelAmenity = null;
    @SerializedName("hotelInfo")
    @Expose
    private List<com.mobile.oway.myapplication.hotel.request.orderInsert.HotelInfo> hotelInfo = null;
    @SerializedName("int_hotel_version")
    private String internationalHotelVersion;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    /**
     * Two getter/setter pairs (getMBankingInfo/getmBankingInfo and
     * setMBankingInfo/setmBankingInfo) all use this one field, so a value written through either
     * spelling is seen by both.
     */
    @SerializedName("mBankingInfo")
    @Expose
    private MBankingInfo mBankingInfo;
    /**
     * The wire key comes only from the annotation, merchantBooking. Renaming this field or its
     * marchantBooking accessors leaves the JSON unchanged, while editing the annotation changes
     * it.
     */
    @SerializedName("merchantBooking")
    @Expose
    private String marchantBooking;
    /**
     * A primitive long cannot be null. An instance never given a reference still serializes
     * merchantReference as 0, and incoming JSON without the key also leaves 0, unlike the boxed
     * fields.
     */
    @SerializedName("merchantReference")
    @Expose
    private long merchantReference;
    @SerializedName("merchantStatus")
    @Expose
    private String merchantStatus;
    @SerializedName("mtmOrderId")
    @Expose
    private Integer mtmOrderId;
    @SerializedName("paymentCategoryId")
    @Expose
    private Integer paymentCategoryId;
    @SerializedName("paymentSubCategoryId")
    @Expose
    private Integer paymentSubCategoryId;
    @SerializedName("productId")
    @Expose
    private Integer productId;
    @SerializedName("promoInfo")
    @Expose
    private List<com.mobile.oway.myapplication.hotel.request.orderInsert.PromoInfo> promoInfo = null;
    @SerializedName("rates")
    @Expose
    private Rates rates;
    @SerializedName("referCode")
    @Expose
    private String referCode;
    @SerializedName("regionType")
    @Expose
    private String regionType;
    @SerializedName("saleTransaction")
    private String saleTransaction;

    @SerializedName("subChannelType")
    @Expose
    private Integer subChannelType;

    /**
     * Its TravelerInfo entries repeat keys such as firstName, lastName, contactNumber and
     * countryCode. JSON keeps them apart from the top-level keys of the same name by nesting them
     * inside the travelerInfo array.
     */
    @SerializedName("travelerInfo")
    @Expose
    private List<TravelerInfo> travelerInfo = null;
    @SerializedName("userId")
    @Expose
    private Integer userId;
    @SerializedName("userTypeId")
    @Expose
    private Integer userTypeId;

    @SerializedName("walletCurrency")
    private String walletCurrency;

    /**
     * With no annotations, a default Gson writes this list under the field name childAge and an
     * expose-only Gson skips it. Its declared type is ArrayList rather than List, so setChildAge
     * accepts only an ArrayList or a subclass.
     */
    private ArrayList<Integer> childAge;

    public Integer getAdults() {
        return adults;
    }

    public String getApiKey() {
        return apiKey;
    }

    public Integer getChannelType() {
        return channelType;
    }

    /**
     * Returns the stored list itself, so adding or removing ages through the result changes what
     * this request will serialize.
     */
    public ArrayList<Integer> getChildAge() {
        return childAge;
    }

    public Integer getChildren() {
        return children;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getContactTitle() {
        return contactTitle;
    }

    public Integer getCountryCode() {
        return countryCode;
    }

    public DeliveryInfo getDeliveryInfo() {
        return deliveryInfo;
    }

    public String getFareType() {
        return fareType;
    }

    public String getFeature() {
        return feature;
    }

    public String getFirstName() {
        return firstName;
    }

    public List<com.mobile.oway.myapplication.hotel.request.orderInsert.HotelAmenity> getHotelAmenity() {
        return hotelAmenity;
    }

    public List<com.mobile.oway.myapplication.hotel.request.orderInsert.HotelInfo> getHotelInfo() {
        return hotelInfo;
    }

    public String getInternationalHotelVersion() {
        return internationalHotelVersion;
    }

    public String getLastName() {
        return lastName;
    }

    public MBankingInfo getMBankingInfo() {
        return mBankingInfo;
    }

    public String getMarchantBooking() {
        return marchantBooking;
    }

    /**
     * Returns 0 rather than null when no reference was set, so callers cannot tell an unset value
     * from an explicit 0.
     */
    public long getMerchantReference() {
        return merchantReference;
    }

    public String getMerchantStatus() {
        return merchantStatus;
    }

    public Integer getMtmOrderId() {
        return mtmOrderId;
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

    public List<com.mobile.oway.myapplication.hotel.request.orderInsert.PromoInfo> getPromoInfo() {
        return promoInfo;
    }

    public Rates getRates() {
        return rates;
    }

    public String getReferCode() {
        return referCode;
    }

    public String getRegionType() {
        return regionType;
    }

    public String getSaleTransaction() {
        return saleTransaction;
    }

    public Integer getSubChannelType() {
        return subChannelType;
    }

    public List<TravelerInfo> getTravelerInfo() {
        return travelerInfo;
    }

    public Integer getUserId() {
        return userId;
    }

    public Integer getUserTypeId() {
        return userTypeId;
    }

    public String getWalletCurrency() {
        return walletCurrency;
    }

    /**
     * Reads the same field as getMBankingInfo; the two names differ only in letter case.
     */
    public MBankingInfo getmBankingInfo() {
        return mBankingInfo;
    }

    public void setAdults(Integer adults) {
        this.adults = adults;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setChannelType(Integer channelType) {
        this.channelType = channelType;
    }

    /**
     * Keeps the caller's list without copying it, so the caller's later changes to that list show
     * up in this request.
     */
    public void setChildAge(ArrayList<Integer> childAge) {
        this.childAge = childAge;
    }

    public void setChildren(Integer children) {
        this.children = children;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setContactTitle(String contactTitle) {
        this.contactTitle = contactTitle;
    }

    public void setCountryCode(Integer countryCode) {
        this.countryCode = countryCode;
    }

    public void setDeliveryInfo(DeliveryInfo deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }

    public void setFareType(String fareType) {
        this.fareType = fareType;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * The list setters, like setChildAge, store the reference they receive, so the caller and this
     * request share one list.
     */
    public void setHotelAmenity(List<com.mobile.oway.myapplication.hotel.request.orderInsert.HotelAmenity> hotelAmenity) {
        this.hotelAmenity = hotelAmenity;
    }

    public void setHotelInfo(List<com.mobile.oway.myapplication.hotel.request.orderInsert.HotelInfo> hotelInfo) {
        this.hotelInfo = hotelInfo;
    }

    public void setInternationalHotelVersion(String internationalHotelVersion) {
        this.internationalHotelVersion = internationalHotelVersion;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMBankingInfo(MBankingInfo mBankingInfo) {
        this.mBankingInfo = mBankingInfo;
    }

    public void setMarchantBooking(String marchantBooking) {
        this.marchantBooking = marchantBooking;
    }

    public void setMerchantReference(long merchantReference) {
        this.merchantReference = merchantReference;
    }

    public void setMerchantStatus(String merchantStatus) {
        this.merchantStatus = merchantStatus;
    }

    public void setMtmOrderId(Integer mtmOrderId) {
        this.mtmOrderId = mtmOrderId;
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

    public void setPromoInfo(List<com.mobile.oway.myapplication.hotel.request.orderInsert.PromoInfo> promoInfo) {
        this.promoInfo = promoInfo;
    }

    public void setRates(Rates rates) {
        this.rates = rates;
    }

    public void setReferCode(String referCode) {
        this.referCode = referCode;
    }

    public void setRegionType(String regionType) {
        this.regionType = regionType;
    }

    public void setSaleTransaction(String saleTransaction) {
        this.saleTransaction = saleTransaction;
    }

    public void setSubChannelType(Integer subChannelType) {
        this.subChannelType = subChannelType;
    }

    public void setTravelerInfo(List<TravelerInfo> travelerInfo) {
        this.travelerInfo = travelerInfo;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUserTypeId(Integer userTypeId) {
        this.userTypeId = userTypeId;
    }

    public void setWalletCurrency(String walletCurrency) {
        this.walletCurrency = walletCurrency;
    }

    /**
     * Writes the same field as setMBankingInfo, so whichever of the two is called last wins.
     */
    public void setmBankingInfo(MBankingInfo mBankingInfo) {
        this.mBankingInfo = mBankingInfo;
    }


}
