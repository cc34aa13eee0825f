/*
 * Gson fills key and title from their JSON keys. Both are plain strings, null when absent, and
 * nothing here limits key to a set of values. Serializable, so the promotion's list can carry it.
 */
package com.mobile.oway.myapplication.hotel.response.listResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One key and text line of a promotion, e.g. its type or nature.
 */
public class SubTitles implements Serializable {
    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("title")
    @Expose
    private String title;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
