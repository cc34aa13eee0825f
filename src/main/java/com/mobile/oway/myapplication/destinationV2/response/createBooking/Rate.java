/*
 * Holds one price per passenger type, adult, child and infant, as boxed Double values read by
 * Gson. An absent type stays null rather than 0, so any total built from these must check for null
 * before unboxing.
 */
package com.mobile.oway.myapplication.destinationV2.response.createBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Rate implements Serializable {

    @SerializedName("adult")
    @Expose
    private Double adult;
    @SerializedName("child")
    @Expose
    private Double child;
    @SerializedName("infant")
    @Expose
    private Double infant;

    public Double getAdult() {
        return adult;
    }

    public Double getChild() {
        return child;
    }

    public Double getInfant() {
        return infant;
    }

    public void setAdult(Double adult) {
        this.adult = adult;
    }

    public void setChild(Double child) {
        this.child = child;
    }

    public void setInfant(Double infant) {
        this.infant = infant;
    }
}
