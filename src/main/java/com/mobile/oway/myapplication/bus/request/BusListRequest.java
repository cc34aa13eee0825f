/*
 * Holds a bus search: trip type, origin and destination ids, filters and sorting, optional
 * boarding and dropping points, departure and return dates, passenger counts, fare type, currency,
 * key and the end user's IP, browser and origin. Callers fill it through setters, and toString
 * prints every field, so a whole request can be shown in one string. It is marked Serializable.
 */
package com.mobile.oway.myapplication.bus.request;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class BusListRequest implements Serializable {
    /**
     * tripType, origin and destination are primitive ints, so unset values read as 0.
     */
    private int tripType;
    private int origin;
    private int destination;
    /**
     * filters and sorting are written as nested JSON objects, or left out when null.
     */
    private BusFilter filters;
    private BusSort sorting;
    /**
     * boardingPoint and droppingPoint are boxed so they can be null when no point is chosen;
     * reading them into an int without a null check throws NullPointerException.
     */
    @Expose(serialize = false)
    private Integer boardingPoint;
    @Expose(serialize = false)
    private Integer droppingPoint;
    private String departureDate;
    /**
     * returnDate stays null until set, and Gson omits null fields by default.
     */
    private String returnDate;
    /**
     * adults and children default to 0 as primitives.
     */
    private int adults;
    private int children;
    private String fareType;
    private String currencyCode;
    private String apiKey;
    private String endUserIp;
    private String endUserBrowser;
    private String endUserOrigin;

    /**
     * Concatenation turns null fields into the text null, so an unset returnDate prints as
     * returnDate='null'.
     */
    @Override
    public String toString() {
        return "BusListRequest{" +
                "tripType=" + tripType +
                ", origin=" + origin +
                ", destination=" + destination +
                ", filters=" + filters +
                ", sorting=" + sorting +
                ", boardingPoint=" + boardingPoint +
                ", droppingPoint=" + droppingPoint +
                ", departureDate='" + departureDate + '\'' +
                ", returnDate='" + returnDate + '\'' +
                ", adults=" + adults +
                ", children=" + children +
                ", fareType='" + fareType + '\'' +
                ", currencyCode='" + currencyCode + '\'' +
                ", apiKey='" + apiKey + '\'' +
                ", endUserIp='" + endUserIp + '\'' +
                ", endUserBrowser='" + endUserBrowser + '\'' +
                ", endUserOrigin='" + endUserOrigin + '\'' +
                '}';
    }

    public int getAdults() {
        return adults;
    }

    public String getApiKey() {
        return apiKey;
    }

    /**
     * Returns the boxed value, which is null when unset.
     */
    public Integer getBoardingPoint() {
        return boardingPoint;
    }

    public int getChildren() {
        return children;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public int getDestination() {
        return destination;
    }

    public Integer getDroppingPoint() {
        return droppingPoint;
    }

    public String getEndUserBrowser() {
        return endUserBrowser;
    }

    public String getEndUserIp() {
        return endUserIp;
    }

    public String getEndUserOrigin() {
        return endUserOrigin;
    }

    public String getFareType() {
        return fareType;
    }

    public BusFilter getFilters() {
        return filters;
    }

    public int getOrigin() {
        return origin;
    }

    public String getReturnDate() {
        return returnDate;
    }

    public BusSort getSorting() {
        return sorting;
    }

    public int getTripType() {
        return tripType;
    }

    public void setAdults(int adults) {
        this.adults = adults;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setBoardingPoint(Integer boardingPoint) {
        this.boardingPoint = boardingPoint;
    }

    public void setChildren(int children) {
        this.children = children;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public void setDestination(int destination) {
        this.destination = destination;
    }

    public void setDroppingPoint(Integer droppingPoint) {
        this.droppingPoint = droppingPoint;
    }

    public void setEndUserBrowser(String endUserBrowser) {
        this.endUserBrowser = endUserBrowser;
    }

    public void setEndUserIp(String endUserIp) {
        this.endUserIp = endUserIp;
    }

    public void setEndUserOrigin(String endUserOrigin) {
        this.endUserOrigin = endUserOrigin;
    }

    public void setFareType(String fareType) {
        this.fareType = fareType;
    }

    public void setFilters(BusFilter filters) {
        this.filters = filters;
    }

    public void setOrigin(int origin) {
        this.origin = origin;
    }

    public void setReturnDate(String returnDate) {
        this.returnDate = returnDate;
    }

    public void setSorting(BusSort sorting) {
        this.sorting = sorting;
    }

    public void setTripType(int tripType) {
        this.tripType = tripType;
    }
}
