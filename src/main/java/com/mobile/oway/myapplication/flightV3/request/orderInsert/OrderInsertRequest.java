/*
 * Gathers everything an order-insert call sends into one Serializable Gson bean. It covers user
 * and channel ids, payment category ids, flight, traveler and contact details reused from the
 * prepareBooking request types, promo and rate data from paymentV2 checkout responses, and a
 * nested ApiResponseData block. Callers set fields one at a time, and nothing here checks that any
 * field is filled. Under default Gson settings, unset boxed fields are omitted, while the
 * primitive mobileNewVersion is always written.
 */
package com.mobile.oway.myapplication.flightV3.request.orderInsert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.oway.myapplication.flightV3.request.prepareBooking.ContactInfo;
import com.mobile.oway.myapplication.flightV3.request.prepareBooking.FlightInfo;
import com.mobile.oway.myapplication.flightV3.request.prepareBooking.TravelerInfo;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.PromoInfo;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.Rates;

import java.io.Serializable;
import java.util.List;

public class OrderInsertRequest implements Serializable {
    @SerializedName("saleTransaction")
    private String saleTransaction;
    @SerializedName("walletCurrency")
    private String walletCurrency;
    /**
     * Has no annotation at all. A default Gson writes it under the key subChannelType taken from
     * the field name, and an expose-only Gson drops it.
     */
    private Integer subChannelType;

    @SerializedName("apiKey")
    @Expose
    private String apiKey;
    @SerializedName("channelType")
    @Expose
    private Integer channelType;
    @SerializedName("deliveryInfo")
    @Expose
    private DeliveryInfo deliveryInfo;
    @SerializedName("flightType")
    @Expose
    private Integer flightType;
    /**
     * The key is flight_version with an underscore while the Java name is camel case. Only the
     * annotation decides what key is sent.
     */
    @SerializedName("flight_version")
    @Expose
    private String flightVersion;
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
     * Explicitly initialized to null, which is the same as the default. The key stays out of the
     * JSON until setPromoInfo supplies a list.
     */
    @SerializedName("promoInfo")
    @Expose
    private List<PromoInfo> promoInfo = null;

    /**
     * ApiResponseData has its own statusCode, source and refCode lists. This class does not fill
     * these top-level lists from it, so any link between them is left to the caller.
     */
    @SerializedName("statusCode")
    @Expose
    private List<String> statusCode;

    @SerializedName("source")
    @Expose
    private List<String> source;

    @SerializedName("referCode")
    @Expose
    private List<String> referCode;

    @SerializedName("fareType")
    @Expose
    private String fareType;

    @SerializedName("totalDuration")
    @Expose
    private Integer totalDuration;

    /**
     * The nested object goes out under api_response_data. Its lists are written inside that
     * object, with bookingRefCode as an array of arrays.
     */
    @SerializedName("api_response_data")
    @Expose
    private ApiResponseData apiResponseData;

    @SerializedName("flightInfo")
    @Expose
    private FlightInfo flightInfo;

    /**
     * Gson reads and writes this field directly. The accessor names getmBankingInfo and
     * setmBankingInfo therefore have no effect on the JSON key mBankingInfo.
     */
    @SerializedName("mBankingInfo")
    @Expose
    private MBankingInfo mBankingInfo;

    /**
     * A primitive boolean, so it cannot be null. It defaults to false and, unlike the boxed
     * fields, always appears in the JSON, for example "mobileNewVersion":false when never set.
     */
    @SerializedName("mobileNewVersion")
    @Expose
    private boolean mobileNewVersion;

    /**
     * A single Rates object here, while ApiResponseData carries a list of a different Rates type.
     */
    @SerializedName("rates")
    @Expose
    private Rates rates;

    @SerializedName("contactInfo")
    @Expose
    private ContactInfo contactInfo;

    @SerializedName("travelerInfo")
    @Expose
    private TravelerInfo travelerInfo;

    /**
     * tripType, userId and userTypeId are boxed Integers. A value of 0 is still sent, and only
     * null is omitted.
     */
    @SerializedName("tripType")
    @Expose
    private Integer tripType;

    @SerializedName("userId")
    @Expose
    private Integer userId;

    @SerializedName("userTypeId")
    @Expose
    private Integer userTypeId;

    /**
     * Getters return the stored references, so changing a returned list or nested object changes
     * this request before it is serialized.
     */
    public String getApiKey() {
        return apiKey;
    }

    public ApiResponseData getApiResponseData() {
        return apiResponseData;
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

    public String getFareType() {
        return fareType;
    }

    public FlightInfo getFlightInfo() {
        return flightInfo;
    }

    public Integer getFlightType() {
        return flightType;
    }

    public String getFlightVersion() {
        return flightVersion;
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

    public List<PromoInfo> getPromoInfo() {
        return promoInfo;
    }

    public Rates getRates() {
        return rates;
    }

    public List<String> getReferCode() {
        return referCode;
    }

    public String getSaleTransaction() {
        return saleTransaction;
    }

    public List<String> getSource() {
        return source;
    }

    public List<String> getStatusCode() {
        return statusCode;
    }

    public Integer getSubChannelType() {
        return subChannelType;
    }

    public Integer getTotalDuration() {
        return totalDuration;
    }

    public TravelerInfo getTravelerInfo() {
        return travelerInfo;
    }

    public Integer getTripType() {
        return tripType;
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

    public MBankingInfo getmBankingInfo() {
        return mBankingInfo;
    }

    /**
     * Boolean getter with the is prefix. Gson does not call it and reads the field instead.
     */
    public boolean isMobileNewVersion() {
        return mobileNewVersion;
    }

    /**
     * Setters store the given reference without copying or validation. Passing null clears a boxed
     * or object field, so default Gson then omits that key.
     */
    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setApiResponseData(ApiResponseData apiResponseData) {
        this.apiResponseData = apiResponseData;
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

    public void setFareType(String fareType) {
        this.fareType = fareType;
    }

    public void setFlightInfo(FlightInfo flightInfo) {
        this.flightInfo = flightInfo;
    }

    public void setFlightType(Integer flightType) {
        this.flightType = flightType;
    }

    public void setFlightVersion(String flightVersion) {
        this.flightVersion = flightVersion;
    }

    public void setMobileNewVersion(boolean mobileNewVersion) {
        this.mobileNewVersion = mobileNewVersion;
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

    public void setPromoInfo(List<PromoInfo> promoInfo) {
        this.promoInfo = promoInfo;
    }

    public void setRates(Rates rates) {
        this.rates = rates;
    }

    public void setReferCode(List<String> referCode) {
        this.referCode = referCode;
    }

    public void setSaleTransaction(String saleTransaction) {
        this.saleTransaction = saleTransaction;
    }

    public void setSource(List<String> source) {
        this.source = source;
    }

    public void setStatusCode(List<String> statusCode) {
        this.statusCode = statusCode;
    }

    public void setSubChannelType(Integer subChannelType) {
        this.subChannelType = subChannelType;
    }

    public void setTotalDuration(Integer totalDuration) {
        this.totalDuration = totalDuration;
    }

    public void setTravelerInfo(TravelerInfo travelerInfo) {
        this.travelerInfo = travelerInfo;
    }

    public void setTripType(Integer tripType) {
        this.tripType = tripType;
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

    public void setmBankingInfo(MBankingInfo mBankingInfo) {
        this.mBankingInfo = mBankingInfo;
    }
}
