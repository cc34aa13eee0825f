/*
 * Gson fills the four paging links from first, last, prev and next as plain strings, and
 * Serializable lets the city list response carry them. No field is checked to be a URL.
 */
package com.mobile.oway.myapplication.hotel.response.popularcityResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Paging links of a city list.
 */
public class Link implements Serializable {
    @SerializedName("first")
    @Expose
    private String first;
    @SerializedName("last")
    @Expose
    private String last;
    /**
     * prev and next are null whenever the reply omits them or sends null, so check them before
     * requesting a page.
     */
    @SerializedName("prev")
    @Expose
    private String prev;
    @SerializedName("next")
    @Expose
    private String next;

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public String getLast() {
        return last;
    }

    public void setLast(String last) {
        this.last = last;
    }

    public String getPrev() {
        return prev;
    }

    public void setPrev(String prev) {
        this.prev = prev;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }
}
