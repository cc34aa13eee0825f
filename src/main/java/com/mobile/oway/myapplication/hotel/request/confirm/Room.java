/*
 * Describes one selected room type and the rates picked for it. UserSelected builds one of these
 * per room type id and appends further rates to the list held here.
 */
package com.mobile.oway.myapplication.hotel.request.confirm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.oway.myapplication.hotel.response.Amenity;
import com.mobile.oway.myapplication.hotel.response.listResponse.Announcement;
import com.mobile.oway.myapplication.hotel.response.listResponse.Image;
import com.mobile.oway.myapplication.hotel.response.listResponse.Rate;

import java.io.Serializable;
import java.util.List;

public class Room implements Serializable {

    @SerializedName("type")
    @Expose
    private String type;

    /**
     * Public and mutable, because UserSelected.addRoom appends to the list that getRates returns;
     * a Room built elsewhere must hold a modifiable list here, not null.
     */
    @SerializedName("rates")
    @Expose
    public List<Rate> rates = null;
    /**
     * This field and the amenity, images and announcements fields have no Gson annotations, so
     * they are dropped whenever Gson writes only exposed fields; roomTypeId defaults to 0.
     */
    int roomTypeId;

    List<Amenity> amenity;

    public List<Amenity> getAmenity() {
        return amenity;
    }

    public void setAmenity(List<Amenity> amenity) {
        this.amenity = amenity;
    }

    List<Image> images = null;


    public List<Image> getImages() {
        return images;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    public List<Announcement> getAnnouncements() {
        return announcements;
    }

    public void setAnnouncements(List<Announcement> announcements) {
        this.announcements = announcements;
    }

    List<Announcement> announcements;

    public int getRoomTypeId() {
        return roomTypeId;
    }

    public void setRoomTypeId(int roomTypeId) {
        this.roomTypeId = roomTypeId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    public List<Rate> getRates() {
        return rates;
    }

    public void setRates(List<Rate> rates) {
        this.rates = rates;
    }


}
