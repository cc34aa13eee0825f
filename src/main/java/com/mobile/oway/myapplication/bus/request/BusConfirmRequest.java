/*
 * Carries the choice being confirmed: date, rate id, seat type, passenger counts, fare type, trip
 * type, currency, the end user's IP, browser and origin, and an optional return route. All fields
 * are private and reached only through the getters and setters, so it stays a mutable bean with no
 * checks.
 */
package com.mobile.oway.myapplication.bus.request;

import com.google.gson.annotations.Expose;

public class BusConfirmRequest {
    private String apiKey;
    /**
     * departureDate is a plain String; its format is set by whoever builds the request.
     */
    private String departureDate;
    private int busRouteRateId;
    private String seatType;
    /**
     * adults and children are ints and default to 0; nothing here checks that they are positive.
     */
    private int adults;
    private int children;
    private String fareType;
    private int tripType;
    private String currencyCode;
    private String endUserIp;
    private String endUserBrowser;
    private String endUserOrigin;
    @Expose(serialize = false)
    private ReturnBusRoute returnBusRoute;

    public int getAdults() {
        return adults;
    }

    public String getApiKey() {
        return apiKey;
    }

    public int getBusRouteRateId() {
        return busRouteRateId;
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

    public ReturnBusRoute getReturnBusRoute() {
        return returnBusRoute;
    }

    public String getSeatType() {
        return seatType;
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

    public void setBusRouteRateId(int busRouteRateId) {
        this.busRouteRateId = busRouteRateId;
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

    public void setReturnBusRoute(ReturnBusRoute returnBusRoute) {
        this.returnBusRoute = returnBusRoute;
    }

    public void setSeatType(String seatType) {
        this.seatType = seatType;
    }

    public void setTripType(int tripType) {
        this.tripType = tripType;
    }
}
