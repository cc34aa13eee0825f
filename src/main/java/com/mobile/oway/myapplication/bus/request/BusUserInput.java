/*
 * Holds what the user chose for a bus search: origin and destination titles, departure, return and
 * general date titles, passenger count, currency id and nationality. The fields are private and
 * are reached only through their own getters and setters. These copy the value in or out with no
 * checks or conversion. As a Serializable object it can be passed whole to wherever the search
 * continues.
 */
package com.mobile.oway.myapplication.bus.request;

import java.io.Serializable;

public class BusUserInput implements Serializable {

    private String originTitle;
    /**
     * Two forms of the departure date are kept side by side. Their setters are independent, so one
     * form can be updated while the other keeps an older value.
     */
    private String departDateTitle, departDateTitleAlternative;
    /**
     * Stays null unless set.
     */
    private String returnDateTitle;
    private String dateTitle;
    private String destinationTitle;
    /**
     * Defaults to 0, and the setter accepts any int, including zero or negative counts.
     */
    private int noOfPassengers;
    /**
     * A numeric id, unlike the currency codes that other requests in this package hold as strings.
     */
    private int currencyId;
    /**
     * Plain text with no format enforced.
     */
    private String nationality;


    /**
     * @return int
     */
    public int getCurrencyId() {
        return currencyId;
    }

    /**
     * @return String
     */
    public String getDateTitle() {
        return dateTitle;
    }

    /**
     * @return String
     */
    public String getDepartDateTitle() {
        return departDateTitle;
    }

    /**
     * @return depart date title alternative
     */
    public String getDepartDateTitleAlternative() {
        return departDateTitleAlternative;
    }

    /**
     * @return String
     */
    public String getDestinationTitle() {
        return destinationTitle;
    }

    /**
     * @return String
     */
    public String getNationality() {
        return nationality;
    }

    /**
     * @return int
     */
    public int getNoOfPassengers() {
        return noOfPassengers;
    }

    /**
     * @return String
     */
    public String getOriginTitle() {
        return originTitle;
    }

    /**
     * @return String
     */
    public String getReturnDateTitle() {
        return returnDateTitle;
    }

    /**
     * @param currencyId
     */
    public void setCurrencyId(int currencyId) {
        this.currencyId = currencyId;
    }

    /**
     * @param dateTitle
     */
    public void setDateTitle(String dateTitle) {
        this.dateTitle = dateTitle;
    }

    /**
     * @param departDateTitle
     */
    public void setDepartDateTitle(String departDateTitle) {
        this.departDateTitle = departDateTitle;
    }

    /**
     * @param departDateTitleAlternative
     */
    public void setDepartDateTitleAlternative(String departDateTitleAlternative) {
        this.departDateTitleAlternative = departDateTitleAlternative;
    }

    /**
     * @param destinationTitle
     */
    public void setDestinationTitle(String destinationTitle) {
        this.destinationTitle = destinationTitle;
    }

    /**
     * @param nationality
     */
    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    /**
     * @param noOfPassengers
     */
    public void setNoOfPassengers(int noOfPassengers) {
        this.noOfPassengers = noOfPassengers;
    }

    /**
     * @param originTitle
     */
    public void setOriginTitle(String originTitle) {
        this.originTitle = originTitle;
    }

    /**
     * @param returnDateTitle
     */
    public void setReturnDateTitle(String returnDateTitle) {
        this.returnDateTitle = returnDateTitle;
    }
}
