/*
 * Holds the contact, identity and check-in details of one extra guest, and CreateBooking sends a
 * list of these as additionalTravelers. It is a plain Gson model: every field except gender maps
 * to a JSON key equal to its Java name. The getters and setters only read and write fields, with
 * no format or null checks.
 */
package com.mobile.oway.myapplication.hotel.request.createBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable, so this object, and the CreateBooking list that holds it, can go
 * through Java serialization; every field type here is serializable.
 */
public class AdditionalTraveller implements Serializable {

    @SerializedName("travelerAddress")
    @Expose
    private String travelerAddress;
    @SerializedName("travelerCity")
    @Expose
    private String travelerCity;
    /**
     * The only numeric field. As an Integer it can be null, and a null value is left out of the
     * JSON under Gson's default settings.
     */
    @SerializedName("travelerCountryCode")
    @Expose
    private Integer travelerCountryCode;
    @SerializedName("travelerEmail")
    @Expose
    private String travelerEmail;
    /**
     * Stored as a string with no parsing, so whatever time format the caller sets is sent
     * unchanged.
     */
    @SerializedName("travelerEstCheckinTime")
    @Expose
    private String travelerEstCheckinTime;
    @SerializedName("travelerFirstName")
    @Expose
    private String travelerFirstName;
    /**
     * Has neither SerializedName nor Expose, so Gson writes it under its field name by default but
     * drops it when set to write only exposed fields.
     */
    private String travelerGender;
    @SerializedName("travelerLastName")
    @Expose
    private String travelerLastName;
    @SerializedName("travelerNationality")
    @Expose
    private String travelerNationality;
    /**
     * Like the other text fields, this is stored exactly as given, with no trimming or validation.
     */
    @SerializedName("travelerPassport")
    @Expose
    private String travelerPassport;
    @SerializedName("travelerPhoneNumber")
    @Expose
    private String travelerPhoneNumber;
    @SerializedName("travelerSalutation")
    @Expose
    private String travelerSalutation;

    public String getTravelerAddress() {
        return travelerAddress;
    }

    public void setTravelerAddress(String travelerAddress) {
        this.travelerAddress = travelerAddress;
    }

    public String getTravelerCity() {
        return travelerCity;
    }

    public void setTravelerCity(String travelerCity) {
        this.travelerCity = travelerCity;
    }

    public Integer getTravelerCountryCode() {
        return travelerCountryCode;
    }

    public void setTravelerCountryCode(Integer travelerCountryCode) {
        this.travelerCountryCode = travelerCountryCode;
    }

    public String getTravelerEmail() {
        return travelerEmail;
    }

    public void setTravelerEmail(String travelerEmail) {
        this.travelerEmail = travelerEmail;
    }

    public String getTravelerEstCheckinTime() {
        return travelerEstCheckinTime;
    }

    public void setTravelerEstCheckinTime(String travelerEstCheckinTime) {
        this.travelerEstCheckinTime = travelerEstCheckinTime;
    }

    public String getTravelerFirstName() {
        return travelerFirstName;
    }

    public void setTravelerFirstName(String travelerFirstName) {
        this.travelerFirstName = travelerFirstName;
    }

    /**
     * Still returns the set value even when exposed-only serialization leaves gender out of the
     * JSON.
     */
    public String getTravelerGender() {
        return travelerGender;
    }

    public void setTravelerGender(String travelerGender) {
        this.travelerGender = travelerGender;
    }

    public String getTravelerLastName() {
        return travelerLastName;
    }

    public void setTravelerLastName(String travelerLastName) {
        this.travelerLastName = travelerLastName;
    }

    public String getTravelerNationality() {
        return travelerNationality;
    }

    public void setTravelerNationality(String travelerNationality) {
        this.travelerNationality = travelerNationality;
    }

    public String getTravelerPassport() {
        return travelerPassport;
    }

    public void setTravelerPassport(String travelerPassport) {
        this.travelerPassport = travelerPassport;
    }

    public String getTravelerPhoneNumber() {
        return travelerPhoneNumber;
    }

    public void setTravelerPhoneNumber(String travelerPhoneNumber) {
        this.travelerPhoneNumber = travelerPhoneNumber;
    }

    public String getTravelerSalutation() {
        return travelerSalutation;
    }

    public void setTravelerSalutation(String travelerSalutation) {
        this.travelerSalutation = travelerSalutation;
    }

}
