/*
 * Holds the reply to starting a booking: a code, a confirmation number, a currency code and a
 * message, all Strings that Gson maps from the keys of the same names. Here code is a String,
 * while DestinationApplyPromocodeResponse reads its code as an Integer, so the two values cannot
 * be compared without conversion. A key missing from the JSON leaves its field null.
 */
package com.mobile.oway.myapplication.destinationV2.response.startBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StartBookingResponse implements Serializable {
    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("confirmationNumber")
    @Expose
    private String confirmationNumber;

    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;

    @SerializedName("message")
    @Expose
    private String message;

    public String getCode() {
        return code;
    }

    public String getConfirmationNumber() {
        return confirmationNumber;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setConfirmationNumber(String confirmationNumber) {
        this.confirmationNumber = confirmationNumber;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
