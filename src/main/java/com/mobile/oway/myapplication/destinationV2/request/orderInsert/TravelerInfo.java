/*
 * Groups the travelers of an order into separate adult, child and infant lists for the JSON body;
 * each list is null until set, so default Gson output drops that key rather than sending an empty
 * array, and getters return the stored list itself.
 */
package com.mobile.oway.myapplication.destinationV2.request.orderInsert;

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
