/*
 * Holds the contact of a tour booking at its start: title, names, email, and a phone code and
 * number, all as strings that Gson writes under the annotated keys. The setters store values
 * unchecked. Compared with the order-insert ContactInfo, it has no pick-up, arrival or hotel
 * fields and keeps the phone code as text.
 */
package com.mobile.oway.myapplication.destinationV2.request.startBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Contact of a started tour booking.
 */
public class ContactInfo implements Serializable {
    /**
     * The title travels in its own key and is never merged into the names.
     */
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
     * The email is written exactly as set, with no check on its form.
     */
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * The phone code is a String, so a value such as "+95" or "095" keeps its plus or leading
     * zero, which the Integer phone code of the order-insert ContactInfo cannot.
     */
    @SerializedName("phoneCode")
    @Expose
    private String phoneCode;
    /**
     * The phone number is kept apart from the phone code, and neither is validated here.
     */
    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;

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

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
