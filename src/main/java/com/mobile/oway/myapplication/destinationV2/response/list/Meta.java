/*
 * Single-field wrapper around the echoed Requested search. Gson leaves it null when requested is
 * missing, so both steps of getMeta().getRequested() need a null check.
 */
package com.mobile.oway.myapplication.destinationV2.response.list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * What a tour list or detail answer was asked for.
 */
public class Meta implements Serializable {
    @SerializedName("requested")
    @Expose
    private Requested requested;

    public Requested getRequested() {
        return requested;
    }

    public void setRequested(Requested requested) {
        this.requested = requested;
    }
}
