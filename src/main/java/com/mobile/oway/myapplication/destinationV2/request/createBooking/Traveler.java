/*
 * Holds how many adults, children and infants a booking covers, written under the "traveler" key
 * of a create-booking request.
 */
package com.mobile.oway.myapplication.destinationV2.request.createBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Traveler implements Serializable {

    /**
     * The counts are boxed Integers, so an unset category is null and omitted by default Gson
     * output rather than sent as zero. No range check here stops negative counts.
     */
    @SerializedName("adult")
    @Expose
    private Integer adult;
    @SerializedName("child")
    @Expose
    private Integer child;
    @SerializedName("infant")
    @Expose
    private Integer infant;

    public Integer getAdult() {
        return adult;
    }

    public Integer getChild() {
        return child;
    }

    public Integer getInfant() {
        return infant;
    }

    public void setAdult(Integer adult) {
        this.adult = adult;
    }

    public void setChild(Integer child) {
        this.child = child;
    }

    public void setInfant(Integer infant) {
        this.infant = infant;
    }
}
