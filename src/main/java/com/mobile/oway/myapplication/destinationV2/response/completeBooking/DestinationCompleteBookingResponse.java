/*
 * Carries the reply to a completed booking as Gson reads it: a booking reference, a booking
 * status, and a code and message pair, all kept as strings under JSON keys of the same names.
 */
package com.mobile.oway.myapplication.destinationV2.response.completeBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DestinationCompleteBookingResponse {

    /**
     * These fields have no access modifier, so code in this package can read or write them
     * directly, bypassing the accessors below.
     */
    @SerializedName("bookingReferenceId")
    @Expose
    String bookingReferenceId;
    @SerializedName("bookingStatus")
    @Expose
    String bookingStatus;
    @SerializedName("code")
    @Expose
    String code;
    @SerializedName("message")
    @Expose
    String message;


    public String getBookingReferenceId() {
        return bookingReferenceId;
    }

    public String getBookingStatus() {
        return bookingStatus;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setBookingReferenceId(String bookingReferenceId) {
        this.bookingReferenceId = bookingReferenceId;
    }

    public void setBookingStatus(String bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
