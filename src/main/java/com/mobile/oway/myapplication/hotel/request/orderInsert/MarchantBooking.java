/*
 * Builds the top-level body of a hotel booking call as a Gson-mapped bean. It carries guest
 * counts, stay dates, search and user identifiers, channel and product codes, a nested Hotel, and
 * a list of children's ages typed with CheckReservationRequest.Age. Fields are set one at a time
 * through setters and read back through getters, with no checks. Unlike HotelInfo and Inventory_,
 * it does not implement Serializable, so passing it to Java serialization throws
 * NotSerializableException.
 */
package com.mobile.oway.myapplication.hotel.request.orderInsert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.oway.myapplication.hotel.request.checkReservation.CheckReservationRequest;
import com.mobile.oway.myapplication.hotel.request.checkout.Hotel;

import java.util.ArrayList;

public class MarchantBooking {

    /**
     * Counts and codes are primitive ints, so an unset one is 0 rather than null. Unlike the boxed
     * fields elsewhere, it is always written to the JSON; a caller that skips setAdults or
     * setNoOfRooms sends 0.
     */
    @SerializedName("adults")
    @Expose
    private int adults;
    @SerializedName("apiKey")
    @Expose
    private String apiKey;
    @SerializedName("channelType")
    @Expose
    private int channelType;
    @SerializedName("checkIn")
    @Expose
    private String checkIn;
    @SerializedName("checkOut")
    @Expose
    private String checkOut;
    @SerializedName("children")
    @Expose
    private int children;
    /**
     * Nothing ties childrenAge to children. A children count of 2 with a one-entry age list is
     * stored and sent unchanged.
     */
    @SerializedName("childrenAge")
    @Expose
    private ArrayList<CheckReservationRequest.Age> childrenAge;
    @SerializedName("hotel")
    @Expose
    private Hotel hotel;
    @SerializedName("noOfRooms")
    @Expose
    private int noOfRooms;
    /**
     * Unlike every other key in this class, this JSON key starts with a capital letter. Gson
     * matches keys case-sensitively, so it must stay exactly ProductType even though the field is
     * productType.
     */
    @SerializedName("ProductType")
    @Expose
    private int productType;
    @SerializedName("searchId")
    @Expose
    private String searchId;
    @SerializedName("userId")
    @Expose
    private int userId;
    @SerializedName("userType")
    @Expose
    private String userType;

    public int getAdults() {
        return adults;
    }

    public String getApiKey() {
        return apiKey;
    }

    public int getChannelType() {
        return channelType;
    }

    public String getCheckIn() {
        return checkIn;
    }

    public String getCheckOut() {
        return checkOut;
    }

    public int getChildren() {
        return children;
    }

    public ArrayList<CheckReservationRequest.Age> getChildrenAge() {
        return childrenAge;
    }

    public Hotel getHotel() {
        return hotel;
    }

    public int getNoOfRooms() {
        return noOfRooms;
    }

    public int getProductType() {
        return productType;
    }

    public String getSearchId() {
        return searchId;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public void setAdults(int adults) {
        this.adults = adults;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setCheckIn(String checkIn) {
        this.checkIn = checkIn;
    }

    public void setCheckOut(String checkOut) {
        this.checkOut = checkOut;
    }

    public void setChildren(int children) {
        this.children = children;
    }

    public void setChildrenAge(ArrayList<CheckReservationRequest.Age> childrenAge) {
        this.childrenAge = childrenAge;
    }

    public void setHotel(Hotel hotel) {
        this.hotel = hotel;
    }

    public void setNoOfRooms(int noOfRooms) {
        this.noOfRooms = noOfRooms;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

}
