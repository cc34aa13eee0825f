/*
 * Models one hotel entry of an order confirmation; OrderConfirmResponse holds these in its
 * hotelInfo list. Gson fills it from JSON through the @SerializedName keys, and callers read it
 * back through the getters. Fields are plain storage with no checks or derived values, so each
 * getter returns exactly what was parsed or last set. Several nested collections are typed
 * List<Object>, which leaves their element shape to the JSON: Gson fills them with maps, lists,
 * strings, doubles or booleans.
 */
package com.mobile.oway.myapplication.hotel.response.orderConfirm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable so an instance can go through Java serialization; that works only when
 * every object held in the List<Object> and Object fields is serializable too.
 */
public class HotelInfo implements Serializable {

    @SerializedName("accommodationName")
    @Expose
    private String accommodationName;
    @SerializedName("aggrementStatus")
    @Expose
    private String aggrementStatus;
    /**
     * The = null initializer changes nothing at runtime: a missing key leaves null, while an empty
     * JSON array gives an empty list, so readers must check for both.
     */
    @SerializedName("amenityInfo")
    @Expose
    private List<Object> amenityInfo = null;
    /**
     * Amounts are Strings because Gson copies a JSON number's text, so 120.50 stays "120.50"
     * instead of becoming the Double 120.5; callers must parse the text before doing arithmetic.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    /**
     * Elements are untyped: a JSON object element arrives as a map keyed by field name, and
     * numbers become Double, so 2 reads as 2.0.
     */
    @SerializedName("cancellationPolicy")
    @Expose
    private List<Object> cancellationPolicy = null;
    @SerializedName("category")
    @Expose
    private String category;
    /**
     * Dates and times are stored as the raw strings from the JSON; no parsing or format check
     * happens here.
     */
    @SerializedName("checkIn")
    @Expose
    private String checkIn;
    @SerializedName("checkInTime")
    @Expose
    private String checkInTime;
    @SerializedName("checkOut")
    @Expose
    private String checkOut;
    @SerializedName("checkOutTime")
    @Expose
    private String checkOutTime;
    @SerializedName("estimateCheckInTime")
    @Expose
    private String estimateCheckInTime;
    /**
     * extraBed is a boxed count paired with the text extraBedAmount; when the key is missing it
     * stays null, and unboxing it to int throws NullPointerException.
     */
    @SerializedName("extraBed")
    @Expose
    private Integer extraBed;
    @SerializedName("extraBedAmount")
    @Expose
    private String extraBedAmount;
    @SerializedName("hotelAddress")
    @Expose
    private String hotelAddress;
    @SerializedName("hotelCityName")
    @Expose
    private String hotelCityName;
    @SerializedName("hotelPrimaryImage")
    @Expose
    private String hotelPrimaryImage;
    @SerializedName("hotelPromotion")
    @Expose
    private List<Object> hotelPromotion = null;
    @SerializedName("markupDiscount")
    @Expose
    private String markupDiscount;
    @SerializedName("noOfBookedRoom")
    @Expose
    private Integer noOfBookedRoom;
    @SerializedName("noOfGuest")
    @Expose
    private Integer noOfGuest;
    @SerializedName("orderRoomAnnouncement")
    @Expose
    private List<Object> orderRoomAnnouncement = null;
    @SerializedName("orderService")
    @Expose
    private List<Object> orderService = null;
    @SerializedName("roomPrimaryImage")
    @Expose
    private String roomPrimaryImage;
    @SerializedName("roomTypeName")
    @Expose
    private String roomTypeName;
    @SerializedName("source")
    @Expose
    private String source;
    /**
     * Typed Object, so it holds whatever Gson built for the JSON value: a String for text, a
     * Double for a number, a map for an object, or null.
     */
    @SerializedName("specialRequest")
    @Expose
    private Object specialRequest;
    @SerializedName("starRating")
    @Expose
    private Integer starRating;

    public String getAccommodationName() {
        return accommodationName;
    }

