/*
 * Describes one bus for a details view. It holds the status code and message, the bus name and
 * number, three integer ratings, policy and remark, type name, seat count and seat type, boarding
 * and dropping points, and origin and destination cities. It also holds lists of bus images and
 * amenity images. All fields are private and Gson fills them by reflection on their names, so each
 * JSON key must match a field name exactly. The getters and setters only copy values, and toString
 * lists every field in declaration order.
 */
package com.mobile.oway.myapplication.bus.response;

import java.io.Serializable;
import java.util.ArrayList;

public class BusDetailsResponse implements Serializable {

    private String code;
    private String message;
    private String busName;
    /**
     * The three ratings are ints, so a missing key reads as 0 and a fractional rating in the JSON
     * fails parsing; nothing here fixes a range or scale for them.
     */
    private int starRating;
    private int punctualityRating;
    private int staffBehaviorRating;
    private String busPolicy;
    private String remark;
    private String busNumber;
    private String busTypeName;
    /**
     * A count that defaults to 0 when absent, while seatType beside it is free text.
     */
    private int totalSeats;
    private String seatType;
    private String boardingPoint;
    private String droppingPoint;
    private String originCity;
    private String destinationCity;
    /**
     * busImages holds Image objects and amenities holds AmenityImage name and path pairs; either
     * stays null rather than empty when the reply omits it.
     */
    private ArrayList<Image> busImages;
    private ArrayList<AmenityImage> amenities;

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this response.
     */
    public ArrayList<AmenityImage> getAmenities() {
        return amenities;
    }

    public String getBoardingPoint() {
        return boardingPoint;
    }

    public ArrayList<Image> getBusImages() {
        return busImages;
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

    public String getBusTypeName() {
        return busTypeName;
    }

    public String getCode() {
        return code;
    }

    public String getDestinationCity() {
        return destinationCity;
    }

    public String getDroppingPoint() {
        return droppingPoint;
    }

    public String getMessage() {
        return message;
    }

    public String getOriginCity() {
        return originCity;
    }

    public int getPunctualityRating() {
        return punctualityRating;
    }

    public String getRemark() {
        return remark;
    }

    public String getSeatType() {
        return seatType;
    }

    public int getStaffBehaviorRating() {
        return staffBehaviorRating;
    }

    public int getStarRating() {
        return starRating;
    }

    public int getTotalSeats() {
        return totalSeats;
    }

    /**
     * Stores the given list by reference without copying, so later edits to that list reach this
     * object.
     */
    public void setAmenities(ArrayList<AmenityImage> amenities) {
        this.amenities = amenities;
    }

    public void setBoardingPoint(String boardingPoint) {
        this.boardingPoint = boardingPoint;
    }

    public void setBusImages(ArrayList<Image> busImages) {
        this.busImages = busImages;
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

    public void setBusTypeName(String busTypeName) {
        this.busTypeName = busTypeName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDestinationCity(String destinationCity) {
        this.destinationCity = destinationCity;
    }

    public void setDroppingPoint(String droppingPoint) {
        this.droppingPoint = droppingPoint;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOriginCity(String originCity) {
        this.originCity = originCity;
    }

    public void setPunctualityRating(int punctualityRating) {
        this.punctualityRating = punctualityRating;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSeatType(String seatType) {
        this.seatType = seatType;
    }

    public void setStaffBehaviorRating(int staffBehaviorRating) {
        this.staffBehaviorRating = staffBehaviorRating;
    }

    public void setStarRating(int starRating) {
        this.starRating = starRating;
    }

    public void setTotalSeats(int totalSeats) {
        this.totalSeats = totalSeats;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and numbers are not; null fields print as the word
        // null, and both lists print through their elements' toString.
        return "BusDetailsResponse{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", busName='" + busName + '\'' +
                ", starRating=" + starRating +
                ", punctualityRating=" + punctualityRating +
                ", staffBehaviorRating=" + staffBehaviorRating +
                ", busPolicy='" + busPolicy + '\'' +
                ", remark='" + remark + '\'' +
                ", busNumber='" + busNumber + '\'' +
                ", busTypeName='" + busTypeName + '\'' +
                ", totalSeats=" + totalSeats +
                ", seatType='" + seatType + '\'' +
                ", boardingPoint='" + boardingPoint + '\'' +
                ", droppingPoint='" + droppingPoint + '\'' +
                ", originCity='" + originCity + '\'' +
                ", destinationCity='" + destinationCity + '\'' +
                ", busImages=" + busImages +
                ", amenities=" + amenities +
                '}';
    }
}
