/*
 * Describes one nearby place as a name, a distance and a type. The type is the listResponse
 * Category that Amenity's category field also uses, written with its full name.
 */
package com.mobile.oway.myapplication.hotel.response.detailResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A place near the hotel, its distance in km and its type.
 */
public class Landmark implements Serializable {
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * distance is kept as a String, so arithmetic or sorting by it needs a parse first; as text,
     * "9" sorts after "10".
     */
    @SerializedName("distance")
    @Expose
    private String distance;
    @SerializedName("type")
    @Expose
    private com.mobile.oway.myapplication.hotel.response.listResponse.Category type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public com.mobile.oway.myapplication.hotel.response.listResponse.Category getType() {
        return type;
    }

    public void setType(com.mobile.oway.myapplication.hotel.response.listResponse.Category type) {
        this.type = type;
    }
}
