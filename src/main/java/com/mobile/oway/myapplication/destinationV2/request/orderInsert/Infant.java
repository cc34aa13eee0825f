/*
 * Holds one infant traveler's details as a Gson-mapped JSON fragment, the element type of the
 * infant list in TravelerInfo; each field is a plain value stored by its setter and returned
 * unchanged, with no checks or defaults.
 */
package com.mobile.oway.myapplication.destinationV2.request.orderInsert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Infant implements Serializable {

    /**
     * Gson reads and writes this under the key additionalInfo, not the field name; because it is a
     * String, any JSON text stored here is written as one quoted, escaped string value rather than
     * as a nested object.
     */
    @SerializedName("additionalInfo")
    @Expose
    private String additionalInfoJson;
    /**
     * Dates stay as raw strings, so their format is whatever the caller sets; nothing here parses
     * or validates them, and the same holds for the passport expiry date.
     */
    @SerializedName("dateOfBirth")
    @Expose
    private String dateOfBirth;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    /**
     * Typed as Object, so Gson writes whatever runtime value is set, and on reading turns a JSON
     * number into a Double, text into a String and an object into a map; Java serialization of the
     * infant throws if the value set is not Serializable.
     */
    @SerializedName("height")
    @Expose
    private Object height;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("nationality")
    @Expose
    private String nationality;
    @SerializedName("nrcNumber")
    @Expose
    private String nrcNumber;
    @SerializedName("passportExpiredDate")
    @Expose
    private String passportExpiredDate;
    @SerializedName("passportNumber")
    @Expose
    private String passportNumber;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Weight behaves like height: any runtime type is accepted, and a number read from JSON comes
     * back as a Double, so 4 arrives as 4.0.
     */
    @SerializedName("weight")
    @Expose
    private Object weight;

    public String getAdditionalInfoJson() {
        return additionalInfoJson;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getFirstName() {
        return firstName;
    }

    public Object getHeight() {
        return height;
    }

    public String getLastName() {
        return lastName;
    }

    public String getNationality() {
        return nationality;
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

    public String getTitle() {
        return title;
    }

    public Object getWeight() {
        return weight;
    }

    public void setAdditionalInfoJson(String additionalInfoJson) {
        this.additionalInfoJson = additionalInfoJson;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setHeight(Object height) {
        this.height = height;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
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

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWeight(Object weight) {
        this.weight = weight;
    }
}
