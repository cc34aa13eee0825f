/*
 * Holds the lower and upper bounds of the price filter as text, nested by Filter under its price
 * key. The two-argument constructor takes min first, then max.
 */
package com.mobile.oway.myapplication.hotel.request.listRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Price range of the hotel filter, as text (e.g. "1500.0").
 */
public class Price implements Serializable {
    @SerializedName("min")
    @Expose
    private String min;
    @SerializedName("max")
    @Expose
    private String max;

    public Price() {
    }

    /**
     * Neither bound is parsed or compared here, so a min above max passes through unchanged.
     */
    public Price(String min, String max) {
        this.min = min;
        this.max = max;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }
}
