/*
 * Describes one guest as a flat set of text values that Gson writes under the keys in the
 * @SerializedName annotations. No field is checked or converted here, so whatever the caller sets,
 * including null, is what gets serialized; null fields are dropped under Gson's default settings.
 */
package com.mobile.oway.myapplication.hotel.request.checkReservation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One guest in a reservation check.
 */
public class TravellerInfo implements Serializable {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    /**
     * This is free text; this class sets no format for the country, so callers decide how it is
     * written.
     */
    @SerializedName("countryOfPassport")
    @Expose
    private String countryOfPassport;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getCountryOfPassport() {
        return countryOfPassport;
    }

    public void setCountryOfPassport(String countryOfPassport) {
        this.countryOfPassport = countryOfPassport;
    }
}
