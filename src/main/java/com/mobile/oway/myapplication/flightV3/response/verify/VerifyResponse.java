/*
 * Holds the result of a flight verification call as Gson maps it from JSON: a message and code,
 * the chosen outward and return IDs with their legs, source and route ID lists, a currency code
 * and a cache key. The annotated fields fill from JSON keys, while adult, child, infant,
 * flightType and fareType carry no annotations and are filled through their setters. Every getter
 * returns the stored reference, so callers share the same lists and leg objects.
 */
package com.mobile.oway.myapplication.flightV3.response.verify;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.oway.myapplication.flightV3.response.search.Outward;
import com.mobile.oway.myapplication.flightV3.response.search.Return;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable lets a whole response, including its Outward and Return members, be put into an
 * Intent extra or Bundle, provided those nested types are serializable too.
 */
public class VerifyResponse
        implements Serializable
{

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("outwardID")
    @Expose
    private String outwardID;
    @SerializedName("returnID")
    @Expose
    private String returnID;
    /**
     * Starts as null, so getSource returns null when the JSON has no source key; the same holds
     * for routeID below.
     */
    @SerializedName("source")
    @Expose
    private List<String> source = null;
    @SerializedName("routeID")
    @Expose
    private List<String> routeID = null;
    @SerializedName("outward")
    @Expose
    private Outward outward;
    /**
     * Named _return because return is a Java keyword; SerializedName still maps it to the JSON key
     * return, and getReturn and setReturn expose it.
     */
    @SerializedName("return")
    @Expose
    private Return _return;
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    @SerializedName("cacheKey")
    @Expose
    private String cacheKey;
    /**
     * With a Gson built using excludeFieldsWithoutExposeAnnotation, these five unannotated fields
     * are never read from or written to JSON. They then hold only what the setters put in,
     * defaulting to 0 and null.
     */
    private int adult;
    private int child;
    private int infant;
    private int flightType;
    private String fareType;

    public int getAdult() {
        return adult;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public int getChild() {
        return child;
    }

    public String getCode() {
        return code;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getFareType() {
        return fareType;
    }

    public int getFlightType() {
        return flightType;
    }

    public int getInfant() {
        return infant;
    }

    public String getMessage() {
        return message;
    }

    public Outward getOutward() {
        return outward;
    }

    public String getOutwardID() {
        return outwardID;
    }

    public Return getReturn() {
        return _return;
    }

    public String getReturnID() {
        return returnID;
    }

    public List<String> getRouteID() {
        return routeID;
    }

    public List<String> getSource() {
        return source;
    }

    public void setAdult(int adult) {
        this.adult = adult;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public void setChild(int child) {
        this.child = child;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setFareType(String fareType) {
        this.fareType = fareType;
    }

    public void setFlightType(int flightType) {
        this.flightType = flightType;
    }

    public void setInfant(int infant) {
        this.infant = infant;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOutward(Outward outward) {
        this.outward = outward;
    }

    public void setOutwardID(String outwardID) {
        this.outwardID = outwardID;
    }

    public void setReturn(Return _return) {
        this._return = _return;
    }

    public void setReturnID(String returnID) {
        this.returnID = returnID;
    }

    public void setRouteID(List<String> routeID) {
        this.routeID = routeID;
    }

    public void setSource(List<String> source) {
        this.source = source;
    }
}
