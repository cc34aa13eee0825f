/*
 * Counts the passengers in the create-booking request by type, as boxed Integers read by Gson. A
 * missing type stays null rather than 0, so summing 2 adults and 1 child with the infant key
 * absent throws on unboxing unless null is treated as zero.
 */
package com.mobile.oway.myapplication.destinationV2.response.createBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Traveler implements Serializable {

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
