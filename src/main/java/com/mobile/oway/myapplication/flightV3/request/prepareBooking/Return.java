/*
 * Holds one flight segment's details (airline, airports, dates, times, class, booking reference,
 * ticket issue dates) as a Gson-mapped bean that can also go through Java serialization. Every
 * getter and setter reads or writes its field directly, with no validation, parsing or shared
 * state. Callers may therefore set fields in any order, and values come back exactly as stored.
 */
package com.mobile.oway.myapplication.flightV3.request.prepareBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also needs the list held in ticketIssueDate to be a
 * serializable list implementation at run time.
 */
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
    @SerializedName("arrivalTime")
    @Expose
    private String arrivalTime;
    private String baggage;
    @SerializedName("bookingClass")
    @Expose
    private String bookingClass;
    @SerializedName("cancellationPolicy")
    @Expose
    private String cancellationPolicy;
    /**
     * The JSON key is class, a Java keyword that cannot be a field name, so the field is named
     * _class and the annotation restores the key.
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
    @SerializedName("departureDate")
    @Expose
    private String departureDate;
    @SerializedName("departureTime")
    @Expose
    private String departureTime;
    /**
     * A primitive int, so when the JSON has no duration key Gson leaves it at 0, and a 0 here
     * cannot be told apart from an explicit zero.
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
    /**
     * Boxed Integer, unlike duration, so it stays null when no value was read or set; unboxing it
     * into an int while null throws NullPointerException.
     */
    private Integer meal;
    @SerializedName("pnrNumber")
    @Expose
    private String pnrNumber;
    private String referKey;
    /**
     * Holds a list of strings rather than a single date, and is null when the key is absent from
     * the JSON.
     */
    @SerializedName("ticketIssueDate")
    @Expose
    private List<String> ticketIssueDate;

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

    public String getBaggage() {
        return baggage;
    }

    public String getBookingClass() {
        return bookingClass;
    }

    public String getCancellationPolicy() {
        return cancellationPolicy;
    }

    /**
     * Named getClass_ because getClass is a final method of Object and cannot be redeclared to
     * return this field.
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

    public Integer getMeal() {
        return meal;
    }

    public String getPnrNumber() {
        return pnrNumber;
    }

    public String getReferKey() {
        return referKey;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<String> getTicketIssueDate() {
        return ticketIssueDate;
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

    public void setBaggage(String baggage) {
        this.baggage = baggage;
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

    public void setMeal(Integer meal) {
        this.meal = meal;
    }

    public void setPnrNumber(String pnrNumber) {
        this.pnrNumber = pnrNumber;
    }

    public void setReferKey(String referKey) {
        this.referKey = referKey;
    }

    /**
     * Keeps the caller's list reference instead of copying it, so later changes to that list are
     * seen here too.
     */
    public void setTicketIssueDate(List<String> ticketIssueDate) {
        this.ticketIssueDate = ticketIssueDate;
    }
}
