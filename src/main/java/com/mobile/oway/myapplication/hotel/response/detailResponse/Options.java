/*
 * Holds the detail response's hotel options, with parking nested as this package's Parking, whose
 * fields are all strings.
 */
package com.mobile.oway.myapplication.hotel.response.detailResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Options implements Serializable {

    @SerializedName("spokenLanguages")
    @Expose
    private String spokenLanguages;

    /**
     * A primitive boolean, unlike the Boolean in the autocomplete Options. A missing or null
     * petAllow reads as false, so isPetAllow cannot report that the value was absent.
     */
    @SerializedName("petAllow")
    @Expose
    private boolean petAllow;

    @SerializedName("parking")
    @Expose
    private Parking parking;

    /**
     * payAtHotel stays a Boolean wrapper, so it can be null.
     */
    @SerializedName("payAtHotel")
    @Expose
    private Boolean payAtHotel;

    public Parking getParking() {
        return parking;
    }

    public Boolean getPayAtHotel() {
        return payAtHotel;
    }

    public String getSpokenLanguages() {
        return spokenLanguages;
    }

    public boolean isPetAllow() {
        return petAllow;
    }

    public void setParking(Parking parking) {
        this.parking = parking;
    }

    public void setPayAtHotel(Boolean payAtHotel) {
        this.payAtHotel = payAtHotel;
    }

    public void setPetAllow(boolean petAllow) {
        this.petAllow = petAllow;
    }

    public void setSpokenLanguages(String spokenLanguages) {
        this.spokenLanguages = spokenLanguages;
    }
}
