/*
 * Gson fills this from the flight search reply for one segment. The date and time come as separate
 * Strings, so ordering two arrivals means joining and parsing both, since this class does no
 * parsing. A missing key leaves its field null.
 */
package com.mobile.oway.myapplication.flightV3.response.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Arrival airport, date and time of one flight segment.
 */
public class Arrival implements Serializable {

    /**
     * The code and the readable name are independent keys, so either can be null without the
     * other.
     */
    @SerializedName("airportCode")
    @Expose
    private String airportCode;
    @SerializedName("airportName")
    @Expose
    private String airportName;
    /**
     * Stored as text, so comparing two of them as Strings is not a date comparison unless the
     * format allows it.
     */
    @SerializedName("arrivalDate")
    @Expose
    private String arrivalDate;
    @SerializedName("arrivalTime")
    @Expose
    private String arrivalTime;

    public String getAirportCode() {
        return airportCode;
    }

    public String getAirportName() {
        return airportName;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setAirportCode(String airportCode) {
        this.airportCode = airportCode;
    }

    public void setAirportName(String airportName) {
        this.airportName = airportName;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }
}
