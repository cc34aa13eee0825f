/*
 * Reads the confirm answer as code, message and a Rates object. Rates comes from the flightV3
 * confirm package rather than a hotel one, so changes to that class alter how this hotel answer is
 * parsed.
 */
package com.mobile.oway.myapplication.hotel.response.confirm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.oway.myapplication.flightV3.response.confirm.Rates;

import java.io.Serializable;

/**
 * Answer of the checkout "confirm" call for the chosen hotel rooms: the re-priced deal and
 * inventory (each with its hotel part and rooms), in the checkout's shared Rates shape.
 */
public class ConfirmHotelResponse implements Serializable {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * rates stays null whenever the answer has no rates key, so code is worth reading before
     * touching it.
     */
    @SerializedName("rates")
    @Expose
    private Rates rates;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Rates getRates() {
        return rates;
    }

    public void setRates(Rates rates) {
        this.rates = rates;
    }
}
