/*
 * Describes one return flight leg with the same fields as Outward plus bookingClass. Gson fills
 * the fields from the annotated keys, and callers read them back through plain getters. Two types
 * differ from Outward: duration is a primitive int and flightIndicator a String, so code handling
 * both leg kinds cannot share one type for those values. Dates and times remain unparsed JSON
 * strings.
 */
package com.mobile.oway.myapplication.flightV3.response.confirmBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Return implements Serializable {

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
/**
 * Present only on return legs. Outward declares no bookingClass field, so Gson ignores a
 * bookingClass key in outward JSON.
 */
@Expose
@SerializedName("bookingClass")
private String bookingClass;
@Expose
@SerializedName("cancellationPolicy")
private String cancellationPolicy;
/**
 * The same keyword clash as in Outward: the field is _class, bound to the key class.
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
 * Primitive int, so a missing key leaves 0, and a zero sent by the server looks the same as no
 * value.
 */
@Expose
@SerializedName("duration")
private int duration;
/**
 * A String here, where Outward uses Object for the same key; Gson reads a JSON number into this
 * String as its text.
 */
@Expose
@SerializedName("flightIndicator")
private String flightIndicator;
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

public String getBookingClass() {
return bookingClass;
}

public String getCancellationPolicy() {
return cancellationPolicy;
}

/**
 * Named getClass_ because Object.getClass() is final.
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
 * Never null; returns 0 when duration was absent.
 */
public int getDuration() {
return duration;
}

/**
 * Returns the raw string, or null when the key was absent or held JSON null.
 */
public String getFlightIndicator() {
return flightIndicator;
}

public String getFlightNumber() {
return flightNumber;
}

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

/**
 * Setting 0 cannot be told apart from the value being absent.
 */
public void setDuration(int duration) {
this.duration = duration;
}

public void setFlightIndicator(String flightIndicator) {
this.flightIndicator = flightIndicator;
}

public void setFlightNumber(String flightNumber) {
this.flightNumber = flightNumber;
}

public void setStatusCode(String statusCode) {
this.statusCode = statusCode;
}

}
