/*
 * Carries one image path that Gson fills from the JSON key "path"; being Serializable, it can be
 * written with Java serialization.
 */
package com.mobile.oway.myapplication.destinationV2.response.list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A photo of a tour.
 */
public class Image implements Serializable {
    /**
     * Stays null when the reply has no "path" key.
     */
    @SerializedName("path")
    @Expose
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
