/*
 * Holds the reply to starting a booking: a status code, a message and a booking number, all as
 * strings; BusConfirmResponse carries a bookingNumber field as well.
 */
package com.mobile.oway.myapplication.bus.response;

import java.io.Serializable;

public class BusStartBookingResponse implements Serializable {

    public String bookingNumber;

    public String code;

    public String message;

    public String getBookingNumber() {
        return bookingNumber;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setBookingNumber(String bookingNumber) {
        this.bookingNumber = bookingNumber;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
