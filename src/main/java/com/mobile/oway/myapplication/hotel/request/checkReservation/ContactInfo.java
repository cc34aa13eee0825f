/*
 * Holds the booker's contact details for a reservation check, which Gson writes as JSON under the
 * keys in each @SerializedName, with the phone going out as a nested object built from Phone.
 * Every field starts null, and with Gson's default settings null fields are left out of the JSON.
 */
package com.mobile.oway.myapplication.hotel.request.checkReservation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Contact of the booker in a reservation check.
 */
public class ContactInfo implements Serializable {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * The Phone object is stored by reference, so changes made to it after setPhone still reach
     * the serialized body.
     */
    @SerializedName("phone")
    @Expose
    private Phone phone;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Phone getPhone() {
        return phone;
    }

    public void setPhone(Phone phone) {
        this.phone = phone;
    }
}
