/*
 * Filled by Gson from the fare confirm reply, then read through getters. The code is a String
 * here, while UpdateOrderResponse and AllPromocodeResponse keep theirs as Integer, so each check
 * has to match its own class. Any key missing from the reply leaves its field null, and keys the
 * class does not declare are skipped.
 */
package com.mobile.oway.myapplication.flightV3.response.confirm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the fare confirm call: the confirmed rates and passenger counts of the chosen flights.
 */
public class ConfirmFlightResponse implements Serializable {

    /**
     * Compare this with equals on text, not with ==, since it is a String.
     */
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null, not an empty list, when the reply has no source key, so check before iterating.
     */
    @SerializedName("source")
    @Expose
    private List<String> source;
    @SerializedName("fareType")
    @Expose
    private String fareType;
    /**
     * The counts are boxed Integers, so a missing key leaves null; unboxing it, as in int n =
     * getAdult(), then throws NullPointerException.
     */
    @SerializedName("adult")
    @Expose
    private Integer adult;
    @SerializedName("child")
    @Expose
    private Integer child;
    @SerializedName("infant")
    @Expose
    private Integer infant;
    /**
     * Gson parses this nested object into Rates; it is null when the reply has no rates key.
     */
    @SerializedName("rates")
    @Expose
    private Rates rates;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getSource() {
        return source;
    }

    public String getFareType() {
        return fareType;
    }

    public Integer getAdult() {
        return adult;
    }

    public Integer getChild() {
        return child;
    }

    public Integer getInfant() {
        return infant;
    }

    public Rates getRates() {
        return rates;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSource(List<String> source) {
        this.source = source;
    }

    public void setFareType(String fareType) {
        this.fareType = fareType;
    }

    public void setAdult(Integer adult) {
        this.adult = adult;
    }

    public void setChild(Integer child) {
        this.child = child;
    }

    public void setInfant(Integer infant) {
        this.infant = infant;
    }

    public void setRates(Rates rates) {
        this.rates = rates;
    }
}
