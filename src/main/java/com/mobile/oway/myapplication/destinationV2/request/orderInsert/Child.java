/*
 * Holds one child traveller of a tour order as eleven strings, which Gson writes under the
 * annotated keys. It has every field of Adult plus a height. All values are kept as text and
 * stored as given, so no date, size or identity format is enforced here.
 */
package com.mobile.oway.myapplication.destinationV2.request.orderInsert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A child traveller of a tour order.
 */
public class Child implements Serializable {
    /**
     * The title is separate from the names, as it is in Adult.
     */
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * The date of birth is text and is never parsed; nothing here compares it against any age
     * limit.
     */
    @SerializedName("dateOfBirth")
    @Expose
    private String dateOfBirth;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("nationality")
    @Expose
    private String nationality;
    /**
     * Either identity key may be null. Under Gson's default settings a null field is left out of
     * the JSON rather than written as null.
     */
    @SerializedName("nrcNumber")
    @Expose
    private String nrcNumber;
    @SerializedName("passportNumber")
    @Expose
    private String passportNumber;
    /**
     * The passport expiry is a free string with no date check.
     */
    @SerializedName("passportExpiredDate")
    @Expose
    private String passportExpiredDate;
    /**
     * The weight and height are strings, so "120" is written as the text "120", and units or
     * decimal marks are whatever the caller typed.
     */
    @SerializedName("weight")
    @Expose
    private String weight;
    /**
     * The height is the one field that Adult lacks.
     */
    @SerializedName("height")
    @Expose
    private String height;
    /**
     * This is per-child JSON text, which Gson writes as one escaped string value.
     */
    @SerializedName("additionalInfoJson")
    @Expose
    private String additionalInfoJson;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getNrcNumber() {
        return nrcNumber;
    }

    public void setNrcNumber(String nrcNumber) {
        this.nrcNumber = nrcNumber;
    }

    public String getPassportNumber() {
        return passportNumber;
    }

    public void setPassportNumber(String passportNumber) {
        this.passportNumber = passportNumber;
    }

    public String getPassportExpiredDate() {
        return passportExpiredDate;
    }

    public void setPassportExpiredDate(String passportExpiredDate) {
        this.passportExpiredDate = passportExpiredDate;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getAdditionalInfoJson() {
        return additionalInfoJson;
    }

    public void setAdditionalInfoJson(String additionalInfoJson) {
        this.additionalInfoJson = additionalInfoJson;
    }
}
