/*
 * Receives a booking-completion reply that Gson parses by the key named in each @SerializedName,
 * with the ticket numbers nested in a TicketInfo object. Fields are filled by reflection, and any
 * key missing from the JSON leaves its field null.
 */
package com.mobile.oway.myapplication.flightV3.response.completeBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompleteBookingResponse {
    @SerializedName("bookingRefCode")
    @Expose
    String bookingRefCode;
    @SerializedName("bookingStatus")
    @Expose
    String bookingStatus;
    @SerializedName("bookingSuccessCode")
    @Expose
    String bookingSuccessCode;
    /**
     * Boxed, so it is null when the reply lacks "code". A test such as getCode() == 0 unboxes it
     * and throws NullPointerException in that case, while Integer.valueOf(0).equals(getCode())
     * does not.
     */
    @SerializedName("code")
    @Expose
    Integer code;
    @SerializedName("message")
    @Expose
    String message;
    @SerializedName("refCode")
    @Expose
    String refCode;
    /**
     * Nested object that stays null when the reply has no "ticketInfo" key, so check this before
     * reaching the ticket number list.
     */
    @SerializedName("ticketInfo")
    @Expose
    private TicketInfo ticketInfo;

    public String getBookingRefCode() {
        return bookingRefCode;
    }

    public String getBookingStatus() {
        return bookingStatus;
    }

    public String getBookingSuccessCode() {
        return bookingSuccessCode;
    }

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getRefCode() {
        return refCode;
    }

    public TicketInfo getTicketInfo() {
        return ticketInfo;
    }

    public void setBookingRefCode(String bookingRefCode) {
        this.bookingRefCode = bookingRefCode;
    }

    public void setBookingStatus(String bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public void setBookingSuccessCode(String bookingSuccessCode) {
        this.bookingSuccessCode = bookingSuccessCode;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRefCode(String refCode) {
        this.refCode = refCode;
    }

    public void setTicketInfo(TicketInfo ticketInfo) {
        this.ticketInfo = ticketInfo;
    }
}
