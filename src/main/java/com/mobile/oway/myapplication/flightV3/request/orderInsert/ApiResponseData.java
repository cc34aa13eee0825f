/*
 * Groups several lists into one Serializable Gson object, which OrderInsertRequest sends under the
 * api_response_data key. It contains no logic: getters and setters read and replace whole lists by
 * reference, without copying. Each list is written under its own @SerializedName key inside that
 * nested object.
 */
package com.mobile.oway.myapplication.flightV3.request.orderInsert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.oway.myapplication.flightV3.response.prepareBooking.Rates;

import java.io.Serializable;
import java.util.List;

public class ApiResponseData implements Serializable {

    /**
     * A list of lists, so Gson reads and writes a JSON array of arrays. For example,
     * [["A1","A2"],["B1"]] becomes two inner lists, holding two strings and one string.
     */
    @SerializedName("bookingRefCode")
    @Expose
    private List<List<String>> bookingRefCode;
    @SerializedName("lastTicketingDate")
    @Expose
    private List<List<String>> lastTicketingDate;
    /**
     * This Rates comes from the prepareBooking response package. It is a different type from the
     * Rates that OrderInsertRequest holds directly.
     */
    @SerializedName("rates")
    @Expose
    private List<Rates> rates;
    /**
     * Plain string lists. An empty list is written as [], while a null one is left out under
     * Gson's default settings.
     */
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

    public List<List<String>> getLastTicketingDate() {
        return lastTicketingDate;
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

    public void setLastTicketingDate(List<List<String>> lastTicketingDate) {
        this.lastTicketingDate = lastTicketingDate;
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
