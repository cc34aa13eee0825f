/*
 * Holds one search leg that Gson writes as JSON under the key in each @SerializedName. There are
 * no setters, so values come from the constructor or from Gson reading JSON, and renaming a field
 * leaves the JSON keys unchanged.
 */
package com.mobile.oway.myapplication.flightV3.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One leg of a flight search: airport codes from and to, and dates ("yyyy-MM-dd").
 */
public class Routing implements Serializable {
    @SerializedName("origin")
    @Expose
    private String origin;
    @SerializedName("destination")
    @Expose
    private String destination;
    @SerializedName("departureDate")
    @Expose
    private String departureDate;
    /**
     * The cabin the leg is searched in; the search forms send "F" for any.
     */
    @SerializedName("cabin")
    @Expose
    private String cabin;
    /**
     * Under Gson's default settings a null value here is left out of the written JSON rather than
     * sent as null.
     */
    @SerializedName("arrivalDate")
    @Expose
    private String arrivalDate;

    /**
     * All five arguments are Strings, so the compiler cannot catch a swapped order; cabin sits
     * fourth, between the departure and arrival dates.
     */
    public Routing(String origin, String destination, String departureDate, String cabin, String arrivalDate) {
        this.origin = origin;
        this.destination = destination;
        this.departureDate = departureDate;
        this.cabin = cabin;
        this.arrivalDate = arrivalDate;
    }

    public String getOrigin() {
        return origin;
    }

    public String getDestination() {
        return destination;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }
}
