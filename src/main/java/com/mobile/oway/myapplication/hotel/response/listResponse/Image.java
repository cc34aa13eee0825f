/*
 * Holds one image of a hotel in the list response, its URL and primary flag, which Gson fills from
 * the "url" and "primary" JSON keys.
 */
package com.mobile.oway.myapplication.hotel.response.listResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Image implements Serializable {
    /**
     * A boxed Boolean, so it stays null when the JSON lacks the key; check for null before
     * unboxing it.
     */
    @SerializedName("primary")
    @Expose
    private Boolean primary;
    @SerializedName("url")
    @Expose
    private String url;

    public Boolean getPrimary() {
        return primary;
    }

    public String getUrl() {
        return url;
    }

    public void setPrimary(Boolean primary) {
        this.primary = primary;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
