/*
 * Gson holder of two policy texts, one for cancellation and one for children. The strings are kept
 * raw, so any markup inside must be rendered or stripped by the caller, and either may be null.
 */
package com.mobile.oway.myapplication.destinationV2.response.list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Cancellation and child policies of a tour (HTML).
 */
public class Policies implements Serializable {
    @SerializedName("cancellation")
    @Expose
    private String cancellation;
    @SerializedName("child")
    @Expose
    private String child;

    public String getCancellation() {
        return cancellation;
    }

    public void setCancellation(String cancellation) {
        this.cancellation = cancellation;
    }

    public String getChild() {
        return child;
    }

    public void setChild(String child) {
        this.child = child;
    }
}
