/*
 * Holds one flight leg of a confirmed booking, parsed by Gson from JSON: airline, airports, dates,
 * times, class, cancellation policy, duration and flight number, each with a plain getter and
 * setter. Gson fills the private fields by reflection using the @SerializedName keys, so the Java
 * names can change freely, but the key strings must match the JSON exactly. Implementing
 * Serializable lets an instance go through Java serialization, and since every field is a String
 * or an int, no nested type stands in the way.
 */
package com.mobile.oway.myapplication.destinationV2.response.confirmBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Return implements Serializable {

    @SerializedName("airlineCode")
    @Expose
    private String airlineCode;
    @SerializedName("airlineName")
    @Expose
    private String airlineName;
    @SerializedName("arrivalAirportCode")
    @Expose
    private String arrivalAirportCode;
    @SerializedName("arrivalAirportLocation")
    @Expose
    private String arrivalAirportLocation;
    @SerializedName("arrivalDate")
    @Expose
    private String arrivalDate;
    /**
     * Read from the JSON key "tvArrivalTime", not "arrivalTime", so a response that sends only
     * "arrivalTime" leaves this field null.
     */
    @SerializedName("tvArrivalTime")
    @Expose
    private String arrivalTime;
    @SerializedName("bookingClass")
    @Expose
    private String bookingClass;
    @SerializedName("cancellationPolicy")
    @Expose
    private String cancellationPolicy;
    /**
     * Mapped from the JSON key "class", which cannot be a Java field name because class is a
     * reserved word, hence the leading underscore.
     */
    @SerializedName("class")
    @Expose
    private String _class;
    @SerializedName("departureAirportCode")
    @Expose
    private String departureAirportCode;
    @SerializedName("departureAirportLocation")
    @Expose
    private String departureAirportLocation;
    /**
     * Dates and times are kept as raw strings with no parsing or validation, so their format is
     * whatever the JSON carries.
     */
    @SerializedName("departureDate")
    @Expose
    private String departureDate;
    /**
     * Like the arrival time, this is filled from a "tv"-prefixed key, and Gson skips a plain
     * "departureTime" key as unknown.
     */
    @SerializedName("tvDepartureTime")
    @Expose
    private String departureTime;
    /**
     * Primitive int, so a missing or null duration in the JSON leaves 0 rather than null, and
     * callers cannot tell an absent value from a real zero.
     */
    @SerializedName("duration")
    @Expose
    private int duration;
    @SerializedName("flightIndicator")
    @Expose
    private String flightIndicator;
    @SerializedName("flightNumber")
    @Expose
    private String flightNumber;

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

    public String getBookingClass() {
        return bookingClass;
    }

    public String getCancellationPolicy() {
        return cancellationPolicy;
    }

    /**
     * Named getClass_ because Object.getClass() is final and a no-argument getClass returning
     * String would not compile.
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

    public int getDuration() {
        return duration;
    }

    public String getFlightIndicator() {
        return flightIndicator;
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

    public void setBookingClass(String bookingClass) {
        this.bookingClass = bookingClass;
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

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFlightIndicator(String flightIndicator) {
        this.flightIndicator = flightIndicator;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }
}
