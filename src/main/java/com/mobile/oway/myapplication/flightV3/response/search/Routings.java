/*
 * Holds the outward list of a search reply. Gson leaves the list null rather than empty when the
 * reply has no "outward" key, so check it before iterating.
 */
package com.mobile.oway.myapplication.flightV3.response.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Outward flights of a search reply.
 */
public class Routings implements Serializable {

    @SerializedName("outward")
    @Expose
    private List<Outward> outward;

    public List<Outward> getOutward() {
        return outward;
    }

    public void setOutward(List<Outward> outward) {
        this.outward = outward;
    }
}
