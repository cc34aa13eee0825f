/*
 * Wraps the meta block of a DetailResponse and holds only a Requested object. It stays null when
 * that key is absent.
 */
package com.mobile.oway.myapplication.hotel.response.detailResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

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
