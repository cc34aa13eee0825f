/*
 * Carries the data for starting a bus booking: the price and currency, passenger count, trip type,
 * the travelers grouped in a PassengerInfo, contact details, the bus legs in busInfo and an
 * optional booking number. Each field is public and also has a getter and a setter that read or
 * write that same field, so code using either path sees one shared state. Because the class
 * implements Serializable, the object can be written with Java serialization, which works only if
 * the objects it refers to are serializable too.
 */
package com.mobile.oway.myapplication.bus.request;

import com.mobile.oway.myapplication.model.common.ContactInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class BusStartBookingRequest implements Serializable {

    /**
     * Defaults to 0.0 until setAmount or a direct write assigns it, and no check ties it to
     * passengerNo or busInfo.
     */
    public double amount;
    public int tripType;

    public PassengerInfo travelerInfo;
    public ContactInfo contactInfo;

    /**
     * Kept apart from travelerInfo, so nothing here keeps it equal to the number of adults and
     * children listed there.
     */
    public int passengerNo;
    public String currencyCode;
    public String apiKey;
    /**
     * Null until set. getBusInfo returns this same list, so changes made through it show up in the
     * request.
     */
    public ArrayList<BusInfo> busInfo;

    /**
     * Can stay null when the request is built without it.
     */
    public String bookingNumber;


    /**
     * @return double
     */
    public double getAmount() {
        return amount;
    }

    /**
     * @return String
     */
    public String getApiKey() {
        return apiKey;
    }

    /**
     * @return String
     */
    public String getBookingNumber() {
        return bookingNumber;
    }

    /**
     * @return ArrayList<BusInfo>
     */
    public ArrayList<BusInfo> getBusInfo() {
        return busInfo;
    }

    /**
     * @return ContactInfo
     */
    public ContactInfo getContactInfo() {
        return contactInfo;
    }

    /**
     * @return String
     */
    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * @return int
     */
    public int getPassengerNo() {
        return passengerNo;
    }

    /**
     * @return PassengerInfo
     */
    public PassengerInfo getTravelerInfo() {
        return travelerInfo;
    }

    /**
     * @return int
     */
    public int getTripType() {
        return tripType;
    }

    /**
     * @param amount
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * @param apiKey
     */
    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    /**
     * @param bookingNumber
     */
    public void setBookingNumber(String bookingNumber) {
        this.bookingNumber = bookingNumber;
    }

    /**
     * @param busInfo
     */
    public void setBusInfo(ArrayList<BusInfo> busInfo) {
        this.busInfo = busInfo;
    }

    /**
     * @param contactInfo
     */
    public void setContactInfo(ContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

    /**
     * @param currencyCode
     */
    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * @param passengerNo
     */
    public void setPassengerNo(int passengerNo) {
        this.passengerNo = passengerNo;
    }

    /**
     * @param travelerInfo
     */
    public void setTravelerInfo(PassengerInfo travelerInfo) {
        this.travelerInfo = travelerInfo;
    }

    /**
     * @param tripType
     */
    public void setTripType(int tripType) {
        this.tripType = tripType;
    }

}
