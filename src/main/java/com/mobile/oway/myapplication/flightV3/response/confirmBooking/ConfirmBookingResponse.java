/*
 * Holds the result of a confirm-booking call as Gson-mapped fields: order and payment identifiers,
 * amounts, status strings, and nested objects for contact, delivery, flights, travellers and
 * promotions. Gson fills each field from the JSON key named in its @SerializedName, and callers
 * read the fields through plain getters. No method here computes or checks anything. Every field
 * is a boxed type or a reference, so any key missing from the JSON leaves its field null. @Expose
 * matters only when the Gson instance is built to exclude unannotated fields, and every field here
 * carries it.
 */
package com.mobile.oway.myapplication.flightV3.response.confirmBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementing Serializable lets a whole response be written with Java serialization, which also
 * requires every non-null nested object it reaches to be serializable.
 */
public class ConfirmBookingResponse implements Serializable {

    /**
     * Numeric result code read from the JSON key code. As an Integer it is null when the key is
     * absent, so unboxing it to int without a check throws NullPointerException.
     */
    @Expose
    @SerializedName("code")
    private Integer code;

    /**
     * Amounts such as this one are Doubles, so a JSON value like 12.5 keeps its fraction, and a
     * missing key gives null rather than 0.
     */
    @Expose
    @SerializedName("commission")
    private Double commission;

    @Expose
    @SerializedName("contactInfo")
    private ContactInfo contactInfo;

    /**
     * Currency of the amount fields, kept as the raw string from the response; nothing here
     * converts between currencies.
     */
    @Expose
    @SerializedName("currencyCode")
    private String currencyCode;

    @Expose
    @SerializedName("deliveryInfo")
    private DeliveryInfo deliveryInfo;

    /**
     * Discount as an absolute amount. The percentage in the next field is a separate value, and no
     * code in this class derives one from the other.
     */
    @Expose
    @SerializedName("discountAmount")
    private Double discountAmount;

    @Expose
    @SerializedName("discountPercentage")
    private Double discountPercentage;

    @Expose
    @SerializedName("fareType")
    private String fareType;

    /**
     * Nested flight legs; see FlightInfo for the outward and return lists.
     */
    @Expose
    @SerializedName("flightInfo")
    private FlightInfo flightInfo;

    /**
     * Declared as ArrayList rather than List, so the getter and setter accept and return only
     * ArrayList. Gson creates an ArrayList for this field when the key holds a JSON array.
     */
    @Expose
    @SerializedName("flightOrderInfo")
    private ArrayList<FlightOrderInfo> flightOrderInfo;

    @Expose
    @SerializedName("flightType")
    private Integer flightType;

    /**
     * The Java name grandTotalAmount differs from the JSON key grandTotal. Renaming the field is
     * harmless, but changing the annotation value breaks the mapping.
     */
    @Expose
    @SerializedName("grandTotal")
    private Double grandTotalAmount;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("orderId")
    private Integer orderId;

    @Expose
    @SerializedName("orderStatus")
    private String orderStatus;

    @Expose
    @SerializedName("paymentCategoryId")
    private Integer paymentCategoryId;

    @Expose
    @SerializedName("paymentProcessingAmount")
    private Double paymentProcessingAmount;

    @Expose
    @SerializedName("paymentProcessingFees")
    private Double paymentProcessingFees;

    @Expose
    @SerializedName("paymentStatus")
    private String paymentStatus;

    @Expose
    @SerializedName("paymentSubCategoryId")
    private Integer paymentSubCategoryId;

    /**
     * Kept as a String, so the value is returned exactly as the JSON text gave it.
     */
    @Expose
    @SerializedName("pnrNumber")
    private String pnrNumber;

    @Expose
    @SerializedName("productId")
    private Integer productId;

    /**
     * The explicit null initializer only states the default. The list stays null when the key is
     * missing or holds JSON null, and is replaced by a parsed list otherwise.
     */
    @Expose
    @SerializedName("promotionInfo")
    private List<PromotionInfo> promotionInfo = null;

    @Expose
    @SerializedName("referCode")
    private String referCode;

    @Expose
    @SerializedName("serviceCharges")
    private Double serviceCharges;

    @Expose
    @SerializedName("source")
    private String source;

    /**
     * Tax as an amount and tax as a percentage are stored side by side; neither is recalculated
     * from totalAmount here.
     */
    @Expose
    @SerializedName("taxAmount")
    private Double taxAmount;

    @Expose
    @SerializedName("taxPercentage")
    private Double taxPercentage;

    /**
     * Stored independently of grandTotalAmount; this class applies no discount, tax or fee
     * arithmetic between them.
     */
    @Expose
    @SerializedName("totalAmount")
    private Double totalAmount;

    /**
     * Whole-number duration taken straight from the JSON. Its unit is whatever the response uses,
     * since nothing here converts it.
     */
    @Expose
    @SerializedName("totalDuration")
    private Integer totalDuration;

    /**
     * Traveller lists grouped by age category; see TravelerInfo.
     */
    @Expose
    @SerializedName("travelerInfo")
    private TravelerInfo travelerInfo;

    @Expose
    @SerializedName("tripType")
    private Integer tripType;

    @Expose
    @SerializedName("userId")
    private Integer userId;

