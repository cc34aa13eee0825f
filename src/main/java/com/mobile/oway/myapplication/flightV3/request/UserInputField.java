/*
 * Serializable holder for what the flight search form shows and picks: origin and destination
 * names, titles and codes, flight type, class, nationality, several date and flight-number titles,
 * and a currency id. Apart from plain accessors, getConverseCurrencyId derives the other of two
 * currency ids from the stored one.
 */
package com.mobile.oway.myapplication.flightV3.request;

import java.io.Serializable;

public class UserInputField implements Serializable {


    /**
     * A primitive int, so it reads 0 until setCurrencyId is called.
     */
    private int currencyId;
    private String originName;
    private String destinationName;
    private String nationality;
    private String flightType;
    private String className;
    /**
     * Titles, names and codes are separate fields for each end of the trip, and setting one does
     * not update the others.
     */
    private String originTitle;
    private String destinationTitle;
    private String departDateTitle;
    /**
     * A second depart date title, stored independently of departDateTitle.
     */
    private String departDateTitleAlternative;
    private String returnDateTitle;
    private String dateTitle;
    private String originCode;
    private String destinationCode;
    private String airlineFlightNoTitle;

    public String getAirlineFlightNoTitle() {
        return airlineFlightNoTitle;
    }

    public void setAirlineFlightNoTitle(String airlineFlightNoTitle) {
        this.airlineFlightNoTitle = airlineFlightNoTitle;
    }

    public String getDepartDateTitle() {
        return departDateTitle;
    }

    public void setDepartDateTitle(String departDateTitle) {
        this.departDateTitle = departDateTitle;
    }

    public String getDepartDateTitleAlternative() {
        return departDateTitleAlternative;
    }

    public void setDepartDateTitleAlternative(String departDateTitleAlternative) {
        this.departDateTitleAlternative = departDateTitleAlternative;
    }

    public String getDestinationCode() {
        return destinationCode;
    }

    public void setDestinationCode(String destinationCode) {
        this.destinationCode = destinationCode;
    }

    public String getDateTitle() {
        return dateTitle;
    }

    public void setDateTitle(String dateTitle) {
        this.dateTitle = dateTitle;
    }

    public String getOriginCode() {
        return originCode;
    }

    public void setOriginCode(String originCode) {
        this.originCode = originCode;
    }

    public String getReturnDateTitle() {
        return returnDateTitle;
    }

    public void setReturnDateTitle(String returnDateTitle) {
        this.returnDateTitle = returnDateTitle;
    }

    public String getOriginTitle() {
        return originTitle;
    }

    public void setOriginTitle(String originTitle) {
        this.originTitle = originTitle;
    }

    public String getFlightType() {
        return flightType;
    }

    public void setFlightType(String flightType) {
        this.flightType = flightType;
    }

    public String getDestinationName() {
        return destinationName;
    }

    public void setDestinationName(String destinationName) {
        this.destinationName = destinationName;
    }

    public String getDestinationTitle() {
        return destinationTitle;
    }

    public void setDestinationTitle(String destinationTitle) {
        this.destinationTitle = destinationTitle;
    }

    public String getOriginName() {
        return originName;
    }

    public void setOriginName(String originName) {
        this.originName = originName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    /**
     * Maps 1 to 4 and every other id to 1: 1 gives 4, 4 gives 1, and an unset 0 also gives 1. It
     * returns a boxed Integer although currencyId is an int.
     */
    public Integer getConverseCurrencyId() {
        if(currencyId==1)
            return 4;
        else
            return  1;
    }

    /**
     * getConverseCurrencyId is computed on each call rather than stored, so changing this value
     * also changes its result.
     */
    public void setCurrencyId(int currencyId) {
        this.currencyId = currencyId; }
}
