/*
 * Gson fills this from the flight search reply for the airline of one segment. All fields are
 * Strings, so flightNumber keeps letters and leading zeros exactly as sent, and a missing key
 * leaves null.
 */
package com.mobile.oway.myapplication.flightV3.response.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Airline that operates one flight segment.
 */
public class Carrier implements Serializable {

    /**
     * The code and name are separate keys; one can be present while the other is null.
     */
    @SerializedName("airlineCode")
    @Expose
    private String airlineCode;
    @SerializedName("airlineName")
    @Expose
    private String airlineName;
    /**
     * Kept as whatever string the reply gives; nothing here loads or checks it.
     */
    @SerializedName("airlineLogo")
    @Expose
    private String airlineLogo;
    @SerializedName("flightNumber")
    @Expose
    private String flightNumber;

    public String getAirlineCode() {
        return airlineCode;
    }

    public String getAirlineName() {
        return airlineName;
    }

    public String getAirlineLogo() {
        return airlineLogo;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setAirlineCode(String airlineCode) {
        this.airlineCode = airlineCode;
    }

    public void setAirlineName(String airlineName) {
        this.airlineName = airlineName;
    }

    public void setAirlineLogo(String airlineLogo) {
        this.airlineLogo = airlineLogo;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }
}
