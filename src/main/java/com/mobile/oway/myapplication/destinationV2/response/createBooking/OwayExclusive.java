/*
 * One-field Gson holder of a source string. Unlike the list package's class of the same name, it
 * has no blocked dates.
 */
package com.mobile.oway.myapplication.destinationV2.response.createBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The selling channel of a supplier booking.
 */
public class OwayExclusive implements Serializable {
    /**
     * Null when the key is absent.
     */
    @SerializedName("source")
    @Expose
    private String source;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
