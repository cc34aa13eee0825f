/*
 * Describes one traveler in an order as a Gson-mapped bean, listed under OrderInsertRequest's
 * travelerInfo key. It holds name, salutation, gender, contact and identity-document fields, and
 * its accessors only read and assign them. nrcNumber and passportNumber sit side by side, and
 * nothing here requires either one or chooses between them.
 */
package com.mobile.oway.myapplication.hotel.request.orderInsert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TravelerInfo implements Serializable {

    /**
     * contactNumber is a String, which keeps any leading zeros or plus sign, while countryCode is
     * an Integer, which does not. A code held as the text "095" becomes 95 once converted to an
     * Integer.
     */
    @SerializedName("contactNumber")
    @Expose
    private String contactNumber;
    @SerializedName("countryCode")
    @Expose
    private Integer countryCode;
    @SerializedName("countryOfPassport")
    @Expose
    private String countryOfPassport;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("nrcNumber")
    @Expose
    private String nrcNumber;
    @SerializedName("passportNumber")
    @Expose
    private String passportNumber;
    @SerializedName("salutation")
    @Expose
    private String salutation;
    /**
     * travelerType is an Integer code with no meaning defined here. It is null until set, and
     * while null it is left out of default Gson output.
     */
    @SerializedName("travelerType")
    @Expose
    private Integer travelerType;

    public String getContactNumber() {
        return contactNumber;
    }

    public Integer getCountryCode() {
        return countryCode;
    }

    public String getCountryOfPassport() {
        return countryOfPassport;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public String getLastName() {
        return lastName;
    }

    public String getNrcNumber() {
        return nrcNumber;
    }

    public String getPassportNumber() {
        return passportNumber;
    }

    public String getSalutation() {
        return salutation;
    }

    public Integer getTravelerType() {
        return travelerType;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setCountryCode(Integer countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryOfPassport(String countryOfPassport) {
        this.countryOfPassport = countryOfPassport;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setNrcNumber(String nrcNumber) {
        this.nrcNumber = nrcNumber;
    }

    public void setPassportNumber(String passportNumber) {
        this.passportNumber = passportNumber;
    }

    public void setSalutation(String salutation) {
        this.salutation = salutation;
    }

    public void setTravelerType(Integer travelerType) {
        this.travelerType = travelerType;
    }


}
