/*
 * Holds a hotel's option flags from an autocomplete payload, with parking nested as this package's
 * Parking rather than the detail package's class of the same name.
 */
package com.mobile.oway.myapplication.hotel.response.autocompletResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Options implements Serializable {
    @SerializedName("parking")
    @Expose
    private Parking parking;
    /**
     * Boolean wrappers, so an absent key gives null rather than false. Check for null before using
     * these in a condition, since auto-unboxing null throws NullPointerException.
     */
    @SerializedName("payAtHotel")
    @Expose
    private Boolean payAtHotel;
    @SerializedName("petAllow")
    @Expose
    private Boolean petAllow;
    @SerializedName("spokenLanguages")
    @Expose
    private String spokenLanguages;

    public Parking getParking() {
        return parking;
    }

    public Boolean getPayAtHotel() {
        return payAtHotel;
    }

    public Boolean getPetAllow() {
        return petAllow;
    }

    public String getSpokenLanguages() {
        return spokenLanguages;
    }

    public void setParking(Parking parking) {
        this.parking = parking;
    }

    public void setPayAtHotel(Boolean payAtHotel) {
        this.payAtHotel = payAtHotel;
    }

    public void setPetAllow(Boolean petAllow) {
        this.petAllow = petAllow;
    }

    public void setSpokenLanguages(String spokenLanguages) {
        this.spokenLanguages = spokenLanguages;
    }
}
