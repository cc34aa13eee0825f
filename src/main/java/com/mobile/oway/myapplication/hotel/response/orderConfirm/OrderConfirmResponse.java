/*
 * Models the order-confirmation payload that Gson builds from JSON. It holds booking, guest,
 * contact, payment and pricing fields at the top level, one DeliveryInfo object, and lists of
 * HotelInfo, InventoryOrderDetail, ExchangeTotalAmount, PromoInfo and TravelerInfo entries. Each
 * field is bound by its @SerializedName key and reached through a plain getter and setter, with no
 * checks or derived values. code and message are stored like any other field, and no logic here
 * interprets them.
 */
package com.mobile.oway.myapplication.hotel.response.orderConfirm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so an instance can go through Java serialization as a whole; that needs every
 * nested object, including the one behind passportNumber and every element of the nested lists, to
 * be serializable as well.
 */
public class OrderConfirmResponse implements Serializable {

    /**
     * adults, children and infants are separate boxed Integers; nothing here adds them up or
     * checks them against the number of travelerInfo entries.
     */
    @SerializedName("adults")
    @Expose
    private Integer adults;
    /**
     * Dates stay as the strings the JSON holds: bookingDate, checkIn and checkOut are not parsed,
     * and nights is read from its own key rather than computed from them.
     */
    @SerializedName("bookingDate")
    @Expose
    private String bookingDate;
    /**
     * channelType is a String here, while MtmOrderUpdateRequest declares the same key as Integer,
     * so copying it across needs an explicit parse, such as "2" to 2.
     */
    @SerializedName("channelType")
    @Expose
    private String channelType;
    @SerializedName("checkIn")
    @Expose
    private String checkIn;
    @SerializedName("checkOut")
    @Expose
    private String checkOut;
    @SerializedName("children")
    @Expose
    private Integer children;
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("contactEmail")
    @Expose
    private String contactEmail;
    @SerializedName("contactNumber")
    @Expose
    private String contactNumber;
    @SerializedName("countryCode")
    @Expose
    private String countryCode;
    @SerializedName("currencyId")
    @Expose
    private Integer currencyId;
    /**
     * A single nested object rather than a list; when the key is absent the field stays null, so
     * readers must check it before calling into it.
     */
    @SerializedName("deliveryInfo")
    @Expose
    private DeliveryInfo deliveryInfo;
    @SerializedName("discountAmount")
    @Expose
    private String discountAmount;
    /**
     * discountPercentage is an Integer, so a JSON value with a fraction such as 12.5 makes Gson
     * throw a JsonSyntaxException instead of rounding.
     */
    @SerializedName("discountPercentage")
    @Expose
    private Integer discountPercentage;
    /**
     * Each entry is an ExchangeTotalAmount with its own code, rate and Double total; the list is
     * null when the key is absent and empty for an empty JSON array.
     */
    @SerializedName("exchangeTotalAmount")
    @Expose
    private List<ExchangeTotalAmount> exchangeTotalAmount = null;
    @SerializedName("fareType")
    @Expose
    private String fareType;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    /**
     * grandTotal is a String here but a Double inside ExchangeTotalAmount; Gson keeps this one as
     * the JSON number's text, so 250.00 stays "250.00".
     */
    @SerializedName("grandTotal")
    @Expose
    private String grandTotal;
    /**
     * Readers reach hotel details by index, so a null or empty list must be handled before calling
     * get(0).
     */
    @SerializedName("hotelInfo")
    @Expose
    private List<HotelInfo> hotelInfo = null;
    @SerializedName("hotelPrimaryImage")
    @Expose
    private String hotelPrimaryImage;
    @SerializedName("infants")
    @Expose
    private Integer infants;
    @SerializedName("inventoryOrderDetail")
    @Expose
    private List<InventoryOrderDetail> inventoryOrderDetail = null;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * mtmOrderId and orderId are separate ids; nothing here links them, and MtmOrderUpdateRequest
     * carries an orderId of its own.
     */
    @SerializedName("mtmOrderId")
    @Expose
    private Integer mtmOrderId;
    @SerializedName("nights")
    @Expose
    private Integer nights;
    @SerializedName("orderId")
    @Expose
    private Integer orderId;
    @SerializedName("orderStatus")
    @Expose
    private String orderStatus;
    @SerializedName("orderUserType")
    @Expose
    private Integer orderUserType;
    /**
     * Typed Object, so Gson fills it with whatever the JSON holds: a String for text, a Double for
     * a number (12345 reads as 12345.0), or null.
     */
    @SerializedName("passportNumber")
    @Expose
    private Object passportNumber;
    /**
     * The payment category ids are Integers, like the same keys in MtmOrderUpdateRequest, so they
     * can be passed across without conversion.
     */
    @SerializedName("paymentCategoryId")
    @Expose
    private Integer paymentCategoryId;
    @SerializedName("paymentStatus")
    @Expose
    private String paymentStatus;
    @SerializedName("paymentSubCategoryId")
    @Expose
    private Integer paymentSubCategoryId;
    @SerializedName("productId")
    @Expose
    private Integer productId;
    @SerializedName("promoInfo")
    @Expose
    private List<PromoInfo> promoInfo = null;
    @SerializedName("promoStatus")
    @Expose
    private String promoStatus;
    @SerializedName("starRating")
    @Expose
    private Integer starRating;
    /**
     * Tax, tier and total amounts are strings with no arithmetic here; the class does not check
     * that totalAmount, taxAmount and discountAmount add up to grandTotal.
     */
    @SerializedName("taxAmount")
    @Expose
    private String taxAmount;
    @SerializedName("taxPercentage")
    @Expose
    private String taxPercentage;
    @SerializedName("tierAmount")
    @Expose
    private String tierAmount;
    @SerializedName("totalAmount")
    @Expose
    private String totalAmount;
    /**
     * totalNoOfRoom is stored as sent and is not derived from the noOfBookedRoom values inside
     * hotelInfo.
     */
    @SerializedName("totalNoOfRoom")
    @Expose
    private Integer totalNoOfRoom;
    @SerializedName("travelerInfo")
    @Expose
    private List<TravelerInfo> travelerInfo = null;
    @SerializedName("userId")
    @Expose
    private Integer userId;

