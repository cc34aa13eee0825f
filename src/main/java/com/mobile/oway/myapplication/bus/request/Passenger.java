/*
 * Holds one traveler's title and names, plus nrcNumber, passport number and passport country. The
 * fields are public and also have getters and setters over the same values. The class is
 * Serializable so lists of it can travel inside PassengerInfo.
 */
package com.mobile.oway.myapplication.bus.request;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class Passenger implements Serializable {

    public String title;
    public String firstName;
    public String lastName;
    @Expose(serialize = false)
    public String nrcNumber;
    @Expose(serialize = false)
    public String passportNumber;
    @Expose(serialize = false)
    public String countryOfPassport;


    /**
     * @return String
     */
    public String getCountryOfPassport() {
        return countryOfPassport;
    }

    /**
     * @return String
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     * @return String
     */
    public String getLastName() {
        return lastName;
    }

    /**
     * @return String
     */
    public String getNrcNumber() {
        return nrcNumber;
    }

    /**
     * @return String
     */
    public String getPassportNumber() {
        return passportNumber;
    }

    /**
     * @return String
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param countryOfPassport
     */
    public void setCountryOfPassport(String countryOfPassport) {
        this.countryOfPassport = countryOfPassport;
    }

    /**
     * @param firstName
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * @param lastName
     */
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * @param nrcNumber
     */
    public void setNrcNumber(String nrcNumber) {
        this.nrcNumber = nrcNumber;
    }

    /**
     * @param passportNumber
     */
    public void setPassportNumber(String passportNumber) {
        this.passportNumber = passportNumber;
    }

    /**
     * @param title
     */
    public void setTitle(String title) {
        this.title = title;
    }

}
