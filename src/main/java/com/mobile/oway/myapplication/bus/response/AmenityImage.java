/*
 * Pairs an amenity's name with its image path, and BusDetailsResponse keeps a list of these; with
 * no annotations, Gson matches JSON keys to the field names as written.
 */
package com.mobile.oway.myapplication.bus.response;

import java.io.Serializable;

public class AmenityImage implements Serializable {

    private String amenityImagePath;
    private String amenityName;

    public String getAmenityImagePath() {
        return amenityImagePath;
    }

    public String getAmenityName() {
        return amenityName;
    }

    public void setAmenityImagePath(String amenityImagePath) {
        this.amenityImagePath = amenityImagePath;
    }

    public void setAmenityName(String amenityName) {
        this.amenityName = amenityName;
    }
}
