/*
 * Assembles a create-booking request. It holds top-level strings for key, currency, date, fare
 * type, booking reference and time slot, plus nested Contact, Rate, Traveler and Option objects.
 * Gson writes each nested object as a JSON object under its SerializedName key, so the whole tree
 * is serialized in one pass. Because the class implements Serializable, Java serialization of an
 * instance also needs every non-null nested object to be serializable.
 */
package com.mobile.oway.myapplication.destinationV2.request.createBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CreateBookingRequest implements Serializable {

    @SerializedName("apiKey")
    @Expose
    private String apiKey;
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    /**
     * date is a plain String; this class neither parses nor checks its format, so the caller must
     * supply the format the receiver expects.
     */
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("fareType")
    @Expose
    private String fareType;
    @SerializedName("contact")
    @Expose
    private Contact contact;
    /**
     * rate holds prices for each category as Doubles, while traveler holds head counts as
     * Integers. The two are set separately, and nothing here keeps them consistent.
     */
    @SerializedName("rate")
    @Expose
    private Rate rate;
    @SerializedName("bookingReference")
    @Expose
    private String bookingReference;
    @SerializedName("timeSlotUuid")
    @Expose
    private String timeSlotUuid;
    @SerializedName("traveler")
    @Expose
    private Traveler traveler;
    /**
     * The Java name is option but the JSON key is "options". Gson follows the annotation, so
     * renaming the field does not change the payload.
     */
    @SerializedName("options")
    @Expose
    private Option option;

    public String getApiKey() {
        return apiKey;
    }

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

    public Option getOption() {
        return option;
    }

    public Rate getRate() {
        return rate;
    }

    public String getTimeSlotUuid() {
        return timeSlotUuid;
    }

    public Traveler getTraveler() {
        return traveler;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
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

    public void setOption(Option option) {
        this.option = option;
    }

    public void setRate(Rate rate) {
        this.rate = rate;
    }

    public void setTimeSlotUuid(String timeSlotUuid) {
        this.timeSlotUuid = timeSlotUuid;
    }

    public void setTraveler(Traveler traveler) {
        this.traveler = traveler;
    }
}