    public String getAggrementStatus() {
        return aggrementStatus;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it changes this object.
     */
    public List<Object> getAmenityInfo() {
        return amenityInfo;
    }

    public String getAmount() {
        return amount;
    }

    public List<Object> getCancellationPolicy() {
        return cancellationPolicy;
    }

    public String getCategory() {
        return category;
    }

    public String getCheckIn() {
        return checkIn;
    }

    public String getCheckInTime() {
        return checkInTime;
    }

    public String getCheckOut() {
        return checkOut;
    }

    public String getCheckOutTime() {
        return checkOutTime;
    }

    public String getEstimateCheckInTime() {
        return estimateCheckInTime;
    }

    public Integer getExtraBed() {
        return extraBed;
    }

    public String getExtraBedAmount() {
        return extraBedAmount;
    }

    public String getHotelAddress() {
        return hotelAddress;
    }

    public String getHotelCityName() {
        return hotelCityName;
    }

    public String getHotelPrimaryImage() {
        return hotelPrimaryImage;
    }

    public List<Object> getHotelPromotion() {
        return hotelPromotion;
    }

    public String getMarkupDiscount() {
        return markupDiscount;
    }

    public Integer getNoOfBookedRoom() {
        return noOfBookedRoom;
    }

    public Integer getNoOfGuest() {
        return noOfGuest;
    }

    public List<Object> getOrderRoomAnnouncement() {
        return orderRoomAnnouncement;
    }

    public List<Object> getOrderService() {
        return orderService;
    }

    public String getRoomPrimaryImage() {
        return roomPrimaryImage;
    }

    public String getRoomTypeName() {
        return roomTypeName;
    }

    public String getSource() {
        return source;
    }

    public Object getSpecialRequest() {
        return specialRequest;
    }

    public Integer getStarRating() {
        return starRating;
    }

    public void setAccommodationName(String accommodationName) {
        this.accommodationName = accommodationName;
    }

    public void setAggrementStatus(String aggrementStatus) {
        this.aggrementStatus = aggrementStatus;
    }

    public void setAmenityInfo(List<Object> amenityInfo) {
        this.amenityInfo = amenityInfo;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCancellationPolicy(List<Object> cancellationPolicy) {
        this.cancellationPolicy = cancellationPolicy;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCheckIn(String checkIn) {
        this.checkIn = checkIn;
    }

    public void setCheckInTime(String checkInTime) {
        this.checkInTime = checkInTime;
    }

    public void setCheckOut(String checkOut) {
        this.checkOut = checkOut;
    }

    public void setCheckOutTime(String checkOutTime) {
        this.checkOutTime = checkOutTime;
    }

    public void setEstimateCheckInTime(String estimateCheckInTime) {
        this.estimateCheckInTime = estimateCheckInTime;
    }

    public void setExtraBed(Integer extraBed) {
        this.extraBed = extraBed;
    }

    public void setExtraBedAmount(String extraBedAmount) {
        this.extraBedAmount = extraBedAmount;
    }

    public void setHotelAddress(String hotelAddress) {
        this.hotelAddress = hotelAddress;
    }

    public void setHotelCityName(String hotelCityName) {
        this.hotelCityName = hotelCityName;
    }

    public void setHotelPrimaryImage(String hotelPrimaryImage) {
        this.hotelPrimaryImage = hotelPrimaryImage;
    }

    public void setHotelPromotion(List<Object> hotelPromotion) {
        this.hotelPromotion = hotelPromotion;
    }

    public void setMarkupDiscount(String markupDiscount) {
        this.markupDiscount = markupDiscount;
    }

    public void setNoOfBookedRoom(Integer noOfBookedRoom) {
        this.noOfBookedRoom = noOfBookedRoom;
    }

    public void setNoOfGuest(Integer noOfGuest) {
        this.noOfGuest = noOfGuest;
    }

    public void setOrderRoomAnnouncement(List<Object> orderRoomAnnouncement) {
        this.orderRoomAnnouncement = orderRoomAnnouncement;
    }

    public void setOrderService(List<Object> orderService) {
        this.orderService = orderService;
    }

    public void setRoomPrimaryImage(String roomPrimaryImage) {
        this.roomPrimaryImage = roomPrimaryImage;
    }

    public void setRoomTypeName(String roomTypeName) {
        this.roomTypeName = roomTypeName;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Accepts any object; whatever is passed here is what getSpecialRequest returns and what Gson
     * writes back out.
     */
    public void setSpecialRequest(Object specialRequest) {
        this.specialRequest = specialRequest;
    }

    /**
     * starRating has no range check, so any integer the JSON holds is stored as is.
     */
    public void setStarRating(Integer starRating) {
        this.starRating = starRating;
    }
}
