/*
 * Pairs a room amenity's name with its icon under the keys amenityName and amenityIcon.
 * HotelAmenity extends this class, so any field added here also appears in every hotel amenity
 * sent with the order.
 */
package com.mobile.oway.myapplication.hotel.request.orderInsert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One amenity of a booked room, as stored with the order.
 */
public class AmenityInfo implements Serializable {
    @SerializedName("amenityName")
    @Expose
    private String amenityName;
    @SerializedName("amenityIcon")
    @Expose
    private String amenityIcon;

    public String getAmenityName() {
        return amenityName;
    }

    public void setAmenityName(String amenityName) {
        this.amenityName = amenityName;
    }

    public String getAmenityIcon() {
        return amenityIcon;
    }

    public void setAmenityIcon(String amenityIcon) {
        this.amenityIcon = amenityIcon;
    }
}
