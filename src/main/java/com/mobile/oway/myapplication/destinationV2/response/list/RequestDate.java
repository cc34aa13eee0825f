/*
 * Twin of createBooking's RequestDate: from and to strings mapped by Gson and kept unparsed.
 * Whoever reads them must check that they are valid and in order.
 */
package com.mobile.oway.myapplication.destinationV2.response.list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The date range a tour answer was asked for (yyyy-MM-dd).
 */
public class RequestDate implements Serializable {
    @SerializedName("from")
    @Expose
    private String from;
    @SerializedName("to")
    @Expose
    private String to;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }
}
