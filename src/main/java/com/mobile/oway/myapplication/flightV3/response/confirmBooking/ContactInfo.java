/*
 * Read-only booking contact that Gson fills from the booking confirm reply. With getters only,
 * values come only from Gson, and any key the reply leaves out stays null.
 */
package com.mobile.oway.myapplication.flightV3.response.confirmBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Booking contact as the booking confirm returns it.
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
    /**
     * Returned as received; this class does not check the email's form.
     */
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Code and number come back as separate keys; a caller that needs one string joins them.
     */
    @SerializedName("phoneCode")
    @Expose
    private String phoneCode;
    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;

    public String getTitle() {
        return title;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
