/*
 * Describes one outward flight leg as returned in a booking confirmation: airline, departure and
 * arrival airports, dates and times, class, duration and flight number. Gson fills the annotated
 * fields and callers read them through getters, with no parsing or validation in between. Dates
 * and times stay as the JSON strings, so any formatting or comparison is up to the caller.
 */
package com.mobile.oway.myapplication.flightV3.response.confirmBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Outward implements Serializable {

    @Expose
    @SerializedName("airlineCode")
    private String airlineCode;
    @Expose
    @SerializedName("airlineLogo")
    private String airlineLogo;
    @Expose
    @SerializedName("airlineName")
    private String airlineName;
    @Expose
    @SerializedName("arrivalAirportCode")
    private String arrivalAirportCode;
    @Expose
    @SerializedName("arrivalAirportLocation")
    private String arrivalAirportLocation;
    @Expose
    @SerializedName("arrivalDate")
    private String arrivalDate;
    @Expose
    @SerializedName("arrivalTime")
    private String arrivalTime;
    @Expose
    @SerializedName("cancellationPolicy")
    private String cancellationPolicy;
    /**
     * class is a Java keyword, so the field is named _class and bound to the key class by the
     * annotation.
     */
    @Expose
    @SerializedName("class")
    private String _class;
    @Expose
    @SerializedName("departureAirportCode")
    private String departureAirportCode;
    @Expose
    @SerializedName("departureAirportLocation")
    private String departureAirportLocation;
    @Expose
    @SerializedName("departureDate")
    private String departureDate;
    @Expose
    @SerializedName("departureTime")
    private String departureTime;
    /**
     * Integer, unlike the int in Return, so a missing duration reads as null here rather than 0.
     */
    @Expose
    @SerializedName("duration")
    private Integer duration;
    /**
     * Typed Object, so Gson picks the runtime type from the JSON value: a string gives String, a
     * number gives Double, true or false gives Boolean, an array gives a List, an object gives a
     * Map, and null stays null.
     */
    @Expose
    @SerializedName("flightIndicator")
    private Object flightIndicator;
    @Expose
    @SerializedName("flightNumber")
    private String flightNumber;
    private String statusCode;

    public String getAirlineCode() {
        return airlineCode;
    }

    public String getAirlineLogo() {
        return airlineLogo;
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
     * Named getClass_ because Object.getClass() is final and cannot be overridden.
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

    /**
     * May return null; unboxing the result into an int without a check throws
     * NullPointerException.
     */
    public Integer getDuration() {
        return duration;
    }

    /**
     * Callers must check the runtime type before casting the result, since the type varies with
     * the JSON.
     */
    public Object getFlightIndicator() {
        return flightIndicator;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    /**
     * Returns whatever was last set or parsed for statusCode, which may be null.
     */
    public String getStatusCode() {
        return statusCode;
    }

    public void setAirlineCode(String airlineCode) {
        this.airlineCode = airlineCode;
    }

    public void setAirlineLogo(String airlineLogo) {
        this.airlineLogo = airlineLogo;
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

    public void setClass_(String _class) {
        this._class = _class;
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

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }
}
