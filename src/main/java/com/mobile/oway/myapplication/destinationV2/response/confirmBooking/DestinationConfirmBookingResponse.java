/*
 * Maps the JSON body of a booking-confirmation reply onto plain fields that Gson fills by their
 * @SerializedName keys. The fields cover status (code, message, order and payment status), pricing
 * totals, passenger counts, contact details and user ids. Nested JSON objects are parsed into
 * DestinationInfo, DeliveryInfo and TravelerInfo, and the promotionInfo array into a list of
 * PromotionInfo. The class does no computation: every getter returns the stored field as is and
 * every setter overwrites it, so any totals are whatever the server sent. All numeric fields are
 * boxed, so a key missing from the JSON leaves its field null rather than zero.
 */
package com.mobile.oway.myapplication.destinationV2.response.confirmBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable lets an instance be written with Java serialization, which also writes
 * every referenced nested object. That works only if those objects' types are serializable too, as
 * DestinationInfo and PromotionInfo are. With no explicit serialVersionUID, the JVM derives one
 * from the class structure, so adding or renaming fields changes it.
 */
public class DestinationConfirmBookingResponse implements Serializable {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("orderStatus")
    @Expose
    private String orderStatus;
    @SerializedName("orderId")
    @Expose
    private Integer orderId;
    @SerializedName("currencyId")
    @Expose
    private Integer currencyId;
    @SerializedName("productId")
    @Expose
    private Integer productId;
    @SerializedName("paymentStatus")
    @Expose
    private String paymentStatus;
    @SerializedName("source")
    @Expose
    private String source;
    @SerializedName("destinationInfo")
    @Expose
    private DestinationInfo destinationInfo;
    @SerializedName("deliveryInfo")
    @Expose
    private DeliveryInfo deliveryInfo;
    /**
     * Declared as DeliveryInfo, so Gson matches the keys of the mBankingInfo object against
     * DeliveryInfo's fields, and getmBankingInfo returns that type.
     */
    @SerializedName("mBankingInfo")
    @Expose
    private DeliveryInfo mBankingInfo;
    /**
     * Explicitly starts as null, and Gson assigns only keys present in the JSON. A reply without
     * promotionInfo therefore leaves this null, so callers must check for null before iterating
     * rather than expect an empty list.
     */
    @SerializedName("promotionInfo")
    @Expose
    private List<PromotionInfo> promotionInfo = null;
    @SerializedName("travelerInfo")
    @Expose
    private TravelerInfo travelerInfo;
    /**
     * Pricing amounts are Double, so both 12500 and 12500.5 parse, and a missing key yields null.
     * Unboxing such a null into a double, for arithmetic or formatting, throws
     * NullPointerException.
     */
    @SerializedName("grandTotalAmount")
    @Expose
    private Double grandTotalAmount;
    /**
     * The JSON key is spelled grandTotalSecoundaryAmount, and the field and accessors keep that
     * spelling. Changing the annotation value would stop the server's value from being read.
     */
    @SerializedName("grandTotalSecoundaryAmount")
    @Expose
    private Double grandTotalSecoundaryAmount;
    @SerializedName("totalAmount")
    @Expose
    private Double totalAmount;
    @SerializedName("discountPercentage")
    @Expose
    private Double discountPercentage;
    @SerializedName("discountAmount")
    @Expose
    private Double discountAmount;
    @SerializedName("taxAmount")
    @Expose
    private Double taxAmount;
    /**
     * Passenger counts are boxed Integer, so a missing key gives null. Code that sums adults,
     * children and infants must handle null before adding.
     */
    @SerializedName("adults")
    @Expose
    private Integer adults;
    /**
     * Filled from the JSON key children, while the Java field and its accessors getChilderen and
     * setChilderen use the spelling childeren.
     */
    @SerializedName("children")
    @Expose
    private Integer childeren;
    @SerializedName("infants")
    @Expose
    private Integer infants;
    @SerializedName("paymentCategoryId")
    @Expose
    private Integer paymentCategoryId;
    @SerializedName("paymentSubCategoryId")
    @Expose
    private Integer paymentSubCategoryId;


    @SerializedName("totalDuration")
    @Expose
    private Integer totalDuration;

    @SerializedName("taxPercentage")
    @Expose
    private Double taxPercentage;

    @SerializedName("serviceCharges")
    @Expose
    private Double serviceCharges;

    @SerializedName("commission")
    @Expose
    private Double commission;
    @SerializedName("paymentProcessingFees")
    @Expose
    private Double paymentProcessingFees;

    @SerializedName("paymentProcessingAmount")
    @Expose
    private Double paymentProcessingAmount;

