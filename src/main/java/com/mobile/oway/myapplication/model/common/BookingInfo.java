/*
 * Groups one contact record with a list of passenger records. Both BookingInfo and ContactInfo are
 * Serializable, so the pair can go through Java serialization as long as the passenger type allows
 * it too.
 */
package com.mobile.oway.myapplication.model.common;

import java.io.Serializable;
import java.util.ArrayList;

public class BookingInfo
implements Serializable {
    ContactInfo contactInfo;
    ArrayList<PassengerInfo> passengerInfoArrayList;

    public ContactInfo getContactInfo() {
        return this.contactInfo;
    }

    public ArrayList<PassengerInfo> getPassengerInfoArrayList() {
        return this.passengerInfoArrayList;
    }

    public void setContactInfo(ContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

    public void setPassengerInfoArrayList(ArrayList<PassengerInfo> passengerInfoArrayList) {
        this.passengerInfoArrayList = passengerInfoArrayList;
    }
}
