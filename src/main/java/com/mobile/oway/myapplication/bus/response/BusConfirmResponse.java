/*
 * Carries the booking confirmation: code, message, booking number, and the outward and return
 * legs. Both legs are typed as Outward and are read from the JSON keys "outward" and "return", and
 * toString prints all five fields.
 */
package com.mobile.oway.myapplication.bus.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BusConfirmResponse implements Serializable {
    public String code;
    public String message;

    public String bookingNumber;

    @SerializedName("outward")
    public Outward outwardData;

    /**
     * "return" is a Java keyword and cannot be a field name, so the annotation maps it onto
     * returnData; when the reply has no "return" key, the field stays null.
     */
    @SerializedName("return")
    public Outward returnData;

    public String getBookingNumber() {
        return bookingNumber;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Outward getOutwardData() {
        return outwardData;
    }

    public Outward getReturnData() {
        return returnData;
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

    public void setOutwardData(Outward outwardData) {
        this.outwardData = outwardData;
    }

    public void setReturnData(Outward returnData) {
        this.returnData = returnData;
    }

    @Override
    public String toString() {
        return "BusConfirmResponse{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", bookingNumber='" + bookingNumber + '\'' +
                ", outwardData=" + outwardData +
                ", returnData=" + returnData +
                '}';
    }
}
