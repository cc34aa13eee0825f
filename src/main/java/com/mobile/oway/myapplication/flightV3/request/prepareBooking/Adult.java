/*
 * Mutable traveller record filled field by field through setters and then written by Gson into the
 * prepare-booking request. Its JSON keys match Child and Infant in this package exactly, so all
 * three produce the same JSON shape, though Java treats them as unrelated types. The response
 * package has classes with the same simple names, so a file that needs both must fully qualify
 * one. Serializable lets a filled traveller be put into a Bundle or Intent extra.
 */
package com.mobile.oway.myapplication.flightV3.request.prepareBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One adult traveller of a booking: name, birth date ("yyyy-MM-dd") and NRC or passport.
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
    @SerializedName("dateOfBirth")
    @Expose
    private String dateOfBirth;
    /**
     * The NRC and passport fields are independent; nothing here requires one or the other, and an
     * unset one stays null.
     */
    @SerializedName("nrcNumber")
    @Expose
    private String nrcNumber;
    @SerializedName("passportNumber")
    @Expose
    private String passportNumber;
    /**
     * The expiry date and issuing country are plain Strings with no format check in this class.
     */
    @SerializedName("passportExpiredDate")
    @Expose
    private String passportExpiredDate;
    @SerializedName("countryOfPassport")
    @Expose
    private String countryOfPassport;
    /**
     * Any String is accepted; nothing in this class limits gender or title to a fixed set of
     * values.
     */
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

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Stores the text as given without parsing, so a date in a format other than the one above is
     * not caught here.
     */
    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setNrcNumber(String nrcNumber) {
        this.nrcNumber = nrcNumber;
    }

    public void setPassportNumber(String passportNumber) {
        this.passportNumber = passportNumber;
    }

    public void setPassportExpiredDate(String passportExpiredDate) {
        this.passportExpiredDate = passportExpiredDate;
    }

    public void setCountryOfPassport(String countryOfPassport) {
        this.countryOfPassport = countryOfPassport;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
