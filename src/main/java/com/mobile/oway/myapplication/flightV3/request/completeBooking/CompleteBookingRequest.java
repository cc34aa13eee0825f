/*
 * Holds an amount, currency code, reference codes, key and source as a plain Gson bean. Callers
 * fill it through setters, and Gson writes each field under its @SerializedName key. Unlike the
 * other request beans beside it, it does not implement Serializable.
 */
package com.mobile.oway.myapplication.flightV3.request.completeBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CompleteBookingRequest {

    /**
     * Boxed Double, so an amount that is never set stays null and Gson's default settings leave
     * the key out. A set value is written as a JSON number, so a whole amount of 100 goes out as
     * 100.0.
     */
    @SerializedName("amount")
    @Expose
    Double amount;

    @SerializedName("apiKey")
    @Expose
    String apiKey;

    @SerializedName("currencyCode")
    @Expose
    String currencyCode;

    /**
     * Sent as a JSON array of strings. The getter returns this same list, so adding to the
     * returned list changes the request.
     */
    @SerializedName("refCode")
    @Expose
    List<String> refCode;

    @SerializedName("source")
    @Expose
    String source;

    public Double getAmount() {
        return amount;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public List<String> getRefCode() {
        return refCode;
    }

    public String getSource() {
        return source;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setRefCode(List<String> refCode) {
        this.refCode = refCode;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
