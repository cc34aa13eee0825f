/*
 * Top-level result of a flight search as Gson parses it: a status code and message, a cache key
 * and cache seconds, the currency, flight type and trip type values, and a Routings object. Every
 * field is a boxed type or a String, so any key absent from the JSON leaves null. The class is
 * Serializable so the response can be passed with Java serialization, which needs every object
 * reachable from it to be Serializable as well.
 */
package com.mobile.oway.myapplication.flightV3.response.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FlightSearchResponse implements Serializable {

    @SerializedName("cacheKey")
    @Expose
    private String cacheKey;
    /**
     * A boxed Integer read next to cacheKey; it is null when the key is absent, so it must be
     * checked before being unboxed.
     */
    @SerializedName("cacheSecond")
    @Expose
    private Integer cacheSecond;
    /**
     * Here code is a String, whereas PromocodeResponse reads its code as an Integer, so compare it
     * as text with equals rather than numerically.
     */
    @SerializedName("code")
    @Expose
    private String code;
    /**
     * complete is also text rather than a Boolean, so any check on it has to compare string
     * values.
     */
    @SerializedName("complete")
    @Expose
    private String complete;
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    @SerializedName("flightType")
    @Expose
    private Integer flightType;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("routings")
    @Expose
    private Routings routings;
    @SerializedName("tripType")
    @Expose
    private Integer tripType;

    public String getCacheKey() {
        return cacheKey;
    }

    public Integer getCacheSecond() {
        return cacheSecond;
    }

    public String getCode() {
        return code;
    }

    public String getComplete() {
        return complete;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public Integer getFlightType() {
        return flightType;
    }

    public String getMessage() {
        return message;
    }

    public Routings getRoutings() {
        return routings;
    }

    public Integer getTripType() {
        return tripType;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public void setCacheSecond(Integer cacheSecond) {
        this.cacheSecond = cacheSecond;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setComplete(String complete) {
        this.complete = complete;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setFlightType(Integer flightType) {
        this.flightType = flightType;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRoutings(Routings routings) {
        this.routings = routings;
    }

    public void setTripType(Integer tripType) {
        this.tripType = tripType;
    }

}
