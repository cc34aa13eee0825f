/*
 * Holds one flight leg's details as Gson reads them from JSON: departure and arrival airports,
 * dates and times, airline, cabin class, flight number, duration and a cancellation policy. Dates
 * and times stay as raw strings, and the numbers are boxed Integers that are null when absent. The
 * accessors only read or replace fields, with no checks or derived values.
 */
package com.mobile.oway.myapplication.destinationV2.response.confirmBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Outward implements Serializable {

    @SerializedName("departureDate")
    @Expose
    private String departureDate;
    /**
     * The JSON key is tvDepartureTime while the field is departureTime, so a reply key named
     * departureTime would not fill it. The same split applies to tvArrivalTime and arrivalTime.
     */
    @SerializedName("tvDepartureTime")
    @Expose
    private String departureTime;
    @SerializedName("duration")
    @Expose
    private Integer duration;
    @SerializedName("departureAirportCode")
    @Expose
    private String departureAirportCode;
    @SerializedName("departureAirportLocation")
    @Expose
    private String departureAirportLocation;
    @SerializedName("airlineName")
    @Expose
    private String airlineName;
    @SerializedName("airlineCode")
    @Expose
    private String airlineCode;
    @SerializedName("arrivalAirportCode")
    @Expose
    private String arrivalAirportCode;
    @SerializedName("arrivalAirportLocation")
    @Expose
    private String arrivalAirportLocation;
    @SerializedName("arrivalDate")
    @Expose
    private String arrivalDate;
    @SerializedName("tvArrivalTime")
    @Expose
    private String arrivalTime;
    /**
     * class is a Java keyword, so the value under the JSON key class is stored in _class.
     */
    @SerializedName("class")
    @Expose
    private String _class;
    /**
     * Declared as Object, so Gson picks the runtime type from the JSON: a string becomes String, a
     * number Double, an object a map and an array a list. Callers must check the type before
     * casting.
     */
    @SerializedName("flightIndicator")
    @Expose
    private Object flightIndicator;
    /**
     * A boxed Integer, so a flight number containing letters in the JSON fails to parse rather
     * than being stored.
     */
    @SerializedName("flightNumber")
    @Expose
    private Integer flightNumber;
    @SerializedName("cancellationPolicy")
    @Expose
    private String cancellationPolicy;

    public String getAirlineCode() {
        return airlineCode;
    }

    public String getAirlineName() {
        return airlineName;
    }

    public String getArrivalAirportCode() {
        return arrivalAirportCode;
    }

    public String getArrivalAirportLocation() {
        return arrivalAirportLocation;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getCancellationPolicy() {
        return cancellationPolicy;
    }

    /**
     * Named getClass_ because getClass is final in Object and already returns the runtime class,
     * so a getter for _class needs a different name.
     */
    public String getClass_() {
        return _class;
    }

    public String getDepartureAirportCode() {
        return departureAirportCode;
    }

    public String getDepartureAirportLocation() {
        return departureAirportLocation;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public Integer getDuration() {
        return duration;
    }

    public Object getFlightIndicator() {
        return flightIndicator;
    }

    public Integer getFlightNumber() {
        return flightNumber;
    }

    public void setAirlineCode(String airlineCode) {
        this.airlineCode = airlineCode;
    }

    public void setAirlineName(String airlineName) {
        this.airlineName = airlineName;
    }

    public void setArrivalAirportCode(String arrivalAirportCode) {
        this.arrivalAirportCode = arrivalAirportCode;
    }

    public void setArrivalAirportLocation(String arrivalAirportLocation) {
        this.arrivalAirportLocation = arrivalAirportLocation;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setCancellationPolicy(String cancellationPolicy) {
        this.cancellationPolicy = cancellationPolicy;
    }

    public void setClass_(String classValue) {
        this._class = classValue;
    }

    public void setDepartureAirportCode(String departureAirportCode) {
        this.departureAirportCode = departureAirportCode;
    }

    public void setDepartureAirportLocation(String departureAirportLocation) {
        this.departureAirportLocation = departureAirportLocation;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setFlightIndicator(Object flightIndicator) {
        this.flightIndicator = flightIndicator;
    }

    public void setFlightNumber(Integer flightNumber) {
        this.flightNumber = flightNumber;
    }
}
