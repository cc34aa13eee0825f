/*
 * Describes one flight segment for booking preparation: airline, airports, dates and times,
 * duration, booking class, PNR and policy text, mapped to JSON by Gson @SerializedName. Annotated
 * fields are interleaved with the accessors, and three unannotated fields close the class. Each
 * method only reads or writes one field.
 */
package com.mobile.oway.myapplication.flightV3.request.prepareBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Outward implements Serializable {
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
    @SerializedName("bookingClass")
    @Expose
    private String bookingClass;
    @SerializedName("cancellationPolicy")
    @Expose
    private String cancellationPolicy;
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
     * A primitive int, so it is written as 0 when never set instead of being omitted.
     */
    @SerializedName("duration")
    @Expose
    private int duration;
    @SerializedName("flightNumber")
    @Expose
    private String flightNumber;
    /**
     * Holds a single PNR string per segment, whereas the order-update request carries PNRs as a
     * list of lists.
     */
    @SerializedName("pnrNumber")
    @Expose
    private String pnrNumber;
    /**
     * A list here, while FlightInfo holds ticketIssueDate as one string; the two are separate JSON
     * fields at different nesting levels.
     */
    @SerializedName("ticketIssueDate")
    @Expose
    private List<String> ticketIssueDate = null;
    /**
     * class is a Java keyword, so the field is named _class and the annotation restores the JSON
     * key.
     */
    @SerializedName("class")
    @Expose
    private String _class;

    /**
     * Named getClass_ because getClass() is final in Object and cannot be redeclared with a String
     * return type.
     */
    public String getClass_() {
        return _class;
    }

    public String getCancellationPolicy() {
        return cancellationPolicy;
    }

    public void setClass_(String _class) {
        this._class = _class;
    }

    public void setCancellationPolicy(String cancellationPolicy) {
        this.cancellationPolicy = cancellationPolicy;
    }

    /**
     * Declared after some accessors, but field position has no effect on the JSON key, which comes
     * from the annotation.
     */
    @SerializedName("flightIndicator")
    @Expose
    private String flightIndicator;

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

    /**
     * Returns an Integer, so a caller unboxing it to int gets a NullPointerException while meal is
     * unset.
     */
    public Integer getMeal() {
        return meal;
    }

    public String getPnrNumber() {
        return pnrNumber;
    }

    public String getReferKey() {
        return referKey;
    }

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

    public void setTicketIssueDate(List<String> ticketIssueDate) {
        this.ticketIssueDate = ticketIssueDate;
    }

    /**
     * referKey, baggage and meal have no Gson annotations. A default Gson writes them under these
     * field names and skips them when null, while a Gson built with
     * excludeFieldsWithoutExposeAnnotation never writes them.
     */
    private String referKey;
    private String baggage;

    /**
     * A boxed Integer, so unlike the primitive duration it can stay null and be left out of the
     * JSON.
     */
    private Integer meal;
}