    @Expose
    @SerializedName("userTypeId")
    private Integer userTypeId;


    @Expose
    @SerializedName("mBankingInfo")
    private DeliveryInfo mBankingInfo;


    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public Double getCommission() {
        return commission;
    }

    public void setCommission(Double commission) {
        this.commission = commission;
    }

    public ContactInfo getContactInfo() {
        return contactInfo;
    }

    public void setContactInfo(ContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public DeliveryInfo getDeliveryInfo() {
        return deliveryInfo;
    }

    public void setDeliveryInfo(DeliveryInfo deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }

    public Double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(Double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public Double getDiscountPercentage() {
        return discountPercentage;
    }

    public void setDiscountPercentage(Double discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public String getFareType() {
        return fareType;
    }

    public void setFareType(String fareType) {
        this.fareType = fareType;
    }

    public FlightInfo getFlightInfo() {
        return flightInfo;
    }

    public void setFlightInfo(FlightInfo flightInfo) {
        this.flightInfo = flightInfo;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this response.
     */
    public ArrayList<FlightOrderInfo> getFlightOrderInfo() {
        return flightOrderInfo;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show up here.
     */
    public void setFlightOrderInfo(ArrayList<FlightOrderInfo> flightOrderInfo) {
        this.flightOrderInfo = flightOrderInfo;
    }

    public Integer getFlightType() {
        return flightType;
    }

    public void setFlightType(Integer flightType) {
        this.flightType = flightType;
    }

    /**
     * Returns the value parsed from the key grandTotal, or null if it was absent.
     */
    public Double getGrandTotalAmount() {
        return grandTotalAmount;
    }

    public void setGrandTotalAmount(Double grandTotalAmount) {
        this.grandTotalAmount = grandTotalAmount;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Integer getPaymentCategoryId() {
        return paymentCategoryId;
    }

    public void setPaymentCategoryId(Integer paymentCategoryId) {
        this.paymentCategoryId = paymentCategoryId;
    }

    public Double getPaymentProcessingAmount() {
        return paymentProcessingAmount;
    }

    public void setPaymentProcessingAmount(Double paymentProcessingAmount) {
        this.paymentProcessingAmount = paymentProcessingAmount;
    }

    public Double getPaymentProcessingFees() {
        return paymentProcessingFees;
    }

    public void setPaymentProcessingFees(Double paymentProcessingFees) {
        this.paymentProcessingFees = paymentProcessingFees;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public Integer getPaymentSubCategoryId() {
        return paymentSubCategoryId;
    }

    public void setPaymentSubCategoryId(Integer paymentSubCategoryId) {
        this.paymentSubCategoryId = paymentSubCategoryId;
    }

    public String getPnrNumber() {
        return pnrNumber;
    }

    public void setPnrNumber(String pnrNumber) {
        this.pnrNumber = pnrNumber;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    /**
     * May return null, not an empty list, when the response had no promotionInfo.
     */
    public List<PromotionInfo> getPromotionInfo() {
        return promotionInfo;
    }

    public void setPromotionInfo(List<PromotionInfo> promotionInfo) {
        this.promotionInfo = promotionInfo;
    }

    public String getReferCode() {
        return referCode;
    }

    public void setReferCode(String referCode) {
        this.referCode = referCode;
    }

    public Double getServiceCharges() {
        return serviceCharges;
    }

    public void setServiceCharges(Double serviceCharges) {
        this.serviceCharges = serviceCharges;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public Double getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(Double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public Double getTaxPercentage() {
        return taxPercentage;
    }

    public void setTaxPercentage(Double taxPercentage) {
        this.taxPercentage = taxPercentage;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Integer getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(Integer totalDuration) {
        this.totalDuration = totalDuration;
    }

    public TravelerInfo getTravelerInfo() {
        return travelerInfo;
    }

    public void setTravelerInfo(TravelerInfo travelerInfo) {
        this.travelerInfo = travelerInfo;
    }

    public Integer getTripType() {
        return tripType;
    }

    public void setTripType(Integer tripType) {
        this.tripType = tripType;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getUserTypeId() {
        return userTypeId;
    }

    public void setUserTypeId(Integer userTypeId) {
        this.userTypeId = userTypeId;
    }

    public DeliveryInfo getmBankingInfo() {
        return mBankingInfo;
    }

    public void setmBankingInfo(DeliveryInfo mBankingInfo) {
        this.mBankingInfo = mBankingInfo;
    }

    /**
     * Non-static inner class, so each instance holds a hidden reference to an enclosing
     * ConfirmBookingResponse. Java serialization of one also writes that enclosing object when the
     * reference is set.
     */
    public class FlightOrderInfo implements Serializable {

        /**
         * Per-order amounts in other currencies, one ExchangeTotalAmount per entry in the JSON
         * array.
         */
        @Expose
        @SerializedName("exchangeTotalAmount")
        private ArrayList<ExchangeTotalAmount> exchangeTotalAmount;


        public ArrayList<ExchangeTotalAmount> getExchangeTotalAmount() {
            return exchangeTotalAmount;
        }

        public void setExchangeTotalAmount(ArrayList<ExchangeTotalAmount> exchangeTotalAmount) {
            this.exchangeTotalAmount = exchangeTotalAmount;
        }
    }

}