    public Integer getAdults() {
        return adults;
    }

    public String getBookingDate() {
        return bookingDate;
    }

    public String getChannelType() {
        return channelType;
    }

    public String getCheckIn() {
        return checkIn;
    }

    public String getCheckOut() {
        return checkOut;
    }

    public Integer getChildren() {
        return children;
    }

    public Integer getCode() {
        return code;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public Integer getCurrencyId() {
        return currencyId;
    }

    public DeliveryInfo getDeliveryInfo() {
        return deliveryInfo;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public Integer getDiscountPercentage() {
        return discountPercentage;
    }

    /**
     * The list getters return the stored reference, so a caller that sorts or filters in place
     * changes this response.
     */
    public List<ExchangeTotalAmount> getExchangeTotalAmount() {
        return exchangeTotalAmount;
    }

    public String getFareType() {
        return fareType;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGrandTotal() {
        return grandTotal;
    }

    public List<HotelInfo> getHotelInfo() {
        return hotelInfo;
    }

    public String getHotelPrimaryImage() {
        return hotelPrimaryImage;
    }

    public Integer getInfants() {
        return infants;
    }

    public List<InventoryOrderDetail> getInventoryOrderDetail() {
        return inventoryOrderDetail;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMessage() {
        return message;
    }

    public Integer getMtmOrderId() {
        return mtmOrderId;
    }

    public Integer getNights() {
        return nights;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public Integer getOrderUserType() {
        return orderUserType;
    }

    /**
     * Returns Object, so callers must test the runtime type before casting; a blind cast to String
     * fails when the JSON held a number.
     */
    public Object getPassportNumber() {
        return passportNumber;
    }

    public Integer getPaymentCategoryId() {
        return paymentCategoryId;
    }

    public String getPaymentStatus() {
        return paymentStatus;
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

    public String getPromoStatus() {
        return promoStatus;
    }

    public Integer getStarRating() {
        return starRating;
    }

    public String getTaxAmount() {
        return taxAmount;
    }

    public String getTaxPercentage() {
        return taxPercentage;
    }

    public String getTierAmount() {
        return tierAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public Integer getTotalNoOfRoom() {
        return totalNoOfRoom;
    }

    public List<TravelerInfo> getTravelerInfo() {
        return travelerInfo;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setAdults(Integer adults) {
        this.adults = adults;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setCheckIn(String checkIn) {
        this.checkIn = checkIn;
    }

    public void setCheckOut(String checkOut) {
        this.checkOut = checkOut;
    }

    public void setChildren(Integer children) {
        this.children = children;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCurrencyId(Integer currencyId) {
        this.currencyId = currencyId;
    }

    public void setDeliveryInfo(DeliveryInfo deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setDiscountPercentage(Integer discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    /**
     * The setters store the given reference without copying, so a list passed in stays shared with
     * the caller.
     */
    public void setExchangeTotalAmount(List<ExchangeTotalAmount> exchangeTotalAmount) {
        this.exchangeTotalAmount = exchangeTotalAmount;
    }

    public void setFareType(String fareType) {
        this.fareType = fareType;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGrandTotal(String grandTotal) {
        this.grandTotal = grandTotal;
    }

    public void setHotelInfo(List<HotelInfo> hotelInfo) {
        this.hotelInfo = hotelInfo;
    }

    public void setHotelPrimaryImage(String hotelPrimaryImage) {
        this.hotelPrimaryImage = hotelPrimaryImage;
    }

    public void setInfants(Integer infants) {
        this.infants = infants;
    }

    public void setInventoryOrderDetail(List<InventoryOrderDetail> inventoryOrderDetail) {
        this.inventoryOrderDetail = inventoryOrderDetail;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMtmOrderId(Integer mtmOrderId) {
        this.mtmOrderId = mtmOrderId;
    }

    public void setNights(Integer nights) {
        this.nights = nights;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderUserType(Integer orderUserType) {
        this.orderUserType = orderUserType;
    }

    /**
     * Any object is accepted, and whatever is stored here is what Gson writes back out if the
     * response is serialized again.
     */
    public void setPassportNumber(Object passportNumber) {
        this.passportNumber = passportNumber;
    }

    public void setPaymentCategoryId(Integer paymentCategoryId) {
        this.paymentCategoryId = paymentCategoryId;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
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

    public void setPromoStatus(String promoStatus) {
        this.promoStatus = promoStatus;
    }

    public void setStarRating(Integer starRating) {
        this.starRating = starRating;
    }

    public void setTaxAmount(String taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setTaxPercentage(String taxPercentage) {
        this.taxPercentage = taxPercentage;
    }

    public void setTierAmount(String tierAmount) {
        this.tierAmount = tierAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalNoOfRoom(Integer totalNoOfRoom) {
        this.totalNoOfRoom = totalNoOfRoom;
    }

    public void setTravelerInfo(List<TravelerInfo> travelerInfo) {
        this.travelerInfo = travelerInfo;
    }

    /**
     * Like the other boxed counts and ids, userId can be null, and unboxing a null throws
     * NullPointerException.
     */
    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
