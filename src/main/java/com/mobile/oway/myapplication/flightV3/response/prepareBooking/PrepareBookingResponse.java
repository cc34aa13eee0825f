/*
 * Decodes the prepare-booking reply into scalar fields such as cacheKey and message plus lists
 * that keep their JSON shape, including arrays of arrays for bookingRefCode and lastTicketingDate.
 * Each Rates entry pairs a Deal with an Inventory. The getters return the stored lists and the
 * setters keep the caller's list, so both sides share the same objects.
 */
package com.mobile.oway.myapplication.flightV3.response.prepareBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PrepareBookingResponse implements Serializable {

    @SerializedName("bookingRefCode")
    @Expose
    private List<List<String>> bookingRefCode;
    @SerializedName("cacheKey")
    @Expose
    private String cacheKey;
    @SerializedName("cancellationPolicy")
    @Expose
    private String cancellationPolicy;
    /**
     * A String here, whereas the order insert response decodes code as Integer; Gson still reads a
     * numeric JSON value into this String.
     */
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("lastTicketingDate")
    @Expose
    private List<List<String>> lastTicketingDate;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null if the reply has no rates key, while an empty JSON array gives an empty list instead.
     */
    @SerializedName("rates")
    @Expose
    private List<Rates> rates;
    @SerializedName("refCode")
    @Expose
    private List<String> refCode;
    @SerializedName("source")
    @Expose
    private List<String> source;
    @SerializedName("statusCode")
    @Expose
    private List<String> statusCode;

    public List<List<String>> getBookingRefCode() {
        return bookingRefCode;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public String getCancellationPolicy() {
        return cancellationPolicy;
    }

    public String getCode() {
        return code;
    }

    public List<List<String>> getLastTicketingDate() {
        return lastTicketingDate;
    }

    public String getMessage() {
        return message;
    }

    public List<Rates> getRates() {
        return rates;
    }

    public List<String> getRefCode() {
        return refCode;
    }

    public List<String> getSource() {
        return source;
    }

    public List<String> getStatusCode() {
        return statusCode;
    }

    public void setBookingRefCode(List<List<String>> bookingRefCode) {
        this.bookingRefCode = bookingRefCode;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public void setCancellationPolicy(String cancellationPolicy) {
        this.cancellationPolicy = cancellationPolicy;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLastTicketingDate(List<List<String>> lastTicketingDate) {
        this.lastTicketingDate = lastTicketingDate;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRates(List<Rates> rates) {
        this.rates = rates;
    }

    public void setRefCode(List<String> refCode) {
        this.refCode = refCode;
    }

    public void setSource(List<String> source) {
        this.source = source;
    }

    public void setStatusCode(List<String> statusCode) {
        this.statusCode = statusCode;
    }

}
