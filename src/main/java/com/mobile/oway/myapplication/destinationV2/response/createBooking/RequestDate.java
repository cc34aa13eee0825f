/*
 * Gson holder of a from and to pair, both kept as strings. Nothing here parses them or checks
 * their order, so from may even follow to if the reply sends that.
 */
package com.mobile.oway.myapplication.destinationV2.response.createBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The date range a supplier booking was made for (yyyy-MM-dd).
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
