/*
 * Gson model of the round-trip search reply, filled from the keys named in the annotations.
 * Screens keep the parsed reply in FlightUtilV4.returnSearchFlightResponse, which clearFlightData
 * sets back to null before a new search.
 */
package com.mobile.oway.myapplication.flightV3.response.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of the round-trip request: the return flights that fit the chosen outward flight.
 */
public class ReturnSearchFlightResponse implements Serializable {

    @SerializedName("cacheKey")
    @Expose
    private String cacheKey;
    /**
     * The status arrives as a String here, so compare it as text. A missing key leaves code,
     * message and routings null.
     */
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("routings")
    @Expose
    private ReturnRoutings routings;

    public String getCacheKey() {
        return cacheKey;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ReturnRoutings getRoutings() {
        return routings;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRoutings(ReturnRoutings routings) {
        this.routings = routings;
    }
}
