/*
 * Describes the return leg of a bus trip: a trip type id, the id of the return route's rate, a
 * return date string and a seat type. The only constructor takes all four values, so an instance
 * starts fully filled, and the setters can later replace any of them.
 */
package com.mobile.oway.myapplication.bus.request;

import java.io.Serializable;

public class ReturnBusRoute implements Serializable {

    private int busTripTypeId;
    private int returnBusRouteRateId;
    /**
     * Kept as text in whatever format the caller supplies.
     */
    private String returnDate;
    private String seatType;

    /**
     * Arguments are stored as given, with no null or format checks on the date or the seat type.
     */
    public ReturnBusRoute(int busTripTypeId, int returnBusRouteRateId, String returnDate, String seatType) {
        this.busTripTypeId = busTripTypeId;
        this.returnBusRouteRateId = returnBusRouteRateId;
        this.returnDate = returnDate;
        this.seatType = seatType;
    }

    /**
     * @return int
     */
    public int getBusTripTypeId() {
        return busTripTypeId;
    }

    /**
     * @return int
     */
    public int getReturnBusRouteRateId() {
        return returnBusRouteRateId;
    }

    /**
     * @return String
     */
    public String getReturnDate() {
        return returnDate;
    }

    /**
     * @return String
     */
    public String getSeatType() {
        return seatType;
    }

    /**
     * @param busTripTypeId
     */
    public void setBusTripTypeId(int busTripTypeId) {
        this.busTripTypeId = busTripTypeId;
    }

    /**
     * @param returnBusRouteRateId
     */
    public void setReturnBusRouteRateId(int returnBusRouteRateId) {
        this.returnBusRouteRateId = returnBusRouteRateId;
    }

    /**
     * @param returnDate
     */
    public void setReturnDate(String returnDate) {
        this.returnDate = returnDate;
    }

    /**
     * @param seatType
     */
    public void setSeatType(String seatType) {
        this.seatType = seatType;
    }
}
