/*
 * Carries one image path that Gson fills from a JSON object; being Serializable, it can also be
 * written with Java serialization.
 */
package com.mobile.oway.myapplication.bus.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A photo of a bus.
 */
public class Image implements Serializable {
    /**
     * Filled from the JSON key "imagePath" and left null when that key is absent.
     */
    @SerializedName("imagePath")
    @Expose
    private String imagePath;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
