/*
 * Holds one room line of a hotel booking request as a mutable bean, filled through its setters and
 * turned into JSON by Gson under the keys given by @SerializedName. It is Serializable, and every
 * field is a String, boxed number or ArrayList, so a filled instance can be passed whole through
 * Java serialization before it is sent. Nothing is checked, defaulted or derived here, so each
 * value stays null until a setter is called. Two string fields carry neither @Expose nor
 * @SerializedName and are handled differently by Gson from the rest.
 */
package com.mobile.oway.myapplication.hotel.request.createBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Item implements Serializable{

    /**
     * Boxed Integer rather than int, so an unset value stays null instead of 0; Gson leaves null
     * fields out of its output unless the builder enables serializeNulls.
     */
    @Expose
    @SerializedName("accomPromotionId")
    private Integer accomPromotionId;

    @Expose
    @SerializedName("accommodationId")
    private Integer accommodationId;

    @Expose
    @SerializedName("adults")
    private Integer adults;

    /**
     * Stored as given, with no rounding or check against discount or extrabedAmount, so any total
     * must be worked out before it is set.
     */
    @Expose
    @SerializedName("amount")
    private Double amount;

    @Expose
    @SerializedName("cancellationPolicySettingId")
    private Integer cancellationPolicySettingId;

    /**
     * Nothing here links the length of this list to children, so a caller that sets children to 2
     * must also supply two ages, such as [4, 9].
     */
    @Expose
    @SerializedName("childAge")
    private ArrayList<Integer> childAge;

    @Expose
    @SerializedName("children")
    private Integer children;

    @Expose
    @SerializedName("deliveryBillingAddress")
    private String deliveryBillingAddress;

    @Expose
    @SerializedName("deliveryCityName")
    private String deliveryCityName;

    /**
     * Written as a JSON number, while the phone number beside it is written as a JSON string.
     */
    @Expose
    @SerializedName("deliveryPhoneCode")
    private Integer deliveryPhoneCode;

    @Expose
    @SerializedName("deliveryPhoneNumber")
    private String deliveryPhoneNumber;

    @Expose
    @SerializedName("discount")
    private Double discount;

    /**
     * The Java name differs from its JSON key, so the accessors are named after discount_as while
     * the output key stays discountAs; renaming the field leaves the key unchanged.
     */
    @Expose
    @SerializedName("discountAs")
    private String discount_as;

    @Expose
    @SerializedName("extraBed")
    private Integer extraBed;

    @Expose
    @SerializedName("extrabedAmount")
    private Double extrabedAmount;

    @Expose
    @SerializedName("infants")
    private Integer infants;

    @Expose
    @SerializedName("noOfRooms")
    private Integer noOfRooms;

    @Expose
    @SerializedName("rateCategoryId")
    private Integer rateCategoryId;

    private String roomPrimaryImage;

    @Expose
    @SerializedName("roomRateId")
    private Integer roomRateId;

    @Expose
    @SerializedName("roomTypeId")
    private Integer roomTypeId;

    private String roomTypeName;

    @Expose
    @SerializedName("specialRequest")
    private String specialRequest;

    /**
     * Leaves every field null; Gson can use this no-argument constructor when reading JSON into an
     * Item.
     */
    public Item(){

    }

    public Integer getAccomPromotionId() {
        return accomPromotionId;
    }

    public Integer getAccommodationId() {
        return accommodationId;
    }

    public Integer getAdults() {
        return adults;
    }

    public Double getAmount() {
        return amount;
    }

    public Integer getCancellationPolicySettingId() {
        return cancellationPolicySettingId;
    }

    /**
     * Returns the stored list itself, so changes made through the returned reference change what
     * is later serialized.
     */
    public ArrayList<Integer> getChildAge() {
        return childAge;
    }

    public Integer getChildren() {
        return children;
    }

    public String getDeliveryBillingAddress() {
        return deliveryBillingAddress;
    }

    public String getDeliveryCityName() {
        return deliveryCityName;
    }

    public Integer getDeliveryPhoneCode() {
        return deliveryPhoneCode;
    }

    public String getDeliveryPhoneNumber() {
        return deliveryPhoneNumber;
    }

    public Double getDiscount() {
        return discount;
    }

    public String getDiscount_as() {
        return discount_as;
    }

    public Integer getExtraBed() {
        return extraBed;
    }

    public Double getExtrabedAmount() {
        return extrabedAmount;
    }

    public Integer getInfants() {
        return infants;
    }

    public Integer getNoOfRooms() {
        return noOfRooms;
    }

    public Integer getRateCategoryId() {
        return rateCategoryId;
    }

    public String getRoomPrimaryImage() {
        return roomPrimaryImage;
    }

    public Integer getRoomRateId() {
        return roomRateId;
    }

    public Integer getRoomTypeId() {
        return roomTypeId;
    }

    public String getRoomTypeName() {
        return roomTypeName;
    }

    public String getSpecialRequest() {
        return specialRequest;
    }

    public void setAccomPromotionId(Integer accomPromotionId) {
        this.accomPromotionId = accomPromotionId;
    }

    public void setAccommodationId(Integer accommodationId) {
        this.accommodationId = accommodationId;
    }

    public void setAdults(Integer adults) {
        this.adults = adults;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setCancellationPolicySettingId(Integer cancellationPolicySettingId) {
        this.cancellationPolicySettingId = cancellationPolicySettingId;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list still show
     * up in this item.
     */
    public void setChildAge(ArrayList<Integer> childAge) {
        this.childAge = childAge;
    }

    public void setChildren(Integer children) {
        this.children = children;
    }

    public void setDeliveryBillingAddress(String deliveryBillingAddress) {
        this.deliveryBillingAddress = deliveryBillingAddress;
    }

    public void setDeliveryCityName(String deliveryCityName) {
        this.deliveryCityName = deliveryCityName;
    }

    public void setDeliveryPhoneCode(Integer deliveryPhoneCode) {
        this.deliveryPhoneCode = deliveryPhoneCode;
    }

    public void setDeliveryPhoneNumber(String deliveryPhoneNumber) {
        this.deliveryPhoneNumber = deliveryPhoneNumber;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public void setDiscount_as(String discount_as) {
        this.discount_as = discount_as;
    }

    public void setExtraBed(Integer extraBed) {
        this.extraBed = extraBed;
    }

    public void setExtrabedAmount(Double extrabedAmount) {
        this.extrabedAmount = extrabedAmount;
    }

    public void setInfants(Integer infants) {
        this.infants = infants;
    }

    public void setNoOfRooms(Integer noOfRooms) {
        this.noOfRooms = noOfRooms;
    }

    public void setRateCategoryId(Integer rateCategoryId) {
        this.rateCategoryId = rateCategoryId;
    }

    public void setRoomPrimaryImage(String roomPrimaryImage) {
        this.roomPrimaryImage = roomPrimaryImage;
    }

    public void setRoomRateId(Integer roomRateId) {
        this.roomRateId = roomRateId;
    }

    public void setRoomTypeId(Integer roomTypeId) {
        this.roomTypeId = roomTypeId;
    }

    public void setRoomTypeName(String roomTypeName) {
        this.roomTypeName = roomTypeName;
    }

    public void setSpecialRequest(String specialRequest) {
        this.specialRequest = specialRequest;
    }
}
