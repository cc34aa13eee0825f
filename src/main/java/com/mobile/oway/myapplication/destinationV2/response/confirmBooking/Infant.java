/*
 * Holds one infant traveler's details as read by Gson from JSON: name and title, height and
 * weight, identity and passport data, and arrival and hotel information. Dates are plain strings
 * taken as sent, and height and weight are boxed Doubles that stay null when absent. Every
 * accessor simply reads or replaces one field.
 */
package com.mobile.oway.myapplication.destinationV2.response.confirmBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable lets an instance be passed through Java serialization; all its fields are Strings
 * and Doubles, which are serializable themselves.
 */
public class Infant implements Serializable{
    /**
     * Height and weight carry no unit in the code. Whatever numeric value the JSON holds, such as
     * 70 or 70.5, is stored unchanged as a Double.
     */
    @SerializedName("height")
    @Expose
    private Double height;
    @SerializedName("weight")
    @Expose
    private Double weight;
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
     * Identity data has two optional slots, nrcNumber and passportNumber. Nothing here requires
     * either to be set, so both may be null.
     */
    @SerializedName("nrcNumber")
    @Expose
    private String nrcNumber;
    /**
     * dateOfBirth, passportExpiredDate and arrivalDate are raw strings, so comparing them or
     * checking expiry needs parsing by the caller in whatever format the server sends.
     */
    @SerializedName("dateOfBirth")
    @Expose
    private String dateOfBirth;
    @SerializedName("passportNumber")
    @Expose
    private String passportNumber;
    @SerializedName("countryOfPassport")
    @Expose
    private String countryOfPassport;
    @SerializedName("passportExpiredDate")
    @Expose
    private String passportExpiredDate;
    @SerializedName("arrivalDate")
    @Expose
    private String arrivalDate;
    @SerializedName("stayHotel")
    @Expose
    private String stayHotel;

    public String getArrivalDate() {
        return arrivalDate;
    }

    public String getCountryOfPassport() {
        return countryOfPassport;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getFirstName() {
        return firstName;
    }

    public Double getHeight() {
        return height;
    }

    public String getLastName() {
        return lastName;
    }

    public String getNrcNumber() {
        return nrcNumber;
    }

    public String getPassportExpiredDate() {
        return passportExpiredDate;
    }

    public String getPassportNumber() {
        return passportNumber;
    }

    public String getStayHotel() {
        return stayHotel;
    }

    public String getTitle() {
        return title;
    }

    public Double getWeight() {
        return weight;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public void setCountryOfPassport(String countryOfPassport) {
        this.countryOfPassport = countryOfPassport;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setHeight(Double height) {
        this.height = height;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setNrcNumber(String nrcNumber) {
        this.nrcNumber = nrcNumber;
    }

    public void setPassportExpiredDate(String passportExpiredDate) {
        this.passportExpiredDate = passportExpiredDate;
    }

    public void setPassportNumber(String passportNumber) {
        this.passportNumber = passportNumber;
    }

    public void setStayHotel(String stayHotel) {
        this.stayHotel = stayHotel;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }
}
