/*
 * Records six yes-or-no inclusions for a destination: accommodation, entrance fee, flight, meal,
 * tour guide and transportation, each read from the JSON key of the same name and stored without
 * checks.
 */
package com.mobile.oway.myapplication.destinationV2.response.list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Features implements Serializable {

    /**
     * These are boxed Booleans, so each can be true, false or null when its key is absent. if
     * (features.getMeal()) throws NullPointerException on null, while
     * Boolean.TRUE.equals(features.getMeal()) treats null as false.
     */
    @SerializedName("accommodation")
    @Expose
    private Boolean accommodation;
    @SerializedName("entranceFee")
    @Expose
    private Boolean entranceFee;
    @SerializedName("flight")
    @Expose
    private Boolean flight;
    @SerializedName("meal")
    @Expose
    private Boolean meal;
    @SerializedName("tourGuide")
    @Expose
    private Boolean tourGuide;
    @SerializedName("transportation")
    @Expose
    private Boolean transportation;

    /**
     * Getters return the Boolean as stored, unlike PerBooking.isRequired, which folds null into
     * false; callers must handle null themselves.
     */
    public Boolean getAccommodation() {
        return accommodation;
    }

    public Boolean getEntranceFee() {
        return entranceFee;
    }

    public Boolean getFlight() {
        return flight;
    }

    public Boolean getMeal() {
        return meal;
    }

    public Boolean getTourGuide() {
        return tourGuide;
    }

    public Boolean getTransportation() {
        return transportation;
    }

    public void setAccommodation(Boolean accommodation) {
        this.accommodation = accommodation;
    }

    public void setEntranceFee(Boolean entranceFee) {
        this.entranceFee = entranceFee;
    }

    public void setFlight(Boolean flight) {
        this.flight = flight;
    }

    public void setMeal(Boolean meal) {
        this.meal = meal;
    }

    public void setTourGuide(Boolean tourGuide) {
        this.tourGuide = tourGuide;
    }

    public void setTransportation(Boolean transportation) {
        this.transportation = transportation;
    }

}
