/*
 * Holds the contact of a tour booking as six plain strings, which Gson writes under the annotated
 * keys. The setters store each value as given, with no trimming or format check, so empty or null
 * values pass through unchanged.
 */
package com.mobile.oway.myapplication.destinationV2.request.createBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Contact of a tour booking.
 */
public class Contact implements Serializable {
    /**
     * The salutation travels under its own key; nothing here joins it to the first or last name.
     */
    @SerializedName("salutation")
    @Expose
    private String salutation;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    /**
     * The email is not checked for form here, so any string, including an empty one, is written as
     * is.
     */
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * The phone is a single free string, unlike the order-insert ContactInfo, which splits the
     * phone into a code and a number.
     */
    @SerializedName("phone")
    @Expose
    private String phone;
    /**
     * With Gson's default settings, a null address is left out of the JSON rather than written as
     * null.
     */
    @SerializedName("address")
    @Expose
    private String address;

    public String getSalutation() {
        return salutation;
    }

    public void setSalutation(String salutation) {
        this.salutation = salutation;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
