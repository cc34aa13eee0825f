/*
 * Holds one bus leg as plain getters and setters over fields that Gson reads and writes under the
 * same JSON names. The times, dates and duration are kept as strings exactly as received, with no
 * parsing or checks. The class is Serializable and every field is a String or int, so a whole leg
 * can travel in a Bundle or Intent extra.
 */
package com.mobile.oway.myapplication.bus.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One bus leg of a booking, as sent with the start-booking and order requests.
 */
public class BusInfo implements Serializable {
    @SerializedName("departureDate")
    @Expose
    private String departureDate;
    @SerializedName("origin")
    @Expose
    private String origin;
    @SerializedName("destination")
    @Expose
    private String destination;
    /**
     * The only numeric field; it stays 0 when the JSON has no busRouteId.
     */
    @SerializedName("busRouteId")
    @Expose
    private int busRouteId;
    /**
     * Kept beside busRouteId and set on its own; nothing here keeps the two consistent.
     */
    @SerializedName("busRoute")
    @Expose
    private String busRoute;
    @SerializedName("departureTime")
    @Expose
    private String departureTime;
    @SerializedName("arrivalTime")
    @Expose
    private String arrivalTime;
    @SerializedName("busBoardingPointName")
    @Expose
    private String busBoardingPointName;
    @SerializedName("busDroppingPointName")
    @Expose
    private String busDroppingPointName;
    @SerializedName("busLogo")
    @Expose
    private String busLogo;
    @SerializedName("busSeatType")
    @Expose
    private String busSeatType;
    @SerializedName("busName")
    @Expose
    private String busName;
    @SerializedName("busNumber")
    @Expose
    private String busNumber;
    @SerializedName("busType")
    @Expose
    private String busType;
    /**
     * A string as given; it is not computed from departureTime and arrivalTime.
     */
    @SerializedName("duration")
    @Expose
    private String duration;

    public String getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public int getBusRouteId() {
        return busRouteId;
    }

    public void setBusRouteId(int busRouteId) {
        this.busRouteId = busRouteId;
    }

    public String getBusRoute() {
        return busRoute;
    }

    public void setBusRoute(String busRoute) {
        this.busRoute = busRoute;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public String getBusBoardingPointName() {
        return busBoardingPointName;
    }

    public void setBusBoardingPointName(String busBoardingPointName) {
        this.busBoardingPointName = busBoardingPointName;
    }

    public String getBusDroppingPointName() {
        return busDroppingPointName;
    }

    public void setBusDroppingPointName(String busDroppingPointName) {
        this.busDroppingPointName = busDroppingPointName;
    }

    public String getBusLogo() {
        return busLogo;
    }

    public void setBusLogo(String busLogo) {
        this.busLogo = busLogo;
    }

    public String getBusSeatType() {
        return busSeatType;
    }

    public void setBusSeatType(String busSeatType) {
        this.busSeatType = busSeatType;
    }

    public String getBusName() {
        return busName;
    }

    public void setBusName(String busName) {
        this.busName = busName;
    }

    public String getBusNumber() {
        return busNumber;
    }

    public void setBusNumber(String busNumber) {
        this.busNumber = busNumber;
    }

    public String getBusType() {
        return busType;
    }

    public void setBusType(String busType) {
        this.busType = busType;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
