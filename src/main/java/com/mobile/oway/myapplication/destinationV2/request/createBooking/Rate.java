/*
 * Holds one price each for adult, child and infant as boxed Doubles, sent under the "rate" key of
 * a create-booking request.
 */
package com.mobile.oway.myapplication.destinationV2.request.createBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Rate implements Serializable {

    /**
     * A null price stays null and is left out under Gson defaults. Double allows fractional
     * amounts, but as binary floating point it may not hold a decimal price exactly.
     */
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
