/*
 * Describes the booking request as echoed in the create-booking response: reference, contact,
 * currency, dates, fare type, language, per-type rates and traveler counts. Gson fills each field
 * from the key in its annotation and parses nested objects such as Rate and Traveler into their
 * own classes. No method here links the rates to the traveler counts, so a combined figure such as
 * adult rate times adult count has to be worked out elsewhere.
 */
package com.mobile.oway.myapplication.destinationV2.response.createBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Requested implements Serializable {

    @SerializedName("bookingReference")
    @Expose
    private String bookingReference;
    @SerializedName("contact")
    @Expose
    private Contact contact;
    /**
     * Rate values carry no currency of their own, so this is the only currency string that sits
     * alongside them.
     */
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    /**
     * The request date arrives twice: as this raw string under "date" and as a structured
     * RequestDate under "requestDate". Nothing here keeps the two in agreement.
     */
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("fareType")
    @Expose
    private String fareType;
    @SerializedName("language")
    @Expose
    private String language;
    @SerializedName("rate")
    @Expose
    private Rate rate;
    @SerializedName("requestDate")
    @Expose
    private RequestDate requestDate;
    @SerializedName("traveler")
    @Expose
    private Traveler traveler;

    public String getBookingReference() {
        return bookingReference;
    }

    public Contact getContact() {
        return contact;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getDate() {
        return date;
    }

    public String getFareType() {
        return fareType;
    }

    public String getLanguage() {
        return language;
    }

    public Rate getRate() {
        return rate;
    }

    public RequestDate getRequestDate() {
        return requestDate;
    }

    public Traveler getTraveler() {
        return traveler;
    }

    public void setBookingReference(String bookingReference) {
        this.bookingReference = bookingReference;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFareType(String fareType) {
        this.fareType = fareType;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setRate(Rate rate) {
        this.rate = rate;
    }

    public void setRequestDate(RequestDate requestDate) {
        this.requestDate = requestDate;
    }

    public void setTraveler(Traveler traveler) {
        this.traveler = traveler;
    }
}
