/*
 * Carries a booker's contact details as plain Strings: name, salutation, email, phone parts,
 * citizenship, check-in time and special request. It also holds a Bagan arrival date, hotel and
 * pickup point. Every field has a getter and a setter except title, which only setSalutation
 * writes. The class is Serializable, so it can travel inside BookingInfo.
 */
package com.mobile.oway.myapplication.model.common;

import java.io.Serializable;

public class ContactInfo
implements Serializable {
    /**
     * All fields are package-private, so code in this package can read or write them without the
     * accessors.
     */
    String arrivalDateInBagan;
    String citizen;
    String email;
    String estimatedCheckInTime;
    String extensionCode;
    String firstName;
    String hotelStayingInBagan;
    String lastName;
    /**
     * phoneCode, phoneNo and phoneNumber are separate fields. No method here joins them or copies
     * one into another, so each must be set on its own.
     */
    String phoneCode;
    String phoneNo;
    String phoneNumber;
    String pickupPoint;
    String salutation;
    String specialRequest;
    /**
     * title has no accessor of its own. It holds the last value passed to setSalutation, or null
     * before any such call.
     */
    String title;

    public String getArrivalDateInBagan() {
        return this.arrivalDateInBagan;
    }

    public String getCitizen() {
        return this.citizen;
    }

    public String getEmail() {
        return this.email;
    }

    public String getEstimatedCheckInTime() {
        return this.estimatedCheckInTime;
    }

    public String getExtensionCode() {
        return this.extensionCode;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public String getHotelStayingInBagan() {
        return this.hotelStayingInBagan;
    }

    public String getLastName() {
        return this.lastName;
    }

    public String getPhoneCode() {
        return this.phoneCode;
    }

    public String getPhoneNo() {
        return this.phoneNo;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public String getPickupPoint() {
        return this.pickupPoint;
    }

    public String getSalutation() {
        return this.salutation;
    }

    public String getSpecialRequest() {
        return this.specialRequest;
    }

    public void setArrivalDateInBagan(String arrivalDateInBagan) {
        this.arrivalDateInBagan = arrivalDateInBagan;
    }

    public void setCitizen(String citizen) {
        this.citizen = citizen;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEstimatedCheckInTime(String estimatedCheckInTime) {
        this.estimatedCheckInTime = estimatedCheckInTime;
    }

    public void setExtensionCode(String extensionCode) {
        this.extensionCode = extensionCode;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setHotelStayingInBagan(String hotelStayingInBagan) {
        this.hotelStayingInBagan = hotelStayingInBagan;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPickupPoint(String pickupPoint) {
        this.pickupPoint = pickupPoint;
    }

    /**
     * The chained assignment stores the same value in salutation and title; for example,
     * setSalutation("Mr") leaves both as "Mr". Nothing else in this class sets title.
     */
    public void setSalutation(String salutation) {
        this.salutation = this.title = salutation;
    }

    public void setSpecialRequest(String specialRequest) {
        this.specialRequest = specialRequest;
    }
}
