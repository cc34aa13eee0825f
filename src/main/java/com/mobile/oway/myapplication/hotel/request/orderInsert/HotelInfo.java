/*
 * Holds one hotel booking line for an order-insert request as a Gson-mapped bean. Each private
 * field is bound to a JSON key by @SerializedName and is read or written only through its paired
 * getter and setter. Names, dates, counts and amounts sit beside nested objects: a Deal_, the
 * Inventory_ price breakdown, and several lists of policies, promotions, services, announcements
 * and surcharges. Nothing is validated or derived; each setter stores the given value as is and
 * each getter returns it unchanged, so the object is only as consistent as the code that fills it.
 * Because it implements Serializable, Java serialization also needs every nested object it holds
 * at that time to be serializable, or it throws NotSerializableException.
 */
package com.mobile.oway.myapplication.hotel.request.orderInsert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.oway.myapplication.hotel.response.listResponse.Surcharge;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HotelInfo implements Serializable {

    @SerializedName("accommodationName")
    @Expose
    private String accommodationName;
    /**
     * The key is spelled aggrementStatus on the wire. Changing the spelling inside the annotation
     * would make Gson read and write a different key, while renaming only the Java field would
     * not.
     */
    @SerializedName("aggrementStatus")
    @Expose
    private String aggrementStatus;
    /**
     * The explicit null matches the Java default. Gson omits null fields when writing unless
     * serializeNulls is on, so an unset list is left out of the JSON rather than sent as an empty
     * array.
     */
    @SerializedName("amenityInfo")
    @Expose
    private List<AmenityInfo> amenityInfo = null;
    @SerializedName("cancellationPolicy")
    @Expose
    private List<CancellationPolicy> cancellationPolicy = null;
    @SerializedName("category")
    @Expose
    private String category;
    /**
     * Check-in and check-out dates and times are kept as raw strings, with no parsing or format
     * check here, so any agreement on date format is kept outside this class.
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
    /**
     * The JSON key is singular while the field is plural. Unlike the other list fields, this one
     * is declared as ArrayList, so its getter and setter accept and return only that concrete
     * type.
     */
    @SerializedName("childAndExtraBedPolicy")
    @Expose
    private ArrayList<ChildAndExtraBedPolicy> childAndExtraBedPolicies = null;
    @SerializedName("deal")
    @Expose
    private Deal_ deal;
    @SerializedName("estimateCheckInTime")
    @Expose
    private String estimateCheckInTime;
    /**
     * Counts such as extraBed, noOfBookedRoom and noOfGuest are boxed Integers. They stay null
     * until set and are then omitted from default Gson output; unboxing one before it is set
     * throws NullPointerException.
     */
    @SerializedName("extraBed")
    @Expose
    private Integer extraBed;
    @SerializedName("hotelAddress")
    @Expose
    private String hotelAddress;
    @SerializedName("hotelCityId")
    @Expose
    private String hotelCityId;
    @SerializedName("hotelCityName")
    @Expose
    private String hotelCityName;
    @SerializedName("hotelCountryCode")
    @Expose
    private String hotelCountryCode;
    @SerializedName("hotelCountryName")
    @Expose
    private String hotelCountryName;
    @SerializedName("hotelPrimaryImage")
    @Expose
    private String hotelPrimaryImage;
    @SerializedName("hotelPromotion")
    @Expose
    private List<Promotion> hotelPromotion = null;
    @SerializedName("hotelRemark")
    @Expose
    private String hotelRemark;
    /**
     * The price breakdown for this stay is nested as its own JSON object under the inventory key.
     */
    @SerializedName("inventory")
    @Expose
    private Inventory_ inventory;
    /**
     * The markup discount is a Double, and floating-point amounts can carry rounding error. For
     * example, 0.1 + 0.2 gives 0.30000000000000004, so exact comparisons of money values need
     * care.
     */
    @SerializedName("markupDiscount")
    @Expose
    private Double markupDiscount;
    @SerializedName("noOfBookedRoom")
    @Expose
    private Integer noOfBookedRoom;
    @SerializedName("noOfGuest")
    @Expose
    private Integer noOfGuest;
    @SerializedName("orderService")
    @Expose
    private List<OrderService> orderService = null;
    @SerializedName("roomAnnouncement")
    @Expose
    private List<RoomAnnouncement> roomAnnouncement = null;
    @SerializedName("roomPrimaryImage")
    @Expose
    private String roomPrimaryImage;
    @SerializedName("roomTypeName")
    @Expose
    private String roomTypeName;
    @SerializedName("source")
    @Expose
    private String source;
    @SerializedName("specialRequest")
    @Expose
    private String specialRequest;
    @SerializedName("starRating")
    @Expose
    private String starRating;
    /**
     * Surcharge is imported from the response list package, so surcharge objects of that type can
     * be stored here directly. The JSON key is singular and the field plural.
     */
    @SerializedName("surcharge")
    @Expose
    private List<Surcharge> surcharges = null;

    public String getAccommodationName() {
        return accommodationName;
    }

    public String getAggrementStatus() {
        return aggrementStatus;
    }

    /**
     * Getters hand back the stored list reference itself, not a copy, so adding to or clearing the
     * returned list changes this object.
     */
    public List<AmenityInfo> getAmenityInfo() {
        return amenityInfo;
    }

    public List<CancellationPolicy> getCancellationPolicy() {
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

    public ArrayList<ChildAndExtraBedPolicy> getChildAndExtraBedPolicies() {
        return childAndExtraBedPolicies;
    }

    public Deal_ getDeal() {
        return deal;
    }

    public String getEstimateCheckInTime() {
        return estimateCheckInTime;
    }

    public Integer getExtraBed() {
        return extraBed;
    }

    public String getHotelAddress() {
        return hotelAddress;
    }

    public String getHotelCityId() {
        return hotelCityId;
    }

    public String getHotelCityName() {
        return hotelCityName;
    }

    public String getHotelCountryCode() {
        return hotelCountryCode;
    }

    public String getHotelCountryName() {
        return hotelCountryName;
    }

    public String getHotelPrimaryImage() {
        return hotelPrimaryImage;
    }

    public List<Promotion> getHotelPromotion() {
        return hotelPromotion;
    }

    public String getHotelRemark() {
        return hotelRemark;
    }

    public Inventory_ getInventory() {
        return inventory;
    }

    public Double getMarkupDiscount() {
        return markupDiscount;
    }

    public Integer getNoOfBookedRoom() {
        return noOfBookedRoom;
    }

    public Integer getNoOfGuest() {
        return noOfGuest;
    }

    public List<OrderService> getOrderService() {
        return orderService;
    }

    public List<RoomAnnouncement> getRoomAnnouncement() {
        return roomAnnouncement;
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

    public String getSpecialRequest() {
        return specialRequest;
    }

    public String getStarRating() {
        return starRating;
    }

    public List<Surcharge> getSurcharges() {
        return surcharges;
    }

    public void setAccommodationName(String accommodationName) {
        this.accommodationName = accommodationName;
    }

    public void setAggrementStatus(String aggrementStatus) {
        this.aggrementStatus = aggrementStatus;
    }

    /**
     * Setters keep the caller's list reference. Later changes the caller makes to that list show
     * up in this object and in any JSON produced from it afterwards.
     */
    public void setAmenityInfo(List<AmenityInfo> amenityInfo) {
        this.amenityInfo = amenityInfo;
    }

    public void setCancellationPolicy(List<CancellationPolicy> cancellationPolicy) {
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

    public void setChildAndExtraBedPolicies(ArrayList<ChildAndExtraBedPolicy> childAndExtraBedPolicies) {
        this.childAndExtraBedPolicies = childAndExtraBedPolicies;
    }

    public void setDeal(Deal_ deal) {
        this.deal = deal;
    }

    public void setEstimateCheckInTime(String estimateCheckInTime) {
        this.estimateCheckInTime = estimateCheckInTime;
    }

    public void setExtraBed(Integer extraBed) {
        this.extraBed = extraBed;
    }

    public void setHotelAddress(String hotelAddress) {
        this.hotelAddress = hotelAddress;
    }

    public void setHotelCityId(String hotelCityId) {
        this.hotelCityId = hotelCityId;
    }

    public void setHotelCityName(String hotelCityName) {
        this.hotelCityName = hotelCityName;
    }

    public void setHotelCountryCode(String hotelCountryCode) {
        this.hotelCountryCode = hotelCountryCode;
    }

    public void setHotelCountryName(String hotelCountryName) {
        this.hotelCountryName = hotelCountryName;
    }

    public void setHotelPrimaryImage(String hotelPrimaryImage) {
        this.hotelPrimaryImage = hotelPrimaryImage;
    }

    public void setHotelPromotion(List<Promotion> hotelPromotion) {
        this.hotelPromotion = hotelPromotion;
    }

    public void setHotelRemark(String hotelRemark) {
        this.hotelRemark = hotelRemark;
    }

    public void setInventory(Inventory_ inventory) {
        this.inventory = inventory;
    }

    public void setMarkupDiscount(Double markupDiscount) {
        this.markupDiscount = markupDiscount;
    }

    public void setNoOfBookedRoom(Integer noOfBookedRoom) {
        this.noOfBookedRoom = noOfBookedRoom;
    }

    public void setNoOfGuest(Integer noOfGuest) {
        this.noOfGuest = noOfGuest;
    }

    public void setOrderService(List<OrderService> orderService) {
        this.orderService = orderService;
    }

    public void setRoomAnnouncement(List<RoomAnnouncement> roomAnnouncement) {
        this.roomAnnouncement = roomAnnouncement;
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

    public void setSpecialRequest(String specialRequest) {
        this.specialRequest = specialRequest;
    }

    public void setStarRating(String starRating) {
        this.starRating = starRating;
    }

    public void setSurcharges(List<Surcharge> surcharges) {
        this.surcharges = surcharges;
    }
}
