/*
 * Read-only adult traveller that Gson fills from the booking confirm reply. There is no setter or
 * constructor to fill it, so values arrive only through Gson's reflection, and a key missing from
 * the reply leaves its field null. Its keys match the request Adult, but the two are separate
 * classes.
 */
package com.mobile.oway.myapplication.flightV3.response.confirmBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Adult traveller as the booking confirm returns it.
 */
public class Adult implements Serializable {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    /**
     * Kept as the reply's text; nothing here turns it into a date.
     */
    @SerializedName("dateOfBirth")
    @Expose
    private String dateOfBirth;
    /**
     * Either identity field may be null if the reply leaves it out.
     */
    @SerializedName("nrcNumber")
    @Expose
    private String nrcNumber;
    @SerializedName("passportNumber")
    @Expose
    private String passportNumber;
    @SerializedName("passportExpiredDate")
    @Expose
    private String passportExpiredDate;
    @SerializedName("countryOfPassport")
    @Expose
    private String countryOfPassport;
    @SerializedName("gender")
    @Expose
    private String gender;

    public String getTitle() {
        return title;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getNrcNumber() {
        return nrcNumber;
    }

    public String getPassportNumber() {
        return passportNumber;
    }

    public String getPassportExpiredDate() {
        return passportExpiredDate;
    }

    public String getCountryOfPassport() {
        return countryOfPassport;
    }

    public String getGender() {
        return gender;
    }
}
