/*
 * Holds the guest's contact and identity details for a booking request as a mutable bean, filled
 * through setters and written by Gson under the travelerAddress-style keys fixed by
 * @SerializedName. Every field is marked @Expose, so each one is written whether or not Gson is
 * set to skip fields without that annotation. No value is validated, trimmed or formatted here;
 * what the caller sets is what is sent, and unset fields stay null.
 */
package com.mobile.oway.myapplication.hotel.request.createBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Traveller implements Serializable{

    @Expose
    @SerializedName("travelerAddress")
    private String travelerAddress;

    @Expose
    @SerializedName("travelerCity")
    private String travelerCity;

    /**
     * The only numeric field in the class, so it is written as a JSON number while the phone
     * number and other details are written as strings.
     */
    @Expose
    @SerializedName("travelerCountryCode")
    private Integer travelerCountryCode;

    @Expose
    @SerializedName("travelerEmail")
    private String travelerEmail;

    /**
     * A plain String with no format enforced, so the caller must already have put the time into
     * whatever form the receiving service expects.
     */
    @Expose
    @SerializedName("travelerEstCheckinTime")
    private String travelerEstCheckinTime;

    @Expose
    @SerializedName("travelerFirstName")
    private String travelerFirstName;

    @Expose
    @SerializedName("travelerLastName")
    private String travelerLastName;

    @Expose
    @SerializedName("travelerNationality")
    private String travelerNationality;

    @Expose
    @SerializedName("travelerPassport")
    private String travelerPassport;

    @Expose
    @SerializedName("travelerPhoneNumber")
    private String travelerPhoneNumber;

    @Expose
    @SerializedName("travelerSalutation")
    private String travelerSalutation;

    /**
     * Leaves all fields null; Gson can call this constructor when building a Traveller from JSON.
     */
    public Traveller(){

    }

    public String getTravelerAddress() {
        return travelerAddress;
    }

    public String getTravelerCity() {
        return travelerCity;
    }

    public Integer getTravelerCountryCode() {
        return travelerCountryCode;
    }

    public String getTravelerEmail() {
        return travelerEmail;
    }

    public String getTravelerEstCheckinTime() {
        return travelerEstCheckinTime;
    }

    public String getTravelerFirstName() {
        return travelerFirstName;
    }

    public String getTravelerLastName() {
        return travelerLastName;
    }

    public String getTravelerNationality() {
        return travelerNationality;
    }

    public String getTravelerPassport() {
        return travelerPassport;
    }

    public String getTravelerPhoneNumber() {
        return travelerPhoneNumber;
    }

    public String getTravelerSalutation() {
        return travelerSalutation;
    }

    public void setTravelerAddress(String travelerAddress) {
        this.travelerAddress = travelerAddress;
    }

    public void setTravelerCity(String travelerCity) {
        this.travelerCity = travelerCity;
    }

    public void setTravelerCountryCode(Integer travelerCountryCode) {
        this.travelerCountryCode = travelerCountryCode;
    }

    public void setTravelerEmail(String travelerEmail) {
        this.travelerEmail = travelerEmail;
    }

    public void setTravelerEstCheckinTime(String travelerEstCheckinTime) {
        this.travelerEstCheckinTime = travelerEstCheckinTime;
    }

    public void setTravelerFirstName(String travelerFirstName) {
        this.travelerFirstName = travelerFirstName;
    }

    public void setTravelerLastName(String travelerLastName) {
        this.travelerLastName = travelerLastName;
    }

    public void setTravelerNationality(String travelerNationality) {
        this.travelerNationality = travelerNationality;
    }

    public void setTravelerPassport(String travelerPassport) {
        this.travelerPassport = travelerPassport;
    }

    public void setTravelerPhoneNumber(String travelerPhoneNumber) {
        this.travelerPhoneNumber = travelerPhoneNumber;
    }

    public void setTravelerSalutation(String travelerSalutation) {
        this.travelerSalutation = travelerSalutation;
    }
}