    /**
     * These four contact fields have no private modifier, so other classes in this package can
     * read or assign them directly, not only through their getters and setters.
     */
    @SerializedName("pickupPoint")
    @Expose
    String pickupPoint;
    @SerializedName("contactName")
    @Expose
    String contactName;
    @SerializedName("contactNumber")
    @Expose
    String contactNumber;
    @SerializedName("contactEmail")
    @Expose
    String contactEmail;
    @SerializedName("fareType")
    @Expose
    private String fareType;
    @SerializedName("userTypeId")
    @Expose
    private Integer userTypeId;
    @SerializedName("userId")
    @Expose
    private Integer userId;

    public Integer getAdults() {
        return adults;
    }

    public Integer getChilderen() {
        return childeren;
    }

    public Integer getCode() {
        return code;
    }

    public Double getCommission() {
        return commission;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public Integer getCurrencyId() {
        return currencyId;
    }

    public DeliveryInfo getDeliveryInfo() {
        return deliveryInfo;
    }

    public DestinationInfo getDestinationInfo() {
        return destinationInfo;
    }

    public Double getDiscountAmount() {
        return discountAmount;
    }

    public Double getDiscountPercentage() {
        return discountPercentage;
    }

    public String getFareType() {
        return fareType;
    }

    public Double getGrandTotalAmount() {
        return grandTotalAmount;
    }

    public Double getGrandTotalSecoundaryAmount() {
        return grandTotalSecoundaryAmount;
    }

    public Integer getInfants() {
        return infants;
    }

    public String getMessage() {
        return message;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public Integer getPaymentCategoryId() {
        return paymentCategoryId;
    }

    public Double getPaymentProcessingAmount() {
        return paymentProcessingAmount;
    }

    public Double getPaymentProcessingFees() {
        return paymentProcessingFees;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public Integer getPaymentSubCategoryId() {
        return paymentSubCategoryId;
    }

    public String getPickupPoint() {
        return pickupPoint;
    }

    public Integer getProductId() {
        return productId;
    }

    /**
     * Returns the same list instance the field holds, so adding or removing elements changes this
     * response. It is null when the reply lacked promotionInfo.
     */
    public List<PromotionInfo> getPromotionInfo() {
        return promotionInfo;
    }

    public Double getServiceCharges() {
        return serviceCharges;
    }

    public String getSource() {
        return source;
    }

    public Double getTaxAmount() {
        return taxAmount;
    }

    public Double getTaxPercentage() {
        return taxPercentage;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public Integer getTotalDuration() {
        return totalDuration;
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

    /**
     * The lowercase m after get and set comes from the field name mBankingInfo. The JSON key comes
     * from the annotation, not from these accessor names.
     */
    public DeliveryInfo getmBankingInfo() {
        return mBankingInfo;
    }

    public void setAdults(Integer adults) {
        this.adults = adults;
    }

    public void setChilderen(Integer childeren) {
        this.childeren = childeren;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setCommission(Double commission) {
        this.commission = commission;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setCurrencyId(Integer currencyId) {
        this.currencyId = currencyId;
    }

    public void setDeliveryInfo(DeliveryInfo deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }

    public void setDestinationInfo(DestinationInfo destinationInfo) {
        this.destinationInfo = destinationInfo;
    }

    public void setDiscountAmount(Double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setDiscountPercentage(Double discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public void setFareType(String fareType) {
        this.fareType = fareType;
    }

    public void setGrandTotalAmount(Double grandTotalAmount) {
        this.grandTotalAmount = grandTotalAmount;
    }

    public void setGrandTotalSecoundaryAmount(Double grandTotalSecoundaryAmount) {
        this.grandTotalSecoundaryAmount = grandTotalSecoundaryAmount;
    }

    public void setInfants(Integer infants) {
        this.infants = infants;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPaymentCategoryId(Integer paymentCategoryId) {
        this.paymentCategoryId = paymentCategoryId;
    }

    public void setPaymentProcessingAmount(Double paymentProcessingAmount) {
        this.paymentProcessingAmount = paymentProcessingAmount;
    }

    public void setPaymentProcessingFees(Double paymentProcessingFees) {
        this.paymentProcessingFees = paymentProcessingFees;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPaymentSubCategoryId(Integer paymentSubCategoryId) {
        this.paymentSubCategoryId = paymentSubCategoryId;
    }

    public void setPickupPoint(String pickupPoint) {
        this.pickupPoint = pickupPoint;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through here. Passing
     * null restores the state of a reply without promotions.
     */
    public void setPromotionInfo(List<PromotionInfo> promotionInfo) {
        this.promotionInfo = promotionInfo;
    }

    public void setServiceCharges(Double serviceCharges) {
        this.serviceCharges = serviceCharges;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTaxAmount(Double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setTaxPercentage(Double taxPercentage) {
        this.taxPercentage = taxPercentage;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalDuration(Integer totalDuration) {
        this.totalDuration = totalDuration;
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

    public void setmBankingInfo(DeliveryInfo mBankingInfo) {
        this.mBankingInfo = mBankingInfo;
    }
}
