/*
 * Groups a booking's passengers into adult, child and infant lists, each bound by Gson to the key
 * of the same name; getters and setters pass the list references straight through.
 */
package com.mobile.oway.myapplication.flightV3.request.prepareBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TravelerInfo implements Serializable {

    @SerializedName("adult")
    @Expose
    private List<Adult> adult;
    /**
     * The explicit null equals the default, so an absent child or infant key leaves the list null,
     * not empty.
     */
    @SerializedName("child")
    @Expose
    private List<Child> child = null;
    @SerializedName("infant")
    @Expose
    private List<Infant> infant = null;

    public List<Adult> getAdult() {
        return adult;
    }

    public List<Child> getChild() {
        return child;
    }

    public List<Infant> getInfant() {
        return infant;
    }

    public void setAdult(List<Adult> adult) {
        this.adult = adult;
    }

    public void setChild(List<Child> child) {
        this.child = child;
    }

    public void setInfant(List<Infant> infant) {
        this.infant = infant;
    }
}
