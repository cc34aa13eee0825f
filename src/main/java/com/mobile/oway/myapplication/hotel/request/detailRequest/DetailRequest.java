/*
 * Describes a query for one hotel's details: stay dates, guest counts, rooms, currency, language,
 * region and nationality, which Gson writes to JSON under the @SerializedName keys. Callers fill
 * it through setters, and it is Serializable so it can travel between components first. userId and
 * userType carry @SerializedName but no @Expose, so they are dropped by a Gson built with
 * excludeFieldsWithoutExposeAnnotation and written by a default Gson. No field is validated or
 * defaulted.
 */
package com.mobile.oway.myapplication.hotel.request.detailRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DetailRequest implements Serializable{
    @Expose
    @SerializedName("adults")
    private Integer adults;

    @Expose
    @SerializedName("apiKey")
    private String apiKey;

    /**
     * Dates are kept as plain strings, so nothing here checks their format or that checkout falls
     * after checkin.
     */
    @Expose
    @SerializedName("checkin")
    private String checkin;

    @Expose
    @SerializedName("checkout")
    private String checkout;

    /**
     * Serialized as childrenAge, unlike Item, whose list of the same name is written as childAge;
     * changing either key would break the match with its request shape.
     */
    @Expose
    @SerializedName("childrenAge")
    private ArrayList<Integer> childAge;

    @Expose
    @SerializedName("children")
    private Integer children;

    @Expose
    @SerializedName("currency")
    private String currency;

    @Expose
    @SerializedName("enquiredRooms")
    private Integer enquiredRooms;

    @Expose
    @SerializedName("hotelId")
    private String hotelId;

    @Expose
    @SerializedName("lang")
    private String lang;

    @Expose
    @SerializedName("nationality")
    private String nationality;

    @Expose
    @SerializedName("region")
    private String region;

    @SerializedName("userId")
    private Integer userId;

    @SerializedName("userType")
    private String userType;

    /**
     * Leaves every field null; Gson can use this constructor when reading a DetailRequest from
     * JSON.
     */
    public DetailRequest(){

    }

    public Integer getAdults() {
        return adults;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getCheckin() {
        return checkin;
    }

    public String getCheckout() {
        return checkout;
    }

    public ArrayList<Integer> getChildAge() {
        return childAge;
    }

    public Integer getChildren() {
        return children;
    }

    public String getCurrency() {
        return currency;
    }

    public Integer getEnquiredRooms() {
        return enquiredRooms;
    }

    public String getHotelId() {
        return hotelId;
    }

    public String getLang() {
        return lang;
    }

    public String getNationality() {
        return nationality;
    }

    public String getRegion() {
        return region;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public void setAdults(Integer adults) {
        this.adults = adults;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setCheckin(String checkin) {
        this.checkin = checkin;
    }

    public void setCheckout(String checkout) {
        this.checkout = checkout;
    }

    /**
     * Stores the given list reference itself, so later edits by the caller change the ages this
     * request sends.
     */
    public void setChildAge(ArrayList<Integer> childAge) {
        this.childAge = childAge;
    }

    public void setChildren(Integer children) {
        this.children = children;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setEnquiredRooms(Integer enquiredRooms) {
        this.enquiredRooms = enquiredRooms;
    }

    public void setHotelId(String hotelId) {
        this.hotelId = hotelId;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
