/*
 * Describes one room from a hotel response as Gson reads it. It holds the room's id, type, bed,
 * size, description and policies text, plus nested lists of amenities, announcements, images and
 * rates and one Availables object. The getters return the stored lists themselves rather than
 * copies, so a caller that changes a returned list changes this room's data. Any list or object
 * whose key is missing from the JSON stays null, and iterating it without a null check throws
 * NullPointerException.
 */
package com.mobile.oway.myapplication.hotel.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.oway.myapplication.hotel.response.listResponse.Announcement;
import com.mobile.oway.myapplication.hotel.response.listResponse.Availables;
import com.mobile.oway.myapplication.hotel.response.listResponse.Image;
import com.mobile.oway.myapplication.hotel.response.listResponse.Rate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization of a room succeeds only if every nested object it holds is serializable as
 * well.
 */
public class Room implements Serializable {


    public List<Amenity> getAmenities() {
        return amenities;
    }

    public List<Announcement> getAnnouncements() {
        return announcements;
    }

    public Availables getAvailables() {
        return availables;
    }

    public String getBed() {
        return bed;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public List<Image> getImages() {
        return images;
    }

    public String getPolicies() {
        return policies;
    }

    /**
     * Unlike the other lists, rates is typed as ArrayList, so its setter accepts only an
     * ArrayList, and Gson builds one when reading.
     */
    public ArrayList<Rate> getRates() {
        return rates;
    }

    public String getSize() {
        return size;
    }

    public String getType() {
        return type;
    }

    public void setAmenities(List<Amenity> amenities) {
        this.amenities = amenities;
    }

    public void setAnnouncements(List<Announcement> announcements) {
        this.announcements = announcements;
    }

    public void setAvailables(Availables availables) {
        this.availables = availables;
    }

    public void setBed(String bed) {
        this.bed = bed;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    public void setPolicies(String policies) {
        this.policies = policies;
    }

    public void setRates(ArrayList<Rate> rates) {
        this.rates = rates;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The explicit null initializers match Java's default. An absent JSON key therefore leaves the
     * list null, not empty.
     */
    @SerializedName("amenities")
    @Expose
    private List<Amenity> amenities = null;
    @SerializedName("announcements")
    @Expose
    private List<Announcement> announcements = null;
    @SerializedName("availables")
    @Expose
    private Availables availables;
    @SerializedName("bed")
    @Expose
    private String bed;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * id is a primitive int, so a room with no id key reads as 0.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("images")
    @Expose
    private List<Image> images = null;
    @SerializedName("policies")
    @Expose
    private String policies;
    @SerializedName("rates")
    @Expose
    private ArrayList<Rate> rates = null;
    @SerializedName("size")
    @Expose
    private String size;
    @SerializedName("type")
    @Expose
    private String type;
}
