/*
 * Carries one traveler's contact and identity details from an order-confirmation payload, filled
 * by Gson from the JSON keys in the SerializedName annotations. Every field is a String and every
 * accessor just gets or sets it, so nothing here checks format, length or presence. Any key absent
 * from the JSON leaves its field null. Because all fields are Strings, a whole instance can go
 * through Java serialization.
 */
package com.mobile.oway.myapplication.hotel.response.orderConfirm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TravelerInfo implements Serializable {

    /**
     * Kept as text rather than a number, so leading zeros or a plus sign survive deserialization.
     */
    @SerializedName("contactNumber")
    @Expose
    private String contactNumber;
    @SerializedName("countryCode")
    @Expose
    private String countryCode;
    @SerializedName("countryOfPassport")
    @Expose
    private String countryOfPassport;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("nrcNumber")
    @Expose
    private String nrcNumber;
    @SerializedName("salutation")
    @Expose
    private String salutation;
    /**
     * A plain String, so nothing here limits it to a fixed set of values; callers compare it as
     * text.
     */
    @SerializedName("travelerType")
    @Expose
    private String travelerType;

    public String getContactNumber() {
        return contactNumber;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryOfPassport() {
        return countryOfPassport;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getNrcNumber() {
        return nrcNumber;
    }

    public String getSalutation() {
        return salutation;
    }

    public String getTravelerType() {
        return travelerType;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryOfPassport(String countryOfPassport) {
        this.countryOfPassport = countryOfPassport;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setNrcNumber(String nrcNumber) {
        this.nrcNumber = nrcNumber;
    }

    public void setSalutation(String salutation) {
        this.salutation = salutation;
    }

    public void setTravelerType(String travelerType) {
        this.travelerType = travelerType;
    }

}
