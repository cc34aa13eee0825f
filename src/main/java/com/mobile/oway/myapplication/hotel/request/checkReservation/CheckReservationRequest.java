/*
 * Carries a reservation check: party size and children's ages, stay dates, room count, channel,
 * product and user fields, contact and traveller details, and the chosen Hotel. Callers fill it
 * through setters and serialize it with Gson, which takes each JSON key from @SerializedName, not
 * from the Java field name. Unlike the nested Hotel tree, these fields carry no @Expose.
 */
package com.mobile.oway.myapplication.hotel.request.checkReservation;

import com.google.gson.annotations.SerializedName;
import com.mobile.oway.myapplication.hotel.request.checkout.Hotel;

import java.util.ArrayList;

public class CheckReservationRequest {
    @SerializedName("adults")
    int adults;
    /**
     * Serialized under childrenAge as a JSON array of objects such as {"age": 7}, not as bare
     * numbers, because each entry is an Age wrapper.
     */
    @SerializedName("childrenAge")
    ArrayList<Age> age;
    @SerializedName("apiKey")
    String apiKey;
    @SerializedName("channelType")
    int channelType;
    @SerializedName("hotel")
    private Hotel hotel;

    public static class Age {
        int age;

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }
    }

    /**
     * Dates travel as plain strings under checkIn and checkOut. No format is checked here, so the
     * caller must supply the text the receiving side expects.
     */
    @SerializedName("checkIn")
    String checkInDate;
    @SerializedName("checkOut")
    String checkOutDate;
    /**
     * Boxed, unlike adults: if left null it is omitted from default Gson output, while the
     * primitive counts always go out, as 0 when unset.
     */
    @SerializedName("children")
    Integer children;
    @SerializedName("contactInfo")
    ContactInfo contactInfo;
    @SerializedName("noOfRooms")
    int noOfRooms;
    @SerializedName("searchId")
    long searchId;
    /**
     * Key is ProductType with a capital P, and travellerInfo below goes out as travelerInfo.
     * Renaming a Java field keeps its key, but editing the annotation changes it.
     */
    @SerializedName("ProductType")
    int productType;
    @SerializedName("subChannelType")
    int subChannelType;
    @SerializedName("travelerInfo")
    ArrayList<TravellerInfo> travellerInfo;
    @SerializedName("userId")
    int userId;
    @SerializedName("userType")
    String userType;

    public int getAdults() {
        return adults;
    }

    public void setAdults(int adults) {
        this.adults = adults;
    }

    /**
     * Returns the stored list itself, so edits made through it change what is later serialized.
     */
    public ArrayList<Age> getAge() {
        return age;
    }

    public void setAge(ArrayList<Age> age) {
        this.age = age;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public String getCheckInDate() {
        return checkInDate;
    }

    public void setCheckInDate(String checkInDate) {
        this.checkInDate = checkInDate;
    }

    public String getCheckOutDate() {
        return checkOutDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        this.checkOutDate = checkOutDate;
    }

    public Integer getChildren() {
        return children;
    }

    public void setChildren(Integer children) {
        this.children = children;
    }

    public ContactInfo getContactInfo() {
        return contactInfo;
    }

    public void setContactInfo(ContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

    public int getNoOfRooms() {
        return noOfRooms;
    }

    public void setNoOfRooms(int noOfRooms) {
        this.noOfRooms = noOfRooms;
    }

    public long getSearchId() {
        return searchId;
    }

    public void setSearchId(long searchId) {
        this.searchId = searchId;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public int getSubChannelType() {
        return subChannelType;
    }

    public void setSubChannelType(int subChannelType) {
        this.subChannelType = subChannelType;
    }

    public ArrayList<TravellerInfo> getTravellerInfo() {
        return travellerInfo;
    }

    public void setTravellerInfo(ArrayList<TravellerInfo> travellerInfo) {
        this.travellerInfo = travellerInfo;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public Hotel getHotel() {
        return hotel;
    }

    public void setHotel(Hotel hotel) {
        this.hotel = hotel;
    }
}
