/*
 * Holds one adult passenger's details for a booking confirmation: title and names, date of birth,
 * passport number, country and expiry date, an NRC number, arrival date, hotel of stay, and height
 * and weight. Gson maps each field to the JSON key of the same name, and Serializable lets an
 * instance pass through Java serialization. Its fields and keys match Child's one for one, but the
 * two classes are separate, so a change to one is not carried over to the other. It does not
 * override equals or hashCode, so two instances with the same data still compare as different
 * objects.
 */
package com.mobile.oway.myapplication.destinationV2.response.confirmBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Adult implements Serializable {

    /**
     * Arrival date, birth date and passport expiry are raw strings with no parsing or format check
     * here, so whatever format the JSON uses reaches callers unchanged.
     */
    @SerializedName("arrivalDate")
    @Expose
    private String arrivalDate;
    @SerializedName("countryOfPassport")
    @Expose
    private String countryOfPassport;
    @SerializedName("dateOfBirth")
    @Expose
    private String dateOfBirth;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    /**
     * Height and weight are boxed Double values, so they are null when the JSON omits them, and
     * unboxing that null throws NullPointerException.
     */
    @SerializedName("height")
    @Expose
    private Double height;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    /**
     * Kept beside the passport fields; nothing in this class requires either the NRC number or the
     * passport number to be set.
     */
    @SerializedName("nrcNumber")
    @Expose
    private String nrcNumber;
    @SerializedName("passportExpiredDate")
    @Expose
    private String passportExpiredDate;
    @SerializedName("passportNumber")
    @Expose
    private String passportNumber;
    /**
     * A plain string with no link to any other record in this class.
     */
    @SerializedName("stayHotel")
    @Expose
    private String stayHotel;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("weight")
    @Expose
    private Double weight;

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
