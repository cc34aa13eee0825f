/*
 * Holds the requester's commission as a percentage and a rate, both boxed Double values filled by
 * Gson. A missing key leaves null, so unboxing either getter's result into a double throws
 * NullPointerException.
 */
package com.mobile.oway.myapplication.destinationV2.response.createBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Commission implements Serializable {

    @SerializedName("percentage")
    @Expose
    private Double percentage;
    @SerializedName("rate")
    @Expose
    private Double rate;

    public Double getPercentage() {
        return percentage;
    }

    public Double getRate() {
        return rate;
    }

    public void setPercentage(Double percentage) {
        this.percentage = percentage;
    }

    public void setRate(Double rate) {
        this.rate = rate;
    }
}
