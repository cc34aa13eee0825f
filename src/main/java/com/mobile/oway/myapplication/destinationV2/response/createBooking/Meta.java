/*
 * Pairs what was requested, in Requested, with who requested it, in Requester. Gson fills both
 * from the "requested" and "requester" keys, and either one is null when its key is absent.
 */
package com.mobile.oway.myapplication.destinationV2.response.createBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Meta implements Serializable {

    @SerializedName("requested")
    @Expose
    private Requested requested;
    @SerializedName("requester")
    @Expose
    private Requester requester;

    public Requested getRequested() {
        return requested;
    }

    public Requester getRequester() {
        return requester;
    }

    public void setRequested(Requested requested) {
        this.requested = requested;
    }

    public void setRequester(Requester requester) {
        this.requester = requester;
    }
}
