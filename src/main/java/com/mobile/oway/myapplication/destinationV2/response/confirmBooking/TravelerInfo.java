/*
 * Groups the passengers of a confirmed booking into adult, child and infant lists parsed by Gson.
 * A list stays null when its key is absent. The getters return the stored list itself, so callers
 * must null-check it, and any change they make alters this object.
 */
package com.mobile.oway.myapplication.destinationV2.response.confirmBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TravelerInfo implements Serializable {

    @SerializedName("adult")
    @Expose
    private List<Adult> adult = null;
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
