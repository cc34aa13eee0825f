/*
 * Describes one bus route in a search result: bus identity and names, several numeric ids,
 * departure and arrival times, and bus and seat type. It also carries boarding and dropping
 * points, policy, a display duration with a separate integer for sorting, amenity names, an image
 * path, a company name, and a BusRates object with the deal and inventory. Gson fills the private
 * fields by name, the accessors only copy values, and BusListResponse holds a list of these.
 */
package com.mobile.oway.myapplication.bus.response;

import java.io.Serializable;

public class BusRoute implements Serializable {

    /**
     * The ids are ints, so any id missing from the JSON reads as 0, and a caller cannot tell an
     * absent busReturnRouteId from a real id of 0.
     */
    private int busId;
    private String busName;
    private String busNumber;
    private String busRoute;
    private int busReturnRouteId;
    private int busTripTypeId;
    /**
     * departureTime and arrivalTime are kept as the strings the reply sends; nothing in this class
     * parses them.
     */
    private String departureTime;
    private String arrivalTime;
    private String busTypeName;
    private int busRouteId;
    private int busRouteRateId;
    private String seatType;
    private String boardingPoint;
    private String droppingPoint;
    private String busPolicy;
    /**
     * duration is display text, while durationForSort below is the integer to compare when
     * ordering routes; strings compare character by character, so "10" comes before "9", whereas
     * the int compares 9 before 10.
     */
    private String duration;
    private int durationForSort;
    /**
     * A plain array of amenity names, unlike the AmenityImage list in BusDetailsResponse. It is
     * null when the key is absent, and the getter hands out the array itself, so writes to it
     * change this route.
     */
    private String[] amenities;
    /**
     * The deal and inventory for this route; it is null when the reply carries no rates, so
     * callers must check it before reading the deal.
     */
    private BusRates rates;
    private String imagePath;
    private String companyName;

    public String[] getAmenities() {
        return amenities;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getBoardingPoint() {
        return boardingPoint;
    }

    public int getBusId() {
        return busId;
    }

    public String getBusName() {
        return busName;
    }

    public String getBusNumber() {
        return busNumber;
    }

    public String getBusPolicy() {
        return busPolicy;
    }

    public int getBusReturnRouteId() {
        return busReturnRouteId;
    }

    public String getBusRoute() {
        return busRoute;
    }

    public int getBusRouteId() {
        return busRouteId;
    }

    public int getBusRouteRateId() {
        return busRouteRateId;
    }

    public int getBusTripTypeId() {
        return busTripTypeId;
    }

    public String getBusTypeName() {
        return busTypeName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getDroppingPoint() {
        return droppingPoint;
    }

    public String getDuration() {
        return duration;
    }

    public int getDurationForSort() {
        return durationForSort;
    }

    public String getImagePath() {
        return imagePath;
    }

    public BusRates getRates() {
        return rates;
    }

    public String getSeatType() {
        return seatType;
    }

    public void setAmenities(String[] amenities) {
        this.amenities = amenities;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setBoardingPoint(String boardingPoint) {
        this.boardingPoint = boardingPoint;
    }

    public void setBusId(int busId) {
        this.busId = busId;
    }

    public void setBusName(String busName) {
        this.busName = busName;
    }

    public void setBusNumber(String busNumber) {
        this.busNumber = busNumber;
    }

    public void setBusPolicy(String busPolicy) {
        this.busPolicy = busPolicy;
    }

    public void setBusReturnRouteId(int busReturnRouteId) {
        this.busReturnRouteId = busReturnRouteId;
    }

    public void setBusRoute(String busRoute) {
        this.busRoute = busRoute;
    }

    public void setBusRouteId(int busRouteId) {
        this.busRouteId = busRouteId;
    }

    public void setBusRouteRateId(int busRouteRateId) {
        this.busRouteRateId = busRouteRateId;
    }

    public void setBusTripTypeId(int busTripTypeId) {
        this.busTripTypeId = busTripTypeId;
    }

    public void setBusTypeName(String busTypeName) {
        this.busTypeName = busTypeName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public void setDroppingPoint(String droppingPoint) {
        this.droppingPoint = droppingPoint;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setDurationForSort(int durationForSort) {
        this.durationForSort = durationForSort;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setRates(BusRates rates) {
        this.rates = rates;
    }

    public void setSeatType(String seatType) {
        this.seatType = seatType;
    }
}
