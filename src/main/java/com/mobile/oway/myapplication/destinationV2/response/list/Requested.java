/*
 * Echo of the search that produced a tour answer: a city, a language, a date range and a Traveler.
 * Traveler is imported from the request package, so one class serves both the request side and
 * this decoded echo, and changing its fields affects both.
 */
package com.mobile.oway.myapplication.destinationV2.response.list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.oway.myapplication.destinationV2.request.list.Traveler;

import java.io.Serializable;

/**
 * The search that a tour answer echoes back.
 */
public class Requested implements Serializable {
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("language")
    @Expose
    private String language;
    /**
     * This package's RequestDate, not createBooking's class of the same name.
     */
    @SerializedName("requestDate")
    @Expose
    private RequestDate requestDate;
    @SerializedName("traveler")
    @Expose
    private Traveler traveler;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public RequestDate getRequestDate() {
        return requestDate;
    }

    public void setRequestDate(RequestDate requestDate) {
        this.requestDate = requestDate;
    }

    public Traveler getTraveler() {
        return traveler;
    }

    public void setTraveler(Traveler traveler) {
        this.traveler = traveler;
    }
}
