/*
 * Holds the contact of a tour order: title, names, email, a phone code and number, a pick-up
 * point, an arrival date and a hotel. Gson writes each field under its annotated key, and the
 * setters store values unchecked. Unlike the startBooking ContactInfo, this class carries the
 * travel details and keeps the phone code as a number.
 */
package com.mobile.oway.myapplication.destinationV2.request.orderInsert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Contact of a tour order.
 */
public class ContactInfo implements Serializable {
    /**
     * The title is kept apart from the first and last names.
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
     * The email is stored as given, with no check on its form.
     */
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * The phone code is an Integer, so it is written as a JSON number: a leading plus or zero
     * cannot be kept, and a null code is left out under Gson's default settings. DeliveryInfo and
     * the startBooking ContactInfo hold their phone codes as strings.
     */
    @SerializedName("phoneCode")
    @Expose
    private Integer phoneCode;
    /**
     * The number is text and is written apart from the phone code, so the two fields are never
     * joined here.
     */
    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;
    /**
     * The pick-up point is free text and is not checked against any list.
     */
    @SerializedName("pickUpPoint")
    @Expose
    private String pickUpPoint;
    /**
     * The arrival date is a string and is never parsed or compared with the tour date.
     */
    @SerializedName("arrivalDate")
    @Expose
    private String arrivalDate;
    /**
     * The hotel name is free text, and it is null when the caller never set it.
     */
    @SerializedName("stayHotel")
    @Expose
    private String stayHotel;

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

    public Integer getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(Integer phoneCode) {
        this.phoneCode = phoneCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPickUpPoint() {
        return pickUpPoint;
    }

    public void setPickUpPoint(String pickUpPoint) {
        this.pickUpPoint = pickUpPoint;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public String getStayHotel() {
        return stayHotel;
    }

    public void setStayHotel(String stayHotel) {
        this.stayHotel = stayHotel;
    }
}
