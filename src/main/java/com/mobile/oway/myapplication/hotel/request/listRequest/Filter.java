/*
 * Gathers the list-screen filter choices into the object that ListRequest sends under its filter
 * key. The five choice lists start empty, so callers can add to them through the getters without a
 * null check. Price starts null and must be set with a Price object before it appears in the JSON,
 * since Gson's default settings drop null fields.
 */
package com.mobile.oway.myapplication.hotel.request.listRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.io.Serializable;

/**
 * Filter of the hotel list: the chosen star ratings, amenities, hotel types, bed types and
 * townships, and the price range. An empty list filters nothing.
 */
public class Filter implements Serializable {
    /**
     * Each getter returns this live list, not a copy, so adding to it changes the request
     * directly. A setter replaces the list by reference, and passing null there brings back the
     * null case that the initializer avoids.
     */
    @SerializedName("starRating")
    @Expose
    private ArrayList<String> starRating = new ArrayList<>();
    @SerializedName("amenity")
    @Expose
    private ArrayList<String> amenity = new ArrayList<>();
    @SerializedName("hotelType")
    @Expose
    private ArrayList<String> hotelType = new ArrayList<>();
    @SerializedName("bedType")
    @Expose
    private ArrayList<String> bedType = new ArrayList<>();
    @SerializedName("township")
    @Expose
    private ArrayList<String> township = new ArrayList<>();
    @SerializedName("price")
    @Expose
    private Price price;

    public ArrayList<String> getStarRating() {
        return starRating;
    }

    public void setStarRating(ArrayList<String> starRating) {
        this.starRating = starRating;
    }

    public ArrayList<String> getAmenity() {
        return amenity;
    }

    public void setAmenity(ArrayList<String> amenity) {
        this.amenity = amenity;
    }

    public ArrayList<String> getHotelType() {
        return hotelType;
    }

    public void setHotelType(ArrayList<String> hotelType) {
        this.hotelType = hotelType;
    }

    public ArrayList<String> getBedType() {
        return bedType;
    }

    public void setBedType(ArrayList<String> bedType) {
        this.bedType = bedType;
    }

    public ArrayList<String> getTownship() {
        return township;
    }

    public void setTownship(ArrayList<String> township) {
        this.township = township;
    }

    public Price getPrice() {
        return price;
    }

    public void setPrice(Price price) {
        this.price = price;
    }
}
