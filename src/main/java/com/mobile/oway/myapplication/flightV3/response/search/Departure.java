/*
 * Gson model of where one flight segment leaves from. The four JSON keys named in the annotations
 * map one to one onto String fields, which are read and written through plain getters and setters.
 * @Expose keeps each field in when Gson is built to skip unannotated fields. Because the class is
 * Serializable, it can travel in an Intent or Bundle together with the reply that holds it.
 */
package com.mobile.oway.myapplication.flightV3.response.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Departure airport, date ("yyyy-MM-dd") and time of one flight segment.
 */
public class Departure implements Serializable {

    @SerializedName("airportCode")
    @Expose
    private String airportCode;
    @SerializedName("airportName")
    @Expose
    private String airportName;
    /**
     * The date is kept as the raw text of the reply, and nothing here parses it. A missing key
     * leaves it null.
     */
    @SerializedName("departureDate")
    @Expose
    private String departureDate;
    @SerializedName("departureTime")
    @Expose
    private String departureTime;

    public String getAirportCode() {
        return airportCode;
    }

    public String getAirportName() {
        return airportName;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setAirportCode(String airportCode) {
        this.airportCode = airportCode;
    }

    public void setAirportName(String airportName) {
        this.airportName = airportName;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }
}
