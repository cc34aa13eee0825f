/*
 * Holds one child passenger's details for a booking confirmation, with the same fields and JSON
 * keys as Adult: title and names, date of birth, passport data, an NRC number, arrival date, hotel
 * of stay, and height and weight. Gson fills each field by its @SerializedName key, and
 * Serializable lets an instance pass through Java serialization. Nothing here checks the date of
 * birth against any age range, so the class alone does not make a record a child's. It keeps
 * identity equality, because equals and hashCode are not overridden.
 */
package com.mobile.oway.myapplication.destinationV2.response.confirmBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Child implements Serializable {

    /**
     * The date fields are kept as raw strings, not parsed or validated, so comparing or sorting
     * them depends on the format the JSON supplies.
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
     * Height and weight are boxed Double values, so a missing key leaves null, which throws
     * NullPointerException when unboxed into a double.
     */
    @SerializedName("height")
    @Expose
    private Double height;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    /**
     * Stored beside the passport fields; this class requires neither the NRC number nor the
     * passport number.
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
     * A plain string; no hotel lookup or check is made here.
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
