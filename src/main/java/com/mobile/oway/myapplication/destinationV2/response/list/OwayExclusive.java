/*
 * Gson holder of a source string and a list of blocked dates, all kept as strings. Unlike
 * createBooking's OwayExclusive, it adds the list of dates.
 */
package com.mobile.oway.myapplication.destinationV2.response.list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Selling channel and blocked dates of a tour.
 */
public class OwayExclusive implements Serializable {
    @SerializedName("source")
    @Expose
    private String source;
    /**
     * Strings as sent, with no parsing; a missing key leaves null, not an empty list.
     */
    @SerializedName("blockedDates")
    @Expose
    private List<String> blockedDates;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public List<String> getBlockedDates() {
        return blockedDates;
    }

    public void setBlockedDates(List<String> blockedDates) {
        this.blockedDates = blockedDates;
    }
}
